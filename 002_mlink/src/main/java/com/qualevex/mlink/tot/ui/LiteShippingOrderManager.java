/*
 * Shows orders that are in shipping status, collected from the configured shop accounts, and lets
 * the user search, sort, select, export and send invoice edits for them. The order-collect button
 * calls bindData, which fetches each account's orders on a worker thread, logs progress into a
 * text pane and then swaps in the grid. totalResultList keeps the full collected result while
 * datasource is the list currently shown; the tree, the search box and clearFilter all rebind the
 * grid from these two lists. The constructor must call setListNshopNm before the tree and combos
 * are filled, since both read activeShops.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopOrderContext;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.LiteOrderManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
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
import java.util.Map;
import java.util.Set;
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

public class LiteShippingOrderManager extends Composite {
	
	/**
	 * ID and TITLE are public static fields that are not final; TITLE is the caption of every
	 * message dialog this screen opens.
	 */
	public static String ID="com.qualevex.mlink.tot.command.LiteShippingOrderManager.ID";
    public static String TITLE="배송중주문";
	
    /**
     * Filled by LiteOrderManager.setDefaultGridColumns in the constructor; grid columns are
     * created from it in the same order, and the label provider's default case maps a column index
     * back to a field name through it, so its order decides what each column shows.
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
	 * Rows of strings from getAllDealTradeList; the label provider matches element 1 of a row
	 * against an order's shop id and shows element 2 as the site name.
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
	 * Sort direction toggle for headerClickSort: true means the next click sorts ascending. One
	 * flag serves every sortable header, so a click on another header continues the alternation
	 * instead of starting ascending.
	 */
	private boolean flag=true;
	/**
	 * Loaded once by setListNshopNm and then used for the tree, both combos and the shop filter in
	 * bindData; it stays null if that load throws.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Full result of the latest collection; bindData replaces it with a new list per run and fills
	 * it from the worker thread, and clearFilter rebinds the grid to it.
	 */
	private List<ShopOrderMstDto> totalResultList = new ArrayList<ShopOrderMstDto>();
	/**
	 * The list bound to the grid; null until the first collection finishes, then either the same
	 * object as totalResultList or a filtered copy made by filterBindData.
	 */
	public List<ShopOrderMstDto> datasource = null;

	public LiteShippingOrderManager(Composite parent, int style) {
		super(parent, style);
		
		// Must run before the column loop further down, which creates one grid column per entry in
		// col_list.
		LiteOrderManager.setDefaultGridColumns(col_list);
		
		setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Fixed height for the area holding the fetch and search groups so the table area below
		// takes the rest of the space.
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
		
		// Each range button passes its own key to LiteOrderManager.setDefaultDate, which sets both
		// date pickers for that range.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("오늘",dateTime_to, dateTime_from);
			}
		});
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("week1",dateTime_to, dateTime_from);
			}
		});
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month1",dateTime_to, dateTime_from);
			}
		});
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month3",dateTime_to, dateTime_from);
			}
		});
		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManager.setDefaultDate("month6",dateTime_to, dateTime_from);
			}
		});
		
		
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// bindData treats selection index 0 as every shop, so this entry must stay first.
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Index 0 here means every account of the chosen shop; bindData splits any other entry on
		// '-' into an ID and a nickname.
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		
		
		
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		new Label(group_fetch, SWT.NONE);
		
		// Starts a new collection with the current dates, shop and account choices.
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				bindData();
			}
		});
		
		// 검색조건 부분.
		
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
		cmbSearch2.setItems(new String[] {"주문번호", "주문자명", "수령자명", "상품명","자체상품코드"});
		cmbSearch2.select(0);
		
		
		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Stays disabled until a collection has finished; the last UI step of bindData enables it.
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
		composite_table.setBounds(0,0,64,64);
		
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		Shell shell = getShell();

		// Tree with eight columns where only the first is visible; the hidden columns carry data
		// that processCommand reads: column 1 is the command id, 2 the shop id and 4 the shop
		// sequence.
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);

		TreeColumn column1= new TreeColumn(tree,SWT.CENTER);
		column1.setWidth(200);
		TreeColumn column2= new TreeColumn(tree,SWT.CENTER);
		column2.setWidth(0);
		TreeColumn column3= new TreeColumn(tree,SWT.CENTER);
		column3.setWidth(0);
		TreeColumn column4= new TreeColumn(tree,SWT.CENTER);
		column4.setWidth(0);
		TreeColumn column5= new TreeColumn(tree,SWT.CENTER);
		column5.setWidth(0);
		TreeColumn column6= new TreeColumn(tree,SWT.CENTER);
		column6.setWidth(0);
		TreeColumn column7= new TreeColumn(tree,SWT.CENTER);
		column7.setWidth(0);
		TreeColumn column8= new TreeColumn(tree,SWT.CENTER);
		column8.setWidth(0);
		
		// Clicking a tree row narrows the grid to that row's shop or account through
		// processCommand.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				processCommand(item);
			}
		});

		scrolledComposite.setContent(tree);
		// Minimum size lets the scrolled composite show scroll bars when the tree grows larger
		// than its pane.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
		//////////////////////버튼
		// 새 Composite 컨테이너 생성 (SashForm 컨테이너 추가구조)
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, false); // 두 개의 툴바를 좌우로 배치
		gl.marginWidth = 0; gl.marginHeight = 0; // 여백 제거
		toolbarComposite.setLayout(gl);
		
		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false)); 
		
		// 좌측: 송장입력, 송장수정
		ToolItem itemOrderInputInvoice = new ToolItem(leftBar, SWT.PUSH);
        itemOrderInputInvoice.setText("송장입력");
        itemOrderInputInvoice.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장입력.png"));
        
        
        ToolItem itemOrderSend = new ToolItem(leftBar, SWT.PUSH);
        itemOrderSend.setText("송장수정");
        itemOrderSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장수정.png"));
        // Code 303 selects the invoice-edit command: commandOrder passes it to
        // IShopOrderCommand.getContext and also uses it to block certain shops.
        itemOrderSend.addSelectionListener(new SelectionAdapter() {public void widgetSelected(SelectionEvent event) {
        	commandOrder("303");
        }});
        
        // [우측 ToolBar] 좌측으로 여백이 생기도록 배치
        ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
        GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
        rightBar.setLayoutData(rightGD);
        
  
        // 우측: 전체선택, 엑셀저장, 엑셀양식설정
        ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
        btnGridAllSelect_1.setText("전체선택");
        btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
        // Selects all grid rows so saveExcel and commandOrder, which only act on the selection,
        // cover the whole list.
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
        btn_excelForm= new ToolItem(rightBar, SWT.NONE);
        btn_excelForm.setText("엑셀양식설정");
        btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
        btn_excelForm.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
        
        // StackLayout shows one child at a time: txtLoading while collecting, the grid otherwise;
        // switching topControl needs a layout() call to take effect.
        contentArea = new Composite(composite_5, SWT.NONE);
        stackLayout = new StackLayout();
        contentArea.setLayout(stackLayout);
        contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // 콘텐츠 영역에 Text 위젯 생성
        txtLoading = new Text(contentArea, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.BORDER);
        Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
        txtLoading.setFont(font);
        txtLoading.setText("");
		
		gridTableViewer = new GridTableViewer(contentArea, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		
		grid = gridTableViewer.getGrid();
		
        grid.setRowsResizeable(true);
        grid.setRowHeaderVisible(true);
        grid.setAutoHeight(true);
        GridData gd_grid = new GridData(GridData.FILL_BOTH);
        gd_grid.horizontalSpan = 11;
        gd_grid.heightHint = 113;
        grid.setLayoutData(gd_grid);
        grid.setMoveOnTab(true);
        grid.setSelectionType(GridSelectionType.MULTI);
        // Only presses inside the header band sort; the column under the pointer supplies the
        // header text that headerClickSort switches on.
        grid.addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {

                if (e.y < grid.getHeaderHeight()) {
                    String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
                    headerClickSort(headerName, gridTableViewer);
                }
            }
        });
        grid.setCellSelectionEnabled(true);


        grid.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // The state mask must equal CTRL exactly, so Ctrl+Shift+C does not copy; the copy
                // works from the clicked cell and col_list.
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

		// The content provider turns the input list into rows; the label provider supplies cell
		// text and background colours.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// The grid is shown first; bindData switches to the log pane while it runs.
		stackLayout.topControl = grid;
        contentArea.layout();
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		// Every column shares one header renderer, but each gets its own left-aligned cell
		// renderer.
		for(YDMAGridColumn col: col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		// Relative weights: the tree takes about 155 parts of the width and the grid area 1750.
		sashForm.setWeights(new int[] {155, 1750});
		
		//콤보셋팅 하기.
		setListNshopNm();
		// Order matters: setListNshopNm has just loaded activeShops, which the tree and combos are
		// built from.
		LiteOrderManager.setMenuTree(tree, activeShops);
		LiteOrderManager.setCombo(activeShops, cb_shop , cb_shoppingID);
		LiteOrderManager.setDefaultDate(dateTime_to, dateTime_from);
		

	}
	
	/**
	 * Loads the active shop list and the trade list; any exception is swallowed, leaving
	 * activeShops null and shopcheck at its prior value, which at construction is an empty list.
	 */
	private void setListNshopNm() {
		 try {
			 activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			 shopcheck=ShoppingMallDao.get().getAllDealTradeList();
		 }catch(Exception e) {
			 
		 }
	}
	
	//주문수집 버튼 이벤트
	private void bindData() {
		
		// The three controls stay disabled for the whole run so a second collection or a search
		// cannot start; the final asyncExec enables them again.
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// A fresh list per run; until the run ends the grid still shows the previous datasource.
		this.totalResultList = new ArrayList<ShopOrderMstDto>();
		txtLoading.setText("");
		// Shows the log pane so progress messages are visible during the fetch.
		stackLayout.topControl = txtLoading;
        contentArea.layout();
		
		List<ShoppingMallDetailDto> searchShops = null;
		
		int shopIndex = cb_shop.getSelectionIndex();
		if(shopIndex == 0) {
			searchShops = activeShops;
		}else {
			// Keeps only the shops whose shop code matches the code ShopCommon.getShopCd derives
			// from the selected combo label.
			searchShops = activeShops.stream().filter(d->d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex)))).collect(Collectors.toList());
			
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if(shoppingIdIndex > 0) {
				// An account entry such as "abc - store1" gives selectID "abc" and nickName
				// "store1", and only shops matching both remain.
				String[]shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID= shopppingIdInfo[0].trim();
				String nickName= shopppingIdInfo[1].trim();
				searchShops = searchShops.stream().filter(d->d.getShoppingid().equals(selectID)).filter(d->d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
			
		}
		
		
		// The pickers give day values; appending 0000 and 2359 makes the range run from the first
		// minute of the start day to the last minute of the end day.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo   = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		// 주문 수집 기본 파라미터 생성
		List<ShopOrderMstDto> params = LiteOrderManager.convertShoppingMallToShopOrderList(searchShops, dateFrom, dateTo,"배송중");
		// Captured on the UI thread, because the worker may not touch widgets; every widget update
		// below goes through asyncExec on this display.
		Display display = contentArea.getDisplay();
		
		// Accounts are fetched one after another on a single background thread so the window stays
		// responsive.
		new Thread(new Runnable() {
		    @Override
		    public void run() {
		        for (ShopOrderMstDto dto : params) {
		            // 1. 로딩 시작 메시지 정의
		        	String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		        	// The tag shows shop name, nickname and user id, and appears in both the start
		        	// and the end message of each account.
		        	String shopinfo = String.format("[%s-%s(%s)]", dto.getShopnm(), dto.getNickname(),dto.getShop_userid());
		            String startMsg = String.format("[%s] %s 배송중 주문 수집을 시작합니다. \n",now, shopinfo);
		            
		            // 2. 로딩 시작 메시지 즉시 출력
		            display.asyncExec(new Runnable() {
		                @Override
		                public void run() {
		                    txtLoading.append(startMsg);
		                    // Moves the view to the last line so the newest message stays visible.
		                    txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
		                }
		            });
		            
		            // --- 실제 API 호출 ---
		            try {
		                // Any exception from the fetch is swallowed, so a failing account does not
		                // stop the loop and its end message is still logged.
		                List<ShopOrderMstDto> resultList = MLinkOrderConnection.get().getOrderNew(dto);
		                // 데이터 가공 및 메모리 적재
		                if (!resultList.isEmpty()) {
		                    // 그리드 타입 변환 및 소스 정보 채우기
		                	LiteOrderManager.populateShopOrderMstDtoList(resultList,dto);
		                	totalResultList.addAll(resultList);
		                }
		            } catch (Exception e) {
		            }
		            
		            // 3. 로딩 종료 메시지 표시
		        	
		        	now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		        	String endMsg = String.format("[%s] %s 배송중 주문 수집을 종료합니다. \n",now, shopinfo);

		            display.asyncExec(new Runnable() {
		                @Override
		                public void run() {
		                    txtLoading.append(endMsg);
		                    // 스크롤 맨 아래로
		                    txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
		                }
		            });
		        }
		        // 4. 모든 쇼핑몰 순회 완료 후 UI 갱신 준비
		        
		        display.asyncExec(new Runnable() {
		            @Override
		            public void run() {
		                // 로딩 종료 메시지
		                txtLoading.append("모든 배송중 주문 수집 완료!\n");
		                
		                // 버튼 다시 활성화
		                btn_newOrderCollect.setEnabled(true);
		                btn_resetSearch.setEnabled(true);
		                itemSearch.setEnabled(true);
		                
		                // 그리드 데이터 및 스택 변경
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
     * Exports only the selected rows; with none selected it shows a notice and stops.
     */
    protected void saveExcel() {
      GridItem[] item =gridTableViewer.getGrid().getSelection();
      if (item.length == 0) {
          MessageDialog.openInformation(
        		  getShell(),
      		    TITLE,
      		    "엑셀파일로 저장할 주문내역이 없습니다.");
          return;
      }

      // Each grid item's data is the ShopOrderMstDto the viewer bound to that row.
      List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());

      try {
    	  OrderExcelSelectDialog d = new OrderExcelSelectDialog(getShell(),list);
		  d.open();
      } catch (Exception e) {
          // Any failure while opening the export dialog is shown as an error with its message.
          MessageDialog.openError(getShell(), TITLE, e.getMessage());
      }
	}


	/**
	 * With no rows it shows a notice; otherwise every item becomes selected.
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
	 * Filters the current datasource, not the full result, so successive searches narrow further
	 * until clearFilter restores totalResultList. An empty keyword or an empty list returns with
	 * no change.
	 */
	private void filterBindData() {
		String searchKeyword = txtSearch.getText();
		if(datasource.size()==0) {
			return;
		}
		if(searchKeyword.equals("")) {
			return;
		}
		// Moves the tree highlight back to its first row; the filter itself runs on datasource
		// whatever tree row was chosen before.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		// Index 0 is partial match through contains, otherwise equals: keyword "123" matches order
		// id "A1234" only in partial mode and order id "123" in both.
		if(cmbSearch1.getSelectionIndex()==0) { // 부분검색
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // 주문번호
				datasource = datasource.stream()
						.filter(dto->dto.getOrder_id().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1: // 주문자명
				datasource = datasource.stream()
						.filter(dto->dto.getUser_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2: // 수령자명
				datasource = datasource.stream()
						.filter(dto->dto.getReceive_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 3: // 상품명 
				datasource = datasource.stream()
						.filter(dto->dto.getProduct_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4: // 자체상품코드
				datasource = datasource.stream()
						.filter(dto->dto.getCompayny_goods_cd().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			}
		}
		else 
		{
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // 주문번호
				datasource = datasource.stream()
						.filter(dto->dto.getOrder_id().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1: // 주문자명
				datasource = datasource.stream()
						.filter(dto->dto.getUser_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2: // 수령자명
				datasource = datasource.stream()
						.filter(dto->dto.getReceive_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 3: // 상품명
				datasource = datasource.stream()
						.filter(dto->dto.getProduct_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4: // 자체상품코드
				datasource = datasource.stream()
						.filter(dto->dto.getCompayny_goods_cd().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			}
		}
		
		// Rebinds the grid to the filtered list.
		gridTableViewer.setInput(datasource);
	}
	
	/**
	 * Resets the tree highlight, keyword and both search combos, then shows the full collected
	 * list again.
	 */
	private void clearFilter() {
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		datasource =	totalResultList;
		gridTableViewer.setInput(datasource);
	}
	
	/**
	 * Sends the selected orders through the shop command for the given code, reporting progress
	 * through YDMAProgressBar; any exception ends the run and its message is shown in a dialog.
	 */
	private void commandOrder(String code) {
		try {
			GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
			List<ShopOrderMstDto> items = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData()).collect(Collectors.toList());
			for(ShopOrderMstDto dto : items) {
				// For code 303, if any selected row belongs to one of these two shop ids, the
				// whole run stops before any order is sent.
				if((dto.getShopid().equals("shop00031") || dto.getShopid().equals("shop0076")) && code.equals("303")) {
					MessageDialog.openInformation(getShell(), TITLE, "십일번가 티몬은  송장 수정 현재 준비중입니다. 체크해제하고 다시 체크 바랍니다.");
					return;
				}
			}

			int count = 0;
			int tot_okCnt=0;
			// Counts every selected row, including rows skipped below as copies; it is the total
			// shown in the final summary.
			int maxcount = gridItem.length;
			// ======= 헤더1셋팅 ==========
			Map<String, Map<String,List<ShopOrderMstDto>>> mapList = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData()).collect(Collectors.toList())
		        .stream()
		        .collect(Collectors.groupingBy(ShopOrderMstDto::getShopid,Collectors.groupingBy(ShopOrderMstDto::getShop_userid)));
			Set<String> keyList = mapList.keySet();
			for (String shopid : keyList) {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);
				int newordcnt = 0;
				int okCnt = 0;
				int fail  =0;
				Set<String> useridList = map.keySet();
				for(String shopUserID : useridList) {
					List<ShopOrderMstDto> listdto = map.get(shopUserID);
					// Rows whose copy flag is Y are left out of the batch; an account with nothing
					// left is skipped.
					listdto = listdto.stream().filter(d->!d.getCopyYN().equals("Y")).collect(Collectors.toList());						
					if(listdto.isEmpty()) continue;
					String shopinfo = String.format("(%s) %s", listdto.get(0).getShopid(), listdto.get(0).getShop_userid());
					YDMAProgressBar.get().setValue(shopinfo + " ID 주문 정보 처리를 시작합니다.", count);
					// Picks the command for this shop and code, runs it on the batch and takes
					// back rows carrying result code and text.
					listdto = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(shopid, code))
							.excute(listdto);
					if(listdto.size() > 0) {
						// Each returned row advances the progress count by one; result code "1"
						// counts as a success.
						for (int i = 0; i < listdto.size(); i++) {
							count++;
							YDMAProgressBar.get()
										   .setValue(String.format(" -> (%s)%s로 처리하였습니다. "
											 		+ "%s,%s(%s) %s 원", listdto.get(i).getResult_code(), listdto.get(i).getResult_text(), listdto.get(i).getReceive_name(), listdto.get(i).getP_product_name(), listdto.get(i).getSale_cnt(),listdto.get(i).getSale_cost()),count);
							if(listdto.get(i).getResult_code().equals("1"))
								okCnt++;
						}
					}else {
						// An empty result still advances the progress count by one and logs a
						// failure line for the account.
						count++;
						YDMAProgressBar.get()
								   	   .setValue(String.format(" [결과] %s (발송처리실패) 쇼핑몰 상태값을 확인 부탁드립니다. ", shopinfo),count);
					}
					newordcnt += listdto.size();
				}	
				count += fail;
				// Per-shop summary: for example 4 returned rows with 3 coded "1" reports 4 items
				// with 3 processed normally.
				YDMAProgressBar.get().setValue(String.format(" [결과] %s %s건중 정상( %s건)처리했습니다.", shopid, newordcnt,okCnt), count);
				tot_okCnt +=okCnt;
			}
			// Overall summary uses the status label that OrderStatus gives for the code, with the
			// number of selected rows and the total successes.
			YDMAProgressBar.get().setValue(String.format("[%s 전체결과] %s건중 정상( %s건)처리했습니다. 동기화건이 다를 경우 문의바랍니다.",OrderStatus.getInstance().findCode(code), maxcount, tot_okCnt), count);
		} catch (Exception e) {	
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Rebinds the grid from datasource according to the clicked tree row's hidden columns; nothing
	 * happens before the first collection.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1); // 커맨드ID
		if(datasource == null || datasource.size() == 0) return;
		
		List<ShopOrderMstDto> order_list = null;
		
		// "A" shows all rows, "C" the rows of the shop id in column 2, "U" the rows matching both
		// that shop id and the sequence in column 4; any other id leaves order_list null and that
		// null is bound.
		switch (cmdID) {
		case "A":
				order_list = datasource;
				break;
		case "C" :
				order_list = datasource.stream()
				.filter(f->f.getShopid().equals(item.getText(2)))
				.collect(Collectors.toList());
				break;
		case "U" :
				order_list = datasource.stream()
				.filter(f->f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
				.collect(Collectors.toList());
				break;
		}
		gridTableViewer.setInput(order_list);
		// Updates the label with the list now shown.
		LiteOrderManager.setLabelBind(order_list);
	}
	
	/**
	 * Accepts an array or a collection as input; any other input, null included, gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
                return (Object[]) inputElement;
            if (inputElement instanceof Collection)
                return ((Collection<?>) inputElement).toArray();
            return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		
		/**
		 * Column 0 shows the status label, 1 the order date, 2 the site name; every other column
		 * reads the field col_list maps to that index.
		 */
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			
			String value = "";
			switch (columnIndex) {
			case 0: // 주문상태 
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				break;
			case 1: // 주문일시
				if(!dto.getOrder_date().equals(""))
					value = dto.getOrder_date().substring(5, 10) + YDMATimeUtil.getClaimOrddtMinutes1(dto.getOrder_date());
				break;
			case 2: // 사이트
				String shopnm = "";
				// Scans every row, so the last matching shop id wins; with no match the cell stays
				// empty.
				for(List<String> list : shopcheck) {
					if(dto.getShopid().equals(list.get(1))) {
						shopnm=list.get(2);
					}
				}
				value = shopnm;
				break;
			default:
				value = col_list.getFieldValue(dto , col_list.getFieldName(columnIndex));
				break;
			}
			
			return value;
		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		/**
		 * The status column is coloured by order status; other cells of rows whose number is even
		 * get a light grey, so rows 2 and 4 are shaded and 1 and 3 keep the default.
		 */
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;

			if (columnIndex == 0)
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			else {
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if (n % 2 == 0)
					bgColor = SWTResourceManager.getColor(245, 245, 245);
			}

			return bgColor;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
/**
 * Sorts the list currently bound to the viewer and binds the sorted copy; datasource is left
 * unchanged, so a later search works on the unsorted list. Headers not listed in the switch do
 * nothing.
 */
private void headerClickSort(String headerName,GridTableViewer x) {
	    			
	    			List<ShopOrderMstDto>toplist  = (List<ShopOrderMstDto>)x.getInput();
	    			if(toplist == null) return;
	    			
	    			
	                switch (headerName) {

	                case "사이트":
	                	// With flag true the list is sorted ascending and flag turns false; the
	                	// next click on a listed header sorts descending and turns it back.
	                	if (flag == true) {
	                		toplist = toplist.stream()
	                				.sorted(Comparator.comparing(ShopOrderMstDto::getShopid))
	            		            .collect(Collectors.toList());
	                		x.setInput(toplist);
	                		x.refresh();
	                		flag = false;
							break;
						} else {
							toplist = toplist.stream()
									.sorted(Comparator.comparing(ShopOrderMstDto::getShopid).reversed())
		            		        .collect(Collectors.toList());
							 x.setInput(toplist);
		                     x.refresh();
							flag = true;
							break;
						}
	                	
	                	
	                case "ID":
	                	if (flag == true) {
	                		toplist = toplist.stream()
	                			.sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid))
	            				.collect(Collectors.toList());
		                	x.setInput(toplist);
		                    x.refresh();
		                    flag = false;
							break;
						} else {
							toplist = toplist.stream()
		                			.sorted(Comparator.comparing(ShopOrderMstDto::getShop_userid).reversed())
		            				.collect(Collectors.toList());
			                x.setInput(toplist);
			                x.refresh();
							flag = true;
							break;
						}
	                case "도매몰":
	                	if (flag == true) {
	                		toplist = toplist.stream()
	                				.sorted(Comparator.comparing(ShopOrderMstDto::getDomemall))
	            		            .collect(Collectors.toList());
	                		x.setInput(toplist);
	                		x.refresh();
	                		flag = false;
							break;
						} else {
							toplist = toplist.stream()
									.sorted(Comparator.comparing(ShopOrderMstDto::getDomemall).reversed())
		            		        .collect(Collectors.toList());
							 x.setInput(toplist);
		                     x.refresh();
							flag = true;
							break;
						}
	                case "수령자":
	                	if (flag == true) {
	                		toplist = toplist.stream()
	                				.sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name))
	            		            .collect(Collectors.toList());
	                		x.setInput(toplist);
	                		x.refresh();
	                		flag = false;
							break;
						} else {
							toplist = toplist.stream()
									.sorted(Comparator.comparing(ShopOrderMstDto::getReceive_name).reversed())
		            		        .collect(Collectors.toList());
							 x.setInput(toplist);
		                     x.refresh();
							flag = true;
							break;
						}
	                	
	                case "상품명":
	                	if (flag == true) {
	                		toplist = toplist.stream()
	                				.sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name))
	            		            .collect(Collectors.toList());
	                		x.setInput(toplist);
	                		x.refresh();
	                		flag = false;
							break;
						} else {
							toplist = toplist.stream()
									.sorted(Comparator.comparing(ShopOrderMstDto::getP_product_name).reversed())
		            		        .collect(Collectors.toList());
							 x.setInput(toplist);
		                     x.refresh();
							flag = true;
							break;
						}
	                	
	                case "자체상품코드":
	                	if (flag == true) {
	                		toplist = toplist.stream()
	                				.sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd))
	            		            .collect(Collectors.toList());
	                		x.setInput(toplist);
	                		x.refresh();
	                		flag = false;
							break;
						} else {
							toplist = toplist.stream()
									.sorted(Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd).reversed())
		            		        .collect(Collectors.toList());
							 x.setInput(toplist);
		                     x.refresh();
							flag = true;
							break;
						}
	                }
	}
}
