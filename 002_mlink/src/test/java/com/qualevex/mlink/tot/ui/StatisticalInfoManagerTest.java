/*
 * Seeds collected orders with mallOrder and checks what 통계정보 makes of them after 검색. The checks
 * cover the day's sales and cancellations in the grid, the month names in the side panel's HTML
 * text, and a day without costs. Grid cells are read by header, and thousands separators are
 * removed before numbers are compared.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.common.YDMATimeUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** 통계정보: daily sales of the collected orders; cancelled lines are counted apart from the sales. */
public class StatisticalInfoManagerTest extends ScreenTestBase {

	@Test
	void dailySalesCountCancellationsApart() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		// Three orders are seeded: two lines of 2 and 1 units, and one C00 line of 1 unit. The C00
		// line is the one expected under 취소. The assertions imply 10000 per unit.
		mallOrder("shop0055", "seller1", "ST-1", "100", "텀블러", 2, "김하나");
		mallOrder("shop0055", "seller1", "ST-2", "201", "텀블러", 1, "이둘");
		mallOrder("shop0055", "seller1", "ST-3", "C00", "텀블러", 1, "박취소");

		StatisticalInfoManager screen = openTab("통계정보", f -> new StatisticalInfoManager(f, SWT.NONE));
		click(button(screen, "검색"));
		Table grid = gridWithHeader(screen, "판매금액");
		String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
		int row = -1;
		for (int r = 0; r < grid.getItemCount(); r++) {
			// Dashes are removed from the date cell, so both yyyy-MM-dd and yyyyMMdd forms match
			// today. If several rows match, the last one wins.
			if (cell(grid, r, "날짜").replace("-", "").startsWith(today)) row = r;
		}
		assertEquals(true, row >= 0, shown.toString());
		// 판매수량 is 3 = 2 + 1, and 3 units at 10000 give 30000. The cancelled unit shows apart, as 1
		// and 10000.
		assertEquals("3", cell(grid, row, "판매수량").replace(",", ""));
		assertEquals("30000", cell(grid, row, "판매금액").replace(",", ""));
		assertEquals("1", cell(grid, row, "취소수량").replace(",", ""));
		assertEquals("10000", cell(grid, row, "취소금액").replace(",", ""));
	}

	/** The side panel names the months of the period (e.g. Nov 15 – Dec 14: "11월 대비 판매량 (12월 1일~14일)"). */
	@Test
	void sidePanelNamesTheMonthsOfThePeriod() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		mallOrder("shop0055", "seller1", "ST-4", "100", "텀블러", 1, "김하나");
		mallOrder("shop0055", "seller1", "ST-5", "C00", "텀블러", 1, "박취소");
		java.time.LocalDate to = java.time.LocalDate.now();
		// The period is one month ending today. For example, to Dec 14 gives from Nov 15.
		java.time.LocalDate from = to.minusMonths(1).plusDays(1);
		StatisticalInfoManager screen = openTab("통계정보", f -> new StatisticalInfoManager(f, SWT.NONE));
		java.util.List<org.eclipse.swt.widgets.DateTime> dates = widgets(screen, org.eclipse.swt.widgets.DateTime.class);
		// SWT DateTime counts months from 0, hence getMonthValue() - 1.
		dates.get(0).setDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
		dates.get(1).setDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
		click(button(screen, "검색"));
		org.eclipse.swt.browser.Browser panel = widgets(screen, org.eclipse.swt.browser.Browser.class).get(0);
		// The loop pumps events for up to 5 s until the panel's HTML contains 대비, then checks the
		// full text.
		long end = System.currentTimeMillis() + 5000;
		while (!panel.getText().contains("대비") && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) Thread.sleep(20);
		}
		// The expected text uses two-digit months and day with a <br>, because the panel is HTML.
		// From Nov 15 to Dec 14 it reads "11월 대비 판매량<br>(12월 1일~14일)".
		String months = String.format("%02d월 대비 판매량<br>(%02d월 1일~%02d일)", from.getMonthValue(), to.getMonthValue(), to.getDayOfMonth());
		org.junit.jupiter.api.Assertions.assertTrue(panel.getText().contains(months), panel.getText() + shown);
	}

	/** A day whose sold lines have no cost yet is listed (the costs count as 0). */
	@Test
	void aDayWithoutCostsIsListed() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		mallOrder("shop0055", "seller1", "ST-6", "100", "텀블러", 1, "김하나");
		StatisticalInfoManager screen = openTab("통계정보", f -> new StatisticalInfoManager(f, SWT.NONE));
		click(button(screen, "검색"));
		Table grid = gridWithHeader(screen, "판매금액");
		// The only order gives row 0 a sales amount of 10000, although its line has no cost yet.
		assertEquals("10000", cell(grid, 0, "판매금액").replace(",", ""), shown.toString());
	}
}
