package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import com.qualevex.mlink.shop.liteOrder.LiteCancelOrderManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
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

	/** The rows of the grid (the widest table of the screen) that show the text in some cell. */
	private static List<List<String>> rowsWith(org.eclipse.swt.widgets.Composite screen, String text) {
		Table grid = null;
		for (Table t : grids(screen)) {
			if (grid == null || t.getColumnCount() > grid.getColumnCount()) {
				grid = t;
			}
		}
		List<List<String>> found = new ArrayList<List<String>>();
		for (List<String> row : rows(grid)) {
			if (row.contains(text)) {
				found.add(row);
			}
		}
		return found;
	}

	/**
	 * Claims: a shopper cancels one order and sends another back at the mall; the next 주문수집 stores both claims beside
	 * their orders (취소요청, 반품요청). 주문 LITE's 취소 tab collects the cancel of the account, and its 취소승인 approves it at
	 * the mall.
	 */
	@Test
	void claimsAreCollectedAndTheCancelApproved() throws Exception {
		lotteOnAccount();
		orderPeriod(3);
		String spdNo = mallProduct("스텐 텀블러", 12000);
		String cancelled = shopperOrder(spdNo, 1, "김취소");
		String returned = shopperOrder(spdNo, 1, "이반품");
		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		collect(screen);
		standin("claims", "[{\"odNo\":\"" + cancelled + "\",\"kind\":\"cancel\"},{\"odNo\":\"" + returned + "\",\"kind\":\"return\"}]");

		collect(screen);

		List<String> statuses = new ArrayList<String>();
		Table grid = gridWithHeader(screen, "수집일");
		for (int i = 0; i < grid.getItemCount(); i++) {
			statuses.add(cell(grid, i, "주문번호") + " " + cell(grid, i, "상태"));
		}
		assertTrue(statuses.contains(cancelled + " 취소요청") && statuses.contains(returned + " 반품요청"), statuses.toString());

		LiteCancelOrderManager lite = openTab("취소", f -> new LiteCancelOrderManager(f, SWT.NONE));
		click(button(lite, "주문수집"));
		assertTrue(waitFor(30, () -> !rowsWith(lite, cancelled).isEmpty()), "the cancel was not collected");
		assertTrue(rowsWith(lite, returned).isEmpty());
		Table liteGrid = null;
		for (Table t : grids(lite)) {
			if (liteGrid == null || t.getColumnCount() > liteGrid.getColumnCount()) {
				liteGrid = t;
			}
		}
		select(liteGrid, 0);
		answer(d -> {
			// 취소 승인 결과: 확인 turns on when the mall has answered
			for (Button ok : widgets(d, Button.class)) {
				if ("확인".equals(ok.getText())) {
					waitFor(30, ok::isEnabled);
					click(ok);
					return;
				}
			}
			shown.add(texts(d));
		});
		click(button(lite, "취소승인"));

		assertEquals("21", mallOrderLine(cancelled).get("odPrgsStepCd").getAsString(), shown.toString());
	}

	/**
	 * The home tab (MainView, as MainViewHomeTest builds it): the LotteOn account's row counts the new order waiting at the
	 * mall, and its context menu 주문수집및확정 stores the order and confirms it there.
	 */
	@Test
	void homeTabCountsAndCollectsTheNewOrders() throws Exception {
		lotteOnAccount();
		String odNo = shopperOrder(mallProduct("스텐 텀블러", 12000), 1, "김수령");
		MainView view = new MainView();
		view.mainTabFolder = folder;
		java.lang.reflect.Method home = MainView.class.getDeclaredMethod("createB2bHomeControl");
		home.setAccessible(true);
		try {
			home.invoke(view);
			org.eclipse.swt.widgets.Composite tab = (org.eclipse.swt.widgets.Composite) folder.getItem(folder.getItemCount() - 1).getControl();
			Table status = gridWithHeader(tab, "신규주문");
			String account = "lotte" + compno();
			assertTrue(waitFor(60, () -> {
				for (int i = 0; i < status.getItemCount(); i++) {
					if (account.equals(cell(status, i, "쇼핑몰ID")) && "1".equals(cell(status, i, "신규주문"))) {
						return true;
					}
				}
				return false;
			}), "the account's new order is not counted: " + rows(status));
			for (int i = 0; i < status.getItemCount(); i++) {
				if (account.equals(cell(status, i, "쇼핑몰ID"))) {
					select(status, i);
				}
			}
			MenuManager menu = new MenuManager();
			view.fillContextMenu(menu);
			for (IContributionItem item : menu.getItems()) {
				if (item instanceof org.eclipse.jface.action.ActionContributionItem
						&& "주문수집및확정".equals(((org.eclipse.jface.action.ActionContributionItem) item).getAction().getText())) {
					((org.eclipse.jface.action.ActionContributionItem) item).getAction().run();
				}
			}
		} finally {
			com.qualevex.mlink.shop.mlink.HomeWorkDataQueue.get().deleteObserver(view);
		}

		assertTrue(com.qualevex.mlink.shop.dao.ShopOrderDao.get().isOrdered(odNo), "the order is not stored");
		assertEquals("12", mallOrderLine(odNo).get("odPrgsStepCd").getAsString(), "confirmed at the mall");
	}
}
