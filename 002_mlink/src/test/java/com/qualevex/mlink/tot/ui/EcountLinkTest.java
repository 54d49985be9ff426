/*
 * Sends products, then a round's orders, to e-count through two screens. It then reads back what
 * StandIn recorded for the account key. The account is registered both with StandIn and in the
 * company's expapi row with the same user, company code and key, so the recorded state can be read
 * back.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 이카운트상품등록's 전송 and 이카운트재고차감's 이카운트전송 against the e-count stand-in
 * (stubs/servers/logistics.py): the products are registered as e-count items (and leave the
 * unregistered list), then the orders of a round are sent as sales of those items.
 */
public class EcountLinkTest extends ScreenTestBase {

	@Test
	void productsAndSalesAreSentToEcount() throws Exception {
		// The key is built from compno so that state() below reads only this test's account.
		String key = "EC-" + compno();
		StandIn.account("oapi.ecount.com", "ecount", "user" + compno(), "C" + compno(), key, "");
		sql("INSERT INTO expapi (compno, expnm, userid, userpw, apikey, custno) VALUES (?, 'ECOUNT', ?, ?, ?, '')", compno(), "user" + compno(),
				"C" + compno(), key);
		product("EL-1", "이카운트 하나", 1000, 500, 0);
		product("EL-2", "이카운트 둘", 2000, 900, 0);
		order("20240410", "1", "EL-1", 1, 1000, "김이카");
		order("20240410", "1", "EL-2", 2, 4000, "이이카");

		EcountProduct products = openTab(EcountProduct.TITLE, f -> new EcountProduct(f, SWT.NONE));
		click(button(products, "갱신"));
		click(button(products, "전송"));
		// Refreshing after 전송 must leave the unregistered list empty.
		click(button(products, "갱신"));
		assertEquals(0, rows(grids(products).get(0)).size(), shown.toString());
		String kept = StandIn.state("oapi.ecount.com", "ecount", key);
		assertTrue(kept.contains("\"이카운트 하나\"") && kept.contains("\"이카운트 둘\""), kept);

		EcountStock stock = openTab(EcountStock.TITLE, f -> new EcountStock(f, SWT.NONE));
		// SWT months count from zero, so 3 is the fourth month, matching the orders' upload date.
		stock.dt_orddt.setDate(2024, 3, 10);
		stock.cb_ordseq.select(0);
		click(button(stock, "주문내역관리"));
		// Sending with nothing selected only shows a prompt.
		click(button(stock, "이카운트전송"));
		assertTrue(lastShown().contains("재고차감(매출처리)할 주문을 선택하세요"), shown.toString());
		Table grid = grids(stock).get(0);
		assertEquals(2, grid.getItemCount(), shown.toString());
		grid.selectAll();
		click(button(stock, "이카운트전송"));
		// Reloading after the send lists no unsent orders. The recorded sales carry each order as
		// date/round-line.
		click(button(stock, "주문내역관리"));
		assertEquals(0, grid.getItemCount(), shown.toString());
		kept = StandIn.state("oapi.ecount.com", "ecount", key);
		assertTrue(kept.contains("\"20240410/1-1\"") && kept.contains("\"20240410/1-2\""), kept);
	}
}
