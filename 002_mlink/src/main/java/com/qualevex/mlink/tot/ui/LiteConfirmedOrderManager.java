/*
 * Builds an SWT screen that collects orders from the active shopping-mall accounts for a chosen
 * date range, shows them in a Nebula grid, and acts on the selected rows. The constructor lays out
 * the widgets and then loads the shop lists that the side tree and the combos are built from.
 * bindData runs the collection on a background thread and fills totalResultList. Its last
 * UI-thread step points datasource at that list and enables searching. Filtering, tree clicks and
 * header sorts only swap the grid's input. commandOrder sends the selected rows through the shop
 * command context under code "403" and saves the rows the shop accepted.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopOrderContext;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.LiteOrderManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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

public class LiteConfirmedOrderManager extends Composite {

	/**
	 * Public identifier string for this screen; no code in this class reads it.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.LiteConfirmedOrderManager.ID";

	/**
	 * Used as the title of every message dialog this screen opens.
	 */
	public static String TITLE = "발주후주문";


	/**
	 * Column definitions shared by the grid header loop, the label provider's default branch and
	 * the Ctrl+C copy helper. It must be filled before the grid columns are created in the
	 * constructor.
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
	 * Rows from getAllDealTradeList. The label provider matches element 1 against a row's shop id
	 * and shows element 2 as the shop name. If loading throws, this stays the initial empty list
	 * and that column shows blank.
	 */
	private List<List<String>> shopcheck = new ArrayList<List<String>>();
	protected String orderStatus;
	protected String shopseq;
	private Combo cb_shop;
	private Combo cb_shoppingID;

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
	 * Sort direction for headerClickSort. One flag serves every column, so each header click flips
	 * the direction, whichever column was clicked before.
	 */
	private boolean flag = true;
	/**
	 * Stays null if the DAO call in setListNshopNm throws. Both bindData and the tree/combo
	 * builders read it.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Every row from the last collection run. Filters and tree clicks never modify it; they build
	 * new lists, so clearFilter can return to the full result.
	 */
	private List<ShopOrderMstDto> totalResultList = new ArrayList<ShopOrderMstDto>(); 
	/**
	 * Rows the search and tree filters work on. After a collection it is the same list object as
	 * totalResultList, not a copy, until filterBindData replaces it with a filtered list.
	 */
	public List<ShopOrderMstDto> datasource = null;
	
	
	/**
	 * Builds the layout top to bottom: fetch controls, search controls, then a sash holding the
	 * shop tree and the order panel. The order panel stacks a log text and the grid. Data loading
	 * runs last, because the tree and combo builders need activeShops.
	 */
	public LiteConfirmedOrderManager(Composite parent, int style) {
		super(parent, style);

		// Fills col_list first; the grid column loop further down creates one GridColumn per
		// entry.
		LiteOrderManager.setDefaultGridColumns(col_list);

		setLayout(new FillLayout(SWT.VERTICAL));

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// A fixed height that fits the two option groups stacked above the table area.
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

		// Entry 0 is the "all shops" choice added here. bindData treats selection index 0 as
		// "search every active shop", and setCombo presumably appends the real shops after it.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);


		// Entry 0 means every account of the chosen shop. bindData only narrows by account when a
		// later entry is selected.
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);

		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Starts a collection run. bindData disables this button until the background
				// thread reports completion.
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
		// Disabled until the first collection finishes, so filterBindData never runs while
		// datasource is still null.
		itemSearch.setEnabled(false);

		itemSearch.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});

		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" 검색 초기화 ");
		// Enabled together with the search item at the end of a collection run.
		btn_resetSearch.setEnabled(false);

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

		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		Shell shell = getShell();

		tree = new Tree(scrolledComposite, SWT.BORDER);

		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));

		tree.setBounds(10, 10, 680, 200);

		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(200);

		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		// Columns 2 to 8 have zero width, so they carry values without showing them.
		// processCommand reads the command id from column 1, the shop id from column 2 and the
		// shop seq from column 4.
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
				// Each click on a tree node re-filters the grid through processCommand, using the
				// values hidden in that node's columns.
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});

		scrolledComposite.setContent(tree);
		// The tree's preferred size becomes the minimum size of the scrolled area, so scrollbars
		// appear once the sash pane is narrower than the tree.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));

		// =========================================================================
		// 주문시트 툴바
		// =========================================================================

		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);

		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));

		ToolItem itemOrderInputInvoice = new ToolItem(leftBar, SWT.PUSH);
		itemOrderInputInvoice.setText("송장입력");
		itemOrderInputInvoice.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장입력.png"));

		itemOrderInputInvoice.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					openPopupExpress();
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
		});

		ToolItem itemOrderSend = new ToolItem(leftBar, SWT.PUSH);
		itemOrderSend.setText("발송");
		itemOrderSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N발송.png"));

		itemOrderSend.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// Sends the selected rows with command code "403". commandOrder keeps only the
				// rows whose result code comes back "1".
				commandOrder("403");

			}
		});

		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);

		ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
		btnGridAllSelect_1.setText("전체선택");
		btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));

		btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// Selects every grid row, so that the send and Excel actions, which work on the
				// selection, cover the whole list.
				allCheck();

			}

		});

		btnexcel = new ToolItem(rightBar, SWT.NONE);
		btnexcel.setText("엑셀저장");
		btnexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));

		btnexcel.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Exports only the selected rows.
				saveExcel();
			}
		});

		btn_excelForm = new ToolItem(rightBar, SWT.NONE);
		btn_excelForm.setText("엑셀양식설정");
		btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));

		btn_excelForm.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			}
		});

		// 주문시트 그리드
		contentArea = new Composite(composite_5, SWT.NONE);
		// contentArea shows either the collection log or the grid. Setting topControl alone does
		// nothing until contentArea.layout() is called, so each switch is followed by that call.
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		txtLoading = new Text(contentArea, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY
				| SWT.V_SCROLL);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
		txtLoading.setFont(font);
		txtLoading.setText("");

		gridTableViewer = new GridTableViewer(contentArea, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.MULTI);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		// Rows grow to fit wrapped cell text instead of clipping it.
		grid.setAutoHeight(true);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);

		grid.setMoveOnTab(true);
		// Selection is multi-item, and cell selection is enabled below so the Ctrl+C handler can
		// copy the clicked cell.
		grid.setSelectionType(GridSelectionType.MULTI);

		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// A press above the header height lands on the header row; the clicked column's
				// caption picks the sort key in headerClickSort.
				if (e.y < grid.getHeaderHeight()) {
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName, gridTableViewer);

				}
			}
		});

		// 그리드 설정 2.Cell copy
		grid.setCellSelectionEnabled(true);
		// keyCode 99 is the lowercase 'c' character code. The stateMask check needs exactly
		// Control, so Ctrl+Shift+C or Ctrl+Alt+C do not copy.
		grid.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Ctrl + C (c key = 99)
				if (e.keyCode == 99 && e.stateMask == SWT.CONTROL) {
					LiteOrderManager.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});

		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		// The content provider accepts arrays and collections, and turns anything else, null
		// included, into an empty grid.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		// The grid is shown at start; bindData switches to the log text while it collects.
		stackLayout.topControl = grid;
		contentArea.layout();

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// One header and cell renderer pair per col_list entry, in col_list order. The label
		// provider's column indexes follow this order: 0 to 2 are handled by hand, the rest go
		// through col_list.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// Split of the sash between the tree and the order panel. For example, 155 / (155 + 1750)
		// is about 8% of the width for the tree.
		sashForm.setWeights(new int[] { 155, 1750 });


		// Must run before setMenuTree and setCombo, because both read activeShops.
		setListNshopNm();

		LiteOrderManager.setMenuTree(tree, activeShops);

		LiteOrderManager.setCombo(activeShops, cb_shop, cb_shoppingID);

		LiteOrderManager.setDefaultDate(dateTime_to, dateTime_from);

	}
	
	/**
	 * Loads the active shop accounts and the shop name table. If either call throws, the error is
	 * dropped and the field keeps its earlier value: null for activeShops, an empty list for
	 * shopcheck.
	 */
	private void setListNshopNm() {

		try {
			activeShops 	= ShopCommonDao.get().ShoppingMallDetailList();
			shopcheck 		= ShoppingMallDao.get().getAllDealTradeList();
		} catch (Exception e) {}
		
	}
	
	/**
	 * Collects orders for the chosen shops and date range. Shop selection and parameters are built
	 * on the UI thread. A worker thread then queries each account in turn and posts progress lines
	 * to the log. A final UI runnable shows the merged result in the grid. While it runs, the
	 * collect, search and reset controls stay disabled, so a second run cannot start against the
	 * same totalResultList.
	 */
	private void bindData() {

		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// Emptied before the thread starts, so the new result never mixes with the previous run.
		// datasource may be the same object, so it empties too until the run ends.
		totalResultList.clear();
		txtLoading.setText("");
		// Shows the log text in place of the grid for the length of the run.
		stackLayout.topControl = txtLoading;
		contentArea.layout();

		// The from bound gets the suffix "0000" and the to bound "2359", so the range runs from
		// the first minute of the start day to the last minute of the end day.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");

		List<ShoppingMallDetailDto> searchShops = null;
		// Index 0 is the "all shops" entry added in the constructor; any other index is matched to
		// shops through ShopCommon.getShopCd on the displayed name.
		int shopIndex = cb_shop.getSelectionIndex();
		if (shopIndex == 0) {
			searchShops = activeShops;
		} else {
			searchShops = activeShops.stream().filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex)))).collect(Collectors.toList());
			//계정이 선택 되었을 경우,
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			// The account combo only narrows the search when a specific shop is chosen as well;
			// with "all shops", the account choice is ignored.
			if (shoppingIdIndex > 0) {
				// The account entry is read as "id - nickname": the text before the first "-" must
				// equal the shopping id and the text after it the first nickname. An entry without
				// "-" throws here, and the run does not start.
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				searchShops = searchShops.stream().filter(d -> d.getShoppingid().equals(selectID)).filter(d-> d.getNicknm1().equals(nickName)).collect(Collectors.toList());				
			}
		}

		// One request DTO per selected account, carrying the date bounds and the order kind
		// "발주후주문".
		List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList(searchShops, dateFrom, dateTo,
				"발주후주문");

		// The display is captured here because the worker thread may not touch widgets directly;
		// every UI update goes back through asyncExec.
		final Display display = contentArea.getDisplay();
		new Thread(new Runnable() {

			public void run() {

				// Accounts are queried one after another, never in parallel, so the log lines for
				// each account appear as a start/end pair.
				for (ShopOrderMstDto dto : params) {

					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(),
							dto.getShop_userid());
					final String startMsg = String.format("[%s] %s 발주 후 주문 수집을 시작합니다. \n", now, shopinfo);

					// The log line is added and scrolled to the bottom asynchronously. The worker
					// does not wait for it and goes straight on to the network call.
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(startMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});

					
					try {
						
						// An exception for one account is caught inside the loop, so its rows are
						// left out and the next account is still queried; its end message is still
						// logged.
						List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);
						if (!resultList.isEmpty()) {
							LiteOrderManager.populateShopOrderMstDtoList(resultList, dto);
							
							// Every collected row is stamped with the status "발주후주문". Column 0 of
							// the grid and its background colour are derived from this value.
							resultList.forEach(dto2 -> dto2.setOrder_status("발주후주문"));
							
							// Rows are added on the worker thread. The grid only reads this list
							// in the completion runnable posted after the loop.
							totalResultList.addAll(resultList);
						}
						
					} catch (Exception e) {
					}

					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					final String endMsg = String.format("[%s] %s 발주 후 주문 수집을 종료합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});

				}

				// 조회 종료
				display.asyncExec(new Runnable() {

					public void run() {

						// asyncExec runnables run in the order posted, so this completion step
						// runs after every start/end message from the loop.
						txtLoading.append("모든 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						// datasource is pointed at the full result, which drops any earlier
						// filter. The search and reset controls are enabled again at the same
						// moment.
						datasource = totalResultList;
						gridTableViewer.setInput(datasource);

						LiteOrderManager.setLabelBind(datasource);
												
						// Switches the stack back from the log to the grid once the result is
						// bound.
						stackLayout.topControl = grid;
						contentArea.layout();

					}
				});

			}

		}).start();

	}

	/**
	 * Opens the Excel export dialog for the selected rows only. Each row's data object was set by
	 * the viewer from the ShopOrderMstDto input. With no selection, it shows a message and opens
	 * no dialog.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}

		// The cast holds because the viewer's input is always a list of ShopOrderMstDto.
		List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());
		try {
			OrderExcelSelectDialog d = new OrderExcelSelectDialog(getShell(), list);
			d.open();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Selects every row in the grid; on an empty grid it only shows a notice.
	 */
	protected void allCheck() {

		GridItem[] item = gridTableViewer.getGrid().getItems();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			gridTableViewer.getGrid().setSelection(item);
		}

	}

	/**
	 * Narrows datasource by keyword. The search field is chosen by the second combo and partial or
	 * exact matching by the first. Because it filters the current datasource, not totalResultList,
	 * repeated searches stack. For example, order id "12" then name "Kim" keeps only rows matching
	 * both. clearFilter is the way back to the full list.
	 */
	private void filterBindData() {

		// 사전체크 로직
		String searchKeyword = txtSearch.getText();
		// An empty keyword or an empty list leaves the grid as it is. datasource is non-null here,
		// because the search item is only enabled after a collection run.
		if (datasource.size() == 0 || searchKeyword.equals("")) {
			return;
		}

		// Highlights the first tree node. A programmatic setSelection fires no selection event in
		// SWT, so processCommand does not run here.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);

		// Index 0 of the first combo does a substring match with contains; any other index needs
		// equals on the whole value. Both compare case-sensitively.
		if (cmbSearch1.getSelectionIndex() == 0)
		// 부분일치
		{
			switch (cmbSearch2.getSelectionIndex()) {
			case 0:
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1:
				datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2:
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 3:
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			}
		} else {
			switch (cmbSearch2.getSelectionIndex()) {
			case 0:
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1:
				datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2:
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 3:
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			}
		}

		// The tree-based label binding in processCommand is not repeated here, so setLabelBind
		// keeps the counts from the last collection or tree click.
		gridTableViewer.setInput(datasource);
		return;

	}

	/**
	 * Restores the full collection result and puts the search controls back to their defaults. The
	 * first tree node is highlighted to match the unfiltered grid.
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

	private void openPopupExpress() throws Exception {
	}

	/**
	 * Applies a shop command to the selected grid rows. Rows are grouped by shop id and then by
	 * account. Rows whose copyYN is "Y" are skipped. Each group runs through the command context
	 * for that shop and code, and the returned rows are saved. A progress line goes out per row,
	 * per shop and for the whole run. Any exception ends the run with a message dialog.
	 */
	private void commandOrder(String code) {

		try {
			GridItem[] gridItem = null;
			// Works on the selection, not on every row, so the user must select first; allCheck
			// selects them all.
			gridItem = gridTableViewer.getGrid().getSelection();

			int count = 0;
			int tot_okCnt = 0;
			// The final summary reports this total of selected rows, including copied rows that
			// were skipped. For example, 5 selected with 1 copy gives "5" in the final message,
			// even though at most 4 were sent.
			int maxcount = gridItem.length;

			// 주문처리를 위한 데이터 변조
			Map<String, Map<String, List<ShopOrderMstDto>>> mapList = Arrays.stream(gridItem)
					.map(d -> (ShopOrderMstDto) d.getData()).collect(Collectors.toList()).stream()
					.collect(Collectors.groupingBy(ShopOrderMstDto::getShopid,
							Collectors.groupingBy(ShopOrderMstDto::getShop_userid)));

			// 1. 먼저 쇼핑몰별
			for (String shopid : mapList.keySet()) {

				// The two-level map built above: shop id first, then shop user id, so each command
				// call gets rows of a single account.
				Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);

				int newordcnt = 0;
				int okCnt = 0;
				int fail = 0;

				// 1.2 쇼핑몰 아이디 별
				for (String shopUserID : map.keySet()) {

					List<ShopOrderMstDto> listdto;
					listdto = map.get(shopUserID);

					// Rows marked as copies are never sent. An account whose rows are all copies
					// is skipped without a progress line.
					listdto = listdto.stream().filter(d -> !d.getCopyYN().equals("Y")).collect(Collectors.toList());
					if (listdto.isEmpty())
						continue;

					// Every row in the group shares the same shop id and account, so the first row
					// serves for the label.
					String shopinfo = String.format("(%s) %s", listdto.get(0).getShopid(), listdto.get(0).getShop_userid());
					YDMAProgressBar.get().setValue(shopinfo + " ID 주문 정보 처리를 시작합니다.", count);

					// The shop-specific command is chosen from the shop id and the code. It
					// returns the processed rows, each with its result code and text filled in.
					listdto = (List<ShopOrderMstDto>) ShopOrderContext.get()
							.setContext(IShopOrderCommand.getContext(shopid, code))
							.excute(listdto);

					// For "403", only rows the shop accepted with result code "1" are kept, so
					// only those are saved and counted.
					if(code.equals("403"))
						listdto = (List<ShopOrderMstDto>) listdto.stream().filter(d->d.getResult_code()!=null&&d.getResult_code().equals("1")).collect(Collectors.toList());						
					
					// Rows are saved before their progress lines are posted; count goes up by one
					// per row.
					if (listdto.size() > 0) {
						ShopOrderDao.get().SaveOrUpdate(listdto);
						// 3. 개별 주문 건별 결과 출력
						for (int i = 0; i < listdto.size(); i++) {
							count++;
							YDMAProgressBar.get().setValue(String.format(" -> (%s)%s로 처리하였습니다. %s,%s(%s) %s 원", listdto.get(i).getResult_code(), listdto.get(i).getResult_text(), listdto.get(i).getReceive_name(), listdto.get(i).getP_product_name(), listdto.get(i).getSale_cnt(), listdto.get(i).getSale_cost()), count);
							// With code "403" every row reaching this point already has result
							// code "1", so okCnt equals the saved row count for each account.
							if (listdto.get(i).getResult_code().equals("1")) {
								okCnt++;
							}
						}
					} else {
						// An account with nothing left to save still moves the counter by one and
						// logs a failure line telling the user to check the shop's status.
						count++;
						YDMAProgressBar.get().setValue(String.format(" [결과] %s" + " (발송처리실패) 쇼핑몰 상태값을 확인 부탁드립니다. ", shopinfo), count);
					}

					newordcnt = newordcnt + listdto.size();

				}

				count = count + fail;
				YDMAProgressBar.get().setValue(String.format(" [결과] %s %s건중 정상( %s건)처리했습니다.", shopid, newordcnt, okCnt), count);
				// The shop's success count is added to the run total shown in the final summary.
				tot_okCnt = tot_okCnt + okCnt;

			}

			// 최종결과
			YDMAProgressBar.get().setValue(String.format("[%s 전체결과] %s건중 정상( %s건)처리했습니다. 동기화건이 다를 경우 문의바랍니다.", OrderStatus.getInstance().findCode(code), maxcount, tot_okCnt), count);

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Sets the end date from the first entry of getZMonthDiffDay, read as yyyyMMdd. The start date
	 * is today minus (ordperiod - 1) days from the system configuration. For example, ordperiod
	 * "7" moves back 6 days, giving a 7-day range that counts today. If the config has no company
	 * number, the start is today. Any parse or DAO error is dropped and the controls keep their
	 * values.
	 */
	public String[] setDefaultDate() {

		String[] days = null;
		try {
			// 1. 시스템 현재 날짜 세팅 [ 조회용 ]
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
			int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
			int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
			int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
			dateTime_to.setYear(yearCurrnet);
			// SWT DateTime months are zero-based, so a "03" in the string becomes month 2.
			dateTime_to.setMonth(monCurrnet - 1);
			dateTime_to.setDay(dayCurrnet);

			// 2. 시작 날짜 세팅
			Calendar calender_dateTime_from = Calendar.getInstance();
			if (dto.getCompno() != null) {
				calender_dateTime_from.add(Calendar.DATE, -(Integer.parseInt(dto.getOrdperiod()) - 1));
			}
			Date date_from = calender_dateTime_from.getTime();
			String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
			dateTime_from.setYear(Integer.parseInt(str_date_from.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_from.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_from.substring(6, 8)));

		} catch (Exception e) {
		}
		return days;

	}

	/**
	 * Sets the range for a preset key. The end date is always set from the first entry of
	 * getZMonthDiffDay. The start date moves back from today according to the key. "어제" sets both
	 * ends to yesterday. An unknown key changes only the end date.
	 */
	public String[] setDefaultDate(String data) {

		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet - 1);
		dateTime_to.setDay(dayCurrnet);

		switch (data) {

		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;

		// Yesterday overrides the end date set above, so the range is the single day.
		case "어제":
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DATE, -1);
			Date date = cal.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa.substring(6, 8)));
			dateTime_to.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(aa.substring(4, 6)) - 1);
			dateTime_to.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;

		// The start is seven days before today, so with an end of today the range covers eight
		// calendar days.
		case "week1":
			Calendar cal3 = Calendar.getInstance();
			cal3.add(Calendar.DATE, -7);
			Date date2 = cal3.getTime();
			String aa2 = new SimpleDateFormat("yyyyMMdd").format(date2);
			dateTime_from.setYear(Integer.parseInt(aa2.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa2.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa2.substring(6, 8)));
			break;

		// Calendar clamps the day on month shifts. For example, the 31st minus one month lands on
		// the 30th when the previous month has 30 days.
		case "month1":
			Calendar cal4 = Calendar.getInstance();
			cal4.add(Calendar.MONTH, -1);
			Date date3 = cal4.getTime();
			String aa3 = new SimpleDateFormat("yyyyMMdd").format(date3);
			dateTime_from.setYear(Integer.parseInt(aa3.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa3.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa3.substring(6, 8)));
			break;

		case "month3":
			Calendar cal5 = Calendar.getInstance();
			cal5.add(Calendar.MONTH, -3);
			Date date4 = cal5.getTime();
			String aa4 = new SimpleDateFormat("yyyyMMdd").format(date4);
			dateTime_from.setYear(Integer.parseInt(aa4.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa4.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa4.substring(6, 8)));
			break;

		case "month6":
			Calendar cal6 = Calendar.getInstance();
			cal6.add(Calendar.MONTH, -6);
			Date date5 = cal6.getTime();
			String aa5 = new SimpleDateFormat("yyyyMMdd").format(date5);
			dateTime_from.setYear(Integer.parseInt(aa5.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa5.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(aa5.substring(6, 8)));
			break;

		}
		return days;

	}

	/**
	 * Shows the rows for the clicked tree node, filtered from datasource. The node's hidden
	 * columns give the command id in column 1, the shop id in column 2 and the shop seq in column
	 * 4. Before any collection it returns without changing the grid.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		if (datasource == null || datasource.size() == 0)
			return;

		List<ShopOrderMstDto> order_list = null;
		// "A" shows everything, "C" one shop, "U" one account of a shop. Any other id leaves
		// order_list null, and the content provider shows that as an empty grid.
		switch (cmdID) {
		case "A":
			// 전체 보기
			order_list = datasource;
			break;
		case "C":
			// 쇼핑몰별 보기
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());
			break;
		case "U":
			order_list = datasource.stream()
					.filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());
			break;

		}
		// Only the grid input changes here; datasource keeps the unfiltered view, so a later
		// keyword search still starts from it.
		gridTableViewer.setInput(order_list);
		LiteOrderManager.setLabelBind(order_list);
	}

	/**
	 * Turns the viewer input into rows. Arrays pass through, collections become arrays, and
	 * anything else, null included, gives an empty array.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			if (inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();
			return new Object[0];
		}

	}

	/**
	 * Cell text and colours for each ShopOrderMstDto row. Columns 0 to 2 are computed by hand;
	 * later columns read the field that col_list maps to that column index.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			String value = "";
			switch (columnIndex) {
			case 0:
				// The status is shown through OrderStatus.findCode; when that yields an empty
				// string, the raw status is shown instead.
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				if (value.equals(""))
					value = dto.getOrder_status();
				break;
			case 1:
				// Shows the first ten characters of the order date; an empty date leaves the cell
				// blank.
				if (!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(0, 10);
				}
				break;
			case 2:
				String shopnm = "";
				for (List<String> list : shopcheck) {
					// Scans every shopcheck row without stopping, so if several rows share the
					// shop id, the last one's name is shown.
					if (dto.getShopid().equals(list.get(1))) {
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
			// Column 0 takes its colour from the order status. Other columns stripe by the row's
			// "no" value: an even number, such as 4, gets the light grey (245, 245, 245), while an
			// odd one, such as 3, keeps the default background.
			if (columnIndex == 0) {
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			} else {
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if ((n) % 2 == 0)
					bgColor = SWTResourceManager.getColor(245, 245, 245);
			}

			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

	/**
	 * Sorts the grid's current input by the field behind the clicked header. The result is a new
	 * list set as the input, so datasource and totalResultList keep their order. The direction
	 * follows the shared flag. For example, clicking "사이트" sorts ascending and flips the flag, and
	 * a click on "ID" then sorts ID descending. Headers not listed do nothing.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {

		// 1. 원본 데이터를 가져 옴
		@SuppressWarnings("unchecked")
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) x.getInput();
		// 아직 주문을 수집하지 않은 경우
		if (toplist == null)
			return;
		// Comparator.comparing uses natural String order; a row with a null value in the chosen
		// field throws during the sort.
		switch (headerName) {
		case "사이트":
			if(flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			}
			else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "도매몰":
			if(flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			}
			else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "ID":
			if(flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			}
			else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "수령자":
			if(flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			}
			else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품명":
			if(flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			}
			else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "자체상품코드":
			if(flag) {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			}
			else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		}

	}	
}
