/*
 * Builds the 품단종상품관리 screen: a search bar, three filter trees on the left (malls with their seller
 * accounts, product folders, categories) each showing product counts, and a paged product grid
 * with bulk actions. Most handlers follow one path. extractSearchOptionFromDialog reads the
 * controls into a ProductDiscontinueOptionDTO. The selected shop-tree row supplies a command ID (A
 * for all, S for one mall, U for one seller) plus mall code and seller sequence from hidden
 * columns. _util then fetches the grid rows and page totals that refill the viewer and page combo.
 * Paging lives in TreeProductProvider2's static fields and the page combo's selected index, and
 * the CommonCode singleton holds the mall account list. Status changes, restores, deletions and
 * the per-mall discontinue run under the CommonProgressDialog singleton, then call
 * search_selectionEvent to reload the grid and counts.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.controls.CustomCombo;
import com.qualevex.mlink.tot.provider.TreeProductProvider2;
import com.qualevex.mlink.tot.service.ProductDiscontinueService;
import com.qualevex.mlink.tot.util.ProductDiscontinueUtil;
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
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.controls.LoadingBar;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dao.ShoppingmallDAO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.tot.dto.ProductFolderDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCommon;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import com.qualevex.mlink.tot.dao.CategoryDAO;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.ResultSearchDTO;
import java.util.ArrayList;
import java.util.TreeMap;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.provider.TreeProductProvider;
import java.awt.Desktop;
import java.io.File;
import org.eclipse.swt.widgets.FileDialog;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.factory.ProductProcessFactory;
import com.qualevex.mlink.tot.helper.DateHelper;
import com.qualevex.mlink.tot.helper.LoginHelper;
import com.google.gson.JsonElement;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.Calendar;
import java.util.Locale;

public class ProductDiscontinueDialog extends Composite {
	final Shell shell = getShell();
	public static String ID = "com.qualevex.mlink.tot.ui.ProductDiscontinueDialog.ID";
	/**
	 * Title used for every message box this screen opens.
	 */
	public static String TITLE_MST = "품단종상품관리";
	/**
	 * Header text and pixel width for each grid column, in display order. The constructor aligns
	 * columns 5 and 6 (상품명, 카테고리 / 옵션값) to the left and centres the rest. headerClickSort matches
	 * on the header text.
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
	private static Map<Integer, Integer> map_count = new HashMap<>();

	private String openFlag;
	/**
	 * Command ID of the last shop-tree row whose load succeeded. It is A until a row is chosen,
	 * then A, S or U. fillContextMenu offers 보기 only for S and U.
	 */
	private String _commandID = "A";
	/**
	 * Text of the grid cell last pressed with the mouse; Ctrl+C copies this text again.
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
	/**
	 * Builds every control, then loads the shop, folder and category trees and the first grid
	 * page. Finally it calls init, which selects the first row of each tree.
	 */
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
		// The search strip spans both columns of composite_main. The sash below takes the first
		// column of the next row, and the empty label added near the end of the constructor takes
		// the second.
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
		// The spans of the controls below are counted against these 19 columns, so changing one
		// span shifts every later control in the strip.
		GridLayout gl_composite_search3 = new GridLayout(19, false);
		gl_composite_search3.verticalSpacing = 3;
		gl_composite_search3.marginHeight = 3;
		composite_search3.setLayout(gl_composite_search3);

		Label lb_searchText = new Label(composite_search3, SWT.NONE);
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
		// CustomCombo pairs each label with a value and an index; the handlers read the value, not
		// the label.
		this.ccb_dtlSearch = new CustomCombo(this.cb_dtlSearch);
		this.ccb_dtlSearch.add("부분일치", "", 0);
		this.ccb_dtlSearch.selectValue("");

		GridData gd_cb_searchType = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_searchType.widthHint = 145;
		Combo cb_searchType = new Combo(composite_search3, SWT.NONE);
		cb_searchType.setLayoutData(gd_cb_searchType);
		this.ccb_searchType = new CustomCombo(cb_searchType);
		// The value of the chosen entry, not its label, goes to setSearchType in
		// extractSearchOptionFromDialog.
		this.ccb_searchType.add("자체상품코드", "COMPAYNY_GOODS_CD", 0);
		this.ccb_searchType.add("상품명", "GOODS_NM", 1);
		this.ccb_searchType.add("쇼핑몰 상품코드", "SHOPPRODNO", 2);
		this.ccb_searchType.add("카테고리", "GMCATEGNM", 3);
		this.ccb_searchType.add("판매가(10000<:1만원이상)", "GOODS_COST", 4);
		this.ccb_searchType.add("옵션여부(단품:옵션없음)", "CHAR_1_NM", 5);
		this.ccb_searchType.selectValue("COMPAYNY_GOODS_CD");

		
		// A bordered box holding the 도매몰 선택 label above its combo, spanning two rows of the search
		// grid.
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
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/검색2.png"));
		toolItem_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search_selectionEvent();
			}
		});

		ToolBar toolBar_restore = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
		toolBar_restore.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		ToolItem toolItem_restore = new ToolItem(toolBar_restore, SWT.NONE);
		toolItem_restore.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/정상 대상으로 변경.png"));
		toolItem_restore.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The restore runs only when three things hold. The session's enduse must parse as
				// yyyy-MM-dd HH:mm:ss and lie after the current moment, and pricetype must be one
				// of "1" to "6". A missing or unparsable enduse, or any other price type, opens
				// YellimFreeInfomationDialog instead. The next two toolbar items and 선택상품 품단종 use
				// the same check.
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
		toolItem_prcDiscontinue.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/상품별 품단종 처리.png"));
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
		toolItem_optSoldOut.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/옵션별 품단종 처리.png"));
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

		GridData gd_lb2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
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
				// Each click opens a new CommonCal popup bound to this field.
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
		composite_searchDate.setLayout(new GridLayout(12, false));

		ToolBar toolBar_searchReset = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_searchReset = new ToolItem(toolBar_searchReset, SWT.NONE);
		toolItem_searchReset.setText("검색초기화");
		toolItem_searchReset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears both dates and the search text and sets the search type back to 자체상품코드;
				// it does not run a search.
				txt_startDate.setText("");
				txt_endDate.setText("");
				txt_search.setText("");
				ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
			}
		});

		// The separator gets a 30-pixel height hint, as do the separators that
		// follow.
		GridData gd_lb3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb3.heightHint = 30;
		Label lb3 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		lb3.setLayoutData(gd_lb3);

		ToolBar toolBar_today = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_today = new ToolItem(toolBar_today, SWT.NONE);
		toolItem_today.setText("오늘");
		toolItem_today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// setDefaultDate takes the keys 오늘, week1, currentmonth, month1 and month3, and
				// each key fills both date fields.
				setDefaultDate("오늘");
			}
		});

		GridData gd_lb4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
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

		GridData gd_lb5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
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
		GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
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
		GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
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
		GridData gd_label_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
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

		// Rows are 전체 (command A), one per mall (S), and one per seller account (U). Columns 0 and
		// 1 show name and count. Columns 2 to 4 carry the command ID, mall code and seller
		// sequence.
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
				// Loads the grid for the clicked row first, then updates the discontinue button's
				// visibility.
				TreeItem item = (TreeItem) e.item;
				tree_shop_selectionEvent(item);
				updateButtonVisibility();
			}
			// Only a row that has a parent and no children shows 선택상품 품단종. Here that means a
			// seller row: the 전체 row has no parent, and each mall row is built with at least one
			// seller under it.
			private void updateButtonVisibility() {
				TreeItem[] selectedItems = tree_shop.getSelection();
				if (selectedItems.length > 0) {
					TreeItem selectedItem = selectedItems[0];
					TreeItem parentItem = selectedItem.getParentItem();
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

		
		// Columns 2 to 4 have zero width, so they never show. The handlers read them with
		// getText(2), getText(3) and getText(4).
		TreeColumn col_commandID = new TreeColumn(this.tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);

		new TreeColumn(this.tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);

		TreeColumn col_shopSeq = new TreeColumn(this.tree_shop, SWT.CENTER);
		col_shopSeq.setWidth(0);
		
		GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_scrolledComposite_1.widthHint = 500;
		// Scrolled holder for the folder tree. The setMinSize call below measures the tree at
		// creation, while it still has no rows.
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);

		
		// Rows are 전체 (type T), one per folder (F), and under each folder one per product code
		// (P). Column 1 holds the type, column 2 the folder name or code, and column 5 the count.
		// Columns 1 to 4 are not shown.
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
		// The tree is the scrolled content, so its preferred size becomes the scroll minimum.
		scrolledComposite_1.setContent(this.tree_folder);
		scrolledComposite_1.setMinSize(this.tree_folder.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		Composite composite_content = new Composite(sashForm_2, SWT.BORDER);
		composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_content.setLayout(new GridLayout(2, false));

		SashForm sashForm = new SashForm(composite_content, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		// A single tab, 전체상품, whose title gets the search's total count after each load.
		tabFolder = new TabFolder(sashForm, SWT.NONE);

		Composite composite_allProd = new Composite(this.tabFolder, SWT.NONE);
		composite_allProd.setLayout(new GridLayout(1, false));
		composite_allProd.setBackground(SWTResourceManager.getColor(240, 240, 240));

		tabItem_allProd = new TabItem(this.tabFolder, SWT.NONE);
		tabItem_allProd.setText("전체상품");
		tabItem_allProd.setControl(composite_allProd);

		Composite composite_allProduct = new Composite(composite_allProd, SWT.NONE);
		composite_allProduct.setLayout(new GridLayout(13, false));
		composite_allProduct.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Chooses the scope of 엑셀저장 and 삭제: the selected rows, the rows on this page, or every
		// page of the current search.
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
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelSave.setLayoutData(gd_btn_excelSave);
		btn_excelSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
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
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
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
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매수집.png"));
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
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매몰주문.png"));
		btn_gridFold.setLayoutData(gd_btn_gridfold);
		btn_gridFold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridFold_selectionEvent();
			}
		});
		// Hidden until a seller row is selected in the shop tree; updateButtonVisibility switches
		// it.
		btn_selectDiscontinue = new Button(composite_allProduct, SWT.NONE);
		btn_selectDiscontinue.setVisible(false);
		GridData gd_btn_selectDiscontinue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_selectDiscontinue.heightHint = 32;
		gd_btn_selectDiscontinue.widthHint = 140;
		btn_selectDiscontinue.setText("선택상품 품단종");
		btn_selectDiscontinue.setToolTipText("선택한 상품을 품단종 처리합니다");
		btn_selectDiscontinue.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/선택상품품단종.png"));
		btn_selectDiscontinue.setLayoutData(gd_btn_selectDiscontinue);
		btn_selectDiscontinue.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same check as the toolbar actions: only enduse and pricetype decide whether the
				// action runs.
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
				String y_pricetype = YDMASessonUtil.getUserInfo().getY_priceType();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if (enduse != null && pricetype != null && today.before(enduse) && isPriceType(pricetype)) {
					btn_selectDiscontinue_selectionEvent();
				} else {
					YellimFreeInfomationDialog();
				}
			}
		});

		new Label(composite_allProduct, SWT.NONE);
		new Label(composite_allProduct, SWT.NONE);

		Composite composite_gridMove = new Composite(composite_allProduct, SWT.NONE);
		composite_gridMove.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 5, 1));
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
		// The values are page sizes. cb_pageQty_selectionEvent copies the chosen one to
		// TreeProductProvider2.itemsPerPage, and extractSearchOptionFromDialog sends it as the
		// search block.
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
		this.ccb_pageQty.selectValue("25");

		Button btn_gridBack = new Button(composite_gridMove, SWT.NONE);
		btn_gridBack.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		btn_gridBack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridBack_selectionEvent();
			}
		});

		// Item i has the label and value i+1. Its selection index is the zero-based search page
		// that extractSearchOptionFromDialog reads.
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
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_gridNext.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridNext_selectedEvent();
			}
		});

		treeViewer_product = new TreeViewer(composite_allProduct,
				SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.READ_ONLY);
		// Content and labels come from TreeProductProvider2, whose static page fields this screen
		// keeps up to date.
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
		// Each press copies the pressed cell's text to the clipboard twice, as plain text and as
		// bold RTF. A press outside any cell makes getCell return null; the exception is
		// swallowed, and _cellText and the clipboard stay as they were.
		tree_product.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				try {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					ViewerCell viewerCell = treeViewer_product.getCell(new Point(e.x, e.y));
					
					_cellText = viewerCell.getText();
					YDMAStringUtil.Print("Cell clicked: " + _cellText);
					
					String plainText = _cellText.toString();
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
				// Key code 99 is the character c. stateMask must equal CTRL exactly, so
				// Ctrl+Shift+C does not copy.
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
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

		new Label(composite_content, SWT.NONE);
		new Label(composite_content, SWT.NONE);

		// Column order follows column_name_mst, and each header click passes its own header text
		// to headerClickSort.
		for (int i = 0; i < column_name_mst.length; i++) {
			final String[] column = column_name_mst[i];
			TreeViewerColumn treeViewerColumn_x = null;
			if (i != 5 && i != 6) {
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.CENTER);
			} else {
				treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.LEFT);
			}
			treeViewerColumn_x.getColumn().setWidth(Integer.parseInt(column[1]));
			treeViewerColumn_x.getColumn().setText(column[0]);
			// getViewer() returns the viewer itself, so each pass sets the same viewer-wide label
			// provider again.
			treeViewerColumn_x.getViewer().setLabelProvider(new TreeProductProvider2.TreeProductLabelProvider());
			treeViewerColumn_x.getColumn().addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					headerClickSort(column[0], treeViewer_product);
				}
			});
		}
		try {
			// Loads the mall account list into the CommonCode singleton. A failure is only printed
			// and leaves the singleton's maps as they were.
			CommonCode.get().init();
		} catch (Exception e1) {
			YDMAStringUtil.Print(e1);
		}
		sashForm_2.setWeights(new int[] { 15, 85 });

		// Created after the grid, but as the third child of sashForm_3 it sits below the folder
		// tree.
		ScrolledComposite scrolledComposite_2 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		scrolledComposite_2.setExpandVertical(true);
		scrolledComposite_2.setExpandHorizontal(true);
		// Rows are 전체 (type T) and category rows. Column 1 holds the level (1 to 4), column 2 the
		// code and column 5 the count. Clicks go to the same tree_selectionEvent as the folder
		// tree.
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
		// This second call replaces the minimum computed on the line before.
		scrolledComposite_2.setMinSize(new Point(271, 85));
		// Relative heights of the shop, folder and category panes, in the order they were created.
		sashForm_3.setWeights(new int[] { 363, 70, 151 });

		new Label(composite_main, SWT.NONE);

		MenuManager contextMenu = new MenuManager("#Main");
		// The menu is emptied before each showing and rebuilt by fillContextMenu, so its items
		// follow the current _commandID.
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
		
		// No tree has a selection while these loaders run, so extractSearchOptionFromDialog sends
		// empty folder and category filters and page 0; the first loads are therefore unfiltered
		// by folder or category.
		initDataBinding_tree_shop();
		initDataBinding_tree_folder();
		initDataBinding_tree_category();
		initDataBinding_treeViewer_product();
		init();
	}


	

	//contextMenu
	private void fillContextMenu(IMenuManager contextMenu, Viewer viewer) throws Exception {
		// The additions marker is the usual JFace slot for contributed items. 보기 is added only for
		// S and U scopes; 상태변경 ▸ 품절 is always added.
		contextMenu.add(new GroupMarker("additions"));
		
		if( _commandID.equals("S") || _commandID.equals("U") ) {
			contextMenu.add(new Action("보기") { 
				@Override
				public void run() {
					contextMenuShow_clickEvent();
				}
			});
		}

		MenuManager subMenu = new MenuManager( "상태변경", null );
		
		// 품절 passes 4000, which contextMenu_clickEvent turns into status "1".
		subMenu.add(new Action("품절") { @Override public void run() { contextMenu_clickEvent(4000); } });
		contextMenu.add(subMenu);
		
	}

	/**
	 * Opens the mall's product page in the browser for exactly one selected row. With no selection
	 * it returns silently; several rows, or an empty shop product number, show a message instead.
	 */
	private void contextMenuShow_clickEvent() {
		
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		
		if( treeItem.length == 0 ) {
			return;
		}
		
		if( treeItem.length > 1 ) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품 한개씩 선택하여 진행하여 주십시오.");
			return;
		}
		
		// Reaching this line means exactly one row is selected, so findFirst yields that row's
		// ProductDTO.
		ProductDTO dto = Arrays.stream(treeItem).map(p->(ProductDTO)p.getData()).findFirst().orElse(null);
		
		if( dto.getShopprodno().isEmpty() ) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "쇼핑몰 상품코드(Shopprodno)를 찾을수 없습니다.");
			return;
		}
		
		String shopprodno = dto.getShopprodno();
		String vendorItemId = "";
		String url = "";
		

		// Most malls need only the mall code and shop product number. shop0075 replaces the number
		// with two codes from _util, shop0055 gets its whole URL from _util, shop0273 adds a
		// domain, and shop0110 and shop0211 add the seller's user ID.
		try {
			
			//쇼핑몰에 따라 상품미리보기 URL을 만든다.
			switch ( dto.getShopcd() ) {
			case "shop0075" :{
				List<String> codes = _util.getCoupangProductCodes( dto );
				shopprodno = codes.get(0);
				vendorItemId = codes.get(1);
				
				url = MallCode.getProductPreviewURL1(dto.getShopcd(), shopprodno, vendorItemId);
				
				break; 
				
			}
			case "shop0055" : {
				url = _util.getNaverURL( dto );
				break; 
			}
			case "shop0273" : {
				String domain = _util.getKakaoDomain( dto );
				url = ShopCommon.ProductUrl1(dto.getShopcd(), shopprodno, domain);
				break; 
			}
			
			case "shop0110" :
			case "shop0211" : {
				url = MallCode.getProductPreviewURL2(dto.getShopcd(), shopprodno, dto.getSHOP_USERID());
				break; 
			}
						
			default			              : {
				url = MallCode.getProductPreviewURL(dto.getShopcd(), shopprodno);
				break;
			}
			}
			
			// An empty URL from any branch is reported in a message instead of opening the
			// browser.
			if( ! url.isEmpty() ) {
				YDMAHttpUtil.browser(url);
			}else {
				MessageDialog.openInformation(getShell(), "쇼핑몰 보기", "쇼핑몰 URL이 없습니다.");
			}
		}catch ( Exception ex ) {
			ex.printStackTrace();
		}
	}

	/**
	 * Maps the menu code to a stored status: 9000 becomes "0", 4000 becomes "1", 3000 or 2000
	 * becomes "3", and anything else becomes "9999". It writes that status for the selected grid
	 * rows. For command A only the master products change; for S and U both the master rows and
	 * the mall-registration rows change, each with its own log. The grid reloads afterwards,
	 * whatever the outcome.
	 */
	private void contextMenu_clickEvent(int processCode) {
		
		String processStatus = "9999";
		
		if( processCode == 9000 ) {
			processStatus = "0";
			
		}else if( processCode == 4000 ) {
			processStatus = "1";
			
		}else if( processCode == 3000 || processCode == 2000  ) {
			processStatus = "3";
			
		}		
		
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		

		TreeItem[] tree = tree_shop.getSelection();
		// After init the shop tree has a selected row. Its column 2 decides which tables are
		// updated below.
		String commandID = tree[0].getText(2);
		

		int totalCount = 0;

		CommonProgressDialog.get().start("[품단종상품관리] 상태 변경", 100, 100, true);
		try {
			
			List<ProductDTO> products = Arrays.stream(treeItem).map(p->(ProductDTO)p.getData()).collect(Collectors.toList());
			
			// Master rows are addressed by company goods code; the mall-registration update
			// receives the whole DTOs.
			List<String> productCodes = products.stream().map(p->p.getCompayny_goods_cd()).collect(Collectors.toList());
			
			
			totalCount = products.size();
			setValue(
					String.format("총 %s건에 대해 상태 변경 작업을 진행합니다.", String.valueOf(totalCount)), 
					0
				);
			
			int cnt = 0;
			switch ( commandID ) {
			case "A": {
				//마스터
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
				// logProdDetail writes nothing when cnt is 0.
				logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[품단종상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false);
				
				break;
			}
			case "U": 
			case "S": {
				//마스터
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
				logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[품단종상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false);
				
				//쇼핑몰.
				cnt = ProductDAO.get().updateProductInStatus(products, processStatus);

				logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[품단종상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true);
				break;
			}
			}
			
			setValue("--------------------------------------------------------------------------------------", 100);
			setValue( String.format("총 %s건의 상품이 상태 변경 처리되었습니다.", String.valueOf(totalCount)), 100);
			
			// Keeps the progress dialog open for 400 ms before the finally block ends it.
			InterruptSource.Thread.sleep(400);
			
		} catch (Exception ex) {
			//Error
			ex.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, ex.getMessage());
		}
		finally {
			CommonProgressDialog.get().end();
		}
		
		
		
		// Runs after the progress dialog has ended, even after an error, so the grid and the tree
		// counts show the new status.
		search_selectionEvent();
	}
	

	
	/**
	 * Builds the shop tree once. It adds a 전체 root, then a row for each code of
	 * MallCode.getTradeShopList() that has at least one trading account. Under each mall row it
	 * adds one row per account, sorted by SHOPPINGID.
	 */
	private void initDataBinding_tree_shop() {
		try {
			TreeItem item = new TreeItem( tree_shop, SWT.NONE );

			ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();

			try ( IShopProgress loading = new LoadingBar( getShell() ); ) {
				
				List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
				
				// 판매자별 상품 건수를 가져온다.
				List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOption);
				
				//전체를 집계한다.
				long allcnt = prouducts.stream().mapToLong(ProductDTO::getCOUNTS).sum();
				// Root columns are the name, the total count over all rows from _util, command A,
				// and an empty mall code and sequence.
				item.setText(new String[] { "전체", String.valueOf(allcnt), "A", "", "" } );
				
				//쇼핑몰을 로딩한다.
				String commandID = "S";
				for ( String shopCode : MallCode.getTradeShopList() ) {
					
					//SHOPPINGID로 정렬한다.
					List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p->p.getSHOPCD().equals(shopCode)).sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)).collect(Collectors.toList());
					// Malls with no trading account get no row in the tree.
					if ( shopInfos == null  || shopInfos.size() == 0 ) {
						continue;
					}
					
					//sub 트리 한개 AddItem한다.
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					
					// Example: count rows (shop0055, seq 1, 7) and (shop0055, seq 2, 3) give the
					// shop0055 row a count of 10.
					int count = prouducts.stream().filter(p->p.getShopcd().equals(shopCode)).mapToInt(ProductDTO::getCOUNTS).sum();
					subItem.setText( new String[] { shopInfos.get(0).getSHOPNM(), String.valueOf(count), commandID, shopInfos.get(0).getSHOPCD(), ""} );
					subItem.setData( shopInfos );
					
					//-- 쇼핑몰의 판매자별로 한개씩 AddItem한다.
					for ( ShoppingmallDTO info : shopInfos ) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						// Takes the count of the first row that matches both mall code and seller
						// sequence, or 0 when none matches. The product rows' shopseq text is
						// compared with the account's SHOPSEQ turned into a string.
						int num = (int) prouducts.stream()
													.filter(p->p.getShopcd().equals(shopCode) 
																&& p.getShopseq().equals(String.valueOf(info.getSHOPSEQ()))
															)
													.map(p->p.getCOUNTS())
													.findFirst()
													.orElse(0);
						
						//nicknm1에 별칭이 있는 경우 앞에 달아준다.
						String shoppingid = info.getNICKNM1() != null && info.getNICKNM1().trim().length() != 0
								? info.getNICKNM1().concat("-").concat(info.getSHOPPINGID())
								: info.getSHOPPINGID();
						
						// Seller rows carry command U, so grid and category queries started from
						// them are narrowed to this mall code and sequence.
						subsubItem.setText( new String[] { 
								shoppingid, 
								String.valueOf(num),
								"U", 
								info.getSHOPCD(), 
								String.valueOf(info.getSHOPSEQ())
						});
						
						//판매자 정보를 데이터로 둔다.
						subsubItem.setData( info );
					}
				}
				
				//펼침 상태를 정한다.
				for ( TreeItem top : tree_shop.getItems() ) {
					// The setExpanded calls sit in the innermost loop, so the root opens only when
					// at least one seller row exists; mall and seller rows start closed.
					for ( TreeItem item1 : top.getItems() ) {
						for ( TreeItem item2 : item1.getItems() ) {
							top.setExpanded(true);
							item1.setExpanded(false);
							item2.setExpanded(false);
						}
					}
				}
				
			}catch ( Exception ex2) {
				ex2.printStackTrace();
			}
		} catch (Throwable thrown) {
			// Anything that escapes the inner catch is rethrown unchecked through rethrow$.
			throw rethrow$(thrown);
		}

	}

	/**
	 * Builds the folder tree from _util.getProductFolders(). Each record is one product code in
	 * one folder, so the root count is the number of records and each folder's count is the number
	 * of its records.
	 */
	private void initDataBinding_tree_folder() {
		try {
			try ( IShopProgress p = new LoadingBar( getShell() ); ) {
				List<ProductFolderDTO> folders = _util.getProductFolders();
				long totalCount = folders.stream().count();
				
				TreeItem item_folder = new TreeItem( tree_folder, SWT.NONE );
				item_folder.setText(new String[] {"전체",  "T", "", "", "", String.valueOf(totalCount)});

					
				// groupingBy collects into a HashMap, so folder rows appear in hash order, not
				// sorted by name.
				Map<String, List<ProductFolderDTO>> folderMap = folders.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
							

				for ( String folder : folderMap.keySet() ) {
					long count = folderMap.get(folder).stream().count();
					TreeItem subItem_folder = new TreeItem( item_folder, SWT.NONE );
					subItem_folder.setText(new String[] {folder,  "F", folder, "", "", String.valueOf(count)});
					
					List<ProductFolderDTO> productFolders = folderMap.get(folder);
					for ( ProductFolderDTO productFolder : productFolders ) {
						TreeItem subsubItem_folder = new TreeItem( subItem_folder, SWT.NONE );
						subsubItem_folder.setText(new String[] { productFolder.getCOMPAYNY_GOODS_CD(),  "P", productFolder.getCOMPAYNY_GOODS_CD(), "", "", ""});
					}
				}
				
				// Only the 전체 root is expanded; folder rows start closed.
				for ( TreeItem folderItem : tree_folder.getItems() ) {
					folderItem.setExpanded(true);
				}
			}catch ( Exception ex2) {
				ex2.printStackTrace();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}

	}

	/**
	 * Builds the category tree, up to four levels deep, with counts over all registered products.
	 * Child counts are first added into their parents. Rows are then created level by level, in
	 * code order.
	 */
	public void initDataBinding_tree_category()
	{
		ProductDiscontinueOptionDTO searchOpt = extractSearchOptionFromDialog();
		
		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{				
			List<CategoryDTO> categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOpt);
			
			// Roll child counts up the category levels, deepest first
			for(CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList()))
			{
				// Level 3 takes its level-4 children first; level 2 then takes level-3 totals that
				// already include level 4. Example: level-4 counts 2 and 3 under a level-3 count
				// of 1 make that row 6, and a level-2 parent with 0 of its own then shows 6.
				Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
				if(cnt>0)
					dto.setCOUNTS(dto.getCOUNTS() + cnt.intValue());
			}				
			
			for(CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList()))
			{
				Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
				if(cnt>0)
					dto.setCOUNTS(dto.getCOUNTS() + cnt.intValue());
			}
			
			for(CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList()))
			{
				Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
				if(cnt>0)
					dto.setCOUNTS(dto.getCOUNTS() + cnt.intValue());
			}
			
			// Level-1 categories are those with PARENT_CODE "0". The TreeMap keeps them sorted by
			// code. When a code appears more than once, only its first entry's name and count are
			// shown.
			Map<String, List<CategoryDTO>> cateMap = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0")).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
			// The root total is the sum of the rolled-up level-1 counts.
			long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0")).mapToLong(CategoryDTO::getCOUNTS).sum();
			
			TreeItem item = null;
			item = new TreeItem(tree_category, SWT.NONE);
			item.setText(new String[] {"전체", "T", "", "", "", String.valueOf(allcnt)});
			for (String level1 : cateMap.keySet())
			{
				TreeItem subItem = new TreeItem(item, SWT.NONE);
				subItem.setText(new String[] {cateMap.get(level1).get(0).getNAME(), "1", level1, "", "", String.valueOf((cateMap.get(level1).get(0).getCOUNTS()))});			

				Map<String, List<CategoryDTO>> mapList2 = categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(level1)).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
				for (String level2 : mapList2.keySet())
				{
					TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
					subsubItem.setText(new String[] {mapList2.get(level2).get(0).getNAME() , "2", level2, "", "", String.valueOf((mapList2.get(level2).get(0).getCOUNTS()))});

					Map<String, List<CategoryDTO>> mapList3 = categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(level2)).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));										
					for (String level3: mapList3.keySet()) 
					{
						TreeItem subsubsubItem = new TreeItem(subsubItem, SWT.NONE);
						subsubsubItem.setText(new String[] {mapList3.get(level3).get(0).getNAME(), "3", level3, "", "", String.valueOf(mapList3.get(level3).get(0).getCOUNTS())});																		

						Map<String, List<CategoryDTO>> mapList4 = categorys.stream().filter(s2 -> s2.getPARENT_CODE().equals(level3)).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));										
						
						// A level-3 category without children gets no level-4 rows.
						if (mapList4.size() < 1)
							continue;

						for (String level4: mapList4.keySet())
						{									
							TreeItem subsubsubsubItem = new TreeItem(subsubsubItem, SWT.NONE);
							subsubsubsubItem.setText(new String[] {mapList4.get(level4).get(0).getNAME(), "4", level4, "", "", String.valueOf(mapList4.get(level4).get(0).getCOUNTS())});
						}
					}
				}
			}

			// Each loop variable sits one level above its name: the outer one is the 전체 row. That
			// row ends up expanded only if some level-3 category row exists, and every other row
			// stays closed.
			for (TreeItem level1Item : tree_category.getItems()) {
				for (TreeItem level2Item : level1Item.getItems()) {
						for (TreeItem level3Item : level2Item.getItems()) {
						for (TreeItem level4Item : level3Item.getItems()) {
								level1Item.setExpanded(true);
								level2Item.setExpanded(false);			
								level3Item.setExpanded(false);
								level4Item.setExpanded(false);
						}
						}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Loads page 0 of the grid for _commandID (A at construction) with no mall filter. It then
	 * fills the page combo with 1 to TOTAL_PAGE and puts the total in the tab title. The combo is
	 * not cleared first; this runs once, on an empty combo.
	 */
	private void initDataBinding_treeViewer_product()
	{
		ProductDiscontinueOptionDTO searchOpt = extractSearchOptionFromDialog();
		searchOpt.setSearchPage(0);
		
		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{
			List<ProductDTO> dtos = _util.getGridItems(searchOpt, _commandID, "", "", false);						
			treeViewer_product.setInput(dtos);
											
			ResultSearchDTO resultDto = _util.getProductTotalPage(searchOpt, _commandID, "", "");
			for(int nidx =0; nidx < resultDto.getTOTAL_PAGE(); nidx++)
			{
				ccb_pageIndex.add(String.valueOf(nidx+1), String.valueOf(nidx+1), nidx);
			}					
			ccb_pageIndex.selectValue(String.valueOf(searchOpt.getSearchPage() + 1));
			lb_pageLastIndex.setText(" / " + String.valueOf(resultDto.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + resultDto.getTOTAL_CNT() + ")");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads every search control into a new option DTO. Any exception is printed, and the DTO
	 * comes back with whatever was set before the exception, so callers never get null.
	 */
	private ProductDiscontinueOptionDTO extractSearchOptionFromDialog()
	{
		ProductDiscontinueOptionDTO searchOpt = new ProductDiscontinueOptionDTO();
		
		try
		{
			searchOpt.setSearchType(ccb_searchType.getSelectionValue());
			
			if(ccb_dtlSearch.getSelectionValue().equals("COMPAYNY_GOODS_CD"))
				searchOpt.setSearchText(String.join(",", txt_search.getText().split("\\r\\n")));
			else
				searchOpt.setSearchText(txt_search.getText());

			// A start date gets 00:00:00 and an end date 23:59:59, so both end days are included;
			// a blank field sends "".
			searchOpt.setStartDate(txt_startDate.getText().trim().length() > 0 ? (txt_startDate.getText() + " 00:00:00") : "");
			searchOpt.setEndDate(txt_endDate.getText().trim().length() > 0 ? (txt_endDate.getText() + " 23:59:59") : "");
			
			// The folder filter applies only when the selected row is a folder (type F); the root
			// or a product-code row sends "".
			if (tree_folder.getSelection().length > 0)
				searchOpt.setFolder(tree_folder.getSelection()[0].getText(1).equals("F") ? tree_folder.getSelection()[0].getText(2) : "");
			else
				searchOpt.setFolder("");
			
			if (tree_category.getSelection().length > 0)
			{
				// Trailing zeros are stripped, and one zero is put back when the length is odd,
				// leaving whole two-digit levels as a prefix. Example: 01020000 becomes 0102, and
				// 01200000 becomes 012, then 0120. The root row has an empty code and sends "".
				String temp = tree_category.getSelection()[0].getText(2).replaceAll("0+$", "");
				temp = temp.length() % 2 !=0 ? temp.concat("0"):temp;
				searchOpt.setCategory(temp);
			}
			else
			{
				searchOpt.setCategory("");
			}
			
			// Index 0 of the wholesale-mall combo sends "전체", index 1 sends "", and any later
			// index sends its own value.
			if (ccb_dome.getSelectionValueIndex() == 0)
				searchOpt.setDomemall("전체");
			else if (ccb_dome.getSelectionValueIndex() == 1)
				searchOpt.setDomemall("");
			else 
				searchOpt.setDomemall(ccb_dome.getSelectionValue());

			// searchBlock is the page size. searchPage is the zero-based index selected in the
			// page combo, or 0 when nothing is selected.
			searchOpt.setSearchBlock(Integer.parseInt(ccb_pageQty.getSelectionValue()));
			if(cb_pageIndex.getSelectionIndex() == -1)
				searchOpt.setSearchPage(0);
			else
				searchOpt.setSearchPage(cb_pageIndex.getSelectionIndex());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return searchOpt;
	}
	
			
	/**
	 * Runs a fresh search at page 0, scoped by the selected shop row. It reloads the grid, the
	 * page combo, the tab total and the counts in all three trees.
	 */
	private void search_selectionEvent()
	{
		ProductDiscontinueOptionDTO searchOpt = extractSearchOptionFromDialog();
		searchOpt.setSearchPage(0);
		
		TreeItem[] tree = tree_shop.getSelection();
		// Reads the scope from the first selected shop row, which init sets to the root.
		String commandid = tree[0].getText(2);
		String compayid = tree[0].getText(3);
		String compayseq = tree[0].getText(4);

		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{				
			// More than 5000 comma-separated terms stop the search with a message; for example,
			// a,b,c counts as 3 terms.
			if(txt_search.getText().contains(","))
			{
				String[] txt = txt_search.getText().split(",");
				if(txt.length > 5000)
				{
					MessageDialog.openInformation(this.getShell(), TITLE_MST, "검색어를 5000개 이하로 검색 부탁드립니다.");
					return;
				}
			}
			
			// Provider paging is reset to page 1 with 25 rows per page.
			TreeProductProvider2.currentPageIndex = 1;
			TreeProductProvider2.itemsPerPage = 25; // Set the number of items per page
			
			List<ProductDTO> dtos = _util.getGridItems(searchOpt, commandid, compayid, compayseq, false);	
			
			// Clearing the input first empties the viewer before the new list is set.
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(dtos);
			
			ccb_pageIndex.clear();	
			
			ResultSearchDTO resultDto = _util.getProductTotalPage(searchOpt, commandid, compayid, compayseq);
			for(int nidx =0; nidx < resultDto.getTOTAL_PAGE(); nidx++)
			{
				ccb_pageIndex.add(String.valueOf(nidx+1), String.valueOf(nidx+1), nidx);
			}					
			ccb_pageIndex.selectValue(String.valueOf(searchOpt.getSearchPage() + 1));
			lb_pageLastIndex.setText(" / " + String.valueOf(resultDto.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + resultDto.getTOTAL_CNT() + ")");
			
			// The shop filter is cleared before the trees are recounted. The last lines then keep
			// the searched shop row selected and the folder and category trees on their first row,
			// so each of those must have one.
			CommonCode.get().setShopcd("");
			CommonCode.get().setShopSeq("");
			initDataBindingCount_tree_shop(searchOpt);
			initDataBindingCount_tree_folder();
			initDataBindingCount_tree_category(commandid, compayid, compayseq);

			tree_shop.setSelection(tree[0]);
			tree_folder.setSelection(tree_folder.getItem(0));
			tree_category.setSelection(tree_category.getItem(0));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Rewrites only the count column of the existing shop rows from a fresh per-seller count. No
	 * rows are added or removed here, so a mall whose products are all gone shows 0.
	 */
	private void initDataBindingCount_tree_shop(ProductDiscontinueOptionDTO searchOpt) 
	{
		try(IShopProgress loading = new LoadingBar(this.getShell());)
		{
			List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOpt);
			
			//프로바이더 갯수 설정 
			int allcnt = prouducts.stream().mapToInt(ProductDTO::getCOUNTS).sum();
			
			TreeItem root = tree_shop.getItems()[0];
			root.setText(1, String.valueOf(allcnt));
			
			// Grouped by mall code. Mall rows look up their column-3 code, and seller rows also
			// filter that group on their column-4 sequence.
			Map<String, List<ProductDTO>> mapList = prouducts.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			
			for (TreeItem sub : root.getItems()) 
			{
				int count = 0;
				if (mapList.get(sub.getText(3)) != null) 
					count = mapList.get(sub.getText(3)).stream().mapToInt(ProductDTO::getCOUNTS).sum();

				sub.setText(1, String.valueOf(count));
				for (TreeItem subsub : sub.getItems()) 
				{
					count = 0;
					List<ProductDTO> dtos = mapList.get(subsub.getText(3));
					if (dtos == null) dtos = new ArrayList<>();

					count = dtos.stream().filter(p -> p.getShopseq().equals(subsub.getText(4))).mapToInt(ProductDTO::getCOUNTS).sum();
					subsub.setText(1, String.valueOf(count));
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the root and folder counts from a new folder list, matching each folder row by the
	 * name in its column 2. Product-code rows under the folders are not touched.
	 */
	public void initDataBindingCount_tree_folder() {
		try (IShopProgress progress = new LoadingBar(this.getShell())) {
			// folder
			List<ProductFolderDTO> cateList = _util.getProductFolders();

			long allcnt = cateList.stream().count();
			Map<String, List<ProductFolderDTO>> mapList = cateList.parallelStream()
					.collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			TreeItem root = tree_folder.getItems()[0];
			root.setText(5, String.valueOf(allcnt));// 트리건수

			for (TreeItem s : root.getItems()) {
				long count = 0;
				count = mapList.get(s.getText(2)).stream().count();
				s.setText(5, String.valueOf(count));// 트리건수
			} // for

		} catch (Exception e1) {
			e1.printStackTrace();
		} // try

	} // initDataBindingCount_tree_folder

	/**
	 * Picks the category count query by scope: A counts all registered products, S those
	 * registered to the mall (with an empty sequence), and U those of one seller account. Any
	 * other ID leaves the list empty. Counts are rolled up as in initDataBinding_tree_category and
	 * written into the existing rows, matched by the code in column 2.
	 */
	private void initDataBindingCount_tree_category(String commandID, String shopcd, String shopseq) {
		ProductDiscontinueOptionDTO productOptionObj = this.extractSearchOptionFromDialog();
		try (IShopProgress progress = new LoadingBar(this.getShell())) {

			// category
			List<CategoryDTO> cateList = new ArrayList<>();

			if (commandID.equals("A"))// 월드등록상품
			{
				cateList = CategoryDAO.get().selectCategoryWithProductInfoCount(productOptionObj);// 월드등록상품
			} else if (commandID.equals("S")) {
				cateList = CategoryDAO.get().selectCategoryWithProductInCount(productOptionObj, commandID, shopcd, "");// 등록된상품
			} else if (commandID.equals("U")) {
				cateList = CategoryDAO.get().selectCategoryWithProductInCount(productOptionObj, commandID, shopcd,
						shopseq);// 업로드 대기.
			} // if

			// 하위 카테고리 건수를 상위 카테고리에 합산
			// Level3
			for (CategoryDTO p : cateList.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
				Long cnt = 0l;
				cnt = cateList.stream().filter(sp -> sp.getPARENT_CODE().equals(p.getCODE()))
						.mapToLong(CategoryDTO::getCOUNTS).sum();
				if (cnt > 0) {
					p.setCOUNTS(p.getCOUNTS() + cnt.intValue());
				} // if
			} //for
			// Level2
			for (CategoryDTO p : cateList.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
				Long cnt = 0l;
				cnt = cateList.stream().filter(sp -> sp.getPARENT_CODE().equals(p.getCODE()))
						.mapToLong(CategoryDTO::getCOUNTS).sum();
				if (cnt > 0) {
					p.setCOUNTS(p.getCOUNTS() + cnt.intValue());
				} // if
			} //for
			// Level1
			for (CategoryDTO p : cateList.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
				Long cnt = 0l;
				cnt = cateList.stream().filter(sp -> sp.getPARENT_CODE().equals(p.getCODE()))
						.mapToLong(CategoryDTO::getCOUNTS).sum();
				if (cnt > 0) {
					p.setCOUNTS(p.getCOUNTS() + cnt.intValue());
				} // if
			} //for

			// Each existing row's code is looked up in these fresh maps with get(...).get(0). A
			// code missing from the new list throws, and the catch ends the update for the rows
			// that follow.
			Map<String, List<CategoryDTO>> cateMap1 = cateList.stream()
					.filter(p -> p.getPARENT_CODE().equals("0")).collect(Collectors.groupingBy(CategoryDTO::getCODE,
							TreeMap::new, // 코드 순서대로 정렬
							Collectors.toList()));

			long allcnt = cateList.stream().filter(p -> p.getPARENT_CODE().equals("0"))// 레벨1
					.mapToLong(CategoryDTO::getCOUNTS).sum();// 트리건수
			TreeItem root = tree_category.getItems()[0];
			root.setText(5, String.valueOf(allcnt));// 트리건수

			for (TreeItem s1 : root.getItems()) {
				s1.setText(5, String.valueOf(cateMap1.get(s1.getText(2)).get(0).getCOUNTS()));

				Map<String, List<CategoryDTO>> cateMap2 = cateList.stream()
						.filter(p -> p.getPARENT_CODE().equals(s1.getText(2)))
						.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, // 코드 순서대로 정렬
								Collectors.toList()));
				for (TreeItem s2 : s1.getItems()) {

					s2.setText(5, String.valueOf(cateMap2.get(s2.getText(2)).get(0).getCOUNTS()));

					Map<String, List<CategoryDTO>> cateMap3 = cateList.stream()
							.filter(p -> p.getPARENT_CODE().equals(s2.getText(2)))
							.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, // 코드 순서대로 정렬
									Collectors.toList()));

					for (TreeItem s3 : s2.getItems()) {
						s3.setText(5, String.valueOf(cateMap3.get(s3.getText(2)).get(0).getCOUNTS()));

						Map<String, List<CategoryDTO>> cateMap4 = cateList.stream()
								.filter(p -> p.getPARENT_CODE().equals(s3.getText(2)))// 레벨4
								.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, // 코드 순서대로 정렬
										Collectors.toList()));
						// Level-4 rows are updated only when the level-3 category has children in
						// the new list.
						if (cateMap4.size() >= 1) {

							for (TreeItem s4 : s3.getItems()) {
								s4.setText(5, String.valueOf(cateMap4.get(s4.getText(2)).get(0).getCOUNTS()));
							} // for
						} // if
					} //for
				} // for

			} // for

		} catch (Exception e1) {
			e1.printStackTrace();
		} // try
	} // initDataBindingCount_tree_category

	/**
	 * Sets status "0" on the selected grid rows. Command A changes the master products; S and U
	 * change both the master and the mall-registration rows. With no grid selection it shows a
	 * message and changes nothing; otherwise the grid reloads afterwards.
	 */
	private void toolItem_restore_selectionEvent() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		TreeItem[] tree = tree_shop.getSelection();
		// Read before the empty-selection check, so a selected shop row is needed even when no
		// grid row is selected.
		String commandID = tree[0].getText(2);
		int totalCount = 0;
		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST,
					"정상 대상 상품 선택 후에 다시 진행하여 주시기 바랍니다.");
			return;
		} // if

		int cnt = 0;
		CommonProgressDialog.get().start("[품단종상품관리] 정상 대상으로 변경", 100, 100, true);
		try {

			// 선택된 상품의 product_code 목록
			List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO) p.getData()).collect(Collectors.toList());
			List<String> productCodes = products.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.toList());
			totalCount = products.size();
			setValue(String.format("총 %s건에 대해 '정상 대상으로 변경' 작업을 진행합니다.", String.valueOf(totalCount)), 0);
			switch (commandID) {
			case "A":// 월드등록상품
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0");
				logProdDetail(products, cnt, commandID, "YEL_MDY"
						, "[품단종상품관리 - 정상대상변경] 마스터 상품이 정상 대상으로 수정되었습니다.", false);				
				break;
			case "S":// 등록된상품
			case "U":// 업로드 대기
				cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "0");
				logProdDetail(products, cnt, commandID, "YEL_MDY"
						, "[품단종상품관리 - 정상대상변경] 마스터 상품이 정상 대상으로 수정되었습니다.", false);
				
				cnt = ProductDAO.get().updateProductInStatus(products, "0");// 등록된상품인 경우 , In table status 0 sign
				logProdDetail(products, cnt, commandID, "YEL_MDY"
						, "[품단종상품관리 - 정상대상변경] 상품이 엠링크에서 정상 대상으로 수정되었습니다.", true);
				
				break;
			default:
				break;
			} // switch
			setValue("--------------------------------------------------------------------------------------",100);
			setValue(String.format("총 %s건의 상품이 정상 대상으로 변경 처리되었습니다.",String.valueOf(totalCount)),100);
			InterruptSource.Thread.sleep(400L);
		} catch (Exception e2) {
			e2.printStackTrace();
			MessageDialog.openInformation(this.getShell(), ProductDiscontinueDialog.TITLE_MST, e2.getMessage());
		} finally {
			CommonProgressDialog.get().end();
		} // try
		search_selectionEvent();
	} // toolItem_restore_selectionEvent

	/**
	 * 단종/품절상품관리에 대한 로그 저장 
	 */
	private void logProdDetail(List<ProductDTO> products, int cnt, String commandID, String jobType, String logMsg, boolean isProdIn) {
		// Writes one success log per product, and only when the update touched at least one row.
		// For master rows shopInfo stays empty, so the text starts with a space. The updated row
		// count is passed as the progress value.
		if (cnt > 0) {
			for(ProductDTO product : products) {
				String shopInfo = "";
				String comment = "";
				if(isProdIn) { //등록상품
					shopInfo = String.format(" [%s - %s]", 
							ShopCommon.getShoppingMallName(product.getShopcd())
							, product.getSHOP_USERID());
					comment = String.format("%s [%s] 상품이 엠링크에서 수정되었습니다."
							, shopInfo
							, product.getCompayny_goods_cd());
				} else {
					comment = String.format("%s [%s] 마스터 상품이 수정되었습니다."
							, shopInfo
							, product.getCompayny_goods_cd());
				}				
				CommonProgressDialog.get().setValueProd(comment, cnt, product, null
						, jobType, "성공"
						, logMsg, isProdIn);
			}
			
		}
	}

	/**
	 * 옵션 단종 처리
	 */
	private void toolItem_optSoldOut_selectionEvent() {
		// Opens the option-level discontinue dialog; it takes no data from this screen.
		try {
			ProductOptionDiscontinueSelectDialog dialog = new ProductOptionDiscontinueSelectDialog(this.getShell());
			dialog.open();
		} catch(Exception e) {
			e.printStackTrace();
		}
	} // toolItem_optSoldOut_selectionEvent
	
	/**
	 * 품단종 처리
	 * 목록의 상품으로 품단종 처리 다이얼로그를 연다.
	 */
	private void toolItem_prcDiscontinue_selectionEvent() {
		// Takes every top-level row of the current page, not the selection. The grid reloads once
		// dialog.open() returns.
		TreeItem[] treeItem = treeViewer_product.getTree().getItems();// 목록의 전체 상품

		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell()
					, TITLE_MST, "품단종 처리할 상품을 선택 후에 다시 진행하여 주시기 바랍니다."
			);
			return;
		} // if

		try {
			List<ProductDTO> selectedProducts = Arrays.asList(treeItem).stream()
					.map(p -> (ProductDTO) p.getData())
					.collect(Collectors.toList());
			
			ProductDiscontinueSelectDialog dialog = new ProductDiscontinueSelectDialog(this.getShell(), selectedProducts);		
			dialog.open();
			search_selectionEvent();//조회 동작

		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
	}
	
	// SHOPPING MALL TREE SELECTED EVENT
	private void tree_shop_selectionEvent(TreeItem item) {
		// Reloads page 0 of the grid for the clicked shop row and recounts the category tree for
		// that scope; the shop and folder counts stay as they are.
		try {
			ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
			
			// 쇼핑몰 변경은 페이지도 0페이지로 리셋한다.
			searchOption.setSearchPage(0);
			// This sets TreeProductProvider's field. setPageInfo then copies that page index and
			// TreeProductProvider's page size into TreeProductProvider2, the provider the grid
			// uses.
			TreeProductProvider.currentPageIndex = 1;

			setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
			

			try (IShopProgress loading = new LoadingBar(getShell());) {
				
				String commandID = item.getText(2);
				String shopCode = item.getText(3);
				String shopSeq = item.getText(4);
				
				// 상품카테고리 정보를 가져온다. 그리고 재찍는다..
				initDataBindingCount_tree_category(commandID, shopCode, shopSeq);
							
				//상품정보  가져오기
				List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode, shopSeq, false);
				
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(items);
				
				// total page 를 가져와야한다!
				ccb_pageIndex.clear();
				
				ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCode, shopSeq);
				for(int i=0; i<searchData.getTOTAL_PAGE(); i++) {
					ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
				}
				
				ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
				lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
				
				tabItem_allProd.setText("전체상품"+"("+ searchData.getTOTAL_CNT() +")");
				
				// Stored last, after every load has succeeded, so a failed load keeps the previous
				// command ID for the context menu.
				_commandID = commandID;
				
			} catch (Exception ex) {
				ex.printStackTrace();
				MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}

	}

	// EXCEL SAVE BUTTON event
	private void btn_excelSave_selectionEvent(String option) {
		// Option values come from ccb_option: SELECTION, CURRENT_PAGE or ALL; any other value
		// saves nothing.
		switch (option) {
		case "SELECTION":
			saveSelectedItemsToExcel();
			break;
		case "CURRENT_PAGE":
			saveCurrentPageItemsToExcel();
			break;
		case "ALL":
			saveAllItemsToExcel();
			break;
		}
	    
	}
	
	private void saveSelectedItemsToExcel() {
		try {
		    TreeItem[] selected = treeViewer_product.getTree().getSelection();
		    
		    if(selected.length == 0) {
		    	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
		    	return;
		    }
		    
		    List<ProductDTO> list = Arrays.stream(selected)
		            .map(p -> (ProductDTO)p.getData() )
		            .collect(Collectors.toList());
		    
		    if(list.size() == 0) {
		    	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
		    	return;
		    }
		    
		    saveToExcel(list);
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	private void saveCurrentPageItemsToExcel() {
		try {
			// getItems returns only the top-level rows, so the option rows under an expanded
			// product are not added separately.
			TreeItem[] treeItem = treeViewer_product.getTree().getItems();
		    if(treeItem == null || treeItem.length == 0) {
		    	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
		    	return;
		    }

		    List<ProductDTO> list = Arrays.stream(treeItem)
		            .map(p -> (ProductDTO)p.getData() )
		            .collect(Collectors.toList());
		    saveToExcel(list);
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	/**
	 * Collects every page of the current search in blocks of 10000 rows. It stops at an empty
	 * page, at a short page, or at 50000 rows. Example: 23000 matches come back as pages of 10000,
	 * 10000 and 3000; the third page is short, so the loop ends with 23000 rows.
	 */
	private void saveAllItemsToExcel() {
		try {
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			// The block of 10000 applies only to this export's DTO; the page-size combo keeps its
			// value.
			dto.setSearchBlock(10000);	    
	        
	        TreeItem[] tree = tree_shop.getSelection();
	        if (tree.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 트리 항목을 선택해주세요.");
	            return;
	        }
	        String commandID = tree[0].getText(2);
	        String shopCode = tree[0].getText(3);
	        String shopSeq = tree[0].getText(4);
	        
	        List<ProductDTO> allItems = new ArrayList<>();
	        int currentPage = 0;
	        int totalItems = 0;
	        final int maxItems = 50000;
	        
	        while (totalItems < maxItems) {
	            dto.setSearchPage(currentPage);
	            List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
	            
	            if (items == null || items.isEmpty()) {
	                break;
	            }
	            
	            allItems.addAll(items);
	            totalItems += items.size();
	            
	            if (totalItems >= maxItems) {
	                // A page that crosses the limit is cut, so at most 50000 rows are saved.
	                allItems = allItems.subList(0, maxItems);
	                break;
	            }
	            
	            // A page shorter than the block means the last page has been read.
	            if (items.size() < 10000) {
	                break;
	            }
	            
	            currentPage++;
	        }
	        
	        if (allItems.isEmpty()) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
	            return;
	        }
	        
	        saveToExcel(allItems);
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }

	}
	
	/**
	 * A cancelled file dialog returns null and nothing is written. After the export, the user may
	 * open the file through the desktop's edit action.
	 */
	private void saveToExcel(List<ProductDTO> list) {
		try {
			// ask where to save the excel file
			FileDialog fileDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String savePath = fileDialog.open();
			if (savePath == null)
				return;
			
			_util.exportDataToExcel(savePath, list);
			
	        boolean retVal = MessageDialog.openQuestion(getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
	        if(retVal) {
	        	Desktop.getDesktop().edit(new File(savePath));	        		
	        }
			
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	
	
	// product table 상품삭제 버튼 event
	private void btn_delete_selectionEvent(String option) {
		switch(option) {
        case "SELECTION":
            deleteSelectedItems();
            break;
        case "CURRENT_PAGE":
            deleteCurrentPageItems();
            break;
        case "ALL":
            deleteAllItems();
            break;
		}
	}
	
	private void deleteSelectedItems() {
	    TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if(treeItem.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
	    List<ProductDTO> products = Arrays.stream(treeItem)
	            .map(p -> (ProductDTO)p.getData())
	            .collect(Collectors.toList());
	    
		performDelete(products);
	}

	/**
	 * Deletes the top-level rows shown on this page.
	 */
	private void deleteCurrentPageItems() {
	    TreeItem[] treeItem = treeViewer_product.getTree().getItems();
	    if(treeItem == null || treeItem.length == 0) {
	    	MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
	    	return;
	    }
	    
	    List<ProductDTO> products = Arrays.stream(treeItem)
	            .map(p -> (ProductDTO)p.getData())
	            .collect(Collectors.toList());
	    
		performDelete(products);
	}

	/**
	 * Deletes the whole search result in batches of up to 10000. Both confirmations are asked
	 * again for each batch. The loop stops when a batch is short, empty, declined or failed, or
	 * when the total reaches 50000. The final message reports how many rows were handed to a
	 * successful performDelete, and performDelete reloads the grid after each batch.
	 */
	private void deleteAllItems() {
		try {
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			dto.setSearchBlock(10000);	    
	        
	        TreeItem[] tree = tree_shop.getSelection();
	        if (tree.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 트리 항목을 선택해주세요.");
	            return;
	        }

	        String commandID = tree[0].getText(2);
	        String shopCode = tree[0].getText(3);
	        String shopSeq = tree[0].getText(4);
	        
	        int currentPage = 0;
	        int totalItems = 0;
	        final int maxItems = 50000;
	        
	        while (totalItems < maxItems) {
	            dto.setSearchPage(currentPage);
	            List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
	            
	            if (items == null || items.isEmpty()) {
	                break;
	            }

	            // Delete items in chunks of 10000
	            int itemsToDelete = Math.min(items.size(), maxItems - totalItems);
	            // Example: with 45000 already deleted and a full page of 10000, only the first
	            // 5000 rows go through, which brings the total to 50000.
	            List<ProductDTO> itemsToProcess = items.subList(0, itemsToDelete);
	            
	            // Perform deletion for this batch
	            boolean isDeleted = performDelete(itemsToProcess);
	            
	            if (!isDeleted) {
	                // User canceled deletion or error occurred so stop
	                break;
	            }
	            
	            totalItems += itemsToDelete;

	            // A short batch means there are no more matches.
	            if (totalItems >= maxItems || items.size() < 10000) {
	                break;
	            }

	            // Deleted rows drop out of the query, so the next batch is read from the same page.
	        }
	        
	        MessageDialog.openInformation(getShell(), TITLE_MST, "선택된 상품 중 총 " + totalItems + "건이 삭제되었습니다.");
	        
		} catch (Exception e) {
	        e.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
	    }
	}
	
	/**
	 * Deletes the given rows only from this program's tables, after two confirmations. A rows go
	 * by PRODSEQ from the master table, and S and U rows by SENDSEQ from the mall-registration
	 * table. Returns false for an empty list, a declined prompt or an exception, and true
	 * otherwise; the grid reloads only on the true path.
	 */
	private boolean performDelete(List<ProductDTO> products) {
		if(products.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return false;
		}
		
		TreeItem[] tree = tree_shop.getSelection();
        String commandID = tree[0].getText(2);
        
        // Declining either prompt returns false, which also ends deleteAllItems' batch loop.
        boolean flag = MessageDialog.openQuestion(getShell(), "상품 삭제", "<주의>\n엠링크와 옐림에서만 삭제되고, 실제 쇼핑몰에서 삭제되지 않습니다.\n선택하신 상품을 삭제하시겠습니까?");
		if(!flag) return false;
		
		int itemCount = products.size();
		boolean confirm = MessageDialog.openQuestion(
            getShell(),
            "삭제 확인",
            String.format("<주의>\n선택하신 상품 %d개를 엠링크와 옐림에서만 삭제하려고 합니다.\n진행하시겠습니까?", itemCount)
        );
        
        if (!confirm) return false;
		
		// start progress
		CommonProgressDialog.get().start("[품단종상품관리] 삭제", 100, 100,
				true);
		try {
			int totalCount = products.size();
			int processedCount = 0;
			
			setValue(String.format("총 %s건에 대해 삭제 작업을 진행합니다.", String.valueOf(totalCount)), 0);
			
			int cnt = 0;
			switch (commandID) {
				case "A":
					//옐림 및 엠링크 product 테이블 내 삭제 진행.
					List<String> prodSeqs = products.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
					
					cnt = ProductDAO.get(). deleteProductInfo(prodSeqs);
					
					// progress 
					if(cnt > 0) {
						for(ProductDTO dto: products) {
							processedCount++;
							// Progress is the share done in percent, truncated: three products
							// give 33, 66 and 100.
							int progress = (int)(processedCount * 100.0 / totalCount);
							String comment = String.format(" [%s] 상품 삭제 완료", dto.getCompayny_goods_cd());
							setValueProd(comment, progress, dto, null, "YEL_DEL", "성공", "[품단종상품관리 - 삭제] 마스터 상품이 삭제되었습니다.", false);
						}
					}

					break;
				case "S":
				case "U":
					
					List<String> sendseqs = products.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
					
					cnt = ProductDAO.get(). deleteProductIn(sendseqs);
					
					if(cnt > 0) {
						for(ProductDTO dto: products) {
							processedCount++;
							int progress = (int)(processedCount * 100.0 / totalCount);
							String shopInfo = String.format(" [%s - %s]", ShopCommon.getShoppingMallName(dto.getShopcd()), dto.getSHOP_USERID());
							String comment = String.format("%s [%s] 상품 삭제 완료", shopInfo, dto.getCompayny_goods_cd());
							setValueProd(comment, progress, dto, null, "YEL_DEL", "성공", "[품단종상품관리 - 삭제] 상품이 엠링크에서 삭제되었습니다.", true);
						}
					}
					break;
			}
			
			setValue("--------------------------------------------------------------------------------------", 100);
			setValue("총 " + String.valueOf(products.size()) + "건의 상품이 삭제 처리되었습니다.", 100);
			InterruptSource.Thread.sleep(400L);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		} finally {
			CommonProgressDialog.get().end();			
		}
		
		// refresh the product info for the target shopping mall
		search_selectionEvent();
		return true;
	}
	
	/**
	 * Expands every product on the page that has options; products without options have no child
	 * rows.
	 */
	private void btn_gridUnfold_selectionEvent() {
		try {
			List<ProductDTO> input = (List<ProductDTO>)treeViewer_product.getInput();
			List<ProductDTO> treeProducts = input.stream().filter(p -> p.getOPTIONS().size() > 0).collect(Collectors.toList());
			try (IShopProgress dlg = new LoadingBar(getShell())){
				if(treeProducts.size() > 0) {
					treeViewer_product.setExpandedElements(treeProducts.toArray());
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Setting the same list again rebuilds the viewer with every row collapsed.
	 */
	private void btn_gridFold_selectionEvent() {
		List<ProductDTO> input = (List<ProductDTO>)treeViewer_product.getInput();
		treeViewer_product.setInput(null);
		treeViewer_product.setInput(input);
	}

	
	/**
	 * Sends status 4000 for each selected row to its mall through that mall's
	 * IProductModifyProcess. Rows are grouped by mall code, then by seller sequence, so each
	 * account's info and handler are loaded once. What happens locally after a success depends on
	 * the mall code. Progress is reported in blocks of 25 products per account. A failed product
	 * is logged and the loop goes on; the grid reloads at the end.
	 */
	private void btn_selectDiscontinue_selectionEvent() {
		TreeItem[] items = treeViewer_product.getTree().getSelection();
		if(items.length == 0) {
			MessageDialog.openInformation(getShell(), "알림", "품단종 처리할 상품을 선택해 주세요.");
			return;
		}
		
		// Every modifyProcess call here gets 4000; removeYn "1" is stored for the malls whose
		// local row is kept.
		int shoppingmallTductNo = 4000; //삭제면 4000
		String removeYn = "1";
		
		try {
			CommonProgressDialog.get().start("[품단종상품관리] 선택 상품 품단종", 100, 100, true);
			
			List<ProductDTO> products = Arrays.stream(items)
											  .map(x -> (ProductDTO)x.getData())
											  .collect(Collectors.toList());
			
			// Malls, and then accounts within each mall, are handled in HashMap order, not in tree
			// order.
			Map<String, List<ProductDTO>> shopGrouping = products.stream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			
			for(String shopcd : shopGrouping.keySet()) {
				List<ProductDTO> shopProducts = shopGrouping.get(shopcd);
				
				Map<String, List<ProductDTO>> shopIdGrouping = shopProducts.stream().collect(Collectors.groupingBy(ProductDTO::getShopseq));
				for(String shopseq : shopIdGrouping.keySet()) {
					List<ProductDTO> products2 = shopIdGrouping.get(shopseq);
					
					ShoppingmallDTO shoppingmall = ShoppingmallDAO.get().selectShoppingmallInfo(shopcd, shopseq);
					IProductModifyProcess shopProduct = ProductProcessFactory.get().getProductModifyObject(shopcd);
					
					int index = 0;
					int processPageIndex = 0;
					int totalPageIndex = 0;
					int shopProductsTotalCount = products2.size();
					
					int firstLoadQty = 25;
					
					// Blocks of 25 are used for the progress messages: 60 products give 2 full
					// blocks with 10 left over, so 3 blocks.
					int cnt = products2.size()/firstLoadQty;
					int surplus = products2.size()%firstLoadQty;
					totalPageIndex = cnt + (surplus > 0 ? 1:0);
					
					if(totalPageIndex == 0) {
						totalPageIndex = 1;
					}
					
					String shopinfo = String.format("[%s - %s(%s)]", shoppingmall.getSHOPNM(), shoppingmall.getSHOPPINGID(), shoppingmall.getNICKNM1());
					if(shopProductsTotalCount > 0) {
						setValueBack(shopinfo + " 전체 " + String.valueOf(shopProductsTotalCount) + "개 " + String.valueOf(totalPageIndex) + " 페이지의 품단종 처리를 시작합니다.", 0);
						
						for (ProductDTO product : products2) {
							index++;
							
							ProductModifyProcessDTO process = new ProductModifyProcessDTO();
							process.setPRODUCT(product);
							process.setSHOPINFO(shoppingmall);
							process.setPROCESS_STATUS(shoppingmallTductNo);

							// 쿠키로그인
							if(shopcd.equals("shop0004") || shopcd.equals("shop0106") || shopcd.equals("shop0055") || shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") ||
							   shopcd.equals("shop00681") || shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0076") || shopcd.equals("shop0110") || shopcd.equals("shop0075") || shopcd.equals("shop0007")) {
								// Malls in this list get a fresh login cookie on the process DTO
								// before each product's request; other malls get none.
								process.setCOOKIES(LoginHelper.loginCookie(shoppingmall));
							}
							
							try {
								ResultProcessDTO result = shopProduct.modifyProcess(process, "YEL_DEL_MNL", "[품단종상품관리 - 선택상품품단종] 상품을 쇼핑몰에서 삭제 처리했습니다.");
								// Only RESULT_CODE 0 counts as success. Any other code is logged
								// as 실패, and the local rows stay as they are.
								if(result.getRESULT_CODE() == 0) {
									String msg = String.format(" %s [%s]\n → 쇼핑몰 품단종 작업이 모두 완료되었습니다. %s", shopinfo, product.getCompayny_goods_cd(), DateHelper.getCurrentTimeString());
									
									// 이 쇼핑몰들은 삭제 대신 품단종 상태로 변경
									if(shopcd.equals("shop0004") || shopcd.equals("shop0076") || shopcd.equals("shop0287") || shopcd.equals("shop0372")|| shopcd.equals("shop0273")) {
										// For these mall codes the local row is kept and marked
										// with removeYn "1" and status 4000, and its options are
										// set sold out. The options change and the log run only
										// when exactly one row was updated.
										int resultProduct = ProductDAO.get().updateProductInStatus(Arrays.asList(product.getSENDSEQ()), removeYn, shoppingmallTductNo);
										if(resultProduct == 1) {
											ProductDAO.get().updateOptProductInSoldout(Arrays.asList(product.getSENDSEQ()));
											String convertNewLinkMsg = String.format(" %s [%s] %s\n → 품단종 처리되었습니다.", shopinfo, product.getCompayny_goods_cd(), product.getGoods_nm());
											setValueBackProd(convertNewLinkMsg, 50, product, null, "YEL_DEL_MNL", "성공", "[품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 품단종 상태로 변경되었습니다.", true);
										}
									}else if(shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0055") || shopcd.equals("shop00671") || shopcd.equals("shop00681") || shopcd.equals("shop0075") || shopcd.equals("shop9984") || shopcd.equals("shop0106") || shopcd.equals("shop9982") || shopcd.equals("shop0110")) {
										// For these mall codes the local registration row is
										// deleted, then its options, with a log only when one row
										// was removed. A mall code in neither list keeps its local
										// rows after a successful call.
										int resultProduct = ProductDAO.get().deleteProductIn(Arrays.asList(product.getSENDSEQ()));
										if(resultProduct == 1) {
											ProductDAO.get().deleteOptProductIn(Arrays.asList(product.getSENDSEQ()));
											String convertNewLinkMsg = String.format(" %s [%s] %s\n → 정상 삭제 처리되었습니다.", shopinfo, product.getCompayny_goods_cd(), product.getGoods_nm());
											setValueBackProd(convertNewLinkMsg, 50, product, null, "YEL_DEL_MNL", "성공", "[품단종상품관리 - 선택상품품단종] 상품이 엠링크에서 삭제되었습니다.", true);
										}
									}
								} else {
									String msg = String.format(" %s [%s]\n → 품단종 작업에 실패했습니다.", shopinfo, product.getCompayny_goods_cd());
									setValueBackProd(msg, 50, product, null, "YEL_DEL_MNL", "실패", "실패 처리되었습니다.", true);									
								}
								
								// These four mall codes get a 2-second pause after every product.
								if(shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
									InterruptSource.Thread.sleep(2000);
								}
								
								// At the end of each block of 25, and after the last product, a
								// block message is written and the loop pauses 2 seconds. With 60
								// products that happens after products 25, 50 and 60.
								if(index == shopProductsTotalCount || index % firstLoadQty == 0) {
									processPageIndex++;
									setValueBack(shopinfo + " 전체 페이지 " + totalPageIndex + " 중 " + String.valueOf(processPageIndex) + " 페이지 상품이 처리되었습니다.", 0);
									
									InterruptSource.Thread.sleep(2000);
								}
							}catch(Exception e2) {
								e2.printStackTrace();
								CommonProgressDialog.get().setValue("[" + product.getCompayny_goods_cd() + "] 품단종 처리 중 에러 발생 : " + e2.getMessage(), 50);
							}
						}
						// The closing lines for this account are written even when some of its
						// products failed.
						setValueBack(shopinfo + " 품단종 종료", 100);
						setValueBack("--------------------------------------------------------------------------------------", 100);
					} else {
						setValueBack("[" + shoppingmall.getSHOPNM() + "-" + shoppingmall.getSHOPPINGID() + "] 품단종 대상 상품이 없습니다.", 0);
					}
				}
			}
			InterruptSource.Thread.sleep(400);
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
		}finally {
			CommonProgressDialog.get().end();
		}
	
		// Reloaded after the progress dialog has ended, whether or not the run succeeded.
		search_selectionEvent();
	}
	
	/**
	 * Applies a new page size. Provider paging takes the size, page 0 is reloaded for the selected
	 * shop row, and the page combo is rebuilt with page 1 selected. The tab title's total is not
	 * touched.
	 */
	private void cb_pageQty_selectionEvent() {
		try {
			TreeProductProvider2.itemsPerPage = Integer.parseInt(ccb_pageQty.getSelectionValue());
			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			ProductDiscontinueOptionDTO option = extractSearchOptionFromDialog();
			option.setSearchPage(0);
			
			TreeItem[] items = tree_shop.getSelection();
			String commandID = items[0].getText(2);
			String shopCode = items[0].getText(3);
			String shopSeq = items[0].getText(4);
			
			try (IShopProgress dlg = new LoadingBar(getShell())){
				List<ProductDTO> list = _util.getGridItems(option, commandID, shopCode, shopSeq, false);
				
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(list);
				
				ccb_pageIndex.clear();
				ResultSearchDTO searchTotalInfo = _util.getProductTotalPage(option, commandID, shopCode, shopSeq); 
				for(int i=0; i<searchTotalInfo.getTOTAL_PAGE(); i++) {
					ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
				}
				ccb_pageIndex.selectValue("1");
				
				lb_pageLastIndex.setText(" / " + String.valueOf(searchTotalInfo.getTOTAL_PAGE()));
			}catch(Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Steps one page back. The combo index is zero-based and the provider page one-based. On page
	 * 3 (index 2), the provider gets 2 and the combo moves to index 1, which
	 * extractSearchOptionFromDialog reads as search page 1. On the first page (index 0), a message
	 * is shown instead.
	 */
	private void btn_gridBack_selectionEvent() {
		try {
			int currIndex = cb_pageIndex.getSelectionIndex();
			int prevIndex = currIndex - 1;
			if(prevIndex == -1) {
				MessageDialog.openInformation(getShell(), TITLE_MST, "처음 페이지 입니다.");
				return;
			}
			
			if(currIndex == 0) {
				TreeProductProvider2.currentPageIndex = 1;
			}else {
				TreeProductProvider2.currentPageIndex = currIndex;
			}
			
			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			ccb_pageIndex.select(prevIndex);
			
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			
			TreeItem[] items = tree_shop.getSelection();
			String commandID = items[0].getText(2);
			String shopCode = items[0].getText(3);
			String shopSeq = items[0].getText(4);
			
			try (IShopProgress dlg = new LoadingBar(getShell())){
				List<ProductDTO> list = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(list);
			}catch(Exception e) {
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	

	/**
	 * The combo value is the one-based page number; the search page sent is one less.
	 */
	private void cb_pageIndex_selectionEvent() {
		try {
			TreeProductProvider2.currentPageIndex = Integer.parseInt(ccb_pageIndex.getSelectionValue());
			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			
			ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			dto.setSearchPage(TreeProductProvider2.currentPageIndex - 1);
			
			TreeItem[] items = tree_shop.getSelection();
			String commandID = items[0].getText(2);
			String shopCode = items[0].getText(3);
			String shopSeq = items[0].getText(4);
			
			try (IShopProgress dlg = new LoadingBar(getShell())){
				List<ProductDTO> list = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
				
				treeViewer_product.setInput(null);
				treeViewer_product.setInput(list);
			}catch(Exception e) {
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	//현재클래스
	final ProductDiscontinueDialog parent = this;

		private Combo cb_paing_bottom;

	/**
	 * Direction of the next header sort, shared by all columns: true sorts ascending and then
	 * becomes false. So after 상품명 sorts ascending, a click on 단가 sorts descending.
	 */
	protected boolean flag = true;
	String cellText ="";	

	
	/**
	 * Resets provider paging to page 1 with 25 rows and the command ID to A. It then selects the
	 * first row of each tree and the first tab, so it must run after the trees are filled, because
	 * getItem(0) needs a row.
	 */
	private void init(){
		TreeProductProvider2.currentPageIndex = 1;					//보여지는 현재 페이징..
		TreeProductProvider2.itemsPerPage = 25;						//페이지당 항목 수..
		_commandID = "A";
		if (txt_startDate.getText().trim().length() > 0
				&& txt_endDate.getText().trim().length() > 0) {
			String prodFrom = txt_startDate.getText() + " 00:00:00";
			String prodTo = txt_endDate.getText() + " 23:59:59";
		}
		tree_folder.setSelection(tree_folder.getItem(0));
		tree_category.setSelection(tree_category.getItem(0));
		tree_shop.setSelection(tree_shop.getItem(0));
		tabFolder.setSelection(0);
	}
	
	/**
	 * A JSON null element gives ""; any other element is returned as getAsString() gives it.
	 */
	public String jsonElementNullStr(JsonElement val){
		if(val.isJsonNull()) return "";
		else  return val.getAsString();
	}

	//쇼핑몰 코드 공용 정보
	public static class CommonCode{
		/**
		 * Codes of the PRODUCT_SHOP common-code list, read once when the singleton is created
		 * during class initialisation.
		 */
		final List<String> ShopList = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
		
		/**
		 * The single shared instance, returned by get().
		 */
		private static CommonCode instance = new CommonCode();

		public Map<String, List<ShoppingMallDetailDto>> getMapShopUserList() {
			return mapShopUserList;
		}
		
		/**
		 * Looks up the account with the given sequence inside the mall set by setShopcd; returns
		 * null when none matches.
		 */
		public ShoppingMallDetailDto getShoppingMallDetailDto(String shopseq) {
			return this.mapShopUserList.get(shopcd).stream().filter(p -> p.getShopseq().equals(shopseq)).findAny().orElse(null);
		}
		
		public List<ShoppingMallDetailDto> filterShoppingMallDetailList(String shopcd) {
			return this.mapShopUserList.get(shopcd);
		}

		public void setMapShopUserList(Map<String, List<ShoppingMallDetailDto>> mapShopUserList) {
			this.mapShopUserList = mapShopUserList;
		}
		
		public List<ShoppingMallDetailDto> getShoppingMallDetailDtos() {
			return shoppingMallDetailDtos;
		}

		public void setShoppingMallDetailDtos(List<ShoppingMallDetailDto> shoppingMallDetailDtos) {
			this.shoppingMallDetailDtos = shoppingMallDetailDtos;
		}
		
		/**
		 * Reloads the mall account list and its grouping by mall code, and clears the mall filter.
		 * The screen's constructor calls it, and a failure there is only printed.
		 */
		public void init() throws Exception {
			this.shopcd = "";
			this.shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
			this.mapShopUserList = this.shoppingMallDetailDtos.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
		}

		Map<String, List<ShoppingMallDetailDto>> mapShopUserList;
		List<ShoppingMallDetailDto> shoppingMallDetailDtos;
		private String shopcd = "";
		private String shopSeq = "";
		
		
		static CommonCode get() {
			return CommonCode.instance;
		}

		public String getShopcd() {
			return shopcd;
		}


		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}

		public String getShopSeq() {
			return shopSeq;
		}

		public void setShopSeq(String shopSeq) {
			this.shopSeq = shopSeq;
		}
		
		public List<String> getAllShopCode(){
			return ShopList;
		}

		/**
		 * Returns the mall code alone, as a one-element list, or every PRODUCT_SHOP code when no
		 * mall is set; search_selectionEvent sets it to "".
		 */
		public List<String> getShopCode() {
			if(!shopcd.isEmpty()) return Arrays.asList(shopcd);
			else {
				return this.ShopList;
			}
		}
		
	
	}
	
	static String host;
	
	//쇼핑몰 트리 선택 시 상품 목록과 페이지 정보 조회
	private void tree_selectionEvent(TreeItem item) {
		// Called for folder and category clicks. It recounts the shop tree with the new filter,
		// then reloads the grid and page combo for the shop row that is still selected. The page
		// sent is the one the page combo had selected before the rebuild, not page 0. The category
		// tree's own counts are not refreshed here.
		final ProductDiscontinueOptionDTO searchOption = this.extractSearchOptionFromDialog();
		try {
			try(IShopProgress dlg = new LoadingBar(getShell())){
				TreeItem[] tree = this.tree_shop.getSelection();
				String commandID=tree[0].getText(2).toString(),//명령ID
						shopCode =tree[0].getText(3).toString(),//쇼핑몰코드
						shopSeq =tree[0].getText(4).toString();//상점코드
				this.initDataBindingCount_tree_shop(searchOption);
				List<ProductDTO> items =_util.getGridItems(searchOption ,commandID , shopCode,shopSeq,false);
					this.treeViewer_product.setInput(null);
					this.treeViewer_product.setInput(items);
					
					this.ccb_pageIndex.clear();
					ResultSearchDTO searchData = this._util.getProductTotalPage(searchOption ,commandID ,  shopCode,shopSeq);
					for(int i = 0 ; i < searchData.getTOTAL_PAGE(); i++) {
						this.ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
					}
					this.ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
					this.lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
					this.tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");				
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		
	}
	
	/**
	 * Steps one page forward. index+2 is the next one-based page number, and maxPage is the
	 * largest code in the page combo, or -1 when the combo is empty. Example: with 5 pages and
	 * index 4 selected, the next page would be 6, which is above 5, so the last-page message is
	 * shown.
	 */
	private void btn_gridNext_selectedEvent() {
		int index = this.cb_pageIndex.getSelectionIndex();
		TreeProductProvider2.currentPageIndex = index + 2;
		int maxPage = this.ccb_pageIndex.getDataAll().entrySet().stream().map(p -> Integer.parseInt(p.getValue().getCode())).max((a,b) -> a.compareTo(b)).orElse(-1);
		if(maxPage == - 1 || TreeProductProvider2.currentPageIndex > maxPage) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "마지막 페이지 입니다.");
			return; 
		}

			setPageInfo(TreeProductProvider2.currentPageIndex, TreeProductProvider2.itemsPerPage);
			this.ccb_pageIndex.select(index + 1);
			
			ProductDiscontinueOptionDTO dto = this.extractSearchOptionFromDialog();
			// index+1 is the next page as a zero-based search page. Setting it here overrides the
			// page extractSearchOptionFromDialog read from the combo.
			dto.setSearchPage(index + 1);
			TreeItem[] tree = this.tree_shop.getSelection();
			String commandID=tree[0].getText(2).toString(),//명령ID
					shopCode =tree[0].getText(3).toString(),//쇼핑몰코드
					shopSeq = tree[0].getText(4).toString();//상점코드
			try(IShopProgress loading = new LoadingBar(getShell())){
				List<ProductDTO> items = this._util.getGridItems(dto , commandID, shopCode , shopSeq, false);
				this.treeViewer_product.setInput(null);
				this.treeViewer_product.setInput(items);
			}catch(Exception e1) {
				MessageDialog.openError(getShell(), TITLE_MST, e1.getMessage());
			}
			
		
	
	}

	/**
	 * Fills a page combo with page 1, a window of pages around position, and the last page (stored
	 * with value -1). position comes from the combo's value, with "" read as 0 and -1 as the last
	 * page, or from positionex when that is not empty. Up to 20 pages are taken going down from
	 * position, then up to 20 plus the unused part of those 20 going up. Only pages strictly
	 * between 1 and the last are kept.
	 */
	public void setbindComboPageSector(CustomCombo scb_cmb , Combo cmb , int _totalpage ,  String positionex) {
		int position = Integer.parseInt(scb_cmb.getSelectionValue().equals("")?"0":scb_cmb.getSelectionValue());
		
		if(!positionex.equals("")) position = Integer.parseInt(positionex);
		
		String val = String.valueOf(position);
		position = position == -1? _totalpage: position;
		List<Integer> retVal = new ArrayList<>();
		//해당 포지션을 기준으로 좌측으로 이동하면서 넣을 수 있는 만큼 20개로 제한하여 넣기
		int b_position = position;
		int a_position = position;
		int cnt = 0;
		while(b_position > 1 && cnt !=  20) {
			cnt++;
			retVal.add(b_position--);
		}
		
		// Example: with 100 pages and position 50, the downward pass takes 50 to 31, break_cnt is
		// 20, and the upward pass takes 50 to 69, so the combo shows 1, 31 to 69 and 100. At
		// position 5 the downward pass takes 5 to 2 (4 pages), break_cnt becomes 36, and the
		// upward pass takes 5 to 40.
		int break_cnt = (20 - cnt) + 20;
		cnt = 0;

		YDMAStringUtil.Print(cnt);
		while(a_position < _totalpage &&  cnt != break_cnt) {
			cnt++;
			retVal.add(a_position++);
		}

		List<Integer> list = retVal.stream().filter(p -> p > 1).filter(p -> p < _totalpage).distinct().sorted().collect(Collectors.toList());
		
		// Clears the underlying Combo before the wrapper adds the new entries.
		cmb.removeAll();
		int scb_cnt = 0;
		scb_cmb.add("1", "1", scb_cnt);
		for(int i : list) {
			scb_cmb.add(String.valueOf(i), String.valueOf(i), ++scb_cnt);
		}

		if(_totalpage > 1) {
			scb_cmb.add(String.valueOf(_totalpage), "-1", ++scb_cnt);
		}
		
		// Reselects the original value; when position came from -1, that value is "-1", the last
		// page's value.
		scb_cmb.selectValue(val);
	}

	//메뉴트리에 표시할 쇼핑몰별 상품 갯수 조회
	public List<ProductDTO> getProductInCountForMenuTree() {
		// Returns per-mall, per-seller product counts for the current filters, or an empty list
		// when the query fails. For a 자체상품코드 search it also joins line-separated codes with commas
		// and writes them back into the search box: a\r\nb becomes a,b.
		List<ProductDTO> list = new ArrayList<>();
		String searchgubun = this.ccb_searchType.getSelectionValue();
		String searchtxt = this.txt_search.getText();
		if(searchgubun.equals("COMPAYNY_GOODS_CD")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			this.txt_search.setText(searchtxt);
		}
		String prodFrom = "";
		String prodTo = "";
		if (txt_startDate.getText().trim().length() > 0
				&& txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}
		try(IShopProgress loading = new LoadingBar(getShell())){
			String dome = "";
			if(YDMASessonUtil.getLoginType() == 2) {
				dome = this.ccb_dome.getSelectionValue();
			}
			String folder = "";
			try {
				TreeItem[] folderItems = this.tree_folder.getSelection();
				folder = folderItems[0].getText(2);
			}catch(Exception e1) {
				//선택된 폴더가 없으면 전체
			}
			String categ = "";
			try {
				TreeItem[] categoryItems = this.tree_category.getSelection();
				categ = categoryItems[0].getText(2);
				categ = categ.replaceAll("0+$", "");
				if(categ.length() % 2 != 0) {
					categ = categ.concat("0");
				}
			}catch(Exception e1) {
				//선택된 카테고리가 없으면 전체
			}
			// Both branches make the same call, with the options read by
			// extractSearchOptionFromDialog.
			if(prodFrom.equals("") && prodTo.equals("") && searchtxt.equals("") && folder.equals("") && categ.equals("")) {
				list = _util.getShoppingMallTreeItems(extractSearchOptionFromDialog());
			} else {
				list = _util.getShoppingMallTreeItems(extractSearchOptionFromDialog());
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		return list;
	}

	//쇼핑몰 트리에 상품 갯수 세팅
	public void setMenuTreeCnt() {
		// Writes per-mall and per-seller counts into column 5 of the shop tree. Mall rows are
		// matched by their column 2, and seller rows by column 2 for the group and column 3 for
		// the sequence. The root gets the total.
		try(IShopProgress loading = new LoadingBar(getShell())){
			List<ProductDTO> list = this.getProductInCountForMenuTree();
			long allcnt = list.stream().mapToLong(ProductDTO::getCOUNTS).sum();
			Map<String, List<ProductDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			TreeItem root = this.tree_shop.getItems()[0];
			root.setText(5, String.valueOf(allcnt));
			for(TreeItem s : root.getItems()) {
				long count = 0L;
				if(mapList.get(s.getText(2)) != null) {
					count = mapList.get(s.getText(2)).stream().mapToInt(ProductDTO::getCOUNTS).sum();
				}
				s.setText(5, String.valueOf(count));
				for(TreeItem d : s.getItems()) {
					count = 0L;
					List<ProductDTO> shopProductlist = mapList.get(d.getText(2));
					if(shopProductlist == null) {
						shopProductlist = new ArrayList<>();
					}
					count = shopProductlist.stream().filter(p -> p.getShopseq().equals(d.getText(3))).mapToInt(ProductDTO::getCOUNTS).sum();
					d.setText(5, String.valueOf(count));
				}
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
	}

	//폴더 트리 구성
	public void setMenuTree_1() {
		// Adds a 전체 folder root with folder and product-code rows, as initDataBinding_tree_folder
		// does. A load failure is printed and no root is added; whatever root rows exist are then
		// expanded.
		List<ProductFolderDTO> list = new ArrayList<>();
		try(IShopProgress loading = new LoadingBar(getShell())){
			list = _util.getProductFolders();
			long allcnt = list.stream().count();
			TreeItem item_1 = new TreeItem(this.tree_folder, SWT.NONE);
			item_1.setText(new String[] {"전체", "T", "", "", "", String.valueOf(allcnt)});
			Map<String, List<ProductFolderDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			for(String folder : mapList.keySet()) {
				long count = mapList.get(folder).stream().count();
				TreeItem subItem_1 = new TreeItem(item_1, SWT.NONE);
				subItem_1.setText(new String[] {folder, "F", folder, "", "", String.valueOf(count)});
				List<ProductFolderDTO> shopProductlist = mapList.get(folder);
				for(ProductFolderDTO prod : shopProductlist) {
					TreeItem subsubItem_1 = new TreeItem(subItem_1, SWT.NONE);
					subsubItem_1.setText(new String[] {prod.getCOMPAYNY_GOODS_CD(), "P", prod.getCOMPAYNY_GOODS_CD(), "", "", ""});
				}
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		for(TreeItem folderItem : this.tree_folder.getItems()) {
			folderItem.setExpanded(true);
		}
	}

	/**
	 * The same count refresh as initDataBindingCount_tree_folder, without a loading bar. A failed
	 * load leaves an empty list, so the root shows 0.
	 */
	public void setMenuTree_1Cnt() {

		List<ProductFolderDTO> list = new ArrayList<>();

		try {
			list = _util.getProductFolders();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 전체 카운트
		long allcnt = list.stream().count();

		// 그룹별로 자식 카운트하기
		Map<String, List<ProductFolderDTO>> mapList = list.parallelStream()
				.collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));

		TreeItem root = tree_folder.getItems()[0];
		root.setText(5, String.valueOf(allcnt));
		for (TreeItem s : root.getItems()) {
			long count = mapList.get(s.getText(2)).stream().count();

			s.setText(5, String.valueOf(count));
		}
	}

	int sendFailCnt = 0;

	int propertynum;
	/**
	 * Keys used by the 1개월 and 1주일 buttons when they call setDefaultDate.
	 */
	private static final String month1 = "month1";
	private static final String week1 = "week1";

	// 선택한 기간에 맞춰 시작/종료 날짜 셋팅
	public String[] setDefaultDate(String data) {

		// Fills the date fields for a named period and returns the pair from getZMonthDiffDay.
		// That pair is parsed below but does not feed the fields. Each entry must be at least 8
		// characters (yyyyMMdd), or substring throws.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");

		SimpleDateFormat format = null;
		Date date = null;
		Calendar calendar = null;
		String start = null;

		int start_year = Integer.valueOf(days[0].substring(0, 4));
		int start_month = Integer.valueOf(days[0].substring(4, 6));
		int start_day = Integer.valueOf(days[0].substring(6, 8));

		int end_year = Integer.valueOf(days[1].substring(0, 4));
		int end_month = Integer.valueOf(days[1].substring(4, 6));
		int end_day = Integer.valueOf(days[1].substring(6, 8));

		// 어제 sets both fields to yesterday, and 오늘 starts today. week1, month1 and month3 start 7
		// days, 1 month and 3 months back through Calendar, and currentmonth starts on the 1st of
		// this month. Every case except 어제 ends on YDMATimeUtil.getCurrentDateScheduler(), and an
		// unknown key changes nothing.
		switch (data) {

		case "어제":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);

			txt_endDate.setText(start);
			break;

		case "오늘":
			// 시스템의 현재 날짜 구함
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);

			txt_startDate.setText(mTime);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;

		case week1:
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;

		case month1:

			calendar = Calendar.getInstance();
			// Calendar clamps the day, so one month back from the 31st gives the last day of a
			// 30-day month.
			calendar.add(Calendar.MONTH, -1);

			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;
		case "month3":

			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;
		case "currentmonth":

			SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM", Locale.KOREA);
			Date currentTime2 = new Date();
			String mTime2 = mSimpleDateFormat2.format(currentTime2);

			txt_startDate.setText(mTime2 + "-" + "01");
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;
		}

		return days;

	}

	List<List<String>> cate = new ArrayList<>();

	private Composite composite_4;
	private Combo cb_paing;

	/**
	 * Sorts the current grid input by the clicked header, switching direction through flag each
	 * time. Headers with no case here, such as 쇼핑몰 or 재고수량, leave both the order and flag as they
	 * are. The numeric columns parse their text with Integer.parseInt, so a single non-numeric
	 * value makes the sort throw.
	 */
	private void headerClickSort(String text, TreeViewer table) {
		switch (text) {

		case "부가정보명":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		case "상품명":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "단가":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getGoods_price());
						int num2 = Integer.parseInt(product2.getGoods_price());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getGoods_price());
						int num2 = Integer.parseInt(product2.getGoods_price());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		case "원가":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getGoods_cost());
						int num2 = Integer.parseInt(product2.getGoods_cost());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getGoods_cost());
						int num2 = Integer.parseInt(product2.getGoods_cost());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "배송비":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getDelv_cost());
						int num2 = Integer.parseInt(product2.getDelv_cost());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getDelv_cost());
						int num2 = Integer.parseInt(product2.getDelv_cost());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "카테고리 / 옵션값":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "판매량":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {

					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						// An empty 판매량 text counts as 0.
						int num1 = Integer.parseInt(product1.getDescrition().equals("") ? "0" : product1.getDescrition());
						int num2 = Integer.parseInt(product2.getDescrition().equals("") ? "0" : product2.getDescrition());

						return num1 - num2;
					}

				}).collect(Collectors.toList());

				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {

				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {

					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getDescrition().equals("") ? "0" : product1.getDescrition());
						int num2 = Integer.parseInt(product2.getDescrition().equals("") ? "0" : product2.getDescrition());

						return num2 - num1;
					}

				}).collect(Collectors.toList());

				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "쇼핑몰코드":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "상품코드":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		case "No":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						// No sorts by row number as an integer, so 10 comes after 9 rather than
						// after 1.
						int num1 = Integer.parseInt(product1.getRowno());
						int num2 = Integer.parseInt(product2.getRowno());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getRowno());
						int num2 = Integer.parseInt(product2.getRowno());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		}

	}

	/**
	 * Price types "1" to "6" pass the action check; any other string, "" included, does not.
	 */
	private boolean isPriceType(String goodsPriceType) {

		if (goodsPriceType.equals("1")) {
			return true;
		}
		if (goodsPriceType.equals("2")) {
			return true;
		}
		if (goodsPriceType.equals("3")) {
			return true;
		}
		if (goodsPriceType.equals("4")) {
			return true;
		}
		if (goodsPriceType.equals("5")) {
			return true;
		}
		if (goodsPriceType.equals("6")) {
			return true;
		}

		return false;
	}

	// 가격 유형이 1~3 중 하나인지 판별
	private boolean isYPriceType(String goodsPriceType) {

		if (goodsPriceType.equals("1")) {
			return true;
		}
		if (goodsPriceType.equals("2")) {
			return true;
		}
		if (goodsPriceType.equals("3")) {
			return true;
		}

		return false;
	}

	/**
	 * Opens YellimFreeInfomationDialog, which the action handlers show when the check fails.
	 */
	private void YellimFreeInfomationDialog() {

		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
		d.open();
	}

	/**
	 * Writes the static paging fields that TreeProductProvider2 reads; being static, they hold one
	 * value for every screen that uses that class.
	 */
	public void setPageInfo(int currentPage, int DisplayItemCnt) {

		TreeProductProvider2.currentPageIndex = currentPage;
		TreeProductProvider2.itemsPerPage = DisplayItemCnt;
	}

	/**
	 * This and the next three helpers only forward to the CommonProgressDialog singleton.
	 */
	private void setValueBack(String subject, int number) {
		CommonProgressDialog.get().setValueBack(subject, number);

	}

	private void setValue(String subject, int number) {
		CommonProgressDialog.get().setValue(subject, number);
	}

	private void setValueBackProd(String subject, int number, ProductDTO productDTO, ShoppingmallDTO mallDTO,
			String message, String logmessage, String transimssionID, boolean flag) {
		CommonProgressDialog.get().setValueBackProd(subject, number, productDTO, mallDTO, message, logmessage,
				transimssionID, flag);

	}

	private void setValueProd(String subject, int number, ProductDTO productDTO, ShoppingmallDTO mallDTO,
			String message, String logmessage, String transimssionID, boolean flag) {
		CommonProgressDialog.get().setValueProd(subject, number, productDTO, mallDTO, message, logmessage, transimssionID, flag);

	}

	// 검사 예외를 선언 없이 다시 던짐
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The unchecked cast to T, inferred as RuntimeException at the call sites, lets a checked
		// throwable leave without a throws clause. This method always throws, so the callers'
		// throw statements only satisfy the compiler.
		throw (T) thrown;
	}
}
