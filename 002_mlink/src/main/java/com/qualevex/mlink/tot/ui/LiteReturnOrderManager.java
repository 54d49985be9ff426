/*
 * Builds the return-order screen: the user picks a date range and shops, collects return orders
 * from each shop, and then filters, sorts, selects and exports them in a grid. The constructor
 * lays out the widgets, loads the shop lists and fills the shop tree and combos from them. The
 * collect button runs bindData, which fetches orders shop by shop on a background thread and
 * writes progress to a text area while a StackLayout shows that area in place of the grid. When
 * collection finishes, the full result is kept in totalResultList and the working view in
 * datasource. Search, the tree and header clicks all start from datasource, and clearFilter
 * restores it from totalResultList.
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
 * Composite holding the whole screen; every widget and the order lists live in its fields, so all
 * handlers share one state.
 */
public class LiteReturnOrderManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.LiteReturnOrderManager.ID";
	/**
	 * Used as the title of every message dialog this screen opens.
	 */
	public static String TITLE = "반품주문";
	
	/**
	 * Filled by LiteOrderManager.setDefaultGridColumns in the constructor; its entries decide the
	 * grid columns, the default cell text in the label provider, and the cell copy on Ctrl+C.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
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
	 * Rows from ShoppingMallDao; the label provider matches element 1 of a row against an order's
	 * shop id and shows element 2 in the wholesale mall column.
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
	private ToolItem itemSearch;
	/**
	 * One sort direction shared by every sortable header: true means the next click sorts
	 * ascending. Sorting by 사이트 and then clicking ID therefore sorts ID in descending order.
	 */
	private boolean flag = true;
	
	/// 조회된 샾 리스트
	private List<ShoppingMallDetailDto> activeShops = null;
	
	/// 조회한 모든 주문
	private List<ShopOrderMstDto> totalResultList = new ArrayList<ShopOrderMstDto>();

	/// 그리드 뷰에 바인딩할 데이타 거리
	public List<ShopOrderMstDto> datasource = null;

	/**
	 * The order of steps matters: col_list must be filled before the grid columns are created from
	 * it, and setListNshopNm must run before setMenuTree and setCombo, which read activeShops.
	 */
	public LiteReturnOrderManager(Composite parent, int style) {
		super(parent, style);
		
		// Runs first because the column loop near the end of the constructor creates one
		// GridColumn per entry in col_list.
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
		// Ten layout columns so the date widgets, range buttons, combos and collect button sit in
		// one row.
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
		
		// 시작일시 설정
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
		
		// 날짜 버튼 이벤트
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each range button passes a range key and both date widgets to
				// LiteOrderManager.setDefaultDate, always with the end widget first.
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
		// Index 0 means every shop; bindData relies on this position.
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Index 0 means every ID. bindData reads the other entries as an ID and a nickname joined
		// by "-".
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		
		cb_stat = new Combo(group_fetch, SWT.READ_ONLY);
		cb_stat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_stat.add("전체 ");
		cb_stat.select(0);
		// Disabled, with only the "all" entry, so it has no effect on collection.
		cb_stat.setEnabled(false);
		
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		
		//주문수집 버튼 이벤트
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Starts collection. The button stays disabled until the background fetch posts
				// its completion.
				bindData();
			}
		});
		
		// Empty label that fills a cell of the ten-column row.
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
		cmbSearch1.setItems(new String[] {"부분일치", "완전일치"});
		cmbSearch1.select(0);
		
		cmbSearch2 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch2.setItems(new String[] {"주문번호", "주문자명", "수령자명", "상품명", "자체상품코드"});
		cmbSearch2.select(0);
		
		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Stays disabled until the first collection completes, so filterBindData only runs once
		// datasource has been set.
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
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);
		
		// 쇼핑몰 트리
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		final Shell shell = getShell();
		
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
				
		// Only the first column is visible. Columns set to width 0 hold hidden values that
		// processCommand reads: index 1 is the command code, index 2 the shop id and index 4 the
		// shop seq.
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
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
		
		// Selecting a tree node narrows the grid through processCommand.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				processCommand(item);
			}
		});
		
		scrolledComposite.setContent(tree);
		// The minimum size follows the tree's preferred size, so scroll bars appear once the tree
		// is larger than the pane.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));		
		
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
		  // --- 툴바 래핑 컴포지트 (GridLayout 2컬럼) ---
		  Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		  toolbarComposite.setLayoutData(
		      new GridData(SWT.FILL, SWT.CENTER, true, false)
		  );
		  // Two columns: the right bar grabs the extra width, which pushes its buttons to the
		  // right edge.
		  GridLayout gl = new GridLayout(2, false);
		  gl.marginWidth = 0;
		  gl.marginHeight = 0;
		  toolbarComposite.setLayout(gl);

		  // --- 왼쪽 정렬용 툴바 ---
		  ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		  leftBar.setLayoutData(
		      new GridData(SWT.LEFT, SWT.CENTER, false, false)
		  );

		
		// --- 오른쪽 정렬용 툴바 ---
		   ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		  GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		  rightBar.setLayoutData(rightGD);
		
		  // --- 아이템 배치 ---
		  
		  
		  ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
			// Selects every grid row, so a later Excel save exports all of them.
			btnGridAllSelect_1.setText("전체선택");
			btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
			btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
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
		
		btn_excelForm = new ToolItem(rightBar, SWT.NONE);
		btn_excelForm.setText("엑셀양식설정");
		btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelForm.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		
		// Switches contentArea between the progress text (during collection) and the grid
		// (otherwise).
		stackLayout = new StackLayout();
		contentArea = new Composite(composite_5, SWT.NONE);
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		txtLoading = new Text(contentArea, SWT.READ_ONLY | SWT.V_SCROLL | SWT.BORDER | SWT.MULTI);
		Font f = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NONE);
		txtLoading.setFont(f);
		txtLoading.setText("");

		// 주문 수집 후 보여주는 테이블 컴포넌트
		gridTableViewer = new GridTableViewer(contentArea, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		
		
		grid = gridTableViewer.getGrid();
				
		// Row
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
				// A press above the header height counts as a header click; the column under the
				// pointer gives the header text that headerClickSort matches.
				if (e.y < grid.getHeaderHeight()) {
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}
		});
		
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			//ctrl + "c" key이벤트
			@Override
			public void keyPressed(KeyEvent e) {
				// keyCode 99 is the character 'c'. The modifier mask must be exactly CTRL, so for
				// example Ctrl+Shift+C does not copy.
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					LiteOrderManager.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});
		
		// Gets the same Grid instance again before styling it.
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
				
		// The viewer takes a list of ShopOrderMstDto as input, and the providers below turn each
		// one into a row.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// 초기 화면은 그리드를 보여 준다.
		stackLayout.topControl = grid;
		contentArea.layout();

		// 그리드 컬럼 헤더 및 셀 렌더러 설정
		final MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		// One header renderer is shared by all columns; its color matches the tree header
		// background.
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		
		// Columns are created in col_list order, so the columnIndex in the label provider equals
		// the position in col_list.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		// Gives the tree a narrow share of the width next to the grid pane (155 to 1750).
		sashForm.setWeights(new int[] {155, 1750});
		// Must come before setMenuTree and setCombo, which both take activeShops.
		setListNshopNm();

		//트리메뉴 설정
		LiteOrderManager.setMenuTree(tree, activeShops);
		
		LiteOrderManager.setCombo(activeShops, cb_shop, cb_shoppingID);
		// This overload takes only the two date widgets and sets the initial range.
		LiteOrderManager.setDefaultDate(dateTime_to, dateTime_from);
		 	
	}
	
	/**
	 * Loads the shop list and the deal rows. Any exception is swallowed: if the first call fails,
	 * activeShops stays null and shopcheck keeps its empty initial list.
	 */
	private void setListNshopNm() {
		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			shopcheck = ShoppingMallDao.get().getAllDealTradeList();
		} catch (Exception e) {
		}
	}

	/// 콤보읽으고 데이타 바인딩
	private void bindData() {
		// 주문 수집 중에는 버튼을 비활성화한다.
		this.btn_newOrderCollect.setEnabled(false);
		// Search and reset are disabled too, so the user cannot filter or reset datasource while
		// the fetch thread is running.
		this.btn_resetSearch.setEnabled(false);
		this.itemSearch.setEnabled(false);
		// A fresh list for this run. datasource still points at the previous results until the
		// completion step replaces it.
		this.totalResultList = new ArrayList<ShopOrderMstDto>();
		
		// 진행상황 창을 보여준다.
		txtLoading.setText("");
		// Shows the progress text in place of the grid until collection ends.
		stackLayout.topControl = txtLoading;
		contentArea.layout();
				
		// Appending 0000 to the start date and 2359 to the end date makes the range run from the
		// first minute of the start day to the last minute of the end day.
		String dateFrom = YDMATimeUtil.getOrddtDate(this.dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(this.dateTime_to).concat("2359");
		
		List<ShoppingMallDetailDto> searchShops = null;
		
		int shopIndex = this.cb_shop.getSelectionIndex();
		
		// Index 0 takes every loaded shop. Otherwise the shops are narrowed to those whose shop
		// code matches the code ShopCommon gives for the selected label.
		if (shopIndex == 0) {
			searchShops = activeShops;
		} else {
			searchShops = activeShops.stream()
					.filter(d -> {
						return d.getShopcd().equals(ShopCommon.getShopCd(this.cb_shop.getItem(shopIndex)));
					}).collect(Collectors.toList());
			
			// The ID combo is only applied once a specific shop is chosen. For an entry such as
			// "abc - nick", selectID is "abc" and nickName is "nick", and a shop must match both.
			int shoppingIdIndex = this.cb_shoppingID.getSelectionIndex();
			if (shoppingIdIndex > 0) {
				String[] shopppingIdInfo = this.cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				
				searchShops = searchShops.stream()
						.filter(d -> d.getShoppingid().equals(selectID))
						.filter(d -> d.getNicknm1().equals(nickName))
						.collect(Collectors.toList());		
			}
		}
	
		// Turns each selected shop into one request DTO carrying the date range and the return
		// type. The loop below makes one fetch per element.
		List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList
				(searchShops, dateFrom, dateTo, "반품");
		
		// Captured on the UI thread so that the worker thread can post widget updates, which SWT
		// only allows on that thread.
		final Display display = contentArea.getDisplay();
		
		// The fetches run off the UI thread so the screen stays responsive. Each widget change is
		// posted through asyncExec.
		new Thread(new Runnable() {
			@Override
			public void run() {	
				// Shops are fetched one after another. A shop whose fetch throws gets an error
				// line with the failure, then its end line; its orders are not added.
				for(final ShopOrderMstDto dto : params) {
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("[%s-%s(%s)]", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
					final String startMsg = String.format("[%s] %s 반품 주문 수집을 시작합니다. \n", now, shopinfo);
					
					// 진행사항을 기록한다.
					display.asyncExec(new Runnable() {
						@Override
						public void run() {
							txtLoading.append(startMsg);
							// Scrolls to the last line so the newest progress stays visible.
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
					
					try {
						// 쇼핑몰의 주문을 조회 후 데이타 가져오기
						List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);

						// An empty result adds nothing. A non-empty one is first stamped with the
						// requesting shop's details so the grid and tree can tell orders apart by
						// shop.
						if (!resultList.isEmpty()) {
							// 수집 대상 쇼핑몰 정보를 결과에 채우기
							LiteOrderManager.populateShopOrderMstDtoList(resultList, dto);
							
							// 가져오기에 성공하면.. 가져온 데이타들을 결과에 더함.
							totalResultList.addAll(resultList);
						}
					} catch (Exception e) {						
						// Includes the shop label and the exception message so the failing shop
						// can be seen in the log.
						final String errMsg = String.format("[%s] %s 반품주문 수집 중 오류가 발생했습니다: %s \n", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), shopinfo, e.getMessage());
						display.asyncExec(() -> txtLoading.append(errMsg));
					}
					
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					final String endMsg = String.format("[%s] %s 반품주문 수집을 종료합니다. \n", now, shopinfo);
					
					// 진행사항을 기록한다.
					display.asyncExec(new Runnable() {
						@Override
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
				}
				
				// Posted after every per-shop message, and asyncExec runs posted tasks in order,
				// so the completion line comes last. Only from here is totalResultList handed to
				// the UI.
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						// 완료 사항을 기록한다.
						txtLoading.append("모든 반품 주문 수집 완료!\n");
						
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						
						// 결과를 그리드 뷰에 바인딩한다.
						datasource = totalResultList;
						// datasource starts as the same list as totalResultList. Filtering later
						// assigns new lists to datasource and leaves totalResultList whole for
						// clearFilter.
						gridTableViewer.setInput(datasource);	
						
						// 그리드 뷰를 보여준다.
						stackLayout.topControl = grid;
						contentArea.layout();
					}
				});
				
			}
		}).start();		
	}
	
	/**
	 * <p>엑셀 정보출력 기능</p>
	 */
	protected void saveExcel() {
		// 영역선택된 Grid Data
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		
		// 선택된 영역이 없으면 안내 후 종료
		if(item.length == 0) {
			MessageDialog.openInformation(getShell()
					, TITLE
					, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		} 
		
		// 엑셀파일로 저장할 리스트
		List<ShopOrderMstDto> list = Arrays.stream(item)
				.map(d -> {
					return (ShopOrderMstDto) d.getData();
				})
				.collect(Collectors.toList());
		
			try {
				OrderExcelSelectDialog d = new OrderExcelSelectDialog(getShell(), list);
				d.open();						
			} catch (Exception e) {
				// Any failure while building or opening the dialog is shown as an error dialog
				// instead of being thrown.
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
	}
	
	/**
	 * Selects every row in the grid, or tells the user there is nothing to select.
	 */
	protected void allCheck() {		
		// 그리드의 전체 항목
		GridItem[] item = gridTableViewer.getGrid().getItems();
		// 항목이 없으면 안내 후 종료
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE
					, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Selects all items in one call, which the Excel save then picks up through getSelection.
		gridTableViewer.getGrid().setSelection(item);
	}

	/**
	 * <p>조회된 주문 내용을 조회조건에 맞추어 필터링하여 보여준다.</p>
	 */
	private void filterBindData() {
		// Filters datasource itself, so searches add up: searching a name and then a product keeps
		// only rows that match both, until clearFilter restores the full list.
		String searchKeyword = this.txtSearch.getText();
		if(datasource.size() == 0) return;
		// An empty keyword leaves the grid unchanged.
		if(searchKeyword.equals("")) return;
		TreeItem firstItem = tree.getItem(0);
		// Selecting programmatically does not raise a selection event in SWT, so processCommand is
		// not called; this only moves the highlight to the first node.
		tree.setSelection(firstItem);
		// 부분일치 처리
		if(this.cmbSearch1.getSelectionIndex() == 0) {
			// The case numbers follow the item order of cmbSearch2: order number, orderer,
			// receiver, product name, own product code.
			switch(this.cmbSearch2.getSelectionIndex()) {
			case 0:  //주문번호
				datasource = datasource.stream()
						.filter(dto -> dto.getOrder_id().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1:  //주문자명
				datasource = datasource.stream()
				.filter(dto -> dto.getUser_name().contains(searchKeyword))
				.collect(Collectors.toList());
				break;
			case 2: //수령자명
				datasource = datasource.stream()
				.filter(dto -> dto.getReceive_name().contains(searchKeyword))
				.collect(Collectors.toList());
				break;
			case 3: //상품명
				datasource = datasource.stream()
				.filter(dto -> dto.getProduct_name().contains(searchKeyword))
				.collect(Collectors.toList());
				break;
			case 4: //자체상품코드
				datasource = datasource.stream()
				.filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword))
				.collect(Collectors.toList());
				break;
			}
			
		} else { // 완전일치 처리
			switch(this.cmbSearch2.getSelectionIndex()) {
			case 0:  //주문번호
				datasource = datasource.stream()
						.filter(dto -> dto.getOrder_id().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1:  //주문자명
				datasource = datasource.stream()
				.filter(dto -> dto.getUser_name().equals(searchKeyword))
				.collect(Collectors.toList());
				break;
			case 2: //수령자명
				datasource = datasource.stream()
				.filter(dto -> dto.getReceive_name().equals(searchKeyword))
				.collect(Collectors.toList());
				break;
			case 3: //상품명
				datasource = datasource.stream()
				.filter(dto -> dto.getProduct_name().equals(searchKeyword))
				.collect(Collectors.toList());
				break;
			case 4: //자체상품코드
				datasource = datasource.stream()
				.filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword))
				.collect(Collectors.toList());
				break;
			}
			
		}
		
		// Shows the narrowed list; datasource now holds it for later tree clicks and searches.
		this.gridTableViewer.setInput(datasource);
	}
	
	/**
	 * <p>조회된 주문 내용을 초기화 한다.</p>
	 */
	private void clearFilter() {
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		this.txtSearch.setText("");
		this.cmbSearch1.select(0);
		this.cmbSearch2.select(0); 
		this.datasource = totalResultList;
		this.gridTableViewer.setInput(this.datasource);
	}
	
	/**
	 * <p>트리 선택시 필터링 처리</p>
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		
		// Before the first collection datasource is null, so tree clicks do nothing.
		if (this.datasource == null || this.datasource.size() == 0)
			return;

		List<ShopOrderMstDto> order_list = null;
		
		// Any other code leaves order_list null. The content provider turns a null input into an
		// empty array, so the grid shows no rows.
		switch (cmdID) {
		case "A":
			order_list = this.datasource;
			break;
		case "C":
			order_list = this.datasource.stream()
					.filter(f -> f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());
			break;
		case "U":
			order_list = this.datasource.stream()
					.filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());
			break;
		}
		
		// 트리에 나온 값을 바인딩 한다.
		this.gridTableViewer.setInput(order_list);
		
		// 하부 label update
		LiteOrderManager.setLabelBind(order_list);
	}
	
	// content 바인딩
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * Arrays are returned as they are and collections are converted; any other input,
		 * including null, gives no rows.
		 */
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	// 값 바인딩 (콤보 및 Number 제외)
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Columns 0 to 2 are computed here; every other column is read from the DTO through
			// the field name col_list keeps for that index.
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			String value = "";

			switch (columnIndex) {
			case 0: // 주문상태
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				break;
			case 1: // 주문일시
				// Shows only the first ten characters of the order date; an empty date leaves the
				// cell blank.
				if(!dto.getOrder_date().equals(""))
					value = dto.getOrder_date().substring(0,10);
				break;
			case 2: // 도매몰
				String shopnm = "";
					// Scans every deal row; the last row whose element 1 equals the shop id wins,
					// and no match leaves the cell empty.
					for(List<String> list : shopcheck) {
						if(dto.getShopid().equals(list.get(1))) {
							shopnm = list.get(2);
						}
					}				
				value = shopnm;
				break;
			default:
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
				if (columnIndex == 0) {
					bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status()); //주문상태
				} else {
					int n = YDMAStringUtil.convertToInt(dto.getNo());
					if (n % 2 == 0)		
						bgColor = SWTResourceManager.getColor(245, 245, 245);/// 짝수번 줄
				}
			
			return bgColor;
		}
		
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	/**
	 * Sorts whatever list the viewer is showing into a new list and sets that as input. datasource
	 * keeps its order, so a later tree click or search shows the unsorted order again.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) x.getInput();
		if (toplist == null) return;
		// Only these six header texts sort. Any other header leaves the input and the shared flag
		// unchanged.
		switch (headerName) {
		case "사이트":
			// Ascending when flag is true, then flips it, so repeated clicks on one header
			// alternate the direction.
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getShopid))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
			

		case "ID":
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;

		case "도매몰":
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getDomemall))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;

		case "수령자":
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;

		case "상품명":
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;

		case "자체상품코드":
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;

		}
	}
}
