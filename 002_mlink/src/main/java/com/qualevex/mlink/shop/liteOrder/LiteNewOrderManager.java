/*
 * Builds an SWT panel that collects new orders from the active shopping-mall accounts and shows
 * them in a Nebula grid. The constructor lays out a fetch bar (date range, shop and account
 * combos), an in-list search bar, a shop tree, and a grid that shares a stack with a loading log.
 * It then loads active shops and courier data and fills the tree, combos and default dates.
 * Collection runs on a background thread, logs each account to the loading text, and on completion
 * stores the orders in totalResultList and datasource and binds them to the grid. Search, tree
 * clicks and header sorting rebind narrowed or reordered lists, clearFilter restores the full
 * collection, and toolbar actions pass the selected rows to dialogs.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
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
 * Implements Refreshable so other code holding this panel, such as the order-result dialog it
 * receives in commandOrder, can call refresh() to re-run collection with the current combo and
 * date selections.
 */
public class LiteNewOrderManager extends Composite implements Refreshable {
	public static String ID = "com.qualevex.mlink.tot.command.LiteNewOrderManager.ID";
	/**
	 * Used as the title of every message dialog this panel opens.
	 */
	public static String  TITLE= "신규주문";
	/**
	 * Key passed both to the helper that fills col_list and to ColumnOrderDialog, so both work on
	 * the same column settings for this screen.
	 */
	private  String classNm = "LiteNewOrderManager";
		/**
		 * Ordered column definitions shared by the grid columns, the label provider, the
		 * cell-click handler and the clipboard copy; grid column index i maps to col_list entry i
		 * because the columns are created from this list in order.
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
	private Text txtLoading;  // 수집 로딩창
	private Button btn_resetSearch;
	private ToolItem itemSearch;
	/**
	 * Sort-direction toggle handed to the header-sort helper, which returns the value to use on
	 * the next header click.
	 */
	private boolean flag = true;
	/**
	 * Courier table loaded at startup and searched by shop code and courier id when a
	 * delivery-tracking cell is clicked.
	 */
	List<ShopDeliveryDto> list;
	
	/**
	 * Filled once in setActiveShopsAndDelv; it feeds the tree and the combos, and "all shops"
	 * collection uses it as is.
	 */
	private  List<ShoppingMallDetailDto> activeShops = null; // 주문을 수집할 총 액티브 쇼핑몰 상세
	/**
	 * Full result of the last collection, kept unfiltered so clearFilter can restore it after
	 * searches narrow datasource.
	 */
	private  List<ShopOrderMstNewDto>  totalResultList = new ArrayList<>();// 총 주문 수집 리스트
	/**
	 * List currently behind the grid's search and statistics; null until the first collection
	 * finishes, then either totalResultList itself or a filtered copy of it.
	 */
	public  List<ShopOrderMstNewDto> datasource   = null;	 // UI 데이터 리스트 바인딩
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public LiteNewOrderManager(Composite parent, int style) {
		super(parent, style);

		// Must run before the grid columns are built further down, because those columns are
		// created from col_list.
		LiteOrderManagerHelper.setDefaultGridColumns(col_list, classNm);

		setLayout(new FillLayout(SWT.VERTICAL));

		Composite composite = new Composite(this, SWT.NONE);

		composite.setLayout(new GridLayout(1, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);
		// Two equal-width columns hold the fetch group and the search group side by side.
		GridLayout gl2 = new GridLayout(2, true);
		gl2.marginWidth= 8;

	    gl2.marginHeight = 6;    
	    gl2.horizontalSpacing = 12; // 그룹 간 거리 줄이고 싶으면 값 줄이기
	    gl2.verticalSpacing = 6;
		composite_1.setLayout(gl2);

//-----------------------------------------------------------------------------------------
// 쇼핑몰에서 가져오기
//-----------------------------------------------------------------------------------------
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// Nine columns take the label, the two dates, the "~" label, the toolbar of range presets,
		// two combos, the collect button and a trailing filler label.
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

		toolBar_1 = new ToolBar(group_fetch, SWT.RIGHT | SWT.FLAT);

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
	    		  // Each preset button passes its own key to the helper, which resets both date
	    		  // pickers to the matching range ending today.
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

		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Index 0 is the "all shops" entry; bindData treats selection index 0 as no shop filter,
		// so the helper that adds real shops later must keep this entry first.
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);

		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Index 0 means every account of the chosen shop; bindData filters by account only when
		// the index is above 0.
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);

		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.heightHint = 30;
		
		 btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		 btn_newOrderCollect.setText("주문수집");
		 btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		 btn_newOrderCollect.setLayoutData(gd);
		 btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							// Starts a collection for the selected shops, accounts and date range;
							// bindData disables this button until the background run finishes.
							bindData();
						}
		  });
		 
		 // Filler label that takes the ninth cell of the fetch group's grid layout.
		 new Label(group_fetch, SWT.NONE);

//-----------------------------------------------------------------------------------------
// 가져온 주문 리스트 내 검색
//-----------------------------------------------------------------------------------------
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

		toolBar_6 = new ToolBar(group_search, SWT.RIGHT | SWT.FLAT);

		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Stays disabled until a collection completes, so filterBindData never runs while
		// datasource is still null.
		itemSearch.setEnabled(false); // 버튼 비활성

		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});

	  btn_resetSearch = new Button(group_search, SWT.NONE);
	  btn_resetSearch.setText(" 검색 초기화 ");
	  // Enabled together with the search button at the end of bindData.
	  btn_resetSearch.setEnabled(false); // 버튼 비활성
	  btn_resetSearch.setLayoutData(gd);	
	  btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clearFilter();
			}
		});
//-----------------------------------------------------------------------------------------
// 테이블 화면 그려주기 컴포지트
//-----------------------------------------------------------------------------------------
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

		tree = new Tree(scrolledComposite, SWT.BORDER);

		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68,80,94));

		tree.setBounds(10, 10, 680, 200);

		// Only the first tree column is visible; the zero-width columns carry hidden values that
		// processCommand reads: column 1 a node-type code, column 2 a shop id and column 4 a shop
		// seq.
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

	  tree.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					final TreeItem item = (TreeItem) e.item;
					// Rebinds the grid to the orders under the clicked node.
					processCommand(item);
				}
		    });

		scrolledComposite.setContent(tree);
		// Sizes the scroll area to the tree so the scrollbars appear when the tree grows larger
		// than the pane.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

//-----------------------------------------------------------------------------------------
// 하단 테이블 그리드 컮포지트
//-----------------------------------------------------------------------------------------
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
	
	  // ToolBar를 감싸는 Composite (Flat 스타일 유지)
    Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
    toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    GridLayout gl = new GridLayout(2, false);
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    toolbarComposite.setLayout(gl);

   // 좌측 ToolBar ( 주문확인 )  
    ToolBar leftBar = new ToolBar(toolbarComposite, SWT.RIGHT | SWT.FLAT);
    leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
    ToolItem itemOrderOk = new ToolItem(leftBar, SWT.PUSH);
		itemOrderOk.setText("주문확인");
		itemOrderOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		
    itemOrderOk.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
		          commandOrder();
				}
		});
    
    // 우측 ToolBar ( 통계 | 표시항목설정 | 전체선택 | 엑셀저장 | 엑셀양식설정 )
    ToolBar rightBar = new ToolBar(toolbarComposite, SWT.RIGHT | SWT.FLAT);
    GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
    rightBar.setLayoutData(rightGD);

    // The statistics dialog receives datasource as it stands, so after a search it sees only the
    // filtered rows.
    ToolItem viewStatics = new ToolItem(rightBar, SWT.PUSH);   // 통계
    viewStatics.setText("통계");   
    viewStatics.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N통계정보.png"));
    viewStatics.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					   LiteOrderStatisticsDialog columnDialog =  new LiteOrderStatisticsDialog(getShell(), datasource);
					   columnDialog.open();
				}
		});

    ToolItem displayColumnSetting = new ToolItem(rightBar, SWT.PUSH);   // 표시항목설정
    displayColumnSetting.setText("표시항목설정");   
    displayColumnSetting.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문서.png"));
    displayColumnSetting.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Opens the column settings for this screen's class key; the grid columns
					// built in this constructor are not rebuilt here.
					ColumnOrderDialog columnDialog =  new ColumnOrderDialog(getShell(), classNm);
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
	 
	// 엑셀양식설정
	 btn_excelForm  = new ToolItem(rightBar, SWT.NONE);
	 btn_excelForm.setText("엑셀양식설정");
	 btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
	 btn_excelForm.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Opens the Excel layout editor; it receives no grid data.
					ExcelFormManager excelFormManager = new ExcelFormManager(getShell());
					excelFormManager.open();
					
				}
		     });
	 
	contentArea = new Composite(composite_5, SWT.NONE);
	stackLayout = new StackLayout();
	// The stack shows either the loading log or the grid; bindData swaps topControl and calls
	// layout() to switch between them.
	contentArea.setLayout(stackLayout);
	contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	
	// 1. 수집 로딩용 Text 
	 txtLoading = new Text(contentArea, SWT.READ_ONLY | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
	 // 폰트 지정
	 Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL); 
	 txtLoading.setFont(font);
	 txtLoading.setText("");
	 
	 // 2.  결과 리스트 그리드
	 gridTableViewer = new GridTableViewer(contentArea, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);

		grid = gridTableViewer.getGrid();

		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);

		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);
		
		// 마우스 리스너 추가 (정렬 기능 사용)
		grid.addMouseListener(new MouseAdapter() {
	    public void mouseDown(MouseEvent e) {
              // Only a press inside the header band counts as a sort request; presses on rows fall
              // through to the cell-click listener below.
              if (e.y < grid.getHeaderHeight())   { // 필드명 눌렸는지 확인
            	   GridColumn column = grid.getColumn(new Point(e.x, e.y));
            	   if (column == null) {
            		   return;
            	   }
            	   String headerName = column.getText();
                  headerClickSort(headerName, gridTableViewer);
                  }
          }
      });
		
		// 1) 셀 선택 모드 활성화 (Grid 고유 메서드)
		grid.setCellSelectionEnabled(true);
		// 2) 키 리스너 추가: Ctrl+C
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Exact comparison with SWT.CTRL means the copy fires only for Ctrl alone;
				// Ctrl+Shift+C or other combined modifiers do not match.
				if (e.keyCode == 'c' && e.stateMask == SWT.CTRL) {
					LiteOrderManagerHelper.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});

		// 좌클릭 => 특정열 클릭시 처리 로직
		grid.addListener(SWT.MouseDown, event -> {
			
			// Only the primary (left) button opens links or dialogs.
			if (event.button != 1)
				return;

			Point point = new Point(event.x, event.y);
			GridItem item = grid.getItem(point);
			if (item == null)
				return;

			// Scans the columns to find the one whose cell bounds contain the click, then maps
			// that column index to a field name through col_list.
			for (int i = 0; i < grid.getColumnCount(); i++) {
				if (item.getBounds(i).contains(point)) {
					ShopOrderMstNewDto dto = (ShopOrderMstNewDto) item.getData();
					// These cases are the same field names that MyLableProvider paints blue, so
					// every cell shown as a link has an action here.
					switch (col_list.getFieldName(i)) {
						case "product_url" :
						case "mall_product_id" : // 원본상품번호/자체상품코드.. 
							YDMAHttpUtil.browser(dto.getProduct_url()); 
							break;
						
						case "delivery_tracking" : // 배송사/송장번호
							
							// Courier name is chosen in three steps: the order's own delivery name
							// if non-empty; otherwise the name from the courier table whose shop
							// code and courier id both match the order; otherwise the raw courier
							// id. Example: an empty delivery name, shop "X" and courier id "07"
							// with no matching table row gives "07".
							String dlvnm = ""; // 택배사명
							//  1. 택배사명 항목값이 존재하는 경우 우선순위 처리
							if(dto.getDeliveryName() != null && !dto.getDeliveryName().equals("") )
							{
								dlvnm = dto.getDeliveryName();
							}
							//  2.  판매처Id, 판매처 고유 택배사Id로 택배사명 검색
							else {							  
								for (ShopDeliveryDto delivery : list) {
									if(delivery.getShopCd().equals(dto.getShopid())  && delivery.getDlvID().equals(dto.getDelivery_id())) 
									{
										dlvnm = delivery.getDivNM();
										break;
									}
								}
								if(dlvnm.equals(""))
								{
									dlvnm = dto.getDelivery_id();
								}
							}
							
							String invoiceNo =""; // 송장번호
							if(dto.getInvoice_no() != null)
							{
								invoiceNo = dto.getInvoice_no();
							}							
							// Search keyword is the courier name, a space and the invoice number,
							// e.g. "07 123456"; a null invoice leaves just the name and a trailing
							// space.
							String keyword  = dlvnm+ " "+ invoiceNo;
							
						    try {					    	
								// The keyword is URL-encoded as UTF-8 so spaces and non-ASCII
								// courier names survive in the query string.
								YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query="+URLEncoder.encode(keyword, "UTF-8"));
							 }
						 catch (Exception ex) {
						 }
						break;
							
						case "settlement_view":
							// 정산보기 클릭
							LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
						    dlg.open();
							break;
					}
					// Leaves the column loop after the first cell containing the click, so a
					// single press triggers at most one action.
					break;
				
				}
			}
		});

		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		// MyContentProvider turns a null or unknown input into an empty array, so setInput(null)
		// shows an empty grid.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// Grid is on top at start; the loading log shows only while a collection runs.
		stackLayout.topControl = grid;
		contentArea.layout(); // layout 반영
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
        myHeaderRender.setRGB(68,80,94);
        myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// One grid column per col_list entry, in list order, with the width and header text from
		// that entry; this ordering is what makes column index lookups into col_list valid.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
	  	    MyCellRenderer myCellRenderer = new MyCellRenderer();
	  	    myCellRenderer.setColumnAlign(SWT.LEFT);
            tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		// Splits the sash so the tree takes a narrow left pane (155 of 1905 parts) and the grid
		// the rest.
		sashForm.setWeights(new int[] { 155, 1750 });
		//======================================================================================
		// tree 및 쇼핑몰ID 콤보박스 바인딩 처리 정의
		setActiveShopsAndDelv(); 
		LiteOrderManagerHelper.setMenuTree(tree, activeShops);
		LiteOrderManagerHelper.setCombo(activeShops, cb_shop, cb_shoppingID);
		// Sets the initial dates through the helper overload that takes no preset key.
		LiteOrderManagerHelper.setDefaultDate(dateTime_to, dateTime_from);
		//======================================================================================
		
	}
	
	/**
	 * Loads the active shop details and the courier table; on failure, whichever list is still
	 * null becomes empty so the tree and combo setup and the courier lookup do not get null. A
	 * list loaded before the failure is kept.
	 */
	private void setActiveShopsAndDelv() {
		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();		
			list =	ShopCommonDao.get().getExpressAll();
		} catch (Exception e) {
			if (activeShops == null)
				activeShops = new ArrayList<>();
			if (list == null)
				list = new ArrayList<>();
			MessageDialog.openError(getShell(), TITLE, "쇼핑몰 계정 또는 택배사 정보를 불러오지 못했습니다.\n" + e.getMessage());
		}
	}

	//=============================주문 수집 =======================================
	// ( 선택한 쇼핑몰/쇼핑몰ID, 주문일시 기간으로 신규주문 수집 )
	//====================================================================
	public  void bindData() {
		// All three buttons stay disabled until the final UI runnable below re-enables them, so
		// the user cannot start a second run or search a half-filled list from these controls.
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// Empties the previous result; datasource still points to the old list until the final
		// runnable replaces it.
		totalResultList.clear();
		    
		 txtLoading.setText(""); // 로딩창 문구 비우기
		 // 로딩창으로 전환
	    stackLayout.topControl = txtLoading;
	    contentArea.layout();

		
		List<ShoppingMallDetailDto>  searchShops = null;
		
		int shopIndex = cb_shop.getSelectionIndex();
		if  (shopIndex == 0){
			  searchShops = activeShops;
		}
		else {
			// Keeps only the active shops whose code matches the code ShopCommon derives from the
			// selected combo label.
			searchShops = activeShops.stream().filter( d->d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex)))).collect(Collectors.toList());
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();  //쇼핑몰ID
			if(shoppingIdIndex > 0) { // 0->전체보기
				// Account entries are expected as "id-nickname"; e.g. "seller01 - StoreA" gives
				// selectID "seller01" and nickName "StoreA", and both must match.
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID =shopppingIdInfo[0].trim();
				String nickName =shopppingIdInfo[1].trim();
				searchShops = searchShops.stream()
	                     .filter(d-> d.getShoppingid().equals(selectID))
	                     .filter(d-> d.getNicknm1().equals(nickName))
	                     .collect(Collectors.toList());
	        }
		}
		
        // Pads the picked dates with hour and minute so the range runs from the start of the first
        // day (0000) to 23:59 of the last day.
        String dateFrom  =  YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000"); 
        String dateTo  = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");		

        // Builds one request object per selected account, carrying the date range and the status
        // label, and the loop below processes them in turn.
        List<ShopOrderMstNewDto> params =  LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops, dateFrom, dateTo, "신규주문");
 	    Display display = contentArea.getDisplay();
        // Network calls run off the UI thread; every widget change inside goes through
        // display.asyncExec, because SWT widgets may only be touched on the display thread.
        new Thread(new Runnable() {
        	 @Override
   		     public  void run() {
 	    	  // Filled only by this worker thread and published to the UI in the final runnable,
 	    	  // which is queued after the loop ends.
 	    	  List<ShopOrderMstNewDto> collectedList = new ArrayList<>();

 	    	  for(ShopOrderMstNewDto dto : params) {
 	    		// Each message is formatted into a final String first, because now is reassigned
 	    		// later and the anonymous runnables can only capture final or effectively final
 	    		// values.
 	    		String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
 	    		String shopinfo = String.format("[%s-%s(%s)]",  dto.getShopnm() , dto.getNickname(), dto.getShop_userid());
	    		final String startMsg =  String.format("[%s] %s 신규주문 수집을 시작합니다. \n",now ,shopinfo);
 	    		  
	    		  //  화면 스레드
	    		  display.asyncExec(new Runnable() {
	    			  @Override
	    			  public void run() {
	    				  txtLoading.append(startMsg);
	    				  // Scrolls the log so the newest line stays visible.
	    				  txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
	    			  }
	    		  });
	    		
                   try {
						// Fetches the orders for one account; an empty result adds nothing, and
						// the helper fills in account details on the returned orders before they
						// are kept.
						List<ShopOrderMstNewDto> resultList = MLinkOrderConnection.get().getOrderLite(dto);
						if(!resultList.isEmpty()) {  // 수집된 주문이 있는 경우
							// 1. 데이터 먼저 채움
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);
							// 2. 데이터 채운 후 리스트에 추가
							collectedList.addAll(resultList);
						}
					} 
                   catch (Exception ex) { 
                	   // One account's failure is logged and the loop goes on to the next account,
                	   // so the other accounts are still collected.
                	   final String errMsg = String.format("[%s] %s 신규주문 수집 중 오류가 발생했습니다. %s \n", now, shopinfo, ex.getMessage());
                	   display.asyncExec(new Runnable() {
                		   @Override
                		   public void run() {
                			   txtLoading.append(errMsg);
                			   txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
                		   }
                	   });
                	   }

                   // The end time is taken again so the log shows how long each account took.
                   now =  LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                   final String endMsg =  String.format("[%s] %s 신규주문 수집을 종료합니다. \n",now ,shopinfo);
     	    		// 다시 UI 스레드로 복귀 → 로딩창에 종료 문구 출력
    	    		  display.asyncExec(new Runnable() {
    	    			  @Override
    	    			  public void run() {
    	    				  txtLoading.append(endMsg);
    	    				  txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
    	    			  }
    	    		  });
 	    	    }
	    	  
	    	  //  마지막 UI스레드 표시처리
   		      display.asyncExec(new Runnable() {
  			  public void run() {
  			    	  txtLoading.append("모든 주문 수집 완료!\n");
  			    	  btn_newOrderCollect.setEnabled(true);
  			    	  btn_resetSearch.setEnabled(true);
  			    	  itemSearch.setEnabled(true);
  			    	  // totalResultList and datasource start as the same list; later searches
  			    	  // assign filtered copies to datasource only, leaving the full result for
  			    	  // clearFilter.
  			    	  totalResultList = collectedList;
  			    	  datasource =  totalResultList;
  			    	  
  			    	  gridTableViewer.setInput(datasource);
  			    	  
  			    	  // Updates the count labels from the full collected list.
  			    	  LiteOrderManagerHelper.setLabelBind_v2(datasource);
	    				 
                       // 테이블 그리드 표시
  			    	  stackLayout.topControl = grid;
	    			  contentArea.layout(); // 화면 재배치
  			  }
  		    });
          }
        }).start();
    }


	//    ====================================================================
	//   엑셀지정 그리드 선택처리 후 새로운 그리드list 추출 처리
	//	====================================================================
	protected void saveExcel() {

		// Only the rows the user selected are exported; allCheck selects every row for a full
		// export.
		GridItem[] item = gridTableViewer.getGrid().getSelection();

		// 1.  선택 내역이 없으면 안내창 표시
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		
		// 2.  객체배열 -> 리스트
        List<ShopOrderMstNewDto> list =  Arrays.stream(item)
				.map( d->(ShopOrderMstNewDto) d.getData())
		    	.collect(Collectors.toList());
       // 3.  엑셀 저장
        LiteOrderExcelSelectDialog dlg  =  new LiteOrderExcelSelectDialog(getShell(), list);
		dlg.open();
    }
	
	// ====================================================================
	// 전체선택
	// ====================================================================
	protected void allCheck() {
		
		// Uses the rows currently bound, so after a search or a tree filter only those rows are
		// selected.
		GridItem[] item = gridTableViewer.getGrid().getItems();

		// 1.  선택할 내역이 없으면 안내창 표시
		if(item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인 후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	}
	
	// ====================================================================
	// 검색 실행 버튼 클릭
	// ( 검색조건에 따라 주문번호, 주문자명, 수령자명, 상품명, 자체상품코드 중 match 해당되는 row 필터 처리)
	// ====================================================================
	private void filterBindData() {
		String searchKeyword = txtSearch.getText();
		
		// Nothing happens for an empty list or an empty keyword, so clearing the text box does not
		// restore the list; the reset button does.
		if(datasource.size() ==0   ||  searchKeyword.equals("")) {
			return; // 이면 실행 x
		} 

		// 트리 최상위경로-> 전체주문으로 초기화
		TreeItem item = tree.getItem(0);
		tree.setSelection(item);	
		
		 // Each search filters the current datasource, not the full collection, so successive
		 // searches narrow the result further until clearFilter. Index 0 of the first combo means
		 // substring match, otherwise exact match; the second combo's index picks the field in its
		 // listed order.
		 if(cmbSearch1.getSelectionIndex()==0)  { // 부분일치

				 switch(cmbSearch2.getSelectionIndex()) {
					case 0:  // 주문번호
					    datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword)).collect(Collectors.toList());
				        break;
					case 1:  // 주문자명
			           datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword)).collect(Collectors.toList());
				             break;
				    case 2:  // 수령자명
				    	 datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword)).collect(Collectors.toList());
				    	break;
				    case 3: // 상품명
				    	datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword)).collect(Collectors.toList());
				    	break;
				    case 4: // 자체상품코드
				    	datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword)).collect(Collectors.toList());
				    	break;
				     }
	     }
		else  // 완전일치
		{		
		     switch(cmbSearch2.getSelectionIndex()) {
				case 0:  // 주문번호
				    datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword)).collect(Collectors.toList());
			        break;
				case 1:  // 주문자명
		           datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword)).collect(Collectors.toList());
			             break;
			    case 2:  // 수령자명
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
		
		// 그리드 데이터 바인딩
	    gridTableViewer.setInput(datasource);		
	}
	
	// ====================================================================
	// 검색초기화
	// ====================================================================
	private void clearFilter() {

	  	// 트리 최상위경로-> 전체주문으로 초기화
		TreeItem item = tree.getItem(0);
		tree.setSelection(item);
		
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);
		// Restores the full collection kept from the last bindData; the filtered copies are
		// dropped.
		datasource = totalResultList;
		gridTableViewer.setInput(datasource);
	}
		
	// ==================================================================== 
	// 주문확인
	// =========================================================================
	private void commandOrder() {
		  		
		GridItem[] gridItem = null;
		gridItem = gridTableViewer.getGrid().getSelection();
		int maxcount = gridItem.length;

		if (maxcount == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "선택한 내용이 없습니다. 확인 후에 진행하여 주시기 바랍니다.");
				return;
		}
		
		// * GridItem[] - > List<ShopOrderMstNewDto>
		List<ShopOrderMstNewDto> allOrders = Arrays.stream(gridItem)
				.map(d -> (ShopOrderMstNewDto) d.getData())
		        .collect(Collectors.toList());  				

		// * List<ShopOrderMstNewDto> -> List<ShopOrderMstDto>
		List<ShopOrderMstDto> list = LiteOrderManagerHelper.convertShopOrderMstDtoByNewDto(allOrders);
		// Selected orders are grouped by shop id, then by shop seq within a shop, before they go
		// to the result dialog.
		list.sort(Comparator
				.comparing(ShopOrderMstDto::getShopid)
				.thenComparing(ShopOrderMstDto::getShopseq));
		
		// Passes this panel as well, so the dialog can reach refresh() through the Refreshable
		// interface.
		LiteOrderResultDialog result = new LiteOrderResultDialog(getShell(), this, list);
		result.open();
	}
	
	//====================================================================
	// 트리메뉴 커맨드아이디 처리
	// ====================================================================
	private void processCommand(TreeItem item) {
		// Column 1 holds the node-type code: "A" for the root, "C" for a shop (matched on column
		// 2), "U" for a shop account (matched on columns 2 and 4).
		String text1 = item.getText(1);
		// Ignores clicks before any collection, while datasource is still null or empty.
		if(datasource == null || datasource.size() == 0)  {return ;} 
		List<ShopOrderMstNewDto> order_list  = null;
		// Any other code leaves order_list null, which the content provider shows as an empty
		// grid.
		switch (text1) { // A,C,U               
		case "A": /* 모든 쇼핑몰 지정 [ 최상위 경로 ] */
			// The root node binds datasource as is, so after a search it shows the filtered rows,
			// not the full collection.
			order_list = datasource;
			break;
		case "C": /* 쇼핑몰 지정 [ 2단계 경로 ] */
			order_list = datasource.stream()
					 .filter(f-> f.getShopid().equals(item.getText(2)))                   
                     .collect(Collectors.toList());
            break;
		case "U": /* 쇼핑몰 ID 지정 [ 3단계 경로 ] */
			
			order_list = datasource.stream()
					 .filter(f-> f.getShopid().equals(item.getText(2)) &&  f.getShopseq().equals(item.getText(4)))	
                     .collect(Collectors.toList());
            break;
		}
		// 트리에 대응하는 주문 바인딩
		gridTableViewer.setInput(order_list);
		// Count labels follow the rows now shown, unlike bindData, which counts the full list.
		LiteOrderManagerHelper.setLabelBind_v2(order_list);
	}
	
	// 테이블 뷰어 제공 클래스
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/* INHERIT */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0]; // 빈 배열 반환
		}
	}

	// 출력되는 화면에 대한 labelProvider  텍스트/배경색/이미지 등 처리 구현
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

		/* INHERIT */
		public String getColumnText(Object element, int columnIndex) {     		
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			// The helper looks up the field for this column in col_list and reads that field from
			// the order.
			String value = LiteOrderManagerHelper.getValueByFieldValue_v2(dto, columnIndex,col_list);    //컬럼 필드에 따라 값 가져오기		   
			return value;
		}

		/* INHERIT */
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;
			String fieldName = col_list.getFieldName(columnIndex);
			
	    	 // Blue marks the clickable columns; the names match the cases in the grid's
	    	 // left-click handler.
	    	 if(fieldName.equals("mall_product_id")  || fieldName.equals("delivery_tracking")  || fieldName.equals("settlement_view") || fieldName.equals("product_url") )
	        {			 
			    color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
	    	 }
	    	 return color;
		}
		
		/* INHERIT */		
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;	
			String fieldName = col_list.getFieldName(columnIndex);
			// Only the order status cell gets a background, taken from the colour OrderStatus maps
			// to the order's status value.
			if(fieldName.equals("order_status")) {   // 주문상태별 배경색 처리		  
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
				bgColor=  OrderStatus.getInstance().findColor(dto.getOrder_status());
			}		
			return bgColor;
		}

		 /* INHERIT */
		public Font getFont(Object element, int columnIndex) {
			// Null keeps the grid's own font, and getColumnImage likewise shows no image.
			return null;		
		}

		/* INHERIT */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	// 컬럼 필드명(headerName)에 따라 정렬 처리
	private void headerClickSort(String headerName, GridTableViewer gridViewer)  {
		  // Sorts whatever list is currently bound (full, searched or tree-filtered), so sorting
		  // keeps the current filter.
		  List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto> )  gridViewer.getInput();
			// 해당 조건에 따른 컬럼 정렬
		  flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);
		  // The same list object is rebound and refreshed so the grid shows the new order.
		  gridViewer.setInput(toplist);
		  gridViewer.refresh();
	}

	@Override
	public void refresh() {
		// Re-runs collection with the current shop, account and date selections; the loading log
		// replaces the grid until it finishes.
		bindData();
	}
	
}
