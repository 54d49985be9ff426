package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** J3 상품관리 ▸ 부가정보 on an 11번가 product: the stored additional information opens, is changed and saved. */
public class Shop11stAdditionalDialogTest extends ScreenTestBase {

	@Test
	void storedAdditionalInformationIsShownChangedAndSaved() throws Exception {
		mallAccount("shop00031", "11번가2", "seller11", "십일번가");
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
		ShoppingMallDao.get().Shop11stAdditionalInsert(stored, 1);

		// 부가정보 changes the title: an empty title is refused, the new one is saved
		answer(s -> {
			Text title = textShowing(s, "11번가 기본");
			assertEquals("A/S 문의는 고객센터로", textShowing(s, "A/S 문의는 고객센터로").getText());
			mallAnswers(s);
			title.setText("");
			click(button(s, "저장"));
			title.setText("11번가 여름");
			click(button(s, "저장"));
		});
		openAsProduct11stManager();
		assertTrue(shown.get(0).contains("부가정보 제목을 입력해주세요."), shown.toString());
		assertTrue(lastShown().contains("부가정보를 수정하였습니다."), shown.toString());
		assertEquals("11번가 여름", ShoppingMallDao.get().shop11stSelect("shop00031", "1").getTitle());

		// reopened, it shows the saved title
		answer(s -> textShowing(s, "11번가 여름"));
		openAsProduct11stManager();
	}

	/** The dialog as Product11stManager's 부가정보 opens it for a product of the account. */
	private void openAsProduct11stManager() throws Exception {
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
			new shop11stAdditionalDialog(shell, (Product11stManager) null, mall, selDto, "modify", loading).open();
		}
	}

	private static Text textShowing(Shell s, String value) {
		for (Text t : textFields(s)) {
			if (value.equals(t.getText())) return t;
		}
		throw new AssertionError("no field shows " + value);
	}

	/**
	 * The seller's dispatch template and addresses, which the dialog asks 11st's area service for
	 * (no stand-in answers it here), as that service lists them.
	 */
	private static void mallAnswers(Shell s) {
		answerCombo(s, "scb_delischedule", new CodeItem("5001", "당일발송"));
		answerCombo(s, "scb_addrout", new CodeItem("11,900", "본사 출고지"));
		answerCombo(s, "scb_addrreturn", new CodeItem("12,900", "본사 반품지"));
	}

	private static void answerCombo(Shell s, String name, CodeItem item) {
		try {
			java.lang.reflect.Field f = shop11stAdditionalDialog.class.getDeclaredField(name);
			f.setAccessible(true);
			ShopCombo combo = (ShopCombo) f.get(s.getData());
			combo.setDataSource(Arrays.asList(item));
			combo.selectValue(item.getCode());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
