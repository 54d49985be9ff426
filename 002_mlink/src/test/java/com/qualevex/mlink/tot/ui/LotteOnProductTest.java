package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 마켓연동 ▸ 상품관리 → 상품송신 to a LotteOn account: two waiting products are queued through the send dialog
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

	/** A 상품송신 whose product is registered ends in 작업관리 as done (W06), not still 처리중 (W08). */
	@Test
	void aFinishedSendIsShownDoneInTheWork() throws Exception {
		String shopseq = setUp("35", "롯데 텀블러");
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		send(screen, waiting(shopseq));
		assertTrue(waitFor(60, onSale(shopseq, 1)), shown.toString());
		assertTrue(waitFor(30, () -> {
			try {
				return WorkMngDao.get().search().stream().anyMatch(w -> "100".equals(w.getWorkcd()) && "W06".equals(w.getWork_status()));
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

	/**
	 * 수정사항적용 of 오너클랜 after the supplier sold out one option of a product received from it and on sale at the mall: the
	 * product's options take the change and its copy goes to 수정대기, whose 상품송신 brings the sold-out option to the mall's
	 * same item (no new items) and to the copy's options, and 작업관리 shows the modify done.
	 */
	@Test
	void supplierOptionChangeIsApplied() throws Exception {
		String shopseq = setUp("35"), code = "OC" + compno(), item = optionItem(code);
		Product11stManager screen = receivedAndOnSale(shopseq, String.format(item, 0), code, 1);
		applySupplierChanges(screen, shopseq, String.format(item, 1)); // the supplier sells out 파랑
		List<String> stock = new ArrayList<String>();
		for (ShopOptProdInfoDto o : ShopProductDao.get().getOptProdInfo(code)) stock.add(o.getOptspecdes() + " " + o.getOptvertstock());
		assertEquals(List.of("빨강 999", "파랑 0"), stock);

		send(screen, atMall(shopseq, 7000));
		assertTrue(waitFor(60, onSale(shopseq, 1)), shown.toString());
		String no = atMall(shopseq, 8000).get(0).getShopprodno(), done = "정상적으로 수정 처리되었습니다. [" + no + "]";
		assertTrue(waitFor(60, () -> { // 작업관리 shows the modify done
			try {
				return WorkMngDao.get().search().stream().anyMatch(w -> w.getWork_detail().stream().anyMatch(d -> done.equals(d.getMessage())));
			} catch (Exception e) {
				return false;
			}
		}), shown.toString());
		List<String> items = new ArrayList<String>(), copy = new ArrayList<String>();
		for (JsonElement itm : mall().getAsJsonObject("products").getAsJsonObject(no).getAsJsonArray("itmLst")) {
			JsonObject i = itm.getAsJsonObject();
			items.add(i.get("sitmNo").getAsString() + " " + i.get("sitmNm").getAsString() + " " + i.get("stkQty").getAsString());
		}
		assertEquals(List.of(no + "_1 빨강 999", no + "_2 파랑 0"), items); // the same two items, 파랑 sold out
		for (ShopProductOptionDto o : ShopOptionProductInfoDao.get().getProdOption(atMall(shopseq, 8000).get(0))) {
			copy.add(o.getOptprodcd() + " " + o.getOptvertstock() + " " + o.getOptsafestock());
		}
		assertEquals(List.of(code + "-01 999 999", code + "-02 0 0"), copy); // safety stock: the items' stock
	}

	/** The supplier feed's item of a product with the options 빨강 and 파랑; %s is 파랑's sold-out flag (0 or 1). */
	private static String optionItem(String code) throws Exception {
		return "{\"dome\":\"shopprodinfo_ownerclan\",\"items\":[{\"icode\":\"" + code
				+ "\",\"iname\":\"옵션 텀블러\",\"price\":\"12000\",\"status\":\"0\",\"tax\":\"\",\"price_consumer\":\"\",\"es_code\":\"\","
				+ "\"delivery_type\":\"0\",\"delivery_amount\":\"3000\",\"shop_cid_info\":\"\",\"gosi_code\":\"35\",\"gosi1\":\"텀블러\",\"select_option\":\"[색상]\\n빨강==12000=0=0=0\\n파랑==12000=0=0=%s\",\"images\":[{\"name\":\"" + code + ".png\",\"base64\":\""
				+ StandIn.png(0x2222cc) + "\"}]}]}";
	}

	/** A product with options registered at the mall: the options stored for its copy take the items' stock as safety stock. */
	@Test
	void registeredOptionsKeepTheStockAsSafetyStock() throws Exception {
		String shopseq = setUp("35"), code = "SS" + compno();
		receivedAndOnSale(shopseq, String.format(optionItem(code), 1), code, 1);
		ShopProductDto one = atMall(shopseq, 8000).get(0);
		assertTrue(waitFor(30, () -> { // the mall's items read back after the registration
			try {
				return ShopOptionProductInfoDao.get().getProdOption(one).get(0).getShopprodsku() != null;
			} catch (Exception e) {
				return false;
			}
		}), shown.toString());
		List<String> copy = new ArrayList<String>();
		for (ShopProductOptionDto o : ShopOptionProductInfoDao.get().getProdOption(one)) {
			copy.add(o.getOptprodcd() + " " + o.getOptvertstock() + " " + o.getOptsafestock());
		}
		assertEquals(List.of(code + "-01 999 999", code + "-02 0 0"), copy);
	}

	/**
	 * 수정사항적용 of 오너클랜 after the supplier made one of three received products (taxes "0", "1", "0") taxed "1": only that one
	 * is reported, its mall copy takes the stored tax and goes to 수정대기; the unchanged ones stay 판매중.
	 */
	@Test
	void supplierTaxChangeIsAppliedAlone() throws Exception {
		String shopseq = setUp("35"), code = "TX" + compno(), one = "{\"icode\":\"" + code + "%s\",\"iname\":\"텀블러 %1$s\",\"price\":\"12000\","
				+ "\"status\":\"0\",\"tax\":\"%s\",\"price_consumer\":\"\",\"es_code\":\"\",\"shop_cid_info\":\"\",\"delivery_type\":\"0\",\"delivery_amount\":\"3000\",\"gosi_code\":\"35\",\"gosi1\":\"텀블러\","
				+ "\"images\":[{\"name\":\"" + code + "%1$s.png\",\"base64\":\"" + StandIn.png(0x2222cc) + "\"}]}";
		String feed = "{\"dome\":\"shopprodinfo_ownerclan\",\"items\":[" + String.format(one, "A", "0") + "," + String.format(one, "B", "1") + ","
				+ String.format(one, "C", "%s") + "]}";
		Product11stManager screen = receivedAndOnSale(shopseq, String.format(feed, "0"), code + "A," + code + "B," + code + "C", 3);
		applySupplierChanges(screen, shopseq, String.format(feed, "1")); // C becomes 면세 ("1")
		List<String> modified = new ArrayList<String>();
		for (ShopProductDto p : atMall(shopseq, 7000)) modified.add(p.getCompayny_goods_cd() + " " + p.getTax_yn() + " " + p.getShopmodifycontent());
		assertEquals(List.of(code + "C 1 [{\"item\":\"과세여부\",\"before\":\"0\",\"after\":\"1\"}]"), modified);
	}

	/** The supplier-feed items put in, received by 상품수신 (상품검색 of the codes at 오너클랜, 저장 전체자료) and sent to the mall. */
	private Product11stManager receivedAndOnSale(String shopseq, String feed, String codes, int count) throws Exception {
		StandIn.call("http://api.vendor.example:8080/_standin/b2bmall/items", feed);
		ShoppingMallDao dao = new ShoppingMallDao();
		dao.ShoppingMallDetailinsert("shop0120", "owner1", "pw", "오너", "", "", "", "", 0f, "", "사용중", 1, "", "", "오너", "", "N", "", "", "", "", true);
		dao.ShoppingMallManagerUpdate("1", "거래중", "shop0120", true, true);
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		conf.setUrl_prodrecv("http://api.vendor.example:8080");
		ShopCommonDao.get().systemConfUpdate(conf);
		YDMASessonUtil.setLoginType("2");
		ProductManagementDosin receive = openTab("상품수신", f -> new ProductManagementDosin(f, SWT.NONE));
		for (Combo c : widgets(receive, Combo.class)) {
			if (c.indexOf("오너클랜") >= 0) c.select(c.indexOf("오너클랜"));
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(button(receive, "상품검색"));
		assertTrue(waitFor(30, () -> ProductDomeMallAllDialog.get() != null && ProductDomeMallAllDialog.get().btnSearch != null
				&& ProductDomeMallAllDialog.get().isShowing()));
		SwingUtilities.invokeAndWait(() -> {
			ProductDomeMallAllDialog.get().txtProdCodeList.setText(codes);
			ProductDomeMallAllDialog.get().btnSearch.doClick();
		});
		assertTrue(waitFor(30, () -> shown.toString().contains(count + "개의 상품을 수신 완료")), shown.toString());
		click(button(receive, "상품쇼핑몰에송신하기"));
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		send(screen, waiting(shopseq));
		assertTrue(waitFor(60, onSale(shopseq, count)), shown.toString());
		return screen;
	}

	/** The supplier's changed items put in, then 수정사항적용 of 오너클랜 (today's changes) until a copy is in 수정대기. */
	private void applySupplierChanges(Product11stManager screen, String shopseq, String feed) throws Exception {
		StandIn.call("http://api.vendor.example:8080/_standin/b2bmall/items", feed);
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("오너클랜") >= 0) c.select(c.indexOf("오너클랜"));
		}
		click(iconButton(screen, "icons/N수정사항적용.png"));
		assertTrue(waitFor(30, () -> ProductDomeMallAllModifyDialog.get() != null && ProductDomeMallAllModifyDialog.get().isShowing()));
		SwingUtilities.invokeAndWait(() -> ProductDomeMallAllModifyDialog.get().btnSearch.doClick());
		assertTrue(waitFor(60, () -> {
			try {
				return !atMall(shopseq, 7000).isEmpty();
			} catch (Exception e) {
				return false;
			}
		}), shown.toString());
		ProductDomeMallAllModifyDialog.close();
		assertTrue(waitFor(10, () -> ProductDomeMallAllModifyDialog.get() == null));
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
