/*
 * Exercises the 11번가 부가정보 dialog against a stored record. storeSet registers the mall account and
 * posts the seller's member number, dispatch template, outbound places and return place to the
 * mall's HTTP endpoint through mall. It then inserts a shop11stAdditionalDto that refers to those
 * entries only by their numbers. openAsProduct11stManager rebuilds the ShopOrderMstDto from the
 * stored account row and opens the dialog in modify mode. Each test registers its answer callback
 * first, opens the dialog, and afterwards reads the saved record back with shop11stSelect.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** 마켓연동 ▸ 상품관리 ▸ 부가정보 on an 11번가 product: the stored additional information opens, is changed and saved. */
public class Shop11stAdditionalDialogTest extends ScreenTestBase {

	@Test
	void storedAdditionalInformationIsShownChangedAndSaved() throws Exception {
		// An empty consumer keeps the default stored set unchanged.
		storeSet(stored -> {});

		// 부가정보 changes the title and the 출고지: an empty title is refused, the new ones are saved
		answer(s -> {
			// Found by its current text before it is cleared, because textShowing cannot find an
			// empty field afterwards.
			Text title = textShowing(s, "11번가 기본");
			assertEquals("A/S 문의는 고객센터로", textShowing(s, "A/S 문의는 고객센터로").getText());
			assertEquals("당일발송", comboShowing(s, "당일발송").getText());
			assertEquals("본사 반품지", comboShowing(s, "본사 반품지").getText());
			Combo out = comboShowing(s, "본사 출고지");
			// Picks the 출고지 posted with addrSeq 13; Combo.select fires no listeners, so the
			// Selection event is sent by hand for the dialog to notice the change.
			out.select(Arrays.asList(out.getItems()).indexOf("제2 출고지"));
			out.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			// The first 저장 with an empty title must be refused before the second one with a real
			// title.
			title.setText("");
			click(button(s, "저장"));
			title.setText("11번가 여름");
			click(button(s, "저장"));
		});
		openAsProduct11stManager();
		// shown.get(0) is the empty-title refusal and lastShown the success, so the order of the
		// two saves inside the callback matters.
		assertTrue(shown.get(0).contains("부가정보 제목을 입력해주세요."), shown.toString());
		assertTrue(lastShown().contains("부가정보를 수정하였습니다."), shown.toString());
		assertEquals("11번가 여름", ShoppingMallDao.get().shop11stSelect("shop00031", "1").getTitle());
		// 13 is the addrSeq of 제2 출고지, so the name chosen in the list was stored as its number.
		assertEquals("13", ShoppingMallDao.get().shop11stSelect("shop00031", "1").getAddrseqout());

		// reopened, it shows the saved title and 출고지
		answer(s -> {
			// Both helpers throw AssertionError when no widget shows the value, so they serve as
			// the assertions here.
			textShowing(s, "11번가 여름");
			comboShowing(s, "제2 출고지");
		});
		openAsProduct11stManager();
	}

	/** A used product's 외관/기능상 특이사항 typed under 직접입력 is saved as typed. */
	@Test
	void typedExteriorNoteOfAUsedProductIsSaved() throws Exception {
		storeSet(stored -> {
			// Set through the consumer before the insert, so the record the dialog loads already
			// carries these values.
			stored.setPrdstatcd("02");
			stored.setUsemon("3");
			stored.setPaidselprc("10000");
		});
		answer(s -> {
			for (Combo c : widgets(s, Combo.class)) {
				// Only a combo with exactly these two items is switched, and the note goes into
				// the control right after it in the same parent.
				if (Arrays.asList(c.getItems()).equals(Arrays.asList("선택해주세요", "직접입력"))) {
					c.select(1);
					c.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
					List<org.eclipse.swt.widgets.Control> row = Arrays.asList(c.getParent().getChildren());
					((Text) row.get(row.indexOf(c) + 1)).setText("모서리 흠집");
				}
			}
			click(button(s, "저장"));
		});
		openAsProduct11stManager();
		assertEquals("모서리 흠집", ShoppingMallDao.get().shop11stSelect("shop00031", "1").getExteriorspecialnote(), shown.toString());
	}

	/** An 11번가 account, what the seller keeps under it at 11번가 (its stand-in), and its stored 부가정보 set. */
	private void storeSet(java.util.function.Consumer<shop11stAdditionalDto> more) throws Exception {
		mallAccount("shop00031", "11번가2", "seller11", "십일번가");
		// the account's Open API key, and what the seller keeps under it at 11번가 (its stand-in)
		String key = "additional-" + compno();
		// The key is stored with the account, and every entry posted below is filed under the same
		// key.
		new ShoppingMallDao().ShoppingMallDetailUpdate1("shop00031", "seller11", "pw", "십일번가", "", "", key, "", 0f, "", "1", "", "",
				"십일번가", "", "N", "", "", "", "", false);
		// String.format puts the key into each JSON body.
		mall("seller", "{\"openapikey\":\"%s\",\"memNo\":\"900\"}", key);
		mall("dlvtmplt", "{\"openapikey\":\"%s\",\"tmpltNo\":\"5001\",\"tmpltNm\":\"당일발송\",\"tmpltClfCd\":\"01\",\"dfltYn\":\"Y\"}", key);
		mall("outboundarea", "{\"openapikey\":\"%s\",\"addrSeq\":\"11\",\"addrNm\":\"본사 출고지\",\"addr\":\"서울\"}", key);
		mall("outboundarea", "{\"openapikey\":\"%s\",\"addrSeq\":\"13\",\"addrNm\":\"제2 출고지\",\"addr\":\"부산\"}", key);
		mall("inboundarea", "{\"openapikey\":\"%s\",\"addrSeq\":\"12\",\"addrNm\":\"본사 반품지\",\"addr\":\"서울\"}", key);
		// The record refers to the posted entries by number (template 5001, 출고지 11, 반품지 12, member
		// 900), and the dialog must show their names.
		shop11stAdditionalDto stored = new shop11stAdditionalDto();
		stored.setShopcd("shop00031");
		stored.setShopseq("1");
		stored.setShopuserid("seller11");
		stored.setTitle("11번가 기본");
		stored.setSelmthdcd("01");
		stored.setSelprdclfcd("30:105");
		stored.setDlvwycd("01");
		stored.setDlvetprscd("00034");
		stored.setDlvsendclosetmpltno("5001");
		stored.setAddrseqout("11");
		stored.setAddseqoutmemno("900");
		stored.setAddrseqin("12");
		stored.setAddseqinmemno("900");
		stored.setDelivery("00");
		stored.setRtngddlvcst("3000");
		stored.setExchdlvcst("6000");
		stored.setAsdetail("A/S 문의는 고객센터로");
		stored.setRtngexchdetail("수령 후 7일 이내");
		stored.setMnfcdy("2024-05-01");
		stored.setMargin(10);
		stored.setCommission(12);
		more.accept(stored);
		// Inserted last, after the consumer has applied the test's own changes.
		ShoppingMallDao.get().Shop11stAdditionalInsert(stored, 1);
	}

	/** The dialog as Product11stManager's 부가정보 opens it for a product of the account. */
	private void openAsProduct11stManager() throws Exception {
		// Columns 1, 3 and 8 of the first account row fill name, password and API key; column 8
		// also fills the vendor id.
		List<List<String>> contents = new ShoppingMallDao().ShoppingMallDetailList1("shop00031", "1");
		ShopOrderMstDto mall = new ShopOrderMstDto();
		mall.setShopid("shop00031");
		mall.setShopseq("1");
		mall.setShop_userid("seller11");
		mall.setShopnm(contents.get(0).get(1));
		mall.setApikey(contents.get(0).get(8));
		mall.setShopPw(contents.get(0).get(3));
		mall.setVendorId(contents.get(0).get(8));
		shop11stAdditionalDto selDto = ShoppingMallDao.get().shop11stSelect("shop00031", "1");
		try (ShopLoadingBar loading = new ShopLoadingBar(shell)) {
			// No manager screen is passed; the dialog opens in modify mode on the record just
			// read, and the loading bar is closed once open returns.
			new shop11stAdditionalDialog(shell, (Product11stManager) null, mall, selDto, "modify", loading).open();
		}
	}

	private static Text textShowing(Shell s, String value) {
		for (Text t : textFields(s)) {
			if (value.equals(t.getText())) return t;
		}
		// Throwing instead of returning null makes a missing value fail at this point, with the
		// value named in the message.
		throw new AssertionError("no field shows " + value);
	}

	private static Combo comboShowing(Shell s, String value) {
		for (Combo c : widgets(s, Combo.class)) {
			if (value.equals(c.getText())) return c;
		}
		throw new AssertionError("no list shows " + value);
	}

	/** Puts what the seller keeps at 11번가 (its places, dispatch templates) into the mall's stand-in. */
	private static void mall(String call, String json, String key) throws Exception {
		// Any status other than 200 fails the setup, with the response body as the message.
		HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://api.11st.co.kr/_standin/" + call))
				.POST(HttpRequest.BodyPublishers.ofString(String.format(json, key))).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
	}
}
