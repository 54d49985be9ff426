/*
 * Sets up one warehouse, a product, a stock count on 2024-03-01 and receipts, then opens 기간재고현황
 * and reads the search result by column position. The first test checks the period arithmetic; the
 * second checks that a search finding nothing still hides the progress frame.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;


import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 기간재고현황: stock of a period = the chosen count (기초재고) + goods received into racks in the
 * period - goods shipped in the period.
 */
public class WarePeriodProdListTest extends ScreenTestBase {

	@Test
	void periodStockIsCountPlusReceivedInThePeriod() throws Exception {
		warehouse(1, "본창고");
		product("WP-1", "기간상품", 1000, 500, 0);
		stock("20240301", "WP-1", 10);
		// This receipt falls on the count day, so it is already part of the count of 10 and must
		// not be added again.
		receive("20240301", "WP-1", 100);
		// Only this later receipt reaches the 입고 column.
		receive("20240305", "WP-1", 5);

		WarePeriodProdList screen = openTab(WarePeriodProdList.TITLE, f -> new WarePeriodProdList(f, SWT.NONE));
		// The count-date combo preselects the only count, 20240301.
		assertEquals("20240301", screen.cb_basstkdt.getText());
		click(iconButton(screen, "icons/N검색.png"));
		List<List<String>> rows = rows(screen.table_prodmst);
		assertEquals(1, rows.size(), shown.toString());
		// 기초재고 10, 입고 5 (the receipt of the count day is in the count), 출고 0, 창고재고 15
		assertEquals(List.of("WP-1", "10", "5", "0", "15"), List.of(rows.get(0).get(1), rows.get(0).get(5), rows.get(0).get(6),
				rows.get(0).get(7), rows.get(0).get(8)));
		// Column 12 repeats the warehouse stock: 10 + 5 - 0 = 15.
		assertEquals("15", rows.get(0).get(12));
	}

	/** The progress window shown while the period stock is collected goes also when no product is found. */
	@Test
	void theProgressWindowClosesAfterASearchWithoutRows() throws Exception {
		warehouse(1, "본창고");
		product("WP-2", "진행상품", 1000, 500, 0);
		stock("20240301", "WP-2", 10);

		WarePeriodProdList screen = openTab(WarePeriodProdList.TITLE, f -> new WarePeriodProdList(f, SWT.NONE));
		// A name that no product has leaves the result empty.
		screen.txt_search_condition.setText("없는상품");
		click(iconButton(screen, "icons/N검색.png"));
		assertEquals(0, rows(screen.table_prodmst).size(), shown.toString());
		// The progress frame must be hidden again even when no rows were found.
		assertFalse(screen.frame.isVisible());
	}
}
