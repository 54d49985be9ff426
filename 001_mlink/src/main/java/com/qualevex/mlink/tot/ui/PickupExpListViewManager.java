/*
 * Builds an SWT screen that loads a shipper's allocated shipping rows for one date and round from
 * the database and sorts them into carrier tabs. Each tab is a GridTableViewer whose input is a
 * List<List<String>> laid out by the column_name table. Every toolbar action reads the active leaf
 * tab from the shared tabMenu field and picks rows from that tab's input list by grid selection
 * index. It then changes them in place or through a DAO, and either re-sets the input or reloads
 * everything through getDBExpressAllList. Rows whose column 47 is non-empty count as already
 * released and are left out of sending, moving and merging, while the exports write Apache POI
 * workbooks to a configured folder or to a path the user picks. The constructor must fill and
 * select the shipper combo before the first load, because loading reads its value.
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
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import java.util.stream.Collectors;
import com.qualevex.mlink.tot.common.YDMACommonCode;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import java.util.Arrays;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import java.util.Collections;
import java.util.HashSet;
import org.eclipse.swt.widgets.FileDialog;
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
import com.qualevex.mlink.tot.data.dao.CommonDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDemonThread;
import java.io.File;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Composite for the allocation screen: a 25-column toolbar above a two-level tab folder. The top
 * folder holds the joint-parcel tab, whose child folder has four sub-tabs, plus nine single-table
 * tabs. That makes thirteen grids in all, each with its own viewer field and grid field.
 */
@SuppressWarnings("restriction")
public class PickupExpListViewManager extends Composite {


	/**
	 * Filled from the ftp.host property each time a carrier send or an order-service send starts.
	 * The send asks for confirmation when the jdbc.url property does not contain this value.
	 */
	static String host;

	public String key_orddt;
	public String key_seq;

	public static String ID = "com.qualevex.mlink.tot.command.PickupExpListViewManager.ID";

	/**
	 * Title used by every message box on this screen.
	 */
	public static String TITLE = "할당관리";
	/**
	 * Header label and pixel width for each grid column. The position of an entry is also the
	 * index of that field in every row list, and code elsewhere relies on those positions: 2 is
	 * No., 4 the recipient, 6 the address, 9 the quantity, 10 the fee, 11 the payment type, 26 and
	 * 27 pick the tab, and 47 is the release date. A width of "0" keeps the field in the row but
	 * hides the column.
	 */
	String[][] column_name = {
			{"업로드일자","100"},
			{"차수","45"},
			{"No.","50"},
			{"주문일시","100"},
			{"수취인명","80"},
			{"우편번호","80"},
			{"주소","450"},
			{"핸드폰","130"},
			{"일반전화","130"},
			{"수량","50"},
			{"배송비","70"},
			{"신용","50"},
			{"배송상품","350"},
			{"메세지","200"},
			{"포장구분","40"},
			{"배송구분","80"},
			{"사방넷주문번호","130"},
			{"쇼핑몰아이디","180"},
			{"주문자명(예금주)","150"},
			{"기타메시지","150"},
			{"MALL","0"},
			{"주문금액","80"},
			{"상품코드","130"},
			{"주문(옵션)","250"},
			{"묶음기준명","350"},
			{"박스수량","40"},
			{"택배파일","0"},
			{"택배사","80"},
			{"셋트유무","75"},
			{"대표상품코드","130"},
			{"묶음기준수량","40"},
			{"상품명","200"},
			{"규격","80"},
			{"발주수량","50"},
			{"랙상품묶음기준명","180"},
			{"대표상품코드(옵션경우)","50"},
			{"타제품과포함배송여부","50"},
			{"배송비명칭","50"},
			{"택배업체명","80"},
			{"송장","100"},
			{"비고","0"},
			{"송장송신일시","160"},
			{"송장수신일시","160"},
			{"랙","0"},
			{"층","0"},
			{"셀","0"},
			{"FLAG","0"},
			{"출고일자","120"},
			{"출고수량","80"}

	};

	String orderListFullPath;
	/**
	 * Allocation date picker. The load, reset and export methods read it through YDMATimeUtil,
	 * while setUploadDate and setDefaultDate write it.
	 */
	public DateTime dt_orddt;
	/**
	 * Round selector with items 1 to 5. Its selected item text is the round key passed to the
	 * DAOs, so readers call getItem(getSelectionIndex()) and need a valid index.
	 */
	public Combo cb_ordseq;
	int Excelcount = 0;
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;

	/**
	 * One viewer per leaf tab. Each input is the live row list for that tab: actions fetch rows
	 * from it by grid index and edit them in place, which works because no sorter or filter
	 * reorders what the grid shows.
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
	GridTableViewer tableViewer_cargo;
	GridTableViewer tableViewer_addShpfee;

	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	/**
	 * Label of the leaf tab the user is on. It is empty until a tab is selected or a load picks
	 * one. The joint-parcel parent label is never a leaf, and actions that need rows refuse both
	 * that label and the empty value.
	 */
	String tabMenu = "";
	Grid gd_Lotte;
	Grid gd_Gongyong;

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
	Combo cb_searchcombo;
	Combo cb_brands;
	BrandCombo bcb_brands;

	Button btn_sort;
	Button btn_AsignDel;

	private static final int TASK_AMOUNT = 100;

	public int selectedIdx = -1;

	// Orders rows by the integer value in their third column (No.)
	class CustomComparator implements Comparator<List<String>> {

		@Override
		public int compare(List<String> o1, List<String> o2) {

			// Parses column 2 on every comparison, so a blank or non-numeric No. throws
			// NumberFormatException out of Collections.sort. Numeric order puts "12" before "100",
			// which a string compare would not; clickMoved relies on this after a HashSet has
			// scrambled the row order.
			return Integer.parseInt(o1.get(2)) < Integer.parseInt(o2.get(2)) ? -1 : Integer.parseInt(o1.get(2)) > Integer.parseInt(o2.get(2)) ? 1 : 0;
		}
	}

	private Text txt_search;
	private Combo cb_result;
	private ComboViewer comboViewer_3;
	private Label label_1;
	private Button btn_AllExcel;
	private Button btn_gift;
	private Label label_3;
	private Combo cb_mallid;
	private ComboViewer comboViewer_4;
	private Combo cb_expprice;
	private ComboViewer comboViewer_6;
	private Button btn_change;
	private Text txt_prodcd;
	private Button btn_prodcd;
	private Label label_5;
	private Label label_6;
	private Button btn_daesinhqp;
	private TabItem tb_hanjin;
	private TabFolder tabFolder_4;
	private TabItem tb_hanjinall;
	private Grid gd_hanjin;
	private Label lblNewLabel_2;
	private TabItem tb_kyungdong;
	private TabItem tabItem;
	private Grid gd_kyungdong;
	private Label label_9;
	private Button btnNewButton;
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
	private TabItem tb_cargo;
	private TabItem tb_cargoall;
	private Grid gd_cargo;
	private TabFolder tabFolder_8;
	private TabItem tb_addShpfee;
	private TabItem tb_addShpfeeall;
	private Grid gd_addShpfee;
	private TabFolder tabFolder_9;
	
	/**
	 * Content provider that accepts an array or any Collection and shows nothing for other input,
	 * including null, so setInput(null) clears a table without error.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider  {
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
	 * Create the composite.
	 */
	public PickupExpListViewManager(Composite parent, int style) {
		super(parent, style);
		// FillLayout lets the single child composite take the whole area of this composite.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		// Zero margins and spacing keep the toolbar and the tab folder flush with the edges.
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Toolbar grid of 25 columns. The many empty Labels below are fillers that push the next
		// control into a given column, so adding or removing one shifts every later control.
		GridLayout gl_composite_1 = new GridLayout(25, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		label_9 = new Label(composite_1, SWT.NONE);
		label_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_9.setText("화주사(회사)");
		
		// The combo starts with one placeholder item at index 0. BrandCombo wraps it, and
		// setBrandNameCheck later appends the real shippers. Actions treat getSelectionValue() ==
		// -1 as no shipper chosen.
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		cb_brands.select(0);
		bcb_brands=new BrandCombo(cb_brands);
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
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		// Opens the allocation-creation dialog; getDBProduce refuses when no shipper is chosen.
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
		btn_AsignDel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		// Deletes the allocation for the chosen shipper, date and round, but only after checking
		// that none of it has been confirmed as released.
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
		
		dt_orddt = new DateTime(composite_1, SWT.BORDER);
		
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// Sets the date picker to the current date.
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
		btn_AllExpList.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_AllExpList.setToolTipText("검색");
		// Reloads every tab from the database for the current shipper, date and round, which
		// discards in-memory edits not yet written.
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
		btn_ExpUp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		// Sending, invoice reception, moving and merging all act on the tabMenu value current at
		// click time.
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
		btn_songsin.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장조회.png"));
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
		btn_Sabang.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		// Pushes invoice data of the selected rows to the order-aggregation service, then
		// optionally starts the forward to the malls in the background.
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
		btn_move.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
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
		// Halves and relabels rows in the first joint sub-tab whose product code is in a fixed
		// list; see the method this calls.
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
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		// Writes one workbook per carrier group into the configured export folder.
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
		btn_fail.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		// Runs the undeliverable-area check on the fourth joint sub-tab and moves flagged rows to
		// the first.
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
		btn_AllExcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장출력.png"));
		// Asks for a file path and writes a per-category summary of all tables.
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
		// Item order matters. SearchWithinResults maps index 0 to column 4, 1 to column 6, 2 to
		// column 12, and any other index to an exact match on column 2.
		cb_result.setItems(new String[] {"수취인명", "주소", "상품명", "No."});
		cb_result.select(0);
		
		txt_search = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_search.heightHint = 17;
		txt_search.setLayoutData(gd_txt_search);
		txt_search.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search.getShell().setImeInputMode(20);
			}
		});
		// Enter on the main or keypad key runs the same search as the button; keyCode 13 is
		// carriage return.
		txt_search.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode==13||e.keyCode==(SWT.KEYPAD_CR)){
				SearchWithinResults();	
	     		}
			}
		});
		
		btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.setToolTipText("결과내검색하기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.setText("검색");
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
		// Item order matters. getSortPickupList sorts index 0 by column 12, 1 by column 10 as a
		// number, 2 by column 4, 3 by column 6, and the rest by column 17.
		cb_searchcombo.setItems(new String[] {"상품명정렬", "배송비정렬", "이름정렬", "주소정렬", "쇼핑몰아이디"});
		cb_searchcombo.select(0);
		
		
		btn_sort = new Button(composite_1, SWT.NONE);
		GridData gd_btn_sort = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_btn_sort.heightHint = 25;
		btn_sort.setLayoutData(gd_btn_sort);
		btn_sort.setToolTipText("내용 정렬하기");
		btn_sort.setText("정렬");
		btn_sort.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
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
		btn_pickadd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		// Opens the add dialog for the single focused row of the active tab.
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
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		// Deletes only selected rows that the DAO reports as not yet released.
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
		btn_gift.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/refresh.png"));
		// Turns cash-on-delivery rows into prepaid ones where a shipping-voucher row on the shared
		// tab covers their fee.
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
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		// Merges the selected unreleased rows into one row with the summed order quantity.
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
		
		comboViewer_4 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_mallid = comboViewer_4.getCombo();
		GridData gd_cb_mallid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_mallid.widthHint = 62;
		cb_mallid.setLayoutData(gd_cb_mallid);
		// Empty until initAllMallnmCombo fills it with sorted mall names at the end of the
		// constructor.
		cb_mallid.setItems(new String[] {});
		
		// Holds the product code used as the match key (column 22) when changing the payment type;
		// it is filled by hand or through setProdcdInfo.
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
		btn_prodcd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_prodcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
		});
		
		comboViewer_6 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_expprice = comboViewer_6.getCombo();
		// The two payment-type values that column 11 also stores: cash on delivery first, prepaid
		// second.
		cb_expprice.setItems(new String[] {"착불", "현불"});
		cb_expprice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_expprice.select(0);
		
		btn_change = new Button(composite_1, SWT.NONE);
		GridData gd_btn_change = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_change.heightHint = 25;
		btn_change.setLayoutData(gd_btn_change);
		btn_change.setToolTipText("특정홈페이지 특정상품 택배비 변경하기");
		btn_change.setText("변경");
		btn_change.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_change.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				expressSetPrice();
			}
		});
		
		// Carrier choices as "name_code" strings built by initExpress. Index 0 is the placeholder
		// that setExpressEdit treats as no choice.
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
		
		lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.LEFT);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// setListSize rewrites this text with the fee total and row count of the active tab.
		lblNewLabel_2.setText("현 페이지 배송비 계 : 0원\t현 페이지 갯수 : 0건");
		
		new Label(composite_1, SWT.NONE);
		
		 tabFolder = new TabFolder(composite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		 tb_HAPDONGEXP = new TabItem(tabFolder, SWT.NONE);
		tb_HAPDONGEXP.setText("합동택배");
		
		 tabFolder_1 = new TabFolder(tabFolder, SWT.NONE);
		tb_HAPDONGEXP.setControl(tabFolder_1);
		
		TabItem tb_HPDeasin = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPDeasin.setText("대신택배");

		// When the top tab is the joint-parcel parent, the active leaf is the selected sub-tab, so
		// tabMenu takes that label instead; the summary label is then recomputed.
		tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
	   
					tabMenu=tabFolder.getSelection()[0].getText();
					if(tabMenu.equals("합동택배")){
						tabMenu=tabFolder_1.getSelection()[0].getText();
					}
					setListSize();
			}			
		});
		// A sub-tab change sets tabMenu straight from the sub-tab label, then refreshes the
		// summary label.
		tabFolder_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
					tabMenu=tabFolder_1.getSelection()[0].getText();

					setListSize();
			}			
		});

		// SWT.MULTI allows the multi-row selections that getSelectionIndices returns for sending,
		// moving and deleting.
		tableViewer_HapDeasin = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_HPDeasin = tableViewer_HapDeasin.getGrid();
		gd_HPDeasin.setHeaderVisible(true);
		// Double-click opens the invoice dialog for the focused row of whatever tab tabMenu names,
		// which normally is this grid's tab.
		tableViewer_HapDeasin.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});
		tb_HPDeasin.setControl(gd_HPDeasin);
		
		tb_LOTTEEXP= new TabItem(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setText("롯데택배");
		
		 tabFolder_2 = new TabFolder(tabFolder, SWT.NONE);
		tb_LOTTEEXP.setControl(tabFolder_2);
		
		TabItem tb_LotteALL= new TabItem(tabFolder_2, SWT.NONE);
		tb_LotteALL.setText("전체");
		tableViewer_Lot = new GridTableViewer(tabFolder_2, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_Lotte = tableViewer_Lot.getGrid();	
		tb_LotteALL.setControl(gd_Lotte);
		tableViewer_Lot.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});
		
		TabItem tb_GONGYONGEXP= new TabItem(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setText("공용");
		
		tabFolder_3 = new TabFolder(tabFolder, SWT.NONE);
		tb_GONGYONGEXP.setControl(tabFolder_3);
		
		TabItem tb_GYALL= new TabItem(tabFolder_3, SWT.NONE);
		tb_GYALL.setText("전체");
		tableViewer_Gong = new GridTableViewer(tabFolder_3, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_Gongyong= tableViewer_Gong.getGrid();
		tb_GYALL.setControl(gd_Gongyong);
		tableViewer_Gong.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});

		TabItem tb_HPAmt = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPAmt.setText("택배비초과");
		tableViewer_HapAmt = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_HPAmt = tableViewer_HapAmt.getGrid();
		tb_HPAmt.setControl(gd_HPAmt);
		tableViewer_HapAmt.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});

		TabItem tb_HPLotte = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPLotte.setText("롯데(3500원미만)");
		tableViewer_HapLotte = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_HPLotte = tableViewer_HapLotte.getGrid();
		tb_HPLotte.setControl(gd_HPLotte);
		tableViewer_HapLotte.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});

		TabItem tb_HPCheonil = new TabItem(tabFolder_1, SWT.NONE);
		tb_HPCheonil.setText("천일택배");
		tableViewer_HapCheonil = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_HPCheonil = tableViewer_HapCheonil.getGrid();
	
		tb_HPCheonil.setControl(gd_HPCheonil);
		tableViewer_HapCheonil.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSongJangDialog();
			}
			
		});
		
		tb_hanjin = new TabItem(tabFolder, SWT.NONE);
		tb_hanjin.setText("한진택배");
		
		tabFolder_4 = new TabFolder(tabFolder, SWT.NONE);
		tb_hanjin.setControl(tabFolder_4);
		
		tb_hanjinall = new TabItem(tabFolder_4, SWT.NONE);
		tb_hanjinall.setText("전체");
		
		tableViewer_hanjin = new GridTableViewer(tabFolder_4, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_hanjin = tableViewer_hanjin.getGrid();		
		tb_hanjinall.setControl(gd_hanjin);
		gd_hanjin.setHeaderVisible(true);
		
		tb_kyungdong = new TabItem(tabFolder, SWT.NONE);
		tb_kyungdong.setText("경동택배");
		
		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_kyungdong.setControl(tabFolder_5);
		
		tabItem = new TabItem(tabFolder_5, SWT.NONE);
		tabItem.setText("전체");
		
		tableViewer_kyungdong = new GridTableViewer(tabFolder_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_kyungdong = tableViewer_kyungdong.getGrid();
		tabItem.setControl(gd_kyungdong);
		tableViewer_hanjin.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});

		tableViewer_kyungdong.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});
		
		tb_cj = new TabItem(tabFolder, SWT.NONE);
		tb_cj.setText("대한통운");
		
		// Reassigns tabFolder_5. The previous folder stays attached to its tab item, and from here
		// on the field points at this one.
		tabFolder_5 = new TabFolder(tabFolder, SWT.NONE);
		tb_cj.setControl(tabFolder_5);
		
		tb_cjall = new TabItem(tabFolder_5, SWT.NONE);
		tb_cjall.setText("전체");
		
		tableViewer_cj = new GridTableViewer(tabFolder_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_cj = tableViewer_cj.getGrid();
		tb_cjall.setControl(gd_cj);
		gd_cj.setHeaderVisible(true);

		

		tb_post = new TabItem(tabFolder, SWT.NONE);
		tb_post.setText("우체국택배");
		
		tabFolder_6 = new TabFolder(tabFolder, SWT.NONE);
		tb_post.setControl(tabFolder_6);
		
		tb_postall = new TabItem(tabFolder_6, SWT.NONE);
		tb_postall.setText("전체");
		
		tableViewer_post = new GridTableViewer(tabFolder_6, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_post = tableViewer_post.getGrid();
		tb_postall.setControl(gd_post);
		gd_post.setHeaderVisible(true);
		
		tb_logen = new TabItem(tabFolder, SWT.NONE);
		tb_logen.setText("로젠택배");
		
		tabFolder_7 = new TabFolder(tabFolder, SWT.NONE);
		tb_logen.setControl(tabFolder_7);
		
		tb_logenall = new TabItem(tabFolder_7, SWT.NONE);
		tb_logenall.setText("전체");
		
		tableViewer_logen = new GridTableViewer(tabFolder_7, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_logen = tableViewer_logen.getGrid();
		tb_logenall.setControl(gd_logen);
		gd_logen.setHeaderVisible(true);

		tb_cargo = new TabItem(tabFolder, SWT.NONE);
		tb_cargo.setText("화물");
		
		tabFolder_8 = new TabFolder(tabFolder, SWT.NONE);
		tb_cargo.setControl(tabFolder_8);
		
		tb_cargoall = new TabItem(tabFolder_8, SWT.NONE);
		tb_cargoall.setText("전체");
		
		tableViewer_cargo = new GridTableViewer(tabFolder_8, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_cargo = tableViewer_cargo.getGrid();
		
		tb_cargoall.setControl(gd_cargo);
		
		tableViewer_cargo.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});

		tb_addShpfee = new TabItem(tabFolder, SWT.NONE);
		tb_addShpfee.setText("배송비추가지역");
		
		tabFolder_9 = new TabFolder(tabFolder, SWT.NONE);
		tb_addShpfee.setControl(tabFolder_9);
		
		tb_addShpfeeall = new TabItem(tabFolder_9, SWT.NONE);
		tb_addShpfeeall.setText("전체");
		
		tableViewer_addShpfee = new GridTableViewer(tabFolder_9, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		gd_addShpfee = tableViewer_addShpfee.getGrid();
		
		tb_addShpfeeall.setControl(gd_addShpfee);
		
		tableViewer_addShpfee.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			
				openSongJangDialog();
			}
			
		});
		

		// Headers must be visible for the column titles built below to show.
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
		gd_cargo.setHeaderVisible(true);
		gd_addShpfee.setHeaderVisible(true);
		
		// One renderer instance styles the headers of all thirteen grids.
		MyColumnHeaderRenderer myHeaderRender=new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);

		// Builds the same 49 columns on each grid from column_name. Chosen long-text columns get a
		// left-aligned cell renderer; the rest keep the centered alignment passed to GridColumn.
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPDeasin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// parseInt on the width string. A zero width hides the column while its data stays in
			// the row.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// Left alignment for address, shipped product, message, order amount, product code,
			// option, courier and representative-code columns.
			if(i==6||i==12||i==13||i==21||i==22||i==23||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);				
			}
		}
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPAmt, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==21||i==22||i==23||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPLotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==21||i==22||i==23||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_HPCheonil, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==21||i==22||i==23||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}

		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_Lotte, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==21||i==22||i==23||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}

		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_Gongyong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// From this grid on, the left-aligned set is 6, 12, 13, 23, 24, 25, 27 and 29 instead
			// of the set used for the five grids above.
			if(i==6||i==12||i==13||i==23||i==24||i==25||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_hanjin, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==23||i==24||i==25||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_kyungdong, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==23||i==24||i==25||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_cj, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==23||i==24||i==25||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_post, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==23||i==24||i==25||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_logen, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6||i==12||i==13||i==23||i==24||i==25||i==27||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}
		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_cargo, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6 ||i==12 ||i==13 ||i==23 ||i==24 ||i==25 ||i==27 ||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}

		for(int i=0; i<column_name.length; i++) {
			String[] column=column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(gd_addShpfee, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==6 ||i==12 ||i==13 ||i==23 ||i==24 ||i==25 ||i==27 ||i==29) {
				MyCellRenderer myCellRenderer=new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);	
			}
		}

		// Each viewer gets its own label and content provider instance. The label provider also
		// drives the loading progress window and the fee colouring.
		tableViewer_HapDeasin.setLabelProvider(new MyLableProvider());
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
		
		tableViewer_cargo.setLabelProvider(new MyLableProvider());
		tableViewer_cargo.setContentProvider(new MyContentProvider());
		
		tableViewer_addShpfee.setLabelProvider(new MyLableProvider());
		tableViewer_addShpfee.setContentProvider(new MyContentProvider());
		
		// Order matters here. The shipper combo must be filled and selected before
		// getDBExpressAllList reads its value, and the mall and carrier combos are filled before
		// any action can use them.
		setBrandNameCheck();
		initAllMallnmCombo();
		initExpress();
		getDBExpressAllList();
	}
	/**
	 * Selection indexes kept by itemsReMove and sendToSabangNet; the other actions use a local
	 * array of the same name.
	 */
	int[] selectedRowNoMst;
	
	
	/**
	 * Moves the selected rows of the active tab to the carrier picked in cb_express through
	 * setExpressNInvoiceUpdate. It then reloads all tabs so each row reappears under its new
	 * carrier.
	 */
	protected void setExpressEdit(String tabMenu) {
		List<List<String>> contents;
		List<List<String>> contents_target;
		// Local array that shadows the field of the same name.
		int[] selectedRowNoMst = null;

	
		// A shipper must be chosen before any DAO call.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		} 
		
		contents_target = new ArrayList<List<String>>();  // gridview 
		contents = new ArrayList<List<String>>();  // 선택한 로우 값
		// The parent tab label and the empty initial value are not leaf tabs and have no rows of
		// their own.
		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		if(tabMenu.equals("대신택배")){
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
		} else if(tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
		} else if(tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_cj.getInput();
		} else if(tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_post.getInput();
		} else if(tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_logen.getInput();
		} else if(tabMenu.equals("화물")){
			selectedRowNoMst = gd_cargo.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_cargo.getInput();
		} else if(tabMenu.equals("배송비추가지역")){
			selectedRowNoMst = gd_addShpfee.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_addShpfee.getInput();
		} 
		
		// Grid indexes map straight onto the input list because the viewers have no sorter or
		// filter, so each picked row is the same object the table shows.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			List<String> list;
			list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		// Items are "name_code" strings, so expnm carries both parts. The placeholder item maps to
		// empty and stops the method here.
		String expnm  = cb_express.getText().contains("택배사선택") ? "" :cb_express.getText();
		if (expnm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하신 후에 진행하여 주시기 바랍니다.");

			return;
		}
		
		try{
			dao.setExpressNInvoiceUpdate(expnm,contents);
			// Reloading rather than patching keeps the tables in step with what the DAO wrote. On
			// failure the in-memory tables stay as they were.
			getDBExpressAllList(); // 자료 재 바인딩
		}catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다.\n"+ex.getMessage());
		}
	}
	
	private void initExpress() {
		try {
			// Builds one comma-joined string, starting with the placeholder, and then splits it.
			// Rows [A1, X] and [B2, Y] (code, name) give "placeholder_000,X_A1,Y_B2,", and split
			// drops the trailing empty piece, leaving three items. A comma inside a carrier name
			// would split that name into two items.
			String expcode = "택배사선택_000,";
			OrderDao dao = new OrderDao();
			List<List<String>> contents = dao.getExpressCodeList();
			for (List<String> list : contents) {
				expcode = expcode + list.get(1) + "_" + list.get(0) + ",";
			}
			String[] expcode_d = expcode.split(",");
			cb_express.setItems(expcode_d);
			cb_express.select(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Merges two or more selected unreleased rows of the active tab into the last of them. That
	 * row's order quantity (column 33) becomes the sum, the DAO records the merge and deletes the
	 * group's pickup rows, and the table keeps only the surviving row.
	 */
	protected void setPickupListBundle(String tabMenu) {
		int[] selectedRowNoMst = null;
		
		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		List<List<String>> contents_target = new ArrayList();
		List<List<String>>contents = new ArrayList();
		
		// Only leaf tabs reach the selection branches; the else at the end reports the parent or
		// empty tab.
		if(!tabMenu.equals("합동택배") && !tabMenu.equals("")) {
			if( tabMenu.equals("대신택배")){
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_HapDeasin.getInput();	
			}else if( tabMenu.equals("택배비초과")){
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target= (List<List<String>>)tableViewer_HapAmt.getInput();
			}else if( tabMenu.equals("롯데(3500원미만)")){
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target= (List<List<String>>)tableViewer_HapLotte.getInput();
			}else if( tabMenu.equals("천일택배")){
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_HapCheonil.getInput();	
			}else if( tabMenu.equals("롯데택배")){
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target= (List<List<String>>)tableViewer_Lot.getInput();
			}else if( tabMenu.equals("공용")){
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_Gong.getInput();
			}else if( tabMenu.equals("한진택배")){
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_hanjin.getInput();	
			}else if( tabMenu.equals("경동택배")){
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_kyungdong.getInput();
			}else if( tabMenu.equals("대한통운")){
				selectedRowNoMst = gd_cj.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_cj.getInput();
			}else if( tabMenu.equals("우체국택배")){
				selectedRowNoMst = gd_post.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_post.getInput();
			}else if( tabMenu.equals("로젠택배")){
				selectedRowNoMst = gd_logen.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_logen.getInput();

			}		
			for(int i=0; i<selectedRowNoMst.length; i++) {
				List<String> list=contents_target.get(selectedRowNoMst[i]);
				contents.add(list);
			}
			// only rows with an empty column 47 (not yet released) can be merged
			List<List<String>> subContents = contents.stream()
					.filter(d -> d.get(47).equals(""))
					.collect(Collectors.toList());
			// After filtering, fewer than two unreleased rows cannot be merged. Released rows are
			// dropped from the group and only counted in the question.
			if(subContents.size()<=1) {
				MessageDialog.openInformation(getShell(), TITLE, "1건이하는 합칠수가 없습니다. 선택된 항목에 출고상태를 확인후에 진행하여 주시기 바랍니다.");
				return;
			}else {
				if( MessageDialog.openQuestion(getShell(), TITLE, "총 "+ contents.size() +"건중 출고완료 "+(contents.size() - subContents.size())+"건을 제외한 나머지 "+subContents.size()+"건을 합치시겠습니까?")) {
					PickupExpressAPIDao dao = new PickupExpressAPIDao();
					try{
						
						// the rows are merged into the last one, which gets the summed quantity (column 33)
						List<String> list= subContents.get(subContents.size()-1);
						// Blank quantities count as 0. Three rows with column 33 values 2, blank
						// and 3 give a sum of 5, which the last row then carries.
						int sum =0;
						for(int i =0;i<subContents.size();i++){
							sum +=Integer.parseInt(subContents.get(i).get(33).equals("") ? "0":subContents.get(i).get(33));
						}
						
						// Three DAO calls run in this order: record the merge against the
						// surviving row, write the summed quantity to it, then delete the group's
						// pickup rows. All three receive the shipper code.
						dao.setOrderMoveseqUpdate(subContents,list,bcb_brands.getSelectionValue());
						dao.pickupQtyUpdate(list,sum,bcb_brands.getSelectionValue());
						dao.deletePickupList(subContents,bcb_brands.getSelectionValue());
						// Removes every merged row except the last from the live list.
						// remove(Object) uses list equality, so it drops the first row with equal
						// content.
						for(int i=0;i<subContents.size()-1;i++) {
							contents_target.remove(subContents.get(i));
						}
						// Every row equal in content to the survivor gets the summed quantity.
						for (int i = 0; i < contents_target.size(); i++) {
							if(contents_target.get(i).equals(list)) {
								contents_target.get(i).set(33, String.valueOf(sum));
							}
						}
						// Re-setting the same list object makes the viewer re-read it.
						if( tabMenu.equals("대신택배")){
							tableViewer_HapDeasin.setInput(contents_target);	
						}else if( tabMenu.equals("택배비초과")){
							tableViewer_HapAmt.setInput(contents_target);	
						}else if( tabMenu.equals("롯데(3500원미만)")){
							tableViewer_HapLotte.setInput(contents_target);	
						}else if( tabMenu.equals("천일택배")){
							tableViewer_HapCheonil.setInput(contents_target);	
						}else if( tabMenu.equals("롯데택배")){
							tableViewer_Lot.setInput(contents_target);	
						}else if( tabMenu.equals("공용")){
							tableViewer_Gong.setInput(contents_target);	
						}else if( tabMenu.equals("한진택배")){
							tableViewer_hanjin.setInput(contents_target);	
						}else if( tabMenu.equals("경동택배")){
							tableViewer_kyungdong.setInput(contents_target);	
						}else if( tabMenu.equals("대한통운")){
							tableViewer_cj.setInput(contents_target);	
						}else if( tabMenu.equals("우체국택배")){
							tableViewer_post.setInput(contents_target);	
						}else if( tabMenu.equals("로젠택배")){
							tableViewer_logen.setInput(contents_target);	
						}
						return;
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				else {
					MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
					return;
				}
			}
		}else {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
	
	}
	/**
	 * Appends every brand from the session list (name, code, display order) to the combo, then
	 * selects index 1. That is the first real shipper after the constructor's placeholder, so the
	 * screen opens on a shipper rather than on the no-shipper state.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list :contents) {			
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
		       e.printStackTrace();
		}
	}
	/**
	 * Recomputes the summary label for the active tab: the total fee as quantity (column 9) times
	 * fee (column 10) summed over all rows, and the row count.
	 */
	protected void setListSize() {
		List<List<String>> contents_target = new ArrayList();
		
		if(!tabMenu.equals("합동택배") && !tabMenu.equals("")) {
			if( tabMenu.equals("대신택배")){
				contents_target = (List<List<String>>)tableViewer_HapDeasin.getInput();	
			}else if( tabMenu.equals("택배비초과")){
				contents_target= (List<List<String>>)tableViewer_HapAmt.getInput();
			}else if( tabMenu.equals("롯데(3500원미만)")){
				contents_target= (List<List<String>>)tableViewer_HapLotte.getInput();
			}else if( tabMenu.equals("천일택배")){
				contents_target = (List<List<String>>)tableViewer_HapCheonil.getInput();	
			}else if( tabMenu.equals("롯데택배")){
				contents_target= (List<List<String>>)tableViewer_Lot.getInput();
			}else if( tabMenu.equals("공용")){
				contents_target = (List<List<String>>)tableViewer_Gong.getInput();
			}else if( tabMenu.equals("한진택배")){
				contents_target = (List<List<String>>)tableViewer_hanjin.getInput();	
			}else if( tabMenu.equals("경동택배")){
				contents_target = (List<List<String>>)tableViewer_kyungdong.getInput();
			}else if( tabMenu.equals("대한통운")){
				contents_target = (List<List<String>>)tableViewer_cj.getInput();
			}else if( tabMenu.equals("우체국택배")){
				contents_target = (List<List<String>>)tableViewer_post.getInput();
			}else if( tabMenu.equals("로젠택배")){
				contents_target = (List<List<String>>)tableViewer_logen.getInput();
			}else if( tabMenu.equals("화물")){
				contents_target = (List<List<String>>)tableViewer_cargo.getInput();
			}else if( tabMenu.equals("배송비추가지역")){
				contents_target = (List<List<String>>)tableViewer_addShpfee.getInput();
			}		
			
			// A tab never loaded, or cleared by a load that found nothing, has a null input; the
			// label then shows zeros.
			if(contents_target == null) {
				lblNewLabel_2.setText("현 페이지 배송비 계 : "+'0'+"원"+"\t현 페이지 갯수 : "+'0'+"건");
				return;
			}
			// shipping total: box count (column 9) times box fee (column 10)
			int shipping = contents_target.stream()
		    .mapToInt(p -> Integer.parseInt(p.get(9))*Integer.parseInt(p.get(10)))
		    .sum();
			
			// %,d adds grouping separators: rows (2, 3000) and (1, 5000) give 11000, shown as
			// 11,000. A blank or non-numeric quantity or fee throws NumberFormatException from the
			// stream.
			lblNewLabel_2.setText("현 페이지 배송비 계 : "+String.format("%,d", shipping)+"원"+"\t현 페이지 갯수 : "+contents_target.size()+"건");
		}else {
			// Reached only when tabMenu is empty or the parent label, for instance on a call
			// before any tab has been chosen.
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} 
	
	}
	
	protected void setDaesinHapPojang() 
	{
    	/*
		 * 1. 현재 대신택배 합포장 상품 번호 list
		 * 2. 대신택배 시트에서 해당 번호를 비교하여 1/2 나누기하고, 개수는 2개씩 * 한다.
		 * 3. 다시 load 한다.
		 * */
		List<String> list = addDaesinhap(); // 현재 대신택배 합포장 상품 list
		// The list is the live input of the first joint sub-tab, so the edits below change the
		// visible rows directly.
		List<List<String>> contents_deasin = (List<List<String>>) tableViewer_HapDeasin.getInput();
				        	   	    	
	    if(this.bcb_brands.getSelectionValue() == -1)
	    {
	    	MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
	    	return;
	    }
	    
	    int brandcd = bcb_brands.getSelectionValue();
	    String dateAsign =  YDMATimeUtil.getOrddtDate(this.dt_orddt);
	    String aseq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
	    
	    PickupDao pickdao = new PickupDao();
	    try {
		    	// A true result from isCanExpPickUpListReset means part of this date and round is
		    	// already confirmed as released, as the message states, and no edit is allowed
		    	// then.
		    	if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq))
		    	{
		    		MessageDialog.openInformation(this.getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n대신묶기를 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
		    		return;
		    	}
		    	PickupExpressAPIDao dao = new PickupExpressAPIDao();
		    	if(contents_deasin != null && contents_deasin.size() != 0)
		    	{
		    		// The outer loop runs over codes and the inner over rows. A row matches when
		    		// its column 29, cut at the last hyphen, equals the code: "AB-12-3" becomes
		    		// "AB-12". A code that itself contains a hyphen therefore only matches when
		    		// column 29 carries one more suffix.
		    		for(int i = 0; i<list.size(); i++) {
		    			for(int k = 0; k< contents_deasin.size(); k++) {
		    				String prodcd ="";
		    				if(contents_deasin.get(k).get(29).contains("-")) {
		    					prodcd = contents_deasin.get(k).get(29).substring(0, contents_deasin.get(k).get(29).lastIndexOf("-")).trim();
		    				}
		    				else {
		    					prodcd = contents_deasin.get(k).get(29).trim();
		    				}
		    				if(list.get(i).equals(prodcd)) {
		    					// Integer halving of column 9 and doubling of column 10 keep the
		    					// fee total for even quantities: 4 × 3000 becomes 2 × 6000. An odd
		    					// quantity loses half a unit (3 × 3000 becomes 1 × 6000). Pressing
		    					// the button again halves and doubles the same rows a second time.
		    					contents_deasin.get(k).set(9, String.valueOf(Integer.parseInt(contents_deasin.get(k).get(9))/2));//수량 /2
		    		    		contents_deasin.get(k).set(10, String.valueOf(Integer.parseInt(contents_deasin.get(k).get(10))*2));// 개수 *2
		    		    		//상품명 변경
		    		    		contents_deasin.get(k).set(12, contents_deasin.get(k).get(12)+" (합)");
		    		    		// Each matched row is written on its own. A failed write is
		    		    		// printed and the loop continues, so the table may show changes
		    		    		// the database does not have.
		    		    		try {
		    		    			dao.setDaesinHapPojang(contents_deasin.get(k), brandcd);
		    		    		}catch(Exception e){
			        			     e.printStackTrace();
			        		  	}
		    				}
		    				
		    			}
		    		   			
		    		}
		    		// Re-setting the same list refreshes the grid.
		    		tableViewer_HapDeasin.setInput(contents_deasin);
		    	}
		    	else{
		    		// A null or empty sub-tab stops here without touching the database.
		    		MessageDialog.openInformation(this.getShell(), TITLE, "대신택배파일이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
		    		return;
		    	}
			  	
		  	}catch(Exception e){
			     e.printStackTrace();
		  	}
	}
	
 	// 대신합포장 품번 list
	private List<String> addDaesinhap() {
		// Fixed product codes eligible for the combined-pack treatment; a new list is built on
		// every call.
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
	 * Sets the payment type (column 11) to the chosen value on every row of all thirteen tables
	 * whose mall id (column 17) and product code (column 22) equal the inputs exactly. All changed
	 * rows are then saved in one DAO call.
	 */
	protected void expressSetPrice() 
	{
	   if(this.bcb_brands.getSelectionValue() == -1)
	    {
	    	MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
	    	return;
	    }
	    
	    int brandcd = bcb_brands.getSelectionValue();
	    String dateAsign =  YDMATimeUtil.getOrddtDate(this.dt_orddt);
	    String aseq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
	    
	    PickupDao pickdao = new PickupDao();
	    try {
		    	// Blocked when part of this date and round is already confirmed as released.
		    	if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq))
		    	{
		    		MessageDialog.openInformation(this.getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n택배비변경을 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
		    		return;
		    	}
		    	// 쇼핑몰 종류 
		    	String mallid = this.cb_mallid.getText();
		    	String prodcd = this.txt_prodcd.getText(); // 꼭 필요
		    	String expprice = this.cb_expprice.getText(); // 변경하고자 하는 택배비
		    	// Only an empty field stops here. Text made of spaces is not equal to "" and
		    	// passes, then is compared with column 22 as typed.
		    	if(prodcd.equals("") && prodcd.trim().length() == 0)
		    	{
		    		MessageDialog.openInformation(this.getShell(), TITLE, "상품명을 입력하시기 바랍니다.");
		    		return;
		    	}
		   
		    	//전체리스트
		    	List<List<String>> contents_deasin = new ArrayList();
		    	List<List<String>> contents_amt = new ArrayList();
		    	List<List<String>> contents_lotte3500 = new ArrayList();
		    	List<List<String>> contents_cheonil = new ArrayList();
		    	List<List<String>> contents_lotte = new ArrayList();
		    	List<List<String>> contents_gongyong = new ArrayList();
		    	List<List<String>> contents_hanjin = new ArrayList();
		    	List<List<String>> contents_kyungdong = new ArrayList();
		    	List<List<String>> contents_cj = new ArrayList();
		    	List<List<String>> contents_post = new ArrayList();
		    	List<List<String>> contents_logen = new ArrayList();
		    	List<List<String>> contents_cargo = new ArrayList();
		    	List<List<String>> contents_addShpfee = new ArrayList();
		    	//변경된 리스트를 DB에서 업데이트 하기위하여 모음
		    	List<List<String>> changeprice = new ArrayList();
		    	
		    	// These are the live input lists, so setting column 11 below changes the rows the
		    	// tables show. Null inputs are skipped by the checks that follow.
		    	contents_deasin =  (List<List<String>>) tableViewer_HapDeasin.getInput();
		    	contents_amt =  (List<List<String>>) tableViewer_HapAmt.getInput();
		    	contents_lotte3500 =  (List<List<String>>) tableViewer_HapLotte.getInput();
		    	contents_cheonil =  (List<List<String>>) tableViewer_HapCheonil.getInput();
		    	contents_lotte =  (List<List<String>>) tableViewer_Lot.getInput();
		    	contents_gongyong =  (List<List<String>>) tableViewer_Gong.getInput();
		    	contents_hanjin =  (List<List<String>>) tableViewer_hanjin.getInput();
		    	contents_kyungdong =  (List<List<String>>) tableViewer_kyungdong.getInput();
		    	contents_cj =  (List<List<String>>) tableViewer_cj.getInput();
		    	contents_post =  (List<List<String>>) tableViewer_post.getInput();
		    	contents_logen =  (List<List<String>>) tableViewer_logen.getInput();
		    	contents_cargo =  (List<List<String>>) tableViewer_cargo.getInput();
		    	contents_addShpfee =  (List<List<String>>) tableViewer_addShpfee.getInput();
		    	
		    	//DAESIN
		    	if(contents_deasin != null && contents_deasin.size() != 0)
		    	{
		    		for(List<String> list : contents_deasin) 
		    		{
		    			// Both keys must match exactly, including case and spaces.
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//TODAY_HAP
		    	if(contents_amt != null && contents_amt.size() != 0)
		    	{
		    		for(List<String> list : contents_amt) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	// LOTTE3500
		    	if(contents_lotte3500 != null && contents_lotte3500.size() != 0)
		    	{
		    		for(List<String> list : contents_lotte3500) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//C-HAP
		    	if(contents_cheonil != null && contents_cheonil.size() != 0)
		    	{
		    		for(List<String> list : contents_cheonil) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//LOTTE
		    	if(contents_lotte != null && contents_lotte.size() != 0)
		    	{
		    		for(List<String> list : contents_lotte) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		  		//GONG
		    	if(contents_gongyong != null && contents_gongyong.size() != 0)
		    	{
		    		for(List<String> list : contents_gongyong) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
			    			//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//HANJIN
		    	if(contents_hanjin != null && contents_hanjin.size() != 0)
		    	{
		    		for(List<String> list : contents_hanjin) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
			    			//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//KYUNGDONG
		    	if(contents_kyungdong != null && contents_kyungdong.size() != 0)
		    	{
		    		for(List<String> list : contents_kyungdong) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//CJ
		    	if(contents_cj != null && contents_cj.size() != 0)
		    	{
		    		for(List<String> list : contents_cj) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//POST
		    	if(contents_post != null && contents_post.size() != 0)
		    	{
		    		for(List<String> list : contents_post) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//LOGEN
		    	if(contents_logen != null && contents_logen.size() != 0)
		    	{
		    		for(List<String> list : contents_logen) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//CARGO
		    	if(contents_cargo != null && contents_cargo.size() != 0)
		    	{
		    		for(List<String> list : contents_cargo) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//ADDSHPFEE
		    	if(contents_addShpfee != null && contents_addShpfee.size() != 0)
		    	{
		    		for(List<String> list : contents_addShpfee) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	
		    	PickupExpressAPIDao dao = new PickupExpressAPIDao();
		    	// Every changed row from all tables goes out in one call. If the call fails, the
		    	// error is shown and the tables are reloaded from the database.
		    	if(changeprice.size() > 0)
		    	{
		    		try {
		    			dao.setExpressPrice(changeprice, brandcd);
		    		}catch(Exception e){
			        	     e.printStackTrace();
		    			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		    			getDBExpressAllList();
		    			return;
			        	}
		    	}
		    	// Re-setting each input makes all viewers repaint with the new column 11 values; a
		    	// null input stays null.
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
		    	tableViewer_cargo.setInput(contents_cargo);
		    	tableViewer_addShpfee.setInput(contents_addShpfee);
		  	}catch(Exception e){
			     e.printStackTrace();
		  	}
	}
 
	
	/**
	 * Fills the product-code field that expressSetPrice matches against column 22.
	 */
	public void setProdcdInfo(String prodcd)
	{
		this.txt_prodcd.setText(prodcd);
	}
	
	void initAllMallnmCombo() 
	{
		// Sorts the mall names in place, then preselects the first in alphabetical order.
		String[] mallnms = YDMACommonCode.getMallnm();
		Arrays.sort(mallnms);
		this.cb_mallid.setItems(mallnms);
		this.cb_mallid.select(0);
	}
	void openProdcutListDialog() 
	{
		
		ProductListForPickupDialog hd = new ProductListForPickupDialog(this.getShell(), this, null);
	    hd.open();
	}

    /**
     * Plain holder of one row's recipient, address, keys and fee total; delFlag starts false in
     * both constructors.
     */
    private static final class Users {
        private String name;
        private String juso;
        private boolean delFlag;

        private String uploadDate;
        private String seq;
        private String no;
        private String orderdate;
        private String zipcode;
        private String deliveryTiket;

        private String deliverMethod;
        
        private int deliverySum;
        
        public Users(String name, String juso) {
            this.name = name;
            this.juso = juso;
            this.delFlag = false;
        }
        public Users() {
        	this.delFlag = false;
        }
       
    }
    
    private List<Users> allUserList(List<List<String>> alllist)
    {
    	// Maps each row to a Users object, keeping row order. deliverySum is quantity times fee
    	// through YDMAStringUtil.convertToInt, so 2 and 3000 give 6000.
    	List<Users> distinceAllList = alllist
    			.stream()
    			.map(p -> {
    				Users u = new Users();
    				u.name = p.get(4);
    				u.juso = p.get(6);
    				u.uploadDate = p.get(0);
    				u.seq = p.get(1);
    				u.no = p.get(2);
    				u.orderdate = p.get(3);
    				u.zipcode = p.get(5);
    				u.deliverMethod = p.get(11);
    				u.deliverySum = YDMAStringUtil.convertToInt(p.get(9)) * YDMAStringUtil.convertToInt(p.get(10)) ;
    				return u;
    			})
    		   .collect(Collectors.toList());
    	return distinceAllList;
    } // 화주사

	/**
	 * Pairs shipping-voucher rows on the shared tab with cash-on-delivery rows of the same
	 * recipient and address anywhere on the screen. Where a voucher's value equals the fee of one
	 * such row, or of a run of them, those rows become prepaid. Matched voucher rows then leave
	 * the shared tab, and the DAO stores the links, the new payment types and the rebuilt shared
	 * list.
	 */
	protected void setGiftCertificate() {

		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		// 업체코드
		int brandcd = bcb_brands.getSelectionValue();
		// 출고일자
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		// 출고차수
		String aseq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );

		// 이미 확정된 할당정보가 있으면 재설정할 수 없다.
		PickupDao pickdao = new PickupDao();
		// The release check runs first. If the check itself throws, the error is printed and
		// processing goes on.
		try {
			if ( pickdao.isCanExpPickUpListReset(brandcd , dateAsign, aseq ) ) {

				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n상품권변경을 처리할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> contents = new ArrayList<>();
		List<List<String>> contents_target = new ArrayList<>();
		contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		List<List<String>> allContents = new ArrayList<>();
		List<List<String>> search = new ArrayList<>();
		List<List<String>> total = new ArrayList<>();

		// Nothing can be paired without shared-tab rows.
		if(contents_target == null || contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "공용테이블에 파일이 없습니다.");
			return;
		}
		// Voucher rows are those whose product name (column 31) contains the voucher word. Every
		// other shared row goes to search and stays on the shared tab.
		for (List<String> list : contents_target) {

			List<String> option = new ArrayList<>();
			if(list.get(31).contains("배송상품권")) {
				option.add(list.get(0));
				option.add(list.get(1));
				option.add(list.get(2));
				option.add(list.get(3));
				option.add(list.get(4));
				option.add(list.get(5));
				option.add(list.get(6));
				// Takes the text between the first "(" and the next ")". A voucher name without
				// parentheses throws ArrayIndexOutOfBoundsException here.
				option.add(list.get(31).split("[(]")[1].split("[)]")[0]);
				// Turns the bracketed amount into a number and multiplies it by the order quantity
				// (column 33). "1만원" becomes 10000, "5천원" becomes 5000 and "3000원" becomes 3000;
				// with quantity 2 the last one gives 6000 in element 8.
				if(option.get(7).contains("만")) {
					option.set(7, option.get(7).replace("만원", "0000"));
					option.add(String.valueOf((Integer.parseInt(option.get(7))*Integer.parseInt(list.get(33)))));
				}else if(option.get(7).contains("천")) {
					option.set(7, option.get(7).replace("천원", "000"));
					option.add(String.valueOf((Integer.parseInt(option.get(7))*Integer.parseInt(list.get(33)))));
				}else {
					option.set(7, option.get(7).replace("원", ""));
					option.add(String.valueOf((Integer.parseInt(option.get(7))*Integer.parseInt(list.get(33)))));
				}
				// contents and total are filled together, so index i in one matches index i in the
				// other. total2 starts as a copy of total and keeps that alignment.
				contents.add(option);
				total.add(list);
			}else {
				search.add(list);
			}
		}

		List<List<String>> total2 = new ArrayList<>();
		total2.addAll(total);

		// Folds vouchers with the same recipient (element 4) and address (element 6) into the
		// first one by summing element 8. The later copy is removed at the same index from
		// contents and total2, and k-- rechecks the element that slid into the freed slot.
		for(int i=0; i<contents.size(); i++) {
			for(int k=i+1; k<contents.size(); k++) {
				if(contents.get(i).get(4).equals(contents.get(k).get(4)) && contents.get(i).get(6).equals(contents.get(k).get(6))) {
					contents.get(i).set(8, String.valueOf(Integer.parseInt(contents.get(i).get(8)) + Integer.parseInt(contents.get(k).get(8))));
					total2.remove(k);
					contents.remove(k);
					k--;
				}
			}
		}

		List<List<String>> daesin = new ArrayList<>();
		List<List<String>> amt = new ArrayList<>();
		List<List<String>> lot3500 = new ArrayList<>();
		List<List<String>> cheonil = new ArrayList<>();
		List<List<String>> lotte = new ArrayList<>();
		List<List<String>> gong = new ArrayList<>();
		List<List<String>> hanjin = new ArrayList<>();
		List<List<String>> kyungdong = new ArrayList<>();
		List<List<String>> cj = new ArrayList<>();
		List<List<String>> post = new ArrayList<>();
		List<List<String>> logen = new ArrayList<>();
		List<List<String>> cargo = new ArrayList<>();
		List<List<String>> addShpfee = new ArrayList<>();
		List<List<String>> alllist = new ArrayList<>();

		// These are the live input lists, so the payment-type changes made by getGiftSetting1 show
		// directly in those tables.
		if(tableViewer_HapDeasin.getInput() != null) {
			daesin = (List<List<String>>) tableViewer_HapDeasin.getInput();
		}
		if(tableViewer_HapAmt.getInput() != null) {
			amt = (List<List<String>>) tableViewer_HapAmt.getInput();
		}
		if(tableViewer_HapLotte.getInput() != null) {
			lot3500 = (List<List<String>>) tableViewer_HapLotte.getInput();
		}
		if(tableViewer_HapCheonil.getInput() != null) {
			cheonil = (List<List<String>>) tableViewer_HapCheonil.getInput();
		}
		if(tableViewer_Lot.getInput() != null) {
			lotte = (List<List<String>>) tableViewer_Lot.getInput();
		}
		if(tableViewer_hanjin.getInput() != null) {
			hanjin = (List<List<String>>) tableViewer_hanjin.getInput();
		}
		if(tableViewer_kyungdong.getInput() != null) {
			kyungdong = (List<List<String>>) tableViewer_kyungdong.getInput();
		}
		if(tableViewer_cj.getInput() != null) {
			cj = (List<List<String>>) tableViewer_cj.getInput();
		}
		if(tableViewer_post.getInput() != null) {
			post = (List<List<String>>) tableViewer_post.getInput();
		}
		if(tableViewer_logen.getInput() != null) {
			logen = (List<List<String>>) tableViewer_logen.getInput();
		}
		if(tableViewer_cargo.getInput() != null) {
			cargo = (List<List<String>>) tableViewer_cargo.getInput();
		}
		if(tableViewer_addShpfee.getInput() != null) {
			addShpfee = (List<List<String>>) tableViewer_addShpfee.getInput();
		}
		// The shared tab takes part only through its non-voucher rows.
		if(tableViewer_Gong.getInput() != null) {
			gong.addAll(search);
		}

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
		alllist.addAll(cargo);
		alllist.addAll(addShpfee);
		alllist.addAll(gong);

		List<List<String>> moveseq = new ArrayList<>();

		// Fills allContents with matched vouchers and moveseq with the rows switched to prepaid.
		getGiftSetting1(contents, allContents, alllist, moveseq);

		// Removes from total2 each voucher that found a match, comparing columns 0, 1, 3, 4, 5 and
		// 6. No. (column 2) is left out because merged vouchers keep only the first one's No.
		for(int k=0; k<allContents.size(); k++) {
			for(int i=0; i<total2.size(); i++) {
				if(total2.get(i).get(0).equals(allContents.get(k).get(0)) && total2.get(i).get(1).equals(allContents.get(k).get(1))
						&& total2.get(i).get(3).equals(allContents.get(k).get(3)) && total2.get(i).get(4).equals(allContents.get(k).get(4))
						&& total2.get(i).get(5).equals(allContents.get(k).get(5)) && total2.get(i).get(6).equals(allContents.get(k).get(6))) {
					total2.remove(total2.get(i));
					i--;
				}
			}
		}

		// check collects the original voucher rows behind every unmatched total2 entry, including
		// the rows folded into it above.
		List<List<String>> check = new ArrayList<>();
		for(int k=0; k<total2.size(); k++) {
			for(int i=0; i<total.size(); i++) {
				if(total.get(i).get(0).equals(total2.get(k).get(0)) && total.get(i).get(1).equals(total2.get(k).get(1))
						&& total.get(i).get(3).equals(total2.get(k).get(3)) && total.get(i).get(4).equals(total2.get(k).get(4))
						&& total.get(i).get(5).equals(total2.get(k).get(5)) && total.get(i).get(6).equals(total2.get(k).get(6))) {
					check.add(total.get(i));
				}
			}
		}

		try {

			// Mutates the shared tab's live list so that only matched voucher rows remain in it.
			contents_target.removeAll(search);
			contents_target.removeAll(check);

			// Each matched voucher row gets the No. (column 2) of every prepaid row with the same
			// recipient and address appended as an extra element, which setOrderMoveseq then
			// receives.
			for (List<String> move : moveseq) {
				for(List<String> con : contents_target) {
					if(move.get(4).equals(con.get(4)) && move.get(6).equals(con.get(6))) {
						con.add(move.get(2));
					}
				}
			}

			// DAO order: link vouchers to orders, store the new payment types, then delete and
			// re-insert the shared-tab file with the non-voucher and unmatched rows.
			dao.setOrderMoveseq(contents_target, brandcd);

			dao.setDeliveryMethod(moveseq, brandcd);

			dao.removeGongyongFile(search, brandcd);
			search.addAll(check);
			dao.InsertGongyongFile(search, brandcd);

		} catch (Exception e) {
			// Failures are printed, and the tables are still re-set below with the in-memory
			// state.
			e.printStackTrace();
		}
		tableViewer_HapDeasin.setInput(daesin);
		tableViewer_HapLotte.setInput(lot3500);
		tableViewer_HapAmt.setInput(amt);
		tableViewer_HapCheonil.setInput(cheonil);
		tableViewer_Lot.setInput(lotte);
		// The shared tab now shows search, which holds the non-voucher rows and, when the DAO
		// block got that far, the unmatched vouchers.
		tableViewer_Gong.setInput(search);

		tableViewer_hanjin.setInput(hanjin);
		tableViewer_kyungdong.setInput(kyungdong);
		tableViewer_cj.setInput(cj);
		tableViewer_post.setInput(post);
		tableViewer_logen.setInput(logen);
		tableViewer_cargo.setInput(cargo);
		tableViewer_addShpfee.setInput(addShpfee);
	}

	/**
	 * For each voucher, scans every cash-on-delivery row with the same recipient and address. A
	 * row whose quantity times fee equals the voucher total is switched at once; otherwise it
	 * joins sameKeyRows, and if a running sum over that group reaches the total, the whole group
	 * is switched. With a voucher of 8000 and rows 1 × 3000 then 1 × 5000, the first row joins the
	 * group at 3000, the second brings the sum to 8000, and both become prepaid.
	 */
	private void getGiftSetting1(List<List<String>> contents, List<List<String>> allContents, List<List<String>> daesin, List<List<String>> moveseq) {

		for (List<String> list : contents) {
			List<List<String>> sameKeyRows = new ArrayList<>();
			for (List<String> allcheck : daesin) {
				if(allcheck.get(11).equals("착불")) {
					if(list.get(4).equals(allcheck.get(4)) && list.get(6).equals(allcheck.get(6))){
						// Exact string comparison of the voucher total with the row fee. A blank
						// quantity or fee throws NumberFormatException.
						if(list.get(8).equals(String.valueOf(Integer.parseInt(allcheck.get(9)) * Integer.parseInt(allcheck.get(10))))){
							allcheck.set(11, "현불");
							allContents.add(list);
							moveseq.add(allcheck);
						}else {
							sameKeyRows.add(allcheck);
							int price = 0;
							for(List<String> aa : sameKeyRows) {
								price += Integer.parseInt(aa.get(9)) * Integer.parseInt(aa.get(10));
								if(list.get(8).equals(String.valueOf(price))){
									allContents.add(list);
									for (List<String> a1 : sameKeyRows) {
										a1.set(11, "현불");
										price = 0;
										moveseq.add(a1);
									}
									// A fresh group starts after a match, so later rows of the
									// same recipient can pair with the voucher again and add it to
									// allContents a second time.
									sameKeyRows = new ArrayList<>();
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same pairing as getGiftSetting1, but without the cash-on-delivery filter and without
	 * recording switched rows. A matched group is switched by finding rows in the full list whose
	 * No. (column 2) equals that of a group member.
	 */
	private void getGiftSetting(List<List<String>> contents, List<List<String>> allContents, List<List<String>> daesin) {

		for (List<String> list : contents) {
			List<List<String>> sameKeyRows = new ArrayList<>();
			for (List<String> allcheck : daesin) {
				if(list.get(4).equals(allcheck.get(4)) && list.get(6).equals(allcheck.get(6))){
					if(list.get(8).equals(String.valueOf(Integer.parseInt(allcheck.get(9)) * Integer.parseInt(allcheck.get(10))))){
						allcheck.set(11, "현불");
						allContents.add(list);
					}else {
						sameKeyRows.add(allcheck);
						int price = 0;
						for(List<String> aa : sameKeyRows) {
							price += Integer.parseInt(aa.get(9)) * Integer.parseInt(aa.get(10));
							if(list.get(8).equals(String.valueOf(price))){
								allContents.add(list);

								for (List<String> bb : daesin) {
									for (List<String> cc : sameKeyRows) {
										if(bb.get(2).equals(cc.get(2))) {
											bb.set(11, "현불");
										}

									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 택배사별 픽업리스트 엑셀저장
	 */
	protected void allListExcelSave() {

		// Collects rows of all thirteen tables, asks for a save path, groups the rows by large
		// category and writes one sheet per category.
		try {
			// 출고일자
			@SuppressWarnings("unused")
			String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
			// 출고차수
			String seq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );
			if(seq.equals("1")) {
				seq = "오전";
			}else if(seq.equals("2")) {
				seq = "오후";
			}

			if(bcb_brands.getSelectionValue() == -1){
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
   	  List<List<String>> contents_target = new ArrayList<>();

			if(tableViewer_HapDeasin.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapDeasin.getInput());
			}
			if(tableViewer_HapAmt.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapAmt.getInput());
			}
			if(tableViewer_HapLotte.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapLotte.getInput());
			}
			if(tableViewer_HapCheonil.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapCheonil.getInput());
			}
			if(tableViewer_Lot.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_Lot.getInput());
			}
			if(tableViewer_Gong.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_Gong.getInput());
			}
			if(tableViewer_hanjin.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_hanjin.getInput());
			}
			if(tableViewer_kyungdong.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_kyungdong.getInput());
			}
			if(tableViewer_cj.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_cj.getInput());
			}
			if(tableViewer_post.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_post.getInput());
			}
			if(tableViewer_logen.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_logen.getInput());
			}
			if(tableViewer_cargo.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_cargo.getInput());
			}
			if(tableViewer_addShpfee.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_addShpfee.getInput());
			}

			// Stops before the file dialog when every table is empty or unloaded.
			if(contents_target.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "엑셀로 저장할 자료가 없습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
				return;
			}

			// 파일 선택하기
			// 1. 엑셀 파일이름을 입력받기위한 Dialog Box객체 생성하기 for SAVE
	    FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			// 2. 파일이름을 입력받기위한 Dialog Box 띄우기.
	    String fileSavePath = fileSelectionDialog.open();
	    // 3. 취소한경우.
	    if (fileSavePath == null) {
	    	// A null path means the user cancelled the dialog.
	    	return;
	    }

			// 중복 행 제거
			List<List<String>> unique = new ArrayList<>(new HashSet<>(contents_target));
   
	    // printExpPickupAllListExcel groups these rows by element 0 and reads the recipient at 5,
	    // the address at 7 and so on, one place right of the table columns.
	    ProductMstDao proddao = new ProductMstDao();
			List<List<String>> contents_List = proddao.getCategoryLargeList(unique);

			// Sorting by category key keeps the rows of a category together before they are
			// grouped.
			Collections.sort(contents_List, Comparator.comparing(e -> e.get(0)));

			CategoryDao catdao = new CategoryDao();
			List<List<String>> contents_largcate = catdao.getLargeCategory();

			// Sheets are created in this order, by category name (element 1).
			Collections.sort(contents_largcate, Comparator.comparing(e -> e.get(1)));

			// A non-zero result means the writer already showed its error.
			if (printExpPickupAllListExcel( contents_largcate, contents_List, fileSavePath) != 0) {
				return;
			}

			getDBExpressAllList();

			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		}
		catch (Exception e) {
  		e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage() );
		}
	}
	
	/**
	 * Writes one sheet per category row to fileSavePath. It returns 0 on success; on failure it
	 * shows the error and returns -1.
	 */
	private int printExpPickupAllListExcel(List<List<String>> contents_largcate, List<List<String>> contents_List, String fileSavePath) {
		try {
			String newfile = fileSavePath;
			String[] headerColumns = { "수취인명", "주소", "수량", "배송상품", "상품코드" };	
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			
			
			// 첫 번째 값을 Key로 맵핑
			Hashtable<String, List<List<String>>> map_contents = new Hashtable<>();
			// Groups rows by element 0; every category that has rows gets a list, kept in input
			// order.
			for (List<String> rowContents : contents_List) {
				String key = rowContents.get(0);
				if (map_contents.get(key) == null) {
					List<List<String>> tempList = new ArrayList<>();
					map_contents.put(key, tempList);
				}
				map_contents.get(key).add(rowContents);
			}

			//시트생성
			for(List<String> list : contents_largcate){
				String key = list.get(1);
				// Excel sheet names cannot contain "/", so it becomes a space. Every category gets
				// a sheet, whether or not it has rows.
				Sheet sheet = workbook.createSheet(key.replaceAll("/", " "));
				int rowIdx = 0;
				Row row_head = sheet.createRow(rowIdx++);
				Cell cell = row_head.createCell(0);
				// The title cell combines the current date from YDMATimeUtil with the category
				// name and spans columns A to E through the merged region below.
				cell.setCellValue(YDMATimeUtil.getCurrentDateScheduler()+" "+key);
				cell.setCellStyle(cs_center);
				
				sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
				
				XSSFCellStyle mergeRowStyle2 = workbook.createCellStyle();
				mergeRowStyle2.setBorderBottom(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setBorderTop(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setBorderRight(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setBorderLeft(XSSFCellStyle.BORDER_THIN);
				mergeRowStyle2.setVerticalAlignment(XSSFCellStyle.VERTICAL_CENTER);
				mergeRowStyle2.setAlignment(XSSFCellStyle.ALIGN_CENTER);
				Font font = workbook.createFont();
				font.setFontHeightInPoints((short) 20);
				mergeRowStyle2.setFont(font);
				mergeRowStyle2.setFont(font);
				
				Row row_head1 = sheet.createRow(1);//로우 2
				// Header row at index 1, with widths in POI units of 1/256 character: name 3000,
				// quantity 1500, product 11000, others 4000.
				for (int i = 0; i < headerColumns.length; i++) {
					cell = row_head1.createCell(i);						
					cell.setCellValue(headerColumns[i]);
					if(i == 0) {
						sheet.setColumnWidth(i, 3000);
					}else if(i == 2) {
						sheet.setColumnWidth(i, 1500);						
					}else if(i == 3) {
						sheet.setColumnWidth(i, 11000);						
					}else {						
						sheet.setColumnWidth(i, 4000);						
					}
					cell.setCellStyle(cs_center);
				}
				
				// Categories without rows keep only the title and header.
				if(map_contents.containsKey(key)) {
					List<List<String>> searchcateg = map_contents.get(key);
					//중복제거
					List<List<String>> uniqueItems = new ArrayList<>(new HashSet<>(searchcateg));
		            // Duplicates are dropped through a HashSet, which loses the input order, and
		            // the rest are ordered by element 32.
		            Comparator<List<String>> comparator = Comparator.comparing(item -> item.get(32));
			        uniqueItems = uniqueItems.stream().sorted(comparator).collect(Collectors.toList());
			        
			        rowIdx =2;
					for (List<String> rowContents : uniqueItems) {
						Row row = sheet.createRow(rowIdx);
						
						for (int i = 0; i < headerColumns.length; i++) {
							cell = row.createCell(i);							
							String value = "";
							// Element offsets follow the DAO row shape: 5 recipient, 7 address, 10
							// quantity, 13 product, 23 product code.
							if (i == 0) {
								value = rowContents.get(5);// 수취인명
							} else if (i == 1) {
								value = rowContents.get(7);// 주소
							} else if (i == 2) {
								value = rowContents.get(10);// 수량
							} else if (i == 3) {
								value = rowContents.get(13);// 배송상품
							}else {
								value = rowContents.get(23);// 상품코드
							}
							cell.setCellValue(value);		
							
							// Each data cell gets a fresh style; only the quantity column (index
							// 2) is centered.
							XSSFCellStyle temp = workbook.createCellStyle();
							if(i == 2){
								temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
							}
							cell.setCellStyle(temp);
						}
						rowIdx++;
					}
				}
			}

			// 파일로 생성
			FileOutputStream fileOut = new FileOutputStream(newfile);
			// The whole workbook is written once after all sheets are built, and an existing file
			// at the path is overwritten.
			workbook.write(fileOut);
			fileOut.close();

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			return -1;
		}
		return 0;
	}

	protected void addPickupList() {
		// The add dialog gets the date in the getRoRddtDate form, the round as combo text, and the
		// focused row.
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		String seq = cb_ordseq.getText();
		List<List<String>> contents_target = new ArrayList<>();
		List<String> list = new ArrayList<>();
		

		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		bcb_brands.getSelectionValue();

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
				// getSelectionIndex gives the focused row, and the dialog uses that single row
				// even when several are selected.
				list = contents_target.get(gd_HPDeasin.getSelectionIndex());
			}
			else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
				list = contents_target.get(gd_HPAmt.getSelectionIndex());
			}
			else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
				list = contents_target.get(gd_HPLotte.getSelectionIndex());
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
				list = contents_target.get(gd_HPCheonil.getSelectionIndex());
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
				list = contents_target.get(gd_Lotte.getSelectionIndex());
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
				list = contents_target.get(gd_Gongyong.getSelectionIndex());
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
				list = contents_target.get(gd_hanjin.getSelectionIndex());
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
				list = contents_target.get(gd_kyungdong.getSelectionIndex());
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
				list = contents_target.get(gd_cj.getSelectionIndex());
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<List<String>>) tableViewer_post.getInput();
				list = contents_target.get(gd_post.getSelectionIndex());
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<List<String>>) tableViewer_logen.getInput();
				list = contents_target.get(gd_logen.getSelectionIndex());
			}
			
			// On the freight and extra-fee tabs no branch matches, so list stays empty and this
			// message appears.
			if (list == null || list.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE,
						"선택된 파일이 없습니다.");
			} else {
				PickupExpAddListDialog d = new PickupExpAddListDialog(getShell(), this, orddt, seq, list);
				d.open();
			}
		}
	}
	
	/**
	 * Appends a row to the active tab's live list and refreshes that viewer; nothing is written to
	 * the database here. On the freight and extra-fee tabs no branch matches and the row is not
	 * added.
	 */
	public void setListView(List<String> view) {
		List<List<String>> contents_target = new ArrayList<>();
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
				// The input must be non-null, because a tab never loaded makes add throw
				// NullPointerException.
				contents_target.add(view);
				tableViewer_HapDeasin.refresh();
			}
			else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
				contents_target.add(view);
				tableViewer_HapAmt.refresh();
			}
			else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
				contents_target.add(view);
				tableViewer_HapLotte.refresh();
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
				contents_target.add(view);
				tableViewer_HapCheonil.refresh();
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
				contents_target.add(view);
				tableViewer_Lot.refresh();
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
				contents_target.add(view);
				tableViewer_Gong.refresh();
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
				contents_target.add(view);
				tableViewer_hanjin.refresh();
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
				contents_target.add(view);
				tableViewer_kyungdong.refresh();
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
				contents_target.add(view);
				tableViewer_cj.refresh();
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<List<String>>) tableViewer_post.getInput();
				contents_target.add(view);
				tableViewer_post.refresh();
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<List<String>>) tableViewer_logen.getInput();
				contents_target.add(view);
				tableViewer_logen.refresh();
			}
		}
	}

	/**
	 * Moves rows matching the search text to the top of the active tab and selects them, keeping
	 * non-matching rows in their original order after them.
	 */
	protected void SearchWithinResults() {
		List<List<String>> contents_target = new ArrayList<>();
		String search = txt_search.getText();
		if (tabMenu.equals("합동택배")|| tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
			}
			else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
			}
			else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<List<String>>) tableViewer_post.getInput();
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<List<String>>) tableViewer_logen.getInput();			
			} else if (tabMenu.equals("화물")) {
				contents_target = (List<List<String>>) tableViewer_cargo.getInput();			
			} else if (tabMenu.equals("배송비추가지역")) {
				contents_target = (List<List<String>>) tableViewer_addShpfee.getInput();			
			}
			
			
			if (contents_target == null || contents_target.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE,
						"검색할 내역이 없습니다.");
				return;
			}
			// post6cnt counts the matches and gives the size of the block selected afterwards.
			int post6cnt = 0;
			List<List<String>> topContents = new ArrayList<List<String>>();
			// Matches are inserted at index 0, so they end up in reverse order: matches A then B
			// appear as B, A. Columns 4, 6 and 12 use contains, so empty search text matches every
			// row and reverses the whole list; the No. column needs an exact match.
			for(List<String> list : contents_target) {
				if(cb_result.getSelectionIndex() == 0) {
					if(list.get(4).contains(search)) {
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex() == 1) {
					if(list.get(6).contains(search)) {
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else if(cb_result.getSelectionIndex() == 2) {
					if(list.get(12).contains(search)) {
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}else {
					if(list.get(2).equals(search)) {
						topContents.add(0,list);
						post6cnt++;
					}else {
						topContents.add(list);
					}
				}
			}
			
			// The reordered list replaces the old input object, so later getInput calls see the
			// new list. setSelection(0, n-1) selects the block of n matches.
			if (tabMenu.equals("대신택배")) {
				tableViewer_HapDeasin.setInput(topContents);
				if(post6cnt != 0)
					gd_HPDeasin.setSelection(0, post6cnt-1);
			} 
			else if (tabMenu.equals("택배비초과")) {
				tableViewer_HapAmt.setInput(topContents);
				if(post6cnt != 0)
					gd_HPAmt.setSelection(0, post6cnt-1);
			} 
			else if (tabMenu.equals("롯데(3500원미만)")) {
				tableViewer_HapLotte.setInput(topContents);
				if(post6cnt != 0)
					gd_HPLotte.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("천일택배")) {
				tableViewer_HapCheonil.setInput(topContents);
				if(post6cnt != 0)
					gd_HPCheonil.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("롯데택배")) {
				tableViewer_Lot.setInput(topContents);
				if(post6cnt != 0)
					gd_Lotte.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("공용")) {
				tableViewer_Gong.setInput(topContents);
				if(post6cnt != 0)
					gd_Gongyong.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("한진택배")) {
				tableViewer_hanjin.setInput(topContents);
				if(post6cnt != 0)
					gd_hanjin.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("경동택배")) {
				tableViewer_kyungdong.setInput(topContents);
				if(post6cnt != 0)
					gd_kyungdong.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("대한통운")) {
				tableViewer_cj.setInput(topContents);
				if(post6cnt != 0)
					gd_cj.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("우체국택배")) {
				tableViewer_post.setInput(topContents);
				if(post6cnt != 0)
					gd_post.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("로젠택배")) {
				tableViewer_logen.setInput(topContents);
				if(post6cnt != 0)
					gd_logen.setSelection(0, post6cnt-1);
				
			}  else if (tabMenu.equals("화물")) {
				tableViewer_cargo.setInput(topContents);
				if(post6cnt != 0)
					gd_cargo.setSelection(0, post6cnt-1);
				
			} else if (tabMenu.equals("배송비추가지역")) {
				tableViewer_addShpfee.setInput(topContents);
				if(post6cnt != 0)
					gd_addShpfee.setSelection(0, post6cnt-1);
				
			}
			// The count is reported even when it is zero.
			MessageDialog.openInformation(getShell(), TITLE,
					"찾으신 검색내용 "+post6cnt+"건을 앞쪽으로 이동 하였습니다.");
		}
		
	}

	/**
	 * Sorts the active tab's rows by the field chosen in cb_searchcombo. A HashSet first drops
	 * rows equal in content and loses their order, which the sort then replaces.
	 */
	protected void getSortPickupList() {
		List<List<String>> contents_target = new ArrayList<List<String>>();
		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")) {
			contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")) {
			contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")) {
			contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")) {
			contents_target = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")) {
			contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")) {
			contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")) {
			contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
		} else if(tabMenu.equals("대한통운")) {
			contents_target = (List<List<String>>) tableViewer_cj.getInput();
		} else if(tabMenu.equals("우체국택배")) {
			contents_target = (List<List<String>>) tableViewer_post.getInput();
		} else if(tabMenu.equals("로젠택배")) {
			contents_target = (List<List<String>>) tableViewer_logen.getInput();
		}
		// 중복 데이터 제거  
		List<List<String>> uniqueItems = new ArrayList<>(new HashSet<>(contents_target));
		// 정렬
		if(cb_searchcombo.getSelectionIndex()==0) {
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(12)));
		}else if(cb_searchcombo.getSelectionIndex()==1) {
			// The fee is compared as an Integer, so 5000 sorts after 800; the other keys compare
			// as strings.
			Collections.sort(uniqueItems, Comparator.comparing(e -> Integer.valueOf(e.get(10))));
		}else if(cb_searchcombo.getSelectionIndex()==2) {
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(4)));
		}else if(cb_searchcombo.getSelectionIndex()==3) {
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(6)));
		}else {
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(17)));
		}
		// On the freight and extra-fee tabs no branch above picked rows, so the sorted empty list
		// is discarded and nothing changes.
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
		}else if(tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(uniqueItems);
		}else if(tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(uniqueItems);
		}else if(tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(uniqueItems);
		}
	}

	/**
	 * Deletes the selected rows of the active tab that the DAO reports as not yet released. A
	 * confirmation first shows how many rows will be skipped.
	 */
	protected void deletePickupList() {
		int[] selectedRowNoMst=null;
		List<List<String>> contents_target = new ArrayList<List<String>>();				
		List<List<String>> contents = new ArrayList<List<String>>();
		if(bcb_brands.getSelectionValue()==-1) {
			MessageDialog.openInformation(getShell(), TITLE,"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		int brandcd = bcb_brands.getSelectionValue();
		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();

		} else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();

		} else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
		}else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_cj.getInput();
		}else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_post.getInput();
		}else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_logen.getInput();
		}
		if(selectedRowNoMst.length==0) {
			MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
			return;
		}
		for(int i=0;i<selectedRowNoMst.length;i++) {
			List<String> list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		try {
			List<List<String>> delContents = new ArrayList<List<String>>();
			for(int i=0;i<contents.size();i++) {
				// isSuppdtNotnull is asked per row; per the comment, false means the release is
				// not complete and the row may be deleted.
				boolean ischk = dao.isSuppdtNotnull(contents.get(i),brandcd);
				if(!ischk) {//출고가 완료되지 않았으면 삭제데이터에 담는다.
					delContents.add(contents.get(i));
				}
			}
			if(delContents.size()>0) {
				if(MessageDialog.openQuestion(getShell(), TITLE,"총 "+contents.size()+"건 [ 출고완료 : "+(contents.size()-delContents.size())+"건 / 삭제예정 : "+delContents.size()+"건] 출고완료된 건은 삭제되지 않습니다 진행하시겠습니까?")) {
					// Pickup rows are deleted first, then their release data is cleared; both
					// calls receive only the deletable rows.
					dao.deletePickupList(delContents,brandcd);//할당데이터를 삭제한다
					dao.setSuppdtUpdate(delContents,brandcd);//출고데이터의 정보를 삭제한다.

					// Removes rows by content equality from the live list before re-setting it.
					for(int i=0;i<delContents.size();i++) {
						contents_target.remove(delContents.get(i));
					}

					if(tabMenu.equals("대신택배")) {
						tableViewer_HapDeasin.setInput(contents_target);
					} else if(tabMenu.equals("택배비초과")) {
						tableViewer_HapAmt.setInput(contents_target);
					} else if(tabMenu.equals("롯데(3500원미만)")) {
						tableViewer_HapLotte.setInput(contents_target);
					} else if(tabMenu.equals("천일택배")) {
						tableViewer_HapCheonil.setInput(contents_target);
					} else if(tabMenu.equals("롯데택배")) {
						tableViewer_Lot.setInput(contents_target);
					} else if(tabMenu.equals("공용")) {
						tableViewer_Gong.setInput(contents_target);
					} else if(tabMenu.equals("한진택배")) {
						tableViewer_hanjin.setInput(contents_target);
					} else if(tabMenu.equals("경동택배")) {
						tableViewer_kyungdong.setInput(contents_target);
					}else if(tabMenu.equals("대한통운")) {
						tableViewer_cj.setInput(contents_target);
					}else if(tabMenu.equals("우체국택배")) {
						tableViewer_post.setInput(contents_target);
					}else if(tabMenu.equals("로젠택배")) {
						tableViewer_logen.setInput(contents_target);
					}
				}
			}else {
				MessageDialog.openInformation(getShell(), TITLE,"총 "+contents.size()+"건 [ 출고완료 : "+(contents.size()-delContents.size())+"건 / 삭제예정 : "+delContents.size()+"건] 삭제할 내용이 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public String[] setDefaultDate(String data) {
		// Starts from the date YDMATimeUtil returns for an offset of -1 in yyyyMMdd form (element
		// 1), which the switch may overwrite.
		String[] systemTime = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int year = Integer.valueOf(systemTime[1].substring(0,4));
        int month = Integer.valueOf(systemTime[1].substring(4,6));
        int day = Integer.valueOf(systemTime[1].substring(6,8));
        dt_orddt.setYear(year);
        dt_orddt.setMonth(month);
        dt_orddt.setDay(day);
    
        switch (data) {
		// Today, built from the formatted current time. SWT DateTime months count from 0, hence
		// the -1 on the month digits.
		case "오늘": 
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dt_orddt.setYear(Integer.parseInt(mTime.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(mTime.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(mTime.substring(6,8))); 		
			break;
		// One week back through Calendar arithmetic, which handles month and year boundaries.
		case "week1" :
			Calendar calendar1 = Calendar.getInstance();
			calendar1.add(Calendar.DATE, -7);
			Date date1 = calendar1.getTime();
			String formattedDate = new SimpleDateFormat("yyyyMMdd").format(date1);					
			dt_orddt.setYear(Integer.parseInt(formattedDate.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(formattedDate.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(formattedDate.substring(6,8))); 		
			break;
		case "month1" :
			Calendar calendar2 = Calendar.getInstance();
			calendar2.add(Calendar.MONTH, -1);
			Date date2 = calendar2.getTime();
			String formattedDate2 = new SimpleDateFormat("yyyyMMdd").format(date2);
			dt_orddt.setYear(Integer.parseInt(formattedDate2.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(formattedDate2.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(formattedDate2.substring(6,8))); 
			break;
		case "month3" :				
			Calendar calendar3 = Calendar.getInstance();
			calendar3.add(Calendar.MONTH, -3);
			Date date3 = calendar3.getTime();
			String formattedDate3 = new SimpleDateFormat("yyyyMMdd").format(date3);
			dt_orddt.setYear(Integer.parseInt(formattedDate3.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(formattedDate3.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(formattedDate3.substring(6,8))); 
			break;
		// Any other key leaves the starting date in place.
		default:
			break;
		}
		// Returns the array from the first call, not the date finally shown.
		return systemTime;
	} 
	/**
	 * Progress counter for MyLableProvider.getBackground; loads reset it to 0 before setting
	 * inputs.
	 */
	int count=1;
	
	/**
	 * Fetches invoice numbers for the selected unreleased rows of the active tab in an Eclipse
	 * Job, so the UI stays responsive. The method returns as soon as the Job is scheduled. The Job
	 * edits row objects and the database but refreshes no table.
	 */
	protected void getExpressReception(String selectedTab) {
		int[] selectedRowNoMst =null;
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = new ArrayList<List<String>>();
		// Read on the UI thread before the Job starts, because the Job uses it later.
		int brandcd = bcb_brands.getSelectionValue();
		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapAmt.getInput();
			
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapLotte.getInput();
			
		} else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_hanjin.getInput(); 
		} else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_kyungdong.getInput(); 
		} else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_cj.getInput(); 
		} else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_post.getInput(); 
		} else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_logen.getInput(); 
		}
		
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"택배사에 전송할 상품을 선택하세요.");
			return;
		}
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			List<String> list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		// 출고완료되지 않은(47번 항목이 빈) 건만 추린다.
		List<List<String>> subContents  = contents.stream().filter(d->d.get(47).equals("")).collect(Collectors.toList());
		
		// Nothing is left once released rows are dropped.
		if(subContents.size() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		// The question counts the released rows that will be skipped.
		boolean flag = MessageDialog.openQuestion(this.getShell(), TITLE,
				"총 " + contents.size() + "건중 출고완료 " +(contents.size()-subContents.size()) + "건을 제외한 나머지 "+subContents.size() + "건을 수신하시겠습니까?");
		if (!flag) {
			return;
		}
		
		YDMAStringUtil.Print(" #############   보내는 상품  : "+subContents.size());
		
		if(subContents.size()>0) {
			// 작업을 생성한다.
			Job job = new Job("Long Running Action:"){

			    // Runs on a worker thread, and dialogs go through info, which switches to the UI
			    // thread.
			    @Override
				protected IStatus run(IProgressMonitor monitor) {
			        // 작업의 개수를 지정한다.
			        monitor.beginTask("Number counting", subContents.size());
					PickupExpressAPIDao dao=new PickupExpressAPIDao();
					List<List<String>> sendResult=new ArrayList<List<String>>();
					String exp = "";
					try {
						// Maps the tab label to the carrier label the DAO expects; two tab labels
						// share one carrier label.
						if(selectedTab.equals("롯데택배")||selectedTab.equals("롯데(3500원미만)"))
							exp="롯데택배";
						else if(selectedTab.equals("대신택배"))
							exp="대신화물택배";
						else if(selectedTab.equals("천일택배"))
							exp="천일택배";
						else if(selectedTab.equals("한진택배"))
							exp="한진택배";
						else if(selectedTab.equals("경동택배"))
							exp="경동택배";
						else if(selectedTab.equals("대한통운"))
							exp="대한통운";
						else if(selectedTab.equals("우체국택배"))
							exp="우체국택배";
						else if(selectedTab.equals("로젠택배"))
							exp="로젠택배";
						int count=0;
						int logen_cnt=0;  
						
						// This branch fetches a batch of invoice results and matches them to rows
						// by a key made of columns 0, 1 and 2 concatenated, compared with element
						// 3 of each result.
						if(selectedTab.equals("한진택배") ) {
							YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
							YDMAProgressBar.get().setValue(String.format("%s -> 송장번호 가져오기중....", exp), count);
							
							sendResult=dao.getHanjinInvoiceNo();
							
							if(sendResult.size()>0) {
								for (List<String> list : sendResult) {
									for (List<String> tarket : subContents) { 
										//키값을 만든다
										String orderno = new StringBuilder().append(tarket.get(0)).append(tarket.get(1)).append(tarket.get(2)).toString();
										//키값을 비교하여 송장번호 업데이트 부분
										if(orderno.equals(list.get(3))) {
											// The DAO update takes upload date, round, No. and
											// invoice. The row itself gets the invoice in column
											// 39 and the receive time in column 42.
											List<String> hanjin = new ArrayList();
											hanjin.add(tarket.get(0)); // 업로드일자
											hanjin.add(tarket.get(1));  // 차수
											hanjin.add(tarket.get(2));  // NO
											// A null invoice in the result is stored as an empty
											// string.
											hanjin.add(list.get(0) == null ? "":list.get(0)); // 송장번호
											dao.getPickupExpressInvnoUpdate(hanjin, brandcd);
											tarket.set(39, list.get(0));
											tarket.set(42, YDMATimeUtil.getCurrentTimeByYDFormat());
											YDMAProgressBar.get().setValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, 작업구분 : %s, 사유 : %s"
													,tarket.get(4)
													,tarket.get(0)
													,tarket.get(1)
													,tarket.get(2)
													, list.get(1)
													,list.get(5)
													)
													,count);
											
											// count numbers the progress messages; a result that
											// matches several rows counts each of them.
											count++;
										}
										
									}
								}
								
							} else {
								info(
										"송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
							}
							YDMAProgressBar.get().setValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(),count),subContents.size());
						} else if(selectedTab.equals("로젠택배") ) {
							YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
							YDMAProgressBar.get().setValue(String.format("%s -> 송장번호 가져오기중....", exp), count);
							
							sendResult=dao.getHanjinInvoiceNo();
							
							// Per-row lookup through getInvoice over HTTP. Each row that comes
							// back with a non-empty element 3 is written through the DAO and
							// stamped with the receive time.
							for (List<String> order : subContents) { 
								order = getInvoice(order);
								// logen_cnt is reset for every row, so the no-data dialog opens
								// once for each row that gets nothing.
								logen_cnt=0;
								
								
								if(order.get(3).length()>0) {
									dao.getPickupExpressInvnoUpdate(order, brandcd);
									order.set(42, YDMATimeUtil.getCurrentTimeByYDFormat());
									YDMAProgressBar.get().setValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s"
											,order.get(4)
											,order.get(0)
											,order.get(1)
											,order.get(2)
											)
											,count);
									
									count++;
									logen_cnt++;
								}
								if(logen_cnt==0) {
									info(
											"송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
								}
								
								YDMAProgressBar.get().setValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(),count),subContents.size());	
							}
							
						} else if(selectedTab.equals("롯데택배")) {
							
							// This branch reports to the Job monitor and checks for cancellation
							// once before the long crawl.
							int taskidx = 0;
							monitor.subTask("SubTaskName" + ++taskidx);
							monitor.worked(taskidx + 1);
							if (monitor.isCanceled()) {
								// 작업을 멈출 때 (설령 앞에서 CANCEL버튼을 눌렀더라도 누른 시점이라서 아직 작업이 남아 있을 수 있다.)
								return Status.CANCEL_STATUS;
							}

							// The progress bar start is posted to the UI thread with asyncExec.
							Display.getDefault().asyncExec(new Runnable() {
								@Override
								public void run() {
									YDMAStringUtil.Print("택배 전송중입니다.");
									YDMAProgressBar.get().start("택배 전송중입니다.", subContents.size(), 100, true);
								}
							});
							sendResult=dao.getPickupExpressCrawl(subContents,getShell(),exp);
							// Only results flagged "Y" in element 4 are written back.
							if(sendResult.size()>0) {
								for (List<String> list : sendResult) {
									if(list.get(4).equals("Y"))
										dao.getPickupExpressInvnoUpdate(list,brandcd);
								}
							}
						
						} else if(!selectedTab.equals("경동택배") ) {
							info(
									"송장수신은 롯데택배, 한진택배, 경동택배만 가능합니다. ");
						}	
						
						
						
					} catch (Exception e) {
						// All exceptions from the branches end here as an information dialog,
						// including JSON errors from getInvoice.
						info(
								e.getMessage());
					}
					
			        // 작업 완료를 알린다.
					monitor.done();
			        return Status.OK_STATUS;
			    }

				// Inside this job, this.getShell() resolves to this method rather than the
				// Composite's (the DAO is given a null shell); messages open on the UI thread.
				private Shell getShell() {
					return null;
				}

				// syncExec blocks the Job until the dialog is closed. The outer composite's shell
				// is named explicitly because getShell in here returns null.
				private void info(String message) {
					Display.getDefault().syncExec(() -> MessageDialog.openInformation(PickupExpListViewManager.this.getShell(), TITLE, message));
				}

			};
			// Appending the hash code gives each scheduled Job a distinct name. setUser(true)
			// makes the platform show it as a user job with a progress dialog.
			job.setName(job.getName() + " " + job.hashCode());
			job.setUser(true);
			job.schedule();
		}
		
	}

	
	/**
	 * Queries an HTTP tracking endpoint with columns 0, 1 and 2 as the order key, parses the body
	 * text as JSON and copies an invoice number into element 3 of the given row, the slot the DAO
	 * update reads. Entries marked "N" or with a null invoice are skipped, and if several remain
	 * the last one wins. The row is returned whether it was changed or not.
	 */
	protected List<String> getInvoice(List<String> order) {
	  	JsonParser parser = new JsonParser();
	    try {
	    	Document response_status = Jsoup.connect("https://trace-api-dev.sweettracker.net/reception/example-client/"+order.get(0)+order.get(1)+order.get(2)).followRedirects(true).ignoreContentType(true).method(Connection.Method.GET).get();
	    	
	    	
	    	String rs = response_status.select("body").text();
	    	JsonObject invoice = parser.parse(rs).getAsJsonObject();
	    	JsonArray invoice_arr = invoice.get("data").getAsJsonArray();
	    	for (JsonElement invoice_data : invoice_arr) { 
                List<String> result_list = new ArrayList();
                JsonObject result = invoice_data.getAsJsonObject();
                
                // An entry is skipped when its result is the primitive "N" or its invoice is JSON
                // null.
                if((result.get("result").isJsonPrimitive() && result.get("result").getAsString().equals("N"))||result.get("invoice").isJsonNull())
                	continue;
                String invoice_num = result.get("invoice").getAsString();
                String resCde = result.get("resCde").getAsString();
                String errMsg ="";
                if(result.get("errMsg") !=null)
                	errMsg = result.get("errMsg").getAsString();
                order.set(3, invoice_num);
	    	}
		} catch (IOException e) {
			// Only network errors are caught here. A body that is not the expected JSON throws an
			// unchecked Gson exception to the caller.
			e.printStackTrace();
		}
		return order;
		
	}
	
	/**
	 * Checks shipper, leaf tab and selection, and drops released rows. After confirmation it opens
	 * PickupExpressMove with the remaining rows and the source tab label.
	 */
	protected void itemsMove(String tabMenu){
		YDMAStringUtil.Print(tabMenu);
		 
		int[] selectedRowNoMst = null;
		
		// 브랜드
		if(bcb_brands.getSelectionValue() == -1 ){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다." );
			return;
		}
		
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = new ArrayList<List<String>>();
		
		if(tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다." );
			return;
		}else if(tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
			}
		}else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
			}
		}else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
			}
		}else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
			}
			
		}else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
			}
		}else if(tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
			}
		}else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
			}
		}else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
			}
		}else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
			}
		}else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_post.getInput();
			}
		}else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_logen.getInput();
			}
		}else if(tabMenu.equals("화물")) {
			selectedRowNoMst = gd_cargo.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_cargo.getInput();
			}
		}else if(tabMenu.equals("배송비추가지역")) {
			selectedRowNoMst = gd_addShpfee.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_addShpfee.getInput();
			}
		}
		
		for(int i = 0; i < selectedRowNoMst.length; i++){
			List<String> list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		
		}
		
		// Released rows (column 47 set) never reach the move dialog.
		List<List<String>> subContents = contents.stream() 
		  		.filter(d1 -> d1.get(47).equals(""))
		  		.collect(Collectors.toList());
		
		if(subContents.size() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다." );
			return;
		}
		
		if(MessageDialog.openQuestion(this.getShell(), TITLE, "총 " + contents.size()+"건중 출고완료 "+ (contents.size() - subContents.size())+"건을 제외한 나머지 " +subContents.size()+ "건을 발송하시겠습니까?" ) ) {
			
			PickupExpressMove d = new PickupExpressMove(this.getShell(), this, subContents, tabMenu);
			d.open();
		}else{
			MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다." );
			return;
		}
	}
	
	// 다시 원복
	public void clickMoved(List<List<String>> contents, String menu) {
		// First removes the still-selected rows from the active tab, then appends contents to the
		// tab named by menu. The source selection must not change between itemsMove and this call,
		// because itemsReMove reads it again.
		itemsReMove();
		
		List<List<String>> contents_deasin = new ArrayList<List<String>>();
		
		List<List<String>> contents_amt = new ArrayList<List<String>>();
		List<List<String>> contents_lotte3500 = new ArrayList<List<String>>();
		List<List<String>> contents_cheonil = new ArrayList<List<String>>();
		List<List<String>> contents_lotte = new ArrayList<List<String>>();
		List<List<String>> contents_gongyong = new ArrayList<List<String>>();
		List<List<String>> contents_hanjin = new ArrayList<List<String>>();
		List<List<String>> contents_kyungdong = new ArrayList<List<String>>();
		List<List<String>> contents_cj = new ArrayList<List<String>>();
		List<List<String>> contents_post = new ArrayList<List<String>>();
		List<List<String>> contents_logen = new ArrayList<List<String>>();
		List<List<String>> contents_cargo = new ArrayList<List<String>>();
		List<List<String>> contents_addShpfee = new ArrayList<List<String>>();
		
		if(menu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE, "하위에 있는 탭은 선택하여 주시기 바랍니다." );
			return;
		}else if(menu.equals("대신택배")) {
			contents_deasin = (List<List<String>>) tableViewer_HapDeasin.getInput();
			
			// The destination's live list grows first, then is deduplicated and sorted by No. into
			// a new list that becomes the input. Moving No. 5 and 2 into a tab holding 1 and 3
			// shows 1, 2, 3, 5.
			for(List<String> list: contents){
				contents_deasin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_deasin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapDeasin.setInput(uniqueItems);
			
		}else if(menu.equals("택배비초과")) {
			contents_amt = (List<List<String>>) tableViewer_HapAmt.getInput();
			
			for(List<String> list: contents){
				contents_amt.add(list);
			}
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_amt));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapAmt.setInput(uniqueItems);
		}else if(menu.equals("롯데(3500원미만)")) {
			contents_lotte3500 = (List<List<String>>) tableViewer_HapLotte.getInput();	
			
			for(List<String> list: contents){
				contents_lotte3500.add(list);
			}
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_lotte3500));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapLotte.setInput(uniqueItems);
		}else if(menu.equals("천일택배")) {
			contents_cheonil = (List<List<String>>) tableViewer_HapCheonil.getInput();			
			
			for(List<String> list: contents){
				contents_cheonil.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_cheonil));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapCheonil.setInput(uniqueItems);
			
		}else if(menu.equals("롯데택배")) {
			contents_lotte = (List<List<String>>) tableViewer_Lot.getInput();
			
			for(List<String> list: contents){
				contents_lotte.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_lotte));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_Lot.setInput(uniqueItems);
		}else if(menu.equals("공용")) {
			contents_gongyong = (List<List<String>>) tableViewer_Gong.getInput();
			
			for(List<String> list: contents){
				contents_gongyong.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_gongyong));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_Gong.setInput(uniqueItems);
		}else if(menu.equals("한진택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_hanjin.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_hanjin.setInput(uniqueItems);
		}else if(menu.equals("경동택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_kyungdong.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_kyungdong.setInput(uniqueItems);
		}else if(menu.equals("대한통운")) {
			contents_hanjin = (List<List<String>>) tableViewer_cj.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_cj.setInput(uniqueItems);
		}else if(menu.equals("우체국택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_post.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_post.setInput(uniqueItems);
		}else if(menu.equals("로젠택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_logen.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_logen.setInput(uniqueItems);
		}else if(menu.equals("화물")) {
			contents_cargo = (List<List<String>>) tableViewer_cargo.getInput();
			
			for(List<String> list: contents){
				contents_cargo.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_cargo));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_cargo.setInput(uniqueItems);
		}else if(menu.equals("배송비추가지역")) {
			contents_addShpfee = (List<List<String>>) tableViewer_addShpfee.getInput();
			
			for(List<String> list: contents){
				contents_addShpfee.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_addShpfee));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_addShpfee.setInput(uniqueItems);
		}
	}

	/**
	 * Removes the selected rows from the active tab's live list and refreshes the viewer.
	 * removeAll compares by content, so an unselected row equal to a selected one is removed too.
	 * The parent tab label or an empty tabMenu removes nothing.
	 */
	public void itemsReMove() {
		List<List<String>>  contents_target = new ArrayList<>();
		List<List<String>>  contents 		= new ArrayList<>();
		List<List<String>>  tmp 			= new ArrayList<List<String>>();


		if(this.tabMenu.equals("대신택배")){
			// Stores the selection in the field, overwriting the copy sendToSabangNet may have
			// left.
			this.selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapDeasin.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_HapDeasin.refresh();
		}else if(this.tabMenu.equals("택배비초과")){
			this.selectedRowNoMst = this.gd_HPAmt.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapAmt.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	

			contents_target.removeAll(contents);			
			this.tableViewer_HapAmt.refresh();
		}else if(this.tabMenu.equals("롯데(3500원미만)")){
			this.selectedRowNoMst = this.gd_HPLotte.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapLotte.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_HapLotte.refresh();

		}else if(this.tabMenu.equals("천일택배")){
			this.selectedRowNoMst = this.gd_HPCheonil.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapCheonil.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_HapCheonil.refresh();

		}			
		else if(this.tabMenu.equals("롯데택배")){
			this.selectedRowNoMst = this.gd_Lotte.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_Lot.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_Lot.refresh();

		}else if(this.tabMenu.equals("공용")){
			this.selectedRowNoMst = this.gd_Gongyong.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_Gong.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_Gong.refresh();

		}else if(this.tabMenu.equals("한진택배")){
			this.selectedRowNoMst = this.gd_hanjin.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_hanjin.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_hanjin.refresh();
		}else if (this.tabMenu.equals("경동택배")) {
			this.selectedRowNoMst = this.gd_kyungdong.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_kyungdong.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_kyungdong.refresh();
		} else if (this.tabMenu.equals("대한통운")) {
			this.selectedRowNoMst = this.gd_cj.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_cj.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_cj.refresh();
		} else if (this.tabMenu.equals("우체국택배")) {
			this.selectedRowNoMst = this.gd_post.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_post.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_post.refresh();
		} else if (this.tabMenu.equals("로젠택배")) {
			this.selectedRowNoMst = this.gd_logen.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_logen.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_logen.refresh();
		} else if (this.tabMenu.equals("화물")) {
			this.selectedRowNoMst = this.gd_cargo.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_cargo.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_cargo.refresh();
		} else if (this.tabMenu.equals("배송비추가지역")) {
			this.selectedRowNoMst = this.gd_addShpfee.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_addShpfee.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_addShpfee.refresh();
		}
	}

	/**
	 * Sum of the UTF-16 code units of a string, used as a cheap sort key: "A1" gives 65 + 49 =
	 * 114, and an empty string gives 0. Different strings can tie ("AB" and "BA" both give 131),
	 * and the next sort key then decides.
	 */
	private Integer getCharArraySum(String val) {
		char[] chs = val.toCharArray();
		Integer sum = 0;
		for (int i = 0; i < chs.length; i++)
			sum += chs[i];
		return sum;
	}

	/**
	 * Sends the selected unreleased rows of the active tab to a carrier. Rows are deduplicated,
	 * ordered by rack, floor, cell, product name and spec, and handed to the send method for that
	 * carrier.
	 */
	protected void sendToExpress(String tabMenu2) {
		List<List<String>> 	 contents_target 	= new ArrayList<>();
		List<List<String>>    contents 			= new ArrayList<>();
		int[] 				 selectedRowNoMst	= null;

		// Only six tab labels pass this gate; every other tab gets the in-preparation message.
		if (!tabMenu2.equals("롯데택배") && !tabMenu2.equals("롯데(3500원미만)") && !tabMenu2.equals("천일택배") && !tabMenu2.equals("한진택배") && !tabMenu2.equals("경동택배") && !tabMenu2.equals("로젠택배")) {
			MessageDialog.openInformation(getShell(), TITLE, "서비스 준비중입니다 다른택배사를 선택하여 주시기 바랍니다.");
			return;
		}

		try {
			// If the configured JDBC URL does not contain the FTP host, the user must confirm
			// before sending. A failure to read the properties is printed and the send goes on.
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");

			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 택배사 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag) return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (tabMenu2.equals("합동택배") || tabMenu2.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu2.equals("대신택배")){ //대신 등록
			selectedRowNoMst = this.gd_HPDeasin.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapDeasin.getInput();

		}else if (tabMenu2.equals("택배비초과")){
			selectedRowNoMst = this.gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapAmt.getInput();

		}else if (tabMenu2.equals("롯데(3500원미만)")){ //합동등록 롯데 3500원 미만
			selectedRowNoMst = this.gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapLotte.getInput();
		}else if (tabMenu2.equals("천일택배")){
			selectedRowNoMst = this.gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapCheonil.getInput();
		}		
		else if (tabMenu2.equals("롯데택배")){ //롯데 등록
			selectedRowNoMst = this.gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_Lot.getInput();

		}else if (tabMenu2.equals("공용")){ //공용 등록
			selectedRowNoMst = this.gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_Gong.getInput();

		} else if (tabMenu2.equals("한진택배")) {
			selectedRowNoMst = this.gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_hanjin.getInput();
		} else if (tabMenu2.equals("경동택배")) { 	// 경동택배탭
			selectedRowNoMst = this.gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }


			contents_target = (List<List<String>>)this.tableViewer_kyungdong.getInput();

		} else if (tabMenu2.equals("대한통운")) { //대한통운 등록
			selectedRowNoMst = this.gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_cj.getInput();

		} else if (tabMenu2.equals("우체국택배")) { //우체국택배 등록
			selectedRowNoMst = this.gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_post.getInput();

		} else if (tabMenu2.equals("로젠택배")) { //로젠택배 등록
			selectedRowNoMst = this.gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_logen.getInput();
		}

		if(selectedRowNoMst.length==0)
		{
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
			return; 
		}

		for (int i=0; i<selectedRowNoMst.length; i++)
		{
			List<String> list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		if(contents.size()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 등록할 상품목록이 없습니다.");	
			return;
		}
		
		// Released rows are filtered out, and the question shows how many were skipped.
		List<List<String>> subContents =
				contents.stream().filter(d-> d.get(47).equals(""))
								 .collect(Collectors.toList());
		if (subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}

	    boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 발송하시겠습니까?");
	    if (!flag) return;
		
		// 중복 제거 및 정렬 
		List<List<String>> cloneContents = new ArrayList<List<String>>(new HashSet<List<String>>(subContents));
		YDMAStringUtil.Print();

		// A HashSet has just dropped rows equal in content. The sort keys are, in order: character
		// sum of the rack (43), then floor (44) and cell (45) as integers with blank taken as 1,
		// then product name (31) and spec (32) as strings. A non-numeric floor or cell throws
		// NumberFormatException during the sort.
		Comparator<List<String>> comparator = 
				Comparator.comparing(p -> getCharArraySum(p.get(43)));
				comparator = comparator.thenComparing(Comparator.comparing(p -> Integer.valueOf(p.get(44).equals("") ? "1" : p.get(44))));
				comparator = comparator.thenComparing(Comparator.comparing(p -> Integer.valueOf(p.get(45).equals("") ? "1" : p.get(45))));
				comparator = comparator.thenComparing(Comparator.comparing(p -> p.get(31)));
				comparator = comparator.thenComparing(Comparator.comparing(p -> p.get(32)));

	    cloneContents = cloneContents.stream().sorted(comparator).collect(Collectors.toList());

		try {

			// Three carriers have their own senders, and the remaining allowed tabs go through
			// sendPickupExpress.
			if(tabMenu2.equals("천일택배")) {
				sendPickupChunilExpress(cloneContents, tabMenu2);
			} else if(tabMenu2.equals("한진택배") ){
				sendPickupHanjinExpress(cloneContents, tabMenu2);
			} else if(tabMenu2.equals("경동택배") ){
				sendPickupkyungdongExpress(cloneContents, tabMenu2);
			} else if(tabMenu2.equals("로젠택배") ){
				
			}  else {
				sendPickupExpress(cloneContents, tabMenu2);
			}

		} catch (Exception e) {
			// Shows sender failures that escape their own handlers.
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * Failure count and accumulated error text of the current send; each sender resets both on
	 * entry.
	 */
	int failcount=0;
	String error="";

	/**
	 * Sends rows one at a time through the DAO with the company data from getCompNoImage. Each
	 * successful row's send data is written immediately, so a later failure does not undo earlier
	 * ones.
	 */
	private void sendPickupkyungdongExpress(List<List<String>> cloneContents, String tabMenu2) {
		
		failcount = 0;
		error = "";

		int progress = 1;
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		
		CompInfoDao compdao = new CompInfoDao();			// 회사 정보 담은 DAO
		OrderDao ordao = new OrderDao();
		
		String exp = "";
		
		try {
			
			// Only the carrier label for this tab is used here, to look up the carrier code pair.
			if(tabMenu2.equals("롯데택배")
					|| tabMenu2.equals("롯데(3500원미만)")){
					exp = "롯데택배";
			}else if(tabMenu2.equals("대신택배")){
				exp = "대신화물택배";
			}else if(tabMenu2.equals("천일택배")){
				exp = "천일택배";
			}else if(tabMenu2.equals("한진택배")){
				exp = "한진택배";
			}else if(tabMenu2.equals("경동택배")){
				exp = "경동택배";
			}else if(tabMenu2.equals("대한통운")){
				exp = "대한통운";
			}else if(tabMenu2.equals("우체국택배")){
				exp = "우체국택배";
			}else if(tabMenu2.equals("로젠택배")){
				exp = "로젠택배";
			}
			
			YDMAProgressBar.get().start("데이타 수집", cloneContents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("경동택배 -> 송장번호 가져오기중....",""), 0);
			
			// expcd holds two carrier code values, copied into every update row as elements 3 and
			// 4.
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			for (List<String> content : cloneContents) {
				List<List<String>> sendResult = new ArrayList<>();
				List<String> list = dao.sendPickupKyungdongExpress33(content, orddt, comlist);
				
				
				if(list != null && list.size() > 0){
					List<String> imsi = new ArrayList<String>();
					// Result layout: 0 to 2 are the row key, 3 the "Y" success flag, 4 the error
					// text, 5 the invoice and 6 the fee.
					if(list.get(3).equals("Y")){
						
						imsi.add(list.get(0));
						imsi.add(list.get(1));
						imsi.add(list.get(2));
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(list.get(5));
						imsi.add(list.get(6));
						sendResult.add(imsi);
						YDMAProgressBar.get().setValue(String.format("%s", "Order No : " + list.get(2) + " 의 택배전송 정상 등록. [송장번호 : " + list.get(5) + "] " + "배송비: " + list.get(6)), progress++);
					}else{
						failcount++;
						YDMAProgressBar.get().setValue(String.format("%s", "Prod No : " + list.get(2) + ", Error : " + list.get(4)), progress++);
					}
				if(sendResult.size() != 0)
					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				
				}else {
					// A null or empty reply counts as a failure and is logged with the row's
					// representative product code (column 29).
					failcount++;
					YDMAProgressBar.get().setValue(String.format("%s", "Prod No : " + content.get(29) + ", Error : Nothing"), progress++);
				}		
			}
			String msg = "";

				// Success is counted as rows minus failures and written to the progress bar, not
				// to a dialog.
				msg = "택배사 전송 완료 [ " +  Integer.toString(cloneContents.size() - failcount) + " ], 실패 [ " + failcount + " ] 수행 하였습니다.";
				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);

			// Reloads so the tables show the stored send data.
			getDBExpressAllList();
			
		} catch (Exception e) {
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Sends all rows in one DAO call, then writes the send date for the rows that succeeded in one
	 * batch.
	 */
	private void sendPickupHanjinExpress(List<List<String>> cloneContents, String tabMenu2) {
	
		failcount = 0;
		error = "";

		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<>();
		
		CompInfoDao compdao = new CompInfoDao();			// 회사 정보 담은 DAO
		OrderDao ordao = new OrderDao();
		
		String exp = "";

		try {
			if(tabMenu2.equals("롯데택배")
						|| tabMenu2.equals("롯데(3500원미만)")){
						exp = "롯데택배";
				}else if(tabMenu2.equals("대신택배")){
					exp = "대신화물택배";
				}else if(tabMenu2.equals("천일택배")){
					exp = "천일택배";
				}else if(tabMenu2.equals("한진택배")){
					exp = "한진택배";
				}else if(tabMenu2.equals("경동택배")){
					exp = "경동택배";
				}else if(tabMenu2.equals("대한통운")){
					exp = "대한통운";
				}else if(tabMenu2.equals("우체국택배")){
					exp = "우체국택배";
				}else if(tabMenu2.equals("로젠택배")){
					exp = "로젠택배";
				}
				
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			
			List<List<String>> contents = dao.sendPickupHanjinExpress(cloneContents, orddt, comlist);
			if(contents.size() != 0) {
				
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
			
				YDMAProgressBar.get().setValue(String.format("한진택배 -> 송장번호 가져오기중....",""), 0);
				for (List<String> list : contents) {
					List<String> imsi = new ArrayList<String>();
					// Result layout: 0 is the "Y" flag, 2 the error text, 3 to 5 the row key.
					// Successful rows get the carrier code pair appended.
					if( list.get(0).equals("Y")) {
				
						imsi.add(list.get(3));
						imsi.add(list.get(4));
						imsi.add(list.get(5));
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						
						sendResult.add(imsi);
					
					} else { 
						// Errors are collected into one text shown after the loop, with CR LF
						// between entries.
						error += "No : " + list.get(5) + ", Error : " + list.get(2) + "\r\n";
						failcount++;
					}
				}
			
			if(sendResult.size() != 0)
				dao.setExpressSendDT(sendResult);
			
			String msg = "";
				if (failcount > 0) 
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
				else
					msg = "택배사 전송이 완료 되었습니다.";
				
				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			
			getDBExpressAllList();
			
		} else {
				// An empty reply is treated as total failure, and nothing is written.
				MessageDialog.openInformation(this.getShell(), TITLE, "택배전송이 실패되었습니다.");
			}
		} catch (Exception e) {
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		
		}
	}

	/**
	 * Sends all rows in one DAO call. It then stores invoice and send data for rows whose status
	 * is OK and error data for the others, each group in one batch.
	 */
	private void sendPickupChunilExpress(List<List<String>> cloneContents, String tabMenu2) {

		failcount = 0;
		error = "";

		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<>();
		List<List<String>> errorResult = new ArrayList<>();
		
		CompInfoDao compdao = new CompInfoDao();			// 회사 정보 담은 DAO
		OrderDao ordao = new OrderDao();
		
		String exp = "";

		try {
			if(tabMenu2.equals("롯데택배")
						|| tabMenu2.equals("롯데(3500원미만)")){
						exp = "롯데택배";
				}else if(tabMenu2.equals("대신택배")){
					exp = "대신화물택배";
				}else if(tabMenu2.equals("천일택배")){
					exp = "천일택배";
				}else if(tabMenu2.equals("한진택배")){
					exp = "한진택배";
				}else if(tabMenu2.equals("경동택배")){
					exp = "경동택배";
				}else if(tabMenu2.equals("대한통운")){
					exp = "대한통운";
				}else if(tabMenu2.equals("우체국택배")){
					exp = "우체국택배";
				}else if(tabMenu2.equals("로젠택배")){
					exp = "로젠택배";
				}
				
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			
			List<List<String>> contents = dao.sendPickupChunilExpress(cloneContents, orddt, comlist);
			if (contents.size() != 0) {

				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("천일택배 -> 송장번호 가져오기중....",  ""), 0);

				for (List<String> list : contents) {
					// 결과 형식: 송장번호|상태
					String[] express = list.get(0).split("\\|");
					// A result without the pipe separator has no express[1] and throws
					// ArrayIndexOutOfBoundsException. That ends the whole batch in the catch below
					// before anything is stored.
					List<String> imsi = new ArrayList<String>();

					if(express[1].equals("OK")) {
						imsi.add(list.get(1));
						imsi.add(list.get(2));
						imsi.add(list.get(3));
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						// Element 5 of the update row is the invoice number taken from before the
						// pipe.
						imsi.add(express[0]);
						
						sendResult.add(imsi);
					
					} else { 
						List<String> err = new ArrayList<String>();
						err.add(list.get(1));
						err.add(list.get(2));
						err.add(list.get(3));
						err.add(expcd.get(0));
						err.add(expcd.get(1));
						errorResult.add(err);

						// Element 5 of the result is printed as the customer name, and elements 1
						// to 3 as the key.
						error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n", list.get(5), list.get(1), list.get(2), list.get(3), list.get(0));
						failcount++;
					}
				}
			
			if(sendResult.size() != 0) 
				dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
			
			if(errorResult.size() != 0)
				dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
			
			String msg = "";
				if (failcount > 0) 
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
				else
					msg = "택배사 전송이 완료 되었습니다.";
				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			
			getDBExpressAllList();
			
			} else {
				MessageDialog.openInformation(this.getShell(), TITLE, "택배전송이 실패되었습니다.");
			}
		} catch (Exception e) {
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}

	}

	// 택배사 접수 실행 메소드
	public void sendPickupExpress(List<List<String>> contents, String tabMenu2) {
	
		// Prints the count and recipients to the console log, then sends through the DAO crawler.
		// The DAO first resolves addresses for the rows, and the crawl receives them with the
		// carrier label. Success writes the send date and reloads; an empty reply shows a failure
		// message.
		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
		String exp = "";
		// An empty list does nothing.
		if(contents.size() > 0 ) {
			for (List<String> list : contents) {
				YDMAStringUtil.Print(list.get(4));
			}
			
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<>();
		
			try {
				
				if(tabMenu2.equals("롯데택배")
						|| tabMenu2.equals("롯데(3500원미만)")){
					exp = "롯데택배";
				}else if(tabMenu2.equals("대신택배")){
					exp = "대신화물택배";
				}else if(tabMenu2.equals("천일택배")){
					exp = "천일택배";
				}else if(tabMenu2.equals("한진택배")){
					exp = "한진택배";
				}else if(tabMenu2.equals("경동택배")){
					exp = "경동택배";
				}else if(tabMenu2.equals("대한통운")){
					exp = "대한통운";
				}else if(tabMenu2.equals("우체국택배")){
					exp = "우체국택배";
				}else if(tabMenu2.equals("로젠택배")){
					exp = "로젠택배";
				}
				
				YDMAStringUtil.Print();
				
				YDMAProgressBar.get().start("택배 전송중입니다.", contents.size(), 100, true);
				List<String> addr = dao.getNaverAddress(contents, this.getShell(), exp);
				
				YDMAStringUtil.Print(addr);
				sendResult = dao.sendPickupExpressCrawl(contents, this.getShell(), exp, addr);
				
				if(sendResult.size() > 0) {
					YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
				
					dao.setExpressSendDT(sendResult);
				
					getDBExpressAllList();
				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "택배사 접수가 실패하였습니다.");				
				}
			} catch (Exception e) {
				// Exceptions are only printed, and the user sees no dialog.
				e.printStackTrace();
			}
		}
	
	}

	// 온라인 할당 초기화 로직
	protected void setDBAsignDelete() {

		// Reads the selection before the shipper check; all three values are needed for the
		// release check and the reset.
		int brandcd = bcb_brands.getSelectionValue();
		
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		if(brandcd == -1){
			MessageDialog.openInformation(this.getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 초기화는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}

		PickupDao dao = new PickupDao();
		try {
			
			// The reset is refused if any part of this date and round is already confirmed as
			// released.
			if (dao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(this.getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n할당을 초기화 할 수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
			}else{
				// Order-detail allocation is cleared before the pickup list is reset, and then
				// everything is reloaded.
				dao.clearAsignOrddtl(brandcd, dateAsign, aseq);
				dao.ExpPickUpListReset(brandcd, dateAsign, aseq);
				MessageDialog.openInformation(this.getShell(), TITLE, "온라인 할당초기화 완료!.");
				
				getDBExpressAllList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// 온라인 할당 생성 다이얼로그를 여는 로직
	protected void getDBProduce() {
		// Creation needs a real shipper; the no-shipper state only allows viewing.
		int brandcd = this.bcb_brands.getSelectionValue();

		if(brandcd == -1){
			MessageDialog.openInformation(this.getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 생성은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}

		PickupExpListCreationDialog d = new PickupExpListCreationDialog(this.getShell(), this);
		d.open();
	}
	/**
	 * Second progress window. It is built before inputs are set and updated by MyLableProvider
	 * while rows paint.
	 */
	JFrame frame1;
	JProgressBar bar1;
	Container container1;
	Toolkit tk1;
	Dimension screen1;
	/**
	 * Rows of the last load, or the joint sub-tab list getFailExpress works on. Its size is the
	 * progress maximum for the painting counter.
	 */
	List<List<String>> sheetContents;
	
	/**
	 * DB에서 할당된 택배 자료를 가져와 택배사별 탭에 나눈다.
	 * */
	protected void getDBExpressAllList(){
		
		// Fresh lists for every tab. They become the new inputs, so edits made to earlier inputs
		// are dropped.
		List<List<String>> HapDongDeasin = new ArrayList<List<String>>(); 	// 화주사 합동탭_대신택배
		List<List<String>> HapDongAmt = new ArrayList<List<String>>(); 		// 화주사 합동탭_택배비초과
		List<List<String>> HapDongLotte = new ArrayList<List<String>>(); 	// 화주사 합동탭_롯데택배
		List<List<String>> HapDongCheonil = new ArrayList<List<String>>(); 	// 화주사 합동탭_천일택배
		
		List<List<String>> LotteSheet = new ArrayList<List<String>>(); 		// 롯데탭
		List<List<String>> GongyongSheet = new ArrayList<List<String>>(); 	// 공용탭
		
		List<List<String>> hanjinSheet = new ArrayList<List<String>>(); 	// 한진
		List<List<String>> kyungdongSheet = new ArrayList<List<String>>(); 	// 경동택배
		List<List<String>> cjSheet = new ArrayList<List<String>>(); 		// CJ대한통운
		List<List<String>> postSheet = new ArrayList<List<String>>(); 		// 우체국택배

		List<List<String>> logenSheet = new ArrayList<List<String>>(); 		// 로젠
		List<List<String>> cargoSheet = new ArrayList<List<String>>(); 		// 화물
		List<List<String>> addiShpFeeSheet = new ArrayList<List<String>>(); 		// 배송비추가지역
		
		// A no-shipper value (-1) is passed through as it is.
		int brandcd = bcb_brands.getSelectionValue();
		String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
		String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		try {
			PickupDao dao = new PickupDao(); 
			
			// Rows for shipper, date and round; element 26 names the file group and element 27 the
			// carrier.
			sheetContents = dao.getExpPickupListView(brandcd, dateStr, seq);
			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();
			
			
			if(sheetContents.size() > 0) {
				int Check=1;

				// Swing progress window shown while rows are sorted into tabs.
				JFrame frame = new JFrame("저장된 파일을 가지고 오는중입니다.");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				JProgressBar bar = new JProgressBar();
				Container container  = frame.getContentPane();
				container.add(bar,"Center");

				frame.setSize(570,80);
				Toolkit tk=Toolkit.getDefaultToolkit();
				Dimension screen=tk.getScreenSize();

				frame.setLocation(screen.width/2 -95*3, screen.height/2 -40);
				// Rows of the joint file go to a sub-tab by carrier (element 27), and one whose
				// carrier matches none of the four is placed in no table. Other files go to their
				// tab by name, and any unknown file name lands on the shared tab.
				for ( List<String> sheet : sheetContents) {
					String expFile = sheet.get(26).trim();
					String expCd =sheet.get(27).trim();
					
					if(expFile.equals("합동택배")) {
						if(expCd.equals("천일택배")) {
							// 물량정보
							HapDongCheonil.add(sheet);
						}else if(expCd.equals("대신택배")) {
							// 물량정보
							HapDongDeasin.add(sheet);
						}else if(expCd.equals("택배비초과")) {
							// 물량정보
							HapDongAmt.add(sheet);
						}else if(expCd.equals("롯데택배")) {
							// 물량정보
							HapDongLotte.add(sheet);
						}
					}else if(expFile.equals("롯데택배")){
						LotteSheet.add(sheet);
					}else if(expFile.equals("한진택배")){
						hanjinSheet.add(sheet);
					}else if(expFile.equals("경동택배")){
						kyungdongSheet.add(sheet);
					}else if(expFile.equals("대한통운")){
						cjSheet.add(sheet);
					}else if(expFile.equals("우체국택배")){
						postSheet.add(sheet);
					}else if(expFile.equals("로젠택배")){
						logenSheet.add(sheet);
					}else if(expFile.equals("화물")){
						cargoSheet.add(sheet);
					}else if(expFile.equals("배송비추가지역")){
						addiShpFeeSheet.add(sheet);
					}else {
						GongyongSheet.add(sheet);
					}
	
				// Check starts at 1 and rises before the test, so with 3 rows the window shows
				// after the first row and hides from the second on.
				Check++;
					if(sheetContents.size()>Check) {
						 bar.setMaximum(sheetContents.size());
						 bar.setValue(Check);
						 bar.setStringPainted(true);
						 frame.setVisible(true);
					}else {
						frame.setVisible(false);
					}
				}
				
				// Reset so the painting counter in MyLableProvider starts again for this load.
				count=0;
				

				// frame1 and bar1 must exist before setInput, because painting the first column of
				// each row updates them.
				frame1 = new JFrame("저장된 파일을 가지고 오는중입니다.");
				frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				bar1 = new JProgressBar();
				container1  = frame1.getContentPane();
				container1.add(bar1,"Center");

				
				frame1.setSize(570,80);
				tk1=Toolkit.getDefaultToolkit();
				screen1=tk1.getScreenSize();

				frame1.setLocation(screen1.width/2 -95*3, screen1.height/2 -40);
				
				tableViewer_HapDeasin.setInput(HapDongDeasin);							// 대신택배 탭설정
				tableViewer_HapAmt.setInput(HapDongAmt);								// 택배비 탭설정
				tableViewer_HapLotte.setInput(HapDongLotte);							// 롯데 탭설정
				tableViewer_HapCheonil.setInput(HapDongCheonil);						// 천일택배 탭설정
				tableViewer_Lot.setInput(LotteSheet);									// 롯데택배 설정
				tableViewer_Gong.setInput(GongyongSheet);								// 공용 설정

				tableViewer_hanjin.setInput(hanjinSheet);
				tableViewer_kyungdong.setInput(kyungdongSheet);
				tableViewer_cj.setInput(cjSheet);
				tableViewer_post.setInput(postSheet);
				tableViewer_logen.setInput(logenSheet);
				tableViewer_cargo.setInput(cargoSheet);
				tableViewer_addShpfee.setInput(addiShpFeeSheet);
				

				// 자료가 있는 첫 탭 선택
				if(HapDongDeasin.size()!=0) {
					// Picks the first tab with rows in a fixed order: the four joint sub-tabs,
					// then the top tabs at positions 1 to 9, which match the order they were
					// created in.
					tabFolder_1.setSelection(0);
				}else if(HapDongAmt.size()!=0) {
					tabFolder_1.setSelection(1);
				}else if(HapDongLotte.size()!=0) {
					tabFolder_1.setSelection(2);
				}else if(HapDongCheonil.size()!=0) {
					tabFolder_1.setSelection(3);
				}else if(LotteSheet.size()!=0) {
					tabFolder.setSelection(1);
				}else if(GongyongSheet.size()!=0) {
					tabFolder.setSelection(2);
				}else if(hanjinSheet.size()!=0) {
					tabFolder.setSelection(3);
				}else if(kyungdongSheet.size()!=0) {
					tabFolder.setSelection(4);
				}else if(cjSheet.size()!=0) {
					tabFolder.setSelection(5);
				}else if(postSheet.size()!=0) {
					tabFolder.setSelection(6);
				}else if(logenSheet.size()!=0) {
					tabFolder.setSelection(7);
				}else if(cargoSheet.size()!=0) {
					tabFolder.setSelection(8);
				}else if(addiShpFeeSheet.size()!=0){
					tabFolder.setSelection(9);
				}else {
					tabFolder_1.setSelection(0);
				}
				// Programmatic setSelection sends no selection event in SWT, so tabMenu is set
				// here by hand, using the sub-tab label when the parent is showing.
				tabMenu = tabFolder.getSelection()[0].getText();						// 메인 타이틀 정보 불러오기
				if(tabMenu.equals("합동택배")) {
					tabMenu = tabFolder_1.getSelection()[0].getText();				// 합동일경우 서브 타이틀 정보 불러오기
				}
				
				frame1.setVisible(false);
				setListSize();
				
				frame1.setVisible(false);
			}else {
				// With no rows every table is cleared. setListSize is not called, so the summary
				// label keeps its last text.
				MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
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
				tableViewer_cargo.setInput(null);
				tableViewer_addShpfee.setInput(null);
				
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	
	/**
	 * 천일택배 자료 중 배송불가지역 자료를 대신택배로 이동한다.
	 */
	protected void getFailExpress() {
		
		YDMATimeUtil.getOrddtDate(dt_orddt);
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		// 화주사 선택 시 선택 작업
		if( bcb_brands.getSelectionValue() == -1 ) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		// The values are read again after the shipper check, for the release test.
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		List<List<String>> HapDongDeasin = new ArrayList<List<String>>(); 	// 화주사 합동탭_대신택배
		List<List<String>> HapDongCheonil = new ArrayList<List<String>>(); 	// 화주사 합동탭_천일택배
		
		try {
			PickupDao pickdao = new PickupDao();
			
			// Blocked once part of this date and round is confirmed as released.
			if( pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq) ) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n배송불가지역을 체크할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}
			
			CommonDao commonDao = new CommonDao();
			PickupExpressAPIDao dao = new PickupExpressAPIDao();
			
			// Both are live input lists, and moved rows are appended straight to the first
			// sub-tab's list.
			sheetContents =  (List<List<String>>)tableViewer_HapCheonil.getInput();	// 천일택배 리스트 업로드
			
			HapDongDeasin =  (List<List<String>>)tableViewer_HapDeasin.getInput();	// 대신택배 리스트 업로드
			
			if(sheetContents.size()==0) {
				MessageDialog.openInformation(getShell(), TITLE, "천일택배시트에 자료가 없습니다");
				return;
			}
			
			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();
			
			
			if(sheetContents.size()>0) {
				int Check=0;
				JFrame frame = new JFrame("배송불가지역 확인중입니다.");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				JProgressBar bar = new JProgressBar();
				Container container  = frame.getContentPane();
				container.add(bar,"Center");

				frame.setSize(570,80);
				Toolkit tk=Toolkit.getDefaultToolkit();
				Dimension screen=tk.getScreenSize();

				frame.setLocation(screen.width/2 -95*3, screen.height/2 -40);
				// The DAO returns the rows with a check result at element 49, one place past the
				// last table column.
				List<List<String>> content = commonDao.checkExpLocationcontents(sheetContents);
				
				for ( List<String> sheet : content) {
					// 배송불가(FALSE) 또는 PASS 인 경우 대신택배로 옮기기
					if("FALSE".equals(sheet.get(49)) || "PASS".equals(sheet.get(49))) {
						// FALSE and PASS rows go to the first joint sub-tab, and every other row
						// stays on the fourth, in a new list.
						HapDongDeasin.add(sheet);
					}else {
						HapDongCheonil.add(sheet);
					}
	
					Check++;
					// Check starts at 0 here, so the window shows until the last row is handled.
					if(sheetContents.size()!=Check) {
						 bar.setMaximum(sheetContents.size());
						 bar.setValue(Check);
						 bar.setStringPainted(true);
						 frame.setVisible(true);
					}else {
						frame.setVisible(false);
					}
				}
				

				count=0;
				frame1 = new JFrame("배송불가지역 확인중입니다.");
				frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				bar1 = new JProgressBar();
				container1  = frame1.getContentPane();
				container1.add(bar1,"Center");

				
				frame1.setSize(570,80);
				tk1=Toolkit.getDefaultToolkit();
				screen1=tk1.getScreenSize();

				frame1.setLocation(screen1.width/2 -95*3, screen1.height/2 -40);
				
				// The whole target list is written under the target label, including rows that
				// were already there.
				dao.setMoveList(HapDongDeasin, "대신택배", brandcd);		// 대신택배로 변경
				
				MessageDialog.openInformation(getShell(), TITLE, String.format("전체 %s개중 대신택배로 %s개 이동했습니다.",
						sheetContents.size(), HapDongDeasin.size()																								));
				// 대신택배 리스트 업로드
				tableViewer_HapDeasin.setInput(HapDongDeasin);
				// 천일택배 리스트 업로드
				tableViewer_HapCheonil.setInput(HapDongCheonil);
			}else {
				MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Opens the invoice dialog on the focused row of the active tab. When the modal dialog closes
	 * it refreshes that viewer, so any change the dialog made to the row object shows.
	 */
	protected void openSongJangDialog(){
		YDMATimeUtil.getOrddtDate(dt_orddt);
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

		if( bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
		} else if( !(tabMenu.equals("합동택배") || tabMenu.equals("")) ){
			if( tabMenu.equals("대신택배") ){
				// getSelectionIndex is -1 when nothing is selected, which leads to the prompt in
				// the else branch.
				if( tableViewer_HapDeasin.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapDeasin.getInput();
					List<String> list = contents_opt.get(tableViewer_HapDeasin.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_HapDeasin.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("택배비초과") ){
				if( tableViewer_HapAmt.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapAmt.getInput();
					List<String> list = contents_opt.get(tableViewer_HapAmt.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_HapAmt.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("롯데(3500원미만)") ){
				if( tableViewer_HapLotte.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapLotte.getInput();
					List<String> list = contents_opt.get(tableViewer_HapLotte.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_HapLotte.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("천일택배") ){
				if( tableViewer_HapCheonil.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapCheonil.getInput();
					List<String> list = contents_opt.get(tableViewer_HapCheonil.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_HapCheonil.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("롯데택배") ){
				if( tableViewer_Lot.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_Lot.getInput();
					List<String> list = contents_opt.get(tableViewer_Lot.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_Lot.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("공용") ){
				if( tableViewer_Gong.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_Gong.getInput();
					List<String> list = contents_opt.get(tableViewer_Gong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_Gong.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("한진택배") ){
				if( tableViewer_hanjin.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_hanjin.getInput();
					List<String> list = contents_opt.get(tableViewer_hanjin.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_hanjin.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("경동택배") ){
				if( tableViewer_kyungdong.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_kyungdong.getInput();
					List<String> list = contents_opt.get(tableViewer_kyungdong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_kyungdong.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("대한통운") ){
				if( tableViewer_cj.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_cj.getInput();
					List<String> list = contents_opt.get(tableViewer_cj.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_cj.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("우체국택배") ){
				if( tableViewer_post.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_post.getInput();
					List<String> list = contents_opt.get(tableViewer_post.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_post.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("로젠택배") ){
				if( tableViewer_logen.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_logen.getInput();
					List<String> list = contents_opt.get(tableViewer_logen.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_logen.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("화물") ){
				if( tableViewer_cargo.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_cargo.getInput();
					List<String> list = contents_opt.get(tableViewer_cargo.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_cargo.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("배송비추가지역") ){
				if( tableViewer_addShpfee.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_addShpfee.getInput();
					List<String> list = contents_opt.get(tableViewer_addShpfee.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_addShpfee.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			}
		} else {
			MessageDialog.openInformation(getShell(), "송장입력", "밑에 탭을 선택후에 진행하여주시기 바랍니다.");
		}
	}
	/**
	 * Failures counted by sendProduct300 and reported by sendToSabangNet.
	 */
	int sendFailCnt = 0;
	private Label label_4;
	private Label label_7;
	private GridTableViewer gridTableViewer;
	private Label label_8;
	private GridTableViewer gridTableViewer_1;
	
	/**
	 * Sends invoice data of the selected unreleased rows, together with the order rows merged into
	 * each, to the order-aggregation service. It then offers to start the forward to the shopping
	 * malls in a background thread.
	 */
	void sendToSabangNet() {
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = new ArrayList<List<String>>();

        // No shipper check comes first here; the shipper code is only read when fetching merged
        // rows.
        if( (tabMenu.equals("합동택배")) || ( tabMenu.equals(""))) {
        	MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
        }
        
    	if( tabMenu.equals("대신택배")) {
    		selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
    	}else if( tabMenu.equals("택배비초과")){
    		selectedRowNoMst = gd_HPAmt.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_HapAmt.getInput();
        }else if( tabMenu.equals("롯데(3500원미만)")){
    		selectedRowNoMst = gd_HPLotte.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_HapLotte.getInput();
        }else if( tabMenu.equals("천일택배")){
    		selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_HapCheonil.getInput();
        }else if( tabMenu.equals("롯데택배")){
    		selectedRowNoMst = gd_Lotte.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_Lot.getInput();
        }else if( tabMenu.equals("공용")){
    		selectedRowNoMst = gd_Gongyong.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_Gong.getInput();
        }else 	if( tabMenu.equals("한진택배")){
    		selectedRowNoMst = gd_hanjin.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_hanjin.getInput();
        }else if( tabMenu.equals("경동택배")){
    		selectedRowNoMst = gd_kyungdong.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_kyungdong.getInput();
        }else if( tabMenu.equals("대한통운")){
    		selectedRowNoMst = gd_cj.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_cj.getInput();
        }else if( tabMenu.equals("우체국택배")){
    		selectedRowNoMst = gd_post.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_post.getInput();
        }else if( tabMenu.equals("로젠택배")){
    		selectedRowNoMst = gd_logen.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_logen.getInput();
        }else if( tabMenu.equals("화물")){
    		selectedRowNoMst = gd_cargo.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_cargo.getInput();
        }else if( tabMenu.equals("배송비추가지역")){
    		selectedRowNoMst = gd_addShpfee.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_addShpfee.getInput();
        }
		
    	for(int i=0; i< selectedRowNoMst.length; i++) {
			List<String>list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
    	
		List<List<String>> subContents = contents.stream()
	            .filter(d -> (d.get(47).equals("")))
	            .collect(Collectors.toList());
		
		// Nothing is sent when every selected row is already released.
		if(subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
    		return;
		}
		
		boolean flag1 = MessageDialog.openQuestion(getShell(), TITLE, "총 "+contents.size()+"건중 출고완료 "+ (contents.size()-subContents.size()) + "건을 제외한 나머지 "+ subContents.size() +"건을 발송하시겠습니까?");
        if(!flag1 ) return;
        
        YDMAStringUtil.Print(contents.size());
        OrderDao ordao = new OrderDao();
        List<List<String>> ordcontents = new ArrayList<List<String>>();
        for(List<String> gubun : subContents) {
        	try {	
        		// Splits No. into round and sequence. A 9-character value first loses its first 2
        		// characters, then the number n gives round = n / 1000000 and sequence = n %
        		// 1000000, so "2000345" gives round 2 and sequence 345.
        		String strTemp = gubun.get(2);
        		if(strTemp.length() == 9) strTemp = strTemp.substring(2);
        		int num =Integer.parseInt(strTemp);
        		int ordseq = (int) Math.floor(num / 1000000);
        		int seq = num % 1000000 ;
        		
        		// The row is added only after No. parses, so a row with a non-numeric No. is
        		// skipped together with its merged rows.
        		ordcontents.add(gubun);
        		// Merged order rows come back in the table layout. Each gets this row's courier
        		// name (38) and invoice (39) before it is sent.
        		List<List<String>> orlist = ordao.getMoveSeqList(gubun.get(0),String.valueOf(ordseq),String.valueOf(seq), gubun.get(2),bcb_brands.getSelectionValue());
        		if(orlist.size() >0) {
        			for(List<String>olist :orlist) {
        				olist.set(38, gubun.get(38));
        				olist.set(39, gubun.get(39));
        				ordcontents.add(olist);
        			}
        		 }
        	}catch(Exception e) {
        		e.printStackTrace();
        	}
        } 
        try {
      
			// Same environment check as in sendToExpress, asked after the merged rows are
			// gathered.
			host 	  	= YDMAProperties.getInstance().getAppProperty("ftp.host");
			
			String jdbcurl	  = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			if(!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 사방넷 전송을 금지합니다.\n전송하시겠습니까?");
				if(!flag) return;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	sendProduct300(ordcontents);
			
        	String msg = "사방넷에 송정번호를 등록하였습니다.";
        	// With failures, the message is replaced by the failure count rather than appended to.
        	if(sendFailCnt > 0) msg = "\n(사방넷 송장번호등록에 실패한 상품이  [ " + sendFailCnt + " ] 건 있습니다.)";
  
        	MessageDialog.openInformation(getShell(), TITLE, msg);
        	// The forward to the malls runs only after a second yes.
        	boolean flag3 = MessageDialog.openQuestion(getShell(), TITLE, "사방넷에서 쇼핑몰로 송장번호를 전송하시겠습니까?");
        	if(flag3 ) sendSabangNet();
        	
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Starts the forwarding runnable on a daemon thread, which does not keep the JVM alive; the
	 * catch covers only a failure to start it.
	 */
	private void sendSabangNet() {
		try {
			Thread dt = new Thread( new SabangNetDemonThread());  //사방넷에서 쇼핑몰로 송장번호 전송
			dt.setDaemon(true);
			dt.start();
	
		}catch(Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "사방넷 로그인을 진행하지 못하였습니다. 다시 진행하여 주시기 바랍니다.");
		}
	}


	/**
	 * Sends the rows in one DAO call and counts a failure for each result that is empty or whose
	 * first element lacks the success word. An empty input sends nothing.
	 */
	public void sendProduct300(List<List<String>> contents) throws Exception {
		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
		List<List<String>> sendResult = new ArrayList<List<String>>();
		if( contents.size() > 0) {
			YDMAStringUtil.Print(contents.size());
			SabangNetDao dao = new SabangNetDao();
			sendResult = dao.sendPickupExpressSabangNet(contents, getShell());
			if(sendResult.size() > 0) {
				YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
				for (List<String> list : sendResult) {
					YDMAStringUtil.Print(list);
					if(list.size() > 0) {
						if(!list.get(0).contains("성공")) sendFailCnt++;
					}else {
						sendFailCnt++;
					}
				}
			}
		}
	}

	
	private void sendInvoiceToShoppingmall() {
	}


	/**
	 * Writes export files for all tables into the folder named by the pickup.expPath property, one
	 * file per group, each named with date and round.
	 */
	protected void saveExcel() {
		try {
			
			if(bcb_brands.getSelectionValue() == -1) {
        		MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
        		return;
			}
			
			String dateStr 		= YDMATimeUtil.getOrddtDate(dt_orddt);
			String seq 			= cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			// Rounds 1 and 2 appear in file names as morning and afternoon labels; other rounds
			// keep their digit.
			if(seq.equals("1")) seq= "오전";
			else if(seq.equals("2")) seq= "오후";
			
			List<List<String>> sheetdeasin		= (List<List<String>>) tableViewer_HapDeasin.getInput();//대신
			List<List<String>> sheetamt			= (List<List<String>>) tableViewer_HapAmt.getInput(); // 택배비 초과
			List<List<String>> sheetlotte3500		= (List<List<String>>) tableViewer_HapLotte.getInput();//롯데
			List<List<String>> sheetcheonil		= (List<List<String>>) tableViewer_HapCheonil.getInput(); // 천일
			
			List<List<String>> sheetlotte		= (List<List<String>>) tableViewer_Lot.getInput();
			List<List<String>> sheetgongyong	= (List<List<String>>) tableViewer_Gong.getInput();

			List<List<String>> sheethanjin		= (List<List<String>>) tableViewer_hanjin.getInput();// 한진
			List<List<String>> sheetkyungdong	= (List<List<String>>) tableViewer_kyungdong.getInput();//경동
			
			List<List<String>> sheetcj			= (List<List<String>>) tableViewer_cj.getInput();//대한통운
			List<List<String>> sheetpost			= (List<List<String>>) tableViewer_post.getInput();//우체국택배
			List<List<String>> sheetlogen		= (List<List<String>>) tableViewer_logen.getInput();//로젠택배
			List<List<String>> sheetCargo		= (List<List<String>>) tableViewer_cargo.getInput();//화물
			List<List<String>> sheetAddiExpFee	= (List<List<String>>) tableViewer_addShpfee.getInput();
			
			// Each writer catches and shows its own errors and returns normally, so the success
			// message below appears even when one file failed.
			printExpPickupListHapdong(dateStr, seq, sheetdeasin,sheetamt,sheetlotte3500,sheetcheonil);
			printExpPickupListLotte(dateStr, seq, sheetlotte);
			printExpPickupListGongyong(dateStr, seq, sheetgongyong,"공용");

			printExpPickupListhanjin(dateStr,seq,sheethanjin);
			printExpPickupListkyungdong(dateStr, seq, sheetkyungdong);
			
			printExpPickupList("대한통운",dateStr, seq, sheetcj);
			printExpPickupList("우체국택배",dateStr, seq, sheetpost);
			printExpPickupList("로젠택배", dateStr,seq,sheetlogen);
			
			printExpPickupListGongyong(dateStr, seq, sheetCargo, "화물");
			printExpPickupListGongyong(dateStr, seq, sheetAddiExpFee, "배송비추가지역");
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	//출고 리스트
	private int printExpPickupList(String delvnm, String DATE, String seq,
			List<List<String>> sheetlist) {

		// Writes one workbook with a sheet per distinct courier name (element 27) and a fixed
		// 20-column layout. Each row goes to the sheet whose name equals its courier name with
		// spaces removed; blank names go to the sheet for other.
		try {
			String pickupexpPath = YDMASessonUtil
					.getAppPath(YDMAProperties.getInstance().getAppProperty(
							"pickup.expPath"));
			// The file name is the group name followed by _date_round.xlsx.
			String newfile = pickupexpPath + File.separator + delvnm + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + DATE + "_" + seq + ".xlsx");
		    //우편번호 도착영업소 받는분 전화번호 기타전화번호 주소 상세주소 품목명 수량 포장상태 개별단가(만원) 배송구분 운임 특별운임	기타운임	메모1	메모2	메모3	메모4	메모5

			String[] arr = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소","품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5",};
		
			List<String> expcdnm = new ArrayList<String>();
			for(List<String> tempList : sheetlist) {
				expcdnm.add(tempList.get(27));
			}
			// The HashSet leaves the sheet order unspecified.
			List<String> Mylist = new ArrayList<String>(new HashSet<String>(expcdnm));
			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			// Style 선언 좌측
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			
			// Style 선언 우측
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			// Style 선언 가운데
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
	
		
			for (String sheetName : Mylist) {
		
				sheetName = sheetName.replace(" ", "");

				if(sheetName.length() == 0) {
					sheetName = "기타";
				}
				Sheet sheet =null;
				sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}
				

				if (sheet == null) {
					return -1;
				} else {

					Row row_head = sheet.createRow(0);
				    
					int iIcol = 0;
	
					for (int k = 0; k < arr.length; k++) {
						Cell cell = row_head.createCell(iIcol);
						cell.setCellValue(arr[k]);
		
						if(iIcol == 2 || iIcol == 8 || iIcol == 11) {
							sheet.setColumnWidth(iIcol, 3000);
						} else if(iIcol == 5 || iIcol == 7) {
							sheet.setColumnWidth(iIcol, 10000);
						} else if(iIcol == 14) {
							sheet.setColumnWidth(iIcol, 6000);
						} else {
							sheet.setColumnWidth(iIcol, 4000); // 나머지
						}
						
						cell.setCellStyle(cs_center);
		
						iIcol++;
					}
					
					// Data rows start below the header at row 1; idx is kept per sheet.
					int idx = 1;
				
					OrderDao orderDao = new OrderDao();
					
					for (List<String> rowContents : sheetlist) {
						// 시트 내용

						String value_expcd = rowContents.get(27);
						value_expcd = value_expcd.replace(" ", "");

						if(value_expcd.length() == 0) {
							value_expcd = "기타";
						}
						// Rows whose courier does not match this sheet are skipped, so every sheet
						// walks the whole list.
						if(value_expcd.equals(sheetName) == false) { // 현재 시트에 속하지 않는 행은 건너뜀
							continue;
						}
						
						String temp_addr = "";
						String temp_addr2 = "";
						String temp_memo = "";
						String temp_memo2 = "";

			//		우편번호 도착영업소 받는분 전화번호 기타전화번호	주소	상세주소	품목명	수량	포장상태	개별단가(만원)	배송구분	운임	특별운임	기타운임	메모1	메모2	메모3	메모4	메모5
						
						Row row = sheet.createRow(idx);
						iIcol = 0;
						
						for(int j = 0; j < arr.length; j ++) {
							
							Cell cell = row.createCell(iIcol);  // 각각의 열을 생성
							
							if(j == 0) {	// 우편번호 
								cell = row.createCell(iIcol);
								String value = rowContents.get(5);
								cell.setCellValue(value);
							}else if(j == 1) {	// 도착영업소
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 2) {	// 받는분
								cell = row.createCell(iIcol);
								String value = rowContents.get(4);
								cell.setCellValue(value);
							}else if(j == 3) {	// 전화번호
								cell = row.createCell(iIcol);
								// Uses the mobile number (7) unless it is blank, then the landline
								// (8). A number that OrderDao.isPhonenumber accepts is then
								// cleared.
								String value = rowContents.get(7).trim().equals("")? rowContents.get(8) : rowContents.get(7);
								if(orderDao.isPhonenumber(value)){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 4) {	// 기타전화번호
								cell = row.createCell(iIcol);
								String value = rowContents.get(8);
								if(orderDao.isPhonenumber(rowContents.get(8))){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 5) {	// 주소
								cell = row.createCell(iIcol);
								temp_addr = rowContents.get(6);
								// getBytes uses the platform charset, so the 50-byte limit depends
								// on it. Longer addresses are split: the first part comes from
								// subStringBytes, and the detail column receives the rest from
								// that length on.
								if(rowContents.get(6).getBytes().length > 50 ){ 
									temp_addr = YDMAStringUtil.subStringBytes(rowContents.get(6)  , 50, 3); // 앞에 50byte 까지만 출력
								}	
								cell.setCellValue(temp_addr);
							}else if(j == 6) {	// 상세주소
								cell = row.createCell(iIcol);
								if(rowContents.get(6).getBytes().length > 50 ){ 
									temp_addr2 = rowContents.get(6).substring(temp_addr.length(), rowContents.get(6).length());
								}
								cell.setCellValue(temp_addr2);
							}else if(j == 7) {	// 품목명
								cell = row.createCell(iIcol);
								String value = rowContents.get(12);
								cell.setCellValue(value);
							}else if(j == 8) {	// 수량
								cell = row.createCell(iIcol);
								String value = rowContents.get(9);
								cell.setCellValue(value);
							}else if(j == 9) {	// 포장상태
								cell = row.createCell(iIcol);
								String value = "박스";
								cell.setCellValue(value);
							}else if(j == 10) {	// 개별단가(만원)
								cell = row.createCell(iIcol);
								String value = "100";
								cell.setCellValue(value);
							}else if(j == 11) {	// 배송구분
								cell = row.createCell(iIcol);
								String exp = ""; 
								// Cash on delivery becomes the COD-parcel code, and anything else
								// the prepaid-parcel code.
								if(rowContents.get(11).equals("착불")) { // 운임구분
									exp = "착택";
								} else {
									exp = "현택";
								}
								cell.setCellValue(exp);
							}else if(j == 12) {	// 운임
								cell = row.createCell(iIcol);
								// Freight is quantity times fee, so 2 and 3000 give "6000",
								// written as text like every other cell.
								String value = String.valueOf(Integer.parseInt(rowContents.get(9)) * Integer.parseInt(rowContents.get(10)));
								cell.setCellValue(value);
							}else if(j == 13) {	// 특별운임
								cell = row.createCell(iIcol);
								String value = "0";
								cell.setCellValue(value);
							}else if(j == 14) {	// 기타운임
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 15) {	// 메모1
								cell = row.createCell(iIcol);
								String value = rowContents.get(12); 
								cell.setCellValue(value);
							}else if(j == 16) {	// 메모2
								cell = row.createCell(iIcol);
								temp_memo = rowContents.get(13);
								// The message column is split the same way as the address, across
								// memo 2 and memo 3.
								if(rowContents.get(13).getBytes().length > 50 ){
									temp_memo = YDMAStringUtil.subStringBytes(rowContents.get(13)  , 50, 3); // 앞에 50byte 까지만 출력
								}
								cell.setCellValue(temp_memo);
							}else if(j == 17) {	// 메모3
								cell = row.createCell(iIcol);
								if(rowContents.get(13).getBytes().length > 50 ){ 
									temp_memo2 = rowContents.get(13).substring(temp_memo.length(), rowContents.get(13).length());
								}
								cell.setCellValue(temp_memo2);
							}else if(j == 18) {	// 메모4
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 19) {	// 메모5
								cell = row.createCell(iIcol);
								String value = ""; 
								cell.setCellValue(value);
							}
							
					
							XSSFCellStyle temp = null;
							temp = workbook.createCellStyle(); 

							// Addresses containing the Jeju region name get a coral fill, and
							// others white. A new style is created for each cell here.
							if(rowContents.get(6).indexOf("제주") != -1) {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.CORAL.getIndex());
								temp.setFillForegroundColor(color_temp);
							} else {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.WHITE.getIndex());
								temp.setFillForegroundColor(color_temp);
							}

							if(j == 12 || j == 13 || j == 10) {
								temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
							} else if(j == 8 || j == 9 || j == 11) {
								temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
							} else {
								temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
							}

							temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
							cell.setCellStyle(temp);

							iIcol ++; // 오른쪽 열로 이동
						}
						idx++;
					}
				}
			}
						
			// 파일 생성
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		}catch (Exception e) {
			// e.getStackTrace() only returns the trace, so the dialog is the only report, and the
			// method still returns 0.
			e.getStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}
	//출고 리스트
	private int printExpPickupListkyungdong(String DATE, String seq,
			List<List<String>> sheetkyungdong) {
		// Same layout and rules as printExpPickupList, with a fixed file name.
		try {
			String pickupexpPath = YDMASessonUtil
					.getAppPath(YDMAProperties.getInstance().getAppProperty(
							"pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "경동택배" + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + DATE + "_" + seq + ".xlsx");
		    //우편번호 도착영업소 받는분 전화번호 기타전화번호 주소 상세주소 품목명 수량 포장상태 개별단가(만원) 배송구분 운임 특별운임	기타운임	메모1	메모2	메모3	메모4	메모5

			String[] arr = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소","품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5",};
		
			List<String> expcdnm = new ArrayList<String>();
			for(List<String> tempList : sheetkyungdong) {
				expcdnm.add(tempList.get(27));
			}
			List<String> Mylist = new ArrayList<String>(new HashSet<String>(expcdnm));
			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			// Style 선언 좌측
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			
			// Style 선언 우측
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			// Style 선언 가운데
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
	
		
			for (String sheetName : Mylist) {
		
				sheetName = sheetName.replace(" ", "");

				if(sheetName.length() == 0) {
					sheetName = "기타";
				}
				Sheet sheet =null;
				sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}
				

				if (sheet == null) {
					return -1;
				} else {

					Row row_head = sheet.createRow(0);
				    
					int iIcol = 0;
	
					for (int k = 0; k < arr.length; k++) {
						Cell cell = row_head.createCell(iIcol);
						cell.setCellValue(arr[k]);
		
						if(iIcol == 2 || iIcol == 8 || iIcol == 11) {
							sheet.setColumnWidth(iIcol, 3000);
						} else if(iIcol == 5 || iIcol == 7) {
							sheet.setColumnWidth(iIcol, 10000);
						} else if(iIcol == 14) {
							sheet.setColumnWidth(iIcol, 6000);
						} else {
							sheet.setColumnWidth(iIcol, 4000); // 나머지
						}
						
						cell.setCellStyle(cs_center);
		
						iIcol++;
					}
					
					int idx = 1;
				
					OrderDao orderDao = new OrderDao();
					
					for (List<String> rowContents : sheetkyungdong) {
						// 시트 내용

						String value_expcd = rowContents.get(27);
						value_expcd = value_expcd.replace(" ", "");

						if(value_expcd.length() == 0) {
							value_expcd = "기타";
						}
						if(value_expcd.equals(sheetName) == false) { // 현재 시트에 속하지 않는 행은 건너뜀
							continue;
						}
						
						String temp_addr = "";
						String temp_addr2 = "";
						String temp_memo = "";
						String temp_memo2 = "";

			//		우편번호 도착영업소 받는분 전화번호 기타전화번호	주소	상세주소	품목명	수량	포장상태	개별단가(만원)	배송구분	운임	특별운임	기타운임	메모1	메모2	메모3	메모4	메모5
						
						Row row = sheet.createRow(idx);
						iIcol = 0;
						
						for(int j = 0; j < arr.length; j ++) {
							
							Cell cell = row.createCell(iIcol);  // 각각의 열을 생성
							
							if(j == 0) {	// 우편번호 
								cell = row.createCell(iIcol);
								String value = rowContents.get(5);
								cell.setCellValue(value);
							}else if(j == 1) {	// 도착영업소
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 2) {	// 받는분
								cell = row.createCell(iIcol);
								String value = rowContents.get(4);
								cell.setCellValue(value);
							}else if(j == 3) {	// 전화번호
								cell = row.createCell(iIcol);
								String value = rowContents.get(7).trim().equals("")? rowContents.get(8) : rowContents.get(7);
								if(orderDao.isPhonenumber(value)){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 4) {	// 기타전화번호
								cell = row.createCell(iIcol);
								String value = rowContents.get(8);
								if(orderDao.isPhonenumber(rowContents.get(8))){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 5) {	// 주소
								cell = row.createCell(iIcol);
								temp_addr = rowContents.get(6);
								if(rowContents.get(6).getBytes().length > 50 ){ 
									temp_addr = YDMAStringUtil.subStringBytes(rowContents.get(6)  , 50, 3); // 앞에 50byte 까지만 출력
								}	
								cell.setCellValue(temp_addr);
							}else if(j == 6) {	// 상세주소
								cell = row.createCell(iIcol);
								if(rowContents.get(6).getBytes().length > 50 ){ 
									temp_addr2 = rowContents.get(6).substring(temp_addr.length(), rowContents.get(6).length());
								}
								cell.setCellValue(temp_addr2);
							}else if(j == 7) {	// 품목명
								cell = row.createCell(iIcol);
								String value = rowContents.get(12);
								cell.setCellValue(value);
							}else if(j == 8) {	// 수량
								cell = row.createCell(iIcol);
								String value = rowContents.get(9);
								cell.setCellValue(value);
							}else if(j == 9) {	// 포장상태
								cell = row.createCell(iIcol);
								String value = "박스";
								cell.setCellValue(value);
							}else if(j == 10) {	// 개별단가(만원)
								cell = row.createCell(iIcol);
								String value = "100";
								cell.setCellValue(value);
							}else if(j == 11) {	// 배송구분
								cell = row.createCell(iIcol);
								String exp = ""; 
								if(rowContents.get(11).equals("착불")) { // 운임구분
									exp = "착택";
								} else {
									exp = "현택";
								}
								cell.setCellValue(exp);
							}else if(j == 12) {	// 운임
								cell = row.createCell(iIcol);
								String value = String.valueOf(Integer.parseInt(rowContents.get(9)) * Integer.parseInt(rowContents.get(10)));
								cell.setCellValue(value);
							}else if(j == 13) {	// 특별운임
								cell = row.createCell(iIcol);
								String value = "0";
								cell.setCellValue(value);
							}else if(j == 14) {	// 기타운임
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 15) {	// 메모1
								cell = row.createCell(iIcol);
								String value = rowContents.get(12); 
								cell.setCellValue(value);
							}else if(j == 16) {	// 메모2
								cell = row.createCell(iIcol);
								temp_memo = rowContents.get(13);
								if(rowContents.get(13).getBytes().length > 50 ){
									temp_memo = YDMAStringUtil.subStringBytes(rowContents.get(13)  , 50, 3); // 앞에 50byte 까지만 출력
								}
								cell.setCellValue(temp_memo);
							}else if(j == 17) {	// 메모3
								cell = row.createCell(iIcol);
								if(rowContents.get(13).getBytes().length > 50 ){ 
									temp_memo2 = rowContents.get(13).substring(temp_memo.length(), rowContents.get(13).length());
								}
								cell.setCellValue(temp_memo2);
							}else if(j == 18) {	// 메모4
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 19) {	// 메모5
								cell = row.createCell(iIcol);
								String value = ""; 
								cell.setCellValue(value);
							}
							
					
							XSSFCellStyle temp = null;
							temp = workbook.createCellStyle(); 

							if(rowContents.get(6).indexOf("제주") != -1) {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.CORAL.getIndex());
								temp.setFillForegroundColor(color_temp);
							} else {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.WHITE.getIndex());
								temp.setFillForegroundColor(color_temp);
							}

							if(j == 12 || j == 13 || j == 10) {
								temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
							} else if(j == 8 || j == 9 || j == 11) {
								temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
							} else {
								temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
							}

							temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
							cell.setCellStyle(temp);

							iIcol ++; // 오른쪽 열로 이동
						}
						idx++;
					}
				}
			}
						
			// 파일 생성
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		}catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;

	}

	/**
	 * Writes one sheet per distinct courier name with 17 of the 20 header columns. No., order time
	 * and zip code (header indexes 0, 1 and 3) are skipped, and the others are packed to the left.
	 */
	private int printExpPickupListhanjin(String dateStr, String seq, List<List<String>> sheetlotte) {

		try {

			String pickupexpPath = YDMASessonUtil
					.getAppPath((YDMAProperties.getInstance().getAppProperty("pickup.expPath")));

			String newfile = pickupexpPath + File.separator + "한진택배" + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			int i=0,i2;
			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
					"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호",
					"쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm=new ArrayList<String>();
			for(List<String> tempList : sheetlotte) {
				expcdnm.add(tempList.get(27));
			}
			
			List<String> uniqueItems = new ArrayList<String> (new HashSet<String>(expcdnm));
			
			// Excel File Create
			
			org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			 XSSFColor color_pass = new XSSFColor();
			 color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
	        /*색상 변경*/
	        XSSFCellStyle cs_left = workbook.createCellStyle();
	        cs_left.setAlignment((short) 1);
	        cs_left.setFillForegroundColor(color_normal);
	        cs_left.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_right = workbook.createCellStyle();
	        cs_right.setAlignment((short) 3);
	        cs_right.setFillForegroundColor(color_normal);
	        cs_right.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_center = workbook.createCellStyle();
	        cs_center.setAlignment((short) 2);
	        cs_center.setFillForegroundColor(color_normal);
	        cs_center.setFillPattern((short) 1);
	        
			Sheet sheet;
			
			for(String sheetName : uniqueItems) {
				sheetName=sheetName.replace(" ", "");
				if(sheetName.length()==0)
					sheetName="기타";
				 sheet = workbook.getSheet(sheetName);
				 if(sheet == null)
				  sheet = workbook.createSheet(sheetName);
				 
				 if(sheet==null)
						return -1;
				
				// 제목 열 만들기
				Row row_head = sheet.createRow(0);// 0부터 시작
				
				i2=0;
				// i walks the header list and i2 the sheet column; widths are keyed by i2.
				for (i = 0; i < headerColumns.length; i++) {
					if(i==0||i==1||i==3)
						continue;
					Cell cell = row_head.createCell(i2);
					cell.setCellValue(headerColumns[i]);
					if (i2 == 3)
						sheet.setColumnWidth(i2, 3000);
					else if (i2 == 4 || i2 == 5)
						sheet.setColumnWidth(i2, 2000);
					else if (i2 == 1 || i2 == 7)
						sheet.setColumnWidth(i2, 10000);
					else if (i2 == 8)
						sheet.setColumnWidth(i2, 6000);
					else
						// 나머지 칼럼
						sheet.setColumnWidth(i2, 4000);
					cell.setCellStyle(cs_center);
					i2++;
				}

				// Data Make
				int rowIdx = 1;
				String value;
				for (List<String> rowContents : sheetlotte) {
					
					String value_expcd = rowContents.get(27);
					value_expcd=value_expcd.replace(" ", "");
					if(value_expcd.length()==0)
						value_expcd="기타";
					
					if(value_expcd.equals(sheetName)==false)
						continue;
				
					Row row = sheet.createRow(rowIdx++);// 1부터 시작
					
					i2=0;	
					for (i = 0; i < headerColumns.length; i++) {
						//0(No.), 1(주문일시), 3(우편번호) 열은 미사용
						if(i==0||i==1||i==3)
							continue;
						
						
						Cell cell = row.createCell(i2);
						
						// Header index i reads row element i+2, so the recipient (header 2) is
						// element 4 and the address (header 4) is element 6.
						value=rowContents.get(i+2);
						
						// The fee (element 10) becomes a grade: 2000 and 2500 give A, 3000 gives
						// B, 4000 C and 5000 D. Other values stay as the amount.
						if(i==8) {
							if(rowContents.get(i+2).equals("2000"))
								value="A";
							else if(rowContents.get(i+2).equals("2500"))
								value="A";
							else if(rowContents.get(i+2).equals("3000"))
								value="B";
							else if(rowContents.get(i+2).equals("4000"))
								value="C";
							else if(rowContents.get(i+2).equals("5000"))
								value="D";
						}
						
						// The payment type is kept only for cash on delivery; anything else prints
						// as credit.
						if(i==9) {
							if(rowContents.get(i+2).equals("착불"))
								value=rowContents.get(i+2);
							else
								value="신용";
						}
						
							cell.setCellValue(value);
						cell.setCellStyle(cs_left);
						
						/* 셀 색상 변경 */
						// Rows whose address contains 제주 get a coral fill on every cell; all
						// others get white.
						XSSFCellStyle temp = fillStyle(workbook, rowContents.get(6).indexOf("제주") != -1);
				
						// These alignment styles are replaced by the fill style set just after, so
						// the cell keeps only that last style.
						if(i2==2 || i2==4 || i2==5 || i2==16 )
							  cell.setCellStyle(cs_right);
						else if(i2==3 || i2==6 || i2==10 || i2==11 )
							  cell.setCellStyle(cs_center);
						 
						
						// Sets the pattern on the shared fill style, which affects every cell
						// using it.
						temp.setFillPattern((short) 1);
						cell.setCellStyle(temp);
						i2++;
					}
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
		return 0;

	}

	/**
	 * Writes every row of the given list onto a single sheet with all 20 header columns, header
	 * index i reading row element i+2. It is used for the shared, freight and extra-fee groups;
	 * title names the file and decides the colouring.
	 */
	private int printExpPickupListGongyong(String dateStr, String seq, List<List<String>> sheet, String title) {

		try {

			String pickupexpPath = YDMASessonUtil
					.getAppPath((YDMAProperties.getInstance().getAppProperty("pickup.expPath")));

			String newfile = pickupexpPath + File.separator+title+".xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			int i=0;
			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
					"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호",
					"쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};
					
			// Excel File Create
			
			org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			 XSSFColor color_pass = new XSSFColor();
			 color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
	        /*색상 변경*/
	        XSSFCellStyle cs_left = workbook.createCellStyle();
	        cs_left.setAlignment((short) 1);
	        cs_left.setFillForegroundColor(color_normal);
	        cs_left.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_right = workbook.createCellStyle();
	        cs_right.setAlignment((short) 3);
	        cs_right.setFillForegroundColor(color_normal);
	        cs_right.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_center = workbook.createCellStyle();
	        cs_center.setAlignment((short) 2);
	        cs_center.setFillForegroundColor(color_normal);
	        cs_center.setFillPattern((short) 1);
	        
			Sheet sheetAll;
			
			
				sheetAll = workbook.createSheet("전체");
				 
				 if(sheetAll==null)
						return -1;
				
				// 제목 열 만들기
				excelProcessAmtNLotteHeader(headerColumns, sheetAll);

				// Data Make
				int rowIdx = 1;
				String value;
				for (List<String> rowContents : sheet) {
					Row row = sheetAll.createRow(rowIdx++);// 1부터 시작

					
					for (i = 0; i < headerColumns.length; i++) {
						
						Cell cell = row.createCell(i);
						
						value=rowContents.get(i+2);
						
							cell.setCellValue(value);
						
						/* 셀 색상 변경 */
						//공용은 제주만 
						XSSFCellStyle temp = fillStyle(workbook, title.equals("공용")&&rowContents.get(6).indexOf("제주") != -1);
						
						temp.setFillPattern((short) 1);
						cell.setCellStyle(temp);
						
					}
				}
			
			 
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			YDMAStringUtil.Print(" 출고 리스트 생성 종료");
			// Returns 0 on success, and also after an error once the dialog has been shown.
			return 0;
		} catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		return 0;
	}
	
	
	/**
	 * Same sheet-per-courier layout as printExpPickupListhanjin, without the fee grading. The
	 * own-mall code column instead lists the ERP codes for the row.
	 */
	private int printExpPickupListLotte(String dateStr, String seq, List<List<String>> sheetlotte) {

		try {

			String pickupexpPath = YDMASessonUtil
					.getAppPath((YDMAProperties.getInstance().getAppProperty("pickup.expPath")));

			String newfile = pickupexpPath + File.separator + "롯데택배" + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			int i=0,i2;
			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
					"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호",
					"쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm=new ArrayList<String>();
			for(List<String> tempList : sheetlotte) {
				expcdnm.add(tempList.get(27));
			}
			
			List<String> uniqueItems = new ArrayList<String> (new HashSet<String>(expcdnm));
			
			// Excel File Create
			
			org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			 XSSFColor color_pass = new XSSFColor();
			 color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
	        /*색상 변경*/
	        XSSFCellStyle cs_left = workbook.createCellStyle();
	        cs_left.setAlignment((short) 1);
	        cs_left.setFillForegroundColor(color_normal);
	        cs_left.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_right = workbook.createCellStyle();
	        cs_right.setAlignment((short) 3);
	        cs_right.setFillForegroundColor(color_normal);
	        cs_right.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_center = workbook.createCellStyle();
	        cs_center.setAlignment((short) 2);
	        cs_center.setFillForegroundColor(color_normal);
	        cs_center.setFillPattern((short) 1);
	        
			Sheet sheet;
			
			for(String sheetName : uniqueItems) {
				sheetName=sheetName.replace(" ", "");
				if(sheetName.length()==0)
					sheetName="기타";
				 sheet = workbook.getSheet(sheetName);
				 if(sheet == null)
				  sheet = workbook.createSheet(sheetName);
				 
				 if(sheet==null)
						return -1;
				
				// 제목 열 만들기
				Row row_head = sheet.createRow(0);// 0부터 시작
				
				i2=0;
				for (i = 0; i < headerColumns.length; i++) {
					if(i==0||i==1||i==3)
						continue;
					Cell cell = row_head.createCell(i2);
					cell.setCellValue(headerColumns[i]);
					if (i2 == 3)
						sheet.setColumnWidth(i2, 3000);
					else if (i2 == 4 || i2 == 5)
						sheet.setColumnWidth(i2, 2000);
					else if (i2 == 1 || i2 == 7)
						sheet.setColumnWidth(i2, 10000);
					else if (i2 == 8)
						sheet.setColumnWidth(i2, 6000);
					else
						// 나머지 칼럼
						sheet.setColumnWidth(i2, 4000);
					cell.setCellStyle(cs_center);
					i2++;
				}

				// Data Make
				int rowIdx = 1;
				String value;
				for (List<String> rowContents : sheetlotte) {
					
					String value_expcd = rowContents.get(27);
					value_expcd=value_expcd.replace(" ", "");
					if(value_expcd.length()==0)
						value_expcd="기타";
					
					if(value_expcd.equals(sheetName)==false)
						continue;
				
					Row row = sheet.createRow(rowIdx++);// 1부터 시작
					
					i2=0;	
					for (i = 0; i < headerColumns.length; i++) {
						//0(No.), 1(주문일시), 3(우편번호) 열은 미사용
						if(i==0||i==1||i==3)
							continue;
						
						
						Cell cell = row.createCell(i2);
						
						value=rowContents.get(i+2);
						
						
						if(i==9) {
							if(rowContents.get(i+2).equals("착불"))
								value=rowContents.get(i+2);
							else
								value="신용";
						}
						
						if(i==18)//자사몰코드
						{
							// One DAO query per row and sheet, keyed by date, round and No. The
							// codes are joined as "(A1,B2)", and no codes give "()".
							ProductMstDao mdao=new ProductMstDao();
							String ecountcd="(";
							List<List<String>> mstlist = mdao.getERPCodeList(rowContents.get(0),rowContents.get(1),rowContents.get(2));
							for(int e=0;e<mstlist.size();e++) {
								ecountcd+=(mstlist.get(e).get(0));
								if((e+1)<mstlist.size())
									ecountcd+=",";
							}
							ecountcd+=")";
							value=ecountcd;
 
						}
						
						cell.setCellValue(value);
						
						
						cell.setCellStyle(cs_left);
						
						/* 셀 색상 변경 */
						XSSFCellStyle temp = fillStyle(workbook, rowContents.get(6).indexOf("제주") != -1);
				
						if(i2==2 || i2==4 || i2==5 || i2==16 )
							  cell.setCellStyle(cs_right);
						else if(i2==3 || i2==6 || i2==10 || i2==11 )
							  cell.setCellStyle(cs_center);
						 
						
						temp.setFillPattern((short) 1);
						cell.setCellStyle(temp);
						i2++;
					}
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
		return 0;

	}
	
	/**
	 * Writes the four joint sub-tabs into one workbook, one sheet each, and every sheet has its
	 * own header layout and row writer.
	 */
	private int printExpPickupListHapdong(String dateStr, String seq, List<List<String>> sheetdeasin2, List<List<String>> sheetamt, List<List<String>> sheetlotte3500, List<List<String>> sheetcheonil) {

		CommonDao dao = new CommonDao();

		try {

			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));

			// 합동택배 포맷 -
			String newfile = pickupexpPath + File.separator + "합동택배" + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분",
					"사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계" };

			String[] headerColumns_CHEONIL = { "받는사람", "전화번호", "휴대폰번호", "우편번호", "주소", "품명", "수량", "운임구분", "운송구분", "배송메세지", "업체명", "주문번호",
					"거래처전화번호", "적용품명" };

			String[] headerColumns_DAESIN = { "발화주전화", "발화주명", "수화주전화1", "수화주전화2", "수화주명", "우편번호", "수화주주소", "품명", "포장", "수량", "지불", "운송상품",
					"총운임", "품명", "집하소" };

			// cell color 변경
			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());

			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			// ### 대신택배 ###
			Sheet sheetDEASIN = workbook.createSheet("대신택배");

			if (null == sheetDEASIN) {
				return -1;
			}

			excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);

			int rowIdxDEASIN = 1;
			
			// ### 택배비초과 ###
			Sheet sheetAmt = workbook.createSheet("택배비초과");
			if (null == sheetAmt) {
				return -1;
			}
			excelProcessAmtNLotteHeader(headerColumns, sheetAmt);

			int rowIdxAmt = 1;
			
			// ### 롯데-3500원미만 ###
			Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
			if (null == sheetlotte) {
				return -1;
			}
			excelProcessAmtNLotteHeader(headerColumns, sheetlotte);

			int rowIdxlotte = 1;
			
			// ### 천일택배_신양식 ###
			Sheet sheetCheonil = workbook.createSheet("천일택배_신양식");

			if (null == sheetCheonil) {
				return -1;
			}

			excelProcessCheonilHeader(headerColumns_CHEONIL, sheetCheonil);

			int rowIdxcheonil = 1;		

			// The first, third and fourth sheets take their row index from the caller, which
			// increments it; the fee-excess writer returns the next index instead.
			for (List<String> rowdeasin : sheetdeasin2) {
				// 대신택배
				excelProcessUnableAreaToExpress(workbook, sheetDEASIN, rowIdxDEASIN, rowdeasin);
				rowIdxDEASIN++;
			}

			for (List<String> rowamt : sheetamt) {

				// excel write - 택배비초과
				rowIdxAmt = excelProcess50000Uper(headerColumns, workbook, sheetAmt, rowIdxAmt, rowamt);

			}

			for (List<String> rowlotte3500 : sheetlotte3500) {

				// 3500미만 롯데 합동택배에 기재
				excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte, rowlotte3500);
				rowIdxlotte++;

			}

			for (List<String> rowcheonil : sheetcheonil) {

				// 천일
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

	//대신택배 리스트 index title
	private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {
		// Header of 15 columns: address column 6 is widest, column 13 next, and columns 0 and 3
		// narrowest.
		Row row_head = sheetDEASIN.createRow(0);
		for(int i=0;i<headerColumns_DAESIN.length;i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_DAESIN[i]);
			
			if(i == 0 || i == 3) {
				sheetDEASIN.setColumnWidth(i, 2000);
			}else if(i == 6) {
				sheetDEASIN.setColumnWidth(i, 10000);
			}else if(i == 13) {
				sheetDEASIN.setColumnWidth(i, 8000);
			}else {
				sheetDEASIN.setColumnWidth(i, 3000);
			}
		}
	}
	
	//택배비초과 , 롯데 3500원 미만 리스트 index title
	private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
		
		// Header shared by the fee-excess, under-3,500 and single-sheet exports: address (4) and
		// product (10) are wide, and message (11) is medium.
		Row row_head = sheetlotte.createRow(0);
		
		for(int i=0;i<headerColumns.length;i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns[i]);
			if(i == 4 || i == 10) {
				sheetlotte.setColumnWidth(i, 10000);
			}else if(i == 11) {
				sheetlotte.setColumnWidth(i, 5000);
			}else {
				sheetlotte.setColumnWidth(i, 3000);
			}
		}
		
	}
	
	//천일택배 신양식 리스트 index header
	private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {
		
		// Header of the 14-column carrier form; address column 4 is widest.
		Row row_head = sheetcheonil.createRow(0);
		
		for(int i=0;i<headerColumns_CHEONIL.length;i++) {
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

	//대신택배 리스트 rowcontents insert
	private void excelProcessUnableAreaToExpress(XSSFWorkbook workbook, Sheet sheetDEASIN, int rowIdxDEASIN, List<String> rowContents) {

		// Fills one row of the first joint sheet: fixed sender values in columns 0 and 1,
		// recipient data from the row, and column 3 left empty.
		Row row2 = sheetDEASIN.createRow(rowIdxDEASIN);

		Cell cell = row2.createCell(0);
		cell.setCellValue("0200000000");


		cell = row2.createCell(1);
		cell.setCellValue("샘플상사");

		cell = row2.createCell(2);
		cell.setCellValue(rowContents.get(7));

		cell = row2.createCell(4);
		cell.setCellValue(rowContents.get(4));

		cell = row2.createCell(5);
		cell.setCellValue(rowContents.get(5));

		cell = row2.createCell(6);
		cell.setCellValue(rowContents.get(6));

		cell = row2.createCell(7);
		cell.setCellValue("가구");

		cell = row2.createCell(8);
		cell.setCellValue("박스");

		cell = row2.createCell(9);
		cell.setCellValue(rowContents.get(9));

		cell = row2.createCell(10);
		cell.setCellValue(rowContents.get(11));

		cell = row2.createCell(11);
		cell.setCellValue("택배");

		cell = row2.createCell(12);
		String value ="";
		//택배비가 5천원 미만이면 5천원으로 계산
		if(Integer.parseInt(rowContents.get(10)) < 5000) {
			// A unit fee under 5000 is raised to 5000: quantity 2 at 4000 gives 10000, while at
			// 6000 it gives 12000.
			value = String.valueOf((5000*Integer.parseInt(rowContents.get(9))));
		}else {
			value = String.valueOf(((Integer.parseInt(rowContents.get(10)))*(Integer.parseInt(rowContents.get(9)))));
		}

		cell.setCellValue(value);

		cell = row2.createCell(13);
		cell.setCellValue(rowContents.get(12)); //agent_recv_nm

		// 제주행 주문서 가구색상 처리 - CORAL

		XSSFCellStyle temp = fillStyle(workbook, rowContents.get(6).indexOf("제주") != -1);
		// Only the last cell written, column 13, receives the fill style.
		temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		cell.setCellStyle(temp);

	}
	
	// The cells of a workbook share one fill style per colour: a style made for each cell runs
	// past the workbook's style limit on a list of a few thousand rows, and the export fails.
	private XSSFWorkbook fillWorkbook;
	/**
	 * Shared fill styles for the workbook held in fillWorkbook: coral for rows whose address
	 * contains the Jeju region name, white for the rest.
	 */
	private XSSFCellStyle fillJeju;
	private XSSFCellStyle fillWhite;

	/**
	 * Caches two styles per workbook by identity, and a different workbook replaces the cache.
	 * Callers set fill pattern and alignment on the returned style, so such a change applies to
	 * every cell sharing it.
	 */
	private XSSFCellStyle fillStyle(XSSFWorkbook workbook, boolean jeju) {
		if (fillWorkbook != workbook) {
			fillWorkbook = workbook;
			XSSFColor color_jeju = new XSSFColor();
			color_jeju.setIndexed(IndexedColors.CORAL.getIndex());
			fillJeju = workbook.createCellStyle();
			fillJeju.setFillForegroundColor(color_jeju);
			XSSFColor color_white = new XSSFColor();
			color_white.setIndexed(IndexedColors.WHITE.getIndex());
			fillWhite = workbook.createCellStyle();
			fillWhite.setFillForegroundColor(color_white);
		}
		return jeju ? fillJeju : fillWhite;
	}

	//택배비초과 리스트 rowcontents insert
	private int excelProcess50000Uper(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetAmt, int rowIdxAmt, List<String> rowContents) {
		
		
		// Writes all 20 header columns from row elements i+2 and returns the next row index.
		Row row = sheetAmt.createRow(rowIdxAmt);

		for (int i = 0; i < headerColumns.length; i++) {

			Cell cell = row.createCell(i);

			String value = rowContents.get(i+2);
			cell.setCellValue(value);

			// 제주행 주문서 가구색상 처리 - CORAL

			XSSFCellStyle temp = fillStyle(workbook, rowContents.get(6).indexOf("제주") != -1);
			temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cell.setCellStyle(temp);
		}

		rowIdxAmt++;
		return rowIdxAmt;
	}
	
	//롯데택배 3500원 미만 rowcontents insert
	private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte, int rowIdxlotte,
			List<String> rowContents) {
		// Same cell mapping as the fee-excess writer; the caller advances the row index.
		Row row2 = sheetlotte.createRow(rowIdxlotte);

		for (int i = 0; i < headerColumns.length; i++) {

			Cell cell = row2.createCell(i);

			String value = rowContents.get(i+2);
			cell.setCellValue(value);

			// 제주행 주문서 가구색상 처리 - CORAL

			XSSFCellStyle temp = fillStyle(workbook, rowContents.get(6).indexOf("제주") != -1);
			temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cell.setCellStyle(temp);

		}
	}
	
	//천일택배 신양식 rowcontents insert
	private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil, int rowIdxcheonil, List<String> rowContents) {
		
		// Maps row fields to the 14-column carrier form; column 12 gets no value.
		Row row2 = sheetcheonil.createRow(rowIdxcheonil);
		Cell cell = null;

		for (int i = 0; i < headerColumns_CHEONIL.length; i++) {

			if(i == 0) {
				cell = row2.createCell(i);
				String value = rowContents.get(4);
				cell.setCellValue(value);
			}else if(i == 1) {
				cell = row2.createCell(i);
				String value = rowContents.get(7); //handphone
				cell.setCellValue(value);
			}else if(i==2) {
				cell = row2.createCell(i);
				String value = rowContents.get(8); //phone
				cell.setCellValue(value);
			}else if(i==3) {
				cell = row2.createCell(i);
				String value = rowContents.get(5);
				cell.setCellValue(value);
			}else if(i==4) {
				cell = row2.createCell(i);
				String value = rowContents.get(6);
				cell.setCellValue(value);
			}else if(i == 5) {
				// The product name is a fixed word plus fee / 100, so fee 3500 gives the word plus
				// "35". A non-numeric fee appends the raw text instead.
				cell = row2.createCell(i);
				String value = "가구";
				try {
					int iVal = Integer.parseInt(rowContents.get(10));
					iVal = iVal / 100;
					String str1 = Integer.toString(iVal);
					cell.setCellValue(value.concat(str1));
				}catch(Exception e) {
					cell.setCellValue(value.concat(rowContents.get(10)));
				}
				
			}else if(i == 6) {
				cell = row2.createCell(i);
				String value = rowContents.get(9);
				cell.setCellValue(value);
			}else if (i == 7) {
				cell = row2.createCell(i);
				String value = rowContents.get(11);
				cell.setCellValue(value);
			}else if (i == 8) {
				cell = row2.createCell(i);
				String value = rowContents.get(15);
				cell.setCellValue(value);
			}else if (i == 9) {
				cell = row2.createCell(i);
				String value = rowContents.get(13);
				cell.setCellValue(value);
			}else if (i == 10) {
				cell = row2.createCell(i);
				String value = rowContents.get(17);
				cell.setCellValue(value);
			}else if(i == 11) {
				cell = row2.createCell(i);
				String value = rowContents.get(16);
				cell.setCellValue(value);
			}else if(i == 13) {
				cell = row2.createCell(i);
				String value = rowContents.get(12);
				cell.setCellValue(value);
			}

			// 제주행 주문서 가구색상 처리 - CORAL

			XSSFCellStyle temp = fillStyle(workbook, rowContents.get(6).indexOf("제주") != -1);
			// Alignment is set on the shared style, so the last column written decides the
			// alignment of all cells with that fill.
			if(i==7||i==8||i==19) {
				temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			}
			else if(i==1||i==5||i==6||i==9||i==13||i==14) {
				temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			}else {
				temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			}
			temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cell.setCellStyle(temp);

		}
	}

	/**
     * 주문일 설정
     * 
     * @param year  년도
     * @param month 월
     * @param day   일
     */
	public void setUploadDate(int year, int month, int day) {
		// The month goes to the picker unchanged, so callers pass SWT's zero-based month.
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
    }
    
    /**
     * 차수 선택
     * 
     * @param seq 선택할 차수 index
     */
	public void setUploadSeq(int seq) {
		// Index 0 is round 1.
		cb_ordseq.select(seq);
    }
	
	 // 합동택배 보내지는 행 색상 변경
    class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Returns element columnIndex of the row; a row shorter than the column count throws
		 * IndexOutOfBoundsException.
		 */
		public String getColumnText(Object element, int columnIndex) {
			List<String> rowContent = (List<String>) element;

			String value = "";
					
			value = rowContent.get(columnIndex);
					
			return value;
		}

		/**
		 * Only column 0 is coloured, so each row is counted and checked once per paint of that
		 * cell; other columns keep the default colour.
		 */
		public Color getBackground(Object element, int columnIndex) {

			Color bgColor = null;

			List<String> list = (List<String>) element;
			if (columnIndex == 0) {

				// count grows on every repaint, not only on the first load. It drives the progress
				// window until it reaches the size of sheetContents.
				count++;
                
                if(sheetContents.size()>count) {
                	bar1.setMaximum(sheetContents.size());
                	bar1.setValue(count);
                	bar1.setStringPainted(true);
                	frame1.setVisible(true);
                } else {
                	frame1.setVisible(false);
                }

				String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
				String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
				
				// 지역별 택배비 합계 기준 초과 행 색상 처리
				if (!list.get(9).equals("0") && !list.get(10).equals("0")) {
					// Makes one database query per painted row: the summed fee for the recipient
					// on this date and round. Capital-area addresses over 50000 turn green and
					// others over 100000 turn grey, and column 40 of such a row is set to "1".
					// Exactly 50000 in the capital area stays white, and rows with a quantity or
					// fee of "0" skip the query.
					try {
						PickupDao dao = new PickupDao();
						if (list.get(6).contains("서울")||list.get(6).contains("인천")||
								list.get(6).contains("경기")) {
							int result = dao.getSumExpress(dateStr, seq, list.get(4));// 더해지고 있는 탁송비
							if (result > 50000) {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
								list.set(40, "1");
							} else {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
							}
	
						}else {
							int result = dao.getSumExpress(dateStr, seq, list.get(4));// 더해지고 있는 탁송비
							if (result > 100000) {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_GRAY);
								list.set(40, "1");
							} else {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
							}
	
						} 
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			return bgColor;

		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
}
