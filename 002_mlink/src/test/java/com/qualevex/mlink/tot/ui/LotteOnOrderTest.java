package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * J5 주문연동 with a LotteOn account: 주문수집 collects the shoppers' new orders from the mall and confirms them there (발주확인);
 * 발송 sends the invoice of the orders and the mall takes them as shipping.
 */
public class LotteOnOrderTest extends LotteOnTestBase {

	@Test
	void newOrdersAreCollectedConfirmedAndSent() throws Exception {
		String shopseq = lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		String first = shopperOrder(spdNo, 2, "김수령");
		String second = shopperOrder(spdNo, 1, "이수령");

		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		collectOrders(screen, true, true, false);
		assertTrue(ShopOrderDao.get().isOrdered(first) && ShopOrderDao.get().isOrdered(second), shown.toString());
		Map<String, JsonObject> mall = mallOrders();
		assertEquals("12", mall.get(first).get("odPrgsStepCd").getAsString());
		assertEquals("12", mall.get(second).get("odPrgsStepCd").getAsString());

		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "주문번호");
		assertEquals(2, grid.getItemCount(), shown.toString());
		assertEquals("30000", cell(grid, rowOf(grid, first), "주문금액").replace(",", ""));
		// 상태변경 → 송장입력 as the context menu stores it, then the invoice of each row and 발송
		List<ShopOrderMstDto> rows = new ArrayList<ShopOrderMstDto>();
		for (int r = 0; r < grid.getItemCount(); r++) {
			rows.add((ShopOrderMstDto) grid.getItem(r).getData());
		}
		assertEquals(shopseq, rows.get(0).getShopseq()); // the orders belong to the account
		ShopOrderDao.get().setShopOrderMstChange(rows, "401");
		for (ShopOrderMstDto o : rows) {
			o.setOrder_status("401");
			o.setDelivery_id("CJGLS");
			o.setInvoice_no("6000" + o.getOrder_id());
		}
		grid.selectAll();
		click(button(screen, "발송"));
		mall = mallOrders();
		for (String odNo : new String[] { first, second }) {
			assertEquals("13", mall.get(odNo).get("odPrgsStepCd").getAsString(), shown.toString());
			assertEquals("6000" + odNo, mall.get(odNo).get("invcNo").getAsString());
			assertEquals("CJGLS", mall.get(odNo).get("dvCoCd").getAsString());
		}
	}

	private static int rowOf(Table grid, String orderId) {
		for (int r = 0; r < grid.getItemCount(); r++) {
			if (orderId.equals(cell(grid, r, "주문번호"))) {
				return r;
			}
		}
		return -1;
	}
}
