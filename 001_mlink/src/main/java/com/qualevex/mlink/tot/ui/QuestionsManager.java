/*
 * Builds an SWT panel for browsing customer inquiries gathered from shopping malls and writing
 * answers to them. The filter controls at the top feed getQuestList. It asks QuestListDao for
 * rows, replaces the status codes in column 1 with labels and hands the list to a Nebula grid.
 * Each row is a List<String> whose positions follow column_name. Selecting a row copies its fields
 * into a fixed-position detail panel, where a draft answer is built from header and footer
 * templates and saved against the row's column 19 key. The toolbar sends selected rows through
 * SabangNetDao in batches of 300, forces a status change, opens the template and bulk-edit
 * dialogs, or writes the grid input to an .xlsx file, and several of these actions reload the list
 * afterwards.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMACommonCode;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.AutomationDao;
import com.qualevex.mlink.tot.data.dao.QuestListDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Keeps every widget in a field so the handlers can read the filters and fill the detail area. DAO
 * calls are made directly inside button and selection handlers, so they run on the calling UI
 * thread with no background job.
 */
public class QuestionsManager extends Composite {

	/**
	 * Identifier string for the panel; TITLE below is the title of every message dialog this panel
	 * opens.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.QuestionsManager.ID" ;
	static String host;
	public static  String TITLE = "문의답변" ;
	String rn = "\r\n";

	/**
	 * Grid columns in row order, each entry being {header, width in pixels}; position i is also
	 * the index into every row List<String>. A width of "0" (or "00", which also parses to 0)
	 * hides the column on screen, but the column still exists and is exported. The Excel export
	 * reuses these widths times 30, so 500 becomes 15000 in POI's 1/256-character units, about 58
	 * characters.
	 */
	String[][] column_name = {
			{"No.", "50"},
			{"처리구분", "0"},
			{"쇼핑몰", "100"},
			{"쇼핑몰ID", "0"},
			{"고객등록일자","0"},
			{"수집일자","0"},
			{"CS구분", "80"},
			{"품번코드", "00"},
			{"쇼핑몰상품코드","0"},
			{"쇼핑몰주문번호", "0"},
			{"문의제목", "200"},
			{"상품명", "300"},
			{"문의내용", "500"},
			{"답변 및 안내", "500"},
			{"작성자", "0"},
			{"답변자", "80"},
			{"답변저장일자", "120"},
			{"답변송신일자", "120"},
			{"자체상품코드", "0"},
			{"사방넷일련번호", "0"}
	};

	

	int selectedRowNoMst = -1;
	QuestionDialog qtm;
	QuestionDialog2 qtm2;
	QuestionDetails qtd;
	QuestionDetails2 qtd2;
	DateTime dateTime_to_sb;
	DateTime dateTime_from_sb;
	Composite composite_table;
	Button btn_defaultDate;
	DateTime dateTime_from_db;
	DateTime dateTime_to_db;
	Composite composite_stack;
	Composite composite_date;
	private Composite composite_2;
	private Composite composite_3;
	private Composite composite_4;
	private Label label_2;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label label_5;
	private Label label_6;
	private Label label_7;
	private Label label_8;
	private Combo dateofcollection;
	private ComboViewer dateofcollectioncombo;
	private Button today;
	private Button week1;
	private Button currentmonth;
	private Button month1;
	private Button month3;
	private Label label_9;
	private Combo dateofcollection1;
	private ComboViewer dateofcollectioncombo1;
	private Combo order;
	private ComboViewer ordercombo;
	private Combo shoppingmall;
	private ComboViewer shoppingmallcombo;
	private Combo shoppingid;
	private ComboViewer shoppingidcombo;
	private Label label_10;
	private Button btnall;
	private Button btnnew;
	private Button btnanswer;
	private Button btnsend;
	private Button btnswitch;
	private Combo productCode;
	private ComboViewer productCodecombo;
	private Button btnSearch;
	private Text txt_search_condition;
	private Composite composite_8;
	private Label label;
	private Button btnmanage;
	private Button btntrans;
	private Button btnmater;
	private Button btnsend1;
	private Button btnscreen;
	private Composite composite_9;
	private Composite composite_10;
	private Button btnEnroll;
	private Grid table;
	private GridTableViewer tableViewer;
	private Label label_4;
	public int writing_Count=0;
	public int cur_Page=0;
	private Button button_5;
	/**
	 * Row count of the last successful query, shown in label_4 as "자료수 : n건".
	 */
	int len =0;
	/**
	 * Builds the filter rows, the toolbar, the absolute-positioned detail panel and the grid, then
	 * presets a one-week date range and loads the mall and template combos; no query runs until
	 * the user searches. The style argument is not used, since the panel is always created with
	 * SWT.NONE.
	 */
	public QuestionsManager(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		// First filter row in 14 grid columns: date type, from/to pickers, quick-range buttons, a
		// spacer and the two sort controls.
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_1 = new GridLayout(14, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		label_6 = new Label(composite_1, SWT.NONE);
		GridData gd_label_6 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_6.widthHint = 70;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("일자");
		dateofcollectioncombo = new ComboViewer(composite_1, SWT.READ_ONLY);
		dateofcollection = dateofcollectioncombo.getCombo();
		
		// getQuestList sends the selection index (0, 1 or 2), not the text, so reordering these
		// items changes what the query filters on.
		dateofcollection.setItems(new String[] {"수집일자", "고객등록일", "송신일"});
		dateofcollection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		dateofcollection.select(0);
		dateTime_from_db = new DateTime(composite_1, SWT.BORDER);

		dateTime_to_db = new DateTime(composite_1, SWT.BORDER);
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		// Each quick-range button only resets the pickers through setDefaultDate; none of them
		// starts a search.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});
		
		week1 = new Button(composite_1, SWT.NONE);
		week1.setText("1주일");
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		
		currentmonth = new Button(composite_1, SWT.NONE);
		currentmonth.setText("당월");
		currentmonth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});
		
		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1개월");
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		
		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3개월");
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		
		composite_stack = new Composite(composite_1, SWT.NONE);
		composite_stack.setLayout(new StackLayout());
		composite_stack.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		
		

		composite_date = new Composite(composite_stack, SWT.NONE);
		GridLayout gl_composite_date = new GridLayout(1, false);
		gl_composite_date.marginWidth = 0;
		gl_composite_date.marginHeight = 0;
		composite_date.setLayout(gl_composite_date);
		
		
		
		
		// Spacer that takes the spare horizontal space and pushes the sort controls to the right
		// edge.
		Label lb_space = new Label(composite_1, SWT.NONE);
		lb_space.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lb_space.setText("\t\t\t\t\t         ");
		
		label_9 = new Label(composite_1, SWT.NONE);
		GridData gd_label_9 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_9.widthHint = 70;
		label_9.setLayoutData(gd_label_9);
		label_9.setText("정렬순서");
		dateofcollectioncombo1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		dateofcollection1 = dateofcollectioncombo1.getCombo();
		
		// Sort key, sent to the query as its selection index 0 to 3.
		dateofcollection1.setItems(new String[] {"수집일", "고객등록일", "전송일", "처리일자"});
		GridData gd_combo_4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_4.widthHint = 70;
		dateofcollection1.setLayoutData(gd_combo_4);
		dateofcollection1.select(0);
		
		ordercombo = new ComboViewer(composite_1, SWT.READ_ONLY);
		order = ordercombo.getCombo();
		// Unlike the other combos, the sort direction is passed to the query as its trimmed text.
		order.setItems(new String[] {"내림차순", "오름차순"});
		GridData gd_combo_5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_5.widthHint = 70;
		order.setLayoutData(gd_combo_5);
		order.select(0);
		
		composite_2 = new Composite(composite, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_2.setLayout(new GridLayout(12, false));
		
		label_7 = new Label(composite_2, SWT.NONE);
		GridData gd_label_7 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_7.widthHint = 70;
		label_7.setLayoutData(gd_label_7);
		label_7.setText("선택사항");
		shoppingmallcombo = new ComboViewer(composite_2, SWT.READ_ONLY);
		shoppingmall = shoppingmallcombo.getCombo();
		// Placeholder until getShopname fills the real list at the end of the constructor; every
		// selection rebuilds the ID combo through getShopid.
		shoppingmall.setItems(new String[] {"쇼핑몰선택"});
		shoppingmall.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		shoppingmall.select(0);
		shoppingmall.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getShopid();
			}
		});
		
		shoppingidcombo = new ComboViewer(composite_2, SWT.READ_ONLY);
		shoppingid = shoppingidcombo.getCombo();
		shoppingid.setItems(new String[] {"쇼핑몰ID"});
		GridData gd_shoppingid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_shoppingid.widthHint = 100;
		shoppingid.setLayoutData(gd_shoppingid);
		shoppingid.select(0);
		
		label_1 = new Label(composite_2, SWT.NONE);
		label_1.setText("\t\t\t\t\t\t\t\t\t\t      ");
		label_10 = new Label(composite_2, SWT.NONE);
		GridData gd_label_10 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_10.widthHint = 70;
		label_10.setLayoutData(gd_label_10);
		label_10.setText("처리구분");
		
		// The five status checkboxes act like radio buttons: checking one clears the other four in
		// its getTreatment handler. Unchecking can leave all five clear, which getQuestList treats
		// the same as "전체" (empty status). Only "신규접수" starts checked.
		btnall = new Button(composite_2, SWT.CHECK);
		btnall.setText("전체");
		btnall.setSelection(false);
		btnall.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getTreatment();
			}
		});
		btnnew = new Button(composite_2, SWT.CHECK);
		btnnew.setText("신규접수");
		btnnew.setSelection(true);
		btnnew.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getTreatment1();
			}
		});
		btnanswer = new Button(composite_2, SWT.CHECK);
		btnanswer.setText("답변저장");
		btnanswer.setSelection(false);
		btnanswer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getTreatment2();
			}
		});
		btnsend = new Button(composite_2, SWT.CHECK);
		btnsend.setText("답변송신");
		btnsend.setSelection(false);
		btnsend.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getTreatment3();
			}
		});
		btnswitch = new Button(composite_2, SWT.CHECK);
		btnswitch.setText("강제전환");
		btnswitch.setSelection(false);
		btnswitch.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getTreatment4();
			}
		});
		
		composite_3 = new Composite(composite_2, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		composite_3.setLayout(new StackLayout());
		
		composite_4 = new Composite(composite_3, SWT.NONE);
		GridLayout gl_composite_4 = new GridLayout(1, false);
		gl_composite_4.marginWidth = 0;
		gl_composite_4.marginHeight = 0;
		composite_4.setLayout(gl_composite_4);
		new Label(composite_2, SWT.NONE);
		
		composite_5 = new Composite(composite, SWT.NONE);
		composite_5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_5.setLayout(new GridLayout(6, false));
		
		label_8 = new Label(composite_5, SWT.NONE);
		GridData gd_label_8 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_8.widthHint = 70;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("검색조건");
		
		productCodecombo = new ComboViewer(composite_5, SWT.READ_ONLY);
		productCode = productCodecombo.getCombo();
		
		// Chooses which field the search text is matched against; sent to the query as selection
		// index 0 to 6.
		productCode.setItems(new String[] {"쇼핑몰상품코드", "품번코드", "쇼핑몰주문번호", "상품명", "작성자명", "쇼핑몰ID", "답변자"});
		GridData gd_productCode = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_productCode.widthHint = 100;
		productCode.setLayoutData(gd_productCode);
		productCode.select(0);
		
		txt_search_condition = new Text(composite_5, SWT.BORDER);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 300;
		txt_search_condition.setLayoutData(gd_text);
		// Changes the shell's input-method mode each time the search box gains focus.
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		// Enter or keypad Enter runs the same search as the search button.
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					getQuestList();
				}
			}
		});
		
		composite_6 = new Composite(composite_5, SWT.NONE);
		composite_6.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		composite_6.setLayout(new StackLayout());
		
		composite_7 = new Composite(composite_6, SWT.NONE);
		GridLayout gl_composite_7 = new GridLayout(1, false);
		gl_composite_7.marginWidth = 0;
		gl_composite_7.marginHeight = 0;
		composite_7.setLayout(gl_composite_7);
		
		btnSearch = new Button(composite_5, SWT.NONE);
		btnSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getQuestList();
			}
		});
		btnSearch.setToolTipText("검색하기");
		btnSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		label_5 = new Label(composite_5, SWT.NONE);
		label_5.setText("");
		
		

		composite_8 = new Composite(composite, SWT.NONE);
		composite_8.setLayout(new GridLayout(9, false));
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Initialised with len, which is 0 at this point; getQuestList rewrites it after each
		// non-empty result.
		label_4 = new Label(composite_8, SWT.NONE);
		label_4.setText("자료수 : "+len+"건");
		
		label = new Label(composite_8, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		composite_9 = new Composite(composite_8, SWT.NONE);
		composite_9.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		composite_9.setLayout(new StackLayout());
		
		composite_10 = new Composite(composite_9, SWT.NONE);
		GridLayout gl_composite_10 = new GridLayout(1, false);
		gl_composite_10.marginWidth = 0;
		gl_composite_10.marginHeight = 0;
		composite_10.setLayout(gl_composite_10);
		// Toolbar buttons for bulk edit, template registration and management, sending, forced
		// status change and Excel export, each delegating to one method of this class.
		button_5 = new Button(composite_8, SWT.NONE);
		button_5.setText("일괄수정");
		button_5.setToolTipText("자료일괄수정하기");
		button_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/changeOperation.gif"));
		button_5.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				QuestionDetails2();
			}
		});
		
		btnEnroll = new Button(composite_8, SWT.NONE);
		btnEnroll.setText("인사말등록");
		btnEnroll.setToolTipText("머리말/꼬리말 등록하기");
		btnEnroll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/testable.png"));
		btnEnroll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				QuestionDialog();
			}
		});
		
		btnmanage = new Button(composite_8, SWT.NONE);
		btnmanage.setText("인사말관리");
		btnmanage.setToolTipText("머리말/꼬리말 관리하기");
		btnmanage.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/file_obj.gif"));
		btnmanage.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				QuestionDialog2();
			}
		});
		
		btnsend1 = new Button(composite_8, SWT.NONE);
		btnsend1.setText("답변송신");
		btnsend1.setToolTipText("쇼핑몰 답변송신하기");
		btnsend1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/export.gif"));
		btnsend1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				sendToSabangNet();
			}
		});
		
		
		
		btntrans = new Button(composite_8, SWT.NONE);
		btntrans.setText("강제전환");
		btntrans.setToolTipText("강제전환하기");
		btntrans.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/changeOperation.gif"));
		btntrans.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				transUpdate();
			}
		});
		
		btnmater = new Button(composite_8, SWT.NONE);
		btnmater.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/excel.jpg"));
		btnmater.setText("엑셀저장");
		btnmater.setToolTipText("엑셀저장하기");
		btnmater.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
	     
		
		
		
		
		
		
		
		
      
        
        
        
        
		// Detail panel with a null layout, so every child is placed by setBounds in fixed pixels
		// and does not reflow. The rightmost combo ends near x = 1794, so a narrower window clips
		// it.
		composite_11 = new Composite(composite, SWT.BORDER);
		composite_11.setLayout(null);
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		label_3 = new Label(composite_11, SWT.NONE);
		label_3.setText("상품명");
		label_3.setBounds(5, 5, 100, 20);
		
		label_11 = new Label(composite_11, SWT.NONE);
		label_11.setText("자체상품코드");
		label_11.setBounds(5, 35, 100, 20);
		
		label_12 = new Label(composite_11, SWT.NONE);
		label_12.setText("주문번호");
		label_12.setBounds(5, 65, 100, 20);
		
		label_13 = new Label(composite_11, SWT.NONE);
		label_13.setText("작성자");
		label_13.setBounds(5, 125, 100, 20);
		
		label_15 = new Label(composite_11, SWT.NONE);
		label_15.setText("쇼핑몰코드");
		label_15.setBounds(285, 35, 100, 20);
		
		label_16 = new Label(composite_11, SWT.NONE);
		label_16.setText("수집일");
		label_16.setBounds(5, 95, 100, 20);
		
		label_17 = new Label(composite_11, SWT.NONE);
		label_17.setText("답변자");
		label_17.setBounds(285, 125, 100, 20);
		
		label_18 = new Label(composite_11, SWT.NONE);
		label_18.setText("답변송신일자");
		label_18.setBounds(285, 95, 100, 20);
		
		label_19 = new Label(composite_11, SWT.NONE);
		label_19.setText("쇼핑몰명");
		label_19.setBounds(285, 65, 100, 20);
		
		// The summary fields are disabled display-only boxes; setCsListSetting fills them and
		// setDefaultSetting empties them.
		txt_prodnm = new Text(composite_11, SWT.BORDER);
		txt_prodnm.setEnabled(false);
		txt_prodnm.setBounds(110, 5, 435, 24);
		
		txt_prodcd = new Text(composite_11, SWT.BORDER);
		txt_prodcd.setEnabled(false);
		txt_prodcd.setBounds(110, 34, 150, 24);
		
		txt_orderno = new Text(composite_11, SWT.BORDER);
		txt_orderno.setEnabled(false);
		txt_orderno.setBounds(110, 63, 150, 24);
		
		txt_sujib = new Text(composite_11, SWT.BORDER);
		txt_sujib.setEnabled(false);
		txt_sujib.setBounds(110, 92, 150, 24);
		
		txt_writer = new Text(composite_11, SWT.BORDER);
		txt_writer.setEnabled(false);
		txt_writer.setBounds(110, 121, 150, 24);
		
		txt_shopcd = new Text(composite_11, SWT.BORDER);
		txt_shopcd.setEnabled(false);
		txt_shopcd.setBounds(395, 34, 150, 24);
		
		txt_shopnm = new Text(composite_11, SWT.BORDER);
		txt_shopnm.setEnabled(false);
		txt_shopnm.setBounds(395, 63, 150, 24);
		
		txt_send = new Text(composite_11, SWT.BORDER);
		txt_send.setEnabled(false);
		txt_send.setBounds(395, 92, 150, 24);
		
		txt_answer = new Text(composite_11, SWT.BORDER);
		txt_answer.setEnabled(false);
		txt_answer.setBounds(395, 121, 150, 24);
		
		// setEditable(false) rather than setEnabled(false), so the question text cannot be changed
		// but its scroll bar still works.
		txt_questct = new Text(composite_11, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		txt_questct.setEditable(false);
		txt_questct.setBounds(653, 32, 435, 114);
		
		txt_title = new Text(composite_11, SWT.BORDER);
		txt_title.setEnabled(false);
		txt_title.setBounds(653, 5, 435, 24);
		
		// Shows the row's stored answer from column 13; saving reads txt_answersend below, not
		// this field.
		txt_answercon = new Text(composite_11, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		txt_answercon.setBounds(1203, 5, 435, 80);
		
		// Draft answer that setSaveAnswer stores. Header and footer templates are merged into it,
		// and selecting another row does not overwrite it.
		txt_answersend = new Text(composite_11, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		txt_answersend.setBounds(1203, 85, 400, 58);
		
		Label label_20 = new Label(composite_11, SWT.NONE);
		label_20.setAlignment(SWT.RIGHT);
		label_20.setText("문의제목");
		label_20.setBounds(580, 7, 70, 20);
		
		Label label_22 = new Label(composite_11, SWT.NONE);
		label_22.setText("문의");
		label_22.setBounds(612, 65, 35, 20);
		
		Label label_23 = new Label(composite_11, SWT.NONE);
		label_23.setText("내용");
		label_23.setBounds(612, 85, 35, 20);
		
		label_21 = new Label(composite_11, SWT.NONE);
		label_21.setText("답변");
		label_21.setBounds(1164, 23, 35, 20);
		
		label_24 = new Label(composite_11, SWT.NONE);
		label_24.setText("내용");
		label_24.setBounds(1164, 43, 35, 20);
		
		// Saves the draft for the selected row only, even when several rows are selected.
		btn_save = new Button(composite_11, SWT.NONE);
		btn_save.setText("저장");
		btn_save.setBounds(1603, 85, 35, 58);
		btn_save.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setSaveAnswer();
			}
		});
		
		// Header template chooser. getHeader fills its items with a fixed first item "머리말", and
		// picking an item prepends that template's text to the draft.
		comboViewer = new ComboViewer(composite_11, SWT.READ_ONLY);
		combo = comboViewer.getCombo();
		combo.setBounds(1644, 74, 150, 30);
		combo.setItems(new String[] {});
		combo.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		combo.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		combo.select(0);
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getAnswsHead();
			}
		});
		
		// Footer template chooser, filled the same way with "꼬리말" first; picking an item appends
		// that template's text to the draft.
		comboViewer_1 = new ComboViewer(composite_11, SWT.READ_ONLY);
		combo_1 = comboViewer_1.getCombo();
		combo_1.setBounds(1644, 111, 150, 30);
		combo_1.setItems(new String[] {});
		combo_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		combo_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		combo_1.select(0);
		combo_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getAnswsFooter();
			}
		});
			


		// SWT.MULTI lets several rows be selected for sending and bulk edit, while the detail
		// panel, saving and forced switch use the single index from getSelectionIndex.
		tableViewer = new GridTableViewer(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setCsListSetting();
			}
		});
		
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
			}
		});	        
        table = tableViewer.getGrid();
        table.setAutoWidth(true);
        table.setLinesVisible(true);
        table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
        table.setHeaderVisible(true);
        table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		// Spans 11 rows of the parent layout and takes all the remaining space.
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 11));
		table.setItemHeight(30);
        
        tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// Creates one grid column per column_name entry, in order, so grid column i shows element
		// i of each row through MyLableProvider.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// Columns 9 to 13 are left-aligned; every other column is centered.
			if(i==9 || i==10 || i==11 || i==12 || i==13){
				MyCellRenderer myCellRenderer =new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
				
			} else {
				MyCellRenderer myCellRenderer =new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			
			
			
		}
		// Initial state: a one-week range, the mall list and the template combos. The ID combo
		// keeps its placeholder until a mall is picked.
		setDefaultDate("week1");
		
		getShopname();
		getHeader();
		
		
    }

	/**
	 * Sets both date pickers for a quick-range key and returns the pair from
	 * YDMATimeUtil.getZMonthDiffDay. Both pickers are first loaded from that pair, days[0] into
	 * "to" and days[1] into "from". Each case then overrides only the "from" picker, so an unknown
	 * key leaves the pair as loaded. SWT DateTime months are zero-based, so each month value is
	 * set minus one: the text "03" becomes month 2.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
		int monCurrnet = Integer.valueOf(days[0].substring(4,6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6,8));
		dateTime_to_db.setYear( yearCurrnet );
		dateTime_to_db.setMonth( monCurrnet-1 );
		dateTime_to_db.setDay( dayCurrnet );
		
		int yearOff = Integer.valueOf(days[1].substring(0,4));
		int monOff = Integer.valueOf(days[1].substring(4,6));
		int dayOff = Integer.valueOf(days[1].substring(6,8));
		dateTime_from_db.setYear( yearOff );
		dateTime_from_db.setMonth( monOff-1 );
		dateTime_from_db.setDay( dayOff );
		// A switch on a String throws NullPointerException for a null key, so callers must pass a
		// non-null key.
		switch (data) {
		// "from" becomes today's date formatted as yyyyMMdd; whether the range is a single day
		// depends on days[0].
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ( "yyyyMMdd", Locale.KOREA );
		    Date currentTime = new Date ( );
		    String mTime = mSimpleDateFormat.format ( currentTime );
		   
			
			dateTime_from_db.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(mTime.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(mTime.substring(6, 8)));
			
			break;
		// Seven days back from now via Calendar. DATE arithmetic rolls over month and year
		// boundaries, so the result is always a valid date.
		case "week1":
			Calendar calendar = Calendar.getInstance();
			
			calendar.add(Calendar.DATE,-7);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
						
			dateTime_from_db.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(aa.substring(6, 8)));
			
			break;
		case "currentmonth":
			// Makes the range start on the first day of the current month.
			dateTime_from_db.setDate(yearCurrnet, monCurrnet-1, 1);
			
			break;
		// Calendar MONTH arithmetic clamps the day to the target month's length, so starting on a
		// 31st with a 30-day previous month gives the 30th.
		case "month1":
			Calendar calendar1 = Calendar.getInstance();
			
			calendar1.add(Calendar.MONTH,-1);
			Date date1 = calendar1.getTime();
			String bb = new SimpleDateFormat("yyyyMMdd").format(date1);
						
			dateTime_from_db.setYear(Integer.parseInt(bb.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(bb.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(bb.substring(6, 8)));
			
			break;
		// Three months back with the same clamping; when the target month is shorter, the day
		// drops to that month's last day.
		case "month3":
			Calendar calendar2 = Calendar.getInstance();
			
			calendar2.add(Calendar.MONTH,-3);
			Date date2 = calendar2.getTime();
			String bb2 = new SimpleDateFormat("yyyyMMdd").format(date2);
						
			dateTime_from_db.setYear(Integer.parseInt(bb2.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(bb2.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(bb2.substring(6, 8)));
			
			break;
		}
		return days;
	}
	
	/**
	 * Fills the header and footer combos from QuestListDao.PreFtList. A row whose column 1 is
	 * exactly "머리말" goes to the headers and any other row goes to the footers; column 2 is the
	 * item text. Items are joined with "/" and then split, so rows (…,"머리말","A") and (…,"꼬리말","B")
	 * give ["머리말","A"] and ["꼬리말","B"]. The trailing slash adds no empty item, and a subject
	 * containing "/" becomes several items. On an exception the trace is printed and the combos
	 * keep their previous items.
	 */
	private void getHeader() {
		String head="머리말/";
		String footer="꼬리말/";
		QuestListDao dao = new QuestListDao();
		try {
			List<List<String>> contents = dao.PreFtList();
			for (List<String> content : contents) {
				if(content.get(1).equals("머리말")) {
					head=head+content.get(2)+"/";	
					
					
				} else {
					footer = footer+content.get(2)+"/";
					
				}
			}
			String[] heads = null;
			String[] footers = null;
	        heads = head.split("/");
	        footers = footer.split("/");
	        combo.setItems(heads);
			combo.select(0);
			combo_1.setItems(footers);
			combo_1.select(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Copies the selected row into the detail fields by fixed positions: 11 product name, 18, 9,
	 * 5, 14, 8, 2 mall, 17, 15, 10 title, 12 question and 13 stored answer. A null value is shown
	 * as empty. The row is looked up in the viewer input by grid index, so the grid must show rows
	 * in input order. With no selection the fields are left unchanged.
	 */
	protected void setCsListSetting() {
		int selectedIdx = table.getSelectionIndex();
		if (selectedIdx >= 0) {
			List<String> list = (List<String>) ((List) tableViewer.getInput()).get(selectedIdx);
			txt_prodnm.setText(list.get(11)==null?"":list.get(11));
			txt_prodcd.setText(list.get(18)==null?"":list.get(18));
			txt_orderno.setText(list.get(9)==null?"":list.get(9));
			txt_sujib.setText(list.get(5)==null?"":list.get(5));
			txt_writer.setText(list.get(14)==null?"":list.get(14));
			txt_shopcd.setText(list.get(8)==null?"":list.get(8));
			// Dates in columns 5 and 17 appear here raw, without the conversion MyLableProvider
			// applies to columns 16 and 17 in the grid.
			txt_shopnm.setText(list.get(2)==null?"":list.get(2));
			txt_send.setText(list.get(17)==null?"":list.get(17));
			txt_answer.setText(list.get(15)==null?"":list.get(15));
			txt_title.setText(list.get(10)==null?"":list.get(10));
			txt_questct.setText(list.get(12)==null?"":list.get(12));
			txt_answercon.setText(list.get(13)==null?"":list.get(13));
			
		}
	}
	
	/**
	 * Prepends the chosen header template to the draft. The current draft is kept aside, the field
	 * is replaced by the text from getheadSelect, and then a newline and the old draft are
	 * appended back. Picking a template twice prepends it twice.
	 */
	private void getAnswsHead() {
        
		String subject = combo.getText();
		try {
			String cnts=txt_answersend.getText();
			QuestListDao dao = new QuestListDao();
			String headContent = dao.getheadSelect(subject);
			txt_answersend.setText(headContent);
			txt_answersend.append("\n");
			txt_answersend.append(cnts);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Appends a newline and the text from getFooterSelect to the end of the draft; repeated picks
	 * keep appending.
	 */
	private void getAnswsFooter() {
        
		String subject = combo_1.getText();
		try {
			QuestListDao dao = new QuestListDao();
			String FooterContent = dao.getFooterSelect(subject);
			
			txt_answersend.append("\n");
			txt_answersend.append(FooterContent);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	

	/**
	 * Stores the draft as the answer of the selected row, keyed by its column 19 value. A DAO
	 * result of 0 is reported as not saved, and on success the detail fields and the draft are
	 * cleared. The list is reloaded afterwards whether the save worked or not.
	 */
	protected void setSaveAnswer() {
		int selectedIdx = table.getSelectionIndex();
		if (selectedIdx < 0) {
			return;
		}
		List<String> list = (List<String>) ((List) tableViewer.getInput()).get(selectedIdx);
		String qnaansws = txt_answersend.getText();
		QuestListDao dao = new QuestListDao();
		try {
			int result = dao.getQuestsManagerUpdate(list.get(19), qnaansws);
			if(result ==0) {
				MessageDialog.openInformation(getShell(), TITLE, "저장하지 못하였습니다");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "성공적으로 저장되었습니다");
				setDefaultSetting();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		getQuestList();
	}

	/**
	 * Empties every detail field including the draft; the grid selection is not touched.
	 */
	private void setDefaultSetting() {
		

		txt_prodnm.setText("");
		txt_prodcd.setText("");
		txt_orderno.setText("");
		txt_sujib.setText("");
		txt_writer.setText("");
		txt_shopcd.setText("");
		txt_shopnm.setText("");
		txt_send.setText("");
		txt_answer.setText("");
		txt_title.setText("");
		txt_questct.setText("");
		txt_answercon.setText("");
		txt_answersend.setText("");
	}

	/**
	 * Builds the mall combo from YDMACommonCode.getMallnm, reading each entry as space-separated
	 * text whose last word is an account ID. Each entry must contain a space, or the substring
	 * call throws. An entry adds its text minus the last word only if its first word does not
	 * already appear anywhere in the accumulated string. For example, "M a1" and "M a2" give the
	 * items "쇼핑몰선택" and "M".
	 */
	private void getShopname() {
		String[] mallnms = YDMACommonCode.getMallnm();
		String nm = "쇼핑몰선택";
		String[] name = null;
		for (int i = 0; i < mallnms.length; i++) {
			
			if(!nm.contains(mallnms[i].substring(0,mallnms[i].indexOf(" ")))) {
	    		int idx = mallnms[i].lastIndexOf(" ");
	    		nm += "/"+mallnms[i].subSequence(0, idx );
	    	}
		}
		name = nm.split("/") ;
		shoppingmall.setItems(name);
		shoppingmall.select(0);
	}
	
	/**
	 * Rebuilds the ID combo for the selected mall. Every entry whose first word occurs in the
	 * selected mall text contributes its last word, keeping the leading space, and the result is
	 * split on spaces. With mall "M" and entries "M a1" and "M a2", the text becomes "쇼핑몰ID a1 a2"
	 * and the items "쇼핑몰ID", "a1", "a2", with the placeholder selected.
	 */
	private void getShopid() {
		String[] mallnms = YDMACommonCode.getMallnm();
		String id = "쇼핑몰ID";
		String[] shopid = null;
		String sn = shoppingmall.getText().trim();
		for (int i = 0; i < mallnms.length; i++) {
			
			if(sn.contains(mallnms[i].substring(0,mallnms[i].indexOf(" ")))) {
	    		
	    		id += mallnms[i].substring(mallnms[i].lastIndexOf(" "));
	    		
	    	}
		}
		shopid = id.split(" ") ;
		shoppingid.setItems(shopid);
		shoppingid.select(0);
	}
	
	/**
	 * Checking "전체" clears the four specific status boxes; unchecking it changes nothing.
	 */
	private void getTreatment() {
		if (btnall.getSelection()) {
			btnnew.setSelection(false);
			btnanswer.setSelection(false);
			btnsend.setSelection(false);
			btnswitch.setSelection(false);
			
		}
		
	}

	/**
	 * Checking "신규접수" clears the other four boxes; unchecking it changes nothing.
	 */
	private void getTreatment1() {
		if (btnnew.getSelection()) {
			btnall.setSelection(false);
			btnanswer.setSelection(false);
			btnsend.setSelection(false);
			btnswitch.setSelection(false);
			
		}
		
	}

	/**
	 * Same pattern for "답변저장".
	 */
	private void getTreatment2() {
		if (btnanswer.getSelection()) {
			btnall.setSelection(false);
			btnnew.setSelection(false);
			btnsend.setSelection(false);
			btnswitch.setSelection(false);
			
		}
		
	}
	
	/**
	 * Same pattern for "답변송신".
	 */
	private void getTreatment3() {
		if (btnsend.getSelection()) {
			btnall.setSelection(false);
			btnnew.setSelection(false);
			btnanswer.setSelection(false);
			btnswitch.setSelection(false);
			
		}
		
	}
	
	/**
	 * Same pattern for "강제전환".
	 */
	private void getTreatment4() {
		if (btnswitch.getSelection()) {
			btnall.setSelection(false);
			btnnew.setSelection(false);
			btnanswer.setSelection(false);
			btnsend.setSelection(false);
			
		}
		
	}
	
	
	/**
	 * Runs the search with the current filters and replaces the grid input. The status is the code
	 * of the checked box (001 to 004), or empty when "전체" or nothing is checked. A one-character
	 * search text is rejected, while empty text is allowed. An empty result only shows a message
	 * and leaves the previous rows and count on screen.
	 */
	public void getQuestList() {
		List<List<String>> contents = null;
		int dateint =dateofcollection.getSelectionIndex();
		int sortOrder=dateofcollection1.getSelectionIndex();
		int search = productCode.getSelectionIndex();
		String shopping = shoppingmall.getText().trim();
		String shopid = shoppingid.getText().trim();
		String btntotal = "";
		// A later check would override an earlier one, but the handlers keep the boxes exclusive,
		// so at most one code is ever set.
		if(btnnew.getSelection()) {
			btntotal = "001";
		}
		if(btnanswer.getSelection()) {
			btntotal = "002";
		}
		if(btnsend.getSelection()) {
			btntotal = "003";
		}
		if(btnswitch.getSelection()) {
			btntotal = "004";
		}
		String orderlist= order.getText().trim();
		String name = txt_search_condition.getText().trim();
		if(name.length()!=0 && name.length()<2) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		} 

		// Appends "000001" and "235959" to the picked days to form the from/to bounds. The pickers
		// are passed as they are, even when "from" is later than "to".
		String orddtFrom = YDMATimeUtil.getOrddtDate(dateTime_from_db)+"000001";
		String orddtTo = YDMATimeUtil.getOrddtDate(dateTime_to_db)+"235959";
		try {
			QuestListDao dao = new QuestListDao();
			 contents = dao.getQuestsManagerList(dateint, sortOrder, search, orddtFrom, orddtTo, name, shopping, shopid, btntotal,orderlist);
			 if (contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "등록된 글이 없습니다");				
				return;
			} else {
				// Replaces the codes in column 1 with their labels in place. From here on, column
				// 1 holds text, and actions that pass whole rows (forced switch, sending, export)
				// receive the label rather than the code.
				for (List<String> content : contents) {
					if (content.get(1).equals("001")) {
						content.set(1, "신규접수");
					}
					if (content.get(1).equals("002")) {
						content.set(1, "답변저장");
					}
					if (content.get(1).equals("003")) {
						content.set(1, "답변송신");
					}
					if (content.get(1).equals("004")) {
						content.set(1, "강제전환");
					}
				}
				len =contents.size();
				tableViewer.setInput(null);
				tableViewer.setInput(contents);
				label_4.setText("자료수 : "+len+"건");
				
				tableViewer.refresh();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Opens the template registration dialog, first closing any instance this panel still holds.
	 * Errors from construction or opening are shown in a message.
	 */
	void QuestionDialog() {
		if (qtm != null) {
			qtm.close();
			qtm = null;
		}
		try {
			qtm = new QuestionDialog(getShell(), this);
			qtm.open();
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * Opens the template management dialog in the same close-then-open way.
	 */
	void QuestionDialog2() {
		if (qtm2 != null) {
			qtm2.close();
			qtm2 = null;
		}
		try {
			qtm2 = new QuestionDialog2(getShell(), this);
			qtm2.open();
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * Opens the single-row detail dialog for the selected row with its status label (1), question
	 * (12), stored answer (13), key (19) and the full template list, then reloads after open
	 * returns. With nothing selected, get(-1) throws and the error text is shown.
	 */
	void QuestionDetail() {
		if (qtd != null) {
			qtd.close();
			qtd = null;
		}
		try {
			int selectedIdx = table.getSelectionIndex();
			List<String> list = (List<String>) ((List) tableViewer.getInput()).get(selectedIdx);
			QuestListDao dao = new QuestListDao();
			List<List<String>> contents = dao.PreFtList();
			

			qtd = new QuestionDetails(getShell(), this, list.get(1),list.get(12),list.get(13),list.get(19),contents);

			qtd.open();
			getQuestList();
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	private Button btn_save;
	/**
	 * Failure count for the current send; sendToSabangNet resets it and sendProduct300 adds to it
	 * across all batches.
	 */
	int sendFailCnt = 0;
	private Button btn_refresh ;
	private Label label_1;
	private Composite composite_11;
	private Label label_3;
	private Label label_11;
	private Label label_12;
	private Label label_13;
	private Label label_14;
	private Label label_15;
	private Label label_16;
	private Label label_17;
	private Label label_18;
	private Label label_19;
	private Text txt_prodnm;
	private Text txt_prodcd;
	private Text txt_orderno;
	private Text txt_sujib;
	private Text txt_writer;
	private Text txt_shopcd;
	private Text txt_shopnm;
	private Text txt_send;
	private Text txt_answer;
	private Text txt_questct;
	private Text txt_title;
	private Text txt_answercon;
	private Text txt_answersend;
	private Label label_21;
	private Label label_24;
	private Combo combo;
	private ComboViewer comboViewer;
	private Combo combo_1;
	private ComboViewer comboViewer_1;
	/**
	 * Sends the selected rows through SabangNetDao after the user confirms. It first asks
	 * AutomationDao about the named automation entry and refuses when the first value is "1". If
	 * that check itself throws, the trace is printed and sending continues. Rows go out in batches
	 * of at most 300, a summary message follows, and the grid is not reloaded afterwards.
	 */
	void sendToSabangNet() {

		try {
			AutomationDao dao = new AutomationDao();

			List<String> apiInfo = dao.checkEcountStockApi("YDWMSABProductApi");

			if (apiInfo.get(0).equals("1")) {

				MessageDialog.openInformation(getShell(), TITLE,
						"사방넷전송기능이 자동으로 설정되어 있습니다.\n자동화설정에서 수동으로 변경후 실행해주세요.");

				return;

			}

		} catch (Exception e) {

			e.printStackTrace();

		}
		
		String sendMsg = null;
		// Collects the selected rows from the viewer input in selection order.
		int[] selectedRowNoMst = table.getSelectionIndices();
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"사방에 전송할 상품을 선택하세요.");
			return;
		}
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			List<String> list = contents.get(selectedRowNoMst[i]);
			contents_target.add(list);
		}
		sendMsg = "미등록 상품을 사방넷에 등록하시겠습니까?";
		if(contents_target.size()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "등록할 상품목록이 없습니다.");
			return;
		}
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, sendMsg);
		if (!flag) {
			return;
		}
		try {
			sendFailCnt = 0;
			
			int totalCount = contents_target.size();
			// Batching example: 750 rows give sendcount 2 and mod 150, so the batches cover 0–299,
			// 300–599 and then 600–749. Exactly 300 rows or fewer go out in a single call. Each
			// subList is copied into a new ArrayList before sending.
			int packSize = 300;
			if (totalCount > packSize) {
				int sendcount = totalCount / packSize;
				int mod = totalCount % packSize;
				List<List<String>> cloneContents = null;
				int j = 0;
				for (int i = 0; i < sendcount; i++) {
					if (i == 0) {
						// The first batch starts at 0, and j records where the next batch begins.
						cloneContents = new ArrayList<>(contents_target.subList(i, packSize));	
						j = packSize ;
					} else {
						int end = j+packSize;
						cloneContents = new ArrayList<>(contents_target.subList(j, end));	
						j = end;
					}
					
					// An exception from any batch leaves the loop. Batches already sent stay sent,
					// later ones are skipped, and the error dialog is shown.
					sendProduct300(cloneContents);	
				}
				if (mod > 0) {
					cloneContents = new ArrayList<>(contents_target.subList(j, totalCount));	
					sendProduct300(cloneContents);
				}
			} else {
				sendProduct300(contents_target);
			}
			String msg = "사방넷에 상품목록을 등록하였습니다.";
			if(sendFailCnt>0) {
				msg = "\n(사방넷 상품등록에 실패한 상품이  [ "+sendFailCnt+" ] 건 있습니다.)";
			}
			MessageDialog.openInformation(getShell(), TITLE,msg);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * Sends one batch and counts failures: each result row whose first value does not contain "성공"
	 * adds one to sendFailCnt. It logs the batch size and each row's column 1, which holds the
	 * status label after getQuestList. An empty batch makes no call, and DAO exceptions propagate
	 * to sendToSabangNet.
	 */
	public void sendProduct300(List<List<String>> contents) throws Exception {
		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
		if(contents.size()>0) {
			for (List<String> list : contents) {
				YDMAStringUtil.Print(list.get(1));
			}
			SabangNetDao dao = new SabangNetDao();
			List<List<String>> sendResult = dao.sendQnaListToSabangNet(contents);
			if(sendResult.size() > 0) {
				YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
				for (List<String> list : sendResult) {
					YDMAStringUtil.Print(list);
					if(!list.get(0).contains("성공"))
						sendFailCnt++;
				}
			}
		}
	}
	/**
	 * Opens the bulk-edit dialog with the selected rows, possibly none, in selection order, then
	 * reloads after open returns. Any earlier instance this panel holds is closed first.
	 */
	void QuestionDetails2() {
		int[] selectedRowNoMst = table.getSelectionIndices();
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = (List<List<String>>) tableViewer.getInput();
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			List<String> list = contents.get(selectedRowNoMst[i]);
			contents_target.add(list);
		}
		if (qtd2 != null) {
			qtd2.close();
			qtd2 = null;
		}
		try {
			qtd2 = new QuestionDetails2(getShell(), this, contents_target);
			qtd2.open();
			getQuestList();
		} catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * Passes the whole selected row to getTransSwitchUpdate, with column 1 already holding the
	 * label, then confirms and reloads. With nothing selected it returns without a message.
	 */
	private void transUpdate() {
		int selectedIdx = table.getSelectionIndex();
		if (selectedIdx < 0) {
			return;
		}
		List<String> list = (List<String>) ((List) tableViewer.getInput()).get(selectedIdx);
		try {
			QuestListDao dao = new QuestListDao();
			dao.getTransSwitchUpdate(list);
			MessageDialog.openInformation(getShell(), TITLE, "강제전환이 완료되었습니다");
			getQuestList();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Exports the current grid input. No input or an empty list only shows a message, and a
	 * cancelled file dialog (null path) ends quietly. Errors from writing are shown in an error
	 * dialog.
	 */
	private void saveAsExcel() {
		if( tableViewer.getInput()==null || ((List) tableViewer.getInput()).size()==0 ){
			MessageDialog.openInformation(getShell(), TITLE,  "엑셀파일로 저장할 재고현황이 없습니다.");
			return; 
		}
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}
		
		try {
			printWarehouseProductList(fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * Writes one sheet with a centered header row from column_name, then one row per input list in
	 * input order. The cells hold raw strings, so columns 16 and 17 are not converted as they are
	 * in the grid, and columns hidden in the grid are written too. Every row needs at least
	 * column_name.length values, or get(i) throws. Returns 0 after writing and showing the path,
	 * and -1 only if no sheet was created.
	 */
	private int printWarehouseProductList(String fileSavePath) throws Exception {
		List<List<String>> sheetContents = (List<List<String>>) tableViewer.getInput();
		String newfile = fileSavePath;
		XSSFWorkbook workbook = new XSSFWorkbook();
		
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		// alignment: 1 = left, 2 = center, 3 = right; fill pattern 1 = solid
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

		Sheet sheet = workbook.createSheet("문의사항");
		if (sheet == null) {
			return -1;
		}
		
		//head
		Row row_head = sheet.createRow(0);
		for (int i = 0; i < column_name.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(column_name[i][0]);
			// Width example: a width of "100" gives 100 × 10 × 3 = 3000 units of 1/256 character,
			// about 11.7 characters, and a width of 0 gives a zero-width column.
			sheet.setColumnWidth(i, Integer.parseInt(column_name[i][1]) * 10 * 3);
			cell.setCellStyle(cs_center);
		}

		// Data starts at sheet row 1 because row 0 is the header.
		int rowIdx = 1;
		for (List<String> rowContents : sheetContents){
			
			Row row = sheet.createRow(rowIdx);
			
			for (int i = 0; i < column_name.length; i++) {
				Cell cell = row.createCell(i);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				
			}
			rowIdx++;
		}
		
		// FileOutputStream replaces any existing file at the chosen path.
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		YDMAStringUtil.Print(newfile + " 문의사항수집 생성 종료");
		MessageDialog.openInformation(getShell(), TITLE,"문의사항현황을 엑셀파일로 저장하였습니다.\n"+fileSavePath);

		return 0;
	}


	/**
	 * Turns the viewer input into grid elements: arrays are used as they are, collections are
	 * copied with toArray, and anything else, including null input, gives no rows.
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
	
	/**
	 * Supplies each cell's text from the row list at the column index. Returning null for the
	 * image and colors leaves the grid's defaults in place.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider,ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			// Only non-empty values in columns 16 and 17 are reformatted with
			// convertSabangNetOrderDateToOrddt; every other value, including null, is returned
			// unchanged.
			if((columnIndex == 16 || columnIndex == 17) && rowContent.get(columnIndex) !=null && rowContent.get(columnIndex).length()!=0) {
				
				value = YDMATimeUtil.convertSabangNetOrderDateToOrddt(value, false);
				
			}
			return value;
		}
		

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
			}
	}
}
