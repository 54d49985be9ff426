/*
 * Builds a panel that collects in-shipping orders from the configured shopping-mall accounts,
 * shows them in a grid, and lets the user search, sort, export and correct invoice numbers. A
 * button starts a background thread that queries each selected account in turn, writes progress
 * lines to a log view on the UI thread, and then swaps the grid back in with the combined result.
 * That result is kept whole in totalResultList, while datasource holds whatever the search filters
 * have narrowed it to. A tree on the left narrows the displayed rows by shop or account, and
 * clicks on certain grid cells open a product page, a delivery-tracking web search or a settlement
 * dialog.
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
 * Column positions in the grid come from col_list, so the same index maps to the same field name
 * in the label provider, the cell-click handler and the header sort.
 */
public class LiteShippingOrderManager extends Composite implements Refreshable {
	/**
	 * ID identifies this view to whatever opens it; TITLE is the caption used on every message
	 * dialog shown from this panel.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.LiteShippingOrderManager.ID";
	public static String TITLE = "배송중주문";
	/**
	 * Filled by setDefaultGridColumns for classNm before any grid column is created;
	 * getFieldName(i) is what the renderers and click handler use to decide how column i behaves.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	/**
	 * Key under which the column layout is stored, passed both to the default column setup and to
	 * ColumnOrderDialog so they work on the same configuration.
	 */
	private String classNm = "LiteShippingOrderManager";
	// UI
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
	/**
	 * Switches contentArea between the loading log (txtLoading) and the grid; bindData shows the
	 * log while collecting and puts the grid back on top when the thread finishes.
	 */
	private StackLayout stackLayout;
	private Composite contentArea;
	private Text txtLoading;
	private Button btn_resetSearch;
	private ToolItem itemSearch;

	/**
	 * Carried between header clicks: headerClickSort passes it to headerClickSort_v2 and stores
	 * the value returned, so each click sees the state left by the previous one.
	 */
	private boolean flag = true;
	/**
	 * Delivery companies loaded once at construction; the delivery-tracking click handler searches
	 * it by shop code and delivery id to get a display name when the order has none.
	 */
	List<ShopDeliveryDto> list;

	// Data
	private List<ShoppingMallDetailDto> activeShops = null;
	/**
	 * Filled on the UI thread when a collection in bindData finishes, and cleared at the start of
	 * each collection. clearFilter restores it as datasource, so it must stay unfiltered.
	 */
	private List<ShopOrderMstNewDto> totalResultList = new ArrayList<ShopOrderMstNewDto>();
	/**
	 * Rows the search acts on: set to the same list object as totalResultList after a collection,
	 * replaced by a new filtered list on each search, and reset by clearFilter; it is null until
	 * the first collection finishes.
	 */
	public List<ShopOrderMstNewDto> datasource = null;

	/**
	 * Builds the fetch and search bars, the shop tree, the toolbar and the stacked log/grid area,
	 * then loads shops and delivery companies; the shops must be loaded before the tree, the
	 * combos and the default dates are filled because those helpers read activeShops.
	 */
	public LiteShippingOrderManager(Composite parent, int style) {
		super(parent, style);
		// 초기화
		LiteOrderManagerHelper.setDefaultGridColumns(col_list, classNm);
		setLayout(new FillLayout(SWT.VERTICAL));

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);
		GridLayout gl2 = new GridLayout(2, true);
		gl2.marginWidth = 8;
		gl2.marginHeight = 6;
		gl2.horizontalSpacing = 12;
		gl2.verticalSpacing = 6;
		composite_1.setLayout(gl2);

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

		// Each quick-range button hands a fixed key to setDefaultDate, which sets both date
		// pickers; changing a key here requires the helper to know it.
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

		// Index 0 is the "all shops" entry; bindData treats index 0 as no shop filter and looks up
		// every other entry's shop code by its text.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);

		// Index 0 means all accounts; other entries are read by bindData as text split on "-" into
		// an account id and a nickname.
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);

		// 주문수집버튼
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.heightHint = 30;
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.setLayoutData(gd);
		// Collection runs only from this button or from refresh(); the button disables itself
		// until the background thread finishes.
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
		// Search stays disabled until the first collection completes, because filterBindData reads
		// datasource, which is null before then.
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
		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);

		// Only the first column is visible; the other seven have width 0 and carry values that
		// processCommand reads with getText, such as the command id in column 1, the shop id in
		// column 2 and the shop sequence in column 4.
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

		// Selecting a tree node re-filters the grid from datasource, so the tree works on top of
		// any active search result.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});
		scrolledComposite.setContent(tree); // Set the child control in the scrolled composite
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT)); // Set minimum size to enable
																					// scrolling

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
		itemOrderInputInvoice.setText("송장일괄등록(수정용)");
		itemOrderInputInvoice.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장입력.png"));
		itemOrderInputInvoice.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openPopupExpress();
			}
		});
		ToolItem itemOrderSend = new ToolItem(leftBar, SWT.PUSH);
		itemOrderSend.setText("송장수정");
		itemOrderSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장수정.png"));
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
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog gets datasource, so its figures cover the current search result
				// rather than the whole collection, and it receives null if nothing has been
				// collected yet.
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
		// Both txtLoading and the grid are children of contentArea; the StackLayout shows exactly
		// one of them at a time.
		contentArea = new Composite(composite_5, SWT.NONE);
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		txtLoading = new Text(contentArea, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);
		txtLoading.setFont(font);
		txtLoading.setText("");

		// MULTI selection together with cell selection lets the user pick several rows for export
		// or invoice correction while still being able to copy a single cell.
		gridTableViewer = new GridTableViewer(contentArea,
				SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// A press above the header height counts as a header click; the column found at
				// that point supplies the header text that the sort helper uses to choose the
				// field.
				if (e.y < grid.getHeaderHeight()) {
					GridColumn column = grid.getColumn(new Point(e.x, e.y));
					if (column != null) {
						String headerName = column.getText();
						headerClickSort(headerName, gridTableViewer);
					}
				}
			}
		});
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Key code 99 is the character 'c', and stateMask must equal CTRL exactly, so
				// Ctrl+Shift+C or Ctrl+Alt+C does not copy.
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) { // Ctrl + C
					LiteOrderManagerHelper.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});
		// Left-button presses on a data row only; the loop finds which cell was hit and acts on
		// that column's field name, stopping at the first cell whose bounds contain the point.
		grid.addListener(SWT.MouseDown, event -> {
			if (event.button != 1)
				return;
			Point point = new Point(event.x, event.y);
			GridItem item = grid.getItem(point);
			if (item == null)
				return;
			for (int i = 0; i < grid.getColumnCount(); i++) {
				if (item.getBounds(i).contains(point)) {
					ShopOrderMstNewDto dto = (ShopOrderMstNewDto) item.getData();

					// The field name rather than the column index drives the action, so these
					// links keep working after the user reorders columns through
					// ColumnOrderDialog.
					switch (col_list.getFieldName(i)) {
					case "mall_product_id":
					case "product_url":
						// An order without a product URL does nothing when clicked; otherwise the
						// URL opens in the browser.
						if (dto.getProduct_url() == null || dto.getProduct_url().equals("")) {
						} else {
							YDMAHttpUtil.browser(dto.getProduct_url());
						}
						break;
					case "delivery_tracking":
						String dlvnm = "";

						// Name lookup order: the order's own delivery name, then a match in list
						// on shop code and delivery id, and finally the raw delivery id. For
						// example, an order with no name and no match searches for its delivery id
						// followed by the invoice number.
						if (dto.getDeliveryName() != null && !dto.getDeliveryName().equals("")) {
							dlvnm = dto.getDeliveryName();
						} else {
							// look up the delivery company name by shop and delivery id
							if (list != null) {
								for (ShopDeliveryDto delivery : list) {
									if (delivery.getShopCd().equals(dto.getShopid())
											&& delivery.getDlvID().equals(dto.getDelivery_id())) {
										dlvnm = delivery.getDivNM();
										break;
									}
								}
							}

							if (dlvnm.equals(""))
								dlvnm = dto.getDelivery_id();

						}
						// A missing invoice number becomes an empty string, so the search keyword
						// is never built with the text "null".
						String invoiceNo = "";
						if (dto.getInvoice_no() != null) {
							invoiceNo = dto.getInvoice_no();
						}
						// The keyword is URL-encoded as UTF-8 before it goes into the search
						// query, so spaces and Korean company names reach the search page intact;
						// any failure while encoding or opening the browser is dropped silently.
						String keyword = dlvnm + " " + invoiceNo;

						try {
							YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query="
									+ URLEncoder.encode(keyword, "UTF-8"));

						} catch (Exception e1) {
						}
						break;
					// Opens a modal settlement dialog for the clicked order only.
					case "settlement_view":
						LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
						dlg.open();
						break;
					default:
					}
					// Leaves the column loop once the hit cell has been handled, so only one
					// action runs per click.
					break;
				}
			}
		});
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(18));
		grid.setHeaderVisible(true);
		// The content provider accepts arrays or collections and shows no rows for anything else,
		// including null input.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		// The grid is on top at startup; the log view appears only while a collection is running.
		stackLayout.topControl = grid;
		contentArea.layout();

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// Grid columns are created in col_list order with left-aligned cells; this order is the
		// index mapping every other part of the class depends on.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		// Gives the shop tree a narrow strip and the grid area the rest, a ratio of about 1:11.
		sashForm.setWeights(new int[] { 155, 1750 });
		setActiveShopsAndDelv();
		LiteOrderManagerHelper.setMenuTree(tree, activeShops);
		LiteOrderManagerHelper.setCombo(activeShops, cb_shop, cb_shoppingID);
		LiteOrderManagerHelper.setDefaultDate(dateTime_to, dateTime_from);
	}

	/**
	 * Loads the active shop accounts and all delivery companies. If either call throws, each field
	 * that is still null is set to an empty list so later code can iterate it, and the error is
	 * shown to the user.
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
	 * Runs on the UI thread: it locks the buttons, works out which accounts to query from the
	 * combos and date pickers, then hands the per-account requests to a new thread that reports
	 * progress through asyncExec.
	 */
	public void bindData() {
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// Empties the full result at the start. Because datasource may be this same list object,
		// the grid's previous rows are cleared from that list too.
		totalResultList.clear();

		txtLoading.setText("");
		// Shows an empty log in place of the grid for the duration of the collection.
		stackLayout.topControl = txtLoading;
		contentArea.layout();

		List<ShoppingMallDetailDto> searchShops = null;
		int shopIndex = cb_shop.getSelectionIndex();

		if (shopIndex == 0) {
			searchShops = activeShops;
		} else {
			// Narrows the accounts to those whose shop code matches the selected shop name; when
			// an account entry is also chosen, both its id and its nickname must match.
			searchShops = activeShops.stream()
					.filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))
					.collect(Collectors.toList());

			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if (shoppingIdIndex > 0) {
				// Expects entries shaped "id - nickname": for "seller01 - main" this gives
				// selectID "seller01" and nickName "main" after trimming.
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();

				searchShops = searchShops.stream().filter(d -> d.getShoppingid().equals(selectID))
						.filter(d -> d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
		}
		// The start date gets 0000 and the end date 2359 appended, so the end day is included
		// through its last minute.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		// Builds one request dto per selected account for the given range and the in-shipping
		// status; the thread walks these in order.
		final List<ShopOrderMstNewDto> params = LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops, dateFrom,
				dateTo, "배송중");
		Display display = contentArea.getDisplay();
		// Only the worker thread adds to this list; it is read in the final asyncExec runnable,
		// which is queued after the loop has finished adding.
		final List<ShopOrderMstNewDto> collected = new ArrayList<ShopOrderMstNewDto>();
		new Thread(new Runnable() {
			public void run() {
				// Each account logs a start line, an optional failure line and an end line; an
				// exception for one account is caught so the rest are still queried.
				for (ShopOrderMstNewDto dto : params) {
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					final String shopinfo = String.format("[%s-%s(%s)]", dto.getShopnm(), dto.getNickname(),
							dto.getShop_userid());
					final String startMsg = String.format("[%s] %s 배송중 주문 수집을 시작합니다. \n", now, shopinfo);
					// SWT widgets may only be touched on the UI thread, so every log append goes
					// through asyncExec and scrolls to the last line.
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(startMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
					// A failing shop is logged as failed and the loop continues.
					try {
						List<ShopOrderMstNewDto> resultList = MLinkOrderConnection.get().getOrderLite(dto);
						// Empty results add nothing; non-empty results are first filled in from
						// the request dto by populateShopOrderMstDtoList_v2 and then added to
						// collected.
						if (!resultList.isEmpty()) {
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);

							collected.addAll(resultList);
						}

					} catch (Exception e1) {
						final String failMsg = String.format("[%s] %s 배송중 주문 수집에 실패했습니다. \n",
								LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), shopinfo);
						display.asyncExec(new Runnable() {
							public void run() {
								txtLoading.append(failMsg);
								txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
							}
						});
					}
					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

					final String endMsg = String.format("[%s] %s 배송중 주문 수집을 종료합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
				}
				// Queued after all per-account messages, so it runs after them: it re-enables the
				// buttons, replaces totalResultList with the collected rows, points datasource at
				// it and shows the grid.
				display.asyncExec(new Runnable() {
					public void run() {

						txtLoading.append("모든 배송중 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						// Clears again before copying so the full list holds exactly this run's
						// results even if anything changed it while the thread ran.
						totalResultList.clear();
						totalResultList.addAll(collected);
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
	 * Reads invoice rows from a bulk dialog, writes each invoice number and delivery company onto
	 * the matching loaded orders, and reports a success or failure line for every row.
	 */
	private void openPopupExpress() {
		LiteOrderBulkInvoiceDialog dlg = new LiteOrderBulkInvoiceDialog(getShell(), true);
		// Anything other than 0, the OK return code in JFace, cancels without changes.
		if (dlg.open() != 0) {
			return;
		}

		// Each row is read as index 0 order id, index 1 delivery company name, index 2 invoice
		// number.
		List<List<String>> invoiceList = dlg.getResultList();
		if (invoiceList.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"엑셀에 데이터가 없거나 배송사 송장번호 정보가 없습니다. 확인 부탁드립니다.");
			return;
		}

		List<ShopOrderMstNewDto> retList = new ArrayList<ShopOrderMstNewDto>();
		for (List<String> invoiceInfo : invoiceList) {
			// The result row starts as a failure with empty ids and is changed to success only
			// when at least one loaded order has the same order id.
			ShopOrderMstNewDto retDto = new ShopOrderMstNewDto();
			retDto.setInvoiceInfo(invoiceInfo);
			retDto.setSpecificStatus("실패");
			retDto.setShopid("");
			retDto.setOrder_id("");
			retDto.setShop_userid("");

			// Matches against the full collection rather than the filtered datasource, and does
			// not stop at the first hit, so every row sharing the order id receives the same
			// invoice.
			for (ShopOrderMstNewDto dto : totalResultList) {
				if (invoiceInfo.get(0).equals(dto.getOrder_id())) {
					// Only the in-memory dtos are changed here; the delivery id is resolved from
					// the shop id and the company name through getDelvId.
					dto.setInvoice_no(invoiceInfo.get(2));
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
		LiteOrderBulkInvoiceResultDailog resultDlg = new LiteOrderBulkInvoiceResultDailog(getShell(), retList);
		resultDlg.open();
		// Resets the search and the tree so the grid shows the full list with the updated invoice
		// values.
		clearFilter();
	}

	/**
	 * Exports only the selected rows; with nothing selected it shows a message and returns.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		// Rows go to the export dialog in selection order, cast back from the grid item data set
		// by the viewer.
		List<ShopOrderMstNewDto> list = Arrays.stream(item).map(d -> (ShopOrderMstNewDto) d.getData())
				.collect(Collectors.toList());
		LiteOrderExcelSelectDialog dlg = new LiteOrderExcelSelectDialog(getShell(), list);
		dlg.open();

	}

	/**
	 * Selects every row currently shown, which may be a filtered subset; an empty grid produces a
	 * message instead.
	 */
	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if (item.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택한 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	}

	/**
	 * Narrows datasource by the keyword, using contains or equals on the field chosen in
	 * cmbSearch2; since it filters the current datasource, repeated searches narrow further until
	 * clearFilter restores the full list.
	 */
	private void filterBindData() {
		String searchKeyword = txtSearch.getText();
		// An empty keyword or no rows leaves the grid untouched.
		if (datasource.size() == 0 || searchKeyword.equals(""))
			return;
		// Selects the first tree node so the tree no longer shows a shop or account filter while
		// the search result is displayed.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		// Index 0 of cmbSearch1 is partial match; any other index means exact match. The case
		// numbers follow the order of the items set on cmbSearch2.
		if (cmbSearch1.getSelectionIndex() == 0) {
			// 부분일치
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // 주문번호
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1: // 주문자명
				datasource = datasource.stream().filter(dto -> dto.getUser_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2: // 수령자명
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 3: // 상품명
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4: // 자체상품코드
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			}
		} else {
			// 완전일치
			switch (cmbSearch2.getSelectionIndex()) {
			case 0: // 주문번호
				datasource = datasource.stream().filter(dto -> dto.getOrder_id().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 1: // 주문자명
				datasource = datasource.stream().filter(dto -> dto.getUser_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 2: // 수령자명
				datasource = datasource.stream().filter(dto -> dto.getReceive_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 3: // 상품명
				datasource = datasource.stream().filter(dto -> dto.getProduct_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4: // 자체상품코드
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			}

		}
		// Only the grid input changes here; the labels updated by setLabelBind_v2 are not
		// recalculated after a search.
		gridTableViewer.setInput(datasource);

	}

	/**
	 * Puts the tree, keyword and both combos back to their first entries and shows the full
	 * collection again.
	 */
	private void clearFilter() {
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);
		txtSearch.setText("");
		cmbSearch1.select(0);
		cmbSearch2.select(0);

		// Shares the list object rather than copying it, so changes made to totalResultList are
		// visible through datasource.
		datasource = totalResultList;
		gridTableViewer.setInput(datasource);
	}

	/**
	 * Sends the selected orders that have both a delivery id and an invoice number to the result
	 * dialog for invoice correction.
	 */
	private void commandOrder() {
		GridItem[] gridItem = null;
		gridItem = gridTableViewer.getGrid().getSelection();
		int maxcount = gridItem.length;
		if (maxcount == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택한 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Selected rows missing either value are dropped without notice; only when none remain
		// does the user get a message.
		List<ShopOrderMstNewDto> allOrders = Arrays.stream(gridItem).map(d -> (ShopOrderMstNewDto) d.getData())
				.filter(o -> o.getDelivery_id() != null && !o.getDelivery_id().isEmpty() && o.getInvoice_no() != null
						&& !o.getInvoice_no().isEmpty())
				.collect(Collectors.toList());

		if (allOrders.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"송장수정하려는 주문에 배송사 정보 또는 송장번호가 없습니다.\n확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		// The dialog works on ShopOrderMstDto, so the rows are converted from the newer dto first.
		List<ShopOrderMstDto> list = LiteOrderManagerHelper.convertShopOrderMstDtoByNewDto(allOrders);

		// Sorting by shop id and then shop sequence groups orders of the same account together
		// before they are handed on.
		list.sort(Comparator.comparing(ShopOrderMstDto::getShopid).thenComparing(ShopOrderMstDto::getShopseq));

		// This panel is passed as the dialog's owner, so the dialog can reach refresh(), which
		// runs a full new collection.
		LiteOrderResultDialog result = new LiteOrderResultDialog(getShell(), this, list);
		result.open();

	}

	/**
	 * Re-filters the grid from the tree node's hidden column values: "A" shows all of datasource,
	 * "C" the rows of one shop id, "U" the rows of one shop id and shop sequence.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);
		// Before any collection, or when the current result is empty, tree clicks do nothing.
		if (datasource == null || datasource.size() == 0)
			return;

		List<ShopOrderMstNewDto> order_list = null;

		switch (cmdID) {
		case "A":
			order_list = datasource;
			break;
		case "C":
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());
			break;
		case "U":
			order_list = datasource.stream()
					.filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());
			break;
		}

		// For a node id other than the three handled cases, order_list stays null and the content
		// provider shows an empty grid.
		gridTableViewer.setInput(order_list);
		LiteOrderManagerHelper.setLabelBind_v2(order_list);
	}

	/**
	 * Turns the viewer input into the row array: arrays pass through, collections are copied to an
	 * array, and anything else, including null, gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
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

	/*
	 * 테이블 Label, Font등 style 해주는 Provider
	 */
	class MyLableProvider extends LabelProvider
			implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

		/**
		 * Text for each cell comes from the helper, which uses col_list to map the column index to
		 * a dto field.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			return LiteOrderManagerHelper.getValueByFieldValue_v2(dto, columnIndex, col_list);
		}

		/**
		 * Link-like columns are drawn in blue; the status column uses white text for status code
		 * 403, so it stays readable on that status's background colour. A null return keeps the
		 * default colour.
		 */
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;
			String fieldName = col_list.getFieldName(columnIndex);
			if (fieldName.equals("mall_product_id") || fieldName.equals("delivery_tracking")
					|| fieldName.equals("settlement_view") || fieldName.equals("product_url"))
				color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);

			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			if (fieldName.equals("order_status") && dto.getOrder_status().equals("403"))
				return SWTResourceManager.getColor(SWT.COLOR_WHITE);

			return color;
		}

		/**
		 * Only the status column gets a background, looked up from the row's status code through
		 * OrderStatus; other columns return null and use the default.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			String fieldName = col_list.getFieldName(columnIndex);
			if (fieldName.equals("order_status")) {
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			}

			return bgColor;
		}

		/**
		 * Null here and in getColumnImage leaves the grid's default font and shows no images.
		 */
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
	 * Sorts whatever list the viewer shows at the moment, whether it is the full result, a search
	 * result or a tree subset.
	 */
	private void headerClickSort(String headerName, GridTableViewer viewer) {
		List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto>) viewer.getInput();
		// The same list object is set back as input and refreshed, so any reordering the helper
		// makes to it is what the grid shows.
		flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);
		viewer.setInput(toplist);
		viewer.refresh();
	}

	/**
	 * Refreshing re-runs the whole collection with the current combo and date settings, replacing
	 * every loaded row.
	 */
	@Override
	public void refresh() {
		bindData();
	}

}
