/*
 * Sets up each screen test and supplies the helpers the tests share. Setup gives every test a new
 * company number, a logged-in user and a shell holding a tab folder. It also starts poll, a 40 ms
 * timer that deals with modal dialogs while a clicked button blocks. Fixture helpers write rows
 * through the program's own dialogs and DAOs, and use sql only where nothing else writes. Widget
 * helpers find buttons, grids and cells by text and fire the events a user action would. Teardown
 * drains pending events, disposes the shells and fails the test on any drawing error.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.qualevex.mlink.shop.mlink.MLinkLoginResponseDto;
import com.qualevex.mlink.shop.mlink.MLinkSessonUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BaseStockDao;
import com.qualevex.mlink.tot.data.dao.BaseStockDto;
import com.qualevex.mlink.tot.data.dao.BrandsDao;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.dao.UserDao;
import com.qualevex.mlink.tot.data.dao.UserDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the screen tests. One Display for the whole test JVM; each test gets a Shell holding a
 * CTabFolder like MainView's, in which the screen is built the way its handler builds it.
 * The session is set behind the login: a user row of the test database, inserted through
 * UserDao (each test uses a new company number, so tests do not see each other's rows).
 * Dialogs the screens open (they are modal) are answered by the handlers queued with answer();
 * dialogs nobody answers are confirmed with their default button and their texts kept in shown.
 */
public abstract class ScreenTestBase {

	/**
	 * Created on the first test and kept for the whole JVM, so every test class shares it.
	 */
	protected static Display display;
	protected Shell shell;
	protected CTabFolder folder;
	/** Texts of the dialogs confirmed without a queued answer, in the order they opened. */
	protected final List<String> shown = new ArrayList<String>();
	/**
	 * Handlers queued by answer(). poll takes them first in, first out, one per new dialog.
	 */
	private final Deque<Consumer<Shell>> answers = new ArrayDeque<Consumer<Shell>>();
	/**
	 * True from shell opening to teardown. poll stops rescheduling itself once this is false.
	 */
	private boolean watching;
	/** Errors JFace caught while the screens drew their grids (label providers that threw). */
	private static final List<String> drawErrors = new ArrayList<String>();
	/**
	 * The shipper code every helper writes under; it matches the brands row inserted in setup.
	 */
	protected static final int BRAND = 1;

	/** Company numbers are numeric, as the program's are (some screens format them with %05d). */
	private static int nextCompno = 10000 + (int) (System.currentTimeMillis() / 1000 % 800) * 100;

	private String compno;

	/** Company number of this test in this run: every test starts with an empty company. */
	protected String compno() {
		return compno;
	}

	@BeforeEach
	void openShellBehindLogin() throws Exception {
		// Taking the next static number gives every test in the JVM, across all classes, its own
		// company.
		compno = String.valueOf(nextCompno++);
		// The display, the status bar and the JFace log are set up only for the first test; later
		// tests reuse them.
		if (display == null) {
			display = Display.getDefault();
			// the frame's status line, which MainView hands to the screens when the workbench opens
			final org.eclipse.jface.action.StatusLineManager statusLine = new org.eclipse.jface.action.StatusLineManager();
			// Screens reach the status line through MainView.statusBar. Only getStatusLineManager
			// returns a shared object; the other getters return new empty managers or null.
			MainView.statusBar = new org.eclipse.ui.IActionBars() {
				public void clearGlobalActionHandlers() {
				}

				public org.eclipse.jface.action.IAction getGlobalActionHandler(String actionId) {
					return null;
				}

				public org.eclipse.jface.action.IMenuManager getMenuManager() {
					return new org.eclipse.jface.action.MenuManager();
				}

				public org.eclipse.ui.services.IServiceLocator getServiceLocator() {
					return null;
				}

				public org.eclipse.jface.action.IStatusLineManager getStatusLineManager() {
					return statusLine;
				}

				public org.eclipse.jface.action.IToolBarManager getToolBarManager() {
					return new org.eclipse.jface.action.ToolBarManager();
				}

				public void setGlobalActionHandler(String actionId, org.eclipse.jface.action.IAction handler) {
				}

				public void updateActionBars() {
				}
			};
			// Errors JFace would log while drawing are collected here. A label provider that
			// throws then fails the test in disposeShells instead of passing unnoticed.
			org.eclipse.jface.util.Policy.setLog(status -> drawErrors.add(status.getMessage() + ": " + status.getException()));
		}
		drawErrors.clear();
		// a warehouse user (login type 0, all menus) of the company
		UserDao dao = new UserDao();
		// The login reads back the row just inserted using the same company, id and password.
		// assertNotNull stops the test when that finds nothing.
		dao.insertUser("테스터", "tester", "pw1234", "t@example.com", "Y", compno(), "0", BRAND);
		UserDto user = dao.getUserInfoLogin(compno(), "tester", "pw1234");
		assertNotNull(user);
		// The program writes no brands or compinfo row anywhere (no DAO insert): the shipper and the
		// company information come from the fixture.
		sql("INSERT IGNORE INTO brands (compno, brandcd, brandnm, dspseq, useyn) VALUES (?, ?, '테스트화주', 1, 'Y')", compno(), BRAND);
		sql("INSERT IGNORE INTO compinfo (compno, compnm, useyn) VALUES (?, '테스트상사', 'Y')", compno());
		YDMASessonUtil.setUserInfo(user);
		YDMASessonUtil.setCompnoInfo(user);
		YDMASessonUtil.setUserpwd(user);
		YDMASessonUtil.setLoginType(user.getLtype());
		// The brand list is loaded only after the brands INSERT, so the test shipper is part of
		// it.
		YDMASessonUtil.setBrandcodelist(BrandsDao.get().getBrandsByAll());
		// the user the market screens read (MLinkSessonUtil), from the same user row
		MLinkLoginResponseDto mlinkUser = new MLinkLoginResponseDto();
		mlinkUser.compno = user.getCompno();
		mlinkUser.userid = user.getUserId();
		mlinkUser.usernam = user.getUsernam();
		mlinkUser.ltype = user.getLtype();
		mlinkUser.enduse = user.getEnduse();
		MLinkSessonUtil.get().setUserInfo(mlinkUser);

		shell = new Shell(display);
		shell.setSize(1200, 800);
		shell.setLayout(new org.eclipse.swt.layout.FillLayout());
		folder = new CTabFolder(shell, SWT.BORDER);
		shell.open();
		// Polling starts after the shell opens. From then on, every 40 ms poll looks for dialogs
		// that a screen's click has opened in a modal loop.
		watching = true;
		display.timerExec(40, this::poll);
	}

	@AfterEach
	void disposeShells() {
		// poll is stopped first so it answers no dialog during teardown.
		watching = false;
		// what the screens' background work handed to the UI thread runs while their widgets exist
		while (display.readAndDispatch()) {
		}
		// Every shell is disposed, including dialogs left open, so the next test starts with none.
		for (Shell s : display.getShells()) {
			if (!s.isDisposed()) {
				s.dispose();
			}
		}
		answers.clear();
		// The check runs only after disposal, so the shells are gone even when drawing failed.
		if (!drawErrors.isEmpty()) {
			fail("the screen failed while drawing: " + drawErrors);
		}
	}

	/** Runs a statement on the test database (only for rows no program path writes). */
	protected static void sql(String statement, Object... params) throws Exception {
		Connection c = DBCPInit.getInstance().getConnection();
		PreparedStatement p = null;
		try {
			p = c.prepareStatement(statement);
			// JDBC parameters are 1-based, so params[0] binds to the first question mark.
			for (int i = 0; i < params.length; i++) {
				p.setObject(i + 1, params[i]);
			}
			p.executeUpdate();
		} finally {
			// The connection and statement go back to the pool whether or not the statement ran.
			DBCPInit.getInstance().freeConnection(c, p);
		}
	}

	/**
	 * Saves a product of the test shipper through 상품관리's own 상품등록 dialog (ProductMstDetail):
	 * code, name, selling price, cost, safety stock.
	 */
	protected void product(String code, String name, int price, int cost, int safeqty) {
		product(code, name, price, cost, safeqty, false);
	}

	/** As product(...), optionally a product the supplier delivers directly (직송상품). */
	protected void product(String code, String name, int price, int cost, int safeqty, boolean direct) {
		product(code, name, price, cost, safeqty, direct, "");
	}

	/** As product(...), with the courier (택배사 code of expcode). */
	protected void product(String code, String name, int price, int cost, int safeqty, boolean direct, String expcd) {
		// The shorter overloads fill in defaults: not direct, no courier, no info number and a buy
		// price of 0.
		product(code, name, price, cost, safeqty, direct, expcd, "", 0);
	}

	/** As product(...), with its 기본정보번호 (a prodinfo row) and 매입가. */
	protected void product(String code, String name, int price, int cost, int safeqty, boolean direct, String expcd, String infono, int buyprice) {
		// ProductMstDetail needs a ProductManager as its opener. That manager is built in a
		// throwaway composite, disposed in finally, so it never becomes a tab.
		Composite hidden = new Composite(shell, SWT.NONE);
		try {
			ProductManager opener = new ProductManager(hidden, SWT.NONE);
			ProductMstDetail d = new ProductMstDetail(shell, opener, null);
			// create builds the dialog's widgets without open, so the test can fill fields and
			// click without blocking.
			d.create();
			d.txt_prodcd.setText(code);
			d.txt_prodnm.setText(name);
			d.txt_price.setText(String.valueOf(price));
			d.txt_woncost.setText(String.valueOf(cost));
			d.txt_safeqty.setText(String.valueOf(safeqty));
			if (direct) {
				click(d.ck_direct);
			}
			d.txt_expcd.setText(expcd);
			d.txt_infono.setText(infono);
			d.txt_buyprice.setText(String.valueOf(buyprice));
			// Saving opens a modal message. poll confirms it and records its text, which the next
			// line checks.
			click(button(d.getShell(), "저장"));
			if (!lastShown().contains("상품을 등록하였습니다")) {
				fail("product " + code + " not saved: " + shown);
			}
		} finally {
			hidden.dispose();
		}
	}

	/**
	 * A product of a supplier: the 거래처 (saved as 거래처관리 saves it), the company's 기본정보 row naming
	 * it (provisioning, README) and the product naming that row, with its 매입가.
	 */
	protected void suppliedProduct(String code, String custno, String custnm, String email, int buyprice) throws Exception {
		new com.qualevex.mlink.tot.data.dao.CustomerDao().insertCustomer(custno, custnm, "", "02-000-0000", "010-0000-0000", "서울시 중구 1", "Y", "",
				"", email, "N", BRAND);
		// The info number I-<code> is the one the product then names, which ties the product to
		// customer custno.
		sql("INSERT INTO prodinfo (compno, infono, infonm, custnm, custno) VALUES (?, ?, ?, ?, ?)", compno(), "I-" + code, code, custnm, custno);
		product(code, code + " 상품", 1000, 500, 0, false, "", "I-" + code, buyprice);
	}

	/**
	 * An order line of the test shipper stored the way 주문업로드 stores it (OrderDao.insertOrderList1):
	 * upload date (yyyyMMdd), round, product, quantity, amount, receiver.
	 */
	protected static void order(String orddt, String ordseq, String prodcd, int qty, int amount, String rcvnam) throws Exception {
		List<String> row = new ArrayList<String>();
		// The order row is 22 empty fields. Only the receiver, postcode, address, phone, quantity,
		// product and amount are set.
		for (int i = 0; i < 22; i++) {
			row.add("");
		}
		row.set(2, rcvnam);
		row.set(3, "04524");
		row.set(4, "서울시 중구 세종대로 1");
		row.set(5, "010-1234-5678");
		row.set(7, String.valueOf(qty));
		row.set(11, prodcd);
		row.set(20, String.valueOf(amount));
		List<List<String>> rows = new ArrayList<List<String>>();
		rows.add(row);
		new OrderDao().insertOrderList1(BRAND, orddt, ordseq, rows);
	}

	/** Stock of a product set by a confirmed count (기초재고: BaseStockDao save, then 재고확정). */
	protected static void stock(String stkdt, String prodcd, int qty) throws Exception {
		BaseStockDao dao = new BaseStockDao();
		List<BaseStockDto> lines = new ArrayList<BaseStockDto>();
		// One count line in which both quantity fields carry qty.
		lines.add(new BaseStockDto(prodcd, "", "", "0", String.valueOf(qty), String.valueOf(qty), ""));
		dao.processBaseStkMstDtlInsert(BRAND, lines, stkdt);
		// This confirmation must follow the save, because it works on the count stored for stkdt.
		dao.insertBaseStockByDateID(BRAND, stkdt);
	}

	/** A receipt (입출고관리, HousingDao) of one line put on rack A-1-1 of warehouse 1 with its received date. */
	protected static void receive(String recvdt, String prodcd, int qty) throws Exception {
		List<String> line = new ArrayList<String>();
		for (int i = 0; i < 15; i++) line.add("");
		line.set(0, "1");
		line.set(1, prodcd);
		line.set(5, String.valueOf(qty));
		line.set(6, String.valueOf(qty));
		List<List<String>> lines = new ArrayList<List<String>>();
		lines.add(line);
		HousingDao dao = new HousingDao();
		dao.processRecvInsert(BRAND, lines, recvdt, "입고", "", qty, qty, "tester", "", recvdt, recvdt);
		// The receipt sequence is column 3 of the last receipt listed for that date. This assumes
		// the list ends with the receipt just inserted, which the rack placement needs.
		List<List<String>> receipts = dao.getRecvMstByOption(BRAND, recvdt, recvdt, "전체", "", "");
		int recvseq = Integer.parseInt(receipts.get(receipts.size() - 1).get(3));
		WarehouseDto rack = new WarehouseDto();
		rack.setWarecd(1);
		rack.setNeccd1("A");
		rack.setNeccd2("1");
		rack.setNeccd3("1");
		rack.setQty(String.valueOf(qty));
		List<WarehouseDto> racks = new ArrayList<WarehouseDto>();
		racks.add(rack);
		dao.recvWareInsert(racks, line, recvdt, recvseq, BRAND, 1, String.valueOf(qty), recvdt);
	}

	/**
	 * A mall account of the company, saved the way 쇼핑몰/ID관리's edit dialog (ShoppingMallDetailEdit)
	 * saves a new one: the account row, the mall in the PRODUCT_SHOP codes, the mall set to 거래중.
	 */
	protected static void mallAccount(String shopcd, String shopnm, String shoppingid, String nickname) throws Exception {
		ShoppingMallDao dao = new ShoppingMallDao();
		// The new account's sequence is one more than what getShopdelSeq returns. The status
		// update below must name that same sequence.
		int num = dao.getShopdelSeq(shopcd, false);
		dao.ShoppingMallDetailinsert(shopcd, shoppingid, "pw", nickname, "", "", "", "", 0f, "", "사용중", num + 1, "", "", nickname, "", "N",
				"", "", "", "", false);
		dao.comCode(shopcd, shopnm, "Y");
		dao.ShoppingMallManagerUpdate(String.valueOf(num + 1), "거래중", shopcd, true, false);
	}

	/** A mall order line saved the way 주문수집 saves new orders (ShopOrderDao.SaveOrderCreate); returns its ordseq. */
	protected static String mallOrder(String shopid, String userid, String orderId, String status, String product, int qty, String receiver)
			throws Exception {
		com.qualevex.mlink.shop.dao.ShopOrderMstDto d = new com.qualevex.mlink.shop.dao.ShopOrderMstDto();
		d.setShopid(shopid);
		d.setShop_userid(userid);
		d.setShopseq("1");
		d.setOrder_id(orderId);
		d.setOrder_status(status);
		d.setP_product_name(product);
		d.setMall_product_id("M-" + orderId);
		d.setSale_cnt(String.valueOf(qty));
		// The total cost is qty × 10000, e.g. 3 units give 30000.
		d.setTotal_cost(String.valueOf(qty * 10000));
		d.setUser_name("주문자");
		d.setReceive_name(receiver);
		String now = com.qualevex.mlink.tot.common.YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss");
		d.setOrder_date(now);
		d.setReg_date(now);
		List<com.qualevex.mlink.shop.dao.ShopOrderMstDto> list = new ArrayList<com.qualevex.mlink.shop.dao.ShopOrderMstDto>();
		list.add(d);
		com.qualevex.mlink.shop.dao.ShopOrderDao.get().SaveOrderCreate(list, false);
		// ordseq is read back from the DTO after SaveOrderCreate, so it is whatever that call left
		// set.
		return d.getOrdseq();
	}

	/** A product as a supplier search (상품수신's 상품검색) hands it over. */
	protected static com.qualevex.mlink.shop.dao.ProductItemDto supplierProduct(String icode, String name, int price) {
		com.qualevex.mlink.shop.dao.ProductItemDto p = new com.qualevex.mlink.shop.dao.ProductItemDto();
		p.setIcode(icode);
		p.setIname(name);
		p.setPrice(String.valueOf(price));
		p.setModel("");
		p.setSearch("shop0283");
		p.setImg(new String[] { productImage() });
		return p;
	}

	private static String productImage;

	/** A product image (a small JPEG file; the screens read paths that are not http as local files). */
	protected static synchronized String productImage() {
		// Created lazily once per JVM and shared. The method is synchronized so that concurrent
		// callers get the same file.
		if (productImage == null) {
			try {
				java.io.File f = java.io.File.createTempFile("product", ".jpg");
				f.deleteOnExit();
				// An 8×8 all-black RGB image written as a JPEG; the file is removed when the JVM
				// exits.
				javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
				productImage = f.getPath();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return productImage;
	}

	/** A warehouse of the test shipper (the program has no screen or DAO that writes warehouses). */
	protected void warehouse(int warecd, String name) throws Exception {
		// INSERT IGNORE lets a test call this twice with the same warecd. The warehouse code also
		// serves as the display order.
		sql("INSERT IGNORE INTO warehouse (compno, warecd, brandcd, warenm, dspseq, useyn) VALUES (?, ?, ?, ?, ?, 'Y')", compno(), warecd, BRAND,
				name, warecd);
	}

	/** Builds a screen as a tab of the folder, the way the menu handlers do. */
	protected <T extends Control> T openTab(String title, Function<CTabFolder, T> screen) {
		CTabItem item = new CTabItem(folder, SWT.NONE);
		item.setText(title);
		// The screen is built with the folder as its parent, as CTabItem.setControl requires.
		T control = screen.apply(folder);
		// selected first: hiding a control that holds the focus makes the empty folder select the item, and the
		// screen stays hidden under GTK while SWT counts it visible
		folder.setSelection(item);
		item.setControl(control);
		return control;
	}

	/**
	 * The next dialog that opens is given to this handler (instead of being confirmed); when the
	 * handler returns and the dialog is still open, it is closed.
	 */
	protected void answer(Consumer<Shell> handler) {
		// Handlers are used in the order they were queued, one per dialog.
		answers.add(handler);
	}

	private void poll() {
		if (!watching || display.isDisposed()) {
			return;
		}
		// The next run is scheduled before any dialog is handled, so polling goes on even if a
		// handler throws.
		display.timerExec(40, this::poll);
		for (Shell s : display.getShells()) {
			// only dialogs (JFace windows); progress shells and the like are left alone
			if (s == shell || s.isDisposed() || !s.isVisible() || s.getData("test.seen") != null
					|| !(s.getData() instanceof org.eclipse.jface.window.Window) || s.getData() instanceof org.eclipse.jface.dialogs.ProgressMonitorDialog) {
				continue;
			}
			// The mark keeps a dialog that stays open across several polls from being handled
			// twice.
			s.setData("test.seen", Boolean.TRUE);
			Consumer<Shell> handler = answers.poll();
			if (handler != null) {
				handler.accept(s);
				// a dialog that refused its input stays open: close it so the screen goes on
				if (!s.isDisposed()) {
					s.close();
				}
			} else {
				// The texts are read before the default button closes the dialog.
				shown.add(texts(s));
				Button def = s.getDefaultButton();
				if (def != null && !def.isDisposed()) {
					click(def);
				} else if (!s.isDisposed()) {
					// A dialog with no usable default button is closed, so the blocked click can
					// return.
					s.close();
				}
			}
		}
	}

	/** The texts of the labels of a window, joined by newlines. */
	protected static String texts(Composite c) {
		StringBuilder b = new StringBuilder();
		for (Control child : c.getChildren()) {
			// Only Label texts are gathered, depth-first through nested composites.
			if (child instanceof Label && ((Label) child).getText() != null) {
				b.append(((Label) child).getText()).append('\n');
			}
			if (child instanceof Composite) {
				b.append(texts((Composite) child));
			}
		}
		return b.toString();
	}

	protected static void click(Widget w) {
		// notifyListeners does not change a check, radio or toggle button, so its selection is
		// flipped first, as a real click would do.
		if (w instanceof Button && (w.getStyle() & (SWT.CHECK | SWT.RADIO | SWT.TOGGLE)) != 0) {
			((Button) w).setSelection(!((Button) w).getSelection());
		}
		w.notifyListeners(SWT.Selection, new Event());
	}

	/** The first button (or tool item) of the tree whose text or tooltip is the given text. */
	protected static Widget button(Composite c, String text) {
		Widget b = findButton(c, text);
		if (b == null) {
			fail("no button " + text);
		}
		return b;
	}

	private static Widget findButton(Composite c, String text) {
		for (Control child : c.getChildren()) {
			// A Button matches by its text or its tooltip. The search is depth-first, so the first
			// match in child order wins.
			if (child instanceof Button && (text.equals(((Button) child).getText()) || text.equals(child.getToolTipText()))) {
				return child;
			}
			if (child instanceof ToolBar) {
				for (ToolItem item : ((ToolBar) child).getItems()) {
					if (text.equals(item.getText()) || text.equals(item.getToolTipText())) {
						return item;
					}
				}
			}
			if (child instanceof Composite) {
				Widget b = findButton((Composite) child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** The first button (or tool item) of the tree showing the plug-in icon (for ones with neither text nor tooltip). */
	protected static Widget iconButton(Composite c, String icon) {
		// Images are compared by identity. This matches only a widget whose image is the very
		// instance getPluginImage returns, and a null image matches nothing.
		org.eclipse.swt.graphics.Image image = org.eclipse.wb.swt.ResourceManager.getPluginImage("com.qualevex.mlink.tot", icon);
		for (Control child : c.getChildren()) {
			if (child instanceof Button && image != null && ((Button) child).getImage() == image) {
				return child;
			}
			if (child instanceof ToolBar) {
				for (ToolItem item : ((ToolBar) child).getItems()) {
					if (image != null && item.getImage() == image) {
						return item;
					}
				}
			}
			if (child instanceof Composite) {
				Widget b = iconButton((Composite) child, icon);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** The widgets of a kind in the tree, in creation order. */
	protected static <T extends Control> List<T> widgets(Composite c, Class<T> kind) {
		// Each parent comes before its children, depth-first. An index such as get(1) therefore
		// depends on the screen's layout order.
		List<T> list = new ArrayList<T>();
		for (Control child : c.getChildren()) {
			if (kind.isInstance(child)) {
				list.add(kind.cast(child));
			}
			if (child instanceof Composite) {
				list.addAll(widgets((Composite) child, kind));
			}
		}
		return list;
	}

	/** Selects a mall account in 상품관리's mall tree (전체 → mall → account: command U, shop code, account seq; any seq when null). */
	protected static void selectAccount(Composite screen, String shopcd, String shopseq) {
		for (org.eclipse.swt.widgets.Tree t : widgets(screen, org.eclipse.swt.widgets.Tree.class)) {
			// The first top-level item is taken as the root whose children are the malls; an empty
			// tree is skipped.
			for (org.eclipse.swt.widgets.TreeItem shop : t.getItemCount() == 0 ? new org.eclipse.swt.widgets.TreeItem[0] : t.getItem(0).getItems()) {
				for (org.eclipse.swt.widgets.TreeItem account : shop.getItems()) {
					if ("U".equals(account.getText(1)) && shopcd.equals(account.getText(2)) && (shopseq == null || shopseq.equals(account.getText(3)))) {
						t.setSelection(account);
						Event e = new Event();
						// The event carries the account item, since a Selection event without it
						// would not say which item was chosen.
						e.item = account;
						t.notifyListeners(SWT.Selection, e);
						return;
					}
				}
			}
		}
		fail("no account " + shopcd + " in the mall tree");
	}

	/** 발주관리 opened on the first round of an upload date (DateTime.setDate's year, month from 0, day), its lines listed (주문내역관리). */
	protected OrderManager orderManagement(int year, int month, int day) {
		OrderManager screen = openTab(OrderManager.TITLE, f -> new OrderManager(f, SWT.NONE));
		screen.dt_orddt.setDate(year, month, day);
		// select(0) picks the first round of that date; the button then lists its lines.
		screen.cb_ordseq.select(0);
		click(button(screen, "주문내역관리"));
		return screen;
	}

	/** Runs the action of that text in a context menu the screen filled, or in one of its submenus; false when there is none. */
	protected static boolean runMenuAction(MenuManager menu, String action) {
		for (IContributionItem item : menu.getItems()) {
			if (item instanceof ActionContributionItem && action.equals(((ActionContributionItem) item).getAction().getText())) {
				((ActionContributionItem) item).getAction().run();
				return true;
			}
			// Submenus are searched recursively, and the first action with that text runs.
			if (item instanceof MenuManager && runMenuAction((MenuManager) item, action)) {
				return true;
			}
		}
		return false;
	}

	protected static List<Text> textFields(Composite c) {
		return widgets(c, Text.class);
	}

	protected static List<Table> grids(Composite c) {
		return widgets(c, Table.class);
	}

	/** The first grid of the tree that has a column with this header. */
	protected static Table gridWithHeader(Composite c, String header) {
		for (Table t : grids(c)) {
			for (org.eclipse.swt.widgets.TableColumn col : t.getColumns()) {
				if (header.equals(col.getText())) {
					return t;
				}
			}
		}
		fail("no grid with column " + header);
		// fail throws, so this null is never returned.
		return null;
	}

	/** The text a grid shows in a row under the column with this header. */
	protected static String cell(Table grid, int row, String header) {
		for (int i = 0; i < grid.getColumnCount(); i++) {
			if (header.equals(grid.getColumn(i).getText())) {
				// The first column with that header decides. The row must exist, or getItem
				// throws.
				return grid.getItem(row).getText(i);
			}
		}
		fail("no column " + header);
		return null;
	}

	/** What a grid (or table) shows: its rows as cell texts. */
	protected static List<List<String>> rows(Table grid) {
		List<List<String>> rows = new ArrayList<List<String>>();
		// A table with no columns still keeps one text per item, at index 0, so at least one cell
		// is read.
		int cols = Math.max(1, grid.getColumnCount());
		for (TableItem item : grid.getItems()) {
			List<String> row = new ArrayList<String>();
			for (int i = 0; i < cols; i++) {
				row.add(item.getText(i));
			}
			rows.add(row);
		}
		return rows;
	}

	/** Selects a grid row the way a click does (the viewer's selection listeners run). */
	protected static void select(Table grid, int row) {
		// setSelection fires no events, so Selection is sent by hand with the row's item, which
		// the viewer's listeners use.
		grid.setSelection(row);
		Event e = new Event();
		e.item = grid.getItem(row);
		grid.notifyListeners(SWT.Selection, e);
	}

	/** Double-clicks a grid row (the viewer's double-click listeners run). */
	protected static void doubleClick(Table grid, int row) {
		select(grid, row);
		Event e = new Event();
		e.item = grid.getItem(row);
		// DefaultSelection is what SWT sends for a double-click, and it follows the selection just
		// made.
		grid.notifyListeners(SWT.DefaultSelection, e);
	}

	/** The last message a confirmed dialog showed. */
	protected String lastShown() {
		// Returns an empty string when nothing was shown, so a contains check fails as an
		// assertion rather than with an index error.
		return shown.isEmpty() ? "" : shown.get(shown.size() - 1);
	}
}
