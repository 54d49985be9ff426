/*
 * Drives the 상품관리 screen, Product11stManager, and the dialogs it opens. Company products are saved
 * with DomesinShopDao.saveShopProdInfoAndLog2 and turned into a mall account's copies with
 * ShopProductDao.setProductInfoInsertNUpdate, while mall-side state is set and read back through
 * StandIn.call. The helpers naverProducts and gsProducts build such an account and open the screen
 * on it; gsProducts also stores the screen in the screen field that quickEdit uses, so it must run
 * first. Actions are reached through the context menu filled by fillContextMenu, or through
 * buttons, and the dialogs they raise are handled by callbacks registered beforehand with answer.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * 마켓연동 ▸ 상품관리 (local part): the company's products (received with 상품수신) are listed when the screen opens; with a
 * 스마트스토어 account's products (its stand-in, stubs/servers/naver_sell.py): 동기화2 and 에디터변경.
 */
public class Product11stManagerTest extends ScreenTestBase {

	@Test
	void receivedProductsAreListed() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		products.add(supplierProduct("PM-" + compno() + "1", "관리 텀블러", 12000));
		products.add(supplierProduct("PM-" + compno() + "2", "관리 머그컵", 8000));
		// 상품수신's 저장 (the database part of DomesinShopDao.saveProdInfo2)
		YDMAProgressBar2 console = new YDMAProgressBar2();
		// The save returns how many products it stored, 2 here.
		assertEquals(2, DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 2, "PRD_SAV", "저장"));
		console.close();

		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		// the product tree (one top row per product)
		Tree tree = null;
		// The product tree is told apart from the screen's other trees by holding exactly the two
		// products. If several trees matched, the last one would be kept.
		for (Tree t : widgets(screen, Tree.class)) {
			if (t.getItemCount() == 2) tree = t;
		}
		assertTrue(tree != null, shown.toString());
		StringBuilder texts = new StringBuilder();
		for (TreeItem item : tree.getItems()) {
			// Every column of every top item is joined, so the names are found whichever column
			// shows them.
			for (int c = 0; c < tree.getColumnCount(); c++) texts.append(item.getText(c)).append('|');
		}
		assertTrue(texts.toString().contains("관리 텀블러") && texts.toString().contains("관리 머그컵"), texts.toString());
	}

	/** 동기화2 takes the mall's product numbers back: on sale gives its number, sold out or no longer held clears it. */
	@Test
	void sync2TakesTheMallsProductNumbers() throws Exception {
		// The mall holds 5100 as NS-1 on sale and 5200 as NS-2 out of stock. Locally NS-1 has no
		// number, NS-2 has 5200, and NS-3 has 5300, which the mall does not hold.
		Product11stManager screen = naverProducts("{\"id\":\"5100\",\"sellerCode\":\"NS-1\"},"
				+ "{\"id\":\"5200\",\"sellerCode\":\"NS-2\",\"productStatusType\":\"OUTOFSTOCK\"}", "", "5200", "5300");
		Table top = gridWithHeader(screen, "쇼핑몰코드");
		top.selectAll();
		// selectAll sends no event by itself, so a Selection event is fired for the screen to take
		// up the chosen rows.
		top.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		click(button(screen, "동기화2"));
		// All three local rows are counted as synced, with no errors.
		assertTrue(lastShown().contains("총  [3]건의 상품내역이 동기화되었습니다. / 오류건수 [0]건"), shown.toString());
		List<String> numbers = new ArrayList<String>();
		for (int i = 0; i < top.getItemCount(); i++) numbers.add(cell(top, i, "상품코드") + "=" + cell(top, i, "쇼핑몰코드"));
		// Sorted so the check does not depend on grid order. NS-1 gains 5100, while NS-2 (out of
		// stock) and NS-3 (not held) end with an empty number.
		java.util.Collections.sort(numbers);
		assertEquals("[NS-1=5100, NS-2=, NS-3=]", numbers.toString());
	}

	/** 에디터변경 opens each product's edit page at the mall (Chrome), moves its detail to SmartEditor ONE and saves it. */
	@Test
	void editorChangeSavesBothProductsAtTheMall() throws Exception {
		// Both products at the mall carry an old detail text and match the local numbers 6100 and
		// 6200.
		Product11stManager screen = naverProducts("{\"id\":\"6100\",\"sellerCode\":\"NS-1\",\"detailContent\":\"<p>텀블러</p>\"},"
				+ "{\"id\":\"6200\",\"sellerCode\":\"NS-2\",\"detailContent\":\"<p>머그컵</p>\"}", "6100", "6200");
		Table top = gridWithHeader(screen, "쇼핑몰코드");
		top.selectAll();
		top.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		click(button(screen, "에디터변경"));
		assertTrue(lastShown().contains("총  [2]건의 상품의 에디터변경이 완료 되었습니다."), shown.toString());
		// The seller's products are read back through StandIn; each must now report editor "ONE".
		for (JsonElement p : JsonParser.parseString(StandIn.call("https://sell.smartstore.naver.com/_standin/seller?id=naver" + compno(), null)).getAsJsonObject()
				.getAsJsonArray("products")) {
			assertEquals("ONE", p.getAsJsonObject().get("editor").getAsString(), p.toString());
		}
	}

	/** The 판매중 list (grid, rows, buttons) shows after the user switches to another tab and back. */
	@Test
	void onSaleListShowsAfterATabSwitch() throws Exception {
		Product11stManager screen = naverProducts("", "5100", "5200");
		TabFolder tabs = widgets(screen, TabFolder.class).get(0);
		// Switches to tab 1 and back to tab 0, firing a Selection event with the item each time,
		// since setSelection alone notifies no listener.
		for (int tab : new int[] { 1, 0 }) {
			tabs.setSelection(tab);
			Event e = new Event();
			e.item = tabs.getItem(tab);
			tabs.notifyListeners(SWT.Selection, e);
		}
		Table grid = gridWithHeader(screen, "쇼핑몰코드");
		// what the pointer finds there (isVisible() holds as well where GTK shows an empty tab)
		Point middle = grid.toDisplay(grid.getSize().x / 2, grid.getSize().y / 2);
		Event move = new Event();
		move.type = SWT.MouseMove;
		move.x = middle.x;
		move.y = middle.y;
		display.post(move);
		// Events are pumped for up to 5 seconds until the pointer is over the grid, sleeping 20 ms
		// whenever no event was waiting.
		long end = System.currentTimeMillis() + 5000;
		while (display.getCursorControl() != grid && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) Thread.sleep(20);
		}
		assertEquals(grid, display.getCursorControl(), tabs.getSelection()[0].getText());
		// The two local rows come from the two numbers passed to naverProducts.
		assertEquals(2, grid.getItemCount());
	}

	/**
	 * A 스마트스토어 account whose seller holds the products given (JSON items) at the mall, and the account's products
	 * on sale in 상품관리 (codes NS-1.., with the mall numbers given), stored the way 매칭 저장 stores them; the screen
	 * opened on the account.
	 */
	private Product11stManager naverProducts(String atMall, String... numbers) throws Exception {
		// The account id carries the company number, so each company's tests get their own seller.
		String id = "naver" + compno();
		mallAccount("shop0055", "스마트스토어", id, "네이버");
		// Registers the account's sign-in, then the seller's product list built from atMall, which
		// may be empty.
		StandIn.call("https://sell.smartstore.naver.com/_standin/accounts", "{\"id\":\"" + id + "\",\"password\":\"pw\"}");
		StandIn.call("https://sell.smartstore.naver.com/_standin/seller", "{\"id\":\"" + id + "\",\"products\":[" + atMall + "]}");
		List<ShopProductDto> rows = new ArrayList<ShopProductDto>();
		// One local copy is made per number, coded NS-1, NS-2 and so on in argument order. Each
		// has status "8000" and the given mall number, which may be empty.
		for (int i = 0; i < numbers.length; i++) {
			ShopProductDto d = new ShopProductDto();
			d.setShopcd("shop0055");
			d.setShopseq("1");
			d.setShopuserid(id);
			d.setShopprodno(numbers[i]);
			d.setSendstats("8000");
			d.setCompayny_goods_cd("NS-" + (i + 1));
			d.setGoods_nm("네이버 상품 " + (i + 1));
			rows.add(d);
		}
		ShopProductDao.get().setProductInfoInsertNUpdate(rows);
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		// The screen opens on company products; selecting the shop0055 account lists that
		// account's copies.
		selectAccount(screen, "shop0055", null);
		return screen;
	}

	/** 마켓수정 of two GS SHOP (shop0007) products: each opens signed in at the product's edit page, where the seller saves a new price. */
	@Test
	void quickEditSavesNewPricesAtTheMall() throws Exception {
		String id = "gs" + compno();
		Table grid = gsProducts(id);
		// The sign-in is registered only here, so the mall accepts it.
		// quickEditTellsOfARefusedSignIn leaves it out.
		StandIn.call("https://withgs.gsshop.com/_standin/accounts", "{\"id\":\"" + id + "\",\"password\":\"pw\"}");
		for (int row = 0; row < 2; row++) {
			select(grid, row);
			// 마켓수정 opens a browser on the selected row, and the driver is taken from
			// ChromeExtention afterwards.
			quickEdit();
			ChromeDriver chrome = ChromeExtention.getInstace().getDriver();
			try {
				chrome.findElement(By.id("salePrc")).clear();
				// Row 0 is saved at 15000 and row 1 at 15001, so the mall's list shows which save
				// reached which product.
				chrome.findElement(By.id("salePrc")).sendKeys(String.valueOf(15000 + row));
				chrome.findElement(By.id("btnSave")).click();
				// Waits up to 10 seconds for the mall's result element. The browser is quit in
				// finally, so the next row starts a fresh one.
				new WebDriverWait(chrome, 10).until(ExpectedConditions.presenceOfElementLocated(By.id("msg")));
			} finally {
				chrome.quit();
			}
		}
		// The mall's product list must show both new prices.
		String kept = StandIn.call("https://withgs.gsshop.com/_standin/products?id=" + id, null);
		assertTrue(kept.contains("\"price\": 15000") && kept.contains("\"price\": 15001"), kept + shown);
	}

	/** A sign-in the mall refuses is shown to the user. */
	@Test
	void quickEditTellsOfARefusedSignIn() throws Exception {
		// No sign-in is registered with StandIn for this id, so the mall refuses it.
		Table grid = gsProducts("gsno" + compno());
		select(grid, 0);
		quickEdit();
		assertTrue(lastShown().contains("로그인이 실패했습니다"), shown.toString());
	}

	/**
	 * Set by gsProducts and read by quickEdit and by productDetailOpensWithTheProductsOwnText; it
	 * is null until gsProducts runs.
	 */
	private Product11stManager screen;

	/** 상품관리 on a GS SHOP account holding two products, listed in its top grid. */
	private Table gsProducts(String id) throws Exception {
		mallAccount("shop0007", "GS SHOP", id, "지에스");
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		StringBuilder atMall = new StringBuilder();
		for (int i = 1; i <= 2; i++) {
			products.add(supplierProduct("GS-" + compno() + i, "지에스 상품" + i, 12000));
			// Each product gets its own detail HTML, which
			// productDetailOpensWithTheProductsOwnText expects to see again.
			products.get(i - 1).setContent("<p>지에스 상품" + i + " 상세설명</p>");
			// Mall-side items are numbered GP + company number + index, the same numbers the local
			// copies get below. They are joined with commas into the JSON array body.
			atMall.append(i == 1 ? "" : ",").append(String.format("{\"prdCd\":\"GP%s%d\",\"name\":\"지에스 상품%d\",\"price\":12000}", compno(), i, i));
		}
		YDMAProgressBar2 console = new YDMAProgressBar2();
		DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 2, "PRD_SAV", "저장");
		console.close();
		for (int i = 1; i <= 2; i++) {
			// Each saved product is read back by its code and turned into the account's copy, with
			// its mall number and status "8000".
			ShopProductDto d = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", "GS-" + compno() + i);
			d.setShopcd("shop0007");
			d.setShopseq("1");
			d.setShopuserid(id);
			d.setShopprodno("GP" + compno() + i);
			d.setSendstats("8000");
			ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(d));
		}
		StandIn.call("https://withgs.gsshop.com/_standin/products", "{\"id\":\"" + id + "\",\"products\":[" + atMall + "]}");
		screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		selectAccount(screen, "shop0007", null);
		// The top grid is the one with two rows whose data are ShopProductDto. If none is found,
		// an AssertionError reports what was shown.
		for (Table g : grids(screen)) {
			if (g.getItemCount() == 2 && g.getItem(0).getData() instanceof ShopProductDto) return g;
		}
		throw new AssertionError("the account's products are not listed " + shown);
	}

	/**
	 * 추가 on the notice types DB최신화 brought (prodattr, prodattrnm): 저장 without a 품목정보 asks for one; with a type chosen,
	 * its items are shown and the product is stored with the type and the values entered.
	 */
	@Test
	void addSavesTheProductWithItsNoticeType() throws Exception {
		String sync = "http://api.shop-sync.example:8080/_standin/", attr = "B" + compno(), code = "ADD-" + compno();
		// Mall-side data the refresh reads: one top-level category, one notice type attr, and that
		// type's two items in colseq order.
		StandIn.call(sync + "categorymap", "{\"items\":[{\"id\":\"B" + compno() + "\",\"name\":\"욕실용품\",\"level\":\"1\",\"parent_code\":\"\","
				+ "\"full_name\":\"욕실용품\",\"shopcate\":\"[]\"}]}");
		StandIn.call(sync + "prodattr", "{\"items\":[{\"attrcd\":\"" + attr + "\",\"attrnm\":\"욕실 잡화\"}]}");
		StandIn.call(sync + "prodattrnm", "{\"items\":[{\"attrcd\":\"" + attr + "\",\"colseq\":\"1\",\"attrnm\":\"품명 및 모델명\"},"
				+ "{\"attrcd\":\"" + attr + "\",\"colseq\":\"2\",\"attrnm\":\"재질\"}]}");
		ShopTaskManager tasks = openTab(ShopTaskManager.TITLE, f -> new ShopTaskManager(f, SWT.NONE));
		// Handles the task screen's refresh dialog: the two notice options are chosen, then its DB
		// 최신화 is pressed.
		answer(d -> {
			click(button(d, "쇼핑몰 상품고시 - 유형"));
			click(button(d, "쇼핑몰 상품고시 - 유형별 항목"));
			click(button(d, "DB 최신화"));
		});
		click(button(tasks, "DB최신화"));
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		// Handles the add dialog. It fills the fields, picks the category, and saves once without
		// a notice type. It then picks the type, fills its items and saves again.
		answer(d -> {
			ShopProductAddDialog add = (ShopProductAddDialog) d.getData();
			// The dialog's save button is the one whose data is the OK id.
			Button save = widgets(d, Button.class).stream().filter(b -> Integer.valueOf(IDialogConstants.OK_ID).equals(b.getData())).findFirst().get();
			field(add, "txt_sellerProductCd").setText(code);
			field(add, "txt_productNm").setText("욕실 칫솔컵");
			field(add, "text_origin").setText("국산");
			field(add, "txt_salePrice").setText("9000");
			field(add, "txt_deliveryFee").setText("2500");
			field(add, "text_reDeliveryFee").setText("2500");
			field(add, "text_salesQt").setText("10");
			add.prodImgList.add(productImage()); // what 대표이미지's + uploads (its file dialog is the system's, out of the test's reach)
			Combo large = widgets(d, Combo.class).stream().filter(c -> c.indexOf("대분류 선택") == 0).findFirst().get();
			large.select(large.indexOf("욕실용품"));
			large.notifyListeners(SWT.Selection, new Event());
			// After the large category is chosen, its 검색 fills in the rest of the category.
			click(button(large.getParent(), "검색"));
			// This first save, made with no notice type chosen yet, is expected to raise the 품목정보
			// message.
			click(save);
			Combo types = widgets(d, Combo.class).stream().filter(c -> c.indexOf("분류 선택") == 0).findFirst().get();
			types.select(types.indexOf("욕실 잡화"));
			types.notifyListeners(SWT.Selection, new Event());
			// The chosen type's item fields share the type combo's parent and get the values in
			// order, one per item.
			List<Text> values = widgets(types.getParent(), Text.class);
			String[] entered = { "칫솔컵 BC-1", "폴리프로필렌" };
			for (int i = 0; i < values.size(); i++) values.get(i).setText(entered[i]);
			click(save);
		});
		assertTrue(runMenuAction(menu, "추가"), "no 추가");
		// The messages must come in this order: the request for 품목정보, then the completion.
		assertTrue(shown.toString().matches("(?s).*품목정보를 입력해주세요\\..*상품추가가 정상적으로 완료되었습니다\\..*"), shown.toString());
		ShopProductDto p = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", code);
		// The type code is stored in prop1_cd, and the two entered values in prop_val1 and
		// prop_val2.
		assertEquals(List.of(attr, "칫솔컵 BC-1", "폴리프로필렌"), List.of(p.getProp1_cd(), p.getProp_val1(), p.getProp_val2()));
		// its 상품 상세 (수정 in the product tree) opens on the category chosen in 추가, with no message before it
		Product11stManager again = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		for (Tree t : widgets(again, Tree.class)) {
			for (TreeItem item : t.getItems()) {
				// The new product's item is selected by its code in whichever tree holds it.
				if (item.getData() instanceof ShopProductDto && code.equals(((ShopProductDto) item.getData()).getCompayny_goods_cd())) t.setSelection(item);
			}
		}
		List<String> opened = new ArrayList<String>();
		// Two handlers are registered. The detail dialog is recorded by its large-category text
		// and any other dialog by its texts, so a message before the detail would leave two
		// entries.
		for (int i = 0; i < 2; i++) {
			answer(d -> opened.add(d.getData() instanceof ShopProductDialog
					? widgets(d, Combo.class).stream().filter(c -> c.indexOf("대분류 선택") == 0).findFirst().get().getText() : texts(d)));
		}
		MenuManager detail = new MenuManager();
		again.fillContextMenu(detail);
		assertTrue(runMenuAction(detail, "수정"), "no 수정");
		assertEquals(List.of("욕실용품"), opened);
	}

	/** 상품 상세 (수정) of a received product, which has no detail text row of its own (shopprodinremarks), opens with the product's text. */
	@Test
	void productDetailOpensWithTheProductsOwnText() throws Exception {
		Table grid = gsProducts("gs" + compno());
		select(grid, 0);
		String name = ((ShopProductDto) grid.getItem(0).getData()).getGoods_nm();
		List<String> opened = new ArrayList<String>();
		// Three handlers are registered. Messages are recorded by their texts and the detail
		// dialog by its HTML field, so the last entry is the detail's text.
		for (int i = 0; i < 3; i++) { // the messages shown while the dialog is built, then the dialog's 상세설명 HTML
			answer(d -> opened.add(d.getData() instanceof ShopProductDialog ? field(d.getData(), "text_html").getText() : texts(d)));
		}
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		assertTrue(runMenuAction(menu, "수정"), "no 수정");
		// The detail's HTML must be the text gsProducts gave this product.
		assertEquals("<p>" + name + " 상세설명</p>", opened.get(opened.size() - 1), opened.toString());
	}

	/**
	 * Reads a private Text field declared by the dialog's own class, since getDeclaredField does
	 * not search superclasses. A missing field or refused access fails the test with an
	 * AssertionError.
	 */
	private static Text field(Object dialog, String name) {
		try {
			java.lang.reflect.Field f = dialog.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (Text) f.get(dialog);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The grid's context menu action 마켓수정 on its selected row. */
	private void quickEdit() throws Exception {
		// Acts on the grid row selected before the call, on the screen stored by gsProducts.
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		assertTrue(runMenuAction(menu, "마켓수정"), "no 마켓수정");
	}

	/** The 품절 and 판매종료 tabs list the account's copies with their product's 특이사항, its amounts split by ", " (column 17). */
	@Test
	void soldOutAndEndedTabsShowTheProductsNotice() throws Exception {
		String id = "gs" + compno(), code = "NT-" + compno();
		mallAccount("shop0007", "GS SHOP", id, "지에스");
		// Pairs tab names with statuses: copy 0 gets "4000" for 품절 and copy 1 gets "3000" for
		// 판매종료.
		String[] tabs = { "품절", "판매종료" }, status = { "4000", "3000" };
		YDMAProgressBar2 console = new YDMAProgressBar2();
		for (int i = 0; i < 2; i++) {
			ProductItemDto p = supplierProduct(code + i, "특이사항 상품" + i, 12000);
			// For copy 0 this gives "제주3000원도서산간5000원", which the tab is expected to show as
			// "제주3000원, 도서산간5000원".
			p.setNotice("제주300" + i + "원도서산간500" + i + "원");
			DomesinShopDao.saveShopProdInfoAndLog2("", Arrays.asList(p), console, 2, "PRD_SAV", "저장");
			ShopProductDto d = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", code + i);
			d.setShopcd("shop0007");
			d.setShopseq("1");
			d.setShopuserid(id);
			d.setSendstats(status[i]);
			ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(d));
		}
		console.close();
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		selectAccount(screen, "shop0007", null);
		// The second TabFolder holds the 품절 and 판매종료 tabs. Their labels can carry more after the
		// name, so tabs are matched by prefix below.
		TabFolder bottom = widgets(screen, TabFolder.class).get(1);
		Table grid = gridWithHeader(screen, "원가");
		for (int i = 0; i < 2; i++) {
			Event e = new Event();
			for (org.eclipse.swt.widgets.TabItem tab : bottom.getItems()) if (tab.getText().startsWith(tabs[i])) e.item = tab;
			bottom.setSelection((org.eclipse.swt.widgets.TabItem) e.item);
			bottom.notifyListeners(SWT.Selection, e);
			// Each tab shows only its own copy, so row 0 is the copy with that tab's status.
			select(grid, 0);
			assertEquals(List.of(code + i, "제주300" + i + "원, 도서산간500" + i + "원"), List.of(cell(grid, 0, "상품코드"), grid.getItem(0).getText(17)));
		}
	}

	/** 상태변경 ▸ 수정대기 on two of the company's products (the tree under 전체) puts both in 수정대기 (7000). */
	@Test
	void statusChangeOnCompanyProducts() throws Exception {
		List<ProductItemDto> products = new ArrayList<ProductItemDto>();
		for (int i = 1; i <= 2; i++) products.add(supplierProduct("ST-" + compno() + i, "상태 상품" + i, 9000));
		YDMAProgressBar2 console = new YDMAProgressBar2();
		DomesinShopDao.saveShopProdInfoAndLog2("", products, console, 2, "PRD_SAV", "저장");
		console.close();
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		Tree tree = widgets(screen, Tree.class).stream().filter(t -> t.getItemCount() == 2).findFirst().get();
		// Both company products are selected, so the status change covers both.
		tree.setSelection(tree.getItems());
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		assertTrue(runMenuAction(menu, "수정대기"), "no 상태변경 ▸ 수정대기");
		for (int i = 1; i <= 2; i++) {
			// Each product's status is read back from the database rather than from the screen.
			assertEquals("7000", ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", "ST-" + compno() + i).getSendstats(), shown.toString());
		}
	}

	/**
	 * 상태변경 ▸ 판매종료 on two products (the tree with the malls' copies, 환경설정 '아래 쇼핑몰 상품정보 포함'): the copy on
	 * sale goes on to 추가전송, the copy still waiting to be sent (전송대기) is passed over.
	 */
	@Test
	void endingSalePassesOverACopyWaitingToBeSent() throws Exception {
		String id = "gs" + compno();
		mallAccount("shop0007", "GS SHOP", id, "지에스");
		com.qualevex.mlink.shop.dao.ShopPreferencesDto conf = com.qualevex.mlink.shop.dao.ShopCommonDao.get().getSystemConf();
		// Turns on '아래 쇼핑몰 상품정보 포함', so the tree holds the malls' copies the status change works
		// on.
		conf.setOutofprodinfo("Y");
		com.qualevex.mlink.shop.dao.ShopCommonDao.get().systemConfUpdate(conf);
		YDMAProgressBar2 console = new YDMAProgressBar2();
		// Copy 0 ("8000") gets a mall number and stands for the copy on sale. Copy 1 ("9000") has
		// none and stands for the copy waiting to be sent.
		String[] status = { "8000", "9000" };
		for (int i = 0; i < 2; i++) {
			DomesinShopDao.saveShopProdInfoAndLog2("", Arrays.asList(supplierProduct("SE-" + compno() + i, "종료 상품" + i, 9000)), console, 2, "PRD_SAV", "저장");
			ShopProductDto d = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", "SE-" + compno() + i);
			d.setShopcd("shop0007");
			d.setShopseq("1");
			d.setShopuserid(id);
			d.setShopprodno(i == 0 ? "GP" + compno() : "");
			d.setSendstats(status[i]);
			ShopProductDao.get().setProductInfoInsertNUpdate(Arrays.asList(d));
		}
		console.close();
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		Tree tree = widgets(screen, Tree.class).stream().filter(t -> t.getItemCount() == 2).findFirst().get();
		tree.setSelection(tree.getItems());
		List<String> opened = new ArrayList<String>();
		// The first dialog, the confirmation, is answered with its default button.
		answer(d -> click(d.getDefaultButton())); // 상태변경 하시겠습니까?
		// The next dialog is recorded as "추가전송" if it is the additional send dialog, otherwise by
		// its texts. A single "추가전송" entry shows that the waiting copy raised nothing of its own.
		answer(d -> opened.add(d.getData() instanceof ShopAdditionalSendDialog ? "추가전송" : texts(d)));
		MenuManager menu = new MenuManager();
		screen.fillContextMenu(menu);
		assertTrue(runMenuAction(menu, "판매종료"), "no 상태변경 ▸ 판매종료");
		assertEquals(List.of("추가전송"), opened, shown.toString());
	}

	/** 선택상품수정 raising the selling price by 2.5 % saves 12000 as 12300. */
	@Test
	void selectedProductsRaiseByADecimalPercentage() throws Exception {
		String code = "PR-" + compno();
		YDMAProgressBar2 console = new YDMAProgressBar2();
		DomesinShopDao.saveShopProdInfoAndLog2("", Arrays.asList(supplierProduct(code, "인상 상품", 12000)), console, 2, "PRD_SAV", "저장");
		console.close();
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		Tree tree = widgets(screen, Tree.class).stream().filter(t -> t.getItemCount() == 1 && t.getItem(0).getData() instanceof ShopProductDto)
				.findFirst().get();
		tree.setSelection(tree.getItems());
		answer(d -> {
			ProductManagementDetail2 edit = (ProductManagementDetail2) d.getData();
			// Index 2 of the price mode combo.
			edit.cb_priceMode.select(2); // % 인상
			edit.txt_price.setText("2.5");
			click(button(d, "저장"));
		});
		// The selected-product edit button has no text, so it is found by its icon.
		click(iconButton(screen, "icons/N선택상품수정.png"));
		// 12000 × 1.025 = 12300, stored as text.
		assertEquals("12300", ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", code).getGoods_price(), shown.toString());
	}

	/** An account with no copies in 판매중단 (4100) shows that tab's count as 0. */
	@Test
	void stoppedTabCountsZero() throws Exception {
		mallAccount("shop0007", "GS SHOP", "gs" + compno(), "지에스");
		Product11stManager screen = openTab("상품관리", f -> new Product11stManager(f, SWT.NONE));
		selectAccount(screen, "shop0007", null);
		List<String> tabs = new ArrayList<String>();
		// The first TabFolder's labels carry each tab's count in parentheses.
		for (org.eclipse.swt.widgets.TabItem t : widgets(screen, TabFolder.class).get(0).getItems()) tabs.add(t.getText());
		assertTrue(tabs.contains("판매중단(0)"), tabs.toString());
	}
}
