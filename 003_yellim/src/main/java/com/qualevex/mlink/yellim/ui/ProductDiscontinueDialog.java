package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.service.ProductDiscontinueService;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This composite builds the discontinued-product screen. It has a search bar, the shop, folder and
 * category trees on the left, and a paged product tree with export, delete, fold and discontinue
 * actions.
 */
public class ProductDiscontinueDialog extends Composite {
	/**
	 * Field initializers run after super(parent, style), so the parent chain already exists here;
	 * the clipboard handlers take their display from this shell.
	 */
	final Shell shell = getShell();
	public static String ID = "com.qualevex.mlink.yellim.ui.ProductDiscontinueDialog.ID";
	public static String TITLE_MST = "품단종상품관리";
	/**
	 * Each row is {header text, width in pixels}. Row order fixes the column indices, and the
	 * alignment rule in the constructor depends on them (indices 5 and 6).
	 */
	private String[][] column_name_mst = { 
			{ "No", "60" }, 
			{ "쇼핑몰", "90" }, 
			{ "ID", "90" }, 
			{ "도매몰", "90" },
			{ "상품코드", "100" }, 
			{ "상품명", "380" }, 
			{ "카테고리 / 옵션값", "330" }, 
			{ "단가", "70" },
			{ "판매량", "70" },
			{ "재고수량", "70" }, 
			{ "옵션", "90" },
			{ "상품상태", "70" },
			{ "쇼핑몰상태", "80" }
	};
	/**
	 * Because the map is static, every instance of this dialog shares one map.
	 */
	private static Map<Integer, Integer> map_count = new HashMap<>();

	private String openFlag;
	private String _commandID = "A";
	/**
	 * Holds the text of the last clicked product cell. The mouse handler writes it and the Ctrl+C
	 * handler reads it.
	 */
	private String _cellText = "";
	
	private TabFolder tabFolder;
	private Text txt_search;
	private Text txt_startDate;
	private Text txt_endDate;
	private ProductDiscontinueUtil _util;
	private Button btn_gridNext;
	private Button btn_selectDiscontinue;
	private Label lb_pageLastIndex;
	private Combo cb_dtlSearch;
	private Combo cb_domemall;
	private Combo cb_pageIndex;
	private Combo cb_option;
	private CustomCombo ccb_pageQty;
	private CustomCombo ccb_pageIndex;
	private CustomCombo ccb_dtlSearch;
	private CustomCombo ccb_searchType;
	private CustomCombo ccb_option;
	private CustomCombo ccb_dome;
	private Tree tree_shop;
	private Tree tree_folder;
	private Tree tree_category;
	private Tree tree_product;
	private TreeViewer treeViewer_product;
	private TabItem tabItem_allProd;
	public ProductDiscontinueDialog(Composite parent, int style, ProductDiscontinueService service) {
		super(parent, style);

		this._util = new ProductDiscontinueUtil();
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// Content
		Composite composite_main = new Composite(this, SWT.NONE);
		composite_main.setLayout(new GridLayout(2, false));
		composite_main.setBackground(SWTResourceManager.getColor(240, 240, 240));

		// Search Top Panel
		Composite composite_search1 = new Composite(composite_main, SWT.NONE);
		composite_search1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		composite_search1.setLayout(new GridLayout(5, false));

		// 검색항목 조건
		Composite composite_search2 = new Composite(composite_search1, SWT.NONE);
		composite_search2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));

		GridLayout gl_composite_search2 = new GridLayout(4, false);
		gl_composite_search2.verticalSpacing = 1;
		gl_composite_search2.horizontalSpacing = 1;
		gl_composite_search2.marginHeight = 1;
		gl_composite_search2.marginWidth = 1;
		composite_search2.setLayout(gl_composite_search2);

		Composite composite_search3 = new Composite(composite_search2, SWT.NONE);
		composite_search3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		// Nineteen columns fit the first row exactly: label 1 + search text 3 + match combo 2 +
		// search type 8 + domemall box 1 + four toolbars 4 = 19. The domemall box and the toolbars
		// span two rows, so the second row has 19 - 5 = 14 free cells. The date label, start date,
		// "~" and end date take 1 each, and the quick-date strip takes 10.
		GridLayout gl_composite_search3 = new GridLayout(19, false);
		gl_composite_search3.verticalSpacing = 3;
		gl_composite_search3.marginHeight = 3;
		composite_search3.setLayout(gl_composite_search3);

		Label lb_searchText = new Label(composite_search3, SWT.NONE);
		// Under GridLayout the layout assigns the final bounds, so these coordinates do not decide
		// placement.
		lb_searchText.setBounds(797, 86, 74, 20);
		lb_searchText.setText("검색항목");
		GridData gd_lb_searchText = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_searchText.widthHint = 70;
		lb_searchText.setLayoutData(gd_lb_searchText);

		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_txt_search.widthHint = 196;
		txt_search = new Text(composite_search3, SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
		txt_search.setLayoutData(gd_txt_search);

		GridData gd_cb_dtlSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_cb_dtlSearch.widthHint = 96;
		cb_dtlSearch = new Combo(composite_search3, SWT.NONE);
		cb_dtlSearch.setLayoutData(gd_cb_dtlSearch);
		cb_dtlSearch.setBounds(3, 2, 96, 20);
		this.ccb_dtlSearch = new CustomCombo(this.cb_dtlSearch);
		this.ccb_dtlSearch.add("부분일치", "", 0);
		this.ccb_dtlSearch.selectValue("");

		GridData gd_cb_searchType = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_searchType.widthHint = 145;
		Combo cb_searchType = new Combo(composite_search3, SWT.NONE);
		cb_searchType.setLayoutData(gd_cb_searchType);
		this.ccb_searchType = new CustomCombo(cb_searchType);
		this.ccb_searchType.add("자체상품코드", "COMPAYNY_GOODS_CD", 0);
		this.ccb_searchType.add("상품명", "GOODS_NM", 1);
		this.ccb_searchType.add("쇼핑몰 상품코드", "SHOPPRODNO", 2);
		this.ccb_searchType.add("카테고리", "GMCATEGNM", 3);
		this.ccb_searchType.add("판매가(10000<:1만원이상)", "GOODS_COST", 4);
		this.ccb_searchType.add("옵션여부(단품:옵션없음)", "CHAR_1_NM", 5);
		// This is the default search type, and the reset button selects the same value.
		this.ccb_searchType.selectValue("COMPAYNY_GOODS_CD");

		
		Composite composite_dome = new Composite(composite_search3, SWT.BORDER);
		composite_dome.setLayout(new GridLayout(1, false));
		composite_dome.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		
		Label lb1 = new Label(composite_dome, SWT.NONE);
		lb1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 1));
		lb1.setText("도매몰 선택");
		
		GridData gd_cb_domemall = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_cb_domemall.widthHint = 80;
		cb_domemall = new Combo(composite_dome, SWT.NONE);
		cb_domemall.setLayoutData(gd_cb_domemall);
		this.ccb_dome = new CustomCombo(cb_domemall);
		ccb_dome.setDataSourceTotalAndNew(_util.getDomemallComboItems());

		ToolBar toolBar_search = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_search.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		ToolItem toolItem_search = new ToolItem(toolBar_search, SWT.NONE);
		toolItem_search
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/검색2.png"));
		toolItem_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search_selectionEvent();
			}
		});

		ToolBar toolBar_restore = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_restore.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		ToolItem toolItem_restore = new ToolItem(toolBar_restore, SWT.NONE);
		toolItem_restore.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/정상 대상으로 변경.png"));
		// Restore runs only when the session end date parses, lies after the current time, and
		// isPriceType accepts a non-null price type. Anything else, including a missing or
		// unparseable end date, shows the free-info dialog instead.
		toolItem_restore.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The end date must match this pattern. A value in any other format throws
				// ParseException and leaves enduse null, which leads to the else branch.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date enduse = null;
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if (enduseStr != null) {
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if (enduse != null && pricetype != null && today.before(enduse) && isPriceType(pricetype)) {
					toolItem_restore_selectionEvent();
				} else {
					YellimFreeInfomationDialog();
				}
			}
		});
		ToolBar toolBar_prcDiscontinue = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_prcDiscontinue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		ToolItem toolItem_prcDiscontinue = new ToolItem(toolBar_prcDiscontinue, SWT.NONE);
		toolItem_prcDiscontinue.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/상품별 품단종 처리.png"));
		// This uses the same session gate as restore; a parse failure is printed and then treated
		// as having no end date.
		toolItem_prcDiscontinue.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date enduse = null;
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if (enduseStr != null) {
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if (enduse != null && pricetype != null && today.before(enduse) && isPriceType(pricetype)) {
					toolItem_prcDiscontinue_selectionEvent();
				} else {
					YellimFreeInfomationDialog();
				}
			}
		});
		ToolBar toolBar_optSoldOut = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_optSoldOut.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		ToolItem toolItem_optSoldOut = new ToolItem(toolBar_optSoldOut, SWT.NONE);
		toolItem_optSoldOut.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/옵션별 품단종 처리.png"));
		// This uses the same session gate as restore and product-level discontinue.
		toolItem_optSoldOut.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date enduse = null;
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if (enduseStr != null) {
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if (enduse != null && pricetype != null && today.before(enduse) && isPriceType(pricetype)) {
					toolItem_optSoldOut_selectionEvent();
				} else {
					YellimFreeInfomationDialog();
				}
			}
		});

		// 131072 and 16777216 are the values of SWT.RIGHT and SWT.CENTER.
		GridData gd_lb2 = new GridData(131072, 16777216, false, false, 1, 1);
		gd_lb2.widthHint = 70;
		Label lb2 = new Label(composite_search3, SWT.NONE);
		lb2.setLayoutData(gd_lb2);
		lb2.setBounds(5, 15, 100, 20);
		lb2.setText("일      자");

		GridData gd_txt_startDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_startDate.widthHint = 80;
		txt_startDate = new Text(composite_search3, SWT.BORDER);
		txt_startDate.setLayoutData(gd_txt_startDate);
		// Calander 이벤트 설정
		txt_startDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_startDate);
				calander.open();
			}
		});

		Label lblNewLabel = new Label(composite_search3, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("~");

		GridData gd_txt_endDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_endDate.widthHint = 80;
		txt_endDate = new Text(composite_search3, SWT.BORDER);
		txt_endDate.setLayoutData(gd_txt_endDate);
		txt_endDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_endDate);
				calander.open();
			}
		});

		Composite composite_searchDate = new Composite(composite_search3, SWT.NONE);
		composite_searchDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1));
		// Twelve columns give one cell to each of the six toolbars and each of the six separators
		// that follow them.
		composite_searchDate.setLayout(new GridLayout(12, false));

		ToolBar toolBar_searchReset = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_searchReset = new ToolItem(toolBar_searchReset, SWT.NONE);
		toolItem_searchReset.setText("검색초기화");
		toolItem_searchReset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the dates, search text and search type are reset; the match, domemall and
				// paging combos keep their values.
				txt_startDate.setText("");
				txt_endDate.setText("");
				txt_search.setText("");
				ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
			}
		});

		// 16384 is SWT.LEFT; the separator gets a 30-pixel height hint, as do the separators that
		// follow.
		GridData gd_lb3 = new GridData(16384, 16777216, false, false, 1, 1);
		gd_lb3.heightHint = 30;
		Label lb3 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		lb3.setLayoutData(gd_lb3);

		ToolBar toolBar_today = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_today = new ToolItem(toolBar_today, SWT.NONE);
		toolItem_today.setText("오늘");
		toolItem_today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});

		GridData gd_lb4 = new GridData(16384, 16777216, false, false, 1, 1);
		gd_lb4.heightHint = 30;
		Label lb4 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		lb4.setLayoutData(gd_lb4);

		ToolBar toolBar_1week = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_1week = new ToolItem(toolBar_1week, SWT.NONE);
		toolItem_1week.setText("1주일");
		toolItem_1week.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});

		GridData gd_lb5 = new GridData(16384, 16777216, false, false, 1, 1);
		gd_lb5.heightHint = 30;
		Label lb5 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		lb5.setLayoutData(gd_lb5);

		ToolBar toolBar_currentMonth = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_currentMonth = new ToolItem(toolBar_currentMonth, SWT.NONE);
		toolItem_currentMonth.setText("당월");
		toolItem_currentMonth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});
		GridData gd_label_7 = new GridData(16384, 16777216, false, false, 1, 1);
		gd_label_7.heightHint = 30;
		Label label_7 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		label_7.setLayoutData(gd_label_7);
		label_7.setText("");

		ToolBar toolBar_10 = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_3 = new ToolItem(toolBar_10, SWT.NONE);
		tltmNewItem_3.setText("1개월");
		tltmNewItem_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		GridData gd_label_8 = new GridData(16384, 16777216, false, false, 1, 1);
		gd_label_8.heightHint = 30;
		Label label_8 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		label_8.setLayoutData(gd_label_8);
		label_8.setText("");

		ToolBar toolBar_11 = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_4 = new ToolItem(toolBar_11, SWT.NONE);
		tltmNewItem_4.setText("3개월");
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		GridData gd_label_9 = new GridData(16384, 16777216, false, false, 1, 1);
		gd_label_9.heightHint = 30;
		Label label_9 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		label_9.setLayoutData(gd_label_9);

		// 분할 창
		SashForm sashForm_2 = new SashForm(composite_main, SWT.HORIZONTAL);
		sashForm_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		GridData gd_composite_7 = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_composite_7.widthHint = 250;
		Composite composite_7 = new Composite(sashForm_2, SWT.BORDER);
		composite_7.setLayout(new GridLayout(1, false));
		composite_7.setLayoutData(gd_composite_7);

		SashForm sashForm_3 = new SashForm(composite_7, SWT.VERTICAL);
		sashForm_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		GridData gd_scrolledComposite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_scrolledComposite.widthHint = 250;
		Composite composite_treeShop = new Composite(sashForm_3, SWT.BORDER);
		composite_treeShop.setLayoutData(gd_scrolledComposite);
		composite_treeShop.setLayout(new GridLayout(1, false));

		this.tree_shop = new Tree(composite_treeShop, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		this.tree_shop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		this.tree_shop.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		this.tree_shop.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.tree_shop.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		this.tree_shop.setLinesVisible(true);
		this.tree_shop.setHeaderVisible(true);
		tree_shop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				tree_shop_selectionEvent(item);
				updateButtonVisibility();
			}
			private void updateButtonVisibility() {
				TreeItem[] selectedItems = tree_shop.getSelection();
				if (selectedItems.length > 0) {
					TreeItem selectedItem = selectedItems[0];
					TreeItem parentItem = selectedItem.getParentItem();
					// The button is shown only for a leaf that has a parent. Top-level items,
					// items that still have children, and an empty selection all hide it.
					if (parentItem != null && selectedItem.getItemCount() == 0) {
						btn_selectDiscontinue.setVisible(true);
					} else {
						btn_selectDiscontinue.setVisible(false);
					}
				} else {
					btn_selectDiscontinue.setVisible(false);
				}
			}
		});

		TreeColumn col_shopName = new TreeColumn(this.tree_shop, SWT.CENTER);
		col_shopName.setWidth(180);
		col_shopName.setText("쇼핑몰");

		TreeColumn col_cnt = new TreeColumn(this.tree_shop, SWT.LEFT);
		col_cnt.setWidth(70);
		col_cnt.setText("개수");

		
		// Zero-width columns are hidden from view but still exist as columns of the tree.
		TreeColumn col_commandID = new TreeColumn(this.tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);

		new TreeColumn(this.tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);

		TreeColumn col_shopSeq = new TreeColumn(this.tree_shop, SWT.CENTER);
		col_shopSeq.setWidth(0);
		
		GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_scrolledComposite_1.widthHint = 500;
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);

		
		this.tree_folder = new Tree(scrolledComposite_1, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		this.tree_folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		this.tree_folder.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		this.tree_folder.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.tree_folder.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		this.tree_folder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				tree_selectionEvent(item);
			}
		});
		TreeColumn column1_1 = new TreeColumn(this.tree_folder, SWT.CENTER);
		column1_1.setWidth(185);
		TreeColumn column2_1 = new TreeColumn(this.tree_folder, SWT.CENTER);
		column2_1.setWidth(0);
		TreeColumn column3_1 = new TreeColumn(this.tree_folder, SWT.CENTER);
		column3_1.setWidth(0);
		TreeColumn column4_1 = new TreeColumn(this.tree_folder, SWT.CENTER);
		column4_1.setWidth(0);
		new TreeColumn(this.tree_folder, SWT.CENTER);
		TreeColumn column6_1 = new TreeColumn(this.tree_folder, SWT.LEFT);
		column6_1.setWidth(60);
		scrolledComposite_1.setContent(this.tree_folder);
		// The minimum size is computed from the tree as it is at construction.
		scrolledComposite_1.setMinSize(this.tree_folder.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		Composite composite_content = new Composite(sashForm_2, SWT.BORDER);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_content.setLayout(new GridLayout(2, false));

		SashForm sashForm = new SashForm(composite_content, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		tabFolder = new TabFolder(sashForm, SWT.NONE);

		Composite composite_allProd = new Composite(this.tabFolder, SWT.NONE);
		composite_allProd.setLayout(new GridLayout(1, false));
		composite_allProd.setBackground(SWTResourceManager.getColor(240, 240, 240));

		tabItem_allProd = new TabItem(this.tabFolder, SWT.NONE);
		tabItem_allProd.setText("전체상품");
		tabItem_allProd.setControl(composite_allProd);

		Composite composite_allProduct = new Composite(composite_allProd, SWT.NONE);
		// Thirteen columns hold the option combo, five buttons, two filler labels and the 5-wide
		// paging strip (1 + 5 + 2 + 5 = 13), so the product tree below can span all 13.
		composite_allProduct.setLayout(new GridLayout(13, false));
		composite_allProduct.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		cb_option = new Combo(composite_allProduct, SWT.NONE);
		this.ccb_option = new CustomCombo(cb_option);
		this.ccb_option.add("선택내용만", "SELECTION", 0);
		this.ccb_option.add("현재페이지 자료", "CURRENT_PAGE", 1);
		this.ccb_option.add("전체자료", "ALL", 2);
		this.ccb_option.selectValue("SELECTION");
		Button btn_excelSave = new Button(composite_allProduct, SWT.NONE);
		GridData gd_btn_excelSave = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excelSave.heightHint = 32;
		gd_btn_excelSave.widthHint = 90;
		btn_excelSave.setText("엑셀저장");
		btn_excelSave.setToolTipText("검색자료 저장하기");
		btn_excelSave.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N엑셀저장.png"));
		btn_excelSave.setLayoutData(gd_btn_excelSave);
		btn_excelSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The option combo sets the scope: selected rows only, the current page, or all
				// results.
				btn_excelSave_selectionEvent(ccb_option.getSelectionValue());
			}
		});
		Button btn_delete = new Button(composite_allProduct, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_delete.heightHint = 32;
		gd_btn_delete.widthHint = 85;
		btn_delete.setText("삭제");
		btn_delete.setToolTipText("검색조건 해당 상품들 엠링크에서 전체삭제하기");
		btn_delete.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Delete uses the same scope combo as the Excel export.
				btn_delete_selectionEvent(ccb_option.getSelectionValue());
			}
		});
		Button btn_gridUnfold = new Button(composite_allProduct, SWT.NONE);
		GridData gd_btn_gridUnfold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_gridUnfold.heightHint = 32;
		gd_btn_gridUnfold.widthHint = 100;
		btn_gridUnfold.setText("일괄 펼치기");
		btn_gridUnfold.setToolTipText("데이터 일괄 펼치기");
		btn_gridUnfold.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N도매수집.png"));
		btn_gridUnfold.setLayoutData(gd_btn_gridUnfold);
		btn_gridUnfold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridUnfold_selectionEvent();
			}
		});
		Button btn_gridFold = new Button(composite_allProduct, SWT.NONE);
		GridData gd_btn_gridfold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_gridfold.heightHint = 32;
		gd_btn_gridfold.widthHint = 100;
		btn_gridFold.setText("일괄 접기");
		btn_gridFold.setToolTipText("데이터 일괄 접기");
		btn_gridFold.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N도매몰주문.png"));
		btn_gridFold.setLayoutData(gd_btn_gridfold);
		btn_gridFold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridFold_selectionEvent();
			}
		});
		btn_selectDiscontinue = new Button(composite_allProduct, SWT.NONE);
		// The button starts hidden, and the shop tree's selection handler is the only code here
		// that makes it visible.
		btn_selectDiscontinue.setVisible(false);
		GridData gd_btn_selectDiscontinue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_selectDiscontinue.heightHint = 32;
		gd_btn_selectDiscontinue.widthHint = 140;
		btn_selectDiscontinue.setText("선택상품 품단종");
		btn_selectDiscontinue.setToolTipText("선택한 상품을 품단종 처리합니다");
		btn_selectDiscontinue.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/선택상품품단종.png"));
		btn_selectDiscontinue.setLayoutData(gd_btn_selectDiscontinue);
		btn_selectDiscontinue.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// This uses the same session gate as the toolbar actions; the branch depends only
				// on enduse and pricetype.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date enduse = null;
				try {
					String yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if (yEnduseStr != null) {
						Date y_enduse = formatter.parse(yEnduseStr);
					}
					if (enduseStr != null) {
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String y_pricetype = YDMASessonUtil.getUserInfo().getY_pricetype();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if (enduse != null && pricetype != null && today.before(enduse) && isPriceType(pricetype)) {
					btn_selectDiscontinue_selectionEvent();
				} else {
					YellimFreeInfomationDialog();
				}
			}
		});

		// These two empty labels occupy columns 7 and 8, which keeps the paging strip in the last
		// five of the 13 columns.
		new Label(composite_allProduct, SWT.NONE);
		new Label(composite_allProduct, SWT.NONE);

		Composite composite_gridMove = new Composite(composite_allProduct, SWT.NONE);
		composite_gridMove.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 5, 1));
		// There are six columns, one for each paging control: size label, size combo, back, page
		// index, last-page label and next.
		composite_gridMove.setLayout(new GridLayout(6, false));

		Label lb_pageQty = new Label(composite_gridMove, SWT.NONE);
		lb_pageQty.setText("페이지당 개수 : ");

		Combo cb_pageQty = new Combo(composite_gridMove, SWT.NONE);
		cb_pageQty.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_pageQty_selectionEvent();
			}
		});
		this.ccb_pageQty = new CustomCombo(cb_pageQty);
		this.ccb_pageQty.add("25", "25", 0);
		this.ccb_pageQty.add("50", "50", 1);
		this.ccb_pageQty.add("100", "100", 2);
		this.ccb_pageQty.add("200", "200", 3);
		this.ccb_pageQty.add("500", "500", 4);
		this.ccb_pageQty.add("700", "700", 5);
		this.ccb_pageQty.add("1000", "1000", 6);
		this.ccb_pageQty.add("1500", "1500", 7);
		this.ccb_pageQty.add("2000", "2000", 8);
		this.ccb_pageQty.add("3000", "3000", 9);
		this.ccb_pageQty.add("4000", "4000", 10);
		this.ccb_pageQty.add("5000", "5000", 11);
		// Page sizes range from 25 to 5000 rows, and 25 is selected first.
		this.ccb_pageQty.selectValue("25");

		Button btn_gridBack = new Button(composite_gridMove, SWT.NONE);
		btn_gridBack.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표좌.png"));
		btn_gridBack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridBack_selectionEvent();
			}
		});

		cb_pageIndex = new Combo(composite_gridMove, SWT.NONE);
		cb_pageIndex.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				cb_pageIndex_selectionEvent();
			}
		});
		this.ccb_pageIndex = new CustomCombo(cb_pageIndex);
		lb_pageLastIndex = new Label(composite_gridMove, SWT.NONE);

		btn_gridNext = new Button(composite_gridMove, SWT.NONE);
		btn_gridNext.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N화살표우.png"));
		btn_gridNext.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridNext_selectedEvent();
			}
		});

		treeViewer_product = new TreeViewer(composite_allProduct,
				SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.READ_ONLY);
		treeViewer_product.setContentProvider(new TreeProductProvider2.TreeProductContentProvider());
		treeViewer_product.setLabelProvider(new TreeProductProvider2.TreeProductLabelProvider());
		tree_product = treeViewer_product.getTree();
		tree_product.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 13, 1));
		tree_product.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		tree_product.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_product.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_product.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree_product.setHeaderVisible(true);
		tree_product.setLinesVisible(true);
		tree_product.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				try {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					ViewerCell viewerCell = treeViewer_product.getCell(new Point(e.x, e.y));
					
					// If the click lands outside any cell, getCell returns null. The resulting
					// exception is caught below, and _cellText keeps its previous value.
					_cellText = viewerCell.getText();
					YDMAStringUtil.Print("Cell clicked: " + _cellText);
					
					String plainText = _cellText.toString();
					// The clipboard receives two forms: plain text, and the same text wrapped as a
					// bold RTF group. For example, ABC becomes {\rtf1\b ABC}.
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());
					
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					
					clipboard.setContents(new String[]{plainText, rtfText}, new Transfer[] { textTransfer, rftTransfer });
					clipboard.dispose();
				} catch (Exception ee) {}
			}
		});
		tree_product.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// keyCode 99 is the character 'c'. The stateMask must equal SWT.CTRL exactly, so
				// Ctrl+Shift+C or any other modifier combination does not copy.
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					// This copies the text of the last clicked cell, not the current selection;
					// before any click, the initial value of _cellText is copied.
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					
					String plainText = _cellText.toString();
					String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());
					
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					
					clipboard.setContents(new String[]{plainText, rtfText}, new Transfer[] { textTransfer, rftTransfer });
					clipboard.dispose();
				}
			}
		});

		// These two empty labels fill the row below the 2-wide sash form in composite_content.
		new Label(composite_content, SWT.NONE);
		new Label(composite_content, SWT.NONE);

		for (int i = 0; i < column_name_mst.length; i++) {
			final String[] column = column_name_mst[i];
			TreeViewerColumn treeViewerColumn_x = null;
			// Indices 5 and 6 are the 상품명 and 카테고리 / 옵션값 columns, and only they are left-aligned;
			// every other column is centered.
			if (i != 5 && i != 6) {
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.CENTER);
			} else {
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.LEFT);
			}
			// Widths are stored as strings and parsed here, so every second entry in
			// column_name_mst must be a valid integer, or construction fails with
			// NumberFormatException.
			treeViewerColumn_x.getColumn().setWidth(Integer.parseInt(column[1]));
			treeViewerColumn_x.getColumn().setText(column[0]);
			treeViewerColumn_x.getViewer().setLabelProvider(new TreeProductProvider2.TreeProductLabelProvider());
			treeViewerColumn_x.getColumn().addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Sorting is keyed by the header text, so renaming a column label changes what
					// headerClickSort receives.
					headerClickSort(column[0], treeViewer_product);
				}
			});
		}
		// A failure in CommonCode initialisation is only printed; the rest of the screen is still
		// built.
		try {
			CommonCode.get().init();
		} catch (Exception e1) {
			YDMAStringUtil.Print(e1);
		}
		// At this point sashForm_2 has exactly two children, the left tree column and the product
		// area, so it needs exactly two weights; 15 and 85 give the left side about 15% of the
		// width.
		sashForm_2.setWeights(new int[] { 15, 85 });

		ScrolledComposite scrolledComposite_2 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		scrolledComposite_2.setExpandVertical(true);
		scrolledComposite_2.setExpandHorizontal(true);
		this.tree_category = new Tree(scrolledComposite_2, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		this.tree_category.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		this.tree_category.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		this.tree_category.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		this.tree_category.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		this.tree_category.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				tree_selectionEvent(item);
			}
		});
		TreeColumn column1_2 = new TreeColumn(this.tree_category, SWT.CENTER);
		column1_2.setWidth(185);
		TreeColumn column2_2 = new TreeColumn(this.tree_category, SWT.CENTER);
		column2_2.setWidth(0);
		TreeColumn column3_2 = new TreeColumn(this.tree_category, SWT.CENTER);
		column3_2.setWidth(0);
		TreeColumn column4_2 = new TreeColumn(this.tree_category, SWT.CENTER);
		column4_2.setWidth(0);
		new TreeColumn(this.tree_category, SWT.CENTER);
		TreeColumn column6_2 = new TreeColumn(this.tree_category, SWT.LEFT);
		column6_2.setWidth(60);
		scrolledComposite_2.setContent(this.tree_category);
		scrolledComposite_2.setMinSize(this.tree_category.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// This fixed 271 by 85 minimum replaces the size computed on the line above.
		scrolledComposite_2.setMinSize(new Point(271, 85));
		// The three weights apply, in creation order, to the shop tree panel, the folder tree and
		// the category tree. SashForm rejects a weights array whose length differs from its child
		// count, so this call must stay after scrolledComposite_2 is created and must change
		// whenever a pane is added or removed.
		sashForm_3.setWeights(new int[] { 363, 70, 151 });

		// This empty label fills composite_main's second cell in the row where sashForm_2 takes
		// the first.
		new Label(composite_main, SWT.NONE);

		MenuManager contextMenu = new MenuManager("#Main");
		// Items are cleared on every show, so fillContextMenu rebuilds the menu from the current
		// state each time it opens. If it throws, the exception is printed and the menu shows
		// whatever was added before the failure.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenu(mgr, treeViewer_product);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		Menu menu = contextMenu.createContextMenu(treeViewer_product.getControl());
		treeViewer_product.getControl().setMenu(menu);
		
		// The four bindings run after every widget exists, and init() runs last.
		initDataBinding_tree_shop();
		initDataBinding_tree_folder();
		initDataBinding_tree_category();
		initDataBinding_treeViewer_product();
		init();
	}

}
