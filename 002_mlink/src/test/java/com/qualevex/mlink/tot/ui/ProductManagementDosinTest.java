package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * 상품수신 (local part): the products a supplier search brought are stored with 저장 (전체자료),
 * after which they are the company's products.
 */
public class ProductManagementDosinTest extends ScreenTestBase {

	@Test
	void receivedProductsAreSaved() throws Exception {
		ProductManagementDosin screen = openTab("상품수신", f -> new ProductManagementDosin(f, SWT.NONE));
		List<ProductItemDto> found = new ArrayList<ProductItemDto>();
		found.add(supplierProduct("DS-" + compno() + "1", "수신 텀블러", 12000));
		found.add(supplierProduct("DS-" + compno() + "2", "수신 머그컵", 8000));
		screen.totalList = ShopCommon.getBlockGroup(25, found.size(), found);
		// 저장 기준: 전체자료
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(button(screen, "상품쇼핑몰에송신하기"));
		assertTrue(lastShown().contains("2개의 상품 중 2개의 상품을 등록했습니다"), shown.toString());

		List<ShopProductDto> saved = ShopProductDao.get().getShopProductList("", "", "", "", "", "", "", 25, 1, 0);
		assertEquals(2, saved.size());

		// the same items found and saved again (the supplier's new price): still one row each, with the new values
		found.clear();
		found.add(supplierProduct("DS-" + compno() + "1", "수신 텀블러", 9900));
		found.add(supplierProduct("DS-" + compno() + "2", "수신 머그컵", 9900));
		screen.totalList = ShopCommon.getBlockGroup(25, found.size(), found);
		click(button(screen, "상품쇼핑몰에송신하기"));
		saved = ShopProductDao.get().getShopProductList("", "", "", "", "", "", "", 25, 1, 0);
		assertEquals(2, saved.size(), shown.toString());
		assertTrue(saved.stream().allMatch(p -> "9900".equals(p.getGoods_price())), shown.toString());
	}

	/** 저장 again of a product with an 추가상품 whose price the supplier changed: its add-on row takes the new price. */
	@Test
	void productWithAddOnIsSavedAgain() throws Exception {
		ProductManagementDosin screen = openTab("상품수신", f -> new ProductManagementDosin(f, SWT.NONE));
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		String code = "DA-" + compno();
		for (int price : new int[] { 3000, 3500 }) {
			ProductItemDto p = supplierProduct(code, "추가 텀블러", 12000);
			// the add-on text: its name, the type header, then one line per add-on (value=..=..=price=stock)
			p.setText_option("추가상품\n[구성]\n빨대=0=0=" + price + "=10");
			List<ProductItemDto> found = new ArrayList<ProductItemDto>();
			found.add(p);
			screen.totalList = ShopCommon.getBlockGroup(25, found.size(), found);
			click(button(screen, "상품쇼핑몰에송신하기"));
			assertTrue(lastShown().contains("1개의 상품 중 1개의 상품을 등록했습니다"), shown.toString());
		}
		assertEquals("3500", addOnPrices(code));
	}

	/** 엑셀 업로드's 저장 (DomesinShopDao.saveProdInfo, as ProductManagementUpload calls it) does the same for an uploaded product. */
	@Test
	void uploadedProductWithAddOnIsSavedAgain() throws Exception {
		String code = "DU-" + compno();
		for (int price : new int[] { 3000, 3500 }) {
			ProductItemDto p = supplierProduct(code, "업로드 텀블러", 12000);
			p.setText_option("추가상품\n[구성]\n빨대=0=0=" + price + "=10");
			List<ProductItemDto> contents = new ArrayList<ProductItemDto>();
			contents.add(p);
			assertTrue(DomesinShopDao.get().saveProdInfo("", contents, new int[1], shell, "PRD_SAV", "[상품수신 - 저장] 상품을 저장하였습니다."));
		}
		assertEquals("3500", addOnPrices(code));
	}

	/** The prices of a product's add-on rows (shopaddprodinfo), comma-joined. */
	private static String addOnPrices(String code) throws Exception {
		Connection c = DBCPInit.getInstance().getConnection();
		PreparedStatement q = c.prepareStatement("SELECT GROUP_CONCAT(prod_amt) FROM shopaddprodinfo WHERE compayny_goods_cd = ?");
		try {
			q.setString(1, code);
			ResultSet r = q.executeQuery();
			return r.next() ? r.getString(1) : "";
		} finally {
			DBCPInit.getInstance().freeConnection(c, q);
		}
	}

	/**
	 * 상품검색 for 오너클랜 asks the supplier feed at 환경설정's 상품수신 URL (the vendor stand-in):
	 * the supplier's two items are listed with their images, and 저장 stores them.
	 */
	@Test
	void supplierSearchListsItemsWithImagesAndSaves() throws Exception {
		String a = "OC" + compno() + "1", b = "OC" + compno() + "2";
		StandIn.call("http://api.vendor.example:8080/_standin/b2bmall/items", "{\"dome\":\"shopprodinfo_ownerclan\",\"items\":["
				+ feedItem(a, "오너 텀블러", 12000, StandIn.png(0xcc2222)) + "," + feedItem(b, "오너 머그컵", 8000, StandIn.png(0x2222cc)) + "]}");
		ShoppingMallManager conf = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		textAfter(conf, "- 서버 접속 사이트 :").setText("http://api.vendor.example:8080");
		click(button(conf, "저장"));
		conf.dispose();
		ShoppingMallDao dao = new ShoppingMallDao();
		dao.ShoppingMallDetailinsert("shop0120", "owner1", "pw", "오너", "", "", "", "", 0f, "", "사용중", 1, "", "", "오너", "", "N", "", "", "",
				"", true);
		dao.ShoppingMallManagerUpdate("1", "거래중", "shop0120", true, true);
		YDMASessonUtil.setLoginType("2");

		ProductManagementDosin screen = openTab("상품수신", f -> new ProductManagementDosin(f, SWT.NONE));
		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("오너클랜") >= 0) c.select(c.indexOf("오너클랜"));
		}
		click(button(screen, "상품검색"));
		waitFor(() -> ProductDomeMallAllDialog.get() != null && ProductDomeMallAllDialog.get().btnSearch != null
				&& ProductDomeMallAllDialog.get().isShowing());
		ProductDomeMallAllDialog search = ProductDomeMallAllDialog.get();
		SwingUtilities.invokeAndWait(() -> {
			search.txtProdCodeList.setText(a + "\n" + b);
			search.btnSearch.doClick();
		});
		String code = "카테고리명\n상품코드\n업체코드\n";
		Table grid = gridWithHeader(screen, code);
		waitFor(() -> grid.getItemCount() > 0);
		assertTrue(shown.toString().contains("2개의 상품을 수신 완료"), shown.toString());
		assertEquals(2, grid.getItemCount());
		assertTrue(cell(grid, 0, code).contains(a) && cell(grid, 1, code).contains(b), rows(grid).toString());
		assertTrue(cell(grid, 0, "상품명\n키워드\n").startsWith("오너 텀블러"), rows(grid).toString());
		assertTrue(grid.getItem(0).getImage(0) != null && grid.getItem(1).getImage(0) != null, "the items' images are shown");

		for (Combo c : widgets(screen, Combo.class)) {
			if (c.indexOf("전체자료") >= 0) c.select(c.indexOf("전체자료"));
		}
		click(button(screen, "상품쇼핑몰에송신하기"));
		assertTrue(lastShown().contains("2개의 상품 중 2개의 상품을 등록했습니다"), shown.toString());
	}

	/**
	 * A search whose result fits one page hands the listener that page when it finishes (page 1
	 * went into the result map only after the listener was called, so the screen could find the
	 * map still empty and report "검색된 내용이 없습니다.").
	 */
	@Test
	void singlePageSearchHandsItsPageToTheListener() throws Exception {
		String a = "OC" + compno() + "9";
		StandIn.call("http://api.vendor.example:8080/_standin/b2bmall/items", "{\"dome\":\"shopprodinfo_ownerclan\",\"items\":["
				+ feedItem(a, "오너 접시", 5000, StandIn.png(0x22cc22)) + "]}");
		List<java.util.Map<String, com.qualevex.mlink.shop.dao.ProductResultDto>> handed = searchByCode(a);
		assertEquals(1, handed.get(0).size(), handed.toString());
		assertEquals(a, handed.get(0).get("1").items.get(0).getIcode());
	}

	/**
	 * A search leaves the dialog's log, progress bar and panel to the event thread (the search's
	 * worker thread changed them itself, racing the event thread).
	 */
	@Test
	void searchUpdatesTheDialogOnTheEventThread() throws Exception {
		String a = "OC" + compno() + "7";
		StandIn.call("http://api.vendor.example:8080/_standin/b2bmall/items", "{\"dome\":\"shopprodinfo_ownerclan\",\"items\":["
				+ feedItem(a, "오너 컵", 4000, StandIn.png(0x2222cc)) + "]}");
		List<String> offEventThread = new java.util.concurrent.CopyOnWriteArrayList<>();
		javax.swing.RepaintManager given = javax.swing.RepaintManager.currentManager(null);
		javax.swing.RepaintManager.setCurrentManager(new javax.swing.RepaintManager() {
			@Override
			public void addDirtyRegion(javax.swing.JComponent c, int x, int y, int w, int h) {
				if (Thread.currentThread().getName().startsWith("SwingWorker")) offEventThread.add(c.getClass().getSimpleName());
				super.addDirtyRegion(c, x, y, w, h);
			}
		});
		try {
			searchByCode(a);
			waitFor(() -> ProductDomeMallAllDialog.get() == null); // closed by the listener
		} finally {
			javax.swing.RepaintManager.setCurrentManager(given);
		}
		assertTrue(offEventThread.isEmpty(), offEventThread.toString());
	}

	/** A supplier item whose 상품정보제공고시 holds an empty (null) field keeps the fields read after it. */
	@Test
	void receivedNoticeKeepsTheFieldsAfterANullOne() throws Exception {
		String a = "OC" + compno() + "8";
		String notice = "\"gosi_info\":\"{\\\"gosi1\\\":\\\"면\\\",\\\"gosi10\\\":null,\\\"gosi2\\\":\\\"국산\\\"}\"";
		StandIn.call("http://api.vendor.example:8080/_standin/b2bmall/items", "{\"dome\":\"shopprodinfo_ownerclan\",\"items\":[{"
				+ notice + "," + feedItem(a, "오너 수건", 3000, StandIn.png(0x2222cc)).substring(1) + "]}");
		ProductItemDto item = searchByCode(a).get(0).get("1").items.get(0);
		assertEquals("면", item.getGosi1());
		assertEquals("국산", item.getGosi2());
	}

	/**
	 * A search whose second page fails (the supplier feed, here a server of the test's own that
	 * answers its first page of two, answers the second with 500) ends with the error on its
	 * progress screen (the failed page emptied the result map, and the screen waited with no message).
	 */
	@Test
	void failedLaterPageEndsTheSearchWithItsError() throws Exception {
		com.sun.net.httpserver.HttpServer feed = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		feed.createContext("/", x -> {
			String asked = new String(x.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			byte[] page = ("{\"code\":\"0000\",\"message\":\"OK\",\"current_page\":\"1\",\"total_count\":\"1001\",\"total_page\":\"2\",\"hasNext\":true,"
					+ "\"items\":[{\"icode\":\"OC" + compno() + "P\",\"iname\":\"오너 행주\",\"price\":\"1000\",\"status\":\"0\"}]}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
			boolean first = asked.contains("\"V_PAGE\":\"1\"");
			x.sendResponseHeaders(first ? 200 : 500, first ? page.length : -1);
			if (first) x.getResponseBody().write(page);
			x.close();
		});
		feed.start();
		try {
			ProductDomeMallAllDialog search = searchDialog("http://127.0.0.1:" + feed.getAddress().getPort());
			SwingUtilities.invokeAndWait(() -> search.btnSearch.doClick());
			waitFor(() -> searchLog(search).contains("상품 가져오기에 실패했습니다"));
			assertTrue(handedOver.isEmpty(), handedOver.toString());
			ProductDomeMallAllDialog.close();
			waitFor(() -> ProductDomeMallAllDialog.get() == null);
		} finally {
			feed.stop(0);
		}
	}

	/** A search whose first page fails (the feed does not answer) shows the error on its progress screen. */
	@Test
	void failedFirstPageEndsTheSearchWithItsError() throws Exception {
		ProductDomeMallAllDialog search = searchDialog("http://127.0.0.1:1");
		SwingUtilities.invokeAndWait(() -> {
			search.txtProdCodeList.setText("OC" + compno() + "X");
			search.btnSearch.doClick();
		});
		waitFor(() -> searchLog(search).contains("상품 가져오기에 실패했습니다"));
		assertTrue(handedOver.isEmpty(), handedOver.toString());
		ProductDomeMallAllDialog.close();
		waitFor(() -> ProductDomeMallAllDialog.get() == null);
	}

	/** The pages a search handed its listener (searchDialog). */
	private final List<String> handedOver = new java.util.concurrent.CopyOnWriteArrayList<>();

	/** 상품수신's 상품검색 for 오너클랜 with 환경설정's 상품수신 URL set to url; handedOver gets what it hands over. */
	private ProductDomeMallAllDialog searchDialog(String url) throws Exception {
		com.qualevex.mlink.shop.dao.ShopPreferencesDto conf = com.qualevex.mlink.shop.dao.ShopCommonDao.get().getSystemConf();
		conf.setUrl_prodrecv(url);
		com.qualevex.mlink.shop.dao.ShopCommonDao.get().systemConfUpdate(conf);
		ProductDomeMallAllDialog.show(shell, (datalist, listener, parameters, catNm) -> handedOver.add(datalist.keySet().toString()),
				"shop0120", "shopprodinfo_ownerclan");
		waitFor(() -> ProductDomeMallAllDialog.get() != null && ProductDomeMallAllDialog.get().btnSearch != null
				&& ProductDomeMallAllDialog.get().isShowing());
		return ProductDomeMallAllDialog.get();
	}

	/** The log of the search's progress screen. */
	private static String searchLog(ProductDomeMallAllDialog search) {
		if (search.panel_progress == null) return "";
		java.util.List<java.awt.Component> all = new ArrayList<java.awt.Component>(java.util.Arrays.asList(search.panel_progress.getComponents()));
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i) instanceof javax.swing.JTextArea) return ((javax.swing.JTextArea) all.get(i)).getText();
			if (all.get(i) instanceof java.awt.Container) all.addAll(java.util.Arrays.asList(((java.awt.Container) all.get(i)).getComponents()));
		}
		return "";
	}

	/** 상품수신 pointed at the supplier feed, searched by one item code: the pages it hands its listener. */
	private List<java.util.Map<String, com.qualevex.mlink.shop.dao.ProductResultDto>> searchByCode(String a) throws Exception {
		com.qualevex.mlink.shop.dao.ShopPreferencesDto conf = com.qualevex.mlink.shop.dao.ShopCommonDao.get().getSystemConf();
		conf.setUrl_prodrecv("http://api.vendor.example:8080");
		com.qualevex.mlink.shop.dao.ShopCommonDao.get().systemConfUpdate(conf);
		List<java.util.Map<String, com.qualevex.mlink.shop.dao.ProductResultDto>> handed = new java.util.concurrent.CopyOnWriteArrayList<>();
		ProductDomeMallAllDialog.show(shell, (datalist, listener, parameters, catNm) -> {
			handed.add(new java.util.HashMap<>(datalist));
			try {
				ProductDomeMallAllDialog.close();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, "shop0120", "shopprodinfo_ownerclan");
		waitFor(() -> ProductDomeMallAllDialog.get() != null && ProductDomeMallAllDialog.get().btnSearch != null
				&& ProductDomeMallAllDialog.get().isShowing());
		ProductDomeMallAllDialog search = ProductDomeMallAllDialog.get();
		SwingUtilities.invokeAndWait(() -> {
			search.txtProdCodeList.setText(a);
			search.btnSearch.doClick();
		});
		waitFor(() -> !handed.isEmpty());
		return handed;
	}

	private static String feedItem(String icode, String name, int price, String png) {
		return "{\"icode\":\"" + icode + "\",\"iname\":\"" + name + "\",\"price\":\"" + price + "\",\"status\":\"0\",\"tax\":\"0\","
				+ "\"delivery_type\":\"0\",\"delivery_amount\":\"3000\","
				+ "\"images\":[{\"name\":\"" + icode + ".png\",\"base64\":\"" + png + "\"}]}";
	}

	/** The text field that follows a label in its composite (환경설정 lays its settings out so). */
	private static Text textAfter(org.eclipse.swt.widgets.Composite c, String label) {
		for (Label l : widgets(c, Label.class)) {
			if (label.equals(l.getText())) {
				Control[] siblings = l.getParent().getChildren();
				for (int i = java.util.Arrays.asList(siblings).indexOf(l) + 1; i < siblings.length; i++) {
					if (siblings[i] instanceof Text) return (Text) siblings[i];
				}
			}
		}
		throw new AssertionError("no field after " + label);
	}

	/** Runs the event loop until the condition holds (at most 30 seconds). */
	private static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			if (!display.readAndDispatch()) display.sleep();
		}
	}
}
