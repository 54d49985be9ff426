/*
 * Builds an SWT panel for browsing job log records: a filter bar, a search button and a Nebula
 * grid that lists the matching JobLogDTO rows. The filter bar holds a date range with presets, a
 * product code search, a job type, a shop and a shop account. The constructor builds the widgets,
 * loads active shop details into activeShops, fills the shop combo from that list and then sets
 * the default dates; setShopCombo reads activeShops, so setList must run first. Choosing a shop
 * refills the account combo from the same list. A search reads every filter widget, queries
 * JobLogDao and hands the resulting list to the grid viewer, whose providers turn each DTO into
 * eleven columns. Clicking a cell copies its text to the clipboard, and showDialog hosts the panel
 * in its own window.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.JobLogDTO;
import com.qualevex.mlink.shop.dao.JobLogDao;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Keeps the filter widgets as fields so that setDefaultDate, getShopCallServiceList and the shop
 * combo listener can read them; those methods depend on createContents having built the widgets
 * first.
 */
@SuppressWarnings("all")
public class JobLogManager extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.JobLogManager.ID";
	Image downloadImage = ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/download.png");

	/**
	 * Header text and pixel width, stored as a string, for each grid column. createContents parses
	 * the width with Integer.parseInt, so each second entry must be a whole number. Index i here
	 * must match case i in MyLableProvider.getColumnText, and the width 0 keeps the shopseq column
	 * out of sight while its value is still filled in.
	 */
	String[][] column_name = {

			{ "No", "70" }, { "처리 날짜", "160" }, { "작업종류", "100" }, { "자체상품코드", "120" }, { "쇼핑몰", "150" },
			{ "쇼핑몰 아이디", "120" }, { "shopseq", "0" }, { "닉네임", "130" }, { "쇼핑몰 상품코드", "130" }, { "주문번호", "130" },
			{ "로그 메세지", "250" }, };

	/**
	 * Filled by setGridColumns with index, key, header and width; the grid builds its own headers
	 * from column_name.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	public static String TITLE = "로그관리";
	ProductManagementDosin productManagementDosin_opener;
	int selectedRowNoMst = -1;
	String orderListFullPath;
	Button today;
	Button week1;
	Label lb_all;
	CTabFolder tabFolder;
	private Grid grid;

	CTabItem tabItem_1;
	private GridTableViewer gridTableViewer;

	ShopCombo scb_choicepage;

	int allcount = 0;
	int checkcount = 0;
	TreeItem item;
	ToolItem btn_all;

	protected String status;
	private Text txt_search;
	private Combo cmb_gubun;
	private SashForm sashForm;
	private Composite composite_5;
	private TabFolder tabFolder_1;
	private TabItem tabItem_2;
	private Composite composite_10;
	private DateTime dateTime_from;
	private Label lblNewLabel_1;
	private DateTime dateTime_to;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_help;
	private Composite composite_6;
	private Composite composite_7;
	private Composite composite_8;
	private Combo cmb_shopId;
	private Combo cmb_setDate;
	private ShopCombo scb_setDate;
	private ShopCombo scb_gubun;
	private Composite composite_11;
	private Composite composite_12;
	private Composite composite_13;
	private Composite composite_14;
	private Composite composite_15;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Combo cmb_jobType;
	private ShopCombo scb_jobType;
	private Combo cmb_shop;
	private List<ShoppingMallDetailDto> activeShops = null; // 활성화 되어 있는 쇼핑몰 상세정보

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public JobLogManager(Composite parent, int style) {

		// Order matters: createContents must build the date and combo widgets before setShopCombo
		// and setDefaultDate write to them, and setList must fill activeShops before setShopCombo
		// streams it. 'week1' matches no case in setDefaultDate, so that call only moves
		// dateTime_to to days[0] and leaves dateTime_from at its starting value.
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		setGridColumns();
		createContents();
		setList();
		setShopCombo();
		setDefaultDate("week1");

	}

	public static void showDialog(Shell parentShell) {
		// Wraps a new panel in an anonymous JFace Dialog; open blocks until the window closes,
		// because Dialog opens in blocking mode. getShellStyle returns SHELL_TRIM and BORDER with
		// no modality flag, so the window can be resized.
		Dialog dialog = new Dialog(parentShell) {

			@Override
			protected Control createDialogArea(Composite parent) {
				Composite container = (Composite) super.createDialogArea(parent);
				container.setLayout(new FillLayout());

				ScrolledComposite scrolled = new ScrolledComposite(container, SWT.H_SCROLL | SWT.V_SCROLL);
				scrolled.setExpandHorizontal(true);
				scrolled.setExpandVertical(true);

				// Add the JobLogManager to the scrolled composite.
				JobLogManager jobLogManager = new JobLogManager(scrolled, SWT.NONE);
				scrolled.setContent(jobLogManager);
				// Takes the minimum size from the panel's preferred size, so the ScrolledComposite
				// shows scroll bars whenever the 800 by 600 window is smaller than the panel
				// instead of squeezing it into the viewport.
				scrolled.setMinSize(jobLogManager.computeSize(SWT.DEFAULT, SWT.DEFAULT)); // desired size for scrolling

				return container;
			}

			@Override
			protected void configureShell(Shell newShell) {
				super.configureShell(newShell);
				newShell.setText("로그관리");
				newShell.setSize(800, 600);
			}

			@Override
			protected void createButtonsForButtonBar(Composite parent) {
			}

			protected int getShellStyle() {
				return SWT.SHELL_TRIM | SWT.BORDER;
			}
		};
		dialog.open();

	}

	/**
	 * Registers entries for indexes 0 to 10, with the SHOPSEQ entry given width 0, as in
	 * column_name.
	 */
	public void setGridColumns() {
		col_list.add(0, "seq", "No.", 50);
		col_list.add(1, "ORDSEQ", "처리 날짜", 100);
		col_list.add(2, "CSSEQ", "작업종류", 100);
		col_list.add(3, "CSCLOSE", "자체상품코드", 100);
		col_list.add(4, "SHOPNM", "쇼핑몰", 100);
		col_list.add(5, "SHOP_USERID", "쇼핑몰 아이디", 100);
		col_list.add(6, "SHOPSEQ", "SHOPSEQ", 0);
		col_list.add(7, "ORDER_ID", "닉네임", 100);
		col_list.add(8, "CSMEMO", "쇼핑몰 상품코드", 100);
		col_list.add(9, "USER_NAME", "주문번호", 100);
		col_list.add(10, "RECEIVE_NAME", "로그 메세지", 100);
	}

	/**
	 * Create contents of the composite.
	 */
	private void createContents() {
		// Lays out three areas in a two-column GridLayout: a bordered filter bar spanning both
		// columns, a tab holding a summary strip and the result grid, and an empty label in the
		// second column. Most sizes come from fixed width hints and bounds, not from the content.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLocation(-323, -941);
		GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.verticalSpacing = 1;
		gl_composite.horizontalSpacing = 1;
		gl_composite.marginHeight = 1;
		gl_composite.marginWidth = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.BORDER);
		GridLayout gl_composite_1 = new GridLayout(2, false);
		gl_composite_1.verticalSpacing = 0;
		gl_composite_1.horizontalSpacing = 0;
		gl_composite_1.marginTop = 5;
		gl_composite_1.marginLeft = 5;
		composite_1.setLayout(gl_composite_1);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_composite_1.widthHint = 1626;
		gd_composite_1.heightHint = 111;
		composite_1.setLayoutData(gd_composite_1);

		composite_12 = new Composite(composite_1, SWT.NONE);
		GridLayout gl_composite_12 = new GridLayout(2, false);
		gl_composite_12.verticalSpacing = 0;
		composite_12.setLayout(gl_composite_12);
		GridData gd_composite_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_12.widthHint = 719;
		composite_12.setLayoutData(gd_composite_12);

		composite_6 = new Composite(composite_12, SWT.NONE);
		composite_6.setLayout(new GridLayout(5, false));

		Label lblNewLabel_8 = new Label(composite_6, SWT.NONE);
		lblNewLabel_8.setAlignment(SWT.RIGHT);
		lblNewLabel_8.setText("일자 : ");
		dateTime_from = new DateTime(composite_6, SWT.BORDER);

		lblNewLabel_1 = new Label(composite_6, SWT.NONE);
		lblNewLabel_1.setText("~");

		dateTime_to = new DateTime(composite_6, SWT.BORDER);

		cmb_setDate = new Combo(composite_6, SWT.NONE);
		GridData gd_cmb_setDate = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_cmb_setDate.widthHint = 79;
		cmb_setDate.setLayoutData(gd_cmb_setDate);
		// Passes the preset's value, not its shown text, to setDefaultDate. The first entry
		// carries an empty value, which matches no case there, so picking it only resets the end
		// date to days[0].
		cmb_setDate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate(scb_setDate.getSelectionValue());
			}
		});
		scb_setDate = new ShopCombo(cmb_setDate);
		scb_setDate.add("기간설정", "", 0);
		scb_setDate.add("오늘", "오늘", 1);
		scb_setDate.add("어제", "어제", 2);
		scb_setDate.add("일주일 ", "일주일", 3);
		scb_setDate.add("당월 ", "당월", 4);
		scb_setDate.add("1개월 ", "1개월 ", 5);
		scb_setDate.add("3개월 ", "3개월", 6);
		scb_setDate.select(0);

		composite_7 = new Composite(composite_12, SWT.NONE);
		GridData gd_composite_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_7.widthHint = 361;
		composite_7.setLayoutData(gd_composite_7);
		composite_7.setLayout(new GridLayout(2, false));

		cmb_gubun = new Combo(composite_7, SWT.NONE);
		GridData gd_cb_sccode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_sccode.widthHint = 107;
		cmb_gubun.setLayoutData(gd_cb_sccode);
		// Chooses what txt_search is matched against: the empty value of the first entry, PRODCD
		// or SHOPPRODNO is passed to selectJobLog as prodType. The second entry is preselected.
		scb_gubun = new ShopCombo(cmb_gubun);
		scb_gubun.add("전체", "", 0);
		scb_gubun.add("자체상품코드", "PRODCD", 1);
		scb_gubun.add("쇼핑몰 상품코드", "SHOPPRODNO", 2);
		scb_gubun.select(1);

		txt_search = new Text(composite_7, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_search.widthHint = 207;
		txt_search.setLayoutData(gd_txt_search);

		composite_11 = new Composite(composite_1, SWT.NONE);
		composite_11.setLayout(new GridLayout(2, false));
		GridData gd_composite_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_11.widthHint = 582;
		composite_11.setLayoutData(gd_composite_11);

		composite_8 = new Composite(composite_11, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));

		Label lblNewLabel = new Label(composite_8, SWT.NONE);
		lblNewLabel.setText("작업 종류 : ");

		cmb_jobType = new Combo(composite_8, SWT.NONE);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 108;
		cmb_jobType.setLayoutData(gd_combo);
		// Each value here is a job code, and the same codes are keys in setJobTypeName, so the
		// grid shows the same label the filter offered. The first entry's empty value is passed to
		// selectJobLog as jobType.
		scb_jobType = new ShopCombo(cmb_jobType);
		scb_jobType.add("작업전체", "", 0);
		scb_jobType.add("상품수신", "RPOD_RECV", 1);
		scb_jobType.add("상품등록", "PROD_REG", 2);
		scb_jobType.add("상품수정", "PROD_MODI", 3);
		scb_jobType.add("상품삭제", "PROD_DEL", 4);
		scb_jobType.add("주문수집", "ORD_NEW", 5);
		scb_jobType.add("주문확인", "ORD_CONFIRM", 6);
		scb_jobType.add("주문동기화", "ORD_SYNC", 7);
		scb_jobType.add("도매주문", "ORD_DOME_SEND", 8);
		scb_jobType.add("도매수집", "ORD_DOME_SYNC", 9);
		scb_jobType.add("주문발송", "ORD_SEND", 10);
		scb_jobType.add("문의수집", "QNA_NEW", 11);
		scb_jobType.add("문의답변", "QNA_SEND", 12);

		scb_jobType.add("한별_상품추가", "Y_PROD_ADD", 13);
		scb_jobType.add("한별_상품삭제", "Y_PROD_DEL", 14);
		scb_jobType.add("한별_상품수정", "Y_PROD_MODI", 15);
		scb_jobType.add("한별_도매몰수정", "Y_DOME_MODI", 16);
		scb_jobType.select(0);

		Composite composite_9 = new Composite(composite_11, SWT.NONE);
		composite_9.setLayout(new GridLayout(3, false));

		Label label = new Label(composite_9, SWT.NONE);
		label.setText("쇼핑몰 : ");

		cmb_shop = new Combo(composite_9, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_1.widthHint = 157;
		cmb_shop.setLayoutData(gd_combo_1);
		// Index 0 is the catch-all entry. getShopCallServiceList and the shop listener both treat
		// index 0 as no shop chosen, and setShopCombo appends shop names after it.
		cmb_shop.add("쇼핑몰 전체");
		cmb_shop.select(0);

		cmb_shopId = new Combo(composite_9, SWT.NONE);
		cmb_shopId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Rebuilt by the cmb_shop listener. Entries after index 0 have the form 'shoppingid -
		// nickname', which getShopCallServiceList splits on '-' to recover the account id.
		cmb_shopId.add("쇼핑몰 ID 전체");
		cmb_shopId.select(0);

		composite_13 = new Composite(composite_1, SWT.NONE);
		composite_13.setLayout(new GridLayout(2, false));
		GridData gd_composite_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_13.widthHint = 141;
		composite_13.setLayoutData(gd_composite_13);

		ToolBar toolBar_2 = new ToolBar(composite_13, SWT.FLAT | SWT.RIGHT);

		ToolItem btn_search = new ToolItem(toolBar_2, SWT.NONE);
		btn_search.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uAC80\uC0C9.png"));
		btn_search.setText("검색");

		toolBar_1 = new ToolBar(composite_13, SWT.FLAT | SWT.RIGHT);

		tltmNewItem_help = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_help.setText("도움말");

		tltmNewItem_help.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		// Opens the help article in a browser only when MLinkHelpArticleManager returns a URL; a
		// null result does nothing.
		tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String url = MLinkHelpArticleManager.getUrl("CSShoppingMallManager", "Common");
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});

		// The only trigger for a search; the filter widgets have no listeners that query on their
		// own.
		btn_search.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getShopCallServiceList();
			}
		});

		tabFolder_1 = new TabFolder(composite, SWT.NONE);
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem_2 = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_2.setText("로그");

		composite_10 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_10);
		GridLayout gl_composite_10 = new GridLayout(1, false);
		gl_composite_10.verticalSpacing = 1;
		gl_composite_10.horizontalSpacing = 1;
		gl_composite_10.marginHeight = 1;
		gl_composite_10.marginWidth = 1;
		composite_10.setLayout(gl_composite_10);

		sashForm = new SashForm(composite_10, SWT.HORIZONTAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		composite_5 = new Composite(sashForm, SWT.NONE);
		GridData gd_composite_5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite_5.widthHint = 646;
		composite_5.setLayoutData(gd_composite_5);
		GridLayout gl_composite_5 = new GridLayout(9, false);
		gl_composite_5.verticalSpacing = 1;
		gl_composite_5.horizontalSpacing = 1;
		gl_composite_5.marginHeight = 1;
		gl_composite_5.marginWidth = 1;
		composite_5.setLayout(gl_composite_5);
		
		// composite_14 has no layout, so composite_15 and the labels and paging controls inside it
		// are placed by fixed bounds instead of by a layout manager.
		composite_14 = new Composite(composite_5, SWT.NONE);
		
		composite_15 = new Composite(composite_14, SWT.NONE);
		composite_15.setBounds(0, 0, 1615, 54);
		
		lblNewLabel_2 = new Label(composite_15, SWT.NONE);
		lblNewLabel_2.setBounds(10, 10, 196, 15);
		lblNewLabel_2.setText("- 개수 : 0건");
		
		lblNewLabel_3 = new Label(composite_15, SWT.NONE);
		lblNewLabel_3.setBounds(10, 31, 225, 15);
		lblNewLabel_3.setText("- 사용 크레딧 : 0 크레딧");
		
		Composite composite_16 = new Composite(composite_15, SWT.RIGHT);
		composite_16.setBounds(1030, 0, 370, 44);
		composite_16.setLayout(new GridLayout(6, false));
		
		Label lblNewLabel_4 = new Label(composite_16, SWT.NONE);
		lblNewLabel_4.setText("페이지당 개수 : ");
		
		Combo combo = new Combo(composite_16, SWT.NONE);
		
		Button btn_back = new Button(composite_16, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uD654\uC0B4\uD45C\uC88C.png"));
		btn_back.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		ComboViewer comboViewer = new ComboViewer(composite_16, SWT.NONE);
		Combo cmb_paging = comboViewer.getCombo();
		cmb_paging.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		new ShopCombo(cmb_paging);
		
		Label lblNewLabel_5 = new Label(composite_16, SWT.NONE);
		lblNewLabel_5.setText("/ 1");
		
		Button btn_next = new Button(composite_16, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uD654\uC0B4\uD45C\uC6B0.png"));
		btn_next.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		// Eight empty labels fill the rest of the nine-column row after composite_14, so the grid,
		// which spans all nine columns, starts on the next row.
		new Label(composite_5, SWT.NONE);

		new Label(composite_5, SWT.NONE);

		new Label(composite_5, SWT.NONE);

		new Label(composite_5, SWT.NONE);

		new Label(composite_5, SWT.NONE);

		new Label(composite_5, SWT.NONE);

		new Label(composite_5, SWT.NONE);

		new Label(composite_5, SWT.NONE);

		// SWT.MULTI together with cell selection lets several cells be selected at once; the
		// GridData spans all nine columns and takes all extra space.
		gridTableViewer = new GridTableViewer(composite_5, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		grid = gridTableViewer.getGrid();
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 9, 1);
		gd_grid.widthHint = 645;
		grid.setLayoutData(gd_grid);
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		grid.setCellSelectionEnabled(true);

		new Label(composite, SWT.NONE);
		Shell shell = this.getShell();
		// The content provider unwraps the list passed to setInput, and the label provider turns
		// each element into column texts.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		// Configured once with setRGB and setFGC and shared by every column created below.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// Columns are created in column_name order, so grid column i shows case i of
		// getColumnText. Columns 0 to 4 keep the centred style from SWT.CENTER, and columns 5
		// onward get a MyCellRenderer set to left alignment.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			final GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		// 셀 복사 추가
		gridTableViewer.getGrid().addMouseListener(new MouseAdapter() {

			// Copies the clicked cell as plain text and as RTF with the text inside a bold group,
			// so a target that accepts RTF pastes it bold. getCell returns null when the point
			// hits no cell, so such clicks throw on getText and end in the empty catch before any
			// contents are set.
			public void mouseDown(MouseEvent e) {
				try {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					ViewerCell viewerCell = gridTableViewer.getCell(new org.eclipse.swt.graphics.Point(e.x, e.y));
					String cellText = viewerCell.getText();
					YDMAStringUtil.Print("Cell clicked: " + cellText);

					String plainText = cellText.toString();

					String rtfText = String.format("{\\rtf1\\b %s}", cellText.toString());
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });
					// Releases the native handle of the clipboard created for this click.
					clipboard.dispose();
				} catch (Exception e1) {
				}
			}

		});
	}

	/**
	 * Always sets dateTime_to from days[0], then lets the preset move dateTime_from back from the
	 * current time, and returns the array from getZMonthDiffDay. Months are passed as the parsed
	 * value minus one, because SWT DateTime counts months from 0, so a month text of '03' becomes
	 * index 2. A value that matches no case changes only the end date.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd"); // [현재날 , 한달전 날]

		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4)).intValue();
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6)).intValue();
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8)).intValue();

		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet - 1);
		dateTime_to.setDay(dayCurrnet);

		int yearBEfore = Integer.valueOf(days[1].substring(0, 4)).intValue();
		int monBEfore = Integer.valueOf(days[1].substring(4, 6)).intValue();
		int dayBEfore = Integer.valueOf(days[1].substring(6, 8)).intValue();

		switch (data) {
		// Moves the start to today; the end stays at days[0], set above.
		case "오늘": {
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);

			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));

			break;
		}
		// Moves both ends to yesterday, so with the 00:00:00 and 23:59:59 times added in
		// getShopCallServiceList the search covers exactly that one day.
		case "어제": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();

			String aa = new SimpleDateFormat("yyyyMMdd").format(date);

			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));

			dateTime_to.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_to.setDay(Integer.parseInt(aa.substring(6, 8)));

			break;
		}
		// Goes back six days, not seven, so with today as the inclusive end the range spans seven
		// calendar days.
		case "일주일": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -6);
			Date date = calendar.getTime();

			String aa = new SimpleDateFormat("yyyyMMdd").format(date);

			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));

			break;
		}
		// Gives the same day of the previous month, not the first day of the current one;
		// Calendar.add clamps the day, so the 31st becomes the 30th when the previous month has 30
		// days.
		case "당월": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -1);
			Date date = calendar.getTime();

			String aa = new SimpleDateFormat("yyyyMMdd").format(date);

			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));

			break;
		}
		// Goes back three months, with the same day clamping as above.
		case "3개월": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			Date date = calendar.getTime();

			String aa = new SimpleDateFormat("yyyyMMdd").format(date);

			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));

			break;
		}
		// Goes back six months, with the same day clamping.
		case "6개월": {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -6);
			Date date = calendar.getTime();

			String aa = new SimpleDateFormat("yyyyMMdd").format(date);

			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		}
		}
		return days;
	}
	
	/**
	 * Reads every filter widget, calls selectJobLog once and replaces the grid input with the
	 * result. Any exception, from the DAO or from reading the widgets, is printed, and the
	 * previous rows stay in place.
	 */
	protected void getShopCallServiceList() {

		try {
			String startDate, endDate;
			// getRoRddtDate gives the picked day as text; the appended times stretch the range
			// from the start of the first day to the last second of the end day.
			startDate = YDMATimeUtil.getRoRddtDate(dateTime_from).concat(" 00:00:00");
			endDate = YDMATimeUtil.getRoRddtDate(dateTime_to).concat(" 23:59:59");
			String prodType = scb_gubun.getSelectionValue();
			String prodCd = txt_search.getText();
			String jobType = scb_jobType.getSelectionValue();
			String shopCd = "";
			String shopUserId = "";

			int shopCdIndex = cmb_shop.getSelectionIndex();
			int shopIdIndex = cmb_shopId.getSelectionIndex();
			
			// The account filter only applies once a shop is chosen: with cmb_shop at index 0,
			// both shopCd and shopUserId stay empty even if an account was picked earlier.
			if(shopCdIndex != 0) {
				shopCd = ShopCommon.getShopCd(cmb_shop.getItem(cmb_shop.getSelectionIndex())); 
				if(shopIdIndex != 0) {
					// For an entry such as 'abc01 - main', the split gives 'abc01 ' and trim gives
					// 'abc01'.
					String[] shopppingIdInfo = cmb_shopId.getItem(shopIdIndex).split("-");
					shopUserId = shopppingIdInfo[0].trim();
				}
			}

			List<JobLogDTO> datasource;
			datasource = JobLogDao.get().selectJobLog(prodType, prodCd, jobType, shopCd, shopUserId, startDate, endDate);

			// The empty result still goes to setInput below, so the grid is cleared after the
			// message.
			if (datasource.size() == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE, "검색된 내용이 없습니다.");
			}
			// Table1 정보
			gridTableViewer.setInput(datasource);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Selects every row by index, from 0 to size minus 1. Only the list's size is read, and
	 * generic types are erased, so the List<List<String>> cast does not fail at run time while the
	 * input holds JobLogDTO objects. A null input, as before any search, shows a message and
	 * selects nothing.
	 */
	protected void girdAllChecked() {
		List<List<String>> contents_target = (List<List<String>>) gridTableViewer.getInput();
		List<Integer> select = new ArrayList<>();
		if (contents_target != null) {
			for (int i = 0; i < contents_target.size(); i++) {
				select.add(i);
			}
		} else {
			MessageDialog.openInformation(this.getShell(), TITLE, "전체선택할 내용이 없습니다.");
			return;
		}
		int[] num = new int[select.size()];

		for (int i = 0; i < select.size(); i++) {
			num[i] = select.get(i).intValue();
		}
		grid.setSelection(num);

	}

	private void setList() {
		try {
			// {쇼핑몰(중복제거), 쇼핑몰 Id,
			// 별명}->{CSCOMMON.SHOPCD,CSSHOPPINGMALLDETAIL.SHOPPINGID,CSSHOPPINGMALLDETAIL.NICKNM1}
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();	
		} catch (Exception e) {
			// Falling back to an empty list means setShopCombo adds no shops and registers no
			// listener instead of failing on null.
			activeShops = new ArrayList<>();
		}
	}

	private void setShopCombo() {
		// Adds one display name per distinct shop code, in the order the codes first appear in
		// activeShops, after the catch-all at index 0. The selection listener is added only when
		// there is at least one shop.
		List<String> shopcdList = activeShops.stream().map(ShoppingMallDetailDto::getShopcd).distinct().collect(Collectors.toList());
		
		if(shopcdList.size() > 0) {
			for (String shopcd : shopcdList) {
				cmb_shop.add(ShopCommon.getShoppingMallName(shopcd));
			}
			cmb_shop.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					int index = cmb_shop.getSelectionIndex();
					if (index > 0) {
						// Keeps the activeShops entries whose shop code equals getShopCd of the
						// chosen display name, then rebuilds the account combo from scratch: the
						// catch-all at index 0 and selected, followed by one 'id - nickname' entry
						// per match.
						List<String> shoppingIdList = activeShops.stream().filter(dto -> (ShopCommon.getShopCd(cmb_shop.getItem(index)).equals(dto.getShopcd()))).map(dto -> (dto.getShoppingid() + " - " + dto.getNicknm1())).collect(Collectors.toList());

						cmb_shopId.removeAll();
						cmb_shopId.add("쇼핑몰 ID 전체");
						for (String shoppingID : shoppingIdList)
							cmb_shopId.add(shoppingID);
						cmb_shopId.select(0);
					} else {
						cmb_shopId.removeAll();
						cmb_shopId.add("쇼핑몰 ID 전체");
						cmb_shopId.select(0);
					}
				}
			});
		}
	}
	
	/**
	 * Maps a stored job code to the label offered in scb_jobType. Any other code gives an empty
	 * string, and a null code throws NullPointerException, because a switch on a String calls
	 * hashCode.
	 */
	private String setJobTypeName(String jobType) {

		switch (jobType) {
		case "PROD_REG":
			return "상품등록";
		case "PROD_MODI":
			return "상품수정";
		case "PROD_DEL":
			return "상품삭제";
		case "RPOD_RECV":
			return "상품수신";
		case "ORD_NEW":
			return "주문수집";
		case "ORD_CONFIRM":
			return "주문확인";
		case "ORD_SYNC":
			return "주문동기화";
		case "ORD_DOME_SEND":
			return "도매주문";
		case "ORD_DOME_SYNC":
			return "도매수집";
		case "ORD_SEND":
			return "주문발송";
		case "QNA_NEW":
			return "문의수집";
		case "QNA_SEND":
			return "문의답변";
		case "Y_PROD_ADD":
			return "한별_상품추가";
		case "Y_PROD_DEL":
			return "한별_상품삭제";
		case "Y_PROD_MODI":
			return "한별_상품수정";
		case "Y_DOME_MODI":
			return "한별_도매몰수정";
		default:
			return "";
		}
	}
	
	/**
	 * Accepts an array or any Collection, such as the List from selectJobLog. Any other input,
	 * including null, yields no rows instead of an error.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}

	}

	/**
	 * Casts every element to JobLogDTO, so the viewer input may only hold JobLogDTO objects. The
	 * job type and shop columns turn codes into labels, and the numeric fields go through
	 * String.valueOf.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			String value = "";
			JobLogDTO dto = (JobLogDTO)element;
			switch (columnIndex) {
			case 0:
				value = String.valueOf(dto.getSeq());
				break;
			case 1:
				value = dto.getDate();
				break;
			case 2:
				value = setJobTypeName(dto.getJobType());
				break;
			case 3:
				value = dto.getProdCd();
				break;
			case 4:
				value = ShopCommon.getShoppingMallName(dto.getShopCd());
				break;
			case 5:
				value = dto.getShopUserId();
				break;
			// Filled even though its column has width 0.
			case 6:
				value = String.valueOf(dto.getShopSeq());
				break;
			case 7:
				value = dto.getNickname();
				break;
			case 8:
				value = dto.getShopProdNo();
				break;
			case 9:
				value = dto.getOrdId();
				break;
			case 10:
				value = dto.getLogMessage();
				break;
			default:
				value = "";
				break;
			}
			return value;
		}

		/**
		 * Returning null here and in the colour methods leaves images and colours at the grid's
		 * defaults.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}
}
