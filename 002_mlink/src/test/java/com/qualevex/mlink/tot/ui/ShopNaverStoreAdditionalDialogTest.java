package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 상품관리 ▸ 부가정보 of a 스마트스토어 (shop0055) product: the dialog shows the stored record, and a
 * change saved with 저장 is stored and shown again.
 */
public class ShopNaverStoreAdditionalDialogTest extends ScreenTestBase {

	@Test
	void storedRecordIsShownChangedAndSaved() throws Exception {
		mallAccount("shop0055", "스마트스토어", "naverseller", "네이버");
		ShopProductNaverStoreAdditionDto stored = new ShopProductNaverStoreAdditionDto();
		stored.setShopcd("shop0055");
		stored.setShopseq("1");
		stored.setShopid("naverseller");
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

		ShopNaverStoreAdditionalDialog d = open(screen);
		assertEquals("기본 부가정보", textFields(d.getShell()).get(0).getText());
		textFields(d.getShell()).get(0).setText("여름 부가정보");
		click(button(d.getShell(), "저장"));
		assertTrue(lastShown().contains("부가정보를 수정하였습니다"), shown.toString());
		assertEquals("여름 부가정보", ShopProductDao.get().getAdditionaNaverStoreOneList(1).getTitle());

		ShopNaverStoreAdditionalDialog again = open(screen);
		assertEquals("여름 부가정보", textFields(again.getShell()).get(0).getText());
		assertEquals("02-123-4567", textFields(again.getShell()).get(1).getText());
	}

	/**
	 * Builds the dialog the way Product11stManager's 부가정보 does for record 1. The seller-site
	 * lists (couriers, addresses) come from a browser login to the seller center, which no
	 * machine here has; they are given the answers the site would give.
	 */
	private ShopNaverStoreAdditionalDialog open(Product11stManager screen) throws Exception {
		List<List<String>> contents = new ShoppingMallDao().ShoppingMallDetailList1("shop0055", "1");
		ShopOrderMstDto mst = new ShopOrderMstDto();
		mst.setShopid("shop0055");
		mst.setShopseq("1");
		mst.setShop_userid("naverseller");
		mst.setShopnm(contents.get(0).get(1));
		mst.setApikey(contents.get(0).get(8));
		mst.setShopPw(contents.get(0).get(3));
		mst.setAuthkey1(contents.get(0).get(6));
		ShopProductNaverStoreAdditionDto naverdto = ShopProductDao.get().getAdditionaNaverStoreOneList(1);
		ShopNaverStoreAdditionalDialog d = new ShopNaverStoreAdditionalDialog(shell, screen, mst, naverdto, "1", "modify",
				new ShopLoadingBar(shell)) {
			@Override
			protected void getreturnexp() {
				DeliverycompanyDto company = new DeliverycompanyDto();
				company.setId("CJGLS");
				company.setName("CJ대한통운");
				deliverycompanyDto.add(company);
				RetDeliveryCompany ret = new RetDeliveryCompany();
				ret.setRetDeliveryId("R1");
				ret.setDeliveryCompanyName("CJ대한통운");
				rlist.add(ret);
				NaverOutDto out = new NaverOutDto();
				out.setId("OUT1");
				out.setFullAddressInfo("서울 중구 세종대로 1");
				outlist.add(out);
				NaverRetDto back = new NaverRetDto();
				back.setId("RET1");
				back.setFullAddressInfo("서울 중구 세종대로 2");
				retlist.add(back);
				combo(this, "scb_deliverycompany").setDataSource(Arrays.asList(new CodeItem("CJGLS", "CJ대한통운")));
				combo(this, "scb_retncngexp").setDataSource(Arrays.asList(new CodeItem("R1", "CJ대한통운")));
				combo(this, "scb_outaddr").setDataSource(Arrays.asList(new CodeItem("OUT1", "서울 중구 세종대로 1")));
				combo(this, "scb_retaddr").setDataSource(Arrays.asList(new CodeItem("RET1", "서울 중구 세종대로 2")));
			}
		};
		d.create();
		return d;
	}

	private static ShopCombo combo(ShopNaverStoreAdditionalDialog d, String name) {
		try {
			java.lang.reflect.Field f = ShopNaverStoreAdditionalDialog.class.getDeclaredField(name);
			f.setAccessible(true);
			return (ShopCombo) f.get(d);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
