/*
 * Builds an SWT screen that collects exchange orders from the user's active shopping mall accounts
 * and shows them in a Nebula grid. The collect button hands a list of request objects to a
 * background thread, which fetches them one after another and writes progress lines into a
 * read-only text box. When it finishes, the grid comes back with the merged results.
 * totalResultList keeps the full fetched set, while datasource holds what the search box narrowed
 * it to. The left tree, the search box and header-click sorting each put a subset or a reordering
 * of these lists into the grid viewer, and the shop list loaded in the constructor drives the
 * tree, the shop combos and the mall-name column.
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
import org.eclipse.swt.widgets.Group;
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

/**
 * Composite that owns every widget of the screen. The column definitions in col_list are filled
 * before any grid column is created; the label provider hard-codes columns 0 to 2 and takes the
 * rest from the same list by index.
 */
public class LiteExchangeOrderManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.LiteExchangeOrderManager.ID";
	/**
	 * Column set shared by grid construction, the label provider's default branch and the Ctrl+C
	 * copy. setDefaultGridColumns must fill it before the constructor's column loop reads it.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	public static String TITLE = "교환주문";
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
	 * Rows from getAllDealTradeList. The label provider treats element 1 of each row as a shop id
	 * and element 2 as the name shown in the third grid column.
	 */
	private List<List<String>> shopcheck = new ArrayList<>();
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
	/**
	 * Switches contentArea between txtLoading during a collection and the grid afterwards. Each
	 * switch is followed by contentArea.layout() so the new top control is actually shown.
	 */
	private StackLayout stackLayout;
	private Composite contentArea;
	private Text txtLoading;
	private Button btn_resetSearch;
	private ToolItem itemSearch;
	/**
	 * Sort-direction toggle shared by every sortable header: true means the next header click
	 * sorts ascending, false means descending.
	 */
	private boolean flag = true;
	/**
	 * Accounts loaded once in the constructor. Index 0 of cb_shop means all of them, and bindData
	 * filters this list for any other choice; it stays null if loading throws.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Full result of the latest collection. It is cleared at the start of bindData and filled on
	 * the UI thread when the worker finishes, and clearFilter restores the grid from it.
	 */
	private List<ShopOrderMstDto> totalResultList = new ArrayList<>();
	/**
	 * List the grid, the tree commands and the search work from, null until the first collection
	 * completes. After a collection it is the same object as totalResultList; filterBindData
	 * replaces it with new filtered lists, so the full set stays untouched.
	 */
	public List<ShopOrderMstDto> datasource = null;

	public LiteExchangeOrderManager(Composite parent, int style) {
		super(parent, style);
		// Must run before the column loop further down, which creates one grid column per entry of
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

		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_fetch.setLayout(new GridLayout(10, false));
		group_fetch.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label label_8 = new Label(group_fetch, SWT.NONE);
		label_8.setAlignment(SWT.CENTER);
		GridData gd_label_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_8.widthHint = 66;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("주문일시 :");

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
		today.setText("오늘");

		ToolItem week1 = new ToolItem(toolBar_1, SWT.PUSH);
		week1.setText("1주일");

		ToolItem month1 = new ToolItem(toolBar_1, SWT.PUSH);
		month1.setText("1개월");

		ToolItem month3 = new ToolItem(toolBar_1, SWT.PUSH);
		month3.setText("3개월");

		ToolItem month6 = new ToolItem(toolBar_1, SWT.PUSH);
		month6.setText("6개월");

		// Each quick-range button passes its key to setDefaultDate together with both pickers, the
		// to picker first, and that helper sets the range.
		today.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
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
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);

		cb_stat = new Combo(group_fetch, SWT.READ_ONLY);
		cb_stat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_stat.add("전체 ");
		cb_stat.select(0);
		// Holds a single all-statuses entry and is disabled; bindData never reads it, so status
		// does not narrow the collection.
		cb_stat.setEnabled(false);

		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Starts a collection. The button stays disabled until the worker's final UI
				// runnable re-enables it, so a second click cannot clear totalResultList while a
				// fetch is still running.
				bindData();
			}
		});

		// Empty label that fills the tenth cell of the group's ten-column row.
		new Label(group_fetch, SWT.NONE);

		Group group_search = new Group(composite_1, SWT.NONE);
		group_search.setText("가져온 주문 리스트 내 검색");
		group_search.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_search.setLayout(new GridLayout(10, false));
		group_search.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label label_6 = new Label(group_search, SWT.NONE);
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_6.setAlignment(SWT.CENTER);
		GridData gd_label_6 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_6.widthHint = 66;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("검색조건 : ");

		txtSearch = new Text(group_search, SWT.BORDER);
		GridData gd_txtSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtSearch.widthHint = 190;
		txtSearch.setLayoutData(gd_txtSearch);

		cmbSearch1 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch1.setItems(new String[] { "부분일치", "완전일치" });
		cmbSearch1.select(0);

		cmbSearch2 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch2.setItems(new String[] { "주문번호", "주문자명", "수령자명", "상품명", "자체상품코드" });
		cmbSearch2.select(0);

		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Starts disabled because filterBindData reads datasource, which is only set once a
		// collection has finished; bindData re-enables it at the end.
		itemSearch.setEnabled(false);
		itemSearch.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});
		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" 검색 초기화 ");
		btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clearFilter();
			}
		});
		////// 주문내역 그리드
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);

		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		//// 메뉴트리를 위한 스크롤 컴포짓
		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		///// 메뉴트리
		Shell shell = this.getShell();

		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
		//// 메뉴트리 상세항목
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		// Only the first column is visible. The seven zero-width columns hold per-node data that
		// processCommand reads by index: text 1 is the command, 2 the shop id and 4 the shop
		// sequence.
		column1.setWidth(200);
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

		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Reached on user selection; the setSelection calls in filterBindData and
				// clearFilter only move the highlight and do not run processCommand.
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});

		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));

		// === The tool bar(binded with grid)===
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);

		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);

		ToolItem btnGridAllSelect = new ToolItem(rightBar, SWT.PUSH);
		btnGridAllSelect.setText("전체선택");
		btnGridAllSelect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btnGridAllSelect.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selecting every row is the way to export all orders, because saveExcel works
				// only on the current selection.
				allCheck();
			}
		});

		btnexcel = new ToolItem(rightBar, SWT.NONE);
		btnexcel.setText("엑셀저장");
		btnexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btnexcel.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});
		
		btn_excelForm = new ToolItem(rightBar,SWT.NONE);
		btn_excelForm.setText("엑셀양식설정");
		btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelForm.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		

		// === Content Area (Grid or Loading Text) ===
		contentArea = new Composite(composite_5, SWT.NONE);
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// === Loading text widget ===
		txtLoading = new Text(contentArea, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
		txtLoading.setFont(font);

		txtLoading.setText("");

		// === Grid viewer ===
		gridTableViewer = new GridTableViewer(contentArea, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);

		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);
		grid.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				GridColumn column = grid.getColumn(new Point(e.x, e.y));
				// Only presses inside the header strip sort, and clicks on cells fall through to
				// normal cell selection. getColumn returns null when no column is under the point,
				// so both checks are needed.
				if (e.y < grid.getHeaderHeight() && column != null) {
					String headerName = column.getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}

		});

		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Ctrl+C
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					// stateMask must equal CTRL exactly, so Ctrl+Shift+C or Ctrl+Alt+C does not
					// copy.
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
		// The grid is the visible control at start; bindData swaps txtLoading in while collecting.
		stackLayout.topControl = grid;
		contentArea.layout();

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// Columns are created in col_list order, so a grid column index equals the col_list index
		// used by the label provider's default branch. The header renderer is shared by all
		// columns, while each column gets its own left-aligned cell renderer.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		// Gives the tree 155 of 1905 width parts, about 8 percent, and the grid area the rest.
		sashForm.setWeights(new int[] { 155, 1750 });
		// Must precede the tree and combo setup below, because both read activeShops.
		setListNshopNm();

		// === Set treeMenu ===
		LiteOrderManager.setMenuTree(tree, activeShops);

		LiteOrderManager.setCombo(activeShops, cb_shop, cb_shoppingID);

		// === Set Date ===
		LiteOrderManager.setDefaultDate(dateTime_to, dateTime_from);

	}

	/**
	 * Loads the accounts and the shop-name lookup. Any exception is swallowed: a failing first
	 * call leaves activeShops null, and a failing second call leaves shopcheck as the empty list
	 * it started with.
	 */
	private void setListNshopNm() {
		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			shopcheck = ShoppingMallDao.get().getAllDealTradeList();
		} catch (Exception e) {
		}
	}

	private void bindData() {
		// Disables collecting and searching for the duration of the fetch; only the final UI
		// runnable in the worker turns them back on.
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// datasource may be this very list object, so it empties as well until the worker adds the
		// new results.
		totalResultList.clear();
		txtLoading.setText("");
		stackLayout.topControl = txtLoading;
		contentArea.layout();
		List<ShoppingMallDetailDto> searchShops = null;
		int shopIndex = cb_shop.getSelectionIndex();
		// Index 0 is the all-malls entry added in the constructor, so every loaded account is
		// searched.
		if (shopIndex == 0) {
			searchShops = activeShops;
		} else {
			// Keeps accounts whose shop code equals the code ShopCommon looks up from the selected
			// mall name.
			searchShops = activeShops.stream().filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex)))).collect(Collectors.toList());
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if (shoppingIdIndex > 0) {
				// Shopping ID entries are expected as id and nickname joined by a dash. For
				// example "abc - store" gives selectID "abc" and nickName "store", and both must
				// match an account exactly.
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				searchShops = searchShops.stream().filter(d -> d.getShoppingid().equals(selectID)).filter(d -> d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
		}
		// -> 선택된 shop과 shoppingid 의 list 가 들어있음
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		// Appending 0000 to the from date and 2359 to the to date makes the range cover both end
		// days completely, down to the minute.
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		// Builds the request list the worker loops over, from the chosen accounts and range,
		// marked with the exchange-order type.
		List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList(searchShops, dateFrom, dateTo, "교환");
		Display display = contentArea.getDisplay();
		// The fetches run off the UI thread so the screen keeps responding. Every widget access
		// inside goes through display.asyncExec, because SWT widgets may only be touched on the UI
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Local to the worker and merged into totalResultList only in the final UI
				// runnable, so no field list is written from this thread.
				final List<ShopOrderMstDto> collected = new ArrayList<>();
				for (ShopOrderMstDto dto : params) {// 각각의 가져오기 돌리는 부분
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					// Identifies the account in every log line as (mall-nickname) followed by the
					// user id.
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
					final String startMsg = String.format("[%s] %s 교환주문 수집을 시작합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						@Override
						public void run() {
							txtLoading.append(startMsg);
							// Keeps the log scrolled to its last line after each append.
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
					// A failure for one request is logged and the loop goes on, so the remaining
					// accounts are still fetched and the end message still prints.
					try {
						List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto); // 데이터 가져오는부분임
						if (!resultList.isEmpty()) {
							// Fills fetched rows with data from the request dto before keeping
							// them; empty results add nothing.
							LiteOrderManager.populateShopOrderMstDtoList(resultList, dto);
							collected.addAll(resultList);
						}
					} catch (Exception e) {
						final String errMsg = String.format("[%s] %s 교환주문 수집 중 오류가 발생했습니다: %s \n", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), shopinfo, e.getMessage());
						display.asyncExec(() -> txtLoading.append(errMsg));
					}
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					final String endMsg = String.format("[%s] %s 교환주문 수집을 종료합니다. \n", now, shopinfo);

					display.asyncExec(new Runnable() {
						@Override
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
				}

				// 전체 완료 시 grid 바인딩
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						// asyncExec runs runnables in the order they were queued, so this
						// completion step runs after every progress message.
						txtLoading.append("모든 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						totalResultList.addAll(collected);
						// Both fields now refer to the same list. The grid is reloaded from it and
						// setLabelBind receives the full set.
						datasource = totalResultList;
						gridTableViewer.setInput(datasource);
						LiteOrderManager.setLabelBind(datasource);
						stackLayout.topControl = grid;
						contentArea.layout();

					}
				});
			}
		}).start();
	}

	/**
	 * Exports only the rows selected in the grid, taking each row's bound ShopOrderMstDto. With no
	 * selection it shows a notice and returns, and any exception from building or opening the
	 * dialog is shown as an error message.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		} else {
			List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData()).collect(Collectors.toList());
			try {
				OrderExcelSelectDialog d = new OrderExcelSelectDialog(getShell(), list);
				d.open();
			} catch (Exception e) {
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
		}
	}

	/**
	 * Selects every row in the grid, or shows a notice when the grid is empty.
	 */
	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	}

	/**
	 * Narrows datasource by the keyword in the chosen field, by substring in mode 0 and by exact
	 * match otherwise. Each search filters the already filtered list, so searching "A" and then
	 * "AB" keeps only rows that contain both; clearFilter is the way back to the full set. An
	 * empty keyword or an empty list leaves the grid as it is, and unlike processCommand it does
	 * not call setLabelBind.
	 */
	private void filterBindData() {
		String searchKeyword = txtSearch.getText();
		if (datasource.size() == 0 || searchKeyword.equals(""))
			return;
		// Moving the highlight to the first top-level node does not filter anything, and the
		// filtered list set below replaces whatever tree subset was shown.
		final TreeItem firstItem = tree.getItem(0); // 루트 노드
		tree.setSelection(firstItem); // 선택 처리
		if (cmbSearch1.getSelectionIndex() == 0) {
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // 주문번호
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 1: // 주문자명
				datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 2: // 수령자명
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 3: // 상품명
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 4: // 자체상품코드
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword)).collect(Collectors.toList());
				break;
			}
		} else {
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // 주문번호
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 1: // 주문자명
				datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 2: // 수령자명
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 3: // 상품명
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 4: // 자체상품코드
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword)).collect(Collectors.toList());
				break;
			}
		}
		// Only the grid input changes; totalResultList keeps the full collection.
		gridTableViewer.setInput(datasource);
	}

	/**
	 * Resets the search controls to their defaults and reloads the grid with the full collection,
	 * dropping both search filters and any tree subset. datasource becomes the same object as
	 * totalResultList again.
	 */
	private void clearFilter() {

		final TreeItem firstItem = tree.getItem(0); // 루트 노드
		tree.setSelection(firstItem); // 선택 처리

		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		datasource = totalResultList;
		gridTableViewer.setInput(datasource);
	}

	/**
	 * Maps a tree node to a subset of datasource. Command A shows everything, C keeps rows whose
	 * shop id equals hidden column 2, and U also requires the shop sequence to equal hidden column
	 * 4. Any other command leaves order_list null, which MyContentProvider turns into an empty
	 * grid. Since it filters datasource, a tree click after a search works within the search
	 * result.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		// Nothing to filter before the first collection or after a collection that returned no
		// rows.
		if (datasource == null || datasource.size() == 0)
			return;
		List<ShopOrderMstDto> order_list = null;
		switch (cmdID) {
		case "A":
			order_list = datasource;
			break;
		case "C":
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2))).collect(Collectors.toList());
			break;
		case "U":
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());
			break;
		}
		gridTableViewer.setInput(order_list);
		LiteOrderManager.setLabelBind(order_list);
	}

	/**
	 * Accepts arrays or collections as input and returns an empty array for anything else, null
	 * included, so setInput(null) shows an empty grid instead of failing.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	/**
	 * Supplies cell text and colors per column index. Columns 0 to 2 are computed here (status,
	 * date, mall name), and every later column comes from col_list.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			String value = "";
			switch (columnIndex) {
			case 0: {
				// Column 0 shows the text OrderStatus maps from the status code.
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				break;
			}
			case 1: {
				// Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" shows as "yyyy-MM-dd";
				// a non-empty date must therefore have at least ten characters.
				if (!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(0, 10);
				}
				break;
			}
			case 2: {
				String shopnm = "";
				// Linear scan of shopcheck in which the last row with a matching id wins; with no
				// match the cell stays empty.
				for (List<String> list : shopcheck) {
					if (dto.getShopid().equals(list.get(1))) {
						shopnm = list.get(2);
					}
				}
				value = shopnm;
				break;
			}
			default:
				// Columns from 3 on read the dto field that col_list names at the same index.
				value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				break;
			}
			return value;
		}

		/**
		 * Null keeps the grid's default text color.
		 */
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			// The status cell is colored by status. Other cells are striped by the row's own
			// number rather than its grid position: no 4 gets the light gray and no 5 keeps the
			// default background.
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

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

	/**
	 * Sorts whatever the viewer currently shows (full list, search result or tree subset) by the
	 * clicked header's field and sets the sorted copy as the new input, so datasource and
	 * totalResultList keep their order. Headers are matched by their exact text, and other headers
	 * do nothing. Because one flag serves every header, the direction alternates across headers:
	 * clicking 사이트 sorts ascending, and a following click on ID sorts that column descending.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {

		// Every setInput in this class passes a List or null, and null, which processCommand can
		// set, ends the sort early.
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) x.getInput();
		if (toplist == null)
			return;
		switch (headerName) {
		case "사이트":
			if (flag == true) {
				// Comparator.comparing orders by the keys' natural String order; the else branches
				// reverse the same comparator for descending order.
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "도매몰":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "ID":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품명":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "수령자":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "자체상품코드":
			if (flag == true) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;

		}

	}

}
