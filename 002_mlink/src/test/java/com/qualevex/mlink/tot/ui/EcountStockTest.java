/*
 * Checks which orders the e-count stock screen lists for a date and round. Some orders are first
 * logged as sent through EcountDao.processEcountStocklog, so no server is involved.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.EcountDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 이카운트재고차감 (local part): the orders of an upload date/round not yet sent to e-count are
 * listed; Re3 lists the third round's orders already sent, for sending again.
 */
public class EcountStockTest extends ScreenTestBase {

	@Test
	void unsentOrdersOfTheRoundAreListed() throws Exception {
		product("ES-1", "이카운트재고 하나", 1000, 500, 0);
		order("20240320", "1", "ES-1", 1, 1000, "김하나");
		order("20240320", "1", "ES-1", 2, 2000, "이둘");
		order("20240320", "3", "ES-1", 3, 3000, "박셋");
		// what 이카운트전송 logs from e-count's answer for line 2 of round 1 and line 1 of round 3:
		// ok / message / line / error code / date / round
		new EcountDao().processEcountStocklog(List.of(List.of("true", "", "2", "", "20240320", "1"), List.of("true", "", "1", "", "20240320", "3")));

		EcountStock screen = openTab(EcountStock.TITLE, f -> new EcountStock(f, SWT.NONE));
		// SWT months count from zero, so 2 is the third month, the orders' upload month.
		screen.dt_orddt.setDate(2024, 2, 20);
		screen.cb_ordseq.select(0);
		click(button(screen, "주문내역관리"));
		Table grid = grids(screen).get(0);
		List<List<String>> rows = rows(grid);
		assertEquals(1, rows.size(), shown.toString());
		assertEquals("김하나", rows.get(0).get(2));

		// Index 3 is the Re3 choice. It lists 박셋's round-3 line, which was logged as sent, instead
		// of hiding it.
		screen.cb_ordseq.select(3);
		click(button(screen, "주문내역관리"));
		rows = rows(grid);
		assertEquals(1, rows.size(), shown.toString());
		assertEquals("박셋", rows.get(0).get(2));
	}
}
