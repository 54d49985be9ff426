/*
 * Seeds receipts and shipments for three products, sets the screen's first DateTime and runs the
 * search. Each result row is then compared with cells 0, 2 and 3 removed by without. Shipments go
 * through ship, and each call writes one PickupDao record taken from rack A-1-1 of warehouse 1.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DateTime;
import org.junit.jupiter.api.Test;

/**
 * 과다재고: products whose stock is more than 20 days of their average sales over the last
 * 120 days, with the stock over 20/40/60 days of sales.
 */
public class OverStockListTest extends ScreenTestBase {

	/** Goods taken off rack A-1-1 for shipping (출고확정). */
	private static void ship(String suppdt, String prodcd, int qty) throws Exception {
		// The product code doubles as the order sequence, and the round is always "1".
		PickupDto d = new PickupDto();
		d.setBrandcd(String.valueOf(BRAND));
		d.setSuppdt(suppdt);
		d.setSuppseq("1");
		d.setOrdhseq(prodcd);
		d.setProdcd(prodcd);
		d.setWarecd("1");
		d.setNeccd1("A");
		d.setNeccd2("1");
		d.setNeccd3("1");
		d.setQty(String.valueOf(qty));
		List<PickupDto> list = new ArrayList<PickupDto>();
		list.add(d);
		new PickupDao().setSuppwareInsert(list);
	}

	@Test
	void stockBeyondTwentyDaysOfSalesIsListed() throws Exception {
		warehouse(1, "본창고");
		product("OV-1", "안팔린상품", 1000, 500, 0);
		product("OV-2", "많은상품", 1000, 500, 0);
		product("OV-3", "적정상품", 1000, 500, 0);
		receive("20240101", "OV-1", 30);
		receive("20240101", "OV-2", 200);
		receive("20240101", "OV-3", 130);
		ship("20240301", "OV-2", 120);
		ship("20240301", "OV-3", 120);
		// This OV-3 shipment of 20231001 lies before the 120 days counted back from the search
		// date, so only its 20240301 shipment counts as sales.
		ship("20231001", "OV-3", 500);

		OverStockList screen = openTab(OverStockList.TITLE, f -> new OverStockList(f, SWT.NONE));
		// The month is zero-based, so the search date is 2024-03-10.
		widgets(screen, DateTime.class).get(0).setDate(2024, 2, 10);
		click(iconButton(screen, "icons/N검색.png"));
		List<List<String>> rows = rows(screen.table_prodmst);
		assertEquals(2, rows.size(), shown.toString());
		// OV-1 sold nothing, so all 30 in stock exceed 20, 40 and 60 days of sales. For OV-2, 80
		// in stock less 20, 40 and 60 days at 1 a day leaves 60, 40 and 20.
		assertEquals(List.of("OV-1", "0", "0", "0", "0", "0", "30", "30", "30", "30"), without(rows.get(0), 0, 2, 3));
		// 120 sold in 120 days: 1 a day; 80 in stock
		assertEquals(List.of("OV-2", "120", "1", "20", "40", "60", "80", "60", "40", "20"), without(rows.get(1), 0, 2, 3));
	}

	/**
	 * Copies the row, skipping the given indices. The labelled continue moves to the next cell as
	 * soon as one index matches.
	 */
	private static List<String> without(List<String> row, int... skip) {
		List<String> out = new ArrayList<String>();
		outer: for (int i = 0; i < row.size(); i++) {
			for (int s : skip) if (s == i) continue outer;
			out.add(row.get(i));
		}
		return out;
	}

	/** A search that finds no overstock leaves no progress window on screen. */
	@Test
	void anEmptySearchClosesItsProgressWindow() throws Exception {
		OverStockList screen = openTab(OverStockList.TITLE, f -> new OverStockList(f, SWT.NONE));
		click(iconButton(screen, "icons/N검색.png"));
		assertEquals(0, rows(screen.table_prodmst).size(), shown.toString());
		// frame is the screen's progress window, and it must be hidden even when nothing is found.
		assertEquals(false, screen.frame.isVisible());
	}
}
