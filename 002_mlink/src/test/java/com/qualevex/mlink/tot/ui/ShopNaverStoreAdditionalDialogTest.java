package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * 상품관리 ▸ 부가정보 of a 스마트스토어 (shop0055) product: the dialog signs in to the seller center (its
 * stand-in, in Chrome) and fills its lists from it, shows the stored record, and a change saved with
 * 저장 is stored and shown again.
 */
public class ShopNaverStoreAdditionalDialogTest extends ScreenTestBase {

	@Test
	void storedRecordIsShownChangedAndSaved() throws Exception {
		String id = "naver" + compno();
		mallAccount("shop0055", "스마트스토어", id, "네이버");
		// the account at the seller center (its stand-in): couriers, return courier, addresses
		seller("accounts", "{\"id\":\"%s\",\"password\":\"pw\"}", id);
		seller("seller", "{\"id\":\"%s\",\"companies\":[{\"id\":\"CJGLS\",\"name\":\"CJ대한통운\"}],"
				+ "\"returnDeliveryCompanies\":[{\"id\":\"R1\",\"deliveryCompanyName\":\"CJ대한통운\"}],"
				+ "\"addressBooks\":[{\"id\":\"OUT1\",\"addressBookType\":\"RELEASE\",\"addressInfo\":{\"fullAddressInfo\":\"서울 중구 세종대로 1\"}},"
				+ "{\"id\":\"OUT2\",\"addressBookType\":\"RELEASE\",\"addressInfo\":{\"fullAddressInfo\":\"부산 중구 중앙대로 2\"}},"
				+ "{\"id\":\"RET1\",\"addressBookType\":\"REFUND_OR_EXCHANGE\",\"addressInfo\":{\"fullAddressInfo\":\"서울 중구 세종대로 2\"}}]}", id);
		ShopProductNaverStoreAdditionDto stored = new ShopProductNaverStoreAdditionDto();
		stored.setShopcd("shop0055");
		stored.setShopseq("1");
		stored.setShopid(id);
		stored.setTitle("기본 부가정보");
		stored.setAstelno("02-123-4567");
		stored.setAsdtl("평일 9시-18시");
		stored.setReview("01");
		stored.setOutid("OUT1");
		stored.setRetid("RET1");
		stored.setRetncngexp("R1");
		stored.setDeliverycompanyCode("CJGLS");
		assertEquals(1, new ShoppingMallDao().ShopAddrDtlNaverStoreInsert1(stored, 1));
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));

		// 부가정보 shows the stored record in the seller center's lists; a new title and 출고지 are saved
		answer(s -> {
			assertEquals("기본 부가정보", textFields(s).get(0).getText());
			assertEquals("CJ대한통운", comboShowing(s, "CJ대한통운").getText());
			comboShowing(s, "서울 중구 세종대로 2");
			Combo out = comboShowing(s, "서울 중구 세종대로 1");
			// the area is measured with the lists filled, so the 출고지 shows whole
			assertTrue(out.getSize().x >= out.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x, "출고지 cut to " + out.getSize());
			out.select(Arrays.asList(out.getItems()).indexOf("부산 중구 중앙대로 2"));
			out.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			textFields(s).get(0).setText("여름 부가정보");
			click(button(s, "저장"));
		});
		open(screen, id);
		assertTrue(lastShown().contains("부가정보를 수정하였습니다"), shown.toString());
		assertEquals("여름 부가정보", ShopProductDao.get().getAdditionaNaverStoreOneList(1).getTitle());
		assertEquals("OUT2", ShopProductDao.get().getAdditionaNaverStoreOneList(1).getOutid());

		// reopened, it shows them
		answer(s -> {
			assertEquals("여름 부가정보", textFields(s).get(0).getText());
			assertEquals("02-123-4567", textFields(s).get(1).getText());
			comboShowing(s, "부산 중구 중앙대로 2");
		});
		open(screen, id);
	}

	/** A record that puts its own text in place of the 추가상품 special characters keeps that text when saved again. */
	@Test
	void addOnReplacementTextIsKept() throws Exception {
		String id = "naverchar" + compno();
		mallAccount("shop0055", "스마트스토어", id, "네이버");
		seller("accounts", "{\"id\":\"%s\",\"password\":\"pw\"}", id);
		seller("seller", "{\"id\":\"%s\",\"companies\":[{\"id\":\"CJGLS\",\"name\":\"CJ대한통운\"}],"
				+ "\"returnDeliveryCompanies\":[{\"id\":\"R1\",\"deliveryCompanyName\":\"CJ대한통운\"}],"
				+ "\"addressBooks\":[{\"id\":\"OUT1\",\"addressBookType\":\"RELEASE\",\"addressInfo\":{\"fullAddressInfo\":\"서울 중구 세종대로 1\"}},"
				+ "{\"id\":\"RET1\",\"addressBookType\":\"REFUND_OR_EXCHANGE\",\"addressInfo\":{\"fullAddressInfo\":\"서울 중구 세종대로 2\"}}]}", id);
		ShopProductNaverStoreAdditionDto stored = new ShopProductNaverStoreAdditionDto();
		stored.setShopcd("shop0055");
		stored.setShopseq("1");
		stored.setShopid(id);
		stored.setTitle("기본 부가정보");
		stored.setAstelno("02-123-4567");
		stored.setAsdtl("평일 9시-18시");
		stored.setReview("01");
		stored.setOutid("OUT1");
		stored.setRetid("RET1");
		stored.setRetncngexp("R1");
		stored.setDeliverycompanyCode("CJGLS");
		stored.setSpecialcharvalue3("03");
		stored.setSpecialcharvalue4("-");
		assertEquals(1, new ShoppingMallDao().ShopAddrDtlNaverStoreInsert1(stored, 1));
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));

		answer(s -> click(button(s, "저장")));
		open(screen, id);
		assertTrue(lastShown().contains("부가정보를 수정하였습니다"), shown.toString());
		assertEquals("-", ShopProductDao.get().getAdditionaNaverStoreOneList(1).getSpecialcharvalue4());
	}

	/**
	 * A seller-center sign-in that fails (the password was changed at the seller center) is shown as
	 * 부가정보 opens (its courier and address lists stayed empty with no word, and 저장 then failed on them).
	 */
	@Test
	void failedSellerCenterSignInIsShown() throws Exception {
		String id = "naverfail" + compno();
		mallAccount("shop0055", "스마트스토어", id, "네이버");
		seller("accounts", "{\"id\":\"%s\",\"password\":\"changed\"}", id);
		ShopProductNaverStoreAdditionDto stored = new ShopProductNaverStoreAdditionDto();
		stored.setShopcd("shop0055");
		stored.setShopseq("1");
		stored.setShopid(id);
		stored.setTitle("기본 부가정보");
		stored.setReview("01");
		assertEquals(1, new ShoppingMallDao().ShopAddrDtlNaverStoreInsert1(stored, 1));
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));

		open(screen, id);
		assertTrue(shown.stream().anyMatch(t -> t.contains("네이버 로그인이 실패했습니다")), shown.toString());
	}

	/** A seller-center session stays in use while the site accepts it (its check page has "login" in its path). */
	@Test
	void signedInSessionIsKept() throws Exception {
		String id = "naverkept" + compno();
		mallAccount("shop0055", "스마트스토어", id, "네이버");
		seller("accounts", "{\"id\":\"%s\",\"password\":\"pw\"}", id);
		Map<String, String> cookies = new IShopCommonLogin() {}.loginCookie(id, "pw", "shop0055", true, "");
		assertTrue(IShopCommonLogin.isHealthCheck("shop0055|" + id, cookies, "shop0055", id), cookies.toString());
	}

	/** The dialog the way Product11stManager's 부가정보 opens it for record 1 of the account. */
	private void open(Product11stManager screen, String id) throws Exception {
		List<List<String>> contents = new ShoppingMallDao().ShoppingMallDetailList1("shop0055", "1");
		ShopOrderMstDto mst = new ShopOrderMstDto();
		mst.setShopid("shop0055");
		mst.setShopseq("1");
		mst.setShop_userid(id);
		mst.setShopnm(contents.get(0).get(1));
		mst.setApikey(contents.get(0).get(8));
		mst.setShopPw(contents.get(0).get(3));
		mst.setVendorId(contents.get(0).get(8));
		mst.setAuthkey1(contents.get(0).get(6));
		mst.setAuthKey2(contents.get(0).get(7));
		ShopProductNaverStoreAdditionDto naverdto = ShopProductDao.get().getAdditionaNaverStoreOneList(1);
		try (ShopLoadingBar loading = new ShopLoadingBar(shell)) {
			new ShopNaverStoreAdditionalDialog(shell, screen, mst, naverdto, "1", "modify", loading).open();
		}
	}

	private static Combo comboShowing(Shell s, String value) {
		for (Combo c : widgets(s, Combo.class)) {
			if (value.equals(c.getText())) return c;
		}
		throw new AssertionError("no list shows " + value);
	}

	/** Puts what the seller has at the seller center into its stand-in. */
	private static void seller(String call, String json, String id) throws Exception {
		HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("https://sell.smartstore.naver.com/_standin/" + call))
				.POST(HttpRequest.BodyPublishers.ofString(String.format(json, id))).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
	}
}
