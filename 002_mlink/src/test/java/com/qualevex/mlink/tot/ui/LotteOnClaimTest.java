/*
 * Collects two LotteOn orders into the 주문연동 screen, posts a cancel claim and a return claim for
 * them through standin, collects again and reads each order's status back from ShopOrderDao for
 * today.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 주문연동 with a LotteOn account, claims: after the shoppers cancel one collected order and return another at the mall,
 * 주문수집 with 주문 현재 상태 동기화 marks them 취소요청 and 반품요청.
 */
public class LotteOnClaimTest extends LotteOnTestBase {

	@Test
	void cancelAndReturnRequestsAreCollected() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		String cancelled = shopperOrder(spdNo, 1, "김취소");
		String returned = shopperOrder(spdNo, 1, "이반품");
		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		// The first collection stores both orders, so the claims have stored orders to mark.
		collectOrders(screen, true, false, false);

		standin("claims", "{\"odNo\":\"" + cancelled + "\",\"kind\":\"cancel\"}");
		standin("claims", "{\"odNo\":\"" + returned + "\",\"kind\":\"return\"}");
		collectOrders(screen, false, false, true);

		String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
		Map<String, String> status = new HashMap<String, String>();
		// The range from 0000 to 2359 today covers both orders; the map keys each status by order
		// id.
		for (ShopOrderMstDto o : ShopOrderDao.get().getShopOrderList(today + "0000", today + "2359", "", "", "", "order_date")) {
			status.put(o.getOrder_id(), o.getOrder_status());
		}
		// C01 is expected for the cancel and R01 for the return, with shown as the failure
		// message.
		assertEquals("C01", status.get(cancelled), shown.toString());
		assertEquals("R01", status.get(returned));
	}
}
