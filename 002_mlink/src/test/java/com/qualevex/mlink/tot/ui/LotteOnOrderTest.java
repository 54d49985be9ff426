package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * J5 주문연동 against a LotteOn account (stand-in): 주문수집 collects the orders a shopper put at the mall, stores them and
 * confirms them there; 송장입력 and 발송 send the invoice to the mall.
 */
public class LotteOnOrderTest extends LotteOnOrderTestBase {

	/** 주문수집 (OrderListUpload11stDetail) for the LotteOn account, with its default steps (new orders, 주문 확인, 동기화). */
	protected void collect(OrderListUpload11stManager screen) {
		answer(d -> {
			for (TreeItem mall : widgets(d, Tree.class).get(0).getItems()[0].getItems()) {
				for (TreeItem account : mall.getItems()) {
					account.setChecked(("lotte" + compno()).equals(account.getText(1)));
				}
			}
			click(button(d, "주문수집"));
		});
		screen.openOrderListUploadDetail();
	}

	/** Runs an action of the order grid's context menu (상태변경 submenu) on the selected rows. */
	protected static void statusMenu(OrderListUpload11stManager screen, String action) {
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		for (IContributionItem item : menu.getItems()) {
			if (item instanceof MenuManager) {
				for (IContributionItem sub : ((MenuManager) item).getItems()) {
					if (sub instanceof org.eclipse.jface.action.ActionContributionItem) {
						IAction a = ((org.eclipse.jface.action.ActionContributionItem) sub).getAction();
						if (action.equals(a.getText())) {
							a.run();
							return;
						}
					}
				}
			}
		}
		throw new AssertionError("no menu action " + action);
	}

	@Test
	void newOrdersAreCollectedConfirmedAndSent() throws Exception {
		lotteOnAccount();
		orderPeriod(3);
		String spdNo = mallProduct("스텐 텀블러", 12000);
		String odNo = shopperOrder(spdNo, 2, "김수령");
		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));

		collect(screen);

		Table grid = gridWithHeader(screen, "수집일");
		assertEquals(1, grid.getItemCount(), shown.toString());
		assertEquals(odNo, cell(grid, 0, "주문번호"));
		assertEquals("김수령", cell(grid, 0, "수령자"));
		assertEquals("스텐 텀블러", cell(grid, 0, "상품명"));
		assertEquals("2", cell(grid, 0, "수량"));
		assertEquals("12", mallOrderLine(odNo).get("odPrgsStepCd").getAsString(), "confirmed at the mall");

		// 주문확인 (상태변경), 송장입력 with a courier and number, then 발송
		select(grid, 0);
		statusMenu(screen, "주문확인");
		select(grid, 0);
		answer(d -> {
			Combo courier = widgets(d, Combo.class).get(0);
			courier.select(courier.indexOf("CJ대한통운"));
			widgets(d, Text.class).get(0).setText("612345678901");
			click(button(d, "저장"));
		});
		click(button(screen, "송장입력"));
		click(button(screen, "조회"));
		select(grid, 0);
		click(button(screen, "발송"));

		JsonObject line = mallOrderLine(odNo);
		assertEquals("13", line.get("odPrgsStepCd").getAsString(), shown.toString());
		assertEquals("612345678901", line.get("invcNo").getAsString());
		assertEquals("0002", line.get("dvCoCd").getAsString());
		click(button(screen, "조회"));
		assertEquals("배송중", cell(grid, 0, "상태"));
	}
}
