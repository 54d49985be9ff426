/*
 * Two checks of the 홈 tab's per-account mall status for LotteOn. MLinkShopStateUpdate counts the
 * orders waiting at the mall. The 홈 tab built by MainView runs 주문수집및확정 from the account row's
 * context menu. The second test stops the view from observing HomeWorkDataQueue before it ends.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkShopStateUpdate;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 홈 tab, mall status of a LotteOn account (the update HomeWorkBackground runs for each account, here without the browser
 * sign-in of 연결): the new orders waiting at the mall are counted; the row's 주문수집및확정 collects and confirms them.
 */
public class LotteOnHomeTest extends LotteOnTestBase {

	@Test
	void newOrdersAtTheMallAreCounted() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		shopperOrder(spdNo, 1, "김홈");
		shopperOrder(spdNo, 2, "이홈");
		// The LotteOn account is the first stored mall detail with the LOTTEON shop code.
		ShoppingMallDetailDto account = ShopCommonDao.get().ShoppingMallDetailList().stream().filter(d -> LOTTEON.equals(d.getShopcd()))
				.findFirst().get();
		// Two orders, of quantity 1 and 2, count as 2 new orders.
		assertEquals(2, MLinkShopStateUpdate.get().mallStatusUpdate(false, account).getNeworder());
	}

	/** 홈 tab (as MainView builds it), the account's row, context menu 주문수집및확정: the new order is stored and confirmed at the mall. */
	@Test
	void collectAndConfirmFromTheMallRow() throws Exception {
		lotteOnAccount();
		String odNo = shopperOrder(mallProduct("LO-" + compno(), "롯데 텀블러", 15000), 1, "김홈");
		MainView view = new MainView();
		view.mainTabFolder = folder;
		// createB2bHomeControl is private, so it is called by reflection; it adds the 홈 tab to the
		// folder set on the line before.
		java.lang.reflect.Method home = MainView.class.getDeclaredMethod("createB2bHomeControl");
		home.setAccessible(true);
		try {
			home.invoke(view);
			// The tab just added is the folder's last item.
			Composite tab = (Composite) folder.getItem(folder.getItemCount() - 1).getControl();
			Table status = gridWithHeader(tab, "신규주문");
			for (int i = 0; i < status.getItemCount(); i++) {
				// The account's row is the one whose 쇼핑몰ID is "lotte" plus compno; fillContextMenu
				// and the action work on that selection.
				if (("lotte" + compno()).equals(cell(status, i, "쇼핑몰ID"))) {
					select(status, i);
				}
			}
			MenuManager menu = new MenuManager();
			view.fillContextMenu(menu);
			for (IContributionItem item : menu.getItems()) {
				if (item instanceof ActionContributionItem && "주문수집및확정".equals(((ActionContributionItem) item).getAction().getText())) {
					((ActionContributionItem) item).getAction().run();
				}
			}
		} finally {
			// the view watches the mall-status queue for the program's lifetime (the queue's thread notifies every few seconds);
			// this one stops watching, and the updates already on their way run while its tab exists
			com.qualevex.mlink.shop.mlink.HomeWorkDataQueue queue = com.qualevex.mlink.shop.mlink.HomeWorkDataQueue.get();
			synchronized (queue) {
				queue.deleteObserver(view);
			}
			// The condition is never true, so this only waits the 4 seconds.
			waitFor(4, () -> false);
		}

		assertTrue(ShopOrderDao.get().isOrdered(odNo), shown.toString());
		// This is the mall's step for the order after collecting and confirming, the same value
		// LotteOnOrderTest expects after its collection.
		assertEquals("12", mallOrders().get(odNo).get("odPrgsStepCd").getAsString());
	}
}
