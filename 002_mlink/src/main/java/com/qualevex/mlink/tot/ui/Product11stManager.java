/*
 * Shows and manages the product list of a shop-linking screen. A left column holds three trees:
 * shops with their accounts, product folders, and display categories. Together with a search bar,
 * a date range and a count toggle, they filter what a top and a bottom tab folder list. One mode
 * string, "A" for all products, "C" for one shop and "U" for one shop account, decides which top
 * tabs exist, whether the top list is a JFace TreeViewer of master rows with nested per-mall rows
 * or a Nebula grid, and whether the bottom grid is visible. Each query goes through ShopProductDao
 * or ShopCommonDao, is cut into pages and shown, and the tab labels and page combos are refilled
 * from per-status counts held in ProductStatus and the static map_count. State is shared through
 * the CommonCode and TabManagerList singletons, so the constructor must load CommonCode and build
 * the trees before init runs the first search; most context-menu and toolbar flows reload the list
 * when they finish.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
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
import com.qualevex.mlink.shop.common.ProductStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import java.util.Collection;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.widgets.ToolTip;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.Product11stManagerService;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.jobLog.JobLogDetail;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Menu;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogQueue;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import javax.swing.SwingUtilities;
import org.eclipse.core.commands.ExecutionEvent;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopKakaoStoreAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopWeMarketAdditionDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProdFolderDto;
import java.util.Comparator;
import java.util.TreeMap;
import com.qualevex.mlink.shop.common.IShopDosinModifyListener;
import com.qualevex.mlink.shop.dao.ShopProductShortDto;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.awt.Desktop;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.eclipse.swt.widgets.FileDialog;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import java.util.function.Predicate;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.dao.SchSearchOptionDTO;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class Product11stManager extends Composite {
	/**
	 * Selection to restore when the shop tree's selection listener rejects a shop-level ("C") row.
	 * init fills it with the root row, and every accepted click replaces it with the row just
	 * clicked, so a rejected click snaps back to the last accepted one.
	 */
	private TreeItem[] previousTreeSelection = {};
	private SashForm sashForm;
	private SashForm sashForm_2;
	private SashForm sashForm_3;
	private Tree tree;
	private ShopCombo scb_dtlSearch;
	private Label lblNewLabel_3;

	private Combo cb_searchstats;
	private ShopCombo scb_searchstats;


	private Text txt_search;
	private Composite composite_bottom;
	/**
	 * Current list mode: 전체상태 ("A") for all products, 쇼핑몰선택상태 ("C") for one shop, 쇼핑몰아이디선택상태 ("U")
	 * for one shop account. Tree clicks and the search button change it. It decides which top tabs
	 * exist, which top viewer is built, which search method runs, which buttons are enabled and
	 * which context-menu entries appear.
	 */
	String cmdID=전체상태;

	private Label lbl_toggle;
	private Canvas toggleSwitch;
	private ShopCombo scb_domemall;


	/**
	 * Captured in a field initializer. Initializers run after the Composite super constructor has
	 * attached this control to its parent, so the parent's shell is already available here. Every
	 * dialog, loading bar and message box in this class uses it as owner.
	 */
	final Shell shell=this.getShell();
	private Composite composite_2;
	private TabFolder tabFolder_top;
	private Composite composite_4;
	private ScrolledComposite scrolledComposite;
	private Text txt_datafrom;
	private Text txt_datato;
	private Combo cb_dtlSearch;
	private TabFolder tabFolder_bottom;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_5;
	private ToolBar toolBar_2;
	private ToolBar toolBar_3;
	private ToolBar toolBar_4;
	private ToolItem tltmNewItem_6;
	private ToolItem tltmNewItem_7;
	private ToolItem tltmNewItem_8;
	private Composite composite_7;
	private Combo cb_domemall;
	private Label lblNewLabel_1;
	private Composite composite_9;
	private ScrolledComposite scrolledComposite_1;
	private Tree tree_1;
	private ScrolledComposite scrolledComposite_2;
	private Tree tree_2;

	private TreeColumn column1_2;
	private TreeColumn column2_2;
	private TreeColumn column3_2;
	private TreeColumn column4_2;
	private TreeColumn column5_2;
	private TreeColumn column6_2;
	private ToolBar toolBar_14;
	private ToolItem toolItem_help;
	private Combo cmb_setDate;
	private ShopCombo scb_setDate;
	private Button btn_resetSearch;
	private Composite comp_search;
	private Composite comp_date;

	/**
	 * Command id of this screen; public and static so other code can refer to it without an
	 * instance.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.Product11stManager.ID";
	/**
	 * Title shown in most message dialogs of this class.
	 */
	public static String TITLE_MST="상품관리";
	/**
	 * Static count per status value. It is written whenever tab labels are refreshed
	 * (setTabCount_top, setTabCount_bottom, setDefault) and read by handleProductCountDisplay when
	 * paging without recounting. It therefore holds the last labelled numbers of both tab folders
	 * and is shared by every instance of the screen.
	 */
	private static Map<Integer,Integer> map_count = new HashMap<Integer, Integer>();
	/**
	 * Label ("판매중" or "판매대기") set by the "수정" context action to tell ShopProductDialog whether the
	 * row came from the top or the bottom grid. It keeps its previous value when neither branch of
	 * that action runs.
	 */
	private String openFlag;
	/**
	 * Cleared after the first "turn counting off?" question, so that question is asked at most
	 * once per instance, whatever the answer was.
	 */
	private boolean askProductCountDisplay=true;
	/**
	 * While true, setCountInitTab adds every status count into totalProdcnt. It becomes false
	 * after the first run that yields a positive total, so later searches leave that total
	 * unchanged.
	 */
	private boolean setTotalcounty=true;
	/**
	 * Assumed product total while counts are off; the page count is derived from it instead of a
	 * real count. For example, a page size of 25 gives (3000000 + 24) / 25 = 120000 pages.
	 */
	private static final int DEFAULT_COUNT = 3000000;
	/**
	 * State of the count-display switch, kept in a one-element array so the paint, mouse and other
	 * lambdas can flip it. With true the switch shows "ON", searches use the folder and category
	 * tree selections and tabs are recounted. With false, searches pass "None" for folder and
	 * category and tab counts are cleared instead of computed.
	 */
	final boolean[] isOn = { true };
	/**
	 * Maps a category id (plus "ROOT") to its item in the category tree, so a count refresh can
	 * rewrite column 5 of existing items instead of rebuilding the tree.
	 */
	private Map<String, TreeItem> treeItemMap = new HashMap<String, TreeItem>();
	/**
	 * Sort direction handed to the service by headerClickSort and replaced with the value it
	 * returns, so consecutive header clicks alternate direction.
	 */
	private boolean flag = true;

	/**
	 * 전체 상태
	 */
	private static final String 전체상태="A";
	/**
	 * 쇼핑몰 선택
	 */
	private static final String 쇼핑몰선택상태="C";
	/**
	 * 쇼핑몰 아이디 선택
	 */
	private static final String 쇼핑몰아이디선택상태="U";

	/**
	 * Builds the whole screen from top to bottom: the search bar, the left tree column, the top
	 * and bottom tab folders, and the category tree. The order at the end matters. CommonCode.init
	 * must load the shop accounts before the trees are filled, the trees must hold their root rows
	 * before init selects item 0 of each, and init then runs the first search.
	 */
	public Product11stManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		// Outer two-column grid: the search bar spans both columns, and below it the left tree
		// column and the list area sit side by side inside sashForm_2.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_composite_1.widthHint = 1188;
		composite_1.setLayoutData(gd_composite_1);
		GridLayout gl_composite_1 = new GridLayout(5, false);
		gl_composite_1.marginBottom = 5;
		gl_composite_1.marginTop = 5;
		gl_composite_1.marginHeight = 0;
		gl_composite_1.verticalSpacing = 0;
		gl_composite_1.marginWidth = 0;
		gl_composite_1.horizontalSpacing = 0;
		composite_1.setLayout(gl_composite_1);

		// Eight-column row holding the search group, the wholesale-mall group and six tool bars.
		// Most of those span two rows, so comp_date, added last, wraps into the first column of
		// the second row.
		composite_2 = new Composite(composite_1, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(8, false);
		gl_composite_2.horizontalSpacing = 3;
		gl_composite_2.marginLeft = 5;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.verticalSpacing = 0;

		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));

		comp_search = new Composite(composite_2, SWT.NONE);
				comp_search.setLayout(new GridLayout(4, false));

				lblNewLabel_3 = new Label(comp_search, SWT.NONE);
				lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_3.setText("검색항목 : ");

				// 부모 Composite 생성
				Composite bigComposite = new Composite(comp_search, SWT.NONE);
				GridLayout layout = new GridLayout(2, false);
				layout.marginWidth = 0;
				layout.marginHeight = 0;
				layout.marginLeft = 0; // 왼쪽 여백 제거
				layout.marginRight = 0; // 오른쪽 여백 제거
				layout.marginTop = 0; // 위쪽 여백 제거
				layout.marginBottom = 0; // 아래쪽 여백 제거
				layout.horizontalSpacing = 0; // 수평 간격 제거
				bigComposite.setLayout(layout);

				// Text 생성
				txt_search = new Text(bigComposite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL); // 세로 스크롤 추가
				// The field is single-line. Several search words are entered comma separated or
				// through the "더보기" popup, and the search code later splits them on "," or on
				// "\r\n".
				GridData gd_txt = new GridData(SWT.FILL, SWT.CENTER, true, false);
				gd_txt.widthHint = 161;
				txt_search.setLayoutData(gd_txt);

				// Button 생성
				Button btn_expand = new Button(bigComposite, SWT.FLAT);
				btn_expand.setText("더보기");
				GridData gd_btn_expand = new GridData(SWT.LEFT, SWT.CENTER, false, false);
				gd_btn_expand.widthHint = 50; // 버튼 너비 조정
				btn_expand.setLayoutData(gd_btn_expand);
				btn_expand.setToolTipText("검색 항목을 팝업 창에서 확인하고 수정할 수 있습니다.");

		       //검색항목
		      // 1. 검색 항목 Combo 생성
		      cb_dtlSearch = new Combo(comp_search, SWT.NONE);
		      scb_dtlSearch = new ShopCombo(cb_dtlSearch);


		      // 2. 상태 코드를 나타내는 Combo 생성
		      cb_searchstats = new Combo(comp_search, SWT.NONE);
		      cb_searchstats.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		      scb_searchstats = new ShopCombo(cb_searchstats);


		       // 더보기 버튼 클릭 시 팝업창 생성
		       btn_expand.addListener(SWT.Selection, e -> {
		    	// Modal editor for long search input. The popup's multi-line text is filled with
		    	// the current search text, and "저장" copies it back and closes; closing the popup
		    	// any other way leaves txt_search unchanged.
		    	Shell popup = new Shell(bigComposite.getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		           popup.setText("검색항목 더보기");
		           popup.setLayout(new GridLayout(1, false));

		           // 팝업창에 복사된 Text 생성
		           Text popupText = new Text(popup, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		           popupText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true)); // 팝업창 크기 유연하게 변경

		           // 저장 버튼 생성
		           Button btnSave = new Button(popup, SWT.PUSH);
		           btnSave.setText("저장");
		           btnSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		           btnSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

		           // 저장 버튼 클릭 시 txt_search에 복사된 텍스트 반영 및 팝업창 닫기
		           btnSave.addListener(SWT.Selection, ev -> {
		               txt_search.setText(popupText.getText());
		               popup.close();
		           });

		           // 팝업창 크기 설정 및 열기
		           popup.setSize(400, 300); // 팝업창 기본 크기 설정
		           popup.open();

		           // 팝업창이 열린 후 복사된 텍스트 반영 (비동기 처리)
		           Display.getDefault().asyncExec(() -> {
		               // Runs on a later turn of the UI event loop, after open() has returned and
		               // the popup is laid out.
		               popupText.setText(txt_search.getText());
		           });
		       });
		       composite_9 = new Composite(composite_2, SWT.BORDER);
		       composite_9.setLayout(new GridLayout(1, false));
		       composite_9.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 2));

		       lblNewLabel_1 = new Label(composite_9, SWT.NONE);
		       lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		       lblNewLabel_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 1));
		       lblNewLabel_1.setText("도매몰 선택");
		       cb_domemall = new Combo(composite_9, SWT.NONE);
		       GridData gd_cb_domemall = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		       gd_cb_domemall.widthHint = 80;
		       cb_domemall.setLayoutData(gd_cb_domemall);

		       scb_domemall = new ShopCombo(cb_domemall);


		       toolBar_1 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		       GridData gd_toolBar_1 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 2);
		       gd_toolBar_1.widthHint = 77;
		       toolBar_1.setLayoutData(gd_toolBar_1);

		       tltmNewItem_5 = new ToolItem(toolBar_1, SWT.NONE);
		       tltmNewItem_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색_64.png"));
		       // Search button. It checks the keyword count, builds the date range, clears the
		       // chosen shop and returns the top area to all-products mode. It then refreshes the
		       // three trees' counts, selects their first rows, and runs a full search with
		       // recounting. Example: "A,B,C" splits on commas into 3 keywords; only more than
		       // 5000 keywords trigger the confirmation.
		       tltmNewItem_5.addSelectionListener(new SelectionAdapter(){
		       	public void widgetSelected(SelectionEvent e) {

		       		String prodFrom = "";
		       		String prodTo = "";

		       		// 입력된 검색어를 가져옴
		       		String searchtxt = txt_search.getText();
		       		boolean containsComma = searchtxt.contains(",");
		       		boolean containsNewline = searchtxt.contains("\r\n");

		       		// When the text has both commas and line breaks, only the comma split is
		       		// counted. For example, "A,B\r\nC" counts as 2 keywords.
		       		if (containsComma || containsNewline) {
		       		    String[] keywords = containsComma ? searchtxt.split(",") : searchtxt.split("\r\n");

		       		    if (keywords.length > 5000) {
		       		        boolean isContinue = MessageDialog.openConfirm(shell, TITLE_MST,
		       		                String.format("입력하신 검색어는 총 %d개(%s 기준)이며,\n5,000개를 초과할 경우 검색 속도가 느려질 수 있습니다.\n계속 진행하시겠습니까?",
		       		                        keywords.length,
		       		                        containsComma ? "콤마" : "줄바꿈"
		       		                ));

		       		        if (!isContinue) {
		       		            return; // 사용자가 취소를 누르면 함수 종료
		       		        }
		       		    }
		       		}

		       		// 날짜 필드가 입력되었는지 확인
		       		if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
		       		    // Both date fields must be filled; a single filled field is ignored. A
		       		    // yyyy-MM-dd date becomes that day from 00:00:00 to 23:59:59, so the range
		       		    // includes the whole end day.
		       		    prodFrom = txt_datafrom.getText() + " 00:00:00";
		       		    prodTo = txt_datato.getText() + " 23:59:59";
		       		}

		       		// An empty shop code and sequence make CommonCode.getShopCode return every
		       		// shop code, which getChilds and selectTabAll use to decide which mall rows to
		       		// attach.
		       		CommonCode.get().setShopcd("");
		       		CommonCode.get().setShopSeq("");

		       		// cmdID에 따른 탭 설정
		       		if (cmdID.equals(쇼핑몰아이디선택상태)) {
		       		    // Leaving account mode. Every top tab is disposed, composite_4 is
		       		    // recreated, the two all-products tabs (10000, 10001) are registered, and
		       		    // the composite is attached to the selected tab. Its buttons and tree
		       		    // viewer are then rebuilt, and the bottom half is hidden with weights
		       		    // 100:0.
		       		    cmdID = 전체상태;
		       		    for (TabItem tabItem : tabFolder_top.getItems()) {
		       		        tabItem.dispose();
		       		    }
		       		    createCompositeTopTabList();
		       		    TabManagerList.get().setTabClear();
		       		    TabManagerList.get().add_top(10000, tabFolder_top);
		       		    TabManagerList.get().add_top(10001, tabFolder_top);
		       		    TabManagerList.get().setControl_top(composite_4);
		       		    definededDisplayItemsTopTabList(cmdID);
		       		    sashForm.setWeights(100, 0);
		       		} else if (cmdID.equals(쇼핑몰선택상태)) {
		       		    cmdID = 전체상태;
		       		    TabManagerList.get().add_top(10001, tabFolder_top);
		       		    TabManagerList.get().setControl_top(composite_4);
		       		    definededDisplayItemsTopTabList(cmdID);
		       		} else if (cmdID.equals(전체상태)) {
		       		    cmdID = 전체상태;
		       		}

		       		// 트리 및 탭 설정
		       		setMenuTree_shop(false);
		       		// These tree refreshes pass false, which only rewrites the count column of the
		       		// existing rows and keeps expansion and the hidden key columns.
		       		setMenuTree_folder(false);
		       		setMenuTree_categ(false);

		       		// Each tree's root row carries "" in column 2, so selecting the roots means no
		       		// shop, folder or category filter for the search that follows.
		       		tree.setSelection(tree.getItem(0));
		       		tree_1.setSelection(tree_1.getItem(0));
		       		tree_2.setSelection(tree_2.getItem(0));
		       		tabFolder_top.setSelection(0);
		       		// nor does the tab folder's, so the list's composite is moved to the first tab here
		       		tabFolder_top.getItem(0).setControl(composite_4);

		       		// 검색 실행
		       		search(prodFrom, prodTo, true);
		       		buttonEnabled(cmdID);
		       	}

		       });



		       toolBar_2 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		       toolBar_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		       // "Edit selected products" tool. It opens ProductManagementDetail2 for the rows
		       // chosen in the tree viewer, and buttonEnabled disables it in account mode.
		       tltmNewItem_6 = new ToolItem(toolBar_2, SWT.NONE);
		       tltmNewItem_6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택상품수정.png"));
		       tltmNewItem_6.addSelectionListener(new SelectionAdapter(){
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
					openDetail();
		       	}
		       });


			toolBar_3 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

			// Opens the bulk-modify dialog for the wholesale mall chosen in cb_domemall.
			tltmNewItem_7 = new ToolItem(toolBar_3, SWT.NONE);
			tltmNewItem_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정사항적용.png"));
			tltmNewItem_7.addSelectionListener(new SelectionAdapter(){
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
		       		getProductDomeMallEdit();
		       	}
		       });

			toolBar_4 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

			// Opens the product set dialog.
			tltmNewItem_8 = new ToolItem(toolBar_4, SWT.NONE);
			tltmNewItem_8.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N부가정보관리.png"));
			tltmNewItem_8.addSelectionListener(new SelectionAdapter(){
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
					openSetManager();
		       	}
		       });

			ToolBar toolBar_scheduler = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_scheduler.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
			// Opens the product scheduler dialog with empty search keys.
			ToolItem toolItem_scheduler = new ToolItem(toolBar_scheduler, SWT.NONE);
			toolItem_scheduler.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N스케쥴러2.png"));
			toolItem_scheduler.addSelectionListener(new SelectionAdapter() {
		       	@Override
		       	public void widgetSelected(SelectionEvent e) {
		       		openProductSchedulerDialog();
				}
			});
			toolBar_14 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
			toolBar_14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

			      toolItem_help = new ToolItem(toolBar_14, SWT.NONE);
			      toolItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_61x65.png"));
			      toolItem_help.addSelectionListener(new SelectionAdapter() {
			      	public void widgetSelected(SelectionEvent e) {
			      		// The help page address comes from MLinkHelpArticleManager; nothing opens
			      		// when it returns null.
			      		String url = MLinkHelpArticleManager.getUrl("Product11stManager", "Common");
			      		if(url != null){
			      			YDMAHttpUtil.browser(url);
			      		}
			      	}
			      });
			      comp_date = new Composite(composite_2, SWT.NONE);
			      // Sixteen columns: the eight visible controls plus eight empty labels keep the
			      // date row on one grid row.
			      comp_date.setLayout(new GridLayout(16, false));
			      Label lblNewLabel = new Label(comp_date, SWT.NONE);
			      lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			      lblNewLabel.setText("일      자 : ");
			      txt_datafrom = new Text(comp_date, SWT.BORDER);
			      GridData gd_txt_datafrom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			      gd_txt_datafrom.widthHint = 70;
			      txt_datafrom.setLayoutData(gd_txt_datafrom);

			      // A mouse-up on the field opens a CommonCal popup bound to this field for
			      // picking the start date.
			      txt_datafrom.addMouseListener(new MouseAdapter() {
			    	public void mouseUp(MouseEvent e) {
			    		CommonCal calander = new CommonCal(txt_datafrom);
						calander.open();
					}
			      });

			      Label lblNewLabel_4 = new Label(comp_date, SWT.NONE);
			      lblNewLabel_4.setText("~");
			      txt_datato = new Text(comp_date, SWT.BORDER);
			      GridData gd_txt_datato = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			      gd_txt_datato.widthHint = 70;
			      txt_datato.setLayoutData(gd_txt_datato);

			      txt_datato.addMouseListener(new MouseAdapter() {
			    	public void mouseUp(MouseEvent e) {
			    		CommonCal calander = new CommonCal(txt_datato);
						calander.open();
					}
			      });
			      cmb_setDate = new Combo(comp_date, SWT.NONE);
			      // Picking a preset period fills both date fields through setDefaultDate with the
			      // entry's value.
			      cmb_setDate.addSelectionListener(new SelectionAdapter() {
			    	  public void widgetSelected(SelectionEvent e) {
			    		  setDefaultDate(scb_setDate.getSelectionValue());

			    	  }
			      });

				  scb_setDate = new ShopCombo(cmb_setDate);
				  // The values are the keys setDefaultDate switches on. "기간설정" carries "", which
				  // matches no case, so picking it leaves the date fields untouched.
				  scb_setDate.add("기간설정", "", 0);
				  scb_setDate.add("오늘", "오늘", 1);
				  scb_setDate.add("어제", "어제", 2);
				  scb_setDate.add("일주일 ", "week1", 3);
				  scb_setDate.add("당월 ", "currentmonth", 4);
				  scb_setDate.add("1개월 ", "month1", 5);
				  scb_setDate.add("3개월 ", "month3", 6);
				  scb_setDate.select(0);

			      btn_resetSearch = new Button(comp_date, SWT.NONE);
			      btn_resetSearch.setText(" 검색 초기화 ");

			      // Clears the filters and selects the product-code search field again. It does
			      // not search; the next search or tree click uses the cleared values.
			      btn_resetSearch.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							txt_datafrom.setText("");
							txt_datato.setText("");
							txt_search.setText("");
							scb_setDate.select(0);
							scb_searchstats.selectValue("COMPAYNY_GOODS_CD");
						}
			      });

			      lbl_toggle = new Label(comp_date, SWT.NONE);
			      lbl_toggle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			      lbl_toggle.setBackground(SWTResourceManager.getColor(240, 240, 240));
			      lbl_toggle.setText("   상품 수 표시 : ");

			      // Custom-drawn on/off switch for the product count display, 60 by 23 pixels; its
			      // state lives in isOn.
			      toggleSwitch = new Canvas(comp_date, SWT.NONE);
			      GridData gd_toggle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			      gd_toggle.widthHint = 60;
			      gd_toggle.heightHint = 23;
			      toggleSwitch.setLayoutData(gd_toggle);
			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      new Label(comp_date, SWT.NONE);

			      // Draws a pill: the rounded rectangle's arc equals the height, and the white
			      // knob is a circle as tall as the control, placed right when on and left when
			      // off. The label sits on the free side. With width 60 and height 23, the knob
			      // starts at x = 37 when on and "ON" is drawn from x = 10.
			      toggleSwitch.addPaintListener(e -> {
			          int width = toggleSwitch.getSize().x;
			          int height = toggleSwitch.getSize().y;

			          Color bg = isOn[0] ? e.display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT)
			                  : e.display.getSystemColor(SWT.COLOR_GRAY);
			          e.gc.setAntialias(SWT.ON);
			          e.gc.setBackground(bg);
			          e.gc.fillRoundRectangle(0, 0, width, height, height, height);

			          e.gc.setBackground(e.display.getSystemColor(SWT.COLOR_WHITE));
			          int circleDiameter = height;
			          int circleX = isOn[0] ? width - circleDiameter : 0;
			          e.gc.fillOval(circleX, 0, circleDiameter, circleDiameter);

			          e.gc.setForeground(e.display.getSystemColor(SWT.COLOR_BLACK));
			          String text = isOn[0] ? "ON" : "OFF";
			          Point textSize = e.gc.textExtent(text);
			          int textX = isOn[0] ? 10 : width - textSize.x - 10;
			          int textY = (height - textSize.y) / 2;
			          e.gc.drawText(text, textX, textY, true);
			      });

			      // Flipping only redraws the switch; the new state takes effect on the next
			      // search or tree click.
			      toggleSwitch.addListener(SWT.MouseDown, e -> {
			          isOn[0] = !isOn[0];
			          toggleSwitch.redraw();
			      });







		new Label(composite_1, SWT.NONE);

		// Only one match mode exists, and its value "" is what callers of scb_dtlSearch get.
		scb_dtlSearch.add("부분일치", "",0);
		scb_dtlSearch.selectValue("");



		{
			// Each entry's value is the field name handed to the DAO as searchgubun.
			// COMPAYNY_GOODS_CD and SHOPPRODNO have line breaks turned into commas before every
			// query, so several codes can be searched at once. The hints in the labels describe
			// the expected input for their fields.
			scb_searchstats.add("상품코드 ", "COMPAYNY_GOODS_CD",0);
			scb_searchstats.add("상품명칭 ", "GOODS_NM",1);
			scb_searchstats.add("업체코드", "PARTNER_ID", 2);
			scb_searchstats.add("키워드", "GOODS_SEARCH", 3);
			scb_searchstats.add("상태코드(0:정품, 1:품절, 2:단종, 3:종료)", "STATUS", 4);
			scb_searchstats.add("수정내용", "SHOPMODIFYCONTENT", 5);
			scb_searchstats.add("카테고리", "GMCATEGNM", 6);
			scb_searchstats.add("배송타입(0:유료, 1:무료, 2:착불, 3:수량별)", "DELV_TYPE", 7);
			scb_searchstats.add("해외직배송(0:국내, 1:해외)","IS_OVERSEAS",8);
			scb_searchstats.add("성인상품여부(0:전체이용가, 1:성인)","ADULT",9);
			scb_searchstats.add("원가(10000<:1만원이상)","GOODS_COST",10);
			scb_searchstats.add("판매량(10<:10개이상)","DESCRITION",11);
			scb_searchstats.add("쿠팡노출상품ID","IMG_PATH22",12);
			scb_searchstats.add("옵션여부(단품:옵션없음)","CHAR_1_NM",13);
			scb_searchstats.add("키워드개수(4:5개이하)","GOODS_SEARCH_CNT",14);
			scb_searchstats.add("쇼핑몰 등록여부(0:미등록, 1:등록)","EXISTS_SHOPPING",15);
			scb_searchstats.add("배송비(3000<:3천원이상)","DELV_COST",16);
			scb_searchstats.add("반품비(3000<:3천원이상)","RETURN_DELV_COST",17);
			scb_searchstats.add("쇼핑몰 상품코드","SHOPPRODNO",18);

			scb_searchstats.selectValue("COMPAYNY_GOODS_CD");
		}


	    // Fills the wholesale-mall combo; a failed load leaves it empty. Its value is only sent to
	    // queries when the login type is 2.
	    try {
			List<CodeItem> dome = ShopProductDao.get().getDomeName("");
			scb_domemall.setDataSourceTotal(dome);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Holds the left tree column and the right list area; the 162:1027 weights set near the
		// end of the constructor fix their starting widths.
		sashForm_2 = new SashForm(composite, SWT.HORIZONTAL);
		sashForm_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		composite_7 = new Composite(sashForm_2, SWT.BORDER);
		composite_7.setLayout(new GridLayout(1, false));
		GridData gd_composite_7 = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_composite_7.widthHint = 250;
		composite_7.setLayoutData(gd_composite_7);
		// Stacks the shop tree, the folder tree and the category tree; weights 363:70:151 are
		// applied once the third child exists.
		sashForm_3 = new SashForm(composite_7, SWT.VERTICAL);
		GridData gd_sashForm_3 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_sashForm_3.widthHint = 162;
		sashForm_3.setLayoutData(gd_sashForm_3);
		scrolledComposite = new ScrolledComposite(sashForm_3, SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_scrolledComposite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_scrolledComposite.widthHint = 250;
		scrolledComposite.setLayoutData(gd_scrolledComposite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		// Shop tree. Its six columns are used as a record: 0 label, 1 row kind ("A" root, "C"
		// shop, "U" account), 2 shop code, 3 account sequence, 4 unused, 5 count. Only columns 0
		// and 5 have a width; the others are zero-width data holders read with getText(n)
		// throughout the class.
		tree = new Tree(scrolledComposite, SWT.VIRTUAL | SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));

		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);

		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(165);
		column1.setText("쇼핑몰");

		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		column2.setWidth(0);

		TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
		column3.setWidth(0);

		TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
		column4.setWidth(0);

		TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
		column5.setWidth(0);

		TreeColumn column6 = new TreeColumn(tree, SWT.LEFT);
		column6.setWidth(65);
		column6.setText("개수");


		/**
		 * 트리의 선택 이벤트 리스너를 등록합니다.
		 */
			tree.addSelectionListener(new SelectionAdapter() {
		        // Shop rows ("C") are not accepted here: the selection snaps back to
		        // previousTreeSelection and no search runs. From this tree, only the root and
		        // account rows drive treeCommand_shopMall.
		        public void widgetSelected(SelectionEvent e) {
		            TreeItem item = (TreeItem) e.item;

		            // 선택된 아이템의 제목을 가져옵니다.
		            String treecmdID = item.getText(1);

		         // treecmdID가 "C"인 경우
		            if (treecmdID.equals(쇼핑몰선택상태)) {
		                // 선택 무효화
		            	e.item = null;

		                // 이전 선택된 항목으로 되돌리기
		            	tree.setSelection(previousTreeSelection);
		            } else {
		                // 유효한 항목 선택 시 이전 선택 항목 업데이트
		            	previousTreeSelection = new TreeItem[]{item};

		                // 트리 커맨드 처리
		            	treeCommand_shopMall(item);
		            }


		        }
		    });
			// The scrolled composite needs the tree's preferred size as its minimum in order to
			// show scroll bars.
			scrolledComposite.setContent(tree);
			scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));

			//폴더 트리
			scrolledComposite_1 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
		      GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		      gd_scrolledComposite_1.widthHint = 500;
		      scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
			scrolledComposite_1.setExpandVertical(true);
			scrolledComposite_1.setExpandHorizontal(true);

			// Folder tree, laid out with the same hidden-column scheme: column 1 holds "T" for the
			// root and "F" for folders, and column 2 holds the folder name used as filter.
			tree_1 = new Tree(scrolledComposite_1, SWT.VIRTUAL | SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
			tree_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			tree_1.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			tree_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			tree_1.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));

			TreeColumn column1_1 = new TreeColumn(tree_1, SWT.CENTER);
			column1_1.setWidth(165);

			TreeColumn column2_1 = new TreeColumn(tree_1, SWT.CENTER);
			column2_1.setWidth(0);

			TreeColumn column3_1 = new TreeColumn(tree_1, SWT.CENTER);
			column3_1.setWidth(0);

			TreeColumn column4_1 = new TreeColumn(tree_1, SWT.CENTER);
			column4_1.setWidth(0);

			TreeColumn column5_1 = new TreeColumn(tree_1, SWT.CENTER);
			column5_1.setWidth(0);

			TreeColumn column6_1 = new TreeColumn(tree_1, SWT.LEFT);
			column6_1.setWidth(60);
	        // 트리 클릭 이벤트
			tree_1.addListener(SWT.MouseDown, new Listener() {
				@Override
				public void handleEvent(Event event) {
					// A left click starts a search. The item under the pointer (null when off the
					// rows) is passed along, but treeCommand_folder reads the shop tree's
					// selection instead; the folder filter itself is read later from tree_1's
					// selection.
					if (event.button == 1) {
						Point point = new Point(event.x, event.y);
						TreeItem item = tree_1.getItem(point);

						treeCommand_folder(item);
					}
				}
			});

			scrolledComposite_1.setContent(tree_1);
			scrolledComposite_1.setMinSize(tree_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));


			// A right click installs a fresh context menu on the folder tree each time.
			tree_1.addListener(SWT.MouseDown, new Listener() {
				@Override
				public void handleEvent(Event event) {
					// 마우스 오른쪽 버튼 클릭 시
					if (event.button == 3) {
						createContextMenuFolder(tree_1);
					}
				}
			});

		Composite composite_mst = new Composite(sashForm_2, SWT.BORDER);
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setLayout(new GridLayout(2, false));

		// The top and bottom tab folders share this vertical sash. Weights 100:0 hide the bottom
		// folder, and only account mode sets 50:50.
		sashForm = new SashForm(composite_mst, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		//top table
		tabFolder_top= new TabFolder(sashForm, SWT.NONE);

		// The order is needed. composite_4 is created as a child of the tab folder, the two
		// all-products tabs are added, setControl_top attaches the composite to the selected tab,
		// and only then are its widgets created. The argument "" makes
		// definededDisplayItemsTopTabList build the tree viewer, while the field cmdID ("A") picks
		// the buttons.
		createCompositeTopTabList();
		TabManagerList.get().setTabClear();
		TabManagerList.get().add_top(10000, tabFolder_top);
		TabManagerList.get().add_top(10001,tabFolder_top);
		TabManagerList.get().setControl_top(composite_4);
		definededDisplayItemsTopTabList("");


		//bottom table
		tabFolder_bottom = new TabFolder(sashForm, SWT.NONE);

		// The bottom folder is built once, with six fixed tabs for 9000, 6100, 9100, 3000, 4000
		// and 2000, each labelled ProductStatus.getText(status) plus a count.
		createCompositeBottomTabList();
		TabManagerList.get().add_bottom(9000, tabFolder_bottom);
		TabManagerList.get().add_bottom(6100, tabFolder_bottom);
		TabManagerList.get().add_bottom(9100, tabFolder_bottom);
		TabManagerList.get().add_bottom(3000, tabFolder_bottom);
		TabManagerList.get().add_bottom(4000, tabFolder_bottom);
		TabManagerList.get().add_bottom(2000, tabFolder_bottom);

		TabManagerList.get().setControl_bottom(composite_bottom);
		definededDisplayItemsBottomTabList();

		// Loads every shop account into CommonCode. This has to happen before setMenuTree_shop and
		// the label providers run, since they read those lists; a failure is only printed.
		try {
			CommonCode.get().init();
		} catch (Exception ex) {
			YDMAStringUtil.Print(ex);
		}

		sashForm.setWeights(100, 0);



	    //category Table
	    scrolledComposite_2 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
	    scrolledComposite_2.setExpandVertical(true);
	    scrolledComposite_2.setExpandHorizontal(true);

	    // Category tree. Its rows are created by buildTreeLevels, with column 1 holding the level
	    // ("1" to "4", "T" for the root) and column 2 the category id.
	    this.tree_2 = new Tree(scrolledComposite_2, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
	    tree_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
	    tree_2.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
	    tree_2.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
	    tree_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

	    this.column1_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column1_2.setWidth(165);

	    this.column2_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column2_2.setWidth(0);

	    this.column3_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column3_2.setWidth(0);

	    this.column4_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column4_2.setWidth(0);

	    this.column5_2 = new TreeColumn(this.tree_2, SWT.CENTER);
	    this.column5_2.setWidth(0);

	    this.column6_2 = new TreeColumn(this.tree_2, SWT.LEFT);
	    this.column6_2.setWidth(60);

	    // 트리 선택 이벤트 리스너 추가
	    tree_2.addSelectionListener(new SelectionListener() {
	      @Override
	      public void widgetSelected(SelectionEvent e) {
	        // Any selection, including the root, reruns the search through treeCommand_categ.
	        TreeItem item = (TreeItem) e.item;
	        treeCommand_categ(item);
	      }

	      @Override
	      public void widgetDefaultSelected(SelectionEvent e) {
	      }
	    });

	    // Scrolled Composite에 Tree 설정 및 크기 조정
	    scrolledComposite_2.setContent(tree_2);
	    // The second setMinSize replaces the first, so the scroll minimum is a fixed 271 by 85.
	    scrolledComposite_2.setMinSize(tree_2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    scrolledComposite_2.setMinSize(new Point(271, 85));

	    sashForm_3.setWeights(new int[] {363, 70, 151});

		sashForm_2.setWeights(new int[] {162, 1027});

		new Label(composite, SWT.NONE);

		// true builds the three trees from scratch; later calls pass false to refresh counts only.
		setMenuTree_shop(true);
		setMenuTree_folder(true);
		setMenuTree_categ(true);



		init();
		buttonEnabled(cmdID);
	}

	/**
	 * Alias for this instance, used inside anonymous classes as the owner passed to
	 * ShopProductAddDialog and ShopProductDialog.
	 */
	final Product11stManager parent = this;

	/**
	 * First search after construction. The folder and category roots are selected first because
	 * search reads those selections, and their column 2 is "", so nothing is filtered. The shop
	 * tree is selected only after the search, so getChildList sees no selection there and treats
	 * the row kind as "A".
	 */
	private void init() {
		String prodFrom = "";
		String prodTo = "";
		if(txt_datafrom.getText().trim().length() >0 && txt_datato.getText().trim().length() >0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}
		tree_1.setSelection(tree_1.getItem(0));
		tree_2.setSelection(tree_2.getItem(0));
		search(prodFrom, prodTo, true);
		tree.setSelection(tree.getItem(0));
		previousTreeSelection = tree.getSelection();
		tabFolder_top.setSelection(0);
		cmdID = 전체상태;
	}
	
	/**
	 * Process-wide holder of shop data. It keeps the shop codes from the "PRODUCT_SHOP" common
	 * code list, every account detail grouped by shop code, and the shop code and sequence
	 * currently chosen in the shop tree. The screen and its label providers read it through get().
	 */
	static public class CommonCode {
		static private CommonCode instance = new CommonCode();
		/**
		 * Filled once when the class is initialized; init() does not reload it.
		 */
		final List<String> ShopList = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
		Map<String, List<ShoppingMallDetailDto>> mapShopUserList;
		List<ShoppingMallDetailDto> shoppingMallDetailDtos;
		
		static CommonCode get() {
			return instance;
		}
		public Map<String, List<ShoppingMallDetailDto>> getMapShopUserList() {
			return mapShopUserList;
		}
		
		//단일 유저정보
		public ShoppingMallDetailDto getShoppingMallDetailDto(String shopseq) {
			return mapShopUserList.get(shopcd).stream().filter(p -> p.getShopseq().equals(shopseq)).findAny().orElse(null);
		}
		
		//쇼핑몰 필터(전체)
		public List<ShoppingMallDetailDto> filterShoppingMallDetailList(String shopcd) {
			// Returns null for a shop code without accounts; the callers in this class check for
			// null or empty before iterating.
			return mapShopUserList.get(shopcd);
		}
		
		//쇼핑몰 유저정보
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
		 * Clears the chosen shop code, reloads every account and groups the accounts by shop code.
		 * It must run before any filter or lookup, because those read mapShopUserList.
		 */
		public void init() throws Exception {
			shopcd = "";
			shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
			mapShopUserList = shoppingMallDetailDtos.stream().collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
		}
		
		private String shopcd = "";
		private String shopSeq = "";
		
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
		 * Returns a one-element list when a shop is chosen and every code otherwise; this limits
		 * which malls getChilds and selectTabAll attach to each product. For example, after
		 * setShopcd on a shop row only that code is used, and after setShopcd("") every code is.
		 */
		public List<String> getShopCode() {
			if(shopcd.isEmpty() == false) {
				return Arrays.asList(shopcd);
			}
			
			return ShopList;
		}
	}
	
	/**
	 * Static registry of the tabs in the top and bottom folders, keyed by the product status each
	 * tab lists. Tab labels, the status of the selected tab and the count text all go through it.
	 */
	static private class TabManagerList {
		static TabManagerList instance = new TabManagerList();
		Map<Integer, TabManager> managerList_top = new HashMap<Integer, TabManager>();
		Map<Integer, TabManager> managerList_bottom = new HashMap<Integer, TabManager>();
		
		public static TabManagerList get() {
			return instance;
		}
		
		/**
		 * Appends a new tab at the end of the folder, labelled with the status text plus "(0)",
		 * and records it under that status.
		 */
		public void add_top(int statusValue, TabFolder parent) {
			managerList_top.put(statusValue, new TabManager(ProductStatus.getText(statusValue), statusValue, parent));
		}
		
		public void add_bottom(int statusValue, TabFolder parent) {
			managerList_bottom.put(statusValue, new TabManager(ProductStatus.getText(statusValue), statusValue, parent));
		}
		
		/**
		 * Maps the selected tab back to its status by comparing its label with the labels of the
		 * registered tabs. Labels carry counts, but the selected item is one of the registered
		 * items, so its text matches. Example: if the item registered under 8000 is selected, 8000
		 * is returned; no match gives 10000. The folder needs a selected tab, or indexing [0]
		 * throws.
		 */
		public int getStatus_top(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			return managerList_top.entrySet().stream().filter(p -> tabText.equals(p.getValue().getTabItem().getText())).map(p->p.getValue().statusValue).findAny().orElse(10000);
		}
		
		public int getStatus_bottom(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			return managerList_bottom.entrySet().stream().filter(p -> tabText.equals(p.getValue().getTabItem().getText())).map(p->p.getValue().statusValue).findAny().orElse(10000);
		}
		
		/**
		 * Relabels every top tab as "name(count)" from ProductStatus and mirrors each count into
		 * map_count, so later paging can read it without a query.
		 */
		public void setTabCount_top() {
			for(Integer key : managerList_top.keySet()) {
				
				TabItem tabItem = managerList_top.get(key).getTabItem();
				
				Integer count = ProductStatus.get().getCount(key);
				String text = String.format("%s(%s)", ProductStatus.getText(key), count);
				map_count.put(key, count);
				tabItem.setText(text);
			}
		}
		
		public void setTabCount_bottom() {
			for(Integer key : managerList_bottom.keySet()) {
				
				TabItem tabItem = managerList_bottom.get(key).getTabItem();
				
				Integer count = ProductStatus.get().getCount(key);
				// Bottom counts missing from ProductStatus show as 0, e.g. "name(0)".
				count = count == null ? 0 : count;
				String text = String.format("%s(%s)", ProductStatus.getText(key), count);
				map_count.put(key, count);
				tabItem.setText(text);
			}
		}
		
		/**
		 * The composite's parent must be the TabFolder itself, which is how
		 * createCompositeTopTabList and createCompositeBottomTabList create it.
		 */
		public void setControl_top(Composite control) {
			setControl((TabFolder) control.getParent(), control);
		}
		public void setControl_bottom(Composite control) {
			setControl((TabFolder) control.getParent(), control);
		}
		/**
		 * Under GTK a control shows only in the tab of the item it was last set on, so the shared
		 * composite goes on the selected tab and follows the selection (one listener a folder, which
		 * moves the folder's current composite: the screen rebuilds it on every tree click).
		 */
		private void setControl(TabFolder folder, Composite control) {
			folder.getSelection()[0].setControl(control);
			// Only the first call for a folder finds no data and adds the listener. Later calls
			// just store the new composite in the folder's data, where that listener picks it up.
			if (folder.getData() == null) {
				// A composite that has been disposed, such as an old composite_4 still stored in
				// the folder's data, is not set on the tab.
				folder.addListener(SWT.Selection, e -> { Composite c = (Composite) folder.getData(); if (!c.isDisposed()) ((TabItem) e.item).setControl(c); });
			}
			folder.setData(control);
		}
		
		/**
		 * Disposes and forgets only the top tabs; the bottom tabs stay as built in the
		 * constructor.
		 */
		public void setTabClear() {
			for(TabManager tm : managerList_top.values() ) {
				tm.dispose();
			}
			
			managerList_top.clear();
		}

		/**
		 * Labels every bottom tab with the same count and writes it into map_count; the clear
		 * methods call it with 0.
		 */
		public void setDefault(Integer input) {
			for(Integer key : managerList_bottom.keySet()) {
				TabItem tabItem = managerList_bottom.get(key).getTabItem();
				
				String text = String.format("%s(%s)", ProductStatus.getText(key), input);
				map_count.put(key, input);
				tabItem.setText(text);
			}
			
		}
	}
	
	/**
	 * One tab item together with the status value it lists.
	 */
	static private class TabManager {
		TabItem tabItem;
		int statusValue;
		
		public TabManager(String text, int statusValue, TabFolder parent) {
			tabItem = new TabItem(parent, SWT.NONE);
			tabItem.setText(text.concat("(0)"));
			this.statusValue = statusValue;
		}
		
		public TabItem getTabItem() {
			return tabItem;
		}
		
		/**
		 * Items that are already disposed are skipped.
		 */
		public void dispose() {
			if(tabItem != null && tabItem.isDisposed() == false) {
				tabItem.dispose();
			}
		}
	}
	
	/**
	 * Rebuilds a page-number combo as a window around the current page. The position is the typed
	 * text when given, otherwise the selected value ("" counts as 0), and -1 stands for the last
	 * page. Up to 20 pages below are gathered and the rest of 40 above, pages 1 and last are
	 * removed, and the combo gets "1", that sorted list, and the last page number with value "-1".
	 * Example with 100 pages at page 50: 50 down to 31 and 50 up to 69 give 1, 31..69, 100.
	 */
	public void setbindComboPageSector(ShopCombo scb_cmb, Combo cmb, int _totalpage, String positionex) {
		int position = Integer.parseInt(scb_cmb.getSelectionValue().equals("") ? "0" : scb_cmb.getSelectionValue());
		
		if(positionex.equals("") == false) {
			position = Integer.parseInt(positionex);
		}
		// Keeps the original value, so a last-page choice reselects the entry whose value is "-1".
		String val = String.valueOf(position);		
		
		position = position == -1 ? _totalpage : position;
		List<Integer> retVal = new ArrayList<Integer>();
		int b_position = position;
		int a_position = position;
		int cnt = 0;
		// Walks down at most 20 pages, stopping above page 1.
		while(b_position > 1 && cnt != 20) {
			cnt += 1;
			retVal.add(b_position--);			
		}
		
		// Pages not used below are given to the upper side. For example, at page 5 only 4 go down,
		// so up to 36 may go up.
		int break_cnt = (20-cnt) + 20;
	
		cnt = 0;
		YDMAStringUtil.Print(cnt);
		while(a_position < _totalpage && cnt != break_cnt) {
			cnt += 1;
			retVal.add(a_position++);
		}
		
		List<Integer> list = retVal.stream()
				.filter(p -> p > 1)
				.filter(p -> p < _totalpage)
				.distinct()
				.sorted()
				.collect(Collectors.toList());
		
		
		cmb.removeAll();
		int scb_cnt = 0;
		scb_cmb.add("1", "1", scb_cnt);
		for(int i : list) {
			
			scb_cmb.add(String.valueOf(i), String.valueOf(i), ++scb_cnt);
		}
		
		if(_totalpage > 1) {
			// The last page shows its number but carries -1, which search and searchBottomUserID
			// read as "use the total page count".
			scb_cmb.add(String.valueOf(_totalpage), "-1", ++scb_cnt);
		}
		//이동한 페이지 번호 기록
		scb_cmb.selectValue(val);
		
	}

	
	/**
	 * Replaces composite_4, and disposing it also disposes the viewer, grid and buttons inside.
	 * Callers must then attach the new one with setControl_top and fill it with
	 * definededDisplayItemsTopTabList.
	 */
	public void createCompositeTopTabList() {
		if(composite_4 != null && composite_4.isDisposed() == false) {
			composite_4.dispose();
		}
		
		
		Composite parent = tabFolder_top;
		composite_4 = new Composite(tabFolder_top, SWT.NONE);
		composite_4.setLayout(new GridLayout(13, false));
		composite_4.setBackground(SWTResourceManager.getColor(240, 240, 240));
		parent.layout(true, true);
	}
	String cellText = "";
	private TreeViewer gridTableViewer;
	private Tree grid;
	private GridTableViewer gridTableViewer_top;
	private Grid grid_top;
	private Combo cb_listall_top;
	private ShopCombo scb_choicepage;
	private ShopCombo scb_paing;
	private ComboViewer comboViewer_15;
	private Button btn_sendshopok;
	/**
	 * Records which list the last selection came from: 1 for the top grid, 2 for the bottom grid.
	 * In tree viewer mode it holds the number of selected rows instead. Context actions,
	 * saveAsExcel and getSelectionList read it to pick their source list.
	 */
	private int checkcount = 0;
	/**
	 * Number of top pages from the last count. setbindComboPageSector builds the combo from it,
	 * and the last-page entry resolves to it.
	 */
	private int totalpage;
	private Button btn_editer;
	private Button btn_excel_top;
	private Button btn_totdelete;
	private Button btn_totmove;
	private Button btn_delThumbnailError;
	private Button btn_sync;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Combo cb_choicepage;
	private Button btn_back;
	private Label lblNewLabel_12;
	private Button btn_next;
	private Combo cb_paing;
	private ComboViewer comboViewer;

	/**
	 * Feeds the top tree viewer. A List input gives its items as root rows, and a ShopProductDto
	 * input (the root built by getChilds) gives its child list. Each row's own child list then
	 * provides the nested per-mall rows.
	 */
	private class ProdMstContentProvider implements ITreeContentProvider {
		@Override public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List<?>) {
				List<?> list = (List<?>) inputElement; return list.toArray();
			} else if (inputElement instanceof ShopProductDto) {
				return ((ShopProductDto) inputElement).getChild().toArray();
			} return new Object[0];
		} @Override public void dispose() { } 
		@Override public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { } 
		@Override public Object[] getChildren(Object parentElement) { return getElements(parentElement); } 
		@Override public Object getParent(Object element) { if (element == null) { return null; } return ((ShopProductDto) element).getParent(); } 
		@Override public boolean hasChildren(Object element) { if (((ShopProductDto) element).getChild().size() > 0) return true; return false; }
	}

	/**
	 * Fills composite_4. Inside this method the bare name cmdID is the parameter, and it decides
	 * the viewer type, the send button's account flag and the tab-click behaviour; this.cmdID
	 * picks the buttons and page sizes. Callers pass the field's value, except the constructor,
	 * which passes "".
	 */
	@SuppressWarnings("nls") public void definededDisplayItemsTopTabList(String cmdID){
		btn_sendshopok = new Button(composite_4, SWT.NONE);
		btn_sendshopok.setText("상품송신");
		GridData gd_btn_sendshopok = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_sendshopok.heightHint = 30;
		gd_btn_sendshopok.widthHint = 95;
		btn_sendshopok.setLayoutData(gd_btn_sendshopok);
		btn_sendshopok.setToolTipText("상품쇼핑몰에송신하기");
		btn_sendshopok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품매칭.png"));
		btn_sendshopok.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent e) {
				// Sending requires a completed payment; otherwise MLinkCommon shows its free-plan
				// notice.
				if (MLinkCommon.get().isPaymentCompleted()) {
					boolean flag = cmdID.equals(쇼핑몰아이디선택상태);
					openSendShopAdditionalInfo(flag);
				} else {
					MLinkCommon.get().mlinkFreeInfo(shell);
				}
			}
		});

		comboViewer_15 = new ComboViewer(composite_4, SWT.NONE);
		cb_listall_top = comboViewer_15.getCombo();
		cb_listall_top.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Scope for excel export: index 0 means the selected rows, 1 the current page, and 2
		// everything matching the search.
		cb_listall_top.setItems(new String[] { "선택 상품", "현재 페이지 상품", "전체 상품" });
		cb_listall_top.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_listall_top.select(0);

		btn_excel_top = new Button(composite_4, SWT.NONE);
		btn_excel_top.setText("엑셀저장");
    GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_excel.heightHint = 30;gd_btn_excel.widthHint = 95;
		btn_excel_top.setLayoutData(gd_btn_excel);
		btn_excel_top.setToolTipText("검색자료저장하기");
		btn_excel_top.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N엑셀저장.png"));
		btn_excel_top.addSelectionListener(new SelectionAdapter() {
			// Marks the top list as the export source before saving.
			@Override public void widgetSelected(SelectionEvent e) { checkcount = 1; saveAsExcel();
			}
		});

		// All-products mode gets the bulk buttons that act on the search conditions rather than on
		// a selection.
		if (this.cmdID.equals(전체상태)) {

			btn_totdelete = new Button(composite_4, SWT.NONE);
			btn_totdelete.setText("검색조건 삭제");
			GridData gd_btn_totdelete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_totdelete.heightHint = 30;gd_btn_totdelete.widthHint = 120;
			btn_totdelete.setLayoutData(gd_btn_totdelete);
			btn_totdelete.setToolTipText("검색조건 해당 상품들 엠링크에서 전체삭제하기");
			btn_totdelete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
			btn_totdelete.addSelectionListener(new SelectionAdapter() {
				@Override public void widgetSelected(SelectionEvent e) {
					try {
						deleteConditionProduct();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});

			btn_totmove = new Button(composite_4, SWT.NONE);
			btn_totmove.setText("수정상태로 변경");
			GridData gd_btn_totmove = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_totmove.heightHint = 30;gd_btn_totmove.widthHint = 125;
			btn_totmove.setLayoutData(gd_btn_totmove);
			btn_totmove.setToolTipText("검색조건 상품들중 판매중인 쇼핑몰에서 수정대기 상태로 이동하기");
			btn_totmove.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택삭제.png"));
			btn_totmove.addSelectionListener(new SelectionAdapter() {
				@Override public void widgetSelected(SelectionEvent e) {
					try {
						moveConditionProduct();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});

			btn_delThumbnailError = new Button(composite_4, SWT.NONE);
			btn_delThumbnailError.setText("썸네일오류삭제");
			// Created but hidden, so its action cannot be reached from the screen.
			btn_delThumbnailError.setVisible(false);
			GridData gd_btn_delThumbnailError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_delThumbnailError.heightHint = 25;gd_btn_delThumbnailError.widthHint = 120;
			btn_delThumbnailError.setLayoutData(gd_btn_delThumbnailError);
			btn_delThumbnailError.setToolTipText("썸네일 오류상품 수정대기로 보내기");
			btn_delThumbnailError.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택삭제.png"));
			btn_delThumbnailError.addSelectionListener(new SelectionAdapter() {
				@Override public void widgetSelected(SelectionEvent e) {
					try {
						moveThumbnailErrorConditionProduct();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});
		 } else if (this.cmdID.equals(쇼핑몰선택상태)) {
			btn_sync = new Button(composite_4, SWT.NONE);
			btn_sync.setText("동기화1");
			GridData gd_btn_sync = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_sync.heightHint = 30;gd_btn_sync.widthHint = 95;
			btn_sync.setLayoutData(gd_btn_sync);
			btn_sync.setToolTipText("선택한 상품이 쇼핑몰 코드가 없는 경우 쇼핑몰 코드를 가저와 동기화합니다.");
			btn_sync.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
			btn_sync.addSelectionListener(new SelectionAdapter() {
				@Override	public void widgetSelected(SelectionEvent e) { saveAsSyncWithShopcd(); }
			});
			
			// The editor button is offered only for the shop codes "shop0075" and "shop0055", the
			// same pair setEditer accepts.
			if(CommonCode.get().getShopcd().equals("shop0075") || CommonCode.get().getShopcd().equals("shop0055"))
			{
				btn_editer = new Button(composite_4, SWT.NONE);
				btn_editer.setText("에디터변경");
				GridData gd_btn_editer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_editer.heightHint = 30;
				btn_editer.setLayoutData(gd_btn_editer);
				btn_editer.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
				btn_editer.addSelectionListener(new SelectionAdapter() {
					@Override	public void widgetSelected(SelectionEvent e) { setEditer(); }
				});	
			}
		 } else if (this.cmdID.equals(쇼핑몰아이디선택상태)) {
			btn_sync = new Button(composite_4, SWT.NONE);
			btn_sync.setText("동기화2");
			GridData gd_btn_sync = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_sync.heightHint = 30;gd_btn_sync.widthHint = 95;
			btn_sync.setLayoutData(gd_btn_sync);
			btn_sync.setToolTipText("선택한 상품이 쇼핑몰 코드가 없는 경우 쇼핑몰 코드를 가져와 동기화합니다.");
			btn_sync.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
			btn_sync.addSelectionListener(new SelectionAdapter() {
				@Override	public void widgetSelected(SelectionEvent e) { saveAsSync();
				}
			});

			if(CommonCode.get().getShopcd().equals("shop0075") || CommonCode.get().getShopcd().equals("shop0055"))
			{
				btn_editer = new Button(composite_4, SWT.NONE);
				btn_editer.setText("에디터변경");
				btn_editer.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
				btn_editer.setToolTipText("선택한 상품이 쇼핑몰 코드가 없는 경우 쇼핑몰 코드를 가저와 동기화합니다.");
				btn_editer.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
				btn_editer.addSelectionListener(new SelectionAdapter() {
					@Override	public void widgetSelected(SelectionEvent e) { setEditer(); }
				});	
			}
			
		}
		lblNewLabel_10 = new Label(composite_4, SWT.NONE);
		lblNewLabel_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_10.setBackground(SWTResourceManager.getColor(240, 240, 240));
		lblNewLabel_11 = new Label(composite_4, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_11.setText("페이지당 개수 : ");
		cb_choicepage = new Combo(composite_4, SWT.NONE);
		cb_choicepage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		scb_choicepage = new ShopCombo(cb_choicepage);
		// Changing the page size reruns the first page with recounting.
		cb_choicepage.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent e) {
				PageRefresh();
			}
		});
		btn_back = new Button(composite_4, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		btn_back.addSelectionListener(new SelectionAdapter() {
			@Override	public void widgetSelected(SelectionEvent e) {	gridListBack(); }
		});
		comboViewer = new ComboViewer(composite_4, SWT.NONE);
		cb_paing = comboViewer.getCombo();

		scb_paing = new ShopCombo(cb_paing);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_combo.widthHint = 30;
		cb_paing.setLayoutData(gd_combo);
		
		cb_paing.addSelectionListener(new SelectionAdapter(){
			// Enter in the page combo jumps to the typed page. The window is rebuilt around that
			// number and the query runs without recounting: shop and all modes through search,
			// account mode through searchTopUserID with shop code and sequence read from the shop
			// tree row.
			@Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
        	setbindComboPageSector(scb_paing, cb_paing, totalpage, cb_paing.getText());
    			String prodFrom = "";
    			String prodTo = "";
    			if(!txt_datafrom.getText().trim().isEmpty() && !txt_datato.getText().trim().isEmpty()){
    				prodFrom=txt_datafrom.getText() + " 00:00:00"; prodTo=txt_datato.getText() + " 23:59:59";
    			}

					if (Product11stManager.this.cmdID.equals(전체상태)) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals(쇼핑몰선택상태)) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals(쇼핑몰아이디선택상태)) {
						TreeItem[] item = tree.getSelection();
						String shopCd = "";
						String shopSeq = "";
						if (item.length > 0) { shopCd = item[0].getText(2); shopSeq = item[0].getText(3); }
						searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
					}
        }
        
        // Picking an entry rebuilds the page window around it and queries that page, again without
        // recounting.
        @Override
        public void widgetSelected(SelectionEvent e)
        {
        	setbindComboPageSector(scb_paing, cb_paing, totalpage, "");
    			String prodFrom = "";
    			String prodTo = "";
    			if(!txt_datafrom.getText().trim().isEmpty() && !txt_datato.getText().trim().isEmpty()){
    				prodFrom=txt_datafrom.getText() + " 00:00:00"; prodTo=txt_datato.getText() + " 23:59:59";
    			}

					if (Product11stManager.this.cmdID.equals(전체상태)) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals(쇼핑몰선택상태)) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals(쇼핑몰아이디선택상태)) {
						TreeItem[] item = tree.getSelection();
						String shopCd = "";
						String shopSeq = "";
						if (item.length > 0) { shopCd = item[0].getText(2); shopSeq = item[0].getText(3); }
						searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
					}
        }        
		});
	
		
		lblNewLabel_12 = new Label(composite_4, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_lblNewLabel_12.widthHint = 50;
		lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
		lblNewLabel_12.setText("/ 1");
		btn_next = new Button(composite_4, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_next.addSelectionListener(new SelectionAdapter() {
			@Override	public void widgetSelected(SelectionEvent e) { gridListNext(); }
		});


		// Account mode uses a Nebula grid fed with a flat list; the other modes use a TreeViewer
		// of master rows with nested per-mall rows.
		if (cmdID.equals(쇼핑몰아이디선택상태)) {
			gridTableViewer_top = new GridTableViewer(composite_4, 285278978);
			gridTableViewer_top.setUseHashlookup(true);
			grid_top = gridTableViewer_top.getGrid();
			grid_top.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 13, 1));
			grid_top.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			grid_top.setLinesVisible(true); grid_top.setHeaderVisible(true);
			
			grid_top.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					// Only clicks inside the header row sort, using the clicked column's title.
					if (e.y < grid_top.getHeaderHeight()) { 				
						String headerName = grid_top.getColumn(new Point(e.x, e.y)).getText();
						headerClickSort(headerName, gridTableViewer_top);
					}
				}
			});
			
			grid_top.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
				    // keyCode 99 is the character 'c', so this handles Ctrl+C with no other
				    // modifier.
				    if (e.keyCode == 99 && e.stateMask == SWT.CONTROL)  // CTRL+C
				    { 
			  	    Clipboard clipboard = new Clipboard( shell.getDisplay() );
			        String plainText = cellText.toString();
			        String rtfText   = String.format( "{\\rtf1\\b %s}", cellText.toString() );
			 
			        TextTransfer textTransfer = TextTransfer.getInstance();
			        RTFTransfer  rftTransfer  = RTFTransfer.getInstance();
			 
			        clipboard.setContents( new String[]{ plainText, rtfText },
			                new Transfer[]{ textTransfer, rftTransfer } );
			 
			        clipboard.dispose();
				    }
				}
			});

		   // Every click copies the clicked cell to the clipboard as plain text and as RTF wrapped
		   // in bold. A click with no cell under it fails, and the empty catch ignores the
		   // failure.
		   gridTableViewer_top.getGrid().addMouseListener(new MouseAdapter() {  
		     public void mouseDown(MouseEvent e) {  
		       try{
		         Clipboard clipboard = new Clipboard( shell.getDisplay() );
		         ViewerCell viewerCell = gridTableViewer_top.getCell(new Point(e.x, e.y));  
		         String cellText = viewerCell.getText();  
		         YDMAStringUtil.Print("Cell clicked: " + cellText);
		         String plainText = cellText.toString();
		         String rtfText = String.format( "{\\rtf1\\b %s}", cellText.toString() );
		 
		        TextTransfer textTransfer = TextTransfer.getInstance();
		        RTFTransfer  rftTransfer  = RTFTransfer.getInstance();
		 
		        clipboard.setContents( new String[]{ plainText, rtfText },
		                new Transfer[]{ textTransfer, rftTransfer } );
		 
		        clipboard.dispose();

		       }catch(Exception e1){  
		       }  
		     }  

		     // A double click on the "변경내용" column opens the job-log detail, but only when the
		     // text looks like JSON, e.g. "{...}" or "[...]".
		     @Override  
		     public void mouseDoubleClick(MouseEvent e) {
		       try {
		         // 클릭된 셀의 정보를 가져옵니다.
		         ViewerCell viewerCell = gridTableViewer_top.getCell(new Point(e.x, e.y));
		         if (viewerCell == null) {
		           return;
		         }

		         // 열 인덱스와 열 이름을 가져옵니다.
		         int columnIndex = viewerCell.getColumnIndex();
		         // The column index maps into column_name_mst1 because the grid's columns were
		         // created from that array in order.
		         String columnName = column_name_mst1[columnIndex][0];

		         // 선택된 아이템과 셀 값 가져오기
		         GridItem item = (GridItem)viewerCell.getItem();
		         String content = item.getText(columnIndex);

		         //  JSON 판단
		         boolean isJson = isJsonFormat(content);

		         // 변경내용 열이면서 JSON이면 상세 창 열기
		         if ("변경내용".equals(columnName) && isJson) {
		           openJobLogDetail(content);
		         }

		       } catch (Exception ex) {
		         ex.printStackTrace();
		       }
		     }
		   }); 

			// Any selection change in the top grid makes it the source for actions.
			gridTableViewer_top.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override public void selectionChanged(SelectionChangedEvent event) {
					checkcount = 1;
				}
			});
			ToolTip tooltip = new ToolTip(shell, SWT.NONE);
			grid_top.addMouseTrackListener(new MouseTrackListener() {
				// Hovering shows a tooltip for the cell, and entering the grid hides an old one.
				@Override	public void mouseHover(MouseEvent e) { getTooltip(tooltip, e); }
				@Override	public void mouseExit(MouseEvent e) { }
				@Override	public void mouseEnter(MouseEvent e) {	tooltip.setVisible(false);	}
			});
			
			final MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
			myHeaderRender2.setRGB(0x44, 0x50, 0x5E);
			myHeaderRender2.setFGC(SWT.COLOR_WHITE);
			
			gridTableViewer_top.setContentProvider(new ProdMstContentProvider1());
			gridTableViewer_top.setLabelProvider(new ProdMstLableProvider1());

			// Column widths come from the array as strings. "0" hides 구매 and 통화 while keeping
			// their indexes for the label provider.
			for (int i = 0; i < column_name_mst1.length; i++) {
				String[] column = column_name_mst1[i];
				GridColumn tableViewerColumn_x = new GridColumn (grid_top, SWT.NONE);
 	  	  tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);
				tableViewerColumn_x.getHeaderTooltip();
			}

			
			gridTableViewer_top.setLabelProvider(new ProdMstLableProvider1());
			gridTableViewer_top.setContentProvider(new ProdMstContentProvider1());
			
		}else{
			gridTableViewer = new TreeViewer(composite_4, 285278978);
			gridTableViewer.setUseHashlookup(true);
			grid = gridTableViewer.getTree();
			grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 13, 1));
			grid.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			grid.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			grid.setHeaderBackground(SWTResourceManager.getColor(0x44, 0x50, 0x5E));
			grid.setLinesVisible(true);  grid.setHeaderVisible(true);
			// In tree mode checkcount becomes the number of selected rows.
			gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					checkcount = grid.getSelectionCount();
				}
			});
			gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
				@Override
				public void doubleClick(DoubleClickEvent event)
				{	}
			});

			
			
		   gridTableViewer.getTree().addMouseListener(new MouseAdapter() {  
	       @Override  
	       public void mouseDoubleClick(MouseEvent e) {
	         try {
	           // 클릭된 셀의 정보를 가져옵니다.
	           ViewerCell viewerCell = gridTableViewer.getCell(new Point(e.x, e.y));
	           if (viewerCell == null) {
	             return;
	           }

	           // 열 인덱스와 열 이름을 가져옵니다.
	           int columnIndex = viewerCell.getColumnIndex();
	           // The index maps into column_name_mst for the same reason as in the grid.
	           String columnName = column_name_mst[columnIndex][0];

	           // 선택된 아이템과 셀 값 가져오기
	           TreeItem item = (TreeItem)viewerCell.getItem();
	           String content = item.getText(columnIndex);

	           //  JSON 판단
	           boolean isJson = isJsonFormat(content);

	           // 변경내용 열이면서 JSON이면 상세 창 열기
	           if ("변경내용".equals(columnName) && isJson) {
	             openJobLogDetail(content);
	           }

	         } catch (Exception ex) {
	           ex.printStackTrace();
	         }
	       }
	     }); 
			
		  gridTableViewer.setContentProvider(new ProdMstContentProvider());
		  for (int i = 0; i < column_name_mst.length; i++) {
		    String[] column = column_name_mst[i];
		    TreeViewerColumn tableViewerColumn_x = new TreeViewerColumn(gridTableViewer, SWT.NONE);
		    tableViewerColumn_x.getColumn().setWidth(Integer.parseInt(column[1]));
		    tableViewerColumn_x.getColumn().setText(column[0]);

		    tableViewerColumn_x.getViewer().setLabelProvider(new ProdMstLableProvider());

		    // 컬럼 클릭 시 정렬 설정
	      final int colIndex = i; // 반드시 final 또는 effectively final 이어야 함
		    // Each column captures its own index, so a header click sorts by that column via
		    // sortTreeByColumn.
		    tableViewerColumn_x.getColumn().addListener(SWT.Selection, e -> {
		      sortTreeByColumn(colIndex);
		    });
		  }
		}
		// Page sizes. Account mode offers steps of 500 above 2000 and the other modes steps of
		// 1000, both up to 5000.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.add("700", "700", 5);
		scb_choicepage.add("1000", "1000", 6);
		scb_choicepage.add("1500", "1500", 7);

		if(this.cmdID.equals(쇼핑몰아이디선택상태)){
			scb_choicepage.add("2000", "2000", 8);
			scb_choicepage.add("2500", "2500", 9);  
			scb_choicepage.add("3000", "3000", 10); 
			scb_choicepage.add("3500", "3500", 11); 
			scb_choicepage.add("4000", "4000", 12); 
			scb_choicepage.add("4500", "4500", 13); 
			scb_choicepage.add("5000", "5000", 14); 
		}else{
			scb_choicepage.add("2000", "2000", 8);
			scb_choicepage.add("3000", "3000", 9);
			scb_choicepage.add("4000", "4000", 10);
			scb_choicepage.add("5000", "5000", 11);
		}

		scb_choicepage.selectValue("25");
		
		scb_paing.add("1", "1", 0);
		cb_paing.select(0);
		
		Label label = new Label(composite_4, SWT.NONE);
		Label label_1 = new Label(composite_4, SWT.NONE);
		
		Label label_2 = new Label(composite_4, SWT.NONE);
		
		// This method runs again on every mode change. Removing the earlier MouseDown listeners
		// keeps one search-on-click handler instead of one per rebuild.
		resetTabFolderListeners();
		// Clicking the tab strip goes back to page 1 and queries without recounting. Account mode
		// needs an account sequence from the shop tree row, and shop mode runs no query from here.
		tabFolder_top.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				cb_paing.select(0);
				String prodFrom = "";
				String prodTo = "";
				if(!txt_datafrom.getText().trim().isEmpty() && !txt_datato.getText().trim().isEmpty()){
					prodFrom=txt_datafrom.getText() + " 00:00:00"; prodTo=txt_datato.getText() + " 23:59:59";
				}	
				if (cmdID.equals(쇼핑몰아이디선택상태)) {
					TreeItem[] item = tree.getSelection();
					String shopCd = "";
					String shopSeq = "";
					if (item.length > 0) {	shopCd = item[0].getText(2); shopSeq = item[0].getText(3);	}
					if(!shopSeq.equals("")) searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
				} else if (Product11stManager.this.cmdID.equals(전체상태)) {
					search(prodFrom, prodTo, false);
				}
			}
		});
		
		// The context menu is attached to whichever viewer was just built.
		if (cmdID.equals(쇼핑몰아이디선택상태)) {
			createContextMenu(gridTableViewer_top);
		}else{
			createContextMenu(gridTableViewer);
		}

		
	}

  /**
   * Flat content for the grids: arrays and collections are returned as their elements, and any
   * other input gives no rows.
   */
  class ProdMstContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider {
		@Override	public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>) inputElement;
				return collection.toArray();
			}
			return new Object[0];
		}
	}
	/**
	 * Shows the job-log detail for a change-content text.
	 */
	protected void openJobLogDetail(String cont) {
		JobLogDetail dig = new JobLogDetail(getShell(), this, cont);
		dig.open();
	}
	
	/**
	 * Checks brackets only, without parsing. After trimming, "[...]" or "{...}" is accepted, so
	 * "[abc]" counts, while null or plain text does not.
	 */
	private boolean isJsonFormat(String msg) {
	    if (msg == null) {
	        return false;
	    }
	    
	    msg = msg.trim();  // 좌우 공백 제거
	    
	    // JSON 배열인 경우
	    if (msg.startsWith("[") && msg.endsWith("]")) {
	        return true;
	    }
	    // JSON 객체인 경우
	    if (msg.startsWith("{") && msg.endsWith("}")) {
	        return true;
	    }
	    
	    return false;
	}
	
	/**
	 * Removes every MouseDown listener on the top folder.
	 */
	private void resetTabFolderListeners()
	{
		// 상단 탭의 MouseDown 리스너 모두 제거
		for(Listener lis : tabFolder_top.getListeners(SWT.MouseDown)){
			tabFolder_top.removeListener(SWT.MouseDown,lis );
        }
	}
	/**
	 * Changes the detail editor of the selected products on the chosen shop. The selection comes
	 * from getSelectionList and the shop code from the shop tree, and only "shop0075" and
	 * "shop0055" go on. The service returns {total, failed}, with -99 in the first slot when the
	 * shop could not be reached. The list is refreshed afterwards, including after an exception
	 * inside the loading-bar block.
	 */
	private void setEditer()
	{
		try {
		List<ShopProductDto> grdlist = new ArrayList<ShopProductDto>();
		try {
			grdlist = getSelectionList();
		} catch (Exception e) {
			MessageDialog.openInformation(shell, "동기화", "상품조회 시 오류가 발생하였습니다." + e);
			return;
		}
		if (grdlist.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "상품을 선택하시기 바랍니다.");
			return;
		}

		TreeItem item[] = tree.getSelection();
		String shopCd = "";
		if (item.length > 0) {
			shopCd = item[0].getText(2);
		}

		if ((!shopCd.equals("shop0075")) && (!shopCd.equals("shop0055"))) {
			MessageDialog.openInformation(shell, TITLE_MST, "에디터변경은 쿠팡과 스마트스토어만 지원됩니다.");
			return;
		}
		
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			Integer[] result = Product11stManagerService.get().setEditer(grdlist,shopCd);

			if(result[0] == -99) {
				MessageDialog.openInformation(shell, TITLE_MST, "해당 쇼핑몰 접속 불가.\n 쇼핑몰 접속 확인 필요");
				return;
			}
			
			int totalSize = result[0];
			int count = result[1];

			if (count > 0) {
				MessageDialog.openInformation(shell, "에디터변경",
						String.format("총  [%s]건의 상품 중 [%s]건의 상품은 에디터변경을 하지 못하였습니다. 홈페이지에서 확인하여 주시기 바랍니다.", totalSize, count));
			} else {
				MessageDialog.openInformation(shell, "에디터변경", String.format("총  [%s]건의 상품의 에디터변경이 완료 되었습니다.", totalSize));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.PageRefresh();
		} catch (Throwable undeclared$) {
			// rethrow$ passes any Throwable on unchanged, without wrapping it.
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Composite shared by every bottom tab, 15 columns wide to hold its buttons, combos and the
	 * grid.
	 */
	public void createCompositeBottomTabList()
	{
		composite_bottom = new Composite(tabFolder_bottom, SWT.NONE);
		composite_bottom.setLayout(new GridLayout(15, false));
		composite_bottom.setBackground(SWTResourceManager.getColor(240, 240, 240));		
	}
	private GridTableViewer gridTableViewer_bottom;
	private Grid grid_bottom;
	private int totalpage_bottom;

	private Button btn_sendshopok1;
	private Button btn_excel_bottom;
	private Button btn_help;
	private Button btn_save_search_option;

	private ComboViewer comboViewer_151;
	private Label lblNewLabel_101;
	private Label lblNewLabel_111;
	private Combo cb_choicepage_bottom;
	private ShopCombo scb_choicepage_bottom;
	private Button btn_back1;
	private ComboViewer comboViewer1;
	private Combo cb_paing_bottom;
	private ShopCombo scb_paing_bottom;
	private Label lblNewLabel_121;
	private Button btn_next1;
	private Combo cb_listall_bottom;



/**
 * Fills the bottom composite once: send, export and help buttons, the search-option button, page
 * controls, and the grid that lists the selected account's products for the selected bottom tab
 * status.
 */
public void definededDisplayItemsBottomTabList() {
	// ---bottom tab
		btn_sendshopok1 = new Button(composite_bottom, SWT.NONE);
		btn_sendshopok1.setText("상품송신");
		btn_sendshopok1.setToolTipText("상품쇼핑몰에송신하기");
		GridData gd_btn_sendshopok1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_sendshopok1.heightHint = 30;
		gd_btn_sendshopok1.widthHint = 95;
		btn_sendshopok1.setLayoutData(gd_btn_sendshopok1);
		btn_sendshopok1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품매칭.png"));		
		btn_sendshopok1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MLinkCommon.get().isPaymentCompleted()) {
					boolean flag = cmdID.equals(쇼핑몰아이디선택상태);
					openSendShopAdditionalInfo(flag);
				} else {
					MLinkCommon.get().mlinkFreeInfo(shell);
				}

			}
		});

		comboViewer_151 = new ComboViewer(composite_bottom, SWT.NONE);
		cb_listall_bottom = comboViewer_151.getCombo();
		
		cb_listall_bottom.setItems(new String[] { "선택 상품", "현재 페이지 상품", "전체 상품" });
		cb_listall_bottom.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		cb_listall_bottom.select(0);
		cb_listall_bottom.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_excel_bottom = new Button(composite_bottom, SWT.NONE);
		btn_excel_bottom.setText("엑셀저장");
		btn_excel_bottom.setToolTipText("검색자료저장하기");
		GridData gd_btn_excel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excel1.heightHint = 30;
		gd_btn_excel1.widthHint = 95;
		btn_excel_bottom.setLayoutData(gd_btn_excel1);
		btn_excel_bottom.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Marks the bottom grid as the export source.
				checkcount = 2;
				saveAsExcel();
			}
		});

		btn_excel_bottom.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));

		btn_help = new Button(composite_bottom, SWT.NONE);
		btn_help.setText("도움말");
		GridData gd_btn_help = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_help.heightHint = 30;
		gd_btn_help.widthHint = 90;
		btn_help.setLayoutData(gd_btn_help);

		btn_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = MLinkHelpArticleManager.getUrl("Product11stManager", "Common");
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});

		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		
		
		btn_save_search_option = new Button(composite_bottom, SWT.NONE);
		btn_save_search_option.setText("검색조건 저장");
		btn_save_search_option.setToolTipText("상품 스케쥬러에 사용할 검색조건을 저장합니다.");
		GridData gd_btn_save_search_option = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_save_search_option.heightHint = 30;
		gd_btn_save_search_option.widthHint = 130;
		btn_save_search_option.setLayoutData(gd_btn_save_search_option);

		btn_save_search_option.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Saves the current filters for the product scheduler via
				// btn_searchOption_selectionEvent.
				btn_searchOption_selectionEvent();
			}
		});

		btn_save_search_option.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));

		lblNewLabel_101 = new Label(composite_bottom, SWT.NONE);
		lblNewLabel_101.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_101.setBackground(SWTResourceManager.getColor(240, 240, 240));

		lblNewLabel_111 = new Label(composite_bottom, SWT.NONE);
		lblNewLabel_111.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_111.setText("페이지당 개수 : ");

		cb_choicepage_bottom = new Combo(composite_bottom, SWT.NONE);
		cb_choicepage_bottom.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		scb_choicepage_bottom = new ShopCombo(cb_choicepage_bottom);
		// Changing the bottom page size reruns page 1 with recounting.
		cb_choicepage_bottom.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PageRefresh_bottom();
			}
		});
		

		btn_back1 = new Button(composite_bottom, SWT.NONE);
		btn_back1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		
		btn_back1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridListBack_bottom();
			} 
		});

		comboViewer1 = new ComboViewer(composite_bottom, SWT.NONE);
		cb_paing_bottom = comboViewer1.getCombo();
		scb_paing_bottom = new ShopCombo(cb_paing_bottom);

		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 30;
		cb_paing_bottom.setLayoutData(gd_combo);

		// Enter jumps to the typed bottom page and queries it without recounting; picking an entry
		// does the same for the chosen page.
		cb_paing_bottom.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

				setbindComboPageSector(scb_paing_bottom, cb_paing_bottom, totalpage_bottom,	cb_paing_bottom.getText());

				String prodFrom = "";
				String prodTo = "";
				if (txt_datafrom.getText().trim().length() > 0 
						&& txt_datato.getText().trim().length() > 0) {

					prodFrom = txt_datafrom.getText() + " 00:00:00";
					prodTo = txt_datato.getText() + " 23:59:59";
				}

				TreeItem[] item = tree.getSelection();
				String shopCd = "";
				String shopSeq = "";
				if (item.length > 0) {
					shopCd = item[0].getText(2);
					shopSeq = item[0].getText(3);
				}

				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, false); // 아래 하단 화면의 출력

			}

			@Override
			public void widgetSelected(SelectionEvent e) {

				setbindComboPageSector(scb_paing_bottom, cb_paing_bottom, totalpage_bottom, "");

				String prodFrom = "";
				String prodTo = "";
				if (txt_datafrom.getText().trim().length() > 0 
						&& txt_datato.getText().trim().length() > 0) {

					prodFrom = txt_datafrom.getText() + " 00:00:00";
					prodTo = txt_datato.getText() + " 23:59:59";
				}

				TreeItem[] item = tree.getSelection();
				String shopCd = "";
				String shopSeq = "";
				if (item.length > 0) {
					shopCd = item[0].getText(2);
					shopSeq = item[0].getText(3);
				}
				
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, false); // 아래 하단 화면의 출력

			}
		});

		lblNewLabel_121 = new Label(composite_bottom, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_12.widthHint = 50;
		lblNewLabel_121.setLayoutData(gd_lblNewLabel_12);
		lblNewLabel_121.setText("/ 1");

		btn_next1 = new Button(composite_bottom, SWT.NONE);
		btn_next1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_next1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridListNext_bottom();
			}
		});

		new Label(composite_bottom, SWT.NONE);
		new Label(composite_bottom, SWT.NONE);
		new Label(composite_bottom, SWT.NONE);

		// -------------table grid-------------------------------bottom
		gridTableViewer_bottom = new GridTableViewer(composite_bottom, 285278978);
		gridTableViewer_bottom.setUseHashlookup(true);
		grid_bottom = gridTableViewer_bottom.getGrid();
		// Spans all 15 columns of the bottom composite and takes the remaining space.
		grid_bottom.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 15, 1));
		grid_bottom.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grid_bottom.setLinesVisible(true);
		grid_bottom.setHeaderVisible(true);

		grid_bottom.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				// Only clicks inside the header row sort the bottom list by the clicked column's
				// title.
				if (e.y < grid_bottom.getHeaderHeight()) {
					GridColumn clickedColumn = grid_bottom.getColumn(new Point(e.x, e.y));
					// clicks on the empty header area right of the last column hit no column
					if (clickedColumn != null) {
						String headerName = clickedColumn.getText();// header
						headerClickSort(headerName, gridTableViewer_bottom);
					}
				}

			}
		});
	
		grid_bottom.addKeyListener(new KeyAdapter() {
			
			public void keyPressed(KeyEvent e) {
				
				 if (e.keyCode == 0x63 && // 'c'
				            e.stateMask == SWT.CTRL) { // CTRL ONLY
						Clipboard clipboard  = new Clipboard(shell.getDisplay());
						String plainText = cellText.toString();
						String rtfText   = String.format("{\\rtf1\\b %s}", cellText.toString());

						TextTransfer textTransfer = TextTransfer.getInstance();
						RTFTransfer  rftTransfer  = RTFTransfer.getInstance();

						clipboard.setContents(   new String[]{plainText, rtfText},
								                 new Transfer[]{ textTransfer, rftTransfer});
						clipboard.dispose();
						
				        }
			}
		});

		// Copies every clicked cell like the top grid does; failures from clicks without a cell
		// are ignored.
		gridTableViewer_bottom.getGrid().addMouseListener(new MouseAdapter() {


			@Override
			public void mouseDown(MouseEvent e) {

				try {
					
					Clipboard clipboard  = new Clipboard(shell.getDisplay());
					ViewerCell viewerCell = gridTableViewer_bottom.getCell(new Point(e.x, e.y));
	
					String cellText = viewerCell.getText();
					YDMAStringUtil.Print("Cell clicked: " + cellText);
	
					String plainText = cellText.toString();
					String rtfText   = String.format("{\\rtf1\\b %s}", cellText.toString());
	
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer  rftTransfer  = RTFTransfer.getInstance();
	
					clipboard.setContents(   new String[]{plainText, rtfText},
							                 new Transfer[]{ textTransfer, rftTransfer});
					clipboard.dispose();
					
				} catch (Exception e1) {
				}

			}

		});
		
		gridTableViewer_bottom.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				checkcount = 2;

			}
		});

		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		// Same header colour as the top grid (0x44, 0x50, 0x5E in hex).
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// column_name_mst2
		for (int i = 0; i < column_name_mst2.length; i++) {
			// column_name_mst2 gives the bottom headers, and ProdMstLableProvider2 uses the same
			// indexes.
			String[] column = column_name_mst2[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid_bottom, SWT.NONE);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}

		// -----set combo go
		scb_choicepage_bottom.add("25", "25", 0);		
		scb_choicepage_bottom.add("50", "50", 1);		
		scb_choicepage_bottom.add("100", "100", 2);
		scb_choicepage_bottom.add("200", "200", 3);
		scb_choicepage_bottom.add("500", "500", 4); 
		scb_choicepage_bottom.add("700", "700", 5); 
		scb_choicepage_bottom.add("1000", "1000", 6);
		scb_choicepage_bottom.add("1500", "1500", 7);
		scb_choicepage_bottom.add("2000", "2000", 8);
		scb_choicepage_bottom.add("2500", "2500", 9);
		scb_choicepage_bottom.add("3000", "3000", 10);
		scb_choicepage_bottom.add("3500", "3500", 11);
		scb_choicepage_bottom.add("4000", "4000", 12);
		scb_choicepage_bottom.add("4500", "4500", 13);
		scb_choicepage_bottom.add("5000", "5000", 14);
		scb_choicepage_bottom.selectValue("25");
		// The bottom page combo starts with a single "1" until a count fills it.
		scb_paing_bottom.add("1", "1", 0);
		cb_paing_bottom.select(0);

		gridTableViewer_bottom.setLabelProvider(new ProdMstLableProvider2());
		gridTableViewer_bottom.setContentProvider(new ProdMstContentProvider1());
		
		// Switching a bottom tab returns to page 1 and lists that status, but only when the shop
		// tree row carries a shop code.
		tabFolder_bottom.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent event) {
				
				cb_paing_bottom.select(0);
				
				String prodFrom = "";
				String prodTo = "";
				if (txt_datafrom.getText().trim().length() > 0
						&& txt_datato.getText().trim().length() > 0) {

					prodFrom = txt_datafrom.getText() + " 00:00:00";
					prodTo = txt_datato.getText() + " 23:59:59";
				}

				TreeItem[] item = tree.getSelection();
				String shopCd = "";
				String shopSeq = "";
				if (item.length > 0) {
					shopCd = item[0].getText(2);
					shopSeq = item[0].getText(3);
				}
				if (!shopCd.equals("")) {					
					searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, false);
				}
				
			}
		});
		createContextMenu(gridTableViewer_bottom);

}
	List<String> filter_productList = new ArrayList<>();
	
	/**
	 * Last top query result. In all and shop modes these are master rows (the per-mall rows are
	 * moved to childs_original when the system setting includes them); in account mode they are
	 * the account's rows.
	 */
	private List<ShopProductDto> parents_original = null;
	/**
	 * Per-mall rows from the last all or shop search, or the bottom grid rows in account mode.
	 * search resets it to an empty list before each query.
	 */
	private List<ShopProductDto> childs_original = null;
		
	/**
	 * Filtered clones made by getModel: parents_copy holds only masters with at least one chosen
	 * child, and childs_copy holds the children chosen for the current tab.
	 */
	private List<ShopProductDto> parents_copy = null;	
	/**
	 * List handed to ShopProductDialog alongside the edited row.
	 */
	private List<ShopProductDto> parents_mod = null;	
	private List<ShopProductDto> childs_copy = null;		

	
    /**
     * Sum of every status count from the first counted search; see setTotalcounty.
     */
    private int totalProdcnt = 0;
    /**
     * Per-status counts of the last account top count. setCountBottomTab takes the 2000, 3000 and
     * 4000 entries from it, so the top count must run before the bottom one, as
     * treeCommand_shopMall does.
     */
    private Map<String, String> tabCountsTop = null;
	/**
	 * Header and width per column of the top tree viewer. Each pair's index is the column index
	 * that ProdMstLableProvider and the double-click handler use.
	 */
	private String [][] column_name_mst = new String[][]  {
		 {"No.","60"}, {"상태","70"},  {"ID","100"} ,  {"쇼핑몰","75"}, 		{"카테고리","350"},
		 {"상품명" ,"450"},  {"상품코드","100"} , {"쇼핑몰코드","80"},  {"구매","0"} , {"통화","0"},
		{"단가","70"}, 		  {"판매량","50"}    ,  {"옵션","70"},  {"상태변경일","100"}, {"종료일","100"} , {"부가정보명" ,"150"},
		{"배송타입" ,"120"}, {"배송비" ,"80"}, {"수정","40"} , {"매칭","40"} , {"보기","40"} , {"퀵수정","55"} , {"부가정보","80"} , {"변경내용","200"}
	};
	
	/**
	 * Same layout for the account-mode top grid, read by ProdMstLableProvider1 and its
	 * double-click handler.
	 */
	private String [][] column_name_mst1 = new String[][]  {
		 {"No.","40"}, {"상태","70"},  {"ID","100"} ,  {"쇼핑몰","75"}, 		{"카테고리","200"},
		 {"상품명" ,"400"},  {"상품코드","100"} , {"쇼핑몰코드","80"},  {"구매","0"} , {"통화","0"},
		{"판매가","70"}, 		  {"판매량","50"}    ,  {"옵션","70"},  {"상태변경일","100"}, {"종료일","100"} , {"부가정보명" ,"150"},
		{"배송타입" ,"120"}, {"배송비" ,"80"}, {"수정","40"} , {"매칭","40"} , {"보기","40"} , {"퀵수정","55"} , {"부가정보","80"} , {"변경내용","200"}
	};
	
	/**
	 * Same layout for the bottom grid, read by ProdMstLableProvider2.
	 */
	private String [][] column_name_mst2 = new String[][]  {
		 {"No.","40"}, {"상태","70"},  {"ID","100"} ,  {"쇼핑몰","75"}, 		{"카테고리","200"},
		 {"상품명" ,"400"},  {"상품코드","100"} , {"배송비","80"},  {"구매","0"} , {"통화","0"},
		{"원가","70"}, 		  {"판매량","50"}    ,  {"옵션","70"},  {"상태변경일","100"}, {"종료일","100"} , {"부가정보명" ,"150"},
		{"배송타입" ,"120"}, {"배송비" ,"80"}, {"수정","40"} , {"매칭","40"} , {"보기","40"} , {"퀵수정","55"} , {"부가정보","80"} , {"변경내용","200"}
	};
	private Combo cb_purch;

	/**
	 * Row count of the selected tab, set either from the counts or from the size of the shown
	 * page.
	 */
	private int allcount = 0;
	
	/**
	 * Pages of the last top result keyed by page number, from ShopCommon.getBlockGroup; the model
	 * methods show entry 1.
	 */
	private Map<Integer, List<ShopProductDto>> totalList = null;
	private Map<Integer, List<ShopProductDto>> totalList_bottom = null;
	/**
	 * End-date setting from the system preferences, passed to the 5000-status query in account
	 * mode.
	 */
	private int enddate;

	/**
	 * Tooltip for the account-mode top grid. The column is found by testing each cell's bounds
	 * against the pointer, with the last match winning, and the index is mapped to a value. A
	 * pointer between cells leaves -1 and shows an empty tooltip. Status codes are turned into
	 * names from the "PRODUCT_SEND" common code list, and shop codes into shop names.
	 */
	private void getTooltip(ToolTip tooltip, MouseEvent e) {
		Point p = new Point(e.x, e.y);
		GridItem item = grid_top.getItem(p);
		if(item==null) return;

		int columnIndex = -1; 
		int columnCount = grid_top.getColumnCount();

		if(columnCount>0) {
			// the last column whose bounds contain the mouse position wins
			for(int i = 0; i < columnCount; i++) {

				if(item.getBounds(i).contains(e.x,e.y)) {
					columnIndex = i;
				}
			}

			ShopProductDto dto = (ShopProductDto) item.getData();
			
			String value = ""; 
			
			switch (columnIndex) {
			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = ShopCommon.getCommonCodeList("PRODUCT_SEND")
        		.stream()
        		.filter(p1->p1.getCode().equals(dto.getSendstats()))
        		.map(p1->p1.getName())
        		.findAny()
        		.orElse("");    
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos()
				.stream().filter(p2-> p2.getShopcd().equals(dto.getShopcd()))
				.map(p2-> p2.getShopnm())
				.findAny()
				.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getMarket_price();
				break;
			case 11:
				value = String.format("%s\n%s",dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 12:
				// Shows the first ten characters of the change date, i.e. the date part of a
				// "yyyy-MM-dd HH:mm:ss" value.
				value = dto.getModifydt().equals("")?"":dto.getModifydt().substring(0, 10);
				break;
			case 13:
				value = dto.getSaleenddt();
				break;
			case 14:
				// The additional-info name is looked up only for statuses 8000, 6000 and 7000,
				// with a DAO call on each hover.
				if(dto.getSendstats().equals(String.valueOf(8000))||
						dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {  
					try {
						value = ShopProductDao.get().addinforname( dto).equals("")?"":ShopProductDao.get().addinforname( dto);
					} catch (Exception  e1) {
						e1.printStackTrace();
					}
				}
				break;
			case 15:
				if(dto.getSendstats().equals("")||dto.getSendstats().equals("-1")) 
					value = "수정";
				break;
			case 16:
				if(dto.getSendstats().equals("")||dto.getSendstats().equals("-1")) 
					value = "매칭";
				break;
			case 17:
				if(dto.getSendstats().equals("")||dto.getSendstats().equals("-1")) 
					value = "보기";
				if(dto.getSendstats().equals(String.valueOf(8000))||
				dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {
					value = "보기";
				}
				break;
			case 18:
				if(dto.getSendstats().equals(String.valueOf(8000))||
						dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {  
					value = "퀵수정";
				}
				break;
			case 19:
				if(dto.getSendstats().equals(String.valueOf(8000))||
						dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {  
					value = "부가정보";
				}
				break;
			case 20:
				value = dto.getShopmodifycontent();
				break;
			}

			tooltip.setText(value);
			tooltip.setVisible(true);
		}
	}
	/**
	 * Reloads the bottom list from page 1 with recounting, using the shop tree row for shop code
	 * and sequence.
	 */
	protected void PageRefresh_bottom() {
		cb_paing_bottom.select(0);
		String prodFrom = "" ;
		String prodTo = "" ;
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText()+" 00:00:00";
			prodTo = txt_datato.getText()+" 23:59:59";
		} 
		TreeItem[] item = tree.getSelection();
		String shopCd="", shopSeq="";
		if(item.length>0) { 
			shopCd = item[0].getText(2);
			shopSeq = item[0].getText(3);
		}
		searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
	}
	
	/**
	 * Advances one bottom page when the selected page is below totalpage_bottom and is not the
	 * last-page entry (-1). The combo moves one entry, so from "2" in 1, 2..40, 100 it goes to
	 * "3", and the window is rebuilt around the new page.
	 */
	protected void gridListNext_bottom() {  
		if(cb_paing_bottom.getText().equals("first")) return;
		Integer page = Integer.parseInt(scb_paing_bottom.getSelectionValue());
		if(totalpage_bottom > Integer.parseInt(scb_paing_bottom.getSelectionValue())&&page!=-1) {
			int index = cb_paing_bottom.getSelectionIndex();
			cb_paing_bottom.select(index+1);
			setbindComboPageSector(scb_paing_bottom,cb_paing_bottom,totalpage_bottom,""); 
			String prodFrom = "" ;
			String prodTo = "" ;
			if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
				prodFrom = txt_datafrom.getText()+" 00:00:00";
				prodTo = txt_datato.getText()+" 23:59:59";
			} 
			TreeItem[] item = tree.getSelection();
			String shopCd="", shopSeq="";
			if(item.length>0) { 
				shopCd = item[0].getText(2);
				shopSeq = item[0].getText(3);
			}
			searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, false);
		}else {
			MessageDialog.openInformation(shell, TITLE_MST
					, "마지막 페이지 입니다. 다음으로 가실수 없습니다." );
		}
	}
	/**
	 * Goes back one bottom page; at page 1 a message is shown and nothing runs. With the last-page
	 * entry (-1) selected, neither branch moves the combo and the same page is queried again.
	 */
	protected void gridListBack_bottom() {
		if(cb_paing_bottom.getText().equals("last")) return;
		Integer page = Integer.parseInt(scb_paing_bottom.getSelectionValue());
		if(page==1) {
			MessageDialog.openInformation(shell, TITLE_MST
					, "처음 페이지 입니다. 이전으로 가실수 없습니다." );
			return;
		}else if(page>1) {  /// 2페이지 이상만 이전 보기 가능한 조건.
			int index = cb_paing_bottom.getSelectionIndex();
			cb_paing_bottom.select(index-1); 
			setbindComboPageSector(scb_paing_bottom,cb_paing_bottom,totalpage_bottom,""); 
		}
		String prodFrom = "" ;
		String prodTo = "" ;
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText()+" 00:00:00";
			prodTo = txt_datato.getText()+" 23:59:59";
		} 
		TreeItem[] item = tree.getSelection();
		String shopCd="", shopSeq=""; 
		if(item.length>0) { 
			shopCd = item[0].getText(2);
			shopSeq = item[0].getText(3);
		}
		searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, false);
	}
	
	/**
	 * Shows another page of totalList_bottom. Clearing the input first makes the viewer drop its
	 * old items.
	 */
	protected void searchChild(int start) {
		gridTableViewer_bottom.setInput(null);
		gridTableViewer_bottom.setInput(totalList_bottom.get(start));
		gridTableViewer_bottom.refresh();
	}

	/**
	 * Same for the top grid, and only in account mode, where that grid exists.
	 */
	protected void searchTopsetting(int start) {
		if(cmdID.equals(쇼핑몰아이디선택상태)) { 
			gridTableViewer_top.setInput(null);
			gridTableViewer_top.setInput(totalList.get(start));
			gridTableViewer_top.refresh();
		}
	}

	/**
	 * Opens the bulk-modify dialog for the chosen wholesale mall. Each dialog is kept as a single
	 * instance: it is shown when none exists or when the existing one is not showing, and
	 * IDataBind reruns the search when it reports back. Most codes use the shared dialog with the
	 * mall's table name in lower case; "shop0283" and "shop7777" have their own dialogs, and other
	 * codes do nothing.
	 */
	protected void getProductDomeMallEdit() {
		if(scb_domemall.getSelectionValue().equals("")) {
			MessageDialog.openInformation(shell, TITLE_MST, "도매몰을 선택해 주세요.");
			return;
		}
		
		switch (scb_domemall.getSelectionValue()) {
		case "shop5001":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;
		case "shop0316":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break; 
		case "shop0319":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;  
		case "shop0120":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break; 
		case "shop0286":
		case "shop0203":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;
		case "shop0283":
			if(ProductDomesinModifyDialog.get()==null) 
				ProductDomesinModifyDialog.show(shell,IDataBind);
			 else {
				if(!ProductDomesinModifyDialog.get().isShowing()) {
					ProductDomesinModifyDialog.show(shell,IDataBind);
				}
			}
			break;
		case "shop7777":
			if(ProductSellmallModifyDialog.get()==null)
				ProductSellmallModifyDialog.show(shell, IDataBind);
			else {
				if(!ProductSellmallModifyDialog.get().isShowing()) {
					ProductSellmallModifyDialog.show(shell, IDataBind);
				}
			}
			break;
		case "shop9992":
		case "shop9994":
		case "shop9995":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Opens the detail editor for the rows selected in the tree viewer, together with the per-mall
	 * rows from childs_original that share their product code and have a send sequence. Nothing
	 * opens without a selection.
	 */
	protected void openDetail() { 
		TreeItem gridItem[] = gridTableViewer.getTree().getSelection();
		List<ShopProductDto> list = Arrays.stream(gridItem)
		.map(d1-> (ShopProductDto)d1.getData())
		.collect(Collectors.toList());
		
		if(list.size()==0) {
			 MessageDialog.openInformation(
					 shell, TITLE_MST,"상품을 선택후에 진행하여 주시기 바랍니다.");
			 return;
		}
		List<ShopProductDto> childList = new ArrayList<>();
		
		for(ShopProductDto dto : list) {
			childList.addAll(
			childs_original
			.stream()
			.filter(d1-> d1.getCompayny_goods_cd().equals(dto.getCompayny_goods_cd())
					&& !d1.getSendseq().equals("")
					)
			.collect(Collectors.toList())
			);
		}
		
		ProductManagementDetail2 d = new ProductManagementDetail2(shell, this, list, childList);
		d.open();

	}
	
	protected void openSetManager() {
		ProductSetDialog d = new ProductSetDialog(shell, this);
		d.open();

	}
	private void openProductSchedulerDialog() {
		ProductSchedulerDialog dialog = new ProductSchedulerDialog(shell, this, "", "");
		dialog.open();
	}

	/**
	 * Handles a click on the shop tree. The row's hidden columns give its kind, shop code and
	 * account sequence. Both page combos go back to page 1, and the folder and category trees are
	 * expanded or collapsed to match the count switch. When the kind changes, the top tabs are
	 * rebuilt: 10000 and 10001 for all products, 10000 for a shop, and 8000, 7000, 6000, 5000 and
	 * 4100 plus the visible bottom folder for an account.
	 */
	private void treeCommand_shopMall(TreeItem node) {

		final TreeItem item = node;
		String treecmdID = item.getText(1); // A < C < U < D < E <

		// 쇼핑몰
		String shopCd = item.getText(2);

		// 마스터I/D
		String shopSeq = "" + item.getText(3);

		String prodFrom = "";
		String prodTo = "";

		// 날짜 필터조건 - 시작일 ~ 종료일 사이
		if (this.txt_datafrom.getText().trim().length() > 0 && this.txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 기본값으로 설정
		this.cb_paing.select(0);

		this.cb_paing_bottom.select(0);

		// With the switch off, both trees are collapsed. With it on, the folder tree is expanded
		// two levels and the category tree one level.
		boolean isProductCountVisible = !this.isOn[0];
		if (isProductCountVisible) {
			expandOrCollapseTree(this.tree_1, false);
			this.collapseTree(tree_2.getItems()[0]);
		} else {
			expandOrCollapseTree(this.tree_1, true);
			this.expandTree(tree_2.getItems()[0], 1);
		}

		// 동일한 탭에서서만 검색 - A > A, C > C, U > U
		if (this.cmdID == treecmdID) {

			if (this.cmdID.equals(전체상태)) {
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else if (this.cmdID.equals(쇼핑몰선택상태)) {
				// 초기화
				CommonCode.get().setShopcd(item.getText(2));
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else {
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
			}

		} else {
			switch (treecmdID) {
			// Returning to all products clears the shop choice so every shop's rows are attached
			// again.
			case "A":
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				if (this.cmdID != "C") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						if (!tabItem.isDisposed())
							tabItem.dispose();
					}
					tabFolder_top.layout(true, true);
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);
					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "C":
				// 초기화
				CommonCode.get().setShopcd(item.getText(2));
				CommonCode.get().setShopSeq("");

				if (this.cmdID == "A") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						if (!tabItem.isDisposed())
							tabItem.dispose();
					}
					tabFolder_top.layout(true, true);
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					// 전체 초기화
					for (TabItem tabItem : tabFolder_top.getItems()) {
						if (!tabItem.isDisposed())
							tabItem.dispose();
					}
					tabFolder_top.layout(true, true);
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			// An account row stores its shop code and sequence in CommonCode. Top and bottom are
			// then queried in that order, so tabCountsTop exists when the bottom counts need it.
			case "U":

				// 커맨드 ID 저장
				this.cmdID = treecmdID;

				shopSeq = item.getText(3);

				// 초기화
				CommonCode.get().setShopcd(item.getText(2));
				CommonCode.get().setShopSeq(shopSeq);

				// 초기화
				for (TabItem tabItem : tabFolder_top.getItems()) {
					tabItem.dispose();
				}

				createCompositeTopTabList();
				TabManagerList.get().setTabClear();
				// 탭인스턴스 저장
				TabManagerList.get().add_top(8000, tabFolder_top);
				TabManagerList.get().add_top(7000, tabFolder_top);
				TabManagerList.get().add_top(6000, tabFolder_top);
				TabManagerList.get().add_top(5000, tabFolder_top);
				TabManagerList.get().add_top(4100, tabFolder_top);
				TabManagerList.get().setControl_top(composite_4);

				// 전시항목 루틴
				definededDisplayItemsTopTabList(this.cmdID);

				// 조회루틴
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);

				// Shows both halves at equal size.
				this.sashForm.setWeights(new int[] { 50, 50 });
				break;
			}
		}

		// Enables or disables the edit-selected tool for the new mode.
		buttonEnabled(this.cmdID);

		if (this.parents_original != null && this.parents_original.size() != 0) {
			return;
		}

	}

	/**
	 * Runs a search after a folder click. The shop tree counts are refreshed first, computed with
	 * the current folder filter. The selected shop tree row then decides the mode, as in
	 * treeCommand_shopMall; the node argument is not consulted. A selected shop tree row is
	 * required, and init provides one.
	 */
	private void treeCommand_folder(TreeItem node) {

		setMenuTree_shop(false);
		
		TreeItem[] item = tree.getSelection();
		String treecmdID = item[0].getText(1); // A < C < U < D < E <

		// 쇼핑몰
		String shopCd = item[0].getText(2);

		// 마스터I/D
		String shopSeq = "" + item[0].getText(3);

		String prodFrom = "";
		String prodTo = "";

		// 날짜 필터조건 - 시작일 ~ 종료일 사이
		if (this.txt_datafrom.getText().trim().length() > 0 && this.txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 기본값으로 설정
		this.cb_paing.select(0);

		this.cb_paing_bottom.select(0);

		// 동일한 탭에서서만 검색 - A > A, C > C, U > U
		if (this.cmdID == treecmdID) {

			if (this.cmdID.equals(전체상태)) {
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else if (this.cmdID.equals(쇼핑몰선택상태)) {
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else {
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
			}

		} else {
			switch (treecmdID) {
			case "A":
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				if (this.cmdID != "C") {

					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "C":
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");

				if (this.cmdID != "A") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "U":

				// 커맨드 ID 저장
				this.cmdID = treecmdID;

				shopSeq = item[0].getText(3);

				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq(shopSeq);

				// 초기화
				for (TabItem tabItem : tabFolder_top.getItems()) {
					tabItem.dispose();
				}

				createCompositeTopTabList();
				TabManagerList.get().setTabClear();
				// 탭인스턴스 저장
				TabManagerList.get().add_top(8000, tabFolder_top);
				TabManagerList.get().add_top(7000, tabFolder_top);
				TabManagerList.get().add_top(6000, tabFolder_top);
				TabManagerList.get().add_top(5000, tabFolder_top);
				TabManagerList.get().add_top(4100, tabFolder_top);
				TabManagerList.get().setControl_top(composite_4);

				// 전시항목 루틴
				definededDisplayItemsTopTabList(this.cmdID);

				// 조회루틴
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);

				this.sashForm.setWeights(new int[] { 50, 50 });
				break;
			}
		}

		buttonEnabled(this.cmdID);

		if (this.parents_original != null && this.parents_original.size() != 0) {
			return;
		}

	}

	/**
	 * Same flow as treeCommand_folder, run after a category selection. The category filter is read
	 * from tree_2 later by the search methods.
	 */
	private void treeCommand_categ(TreeItem node) {

		setMenuTree_shop(false);
		
		TreeItem[] item = tree.getSelection();
		String treecmdID = item[0].getText(1); // A < C < U < D < E <
		// 쇼핑몰
		String shopCd = item[0].getText(2);

		// 마스터I/D
		String shopSeq = "" + item[0].getText(3);

		String prodFrom = "";
		String prodTo = "";

		// 날짜 필터조건 - 시작일 ~ 종료일 사이
		if (this.txt_datafrom.getText().trim().length() > 0 && this.txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 기본값으로 설정
		this.cb_paing.select(0);

		this.cb_paing_bottom.select(0);

		// 동일한 탭에서서만 검색 - A > A, C > C, U > U
		if (this.cmdID == treecmdID) {

			if (this.cmdID.equals(전체상태)) {
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else if (this.cmdID.equals(쇼핑몰선택상태)) {
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			} else {
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
			}

		} else {
			switch (treecmdID) {
			case "A":
				// 초기화
				CommonCode.get().setShopcd("");
				CommonCode.get().setShopSeq("");
				if (this.cmdID != "C") {

					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().add_top(10001, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "C":
				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq("");

				if (this.cmdID != "A") {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
					for (TabItem tabItem : tabFolder_top.getItems()) {
						tabItem.dispose();
					}
					createCompositeTopTabList();
					TabManagerList.get().setTabClear();
					TabManagerList.get().add_top(10000, tabFolder_top);
					TabManagerList.get().setControl_top(composite_4);

					// 전시항목 루틴
					definededDisplayItemsTopTabList(this.cmdID);
					this.sashForm.setWeights(new int[] { 100, 0 });
				} else {
					// 커맨드 ID 저장
					this.cmdID = treecmdID;
				}
				// 조회루틴
				search(prodFrom, prodTo, true);
				break;
			case "U":

				// 커맨드 ID 저장
				this.cmdID = treecmdID;

				shopSeq = item[0].getText(3);

				// 초기화
				CommonCode.get().setShopcd(item[0].getText(2));
				CommonCode.get().setShopSeq(shopSeq);

				// 초기화
				for (TabItem tabItem : tabFolder_top.getItems()) {
					tabItem.dispose();
				}

				createCompositeTopTabList();
				TabManagerList.get().setTabClear();
				// 탭인스턴스 저장
				TabManagerList.get().add_top(8000, tabFolder_top);
				TabManagerList.get().add_top(7000, tabFolder_top);
				TabManagerList.get().add_top(6000, tabFolder_top);
				TabManagerList.get().add_top(5000, tabFolder_top);
				TabManagerList.get().add_top(4100, tabFolder_top);
				TabManagerList.get().setControl_top(composite_4);

				// 전시항목 루틴
				definededDisplayItemsTopTabList(this.cmdID);

				// 조회루틴
				searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
				searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);

				this.sashForm.setWeights(new int[] { 50, 50 });
				break;
			}
		}
		buttonEnabled(this.cmdID);

		if (this.parents_original != null && this.parents_original.size() != 0) {
			return;
		}

	}

	/*
	 * 전체(A), 쇼핑몰(C) 목록에서만 버튼 활성화
	 */
	private void buttonEnabled(String commandId) {
		// The edit-selected tool reads the tree viewer, which account mode does not rebuild.
		if (commandId.equals(전체상태) || commandId.equals(쇼핑몰선택상태)) {
			this.tltmNewItem_6.setEnabled(true);
		} else {
			this.tltmNewItem_6.setEnabled(false);
		}

	}

	/*
	 * 상단 상품목록 조회
	 */
	protected void searchTopUserID(String prodFrom, String prodTo, String shopCd, String shopSeq, boolean isSearch) {
		// Queries one page of the selected account's products for the selected top tab and shows
		// it in the top grid. Counts and paging are then updated through handleProductCountDisplay
		// with tab type 2. The page number is the page combo's text, which is the real number even
		// for the last-page entry.
		try {
			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();
			// 여러 줄로 입력된 코드는 쉼표로 연결해 조회
			if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
				// Multi-line codes become a comma list, which is also written back to the field;
				// e.g. "A\r\nB" becomes "A,B".
				searchtxt = String.join(",", searchtxt.split("\\r\\n"));
				txt_search.setText(searchtxt);
			}
			try (IShopProgress loading = new ShopLoadingBar(shell)) {
				long start = System.currentTimeMillis();
				int block = Integer.parseInt(cb_choicepage.getText());
				int page = YDMAStringUtil.convertToInt(cb_paing.getText());
				int shopsendstatus = TabManagerList.get().getStatus_top(tabFolder_top);
				ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
				// The end-date setting is read on every call and used only by the 5000 query.
				enddate = Integer.parseInt(dto1.getEnddate());
				String dome = "";
				if (YDMASessonUtil.getLoginType() == 2) {
					dome = scb_domemall.getSelectionValue();
				}
				String folder = "";
				String categ = "";
				boolean isProductCountVisible = !isOn[0];
				// With the switch off, the folder and category filters become "None"; with it on,
				// they come from the selected tree rows.
				if (isProductCountVisible) {
					folder = "None";
					categ = "None";
				} else {
					folder = getSelectedTreeValue(tree_1);
					categ = normalizeCategory(getSelectedTreeValue(tree_2));
				}
				// Status 5000 uses a separate query that also takes the end-date setting.
				if (shopsendstatus == 5000) {
					parents_original = ShopProductDao.get()
							.getShopProductInEndList(dome, folder, categ, searchgubun, searchtxt, prodFrom,
									prodTo, block, page, cmdID, shopCd, shopSeq, shopsendstatus, enddate);
				} else {
					parents_original = ShopProductDao.get()
							.getShopProductInList(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo,
									block, page, cmdID, shopCd, shopSeq, shopsendstatus);
				}
				getModelTop();
				// The elapsed time is logged and passed on, so the count handler can judge whether
				// the query was slow.
				long end = System.currentTimeMillis();
				long elapsedTimeMillis = end - start;
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
				String startStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault())
						.format(formatter);
				String endStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault())
						.format(formatter);
				YDMAStringUtil.Print("\uc2dc\uc791 : " + startStr + ", \uc885\ub8cc : " + endStr
						+ ", \uc2e4\ud589\uc2dc\uac04 : " + elapsedTimeMillis / 1000.0 + "\ucd08");
				handleProductCountDisplay(isSearch, 2, searchgubun, searchtxt, prodFrom, prodTo, shopCd,
						shopSeq, dome, folder, categ, elapsedTimeMillis, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Shows page 1 of the top result in the account grid, or an empty list. allcount is reset here
	 * and set again by the count code.
	 */
	private void getModelTop() {

		allcount = 0;
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();
		if (parents_original == null || parents_original.size() == 0) {
			gridTableViewer_top.setInput(list);
			gridTableViewer_top.refresh();
		}
		else
		{
			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()),parents_original.size(), parents_original);

			gridTableViewer_top.setInput(null);
			gridTableViewer_top.setInput(totalList.get(1));
			gridTableViewer_top.refresh();
		}

	}

	/**
	 * Decides how tab counts and page totals are produced. On a new search (isSearch), counts are
	 * cleared when the switch is off; otherwise they are recomputed, possibly after asking once
	 * whether to turn counting off because the query was slow. When paging with the switch off,
	 * the page total assumes DEFAULT_COUNT; with it on, the selected tab's count is read from
	 * map_count. Example: 130 rows at page size 25 give 6 pages.
	 */
	private void handleProductCountDisplay(boolean isSearch,int tabType, String searchgubun, String searchtxt, String prodFrom, String prodTo, String shopCd, String shopSeq, String dome, String folder, String categ, long elapsedTimeMillis, boolean isTop) {
		if (isSearch) {
			// 조회 버튼 클릭 시
			if (!isOn[0]) {
				clearCount(tabType);
				return;
			}
			// See shouldAskProductCount for when the question comes up.
			if (askProductCountDisplay && shouldAskProductCount(prodFrom, prodTo, searchgubun, searchtxt, dome, folder, categ, elapsedTimeMillis)) {
				boolean disable = MessageDialog.openQuestion(shell, "상품관리", "상품 수 표시 기능이 켜져 있어 조회 속도가 느려질 수 있습니다.\n속도를 빠르게 하기 위해 상품 수 표시 기능을 끄시겠습니까?");
				askProductCountDisplay = false;
				// Turning counting off redraws the switch and clears the tab counts right away.
				if (disable) {
					isOn[0] = false;
					toggleSwitch.redraw();
					clearCount(tabType);
					return;
				}
			}
			setCount(tabType, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq);
		} else {
			if (!isOn[0]) {
				int blockSize = getBlockSize(tabType);
				setDefaultPaging(tabType, blockSize, isTop);
				return;
			}
			int ret = 0;
			if (isTop) {
				ret = TabManagerList.get().getStatus_top(getTabFolder(tabType));
			} else {
				ret = TabManagerList.get().getStatus_bottom(getTabFolder(tabType));
			}
			allcount = map_count.get(ret);
			YDMAStringUtil.Print("ret:" + ret);
			YDMAStringUtil.Print("allcount:" + allcount);
			int blockSize = getBlockSize(tabType);
			setPaging(tabType, allcount, blockSize, isTop);
		}
	}

	/**
	 * Tab types: 1 is the all/shop top list, 2 the account top grid, 3 the bottom grid.
	 */
	private void clearCount(int tabType) {
		switch (tabType) {
		case 1:
			setCountInitTabClear();
			break;
		case 2:
			setCountTopTabClear();
			break;
		case 3:
			setCountBottomTabClear();
			break;
		default:
			break;
		}
	}

	/**
	 * Same tab-type mapping; the bottom count always runs with its detail flag set here.
	 */
	private void setCount(int tabType, String dome, String folder, String categ, String searchgubun, String searchtxt, String prodFrom, String prodTo, String shopCd, String shopSeq) {
		switch (tabType) {
		case 1:
			setCountInitTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
			break;
		case 2:
			setCountTopTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq);
			break;
		case 3:
			setCountBottomTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq,true);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the page size of the list the tab type refers to; other types fall back to
	 * DEFAULT_COUNT.
	 */
	private int getBlockSize(int tabType) {
		switch (tabType) {
		case 1:
            return Integer.parseInt(cb_choicepage.getText());
        case 2:
            return Integer.parseInt(cb_choicepage.getText());
        case 3:
            return Integer.parseInt(cb_choicepage_bottom.getText());
		default:
			return DEFAULT_COUNT;
		}
	}

	/**
	 * Rounds up, e.g. (3000000 + 25 - 1) / 25 = 120000 pages, and rebuilds the matching page
	 * combo.
	 */
	private void setDefaultPaging(int tabType, int blockSize, boolean isTop) {
		if (isTop) {
			totalpage = (DEFAULT_COUNT + blockSize - 1) / blockSize;
		} else {
			totalpage_bottom = (DEFAULT_COUNT + blockSize - 1) / blockSize;
		}
		switch (tabType) {
		case 1:
            setPageingTop(1, 0);
            break;
        case 2:
            setPageingTop(1, 0);
            break;
        case 3:
            setPageingBottom(1, 0);
            break;
		default:
			break;
		}
	}

	/**
	 * Same as setDefaultPaging, but from a real count.
	 */
	private void setPaging(int tabType,int allcount, int blockSize, boolean isTop) {
		if (isTop) {
			totalpage = calculateTotalPage(allcount, blockSize);
		} else {
			totalpage_bottom = calculateTotalPage(allcount, blockSize);
		}
		switch (tabType) {
		case 1:
			setPageingTop(1, 0);
			break;
		case 2:
			setPageingTop(1, 0);
			break;
		case 3:
			setPageingBottom(1, 0);
			break;
		default:
			break;
		}
	}

	private TabFolder getTabFolder(int tabType) {
		switch (tabType) {
		case 1:
			return tabFolder_top;
		case 2:
			return tabFolder_top;
		case 3:
			return tabFolder_bottom;
		default:
			return null;
		}
	}

	/**
	 * Used when counts are off for the all/shop list. Counts are emptied, top and bottom labels
	 * refreshed (bottom ones to 0), and the top pages derived from DEFAULT_COUNT.
	 */
	private void setCountInitTabClear() {
		try {
			ProductStatus.get().clearMapCount();
            TabManagerList.get().setTabCount_top();
            TabManagerList.get().setDefault(0);
            Integer count = DEFAULT_COUNT;
            int blockSize = Integer.parseInt(cb_choicepage.getText());
            totalpage = calculateTotalPage(count, blockSize);
            setPageingTop(1, 0);
		} catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}

	private void setCountTopTabClear() {
		try {
			ProductStatus.get().clearMapCount();
            TabManagerList.get().setTabCount_top();
            TabManagerList.get().setDefault(0);
            Integer count = DEFAULT_COUNT;
            int blockSize = Integer.parseInt(cb_choicepage.getText());
            totalpage = calculateTotalPage(count, blockSize);
            setPageingTop(1, 0);
		} catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}

	/**
	 * Ceiling division with a minimum of one page. For example, 130 rows at 25 give 5 full pages
	 * plus a partial one, 6 in total, and 0 rows still give 1.
	 */
	private int calculateTotalPage(int allcount, int blockSize) {
		int block = allcount / blockSize;
		int mod = allcount % blockSize;
		int totalPage = block + (mod > 0 ? 1 : 0);
		return totalPage == 0 ? 1 : totalPage;
	}
	/**
	 * Counts an account's products per top status. The regular count query fills every status,
	 * then the end query, which uses the end-date setting, replaces the 5000 count. ProductStatus
	 * is refilled, the top labels are updated, and allcount and the page total are taken from the
	 * selected tab.
	 */
	public void setCountTopTab(String dome,String folder,String categ,String searchgubun, String searchtxt,String prodFrom,String prodTo, String shopCd,String shopSeq) {

		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) 
		{
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		int ret = TabManagerList.get().getStatus_top(tabFolder_top);
		try 
		{	
			ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
			enddate = Integer.parseInt(dto1.getEnddate());
			
			Map<String, String> tabCounts = ShopProductDao.get().getShopProductInTabShopUserCount(dome,folder,categ,searchgubun,searchtxt,prodFrom,prodTo,shopCd,shopSeq);
			// Kept for setCountBottomTab, which copies three statuses from it.
			tabCountsTop = null;
			tabCountsTop = tabCounts;

			Map<String, String> tabCounts2 = ShopProductDao.get().getShopProductInEndTabShopUserCount(dome,folder,searchgubun,searchtxt,prodFrom,prodTo,shopCd,shopSeq,enddate);			
			tabCounts.put(String.valueOf(5000), tabCounts2.get(String.valueOf(5000)));
			
			// Map 초기화
			ProductStatus.get().clearMapCount();
			// 각 키(value)에 대해 처리
			for (String key : tabCounts.keySet()) {

				ProductStatus.get().setCount(YDMAStringUtil.convertToInt(key), YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(key))));

			}

			TabManagerList.get().setTabCount_top();

			allcount = ProductStatus.get().getCount(ret);

			int blockSize = Integer.parseInt(cb_choicepage.getText());
			totalpage = calculateTotalPage(allcount, blockSize);
			setPageingTop(1,0);

		} catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}
	/**
	 * Queries one page of the selected account's products for the selected bottom tab and shows it
	 * in the bottom grid. The 9000, 6100 and 9100 tabs read the master-based info list, and other
	 * tabs read the per-mall list. Counting and paging then go through handleProductCountDisplay
	 * with tab type 3.
	 */
	protected void searchBottomUserID(
			String prodFrom  ,String prodTo, String shopCd, String shopSeq, boolean isDetailSearchClick
			) {
		try {

			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();

			if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) 
			{
				searchtxt = String.join(",", searchtxt.split("\\r\\n"));
				txt_search.setText(searchtxt);
			}

			try (IShopProgress dialog = new ShopLoadingBar(shell)) {

				// -------------------------------------------------------------------------------------------------------
				// 상품리스트
				// -------------------------------------------------------------------------------------------------------
				long start = System.currentTimeMillis();

				int block = Integer.parseInt(cb_choicepage_bottom.getText());
				int page = 1;
				// Page choice: the last-page entry (-1) means totalpage_bottom, the first entry
				// means 1, and any other entry's text is the page number.
				if (YDMAStringUtil.convertToInt(scb_paing_bottom.getSelectionValue()) == -1) { // 마지막
					// 페이지
					page = totalpage_bottom;
				} else {
					if (cb_paing_bottom.getSelectionIndex() > 0)
						page = YDMAStringUtil.convertToInt(cb_paing_bottom.getText());
				}

				int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

				String dome = "";
				if(YDMASessonUtil.getLoginType()==2)
				{
					dome = scb_domemall.getSelectionValue();
				}

				String folder = "";
				String categ = "";

				boolean isProductCountVisible = !isOn[0];
				if (isProductCountVisible) {
					folder = "None";
					categ = "None";
				}
				else
				{
					folder = getSelectedTreeValue(tree_1);
					categ = normalizeCategory(getSelectedTreeValue(tree_2));
				}
				
				
				if ((shopsendstatus == 9000 || shopsendstatus == 6100)
						|| shopsendstatus == 9100) {
					childs_original = ShopProductDao.get().getShopProductInfoList(dome,folder, categ, searchgubun, searchtxt, prodFrom, prodTo, block, page, cmdID, shopCd, shopSeq,
							shopsendstatus, false,""); // List<ShopProductDto>
				} else
					childs_original = ShopProductDao.get().getShopProductInList(dome,folder, categ, searchgubun, searchtxt,  prodFrom , prodTo, block, page, cmdID, shopCd, shopSeq, shopsendstatus); // List<ShopProductDto>

				getModelBottom();

				long end = System.currentTimeMillis();
				long elapsedTimeMillis = end - start;
				
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
				String startStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault()).format(formatter);
				String endStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault()).format(formatter);

				YDMAStringUtil.Print("시작 : " + startStr + ",종료 : " + endStr + ", 실행시간 : " + (elapsedTimeMillis / 1000.0) + "초");

				handleProductCountDisplay(isDetailSearchClick, 3, searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq,dome,folder, categ, elapsedTimeMillis, false);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns column 2 of the first selected row: the folder name or category id, or "" for a
	 * root. With no selection, the indexing throws inside and the result is also "".
	 */
	private String getSelectedTreeValue(Tree tree) {
		try {
			return tree.getSelection()[0].getText(2);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Strips trailing zeros and pads back to an even length, so a category id keeps only its own
	 * depth. For example, "0102000000" gives "0102", "1020000" gives "102" and then "1020", and ""
	 * stays "".
	 */
	private String normalizeCategory(String categ) {
		if (categ == null || categ.isEmpty()) return "";
		categ = categ.replaceAll("0+$", "");
		if (categ.length() % 2 != 0) categ += "0";
		return categ;
	}
	/**
	 * Shows page 1 of the bottom result, or an empty list.
	 */
	private void getModelBottom() {

		allcount = 0;
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();
		if (childs_original == null || childs_original.size() == 0) {
			gridTableViewer_bottom.setInput(list);
			gridTableViewer_bottom.refresh();
		}
		else 
		{	totalList_bottom = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage_bottom.getText()), childs_original.size(), childs_original);

			gridTableViewer_bottom.setInput(null);
			gridTableViewer_bottom.setInput(totalList_bottom.get(1));
			gridTableViewer_bottom.refresh();

		}
	}

	/**
	 * Asks only when every condition holds: counting is on, the bottom tab is not 3000 or 4000,
	 * the search is not by product code with text, at least one filter is set, and the query took
	 * 3000 ms or more. Example: with counting on and the 9000 bottom tab selected, a keyword
	 * search that ran 3.2 s asks, while the same search at 2.9 s does not. Folder and category ""
	 * count as unset.
	 */
	private boolean shouldAskProductCount(String prodFrom, String prodTo, String searchgubun, String searchtxt, String dome, String folder, String categ, long elapsedTimeMillis) {
		if (!isOn[0]) return false;
		int tabStatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);
		if (tabStatus == 3000 || tabStatus == 4000) return false;
		if ("COMPAYNY_GOODS_CD".equals(searchgubun) && !searchtxt.isEmpty()) return false;
		boolean hasAnyCondition = !prodFrom.isEmpty() || !prodTo.isEmpty() || !searchtxt.isEmpty() || !dome.isEmpty() || !folder.isEmpty() || !categ.isEmpty();
		if (!hasAnyCondition) return false;
		boolean slowProcessing = elapsedTimeMillis >= 3000;
		return slowProcessing;
	}

	/**
	 * Counts-off path for the bottom grid: counts are emptied, labels refreshed, and the bottom
	 * pages derived from DEFAULT_COUNT.
	 */
	private void setCountBottomTabClear() {

		ProductStatus.get().clearMapCount();
		TabManagerList.get().setTabCount_top();
		TabManagerList.get().setDefault(0);

		try {
			Integer count = DEFAULT_COUNT;
			int blockSize = Integer.parseInt(cb_choicepage_bottom.getText());
			totalpage_bottom = calculateTotalPage(count, blockSize);
			setPageingBottom(1, 0);
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}

	}
	/**
	 * Counts the bottom tabs when isDetailSearchClick is set. The bottom count query fills the
	 * waiting statuses, and the 2000, 3000 and 4000 values come from tabCountsTop. ProductStatus
	 * then holds only these keys, while map_count keeps the top entries written earlier. allcount
	 * and the bottom page total follow the selected bottom tab.
	 */
	private void setCountBottomTab(String dome,String folder,String categ,String searchgubun, String searchtxt,String prodFrom,String prodTo, String shopCd,String shopSeq ,
			boolean isDetailSearchClick
			) {

		int ret = TabManagerList.get().getStatus_bottom(tabFolder_bottom);
		try 
		{
			if(isDetailSearchClick) {
				
				Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabCount(dome,folder,categ,searchgubun,searchtxt,prodFrom,prodTo,shopCd,shopSeq);
				
				for (String key : tabCountsTop.keySet()) {
					// key를 정수로 변환
					int sendstatus = YDMAStringUtil.convertToInt(key);
					// 특정한 sendstatus 값만 처리 (2000, 3000, 4000)
					if (sendstatus == 4000 
							|| sendstatus == 3000 
							|| sendstatus == 2000) {
						tabCounts.put(String.valueOf(sendstatus), String.valueOf(tabCountsTop.get(key)));
					}
				}

				// Map 초기화
				ProductStatus.get().clearMapCount();
				// 각 키(value)에 대해 처리
				for (String key : tabCounts.keySet()) {
					ProductStatus.get().setCount(YDMAStringUtil.convertToInt(key), YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(key))));
				}

				TabManagerList.get().setTabCount_bottom();
			}

			allcount = ProductStatus.get().getCount(ret);

			int blockSize = Integer.parseInt(cb_choicepage_bottom.getText());
			totalpage_bottom = calculateTotalPage(allcount, blockSize);

			setPageingBottom(1,0);

		} 
		catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
	}
	/**
	 * Rebuilds the bottom page combo around the current page and shows "/ N" pages.
	 */
	private void setPageingBottom(int start, int selIdx)
	{
		setbindComboPageSector(scb_paing_bottom, cb_paing_bottom, totalpage_bottom,"");
		lblNewLabel_121.setText("/ "+totalpage_bottom);

	}
	/**
	 * Builds a menu on the given tree. setRemoveAllWhenShown makes the listener refill the items
	 * every time the menu opens.
	 */
	protected void createContextMenuFolder(Tree tree) {
		MenuManager contextMenu = new MenuManager("#Main");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenuFolder(mgr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Menu menu = contextMenu.createContextMenu(tree);
		tree.setMenu(menu);

	}
	/**
	 * A single "폴더삭제" action that deletes the folders selected in tree_1 by their column-2 names,
	 * after an information message and a confirmation.
	 */
	protected void fillContextMenuFolder(IMenuManager contextMenu) throws Exception {
		// Other plug-ins can contribute there actions here

		contextMenu.add(new GroupMarker("additions"));

		contextMenu.add(new Action("폴더삭제") {
			public void run() {

				List<String> list = new ArrayList<String>();

				TreeItem[] item = tree_1.getSelection();

				for(int i=0;i<item.length;i++)
				{
					list.add(item[i].getText(2));

				}
				try {
					MessageDialog.openInformation(shell,TITLE_MST, "폴더삭제 합니다.");
					directDeleteFolder(list);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

		});

	}
	/**
	 * Attaches a menu to the viewer's control. fillContextMenu rebuilds its items each time it
	 * opens, so they follow the mode, the selection and checkcount at that moment.
	 */
	protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenu(mgr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);

	}

	/**
	 * Builds the product context menu every time it opens. Entries depend on the mode and, in
	 * account mode, on whether the last selection came from the top (checkcount 1) or bottom
	 * (checkcount 2) grid. With nothing selected it shows a message and stops before the status
	 * submenu is added.
	 */
	protected void fillContextMenu(final IMenuManager contextMenu) throws Exception {
		contextMenu.add(new GroupMarker("additions"));

		contextMenu.add(new Action("추가") {
			public void run() {
				try {
					ShopProductAddDialog addDialog = new ShopProductAddDialog(shell, parent);
					addDialog.open();

					// After the add dialog, account mode reloads both halves and the other modes
					// only the top list.
					if (cmdID.equals(쇼핑몰아이디선택상태)) {
						PageRefresh();
						PageRefresh_bottom();
					} else {
						PageRefresh();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		contextMenu.add(new Action("수정") {
			public void run() {

				ShopProductDto selectDto = new ShopProductDto();

				// In account mode, a top row is reloaded as a master by its product code (page 1,
				// 25 rows) and expanded into per-account children with cloneChilds. A bottom row
				// comes from childs_original and is expanded the same way. Other modes use the
				// matching row of parents_original.
				if (cmdID.equals(쇼핑몰아이디선택상태)) {

					GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();

					GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

					if ((gridItem_top.length > 0) && (checkcount == 1)) {

						openFlag = "판매중";
						try {
							ShopProductDto dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);

							String prodcd = dto.getCompayny_goods_cd();
							List<ShopProductDto> parents_original2 = ShopProductDao.get().getShopProductList_OutOfProdinfo("", "", "", "COMPAYNY_GOODS_CD", prodcd, "", "", 25, 1, 0);
							selectDto = parents_original2.stream()
									.filter(p -> p.getCompayny_goods_cd().equals(prodcd))
									.findAny()
									.orElse(null);
							selectDto = cloneChilds(selectDto);
							parents_mod = parents_original2;
						} catch (Exception e) {
							YDMAStringUtil.Print(e.getMessage());
						}

					} else if ((gridItem_bottom.length > 0) && (checkcount == 2)) {
						openFlag = "판매대기";
						try {

							ShopProductDto dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
							String prodcd = dto.getCompayny_goods_cd();
							selectDto = childs_original.stream()
									.filter(p -> p.getCompayny_goods_cd().equals(prodcd))
									.findAny()
									.orElse(null);
							selectDto = cloneChilds(selectDto);
							parents_mod = childs_original;
						} catch (Exception e) {
							YDMAStringUtil.Print(e.getMessage());
						}
					}
				} else {
					TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

					ShopProductDto dto = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					String prodcd = dto.getCompayny_goods_cd();
					selectDto = parents_original.stream()
							.filter(p -> p.getCompayny_goods_cd().equals(prodcd))
							.findAny()
							.orElse(null);
					parents_mod = parents_original;
				}

				try {
					ShopProductDialog dialog = new ShopProductDialog(shell, parent, selectDto, "shopprodinfo", false, cmdID, openFlag, parents_mod);
					dialog.open();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		GridItem[] gridItem_bottom1 = gridTableViewer_bottom.getGrid().getSelection();
		// The quick-edit entry is left out when the bottom grid is the source of the current
		// selection.
		if ((gridItem_bottom1.length <= 0) || (checkcount != 2)) {
			contextMenu.add(new Action("마켓수정") {
				public void run() {
					ShopProductDto dto = null;
					if (cmdID.equals(쇼핑몰아이디선택상태)) {
						GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
						if (gridItem_top.length == 0)
							return;

						dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					} else {
						TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

						if (gridItem.length == 0) {
							return;
						}
						dto = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					}
					try {
						// A shop code "0" with no shop user id marks a master row that is on no
						// mall, so quick edit is refused for it.
						if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
							MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 퀵수정이 가능합니다.");
							return;
						}

						if (!dto.getShopprodno().isEmpty()) {
							openProductQuickEdit(dto);
						} else {
							MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 퀵수정이 가능합니다.");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		// In all-products mode, delete goes through deleteProductInfo, which skips products
		// already on a mall.
		if (cmdID.equals(전체상태)) {
			contextMenu.add(new Action("삭제") {
				public void run() {
					TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

					if (gridItem.length == 0) {
						return;
					}
					List<ShopProductDto> list = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).collect(Collectors.toList());

					try {
						deleteProductInfo(list);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} else if (cmdID.equals(쇼핑몰아이디선택상태)) {

			GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

			int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

			// ended, sold-out and deleted items are removed from the input list; items being sent are deleted outright
			if ((gridItem_bottom.length > 0) && (checkcount == 2) && ((shopsendstatus == 3000) || (shopsendstatus == 4000) || (shopsendstatus == 2000))) {
				contextMenu.add(new Action("삭제") {
					public void run() {
						List<ShopProductDto> list = new ArrayList<>();
						int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_bottom.getInput();

						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}

						try {
							deleteProductIn(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} else if ((gridItem_bottom.length > 0) && (checkcount == 2) && (shopsendstatus == 9100)) {
				contextMenu.add(new Action("삭제") {
					public void run() {
						List<ShopProductDto> list = new ArrayList<>();
						int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
						try {
							deleteProductInfo(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}

		// Opens a preview for masters and waiting rows (9000, 6100, 9100), asks the user to
		// register rows that have no shop product number, and otherwise lets the service open the
		// product on its mall. The loading bar is closed in finally on every path.
		contextMenu.add(new Action("보기") {
			public void run() {

				ShopProductDto dto = null;

				if (cmdID.equals(쇼핑몰아이디선택상태)) {
					GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
					GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

					if ((gridItem_top.length > 0) && (checkcount == 1)) {
						dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);

					} else if ((gridItem_bottom.length > 0) && (checkcount == 2)) {
						dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					}

				} else {
					TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

					if (gridItem.length == 0) {
						return;
					}
					dto = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
				}
				try {
					IShopProgress loading = new ShopLoadingBar(shell);

					try {
						if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
							openProductDetailPreview(dto, loading);
						} else if (dto.getSendstats().equals(Integer.toString(9000)) || dto.getSendstats().equals(Integer.toString(6100)) || dto.getSendstats().equals(Integer.toString(9100))) {
							openProductDetailPreview(dto, loading);
						} else if (dto.getShopprodno().isEmpty()) {
							MessageDialog.openInformation(shell, "쇼핑몰 보기", "쇼핑몰에 먼저 상품을 등록해주세요");
						} else {
							boolean flag = Product11stManagerService.get().showShopProducts(dto);

							if (!flag) {
								MessageDialog.openInformation(shell, "쇼핑몰 보기", "쇼핑몰 URL이 없습니다.");
							}
						}
					} finally {
						if (loading != null) {
							loading.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Opens the shop's additional-info dialog for a registered row. In account mode, bottom
		// rows of the 9000 tab are refused and other bottom rows are first expanded with
		// cloneChilds.
		contextMenu.add(new Action("부가정보") {
			public void run() {
				ShopProductDto dto = null;

				if (cmdID.equals(쇼핑몰아이디선택상태)) {
					GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
					GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

					int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

					if ((gridItem_top.length > 0) && (checkcount == 1)) {
						dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					} else if ((gridItem_bottom.length > 0) && (checkcount == 2) && (shopsendstatus != 9000)) {
						dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
						dto = cloneChilds(dto);
					} else {
						MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 부가정보 보기가 가능합니다.");

						return;
					}
				} else {
					TreeItem[] item = gridTableViewer.getTree().getSelection();
					if (item.length == 0) {
						MessageDialog.openInformation(shell, "부가정보", "선택된 항목이 없습니다.");
						return;
					}
					dto = Arrays.stream(item).map(i -> (ShopProductDto) i.getData()).findFirst().orElse(null);
				}

				try {
					if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
						MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 부가정보 보기가 가능합니다.");
						return;
					}
					if (!dto.getShopprodno().isEmpty()) {
						openShopAdditionalDialog(dto.getShopcd(), dto.getSeq(), "modify");
					} else {
						MessageDialog.openInformation(shell, "쇼핑몰 보기", "쇼핑몰에 먼저 상품을 등록해주세요");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// In account mode, force delete works on the top grid selection, by index into its input
		// list.
		if (cmdID.equals(쇼핑몰아이디선택상태)) {
			GridItem[] gridItem_bottom2 = gridTableViewer_bottom.getGrid().getSelection();

			if ((gridItem_bottom2.length <= 0) || (checkcount != 2)) {
				contextMenu.add(new Action("강제삭제") {
					public void run() {
						List<ShopProductDto> list = new ArrayList<>();
						int[] topsize = gridTableViewer_top.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_top.getInput();

						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
						try {
							directDeleteProductIn(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}

		// Status submenu. A master row gets every status. A row with a shop product number gets
		// choices by the selected top tab's text: "판매재개" when that text contains "판매중단", and "판매중"
		// only on the "수정대기" tab. Waiting rows in 9000 and 6100 get only 8000, and 9100 rows get
		// 8000, 9000 and 6100.
		MenuManager subMenu = new MenuManager("상태변경", null);

		ShopProductDto dto = null;

		if (cmdID.equals(쇼핑몰아이디선택상태)) {
			GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
			GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

			if ((gridItem_top.length > 0) && (checkcount == 1)) {
				dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
			} else if ((gridItem_bottom.length > 0) && (checkcount == 2)) {
				dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
			} else {
				MessageDialog.openInformation(shell, "", "선택된 항목이 없습니다.");
				return;
			}

		} else {
			TreeItem[] item = gridTableViewer.getTree().getSelection();
			if (item.length == 0) {
				MessageDialog.openInformation(shell, "", "선택된 항목이 없습니다.");
				return;
			}

			dto = Arrays.stream(item).map(i -> (ShopProductDto) i.getData()).findFirst().orElse(null);
		}

		if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
			subMenu.add(new Action("전송대기") {
				public void run() {
					changeShopOrderMstStatusAndLog(9000);
				}
			});
			subMenu.add(new Action("수정대기") {
				public void run() {
					changeShopOrderMstStatusAndLog(7000);
				}
			});
			subMenu.add(new Action("자체수정") {
				public void run() {
					changeShopOrderMstStatusAndLog(6000);
				}
			});
			subMenu.add(new Action("판매종료") {
				public void run() {
					changeShopOrderMstStatusAndLog(3000);
				}
			});
			subMenu.add(new Action("품절") {
				public void run() {
					changeShopOrderMstStatusAndLog(4000);
				}
			});
			subMenu.add(new Action("삭제") {
				public void run() {
					changeShopOrderMstStatusAndLog(2000);
				}
			});
			subMenu.add(new Action("판매중") {
				public void run() {
					changeShopOrderMstStatusAndLog(8000);
				}
			});
		} else if (!dto.getShopprodno().isEmpty()) {

			String text = getSelectedItemText();

			if (text.contains("판매중단")) {
				subMenu.add(new Action("판매종료") {
					public void run() {
						changeShopOrderMstStatusAndLog(3000);
					}
				});
				subMenu.add(new Action("품절") {
					public void run() {
						changeShopOrderMstStatusAndLog(4000);
					}
				});
				subMenu.add(new Action("삭제") {
					public void run() {
						changeShopOrderMstStatusAndLog(2000);
					}
				});
				subMenu.add(new Action("판매재개") {
					public void run() {
						changeShopOrderMstStatusAndLog(4200);
					}
				});
			} else {
				subMenu.add(new Action("수정대기") {
					public void run() {
						changeShopOrderMstStatusAndLog(7000);
					}
				});
				subMenu.add(new Action("자체수정") {
					public void run() {
						changeShopOrderMstStatusAndLog(6000);
					}
				});
				subMenu.add(new Action("판매종료") {
					public void run() {
						changeShopOrderMstStatusAndLog(3000);
					}
				});
				subMenu.add(new Action("품절") {
					public void run() {
						changeShopOrderMstStatusAndLog(4000);
					}
				});
				subMenu.add(new Action("삭제") {
					public void run() {
						changeShopOrderMstStatusAndLog(2000);
					}
				});
				subMenu.add(new Action("판매중단") {
					public void run() {
						changeShopOrderMstStatusAndLog(4100);
					}
				});

				if (text.contains("수정대기")) {
					subMenu.add(new Action("판매중") {
						public void run() {
							changeShopOrderMstStatusAndLog(8000);
						}
					});
				}
			}
		} else if ((dto.getSendstats().equals(String.valueOf(9000))) || (dto.getSendstats().equals(String.valueOf(6100)))) {
			subMenu.add(new Action("판매중") {
				public void run() {
					changeShopOrderMstStatusAndLog(8000);
				}
			});
		} else if (dto.getSendstats().equals(String.valueOf(9100))) {
			subMenu.add(new Action("판매중") {
				public void run() {
					changeShopOrderMstStatusAndLog(8000);
				}
			});
			subMenu.add(new Action("전송대기") {
				public void run() {
					changeShopOrderMstStatusAndLog(9000);
				}
			});
			subMenu.add(new Action("자체변경") {
				public void run() {
					changeShopOrderMstStatusAndLog(6100);
				}
			});
		}

		contextMenu.add(subMenu);
	}	
	
	/**
	 * Text of the selected top tab, count included, or "" when no tab is selected.
	 */
	private String getSelectedItemText() {
		TabItem[] tabItem = tabFolder_top.getSelection();
		if(tabItem.length > 0 ) {
			return tabItem[0].getText();
		
		}
		else {
			return "";
		}
	}
	
	

	/**
	 * Applies a status to every selected row and logs each change. When all rows are masters
	 * without a mall account and the setting excludes per-mall info, only 9000, 7000 and 6000 are
	 * allowed. Outside the "수정대기" tab, 8000 is routed to the send dialog instead. After
	 * confirmation each row goes through one branch by its kind and current status, and rows whose
	 * update returns 0 are reported on the console. For 3000, 2000, 4000, 4100 and 4200, the rows
	 * that end in those statuses go to ShopAdditionalSendDialog.
	 */
	private void changeShopOrderMstStatusAndLog(int status) {
		try {
			List<ShopProductDto> list = this.getSelectionList();
			List<String> userIDs = list.stream().map(p->p.getShopuserid()).distinct().collect(Collectors.toList());

			ShopPreferencesDto userComfig = ShopCommonDao.get().getSystemConf();
			if (userIDs.size() == 1 && userIDs.get(0).equals("") && userComfig.getOutofprodinfo().equals("N")) {
				if(status != 9000 && status != 7000 && status != 6000) {
					MessageDialog.openInformation(shell, "상태변경",
							"쇼핑몰 별 상품의 하위정보가 존재하지 않아 상태변경이 불가능합니다.\n(환경설정의 '아래 쇼핑몰 상품정보 포함' 체크 시 해당 기능을 정상적으로 이용 가능합니다.)");
					return;
				}
			}
			
			boolean isWaitModify = getSelectedItemText().contains("수정대기");
			if(isWaitModify == false) {
				if(status == 8000) {
					openSendShopAdditionalInfo(false);
					return;
				}
			}
			
			boolean flag = MessageDialog.openQuestion(this.shell, "상태변경", "선택한 상품을 상태변경 하시겠습니까?");
			if (flag) {

				boolean useProgress = true;
                // 아래 상태값은 진행창 없이 처리
                if(
                	status == 3000
                	|| status == 2000
                	|| status == 4000
                	|| status == 4100
                	|| status == 4200
                ) {
                	useProgress = false;
                }
                 
				YDMAProgressBar console = null;
				if (useProgress) {
					console = new YDMAProgressBar();
					console.start("[상품관리] 상태변경", 100, 100, true);
				}

				int cnt = 0;
				int totalCount = list.size();
				int processedCount = 0;
				
				String msg = "상태변경 완료";
				for (ShopProductDto dto : list) {
					try {						
						// 현재 처리 중인 데이터 번호 액션 처리
					    processedCount++;
					    // Progress per row; for example, the 3rd of 4 rows gives 75.
					    int progress = (int) ((processedCount * 100.0) / totalCount);
						
					    String shopInfo = "";
						// The console prefix names the mall and user, e.g. " [name - user]", only
						// for rows that belong to a mall account.
						if (!dto.getShopuserid().isEmpty() && !dto.getShopcd().equals("0")) {
							shopInfo = (String.format(" [%s - %s]", ShopCommon.getShoppingMallName(dto.getShopcd()),
									dto.getShopuserid()));
						}
						// 쇼핑몰 별 상품의 하위정보가 존재하지 않는 경우 마스터 테이블의 상태값을 변경한다.
						if (userComfig.getOutofprodinfo().equals("N") && dto.getShopuserid().equals("")) {
							int result = ShopCommonDao.get().setProductStatusInWithinfo(dto, status);
							if (result > 0) {

								logProductDetail(msg, shopInfo, dto, null, progress, "PRD_MDY_RCL", "[상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true,
										console);

								cnt += result;
								
							} else {
					            if (console != null) console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
							}
						} else {

							// Waiting rows in 9000 and 6100 are not changed.
							if (dto.getSendstats().equals(String.valueOf(9000)) || dto.getSendstats().equals(String.valueOf(6100))) {
					            if (console != null) console.setValue(String.format("%s [%s] 상태 변경 대상이 아닙니다.", shopInfo, dto.getCompayny_goods_cd()), 0);
							}else {
							
								// Rows in 9100 change the master info status through
								// setProductStatusInfo and are logged without the per-mall flag.
								if(dto.getSendstats().equals(String.valueOf(9100)) ) {
									int result = ShopCommonDao.get().setProductStatusInfo(dto, status);
									if (result > 0) {
										
										logProductDetailFast(msg, "", dto, null, progress, "PRD_MDY_RCL", "[상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false, console);
										
										cnt += result;
									} else {
							            if (console != null) console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
									}
									
								}
								else {
									// 상품이 쇼핑몰에 등록된 이력이 있는 경우 테이블 업데이트
									if (!dto.getShopprodno().isEmpty()) {
										// 아래 상태값은 DB를 갱신하지 않고 목록의 상태값만 변경
										if(
											status == 3000
											|| status == 2000
											|| status == 4000
											|| status == 4100
											|| status == 4200
										) {
											// Only the in-memory status changes here; the filter
											// after the loop relies on it to pick the rows for the
											// send dialog.
											cnt++;
											dto.setSendstats(String.valueOf(status));
										}
										else {
											int result = ShopCommonDao.get().setProductStatusIn(dto, status);
											if (result > 0) {

												logProductDetailFast(msg, shopInfo, dto, null, progress, "PRD_MDY_RCL",
														"[상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true, console);

												cnt++;
												// The in-memory status follows the stored one, so
												// the list already shows the new state.
												dto.setSendstats(String.valueOf(status));
												
											} else {
									            if (console != null) console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
											}
										}
									} else {
										// 7000, 6000 상태값은 처리하지 않음
										if (status != 7000 && status != 6000) {
											if (status == 9000) {
												int result = ShopCommonDao.get().setProductStatusIn(dto, status);
												if (result > 0) {
													logProductDetail(msg, shopInfo, dto, null, progress, "PRD_MDY_RCL",
															"[상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true, console);
													cnt++;
													dto.setSendstats(String.valueOf(status));
												} else {
										            if (console != null) console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
												}
											}
										}
									}
								}
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
						if (console != null) console.setValue(String.format("상품 처리 중 오류 발생 [%s] : %s", dto.getCompayny_goods_cd(),
								ex.getMessage()), 0);
					}
				}

				if (cnt > 0) {
					// 아래 상태값일 경우에만 추가 정보 입력 창 표시
	                if(
	                	status == 3000
	                	|| status == 2000
	                	|| status == 4000
	                	|| status == 4100
	                	|| status == 4200
	                ) {
						// Keeps only rows that now carry one of the five statuses: the ones
						// changed in this run, plus any that already had them.
						list = list.stream().filter(p -> p.getSendstats().equals(String.valueOf(3000))
								|| p.getSendstats().equals(String.valueOf(2000))
								|| p.getSendstats().equals(String.valueOf(4000))
								|| p.getSendstats().equals(String.valueOf(4100))
								|| p.getSendstats().equals(String.valueOf(4200))).collect(Collectors.toList());
					
						ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, this, list);
						d.open();
					}
				}
				if (useProgress) {
					if (console != null) {
			            console.setValue("--------------------------------------------------------------------------------------", 100);
			            console.setValue("상품상태 변경 작업이 완료되었습니다.", 100);
						// The short pause leaves the last console lines visible before the console
						// closes.
						Thread.sleep(400);
						console.end();
					}
				}

				// Account mode reloads both halves, and the other modes only the top list.
				if (this.cmdID.equals(쇼핑몰아이디선택상태)) {

					this.PageRefresh();
					this.PageRefresh_bottom();
				} else {

					this.PageRefresh();
				}

			} else {
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.shell, "상태변경", "상품상태 변경 시 오류가 발생하였습니다." + e);
			return;
		}
	}

	/**
	 * Builds a " [code] msg" line, prefixed by the mall info when present. Without a console, the
	 * job-log entry is queued directly; with one, the console records the line and the log entry
	 * together.
	 */
	private void logProductDetail(String msg, String shopInfo, ShopProductDto dto,
			ShoppingMallDetailDto shoppingMallDetailDto, int progress, String jobType, String logMsg, boolean isProdIn,
			YDMAProgressBar console) {

		// 로그 문자열형태 변환
		String comment = "";
		if (shopInfo.isEmpty()) {
			comment = String.format(" [%s] %s", dto.getCompayny_goods_cd(), msg);
		} else {
			comment = String.format("%s [%s] %s", shopInfo, dto.getCompayny_goods_cd(), msg);
		}

		if (console == null) {
			JobLogQueue.offer(JobLogHelper.createJobLogProd("", dto, shoppingMallDetailDto, jobType, "성공", logMsg, isProdIn));
			return;
		}
		console.setValueProd(comment, progress, "", dto, shoppingMallDetailDto, jobType, "성공", logMsg,  isProdIn);
	}

	/**
	 * Builds the same line and log entry, but the console only receives the text, posted to the
	 * Swing event thread with invokeLater, and the log entry is always queued here.
	 */
	private void logProductDetailFast (String msg, String shopInfo, ShopProductDto dto
			, ShoppingMallDetailDto shoppingMallDetailDto, int progress
			, String jobType, String logMsg, boolean isProdIn, YDMAProgressBar console) {
		
		String comment;
		if (shopInfo.isEmpty()) {
			comment = String.format(" [%s] %s", dto.getCompayny_goods_cd(), msg);
		} else {
			comment = String.format("%s [%s] %s", shopInfo, dto.getCompayny_goods_cd(), msg);
		}
		JobLogDTO jobLog = JobLogHelper.createJobLogProd("",dto, shoppingMallDetailDto, jobType, "성공", logMsg,
				isProdIn);
		
		if (console != null) SwingUtilities.invokeLater(() -> console.setValueProdUIOnly(comment, progress));
		JobLogQueue.offer(jobLog);
	}
	
	private void directDeleteFolder(List<String> folders) throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(this.shell, "폴더삭제", 
					"선택한 폴더를 강제삭제 하시겠습니까?");
			if(flag) {
				int result = ShopCommonDao.get().deleteShopProdFolders(folders);
				if(result == 0) {
					MessageDialog.openInformation(this.shell, "폴더삭제", 
							String.format(" [%s]개의 폴더가 강제삭제되었습니다. "
									+ "종료후 메뉴에서 상품관리를 재실행 해야 합니다."
									, folders.size()));
					this.PageRefresh();
				}
			}
				
			
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
	
	// 강제삭제
	private void directDeleteProductIn(List<ShopProductDto> list) throws Exception {

		// Deletes the selected rows from the local data only, after a confirmation that says the
		// malls are not touched. The console is released in finally, and the top list reloads
		// afterwards, even after an error message.
		boolean flag = MessageDialog.openQuestion(this.shell, "강제삭제",
				"엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n선택한 상품을 강제삭제 하시겠습니까?");
		if (flag) {

			YDMAProgressBar console = new YDMAProgressBar();
			console.start("[상품관리] 강제삭제", 100, 100, true);

			try {
				// 삭제 처리 시작
				int totalCount = list.size();
		        console.setValue(String.format("총 %s건의 강제삭제 작업을 진행합니다.", String.valueOf(totalCount)), 0);

				// 상품 삭제
				int result = ShopProductDao.get().setProductInDelete(console, list);
				if (result > 0) {
					console.setValue("--------------------------------------------------------------------------------------", 100);
					console.setValue(String.format("총 %d건의 상품이 강제삭제 처리되었습니다.", totalCount), 100);
					Thread.sleep(400);
				}
				
			}catch(Exception e ) {
				MessageDialog.openInformation(this.shell, "강제삭제", e.getMessage());
			} finally {
			    if (console != null) {
			        console.hideAndRelease();
			    }
			}
			
			// 목록 새로고침
			this.PageRefresh();
		}
	}
	
	/**
	 * Cleared before each login dialog and checked after it; the bulk operations continue only
	 * when it is true by then.
	 */
	protected boolean isLogin = false;

	private Shell getShell(ExecutionEvent event) {
		return null;
	}

	/**
	 * Deletes everything that matches the current search. It needs a non-empty search text and a
	 * login, then shows how many master rows and mall rows match. It deletes the mall rows first,
	 * queries the master rows again and deletes those, and reports both counts. The console is
	 * released in finally, also on the early return, and the list reloads at the end.
	 */
	private void deleteConditionProduct() throws Exception {

		boolean flag = MessageDialog.openQuestion(shell, "검색조건삭제", //$NON-NLS-1$//$NON-NLS-2$
				"<주의>\n상단의 검색조건에 해당하는 상품들이 대상입니다.\n엠링크와 옐림에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n\n수신받은 상품과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?"); //$NON-NLS-1$
		if (!flag) {
			return;
		}

		// 검색조건 입력 여부 체크
		String chk_searchtxt = txt_search.getText();
		if (chk_searchtxt.equals("")) { //$NON-NLS-1$
			MessageDialog.openInformation(shell, "검색조건삭제", "<주의>\n상단의 검색 조건 중 검색 항목이 공백이면 안 됩니다."); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}

		isLogin = false;
		ExecutionEvent event = null;
		openLoginDialog(event);

		if (!isLogin) {
			MessageDialog.openInformation(shell, "로그인", "로그인 취소 또는 오류가 발생하였습니다.\n\n엠링크 상품 전체 삭제 하는 작업이 취소되었습니다."); //$NON-NLS-2$
			return;
		}

		YDMAProgressBar console = new YDMAProgressBar();

		try {
			// 날짜 조건
			String prodFrom = ""; //$NON-NLS-1$
			String prodTo = ""; //$NON-NLS-1$
			if ((txt_datafrom.getText().trim().length() > 0) && (txt_datato.getText().trim().length() > 0)) {
				prodFrom = txt_datafrom.getText() + " 00:00:00"; //$NON-NLS-1$
				prodTo = txt_datato.getText() + " 23:59:59"; //$NON-NLS-1$
			}

			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();
			String dome = ""; //$NON-NLS-1$
			if (YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}

			String folder = ""; //$NON-NLS-1$
			String categ = ""; //$NON-NLS-1$

			// 카테고리조건 체크
			boolean isConditionCategory = !isOn[0];
			if (isConditionCategory) {
				// 카테고리선택 여부
				folder = "None"; //$NON-NLS-1$
				categ = "None"; //$NON-NLS-1$

			} else {
				// 상품폴더, 상품카테고리선택 여부
				folder = this.getSelectedTreeValue(tree_1);
				categ = this.normalizeCategory(this.getSelectedTreeValue(tree_2));
			}

			int result = 0; // 판매중 삭제건수
			int result2 = 0; // 상품정보 삭제건수

			// 1. 상품 목록 조회
			List<ShopProductDto> items = ShopProductDao.get().setProductInConditionDelete(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);

			// 2. 상품마스터 조회
			List<ShopProductDto> infoItems = ShopProductDao.get().setProductInfoConditionDelete(dome, searchgubun, searchtxt, prodFrom, prodTo);
			// 사용자 확인 메시지
			boolean confirm = MessageDialog.openQuestion(shell, "삭제 확인", String.format("<주의>\n검색 조건에 해당하는 상품 마스터 정보 %d개와\n추가적으로 쇼핑몰(판매종료, 품절, 삭제폴더)의 %d개의 상품을 \n엠링크에서만 삭제하려고 합니다.\n\n정말 진행하시겠습니까?", infoItems.size(), items.size()));
			if (!confirm) {
				return;
			}

			console.start("[상품관리] 검색조건삭제", 100, 100, true);
			console.setValue("검색조건 삭제 작업을 진행합니다.", 0);

			// 기존 상품 목록 삭제
			if (items.size() > 0) {
				result = ShopProductDao.get().setProductInDelete(console, items);
			}

			// 3. 상품정보 있는 데이터만 삭제
			items = ShopProductDao.get().setProductInfoConditionDelete(dome, searchgubun, searchtxt, prodFrom, prodTo);
			// The master rows were read again after the mall rows were gone, so this second delete
			// works on the current state.
			if (items.size() > 0) {
				result2 = ShopProductDao.get().setProductInfoDelete(console, items);
			}

			// 4. 전체삭제결과 표시
			if (result2 > 0) {
				console.setValue("--------------------------------------------------------------------------------------", 100);
				console.setValue(String.format("판매중 %s건, 상품정보 %s건의 상품 내역이 검색조건 삭제되었습니다.", result, result2), 100);
				Thread.sleep(400);
			} else {
				// 삭제할 상품이 없는 경우
				console.setValue("삭제할 상품이 없습니다.", 0);
			}

		} catch (CloneNotSupportedException e) {
			MessageDialog.openInformation(shell, "검색조건 삭제", e.getMessage());
		} finally {
			if (console != null) {
				console.hideAndRelease();
			}
		}

		PageRefresh();
	}

	/**
	 * Moves the registered products that match the current search to the modify-wait status in one
	 * DAO call, after a non-empty search text and a login, and reports how many moved.
	 */
	private void moveConditionProduct() throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(shell, "수정대기로 이동",//
					"<주의>\n상단의 검색조건에 해당하는 상품들 중 \n쇼핑몰에 등록된 상품의 판매상태를 수정대기로 변경합니다.\n(상품 수가 많을 경우, 처리에 다소 시간이 소요될 수 있습니다.)\n\n현재 옐림 자동이 실행 중이라면 모두 삭제 대상이 됩니다.\n진행하시겠습니까?"); //$NON-NLS-1$
			if (!flag) {
				return;
			}

			// 검색조건 입력 여부 체크
			String chk_searchtxt = txt_search.getText();
			if (chk_searchtxt.equals("")) { //$NON-NLS-1$
				MessageDialog.openInformation(shell, "수정대기로 이동", "<주의>\n상단의 검색 조건 중 검색 항목이 공백이면 안 됩니다."); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}

			isLogin = false;
			ExecutionEvent event = null;
			openLoginDialog(event);

			if (!isLogin) {
				MessageDialog.openInformation(shell, "로그인", "로그인 취소 또는 오류가 발생하였습니다.\n\n수정대기 상태로 변경하는 작업은 취소되었습니다."); //$NON-NLS-2$
				return;
			}

			try (IShopProgress loding = new ShopLoadingBar(shell)) {
				// 날짜 조건
				String prodFrom = ""; //$NON-NLS-1$
				String prodTo = ""; //$NON-NLS-1$
				if ((txt_datafrom.getText().trim().length() > 0) && (txt_datato.getText().trim().length() > 0)) {
					prodFrom = txt_datafrom.getText() + " 00:00:00"; //$NON-NLS-1$
					prodTo = txt_datato.getText() + " 23:59:59"; //$NON-NLS-1$
				}

				String searchgubun = scb_searchstats.getSelectionValue();
				String searchtxt = txt_search.getText();
				String dome = ""; //$NON-NLS-1$
				if (YDMASessonUtil.getLoginType() == 2) {
					dome = scb_domemall.getSelectionValue();
				}

				String folder = ""; //$NON-NLS-1$
				String categ = ""; //$NON-NLS-1$

				// 카테고리조건 체크
				boolean isConditionCategory = !isOn[0];
				if (isConditionCategory) {
					// 카테고리선택 여부
					folder = "None"; //$NON-NLS-1$
					categ = "None"; //$NON-NLS-1$

				} else {
					// 상품폴더, 상품카테고리선택 여부
					folder = this.getSelectedTreeValue(tree_1);
					categ = this.normalizeCategory(this.getSelectedTreeValue(tree_2));
				}

				int result = ShopProductDao.get().setProductInConditionMove(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
				if (result > 0) {
					MessageDialog.openInformation(shell, "수정대기로 이동", String.format("판매중인 %s건의 상품내역이 수정대기로 이동되었습니다.", result));
				} else {
					MessageDialog.openInformation(shell, "수정대기로 이동", "수정대기로 이동할 상품이 없습니다.");
				}

			} catch (CloneNotSupportedException e) {
				MessageDialog.openInformation(shell, "오류", "수정대기로 이동 시 오류 발생");
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Moves the products found by the thumbnail-error query to modify-wait, after a confirmation
	 * and a login. Its button is created hidden.
	 */
	private void moveThumbnailErrorConditionProduct() throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(shell, "썸네일 오류상품 수정대기로 이동", //$NON-NLS-1$
					"주의 요망!!\n2025-05-26 ~ 2025-06-05 ver1.0.113330 으로 등록한 상품들 중 \n부가정보에 썸네일 이미지 5가지 수정 중 하나라도 선택한 경우 (\n\n1. 스마트폰 화면용 이미지 변환 : 4:3 비율로 변환\r\n2. 썸네일 이미지 자동 리사이징 : 1000 X 1000 사이즈로 리사이징\r\n3. 이미지 좌우반전\r\n4. 회전 및 확대\r\n5. 이미지 크기 조정 위한 자르기\r\n6. 텍스트 지우기 )\n\n쇼핑몰에 등록된 상품의 판매상태를 수정대기로 변경 합니다.\n\n현재 Yellim 백잡(자동)이 실행 중이라면 모두 삭제 대상이 됩니다.\n확인 바랍니다."); //$NON-NLS-1$
			if (!flag) {
				return;
			}

			isLogin = false;
			ExecutionEvent event = null;
			openLoginDialog(event);

			if (!isLogin) {
				MessageDialog.openInformation(shell, "로그인", "로그인 취소 or 오류..\n\n수정상태로 변경 하는 작업은 취소되었습니다."); //$NON-NLS-2$
				return;
			}

			try (IShopProgress loding = new ShopLoadingBar(shell)) {
				int result = ShopProductDao.get().setThumbnailErrorConditionMove();
				// Closing inside the block hides the loading bar before the message box appears;
				// the try-with-resources then closes it again.
				loding.close();
				if (result > 0) {
					MessageDialog.openInformation(shell, "수정대기로 이동", String.format("판매중인  %s건의 상품내역이 수정대기로 이동 되었습니다.", result));
				} else {
					MessageDialog.openInformation(shell, "수정대기로 이동", "수정대기로 이동할 상품이 없습니다.");
				}

			} catch (CloneNotSupportedException e) {
				MessageDialog.openInformation(shell, "오류", "수정대기로 이동시 오류 발생.");
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * 로그인 메소드
	 */
	private void openLoginDialog(ExecutionEvent event) throws Exception {
		// Opens the login dialog with this composite as owner. Any exception is swallowed, which
		// leaves isLogin false so the caller stops.
		try {
			Product11stManagerLogin d = new Product11stManagerLogin(getShell(event), this);
			d.open();
		} catch (Exception e) {
		}
	}
    
	/**
	 * Deletes the selected masters from local data, skipping any whose child rows have a shop
	 * product number. When every selected product has such a child, nothing is deleted and a
	 * message says so. The console is released in finally and the top list reloads.
	 */
	private void deleteProductInfo(List<ShopProductDto> list) throws Exception {
		boolean flag =MessageDialog.openQuestion(shell, "상품 삭제", "엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n수신받은 상품과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?");
		if( !flag) return;
		
		YDMAProgressBar console = new YDMAProgressBar();
		console.start("[상품관리] 상품 삭제", 100, 100, true);
		
		try {

			long count =0;
			List<ShopProductDto> items = new ArrayList<ShopProductDto>();
			List<ShopProductDto> erritems = new ArrayList<ShopProductDto>();
			
			for(ShopProductDto dto : list ) {

				// 쇼핑몰 상품번호가 있는 하위 상품이 있는지 체크
				count = dto.getChild().stream().filter(d-> !d.getShopprodno().equals("")).count();
				if( count >0) {
					//이미 등록된 상품은 삭제되지 않음.
					erritems.add(dto);
					continue;
				}				
				items.add(dto);
			}
			
			if( items.isEmpty() ) {
				MessageDialog.openInformation(shell, "삭제", "쇼핑몰에 등록된 상품이 있습니다. 삭제 후에 다시 진행하여 주시기 바랍니다.");
				return ;
			}
			
			int totalSize = items.size();
			int result = 0;
			result = com.qualevex.mlink.shop.dao.ShopProductDao.get().setProductInfoDelete(console, items);
			if(result > 0) {
				console.setValue("--------------------------------------------------------------------------------------", 100 );
				console.setValue(String.format("총 %d건의 상품이 삭제 처리되었습니다.", totalSize), 100 );
				Thread.sleep(400);
			}else {
				console.setValue("상품 삭제 실패", 100 );
			}
		}catch (CloneNotSupportedException e ) {
			e.printStackTrace();
			MessageDialog.openInformation(shell, "삭제", e.getMessage()); 
	    }finally {
	        if (console != null)
	            console.hideAndRelease();
	    }
		
		PageRefresh();
	}
	
    /**
     * Deletes the selected bottom rows (ended, sold-out or deleted tabs) and reloads the bottom
     * list.
     */
    private void deleteProductIn(List<ShopProductDto> list) throws Exception {
    	
        boolean flag =MessageDialog.openQuestion(shell, "상품 삭제", "선택한 상품을 삭제하시겠습니까?");
        if( !flag) return;
        
        YDMAProgressBar console = new YDMAProgressBar();
        console.start("[상품관리] 삭제", 100, 100, true);
        
        int totalCount = list.size();
        console.setValue(String.format("총 %s건의 삭제 작업을 진행합니다.",  String.valueOf(totalCount)), 0);
        
        try {
            if(list.size() >0) {
            	int result = com.qualevex.mlink.shop.dao.ShopProductDao.get().setProductInDelete(console, list);
                if(result > 0) {
                    console.setValue("--------------------------------------------------------------------------------------", 100 );
                    console.setValue(String.format("총 %d건의 상품이 삭제 처리되었습니다.", totalCount), 100 );
                    Thread.sleep(400);
                }
            }
        }catch (CloneNotSupportedException e ) {
            e.printStackTrace();
            MessageDialog.openInformation(shell, "삭제", e.getMessage()); 
        }finally {
            if (console != null)
                console.hideAndRelease();
        }
        
        PageRefresh_bottom();
    }



	/**
	 * Mutates and returns the given row. For every shop code and each of its accounts, a clone
	 * with status 9000 is added unless a child with the same shop code and sequence already
	 * exists. The row's own authkey and shopseq end up holding the last account processed.
	 */
	private ShopProductDto cloneChilds(ShopProductDto parent) {
		
		// The per-mall children are built for every shop, leaving the shared shop code and sequence as they are.
		
		ShopProductDto root = new ShopProductDto(0,null);
		root = parent;
		
		try {
			String prodseq = root.getProdseq();
			for(String shopcd : CommonCode.get().getAllShopCode()) {

				//shopseq 체크
				List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get().filterShoppingMallDetailList(shopcd); 
				if( shoppingMallDetailList !=null) {
					
					for( ShoppingMallDetailDto shopDto : shoppingMallDetailList ) {
						String authkey = "";
						authkey = shopDto.getAuthkey1();
						
						root.setAuthkey(authkey);
						root.setShopseq(shopDto.getShopseq());
						ShopProductDto child = null;
						child = parent.clone(child, shopcd, shopDto.getShopseq(), prodseq
								              , shopDto.getShoppingid()
								              , 9000);

						child.setAuthkey(authkey);
						if (root.child.stream().noneMatch(p -> shopcd.equals(p.getShopcd()) && shopDto.getShopseq().equals(p.getShopseq())))
							root.child.add(child);
					}
				}
			}
			return root;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return root;
	}

	/**
	 * Collects the connection data of the row's mall account in this order: auth key, user id,
	 * password, shop code, then the API key parts split on ",". For example, "k1,k2" adds both
	 * parts. Errors are shown in a message.
	 */
	protected void openProductQuickEdit(ShopProductDto dto) {
		ScheduleInfoDao dao = new ScheduleInfoDao();
		try {
			// Products without a mall sequence are not sent to quick edit. A null shopseq throws.
			if (!dto.getShopseq().equals("")) {
				ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopcd());
				List<String> selData = new ArrayList<String>();
				selData.add(shopdtlDto.getAuthkey1());
				selData.add(shopdtlDto.getShop_userid());
				selData.add(shopdtlDto.getShopPw());
				selData.add(dto.getShopcd());
				
				List<String> api = Arrays.asList(shopdtlDto.getApikey().split(","));
				if(api != null && api.size() == 0) {
					//api key 없는 쇼핑몰
					 selData.add("");
				}else if(api != null && api.size() == 1) {
					selData.add(api.get(0));
				}else if(api != null && api.size() == 2) {
					selData.add(api.get(0));
					selData.add(api.get(1));
				}
				
				editQuick(dto, selData);
			}
		}catch(Exception e) {
			MessageDialog.openInformation(shell, TITLE_MST, e.getMessage());
		}
	}

    /**
     * The quick-edit service is chosen by the row's shop code.
     */
    private void editQuick(ShopProductDto dto, List<String> selData) throws Exception {
		ProductQuickEditService service = new ProductQuickEditService( IShopQuickEdit.getSearchBean(dto.getShopcd()));
		dto = service.excute(dto, selData);
	}

	/**
	 * Opens the preview; the dialog receives the loading bar created by the caller.
	 */
	protected void openProductDetailPreview(ShopProductDto dto, IShopProgress loading) {
		ProductDetailPreview d = new ProductDetailPreview(this, shell, dto, loading);
		d.open();
	}



	/**
	 * Opens the additional-info dialog of the row's mall. The row is picked again from the current
	 * selection, and the account record is loaded and read by column position (1 shop name, 3
	 * password, 6 and 7 auth keys, 8 API key and vendor id). The shop code then selects which
	 * dialog opens and which stored record is loaded by seq. Codes without a case open nothing,
	 * and a non-numeric seq throws and is printed.
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private void openShopAdditionalDialog(String shopcd, String seq,String status) {
			ShoppingMallDao dao = new ShoppingMallDao();
			try(IShopProgress loading = new ShopLoadingBar(shell)){
				List<List<String>> contents = new ArrayList();
				ShopProductDto dto = null;

				if(cmdID.equals(쇼핑몰아이디선택상태)) {
					GridItem [] gridItem_top = gridTableViewer_top.getGrid().getSelection();
		            GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();
		                
		                if (gridItem_top.length > 0 && checkcount ==1) {
		                    
		                    dto = Arrays.stream(gridItem_top).map(d -> (ShopProductDto) d.getData()).findFirst().orElse(null);
		                    
		                }else if( gridItem_bottom.length > 0 && checkcount ==2) {
		                    dto = Arrays.stream(gridItem_bottom).map(d -> (ShopProductDto) d.getData()).findFirst().orElse(null);
		                    
		                }

				}else {

					TreeItem[] item = gridTableViewer.getTree().getSelection();
					dto = Arrays.stream(item).map(d -> (ShopProductDto) d.getData()).findFirst().orElse(null);

				}
				ShopOrderMstDto shopOrderMstDto = new ShopOrderMstDto();
				contents = dao.ShoppingMallDetailList1(dto.getShopcd(),dto.getShopseq());
				
				shopOrderMstDto.setShopid(dto.getShopcd());
				shopOrderMstDto.setShopseq(dto.getShopseq());
				shopOrderMstDto.setShop_userid(dto.getShopuserid());
				shopOrderMstDto.setShopnm(contents.get(0).get(1));
				shopOrderMstDto.setApikey(contents.get(0).get(8)); //api key 
				shopOrderMstDto.setShopPw(contents.get(0).get(3)); 
				shopOrderMstDto.setVendorId(contents.get(0).get(8)); //vendor id
				shopOrderMstDto.setAuthkey1(contents.get(0).get(6)); 
				shopOrderMstDto.setAuthKey2(contents.get(0).get(7)); 
				
				switch (shopOrderMstDto.getShopid()) {
				case "shop0055":
					// 네이버스토어 부가정보 등록창
					ShopProductNaverStoreAdditionDto naverdto = new ShopProductNaverStoreAdditionDto();

					if (shopcd != null || seq != null) {
						naverdto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaNaverStoreOneList(Integer.parseInt(seq));
					} else {
						naverdto = null;
					}
					ShopNaverStoreAdditionalDialog d131 = new ShopNaverStoreAdditionalDialog(shell, this, shopOrderMstDto,
							naverdto, seq, status, loading);
					d131.open();
					break;
				case "shop00681":
					// gmarket2.0 부가정보 등록창
					ShopGmarketAdditionDto gmarket2dto = new ShopGmarketAdditionDto();

					if (shopcd != null || seq != null) {
						gmarket2dto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaGmarket2OneList(Integer.parseInt(seq), shopOrderMstDto.getShopid());
					} else {
						gmarket2dto = null;
					}
					ShopGmarket2AdditionalInformationDialog d12 = new ShopGmarket2AdditionalInformationDialog(shell, this,
							shopOrderMstDto, gmarket2dto, seq, status, loading);
					d12.open();
					break;
				case "shop00671":
					// auction2.0 부가정보 등록창
					shopAuctionAdditionDto auction2dto = new shopAuctionAdditionDto();

					if (shopcd != null || seq != null) {
						auction2dto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaAuction2OneList1(Integer.parseInt(seq), shopOrderMstDto.getShopid(),shopOrderMstDto.getShopseq());
					} else {
						auction2dto = null;
					}
					ShopAuction2AdditionalInformationDialog d13 = new ShopAuction2AdditionalInformationDialog(shell, this,
							shopOrderMstDto, auction2dto, seq, status, loading);
					d13.open();
					break;
				case "shop0076":
					// 티몬 부가정보 등록창
					ShopTmonAdditionalDto tmondto = new ShopTmonAdditionalDto();

					if (shopcd != null || seq != null) {
						tmondto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaTmonOneList(Integer.parseInt(seq),shopcd);
					} else {
						tmondto = null;
					}
					ShopTmonAdditionalInformationDialog tmon = new ShopTmonAdditionalInformationDialog(shell, this, shopOrderMstDto,
							tmondto, status, loading);
					tmon.open();
					break;
				case "shop0273":
					// 카카오스토어 부가정보 등록창
					ShopKakaoStoreAdditionalDto kakaodto = new ShopKakaoStoreAdditionalDto();
					
					if (shopcd != null || seq != null) {
						kakaodto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaKakaoStoreOneList(Integer.parseInt(seq),shopcd);
					} else {
						kakaodto = null;
					}
					ShopKakaoStoreAdditionalDialog kakao = new ShopKakaoStoreAdditionalDialog(shell, this, shopOrderMstDto,
							kakaodto, status, loading);
					kakao.open();
					break;
				case "shop0287":
					// 위메프 부가정보 등록창
					ShopWeMarketAdditionDto wemarketdto = new ShopWeMarketAdditionDto();

					if (shopcd != null || seq != null) {
						wemarketdto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaWeMarketOneList(Integer.parseInt(seq),shopcd);
					} else {
						wemarketdto = null;
					}
					ShopWeMarketAdditionalInformationDialog wemarket = new ShopWeMarketAdditionalInformationDialog(shell, this, shopOrderMstDto,
							wemarketdto, status, loading);
					wemarket.open();
					break;
				case "shop0106":
					// 멸치 부가정보 등록창
					ShopMelchiAdditionalDto melchidto = new ShopMelchiAdditionalDto();

					if (shopcd != null || seq != null) {
						melchidto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaMelchiOneList(Integer.parseInt(seq),shopcd);
					} else {
						melchidto = null;
					}
					ShopMelchiAdditionalDialog melchi = new ShopMelchiAdditionalDialog(shell, this, shopOrderMstDto,
							melchidto, status, loading);
					melchi.open();
					break;
				case "shop0372":
					// 롯데ON 부가정보 등록창
					ShopLotteOnAdditionalDto lotteondto = new ShopLotteOnAdditionalDto();

					if (shopcd != null || seq != null) {
						lotteondto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaLotteOnOneList(Integer.parseInt(seq),shopcd);
					} else {
						lotteondto = null;
					}
					ShopLotteOnAdditionalDialog lotteon = new ShopLotteOnAdditionalDialog(shell, this, shopOrderMstDto,
							lotteondto, status, loading);
					lotteon.open();
					break;
				case "shop0411":
					// SSG 부가정보 등록창
					ShopSSGAdditionDto ssgdto = new ShopSSGAdditionDto();

					if (shopcd != null || seq != null) {
						ssgdto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaSSGOneList(Integer.parseInt(seq), shopcd);
					} else {
						ssgdto = null;
					}
					ShopSSGAdditionalDialog ssg = new ShopSSGAdditionalDialog(shell, this, shopOrderMstDto,
							ssgdto, status, loading);
					ssg.open();
					break;
				case "shop0004":
					// 인터파크 부가정보 등록창
					ShopInterParkAdditionalDto selectinterDto = new ShopInterParkAdditionalDto();
					if (shopcd != null || seq != null) {
						selectinterDto = dao.shopInterParkSelect(shopcd, seq);
					} else {
						selectinterDto = null;
					}
					ShopInterParkAdditionalDialog d111 = new ShopInterParkAdditionalDialog(shell, this, shopOrderMstDto,
							selectinterDto, status, loading);
					d111.open();
					break;
				case "shop00031":
					// 11번가 부가정보 등록창
					shop11stAdditionalDto selDto = new shop11stAdditionalDto();
					if (seq != null) {
						selDto = ShoppingMallDao.get().shop11stSelect(shopcd, seq);
					} else {
						selDto = null;
					}
					shop11stAdditionalDialog d11 = new shop11stAdditionalDialog(shell, this, shopOrderMstDto, selDto,
							status, loading);
					d11.open();
					break;
				case "shop0110":
					// 카페24 부가정보 등록창
					ShopCafe24AdditionDto cafedto = new ShopCafe24AdditionDto();
					if (shopcd != null || seq != null) {
						cafedto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaCafe24OneList1(Integer.parseInt(seq));
					} else {
						cafedto = null;
					}

					ShopCafe24AdditionalInformationDialog d24 = new ShopCafe24AdditionalInformationDialog(shell, this,
							shopOrderMstDto, cafedto, status, loading);
					d24.open();
					break;
				case "shop0075":
					// 쿠팡 부가정보 등록창
					ShopCoupangAdditionalDto selectDto = new ShopCoupangAdditionalDto();
					if (shopcd != null || seq != null) {
						selectDto = ShoppingMallDao.get().shopCoupangSelect(shopcd, seq);
					} else {
						selectDto = null;
					}
					ShopCoupangAdditionalDialog d = new ShopCoupangAdditionalDialog(shell, this,shopOrderMstDto, selectDto, status, loading);
					d.open();
					break;
				default:
					break;
				}
	
			}catch(Exception e) {
				e.printStackTrace();
				}
	}

	/**
	 * 쇼핑몰별 / 쇼핑몰 계정별 상품 개수 트리
	 * @param isDataTree -- 트리를 새로 구성할지 여부
	 */
	public void setMenuTree_shop(boolean isDataTree) {

        // Counts come from getProductInCountForMenuTree, grouped by shop code. A rebuild creates
        // the root "A" row with the total, one "C" row per shop code that has accounts, and one
        // "U" row per account sorted by shopping id. A refresh only rewrites column 5, matching
        // rows by their hidden shop code and sequence columns.
        try (IShopProgress loading = new ShopLoadingBar(shell)) {

			List<ShopProductDto> list = getProductInCountForMenuTree();
			
			// The root total is the sum of every count row.
			long allcnt = list.stream().mapToLong(ShopProductDto::getCounts).sum();

			Map<String, List<ShopProductDto>> mapList = list.parallelStream()
					.collect(Collectors.groupingBy(ShopProductDto::getShopcd));

			if (isDataTree) {
				tree.removeAll();

				TreeItem item = new TreeItem(tree, SWT.NONE);
				item.setText(new String[] { "전체", "A", "", "", "", String.valueOf(allcnt) });
				
				List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p->p.getCode()).collect(Collectors.toList());
				
				for (String shopid : items) {

					List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get().filterShoppingMallDetailList(shopid);
					
					// Shops without accounts get no row.
					if(shoppingMallDetailList== null || shoppingMallDetailList.isEmpty()) continue;
					
					shoppingMallDetailList = shoppingMallDetailList.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShoppingid)).collect(Collectors.toList());
					
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					
					long count = mapList.getOrDefault(shopid, new ArrayList<>()).stream().mapToInt(ShopProductDto::getCounts).sum();
					
					subItem.setText(new String[] { shoppingMallDetailList.get(0).getShopnm(), "C", shoppingMallDetailList.get(0).getShopcd(), "", "", String.valueOf(count) });
					
					
					for (ShoppingMallDetailDto dto : shoppingMallDetailList) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						int num = mapList.getOrDefault(shopid, new ArrayList<>()).stream().filter(p->p.getShopseq().equals(dto.getShopseq())).mapToInt(ShopProductDto::getCounts).sum();
						
						
						// The label is "nickname-id" when a nickname exists, e.g. "main-abc", and
						// the id alone otherwise.
						String shoppingid = (dto.getNicknm1()==null || dto.getNicknm1().trim().isEmpty()) ? dto.getShoppingid() : dto.getNicknm1().concat("-").concat(dto.getShoppingid());
						subsubItem.setText(new String[] { shoppingid, "U", dto.getShopcd(), dto.getShopseq(), "",String.valueOf(num)});
					}
				}
				// The root is expanded and shops and accounts collapsed. The statements sit in the
				// innermost loop, so they run only when some shop has an account.
				for (TreeItem item2 : tree.getItems()) {
					for(TreeItem item3 : item2.getItems()) {
						for(TreeItem item4 : item3.getItems()) {
							item2.setExpanded(true);
							item3.setExpanded(false);
							item4.setExpanded(false);
						}
					}
				}

			} else {
				TreeItem item = tree.getItems()[0];
				item.setText(5, String.valueOf(allcnt));
				for (TreeItem s : item.getItems()) {
					long count = mapList.getOrDefault(s.getText(2), new ArrayList<>()).stream().mapToInt(ShopProductDto::getCounts).sum();
					s.setText(5, String.valueOf(count));
					
					for(TreeItem d : s.getItems()) {
						int num = mapList.getOrDefault(s.getText(2), new ArrayList<>()).stream().filter(p->p.getShopseq().equals(d.getText(3))).mapToInt(ShopProductDto::getCounts).sum();
						d.setText(5, String.valueOf(num));
					}
				}
			}

        }catch(Exception e) {
        	e.printStackTrace();
        }

	}

	
	/**
	 * Count rows per shop account for the shop tree. With no date, text, folder or category
	 * filter, the summary query runs; anything else uses the filtered query. Turning counts off
	 * sets folder and category to "None", which is not "", so the filtered query is used then too.
	 */
	public List<ShopProductDto> getProductInCountForMenuTree() {

		List<ShopProductDto> list = new ArrayList<>();

		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		
		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		String prodFrom = "";
		String prodTo = "";

		if (!(txt_datafrom.getText().trim().length() <= 0) && !(txt_datato.getText().trim().length() <= 0)) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

        try (IShopProgress loading = new ShopLoadingBar(shell)) {
			
			String dome = "";

			if(YDMASessonUtil.getLoginType()==2)
				dome = scb_domemall.getSelectionValue();


			String folder = "";
			String categ = "";
			boolean isProductCountVisible = !isOn[0];

			if (isProductCountVisible) {
				folder = "None";
				categ = "None";
			} else {
				folder = getSelectedTreeValue(tree_1);
				categ = normalizeCategory(getSelectedTreeValue(tree_2));
			}

			
			if(prodFrom.equals("") && prodTo.equals("") && searchtxt.equals("") 
					&& folder.equals("") && categ.equals(""))
				list = ShopCommonDao.get().getProductInCountSum(dome);
			else
				list = ShopCommonDao.get().getProductInCount(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * 쇼핑 -- 폴더별
	 * @param isDataTree -- 트리를 새로 구성할지 여부
	 */
	public void setMenuTree_folder(boolean isDataTree) {

		// The folder list comes from all product folders, grouped by name in a sorted map. Each
		// folder's count is its number of rows, and the root shows the total number of rows. The
		// search text only gets its line breaks normalized here.
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();

		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		boolean isProductCountVisible = !isOn[0];

		List<ShopProdFolderDto> list = new ArrayList<>();
		
        try (IShopProgress loading = new ShopLoadingBar(shell)) {

			list = ShopCommonDao.get().getShopProdFolders();
			
			long allcnt = list.size();

			Map<String, List<ShopProdFolderDto>> mapList = list.parallelStream()
					.collect(Collectors.groupingBy(ShopProdFolderDto::getFolder, TreeMap::new, Collectors.toList()));
			
			if (isDataTree) {
				tree_1.removeAll();
				
				TreeItem item = new TreeItem(tree_1, SWT.NONE);
				item.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt) });
				
				for (String folder : mapList.keySet()) {
					
					long count = mapList.get(folder).size();
					
					TreeItem subItem_1 = new TreeItem(item, SWT.NONE);
					subItem_1.setText(new String[] { folder, "F", folder, "", "",  String.valueOf(count)});
				}
				
				// 처음 생성 시점에 실행
				expandOrCollapseTree(tree_1, isProductCountVisible);
				// The first build ends collapsed either way. With counts on, the preceding call
				// collapses; with counts off, it expands and the next call collapses again.
				if(isProductCountVisible) {
					expandOrCollapseTree(tree_1, false);
				}
				
			} else {
				TreeItem item = tree_1.getItems()[0];
				
				// A refresh with counts on rewrites the counts and expands the tree; with counts
				// off it only collapses and keeps the old numbers.
				if(!isProductCountVisible) {
					item.setText(5, String.valueOf(allcnt));
					
					for(TreeItem s : item.getItems()) {
						long count = mapList.getOrDefault(s.getText(2), new ArrayList<>()).size(); // 폴더에 할당된 상품 개수
						s.setText(5, String.valueOf(count));
					}
					// 두 번째 이후 생성 시점에 실행
					expandOrCollapseTree(tree_1, true);
					
				}else {
					// 두 번째 이후 생성 시점에 실행
					expandOrCollapseTree(tree_1, false);
				}
			}
			
        }catch(Exception e) {
        	e.printStackTrace();
        }

	}
	
	/**
	 * 트리 항목 펼치기/접기 공통 처리 (2단계까지)
	 * @param tree
	 * @param isCountNone -- 펼칠지 여부
	 */
	private void expandOrCollapseTree(Tree tree, boolean isCountNone) {
	    // Sets the expansion of the top two levels only; deeper rows keep their state. A null or
	    // disposed tree is ignored.
	    if (tree == null || tree.isDisposed()) return;

	    for (TreeItem item : tree.getItems()) {
	        item.setExpanded(isCountNone);
	        for (TreeItem child : item.getItems()) {
	            child.setExpanded(isCountNone);
	        }
	    }
	}
	
	/**
	 * 전시카테고리 별
	 * @param isDataTree -- 트리를 새로 구성할지 여부
	 */
	public void setMenuTree_categ(boolean isDataTree) {

		// Builds or refreshes the category tree; the root total is the sum of the level-1 rows
		// (parent id "0").
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();

		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		boolean isProductCountVisible = !isOn[0];
		
        try (IShopProgress loading = new ShopLoadingBar(shell)) {

			// A refresh with counts off asks only for top-level counts; every other call asks for
			// counts at each level, which are rolled up to the parents.
			boolean treeSet = isDataTree ? false : isProductCountVisible;
			List<ShopCateDto.CategoryMapLevelList> listCateg = getProductInfoCountForMenuTree(treeSet);
			
			long allcnt = listCateg.stream().filter(s-> s.getPid().equals("0")).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
			
			if (isDataTree) {
				tree_2.removeAll();
				
				TreeItem item = new TreeItem(tree_2, SWT.NONE);
				item.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt) });
				
				treeItemMap.put("ROOT", item); // 최상위 트리 저장

			} else {
				TreeItem item = tree_2.getItems()[0];
				item.setText(5, String.valueOf(allcnt));
			}
			
			// 트리 데이터 구성
			buildTreeLevels(tree_2.getItems()[0], listCateg, isDataTree);

			// A refresh follows the switch: off collapses everything, on expands one level. A
			// rebuild expands one level and then collapses the root when counts are off.
			if (!isDataTree) {
				if (isProductCountVisible) {
					collapseTree(tree_2.getItems()[0]);
				} else {
					expandTree(tree_2.getItems()[0],1); // 기본적으로 1단계까지만 확장
				}
			}else {
				expandTree(tree_2.getItems()[0],1); // 기본적으로 1단계까지만 확장
				
				if(isProductCountVisible) {
					tree_2.getItems()[0].setExpanded(false); // 최상위 접기
				}
			}
			
			
        }catch(Exception e) {
        	e.printStackTrace();
        }

	}

	/**
	 * 카테고리 단계별 트리 데이터 구성
	 * @param root
	 * @param listCateg
	 * @param isDataTree 
	 */
	private void buildTreeLevels(TreeItem root, List<ShopCateDto.CategoryMapLevelList> listCateg, boolean isDataTree) {
		// Nests categories four levels deep by following parent ids: level 1 has parent "0", and
		// each deeper level has the id of the row above as parent. Rows are grouped by id in
		// sorted maps, and the first row of an id supplies its name and count. Every level scans
		// the whole list again.
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL1;
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL2;
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL3;
		Map<String, List<ShopCateDto.CategoryMapLevelList>> mapListL4;
		
	    // 1단계: 최상위 카테고리
		mapListL1 = listCateg.stream().filter(s-> s.getPid().equals("0"))
				.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
	    
		for (String aL1 : mapListL1.keySet()) {
	    	ShopCateDto.CategoryMapLevelList dto1 = mapListL1.get(aL1).get(0);
	        TreeItem itemL1 = getOrCreateTreeItem(root, aL1, dto1.getName(), "1", dto1.getCount(), isDataTree);
	        
	        // 2단계: 2차 카테고리
	        mapListL2 = listCateg.stream().filter(s-> s.getPid().equals(aL1))
					.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
				
			for (String aL2 : mapListL2.keySet()) {
				ShopCateDto.CategoryMapLevelList dto2 = mapListL2.get(aL2).get(0);
		        TreeItem itemL2 = getOrCreateTreeItem(itemL1, aL2, dto2.getName(), "2", dto2.getCount(), isDataTree);

		        // 3단계: 3차 카테고리
		        mapListL3 = listCateg.stream().filter(s-> s.getPid().equals(aL2))
						.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
					
				for (String aL3 : mapListL3.keySet()) {
				
					ShopCateDto.CategoryMapLevelList dto3 = mapListL3.get(aL3).get(0);
			        TreeItem itemL3 = getOrCreateTreeItem(itemL2, aL3, dto3.getName(), "3", dto3.getCount(), isDataTree);
			        
			        // 4단계: 4차 카테고리
			        mapListL4 = listCateg.stream().filter(s-> s.getPid().equals(aL3))
							.collect(Collectors.groupingBy(ShopCateDto.CategoryMapLevelList::getId, TreeMap::new, Collectors.toList()));
						
					for (String aL4 : mapListL4.keySet()) {
					
						ShopCateDto.CategoryMapLevelList dto4 = mapListL4.get(aL4).get(0);
				        getOrCreateTreeItem(itemL3, aL4, dto4.getName(), "4", dto4.getCount(), isDataTree);
					}
					
				}
			}
		}
	}

	/**
	 * tree 하위 아이템까지 모두 접기
	 * @param item
	 */
	public void collapseTree(TreeItem item) {
	    // Collapses the item and every descendant.
	    item.setExpanded(false);
	    for (TreeItem child : item.getItems()) {
	        collapseTree(child);
	    }
	}

	/**
	 * 지정한 레벨까지 tree 펼치기
	 */
	public void expandTree(TreeItem root, int maxLevel) {
		// With maxLevel 1 the root opens and each child is closed, so only the first level shows.
		expandTreeRecursive(root, 0, maxLevel);
	}

	/**
	 * Treeitem들 펼치기 SWT -- expand
	 * @param item
	 * @param currentLevel
	 * @param maxLevel
	 */
	private void expandTreeRecursive(TreeItem item, int currentLevel, int maxLevel) {
	    if (currentLevel < maxLevel) {
	        item.setExpanded(true);
	        for (TreeItem child : item.getItems()) {
	            expandTreeRecursive(child, currentLevel + 1, maxLevel);
	        }
	    } else {
	        item.setExpanded(false); // max 레벨 초과한 경우 확실히 접기
	    }
	}
	
	/**
	 * On a refresh, an id already in treeItemMap only gets its count rewritten. Otherwise, and on
	 * every rebuild, a new item is created under the parent and stored, replacing any older entry
	 * with the same id.
	 */
	private TreeItem getOrCreateTreeItem(TreeItem parent, String id, String name, String level, long count, boolean isDataTree) {
	    TreeItem item;
	    if (!isDataTree && treeItemMap.containsKey(id)) {
	    	item = treeItemMap.get(id);
	    	item.setText(5, String.valueOf(count));
	    	
		}else {
		    item = new TreeItem(parent, SWT.NONE);
		   
		    item.setText(new String[] {
		        name,   // 트리에 보여질 명칭
		        level,  // 레벨값
		        id,     // 카테고리 ID
		        "","",  // 추가 컬럼
		        String.valueOf(count)
		    });
		    treeItemMap.put(id, item);
		    
		}
	    return item;
	}
	
	/**
	 *    8. 메소드명: getProductInfoCountForMenuTree
	 *    9. 업무설명: 메뉴에서 Category 별 최종단계 상품수 Return
	 */
	private List<ShopCateDto.CategoryMapLevelList> getProductInfoCountForMenuTree(boolean isProductCountVisible) {
		// Category counts with folder and category forced to "None", so they follow the search
		// fields and dates but not the tree selections. The flag picks a top-level-only query or a
		// per-category one. Counts are then rolled up from the bottom: each level-3 row adds its
		// level-4 children, then level 2 adds the updated level 3, then level 1 adds level 2.
		List<ShopCateDto.CategoryMapLevelList> listCateg = new ArrayList<ShopCateDto.CategoryMapLevelList>();
		//--------------------------------------------------
		//카테고리별 자식이 아닌 최종 카테고리의 상품수 조회
		//--------------------------------------------------
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt   = txt_search.getText();

		//상품번호,사업자상품번호일경우 콤마로 구분해서 넘김
		if(searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			String[] searchames = searchtxt.split("\\r\\n");
			searchtxt =  String.join(",", searchames);
			txt_search.setText(searchtxt);
		}
		String prodFrom = "";
		String prodTo   = "";
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText()   + " 23:59:59";
		}
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			String dome = "";		//도매몰 관련 값 
			if(YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}			
			
			//--------------------------
			//상품수량 조건 관련 값 넘겨야함
			//--------------------------
			String folder = "None";
			String categ = "None";
			try {
				//카테고리별 상품수량 or 대분류 전체상품수 에 따라 sql 다르게 실행
				if(isProductCountVisible) {
					listCateg = ShopCommonDao.get().getProductInfoCountWithCategTopLevel(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
				}else {
					listCateg = ShopCommonDao.get().getProductInfoCountWithCateg(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
				}
			}catch(Exception ex) {ex.printStackTrace();}
			
			//------------------------------------------------
			//하이라키 처리 LEVEL3 -> LEVEL2 -> LEVEL1 순으로 상위에 누적처리
			//------------------------------------------------
			for(ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p->p.getLevel().equals("3")).collect(Collectors.toList())) {
				// Example: level-4 rows with 2 and 3 under a level-3 row with 1 make it 6, and a
				// level-2 row with 0 above it then becomes 6.
				Long cnt = listCateg.stream().filter(p->p.getPid().equals(dto.getId())).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
				if(cnt > 0)dto.setCount(dto.getCount() + cnt.intValue()); 
			}
			for(ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p->p.getLevel().equals("2")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p->p.getPid().equals(dto.getId())).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
				if(cnt > 0)dto.setCount(dto.getCount() + cnt.intValue()); 
			}			
			for(ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p->p.getLevel().equals("1")).collect(Collectors.toList())) {
				Long cnt = listCateg.stream().filter(p->p.getPid().equals(dto.getId())).mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
				if(cnt > 0)dto.setCount(dto.getCount() + cnt.intValue()); 
			}			
		}catch(Exception e){e.printStackTrace();}
		
		return listCateg;
	}
	
	/**
	 *    8. 메소드명: PageRefresh
	 *    9. 업무설명: Page Refresh
	 */
	protected void PageRefresh() {
		// Reloads the top list from page 1 with recounting: all and shop modes through search,
		// account mode through searchTopUserID with the shop tree row.
		cb_paing.select(0);
		
		String prodFrom = "";
		String prodTo   = "";
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText() + " 23:59:59";
		}
		
		if(cmdID.equals(전체상태) || cmdID.equals(쇼핑몰선택상태)) { /** 최초_셋팅 */
			this.search(prodFrom, prodTo, true);
		}else {
			TreeItem item[] = tree.getSelection();
			String shopCd  = "";
			String shopSeq = "";
			if(item.length > 0) {
				shopCd   = item[0].getText(2);
				shopSeq  = item[0].getText(3);
			}
			this.searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, true);
		}
	}	
	
	/**
	 *    8. 메소드명: gridListNext
	 *    9. 업무설명: 다음페이지
	 */
	protected void gridListNext() {
		// Moves to the next top page unless the selected page is the last one or the last-page
		// entry (-1), in which case a message is shown. The combo moves one entry and the window
		// is rebuilt, then the query runs without recounting.
		if(cb_paing.getText().equals("first")) return;  //페이지 없을때
		Integer page = Integer.parseInt(scb_paing.getSelectionValue());
		if(totalpage <= Integer.parseInt(scb_paing.getSelectionValue()) || page == -1) {  //마지막 페이지면 이동안함
			MessageDialog.openInformation(shell, TITLE_MST, "마지막 페이지 입니다. 다음으로 가실수 없습니다.");
		}else {
			int index = cb_paing.getSelectionIndex();
			cb_paing.select(index + 1);
			this.setbindComboPageSector(scb_paing, cb_paing, totalpage, "");
			
			String prodFrom = "";
			String prodTo   = "";
			if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
				prodFrom  = txt_datafrom.getText() + " 00:00:00";
				prodTo    = txt_datato.getText() + " 23:59:59";
			}	
			
			if(cmdID.equals(전체상태) || cmdID.equals(쇼핑몰선택상태)) { /** 최초_셋팅 */
				this.search(prodFrom, prodTo, false);
			}else {
				TreeItem item[] = tree.getSelection();
				String shopCd  = "";
				String shopSeq = "";
				if(item.length > 0) {
					shopCd   = item[0].getText(2);
					shopSeq  = item[0].getText(3);
				}
				this.searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
			}
		}
	}	
	
	/**
	 *    8. 메소드명: gridListBack
	 *    9. 업무설명: 이전페이지
	 */
	protected void gridListBack() {
		// Moves back one top page, or shows a message at page 1. With the last-page entry (-1)
		// selected, the combo does not move and the same page is queried again.
		if(cb_paing.getText().equals("last")) return;  //페이지 없을때
		
		Integer page = Integer.parseInt(scb_paing.getSelectionValue());
		if(page == 1) {  //첫 페이지면 이동안함
			MessageDialog.openInformation(shell, TITLE_MST, "처음 페이지 입니다. 이전으로 가실수 없습니다.");
			return;
		}else if(page > 1){
			int index = cb_paing.getSelectionIndex();
			cb_paing.select(--index);
			this.setbindComboPageSector(scb_paing, cb_paing, totalpage, "");
		}
		
		String prodFrom = "";
		String prodTo   = "";
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText() + " 23:59:59";
		}	
		
		if(cmdID.equals(전체상태) || cmdID.equals(쇼핑몰선택상태)) { /** 최초_셋팅 */
			this.search(prodFrom, prodTo, false);
		}else {
			TreeItem item[] = tree.getSelection();
			String shopCd  = "";
			String shopSeq = "";
			if(item.length > 0) {
				shopCd   = item[0].getText(2);
				shopSeq  = item[0].getText(3);
			}
			this.searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
		}
	}		

	/**
	 *    수정 다이얼로그를 닫고 받은 기간으로 재조회
	 */
	private IShopDosinModifyListener IDataBind = new IShopDosinModifyListener() {
		// Closes the domesin modify dialog whichever dialog reported, then runs the search on a
		// later UI turn with the returned "start_date" and "end_date" values as given, without
		// adding times.
		@Override
		public void onDataBind(Map<String, String> datalist, Object listener) {
			try {
				ProductDomesinModifyDialog.close();
			} catch (InvocationTargetException ex) {
				ex.printStackTrace();
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					search(datalist.get("start_date"), datalist.get("end_date"), true);
				}
			});
		}
	};	
	
	/**
	 *    8. 메소드명: searchAsSync
	 *    9. 업무설명: 동기화 조회
	 */
	protected List<ShopProductShortDto> searchAsSync() {
		// Reads the short product list for the shop of the selected shop tree row and keeps only
		// mall rows (shop code other than "0"). Without a selected row it returns an empty list;
		// with no hits it shows a message and also returns an empty list.
		List<ShopProductShortDto> child = new ArrayList<ShopProductShortDto>();
		String prodFrom = "";
		String prodTo   = "";
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) { //등록기간
			prodFrom  = txt_datafrom.getText() + " 00:00:00";
			prodTo    = txt_datato.getText() + " 23:59:59";
		}
		
		String searchgubun = scb_searchstats.getSelectionValue(); //검색조건
		String searchtxt = txt_search.getText();                  //조건상세내용
		//상품번호,사업자 상품번호인경우 모든 내용을 , 구분으로 바꾼다.(멀티검색용)
		if(searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			String[] searchames = searchtxt.split("\\r\\n");
			searchtxt =  String.join(",", searchames);
			txt_search.setText(searchtxt);
		}		
		TreeItem item[] = tree.getSelection();
		if(item.length == 0) return child;                 //선택된 판매처 없음
		String shopCd  = item[0].getText(2);             //mlik_comp_cd...
		try {
			String dome = "";		//도매몰 관련 값 
			if(YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}			
			List<ShopProductShortDto> parents = ShopProductDao.get().getShopProdShortList(dome, searchgubun, searchtxt, prodFrom, prodTo, shopCd);
			if(parents.size() == 0) {
				MessageDialog.openInformation(shell, TITLE_MST, "검색된 내용이 없습니다.");
			}else {
				child = parents.stream().filter(p->!p.getShopcd().equals("0")).collect(Collectors.toList());
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return child;
	}
	
	/**
	 *    8. 메소드명: saveAsSyncWithShopcd
	 *    9. 업무설명: 판매처 동기화
	 */
	protected void saveAsSyncWithShopcd(){
		// Syncs shop product numbers for the whole search result of one shop. The first row's shop
		// code decides which shop, and "shop0110" and "shop9982" are refused. The service returns
		// {synced, errors}, or -99 first when the shop could not be reached, and the list reloads
		// afterwards.
		List<ShopProductShortDto> grdlist = searchAsSync();
		if(grdlist.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "동기화할 상품이 없습니다..");
			return;
		}
		String shopCd = grdlist.get(0).getShopcd();
		/** 준비중인 쇼핑몰은 처리안함 */
		if (shopCd.equals("shop0110") || shopCd.equals("shop9982")) {
			MessageDialog.openInformation(shell, TITLE_MST, "준비중인 쇼핑몰입니다.");
			return;
		}
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			Integer[] result = Product11stManagerService.get().saveAsSyncWithShopcd(grdlist);
			if(result[0]==-99) {
				MessageDialog.openInformation(shell, TITLE_MST, "해당 쇼핑몰 접속 불가.\n 쇼핑몰 접속 확인 필요");
				return;				
			}
			int tot_result = result[0];
			int err_result = result[1];
			if (tot_result <= 0 && err_result <= 0) {
				MessageDialog.openInformation(shell, "동기화", "동기화할 상품명세가 없습니다.");
			} else {
				MessageDialog.openInformation(shell, "동기화", String.format("총  [%s]건의 상품내역이 동기화되었습니다. / 오류건수 [%s]건이 발생하였습니다.", tot_result, err_result));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		PageRefresh();
	}	
	
	/**
	 *    8. 메소드명: saveAsSync
	 *    9. 업무설명: 판매처 동기화
	 */
	protected void saveAsSync(){
		// Same sync for the selected rows of one account, with the shop code and sequence taken
		// from the shop tree row.
		List<ShopProductDto> grdlist = new ArrayList<ShopProductDto>();
		try {
			grdlist = getSelectionList(); //상품체크필드있는값 조회
		} catch (Exception e) {
			MessageDialog.openInformation(shell, "동기화", "상품조회시 오류가 발생하였습니다."+e);
			return;
		}
		if(grdlist.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "동기화할 상품을 선택하세요.");
			return;
		}
		TreeItem item[] = tree.getSelection();
		String shopCd  = "";
		String shopSeq = "";
		if(item.length > 0) {
			shopCd   = item[0].getText(2);
			shopSeq  = item[0].getText(3);
		}
		/** 준비중인 쇼핑몰은 처리안함 */
		if (shopCd.equals("shop0110") || shopCd.equals("shop9982")) {
			MessageDialog.openInformation(shell, TITLE_MST, "준비중인 쇼핑몰입니다.");
			return;			
		}
		try (IShopProgress loading = new ShopLoadingBar(shell)) {
			Integer[] result = Product11stManagerService.get().saveAsSync(grdlist, shopCd, shopSeq);
			if(result[0]==-99) {
				MessageDialog.openInformation(shell, TITLE_MST, "해당 쇼핑몰 접속 불가.\n 쇼핑몰 접속 확인 필요");
				return;				
			}
			int tot_result = result[0];
			int err_result = result[1];
			if (tot_result <= 0 && err_result <= 0) {
				MessageDialog.openInformation(shell, "동기화", "동기화할 상품명세가 없습니다.");
			} else {
				MessageDialog.openInformation(shell, "동기화", String.format("총  [%s]건의 상품내역이 동기화되었습니다. / 오류건수 [%s]건이 발생하였습니다.", tot_result, err_result));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		PageRefresh();
	}
	
	/**
	 * 
	 * 엑셀 저장 
	 */
	protected void saveAsExcel() {
		// Exports products to .xlsx or .csv. The source depends on the mode, on checkcount in
		// account mode, and on the scope combo: selected rows, the current page, or every match.
		// "Every match" asks for the count, confirms, and fetches the rows in pages of 5000.
		// Errors while fetching are ignored and leave whatever was fetched. Afterwards the file
		// can be opened: a .csv with open, other files with edit.
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();

		String dome = scb_domemall.getSelectionValue();
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		String prodFrom = "";
		String prodTo = "";
		if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		String folder = "";
		String categ = "";

		boolean isProductCountVisible = !isOn[0];
		if (isProductCountVisible) {
			folder = "None";
			categ = "None";
		} else {
			folder = getSelectedTreeValue(tree_1);
			categ = getSelectedTreeValue(tree_2);
			categ = normalizeCategory(categ);
		}

		int status_top = TabManagerList.get().getStatus_top(tabFolder_top);

		// Needs a selected shop tree row; account mode also parses its sequence as a number.
		String shopCd = tree.getSelection()[0].getText(2);
		String shopSeq = tree.getSelection()[0].getText(3);
		String format = "검색 조건에 해당하는 총 %d건의 데이터를 저장하시겠습니까?\n(엑셀 저장 시 50,000건씩 파일로 분할 저장되며, CSV 저장 시에는 한 번에 저장됩니다.)";

		if (cmdID.equals(쇼핑몰아이디선택상태)) {
			if (checkcount == 1) {
				GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();

				if (cb_listall_top.getSelectionIndex() == 2) {
					try {
						int allcount = ShopProductDao.get().getShopProductListForShoppingMallCount(dome, folder, categ,
								searchgubun, searchtxt, prodFrom, prodTo, status_top, shopCd, Integer.parseInt(shopSeq));
						if (allcount == 0) {
							MessageDialog.openInformation(shell, TITLE_MST, "검색 조건에 해당되는 상품이 없습니다.");
							return;
						}

						boolean flag = MessageDialog.openQuestion(shell, "엑셀저장",
								String.format(format, allcount));
						if (!flag)
							return;

						// Fetches allcount / 5000 + 1 pages, so 12000 rows take 3 pages of 5000,
						// 5000 and 2000.
						for (int i = 1; i <= (allcount / 5000) + 1; i++) {
							list.addAll(
									ShopProductDao.get().getShopProductListForShoppingMallExcel(dome, folder, categ,
											searchgubun, searchtxt, prodFrom, prodTo, 5000, i, status_top, shopCd,
											Integer.parseInt(shopSeq)));
						}

					} catch (Exception e2) {

					}
				} else if (cb_listall_top.getSelectionIndex() == 1) {
					list = (List<ShopProductDto>) gridTableViewer_top.getInput();
				} else {

					if (gridItem_top.length > 0) {
						int[] topsize = gridTableViewer_top.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_top.getInput();
						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
					}
				}
			} else if (checkcount == 2) {
				GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();
				if (cb_listall_bottom.getSelectionIndex() == 2) {
					try {
						int allcount = 0;
						int status_bottom = TabManagerList.get().getStatus_bottom(tabFolder_bottom);
						Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabCount(dome, folder, categ,
								searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq);

						allcount = YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(Integer.toString(status_bottom))));

						if (allcount == 0) {
							MessageDialog.openInformation(shell, TITLE_MST, "검색 조건에 해당되는 상품이 없습니다.");
							return;
						}
						
						boolean flag = MessageDialog.openQuestion(shell, "엑셀저장",
								String.format(format, allcount));
						if (!flag)
							return;
						for (int i = 1; i <= (allcount / 5000) + 1; i++) {
							list.addAll(
									ShopProductDao.get().getShopProductInfoListForAllExcel(dome, folder, categ,
											searchgubun, searchtxt, prodFrom, prodTo, 5000, i, shopCd, shopSeq,
											status_bottom));
						}
						
					} catch (Exception e2) {

					}

				} else if (cb_listall_bottom.getSelectionIndex() == 1) {
					list = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
				} else {

					if (gridItem_bottom.length > 0) {
						int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
					}
				}
			}
		} else {

			// 해당 탭의 상태를 가져오고, 총 개수를 로직화
			if (cb_listall_top.getSelectionIndex() == 2) {
				try {
					int allcount = 0;
					Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabAllCount(dome, folder, categ,
							searchgubun, searchtxt, prodFrom, prodTo);

					allcount = YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(Integer.toString(status_top))));
					if (allcount == 0) {
						MessageDialog.openInformation(shell, TITLE_MST, "검색 조건에 해당되는 상품이 없습니다.");
						return;
					}
					boolean flag = MessageDialog.openQuestion(shell, "엑셀저장",
							String.format(format, allcount));
					if (!flag)
						return;
					for (int i = 1; i <= (allcount / 5000) + 1; i++) {
						list.addAll(ShopProductDao.get().getShopProductListForAllExcel(dome, folder, categ, searchgubun,
								searchtxt, prodFrom, prodTo, 5000, i, status_top));
					}

				} catch (Exception e2) {

				}
			} else if (cb_listall_top.getSelectionIndex() == 1) {
				// The tree viewer's input is a List after sortTreeByColumn and a root row
				// otherwise; the root's child list is the current page.
				Object treeInput = gridTableViewer.getInput();
				if (treeInput instanceof List) {
					list = (List<ShopProductDto>) treeInput;
				} else {
					ShopProductDto treeDto = (ShopProductDto) treeInput;
					list = treeDto.getChild();
				}
			} else {
				TreeItem[] gridItem = gridTableViewer.getTree().getSelection();
				if (gridItem.length == 0) {
					MessageDialog.openInformation(shell, TITLE_MST, "상품을 선택해 주시기 바랍니다.");
					return;
				}
				list = Arrays.stream(gridItem).map(d -> (ShopProductDto) d.getData()).collect(Collectors.toList());
			}

		}
		if (list.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "상품을 선택해 주시기 바랍니다.");
			return;
		}

		// Create a file save dialog
		FileDialog fileSelectionDialog = new FileDialog(YDMAPluginUtils.getShell(), SWT.SAVE);
		String[] filters = new String[] { "*.xlsx", "*.csv" };
		fileSelectionDialog.setFilterExtensions(filters);
		// Show the file save dialog
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}
		try {
			boolean result = Product11stManagerService.get().printExpPickupList(fileSavePath, list);
			if (result) {
				boolean retVal = MessageDialog.openQuestion(shell, TITLE_MST,
						"상품을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
				if (retVal) {
					if (fileSavePath.endsWith(".csv"))
						Desktop.getDesktop().open(new File(fileSavePath));
					else
						Desktop.getDesktop().edit(new File(fileSavePath));
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			MessageDialog.openError(shell, TITLE_MST, e2.getMessage());
			return;
		}
	}

	/**
	 * 선택한 리스트 가져옴
	 * @return
	 * @throws Exception
	 */
	private List<ShopProductDto> getSelectionList() throws Exception {
		// Collects the rows an action works on. Outside account mode, each selected tree row is
		// replaced by its per-mall children when it has any, so a master with three mall rows
		// yields three rows. In account mode, the rows come by selection index from the grid named
		// by checkcount and then pass MLinkCommon's category check with parents_original.
		List<ShopProductDto> list = new ArrayList<>();
		List<ShopProductDto> items = new ArrayList<>();

		if (!cmdID.equals(쇼핑몰아이디선택상태)) {
			TreeItem[] gridItem = gridTableViewer.getTree().getSelection();
			items = Arrays.stream(gridItem).map(d -> (ShopProductDto) d.getData()).collect(Collectors.toList());
			for (ShopProductDto d : items) {
				if (d.child.size() > 0) {
					list.addAll(d.child);
				} else {
					list.add(d);
				}
			}
			return list;
		} else {

			GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
			GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();
			if (gridItem_top.length > 0 && checkcount == 1) {

				TabManagerList.get().getStatus_top(tabFolder_top);
				int[] topsize = gridTableViewer_top.getGrid().getSelectionIndices();
				List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_top.getInput();
				for (int i = 0; i < topsize.length; i++) {
					items.add(toplist.get(topsize[i]));
				}
			} else if (gridItem_bottom.length > 0 && checkcount == 2) {

				int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
				List<ShopProductDto> topbottom = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
				TabManagerList.get().getStatus_bottom(tabFolder_bottom);

				for (int i = 0; i < topsize.length; i++) {
					items.add(topbottom.get(topsize[i]));
				}
			}

			// 선택한 리스트중 카테고리가 정확한지 체크
			items = MLinkCommon.get().getCategorysShopCidSetting(parents_original, items);

			list.addAll(items);
		}

		return list;

	}

	/**
	 * 쇼핑몰 추가정보 등록 다이얼로그 오픈
	 * 
	 * @param flag
	 */
	protected void openSendShopAdditionalInfo(boolean flag) {

		// Opens the send dialog for the selection. In account mode, rows already on sale (8000)
		// block the send, and rows in 7000, 6000 or 5000 are reloaded for modification through a
		// query built from their keys, using the first row's shop code, sequence and status.
		// Outside account mode, on-sale rows are reported and later dropped. Only rows in 9000,
		// 6100, 9100, 7000, 6000 or 5000 reach the dialog.
		try {

			List<ShopProductDto> listAdd = getSelectionList();
			if (listAdd.size() == 0) {
				MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 전송할 상품을 선택하세요.");
				return;
			}

			if (cmdID.equals(쇼핑몰아이디선택상태)) {
				long idx = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(8000))).count();
				if (idx > 0) {
					MessageDialog.openInformation(shell, TITLE_MST, "판매중인 상품은 전송할 수 없습니다.");
					return;
				}

				long idx2 = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(7000))
						|| d.getSendstats().equals(String.valueOf(6000))
						|| d.getSendstats().equals(String.valueOf(5000))).count();

				if (idx2 > 0) {

					// Builds "WITH CTE_PRODLIST AS( SELECT ... UNION ALL SELECT ...)" with one
					// SELECT of PRODSEQ, SEQ, SHOPPRODNO and SENDSEQ per distinct row; for
					// example, two rows give two SELECTs joined by one UNION ALL.
					String query = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(7000))
							|| d.getSendstats().equals(String.valueOf(6000))
							|| d.getSendstats().equals(String.valueOf(5000)))
							.map(p -> String.format(
									"SELECT '%s' AS PRODSEQ,'%s' AS SEQ,'%s' AS SHOPPRODNO,'%s' AS SENDSEQ \r\n",
									p.getProdseq(), p.getSeq(), p.getShopprodno(), p.getSendseq()))
							.distinct().collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
					String shopcd = listAdd.stream().findFirst().map(p -> p.getShopcd()).orElse("");
					String shopSeq = listAdd.stream().findFirst().map(p -> p.getShopseq()).orElse("");
					String sendstatus = listAdd.stream().findFirst().map(p -> p.getSendstats()).orElse("");
					listAdd = ShopProductDao.get().getShopProductListForModify(query, shopcd, shopSeq, sendstatus);
					listAdd = MLinkCommon.get().getCategorysShopCidSetting(null, listAdd);

				}
			} else {

				long idx = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(8000))).count();
				if (idx > 0) {
					MessageDialog.openInformation(shell, TITLE_MST,
							"판매중인 상품 " + idx + "건이 포함되어 있습니다. \n해당 상품은 전송되지 않으며 나머지 상품은 쇼핑몰에 전송됩니다.");
				}
			}

			listAdd = listAdd.stream()
					.filter(d -> d.getSendstats().equals(String.valueOf(9000))
							|| d.getSendstats().equals(String.valueOf(6100))
							|| d.getSendstats().equals(String.valueOf(9100))
							|| d.getSendstats().equals(String.valueOf(7000))
							|| d.getSendstats().equals(String.valueOf(6000))
							|| d.getSendstats().equals(String.valueOf(5000)))
					.collect(Collectors.toList());

			ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, this, listAdd);

			d.open();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	int sendFailCnt = 0;

	int propertynum = 0;;

	
	public void getProdcutListByOption() {

	}

	/**
	 * Converts the option rows of the product's prodseq into ShopOptionDto values with empty mall
	 * item ids. On an error, the options converted so far are returned.
	 */
	public List<ShopOptionDto> getProductOptions(ShopProductDto dto) {

		List<ShopOptionDto> options = new ArrayList<ShopOptionDto>();

		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();
		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			for (ShopProductOptionDto optdto : list) {
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(optdto.getSkuseq()));
				opt.setName(optdto.getOptprodnm());
				opt.setOptspecdes(optdto.getOptspecdes());
				opt.setCnt(optdto.getOptvertstock());
				opt.setAmt(String.valueOf(optdto.getOptaddamt()));
				opt.setOptcompanycd(optdto.getOptprodcd());
				opt.setLimit_price(optdto.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
			return options;
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return options;
	}
	
	/**
	 * 리스트의 세 번째 항목을 콤보에 설정
	 * @param list
	 */
	public void setCustmerNMItems(List<String> list) {
			cb_purch.setItems(new String[] { list.get(2) });
			cb_purch.select(0);
	}
	
	/**
	 * 선택한 기간에 맞춰 시작일/종료일을 셋
	 * @param val
	 */
	public void setDefaultDate(String val) {
		
		// Fills the date fields for a preset. "오늘" gives today to today, "어제" gives yesterday
		// twice, "week1" starts seven days back, "month1" and "month3" start one or three months
		// back, and "currentmonth" starts on the first of the month. Except for "어제", the end is
		// today from YDMATimeUtil. Other values, such as "", leave the fields alone.
		switch (val) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			txt_datafrom.setText(mTime); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "어제":
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyy-MM-dd").format(date);
			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(aa); // 종료일
			break;
		case "week1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(date);
			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "month1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -1);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(date);

			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "month3":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(date);

			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "currentmonth":
			// 이번달
			SimpleDateFormat SimpleDateFormat1 = new SimpleDateFormat("yyyy-MM", Locale.KOREA);

			Date current = new Date();
			String Time = SimpleDateFormat1.format(current);
			txt_datafrom.setText(Time + "-01"); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		}
		
	}
	
	List<List<String>> cate = new ArrayList<>();

	/**
	 * Main query for the all and shop modes. It normalizes code searches, and calls DomesinLogin
	 * first when the login type is 2 and DomesinSessonUtil has no large category yet. It reads the
	 * page size, the page and the selected top tab status, then picks the query by the system
	 * setting. With "Y" the result mixes masters and mall rows, which are split by shop code "0";
	 * otherwise only masters come back. The model is built, counts are handled with tab type 1,
	 * and the loading bar is closed in finally.
	 */
	protected void search(String prodFrom, String prodTo, boolean isSearch) {
		allcount = 0;
		childs_original = new ArrayList<>();
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		try {
			IShopProgress loading = new ShopLoadingBar(shell);
			final long start;
			final long end;
			try {
				if (YDMASessonUtil.getLoginType() == 2 && DomesinSessonUtil.get().getLargeCategory() == null) {
					DomesinLogin.get().Login();
				}
				start = System.currentTimeMillis();

				int block = Integer.parseInt(cb_choicepage.getText());
				int page = 1;

				// Same page rule as for the bottom grid: -1 means totalpage, the first entry means
				// 1, and any other entry's text is the page number.
				if (YDMAStringUtil.convertToInt(scb_paing.getSelectionValue()) == -1) {
					page = totalpage;
				} else {
					if (cb_paing.getSelectionIndex() > 0) {
						page = YDMAStringUtil.convertToInt(cb_paing.getText());
					}
				}

				int shopsendstatus = TabManagerList.get().getStatus_top(tabFolder_top);
				String dome = "";
				if (YDMASessonUtil.getLoginType() == 2) {
					dome = scb_domemall.getSelectionValue();
				}
				String folder = "";
				String categ = "";
				boolean isProductCountVisible = !isOn[0];
				if (isProductCountVisible) {
					folder = "None";
					categ = "None";
				} else {
					folder = getSelectedTreeValue(tree_1);
					categ = normalizeCategory(getSelectedTreeValue(tree_2));
				}

				ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
				if (dto.getOutofprodinfo().equals("Y")) {
					parents_original = ShopProductDao.get().getShopProductList(dome, folder, categ, searchgubun,
							searchtxt, prodFrom, prodTo, block, page, shopsendstatus);
				} else {
					parents_original = ShopProductDao.get().getShopProductList_OutOfProdinfo(dome, folder, categ,
							searchgubun, searchtxt, prodFrom, prodTo, block, page, shopsendstatus);
				}
				childs_original = new ArrayList<>();
				// Nothing found: the viewer is cleared, getModel runs on the empty lists, and the
				// counts are still refreshed so the tabs show the current numbers.
				if (parents_original.size() == 0) {
					loading.close();
					MessageDialog.openInformation(shell, TITLE_MST, "검색된 내용이 없습니다.");
					gridTableViewer.setInput(null);
					getModel();
					setCountInitTab(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
					return;
				}

				if (dto.getOutofprodinfo().equals("Y")) {
					// Mall rows have a real shop code, while masters carry "0".
					List<ShopProductDto> child = parents_original.stream().filter(p -> !p.getShopcd().equals("0"))
							.collect(Collectors.toList());
					if (child != null && child.size() > 0) {
						childs_original.addAll(child);
					}
					parents_original = parents_original.stream().filter(p -> p.getShopcd().equals("0"))
							.collect(Collectors.toList());
					getModel();
				} else {
					getModel_OutOfProdinfo();
				}

				end = System.currentTimeMillis();

				long elapsedTimeMillis = end - start;
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

				// Epoch millisecond to LocalDateTime conversion
				String startStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault())
						.format(formatter);
				String endStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault())
						.format(formatter);

				YDMAStringUtil.Print("시작 : " + startStr + ",종료 : " + endStr + ", 실행시간 : " + (elapsedTimeMillis / 1000.0) + "초");

				handleProductCountDisplay(isSearch, 1, searchgubun, searchtxt, prodFrom, prodTo,"","", dome, folder, categ, elapsedTimeMillis,true);

			} finally {
				if (loading != null) {
					loading.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Without mall rows, each master is shown as a top-level row with no children.
	 */
	private void getModel_OutOfProdinfo() {
		try {

			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), parents_original.size(),
					parents_original);
			allcount = totalList.get(1).size();
			this.gridTableViewer.setInput(null);

			this.gridTableViewer.setInput(getChilds_OutOfProdinfo(totalList.get(1)));
			gridTableViewer.refresh();

		} catch (Exception e) {
			MessageDialog.openInformation(shell, TITLE_MST, e.getMessage());
		}
	}

	/**
	 * Builds the tree model. Children are chosen for the shop tree row and the top tab, and
	 * masters are cloned only when they have at least one chosen child. The clones are cut into
	 * pages, and page 1 goes to the viewer as a root row built by getChilds.
	 */
	private void getModel() {
		try {

			this.childs_copy = getChildList(parents_original, childs_original);
			List<String> prod_list = this.childs_copy.stream().map(p -> p.getCompayny_goods_cd()).distinct()
					.collect(Collectors.toList());
			this.parents_copy = deepCopy(parents_original,

					d -> {

						return prod_list.contains(d.getCompayny_goods_cd());

					}

			);

			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), this.parents_copy.size(),
					this.parents_copy);
			allcount = totalList.get(1).size();
			this.gridTableViewer.setInput(null);
			List<ShopProductDto> parents = totalList.get(1);
			this.gridTableViewer.setInput(getChilds(parents, this.childs_copy));
			gridTableViewer.refresh();

		} catch (Exception e) {
			MessageDialog.openInformation(shell, TITLE_MST, e.getMessage());
		}
	}

	/**
	 * Chooses the mall rows for the tree model: a shop row keeps its shop code, and an account row
	 * keeps its code and sequence. For tabs other than 10000 and 10001, masters without children
	 * are dropped and children are kept within a 1000-wide status band; the two all tabs go
	 * through selectTabAll. The result then passes MLinkCommon's category check.
	 */
	private List<ShopProductDto> getChildList(List<ShopProductDto> parents, List<ShopProductDto> childs)

			throws Exception {

		List<ShopProductDto> ret_list = null;

		TreeItem[] item = tree.getSelection();
		String type = "A";
		if (item.length > 0) {
			type = item[0].getText(1);

			final String shopCd = item[0].getText(2);
			final String shopSeq = item[0].getText(3);

			switch (type) {
			case "C":
				childs = childs.stream().filter(p -> p.getShopcd().equals(shopCd)).collect(Collectors.toList());

				break;
			case "U":
				childs = childs.stream().filter(p -> p.getShopcd().equals(shopCd) && p.getShopseq().equals(shopSeq))
						.collect(Collectors.toList());

				break;
			}
		}

		int end = TabManagerList.get().getStatus_top(tabFolder_top);
		// Example of the band: tab 8000 gives start 7000, so children with status 7001 to 8000
		// stay.
		int start = end - 1000;
		if (10000 != end && 10001 != end) {
			final List<String> prod_list = childs.stream().map(p -> p.getCompayny_goods_cd()).distinct()
					.collect(Collectors.toList());
			parents = parents.stream().filter(
					d -> {

						return prod_list.contains(d.getCompayny_goods_cd());

					}

			).collect(Collectors.toList());

			childs = childs.stream().filter(p -> {

				return YDMAStringUtil.convertToInt(p.getSendstats()) > start
						&& YDMAStringUtil.convertToInt(p.getSendstats()) <= end;

			}

			).collect(Collectors.toList());
			// The chosen children are cloned, so edits to the shown rows leave childs_original as
			// it was.
			ret_list = deepCopy(childs);
		} else {
			ret_list = selectTabAll(parents, childs, end, type);
		}
		ret_list = MLinkCommon.get().getCategorysShopCidSetting(parents, ret_list);
		return ret_list;
	}

	/**
	 * Clones every row; a row whose clone fails is left out.
	 */
	private List<ShopProductDto> deepCopy(List<ShopProductDto> list) {

		List<ShopProductDto> ret_list = new ArrayList<>(list.size());

		for (ShopProductDto d : list) {
			try {
				ShopProductDto clone_dto = d.clone();
				ret_list.add(clone_dto);
			} catch (CloneNotSupportedException e) {

				e.printStackTrace();
			}

		}

		return ret_list;
	}

	/**
	 * Clones only the rows that pass the filter.
	 */
	private List<ShopProductDto> deepCopy(List<ShopProductDto> list, Predicate<ShopProductDto> filter) {

		List<ShopProductDto> ret_list = new ArrayList<>(list.size());

		for (ShopProductDto d : list) {
			try {
				if (filter.test(d)) {
					ShopProductDto clone_dto = d.clone();
					ret_list.add(clone_dto);
				}

			} catch (CloneNotSupportedException e) {

				e.printStackTrace();
			}

		}

		return ret_list;
	}

	/**
	 * Wraps the masters under a new root row without attaching any mall rows.
	 */
	private ShopProductDto getChilds_OutOfProdinfo(List<ShopProductDto> parents) {

		ShopProductDto root = new ShopProductDto(0, null);

		for (ShopProductDto parent : parents) {
			root.child.add(parent);

		}

		return root;
	}

	/**
	 * Wraps the masters under a new root row and attaches to each master the mall row of every
	 * shop code and account in scope. A row is added only when no child with the same shop code,
	 * product code and sequence is already present.
	 */
	private ShopProductDto getChilds(List<ShopProductDto> parents, List<ShopProductDto> childs) {

		ShopProductDto root = new ShopProductDto(0, null);

		for (ShopProductDto parent : parents) {
			String prodcd = parent.getCompayny_goods_cd();
			root.child.add(parent);

			for (String shopcd : CommonCode.get().getShopCode()) {

				List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get()
						.filterShoppingMallDetailList(shopcd);
				if (shoppingMallDetailList == null || shoppingMallDetailList.size() == 0) {
					continue;
				}

				for (ShoppingMallDetailDto dto : shoppingMallDetailList) {

					final ShopProductDto child = childs.stream()

							.filter(p -> p.getShopcd().equals(shopcd) && p.getCompayny_goods_cd().equals(prodcd)

									&& p.getShopseq().equals(dto.getShopseq()))

							.findAny().orElse(null);

					long cnt = parent.child.stream()
							.filter(p -> p.getShopcd().equals(shopcd) && p.getCompayny_goods_cd().equals(prodcd)

									&& p.getShopseq().equals(dto.getShopseq()))

							.count();
					if (child != null && cnt == 0) {
						parent.child.add(child);
					}

				}

			}

		}

		return root;
	}

	/**
	 * Counts the top tabs for the all and shop modes with the all-count query, optionally summing
	 * them into totalProdcnt. allcount and the page total are then set from the selected tab. When
	 * the shop tree row is an account, nothing is counted.
	 */
	private void setCountInitTab(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) {
		int ret = TabManagerList.get().getStatus_top(tabFolder_top);

		try {
			TreeItem[] item = tree.getSelection();
			String type = "A";
			if (item.length > 0) {
				type = item[0].getText(1);
			}
			if (setTotalcounty) {
				totalProdcnt = 0;
			}
			if (isAllTab()) {
				if (type.equals("A") || type.equals("C")) {
					Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabAllCount(dome, folder, categ,
							searchgubun, searchtxt, prodFrom, prodTo);
					ProductStatus.get().clearMapCount();
					for (String k : tabCounts.keySet()) {
						ProductStatus.get().setCount(YDMAStringUtil.convertToInt(k),
								YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(k))));
						if (setTotalcounty) {
							totalProdcnt = totalProdcnt + Integer.valueOf(tabCounts.get(k));
						}

					}
					TabManagerList.get().setTabCount_top();
				}

				allcount = ProductStatus.get().getCount(ret);

				YDMAStringUtil.Print("totalProdcnt:" + totalProdcnt);
				int blockSize = Integer.parseInt(cb_choicepage.getText());
				totalpage = calculateTotalPage(allcount, blockSize);
				setPageingTop(1, 0);
			}
			if (setTotalcounty && totalProdcnt > 0) {
				setTotalcounty = false;
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
	}

	/**
	 * False only when the selected shop tree row is an account ("U").
	 */
	private boolean isAllTab() {
		TreeItem[] item = tree.getSelection();
		boolean isAll = true;
		if (item.length > 0) {
			String type = item[0].getText(1);
			if (type.equals("U")) {
				isAll = false;
			}
		}
		return isAll;
	}

	/**
	 * Rebuilds the top page combo and shows "/N".
	 */
	private void setPageingTop(int start, int selIdx) {
		this.setbindComboPageSector(this.scb_paing, this.cb_paing, totalpage, "");

		lblNewLabel_12.setText("/" + totalpage);

	}

	/**
	 * Builds one row per master and mall account for the all tabs, with status being the selected
	 * tab. For account rows, a missing mall row becomes a clone of the master in 9000, and an
	 * existing row is kept only when its status equals status. Otherwise, for statuses other than
	 * 9000, 6100 and 9100, every account gets its existing row or a clone; for those three, only
	 * accounts without a row get a clone.
	 */
	private List<ShopProductDto> selectTabAll(List<ShopProductDto> parents, List<ShopProductDto> childs, int status,
			String type) {

		List<ShopProductDto> ret_list = new ArrayList<>();
		for (ShopProductDto parent : parents) {
			String prodcd = parent.getCompayny_goods_cd();
			String prodseq = parent.getProdseq();

			for (String shopcd : CommonCode.get().getShopCode()) {

				List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get()
						.filterShoppingMallDetailList(shopcd);
				if (shoppingMallDetailList == null || shoppingMallDetailList.size() == 0) {
					continue;
				}

				for (ShoppingMallDetailDto shoppingMallDetailDto : shoppingMallDetailList) {

					String shopseq = shoppingMallDetailDto.getShopseq();
					String shopUserID = shoppingMallDetailDto.getShoppingid();

					// An empty row stands for "no mall row" and is recognised by its null or empty
					// shop code.
					ShopProductDto child = childs
							.stream().filter(p -> p.getShopcd().equals(shopcd)
									&& p.getCompayny_goods_cd().equals(prodcd) && p.getShopseq().equals(shopseq))

							.findAny().orElse(new ShopProductDto());

					try {

						if (type.equals("U")) {


							if (child.getShopcd() == null || child.getShopcd().isEmpty()) {

								child = parent.clone(child, shopcd, shopseq, prodseq, shopUserID, 9000);

								ret_list.add(child);

							} else {

								if (child.getSendstats().equals(String.valueOf(status))) {

									child = child.clone();
									ret_list.add(child);
								}
							}
						} else {
							if (9000 != status && 6100 != status && 9100 != status) {
								if (child.getShopcd() != null && !child.getShopcd().isEmpty()) {
									child = child.clone();
									ret_list.add(child);
								} else {
									child = parent.clone(child, shopcd, shopseq, prodseq, shopUserID, 9000);
									ret_list.add(child);
								}
							} else {
								if (child.getShopcd() == null || child.getShopcd().isEmpty()) {
									child = parent.clone(child, shopcd, shopseq, prodseq, shopUserID, 9000);
									ret_list.add(child);
								}
							}
						}

					} catch (CloneNotSupportedException e) {

						e.printStackTrace();
					}
				}

			}

		}

		return ret_list;
	}

	/**
	 * Converts the delivery type code to its label: "0" to "3" as listed, anything else "".
	 */
	private String setDelv_type(String input) {
		String delv_type = "";
		switch (input) {

		// 0:기본배송 1:무료배송 2:착불배송 3:수량별 배송

		case "0":
			delv_type = "기본배송";
			break;
		case "1":
			delv_type = "무료배송";
			break;
		case "2":
			delv_type = "착불배송";
			break;
		case "3":
			delv_type = "수량별 배송";
			break;

		}
		return delv_type;
	}

	/**
	 * Cell text and colours for the account-mode top grid, by column index of column_name_mst1.
	 * The status column is coloured by OrderStatus.
	 */
	class ProdMstLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;

			String value = "";

			switch (columnIndex) {

			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
						.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny()
						.orElse("");
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny()
						.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 7:
				value = dto.getShopprodno();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getMarket_price();
				break;
			case 11:

				value = dto.getDescrition();
				break;
			case 12:

				value = String.format("%s\n%s", dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 13:
				value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
				break;
			case 14:
				value = dto.getSaleenddt();
				break;
			case 15:
				try {
					// Looked up through the DAO each time the cell is rendered.
					value = ShopProductDao.get().addinforname(dto).equals("") ? "" : ShopProductDao.get().addinforname(dto);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 16: {
				// The pack code is split on "=", so "A=B" shows "A" here and "B" in the next
				// column; text without "=" leaves the next column empty.
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 0) {
					value = delv.get(0);
				} else {
					value = "";
				}
				break;
			}
			case 17: {
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 1) {
					value = delv.get(1);
				} else {
					value = "";
				}
				break;
			}
			case 18:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "수정";
				}
				break;
			case 19:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "매칭";
				}
				break;
			case 20:
				value = "보기";
				break;
			case 21:
				value = "퀵수정";
				break;
			case 22:
				value = "부가정보";
				break;
			case 23:
				value = dto.getShopmodifycontent();
				break;
			default:
				value = "";

			}
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (columnIndex == 1) {
				bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			}
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			// Status 1, 2 or 3 (sold out, discontinued or ended, per the status search hint) draws
			// the whole row in red.
			if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
			}
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	};

	// 목록리스트 라벨프로바이더/이미지클래스
	class ProdMstLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Cell text for the bottom grid, by column_name_mst2: delivery cost and goods cost where
		 * the other grids show mall code and price, and the delivery type label from setDelv_type.
		 */
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;

			String value = "";

			switch (columnIndex) {

			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
						.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny()
						.orElse("");
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny()
						.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 7:
				value = dto.getDelv_cost();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getGoods_cost();
				break;
			case 11:

				value = dto.getDescrition();
				break;
			case 12:

				value = String.format("%s\n%s", dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 13:
				value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
				break;
			case 14:
				value = dto.getSaleenddt();
				break;
			case 15:
				if (dto.getSendstats().equals(String.valueOf(8000))) {
					try {
						value = ShopProductDao.get().addinforname(dto).equals("") ? "" : ShopProductDao.get().addinforname(dto);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 16:
				value = setDelv_type(dto.getDelv_type());
				break;
			case 17: {
				String notice = "";
				// Puts ", " after every "원" that is not at the end, e.g. "3000원2500원" shows
				// "3000원, 2500원"; text without "원" shows nothing.
				if (dto.getNotice().contains("원")) {
					notice = dto.getNotice().replaceAll("(원)(?!$)", "$1, ");
				}
				value = notice;
				break;
			}
			case 18:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "수정";
				}
				break;
			case 19:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "매칭";
				}
				break;
			case 20:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "보기";
				}
				if (dto.getSendstats().equals(String.valueOf(8000))) {
					value = "보기";
				}
				break;
			case 21:

				if (dto.getSendstats().equals(String.valueOf(8000))) {
					value = "퀵수정";
				}
				break;
			case 22:

				if (dto.getSendstats().equals(String.valueOf(8000))) {
					value = "부가정보";
				}
				break;
			case 23:
				value = dto.getShopmodifycontent();
				break;
			default:
				value = "";

			}
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (columnIndex == 1) {
				bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			}
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
			}
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	};

	// 그리드 라벨프로바이더
	class ProdMstLableProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Cell text for the top tree viewer, by column_name_mst. Masters show their product price
		 * and mall rows the same fields as the grids.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;
			String value = "";
			switch (columnIndex) {
			case 0:
				value = dto.getRowno();
				break;
			case 1:
				// Masters, whose send status is "" or "-1", show their own status name; other rows
				// show the "PRODUCT_SEND" code name.
				if (dto.getSendstats().equals("-1") || dto.getSendstats().equals("")) {
					value = dto.getStatus_nm();
				} else {
					value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
							.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny()
							.orElse("");
				}
				;
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny()
						.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 7:
				value = dto.getShopprodno();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getGoods_price();
				break;
			case 11:

				value = dto.getDescrition();
				break;
			case 12:

				value = String.format("%s\n%s", dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 13:
				value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
				break;
			case 14:
				value = dto.getSaleenddt();
				break;
			case 15:
				if (dto.getSendstats().equals(String.valueOf(8000))) {
					try {
						value = ShopProductDao.get().addinforname(dto).equals("") ? "" : ShopProductDao.get().addinforname(dto);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 16: {
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 0) {
					value = delv.get(0);
				} else {
					value = "";
				}
				break;
			}
			case 17: {
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 1) {
					value = delv.get(1);
				} else {
					value = "";
				}
				break;
			}
			case 18:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "수정";
				}
				break;
			case 19:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "매칭";
				}
				break;
			case 20:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "보기";
				}
				if (dto.getSendstats().equals(String.valueOf(8000))
						|| dto.getSendstats().equals(String.valueOf(6000))
						|| dto.getSendstats().equals(String.valueOf(7000))) {
					value = "보기";
				}

				break;
			case 21:

				if (dto.getSendstats().equals(String.valueOf(8000))
						|| dto.getSendstats().equals(String.valueOf(6000))
						|| dto.getSendstats().equals(String.valueOf(7000))) {
					value = "퀵수정";
				}
				break;
			case 22:

				if (dto.getSendstats().equals(String.valueOf(8000))
						|| dto.getSendstats().equals(String.valueOf(6000))
						|| dto.getSendstats().equals(String.valueOf(7000))) {
					value = "부가정보";
				}
				break;
			case 23:
				value = dto.getShopmodifycontent();
				break;
			default:
				value = "";
			}

			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (columnIndex == 1) {
				bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			}
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
			}
			return bgColor;
		}
	};

	/**
	 * Lets the service sort the grid's input list by the header title, stores the returned
	 * direction in flag, and redraws.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		List<ShopProductDto> toplist = (List<ShopProductDto>) x.getInput();
		flag = Product11stManagerService.get().headerClickSort(headerName, flag, toplist);
		x.setInput(toplist);
		x.refresh();
	}

	private Map<Integer, Boolean> sortOrderMap = new HashMap<>();

	// 컬럼 클릭 정렬
	private void sortTreeByColumn(int columnIndex) {
		// Sorts the tree's top-level rows by one column, alternating direction per column. The
		// first click sorts descending because the stored direction starts as false. Only column
		// 11 has a comparison (see compareByColumn); other columns compare equal, so List.sort
		// keeps their order. The sorted list becomes the new input.
		boolean asc = sortOrderMap.getOrDefault(columnIndex, false);
		IStructuredContentProvider provider = (IStructuredContentProvider) gridTableViewer.getContentProvider();
		Object[] elements = provider.getElements(gridTableViewer.getInput());
		List<ShopProductDto> list = Arrays.stream(elements).map(e -> (ShopProductDto) e).collect(Collectors.toList());

		// 기본 정렬: 숫자형 컬럼은 숫자 비교
		list.sort((a, b) -> {
			int cmp = compareByColumn(a, b, columnIndex);
			return asc ? cmp : -cmp;
		});

		gridTableViewer.setInput(list);
		gridTableViewer.refresh();
		sortOrderMap.put(columnIndex, !asc);
	}

	// column별 정렬
	private int compareByColumn(ShopProductDto a, ShopProductDto b, int col) {
		// Column 11 compares as numbers; every other column returns 0.
		switch (col) {

		case 11:
			return Integer.compare(parseInt(a.getDescrition()), parseInt(b.getDescrition()));
		default:
			return 0;
		}
	}

	/**
	 * Null, empty or non-numeric text counts as 0; for example, "12개" sorts as 0.
	 */
	private int parseInt(String v) {
		if (v == null || v.isEmpty())
			return 0;
		try {
			return Integer.parseInt(v);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Packs the current filters, the shop tree row and the bottom tab status into a
	 * SchSearchOptionDTO and opens the scheduler option dialog. Folder and category are taken from
	 * the tree selections regardless of the count switch, with the category normalized the same
	 * way as in normalizeCategory. A row without an account sequence fails the number parse and
	 * shows an error instead.
	 */
	private void btn_searchOption_selectionEvent() {

		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		
		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}
		// 등록일자 시작일자 종료일자 시간 붙이기
		String prodFrom = "";
		String prodTo = "";
		if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 트리에서 몰정보 보내기
		TreeItem[] item = tree.getSelection();
		String shopCd = "";
		String shopSeq = "";
		String shopid = "";

		if (item.length > 0) {
			shopCd = item[0].getText(2);
			shopSeq = item[0].getText(3);
		}

		// 탭에서 상태 보내기
		int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

		String dome = "";

		if (YDMASessonUtil.getLoginType() == 2) {
			dome = scb_domemall.getSelectionValue();
		}

		String folder = "";
		try {
			final TreeItem[] item_1 = tree_1.getSelection();
			folder = item_1[0].getText(2);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String categ = "";
		try {
			final TreeItem[] item_2 = tree_2.getSelection();
			categ = item_2[0].getText(2);
			categ = categ.replaceAll("0+$", "");
			if (categ.length() % 2 != 0) {
				categ = categ.concat("0");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			shopid = ShopCommonDao.getShopId(shopCd, Integer.parseInt(shopSeq));

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(shell, "검색조건 저장", "");
			return;

		}

		SchSearchOptionDTO schSearchOptionDTO = new SchSearchOptionDTO();
		schSearchOptionDTO.setShopcd(shopCd);
		schSearchOptionDTO.setShopseq(Integer.parseInt(shopSeq));
		schSearchOptionDTO.setShopsendstatus(shopsendstatus);
		schSearchOptionDTO.setCategory(categ);
		schSearchOptionDTO.setDomemall(dome);
		schSearchOptionDTO.setFolder(folder);
		schSearchOptionDTO.setDate_from(prodFrom);
		schSearchOptionDTO.setDate_to(prodTo);
		schSearchOptionDTO.setSearch_gubun(searchgubun);
		schSearchOptionDTO.setSearch_text(searchtxt);
		schSearchOptionDTO.setShopid(shopid);

		ProductSchedulerShopSearchOptionDialog dialog = new ProductSchedulerShopSearchOptionDialog(shell, this, schSearchOptionDTO);
		dialog.open();

	}

	/**
	 * Lets a checked Throwable leave a method that does not declare it. T is inferred as
	 * RuntimeException at the call site, the unchecked cast is not checked at run time, and the
	 * original object is thrown unchanged. Call sites write "throw rethrow$(...)" so flow analysis
	 * sees the path end there.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
