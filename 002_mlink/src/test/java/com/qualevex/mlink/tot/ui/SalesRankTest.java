/*
 * Before each test, the same March orders and stock counts are written through the product, order
 * and stock helpers. Two screens are then checked on them. The period ranking screen is checked
 * for its row order, its footer totals, its optional stock column and its search filter. The
 * proper-stock dialog is checked for daily averages, proper stock, quantity to order, the
 * need-only filter and its date check.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Sales per product over a period of upload dates: 기간판매현황 (ranking, totals, stock column)
 * and 적정재고 (average daily sales, proper stock for the chosen days, quantity to order).
 */
public class SalesRankTest extends ScreenTestBase {

	@BeforeEach
	void salesOfMarch() throws Exception {
		product("SR-1", "판매상품 A", 10000, 5000, 0);
		product("SR-2", "판매상품 B", 1000, 500, 0);
		order("20240301", "1", "SR-1", 12, 120000, "김고객");
		order("20240305", "2", "SR-1", 8, 80000, "이고객");
		order("20240303", "1", "SR-2", 5, 5000, "박고객");
		// The 100 units sold on 11 March fall outside the 1–10 March period both tests query, so
		// they count in no total.
		order("20240311", "1", "SR-2", 100, 100000, "기간밖");
		// Stock counts are confirmed on 28 February, before the period: 10 of each product.
		stock("20240228", "SR-1", 10);
		stock("20240228", "SR-2", 10);
	}

	@Test
	void periodSalesAreRankedAndTotalled() {
		SalesRankItem screen = openTab(SalesRankItem.TITLE, f -> new SalesRankItem(f, SWT.NONE));
		// Months count from 0, so 2024, 2, 1 to 2024, 2, 10 is 1 to 10 March.
		screen.dateTime_from_db.setDate(2024, 2, 1);
		screen.dateTime_to_db.setDate(2024, 2, 10);
		click(button(screen, "찾기"));
		List<List<String>> rows = rows(screen.table);
		assertEquals(2, rows.size(), shown.toString());
		assertEquals(List.of("1", "SR-1"), rows.get(0).subList(0, 2));
		// SR-1 ranks first with 12 + 8 = 20 units and 120000 + 80000 = 200000 in sales.
		assertEquals(List.of("판매상품 A", "", "20", "200000"), rows.get(0).subList(4, 8));
		assertEquals(List.of("SR-2", "5", "5000"), List.of(rows.get(1).get(1), rows.get(1).get(6), rows.get(1).get(7)));
		// The footer totals are 20 + 5 = 25 units and 200000 + 5000 = 205000.
		assertEquals("25", screen.tableViewerColumn_total.getText());
		assertEquals("205000", screen.tableViewerColumn_price.getText());

		// Checking the stock box and searching again fills column 8: 10 for SR-1, and 10 + 10 = 20
		// in the footer.
		click(button(screen, "재고현황표시여부"));
		click(button(screen, "찾기"));
		assertEquals("10", rows(screen.table).get(0).get(8));
		assertEquals("20", screen.tableViewerColumn_stock.getText());

		// A product code in the search text narrows the list to that product.
		screen.txt_search_condition.setText("SR-2");
		click(button(screen, "찾기"));
		assertEquals(1, rows(screen.table).size());
	}

	@Test
	void properStockAndQuantityToOrder() {
		OrderSaleWareListDialog d = new OrderSaleWareListDialog(shell);
		d.create();
		d.dt_from.setDate(2024, 2, 1);
		d.dt_to.setDate(2024, 2, 10);
		// Proper stock is worked out for 15 days of sales.
		d.sp_days.setSelection(15);
		click(button(d.getShell(), "조회"));
		List<List<String>> rows = rows(d.table);
		assertEquals(2, rows.size(), shown.toString());
		// SR-1: 20 sold in 10 days = 2.0 a day, 30 for 15 days, 10 in stock: order 20
		assertEquals(List.of("1", "SR-1", "판매상품 A", "", "20", "2.0", "10", "30", "20"), rows.get(0));
		// SR-2: 0.5 a day, 8 for 15 days, 10 in stock: nothing to order
		assertEquals(List.of("SR-2", "5", "0.5", "10", "8", "0"), List.of(rows.get(1).get(1), rows.get(1).get(4), rows.get(1).get(5),
				rows.get(1).get(6), rows.get(1).get(7), rows.get(1).get(8)));

		// With the need-only option, SR-2 drops out, since its quantity to order is 0.
		click(d.btn_needOnly);
		click(button(d.getShell(), "조회"));
		assertEquals(1, rows(d.table).size());

		// A start date of 20 March, after the 10 March end date, is refused with a message instead
		// of a list.
		d.dt_from.setDate(2024, 2, 20);
		click(button(d.getShell(), "조회"));
		assertTrue(lastShown().contains("판매기간의 시작일이 종료일보다 늦습니다"), shown.toString());
		d.close();
	}
}
