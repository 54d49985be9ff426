/*
 * Runs 주문연동 for a LotteOn account end to end. Two orders are collected and confirmed at the mall,
 * given invoices one at a time and sent together, and the sent order's 송장조회 output is captured.
 * The second test holds orders and releases them from their status lists. The status buttons
 * refill the same grid each time, so rowOf is called again after every switch.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * 주문연동 with a LotteOn account: 주문수집 collects the shoppers' new orders from the mall and confirms them there (발주확인);
 * 주문확인, 송장입력 (the mall's couriers) and 발송 send the invoice of the orders and the mall takes them as shipping.
 */
public class LotteOnOrderTest extends LotteOnTestBase {

	@Test
	void newOrdersAreCollectedConfirmedAndSent() throws Exception {
		String shopseq = lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		String first = shopperOrder(spdNo, 2, "김수령");
		String second = shopperOrder(spdNo, 1, "이수령");

		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		// This collection must store both orders and confirm them at the mall, which the asserts
		// below check.
		collectOrders(screen, true, true, false);
		assertTrue(ShopOrderDao.get().isOrdered(first) && ShopOrderDao.get().isOrdered(second), shown.toString());
		Map<String, JsonObject> mall = mallOrders();
		assertEquals("12", mall.get(first).get("odPrgsStepCd").getAsString());
		assertEquals("12", mall.get(second).get("odPrgsStepCd").getAsString());

		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "주문번호");
		assertEquals(2, grid.getItemCount(), shown.toString());
		// The first order's quantity of 2 at 15000 gives 30000, compared without thousands
		// separators.
		assertEquals("30000", cell(grid, rowOf(grid, first), "주문금액").replace(",", ""));
		// 상태변경 → 주문확인 (the context menu; the grid keeps showing the new orders), then in the 주문확인 list 송장입력 (courier and
		// number in its dialog) of each order, and 발송
		assertEquals(shopseq, ((ShopOrderMstDto) grid.getItem(0).getData()).getShopseq()); // the orders belong to the account
		for (String odNo : new String[] { first, second }) {
			select(grid, rowOf(grid, odNo));
			statusMenu(screen, "주문확인");
		}
		click(button(screen, "주문확인"));
		for (String odNo : new String[] { first, second }) {
			select(grid, rowOf(grid, odNo));
			// The handler is registered before 송장입력; it picks CJ대한통운 and enters "6000" plus the
			// order number, so each invoice is distinct.
			answer(d -> {
				Combo courier = widgets(d, Combo.class).get(0);
				courier.select(courier.indexOf("CJ대한통운"));
				widgets(d, Text.class).get(0).setText("6000" + odNo);
				click(button(d, "저장"));
			});
			click(button(screen, "송장입력"));
		}
		// 조회 and then the 주문확인 list reload the grid with both confirmed orders.
		click(button(screen, "조회"));
		click(button(screen, "주문확인"));
		assertEquals(2, grid.getItemCount(), shown.toString());
		grid.selectAll();
		click(button(screen, "발송"));
		mall = mallOrders();
		for (String odNo : new String[] { first, second }) {
			// This is the mall's step after 발송, checked together with the invoice and the courier
			// code sent.
			assertEquals("13", mall.get(odNo).get("odPrgsStepCd").getAsString(), shown.toString());
			assertEquals("6000" + odNo, mall.get(odNo).get("invcNo").getAsString());
			assertEquals("0002", mall.get(odNo).get("dvCoCd").getAsString()); // CJ대한통운 as LotteOn codes it
		}
		// 송장조회 of a sent order hands the courier's tracking URL with the invoice number to the browser (none here: it is printed)
		click(button(screen, "배 송 중"));
		select(grid, rowOf(grid, first));
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		java.io.PrintStream console = System.out;
		// System.out is swapped for a UTF-8 buffer and restored in finally, even when the click
		// throws.
		System.setOut(new java.io.PrintStream(out, true, "UTF-8"));
		try {
			click(button(screen, "송장조회"));
		} finally {
			System.setOut(console);
		}
		// The printed line must end with "\n" right after the invoice number, so a longer number
		// would not match.
		assertTrue(out.toString("UTF-8").contains("https://trace.cjlogistics.com/next/tracking.html?wblNo=6000" + first + "\n"), out + "" + shown);
	}

	/** 보류 then 보류해제 (the tool items) of a new and a confirmed order: each returns to its own status. */
	@Test
	void heldOrdersReturnToTheirStatus() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		String fresh = shopperOrder(spdNo, 1, "김수령");
		String confirmed = shopperOrder(spdNo, 1, "이수령");
		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		collectOrders(screen, true, false, false);
		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "주문번호");
		select(grid, rowOf(grid, confirmed));
		statusMenu(screen, "주문확인");
		// 보류 from each status list, then 보류해제 from the 보류 list; each comes back in its own list
		for (String list : new String[] { "신규주문", "주문확인", "보     류" }) {
			// Labels are matched exactly, spaces included; the label starting with "보" gets 보류해제
			// and the others get 보류.
			click(button(screen, list));
			grid.selectAll();
			click(button(screen, list.startsWith("보") ? "보류해제" : "보류"));
		}
		click(button(screen, "신규주문"));
		// A row count other than 1 yields "", so the assert fails with shown as its message.
		assertEquals(fresh, grid.getItemCount() == 1 ? cell(grid, 0, "주문번호") : "", shown.toString());
		click(button(screen, "주문확인"));
		assertEquals(confirmed, grid.getItemCount() == 1 ? cell(grid, 0, "주문번호") : "", shown.toString());
	}

	/**
	 * Returns -1 when the order is not in the grid.
	 */
	private static int rowOf(Table grid, String orderId) {
		for (int r = 0; r < grid.getItemCount(); r++) {
			if (orderId.equals(cell(grid, r, "주문번호"))) {
				return r;
			}
		}
		return -1;
	}
}
