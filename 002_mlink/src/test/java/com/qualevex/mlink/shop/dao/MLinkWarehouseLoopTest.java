/*
 * Drives one shop order through the whole warehouse loop. A mall account and order are seeded, and
 * the order screen collects, confirms and uploads the order. PickupDao then allocates and assigns
 * it, and PickupExpressAPIDao sets a courier and invoice on it. Finally 송장수신 on the same screen
 * brings the invoice back to the shop order. Each step reads what the step before wrote, keyed by
 * today's date and round 1, so the steps must run in this order.
 */
package com.qualevex.mlink.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import com.qualevex.mlink.tot.ui.OrderListUpload11stManager;
import com.qualevex.mlink.tot.ui.ScreenTestBase;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * The M-Link warehouse loop of 주문관리 (a warehouse user: 주문업로드 / 송장수신): a shop order handed to the
 * shipper's warehouse is allocated there (할당관리) and given a courier and invoice; 송장수신 brings them back
 * to the shop order.
 */
public class MLinkWarehouseLoopTest extends ScreenTestBase {

	@Test
	void theWarehouseInvoiceComesBackToTheShopOrder() throws Exception {
		// Today in yyyyMMdd. It keys every pickup call, and it bounds the final order search with
		// 0000 and 2359.
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		mallOrder("shop0055", "seller1", "W-1", "201", "텀블러", 2, "김수령");

		// The screen is opened as a tab through ScreenTestBase, with a factory that builds it on
		// the tab's parent.
		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		click(button(screen, "조회"));
		click(button(screen, "주문확인"));
		Grid grid = (Grid) gridWithHeader(screen, "수집일");
		// Only one order was seeded, so row 0 is the order that 주문업로드 sends.
		select(grid, 0);
		click(button(screen, "주문업로드"));

		// 할당관리: today's orders of round 1 allocated (할당 생성), then courier and invoice set (택배사 combo item "name_code")
		PickupDao pickup = new PickupDao();
		// The key is compno and BRAND in five digits each, the date, round 1 in two digits, then
		// the range 1 to 99999 in five digits each. For example, compno 12 and BRAND 3 begin the
		// key with 0001200003. compno() must therefore parse as an integer.
		List<List<String>> rows = pickup.getExpPickupList(String.format("%05d%05d%s%02d%05d%05d", Integer.parseInt(compno()), BRAND, today, 1, 1,
				99999));
		assertEquals(1, rows.size(), shown.toString());
		// Column 10 of a pickup row is expected to hold the receiver name given to mallOrder,
		// which proves the uploaded order is the one listed.
		assertEquals("김수령", rows.get(0).get(10));
		// The pickup rows are created first, and then the order details are assigned for the same
		// date and round. The assignment call reuses the rows just listed.
		pickup.setPickupExp(BRAND, today, "1", rows);
		pickup.setAsignOrddtl(BRAND, today, "01", "0", today, "1", rows);
		List<List<String>> picked = pickup.getExpPickupListView(BRAND, today, "1");
		// Column 39 of the view row takes the invoice number before the row list is passed to the
		// invoice update.
		picked.get(0).set(39, "612345678901");
		// The courier argument is the 택배사 combo text: a name and a code joined by an underscore.
		new PickupExpressAPIDao().setExpressNInvoiceUpdate("CJ대한통운_04", picked);

		// 송장수신
		click(button(screen, "송장수신"));
		// The search covers the whole day and matches the order id W-1 exactly in the ORDER_ID
		// column.
		List<ShopOrderMstDto> orders = ShopOrderDao.get().getShopOrderList(today + "0000", today + "2359", "W-1", "완전일치", "ORDER_ID",
				"ORDER_DATE");
		assertEquals("612345678901", orders.get(0).getInvoice_no(), shown.toString());
		// The delivery id read back is a shop-side courier code, not the 04 code given to the
		// warehouse, so 송장수신 is expected to translate between the two.
		assertEquals("CJGLS", orders.get(0).getDelivery_id());
	}
}
