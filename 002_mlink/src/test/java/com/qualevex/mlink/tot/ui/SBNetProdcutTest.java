/*
 * Covers the product send screen. Products are created through the product dialog, and send
 * results are logged through SabangNetDao. The screen's refresh button, option combo and grids are
 * then read to see which products are offered. The second test sends one selected product with the
 * MLink button and reads back what the receiving end recorded for this company number.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.SabangNetDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.Test;

/**
 * 사방넷상품등록 (local part): 갱신 lists the products never sent to Sabangnet; after a send's
 * results are logged, the failed ones are offered under 등록실패상품 and 재전송.
 */
public class SBNetProdcutTest extends ScreenTestBase {

	private static void option(SBNetProdcut screen, int index) {
		// The option combo is the second Combo in widget order. Combo.select fires no event, so
		// Selection is sent by hand to run the screen's listener.
		Combo option = widgets(screen, Combo.class).get(1);
		option.select(index);
		option.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void unsentAndFailedProductsAreOffered() throws Exception {
		product("SB-1", "사방 하나", 1000, 500, 0);
		product("SB-2", "사방 둘", 1000, 500, 0);
		product("SB-3", "사방 셋", 1000, 500, 0);
		// what 사방전송 logs from Sabangnet's answer: result / message / product / error code
		new SabangNetDao().processSabangNetProductLog(List.of(List.of("SUCCESS", "", "SB-1", ""), List.of("FAIL", "카테고리 없음", "SB-2", "E10")));

		// SB-1 is logged as a success and SB-2 as a failure, so only SB-3 has never been sent and
		// is the one row after 갱신.
		SBNetProdcut screen = openTab(SBNetProdcut.TITLE, f -> new SBNetProdcut(f, SWT.NONE));
		click(button(screen, "갱신"));
		List<List<String>> unsent = rows(grids(screen).get(0));
		assertEquals(1, unsent.size(), shown.toString());
		assertEquals("SB-3", unsent.get(0).get(1));

		// Option 2 puts the failed SB-2 in the first grid to be sent again. Option 1 shows it in
		// the second grid, with error code E10 in column 5 and the message in column 6.
		option(screen, 2);
		List<List<String>> again = rows(grids(screen).get(0));
		assertEquals(1, again.size(), shown.toString());
		assertEquals("SB-2", again.get(0).get(1));

		option(screen, 1);
		List<List<String>> failed = rows(grids(screen).get(1));
		assertEquals(1, failed.size(), shown.toString());
		assertEquals(List.of("SB-2", "E10", "카테고리 없음"), List.of(failed.get(0).get(1), failed.get(0).get(5), failed.get(0).get(6)));
	}

	/**
	 * 사방넷상품등록 ▸ MLink전송: the selected product goes to the vendor's product receiver (the web
	 * stand-in's notice.vendor.example/API/product.php) with its own name, spec and price.
	 */
	@Test
	void selectedProductIsSentToTheVendorShop() throws Exception {
		// The product code carries the company number, so the receiver's record for this company
		// can be told apart from rows of other tests and runs.
		product("ML-" + compno(), "엠링크 머그", 9000, 4000, 0);
		// The spec is written by SQL because the product helper fills no spec field.
		sql("UPDATE prodmst SET specdes = '350ml' WHERE compno = ? AND prodcd = ?", compno(), "ML-" + compno());
		SBNetProdcut screen = openTab(SBNetProdcut.TITLE, f -> new SBNetProdcut(f, SWT.NONE));
		click(button(screen, "갱신"));
		select(grids(screen).get(0), 0);
		click(button(screen, "MLink전송"));
		// The confirmation dialog must report exactly one new product.
		assertTrue(lastShown().contains("신규(1건)"), shown.toString());
		String received = StandIn.call("http://notice.vendor.example/_standin/products?compno=" + compno(), null);
		assertTrue(received.contains("\"prodcd\": \"ML-" + compno() + "\", \"prodnm\": \"엠링크 머그\", \"spec\": \"350ml\", \"price\": \"9000\""),
				received);
	}
}
