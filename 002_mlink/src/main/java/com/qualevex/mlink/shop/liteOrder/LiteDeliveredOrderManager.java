/*
 * Builds an SWT screen that collects delivered orders from the shopping-mall accounts over a
 * chosen date range and shows them in a Nebula grid, where the user can narrow, sort, export and
 * inspect them. The constructor lays out a fetch group, a search group, a shop tree, and a stack
 * that swaps between a log text and the grid. It then loads the shop accounts and delivery
 * companies that later steps read. bindData fetches each account on a background thread and logs
 * progress through the display's async queue. At the end it stores the rows in both
 * totalResultList and datasource; searches, tree clicks and header sorts then work on datasource,
 * while totalResultList keeps the full result for reset.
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
 * Implementing Refreshable means refresh() reruns a full collection with whatever dates and combo
 * selections are currently set.
 */
public class LiteDeliveredOrderManager extends Composite implements Refreshable {
	public static String ID = "com.qualevex.mlink.tot.command.LiteDeliveredOrderManager.ID";
	/**
	 * Defines the grid columns in order. Grid column index i, the label provider and the
	 * link-click handler all resolve to col_list field i, so the grid columns must be created from
	 * this list in the same order.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	public static String TITLE = "배송완료";
	/**
	 * Used as the key both for loading the default columns and by ColumnOrderDialog, so the two
	 * refer to the same column setup.
	 */
	private String classNm = "LiteDeliveredOrderManager";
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
	 * Passed to the header-sort helper and replaced by its return value, so this state carries
	 * from one header click to the next.
	 */
	private boolean flag = true;
	/**
	 * Delivery companies loaded by setActiveShopsAndDelv. The tracking-link click reads this to
	 * turn a shop code and delivery id into a company name.
	 */
	List<ShopDeliveryDto> list;
	/**
	 * Stays null until setActiveShopsAndDelv runs in the constructor. After that it is a list,
	 * possibly empty, which bindData and the tree and combo setup read.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;

	/**
	 * Holds the complete result of the last collection. clearFilter restores datasource from this
	 * list, so search filters never shrink it.
	 */
	private List<ShopOrderMstNewDto> totalResultList = new ArrayList<>();
	/**
	 * The rows currently bound to the grid. Searches replace it with filtered copies, and the
	 * statistics dialog and tree filters read it. It is null until the first collection completes.
	 */
	public List<ShopOrderMstNewDto> datasource = null;

	public LiteDeliveredOrderManager(Composite parent, int style) {
		super(parent, style);
		// Must fill col_list before the column loop further down reads it to create the grid
		// columns.
		LiteOrderManagerHelper.setDefaultGridColumns(col_list, classNm);
		setLayout(new FillLayout(SWT.VERTICAL));
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 65;
		composite_1.setLayoutData(gd_composite_1);

		GridLayout gl2 = new GridLayout(2, true); // 그룹 2개
		gl2.marginWidth = 8;
		gl2.marginHeight = 6;
		gl2.horizontalSpacing = 12;
		gl2.verticalSpacing = 6;
		composite_1.setLayout(gl2);
		// 가져오기 조건 그룹
		Group group_fetch = new Group(composite_1, SWT.NONE);
		group_fetch.setText("쇼핑몰에서 가져오기");
		group_fetch.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_fetch.setLayout(new GridLayout(9, false));
		group_fetch.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// 주문일시, 날짜표시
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

		// Each period button passes its own key to the helper, which sets both date pickers. The
		// ranges the keys map to are decided inside the helper.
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
		// Index 0 of each shop combo is the catch-all entry. bindData treats index 0 as "no
		// filter" and only filters by account when the ID combo is above 0.
		cb_shop = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shop.add("쇼핑몰 전체");
		cb_shop.select(0);
		cb_shoppingID = new Combo(group_fetch, SWT.READ_ONLY);
		cb_shoppingID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_shoppingID.add("쇼핑몰 ID 전체");
		cb_shoppingID.select(0);

		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.heightHint =30;
		btn_newOrderCollect = new Button(group_fetch, SWT.FLAT);
		btn_newOrderCollect.setText("주문수집");
		btn_newOrderCollect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		btn_newOrderCollect.setLayoutData(gd);
		// Starts a collection in the background. The disabled buttons and the swapped-in log view
		// are handled inside bindData.
		btn_newOrderCollect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				bindData();
			}
		});
		// 검색 그룹
		Group group_search = new Group(composite_1, SWT.NONE);
		group_search.setText("가져온 주문 리스트 내 검색");
		group_search.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		group_search.setLayout(new GridLayout(10, false));
		group_search.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// 검색조건:, 텍스트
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
		cmbSearch2.setItems(
				new String[] { "주문번호", "주문자명", "수령자명", "상품명", "자체상품코드" });
		cmbSearch2.select(0);
		toolBar_6 = new ToolBar(group_search, SWT.FLAT | SWT.RIGHT);
		itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("검색");
		// Stays disabled until the first collection finishes, because filterBindData reads
		// datasource and datasource is not set before then.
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
		// Only the first tree column is visible. The zero-width columns carry hidden values that
		// processCommand reads with getText(1), getText(2) and getText(4).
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

		// Selecting a tree node re-filters the grid by that node's hidden command id and shop
		// values.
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
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		toolbarComposite.setLayout(gl);

		ToolBar leftBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		leftBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		// 오른쪽: 액션
		ToolBar rightBar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		GridData rightGD = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		rightBar.setLayoutData(rightGD);
		// 통계 보기
		ToolItem viewStatics = new ToolItem(rightBar, SWT.PUSH);
		viewStatics.setText("통계");
		viewStatics.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N통계정보.png"));
		viewStatics.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Receives datasource as it is at click time, so the statistics reflect any active
				// search or tree filter, and the value is null before the first collection.
				LiteOrderStatisticsDialog columnDialog = new LiteOrderStatisticsDialog(getShell(), datasource);
				columnDialog.open();
			}
		});

		// 표시항목 설정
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
		// 선택자료 엑셀저장
		btnexcel = new ToolItem(rightBar, SWT.NONE);
		btnexcel.setText("엑셀저장");
		btnexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btnexcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});
		// 엑셀양식 설정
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

		// A StackLayout shows one child at a time. bindData flips it to txtLoading while
		// collecting and back to the grid when done.
		contentArea = new Composite(composite_5, SWT.NONE);
		stackLayout = new StackLayout();
		contentArea.setLayout(stackLayout);
		contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		txtLoading = new Text(contentArea, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.READ_ONLY);
		Font font = new Font(contentArea.getDisplay(), "Arial", 10, SWT.NORMAL);

		txtLoading.setFont(font);
		txtLoading.setText("");
//------------gridTableViewer를 통해서 데이터 매핑에 대한 관리를 함. ---------------------------------
		gridTableViewer = new GridTableViewer(contentArea,
				SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);

		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1);
		gd_grid.heightHint = 113;
		grid.setLayoutData(gd_grid);
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.MULTI);
		// Sorting is triggered only by a press inside the header band that lands on a column, so
		// clicks on data rows are left to the other listeners.
		grid.addMouseListener(new MouseAdapter() { // Grid header Click Sort function
			public void mouseDown(MouseEvent e) {
				if (e.y < grid.getHeaderHeight() && grid.getColumn(new Point(e.x, e.y)) != null) { // Grid header Click Sort function
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}
		});
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Ctrl + C, Select cell Copy
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					LiteOrderManagerHelper.copyClickedCellToClipboard(shell, gridTableViewer, col_list);
				}
			}
		});

		// Makes the link-like cells act on a left click. The label provider paints these same
		// field names blue.
		grid.addListener(SWT.MouseDown, event -> {
			if (event.button != 1)
				return;
			Point point = new Point(event.x, event.y);
			GridItem item = grid.getItem(point);
			if (item == null)
				return;
			// Finds the one column whose cell bounds contain the click point, handles it, and
			// breaks out, so only the clicked cell acts.
			for (int i = 0; i < grid.getColumnCount(); i++) {
				if (!item.getBounds(i).contains(point))
					continue;
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) item.getData();
				switch (col_list.getFieldName(i)) {
				case "delivery_tracking":
					// The carrier name is resolved in three steps. First the row's own delivery
					// name is used; failing that, the first company in list whose shop code and
					// delivery id both match; failing that, the raw delivery id. For example, with
					// an empty name, shop S1 and id D7, a list entry (S1, D7, "Carrier") gives
					// "Carrier", and no match gives "D7".
					String dlvnm = "";
					if (dto.getDeliveryName() != null && !dto.getDeliveryName().equals("")) {
						dlvnm = dto.getDeliveryName();
					} else {
						// 쇼핑몰 코드와 택배사 ID가 일치하는 택배사명 찾기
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
					// A null invoice becomes an empty string, so the keyword is then the carrier
					// name followed by a single trailing space.
					String invoiceNo = "";
					if (dto.getInvoice_no() != null) {
						invoiceNo = dto.getInvoice_no();
					}
					String keyword = new StringBuilder().append(dlvnm).append(" ").append(invoiceNo).toString();
					// The keyword is URL-encoded as UTF-8 and appended to a web search query. Any
					// exception from encoding or from opening the browser is caught and ignored
					// here.
					try {
						YDMAHttpUtil.browser("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query="
								+ URLEncoder.encode(keyword, "UTF-8"));
					} catch (Exception e) {
					}
					break;
				// Both the product-id cell and the URL cell open the row's product URL, and only
				// when it is non-empty.
				case "mall_product_id":
				case "product_url":
					if (dto.getProduct_url() != null && !dto.getProduct_url().equals("")) {
						YDMAHttpUtil.browser(dto.getProduct_url());
					}
					break;
				// Opens a dialog with the whole row object for this order.
				case "settlement_view":
					LiteOrderSettlementDialog dlg = new LiteOrderSettlementDialog(getShell(), dto);
					dlg.open();
					break;
				}
				break;
			}
		});

		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(18));
		grid.setHeaderVisible(true);

		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		// The grid is shown first. txtLoading only comes to the front during a collection.
		stackLayout.topControl = grid;
		contentArea.layout();

//-----------표시기능을 위해서 표시헤더정보와 표시데이터는 동일한 테이블 col_list명으로------------------
// col_list의 데이터를 이용하여 테이블 헤더명을 자동으로 생성을 함.

		//////// 컬럼		 헤더명		 생성	 및		넓이	 설정		//////////
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// Creates one grid column per col_list entry, in list order, taking its width and header
		// text from the entry. Every cell is drawn left-aligned, and all columns share one header
		// renderer.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		// The weights are relative, so the tree pane gets about 155/1905 of the width and the grid
		// pane the rest.
		sashForm.setWeights(new int[] { 155, 1750 });

		// Must run before the tree and combos are filled, since both read activeShops. If loading
		// fails, an error is shown and any field still unset becomes an empty list.
		setActiveShopsAndDelv();
		// Both the tree and the combos are built from activeShops, which the call above has just
		// set.
		LiteOrderManagerHelper.setMenuTree(tree, activeShops);
		LiteOrderManagerHelper.setCombo(activeShops, cb_shop, cb_shoppingID);
		// Sets the initial date range for the pickers; the helper decides which range that is.
		LiteOrderManagerHelper.setDefaultDate(dateTime_to, dateTime_from);

	}

	/**
	 * Loads the shop accounts first, then the delivery companies. If the first call throws, the
	 * second is not attempted, so the catch turns whichever field is still null into an empty list
	 * before showing the error.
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
	 * Runs one collection. It builds one request per selected account on the UI thread, then runs
	 * the requests on a new thread that posts log lines and, last of all, the result back through
	 * display.asyncExec.
	 */
	private void bindData() {
		// Collect, reset and search stay disabled until the background thread finishes, so a
		// second collection cannot start while the first is still collecting.
		btn_newOrderCollect.setEnabled(false);
		btn_resetSearch.setEnabled(false);
		itemSearch.setEnabled(false);
		// After a previous collection, datasource and totalResultList refer to the same list
		// object, so this clear empties both until the new result replaces them.
		totalResultList.clear();
		txtLoading.setText("");
		// Shows the log text in place of the grid while the worker appends progress lines to it.
		stackLayout.topControl = txtLoading;
		contentArea.layout();

		List<ShoppingMallDetailDto> searchShops = null;
		// Index 0 takes every active account. Otherwise the accounts are filtered by the shop code
		// looked up from the combo text, and then, if an ID is chosen, narrowed further by its ID
		// and nickname.
		int shopIndex = cb_shop.getSelectionIndex();
		if (shopIndex == 0) {
			searchShops = activeShops;
		} else {
			searchShops = activeShops.stream()
					.filter(d -> d.getShopcd().equals(ShopCommon.getShopCd(cb_shop.getItem(shopIndex))))
					.collect(Collectors.toList());
			int shoppingIdIndex = cb_shoppingID.getSelectionIndex();
			if (shoppingIdIndex > 0) {
				// The ID combo entry is split on "-" into an ID and a nickname, both trimmed. For
				// example, "abc - shop1" gives the ID "abc" and the nickname "shop1".
				String[] shopppingIdInfo = cb_shoppingID.getItem(shoppingIdIndex).split("-");
				String selectID = shopppingIdInfo[0].trim();
				String nickName = shopppingIdInfo[1].trim();
				searchShops = searchShops.stream().filter(d -> d.getShoppingid().equals(selectID))
						.filter(d -> d.getNicknm1().equals(nickName)).collect(Collectors.toList());
			}
		}

		// The from day gets "0000" appended and the to day gets "2359", so the range covers both
		// chosen days in full.
		String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
		String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
		// Produces the request list, one entry per account in searchShops, tagged with the
		// delivered status. The worker loops over exactly this list.
		List<ShopOrderMstNewDto> params = LiteOrderManagerHelper.convertShoppingMallToShopOrderList_v2(searchShops,
				dateFrom, dateTo, "배송완료");

		// Captured on the UI thread, because the worker needs the display to post UI updates and
		// must not touch widgets directly.
		Display display = contentArea.getDisplay();

		new Thread(new Runnable() {
			@Override
			public void run() {
				// These two lists are written only by the worker thread. The final async runnable
				// reads them only after the loop has finished adding to them.
				List<ShopOrderMstNewDto> collected = new ArrayList<>();
				List<String> failedShops = new ArrayList<>();
				for (ShopOrderMstNewDto dto : params) {
					// The timestamp is taken separately for the start and the end messages of each
					// account, so each log pair shows how long that account took.
					String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), dto.getNickname(),
							dto.getShop_userid());
					String startMsg = String.format("[%s] %s 배송완료 수집을 시작합니다. \n", now, shopinfo);

					// asyncExec runs runnables in the order they were posted, so the start, error
					// and end lines appear in sequence, and the completion block posted after the
					// loop runs last.
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(startMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});

					// A failure for one shop is written to the log, the remaining shops are still
					// collected and the end message is still logged for the failing one.
					try {
						List<ShopOrderMstNewDto> resultList = MLinkOrderConnection.get().getOrderLite(dto);

						// Rows from an account are enriched by the helper with that account's
						// request data before being added. Empty results add nothing.
						if (!resultList.isEmpty()) {
							LiteOrderManagerHelper.populateShopOrderMstDtoList_v2(resultList, dto);
							collected.addAll(resultList);
						}
					} catch (Exception e) {
						e.printStackTrace();
						failedShops.add(shopinfo);
						String errMsg = String.format("%s 배송완료 수집 중 오류가 발생했습니다: %s \n", shopinfo, e);
						display.asyncExec(new Runnable() {
							public void run() {
								txtLoading.append(errMsg);
								txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
							}
						});
					}

					now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
					String endMsg = String.format("[%s] %s 배송완료 수집을 종료합니다. \n", now, shopinfo);
					display.asyncExec(new Runnable() {
						public void run() {
							txtLoading.append(endMsg);
							txtLoading.setTopIndex(txtLoading.getLineCount() - 1);
						}
					});
				}

				// Runs on the UI thread after all the log lines. It re-enables the controls,
				// installs the result and switches the stack back to the grid.
				display.asyncExec(new Runnable() {
					public void run() {
						txtLoading.append("모든 주문 수집 완료!\n");
						btn_newOrderCollect.setEnabled(true);
						btn_resetSearch.setEnabled(true);
						itemSearch.setEnabled(true);
						// totalResultList and datasource now point to the same list.
						// filterBindData later replaces datasource with new lists, leaving this
						// one intact for clearFilter.
						totalResultList = collected;
						datasource = totalResultList;
						gridTableViewer.setInput(datasource);
						LiteOrderManagerHelper.setLabelBind_v2(datasource);
						stackLayout.topControl = grid;
						contentArea.layout();
						// The warning lists each account that failed, one per line. Successful
						// accounts are already in the grid at this point.
						if (!failedShops.isEmpty()) {
							MessageDialog.openWarning(getShell(), TITLE, "일부 쇼핑몰 계정의 배송완료 수집에 실패했습니다.\n" + String.join("\n", failedShops));
						}
					}
				});
			}

		}).start();
	}

	/**
	 * Exports only the rows selected in the grid, not all rows, and shows an information message
	 * when nothing is selected.
	 */
	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
		} else {
			// This local list of selected orders shadows the delivery-company field of the same
			// name inside this method.
			List<ShopOrderMstNewDto> list = Arrays.stream(item).map(d -> (ShopOrderMstNewDto) d.getData())
					.collect(Collectors.toList());
			LiteOrderExcelSelectDialog dlg = new LiteOrderExcelSelectDialog(getShell(), list);
			dlg.open();
		}
	}

	/**
	 * Selects every grid row, so that a following Excel save takes them all.
	 */
	protected void allCheck() {
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if (item.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
		} else {
			gridTableViewer.getGrid().setSelection(item);
		}
	}

//	필터 적용 리스트 뿌려주기
	private void filterBindData() {

		// An empty keyword or an empty datasource leaves the grid as it is. Each search filters
		// the current datasource, so repeated searches narrow the rows further until clearFilter
		// restores the full result.
		String searchKeyword = txtSearch.getText();
		if (datasource.size() == 0 || searchKeyword.equals(""))
			return;

		// Moves the tree highlight back to its first node while the grid is bound to the search
		// result.
		TreeItem firstItem = tree.getItem(0);
		tree.setSelection(firstItem);

		// Index 0 of cmbSearch1 means a substring match via contains; any other index means an
		// exact match via equals. cmbSearch2 picks the field in the order of its items: order id,
		// orderer, receiver, product name, own goods code.
		if (cmbSearch1.getSelectionIndex() == 0) {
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
				datasource = datasource.stream().filter(dto -> dto.getP_product_name().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().contains(searchKeyword))
						.collect(Collectors.toList());
				break;
			default:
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
				datasource = datasource.stream().filter(dto -> dto.getP_product_name().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			case 4:
				datasource = datasource.stream().filter(dto -> dto.getCompayny_goods_cd().equals(searchKeyword))
						.collect(Collectors.toList());
				break;
			default:
				break;
			}

		}
		// Only the grid input changes here; the label binding helper is not called again.
		gridTableViewer.setInput(datasource);
	}

	/**
	 * Resets the search controls to their first entries and rebinds the full collected list,
	 * undoing every search and tree filter.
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
	 * Filters datasource by the selected tree node. The id "A" keeps all rows, "C" keeps rows
	 * whose shop id matches hidden column 2, and "U" also requires shopseq to match hidden column
	 * 4. Any other id leaves order_list null.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);

		// Does nothing before the first collection or when there are no rows, so tree clicks are
		// ignored until data exists.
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
			order_list = datasource.stream().filter(
					f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());
			break;
		}

		// The tree filter is applied to datasource, so it acts on top of any active search, and it
		// does not change datasource itself.
		gridTableViewer.setInput(order_list);
		LiteOrderManagerHelper.setLabelBind_v2(order_list);
	}

//	그리드 데이터소스에 데이터 매핑시키기위해서 사용함
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * Arrays are returned as they are and collections are converted to arrays; any other
		 * input, including null, yields no rows.
		 */
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Supplies cell text and colours per column index, resolving each index to a field through
	 * col_list.
	 */
	class MyLableProvider extends LabelProvider
			implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {
		/**
		 * The cell text comes from the helper, which reads the field that col_list assigns to this
		 * column index.
		 */
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			return LiteOrderManagerHelper.getValueByFieldValue_v2(dto, columnIndex, col_list);
		}

		/**
		 * Link-like fields are painted blue to match the click handler. For the order status
		 * column, a status of "410" returns white text, which takes precedence over the blue
		 * check.
		 */
		public Color getForeground(Object element, int columnIndex) {
			Color color = null;
			String fieldName = col_list.getFieldName(columnIndex);
			if (fieldName.equals("mall_product_id") || fieldName.equals("delivery_tracking")
					|| fieldName.equals("settlement_view") || fieldName.equals("product_url")) {
				color = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
			}
			ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
			if (fieldName.equals("order_status") && dto.getOrder_status().equals("410")) {
				return SWTResourceManager.getColor(SWT.COLOR_WHITE);
			}
			return color;
		}

		/**
		 * Only the order status column is coloured, using the colour that OrderStatus maps to the
		 * row's status. Other columns return null and keep the grid's default colour.
		 */
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			String fieldName = col_list.getFieldName(columnIndex);
			if (fieldName.equals("order_status")) {
				ShopOrderMstNewDto dto = (ShopOrderMstNewDto) element;
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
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
	 * Sorts whatever list the grid currently shows, filtered or not. The helper gets the list and
	 * the flag; the returned flag is kept, and the same list is set back and refreshed so the grid
	 * shows the order the helper left.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		List<ShopOrderMstNewDto> toplist = (List<ShopOrderMstNewDto>) x.getInput();
		flag = LiteOrderManagerHelper.headerClickSort_v2(headerName, flag, toplist);
		x.setInput(toplist);
		x.refresh();
	}

	/**
	 * Starts a new background collection with the current controls, exactly as the collect button
	 * does.
	 */
	@Override
	public void refresh() {
		bindData();

	}
}
