/*
 * Builds a screen that collects purchase-confirmed orders from the configured shopping malls over
 * a chosen date range and lets the user browse, narrow, sort, select and export them. The
 * constructor lays out a fetch group, a search group, a navigation tree on the left and, on the
 * right, a stacked area that swaps between a log text and an order grid, then loads shop data to
 * fill the tree and combos. Collection runs bindData on a background thread, one remote call per
 * request parameter, with every widget update posted back through Display.asyncExec; when it
 * finishes, totalResultList becomes datasource and the grid input. Search reassigns datasource to
 * a narrower list, tree selection and header sorting only change the viewer input, and clearFilter
 * restores totalResultList. The flag field is one sort-direction toggle shared by every sortable
 * header.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.LiteOrderManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.nebula.widgets.grid.GridSelectionType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/*
 * 
 * 구매확정된 주문을 쇼핑몰에서 수집하여 조회하는 화면.
 * */
public class LiteConfirmedPurchaseOrderManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.LiteConfirmedPurchaseOrderManager.ID";
	
	/**
	 * Column definitions filled by LiteOrderManager.setDefaultGridColumns in the constructor; they
	 * decide the grid columns, the text of every column after index 2 in the label provider, and
	 * what Ctrl+C copies.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	/**
	 * Used as the title of every message dialog this screen opens.
	 */
	public static String TITLE = "구매확정";

	private Grid grid;
	private Composite composite_table;
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	private Label label_31;
	private Tree tree;
	private Text txtSearch;
	private Combo cmbSearch1;
	private Combo cmbSearch2;
	private Composite composite_5;
	private GridTableViewer gridTableViewer;
	private SashForm sashForm;
	private ScrolledComposite scrolledComposite;

	/**
	 * Rows from getAllDealTradeList; the label provider matches element 1 of a row against an
	 * order's shop id and shows element 2 as the site text.
	 */
	private List<List<String>> shopcheck = new ArrayList<List<String>>();

	protected String orderStatus;

	protected String shopseq;

	private Combo cb_shop;
	private Combo cb_shoppingID;
	private Combo cb_stat;
	private Button btn_newOrderCollect;
	private ToolBar toolBar_1;
	private ToolBar toolBar_6;
	private ToolItem btnexcel;
	private ToolItem btn_excelForm;
	private StackLayout stackLayout;
	private Composite contentArea;
	private Text txtLoading;
	private Button btn_resetSearch;
	private ToolItem itemSearch; // 검색 버튼 

	/**
	 * Shared by all sortable headers: true means the next header click sorts ascending. Because it
	 * is shared, after an ascending sort on one column, the next click on a different listed
	 * column sorts that column descending.
	 */
	private boolean flag = true;

	/**
	 * Loaded once by setListNshopNm; stays null if that load throws, because the exception is
	 * swallowed there.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Full result of the latest collection. bindData replaces it with a new list when it starts,
	 * the worker thread appends to it, and clearFilter restores it as datasource.
	 */
	private List<ShopOrderMstDto> totalResultList = new ArrayList<ShopOrderMstDto>();

	/**
	 * List the search works within and the tree filters read from; null until the first collection
	 * finishes, which is why the search button starts disabled.
	 */
	public List<ShopOrderMstDto> datasource = null;

	/**
	 * Widgets are built top to bottom first; the shop data loading and the tree, combo and date
	 * filling come last because they need those widgets to exist.
	 */
	public LiteConfirmedPurchaseOrderManager(Composite parent, int style) {
		super(parent, style);
		// Must run before the column loop further down, which creates one grid column per entry in
		// col_list.
		LiteOrderManager.setDefaultGridColumns(col_list);

		setLayout(new FillLayout(SWT.VERTICAL));

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 125;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setLayout(new GridLayout(1, false));

		org.eclipse.swt.widgets.Group group_fetch = new org.eclipse.swt.widgets.Group(composite_1, SWT.NONE);
		group_fetch.setText("\uC1FC\uD551\uBAB0\uC5D0\uC11C \uAC00\uC838\uC624\uAE30");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// Ten columns match the ten widgets placed in this group (label, from date, tilde, to
		// date, preset toolbar, three combos, collect button and a filler label), so they all sit
		// on one row.
		group_fetch.setLayout(new GridLayout(10, false));
		group_fetch.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label label_8 = new Label(group_fetch, SWT.NONE);
		label_8.setAlignment(SWT.CENTER);
		GridData gd_label_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_8.widthHint = 66;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("\uC8FC\uBB38\uC77C\uC2DC :");

		dateTime_from = new DateTime(group_fetch, SWT.BORDER);
		GridData gd_dateTime_from = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_from.widthHint = 90;
		dateTime_from.setLayoutData(gd_dateTime_from);

		label_31 = new Label(group_fetch, SWT.NONE);
		label_31.setText("~");

		dateTime_to = new DateTime(group_fetch, SWT.BORDER);
		GridData gd_dateTime_to = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_to.widthHint = 90;
		dateTime_to.setLayoutData(gd_dateTime_to);

		toolBar_1 = new ToolBar(group_fetch, SWT.FLAT | SWT.RIGHT);

		ToolItem today = new ToolItem(toolBar_1, SWT.PUSH);
		today.setText("\uC624\uB298");

		ToolItem week1 = new ToolItem(toolBar_1, SWT.PUSH);
		week1.setText("1\uC8FC\uC77C");

		ToolItem month1 = new ToolItem(toolBar_1, SWT.PUSH);
		month1.setText("1\uAC1C\uC6D4");

		ToolItem month3 = new ToolItem(toolBar_1, SWT.PUSH);
		month3.setText("3\uAC1C\uC6D4");

		ToolItem month6 = new ToolItem(toolBar_1, SWT.PUSH);
		month6.setText("6\uAC1C\uC6D4");

		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each preset passes a key plus the to and from pickers; which range each key sets
				// is decided inside LiteOrderManager.setDefaultDate, so the keys must match what
				// it expects.
				LiteOrderManager.setDefaultDate("오늘", dateTime_to, dateTime_from);
			}
		});

		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("week1", dateTime_to, dateTime_from);
			}
		});

		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month1", dateTime_to, dateTime_from);
			}
		});

		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month3", dateTime_to, dateTime_from);
			}
		});

		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month6", dateTime_to, dateTime_from);
			}
		});

		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Index 0 must stay the "all" entry: bindData treats selection index 0 as no shop filter.
		// The remaining entries are added later by LiteOrderManager.setCombo.
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);

		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Index 0 means no account filter. bindData splits every other entry on '-' and reads the
		// first part as the shopping id and the second as the nickname.
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);

		cb_stat = new Combo(group_fetch, SWT.READ_ONLY);
		cb_stat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_stat.add("전체 ");
		cb_stat.select(0);
		// Left disabled on its single entry; the status that collection requests is the fixed
		// label passed in bindData, not this combo.
		cb_stat.setEnabled(false);

		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("\uC8FC\uBB38\uC218\uC9D1");
		btn_newOrderCollect.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uC8FC\uBB38\uC218\uC9D1.png"));

		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				bindData();
			}
		});

		new Label(group_fetch, SWT.NONE);

		org.eclipse.swt.widgets.Group group_search = new org.eclipse.swt.widgets.Group(composite_1, SWT.NONE);
		group_search.setText("\uAC00\uC838\uC628 \uC8FC\uBB38 \uB9AC\uC2A4\uD2B8 \uB0B4 \uAC80\uC0C9");
		group_search.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_search.setLayout(new GridLayout(10, false));
		group_search.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label label_6 = new Label(group_search, SWT.NONE);
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_6.setAlignment(SWT.CENTER);
		GridData gd_label_6 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_6.widthHint = 66;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("\uAC80\uC0C9\uC870\uAC74 : ");

		txtSearch = new Text(group_search, SWT.BORDER);
		GridData gd_txtSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtSearch.widthHint = 190;
		txtSearch.setLayoutData(gd_txtSearch);

		cmbSearch1 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// bindData's sibling filterBindData branches on index 0 (contains) versus any other index
		// (equals), so this order matters.
		cmbSearch1.setItems(new String[] { "부분일치", "완전일치" });
		cmbSearch1.select(0);

		cmbSearch2 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The order of these items must match the switch cases 0 to 4 in filterBindData.
		cmbSearch2.setItems(new String[] { "주문번호", "주문자명", "수령자명", "상품명", "자체상품코드" });
		cmbSearch2.select(0);

		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);

		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uAC80\uC0C9.png"));
		itemSearch.setText("검색");
		// Enabled again only by the final UI runnable of bindData, once datasource has been set.
		itemSearch.setEnabled(false); // 주문수집 버튼 눌러야

		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});

		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" \uAC80\uC0C9 \uCD08\uAE30\uD654 ");

		btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clearFilter();
			}
		});

		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);

		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

//=========================================TREE======================================================//

		Shell shell = this.getShell();

		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(1));
		tree.setForeground(SWTResourceManager.getColor(2));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);

		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(200);

		// Columns 2 to 8 have width 0 so they are hidden; they carry per-node data that
		// processCommand reads: text 1 is the command code, text 2 the shop id and text 4 the shop
		// sequence.
		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		column2.setWidth(0);

		TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
		column3.setWidth(0);

		TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
		column4.setWidth(0);

		TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
		column5.setWidth(0);

		TreeColumn column6 = new TreeColumn(tree, SWT.CENTER);
		column6.setWidth(0);

		TreeColumn column7 = new TreeColumn(tree, SWT.CENTER);
		column7.setWidth(0);

		TreeColumn column8 = new TreeColumn(tree, SWT.CENTER);
		column8.setWidth(0);

		// Selecting a tree node narrows the grid to that node's orders through processCommand.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});

		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

//=======================================Tree End========================================================//

		this.composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));

//========OftenUseWidget============//
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout gl = new GridLayout(2, false); // 두 개의 열을 가진 레이아웃 생성
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);

		// 왼쪽 ToolBar 생성
		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		// 오른쪽 ToolBar 생성
		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);

		ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
		btnGridAllSelect_1.setText("\uC804\uCCB4\uC120\uD0DD");
		btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N\uC804\uCCB4\uC120\uD0DD.png"));

		btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allCheck();
			}
		});

		btnexcel = new ToolItem(rightBar, SWT.NONE);
		btnexcel.setText("\uC5D1\uC140\uC800\uC7A5");
		btnexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N\uC5D1\uC140\uC800\uC7A5.png"));

		btnexcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});

		btn_excelForm = new ToolItem(rightBar, SWT.NONE);
		btn_excelForm.setText("\uC5D1\uC140\uC591\uC2DD\uC124\uC815");
		btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N\uC5D1\uC140\uC800\uC7A5.png"));

		btn_excelForm.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});

		// The StackLayout shows one child at a time: bindData puts the log text on top while
		// collecting and puts the grid back when done.
		this.contentArea = new Composite(composite_5, SWT.NONE);

		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		txtLoading = new Text(contentArea, SWT.READ_ONLY | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NONE);
		txtLoading.setFont(font);
		txtLoading.setText("");
//===========================================SWTGrid============================================//
		gridTableViewer = new GridTableViewer(contentArea,
				SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		grid = gridTableViewer.getGrid();

		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);

		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);

		grid.setMoveOnTab(true);

		grid.setSelectionType(GridSelectionType.MULTI);

		// Only presses inside the header band (y below the header height) sort; the press position
		// is mapped to a column, and that column's header text picks the sort key.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (e.y < grid.getHeaderHeight()) {
					GridColumn column = grid.getColumn(new Point(e.x, e.y));
					if (column != null) {
						headerClickSort(column.getText(), gridTableViewer);
					}
				}
			}
		});

		grid.setCellSelectionEnabled(true);

		grid.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Ctrl + C 가 눌렸는지 확인
				if (e.keyCode == 'c' && e.stateMask == SWT.CTRL) {
					// 클릭한 셀의 데이터를 클립보드에 복사
					LiteOrderManager.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});

		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		// The grid starts on top with no input, so it is empty until the first collection
		// finishes.
		stackLayout.topControl = grid;
		contentArea.layout();

		// One header renderer is shared by all columns, while each column gets its own
		// left-aligned cell renderer.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// Columns are created in col_list order; the label provider special-cases indices 0 to 2
		// and reads the rest by index through col_list, so col_list order and grid order must stay
		// the same.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// Relative weights: the tree gets 155 of 1905 parts, about 8% of the width, and the grid
		// the rest.
		sashForm.setWeights(new int[] { 155, 1750 });
//========================================GETSET DATA==============================================================//
		setListNshopNm();
		LiteOrderManager.setMenuTree(tree, activeShops);
		LiteOrderManager.setCombo(activeShops, cb_shop, cb_shoppingID);
		LiteOrderManager.setDefaultDate(dateTime_to, dateTime_from);
	}

	/**
	 * Loads the active shop list and the trade rows used for site names. Any exception is
	 * swallowed, leaving activeShops null and shopcheck as the empty list it was initialized to.
	 */
	private void setListNshopNm() {
		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			shopcheck = ShoppingMallDao.get().getAllDealTradeList();
		} catch (Exception e) {
		}
	}

	/**
	 * Runs one collection: it locks the collect, reset and search controls so a second run cannot
	 * start meanwhile, shows the log, picks the shops from the combos, converts them into request
	 * parameters and hands the calls to a worker thread.
	 */
	private void bindData() {
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// A fresh list per run, so the worker never appends to the list a previous run left as
		// datasource.
		totalResultList = new ArrayList<ShopOrderMstDto>();
		txtLoading.setText("");
		stackLayout.topControl = txtLoading;
		contentArea.layout();

		List<ShoppingMallDetailDto> searchShops = null;

		// 입점몰을 정한다.
		int shopIndex = cb_shop.getSelectionIndex();
		// With "all shops" selected, the account combo is not consulted; only the else branch
		// reads it.
		if (shopIndex == 0) {
			searchShops = activeShops;
		} else {
			// The combo shows display text, so ShopCommon.getShopCd maps that text to a shop code,
			// which is compared with each shop's code.
			searchShops = activeShops.stream()
					.filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))
					.collect(Collectors.toList());

			// 입점몰아이디를 정한다.
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();

			if (shoppingIdIndex > 0) {
				// Example: an entry "abc - store1" splits into "abc " and " store1", trimmed to
				// "abc" and "store1"; a shop is kept only if its shoppingid is "abc" and its
				// nicknm1 is "store1". Any parts after a second '-' are ignored.
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();

				searchShops = searchShops.stream().filter(d -> d.getShoppingid().equals(selectID))
						.filter(d -> d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
		}

		// Appending 0000 and 2359 extends the from date to its first minute and the to date to its
		// last minute, so both chosen days are covered.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");

		List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList(searchShops, dateFrom,
				dateTo, "구매확정");

		// Taken on the UI thread because the worker may not touch widgets itself; every log and
		// grid update is posted back through asyncExec.
		Display display = contentArea.getDisplay();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Parameters are processed one after another, in list order, each with a start log
				// line, one remote call and an end log line.
				for (ShopOrderMstDto dto : params) {

					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(),
							dto.getShop_userid());
					final String startMsg = String.format("[%s] %s 구매확정 된 주문 수집을 시작합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						@Override
						public void run() {
							txtLoading.append(startMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});

					try {
						// Non-empty results are completed from the request dto by
						// populateShopOrderMstDtoList before they join totalResultList. An
						// exception skips only that parameter; the loop goes on to the next one.
						List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);

						if (!resultList.isEmpty()) {
							LiteOrderManager.populateShopOrderMstDtoList(resultList, dto);
							totalResultList.addAll(resultList);
						}

					} catch (Exception e) {

					}

					// Logged whether the call returned or threw, so each start line gets a
					// matching end line.
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					final String endMsg = String.format("[%s] %s 구매확정 주문 수집을 종료합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						@Override
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});

				}

				// asyncExec runs its runnables in the order they were posted, so this block runs
				// after every per-shop message. It re-enables the controls and binds the collected
				// list to the grid.
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						txtLoading.append("모든 주문 수집 완료!" + "\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);

						// From here on, datasource is the same list object as totalResultList, not
						// a copy. The next bindData gives totalResultList a new list, so the worker
						// never appends to the list datasource still refers to.
						datasource = totalResultList;
						gridTableViewer.setInput(datasource);
						LiteOrderManager.setLabelBind(datasource);

						// Swaps the log out and the grid back in, now showing the collected
						// orders.
						stackLayout.topControl = grid;
						contentArea.layout();
					}
				});

			}
		}).start();
	}

	/**
	 * 선택된 주문데이터를 엑셀파일로 저장
	 */

	protected void saveExcel() {
		// Exports only the selected rows; with no selection it shows a notice instead.
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
		} else {
			// GridTableViewer keeps each row's element as the item's data, so the cast yields the
			// order shown in that row.
			List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData())
					.collect(Collectors.toList());
			try {
				OrderExcelSelectDialog d = new OrderExcelSelectDialog(getShell(), list);
				d.open();
			} catch (Exception e) {
				// A failure while creating or opening the export dialog is shown as an error
				// dialog with the exception message.
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
		}
	}

	/**
	 * Selects every row currently in the grid, so a following export takes all of them; with an
	 * empty grid it only shows a notice.
	 */
	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();

		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
		} else {
			gridTableViewer.getGrid().setSelection(item);
		}
	}

	/**
	 * Filters on the field chosen in cmbSearch2, using contains or equals according to cmbSearch1,
	 * and reassigns datasource to the result. Each search therefore narrows the previous result,
	 * and only clearFilter brings back the full list. An empty keyword or an empty datasource
	 * leaves everything unchanged.
	 */
	private void filterBindData() {

		String searchKeyword = txtSearch.getText();
		if (this.datasource.size() == 0 || searchKeyword.equals("")) {
			return;
		}

		// Selecting the first tree node from code sends no selection event in SWT, so
		// processCommand is not run here; the tree only shows that the grid is no longer narrowed
		// by a tree node.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);

		// Example with keyword "12" on order numbers: partial match keeps "A123" and "12", while
		// exact match keeps only "12".
		if (cmbSearch1.getSelectionIndex() == 0) {
			// 부분일치
			switch (cmbSearch2.getSelectionIndex()) {
			case 0:// 주문번호
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 1:// 주문자명
				datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 2: // 수령자명
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 3: // 상품명
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 4: // 자체상품코드
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			default:
				break;
			}

		} else {
			// 완전일치
			switch (cmbSearch2.getSelectionIndex()) {
			case 0:// 주문번호
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 1:// 주문자명
				datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 2: // 수령자명
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 3: // 상품명
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;

			case 4: // 자체상품코드
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword))
						.collect(Collectors.toList());
				break;

			default:
				break;
			}
		}

		gridTableViewer.setInput(datasource);
	}

	/**
	 * Resets the search controls to their defaults and shows the full collected list again,
	 * undoing every earlier search.
	 */
	private void clearFilter() {
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		datasource = totalResultList;
		gridTableViewer.setInput(datasource);
	}

	/**
	 * Narrows the grid to the orders under a tree node without changing datasource, so a later
	 * search still works on the whole of datasource. The node's hidden text 1 selects the rule:
	 * "U" matches shop id and shop sequence, "C" matches shop id only, "A" shows everything.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);

		if (this.datasource == null || this.datasource.size() == 0) {
			return;
		}

		List<ShopOrderMstDto> order_list = null;

		// A code other than these three leaves order_list null; the content provider turns null
		// input into no elements, so the grid shows nothing.
		switch (cmdID) {
		case "U": // 대표몰과 상점에 해당하는 것

			order_list = datasource.stream()
					.filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());

			break;
		case "C": // 대표몰에 해당하는 것 모두

			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());

			break;
		case "A":
			order_list = datasource;
			break;
		}

		gridTableViewer.setInput(order_list);
		LiteOrderManager.setLabelBind(order_list);

	}

	/**
	 * Accepts an array or a Collection as input; any other input, null included, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<ShopOrderMstDto>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = (ShopOrderMstDto) element;

			String value = "";

			switch (columnIndex) {
			case 0:
				// The first column shows the name that OrderStatus finds for the stored status
				// code.
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				break;
			case 1:
				// Keeps the first ten characters, so a value shaped "yyyy-MM-dd HH:mm" is shown as
				// "yyyy-MM-dd"; an empty date stays empty.
				if (!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(0, 10);
				} else {
					value = "";
				}
				break;
			case 2:
				String shopnm = "";
				// Scans every row without stopping, so when several rows match, the last one wins;
				// with no match the cell is empty.
				for (List<String> list : shopcheck) {
					if (dto.getShopid().equals(list.get(1))) {
						shopnm = list.get(2);
					}
				}
				value = shopnm;
				break;
			default:
				// Columns after index 2 are read generically: the column index gives a field name
				// in col_list, and col_list reads that field from the dto.
				value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				break;
			}
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;

			// The status column takes its color from OrderStatus; the other columns are striped by
			// the row's no value, so a row with no "4" gets light gray and one with "3" keeps the
			// default background (null).
			if (columnIndex == 0) {
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			} else {
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if (n % 2 == 0) {
					bgColor = SWTResourceManager.getColor(245, 245, 245);
				}
			}

			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

	/**
	 * Sorts the list currently in the viewer, which may be a tree-filtered or searched subset,
	 * into a new list and sets it as input; datasource keeps its order, so the next search, tree
	 * click or reset shows the unsorted order again. Headers not listed here change nothing and
	 * leave flag as it is.
	 */
	private void headerClickSort(String headerName, GridTableViewer viewer) {
		// The viewer input stays null until the first collection finishes. Header clicks do
		// nothing until then.
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) viewer.getInput();
		if (toplist == null) {
			return;
		}

		switch (headerName) {
		case "사이트":
			if (flag == true) {
				// Strings compare in natural order, so for example shop ids "B2" and "A10" sort as
				// "A10", "B2", and reversed() gives the opposite order.
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid))
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed())
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = true;
			}
			break;
		case "ID":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid))
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed())
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = true;
			}
			break;
		case "수령자":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name))
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed())
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = true;
			}
			break;
		case "상품명":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name))
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed())
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = true;
			}
			break;
		case "자체상품코드":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd))
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed())
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = true;
			}
			break;
		case "도매몰":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall))
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed())
						.collect(Collectors.toList());
				viewer.setInput(toplist);
				viewer.refresh();
				flag = true;
			}
			break;
		}
	}
}
