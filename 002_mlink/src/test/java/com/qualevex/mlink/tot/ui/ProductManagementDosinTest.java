package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.junit.jupiter.api.Test;

/**
 * J1 상품수신 (local part): the products a supplier search brought are stored with 저장 (전체자료),
 * after which they are the company's products.
 */
public class ProductManagementDosinTest extends ScreenTestBase {

	@Test
	void receivedProductsAreSaved() throws Exception {
		ProductManagementDosin screen = openTab("상품수신", f -> new ProductManagementDosin(f, SWT.NONE));
		List<ProductItemDto> found = new ArrayList<ProductItemDto>();
		found.add(supplierProduct("DS-" + compno() + "1", "수신 텀블러", 12000));
		found.add(supplierProduct("DS-" + compno() + "2", "수신 머그컵", 8000));
		screen.totalList = ShopCommon.getBlockGroup(25, found.size(), found);
		// 저장 기준: 전체자료
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(button(screen, "상품쇼핑몰에송신하기"));
		assertTrue(lastShown().contains("2개의 상품 중 2개의 상품을 등록했습니다"), shown.toString());

		List<ShopProductDto> saved = ShopProductDao.get().getShopProductList("", "", "", "", "", "", "", 25, 1, 0);
		assertEquals(2, saved.size());
	}
}
