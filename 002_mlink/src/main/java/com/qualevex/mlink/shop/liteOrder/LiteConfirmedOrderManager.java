/*
 * Builds an SWT screen that collects orders from the configured shopping-mall accounts for a
 * chosen date range, lists them in a Nebula grid, and lets the user search, register invoices in
 * bulk, export selected rows and send them. The constructor lays out the widgets, loads accounts
 * and couriers, and fills the side tree and combos from those accounts. bindData runs the
 * collection on a background thread, writes progress to a log pane shown through a StackLayout,
 * and then, on the UI thread, stores the result in totalResultList and datasource and swaps the
 * grid back in. Searching and tree selection narrow datasource, clearFilter restores it from
 * totalResultList, bulk invoice entry writes into the collected orders, and sending converts the
 * selected rows for a result dialog.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.ui.MyCellRenderer;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;

import java.net.URLEncoder;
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
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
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
 * Implements Refreshable so that an outside refresh simply reruns the order collection with the
 * current date and combo selections.
 */
public class LiteConfirmedOrderManager extends Composite implements Refreshable {

	public static String ID = "com.qualevex.mlink.tot.command.LiteConfirmedOrderManager.ID";
	/**
	 * Used as the title of every message dialog this screen opens.
	 */
	public static String TITLE = "발주후주문";
	/**
	 * Passed both to the helper that builds the default column set and to the column order dialog,
	 * so both work on the same column configuration for this screen.
	 */
	private String classNm = "LiteConfirmedOrderManager";

	/**
	 * Maps a grid column index to a field name; the label provider, the cell click handler and the
	 * Ctrl+C copy all look up fields through it, so its order must match the GridColumns created
	 * in the constructor.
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
	private Text txtLoading;
	private Button btn_resetSearch;
	private ToolItem itemSearch;
	
	/**
	 * Sort state carried between header clicks; each click passes it to the helper and stores the
	 * value it returns.
	 */
	private boolean flag = true;
	
	/**
	 * Courier list loaded at construction, used only to turn a delivery id into a courier name for
	 * the tracking search.
	 */
	List<ShopDeliveryDto> list;
	
	/**
	 * Accounts loaded at construction; the side tree, both combos and the account filter in
	 * bindData are all built from this list.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Full result of the last collection; clearFilter restores the view from it and bulk invoice
	 * registration updates the orders in it.
	 */
	private List<ShopOrderMstNewDto> totalResultList = new ArrayList<>();
	
	/**
	 * The list currently shown in the grid, either the full collection or a filtered copy; it
	 * stays null until the first collection finishes.
	 */
	public List<ShopOrderMstNewDto> datasource = null;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public LiteConfirmedOrderManager(Composite parent, int style) {
		super(parent, style);
	
		// Must run before the column loop further down, which creates one GridColumn per entry in
		// col_list.
		LiteOrderManagerHelper.setDefaultGridColumns(col_list, classNm);

		setLayout(new FillLayout(SWT.VERTICAL));

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);
		
		// Two equal-width columns put the collection group on the left and the in-list search
		// group on the right.
		GridLayout gl2 = new GridLayout(2, true);
		gl2.marginWidth = 8;
		gl2.marginHeight = 6;
		gl2.horizontalSpacing = 12;
		gl2.verticalSpacing = 6;
		composite_1.setLayout(gl2);
		
		// 1) 주문가져오기
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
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

		// Each preset button passes its own key string to the helper, which sets both date
		// pickers; the keys must match what that helper checks.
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

		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Index 0 means every account; bindData skips the shop filter when this entry is selected.
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);

		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Index 0 means every ID of the chosen shop; bindData expects the other entries in the
		// form "id - nickname" and splits them on '-'.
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
				bindData();
			}
		});
		
		// 2) 주문검색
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
		// Search and reset stay disabled until the first collection finishes and sets datasource,
		// so filterBindData never runs against a null list.
		itemSearch.setEnabled(false);
		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filterBindData();
			}
		});

		btn_resetSearch = new Button(group_search, SWT.NONE);
		btn_resetSearch.setText(" 검색 초기화 ");
		btn_resetSearch.setEnabled(false);
		btn_resetSearch.setLayoutData(gd);
		btn_resetSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clearFilter();
			}
		});

		// 3) 주문 목록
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
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);

		// Only the first column is visible; the zero-width columns carry per-node data that
		// processCommand reads, with column 1 holding the node kind, column 2 the shop id and
		// column 4 the shopseq.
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

		// Selecting a node re-filters the grid to that node's orders through processCommand.
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});

		scrolledComposite.setContent(tree);
		// The minimum size lets the scrolled composite show scroll bars once the tree is larger
		// than the visible area.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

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

		ToolItem itemOrderInputInvoice = new ToolItem(leftBar, SWT.PUSH);
		itemOrderInputInvoice.setText("송장일괄등록");
		itemOrderInputInvoice.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장입력.png"));
		itemOrderInputInvoice.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openPopupExpress();
			}
		});
		ToolItem itemOrderSend = new ToolItem(leftBar, SWT.PUSH);
		itemOrderSend.setText("발송");
		itemOrderSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N발송.png"));
		itemOrderSend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				commandOrder();
			}
		});

		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);

		ToolItem viewStatics = new ToolItem(rightBar, SWT.PUSH);
		viewStatics.setText("통계");
		viewStatics.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N통계정보.png"));
		viewStatics.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The statistics dialog receives whatever datasource holds at that moment, which
				// is null before the first collection and a filtered subset after a search.
				LiteOrderStatisticsDialog columnDialog = new LiteOrderStatisticsDialog(getShell(), datasource);
				columnDialog.open();
			}
		});
		
		ToolItem displayColumnSetting = new ToolItem(rightBar, SWT.PUSH);
		displayColumnSetting.setText("표시항목설정");
		displayColumnSetting.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문서.png"));
		displayColumnSetting.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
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
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});

		btn_excelForm = new ToolItem(rightBar, SWT.NONE);
		btn_excelForm.setText("엑셀양식설정");
		btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelForm.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ExcelFormManager excelFormManager = new ExcelFormManager(getShell());
				excelFormManager.open();
					
			}
		});
		
		// StackLayout lets the log text and the grid occupy the same area; bindData raises the log
		// during collection and raises the grid again when it ends.
		contentArea = new Composite(composite_5, SWT.NONE);
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		txtLoading = new Text(contentArea, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
		txtLoading.setFont(font);
		txtLoading.setText("");
		
		// MULTI selection lets export and send act on several rows at once.
		gridTableViewer = new GridTableViewer(contentArea, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);
		// A press above the header height is treated as a header click and sorts by that column's
		// title.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (e.y < grid.getHeaderHeight()) {
					GridColumn column = grid.getColumn(new Point(e.x, e.y));
					if (column != null) {
						headerClickSort(column.getText(), gridTableViewer);
					}
				}
			}
		});
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// keyCode 99 is the 'c' key; the stateMask must be exactly CTRL, so Ctrl+Shift+C
				// does not copy.
				if(e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					LiteOrderManagerHelper.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});
		
		// Left clicks on link-style cells are handled here; the loop finds the column whose cell
		// bounds contain the click point and acts on that column's field.
		grid.addListener(SWT.MouseDown, event -> {
			if(event.button != 1)
				return;
			Point point = new Point(event.x, event.y);
			GridItem gridItem = grid.getItem(point);
			if(gridItem == null)
				return;
			
			for (int i = 0; i < grid.getColumnCount(); i++) {
				if (gridItem.getBounds(i).contains(point)) { 
					ShopOrderMstNewDto dto = (ShopOrderMstNewDto)gridItem.getData();
					// Field names come from col_list by the same index as the grid column, which
					// relies on the columns having been created in col_list order.
					switch(col_list.getFieldName(i)) {
						case "mall_product_id":
						case "product_url":
							if(dto.getProduct_url() != null && !dto.getProduct_url().equals(""))
								YDMAHttpUtil.browser(dto.getProduct_url());
							break;
							
						case "delivery_tracking" :
							// Courier name is resolved in three steps: the order's own delivery
							// name, then a courier in list with the same shop code and delivery
							// id, then the delivery id itself; for example an order with no name
							// and no matching courier searches with its raw delivery id.
							String dlvnm = "";
							if(dto.getDeliveryName() != null && !dto.getDeliveryName().equals(""))
								dlvnm = dto.getDeliveryName();
							else {
								if (list != null) {
									for (ShopDeliveryDto delivery : list) {
										if (delivery.getShopCd().equals(dto.getShopid()) && delivery.getDlvID().equals(dto.getDelivery_id())) {
											dlvnm = delivery.getDivNM();
											break;
										}
									}
								}
								if(dlvnm.equals("")) dlvnm = dto.getDelivery_id(); // 택배사 정보를 찾을 수 없다면 택배사 코드로 검색해보기
							}
									
							String invoiceNo = "";
							if(dto.getInvoice_no() != null)
								invoiceNo = dto.getInvoice_no();

							// The search text is the courier name, a space and the invoice number;
							// with no invoice number it is the courier name followed by a space.
							String keyword = dlvnm + " " + invoiceNo;
							try {
								// The keyword is URL-encoded as UTF-8 for the query parameter; any
								// exception from encoding or opening the browser is dropped, so
								// the click then does nothing.
								YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query=" + URLEncoder.encode(keyword, "UTF-8"));
							} catch (Exception e) {
							}
							break;
							
						case "settlement_view" : 
							LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
							dlg.open();
							break;
						default:
							break;
					}
					// Stops after the first column containing the point, so one click triggers at
					// most one action.
					return; 
				}
			}
		});
		
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		// The content provider accepts arrays or collections and yields no rows for anything else,
		// including a null input.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		stackLayout.topControl = grid;
		contentArea.layout();
		
		// 컬럼 부착
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// One column per col_list entry, in the same order, so grid column i always corresponds to
		// col_list.getFieldName(i).
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// Weights of 155 and 1750 give the side tree about 8 percent of the width (155 out of
		// 1905).
		sashForm.setWeights(new int[] { 155, 1750 });
		
		// Controller 로직 실행
		setActiveShopsAndDelv();
		LiteOrderManagerHelper.setMenuTree(tree, activeShops);
		LiteOrderManagerHelper.setCombo(activeShops, cb_shop, cb_shoppingID);
		LiteOrderManagerHelper.setDefaultDate(dateTime_to, dateTime_from);
	}

	/**
	 * If the DAO call throws, an error is shown and any field still unset becomes an empty list.
	 */
	private void setActiveShopsAndDelv() {
		try {
			this.activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			this.list = ShopCommonDao.get().getExpressAll();
		} catch (Exception e) {
			if (activeShops == null)
				activeShops = new ArrayList<>();
			if (list == null)
				list = new ArrayList<>();
			MessageDialog.openError(getShell(), TITLE, "쇼핑몰 계정 또는 택배사 정보를 불러오지 못했습니다.\n" + e.getMessage());
		}
	}
	
	/*
	 * 주문수집 진행
	 */
	public void bindData() {
		// The three buttons are disabled for the whole run and re-enabled only in the final
		// asyncExec. This stops a second collection or a search from starting while the worker is
		// still collecting.
		this.btn_newOrderCollect.setEnabled(false);
		this.btn_resetSearch.setEnabled(false);
		this.itemSearch.setEnabled(false);
		
		// Clears the previous log and raises the log pane before any worker message arrives.
		this.txtLoading.setText("");
		this.stackLayout.topControl = txtLoading;
		this.contentArea.layout();
		
		// The start day gets time 0000 and the end day 2359, so both end days are fully included
		// in the range.
		String dateFrom = YDMATimeUtil.getOrddtDate(this.dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(this.dateTime_to).concat("2359");

		List<ShoppingMallDetailDto> searchShops = null;
		
		int shopIndex = this.cb_shop.getSelectionIndex();
		
		if(shopIndex == 0) {
			searchShops = this.activeShops;
		} else {
			// The selected combo label is turned into a shop code with ShopCommon.getShopCd, and
			// only accounts with that code are kept.
			searchShops = this.activeShops.stream()
					.filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))
					.collect(Collectors.toList());
			
			// The ID filter applies only when a specific shop is chosen and an ID entry other than
			// index 0 is selected.
			int shoppingIdIndex = this.cb_shoppingID.getSelectionIndex();
			if(shoppingIdIndex > 0) {
				// An entry like "abc - nick" splits into "abc " and " nick", which trim to "abc"
				// and "nick" and must both match the account.
				String[] shopppingIdInfo = this.cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				
				searchShops = searchShops.stream()
						.filter(d -> d.getShoppingid().equals(selectID))
						.filter(d -> d.getNicknm1().equals(nickName))
						.collect(Collectors.toList());
			}
		}
		
		// Builds one request per selected account, carrying the date range and the status text
		// that is also stamped on the results below.
		List<ShopOrderMstNewDto> params = LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops, dateFrom, dateTo, "발주후주문");
		
		// 수집은 별도 스레드에서 진행하고, 화면 갱신은 display.asyncExec로 UI 스레드에 넘김
		final Display display = this.contentArea.getDisplay();
		// The worker fills these lists; the UI thread reads them only in the final asyncExec.
		final List<ShopOrderMstNewDto> collected = new ArrayList<>();
		final List<String> failedShops = new ArrayList<>();
		
		new Thread(new Runnable() {
			public void run() {
				// Accounts are collected one after another; a slow account delays all those after
				// it.
				for(ShopOrderMstNewDto dto : params) {
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(), dto.getShop_userid());
					
					String startMsg = String.format("[%s] %s 발주 후 주문 수집을 시작합니다. \n", now, shopinfo);
					// asyncExec runs posted runnables in order, so start, error and end lines
					// appear in the log in the order the worker produced them; setTopIndex keeps
					// the last line in view.
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(startMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
					
					// A failure for one account is logged so the loop moves on to the next. The
					// end message is still written for it.
					try {
						List<ShopOrderMstNewDto> resultList = MLinkOrderConnection.get().getOrderLite(dto);
						
						// Non-empty results are filled in from the request dto, stamped with the
						// same status text, and added to the shared collected list.
						if(!resultList.isEmpty()) { 
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);
							resultList.forEach(result -> result.setOrder_status("발주후주문"));
							collected.addAll(resultList);
						}
					}catch(Exception e) {
						failedShops.add(shopinfo);
						String errNow = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
						String errMsg = String.format("[%s] %s 발주 후 주문 수집 중 오류가 발생했습니다. \n", errNow, shopinfo);
						display.asyncExec(new Runnable() {
							public void run() {
								txtLoading.append(errMsg);
								txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
							}
						});
					}
					
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String endMsg = String.format("[%s] %s 발주 후 주문 수집을 종료합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
					

				} // end for
				
				// Queued after every per-account message, so it runs only once the loop has
				// finished and all log lines have been posted.
				display.asyncExec(new Runnable() {
					public void run() {
						txtLoading.append("모든 주문 수집 완료!\n");
						// Replaces the previous collection entirely; datasource then points to
						// this same list, so clearFilter shows exactly what was collected here.
						totalResultList = collected;
						
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);

						datasource = totalResultList;
						gridTableViewer.setInput(datasource);
						LiteOrderManagerHelper.setLabelBind_v2(datasource);
						
						stackLayout.topControl = grid;
						contentArea.layout();
						
						// Lists each failed account on its own line, in the order the accounts
						// were processed.
						if (!failedShops.isEmpty()) {
							MessageDialog.openWarning(getShell(), TITLE, "일부 쇼핑몰 계정의 주문 수집에 실패했습니다.\n" + String.join("\n", failedShops));
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Exports only the selected rows; allCheck selects every row for a full export.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();

		if(item.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,"엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		
		// Each grid item's data is the ShopOrderMstNewDto that the content provider supplied for
		// that row.
		List<ShopOrderMstNewDto> list = Arrays.stream(item).map(d -> (ShopOrderMstNewDto)d.getData()).collect(Collectors.toList());
		LiteOrderExcelSelectDialog dlg = new LiteOrderExcelSelectDialog(getShell(), list);
		
		dlg.open();
	}

	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();

		if(item.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,"선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		// Selects every row so that export and send act on the whole current list.
		gridTableViewer.getGrid().setSelection(item);
	}
	
	/*
	 * 검색필터 적용 준비
	 */
	private void filterBindData() {
		// Filters the current datasource, not totalResultList, so each further search narrows the
		// previous result until clearFilter resets it; an empty keyword or empty list does
		// nothing.
		String searchKeyword = this.txtSearch.getText();
		if(this.datasource.size() == 0 || searchKeyword.equals(""))
			return;

		// Highlights the first tree node; a programmatic setSelection sends no selection event, so
		// processCommand is not run here.
		TreeItem firstItem = this.tree.getItem(0);
		this.tree.setSelection(firstItem);

		// Index 0 matches with contains and the other index with equals; both comparisons are
		// case-sensitive.
		if(this.cmbSearch1.getSelectionIndex() == 0) { // 검색조건: 부분일치
			// Case numbers follow the item order set on cmbSearch2 (order number, orderer,
			// receiver, product name, own product code), so the two must change together.
			switch(this.cmbSearch2.getSelectionIndex()){
				case 0: this.datasource = this.datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword)).collect(Collectors.toList()); break;
				case 1: this.datasource = this.datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword)).collect(Collectors.toList()); break;
				case 2: this.datasource = this.datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword)).collect(Collectors.toList()); break;
				case 3: this.datasource = this.datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword)).collect(Collectors.toList()); break;
				case 4: this.datasource = this.datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword)).collect(Collectors.toList()); break;
				default: break;
			}
		}else { // 검색조건: 완전일치
			switch(this.cmbSearch2.getSelectionIndex()){
				case 0: this.datasource = this.datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword)).collect(Collectors.toList()); break;
				case 1: this.datasource = this.datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword)).collect(Collectors.toList()); break;
				case 2: this.datasource = this.datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword)).collect(Collectors.toList()); break;
				case 3: this.datasource = this.datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword)).collect(Collectors.toList()); break;
				case 4: this.datasource = this.datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword)).collect(Collectors.toList()); break;
				default: break;
			}
		}

		this.gridTableViewer.setInput(this.datasource);

	}
	
	/* 검색필터 적용 해제 */
	private void clearFilter() {
		// Selects the first tree node, resets the search inputs and shows the full collection
		// again.
		TreeItem firstItem = this.tree.getItem(0);
		this.tree.setSelection(firstItem);

		this.txtSearch.setText("");
		this.cmbSearch1.select(0);
		this.cmbSearch2.select(0);

		this.datasource = this.totalResultList; // 전체 가져오기 받아온 전체 데이터
		this.gridTableViewer.setInput(this.datasource);
	}
	
	/*
	 * 송장일괄등록
	 */
	private void openPopupExpress() {	
		// 입력된 주문번호로 수집된 주문을 찾아 택배사와 송장번호를 채움
		LiteOrderBulkInvoiceDialog dlg = new LiteOrderBulkInvoiceDialog(this.getShell(), false);
		
		if(dlg.open() == IDialogConstants.OK_ID) {
			// Each row is read as order id at index 0, courier name at index 1 and invoice number
			// at index 2.
			List<List<String>> invoiceList = dlg.getResultList();
			if(invoiceList.size() == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE, "엑셀에 데이터가 없거나 배송사 송장번호 정보가 없습니다. 확인 부탁드립니다.");
				return;
			}
						
			// One result row per input row, starting as a failure with empty ids and becoming a
			// success when any collected order matches.
			List<ShopOrderMstNewDto> retList = new ArrayList<ShopOrderMstNewDto>();
			for(List<String> invoiceInfo : invoiceList) {
				ShopOrderMstNewDto retDto = new ShopOrderMstNewDto();
				retDto.setInvoiceInfo(invoiceInfo);
				retDto.setSpecificStatus("실패");
				retDto.setShopid("");
				retDto.setOrder_id("");
				retDto.setShop_userid("");
				
				// Searches the full collection rather than the filtered view, and updates every
				// order with the same order id; the result row keeps the ids of the last match.
				for(ShopOrderMstNewDto dto : this.totalResultList) {
					if(invoiceInfo.get(0).equals(dto.getOrder_id())) {
						dto.setInvoice_no(invoiceInfo.get(2));
						// The courier id is looked up from the order's shop id and the entered
						// courier name, while the name itself is stored as entered.
						dto.setDelivery_id(LiteOrderManagerHelper.getDelvId(dto.getShopid(), invoiceInfo.get(1)));
						dto.setDeliveryName(invoiceInfo.get(1));
						
						retDto.setSpecificStatus("성공");
						retDto.setShopid(dto.getShopid());
						retDto.setOrder_id(dto.getOrder_id());
						retDto.setUser_id(dto.getUserid());
					}
				}
				
				retList.add(retDto);
			}
			
			LiteOrderBulkInvoiceResultDailog resultDlg = new LiteOrderBulkInvoiceResultDailog(this.getShell(), retList);
			resultDlg.open();
			
			// Resets any search so the full list, now carrying the new invoice values, is shown.
			this.clearFilter();		
		}
	}
	
	/**
	 * 발송
	 */
	private void commandOrder() {
		
		GridItem[] gridItem = null;
		
		gridItem = gridTableViewer.getGrid().getSelection();
		
		int maxcount = gridItem.length;
		
		if (maxcount == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"선택한 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		// Selected rows lacking a delivery id or invoice number are left out without notice; for
		// example three selected rows with one missing invoice send two.
		List<ShopOrderMstNewDto> allOrders = Arrays.stream(gridItem)
				.map(d -> (ShopOrderMstNewDto)d.getData())
				.filter(o -> o.getDelivery_id() != null && !o.getDelivery_id().isEmpty() && o.getInvoice_no() != null && !o.getInvoice_no().isEmpty())
				.collect(Collectors.toList());
		
		if(allOrders.size() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"발송하려는 주문에 배송사 정보 또는 송장번호가 없습니다.\n확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		List<ShopOrderMstDto> list =  LiteOrderManagerHelper.convertShopOrderMstDtoByNewDto(allOrders);
		// Sorting by shop id, then shopseq, hands the result dialog the orders grouped per shop
		// and account.
		list.sort(Comparator.comparing(ShopOrderMstDto::getShopid).thenComparing(ShopOrderMstDto::getShopseq));
		LiteOrderResultDialog result = new LiteOrderResultDialog(getShell(), this, list);
		result.open();
	}
	
	/**
	 * Sets the end picker from the first day returned by YDMATimeUtil.getZMonthDiffDay and the
	 * start picker from today minus the configured order period; DateTime months are zero-based,
	 * hence the minus one.
	 */
	public String[] setDefaultDate() {
		String[] days = null;
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			// To 날짜
			days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
			int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
			int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
			int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));

			dateTime_to.setYear(yearCurrnet);
			dateTime_to.setMonth(monCurrnet - 1);
			dateTime_to.setDay(dayCurrnet);

			// From 날짜(현재날짜-조회기간설정) 1:오늘 2: 전날
			Calendar calender_dateTime_from = Calendar.getInstance();
			if (dto.getCompno() != null) {
				// With an order period of 7 the start moves back 6 days, so the range covers 7
				// days including today; without a company number the start stays at today.
				calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -(Integer.parseInt(dto.getOrdperiod()) - 1));
			}
			Date date_from = calender_dateTime_from.getTime();
			String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
			dateTime_from.setYear(Integer.parseInt(str_date_from.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_from.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_from.substring(6, 8)));
		} catch (Exception e) {}

		return days;
	}

	/*
	 * 기본 기간 설정
	 */
	public String[] setDefaultDate(String data) {
		// The end picker is set first for every key; only the 어제 case overrides it, and an unknown
		// key leaves the start picker unchanged.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));

		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet - 1);
		dateTime_to.setDay(dayCurrnet);

		// 기본 기간 설정
		switch (data) {
		case "오늘":
			// 날짜 객체 얻기
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			// 시간 포맷으로 만들기
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;
		case "어제":
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();
			String dateText = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(dateText.substring(6, 8)));

			dateTime_to.setYear(Integer.parseInt(dateText.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(dateText.substring(4, 6)) - 1);
			dateTime_to.setDay(Integer.parseInt(dateText.substring(6, 8)));
			break;
		case "week1":
			Calendar calendar2 = Calendar.getInstance();
			// Calendar.MONTH steps below clamp the day, so subtracting one month from the 31st of
			// a month gives the last day of a shorter previous month.
			calendar2.add(Calendar.DATE, -7);
			Date date2 = calendar2.getTime();
			String dateText2 = new SimpleDateFormat("yyyyMMdd").format(date2);
			dateTime_from.setYear(Integer.parseInt(dateText2.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText2.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(dateText2.substring(6, 8)));
			break;
		case "month1":
			Calendar calendar3 = Calendar.getInstance();
			calendar3.add(Calendar.MONTH, -1);
			Date date3 = calendar3.getTime();
			String dateText3 = new SimpleDateFormat("yyyyMMdd").format(date3);
			dateTime_from.setYear(Integer.parseInt(dateText3.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText3.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(dateText3.substring(6, 8)));
			break;
		case "month3":
			Calendar calendar4 = Calendar.getInstance();
			calendar4.add(Calendar.MONTH, -3);
			Date date4 = calendar4.getTime();
			String dateText4 = new SimpleDateFormat("yyyyMMdd").format(date4);
			dateTime_from.setYear(Integer.parseInt(dateText4.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText4.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(dateText4.substring(6, 8)));
			break;
		case "month6":
			Calendar calendar5 = Calendar.getInstance();
			calendar5.add(Calendar.MONTH, -6);
			Date date5 = calendar5.getTime();
			String dateText5 = new SimpleDateFormat("yyyyMMdd").format(date5);
			dateTime_from.setYear(Integer.parseInt(dateText5.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(dateText5.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(dateText5.substring(6, 8)));
			break;
		}

		return days;
	}
	
	// 현재 상태 처리
	private void processCommand(TreeItem item) {
		// Column 1 of the node holds its kind: "A" shows everything, "C" filters by the shop id in
		// column 2, and "U" by shop id plus the shopseq in column 4.
		String cmdID = item.getText(1);
		
		// Does nothing before the first collection, when datasource is still null.
		if(datasource == null || datasource.size() == 0)
			return;
		
		List<ShopOrderMstNewDto> order_list = null;
		switch (cmdID) {
		// 모든 주문
		case "A":
			// Tree filters start from datasource, so they apply on top of any active search rather
			// than on the full collection.
			order_list = datasource;
			break;
		// 쇼핑몰 주문
		case "C":
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());
			break;

		// 쇼핑몰 계정별 주문
		case "U":
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2))
					&& f.getShopseq().equals(item.getText(4))).collect(Collectors.toList());
			break;
		}

		// Any other node kind leaves order_list null, which the content provider turns into an
		// empty grid.
		gridTableViewer.setInput(order_list);
		LiteOrderManagerHelper.setLabelBind_v2(order_list);
	}

	/**
	 * Turns the viewer input into rows: arrays are used as they are, collections are copied to an
	 * array, and anything else gives no rows.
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
	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) { // 각 필드 값들 적용
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			// The column index is resolved to a field through col_list, the same mapping the click
			// handler and copy use.
			return LiteOrderManagerHelper.getValueByFieldValue_v2(dto, columnIndex, col_list);
		}
	
		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}
		
		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;
			String fieldName = col_list.getFieldName(columnIndex);

			// These four fields are the ones the mouse handler treats as links, so they get blue
			// text.
			if(fieldName.equals("mall_product_id") || fieldName.equals("delivery_tracking") || fieldName.equals("settlement_view") || fieldName.equals("product_url")) { // 클릭 가능한 링크 컬럼 글씨색상 파랑
				color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
			}
			
			return color; 
		}
	
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			String fieldName = col_list.getFieldName(columnIndex);

			if (fieldName.equals("order_status")) { // 주문상태 배경색상
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto)element;
				// The order_status cell takes its background from OrderStatus by the row's status
				// text; other cells keep the default background.
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			} 
			
			return bgColor;
		}
		@Override
		public Font getFont(Object element, int columnIndex) {
			// A null font keeps the grid's own font for every cell.
			return null;
		}
	}
	
	private void headerClickSort(String headerName, GridTableViewer x) {		
		// Works on whatever list the viewer currently shows, so a sort after a search or tree
		// filter orders only those rows.
		List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto>) x.getInput();
		// The helper receives the list and the current sort flag and returns the flag to use on
		// the next click.
		flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);

		x.setInput(toplist);
		x.refresh();
	}
	
	@Override
	public void refresh() {
		this.bindData();
	}
}
