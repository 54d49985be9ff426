package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopOrderCSDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderProductSettingConnection;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.Arrays;
import java.util.Collection;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.nebula.widgets.grid.GridSelectionType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopOrderContext;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderStatusDto;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import com.qualevex.mlink.shop.dao.ShopCallServiceDao;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import java.util.Comparator;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class OrderListUpload11stManager extends Composite {

	
	/**
	 * ID is the command identifier string for this view; TITLE is the caption passed to most of
	 * the message dialogs opened below.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.OrderListUpload11stManager.ID";
	public static String TITLE = "주문연동";

	/**
	 * Full result of the most recent bindData query, replaced by a new list on each search. The
	 * filters, the detail panel and the single-order popups look orders up here by ordseq, and the
	 * bulk dome actions receive it whole. It stays null until the first search.
	 */
	public List<ShopOrderMstDto> datasource = null;
	/**
	 * Column definitions keyed by seq. setGridColumns fills it, and the constructor creates one
	 * GridColumn per entry in this order. Both the Ctrl+C copy and MyLableProvider's default case
	 * turn a column index back into a field name through it.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	private Grid grid;
	
	private Composite composite_table;

	private Composite composite_2;
	private Label lblOrderOkCount;
	private Label lblInvoiceInputCount;
	private Label lblSendCompleteOkCount;
	private Label lblReturnRequesCount;
	private Label lblReturnCompleteCount;
	private Label lblCancelCompleteCount;
	private Label lblCancelCount;
	private Label lblSendingCount;
	private Label lblCompleteOrderCount;
	private Label lblWaitCount;
	private Label lblReleaseCount;
	private Label lblCalculateCompleteCount;
	private Label lblExchangeRequestCount;
	private Label lblExchangeCompleteCount;
	
	private DateTime dateTime_from;
	private DateTime dateTime_to;

	private Label label_31;
	private Label lblNewLabel;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Label lblNewLabel_7;
	private Label lblNewLabel_8;
	private Label lblNewLabel_10;
	private Text lblDelvMsg;
	private Text lblSelfOptionValue;
	private Text lblReceiveCel;
	private Text lblAddr;
	private Text lblUserCel;
	private Text lblRegDate;
	private Text lblProductNM;
	private Text lblSaleCost;

	private Tree tree;
	private Text txtSearch;

	private Combo cmbSearch1;
	private Combo cmbSearch2;
	private Combo cmbSearch3;

	private Label lblNewLabel_14;

	private Button btnNewButton_3;
	private Button btnProdPreView;
	private Button btnNewButton_5;
	private Button btnNewButton_6;
	private Composite composite_5;
	private Text lblOrderID;
	private Label label_24;
	private Text lblReceiveName;
	private Label label_28;
	private Text lblSaleCnt;
	Text txtCs;
	private Button btnCS_Save;
	private Button btnCsComplete;
	private TabItem tabItem;
	Text textCsList;
	private TabItem tabItem_1;
	private Text txtLog;

	private SashForm logsash;
	private GridTableViewer gridTableViewer;
	private SashForm sashForm;
	private ScrolledComposite scrolledComposite;
	private CTabFolder tabFolder_1;
	private ToolBar toolBarOrder;
	private ToolBar toolBarDelv;
	private Label lblTotalCnt;

	private CTabItem tabItem_2;
	private Composite composite_14;
	private Button btn_matching;
	private Composite composite_16;
	private Button btnsms1;
	private Button btnsms2;
	private TabItem tabItem_3;
	private TabFolder tabFolder_2;
	/**
	 * Index of the last tab chosen in tabFolder_2 other than the memo tab. The memo tab is never
	 * left selected: its listener switches back to this index before opening the CS dialog.
	 */
	private int select;
	/**
	 * Delivery companies, reloaded on every bindData. Column 24 of the label provider scans this
	 * list to turn a shop code plus DELIVERY_ID into the company's display name.
	 */
	private List<ShopDeliveryDto> list;
	private Text lblProductNM111;

	private Composite composite_9;
	/**
	 * Rows loaded by getShopnm. Element 1 of a row is compared with an order's shop id, and
	 * element 2 is used as the site name in column 5 and in the detail dialog. It stays an empty
	 * list if loading fails, which leaves site names blank.
	 */
	private List<List<String>> shopcheck =  new ArrayList<List<String>>();

	/**
	 * Current pages of the grid, keyed by page number starting at 1, produced by
	 * ShopCommon.getBlockGroup from whichever list was last shown. It is null until the first
	 * view, which is why PageRefresh returns early.
	 */
	private Map<Integer, List<ShopOrderMstDto>> totalList = null;
	/**
	 * Number of pages in totalList. countReset writes it into the '/ n' label, and the paging
	 * loops fill cb_paing with 1..totalpage.
	 */
	private int totalpage;

	private Label lblNewLabel_9;
	private Combo cb_paing;
	private ComboViewer comboViewer;
	private Button btn_next;
	private Button btn_back;
	private Combo cb_choicepage;
	private Label lblNewLabel_12;

	/**
	 * Wraps the page-size combo. Its items 25, 50, 100, 200 and 500 are added at the end of the
	 * constructor, and 25 is selected there.
	 */
	private ShopCombo scb_choicepage;

	private ToolBar toolBarMlinkSend;
	private ToolItem itemMlinkSend;

	private ToolBar MtoolBar1;
	private ToolItem itemExpress;

	/**
	 * Mall pickers for sending and collecting dome orders. They are created only for login type 2,
	 * so for other types they remain null and the toolbar handlers pass empty strings instead of
	 * reading them.
	 */
	private ShopCombo scb_sendDome;
	private ShopCombo scb_getDome;

	/**
	 * Set from the digits of the product's prop1_cd in modifyProduct and passed on to
	 * ShopProductDialog.
	 */
	private int propertynum;
	private Text lblNewLabel_24;

	private Label lblDomeclaim;
	private Label lblDomeNew;
	private Label lblDomePre;

	/**
	 * Last filter chosen with the status buttons: "ALL", a status code, or "503" for the
	 * dome-claim button. bindData reapplies it after reloading when the system setting ordstatus
	 * is the work-screen value.
	 */
	protected String orderStatus;
	protected String shopseq;

	/**
	 * Defines 32 grid columns, seq 0 to 31, each as field name, header text and width; width 0
	 * keeps a column in the grid and in copies but hides it. The seq numbers must stay aligned
	 * with the cases in MyLableProvider (1, 2, 3, 5, 6, 7, 21, 24, 29, 30, 31) and with the
	 * right-aligned range 16–21 in the constructor. Those places look columns up by index, not by
	 * field name.
	 */
	public void setGridColumns() {
		this.col_list.add(0, "ORDSEQ", "KEY", 0);
		this.col_list.add(1, "REG_DATE", "수집일", 100);
		this.col_list.add(2, "ORDER_DATE", "주문일시", 100);
		this.col_list.add(3, "ORDER_STATUS", "상태", 61);
		// Login type 2 shows the dome status column 70 pixels wide. Every other type registers the
		// same field at width 0, so the column exists but is hidden.
		if(YDMASessonUtil.getLoginType() ==  2){
			this.col_list.add(4, "DS_ORDER_STATUS", "도매몰상태", 70);
		}else{
			this.col_list.add(4, "DS_ORDER_STATUS", "엠링크상태", 0);
		}
		this.col_list.add(5, "SHOPID", "사이트", 55);
		this.col_list.add(6, "SHOP_USERID", "ID", 73);
		// Seq 7 reuses the SHOPID field, but MyLableProvider overrides index 7 to show the dome
		// mall name, and only for login type 2.
		if(YDMASessonUtil.getLoginType() ==  2){
			this.col_list.add(7, "SHOPID", "도매몰", 70);
		}else{
			this.col_list.add(7, "SHOPID", "자체몰", 0);
		}
		this.col_list.add(8, "RECEIVE_NAME", "수령자", 50);
		// Zero-width columns such as the orderer phone and the address still carry their data for
		// Ctrl+C copies; they are just not visible.
		this.col_list.add(9, "USER_CEL", "주문자 전화번호", 0);
		this.col_list.add(10, "RECEIVE_CEL", "수령자 전화번호", 108);
		this.col_list.add(11, "RECEIVE_ADDR", "주소", 0);
		this.col_list.add(12, "MALL_PRODUCT_ID", "상품코드", 87);
		this.col_list.add(13, "COMPAYNY_GOODS_CD", "자체상품코드", 86);
		this.col_list.add(14, "P_PRODUCT_NAME", "상품명", 300);
		this.col_list.add(15, "P_SKU_VALUE", "옵션", 205);

		this.col_list.add(16, "SALE_CNT", "수량", 40);
		this.col_list.add(17, "WON_COST", "원가", 65);
		this.col_list.add(18, "MALL_WON_COST", "정산예정가", 80);
		this.col_list.add(19, "TOTAL_COST", "주문금액", 80);
		this.col_list.add(20, "DELV_COST", "배송비", 51);
		this.col_list.add(21, "MALL_WON_COST_ADD_DELV_COST", "정산예정가(배송비포함)", 120);

		this.col_list.add(22, "DELIVERY_METHOD_STR2", "배송방법", 61);
		this.col_list.add(23, "DELV_MSG", "배송메세지", 140);

		this.col_list.add(24, "DELIVERY_ID", "배송사", 80);

		this.col_list.add(25, "INVOICE_NO", "송장번호", 120);
		this.col_list.add(26, "LABEL", "라벨출력여부", 120);		
		this.col_list.add(27, "ORDER_ID", "주문번호", 120);		
		this.col_list.add(28, "RECEIVE_ZIPCODE", "우편번호", 120);		
		this.col_list.add(29, "DOSINORDER_CODE", "도매몰 주문번호", 120);		
		this.col_list.add(30, "INSERTDT", "판매소요일", 80);		
		this.col_list.add(31, "MALL_EXP_CD", "옵션코드", 5);	
	}

	/**
	 * Instance initializers run after super(parent, style) has returned, so getShell() already
	 * resolves to the parent's shell here. Every dialog and message box in this class is parented
	 * to it.
	 */
	final Shell shell = getShell();


	private ToolBar toolBar_1;
	private Label label_17;
	private ToolBar toolBar_6;
	private ToolBar toolBar_8;
	private ToolItem tltmNewItem_4;
	private Combo cb_sendDome;
	private Combo cb_getDome;
	private ToolItem tltmNewItem_5;
	private ToolItem tltmNewItem_6;
	private ToolItem tltmNewItem_7;
	ToolItem tltmNewItem_9;
	private ToolItem btnexcel;
	private ToolItem btn_excelForm;
	private ToolBar toolBar_9;
	private ToolItem tltmNewItem_help;

	/**
	 * Accepts an array or any Collection as viewer input and yields no rows for anything else. As
	 * a result, setInput(null) in fiterStatusGrid empties the grid instead of failing.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	/**
	 * Builds the whole screen top to bottom and wires each button to its handler. It then fills
	 * the page-size combo, the dome mall lists, the context menu, the mall tree, the default date
	 * range and the site names. No order query runs here, so the grid stays empty until the user
	 * searches.
	 */
	public OrderListUpload11stManager(Composite parent, int style) {

		super(parent, style);
		
		// Must run before the GridColumn loop near the end of the constructor, which creates the
		// visible grid columns from col_list.
		setGridColumns();

		setLayout(new FillLayout(SWT.VERTICAL));

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1,false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 35;
		composite_1.setLayoutData(gd_composite_1);
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
		// Only the first tree column is visible. Columns 2–8 are zero-width and hold the node data
		// set in setMenuTree: text 1 is the node type A, C or U, text 2 the shop code, text 4 the
		// shopseq and text 5 the shopping id.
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
		
		// Selecting a node re-filters the already loaded datasource to that node through
		// processCommand; it does not query the database again.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});
		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		tabFolder_1 = new CTabFolder(sashForm, SWT.BORDER);
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		
		tabItem_2 = new CTabItem(tabFolder_1, SWT.NONE);
		tabItem_2.setText("전체주문");
		
		composite_5 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_5);
		composite_5.setLayout(new GridLayout(11, false));
		
		toolBarOrder = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);
		toolBarOrder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		ToolItem btnGridAllSelect_1 = new ToolItem(toolBarOrder, SWT.PUSH);
		btnGridAllSelect_1.setText("전체선택");
		btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allCheck();
			}
		});
		
		ToolItem itemOrderWait = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderWait.setText("보류");
		itemOrderWait.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N보류.png"));
		itemOrderWait.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Hold (202) and release (203) are applied locally in commandOrder's second
				// branch. Hold saves the current status so that release can restore it.
				commandOrder("202", null);
			}
		});
		
		ToolItem itemOrderWaitCancle = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderWaitCancle.setText("보류해제");
		itemOrderWaitCancle.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N보류해제.png"));
		itemOrderWaitCancle.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				commandOrder("203", null);
			}
		});
		
		ToolItem itemOrderInputInvoice = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderInputInvoice.setText("송장입력");
		itemOrderInputInvoice.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장입력.png"));
		itemOrderInputInvoice.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
						// Invoice input goes through its own popup rather than commandOrder:
						// openPopupExpress validates the selection against 401 and opens
						// ShopInvoiceDialog.
						openPopupExpress();
			}
		});
		
		ToolItem itemOrderInvoicePrint = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderInvoicePrint.setText("송장출력");
		itemOrderInvoicePrint.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장출력.png"));
		itemOrderInvoicePrint.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
					// Code 301 passes through commandOrderValidate but matches none of
					// commandOrder's three branches. This click therefore validates the selection
					// and then reloads the list.
					commandOrder("301", null);
			}
		});

		ToolItem itemOrderOut = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderOut.setText("출고");
		itemOrderOut.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N출고.png"));
		itemOrderOut.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 402 is checked twice. commandOrder first validates the selection for 402, then
				// its 402 branch validates it again for 401 before opening the parcel dialog.
				commandOrder("402", null);
			}
		});
		
		ToolItem itemOrderSend = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderSend.setText("발송");
		itemOrderSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N발송.png"));
		itemOrderSend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 403 is sent per mall and seller account through ShopOrderContext; only rows
				// whose result code comes back "1" are saved.
				commandOrder("403", null);
			}
		});
		
		itemExpress = new ToolItem(toolBarOrder, SWT.NONE);
		itemExpress.setText("송장조회");
		itemExpress.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장조회.png"));
		itemExpress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				expressCheck();
			}
		});
		tltmNewItem_5 = new ToolItem(toolBarOrder, SWT.NONE);
		tltmNewItem_5.setText("송장수정");
		tltmNewItem_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장수정.png"));
		tltmNewItem_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Invoice edit (303) runs through the same remote branch as 403. However,
				// commandOrder stops with a notice first when any selected row belongs to
				// shop00031 or shop0076.
				commandOrder("303", null);
			}
		});			
		
		btnexcel = new ToolItem(toolBarOrder, SWT.NONE);
		btnexcel.setText("엑셀저장");
		btnexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btnexcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});
			
		btn_excelForm = new ToolItem(toolBarOrder, SWT.NONE);
		btn_excelForm.setText("엑셀양식설정");
		btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelForm.addSelectionListener(
				new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					openUserExcelForm();
				}
			});

		// The bulk dome order and bulk dome collect items exist only for login type 2. They
		// receive the whole datasource and both date pickers, not the grid selection.
		if (YDMASessonUtil.getLoginType() == 2) {
			tltmNewItem_6 = new ToolItem(toolBarOrder, SWT.NONE);
			tltmNewItem_6.setText("도매몰일괄주문");
			tltmNewItem_6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매몰주문.png"));
			tltmNewItem_6.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					try {
						MLinkDomeOrderProductSettingConnection.get().SendDomeOrderAll(OrderListUpload11stManager.this, shell,datasource,dateTime_from, dateTime_to);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});
			tltmNewItem_7 = new ToolItem(toolBarOrder, SWT.NONE);
			tltmNewItem_7.setText("도매몰일괄수집");
			tltmNewItem_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매수집.png"));
			tltmNewItem_7.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					
					MLinkDomeOrderCollectConnection.get().CollectDomeOrderAll(OrderListUpload11stManager.this, shell, datasource, dateTime_from, dateTime_to,null,null,false,null);
				}
			});
		}
		toolBarDelv = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);		
		toolBarDelv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		tltmNewItem_9 = new ToolItem(toolBarDelv, SWT.NONE);
		tltmNewItem_9.setText("송장수신");
		tltmNewItem_9.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장조회.png"));
		tltmNewItem_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		lblNewLabel_9 = new Label(composite_5, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_9.setText("페이지당 개수 : ");
		
		cb_choicepage = new Combo(composite_5, SWT.NONE);
		cb_choicepage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The page-size items are added later in the constructor, where selectValue("25") sets the
		// starting page size.
		cb_choicepage.select(0);
		scb_choicepage =  new ShopCombo(cb_choicepage);
		cb_choicepage.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Changing the page size reflows the list currently shown and keeps whatever
				// filter produced it.
				PageRefresh();
			}
		});
		btn_back = new Button(composite_5, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		btn_back.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						gridListBack();
					}
				});
		
		comboViewer = new ComboViewer(composite_5, SWT.NONE);
		cb_paing = comboViewer.getCombo();
		GridData gd_cb_paing = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_paing.widthHint = 36;
		cb_paing.setLayoutData(gd_cb_paing);
		cb_paing.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_paing.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Shows the page whose number is the chosen text, without querying. It is not
				// bindData (lower-case b), which reloads from the database.
				BindData();
			}
		});
		lblNewLabel_12 = new Label(composite_5, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_12.widthHint = 27;
		lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
		// Initial page count; countReset overwrites it with the real totalpage after each view.
		lblNewLabel_12.setText("/ 1");
		btn_next = new Button(composite_5, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_next.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						gridListNext();
					}
				});
		
		// composite_5 has 11 columns. The two toolbars take two cells each, followed by the
		// page-size label and combo, the back button, the page combo, the page count and the next
		// button. This filler takes the eleventh cell so the grid starts a new row and can span
		// all 11.
		new Label(composite_5, SWT.NONE);
		
		// The grid shows one page from totalList at a time; each row's data is the ShopOrderMstDto
		// object held in that page.
		gridTableViewer = new GridTableViewer(composite_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1));
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.SINGLE);
		
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Clicks above the header height land on a column header. The header text, not the
				// column index, selects the sort in headerClickSort.
				if ( e.y < grid.getHeaderHeight() ) {
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}
		});
		
		// Cell selection lets the user pick columns as well as rows, which the Ctrl+C handler
		// below relies on.
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Ctrl+C: copy the selected columns of the selected rows as tab-separated text
				if ( e.keyCode == 'c' && e.stateMask == SWT.CONTROL) {
					Clipboard clipboard = new Clipboard(shell.getDisplay()); GridItem[] gridItem = OrderListUpload11stManager.this.gridTableViewer.getGrid().getSelection();
					// The distinct x coordinates of the selected cells give the columns to copy,
					// in the order the cells are reported; the rows come from the row selection.
					// Selecting cells in columns 3 and 14 of two rows copies two lines, each with
					// the two values separated by a tab.
					List<Integer> col_idxs = Arrays.asList(OrderListUpload11stManager.this.gridTableViewer.getGrid().getCellSelection()).stream().map(p -> p.x).distinct().collect(Collectors.toList());
					List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto)d.getData()).collect(Collectors.toList());
					StringBuilder sbText = new StringBuilder();
					for(ShopOrderMstDto dto : list) {
						List<String> col_values = new ArrayList<String>();
						for(Integer idx : col_idxs) {
							// Values are read straight from the DTO field that col_list names, not
							// from MyLableProvider. Columns the provider rewrites, such as dates,
							// status, site and delivery company, therefore copy the stored field
							// value rather than the displayed text.
							String value = col_list.getFieldValue(dto, col_list.getFieldName(idx));
							col_values.add(value);
						}
						sbText.append(String.join("\t", col_values));
						sbText.append("\r\n");
					}
					String plainText = sbText.toString();
					// Both plain text and an RTF flavour are offered so the paste target can take
					// either; the RTF version wraps the same text in a bold group.
					String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString());
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					clipboard.setContents(new String[] {plainText, rtfText}, new Transfer[] {textTransfer, rftTransfer});
					// A new Clipboard is made for each copy and disposed right after setContents,
					// because it holds native resources.
					clipboard.dispose();
				}
			}
		});

		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Any selection change refills the detail panel, the CS memo list and the order
				// log from the first selected row.
				bindDetailSelection();
			}
		});
		
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openOrderDetail();
			}
		});
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
				
		tabFolder_1.setSelection(tabItem_2);
		
		tabFolder_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// SashForm.getWeights reports weights scaled to a total of 1000, so after
				// setWeights {0, 100} the grid pane reads back as 1000. A double-click in that
				// state restores the tree at 7:93; otherwise the tree collapses and the grid gets
				// the full width.
				int[] sashWeights = sashForm.getWeights();
				if (sashWeights[1] == 1000) {
					sashForm.setWeights(new int[] {7, 93});
				} else {
					sashForm.setWeights(new int[] {0, 100});
				}
			}
		});
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));

		composite_2 = new Composite(composite, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_2.widthHint = 1500+196;
		composite_2.setLayoutData(gd_composite_2);
		// 37 columns fit the whole status row on one line: the All toolbar, its count, 17 status
		// button and count pairs, and a trailing filler label. Adding or removing a status button
		// requires changing this number too.
		GridLayout gl_composite_2 = new GridLayout(37, false);
		gl_composite_2.verticalSpacing = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		composite_2.setLayout(gl_composite_2);

		ToolBar toolTotalSearch = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		ToolItem itemTotalSearch = new ToolItem(toolTotalSearch, SWT.PUSH);
		itemTotalSearch.setSelection(true);
		itemTotalSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		itemTotalSearch.setText("전체");
		itemTotalSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Resets the status filter and re-applies the tree filter. With nothing selected,
				// or with the root selected, the root is processed. Otherwise TreeItem.getParent()
				// returns the Tree, which never equals the root TreeItem, so the inner branch
				// always runs and selects the parent item: an account node moves to its mall node,
				// and a mall node moves to the root.
				orderStatus = "ALL";
				TreeItem[] treeItem = tree.getSelection();
				if ( treeItem.length == 0 ) {
					tree.select(tree.getItem(0));
					processCommand(tree.getItem(0));
				} else {
					if ( treeItem[0].equals(tree.getItem(0))) {
						tree.select(tree.getItem(0));
						processCommand(tree.getItem(0));
					} else {
						if ( !treeItem[0].getParent().equals(tree.getItem(0))) {
							tree.select(treeItem[0].getParentItem());
							processCommand(treeItem[0].getParentItem());
						}
					}
				}
			}
		});

		
		lblTotalCnt = new Label(composite_2, SWT.NONE);
		GridData gd_lblTotalCnt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblTotalCnt.widthHint = 45;
		lblTotalCnt.setLayoutData(gd_lblTotalCnt);
		lblTotalCnt.setText("(0)");
		lblTotalCnt.setAlignment(SWT.CENTER);

		Button buttonCompleteOrder = new Button(composite_2, SWT.FLAT);
		buttonCompleteOrder.setToolTipText("결제가 완료된 신규 상태의 주문을 나타냅니다.\n쇼핑몰에서 막 수집해온 데이터는 이상태로 표시되고\n아직 아무런 처리를 하지않은 상태를 의미합니다.");
		buttonCompleteOrder.setSelection(true);
		buttonCompleteOrder.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonCompleteOrder.setBackground(OrderStatus.getInstance().findColor("100"));
		GridData gd_buttonCompleteOrder = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonCompleteOrder.widthHint = 55;
		buttonCompleteOrder.setLayoutData(gd_buttonCompleteOrder);
		buttonCompleteOrder.setText("신규주문");
		buttonCompleteOrder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each status button follows this pattern. It filters the loaded datasource by the
				// status within the selected tree node, then stores the code in orderStatus so
				// bindData can reapply it after a reload.
				fiterStatusGrid("100");
				orderStatus = "100";
			}
		});

		lblCompleteOrderCount = new Label(composite_2, SWT.CENTER);
		lblCompleteOrderCount.setAlignment(SWT.LEFT);
		GridData gd_lblCompleteOrderCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblCompleteOrderCount.widthHint = 30;
		lblCompleteOrderCount.setLayoutData(gd_lblCompleteOrderCount);
		lblCompleteOrderCount.setText("(0)");

		Button buttonOrderOk = new Button(composite_2, SWT.FLAT);
		buttonOrderOk.setSelection(true);
		buttonOrderOk.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk.setBackground(OrderStatus.getInstance().findColor("201"));
		GridData gd_buttonOrderOk = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk.widthHint = 50;
		buttonOrderOk.setLayoutData(gd_buttonOrderOk);
		buttonOrderOk.setText("주문확인");
		buttonOrderOk.setToolTipText("주문,부분취소,부분배송 등 사이트에서 주문상태가 중복으로 검색되어\n주문처리에 대한 판단이 확실치 않은 상태의 모든 주문건들은\n동기화를 통해 주문확인상태로 변경됩니다.");
		buttonOrderOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("201");
				orderStatus = "201";
			}
		});

		lblOrderOkCount = new Label(composite_2, SWT.CENTER);
		lblOrderOkCount.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount.widthHint = 30;
		lblOrderOkCount.setLayoutData(gd_lblOrderOkCount);
		lblOrderOkCount.setText("(0)");

		
		Button buttonOrderOk1 = new Button(composite_2, SWT.FLAT);
		buttonOrderOk1.setSelection(true);
		buttonOrderOk1.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk1.setBackground(OrderStatus.getInstance().findColor("500"));
		GridData gd_buttonOrderOk1 = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk1.widthHint = 50;
		buttonOrderOk1.setLayoutData(gd_buttonOrderOk1);
		buttonOrderOk1.setText("도매신규");
		buttonOrderOk1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("500");
				orderStatus = "500";
			}
		});

		lblDomeNew = new Label(composite_2, SWT.CENTER);
		lblDomeNew.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount1.widthHint = 30;
		lblDomeNew.setLayoutData(gd_lblOrderOkCount1);
		lblDomeNew.setText("(0)");
						
		
		Button buttonOrderOk11 = new Button(composite_2, SWT.FLAT);
		buttonOrderOk11.setSelection(true);
		buttonOrderOk11.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk11.setBackground(OrderStatus.getInstance().findColor("501"));
		GridData gd_buttonOrderOk11 = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk11.widthHint = 50;
		buttonOrderOk11.setLayoutData(gd_buttonOrderOk11);
		buttonOrderOk11.setText("도매준비");
		buttonOrderOk11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("501");
				orderStatus = "501";
			}
		});

		lblDomePre = new Label(composite_2, SWT.CENTER);
		lblDomePre.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount1a = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount1a.widthHint = 30;
		lblDomePre.setLayoutData(gd_lblOrderOkCount1a);
		lblDomePre.setText("(0)");
						
		
		Button buttonOrderOk1a = new Button(composite_2, SWT.FLAT);
		buttonOrderOk1a.setSelection(true);
		buttonOrderOk1a.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk1a.setBackground(OrderStatus.getInstance().findColor("505"));
		GridData gd_buttonOrderOk1a = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk1a.widthHint = 64;
		buttonOrderOk1a.setLayoutData(gd_buttonOrderOk1a);
		buttonOrderOk1a.setText("도매클레임");
		buttonOrderOk1a.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Dome claims are matched by the wording of ds_order_status rather than by a code,
				// so this button uses fiterStatusGridDome. orderStatus is set to "503", the value
				// bindData maps back to that method. Its count label sums statuses 503, 504 and
				// 505.
				fiterStatusGridDome();
				orderStatus = "503";
			}
		});

		

		lblDomeclaim = new Label(composite_2, SWT.CENTER);
		lblDomeclaim.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount111 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount111.widthHint = 30;
		lblDomeclaim.setLayoutData(gd_lblOrderOkCount111);
		lblDomeclaim.setText("(0)");

		Button buttonWait = new Button(composite_2, SWT.FLAT);
		buttonWait.setSelection(true);
		buttonWait.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonWait.setBackground(OrderStatus.getInstance().findColor("202"));
		GridData gd_buttonWait = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonWait.widthHint = 50;
		buttonWait.setLayoutData(gd_buttonWait);
		buttonWait.setText("보     류");
		buttonWait.setToolTipText("배송처리 전, 상품의 품절 또는 예약배송 등으로 인해 바로 발송하지 \n못하는 주문건은 이 단계로 판매자가 수동으로 변경해둡니다.\n이 단계는[가져오기/보내기]등의 자동동기화 작업에 의해\n 상태가 자동으로 변경되지 않으며, 추후 정상적으로 발송이 \n가능할 때 [보류해제] 등의 상태로 수동 변경하셔야 합니다");
		buttonWait.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("202");
				orderStatus = "202";
			}
		});

		lblWaitCount = new Label(composite_2, SWT.CENTER);
		lblWaitCount.setAlignment(SWT.LEFT);
		GridData gd_lblWaitCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblWaitCount.widthHint = 25;
		lblWaitCount.setLayoutData(gd_lblWaitCount);
		lblWaitCount.setText("(0)");

		Button buttonInvoiceInput = new Button(composite_2, SWT.FLAT);
		buttonInvoiceInput.setSelection(true);
		buttonInvoiceInput.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonInvoiceInput.setBackground(OrderStatus.getInstance().findColor("401"));
		GridData gd_buttonInvoiceInput = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonInvoiceInput.widthHint = 50;
		buttonInvoiceInput.setLayoutData(gd_buttonInvoiceInput);
		buttonInvoiceInput.setText("송장입력");
		buttonInvoiceInput.setToolTipText("주문 건에 송장번호(배송정보)가 등록된 상태로,\n송장번호EXCEL일괄 업로드 및 송장 발행기능을 통해\n각 주문건과 실제 송장번호가 입력 완료된 상태를 나타냅니다.");
		buttonInvoiceInput.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("401");
				orderStatus = "401";
			}
		});

		lblInvoiceInputCount = new Label(composite_2, SWT.CENTER);
		lblInvoiceInputCount.setAlignment(SWT.LEFT);
		GridData gd_lblInvoiceInputCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblInvoiceInputCount.widthHint = 30;
		lblInvoiceInputCount.setLayoutData(gd_lblInvoiceInputCount);
		lblInvoiceInputCount.setText("(0)");

		Button buttonRelease = new Button(composite_2, SWT.FLAT);
		buttonRelease.setSelection(true);
		buttonRelease.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonRelease.setBackground(OrderStatus.getInstance().findColor("402"));
		GridData gd_buttonRelease = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonRelease.widthHint = 50;
		buttonRelease.setLayoutData(gd_buttonRelease);
		buttonRelease.setText("출     고");
		buttonRelease.setToolTipText("도매의 신에서 배송처리하고 [가져오기]버튼을 클릭시에 송장번호,택배사를\n 가지고 온 경우  이 상태로 존재하는 주문 건들은 [보내기]작업을\n 통해 실제 송장번호를 각각의 쇼핑몰에 전송할 수 있습니다.");
		buttonRelease.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("402");
				orderStatus = "402";
			}
		});

		lblReleaseCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblReleaseCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblReleaseCount.widthHint = 30;
		lblReleaseCount.setLayoutData(gd_lblReleaseCount);
		lblReleaseCount.setText("(0)");

		Button buttonSending = new Button(composite_2, SWT.FLAT);
		buttonSending.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonSending.setSelection(true);
		buttonSending.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonSending.setBackground(OrderStatus.getInstance().findColor("403"));
		GridData gd_buttonSending = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonSending.widthHint = 55;
		buttonSending.setLayoutData(gd_buttonSending);
		buttonSending.setText("배 송 중");
		buttonSending.setToolTipText("송장번호가 각 쇼핑몰에 등록되어 실제 상품이 배송중인 상태입니다.\n본 상태는[보내기]작업을 통해 자동으로 변경되며,\n[가져오기] 작업을 통해 실제 쇼핑몰의 상태에 동일하게 자동으로 동기화 됩니다.");
		buttonSending.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("403");
				orderStatus = "403";
			}
		});

		lblSendingCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblSendingCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblSendingCount.widthHint = 40;
		lblSendingCount.setLayoutData(gd_lblSendingCount);
		lblSendingCount.setText("(0)");
		
		Button buttonSendCompleteOk = new Button(composite_2, SWT.FLAT);
		buttonSendCompleteOk.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonSendCompleteOk.setSelection(true);
		buttonSendCompleteOk.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonSendCompleteOk.setBackground(OrderStatus.getInstance().findColor("410"));
		GridData gd_buttonSendCompleteOk = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonSendCompleteOk.widthHint = 50;
		buttonSendCompleteOk.setLayoutData(gd_buttonSendCompleteOk);
		buttonSendCompleteOk.setText("수취확인");
		buttonSendCompleteOk.setToolTipText("고객이 상품을 수취하여 수취확인 완료된 상태로\n[가져오기]작업을 통해 자동으로 동기화 됩니다.\n수취확인 단계가 없는 쇼핑몰은 배송완료로 판단될 수 \n있는 상태에 맞춰서 동기화 됩니다.");
		buttonSendCompleteOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("410");
				orderStatus = "410";
			}
		});

		lblSendCompleteOkCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblSendCompleteOkCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSendCompleteOkCount.widthHint = 40;
		lblSendCompleteOkCount.setLayoutData(gd_lblSendCompleteOkCount);
		lblSendCompleteOkCount.setText("(0)");

		
		
		Button buttonCalculateComplete = new Button(composite_2, SWT.FLAT);
		buttonCalculateComplete.setSelection(true);
		buttonCalculateComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonCalculateComplete.setBackground(OrderStatus.getInstance().findColor("900"));
		GridData gd_buttonCalculateComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonCalculateComplete.widthHint = 50;
		buttonCalculateComplete.setLayoutData(gd_buttonCalculateComplete);
		buttonCalculateComplete.setText("정산완료");
		buttonCalculateComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("900");
				orderStatus = "900";
			}
		});

		lblCalculateCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblCalculateCompleteCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCalculateCompleteCount.widthHint = 25;
		lblCalculateCompleteCount.setLayoutData(gd_lblCalculateCompleteCount);
		lblCalculateCompleteCount.setText("(0)");

		Button buttonCancel = new Button(composite_2, SWT.FLAT);
		buttonCancel.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonCancel.setSelection(true);
		buttonCancel.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonCancel.setBackground(OrderStatus.getInstance().findColor("C01"));
		GridData gd_buttonCancel = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonCancel.widthHint = 55;
		buttonCancel.setLayoutData(gd_buttonCancel);
		buttonCancel.setText("취소요청");
		buttonCancel.setToolTipText("상품을 발송하기 전 고객이 취소한 단계입니다.");
		buttonCancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("C01");
				orderStatus = "C01";
			}
		});

		lblCancelCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblCancelCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCancelCount.widthHint = 25;
		lblCancelCount.setLayoutData(gd_lblCancelCount);
		lblCancelCount.setText("(0)");

		Button buttonReturnReques = new Button(composite_2, SWT.FLAT);
		buttonReturnReques.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonReturnReques.setSelection(true);
		buttonReturnReques.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonReturnReques.setBackground(OrderStatus.getInstance().findColor("R01"));
		GridData gd_buttonReturnReques = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonReturnReques.widthHint = 50;
		buttonReturnReques.setLayoutData(gd_buttonReturnReques);
		buttonReturnReques.setText("반품요청");
		buttonReturnReques.setToolTipText("상품을 수취한 고객이 반품을 요청한 상태로\n실제로 반품된 상품이 회수되면 판매자께서 [가져오기]\n작업을 통해 반품확인을 완료하셔야 합니다.");
		buttonReturnReques.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("R01");
				orderStatus = "R01";
			}
		});

		lblReturnRequesCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblReturnRequesCount = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblReturnRequesCount.widthHint = 30;
		lblReturnRequesCount.setLayoutData(gd_lblReturnRequesCount);
		lblReturnRequesCount.setText("(0)");

		Button buttonExchangeRequest = new Button(composite_2, SWT.FLAT);
		buttonExchangeRequest.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonExchangeRequest.setSelection(true);
		buttonExchangeRequest.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonExchangeRequest.setBackground(OrderStatus.getInstance().findColor("E01"));
		GridData gd_buttonExchangeRequest = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonExchangeRequest.widthHint = 50;
		buttonExchangeRequest.setLayoutData(gd_buttonExchangeRequest);
		buttonExchangeRequest.setText("교환요청");
		buttonExchangeRequest.setToolTipText("상품을 수취한 고객이 교환을 요청한 상태 입니다.\n 이 상태의 주문은 교환을 위한 연락 및 처리를 진행해 주셔야 하며, \n고객의 반품건이 도착하면 [교환마감] 상태로 변경하셔야 합니다");
		buttonExchangeRequest.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("E01");
				orderStatus = "E01";
			}
		});

		lblExchangeRequestCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblExchangeRequestCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblExchangeRequestCount.widthHint = 25;
		lblExchangeRequestCount.setLayoutData(gd_lblExchangeRequestCount);
		lblExchangeRequestCount.setText("(0)");

		Button buttonCancelComplete = new Button(composite_2, SWT.FLAT);
		buttonCancelComplete.setSelection(true);
		buttonCancelComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonCancelComplete.setBackground(OrderStatus.getInstance().findColor("C02"));
		GridData gd_buttonCancelComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonCancelComplete.widthHint = 55;
		buttonCancelComplete.setLayoutData(gd_buttonCancelComplete);
		buttonCancelComplete.setText("취소마감");
		buttonCancelComplete.setToolTipText("쇼핑몰-고객-판매자간의 취소에 대한 모든 작업이 완료된 상태입니다.");
		buttonCancelComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("C02");
				orderStatus = "C02";
			}
		});

		lblCancelCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblCancelCompleteCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblCancelCompleteCount.widthHint = 40;
		lblCancelCompleteCount.setLayoutData(gd_lblCancelCompleteCount);
		lblCancelCompleteCount.setText("(0)");

		Button buttonReturnComplete = new Button(composite_2, SWT.FLAT);
		buttonReturnComplete.setSelection(true);
		buttonReturnComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonReturnComplete.setBackground(OrderStatus.getInstance().findColor("R02"));
		GridData gd_buttonReturnComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonReturnComplete.widthHint = 50;
		buttonReturnComplete.setLayoutData(gd_buttonReturnComplete);
		buttonReturnComplete.setText("반품마감");
		buttonReturnComplete.setToolTipText("쇼핑몰-고객-판매자간 반품에 대한 모든 작업이 완료된 상태입니다.");
		buttonReturnComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("R02");
				orderStatus = "R02";
			}
		});

		lblReturnCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblReturnCompleteCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblReturnCompleteCount.widthHint = 40;
		lblReturnCompleteCount.setLayoutData(gd_lblReturnCompleteCount);
		lblReturnCompleteCount.setText("(0)");

		Button buttonExchangeComplete = new Button(composite_2, SWT.FLAT);
		buttonExchangeComplete.setSelection(true);
		buttonExchangeComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonExchangeComplete.setBackground(OrderStatus.getInstance().findColor("E02"));
		GridData gd_buttonExchangeComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonExchangeComplete.widthHint = 50;
		buttonExchangeComplete.setLayoutData(gd_buttonExchangeComplete);
		buttonExchangeComplete.setText("교환마감");
		buttonExchangeComplete.setToolTipText("쇼핑몰-고객-판매자간 교환에 대한 모든 작업이 완료된 상태입니다.");
		buttonExchangeComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("E02");
				orderStatus = "E02";
			}
		});
		
		lblExchangeCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblExchangeCompleteCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblExchangeCompleteCount.widthHint = 30;
		lblExchangeCompleteCount.setLayoutData(gd_lblExchangeCompleteCount);
		lblExchangeCompleteCount.setText("(0)");
		
		new Label(composite_2, SWT.NONE);

		Composite composite_1000_1 = new Composite(composite,SWT.NONE);
		composite_1000_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		Composite composite_1000 = new Composite(composite_1000_1,SWT.NONE);
		composite_1000.setBounds(5, 5, 1690, 224);
		
		
		SashForm form =new SashForm(composite_1000, SWT.NONE);
		form.setBounds(5, 5, 1675, 218);

		form.setLayout(new GridLayout(2, false));
		Composite composite_1001 = new Composite(form,SWT.BORDER);
		composite_1001.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Composite composite_1002 = new Composite(form,SWT.BORDER);
		composite_1002.setBounds(5, 5, 100,100);
		composite_1002.setLayout(new GridLayout(1, false));

		// This vertical sash splits the CS and log tabs from the memo editor; logSetVisible
		// changes its weights whenever the tab changes.
		logsash = new SashForm(composite_1002, SWT.VERTICAL);
		GridData gd_logsash = new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1);
		gd_logsash.heightHint = 197;
		gd_logsash.widthHint = 577;
		logsash.setLayoutData(gd_logsash);
		
		tabFolder_2 = new TabFolder(logsash, SWT.NONE);
		tabFolder_2.setBounds(0, 0, 100, 100);
	
		tabItem = new TabItem(tabFolder_2, SWT.NONE);
		tabItem.setText("주문CS");
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문CS.png"));
		
		textCsList = new Text(tabFolder_2, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		tabItem.setControl(textCsList);

		tabItem_1 = new TabItem(tabFolder_2, SWT.NONE);
		tabItem_1.setText("로그");
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));
		
		txtLog = new Text(tabFolder_2, SWT.BORDER | SWT.V_SCROLL);
		tabItem_1.setControl(txtLog);
		
		tabItem_3 = new TabItem(tabFolder_2, SWT.NONE);
		tabItem_3.setText("주문메모상담관리");
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문메모상담관리.png"));
		
		composite_9 = new Composite(logsash, SWT.NONE);
		
	
		txtCs = new Text(composite_9, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		txtCs.setBounds(3, 2, 397, 55);
		

		btnCS_Save = new Button(composite_9, SWT.NONE);
		btnCS_Save.setBounds(406, 2, 65, 55);
		btnCS_Save.setText("등록");
		btnCS_Save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		btnCsComplete = new Button(composite_9, SWT.CENTER);
		btnCsComplete.setBounds(477, 2, 100, 55);
		btnCsComplete.setText("처리완료");
		btnCsComplete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		
		logsash.setWeights(new int[] {134, 62});

		
		composite_1.setLayout(new GridLayout(20, false));
		Label label_6 = new Label(composite_1, SWT.NONE);
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_6.setAlignment(SWT.CENTER);
		GridData gd_label_6 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_6.widthHint = 39;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("검색 : ");
		txtSearch = new Text(composite_1, SWT.BORDER);
		GridData gd_txtSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtSearch.widthHint = 190;
		txtSearch.setLayoutData(gd_txtSearch);
		txtSearch.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if ( e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR ) {
					// Enter in the search box runs the same database query as the search button,
					// but without resetting orderStatus.
					bindData();
				}
			}
		});

		cmbSearch1 = new Combo(composite_1, SWT.NONE);
		cmbSearch1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The match mode text is passed unchanged to the DAO as search1, both for the order query
		// and for the CS memo search.
		cmbSearch1.setItems(new String[] {"부분일치", "완전일치"});
		cmbSearch1.select(0);

		cmbSearch2 = new Combo(composite_1, SWT.NONE);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// bindData maps these labels to column names. '전체' becomes an empty column name, which
		// also triggers the extra CS memo search.
		cmbSearch2.setItems(new String[] {"전체", "원주문번호", "주문자명", "아이디", "수령자명", "상품명", "상품코드", "송장번호"});
		cmbSearch2.select(0);
		
		Label label_8 = new Label(composite_1, SWT.NONE);
		label_8.setAlignment(SWT.RIGHT);
		GridData gd_label_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_8.widthHint = 33;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("날짜");

		dateTime_from = new DateTime(composite_1, SWT.BORDER);
		GridData gd_dateTime_from = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_from.widthHint = 90;
		dateTime_from.setLayoutData(gd_dateTime_from);
		
		label_31 = new Label(composite_1, SWT.NONE);
		label_31.setText("~");
		
		dateTime_to = new DateTime(composite_1, SWT.BORDER);
		GridData gd_dateTime_to = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_to.widthHint = 90;
		dateTime_to.setLayoutData(gd_dateTime_to);

		cmbSearch3 = new Combo(composite_1, SWT.NONE);
		GridData gd_cmbSearch3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbSearch3.heightHint = 19;
		cmbSearch3.setLayoutData(gd_cmbSearch3);
		// Chooses which date column the range applies to; bindData maps each label to a column
		// name and keeps it in search3.
		cmbSearch3.setItems(new String[] {"주문일", "수집일", "송장전송일", "배송예정일"});
		cmbSearch3.select(0);
		
		toolBar_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		// Each quick-range button calls setDefaultDate(String) with a key. Every key resets the
		// end picker first; most then move only the start picker back by the chosen span.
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
		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month6");
			}
		});
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});

		toolBar_6 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("조회");
		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
					// orderStatus is reset to "ALL" so the fresh result is shown unfiltered even
					// when the settings ask for the work-screen filter. The loading bar is closed
					// by try-with-resources once bindData returns.
					try (IShopProgress progress = new ShopLoadingBar(shell)) {
						orderStatus = "ALL";
						bindData();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
		
		});
		
		label_17 = new Label(composite_1, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_17.heightHint = 30;
		label_17.setLayoutData(gd_label_17);
		
		
		ToolBar toolOrderget = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem itemOrderTaget = new ToolItem(toolOrderget, SWT.PUSH);
		itemOrderTaget.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		itemOrderTaget.setText("주문수집");
		itemOrderTaget.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The collection dialog opens only when MLinkCommon reports that payment is
				// completed; otherwise an information popup is shown instead.
				if ( MLinkCommon.get().isPaymentCompleted() ) {
					openOrderListUploadDetail();
				} else {
					MLinkCommon.get().mlinkFreeInfo(shell);
				}
			}
		});
		
		ToolBar toolOrderSend = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem itemOrderExpress = new ToolItem(toolOrderSend, SWT.PUSH);
		itemOrderExpress.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		itemOrderExpress.setText("내보내기");
		itemOrderExpress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				openOrderListShoppingMall();
			}
		});
		
		
		// scb_sendDome is created only here and scb_getDome only in the matching block below, both
		// for login type 2. For other login types both fields remain null (their buttons pass "").
		if ( YDMASessonUtil.getLoginType() == 2) {
		cb_sendDome = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_sendDome = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_sendDome.widthHint = 60;
		cb_sendDome.setLayoutData(gd_cb_sendDome);
		scb_sendDome = new ShopCombo(cb_sendDome);
		}
			
		toolBarMlinkSend = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		itemMlinkSend = new ToolItem(toolBarMlinkSend, SWT.PUSH);
		itemMlinkSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매몰주문.png"));
		itemMlinkSend.setText("도매몰주문");
		// Login type 0 gives this item a different label; the handler stays the same.
		if (YDMASessonUtil.getLoginType() == 0) {
			itemMlinkSend.setText("주문업로드");
		}
		itemMlinkSend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			
				// Without the login-type-2 combo, empty strings are passed for the mall value and
				// the shopseq. The grid selection and both date pickers are passed either way.
				MLinkDomeOrderProductSettingConnection.get().SendDomeOrder(OrderListUpload11stManager.this,scb_sendDome == null ? "" : scb_sendDome.getSelectionValue(), scb_sendDome == null ? "" : scb_sendDome.getSelectionItem().getShopseq(),shell,gridTableViewer.getGrid().getSelection(),dateTime_from, dateTime_to);
			}
		});
		
		if (YDMASessonUtil.getLoginType() == 2) {
		cb_getDome = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_getDome = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_getDome.widthHint = 60;
		cb_getDome.setLayoutData(gd_cb_getDome);
		scb_getDome =new ShopCombo(cb_getDome); 
		scb_getDome.selectValue("shop0283");
		}
		
		MtoolBar1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem tltmNewItem_1 = new ToolItem(MtoolBar1, SWT.NONE);
		tltmNewItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매수집.png"));
		tltmNewItem_1.setText("도매수집");
		if (YDMASessonUtil.getLoginType() == 0) {
			tltmNewItem_1.setText("송장수신");
		}
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				
				MLinkDomeOrderCollectConnection.get().CollectDomeOrder(OrderListUpload11stManager.this,scb_getDome == null ? "" : scb_getDome.getSelectionValue(), scb_getDome == null ? "" : scb_getDome.getSelectionItem().getShopseq(),shell,gridTableViewer.getGrid().getSelection(),dateTime_from, dateTime_to);
			}
		});
		
		toolBar_8 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_4 = new ToolItem(toolBar_8, SWT.NONE);
		tltmNewItem_4.setText("스케쥴러");
		tltmNewItem_4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N스케쥴러.png"));
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				openScheduler();
			}
		});
					
	
		toolBar_9 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_help = new ToolItem(toolBar_9, SWT.NONE);
		tltmNewItem_help.setText("도움말");
		tltmNewItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// The help page is looked up by screen name and section; nothing opens when no URL
				// is registered.
				String url = MLinkHelpArticleManager.getUrl("OrderListUpload11stManager", "Common");
				if ( url != null ) {
					YDMAHttpUtil.browser(url);
				}
			}
		});
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
	
		composite_1001.setLayout(null);

		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(composite_1001, SWT.NONE);
		scrolledComposite_1.setBounds(5, 5, 1062, 209);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);

		composite_14 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_14.setLayout(null);
		
		composite_16 = new Composite(composite_14, SWT.NONE);
		composite_16.setBounds(5, 5, 97, 198);
		composite_16.setLayout(null);
		
		btnNewButton_3 = new Button(composite_16, SWT.NONE);
		btnNewButton_3.setBounds(5, 102, 88, 27);
		btnNewButton_3.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnNewButton_3.setText("주문상세");
		btnNewButton_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문상세.png"));
		btnNewButton_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openOrderDetail();
			}
		});
		
		btnProdPreView = new Button(composite_16, SWT.NONE);
		btnProdPreView.setBounds(5, 134, 88, 27);
		btnProdPreView.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnProdPreView.setText("미리보기");
		btnProdPreView.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N미리보기.png"));
		btnProdPreView.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shoppingmallView();
			}
		});
		
		btnNewButton_5 = new Button(composite_16, SWT.NONE);
		btnNewButton_5.setBounds(5, 166, 88, 27);
		btnNewButton_5.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnNewButton_5.setText("상품수정");
		btnNewButton_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품수정.png"));
		btnNewButton_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				moveProductErrorPage();
			}
		});
		
		btnNewButton_6 = new Button(composite_16, SWT.NONE);
		btnNewButton_6.setBounds(5, 166, 60, 27);
		btnNewButton_6.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnNewButton_6.setText("상품검색");
		btnNewButton_6.setVisible(false);
		
		lblNewLabel_14 = new Label(composite_16, SWT.CENTER | SWT.SHADOW_NONE);
		lblNewLabel_14.setLocation(5, 4);
		lblNewLabel_14.setSize(88, 92);
		lblNewLabel_14.setAlignment(SWT.CENTER);
		lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink20.png"));
		
		Composite composite_10 = new Composite(composite_14, SWT.BORDER|SWT.NONE);
		composite_10.setBounds(103, 5, 949, 198);
		composite_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		composite_10.setLayout(null);
		
		lblNewLabel = new Label(composite_10, SWT.NONE);
		lblNewLabel.setBounds(15, 10, 49, 20);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("상품명 :");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblProductNM = new Text(composite_10, SWT.NONE);
		lblProductNM.setBounds(100, 10, 789, 20);
		lblProductNM.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblProductNM.setText("-");
		lblProductNM.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel1 = new Label(composite_10, SWT.NONE);
		lblNewLabel1.setBounds(435, 36, 93, 20);
		lblNewLabel1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel1.setText("사이트상품코드 :");
		lblNewLabel1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblProductNM111 = new Text(composite_10, SWT.NONE);
		lblProductNM111.setBounds(534, 36, 215, 20);
		lblProductNM111.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblProductNM111.setText("-");
		lblProductNM111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_matching = new Button(composite_10, SWT.NONE);
		btn_matching.setBounds(303, 57, 93, 25);
		btn_matching.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_matching.setText("상품매칭");
		btn_matching.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N상품매칭.png"));
		btn_matching.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProductMapping();
			}
		});
		
		label_24 = new Label(composite_10, SWT.NONE);
		label_24.setBounds(15, 36, 81, 20);
		label_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_24.setText("자체상품코드 :");
		label_24.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblSelfOptionValue = new Text(composite_10, SWT.NONE);
		lblSelfOptionValue.setBounds(100, 36, 132, 20);
		lblSelfOptionValue.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblSelfOptionValue.setText("-");
		lblSelfOptionValue.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_2 = new Label(composite_10, SWT.NONE);
		lblNewLabel_2.setBounds(15, 62, 62, 20);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText("주문번호 :");
		lblNewLabel_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblOrderID = new Text(composite_10, SWT.NONE);
		lblOrderID.setBounds(100, 62, 250, 20);
		lblOrderID.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblOrderID.setText("-");
		lblOrderID.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_10 = new Label(composite_10, SWT.NONE);
		lblNewLabel_10.setBounds(435, 62, 49, 20);
		lblNewLabel_10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_10.setText("수집일 :");
		lblNewLabel_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblRegDate = new Text(composite_10, SWT.NONE);
		lblRegDate.setBounds(534, 62, 178, 20);
		lblRegDate.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblRegDate.setText("-");
		lblRegDate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_7 = new Label(composite_10, SWT.NONE);
		lblNewLabel_7.setBounds(732, 62, 44, 20);
		lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_7.setText("판매가 :");
		lblNewLabel_7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblSaleCost = new Text(composite_10, SWT.NONE);
		lblSaleCost.setBounds(779, 62, 80, 20);
		lblSaleCost.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblSaleCost.setText("-");
		lblSaleCost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_28 = new Label(composite_10, SWT.NONE);
		label_28.setBounds(865, 62, 31, 20);
		label_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_28.setText("수량 :");
		label_28.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblSaleCnt = new Text(composite_10, SWT.NONE);
		lblSaleCnt.setBounds(901, 62, 50, 20);
		lblSaleCnt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblSaleCnt.setText("-");
		lblSaleCnt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_13 = new Label(composite_10, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.BORDER);
		label_13.setBounds(15, 86, 909, 1);
		label_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		lblNewLabel_3 = new Label(composite_10, SWT.NONE);
		lblNewLabel_3.setBounds(15, 95, 75, 20);
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_3.setText("주문/수령자 :");
		lblNewLabel_3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblReceiveName = new Text(composite_10, SWT.NONE);
		lblReceiveName.setBounds(100, 95, 250, 20);
		lblReceiveName.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblReceiveName.setText("-");
		lblReceiveName.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_4 = new Label(composite_10, SWT.NONE);
		lblNewLabel_4.setBounds(15, 120, 65, 20);
		lblNewLabel_4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_4.setText("주문자TEL :");
		lblNewLabel_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblUserCel = new Text(composite_10, SWT.NONE);
		lblUserCel.setBounds(100, 120, 224, 20);
		lblUserCel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblUserCel.setText("-");
		lblUserCel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btnsms1 = new Button(composite_10, SWT.NONE);
		btnsms1.setBounds(331, 114, 65, 25);
		btnsms1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btnsms1.setText("문자");
		btnsms1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N문자.png"));
		btnsms1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// "-" is the detail panel's empty placeholder, so it is sent as an empty number.
				// sendKakaoopen then picks one part of the "cel/tel" pair.
				sendKakaoopen(lblUserCel.getText().equals("-") ? "" : lblUserCel.getText());
			}
		});
		
		lblNewLabel_6 = new Label(composite_10, SWT.NONE);
		lblNewLabel_6.setBounds(435, 120, 72, 20);
		lblNewLabel_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_6.setText("배송메세지 :");
		lblNewLabel_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblDelvMsg = new Text(composite_10, SWT.NONE);
		lblDelvMsg.setBounds(534, 120, 414, 20);
		lblDelvMsg.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblDelvMsg.setText("-");
		lblDelvMsg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_5 = new Label(composite_10, SWT.NONE);
		lblNewLabel_5.setBounds(15, 145, 62, 20);
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_5.setText("수령자TEL :");
		lblNewLabel_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblReceiveCel = new Text(composite_10, SWT.NONE);
		lblReceiveCel.setBounds(100, 145, 228, 20);
		lblReceiveCel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblReceiveCel.setText("-");
		lblReceiveCel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btnsms2 = new Button(composite_10, SWT.NONE);
		btnsms2.setBounds(331, 139, 65, 25);
		btnsms2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btnsms2.setText("문자");
		btnsms2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N문자.png"));
		btnsms2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendKakaoopen(lblReceiveCel.getText().equals("-") ? "" : lblReceiveCel.getText());
			}
		});
		
		lblNewLabel_8 = new Label(composite_10, SWT.NONE);
		lblNewLabel_8.setBounds(15, 170, 38, 20);
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_8.setText("주소 :");
		lblNewLabel_8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblAddr = new Text(composite_10, SWT.NONE);
		lblAddr.setBounds(100, 170, 736, 20);
		lblAddr.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblAddr.setText("-");
		lblAddr.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_23 = new Label(composite_10,SWT.NONE);
		lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_23.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_23.setBounds(435, 95, 38, 20);
		lblNewLabel_23.setText("옵션 : ");
		
		lblNewLabel_24 = new Text(composite_10, SWT.NONE);
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_24.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_24.setBounds(534, 95, 346, 20);
		lblNewLabel_24.setText("-");
		
		scrolledComposite_1.setContent(composite_14);
		scrolledComposite_1.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		form.setWeights(new int[] {1154, 647});
		
		btnCsComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Marks the CS of every selected order as closed with flag "N", one DAO call per
				// order. A failure on one order is printed and the loop continues. The list is
				// reloaded afterwards and the memo editor is cleared.
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if ( item.length == 0 ) {
					MessageDialog.openError(shell, TITLE, "그리드를 선택해 주세요");
					return;
				} else {
					List<ShopOrderMstDto> items =  Arrays.stream(item).map(d -> (ShopOrderMstDto)d.getData()).collect(Collectors.toList());
					for(ShopOrderMstDto dtoItem : items) {
						int seq = YDMAStringUtil.convertToInt(dtoItem.getOrdseq());
						
						
						try {
							ShopOrderCSDao.get().updateShopordcs(seq, "N");
							// Strips the empty-list placeholder that bindDetailSelection puts into
							// the memo view.
							textCsList.setText(textCsList.getText().replaceAll("기록된 내용이 없습니다.", ""));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					bindData();
					txtCs.setText("");
				}
			}
		});
		btnCS_Save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A memo is required before the selection is even checked; blank or
				// whitespace-only text is rejected.
				if (txtCs.getText().trim().isEmpty()) {
					MessageDialog.openError(shell, TITLE, "주문 cs 입력해 주세요");
					return;
				} else {
					GridItem[] item = gridTableViewer.getGrid().getSelection();
					if ( item.length == 0 ) {
						MessageDialog.openError(shell, TITLE, "그리드를 선택해 주세요");
						return;
					} else {
						List<ShopOrderMstDto> items =  Arrays.stream(item).map(d -> (ShopOrderMstDto)d.getData()).collect(Collectors.toList());
						for(ShopOrderMstDto dtoItem : items) {
							int seq = YDMAStringUtil.convertToInt(dtoItem.getOrdseq());
								try {
									textCsList.setText(textCsList.getText().replaceAll("기록된 내용이 없습니다.", ""));
									// The same memo text is stored once for each selected order
									// with flag "Y". For each order, a line 'time user 님의말 : text'
									// is appended to the memo view, the same layout
									// bindDetailSelection uses when it reloads memos.
									ShopOrderCSDao.get().insertShopordcs(seq, txtCs.getText(), "Y");
									String log = String.format("%s %s 님의말 :\r\n %s",
											  YDMATimeUtil.getCurrentTimeByYDFormat(),
											  YDMASessonUtil.getUserInfo().getUserId(),
											  txtCs.getText()
									);
									log = String.join("\r\n", textCsList.getText(), log);
									textCsList.setText(log);
									// Scrolls the memo view to its last line so the new entry is
									// visible.
									textCsList.setTopIndex(textCsList.getLineCount() - 1);
								
								
								} catch (Exception e1) {
									e1.printStackTrace();
								}
						}
						bindData();
						txtCs.setText("");
					}
				}
			}
		});
		
		tabFolder_2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// logSetVisible runs first so the memo editor is shown or hidden for the tab just
				// picked. Picking the memo tab opens the CS dialog and switches straight back to
				// the tab at select; picking any other tab updates select.
				logSetVisible();
				if (tabFolder_2.getSelection()[0].getText().equals("주문메모상담관리")) {
					tabFolder_2.setSelection(select);
					openOrderCS();
				} else {
					select = tabFolder_2.getSelectionIndex();
				}
			}
		});
		
		// One header renderer is shared by all columns and uses the same slate background and
		// white text as the tree header.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		for(YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer =  new MyCellRenderer();
			// Seq 16 to 21 are the quantity and money columns and are right-aligned; every other
			// column is left-aligned.
			if ( col.getSeq() == 16 || col.getSeq() == 17 || col.getSeq() == 18 || col.getSeq() == 19 || col.getSeq() == 20 || col.getSeq() == 21) {
				myCellRenderer.setColumnAlign(SWT.RIGHT);
			} else {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
	
	
		// These values also serve as the page size: every paging call parses cb_choicepage's text
		// with parseIntSafe.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.selectValue("25");
		
		if (YDMASessonUtil.getLoginType() == 2) {
			try {
				// Both dome combos share one list of malls available for order collection; only
				// login type 2 creates the combos.
				List<CodeItem> dome = ShopProductDao.get().getDomeName("ORDERCOLLECT");
				scb_sendDome.setDataSourceNew(dome);
				scb_getDome.setDataSourceNew(dome);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		createContextMenu(gridTableViewer);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		// Starts with the tree at about 8% of the width and the tab folder taking the rest.
		sashForm.setWeights(new int[] {155, 1750});
		setMenuTree();
		// The no-argument overload sets the default search range from the system setting
		// ordperiod.
		setDefaultDate();
		getShopnm();
	}

	/**
	 * 택배 송장 조회 엑션
	 */
	protected void expressCheck() {
		// Needs exactly one selected row; zero rows and several rows show the same one-row notice.
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		if (gridItem == null || gridItem.length ==0) {
			MessageDialog.openInformation(shell, TITLE, "송장번호조회는 1건만 가능합니다.");
			return;
		}
		if (gridItem.length > 1) {
			MessageDialog.openInformation(shell, TITLE, "송장번호조회는 1건만 가능합니다.");
			return;
		}

		List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());

		// Both the delivery company id and the invoice number must be non-empty before a lookup is
		// tried.
		if (list.get(0).getDelivery_id().equals("") || list.get(0).getInvoice_no().equals("")) {
			MessageDialog.openInformation(shell, TITLE, "택배업체나 송장번호를 확인후에 다시 조회하여 주시기 바랍니다.");
			return;
		}

		try {
			String shopid = list.get(0).getShopid();
			List<ShopDeliveryDto> delv = ShopCommonDao.get().getExpress(shopid);
			String delvid = list.get(0).getDelivery_id();
			// Finds the delivery entry registered for this shop with this company id. If there is
			// none, get() throws NoSuchElementException; the catch below prints it and nothing
			// opens.
			ShopDeliveryDto delvfirst = delv.stream()
				           				.filter(d ->  d.getDlvID().equals(delvid) && d.getShopCd().equals(shopid) )
				           				.findAny().get();
			
			list.get(0).setDelvcode(delvfirst.getUrlcode());
			// The DAO fills delvurl from the url code set just above. An empty or null result
			// means the company has no tracking page, which is reported to the user.
			list = DomesinShopDao.get().getNaverDeliveryCode(list);
			if (list.get(0).getDelvurl() == null || list.get(0).getDelvurl().equals("")) {
				MessageDialog.openInformation(shell, TITLE, "조회할수 없는 택배업체입니다.");
				return;
			}
			// The tracking address is the stored URL prefix with the invoice number appended
			// directly, with no separator added.
			String delvUrl = list.get(0).getDelvurl().concat(list.get(0).getInvoice_no());
			// 브라우져 오픈 하기

			YDMAHttpUtil.browser(delvUrl);
		}
		catch ( Exception e ){
			e.printStackTrace();
		}
		
	}

	/**
	 * 화면페이징 엑션
	 */
	protected void PageRefresh() {
	  
		// Rebuilds the pages of whatever is currently shown at the new page size. All pages of
		// totalList are concatenated back in the map's key order and regrouped. With 130 orders at
		// 25 per page there are 6 pages; switching to 50 gives 3, and the view returns to page 1.
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		if(totalList == null) return;

		for (int key : totalList.keySet()) {
			list.addAll(totalList.get(key));
		}
		int startpage = 0;
		totalList = ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()),list.size(), list);
		totalpage = totalList.size();
		cb_paing.removeAll();
		for (int i = 0; i < totalpage; i++) {
			cb_paing.add(String.valueOf(i + 1), i);
		}
		cb_paing.select(startpage);
        
		gridTableViewer.setInput(totalList.get(1));
		gridTableViewer.refresh();
		countReset();
	}

	//다음페이지 이동
	protected void gridListNext() {
		// The last page is detected by text. With 3 pages the combo holds "1" to "3", so the move
		// is refused when the text is "3". Otherwise the next index is selected, and its text,
		// parsed as a number, is the totalList key to show.
		int idx = cb_paing.getItemCount();
		
		if (cb_paing.getText().equals(String.valueOf(idx))) {
			MessageDialog.openInformation(shell, TITLE, "마지막 페이지 입니다. 다음으로 가실수 없습니다.");
			return;
		}
		cb_paing.select(cb_paing.getSelectionIndex() + 1);
		gridTableViewer.setInput(totalList.get(parseIntSafe(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}
	//이전페이지 이동
	protected void gridListBack() {
		// Page "1" is the first key of totalList, so moving back from it is refused; otherwise the
		// previous index's text becomes the key.
		if (cb_paing.getText().equals("1")) {
			MessageDialog.openInformation(shell, TITLE, "처음 페이지 입니다. 이전으로 가실수 없습니다.");
			return;
		}
		cb_paing.select(cb_paing.getSelectionIndex() - 1);
		gridTableViewer.setInput(totalList.get(parseIntSafe(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}

	/**
	 * Redisplays the page named by cb_paing without querying. bindData, with a lower-case b, is
	 * the method that reloads from the database.
	 */
	private void BindData() {
		gridTableViewer.setInput(totalList.get(parseIntSafe(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}

	private void countReset() {
		// Writes the page count computed by the last paging call; it does not recompute it.
		lblNewLabel_12.setText("/ " + totalpage);
	}

 

	private void openUserExcelForm() {
		UserExcelFormManager d = new UserExcelFormManager(shell, this);
		d.open();
	}

	protected void saveExcel() {
		// Only the selected rows are exported. With no selection a notice is shown and no dialog
		// opens.
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(shell, TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());
		try {
			OrderExcelSelectDialog d = new OrderExcelSelectDialog(shell, list);
			d.open();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(shell, TITLE, e.getMessage());
		}
	}

	//전체선택 버튼 엑션
	protected void allCheck() {
	
		// Grid items are only the current page, so this selects that page, not every loaded order.
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if (item.length == 0) {
			MessageDialog.openInformation(shell, TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	}

	//오류페이지 이동버튼 엑션
	private void moveProductErrorPage() {
		// Uses the first selected row and opens the product editor for its own product code within
		// the current company. A product whose compno comes back empty counts as missing. Any
		// exception is swallowed and nothing opens.
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			return;
		}
		ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
		String compayny_goods_cd = dtoItem.getCompayny_goods_cd();
		String compno =YDMASessonUtil.getCompnoInfo().getCompno();
		ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
		
		try {
			ShopProductDto dto1 = ShopProductDao.get().getShopProductInfo1(compayny_goods_cd, compno);
			if (dto1.getCompno().equals("")) {
				MessageDialog.openInformation(shell, TITLE, "상품정보가 없습니다.");
				return;
			}
			else {
				ShopProductDto dto2 = cloneChilds(dto1,dto);
				modifyProduct(dto2);
			}

		}catch(Exception e) {
		}
	}
	//상품관리 선택상품 하위테이블 연동
	private ShopProductDto cloneChilds(ShopProductDto parent,ShopOrderMstDto dto) {
		ShopProductDto root =new ShopProductDto(0, null);
		
		root = parent;
		
		ShopProductDto child = null;
		
		root.child.add(child);
		
		return root;
	}

	 // 날짜값 지정하는 로직
		public String[] setDefaultDate() {
			// Sets the end picker from the first yyyyMMdd string returned by getZMonthDiffDay(-1,
			// ...), then sets the start picker from the system setting ordperiod.
			String[] days = null;
			
			  try {
				  ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
				  days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
				  
				  int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
				  int monCurrnet = Integer.valueOf(days[0].substring(4,6));
				  int dayCurrnet = Integer.valueOf(days[0].substring(6,8));
				  
				  dateTime_to.setYear(yearCurrnet);
				  dateTime_to.setMonth( monCurrnet-1 );
				  dateTime_to.setDay(dayCurrnet);
				  
				  
				  Calendar calender_dateTime_from = Calendar.getInstance();
				  if(dto.getCompno() != null) {
			    	  // The period is counted inclusive of the current day: with ordperiod "7" the
			    	  // start moves back 6 days, a 7-day window. Without stored settings (compno
			    	  // null) the start stays at today. DateTime months are zero-based, hence the
			    	  // -1 when setting them.
			    	  calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -(parseIntSafe(dto.getOrdperiod())-1));
				  }
			      Date date_from = calender_dateTime_from.getTime();
			      String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
		      
			      dateTime_from.setYear(parseIntSafe(str_date_from.substring(0,4)));
			      dateTime_from.setMonth( parseIntSafe(str_date_from.substring(4,6))-1 );
			      dateTime_from.setDay(parseIntSafe(str_date_from.substring(6,8)));
			    
			  }catch(Exception e1) {}
			  return days;
		}

		private void getShopnm() {
			ShoppingMallDao dao = new ShoppingMallDao();
			
	    	try {
				// On failure shopcheck keeps its previous value, initially an empty list, so site
				// names simply stay blank.
				shopcheck = dao.getAllDealTradeList();
			} catch (Exception e) {
			}
		}
	
		//하단로그확장 버튼 엑션
		protected void logSetVisible() {
			// The log tab hides the memo editor and its buttons and gives the tab folder the whole
			// height; any other tab shows them again at 70:30.
			if(tabFolder_2.getSelection()[0].getText().equals("로그")) {
				txtCs.setVisible(false);
				btnCS_Save.setVisible(false);
				btnCsComplete.setVisible(false);
				logsash.setWeights(new int[] {100, 0});
			}
			else {
				txtCs.setVisible(true);
				btnCS_Save.setVisible(true);
				btnCsComplete.setVisible(true);
				logsash.setWeights(new int[] {70, 30});
			}
		}

		//상단 예약스케줄 버튼 엑션
		protected void openScheduler() {
			ShoppingMallScheduler d = new ShoppingMallScheduler(shell, this, 2, "Order", "Ordergroup1");
			d.open();
		}
		/**
		 * 카카오톡 발송 버튼 엑션
		 * @param tel
		 */
		protected void sendKakaoopen(String tel){
			

			GridItem[] item = gridTableViewer.getGrid().getSelection();
			if (item.length == 0) {
				MessageDialog.openInformation(shell, TITLE, "선택된 정보가 없습니다. 주문을 선택한 후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			// Keeps one non-empty segment of the slash-joined pair built by bindDetailSelection.
			// So "/123" becomes "123", and "/" splits to no segments at all and becomes an empty
			// string.
			tel = Arrays.asList(tel.split("/"))
 					.stream() 
 					.filter(d -> !d.isEmpty())
 					.findAny()
 					.orElse("");
			
			ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
			// The dialog receives the datasource entry for the first selected order.
			ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
			
			ShopSendKakaoDialog d = new ShopSendKakaoDialog(shell,this,tel,dto);
			
			d.open();
	  }
        //송장입력 버튼 엑션
		protected void openPopupExpress() {
			  // With no selection nothing happens. Validation failures arrive as exceptions, and
			  // the catch shows their message.
			  GridItem[] item = gridTableViewer.getGrid().getSelection();
			  if (item.length == 0) {
			   return;
			  }

			  try {
			   commandOrderValidate(item, "401");

			   // Takes the order id of the last selected row, because reduce keeps its second
			   // argument each time, then keeps only the selected rows that share that id.
			   // Selecting rows of orders A, A, B sends just the B rows to the dialog.
			   String orderNo = Arrays.asList(item).stream()
			     .map(p -> ((ShopOrderMstDto) p.getData()).getOrder_id())
			     .reduce((a, b) -> b)
			     .orElse("");
			   
			   List<ShopOrderMstDto> dtoItem = Arrays.asList(item).stream()
			     .map(p -> (ShopOrderMstDto) p.getData())
			     .filter(p -> p.getOrder_id().equals(orderNo))
			     .collect(Collectors.toList());
			   
			   // 오픈전에 정산기준 항목을 먼저 가져와서 설정함.
			   ShopOrderMstDto tempItem = ShopCommonDao.get().ShoppingMallDetailOneChoice(dtoItem.get(0));
			   // The settlement basis is fetched once for the first row and copied onto every row
			   // before the dialog opens.
			   String suppstditem = tempItem.getSuppstditem();
			   String suppstdrati = tempItem.getSuppstdrati();
			   
			   dtoItem.forEach(d -> {
			    d.setSuppstditem(suppstditem);
			    d.setSuppstdrati(suppstdrati);
			   });
			 
			   ShopInvoiceDialog d = new ShopInvoiceDialog(shell, dtoItem, this);
			   d.open();
			   
			  } catch (Exception e) {
			   MessageDialog.openInformation(shell, TITLE, e.getMessage());
			  }
			 }

		/**
		 *  주문상세내역 팝업 실행
		 */
		protected void openOrderDetail() {
			// Exactly one row must be selected; each wrong count has its own notice.
			GridItem[] item = gridTableViewer.getGrid().getSelection();
			if (item.length == 0) {
				MessageDialog.openInformation(shell, TITLE, "그리드를 선택해주세요");
				return;
			}
			if (item.length > 1) {
				MessageDialog.openInformation(shell, TITLE, "1개의 그리드를 선택해주세요");
				return;
			}
			ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
			ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
			// Fills the site name from shopcheck; if several rows match the shop id, the last one
			// wins.
			for (List<String> list : shopcheck) {
				if(dto.getShopid().equals(list.get(1))){
					dto.setShopnm(list.get(2));
				}
			}
			
			try {
				OrderDetail d = new OrderDetail(shell, this,dto);
				d.open();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 *  상품매핑 팝업
		 */
		protected void openProductMapping() {
			// Uses the first selected row; with none selected the click is ignored.
			GridItem[] item = gridTableViewer.getGrid().getSelection();
			if (item.length == 0) {
				return;
			}
			ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
			ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
			
			try {
				OrderListForProductMapping d = new OrderListForProductMapping(shell, this,dto,"order");
				d.open();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//송장 및 주문내역조회 버튼엑션
		protected void openOrderListShoppingMall() {
			// Computes the sending window from the setting ordimptper, inclusive of today: a value
			// of "3" starts two days back. If the settings fail, empty dates are passed and the
			// dialog still opens.
			String dateFrom="";
			String dateTo="";
			try {

				ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();

				Calendar calender_dateTime_from = Calendar.getInstance();
				calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -(parseIntSafe(dto.getOrdimptper())-1));
				Date date_from = calender_dateTime_from.getTime();
				dateFrom = new SimpleDateFormat("yyyyMMdd").format(date_from);
				
				dateTo = YDMATimeUtil.getCurrentDateHanjin();
			} catch (Exception e) {
				e.printStackTrace();
			}

			OrderListSendDetail d = new OrderListSendDetail(shell, this,dateFrom,dateTo);
			d.open();
		}
		
		/**
		 * 선택한 주문의 상태가 명령 코드에 맞는지 검사하고 조회기간을 설정함.
		 * @param griditems
		 * @param code
		 * @throws Exception
		 */
		private void commandOrderValidate(GridItem[] griditems, String code) throws Exception {
			// Throws for an empty selection, or for the first row whose status
			// OrderStatus.validate rejects for the command code. Only when every row passes does
			// it stamp the current picker range onto each selected order object as its start and
			// end dates.
			List<ShopOrderMstDto> items = Arrays.stream(griditems).map(d -> (ShopOrderMstDto) d.getData())
					.collect(Collectors.toList());
			if (items.size() == 0) {
				throw new Exception("그리드를 선택해  주세요 ");
			}
			for (int i = 0; i < items.size(); i++) {

				String retValitate = OrderStatus.validate(items.get(i).getOrder_status(), code);
				// "0" means the status allows the command; any other text is the reason, appended
				// to the exception message.
				if (!retValitate.equals("0")) {
					throw new Exception("선택한 그리드 값" + retValitate);
				}
			}
			items.forEach(d -> {
				d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
				d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
			});
		}
	
	/**
	 * Runs a toolbar command on the given rows or, when item is null, on the grid selection. Codes
	 * 201, 403, C00, C02, R02, E02 and 303 go to the malls per shop and account; 202 and 203
	 * change status locally; 402 opens the parcel dialog. Any exception, including a failed
	 * validation, ends in an information popup showing its message.
	 */
	private void commandOrder(String code, GridItem[] item) {
		try {
			GridItem[] gridItem = null;
			if (item == null)
				gridItem = gridTableViewer.getGrid().getSelection();
			else
				gridItem = item;

			List<ShopOrderMstDto> items = Arrays.stream(gridItem).map(row -> (ShopOrderMstDto)row.getData()).collect(Collectors.toList());
		
			for (ShopOrderMstDto dto  : items
				 ) {
				// This check runs before validation and stops the whole command if any selected
				// row belongs to one of these two shop ids.
				if(	(dto.getShopid().equals("shop00031") || dto.getShopid().equals("shop0076"))
						&&	code.equals("303") )
				{
					MessageDialog.openInformation(shell, TITLE, "11번가 티몬은 송장수정 준비중입니다.");
					return;
				}
			}
			
			commandOrderValidate(gridItem, code);
			if (	code.equals("201")
				|| 	code.equals("403")
				||	code.equals("C00")
				||	code.equals("C02")
				||	code.equals("R02")
				||	code.equals("E02")
				||	code.equals("303")
				) {
				int count = 0;
				int tot_okCnt =0;
				int  maxcount = gridItem.length;
				// The progress bar maximum is the number of selected rows; count advances once per
				// logged row or per failed account.
				YDMAProgressBar.get().start("데이터 처리" ,maxcount,100,true);

				// Groups the selected orders first by shop id, then by seller account, so each
				// command context receives one account's orders at a time.
				Map<String, Map<String, List<ShopOrderMstDto>>> mapList 
					= Arrays.stream(gridItem).map(row -> (ShopOrderMstDto)row.getData()).collect(Collectors.toList())
						.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getShopid, Collectors.groupingBy(ShopOrderMstDto::getShop_userid)));
				
				for (String shopid : mapList.keySet()) {
					Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);
					int newordcnt = 0;
					int okCnt = 0;
					int fail =0;
				
					for (String shopUserID : map.keySet()) {
						List<ShopOrderMstDto> listdto = map.get(shopUserID);
						// Rows flagged as copies (copyYN "Y") are never sent. An account left with
						// no rows is skipped without a log line.
						listdto= listdto.stream().filter(row ->  !row.getCopyYN().equals("Y")).collect(Collectors.toList());
						if (listdto.isEmpty())
							continue;
						String shopinfo = String.format("[%s - %s(%s)]", ShopCommon.getShoppingMallName( listdto.get(0).getShopid()), listdto.get(0).getShop_userid(), listdto.get(0).getNickname() );
				
						YDMAProgressBar.get().setValue(shopinfo  + " 발송 처리를 시작합니다.",count);

						// The command implementation is chosen by shop id and code; it returns the
						// rows it processed, with result codes set.
						listdto = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(shopid, code)).excute(listdto);
						// For 403 only rows whose result code is "1" remain, so failed rows are
						// neither saved nor counted.
						if( code.equals("403")) 
							listdto = listdto.stream().filter(row->row.getResult_code() !=null && row.getResult_code().equals("1") ).collect(Collectors.toList());
						if (listdto.size() >0) {
							ShopOrderDao.get().SaveOrUpdate(listdto);
							for (int i = 0; i < listdto.size(); i++) {
								count++;
								String headerText = " → 처리되었습니다.\n     ";
								String comment1 = String.format("%s | %s | %s개 | %s원", listdto.get(i).getReceive_name(), listdto.get(i).getP_product_name(),  listdto.get(i).getSale_cnt(), listdto.get(i).getTotal_cost());
								String comment2 = String.format("%s | %s | %s개 | %s원", JobLogHelper.maskName( listdto.get(i).getReceive_name()), listdto.get(i).getP_product_name(),  listdto.get(i).getSale_cnt(), listdto.get(i).getTotal_cost());
								
								setValue(headerText +comment1,count,listdto.get(i),"ORD_SND", "성공", comment2,false);
								// okCnt counts the rows whose result code is "1"; the per-row log
								// line above is written for every saved row.
								if (listdto.get(i).getResult_code().equals("1"))
									okCnt++;
							}
						} else {
							// An empty result logs one failure line for the account and advances
							// the progress once.
							count++;
							setValue(String.format(" [결과] %s 발송 처리 실패. 쇼핑몰 상태값을 확인해주세요.",shopinfo ),count);
						}
						
						newordcnt += listdto.size();
					}

					count += fail;
					// Per-shop summary: the rows returned across its accounts against the rows
					// that succeeded.
					setValue(String.format(" [결과] %s건 중 %s건 정상 처리되었습니다.",newordcnt, okCnt),count);
					tot_okCnt +=okCnt;
				}
				
				setValue("---------------------------------------------------------------------------------------" ,count);
				// The grand total uses maxcount, the number of selected rows, so copies and
				// failures are included. With 5 rows selected, one of them a copy, and 3
				// successes, the line reports 3 of 5.
				setValue(String.format("[전체결과] %s건 중 %s건 정상 처리되었습니다.",maxcount, tot_okCnt),count);
			}  
			
			else if  (
				code.equals("202")
				||code.equals("203")
				) {
				 
				Map<String, Map<String, List<ShopOrderMstDto>>> mapList 
				= Arrays.stream(gridItem).map(row -> (ShopOrderMstDto)row.getData()).collect(Collectors.toList())
					.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getShopid, Collectors.groupingBy(ShopOrderMstDto::getShop_userid)));
			
			for (String shopid : mapList.keySet()) {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);
				
				for (String shopUserID : map.keySet()) {
					List<ShopOrderMstDto> listdto = map.get(shopUserID);
				
					for (ShopOrderMstDto dto1 : listdto) {
						// Hold stores the current status in order_etc_1 before overwriting it with
						// 202; release copies order_etc_1 back and clears it. An order at 401 goes
						// to 202 with order_etc_1 set to 401, then back to 401 with order_etc_1
						// empty.
						if( code.equals("202"))
						{	
							// keep the previous status so that "203" can restore it
							dto1.setOrder_etc_1(dto1.getOrder_status());
							dto1.setOrder_status(code);
						}else if (code.equals("203")) {
							dto1.setOrder_status(dto1.getOrder_etc_1());
							dto1.setOrder_etc_1("");
						}
						else
							dto1.setOrder_status(code);
						
						// Every row is marked with result "1" before saving, the same value the
						// remote branch uses for success.
						dto1.setResult_code("1");
					}
					
					ShopOrderDao.get().SaveOrUpdate(listdto);
				}
			}
				// The message counts every selected row.
				String msg = String.format("%s건 정상 처리되었습니다." , gridItem.length);
				MessageDialog.openInformation(shell,TITLE, msg );
			}
			else if(code.equals("402"))
			{
				if (gridItem.length == 0 )
					return;

				try {
					// The selection is checked against 401 here, after commandOrder has already
					// checked it against 402, so both must pass. Failures in this branch are
					// dropped without a message.
					commandOrderValidate(gridItem, "401");
					// As in openPopupExpress, only the rows sharing the last selected row's order
					// id go to the parcel dialog.
					String orderNo = Arrays.asList(gridItem).stream()
							.map(p -> ((ShopOrderMstDto) p.getData()).getOrder_id())
							.reduce((first, second) -> second)
							.orElse("");

					List<ShopOrderMstDto> dtoItem = Arrays.asList(gridItem).stream()
							.map(p -> ((ShopOrderMstDto) p.getData())).filter(p->
									p.getOrder_id().equals(orderNo)
									).collect(Collectors.toList());

					ShopParcelServiceDialog d = new ShopParcelServiceDialog(shell, dtoItem, this);
					d.open();
				}catch(Exception e)
				{
				}
			}

			// Reloads from the database after any command that had a selection, so the grid, the
			// counts and the status bar show the stored state.
			if(gridItem.length>0)
				bindData();


		} catch (Exception e) {
			MessageDialog.openInformation(shell, TITLE, e.getMessage());
		}
	}

	/**
	 * Shows the orders whose dome status text contains the cancel, return or exchange word, within
	 * the selected tree node: root, mall or account. Unlike processCommand, an account node is
	 * matched by shop_userid against tree text 5, not by shopseq. It returns early when nothing is
	 * loaded, leaving the grid as it is.
	 */
	private void fiterStatusGridDome( ) {
		if (datasource== null || datasource.size() ==0)
			return;

		List<ShopOrderMstDto> list = datasource;
		String cmdID = "A";

		TreeItem item[] = tree.getSelection();
		// With no tree selection, the filter covers all loaded orders.
		if(item.length != 0)
			cmdID = item[0].getText(1);

		List<ShopOrderMstDto> order_list  = null;
		switch (cmdID) {
			case "A":
				order_list= list.stream().filter(p -> p.getDs_order_status().contains("취소") || p.getDs_order_status().contains("반품") || p.getDs_order_status().contains("교환")).collect(Collectors.toList());
				break;
			case "U":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2)) && p.getShop_userid().equals(item[0].getText(5)) &&  (p.getDs_order_status().contains("취소") || p.getDs_order_status().contains("반품") || p.getDs_order_status().contains("교환"))).collect(Collectors.toList());
				break;
			case "C":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2))  && (p.getDs_order_status().contains("취소") || p.getDs_order_status().contains("반품") || p.getDs_order_status().contains("교환"))).collect(Collectors.toList());
				break;
			default:
				break;
		}

		// The matches are paged from page 1. Unlike fiterStatusGrid, the status bar totals are not
		// updated here.
		totalList = ShopCommon.getBlockGroup( parseIntSafe(cb_choicepage.getText()), order_list.size(), order_list );
		totalpage = totalList.size();

		cb_paing.removeAll();
		for (int i = 0; i <totalpage ; i++) {
			cb_paing.add(String.valueOf(  i+ 1)  , i);
		}

		cb_paing.select(0);
		gridTableViewer.setInput(totalList.get(1));
		countReset();
	}

	/**
	 * Shows the orders with the given status within the selected tree node and writes their totals
	 * to the status bar. Empty or unloaded data clears the grid. Account nodes match on
	 * shop_userid against tree text 5, as in fiterStatusGridDome.
	 */
	private void fiterStatusGrid( String status) {
		if (datasource== null || datasource.size() ==0)
		{
			gridTableViewer.setInput(null);
			gridTableViewer.refresh();
			return;
		}
		List<ShopOrderMstDto> list = datasource;
		String cmdID = "A";

		TreeItem item[] = tree.getSelection();
		if(item.length != 0)
			cmdID = item[0].getText(1);

		List<ShopOrderMstDto> order_list  = null;
		switch (cmdID) {
			case "A":
				order_list= list.stream().filter(p -> p.getOrder_status().equals(status) ).collect(Collectors.toList());
				break;
			case "U":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2)) && p.getShop_userid().equals(item[0].getText(5)) && p.getOrder_status().equals(status) ).collect(Collectors.toList());
				break;
			case "C":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2))  && p.getOrder_status().equals(status) ).collect(Collectors.toList());
				break;
			default:
				break;
		}

		totalList = ShopCommon.getBlockGroup( parseIntSafe(cb_choicepage.getText()), order_list.size(), order_list );


		String message ="\t이 페이지의 합계 : %s건 업체원가: %s원  정산예정가: %s원    판매가: %s원     배송비 : %s원";
		Integer won_cost=0;
		Integer mallWon_cost =0;
		Integer mallsale_cost =0;
		Integer delvery_cost = 0;
		// Totals run over every matching order, not only the page shown, and skip rows whose dome
		// status is '중복 주문 의심'. Two rows with won_cost 1000 and 2000 give 3000.
		for (ShopOrderMstDto dto : order_list) {
			if(dto.getDs_order_status().equals("중복 주문 의심"))
				continue;
			won_cost += YDMAStringUtil.convertToInt(dto.getWon_cost());
			mallWon_cost += YDMAStringUtil.convertToInt(dto.getMall_won_cost());
			mallsale_cost += YDMAStringUtil.convertToInt(dto.getTotal_cost());
			delvery_cost += YDMAStringUtil.convertToInt(dto.getDelv_cost());
		}
		
		message = String.format(message, order_list.size(), won_cost, mallWon_cost, mallsale_cost, delvery_cost);
		// The totals go to the main view's status line, reached through a static field of
		// MainView.
		MainView.statusBar.getStatusLineManager().setMessage(message);
		
		totalpage = totalList.size();

		cb_paing.removeAll();
		for (int i = 0; i <totalpage ; i++) {
			cb_paing.add(String.valueOf(  i+ 1)  , i);
		}
		cb_paing.select(0);
		gridTableViewer.setInput(totalList.get(1));
		countReset();
	}

	/**
	 * Fills the detail panel, the CS memo list and the order log from the first selected row's
	 * datasource entry. A row marked '중복 주문 의심' updates only the product name and the mall product
	 * id, so the other fields keep the previous order's values.
	 */
	private void bindDetailSelection() {
		GridItem item[] = gridTableViewer.getGrid().getSelection();
		if (item.length ==0) {
			return;
		}
		ShopOrderMstDto dtoItem =  (ShopOrderMstDto) item[0].getData();
		ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq() == dtoItem.getOrdseq()).findAny().get();

		if(dto!=null)
		{
			lblProductNM.setText( dto.getP_product_name());
			lblProductNM111.setText(dto.getMall_product_id());

			if(!dto.getDs_order_status().equals("중복 주문 의심"))
			{
				lblSelfOptionValue.setText( dto.getCompayny_goods_cd() );

				// Dome statuses 500, 501, 503, 504 and 505 all show one image. Other orders pick
				// an image by shop id, falling back to the default image.
				if( 	 dto.getOrder_status().equals("500")
						|| 	dto.getOrder_status().equals("501")
						|| 	dto.getOrder_status().equals("503")
						|| 	dto.getOrder_status().equals("504")
						||	dto.getOrder_status().equals("505")){
					lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink20.png.jpg"));

				}else
				{
					switch (dto.getShopid()) {
						case "shop0004":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/인터파크.png"));
							break;
						case "shop00031":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/11번가.png"));
							break;
						case "shop0075":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/쿠팡.png"));
							break;
						case "shop00671":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/옥션.png"));
							break;
						case "shop00681":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/지마켓.png"));
							break;
						default:
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink20.png"));
							break;
					}
				}

				lblSaleCost.setText( dto.getTotal_cost());
				lblOrderID.setText( dto.getOrder_id().trim() );
				lblRegDate.setText( dto.getReg_date());
				lblSaleCnt.setText( dto.getSale_cnt() );
				// Names and phones are shown as pairs joined with '/'. The SMS buttons later split
				// the phone pair apart again.
				lblReceiveName.setText( dto.getUser_name() + "/" +dto.getReceive_name() );
				lblNewLabel_24.setText(dto.getP_sku_value());
				lblUserCel.setText( dto.getUser_cel()+"/" +dto.getUser_tel() );

				lblReceiveCel.setText( dto.getReceive_cel() + "/" +dto.getReceive_tel() );
				lblDelvMsg.setText( dto.getDelv_msg().concat(dto.getDelv_msg1()) );

				String addr = "";
				// The zipcode is prefixed in parentheses unless the address already contains it:
				// zipcode 12345 with an address lacking it shows '(12345)' followed by the
				// address.
				if( dto.getReceive_addr().contains( dto.getReceive_zipcode()))
					addr = String.format("%s",dto.getReceive_addr());
				else
					addr =  String.format( "(%s)%s",dto.getReceive_zipcode(),dto.getReceive_addr());

				lblAddr.setText( addr);

				try {
					List<List<String>>	contents = ShopOrderCSDao.get().getShopordcsListByOrdseq(parseIntSafe(dto.getOrdseq() ));
					// Columns 3, 4 and 1 of each memo row are formatted in the same layout that
					// btnCS_Save appends. An empty result shows the placeholder that the CS
					// buttons strip out.
					String csMemo = contents.stream().map(p-> {
						return String.format("%s %s 님의말 :\r\n %s"  ,
								p.get(3) , p.get(4)	, p.get(1));
					}).collect(Collectors.joining("\r\n"));
					csMemo =  csMemo.equals("") ? "기록된 내용이 없습니다." : csMemo;

					textCsList.setText(csMemo);
					textCsList.setTopIndex(textCsList.getLineCount() - 1);
					// The status log is read by shop id and order id, giving two lines per status
					// change.
					List<ShopOrderStatusDto> listLog = ShopOrderDao.get().getOrderLog(dto.getShopid(), dto.getOrder_id());
					String log = listLog.stream()
							.map(p->{
								return String.format("처리일시 :%s  처리자 : %s  상태변경 : %s \r\n 처리결과:%s"  ,p.getSenddt() , p.getShopuserid(), p.getOrder_status(), p.getResultMessage() );
							}).collect(Collectors.joining("\r\n"));
					txtLog.setText(log);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	//주문의 상태값 해쉬맵에 저장 진행해서 기본적으로 갯수 세팅
	private void setLabelBind(List<ShopOrderMstDto> dtolist) {
		// Counts orders per status for the count labels and writes money totals to the status bar.
		// Only statuses present as keys are counted, so a code such as C00 is ignored.
		Map<String,Integer> mapCount = new HashMap<>();
		mapCount.put("100",0); //결제완료
		mapCount.put("301",0); //송장입력필요
		mapCount.put("403",0); //배송중
		mapCount.put("C01",0); //취소 접수 
		mapCount.put("C02",0); //취소 완료
		mapCount.put("201",0); //주문발주
		mapCount.put("401",0); //배송비송장입력필요
		mapCount.put("410",0); //배송완료
		mapCount.put("R01",0); //반품 접수
		mapCount.put("R02",0); //반품 완료
		mapCount.put("202",0); //보류
		mapCount.put("402",0); //송장출력
		mapCount.put("900",0); //정산완료
		mapCount.put("E01",0); //교환 접수
		mapCount.put("E02",0); //교환 완료
		mapCount.put("500",0); //돔비드 신규
		mapCount.put("501",0); //돔비드 예약접수
		mapCount.put("505",0); //돔비드 취소 접수
		mapCount.put("503",0); //돔비드 반품 접수
		mapCount.put("504",0); //돔비드 교환접수
		mapCount.put("500",0); //돔비드 신규
		mapCount.put("501",0); //돔비드 예약접수
		mapCount.put("503",0); //돔비드 반품접수
		int count = 0;
		for (ShopOrderMstDto dto : dtolist) {
			count = 0;
			if(mapCount.containsKey(dto.getOrder_status()))
			{
				count = (int) mapCount.get(dto.getOrder_status()) +1;
				mapCount.put(dto.getOrder_status(), count);
			}
		}
		// Second pass: dome status text containing the cancel, return or exchange word adds one to
		// 505, 503 or 504. The words are checked in that order, so a row is counted at most once
		// in this pass.
		for (ShopOrderMstDto dto : dtolist) {
			count = 0;
			if(dto.getDs_order_status().contains("취소")) {
				count = (int) mapCount.get("505") +1;
				mapCount.put("505", count);
			}
			else if(dto.getDs_order_status().contains("반품")) {
				count = (int) mapCount.get("503") +1;
				mapCount.put("503", count);
			}
			else if(dto.getDs_order_status().contains("교환")) {
				count = (int) mapCount.get("504") +1;
				mapCount.put("504", count);
			}
		}
		//상단 레이블 갯수 삽입
		lblTotalCnt.setText(String.format("(%s)",dtolist.size()));
		lblCompleteOrderCount.setText(String.format("(%s)", mapCount.get("100").toString()));
		lblSendingCount.setText(String.format("(%s)", mapCount.get("403").toString()));
		lblCancelCount.setText(String.format("(%s)",mapCount.get("C01").toString()));
		lblCancelCompleteCount.setText(String.format("(%s)", mapCount.get("C02").toString()));    
		lblOrderOkCount.setText(String.format("(%s)", mapCount.get("201").toString()));
		// Dome labels are updated only for login type 2; for other types they keep '(0)'.
		if(YDMASessonUtil.getLoginType() == 2)
		{
			lblDomeNew.setText(String.format("(%s)", mapCount.get("500").toString()));
			lblDomePre.setText(String.format("(%s)", mapCount.get("501").toString()));
			// The dome-claim label shows the sum of the three claim buckets.
			lblDomeclaim.setText(String.format("(%s)", mapCount.get("503") + mapCount.get("504") + mapCount.get("505")).toString());
		}
		
		lblSendCompleteOkCount.setText(String.format("(%s)", mapCount.get("410").toString()));
		lblReturnRequesCount.setText(String.format("(%s)", mapCount.get("R01").toString()));
		lblReturnCompleteCount.setText(String.format("(%s)", mapCount.get("R02").toString()));
		
		lblWaitCount.setText(String.format("(%s)", mapCount.get("202").toString()));
		lblReleaseCount.setText(String.format("(%s)", mapCount.get("402").toString()));
		lblCalculateCompleteCount.setText(String.format("(%s)", mapCount.get("900").toString()));
		lblExchangeRequestCount.setText(String.format("(%s)", mapCount.get("E01").toString()));
		lblExchangeCompleteCount.setText(String.format("(%s)", mapCount.get("E02").toString()));
		lblInvoiceInputCount.setText(String.format("(%s)", mapCount.get("401").toString()));
		//하단에 상태바에 결과 출력
		String message= "\t이 페이지의 합계 : %s건 업체원가: %s원  정산예정가: %s원    판매가: %s원     배송비 : %s원";
		Integer won_cost=0;
		Integer mallWon_cost=0;
		Integer mallsale_cost=0;
		Integer delvery_cost=0;
		// Same totals as in fiterStatusGrid, over the whole list passed in, skipping suspected
		// duplicates.
		for (ShopOrderMstDto dto : dtolist) {
			if(!dto.getDs_order_status().equals("중복 주문 의심"))
			{
				won_cost += YDMAStringUtil.convertToInt(dto.getWon_cost());
				mallWon_cost += YDMAStringUtil.convertToInt(dto.getMall_won_cost());
				mallsale_cost += YDMAStringUtil.convertToInt(dto.getTotal_cost());
				delvery_cost += YDMAStringUtil.convertToInt(dto.getDelv_cost());
			}
		}
		
		message = String.format(message, dtolist.size(),won_cost,mallWon_cost,mallsale_cost,delvery_cost);
		
		MainView.statusBar.getStatusLineManager().setMessage(message);
		
		
	}
	
	/**
	 * Date column name mapped from cmbSearch3 during the last bindData.
	 */
	String search3 = "";
	ToolBar toolBar;
	Combo cb_getDelv;
	/**
	 * Sort direction shared by every header in headerClickSort. Each sort flips it, so the next
	 * click on any header sorts the other way.
	 */
	private boolean flag = true;
	ToolItem tltmNewItem_3;
	ToolItem tltmNewItem_8;

	/**
	 * 검색 조건으로 주문 목록을 조회하여 그리드와 건수 레이블에 반영합니다.
	 */
	public void bindData() {
		// Reads the delivery-company list, the date range and the search fields, queries orders,
		// and merges in orders whose CS memo matches. It then recounts statuses and chooses what
		// to show from the system settings.
		try {
			list=ShopCommonDao.get().getExpressAll();
			// The picker dates get 0000 and 2359 appended, the start and end of the day, so both
			// end days fall inside the range.
			String dateFrom = YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
			String dateTo = YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
			String searchText =  txtSearch.getText();
			String search1 = cmbSearch1.getText();
			String search2 = cmbSearch2.getText();
			
			
				
			// Maps the Korean field labels to column names; '전체' maps to an empty name, meaning
			// any field.
			if(search2.equals("전체")) search2 = "";
			if(search2.equals("원주문번호")) search2 = "ORDER_ID";
			if(search2.equals("주문자명")) search2 = "USER_NAME";
			if(search2.equals("아이디")) search2 = "USER_ID";
			if(search2.equals("수령자명")) search2 = "RECEIVE_NAME";
			if(search2.equals("상품명")) search2 = "P_PRODUCT_NAME";
			if(search2.equals("상품코드")) search2 = "MALL_PRODUCT_ID";
			if(search2.equals("송장번호")) search2 = "INVOICE_NO";
			
			search3 = cmbSearch3.getText();
			if(search3.equals("수집일")) search3 = "REG_DATE";
			if(search3.equals("주문일")) search3 = "ORDER_DATE";
			if(search3.equals("송장전송일")) search3 = "INV_SEND_DM";
			if(search3.equals("배송예정일")) search3 = "HOPE_DELV_DATE";
			
			datasource = new ArrayList<>();

			List<ShopOrderMstDto> searchTextList = new ArrayList<>();
			List<ShopOrderMstDto> searchTotalList = new ArrayList<>();
			List<ShopOrderMstDto> searchCsList = new ArrayList<>();
			
			searchTextList = ShopOrderDao.get().getShopOrderList(dateFrom, dateTo, searchText,  search1,  search2,  search3);

			if (searchTextList.size() > 0) {
				for (ShopOrderMstDto shopOrderMstDto : searchTextList) {
					datasource.add(shopOrderMstDto);
				}
			}

			// 검색 항목이 전체일 때 CS 메모에 검색어가 있는 주문도 추가
			if(search2.equals("") && !searchText.equals("")){
				// Repeats the query without the search text and keeps the orders whose ordseq
				// appears among the memo matches. Those not already found by the text search are
				// appended, so each order appears once.
				searchTotalList = ShopOrderDao.get().getShopOrderList(dateFrom, dateTo, "", search1,  search2,  search3);
			    List<String> contents = ShopOrderCSDao.get().getShopordcsListByCsMemo(searchText,search1);
			    searchCsList = searchTotalList.stream()
			    							  .filter(d-> contents.stream().anyMatch(p-> d.getOrdseq().equals(p.toString())))
			    							  .collect(Collectors.toList());
			    
			    if( searchCsList.size() > 0) 
			    {
			    	for (ShopOrderMstDto dto : searchCsList) {
			    		ShopOrderMstDto removeCsList =  datasource.stream().filter(d-> d.getOrdseq().equals(dto.getOrdseq())).findAny().orElse(null);
			    		if(removeCsList == null)
			    		{
			    			datasource.add(dto);
			    		}
					}
			    }
			}
			
			// Counts always cover the whole query result, whatever filter is applied below.
			setLabelBind(datasource);
			ShopPreferencesDto dto =  ShopCommonDao.get().getSystemConf();
            // A null compno means no system settings are stored, so the full result is shown from
            // page 1.
            if(dto.getCompno() == null) {
        		totalList= ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), datasource.size(), datasource);  //주문내역 리스트 갯수로 블록 최소단위 나눠서 맵으로 반환
                totalpage = totalList.size();
                cb_paing.removeAll();
                for(int i=0; i<totalpage;i++){
    				cb_paing.add(String.valueOf(i+1),i);
    			}
                cb_paing.select(0);
        		gridTableViewer.setInput(totalList.get(1));
        		countReset();
        		
                return;
            }
			// With the work-screen setting, the last status button choice is reapplied: ALL or no
			// choice shows everything, 503 shows the dome claims, and any other code goes through
			// fiterStatusGrid. Otherwise the stored ordstatus itself is a fixed filter, with ALL
			// again meaning no filter.
			if(dto.getOrdstatus().equals("작업화면")) {
				if( orderStatus ==null ||orderStatus.equals("ALL")) {
					totalList= ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), datasource.size(), datasource);  //주문내역 리스트 갯수로 블록 최소단위 나눠서 맵으로 반환
		    		totalpage = totalList.size();
		    		cb_paing.removeAll();
		    		for(int i=0; i<totalpage;i++){
						cb_paing.add(String.valueOf(i+1),i);
					}
		    		cb_paing.select(0);
		    		gridTableViewer.setInput(totalList.get(1));
		    		countReset();
		    		return;
				}
				if(orderStatus.equals("503"))
				{
					this.fiterStatusGridDome();
				}
				else
				{
					this.fiterStatusGrid(orderStatus);
				}
				
				
			}
			else
			{
				if(dto.getOrdstatus().equals("ALL")) {
					totalList= ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), datasource.size(), datasource);  //주문내역 리스트 갯수로 블록 최소단위 나눠서 맵으로 반환
		    		totalpage = totalList.size();
		    		cb_paing.removeAll();
		    		for(int i=0; i<totalpage;i++){
						cb_paing.add(String.valueOf(i+1),i);
					}
		    		cb_paing.select(0);
		    		gridTableViewer.setInput(totalList.get(1));
		    		countReset();
		    		return;
				}
								
				this.fiterStatusGrid(dto.getOrdstatus());
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the three-level tree: a root 'All' node of type A, then one type C node per mall code
	 * in the sorted PRODUCT_SHOP code list that has registered accounts, and under it one type U
	 * node per account, sorted by shopping id. Any failure leaves the tree as far as it was built.
	 */
	public void setMenuTree()
	{
	List<CodeItem> urlItem = new ArrayList<>();
	TreeItem item = new TreeItem(tree, SWT.NULL);
	item.setText(new String[] { "전체", "A", "", "", "", "", "", "" });	
	try {
		List<ShoppingMallDetailDto> list = 	ShopCommonDao.get().ShoppingMallDetailList();
		Map<String,Map<String,List<ShoppingMallDetailDto>>> mapList =	list.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
		List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream()
				.map(p -> p.getCode()).collect(Collectors.toList());
		Collections.sort(items);
		for(String shopid : items)
		{
			Map<String,List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
			//쇼핑몰
			if(mapList.get(shopid) == null)
			{
				continue;
			}
			mapList.get(shopid).entrySet().stream()
		    .sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey())
		    .forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
		
			TreeItem subItem = new TreeItem(item, SWT.NULL );
			for(String shopUserID :  map.keySet())
			{
				//쇼핑몰 ID
				List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
				// Every account sets the same mall-level texts, since all accounts under this node
				// share the shop code.
				subItem.setText(new String[] { listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "" ,"","","" });
				for(ShoppingMallDetailDto dto : listdto)
				{
					//쇼핑몰 상세
					TreeItem subsubItem = new TreeItem(subItem, SWT.NULL);
					// The label is 'nick-shoppingid' when the account has a non-blank nickname;
					// otherwise it is the shopping id alone.
					String shoppingid = dto.getNicknm1() != null && dto.getNicknm1().trim().length() != 0 ?  dto.getNicknm1().concat("-").concat(dto.getShoppingid()) :   dto.getShoppingid();
					// Text 4 (shopseq) is what processCommand matches; text 5 (shopping id) is
					// what the status filters match.
					subsubItem.setText(new String[] { shoppingid, "U", dto.getShopcd(), dto.getShopnm(), dto.getShopseq(), dto.getShoppingid()});
					String code =  String.format("%s,%s,%s,%s,%s",dto.getShopUrl(), dto.getShoppingid(),dto.getPassword(),dto.getShopcd(),dto.getAuthkey1());
					urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "("+ dto.getShoppingid()+")"));
				}
			}
		}
		
		// Expands the root and collapses malls and accounts. The root is expanded only when some
		// mall has at least one account.
		for (TreeItem topItem : tree.getItems()) {
            for (TreeItem secondItem : topItem.getItems()) {
                for(TreeItem thirdItem : secondItem.getItems()){
                    topItem.setExpanded(true);//1차 항목 열림
                    secondItem.setExpanded(false);//2차항목 닫힘
                    thirdItem.setExpanded(false);
                }
            }
        }
	}
	catch (Exception e) {
		// 트리 구성 중 오류는 무시
	}
}
	/**
	 * data - month1 한달 month3 3개월 month6 6개월 week1 한주, 오늘, 어제
	 */
	public String[] setDefaultDate(String data)
	{
		// The end picker is set first from the first string of getZMonthDiffDay(-1, ...). Each key
		// then moves only the start, except '어제', which sets both pickers to the previous day. An
		// unknown key leaves the start unchanged.
		String[] days= YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
		int monCurrnet = Integer.valueOf(days[0].substring(4,6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6,8));
		
		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet-1);
		dateTime_to.setDay(dayCurrnet);
		
		switch(data) {
			case "month1" :
				Calendar calendar = Calendar.getInstance();
				// Calendar clamps the day when the target month is shorter: going one month back
				// from the 31st lands on the last day of the previous month.
				calendar.add ( Calendar.MONTH, -1 );
		        Date date = calendar.getTime();
		        String aa = new SimpleDateFormat( "yyyyMMdd").format(date);
				dateTime_from.setYear(parseIntSafe(aa.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa.substring(6,8)));
			break;
			case "month3" :
				Calendar calendar1 = Calendar.getInstance();
				calendar1.add ( Calendar.MONTH, -3 );
		        Date date1 = calendar1.getTime();
		        String aa1 = new SimpleDateFormat( "yyyyMMdd" ).format(date1);
		        dateTime_from.setYear(parseIntSafe(aa1.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa1.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa1.substring(6,8)));
			break;
			case "month6" :
				Calendar calendar2 = Calendar.getInstance();
				calendar2.add ( Calendar.MONTH, -6);
		        Date date2 = calendar2.getTime();
		        String aa2 = new SimpleDateFormat( "yyyyMMdd" ).format(date2);
		        dateTime_from.setYear(parseIntSafe(aa2.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa2.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa2.substring(6,8)));
			break;
			case "어제" :
				Calendar calendar3 = Calendar.getInstance();
				calendar3.add ( Calendar.DATE, -1);
		        Date date3 = calendar3.getTime();
		        String aa3 = new SimpleDateFormat( "yyyyMMdd" ).format(date3);
		        dateTime_from.setYear(parseIntSafe(aa3.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa3.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa3.substring(6,8)));
				
				dateTime_to.setYear(parseIntSafe(aa3.substring(0,4)));
				dateTime_to.setMonth(parseIntSafe(aa3.substring(4,6))-1);
				dateTime_to.setDay(parseIntSafe(aa3.substring(6,8)));
			
			break;
			case "오늘" :
				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
                Date currentTime = new Date();
                String mTime = mSimpleDateFormat.format( currentTime );
                dateTime_from.setYear(parseIntSafe(mTime.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(mTime.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(mTime.substring(6,8)));
			break;	
			case "week1" :
				Calendar calendar4 = Calendar.getInstance();
				// One week back is seven days, so the range spans eight calendar days counting
				// both ends.
				calendar4.add (Calendar.DATE, -7);
				Date date4 = calendar4.getTime();
				String aa4 = new SimpleDateFormat( "yyyyMMdd" ).format(date4);
				dateTime_from.setYear(parseIntSafe(aa4.substring(0,4)));
				dateTime_from.setMonth(parseIntSafe(aa4.substring(4,6))-1);
				dateTime_from.setDay(parseIntSafe(aa4.substring(6,8)));
			
			break;
		}
		return days;
		
	}
	
	/**
	 * Passes two windows to the collection dialog: the import period from the setting ordimptper,
	 * counted inclusive of today, and the range shown in the pickers. If the settings fail, all
	 * four strings stay empty and the dialog still opens.
	 */
	protected void openOrderListUploadDetail() {
		String dateFrom = "";
		String dateTo = "";
		String dateFrom2 = "";
		String dateTo2 = "";
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			Calendar calender_dateTime_from = Calendar.getInstance();
			calender_dateTime_from.add(Calendar.DATE, -(parseIntSafe(dto.getOrdimptper()) - 1));
			Date date_from = calender_dateTime_from.getTime();
			dateFrom = new SimpleDateFormat("yyyyMMdd").format(date_from);
			dateTo = YDMATimeUtil.getCurrentDateHanjin();
			dateFrom2 = YDMATimeUtil.getOrddtDate(dateTime_from);
			dateTo2 = YDMATimeUtil.getOrddtDate(dateTime_to);
		} catch (Exception e) {
		}
		OrderListUpload11stDetail d = new OrderListUpload11stDetail(shell, this, dateFrom, dateTo, dateFrom2, dateTo2);
		d.open();
	}

	protected void openOrderCS() {
		// Opens the CS list for the first selected order, loaded by its ordseq.
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(shell, TITLE, "선택된 주문이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
			return;
		}

		ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
		ShopOrderMstDto dto = datasource.stream().filter(p -> p.getOrdseq() == dtoItem.getOrdseq()).findAny().get();
		try {
			List<List<String>> contents = ShopCallServiceDao.get().getCSList(dto.getOrdseq());
			ShopOrderCSList d = new ShopOrderCSList(shell, this, contents, dto.getOrdseq());
			d.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Narrows the loaded datasource to the chosen tree node. Type A keeps all orders, C keeps
	 * those with the node's shop code, and U keeps those that also match the node's shopseq.
	 * Counts and status bar are recomputed for the subset, and the view goes to page 1. Nothing
	 * happens until data is loaded.
	 */
	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);

		if (datasource == null || datasource.size() == 0) {
			return;
		}

		List<ShopOrderMstDto> order_list = null;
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

		lblTotalCnt.setText(String.format("(%s)", order_list.size()));

		totalList = ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), order_list.size(), order_list);
		totalpage = totalList.size();
		cb_paing.removeAll();

		for (int i = 0; i < totalpage; i++) {
			cb_paing.add(String.valueOf(i + 1), i);
		}

		cb_paing.select(0);
		gridTableViewer.setInput(totalList.get(1));
		countReset();
		setLabelBind(order_list);

	};

	// 컨텍스트 메뉴 //
	protected void createContextMenu(Viewer viewer) {
		// setRemoveAllWhenShown makes fillContextMenu rebuild the menu each time it opens, so
		// items never accumulate.
		MenuManager contextMenu = new MenuManager("#Main");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});

		// 그리드 오른쪽 클릭 메뉴 생성 //
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	protected void fillContextMenu(IMenuManager contextMenu) {
		// The additions marker is the standard slot other menu contributions can use.
		contextMenu.add(new GroupMarker("additions"));
		// The status submenu writes the chosen status straight through ShopOrderDao after a
		// confirmation. Unlike the toolbar path, no OrderStatus validation and no mall call
		// happen.
		MenuManager subMenu = new MenuManager("상태변경", null);
		subMenu.add(new Action("신규주문") {
			public void run() {
				changeShopOrderMstStatus("100");
			}
		});

		subMenu.add(new Action("주문확인") {
			public void run() {
				changeShopOrderMstStatus("201");
			}
		});

		subMenu.add(new Action("도매신규") {
			public void run() {
				changeShopOrderMstStatus("500");
			}
		});

		subMenu.add(new Action("도매준비") {
			public void run() {
				changeShopOrderMstStatus("501");
			}
		});

		subMenu.add(new Action("보류") {
			public void run() {
				changeShopOrderMstStatus("202");
			}
		});

		subMenu.add(new Action("송장출력") {
			public void run() {
				changeShopOrderMstStatus("301");
			}
		});

		subMenu.add(new Action("송장입력") {
			public void run() {
				changeShopOrderMstStatus("401");
			}
		});

		subMenu.add(new Action("출고") {
			public void run() {
				changeShopOrderMstStatus("402");
			}
		});

		subMenu.add(new Action("배송중") {
			public void run() {
				changeShopOrderMstStatus("403");
			}
		});

		subMenu.add(new Action("수취확인") {
			public void run() {
				changeShopOrderMstStatus("410");
			}
		});

		subMenu.add(new Action("정산완료") {
			public void run() {
				changeShopOrderMstStatus("900");
			}
		});

		subMenu.add(new Action("취소요청") {
			public void run() {
				changeShopOrderMstStatus("C01");
			}
		});

		subMenu.add(new Action("취소마감") {
			public void run() {
				changeShopOrderMstStatus("C02");
			}
		});

		subMenu.add(new Action("반품요청") {
			public void run() {
				changeShopOrderMstStatus("R01");
			}
		});

		subMenu.add(new Action("반품마감") {
			public void run() {
				changeShopOrderMstStatus("R02");
			}
		});

		subMenu.add(new Action("교환요청") {
			public void run() {
				changeShopOrderMstStatus("E01");
			}
		});

		subMenu.add(new Action("교환마감") {
			public void run() {
				changeShopOrderMstStatus("E02");
			}
		});

		subMenu.add(new Action("수취확인") {
			public void run() {
				changeShopOrderMstStatus("410");
			}
		});

		contextMenu.add(subMenu);
		contextMenu.add(new Action("마켓보기") {
			public void run() {
				shoppingmallView();
			}
		});

		contextMenu.add(new Action("선택 주문 삭제") {
			public void run() {
				GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
				if (gridItem.length == 0) {
					return;
				}
				List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
						.collect(Collectors.toList());

				try {
					deleteShopOrderMst(list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		// Copies the selected orders as new records. Each product name gets the '[복사본]' prefix,
		// the result code is set to '1', and the settlement basis is refreshed for its shop before
		// SaveOrderCreate stores them. The selected objects themselves are changed before saving;
		// the reload afterwards replaces them.
		contextMenu.add(new Action("선택 주문 복사") {
			public void run() {
				try {
					GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
					if (gridItem.length == 0) {
						return;
					}
					
					List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
							.collect(Collectors.toList());
					
					for(ShopOrderMstDto shopOrderMstDto : list) {
						//Product_name 앞에 [복사본] 붙이고 value값 변경					
						shopOrderMstDto.setP_product_name("[복사본]" + shopOrderMstDto.getP_product_name());
						shopOrderMstDto.setResult_code("1");
						//선택 수수료률 삽입
						ShopOrderMstDto tempItem = ShopCommonDao.get().ShoppingMallDetailOneChoice(shopOrderMstDto);						
						shopOrderMstDto.setSuppstditem(tempItem.getSuppstditem());
						shopOrderMstDto.setSuppstdrati(tempItem.getSuppstdrati());
					}
	
					ShopOrderDao.get().SaveOrderCreate(list,true);
					MessageDialog.openInformation(shell, "주문내역 복사", "주문내역이 복사되었습니다.");
					bindData();
				} catch (Exception e) {
					e.printStackTrace();
					MessageDialog.openInformation(shell, "복사", "예기치 못한 오류가 생겼습니다.관리자에게 문의 바랍니다.");
				}
			}
		});
		
	}

	/**
	 * Asks for confirmation, then deletes; the list is reloaded only when the DAO reports at least
	 * one row deleted.
	 */
	private void deleteShopOrderMst(List<ShopOrderMstDto> list) throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(shell, "삭제", "선택한 주문을 삭제하시겠습니까?");
			if (!flag) {
				return;
			}

			int result = ShopOrderDao.get().setShopOrderMstDelete(list);

			if (result > 0) {
				MessageDialog.openInformation(shell, "삭제", "주문내역이 삭제되었습니다.");
				bindData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies one status to every selected row after confirmation and reloads only when the DAO
	 * reports changed rows. Errors are printed, not shown to the user.
	 */
	private void changeShopOrderMstStatus(String ordStatus) {
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		if (gridItem.length == 0) {
			return;
		}
		List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());

		try {
			boolean flag = MessageDialog.openQuestion(shell, "상태", "선택한 주문을 상태변경 하시겠습니까?");
			if (!flag) {
				return;
			}

			int result = ShopOrderDao.get().setShopOrderMstChange(list, ordStatus);
			if (result > 0) {
				MessageDialog.openInformation(shell, "상태", "주문상태를 변경되었습니다.");
				bindData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Supplies cell text and colours from each row's ShopOrderMstDto, and its indexes must match
	 * the seq values in setGridColumns. Columns without a case show the DTO field that col_list
	 * names.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			String value = "";

			switch (columnIndex) {
			case 1:
				
					// If the collection date falls on today (the first 10 characters match), the
					// form returned by getClaimOrddtMinutes1 is shown. Otherwise the cell shows
					// the order date, not the collection date.
					if(!dto.getReg_date().equals("")){
					
						String sysdate = YDMATimeUtil.getCurrentTimeByYDFormat().substring(0, 10);
						String reddate = dto.getReg_date().substring(0, 10);
						
						int reg = sysdate.compareTo(reddate);
						
						if(reg != 0) {
							// Joins characters 2–9 and 11–15 with a space; for a value laid out as
							// yyyy-MM-dd HH:mm:ss this keeps yy-MM-dd and HH:mm.
							value = dto.getOrder_date().substring(2, 10) + " " + dto.getOrder_date().substring(11, 16);
						}else {
							value = YDMATimeUtil.getClaimOrddtMinutes1(dto.getReg_date());
						}
						
					}
				break;
			case 2:
				if (!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(2, 10) + " " + dto.getOrder_date().substring(11, 16);
				}
				break;
			case 3:
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				break;
			case 5:
				String shopnm = "";
				// Site name from shopcheck by shop id; the last match wins, and it is blank if
				// there is none.
				for (List<String> list : shopcheck) {
					if (dto.getShopid().equals(list.get(1))) {
						shopnm = list.get(2);
					}
				}
				value = shopnm;
				break;
			case 6:
				if (!dto.getNickname().equals("")) {
					value = dto.getNickname() + "-" + dto.getShop_userid();
				} else {
					value = dto.getShop_userid();
				}
				break;
			case 7:
				if (YDMASessonUtil.getLoginType() == 2) {
					value = dto.getDomemall();
				}
				break;
			case 21:
				// Digits only, so '12,000' plus '2,500' gives 14500; a value without digits counts
				// as 0.
				value = String.valueOf(parseIntSafe(dto.getMall_won_cost()) + parseIntSafe(dto.getDelv_cost()));
				break;
			case 24:
				String dlvnm = "";
				// Delivery company name by shop code and DELIVERY_ID from the list loaded in
				// bindData; blank when no entry matches.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getShopCd().equals(dto.getShopid())
							&& list.get(i).getDlvID().equals(dto.getDelivery_id())) {
						dlvnm = list.get(i).getDivNM();
					}
				}
				value = dlvnm;
				break;
			case 29:
				value =  !dto.getDosinOrder_code().equals("") ? dto.getDosinOrder_code() : "";
				break;
			case 30:
				String insertDt ="";
				try {
					// Queried from the DAO each time the cell text is requested. A non-empty
					// result is shown with the suffix 일, and a failure is printed and shows blank.
					insertDt = ShopOrderDao.get().findByInsertdtInWorkmgrlog(dto.getCompayny_goods_cd(), dto.getShopid() , dto.getShop_userid() , dto.getOrder_date());
				} catch (Exception e) {
					e.printStackTrace();
				}
				value =  !insertDt.equals("") ? insertDt + "일" : "";
				break;
			case 31:
				value = dto.getMall_exp_cd();
				break;				
			default:
				value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				break;
			}

			return value;
		}

		/**
		 * When CsClose is positive, every cell of the row gets the red colour except the status
		 * cell of statuses 403, C01, 410, R01 and E01, which returns system colour 1 in every row.
		 * A row marked '중복 주문 의심' also turns red in its other cells.
		 */
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			int intcsColse;
			
			intcsColse = YDMAStringUtil.convertToInt(dto.getCsClose());

			if (intcsColse > 0)
			{
				if (columnIndex == 3
						&& (dto.getOrder_status().equals("403")
								|| dto.getOrder_status().equals("C01")
								|| dto.getOrder_status().equals("410")
								|| dto.getOrder_status().equals("R01")
								|| dto.getOrder_status().equals("E01")
								))
					return SWTResourceManager.getColor(1);

				bgColor = SWTResourceManager.getColor(255, 0, 0);
			} else {
				if (columnIndex == 3
						&& (dto.getOrder_status().equals("403") 
								|| dto.getOrder_status().equals("C01")
								|| dto.getOrder_status().equals("410")
								|| dto.getOrder_status().equals("R01")
								|| dto.getOrder_status().equals("E01")
								))
					return SWTResourceManager.getColor(1);
			}
			
			if(dto.getDs_order_status().equals("중복 주문 의심")) {
				return SWTResourceManager.getColor(SWT.COLOR_RED);
			}

			return bgColor;
		}

		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;

			// The status column takes its status colour. Other columns shade rows whose No is
			// even: No 4 gets light grey and No 3 keeps the default.
			if (columnIndex == 3) {
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			} else {
				// 번호가 짝수인 행에 배경색 지정 //
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				if (n % 2 == 0) {
					bgColor = SWTResourceManager.getColor(245, 245, 245);
				}
			}
			return bgColor;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Opens the product editor with the product's option rows and the options mapped by
	 * getProductOptions; errors are swallowed and no dialog opens.
	 */
	private void modifyProduct(ShopProductDto dto) {
		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();

		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			
			this.propertynum =  parseIntSafe( dto.getProp1_cd());
				
				ShopProductDialog d = new ShopProductDialog(shell, this, dto, list, "shopprodinfo", this.propertynum, false, shopOptionDtos);
				d.open();

		} catch (Exception e) {

		}

	}
	
	/**
	 * Maps each option row to a ShopOptionDto. The spec keeps the segment after the first colon,
	 * up to any next colon, so 'Color:Red' gives 'Red' and text without a colon gives an empty
	 * spec. On failure the options mapped so far are returned.
	 */
	public List<ShopOptionDto> getProductOptions(ShopProductDto dto) {
		List<ShopOptionDto> options = new ArrayList<>();
		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();
		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			ShopOptionDto opt = null;
			for (ShopProductOptionDto optdto : list) {
				opt = new ShopOptionDto();
				String optspec = optdto.getOptspecdes().contains(":") ? optdto.getOptspecdes().split(":")[1] : "";
				opt.setOptspecdes(optspec);
				opt.setName(optdto.getOptprodnm());
				opt.setCnt(optdto.getOptvertstock());
				opt.setAmt(Integer.toString(optdto.getOptaddamt()));
				opt.setOptcompanycd(optdto.getOptprodcd());
				options.add(opt);
			}
			return options;
		} catch (Exception e) {
		}
		return options;
	}
	

	// 쇼핑몰 링크 연결하기
	private void shoppingmallView() {
		String url = "";
		GridItem item[] = gridTableViewer.getGrid().getSelection();
		if (item.length == 0)
			return;
		ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();

		// 선택된 상품들 중 한개만 가져옴
		ShopOrderMstDto dto = datasource.stream().filter(p -> p.getOrdseq() == dtoItem.getOrdseq()).findAny().get();
		if (dto.getShopid().equals("shop0055")) {
			url = this.getNaverUrl(dto);
		} else if (dto.getShopid().equals("shop0273")) {
			url = ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), dto.getNickname(), dto.getShop_userid());

		} else {
			url = ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), dto.getSku_id(), dto.getShop_userid());
		}

		if (!url.equals(""))
			YDMAHttpUtil.browser(url);
		else
			MessageDialog.openError(shell, TITLE, "ID 관리에서 스토어 선택을 진행 후에 다시 진행해주세요.");
	}

	/**
	 * Logs into the seller account stored for the order's shopseq and shop id, then searches its
	 * on-sale products registered in the last 90 days by the order's own product code. It returns
	 * the direct URL of the first hit. Any failure, including no hit, returns an empty string.
	 */
	protected String getNaverUrl(ShopOrderMstDto dto) {
		ScheduleInfoDao dao = new ScheduleInfoDao();
		String url = "";

		try (IShopProgress progress = new ShopLoadingBar(shell);){
			ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopid());

			List<String> list = Arrays.asList(shopdtlDto.getApikey().split(","));
			// An anonymous instance with no overrides, so loginCookie here is the interface's
			// default implementation. When the API key splits into two or more comma parts, the
			// first two are passed as extra arguments.
			IShopCommonLogin i = new IShopCommonLogin() {
			};
			Map<String, String> cookies = null;
			if (list != null && list.size() > 1) {
				cookies = i.loginCookie(shopdtlDto.getShop_userid(), shopdtlDto.getShopPw(), shopdtlDto.getShopid(),
						true, shopdtlDto.getAuthkey1(), list.get(0), list.get(1));
			} else {
				cookies = i.loginCookie(shopdtlDto.getShop_userid(), shopdtlDto.getShopPw(), shopdtlDto.getShopid(),
						true, shopdtlDto.getAuthkey1());
			}

			// 검색어는 JSON 문자열 안에 들어가므로 역슬래시와 따옴표를 이스케이프
			String searchKeyword = String.valueOf(dto.getCompayny_goods_cd()).replace("\\", "\\\\").replace("\"", "\\\"");
			// Backslashes are doubled before quotes are escaped, so the backslash added in front
			// of a quote is not doubled again: the value a"b is sent as a\"b inside the JSON
			// string.
			String json = "{\"searchKeywordType\":\"SELLER_CODE\",\"searchKeyword\":\"" + searchKeyword
					+ "\",\"productName\":\"\",\"modelName\":\"\",\"manufacturerName\":\"\",\"brandName\":\"\",\"searchPaymentType\":\"ALL\",\"searchPeriodType\":\"PROD_REG_DAY\",\"deliveryAttributeType\":\"\",\"productKindType\":\"\",\"etcCondition\":\"\",\"fromDate\":\""
					+ YDMATimeUtil.getSaleEndDt("-90")
					+ "T00:00:00.000+09:00\",\"toDate\":\""
					+ YDMATimeUtil.getCurrentDateScheduler()
					+ "T23:59:59.999+09:00\",\"viewData\":{\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],\"pageSize\":100},\"searchOrderType\":\"REG_DATE\",\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],\"page\":0,\"size\":100,\"sort\":[]}";

			org.jsoup.Connection.Response rs = Jsoup
					.connect("https://sell.smartstore.naver.com/api/products/list/search").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive")
					.header("x-to-stateName", "main.product.origin-list")
					.header("Content-Type", "application/json;charset=UTF-8")
					.header("Origin", "https://sell.smartstore.naver.com").header("Pragma", "no-cache")
					.header("Cache-Control", "no-cache")
					.header("x-current-stateName", "main.product.origin-list")
					.header("x-current-state",
							"https://sell.smartstore.naver.com/#/products/origin-list")
					.header("Sec-Fetch-Site", "same-origin").header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty").requestBody(json)
					.referrer("https://sell.smartstore.naver.com/").method(Connection.Method.POST).timeout(20000)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonobject.get("content");
			// Takes the first product of 'content' and the productDirectUrl of its first
			// display-status entry. An empty result throws, and the method falls back to the empty
			// default.
			JsonObject obj = (JsonObject) jsonArray.get(0);
			url = obj.get("channelProductDisplayStatusTypes").getAsJsonArray().get(0).getAsJsonObject()
					.get("productDirectUrl").getAsString();

		} catch (Exception e) {
		}
		return url;
	}

	@SuppressWarnings("unchecked")
	private void headerClickSort(String headerName, GridTableViewer viewer) {
    
		// Sorts the list currently in the viewer, one page of totalList, in place, so the page
		// itself keeps the new order. Money and quantity headers compare digits-only integers;
		// text headers compare case-insensitively with nulls last. The shared flag alternates
		// ascending and descending on each click, whichever header it is, and any other header
		// just redraws.
		List<ShopOrderMstDto> toplist = (List<ShopOrderMstDto>) viewer.getInput();
		switch (headerName) {
		case "주문금액": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getTotal_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "ID": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getShop_userid, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "사이트": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getShopid, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "배송비": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getDelv_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "정산예정가": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getMall_won_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "원가": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getWon_cost()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "자체상품코드": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getCompayny_goods_cd, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "상품명": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getP_product_name, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "수량": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparingInt((h) -> this.parseIntSafe(h.getSale_cnt()));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "수령자": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getReceive_name, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		case "도매몰": {
			Comparator<ShopOrderMstDto> cmp = Comparator.comparing(ShopOrderMstDto::getDomemall, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
			toplist.sort(flag ? cmp : cmp.reversed());
			flag = !flag;
			break;
		}
		}
		viewer.setInput(toplist);
		viewer.refresh();
	}

	
	/**
	 * Forwards a progress message and position to the shared progress bar.
	 */
	private void setValue(String message, int count) {
		YDMAProgressBar.get().setValue(message, count);
	}

	/**
	 * Forwards a message together with the order, its job type and result, and the masked log
	 * text, for the progress bar to record.
	 */
	private void setValue(String message, int count, ShopOrderMstDto shopOrderMstDto, String jobType, String jobResult,
			String logMsg, boolean isDomeSync) {
		YDMAProgressBar.get().setValueOrder(message, count, shopOrderMstDto, jobType, jobResult, logMsg, isDomeSync);
	}

	
	// 숫자만 남겨 정수로 변환하고, 빈 값이나 변환할 수 없는 값은 0으로 처리
	private int parseIntSafe(String s) {
		// Keeps only digits, so signs and separators are lost: '-1,500' gives 1500, '12,000원'
		// gives 12000, and null or empty gives 0. Values beyond the int range fail to parse and
		// also give 0.
		String t = onlyDigits(s);
		if (t.isEmpty() || t.equals("-"))
			return 0;
		try {
			return Integer.parseInt(t);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private String onlyDigits(String s) {
		if (s == null)
			return "";
		// 숫자만 추출
		return s.replaceAll("[^0-9]", "");
	}
}
