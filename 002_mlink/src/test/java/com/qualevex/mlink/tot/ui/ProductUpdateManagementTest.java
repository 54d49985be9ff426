package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** J2 상품수정 (local part): 검색 lists the company's products with their data for editing. */
public class ProductUpdateManagementTest extends ScreenTestBase {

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
}
