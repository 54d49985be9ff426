/*
 * An SWT panel that lists customer questions collected from shopping-mall accounts and lets the
 * user filter, page, answer, hold and delete them, then push answers back to the malls.
 * getShopQuestionsList loads rows into datasource. It narrows them by the selected tree node (kind
 * A, C or U in hidden column 1) and by the remembered status. ShopCommon.getBlockGroup then splits
 * them into totalList pages, which the page combo binds to the grid. Selecting a row runs
 * setDetails to fill the detail pane and answer editor; answers are saved through QuestListDao and
 * sent through ProductQuestionService. The constructor builds the widgets before loading shop
 * data, dates and the tree, because those steps write into the widgets.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.shop.common.ProductQuestionService;
import com.qualevex.mlink.shop.common.QuestionStatus;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.nebula.widgets.grid.GridSelectionType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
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
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;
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
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Holds all widgets and view state in one composite. datasource, totalList, status and the tree
 * selection together decide which rows the grid shows, and most actions repeat the same
 * filter-then-paginate steps after changing data.
 */
public class QuestionsShoppingMallManager extends Composite {
	/**
	 * Public static identifier string; no code in this class reads it.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.QuestionsShoppingMallManager.ID"; //$NON-NLS-1$
	/**
	 * Rows returned by the last query, before any tree, status or page filtering; filtering and
	 * paging start from it. While it is null PageRefresh returns at once, and fiterStatusGrid and
	 * processCommandItem also return when it is empty. girdDelete replaces it with the rows left
	 * across the current pages.
	 */
	public List<QuestListDto> datasource = null;
	/**
	 * Column registry filled by setGridColumns. Its sequence numbers are the column indexes used
	 * by the grid, the label provider switch, the Ctrl+C copy and the Excel export, so all four
	 * stay aligned only while these indexes match.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	// ICONS
	Image downloadImage = ResourceManager.getPluginImage("com.qualevex.mlink.tot",
			"icons/download.png");

	/**
	 * Registers 23 grid columns with sequence, field key, header text and pixel width. It runs
	 * first in the constructor because createNoticeControl creates one GridColumn per registered
	 * entry. Columns 16 to 22 have width 0: they exist in the grid but are not visible, and copy
	 * and export still reach them by index.
	 */
	public void setGridColumns() {
		col_list.add(0, "STAT", "등록구분", 100);
		col_list.add(1, "REGDM", "수집일", 120);
		col_list.add(2, "INSDM", "문의일", 120);
		col_list.add(3, "QGUBUN", "구분", 100);
		col_list.add(4, "QNASTAT", "상태", 100);
		col_list.add(5, "SHOPNM", "사이트", 100);
		col_list.add(6, "SHOPID", "ID", 120);
		col_list.add(7, "MPRODID", "사이트상품코드", 150);
		col_list.add(8, "PRODID", "자체상품코드", 120);
		col_list.add(9, "PRODNM", "상품명", 150);
		col_list.add(10, "ORDID", "주문번호", 150);
		col_list.add(11, "INSNM", "문의자", 100);
		col_list.add(12, "SUBJECT", "문의제목", 300);
		col_list.add(13, "QUESTS", "문의내용", 500);
		col_list.add(14, "ANSWSTITLE", "답변제목", 300);
		col_list.add(15, "ANSWS", "답변내용", 500);
		col_list.add(16, "SHOPPW", "비밀번호", 0);
		col_list.add(17, "APIKEY", "APIKEY", 0);
		col_list.add(18, "QNASEQ", "QNASEQ", 0);
		col_list.add(19, "OLDSTAT", "OLDSTAT", 0);
		col_list.add(20, "ORDSEQ", "ORDSEQ", 0);
		col_list.add(21, "UPDDM", "UPDDM", 0);
		col_list.add(22, "ANSNO", "ANSNO", 0);
	}

	/**
	 * Title used for the information and question dialogs opened from this panel.
	 */
	public static String TITLE = "문의연동";
	int selectedRowNoMst = -1;
	String orderListFullPath;
	/**
	 * Shop rows loaded by getShopnm. Each inner list is read with index 1 as the shop code and
	 * index 2 as the display name. The grid's site column, the Excel export and setDetails scan it
	 * to turn a code into a name.
	 */
	public List<List<String>> shopinfo = null; // 쇼핑몰정보
	String orderDayStrFrom; // 기간 from String
	String orderDayStrTo; // 기간 TO String
	private Composite composite_2;
	Button today;
	Button week1;
	Combo cb_dt;
	Label lb_all;
	private Label lb_image;
	private Label label;
	private Label lb_writer;
	private Label lblNewLabel_3;
	private Label lb_contdate;

	private Label label_4;
	private Button btn_prev;
	private Button btn_edit;
	private Button btn_mapp;
	private Text txt_title;
	private Text txt_contactarea;
	private Text txt_sendarea;

	CTabFolder tabFolder;
	private Composite composite_3;
	private Grid grid;
	CTabItem tabItem_1;
	private GridTableViewer gridTableViewer;
	Label lblNewLabel_11;
	Combo cb_choicepage;
	Button btn_back;
	ComboViewer comboViewer;
	Label lblNewLabel_12;
	Combo cb_paing;
	Button btn_next;
	ShopCombo scb_choicepage;
	/**
	 * Row count of the page currently bound to the grid, not of the whole result; setLabelBind
	 * shows it in the tab title.
	 */
	int allcount = 0;
	int checkcount = 0;
	Map<String, ProductResultDto> map_datasource = null;
	/**
	 * Current pages of rows keyed by page number. The code reads key 1 for the first page and uses
	 * the page combo's text ("1", "2", ...) as the key for the others, so keys start at 1.
	 */
	Map<Integer, List<QuestListDto>> totalList = null; // 전체리스트
	/**
	 * Number of entries in totalList; used to refill the page combo and the "/ n" label.
	 */
	private int totalpage;
	/**
	 * Root tree node of kind A. setMenuTree adds one child per shop code under it, and
	 * getSelectItemList starts its walk from the first root item.
	 */
	TreeItem item;
	ToolItem btn_all;
	/**
	 * Row captured by fillContextMenu when the menu opens; the send action runs on this object,
	 * not on a fresh read of the selection.
	 */
	QuestListDto list = new QuestListDto();
	/**
	 * Status filter chosen with the status buttons: "all" or a code from "100" to "104". It stays
	 * null until a button is pressed. The refresh, save, send and hold paths call fiterStatusGrid
	 * with it when it is set, and otherwise reload from the database.
	 */
	protected String status;
	/**
	 * Sort direction for header clicks, shared by all sortable headers: true means the next click
	 * sorts ascending. Because it is shared, clicking 문의자 (ascending) and then 사이트 sorts the site
	 * column descending.
	 */
	private boolean flag = true;
	private Tree tree;
	private Text txt_search;
	private Button btn_new;
	private Button btn_answer;
	private Button btn_hold;
	private Button btn_send;
	private Button btn_conf;
	private Label lb_new;
	private Label lb_answer;
	private Label lb_hold;
	private Label lb_conf;
	private Label lb_send;
	private Combo cb_sccode;
	private SashForm sashForm;
	private SashForm sashForm_2;
	private ToolItem toolItem;
	private ToolItem tltmNewItem;
	private ToolItem tltmNewItem_1;
	private ToolItem tltmNewItem_2;
	private ToolItem tltmNewItem_3;
	private ToolItem tltmNewItem_4;
	private ToolItem tltmNewItem_5;
	private ToolItem tltmNewItem_6;
	private Composite composite_4;
	private Text txt_answstitle;
	private Composite composite_5;
	private Label lblNewLabel_6;
	private TabFolder tabFolder_1;
	private TabItem tabItem_2;
	private Composite composite_10;
	private Text text;
	private Button btn_order;
	private DateTime dateTime_from;
	private Label lblNewLabel_1;
	private DateTime dateTime_to;
	private Label label_1;
	/**
	 * Property number parsed from the product's prop1_cd in modifyProduct and passed to the
	 * product dialog.
	 */
	private int propertynum;
	private ToolBar toolBar_1;
	private Composite composite_6;
	private ToolBar toolBar_10;
	private ToolItem tltmNewItem_16;
	private ToolBar toolBar_11;
	private ToolItem tltmNewItem_17;
	private ToolBar toolBar_4;
	private ToolItem tltmNewItem_help;
	private Composite composite_7;
	private Composite composite_8;
	private Composite composite_12;
	private Composite composite_13;

	/**
	 * Builds the panel and loads its initial data. The calls run in a fixed order because each
	 * later step writes into widgets created by createNoticeControl.
	 */
	public QuestionsShoppingMallManager(Composite parent, int style) {
		super(parent, style);
		setGridColumns();
		setLayout(new FillLayout(SWT.HORIZONTAL));

		// Creates every widget. getShopnm selects a tab, setDefaultDate sets the date pickers and
		// setMenuTree adds under the root tree item, so all three need the widgets built first.
		createNoticeControl();
		getShopnm();
		// Starts with a one-week range; the key must match a case label in setDefaultDate.
		setDefaultDate("week1");
		setMenuTree();
		toggleSash(false);
		// Attached after the grid exists; the menu is rebuilt each time it opens.
		createContextMenu(gridTableViewer);
		// Splits the horizontal sash between the shop tree and the question tab folder in the
		// ratio 133 to 1483.
		sashForm_2.setWeights(new int[] { 133, 1483 });
	}

	/**
	 * Builds the search bar, the shop tree, the paged grid, the status filter buttons, the detail
	 * pane and the answer editor, and wires their listeners. Only widget construction and listener
	 * wiring happen here; no data is loaded.
	 */
	private void createNoticeControl() {
		Composite composite = new Composite(this, SWT.NONE);
		// This composite is a child of a FillLayout parent, which sets its bounds on every layout,
		// so this location does not last.
		composite.setLocation(-323, -941);
		GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.verticalSpacing = 1;
		gl_composite.horizontalSpacing = 1;
		gl_composite.marginHeight = 1;
		gl_composite.marginWidth = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.BORDER);
		GridLayout gl_composite_1 = new GridLayout(1, false);
		gl_composite_1.verticalSpacing = 7;
		gl_composite_1.horizontalSpacing = 7;
		composite_1.setLayout(gl_composite_1);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_composite_1.heightHint = 62;
		composite_1.setLayoutData(gd_composite_1);

		Composite composite_11 = new Composite(composite_1, SWT.NONE);
		GridData gd_composite_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_11.widthHint = 1391;
		composite_11.setLayoutData(gd_composite_11);

		GridLayout gl_composite_11 = new GridLayout(9, false);
		gl_composite_11.marginHeight = 7;
		gl_composite_11.marginWidth = 7;
		gl_composite_11.horizontalSpacing = 7;
		gl_composite_11.verticalSpacing = 7;
		composite_11.setLayout(gl_composite_11);
		composite_11.setLayoutData(gd_composite_11);

		composite_12 = new Composite(composite_11, SWT.NONE);
		GridLayout gl_composite_12 = new GridLayout(3, false);
		gl_composite_12.horizontalSpacing = 7;
		composite_12.setLayout(gl_composite_12);
		GridData gd_composite_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_12.widthHint = 354;
		composite_12.setLayoutData(gd_composite_12);

		Label lblNewLabel_7 = new Label(composite_12, SWT.NONE);
		lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_7.setAlignment(SWT.CENTER);
		lblNewLabel_7.setText("검색 :");

		txt_search = new Text(composite_12, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_search.widthHint = 176;
		txt_search.setLayoutData(gd_txt_search);

		cb_sccode = new Combo(composite_12, SWT.NONE);
		GridData gd_cb_sccode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_sccode.widthHint = 88;
		cb_sccode.setLayoutData(gd_cb_sccode);
		// The selected index, not the text, is passed to the DAO as the search field code, so
		// reordering these items changes which field is searched.
		cb_sccode.setItems(new String[] { "상품번호", "상품명", "문의내용", "작성자" });
		cb_sccode.select(0);

		new Label(composite_11, SWT.NONE);

		composite_13 = new Composite(composite_11, SWT.NONE);
		GridLayout gl_composite_13 = new GridLayout(6, false);
		gl_composite_13.verticalSpacing = 7;
		gl_composite_13.horizontalSpacing = 7;
		composite_13.setLayout(gl_composite_13);
		GridData gd_composite_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_13.widthHint = 564;
		composite_13.setLayoutData(gd_composite_13);

		Label lblNewLabel_8 = new Label(composite_13, SWT.NONE);
		lblNewLabel_8.setAlignment(SWT.CENTER);
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_8.setText("날짜 :");

		dateTime_from = new DateTime(composite_13, SWT.BORDER);

		lblNewLabel_1 = new Label(composite_13, SWT.NONE);
		lblNewLabel_1.setText("~");

		dateTime_to = new DateTime(composite_13, SWT.BORDER);

		cb_dt = new Combo(composite_13, SWT.NONE);
		GridData gd_cb_dt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_dt.widthHint = 75;
		cb_dt.setLayoutData(gd_cb_dt);
		// Index 0 or 1 is passed to the DAO as the date field. sendWebCrawl maps index 0 to INSDM
		// and any other index to REGDM.
		cb_dt.setItems(new String[] { "등록일", "수집일" });
		cb_dt.select(0);

		ToolBar toolBar_3 = new ToolBar(composite_13, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_9 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_9.setText("오늘");

		ToolItem tltmNewItem_10 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_10.setText("1주일");

		ToolItem tltmNewItem_11 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_11.setText("1개월");

		ToolItem tltmNewItem_12 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_12.setText("3개월");

		ToolItem tltmNewItem_13 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_13.setText("6개월");

		ToolBar toolBar_2 = new ToolBar(composite_11, SWT.FLAT | SWT.RIGHT);

		ToolItem btn_search = new ToolItem(toolBar_2, SWT.NONE);
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N검색.png"));
		btn_search.setText("조회");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Runs a full database query with the current search text, search field, date
				// range and date kind, then reapplies the tree and status filters.
				getShopQuestionsList();
			}
		});

		label_1 = new Label(composite_11, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_1.heightHint = 30;
		label_1.setLayoutData(gd_label_1);

		toolBar_10 = new ToolBar(composite_11, SWT.FLAT | SWT.RIGHT);

		tltmNewItem_16 = new ToolItem(toolBar_10, SWT.NONE);
		tltmNewItem_16.setText("가져오기");
		tltmNewItem_16.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N가져오기.png"));
		tltmNewItem_16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Asks for confirmation of the picked range and opens the collection dialog.
				getWebCrawl();
			}
		});

		toolBar_11 = new ToolBar(composite_11, SWT.FLAT | SWT.RIGHT);

		tltmNewItem_17 = new ToolItem(toolBar_11, SWT.NONE);
		tltmNewItem_17.setText("내보내기");
		tltmNewItem_17.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N내보내기.png"));
		tltmNewItem_17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Asks for confirmation of the picked range and opens the send dialog for answered
				// questions in it.
				sendWebCrawl();
			}
		});

		ToolBar toolBar_scheduler = new ToolBar(composite_11, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_Scheduler = new ToolItem(toolBar_scheduler, SWT.NONE);
		tltmNewItem_Scheduler.setText("스케쥴러");
		tltmNewItem_Scheduler.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N스케쥴러.png"));

		toolBar_4 = new ToolBar(composite_11, SWT.FLAT | SWT.RIGHT);

		tltmNewItem_help = new ToolItem(toolBar_4, SWT.NONE);
		tltmNewItem_help.setText("도움말");
		tltmNewItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/help_20.png"));
		tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A null URL means no help article is registered, and nothing opens.
				String url = MLinkHelpArticleManager.getUrl("QuestionsShoppingMallManager", "Common");
				if(url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});

		tltmNewItem_Scheduler.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				QuestionSchedulerDialog d = new QuestionSchedulerDialog(QuestionsShoppingMallManager.this.getShell(), null,
						3, "Question", "Questiongroup1");
				d.open();
			}
		});

		tltmNewItem_13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month6");
			}
		});

		tltmNewItem_12.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});

		tltmNewItem_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});

		tltmNewItem_10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});

		tltmNewItem_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The Korean key "오늘" must match setDefaultDate's case label exactly; the other
				// range buttons use English keys.
				setDefaultDate("오늘");
			}
		});

		sashForm_2 = new SashForm(composite, SWT.HORIZONTAL);
		GridData gd_sashForm_2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_sashForm_2.widthHint = 250;
		sashForm_2.setLayoutData(gd_sashForm_2);

		final Shell shell = getShell();

		// Tree of shops and accounts. Column 0 is the only visible column; the others carry data
		// for the filters. Column 1 holds the node kind (A root, C shop, U account), column 2 the
		// shop code, column 7 the shop sequence and column 8 the account id, as written by
		// setMenuTree.
		tree = new Tree(sashForm_2, SWT.BORDER);
		GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);

		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(250);
		/**
		 * 트리 숨김처리
		 */

		column1 = new TreeColumn(tree, SWT.CENTER);
		// Eleven more columns of width 0 follow, twelve in all. setMenuTree writes twelve values
		// into each account node and getSelectItemList reads indexes up to 11 back, matching these
		// twelve columns.
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(0);

		gd_tree.widthHint = 181;
		tree.setLayoutData(gd_tree);

		tree.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clicking a node regroups the grid to that node's rows; see processCommandItem.
				TreeItem item = (TreeItem) e.item;
				processCommandItem(item);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Double-click or Enter on a node only prints the item.
				YDMAStringUtil.Print(e.item);
			}
		});
		item = new TreeItem(tree, SWT.NONE);
		// The root's hidden kind is "A", which every filter treats as all shops.
		item.setText(new String[] { "전체", "A", "", "", "", "" });

		tabFolder_1 = new TabFolder(sashForm_2, SWT.NONE);

		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem_2 = new TabItem(tabFolder_1, SWT.NONE);
		// Initial caption; setLabelBind replaces it with the bound page's row count.
		tabItem_2.setText("전체 문의(0)");

		composite_10 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_10);

		GridLayout gl_composite_10 = new GridLayout(1, false);
		gl_composite_10.verticalSpacing = 1;
		gl_composite_10.horizontalSpacing = 1;
		gl_composite_10.marginHeight = 1;
		gl_composite_10.marginWidth = 1;
		composite_10.setLayout(gl_composite_10);

		composite_5 = new Composite(composite_10, SWT.NONE);
		composite_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_composite_5 = new GridLayout(8, false);
		gl_composite_5.verticalSpacing = 1;
		gl_composite_5.horizontalSpacing = 1;
		gl_composite_5.marginHeight = 1;
		gl_composite_5.marginWidth = 1;
		composite_5.setLayout(gl_composite_5);

		final ToolBar toolBar = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);

		toolItem = new ToolItem(toolBar, SWT.NONE);
		toolItem.setText("전체선택");
		toolItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N전체선택.png"));
		toolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selects every row of the bound page only.
				girdAllChecked();
			}
		});

		tltmNewItem = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem.setText("새로고침");
		tltmNewItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N새로고침.png"));
		tltmNewItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Reapplies the remembered status filter, or reloads from the database when there
				// is none.
				girdRefresh();
			}
		});

		tltmNewItem_1 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_1.setText("삭제");
		tltmNewItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N삭제.png"));
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				girdDelete();
			}
		});

		tltmNewItem_2 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_2.setText("엑셀저장");
		tltmNewItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N엑셀저장.png"));
		tltmNewItem_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});

		tltmNewItem_3 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_3.setText("머리말/꼬리말 설정");
		tltmNewItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N머리말꼬리말_20.png"));
		tltmNewItem_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openQuestionDialog();
			}
		});

		tltmNewItem_4 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_4.setText("일괄답변");
		tltmNewItem_4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N일괄답변.png"));
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allListAnswer();
			}
		});

		tltmNewItem_5 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_5.setText("보류");
		tltmNewItem_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N보류.png"));
		tltmNewItem_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Puts the selected rows on hold. commandOrder saves each row's current status
				// into oldstat before overwriting the status with 102.
				commandOrder("102");
			}
		});

		tltmNewItem_6 = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem_6.setText("보류해제");
		tltmNewItem_6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N보류해제.png"));

		tltmNewItem_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// "202" is never stored as a status. commandOrder treats it as a release command
				// and restores each row's status from oldstat.
				commandOrder("202");
			}
		});

		lblNewLabel_6 = new Label(composite_5, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		lblNewLabel_11 = new Label(composite_5, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_11.setText("페이지당 개수 : ");

		cb_choicepage = new Combo(composite_5, SWT.NONE);
		cb_choicepage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		scb_choicepage = new ShopCombo(cb_choicepage);

		cb_choicepage.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Changing the page size re-splits the whole result and returns to page 1.
				PageRefresh();
			}
		});

		btn_back = new Button(composite_5, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N화살표좌.png"));
		btn_back.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridListBack();
			}
		});

		comboViewer = new ComboViewer(composite_5, SWT.NONE);
		// Page selector whose items are "1" to "n"; its text doubles as the totalList key.
		cb_paing = comboViewer.getCombo();

		cb_paing.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Picking a page number binds that page to the grid.
				BindData();
			}
		});

		lblNewLabel_12 = new Label(composite_5, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_12.widthHint = 40;
		lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
		lblNewLabel_12.setText("/ 1");

		btn_next = new Button(composite_5, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N화살표우.png"));

		sashForm = new SashForm(composite_10, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Any selection change refreshes the detail pane from the selected row.
				setDetails();
			}
		});

		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1));
		grid.setMoveOnTab(true);
		// Rows are selected one at a time; the cell selection enabled below decides what Ctrl+C
		// copies.
		grid.setSelectionType(GridSelectionType.SINGLE);
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Only clicks inside the header strip sort; a click below it is an ordinary row
				// click.
				if (e.y < grid.getHeaderHeight()) {
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}
		});

		// 셀다중선택 ctrl + c 기능
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// keyCode 99 is the character c, and the stateMask must equal CTRL exactly, so
				// Ctrl+Shift+C does not copy.
				if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
					// Columns come from the selected cells (distinct x, in the order the grid
					// reports them); rows come from the selected items. Each selected row is
					// written with the same column set, one line per row, values joined by tabs.
					// Example: cells in columns 9 and 11 on two rows give two lines, each holding
					// product name, TAB, inquirer name, then CRLF.
					List<Integer> col_idxs = Arrays.asList(gridTableViewer.getGrid().getCellSelection()).stream()
							.map(p -> p.x).distinct().collect(Collectors.toList());
					List<QuestListDto> list = Arrays.stream(gridItem).map(d -> (QuestListDto) d.getData())
							.collect(Collectors.toList());
					StringBuilder sbText = new StringBuilder();
					for (QuestListDto dto : list) {
						List<String> col_values = new ArrayList<String>();
						for (Integer idx : col_idxs) {
							// The value is read through col_list by the column's field name rather
							// than from the text the grid displays.
							String value = col_list.getFieldValue(dto, col_list.getFieldName(idx));
							col_values.add(value);
						}
						sbText.append(String.join("\t", col_values));
						sbText.append("\r\n");
					}
					String plainText = sbText.toString();
					// The same text is offered as plain text and as an RTF document wrapped in one
					// bold group, so rich-text targets paste it in bold.
					String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString());
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					clipboard.setContents(new String[] { plainText, rtfText }, new Transfer[] { textTransfer, rftTransfer });
					// The Clipboard is an operating-system resource created on each key press, so
					// it is disposed as soon as the contents are set.
					clipboard.dispose();
				}
			}
		});

		composite_3 = new Composite(sashForm, SWT.NONE);
		composite_3.setLayout(new GridLayout(1, false));

		composite_2 = new Composite(composite_3, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(2, false);
		gl_composite_2.marginWidth = 1;
		gl_composite_2.marginHeight = 1;
		gl_composite_2.verticalSpacing = 1;
		gl_composite_2.horizontalSpacing = 1;
		composite_2.setLayout(gl_composite_2);

		composite_6 = new Composite(composite_2, SWT.NONE);
		composite_6.setLayout(new GridLayout(12, false));
		composite_6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 4));

		toolBar_1 = new ToolBar(composite_6, SWT.FLAT | SWT.RIGHT);

		btn_all = new ToolItem(toolBar_1, SWT.NONE);
		btn_all.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/주문전체16.png"));
		btn_all.setText("전체");
		btn_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each status button filters the rows and stores its code in status, so later
				// refreshes keep the same filter.
				fiterStatusGrid("all");
				status = "all";
			}
		});

		lb_all = new Label(composite_6, SWT.NONE);
		GridData gd_lb_all = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_all.widthHint = 30;
		lb_all.setLayoutData(gd_lb_all);
		lb_all.setText("(0)");

		btn_new = new Button(composite_6, SWT.NONE);
		GridData gd_btn_new = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_new.widthHint = 60;
		btn_new.setLayoutData(gd_btn_new);
		btn_new.setText("신규");
		btn_new.setBackground(SWTResourceManager.getColor(255, 255, 0));

		btn_new.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("100");
				status = "100";
			}
		});

		lb_new = new Label(composite_6, SWT.NONE);
		GridData gd_lb_new = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_new.widthHint = 30;
		lb_new.setLayoutData(gd_lb_new);
		lb_new.setText("(0)");

		btn_answer = new Button(composite_6, SWT.NONE);
		GridData gd_btn_answer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_answer.widthHint = 60;
		btn_answer.setLayoutData(gd_btn_answer);
		btn_answer.setText("답변완료");
		btn_answer.setBackground(SWTResourceManager.getColor(255, 248, 191));

		lb_answer = new Label(composite_6, SWT.NONE);
		GridData gd_lb_answer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_answer.widthHint = 30;
		lb_answer.setLayoutData(gd_lb_answer);
		lb_answer.setText("(0)");

		btn_hold = new Button(composite_6, SWT.NONE);
		GridData gd_btn_hold = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_hold.widthHint = 60;
		btn_hold.setLayoutData(gd_btn_hold);
		btn_hold.setText("보류");
		btn_hold.setBackground(SWTResourceManager.getColor(255, 188, 62));

		btn_hold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("102");
				status = "102";
			}
		});

		lb_hold = new Label(composite_6, SWT.NONE);
		GridData gd_lb_hold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_hold.widthHint = 30;
		lb_hold.setLayoutData(gd_lb_hold);
		lb_hold.setText("(0)");

		btn_send = new Button(composite_6, SWT.NONE);
		GridData gd_btn_send = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_send.widthHint = 60;
		btn_send.setLayoutData(gd_btn_send);
		btn_send.setText("전송완료");
		btn_send.setBackground(SWTResourceManager.getColor(246, 246, 246));

		lb_send = new Label(composite_6, SWT.NONE);
		GridData gd_lb_send = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_send.widthHint = 30;
		lb_send.setLayoutData(gd_lb_send);
		lb_send.setText("(0)");

		btn_conf = new Button(composite_6, SWT.NONE);
		GridData gd_btn_conf = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_conf.widthHint = 60;
		btn_conf.setLayoutData(gd_btn_conf);
		btn_conf.setText("확인완료");
		btn_conf.setBackground(SWTResourceManager.getColor(255, 255, 255));
		btn_conf.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("104");
				status = "104";
			}
		});

		lb_conf = new Label(composite_6, SWT.NONE);
		GridData gd_lb_conf = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_conf.widthHint = 30;
		lb_conf.setLayoutData(gd_lb_conf);
		lb_conf.setText("(0)");

		btn_send.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("103");
				status = "103";
			}
		});
		btn_answer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("101");
				status = "101";
			}
		});

		composite_4 = new Composite(composite_3, SWT.BORDER);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_4.setLayout(new GridLayout(9, false));
		composite_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		lb_image = new Label(composite_4, SWT.NONE);
		lb_image.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_image.setAlignment(SWT.CENTER);
		lb_image.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lb_image.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/MLink20.png"));

		btn_prev = new Button(composite_4, SWT.NONE);
		btn_prev.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		btn_prev.setText("미리보기");
		btn_prev.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N미리보기.png"));
		btn_prev.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_prev.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openImageView();
			}
		});

		btn_edit = new Button(composite_4, SWT.NONE);
		btn_edit.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		btn_edit.setText("상품수정");
		btn_edit.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N상품수정.png"));
		btn_edit.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_edit.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				moveProductEditViewer();
			}
		});
		btn_mapp = new Button(composite_4, SWT.NONE);
		btn_mapp.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 3, 1));
		btn_mapp.setText("상품매칭");
		btn_mapp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N상품매칭.png"));
		btn_mapp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_mapp.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				prodmatching();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		btn_order = new Button(composite_4, SWT.NONE);
		btn_order.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		btn_order.setText("주문내역");
		btn_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N주문내역.png"));
		btn_order.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				getOrderList();
			}
		});

		new Label(composite_4, SWT.NONE);

		tabFolder = new CTabFolder(composite_4, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 7));
		tabFolder.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});

		tabItem_1 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_1.setText(" 답변 ");
		Composite composite_9 = new Composite(tabFolder, SWT.NONE);
		tabItem_1.setControl(composite_9);
		composite_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		composite_9.setLayout(new GridLayout(4, false));

		Label lblNewLabel_4 = new Label(composite_9, SWT.NONE);
		lblNewLabel_4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		lblNewLabel_4.setText("  제목 : ");

		txt_answstitle = new Text(composite_9, SWT.BORDER | SWT.MULTI);
		txt_answstitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btnNewButton = new Button(composite_9, SWT.NONE);
		btnNewButton.setText("답변 템플릿");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N답변템플릿.png"));
		btnNewButton.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openQuestionTemplate();
			}
		});
		composite_7 = new Composite(composite_9, SWT.NONE);
		composite_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		GridData gd_composite_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_7.widthHint = 11;
		composite_7.setLayoutData(gd_composite_7);

		Label lblNewLabel_5 = new Label(composite_9, SWT.NONE);
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		lblNewLabel_5.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_5.setText("  내용 : ");

		txt_sendarea = new Text(composite_9, SWT.BORDER | SWT.MULTI);
		txt_sendarea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		new Label(composite_9, SWT.NONE);
		new Label(composite_9, SWT.NONE);

		Composite buttonBar = new Composite(composite_9, SWT.NONE);
		buttonBar.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		GridData gd_buttonBar = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		buttonBar.setLayoutData(gd_buttonBar);

		RowLayout rl = new RowLayout(SWT.HORIZONTAL);
		rl.marginLeft = 0;
		rl.marginRight = 0;
		rl.marginTop = 5;
		rl.marginBottom = 5;
		rl.spacing = 8;
		buttonBar.setLayout(rl);

		Button btn_save = new Button(buttonBar, SWT.PUSH);
		btn_save.setText("답변완료");
		btn_save.setToolTipText("답변을 저장하고 답변완료 상태로 만듭니다.");
		btn_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N답변완료.png"));
		btn_save.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAnswerSave();
			}
		});

		Button btn_send = new Button(buttonBar, SWT.PUSH);
		btn_send.setText("전송하기");
		btn_send.setToolTipText("답변을 저장하고 바로 쇼핑몰에 전송합니다.");
		btn_send.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N보류해제.png"));
		btn_send.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_send.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAnswerSaveAndSend();
			}
		});
		composite_8 = new Composite(composite_9, SWT.NONE);
		composite_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		GridData gd_composite_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_8.heightHint = 15;
		composite_8.setLayoutData(gd_composite_8);

		new Label(composite_9, SWT.NONE);
		new Label(composite_9, SWT.NONE);
		new Label(composite_9, SWT.NONE);

		new Label(composite_4, SWT.NONE);

		// Order summary area filled by getOrderList; setDetails clears it whenever the selected
		// row changes.
		text = new Text(composite_4, SWT.MULTI | SWT.V_SCROLL);
		GridData gd_text = new GridData(SWT.FILL, SWT.FILL, false, false, 7, 1);
		gd_text.heightHint = 48;
		text.setLayoutData(gd_text);

		label_4 = new Label(composite_4, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
		label_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_title = new Text(composite_4, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData gd_txt_title = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_txt_title.heightHint = 66;
		txt_title.setLayoutData(gd_txt_title);
		txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_title.setEditable(false);

		label = new Label(composite_4, SWT.NONE);
		label.setText("  작성자 :");
		label.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.BOLD));
		label.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		lb_writer = new Label(composite_4, SWT.NONE);
		GridData gd_lb_writer = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_lb_writer.widthHint = 3;
		lb_writer.setLayoutData(gd_lb_writer);
		lb_writer.setText("  -  ");
		lb_writer.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_3 = new Label(composite_4, SWT.NONE);
		lblNewLabel_3.setText("  수집일시 :");
		lblNewLabel_3.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 11, SWT.BOLD));
		lblNewLabel_3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		lb_contdate = new Label(composite_4, SWT.NONE);
		GridData gd_lb_contdate = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_lb_contdate.widthHint = 130;
		lb_contdate.setLayoutData(gd_lb_contdate);
		lb_contdate.setText("  -  ");
		lb_contdate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_6 = new Label(composite_4, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
		label_6.setBackground(ResourceManager.getColor(SWT.COLOR_GREEN));

		txt_contactarea = new Text(composite_4, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		txt_contactarea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 8, 1));
		txt_contactarea.setEditable(false);
		txt_contactarea.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// The grid and the detail pane start at equal height; toggleSash resets them to this
		// split.
		sashForm.setWeights(new int[] { 50, 50 });

		// The content and label providers have to be in place before any setInput call in the
		// search and paging methods.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		btn_next.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridListNext();
			}
		});

		// One header renderer instance is shared by every column, so its color settings apply to
		// all headers.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// Creates one grid column per registered entry, in the order getColumns returns them, so
		// each grid column index lines up with the label provider's switch.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer = new MyCellRenderer();

			// Columns 16 to 20 are right-aligned and all others left-aligned. All five have width
			// 0, so their alignment shows only if they are widened. The single | evaluates every
			// comparison but gives the same result as ||.
			if (col.getSeq() == 16 | col.getSeq() == 17 | col.getSeq() == 18 | col.getSeq() == 19 | col.getSeq() == 20) {
				myCellRenderer.setColumnAlign(SWT.RIGHT);
			} else {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}

			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		// Page-size choices. The paging methods parse cb_choicepage's text as an int, so every
		// item must be numeric; 25 is selected by default.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.selectValue("25");
		new Label(composite, SWT.NONE);
	}

	/* 쇼핑몰별 상품매칭 */
	protected void prodmatching() {
		// The selection index is a position in the list bound to the viewer, which is one page or
		// the list a tree node produced.
		int selectedIdx = grid.getSelectionIndex();
		QuestListDto list = (QuestListDto) ((List) gridTableViewer.getInput()).get(selectedIdx);
		// Opens the product mapping dialog in "qna" mode for the selected question.
		OrderListForProductMapping d = new OrderListForProductMapping(getShell(), this, "qna", list);
		d.open();
	}

	/**
	 * Shows the orders linked to the selected question in the summary box. With no selection it
	 * does nothing; any error is printed and leaves the box as it was.
	 */
	protected void getOrderList() {
		int selectedIdx = grid.getSelectionIndex();
		if (selectedIdx >= 0) {
			QuestListDto dto = (QuestListDto) ((List) gridTableViewer.getInput()).get(selectedIdx);
			// Orders are looked up by shop code and order id; a question without an order id
			// clears the box instead.
			try {
				// 사이트, 주문번호로 주문조회
				if (!dto.getOrdid().equals("")) {
					List<ShopOrderMstDto> ordList = ShopOrderDao.get().getShopOrderID(dto.getShopnm(), dto.getOrdid());

					String order = "";
					// Each order adds two lines. The product name falls back to p_product_name
					// when empty, and the phone falls back to the mobile number when the landline
					// is empty. For example, an order with no product name and no landline shows
					// p_product_name and user_cel.
					for (ShopOrderMstDto ordDto : ordList) {
						order += String.format("■ 상품명 : %s\r\n■ 주문자명/연락처 : %s/%s\r\n",
								(ordDto.getProduct_name().equals("") ? ordDto.getP_product_name()
										: ordDto.getProduct_name()),
								ordDto.getUser_name(),
								(ordDto.getUser_tel().equals("") ? ordDto.getUser_cel() : ordDto.getUser_tel()));
					}
					text.setText(order);
				} else {
					text.setText("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Repaginates after the page-size combo changes. It splits the whole datasource, not the
	 * subset filtered by tree or status, binds page 1 and recounts the status labels from the
	 * whole datasource.
	 */
	protected void PageRefresh() {
		if (datasource == null)
			return;
		else {
			// The page size is parsed from the combo text. totalpage becomes the number of entries
			// returned, and the page combo gets one item per page, numbered from 1.
			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(),
					datasource);

			totalpage = totalList.size();
			cb_paing.removeAll();
			for (int i = 0; i < totalpage; i++) {
				cb_paing.add(String.valueOf(i + 1), i);
			}
			cb_paing.select(0);

			// Page 1 is always bound first, and allcount then takes its size.
			gridTableViewer.setInput(totalList.get(1));
			gridTableViewer.refresh();
			allcount = totalList.get(1).size(); // 페이지 사이즈 초기화
			setLabelBind(datasource);
		}
	}

	/**
	 * Moves to the next page. The combo items are "1" to "n", so the last page is reached when the
	 * text equals the item count. With 3 pages and text "3", an information dialog appears and
	 * nothing changes.
	 */
	protected void gridListNext() {
		int idx = cb_paing.getItemCount();
		if (cb_paing.getText().equals(String.valueOf(idx))) {
			MessageDialog.openInformation(getShell(), TITLE, "마지막 페이지 입니다. 다음으로 가실수 없습니다.");
			return;
		}

		// The selection moves first and the new text is then parsed as the totalList key, so the
		// key always matches the visible page number.
		cb_paing.select(cb_paing.getSelectionIndex() + 1);
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size(); // 페이지 사이즈 초기화
	}

	protected void gridListBack() {
		// Page "1" is the first page; going back from it only shows a message.
		if (cb_paing.getText().equals("1")) {
			MessageDialog.openInformation(getShell(), TITLE, "처음 페이지 입니다. 이전으로 가실수 없습니다.");
			return;
		}

		cb_paing.select(cb_paing.getSelectionIndex() - 1);
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size(); // 페이지 사이즈 초기화
	}

	/**
	 * Binds the page named by the combo's text. It relies on totalList having been built by one of
	 * the paging methods that filled the combo.
	 */
	void BindData() {
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size(); // 페이지 사이즈 초기화
	}

	/**
	 * Opens the answer template picker with this panel passed as its owner.
	 */
	protected void openQuestionTemplate() {
		QuestionShoppingMallTemplate d = new QuestionShoppingMallTemplate(getShell(), this, true);
		d.open();
	}

	/**
	 * Saves the typed answer for exactly one selected row and sets its status to 101, or to 101 or
	 * 103 in the special case below. On a non-zero DAO result it clears the editor, copies the
	 * title and answer into the in-memory row, refreshes the grid, then reapplies the status
	 * filter or reloads. A zero result shows nothing, and exceptions are only printed.
	 */
	protected void setAnswerSave() {
		// Zero or several selected rows stop here with a message.
		if (grid.getSelectionIndices().length != 1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"선택된 내용이 없거나 1건 이상이 선택되었습니다. 다시 선택 후 진행하여 주시기 바랍니다.");
			return;
		}

		int selectedIdx = grid.getSelectionIndex();
		// The index is a position in the list currently bound to the viewer.
		QuestListDto list = (QuestListDto) ((List) gridTableViewer.getInput()).get(selectedIdx);

		String title = txt_answstitle.getText();
		String answer = txt_sendarea.getText();
		QuestListDao dao = new QuestListDao();
		try {
			// 특정 쇼핑몰의 긴급알림/긴급메시지는 UPDDM 값에 따라 답변완료 또는 전송완료로 저장
			if(list.getShopnm().equals("shop00031") && (list.getStat().equals("긴급알림") || list.getStat().equals("긴급메시지"))){
				// UPDDM "01" keeps the row at answered (101); any other UPDDM value saves it
				// directly as sent (103).
				if (list.getUpddm().equals("01")) {
					list.setQnastat("101");
				} else {
					list.setQnastat("103");
				}
				// The status is set on the DTO before the call, so the new status reaches the DAO
				// in the same object as the answer.
				int result = dao.AnswerContentSave(list, answer, title);
				if (result != 0) {
					MessageDialog.openInformation(getShell(), "문의관리",
							"답변내용이 성공적으로 저장되었습니다.");
					txt_answstitle.setText("");
					txt_sendarea.setText("");
					// The in-memory row is updated so the grid and the status filter reflect the
					// answer even before any reload.
					list.setAnswstitle(title);
					list.setAnsws(answer);
					toggleSash(false);
					gridTableViewer.refresh();
					// A remembered status re-filters the in-memory datasource; otherwise the whole
					// list is queried again.
					if (status != null && !status.equals("")) {
						fiterStatusGrid(status);
					} else {
						getShopQuestionsList();
					}
				}
			}else {
				list.setQnastat("101");
				int result = dao.AnswerContentSave(list, answer, title);
				if (result != 0) {
					MessageDialog.openInformation(getShell(), "문의관리",
							"답변내용이 성공적으로 저장되었습니다.");
					txt_answstitle.setText("");
					txt_sendarea.setText("");
					list.setAnswstitle(title);
					list.setAnsws(answer);
					toggleSash(false);
					gridTableViewer.refresh();
					if (status != null && !status.equals("")) {
						fiterStatusGrid(status);
					} else {
						getShopQuestionsList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the answer with the same status rules as setAnswerSave. When the save reports a
	 * non-zero result, it sends the answer to the mall through send11stProduct, which also
	 * refreshes the grid. A zero result shows a failure message; any exception is ignored without
	 * a message.
	 */
	private void setAnswerSaveAndSend() {
		if (grid.getSelectionIndices().length != 1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"선택된 내용이 없거나 1건 이상이 선택되었습니다. 다시 선택 후 진행하여 주시기 바랍니다.");
			return;
		}

		int selectedIdx = grid.getSelectionIndex();
		QuestListDto list = (QuestListDto) ((List) gridTableViewer.getInput()).get(selectedIdx);

		String title = txt_answstitle.getText();
		String answer = txt_sendarea.getText();
		QuestListDao dao = new QuestListDao();
		try {
			// 특정 쇼핑몰의 긴급알림/긴급메시지는 UPDDM 값에 따라 답변완료 또는 전송완료로 저장
			if(list.getShopnm().equals("shop00031") && (list.getStat().equals("긴급알림") || list.getStat().equals("긴급메시지"))){
				// Same rule as in setAnswerSave: UPDDM "01" gives 101, any other value gives 103.
				if (list.getUpddm().equals("01")) {
					list.setQnastat("101");
				} else {
					list.setQnastat("103");
				}
				int result = dao.AnswerContentSave(list, answer, title);
				if (result != 0) {
					txt_answstitle.setText("");
					txt_sendarea.setText("");
					list.setAnswstitle(title);
					list.setAnsws(answer);
					// The send uses the DTO that was just updated, so its answer title and body
					// are the ones typed.
					send11stProduct(list);
				} else {
					MessageDialog.openInformation(getShell(), "문의관리",
							"답변내용 저장에 실패하였습니다.");
				}
			}else {
				list.setQnastat("101");
				int result = dao.AnswerContentSave(list, answer, title);
				if (result != 0) {
					txt_answstitle.setText("");
					txt_sendarea.setText("");
					list.setAnswstitle(title);
					list.setAnsws(answer);
					send11stProduct(list);
				} else {
					MessageDialog.openInformation(getShell(), "문의관리",
							"답변내용 저장에 실패하였습니다.");
				}
			}
		} catch (Exception e) {
		}
	}

	// 헤더 클릭 시 문의자/사이트/문의제목 기준으로 오름차순, 내림차순을 번갈아 정렬
	private void headerClickSort(String headerName, GridTableViewer x) {
		// Sorts only the rows bound to the grid (one page) by inquirer, raw shop code or subject,
		// alternating direction with the shared flag. A new sorted list becomes the viewer input,
		// so the list stored in totalList keeps its order, and paging away and back restores it.
		// Other headers do nothing.
		switch (headerName) {
		case "문의자":
			if (flag) {
				List<QuestListDto> toplist = (List<QuestListDto>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(QuestListDto::getInsnm))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				List<QuestListDto> toplist = (List<QuestListDto>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(QuestListDto::getInsnm).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "사이트":
			if (flag) {
				List<QuestListDto> toplist = (List<QuestListDto>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(QuestListDto::getShopnm))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				List<QuestListDto> toplist = (List<QuestListDto>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(QuestListDto::getShopnm).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "문의제목":
			if (flag) {
				List<QuestListDto> toplist = (List<QuestListDto>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(QuestListDto::getSubject))
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				List<QuestListDto> toplist = (List<QuestListDto>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(QuestListDto::getSubject).reversed())
						.collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Accepts an array or a collection as input and returns its elements; any other input,
	 * including null, yields an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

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
	 * Supplies cell text by column index, matching the sequence numbers in setGridColumns, and
	 * colors only the status column.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			QuestListDto dto = (QuestListDto) element;
			switch (columnIndex) {
			case 0:
				value = dto.getStat();
				break;
			case 1:
				// Collection and inquiry timestamps are converted for display only; the DTO keeps
				// the stored value.
				value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getRegdm(), false);
				break;
			case 2:
				value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getInsdm(), false);
				break;
			case 3:
				value = dto.getQgubun();
				break;
			case 4:
				// The status code is shown as its label from QuestionStatus.
				value = QuestionStatus.getInstance().findCode(dto.getQnastat());
				break;
			case 5:
				String shopnm = "";
				// Looks up the shop display name by code. With no match the cell is empty; with
				// several matches the last one wins.
				for (List<String> list : shopinfo) {
					if (dto.getShopnm().equals(list.get(1))) {
						shopnm = list.get(2);
					}
				}
				value = shopnm;
				break;
			case 6:
				value = dto.getShopid();
				break;
			case 7:
				value = dto.getMprodid();
				break;
			case 8:
				value = dto.getProdid();
				break;
			case 9:
				value = dto.getProdnm();
				break;
			case 10:
				value = dto.getOrdid();
				break;
			case 11:
				value = dto.getInsnm();
				break;
			case 12:
				value = dto.getSubject();
				break;
			case 13:
				value = dto.getQuests();
				break;
			case 14:
				value = dto.getAnswstitle();
				break;
			case 15:
				value = dto.getAnsws();
				break;
			case 16:
				value = dto.getShopPw();
				break;
			case 17:
				value = dto.getApikey();
				break;
			case 18:
				value = dto.getQnaseq();
				break;
			case 21:
				value = dto.getUpddm();
				break;
			case 22:
				value = dto.getAnsno();
				break;

			default:
				value = "";
				break;
			}
			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Only the status column (index 4) gets a background, chosen by status code; null
			// elsewhere keeps the grid default.
			Color bgColor = null;
			QuestListDto dto = (QuestListDto) element;
			if (columnIndex == 4) {
				bgColor = QuestionStatus.getInstance().findColor(dto.getQnastat());
			}
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

	}

	/**
	 * Returns the argument itself, not a copy: root is reassigned to parent, and a null entry is
	 * appended to parent.child before it is returned to moveProductEditViewer.
	 */
	private ShopProductDto cloneChilds(ShopProductDto parent) {
		ShopProductDto root = new ShopProductDto(0, null);
		root = parent;
		ShopProductDto child = null;
		root.child.add(child);
		return root;
	}

	/**
	 * Loads the product's option rows, once raw for the dialog and once converted through
	 * getProductOptions. It then parses prop1_cd as the property number and opens the product
	 * dialog. Any exception, including a non-numeric prop1_cd, is swallowed and no dialog opens.
	 */
	private void modifyProduct(ShopProductDto dto) {
		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();
		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			propertynum = Integer.parseInt(dto.getProp1_cd());
			ShopProductDialog d = new ShopProductDialog(getShell(), this, dto, list, "shopprodinfo", propertynum,
					false, shopOptionDtos);
			d.open();

		} catch (Exception e) {
		}
	}

	/**
	 * Converts each stored option row into a ShopOptionDto. optspecdes keeps the second
	 * colon-separated segment, so "color:red" becomes "red", and text without a colon becomes
	 * empty. On an exception, the options converted so far are returned.
	 */
	public List<ShopOptionDto> getProductOptions(ShopProductDto dto) {
		List<ShopOptionDto> options = new ArrayList<ShopOptionDto>();
		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();
		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			for (ShopProductOptionDto optdto : list) {
				ShopOptionDto opt = new ShopOptionDto();
				String optspecdes = optdto.getOptspecdes().contains(":") ? optdto.getOptspecdes().split(":")[1] : "";
				opt.setOptspecdes(optspecdes);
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

	/**
	 * Opens the selected question's product page in the browser. The row is matched back into
	 * datasource by ordseq, and a nickname is looked up for shop0273 accounts. The URL comes from
	 * getNaverUrl for shop0055 and from ShopCommon.getProductUrl otherwise.
	 */
	protected void openImageView() {
		String url = "";
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			return;
		}
		QuestListDto dtoItem = (QuestListDto) item[0].getData();
		QuestListDto dto = datasource.stream().filter(p -> p.getOrdseq() == dtoItem.getOrdseq()).findAny().get();
		String nickName = "";
		try {
			// Only shop0273 accounts supply a nickname, taken from the account whose id equals the
			// question's shop id. If the list fails to load, the nickname stays empty.
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			for (ShoppingMallDetailDto shopDto : list) {
				if (shopDto.getShopcd().equals("shop0273")) {
					if (dto.getShopid().equals(shopDto.getShoppingid())) {
						nickName = shopDto.getNicknm1();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (dto.getShopnm().equals("shop0055")) {
			url = getNaverUrl(dto);
		} else if (dto.getShopnm().equals("shop0273")) {
			url = ShopCommon.getProductUrl(dto.getShopnm(), dto.getMprodid(), nickName, dto.getShopid());
		} else {
			url = ShopCommon.getProductUrl(dto.getShopnm(), dto.getMprodid(), "", dto.getShopid());
		}

		YDMAHttpUtil.browser(url);
	}

	/**
	 * Opens the product editor for the selected question's own product code within the session's
	 * company. The DAO signals a missing product with an empty compno; any exception is shown with
	 * its message.
	 */
	protected void moveProductEditViewer() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			return;
		}
		QuestListDto dtoItem = (QuestListDto) item[0].getData();

		String compayny_goods_cd = dtoItem.getProdid();
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		try {
			ShopProductDto dto1 = ShopProductDao.get().getShopProductInfo1(compayny_goods_cd, compno);
			if (dto1.getCompno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "상품정보가 없습니다.");
			} else {
				modifyProduct(cloneChilds(dto1));
			}
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "상품 수정 중에 에러가 발생하였습니다. [" + e.getMessage() + "]");
		}
	}

	/**
	 * Applies hold (102) or release (202) to every selected row. The rows are validated first,
	 * then grouped by shop code and account, and each group is written with one statsUpdate call.
	 * Example: a row at 101 that is held gets oldstat 101 and status 102; releasing it sets the
	 * status back to 101. Validation failures and DAO errors appear as the exception message.
	 */
	private void commandOrder(String code) {
		try {
			GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
			Map<String, Map<String, List<QuestListDto>>> mapList = Arrays.stream(gridItem)
					.map(d -> (QuestListDto) d.getData()).collect(Collectors.toList()).stream()
					.collect(Collectors.groupingBy(QuestListDto::getShopnm,
							Collectors.groupingBy(QuestListDto::getShopid)));
			YDMAStringUtil.Print(code);
			// Throws before any row changes if nothing is selected, the statuses differ or the
			// transition is not allowed. It also stamps the picker dates onto each row.
			commandOrderValidate(gridItem, code);
			// Outer keys are shop codes and inner keys are account ids.
			for (String shopid : mapList.keySet()) {
				YDMAStringUtil.Print(shopid);
				Map<String, List<QuestListDto>> map = mapList.get(shopid);
				for (String shopUserID : map.keySet()) {
					List<QuestListDto> listdto = map.get(shopUserID);
					switch (code) {
					case "102": // 보류 oldstat에 값을 쓴다.
						for (QuestListDto dto : listdto) {
							dto.setOldstat("");
							dto.setOldstat(dto.getQnastat());
						}
						break;
					case "202": // 보류한것을 oldstat 값으로 가져온다.
						for (QuestListDto dto : listdto) {
							dto.setQnastat(dto.getOldstat());
						}
						break;
					default:
						break;
					}

					if (listdto.size() > 0) {
						for (QuestListDto dto : listdto) {
							// Release already restored the status above; writing "202" would
							// replace it with a command code.
							if (!code.equals("202")) {
								dto.setQnastat(code);
							}

						}
						// One database update per shop-code and account group.
						ShopQuestionDao.get().statsUpdate(listdto);
					}
				}
			}

			// The reported count is the number of selected rows; the grid is then refreshed with
			// the remembered status or a full reload.
			if (gridItem.length > 0) {
				String msg = String.format("%s건 정상처리 되었습니다. ", gridItem.length);
				MessageDialog.openInformation(getShell(), TITLE, msg);
				if (status == null || status.equals("")) {
					getShopQuestionsList();
				} else {
					fiterStatusGrid(status);
				}
			}
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Checks the selection for commandOrder: at least one row, the same status on every row, and
	 * QuestionStatus.validate returning "0" for that status and code. Any other returned text
	 * becomes part of the error message. The rows that pass also get the start and end dates from
	 * the pickers; they are the same DTO objects that commandOrder then updates.
	 */
	private void commandOrderValidate(GridItem[] griditems, String code) throws Exception {
		List<QuestListDto> items = Arrays.stream(griditems).map(d -> (QuestListDto) d.getData())
				.collect(Collectors.toList());
		if (items.size() == 0) {
			throw new Exception("그리드를 선택해  주세요 ");
		}

		// Every row must share the first row's status; a selection mixing 100 and 101 stops the
		// action.
		boolean allMatchStauts = items.stream().allMatch(p -> p.getQnastat().equals(items.get(0).getQnastat()));
		if (!allMatchStauts) {
			throw new Exception("현재 선택된 그리드의 주문 상태값이 동일하지 않습니다.");
		}

		// validate takes the shared current status and the requested code; "0" means allowed.
		String retValitate = QuestionStatus.validate(items.get(0).getQnastat(), code);
		if (!retValitate.equals("0")) {
			throw new Exception("선택한 그리드 값" + retValitate);
		}

		items.forEach(d -> {
			d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
			d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
		});
	}

	/**
	 * Counts rows per status for the five status labels; codes outside 100 to 104 count only
	 * toward the total. lb_all shows the list's size while the tab shows allcount, the size of the
	 * bound page, so 30 rows at page size 25 show 30 and 25.
	 */
	private void setLabelBind(List<QuestListDto> dtolist) {
		Map<String, Integer> mapCount = new HashMap<String, Integer>();
		mapCount.put("100", 0);
		mapCount.put("102", 0);
		mapCount.put("101", 0);
		mapCount.put("104", 0);
		mapCount.put("103", 0);
		for (QuestListDto dto : dtolist) {
			int count = 0;
			if (mapCount.containsKey(dto.getQnastat())) {
				count = mapCount.get(dto.getQnastat()) + 1;
				mapCount.put(dto.getQnastat(), count);
			}
		}
		lb_all.setText(String.format("(%s)", dtolist.size()));
		lb_new.setText(String.format("(%s)", mapCount.get("100").toString()));
		lb_hold.setText(String.format("(%s)", mapCount.get("102").toString()));
		lb_answer.setText(String.format("(%s)", mapCount.get("101").toString()));
		lb_conf.setText(String.format("(%s)", mapCount.get("104").toString()));
		lb_send.setText(String.format("(%s)", mapCount.get("103").toString()));
		tabItem_2.setText("전체 문의 (" + allcount + ")");
		lblNewLabel_12.setText("/ " + totalpage);
	}

	/**
	 * Filters datasource by the selected tree node and a status, then repaginates to page 1. Kind
	 * A keeps every shop, C matches the shop code (column 2), and U matches the shop code and
	 * account id (column 8); "all" skips the status test. Only the page label is updated here; the
	 * status count labels keep their previous values.
	 */
	private void fiterStatusGrid(String status) {
		if(datasource == null || datasource.size() == 0) {
			return;
		}
		List<QuestListDto> list = datasource;
		String cmdID = "A";
		TreeItem[] item = tree.getSelection();
		if (item.length != 0) {
			// Without a tree selection the filter acts as the root node A.
			cmdID = item[0].getText(1);
		}
		List<QuestListDto> order_list = null;
		if (status.equals("all")) {
			switch (cmdID) {
			case "A":
				order_list = list;
				break;
			case "C":
				order_list = list.stream().filter(p -> p.getShopnm().equals(item[0].getText(2)))
						.collect(Collectors.toList());
				break;
			case "U":
				order_list = list.stream()
						.filter(p -> p.getShopnm().equals(item[0].getText(2)) && p.getShopid().equals(item[0].getText(8)))
						.collect(Collectors.toList());
				break;
			default:
				break;
			}
		} else {
			switch (cmdID) {
			case "A":
				order_list = list.stream().filter(p -> p.getQnastat().equals(status)).collect(Collectors.toList());
				break;
			case "C":
				order_list = list.stream()
						.filter(p -> p.getShopnm().equals(item[0].getText(2)) && p.getQnastat().equals(status))
						.collect(Collectors.toList());
				break;
			case "U":
				order_list = list.stream()
						.filter(p -> p.getShopnm().equals(item[0].getText(2))
								&& p.getShopid().equals(item[0].getText(8)) && p.getQnastat().equals(status))
						.collect(Collectors.toList());
				break;
			default:
				break;
			}
		}
		// Same paging steps as PageRefresh, applied to the filtered list.
		totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), order_list.size(), order_list);

		totalpage = totalList.size();
		cb_paing.removeAll();
		for (int i = 0; i < totalpage; i++) {
			cb_paing.add(String.valueOf(i + 1), i);
		}
		cb_paing.select(0);
		gridTableViewer.setInput(totalList.get(1));
		allcount = totalList.get(1).size();
		gridTableViewer.setInput(totalList.get(1));
		lblNewLabel_12.setText("/ " + totalpage);
	}

	/**
	 * Regroups the grid when a tree node is clicked. It binds the node's rows as one list, without
	 * splitting into pages and without the status filter. For an account node it matches the shop
	 * sequence in column 7, whereas the search and status paths match the account id in column 8.
	 */
	protected void processCommandItem(TreeItem item) {
		String cmdID = item.getText(1);
		if (datasource == null || datasource.size() == 0) {
			return;
		}

		List<QuestListDto> order_list = null;
		switch (cmdID) {
		case "A":
			order_list = datasource;
			break;
		case "C":
			order_list = datasource.stream().filter(f -> f.getShopnm().equals(item.getText(2)))
					.collect(Collectors.toList());
			break;
		case "U":
			order_list = datasource.stream()
					.filter(f -> f.getShopnm().equals(item.getText(2)) && f.getShopseq().equals(item.getText(7)))
					.collect(Collectors.toList());
			break;
		default:
			break;
		}

		if (order_list == null) {
			gridTableViewer.setInput(null);
			gridTableViewer.refresh();
		} else {
			gridTableViewer.setInput(order_list);
			gridTableViewer.refresh();
		}
		// Counts are recomputed from the node's rows. allcount is not updated here, so the tab
		// keeps showing the last page size.
		setLabelBind(order_list);
	}

	/**
	 * Selects the answer tab and loads the shop code and name rows into shopinfo. On failure
	 * shopinfo keeps its previous value and the error is printed.
	 */
	private void getShopnm() {
		// 쇼핑몰 리스트 가져오기
		tabFolder.setSelection(tabItem_1);
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			shopinfo = dao.getAllDealTradeList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects the selected rows of the bound list and opens the bulk-answer dialog with them;
	 * with no selection it only shows a message.
	 */
	protected void allListAnswer() {
		int[] select = grid.getSelectionIndices();
		List<QuestListDto> list = new ArrayList<QuestListDto>();
		List<QuestListDto> contents = (List<QuestListDto>) gridTableViewer.getInput();
		if (select.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "일괄 답변할 문의를 선택하세요.");
			return;
		}
		for (int i = 0; i < select.length; i++) {
			QuestListDto dto = contents.get(select[i]);
			list.add(dto);
		}
		QuestionShoppingMallAnswsDetail d = new QuestionShoppingMallAnswsDetail(getShell(), this, list);
		d.open();
	}

	// 머리말/꼬리말 설정
	protected void openQuestionDialog() {
		// Opens the header/footer editor with this panel as its owner.
		QuestionHeaderNBottom d = new QuestionHeaderNBottom(getShell(), this);
		d.open();
	}

	/**
	 * Exports the rows bound to the grid, which are the current page or a tree-node list, not the
	 * whole result. Empty or null input shows a message, and cancelling the file dialog returns
	 * without writing.
	 */
	protected void saveExcel() {

		if ((gridTableViewer.getInput() == null) || (((List<?>) gridTableViewer.getInput()).size() == 0)) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}

		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}

		try {
			printQuestionsList(fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes one sheet: a header row of col_list texts, then one row per DTO. Indexes 16 and 19 to
	 * 22 have no branch below and stay empty. Returns 0 after the success dialog, or -1 if no
	 * sheet was created; I/O errors are printed and rethrown.
	 */
	private int printQuestionsList(String fileSavePath) throws IOException {
		List<QuestListDto> sheetContents = (List<QuestListDto>) gridTableViewer.getInput();
		String newfile = fileSavePath;
		try {
			XSSFWorkbook workbook = new XSSFWorkbook(); // 새 워크북 생성
			// The colors are set by palette index; all three cell styles below use the white one
			// as a solid fill.
			XSSFColor color_fail = new XSSFColor(); // 스타일 정의
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			// 왼쪽
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 색상 채우기
			// 오른쪽
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 색상 채우기
			// 가운데
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 색상 채우기
			Sheet sheet = workbook.createSheet("문의내역");
			if (sheet == null) {
				return -1;
			}

			Row row_head = sheet.createRow((short) 0);
			for (int i = 0; i < col_list.getColumns().size(); i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(col_list.getColumns().get(i).getText());
				cell.setCellValue(col_list.getColumns().get(i).getText());

				// 폭설정
				if (i == 10 || i == 11) {
					// The width unit is 1/256 of a character, so 4500 is about 17 characters. The
					// other columns get the grid pixel width times 30, so 150 px becomes 4500 and
					// the width-0 columns stay 0.
					sheet.setColumnWidth(i, 4500);
				} else {
					sheet.setColumnWidth(i, col_list.getColumns().get(i).getWidth() * 10 * 3);
				}
				cell.setCellStyle(cs_center);
			}
			int rowIdx = 1;
			for (QuestListDto dto : sheetContents) {
				Row row = sheet.createRow((short) rowIdx);
				for (int i = 0; i < col_list.getColumns().size(); i++) {
					Cell cell = row.createCell(i);
					String value = "";

					// Each column takes what the grid shows under the same header (MyLableProvider).
					if (i == 0) {
						value = dto.getStat();
					} else if (i == 1) {
						value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getRegdm(), false);
					} else if (i == 2) {
						value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getInsdm(), false);
					} else if (i == 3) {
						value = dto.getQgubun();
					} else if (i == 4) {
						value = QuestionStatus.getInstance().findCode(dto.getQnastat());

					} else if (i == 5) {
						String shopnm = "";
						// Same code-to-name lookup as the grid's site column.
						for (List<String> list : shopinfo) {
							if (dto.getShopnm().equals(list.get(1))) {
								shopnm = list.get(2);
							}
						}
						value = shopnm;
					} else if (i == 6) {
						value = dto.getShopid();
					} else if (i == 7) {
						value = dto.getMprodid();
					} else if (i == 8) {
						value = dto.getProdid();
					} else if (i == 9) {
						value = dto.getProdnm();
					} else if (i == 10) {
						value = dto.getOrdid();
					} else if (i == 11) {
						value = dto.getInsnm();
					} else if (i == 12) {
						value = dto.getSubject();
					} else if (i == 13) {
						value = dto.getQuests();
					} else if (i == 14) {
						value = dto.getAnswstitle();
					} else if (i == 15) {
						value = dto.getAnsws();
					} else if (i == 17) {
						value = dto.getApikey();
					} else if (i == 18) {
						value = dto.getQnaseq();
					}

					cell.setCellValue(value);
					cell.setCellStyle(cs_left);
				}
				rowIdx++;
			}
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		YDMAStringUtil.Print(newfile + " 주문내역 생성 종료");
		MessageDialog.openInformation(getShell(), TITLE,
				"주문내역을 엑셀파일로 저장하였습니다.\n" + fileSavePath);
		return 0;
	}

	/**
	 * After confirmation, deletes the selected rows of the bound page in the database and removes
	 * them from that page. It then rebuilds datasource from every page left in totalList and
	 * repaginates to page 1. datasource therefore becomes the rows that were paged, the current
	 * tree or status subset, not the original query result. Exceptions are printed and the grid is
	 * not rebuilt.
	 */
	protected void girdDelete() {
		if (MessageDialog.openQuestion(getShell(), TITLE, "선택하신 문의를 삭제 하시겠습니까?")) {
			QuestListDao dao = new QuestListDao();
			datasource = new ArrayList<QuestListDto>();
			List<QuestListDto> contents = new ArrayList<QuestListDto>();
			List<QuestListDto> contents_target = new ArrayList<QuestListDto>();
			int[] selectedRowNoMst = grid.getSelectionIndices();
			contents_target = (List<QuestListDto>) gridTableViewer.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			try {
				dao.QuestionListDelete(contents);
				// The page is found by the combo's text, and removeAll is given the DTO objects
				// just taken from that same list.
				totalList.get(Integer.parseInt(cb_paing.getText())).removeAll(contents);

				for (int key : totalList.keySet()) {
					datasource.addAll(totalList.get(key));
				}

				totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(),
						datasource);
				totalpage = totalList.size();
				cb_paing.removeAll();
				for (int i = 0; i < totalpage; i++) {
					cb_paing.add(String.valueOf(i + 1), i);
				}
				cb_paing.select(0);

				gridTableViewer.setInput(totalList.get(1));
				allcount = totalList.get(1).size();
				gridTableViewer.setInput(totalList.get(1));
				setLabelBind(datasource);
				toggleSash(false);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void girdRefresh() {
		if (status == null || status.equals("")) {
			getShopQuestionsList();
		} else {
			fiterStatusGrid(status);
		}
		toggleSash(false);
	}

	/**
	 * Selects every index of the bound list, for example 0 to 24 on a 25-row page; with no input
	 * it shows a message. The cast is used only for the size.
	 */
	protected void girdAllChecked() {
		List<List<String>> contents_target = (List<List<String>>) gridTableViewer.getInput();
		List<Integer> select = new ArrayList<Integer>();
		if (contents_target == null) {
			MessageDialog.openInformation(getShell(), TITLE, "전체선택할 내용이 없습니다.");
			return;
		}
		for (int i = 0; i < contents_target.size(); i++) {
			select.add(i);
		}

		int[] num = new int[select.size()];
		for (int i = 0; i < select.size(); i++) {
			num[i] = select.get(i);
		}
		grid.setSelection(num);
	}

	/**
	 * Either argument resets the grid/detail split to 50 and 50.
	 */
	void toggleSash(boolean flag) {
		if (flag) {
			int up = 50;
			int dn = 50;
			sashForm.setWeights(new int[] { up, dn });
		} else {
			int up = 50;
			int dn = 50;
			sashForm.setWeights(new int[] { up, dn });
		}
	}

	/**
	 * Loads every stored question without date, search, tree or status filters and binds the full
	 * list directly, with no paging or label update. An empty result shows a message first.
	 */
	protected void getShopAllQuestionsList() {
		QuestListDao dao = new QuestListDao();
		try {
			List<QuestListDto> contents = dao.getShopAllQuestionsList();
			if (contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
				toggleSash(false);
			}
			gridTableViewer.setInput(contents);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the end picker from the first string returned by getZMonthDiffDay(-1, "yyyyMMdd") and
	 * the start picker by key. DateTime months are 0-based, hence the minus one. week1 goes back 6
	 * days so the span covers 7 days including today; on day 15 it starts on day 9. An unknown key
	 * leaves the start picker unchanged, and "어제" sets both pickers to yesterday. Returns the
	 * array from getZMonthDiffDay.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet - 1);
		dateTime_to.setDay(dayCurrnet);
		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;
		case "week1":
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -6);
			Date date = calendar.getTime();
			String ymd = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(ymd.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(ymd.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(ymd.substring(6, 8)));
			break;
		case "month1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -1);
			date = calendar.getTime();
			ymd = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(ymd.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(ymd.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(ymd.substring(6, 8)));
			break;
		case "month3":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			ymd = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(ymd.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(ymd.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(ymd.substring(6, 8)));
			break;
		case "month6":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -6);
			date = calendar.getTime();
			ymd = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(ymd.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(ymd.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(ymd.substring(6, 8)));
			break;
		case "어제":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			date = calendar.getTime();
			ymd = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from.setYear(Integer.parseInt(ymd.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(ymd.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(ymd.substring(6, 8)));
			dateTime_to.setYear(Integer.parseInt(ymd.substring(0, 4)));
			dateTime_to.setMonth(Integer.parseInt(ymd.substring(4, 6)) - 1);
			dateTime_to.setDay(Integer.parseInt(ymd.substring(6, 8)));
			break;
		}
		return days;
	}

	/**
	 * Fills the detail pane and answer editor for the selected row. Preview is enabled only when
	 * there is a mall product id, and edit only when there is an own product code. REGDM must hold
	 * at least 14 digits; it is read as yyyyMMddHHmmss and shown as yyyy-MM-dd HH:mm:ss, followed
	 * by the site name and account.
	 */
	protected void setDetails() {

		toggleSash(true);
		text.setText("");

		int selectedIdx = grid.getSelectionIndex();
		if (selectedIdx >= 0) {
			QuestListDto list = (QuestListDto) ((List) gridTableViewer.getInput()).get(selectedIdx);
			if (list.getMprodid().equals("")) {
				btn_prev.setEnabled(false);

			} else {
				btn_prev.setEnabled(true);
			}
			// An empty subject gives an empty title; otherwise the title is the status prefix
			// followed by the subject, as [stat]subject.
			txt_title.setText(list.getSubject().equals("") ? "" : "[" + list.getStat() + "]" + list.getSubject());
			// The second name appears in parentheses only when present, as name followed by
			// (name2).
			String insnm2 = list.getInsnm2().equals("") ? "" : "(" + list.getInsnm2() + ")";
			lb_writer.setText(list.getInsnm() + insnm2);

			String shopnm = "";
			if (!list.getProdid().isEmpty()) {
				btn_edit.setEnabled(true);
			} else {
				btn_edit.setEnabled(false);
			}
			for (List<String> shop : shopinfo) {
				if (list.getShopnm().equals(shop.get(1))) {
					shopnm = shop.get(2);
				}
			}

			lb_contdate.setText(list.getRegdm().substring(0, 4) + "-" + list.getRegdm().substring(4, 6) + "-"
					+ list.getRegdm().substring(6, 8) + " " + list.getRegdm().substring(8, 10) + ":"
					+ list.getRegdm().substring(10, 12) + ":" + list.getRegdm().substring(12, 14) + " - " + shopnm + "("
					+ list.getShopid() + ")");
			txt_contactarea.setText(list.getQuests());
			QuestListDao dao = new QuestListDao();
			// When questionSeq returns 0, new questions also start from their stored answer.
			int seq = dao.questionSeq();

			// Only new questions (status 100) get the header/footer prefill; all others show their
			// saved answer.
			if (list.getQnastat().equals("100")) {
				if (seq != 0) {
					try {
						List<String> headerFooter = dao.PreFtList1(seq);

						// headerFooter is [header, footer], and empty parts drop out. Example: header
						// "Hello" with no footer gives "Hello" followed by CRLF.
						if (headerFooter.get(0).length() == 0 && headerFooter.get(1).length() == 0) {
							txt_sendarea.setText("");
						} else if (headerFooter.get(0).length() == 0) {
							txt_sendarea.setText("\r\n" + headerFooter.get(1));
						} else if (headerFooter.get(1).length() == 0) {
							txt_sendarea.setText(headerFooter.get(0) + "\r\n");
						} else {
							txt_sendarea.setText(headerFooter.get(0) + "\r\n\r\n" + headerFooter.get(1));
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					txt_sendarea.setText(list.getAnsws());
				}
			} else {
				txt_sendarea.setText(list.getAnsws());
			}

			// Without a saved answer title, the title becomes "[RE]" plus the title shown above,
			// as in "[RE][stat]subject".
			txt_answstitle
					.setText(list.getAnswstitle().equals("") ? "[RE]" + txt_title.getText() : list.getAnswstitle());
		}

	}

	/**
	 * Builds the tree from shop account rows grouped by shop code, then by account id. Shop codes
	 * follow the sorted PRODUCT_SHOP common codes, and codes with no accounts are skipped. Each
	 * shop gets one C node under the root and each account row one U node. Any exception is
	 * swallowed, leaving only the nodes built so far.
	 */
	public void setMenuTree() {

		try {

			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();

			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd,
							Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));

			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode())
					.collect(Collectors.toList());
			Collections.sort(items);

			for (String shopid : items) {
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				if (mapList.get(shopid) == null)
					continue;
				// Accounts are copied into a LinkedHashMap in key order, so the nodes appear
				// sorted by account id.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));

				TreeItem subItem = new TreeItem(item, SWT.NONE);

				for (String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);

					// The shop node's text is set once per account, each time from the first row's
					// values; its hidden columns hold kind C and the shop code.
					subItem.setText(new String[] { listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "",
							"" });

					for (ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						// The label is "nickname-accountId", or just the account id when the
						// nickname is null or blank.
						String shoppingid = (dto.getNicknm1() == null || dto.getNicknm1().trim().length() == 0)
								? dto.getShoppingid()
								: dto.getNicknm1().concat("-").concat(dto.getShoppingid());
						// Hidden columns: 1 kind U, 2 shop code, 3 shop name, 4 API key, 5
						// password, 6 nickname, 7 shop sequence, 8 account id, 9 vendor id, 10 and
						// 11 edit keys. getSelectItemList and the filters read these by index.
						subsubItem.setText(new String[] { shoppingid, "U", dto.getShopcd(), dto.getShopnm(),
								dto.getApikey(), dto.getPassword(), dto.getNicknm1(), dto.getShopseq(),
								dto.getShoppingid(), dto.getVendorId(), dto.getEditauthkey1(), dto.getEditapikey() });
					}
				}
			}

			// Expands the root and collapses shops and accounts. The root is expanded once for
			// each leaf, which has the same effect as doing it once.
			for (TreeItem top : tree.getItems()) {
				for (TreeItem mid : top.getItems()) {
					for (TreeItem leaf : mid.getItems()) {
						top.setExpanded(true);
						mid.setExpanded(false);
						leaf.setExpanded(false);
					}
				}
			}

		} catch (Exception e1) {
		}
	}

	/**
	 * Main query: reads the search controls and loads datasource. It then filters by tree node and
	 * remembered status and paginates to page 1. An empty result shows a message and still binds
	 * an empty page. The status labels count the whole datasource, while the tab shows the first
	 * page's size.
	 */
	public void getShopQuestionsList() {
		QuestListDao dao = new QuestListDao();
		try {

			String search = txt_search.getText();
			int datetime = cb_dt.getSelectionIndex();
			String from = YDMATimeUtil.getOrddtDate(dateTime_from);
			String to = YDMATimeUtil.getOrddtDate(dateTime_to);

			int sccode = cb_sccode.getSelectionIndex();

			datasource = dao.getShopQuestionsList(search, datetime, from, to, sccode);
			if (datasource.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
				toggleSash(false);
			}

			String cmdID = "A";
			TreeItem[] item = tree.getSelection();
			if (item.length != 0) {
				cmdID = item[0].getText(1);
			}

			List<QuestListDto> order_list = null;
			// A null status or "all" skips the status test; U nodes match the account id in column
			// 8.
			if (status != null && !status.equals("all")) {
				switch (cmdID) {
				case "A":
					order_list = datasource.stream().filter(p -> p.getQnastat().equals(status))
							.collect(Collectors.toList());
					break;
				case "C":
					order_list = datasource.stream()
							.filter(p -> p.getShopnm().equals(item[0].getText(2)) && p.getQnastat().equals(status))
							.collect(Collectors.toList());
					break;
				case "U":
					order_list = datasource.stream()
							.filter(p -> p.getShopnm().equals(item[0].getText(2))
									&& p.getShopid().equals(item[0].getText(8)) && p.getQnastat().equals(status))
							.collect(Collectors.toList());
					break;
				default:
					break;
				}
			} else {
				switch (cmdID) {
				case "A":
					order_list = datasource;
					break;
				case "C":
					order_list = datasource.stream().filter(p -> p.getShopnm().equals(item[0].getText(2)))
							.collect(Collectors.toList());
					break;
				case "U":
					order_list = datasource.stream()
							.filter(p -> p.getShopnm().equals(item[0].getText(2))
									&& p.getShopid().equals(item[0].getText(8)))
							.collect(Collectors.toList());
					break;
				default:
					break;
				}
			}

			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), order_list.size(),
					order_list);
			totalpage = totalList.size();
			cb_paing.removeAll();
			for (int i = 0; i < totalpage; i++) {
				cb_paing.add(String.valueOf(i + 1), i);
			}
			cb_paing.select(0);
			gridTableViewer.setInput(totalList.get(1));
			allcount = totalList.get(1).size();
			gridTableViewer.setInput(totalList.get(1));
			setLabelBind(datasource);
			toggleSash(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Redraws the grid from the current DTO objects without re-reading or repaginating, then
	 * resets the split.
	 */
	public void setGridTableRefresh() {
		gridTableViewer.refresh();
		toggleSash(false);
	}

	/**
	 * Asks for confirmation with the picked range in readable form. It then opens the collection
	 * dialog with both the getOrddtDate strings and the pickers themselves.
	 */
	protected void getWebCrawl() {
		String questFrom = YDMATimeUtil.getOrddtDate(dateTime_from);
		String questTo = YDMATimeUtil.getOrddtDate(dateTime_to);

		if (MessageDialog.openQuestion(getShell(), TITLE,
				fomattedDate(dateTime_from) + "부터 " + fomattedDate(dateTime_to) + "까지 가져오기 작업을 진행하시겠습니까?")) {
			QuestionShoppingMallDetail d = new QuestionShoppingMallDetail(getShell(), this, questFrom, questTo,
					dateTime_from, dateTime_to);
			d.open();
		}
	}

	/**
	 * Chooses the date field from cb_dt (index 0 gives INSDM, any other REGDM) and, after
	 * confirmation, opens the send dialog for that range.
	 */
	protected void sendWebCrawl() {
		String opt = cb_dt.getSelectionIndex() == 0 ? "INSDM" : "REGDM";
		String questFrom = YDMATimeUtil.getOrddtDate(dateTime_from);
		String questTo = YDMATimeUtil.getOrddtDate(dateTime_to);

		if (MessageDialog.openQuestion(getShell(), TITLE, fomattedDate(dateTime_from) + "부터 "
				+ fomattedDate(dateTime_to) + "까지 답변완료된 건을 보내시겠습니까?")) {
			QuestionShoppingMallSendDetail d = new QuestionShoppingMallSendDetail(getShell(), this, questFrom, questTo,
					opt);
			d.open();
		}
	}

	/**
	 * DateTime months are 0-based, so one is added; month index 0 prints as 1월.
	 */
	private String fomattedDate(DateTime dateTime) {
		int year = dateTime.getYear();
		int month = dateTime.getMonth() + 1;
		int day = dateTime.getDay();

		return year + "년 " + month + "월 " + day + "일";
	}

	/**
	 * Replaces the answer title and body with the template's temptitle and tempansws, overwriting
	 * any typed text.
	 */
	public void setQuestionTitleNAnsws(QuestListDto dto) {
		txt_answstitle.setText(dto.getTemptitle());
		txt_sendarea.setText(dto.getTempansws());

	}

	/**
	 * Replaces the answer body with the header, a blank line and the footer, joined with LF;
	 * setDetails joins them with CRLF instead.
	 */
	public void setHeaderNBottom(String header, String bottom) {
		txt_sendarea.setText(header + "\n\n" + bottom);
	}

	/**
	 * setRemoveAllWhenShown clears the menu before every show, so fillContextMenu rebuilds it for
	 * the current selection each time.
	 */
	protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/**
	 * Stores the selected row in the list field and adds the send action only when its status is
	 * 101. The action rejects more than one selected row and sends the stored row, which is what
	 * was selected when the menu opened.
	 */
	protected void fillContextMenu(IMenuManager contextMenu) {
		contextMenu.add(new GroupMarker("additions"));
		String status = "";
		int selectedIdx = grid.getSelectionIndex();
		if (selectedIdx >= 0) {
			list = (QuestListDto) ((List) gridTableViewer.getInput()).get(selectedIdx);
			status = list.getQnastat();
		}
		// 답변완료 상태일 때만 전송 메뉴를 보인다
		if (status.equals("101")) {
			contextMenu.add(new Action("쇼핑몰에 답변 전송") {
				public void run() {
					GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
					if (gridItem.length > 1) {
						MessageDialog.openInformation(QuestionsShoppingMallManager.this.getShell(),
								QuestionsShoppingMallManager.TITLE, "1개의 문의만 선택해 주시기 바랍니다.");
						return;
					}
					send11stProduct(QuestionsShoppingMallManager.this.list);
				}
			});
		}
	}

	/**
	 * Builds the product page URL for a shop0055 question. It loads the account by shop sequence
	 * and code, splits its API key at commas and logs in, passing the first two parts as extra
	 * arguments when there are at least two. It then fetches the account's channel list. The entry
	 * whose defaultChannelNo equals the first API key part gives the base URL, followed by
	 * "/products/" and the mall product id. Any failure returns an empty string, and the loading
	 * bar closes when the try block ends.
	 */
	protected String getNaverUrl(QuestListDto dto) {
		String url = "";
		ScheduleInfoDao dao = new ScheduleInfoDao();

		try (IShopProgress progress = new ShopLoadingBar(getShell())) {
			ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopnm());
			List<String> list = Arrays.asList(shopdtlDto.getApikey().split(","));
			Connection.Response rs;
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

			rs = Jsoup.connect("https://sell.smartstore.naver.com/api/login/channels").cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/").method(Connection.Method.GET)
					.header("Host", "sell.smartstore.naver.com")
					.header("x-current-state", "https://sell.smartstore.naver.com/#/home/dashboard")
					.header("Connection", "keep-alive").header("x-to-stateName", "work.channel-select").timeout(20000)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			JsonParser jsonparser = new JsonParser();
			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());

			for (int j = 0; j < jsonArray.size(); j++) {
				JsonObject jsonObject = (JsonObject) jsonArray.get(j);
				String channelNo = ShopCommon.jsonElementNullStr(jsonObject.get("defaultChannelNo"));
				String prodUrl = ShopCommon.jsonElementNullStr(jsonObject.get("url"));

				if (channelNo.equals(list.get(0))) {
					url = prodUrl + "/products/" + dto.getMprodid();
				}
			}
		} catch (Exception ex) {
		}

		return url;
	}

	/**
	 * Sends one question's saved answer to its mall. getSelectItemList supplies the account
	 * settings, and answered questions in the date range are read by REGDM. They are narrowed to
	 * the same shop code, shop sequence and qnaseq, given the account keys and passed to the
	 * shop's ProductQuestionService. Each result is logged as success (code "200") or failure,
	 * then the grid is refreshed. Errors show their message.
	 */
	private void send11stProduct(QuestListDto questListdto) {
		try {
			List<QuestListDto> quest = new ArrayList<QuestListDto>();
			List<ShopOrderMstDto> list = getSelectItemList(questListdto);
			int count = 0;
			String opt = "REGDM";
			// Six time digits are appended to the picker dates, 000000 for the start and 999999
			// for the end, so a 14-digit timestamp on the end date still sorts below the end
			// bound.
			String startdt = list.get(0).getStartDt() + "000000";
			String enddt = list.get(0).getEndDt() + "999999";

			List<QuestListDto> mapList = ShopQuestionDao.get().QuestionAnswer(startdt, enddt, opt);
			String btnstats = "전체";
			YDMAProgressBar.get().start("문의답변전송", list.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("문의 답변 전송 중입니다...", ""), 0);
			for (ShopOrderMstDto dto : list) {
				List<QuestListDto> param = mapList.stream().filter(p -> p.getShopnm().equals(dto.getShopid()))
						.filter(p -> p.getShopseq().equals(dto.getShopseq()))
						.filter(p -> p.getQnaseq().equals(questListdto.getQnaseq())).collect(Collectors.toList());
				if (param.size() > 0) {
					for (QuestListDto que : param) {
						que.setBtnstats(btnstats);
					}
					// Only the first match receives the account keys and dates, while the service
					// receives every match.
					param.get(0).setStartDt(dto.getStartDt());
					param.get(0).setEndDt(dto.getEndDt());
					param.get(0).setApikey(dto.getApikey());
					param.get(0).setAuthkey1(dto.getAuthkey1());
					param.get(0).setAuthkey2(dto.getAuthKey2());
					param.get(0).setNickNm2(dto.getNickname2());
					param.get(0).setEditAuthkey1(dto.getEDITAUTHKEY1());
					param.get(0).setEditApikey(dto.getEDITAPIKEY());

					ProductQuestionService service = new ProductQuestionService(
							IShopQuestion.getEnrollmentBean(dto.getShopid()));
					quest.addAll(service.excute(param));
				}
			}

			for (int i = 0 ;i < quest.size() ;i++) {
				QuestListDto dto = quest.get(i);
				String shopinfo = String.format("%s - %s", ShopCommon.getShoppingMallName(dto.getShopnm()), dto.getShopid());
				// Code "200" counts as sent and triggers SenddtUpdate with the whole result list.
				// count advances for both outcomes and drives the progress value.
				if (dto.getCode().equals("200")) {
					ShopQuestionDao.get().SenddtUpdate(quest);
					count++;
					String message = "";
					if(dto.getInsnm() != null) {
						message = String.format("[%s] [%s]님의 문의 답변 전송 완료 (%d/%d)", shopinfo, dto.getInsnm(), i+1, quest.size());
					}else {
						message = String.format("[%s] 문의 답변 전송 완료 (%d/%d)", shopinfo, i+1, quest.size());
					}
					setValueQna(message, count, dto, "QNA_SND", "성공", "[문의연동 - 내보내기] 답변이 전송되었습니다.");
				}else {
					count++;
					String message = "";
					if(dto.getInsnm() != null) {
						message = String.format("[%s] [%s]님의 문의 답변 전송 실패 (%d/%d)", shopinfo, dto.getInsnm(), i+1, quest.size());
					}else {
						message = String.format("[%s] 문의 답변 전송 실패 (%d/%d)", shopinfo, i+1, quest.size());
					}
					setValueQna(message, count, dto, "QNA_SND", "실패", "답변전송 처리가 실패하였습니다.");
				}
			}

			// Ends the progress log with a separator and a summary line; count now equals the
			// number of results.
			YDMAProgressBar.get().setValueBack("---------------------------------------------------------------------------------------", 100);
			YDMAProgressBar.get().setValueBack(String.format("[%s]건이 정상적으로 전송되었습니다.", quest.size()), count);

			if (status != null && !status.equals("")) {
				fiterStatusGrid(status);
			} else {
				getShopQuestionsList();
			}
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Finds the account nodes under the tree root whose shop code (column 2) and shop sequence
	 * (column 7) match the question. Each match becomes a ShopOrderMstDto holding the node's
	 * stored values, the question's auth keys and the picker dates. A matching node with both API
	 * key and password blank raises an exception, and so does finding no match.
	 */
	public List<ShopOrderMstDto> getSelectItemList(QuestListDto quest) throws Exception {
		List<ShopOrderMstDto> params = new ArrayList<ShopOrderMstDto>();
		TreeItem root = tree.getItems()[0];
		for (TreeItem s : root.getItems()) {
			for (TreeItem d : s.getItems()) {
				if (d.getText(2).equals(quest.getShopnm()) && d.getText(7).equals(quest.getShopseq())) {
					// Columns 4 and 5 hold the API key and password; at least one must be
					// non-blank.
					if (d.getText(4).trim().length() == 0 && d.getText(5).trim().length() == 0) {
						throw new Exception(d.getText(1) + "API KEY 또는 패스워드 가 없습니다. ");
					}

					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setShopid(d.getText(2));
					dto.setShop_userid(d.getText(0));
					dto.setShopPw(d.getText(5));
					dto.setApikey(d.getText(4));
					dto.setAuthkey1(quest.getAuthkey1());
					dto.setAuthKey2(quest.getAuthkey2());
					dto.setVendorId(d.getText(6));
					dto.setShopseq(d.getText(7));
					dto.setNickname2(d.getText(9));
					dto.setEDITAUTHKEY1(d.getText(10));
					dto.setEDITAPIKEY(d.getText(11));

					String questFrom = YDMATimeUtil.getOrddtDate(dateTime_from);
					String questTo = YDMATimeUtil.getOrddtDate(dateTime_to);
					dto.setStartDt(questFrom);
					dto.setEndDt(questTo);

					params.add(dto);
				}
			}

		}

		if (params.size() == 0) {
			throw new Exception("선택한 데이터가 없습니다.");
		}
		return params;
	}

	/**
	 * Forwards one send result to the shared progress bar together with its job type, result and
	 * log text.
	 */
	private void setValueQna(String message, int value, QuestListDto questListDto, String jobType, String jobResult,
			String logMsg) {
		YDMAProgressBar.get().setValueQna(message, value, questListDto, jobType, jobResult, logMsg);
	}

}
