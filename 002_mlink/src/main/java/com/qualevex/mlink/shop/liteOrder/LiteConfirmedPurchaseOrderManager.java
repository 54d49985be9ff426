/*
 * Builds an SWT panel that collects purchase-confirmed orders from the configured shopping-mall
 * accounts for a chosen date range and shows them in a Nebula grid, where the user can narrow,
 * sort, copy, export and open links from them. The constructor lays out the fetch and search bars,
 * a side tree of shops and accounts, and a stacked area that swaps between a progress log and the
 * grid, then loads active shops and couriers to fill the tree and combos. bindData fetches on a
 * background thread and hands the sorted result to the UI thread, which stores it in both
 * totalResultList and datasource. Search, tree selection and header sorting all work from
 * datasource or the viewer's current input, while clearFilter restores datasource from
 * totalResultList.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.ui.MyCellRenderer;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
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
 * Refreshable.refresh simply reruns the order collection with the current combo and date
 * selections.
 */
public class LiteConfirmedPurchaseOrderManager extends Composite implements Refreshable {

	/**
	 * Public identifier string for this screen; it is not read anywhere in this class.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.LiteConfirmedPurchaseOrderManager.ID";
	/**
	 * Column definitions shared by the whole screen: grid column i is created from entry i, so
	 * col_list.getFieldName(i) names the field shown in grid column i for the label provider, the
	 * click handler and the clipboard copy.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	/**
	 * Used as the title of every message dialog this panel opens.
	 */
	public static String TITLE = "구매확정";
	/**
	 * Key passed both to setDefaultGridColumns and to ColumnOrderDialog, so both work with the
	 * same column setup for this screen.
	 */
	private String classNm = "LiteConfirmedPurchaseOrderManager";
	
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
	 * Sort direction toggle; it is handed to headerClickSort_v2 and replaced by its return value,
	 * so successive header clicks alternate, with one toggle shared by all columns.
	 */
	private boolean flag = true;
	/**
	 * Courier records from getExpressAll, used by the grid click handler to turn a shop code and
	 * courier id into a courier name.
	 */
	List<ShopDeliveryDto> list;
	
	/**
	 * Null until setActiveShopsAndDelv runs; if the DAO call throws, it becomes an empty list
	 * unless it was already assigned.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Full result of the last finished collection; bindData clears it at the start and the final
	 * UI callback replaces it, and clearFilter copies it back into datasource.
	 */
	private List<ShopOrderMstNewDto> totalResultList = new ArrayList<>();
	
	/**
	 * List the search filters work on; null until the first collection finishes, and each search
	 * narrows it further rather than starting from the full list.
	 */
	public List<ShopOrderMstNewDto> datasource = null;
	
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public LiteConfirmedPurchaseOrderManager(Composite parent, int style) {
		
		super(parent, style);
		
		// Must run before the grid columns are built further down, because they are created from
		// the entries this fills in.
		LiteOrderManagerHelper.setDefaultGridColumns(col_list,classNm);
		
		setLayout(new FillLayout(SWT.VERTICAL));
		
		// 본문
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		// 상단 영역
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);
		GridLayout gl2 = new GridLayout(2, true); // 두 그룹 동일 폭
		gl2.marginWidth = 8;
		gl2.marginHeight = 6;
		gl2.horizontalSpacing = 12;
		gl2.verticalSpacing = 6;
		composite_1.setLayout(gl2);

		
		// ===== 좌측 그룹: 쇼핑몰에서 가져오기 =====
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(org.eclipse.wb.swt.SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_fetch.setLayout(new GridLayout(9, false));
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
		// Each range button passes a key to setDefaultDate, which sets both date pickers; the
		// range itself is decided by the helper from the key.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("오늘", dateTime_to, dateTime_from);
			}
		});
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("week1", dateTime_to, dateTime_from);
			}
		});
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("month1", dateTime_to, dateTime_from);
			}
		});
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("month3", dateTime_to, dateTime_from);
			}
		});
		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("month6", dateTime_to, dateTime_from);
			}
		});

		// === 쇼핑몰 선택 / 아이디 선택 콤보 ===
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Index 0 is the "all" entry: bindData treats it as no shop filter, and index 0 of the ID
		// combo as no account filter; setCombo fills the rest at the end of the constructor.
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);

		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);

		// This one GridData is given to both btn_newOrderCollect and btn_resetSearch, so editing
		// it affects both buttons.
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.heightHint = 30;

		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.setLayoutData(gd);
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				bindData();
			}
		});

		// ===== 우측 그룹: 가져온 주문 내 검색 =====
		Group group_search = new Group(composite_1, SWT.NONE);
		group_search.setText("가져온 주문 리스트 내 검색");
		group_search.setFont(org.eclipse.wb.swt.SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_search.setLayout(new GridLayout(10, false));
		group_search.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label label_6 = new Label(group_search, SWT.NONE);
		label_6.setFont(org.eclipse.wb.swt.SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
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
		// Search starts disabled because datasource is still null before any collection; the final
		// callback in bindData enables it.
		itemSearch.setEnabled(false);
		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});

		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" 검색 초기화 ");
		btn_resetSearch.setLayoutData(gd);
		btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clearFilter();
			}
		});
		
		// 메뉴 및 주문 목록 영역
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		Shell shell = getShell();
		
		//
		// TREE 생성 시작
		//
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
		
		// 보이게할 트리 컬럼 정의
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(200);
		
		// 보이지 않게만 할 트리 컬럼 정의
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
		
		// Every tree selection reruns processCommand, which replaces the grid input with the
		// matching subset of datasource.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				processCommand(item);
			}
		});
		
		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);

		// === 왼쪽 묶음 ===
		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		// === 오른쪽 묶음 ===
		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);

		ToolItem viewStatics = new ToolItem(rightBar, SWT.PUSH);
		viewStatics.setText("통계");
		viewStatics.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N통계정보.png"));
		viewStatics.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog gets datasource as currently narrowed by search, so statistics follow
				// the search filter but not a tree selection, which only changes the viewer input.
				LiteOrderStatisticsDialog columnDialog = new LiteOrderStatisticsDialog(getShell(), datasource);
				columnDialog.open();
			}
		});

		ToolItem displayColumnSetting = new ToolItem(rightBar, SWT.PUSH);
		displayColumnSetting.setText("표시항목설정");
		displayColumnSetting.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문서.png"));
		displayColumnSetting.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// classNm ties the dialog to this screen's column setup, the same key used when
				// the columns were first defined.
				ColumnOrderDialog columnDialog = new ColumnOrderDialog(getShell(), classNm);
				columnDialog.open();
			}
		});

		ToolItem btnGridAllSelect_1 = new ToolItem(rightBar, SWT.PUSH);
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
				ExcelFormManager excelFormManager = new ExcelFormManager(getShell());
				excelFormManager.open();
			}
		});

		// === 컨텐츠 영역(StackLayout + Grid) ===
		contentArea = new Composite(composite_5, SWT.NONE);
		// StackLayout shows one child at a time, txtLoading while collecting and the grid
		// otherwise; every change of topControl is followed by contentArea.layout() because the
		// swap only becomes visible after a layout.
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		txtLoading = new Text(contentArea, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.BORDER);
		
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
		txtLoading.setFont(font);
		txtLoading.setText("");

		gridTableViewer = new GridTableViewer(contentArea, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);
		// A press counts as a header click only when it lies above the header height and over a
		// column; the header text, not the column index, is passed to the sort.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if( e.y < grid.getHeaderHeight() && grid.getColumn(new Point(e.x, e.y)) != null )
				{
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort( headerName, gridTableViewer);
				}
				
			}
		});

		// clip board 
		grid.setCellSelectionEnabled(true);
		// Copies cell content on Ctrl+C: SWT reports letter keys as their lowercase character
		// code, so 99 is 'c', and the exact stateMask match means Ctrl+Shift+C does not copy.
		grid.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(KeyEvent e) {
				if( e.keyCode == 99 && e.stateMask == SWT.CTRL )
				{
					// shell was taken from getShell() while building the tree section above.
					LiteOrderManagerHelper.copyClickedCellToClipboard(shell, gridTableViewer,col_list);
				}
			}
		});
		
		// 클릭 이벤트
		grid.addListener(SWT.MouseDown, event -> {

			// 좌클릭만 허용한다.
			if(event.button != 1) return;

			Point eventLocation = new Point(event.x, event.y);

			// 그리드의 아이템(Row) 반환
			GridItem item = grid.getItem(eventLocation);
			if(item == null) return;
			
			// 모든컬럼의 범위 내 위치하는 Column을 찾는다.
			for(int i=0; i<grid.getColumnCount(); i++){

				// SWT는 '좌표'를 기반으로 클릭의 실제 발생점(Column)을 테이블 형태로 반환받지 못하기 때문에, 
				// 사용자가 선언한 모든 컬럼의 범위 내에서 좌표를 찾아야 함(루프).
				if(!item.getBounds(i).contains(eventLocation)) continue;
				
				// Row data is the DTO the viewer bound from its input list.
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto)item.getData();
				
				// 상품번호 필드
				switch (col_list.getFieldName(i)) {
				
				case "mall_product_id":
				case "product_url":
					// A missing or blank product URL makes the click do nothing.
					if( dto.getProduct_url() == null ||  dto.getProduct_url().equals("") ) break;
					YDMAHttpUtil.browser(dto.getProduct_url());
					break;
					
				case "delivery_tracking":
					// Courier name comes from the order itself, else from the courier list matched
					// by shop code and courier id, else the raw courier id; e.g. no name and no
					// match with id "X" and invoice "123" gives the keyword "X 123".
					String dlvnm = "";
					if( dto.getDeliveryName() == null ||  dto.getDeliveryName().equals("") )
					{
						if( list != null )
						{
							for( ShopDeliveryDto delivery : list )
							{
								if( delivery.getShopCd().equals(dto.getShopid())  && delivery.getDlvID().equals(dto.getDelivery_id()) )
								{
									dlvnm = delivery.getDivNM();
									break;
								}
							}
						}
						if( dlvnm.equals(""))dlvnm = dto.getDelivery_id();
						
					}else {
						dlvnm = dto.getDeliveryName();
					}
					
					String invoiceNo = "";
					// A null invoice number becomes empty, so the keyword then ends with the
					// courier name and a space.
					if( dto.getInvoice_no() != null ) invoiceNo = dto.getInvoice_no();
					String keyword = dlvnm + " " + invoiceNo;
					
					try {
						// Opens a Naver web search for the courier and invoice, URL-encoded as
						// UTF-8; any exception while encoding or opening the browser is ignored,
						// so the click then does nothing.
						YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query=" + URLEncoder.encode(keyword,"UTF-8")); 
					}catch (Exception e) {}
					break;
					
					// 정산내역보기
				case "settlement_view":
					// Opens the settlement dialog for the clicked row's order.
					LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
					dlg.open();
					break;
				
					
				default:
					
					break;
				}
				
				// Leaves the loop after the first column whose bounds matched, so one click
				// triggers at most one action.
				break;
			}

		});
		
		grid.setFont(org.eclipse.wb.swt.SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(org.eclipse.wb.swt.SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// The grid is shown first; the log text only becomes visible during a collection.
		stackLayout.topControl = grid;
		contentArea.layout();
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68,80,94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// One GridColumn per col_list entry in list order, all sharing one header renderer while
		// each gets its own left-aligned cell renderer.
		for(YDMAGridColumn col:col_list.getColumns())
		{
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);	
			
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());;
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer ( myCellRenderer );
		}
		
		// Splits the width between the shop tree and the order area in a 155 to 1750 ratio.
		sashForm.setWeights(new int[] {155, 1750});
		
		// Must run before setMenuTree and setCombo, because both read activeShops.
		setActiveShopsAndDelv();
		LiteOrderManagerHelper.setMenuTree(tree,activeShops);
		LiteOrderManagerHelper.setCombo(activeShops,cb_shop,cb_shoppingID);
		LiteOrderManagerHelper.setDefaultDate(dateTime_to,dateTime_from);
	} ///////////////////////////// end Initiallizer

	/**
	 * Loads the active shop accounts and then all couriers; if the first call throws, the courier
	 * list is not requested and stays empty.
	 */
	private void setActiveShopsAndDelv() {
		// If the DAO call throws, an error is shown and any field still unset becomes an empty list.
		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			list = ShopCommonDao.get().getExpressAll();
		}catch (Exception e) {
			if (activeShops == null)
				activeShops = new ArrayList<>();
			if (list == null)
				list = new ArrayList<>();
			MessageDialog.openError(getShell(), TITLE, "쇼핑몰 계정 또는 택배사 정보를 불러오지 못했습니다.\n" + e.getMessage());
		};
		
}
//===================================================================================================================
	/*
	 * 선택된 쇼핑몰 및 조건에 따른 데이터 바인딩
	 */
	private void bindData() {
		
		// Fetch, reset and search stay disabled until the final UI callback of this run, so a
		// second collection cannot start and search cannot run while results are replaced.
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		totalResultList.clear();
		
		this.txtLoading.setText("");
		// Switches the content area to the progress log, cleared just above, for the duration of
		// the run.
		this.stackLayout.topControl = txtLoading;
		this.contentArea.layout();
		
		// 취합된 정보를 저장할 리스트
		List<ShoppingMallDetailDto> searchShops = null;
		// 쇼핑몰 선택
		int shopIndex = cb_shop.getSelectionIndex();
		// Index 0 means every active account; otherwise the shop name in the combo is mapped back
		// to its code with ShopCommon.getShopCd.
		if( shopIndex == 0 )
		{
			searchShops = activeShops;
		}
		else
		{
			searchShops = activeShops.stream().filter(d->d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex)))).collect(Collectors.toList());
			
			// 쇼핑몰 ID 선택
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if( shoppingIdIndex > 0 ) {
				// Account entries are read as "id - nickname": the text is split on "-" and both
				// parts trimmed, so "seller01 - main" keeps only accounts with id "seller01" and
				// nickname "main".
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				searchShops = searchShops.stream().filter(d->d.getShoppingid().equals(selectID)).filter(d->d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
		}
		// 쇼핑몰, 쇼핑몰ID 에 따른 SHOP API 접속 설정 정보 취합
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		// Turns the chosen accounts into request DTOs carrying the range and the
		// purchase-confirmed status label; the thread below makes one request per element.
		List<ShopOrderMstNewDto> params = LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops, dateFrom, dateTo,"구매확정");
		
		// display 객체
		Display display = contentArea.getDisplay();

		// 주문수집
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<ShopOrderMstNewDto> collected = new ArrayList<>();
				// Labels of accounts whose request threw, collected for the warning shown at the
				// end.
				List<String> failedShops = new ArrayList<>();
				for( ShopOrderMstNewDto dto : params )
				{
					// 쇼핑몰에 접속하여, 전체 주문아이템 리스트를 가져온다.
					String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
					String startMsg = String.format("[%s] %s 구매확정 된 주문 수집을 시작합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						
						@Override
						public void run() {
							txtLoading.append(startMsg);
							// Scrolls the log so the newest line stays visible.
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
					
					// An exception from one shop is logged, so the loop moves on to the next shop and
					// its end message is still logged; a failed shop adds no rows.
					try {
						
						// One remote request per account; calls are made one after another, not in
						// parallel.
						List<ShopOrderMstNewDto> resultList = MLinkOrderConnection.get().getOrderLite(dto);
						
						if(!resultList.isEmpty()) {
							// The returned rows are passed with their request DTO to
							// populateShopOrderMstDtoList_v2 before they are kept.
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);
							// Results go to this run's own list; the UI thread takes it over only in
							// the final asyncExec block, after the loop has finished adding.
							collected.addAll(resultList);
						}
						
					}catch (Exception e) {
						failedShops.add(shopinfo);
						String errMsg = String.format("%s 구매확정 주문 수집 중 오류가 발생했습니다: %s \n", shopinfo, e.getMessage());
						display.asyncExec(new Runnable() {
							@Override
							public void run() {
								txtLoading.append(errMsg);
								txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
							}
						});
					}
					
					
					now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String endMsg = String.format("[%s] %s 구매확정 주문 수집을 종료합니다. \n", now,shopinfo);
					display.asyncExec(new Runnable() {
						@Override
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
				}
				
				// Queued after every log message from the loop, so asyncExec runs it after they
				// have all been appended.
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						
						txtLoading.append("모든 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						// Receive List Order By
						totalResultList = collected.stream().sorted(Comparator.comparing(ShopOrderMstNewDto::getOrder_date)).collect(Collectors.toList());
						// datasource and totalResultList now refer to the same list; later
						// searches assign new lists to datasource and leave totalResultList whole.
						datasource = totalResultList;
						gridTableViewer.setInput(datasource);
						// Receives the full list, the same call processCommand makes with a tree
						// subset.
						LiteOrderManagerHelper.setLabelBind_v2(datasource);
						stackLayout.topControl = grid;
						contentArea.layout();
						if (!failedShops.isEmpty()) {
							// Lists each failed account on its own line; successful accounts are
							// shown in the grid all the same.
							MessageDialog.openWarning(getShell(), TITLE, "일부 쇼핑몰 계정의 구매확정 주문 수집에 실패했습니다.\n" + String.join("\n", failedShops));
						}
					}
				});
			}
		}).start();
	}
//===================================================================================================================
	/**
	 * 그리드에서 선택된 주문내역을 엑셀 저장 대화상자로 넘긴다
	 */
	protected void saveExcel() {
		
		// Only selected rows are exported, so the user selects rows, or uses select-all, before
		// saving.
		GridItem[] item = this.gridTableViewer.getGrid().getSelection();
		if(item.length == 0)
		{
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		// Turns each selected grid row back into its DTO for the export dialog.
		List<ShopOrderMstNewDto> list = Arrays.stream(item).map(d->(ShopOrderMstNewDto)d.getData()).collect(Collectors.toList());
		LiteOrderExcelSelectDialog dlg = new LiteOrderExcelSelectDialog(getShell(),list);
		dlg.open();
		return;
	}
//==============================================================================
	/**
	 * 그리드 전체 선택
	 */
	protected void allCheck() {
		
		// Selects every row currently in the grid, whichever subset the tree or search left in
		// view.
		GridItem[] item = this.gridTableViewer.getGrid().getItems();
		if(item.length == 0)
		{
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	}
//==============================================================================
	private void filterBindData(){
		
		String searchKeyword = this.txtSearch.getText();
		// Does nothing when there are no rows or the keyword is empty; because search is only
		// enabled after a collection, datasource is set by the time this runs.
		if(this.datasource.size() == 0 || searchKeyword.equals("")) return ;
		
		TreeItem firstItem = tree.getItem(0);
		// Programmatic selection sends no selection event in SWT, so this only moves the highlight
		// to the first tree item and does not run processCommand.
		tree.setSelection(firstItem);
		// 현재 출력중인 리스트를 기준으로 필터링을 실시
		if(this.cmbSearch1.getSelectionIndex() == 0)
		{

			switch (this.cmbSearch2.getSelectionIndex()) {
	
			// Filters the already narrowed datasource, so searches add up: with order ids "A12",
			// "A13" and "B12", a search for "12" keeps "A12" and "B12", and a later search for "A"
			// keeps only "A12".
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
				
			default:
				break;
			}
		}else
		{

			// Exact mode keeps only rows whose chosen field equals the keyword as a whole.
			switch (this.cmbSearch2.getSelectionIndex()) {
	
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
			default:
				break;
			}
		}
		
		// 필터링된 리스트 재출력
		gridTableViewer.setInput(datasource);
	};
//===============================================================================================
	
	// 필터링 초기화		
	private void clearFilter() {
		// Brings back the full result list and the default search settings, with the tree
		// highlight back on its first item.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		txtSearch.setText("");
		// 필터링 조회조건 selector 초기화
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		// Points datasource at the full list again, so the next search starts from all collected
		// rows.
		datasource = totalResultList;
		// 전체 리스트 재출력
		gridTableViewer.setInput(datasource);
		
	}
	/**
	 * 트리에서 선택한 쇼핑몰 / 쇼핑몰 ID / 주문상태별 아이템 리스트 생성작업	처리
	 * @param item
	 */
	private void processCommand(TreeItem item) {
		
		// The command code sits in hidden column index 1: "A" shows everything, "C" one shop, "U"
		// one account of a shop.
		String cmdID = item.getText(1);
		// Nothing to show before a collection has finished or when it returned no rows.
		if(this.datasource == null || this.datasource.size() == 0) return ;
		List<ShopOrderMstNewDto> order_list = null;	// 이 리스트를 만들기 위해 아래 필터 명령을 입력한다.
		switch (cmdID) {
		case "A": // 전체를 선택한 경우
			order_list = datasource;
			break;
			
		case "C": // 쇼핑몰을 선택한 경우
			
			// The shop id comes from hidden column index 2 of the tree item.
			order_list = datasource.stream()
			.filter(f->f.getShopid().equals(item.getText(2)))
			.collect(Collectors.toList());
			break;
			
		case "U": // 쇼핑몰 사용자정보를 선택한 경우
			order_list = datasource.stream()
			.filter(f->f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
			.collect(Collectors.toList());
			break;
			
		}

		// Only the viewer input changes; datasource is left as it was, so a later search filters
		// the searched list rather than this tree subset.
		gridTableViewer.setInput(order_list);
		LiteOrderManagerHelper.setLabelBind_v2(order_list);

	}
//====================================================================================================================
// ColumProviderFunction ================================================================
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider
	{
		@Override
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[])
			{
				return (Object[])inputElement;
			}
			if(inputElement instanceof java.util.Collection<?>)
			{
				return ((java.util.Collection<?>)inputElement).toArray();
			}
			return new Object[0];
		}
	}
//=============================================================================================================================
	// Label Provider
	class MyLableProvider extends LabelProvider implements ITableLabelProvider,ITableColorProvider,ITableFontProvider
	{
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto)element;
			return LiteOrderManagerHelper.getValueByFieldValue_v2(dto,columnIndex,col_list);
		}
		@Override
		public Color getForeground(Object element, int columnIndex) {
			
			Color color=null;
			// 링크 컬럼(mall_product_id, delivery_tracking, settlement_view, product_url)은 파랑, 주문상태 901은 흰색
			String fieldName = col_list.getFieldName(columnIndex);
					
			// Link-style cells (product id, tracking, settlement, product URL) are drawn in blue
			// to match the click handler's actions.
			if(fieldName.equals("mall_product_id") || fieldName.equals("delivery_tracking")|| fieldName.equals("settlement_view") || fieldName.equals("product_url")) {
				
				color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
				
			}
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto)element;
			// An order status of "901" is drawn in white, which stands out against the green
			// background of the status column.
			if(fieldName.equals("order_status") && dto.getOrder_status().equals("901")) {
				
				return SWTResourceManager.getColor(SWT.COLOR_WHITE);
			}
			
			return color;
		}
		@Override
		public Color getBackground(Object element, int columnIndex) {
			
			Color bgColor=null;

			// 주문상태만 초록
			String fieldName = col_list.getFieldName(columnIndex);
			// Every row's status cell gets a green background; other columns keep the grid
			// default.
			if(fieldName.equals("order_status") ) bgColor = SWTResourceManager.getColor(0,122,92);
			
			return bgColor;
		}
		@Override
		public Font getFont(Object element, int columnIndex) {
			// Null lets the grid use its own font and no image.
			return null;
		}
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}	
	//=============================================================================================================================
	
	// column sort header
	private void headerClickSort( String headerName,GridTableViewer x ) {



		// Sorts whatever the viewer currently holds, tree subset or search result, in place.
		List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto>) x.getInput();

		flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);

		// The input is set again and refreshed so the grid redraws in the new order.
		x.setInput(toplist);
		x.refresh();

	}

	@Override
	public void refresh() {
		// Starts a new collection using the current shop, account and date selections.
		bindData();
	}
	
}
