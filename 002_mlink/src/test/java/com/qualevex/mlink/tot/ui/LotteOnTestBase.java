/*
 * Shared helpers for the LotteOn market tests. They create the company's LotteOn account and 부가정보
 * rows directly through the DAOs, and seed or read the seller's state at the mall over HTTP. They
 * drive the order, send and scheduler dialogs by queuing answer() callbacks before the click that
 * opens them. Every request carries the bearer key from key(), which is built from compno(), so
 * each test reads and writes only its own seller's data. setUp chains the account, category, 부가정보,
 * notice template and products, then starts the work queue.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.ShopWorkService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;

/**
 * Base of the tests of the market jobs against the LotteOn stand-in (stubs/servers/lotteon.py, started by
 * scripts/test.sh). Each test has its own seller: the account's API key is made from the test's company
 * number, and what the mall's staff or a shopper enters goes to the stand-in under that key.
 */
public abstract class LotteOnTestBase extends ScreenTestBase {

	/**
	 * Dialogs' account trees are matched against this code in their sixth column.
	 */
	protected static final String LOTTEON = "shop0372";

	/** The seller key (the account's apikey) of this test. */
	protected String key() {
		return "LO-KEY-" + compno();
	}

	/**
	 * The LotteOn account of the company, saved the way 쇼핑몰/ID관리's edit dialog saves a new one, with the
	 * seller number (authkey1) and the API key; returns its shopseq.
	 */
	protected String lotteOnAccount() throws Exception {
		ShoppingMallDao dao = new ShoppingMallDao();
		// The new account number is one past what getShopdelSeq returns for this shop code. The
		// same number is marked 거래중 and returned as the shopseq.
		int num = dao.getShopdelSeq(LOTTEON, false) + 1;
		dao.ShoppingMallDetailinsert(LOTTEON, "lotte" + compno(), "pw", "롯데온", "TR" + compno(), "", key(), "", 0f, "", "사용중", num,
				"", "", "롯데온", "0", "N", "0", "", "", "", false);
		dao.comCode(LOTTEON, "롯데ON", "Y");
		dao.ShoppingMallManagerUpdate(String.valueOf(num), "거래중", LOTTEON, true, false);
		return String.valueOf(num);
	}

	/**
	 * A LotteOn 부가정보 set of the account, saved the way ShopLotteOnAdditionalDialog's 저장 saves a new one, with the seller's shipping
	 * and return places and delivery cost policy (put in at the mall first); returns its seq.
	 */
	protected int lotteOnAddition(String shopseq, String category) throws Exception {
		// W1, R1 and DC1 seeded here are the numbers the DTO below points at, so the two sides
		// must change together.
		standin("dvp", "[{\"dvpNo\":\"W1\",\"dvpNm\":\"본사 출고지\",\"dvpTypCd\":\"02\"},{\"dvpNo\":\"R1\",\"dvpNm\":\"본사 회수지\",\"dvpTypCd\":\"01\"}]");
		standin("dvcst", "{\"dvCstPolNo\":\"DC1\",\"dvCstPolNm\":\"기본 배송비\",\"dvCstTypCd\":\"DV_CST\"}");
		ShopLotteOnAdditionalDto a = new ShopLotteOnAdditionalDto();
		a.setShopcd(LOTTEON);
		a.setShopseq(shopseq);
		a.setShopid("lotte" + compno());
		a.setTitle("롯데온 기본");
		a.setIsCategory("1");
		a.setShopcatno(category);
		a.setCtrtTypCd("A");
		a.setStkMgtYn("Y");
		a.setDvPdTypCd("GNRL%%3");
		a.setOwhpNo("W1");
		a.setRtrpNo("R1");
		a.setDvCstPolNo("DC1");
		a.setCompno(compno());
		ShoppingMallDao dao = new ShoppingMallDao();
		// The 부가정보 seq is likewise one past getSeqNumber's result. The insert must report exactly
		// one row, so a failed save stops the test here.
		int seq = dao.getSeqNumber(LOTTEON) + 1;
		assertEquals(1, dao.ShopAddrDtlLotteInsert1(LOTTEON, a, seq));
		return seq;
	}

	/** The notice template of 상품정보제공고시 035 (기타 재화), stored the way DB 업데이트 (ShopDBUpdateDetail) stores it. */
	protected static void noticeTemplate() throws Exception {
		ShopProdAttrnmDto.ProdAttrList attr = new ShopProdAttrnmDto.ProdAttrList();
		attr.setAttrcd("035");
		attr.setAttrnm("기타 재화");
		ShopCommonDao.get().setProdAttrInsertNUpdate(java.util.List.of(attr));
		ShopProdAttrnmDto.ProdAttrNMList col = new ShopProdAttrnmDto.ProdAttrNMList();
		col.setAttrcd("035");
		col.setColseq("1");
		col.setAttrnm("품명 및 모델명");
		ShopCommonDao.get().setProdAttrNMInsertNUpdate(java.util.List.of(col));
	}

	/** A stand-in-only call (POST /_standin/WHAT, or GET /_standin/state) of this test's seller; returns the answer. */
	protected String standin(String what, String json) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("https://openapi.lotteon.com/_standin/" + what))
				.header("Authorization", "Bearer " + key()).header("Content-Type", "application/json");
		// A null body selects a GET, which mall() uses for the state read; any other string is
		// POSTed unchanged.
		HttpRequest r = json == null ? b.GET().build() : b.POST(HttpRequest.BodyPublishers.ofString(json)).build();
		HttpResponse<String> a = HttpClient.newHttpClient().send(r, HttpResponse.BodyHandlers.ofString());
		// Any status other than 200 fails the test, with the response body as the message.
		assertEquals(200, a.statusCode(), a.body());
		return a.body();
	}

	/**
	 * A product the seller already sells at the mall (registered there through the open API, in a category the mall holds); returns
	 * its mall product number (spdNo).
	 */
	protected String mallProduct(String code, String name, int price) throws Exception {
		// The id S plus compno is both seeded as a category and sent as scatNo. trNo matches the
		// TR number saved with the account, so the registration belongs to this seller.
		standin("categories", "{\"std_cat_id\":\"S" + compno() + "\",\"std_cat_nm\":\"생활\",\"level\":1,\"parent\":\"\",\"disp_cat_id\":\"\"}");
		String body = "{\"spdLst\":[{\"trGrpCd\":\"SR\",\"trNo\":\"TR" + compno() + "\",\"scatNo\":\"S" + compno() + "\",\"epdNo\":\"" + code
				+ "\",\"spdNm\":\"" + name + "\",\"itmLst\":[{\"slPrc\":\"" + price + "\",\"stkQty\":\"10\"}]}]}";
		HttpRequest r = HttpRequest.newBuilder(URI.create("https://openapi.lotteon.com/v1/openapi/product/v1/product/registration/request"))
				.header("Authorization", "Bearer " + key()).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(body)).build();
		String answer = HttpClient.newHttpClient().send(r, HttpResponse.BodyHandlers.ofString()).body();
		// Unlike standin(), the status is not checked here; spdNo is taken from the first element
		// of the reply's data array.
		return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("spdNo")
				.getAsString();
	}

	/** A shopper's order of the product at the mall (stand-in-only call); returns its order number. */
	protected String shopperOrder(String spdNo, int qty, String receiver) throws Exception {
		String made = standin("orders", "{\"spdNo\":\"" + spdNo + "\",\"odQty\":" + qty + ",\"odrNm\":\"주문자\",\"dvpCustNm\":\"" + receiver
				+ "\",\"dvpZipNo\":\"04524\",\"dvpStnmZipAddr\":\"서울시 중구 세종대로 1\",\"dvpStnmDtlAddr\":\"101호\","
				+ "\"dvpMphnNo\":\"01012345678\",\"dvCst\":3000}");
		// The reply is a JSON array, and the first element's odNo is the new order's number.
		return com.google.gson.JsonParser.parseString(made).getAsJsonArray().get(0).getAsJsonObject().get("odNo").getAsString();
	}

	/** The seller's order lines at the mall, by order number. */
	protected java.util.Map<String, com.google.gson.JsonObject> mallOrders() throws Exception {
		java.util.Map<String, com.google.gson.JsonObject> orders = new java.util.HashMap<>();
		for (com.google.gson.JsonElement o : mall().getAsJsonArray("orders")) {
			// Lines are keyed by odNo, so when two lines share an order number only the last one
			// read is kept.
			orders.put(o.getAsJsonObject().get("odNo").getAsString(), o.getAsJsonObject());
		}
		return orders;
	}

	/**
	 * 주문연동 → 주문수집 (the dialog the tool item opens) for the company's LotteOn account, with the given options of the dialog
	 * (신규주문 가져오기, 주문 확인 자동 처리, 주문 현재 상태 동기화).
	 */
	protected void collectOrders(OrderListUpload11stManager screen, boolean ordernew, boolean confirm, boolean sync) {
		answer(d -> {
			for (org.eclipse.swt.widgets.TreeItem shop : widgets(d, org.eclipse.swt.widgets.Tree.class).get(0).getItem(0).getItems()) {
				for (org.eclipse.swt.widgets.TreeItem account : shop.getItems()) {
					account.setChecked(LOTTEON.equals(account.getText(5)));
				}
			}
			((org.eclipse.swt.widgets.Button) button(d, "신규주문 가져오기")).setSelection(ordernew);
			((org.eclipse.swt.widgets.Button) button(d, "주문 확인 자동 처리(필요시)")).setSelection(confirm);
			((org.eclipse.swt.widgets.Button) button(d, "주문 현재 상태 동기화 하기")).setSelection(sync);
			click(button(d, "주문수집"));
		});
		// The dialog's answer must already be queued, because this call opens the dialog.
		screen.openOrderListUploadDetail();
	}

	/**
	 * The account with a category and 부가정보 at the mall, and the company's products (codes LO-compno-N, with the 고시 code given);
	 * the work queue runs. Returns the account's shopseq.
	 */
	protected String setUp(String gosi, String... names) throws Exception {
		String shopseq = lotteOnAccount();
		String cat = "C" + compno();
		standin("categories", "{\"std_cat_id\":\"" + cat + "\",\"std_cat_nm\":\"텀블러\",\"level\":1,\"parent\":\"\",\"disp_cat_id\":\"D" + cat + "\"}");
		lotteOnAddition(shopseq, cat);
		noticeTemplate();
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		// Codes are LO, then compno, then a 1-based index; the second name, for example, gets LO +
		// compno + 2. All are priced 12000.
		for (int i = 0; i < names.length; i++) {
			ProductItemDto p = supplierProduct("LO-" + compno() + (i + 1), names[i], 12000);
			p.setStatus("0"); // 정상 (on sale at the supplier)
			p.setGosi_code(gosi); // 상품정보제공고시 group
			products.add(p);
		}
		YDMAProgressBar2 console = new YDMAProgressBar2();
		// The save must report one saved product per name.
		assertEquals(names.length, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, names.length, "PRD_SAV", "저장"));
		console.close();
		// The work queue is started only after the products are saved.
		ShopWorkService.getInstance().startProcessQueueOnly();
		return shopseq;
	}

	/** The account's products at the mall in a tab of 상품관리 (send status). */
	protected static List<ShopProductDto> atMall(String shopseq, int status) throws Exception {
		return ShopProductDao.get().getShopProductInList("", "None", "None", "", "", "", "", 100, 1, "U", LOTTEON, shopseq, status);
	}

	/** Whether the account's 판매중 (8000) tab of 상품관리 holds n products. */
	protected static BooleanSupplier onSale(String shopseq, int n) {
		return () -> {
			try {
				return atMall(shopseq, 8000).size() == n;
			} catch (Exception e) {
				return false;
			}
		};
	}

	/** The account's 전송대기 (9000) tab of 상품관리: the company's products not sent there. */
	protected static List<ShopProductDto> waiting(String shopseq) throws Exception {
		return ShopProductDao.get().getShopProductInfoList("", "None", "None", "", "", "", "", 100, 1, "U", LOTTEON, shopseq, 9000, false);
	}

	/** 상품송신 of the rows through the dialog the screen opens: the account's 부가정보 chosen, 즉시송신. */
	protected void send(Product11stManager screen, List<ShopProductDto> rows) {
		answerSend();
		new ShopAdditionalSendDialog(screen.getShell(), screen, rows).open();
	}

	/** The next send dialog (ShopAdditionalSendDialog) is answered with the account's 부가정보 and 즉시송신. */
	protected void answerSend() {
		answer(d -> {
			for (Combo c : widgets(d, Combo.class)) {
				// Only enabled combos with more than one item and 선택해주세요 as the first item move to
				// their first real choice. The Selection event is sent by hand because select()
				// alone does not notify listeners.
				if (c.getItemCount() > 1 && c.isEnabled() && "선택해주세요".equals(c.getItem(0))) {
					c.select(1);
					c.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
				}
			}
			click(button(d, "즉시송신"));
		});
	}

	/** The seller's state at the stand-in. */
	protected com.google.gson.JsonObject mall() throws Exception {
		return com.google.gson.JsonParser.parseString(standin("state", null)).getAsJsonObject();
	}

	/** Runs an action of the order grid's context menu (상태변경) on the selected rows. */
	protected static void statusMenu(OrderListUpload11stManager screen, String action) {
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		// fillContextMenu builds its actions into a fresh manager, and the test fails if no action
		// matches the name.
		assertTrue(runMenuAction(menu, action), "no menu action " + action);
	}

	/** Runs the event loop until the condition holds (at most the given seconds); returns the condition. */
	protected static boolean waitFor(int seconds, BooleanSupplier done) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		// Each round dispatches one event, or sleeps 50 ms when none is pending; 30 seconds sets
		// the end 30000 ms ahead. An interrupt returns false, and otherwise the condition is
		// evaluated once more after the loop.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return false;
				}
			}
		}
		return done.getAsBoolean();
	}
}
