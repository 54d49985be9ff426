/*
 * Builds a screen that collects cancellation orders from the configured shopping-mall accounts
 * over a chosen date range and shows them in a Nebula grid, where the user can narrow, sort,
 * export and approve them. The constructor lays out the widgets and then loads shop data, which
 * the menu tree and combos need. bindData fetches orders on a background thread, adds them to
 * totalResultList and posts progress lines to a log text through Display.asyncExec. Its last
 * posted task publishes that list as datasource and brings the grid to the front. Searching, tree
 * clicks, header sorts and filter reset all replace the viewer input from datasource or
 * totalResultList, while approval and export act on the grid selection.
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

public class LiteCancelOrderManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.LiteCancelOrderManager.ID";
	/**
	 * Column definitions used in three places: building the grid columns, producing label text for
	 * columns past index 2, and the Ctrl+C copy handler. They must be filled before the grid
	 * column loop at the end of the constructor runs.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	public static String TITLE = "취소주문";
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
	 * Rows of shop data used only by the label provider: element 1 of a row is compared with an
	 * order's shop id, and element 2 is the shop name shown in grid column 2.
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
	 * One sort-direction toggle shared by every sortable header. True means the next header click
	 * sorts ascending, and each click flips it, so the direction depends on the previous click
	 * even when that click was on a different header.
	 */
	private boolean flag=true;
	
	//--------------shopping login 데이터------------------------
	private List<ShoppingMallDetailDto> activeShops = null;
	//--------------orderdata 전체원장 데이터--------------------
	private List<ShopOrderMstDto> totalResultList = new ArrayList<>();
	//--------------현재 보여지는 결과데이터 SHOWINGDATA------------
	public List<ShopOrderMstDto> datasource = null;	


	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public LiteCancelOrderManager(Composite parent, int style) {
		super(parent, style);
		
		// Fills col_list first, because the column loop near the end of this constructor creates
		// one GridColumn per entry.
		LiteOrderManager.setDefaultGridColumns(col_list);
		setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Fixed height for the upper area holding the two search groups, so the table area below
		// takes the remaining vertical space.
		gd_composite_1.heightHint = 125;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setLayout(new GridLayout(1, false));
		
		
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// Ten cells per row; the children below are exactly ten, with the empty label after the
		// collect button filling the last cell.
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

		// Each preset button passes a key string and both date pickers, "to" first, to
		// LiteOrderManager.setDefaultDate, which sets the range.
		toolBar_1 = new ToolBar(group_fetch, SWT.FLAT | SWT.RIGHT);
		ToolItem today =new ToolItem(toolBar_1, SWT.PUSH);
		today.setText("오늘");
		
		ToolItem week1 = new ToolItem(toolBar_1, SWT.PUSH);
		week1.setText("1주일");
		ToolItem month1 = new ToolItem(toolBar_1, SWT.PUSH);
		month1.setText("1개월");
		ToolItem month3 = new ToolItem(toolBar_1, SWT.PUSH);
		month3.setText("3개월");
		ToolItem month6 = new ToolItem(toolBar_1, SWT.PUSH);
		month6.setText("6개월");
		
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("오늘",dateTime_to,dateTime_from);
			}
		});
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("week1",dateTime_to,dateTime_from);
			}
		});
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month1",dateTime_to,dateTime_from);
			}
		});
		
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month3",dateTime_to,dateTime_from);
			}
		});
		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month6",dateTime_to,dateTime_from);
			}
		});
		
		// Index 0 is the "all shops" entry; bindData treats index 0 as "use every active shop".
		// The remaining entries come from LiteOrderManager.setCombo at the end of the constructor.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		
		// Entries after index 0 are split on "-" in bindData, with part 0 read as the shopping ID
		// and part 1 as the nickname, so they must have at least one dash. For example, "abc -
		// store1" yields "abc" and "store1".
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		
		// Holds a single entry and is disabled; no code here reads its selection.
		cb_stat = new Combo(group_fetch, SWT.READ_ONLY);
		cb_stat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_stat.add("전체 ");
		cb_stat.select(0);
		cb_stat.setEnabled(false);
		
		
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Starts a new collection; bindData disables this button until the background
				// fetch finishes.
				bindData();
			}
		});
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
		// cmbSearch1 index 0 means a substring match and index 1 an exact match. cmbSearch2's item
		// order must stay aligned with cases 0 to 4 of the switches in filterBindData.
		cmbSearch1 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch1.setItems(new String[] {"부분일치", "완전일치"});
		cmbSearch1.select(0);
		cmbSearch2 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch2.setItems(new String[] {"주문번호", "주문자명", "수령자명", "상품명","자체상품코드"});
		cmbSearch2.select(0);
		
		
		
		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Disabled until the first collection completes; the final UI task in bindData enables it.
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
		
		
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		// Captured here so the Ctrl+C key listener on the grid can pass it to the clipboard
		// helper.
		Shell shell = getShell();
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);

		// Only the first column is visible. The seven zero-width columns carry hidden cell text
		// that processCommand reads at indexes 1, 2 and 4: a command code, a shop id and a shop
		// sequence.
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

		// A tree click filters the grid through processCommand, using the clicked item's hidden
		// column values.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});
		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
		// Type 1: 적은 버튼 (좌측 정렬 + 우측 끝 정렬)
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);

		//  좌측 버튼들 왼쪽 정렬
		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		ToolItem itemOrderSend = new ToolItem(leftBar, SWT.PUSH);
		itemOrderSend.setText("취소승인");
		itemOrderSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N발송.png"));
		// Opens the result dialog for the selected grid rows; see commandOrder.
		itemOrderSend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				commandOrder("C02");
			}
		});

		//  우측 버튼들  오른쪽 정렬
		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);
		ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
		btnGridAllSelect_1.setText("전체선택");
		btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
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
		
		
		// The StackLayout shows one child at a time: txtLoading while bindData runs, and the grid
		// otherwise.
		contentArea = new Composite(composite_5, SWT.NONE);
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		txtLoading = new Text(contentArea, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL); // fontSize에 폰트의 크기 입력
	    txtLoading.setFont(font);
		txtLoading.setText("");


		
		// MULTI together with cell selection lets allCheck select every row, and lets saveExcel
		// and commandOrder read multi-row selections.
		gridTableViewer = new GridTableViewer(contentArea, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);

		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);

		// Only clicks inside the header band trigger sorting. The clicked column's header text
		// selects the sort key in headerClickSort, and the early return keeps header clicks from
		// reaching any other handling.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (e.y < grid.getHeaderHeight()) {
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName, gridTableViewer);
					return;
				}

			}
		});
		

		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Requires exactly the Ctrl modifier, so Ctrl+Shift+C or Ctrl+Alt+C does not copy.
				if (e.keyCode == 'c' && e.stateMask == SWT.CTRL) {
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
		
		// The grid is shown at startup, before any collection has run.
		stackLayout.topControl = grid;
		contentArea.layout();

		// One header renderer is shared by all columns, while each column gets its own
		// left-aligned cell renderer.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer =new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// Splits the sash about 8% to 92% (155 of 1905) between the menu tree and the order area.
		sashForm.setWeights(new int[] {155, 1750});
		// Must run before setMenuTree and setCombo, since both read activeShops, which is null
		// until this call.
		setListNshopNm();	

		LiteOrderManager.setMenuTree(tree,activeShops);
		LiteOrderManager.setCombo(activeShops,cb_shop,cb_shoppingID);
		// Uses the overload without a preset key to set the initial date range.
		LiteOrderManager.setDefaultDate(dateTime_to,dateTime_from);
	}

	/**
	 * Loads the active shop accounts and the shop name table used by the label provider. If either
	 * call throws, the error is shown to the user, activeShops falls back to an empty list if it
	 * was not loaded, and shopcheck keeps its previous value, an empty list.
	 */
	private void setListNshopNm() {
		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			shopcheck =ShoppingMallDao.get().getAllDealTradeList(); 
		}catch (Exception e) {
			if (activeShops == null) {
				activeShops = new ArrayList<>();
			}
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Collects cancellation orders for the selected shops and date range. The three buttons stay
	 * disabled from here until the final posted UI task, so a second run cannot clear
	 * totalResultList while a fetch is still adding to it.
	 */
	public void bindData() {
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		//set orderdate & shop index
		totalResultList.clear();
		txtLoading.setText("");
		stackLayout.topControl = txtLoading;
		contentArea.layout();
		
		// The suffixes "0000" and "2359" are hour-minute values, so the range runs from the start
		// of the "from" day to the last minute of the "to" day.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		List<ShoppingMallDetailDto> searchShops = null;
		// set shop & shoppingid
		int shopIndex = cb_shop.getSelectionIndex();
		// Index 0 keeps every active shop. Any other index keeps the shops whose code matches the
		// code ShopCommon.getShopCd derives from the combo text, and an ID selection then narrows
		// that list further.
		if (shopIndex == 0) {
			searchShops = activeShops;
		}else {
			searchShops = activeShops.stream()
					.filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))
					.collect(Collectors.toList());

			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if (shoppingIdIndex > 0) {
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				// An account must match both the ID and the nickname parsed from the combo entry.
				searchShops = searchShops.stream().filter(d -> d.getShoppingid().equals(selectID))
						.filter(d -> d.getNicknm1().equals(nickName))
						.collect(Collectors.toList());
			}
		}
		
		// orderdata 가져오기 -> 현재 셋팅된 검색조건
		List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList(searchShops, dateFrom, dateTo,"취소");
		Display display = contentArea.getDisplay();
		 // The fetch runs off the UI thread so the window stays responsive. Every widget access
		 // inside it is posted through display.asyncExec, because SWT widgets may only be touched
		 // on the UI thread.
		 new Thread(new Runnable() {
			    public void run() {
			        for (ShopOrderMstDto dto : params) {
			        	String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			        	String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
			        	String startMsg = String.format("[%s] %s 취소주문 수집을 시작합니다. \n", now, shopinfo);
			            display.asyncExec(new Runnable() {
			                @Override
			                public void run() {
			                	txtLoading.append(startMsg);
		                        txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
			                }
			            });
			            // api 호출
			            try {
			            	// Non-empty results are enriched from the request DTO by
			            	// populateShopOrderMstDtoList before they are added to the shared
			            	// result list.
			            	List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);
			    			if (!resultList.isEmpty()) {
			    				LiteOrderManager.populateShopOrderMstDtoList(resultList, dto);
			    				totalResultList.addAll(resultList);
			    			}
			            }catch (Exception e) {
			            	String errTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			            	String errMsg = String.format("[%s] %s 취소주문 수집 중 오류가 발생했습니다: %s \n", errTime, shopinfo, e.getMessage());
			            	display.asyncExec(new Runnable() {
			            		@Override
			            		public void run() {
			            			txtLoading.append(errMsg);
			            			txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
			            		}
			            	});
			            	 
						}
			        	now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			        	String endMsg = String.format("[%s] %s 취소주문 수집을 종료합니다. \n", now, shopinfo);
			            display.asyncExec(new Runnable() {
			            	@Override
			                public void run() {
			                	txtLoading.append(endMsg);
		                        txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
			                }
			            });
			        }
			        // asyncExec runs tasks in the order they were posted, so this completion task
			        // runs after every per-account message. It assigns totalResultList itself to
			        // datasource, not a copy, and switches the stack back to the grid.
			        display.asyncExec(new Runnable() {
		                @Override
		                public void run() {
		                	txtLoading.append("모든 주문 수집 완료!\n");
		                	btn_newOrderCollect.setEnabled(true);
		        			btn_resetSearch.setEnabled(true);
		        			itemSearch.setEnabled(true);
		        			datasource = totalResultList;
		        			gridTableViewer.setInput(datasource);
		      				stackLayout.topControl = grid;
		      				contentArea.layout();
		                }
		            });
			    }
			}).start();

	}//bindData
	

	/**
	 * Exports only the selected rows. Each GridItem's data is the ShopOrderMstDto the viewer bound
	 * to it, and any exception from the dialog is shown as an error.
	 */
	protected void saveExcel() {
		GridItem[]  item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		List<ShopOrderMstDto> list =Arrays.stream(item)
				.map(d->(ShopOrderMstDto)d.getData())
				.collect(Collectors.toList());
		
		
		try {
			OrderExcelSelectDialog d = new OrderExcelSelectDialog(getShell(), list);
			d.open();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		
	}

	/**
	 * Selects every row so approval or export can cover the whole grid; if the grid is empty, the
	 * user is told and nothing is selected.
	 */
	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if ( item.length == 0 ) {
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	}


	/**
	 * Narrows the current datasource rather than totalResultList, so searches stack: searching "A"
	 * and then "AB" keeps only rows that passed both. clearFilter restores the full list. An empty
	 * datasource or an empty keyword leaves the grid unchanged.
	 */
	private void filterBindData() {
		String searchKeyword = txtSearch.getText();
		
		if (datasource.size() == 0 ) {
			return;		
		}
		if (searchKeyword.equals("")) {
			return;
		}
		// Moves the tree highlight to its first node. A programmatic setSelection does not fire
		// the tree's selection listener, so processCommand is not run here.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		
		// Index 0 uses contains and any other index uses equals. The inner index picks the field:
		// 0 order id, 1 orderer name, 2 receiver name, 3 product name, 4 own goods code.
		if (cmbSearch1.getSelectionIndex() == 0) {
			//부분일치
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // order_id
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1: // user_name
				datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2: // receive_name
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			
			case 3: // product_name
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4: // compayny_goods_cd
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			default:
				break;
			}
		} else {
			//완전일치
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // order_id
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1: // user_name
				datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2: // receive_name
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			
			case 3: // product_name
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4: // compayny_goods_cd
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			default:
				break;
			}
		}

		// Only the viewer input changes; the tree's per-shop filter is not reapplied on top of the
		// result.
		gridTableViewer.setInput(datasource);		

	}
	/**
	 * Resets the tree highlight, the keyword and both combos, and shows the full collected list
	 * again.
	 */
	private void clearFilter()
	{
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		datasource = totalResultList;
		gridTableViewer.setInput(datasource);
	}
	
	
	private void commandOrder(String code) {
		try {

			GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
			int maxcount = gridItem.length;
			if (maxcount == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "선택하고 진행해주세요");
				return;
			}

	

			// Each selected row's data is the ShopOrderMstDto bound by the viewer.
			List<ShopOrderMstDto> allOrders = Arrays.stream(gridItem)
										  .map(d->(ShopOrderMstDto)d.getData())
										  .collect(Collectors.toList());
			
			// Groups orders by shop id and then by shop sequence before they reach the dialog. For
			// example, (B,2), (A,5), (A,1) becomes (A,1), (A,5), (B,2).
			allOrders.sort(Comparator.comparing(ShopOrderMstDto::getShopid).thenComparing(ShopOrderMstDto::getShopseq));
			
			// The dialog receives this composite along with the sorted orders.
			LiteOrderResultDialog result = new LiteOrderResultDialog(getShell(),this,allOrders);
			result.open();
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Filters the shown rows by the clicked tree node's hidden code: "A" shows everything, "C"
	 * keeps rows whose shop id equals column 2, and "U" also requires the shop sequence to equal
	 * column 4. It filters datasource, so any active search still applies.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		// Nothing happens before the first collection or when no rows remain.
		if (datasource == null || datasource.size() == 0 )
			return;

		List<ShopOrderMstDto> order_list = null;

		switch (cmdID) {
		case "A": // 전체
			order_list=datasource;
			break;
		case "C": // 쇼핑몰명 
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());
			break;
		case "U": // 유저 ID
			order_list = datasource.stream()
					.filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());
			break;
		}

		// For a code other than A, C or U, order_list stays null, and MyContentProvider turns that
		// null input into an empty grid.
		gridTableViewer.setInput(order_list);
		LiteOrderManager.setLabelBind(order_list);

	}



	/**
	 * Arrays are returned as they are, collections are copied to an array, and any other input,
	 * null included, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}

			return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			
			String value ="";
			switch (columnIndex) {
				case 0:
					value = OrderStatus.getInstance().findCode(dto.getOrder_status());
					break;
				case 1:
					if(!dto.getOrder_date().equals("")) {
						value = dto.getOrder_date().substring(0, 10);
					}					
					break;
				case 2:
					String shopnm ="";
					// The loop does not stop at a match, so the last row whose element 1 equals
					// the shop id supplies the name; with no match the cell stays blank.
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
	 * Sorts the rows currently shown by the field tied to the clicked header and sets the sorted
	 * copy as viewer input. datasource is not reordered, so a later tree click or search shows
	 * datasource in its own order. Headers not listed below are ignored.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		List<ShopOrderMstDto> toplist =(List<ShopOrderMstDto>) x.getInput();
		
		switch (headerName) {
		case "도매몰":
			// Ascending when flag is true; the flag then flips, so the next recognised header
			// click sorts descending.
			if(flag) {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getDomemall))
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =false;
			}else {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed())
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =true;
			}
			break;
		case "사이트":
			if(flag) {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getShopid))
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =false;
			}else {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed())
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =true;
			}
			break;
		case "ID":
			if(flag) {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid))
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =false;
			}else {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed())
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =true;
			}
			break;
		case "수령자":
			if(flag) {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name))
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =false;
			}else {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed())
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =true;
			}
			break;
		// This header sorts by getP_product_name, while the product-name search in filterBindData
		// compares getProduct_name.
		case "상품명":
			if(flag) {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name))
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =false;
			}else {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed())
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =true;
			}
			break;
		// Same toggle pattern as the other cases, keyed on the own goods code that search case 4
		// also uses.
		case "자체상품코드":
			if(flag) {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd))
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =false;
			}else {
				toplist = toplist.stream()
						  .sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed())
						  .collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag =true;
			}
			break;
		default:
			break;
		}
	}

	
}
