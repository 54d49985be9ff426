/*
 * Stocks two products through confirmed counts, lists them with 전체보기, then narrows the list by
 * name. Columns are read by position: 1 is the code and 4 the name, and columns 6 and 9 both show
 * the counted 7.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** 재고현황: the stock of each product of the shipper after a confirmed count, with the totals line. */
public class WarehouseProductListTest extends ScreenTestBase {

	@Test
	void stockOfEachProductIsListed() throws Exception {
		product("WH-1", "재고상품 하나", 1000, 500, 3);
		product("WH-2", "재고상품 둘", 1000, 500, 0);
		stock("20240301", "WH-1", 7);
		stock("20240301", "WH-2", 2);
		WarehouseProductList screen = openTab(WarehouseProductList.TITLE, f -> new WarehouseProductList(f, SWT.NONE));
		click(button(screen, "전체보기"));
		List<List<String>> rows = rows(screen.table_prodmst);
		assertEquals(2, rows.size(), shown.toString());
		assertEquals(List.of("WH-1", "재고상품 하나", "7", "7"), List.of(rows.get(0).get(1), rows.get(0).get(4), rows.get(0).get(6), rows.get(0).get(9)));
		assertEquals("2", rows.get(1).get(9));
		// The totals line sums the stock column: 7 + 2 = 9.
		assertEquals("9", screen.tableViewerColumn_sumwarehouseStock.getText());

		// Searching by a full product name keeps one row.
		screen.txt_search_condition.setText("재고상품 둘");
		click(iconButton(screen, "icons/N검색.png"));
		assertEquals(1, rows(screen.table_prodmst).size());
		screen.txt_search_condition.setText("없는상품");
		click(iconButton(screen, "icons/N검색.png"));
		// A name that matches nothing produces a message instead of rows.
		assertTrue(lastShown().contains("검색된 내용이 없습니다"), shown.toString());
	}
}
