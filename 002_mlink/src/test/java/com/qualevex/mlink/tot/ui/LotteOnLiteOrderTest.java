package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.liteOrder.LiteCancelOrderManager;
import com.qualevex.mlink.shop.liteOrder.LiteNewOrderManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

/** O1 주문 LITE with a LotteOn account: the new orders and the cancels are read live from the mall and listed; a cancel is approved there. */
public class LotteOnLiteOrderTest extends LotteOnTestBase {

	@Test
	void newOrdersOfTheMallAreListed() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 라이트컵", 9000);
		String first = shopperOrder(spdNo, 1, "김라이트");
		String second = shopperOrder(spdNo, 3, "박라이트");

		LiteNewOrderManager screen = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
		Button collect = (Button) button(screen, "주문수집");
		click(collect);
		assertTrue(waitFor(30, () -> collect.isEnabled()));
		Table grid = null;
		for (Table t : grids(screen)) {
			if (grid == null || t.getItemCount() > grid.getItemCount()) grid = t;
		}
		List<String> rows = new ArrayList<String>();
		for (TableItem item : grid.getItems()) {
			StringBuilder b = new StringBuilder();
			for (int c = 0; c < grid.getColumnCount(); c++) b.append(item.getText(c)).append('|');
			rows.add(b.toString());
		}
		assertEquals(2, rows.size(), rows.toString());
		assertTrue(rows.stream().anyMatch(r -> r.contains(first) && r.contains("김라이트")), rows.toString());
		assertTrue(rows.stream().anyMatch(r -> r.contains(second) && r.contains("박라이트")), rows.toString());
	}

	/** 주문 LITE, 취소 → 주문수집 lists the cancel a shopper asked for at the mall, and 취소승인 approves it there. */
	@Test
	void cancelOfTheMallIsListedAndApproved() throws Exception {
		lotteOnAccount();
		String cancelled = shopperOrder(mallProduct("LO-" + compno(), "롯데 라이트컵", 9000), 1, "김취소");
		standin("claims", "{\"odNo\":\"" + cancelled + "\",\"kind\":\"cancel\"}");

		LiteCancelOrderManager screen = openTab("취소", f -> new LiteCancelOrderManager(f, SWT.NONE));
		Button collect = (Button) button(screen, "주문수집");
		click(collect);
		assertTrue(waitFor(30, () -> collect.isEnabled()));
		Table grid = null;
		for (Table t : grids(screen)) {
			if (grid == null || t.getItemCount() > grid.getItemCount()) grid = t;
		}
		assertEquals(1, grid.getItemCount());
		select(grid, 0);
		answer(d -> {
			// 취소 승인 결과: 확인 turns on once the mall has answered
			for (Button ok : widgets(d, Button.class)) {
				if ("확인".equals(ok.getText())) {
					waitFor(30, ok::isEnabled);
					click(ok);
					return;
				}
			}
			shown.add(texts(d));
		});
		click(button(screen, "취소승인"));

		assertEquals("21", mallOrders().get(cancelled).get("odPrgsStepCd").getAsString(), shown.toString());
		// the result's 확인 collects the tab again: the cancel is now closed (취소마감)
		assertTrue(waitFor(30, () -> collect.isEnabled()));
		assertEquals(1, grid.getItemCount());
		assertTrue(rows(grid).get(0).contains("취소마감"), rows(grid).toString());
	}
}
