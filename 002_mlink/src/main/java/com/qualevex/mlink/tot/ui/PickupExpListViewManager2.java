/*
 * Builds an SWT screen that loads assignment rows (PickupDto) for one shipper, date and round and
 * spreads them over one grid per courier tab. From there the user can edit, merge, move, delete,
 * export and transmit the selected rows. The field tabMenu holds the label of the selected
 * innermost tab. Most actions switch on it to pick the matching Grid and GridTableViewer, read
 * that viewer's input list and index it with the grid's selection indices, so grid row order must
 * equal list order. Rows are PickupDto objects shared by reference between viewers, dialogs and
 * DAO calls, and getDBExpressAllList is the reload called after most database writes.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.BrandCombo;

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
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.tot.common.YDMACommonCode;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import java.util.Arrays;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Hashtable;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.swt.widgets.FileDialog;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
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
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import java.awt.BorderLayout;
import javax.swing.WindowConstants;
import com.qualevex.mlink.tot.data.dao.CommonDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDemonThread;
import java.io.File;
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
 * Composite that owns every widget of the screen and all actions on it. The constructor builds the
 * layout and loads data, and the button listeners call the protected action methods below. Dialogs
 * receive this instance and call back into public methods such as setListView, clickMoved and
 * setProdcdInfo.
 */
public class PickupExpListViewManager2 extends Composite {
	
	/**
	 * Public identifier string for this view; the shown code only declares it and never reads it.
	 */
	public static String ID  ="com.qualevex.mlink.tot.command.PickupExpListViewManager.ID";
	
	// Table에서 적용될 Column의 Title Name[0], Width[1]
	String[][] column_name = {
			{"업로드일자", "100"}
			, {"차수", "45"}
			, {"No.", "50"}
			, {"주문일시", "100"}
			, {"수취인명", "80"}
			, {"우편번호", "80"}
			, {"주소", "450"}
			, {"핸드폰", "130"}
			, {"일반전화", "130"}
			, {"수량", "50"}
			, {"배송비", "70"}
			, {"신용", "50"}
			, {"배송상품", "350"}
			, {"메세지", "200"}
			, {"포장구분", "40"}
			, {"배송구분", "80"}
			, {"사방넷주문번호", "130"}
			, {"쇼핑몰아이디", "180"}
			, {"주문자명(예금주)", "150"}
			, {"기타메시지", "150"}
			, {"MALL", "0"}
			, {"주문금액", "80"}
			, {"상품코드", "130"}
			, {"주문(옵션)", "250"}
			, {"묶음기준명", "350"}
			, {"박스수량", "40"}
			, {"택배파일", "0"}
			, {"택배사", "80"}
			, {"셋트유무","75"}
			, {"대표상품코드", "130"}
			, {"묶음기준수량","40"}
			, {"상품명", "200"}
			, {"규격", "80"}
			, {"발주수량", "50"}
			, {"랙상품묶음기준명", "180"}
			, {"대표상품코드(옵션경우)","50"}
			, {"타제품과포함배송여부", "50"}
			, {"배송비명칭", "50"}
			, {"택배업체명","80"}
			, {"송장", "100"}
			, {"비고", "0"}
			, {"송장송신일시","160"}
			, {"송장수신일시","160"}
			, {"랙", "0"}
			, {"층", "0"}
			, {"셀", "0"}
			, {"FLAG", "0"}
			, {"출고일자","120"}
			, {"출고수량","80"}
	};
	
	/**
	 * Orders two string rows by the integer held at position 2, ascending. For example a row whose
	 * third element is "7" sorts before one holding "12", which a plain string comparison would
	 * reverse.
	 */
	class CustomComparator implements Comparator<List<String>>
	{
			
		@Override
		public int compare(List<String> o1, List<String> o2) {
			
		
			// Integer.parseInt throws NumberFormatException when element 2 is not a whole number,
			// and get(2) throws IndexOutOfBoundsException for rows shorter than three elements.
			// Equal numbers return 0, so a stable sort keeps their input order.
			return (
				Integer.parseInt(o1.get(2)) < Integer.parseInt(o2.get(2)) ? -1 
					: (Integer.parseInt(o1.get(2)) > Integer.parseInt(o2.get(2)) ? 1 
							:(0)
				)
			);
			
			
		}
			
		
	}
	
	/**
	 * Used as the title of every message and question dialog this screen opens.
	 */
	public static String TITLE = "할당관리";
	/**
	 * Static, so every instance shares it; sendToExpress and sendToSabangNet fill it from the
	 * "ftp.host" property just before comparing it with the JDBC URL.
	 */
	static String host;
	public String key_orddt, key_seq;
	
	public int selectedIdx = -1;
	String orderListFullPath;
	
	/**
	 * Assignment date picker; YDMATimeUtil.getOrddtDate and getRoRddtDate turn it into the date
	 * strings the DAO queries and the export file names use.
	 */
	public DateTime dt_orddt;
	/**
	 * Round selector with items "1" to "5". Because it is read-only and item 0 is selected at
	 * start, getItem(getSelectionIndex()) always returns one of those five strings.
	 */
	public Combo cb_ordseq;
	
	
	int Excelcount = 0;
	
	JFrame frame;
    JProgressBar bar;
    Container container;
    Toolkit tk;
    Dimension screen;
    
    
    /**
     * One viewer per courier tab or sub-tab. Each viewer's getInput() is the List<PickupDto> shown
     * in its grid, and most actions edit that list in place and then refresh or set it again.
     */
    GridTableViewer tableViewer_HapCheonil;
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
     * Grids of the viewers above, kept separately because selection indices, header visibility and
     * column creation are done on the Grid, not on the viewer.
     */
    Grid gd_HPDeasin;
    Grid gd_HPAmt;
    Grid gd_HPLotte;
    Grid gd_HPCheonil;
    
    
    /**
     * Label of the innermost selected tab. The tab folder listeners and getDBExpressAllList write
     * it. Actions reject an empty value and the label of the grouping parent tab, because neither
     * names a grid.
     */
    String tabMenu = "";
    
    Grid gd_Lotte;
    Grid gd_Gongyong;
    
    /**
     * Nested folders: tabFolder is the top level, and tabFolder_1 holds the four sub-tabs of the
     * grouping tab. The others each hold a single "all" tab with one grid.
     */
    TabFolder tabFolder_1;
	TabFolder tabFolder_2;
	TabFolder tabFolder;
	
	
    TabItem tb_HAPDONGEXP ;
    TabItem tb_LOTTEEXP;
	
	TabFolder tabFolder_3;
	
	Button today;
	Button btn_search;
	Button btn_pickadd;
	Button btn_delete;
	Button btn_sort;
	Button btn_AsignDel;
	
	
	/**
	 * Sort key for getSortPickupList; item indexes 0 to 4 map to product name, shipping fee,
	 * receiver name, address and shop id.
	 */
	Combo cb_searchcombo;
	
	/**
	 * Plain SWT combo that BrandCombo wraps. Its first item is a prompt entry added before the
	 * brands are loaded.
	 */
	Combo cb_brands;
	/**
	 * Actions read the shipper code through this wrapper and treat getSelectionValue() == -1 as
	 * "no shipper chosen", stopping with a message.
	 */
	BrandCombo bcb_brands;
	
	


	/**
	 * Content provider that accepts either an array or any Collection. Every other input,
	 * including null, yields an empty array, so setInput(null) simply shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements
			IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {

			// Arrays are returned as they are; collections are copied with toArray, so the grid
			// shows the list's current order at refresh time.
			if (inputElement instanceof Object[])
                return (Object[]) inputElement;
            if (inputElement instanceof Collection)
                return ((Collection) inputElement).toArray();
            else
                return new Object[0];

		}
	}		//브랜드 콤보
	/**
	 * Free text for the search within results; Enter in this field and the search button both call
	 * SearchWithinResults.
	 */
	private Text txt_search;
	/**
	 * Field selector for the search within results; index 0 receiver name, 1 address, 2 delivery
	 * product name, 3 row number (exact match).
	 */
	private Combo cb_result;
	private ComboViewer comboViewer_3;
	private Label label_1;
	private Button btn_AllExcel;
	private Button btn_gift;
	private Label label_3;
	private Combo cb_mallid;
	private ComboViewer comboViewer_4;
	/**
	 * Two payment choices; the chosen text is written into the credit field of matching rows by
	 * expressSetPrice.
	 */
	private Combo cb_expprice;
	private ComboViewer comboViewer_6;
	private Button btn_change;
	/**
	 * Product code used by expressSetPrice; typed by hand or filled by setProdcdInfo from the
	 * product search dialog.
	 */
	private Text txt_prodcd;
	private Button btn_prodcd;
	private Label label_5;
	private Label label_6;
	private Button btn_daesinhqp;
	private TabItem tb_hanjin;
	private TabFolder tabFolder_4;
	private TabItem tb_hanjinall;
	private Grid gd_hanjin;
	/**
	 * Row count of the current tab, rewritten by setListSize.
	 */
	private Label lblNewLabel_2;
	private TabItem tb_kyungdong;
	private TabItem tabItem;
	private Grid gd_kyungdong;
	private Label label_9;
	private Button btnNewButton;
	/**
	 * Courier list for setExpressEdit; each item is "name_id", built by initExpress, with a prompt
	 * item first.
	 */
	private Combo cb_express;
	private Button btn_expmove;
	private TabFolder tabFolder_5;
	private TabItem tb_cj;
	private TabItem tb_cjall;
	private Grid gd_cj;
	private TabFolder tabFolder_6;
	private TabItem tb_post;
	private TabItem tb_postall;
	private Grid gd_post;
	private TabFolder tabFolder_7;
	private TabItem tb_logen;
	private TabItem tb_logenall;
	private Grid gd_logen;

	/**
	 * Builds the whole screen in a fixed order and ends by loading brands, mall names and
	 * couriers, then the data itself. The data load must come last because it reads the shipper,
	 * date and round controls created here.
	 */
	public PickupExpListViewManager2(Composite parent, int style) {
		super(parent, style);
		// FillLayout lets the single child composite take the whole area.
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		// One-column grid with no margins or spacing: the toolbar composite sits on top and the
		// tab folder below it takes the rest.
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The toolbar is a 25-column grid laid out row by row. The empty Labels below exist only
		// to fill cells, so adding or removing any control or spacer moves every following control
		// into a different column or row.
		GridLayout gl_composite_1 = new GridLayout(25, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		label_9 = new Label(composite_1, SWT.NONE);
		label_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_9.setText("화주사(회사)");

		cb_brands = new Combo(composite_1, SWT.NONE);
		// The prompt item sits at index 0, so setBrandNameCheck can select index 1 after the
		// brands are appended.
		cb_brands.setItems(new String[] { "회사선택" });
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				2, 1));
		cb_brands.select(0);
		
		// Wrapper that maps combo entries to shipper codes; setBrandNameCheck fills it after the
		// layout is built.
		bcb_brands = new BrandCombo(cb_brands);

		// Spacer cells; their count decides where the create button lands in the 25-column grid.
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

		// Button that opens the assignment creation dialog via getDBProduce.
		Button btn_Produce = new Button(composite_1, SWT.NONE);
		GridData gd_btn_Produce = new GridData(SWT.LEFT, SWT.BOTTOM, false, false,
				1, 1);
		gd_btn_Produce.heightHint = 25;
		gd_btn_Produce.widthHint = 90;
		btn_Produce.setLayoutData(gd_btn_Produce);
		btn_Produce.setText("생 성");
		btn_Produce.setToolTipText("생성");
		// Icons are looked up in the plugin bundle by id and path, so the bundle id string must
		// match the plugin that ships the icons.
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_Produce.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBProduce();
			}
		});

		// Button that clears the assignment of the current shipper, date and round via
		// setDBAsignDelete.
		btn_AsignDel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AsignDel = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_btn_AsignDel.heightHint = 25;
		btn_AsignDel.setLayoutData(gd_btn_AsignDel);
		btn_AsignDel.setToolTipText("기 할당생성된 정보를 삭제 초기화");
		btn_AsignDel.setText("할당초기화");
		btn_AsignDel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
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
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				true, 1, 1));
		lblNewLabel_1.setText("할당일자");

		// Date and round are read again by each action, so changing them does not reload the grids
		// until the search button or an action calls getDBExpressAllList.
		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// Passes the literal that setDefaultDate switches on, so both strings must stay identical
		// or the picker keeps its fallback date.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblNewLabel.horizontalIndent = 10;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("차수");

		// Read-only combo, so the user cannot type a round outside the five items set below.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_ordseq = comboViewer.getCombo();
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_cb_ordseq.widthHint = 25;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		cb_ordseq.setItems(new String[] { "1", "2", "3", "4", "5" });
		cb_ordseq.select(0);

		Button btn_AllExpList = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExpList = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_AllExpList.heightHint = 25;
		btn_AllExpList.setLayoutData(gd_btn_AllExpList);
		btn_AllExpList.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_AllExpList.setToolTipText("검색");
		// Reloads every grid for the current shipper, date and round.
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
		GridData gd_btn_ExpUp = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_ExpUp.heightHint = 25;
		gd_btn_ExpUp.widthHint = 90;
		btn_ExpUp.setLayoutData(gd_btn_ExpUp);
		btn_ExpUp.setText("택배전송");
		btn_ExpUp.setToolTipText("택배사전송");
		btn_ExpUp.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N내보내기.png"));
		// tabMenu is read when the button is pressed, so the tab shown at that moment decides
		// which grid's selection is sent.
		btn_ExpUp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToExpress(tabMenu);
			}
		});

		Button btn_songsin = new Button(composite_1, SWT.NONE);
		GridData gd_btn_songsin = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_songsin.heightHint = 25;
		gd_btn_songsin.widthHint = 90;
		btn_songsin.setLayoutData(gd_btn_songsin);
		btn_songsin.setText("송장수신");
		btn_songsin.setToolTipText("송장번호강제수신");
		btn_songsin.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N송장조회.png"));
		// Starts the background invoice-number fetch for the selected rows of the current tab.
		btn_songsin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getExpressReception(tabMenu);
			}
		});

		Button btn_Sabang = new Button(composite_1, SWT.NONE);
		GridData gd_btn_Sabang = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_Sabang.heightHint = 25;
		gd_btn_Sabang.widthHint = 90;
		btn_Sabang.setLayoutData(gd_btn_Sabang);
		btn_Sabang.setText("사방전송");
		btn_Sabang.setToolTipText("사방넷전송(송장번호)");
		btn_Sabang.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N내보내기.png"));
		// Sends the selected rows' invoice numbers to the order-collection service through
		// sendToSabangNet.
		btn_Sabang.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendToSabangNet();
			}
		});

		Button btn_move = new Button(composite_1, SWT.NONE);
		GridData gd_btn_move = new GridData(SWT.LEFT, SWT.FILL, false, false, 1,
				1);
		gd_btn_move.heightHint = 25;
		gd_btn_move.widthHint = 90;
		btn_move.setLayoutData(gd_btn_move);
		btn_move.setText("이 동");
		btn_move.setToolTipText("택배사이동");
		btn_move.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N화살표우.png"));
		// Opens the move dialog for the selected rows; moving them in the grids is finished later
		// through clickMoved.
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
		btn_daesinhqp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품수정.png"));
		// Rewrites quantity, fee and name for listed products in the first sub-tab through
		// setDaesinHapPojang.
		btn_daesinhqp.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDaesinHapPojang();
			}
		});

		Button btn_excel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_btn_excel.heightHint = 25;
		gd_btn_excel.widthHint = 90;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setText("엑셀저장");
		btn_excel.setToolTipText("엑셀저장");
		btn_excel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		// Writes the per-courier export workbooks into the configured folder through saveExcel.
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});

		Button btn_fail = new Button(composite_1, SWT.NONE);
		GridData gd_btn_fail = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_btn_fail.heightHint = 25;
		gd_btn_fail.widthHint = 90;

		btn_fail.setLayoutData(gd_btn_fail);
		btn_fail.setText("배송불가");
		btn_fail.setToolTipText("배송불가지역체크");
		btn_fail.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N취소.png"));
		// Runs the undeliverable-area check through getFailExpress.
		btn_fail.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				getFailExpress();
			}
		});

		btn_AllExcel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_AllExcel = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_AllExcel.heightHint = 25;
		btn_AllExcel.setLayoutData(gd_btn_AllExcel);
		btn_AllExcel.setToolTipText("전체내용간략히출력하기");
		btn_AllExcel.setText("전체출력");
		btn_AllExcel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N송장출력.png"));
		// Writes one workbook of all grids, one sheet per large category, to a path the user
		// picks.
		btn_AllExcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allListExcelSave();
			}
		});

		new Label(composite_1, SWT.NONE);

		Label label_2 = new Label(composite_1, SWT.NONE);
		label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_2.setText("결과내검색");

		comboViewer_3 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_result = comboViewer_3.getCombo();
		GridData gd_cb_result = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_result.widthHint = 70;
		cb_result.setLayoutData(gd_cb_result);
		// Item order is significant: SearchWithinResults compares getSelectionIndex() with 0 to 2
		// and treats any other index as the row number field.
		cb_result.setItems(new String[] { "수취인명", "주소", "상품명", "No." });
		cb_result.select(0);

		// Spans five columns of the toolbar grid; the height hint keeps it in line with the
		// buttons.
		txt_search = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 5, 1);
		gd_txt_search.heightHint = 17;
		txt_search.setLayoutData(gd_txt_search);
		txt_search.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// 한글 변환활성화
				txt_search.getShell().setImeInputMode(20);
			}
		});
		// Both the main Enter key and the keypad Enter run the search, on key release so the typed
		// text is complete.
		txt_search.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					SearchWithinResults();
				}
			}
		});

		// Same action as pressing Enter in the search field.
		btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.setToolTipText("결과내검색하기");
		btn_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.setText("검색");
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SearchWithinResults();
			}
		});

		// 두번째 줄

		new Label(composite_1, SWT.NONE);

		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		new Label(composite_1, SWT.NONE);

		label_5 = new Label(composite_1, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		label_5.setAlignment(SWT.CENTER);

		label_6 = new Label(composite_1, SWT.NONE);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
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
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_1.setText("부가정보");

		ComboViewer comboViewer_2 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_searchcombo = comboViewer_2.getCombo();
		GridData gd_cb_searchcombo = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gd_cb_searchcombo.widthHint = 60;
		cb_searchcombo.setLayoutData(gd_cb_searchcombo);
		// Item order must match the index tests in getSortPickupList; adding an item in the middle
		// changes the sort key of the ones after it.
		cb_searchcombo.setItems(new String[] { "상품명정렬", "배송비정렬", "이름정렬","주소정렬","쇼핑몰아이디"});
		cb_searchcombo.select(0);

		btn_sort = new Button(composite_1, SWT.NONE);
		GridData gd_btn_sort = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_sort.heightHint = 25;
		btn_sort.setLayoutData(gd_btn_sort);
		btn_sort.setToolTipText("내용 정렬하기");
		btn_sort.setText("정렬");
		btn_sort.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
		// Sorts the current tab's rows by the key chosen in the combo.
		btn_sort.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSortPickupList();
			}
		});
		
		btn_pickadd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_pickadd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_pickadd.heightHint = 25;
		btn_pickadd.setLayoutData(gd_btn_pickadd);	
		btn_pickadd.setToolTipText("내용추가하기");
		btn_pickadd.setText("추가");
		btn_pickadd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		// Opens the add dialog seeded with the selected row; the dialog adds its result through
		// setListView.
		btn_pickadd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addPickupList();
			}
		});
		
		btn_delete = new Button(composite_1, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_delete.heightHint = 25;
		btn_delete.setLayoutData(gd_btn_delete);	
		btn_delete.setToolTipText("내용삭제하기");
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		// Deletes the selected rows that are not yet shipped, after a confirmation.
		btn_delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deletePickupList();
			}
		});
		
		btn_gift = new Button(composite_1, SWT.NONE);
		GridData gd_btn_gift = new GridData(SWT.FILL, SWT.CENTER, false, false, 2,
				1);
		gd_btn_gift.heightHint = 25;
		btn_gift.setLayoutData(gd_btn_gift);
		btn_gift.setToolTipText("배송상품권 무료로 변경하기");
		btn_gift.setText("상품권변경");
		btn_gift.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/refresh.png"));
		// Applies the voucher handling in setGiftCertificate to the common tab.
		btn_gift.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setGiftCertificate();
			}
		});
		
		btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("합치기");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		// Merges the selected unshipped rows of the current tab into one row.
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setPickupListBundle(tabMenu);
			}
		});

		/**
		 * 3번째 줄
		 */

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
		label_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_3.setText("택배비변경");

		comboViewer_4 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_mallid = comboViewer_4.getCombo();
		GridData gd_cb_mallid = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gd_cb_mallid.widthHint = 62;
		cb_mallid.setLayoutData(gd_cb_mallid);
		// Starts empty; initAllMallnmCombo fills it at the end of the constructor.
		cb_mallid.setItems(new String[] {});

		// Product code field for the fee change; the search button beside it fills it through
		// setProdcdInfo.
		txt_prodcd = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 5, 1);
		gd_txt_prodcd.heightHint = 17;
		txt_prodcd.setLayoutData(gd_txt_prodcd);

		btn_prodcd = new Button(composite_1, SWT.NONE);
		GridData gd_btn_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gd_btn_prodcd.heightHint = 25;
		gd_btn_prodcd.widthHint = 90;
		btn_prodcd.setLayoutData(gd_btn_prodcd);
		btn_prodcd.setToolTipText("선택할 상품 검색하기");
		btn_prodcd.setText("상품검색");
		btn_prodcd.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));
		// Opens the product list dialog with this composite as the callback target.
		btn_prodcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
		});

		comboViewer_6 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_expprice = comboViewer_6.getCombo();
		// Only these two values can become a row's credit value through expressSetPrice.
		cb_expprice.setItems(new String[] { "착불", "현불" });
		cb_expprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		cb_expprice.select(0);

		btn_change = new Button(composite_1, SWT.NONE);
		GridData gd_btn_change = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_change.heightHint = 25;
		btn_change.setLayoutData(gd_btn_change);
		btn_change.setToolTipText("특정홈페이지 특정상품 택배비 변경하기");
		btn_change.setText("변경");
		btn_change.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N수정.png"));
		// Changes the payment type of every row matching the chosen mall and product code in all
		// grids.
		btn_change.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				expressSetPrice();
			}
		});
		
		// Editable combo; setExpressEdit still rejects any text that contains the prompt word.
		cb_express = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_express = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		gd_cb_express.heightHint = 17;
		cb_express.setLayoutData(gd_cb_express);
		
		btn_expmove = new Button(composite_1, SWT.NONE);
		GridData gd_btn_expmove = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_expmove.heightHint = 25;
		btn_expmove.setLayoutData(gd_btn_expmove);
		btn_expmove.setText("택배사등록");
		btn_expmove.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		// Assigns the courier chosen in cb_express to the selected rows.
		btn_expmove.addSelectionListener(new SelectionAdapter() {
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
		// Starting text; setListSize replaces the number when a tab is chosen or data is loaded.
		lblNewLabel_2.setText("현 페이지 갯수 : 0건");

		/**
		 * Grid Data Start
		 */
		tabFolder = new TabFolder(composite, SWT.NONE);
		// The tab folder takes all remaining height and width below the toolbar.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));

		// Top-level tab indexes follow the order of creation below, and getDBExpressAllList
		// selects tabs by those indexes, so reordering these blocks changes which tab it opens.
		tb_HAPDONGEXP = new TabItem(tabFolder, SWT.NONE);
		tb_HAPDONGEXP.setText("합동택배");

		// Nested folder for the grouping tab; its four sub-tabs are created at indexes 0 to 3 in
		// the order below.
		tabFolder_1 = new TabFolder(tabFolder, SWT.NONE);

		tb_HAPDONGEXP.setControl(tabFolder_1);

		TabItem tb_HPDeasin = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPDeasin.setText("대신택배");

		// When the grouping tab is chosen, the label of its selected sub-tab is used instead, so
		// tabMenu names a grid whenever a sub-tab exists.
		tabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				// getSelection()[0] assumes one tab is selected, which holds once the folder has
				// items.
				tabMenu = tabFolder.getSelection()[0].getText();
				
				// 합동택배 탭이면 하위 탭의 이름을 사용한다
				if(tabMenu.equals("합동택배")){
					// Keeps tabMenu pointing at a leaf tab whose grid the actions can use.
					tabMenu = tabFolder_1.getSelection()[0].getText();
				}
				
				setListSize();
			}
		});
		// Choosing a sub-tab directly sets tabMenu to its label without going through the parent
		// check.
		tabFolder_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				tabMenu = tabFolder_1.getSelection()[0].getText();
				setListSize();
			}
		});

		// SWT.MULTI allows several selected rows, which getSelectionIndices returns for the bulk
		// actions.
		tableViewer_HapDeasin = new GridTableViewer(tabFolder_1,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_HPDeasin = tableViewer_HapDeasin.getGrid();
		gd_HPDeasin.setHeaderVisible(true);
		// Double-clicking a row opens the invoice entry dialog for the first selected row of the
		// current tab.
		tableViewer_HapDeasin
				.addDoubleClickListener(new IDoubleClickListener() {

					@Override
					public void doubleClick(DoubleClickEvent event) {
						openSongJangDialog();
					}
				});
		tb_HPDeasin.setControl(gd_HPDeasin);

		// Top-level index 1; getDBExpressAllList selects it when only this list has rows.
		tb_LOTTEEXP = new TabItem(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setText("롯데택배");
		tabFolder_2 = new TabFolder(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setControl(tabFolder_2);

		TabItem tb_LotteALL = new TabItem(tabFolder_2, SWT.NONE);
		tb_LotteALL.setText("전체");
		tableViewer_Lot = new GridTableViewer(tabFolder_2,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_Lotte = tableViewer_Lot.getGrid();
		tb_LotteALL.setControl(gd_Lotte);
		tableViewer_Lot.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		// Top-level index 2, the fallback tab for rows whose file group matches no other tab.
		TabItem tb_GONGYONGEXP = new TabItem(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setText("공용");
		
		tabFolder_3 = new TabFolder(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setControl(tabFolder_3);
		TabItem tb_GYALL = new TabItem(tabFolder_3, SWT.NONE);
		tb_GYALL.setText("전체");
		
		tableViewer_Gong = new GridTableViewer(tabFolder_3,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_Gongyong = tableViewer_Gong.getGrid();
		tb_GYALL.setControl(gd_Gongyong);
		tableViewer_Gong.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		// Sub-tab index 1 of the grouping folder.
		TabItem tb_HPAmt = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPAmt.setText("택배비초과");

		tableViewer_HapAmt = new GridTableViewer(tabFolder_1,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_HPAmt = tableViewer_HapAmt.getGrid();
		tb_HPAmt.setControl(gd_HPAmt);
		tableViewer_HapAmt.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		// Sub-tab index 2 of the grouping folder.
		TabItem tb_HPLotte = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPLotte.setText("롯데(3500원미만)");
		tableViewer_HapLotte = new GridTableViewer(tabFolder_1, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_HPLotte = tableViewer_HapLotte.getGrid();
		tb_HPLotte.setControl(gd_HPLotte);
		tableViewer_HapLotte.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		// Sub-tab index 3 of the grouping folder.
		TabItem tb_HPCheonil = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPCheonil.setText("천일택배");
		tableViewer_HapCheonil = new GridTableViewer(tabFolder_1, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		gd_HPCheonil = tableViewer_HapCheonil.getGrid();
		tb_HPCheonil.setControl(gd_HPCheonil);
		tableViewer_HapCheonil
				.addDoubleClickListener(new IDoubleClickListener() {

					@Override
					public void doubleClick(DoubleClickEvent event) {
						openSongJangDialog();
					}
				});

		// Top-level index 3.
		tb_hanjin = new TabItem(tabFolder, SWT.NONE);
		tb_hanjin.setText("한진택배");
		
		tabFolder_4 = new TabFolder(tabFolder, SWT.NONE);
		tb_hanjin.setControl(tabFolder_4);

		tb_hanjinall = new TabItem(tabFolder_4, SWT.NONE);
		tb_hanjinall.setText("전체");
		tableViewer_hanjin = new GridTableViewer(tabFolder_4, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_hanjin = tableViewer_hanjin.getGrid();
		tb_hanjinall.setControl(gd_hanjin);
		gd_hanjin.setHeaderVisible(true);

		// Top-level index 4.
		tb_kyungdong = new TabItem(tabFolder, SWT.NONE);
		tb_kyungdong.setText("경동택배");
		
		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_kyungdong.setControl(tabFolder_5);
		tabItem = new TabItem(tabFolder_5, SWT.NONE);
		tabItem.setText("전체");
		tableViewer_kyungdong = new GridTableViewer(tabFolder_5, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_kyungdong = tableViewer_kyungdong.getGrid();
		tabItem.setControl(gd_kyungdong);
		
		tableViewer_hanjin
		.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
		});

		tableViewer_kyungdong
				.addDoubleClickListener(new IDoubleClickListener() {

					@Override
					public void doubleClick(DoubleClickEvent event) {
						openSongJangDialog();
					}
				});
		
		// Top-level index 5.
		tb_cj = new TabItem(tabFolder, SWT.NONE);
		tb_cj.setText("대한통운");
		
		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_cj.setControl(tabFolder_5);
		tb_cjall = new TabItem(tabFolder_5, SWT.NONE);
		tb_cjall.setText("전체");
		
		tableViewer_cj = new GridTableViewer(tabFolder_5, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_cj = tableViewer_cj.getGrid();
		tb_cjall.setControl(gd_cj);
		gd_cj.setHeaderVisible(true);
		
		// Top-level index 6.
		tb_post = new TabItem(tabFolder, SWT.NONE);
		tb_post.setText("우체국택배");
		
		tabFolder_6 = new TabFolder(tabFolder, SWT.NONE);
		tb_post.setControl(tabFolder_6);
		tb_postall = new TabItem(tabFolder_6, SWT.NONE);
		tb_postall.setText("전체");
		
		tableViewer_post = new GridTableViewer(tabFolder_6, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_post = tableViewer_post.getGrid();
		tb_postall.setControl(gd_post);
		gd_post.setHeaderVisible(true);
		
		// Top-level index 7, the last index getDBExpressAllList selects.
		tb_logen = new TabItem(tabFolder, SWT.NONE);
		tb_logen.setText("로젠택배");
		
		tabFolder_7 = new TabFolder(tabFolder, SWT.NONE);
		tb_logen.setControl(tabFolder_7);
		tb_logenall = new TabItem(tabFolder_7, SWT.NONE);
		tb_logenall.setText("전체");
		
		tableViewer_logen = new GridTableViewer(tabFolder_7, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd_logen = tableViewer_logen.getGrid();
		tb_logenall.setControl(gd_logen);
		gd_logen.setHeaderVisible(true);
		
		// Headers are turned on for every grid so the column titles from column_name are visible.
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
		
		// One header renderer instance is shared by all columns of all grids, so its colors are
		// set once here.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		// One GridColumn per column_name row, in array order, so column index i must match case i
		// in MyLableProvider.getColumnText. A width of "0" creates the column but keeps it hidden.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPDeasin,
					SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// Widths come from the second string of each row; a non-numeric width throws
			// NumberFormatException and stops the constructor.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// 사용자정의 렌더러 칼럼정렬하기 (LEFT,CENTER,RIGHT)
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				// A new renderer per column keeps the alignment setting separate for each column
				// it is attached to.
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}

		}
		// Same column setup repeated for the next grid; each grid needs its own GridColumn
		// objects.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPAmt, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPLotte,
					SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPCheonil,
					SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_Lotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 21 || i == 22 || i == 23 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_Gongyong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// For this grid and the ones after it, the left-aligned set is 6, 12, 13, 23, 24, 25,
			// 27 and 29, which differs from the set used for the four grids above.
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_hanjin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_kyungdong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_cj, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_post, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_logen, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 6 || i == 12 || i == 13 || i == 23 || i == 24 || i == 25 || i == 27 || i == 29) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		// Every viewer gets its own provider instances; all of them read the same shared fields of
		// this composite.
		tableViewer_HapDeasin
				.setLabelProvider(new MyLableProvider());
		tableViewer_HapDeasin.setContentProvider(new MyContentProvider());

		tableViewer_HapAmt.setLabelProvider(new MyLableProvider());
		tableViewer_HapAmt.setContentProvider(new MyContentProvider());

		tableViewer_HapLotte.setLabelProvider(new MyLableProvider());
		tableViewer_HapLotte.setContentProvider(new MyContentProvider());

		tableViewer_HapCheonil
				.setLabelProvider(new MyLableProvider());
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

		// Loads shippers first, because the data load below reads the shipper selection.
		setBrandNameCheck();
		
		// Fills the mall combo used by the fee change.
		initAllMallnmCombo();
		
		// Fills the courier combo used by setExpressEdit.
		initExpress();
		
		// First data load for the default shipper, the date in the picker and round "1".
		getDBExpressAllList();
	}

	/**
	 * Shared selection index array written by itemsReMove and sendToSabangNet; other methods
	 * declare a local of the same name, which hides this field inside them.
	 */
	int[] selectedRowNoMst;
	// 선택지정
	protected void setExpressEdit(String tabMenu) {
		// 화주사 선택 확인
		if(bcb_brands.getSelectionValue() == -1) {
			// Stops before reading any grid when no shipper is chosen.
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();
		PickupDto list;
		
		// An empty tabMenu or the grouping label has no grid of its own.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Each case pairs a grid's selection indices with the same viewer's input list; the two
		// must come from the same tab for the indexes to point at the right rows.
		switch (tabMenu) {
		case "로젠택배": 
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			break;
		case "경동택배": 
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "대신택배": 
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			break;
		case "롯데(3500원미만)": 
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "롯데택배": 
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			break;
		case "우체국택배": 
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "한진택배": 
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		case "택배비초과": 
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "대한통운": 
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "천일택배": 
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			break;
		case "공용": 
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		}
		
		// An empty selection stops here with a message before any database call.
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}
		
		// 선택된 행 수집
		for (int i = 0; i  < selectedRowNoMst.length; i++) {
			// Grid index i is used as an index into the viewer's list, which holds while the grid
			// shows the list in its own order.
			list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		// 각 택배사별 update 후, 할당리스트 새로고침
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		// Items look like "name_id", and the whole text, id part included, is passed to the DAO.
		// Any text containing the prompt word becomes "" and is rejected below.
		String expnm = cb_express.getText().contains("택배사선택") ? "" : cb_express.getText();
		// 택배사를 선택하지 않은 경우 진행하지 않음
		if (expnm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		try {
			// The update and reload share one try; if the update throws, the grids keep their old
			// content and the message shows the exception text.
			dao.setExpressNInvoiceUpdate2(expnm, contents);
			getDBExpressAllList();
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다.\n" + e.getMessage());
		}
	}

	/**
	 * Fills cb_express with a prompt item followed by "name_id" for each courier returned by
	 * getExpressCodeList2. If the DAO throws, the combo stays empty and setExpressEdit then sees
	 * an empty courier.
	 */
	private void initExpress() {
		String append;
		List<PickupDto> contents;
		// The prompt item also carries a suffix so every item follows the "name_id" shape.
		append = "택배사선택_000,";
		try {
			OrderDao dao = new OrderDao();
			contents = dao.getExpressCodeList2();
			for (PickupDto list : contents) {
				// Entries are joined with commas and split again below; a courier name containing
				// a comma would become two items.
				append += list.getDlvnm() + "_" + list.getDlvid() + ",";
			}
			// String.split drops the trailing empty entry left by the last comma, so two couriers
			// give exactly three items.
			String[] expcode = append.split(",");
			cb_express.setItems(expcode);
			cb_express.select(0);
		} catch (Exception e) {
			// Errors are only printed; the screen stays usable without a courier list.
			e.printStackTrace();
		}
	}
	
	// 피킹리스트 합치기
	protected void setPickupListBundle(String tabMenu) {
		// 화주사 선택 확인
		if(bcb_brands.getSelectionValue() == -1) {
			// Merging needs a shipper code because every DAO call below is scoped by it.
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();
		PickupDto list;
		
		// Merging works on a single leaf grid, so the grouping label and an empty tabMenu are
		// rejected.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		// 택배사별 선택항목 투입
		switch (tabMenu) {
		// Same tab-to-grid mapping as the other actions; the selection and the list must come from
		// the same tab.
		case "로젠택배": 
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			break;
		case "경동택배": 
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "대신택배": 
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			break;
		case "롯데(3500원미만)": 
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "롯데택배": 
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			break;
		case "우체국택배": 
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "한진택배": 
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		case "택배비초과": 
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "대한통운": 
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "천일택배": 
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			break;
		case "공용": 
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		}
		
		// Nothing selected means nothing to merge.
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}
		
		// 선택된 행 수집
		for (int i = 0; i  < selectedRowNoMst.length; i++) {
			// Collects the selected row objects themselves, so later changes to them are visible
			// in the grid.
			list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		// 출고완료를 제외한 묶기 작업
		// 선택된 리스트 중 suppdt가 비어있으면서 1건이 넘는 경우
		// 이 리스트는 1개의 수거행으로 합치고 나머지는 삭제 후, 선택된 리스트에서도 삭제
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
		// Only rows whose suppdt is empty (not yet shipped) are merged, and at least two are
		// needed. getSuppdt() must not be null, or the filter throws.
		if (subContents.size() > 1) {
			// 합치기 할 주문이 2개 이상인경우
			if (MessageDialog.openQuestion(getShell(), TITLE, 
					"총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 합치시겠습니까?")) {
				// The three DAO calls below run in sequence inside one try; an exception part way
				// leaves the earlier calls applied and is only printed.
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				try {
					// The last unshipped selected row is the anchor that keeps the summed
					// quantity; the others point to it and are then removed.
					PickupDto list2 = subContents.get(subContents.size() -1);
					
					// Quantity total of the merged rows, written to the anchor after the DAO
					// calls.
					int sum = 0;
					
					// 작업할 건 중 마지막 주문을 기준으로 수량 합산
					for (PickupDto content : subContents) {
						// An empty qty2 counts as 0. For rows holding "2", "" and "3" the sum is
						// 5. Parsing runs before any DAO call, so a non-numeric quantity aborts
						// before the database is touched.
						sum += Integer.parseInt(content.getQty2().equals("") ? "0" : content.getQty2());
					}
					
					// 모두 마지막 피킹리스트 기준으로 변경
					dao.setOrderMoveseqUpdate2(subContents, list2, bcb_brands.getSelectionValue());
					// 수량변경 하기
					dao.pickupQtyUpdate2(list2, sum, bcb_brands.getSelectionValue());
					// 묶인 다른 피킹리스트 데이터를 삭제함.
					dao.deletePickupList2(subContents, bcb_brands.getSelectionValue());
					
					// 새로고침 전, 삭제된 라인을 삭제함
					for (PickupDto content : subContents) {
						// The list is the viewer's own input object, so rows are removed in place
						// without a database reload. The anchor row stays with the summed quantity.
						if (content != list2)
							contents_target.remove(content);
					}
					// 기준 행에 합산 수량 반영
					for (PickupDto content : contents_target) {
						// Matching uses PickupDto.equals, so any row equal to the anchor gets the
						// summed quantity, not only the anchor object itself.
						if (content.equals(list2)) {
							// Brings the grid in line with the quantity written by
							// pickupQtyUpdate2.
							content.setQty2(String.valueOf(sum));
						}
					}
					
					// 테이블 새로고침
					switch (tabMenu) {
					// Setting the same list object again makes the viewer rebuild its rows after
					// the removals above.
					case "로젠택배": 
						tableViewer_logen.setInput(contents_target);
						break;
					case "경동택배": 
						tableViewer_kyungdong.setInput(contents_target);
						break;
					case "대신택배":
						tableViewer_HapDeasin.setInput(contents_target);
						break;
					case "롯데(3500원미만)": 
						tableViewer_HapLotte.setInput(contents_target);
						break;
					case "롯데택배": 
						tableViewer_Lot.setInput(contents_target);
						break;
					case "우체국택배":
						tableViewer_post.setInput(contents_target);
						break;
					case "한진택배": 
						tableViewer_hanjin.setInput(contents_target);
						break;
					case "택배비초과":
						tableViewer_HapAmt.setInput(contents_target);
						break;
					case "대한통운":
						tableViewer_cj.setInput(contents_target);
						break;
					case "천일택배":
						tableViewer_HapCheonil.setInput(contents_target);
						break;
					case "공용":
						tableViewer_Gong.setInput(contents_target);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// The user declined the merge question; nothing was changed.
				MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
			}
		} else {
			// Shown when fewer than two of the selected rows are unshipped, including when every
			// selected row is already shipped.
			MessageDialog.openInformation(getShell(), TITLE, "1건이하는 합칠수가 없습니다. 선택된 항목에 출고상태를 확인후에 진행하여 주시기 바랍니다.");
		}
	}
	
	// 콤보 박스에 화주사 데이터를 로드함
	private void setBrandNameCheck() {
		// Appends every shipper from the session, then selects index 1, which lies after the
		// prompt item the constructor placed at index 0. On an exception the combo keeps only its
		// prompt.
		try {
			// The shipper list comes from the session utility, so no database call is made here.
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			
			for(BrandsDto list : contents) {
				// Each entry carries its display name, the code returned by getSelectionValue and
				// a display order.
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			// Index 1 assumes at least one shipper was appended after the prompt item.
			bcb_brands.selectIdex(1);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	// 현재 탭의 목록 건수 표시
	protected void setListSize() {
		// Shows the size of the current tab's input list in the count label; a tab whose viewer
		// has no input shows 0.
		List<PickupDto> contents_target = new ArrayList<>();

		// Called from the tab listeners and after each reload. With an empty or grouping tabMenu
		// it shows a message instead of a count.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		switch (tabMenu) {
		case "로젠택배": 
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			break;
		case "경동택배": 
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "대신택배": 
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			break;
		case "롯데(3500원미만)": 
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "롯데택배": 
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			break;
		case "우체국택배": 
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "한진택배": 
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		case "택배비초과": 
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "대한통운": 
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "천일택배": 
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			break;
		case "공용": 
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		}
		// setInput(null) leaves getInput() null, which is shown as zero rows.
		if (contents_target == null) {
			lblNewLabel_2.setText("현 페이지 갯수 : 0건");
		} else {
			lblNewLabel_2.setText("현 페이지 갯수 : " + contents_target.size() + "건");
		}
	}
	/**
	 * For rows of the first sub-tab whose base product code is in addDaesinhap, halves the
	 * quantity, doubles the shipping fee and appends a marker to the product name, saving each row
	 * through setDaesinHapPojang2. Running it twice halves and doubles again.
	 */
	protected void setDaesinHapPojang() {
		// The fixed product code list is built before any check; it does not depend on the grid.
		List<String> list = addDaesinhap();
		List<PickupDto> contents_deasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
		
		// Stops when no shipper is chosen, before any database call.
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		// Round string as shown in the combo, "1" to "5".
		String aseq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );
		
		PickupDao pickdao = new PickupDao();
		try {
			// A true result means confirmed shipment data exists for this shipper, date and round,
			// and the rewrite is refused.
			boolean isCanReset = pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq);
			
			// The whole rewrite is blocked once anything in the round is confirmed, not only the
			// selected rows.
			if(isCanReset)
			{
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n대신묶기를 하실수 없습니다.\n\n"
						+ "출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}else{
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				// A null or empty first sub-tab gives a message instead of a silent no-op.
				if(contents_deasin ==null || contents_deasin.size() ==0){
					MessageDialog.openInformation(getShell(), TITLE, "대신택배파일이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
					return;
				}
				// Compares every listed code with every row; the cost is list size times row
				// count.
				for(int i=0;i<list.size();i++)
				{
					for(PickupDto content : contents_deasin)
					{
						// 옵션 접미사("-...")를 뗀 상품코드로 비교
						String prodcd = "";
						// Drops the option suffix after the last hyphen. A row code like
						// YW502-11-3 reduces to YW502-11 and matches the list, while YW502-11
						// itself reduces to YW502 and does not.
						if(content.getProdcdm().contains("-")){
							prodcd = content.getProdcdm().substring(0,content.getProdcdm().lastIndexOf("-")).trim();
						}
						else{
							prodcd = content.getProdcdm().trim();
						}
						
						// Both the list entry and the reduced row code are compared exactly, after
						// trimming the row code.
						if(list.get(i).equals(prodcd)){
							// Integer division halves the quantity: "4" becomes "2" and "3"
							// becomes "1". The fee doubles, so 3000 becomes 6000; non-numeric
							// values throw and end the loop via the outer catch.
							content.setQty(String.valueOf(Integer.parseInt(content.getQty())/2));
							content.setShpfee(String.valueOf(Integer.parseInt(content.getShpfee())*2));
							content.setExpprodnm(content.getExpprodnm()+" (합)");
							try {
								// Each row is saved on its own; a failing save is printed and the
								// loop continues, so the grid can show changes the database did
								// not get.
								dao.setDaesinHapPojang2(content ,brandcd);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			// Setting the same list again makes the grid show the rewritten quantities, fees and
			// names.
			tableViewer_HapDeasin.setInput(contents_deasin);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}


	// 대신택배 합포장 대상 상품코드
	private List<String> addDaesinhap()
	{
		
		// Base product codes that setDaesinHapPojang bundles; adding or removing an entry changes
		// which rows it rewrites.
		List<String> list = new ArrayList<String>();
		list.add("YW502-11");
		list.add("YW502-12");
		list.add("YW502-4");
		list.add("YW502-7");
		list.add("YW502-8");
		list.add("YWD5012");
		list.add("YWD5011");
		list.add("YWD5010");
		list.add("YWD5009");
		list.add("YWD5008");
		list.add("YWD5007");
		list.add("YWD5004");
		list.add("YWD3010");
		list.add("YWD3011");
		list.add("YWD3012");
		list.add("YW303-6");
		list.add("YWD3021");
		list.add("YWD3030");
		list.add("YWD3024");
		list.add("YWD3022");
		list.add("YWD3031");
		list.add("YWD5013");
		
		return list;
		
	}
	
	
	/**
	 * Sets the credit value of every row, in all eleven grids, whose shop id equals the chosen
	 * mall and whose product code equals the typed code. Matched rows are saved with
	 * setExpressPrice2 and every grid is refreshed; the change is refused once the round has
	 * confirmed shipments.
	 */
	protected void expressSetPrice() {
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );
		
		PickupDao pickdao = new PickupDao();
		try {
			// True means confirmed data exists, so the fee change is refused for the whole round.
			boolean isCanReset = pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq);
			
			if(isCanReset)
			{
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n택배비변경을 하실수 없습니다.\n\n"
						+ "출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}else{
				
				// Mall and product code must match a row exactly; there is no partial or
				// case-insensitive matching.
				String mallid = cb_mallid.getText();
				String prodcd = txt_prodcd.getText();
				String expprice = cb_expprice.getText();
				
				// Only an exactly empty field is rejected; a field of spaces passes and then
				// matches only a product code equal to it.
				if(prodcd.equals("")&&prodcd.trim().length()==0){
					MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력하시기 바랍니다.");
					return;
				}
				List<PickupDto> contents_deasin = new ArrayList<PickupDto>();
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
				// Collects the changed rows from all grids so they are saved in one DAO call.
				List<PickupDto> changeprice = new ArrayList<PickupDto>();
				
				contents_deasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				contents_amt = (List<PickupDto>)tableViewer_HapAmt.getInput();
				contents_lotte3500 = (List<PickupDto>)tableViewer_HapLotte.getInput();
				contents_cheonil = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				contents_lotte = (List<PickupDto>)tableViewer_Lot.getInput();
				contents_gongyong = (List<PickupDto>)tableViewer_Gong.getInput();
				contents_hanjin = (List<PickupDto>)tableViewer_hanjin.getInput();
				contents_kyungdong = (List<PickupDto>)tableViewer_kyungdong.getInput();
				contents_cj = (List<PickupDto>)tableViewer_cj.getInput();
				contents_post = (List<PickupDto>)tableViewer_post.getInput();
				contents_logen = (List<PickupDto>)tableViewer_logen.getInput();
				
				// A null or empty list is skipped; the same test guards each grid below.
				if(contents_deasin ==null || contents_deasin.size() ==0){}
				else{
				for(PickupDto list : contents_deasin){
					// The credit value is changed in memory immediately, before the DAO call below
					// runs.
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_amt ==null || contents_amt.size() ==0){}
				else{
				for(PickupDto list : contents_amt){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_lotte3500 ==null || contents_lotte3500.size() ==0){}
				else{for(PickupDto list : contents_lotte3500){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_cheonil ==null || contents_cheonil.size() ==0){}
				else{for(PickupDto list : contents_cheonil){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_lotte ==null || contents_lotte.size() ==0){}
				else{
				for(PickupDto list : contents_lotte){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_gongyong ==null || contents_gongyong.size() ==0){}
				else{
				for(PickupDto list : contents_gongyong){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_hanjin ==null || contents_hanjin.size() ==0){}
				else{
				for(PickupDto list : contents_hanjin){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_kyungdong ==null || contents_kyungdong.size() ==0){}
				else{
				for(PickupDto list : contents_kyungdong){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_cj ==null || contents_cj.size() ==0){}
				else{
				for(PickupDto list : contents_cj){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_post ==null || contents_post.size() ==0){}
				else{
				for(PickupDto list : contents_post){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_logen ==null || contents_logen.size() ==0){}
				else{
				for(PickupDto list : contents_logen){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				// The DAO is called only when at least one row matched; a failure is printed while
				// the in-memory changes stay.
				if(changeprice.size()>0){
					try {
						dao.setExpressPrice2(changeprice, brandcd);
					
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Each viewer gets its own list again so the grids redraw the new credit values; a
				// null list shows an empty grid.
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
	 * Public entry point that fills the product code field used by expressSetPrice.
	 */
	public void setProdcdInfo(String prodcd) {
		txt_prodcd.setText(prodcd);
	}
	
	/**
	 * Fills the mall combo with the common mall names in alphabetical order and selects the first.
	 */
	void initAllMallnmCombo() {
		String[] mallnms = YDMACommonCode.getMallnm();
		// Arrays.sort sorts the returned array in place.
		Arrays.sort(mallnms);
		
		cb_mallid.setItems(mallnms);
		// select(0) is ignored by SWT when the list is empty, leaving the combo blank.
		cb_mallid.select(0);
	}
	

	/**
	 * Opens the product picker with this composite as its owner.
	 */
	void openProdcutListDialog() {
		ProductListForPickupDialog2 hd = new ProductListForPickupDialog2(getShell(), this, null);
		hd.open();
	} //콤보박스(브랜드)

	
	/*selectionEvent*/
	/**
	 * (공통)상품권 설정시 [설정] 이벤트
	 * 
	 */
	protected void setGiftCertificate() {  // 설정(상품권 선물세트 설정후 할당테이블에 이름과 배송지가 같으면 1개로 합포처리)
		// Matches delivery voucher rows of the common tab against cash-on-delivery rows for the
		// same receiver and address. Matched rows become prepaid, absorbed vouchers are renumbered
		// and saved, and the common tab keeps only the remaining rows.
		if (this.bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		int brandcd = this.bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(this.dt_orddt);
		String aseq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
		PickupDao pickdao = new PickupDao(); 
		// An exception from the confirmed-data check is only printed, and the method then
		// continues as if nothing were confirmed.
		try {
			// True means the round already has confirmed shipments, so the voucher processing is
			// refused.
			if (pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n상품권변경을 처리할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// targetList 가져오기
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		// The common tab's own input list; later removeAll calls change this list in place.
		contents_target =(List<PickupDto>) this.tableViewer_Gong.getInput();
		List<PickupDto> allContents = new ArrayList<PickupDto>();
		List<PickupDto> search = new ArrayList<PickupDto>();
		List<PickupDto> total = new ArrayList<PickupDto>();
		
		// With no rows in the common tab the method only shows a message at the end.
		if (contents_target != null && contents_target.size() != 0) {
			for(PickupDto list : contents_target) {
				PickupDto option = new PickupDto();
				// Rows whose product name contains the voucher word are treated as vouchers; every
				// other row goes to search and stays in the common tab.
				if (list.getProdnm().contains("배송상품권")) {  // 배송상품권이면
					option.setOrddt(list.getOrddt());
					option.setOrdseq(list.getOrdseq());
					option.setSeq(list.getSeq());
					option.setRorddt(list.getRorddt());
					option.setRcvnam(list.getRcvnam());
					option.setPstno(list.getPstno());
					option.setAddr(list.getAddr());

					// Takes the text between the first "(" and the next ")". A name without "("
					// makes split return one element and [1] throws, which is not caught here.
					option.setProdnm(list.getProdnm().split("[(]")[1].split("[)]")[0]); // ()안에 있는 만, 천 단위 원 정보들만 가져오기
					// Turns a face value into digits: "3만원" becomes "30000", "5천원" becomes "5000",
					// "2500원" becomes "2500".
					if ( option.getProdnm().contains("만")) {
						option.setProdnm(option.getProdnm().replace("만원", "0000"));
					}else if ( option.getProdnm().contains("천")) {
						option.setProdnm(option.getProdnm().replace("천원", "000"));
					}else {
						option.setProdnm(option.getProdnm().replace("원", ""));
					}
					// Voucher total is face value times qty2, so a face value of 30000 with qty2
					// "2" gives ordamt "60000".
					option.setOrdamt(String.valueOf((Integer.parseInt(option.getProdnm())*Integer.parseInt(list.getQty2()))));
					
					contents.add(option);  // 배송상품권만 담아두기(배송상품권에 해당 묶음상품까지 있으면 묶음상품에 대한 처리가 필요함.)
					total.add(list);
				}else {  // 배송상품권 아니면
					search.add(list);  // 일반상품은 search에 담아두기.
				}
			}

			
			List<PickupDto> total2 = new ArrayList<PickupDto>(); // 배송상품권 묶어두기
			total2.addAll(total);

			// Merges vouchers that share receiver name and address, adding their totals into the
			// first one. contents and total2 were filled in the same order, so index k removes the
			// matching entry from both.
			for (int i = 0; i < contents.size(); i++) {
				for (int k = i + 1; k < contents.size(); k++) {
					if (contents.get(i).getRcvnam().equals(contents.get(k).getRcvnam()) && contents.get(i).getAddr().equals(contents.get(k).getAddr())) {
						contents.get(i).setOrdamt(String.valueOf(Integer.parseInt(contents.get(i).getOrdamt())+ Integer.parseInt(contents.get(k).getOrdamt())));
						// k is stepped back after each removal so the element that moved into
						// position k is also checked.
						total2.remove(k);
						contents.remove(k);
						k--;
					}
				}
			}
				
			  
			  List<PickupDto> daesin = new ArrayList<PickupDto>();  // 대신
			  List<PickupDto> amt = new ArrayList<PickupDto>();  // 합포(주문금액)
			  List<PickupDto> lot3500 = new ArrayList<PickupDto>();  // 합포(롯데)
			  List<PickupDto> cheonil = new ArrayList<PickupDto>();  // 합포(천일)
			  List<PickupDto> lotte = new ArrayList<PickupDto>();  // 롯데
			  List<PickupDto> gong = new ArrayList<PickupDto>();  // 일반상품
			  List<PickupDto> hanjin = new ArrayList<PickupDto>();  //한진
			  List<PickupDto> kyungdong = new ArrayList<PickupDto>();  //경동
			  List<PickupDto> cj = new ArrayList<PickupDto>();  //cj
			  List<PickupDto> post = new ArrayList<PickupDto>();  //우체국
			  List<PickupDto> logen = new ArrayList<PickupDto>();  //로젠
			  List<PickupDto> alllist = new ArrayList<PickupDto>();  //전체 테이블 리스트
			  if (this.tableViewer_HapDeasin.getInput() != null) {
				  daesin = (List<PickupDto>) this.tableViewer_HapDeasin.getInput();
			  }
			  if (this.tableViewer_HapAmt.getInput() != null) {
				  amt = (List<PickupDto>) this.tableViewer_HapAmt.getInput();
			  }
			  if (this.tableViewer_HapLotte.getInput() != null) {
				  lot3500 = (List<PickupDto>) this.tableViewer_HapLotte.getInput();
			  }
			  if (this.tableViewer_HapCheonil.getInput() != null) {
				  cheonil = (List<PickupDto>) this.tableViewer_HapCheonil.getInput();
			  }
			  if (this.tableViewer_Lot.getInput() != null) {
				  lotte = (List<PickupDto>) this.tableViewer_Lot.getInput();
			  }
			  if (this.tableViewer_hanjin.getInput() != null) {
				  hanjin = (List<PickupDto>) this.tableViewer_hanjin.getInput();
			  }
			  if (this.tableViewer_kyungdong.getInput() != null) {
				  kyungdong = (List<PickupDto>) this.tableViewer_kyungdong.getInput();
			  }
			  if (this.tableViewer_cj.getInput() != null) {
				  cj = (List<PickupDto>) this.tableViewer_cj.getInput();
			  }
			  if (this.tableViewer_post.getInput() != null) {
				  post = (List<PickupDto>) this.tableViewer_post.getInput();
			  }
			  if (this.tableViewer_logen.getInput() != null) {
				  logen = (List<PickupDto>) this.tableViewer_logen.getInput();
			  }
			  
			  // gong receives only the non-voucher rows of the common tab, so vouchers are not
			  // matched against each other below.
			  if (this.tableViewer_Gong.getInput() != null) {
				  gong.addAll(search);
			  }
			  // alllist is the pool of rows from every grid that the vouchers are matched against.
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
			  // Fills allContents with the vouchers that were matched and moveseq with the rows
			  // switched to prepaid.
			  getGiftSetting1(contents, allContents, alllist, moveseq);
			  // Removes matched vouchers from total2 by six key fields, leaving only the vouchers
			  // no row absorbed.
			  for (int k = 0; k < allContents.size(); k++) {
				  for (int i = 0; i < total2.size(); i++) {
					  // The match uses seq, which was copied into each option from its voucher
					  // row.
					  if (total2.get(i).getOrddt().equals(allContents.get(k).getOrddt())
					            && total2.get(i).getSeq().equals(allContents.get(k).getSeq())
					            && total2.get(i).getRorddt().equals(allContents.get(k).getRorddt())
					            && total2.get(i).getRcvnam().equals(allContents.get(k).getRcvnam())
					            && total2.get(i).getAddr().equals(allContents.get(k).getAddr())
					            && total2.get(i).getPstno().equals(allContents.get(k).getPstno())) {
						  total2.remove(total2.get(i));
						  i--;
					  }
				  }
			  }
			  
			  // Collects the original voucher rows that still have no match, so they stay in the
			  // common tab.
			  List<PickupDto> check = new ArrayList<PickupDto>();
			  for(PickupDto t2 : total2) {
					for(PickupDto t1 : total) {
						// These keys use ordseq, while the removal above used seq, so the two
						// checks compare different fields.
						if (
								t1.getOrddt().equals(t2.getOrddt()) &&
								t1.getOrdseq().equals(t2.getOrdseq()) &&
								t1.getRorddt().equals(t2.getRorddt()) &&
								t1.getRcvnam().equals(t2.getRcvnam()) &&
								t1.getPstno().equals(t2.getPstno()) &&
								t1.getAddr().equals(t2.getAddr())) 
							{
							check.add(t1);
						}
					}
				}
			  
			  
			  try {
				  // The common list now loses its ordinary rows and unmatched vouchers, keeping
				  // only the absorbed voucher rows.
				  contents_target.removeAll(search);
				  contents_target.removeAll(check);
				  // Each absorbed voucher takes the seq of the prepaid row with the same receiver
				  // name and address.
				  for(PickupDto move : moveseq) {
					  for(PickupDto con : contents_target) {
						  if(move.getRcvnam().equals(con.getRcvnam()) && move.getAddr().equals(con.getAddr()) ) {
				        		con.setSeq(move.getSeq());  // 할당순번 설정
						  }
					  }
				  }
				  // Saves the new numbering of the absorbed vouchers, then the prepaid rows, then
				  // rebuilds the common file from the ordinary rows plus the unmatched vouchers.
				  dao.setOrderMoveseq2(contents_target, brandcd);
				  dao.setDeliveryMethod2(moveseq, brandcd);    	
				  // The ordinary rows are removed first and then inserted again together with the
				  // unmatched vouchers.
				  dao.removeGongyongFile2(search, brandcd);
				  // From here on search holds ordinary rows and unmatched vouchers, which is what
				  // the common tab shows afterwards.
				  search.addAll(check);   
			  	  dao.InsertGongyongFile2(search, brandcd);
			   } catch (Exception e) {
			   	e.printStackTrace();
			   }
				  
			  	// Other grids get their own lists again, so rows switched to prepaid redraw with
			  	// the new credit value.
			  	this.tableViewer_HapDeasin.setInput(daesin);
			  	this.tableViewer_HapLotte.setInput(lot3500);
			  	this.tableViewer_HapAmt.setInput(amt);
			  	this.tableViewer_HapCheonil.setInput(cheonil);
			  	this.tableViewer_Lot.setInput(lotte);
			  	// The common tab is replaced by a new list, so later in-place edits work on
			  	// search, not on the old list.
			  	this.tableViewer_Gong.setInput(search);
			  	this.tableViewer_hanjin.setInput(hanjin);
			  	this.tableViewer_kyungdong.setInput(kyungdong);
			  	this.tableViewer_cj.setInput(cj);
			  	this.tableViewer_post.setInput(post);
			  	this.tableViewer_logen.setInput(logen);
		}else {
			  // Shown when the common tab is empty or has never been loaded.
			  MessageDialog.openInformation(getShell(), TITLE, "공용테이블에 파일이 없습니다.");
		}
	}
	

	/**
	 * For each voucher, scans the cash-on-delivery rows with the same receiver name and address. A
	 * row whose qty times shpfee equals the voucher total switches to prepaid alone. Otherwise
	 * rows are accumulated until their running qty times shpfee sum equals the face value held in
	 * prodnm, and then all of them switch. Matched vouchers go to allContents and switched rows to
	 * moveseq.
	 */
	private void getGiftSetting1(List<PickupDto> contents, List<PickupDto> allContents, List<PickupDto> daesin, List<PickupDto> moveseq) {
			for(PickupDto list : contents) {
				List<PickupDto> sameKeyRows = new ArrayList<PickupDto>();
				for(PickupDto allcheck : daesin ) {
					// Only rows whose credit is the cash-on-delivery value are candidates; already
					// prepaid rows are skipped.
					if(allcheck.getCredit().equals("착불")) {
						if(list.getRcvnam().equals(allcheck.getRcvnam()) && list.getAddr().equals(allcheck.getAddr())){
							// A voucher total of 30000 matches a row with qty "2" and shpfee
							// "15000"; that row becomes prepaid.
							if(list.getOrdamt().equals(String.valueOf(Integer.parseInt(allcheck.getQty()) * Integer.parseInt(allcheck.getShpfee())))){
								allcheck.setCredit("현불");
								allContents.add(list);
								moveseq.add(allcheck);
							}else {
								// Non-matching rows of the same receiver collect here so several
								// rows can together reach the voucher's face value.
								sameKeyRows.add(allcheck);
								int price = 0;
								for(PickupDto aa : sameKeyRows) {
									price += Integer.parseInt(aa.getQty()) * Integer.parseInt(aa.getShpfee());
									
									// Compares the running sum with the face value text in prodnm;
									// for example a face value "10000" is met by rows costing 4000
									// and 6000.
									if( list.getProdnm().equals(String.valueOf(price))) {
										allContents.add(list);  // 전송파일
										for(PickupDto a1 : sameKeyRows) {
											a1.setCredit("현불");
											price =0;
											moveseq.add(a1);  // 일반테이블에서 현금상품권 관련 회원삭제 및 할당순번 0번으로 업데이트 하기 위한 리스트
										}
										sameKeyRows = new ArrayList<PickupDto>();
									}
								}
							}
							
						}
					}
				}
			}
	}
	
	
	/**
	 * (공통)출고정보-탑배송/택배사별  중에서 택배사별에서 엑셀다운로드 클릭시 해당 자료들을 엑셀로 출력
	 * 
	 */
	protected void allListExcelSave() {
		// Collects the rows of all eleven grids, asks for a save path and adds large category
		// data. It then writes one sheet per large category through printExpPickupAllListExcel and
		// reloads the grids. Any exception ends in an error dialog with its message.
		try {

			// 조회조건 : 주문날짜/시퀀스ID/화주사코드
			// 주문일자
			YDMATimeUtil.getOrddtDate(this.dt_orddt);
			// Rounds "1" and "2" are turned into text labels; other rounds keep their digit.
			String seq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
			if(seq.equals("1")) {
				seq = "오전";
			}else if(seq.equals("2")) {
				seq = "오후";
			}
			// Exporting needs a chosen shipper.
			int brands = this.bcb_brands.getSelectionValue();
			if (brands == -1) {
				MessageDialog.openInformation(getShell(), TITLE,
						"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}

			// 각 테이블의 데이터 모으기
			List<PickupDto> contents_target = new ArrayList<PickupDto>();  // 수취인 정보 
			// Null inputs are skipped, so grids that were never loaded contribute nothing.
			if (this.tableViewer_HapDeasin.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this
						.tableViewer_HapDeasin.getInput());
			}
			if (this.tableViewer_HapAmt.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_HapAmt
						.getInput());
			}
			if (this.tableViewer_HapLotte.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_HapLotte
						.getInput());
			}
			if (this.tableViewer_HapCheonil.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_HapCheonil
						.getInput());
			}
			if (this.tableViewer_Lot.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_Lot
						.getInput());
			}
			if (this.tableViewer_Gong.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_Gong
						.getInput());
			}
			if (this.tableViewer_hanjin.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_hanjin
						.getInput());
			}
			if (this.tableViewer_kyungdong.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_kyungdong
						.getInput());
			}
			if (this.tableViewer_cj.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_cj
						.getInput());
			}
			if (this.tableViewer_post.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_post
						.getInput());
			}
			if (this.tableViewer_logen.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_logen
						.getInput());
			}
			// With no rows at all the file dialog is not opened.
			if (contents_target.size() == 0) {
				MessageDialog
						.openInformation(getShell(), TITLE,
								"엑셀로 저장할 자료가 없습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
				return;
			}
			//fileDialog 창 띄워서 파일 이름 지정하게 하기
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			// A null path means the user cancelled, so nothing is written.
			String fileSavePath = fileSelectionDialog.open();
			if(fileSavePath == null) {
				return;
			}
			
			//중복 제거
			List<PickupDto> unique = new ArrayList<PickupDto>(new HashSet<PickupDto>(contents_target));
			//택배사상품명을 통해 대표상품명 얻기
			ProductMstDao proddao = new ProductMstDao(); 
			// Returns the rows joined with product master data, including cate_large used to group
			// the sheets.
			List<PickupDto> contents_List = proddao.getCategoryLargeList2(unique);  // 해당 도매처의 상품정보와 주문정보를 획득한 통합자료 획득
			// Sorting by expprodnm throws NullPointerException if any row has a null value in it.
			contents_List = contents_List.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm)).collect(Collectors.toList());
			//대분류 얻기									
			CategoryDao catdao = new CategoryDao();
			// Each inner list describes one large category; the writer uses element 1 as the sheet
			// name.
			List<List<String>> contents_largcate = catdao.getLargeCategory();
			//시트에 출력하기
			if (printExpPickupAllListExcel(contents_largcate, contents_List, fileSavePath) != 0) {  // 해당 정보들을 대분류별로 sheet에 담아서 출력
				MessageDialog.openError(getShell(), TITLE, "엑셀 파일을 저장하지 못하였습니다.");
				return;
			}
			// The grids are reloaded after a successful write.
			this.getDBExpressAllList();
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * excel 파일 만들기
	 * @param contents_largcate
	 * @param contents_List
	 * @param fileSavePath
	 */
	private int printExpPickupAllListExcel(List<List<String>> contents_largcate, List<PickupDto> contents_List, String fileSavePath) {
		// The cell styles are built once per workbook and shared by the header cells.
		try {
			String newfile = fileSavePath; //xlsx 이름 지정하는 부분
			// Five output columns; the data loop below writes the fields in this same order.
			String[] headerColumns = { "수취인명", "주소","수량", "배송상품","상품코드"};
				// 파일(워크북), 폰트(글꼴),  스타일(셀테두리) 선언
				XSSFWorkbook workbook = new XSSFWorkbook();
				// 색상 선언
				XSSFColor color_fail = new XSSFColor();
				// Indexed colours are set on XSSFColor objects and then used as fill colours in
				// the styles below.
				color_fail.setIndexed(IndexedColors.RED.getIndex());
				XSSFColor color_pass = new XSSFColor();
				color_pass.setIndexed(IndexedColors.BLUE.getIndex());
				XSSFColor color_normal = new XSSFColor();
				color_normal.setIndexed(IndexedColors.WHITE.getIndex());
				// 셀 스타일 지정하기
				XSSFCellStyle cs_left = workbook.createCellStyle();
				cs_left.setAlignment(HorizontalAlignment.LEFT);
				cs_left.setFillForegroundColor(color_normal);
				cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				
				XSSFCellStyle cs_right = workbook.createCellStyle();
				cs_right.setAlignment(HorizontalAlignment.RIGHT);
				cs_right.setFillForegroundColor(color_normal);
				cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				
				XSSFCellStyle cs_center = workbook.createCellStyle();
				cs_center.setAlignment(HorizontalAlignment.LEFT);
				cs_center.setFillForegroundColor(color_normal);
				cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);	
				

				/*출력데이터 얻기*/
				int e= 0;
				// Hashtable does not accept null keys, which is why rows without a large category
				// are put under a fixed key instead.
				Hashtable<String, List<PickupDto>> map_contents = new Hashtable<String, List<PickupDto>>();
				for(PickupDto rowContents : contents_List) {
					// Rows with a null category go under that fixed key, which gets a sheet only
					// if the category list also contains it.
					String key = rowContents.getCate_large() == null ? "전체" : rowContents.getCate_large();
					if (map_contents.get(key) == null) {
						List<PickupDto> tempList = new ArrayList<PickupDto>();
						map_contents.put(key, tempList);
					}
					YDMAStringUtil.Print(e++);
					map_contents.get(key).add(rowContents);
				}
				
				/*대분류 별로*/
				for(List<String> list : contents_largcate) {
					//시트 생성하기
					String key = list.get(1);
					// A sheet name may not contain "/", so it is replaced by a space. Two
					// categories with the same resulting name make createSheet throw, and the
					// method then returns -1.
					Sheet sheet = workbook.createSheet(key.replaceAll("/", " ")); 
					// 행 추가하기 1
					Row row_head = sheet.createRow(0);
					Cell cell = row_head.createCell(0);
					// Title cell: current date text followed by the category name.
					cell.setCellValue(YDMATimeUtil.getCurrentDateScheduler()+" "+key);
					cell.setCellStyle(cs_center);
					// Merges the title across the five data columns, row 0, columns 0 to 4.
					sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
					
					XSSFCellStyle mergeRowStyle2 = workbook.createCellStyle();
					mergeRowStyle2.setBorderBottom(BorderStyle.THIN);
					mergeRowStyle2.setBorderTop(BorderStyle.THIN);
					mergeRowStyle2.setBorderRight(BorderStyle.THIN);
					mergeRowStyle2.setBorderLeft(BorderStyle.THIN);
					mergeRowStyle2.setVerticalAlignment(VerticalAlignment.CENTER);
					mergeRowStyle2.setAlignment(HorizontalAlignment.LEFT);
					
					Font font = workbook.createFont();
			        font.setFontHeightInPoints((short) 20); // 폰트크기 20으로 지정
					mergeRowStyle2.setFont(font);
					mergeRowStyle2.setFont(font);

					// 행 추가하기 2 : 컬럼 헤더 설정하기
					Row row_head1 = sheet.createRow(1);
					// Header row 1; widths are in 1/256 of a character, so 3000 is about 11
					// characters and 11000 about 43.
					for (int i=0; i<headerColumns.length; i++) {
						cell = row_head1.createCell(i);
						cell.setCellValue(headerColumns[i]);
						if (i == 0) {
							// Receiver column.
							sheet.setColumnWidth(i, 3000); 
						}else if(i==2) {
							sheet.setColumnWidth(i, 1500); 
						}else if(i==3) {
							sheet.setColumnWidth(i, 11000); 
						}else {
							sheet.setColumnWidth(i, 4000); 
						}
						cell.setCellStyle(cs_center);
					}
					
					/*자료추가를 위한 Lop*/
					if(map_contents.containsKey(key)) {
						// Rows of this category, deduplicated by PickupDto equals/hashCode and
						// sorted by product name.
						List<PickupDto> searchcateg = map_contents.get(key);
						// The HashSet drops duplicates and loses the input order; the sort below
						// sets it again.
						List<PickupDto> uniqueItems = new ArrayList<PickupDto>(new HashSet<PickupDto>(searchcateg));
						// Sorting by prodnm throws if any row has a null product name.
						uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getProdnm)).collect(Collectors.toList());
						// Data starts under the title and header rows.
						int rowIdx = 2;
						for(PickupDto rowContents : uniqueItems) {
							/*행추가*/
							Row row = sheet.createRow(rowIdx);
							for (int i=0; i < headerColumns.length; i++) {
								cell = row.createCell(i);
								String value = "";
								if(i == 0) {  // 수취인
									value = rowContents.getRcvnam();
								}else if(i == 1){  // 주소
									value = rowContents.getAddr();
								}else if(i == 2){  // 수량
									value = rowContents.getQty();
								}else if(i == 3){ // 배송상품
									value = rowContents.getExpprodnm();
								}else { // 상품코드
									value = rowContents.getProdcd();
								}
								cell.setCellValue(value);
								
								//스타일 지정하기(수량은 왼쪽정렬)
								XSSFCellStyle temp = workbook.createCellStyle();
								// Only the quantity column gets an explicit left alignment; other
								// data cells get a new style with no alignment set.
								if (i == 2) {
									temp.setAlignment(HorizontalAlignment.LEFT);
								}
								cell.setCellStyle(temp);
							}
							rowIdx++;
						}
					}
				}
				/*파일명.xlsx 만들기*/
				FileOutputStream fileOut;
				// Overwrites any existing file at the chosen path.
				fileOut = new FileOutputStream(newfile); // 파일 경로설정
				workbook.write(fileOut);
				fileOut.close();
				 return 0;
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		// The result is 0 when the file was written and -1 when writing failed.
		return -1;
	}


	/**
	 * Opens the add dialog seeded with the first selected row of the current tab, along with the
	 * date and round. The dialog adds its result through setListView.
	 */
	protected void addPickupList() {
		// Date string in the format getRoRddtDate produces, not the one used for queries.
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		String seq = cb_ordseq.getText();
		List<PickupDto> contents_target = new ArrayList<>();
		PickupDto list =  new PickupDto();
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		bcb_brands.getSelectionValue();
		// The grouping label and an empty tabMenu have no grid to read a row from.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			list = getSelectedRow(contents_target, gd_HPDeasin);
		} else if (tabMenu.equals("택배비초과")) {
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			list = getSelectedRow(contents_target, gd_HPAmt);
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			list = getSelectedRow(contents_target, gd_HPLotte);
		} else if (tabMenu.equals("천일택배")) {
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			list = getSelectedRow(contents_target, gd_HPCheonil);
		} else if (tabMenu.equals("롯데택배")) {
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			list = getSelectedRow(contents_target, gd_Lotte);
		} else if (tabMenu.equals("공용")) {
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			list = getSelectedRow(contents_target, gd_Gongyong);
		} else if (tabMenu.equals("한진택배")) {
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			list = getSelectedRow(contents_target, gd_hanjin);
		} else if (tabMenu.equals("경동택배")) {
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			list = getSelectedRow(contents_target, gd_kyungdong);
		} else if (tabMenu.equals("대한통운")) {
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			list = getSelectedRow(contents_target, gd_cj);
		} else if (tabMenu.equals("우체국택배")) {
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			list = getSelectedRow(contents_target, gd_post);
		} else if (tabMenu.equals("로젠택배")) {
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			list = getSelectedRow(contents_target, gd_logen);
		}

		// Null means no row is selected in the current grid.
		if(list == null) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 파일이 없습니다.");
			return;
		}

		// The dialog gets this composite so it can call setListView back.
		PickupExpAddListDialog2 d = new PickupExpAddListDialog2(getShell(),this,orddt,seq,list);
		d.open();
	}

	/**
	 * Returns the row at the grid's first selected index, or null when nothing is selected.
	 */
	private PickupDto getSelectedRow(List<PickupDto> rows, Grid grid) {
		int idx = grid.getSelectionIndex();
		// getSelectionIndex returns -1 with no selection, which becomes null here.
		return idx < 0 ? null : rows.get(idx);
	}
	
	
	/**
	 * Appends a row to the current tab's list and refreshes that grid. The target is read from
	 * tabMenu when this runs, so switching tabs while the add dialog is open sends the row to the
	 * newly selected tab.
	 */
	public void setListView(PickupDto view) {
		List<PickupDto> contents_target = new ArrayList<>();
		// With no leaf tab chosen the row is not added anywhere.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				// The row is added in place to the viewer's own list, so refresh alone is enough
				// to show it.
				contents_target.add(view);
				tableViewer_HapDeasin.refresh();
			
			} else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				contents_target.add(view);
				tableViewer_HapAmt.refresh();
			
			} else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				contents_target.add(view);
				tableViewer_HapLotte.refresh();
	
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				contents_target.add(view);
				tableViewer_HapCheonil.refresh();
	
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				contents_target.add(view);
				tableViewer_Lot.refresh();
	
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
				contents_target.add(view);
				tableViewer_Gong.refresh();
				
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
				contents_target.add(view);
				tableViewer_hanjin.refresh();
			
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
				contents_target.add(view);
				tableViewer_kyungdong.refresh();
				
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<PickupDto>) tableViewer_cj.getInput();
				contents_target.add(view);
				tableViewer_cj.refresh();
				
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<PickupDto>) tableViewer_post.getInput();
				contents_target.add(view);
				tableViewer_post.refresh();
			
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<PickupDto>) tableViewer_logen.getInput();
				contents_target.add(view);
				tableViewer_logen.refresh();
			
			}
		}
		
	}

	/**
	 * Moves rows that match the search text to the top of the current grid and selects them.
	 * Matching rows end up in reverse order and the other rows keep their order. The count of
	 * matches is shown afterwards.
	 */
	protected void SearchWithinResults() {
		List<PickupDto> contents_target = new ArrayList<>();
		// The text is used as it is; contains is case sensitive, and an empty text matches every
		// row for the first three fields.
		String search = txt_search.getText();
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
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
		} else if (tabMenu.equals("한진택배")) {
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
		
		// An empty or never-loaded grid gives a message and changes nothing.
		if(contents_target == null || contents_target.size() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "검색할 내역이 없습니다.");
			return;
		}
		// matching rows are moved to the front and counted
		int post6cnt = 0;
		// Built as a new list, so the viewer's old list object is left unchanged.
		List<PickupDto> topContents = new ArrayList<>();
		for (PickupDto list2 : contents_target) {
			if(cb_result.getSelectionIndex() == 0) {
				if(list2.getRcvnam().contains(search)) {
					// add(0, ...) puts each match at the front, so rows A, B, C, D with B and D
					// matching become D, B, A, C.
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			} else if(cb_result.getSelectionIndex() == 1) {
				if(list2.getAddr().contains(search)) {
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			} else if(cb_result.getSelectionIndex() == 2) {
				if(list2.getExpprodnm().contains(search)) {
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			} else {
				// The row number field must equal the text exactly, unlike the other three fields.
				if(list2.getSeq().equals(search)) {
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			}
		}
		// The new list replaces the old one as the viewer's input; later in-place edits work on
		// this new list.
		if(tabMenu.equals("대신택배")) {
			tableViewer_HapDeasin.setInput(topContents);
			if(post6cnt != 0)
				gd_HPDeasin.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("택배비초과")) {
			tableViewer_HapAmt.setInput(topContents);
			if(post6cnt != 0)
				gd_HPAmt.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			tableViewer_HapLotte.setInput(topContents);
			if(post6cnt != 0)
				gd_HPLotte.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("천일택배")) {
			tableViewer_HapCheonil.setInput(topContents);
			if(post6cnt != 0)
				gd_HPCheonil.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("롯데택배")) {
			tableViewer_Lot.setInput(topContents);
			if(post6cnt != 0)
				gd_Lotte.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("공용")) {
			tableViewer_Gong.setInput(topContents);
			if(post6cnt != 0)
				gd_Gongyong.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("한진택배")) {
			tableViewer_hanjin.setInput(topContents);
			if(post6cnt != 0)
				gd_hanjin.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("경동택배")) {
			tableViewer_kyungdong.setInput(topContents);
			if(post6cnt != 0)
				gd_kyungdong.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(topContents);
			if(post6cnt != 0)
				gd_cj.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(topContents);
			if(post6cnt != 0)
				gd_post.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(topContents);
			if(post6cnt != 0)
				gd_logen.setSelection(0, post6cnt-1);
		}
		// Reports the match count even when it is 0.
		MessageDialog.openInformation(getShell(), TITLE, "찾으신 검색내용 "+post6cnt+"건을 앞쪽으로 이동 하였습니다.");
	}
	
	/**
	 * Sorts the current tab's rows, after removing duplicates, by the field chosen in
	 * cb_searchcombo and shows the result as a new list.
	 */
	protected void getSortPickupList() {
		List<PickupDto> contents_target = new ArrayList<>();
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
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
		} else if (tabMenu.equals("한진택배")) {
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
		// duplicates are dropped before sorting
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_target));
		
		// Index 0 sorts by delivery product name.
		if(cb_searchcombo.getSelectionIndex() == 0) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm))
					.collect(Collectors.toList());
		} else if(cb_searchcombo.getSelectionIndex() == 1) {
			// All keys are strings, so the order is lexicographic: a fee of "10000" sorts before
			// "3000". A null value in the chosen field throws.
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShpfee))
					.collect(Collectors.toList());
		} else if(cb_searchcombo.getSelectionIndex() == 2) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getRcvnam))
					.collect(Collectors.toList());
		} else if(cb_searchcombo.getSelectionIndex() == 3) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getAddr))
					.collect(Collectors.toList());
		} else {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShopid))
					.collect(Collectors.toList());
		}
				
		
		
		if(tabMenu.equals("대신택배")) {
			tableViewer_HapDeasin.setInput(uniqueItems);
		} else if(tabMenu.equals("택배비초과")) {
			tableViewer_HapAmt.setInput(uniqueItems);
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			tableViewer_HapLotte.setInput(uniqueItems);
		} else if(tabMenu.equals("천일택배")) {
			tableViewer_HapCheonil.setInput(uniqueItems);
		} else if(tabMenu.equals("롯데택배")) {
			tableViewer_Lot.setInput(uniqueItems);
		} else if(tabMenu.equals("공용")) {
			tableViewer_Gong.setInput(uniqueItems);
		} else if(tabMenu.equals("한진택배")) {
			tableViewer_hanjin.setInput(uniqueItems);
		} else if(tabMenu.equals("경동택배")) {
			tableViewer_kyungdong.setInput(uniqueItems);
		} else if(tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(uniqueItems);
		} else if(tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(uniqueItems);
		} else if(tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(uniqueItems);
		}
	}

	/**
	 * Deletes the selected rows of the current tab that the database reports as not shipped, after
	 * a confirmation. It removes them from the database through two DAO calls and from the grid's
	 * list in place.
	 */
	protected void deletePickupList() {
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		// Shipper code passed to every DAO call below.
		final int brandcd = bcb_brands.getSelectionValue(); // 화주사 코드

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		switch (tabMenu) {
		case "우체국택배":
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "택배비초과":
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "롯데(3500원미만)":
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "경동택배":
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "공용":
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		case "대한통운":
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "롯데택배":
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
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
		case "한진택배":
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		}

		// No selection, no deletion.
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "삭제하실 데이터를 선택하여 주시기 바랍니다.");
			return;
		}

		// Collects the selected row objects by grid index.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		// The DAO instance is reused for the shipment check and both delete calls.
		final PickupExpressAPIDao dao = new PickupExpressAPIDao();
		final List<PickupDto> delContents;
		List<PickupDto> tmpContents = new ArrayList<PickupDto>();

		try {
			// 출고완료된 건은 삭제 대상에서 제외
			for (PickupDto content : contents) {
				// The shipped state is read from the database per row, not from the row's own
				// suppdt field.
				if (!dao.isSuppdtNotnull(content, brandcd)) {
					tmpContents.add(content);
				}
			}

			// Only unshipped rows are deleted; the message shows total, shipped and to-delete
			// counts.
			delContents = tmpContents;
			if (delContents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "총 " + contents.size()
						+ "건 [ 출고완료 : " +(contents.size() - delContents.size()) + "건 / 삭제예정 : " +delContents.size() +"건] 삭제할 내용이 없습니다.");
				return;
			}

			// The question repeats that shipped rows stay; declining changes nothing.
			if (MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건 [ 출고완료 : " +(contents.size() - delContents.size()) + "건 / 삭제예정 : " +delContents.size() +"건] " + "출고완료된 건은 삭제되지 않습니다 진행하시겠습니까?")) {
				// Removes the rows first and then updates their shipment date field; an exception
				// between the two is only printed.
				dao.deletePickupList2(delContents, brandcd);
				dao.setSuppdtUpdate2(delContents, brandcd);

				// List.remove(Object) removes the first element equal to each deleted row.
				for (int i = 0; i < delContents.size(); i++) {
					contents_target.remove(delContents.get(i));
				}

				switch (tabMenu) {
				case "우체국택배":
					tableViewer_post.setInput(contents_target);
					break;
				case "택배비초과":
					tableViewer_HapAmt.setInput(contents_target);
					break;
				case "롯데(3500원미만)":
					tableViewer_HapLotte.setInput(contents_target);
					break;
				case "경동택배":
					tableViewer_kyungdong.setInput(contents_target);
					break;
				case "공용":
					tableViewer_Gong.setInput(contents_target);
					break;
				case "대한통운":
					tableViewer_cj.setInput(contents_target);
					break;
				case "롯데택배":
					tableViewer_Lot.setInput(contents_target);
					break;
				case "대신택배":
					tableViewer_HapDeasin.setInput(contents_target);
					break;
				case "천일택배":
					tableViewer_HapCheonil.setInput(contents_target);
					break;
				case "로젠택배":
					tableViewer_logen.setInput(contents_target);
					break;
				case "한진택배":
					tableViewer_hanjin.setInput(contents_target);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the date picker first from element 1 of YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd"),
	 * then overrides it for the known presets. The array from that call is returned whatever
	 * preset was used.
	 */
	public String[] setDefaultDate(String data) {
		// Element 1 is parsed as yyyyMMdd below; a shorter string throws
		// StringIndexOutOfBoundsException.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int year = Integer.valueOf(days[1].substring(0, 4));
		int mon = Integer.valueOf(days[1].substring(4, 6));
		int date = Integer.valueOf(days[1].substring(6, 8));

		dt_orddt.setYear(year);
		// This first month value is passed as formatted, while the preset cases subtract one
		// below.
		dt_orddt.setMonth(mon);
		dt_orddt.setDay(date);
		// Unknown preset strings leave the date set above.
		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime2 = new Date();
			String mTime2 = mSimpleDateFormat.format(currentTime2);
			dt_orddt.setYear(Integer.parseInt(mTime2.substring(0, 4)));
			// SWT DateTime months are zero-based, so a formatted month "03" becomes setMonth(2).
			dt_orddt.setMonth(Integer.parseInt(mTime2.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(mTime2.substring(6, 8)));
			break;
		case "week1":
			Calendar week1 = Calendar.getInstance();
			week1.add(Calendar.DATE, -7);
			Date seven = week1.getTime();
			String newday1 = new SimpleDateFormat("yyyyMMdd").format(seven);
			dt_orddt.setYear(Integer.parseInt(newday1.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(newday1.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(newday1.substring(6, 8)));
			break;
		case "month1":
			Calendar month1 = Calendar.getInstance();
			month1.add(Calendar.MONTH, -1);
			Date date1 = month1.getTime();
			String month1_ = new SimpleDateFormat("yyyyMMdd").format(date1);
			dt_orddt.setYear(Integer.parseInt(month1_.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(month1_.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(month1_.substring(6, 8)));
			break;
		case "month3":
			Calendar month3 = Calendar.getInstance();
			month3.add(Calendar.MONTH, -3);
			Date date3 = month3.getTime();
			String month3_ = new SimpleDateFormat("yyyyMMdd").format(date3);
			dt_orddt.setYear(Integer.parseInt(month3_.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(month3_.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(month3_.substring(6, 8)));
			break;
		}
		// Callers get the unparsed day strings from the utility, not the date now shown in the
		// picker.
		return days;
	}

	/**
	 * Progress counter shared by the loaders and MyLableProvider.getBackground, which increments
	 * it as rows are painted; loaders reset it to 0.
	 */
	int count = 1;

	// 송장번호 수신 후 업데이트
	protected void getExpressReception(String menu) {
		// Fetches invoice numbers for the selected unshipped rows of the current tab and saves
		// them. The fetch runs in a background Job; how it is done depends on the tab: a bulk
		// invoice query, a per-row lookup through getInvoice, or a crawl.
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		// Read once on the UI thread; the Job below uses this captured value.
		int brandcd = bcb_brands.getSelectionValue();
		// Unlike most actions, the tab check here wraps the whole body, and its else branch gives
		// the message.
		if (!(tabMenu.equals("합동택배") || tabMenu.equals(""))) {
			switch (tabMenu) {
			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapLotte.getInput());
				break;
			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapAmt.getInput());
				break;
			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapDeasin.getInput());
				break;
			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_Gong.getInput());
				break;
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_Lot.getInput());
				break;
			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapCheonil.getInput());
				break;
			case "한진택배":
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_hanjin.getInput());
				break;
			case "경동택배":
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_kyungdong.getInput());
				break;
			case "대한통운":
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_cj.getInput());
				break;
			case "우체국택배":
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_post.getInput());
				break;
			case "로젠택배":
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_logen.getInput());
				break;
			}
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
				return;
			}
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				PickupDto list = contents_target.get(selectedRowNoMst[i]);
				contents.add(list);
			}

			// Only rows with an empty suppdt are processed; getSuppdt() must not be null.
			List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals(""))
					.collect(Collectors.toList());
			if (subContents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
				return;
			}

			// Declining the question ends the action before the Job is created.
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 "
					+ (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 수신하시겠습니까?");
			if (!flag)
				return;
			YDMAStringUtil.Print(" #############   보내는 상품  : " + subContents.size());
			// Always true here, since the empty case returned above.
			if (subContents.size() > 0) {
				// The Job runs on a worker thread, so subContents, menu and brandcd are captured
				// as effectively final values.
				Job job = new Job("Long Running Action:") {
					@Override
					protected IStatus run(final IProgressMonitor monitor) {
						// The total work equals the number of rows to process.
						monitor.beginTask("Number counting", (subContents.size()));
						PickupExpressAPIDao dao = new PickupExpressAPIDao();
						List<List<String>> sendResult = new ArrayList<List<String>>();
						String exp = "";
						try {

							// Maps the tab label to the courier name passed to the crawl; two
							// labels map to the same name.
							if (menu.equals("롯데택배") || menu.equals("롯데(3500원미만)")) {
								exp = "롯데택배";
							} else if (menu.equals("대신택배")) {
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

							// Local counter used for progress values; it hides the field of the
							// same name.
							int count = 0;
							// The bulk query branch fetches all available invoice rows and matches
							// them to the selected rows.
							if (menu.equals("한진택배")) {
								YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
								YDMAProgressBar.get().setValue(
										String.format("한진택배 -> 송장번호 가져오기중....", ""),
										count);
								// Each returned row holds the invoice number at index 0 and the
								// order key at index 3; indexes 1 and 5 are shown in the progress
								// text.
								sendResult = dao.getHanjinInvoiceNo();
								if (sendResult.size() > 0) {
									for (List<String> list : sendResult) {
										for (PickupDto tarket : subContents) {
											// The order key joins orddt, ordseq and seq with no
											// separator and must equal index 3 exactly.
											String orderno = tarket.getOrddt() + tarket.getOrdseq() + tarket.getSeq();
											if (orderno.equals(list.get(3))) {
												PickupDto hanjin = new PickupDto();
												hanjin.setOrddt(tarket.getOrddt());
												hanjin.setOrdseq(tarket.getOrdseq());
												hanjin.setSeq(tarket.getSeq());
												// A null invoice is saved as an empty string, while
												// the row in memory gets the raw value.
												hanjin.setInvno((list.get(0) == null ? "" : list.get(0)));
												dao.getPickupExpressInvnoUpdate(hanjin, brandcd);
												tarket.setInvno(list.get(0));
												// Receive time is stamped on the row in memory only.
												tarket.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
												YDMAProgressBar.get().setValue(String.format(
														"고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, 작업구분 : %s, 사유 : %s",
														tarket.getRcvnam(), tarket.getOrddt(), tarket.getOrdseq(), tarket.getSeq(), list.get(1), list.get(5)),
														count);
												count++;
											}
										}
									}
								} else {
									showInfo("송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
								}
								YDMAProgressBar.get().setValue(String.format(
										"총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count),
										subContents.size());
							} else if (menu.equals("로젠택배")) {
								YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
								YDMAProgressBar.get().setValue(
										String.format("로젠택배 -> 송장번호 가져오기중....", ""),
										count);
								// This branch looks each row up with getInvoice.
								sendResult = dao.getHanjinInvoiceNo();
								int logen_cnt = 0;
								for (PickupDto order : subContents) {
									// getInvoice returns the same object with invno set when the
									// lookup found an invoice.
									order = getInvoice(order);
									logen_cnt = 0;
									// A row is saved only when its rorddt is non-empty.
									if (order.getRorddt().length() > 0) {
										dao.getPickupExpressInvnoUpdate(order, brandcd);
										order.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
										YDMAProgressBar.get().setValue(
												String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s",
														order.getRcvnam(), order.getOrddt(), order.getOrdseq(),
														order.getSeq()),
												count);
										count++;
										logen_cnt++;
									}
									if (logen_cnt == 0) {
										showInfo("송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
									}
									YDMAProgressBar.get().setValue(String.format(
											"총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count),
											subContents.size());
								}
							} else if (menu.equals("경동택배")) {
								// 경동택배는 송장 수신 처리를 하지 않는다.
							} else if (menu.equals("롯데택배")) {
								// This branch reports one step of progress and honours a cancel
								// request before the crawl starts.
								int taskidx = 0;
								taskidx++;
								monitor.subTask("SubTaskName" + taskidx);
								monitor.worked(taskidx + 1);
								if (monitor.isCanceled()) {
									return Status.CANCEL_STATUS;
								}
								// The progress bar is started on the UI thread through asyncExec.
								Display.getDefault().asyncExec(new Runnable() {
									@Override
									public void run() {
										YDMAStringUtil.Print("택배 전송중입니다.");
										YDMAProgressBar.get().start("택배 전송중입니다.", subContents.size(), 100, true);
									}
								});
								// Each result row's index 4 is "Y" for success; only those rows
								// are saved.
								sendResult = dao.getPickupExpressCrawl2(subContents, getShell(), exp);
								if (sendResult.size() > 0) {
									for (List<String> list : sendResult) {
										if (list.get(4).equals("Y")) {
											dao.getPickupExpressInvnoUpdate(list, brandcd);
										}
									}
								}
							} else {
								// Any other tab label reaches this message.
								showInfo("송장수신은 롯데택배, 한진택배, 경동택배만 가능합니다. ");
							}
						} catch (Exception e) {
							// Exceptions from every branch end here and are shown as a message;
							// monitor.done() still runs.
							showInfo(e.getMessage());
						}
						monitor.done();
						return Status.OK_STATUS;
					}

					// Local getShell for the Job's dialogs; the worker thread does not touch the
					// composite's shell.
					private Shell getShell() {
						return null;
					}

					// Dialogs open on the UI thread; the job runs on a worker thread.
					private void showInfo(final String msg) {
						Display.getDefault().asyncExec(() -> MessageDialog.openInformation(getShell(), TITLE, msg));
					}

				};
				// Adding the hash code gives each run a distinct name in the progress view.
				job.setName(job.getName() + " " + job.hashCode());
				// User jobs are shown to the user with progress.
				job.setUser(true);
				// schedule returns at once; the UI thread is free while the Job runs.
				job.schedule();
			}

		} else {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
	}

	/**
	 * Looks up one order's invoice number over HTTP and sets it on the order. The request path
	 * ends with orddt, ordseq and seq joined without separators.
	 */
	protected PickupDto getInvoice(PickupDto order) {
		JsonParser parser = new JsonParser();
		try {
			// ignoreContentType lets Jsoup fetch a JSON body; the text of the parsed body element
			// is then read as JSON.
			Document response_status = Jsoup
					.connect("https://trace-api-dev.sweettracker.net/reception/YOUR_CLIENT_ID/"+order.getOrddt() + order.getOrdseq() + order.getSeq())
					.followRedirects(true).ignoreContentType(true).method(org.jsoup.Connection.Method.GET)
					.get();
			// The JSON text is read from the body element, since Jsoup wraps the response in an
			// HTML document.
			String rs = response_status.select("body")
					.text();

			// A body that is not a JSON object throws, and this exception is not an IOException,
			// so it goes to the caller.
			JsonObject invoice = parser.parse(rs).getAsJsonObject();
			// "data" must be an array; each element holds a result flag and an invoice value.
			JsonArray invoice_arr = invoice.get("data").getAsJsonArray();
			for (JsonElement invoice_data : invoice_arr) {
				JsonObject result = invoice_data.getAsJsonObject();
				// Entries flagged "N" are skipped.
				if (result.get("result").isJsonPrimitive() && "N".equals(result.get("result").getAsString())) {
					continue;
				}
				// Entries with a JSON null invoice are skipped.
				if (result.get("invoice").isJsonNull()) {
					continue;
				}
				String invoice_num = result.get("invoice").getAsString();
				// When several entries qualify, the last one wins.
				order.setInvno(invoice_num);
			}
			// The same order object is returned whether or not an invoice was found.
			return order;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Network errors leave the order unchanged.
		return order;
	}
	
	/**
	 * 선택한 탭의 그리드에서 선택된 아이템을 택배사 이동 화면으로 넘김.
	 */
	protected void itemsMove(String tabMenu) {
		
		// Opens the courier move dialog for the selected unshipped rows of the current tab after a
		// confirmation. The dialog receives this composite and the tab label and finishes the move
		// through clickMoved.
		YDMAStringUtil.Print(tabMenu);
		int[] selectedRowNoMst = null;
		// A shipper must be chosen before moving.
		if ( bcb_brands.getSelectionValue() == -1 ) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<PickupDto> contents_target = new ArrayList<PickupDto>(); 
		List<PickupDto> contents = new ArrayList<PickupDto>(); 		
		if ( tabMenu.equals("합동택배") || tabMenu.equals("") ) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if ( tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		} else if ( tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if ( tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if ( tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			
		} else if ( tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if ( tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		} else if ( tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if ( tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		} else if ( tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		} else if ( tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		} else if ( tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		if ( selectedRowNoMst.length == 0 ) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요.");
			return;
		}
		
		PickupDto list = null;
		for ( int i = 0 ; i < selectedRowNoMst.length ; i++) {
			list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		// 출고일자가 비어 있는(출고되지 않은) 아이템만 발송 대상
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
		// When every selected row is shipped, nothing is moved.
		if ( subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");	
			return;
		}
		if ( MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + (subContents.size()) + "건을 발송하시겠습니까?")) {
			// Only unshipped rows are handed to the dialog, along with the source tab label.
			PickupExpressMove2 d = new PickupExpressMove2(getShell(), this, subContents, tabMenu);
			d.open();
		} else {
			MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
		}
		
	}

	/**
	 * 현재 탭에서 선택된 아이템을 제거한 뒤, 이동할 아이템들을 대상 메뉴의 그리드에 추가함.
	 * @param contents
	 * @param menu
	 */
	public void clickMoved(List<PickupDto> contents, String menu) {
		/*
		 * 다른 택배사로 아이템을 옮기기 때문에 
		 * 제거해 주는 과정.
		 */
		itemsReMove();

		// Moves rows into the grid named by menu. itemsReMove first removes the rows still
		// selected in the current grid, then contents is appended to the target grid's list.
		List<PickupDto> contents_deasin = new ArrayList<PickupDto>();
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
		
		// itemsReMove has already run when this label is rejected.
		if ( menu.equals("합동택배") ) { // 합동 택배
			MessageDialog.openInformation(getShell(), TITLE, "하위에 있는 탭은 선택하여 주시기 바랍니다.");
			return;
		} else if ( menu.equals("대신택배") ) { // 대신 택배
			// Rows are appended to the target viewer's own list before deduplication.
			contents_deasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			for ( PickupDto list : contents) {
				contents_deasin.add(list);
			}
			// The HashSet drops duplicates by PickupDto equals/hashCode and scrambles the order;
			// the grid then shows a new list object.
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_deasin));
			tableViewer_HapDeasin.setInput(uniqueItems);
			return;
		} else if ( menu.equals("택배비초과") ) { // 택배비 초과
			contents_amt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			for ( PickupDto list : contents) {
				contents_amt.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_amt));
			tableViewer_HapAmt.setInput(uniqueItems);
			return;
		} else if ( menu.equals("롯데(3500원미만)") ) { // 롯데(3500원미만)
			contents_lotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
			for ( PickupDto list : contents) {
				contents_lotte3500.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_lotte3500));
			tableViewer_HapLotte.setInput(uniqueItems);
			return;
		} else if ( menu.equals("천일택배") ) { // 천일택배
			contents_cheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			for ( PickupDto list : contents) {
				contents_cheonil.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_cheonil));
			tableViewer_HapCheonil.setInput(uniqueItems);
			return;
		} else if ( menu.equals("롯데택배") ) { // 롯데택배
			contents_lotte = (List<PickupDto>) tableViewer_Lot.getInput();
			for ( PickupDto list : contents) {
				contents_lotte.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_lotte));
			tableViewer_Lot.setInput(uniqueItems);
			return;
		} else if ( menu.equals("공용") ) { // 공용
			contents_gongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			for ( PickupDto list : contents) {
				contents_gongyong.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_gongyong));
			tableViewer_Gong.setInput(uniqueItems);
			return;
		} else if ( menu.equals("한진택배") ) { // 한진택배
			contents_hanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_hanjin.setInput(uniqueItems);
			return;
		} else if ( menu.equals("경동택배") ) { // 경동택배
			contents_hanjin = (List<PickupDto>) tableViewer_kyungdong.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_kyungdong.setInput(uniqueItems);
			return;
		} else if ( menu.equals("대한통운") ) { // 대한통운
			contents_hanjin = (List<PickupDto>) tableViewer_cj.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_cj.setInput(uniqueItems);
			return;
		} else if ( menu.equals("우체국택배") ) { // 우체국택배
			contents_hanjin = (List<PickupDto>) tableViewer_post.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_post.setInput(uniqueItems);
			return;
		} else if ( menu.equals("로젠택배") ) { // 로젠택배
			contents_hanjin = (List<PickupDto>) tableViewer_logen.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_logen.setInput(uniqueItems);
			return;
		} 
	}

	/**
	 * 밑에 그리드에서 아이템들을 재사용 할 수 없도록 제거
	 */
	public void itemsReMove() {
		// Removes the currently selected rows of the current tab from its list and refreshes the
		// grid. The selection is read at call time, so it must still be the one the rows being
		// moved came from.
		List<PickupDto> contents_target = new ArrayList<PickupDto>(); // 밑에 리스트
		List<PickupDto> contents = new ArrayList<PickupDto>(); // 선택된 아이템
		PickupDto list = new PickupDto();
		// Writes the shared selectedRowNoMst field, not a local.
		if ( tabMenu.equals("대신택배") ) { // 대신 택배
			// All selected rows are removed, including any that were filtered out of the move as
			// shipped.
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			// removeAll uses equals, so any row equal to a selected one is removed too.
			contents_target.removeAll(contents); 
			// The list object is unchanged, so refresh is enough.
			tableViewer_HapDeasin.refresh();
			return;

		} else if ( tabMenu.equals("택배비초과") ) { // 택배비초과
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_HapAmt.refresh();
			return;
		} else if ( tabMenu.equals("롯데(3500원미만)") ) { // 롯데(3500원미만)
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_HapLotte.refresh();
			return;
		} else if ( tabMenu.equals("천일택배") ) { // 천일택배
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_HapCheonil.refresh();
			return;
		} else if ( tabMenu.equals("롯데택배") ) { // 롯데택배
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_Lot.refresh();
			return;
		} else if ( tabMenu.equals("공용") ) { // 공용
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_Gong.refresh();
			return;
		} else if ( tabMenu.equals("한진택배") ) { // 한진택배
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_hanjin.refresh();
			return;
		} else if ( tabMenu.equals("경동택배") ) { // 경동택배
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_kyungdong.refresh();
			return;
		} else if ( tabMenu.equals("대한통운") ) { // 대한통운
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_cj.refresh();
			return;
		} else if ( tabMenu.equals("우체국택배") ) { // 우체국택배
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_post.refresh();
			return;
		} else if ( tabMenu.equals("로젠택배") ) { // 로젠택배
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_logen.refresh();
			return;
		} 	
	}
	/**
	 * 문자 코드값을 합산
	 * @param val
	 * @return
	 */
	private Integer getCharArraySum(String val) {
		// Adds the UTF-16 code of every character: "AB" gives 65 + 66 = 131, and an empty string
		// gives 0.
		char[] chs = val.toCharArray();
		Integer sum = 0;
		for ( int i = 0 ; i < chs.length ; i++ ) {
			// Each char widens to its numeric code before boxing.
			sum += Integer.valueOf(chs[i]);
		}
		return sum;
	}

   	
	/**
	 * Sends the selected unshipped rows of the current tab to a courier. Only six tab labels are
	 * accepted. Before the selection is read, a confirmation is asked when the database URL does
	 * not contain the configured host. The rows are deduplicated and dispatched to the sender
	 * method for the tab.
	 */
	protected void sendToExpress(String tabMenu) { // 선택한 상품을 택배사로 전송
		int[] selectedRowNoMst = null;
		// Tab labels outside this list get a message before anything else is read.
		if (!tabMenu.equals("롯데택배") 
				&& !tabMenu.equals("롯데(3500원미만)") 
				&& !tabMenu.equals("천일택배")
				&& !tabMenu.equals("한진택배")
				&& !tabMenu.equals("경동택배")
				&& !tabMenu.equals("로젠택배")
				) {
			MessageDialog.openInformation(getShell(), TITLE, "서비스 준비중입니다 다른택배사를 선택하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		// DB 접속 주소가 운영 호스트가 아니면 테스트환경으로 보고 확인을 받는다
		try {
			// The "ftp.host" property is the text expected inside the JDBC URL.
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			// If the JDBC URL lacks the host, the user must confirm the transmission; an exception
			// here is printed and the send continues.
			if(!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 택배사 전송을 금지합니다.\n전송하시겠습니까?");
				if(!flag) return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// Kept from the general tab check; the allow-list above already rejects these values.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}

		if (tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		}else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		}else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		}else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		}
		else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		}
		else if(tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		}
		else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		}
		else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		}
		else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		}
		else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		}
		else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		// No selection, nothing to send.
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

		// Only rows with an empty suppdt are sent.
		List<PickupDto> subContents = contents.stream().filter(d->d.getSuppdt().equals("")).collect(Collectors.toList());
		if(subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		// Declining the question sends nothing.
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 발송하시겠습니까?");
		if (!flag)
			return;

		// The HashSet removes duplicates by PickupDto equals/hashCode; the send order is not the
		// grid order.
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(subContents));
		try {
			// Each sender reports its own results and reloads the grids on success.
			if(tabMenu.equals("천일택배")) {
				sendPickupChunilExpress(uniqueItems, tabMenu);
			}else if(tabMenu.equals("한진택배")) {
				sendPickupHanjinExpress(uniqueItems, tabMenu);
			}
			else if(tabMenu.equals("경동택배")) {
				sendPickupkyungdongExpress(uniqueItems, tabMenu);
			}else if(tabMenu.equals("로젠택배")) {
				sendPickup_api(uniqueItems, tabMenu);
			}
			else {
				sendPickupExpress(uniqueItems, tabMenu);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e1.getMessage());
		}
	}

	/**
	 * Failure count of the last courier send, reset at the start of each sender method.
	 */
	int failcount=0;
	/**
	 * Accumulated error lines of the last courier send, reset with failcount.
	 */
	String error = "";

	/**
	 * Sends rows through sendPickupKyungdongExpress2 and marks each answer with status "200" as
	 * successful. Successes are saved with their invoice numbers; other answers only raise
	 * failcount. The grids are then reloaded.
	 */
	private void sendPickupkyungdongExpress(List<PickupDto> cloneContents, String tabMenu2) {
		// Clears the shared result fields before this run.
		failcount=0; error="";
		int count = 1;
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<List<String>>();
		CompInfoDao compdao = new CompInfoDao();
		OrderDao ordao = new OrderDao();
		try {
			YDMAProgressBar.get().start("데이타 수집", cloneContents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("경동택배 -> 송장번호 가져오기중....", ""), 0);
			// Courier code list; elements 0 and 1 are copied into every success record.
			List<String> expcd = ordao.getExpcd_Lott(tabMenu2);
			// Company data passed along with the orders.
			List<String> comlist = compdao.getCompNoImage();
			// Each returned row carries status_cd, status_msg and invno for one order.
			List<PickupDto> contents = dao.sendPickupKyungdongExpress2(cloneContents, orddt, comlist);
			
			// An empty answer means nothing was registered, and the grids are not reloaded.
			if(contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;
			}
			for(PickupDto list : contents) {
				List<String> imsi = new ArrayList<String>();
				// Success records hold orddt, ordseq, seq, the two courier codes and the invoice
				// number, in that order.
				if(list.getStatus_cd().equals("200")) {
					imsi.add(list.getOrddt());
					imsi.add(list.getOrdseq());
					imsi.add(list.getSeq());
					imsi.add(expcd.get(0));
					imsi.add(expcd.get(1));
					imsi.add(list.getInvno());
					sendResult.add(imsi);					
					YDMAProgressBar.get().setValue(String.format("%s", "Order No : "+list.getSeq()+" 의 택배전송이 정상적으로 등록되었습니다. [송장번호 : "+list.getInvno()+"]"),count++);
				}else {
					// Failures are counted and shown in the progress text only; no error record is
					// saved.
					failcount++;
					YDMAProgressBar.get().setValue(String.format("%s", "Order No : "+list.getSeq()+", Error : "+list.getStatus_msg()),count++);
				}
			}
			// The send date and invoice are saved only when at least one row succeeded.
			if(sendResult.size() != 0) {
				dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());				
			}
			
			String msg = "";
			if(failcount > 0) {
				msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.";
			}else {
				msg = "택배사 전송이 완료 되었습니다.";
			} 
			// Final progress value 100 carries the summary message.
			YDMAProgressBar.get().setValue(String.format("%s", msg),100);
			getDBExpressAllList();			
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}	
		
		
	}

	/**
	 * Sends rows through sendPickupHanjinExpress2; answers with param1 "Y" count as success.
	 * Successes are saved with setExpressSendDT, which receives no invoice number. Failures are
	 * collected into the error text.
	 */
	private void sendPickupHanjinExpress(List<PickupDto> cloneContents, String tabMenu2) {
		failcount=0; error="";
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<List<String>>();
		CompInfoDao compdao = new CompInfoDao();
		OrderDao ordao = new OrderDao();
		String exp = "";
		try {
			if(tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")) {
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
			
			// The courier name, not the tab label, selects the code list here.
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			// Returned rows carry the result flag in param1 and an error text in param3.
			List<PickupDto> contents = dao.sendPickupHanjinExpress2(cloneContents, orddt, comlist);
			
			if(contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;
			}
			
			// The progress bar starts only after a non-empty answer.
			YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("한진택배 -> 송장번호 가져오기중....", ""), 0);
			for(PickupDto list : contents) {
				List<String> imsi = new ArrayList<String>();
				// Success records hold five fields: orddt, ordseq, seq and the two courier codes.
				if(list.getParam1().equals("Y")) {
					imsi.add(list.getOrddt());
					imsi.add(list.getOrdseq());
					imsi.add(list.getSeq());
					imsi.add(expcd.get(0));
					imsi.add(expcd.get(1));
					sendResult.add(imsi);								
				}else {
					// The error line shows telno as its identifier.
					error +="No : "+list.getTelno()+", Error : "+list.getParam3()+"\r\n";
					failcount++;
				}
			}
			if(sendResult.size() != 0) {				
				// Only the send date is saved for successful rows.
				dao.setExpressSendDT(sendResult);
			}
			String msg = "";
			if(failcount > 0) {
				msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.\r\n"+error;
			}else {
				msg = "택배사 전송이 완료 되었습니다.";
			} 
			YDMAProgressBar.get().setValue(String.format("%s", msg),100);
			getDBExpressAllList();			
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}	
		
		
	}

	/**
	 * Sends rows through sendPickupChunilExpress2, whose answer packs the invoice and result into
	 * orddt. "OK" rows are saved with their invoice; the others are saved as errors and listed in
	 * the message.
	 */
	private void sendPickupChunilExpress(List<PickupDto> cloneContents, String tabMenu2) {
		failcount=0; error="";
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<List<String>>();
		List<List<String>> errorResult = new ArrayList<List<String>>();
		CompInfoDao compdao = new CompInfoDao();
		OrderDao ordao = new OrderDao();
		String exp = "";
		try {
			if(tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")) {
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
			
			// Courier code list; elements 0 and 1 go into every record.
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			// Returned rows are parsed below from their orddt field.
			List<PickupDto> contents = dao.sendPickupChunilExpress2(cloneContents, orddt, comlist);
			
			if(contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;
			}
			
			YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("천일택배 -> 송장번호 가져오기중....", ""), 0);
			
			for(PickupDto list : contents) {
				// 응답은 "송장번호|결과" 형태로 orddt 에 담겨 온다
				String[] express = list.getOrddt().split("\\|");
				// An orddt without "|" makes express[1] throw before any database write, and the
				// catch shows the message.
				List<String> imsi = new ArrayList<String>();
				// Only the exact text "OK" after the separator counts as success.
				if(express[1].equals("OK")) {
					imsi.add(list.getOrddt());
					imsi.add(list.getOrdseq());
					imsi.add(list.getSeq());
					imsi.add(expcd.get(0));
					imsi.add(expcd.get(1));
					imsi.add(express[0]);
					sendResult.add(imsi);
					
				}else {
					// Error records use rorddt as their first field, unlike the success records.
					List<String> err = new ArrayList<String>();
					err.add(list.getRorddt());
					err.add(list.getOrdseq());
					err.add(list.getSeq());
					err.add(expcd.get(0));
					err.add(expcd.get(1));
					errorResult.add(err);
					error +=String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n"
							, list.getRcvnam(), list.getOrddt(), list.getOrdseq(), list.getSeq(), 
							list.getEtcmsg());
					failcount++;
				}
			}
			if(sendResult.size() != 0) {
				// Successes and errors are saved in two separate DAO calls.
				dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());				
			}
			if(errorResult.size() != 0) {
				// Errors are saved only when at least one row failed.
				dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
			}
			String msg = "";
			if(failcount > 0) {
				msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.\r\n"+error;
			}else {
				msg = "택배사 전송이 완료 되었습니다.";
			} 
			YDMAProgressBar.get().setValue(String.format("%s", msg),100);
			getDBExpressAllList();			
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}
	    /**
	     * Sends rows through sendPickupLogenExpress and parses the answer like the sender above:
	     * "invoice|result" in orddt, with "OK" meaning success. Success and error records are
	     * saved separately and the grids reloaded.
	     */
	    private void sendPickup_api(List<PickupDto> cloneContents,String tabMenu2) {
	       failcount = 0;
	            error = "";
                String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
                PickupExpressAPIDao dao = new PickupExpressAPIDao();
                List<List<String>> sendResult = new ArrayList<>();
                List<List<String>> errorResult = new ArrayList<>();
                CompInfoDao compdao = new CompInfoDao();
				OrderDao ordao = new OrderDao();
                
                try {
                	
                	// The tab label is passed directly to getExpcd_Lott here.
                	List<String> expcd = ordao.getExpcd_Lott(tabMenu2);
                	List<String> comlist = compdao.getCompNoImage();
                	// An empty answer leads to the failure message in the else branch below.
                	List<PickupDto> contents =  dao.sendPickupLogenExpress(cloneContents,orddt,comlist);
                	// Everything below runs only for a non-empty answer.
                	if(contents.size() != 0){
                		
                	 YDMAProgressBar.get().start("데이타 수집",contents.size(),100,true);
                	 YDMAProgressBar.get().setValue(String.format("로젠택배 -> 송장번호 가져오기중....",""),0);
                	for(PickupDto list : contents) {
                		// Splits the packed orddt into invoice number and result.
                		String[] express = list.getOrddt().split("\\|");
                		List<String> imsi = new ArrayList<>();
                		// A value without "|" throws here and ends in the error dialog.
                		if(express[1].equals("OK")){
                			imsi.add(list.getOrddt());
                			imsi.add(list.getOrdseq());
    						imsi.add(list.getSeq());
    						imsi.add(expcd.get(0));
    						imsi.add(expcd.get(1));
    						imsi.add(express[0]);
    						sendResult.add(imsi);
                		}else{
                			List<String> err = new ArrayList<>();
                			// Error records use orddt, while the sender above uses rorddt for
                			// them.
                			err.add(list.getOrddt());
                			err.add(list.getOrdseq());
    						err.add(list.getSeq());
    						err.add(expcd.get(0));
    						err.add(expcd.get(1));
    						errorResult.add(err);
                			
                			error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n",list.getRcvnam(),list.getOrddt(),list.getOrdseq(),list.getSeq(),list.getStatus_msg());
    						failcount++;
                		}
                	}
                	if(sendResult.size() != 0){
    					// Saves successful rows with their invoice numbers.
    					dao.setExpressSendDTAndInvoiceUpdate(sendResult,bcb_brands.getSelectionValue());
    				}
    				
    				if(errorResult.size() != 0){
    					dao.setExpressErrorUpdate(errorResult,bcb_brands.getSelectionValue());
    				}
                	
                	String msg = "";
    				if(failcount > 0){
    					msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.\r\n"+error;
    				}else{
    					msg = "택배사 전송이 완료 되었습니다.";
    				}                	
                	YDMAProgressBar.get().setValue(String.format("%s", msg),100);
                	
                	 getDBExpressAllList();
                }else{
                	// Shown when the courier service returned no rows.
                	MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				}
              }catch (Exception e) {
                MessageDialog.openError(getShell(), TITLE, e.getMessage());
                e.printStackTrace();
            }
	    }
	    
	    
	    
	   
        /**
         * Sends rows by crawl: the addresses are first passed through getNaverAddress2, then
         * sendPickupExpressCrawl2 submits them. Any result is saved with setExpressSendDT and the
         * grids are reloaded.
         */
        public void sendPickupExpress(List<PickupDto> contents,String tabMenu2) {
            
            YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
            
            // An empty list does nothing, with no message.
            if(contents.size() > 0) {
                // 리스트 출력
                for (PickupDto list : contents) {
                	YDMAStringUtil.Print(list.getRcvnam());
				}
                
                PickupExpressAPIDao dao = new PickupExpressAPIDao();
        		String exp = "";
        		List<List<String>> sendResult = new ArrayList<>();
                try {
                	
                	
                	// Maps the tab label to the courier name the crawl needs; an unlisted label
                	// leaves it empty.
                	if(tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")){
                		exp = "롯데택배";
            		}else if(tabMenu2.equals("대신택배")){
            			exp = "대신화물택배";
            		}else if(tabMenu2.equals("대한통운")){
            			exp = "대한통운";
                	}else if(tabMenu2.equals("우체국택배")){
            			exp = "우체국택배";
                	}
                	
		                YDMAStringUtil.Print();
		                YDMAProgressBar.get().start("택배 전송중입니다.",contents.size(),100,true);
		                
		                // The address step returns the list the crawl then sends; the original
		                // list reference is replaced.
		                contents = dao.getNaverAddress2(contents, getShell(),exp);
		                // Each result row is one accepted order.
		                sendResult = dao.sendPickupExpressCrawl2(contents, getShell(),exp);
		                
				
		                // Saving and reloading happen only when the crawl returned at least one
		                // row.
		                if(sendResult.size() > 0){
		                YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
		                dao.setExpressSendDT(sendResult);
		                
                        getDBExpressAllList();
	             }else{
					// No results means the courier accepted nothing.
					MessageDialog.openInformation(getShell(), TITLE, "택배사 접수가 실패하였습니다.");
				}
            }catch (Exception e) {
                // Exceptions are printed only; no dialog is shown.
                e.printStackTrace();
            }
        }
	 }

 /**
  * Clears the assignment of the current shipper, date and round unless the round has confirmed
  * shipments. A loading bar stays open during the work, and the grids are reloaded afterwards.
  */
 protected void setDBAsignDelete() {
        
        int brandcd = bcb_brands.getSelectionValue();
        String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
        String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
        
        // Without a chosen shipper the reset is refused.
        if(brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 초기화는 특정 화주(회사)를 선택후 수행 해주세요!.");
            return;
        }
        
        PickupDao dao = new PickupDao();
        
        // try-with-resources closes the loading bar on every exit, including the early return.
        try(IShopProgress loading = new ShopLoadingBar(getShell())) {
            
            // True means confirmed data exists, and the reset is refused.
            if(dao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
                MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n할당을 초기화 할 수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
                return;
            }
            
            // Clears the order detail assignment first, then resets the pickup list for the same
            // keys.
            dao.clearAsignOrddtl(brandcd,dateAsign, aseq);
            dao.ExpPickUpListReset(brandcd, dateAsign, aseq);
            MessageDialog.openInformation(getShell(), TITLE, "온라인 할당초기화 완료!.");
            
            getDBExpressAllList();
            
        }catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Opens the assignment creation dialog for the chosen shipper.
     */
    protected void getDBProduce() {
        
        int brandcd = bcb_brands.getSelectionValue();
        if(brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 생성은 특정 화주(회사)를 선택후 수행 해주세요!.");
            return;
        }
        
        // The dialog receives this composite so it can trigger updates afterwards.
        PickupExpListCreationDialog2 d = new PickupExpListCreationDialog2(getShell(),this);
        d.open();
    }
        /**
         * Progress window fields created by the loaders and used by MyLableProvider.getBackground
         * while rows are painted.
         */
        JFrame frame1;
        JProgressBar bar1;
        Container container1;
        Toolkit tk1;
        Dimension screen1;
        /**
         * Rows from the last load. getBackground compares the paint counter with its size, and
         * getFailExpress reassigns it.
         */
        List<PickupDto> sheetContents;
	  
	  /**
	   * Loads all rows for the shipper, date and round and sorts them into the eleven grid lists.
	   * The split is by expfile and, inside the grouping file, by expcd. It then selects the first
	   * tab that has rows and updates tabMenu and the count.
	   */
	  protected void getDBExpressAllList() {
		    
	        // A value of -1 is passed to the DAO as it is; loading works without a chosen shipper.
	        int brandcd = bcb_brands.getSelectionValue();
	        String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
	        String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
	        
	        List<PickupDto> HapDongDeasin = new ArrayList<>();
	        List<PickupDto> HapDongAmt = new ArrayList<>();
	        List<PickupDto> HapDongLotte = new ArrayList<>();
	        List<PickupDto> HapDongCheonil = new ArrayList<>();
	        
	        List<PickupDto> LotteSheet = new ArrayList<>();     
	        List<PickupDto> GongyongSheet = new ArrayList<>();
	        List<PickupDto> hanjinSheet = new ArrayList<>();
	        List<PickupDto> kyungdongSheet = new ArrayList<>();
	        
	        List<PickupDto> cjSheet = new ArrayList<>();
	        List<PickupDto> postSheet = new ArrayList<>();
	        List<PickupDto> logenSheet = new ArrayList<>();
	        
	       
	        
	        try {
	            
	            PickupDao dao = new PickupDao();
	            // Stored in the field because the label provider reads its size while painting.
	            sheetContents = dao.getExpPickupListView2(brandcd, dateStr, seq);
	            
	            CompInfoDao comdao = new CompInfoDao();
	            
	            comdao.getCompNoImage();
	            
	            // With no rows every grid is cleared and a message is shown.
	            if(sheetContents.size() > 0) {
	            	
	            	   // Progress counter for the window below, starting at 1.
	            	   int Check = 1;

	            	     // A Swing window used as a progress display while the rows are sorted.
	            	     JFrame frame = new JFrame("저장된 파일을 가지고 오는중입니다.");
	            	     frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	            	     JProgressBar bar = new JProgressBar();
	            	     Container container = frame.getContentPane();
	            	    container.add(bar, BorderLayout.CENTER);
	            	   frame.setSize(570, 80);
	            	   
	            	   Toolkit tk = Toolkit.getDefaultToolkit();
	            	   Dimension screen = tk.getScreenSize();
	            	   
	            	   // Centres the 570 by 80 window: half the screen size minus half the window
	            	   // size.
	            	   frame.setLocation(screen.width/2-285, screen.height/2-40);


	            	   
	            	        // Each row goes to exactly one list, or to none, per the cases below.
	            	        for(PickupDto sheet : sheetContents) {
	            	           
	            	            // expfile is trimmed before matching, so surrounding spaces do not
	            	            // matter.
	            	            switch (sheet.getExpfile().trim()) {
	            	                // Inside the grouping file, a row whose expcd matches none of
	            	                // the four sub-tab labels is added to no list.
	            	                case "합동택배" : {
	            	                    String expcd = sheet.getExpcd().trim();
	            	                    if(expcd.equals("천일택배")) {
	            	                        HapDongCheonil.add(sheet);
	            	                    } else if(expcd.equals("대신택배")) {
	            	                        HapDongDeasin.add(sheet);
	            	                    } else if(expcd.equals("택배비초과")){
	            	                        HapDongAmt.add(sheet);
	            	                    }else  if(expcd.equals("롯데택배")){
											HapDongLotte.add(sheet);
										}
	            	                    break;
	            	                }
	            	                case "한진택배" : {
	            	                    hanjinSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "경동택배" : {
	            	                    kyungdongSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "로젠택배" : {
	            	                    logenSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "롯데택배" : {
	                                    LotteSheet.add(sheet);
	                                    break;
	                                }
	            	                case "대한통운" : {
	            	                    cjSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "우체국택배" : {
	            	                    postSheet.add(sheet);
	            	                    break;
	            	                }
	                               
	            	                // Any expfile value not listed goes to the common tab.
	            	                default :
	            	                    GongyongSheet.add(sheet);
	            	            }
	            	            // For 10 rows the window is shown until Check reaches 10 and
	            	            // hidden for the last row.
	            	            Check++;
	            	            if(sheetContents.size()>Check)
	            	               {
		            	              bar.setMaximum(sheetContents.size());
		            	    	      bar.setValue(Check);
	            	                    bar.setStringPainted(true);
	            	                   frame.setVisible(true);
	            	               }
	            	            else{
	            	                  // Hidden once the counter reaches the row count.
	            	                  frame.setVisible(false);
	            	               }
	            	        }
	            	        
	            	        // Resets the shared paint counter before the grids get new input.
	            	        count = 0;
	            	        
	            	    
	           	     // Second progress window, shown by getBackground as the rows are painted.
	           	     frame1 = new JFrame("저장된 파일을 가지고 오는중입니다.");
	           	     frame1.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	           	     bar1 = new JProgressBar();
	           	     container1 = frame1.getContentPane();
	           	     container1.add(bar1, BorderLayout.CENTER);
	           	     frame1.setSize(570, 80);
	           	   
	           	    tk1 = Toolkit.getDefaultToolkit();
	           	     screen1 = tk1.getScreenSize();
	           	   
	           	     frame1.setLocation(screen1.width/2-285, screen1.height/2-40);
	            		
	            		// Every grid gets a new list, so earlier in-place changes that were not
	            		// saved are discarded.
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
			             	
			             // Opens the first non-empty list, checking the four sub-tabs first, then
			             // the top-level tabs by index.
			             if(HapDongDeasin.size() != 0){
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
			             
			             // Selecting a tab in code does not fire the selection listeners, so
			             // tabMenu is read back from the folders here. A sub-tab selection does
			             // not change the top folder either.
			             tabMenu = tabFolder.getSelection()[0].getText();
			      // 합동이면 합동에 클릭된것임
					if(tabMenu.equals("합동택배")){
						tabMenu = tabFolder_1.getSelection()[0].getText();
					}
	      
	         setListSize();
	            } else {
	                // Every grid is cleared below; the count label is not updated on this path.
	                MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
	                
	                // setInput(null) shows an empty grid through MyContentProvider.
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
	            
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	            MessageDialog.openError(getShell(), TITLE, e.getMessage());
	        }
	    }	
	
	/**
	 * Checks the rows of the fourth sub-tab with checkExpLocationcontents2. Rows marked "FALSE" or
	 * "PASS" move to the first sub-tab's list and are saved through setMoveList2; the rest stay in
	 * the fourth sub-tab.
	 */
	protected void getFailExpress() {
		
		YDMATimeUtil.getOrddtDate(dt_orddt);
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		//체크된 브랜드선택
		if (bcb_brands.getSelectionValue() == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}		
		// Shipper code for the confirmation check and the move.
		int brandcd = bcb_brands.getSelectionValue();				
		
		//처리일자 설정
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		//차수 설정
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());		
		
		List<PickupDto> HapDongDeasin = new ArrayList<PickupDto>();
		List<PickupDto> HapDongCheonil = new ArrayList<PickupDto>();
		
		
		try
		{
			// The check is refused when the round already has confirmed shipments.
			PickupDao pickdao = new PickupDao();
			//배송불가지역을 체크하기전에 해당차수에 출고확정된 자료가 있는지 체크한다.
			if (pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)){
				// Message for a confirmed round; nothing is checked.
				MessageDialog.openInformation(getShell(), TITLE, 
						"이미 출고확정된 할당정보가 있기때문에\n배송불가지역을 체크할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}			
			
			CommonDao commonDao = new CommonDao();
			
			PickupExpressAPIDao dao = new PickupExpressAPIDao();
						
			// Reassigns the shared sheetContents field, which the label provider also reads.
			sheetContents = (List<PickupDto>) tableViewer_HapCheonil.getInput();   //천일택배			
			// The first sub-tab's own list; rows are appended to it in place below.
			HapDongDeasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();    //대신택배
			
			// Empty fourth sub-tab, nothing to check.
			if(sheetContents.size() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "천일택배시트에 자료가 없습니다");
				return;
			}			
			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();

			
				if(sheetContents.size() > 0){
					
					int Check = 0;
										
					JFrame frame = new JFrame("배송불가지역 확인중입니다.");
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					JProgressBar bar = new JProgressBar();
					Container container = frame.getContentPane();
					container.add(bar,"Center");
					frame.setSize(570, 80);
					Toolkit tk = Toolkit.getDefaultToolkit();
					Dimension screen = tk.getScreenSize();
					frame.setLocation((screen.width)/2 - 285, (screen.height)/2 -40);				
					
					// Each returned row carries the check result in param3.
					List<PickupDto> content = commonDao.checkExpLocationcontents2(sheetContents);
														
										for (PickupDto sheet : content) {
											// 배송불가(FALSE) 또는 PASS 자료는 대신택배로 옮긴다
											if(sheet.getParam3().equals("FALSE") || sheet.getParam3().equals("PASS")){
												// Moved rows are appended to the first sub-tab's
												// list.
												HapDongDeasin.add(sheet);
												
												
											}else{
												// Rows with any other result form the new fourth
												// sub-tab list.
												HapDongCheonil.add(sheet);
												
											}
											// The progress window hides when the counter reaches
											// the row count.
											Check++;
											if(sheetContents.size()!= Check){
												 bar.setMaximum(sheetContents.size());
                       							 bar.setValue(Check);
                       							 bar.setStringPainted(true);
                       							 frame.setVisible(true);
											}else{	
											 frame.setVisible(false);
											}
										}										
										
										// Resets the shared paint counter before the grids
										// repaint.
										count = 0;
										
										// Replaces the window that getBackground uses for paint
										// progress.
										frame1 = new JFrame("배송불가지역 확인중입니다.");
										frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
										bar1 = new JProgressBar();
										container1 = frame1.getContentPane();
										container1.add(bar1,"Center");
										frame1.setSize(570, 80);
										tk1 = Toolkit.getDefaultToolkit();
										screen1 = tk1.getScreenSize();
										frame1.setLocation((screen1.width)/2 - 285, (screen1.height)/2 -40);				
										
										
								// Saves the whole first sub-tab list, old rows included, with that
								// sub-tab's label.
								dao.setMoveList2(HapDongDeasin,  "대신택배", brandcd);
								
								
										
								// The first sub-tab keeps the same list object; the fourth gets
								// the new list.
								tableViewer_HapDeasin.setInput(HapDongDeasin);
								tableViewer_HapCheonil.setInput(HapDongCheonil);
		
		
						}else{
							MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
							return;
						}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}	
	
	/**
	 * Opens the invoice dialog for the first selected row of the current tab and refreshes that
	 * grid afterwards. The dialog works on the row object itself, so its edits show in the grid.
	 */
	protected void openSongJangDialog() {
		
		YDMATimeUtil.getOrddtDate(dt_orddt);		
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());		
		//체크된 브랜드선택
		if (bcb_brands.getSelectionValue() == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		// The dialog needs a leaf tab to find a row.
		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			
			MessageDialog.openInformation(getShell(), "송장입력", "밑에 탭을 선택후에 진행하여주시기 바랍니다.");

			return;
			}else if(tabMenu.equals("대신택배")) {
			
			// getSelectionIndex returns -1 when nothing is selected.
			if (tableViewer_HapDeasin.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapDeasin.getInput();

				// Grid index used as a list index, as in the other actions.
				PickupDto list = contents_opt.get(tableViewer_HapDeasin.getGrid().getSelectionIndex());


				// The dialog gets this composite and the shared row.
				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list) ;
				d.open();
				// Redraws the grid after the dialog returns.
				tableViewer_HapDeasin.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
			
		}else if(tabMenu.equals("택배비초과")) {
			if (tableViewer_HapAmt.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapAmt.getInput();

				PickupDto list = contents_opt.get(tableViewer_HapAmt.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_HapAmt.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("롯데(3500원미만)")) {
			if (tableViewer_HapLotte.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapLotte.getInput();

				PickupDto list = contents_opt.get(tableViewer_HapLotte.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_HapLotte.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("천일택배")) {
			if (tableViewer_HapCheonil.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapCheonil.getInput();

				PickupDto list = contents_opt.get(tableViewer_HapCheonil.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_HapCheonil.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("롯데택배")) {
			if (tableViewer_Lot.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Lot.getInput();

				PickupDto list = contents_opt.get(tableViewer_Lot.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_Lot.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("공용")) {
			if (tableViewer_Gong.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Gong.getInput();

				PickupDto list = contents_opt.get(tableViewer_Gong.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_Gong.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("한진택배")) {
			if (tableViewer_hanjin.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_hanjin.getInput();

				PickupDto list = contents_opt.get(tableViewer_hanjin.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_hanjin.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("경동택배")) {
			if (tableViewer_kyungdong.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_kyungdong.getInput();

				PickupDto list = contents_opt.get(tableViewer_kyungdong.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_kyungdong.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("대한통운")) {
			if (tableViewer_cj.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_cj.getInput();

				PickupDto list = contents_opt.get(tableViewer_cj.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_cj.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("우체국택배")) {
			if (tableViewer_post.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_post.getInput();

				PickupDto list = contents_opt.get(tableViewer_post.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_post.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("로젠택배")) {
			if (tableViewer_logen.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_logen.getInput();

				PickupDto list = contents_opt.get(tableViewer_logen.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_logen.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}
									
	
	}
	
	/**
	 * Failures from the last sendProduct300 run, reset to 0 just before it.
	 */
	int sendFailCnt;
	private Label label_4;
	private Label label_7;
	private GridTableViewer gridTableViewer;
	private Label label_8;
	private GridTableViewer gridTableViewer_1;
	
	/**
	 * 사방넷으로 전송
	 */
	void sendToSabangNet() {

		// Sends the selected unshipped rows, plus related rows found by getMoveSeqList2, to the
		// order-collection service. It then reports failures and offers to start the background
		// sync thread.
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		
		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;			
		}
		else if (tabMenu.equals("대신택배")) {
			// Writes the shared selectedRowNoMst field.
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapDeasin.getInput();
		}
		else if (tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapAmt.getInput();
		}
		else if (tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapLotte.getInput();
		}
		else if (tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapCheonil.getInput();
		}
		else if (tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_Lot.getInput();
		}
		else if (tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_Gong.getInput();
		}
		else if (tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_hanjin.getInput();
		}
		else if (tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_kyungdong.getInput();
		}
		else if (tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_cj.getInput();
		}
		else if (tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_post.getInput();
		}
		else if (tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_logen.getInput();
		}

		// Collects the selected row objects by grid index.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		// Only rows with an empty suppdt are sent.
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
		if(subContents.size()==0){
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		// Declining the question sends nothing.
		boolean flag1 = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size()-subContents.size()) + "건을 제외한 나머지 " + subContents.size() +"건을 발송하시겠습니까?");
		if (!flag1) {
			return;
		}
		
		YDMAStringUtil.Print(contents.size());
		
		
		// DAO used to find related rows for each selected row.
		OrderDao ordao = new OrderDao();
		List<PickupDto> ordcontents = new ArrayList<PickupDto>();
		
		for (PickupDto gubun : subContents) {
			try{
				// seq encodes the round and the row number together; a 9-character value has its
				// first two characters dropped.
				String strTemp = gubun.getSeq();
		
				// For example "123000045" becomes "1000045".
				if (strTemp.length() == 9) {
					strTemp = strTemp.substring(2);
				}
				// A non-numeric seq throws; the catch below then skips that row entirely, since it
				// is added only after parsing.
				int num = Integer.parseInt(strTemp);
				// Integer division splits the number: 1000045 gives round 1 and row 45.
				int ordseq = (int) Math.floor(num / 1000000);
				int seq = num % 1000000;
				
				// The selected row itself is always sent.
				ordcontents.add(gubun);
				// Related rows are found by date, round, row number, the original seq and the
				// shipper code.
				List<PickupDto> orlist = ordao.getMoveSeqList2(gubun.getOrddt(), String.valueOf(ordseq), String.valueOf(seq), gubun.getSeq(), bcb_brands.getSelectionValue());
				if (orlist.size() > 0) {
					for (PickupDto olist : orlist) {
						// Related rows inherit the selected row's courier name and invoice number.
						olist.setExpnm(gubun.getExpnm());
						olist.setInvno(gubun.getInvno());
						ordcontents.add(olist);
					}
				}
			} catch (Exception e) {
				// A failure on one row is printed and the loop continues with the next row.
				e.printStackTrace();
			}

		}

		// The same environment check as in sendToExpress; it runs after the related rows are
		// collected.
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			// When the JDBC URL lacks the host, the user must confirm.
			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"테스트환경에서는 사방넷 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag) {
					return;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	
		try {
			// product 300 전송
			sendFailCnt = 0;
			// Sends the rows and counts failures into sendFailCnt.
			sendProduct300(ordcontents);
			
			String msg = "사방넷에 송정번호를 등록하였습니다.";
			// With failures the message text is replaced by the failure count.
			if (sendFailCnt > 0) {
				msg = "\n(사방넷 송장번호등록에 실패한 상품이  [ " + sendFailCnt + " ] 건 있습니다.)";
			}

			MessageDialog.openInformation(getShell(), TITLE, msg);
			// A second question starts the background sync thread.
			if (MessageDialog.openQuestion(getShell(), TITLE, "사방넷에서 쇼핑몰로 송장번호를 전송하시겠습니까?")) {
				sendSabangNet();
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Starts SabangNetDemonThread on its own thread and returns at once.
	 */
	private void sendSabangNet(){
		try{
			// The Runnable runs outside the UI thread.
			Thread dt = new Thread(new SabangNetDemonThread());
			// A daemon thread does not keep the JVM alive when the application exits.
			dt.setDaemon(true);
			dt.start();
		}catch(Exception e){
			MessageDialog.openInformation(getShell(), TITLE, "사방넷 로그인을 진행하지 못하였습니다. 다시 진행하여 주시기 바랍니다.");
		}
	}

	/**
	 * 300번 사방넷 전송
	 * 
	 * @param contents
	 * @throws Exception
	 */
	public void sendProduct300(List<PickupDto> contents) throws Exception {

		// Sends rows through sendPickupExpressSabangNet2 and counts every result row whose first
		// element lacks the success word, or which is empty, as a failure.
		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());

		List<List<String>> sendResult = new ArrayList<List<String>>();

		// An empty list sends nothing and leaves the counter unchanged.
		if (contents.size() <= 0)
			return;

		YDMAStringUtil.Print(contents.size());
		SabangNetDao dao = new SabangNetDao();
		// Each result row describes one sent item.
		sendResult = dao.sendPickupExpressSabangNet2(contents, getShell());

		if (sendResult.size() > 0) {
			YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
			// 실패 건수 집계
			for (List<String> list : sendResult) {
				YDMAStringUtil.Print(list);
				// An empty result row counts as a failure.
				if (list.size() > 0) {
					// The success test is a contains check on the first element.
					if (!list.get(0).contains("성공")) {
						sendFailCnt++;
					}
				} else {
					// Counts the empty result row as a failure.
					sendFailCnt++;
				}
			}
		}
	}
	private void sendInvoiceToShoppingmall(){
	}

	/**
	 * Writes the export workbooks for five grid groups into the configured export folder. The date
	 * and round become part of each file name.
	 */
	protected void saveExcel() {
		try {
			if(bcb_brands.getSelectionValue()==-1){
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
			// Round text used in the file names.
			String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			// Rounds "1" and "2" become text labels in the file names; others keep their digit.
			if (seq.equals("1"))
				seq = "오전";
			else if (seq.equals("2"))
				seq = "오후";
			
			// 합동택배 대신택배/ 택배비초과/ 롯데3500원미만/ 천일택배
			List<PickupDto> sheetdeasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			List<PickupDto> sheetamt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			List<PickupDto> sheetlotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();		
			List<PickupDto> sheetcheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			
			// 롯데택배 공용
			List<PickupDto> sheetlotte = (List<PickupDto>) tableViewer_Lot.getInput();
			List<PickupDto> sheetgongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			
			// 한진택배 경동택배 대한통운 우체국택배 로젠택배
			List<PickupDto> sheethanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			List<PickupDto> sheetkyungdong = (List<PickupDto>) tableViewer_kyungdong.getInput();
			List<PickupDto> sheetcj = (List<PickupDto>) tableViewer_cj.getInput();
			List<PickupDto> sheetpost = (List<PickupDto>) tableViewer_post.getInput();
			List<PickupDto> sheetlogen = (List<PickupDto>) tableViewer_logen.getInput();
			
			
			// Each writer catches its own exceptions and shows them, so a failing file does not
			// stop the others and the final message always appears.
			printExpPickupListHapdong(dateStr, seq, sheetdeasin, sheetamt, sheetlotte3500, sheetcheonil);
			printExpPickupListLotte(dateStr, seq, sheetlotte);
			printExpPickupListGongyong(dateStr, seq, sheetgongyong);
			
			printExpPickupListhanjin(dateStr, seq, sheethanjin);
			printExpPickupListkyungdong(dateStr, seq, sheetkyungdong);			
			
			// Shown after the writers return, whatever their results.
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		
	}
    /**
     * Writes one workbook named after delvnm, date and round, with one sheet per distinct expcd.
     * Spaces are removed from the code and a blank code goes to a fixed sheet name. Each row gets
     * receiver, phone, an address split at 50 bytes, quantity and fare.
     */
    private int printExpPickupList(String delvnm, String dateStr, String seq, java.util.List<PickupDto> sheetlist) {
    	
		try {
			
			  // The folder comes from the "pickup.expPath" property, resolved by getAppPath.
			  String pickupexpPath =  YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
		      // File name is the courier name plus ".xlsx".
		      String newfile = pickupexpPath + File.separator + delvnm + ".xlsx";
		      // Inserts date and round before the extension: folder P, date D and round R give
		      // P/name_D_R.xlsx.
		      newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

		      String[] headerColumns = {
		              "우편번호",
		              "도착영업소",
		              "받는분",
		              "전화번호",
		              "기타전화번호",
		              "주소",
		              "상세주소",
		              "품목명",
		              "수량",
		              "포장상태",
		              "개별단가(만원)",
		              "배송구분",
		              "운임",
		              "특별운임",
		              "기타운임",
		              "메모1",
		              "메모2",
		              "메모3",
		              "메모4",
		              "메모5"
		          };
		    
		    List<String> expcdnm = new ArrayList<String>();
		    for (PickupDto tempList : sheetlist) {
		    	expcdnm.add(tempList.getExpcd());
			}
		    
		    // Distinct courier codes decide the sheets; HashSet order makes the sheet order
		    // arbitrary.
		    List<String> uniqueItems = (List<String>) new ArrayList<String>(new HashSet<String>(expcdnm));

		    XSSFWorkbook workbook =  new XSSFWorkbook(); 
	
		    XSSFColor color_fail = new XSSFColor();
		    color_fail.setIndexed(IndexedColors.RED.getIndex());
		    
		    XSSFColor color_pass = new XSSFColor();
		    color_pass.setIndexed(IndexedColors.BLUE.getIndex());

		    XSSFColor color_normal = new XSSFColor();
		    color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		    XSSFCellStyle cs_left = workbook.createCellStyle();
		    cs_left.setAlignment(HorizontalAlignment.LEFT);
		    cs_left.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);


		    XSSFCellStyle cs_right = workbook.createCellStyle();
		    cs_right.setAlignment(HorizontalAlignment.RIGHT);
		    cs_right.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    

		    XSSFCellStyle cs_center = workbook.createCellStyle();
		    cs_center.setAlignment(HorizontalAlignment.LEFT);
		    cs_center.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    
		    // One pass over all rows per sheet; rows whose code matches the sheet name are written
		    // to it.
		    for (String sheetName : uniqueItems) {  //expcd별로 loop
		    	
			    //시트가 없으면 생성
			  
			    sheetName = sheetName.replace(" ", "");
			    if(sheetName.length() == 0) {
			    	sheetName = "기타";
			    }
			  
			    // Codes that differ only by spaces map to the same sheet, which is then reused.
			    Sheet sheet = workbook.getSheet(sheetName);
			    if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}
			    
			    if (sheet == null)return -1;
			    
			    Row row_head = sheet.createRow(0);
			    int columnIndex = 0;
			    for (int i = 0; i < headerColumns.length; i++) {

			        Cell cell = row_head.createCell(columnIndex);

			        cell.setCellValue(headerColumns[i]);

			        if(columnIndex == 2 || columnIndex == 8 || columnIndex == 11) {
			            sheet.setColumnWidth(columnIndex, 3000);  // 셀 폭 설정
			        } else if(columnIndex == 5 || columnIndex == 7) {
			            sheet.setColumnWidth(columnIndex, 10000);  // 셀 폭 설정
			        } else if(columnIndex == 14) {
			            sheet.setColumnWidth(columnIndex, 6000);  // 셀 폭 설정
			        } else {
			            sheet.setColumnWidth(columnIndex, 4000);  // 셀 폭 설정
			        }
			        cell.setCellStyle(cs_center);
			        columnIndex++;
			    }

			    // Data starts under the header row.
			    int rowIdx = 1;
			     
			    
			    OrderDao oddao = new OrderDao();
			    for (PickupDto dto : sheetlist) {
		    		String value_expcd = dto.getExpcd();
		    		value_expcd = value_expcd.replace(" ", "");

		    		if(value_expcd.length() == 0) value_expcd = "기타";
			    	// The same space removal and blank rule is applied to each row's code, so it
			    	// lines up with the sheet name.
			    	if(!value_expcd.equals(sheetName)) continue;

			    	Row row = sheet.createRow(rowIdx);
		            row.createCell(0).setCellValue(dto.getPstno());
		            row.createCell(1);
		            row.createCell(2).setCellValue(dto.getRcvnam());
		            
		            // Prefers the mobile number and falls back to the landline when it is blank.
		            String tel = dto.getClpno().trim().equals("") ? dto.getTelno() : dto.getClpno();
		            // The number is blanked when isPhonenumber returns true.
		            if(oddao.isPhonenumber(tel))
		            	tel ="";
		            
		            row.createCell(3).setCellValue(tel);

		            row.createCell(4).setCellValue(dto.getTelno());
		            if(oddao.isPhonenumber(dto.getTelno())) row.getCell(4).setCellValue("");

		            // Addresses over 50 bytes are split: the first part goes in column 5 and the
		            // rest in column 6.
		            row.createCell(5).setCellValue(dto.getAddr());		            
		            // getBytes uses the platform default charset, so the byte count depends on it.
		            if(dto.getAddr().getBytes().length > 50) {
		            	row.createCell(5).setCellValue( YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3));
		            }
		            
		            // For short addresses column 6 repeats the full address.
		            row.createCell(6).setCellValue(dto.getAddr());
		            if(dto.getAddr().getBytes().length > 50) {
		            	String substr_addr =  YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3);
		            	// The remainder starts at the length of the first part in characters.
		            	row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(), dto.getAddr().length()));
		            }
		            
		            
		            row.createCell(7).setCellValue(dto.getExpprodnm());		    
		            row.createCell(8).setCellValue(dto.getQty());
		            row.createCell(9).setCellValue("박스");
		            row.createCell(10).setCellValue("100");

		            // The cash-on-delivery value becomes one code and every other credit value the
		            // other.
		            row.createCell(11).setCellValue(dto.getCredit().equals("착불") ? "착택" : "현택");
		            // Fare is qty times shpfee: "2" and "3000" give "6000"; non-numeric values
		            // throw and end the whole export.
		            row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
		            row.createCell(13).setCellValue("0");
		            row.createCell(14).setCellValue("");
		            
		            row.createCell(15).setCellValue(dto.getExpprodnm());		    
		            
		            row.createCell(16).setCellValue(dto.getMessge());		            
		            if(dto.getMessge().getBytes().length > 50) {
		            	row.createCell(16).setCellValue( YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3));
		            }
		            
		            row.createCell(17).setCellValue(dto.getMessge());
		            if(dto.getMessge().getBytes().length > 50) {
		            	String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3);
		            	row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(), dto.getMessge().length()));
		            }
		            
		            row.createCell(18).setCellValue("");
		            row.createCell(19).setCellValue("");

					XSSFCellStyle temp = workbook.createCellStyle();
					
		            XSSFColor color_temp = new XSSFColor();
				    color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				    temp.setFillForegroundColor(color_temp);
				    
		            // Jeju addresses get a coral address cell.
		            if(dto.getAddr().contains("제주")) {
		              	color_temp = new XSSFColor();
		              	color_temp.setIndexed(IndexedColors.CORAL.getIndex());
		        	    temp.setFillForegroundColor(color_temp);
		        	    row.getCell(5).setCellStyle(temp);
		            }
		            
	                temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.setRowStyle(temp);
	                
	                temp.setAlignment(HorizontalAlignment.RIGHT);
	                row.getCell(10).setCellStyle(temp);
	                row.getCell(12).setCellStyle(temp);
	                row.getCell(13).setCellStyle(temp);
	
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.getCell(8).setCellStyle(temp);
	                row.getCell(9).setCellStyle(temp);
	                row.getCell(11).setCellStyle(temp);
		            
		            rowIdx++;
				}
		    }
			    
			    FileOutputStream fileOut = new FileOutputStream(newfile);
			    workbook.write(fileOut);
		        fileOut.close();
			    
			} catch (Exception e) {
				e.getStackTrace();
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		    
		    
    	    YDMAStringUtil.Print("출고 리스트 생성 종료");
    	
    	// Returns 0 whether or not writing succeeded; errors are shown in a dialog instead.
    	return 0;

    }	

    
    
    /**
     * Writes this courier's workbook with the same layout as printExpPickupList, using a fixed
     * file name.
     */
    private int printExpPickupListkyungdong(String dateStr, String seq, java.util.List<PickupDto> sheetkyungdong) {
    	
		try {
			
			  String pickupexpPath =  YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
		      // Fixed courier name as the base of the file name.
		      String newfile = pickupexpPath + File.separator + "경동택배" + ".xlsx";
		      newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

		      String[] headerColumns = {
		              "우편번호",
		              "도착영업소",
		              "받는분",
		              "전화번호",
		              "기타전화번호",
		              "주소",
		              "상세주소",
		              "품목명",
		              "수량",
		              "포장상태",
		              "개별단가(만원)",
		              "배송구분",
		              "운임",
		              "특별운임",
		              "기타운임",
		              "메모1",
		              "메모2",
		              "메모3",
		              "메모4",
		              "메모5"
		          };
		    
		    List<String> expcdnm = new ArrayList<String>();
		    for (PickupDto tempList : sheetkyungdong) {
		    	expcdnm.add(tempList.getExpcd());
			}
		    
		    List<String> uniqueItems = (List<String>) new ArrayList<String>(new HashSet<String>(expcdnm));

		    XSSFWorkbook workbook =  new XSSFWorkbook(); 
	
		    XSSFColor color_fail = new XSSFColor();
		    color_fail.setIndexed(IndexedColors.RED.getIndex());
		    
		    XSSFColor color_pass = new XSSFColor();
		    color_pass.setIndexed(IndexedColors.BLUE.getIndex());

		    XSSFColor color_normal = new XSSFColor();
		    color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		    XSSFCellStyle cs_left = workbook.createCellStyle();
		    cs_left.setAlignment(HorizontalAlignment.LEFT);
		    cs_left.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);


		    XSSFCellStyle cs_right = workbook.createCellStyle();
		    cs_right.setAlignment(HorizontalAlignment.RIGHT);
		    cs_right.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    

		    XSSFCellStyle cs_center = workbook.createCellStyle();
		    cs_center.setAlignment(HorizontalAlignment.LEFT);
		    cs_center.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    
		    // One sheet per distinct courier code, as in printExpPickupList.
		    for (String sheetName : uniqueItems) {  //expcd별로 loop
		    	
			    //시트가 없으면 생성
			  
			    sheetName = sheetName.replace(" ", "");
			    if(sheetName.length() == 0) {
			    	sheetName = "기타";
			    }
			  
			    Sheet sheet = workbook.getSheet(sheetName);
			    if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}
			    
			    if (sheet == null)return -1;
			    
			    Row row_head = sheet.createRow(0);
			    int columnIndex = 0;
			    for (int i = 0; i < headerColumns.length; i++) {

			        Cell cell = row_head.createCell(columnIndex);

			        cell.setCellValue(headerColumns[i]);

			        if(columnIndex == 2 || columnIndex == 8 || columnIndex == 11) {
			            sheet.setColumnWidth(columnIndex, 3000);  // 셀 폭 설정
			        } else if(columnIndex == 5 || columnIndex == 7) {
			            sheet.setColumnWidth(columnIndex, 10000);  // 셀 폭 설정
			        } else if(columnIndex == 14) {
			            sheet.setColumnWidth(columnIndex, 6000);  // 셀 폭 설정
			        } else {
			            sheet.setColumnWidth(columnIndex, 4000);  // 셀 폭 설정
			        }
			        cell.setCellStyle(cs_center);
			        columnIndex++;
			    }

			    int rowIdx = 1;
			     
			    
			    OrderDao oddao = new OrderDao();
			    for (PickupDto dto : sheetkyungdong) {
		    		String value_expcd = dto.getExpcd();
		    		value_expcd = value_expcd.replace(" ", "");

		    		if(value_expcd.length() == 0) value_expcd = "기타";
			    	if(!value_expcd.equals(sheetName)) continue;

			    	Row row = sheet.createRow(rowIdx);
		            row.createCell(0).setCellValue(dto.getPstno());
		            row.createCell(1);
		            row.createCell(2).setCellValue(dto.getRcvnam());
		            
		            String tel = dto.getClpno().trim().equals("") ? dto.getTelno() : dto.getClpno();
		            if(oddao.isPhonenumber(tel))
		            	tel ="";
		            
		            row.createCell(3).setCellValue(tel);

		            row.createCell(4).setCellValue(dto.getTelno());
		            if(oddao.isPhonenumber(dto.getTelno())) row.getCell(4).setCellValue("");

		            row.createCell(5).setCellValue(dto.getAddr());		            
		            if(dto.getAddr().getBytes().length > 50) {
		            	row.createCell(5).setCellValue( YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3));
		            }
		            
		            row.createCell(6).setCellValue(dto.getAddr());
		            if(dto.getAddr().getBytes().length > 50) {
		            	String substr_addr =  YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3);
		            	row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(), dto.getAddr().length()));
		            }
		            
		            
		            row.createCell(7).setCellValue(dto.getExpprodnm());		    
		            row.createCell(8).setCellValue(dto.getQty());
		            row.createCell(9).setCellValue("박스");
		            row.createCell(10).setCellValue("100");

		            row.createCell(11).setCellValue(dto.getCredit().equals("착불") ? "착택" : "현택");
		            row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
		            row.createCell(13).setCellValue("0");
		            row.createCell(14).setCellValue("");
		            
		            row.createCell(15).setCellValue(dto.getExpprodnm());		    
		            
		            row.createCell(16).setCellValue(dto.getMessge());		            
		            if(dto.getMessge().getBytes().length > 50) {
		            	row.createCell(16).setCellValue( YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3));
		            }
		            
		            row.createCell(17).setCellValue(dto.getMessge());
		            if(dto.getMessge().getBytes().length > 50) {
		            	String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3);
		            	row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(), dto.getMessge().length()));
		            }
		            
		            row.createCell(18).setCellValue("");
		            row.createCell(19).setCellValue("");

					XSSFCellStyle temp = workbook.createCellStyle();
					
		            XSSFColor color_temp = new XSSFColor();
				    color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				    temp.setFillForegroundColor(color_temp);
				    
		            if(dto.getAddr().contains("제주")) {
		              	color_temp = new XSSFColor();
		              	color_temp.setIndexed(IndexedColors.CORAL.getIndex());
		        	    temp.setFillForegroundColor(color_temp);
		        	    row.getCell(5).setCellStyle(temp);
		            }
		            
	                temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.setRowStyle(temp);
	                
	                temp.setAlignment(HorizontalAlignment.RIGHT);
	                row.getCell(10).setCellStyle(temp);
	                row.getCell(12).setCellStyle(temp);
	                row.getCell(13).setCellStyle(temp);
	
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.getCell(8).setCellStyle(temp);
	                row.getCell(9).setCellStyle(temp);
	                row.getCell(11).setCellStyle(temp);
		            
		            rowIdx++;
				}
		    }
			    
			    FileOutputStream fileOut = new FileOutputStream(newfile);
			    workbook.write(fileOut);

		        fileOut.close();
			    
			} catch (Exception e) {
				e.getStackTrace();
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		    
		    
    	    YDMAStringUtil.Print("출고 리스트 생성 종료");
    	
    	// Returns 0 in every case.
    	return 0;

    }
	
	/**
	 * Writes this courier's workbook, one sheet per courier code, with 17 columns. The row number,
	 * order time and postal code headers are skipped, and the shipping fee is written as a size
	 * class.
	 */
	private int printExpPickupListhanjin(String dateStr, String seq, List<PickupDto> sheetlotte){
		try {
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "한진택배.xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
			
			
			// Twenty header names, of which indexes 0, 1 and 3 are skipped below.
			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명"
					,"메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"
			};
			
			List<String> expcdnm = new ArrayList<>();
			for( PickupDto tempList : sheetlotte) {				
				expcdnm.add(tempList.getExpcd());
			}
			
			// Distinct courier codes in arbitrary order.
			List<String> uniqueItems = new ArrayList<>(new HashSet<>(expcdnm));
			
			
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			// one sheet per delivery code; blank codes go to "기타"
			for(String sheetName : uniqueItems) {
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length() ==0) {
					sheetName = "기타";
				}
				// Reuses a sheet for codes that differ only by spaces.
				Sheet sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}		
				if (sheet == null) {
					return -1;
				}
				
				int rowIndex = 0;
				int colIndex = 0;
	
				/************ HEAD SETTING ************/
				Row row_head = sheet.createRow(rowIndex++);
				colIndex = 0;
				// Writes 17 header cells; colIndex advances only for written headers.
				for (int i = 0; i < headerColumns.length; i++) {				
					// "No.", "주문일시" and "우편번호" are not written
					if (i == 0 || i == 1 || i == 3) {
					} else {
						// Header cell at the next free column.
						Cell cell = row_head.createCell(colIndex);
						cell.setCellValue(headerColumns[i]);
						
						// 셀 넓이 설정
						if (colIndex == 3) {
							sheet.setColumnWidth(colIndex, 3000);
						} else if (colIndex == 4 || colIndex == 5) {
							sheet.setColumnWidth(colIndex, 2000);
						} else if (colIndex == 1 || colIndex == 7) {
							sheet.setColumnWidth(colIndex, 10000);
						}  else if (colIndex == 8) {
							sheet.setColumnWidth(colIndex, 6000);
						} else {
							sheet.setColumnWidth(colIndex, 4000);
						}
						
						cell.setCellStyle(cs_center);
						colIndex++;
					}
				}
				
				/************ DATA SETTING ************/
				rowIndex =1;
	
				XSSFColor color_temp;
				for(PickupDto dto : sheetlotte) {
								
					String value_expcd = dto.getExpcd();
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd.length()==0) {
						value_expcd = "기타";
					}
					if(value_expcd.equals(sheetName)==false) {
						continue;
					}
					
					// Data rows start at row 1.
					Row row = sheet.createRow(rowIndex++);
					
					int i =0;
					Cell cell = row.createCell(i++);
					cell.setCellStyle(cs_left);
					
					row.createCell(0).setCellValue(dto.getRcvnam());
					row.createCell(1).setCellValue(dto.getAddr());
					row.createCell(2).setCellValue(dto.getClpno());
					row.createCell(3).setCellValue(dto.getTelno());
					row.createCell(4).setCellValue(dto.getQty());
					// A non-numeric fee throws and ends the export for this file.
					int shpfee = Integer.parseInt(dto.getShpfee());
					// shipping fee is written as a size class A-D
					row.createCell(5).setCellValue(shpfee <=2500? "A" : shpfee<=3000? "B" :shpfee<=4000? "C" :shpfee==5000? "D" : dto.getShpfee());
					// The cash-on-delivery value stays; every other credit value becomes the
					// credit text.
					row.createCell(6).setCellValue("착불".equals(dto.getCredit())? "착불" : "신용" );
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getMessge());
					row.createCell(9).setCellValue(dto.getPkgclss());
					row.createCell(10).setCellValue(dto.getShipcls());
					row.createCell(11).setCellValue(dto.getSabordno());
					row.createCell(12).setCellValue(dto.getShopid());
					row.createCell(13).setCellValue(dto.getOrdnm());
					row.createCell(14).setCellValue(dto.getEtcmsg());
					row.createCell(15).setCellValue(dto.getMallcd());
					row.createCell(16).setCellValue(dto.getOrdamt());
					
					
							
					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp2 = new XSSFColor();
					color_temp2.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp2);
					temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
					row.setRowStyle(temp);
					
					if(i==2 || i== 4 || i==5 || i == 16) {
						cell.setCellStyle(cs_right);						
					}else if(i==3 || i==6 || i==10 || i == 11) {
						cell.setCellStyle(cs_center);
					}
					
					// Jeju addresses are highlighted
					if (dto.getAddr().contains("제주")) {
						
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
				}
			}
	
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			org.eclipse.jface.dialogs.MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");

		// Returns 0 in every case.
		return 0;
	}

	/**
	 * Writes the common tab's rows to a single sheet with all 20 columns in header order. A file
	 * is written even when there are no rows.
	 */
	private int printExpPickupListGongyong(String dateStr, String seq, List<PickupDto> sheetgongyong){
		try {
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			// Fixed base name; date and round are inserted before the extension.
			String newfile = pickupexpPath + File.separator + "공용.xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
			
			
			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", 
					"배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", 
					"자사몰코드", "주문합계"
			};
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			
			// All rows go on one sheet; there is no split by courier code.
			String sheetName = "전체";
			// Sheet creation happens before any row is read.
			Sheet sheetAll = workbook.createSheet(sheetName);
			
			if (sheetAll == null) {
				return -1;
			}
			
			int rowIndex = 0;

			
			/************ HEAD SETTING ************/
			excelProcessAmtNLotteHeader(headerColumns, sheetAll);
			
			/************ DATA SETTING ************/
			rowIndex = 1;

			XSSFColor color_temp;
			
			// Each row's fields are written in the same order as the 20 headers.
			for(PickupDto dto : sheetgongyong) {								
				
				Row row = sheetAll.createRow(rowIndex++);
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
				XSSFColor color_temp2 = new XSSFColor();
				color_temp2.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp2);
				temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
														
				row.setRowStyle(temp);
								
				// Jeju addresses are highlighted
				if (dto.getAddr().contains("제주")) {
					
					color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.CORAL.getIndex());
					temp.setFillForegroundColor(color_temp);
					row.getCell(4).setCellStyle(temp);
				}				
			}
			

			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			
			YDMAStringUtil.Print(" 출고 리스트 생성 종료");
			return 0;
		} catch (Exception e) {
			e.getStackTrace();
			org.eclipse.jface.dialogs.MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}

		// Returns 0 in every case.
		return 0;
	}

	/**
	 * Writes this courier's workbook, one sheet per courier code, and adds an ERP code list per
	 * row from getERPCodeList. No file is written when the list is empty.
	 */
	private int printExpPickupListLotte(String dateStr, String seq, List<PickupDto> sheetlotte){
		try {
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "롯데택배.xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
			
			
			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명"
					,"메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"
			};
			
			List<String> expcdnm = new ArrayList<>();
			for( PickupDto tempList : sheetlotte) {				
				expcdnm.add(tempList.getExpcd());
			}			
			
			// Distinct courier codes; none means no rows.
			List<String> uniqueItems = new ArrayList<>(new HashSet<>(expcdnm));
						
			// An empty list returns before a workbook is created, so no file is written.
			if(uniqueItems.size() ==0) {
				return 0;
			} 
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			// one sheet per delivery code; blank codes go to "기타"
			for(String sheetName : uniqueItems) {
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length() ==0) {
					sheetName = "기타";
				}
				Sheet sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}		
				if (sheet == null) {
					return -1;
				}
				
				int rowIndex = 0;
				int colIndex = 0;
	
				/************ HEAD SETTING ************/
				Row row_head = sheet.createRow(rowIndex++);
				colIndex = 0;
				
				for (int i = 0; i < headerColumns.length; i++) {				
					// "No.", "주문일시" and "우편번호" are not written
					if (i == 0 || i == 1 || i == 3) {
					} else {
						Cell cell = row_head.createCell(colIndex);
						cell.setCellValue(headerColumns[i]);
						
						// 셀 넓이 설정
						if (colIndex == 3) {
							sheet.setColumnWidth(colIndex, 3000);
						} else if (colIndex == 4 || colIndex == 5) {
							sheet.setColumnWidth(colIndex, 2000);
						} else if (colIndex == 1 || colIndex == 7) {
							sheet.setColumnWidth(colIndex, 10000);
						}  else if (colIndex == 8) {
							sheet.setColumnWidth(colIndex, 6000);
						} else {
							sheet.setColumnWidth(colIndex, 4000);
						}
						
						cell.setCellStyle(cs_center);
						colIndex++;
					}
				}
				
				/************ DATA SETTING ************/
				rowIndex =1;
	
				XSSFColor color_temp;
				for(PickupDto dto : sheetlotte) {
								
					String value_expcd = dto.getExpcd();
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd.length()==0) {
						value_expcd = "기타";
					}
					if(value_expcd.equals(sheetName)==false) {
						continue;
					}
					
					Row row = sheet.createRow(rowIndex++);
					
					row.createCell(0).setCellValue(dto.getRcvnam());
					row.createCell(1).setCellValue(dto.getAddr());
					row.createCell(2).setCellValue(dto.getClpno());
					row.createCell(3).setCellValue(dto.getTelno());
					row.createCell(4).setCellValue(dto.getQty());
					row.createCell(5).setCellValue(dto.getShpfee());
					row.createCell(6).setCellValue("착불".equals(dto.getCredit())?  dto.getCredit() : "신용" );
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getMessge());
					row.createCell(9).setCellValue(dto.getPkgclss());
					row.createCell(10).setCellValue(dto.getShipcls());
					row.createCell(11).setCellValue(dto.getSabordno());
					row.createCell(12).setCellValue(dto.getShopid());
					row.createCell(13).setCellValue(dto.getOrdnm());
					row.createCell(14).setCellValue(dto.getEtcmsg());
					
					// ERP codes of the order as "(code1,code2,...)"
					ProductMstDao mdao = new ProductMstDao();
					// Builds "(code1,code2)" from the first element of each returned row; no codes
					// give "()".
					String ecountcd = "(";
					// One database query per written row.
					List<List<String>> mstlist = mdao.getERPCodeList(dto.getRorddt(), dto.getOrdseq(), dto.getSeq());					
										
					// Commas go only between codes, never after the last.
					for(int e =0; e<mstlist.size(); e++) {
						ecountcd +=  mstlist.get(e).get(0);
						
						if(e+1 < mstlist.size()) {
							ecountcd += ",";
						}
					}					
					// Closes the list text.
					ecountcd += ")";
					
					
					row.createCell(15).setCellValue(ecountcd);
					row.createCell(16).setCellValue(dto.getOrdamt());
							
					
					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp2 = new XSSFColor();					
					color_temp2.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp2);
					temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);		
					// The row style is the shared left-aligned style.
					row.setRowStyle(cs_left);
					
								
					// Jeju addresses are highlighted
					if (dto.getAddr().contains("제주")) {
						
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
					
				}
								
				
			}
	
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			org.eclipse.jface.dialogs.MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");

		return 0;
	}

	/**
	 * Writes the grouping workbook with four fixed sheets, one per sub-tab list. Each sheet has
	 * its own header and row helper. A null list throws inside the try, shows the message and
	 * leaves the file unwritten.
	 */
	private int printExpPickupListHapdong(String dateStr, String seq, List<PickupDto> sheetdeasin2, List<PickupDto> sheetamt, List<PickupDto> sheetlotte3500,
			List<PickupDto> sheetcheonil) {
		// Created here; the shown method body does not call it.
		CommonDao commonDao = new CommonDao();
		try {

			// 지정한 경로로 출고 리스트 _ 일자 _ 차수 로 저장
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			// Fixed base name; date and round are inserted before the extension.
			String newfile = pickupexpPath + File.separator + "합동택배.xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			String[] headerColumns = new String[] { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분",
					"배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계" };

			String[] headerColumns_CHEONIL = new String[] { "받는사람", "전화번호", "휴대폰번호", "우편번호", "주소", "품명", "수량", "운임구분", "운송구분", "배송메세지", "업체명",
					"주문번호", "거래처전화번호", "적용품명" };
			String[] headerColumns_DAESIN = new String[] { "발화주전화", "발화주명", "수화주전화1", "수화주전화2", "수화주명", "우편번호", "수화주주소", "품명", "포장", "수량", "지불",
					"운송상품", "총운임", "품명", "집하소" };

			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			// First sub-tab rows use a 15-column layout.
			Sheet sheetDEASIN = workbook.createSheet("대신택배");
			if (sheetDEASIN == null) {
				return -1;
			}
			// Header in row 0; data starts at row 1.
			excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);
			int rowIdxDEASIN = 1;

			Sheet sheetAmt = workbook.createSheet("택배비초과");
			if (sheetAmt == null) {
				return -1;
			}
			// The second and third sheets share the 20-column header.
			excelProcessAmtNLotteHeader(headerColumns, sheetAmt);
			int rowIdxAmt = 1;

			Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
			if (sheetlotte == null) {
				return -1;
			}
			excelProcessAmtNLotteHeader(headerColumns, sheetlotte);
			int rowIdxlotte = 1;

			Sheet sheetCheonil = workbook.createSheet("천일택배_신양식");
			if (sheetCheonil == null) {
				return -1;
			}
			// Fourth sheet uses a 14-column layout.
			excelProcessCheonilHeader(headerColumns_CHEONIL, sheetCheonil);
			int rowIdxcheonil = 1;

			// print start

			// 1.택배사로 배송해야 하는 지역 출고요청
			for (PickupDto rowdeasin : sheetdeasin2) {
				// The caller advances the row index for this helper.
				excelProcessUnableAreaToExpress(workbook, sheetDEASIN, rowIdxDEASIN, rowdeasin);
				rowIdxDEASIN++;
			}

			// 2.택배비초과 sheet
			for (PickupDto rowamt : sheetamt) {
				// This helper returns the next row index itself.
				rowIdxAmt = excelProcess50000Uper(headerColumns, workbook, sheetAmt, rowIdxAmt, rowamt);
			}

			// 3.롯데-3500원미만 sheet
			for (PickupDto rowlotte3500 : sheetlotte3500) {
				// Caller advances the index.
				excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte, rowlotte3500);
				rowIdxlotte++;
			}

			// 4. 천일신양식 sheet
			for (PickupDto rowcheonil : sheetcheonil) {
				excelProcessCheonil(headerColumns, workbook, sheetCheonil, rowIdxcheonil, rowcheonil);
				rowIdxcheonil++;
			}

			// Written only after all four sheets are filled.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		// Returns 0 in every case.
		return 0;
	}

	/**
	 * Writes the 15 header names in row 0 and sets their widths.
	 */
	private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {
		Row row_head = sheetDEASIN.createRow(0);
		for (int i = 0; i < headerColumns_DAESIN.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_DAESIN[i]);
			// 컬럼 사이즈
			if (i == 0 || i == 3) {
				sheetDEASIN.setColumnWidth(i, 2000);
			} else if (i == 6) {
				sheetDEASIN.setColumnWidth(i, 10000);
			} else if (i == 13) {
				sheetDEASIN.setColumnWidth(i, 8000);
			} else {
				sheetDEASIN.setColumnWidth(i, 3000);
			}
		}
	}

	/**
	 * Writes the 20 header names in row 0; address and product name get the widest columns.
	 */
	private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
		Row row_head = sheetlotte.createRow(0);
		for (int i = 0; i < headerColumns.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns[i]);
			// 컬럼 사이즈
			if (i == 4 || i == 10) {
				sheetlotte.setColumnWidth(i, 10000);
			} else if (i == 11) {
				sheetlotte.setColumnWidth(i, 5000);
			} else {
				sheetlotte.setColumnWidth(i, 3000);
			}
		}
	}

	/**
	 * Writes the 14 header names in row 0; the address column is widest.
	 */
	private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {
		Row row_head = sheetcheonil.createRow(0);

		for (int i = 0; i < headerColumns_CHEONIL.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_CHEONIL[i]);
			// 컬럼 사이즈
			if (i == 4) {
				sheetcheonil.setColumnWidth(i, 10000);
			} else if (i == 6) {
				sheetcheonil.setColumnWidth(i, 2000);
			} else if (i == 13) {
				sheetcheonil.setColumnWidth(i, 7000);
			} else {
				sheetcheonil.setColumnWidth(i, 3000);
			}
		}
	}

	/**
	 * Writes one first sub-tab row: fixed sender values and fixed item texts, receiver data, and a
	 * fare of at least 5000 per unit. Column 3 is left empty.
	 */
	private void excelProcessUnableAreaToExpress(XSSFWorkbook workbook, Sheet sheetDEASIN, int rowIdxDEASIN, PickupDto rowContents) {
		Row row2 = sheetDEASIN.createRow(rowIdxDEASIN);
		// Columns 0 and 1 always get fixed literal values.
		Cell cell = row2.createCell(0);
		cell.setCellValue("12345678");
		cell = row2.createCell(1);
		cell.setCellValue("홍길동");
		cell = row2.createCell(2);
		cell.setCellValue(rowContents.getClpno());
		// Column 3 is skipped, so that cell does not exist.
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
		// Fee below 5000 charges 5000 per unit: qty "2" and fee "3000" give "10000". A fee of 6000
		// gives 12000.
		if (Integer.parseInt(rowContents.getShpfee()) < 5000) {
			value = String.valueOf(5000 * Integer.parseInt(rowContents.getQty()));
		} else {
			value = String.valueOf(Integer.parseInt(rowContents.getShpfee()) * Integer.parseInt(rowContents.getQty()));
		}
		cell.setCellValue(value);
		cell = row2.createCell(13);
		cell.setCellValue(rowContents.getExpprodnm());
		// The fill style goes only on the product-name cell, the last cell assigned to cell.
		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.getAddr().indexOf("제주") != -1) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		// Only cell 13 gets the colour.
		cell.setCellStyle(temp);
	}

	/**
	 * Writes one row of all 20 fields in header order, fills it coral for Jeju and white
	 * otherwise, and returns the next row index.
	 */
	private int excelProcess50000Uper(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetAmt, int rowIdxAmt, PickupDto rowContents) {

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

		// 바탕색
		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.getAddr().contains("제주")) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		row.setRowStyle(temp);

		// Called with 1, it returns 2.
		rowIdxAmt++;
		return rowIdxAmt;
	}

	/**
	 * Same 20-column row as excelProcess50000Uper, but the caller advances the index.
	 */
	private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte, int rowIdxlotte, PickupDto rowContents) {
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
		// 바탕색
		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.getAddr().indexOf("제주") != -1) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		row.setRowStyle(temp);
	}

	/**
	 * Writes one fourth sub-tab row in the 14-column layout; column 12 is left empty and column 5
	 * joins the item text with the fee.
	 */
	private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil, int rowIdxcheonil, PickupDto rowContents) {
		Row row2 = sheetcheonil.createRow(rowIdxcheonil);
		row2.createCell(0).setCellValue(rowContents.getRcvnam());
		row2.createCell(1).setCellValue(rowContents.getTelno());
		row2.createCell(2).setCellValue(rowContents.getClpno());
		row2.createCell(3).setCellValue(rowContents.getPstno());
		row2.createCell(4).setCellValue(rowContents.getAddr());
		// Fee "3000" gives the item text followed by 3000.
		row2.createCell(5).setCellValue("가구" + rowContents.getShpfee());
		row2.createCell(6).setCellValue(rowContents.getQty());
		row2.createCell(7).setCellValue(rowContents.getCredit());
		row2.createCell(8).setCellValue(rowContents.getShipcls());
		row2.createCell(9).setCellValue(rowContents.getMessge());
		row2.createCell(10).setCellValue(rowContents.getShopid());
		row2.createCell(11).setCellValue(rowContents.getSabordno());
		// Column 12 is skipped, so that cell does not exist.
		row2.createCell(13).setCellValue(rowContents.getExpprodnm());

		// 바탕색
		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.getAddr().contains("제주")) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}

		temp.setAlignment(HorizontalAlignment.LEFT);
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		row2.setRowStyle(temp);

		// 셀 별 정렬 (우측 정렬은 별도 스타일로 두어야 아래 좌측 정렬에 덮이지 않음)
		XSSFCellStyle tempRight = workbook.createCellStyle();
		tempRight.cloneStyleFrom(temp);
		tempRight.setAlignment(HorizontalAlignment.RIGHT);
		row2.getCell(7).setCellStyle(tempRight);
		row2.getCell(8).setCellStyle(tempRight);

		temp.setAlignment(HorizontalAlignment.LEFT);
		row2.getCell(1).setCellStyle(temp);
		row2.getCell(5).setCellStyle(temp);
		row2.getCell(6).setCellStyle(temp);
		row2.getCell(9).setCellStyle(temp);
		row2.getCell(13).setCellStyle(temp);
	}

	/**
	 * Looks up a postal code by typing the address into a public postal search page in a browser.
	 * It returns the first five characters of the first result row.
	 */
	public String getPostno(String addr) {
		// Keeps only the text before the first "(".
		if (addr.contains("(")) {
			String[] addrs = addr.split("\\(");
			addr = addrs[0];
		}
		if (addr.contains(",")) {
			String[] addrs = addr.split(",");
			addr = addrs[0];
		}
		// A new browser driver per call; the finally block closes it.
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(true, true);
		String postno = "";
		try {
			String URL = "https://www.epost.go.kr/search.RetrieveIntegrationNewZipCdList.comm";
			// Loads the search page.
			ChromeScript.get().get(driver, URL);
			// Types the trimmed address and presses Enter.
			driver.findElementById("keyword").sendKeys(addr + Keys.ENTER);

			// A fixed one-second wait for results; called from getColumnText, it blocks painting
			// for at least that long per row.
			Thread.sleep(1000);
			// Reads the text of the first result row; any failure leaves postno empty.
			postno = driver.findElementByXPath("//*[@id=\"body_layout\"]/div/div[1]/div[2]/div/div/div/div/table/tbody/tr[1]").getText();

		} catch (Exception e) {
		} finally {
			// close and quit run on both success and failure.
			driver.close();
			driver.quit();
		}

		// Returns the first five characters of the first result row. Text shorter than five
		// characters, including the empty string from a failed lookup, is returned as it is.
		return postno.length() < 5 ? postno : postno.substring(0,5);
	}

	/**
	 * Sets the date picker from raw values; SWT months are zero-based, so callers pass month minus
	 * one.
	 */
	public void setUploadDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}

	/**
	 * Selects by index, so 0 selects round "1"; SWT ignores indexes out of range.
	 */
	public void setUploadSeq(int seq) {
		cb_ordseq.select(seq);
	}

	/**
	 * Supplies the cell texts of every grid and the row background colours. Column indexes must
	 * match the column_name order.
	 */
	class MyLableProvider extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Columns with no case, or a null field, show "".
			String value = "";
			PickupDto list = (PickupDto) element;
			switch (columnIndex) {
			case 0:
				value = list.getOrddt();
				break;
			case 1:
				value = list.getOrdseq();
				break;
			case 2:
				value = list.getSeq();
				break;
			case 3:
				value = list.getRorddt();
				break;
			case 4:
				value = list.getRcvnam();
				break;
			case 5:
				// A blank postal code is looked up once and stored in the row, so later paints
				// reuse it unless the lookup returned "".
				if (list.getPstno().trim().length() == 0)
					list.setPstno(getPostno(list.getAddr()));
				value = list.getPstno();
				break;
			case 6:
				value = list.getAddr();
				break;
			case 7:
				value = list.getClpno();
				break;
			case 8:
				value = list.getTelno();
				break;
			case 9:
				value = list.getQty();
				break;
			case 10:
				value = list.getShpfee();
				break;
			case 11:
				value = list.getCredit();
				break;
			case 12:
				value = list.getExpprodnm();
				break;
			case 13:
				value = list.getMessge();
				break;
			case 14:
				value = list.getPkgclss();
				break;
			case 15:
				value = list.getShipcls();
				break;
			case 16:
				value = list.getSabordno();
				break;
			case 17:
				value = list.getShopid();
				break;
			case 18:
				value = list.getOrdnm();
				break;
			case 19:
				value = list.getEtcmsg();
				break;
			case 20:
				value = list.getMallcd();
				break;
			case 21:
				value = list.getOrdamt();
				break;
			case 22:
				value = list.getProdcd();
				break;
			case 23:
				value = list.getOptdesc();
				break;
			case 24:
				value = list.getExpbundnm();
				break;
			case 25:
				value = list.getBoxcnt();
				break;
			case 26:
				value = list.getExpfile();
				break;
			case 27:
				value = list.getExpcd();
				break;
			case 28:
				value = list.getFlagset();
				break;
			case 29:
				value = list.getProdcdm();
				break;
			case 30:
				value = list.getExpinvqty();
				break;
			case 31:
				value = list.getProdnm();
				break;
			case 32:
				value = list.getSpecdes();
				break;
			case 33:
				value = list.getQty2();
				break;
			case 34:
				value = list.getRacknm();
				break;
			case 35:
				value = list.getOptprodcd();
				break;
			case 36:
				value = list.getExpinner();
				break;
			case 37:
				value = list.getExpcostnm();
				break;
			case 38:
				value = list.getExpnm();
				break;
			case 39:
				value = list.getInvno();
				break;
			case 40:
				value = list.getEtc();
				break;
			case 41:
				value = list.getExpsenddt();
				break;
			case 42:
				value = list.getExprecvdt();
				break;
			case 43:
				value = list.getNeccd1();
				break;
			case 44:
				value = list.getNeccd2();
				break;
			case 45:
				value = list.getNeccd3();
				break;
			case 46:
				value = list.getProdnm();
				break;
			case 47:
				value = list.getFlag();
				break;
			case 48:
				value = list.getSuppdt();
				break;
			case 49:
				value = list.getPicqty();
				break;
			default:
				break;
			}
			return value;
		}

		/**
		 * Runs once per painted cell. Column 0 is treated as once per row: it drives the paint
		 * progress window and looks up the receiver's total to set the etc flag. The colour is
		 * then white, magenta for listed island areas, or green when etc is "1" or "2".
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			PickupDto list = (PickupDto) element;

			// Only column 0 does the counting and database lookup, so each row is queried once per
			// paint.
			if (columnIndex == 0) {
				// Counts painted rows for the progress window.
				count++;
				// The window shows until the counter reaches the loaded row count.
				if (sheetContents.size() > count) {
					bar1.setMaximum(sheetContents.size());
					bar1.setValue(count);
					bar1.setStringPainted(true);
					frame1.setVisible(true);
				} else {
					frame1.setVisible(false);
				}

				// 수령인별 합계 금액에 따라 표시 구분 설정
				String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
				// Round text for the total query.
				String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
				// Rows with zero quantity or zero fee get no lookup.
				if (!list.getQty().equals("0") && !list.getShpfee().equals("0")) {

					try {
						PickupDao dao = new PickupDao();
						// Addresses naming the three metro areas use the lower 50000 threshold.
						if (list.getAddr().contains("서울")
								|| list.getAddr().contains("인천")
								|| list.getAddr().contains("경기")) {
							// Total for this receiver in the current date and round.
							int result = dao.getSumExpress(dateStr, seq, list.getRcvnam());

							// A total of 60000 sets "1"; exactly 50000 does not.
							if (result > 50000) {
								list.setEtc("1");
							}
						} else {
							int result = dao.getSumExpress(dateStr, seq, list.getRcvnam()); // 서울 외 지역

							// Outside the metro areas the threshold is 100000.
							if (result > 100000) {
								list.setEtc("2");
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			// 기본색상
			bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);

			// 제주
			if (list.getAddr().contains("제주")
					|| list.getAddr().contains("완도")
					|| list.getAddr().contains("울릉")
					|| list.getAddr().contains("신안군")) {
				// 제주색상
				bgColor = SWTResourceManager.getColor(SWT.COLOR_MAGENTA);
			}

			// 금액별 행색상
			// 1:50000이 넘는 사람
			if (list.getEtc() != null && list.getEtc().equals("1")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			// 서울 외 지역에서 10만원이 넘는 사람
			if (list.getEtc() != null && list.getEtc().equals("2")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			// The etc flag is never cleared here, so a row once flagged stays green.
			return bgColor;
		}

		/**
		 * Null keeps the grid's default text colour.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		/**
		 * No images in any cell.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
