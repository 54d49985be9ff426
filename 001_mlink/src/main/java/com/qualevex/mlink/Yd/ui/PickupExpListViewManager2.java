/*
 * Builds an SWT screen that shows one shipper's allocated pickup rows for a chosen date and round,
 * split into one grid per courier tab, and runs the courier-side actions on the rows of the tab in
 * view. getDBExpressAllList loads the rows through PickupDao, sorts them into per-tab lists by
 * their expfile and expcd values, and gives each list to a GridTableViewer as its input. The field
 * tabMenu names the leaf tab in view and decides which viewer and Grid a button handler reads. The
 * lists held as viewer inputs are shared state that handlers change in place before re-setting or
 * refreshing the viewer. Actions write through DAO classes, export Excel files with Apache POI,
 * send rows to couriers and an order-relay service, and fetch invoice numbers in a background
 * Eclipse Job, and several of them end by calling getDBExpressAllList so the grids match the
 * database again.
 */
package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Comparator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import java.util.Collection;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.BrandsDto;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.Yd.common.YDMACommonCode;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import java.util.Arrays;
import com.qualevex.mlink.Yd.data.dao.CategoryDao;
import com.qualevex.mlink.Yd.data.dao.ProductMstDao;
import com.qualevex.mlink.Yd.data.excel.MyDataManagerFactory;
import java.util.HashSet;
import org.eclipse.swt.widgets.FileDialog;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import java.io.FileOutputStream;
import java.util.Hashtable;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import java.io.IOException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.Yd.data.dao.CommonDao;
import java.awt.BorderLayout;
import com.qualevex.mlink.Yd.data.dao.SabangNetDao;
import com.qualevex.mlink.Yd.data.dao.SabangNetDemonThread;
import java.io.File;
import org.apache.poi.ss.usermodel.CellStyle;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import org.openqa.selenium.Keys;
import org.openqa.selenium.chrome.ChromeDriver;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Composite that owns the toolbar, the tab folders, the eleven grid viewers the constructor
 * creates and the handlers behind its buttons. Creating it fills the brand, mall and courier
 * combos and loads the current list straight away, so the DAOs and session data must be reachable
 * when the view is built.
 */
public class PickupExpListViewManager2 extends Composite {
	public static String ID = "com.qualevex.mlink.Yd.command.PickupExpListViewManager.ID";	
	
	/**
	 * Column table shared by the grids: each pair is header text and pixel width. The position of
	 * a pair is the columnIndex that MyLableProvider.getColumnText maps to a PickupDto getter, so
	 * inserting or moving a pair shifts the data of every later column. Pairs with width "0", such
	 * as indices 20, 26, 40 and 43 to 46, still exist as columns but take no space. There are 49
	 * pairs, indices 0 to 48.
	 */
	String[][] column_name = {
			{ "업로드일자", "100" }, { "차수", "45" }, { "No.", "50" }, { "주문일시", "100" }, { "수취인명", "80" }, { "우편번호", "80" }, { "주소", "450" },
			{ "핸드폰", "130" }, { "일반전화", "130" }, { "수량", "50" }, { "배송비", "70" }, { "신용", "50" }, { "배송상품", "350" }, { "메세지", "200" },
			{ "포장구분", "40" }, { "배송구분", "80" }, { "사방넷주문번호", "130" }, { "쇼핑몰아이디", "180" }, { "주문자명(예금주)", "150" }, { "기타메시지", "150" },
			{ "MALL", "0" }, { "주문금액", "80" }, { "상품코드", "130" }, { "주문(옵션)", "250" }, { "묶음기준명", "350" }, { "박스수량", "40" }, { "택배파일", "0" },
			{ "택배사", "80" }, { "셋트유무", "75" }, { "대표상품코드", "130" }, { "묶음기준수량", "40" }, { "상품명", "200" }, { "규격", "80" }, { "발주수량", "50" },
			{ "랙상품묶음기준명", "180" }, { "대표상품코드(옵션경우)", "50" }, { "타제품과포함배송여부", "50" }, { "배송비명칭", "50" }, { "택배업체명", "80" },
			{ "송장", "100" }, { "비고", "0" }, { "송장송신일시", "160" }, { "송장수신일시", "160" }, { "랙", "0" }, { "층", "0" }, { "셀", "0" }, { "FLAG", "0" },
			{ "출고일자", "120" }, { "출고수량", "80" } };	
	
	/**
	 * Title for the message dialogs this view opens; it is public and static, so other classes can
	 * read it without an instance.
	 */
	public static String TITLE = "할당관리";
	/**
	 * Filled from the ftp.host property right before use in sendToExpress and sendToSabangNet; a
	 * jdbc.url that does not contain this text is treated as a test environment and triggers an
	 * extra confirmation before sending.
	 */
	static String host;
	public String key_orddt;
	public String key_seq;
	public int selectedIdx = -1;
	String orderListFullPath;
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	int Excelcount = 0;
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;

	GridTableViewer tableViewer_HapCheonil; // 택배종합탭-합동천일 테이블뷰어
	/**
	 * One viewer per leaf tab. Each input is a List<PickupDto>, or null when nothing is loaded,
	 * and handlers cast getInput() back to that list and often change it in place, so anything set
	 * as input must stay a mutable list of PickupDto.
	 */
	GridTableViewer tableViewer_Lot;
	GridTableViewer tableViewer_Gong;
	GridTableViewer tableViewer_HapAmt;
	GridTableViewer tableViewer_HapLotte;
	GridTableViewer tableViewer_HapDeasin;
	GridTableViewer tableViewer_hanjin;
	GridTableViewer tableViewer_kyungdong;
	GridTableViewer tableViewer_cj;
	GridTableViewer tableViewer_post;
	GridTableViewer tableViewer_logen;
	/**
	 * Grid widgets of the viewers, kept to read selection indices. Handlers use a grid index
	 * directly as an index into the viewer's input list, which holds because no sorter or filter
	 * is set on these viewers in this file.
	 */
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	/**
	 * Label of the leaf tab in view, "" until a tab listener or getDBExpressAllList sets it.
	 * Handlers compare it with literal tab labels, so it must equal a TabItem label exactly;
	 * renaming a tab without renaming those literals makes the handlers stop matching it.
	 */
	String tabMenu = "";
	Grid gd_Lotte;
	Grid gd_Gongyong;
	/**
	 * tabFolder holds the courier tabs; tabFolder_1, under the first tab, holds the four grids
	 * whose labels tabMenu reports in place of that first tab's own label.
	 */
	TabFolder tabFolder_1;
	TabFolder tabFolder_2;
	TabFolder tabFolder;
	TabItem tb_HAPDONGEXP;
	TabItem tb_LOTTEEXP;
	TabFolder tabFolder_3;
	Button today;
	Button btn_search;
	Button btn_pickadd;
	Button btn_delete;
	Button btn_sort;
	Button btn_AsignDel;
	Combo cb_searchcombo;
	Combo cb_brands;
	/**
	 * Wraps cb_brands; getSelectionValue gives the brand code of the selection, and the handlers
	 * treat -1 as no shipper chosen and refuse writes in that state.
	 */
	BrandCombo bcb_brands;

	/**
	 * Orders rows kept as string lists by the integer in their third element, so "7" comes before
	 * "12" where a text compare would put "12" first. Both lists need at least three elements and
	 * a numeric third one, or parseInt throws NumberFormatException.
	 */
	class CustomComparator implements Comparator<List<String>> {
		@Override
		public int compare(List<String> o1, List<String> o2) {
			// orders rows by the integer value of their third column
			return Integer.parseInt(o1.get(2)) < Integer.parseInt(o2.get(2)) ? -1
					: (Integer.parseInt(o1.get(2)) > Integer.parseInt(o2.get(2))) ? 1 : 0;
		}
	}


	/**
	 * Search text for SearchWithinResults; three of its four modes test with contains, so an empty
	 * field matches every row in those modes.
	 */
	private Text txt_search;
	/**
	 * Chooses the field SearchWithinResults tests, by item position: 0 receiver name, 1 address, 2
	 * delivery product name, 3 exact No. (the seq value).
	 */
	private Combo cb_result;
	private ComboViewer comboViewer_3;
	private Label label_1;
	private Button btn_AllExcel;
	private Button btn_gift;
	private Label label_3;
	/**
	 * Mall ids from YDMACommonCode, sorted; expressSetPrice compares its text with each row's
	 * shopid.
	 */
	private Combo cb_mallid;
	private ComboViewer comboViewer_4;
	/**
	 * Holds 착불 or 현불; expressSetPrice copies the chosen text into the credit field of the rows it
	 * matches.
	 */
	private Combo cb_expprice;
	private ComboViewer comboViewer_6;
	private Button btn_change;
	/**
	 * Product code that expressSetPrice compares for equality with PickupDto.getProdcd;
	 * setProdcdInfo fills it from outside.
	 */
	private Text txt_prodcd;
	private Button btn_prodcd;
	private Label label_5;
	private Label label_6;
	private Button btn_daesinhqp;
	private TabItem tb_hanjin;
	private TabFolder tabFolder_4;
	private TabItem tb_hanjinall; //한진 전체
	private Grid gd_hanjin; //한진 전체	
	/**
	 * Shows the row count of the tab in view; setListSize rewrites it after tab changes and after
	 * a load.
	 */
	private Label lblNewLabel_2;
	private TabItem tb_kyungdong;

	private TabItem tabItem; //경동 전체
	private Grid gd_kyungdong; //경동 전체
	private Label label_9;
	private Button btnNewButton;
	/**
	 * Holds "name_id" items built by initExpress behind a placeholder; setExpressEdit passes the
	 * whole selected text to the DAO.
	 */
	private Combo cb_express;
	private Button btn_expmove;
	
	private TabFolder tabFolder_5;
	private TabItem tb_cj;
	private TabItem tb_cjall; //대한통운 전체
	private Grid gd_cj; //대한통운 전체
	private TabFolder tabFolder_6;
	private TabItem tb_post;
	private TabItem tb_postall; //우체국 전체
	private Grid gd_post; //우체국 전체
	private TabFolder tabFolder_7;
	private TabItem tb_logen;
	private TabItem tb_logenall;//로젠 전체
	private Grid gd_logen;//로젠 전체

	/**
	 * Turns a viewer input into rows: an Object[] is used as is, a Collection is copied into an
	 * array, and anything else, including a null input, gives no rows, which is how setInput(null)
	 * empties a grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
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
	 * Builds the toolbar on a 25-column GridLayout, then the tab folders with one grid per
	 * courier, then the columns and providers, and finally fills the combos and loads data. The
	 * load at the end must follow the provider setup, since setInput needs both providers, and
	 * must follow setBrandNameCheck, since getDBExpressAllList reads the brand selection.
	 */
	public PickupExpListViewManager2(Composite parent, int style) {
		super(parent, style);
		// FillLayout lets the single inner composite take the whole area of this view.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		Composite composite = new Composite(this, SWT.NONE);
		// Zero margins and spacing keep the toolbar flush against the tab folder placed below it
		// in the same one-column grid.
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The toolbar is one grid 25 cells wide; widgets take cells left to right and wrap to the
		// next line, so the blank Label calls below are cell fillers, and adding or removing one
		// moves every later widget into a different column.
		GridLayout gl_composite_1 = new GridLayout(25, false);		
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		label_9 = new Label(composite_1, SWT.NONE);
		label_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_9.setText("화주사(회사)");
		
		cb_brands = new Combo(composite_1, SWT.NONE);
		// Placeholder at index 0; setBrandNameCheck adds the real brands after it and then selects
		// index 1.
		cb_brands.setItems(new String[] {"회사선택"});
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		cb_brands.select(0);
		// BrandCombo keeps brand codes next to the names shown in cb_brands; the rest of the class
		// reads the brand through bcb_brands rather than through cb_brands.
		bcb_brands = new BrandCombo(cb_brands);
		// Filler cells that push the buttons of this line toward the right-hand columns.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		Button btn_Produce = new Button(composite_1, SWT.NONE);
		GridData gd_btn_Produce = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		gd_btn_Produce.heightHint = 25;
		gd_btn_Produce.widthHint = 90;
		btn_Produce.setLayoutData(gd_btn_Produce);
		btn_Produce.setText("생 성");
		btn_Produce.setToolTipText("생성");
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		// Opens the creation dialog through getDBProduce, which first insists on a real brand.
		btn_Produce.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBProduce();
			}
		});
		
		btn_AsignDel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AsignDel = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_btn_AsignDel.heightHint = 25;
		btn_AsignDel.setLayoutData(gd_btn_AsignDel);
		btn_AsignDel.setToolTipText("기 할당생성된 정보를 삭제 초기화");
		btn_AsignDel.setText("할당초기화");
		btn_AsignDel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		// Resets the allocation of the selected brand, date and round after the checks inside
		// setDBAsignDelete.
		btn_AsignDel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDBAsignDelete();
			}
		});
		
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_1.setText("할당일자");	
		
		// Allocation date; handlers read it through YDMATimeUtil.getOrddtDate or getRoRddtDate,
		// which produce the string forms passed to DAOs and dialogs.
		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// Sets dt_orddt to the current day; setDefaultDate first applies another default and its
		// "오늘" case then overrides it.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
				
			}
		});
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");
		
		// Round number 1 to 5; the combo index is one less than the round, so index 0 is round
		// "1", which is why setUploadSeq takes an index.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 25;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		cb_ordseq.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_ordseq.select(0);
		
		Button btn_AllExpList = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExpList = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_AllExpList.heightHint = 25;
		btn_AllExpList.setLayoutData(gd_btn_AllExpList);
		btn_AllExpList.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_AllExpList.setToolTipText("검색");
		// Reloads the grids for the chosen brand, date and round without any write.
		btn_AllExpList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBExpressAllList();
			}
		});

		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		Label label = new Label(composite_1, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));
		label.setAlignment(SWT.CENTER);
		
		Button btn_ExpUp = new Button(composite_1, SWT.NONE);
		GridData gd_btn_ExpUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_ExpUp.heightHint = 25;
		gd_btn_ExpUp.widthHint = 90;
		btn_ExpUp.setLayoutData(gd_btn_ExpUp);		
		btn_ExpUp.setText("택배전송");
		btn_ExpUp.setToolTipText("택배사전송");
		btn_ExpUp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N내보내기.png"));
		// Sends the selected rows of the tab in view to its courier; sendToExpress accepts six tab
		// labels and rejects the rest with a notice.
		btn_ExpUp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToExpress(tabMenu);
			}
		});
		
		Button btn_songsin = new Button(composite_1, SWT.NONE);
		GridData gd_btn_songsin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_songsin.heightHint = 25;
		gd_btn_songsin.widthHint = 90;
		btn_songsin.setLayoutData(gd_btn_songsin);
		btn_songsin.setText("송장수신");
		btn_songsin.setToolTipText("송장번호강제수신");
		btn_songsin.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N송장조회.png"));
		// Starts invoice-number reception for the selected rows; the work runs in a background Job
		// so the screen stays usable.
		btn_songsin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getExpressReception(tabMenu);
			}
		});

		Button btn_Sabang = new Button(composite_1, SWT.NONE);
		GridData gd_btn_Sabang = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_Sabang.heightHint = 25;
		gd_btn_Sabang.widthHint = 90;
		btn_Sabang.setLayoutData(gd_btn_Sabang);

		btn_Sabang.setText("사방전송");
		btn_Sabang.setToolTipText("사방넷전송(송장번호)");
		btn_Sabang.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N내보내기.png"));
		// Sends invoice numbers of the selected rows through SabangNetDao and can then start the
		// relay thread.
		btn_Sabang.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToSabangNet();
			}
		});

		Button btn_move = new Button(composite_1, SWT.NONE);
		GridData gd_btn_move = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_btn_move.heightHint = 25;
		gd_btn_move.widthHint = 90;
		btn_move.setLayoutData(gd_btn_move);
		btn_move.setText("이 동");
		btn_move.setToolTipText("택배사이동");
		btn_move.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N화살표우.png"));
		// Opens the move dialog for the selected unshipped rows of the tab in view.
		btn_move.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				itemsMove(tabMenu);
			}
		});
		

		btn_daesinhqp = new Button(composite_1, SWT.NONE);
		GridData gd_btn_daesinhqp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_daesinhqp.heightHint = 25;		
		btn_daesinhqp.setLayoutData(gd_btn_daesinhqp);
		btn_daesinhqp.setToolTipText("대신합포장가능상품 묶기");
		btn_daesinhqp.setText("대신묶기");
		btn_daesinhqp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N상품수정.png"));
		// Halves quantity and doubles fee for listed product codes in the grid of
		// tableViewer_HapDeasin (setDaesinHapPojang).
		btn_daesinhqp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDaesinHapPojang();
			}
		});

		

		Button btn_excel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excel.heightHint = 25;
		gd_btn_excel.widthHint = 90;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setText("엑셀저장");
		btn_excel.setToolTipText("엑셀저장");
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N엑셀저장.png"));
		// Writes per-courier Excel files into the configured pickup folder without asking for a
		// path.
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
		}
	});

		Button btn_fail = new Button(composite_1, SWT.NONE);
		GridData gd_btn_fail = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_fail.heightHint = 25;
		gd_btn_fail.widthHint = 90;
		btn_fail.setLayoutData(gd_btn_fail);
		btn_fail.setText("배송불가");
		btn_fail.setToolTipText("배송불가지역체크");
		btn_fail.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
		// Re-sorts rows between two of the combined-courier grids according to a location check in
		// CommonDao.
		btn_fail.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getFailExpress();
			}
		});
		btn_AllExcel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExcel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_AllExcel.heightHint = 25;
		btn_AllExcel.setLayoutData(gd_btn_AllExcel);
		btn_AllExcel.setToolTipText("전체내용간략히출력하기");
		btn_AllExcel.setText("전체출력");
		btn_AllExcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N송장출력.png"));
		// Asks for a file path and writes a short per-category workbook built from the rows of all
		// grids.
		btn_AllExcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allListExcelSave();
			}
		});
		new Label(composite_1, SWT.NONE);

		Label label_2 = new Label(composite_1, SWT.NONE);
		label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_2.setText("결과내검색");

		comboViewer_3 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_result = comboViewer_3.getCombo();
		GridData gd_cb_result = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_result.widthHint = 70;
		cb_result.setLayoutData(gd_cb_result);
		// SearchWithinResults tests the selection index, not the text, so the item order here is
		// part of the search logic.
		cb_result.setItems(new String[] {"수취인명", "주소", "상품명", "No."});
		cb_result.select(0);

		txt_search = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_search.heightHint = 17;
		txt_search.setLayoutData(gd_txt_search);
		// Puts the shell's input method into phonetic alphabetic mode while the search box has
		// focus, so typing search text needs no manual input-mode switch.
		txt_search.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search.getShell().setImeInputMode(SWT.PHONETIC | SWT.ALPHA);
			}
		});
		txt_search.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// 13 is the main Enter key (carriage return). SWT.KEYPAD_CR is the
				// keypad Enter. Either one runs the same search as the button.
				if (e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					SearchWithinResults();
				}
			}
		});
		btn_search = new Button(composite_1, SWT.NONE);		
		GridData gd_btn_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);		
		btn_search.setToolTipText("결과내검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_search.setText("검색");
		// Same search as pressing Enter in the text box.
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SearchWithinResults();
			}
		});	
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		label_5 = new Label(composite_1, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_5.setAlignment(SWT.CENTER);
		label_6 = new Label(composite_1, SWT.NONE);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_6.setAlignment(SWT.CENTER);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
					

		label_1 = new Label(composite_1, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_1.setText("부가정보");

		ComboViewer comboViewer_2 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_searchcombo = comboViewer_2.getCombo();
		GridData gd_cb_searchcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_searchcombo.widthHint = 60;
		cb_searchcombo.setLayoutData(gd_cb_searchcombo);
		// Item order matches the index test in getSortPickupList: 0 delivery product name, 1 fee,
		// 2 receiver, 3 address, any other index shop id.
		cb_searchcombo.setItems(new String[] {"상품명정렬", "배송비정렬", "이름정렬", "주소정렬", "쇼핑몰아이디"});
		cb_searchcombo.select(0);

		btn_sort = new Button(composite_1, SWT.NONE);
		GridData gd_btn_sort = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_sort.heightHint = 25;
		btn_sort.setLayoutData(gd_btn_sort);
		btn_sort.setToolTipText("내용 정렬하기");
		btn_sort.setText("정렬");
		btn_sort.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N카테고리.png"));
		btn_sort.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSortPickupList();
		}
	});

		btn_pickadd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_pickadd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_pickadd.heightHint = 25;
		btn_pickadd.setLayoutData(gd_btn_pickadd);
		btn_pickadd.setToolTipText("내용추가하기");
		btn_pickadd.setText("추가");
		btn_pickadd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		// Opens the add dialog seeded with the first selected row of the tab in view.
		btn_pickadd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addPickupList();
			}
		});


		btn_delete = new Button(composite_1, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_delete.heightHint = 25;
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.setToolTipText("내용삭제하기");
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		// Deletes the selected rows that are not yet shipped, after a confirmation that lists
		// shipped and deletable counts.
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deletePickupList();
			}
		});
		

		btn_gift = new Button(composite_1, SWT.NONE);
		GridData gd_btn_gift = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_gift.heightHint = 25;
		btn_gift.setLayoutData(gd_btn_gift);
		btn_gift.setToolTipText("배송상품권 무료로 변경하기");
		btn_gift.setText("상품권변경");
		btn_gift.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/refresh.png"));
		// Matches voucher rows of the shared grid against fees of the same receiver and flips
		// their credit (setGiftCertificate).
		btn_gift.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setGiftCertificate();
			}
		});
		

		btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("합치기");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		// Merges the selected unshipped rows of the tab in view into one row holding the summed
		// quantity.
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPickupListBundle(tabMenu);
			}
		});

		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		label_3 = new Label(composite_1, SWT.NONE);
		label_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_3.setText("택배비변경");
		
		// Starts empty; initAllMallnmCombo fills it at the end of the constructor.
		comboViewer_4 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_mallid = comboViewer_4.getCombo();
		GridData gd_cb_mallid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_mallid.widthHint = 62;
		cb_mallid.setLayoutData(gd_cb_mallid);
		cb_mallid.setItems(new String[] {});

		txt_prodcd = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_prodcd.heightHint = 17;
		txt_prodcd.setLayoutData(gd_txt_prodcd);

		btn_prodcd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_prodcd.heightHint = 25;
		gd_btn_prodcd.widthHint = 90;
		btn_prodcd.setLayoutData(gd_btn_prodcd);
		btn_prodcd.setToolTipText("선택할 상품 검색하기");
		btn_prodcd.setText("상품검색");
		btn_prodcd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		btn_prodcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
			});
		
		comboViewer_6 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_expprice = comboViewer_6.getCombo();
		// The two credit values expressSetPrice writes into rows.
		cb_expprice.setItems(new String[] {"착불", "현불"});
		cb_expprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_expprice.select(0);
		
		btn_change = new Button(composite_1, SWT.NONE);
		GridData gd_btn_change = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_change.heightHint = 25;
		btn_change.setLayoutData(gd_btn_change);
		btn_change.setToolTipText("특정홈페이지 특정상품 택배비 변경하기");
		btn_change.setText("변경");
		btn_change.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N수정.png"));
		// Changes the credit of one mall's product code across the grids.
		btn_change.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				expressSetPrice();
			}
			});
		
		cb_express = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_express = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		gd_cb_express.heightHint = 17;
		cb_express.setLayoutData(gd_cb_express);
		
		
		btn_expmove = new Button(composite_1, SWT.NONE);
		GridData gd_btn_expmove = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_expmove.heightHint = 25;
		btn_expmove.setLayoutData(gd_btn_expmove);
		btn_expmove.setText("택배사등록");
		btn_expmove.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		// Assigns the courier chosen in cb_express to the selected rows and reloads.
		btn_expmove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setExpressEdit(tabMenu);
			}
			});
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Initial text; setListSize replaces the count after each load or tab change.
		lblNewLabel_2.setText("현 페이지 갯수 : 0건");
		
		//-----------여기서부터 탭-------------//
		tabFolder = new TabFolder(composite, SWT.NONE);
		// The top folder holds eight tabs; the first tab's control is tabFolder_1 with four nested
		// grids, and the other seven each hold a folder with one tab and one grid.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tb_HAPDONGEXP = new TabItem(tabFolder, SWT.NONE); //합동탭
		tb_HAPDONGEXP.setText("합동택배");

		// The nested folder is also the parent of its four grids, because an SWT TabItem's control
		// must be a child of that item's folder.
		tabFolder_1 = new TabFolder(tabFolder, SWT.NONE);//tab
		tb_HAPDONGEXP.setControl(tabFolder_1);					

		TabItem tb_HPDeasin = new TabItem(tabFolder_1, SWT.NONE);//탭 아이템
		tb_HPDeasin.setText("대신택배");
		// The composite first tab is not a grid, so for it tabMenu takes the selected nested tab's
		// label instead. Example: picking the second top tab sets tabMenu to that tab's own label,
		// while picking the first sets it to whichever nested tab is selected.
		tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				tabMenu = tabFolder.getSelection()[0].getText();
				if (tabMenu.equals("합동택배")) {
					tabMenu = tabFolder_1.getSelection()[0].getText();
				}
				setListSize();
			}
		});

		// Picking a nested tab while the composite tab is open updates tabMenu directly.
		tabFolder_1.addSelectionListener(new SelectionAdapter() { 
			@Override
			public void widgetSelected(SelectionEvent event) {
				tabMenu = tabFolder_1.getSelection()[0].getText();
				setListSize();
			}
		});

		//대신합배송 - 그리드 변환
		tableViewer_HapDeasin = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_HPDeasin = tableViewer_HapDeasin.getGrid();
		gd_HPDeasin.setHeaderVisible(true);
		// Double-click opens the invoice entry dialog for the row at the grid's selection index.
		tableViewer_HapDeasin.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});
		tb_HPDeasin.setControl(gd_HPDeasin);

		//롯데택배 다이렉트 창.
		tb_LOTTEEXP = new TabItem(tabFolder, SWT.NONE);//탭
		tb_LOTTEEXP.setText("롯데택배");

		tabFolder_2 = new TabFolder(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setControl(tabFolder_2);

		TabItem tb_LotteALL = new TabItem(tabFolder_2, SWT.NONE);//탭 아이템
		tb_LotteALL.setText("전체");

		//전체 - 그리드 변환
		tableViewer_Lot = new GridTableViewer(tabFolder_2, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_Lotte = tableViewer_Lot.getGrid();		
		tb_LotteALL.setControl(gd_Lotte);
		tableViewer_Lot.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});				

		//공용
		TabItem tb_GONGYONGEXP = new TabItem(tabFolder, SWT.NONE);//탭
		tb_GONGYONGEXP.setText("공용");

		tabFolder_3 = new TabFolder(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setControl(tabFolder_3);

		TabItem tb_GYALL = new TabItem(tabFolder_3, SWT.NONE);//탭 아이템
		tb_GYALL.setText("전체");

		//공용 전체 - 그리드 변환
		tableViewer_Gong = new GridTableViewer(tabFolder_3, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_Gongyong = tableViewer_Gong.getGrid();		
		tb_GYALL.setControl(gd_Gongyong);
		tableViewer_Gong.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});	

		//택배비초과 탭 아이템
		TabItem tb_HPAmt = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPAmt.setText("택배비초과");
		//그리드 변환
		tableViewer_HapAmt = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_HPAmt = tableViewer_HapAmt.getGrid();
		tb_HPAmt.setControl(gd_HPAmt);		
		tableViewer_HapAmt.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		TabItem tb_HPLotte = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPLotte.setText("롯데(3500원미만)");
		//그리드 변환		
		tableViewer_HapLotte = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_HPLotte = tableViewer_HapLotte.getGrid();		
		tb_HPLotte.setControl(gd_HPLotte);
		tableViewer_HapLotte.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});	

		//합배송 - 탭 아이템
		TabItem tb_HPCheonil = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPCheonil.setText("천일택배");
		//천일택배 - 그리드 변환
		tableViewer_HapCheonil = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_HPCheonil = tableViewer_HapCheonil.getGrid();		
		tb_HPCheonil.setControl(gd_HPCheonil);
		tableViewer_HapCheonil.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		//한진택배
		tb_hanjin = new TabItem(tabFolder, SWT.NONE);//탭
		tb_hanjin.setText("한진택배");

		tabFolder_4 = new TabFolder(tabFolder, SWT.NONE);
		tb_hanjin.setControl(tabFolder_4);

		tb_hanjinall = new TabItem(tabFolder_4, SWT.NONE);//탭 아이템
		tb_hanjinall.setText("전체");

		//한진택배 전체 - 그리드 변환
		tableViewer_hanjin = new GridTableViewer(tabFolder_4, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_hanjin = tableViewer_hanjin.getGrid();		
		tb_hanjinall.setControl(gd_hanjin);	
		gd_hanjin.setHeaderVisible(true);

		//경동택배
		tb_kyungdong = new TabItem(tabFolder, SWT.NONE);//탭
		tb_kyungdong.setText("경동택배");

		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_kyungdong.setControl(tabFolder_5);

		tabItem = new TabItem(tabFolder_5, SWT.NONE);//탭 아이템
		tabItem.setText("전체");

		//경동택배 전체 - 그리드 변환
		tableViewer_kyungdong = new GridTableViewer(tabFolder_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_kyungdong = tableViewer_kyungdong.getGrid();		
		tabItem.setControl(gd_kyungdong);	

		tableViewer_hanjin.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});
		tableViewer_kyungdong.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		//대한통운CJ
		tb_cj = new TabItem(tabFolder, SWT.NONE);//탭
		tb_cj.setText("대한통운");

		// tabFolder_5 refers to this folder from here on; the folder created for the previous tab
		// stays alive as that tab's control.
		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_cj.setControl(tabFolder_5);

		tb_cjall = new TabItem(tabFolder_5, SWT.NONE);//탭 아이템
		tb_cjall.setText("전체");

		//대한통운CJ 전체 - 그리드 변환
		tableViewer_cj = new GridTableViewer(tabFolder_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_cj = tableViewer_cj.getGrid();		
		tb_cjall.setControl(gd_cj);	
		gd_cj.setHeaderVisible(true);


		//우체국택배
		tb_post = new TabItem(tabFolder, SWT.NONE);//탭
		tb_post.setText("우체국택배");

		tabFolder_6 = new TabFolder(tabFolder, SWT.NONE);
		tb_post.setControl(tabFolder_6);

		tb_postall = new TabItem(tabFolder_6, SWT.NONE);//탭 아이템
		tb_postall.setText("전체");

		//우체국택배 전체 - 그리드 변환
		tableViewer_post = new GridTableViewer(tabFolder_6, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_post = tableViewer_post.getGrid();		
		tb_postall.setControl(gd_post);	
		gd_post.setHeaderVisible(true);
		
		//로젠택배
		tb_logen = new TabItem(tabFolder, SWT.NONE);//탭
		tb_logen.setText("로젠택배");

		tabFolder_7 = new TabFolder(tabFolder, SWT.NONE);
		tb_logen.setControl(tabFolder_7);

		tb_logenall = new TabItem(tabFolder_7, SWT.NONE);//탭 아이템
		tb_logenall.setText("전체");

		//로젠택배 전체 - 그리드 변환
		tableViewer_logen = new GridTableViewer(tabFolder_7, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);				
		gd_logen = tableViewer_logen.getGrid();		
		tb_logenall.setControl(gd_logen);
		gd_logen.setHeaderVisible(true);

		//그리드 헤더 표시
		gd_HPAmt.setHeaderVisible(true);
		gd_HPLotte.setHeaderVisible(true);
		gd_HPCheonil.setHeaderVisible(true);
		gd_hanjin.setHeaderVisible(true);
		gd_Lotte.setHeaderVisible(true);
		gd_Gongyong.setHeaderVisible(true);
		gd_kyungdong.setHeaderVisible(true);
		gd_cj.setHeaderVisible(true);
		gd_post.setHeaderVisible(true);
		gd_logen.setHeaderVisible(true);

		//Grid Column 추가----
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		// One renderer instance is shared by the header cells of all grids, so changing its
		// colours changes every grid's header at once.
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		//대신합배송
		for(int i=0;i<column_name.length;i++) {
			// One GridColumn per entry of column_name, in order, so grid column i shows
			// getColumnText(element, i); the width text must parse as an int.
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPDeasin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			//지정된 컬럼은 왼쪽 정렬

			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				// Left-aligned indices here: 6 address, 12 delivery product, 13 message, 21 order
				// amount, 22 product code, 23 option, 27 courier, 29 main product code; the other
				// columns stay centred through SWT.CENTER.
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//택배비초과
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPAmt, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//합동배송 롯데 3500원
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPLotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//합동배송 - 천일택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPCheonil, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//롯데택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_Lotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//공용배송
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_Gongyong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// From this grid on, the left-aligned set uses 24 and 25 instead of 21 and 22, so
			// bundle name and box count are left-aligned while order amount and product code stay
			// centred.
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//한진택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_hanjin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//경동택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_kyungdong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//대한통운
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_cj, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//우체국택배
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_post, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		//로젠
		for(int i=0;i<column_name.length;i++) {
			final String column[] = column_name[i];  
			GridColumn tableViewerColumn_x = new GridColumn(gd_logen, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if( i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}




		//각 Table에 대한 labelProvider, ContentProvider 추가
		tableViewer_HapDeasin.setLabelProvider(new MyLableProvider());
		// Each grid gets its own provider instances; the label provider's getBackground also
		// drives the progress window shown while rows render.
		tableViewer_HapDeasin.setContentProvider(new MyContentProvider());
		tableViewer_HapAmt.setLabelProvider(new MyLableProvider());
		tableViewer_HapAmt.setContentProvider(new MyContentProvider());
		tableViewer_HapLotte.setLabelProvider(new MyLableProvider());
		tableViewer_HapLotte.setContentProvider(new MyContentProvider());
		tableViewer_HapCheonil.setLabelProvider(new MyLableProvider());
		tableViewer_HapCheonil.setContentProvider(new MyContentProvider());
		tableViewer_Lot.setLabelProvider(new MyLableProvider());			
		tableViewer_Lot.setContentProvider(new MyContentProvider());
		tableViewer_Gong.setLabelProvider(new MyLableProvider());
		tableViewer_Gong.setContentProvider(new MyContentProvider());
		tableViewer_hanjin.setLabelProvider(new MyLableProvider());
		tableViewer_hanjin.setContentProvider(new MyContentProvider());
		tableViewer_kyungdong.setLabelProvider(new MyLableProvider());
		tableViewer_kyungdong.setContentProvider(new MyContentProvider());	
		tableViewer_cj.setLabelProvider(new MyLableProvider());
		tableViewer_cj.setContentProvider(new MyContentProvider());	
		tableViewer_post.setLabelProvider(new MyLableProvider());
		tableViewer_post.setContentProvider(new MyContentProvider());
		tableViewer_logen.setLabelProvider(new MyLableProvider());
		tableViewer_logen.setContentProvider(new MyContentProvider());


		//초기화 및 조회
		setBrandNameCheck();
		// Mall names must be in cb_mallid before any price change can match a shopid.
		initAllMallnmCombo();
		// The courier combo must be filled before setExpressEdit can read a courier from it.
		initExpress();
		// Runs last because it reads bcb_brands, dt_orddt and cb_ordseq, which the steps above
		// have just set up.
		getDBExpressAllList();
	}
	/**
	 * Selection indices shared by itemsReMove and sendToSabangNet; several other handlers declare
	 * a local with the same name, which hides this field inside them.
	 */
	int[] selectedRowNoMst;

	/**
	 * Gives the selected rows of the tab in view the courier chosen in cb_express, then reloads
	 * the grids from the database. Rows are taken from the viewer input by grid index, so the grid
	 * must show its input in list order.
	 */
	protected void setExpressEdit(String tabMenu) {

		int[] selectedRowNoMst = null;
		// A write needs a real shipper; -1 means none is chosen.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		// The composite tab label is not a grid, so the user must first pick one of its nested
		// tabs.
		if (tabMenu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Maps the leaf label to its grid and input list; a label with no case leaves
		// selectedRowNoMst null.
		switch (tabMenu) {
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				break;

			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				break;

			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				break;

			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				break;

			case "로젠택배":
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_logen.getInput();
				break;

			case "우체국택배":
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_post.getInput();
				break;

			case "한진택배":
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
				break;

			case "경동택배":
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
				break;

			case "대한통운":
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_cj.getInput();
				break;

			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				break;

			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
				break;
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}

		// Grid selection indices index straight into the input list: a selection of {0, 3} picks
		// the first and fourth rows.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		// Item 0 built by initExpress starts with 택배사선택, so choosing it yields "" and stops below;
		// other items pass on as their full "name_id" text, for example "X_7".
		String expnm = (cb_express.getText().contains("택배사선택") ? "" : cb_express.getText());

		if (expnm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"택배사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		try {

			// One DAO call for the whole selection; when it throws, the message is shown and the
			// reload is skipped, leaving the grids as they were.
			dao.setExpressNInvoiceUpdate2(expnm, contents);

			/* 2. 할당 리스트 다시 부르기 */
			getDBExpressAllList();

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,
					"오류가 발생하였습니다.\n" + e.getMessage());
		}
	}

	/**
	 * Fills cb_express from OrderDao.getExpressCodeList2 with items of the form name_id behind a
	 * placeholder. Example: two couriers A/1 and B/2 build "택배사선택_000,A_1,B_2,", and the split
	 * gives three items because String.split drops the trailing empty string; a name containing a
	 * comma would split into extra items.
	 */
	private void initExpress() {
		String expcode = "택배사선택_000,";
		try {
			OrderDao dao = new OrderDao();
			List<PickupDto> contents = dao.getExpressCodeList2();

			for (PickupDto list : contents) {
				expcode += list.getDlvnm() + "_" + list.getDlvid() + ",";

			}
			String[] cd = expcode.split(",");

			cb_express.setItems(cd);
			cb_express.select(0);

		} catch (Exception e) {
			// When the DAO throws, setItems is never reached and the combo keeps its previous
			// items, which are none at construction time.
			e.printStackTrace();
		}

	}

	/**
	 * Merges the selected unshipped rows of the tab in view into the last of them. Their qty2
	 * values are summed, the kept row's order sequence and box quantity are updated in the
	 * database, the other rows are deleted there and from the input list, and the kept row gets
	 * the sum in memory. Example: qty2 values "2", "" and "3" give 5, with the blank read as 0.
	 */
	protected void setPickupListBundle(String tabMenu) {

		int[] selectedRowNoMst = null;
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		if (tabMenu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		switch (tabMenu) {
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				break;

			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				break;

			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				break;

			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				break;

			case "한진택배":
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
				break;

			case "경동택배":
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
				break;

			case "대한통운":
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_cj.getInput();
				break;
				
			case "우체국택배":
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_post.getInput();
				break;
				
			case "로젠택배":
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_logen.getInput();
				break;

			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				break;

			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
				break;
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		/* 출고되지 않은(출고일자가 빈) 항목만 합치기 대상 */
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals(""))
				.collect(Collectors.toList());

		// A merge needs at least two unshipped rows; shipped rows (non-empty suppdt) are dropped
		// before counting.
		if (subContents.size() <= 1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"1건이하는 합칠수가 없습니다. 선택된 항목에 출고상태를 확인후에 진행하여 주시기 바랍니다.");
			return;
		}

		// Declining shows a cancel notice and changes nothing in the database or the grid.
		if (!MessageDialog.openQuestion(getShell(), TITLE,
				"총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 "
						+ subContents.size() + "건을 합치시겠습니까?")) {

			MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
			return;
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		try {

			// The survivor is the last unshipped row in the order the grid returned the selection
			// indices; the other rows are folded into it.
			PickupDto list = subContents.get(subContents.size() - 1);
			int sum = 0;

			// parseInt throws on non-numeric qty2, which lands in the catch below before any DAO
			// call has run.
			for (PickupDto content : subContents) {

				sum += Integer.parseInt((content.getQty2().equals("") ? "0" : content.getQty2()));

			}

			/* 1. 하단이동 순서처리 */
			dao.setOrderMoveseqUpdate2(subContents, list, bcb_brands.getSelectionValue());

			/* 1. 상단 박스수량 정리 */
			dao.pickupQtyUpdate2(list, sum, bcb_brands.getSelectionValue());

			// temp is the viewer's own input list, not a copy, so the removals below change what
			// the grid holds.
			List<PickupDto> temp = contents_target;
			// Copy of the survivors minus the last entry: the rows to delete in the database and
			// in the list.
			List<PickupDto> delContents = new ArrayList<PickupDto>(subContents);
			delContents.remove(delContents.size() - 1);
			/* 2. 기존 합쳐진 항목 삭제처리 */
			dao.deletePickupList2(delContents, bcb_brands.getSelectionValue());

			/* 3. 테이블에서 삭제 */

			for (PickupDto content : delContents) {
				// List.remove(Object) drops the first element equal to the row under
				// PickupDto.equals.
				temp.remove(content);
			}

			/* 5. 테이블 업데이트 */
			for (PickupDto content : temp) {

				// Writes the summed quantity into the kept row object so the grid agrees with the
				// database without a reload.
				if (content.equals(list)) {
					content.setQty2(String.valueOf(sum));
				}
			}

			// Re-setting the same list object makes the viewer read it again and redraw.
			switch (tabMenu) {
				case "롯데택배":
					tableViewer_Lot.setInput(temp);
					break;

				case "롯데(3500원미만)":
					tableViewer_HapLotte.setInput(temp);
					break;

				case "대신택배":
					tableViewer_HapDeasin.setInput(temp);
					break;

				case "천일택배":
					tableViewer_HapCheonil.setInput(temp);
					break;

				case "한진택배":
					tableViewer_hanjin.setInput(temp);
					break;

				case "경동택배":
					tableViewer_kyungdong.setInput(temp);
					break;

				case "대한통운":
					tableViewer_cj.setInput(temp);
					break;
					
			  case "로젠택배": 
				  tableViewer_logen.setInput(temp); 
				  break;
			  
			  case "우체국택배": 
				  tableViewer_post.setInput(temp); 
				  break;

				case "택배비초과":
					tableViewer_HapAmt.setInput(temp);
					break;

				case "공용":
					tableViewer_Gong.setInput(temp);
					break;
			}
		} catch (Exception e) {
			// Exceptions here are logged without a message to the user.
			e.printStackTrace();
		}

	}

	/**
	 * Loads the brand list kept in the session into bcb_brands and selects index 1, the first
	 * brand after the placeholder at 0, so the screen opens on that brand.
	 */
	private void setBrandNameCheck() {

		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();

			for (BrandsDto list : contents) {

				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	/**
	 * Counts the rows held by the viewer of the tab in view and writes the count into
	 * lblNewLabel_2; a null input counts as 0. Both tab listeners call it, so a tab change while
	 * tabMenu is the composite label or empty shows the "pick a tab below" notice instead.
	 */
	@SuppressWarnings("unchecked")
	protected void setListSize() {
		List<PickupDto> contents_target = new ArrayList<>();
		
		if(!tabMenu.equals("합동택배") && !tabMenu.equals("")) {
			switch (tabMenu) {
			case "택배비초과":				
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();				
				break;
			case "공용":
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();				
				break;				
			case "로젠택배":
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
				break;
			case "우체국택배":
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
				break;			
			case "롯데택배":
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
				break;				
			case "롯데(3500원미만)":
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
				break;
			case "대신택배":
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();				
				break;
			case "경동택배":
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();				
				break;
			case "천일택배":
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();				
				break;		
			case "대한통운":
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();				
				break;
			case "한진택배":
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();				
				break;				
			}//end switch					
			
			if(contents_target == null) {
				lblNewLabel_2.setText("현 페이지 갯수 : 0건");
			} else {
				lblNewLabel_2.setText("현 페이지 갯수 : " + contents_target.size()+"건");
			}		
			
		} else {		
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}//end if
	}
	
	/**
	 * For rows of the tableViewer_HapDeasin grid whose cut product code is listed by addDaesinhap,
	 * halves the quantity, doubles the fee and appends " (합)" to the delivery product name, saving
	 * each row through the DAO. Nothing marks a row as already done, so a second run halves and
	 * doubles the same rows again.
	 */
	protected void setDaesinHapPojang() {		
		// The code list is built before any check, since it is a fixed list with no side effects.
		List<String> list = addDaesinhap();		
		List<PickupDto> contents_deasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
		
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		PickupDao pickdao = new PickupDao();
		try {
			// A true result is read, as the message says, as an allocation already confirmed for
			// shipping; edits are refused then.
			if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n"
						+ "대신묶기를 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}			
			PickupExpressAPIDao dao = new PickupExpressAPIDao();
			
			if(contents_deasin == null || contents_deasin.size()==0) {
				MessageDialog.openInformation(getShell(), TITLE, "대신택배파일이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
				return;
			} else {
				for(int i=0; i < list.size(); i++) {
					for(PickupDto content : contents_deasin) {
						String prodcd = "";
						
						// The code is cut at the last hyphen. Example: "YWD5012-3" becomes
						// "YWD5012" and matches the list; "YW502-11-2" becomes "YW502-11";
						// "YW502-11" becomes "YW502".
						if(content.getProdcdm().contains("-")) {
							prodcd = content.getProdcdm().substring(0, content.getProdcdm().lastIndexOf("-")).trim();
						} else {
							prodcd = content.getProdcdm().trim();
						}
						if(list.get(i).equals(prodcd)) {
							// Integer division: quantity "4" becomes "2" and "3" becomes "1",
							// while fee "3000" becomes "6000".
							content.setQty(String.valueOf(Integer.parseInt(content.getQty())/2));
							content.setShpfee(String.valueOf(Integer.parseInt(content.getShpfee())*2));
							content.setExpprodnm(content.getExpprodnm() + " (합)");
							
							try {
								// A failed save is logged and the loop goes on, so that row is
								// changed in the grid but not in the database.
								dao.setDaesinHapPojang2(content, brandcd);
							} catch (Exception e) {
								e.printStackTrace();
							}							
						}						
					}
				}//end 대신합 중복찾기
				
				// Re-setting the same list redraws the grid with the edited rows.
				tableViewer_HapDeasin.setInput(contents_deasin);				
			}			
		} catch (Exception e1) {	
			e1.printStackTrace();			
		}			
	}
	
	/**
	 * Fixed product codes that setDaesinHapPojang treats as combinable; matching uses
	 * String.equals on the cut code, so case and spacing must match exactly.
	 */
	private List<String> addDaesinhap(){
		List<String> list = new ArrayList<String>();
		
		list.add("YW502-11"); list.add("YW502-12"); list.add("YW502-4"); list.add("YW502-7");
		list.add("YW502-8"); list.add("YWD5012"); list.add("YWD5011"); list.add("YWD5010");
		list.add("YWD5009"); list.add("YWD5008"); list.add("YWD5007");
		list.add("YWD5004"); list.add("YWD3010"); list.add("YWD3011"); list.add("YWD3012");
		list.add("YW303-6"); list.add("YWD3021"); list.add("YWD3030"); list.add("YWD3024");
		list.add("YWD3022"); list.add("YWD3031"); list.add("YWD5013");
		
		return list;
		
	}
	
	/**
	 * Sets the credit from cb_expprice on rows of every grid whose shopid equals the mall in
	 * cb_mallid and whose product code equals txt_prodcd. The changed rows are saved in one DAO
	 * call, and each viewer gets back its own list so the new credit shows. Refused when shipping
	 * is already confirmed for the brand, date and round.
	 */
	protected void expressSetPrice() {
		
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}		
	
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		PickupDao pickdao = new PickupDao();
		try {
			if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n"
						+ "택배비변경을 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}			
			
			String mallid = cb_mallid.getText();			
			String prodcd = txt_prodcd.getText();
			String expprice = cb_expprice.getText();			
			
			// Only an empty field is stopped here; text made of spaces passes, because the first
			// test is false for it.
			if(prodcd.equals("") && prodcd.trim().length()==0) {
				MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력하시기 바랍니다.");
				return;
			} else {
				List<PickupDto> contents_deasin = new ArrayList<>();;	//대신택배(합)
				List<PickupDto> contents_amt = new ArrayList<>();	//택배비초과
				List<PickupDto> contents_lotte3500 = new ArrayList<>();	//롯데3500원미만
				List<PickupDto> contents_cheonil = new ArrayList<>();	//천일
				List<PickupDto> contents_lotte = new ArrayList<>();		//롯데
				List<PickupDto> contents_gongyong = new ArrayList<>();	//공용
				List<PickupDto> contents_hanjin = new ArrayList<>();	//한진
				List<PickupDto> contents_kyungdong = new ArrayList<>();	//경동
				List<PickupDto> contents_cj = new ArrayList<>();		//대한통운
				List<PickupDto> contents_post = new ArrayList<>();		//우체국
				List<PickupDto> contents_logen = new ArrayList<>();		//로젠택배
				List<PickupDto> changeprice = new ArrayList<>();
								
				// getInput may be null for an empty grid; the size guards below skip those lists,
				// and setInput(null) later keeps them empty.
				contents_deasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				contents_amt = (List<PickupDto>) tableViewer_HapAmt.getInput();
				contents_lotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
				contents_cheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				contents_lotte = (List<PickupDto>) tableViewer_Lot.getInput();
				contents_gongyong = (List<PickupDto>) tableViewer_Gong.getInput();
				contents_hanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
				contents_kyungdong = (List<PickupDto>) tableViewer_kyungdong.getInput();
				contents_cj = (List<PickupDto>) tableViewer_cj.getInput();
				contents_post = (List<PickupDto>) tableViewer_post.getInput();
				contents_logen = (List<PickupDto>) tableViewer_logen.getInput();
				
				// Both keys must match exactly, for example shop id "m1" and product code "P-10";
				// matching rows from several grids all go into changeprice.
				if(contents_deasin != null && contents_deasin.size() != 0) {
					for(PickupDto list : contents_deasin) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_amt != null && contents_amt.size() != 0) {
					for(PickupDto list : contents_amt) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				
				if(contents_lotte3500 != null && contents_lotte3500.size() != 0) {
					for(PickupDto list : contents_lotte3500) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_cheonil != null && contents_cheonil.size() != 0) {
					for(PickupDto list : contents_cheonil) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}				
								
				
				if(contents_lotte != null && contents_lotte.size() != 0) {
					for(PickupDto list : contents_lotte) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_gongyong != null && contents_gongyong.size() != 0) {
					for(PickupDto list : contents_gongyong) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_hanjin != null && contents_hanjin.size() != 0) {
					for(PickupDto list : contents_hanjin) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_kyungdong != null && contents_kyungdong.size() != 0) {
					for(PickupDto list : contents_kyungdong) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_cj != null && contents_cj.size() != 0) {
					for(PickupDto list : contents_cj) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}												
				
				if(contents_post != null && contents_post.size() != 0) {
					for(PickupDto list : contents_post) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				
				if(contents_logen != null && contents_logen.size() != 0) {
					for(PickupDto list : contents_logen) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				PickupExpressAPIDao dao = new PickupExpressAPIDao();		
				
				// Skipped when nothing matched; a DAO failure is logged while the grids still show
				// the new credit.
				if(changeprice.size() > 0) {
					try {
						dao.setExpressPrice2(changeprice, brandcd);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// Each viewer gets back the same list object it held, now with the edited rows.
				tableViewer_HapDeasin.setInput(contents_deasin);
				tableViewer_HapAmt.setInput(contents_amt);
				tableViewer_HapLotte.setInput(contents_lotte3500);
				tableViewer_HapCheonil.setInput(contents_cheonil);
				tableViewer_Lot.setInput(contents_lotte);
				tableViewer_Gong.setInput(contents_gongyong);
				tableViewer_hanjin.setInput(contents_hanjin);
				tableViewer_kyungdong.setInput(contents_kyungdong);
				tableViewer_cj.setInput(contents_cj);
				tableViewer_post.setInput(contents_post);
				tableViewer_logen.setInput(contents_logen);
			}				
		} catch (Exception e1) {			
			e1.printStackTrace();
		}			
	}	
	
	/**
	 * Writes a product code into txt_prodcd for expressSetPrice; it is public, and
	 * openProdcutListDialog passes this view to the product dialog.
	 */
	public void setProdcdInfo(String prodcd) {
		txt_prodcd.setText(prodcd);
	}
	
	//주문처 콤보리스트 세팅.
	void initAllMallnmCombo() {			
		// Arrays.sort orders the mall names before they enter the combo, and the first name after
		// sorting is preselected.
		String[] mallnms = YDMACommonCode.getMallnm();
		Arrays.sort(mallnms);
		cb_mallid.setItems(mallnms);
		cb_mallid.select(0);
	}	
	
	//상품 목록 다이얼로그 열기
	void openProdcutListDialog() {		
		// Passes this view to the dialog along with a null third argument.
		ProductListForPickupDialog2 hd = new ProductListForPickupDialog2(getShell(), this, null);
		hd.open();
		
	}

	/*상품권에대한 처리부분*/
	protected void setGiftCertificate() {
		// Matches voucher rows of the shared grid (tableViewer_Gong) against 착불 fee rows of the
		// same receiver and address in all grids. Fee rows covered by a voucher turn to 현불, and
		// the matched voucher rows take the fee row's seq and are saved, then drop out of the
		// shared grid. The shared grid ends up showing the non-voucher rows plus the vouchers that
		// found no fee. Each step changes the lists the viewers hold, which the final setInput
		// calls redraw.
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(this.getShell(),TITLE,"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		final int brandcd = bcb_brands.getSelectionValue();
		
		final String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);

		final String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		PickupDao pickdao = new PickupDao();
		try {
			// An exception from this check is logged and the method goes on as if the check had
			// passed.
			if (pickdao.isCanExpPickUpListReset(brandcd ,dateAsign ,aseq)) {
				MessageDialog.openInformation(
					getShell(),
					TITLE,
					"이미 출고확정된 할당정보가 있기때문에\n상품권변경을 처리할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다."
				);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<PickupDto> contents= new ArrayList<PickupDto>();
		List<PickupDto> contents_target=new ArrayList<PickupDto>();                
		
		contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		
		List<PickupDto> allContents = new ArrayList<PickupDto>();
		List<PickupDto> search = new ArrayList<PickupDto>();
		List<PickupDto> total = new ArrayList<PickupDto>();
		// Nothing to match when the shared grid is empty; the notice is shown and the method ends.
		if (contents_target == null || contents_target.size()==0){
			MessageDialog.openInformation(getShell(), TITLE, "공용테이블에 파일이 없습니다.");
		}else{
			for (PickupDto list : contents_target){
				
				PickupDto option = new PickupDto();
	        	// A voucher row is one whose product name contains 배송상품권; its copy keeps the keys
	        	// used for matching and carries the amount in prodnm and ordamt.
	        	if ( list.getProdnm().contains("배송상품권")){
	        		option.setOrddt(list.getOrddt());
	        		option.setOrdseq(list.getOrdseq());
	        		option.setSeq(list.getSeq());
	        		option.setRorddt(list.getRorddt());
	            	option.setRcvnam(list.getRcvnam());
	            	option.setPstno(list.getPstno());
	            	option.setAddr(list.getAddr());
	            	// The amount is the text between the first "(" and the next ")". Example: a
	            	// name ending "(5만원)" yields "5만원"; a name without "(" throws
	            	// ArrayIndexOutOfBoundsException.
	            	option.setProdnm(list.getProdnm().split("[(]")[1].split("[)]")[0]);
	            	
	            	// turn the amount written in the product name into a plain number
	            	if (option.getProdnm().contains("만")) option.setProdnm(option.getProdnm().replace("만원", "0000"));
	            	else if (option.getProdnm().contains("천")) option.setProdnm(option.getProdnm().replace("천원", "000"));
	            	else option.setProdnm(option.getProdnm().replace("원", ""));
	            	
	            	// Face value times qty2: "5만원" became "50000", and qty2 "2" gives ordamt
	            	// "100000". Text such as "1만5천원" has no "만원" substring, stays unchanged and
	            	// fails parseInt.
	            	option.setOrdamt(String.valueOf(Integer.parseInt(option.getProdnm())*Integer.parseInt(list.getQty2())));
	            	
	            	contents.add(option);
	            	// total keeps the original row at the same position as its copy in contents,
	            	// which the merge loop below relies on.
	            	total.add(list);
	        	}else search.add(list);
        	}
			
			List<PickupDto> total2 = new ArrayList<PickupDto>();
			total2.addAll(total);
			
			// Merges vouchers of the same receiver and address into the earlier one by adding
			// ordamt. Example: 3000 and 5000 for one receiver become one entry of 8000. total2 and
			// contents shrink at the same index k, and k steps back so the element shifted into
			// slot k is checked as well.
			for (int i=0; i<contents.size(); i++){
    			for (int k=i+1; k<contents.size(); k++){	    				
    				if (contents.get(i).getRcvnam().equals(contents.get(k).getRcvnam()) && contents.get(i).getAddr().equals(contents.get(k).getAddr())){
    					contents.get(i).setOrdamt(String.valueOf(Integer.parseInt(contents.get(i).getOrdamt())+Integer.parseInt(contents.get(k).getOrdamt())));
    					total2.remove(k);
    					contents.remove(k);
    					k=k-1;
    				}
	    		}	    			        
		        }
			
			List<PickupDto> daesin = new ArrayList<PickupDto>();
			List<PickupDto> amt = new ArrayList<PickupDto>();
			List<PickupDto> lot3500 = new ArrayList<PickupDto>();
			List<PickupDto> cheonil = new ArrayList<PickupDto>();
			List<PickupDto> lotte = new ArrayList<PickupDto>();
			List<PickupDto> gong = new ArrayList<PickupDto>();
			List<PickupDto> hanjin = new ArrayList<PickupDto>();
			List<PickupDto> kyungdong = new ArrayList<PickupDto>();
			List<PickupDto> cj = new ArrayList<PickupDto>();
			List<PickupDto> post = new ArrayList<PickupDto>();
			List<PickupDto> logen = new ArrayList<PickupDto>();
			List<PickupDto> alllist = new ArrayList<PickupDto>();
			
			// Null inputs keep the empty list created above, so the addAll calls below always get
			// a list.
			if (tableViewer_HapDeasin.getInput() != null)  daesin =  (List<PickupDto>) tableViewer_HapDeasin.getInput();
	 		if (tableViewer_HapAmt.getInput() != null)  amt =  (List<PickupDto>) tableViewer_HapAmt.getInput();
	 		if (tableViewer_HapLotte.getInput() != null)	lot3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
	 		if (tableViewer_HapCheonil.getInput() != null)  cheonil =  (List<PickupDto>)tableViewer_HapCheonil.getInput();
	 		if (tableViewer_Lot.getInput() != null)   lotte =   (List<PickupDto>)tableViewer_Lot.getInput();
	 		if (tableViewer_hanjin.getInput() != null)   hanjin =   (List<PickupDto>)tableViewer_hanjin.getInput();
	 		if (tableViewer_kyungdong.getInput() != null)   kyungdong =   (List<PickupDto>)tableViewer_kyungdong.getInput();
	 		if (tableViewer_cj.getInput() != null)  cj =   (List<PickupDto>)tableViewer_cj.getInput();
	 		if (tableViewer_post.getInput() != null)  post =   (List<PickupDto>)tableViewer_post.getInput();
	 		if (tableViewer_logen.getInput() != null)  logen =   (List<PickupDto>)tableViewer_logen.getInput();
	 		// The shared grid contributes only its non-voucher rows, so voucher rows are not
	 		// matched against each other.
	 		if (tableViewer_Gong.getInput() != null) gong.addAll(search);
			
	 		alllist.addAll(daesin);
	 		alllist.addAll(amt);
	 		alllist.addAll(lot3500);
	 		alllist.addAll(cheonil);
	 		alllist.addAll(lotte);
	 		alllist.addAll(hanjin);
	 		alllist.addAll(kyungdong);
	 		alllist.addAll(cj);
	 		alllist.addAll(post);
	 		alllist.addAll(logen);
	 		alllist.addAll(gong);
			

			List<PickupDto> moveseq = new ArrayList<PickupDto>();
			
    		// Fills allContents with the vouchers that found fees and moveseq with the fee rows
    		// switched to 현불.
    		getGiftSetting1(contents, allContents, alllist, moveseq);
    		
    		// Drops from total2 each voucher that found a match, comparing six key fields; i steps
    		// back after a removal so the element shifted into slot i is not skipped.
    		for (int k=0; k<allContents.size(); k++){
	    		for (int i=0; i<total2.size(); i++){
	    			if (total2.get(i).getOrddt().equals(allContents.get(k).getOrddt())&&
	    				total2.get(i).getSeq().equals(allContents.get(k).getSeq())&&
	    				total2.get(i).getRorddt().equals(allContents.get(k).getRorddt())&&
	    				total2.get(i).getRcvnam().equals(allContents.get(k).getRcvnam())&&
	    				total2.get(i).getAddr().equals(allContents.get(k).getAddr())&&
	    				total2.get(i).getPstno().equals(allContents.get(k).getPstno())){
	    				
	    				total2.remove(total2.get(i));
	    				i=i-1;
	    			}
	    		}
    		}
    		
    		// check collects the original voucher rows whose receiver keys are still in total2,
    		// that is, the vouchers left without a match.
    		List<PickupDto> check = new ArrayList<PickupDto>();    		
    		for (PickupDto t2: total2){
    			for (PickupDto t1: total){
    				if (t1.getOrddt().equals(t2.getOrddt())&&
    						t1.getOrdseq().equals(t2.getOrdseq())&&
    						t1.getRorddt().equals(t2.getRorddt())&&
    						t1.getRcvnam().equals(t2.getRcvnam())&&
    						t1.getPstno().equals(t2.getPstno())&&
    						t1.getAddr().equals(t2.getAddr())){
    						check.add(t1);
    					}
    				}
    			}
			try {
				// contents_target is the shared grid's own list; after these removals it holds the
				// matched voucher rows.
				contents_target.removeAll(search);
				contents_target.removeAll(check);
				
				// Each remaining voucher row takes the seq of a moved fee row with the same
				// receiver and address.
				for (PickupDto move : moveseq){
					for (PickupDto con : contents_target){
						if (move.getRcvnam().equals(con.getRcvnam())&&
								move.getAddr().equals(con.getAddr()))
						con.setSeq(move.getSeq());
					}
				}
				
				// DAO order: save the voucher rows' new seq, save the fee rows' delivery method,
				// delete the shared-file rows, then insert the non-voucher rows and unmatched
				// vouchers back.
				dao.setOrderMoveseq2(contents_target, brandcd);
				dao.setDeliveryMethod2(moveseq, brandcd);
				
				dao.removeGongyongFile2(search, brandcd);
				
				search.addAll(check);
				dao.InsertGongyongFile2(search, brandcd);
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			// Other viewers get back the lists they held (or an empty list), now carrying the
			// credit changes made in getGiftSetting1; the shared grid shows search, which now also
			// holds the unmatched vouchers.
			tableViewer_HapDeasin.setInput(daesin);
			tableViewer_HapLotte.setInput(lot3500);
			tableViewer_HapAmt.setInput(amt);
			tableViewer_HapCheonil.setInput(cheonil);
			tableViewer_Lot.setInput(lotte);
			tableViewer_Gong.setInput(search);
			tableViewer_hanjin.setInput(hanjin);
			tableViewer_kyungdong.setInput(kyungdong);
			tableViewer_cj.setInput(cj);
			tableViewer_post.setInput(post);
			tableViewer_logen.setInput(logen);
		}		
	}
	
	/**
	 * For each merged voucher, scans the rows of the combined list that are 착불 and share its
	 * receiver and address. A single row whose qty times fee equals the voucher's ordamt switches
	 * to 현불 and is recorded. Otherwise rows pile up in sameKeyRows, and when their running total
	 * equals the face value held in prodnm, all of them switch. Example: face value "6000" with
	 * rows 1×2500 then 1×3500 reaches 6000 on the second row and switches both.
	 */
	private void getGiftSetting1(List<PickupDto> contents, List<PickupDto> allContents, List<PickupDto> daesin, List<PickupDto> moveseq) {
		for (PickupDto list : contents){
			List<PickupDto> sameKeyRows = new ArrayList<PickupDto>();
			for (PickupDto allcheck : daesin){
				// The 착불 test comes first, so rows already switched by an earlier voucher are not
				// matched again.
				if (allcheck.getCredit().equals("착불")&&list.getRcvnam().equals(allcheck.getRcvnam())&&list.getAddr().equals(allcheck.getAddr())){
					
					if (list.getOrdamt().equals(String.valueOf(Integer.parseInt(allcheck.getQty())*Integer.parseInt(allcheck.getShpfee())))) {
						allcheck.setCredit("현불");
						allContents.add(list);
						moveseq.add(allcheck);
					}else{
						sameKeyRows.add(allcheck);
						int price = 0;
						// price starts at 0 each time this else-branch runs, so the sum is
						// recomputed over the whole pile.
						for (PickupDto aa : sameKeyRows){
							price = price + (Integer.parseInt(aa.getQty())*Integer.parseInt(aa.getShpfee()));
							if (list.getProdnm().equals(String.valueOf(price))) {
								allContents.add(list);
								for (PickupDto a1 : sameKeyRows){
									a1.setCredit("현불");
									price = 0;
									moveseq.add(a1);
								}
								// A fresh pile after a match lets later rows start a new sum for
								// the same voucher.
								sameKeyRows = new ArrayList<PickupDto>();
							}
						}
					}
				}
			}
		}
	}
	

	

	/*전체저장*/

	
	protected void allListExcelSave() {
		// Gathers the rows of all grids, asks for a save path, adds the large category to the
		// distinct rows, sorts them by delivery product name and writes one sheet per category,
		// then reloads the grids. Cancelling the file dialog returns before anything is written; a
		// failure is logged and shown.
		try{
			YDMATimeUtil.getOrddtDate(dt_orddt);
			String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			if (seq.equals("1")) seq="오전";else if (seq.equals("2")) seq="오후";
			if(bcb_brands.getSelectionValue() == -1){
				 MessageDialog.openInformation(
		    				this.getShell(),TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				    return;
			}
			
			List<PickupDto> contents_target =new ArrayList <PickupDto>();		
			
			if (tableViewer_HapDeasin.getInput()  != null) contents_target.addAll((List<PickupDto>) tableViewer_HapDeasin.getInput() );
			if (tableViewer_HapAmt.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_HapAmt.getInput()) ;
		
			if (tableViewer_HapLotte.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_HapLotte.getInput()) ;
			if (tableViewer_HapCheonil.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_HapCheonil.getInput()) ;
			if (tableViewer_Lot.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_Lot.getInput()) ;
			if (tableViewer_Gong.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_Gong.getInput()) ;
			if (tableViewer_hanjin.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_hanjin.getInput()) ;
			if (tableViewer_kyungdong.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_kyungdong.getInput()) ;
			if (tableViewer_cj.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_cj.getInput()) ;
			if (tableViewer_post.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_post.getInput()) ;
			if (tableViewer_logen.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_logen.getInput()) ;
			
			
			// Empty grids give nothing to write; the user is told and no file dialog opens.
			if(contents_target.size() == 0){
				 MessageDialog.openInformation(
		    				this.getShell(),TITLE, "엑셀로 저장할 자료가 없습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
				    return;
			}
			
			//file diaglog
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
	        // FileDialog.open returns null on cancel.
	        String fileSavePath = fileSelectionDialog.open();
	        if(fileSavePath ==null){
	            return ;
	        }
	        
	        // Distinct rows under PickupDto.equals and hashCode; the HashSet drops the grid order,
	        // which the sort below replaces.
	        List<PickupDto> unique = new ArrayList<PickupDto>(new HashSet<PickupDto>(contents_target));
	        
			ProductMstDao proddao =new ProductMstDao();
			// Returns rows with cate_large filled, which becomes the sheet key below.
			List<PickupDto> contents_List  = proddao.getCategoryLargeList2(unique);
			// Comparator.comparing throws NullPointerException on a null expprodnm, so each row
			// needs that field set.
			contents_List = contents_List.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm)).collect(Collectors.toList());
			CategoryDao catdao = new CategoryDao();
			// Element 1 of each entry is the category name that becomes a sheet.
			List<List<String>> contents_largcate = catdao.getLargeCategory();        			
			
	        this.printExpPickupAllListExcel(contents_largcate, contents_List, fileSavePath);

	        // Reload after writing so the grids show the database state again.
	        this.getDBExpressAllList();
	        
	        MessageDialog.openInformation(
                    this.getShell(),
                    TITLE,"택배사별 픽업리스트을 출력하였습니다.");

		}catch(Exception  e){
			 e.printStackTrace();
			 MessageDialog.openError(
	                    this.getShell(),
	                    TITLE,
	                    e.getMessage());
			
		}
	}


	/**
	 * Groups the rows by large category, with null becoming 전체, then for each category from
	 * contents_largcate creates a sheet with a title row, a header row and that category's rows
	 * sorted by product name. Categories with no rows get a sheet with headers only, and rows
	 * whose category is not in contents_largcate are not written. Returns 0 both on success and
	 * after a logged failure.
	 */
	private int printExpPickupAllListExcel(List<List<String>> contents_largcate, List<PickupDto> contents_List,String fileSavePath) {
		try {


			String newfile = fileSavePath;
			String[] headerColumns = new String[] {"수취인명", "주소", "수량", "배송상품", "상품코드"};
			// 워크북 생성
			XSSFWorkbook workbook = new XSSFWorkbook();
			// ---------------------------------------
			// 구분셀 색깔
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			// 정렬 스타일
			XSSFCellStyle cs_left= workbook.createCellStyle();
			// Legacy POI short codes: alignment 1 left, 2 centre, 3 right; fill pattern 1 is solid
			// foreground.
			cs_left.setAlignment((short) 1);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern((short) 1);
			XSSFCellStyle cs_right= workbook.createCellStyle();
			cs_right.setAlignment((short) 3);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern((short) 1);
			XSSFCellStyle cs_center= workbook.createCellStyle();
			cs_center.setAlignment((short) 2);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern((short) 1);
			int cnt = 0;


			// Keyed by category name; each list keeps contents_List order, so the rows stay sorted
			// by delivery product name within a category.
			Hashtable<String,List<PickupDto>> map_contents = new Hashtable<String, List<PickupDto>>();
			for (PickupDto rowContents : contents_List) {
				String key  = rowContents.getCate_large()==null? "전체" : rowContents.getCate_large();
				if(map_contents.get(key) == null) {
					List<PickupDto> tempList = new ArrayList<PickupDto>();
					map_contents.put(key, tempList);
				}
				// Debug print of a running counter, one per row grouped.
				YDMAStringUtil.Print(Integer.valueOf(cnt++));
				map_contents.get(key).add(rowContents);
			}
			Sheet sheet = null;
			for (List<String> list : contents_largcate) {
				// Excel rejects "/" in sheet names, so it becomes a space; two categories that end
				// up with the same name make createSheet throw, and the catch ends the export
				// without a file.
				String key = (String) list.get(1);
				// 시트 생성
				sheet = workbook.createSheet(key.replaceAll("/", " "));
				// 맨위 1행생성
				Row row_head = sheet.createRow(0);
				Cell cell = row_head.createCell(0);
				// Title text is the scheduler date string plus the category; the merged region
				// below stretches it over columns 0 to 4, the five data columns.
				cell.setCellValue(YDMATimeUtil.getCurrentDateScheduler() + " " +key);
				cell.setCellStyle(cs_center);
				// 첫 행의 1~5열 셀을 합침.
				sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
				XSSFCellStyle mergeRowStyle2 = workbook.createCellStyle();
				mergeRowStyle2.setBorderBottom((short) 1);//하단 보더
				mergeRowStyle2.setBorderTop((short) 1); //상단
				mergeRowStyle2.setBorderRight((short) 1);//우측
				mergeRowStyle2.setBorderLeft((short) 1);//좌측
				mergeRowStyle2.setVerticalAlignment((short) 1);
				mergeRowStyle2.setAlignment((short) 2);
				Font font = workbook.createFont();
				font.setFontHeightInPoints((short)20);
				mergeRowStyle2.setFont(font);
				mergeRowStyle2.setFont(font);
				Row row_head1 = sheet.createRow(1);
				for (int i = 0; i < headerColumns.length; i++) {
					cell = row_head1.createCell(i);
					cell.setCellValue(headerColumns[i]);
					if(i==0) {
						// Widths are in 1/256 of a character: 3000 is about 11.7 characters and
						// 11000 about 43.
						sheet.setColumnWidth(i, 3000);
					}else if(i==2){
						sheet.setColumnWidth(i, 1500);
					}else if(i==3){
						sheet.setColumnWidth(i, 11000);
					}else {
						sheet.setColumnWidth(i, 4000);
					}
					cell.setCellStyle(cs_center);

				}
				// Data starts at row index 2, below the title and header rows.
				int rowIdx = 2;
				if(map_contents.containsKey(key)) {
					List<PickupDto> searchcateg = map_contents.get(key);


					// Second de-duplication within the category, then sorting by prodnm; a null
					// prodnm throws in the comparator.
					List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(searchcateg));


					uniqueItems = (List<PickupDto>) uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getProdnm)).collect(Collectors.toList());
					for (PickupDto rowContents : uniqueItems) {
						Row row = sheet.createRow(rowIdx);


						for (int i = 0; i < headerColumns.length; i++) {
							cell = row.createCell(i);
							String value = "";
							if (i == 0) {
								value = rowContents.getRcvnam();
							} else if (i == 1) {
								value = rowContents.getAddr();
							} else if (i == 2) {
								value = rowContents.getQty();
							} else if (i == 3) {
								value = rowContents.getExpprodnm();
							} else {
								value = rowContents.getProdcd();
							}
							cell.setCellValue(value);
							// A new style per cell, centred only for the quantity column; the
							// other cells get a plain style.
							XSSFCellStyle temp = workbook.createCellStyle();
							if(i==2) {
								temp.setAlignment((short) 2);
							}
							cell.setCellStyle(temp);
						}
						rowIdx++;
					}
				}

			}
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			// close runs only when write succeeds; the catch below handles a failed write.
			fileOut.close();
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;

	}


	/**
	 * Opens PickupExpAddListDialog2 for the first selected row of the tab in view, passing the
	 * allocation date, the round text and this view. Needs a real shipper and a leaf tab; without
	 * a selected row it reports that nothing is chosen.
	 */
	protected void addPickupList() {
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		String seq = cb_ordseq.getText();
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		PickupDto list = new PickupDto();

		//화주사 선택 검사.
		if(bcb_brands.getSelectionValue()==-1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");

			return;
		}else {
			bcb_brands.getSelectionValue();
			if(tabMenu.equals("합동택배") || tabMenu.equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
				return;
			}else {

				if(tabMenu.equals("대신택배")) {
					contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
					list = getSelectedRow(contents_target, gd_HPDeasin);


				}else if(tabMenu.equals("택배비초과")) {
					contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
					list = getSelectedRow(contents_target, gd_HPAmt);


				}else if(tabMenu.equals("롯데(3500원미만)")) {
					contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
					list = getSelectedRow(contents_target, gd_HPLotte);


				}else if(tabMenu.equals("천일택배")) {
					contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
					list = getSelectedRow(contents_target, gd_HPCheonil);

				}else if(tabMenu.equals("롯데택배")) {
					contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
					list = getSelectedRow(contents_target, gd_Lotte);


				}else if(tabMenu.equals("공용")) {
					contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
					list = getSelectedRow(contents_target, gd_Gongyong);


				}else if(tabMenu.equals("한진택배")) {
					contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
					list = getSelectedRow(contents_target, gd_hanjin);
				}else if(tabMenu.equals("경동택배")) {
					contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
					list = getSelectedRow(contents_target, gd_kyungdong);
				}else if(tabMenu.equals("대한통운")) {
					contents_target = (List<PickupDto>)tableViewer_cj.getInput();
					list = getSelectedRow(contents_target, gd_cj);
				}else if(tabMenu.equals("우체국택배")) {
					contents_target = (List<PickupDto>)tableViewer_post.getInput();
					list = getSelectedRow(contents_target, gd_post);
				}else if(tabMenu.equals("로젠택배")) {
					contents_target = (List<PickupDto>)tableViewer_logen.getInput();
					list = getSelectedRow(contents_target, gd_logen);
				}

				if(list==null) {
					MessageDialog.openInformation(getShell(), TITLE, "선택된 파일이 없습니다.");
					return;
				}
				PickupExpAddListDialog2 d = new PickupExpAddListDialog2(getShell(),this,orddt,seq,list);
				d.open();

			}
		}

	}

	/**
	 * Returns the row at the grid's selection index, or null when the grid reports -1 for no
	 * selection.
	 */
	private PickupDto getSelectedRow(List<PickupDto> rows, Grid grid) {
		int idx = grid.getSelectionIndex();
		return idx < 0 ? null : rows.get(idx);
	}

	/**
	 * Appends a row to the input list of the tab in view and refreshes that viewer. The input must
	 * be a mutable list, as set by getDBExpressAllList; a null input throws NullPointerException
	 * on add.
	 */
	public void setListView(PickupDto view) {
		List<PickupDto> contents_target = new ArrayList<PickupDto>();


		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}else {
			if(tabMenu.equals("대신택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				contents_target.add(view);
				tableViewer_HapDeasin.refresh();
			}else if(tabMenu.equals("택배비초과")) {
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
				contents_target.add(view);
				tableViewer_HapAmt.refresh();
			}else if(tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
				contents_target.add(view);
				tableViewer_HapLotte.refresh();
			}else if(tabMenu.equals("천일택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				contents_target.add(view);
				tableViewer_HapCheonil.refresh();
			}else if(tabMenu.equals("롯데택배")) {
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
				contents_target.add(view);
				tableViewer_Lot.refresh();
			}else if(tabMenu.equals("공용")) {
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
				contents_target.add(view);
				tableViewer_Gong.refresh();
			}else if(tabMenu.equals("한진택배")) {
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
				contents_target.add(view);
				tableViewer_hanjin.refresh();
			}else if(tabMenu.equals("경동")) {
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
				contents_target.add(view);
				tableViewer_kyungdong.refresh();
			}else if(tabMenu.equals("대한통운")) {
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();
				contents_target.add(view);
				tableViewer_cj.refresh();
			}else if(tabMenu.equals("우체국택배")) {
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
				contents_target.add(view);
				tableViewer_post.refresh();
			}else if(tabMenu.equals("로젠택배")) {
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
				contents_target.add(view);
				tableViewer_logen.refresh();
			}
		}


	}


	/**
	 * Reorders the rows of the tab in view so those matching txt_search come first, re-sets the
	 * input and selects them. Matches are inserted at index 0, so they end up in reverse order:
	 * rows A (match), B, C (match) become C, A, B with rows 0 to 1 selected.
	 */
	protected void SearchWithinResults() {
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		String search = txt_search.getText();
		//탭 검사 .
		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}else {
			// 테이블에서 각 데이터를 가져오고
			if(tabMenu.equals("대신택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
			}else if(tabMenu.equals("택배비초과")) {
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
			}else if(tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
			}else if(tabMenu.equals("천일택배")) {
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
			}else if(tabMenu.equals("롯데택배")) {
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
			}else if(tabMenu.equals("공용")) {
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
			}else if(tabMenu.equals("한진택배")) {
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
			}else if(tabMenu.equals("경동택배")) {
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
			}else if(tabMenu.equals("대한통운")) {
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();
			}else if(tabMenu.equals("우체국택배")) {
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
			}else if(tabMenu.equals("로젠택배")) {
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
			}
			// Nothing to search in an empty or unloaded grid.
			if(contents_target == null || contents_target.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "검색할 내역이 없습니다.");
				return;
			}
			int post6cnt = 0;
			List<PickupDto> topContents = new ArrayList<PickupDto>();
			// 검색 조건에 맞는 항목을 앞쪽으로 모은다
			for (PickupDto list : contents_target) {
				// The mode is read for each row; modes 0 to 2 test with contains, mode 3 needs seq
				// to equal the text exactly.
				if(cb_result.getSelectionIndex()==0) {
					if(list.getRcvnam().contains(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex()==1) {
					if(list.getAddr().contains(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex()==2) {
					if(list.getExpprodnm().contains(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else{
					if(list.getSeq().equals(search)) {
						topContents.add(0, list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}
			}

			if(tabMenu.equals("대신택배")) {
				tableViewer_HapDeasin.setInput(topContents);
				if(post6cnt !=0 ) {
					// Selects the range 0 to post6cnt-1, which is exactly where the matches now
					// sit.
					gd_HPDeasin.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("택배비초과")) {
				tableViewer_HapAmt.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_HPAmt.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("롯데(3500원미만)")) {
				tableViewer_HapLotte.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_HPLotte.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("천일택배")) {
				tableViewer_HapCheonil.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_HPCheonil.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("롯데택배")) {
				tableViewer_Lot.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_Lotte.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("공용")) {
				tableViewer_Gong.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_Gongyong.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("한진택배")) {
				tableViewer_hanjin.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_hanjin.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("경동택배")) {
				tableViewer_kyungdong.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_kyungdong.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("대한통운")) {
				tableViewer_cj.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_cj.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("우체국택배")) {
				tableViewer_post.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_post.setSelection(0, (post6cnt)-1);
				}
			}else if(tabMenu.equals("로젠택배")) {
				tableViewer_logen.setInput(topContents);
				if(post6cnt !=0 ) {
					gd_logen.setSelection(0, (post6cnt)-1);
				}
			}
			// Reports the count, including 0 when nothing matched.
			MessageDialog.openInformation(getShell(), TITLE, "찾으신 검색내용 "+post6cnt+"건을 앞쪽으로 이동 하였습니다.");
		}

	}
	
	/**
	 * Sets dt_orddt from the second entry of YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd"), then
	 * for the keys 오늘, week1, month1 and month3 overrides it with today, seven days back, one
	 * month back or three months back. The yyyyMMdd text is cut as year 0-4, month 4-6 and day
	 * 6-8. Returns the array from getZMonthDiffDay whatever key was given.
	 */
	public String[] setDefaultDate(String data) {
		String[] dates = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int year = Integer.valueOf(dates[1].substring(0, 4));
		int month = Integer.valueOf(dates[1].substring(4, 6));
		int date = Integer.valueOf(dates[1].substring(6, 8));

		dt_orddt.setYear(year);
		// DateTime months are zero-based
		dt_orddt.setMonth(month - 1);
		dt_orddt.setDay(date);

		switch (data) {
		case "오늘":
			// The yyyyMMdd digits come out the same under any locale; the locale only matters for
			// name fields.
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);// 오늘

			dt_orddt.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;

		case "week1": // 1주일전
			Calendar wecal = Calendar.getInstance();
			// Calendar.add handles month and year rollover, so seven days back from the 3rd lands
			// in the previous month.
			wecal.add(Calendar.DAY_OF_MONTH, -7);
			Date wedate = wecal.getTime();
			String wetime = new SimpleDateFormat("yyyyMMdd").format(wedate);

			dt_orddt.setYear(Integer.parseInt(wetime.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(wetime.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(wetime.substring(6, 8)));
			break;

		case "month1": // 1달전
			Calendar mocal = Calendar.getInstance();
			mocal.add(Calendar.MONTH, -1);
			Date modate = mocal.getTime();
			String motime = new SimpleDateFormat("yyyyMMdd").format(modate);

			dt_orddt.setYear(Integer.parseInt(motime.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(motime.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(motime.substring(6, 8)));
			break;

		case "month3": // 3달전
			Calendar mo3cal = Calendar.getInstance();
			mo3cal.add(Calendar.MONTH, -3);
			Date mo3date = mo3cal.getTime();
			String mo3time = new SimpleDateFormat("yyyyMMdd").format(mo3date);

			dt_orddt.setYear(Integer.parseInt(mo3time.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(mo3time.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(mo3time.substring(6, 8)));
			break;
		}

		return dates;
	}
	
	/**
	 * Sorts the rows of the tab in view by the key chosen in cb_searchcombo and re-sets the input
	 * with the sorted distinct rows. Keys are strings, so fees compare as text: "10000" sorts
	 * before "3000".
	 */
	protected void getSortPickupList() {
		// Query 결과 결과가 아닌 보고 있는 탭에 해당 결과로 데이터 불러와서 정렬.

		List<PickupDto> contents_target = new ArrayList<PickupDto>();

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}

		if (tabMenu.equals("대신택배")) {
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		} else if (tabMenu.equals("택배비초과")) {
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if (tabMenu.equals("천일택배")) {
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		} else if (tabMenu.equals("롯데택배")) {
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if (tabMenu.equals("공용")) {
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		}
		else if (tabMenu.equals("한진택배")) {
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if (tabMenu.equals("경동택배")) {
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		} else if (tabMenu.equals("대한통운")) {
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		} else if (tabMenu.equals("우체국택배")) {
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		} else if (tabMenu.equals("로젠택배")) {
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}

		// contents_target에서 List<PickupDto>를 비교해서 같은 거는 빼준다.
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_target));
		// The set has dropped the original order, so rows with equal keys come out in hash order.
		if (cb_searchcombo.getSelectionIndex() == 0) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm))
					.collect(Collectors.toList());
		} else if (cb_searchcombo.getSelectionIndex() == 1) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShpfee))
					.collect(Collectors.toList());
		} else if (cb_searchcombo.getSelectionIndex() == 2) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getRcvnam))
					.collect(Collectors.toList());
		} else if (cb_searchcombo.getSelectionIndex() == 3) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getAddr))
					.collect(Collectors.toList());
		} else {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShopid))
					.collect(Collectors.toList());
		}

		if (tabMenu.equals("대신택배")) {
			tableViewer_HapDeasin.setInput(uniqueItems);
		} else if (tabMenu.equals("택배비초과")) {
			tableViewer_HapAmt.setInput(uniqueItems);
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			tableViewer_HapLotte.setInput(uniqueItems);
		} else if (tabMenu.equals("천일택배")) {
			tableViewer_HapCheonil.setInput(uniqueItems);
		} else if (tabMenu.equals("롯데택배")) {
			tableViewer_Lot.setInput(uniqueItems);
		} else if (tabMenu.equals("공용")) {
			tableViewer_Gong.setInput(uniqueItems);
		} else if (tabMenu.equals("한진택배")) {
			tableViewer_hanjin.setInput(uniqueItems);
		} else if (tabMenu.equals("경동택배")) {
			tableViewer_kyungdong.setInput(uniqueItems);
		} else if (tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(uniqueItems);
		} else if (tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(uniqueItems);
		} else if (tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(uniqueItems);
		}

	} // 공용

	/**
	 * Deletes the selected rows of the tab in view that the DAO does not report as shipped.
	 * Example: five selected with two shipped asks to delete three; with none deletable it only
	 * reports the counts. After the DAO delete and the suppdt update, the rows leave the input
	 * list and the viewer is re-set.
	 */
	protected void deletePickupList() {
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		int brandcd = bcb_brands.getSelectionValue();

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		switch (tabMenu) {
			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				break;
			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				break;
			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				break;
			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				break;
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				break;
			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
				break;
			case "한진택배":
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
				break;
			case "경동택배":
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
				break;
			case "대한통운":
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_cj.getInput();
				break;
			case "우체국택배":
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_post.getInput();
				break;
			case "로젠택배":
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_logen.getInput();
				break;
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
			return;
		}

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		try {
			// 삭제할 목록 (출고건이 아닌 것)
			List<PickupDto> delContents = new ArrayList<PickupDto>();

			for (PickupDto content : contents) {
				// One DAO query per row; a true result marks the row as shipped and keeps it.
				boolean ret = dao.isSuppdtNotnull(content, brandcd);
				if (!ret) {
					delContents.add(content);
				}
			}

			if (delContents.size() == 0) {
				MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,
						"총 " + contents.size() + "건 [ 출고완료 : " + (contents.size() - delContents.size()) + "건 / 삭제예정 : "
						+ delContents.size() + "건] " + "삭제할 내용이 없습니다.");
				return;
			}

			boolean ret1 = MessageDialog.openQuestion(getShell(), PickupExpListViewManager2.TITLE,
					"총 " + contents.size() + "건 [ 출고완료 : " + (contents.size() - delContents.size()) + "건 / 삭제예정 : "
							+ delContents.size() + "건] 출고완료된 건은 삭제되지 않습니다 진행하시겠습니까?");

			if (ret1) {
				// The delete runs before the suppdt update; if it throws, the update is skipped
				// and the grid is left as it was.
				dao.deletePickupList2(delContents, brandcd);
				dao.setSuppdtUpdate2(delContents, brandcd);
				
				for (int i = 0; i < delContents.size(); i++) {
					// remove(Object) uses PickupDto.equals, the same rule the selection rows came
					// from.
					contents_target.remove(delContents.get(i));
				}

				switch (tabMenu) {
					case "대신택배":
						tableViewer_HapDeasin.setInput(contents_target);
						break;
					case "택배비초과":
						tableViewer_HapAmt.setInput(contents_target);
						break;
					case "롯데(3500원미만)":
						tableViewer_HapLotte.setInput(contents_target);
						break;
					case "천일택배":
						tableViewer_HapCheonil.setInput(contents_target);
						break;
					case "롯데택배":
						tableViewer_Lot.setInput(contents_target);
						break;
					case "공용":
						tableViewer_Gong.setInput(contents_target);
						break;
					case "한진택배":
						tableViewer_hanjin.setInput(contents_target);
						break;
					case "경동택배":
						tableViewer_kyungdong.setInput(contents_target);
						break;
					case "대한통운":
						tableViewer_cj.setInput(contents_target);
						break;
					case "우체국택배":
						tableViewer_post.setInput(contents_target);
						break;
					case "로젠택배":
						tableViewer_logen.setInput(contents_target);
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Counter shared by the label provider's getBackground and the list loaders, which reset it to
	 * 0 before the grids redraw.
	 */
	int count = 1;
	
	/**
	 * Collects the unshipped selection of the tab in view, confirms the counts, and schedules an
	 * Eclipse Job that fetches invoice numbers for it off the UI thread. Inside the job, dialogs
	 * and progress updates go through Display.asyncExec because SWT widgets may be touched only
	 * from the UI thread. The job updates the database and the row objects without refreshing a
	 * grid, so new numbers show after the next refresh or reload.
	 */
	protected void getExpressReception(String menu) {
		
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();
		
		int brandcd = bcb_brands.getSelectionValue();
		
		if (!this.tabMenu.equals("합동택배") && !this.tabMenu.equals("")) {
			switch (this.tabMenu) {
			case "대신택배" :
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				break;
			case "택배비초과" :
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
				break;
			case "롯데(3500원미만)" :
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
				break;
			case "천일택배" :
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				break;
			case "롯데택배" :
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
				break;
			case "공용" :
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
				break;
			case "한진택배" :
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
				break;
			case "경동택배" :
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
				break;
			case "대한통운" :
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();
				break;
			case "우체국택배" :
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
				break;
			case "로젠택배" :
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
				break;
			default : break;
			}

			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
				return;
			}
			
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				PickupDto list = (PickupDto)contents_target.get(selectedRowNoMst[i]);
				contents.add(list);
			}
			
			// Rows with a non-empty suppdt are shipped and are left out.
			List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
			if (subContents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
				return;
			}
			
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 수신하시겠습니까?");
			if (!flag) return;
			YDMAStringUtil.Print(" #############   보내는 상품  : " + subContents.size());
			if (subContents.size() > 0) {
				// The job captures subContents, menu and brandcd, which are final or effectively
				// final, so later changes on the screen do not alter what it works on.
				Job job = new Job("Long Running Action:") {
					@Override
					protected IStatus run(IProgressMonitor monitor) {
						int taskidx = 0;
						// Total work units equal the row count; monitor.worked is called on one
						// branch below.
						monitor.beginTask("Number counting", subContents.size());
						
						PickupExpressAPIDao dao = new PickupExpressAPIDao();
						
						List<List<String>> sendResult = new ArrayList<>();
						String exp = "";
						try {
							// Maps the tab label to the courier name the DAOs expect; the labels
							// of the tableViewer_Lot and tableViewer_HapLotte tabs map to the same
							// name.
							if (menu.equals("롯데택배") || menu.equals("롯데(3500원미만)")) {
								exp = "롯데택배";
							}else if (menu.equals("대신택배")) {
								exp = "대신화물택배";
							} else if (menu.equals("천일택배")) {
								exp = "천일택배";
							} else if (menu.equals("한진택배")) {
								exp = "한진택배";
							} else if (menu.equals("경동택배")) {
								exp = "경동택배";
							} else if (menu.equals("대한통운")) {
								exp = "대한통운";
							} else if (menu.equals("우체국택배")) {
								exp = "우체국택배";
							} else if (menu.equals("로젠택배")) {
								exp = "로젠택배";
							}
							
							int count = 0;
							// In this branch the DAO returns rows whose element 0 is the invoice
							// and element 3 an order number; elements 1 and 5 only go into the
							// progress text.
							if (menu.equals("한진택배")) {
								progressStart("데이타 수집", subContents.size());
								progressValue(String.format("한진택배 -> 송장번호 가져오기중....", ""), count);
								sendResult = dao.getHanjinInvoiceNo();
								if (sendResult.size() > 0) {
									for (List<String> list : sendResult) {
										
										for (PickupDto tarket : subContents) {
											// The order number is orddt, ordseq and seq joined as
											// text, so orddt "D", ordseq "2" and seq "15" give
											// "D215".
											String orderno = String.valueOf(tarket.getOrddt()) + tarket.getOrdseq() + tarket.getSeq();
											if (orderno.equals(list.get(3))) {
												PickupDto hanjin = new PickupDto();
												hanjin.setOrddt(tarket.getOrddt());
												hanjin.setOrdseq(tarket.getOrdseq());
												hanjin.setSeq(tarket.getSeq());
												// A null invoice is stored as "" in the DAO update;
												// the row object gets the raw value.
												hanjin.setInvno(list.get(0) == null ? "" : list.get(0));
												
												dao.getPickupExpressInvnoUpdate(hanjin, brandcd);
												tarket.setInvno(list.get(0));
												tarket.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
												progressValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, 작업구분 : %s, 사유 : %s", tarket.getRcvnam(), tarket.getOrddt(), tarket.getOrdseq(), tarket.getSeq(), list.get(1), list.get(5)), count);
												// count is local to the job and feeds the progress
												// value, not the shared field.
												count++;
											}
										}
										
									}
									
								} else {
									showInfo("송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
								}
								progressValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count), subContents.size());
							} else if (menu.equals("로젠택배")) {
								progressStart("데이타 수집", subContents.size());
								progressValue(String.format("로젠택배 -> 송장번호 가져오기중....", ""), count);
								sendResult = dao.getHanjinInvoiceNo();
								for (PickupDto order : subContents) {
									// getInvoice queries a remote endpoint for each row and fills
									// invno when one comes back.
									order = getInvoice(order);
									int logen_cnt = 0;
									// Rows with a non-empty rorddt are written and counted;
									// logen_cnt restarts for each row, so the notice below can
									// appear once per row.
									if (order.getRorddt().length() > 0) {
										dao.getPickupExpressInvnoUpdate(order, brandcd);
										
										order.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
										progressValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s", order.getRcvnam(), order.getOrddt(), order.getOrdseq(), order.getSeq()), count);
										count++;
										logen_cnt++;
									}
									if (logen_cnt == 0) {
										showInfo("송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
									}
									progressValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count), subContents.size());
								}
							} else if (!menu.equals("경동택배")) {
								// Labels not handled above get a notice, except the label of the
								// tableViewer_kyungdong tab, which leads to no action in this job.
								if (!menu.equals("롯데택배")) {
									showInfo("송장수신은 롯데택배, 한진택배, 경동택배만 가능합니다. ");
								} else {
									/////////////////////////////////////////////////////////////////////////////////////////////
									taskidx = 0;
									// Reports one unit of progress and lets a cancel end the job
									// early with CANCEL_STATUS.
									monitor.subTask("SubTaskName" + (++taskidx));
									monitor.worked(taskidx + 1);
									
									if (monitor.isCanceled()) {
										return Status.CANCEL_STATUS;
									}
									/////////////////////////////////////////////////////////////////////////////////////////////
									
									Display.getDefault().asyncExec(new Runnable() {
										public void run() {
											YDMAStringUtil.Print("택배 전송중입니다.");
											// 프로그레스
											YDMAProgressBar.get().start("택배 전송중입니다.", subContents.size(), 100, true);
										}
									});
									
									// The crawl returns rows; those whose element 4 is "Y" are
									// saved through the DAO with the brand code.
									sendResult = dao.getPickupExpressCrawl2(subContents, getShell(), exp);
									if (sendResult.size() > 0) {
										for (List<String> list : sendResult) {
											if (list.get(4).equals("Y")) {
												dao.getPickupExpressInvnoUpdate(list, brandcd);
											}
										}
									}
								}
							}

						} catch (Exception e) {
							// A failure inside the job is shown as a message, and the job still
							// reports OK.
							showInfo(e.getMessage());
						}

						monitor.done();
						return Status.OK_STATUS;
					}

					// Dialogs opened from this job get no parent shell
					private Shell getShell() {
						return null;
					}

					private void showInfo(final String msg) {
						Display.getDefault().asyncExec(() -> MessageDialog.openInformation(getShell(), TITLE, msg));
					}

					private void progressStart(final String title, final int max) {
						Display.getDefault().asyncExec(() -> YDMAProgressBar.get().start(title, max, 100, true));
					}

					private void progressValue(final String msg, final int value) {
						Display.getDefault().asyncExec(() -> YDMAProgressBar.get().setValue(msg, value));
					}
				};
				// Appending the hashCode gives each scheduled job a distinct name in the progress
				// view; setUser(true) marks it as user-started work, which Eclipse shows to the
				// user.
				job.setName(job.getName() + " " + job.hashCode());
				job.setUser(true);
				job.schedule();
			}
			return;
		}
		// Reached for the composite label or an empty tabMenu; the branch above returns in every
		// other case.
		MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
	}
	
	/**
	 * Fetches the invoice number for one order from a remote endpoint whose path ends with orddt,
	 * ordseq and seq joined as text. Jsoup reads the body as text (ignoreContentType lets it
	 * accept a non-HTML reply) and Gson parses it; elements of "data" whose result is "N" are
	 * skipped, and the last remaining non-null invoice wins. An IOException is logged and the
	 * order comes back unchanged, while parse errors are not caught here.
	 */
	protected PickupDto getInvoice(PickupDto order) {
		JsonParser parser = new JsonParser();
		String base_url = "https://trace-api-dev.sweettracker.net/reception/YOUR_CLIENT_ID/";
		try {
			Document response_status = Jsoup.connect(base_url + order.getOrddt() + order.getOrdseq() + order.getSeq())
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.GET)
					.get();
			String rs = response_status.select("body").text();

			JsonObject obj = parser.parse(rs).getAsJsonObject();
			JsonArray d2 = obj.get("data").getAsJsonArray();
			for (JsonElement e : d2) {
				JsonObject ee = e.getAsJsonObject();
				// JsonPrimitive.equals compares values, so a JSON string "N" in result matches.
				if (new JsonPrimitive("N").equals(ee.get("result"))) {
					continue;
				}

				if (!ee.get("invoice").isJsonNull()) {
					String invoice = ee.get("invoice").getAsString();
					order.setInvno(invoice);
				}
			}
		} catch (IOException err) {
			err.printStackTrace();
		}
		return order;
	}


	/********************************************/
	/********************************************/
	/*           메뉴 MOVE 선택값 설정          */
	/********************************************/
	/********************************************/
	protected void itemsMove(String tabMenu) {
		// Checks shipper and tab, collects the selected rows, keeps the unshipped ones and, after
		// a confirmation, opens PickupExpressMove2 with them, this view and the current tab label.
		// Nothing is moved in this method itself.
		YDMAStringUtil.Print(tabMenu);
		int[] selectedRowNoMst = null;
		// 1.화주사 선택확인
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		
		if(tabMenu.equals("합동택배")||tabMenu.equals("") ) {
			MessageDialog.openInformation(getShell(), TITLE,"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")){
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if(tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		
		} else if(tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		
		} else if(tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		
		} else if(tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요.");
			return;
		}
		
		for (int i = 0; i < selectedRowNoMst.length; i++) {
		
			PickupDto list = (PickupDto)contents_target.get(selectedRowNoMst[i]);			
			contents.add(list);
		}
		
		// Shipped rows (non-empty suppdt) are left out of the move.
		List<PickupDto> subContents = (List<PickupDto>)contents.stream().filter(d-> d.getSuppdt().equals("")).collect(Collectors.toList());
		if(subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
		} else {
			if(MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 발송하시겠습니까?")){
				PickupExpressMove2 d = new PickupExpressMove2(getShell(), this, subContents, tabMenu);
				d.open();
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");	
			}			
		}
		return;
	}
	
	/********************************************/
	/********************************************/
	/*           메뉴 이동후 데이터          */
	/********************************************/
	/********************************************/
	// 선택한 메뉴의 상품분류 이동
	public void clickMoved(List<PickupDto> contents, String menu) {
		// 1. 기존 테이블에서 데이터 제거
		itemsReMove();
		// 2. 이동한 데이터테이블에 삽입
		List<PickupDto> contents_deasin = new ArrayList<PickupDto>();
		// Moves rows into the grid named by menu: itemsReMove first takes the selected rows out of
		// the tab in view, then contents are appended to the target list and the target viewer
		// gets a de-duplicated copy. The grid selection must still be in place when this runs,
		// since itemsReMove reads it from the grid.
		List<PickupDto> contents_amt = new ArrayList<PickupDto>();
		List<PickupDto> contents_lotte3500 = new ArrayList<PickupDto>();
		List<PickupDto> contents_cheonil = new ArrayList<PickupDto>();
		List<PickupDto> contents_lotte = new ArrayList<PickupDto>();
		List<PickupDto> contents_gongyong = new ArrayList<PickupDto>();
		List<PickupDto> contents_hanjin = new ArrayList<PickupDto>();
		List<PickupDto> contents_kyungdong = new ArrayList<PickupDto>();
		List<PickupDto> contents_cj = new ArrayList<PickupDto>();
		List<PickupDto> contents_post = new ArrayList<PickupDto>();
		List<PickupDto> contents_logen = new ArrayList<PickupDto>();
		
		

		// 합동택배로 이동 못하도록.
		if(menu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE, "하위에 있는 탭은 선택하여 주시기 바랍니다.");
			return;
		} else if(menu.equals("대신택배")){
			contents_deasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				// The target list itself grows; the viewer then shows a new list built from it.
				contents_deasin.add(list);
			}
			// HashSet removes duplicates under PickupDto.equals but also loses order, so moved
			// rows and old rows come out in hash order.
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_deasin));
			tableViewer_HapDeasin.setInput(uniqueItems);
		} else if(menu.equals("택배비초과")){
			contents_amt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_amt.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_amt));
			tableViewer_HapAmt.setInput(uniqueItems);
		} else if(menu.equals("롯데(3500원미만)")){
			contents_lotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_lotte3500.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_lotte3500));
			tableViewer_HapLotte.setInput(uniqueItems);
		} else if(menu.equals("천일택배")){
			contents_cheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_cheonil.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_cheonil));
			tableViewer_HapCheonil.setInput(uniqueItems);
		} else if(menu.equals("롯데택배")){
			contents_lotte = (List<PickupDto>) tableViewer_Lot.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_lotte.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_lotte));
			tableViewer_Lot.setInput(uniqueItems);
		} else if(menu.equals("공용")){
			contents_gongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_gongyong.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_gongyong));
			tableViewer_Gong.setInput(uniqueItems);

		} else if(menu.equals("한진택배")){
			contents_hanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_hanjin.setInput(uniqueItems);
			
		} else if(menu.equals("경동택배")){
			// The local named for one list is reused in the branches that follow; each branch
			// still reads and writes its own viewer.
			contents_hanjin = (List<PickupDto>) tableViewer_kyungdong.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_kyungdong.setInput(uniqueItems);
			
		} else if(menu.equals("대한통운")){
			contents_hanjin = (List<PickupDto>) tableViewer_cj.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_cj.setInput(uniqueItems);
			
		} else if(menu.equals("우체국택배")){
			contents_hanjin = (List<PickupDto>) tableViewer_post.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_post.setInput(uniqueItems);
			
		} else if(menu.equals("로젠택배")){
			contents_hanjin = (List<PickupDto>) tableViewer_logen.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_logen.setInput(uniqueItems);
			
		}
	}

	/********************************************/
	/********************************************/
	/*           메뉴 이동후 기존 테이블 삭제          */
	/********************************************/
	/********************************************/
	public void itemsReMove() {
		// Removes the rows selected in the grid of the tab in view from that grid's input list,
		// through the selectedRowNoMst field, and refreshes. removeAll drops each element equal to
		// a selected row, so duplicates of a selected row go too.
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		PickupDto list = new PickupDto();
		
		if(tabMenu.equals("대신택배")){
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_HapDeasin.refresh();
		} else if(tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_HapAmt.refresh();
		} else if(tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_HapLotte.refresh();
		} else if(tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_HapCheonil.refresh();
		} else if(tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_Lot.refresh();
		} else if(tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_Gong.refresh();
		} else if(tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_hanjin.refresh();
		} else if(tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_kyungdong.refresh();
		} else if(tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_cj.refresh();
		} else if(tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_post.refresh();
		} else if(tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_logen.refresh();
		}
	}

	// 문자열 총합구하기
	private Integer getCharArraySum(String val) {
		// Adds the UTF-16 code values of the characters: "AB" gives 65 + 66 = 131, and an empty
		// string gives 0.
		char[] chs = val.toCharArray();
		Integer sum = 0;
		for (int i = 0; i < chs.length; i++) {
			sum = sum + Integer.valueOf((char) chs[i]);
		}
		return sum;
	}

	/**
	 * Sends the unshipped selection of the tab in view to its courier after checking the label,
	 * warning in a test environment and asking the user to confirm the counts. The rows are
	 * de-duplicated and passed to one of five senders chosen by the label.
	 */
	protected void sendToExpress(String tabMenu) {
		int[] selectedRowNoMst = null;

		// The empty branch accepts these six labels; any other label, including the shared tab and
		// an empty tabMenu, stops here with a notice.
		if (tabMenu.equals("롯데택배") || tabMenu.equals("롯데(3500원미만)") || tabMenu.equals("천일택배")
				|| tabMenu.equals("한진택배") || tabMenu.equals("경동택배") || tabMenu.equals("로젠택배")) {

		} else {
			MessageDialog.openInformation(getShell(), TITLE,
					"서비스 준비중입니다 다른택배사를 선택하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();

		try {

			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");

			// a database URL not pointing at the configured host means a test environment
			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"테스트환경에서는 택배사 전송을 금지합니다.\n전송하시겠습니까?");

				if (!flag) {
					return;
				}
			}
		} catch (Exception e) {

			// A failure reading the properties is logged and the send goes on without the
			// test-environment warning.
			e.printStackTrace();
		}

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();

		} else if (tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if (tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		} else if (tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if (tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		} else if (tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if (tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		} else if (tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		} else if (tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		} else if (tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
			return;
		}

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		if (contents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 등록할 상품목록이 없습니다.");
			return;
		}

		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals(""))
				.collect(Collectors.toList());

		if (subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}

		boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
				"총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 "
						+ subContents.size() + "건을 발송하시겠습니까?");

		if (!flag) {
			return;
		}

		// Distinct rows under PickupDto.equals; the list order is lost here.
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(subContents));

		try {
			// The labels of the tableViewer_Lot and tableViewer_HapLotte tabs fall through to
			// sendPickupExpress, the crawler-based sender.
			if (tabMenu.equals("천일택배")) {

				sendPickupChunilExpress(uniqueItems, tabMenu);

			} else if (tabMenu.equals("한진택배")) {
				sendPickupHanjinExpress(uniqueItems, tabMenu);
			} else if (tabMenu.equals("경동택배")) {
				sendPickupkyungdongExpress(uniqueItems, tabMenu);
			} else if (tabMenu.equals("로젠택배")) {
				sendPickup_api(uniqueItems, tabMenu);
			} else {
				sendPickupExpress(uniqueItems, tabMenu);
			}

		} catch (Exception e) {

			e.printStackTrace();

			// A sender that throws shows the message; the senders also catch most of their own
			// errors.
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Failure count and collected error text of the last courier send; each sender resets both at
	 * its start.
	 */
	int failcount = 0;
	String error = "";

	/**
	 * Sends rows through the DAO's courier call and records the successes. A row with status_cd
	 * "200" becomes [orddt, ordseq, seq, expcd0, expcd1, invno] for
	 * setExpressSendDTAndInvoiceUpdate; other rows add to failcount and appear in the progress
	 * text. An empty DAO result shows a failure notice without touching the database.
	 */
	private void sendPickupkyungdongExpress(List<PickupDto> cloneContents, String tabMenu2) {

		failcount = 0;
		error = "";

		int count = 1;
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();

		CompInfoDao compdao = new CompInfoDao();

		OrderDao ordao = new OrderDao();

		try {

			YDMAProgressBar.get().start("데이타 수집", cloneContents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("경동택배 -> 송장번호 가져오기중....", ""), 0);

			// Passes the tab label directly, where other senders map it to a courier name first;
			// the returned list needs at least two entries, read as index 0 and 1.
			List<String> expcd = ordao.getExpcd_Lott(tabMenu2);

			// Company data handed to the DAO along with the rows.
			List<String> comlist = compdao.getCompNoImage();

			List<PickupDto> contents = dao.sendPickupKyungdongExpress2(cloneContents, orddt, comlist);

			if (contents.size() != 0) {

				for (PickupDto list : contents) {

					List<String> imsi = new ArrayList<>();

					if (list.getStatus_cd().equals("200")) {

						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(list.getInvno());

						sendResult.add(imsi);

						YDMAProgressBar.get().setValue(
								String.format("%s",
										"Order No : " + list.getSeq() + " 의 택배전송이 정상적으로 등록되었습니다. [송장번호 : "
												+ list.getInvno() + "]"),
								count++);

					} else {

						failcount = failcount + 1;

						YDMAProgressBar.get().setValue(
								String.format("%s", "Order No : " + list.getSeq() + ", Error : " + list.getStatus_msg()),
								count++);

					}

				}

				if (sendResult.size() != 0) {

					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				}

				String msg = "";

				if (failcount > 0) {
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.";
				} else {
					msg = "택배사 전송이 완료 되었습니다.";
				}

				// Progress ends at 100 with the summary text.
				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);

				// Reload so the grids show the new invoice numbers and send dates.
				getDBExpressAllList();

			} else {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
			}

		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Same flow for another courier call: param1 "Y" marks success, and [orddt, ordseq, seq,
	 * expcd0, expcd1] goes to setExpressSendDT without an invoice; failures add a line with telno
	 * and param3 to error. The progress window starts after the send, since its size is the DAO
	 * result count.
	 */
	private void sendPickupHanjinExpress(List<PickupDto> cloneContents, String tabMenu2) {

		failcount = 0;
		error = "";

		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();

		CompInfoDao compdao = new CompInfoDao();

		OrderDao ordao = new OrderDao();

		String exp = "";

		try {

			// Tab label to courier name, done before the DAO lookup of the courier codes.
			if (tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")) {
				exp = "롯데택배";
			} else if (tabMenu2.equals("대신택배")) {
				exp = "대신화물택배";
			} else if (tabMenu2.equals("천일택배")) {
				exp = "천일택배";
			} else if (tabMenu2.equals("한진택배")) {
				exp = "한진택배";
			} else if (tabMenu2.equals("경동택배")) {
				exp = "경동택배";
			} else if (tabMenu2.equals("대한통운")) {
				exp = "대한통운";
			} else if (tabMenu2.equals("우체국택배")) {
				exp = "우체국택배";
			} else if (tabMenu2.equals("로젠택배")) {
				exp = "로젠택배";
			}

			List<String> expcd = ordao.getExpcd_Lott(exp);

			List<String> comlist = compdao.getCompNoImage();

			List<PickupDto> contents = dao.sendPickupHanjinExpress2(cloneContents, orddt, comlist);

			if (contents.size() != 0) {

				// Progress sized by the DAO result rather than by the rows sent.
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("한진택배 -> 송장번호 가져오기중....", ""), 0);

				for (PickupDto list : contents) {

					List<String> imsi = new ArrayList<>();

					if (list.getParam1().equals("Y")) {

						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));

						sendResult.add(imsi);

					} else {

						error += "No : " + list.getTelno() + ", Error : " + list.getParam3() + "\r\n";
						failcount = failcount + 1;

					}

				}

				if (sendResult.size() != 0) {
					dao.setExpressSendDT(sendResult);
				}

				String msg = "";

				if (failcount > 0) {
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다." + "\r\n" + error;
				} else {
					msg = "택배사 전송이 완료 되었습니다.";
				}

				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);

				getDBExpressAllList();

			} else {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
			}

		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends rows and splits the DAO result by its orddt field, which carries "invoice|status".
	 * Example: "1234|OK" saves invoice 1234 with the send date; anything else saves an error row
	 * keyed by rorddt and adds a readable line to error. A value without "|" makes express[1]
	 * throw, and the catch shows the message with no database update for the batch.
	 */
	private void sendPickupChunilExpress(List<PickupDto> cloneContents,String tabMenu2) {
		
		failcount = 0;
		error = "";
		
		final String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();
		List<PickupDto> contents;
		List<List<String>> errorResult = new ArrayList<>();
		 CompInfoDao compdao = new CompInfoDao();
		 OrderDao ordao = new OrderDao();
		String exp="";
		
		try {
			
			// 탭 이름을 택배사 이름으로 바꾼다.
			if(tabMenu2.equals("롯데택배")||tabMenu2.equals("롯데(3500원미만)") ){
				exp = "롯데택배";
			}else if(tabMenu2.equals("대신택배")) {
				exp = "대신화물택배";
			}else if(tabMenu2.equals("천일택배")) {
				exp = "천일택배";
			}else if(tabMenu2.equals("한진택배")) {
				exp = "한진택배";
			}else if(tabMenu2.equals("경동택배")) {
				exp = "경동택배";
			}else if(tabMenu2.equals("대한통운")) {
				exp = "대한통운";
			}else if(tabMenu2.equals("우체국택배")) {
				exp = "우체국택배";
			}else if(tabMenu2.equals("로젠택배")) {
				exp = "로젠택배";
			}
			
			List<String> expcd = ordao.getExpcd_Lott(exp);
			
			List<String> comlist = compdao.getCompNoImage();
			
			contents = dao.sendPickupChunilExpress2(cloneContents,orddt,comlist);
			if (contents.size() != 0) {
				// contents 에 성공 or 실패정보가 담겨있다.
				// OK인것은 sendResult에, 오류인것은 errorResult에 넣어준다.
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("천일택배 -> 송장번호 가져오기중....", ""), 0);

				String[] express;
				for (PickupDto list : contents) {
					// String.split takes a regex, so the pipe is escaped.
					express = list.getOrddt().split("\\|");// 송장번호|OK
					List<String> imsi = new ArrayList<>();
					if ("OK".equals(express[1])) {
						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(express[0]);
						sendResult.add(imsi);
					} else {
						List<String> err = new ArrayList<>();
						err.add(list.getRorddt());
						err.add(list.getOrdseq());
						err.add(list.getSeq());
						err.add(expcd.get(0));
						err.add(expcd.get(1));
						errorResult.add(err);
						error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n", list.getRcvnam(),
								list.getOrddt(), list.getOrdseq(), list.getSeq(), list.getEtcmsg());
						failcount++;
					}
				}

				if (sendResult.size()!=0) {
					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				}
				if (errorResult.size()!=0) {
					// Errors are written after the successes; both use the brand selected in
					// bcb_brands at this moment.
					dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
				}
				
			}	else {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;	
			}
			String msg = "";
			if (failcount > 0) {
				msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
			} else {
				msg = "택배사 전송이 완료 되었습니다.";
			}
			YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			// The reload runs after full success and after partial failure alike.
			getDBExpressAllList();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
			return;
		}

	}
	
	/**
	 * 로젠택배 API로 전송한다.
	 * @param cloneContents
	 * @param tabMenu2
	 */
	private void sendPickup_api(List<PickupDto> cloneContents,String tabMenu2) {
		
		// Same result handling as sendPickupChunilExpress for sendPickupLogenExpress, except that
		// the courier-code lookup takes the tab label directly and error rows are keyed by orddt
		// and described with status_msg.
		failcount = 0;
		error = "";
		
		final String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();
		List<PickupDto> contents;
		List<List<String>> errorResult = new ArrayList<>();
		 CompInfoDao compdao = new CompInfoDao();
		 OrderDao ordao = new OrderDao();
		
		try {
			List<String> expcd = ordao.getExpcd_Lott(tabMenu2);
			List<String> comlist = compdao.getCompNoImage();
			
			contents = dao.sendPickupLogenExpress(cloneContents,orddt,comlist);
			if (contents.size() != 0) {
				// contents 에 성공 or 실패정보가 담겨있다.
				// OK인것은 sendResult에, 오류인것은 errorResult에 넣어준다.
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("로젠택배 -> 송장번호 가져오기중....", ""), 0);

				String[] express;
				for (PickupDto list : contents) {
					express = list.getOrddt().split("\\|");// 송장번호|OK
					List<String> imsi = new ArrayList<>();
					if ("OK".equals(express[1])) {
						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(express[0]);
						sendResult.add(imsi);
					} else {
						List<String> err = new ArrayList<>();
						err.add(list.getOrddt());
						err.add(list.getOrdseq());
						err.add(list.getSeq());
						err.add(expcd.get(0));
						err.add(expcd.get(1));
						errorResult.add(err);
						error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n", list.getRcvnam(),
								list.getOrddt(), list.getOrdseq(), list.getSeq(), list.getStatus_msg());
						failcount++;
					}
				}

				if (sendResult.size()!=0) {
					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				}
				if (errorResult.size()!=0) {
					dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
				}
				
			}	else {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;	
			}
			String msg = "";
			if (failcount > 0) {
				msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
			} else {
				msg = "택배사 전송이 완료 되었습니다.";
			}
			YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			getDBExpressAllList();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
			return;
		}
	}

/**
 * Crawler-based sender: maps the tab label to a courier name, looks up addresses through
 * getNaverAddress2, submits through sendPickupExpressCrawl2 and stores send dates for the returned
 * rows before reloading. An empty result shows a failure notice; exceptions are only logged.
 */
public void sendPickupExpress(List<PickupDto> contents, String tabMenu2) {

			YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
			// exp stays "" for labels outside the four mapped here.
			String exp="";
			if (contents.size() > 0) {
				for (PickupDto list : contents) {
					YDMAStringUtil.Print(list.getRcvnam());
				}
				
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				List<List<String>> sendResult = new ArrayList<>();
				try {
					
					// 탭 이름을 택배사 이름으로 바꾼다.
					if(tabMenu2.equals("롯데택배")||tabMenu2.equals("롯데(3500원미만)") ){
						exp = "롯데택배";
					}else if(tabMenu2.equals("대신택배")) {
						exp = "대신화물택배";
					}else if(tabMenu2.equals("대한통운")) {
						exp = "대한통운";
					}else if(tabMenu2.equals("우체국택배")) {
						exp = "우체국택배";
					}
					
					YDMAStringUtil.Print();
					YDMAProgressBar.get().start("택배 전송중입니다.", contents.size(), 100, true);
					// contents is replaced by the DAO's result before the crawl, so the crawl sees
					// the looked-up addresses.
					contents = dao.getNaverAddress2(contents,getShell(),exp);// 주소를 먼저 가져온다.
					sendResult = dao.sendPickupExpressCrawl2(contents, getShell(),exp);

					if (sendResult.size() > 0) {
						YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
						dao.setExpressSendDT(sendResult);
						getDBExpressAllList();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "택배사 접수가 실패하였습니다.");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
	
	/**
	 * 선택한 화주, 일자, 차수의 온라인 할당을 초기화한다.
	 */
	protected void setDBAsignDelete() {

			// Clears the allocation of the chosen brand, date and round: refuses without a brand
			// or when shipping is already confirmed, then clears the order detail allocation
			// before resetting the pickup list, and reloads.
			PickupDao dao;
			int brandcd = bcb_brands.getSelectionValue();
			String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
			String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

			if(brandcd == -1) {
				MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 초기화는 특정 화주(회사)를 선택후 수행 해주세요!.");
				return;
			}
			
			dao = new PickupDao();
			try {
				
	 			// try-with-resources closes the loading bar on each exit, including the early
	 			// return for confirmed shipping.
	 			try (IShopProgress loading = new ShopLoadingBar(getShell());) { //자동닫기
	 				if(dao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
	 					MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n할당을 초기화 할 수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
	 					return;
	 				}
	 				// Detail allocation is cleared before the pickup list is reset; both run while
	 				// the loading bar is open.
	 				dao.clearAsignOrddtl(brandcd, dateAsign, aseq);
	 				dao.ExpPickUpListReset(brandcd, dateAsign, aseq);
	 				MessageDialog.openInformation(getShell(), TITLE, "온라인 할당초기화 완료!.");
	 				getDBExpressAllList();
	 				return;
	 			}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * Opens PickupExpListCreationDialog2 with this view after a brand check; creation itself
	 * happens in the dialog.
	 */
	protected void getDBProduce() {
		int brandcd = bcb_brands.getSelectionValue();

		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 생성은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		PickupExpListCreationDialog2 d = new PickupExpListCreationDialog2(getShell(),this);
		d.open();
		
	}
	
	/**
	 * Second progress window, built by the loaders and shown from the label provider while the
	 * grids render.
	 */
	JFrame frame1;
	JProgressBar bar1;
	Container container1;
	Toolkit tk1;
	Dimension screen1;
	
	/**
	 * Rows of the last load; getBackground uses its size as the progress maximum, and
	 * getFailExpress replaces it with one grid's list.
	 */
	List<PickupDto> sheetContents;
	
	/**
	 * Loads rows for brand, date and round, sorts them into eleven lists and sets them as viewer
	 * inputs, then picks the first non-empty tab and updates tabMenu and the count label. Rows
	 * with expfile 합동택배 are split further by expcd into four lists, and rows of that file whose
	 * expcd is none of the four are left out. An expfile with no case goes to the shared list.
	 * With no rows, each input becomes null.
	 */
	protected void getDBExpressAllList() {
		int brandcd = bcb_brands.getSelectionValue();
		String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
		String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		List<PickupDto> HapDongDeasin = new ArrayList<PickupDto>();
		List<PickupDto> HapDongAmt = new ArrayList<PickupDto>();
		List<PickupDto> HapDongLotte = new ArrayList<PickupDto>();
		List<PickupDto> HapDongCheonil = new ArrayList<PickupDto>();
		List<PickupDto> LotteSheet = new ArrayList<PickupDto>();
		List<PickupDto> GongyongSheet = new ArrayList<PickupDto>();
		List<PickupDto> hanjinSheet = new ArrayList<PickupDto>();
		List<PickupDto> kyungdongSheet = new ArrayList<PickupDto>();
		List<PickupDto> cjSheet = new ArrayList<PickupDto>();
		List<PickupDto> postSheet = new ArrayList<PickupDto>();
		List<PickupDto> logenSheet = new ArrayList<PickupDto>();
		
		
		try {
			PickupDao dao = new PickupDao();
			sheetContents = dao.getExpPickupListView2(brandcd, dateStr, seq);

			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();

			if(sheetContents.size()>0){
				// 프로그래스바 카운트
				int Check = 1;
				
				// A Swing frame serves as progress window while rows are sorted, centred by its
				// 570×80 size: left edge at half the screen width minus 285.
				JFrame frame = new JFrame("저장된 파일을 가지고 오는중입니다.");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				
				JProgressBar bar = new JProgressBar();
				Container container = frame.getContentPane();
				container.add(bar, BorderLayout.CENTER);
				frame.setSize(570, 80);
				
				Toolkit tk = Toolkit.getDefaultToolkit();
				Dimension screen = tk.getScreenSize();
				frame.setLocation(screen.width/2 - 285, screen.height/2-40);
				
				//progressbar 영역
				
				for (PickupDto sheet : sheetContents) {
					// trim lets padded database values still match the labels.
					switch (sheet.getExpfile().trim()) {
			            	case "합동택배":
					    		String expcd = sheet.getExpcd().trim();
			            		if(expcd.equals("천일택배")){
			            			HapDongCheonil.add(sheet);
			            		} else if(expcd.equals("대신택배")){
			            			HapDongDeasin.add(sheet);
			            		}else if(expcd.equals("택배비초과")){
			            			HapDongAmt.add(sheet);
			            		}else if(expcd.equals("롯데택배")){
			            			HapDongLotte.add(sheet);
			            		}
								break;
							case "롯데택배":
				    			LotteSheet.add(sheet);
								break;
							case "한진택배":
				    			hanjinSheet.add(sheet);
								break;
							case "경동택배":
								kyungdongSheet.add(sheet);
								break;
							case "대한통운":
								cjSheet.add(sheet);
								break;
							case "우체국택배":
								postSheet.add(sheet);
								break;
							case "로젠택배":
								logenSheet.add(sheet);
								break;
							default:
								GongyongSheet.add(sheet);
								break;
					}
					//프로그래스바 체크
					Check++;
					// Check starts at 1 and grows before the test, so the window shows while rows
					// remain and hides near the end. Example: with three rows it shows value 2
					// after the first row and is hidden from the second row on.
					if(sheetContents.size()>Check)
					{
						bar.setMaximum(sheetContents.size());
				    	bar.setValue(Check);
						bar.setStringPainted(true);
						frame.setVisible(true);
					}else{
						frame.setVisible(false); // 프로그래스바 끄기
					}					
				}    
				
				// 카운트
				count = 0;
				// frame
				frame1 = new JFrame("저장된 파일을 가지고 오는중입니다.");
				// count was reset just above so getBackground's counter starts fresh; frame1 is
				// only built here and getBackground makes it visible.
				frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				
				bar1 = new JProgressBar();
				container1 = frame1.getContentPane();
				container1.add(bar1, BorderLayout.CENTER);
				frame1.setSize(570, 80);
				
				tk1 = Toolkit.getDefaultToolkit();
				screen1 = tk1.getScreenSize();
				frame1.setLocation(screen1.width/2 - 285, screen1.height/2-40);
				
				tableViewer_HapDeasin.setInput(HapDongDeasin);
				tableViewer_HapAmt.setInput(HapDongAmt);
				tableViewer_HapLotte.setInput(HapDongLotte);
				tableViewer_HapCheonil.setInput(HapDongCheonil);
				tableViewer_Lot.setInput(LotteSheet);
				tableViewer_Gong.setInput(GongyongSheet);
				tableViewer_hanjin.setInput(hanjinSheet);
				tableViewer_kyungdong.setInput(kyungdongSheet);
				tableViewer_cj.setInput(cjSheet);
				tableViewer_post.setInput(postSheet);
				tableViewer_logen.setInput(logenSheet);
			
				
				//보여지는 창 기본설정
				if(HapDongDeasin.size() != 0){
					// Priority order for the default tab. setSelection on the nested folder
					// changes only that folder, so the top folder keeps the tab it had.
					tabFolder_1.setSelection(0);
				}else if(HapDongAmt.size() != 0){
					tabFolder_1.setSelection(1);
				}else if(HapDongLotte.size() != 0){
					tabFolder_1.setSelection(2);
				}else if(HapDongCheonil.size() != 0){
					tabFolder_1.setSelection(3);
				}else if(LotteSheet.size() != 0){
					tabFolder.setSelection(1);
				}else if(GongyongSheet.size() != 0){
					tabFolder.setSelection(2);
				}else if(hanjinSheet.size() != 0){
					tabFolder.setSelection(3);
				}else if(kyungdongSheet.size() != 0){
					tabFolder.setSelection(4);
				}else if(cjSheet.size() != 0){
					tabFolder.setSelection(5);
				}else if(postSheet.size() != 0){
					tabFolder.setSelection(6);
				}else if(logenSheet.size() != 0){
					tabFolder.setSelection(7);
				}else{
					tabFolder_1.setSelection(0);
				}
				
				// Programmatic setSelection does not fire SWT selection listeners, so tabMenu is
				// recomputed here the same way the listener does.
				tabMenu = tabFolder.getSelection()[0].getText();
				if(tabMenu.equals("합동택배")){
					tabMenu = tabFolder_1.getSelection()[0].getText();
				}
				
				setListSize();
			}else{

				MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
				// Null inputs clear the grids through MyContentProvider.
				tableViewer_HapDeasin.setInput(null);
				tableViewer_HapAmt.setInput(null);
				tableViewer_HapLotte.setInput(null);
				tableViewer_HapCheonil.setInput(null);
				tableViewer_Lot.setInput(null);
				tableViewer_Gong.setInput(null);
				tableViewer_hanjin.setInput(null);
				tableViewer_kyungdong.setInput(null);
				tableViewer_cj.setInput(null);
				tableViewer_post.setInput(null);
				tableViewer_logen.setInput(null);
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		
		
	}
	
	/**
	 * Re-checks the rows of the tableViewer_HapCheonil grid with
	 * CommonDao.checkExpLocationcontents2 and sorts the results: param3 FALSE or PASS goes onto
	 * the list held by tableViewer_HapDeasin, the rest into a new list for tableViewer_HapCheonil.
	 * The first list is saved through setMoveList2 and both viewers are re-set. Refused when
	 * shipping is already confirmed.
	 */
	protected void getFailExpress() {
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		
		List<PickupDto> HapDongDeasin = new ArrayList<PickupDto>();
		List<PickupDto> HapDongCheonil = new ArrayList<PickupDto>();

		try {

			PickupDao pickdao = new PickupDao();
			
			// A true result only shows the notice; the else-branch carries the work.
			if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)){
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n배송불가지역을 체크할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
			}else{
				// 영업소 코드 확인 후 배송 안되는 업체는 천일택배로
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				CommonDao commonDao = new CommonDao();
				
				// 천일택배 꺼 불러옴
				sheetContents = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				// sheetContents now points to the tableViewer_HapCheonil list, which also changes
				// the progress maximum getBackground uses; HapDongDeasin is the other viewer's own
				// list.
				HapDongDeasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				
				if(sheetContents.size()==0){
					MessageDialog.openInformation(getShell(), TITLE, "천일택배시트에 자료가 없습니다");
					return;
				}

				CompInfoDao comdao = new CompInfoDao();
				comdao.getCompNoImage();
	
				if(sheetContents.size()>0){
	
					// 프로그래스바 카운트
					int Check = 0;
					JFrame frame = new JFrame("배송불가지역 확인중입니다.");
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					
					JProgressBar bar = new JProgressBar();
					Container container = frame.getContentPane();
					container.add(bar, BorderLayout.CENTER);
					frame.setSize(570, 80);
					
					Toolkit tk = Toolkit.getDefaultToolkit();
					Dimension screen = tk.getScreenSize();
					frame.setLocation(screen.width/2 - 285, screen.height/2-40);
					
					List<PickupDto> content = commonDao.checkExpLocationcontents2(sheetContents); 
	
					for (PickupDto sheet : content) {
						
						if(sheet.getParam3().equals("FALSE") || sheet.getParam3().equals("PASS")){
							// Rows are appended to the list the other grid already holds, so its
							// existing rows stay.
							HapDongDeasin.add(sheet);
						}else{
							// 영업소 코드 확인후 일치 하면 대신택배 속하고 아닐시에 천일택배에 속함.
							HapDongCheonil.add(sheet);
						}
						
						Check++;
						// Check starts at 0; the window shows until the last row, where Check
						// equals the size and it hides.
						if(sheetContents.size()!=Check)
						{
							bar.setMaximum(sheetContents.size());
					    	bar.setValue(Check);
							bar.setStringPainted(true);
							frame.setVisible(true);
						}else{
							frame.setVisible(false);
						}
					}
	
					count = 0;
					frame1 = new JFrame("배송불가지역 확인중입니다.");
					frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					
					bar1 = new JProgressBar();
					container1 = frame1.getContentPane();
					container1.add(bar1, BorderLayout.CENTER);
					frame1.setSize(570, 80);
					
					tk1 = Toolkit.getDefaultToolkit();
					screen1 = tk1.getScreenSize();
					frame1.setLocation(screen1.width/2 - 285, screen1.height/2-40);
					
					//대신택배테이블
					dao.setMoveList2(HapDongDeasin, "대신택배", brandcd);
					// The first list is saved with the literal target label and the brand code
					// before both viewers are re-set; the other grid's new list is not saved here.
					tableViewer_HapDeasin.setInput(HapDongDeasin);

					tableViewer_HapCheonil.setInput(HapDongCheonil);
					
				}else{
					MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
				}
			}			
		}catch (Exception e) {
			e.printStackTrace();
			// Failures are logged without a message to the user.
			return; 
		}
	}

	/**
	 * Opens PickupExpSongJangDialog2 for the row at the selection index of the tab in view and
	 * refreshes that viewer when open returns, so edits the dialog made to the row object show.
	 * Needs a real shipper and a leaf tab.
	 */
	protected void openSongJangDialog() {

		YDMATimeUtil.getOrddtDate(dt_orddt);
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		if ((!tabMenu.equals("합동택배")) && (!tabMenu.equals(""))) {

			if (tabMenu.equals("대신택배")) {
				// 송장입력
				if (tableViewer_HapDeasin.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapDeasin.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapDeasin.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_HapDeasin.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("택배비초과")) {

				// 송장입력
				if (tableViewer_HapAmt.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapAmt.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapAmt.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_HapAmt.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("롯데(3500원미만)")) {

				// 송장입력
				if (tableViewer_HapLotte.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapLotte.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapLotte.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_HapLotte.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("천일택배")) {

				// 송장입력
				if (tableViewer_HapCheonil.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapCheonil.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapCheonil.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_HapCheonil.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("롯데택배")) {

				// 송장입력
				if (tableViewer_Lot.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Lot.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_Lot.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_Lot.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("공용")) {

				// 송장입력
				if (tableViewer_Gong.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Gong.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_Gong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_Gong.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("한진택배")) {

				// 송장입력
				if (tableViewer_hanjin.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_hanjin.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_hanjin.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_hanjin.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("경동택배")) {

				// 송장입력
				if (tableViewer_kyungdong.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_kyungdong.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_kyungdong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_kyungdong.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("대한통운")) {

				// 송장입력
				if (tableViewer_cj.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_cj.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_cj.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_cj.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("우체국택배")) {

				// 송장입력
				if (tableViewer_post.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_post.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_post.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_post.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("로젠택배")) {

				// 송장입력
				if (tableViewer_logen.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_logen.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_logen.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_logen.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			}

		} else {
			MessageDialog.openInformation(this.getShell(), "송장입력",
					"밑에 탭을 선택후에 진행하여주시기 바랍니다.");
		}

	}

	/**
	 * Number of rows the relay rejected in the last sendProduct300 call; sendToSabangNet resets it
	 * before sending.
	 */
	int sendFailCnt = 0;
	private Label label_4;
	private Label label_7;
	private GridTableViewer gridTableViewer;
	private Label label_8;
	private GridTableViewer gridTableViewer_1;
	

	// 사방넷으로 보내기(송장번호를 보낸다)
	@SuppressWarnings("unchecked")
	void sendToSabangNet() {

		// Sends invoice numbers of the selected unshipped rows, plus rows linked to them through
		// getMoveSeqList2, with sendProduct300, reports failures, and can then start
		// SabangNetDemonThread. In a test environment it asks before sending.
		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();;
		// 단계1 : 선택된 상품들
		if(tabMenu.equals("합동택배") ||tabMenu.equals(""))  {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}else if( tabMenu.equals("대신택배")){			//대신 일경우 
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		}
		else if( tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		}
		else if( tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			
		}else if( tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				
		}else if( tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		}else if( tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		}else if( tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		}else if( tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		}else if( tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		}else if( tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		}else if( tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		// Reached for leaf labels with a selection; each branch above already returned when
		// nothing was selected.
		for(int i=0;i<selectedRowNoMst.length;i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		// 단계 2: 전체출고인 상품은 필터링해버린다.
		List<PickupDto> subContents = contents.stream().filter((d) -> d.getSuppdt().equals("")).collect(Collectors.toList());
		if (subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		boolean flag1 = MessageDialog.openQuestion(getShell(), TITLE,
				"총 "+contents.size()+"건중 출고완료 "+(contents.size() - subContents.size())+"건을 제외한 나머지 "+subContents.size()+"건을 발송하시겠습니까?");
		if (!flag1) {
			return;
		}
		YDMAStringUtil.Print(contents.size());
		
		// 단계 3: 사방넷 보낼 데이터를 생성한다.
		OrderDao ordao = new OrderDao();

		List<PickupDto> ordcontents = new ArrayList<PickupDto>();
		for (PickupDto gubun : subContents) {
			try {
				// A 9-character seq loses its first two characters; the number then splits as
				// ordseq = num / 1000000 and seq = num % 1000000. Example: "001234567" becomes
				// 1234567, giving ordseq 1 and seq 234567. Math.floor has no effect on the int
				// quotient.
				String strTemp = gubun.getSeq();
				if (strTemp.length() == 9)
					strTemp = strTemp.substring(2);
				int num = Integer.parseInt(strTemp);
				int ordseq = (int) Math.floor(num / 1000000);
				int	seq = num%1000000;
				// The selected row goes in first, then its linked rows with expnm and invno copied
				// from it, so they report the same invoice.
				ordcontents.add(gubun);
				List<PickupDto> orlist = ordao.getMoveSeqList2(gubun.getOrddt(), String.valueOf(ordseq),
						String.valueOf(seq), gubun.getSeq(),bcb_brands.getSelectionValue());
				if( orlist.size() > 0) {
					for( PickupDto olist : orlist) {
						olist.setExpnm(gubun.getExpnm());
						olist.setInvno(gubun.getInvno());
						ordcontents.add(olist);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 단계 4: 테스트 환경인 경우와 상용환경인경우 구별한다. 
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			
			// The test-environment check comes after the list is built, so declining discards that
			// work.
			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 사방넷 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	
		
		// 단계 5: 사방넷으로 보내기(송장번호를 보낸다)
		try {
			sendFailCnt = 0;
			// Any exception from the send lands in the catch below and is shown.
			sendProduct300(ordcontents);
			String msg = "사방넷에 송정번호를 등록하였습니다.";
			// With failures the message is replaced by the failure line.
			if(sendFailCnt>0) {
				msg = "\n(사방넷 송장번호등록에 실패한 상품이  [ " +sendFailCnt +" ] 건 있습니다.)";
			}
			MessageDialog.openInformation(getShell(), TITLE, msg);
			// A second, separate question decides whether the relay thread starts.
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "사방넷에서 쇼핑몰로 송장번호를 전송하시겠습니까?");
			if (flag) {
				// 단계 6 : 쇼핑몰로 보내기(송장번호를 보낸다)
				sendSabangNet();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}


	/**
	 * Starts SabangNetDemonThread as a daemon, so it does not keep the JVM running at exit; the
	 * catch covers only creating and starting the thread, not the work inside it.
	 */
	private void sendSabangNet() {		
		try {
			// 사방넷 연동 스레드 시작
			Thread dt = new Thread(new SabangNetDemonThread());
			dt.setDaemon(true);
			dt.start();
		} catch (Exception e1) {
			MessageDialog.openInformation(getShell(), TITLE, "사방넷 로그인을 진행하지 못하였습니다. 다시 진행하여 주시기 바랍니다.");
			return;
		}
	}


	/**
	 * Sends the rows through SabangNetDao and counts failures into sendFailCnt: an empty result
	 * row, or one whose element 0 lacks 성공, counts once. Example: results ["성공"], ["실패"] and []
	 * add 2. The counter is not reset here; the caller resets it.
	 */
	public void sendProduct300(List<PickupDto> contents) throws Exception {

		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
		List<List<String>> sendResult = new ArrayList<List<String>>();
		if (contents.size() > 0 ) {
			YDMAStringUtil.Print(contents.size());
			SabangNetDao dao = new SabangNetDao();
			sendResult = dao.sendPickupExpressSabangNet2(contents,getShell());
			if (sendResult.size() > 0) {
				YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
				for (List<String> list : sendResult) {
					YDMAStringUtil.Print(list);
					if (list.size() > 0) {
						if (!list.get(0).contains("성공")  )
							sendFailCnt++;					
					}
					else 
						sendFailCnt++;					
				}
			}
		}
	}

	
	private void sendInvoiceToShoppingmall() {
	}

	/**
	 * Writes five per-courier pickup files into the folder from pickup.expPath, named with the
	 * date and round text. Round "1" and "2" become 오전 and 오후 in the names; other rounds keep
	 * their number. Needs a real shipper.
	 */
	protected void saveExcel() {
		
		try {
			// 단계1 : 벤더가 선택되었는지 체크한다.
			if (bcb_brands.getSelectionValue() == -1) {
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			// 단계2 : 프린트 목록에 대한 정보를 가져온다.
			String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
			String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			if (seq.equals("1")) {
				seq = "오전";
			} else if (seq.equals("2")) {
				seq = "오후";
			}
			
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetdeasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetamt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetlotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetcheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetlotte = (List<PickupDto>) tableViewer_Lot.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetgongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheethanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetkyungdong = (List<PickupDto>) tableViewer_kyungdong.getInput();
			@SuppressWarnings("unchecked")
			List sheetcj = (List<PickupDto>) tableViewer_cj.getInput();
			@SuppressWarnings("unchecked")
			List sheetpost = (List<PickupDto>) tableViewer_post.getInput();
			@SuppressWarnings("unchecked")
			List sheetlogen = (List<PickupDto>) tableViewer_logen.getInput();

			// Each printer catches its own errors and shows them, so one failed file does not stop
			// the next, and the final notice appears either way.
			printExpPickupListHapdong(dateStr, seq,sheetdeasin,sheetamt,sheetlotte3500,sheetcheonil);
			printExpPickupListLotte(dateStr, seq,sheetlotte);
			printExpPickupListGongyong(dateStr, seq,sheetgongyong);
			printExpPickupListhanjin(dateStr, seq, sheethanjin);
			printExpPickupListkyungdong(dateStr, seq, sheetkyungdong);
			
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	// 출고 리스트 생성
	private int printExpPickupList(String delvnm,String dateStr,String seq,List<PickupDto> sheetlist)
	{
		// Writes a workbook for one courier name with a sheet per distinct expcd (spaces removed,
		// empty becomes 기타) and 20 columns per row. Long address and memo text is split at 50
		// bytes into two cells. Returns -1 if a sheet cannot be created, else 0, including after a
		// failure shown to the user.
		try 
		{
			
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + delvnm +".xlsx";
			
			
			// File name pattern: folder/NAME.xlsx becomes folder/NAME_<date>_<round>.xlsx.
			newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");
					
			
			String headerColumns[] = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소", "품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5"};
			
			
			List<String> expcdnm = new ArrayList<>();
			
			for(PickupDto tempList : sheetlist)
			{
				expcdnm.add(tempList.getExpcd());
			}
			
			
			
			
			
			ArrayList<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));
			XSSFWorkbook workbook = new XSSFWorkbook();			
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());	
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();				
			cs_left.setAlignment(CellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();				
			cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_center = workbook.createCellStyle();				
			cs_center.setAlignment(CellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);
			
			
			
			
			for(String sheetName : uniqueItems) {				
				
				// Spaces are removed so the sheet name equals the cleaned expcd each row is
				// compared with below.
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName = "기타";
				
				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null) sheet = workbook.createSheet(sheetName);
				if(sheet == null) return -1;
				
				
				// 헤더 설정
				
				
				Row row_head = sheet.createRow(0);	
				int colIdx = 0;
				
				for(int i=0;i<headerColumns.length;i++)
				{
					Cell cell = row_head.createCell(colIdx);
					cell.setCellValue(headerColumns[i]);
					
					// Widths in 1/256 of a character: 3000 is about 12 characters and 10000 about
					// 39.
					if(colIdx==2||colIdx==8||colIdx==11) sheet.setColumnWidth(colIdx, 3000);	
					else if(colIdx==5||colIdx==7) sheet.setColumnWidth(colIdx, 10000);
					else if(colIdx==14) sheet.setColumnWidth(colIdx, 6000);
					else sheet.setColumnWidth(colIdx, 4000);
					
					cell.setCellStyle(cs_center);
					colIdx++;
				}
				
					
				int rowIdx = 1;
				// Used only through isPhonenumber; a true result blanks the cell it was asked
				// about.
				OrderDao oddao = new OrderDao();
				
				for(PickupDto dto : sheetlist)
				{
					String value_expcd =dto.getExpcd();
					value_expcd = value_expcd.replace(" "	, "");
					if(value_expcd.length()==0) value_expcd = "기타";
									
					if(!value_expcd.equals(sheetName)) continue;
					
					
					Row row = sheet.createRow(rowIdx);
					
					row.createCell(0).setCellValue(dto.getPstno());
					row.createCell(1);
					row.createCell(2).setCellValue(dto.getRcvnam());
					// Mobile number first, landline when the mobile field is blank.
					String tel = dto.getClpno().trim().equals("")?dto.getTelno():dto.getClpno();
					if(oddao.isPhonenumber(tel))tel="";
					row.createCell(3).setCellValue(tel);
					row.createCell(4).setCellValue(dto.getTelno());
					if(oddao.isPhonenumber(dto.getTelno()))row.getCell(4).setCellValue("");
					
					
					// 주소가 50바이트를 넘으면 앞부분은 주소, 나머지는 상세주소 칸에 넣는다
					row.createCell(5).setCellValue(dto.getAddr());
					// getBytes uses the platform charset, so the 50-byte test depends on it: 20
					// Hangul syllables are 60 bytes in UTF-8 and are split, but 40 bytes in a
					// two-byte Korean charset and stay whole.
					if(dto.getAddr().getBytes().length > 50) {
						row.createCell(5).setCellValue(YDMAStringUtil.subStringBytes(dto.getAddr(),50,3));
					}
					
					row.createCell(6).setCellValue(dto.getAddr());
					if(dto.getAddr().getBytes().length > 50) {
						String substr_addr = YDMAStringUtil.subStringBytes(dto.getAddr(),50,3);
						// The second cell takes what remains after the first part's character
						// length, so the two cells together hold the full address.
						row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(),dto.getAddr().length()));					
					}					
					
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getQty());
					row.createCell(9).setCellValue("박스");
					row.createCell(10).setCellValue("100");
					row.createCell(11).setCellValue(dto.getCredit().equals("착불")?"착택":"현택");
					// Freight is quantity times unit fee, so "2" and "3000" give "6000";
					// non-numeric text throws and ends the file.
					row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
					row.createCell(13).setCellValue("0");
					row.createCell(14).setCellValue("");
					row.createCell(15).setCellValue(dto.getExpprodnm());
					
					
					
					// 메모도 50바이트 기준으로 메모2, 메모3에 나눠 넣는다
					row.createCell(16).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length>50) {
						row.createCell(16).setCellValue(YDMAStringUtil.subStringBytes(dto.getMessge(),50,3));
					}
					row.createCell(17).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length > 50) {
						String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(),50,3);
						row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(),dto.getMessge().length()));
					}

					row.createCell(18).setCellValue("");
					row.createCell(19).setCellValue("");
					
					// 배경색상 코드 테스트
					
					
					XSSFCellStyle temp = workbook.createCellStyle();			
					
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());		
					temp.setFillForegroundColor(color_temp);
					
					// 제주 취급에 대한 배경색 변환
					if(dto.getAddr().contains("제주"))
					{
						// Addresses containing 제주 get a coral fill on the address cell.
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(5).setCellStyle(temp);
					}
							
					
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					temp.setAlignment(CellStyle.ALIGN_LEFT);
					// The row style covers empty cells of the row; written cells keep their own
					// style unless set below.
					row.setRowStyle(temp);
					
					temp.setAlignment(CellStyle.ALIGN_RIGHT);
					row.getCell(10).setCellStyle(temp);
					row.getCell(12).setCellStyle(temp);
					row.getCell(13).setCellStyle(temp);
					temp.setAlignment(CellStyle.ALIGN_CENTER);
					row.getCell(8).setCellStyle(temp);
					row.getCell(9).setCellStyle(temp);
					row.getCell(11).setCellStyle(temp);
					
					
					rowIdx++;
				}
			}
			
			
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			
		} catch(Exception e) 
		{
			// getStackTrace returns the trace without printing it; the dialog is the only report
			// of the failure.
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());						
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}
	
	
	
	// 경동택배 출고 리스트 생성
	private int printExpPickupListkyungdong(String dateStr,String seq,List<PickupDto> sheetkyungdong)
	{
		// Same 20-column layout, sheet grouping and 50-byte splitting as printExpPickupList, with
		// a fixed file name and the list passed in.
		try 
		{
			
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "경동택배" +".xlsx";
			
			
			// Date and round are appended before the extension, the same pattern as the other
			// printers.
			newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");
			
			
			
			String headerColumns[] = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소", "품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5"};
			
			
			List<String> expcdnm = new ArrayList<>();
			
			for(PickupDto tempList : sheetkyungdong)
			{
				expcdnm.add(tempList.getExpcd());
			}
			
			
			
			
			
			ArrayList<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));
			XSSFWorkbook workbook = new XSSFWorkbook();			
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());	
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();				
			cs_left.setAlignment(CellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();				
			cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_center = workbook.createCellStyle();				
			cs_center.setAlignment(CellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);
			
			
			
			
			for(String sheetName : uniqueItems) {				
				
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName = "기타";
				
				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null) sheet = workbook.createSheet(sheetName);
				if(sheet == null) return -1;
				
				
				// 헤더 설정
				
				
				Row row_head = sheet.createRow(0);	
				int colIdx = 0;
				
				for(int i=0;i<headerColumns.length;i++)
				{
					Cell cell = row_head.createCell(colIdx);
					cell.setCellValue(headerColumns[i]);
					
					if(colIdx==2||colIdx==8||colIdx==11) sheet.setColumnWidth(colIdx, 3000);	
					else if(colIdx==5||colIdx==7) sheet.setColumnWidth(colIdx, 10000);
					else if(colIdx==14) sheet.setColumnWidth(colIdx, 6000);
					else sheet.setColumnWidth(colIdx, 4000);
					
					cell.setCellStyle(cs_center);
					colIdx++;
				}
				
				
				int rowIdx = 1;
				OrderDao oddao = new OrderDao();
				
				for(PickupDto dto : sheetkyungdong)
				{
					String value_expcd =dto.getExpcd();
					value_expcd = value_expcd.replace(" "	, "");
					if(value_expcd.length()==0) value_expcd = "기타";
					
					if(!value_expcd.equals(sheetName)) continue;
					
					
					Row row = sheet.createRow(rowIdx);
					
					row.createCell(0).setCellValue(dto.getPstno());
					row.createCell(1);
					row.createCell(2).setCellValue(dto.getRcvnam());
					String tel = dto.getClpno().trim().equals("")?dto.getTelno():dto.getClpno();
					if(oddao.isPhonenumber(tel))tel="";
					row.createCell(3).setCellValue(tel);
					row.createCell(4).setCellValue(dto.getTelno());
					if(oddao.isPhonenumber(dto.getTelno()))row.getCell(4).setCellValue("");
					
					
					// 주소가 50바이트를 넘으면 앞부분은 주소, 나머지는 상세주소 칸에 넣는다
					row.createCell(5).setCellValue(dto.getAddr());
					// Same 50-byte split as printExpPickupList; the byte count follows the
					// platform charset.
					if(dto.getAddr().getBytes().length > 50) {
						row.createCell(5).setCellValue(YDMAStringUtil.subStringBytes(dto.getAddr(),50,3));
					}
					
					row.createCell(6).setCellValue(dto.getAddr());
					if(dto.getAddr().getBytes().length > 50) {
						String substr_addr = YDMAStringUtil.subStringBytes(dto.getAddr(),50,3);
						row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(),dto.getAddr().length()));					
					}					
					
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getQty());
					row.createCell(9).setCellValue("박스");
					row.createCell(10).setCellValue("100");
					row.createCell(11).setCellValue(dto.getCredit().equals("착불")?"착택":"현택");
					// Quantity "3" and fee "2500" give "7500".
					row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
					row.createCell(13).setCellValue("0");
					row.createCell(14).setCellValue("");
					row.createCell(15).setCellValue(dto.getExpprodnm());
					
					
					
					// 메모도 50바이트 기준으로 메모2, 메모3에 나눠 넣는다
					row.createCell(16).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length>50) {
						row.createCell(16).setCellValue(YDMAStringUtil.subStringBytes(dto.getMessge(),50,3));
					}
					row.createCell(17).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length > 50) {
						String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(),50,3);
						row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(),dto.getMessge().length()));
					}

					row.createCell(18).setCellValue("");
					row.createCell(19).setCellValue("");
					
					// 배경색상 코드 테스트
					
					
					XSSFCellStyle temp = workbook.createCellStyle();			
					
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());		
					temp.setFillForegroundColor(color_temp);
					
					// 제주 취급에 대한 배경색 변환
					if(dto.getAddr().contains("제주"))
					{
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(5).setCellStyle(temp);
					}
					
					
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					temp.setAlignment(CellStyle.ALIGN_LEFT);
					row.setRowStyle(temp);
					
					temp.setAlignment(CellStyle.ALIGN_RIGHT);
					row.getCell(10).setCellStyle(temp);
					row.getCell(12).setCellStyle(temp);
					row.getCell(13).setCellStyle(temp);
					temp.setAlignment(CellStyle.ALIGN_CENTER);
					row.getCell(8).setCellStyle(temp);
					row.getCell(9).setCellStyle(temp);
					row.getCell(11).setCellStyle(temp);
					
					
					rowIdx++;
				}
			}
			
			
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			
		} catch(Exception e) 
		{
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());						
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}

	/**
	 * Writes one courier file with a sheet per cleaned expcd. The header skips No., order time and
	 * postal code, leaving 17 titles in columns 0 to 16, and the data cells are written in that
	 * same order. The fee column holds a band code instead of the amount.
	 */
	private int printExpPickupListhanjin(String dateStr, String seq, List<PickupDto> sheetlotte) {
		try {
			/* 한진 택배 파일내보내기 */
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath+File.separator+"한진택배"+".xlsx";
	        newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

	        String[] headerColumns ={"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화"
					,"수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호","쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm = new ArrayList<String>();
			for(PickupDto tempList: sheetlotte){
				expcdnm.add(tempList.getExpcd());
			}
			List<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));

	        XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(CellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(CellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

			for(String sheetName : uniqueItems){
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName = "기타";

				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null){
					sheet = workbook.createSheet(sheetName);
				}

				if(sheet == null) return  -1;
				/* 테이블 헤더 설정 (No., 주문일시, 우편번호 제외) */
				Row row_head = sheet.createRow(0);	        // 라인 생성
				int columnIdx = 0;
				for(int i=0; i< headerColumns.length; i++){
					// Example: title index 2 lands in column 0 and index 4 in column 1, since
					// indices 0, 1 and 3 are skipped.
					if(i==0 || i==1 || i==3) continue;
					Cell cell_tmp  = row_head.createCell(columnIdx);
					cell_tmp.setCellValue(headerColumns[i]);
					if(columnIdx == 3)
						sheet.setColumnWidth(columnIdx, 3000);
					else if(columnIdx == 4 || columnIdx == 5)
						sheet.setColumnWidth(columnIdx, 2000);
					else if(columnIdx == 1 || columnIdx == 7)
						sheet.setColumnWidth(columnIdx, 10000);
					else if(columnIdx == 8)
						sheet.setColumnWidth(columnIdx, 6000);
					else
						sheet.setColumnWidth(columnIdx, 4000);
					cell_tmp.setCellStyle(cs_center);
					columnIdx++;
				}
				int rowIdx = 1;
				for(PickupDto dto : sheetlotte){
					String value_expcd = dto.getExpcd();
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd .length()==0) value_expcd = "기타";
					if(!value_expcd .equals(sheetName)) continue;
					Row row = sheet.createRow(rowIdx);        // 라인 생성
					int cellIdx = 0;
					Cell cell_tmp2  = row.createCell(cellIdx);
					cell_tmp2.setCellStyle(cs_left);
					cell_tmp2  = row.createCell(0);
					cell_tmp2.setCellValue(dto.getRcvnam());
					cell_tmp2  = row.createCell(1);
					cell_tmp2.setCellValue(dto.getAddr());
					cell_tmp2  = row.createCell(2);
					cell_tmp2.setCellValue(dto.getClpno());
					cell_tmp2  = row.createCell(3);
					cell_tmp2.setCellValue(dto.getTelno());
					cell_tmp2  = row.createCell(4);
					cell_tmp2.setCellValue(dto.getQty());

					// 배송비 구간을 A~D 코드로 변환 (해당 구간이 없으면 금액 그대로)
					int shpfee = Integer.parseInt(dto.getShpfee());
					cell_tmp2  = row.createCell(5);
					// Bands: up to 2500 gives A, up to 3000 B, up to 4000 C, exactly 5000 D, and
					// any other fee its own text. Example: 3500 gives C, 4500 gives "4500", 6000
					// gives "6000".
					cell_tmp2.setCellValue((shpfee<=2500? "A" :(shpfee<=3000? "B": (shpfee<=4000?"C"  :(shpfee==5000?"D" : dto.getShpfee())))));
					cell_tmp2  = row.createCell(6);
					// Any credit other than 착불 is written as 신용.
					cell_tmp2.setCellValue(("착불".equals(dto.getCredit())? "착불" : "신용"));
					cell_tmp2  = row.createCell(7);
					cell_tmp2.setCellValue(dto.getExpprodnm());
					cell_tmp2  = row.createCell(8);
					cell_tmp2.setCellValue(dto.getMessge());
					cell_tmp2  = row.createCell(9);
					cell_tmp2.setCellValue(dto.getPkgclss());
					cell_tmp2  = row.createCell(10);
					cell_tmp2.setCellValue(dto.getShipcls());
					cell_tmp2  = row.createCell(11);
					cell_tmp2.setCellValue(dto.getSabordno());
					cell_tmp2  = row.createCell(12);
					cell_tmp2.setCellValue(dto.getShopid());
					cell_tmp2  = row.createCell(13);
					cell_tmp2.setCellValue(dto.getOrdnm());
					cell_tmp2  = row.createCell(14);
					cell_tmp2.setCellValue(dto.getEtcmsg());
					cell_tmp2  = row.createCell(15);
					cell_tmp2.setCellValue(dto.getMallcd());
					cell_tmp2  = row.createCell(16);
					cell_tmp2.setCellValue(dto.getOrdamt());

					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp);
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					// The row style fills empty cells white; written cells keep the style they
					// already have.
					row.setRowStyle(temp);

					if(cellIdx==2 || cellIdx==4 || cellIdx==5 || cellIdx==16){
						cell_tmp2.setCellStyle(cs_right);
					}
					else if(cellIdx==3 || cellIdx==6 || cellIdx==10 || cellIdx==11){
						cell_tmp2.setCellStyle(cs_center);
					}


					// Coral fill for addresses containing 제주, on the address cell in column 1.
					if(dto.getAddr().contains("제주")){
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
					cellIdx++;
					rowIdx++;
				} // end orderlist roof

			} // end user defined roof

			FileOutputStream fileOut = new FileOutputStream(newfile);
        	workbook.write(fileOut);
        	fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}

	/**
	 * 공용택배 생성
	 */
	private int printExpPickupListGongyong(String dateStr, String seq, List<PickupDto> sheetgongyong) {
		// Writes the shared grid's rows to one sheet named 전체 with 20 columns in header order,
		// using the header helper shared with two sheets of the combined file.
		try {
			/* 공용택배 파일내보내기 */
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath+File.separator+"공용"+".xlsx";
	        newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

	        String[] headerColumns ={"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화"
					,"수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호","쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

	        XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(CellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(CellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

			Sheet sheetAll = workbook.createSheet("전체");
			if(sheetAll == null) return -1;

	    	// Header widths: address and product columns 10000 units, message 5000, the rest 3000.
	    	excelProcessAmtNLotteHeader(headerColumns, sheetAll);

			int rowIdx = 1;
			for(PickupDto dto : sheetgongyong){
				Row row = sheetAll.createRow(rowIdx);        // 라인 생성
				row.createCell(0).setCellValue(dto.getSeq());
				row.createCell(1).setCellValue(dto.getRorddt());
				row.createCell(2).setCellValue(dto.getRcvnam());
				row.createCell(3).setCellValue(dto.getPstno());
				row.createCell(4).setCellValue(dto.getAddr());
				row.createCell(5).setCellValue(dto.getClpno());
				row.createCell(6).setCellValue(dto.getTelno());
				row.createCell(7).setCellValue(dto.getQty());
				row.createCell(8).setCellValue(dto.getShpfee());
				row.createCell(9).setCellValue(dto.getCredit());
				row.createCell(10).setCellValue(dto.getExpprodnm());
				row.createCell(11).setCellValue(dto.getMessge());
				row.createCell(12).setCellValue(dto.getPkgclss());
				row.createCell(13).setCellValue(dto.getShipcls());
				row.createCell(14).setCellValue(dto.getSabordno());
				row.createCell(15).setCellValue(dto.getShopid());
				row.createCell(16).setCellValue(dto.getOrdnm());
				row.createCell(17).setCellValue(dto.getEtcmsg());
				row.createCell(18).setCellValue(dto.getMallcd());
				row.createCell(19).setCellValue(dto.getOrdamt());

				XSSFCellStyle temp = workbook.createCellStyle();
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp);
				temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
				row.setRowStyle(temp);

				// Coral fill on the address in column 4 for 제주 addresses.
				if(dto.getAddr().contains("제주")){
					color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.CORAL.getIndex());
					temp.setFillForegroundColor(color_temp);
					row.getCell(4).setCellStyle(temp);
				}

				rowIdx++;
			} // end orderlist roof


			FileOutputStream fileOut = new FileOutputStream(newfile);
        	workbook.write(fileOut);
        	fileOut.close();

			// The success path returns here; the return below is reached after a failure.
			YDMAStringUtil.Print(" 출고 리스트 생성 종료");
			return 0;
		} catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		return 0;
	}

	/**
	 * 롯데택배 파일 생성
	 */
	private int printExpPickupListLotte(String dateStr, String seq, List<PickupDto> sheetlotte) {
		// Writes one courier file with a sheet per cleaned expcd, in the 17-column layout of
		// printExpPickupListhanjin but with the raw fee and, in column 15, the ERP codes of the
		// order. No rows means no file.
		try {
			/* 롯데택배 파일내보내기 */
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath+File.separator+"롯데택배"+".xlsx";
	        newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

	        String[] headerColumns ={"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화"
					,"수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호","쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm = new ArrayList<String>();
			for(PickupDto tempList: sheetlotte){
				expcdnm.add(tempList.getExpcd());
			}
			List<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));
			// Early return when the list is empty, so no empty workbook is written.
			if(uniqueItems.size()==0) return 0;
	        XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(CellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(CellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

			for(String sheetName : uniqueItems){
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName = "기타";

				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null){
					sheet = workbook.createSheet(sheetName);
				}

				if(sheet == null) return  -1;
				/* 테이블 헤더 설정 (No., 주문일시, 우편번호 제외) */
				Row row_head = sheet.createRow(0);	        // 라인 생성
				int columnIdx = 0;
				for(int i=0; i< headerColumns.length; i++){
					if(i==0 || i==1 || i==3) continue;
					Cell cell_tmp  = row_head.createCell(columnIdx);
					cell_tmp.setCellValue(headerColumns[i]);
					if(columnIdx == 3)
						sheet.setColumnWidth(columnIdx, 3000);
					else if(columnIdx == 4 || columnIdx == 5)
						sheet.setColumnWidth(columnIdx, 2000);
					else if(columnIdx == 1 || columnIdx == 7)
						sheet.setColumnWidth(columnIdx, 10000);
					else if(columnIdx == 8)
						sheet.setColumnWidth(columnIdx, 6000);
					else
						sheet.setColumnWidth(columnIdx, 4000);
					cell_tmp.setCellStyle(cs_center);
					columnIdx++;
				}
				int rowIdx = 1;
				for(PickupDto dto : sheetlotte){
					String value_expcd = dto.getExpcd();
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd .length()==0) value_expcd = "기타";
					if(!value_expcd .equals(sheetName)) continue;
					Row row = sheet.createRow(rowIdx);        // 라인 생성
					Cell cell_tmp2  = row.createCell(0);
					cell_tmp2.setCellValue(dto.getRcvnam());
					cell_tmp2  = row.createCell(1);
					cell_tmp2.setCellValue(dto.getAddr());
					cell_tmp2  = row.createCell(2);
					cell_tmp2.setCellValue(dto.getClpno());
					cell_tmp2  = row.createCell(3);
					cell_tmp2.setCellValue(dto.getTelno());
					cell_tmp2  = row.createCell(4);
					cell_tmp2.setCellValue(dto.getQty());
					cell_tmp2  = row.createCell(5);
					cell_tmp2.setCellValue(dto.getShpfee());
					cell_tmp2  = row.createCell(6);
					cell_tmp2.setCellValue(("착불".equals(dto.getCredit())? dto.getCredit() : "신용"));
					cell_tmp2  = row.createCell(7);
					cell_tmp2.setCellValue(dto.getExpprodnm());
					cell_tmp2  = row.createCell(8);
					cell_tmp2.setCellValue(dto.getMessge());
					cell_tmp2  = row.createCell(9);
					cell_tmp2.setCellValue(dto.getPkgclss());
					cell_tmp2  = row.createCell(10);
					cell_tmp2.setCellValue(dto.getShipcls());
					cell_tmp2  = row.createCell(11);
					cell_tmp2.setCellValue(dto.getSabordno());
					cell_tmp2  = row.createCell(12);
					cell_tmp2.setCellValue(dto.getShopid());
					cell_tmp2  = row.createCell(13);
					cell_tmp2.setCellValue(dto.getOrdnm());
					cell_tmp2  = row.createCell(14);
					cell_tmp2.setCellValue(dto.getEtcmsg());

					ProductMstDao mdao = new ProductMstDao();
					String ecountcd = "(";
					// One DAO query per row, keyed by rorddt, ordseq and seq. Codes are joined in
					// brackets: A1 and B2 give "(A1,B2)", and none gives "()".
					List<List<String>> mstlist = mdao.getERPCodeList(dto.getRorddt(), dto.getOrdseq(), dto.getSeq());
					for(int e=0; e < mstlist.size(); e++){
						ecountcd += mstlist.get(e).get(0);
						if(e+1 < mstlist.size()){
							ecountcd += ",";
						}
					}
					ecountcd += ")";
					cell_tmp2  = row.createCell(15);
					cell_tmp2.setCellValue(ecountcd);
					cell_tmp2  = row.createCell(16);
					cell_tmp2.setCellValue(dto.getOrdamt());

					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp);
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					// Row default is left-aligned white; for a 제주 address, column 1 gets the coral
					// style below.
					row.setRowStyle(cs_left);

					if(dto.getAddr().contains("제주")){
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
					rowIdx++;
				} // end orderlist roof

			} // end user defined roof

			FileOutputStream fileOut = new FileOutputStream(newfile);
        	workbook.write(fileOut);
        	fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}

	/**
	 * Writes the combined-courier file with four sheets, one per grid list passed in, each with
	 * its own header helper and row writer. The sheets are created before any rows, and the file
	 * is written only after every row, so a failure in a row writer leaves no file.
	 */
	private int printExpPickupListHapdong(String dateStr, String seq, List<PickupDto> sheetdeasin2, List<PickupDto> sheetamt, List<PickupDto> sheetlotte3500, List<PickupDto> sheetcheonil) {

		CommonDao dao = new CommonDao();

		try {

			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "합동택배" + ".xlsx";

			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			// Header arrays differ per sheet; the amount and 3500 sheets use the 20-title array,
			// the other two have their own.
			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"};
			String[] headerColumns_CHEONIL = {"받는사람","전화번호","휴대폰번호","우편번호","주소","품명","수량","운임구분","운송구분","배송메세지","업체명","주문번호","거래처전화번호","적용품명"};
			String[] headerColumns_DAESIN = {"발화주전화","발화주명","수화주전화1","수화주전화2","수화주명","우편번호","수화주주소","품명","포장","수량","지불","운송상품","총운임", "품명" , "집하소"};

			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());

			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());


			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(CellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(CellStyle.SOLID_FOREGROUND);


			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(CellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(CellStyle.SOLID_FOREGROUND);


			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(CellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(CellStyle.SOLID_FOREGROUND);

			Sheet sheetDEASIN = workbook.createSheet("대신택배");
			if(sheetDEASIN == null)
			{
				return -1;
			}
			
			excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);

			int rowIdxDEASIN = 1;

			Sheet sheetAmt = workbook.createSheet("택배비초과");
			if(sheetAmt == null)
			{
				return -1;
			}

			excelProcessAmtNLotteHeader(headerColumns, sheetAmt);

			int rowIdxAmt = 1;
			
			Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
			if(sheetlotte == null)
			{
				return -1;
			}

			excelProcessAmtNLotteHeader(headerColumns, sheetlotte);

			int rowIdxlotte = 1;
			
			Sheet sheetCheonil = workbook.createSheet("천일택배_신양식");
			if(sheetCheonil == null)
			{
				return -1;
			}

			excelProcessCheonilHeader(headerColumns_CHEONIL, sheetCheonil);

			int rowIdxcheonil = 1;

			for(PickupDto rowdeasin : sheetdeasin2) {
				excelProcessUnableAreaToExpress(workbook, sheetDEASIN, rowIdxDEASIN, rowdeasin);

				rowIdxDEASIN++;
			}

			for(PickupDto rowamt : sheetamt) {
				// This writer returns the next row index itself; the other loops advance their
				// index.
				rowIdxAmt = excelProcess50000Uper(headerColumns, workbook, sheetAmt, rowIdxAmt, rowamt);
			}
			
			for(PickupDto rowlotte3500 : sheetlotte3500) {
				excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte, rowlotte3500);
				rowIdxlotte++;
			}

			for(PickupDto rowcheonil : sheetcheonil) {
				excelProcessCheonil(headerColumns, workbook, sheetCheonil, rowIdxcheonil, rowcheonil);

				rowIdxcheonil++;
			}

			FileOutputStream fileOut = new FileOutputStream(newfile);

			workbook.write(fileOut);

			fileOut.close();

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		YDMAStringUtil.Print("출고 리스트 생성 종료");

		return 0;
	}

	/**
	 * Header row of the first sheet, 15 titles; column 6, the receiver address, is widest at 10000
	 * units, about 39 characters.
	 */
	private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {

		Row row_head = sheetDEASIN.createRow(0);

		for (int i = 0; i < headerColumns_DAESIN.length; i++) {

			Cell cell = row_head.createCell(i);

			cell.setCellValue(headerColumns_DAESIN[i]);

			if(i == 0 || i == 3)
			{
				sheetDEASIN.setColumnWidth(i, 2000);
			}
			else if(i == 6)
			{
				sheetDEASIN.setColumnWidth(i, 10000);
			}
			else if(i == 13)
			{
				sheetDEASIN.setColumnWidth(i, 8000);
			}
			else
			{
				sheetDEASIN.setColumnWidth(i, 3000);
			}
		}
	}
	
	/**
	 * 20-title header used by three sheets; address (4) and product (10) are 10000 units wide,
	 * message (11) 5000, the rest 3000.
	 */
	private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
		
		Row row_head = sheetlotte.createRow(0);

		for (int i = 0; i < headerColumns.length; i++) {

			Cell cell = row_head.createCell(i);

			cell.setCellValue(headerColumns[i]);

			if(i == 4 || i == 10)
			{
				sheetlotte.setColumnWidth(i, 10000);
			}
			else if(i == 11)
			{
				sheetlotte.setColumnWidth(i, 5000);
			}
			else
			{
				sheetlotte.setColumnWidth(i, 3000);
			}
		}

	}

	/**
	 * 14-title header; address (4) is 10000 units, quantity (6) 2000, applied name (13) 7000, the
	 * rest 3000.
	 */
	private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {

		Row row_head = sheetcheonil.createRow(0);

		for (int i = 0; i < headerColumns_CHEONIL.length; i++) {

			Cell cell = row_head.createCell(i);

			cell.setCellValue(headerColumns_CHEONIL[i]);


			if(i == 4) {
				sheetcheonil.setColumnWidth(i, 10000);
			}else if(i == 6) {

				sheetcheonil.setColumnWidth(i, 2000);
			}else if(i == 13) {
				sheetcheonil.setColumnWidth(i, 7000);
			}else {

				sheetcheonil.setColumnWidth(i, 3000);
			}

		}

	}

	/**
	 * Writes one row of the first combined sheet: fixed sender values in columns 0 and 1, fixed
	 * product, packing and service text in 7, 8 and 11, column 3 empty, and total freight in
	 * column 12. Freight uses a floor of 5000 per unit: fee 3000 with quantity 2 gives "10000",
	 * fee 6000 with quantity 2 gives "12000".
	 */
	private void excelProcessUnableAreaToExpress(XSSFWorkbook workbook,Sheet sheetDEASIN, int rowIdxDEASIN,PickupDto rowContents) {


		Row row2 = sheetDEASIN.createRow(rowIdxDEASIN);

		Cell cell = row2.createCell(0);
		cell.setCellValue("16000000");

		cell = row2.createCell(1);
		cell.setCellValue("가나상사");

		cell = row2.createCell(2);
		cell.setCellValue(rowContents.getClpno());

		cell = row2.createCell(4);
		cell.setCellValue(rowContents.getRcvnam());

		cell = row2.createCell(5);
		cell.setCellValue(rowContents.getPstno());

		cell = row2.createCell(6);
		cell.setCellValue(rowContents.getAddr());

		cell = row2.createCell(7);
		cell.setCellValue("가구");

		cell = row2.createCell(8);
		cell.setCellValue("박스");

		cell = row2.createCell(9);
		cell.setCellValue(rowContents.getQty());

		cell = row2.createCell(10);
		cell.setCellValue(rowContents.getCredit());

		cell = row2.createCell(11);
		cell.setCellValue("택배");

		cell = row2.createCell(12);

		String value = "";
		if(Integer.parseInt(rowContents.getShpfee()) < 5000) 
		{
			value = String.valueOf(5000 * Integer.parseInt(rowContents.getQty()));
		}
		else 
		{
			value = String.valueOf(Integer.parseInt(rowContents.getShpfee()) * Integer.parseInt(rowContents.getQty()));
		}

		cell.setCellValue(value);

		cell = row2.createCell(13);
		cell.setCellValue(rowContents.getExpprodnm());


		XSSFCellStyle temp = workbook.createCellStyle();

		// 제주 addresses get coral, the others white.
		if(rowContents.getAddr().indexOf("제주") != -1)
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else 
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());

			temp.setFillForegroundColor(color_temp);
		}


		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		cell.setCellStyle(temp);


	}

	/**
	 * Writes one 20-column row to the amount sheet in header order, fills the row coral for 제주
	 * addresses and white otherwise, and returns the next free row index.
	 */
	private int excelProcess50000Uper(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetAmt, int rowIdxAmt,PickupDto rowContents) {

		Row row = sheetAmt.createRow(rowIdxAmt);

		row.createCell(0).setCellValue(rowContents.getSeq());
		row.createCell(1).setCellValue(rowContents.getRorddt());
		row.createCell(2).setCellValue(rowContents.getRcvnam());
		row.createCell(3).setCellValue(rowContents.getPstno());
		row.createCell(4).setCellValue(rowContents.getAddr());
		row.createCell(5).setCellValue(rowContents.getClpno());
		row.createCell(6).setCellValue(rowContents.getTelno());
		row.createCell(7).setCellValue(rowContents.getQty());
		row.createCell(8).setCellValue(rowContents.getShpfee());
		row.createCell(9).setCellValue(rowContents.getCredit());
		row.createCell(10).setCellValue(rowContents.getExpprodnm());
		row.createCell(11).setCellValue(rowContents.getMessge());
		row.createCell(12).setCellValue(rowContents.getPkgclss());
		row.createCell(13).setCellValue(rowContents.getShipcls());
		row.createCell(14).setCellValue(rowContents.getSabordno());
		row.createCell(15).setCellValue(rowContents.getShopid());
		row.createCell(16).setCellValue(rowContents.getOrdnm());
		row.createCell(17).setCellValue(rowContents.getEtcmsg());
		row.createCell(18).setCellValue(rowContents.getMallcd());
		row.createCell(19).setCellValue(rowContents.getOrdamt());

		XSSFCellStyle temp = workbook.createCellStyle();

		if(rowContents.getAddr().contains("제주"))
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}


		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		row.setRowStyle(temp);

		rowIdxAmt++;
		
		return rowIdxAmt;
	}

	/**
	 * Same 20-column row and fill rule as excelProcess50000Uper for the 3500 sheet; here the
	 * caller advances the row index.
	 */
	private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte,
			int rowIdxlotte, PickupDto rowContents) {
		
		Row row = sheetlotte.createRow(rowIdxlotte);

		row.createCell(0).setCellValue(rowContents.getSeq());
		row.createCell(1).setCellValue(rowContents.getRorddt());
		row.createCell(2).setCellValue(rowContents.getRcvnam());
		row.createCell(3).setCellValue(rowContents.getPstno());
		row.createCell(4).setCellValue(rowContents.getAddr());
		row.createCell(5).setCellValue(rowContents.getClpno());
		row.createCell(6).setCellValue(rowContents.getTelno());
		row.createCell(7).setCellValue(rowContents.getQty());
		row.createCell(8).setCellValue(rowContents.getShpfee());
		row.createCell(9).setCellValue(rowContents.getCredit());
		row.createCell(10).setCellValue(rowContents.getExpprodnm());
		row.createCell(11).setCellValue(rowContents.getMessge());
		row.createCell(12).setCellValue(rowContents.getPkgclss());
		row.createCell(13).setCellValue(rowContents.getShipcls());
		row.createCell(14).setCellValue(rowContents.getSabordno());
		row.createCell(15).setCellValue(rowContents.getShopid());
		row.createCell(16).setCellValue(rowContents.getOrdnm());
		row.createCell(17).setCellValue(rowContents.getEtcmsg());
		row.createCell(18).setCellValue(rowContents.getMallcd());
		row.createCell(19).setCellValue(rowContents.getOrdamt());

		XSSFCellStyle temp = workbook.createCellStyle();

		if(rowContents.getAddr().indexOf("제주") != -1)
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}

		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		row.setRowStyle(temp);

	}




	/**
	 * Writes one row in the 14-column layout of the fourth sheet; column 12 stays empty and column
	 * 5 joins a fixed word with the fee, so fee "3000" gives that word followed by 3000.
	 */
	private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil,
			int rowIdxcheonil, PickupDto rowContents) {

		Row row2 = sheetcheonil.createRow(rowIdxcheonil);

		row2.createCell(0).setCellValue(rowContents.getRcvnam());
		row2.createCell(1).setCellValue(rowContents.getTelno());
		row2.createCell(2).setCellValue(rowContents.getClpno());
		row2.createCell(3).setCellValue(rowContents.getPstno());
		row2.createCell(4).setCellValue(rowContents.getAddr());
		row2.createCell(5).setCellValue("가구" + rowContents.getShpfee());
		row2.createCell(6).setCellValue(rowContents.getQty());
		row2.createCell(7).setCellValue(rowContents.getCredit());
		row2.createCell(8).setCellValue(rowContents.getShipcls());
		row2.createCell(9).setCellValue(rowContents.getMessge());
		row2.createCell(10).setCellValue(rowContents.getShopid());
		row2.createCell(11).setCellValue(rowContents.getSabordno());
		row2.createCell(13).setCellValue(rowContents.getExpprodnm());

		XSSFCellStyle temp = workbook.createCellStyle();

		if(rowContents.getAddr().contains("제주"))
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else 
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}

		temp.setAlignment(CellStyle.ALIGN_LEFT);
		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		row2.setRowStyle(temp);

		// separate style copies so each alignment applies only to its own cells
		XSSFCellStyle tempRight = workbook.createCellStyle();
		// cloneStyleFrom copies fill colour and pattern, so the three styles differ only in
		// alignment.
		tempRight.cloneStyleFrom(temp);
		tempRight.setAlignment(CellStyle.ALIGN_RIGHT);

		row2.getCell(7).setCellStyle(tempRight);
		row2.getCell(8).setCellStyle(tempRight);

		XSSFCellStyle tempCenter = workbook.createCellStyle();
		tempCenter.cloneStyleFrom(temp);
		tempCenter.setAlignment(CellStyle.ALIGN_CENTER);

		row2.getCell(1).setCellStyle(tempCenter);
		row2.getCell(5).setCellStyle(tempCenter);
		row2.getCell(6).setCellStyle(tempCenter);
		row2.getCell(9).setCellStyle(tempCenter);
		row2.getCell(13).setCellStyle(tempCenter);

	}

	/**
	 * Looks up a postal code for an address through a browser session driven by Selenium
	 * ChromeDriver. The address is cut at the first "(" and then at the first ",", typed into the
	 * search page with Enter, and after a one-second wait the first result row's text is read; its
	 * first five characters are returned. Errors give "", and the driver is closed in the finally
	 * block.
	 */
	public String getPostno(String addr) {

		if(addr.contains("(")) {
			// Example: "Main St 1 (Bldg)" becomes "Main St 1 " before the comma check.
			String[] addrs = addr.split("\\(");
			addr = addrs[0];
		}

		if(addr.contains(",")) {
			String[] addrs = addr.split(",");
			addr = addrs[0];
		}

		ChromeDriver driver = ChromeExtention.getInstace().getDriver(true, true);

		String postno = "";

		try {

			String URL = "https://www.epost.go.kr/search.RetrieveIntegrationNewZipCdList.comm";

			ChromeScript.get().get(driver, URL);

			driver.findElementById("keyword").sendKeys(addr+Keys.ENTER);

			// Fixed wait for the result table; a slower page yields no row, and the catch leaves
			// postno as "".
			Thread.sleep(1000);

			postno = driver.findElementByXPath("//*[@id=\"body_layout\"]/div/div[1]/div[2]/div/div/div/div/table/tbody/tr[1]").getText();

		} catch (Exception e) {

		} finally {

			driver.close();

		}

		// Text shorter than five characters comes back whole.
		return postno.length() >= 5 ? postno.substring(0, 5) : postno;
	}

	/**
	 * The month goes straight to DateTime, which counts months from 0, so callers pass the
	 * calendar month minus 1.
	 */
	public void setUploadDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}

	/**
	 * Index into the items 1 to 5: 0 selects round "1".
	 */
	public void setUploadSeq(int seq) {
		cb_ordseq.select(seq);
	}

	/**
	 * Supplies cell text and colours for the grids. getColumnText maps a column index to a
	 * PickupDto getter in column_name order, and getBackground computes a per-row flag and colour
	 * when column 0 is asked for.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";

			// Inputs hold PickupDto rows, so the cast matches what the content provider returns.
			PickupDto dto = (PickupDto) element;

			switch (columnIndex) {
			case 0:
				value = dto.getOrddt();
				break;
			case 1:
				value = dto.getOrdseq();
				break;
			case 2:
				value = dto.getSeq();
				break;
			case 3:
				value = dto.getRorddt();
				break;
			case 4:
				value = dto.getRcvnam();
				break;
			case 5:
				// A blank postal code is looked up with getPostno and stored back into the row, so
				// the browser lookup runs on the UI thread while the cell is drawn, and again on
				// later redraws until it gets a non-blank code.
				if (dto.getPstno().trim().length() == 0) {
					dto.setPstno(getPostno(dto.getAddr()));
				}
				value = dto.getPstno();
				break;
			case 6:
				value = dto.getAddr();
				break;
			case 7:
				value = dto.getClpno();
				break;
			case 8:
				value = dto.getTelno();
				break;
			case 9:
				value = dto.getQty();
				break;
			case 10:
				value = dto.getShpfee();
				break;
			case 11:
				value = dto.getCredit();
				break;
			case 12:
				value = dto.getExpprodnm();
				break;
			case 13:
				value = dto.getMessge();
				break;
			case 14:
				value = dto.getPkgclss();
				break;
			case 15:
				value = dto.getShipcls();
				break;
			case 16:
				value = dto.getSabordno();
				break;
			case 17:
				value = dto.getShopid();
				break;
			case 18:
				value = dto.getOrdnm();
				break;
			case 19:
				value = dto.getEtcmsg();
				break;
			case 20:
				value = dto.getMallcd();
				break;
			case 21:
				value = dto.getOrdamt();
				break;
			case 22:
				value = dto.getProdcd();
				break;
			case 23:
				value = dto.getOptdesc();
				break;
			case 24:
				value = dto.getExpbundnm();
				break;
			case 25:
				value = dto.getBoxcnt();
				break;
			case 26:
				value = dto.getExpfile();
				break;
			case 27:
				value = dto.getExpcd();
				break;
			case 28:
				value = dto.getFlagset();
				break;
			case 29:
				value = dto.getProdcdm();
				break;
			case 30:
				value = dto.getExpinvqty();
				break;
			case 31:
				value = dto.getProdnm();
				break;
			case 32:
				value = dto.getSpecdes();
				break;
			case 33:
				value = dto.getQty2();
				break;
			case 34:
				value = dto.getRacknm();
				break;
			case 35:
				value = dto.getOptprodcd();
				break;
			case 36:
				value = dto.getExpinner();
				break;
			case 37:
				value = dto.getExpcostnm();
				break;
			case 38:
				value = dto.getExpnm();
				break;
			case 39:
				value = dto.getInvno();
				break;
			case 40:
				value = dto.getEtc();
				break;
			case 41:
				value = dto.getExpsenddt();
				break;
			case 42:
				value = dto.getExprecvdt();
				break;
			case 43:
				value = dto.getNeccd1();
				break;
			case 44:
				value = dto.getNeccd2();
				break;
			case 45:
				value = dto.getNeccd3();
				break;
			case 46:
				value = dto.getProdnm();
				break;
			case 47:
				value = dto.getFlag();
				break;
			case 48:
				value = dto.getSuppdt();
				break;
			case 49:
				value = dto.getPicqty();
				break;
			}
			
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {

			return null;
		}

		/**
		 * Called per cell; the row-level work runs at column 0. There it advances the progress
		 * window and, for rows with non-zero quantity and fee, asks PickupDao for the receiver's
		 * summed amount and sets etc to "1" or "2" above a threshold. Then it picks the colour:
		 * white, magenta for four island areas, green when etc is "1" or "2".
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;

			PickupDto list = (PickupDto) element;

			if (columnIndex == 0) {
				// Progress display while the rows are being rendered
				count++;
				// count against the size of the last load: the window shows while count is below
				// it and hides once it reaches it.
				if (sheetContents.size() > count) {
					bar1.setMaximum(sheetContents.size());
					bar1.setValue(count);
					bar1.setStringPainted(true);
					frame1.setVisible(true);
				} else {
					frame1.setVisible(false);
				}

				// Date and round are read from the widgets on each call, so changing them before a
				// redraw changes the sums queried.
				String orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
				String ordseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
				
				// Rows whose quantity or fee text is "0" skip the query and keep their current
				// etc.
				if (!list.getQty().equals("0") && !list.getShpfee().equals("0")) {
					try {
						int result;
						PickupDao csDao = new PickupDao();
						
						// Capital-area addresses are flagged at a lower summed amount than other regions
						if (list.getAddr().contains("서울") || list.getAddr().contains("인천") || list.getAddr().contains("경기")) {
							// Example: a sum of 70000 sets etc to "1" for an address containing
							// 인천, while elsewhere a row stays unflagged until its sum passes
							// 100000.
							result = csDao.getSumExpress(orddt, ordseq, list.getRcvnam());
							if (result > 50000) {
								list.setEtc("1");
							}
						} else {
							result = csDao.getSumExpress(orddt, ordseq, list.getRcvnam());
							if (result > 100000) {
								list.setEtc("2");
							}
						}
					} catch (Exception ex) {
						// A failed query leaves etc as it was.
						ex.printStackTrace();
					}
				}
			}
			
			bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
			
			// Island addresses are magenta unless a green flag applies, since the etc checks come
			// after this one.
			if (list.getAddr().contains("제주") || list.getAddr().contains("완도") 
					|| list.getAddr().contains("울릉") || list.getAddr().contains("신안군")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_MAGENTA);
			}
			
			// Both flag values give the same green, so the colour does not tell the two thresholds
			// apart.
			if (list.getEtc() != null && list.getEtc().equals("1")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			if (list.getEtc() != null && list.getEtc().equals("2")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}
	}
}
