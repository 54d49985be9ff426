/*
 * Collects delivered orders for the chosen shopping-mall accounts and date range, then shows them
 * in a Nebula grid with a shop tree beside it. The constructor builds the fetch bar, the in-list
 * search bar, the tree, and a stacked area that switches between a log text and the grid. bindData
 * fetches each account in turn on a background thread and posts progress lines through
 * Display.asyncExec. When every account is done, it publishes totalResultList as datasource and
 * brings the grid to the front. filterBindData, processCommand and headerClickSort change which
 * rows the viewer shows or their order, and clearFilter puts the full collected list back.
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

public class LiteDeliveredOrderManager extends Composite 
{
	
	public static String ID = "com.qualevex.mlink.tot.command.LiteDeliveredOrderManager.ID";	// Id
	
	/**
	 * Column definitions. The constructor fills this list before creating grid columns; the label
	 * provider's default branch and the Ctrl+C copy handler read it later.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
	/**
	 * Used as the title of every message dialog this view opens.
	 */
	public static String TITLE = "배송완료";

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
	 * Rows from getAllDealTradeList. The label provider compares index 1 of each row to the
	 * order's shop id and shows index 2, so each row needs at least three entries.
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
	 * One sort-direction toggle shared by all sortable headers; true means the next click sorts
	 * ascending. Because it is shared, an ascending sort on one header makes the next click on a
	 * different header sort descending.
	 */
	private boolean flag = true;
	/**
	 * Stays null until setListNshopNm loads it. When the "all shops" entry is selected, bindData
	 * uses this list unchanged.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Holds every order gathered in the current run. bindData clears it, the background thread
	 * fills it, and at the end it becomes datasource; clearFilter also restores datasource from
	 * it.
	 */
	private List<ShopOrderMstDto> totalResultList = new ArrayList<ShopOrderMstDto>();
	/**
	 * The list that searches run against. It is null until the first collection finishes, and
	 * filterBindData replaces it with narrower lists, so repeated searches compound until
	 * clearFilter.
	 */
	public List<ShopOrderMstDto> datasource = null;
	
	/**
	 * Builds the widgets top to bottom, then loads shop data and fills the tree, combos and dates.
	 * Those last calls need the widgets and activeShops to exist, so they come at the very end.
	 */
	public LiteDeliveredOrderManager(Composite parent, int style) 
	{
		super(parent, style);
		
		// Must run before the column loop further down, which creates one grid column per entry of
		// col_list.
		LiteOrderManager.setDefaultGridColumns(col_list);
		setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		/*
		 * 주문검색 영역 
		 */
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Gives the search area a fixed height for its two groups; the table area below grabs the
		// remaining space.
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 125;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setLayout(new GridLayout(1, false));
		
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// Ten layout columns but nine child controls, so everything in this group sits on one row.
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
		// Quick date-range presets that rewrite both date pickers.
		ToolItem today = new ToolItem(toolBar_1, SWT.PUSH); today.setText("오늘");
		ToolItem week1 = new ToolItem(toolBar_1, SWT.PUSH); week1.setText("1주일");
		ToolItem month1 = new ToolItem(toolBar_1, SWT.PUSH); month1.setText("1개월");
		ToolItem month3 = new ToolItem(toolBar_1, SWT.PUSH); month3.setText("3개월");
		ToolItem month6 = new ToolItem(toolBar_1, SWT.PUSH); month6.setText("6개월");
		
		// Each preset passes a key string to LiteOrderManager.setDefaultDate, with the "to" picker
		// before the "from" picker. The keys must be ones that method recognises.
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
		
		// Index 0 is the "all shops" entry. bindData treats index 0 as "no shop filter", so the
		// entries setCombo adds must come after it.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		
		// Entries after index 0 must have the form "id - nickname", because bindData splits the
		// selected text on "-".
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		// Starts a fresh collection run for the current shop, account and date selections.
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() 
		{
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				bindData();
			}
		});
		
		// Empty label that only fills a grid cell.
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
		// Index 0 uses contains and index 1 uses equals in filterBindData.
		cmbSearch1.setItems(new String[] {"부분일치", "완전일치"});
		cmbSearch1.select(0);
		
		cmbSearch2 = new Combo(group_search, SWT.READ_ONLY);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The order here maps to cases 0 to 4 in both switches of filterBindData; adding or
		// reordering entries needs the same change there.
		cmbSearch2.setItems(new String[] {"주문번호", "주문자명", "수령자명", "상품명","자체상품코드"});
		cmbSearch2.select(0);
		
		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Stays disabled until a collection run finishes, because filterBindData reads datasource,
		// which is null before then.
		itemSearch.setEnabled(false);
		
		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				filterBindData();
			}
		});
		
		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" 검색 초기화 ");
		btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Restores the full collected list and resets the search inputs.
				clearFilter();
			}
		});
		
		/*
		 * 목록 표시 영역 
		 */
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		
		// The parent's GridLayout recomputes these bounds on every layout.
		composite_table.setBounds(0, 0, 64, 64);
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		Shell shell = getShell();
		tree = new Tree(scrolledComposite, SWT.BORDER);

		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE)); 
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));		
		tree.setHeaderBackground(SWTResourceManager.getColor(68,80,94));
		tree.setBounds(10, 10, 680, 200);

		// Eight columns, but only the first has width. The zero-width columns carry hidden values
		// that processCommand reads: index 1 as the node's command code, index 2 as a shop id and
		// index 4 as a shop sequence.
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
		
		// Selecting a node narrows the grid to that node's orders through processCommand.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});

		scrolledComposite.setContent(tree);
		// Uses the tree's preferred size as the minimum, so scrollbars appear when the pane is
		// smaller than the tree.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		/*
		 * 주문처리상태   
		 */
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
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
		
		ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
		btnGridAllSelect_1.setText("전체선택");
		btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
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
		
		// StackLayout shows only topControl. bindData raises txtLoading during collection and
		// raises the grid again when the run finishes.
		contentArea = new Composite(composite_5, SWT.NONE);
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		/*
		 * 메시지 Text  
		 */
		txtLoading = new Text(contentArea, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
        Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL); // 폰트 설정 (본인의 시스템에 맞게 조절)
        txtLoading.setFont(font);
        txtLoading.setText("");
			
		/*
		 * Grid
		 */
		gridTableViewer = new GridTableViewer(contentArea, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);			//row size변경 
		grid.setRowHeaderVisible(true);			//row 번호표시 
		grid.setAutoHeight(true);				//row header 높이 설정
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);
		
		grid.addMouseListener(new MouseAdapter() 
		{
			@Override
			public void mouseDown(MouseEvent e) 
			{
				// Only clicks inside the header band sort. The column's header text is passed on,
				// and headerClickSort matches it exactly against its case labels.
				if (e.y < grid.getHeaderHeight()) 
				{
					GridColumn column = grid.getColumn(new Point(e.x, e.y));
					if (column == null) return;	// 컬럼이 없는 헤더 영역 클릭
					String headerName = column.getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}
		});
		
		/*
		 * 특정 Cell 클립보드에 저장  
		 */
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Key code 99 is 'c'. The stateMask test is an exact equality, so Ctrl+Shift+C or
				// other extra modifiers do not trigger the copy.
				if (e.keyCode == 99 && e.stateMask == SWT.CONTROL) { // Ctrl+C
					LiteOrderManager.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});
		
		/*
		 * Grid 설정 
		 */
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		// The content provider accepts an array or a Collection as input; anything else, including
		// null, shows no rows.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		// The grid is the visible page at start-up.
		stackLayout.topControl = grid;
		contentArea.layout();
				
		/* -------------------------------------------------------------------------- */

		// Make Column Header Render
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer(); 
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// Creates one grid column per col_list entry in list order. A column's position is
		// therefore the columnIndex the label provider receives, and columns 0 to 2 are
		// special-cased there. All columns share one header renderer, and each gets its own cell
		// renderer.
		for (YDMAGridColumn col : col_list.getColumns()) 
		{
			
			GridColumn tableViewerColumn_x  = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());

			// Make Cell Render for Column 
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
			
		}
		
		// A ratio of 155 to 1750 gives the tree pane about 8% of the width (155 / 1905).
		sashForm.setWeights(new int[] {155, 1750});
		
		// Shop data must be loaded first, because the next two calls receive activeShops.
		setListNshopNm();
		LiteOrderManager.setMenuTree(tree, activeShops);
		LiteOrderManager.setCombo(activeShops, cb_shop, cb_shoppingID);
		LiteOrderManager.setDefaultDate(dateTime_to, dateTime_from);
	}
	
	/**
	 * 쇼핑몰명 정보 가져오기  
	 */
	private void setListNshopNm() 
	{
		try 
		{
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			shopcheck = ShoppingMallDao.get().getAllDealTradeList();
		} 
		catch (Exception e) {}
	}
		
	/*
	 * 새 주문 가져오기  
	 */
	private void bindData()
	{
		// Prevents a second run from starting, and the search from running on partial data, until
		// the final UI callback re-enables these controls.
		this.btn_newOrderCollect.setEnabled(false);
		this.btn_resetSearch.setEnabled(false);
		this.itemSearch.setEnabled(false);
		// The list object is kept and only emptied. If datasource still refers to it, from an
		// earlier run or clearFilter, datasource empties at the same moment.
		this.totalResultList.clear();
		this.txtLoading.setText("");
		// Switches the stack to the log so progress lines are visible during collection.
		this.stackLayout.topControl = this.txtLoading;
		this.contentArea.layout();
		
		List<ShoppingMallDetailDto> temp = null;
		int shopIndex = cb_shop.getSelectionIndex();
		
		if(shopIndex == 0) // '쇼핑몰 전체' 선택 시  
		{
			temp = activeShops;
		}
		else
		{
			// Keeps only accounts whose shop code matches the code ShopCommon.getShopCd derives
			// from the selected shop name.
			temp = activeShops.stream().filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex)))).collect(Collectors.toList());
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if(shoppingIdIndex > 0) // '쇼핑몰 ID 전체' 미선택 시
			{
				// For an entry such as "abc - store1", the split gives "abc " and " store1", which
				// trim to the id "abc" and the nickname "store1"; both must match.
				String[] shopppingIdInfo  = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				temp =  temp.stream().filter(d -> d.getShoppingid().equals(selectID)).filter(d -> d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
		}
		
		// Appends an hour-minute suffix, 0000 for the start and 2359 for the end, so the range
		// covers both end days completely.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");	
		
		// Builds one request DTO per selected account, carrying the range and the delivered
		// status.
		List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList(temp, dateFrom, dateTo, "배송완료");
		// Taken on the UI thread because the worker thread must not touch widgets directly; it
		// only schedules work through this Display.
		Display display = this.contentArea.getDisplay();
		
		// Accounts are fetched one after another in the order of params, not in parallel.
		new Thread(new Runnable() 
		{
            @Override
            public void run() 
            {
            	for(ShopOrderMstDto dto :  params)
            	{
            		String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
                    String startMsg = String.format("[%s] %s 배송완료 수집을 시작합니다. \n", now, shopinfo);
                    
                    // asyncExec queues the append on the UI thread. setTopIndex then scrolls the
                    // log to its last line.
                    display.asyncExec(new Runnable() 
                    {
                        @Override
                        public void run() 
                        {
                        	txtLoading.append(startMsg);
                        	txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
                        }
                    });
                    
                    try
                    {
                    	// 쇼핑몰에서 주문정보 가져오기  
                    	List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);
                		
                    	// 주문정보 수정
                		if(!resultList.isEmpty()) 
                		{
                			// Only non-empty results are completed from the request DTO and added
                			// to the run's total.
                			LiteOrderManager.populateShopOrderMstDtoList(resultList, dto);
                			totalResultList.addAll(resultList);
                		}
                    }
                    catch (Exception e) 
                    {
                    	// 수집 오류는 무시하고 다음 쇼핑몰로 진행 
					}

                    // The end message is posted even when the fetch above threw, so every start
                    // line gets a matching end line.
                    now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    String endMsg = String.format("[%s] %s 배송완료 수집을 종료합니다. \n", now, shopinfo);
                    
                    display.asyncExec(new Runnable() 
                    {
                        @Override
                        public void run() 
                        {
                        	txtLoading.append(endMsg);
                        	txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
                        }
                    });
                
            	}
            	
        		// asyncExec runs queued tasks in order, so this runs after every per-account
        		// message. It re-enables the controls, makes datasource the same list object as
        		// totalResultList, shows it and returns the grid to the front.
        		display.asyncExec(new Runnable() 
                {
            		@Override
                    public void run() 
                    {
            			txtLoading.append("모든 주문 수집 완료!\n");
            			btn_newOrderCollect.setEnabled(true);
            			btn_resetSearch.setEnabled(true);
            			itemSearch.setEnabled(true);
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
	
	/*
	 * 다운받은 새 주문을 선택한 조건으로 엑셀로 저장한다 
	 */
	protected void saveExcel() 
	{
		GridItem[] item = gridTableViewer.getGrid().getSelection();

		if (item.length == 0) 
		{
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}

		List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData()).collect(Collectors.toList());
		
		try 
		{
			OrderExcelSelectDialog d = new OrderExcelSelectDialog(getShell(), list);
			d.open();
		} 
		catch (Exception e) 
		{
			// A failure while building or opening the dialog is shown as an error with the
			// exception message.
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	/*
	 * 모두 체크 
	 */
	protected void allCheck() 
	{
		// Selects every row in the grid, typically before saveExcel, which exports only selected
		// rows.
		GridItem[] item = gridTableViewer.getGrid().getItems();

		if (item.length == 0) 
		{
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		gridTableViewer.getGrid().setSelection(item);
	}
	
	/*
	 * 검색 조건별 새 주문 목록  
	 */
	private void filterBindData() 
	{
		String searchKeyword = txtSearch.getText();
		// An empty keyword or an empty list leaves the grid as it is.
		if(datasource.size() == 0 || searchKeyword.equals("")) return;
		
		// Programmatic setSelection sends no selection event, so this only highlights the first
		// node; processCommand is not called.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);

		if(cmbSearch1.getSelectionIndex() == 0) //부분일치 검색
		{
			switch(cmbSearch2.getSelectionIndex())
			{
			case 0 : 
				// contains is case-sensitive. For example, the keyword "12" keeps order ids "A123"
				// and "912" but not "A1-2".
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 1 : 
				datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 2 : 
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 3 : 
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 4 : 
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword)).collect(Collectors.toList());
				break;
			}
		}
		else //완전일치 검색
		{
			switch(cmbSearch2.getSelectionIndex())
			{
			case 0 : 
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 1 : 
				datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 2 : 
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 3 : 
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 4 : 
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword)).collect(Collectors.toList());
				break;
			}
		}
		
		// Shows the filtered list. Any index other than 0 to 4 leaves datasource unchanged.
		gridTableViewer.setInput(datasource);
	}
	
	private void clearFilter()
	{
		// Highlights the first tree node without triggering processCommand, matching the full-list
		// view restored below.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		// Points datasource back at the run's full list, undoing every compounded search.
		datasource = totalResultList;
		gridTableViewer.setInput(datasource);	
	}

	/**
	 * Reads the hidden command code from the node's second column. "A" shows every row, "C" keeps
	 * orders whose shop id matches the node, and "U" also requires the node's shop sequence. Any
	 * other code leaves order_list null, which the content provider shows as no rows.
	 */
	private void processCommand(TreeItem item) 
	{
		String cmdID = item.getText(1);
		
		// Before the first collection, or when nothing was collected, clicks on the tree do
		// nothing.
		if(datasource == null || datasource.size() == 0) return;
		
		List<ShopOrderMstDto> order_list = null;
		switch (cmdID) 
		{
			case "A": 	// 전체   
				order_list = datasource;
				break;
			case "C": 	// 쇼핑몰  
				order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2))).collect(Collectors.toList());
				break;
			case "U": 	// 쇼핑몰 ID  
				order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());
				break;
		}
		gridTableViewer.setInput(order_list);
		LiteOrderManager.setLabelBind(order_list);
	}
	
	/**
	 * Table Content Provider
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider 
	{
		/**
		 * Arrays are passed through and collections copied to an array; null and any other input
		 * give zero rows.
		 */
		@Override
		public Object[] getElements(Object inputElement) 
		{
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;

			if (inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();

			return new Object[0];
		}
	}

	/**
	 * Table Label + Color Provider
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider 
	{
		/**
		 * Columns 0 to 2 are computed here; every other column reads a field through col_list by
		 * its column index.
		 */
		public String getColumnText(Object element, int columnIndex) 
		{
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			String value = "";
			switch (columnIndex) 
			{
				case 0: // 상태  
					value = OrderStatus.getInstance().findCode(dto.getOrder_status());
					break;
				case 1: // 주문일시 
					// Keeps the first ten characters of the order date; any non-empty value must
					// have at least ten characters.
					if(!dto.getOrder_date().equals("")) value = dto.getOrder_date().substring(0, 10);
					break;
				case 2: // 사이트 
					String shopnm = "";
					// Scans every row without stopping, so when several rows match the shop id,
					// the last one's name wins; with no match the cell is empty.
					for(List<String> list : shopcheck)
					{
						if(dto.getShopid().equals(list.get(1)))
						{
							shopnm = list.get(2);
						}
					}
					value = shopnm;
					break;
				default: // 그외 
					value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
					break;
			}

			return value;
		}

		public Color getForeground(Object element, int columnIndex) 
		{
			return null;
		}

		public Color getBackground(Object element, int columnIndex) 
		{
			// Returning null keeps the grid's default color.
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			
			// The status column uses the status color; the other cells get light-gray banding.
			if (columnIndex == 0)
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			else 
			{
				// Banding follows the order's own number rather than the row position. For
				// example, "4" is even and gets gray, while "3" keeps the default.
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if (n % 2 == 0) 
				{
					bgColor = SWTResourceManager.getColor(245, 245, 245);
				}
			}
			return bgColor;
		}

		public Image getColumnImage(Object element, int columnIndex) 
		{
			return null;
		}
	}
	
	/*
	 * 그리드 헤더 클릭 시 정렬 
	 */
	private void headerClickSort(String headerName, GridTableViewer viewer) 
	{
		// Sorts whatever list the viewer currently shows, which may be filtered, and sets a sorted
		// copy as input; datasource keeps its own order.
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) viewer.getInput(); 
		if (toplist == null) return;	// 표시된 목록이 없음
		
		// Only these header texts sort. Clicks on other headers do nothing and leave flag
		// unchanged.
		switch (headerName) 
		{
			case "도매몰":
				if (flag) 
				{
					// Comparator.comparing uses the natural order of the key; reversed() gives the
					// descending order used on the next click.
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall)).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = false;
				} 
				else 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed()).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = true;
				}
				break;
				
			case "사이트":
				if (flag) 
				{
					// Sorts by shop id, not by the shop name the column shows, so the displayed
					// names need not appear in alphabetical order.
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid)).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = false;
				} 
				else 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed()).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = true;
				}
				break;
				
			case "ID":
				if (flag) 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid)).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = false;
				} 
				else 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed()).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = true;
				}
				break;
			
			case "수령자":
				if (flag) 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name)).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = false;
				} 
				else 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed()).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = true;
				}
				break;
			
			case "상품명":
				if (flag) 
				{
					// Sorts by getP_product_name, which is a different getter from the
					// getProduct_name the search uses.
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name)).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = false;
				} 
				else 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed()).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = true;
				}
				break;
			
			case "자체상품코드":
				if (flag) 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd)).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = false;
				} 
				else 
				{
					toplist = toplist.stream().sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
					viewer.setInput(toplist);
					viewer.refresh();
					flag = true;
				}
				break;
		}
	}
	
}
