package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/** J3 상품관리 (local part): the company's products (received with 상품수신) are listed when the screen opens. */
public class Product11stManagerTest extends ScreenTestBase {

	@Test
	void receivedProductsAreListed() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PM-" + compno() + "1", "관리 텀블러", 12000));
		products.add(supplierProduct("PM-" + compno() + "2", "관리 머그컵", 8000));
		// 상품수신's 저장 (the database part of DomesinShopDao.saveProdInfo2)
		YDMAProgressBar2 console = new YDMAProgressBar2();
		assertEquals(2, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 2, "PRD_SAV", "저장"));
		console.close();

		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		// the product tree (one top row per product)
		Tree tree = null;
		for (Tree t : widgets(screen, Tree.class)) {
			if (t.getItemCount() == 2) tree = t;
		}
		assertTrue(tree != null, shown.toString());
		StringBuilder texts = new StringBuilder();
		for (TreeItem item : tree.getItems()) {
			for (int c = 0; c < tree.getColumnCount(); c++) texts.append(item.getText(c)).append('|');
		}
		assertTrue(texts.toString().contains("관리 텀블러") && texts.toString().contains("관리 머그컵"), texts.toString());
	}
}
