package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * J2/J3 상품관리 → 상품송신 to a LotteOn account: two waiting products are queued through the send dialog
 * (ShopAdditionalSendDialog with the account's 부가정보), registered by the work queue (ShopWorkService) and
 * their mall product numbers stored back; then one is sent sold out (품절) and on sale again (판매재개).
 */
public class LotteOnProductTest extends LotteOnTestBase {

	@Test
	void productsAreRegisteredThenModifiedSoldOutAndResumed() throws Exception {
		String shopseq = setUp("35", "롯데 텀블러", "롯데 머그컵");
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		List<ShopProductDto> waiting = waiting(shopseq);
		assertEquals(2, waiting.size());
		send(screen, waiting);
		assertTrue(waitFor(60, onSale(shopseq, 2)), shown.toString());
		JsonObject mall = mall();
		assertEquals(2, mall.getAsJsonObject("products").size(), mall.toString());
		ShopProductDto one = atMall(shopseq, 8000).get(0);
		JsonObject spd = mall.getAsJsonObject("products").getAsJsonObject(one.getShopprodno());
		assertEquals(one.getCompayny_goods_cd(), spd.get("epdNo").getAsString());

		// 상품수정 (7000), 품절 (4100), then 판매재개 (4200): the status set on the row, then sent through the same dialog
		java.util.Map<Integer, java.util.function.Predicate<JsonObject>> done = new java.util.LinkedHashMap<>();
		done.put(7000, p -> p.has("modDttm"));
		done.put(4100, p -> "SOUT".equals(p.get("slStatCd").getAsString()));
		done.put(4200, p -> "SALE".equals(p.get("slStatCd").getAsString()) && p.has("modDttm"));
		for (int status : done.keySet()) {
			ShopCommonDao.get().setProductStatusIn(one, status);
			one.setSendstats(String.valueOf(status));
			List<ShopProductDto> rows = new ArrayList<ShopProductDto>();
			rows.add(one);
			send(screen, rows);
			assertTrue(waitFor(60, () -> {
				try {
					return done.get(status).test(mall().getAsJsonObject("products").getAsJsonObject(one.getShopprodno()));
				} catch (Exception e) {
					return false;
				}
			}), status + " " + shown);
		}
	}

	/** A product the program cannot describe (no 고시 template for its group) fails alone, with the reason in 작업관리. */
	@Test
	void aProductThatCannotBeBuiltIsReportedInTheWork() throws Exception {
		String shopseq = setUp("98", "고시 없는 텀블러");
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		send(screen, waiting(shopseq));
		assertTrue(waitFor(60, () -> {
			try {
				return WorkMngDao.get().search().stream().anyMatch(w -> w.getWork_detail().stream()
						.anyMatch(d -> "-1".equals(d.getStatus()) && d.getMessage().contains("고시정보")));
			} catch (Exception e) {
				return false;
			}
		}), shown.toString());
	}

	/**
	 * 상태변경 → 판매중단 of the product in the account's 판매중 tab, then 판매재개 from the menu of its tab (판매중단): the mall has
	 * it out of sale, then on sale again.
	 */
	@Test
	void stoppedProductIsResumedFromItsTab() throws Exception {
		String shopseq = setUp("35", "롯데 텀블러");
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		send(screen, waiting(shopseq));
		assertTrue(waitFor(60, onSale(shopseq, 1)), shown.toString());
		String spdNo = atMall(shopseq, 8000).get(0).getShopprodno();
		selectAccount(screen, LOTTEON, shopseq);
		statusMenu(screen, "판매중", "판매중단");
		assertTrue(waitFor(60, () -> slStatCd(spdNo).equals("SOUT")), shown.toString());
		statusMenu(screen, "판매중단", "판매재개");
		assertTrue(waitFor(60, () -> slStatCd(spdNo).equals("SALE")), shown.toString());
	}

	private String slStatCd(String spdNo) {
		try {
			return mall().getAsJsonObject("products").getAsJsonObject(spdNo).get("slStatCd").getAsString();
		} catch (Exception e) {
			return "";
		}
	}

	/** 상태변경 → action of the first row of the tab (its text up to the count), confirmed and sent (즉시송신). */
	private void statusMenu(Product11stManager screen, String tab, String action) throws Exception {
		TabFolder tabs = null;
		for (TabFolder f : widgets(screen, TabFolder.class)) {
			for (TabItem t : f.getItems()) {
				if (t.getText().startsWith(tab + "(")) {
					tabs = f;
					f.setSelection(t);
				}
			}
		}
		assertTrue(tabs != null, tab);
		tabs.notifyListeners(SWT.MouseDown, new Event());
		select(widgets(tabs, Table.class).get(0), 0);
		answer(d -> click(d.getDefaultButton()));
		answerSend();
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		assertTrue(runMenuAction(menu, action), "no " + action + " in the menu of " + tab);
	}
}
