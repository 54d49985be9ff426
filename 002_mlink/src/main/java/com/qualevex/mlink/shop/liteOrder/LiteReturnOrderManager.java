/*
 * Collects return orders from the configured shopping-mall accounts for a chosen date range and
 * shows them in a Nebula grid, with a shop tree on the left and search and export tools above. The
 * constructor builds a fetch bar, a search bar, the tree, and a stacked area that holds either a
 * log text or the grid. bindData runs the collection on a background thread and posts log lines
 * and the final list back to the UI thread with Display.asyncExec. totalResultList holds the full
 * collected set and datasource holds the current searched view. Search and clear read or reset
 * these two fields, while tree clicks and header sorts change only what the viewer shows.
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
import org.eclipse.swt.graphics.Rectangle;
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
 * Implements Refreshable, so an outside caller can start a new collection through refresh().
 */
public class LiteReturnOrderManager extends Composite implements Refreshable {
	
	public static String ID = "com.qualevex.mlink.tot.command.LiteReturnOrderManager.ID";
	public static String TITLE = "반품주문";

	private String classNm = LiteReturnOrderManager.class.getSimpleName();
	/**
	 * The position of a column in this list is the grid column index. The label provider, the
	 * cell-click handler and the Ctrl+C copy all turn an index back into a field name through it.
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
	 * Holds the sort direction. Each header click passes it to the helper and replaces it with the
	 * value the helper returns.
	 */
	private boolean flag = true;
	/**
	 * Delivery-company records loaded by setActiveShopsAndDelv. The tracking click looks up a
	 * carrier name here when the order has none of its own.
	 */
	List<ShopDeliveryDto> list;
	
	/**
	 * Null until setActiveShopsAndDelv runs. From then on it is never null, because a failed load
	 * leaves an empty list.
	 */
	private List<ShoppingMallDetailDto> activeShops =null;
	/**
	 * The unfiltered result of the last finished collection. When a collection completes, this
	 * reference is replaced by the new list.
	 */
	private List<ShopOrderMstNewDto> totalResultList = new ArrayList<>();
	/**
	 * The list that search and the tree filter from. It is null until the first collection
	 * completes.
	 */
	public List< ShopOrderMstNewDto > datasource = null;
	
	public LiteReturnOrderManager(Composite parent, int style) {
		super(parent, style);
		// Must be filled before the grid columns are created at the end of the constructor,
		// because that loop walks col_list.
		LiteOrderManagerHelper.setDefaultGridColumns(col_list, classNm);

		
		setLayout(new FillLayout(SWT.VERTICAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);
		GridLayout gl2 = new GridLayout(5, false);
		gl2.marginWidth = 8;
		gl2.marginHeight = 6;
		gl2.horizontalSpacing = 12;
		gl2.verticalSpacing = 6;
		composite_1.setLayout(gl2);
		
		// The fetch group takes 3 of the 5 header columns and the search group takes the other 2.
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
		
		// Each quick-range button passes its own key to the helper, which sets both date pickers.
		// The keys are used exactly as written here.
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
		
		// Index 0 is the "all" entry. bindData treats index 0 as every active shop, and setCombo
		// appends the real shops after it.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		
		// Entries after index 0 are split on "-" in bindData into an ID part and a nickname part.
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);
		
		GridData combogrid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		combogrid.heightHint = 30;
		// Disabled, so it stays on its first item.
		cb_stat = new Combo(group_fetch, SWT.READ_ONLY);
		cb_stat.setLayoutData(combogrid);
		cb_stat.setItems(new String[] {"전체", "반품요청", "반품마감"});
		cb_stat.select(0);
		cb_stat.setEnabled(false);

		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.heightHint = 30;
		// This GridData instance is also given to the reset button.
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
		// Stays disabled until a collection finishes and re-enables it, so a search cannot run
		// before datasource has been set.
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
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);

		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		scrolledComposite = new ScrolledComposite(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		Shell shell = this.getShell();
		
		// Only the first column is visible. Columns 1 to 7 have zero width and carry data:
		// processCommand reads column 1 as the command ID, column 2 as the shop ID and column 4 as
		// the shop sequence.
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68,80,94));
		tree.setBounds(10, 10, 680, 200);
		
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
		
		// Every tree selection re-filters the grid from the node's hidden column texts.
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});
		
		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		composite_5 = new Composite(sashForm, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));

		Composite toolbarComposite = new Composite(composite_5, SWT.NONE);
		toolbarComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, false); // 2등분
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);

		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);
		

		ToolItem viewStatics = new ToolItem(rightBar, SWT.PUSH);
		viewStatics.setText("통계");
		viewStatics.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N통계정보.png"));
		viewStatics.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Receives the current datasource, which may be a searched subset or null before
				// the first collection.
				LiteOrderStatisticsDialog columnDialog = new LiteOrderStatisticsDialog(getShell() , datasource);
				columnDialog.open();
			}
		});

		ToolItem displayColumnSetting = new ToolItem(rightBar, SWT.PUSH);
		displayColumnSetting.setText("표시항목설정");
		displayColumnSetting.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문서.png"));
		displayColumnSetting.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ColumnOrderDialog columnDialog = new ColumnOrderDialog(getShell() , classNm);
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
		
		// The StackLayout lets bindData swap between the log text while collecting and the grid
		// when collection is done.
		contentArea = new Composite(composite_5, SWT.NONE); 
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		txtLoading = new Text(contentArea, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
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
		
		// A press above the header height sorts by the clicked column's header text. A press in
		// the header gap with no column does nothing.
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (e.y < grid.getHeaderHeight()) {
					GridColumn clickedColumn = grid.getColumn(new Point(e.x, e.y));
					if (clickedColumn == null) return;
					String headerName = clickedColumn.getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}
		});

		grid.setCellSelectionEnabled(true); // 셀선택가능 	
		grid.addKeyListener(new KeyAdapter() {
		    // 99 is the key code of 'c'. Because the state mask must equal SWT.CTRL
		    // exactly, Ctrl+C with Shift or Alt also held is ignored.
		    public void keyPressed(KeyEvent e) {
		        // Ctrl + C 
		        if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					LiteOrderManagerHelper.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
		        }
		    }
		});


		// Handles left clicks only. The loop finds the column whose cell bounds contain the point,
		// acts on that column's field name, and then returns. So one click runs at most one
		// action, and a click on other fields does nothing.
		grid.addListener(SWT.MouseDown, event -> {
		    if (event.button != 1) return;
		    
		    Point point = new Point(event.x, event.y);
		    GridItem item = grid.getItem(point);
		    if (item == null) return;
		    
		    int columnCount = grid.getColumnCount();
		    for (int i = 0; i < columnCount; i++) {
		        Rectangle bounds = item.getBounds(i);
		        if (!bounds.contains(point)) continue;

		        ShopOrderMstNewDto dto = (ShopOrderMstNewDto) item.getData();
		        switch (col_list.getFieldName(i)) {
		        case "settlement_view":
		            LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
		            dlg.open();
		            break;
		        case "delivery_tracking":
		            // Chooses the carrier name in this order: the order's own delivery name if it
		            // is non-empty; otherwise the divNM of the record in list whose shop code and
		            // delivery ID both match; otherwise the raw delivery ID.
		            String dlvnm = "";
		            if (dto.getDeliveryName() != null && !dto.getDeliveryName().equals("")) {
		                dlvnm = dto.getDeliveryName();
		            } else {
		                if (list != null) {
		                    for (ShopDeliveryDto delivery : list) {
		                        if (delivery.getShopCd().equals(dto.getShopid()) && delivery.getDlvID().equals(dto.getDelivery_id())) {
		                            dlvnm = delivery.getDivNM();
		                            break;
		                        }
		                    }
		                }
		                if (dlvnm.equals("")) dlvnm = dto.getDelivery_id();
		            }
		            String invoiceNo = "";
		            if (dto.getInvoice_no()!=null) invoiceNo = dto.getInvoice_no();
		            // Joins carrier and invoice number with a space, for example "carrier 12345",
		            // then URL-encodes the text as UTF-8 into a web search query. If encoding or
		            // opening the browser fails, the click has no effect.
		            String keyword = dlvnm + " " + invoiceNo;
		            try {
		                YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query="+URLEncoder.encode(keyword, "UTF-8"));
		                
		            } catch (Exception e) {
		            }
		            break;
		        // Both field names share one action. It opens the product URL only when the URL is
		        // non-null and non-empty.
		        case "mall_product_id":
		        case "product_url":
		            if (dto.getProduct_url()!=null && !dto.getProduct_url().equals("")) {
		                YDMAHttpUtil.browser(dto.getProduct_url());
		            }
		            break;
		        }
		        return;
		    }
		});

		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(18));
		grid.setHeaderVisible(true);

		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// The grid is shown first. bindData switches to the log and switches back when it
		// finishes.
		stackLayout.topControl = grid;
		contentArea.layout(); 

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68,80,94);
		myHeaderRender.setFGC(1);
		// One GridColumn is created per col_list entry, in the same order. This is what keeps grid
		// column indexes and col_list indexes aligned.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		// Splits the sash between the tree and the grid pane in a 155 to 1750 ratio.
		sashForm.setWeights(new int[] { 155, 1750 });
		
		// Must run before the next two calls, which build the tree and the combos from
		// activeShops.
		setActiveShopsAndDelv();
		LiteOrderManagerHelper.setMenuTree(tree, activeShops);
		LiteOrderManagerHelper.setCombo(activeShops, cb_shop, cb_shoppingID);
		LiteOrderManagerHelper.setDefaultDate(dateTime_to, dateTime_from);
		
	}
	
	/**
	 * Loads shop accounts, then delivery companies. If either call throws, any list still null
	 * becomes empty, so later code can iterate both, and an error dialog shows the exception
	 * message.
	 */
	private void setActiveShopsAndDelv() {
		try {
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
	
	/**
	 * Disables collect, reset and search while it runs. It then builds one request per selected
	 * account and collects them one after another on a new thread, so the UI stays responsive.
	 */
	private void bindData() {
		btn_newOrderCollect.setEnabled(false); 
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		
		// datasource often refers to this same list object, so clearing it also empties the list
		// behind the current view until the new results arrive.
		totalResultList.clear();
		txtLoading.setText("");
		stackLayout.topControl = txtLoading;
		contentArea.layout(); 
		
        // Appends 0000 to the from date and 2359 to the to date as the time part of the two
        // bounds.
        String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
        String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
        
        List < ShoppingMallDetailDto > searchShops = null; 
        int shopIndex =  cb_shop.getSelectionIndex();
        // Index 0 means every active shop. Otherwise the shops are narrowed to the shop code that
        // ShopCommon derives from the selected label.
        if (shopIndex == 0) {
        	searchShops = activeShops; 
        } else {
        	searchShops = activeShops.stream()
        			.filter(d->d.getShopcd().equals( ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))
        			.collect(Collectors.toList());
        	int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
        	if (shoppingIdIndex > 0) {
            	// For an entry such as "abc - store1", selectID is "abc" and nickName is "store1".
            	// An account must match both to stay in the list.
            	String [] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
            	String selectID = shopppingIdInfo[0].trim();
            	String nickName = shopppingIdInfo[1].trim();
            	
        		searchShops = searchShops.stream().filter(d->d.getShoppingid().equals(selectID)).filter(d->d.getNicknm1().equals(nickName))
        				.collect(Collectors.toList());
        	}
        }
        // Produces one request DTO per account in searchShops, carrying the date bounds and the
        // return-order marker.
        List < ShopOrderMstNewDto > params = LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops, dateFrom, dateTo, "반품");
        Display display = contentArea.getDisplay();
        // Filled only by the worker thread. It is handed to the fields only inside the final
        // asyncExec, so the grid never shows a partial list.
        List < ShopOrderMstNewDto > collected = new ArrayList<>();
		// SWT widgets may be touched only from the UI thread. That is why every log update and the
		// final binding inside run() go through display.asyncExec.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (ShopOrderMstNewDto dto : params) {
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("[%s-%s(%s)]",
							        dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
					String startMsg = String.format("[%s] %s 반품 주문 수집을 시작합니다. \n",
					        now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(startMsg);
							// Scrolls to the last line so the newest message stays in view.
							txtLoading.setTopIndex(txtLoading.getLineCount()-1); 
						}
					});
					
					// A failure for one account is logged as failed, and the remaining accounts are
					// still collected.
					try {
						// An empty result adds nothing. Non-empty results are filled in with the
						// request account's details by the helper before they are added.
						List < ShopOrderMstNewDto > resultList = MLinkOrderConnection.get().getOrderLite(dto);
	
						if(!resultList.isEmpty()) {
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);
							collected.addAll(resultList);
						}
					} catch (Exception e) {
						String failMsg = String.format("[%s] %s 반품 주문 수집에 실패했습니다. %s \n", now, shopinfo, e.getMessage());
						display.asyncExec(() -> txtLoading.append(failMsg));
					}		
					
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String endMsg = String.format("[%s] %s 반품주문 수집을 종료합니다. \n",
					        now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount()-1); 
						}
					});

					
				}
				// asyncExec runnables run in the order they were posted, so this completion step
				// runs after every per-account message queued above.
				display.asyncExec(new Runnable() {
					public void run() {
						txtLoading.append("모든 반품 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true); 
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						
						// Both fields point at the new list, so later searches start from the full
						// result and clearFilter can restore it.
						totalResultList = collected;
						datasource = totalResultList;
						gridTableViewer.setInput(datasource);
						LiteOrderManagerHelper.setLabelBind_v2(datasource);
						stackLayout.topControl = grid;
						contentArea.layout(); 
					}
				});
			}
		}).start();
	}
	
	
	
	/**
	 * Exports only the selected rows. With no selection it shows a message and stops.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		List< ShopOrderMstNewDto > list = Arrays.stream(item).map(d->(ShopOrderMstNewDto)d.getData()).collect(Collectors.toList());
		LiteOrderExcelSelectDialog dlg = new LiteOrderExcelSelectDialog(getShell(), list);
		dlg.open();
	}
	
	/**
	 * Selects every row currently in the grid. An empty grid gets a message instead.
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
	 * Does nothing when the keyword is empty or datasource is empty. It filters datasource itself,
	 * so searching "A" and then "B" keeps only rows that match both, until clearFilter restores
	 * totalResultList. The first combo picks contains (index 0) or equals. The second picks the
	 * field, in the order of its items.
	 */
	private void filterBindData() {
		String searchKeyword = txtSearch.getText();
		if (datasource.size() == 0 || searchKeyword.equals("")) {
			return ;
		} 
		
		// A programmatic setSelection does not send a selection event, so this only resets the
		// highlighted node and does not call processCommand.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		
		if(cmbSearch1.getSelectionIndex()==0){
			switch(cmbSearch2.getSelectionIndex()){
	        case 0:
	            datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword)).collect(Collectors.toList());
	            break;
	        case 1: 
	        	datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword)).collect(Collectors.toList());
	            break;
	        case 2:
	        	datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword)).collect(Collectors.toList());
	            break;
	        case 3:
	        	datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword)).collect(Collectors.toList());
	        	break;
	        case 4:
	        	datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword)).collect(Collectors.toList());
	        	break;
	        }
		} else {
			switch(cmbSearch2.getSelectionIndex()){
	        case 0:
	            datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword)).collect(Collectors.toList());
	            break;
	        case 1: 
	        	datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword)).collect(Collectors.toList());
	            break;
	        case 2:
	        	datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword)).collect(Collectors.toList());
	            break;
	        case 3:
	        	datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword)).collect(Collectors.toList());
	        	break;
	        case 4:
	        	datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword)).collect(Collectors.toList());
	        	break;
	        }
		}
		
        gridTableViewer.setInput(datasource);
	}
	
	
	/**
	 * Resets the search controls and restores the full collected list as both datasource and
	 * viewer input.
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
	 * Filters a copy of datasource for the viewer only, leaving datasource unchanged, so moving
	 * between tree nodes never narrows the data. Nothing happens while datasource is null or
	 * empty. An unknown command ID leaves order_list null, and the content provider shows that as
	 * an empty grid.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		if (datasource == null || datasource.size() == 0) return;
		
		List< ShopOrderMstNewDto > order_list = null; 
		switch ( cmdID ) {
		case "A" : 
			order_list = datasource;
			break ; 
		case "C" :
			order_list = datasource.stream().filter(f->f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());
			break ; 		
		case "U" :
			order_list = datasource.stream().filter(f->f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());
			break ; 				
		}
        gridTableViewer.setInput(order_list);
        LiteOrderManagerHelper.setLabelBind_v2(order_list);
	}
	
	/**
	 * Returns an array input as is and converts a Collection to an array. Anything else, including
	 * null, becomes an empty array.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}
	
	/**
	 * Cell text comes from the helper by column index through col_list. The four fields that the
	 * click handler acts on are drawn in blue. The order-status cell gets its background from
	 * OrderStatus. A null return leaves the grid default.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			return LiteOrderManagerHelper.getValueByFieldValue_v2(dto, columnIndex, col_list);
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
	        Color color = null;
	        String fieldName = col_list.getFieldName(columnIndex);
	        if (fieldName.equals("mall_product_id") // 상품코드
	            || fieldName.equals("delivery_tracking") // 운송장
	            || fieldName.equals("settlement_view") // 정산금액
	            || fieldName.equals("product_url") // 상품명
            ) {
	            color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
	        }
	        return color;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			String fieldName = col_list.getFieldName(columnIndex);
			if (fieldName.equals("order_status") ) {
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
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
	
	/**
	 * Hands the viewer's current list and the direction flag to the helper and keeps the returned
	 * flag for the next click. The same list is then set back as input and refreshed.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
	    
		List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto>) x.getInput();
		flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);	
		x.setInput(toplist);
		x.refresh();
	}

	/**
	 * Runs a full new collection with the current date and shop selections.
	 */
	@Override
	public void refresh() {
		bindData(); 
	}
	

}
