/*
 * Checks the 출고확정 flow from allocation to listing. Two fixture orders for SP-1 are allocated to
 * round 1 of 2024-03-24 through PickupDao. The creation dialog then builds the shipping list of
 * 2024-03-25, round 1, and a search of that date and round on the screen must list one row per
 * order. The PickupDao calls have to run before the dialog is used, because 생성 works from the
 * stored allocation.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.PickupDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** 출고확정: 생성 turns an allocation into the shipping list of a date/round, which 검색 lists. */
public class SupplyManagerTest extends ScreenTestBase {

	@Test
	void allocationBecomesTheShippingList() throws Exception {
		product("SP-1", "출고상품", 1000, 500, 0, false, "08");
		order("20240324", "1", "SP-1", 2, 2000, "김출고");
		order("20240324", "1", "SP-1", 1, 1000, "이출고");
		// 온라인할당 (할당관리) of the round, as its creation dialog stores it
		PickupDao dao = new PickupDao();
		// Packs compno and BRAND as five digits each, then the date, the round as "01", then 00001
		// and 99999. For example, compno "7" becomes "00007". compno must parse as an integer, or
		// the test stops here.
		String orderStr = String.format("%05d%05d%s%02d%05d%05d", Integer.parseInt(compno()), BRAND, "20240324", 1, 1, 99999);
		List<List<String>> rows = dao.getExpPickupList(orderStr);
		dao.setPickupExp(BRAND, "20240324", "1", rows);
		dao.setAsignOrddtl(BRAND, "20240324", "01", "0", "20240324", "1", rows);

		SupplyManager screen = openTab(SupplyManager.TITLE, f -> new SupplyManager(f, SWT.NONE));
		SupplyListCreationDialog d = new SupplyListCreationDialog(shell, screen, BRAND);
		d.create();
		// SWT counts months from 0, so 2 means March: the allocation date is 2024-03-24 and the
		// shipping date below is 2024-03-25.
		d.dt_asigndt_1.setDate(2024, 2, 24);
		d.cb_asignseq_1.select(0);
		d.dt_suppdt.setDate(2024, 2, 25);
		d.cb_suppseq.select(0);
		click(button(d.getShell(), "생성"));

		screen.dt_suppdt.setDate(2024, 2, 25);
		screen.cb_suppseq.select(0);
		click(button(screen, "결과내검색하기"));
		Table grid = screen.gridTableViewer.getGrid();
		assertEquals(2, grid.getItemCount(), shown.toString());
		// The grid rows come in no fixed order, so the row of 김출고 is found first; its quantity is
		// 2, from the first order.
		int n = cell(grid, 0, "수취인").equals("김출고") ? 0 : 1;
		assertEquals("SP-1", cell(grid, n, "상품코드"));
		assertEquals("2", cell(grid, n, "수량"));
		assertEquals("롯데택배", cell(grid, n, "택배업체"));
	}
}
