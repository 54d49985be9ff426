/*
 * Builds the order screen: a date and shop filter bar on top, and a split pane below with a menu
 * tree on the left and an order grid on the right. The collect button starts a background thread
 * that fetches orders per shop account. The thread posts progress lines to a read-only text pane,
 * then hands the sorted result to the grid on the UI thread. Two lists hold the data:
 * totalResultList keeps the whole collection, and datasource is the list that the search box
 * narrows. Tree clicks, header sorts and link-cell clicks all work on that state afterward.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.OrderStatus;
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
 * All widgets are built in the constructor, so an instance must be created on the SWT UI thread
 * like any other SWT control.
 */
public class LiteTotalOrderManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.LiteTotalOrderManager.ID";
	/**
	 * Column definitions, filled before the grid columns are created. Grid column i is built from
	 * entry i, so the label provider, colour rules and link-click handler can all look up field
	 * names by column index.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	public static String TITLE = "전체주문";
	/**
	 * Used as the key for the default column set and for the column order dialog, so both work on
	 * the same column configuration.
	 */
	private String classNm ="LiteTotalOrderManager";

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
	private Combo cb_stat;
	private Button btn_newOrderCollect;
	private ToolBar toolBar_1;
	private ToolBar toolBar_6;
	private ToolItem btnexcel;
	private ToolItem btn_excelForm;
	private StackLayout stackLayout ;
	private Composite contentArea;
	private Text txtLoading ;
	private Button btn_resetSearch;
	private ToolItem itemSearch;
	/**
	 * Sort direction toggle. Each header click passes it to headerClickSort_v2 and stores the
	 * value it returns, so the next click uses the flipped state.
	 */
	private boolean flag =true;
	/**
	 * Delivery companies loaded with the shops. The tracking link uses them to turn a delivery id
	 * into a carrier name; this becomes an empty list if loading fails.
	 */
	List<ShopDeliveryDto> list;
	
	/**
	 * Null until setActiveShopsAndDelv runs. The tree, both shop combos and the shop list for each
	 * collection are all built from it.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	//전체주문(리스트업용)
	private List<ShopOrderMstNewDto> totalResultList = new ArrayList<ShopOrderMstNewDto>();
	
	//메뉴선택시 표출할 테이블 바인딩
	public List<ShopOrderMstNewDto> datasource = null;// 메뉴선택시 담길 전체주문 리스트
	
	/**
	 * The order of steps matters: columns are defined before the grid columns are created, and the
	 * shops are loaded before the tree and combos read them.
	 */
	public LiteTotalOrderManager(Composite parent,int style) {
		super(parent, style);
		//그리드 테이블 헤더 정의 
		LiteOrderManagerHelper.setDefaultGridColumns(col_list, classNm);
		
		setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);
		// Five equal-width columns: the fetch group spans three of them and the search group spans
		// the other two.
		GridLayout gl2 = new GridLayout(5, true);
		gl2.marginWidth=8;
		gl2.marginHeight=6;
		gl2.horizontalSpacing=12;
		gl2.verticalSpacing=6;
		composite_1.setLayout(gl2);
		
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// Nine columns, one for each child added below: label, from date, tilde, to date, preset
		// toolbar, shop combo, ID combo, type combo and collect button.
		group_fetch.setLayout(new GridLayout(9, false));
		group_fetch.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1));
		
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
		
		// Each preset button passes a period key to setDefaultDate, which rewrites both date
		// pickers; the to-date is passed before the from-date.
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
		
		
		// Index 0 is the "all shops" entry; bindData treats index 0 as every active shop. setCombo
		// adds the other entries at the end of the constructor.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
	
		// Entries after index 0 must read "id - nickname", because bindData splits the selected
		// text on '-' into an account id and a nickname.
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		
		//주문구분 콤보
		GridData combogrid=new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		combogrid.heightHint=30;
		cb_stat = new Combo(group_fetch, SWT.READ_ONLY);
		cb_stat.setLayoutData(combogrid);
		cb_stat.setItems(new String[] {"전체", "일반주문", "클레임주문"});
		cb_stat.select(0);
		cb_stat.setEnabled(false);
		
		//버튼 레이아웃
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// This GridData object is also set on the search-reset button further down.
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
		
		Group group_search = new Group(composite_1, SWT.NONE);
		group_search.setText("가져온 주문 리스트 내 검색");
		group_search.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_search.setLayout(new GridLayout(10, false));
		group_search.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		
		Label label_6 = new Label(group_search, SWT.NONE);
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_6.setAlignment(SWT.CENTER);
		GridData gd_label_6 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1);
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
		cmbSearch2.setItems(new String[] {"주문번호","주문자명","수령자명","상품명","자체상품코드"});
		cmbSearch2.select(0);
		
		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Stays disabled until a collection finishes, because filterBindData reads datasource, and
		// datasource is null before the first collection.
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
		
		//트리메뉴와 그리드 테이블 합치기 -sashForm 사용
		composite_table = new Composite(composite, SWT.NONE);
		// Fills the rest of the outer column, so the tree and grid take all the height left under
		// the filter bar.
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3,false));
		composite_table.setBounds(0, 0, 64, 64);
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		Shell shell = this.getShell();
		
		// The menu tree is the scrolled composite's content; its items come from setMenuTree at
		// the end of the constructor.
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
		
		// Only the first column is visible. The zero-width columns hold hidden values that
		// processCommand reads: column 1 is the command id, column 2 the shop id and column 4 the
		// shop sequence.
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
		
		// Each selection change, whether by mouse or keyboard, narrows the grid through
		// processCommand.
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				final TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});


		scrolledComposite.setContent(tree);
		// Without a minimum size the scrolled composite would stretch the tree to its own size and
		// never show scroll bars.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
		//툴바 - 2개로 나누기
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		// Two toolbars share one row: the left one stays at its natural size and the right one
		// grabs the rest, so its buttons line up at the right edge.
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));		
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);
		
		ToolBar leftBar =new ToolBar(toolbarComposite,SWT.FLAT | SWT.RIGHT);		
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		
		ToolBar rightBar =new ToolBar(toolbarComposite,SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);
		
		ToolItem viewStatics = new ToolItem(rightBar, SWT.PUSH);
		viewStatics.setText("통계");
		viewStatics.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N통계정보.png"));
		viewStatics.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Gets datasource, the list after any search. Before the first collection this is
				// still null.
				LiteOrderStatisticsDialog columnDialog = 
						new LiteOrderStatisticsDialog(getShell(),datasource);
				columnDialog.open();
			}
		});
		
		ToolItem displayColumnSetting = new ToolItem(rightBar, SWT.PUSH);
		displayColumnSetting.setText("표시항목설정");
		displayColumnSetting.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문서.png"));
		displayColumnSetting.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ColumnOrderDialog columnDialog = 
						new ColumnOrderDialog(getShell(), classNm);
				columnDialog.open();
			}
		});
		// Selects every row in the grid, which makes the whole list the input for the Excel
		// export.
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
		
		//그리드 테이블에 들어갈 Content
		contentArea = new Composite(composite_5, SWT.NONE);
		// The stack shows either the loading log or the grid. Changing topControl takes effect
		// only after contentArea.layout(), which is why every switch below calls it.
		stackLayout=new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		txtLoading = new Text(contentArea, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);//출력될 글꼴 적용
		txtLoading.setFont(font);
		txtLoading.setText("");
	
		gridTableViewer = new GridTableViewer(contentArea, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true); //행사이즈 변경 가능 
		grid.setRowHeaderVisible(true);//행머리 표시 
		grid.setAutoHeight(true);
		
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true); //탭 키로 셀 이동
		grid.setSelectionType(GridSelectionType.MULTI);
		
		//헤더 클릭시 정렬
		grid.addMouseListener(new MouseAdapter() {
			// Clicks whose y is inside the header height count as header clicks. getColumn returns
			// null past the last column, so that area is ignored.
			public void mouseDown(MouseEvent e) {

				if(e.y < grid.getHeaderHeight()){
					GridColumn column = grid.getColumn(new Point(e.x,e.y));
					if(column == null) {
						return;
					}
					String headerName = column.getText();
					headerClickSort(headerName,gridTableViewer); 
				}
			}
		});
		
		//셀 값 선택
		grid.setCellSelectionEnabled(true);
		// Cell selection is enabled above, so the helper can copy the clicked cell rather than
		// whole rows.
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// 99 is the key code for 'c'. Because the state mask must be exactly CONTROL,
				// Ctrl+Shift+C does not copy.
				if(e.keyCode == 99 && (e.stateMask == SWT.CONTROL)) {//Ctrl+C
					LiteOrderManagerHelper.copyClickedCellToClipboard(shell,gridTableViewer,col_list);
				}
			}
		});
		
		//링크 컬럼 클릭시 브라우저 또는 정산 다이얼로그 열기
		grid.addListener(SWT.MouseDown, event -> {
			// Only the primary button opens links. The cell is found by testing each column's
			// bounds against the click point, and the method returns after the first column that
			// matches.
			if (event.button != 1)
				return;
			Point point = new Point(event.x, event.y);
			GridItem item = grid.getItem(point);
			if (item == null){
				return;
			}else{
			    
				for (int i = 0; i < grid.getColumnCount(); i++) {
					if (item.getBounds(i).contains(point)) {
						// The viewer stores each row's ShopOrderMstNewDto as the item data, so the
						// cast gets the order behind the clicked row.
						ShopOrderMstNewDto dto = (ShopOrderMstNewDto) item.getData();
						switch (col_list.getFieldName(i)) {
						case "mall_product_id":
							if(dto.getProduct_url()==null || dto.getProduct_url().equals("")) return;
							YDMAHttpUtil.browser(dto.getProduct_url());
							break;
						case "delivery_tracking":
								// The carrier name comes from the order if it is set. Otherwise
								// the list is searched for an entry with the same shop code and
								// delivery id, and if none matches, the raw delivery id is used.
								// For example, with no name on the order and a match named X, the
								// keyword becomes "X 12345".
								String dlvnm="";
								if(dto.getDeliveryName()!=null && !dto.getDeliveryName().equals("")) {
									dlvnm=dto.getDeliveryName();
								}else {
									if(list != null) {
										for(ShopDeliveryDto delivery : list) {
											if(delivery.getShopCd().equals(dto.getShopid())&&delivery.getDlvID().equals(dto.getDelivery_id())) {
												dlvnm=delivery.getDivNM();
												break;
											}
										}
									}
									if(dlvnm.equals("")) {
										dlvnm=dto.getDelivery_id();
									}
								}
								
								// A null invoice number becomes empty, so the keyword is then just
								// the carrier name followed by a space.
								String invoiceNo="";
								if(dto.getInvoice_no()!=null) {
									invoiceNo=dto.getInvoice_no();
								}
								String keyword=dlvnm+" "+invoiceNo;
								
								// The keyword is URL-encoded as UTF-8 so that Korean names and the
								// space are valid inside the query string of the web search. If
								// encoding fails, nothing is opened.
								try {
									YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query="+URLEncoder.encode(keyword,"UTF-8"));
								} catch (Exception e) {
								}
							break;
							
						case "product_url":
							if(dto.getProduct_url()==null || dto.getProduct_url().equals("")) return;
							YDMAHttpUtil.browser(dto.getProduct_url());
							break;
						// Opens a modal dialog with the clicked order's settlement details.
						case "settlement_view":
							LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
							dlg.open();
							break;
						default:
							break;
						}
						return;
						}
					}
				}
			});
		
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(18));
		grid.setHeaderVisible(true);
		// The custom content provider accepts arrays or collections. Any other input, including
		// null, shows an empty grid.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// The grid is on top at first; bindData swaps the log in while collecting.
		stackLayout.topControl = grid; //최초에는 그리드테이블 상단에 위치
		contentArea.layout();
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer(); 
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// Creates one grid column per definition, in list order. All columns share one header
		// renderer, and each column gets its own left-aligned cell renderer.
		for(YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER );
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
			
			
		}
		
		//트리메뉴와 그리드 영역 비율 설정
		sashForm.setWeights(new int[] {155, 1750});	
		
		//ui에 바인딩할 쇼핑몰 리스트 쿼리로 불러오기 
		setActiveShopsAndDelv();

		// These need activeShops, so they must run after setActiveShopsAndDelv. If loading failed,
		// they get the empty list put in its place.
		LiteOrderManagerHelper.setMenuTree(tree,activeShops);
		LiteOrderManagerHelper.setCombo(activeShops,cb_shop,cb_shoppingID);
		LiteOrderManagerHelper.setDefaultDate(dateTime_to, dateTime_from);
	}
	

	//활성화된 상점 리스트 설정
	private void setActiveShopsAndDelv() {
		// If the DAO call throws, an error is shown and any field still unset becomes an empty list.
		try {
			// The loads run in order. If the first succeeds and the second throws, activeShops
			// keeps its loaded list and only list is replaced by an empty one.
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			list = ShopCommonDao.get().getExpressAll();
		} catch (Exception e) {
			if (activeShops == null)
				activeShops = new ArrayList<>();
			if (list == null)
				list = new ArrayList<>();
			MessageDialog.openError(getShell(), TITLE, "쇼핑몰 계정 또는 택배사 정보를 불러오지 못했습니다.\n" + e.getMessage());
		}
	}

	//신규 주문 수집
	public void bindData() {
		// Collect, reset and search stay disabled until the completion runnable below re-enables
		// them, so these controls cannot start another collection while this one is still
		// running.
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// The worker fills its own list; totalResultList takes it in the final asyncExec, on the
		// UI thread, after every account has been processed.
		totalResultList.clear();
		txtLoading.setText("");//초기화
		// The log pane is shown in front of the grid until the completion runnable switches the
		// grid back.
		stackLayout.topControl = txtLoading;
		contentArea.layout();
		List<ShoppingMallDetailDto> searchShops = null;
		
		// With the "all" entry (index 0) every active shop is collected. Otherwise the shops are
		// narrowed by the shop code of the chosen name, and the account combo is looked at only in
		// that case.
		int shopIndex = cb_shop.getSelectionIndex();
		if(shopIndex==0) {
			searchShops = activeShops;
		} else { 
			//선택된 쇼핑몰명으로 shopcd를 알아낸다.
			searchShops = activeShops.stream()
					.filter(d ->d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))				
					.collect(Collectors.toList());
			
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			
			if(shoppingIdIndex >0) { //0번은 전체
				//id,nickName
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				
				searchShops = searchShops.stream()
						.filter(d -> d.getShoppingid().equals(selectID))
						.filter(d -> d.getNicknm1().equals(nickName))
						.collect(Collectors.toList());
			}
		}
		
		// The suffixes "0000" and "2359" extend the picked days to the first and last minute, so
		// that orders placed on the end date are included.
		String dateFrom =  YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo =  YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		
		//'통합' 하나로만 리스트 작업
		List<ShopOrderMstNewDto> params = LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops, dateFrom, dateTo, "통합");
		// The display is captured on the UI thread. The worker thread must not touch widgets
		// directly, so each update is queued to this display with asyncExec.
		Display display =contentArea.getDisplay();
		// Only the worker adds to this list. The UI thread reads it in the last asyncExec, which
		// SWT runs after all the runnables the loop queued earlier.
		List<ShopOrderMstNewDto> collected = new ArrayList<ShopOrderMstNewDto>();
		new Thread(new Runnable() {
			public void run() {
				// Accounts are processed one after another, each with a start line, a fetch, and
				// an end line in the log.
				for(ShopOrderMstNewDto dto : params) {
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
					String startMsg = String.format("[%s] %s 전체 주문 수집을 시작합니다. \n", now, shopinfo);
					
					// Appends the line and scrolls the log so the newest line stays visible.
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(startMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount()-1);
						}
					});
					
					// A failure for one account is logged as failed. The loop moves on, so one
					// failing account does not stop the others.
					try {
						List<ShopOrderMstNewDto> resultList 
							= MLinkOrderConnection.get().getOrderLite(dto);
						// Each fetched batch is filled in from its request DTO before it is added.
						// Empty results are skipped.
						if(!resultList.isEmpty()) {
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);
							collected.addAll(resultList);
						}
					} catch(Exception e) {
						e.printStackTrace();
						String failMsg = String.format("[%s] %s 전체 주문 수집에 실패했습니다. %s \n", now, shopinfo, e.getMessage());
						display.asyncExec(() -> txtLoading.append(failMsg));
					}
					
					// The end line is logged for every account, whether its fetch succeeded or
					// failed.
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String endMsg = String.format("[%s] %s 전체 주문 수집을 종료합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount()-1);
						}
					});
				}
				// Runs on the UI thread once the loop is done. It re-enables the three controls,
				// sorts everything collected by order date in ascending order, and binds the
				// result to the grid.
				display.asyncExec(new Runnable() {
					public void run() {
						txtLoading.append("모든 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						
						//주문일 기준으로 오름차순 정렬
						totalResultList = collected.stream()
							.sorted(Comparator.comparing(ShopOrderMstNewDto::getOrder_date))
							.collect(Collectors.toList());
						// Both fields point to the same sorted list until a search replaces
						// datasource with a narrowed copy.
						datasource = totalResultList;
						
						// Setting new input discards any earlier tree narrowing or search, because
						// the grid now shows the full collection.
						gridTableViewer.setInput(datasource);
						LiteOrderManagerHelper.setLabelBind_v2(datasource);					
						stackLayout.topControl = grid;
						contentArea.layout();
					}
				});
			}
		}).start();
	}
	
	//데이터 엑셀 파일로 저장
	protected void saveExcel() {
		// Exports only the selected rows, in selection order. If nothing is selected, a message is
		// shown and no dialog opens.
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if(item.length==0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}  
		List<ShopOrderMstNewDto> list =  Arrays.stream(item)
				.map(d -> (ShopOrderMstNewDto)d.getData())
				.collect(Collectors.toList());
		
		LiteOrderExcelSelectDialog dlg = new LiteOrderExcelSelectDialog(getShell() , list);	
		dlg.open();
	}
	
	//전체 선택
	protected void allCheck() {
		// An empty grid shows a message instead of selecting nothing.
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	
	}
	
	//버튼 클릭시 데이터 필터링
	private void filterBindData() {
		// Does nothing for an empty keyword or an empty collection. The filter is applied to
		// datasource itself, so searches add up: searching "A" and then "B" keeps only rows that
		// match both, until clearFilter restores the full list.
		String searchKeyword = txtSearch.getText();
		if(datasource.size() == 0 || searchKeyword.equals("")) {
			return;
		}
		
		// Selects the first tree item without firing the tree's selection listener, so the grid is
		// refreshed only by the setInput at the end.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		
		//부분일치의 경우 contains 메서드 사용.
		if(cmbSearch1.getSelectionIndex() == 0) {
			// Search mode index 0 is a substring match with contains and index 1 is an exact match
			// with equals; both are case-sensitive. The field indices 0 to 4 follow the order of
			// the items in the field combo.
			switch (cmbSearch2.getSelectionIndex()) {
				case 0: //주문번호
					datasource = datasource.stream()
						.filter(dto -> dto.getOrder_id().contains(searchKeyword))
						.collect(Collectors.toList()); break;
				case 1: //주문자명
					datasource = datasource.stream()
						.filter(dto -> dto.getUser_name().contains(searchKeyword))
						.collect(Collectors.toList());break;
				case 2: //수령자명
					datasource = datasource.stream()
					.filter(dto -> dto.getReceive_name().contains(searchKeyword))
					.collect(Collectors.toList());break;
				case 3: //상품명
					datasource = datasource.stream()
					.filter(dto -> dto.getProduct_name().contains(searchKeyword))
					.collect(Collectors.toList());break;
				case 4: //자체상품코드
					datasource = datasource.stream()
					.filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword))
					.collect(Collectors.toList());break;
			}
		}else {
			// Exact mode uses the same field order as partial mode, but compares whole values with
			// equals.
			switch (cmbSearch2.getSelectionIndex()) {
				case 0: //주문번호
					datasource = datasource.stream()
						.filter(dto -> dto.getOrder_id().equals(searchKeyword))
						.collect(Collectors.toList()); break;
				case 1: //주문자명
					datasource = datasource.stream()
						.filter(dto -> dto.getUser_name().equals(searchKeyword))
						.collect(Collectors.toList());break;
				case 2: //수령자명
					datasource = datasource.stream()
					.filter(dto -> dto.getReceive_name().equals(searchKeyword))
					.collect(Collectors.toList());break;
				case 3: //상품명
					datasource = datasource.stream()
					.filter(dto -> dto.getProduct_name().equals(searchKeyword))
					.collect(Collectors.toList());break;
				case 4: //자체상품코드
					datasource = datasource.stream()
					.filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword))
					.collect(Collectors.toList());break;
			}
		}
		// Shows the narrowed list. The label bind helper is not called here, unlike in the tree
		// handler.
		gridTableViewer.setInput(datasource);
		
	}
	
	//트리메뉴의 초기화면
	private void clearFilter() {
		//--검색초기화
		TreeItem firstItem = tree.getItem(0);
		// Selects the first tree item, resets the keyword and both search combos, and points
		// datasource back to the full collection.
		tree.setSelection(firstItem);
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		datasource = totalResultList;
		gridTableViewer.setInput(datasource);
	}

	//트리메뉴 클릭하고 나서 처리 -필터링
	  private void processCommand(TreeItem item) {
		  
		  // Column 1 of the clicked item holds the command. For example, "U" with shop id S in
		  // column 2 and sequence Q in column 4 keeps only orders from shop S whose shopseq is Q.
		  String cmdID =  item.getText(1);
		  List<ShopOrderMstNewDto> order_list = null;
		  // Returns before the switch when nothing has been collected, so clicks on the tree
		  // before the first collection change nothing.
		  if(datasource ==null || datasource.size() ==0) {
			  return;
		  }
		  // Narrows a new list built from datasource and leaves datasource itself unchanged. After
		  // a search, therefore, the tree narrows within the search result.
		  switch(cmdID) {
		  case "C"://쇼핑몰 단위
			  order_list = datasource.stream()
			  .filter(f -> f.getShopid().equals(item.getText(2)))	
				.collect(Collectors.toList());
			  break;
		  case "U"://쇼핑몰ID 단위
			  order_list = datasource.stream()
			  .filter(f -> f.getShopid().equals(item.getText(2)))	
			  .filter(f -> f.getShopseq().equals(item.getText(4)))
				.collect(Collectors.toList());
			  break;			
		  // "A" shows datasource as it is. Any other command leaves order_list null, which the
		  // content provider turns into an empty grid.
		  case "A":
			  order_list = datasource;
			  break;
			  		  
		  }
		  // Unlike a search, this does not change datasource, so picking another tree item starts
		  // again from the same list.
		  gridTableViewer.setInput(order_list);
		  LiteOrderManagerHelper.setLabelBind_v2(order_list);
	}
	 
	  
	  /**
	   * The viewer's input is either a list or null. A list becomes its array, and null or any
	   * other type gives no rows.
	   */
	  class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{

			@Override
			public Object[] getElements(Object element) {
				if(element instanceof Object[]){
					return (Object[])element;
				}

				if(element instanceof Collection){
					return ((Collection<?>) element).toArray();
				}

				return new Object[0];
			}
	  }
	  
	  /**
	   * Text comes from the field name behind each column index. The colours mark link columns and
	   * order status cells.
	   */
	  class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider{
			
			@Override
			public String getColumnText(Object element, int columnIndex) {

				//datasource필드명 출력
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
				// The helper uses col_list to map the column index to a DTO field and returns that
				// field's value as the cell text.
				return LiteOrderManagerHelper.getValueByFieldValue_v2(dto, columnIndex, col_list);			
			}

			@Override
			public Color getForeground(Object element, int columnIndex) {
				//폰트 색상					
				Color color = null;
				// These four fields are the same ones the mouse-down handler opens links for, so
				// blue text marks the clickable cells.
				String fieldName = col_list.getFieldName(columnIndex);
				if(fieldName.equals("mall_product_id") ||
						fieldName.equals("delivery_tracking") 
						|| fieldName.equals("settlement_view")
						|| fieldName.equals("product_url")) {
					color =Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
				}
				//주문상태
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
				// For status codes 403, 901 and 410, the status cell's text turns white instead of
				// the default. This check comes after the link colour is chosen, and it returns
				// first.
				if(fieldName.equals("order_status") && 
						(dto.getOrder_status().equals("403")||dto.getOrder_status().equals("901")||dto.getOrder_status().equals("410"))) {
							return  SWTResourceManager.getColor(SWT.COLOR_WHITE);
				}
				return color;
			}


			@Override
			public Color getBackground(Object element, int columnIndex) {
				//배경색상				
				Color bgColor = null; 
				// Only the status column gets a background; its colour is looked up from the
				// order's status code, and every other column keeps the default.
				String fieldName = col_list.getFieldName(columnIndex);
				//주문상태
				if(fieldName.equals("order_status")) {
					ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
					bgColor =OrderStatus.getInstance().findColor(dto.getOrder_status());
				}
				return bgColor;
			}

			@Override
			public Font getFont(Object element, int columnIndex) {
				return null;
			}

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}
			
		}
	  
	  private void headerClickSort(String headerName,GridTableViewer x) {
		  // Sorts whatever the viewer currently shows, so a sort keeps the current tree narrowing
		  // or search.
		  List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto>) x.getInput();
		  // The returned flag is stored so the next header click sorts the other way. The list is
		  // then given back to the viewer and refreshed to show the new order.
		  flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);
		  x.setInput(toplist);
		  x.refresh();
	  } 	
}
