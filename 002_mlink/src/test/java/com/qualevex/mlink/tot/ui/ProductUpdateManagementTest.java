package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** J2 상품수정: 검색 lists the company's products with their data for editing; 저장 brings the edits to the malls. */
public class ProductUpdateManagementTest extends LotteOnTestBase {

	@Test
	void productsAreListedForEditing() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PU-" + compno() + "1", "수정 텀블러", 12000));
		YDMAProgressBar2 console = new YDMAProgressBar2();
		assertEquals(1, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 1, "PRD_SAV", "저장"));
		console.close();

		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		click(iconButton(screen, "icons/N검색_64.png"));
		// one column shows 상품코드 / 상품명 / 키워드 on separate lines
		Table grid = grids(screen).get(0);
		assertEquals(1, grid.getItemCount(), shown.toString());
		int col = -1;
		for (int c = 0; c < grid.getColumnCount(); c++) {
			if (grid.getColumn(c).getText().startsWith("상품코드")) col = c;
		}
		String text = grid.getItem(0).getText(col);
		assertTrue(text.contains("PU-" + compno() + "1") && text.contains("수정 텀블러"), text);
	}

	/**
	 * 저장 of two products loaded with a new name and price (전체자료): the products take the new values and their copies on
	 * sale at the LotteOn account move to 수정대기, whose 상품송신 brings the new values to the mall; the unchanged one stays.
	 */
	@Test
	void savedChangesReachTheMall() throws Exception {
		String shopseq = setUp("35", "롯데 텀블러", "롯데 머그컵", "롯데 접시");
		Product11stManager manager = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		send(manager, waiting(shopseq));
		assertTrue(waitFor(60, onSale(shopseq, 3)), shown.toString());

		YDMASessonUtil.setLoginType("2");
		ProductUpdateManagement screen = openTab("상품수정", f -> new ProductUpdateManagement(f, SWT.NONE));
		// the products loaded as 업로드 brings an edited list (new name and price; the 고시 code in two digits, as upload reads it)
		click(iconButton(screen, "icons/N검색_64.png"));
		for (ProductItemDto p : screen.totalList.get(1)) {
			p.setGosi_code("35");
			if (!p.getIname().equals("롯데 접시")) {
				p.setIname(p.getIname() + " 신형");
				p.setPrice("15000");
			}
		}
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(button(screen, "저장"));
		assertTrue(lastShown().contains("해당 상품을 수정했습니다."), shown.toString());

		List<ShopProductDto> modify = atMall(shopseq, 7000);
		assertEquals(2, modify.size(), shown.toString());
		send(manager, modify);
		assertTrue(waitFor(60, onSale(shopseq, 3)), shown.toString());
		for (ShopProductDto p : atMall(shopseq, 8000)) {
			JsonObject spd = mall().getAsJsonObject("products").getAsJsonObject(p.getShopprodno());
			boolean changed = !p.getGoods_nm().equals("롯데 접시");
			assertEquals(changed, spd.has("modDttm"), spd.toString());
			assertTrue(spd.get("spdNm").getAsString().contains(p.getGoods_nm()), spd.toString());
			assertEquals(changed ? 15000 : 12000, spd.getAsJsonArray("itmLst").get(0).getAsJsonObject().get("slPrc").getAsInt(), spd.toString());
		}
	}
}
