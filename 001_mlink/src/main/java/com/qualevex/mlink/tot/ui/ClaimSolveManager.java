/*
 * Builds an SWT claim-handling screen: a date- and keyword-filtered order grid on top and a
 * collapsible detail panel below with order, product, claim-cost and C/S memo sections. Searching
 * fills the order grid through ClaimDao; opening a row either loads the claim linked to it into
 * the shared claimDB list or prefills the form from the order row. Save, delete and automatic
 * processing write the form and the two detail grids back through ClaimDao and then reread
 * claimDB, while lookup dialogs get this manager and its public setters. Most handlers need a
 * brand first, and a claim whose slot 35 or 36 is filled counts as finished and is locked.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMACommonCode;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.ClaimDao;
import com.qualevex.mlink.tot.data.dao.ClaimProcTypeDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * One composite holds every widget and all handler logic; handlers pass state through fields such
 * as claimDB, selectedOrder and copy rather than through parameters, so the order in which
 * handlers run decides what each of them sees.
 */
public class ClaimSolveManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.ClaimSolveManager.ID";
	/**
	 * Header text and pixel width pairs for the order grid; the width string is parsed with
	 * Integer.parseInt when the columns are built. DAO row lists are read by the same positions,
	 * so index 7 is the image column, 15 and 16 hold the linked claim date and number, and 17 to
	 * 19 the order keys. A width of 1 keeps the trailing key columns nearly invisible while their
	 * values stay in each row.
	 */
	String[][] column_name = { { "주문일시", "120" }, { "수취인명", "80" }, { "주소", "300" },
			{ "핸드폰", "110" }, { "일반전화", "110" }, { "수량", "40" }, { "상품코드", "100" },
			{ "I", "30" }, { "상품명", "260" }, { "단가", "50" }, { "쇼핑몰아이디", "100" },
			{ "택배사", "50" }, { "주문자", "60" }, { "송장번호", "100" },
			{ "주문자전화번호", "100" }, { "상담일자", "100" }, { "상담번호", "60" },
			{ "주문일자", "1" }, { "주문번호", "1" }, { "일련번호", "1" },
			{ "우편번호", "1" } };
	/**
	 * Columns of the product grid; every product row list has seven entries in this order:
	 * division code, product code, name, description, unit price, quantity and business price.
	 * setOrderInfo, setProdcdInfo and the edit handlers all build or change rows by these
	 * positions.
	 */
	String[][] column_name_product = { { "구분", "60" }, { "상품코드", "110" },
			{ "상품명", "220" }, { "상품설명", "200" }, { "룸엔단가", "70" },
			{ "수량", "80" }, { "사업자단가", "80" } };
	/**
	 * Columns of the C/S memo grid; each memo row holds a timestamp, the user name and the memo
	 * text, in that order.
	 */
	String[][] column_name_clmconts = { { "일자", "60" }, { "담당", "60" },
			{ "내용", "690" } };
	public static String TITLE = "상담처리";
	/**
	 * Sash weights used when the detail panel is shown; toggleSash(false) uses 100 and 0 instead,
	 * which leaves the lower panel no space at all.
	 */
	int SASH_Up = 30;
	int SASH_DN = 70;
	SashForm sashForm;
	/**
	 * Non-null while the form was opened through copyGridView; saveClaimList then inserts a new
	 * claim instead of updating the loaded one, and initClaimReceive skips the memo, bank and
	 * detail-grid sections.
	 */
	private String copy = null;
	// claim, claimsolve
	public static int IDX_ORDCLMDT = 15; // order row
	public static int IDX_ORDCLMSEQ = 16;
	/**
	 * Positions in claimDB of the claim's own date and number, the key given to every ClaimDao
	 * call that reads, replaces or deletes its detail rows.
	 */
	public static int IDX_CLMDT = 33; // claim table
	public static int IDX_CLMSEQ = 34;
	// UI
	Composite composite_table_housing;
	Grid table_order;
	public GridTableViewer tableViewer_order;
	Button btn_defaultDate;
	DateTime dt_rorddtFrom;
	DateTime dt_rorddtTo;
	Combo cb_option;
	Text txt_search_condition;
	/**
	 * Search range strings built by getOrderListByOption and passed to the DAO; they carry a time
	 * of day so both end days are covered.
	 */
	public String rorddtFrom;
	public String rorddtTo;
	public int selectedIdx = -1;
	/**
	 * Only one product list dialog is kept; openProductListDialog closes the previous one before
	 * creating another.
	 */
	ProductListForClaimSolveDialog prodListDialog;
	/**
	 * Order grid row currently shown in the detail panel, or null for a new claim; the SMS dialogs
	 * receive it as it stands.
	 */
	List<String> selectedOrder;
	/**
	 * Claim record from ClaimDao.getClaimInfo, addressed by position: 0 to 21 receive data, 22 to
	 * 32 solve costs, 33 and 34 the claim key, 35 and 36 the receive and lookup dates, 37 the
	 * postal code. Null means the form describes a claim not stored yet; a filled slot 35 or 36
	 * blocks saving, deleting and automatic processing.
	 */
	List<String> claimDB;
	/**
	 * Product and memo lists of the current claim; clearForm sets both to null, and the save and
	 * edit handlers read the viewers' own inputs rather than these fields.
	 */
	List<List<String>> content;
	List<List<String>> content2;
	Button button_save;
	Button button_delete;
	Button button_auto;
	Button bt_contsave;
	// contents
	Combo cb_expcd;
	Text txt_ordid;
	Button btn_search_order;

	// claim
	Combo combo_proctype;
	Combo combo_mallcd;
	Combo cb_rewdnam; // claim
	private Text txt_rcvnam;
	private Text txt_mallnm;
	private Text txt_clpno;
	private Text txt_resalnam;
	private Text text_procdesc;
	private Text text_clmuser;
	private Text txt_resaltel;
	private Text text_addr;
	private Text txt_clmcontents;
	private Text txt_dirbnk;
	private Text text_diracno;
	private Text txt_dirnam;
	private Text txt_diramt;
	private Text txt_resalinv;
	private Text text_suppnam;
	private Text txt_retnam;
	private Text txt_retamt;
	private Text txt_suppamt;
	private Text txt_suppaknm;
	private Text txt_retpaknm;
	private Text txt_rewdpakamt;
	private Text txt_rewdfare;
	// extra
	private Text txt_expprocnm;
	private Text txt_rewdamt;
	private Text text_recvdt;
	private Text text_orddt;
	private Text text_oworddt;
	private Text text_owordseq;
	private Text text_owseq;
	// contens
	GridTableViewer tableViewer_orderProduct;
	GridTableViewer tableViewer_clmContents;
	private Button today;
	private Button week1;
	private Button currentmonth;
	private Button month1;
	private Button month3;

	/**
	 * Folder prefix for order product images, rebuilt on each search and refresh and read by
	 * MyLableProvider for column 7.
	 */
	private String img_path = "";
	Combo cb_brands;
	/**
	 * Wraps cb_brands; getSelectionValue returns the chosen brand code, and the handlers treat -1
	 * as no brand chosen.
	 */
	BrandCombo bcb_brands;
	private Text text_pstno;

	/**
	 * Builds the whole screen in place, wires each button to a handler method, creates the grid
	 * columns, loads the default one-week date range, collapses the detail panel and fills the
	 * brand list. setDefaultDate, toggleSash and setBrandNameCheck touch widget fields, so they
	 * run last, after every widget exists.
	 */
	public ClaimSolveManager(Composite parent, int style) {
		// ------UI setting------//
		super(parent, style);

		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_1 = new GridLayout(18, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// Upper part holds the order grid and lower part the detail form; toggleSash switches
		// between hiding and showing the lower part by changing the weights.
		sashForm = new SashForm(composite, SWT.VERTICAL);
		GridData gd_sashForm = new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1);
		gd_sashForm.heightHint = 593;
		sashForm.setLayoutData(gd_sashForm);

		Label label_25 = new Label(composite_1, SWT.NONE);
		label_25.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_25.setText("화주사(회사)");
		// Editable brand combo starting with one placeholder item at index 0; the real brands are
		// appended through bcb_brands in setBrandNameCheck.
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				17, 1);
		gd_cb_brands.widthHint = 111;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setText("주문일자");
		dt_rorddtFrom = new DateTime(composite_1, SWT.BORDER);
		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("~");
		dt_rorddtTo = new DateTime(composite_1, SWT.BORDER);

		// Each range button only calls setDefaultDate with its key; the search itself still needs
		// the search button or Enter.
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});
		week1 = new Button(composite_1, SWT.NONE);
		week1.setText("1주일");
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		currentmonth = new Button(composite_1, SWT.NONE);
		currentmonth.setText("당월");
		currentmonth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});
		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1개월");
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3개월");
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});

		Composite composite_5 = new Composite(composite_1, SWT.NONE);
		composite_5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));
		composite_5.setLayout(new GridLayout(1, false));

		// The selection index 0 to 3 is passed unchanged to the DAO as the search field: product
		// code, product name, receiver name or orderer name, with receiver name as the default.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		cb_option.setItems(new String[] { "상품코드", "상품명", "수취인명", "주문자명" });
		GridData gd_cb_option = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_option.heightHint = 30;
		gd_cb_option.widthHint = 100;
		cb_option.setLayoutData(gd_cb_option);
		cb_option.select(2); // default 수취인명으로

		// Free search text; getOrderListByOption accepts it empty or with two or more characters
		// after trimming.
		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		// Enter on the main or keypad return key runs the same search as the search button, with
		// the text trimmed.
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// 엔터를 눌렀다면 조회하자
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					int opt = cb_option.getSelectionIndex();
					getOrderListByOption(opt,
							txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 258;
		txt_search_condition.setLayoutData(gd_txt_search_condition);

		Button btn_search_option = new Button(composite_1, SWT.NONE);
		btn_search_option.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int opt = cb_option.getSelectionIndex();
				getOrderListByOption(opt,
						txt_search_condition.getText().trim());
			}
		});
		btn_search_option.setToolTipText("검색하기");
		GridData gd_btn_search_option = new GridData(SWT.LEFT, SWT.FILL, false,
				false, 1, 1);
		gd_btn_search_option.heightHint = 25;
		gd_btn_search_option.widthHint = 45;
		btn_search_option.setLayoutData(gd_btn_search_option);
		btn_search_option.setBounds(0, 0, 93, 30);
		btn_search_option.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));

		// btn_addList
		Button btn_addList = new Button(composite_1, SWT.NONE);
		GridData gd_btn_addList = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_addList.heightHint = 25;
		gd_btn_addList.widthHint = 95;
		btn_addList.setLayoutData(gd_btn_addList);
		btn_addList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openNewCustomerClaimDeatil();
			}
		});
		btn_addList.setText("신규등록");
		btn_addList.setToolTipText("신규내역서등록하기");
		btn_addList.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N등록.png"));

		// Reopens the selected order's claim in copy mode so it can be saved as a new claim.
		Button btn_copy = new Button(composite_1, SWT.NONE);
		GridData gd_btn_copy = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_btn_copy.heightHint = 26;
		btn_copy.setLayoutData(gd_btn_copy);
		btn_copy.setText("복사하기");
		btn_copy.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N복사.png"));
		btn_copy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				copyGridView();
			}
		});

		Button btn_excel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_excel.heightHint = 26;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setToolTipText("엑셀저장하기");
		btn_excel.setText("엑셀저장");
		btn_excel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});

		Label label = new Label(composite_1, SWT.NONE);

		// First child of sashForm, so it takes the first weight in every setWeights call.
		composite_table_housing = new Composite(sashForm, SWT.NONE);
		composite_table_housing.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table_housing = new GridLayout(1, false);
		gl_composite_table_housing.verticalSpacing = 0;
		gl_composite_table_housing.marginWidth = 0;
		gl_composite_table_housing.marginHeight = 0;
		composite_table_housing.setLayout(gl_composite_table_housing);
		composite_table_housing.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, true, 1, 1));
		composite_table_housing.setBounds(0, 0, 64, 64);

		tableViewer_order = new GridTableViewer(composite_table_housing,
				SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		// Double-clicking a row opens it with copy null, so an existing claim is edited rather
		// than duplicated.
		tableViewer_order.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openClaimReceiveDetail(null);
			}
		});
		table_order = tableViewer_order.getGrid();
		table_order.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_order.setLinesVisible(true);
		table_order.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_order.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));
		table_order.setHeaderVisible(true);

		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.verticalSpacing = 3;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);

		Composite composite_3 = new Composite(composite_2, SWT.NONE);
		GridData gd_composite_3 = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		gd_composite_3.verticalIndent = 3;
		composite_3.setLayoutData(gd_composite_3);
		composite_3.setBounds(0, 0, 64, 64);
		GridLayout gl_composite_3 = new GridLayout(8, false);
		gl_composite_3.marginHeight = 0;
		composite_3.setLayout(gl_composite_3);

		Label lb_space = new Label(composite_3, SWT.NONE);

		// Save, delete and automatic-processing buttons are enabled or disabled together by
		// clearForm, initClaimReceive and autoProcessing according to whether the claim is
		// finished.
		button_save = new Button(composite_3, SWT.NONE);
		GridData gd_button_save = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_button_save.heightHint = 25;
		gd_button_save.widthHint = 80;
		button_save.setLayoutData(gd_button_save);
		button_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveClaimList();
			}
		});

		button_save.setText("저장");
		button_save.setToolTipText("저장하기");
		button_save.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N저장.png"));
		Label lb_space2 = new Label(composite_3, SWT.NONE);
		lb_space2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		lb_space2.setText(" ");

		button_delete = new Button(composite_3, SWT.NONE);
		GridData gd_button_delete = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_button_delete.heightHint = 25;
		gd_button_delete.widthHint = 80;
		button_delete.setLayoutData(gd_button_delete);
		button_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteClaimList();
			}
		});
		button_delete.setText("삭제 ");
		button_delete.setToolTipText("상담삭제하기");
		button_delete.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N삭제.png"));

		Label lb_space3 = new Label(composite_3, SWT.NONE);
		lb_space3.setText("  ");

		button_auto = new Button(composite_3, SWT.NONE);
		GridData gd_button_auto = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_button_auto.heightHint = 25;
		gd_button_auto.widthHint = 80;
		button_auto.setLayoutData(gd_button_auto);
		button_auto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				autoProcessing();
			}
		});
		button_auto.setText("자동화");
		button_auto.setToolTipText("자동화처리하기");
		button_auto.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/refresh.png"));

		Label lb_space5 = new Label(composite_3, SWT.NONE);
		lb_space5.setText(" ");

		// 닫기
		Button bt_close = new Button(composite_3, SWT.NONE);
		// Close only collapses the detail panel; nothing in the form is cleared or saved.
		bt_close.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		bt_close.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		GridData gd_bt_close = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gd_bt_close.heightHint = 25;
		gd_bt_close.widthHint = 80;
		bt_close.setLayoutData(gd_bt_close);
		bt_close.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				toggleSash(false);
			}
		});
		bt_close.setText("닫기");
		bt_close.setToolTipText("닫기");
		bt_close.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/error.gif"));
		Label label_21 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_label_21.widthHint = 2000;
		label_21.setLayoutData(gd_label_21);

		Composite composite_4 = new Composite(composite_2, SWT.NONE);
		// No layout manager: every group and widget below is placed with absolute setBounds
		// coordinates.
		composite_4.setLayout(null);
		GridData gd_composite_4 = new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1);
		gd_composite_4.heightHint = 546;
		composite_4.setLayoutData(gd_composite_4);
		composite_4.setBounds(0, 0, 64, 64);

		Group group = new Group(composite_4, SWT.NONE);
		group.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
		group.setText("주문자정보");
		group.setBounds(10, 10, 717, 240);

		Label label_b = new Label(group, SWT.NONE);
		label_b.setText("쇼핑몰");
		label_b.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_b.setAlignment(SWT.RIGHT);
		label_b.setBounds(35, 39, 51, 23);

		// Editable mall combo; its items come from initAllMallnmCombo, and saveClaimList sends its
		// text as the mall code.
		combo_mallcd = new Combo(group, SWT.NONE);
		combo_mallcd.setItems(new String[] { "" });
		combo_mallcd.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		combo_mallcd.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		combo_mallcd.setBounds(92, 35, 169, 21);

		// Read-only display of the mall value; saveClaimList reads combo_mallcd, not this field.
		txt_mallnm = new Text(group, SWT.BORDER | SWT.READ_ONLY);
		txt_mallnm.setText("<dynamic>");
		txt_mallnm.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		txt_mallnm.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		txt_mallnm.setBounds(267, 35, 304, 21);

		Label label_a = new Label(group, SWT.NONE);
		label_a.setText("수취인명");
		label_a.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_a.setAlignment(SWT.RIGHT);
		label_a.setBounds(18, 70, 68, 23);

		txt_rcvnam = new Text(group, SWT.BORDER);
		txt_rcvnam.setText("<dynamic>");
		txt_rcvnam.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		txt_rcvnam.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_rcvnam.setBounds(92, 66, 169, 23);

		Label label_d = new Label(group, SWT.NONE);
		label_d.setText("수취인 Tel");
		label_d.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_d.setAlignment(SWT.RIGHT);
		label_d.setBounds(305, 70, 95, 23);

		txt_clpno = new Text(group, SWT.BORDER);
		txt_clpno.setText("<dynamic>");
		txt_clpno.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		txt_clpno.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_clpno.setBounds(407, 66, 161, 23);

		Label label_e = new Label(group, SWT.NONE);
		label_e.setText("주문자(리셀러)");
		label_e.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_e.setAlignment(SWT.RIGHT);
		label_e.setBounds(6, 102, 80, 23);

		txt_resalnam = new Text(group, SWT.BORDER);
		txt_resalnam.setText("<dynamic>");
		txt_resalnam.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		txt_resalnam.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_resalnam.setBounds(92, 98, 169, 23);

		// Opens the customer search dialog, whose choice ends in setCustomerInfo filling the
		// orderer and receiver fields.
		Button btncust_search = new Button(group, SWT.NONE);
		btncust_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openCustomerListDialog();
			}
		});

		btncust_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		btncust_search.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		btncust_search.setBounds(267, 98, 28, 23);

		Label label_g = new Label(group, SWT.NONE);
		label_g.setText("주문자 Tel");
		label_g.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_g.setAlignment(SWT.RIGHT);
		label_g.setBounds(320, 102, 80, 23);

		txt_resaltel = new Text(group, SWT.BORDER);
		txt_resaltel.setText("<dynamic>");
		txt_resaltel.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		txt_resaltel.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_resaltel.setBounds(407, 98, 161, 23);

		Label label_h = new Label(group, SWT.NONE);
		label_h.setText("주소");
		label_h.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_h.setAlignment(SWT.RIGHT);
		label_h.setBounds(36, 160, 51, 23);

		text_addr = new Text(group, SWT.BORDER);
		text_addr.setText("<dynamic>");
		text_addr.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		text_addr.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		text_addr.setBounds(92, 157, 604, 23);

		Label label_k = new Label(group, SWT.NONE);
		label_k.setText("택배사");
		label_k.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_k.setAlignment(SWT.RIGHT);
		label_k.setBounds(35, 190, 51, 23);

		// Courier combo whose items come from initexpcdCombo; setOrderInfo and initClaimReceive
		// select an item with setExpcd.
		cb_expcd = new Combo(group, SWT.NONE);
		cb_expcd.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		cb_expcd.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		cb_expcd.setBounds(92, 187, 169, 21);
		cb_expcd.select(0);

		Label label_l = new Label(group, SWT.RIGHT);
		label_l.setText("송장번호");
		label_l.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_l.setBounds(327, 190, 74, 23);

		txt_resalinv = new Text(group, SWT.BORDER);
		txt_resalinv.setText("<dynamic>");
		txt_resalinv.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_resalinv.setBounds(407, 187, 164, 23);

		Label label_m = new Label(group, SWT.NONE);
		label_m.setText("출고자명");
		label_m.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_m.setAlignment(SWT.RIGHT);
		label_m.setBounds(20, 215, 68, 23);

		text_procdesc = new Text(group, SWT.BORDER);
		text_procdesc.setTextLimit(200);
		text_procdesc.setText("<dynamic>");
		text_procdesc.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		text_procdesc.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		text_procdesc.setBounds(92, 212, 169, 23);

		Label label_n = new Label(group, SWT.NONE);
		label_n.setText("상담접수자");
		label_n.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_n.setAlignment(SWT.RIGHT);
		label_n.setBounds(323, 215, 80, 23);

		text_clmuser = new Text(group, SWT.BORDER);
		text_clmuser.setTextLimit(200);
		text_clmuser.setText("<dynamic>");
		text_clmuser.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		text_clmuser.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		text_clmuser.setBounds(407, 212, 164, 23);

		// Zero-sized, read-only fields that carry the linked order's date, order number and serial
		// between handlers; saveClaimList, deleteClaimList and refreshOrder read them back as
		// text.
		text_oworddt = new Text(group, SWT.BORDER);
		text_oworddt.setEditable(false);
		text_oworddt.setText("<dynamic>");
		text_oworddt.setBounds(570, 10, 0, 0);

		text_owordseq = new Text(group, SWT.BORDER);
		text_owordseq.setEditable(false);
		text_owordseq.setText("<dynamic>");
		text_owordseq.setBounds(570, 10, 0, 0);

		text_owseq = new Text(group, SWT.BORDER);
		text_owseq.setEditable(false);
		text_owseq.setText("<dynamic>");
		text_owseq.setBounds(570, 10, 0, 0);

		// Two message buttons: this one targets the orderer phone and the one below the receiver
		// phone.
		Button btnsms_search = new Button(group, SWT.NONE);
		btnsms_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSMSDialog();
			}
		});
		btnsms_search.setToolTipText("SMS");
		btnsms_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N문자.png"));
		btnsms_search.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btnsms_search.setBounds(572, 97, 28, 25);

		Button btnsms_recver = new Button(group, SWT.NONE);
		btnsms_recver.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSMSDialogRecver();
			}
		});
		btnsms_recver.setToolTipText("SMS");
		btnsms_recver.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N문자.png"));
		btnsms_recver.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btnsms_recver.setBounds(572, 64, 28, 25);

		Label label_26 = new Label(group, SWT.NONE);
		label_26.setText("우편번호");
		label_26.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_26.setAlignment(SWT.RIGHT);
		label_26.setBounds(18, 130, 68, 23);

		text_pstno = new Text(group, SWT.BORDER);
		text_pstno.setTextLimit(200);
		text_pstno.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		text_pstno.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));

		text_pstno.setText("<dynamic>");
		text_pstno.setBounds(92, 127, 200, 23);

		// Opens the postal code search with the current postal code and address.
		Button btnpost_search = new Button(group, SWT.NONE);
		btnpost_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openZipcodeListDialog();
			}
		});

		btnpost_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		btnpost_search.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btnpost_search.setBounds(294, 127, 28, 23);

		Group group_1 = new Group(composite_4, SWT.NONE);
		group_1.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
		group_1.setText("주문자상품정보");
		group_1.setBounds(742, 10, 843, 240);

		// Multi-select product grid; the delete, modify and price buttons act on every selected
		// row.
		tableViewer_orderProduct = new GridTableViewer(group_1, SWT.MULTI
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		Grid table = tableViewer_orderProduct.getGrid();
		tableViewer_orderProduct.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				getProdcd();
			}
		});
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);

		table.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		table.setBounds(10, 51, 823, 146);

		// Adds a product through the product list dialog and setProdcdInfo; the row stays in the
		// grid until a save writes it.
		Button btn_prodreg = new Button(group_1, SWT.NONE);
		btn_prodreg.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProductListDialog();
			}
		});
		btn_prodreg.setBounds(250, 207, 89, 25);
		btn_prodreg.setText("상품등록");
		btn_prodreg.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N등록.png"));

		Button bt_proddel = new Button(group_1, SWT.NONE);
		bt_proddel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteProdFromClimListDtl();
			}
		});
		bt_proddel.setBounds(345, 207, 89, 25);
		bt_proddel.setText("상품삭제");
		bt_proddel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N삭제.png"));

		Button bt_prodmod = new Button(group_1, SWT.NONE);
		bt_prodmod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyProdFromClimListDtl();
			}
		});
		bt_prodmod.setBounds(440, 208, 95, 25);
		bt_prodmod.setText("수정");
		bt_prodmod.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N수정.png"));

		Button bt_price = new Button(group_1, SWT.NONE);
		bt_price.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyPriceFromClimListDtl();
			}
		});
		bt_price.setBounds(541, 207, 95, 25);
		bt_price.setText("사업자단가 수정");
		bt_price.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N송장입력.png"));

		Label label_6 = new Label(group_1, SWT.NONE);
		label_6.setBounds(10, 27, 75, 23);
		label_6.setText("처리유형");
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_6.setAlignment(SWT.RIGHT);

		// Read-only process type combo filled per brand by initProctypeCombo; its text decides the
		// in/out check in saveClaimList and autoProcessing.
		combo_proctype = new Combo(group_1, SWT.READ_ONLY);
		combo_proctype.setBounds(91, 24, 167, 21);
		combo_proctype.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		combo_proctype.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		combo_proctype.select(0);

		Label label_24 = new Label(group_1, SWT.NONE);
		label_24.setText("주문일자");
		label_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_24.setAlignment(SWT.RIGHT);
		label_24.setBounds(324, 27, 75, 23);

		// Shows the claim's order time; saveClaimList strips its separators before sending it.
		txt_ordid = new Text(group_1, SWT.BORDER);
		txt_ordid.setText("<dynamic>");
		txt_ordid.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_ordid.setBounds(402, 24, 148, 23);

		Group group_2 = new Group(composite_4, SWT.NONE);
		group_2.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
		group_2.setText("클래임관리");
		group_2.setBounds(10, 269, 717, 270);

		Label label_c = new Label(group_2, SWT.RIGHT);
		label_c.setText("은행명");
		label_c.setBounds(43, 39, 45, 20);

		txt_dirbnk = new Text(group_2, SWT.BORDER);
		txt_dirbnk.setText("<dynamic>");
		txt_dirbnk.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_dirbnk.setBounds(92, 35, 165, 23);

		Label label_f = new Label(group_2, SWT.NONE);
		label_f.setText("계좌번호");
		label_f.setAlignment(SWT.RIGHT);
		label_f.setBounds(343, 39, 60, 20);

		text_diracno = new Text(group_2, SWT.BORDER);
		text_diracno.setText("<dynamic>");
		text_diracno.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		text_diracno.setBounds(410, 35, 178, 23);

		Label label_i = new Label(group_2, SWT.RIGHT);
		label_i.setText("입금자");
		label_i.setBounds(28, 64, 60, 20);

		txt_dirnam = new Text(group_2, SWT.BORDER);
		txt_dirnam.setText("<dynamic>");
		txt_dirnam.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_dirnam.setBounds(92, 60, 165, 23);

		Label label_j = new Label(group_2, SWT.NONE);
		label_j.setText("금액");
		label_j.setAlignment(SWT.RIGHT);
		label_j.setBounds(373, 64, 30, 20);

		// Money fields start at 0; saveClaimList turns blank cost fields into 0 before writing.
		txt_diramt = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_diramt.setText("0");
		txt_diramt.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));
		txt_diramt.setBounds(410, 60, 93, 23);

		txt_suppaknm = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_suppaknm.setText("<dynamic>");
		txt_suppaknm.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_suppaknm.setBounds(92, 115, 50, 23);

		text_suppnam = new Text(group_2, SWT.BORDER);
		text_suppnam.setText("<dynamic>");
		text_suppnam.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		text_suppnam.setBounds(139, 115, 81, 23);

		txt_suppamt = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_suppamt.setText("0");
		txt_suppamt.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_suppamt.setBounds(221, 115, 95, 23);

		txt_retpaknm = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_retpaknm.setText("<dynamic>");
		txt_retpaknm.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_retpaknm.setBounds(92, 140, 50, 23);

		txt_retnam = new Text(group_2, SWT.BORDER);
		txt_retnam.setText("<dynamic>");
		txt_retnam.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_retnam.setBounds(139, 140, 81, 23);

		txt_retamt = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_retamt.setText("0");
		txt_retamt.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_retamt.setBounds(221, 140, 95, 23);

		// Fills the compensation amount from the product unit prices through getTagPrice.
		Button btn_tagPrice = new Button(group_2, SWT.NONE);
		btn_tagPrice.setToolTipText("상품값 버튼을 클릭하면 상품가격이 표시됩니다.");
		btn_tagPrice.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("synthetic-access")
			@Override
			public void widgetSelected(SelectionEvent e) {
				getTagPrice();
			}
		});
		btn_tagPrice.setText("상품값");
		btn_tagPrice.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		btn_tagPrice.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		btn_tagPrice.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		btn_tagPrice.setBounds(186, 180, 74, 26);

		ComboViewer comboViewer_1 = new ComboViewer(group_2, SWT.NONE);
		cb_rewdnam = comboViewer_1.getCombo();
		cb_rewdnam.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		cb_rewdnam.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		cb_rewdnam.setBounds(92, 180, 88, 23);

		txt_rewdamt = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_rewdamt.setText("0");
		txt_rewdamt.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_rewdamt.setBounds(263, 180, 88, 23);

		Label label_1 = new Label(group_2, SWT.RIGHT);
		label_1.setText("보상 택배업체");
		label_1.setBounds(10, 180, 78, 20);

		Label label_2 = new Label(group_2, SWT.RIGHT);
		label_2.setText("출고운임");
		label_2.setBounds(28, 117, 60, 20);

		Label label_3 = new Label(group_2, SWT.RIGHT);
		label_3.setText("반품운임");
		label_3.setBounds(28, 144, 60, 20);

		txt_rewdpakamt = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_rewdpakamt.setText("0");
		txt_rewdpakamt.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_rewdpakamt.setBounds(263, 238, 88, 23);

		txt_rewdfare = new Text(group_2, SWT.RIGHT | SWT.BORDER);
		txt_rewdfare.setText("0");
		txt_rewdfare.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_rewdfare.setBounds(263, 208, 88, 23);

		Label label_4 = new Label(group_2, SWT.RIGHT);
		label_4.setText("처리택배업체");
		label_4.setBounds(345, 118, 90, 20);

		txt_expprocnm = new Text(group_2, SWT.BORDER);
		txt_expprocnm.setText("<dynamic>");
		txt_expprocnm.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.NORMAL));
		txt_expprocnm.setBounds(440, 115, 93, 23);

		Label label_5 = new Label(group_2, SWT.RIGHT);
		label_5.setText("택배비");
		label_5.setBounds(200, 212, 60, 20);

		Label label_7 = new Label(group_2, SWT.RIGHT);
		label_7.setText("포장비");
		label_7.setBounds(200, 239, 60, 20);

		// Read-only displays of the completion dates from claimDB slots 35 and 36, in the dashed
		// form built by initClaimSolve and autoProcessing.
		text_recvdt = new Text(group_2, SWT.BORDER);
		text_recvdt.setText("<dynamic>");
		text_recvdt.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		text_recvdt.setBounds(540, 209, 140, 23);
		text_recvdt.setEditable(false);

		text_orddt = new Text(group_2, SWT.BORDER);
		text_orddt.setText("<dynamic>");
		text_orddt.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		text_orddt.setBounds(540, 238, 140, 23);
		text_orddt.setEditable(false);

		Label label_8 = new Label(group_2, SWT.RIGHT);
		label_8.setText("반품처리 번호");
		label_8.setBounds(444, 212, 93, 20);

		Label label_9 = new Label(group_2, SWT.RIGHT);
		label_9.setText("주문번호(출고)");
		label_9.setBounds(444, 240, 93, 20);

		Group grpCs = new Group(composite_4, SWT.NONE);
		grpCs.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
		grpCs.setText("C/S메모");
		grpCs.setBounds(742, 269, 843, 270);

		// Multi-select memo grid; edits change the grid's list and reach the database through the
		// memo save or the main save.
		tableViewer_clmContents = new GridTableViewer(grpCs, SWT.MULTI
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		Grid table_1 = tableViewer_clmContents.getGrid();
		table_1.setLinesVisible(true);
		table_1.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_1.setHeaderVisible(true);
		table_1.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		table_1.setBounds(10, 31, 823, 186);

		Button bt_contents = new Button(grpCs, SWT.NONE);
		bt_contents.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				createContentsFromClimListDtl2();
			}
		});
		bt_contents.setBounds(269, 223, 75, 25);
		bt_contents.setText("등록");
		bt_contents.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N등록.png"));

		Button bt_modcontents = new Button(grpCs, SWT.NONE);
		bt_modcontents.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				modifyContentsFromClimListDtl2();
			}
		});
		bt_modcontents.setBounds(350, 223, 75, 25);
		bt_modcontents.setText("수정");
		bt_modcontents.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N수정.png"));

		txt_clmcontents = new Text(grpCs, SWT.BORDER);
		txt_clmcontents.setText("<dynamic>");
		txt_clmcontents.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		txt_clmcontents.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_WHITE));

		// Zero-sized holder of the latest memo text; saveClaimList sends its content as the
		// claim's contents.
		txt_clmcontents.setBounds(10, 24, 0, 0);

		Button bt_contdel = new Button(grpCs, SWT.NONE);
		bt_contdel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteContentsFromClimListDtl2();
			}
		});
		bt_contdel.setText("삭제");
		bt_contdel.setBounds(431, 223, 75, 25);
		bt_contdel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N삭제.png"));

		// Writes only the memo grid; enabled for finished claims, where the main save is locked.
		bt_contsave = new Button(grpCs, SWT.NONE);
		bt_contsave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveContentsFromClimListDtl2();
			}
		});
		bt_contsave.setText("C/S메모 저장");
		bt_contsave.setBounds(726, 223, 107, 25);

		// Overridden by toggleSash(false) at the end of the constructor, so the panel starts
		// collapsed.
		sashForm.setWeights(new int[] { 507, 607 });
		bt_contsave.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N저장.png"));
		// 기본 입력 Default 설정
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		// One header renderer instance is shared by the columns of all three grids.
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// Order Table 설정

		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_order,
					SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			if (i == 1 | i == 2 | i == 3 | i == 4 | i == 6 | i == 7 | i == 9
					| i == 11 | i == 12) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			if (i == 5) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		// table_product table 설정
		for (int i = 0; i < column_name_product.length; i++) {
			// Same column building for the product grid, with only the product name column
			// left-aligned.
			String[] column = column_name_product[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			if (i == 2) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		// clmconts table 설정
		for (int i = 0; i < column_name_clmconts.length; i++) {
			// Same column building for the memo grid, with only the memo text left-aligned.
			String[] column = column_name_clmconts[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_1, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 2) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		// All three grids take a List of row lists as input; the label providers read each row by
		// column number.
		tableViewer_order.setContentProvider(new MyContentProvider());
		tableViewer_order.setLabelProvider(new MyLableProvider());
		tableViewer_orderProduct.setContentProvider(new MyContentProvider());
		tableViewer_orderProduct.setLabelProvider(new MyLableProvider_product());
		tableViewer_clmContents.setContentProvider(new MyContentProvider());
		tableViewer_clmContents
				.setLabelProvider(new MyLableProvider_clmconts());
		// -----기본 디폴트값 가져오기-----//
		setDefaultDate("week1");
		toggleSash(false);

		setBrandNameCheck();
	}

	/**
	 * Adds each session brand with its name, code and display order, then selects position 1. Any
	 * exception is only printed, leaving the combo with its placeholder.
	 */
	private void setBrandNameCheck() {
		try {
			// 브랜드
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(),
						list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refuses an unset or empty order grid, asks for a target file and lets printExpPickupList
	 * write it; a cancelled dialog returns null and nothing is written. Export errors are printed
	 * and shown in an error dialog.
	 */
	protected void saveAsExcel() {
		if (tableViewer_order.getInput() == null
				|| ((List) tableViewer_order.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		FileDialog fileSelectionDialog = MyDataManagerFactory
				.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
			return;

		try {
			printExpPickupList(fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes the current order grid to one sheet: a header row from the local name list, then one
	 * row per grid row with each value as text. Returns 0 after writing and -1 if no sheet was
	 * created; stream failures propagate to saveAsExcel.
	 */
	private int printExpPickupList(String fileSavePath) throws Exception {
		List<List<String>> sheetContents;
		sheetContents = (List<List<String>>) tableViewer_order.getInput();
		String newfile = fileSavePath;
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		// Three fill styles are prepared; the header loop applies the centred one.
		XSSFCellStyle cs_left = workbook.createCellStyle();
		cs_left.setAlignment(CellStyle.ALIGN_LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);
		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(CellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

		// Same headers as the grid minus the image column I, 20 names for the 21 grid columns.
		String column_name[] = new String[] { "주문일시", "수취인명", "주소", "핸드폰",
				"일반전화", "수량", "상품코드", "상품명", "단가", "쇼핑몰아이디", "택배사", "주문자", "송장번호", "주문자전화번호",
				"상담일자", "상담번호", "주문일자", "주문번호", "일련번호", "우편번호" };
		Sheet sheet = workbook.createSheet("상담처리");
		if (sheet == null)
			return -1;

		// Top Row용
		Row row_head = sheet.createRow(0);
		int i = 0;
		for (i = 0; i < column_name.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(column_name[i]);
			// Widths in POI units of 1/256 character: 5000, 3000, 10000, or the default 4000 for
			// the remaining columns.
			if (i == 3 | i == 4 | i == 5 | i == 6 | i == 9 | i == 11) {
				sheet.setColumnWidth(i, 5000);
			} else if (i == 1 | i == 8 | i == 12 | i == 13 | i == 14 | i == 15
					| i == 16) {
				sheet.setColumnWidth(i, 3000);
			} else if (i == 2 | i == 7) {
				sheet.setColumnWidth(i, 10000);
			} else {
				sheet.setColumnWidth(i, 4000);
			}
			cell.setCellStyle(cs_center);
		}
		// 한줄씩 Processing
		int rowIdx = 1;
		for (List<String> rowContents : sheetContents) {
			Row row = sheet.createRow(rowIdx);
			for (i = 0; i < column_name.length; i++) {
				Cell cell = row.createCell(i);
				String value = rowContents.get(i);

				// Skips grid column 7, the image column: export columns 0 to 6 read the same
				// index, export column 7 (product name) reads index 8, and export column 19 reads
				// index 20.
				if (i > 6) { // 1 행 더 있어서 1증가
					value = rowContents.get(i + 1);
				}
				cell.setCellValue(value);
			}
			rowIdx++;
		}
		// 파일 쓰기
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		YDMAStringUtil.Print(newfile + " 상담처리 생성 종료");
		MessageDialog.openInformation(getShell(), TITLE, "상담처리를 엑셀파일로 저장하였습니다.\n"
				+ fileSavePath);
		return 0;
	}

	/**
	 * Requires a selected order row, then reopens it in copy mode so the claim's data can be saved
	 * as a new claim.
	 */
	protected void copyGridView() {

		int selectedIdx = tableViewer_order.getGrid().getSelectionIndex();
		if (selectedIdx < 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"파일 선택후에 진행하여 주시기 바랍니다");
			return;
		}
		copy = "copy";

		openClaimReceiveDetail(copy);

	}

	/**
	 * true shows the detail panel at SASH_Up to SASH_DN, 30 to 70; false gives the order grid the
	 * whole height with weights 100 and 0.
	 */
	void toggleSash(boolean flag) {
		if (flag) {
			int up = SASH_Up;
			int dn = SASH_DN;
			sashForm.setWeights(new int[] { up, dn });
		} else {
			int up = 100;
			int dn = 0;
			sashForm.setWeights(new int[] { up, dn });
		}
	}

	/**
	 * Opens an input dialog showing the selected product's name from column 2; with no selection
	 * only a notice is shown.
	 */
	private void getProdcd() {
		int selecedIdx = tableViewer_orderProduct.getGrid().getSelectionIndex();
		if (selecedIdx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "상품을 선택하세요");
			return;
		}
		List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
				.getInput();
		List<String> list = content.get(selecedIdx);

		InputDialog dlgCont = new InputDialog(getShell(), "접수내역",
				"접수내역을 입력하세요. ", list.get(2), null);
		if (dlgCont.open() == Window.OK) {
		}
	}

	/**
	 * Sets the two date pickers for a named range and returns the pair from
	 * YDMATimeUtil.getZMonthDiffDay. Both pickers are first loaded from that pair, index 0 for To
	 * and index 1 for From, and the switch then replaces From for the five known keys. Any other
	 * key keeps From as loaded from index 1.
	 */
	public String[] setDefaultDate(String data) {
		final String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		// Each entry is read as yyyyMMdd: characters 0 to 4 are the year, 4 to 6 the month and 6
		// to 8 the day.
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		dt_rorddtTo.setYear(yearCurrnet);
		// SWT DateTime months are zero-based, so a month string 03 becomes 2.
		dt_rorddtTo.setMonth(monCurrnet - 1);
		dt_rorddtTo.setDay(dayCurrnet);
		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		dt_rorddtFrom.setYear(yearOff);
		dt_rorddtFrom.setMonth(monOff);
		dt_rorddtFrom.setDay(dayOff);

		// Each case formats today or a Calendar shifted back 7 days, 1 month or 3 months as
		// yyyyMMdd and copies it into From.
		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
					"yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dt_rorddtFrom.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dt_rorddtFrom.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dt_rorddtFrom.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;

		case "week1":

			Calendar calendar1 = Calendar.getInstance();
			calendar1.add(Calendar.DATE, -7);
			Date date1 = calendar1.getTime();
			String dateStr1 = new SimpleDateFormat("yyyyMMdd").format(date1);
			dt_rorddtFrom.setYear(Integer.parseInt(dateStr1.substring(0, 4)));
			dt_rorddtFrom.setMonth(Integer.parseInt(dateStr1.substring(4, 6)) - 1);
			dt_rorddtFrom.setDay(Integer.parseInt(dateStr1.substring(6, 8)));
			break;
		case "currentmonth":
			// From is the first day of the current month.
			dt_rorddtFrom.setDate(yearCurrnet, monCurrnet - 1, 1);

			break;

		case "month1":

			Calendar calendar4 = Calendar.getInstance();
			calendar4.add(Calendar.MONTH, -1);
			Date date4 = calendar4.getTime();
			String dateStr4 = new SimpleDateFormat("yyyyMMdd").format(date4);
			dt_rorddtFrom.setYear(Integer.parseInt(dateStr4.substring(0, 4)));
			dt_rorddtFrom.setMonth(Integer.parseInt(dateStr4.substring(4, 6)) - 1);
			dt_rorddtFrom.setDay(Integer.parseInt(dateStr4.substring(6, 8)));
			break;

		case "month3":

			Calendar calendar5 = Calendar.getInstance();
			calendar5.add(Calendar.MONTH, -3);
			Date date5 = calendar5.getTime();
			String dateStr5 = new SimpleDateFormat("yyyyMMdd").format(date5);
			dt_rorddtFrom.setYear(Integer.parseInt(dateStr5.substring(0, 4)));
			dt_rorddtFrom.setMonth(Integer.parseInt(dateStr5.substring(4, 6)) - 1);
			dt_rorddtFrom.setDay(Integer.parseInt(dateStr5.substring(6, 8)));
			break;
		}
		return days;
	}

	/**
	 * Searches orders of the chosen brand within the picked dates and optionally by the option
	 * field and text, then shows them in the order grid. A brand must be chosen; a one-character
	 * text such as x is refused. The detail panel is collapsed and selectedOrder cleared before
	 * querying; DAO errors are shown in a dialog and leave the grid as it was.
	 */
	private void getOrderListByOption(int opt, String optStr) {
		// 화주사 조회
        int brandcd = bcb_brands.getSelectionValue();
        if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		if(optStr.length()!=0){
			if (optStr.length() < 2) {
				MessageDialog.openInformation(getShell(), TITLE,"검색어를 2글자이상 입력해주세요");
				return;
			}
			}

		selectedOrder = null;
		toggleSash(false); // 상세 화면 접기
		try {
		   // Image folder built with a backslash separator from the application path property and
		   // the session folder name; MyLableProvider appends file names to it.
		   img_path = String
                    .format("%s\\%s",
                            YDMASessonUtil.getAppPath(YDMAProperties
									.getInstance().getAppProperty(
											"Product.image.productImage")),
                            YDMASessonUtil.getImageFolderName());
			rorddtFrom = YDMATimeUtil.getRoRddtDate(dt_rorddtFrom);
			rorddtTo = YDMATimeUtil.getRoRddtDate(dt_rorddtTo);

			// Starting at 00:00 and ending at 23:59 makes both chosen days fully inclusive.
			rorddtFrom = rorddtFrom + " 00:00";
			rorddtTo = rorddtTo + " 23:59";

			// query get데이터를 table에 세팅하기
			ClaimDao dao = new ClaimDao();
			List<List<String>> ordContents = dao
					.getOrderListForClaimSolveManager(brandcd, rorddtFrom, rorddtTo, opt, optStr);

			// Clearing the input before setting the new list makes the viewer rebuild its rows; an
			// empty result also clears the grid and reports the searched range and text.
			if (ordContents.size() > 0) {
				tableViewer_order.setInput(null);
				tableViewer_order.setInput(ordContents);
				tableViewer_order.refresh();
			} else {
				tableViewer_order.setInput(null);
				tableViewer_order.refresh();

				String msg = "조건에 맞는 내역이 없습니다.\n" + rorddtFrom + "-" + rorddtTo;

				if (optStr.length() > 0) {
					msg += "  [" + optStr + "]";
				}
				MessageDialog.openInformation(getShell(), TITLE, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Starts a blank claim: copy is reset and clearForm nulls claimDB, so initClaimReceive fills
	 * the current time and user, and initClaimSolve only reloads the courier combo.
	 */
	void openNewCustomerClaimDeatil() {

        int brandcd = bcb_brands.getSelectionValue();
        if (brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
            return;
        }

		copy = null;
		toggleSash(true); // 상세 화면 펼치기
		clearForm();
		initClaimReceive();
		initClaimSolve();
	}

	/**
	 * Loads the selected order row into the detail panel. If the row carries a claim number (index
	 * 16), the stored claim is read into claimDB and shown; otherwise setOrderInfo prefills the
	 * form from the row. With copy1 non-null the solve section is not filled and the claim's
	 * completion dates are blanked. Exceptions end in an error dialog.
	 */
	void openClaimReceiveDetail(String copy1) {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		try {

			// copy must be set before initClaimReceive runs, because that method skips the memo
			// and detail sections in copy mode.
			copy = copy1;
			toggleSash(true); // 상세 화면 펼치기
			clearForm();
			int selectedIdx = tableViewer_order.getGrid().getSelectionIndex();

			selectedOrder = ((List<List<String>>) tableViewer_order.getInput())
					.get(selectedIdx);
			// 1.1 - 기존에 등록된 상담 내용이 있다면, ClaimReceive에 DB 설정값을 리셋
			// 2. 없다면 주문에서 가져와서 ClaimReceive 만들기

			if (selectedOrder.get(16).length() > 0) {
				ClaimDao cDao = new ClaimDao();

				// Reads the claim by the row's claim date and number, positions 15 and 16.
				claimDB = cDao.getClaimInfo(brandcd, selectedOrder.get(IDX_ORDCLMDT),
						selectedOrder.get(IDX_ORDCLMSEQ));
				// Blanking slots 35 and 36 makes the copy count as unfinished, so saveClaimList
				// will not refuse it.
				if (copy1 != null) {
					claimDB.set(35, "");
					claimDB.set(36, "");
				}
				initClaimReceive();

				if (copy1 == null) {
					initClaimSolve();
				}
				// Order keys 17 to 19 go into the hidden fields so save and delete can update the
				// linked order.
				text_oworddt.setText(selectedOrder.get(17));
				text_owordseq.setText(selectedOrder.get(18));
				text_owseq.setText(selectedOrder.get(19));
			} else {
				// 2. 주문에서 가져와서 ClaimReceive 만들기
				setOrderInfo(selectedOrder);
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Resets every input, re-enables save, automatic processing and delete, reloads the four
	 * combos, empties both detail grids and drops claimDB, selectedOrder and the cached lists. The
	 * claim user defaults to the logged-in user's name. Callers run it before filling the form, so
	 * values from the previous claim are cleared first.
	 */
	void clearForm() {
		button_save.setEnabled(true);
		button_auto.setEnabled(true);
		button_delete.setEnabled(true);
		combo_proctype.select(0);
		cb_expcd.select(0);
		combo_mallcd.setText("");
		txt_mallnm.setText("");
		txt_rcvnam.setText("");
		txt_clpno.setText("");
		txt_resalnam.setText("");
		txt_resaltel.setText("");
		txt_resalinv.setText("");
		text_procdesc.setText("");
		text_clmuser.setText(YDMASessonUtil.getUserInfo().getUsernam());
		text_addr.setText("");
		text_pstno.setText("");
		txt_clmcontents.setText("");

		txt_dirbnk.setText("");
		text_diracno.setText("");
		txt_dirnam.setText("");
		txt_diramt.setText("0");
		txt_suppaknm.setText("");
		text_suppnam.setText("");
		txt_suppamt.setText("");
		txt_retpaknm.setText("");
		txt_retnam.setText("");
		txt_retamt.setText("");
		txt_expprocnm.setText("");
		cb_rewdnam.select(0);
		txt_rewdamt.setText("");
		txt_rewdfare.setText("");
		txt_rewdpakamt.setText("");
		text_recvdt.setText("");
		text_orddt.setText("");
		text_oworddt.setText("");
		text_owordseq.setText("");
		text_owseq.setText("");

		// Reloading the combos replaces their items, which is why the select calls above run again
		// later through the setters.
		initAllMallnmCombo();
		initProctypeCombo();
		initexpcdCombo();
		initrewdnamCombo();

		tableViewer_orderProduct.setInput(null);
		tableViewer_orderProduct.refresh();

		tableViewer_clmContents.setInput(null);
		tableViewer_clmContents.refresh();

		selectedOrder = null;
		claimDB = null;
		content = null;
		content2 = null;

		// The memo save button is turned on only for finished claims, by initClaimReceive and
		// autoProcessing; open claims save memos with the main save.
		bt_contsave.setEnabled(false);
	}

	/**
	 * Prefills the receive section and one product row from an order grid row; null does nothing.
	 * The row must hold at least 22 entries because the postal code is read from index 21.
	 */
	public void setOrderInfo(List<String> order) {
		if (order != null) {

			String orderMall = order.get(10);
			setMallCd(orderMall);
			String expcd = order.get(11);
			setExpcd(expcd);
			String ordid = order.get(0);

			// Strips dashes, colons and spaces and appends seconds 00, so a value shaped
			// yyyy-MM-dd HH:mm becomes yyyyMMddHHmm00 before conversion.
			ordid = ordid.replaceAll("-", "");
			ordid = ordid.replaceAll(":", "");
			ordid = ordid.replaceAll(" ", "");
			ordid = ordid + "00";
			ordid = YDMATimeUtil.convertSabangNetOrderDateToOrddt(ordid, false);
			txt_ordid.setText(ordid);
			txt_mallnm.setText(orderMall);
			txt_rcvnam.setText(order.get(1));
			text_addr.setText(order.get(2));
			txt_clpno.setText(order.get(3));
			text_clmuser.setText(YDMASessonUtil.getUserInfo().getUsernam());
			txt_resalnam.setText(order.get(12));
			txt_resalinv.setText(order.get(13));
			txt_resaltel.setText(order.get(14));
			text_oworddt.setText(order.get(17));
			text_owordseq.setText(order.get(18));
			text_owseq.setText(order.get(19));
			text_pstno.setText(order.get(21));
			// Builds a product row in column_name_product order from the order: division 1, code
			// from index 6, name 8, empty description, price 9, quantity 5, business price 0.
			List<String> prodlist = new ArrayList<String>();
			prodlist.add("1"); // 구분
			prodlist.add(order.get(6)); // 상품코드
			prodlist.add(order.get(8)); // 상품명
			prodlist.add(""); // 상품설명
			prodlist.add(order.get(9)); // 단가.
			prodlist.add(order.get(5)); // 수량
			prodlist.add("0"); // 사업자단가
			// The new row goes to position 0 of the current list, or of a new list when the grid
			// is empty, and is selected.
			content = (List<List<String>>) tableViewer_orderProduct.getInput();
			if (content == null)
				content = new ArrayList<List<String>>();

			content.add(0, prodlist);
			tableViewer_orderProduct.setInput(null);
			tableViewer_orderProduct.setInput(content);
			tableViewer_orderProduct.getGrid().select(0);
			tableViewer_orderProduct.refresh();

		}
	}

	/**
	 * Fills the claim cost and courier fields from claimDB slots 22 to 32 and shows the completion
	 * dates from 35 and 36. Without claimDB only the compensation courier combo is reloaded.
	 */
	void initClaimSolve() {
		// claimDB가 없는 경우
		initrewdnamCombo();
		if (claimDB == null)
			return;
		// claimDB가 있는 경우 QUERY데이터 설정

		txt_suppaknm.setText(claimDB.get(22).equals("0") ? "" : claimDB.get(22));
		text_suppnam.setText(claimDB.get(23));
		// Stored zero amounts are shown as empty text; saveClaimList writes empty amounts back as
		// 0, so the round trip keeps the value.
		txt_suppamt.setText(claimDB.get(24).equals("0") ? "" : claimDB.get(24));
		txt_retpaknm.setText(claimDB.get(25).equals("0") ? "" : claimDB.get(25));
		txt_retnam.setText(claimDB.get(26).equals("0") ? "" : claimDB.get(26));
		txt_retamt.setText(claimDB.get(27).equals("0") ? "" : claimDB.get(27));
		txt_expprocnm.setText(claimDB.get(28));
		String rewdnam = claimDB.get(29);
		setRewdNam(rewdnam);
		txt_rewdamt.setText(claimDB.get(30).equals("0") ? "" : claimDB.get(30));
		txt_rewdfare.setText(claimDB.get(31).equals("0") ? "" : claimDB.get(31));
		txt_rewdpakamt.setText(claimDB.get(32).equals("0") ? "" : claimDB
				.get(32));
		// 접수일자 set
		String recvdt = claimDB.get(35);
		// A receive value of nine or more characters gets a dash after the eighth, so 12345678901
		// shows as 12345678-901; shorter values are shown as stored.
		if (recvdt.length() >= 9)
			recvdt = recvdt.substring(0, 8) + "-"
					+ recvdt.substring(8, recvdt.length());
		// 조회일자
		String orddt = claimDB.get(36);
		// Any non-empty lookup value gets dashes after characters 8 and 9, so 1234567890123 shows
		// as 12345678-9-0123; the value needs at least nine characters.
		if (orddt.length() != 0)
			orddt = orddt.substring(0, 8) + "-" + orddt.substring(8, 9) + "-"
					+ orddt.substring(9);
		text_recvdt.setText(recvdt);
		text_orddt.setText(orddt);

	}

	/**
	 * Loads the compensation courier choices; index 0 is empty, which clearForm selects.
	 */
	void initrewdnamCombo() {
		cb_rewdnam.setItems(new String[] { "", "CJ대한", "KGB", "YD", "건영", "경동",
				"고객", "대신", "대한", "롯데", "사무실", "수입처", "업체직송", "천일", "합동", "현장",
				"한진" });

	}

	/**
	 * For items AB and B and a stored value ABC, the empty item matches first, AB then wins with
	 * length 2, and B is skipped as shorter, so the combo shows AB.
	 */
	void setRewdNam(String rewdNam) {

		// The longest item contained in rewdNam is shown, the last of equally long ones. The
		// leading empty item is contained in every string.
		String matched = "";
		for (int i = 0; i < cb_rewdnam.getItems().length; i++) {
			String type = cb_rewdnam.getItems()[i];
			if (rewdNam.contains(type) && type.length() >= matched.length()) {
				matched = type;
				cb_rewdnam.setText(type);
			}
		}

	}

	/**
	 * Fills the receive section from claimDB, or sets up a new claim when it is null. The mall,
	 * process type and courier combos are reloaded first because the setters below search their
	 * item lists. Outside copy mode it also fills memo and bank fields, reloads the product and
	 * memo grids for the claim key, and enables editing or memo saving by slots 35 and 36.
	 */
	void initClaimReceive() {
	    int brandcd = bcb_brands.getSelectionValue();
		initAllMallnmCombo();
		initProctypeCombo();
		initexpcdCombo();
		//claimMaindb 가 없는 경우
		if ( claimDB == null){
			// A new claim starts with the current time as its order time and the logged-in user as
			// receiver, and focus moves to the process type combo.
			txt_ordid.setText(YDMATimeUtil
					.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm"));
			text_clmuser.setText(YDMASessonUtil.getUserInfo().getUsernam());
			combo_proctype.setFocus();
			return; 
		}
	    // claimDB가 있는 경우 QUERY데이터 설정

			int idx = 0;
		// The postal code sits at slot 37, after the solve and date slots, so it is read directly
		// rather than with the running index.
		int pstnoidx = 37 ;

	// Slots 0 to 21 are read in stored order with a running index; any change in the slot order
	// shifts every value below.
	String clmdt = claimDB.get(idx++);
	String clmseq = claimDB.get(idx++);
	String ordid = claimDB.get(idx++); // ordid
	String expcd = claimDB.get(idx++);
	String mallcd = claimDB.get(idx++);
	String rcvnam = claimDB.get(idx++); // rcvnam
	String clpno = claimDB.get(idx++);
	String resalnam = claimDB.get(idx++); // resalnam
	String resaltel = claimDB.get(idx++);
	String resalinv = claimDB.get(idx++);
	String proctype = claimDB.get(idx++);
	String procdesc = claimDB.get(idx++);
	String clmuser = claimDB.get(idx++);
	String addr = claimDB.get(idx++);
	String ordno = claimDB.get(idx++);
	String ordclmdt = claimDB.get(idx++);
	String ordclmseq = claimDB.get(idx++);
	String clmconts = claimDB.get(idx++); // clientcontents
	String dirbnk = claimDB.get(idx++);
	String diracno = claimDB.get(idx++);
	String dirnam = claimDB.get(idx++);
	String diramt = claimDB.get(idx++);
	String pstno = claimDB.get(pstnoidx);
	

		// The combo setters match by substring against the freshly loaded items.
		setMallCd(mallcd);
		setProctype(proctype);
		setExpcd(expcd);
		txt_ordid.setText(YDMATimeUtil.convertSabangNetOrderDateToOrddt(ordid,false));
		txt_mallnm.setText(mallcd);
		txt_rcvnam.setText(rcvnam); // rcvnam
		txt_clpno.setText(clpno);
		txt_resalnam.setText(resalnam);
		txt_resaltel.setText(resaltel);
		txt_resalinv.setText(resalinv);
		text_procdesc.setText(procdesc);
		text_clmuser.setText(clmuser);
		text_addr.setText(addr);
		text_pstno.setText(pstno);
		// In copy mode memo, bank and amount fields stay as clearForm left them, and the detail
		// grids stay empty.
		if (copy == null) { // 구분 clmconts dirbnk diracno dirnam diramt
			txt_clmcontents.setText(clmconts);
			txt_dirbnk.setText(dirbnk);
			text_diracno.setText(diracno);
			txt_dirnam.setText(dirnam);
			txt_diramt.setText(diramt);

			// **content 1 세팅***
			try {
				ClaimDao cDao = new ClaimDao();
				// Product and memo lists load in separate try blocks, so a failure in one still
				// lets the other load; each failure gets its own error dialog.
				List<List<String>> content = cDao.getClaimListDtlInfo(brandcd,
						claimDB.get(IDX_CLMDT), claimDB.get(IDX_CLMSEQ));
				if (content != null) {
					tableViewer_orderProduct.setInput(content);
					tableViewer_orderProduct.refresh();
				}
			} catch (Exception e) {
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}

			// **content2****
			try {
				ClaimDao cDao = new ClaimDao();
				List<List<String>> content2 = cDao.getClaimListDtl2Info(brandcd,
						claimDB.get(IDX_CLMDT), claimDB.get(IDX_CLMSEQ));
				if (content2 != null) {
					tableViewer_clmContents.setInput(content2);
					tableViewer_clmContents.refresh();
				}
			} catch (Exception e) {
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}

			// 접수/조회 일자를 확인
			String recvdt = claimDB.get(35);
			String orddt = claimDB.get(36);
			// Both dates empty means the claim is open: editing buttons on, memo save off. Any
			// date means finished: editing off, memo save on.
			if (recvdt.length() == 0 && orddt.length() == 0) {
				button_save.setEnabled(true);
				button_auto.setEnabled(true);
				button_delete.setEnabled(true);
				bt_contsave.setEnabled(false);
			} else {
				button_save.setEnabled(false);
				button_auto.setEnabled(false);
				button_delete.setEnabled(false);
				bt_contsave.setEnabled(true);
			}
		}

	}

	/**
	 * Same courier list as initrewdnamCombo; setExpcd matches stored courier values against these
	 * items.
	 */
	void initexpcdCombo() {
		cb_expcd.setItems(new String[] { "", "CJ대한", "KGB", "YD", "건영", "경동",
				"고객", "대신", "대한", "롯데", "사무실", "수입처", "업체직송", "천일", "합동", "현장",
				"한진" });
	}

	/**
	 * Mall names from the common code list sorted alphabetically, with 직거래 inserted as the first
	 * item; setMallCd checks items in this order.
	 */
	void initAllMallnmCombo() {
		// 초기화 설정
		String[] mallnms = YDMACommonCode.getMallnm();
		Arrays.sort(mallnms);
		combo_mallcd.setItems(mallnms);
		combo_mallcd.add("직거래", 0);
	}

	/**
	 * Loads the process types set up for the chosen brand; a DAO failure is only printed and
	 * leaves the previous items.
	 */
	void initProctypeCombo() {
	    int brandcd = bcb_brands.getSelectionValue();
		ClaimProcTypeDao cDao = new ClaimProcTypeDao();
		try {
			List<String> strProcList = cDao.getProcTypeCode(brandcd);

			String strArray[] = strProcList
					.toArray(new String[strProcList.size()]);
			combo_proctype.setItems(strArray);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the combo when any item is contained in proctype; unlike setExpcd it passes the whole
	 * stored value, not the matched item, to setText.
	 */
	void setProctype(String proctype) {
		for (int i = 0; i < combo_proctype.getItems().length; i++) {
			String type = combo_proctype.getItems()[i];
			if (proctype.contains(type)) {
				combo_proctype.setText(proctype);
			}
		}
	}

	/**
	 * Picks the first item contained in orderMall and stops, so item order decides: with sorted
	 * items AB and ABC, an order mall value ABCX selects AB.
	 */
	void setMallCd(String orderMall) {
		for (int i = 0; i < combo_mallcd.getItems().length; i++) {
			String mall = combo_mallcd.getItems()[i];
			if (orderMall.contains(mall)) {
				combo_mallcd.setText(mall);
				break;
			}
		}
	}

	/**
	 * Called with the courier text from an order row (index 11) or from claimDB slot 3.
	 */
	void setExpcd(String expcd) {
		// The longest item contained in expcd wins, the last of equally long ones. The leading
		// empty item matches any value.
		String matched = "";
		for (int i = 0; i < cb_expcd.getItems().length; i++) {
			String type = cb_expcd.getItems()[i];
			if (expcd.contains(type) && type.length() >= matched.length()) {
				matched = type;
				cb_expcd.setText(type);
			}
		}
	}

	/**
	 * Opens the customer search dialog with this manager; setCustomerInfo is the public method
	 * that fills the customer fields.
	 */
	void openCustomerListDialog() {
		CustomerListForClaimSolveDialog hd = new CustomerListForClaimSolveDialog(
				getShell(), this, null);
		hd.open();
	}

	/**
	 * Writes the chosen customer into both orderer and receiver fields: the full custno into the
	 * orderer name, the same phone into both phone fields, and the address.
	 */
	public void setCustomerInfo(String custno, String telNo,
			String aDdress) {
		txt_resalnam.setText(custno);
		// Text after the first closing parenthesis becomes the receiver name, so (12)Name gives
		// Name; without a parenthesis indexOf returns -1 and the whole string is used.
		String custName = custno.substring(custno.indexOf(")") + 1);
		txt_rcvnam.setText(custName);
		txt_clpno.setText(telNo);
		txt_resaltel.setText(telNo);
		text_addr.setText(aDdress);
	}

	/**
	 * Sends to the orderer phone with the invoice number and the current order row, which is null
	 * for a new claim.
	 */
	void openSMSDialog() {

		String receiveNum = txt_resaltel.getText().trim();
        String resalinv = txt_resalinv.getText().trim();
		SendKakaoDialog sms = new SendKakaoDialog(getShell(), receiveNum, resalinv,
				selectedOrder,
				false);
		sms.open();
	}

	/**
	 * Same as openSMSDialog but addressed to the receiver phone.
	 */
	void openSMSDialogRecver() {
		String receiveNum = txt_clpno.getText().trim();

        String resalinv = txt_resalinv.getText().trim();
		SendKakaoDialog sms = new SendKakaoDialog(getShell(), receiveNum, resalinv,
				selectedOrder,
				false);
		sms.open();
	}

	/**
	 * Closes an open product dialog first so at most one exists; setProdcdInfo is the public
	 * method that takes the chosen product back.
	 */
	void openProductListDialog() {
		if (prodListDialog != null) {
			prodListDialog.close();
			prodListDialog = null;
		}

		prodListDialog = new ProductListForClaimSolveDialog(getShell(), this,
				null,1);
		prodListDialog.open();

	}

	/**
	 * Asks for division, description and quantity, then adds the product as the top row of the
	 * product grid. Only codeIdx 1 does anything. Nothing is added when the quantity text is
	 * blank, for example after Cancel at the first quantity prompt.
	 */
	public void setProdcdInfo(String prodcd, String prodnm, String prodesc,
			String cusprice, int codeIdx) {
		if (codeIdx == 1) { // 상품등록에서 호출된 경우.
			// Input Dialog : 구분 입력.
			String gubunStr = "";
			InputDialog dlgGubun = new InputDialog(
					getShell(),
					"출고",
					"구분을 입력하세요. ex) 1=반품, 2=맞교환, 3=출고",
					null, // < 초기 값 >
					null);
			// Reopens until 1, 2 or 3 is entered; Cancel keeps the last entered value, empty if
			// nothing was entered.
			while (dlgGubun.open() == Window.OK) {
				gubunStr = dlgGubun.getValue();
				if (!"1".equals(gubunStr) && !"2".equals(gubunStr)
						&& !"3".equals(gubunStr)) {
					continue;
				}
				break;
			}

			// Input Dialog : ProductDescription 입력.
			String strProdDesc = "";
			InputDialog dlgProdDesc = new InputDialog(
					getShell(),
					"상품설명",
					"상품설명을 입력하세요.",
					null, // < 초기 값 >
					null);
			// Cancel leaves the description empty; the product is still added.
			if (dlgProdDesc.open() == Window.OK) {
				strProdDesc = dlgProdDesc.getValue();
			}

			// Input Dialog : Qty 입력.
			String qtyStr = "";
			InputDialog dlgQty = new InputDialog(
					getShell(),
					"", // title
					"0보다 큰수량을 입력하세요", // message
					null, // < 초기 값 >
					null);
			// Reopens while the text does not parse as a number or is exactly 0.
			while (dlgQty.open() == Window.OK) {
				qtyStr = dlgQty.getValue();
				if (!isNumber(qtyStr) || "0".equals(qtyStr)) {
					continue;
				}
				break;
			}

			if (qtyStr.trim().length() != 0) {
				// prodesc fills the unit price column and cusprice the business price column.
				List<String> prodlist = new ArrayList<String>();
				prodlist.add(gubunStr); // 구분
				prodlist.add(prodcd); // 상품코드
				prodlist.add(prodnm); // 주문 상품명
				prodlist.add(strProdDesc); // 상품설명
				prodlist.add(prodesc); // 단가
				prodlist.add(qtyStr); // 수량
				prodlist.add(cusprice); // 사업자단가
				List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
						.getInput();
				if (content == null)
					content = new ArrayList<List<String>>();

				content.add(0, prodlist);
				tableViewer_orderProduct.setInput(null);
				tableViewer_orderProduct.setInput(content);
				tableViewer_orderProduct.getGrid().select(0);
				tableViewer_orderProduct.refresh();
			}

		}

	}

	/**
	 * Passes the current postal code and address to the search dialog; setZipcodeInfo is the
	 * public method that takes the chosen pair back.
	 */
	void openZipcodeListDialog() {
		String postno = text_pstno.getText();
		String addr = text_addr.getText();
		ZipcodeListForOrderDialog hd = new ZipcodeListForOrderDialog(
				getShell(), this, null, postno, addr,true);
		hd.open();
	}

	public void setZipcodeInfo(String zipcode, String addr) {

		text_pstno.setText(zipcode);
		text_addr.setText(addr);

	}

	/**
	 * True when Double.parseDouble accepts the text, such as 5, 2.5 or -1; null or non-numeric
	 * text throws and yields false.
	 */
	public static boolean isNumber(String str) {
		boolean result = false;
		try {
			Double.parseDouble(str);
			result = true;
		} catch (Exception e) {
			// do nothing
		}
		return result;
	}

	// -----clmProduct 상품추가, 상품수정하기, 상품삭제하기 -----///
	// -----삭제-----///
	void deleteProdFromClimListDtl() {
		// Removes each selected product row from the grid's list; the database changes only on a
		// later save. With no selection nothing happens.
		int[] selecedIdx = tableViewer_orderProduct.getGrid()
				.getSelectionIndices();
		if (selecedIdx.length == 0)
			return;

		List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
				.getInput();

		List<List<String>> delList = new ArrayList<List<String>>();
		for (int i = 0; i < selecedIdx.length; i++) {
			List<String> list = content.get(selecedIdx[i]);
			delList.add(list);
		}
		// Rows are gathered first so positions do not shift during removal; removeAll compares
		// rows with equals, so an unselected row with identical values is removed as well.
		content.removeAll(delList);
		YDMAStringUtil.Print("content.size()===== " + content.size());
		if (content.size() == 0)
			content = null;

		// Refresh is enough because the viewer still holds the same list object.
		tableViewer_orderProduct.refresh();

	}

	// -----상품수정-----///
	void modifyProdFromClimListDtl() {
		// For each selected product row asks for new division, description and quantity, each
		// prefilled with the current value; Cancel keeps that value, and the row is changed in
		// place.
		int[] selecedIdx = tableViewer_orderProduct.getGrid()
				.getSelectionIndices();
		if (selecedIdx.length == 0)
			return;

		String gubunStr = "";
		List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
				.getInput();
		for (int i = 0; i < selecedIdx.length; i++) {
			List<String> list = content.get(selecedIdx[i]);
			gubunStr = list.get(0);

			// Input Dialog : 구분 입력.
			InputDialog dlgGubun = new InputDialog(
					getShell(),
					"구분",
					"구분을 입력하세요. ex) 1=반품, 2=맞교환, 3=출고",
					list.get(0), // < 초기 값 >
					null);
			while (dlgGubun.open() == Window.OK) {
				gubunStr = dlgGubun.getValue();
				if (!"1".equals(gubunStr) && !"2".equals(gubunStr)
						&& !"3".equals(gubunStr)) {
					continue;
				}
				break;
			}

			// Input Dialog : ProductDescription 입력.
			String strProdDesc = list.get(3);
			InputDialog dlgProdDesc = new InputDialog(
					getShell(),
					"상품설명",
					"상품설명을 입력하세요.",
					list.get(3), // < 초기 값 >
					null);
			if (dlgProdDesc.open() == Window.OK) {
				strProdDesc = dlgProdDesc.getValue();
			}

			// Input Dialog : Qty 입력.
			String qtyStr = list.get(5);
			InputDialog dlgQty = new InputDialog(
					getShell(),
					"수량", // title
					"숫자 수량을 입력하세요", // message
					list.get(5), // < 초기 값 >
					null);
			// Here any number is accepted, including 0, unlike the quantity prompt in
			// setProdcdInfo.
			while (dlgQty.open() == Window.OK) {
				qtyStr = dlgQty.getValue();
				if (!isNumber(qtyStr)) {
					continue;
				}
				break;
			}

			// List 에 Update 하자.
			list.set(0, gubunStr);
			list.set(3, strProdDesc);
			list.set(5, qtyStr);

			// The row was already changed in place; the refresh below shows the edits.
			content.set(selecedIdx[i], list);
		}
		tableViewer_orderProduct.refresh();

	}

	// -----사업자 단가수정-----///
	void modifyPriceFromClimListDtl() {
		// Asks for a new business price for each selected row; the text 0 reopens the dialog and
		// Cancel keeps the current price.
		int[] selecedIdx = tableViewer_orderProduct.getGrid()
				.getSelectionIndices();
		if (selecedIdx.length == 0)
			return;

		String price = "";
		List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
				.getInput();
		for (int i = 0; i < selecedIdx.length; i++) {
			List<String> list = content.get(selecedIdx[i]);
			price = list.get(6);

			// Input Dialog : 사업자단가 입력.
			InputDialog dlgPrice = new InputDialog(
					getShell(),
					"사업자단가",
					"사업자용 단가를 입력하세요. ",
					list.get(6), // < 초기 값 >
					null);
			while (dlgPrice.open() == Window.OK) {
				price = dlgPrice.getValue();
				if ("0".equals(price)) {
					continue;
				}
				break;
			}

			// List 에 Update 하자.
			list.set(6, price);

			content.set(selecedIdx[i], list);
		}
		tableViewer_orderProduct.refresh();

	}

	// -----clmContents 추가하기, 수정하기, 삭제하기-----///
	// -----등록-----///
	void createContentsFromClimListDtl2() {

		// Asks for memo text until a non-blank text or Cancel, then adds a row of current time,
		// user name and text at the top of the memo grid. Nothing reaches the database until a
		// save.
		String clmCont = "";
		InputDialog dlgCont = new InputDialog(getShell(), "접수내역",
				"접수내역을 입력하세요. ", null, null);
		while (dlgCont.open() == Window.OK) {
			clmCont = dlgCont.getValue();
			if (clmCont.trim().length() != 0) {
				break;
			} 
		}
		if (clmCont.trim().length() != 0) {
			List<String> list = new ArrayList<String>();
			list.add(YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss"));
			list.add(YDMASessonUtil.getUserInfo().getUsernam());
			list.add(clmCont);
			// Kept as the latest memo, which saveClaimList writes as the claim's contents.
			txt_clmcontents.setText(clmCont);

			List<List<String>> content2 = (List<List<String>>) tableViewer_clmContents
					.getInput();
			if (content2 == null)
				content2 = new ArrayList<List<String>>();

			content2.add(0, list);
			tableViewer_clmContents.setInput(null);
			tableViewer_clmContents.setInput(content2);
			tableViewer_clmContents.getGrid().select(0);
			tableViewer_clmContents.refresh();
		}

	}

	// -----수정-----///
	void modifyContentsFromClimListDtl2() {
		// Edits the text of each selected memo in place; a blank entry reopens the dialog and
		// Cancel keeps the old text. Afterwards the hidden memo field takes the text of the top
		// row.
		int[] selecedIdx = tableViewer_clmContents.getGrid()
				.getSelectionIndices();
		if (selecedIdx.length == 0)
			return;

		String clmCont = "";
		content2 = (List<List<String>>) tableViewer_clmContents.getInput();
		for (int i = 0; i < selecedIdx.length; i++) {
			List<String> list = content2.get(selecedIdx[i]);
			clmCont = list.get(2);

			InputDialog dlgCont = new InputDialog(getShell(), "상담내역",
					"수정할 상담내역을 입력하세요. ", list.get(2), null);
			while (dlgCont.open() == Window.OK) {
				clmCont = dlgCont.getValue();
				if (clmCont.trim().length() != 0) {
					break;
				} 
			}
			list.set(2, clmCont);
			content2.set(selecedIdx[i], list);
		}
		/* Single Mode Update */
		List<String> listupdate = content2.get(0);
		// Row 0 is where createContentsFromClimListDtl2 inserts, so the hidden field follows the
		// top row, not necessarily the edited one.
		txt_clmcontents.setText(listupdate.get(2));
		tableViewer_clmContents.refresh();
	}

	// -----삭제-----///
	@SuppressWarnings("unchecked")
	void deleteContentsFromClimListDtl2() {
		// Removes the selected memo rows by the same gather-then-removeAll steps as the product
		// delete, then rebinds the viewer; an emptied list becomes a null input.
		int[] selecedIdx = tableViewer_clmContents.getGrid()
				.getSelectionIndices();
		if (selecedIdx.length == 0)
			return;

		List<List<String>> content2 = (List<List<String>>) tableViewer_clmContents
				.getInput();
		List<List<String>> delList = new ArrayList<List<String>>();
		for (int i = 0; i < selecedIdx.length; i++) {
			List<String> list = content2.get(selecedIdx[i]);
			delList.add(list);
		}
		content2.removeAll(delList);

		// A null input leaves saveContentsFromClimListDtl2 and the main save with no memo rows to
		// insert.
		if (content2.size() == 0)
			content2 = null;
		tableViewer_clmContents.setInput(null);
		tableViewer_clmContents.setInput(content2);
		tableViewer_clmContents.getGrid().select(0);
		tableViewer_clmContents.refresh();

	}

	// -----tableViewer_clmContents 저장하기-----///
	void saveContentsFromClimListDtl2() {
		// Replaces the stored memos of the loaded claim with the grid's rows: delete all for the
		// claim key, then insert the list. Nothing happens without claimDB or with a null memo
		// list; errors are shown in a dialog.
		try {
			// claimDB가 있는 상태에서, 상담내용이 있는 경우에만 저장
			if (claimDB != null) {
				List<List<String>> content2 = (List<List<String>>) tableViewer_clmContents
						.getInput();
				if (content2 != null) {
					ClaimDao cDao = new ClaimDao();
					 int brandcd = bcb_brands.getSelectionValue();
					// contents 는 무조건 지우고 save함.
					cDao.deleteProdFromClimListDtl2(brandcd,
							claimDB.get(IDX_CLMDT), claimDB.get(IDX_CLMSEQ));
					cDao.insertClmlistDtl22FromUser(brandcd, claimDB.get(IDX_CLMDT),
							claimDB.get(IDX_CLMSEQ), content2);

					MessageDialog.openInformation(getShell(), TITLE,
							"C/S메모를 수정하였습니다.");
				}
			}
		} catch (Exception e1) {
			MessageDialog.openError(getShell(), TITLE, e1.getMessage());
		}

	}

	// -----Claim 따른 , clm 본문(List, Query, list2) save 하기-//
	void saveClaimList() {
		// Saves the form as a claim. Finished claims are refused; new and copied claims must pass
		// field checks, and product divisions must fit the process type's in/out type. Then one of
		// four paths runs: insert a copy, update the loaded claim, insert a claim linked to the
		// order row, or insert a standalone claim.
		int brandcd = bcb_brands.getSelectionValue();
		try {
			// claimDB가 있고 이미 처리된 경우
			if (claimDB != null) {
				// Either completion slot being non-blank means the claim was processed and must
				// not change.
				if (claimDB.get(35).trim().length() > 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"현재의 상담내용은 이미 처리 되었습니다.");
					return;
				}
				if (claimDB.get(36).trim().length() > 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"현재의 상담내용은 이미 처리 되었습니다.");
					return;
				}

			}
			// ---- ClaimMain ---------------
			String ordid = txt_ordid.getText().trim();
			// Same normalization as setOrderInfo: the shown order time loses dashes, colons and
			// spaces and gets seconds 00.
			ordid = ordid.replaceAll("-", "");
			ordid = ordid.replaceAll(":", "");
			ordid = ordid.replaceAll(" ", "");
			ordid = ordid + "00";
			YDMAStringUtil.Print(ordid);
			String proctype = combo_proctype.getText().trim();
			String expcd = cb_expcd.getText().trim();
			String mallcd = combo_mallcd.getText();
			String rcvnam = txt_rcvnam.getText().trim();
			String clpno = txt_clpno.getText().trim();
			String resalnam = txt_resalnam.getText().trim();
			String resaltel = txt_resaltel.getText().trim();
			String resalinv = txt_resalinv.getText().trim();
			String procdesc = text_procdesc.getText().trim();
			String clmuser = text_clmuser.getText().trim();
			String addr = text_addr.getText().trim();
			String pstno = text_pstno.getText().trim();
			// The grids' current lists are sent as they stand, including rows added or edited
			// since loading.
			List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
					.getInput();
			List<List<String>> content2 = (List<List<String>>) tableViewer_clmContents
					.getInput();

			// Only the first product row's code and quantity go to updateClaimFromReceive; with no
			// rows they stay empty and 0.
			String prodcd_1 = "";
			String qty_1 = "0";
			if (content != null) {
				for (List<String> list : content) {
					prodcd_1 = list.get(1);
					qty_1 = list.get(5);
					break;
				}
			}
			// -----ClaimListDtl-------------------
			String clmcontents = txt_clmcontents.getText().trim();
			String dirbnk = txt_dirbnk.getText().trim();
			String diracno = text_diracno.getText().trim();
			String dirnam = txt_dirnam.getText().trim();
			String diramt = txt_diramt.getText().trim();
			// Blank numeric fields are sent as 0.
			String suppaknm = txt_suppaknm.getText().trim().length() == 0 ? "0"
					: txt_suppaknm.getText().trim();
			String suppnam = text_suppnam.getText().trim();
			String suppamt = txt_suppamt.getText().trim().length() == 0 ? "0"
					: txt_suppamt.getText().trim();
			String retpaknm = txt_retpaknm.getText().trim().length() == 0 ? "0"
					: txt_retpaknm.getText().trim();
			String retnam = txt_retnam.getText().trim();
			String retamt = txt_retamt.getText().trim().length() == 0 ? "0"
					: txt_retamt.getText().trim();
			String expprocnm = txt_expprocnm.getText().trim();
			String rewdnam = cb_rewdnam.getText();
			String rewdamt = txt_rewdamt.getText().trim().length() == 0 ? "0"
					: txt_rewdamt.getText().trim();
			String rewdfare = txt_rewdfare.getText().trim().length() == 0 ? "0"
					: txt_rewdfare.getText().trim();
			String rewdpakamt = txt_rewdpakamt.getText().trim().length() == 0 ? "0"
					: txt_rewdpakamt.getText().trim();

			// Non-empty hidden order keys mark a claim started from an order row, which selects
			// the linked insert below.
			String oworddt = text_oworddt.getText().trim();
			String owordseq = text_owordseq.getText().trim();
			String owseq = text_owseq.getText().trim();

			YDMAStringUtil.Print(oworddt+"==="+owordseq+"==="+owseq);
			YDMAStringUtil.Print(claimDB);
			// Required fields are checked only for a new claim or a copy; updates of a loaded
			// claim skip these checks.
			if (claimDB == null || copy != null) {
				// 처리유형 수취인명 주문자명 연락처 주소 검사하기
				if (proctype.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"처리유형 입력하세요");
					combo_proctype.setFocus();
					return;
				}
				if (rcvnam.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"수취인명을 입력하세요");
					txt_rcvnam.setFocus();
					return;
				}
				if (resalnam.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"주문자명을 입력하세요");
					txt_resalnam.setFocus();
					return;
				}
				if (clpno.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"연락처를 입력하세요");
					txt_clpno.setFocus();
					return;
				}
				if (addr.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "주소를 입력하세요");
					text_addr.setFocus();
					return;
				}
				if (pstno.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "우편번호를 입력하세요");
					text_addr.setFocus();
					return;
				}
			}

			// 처리유형과 입출고 구분이 알맞은지 check
			if (proctype.length() != 0) {
				// Looks up the in/out type of the chosen process type for this brand.
				ClaimProcTypeDao cDao = new ClaimProcTypeDao();
				String strInOutType = cDao.getInOutType(brandcd, proctype);
				if (content != null) {
					for (List<String> list : content) {
						String strGubun = list.get(0); // 1=반품, 2=맞교환, 3=출고

						// 발송 requires every product row to have division 3, 회수 division 1, and
						// 회수_발송 accepts any; any other type value skips the check.
						switch (strInOutType) {
						case "발송":
							if (!strGubun.equals("3")) {
								MessageDialog.openInformation(getShell(),
										TITLE, "처리유형과 입출고 구분이 맞지 않습니다.");
								return;
							}
							break;
						case "회수":
							if (!strGubun.equals("1")) {
								MessageDialog.openInformation(getShell(),
										TITLE, "처리유형과 입출고 구분이 맞지 않습니다.");
								return;
							}
							break;
						case "회수_발송":

							break;
						}
					}
				}
			}
			// ##########저장하기 Handler Point##########
			// claimDB 정보가 없을 경우에는 , 새로 INSERT INTO를 진행함,
			// copy 를 진행할 경우, INSERT INTO를 진행함
			if (claimDB != null) {
				// Copy path: inserts a new claim dated today, then rereads it by today's date and
				// the returned number and refills both sections from it.
				if (copy != null) {

					ClaimDao cDao = new ClaimDao();
					String clmdt = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
					int clmseq = cDao.processClaimInfoFromUser3(brandcd, proctype, ordid, expcd,
							mallcd, rcvnam, clpno, resalnam, resaltel, resalinv,
							procdesc, clmuser, addr, clmcontents, dirbnk,
							diracno, dirnam, diramt, suppaknm, suppnam,
							suppamt, retpaknm, retnam, retamt, expprocnm,
							rewdnam, rewdamt, rewdfare, rewdpakamt, content,
							content2,pstno);
					// claimMain 변경 정보가지고 오기
					claimDB = cDao.getClaimInfo(brandcd, clmdt,Integer.toString(clmseq));
					initClaimReceive();
					initClaimSolve();
					MessageDialog.openInformation(getShell(), TITLE,
							"상담내용을 저장하였습니다.");

				} else {

					// Update path: rewrites receive and solve data, replaces product rows only
					// when the product grid has a list, and deletes the memos before reinserting
					// any that are present.
					ClaimDao cDao = new ClaimDao();
					cDao.updateClaimFromReceive(brandcd, claimDB.get(IDX_CLMDT), claimDB
							.get(IDX_CLMSEQ), proctype, ordid, expcd, mallcd,
							rcvnam, clpno, resalnam, resaltel, resalinv,
							procdesc, clmuser, addr, prodcd_1, qty_1,
							clmcontents, dirbnk, diracno, dirnam, diramt,pstno);
					cDao.updateClaimFromSolve(brandcd, claimDB.get(IDX_CLMDT), claimDB
							.get(IDX_CLMSEQ), suppaknm, suppnam, suppamt,
							retpaknm, retnam, retamt, expprocnm, rewdnam,
							rewdamt, rewdfare, rewdpakamt);
					// claimProduct To save 우선 무조건 지우고 저장함 clmdt, clmseq
					if (content != null) {
						cDao.deleteProdFromClimListDtl(brandcd, claimDB
								.get(IDX_CLMDT), claimDB.get(IDX_CLMSEQ));
						cDao.insertClmlistDtlFromUser(brandcd, claimDB.get(IDX_CLMDT),
								claimDB.get(IDX_CLMSEQ), content);
					}
					// contents To save 우선 무조건 지우고 저장함
					cDao.deleteProdFromClimListDtl2(brandcd, claimDB
							.get(IDX_CLMDT), claimDB.get(IDX_CLMSEQ));
					if (content2 != null)
						cDao.insertClmlistDtl22FromUser(brandcd, claimDB
								.get(IDX_CLMDT), claimDB.get(IDX_CLMSEQ),
								content2);

					MessageDialog.openInformation(getShell(), TITLE,
							"상담내용을 수정하였습니다.");

				}
			} else {
				// claimDB가 없는 경우는 자동 INSERT INTO하도록,,,,
				ClaimDao cDao = new ClaimDao();
				// A new claim with order keys is inserted together with those keys, then
				// refreshOrder re-queries the order row and reloads claimDB from it.
				if (oworddt.length() > 0) {

					cDao.processClaimInfoFromUser2(brandcd, proctype, ordid, expcd,
							mallcd, rcvnam, clpno, resalnam, resaltel,
							resalinv, procdesc, clmuser, addr, clmcontents,
							dirbnk, diracno, dirnam, diramt, suppaknm,
							suppnam, suppamt, retpaknm, retnam, retamt,
							expprocnm, rewdnam, rewdamt, rewdfare, rewdpakamt,
							content, content2, oworddt, owordseq, owseq,pstno);
					int selectedIdx = tableViewer_order.getGrid()
							.getSelectionIndex();
					refreshOrder(selectedIdx);
				} else {
					// A standalone claim is inserted under today's date and reloaded by the
					// returned number, so the form becomes an edit of that claim.
					String clmdt = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
					int clmseq = cDao.processClaimInfoFromUser3(brandcd, proctype, ordid, expcd,
							mallcd, rcvnam, clpno, resalnam, resaltel, resalinv,
							procdesc, clmuser, addr, clmcontents, dirbnk,
							diracno, dirnam, diramt, suppaknm, suppnam,
							suppamt, retpaknm, retnam, retamt, expprocnm,
							rewdnam, rewdamt, rewdfare, rewdpakamt, content,
							content2,pstno);
					// claimMain 변경 정보가지고 오기
					claimDB = cDao.getClaimInfo(brandcd, clmdt, Integer.toString(clmseq));
					initClaimReceive();
					initClaimSolve();

				}

				MessageDialog.openInformation(getShell(), TITLE,
						"상담내용을 저장하였습니다.");
			}
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Deletes the loaded, open claim with its product and memo rows after confirmation, and clears
	 * the claim link of the order when one is set. Needs a brand and claimDB; finished claims and
	 * claims without a date are refused.
	 */
	void deleteClaimList() {

        int brandcd = bcb_brands.getSelectionValue();
        if (brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
            return;
        }
		// claim db가 없는 경우 delete 하지 않음
		if (claimDB == null)
			return;

         // 접수 처리일자를 확인
         if (claimDB.get(35).trim().length() > 0) { // 접수 일자
             MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리완료 되었습니다.");
             return;
         }
         if (claimDB.get(36).trim().length() > 0) { // 조회 일자
             MessageDialog.openInformation(getShell(), TITLE, "현재의 상담내용은 이미 처리완료 되었습니다.");
             return;
         }

		// 상담일자가 없는 경우는 삭제하지 않음
		if (claimDB.get(IDX_CLMDT).trim().length() <= 0) {
			MessageDialog.openInformation(getShell(), TITLE, "삭제할 상담내용이 없습니다.");
			return;
		}

		try {
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
					"현재의 상담내용을 삭제하시겠습니까?");
			if (flag) {
				// The DAO takes parallel arrays of dates and numbers; here each holds one entry.
				String[] clmdts = { claimDB.get(IDX_CLMDT) };
				int[] clmseqs = { Integer.parseInt(claimDB.get(IDX_CLMSEQ)) };

				ClaimDao cDao = new ClaimDao();
				cDao.deleteClmlist(brandcd, clmdts, clmseqs);
				cDao.deleteProdFromClimListDtl(brandcd, clmdts, clmseqs);
				cDao.deleteProdFromClimListDtl2(brandcd, clmdts, clmseqs);
				// 연결된 주문이 있으면 주문의 상담정보도 삭제
				String oworddt = text_oworddt.getText().trim();
				String owordseq = text_owordseq.getText().trim();
				String owseq = text_owseq.getText().trim();
				// The hidden order date marks a linked order; its link is removed and the grid row
				// re-queried.
				if (oworddt.length() > 0) {
					cDao.deleteOrderClimList(brandcd, oworddt, owordseq, owseq);
					int selectedIdx = tableViewer_order.getGrid()
							.getSelectionIndex();
					refreshOrder(selectedIdx);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Re-queries one order by the hidden order keys, swaps it into the grid at selectedIdx,
	 * selects it again and reloads the claim sections from it.
	 */
	public void refreshOrder(int selectedIdx) {

        int brandcd = bcb_brands.getSelectionValue();
		try {
			String oworddt = text_oworddt.getText().trim();
			String owordseq = text_owordseq.getText().trim();
			String owseq = text_owseq.getText().trim();

            img_path = String
                    .format("%s\\%s",
                            YDMASessonUtil.getAppPath(YDMAProperties
									.getInstance().getAppProperty(
											"Product.image.productImage")),
                            YDMASessonUtil.getImageFolderName());

			List<List<String>> orders = (List<List<String>>) tableViewer_order
					.getInput();
			List list = orders.get(selectedIdx);

			ClaimDao dao = new ClaimDao();
			// The result's first row replaces the old one, so the query must return at least one
			// row.
			List<List<String>> ordContents = dao
					.getOrderListForClaimSolveManager2(brandcd, oworddt, owordseq,
							owseq);
			orders.set(selectedIdx, ordContents.get(0));

			tableViewer_order.setInput(null);
			tableViewer_order.setInput(orders);
			// Rebinding the input drops the grid selection, so the row is selected again for later
			// handlers that read the selection index.
			tableViewer_order.getGrid().deselectAll();
			tableViewer_order.getGrid().select(selectedIdx);

			if (selectedIdx >= 0) {
				selectedOrder = ((List<List<String>>) tableViewer_order
						.getInput()).get(selectedIdx);

				// A claim date at index 15 means a claim is linked; otherwise claimDB becomes null
				// and the form goes to new-claim mode.
				if (selectedOrder.get(IDX_ORDCLMDT).length() > 0) {
					claimDB = dao.getClaimInfo(brandcd, selectedOrder
							.get(IDX_ORDCLMDT), selectedOrder
							.get(IDX_ORDCLMSEQ));
				} else {
					claimDB = null;
				}
				initClaimReceive();
				initClaimSolve();

			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Runs the automatic processing for the loaded claim. Finished claims are refused, the process
	 * type must have an in/out type, the product grid must have rows, and the user must confirm.
	 * Afterwards claimDB is reread, the completion dates shown and the form locked as finished.
	 */
	void autoProcessing() {

        int brandcd = bcb_brands.getSelectionValue();
		try {
			if (claimDB != null) {
				if (claimDB.get(35).trim().length() > 0) { // 처리완료
					MessageDialog.openInformation(getShell(), TITLE,
							"현재의 상담내용은 이미 처리 되었습니다.");
					return;
				}
				if (claimDB.get(36).trim().length() > 0) { // 처리완료
					MessageDialog.openInformation(getShell(), TITLE,
							"현재의 상담내용은 이미 처리 되었습니다.");
					return;
				}
			}

			String strProctype = combo_proctype.getText().trim();
			ClaimProcTypeDao clmProcTypeDao = new ClaimProcTypeDao();
			String strInOutType = clmProcTypeDao.getInOutType(brandcd, strProctype);
			// An empty in/out type marks a process type that is not automated.
			if (strInOutType.length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE,
						"해당 처리유형은 자동화 처리 대상이 아닙니다.");
				return;
			} else {
				List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
						.getInput();
				if (content == null || content.isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE,
							"상품 등록 후 처리를 누르세요.");
					return;
				}

				boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"현재 입력한 값으로 상담내용을  자동처리하시겠습니까?");
				if (flag == false)
					return;

				// 선택된 클레임에 대해서 자동처리를 진행함
				ClaimDao cDao = new ClaimDao();

				// Uses the claim key from claimDB and the logged-in user's id.
				cDao.claimAutoProcessing(brandcd, claimDB.get(IDX_CLMDT), claimDB
						.get(IDX_CLMSEQ),
						YDMASessonUtil.getUserInfo().getUserId());
				claimDB = cDao.getClaimInfo(brandcd, claimDB.get(IDX_CLMDT), claimDB
						.get(IDX_CLMSEQ));
				// 접수일자 set
				String recvdt = claimDB.get(35);
				// Same date formatting as initClaimSolve.
				if (recvdt.length() >= 9)
					recvdt = recvdt.substring(0, 8) + "-"
							+ recvdt.substring(8, recvdt.length());
				// 조회일자
				String orddt = claimDB.get(36);
				if (orddt.length() != 0)
					orddt = orddt.substring(0, 8) + "-" + orddt.substring(8, 9)
							+ "-" + orddt.substring(9);
				text_recvdt.setText(recvdt);
				text_orddt.setText(orddt);
				// 처리 완료 상태이므로 버튼 처리해주자
				button_save.setEnabled(false);
				// Locks editing the same way initClaimReceive does for finished claims.
				button_auto.setEnabled(false);
				button_delete.setEnabled(false);
				bt_contsave.setEnabled(true);
				MessageDialog.openInformation(getShell(), TITLE,
						"현재 입력한 값으로 상담내용애 자동처리를 수행하였습니다.");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e1.getMessage());
		}
	}

	/**
	 * Sets the compensation amount to the sum of the unit prices in column 4 of the product rows,
	 * without multiplying by quantity: prices 1000 and 2500 give 3500. Non-integer prices or a
	 * null product list end in an error dialog.
	 */
	void getTagPrice() {
		try {
			// 현재 상품들의 단가 합계를 보상금액으로 설정함
			int tagPriceAll = 0;
			String tagPrice = "";
			List<List<String>> content = (List<List<String>>) tableViewer_orderProduct
					.getInput();

			for (List<String> list : content) {
				tagPriceAll = tagPriceAll + Integer.parseInt(list.get(4));
			}
			tagPrice = String.valueOf(tagPriceAll);
			txt_rewdamt.setText(tagPrice);

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Returns arrays as given and collections as arrays; any other input, including null, gives no
	 * rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Order grid labels: column text is the row entry at the same index, no colors are set, and
	 * column 7 shows an image.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider,
			ITableColorProvider {

		public String getColumnText(Object element, int columnIndex) {
			String value = null;
			value = (String) ((List) element).get(columnIndex);

			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			List list = (List) element;

			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;
			// 이미지 컬럼(I)인 경우 이미지 표시
			if (columnIndex == 7) {
				List<String> rowContent = (List<String>) element;
				// Builds img_path, a backslash, the row's column 7 value and .jpg, so folder X and
				// value P01 give X\P01.jpg; a NullPointerException from the lookup yields no
				// image.
				String SRC_FILE = String.format("%s\\%s%s", img_path,
						rowContent.get(columnIndex), ".jpg");
				try {
					imgValue = ResourceManager.getImage(SRC_FILE.trim());
				} catch (NullPointerException e) {
					imgValue = null;
				}

			}

			return imgValue;
		}
	}

	/**
	 * Product grid labels: stored row values are shown, with the division code turned into a word.
	 */
	class MyLableProvider_product extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {

		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

			// 1 shows 반품 and 2 맞교환; every other value, including 3 and empty, shows 출고.
			if (columnIndex == 0) {
				if ("1".equals(value)) {
					value = "반품";
				} else if ("2".equals(value)) {
					value = "맞교환";
				} else {
					value = "출고";
				}
			}
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Memo grid labels: the timestamp column is converted for display by YDMATimeUtil, the other
	 * columns shown as stored.
	 */
	class MyLableProvider_clmconts extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {

		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

			if (columnIndex == 0) {

				value = YDMATimeUtil.convertClaimContentsDateToClmdate(value, true);
			}

			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}
	}

}
