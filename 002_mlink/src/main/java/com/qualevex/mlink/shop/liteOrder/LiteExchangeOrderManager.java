/*
 * Builds the exchange-order screen and runs its collection of exchange orders from each registered
 * shopping-mall account. The constructor lays out three areas: a fetch bar with a date range and
 * shop and account filters, a search bar for the fetched list, and a sash. The sash holds a shop
 * tree on the left and, on the right, a stack that switches between a loading log and the order
 * grid. bindData collects orders on a worker thread and posts progress back to the UI thread, then
 * stores the result in totalResultList and datasource. Search, tree selection and header sorting
 * all work on datasource, and clearFilter restores it from totalResultList.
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
import java.util.List;
import java.util.stream.Collectors;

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
 * refresh() from Refreshable starts a new collection through bindData, so a refresh replaces
 * whatever the grid is showing.
 */
public class LiteExchangeOrderManager extends Composite implements Refreshable{

	/**
	 * Static identifier string for this screen; it is public and not read anywhere in this class.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.LiteExchangeOrderManager.ID";
	/**
	 * Column definitions for the grid. The column index in col_list must match the GridColumn
	 * index, because the label provider, the colour lookup and the cell-click handler all map an
	 * index back to a field name through it.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	/**
	 * Used as the title of every message dialog this screen opens.
	 */
	public static String TITLE = "교환주문";
	/**
	 * Key under which the column set is loaded and under which ColumnOrderDialog edits it.
	 */
	private String classNm = LiteExchangeOrderManager.class.getSimpleName();
	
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
	private StackLayout stackLayout;
	private Composite contentArea;
	private Text txtLoading;
	private Button btn_resetSearch;
	private ToolItem itemSearch;
	/**
	 * Sort state passed to headerClickSort_v2 on each header click and replaced by what that call
	 * returns, so it carries over from one click to the next.
	 */
	private boolean flag = true;
	/**
	 * Courier list loaded at construction; the delivery-tracking click uses it to turn a shop code
	 * and courier id into a courier name.
	 */
	List<ShopDeliveryDto> list;
	
 	/**
 	 * Shop accounts loaded at construction; they fill the tree, the combos and, in bindData, the
 	 * list of accounts to query.
 	 */
 	private List<ShoppingMallDetailDto> activeShops = null;
 	/**
 	 * Full result of the last collection. clearFilter restores datasource from it, and bindData
 	 * replaces it with a new list when a run finishes.
 	 */
 	private List<ShopOrderMstNewDto> totalResultList = new ArrayList<>();
 	/**
 	 * Rows currently meant for the grid. It stays null until the first collection finishes, is
 	 * narrowed by each search, and is what the statistics dialog receives.
 	 */
 	public List<ShopOrderMstNewDto> datasource = null;
 	
	public LiteExchangeOrderManager(Composite parent, int style) {
		super(parent, style);
		// This must run before the column loop near the end of the constructor, which creates one
		// GridColumn per entry of col_list.
		LiteOrderManagerHelper.setDefaultGridColumns(col_list, classNm);
 		setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);
		GridLayout gl2  = new GridLayout(5, false); 
		gl2.marginWidth = 8;
		gl2.marginHeight = 6; 
		gl2.horizontalSpacing = 12;
		gl2.verticalSpacing = 6;
		composite_1.setLayout(gl2);
		
		//가져올 주문번호 선택 그룹.
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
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
		
		// Each quick-range button passes its key to the helper, which sets both date pickers; the
		// keys must match what setDefaultDate expects.
		today.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("오늘", dateTime_to, dateTime_from);
			}
		});
		
		week1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("week1", dateTime_to, dateTime_from);
			}
		});
		
		month1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("month1", dateTime_to, dateTime_from);
			}
		});
		
		month3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("month3", dateTime_to, dateTime_from);
			}
		});
		
		
		month6.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LiteOrderManagerHelper.setDefaultDate("month6", dateTime_to, dateTime_from);
			}
		});
		
		// Index 0 is the "all shops" entry. bindData treats index 0 as "query every account", and
		// the helper adds the real shop names after it.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		
		
		
		// Index 0 is the "all accounts" entry. The other items are split on '-' in bindData into a
		// shopping id and a nickname, so an item needs at least one '-'.
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		//shopingID 포멧은 shopsubid 가 아니라.. userid-nickname 이다.


		cb_stat = new Combo(group_fetch, SWT.READ_ONLY);
		cb_stat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_stat.setItems(new String[] {"전체", "교환요청", "교환마감"});
		cb_stat.select(0);
		cb_stat.setEnabled(false); //아직 사용하지 않는다.
		
		// One GridData instance is handed to both the collect button and the reset button.
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.heightHint = 30;
		
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.setLayoutData(gd);
		
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				bindData();
			}
		});
		
		/**
		 * 가져온 주문 리스트 검색 그룹
		 */
		Group group_search = new Group(composite_1, SWT.NONE);
		group_search.setText("가져온 주문 리스트 내 검색");
		group_search.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_search.setLayout(new GridLayout(10, false));
		group_search.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		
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
		
		// Search stays disabled until the first collection finishes; the final UI callback in
		// bindData enables it.
		itemSearch.setEnabled(false);
		
		itemSearch.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});
		
		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" 검색 초기화 ");
		btn_resetSearch.setLayoutData(gd);
		
		btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				clearFilter();
			}
		});
		
		/**
		 * Center Area 
		 */
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		Shell shell = this.getShell();
		
		// The tree is filled by LiteOrderManagerHelper.setMenuTree. processCommand reads a command
		// code from column 1, a shop id from column 2 and a shop sequence from column 4.
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(1));
		tree.setForeground(SWTResourceManager.getColor(2));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
		
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(200); 
		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		// Columns 2 to 8 have width 0, so they hold node data without being seen.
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
		
		
		// Clicking a tree node swaps the grid input for the matching subset of datasource.
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});
		
		scrolledComposite.setContent(tree);
		// The minimum size is taken from the tree so the scrolled composite shows scrollbars
		// instead of shrinking the tree.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		
		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl  = new GridLayout(2, false); 
		gl.marginWidth = 0;
		gl.marginHeight = 0; 
		toolbarComposite.setLayout(gl);
		
		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		 
				ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
				GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
				rightBar.setLayoutData (rightGD);
				//통계.
				ToolItem viewStatics = new ToolItem(rightBar, SWT.PUSH);
				viewStatics.setText("통계");
				viewStatics.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N통계정보.png"));
				viewStatics.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Gets datasource as it stands, so after a search the statistics cover
						// only the filtered rows, and before any collection it gets null.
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
						ColumnOrderDialog columnDialog = new ColumnOrderDialog(getShell(), classNm);
						columnDialog.open();
					}
				});
			
				
				// Selecting every row matters because saveExcel exports only the selected rows.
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
				
				
			// The StackLayout shows one child at a time: txtLoading while bindData runs, the grid
			// otherwise. Any change of topControl must be followed by contentArea.layout() to take
			// effect.
			contentArea = new Composite(composite_5, SWT.NONE);
		    stackLayout = new StackLayout();
		    contentArea.setLayout (stackLayout);
			contentArea.setLayoutData (new GridData (SWT.FILL, SWT.FILL, true, true));
		    
		    txtLoading = new Text(contentArea, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY);
		    Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
		    txtLoading.setFont(font);
		    txtLoading.setText("");  
		    
		    gridTableViewer = new GridTableViewer(contentArea, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
			grid = gridTableViewer.getGrid();
			grid.setRowsResizeable(true);
			grid.setRowHeaderVisible(true);
			grid.setAutoHeight(true);
			GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
			gd_grid.heightHint = 113;
			grid.setLayoutData(gd_grid);
			grid.setMoveOnTab(true);
			grid.setSelectionType(GridSelectionType.MULTI);
			// A press whose y lies above the header height, on a column, is a header click and
			// sorts by that column's header text.
			grid.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(MouseEvent e) {
					if (e.y < grid.getHeaderHeight() && grid.getColumn(new Point(e.x, e.y)) != null) {
						String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
						headerClickSort(headerName, gridTableViewer);
					}
				}

			});
			
			grid.setCellSelectionEnabled(true);
		    grid.addKeyListener(new KeyAdapter() {
		        @Override
		        public void keyPressed(KeyEvent e) {
		            // stateMask is compared for equality, so only Ctrl+C copies; Ctrl+Shift+C does
		            // not.
		            if (e.keyCode == 'c' && e.stateMask == SWT.CTRL) {
		                LiteOrderManagerHelper.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
		            }
		        }
		    });
			
			// Handles left clicks on link-style cells. It finds the column whose cell bounds
			// contain the click, then acts on that column's field name from col_list.
			grid.addListener(SWT.MouseDown, event -> {
				if (event.button != 1)
					return;

				Point point = new Point(event.x, event.y);
				GridItem item = grid.getItem(point);
				if (item == null)
					return;

				// The loop stops at the first column containing the point (the break after the
				// switch). Clicks on other fields fall through the switch and do nothing.
				for (int i = 0; i < grid.getColumnCount(); i++) {
					if (!item.getBounds(i).contains(point)) {
						continue;
					}
					ShopOrderMstNewDto dto = (ShopOrderMstNewDto) item.getData(); 
					
					switch (col_list.getFieldName(i)) {
					
					//상세정보.
					case "settlement_view":
							LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
							dlg.open(); //정산팝업.
						break;
						
					//죠회하기.
					case "delivery_tracking":
						// The courier name comes from the row when it is set. Otherwise it is
						// looked up in list by shop code and courier id. For example, a row with
						// an empty name, shop "S1" and courier id "07" takes the first courier
						// entry whose shop code is "S1" and id is "07".
						String dlvnm = "";
						if(dto.getDeliveryName() != null && !dto.getDeliveryName().equals("")) {
							dlvnm = dto.getDeliveryName();
						}else {
							for (ShopDeliveryDto delivery : list) {
								if(delivery.getShopCd().equals(dto.getShopid()) && delivery.getDlvID().equals(dto.getDelivery_id())) {
									dlvnm = delivery.getDivNM();
									break;
								}
							}
							// If no courier matches, the raw courier id is used as the name, so
							// the search still has a term.
							if(dlvnm.equals("")) dlvnm = dto.getDelivery_id();
						}
						
						String invoiceNo = "";
						if(dto.getInvoice_no() != null) invoiceNo = dto.getInvoice_no();
						// With no invoice number the keyword is the courier name plus a trailing
						// space.
						String keyword = dlvnm + " " + invoiceNo;
						
						try {
							// The keyword is URL-encoded as UTF-8 and appended as the query
							// parameter of a web search URL, which is opened in the browser.
							YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query=" + URLEncoder.encode(keyword, "UTF-8"));
						} catch (Exception e1) {
						} 
						break;
					// The mall product id cell and the product URL cell both open product_url, and
					// both do nothing when it is null or empty.
					case "mall_product_id":
						if(dto.getProduct_url() == null || dto.getProduct_url().equals("")) break;
						YDMAHttpUtil.browser(dto.getProduct_url());

						break;
					case "product_url":
						if(dto.getProduct_url() == null || dto.getProduct_url().equals("")) break;
						YDMAHttpUtil.browser(dto.getProduct_url());
												
						break;
					}
					break;
				}
			});

			grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
 
			grid.setLinesVisible(true);
			grid.setLineColor(SWTResourceManager.getColor(18));
			grid.setHeaderVisible(true);
			// MyContentProvider accepts the List set through setInput, and the label provider maps
			// each DTO to cell text through col_list.
			gridTableViewer.setContentProvider(new MyContentProvider());
			gridTableViewer.setLabelProvider(new MyLableProvider());
			// The grid is shown first; txtLoading only becomes visible while a collection runs.
			stackLayout.topControl = grid;
			contentArea.layout();

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// One GridColumn per col_list entry, in col_list order, which keeps grid indexes aligned
		// with getFieldName(index). All columns share the header renderer, and each gets its own
		// left-aligned cell renderer.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// The weights split the sash width about 155 : 1750, so the tree gets roughly 8 percent.
		sashForm.setWeights(new int[] { 155, 1750 });

		//fetch 해서 넣어주어야 한다.
		setActiveShopsAndDelv();
		LiteOrderManagerHelper.setMenuTree(tree, activeShops);
		LiteOrderManagerHelper.setCombo(activeShops, cb_shop, cb_shoppingID);
		LiteOrderManagerHelper.setDefaultDate(dateTime_to, dateTime_from);
	}
	
	/**
	 * If loading fails, an error is shown and activeShops or the courier list, when still unset,
	 * becomes an empty list.
	 */
	private void setActiveShopsAndDelv() {
		try {
			activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			// Runs only if the shop list loaded. If the shop query throws, the courier list is not
			// queried at all and ends up empty.
			list = ShopCommonDao.get().getExpressAll();
		} catch (Exception e) {
			if (activeShops == null)
				activeShops = new ArrayList<>();
			if (list == null)
				list = new ArrayList<>();
			org.eclipse.jface.dialogs.MessageDialog.openError(getShell(), TITLE, "쇼핑몰 계정 또는 택배사 정보를 불러오지 못했습니다.\n" + e.getMessage());
		}
	}
	
	/**
	 * Disables the controls and shows the loading log, builds one request per selected account,
	 * then starts a worker thread that queries each account in turn. The method returns at once;
	 * the grid, totalResultList and datasource change only in the final UI callback.
	 */
	private void bindData() {
		// These stay disabled until the final callback enables them, so a second run cannot start
		// or a search fire while a collection is in flight.
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// datasource may be this same list object (after a collection or clearFilter), in which
		// case it is emptied too.
		totalResultList.clear();
		txtLoading.setText("");
	    stackLayout.topControl = txtLoading;
	    contentArea.layout();
	    
		List<ShoppingMallDetailDto> searchShops = null;

		int shopIndex = cb_shop.getSelectionIndex();
		// With "all shops" selected the account combo is not read, so every active account is
		// queried.
		if(shopIndex == 0) {
			searchShops = activeShops;
		}else {
			searchShops = 
			activeShops.stream()
				.filter(d->d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))
				.collect(Collectors.toList());
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if(shoppingIdIndex >0) {
				// For an item "abc - nick", the split gives "abc " and " nick", and trimming
				// yields id "abc" and nickname "nick". Both must match for an account to stay.
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				searchShops = searchShops.stream().filter(d->d.getShoppingid().equals(selectID)).filter(d->d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
		}
		// The start date gets "0000" and the end date "2359" appended, so the range runs from the
		// start of the first day to the last minute of the end day.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		
		// Produces the per-account request DTOs; the worker thread iterates this list in order.
		List<ShopOrderMstNewDto> params = LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops, dateFrom, dateTo, "교환");
		
		Display display = this.contentArea.getDisplay();
		// Only the worker thread writes these two lists, and only the final UI callback reads
		// them.
		List<ShopOrderMstNewDto> collected = new ArrayList<>();
		List<String> failedShops = new ArrayList<>();
		
		//쇼핑몰별 수집은 별도 스레드에서 진행하고, 진행 메시지를 로딩 화면에 표시한다.
		Thread r = new Thread(new Runnable() {
			@Override
			public void run() {
				for(ShopOrderMstNewDto dto : params) {
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); // 포멧
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
					String startMsg = String.format("[%s] %s 교환주문 수집을 시작합니다. \n",now, shopinfo);
					// SWT widgets may be touched only on the UI thread, so every log line is
					// queued with asyncExec instead of being written from the worker.
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(startMsg);
							txtLoading.setTopIndex( txtLoading.getLineCount() - 1 );
						}
					});
					
					// A failure for one shop is logged to the loading text. Its end message is still posted and
					// the loop goes on to the next shop, so one failing mall does not stop the
					// rest.
					try {
						List<ShopOrderMstNewDto> resultList = MLinkOrderConnection.get().getOrderLite(dto);
						// Accounts with no orders add nothing. Non-empty results are filled in
						// with account data by the helper before being added.
						if(!resultList.isEmpty()) {
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);
							collected.addAll(resultList);
						}
					}catch(Exception e) {
						failedShops.add(shopinfo);
						String errNow = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
						String errMsg = String.format("[%s] %s 교환주문 수집 중 오류가 발생했습니다. (%s) \n", errNow, shopinfo, e.getMessage());
						display.asyncExec(new Runnable() {
							public void run() {
								txtLoading.append(errMsg);
								txtLoading.setTopIndex( txtLoading.getLineCount() - 1 );
							}
						});
					}
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); // 포멧
					String endMsg = String.format("[%s] %s 교환주문 수집을 종료합니다. \n",now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex( txtLoading.getLineCount() - 1 );
						}
					});
				}
				
				// asyncExec runs runnables in the order they were queued, so this final callback
				// runs after every progress line the loop posted.
				display.asyncExec(new Runnable() {
					public void run() {
						txtLoading.append("모든 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						
						// The new collected list replaces totalResultList, and datasource points
						// to the same list until a search narrows it.
						totalResultList = collected;
						datasource = totalResultList;
						gridTableViewer.setInput(datasource);
						// Updates the label displays through the helper from the full new result.
						LiteOrderManagerHelper.setLabelBind_v2(datasource);
						
						stackLayout.topControl = grid;
						contentArea.layout(); 
						// Shows one warning listing each failed account on its own line; accounts
						// that succeeded still appear in the grid.
						if (!failedShops.isEmpty()) {
							org.eclipse.jface.dialogs.MessageDialog.openWarning(getShell(), TITLE, "일부 쇼핑몰 계정의 교환주문 수집에 실패했습니다.\n" + String.join("\n", failedShops));
						}
					}
				});
			}
		});
		r.start();
	}
	
	/**
	 * Exports only the selected rows, not the whole grid. With no selection it shows a message and
	 * opens no dialog.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		
		if(item.length == 0) {
			org.eclipse.jface.dialogs.MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		List<ShopOrderMstNewDto> list = Arrays.stream(item).map(d->(ShopOrderMstNewDto)d.getData()).collect(Collectors.toList());
		
		LiteOrderExcelSelectDialog dlg = new LiteOrderExcelSelectDialog(getShell(), list);
		dlg.open();
	}

	/**
	 * Selects every row currently in the grid, which under a search or tree filter is only the
	 * visible subset.
	 */
	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if(item.length == 0) {
			org.eclipse.jface.dialogs.MessageDialog.openInformation(getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		} 
		gridTableViewer.getGrid().setSelection(item);
	}
	
	/**
	 * Narrows datasource, not totalResultList, so searches compound. Searching "100" and then
	 * "1005" keeps only rows matching both. An empty keyword or empty datasource returns without
	 * changing anything.
	 */
	private void filterBindData() {
		String searchKeyword = this.txtSearch.getText();
		if(datasource.size() ==0 || searchKeyword.equals("")) return;
		
		// 검색 포커스
		TreeItem firstItem = tree.getItem(0); 
		// Setting the tree selection in code fires no selection event in SWT, so processCommand
		// does not run here; only the highlight moves back to the first node.
		tree.setSelection(firstItem);

		
		// Mode 0 keeps rows whose field contains the keyword, otherwise rows whose field equals
		// it. The field index runs order id, orderer name, receiver name, product name, company
		// goods code.
		if(cmbSearch1.getSelectionIndex() == 0) {
			switch(cmbSearch2.getSelectionIndex()) {
			case 0:
				datasource = datasource.stream().filter(dto->dto.getOrder_id().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 1:
				datasource = datasource.stream().filter(dto->dto.getUser_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 2:
				datasource = datasource.stream().filter(dto->dto.getReceive_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 3:
				datasource = datasource.stream().filter(dto->dto.getProduct_name().contains(searchKeyword)).collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto->dto.getCompayny_goods_cd().contains(searchKeyword)).collect(Collectors.toList());
				break;
			default:
				break;
			}
		}else {
			switch(cmbSearch2.getSelectionIndex()) {
			case 0:
				datasource = datasource.stream().filter(dto->dto.getOrder_id().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 1:
				datasource = datasource.stream().filter(dto->dto.getUser_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 2:
				datasource = datasource.stream().filter(dto->dto.getReceive_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 3:
				datasource = datasource.stream().filter(dto->dto.getProduct_name().equals(searchKeyword)).collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto->dto.getCompayny_goods_cd().equals(searchKeyword)).collect(Collectors.toList());
				break;
			default:
				break;
			}
		}
		// Only the grid input changes here; the label helper is not called again.
		gridTableViewer.setInput(datasource); 	
	}
	
	/**
	 * Resets the search inputs and points datasource back at the full collected list, undoing
	 * every compounded search.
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
	 * The tree node's hidden column 1 picks the filter: "A" shows all of datasource, "C" keeps
	 * rows whose shop id equals column 2, and "U" also requires the shop sequence to equal column
	 * 4. Any other code leaves order_list null, and the content provider turns that into an empty
	 * grid.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		if(datasource == null || datasource.size() == 0) return;
		
		List<ShopOrderMstNewDto> order_list = null;
		switch (cmdID) {
		case "A":
			order_list = datasource;
			break;
		case "C":
			order_list = datasource
							.stream()
							.filter(f->f.getShopid().equals(item.getText(2)))
							.collect(Collectors.toList());
			break;
		case "U":
			order_list = datasource
						.stream()
						.filter(f-> f.getShopid().equals(item.getText(2)) 
							&&		f.getShopseq().equals(item.getText(4)))
						.collect(Collectors.toList());
			break;
		}
		// datasource itself is left unchanged, so a later search still works on the rows in place
		// before the tree click.
		gridTableViewer.setInput(order_list);
		LiteOrderManagerHelper.setLabelBind_v2(order_list);
	}

	/**
	 * Arrays are returned as they are, collections are copied to an array, and anything else,
	 * including null, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}

			if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Every method maps the column index to a field through col_list, so it depends on the grid
	 * columns having been created in col_list order.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			return LiteOrderManagerHelper.getValueByFieldValue_v2(dto, columnIndex, col_list);
		}

		/**
		 * Blue marks exactly the four fields the cell-click handler treats as links; other columns
		 * return null, which keeps the default colour.
		 */
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;

			String fieldName = col_list.getFieldName(columnIndex);
			if (fieldName.equals("mall_product_id") ||
				fieldName.equals("delivery_tracking") || 
				fieldName.equals("settlement_view") ||
				fieldName.equals("product_url")) {
				color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
			}
			return color;
		}

		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			String fieldName = col_list.getFieldName(columnIndex);
			// Only the order status column is tinted, with the colour OrderStatus looks up for
			// that row's status.
			if(fieldName.equals("order_status")) {
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
				bgColor =  OrderStatus.getInstance().findColor(dto.getOrder_status());
			}
			return bgColor;
		}

		public Font getFont(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	/**
	 * Sorts the list that is currently the viewer input, through the helper, and resets the same
	 * list as input. Sorting therefore follows the active search or tree subset. The sort state
	 * returned by the helper is kept in flag for the next click.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto>) x.getInput();
		flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);
		x.setInput(toplist);
		x.refresh();
	}

	/**
	 * Re-runs the whole collection with the current date range and combo selections, and returns
	 * before the collection finishes.
	 */
	@Override
	public void refresh() {
		this.bindData();
	}
}
