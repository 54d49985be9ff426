/*
 * Checks the claim screen's order search and the claim DAO's automatic processing against the
 * database. The first test inserts two orders through OrderDao, then drives the screen's date
 * pickers, search field and option combo. The second test creates a three-line claim through
 * processClaimInfoFromUser3 and processes it twice. It then reads the results back through
 * HousingDao, OrderDao and the claim row itself.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ClaimDao;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 상담처리: the orders a claim is about are found by order time and the chosen field; 자동화
 * turns the claim's lines into a return receipt (반품, 맞교환) and an outbound order (맞교환, 출고), once,
 * and the claim keeps their keys.
 */
public class ClaimSolveManagerTest extends ScreenTestBase {

	@Test
	void ordersAreFoundByOrderTimeAndField() throws Exception {
		product("CS-1", "상담처리상품", 1000, 500, 0);
		// Each order row is a 22-column list of strings, and only the columns the insert needs are
		// filled. Index 1 holds the order time, 2 the orderer, 4 the address, 7 the count and 11
		// the product code.
		List<List<String>> rows = new ArrayList<List<String>>();
		// The second order's time falls after the search range set below, so it must not be found.
		for (String[] o : new String[][] { { "2024-03-22 10:00", "김처리" }, { "2024-03-25 10:00", "기간밖" } }) {
			List<String> r = new ArrayList<String>();
			for (int i = 0; i < 22; i++) r.add("");
			r.set(1, o[0]);
			r.set(2, o[1]);
			r.set(4, "서울시 중구 1");
			r.set(7, "1");
			r.set(11, "CS-1");
			rows.add(r);
		}
		new OrderDao().insertOrderList1(BRAND, "20240322", "1", rows);

		ClaimSolveManager screen = openTab(ClaimSolveManager.TITLE, f -> new ClaimSolveManager(f, SWT.NONE));
		// SWT DateTime months count from zero, so month 2 is the third month. The range runs from
		// the day before the first order to the day after it, which leaves out the second order.
		screen.dt_rorddtFrom.setDate(2024, 2, 21);
		screen.dt_rorddtTo.setDate(2024, 2, 23);
		screen.txt_search_condition.setText("김처리");
		click(button(screen, "검색하기"));
		List<List<String>> found = rows(screen.table_order);
		assertEquals(1, found.size(), shown.toString());
		// Option 0 switches the searched field to the product code. Both orders share that code,
		// but only one row comes back because the date range already excludes the other.
		screen.cb_option.select(0);
		screen.txt_search_condition.setText("CS-1");
		click(button(screen, "검색하기"));
		assertEquals(1, rows(screen.table_order).size(), shown.toString());
	}

	@Test
	void autoProcessingMakesReceiptAndOutboundOrderOnce() throws Exception {
		List<List<String>> lines = new ArrayList<List<String>>();
		// Index 5 holds 1, 2 and 3 for the three lines. These values come back below as the
		// receipt quantities and the outbound quantity.
		lines.add(List.of("1", "RT-1", "", "", "1000", "1", "0"));
		lines.add(List.of("2", "EX-1", "", "", "1000", "2", "0"));
		lines.add(List.of("3", "SH-1", "", "", "1000", "3", "0"));
		ClaimDao dao = new ClaimDao();
		int clmseq = dao.processClaimInfoFromUser3(BRAND, "회수_발송", "ORD-9", "CJ", "스마트스토어", "김자동", "010-1", "", "", "", "", "tester",
				"서울시 중구 9", "교환", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", lines, null, "04500");
		String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
		// Processing runs twice on purpose. The counts below show that the second call adds no
		// receipt and no order lines.
		dao.claimAutoProcessing(BRAND, today, String.valueOf(clmseq), "tester");
		dao.claimAutoProcessing(BRAND, today, String.valueOf(clmseq), "tester");

		HousingDao housing = new HousingDao();
		List<List<String>> receipts = housing.getRecvMstByOption(BRAND, today, today, "반품", "", "");
		assertEquals(1, receipts.size());
		List<List<String>> returned = housing.getRecvDtl(BRAND, today, receipts.get(0).get(3));
		assertEquals(List.of("RT-1", "EX-1"), List.of(returned.get(0).get(1), returned.get(1).get(1)));
		assertEquals(List.of("1", "2"), List.of(returned.get(0).get(5), returned.get(1).get(5)));

		// The outbound order is read under the value "9", which also sits between the date and the
		// order key in the claim's stored key below.
		List<List<String>> outbound = new OrderDao().getOrderListForOrderManage(BRAND, today, "9", "9");
		assertEquals(2, outbound.size());
		// RT-1 only returns and SH-1 only ships, while EX-1 appears in both the receipt and the
		// order.
		assertEquals(List.of("EX-1", "SH-1"), List.of(outbound.get(0).get(11), outbound.get(1).get(11)));
		assertEquals(List.of("김자동", "3"), List.of(outbound.get(1).get(2), outbound.get(1).get(7)));
		// the claim keeps the receipt's and the first order line's keys, which mark it processed on the screens
		List<String> claim = dao.getClaimInfo(BRAND, today, String.valueOf(clmseq));
		// Column 35 of the claim holds the date plus the receipt key. Column 36 holds the date
		// plus "9" plus the first order line's key.
		assertEquals(List.of(today + receipts.get(0).get(3), today + "9" + outbound.get(0).get(0)), claim.subList(35, 37));
	}
}
