/*
 * Maintains one brand's base stock for one stock date: the rows are listed in a grid, can be
 * exported to and loaded from Excel, and are saved, uploaded and confirmed through BaseStockDao.
 * Rows enter the main viewer's input list either from the database (getBaseStockListFromDB) or
 * from a picked Excel file (uploadExcelFile, then showRealStockList), and save, upload, download
 * and the edit dialog all work on that same list. The shared field date is refreshed from the date
 * picker before most actions, and the brand comes from the brand combo, where -1 means no brand is
 * chosen. Saving creates the master record that the edit dialog, Excel download, upload and
 * confirmation require, and once confirmation yields a receiving number, save, upload, file
 * loading, download and a second confirmation are refused.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.BaseStockDao;
import com.qualevex.mlink.tot.data.dao.BaseStockDto;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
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
 * The constructor builds every widget, sets the date picker from the latest stored stock date, and
 * loads the first grid, so the brand list must be ready before any query runs.
 */
public class BaseStockManager extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.BaseStockManager.ID";
	/**
	 * Every message dialog this screen opens uses this string as its title.
	 */
	public static String TITLE ="기초재고";

	/**
	 * Each entry is {header text, width in pixels}, and its index matches the column index in
	 * BaseStkLableProvider and the position in BaseStkDaoToList rows; index 2 is the image column,
	 * which the Excel export skips.
	 */
	String[][] column_name = {{"No.","65"},{"상품코드","200"},{"I","30"},{"상품명","450"},{"규격","270"},{"장부수량","100"},{"실재고수량","100"},{"차이수량","100"},{"사유","450"}};

	int selectedRowNoMst = -1;


	/**
	 * These three fields are set only when rows are loaded from the database; rows loaded from
	 * Excel update the summary headers but leave these fields as they were.
	 */
	public int sumOfQty;
	public int sumOfRealQty;
	public int sumOfDiffQty;

	/**
	 * Most actions copy this picker into date through YDMATimeUtil.getOrddtDate before calling the
	 * DAO.
	 */
	public DateTime dt_stkdt;

	Combo cb_option;
	Text txt_search_condition;
	/**
	 * An eight-character year, month and day string; messages slice it at 0-4, 4-6 and 6-8.
	 * uploadExcelFile reads it without refreshing it first, so there it holds the value from the
	 * last action that set it.
	 */
	public String date;

	private Text txt_search;
	GridTableViewer tableViewer;
	private Grid table;
	/**
	 * Shows the receiving number text from getRecvDtAndSeq, and its text length also acts as a
	 * lock: save, upload, file load, download and confirm stop when a master record exists, this
	 * text is longer than 8 characters, the DAO text is longer than 8, and the two lengths are
	 * equal. The check compares only lengths, not contents.
	 */
	Label lblNewLabel_final;
	Button btn_save;

	String recvDtNumTag = "입고 번호 :";
	/**
	 * The summary grid is given a content provider but no input in this class; its totals are
	 * shown as the header texts of its columns.
	 */
	GridTableViewer tableViewer2;
	Grid table2;

	/**
	 * updateColumnGirdHeader rewrites these header texts, and their widths copy main columns 5 to
	 * 7 so the totals line up under them.
	 */
	GridColumn tableViewerColumn_sumqty;
	GridColumn tableViewerColumn_sumrlqty;
	GridColumn tableViewerColumn_sumdiffqty;
	//----------------------------------------------------------------

	String id;
	/**
	 * Null until a file is first picked; showRealStockList takes the stock date from the file name
	 * part of this path.
	 */
	String stockListFullPath;
	private Text text;
	/**
	 * Image folder for product pictures, rebuilt on every database load and read by
	 * getColumnImage.
	 */
	private String img_path = "";

	Button today ;
	Button week1;
	Button month1;
	Button month3;
	private Composite composite_3;
	private Label lblNewLabel;
	private Combo combo;


	/**
	 * The raw combo starts with the placeholder item "회사선택"; the DAO-backed actions all treat -1
	 * from bcb_brands.getSelectionValue() as no brand chosen and stop with a message.
	 */
	private Combo cb_brands ;
	private BrandCombo bcb_brands;



	/**
	 * Create the composite.
	 * @param parent
	 * @param style

	 */
	public BaseStockManager( Composite parent, int style) {
		super(parent, style);
		// FillLayout lets the single root composite take the whole area; inside it a one-column
		// grid stacks the toolbar, the main grid and the summary strip.
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite= new Composite(this, SWT.NORMAL );
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);

		// The toolbar children fill these 18 columns in creation order: the brand group spans 10
		// and the eight empty labels below take the other 8, so the date picker starts the second
		// row.
		GridLayout gl_composite_1 = new GridLayout(18, false);

		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));


		composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayout(new GridLayout(2, false));
		GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1);
		gd_composite_3.widthHint = 353;
		composite_3.setLayoutData(gd_composite_3);


		lblNewLabel = new Label(composite_3, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("화주사(회사)");
		cb_brands = new Combo(composite_3, SWT.NONE);
		//------------------------------
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 91;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		// The brands must be loaded here because the stock date lookup just below reads the brand
		// selection.
		bcb_brands	 = new BrandCombo(cb_brands);
		setBrandNameCheck();

		//------------------------------
		new Label(composite_1, SWT.NONE);
		// Empty labels that only fill the remaining cells of the first toolbar row.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);



		dt_stkdt = new DateTime(composite_1, SWT.BORDER);

		BaseStockDao dao = new BaseStockDao();

		//날짜정보를 가져옵니다.
		String day = "";
		try {
			// The picker starts at the latest stored stock date for the selected brand. If the
			// lookup throws, day stays empty and the substring calls below throw, so construction
			// fails.
			int brandcd = bcb_brands.getSelectionValue();

			YDMAStringUtil.Print("날짜 : "+dao.getMaxStkdt(brandcd));
			if(dao.getMaxStkdt(brandcd).equals("20181231")) {
				day = "20181231";
			}else{
				day = dao.getMaxStkdt(brandcd);

			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}


		// 날짜 정보 설정
		dt_stkdt.setYear(Integer.parseInt(day.substring(0, 4)));
		// DateTime months are zero-based, so "20181231" gives year 2018, month 11 and day 31.
		dt_stkdt.setMonth(Integer.parseInt(day.substring(4, 6))-1);
		dt_stkdt.setDay(Integer.parseInt(day.substring(6, 8)));

		date = YDMATimeUtil.getOrddtDate(dt_stkdt);


		// 오늘
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// Each quick-date button passes a key that must match a case in setDefaultDate; these
		// buttons only move the picker and do not reload the grid.
		today.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});

		// 1주일
		week1 = new Button(composite_1, SWT.NONE);
		week1.setText("1주일");
		week1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));

		week1.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				setDefaultDate("week1");
			}
		});

		// 1개월
		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1개월");
		month1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));

		month1.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				setDefaultDate("month1");
			}
		});

		// 3개월
		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3개월");
		month3.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));

		month3.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				setDefaultDate("month3");
			}

		});


		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		// The selected index (0 for product code, 1 for product name) is passed to
		// getProdcutListByDate as opt; name is selected by default.
		cb_option.setItems(new String[] {"상품코드","상품명"});
		cb_option.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_option.select(1);

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_search_condition = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 271;
		txt_search_condition.setLayoutData(gd_txt_search_condition);




		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setToolTipText("재고 조회");
		GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);


		btn_search.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				// The date is read from the picker again so the query uses what the user sees, and
				// the search text is trimmed.
				date = YDMATimeUtil.getOrddtDate(dt_stkdt);

				getBaseStockListFromDB(txt_search_condition.getText().trim(),date);
			}

		});
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		Button btn_excel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excel.heightHint = 25;
		btn_excel.setLayoutData(gd_btn_excel);

		btn_excel.setToolTipText("엑셀로 다운로드");
		btn_excel.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				downloadExcel();
			}
		});

		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));


		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("      엑셀파일");
		txt_search = new Text(composite_1, SWT.BORDER);
		txt_search.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {

				txt_search.getShell().setImeInputMode(20);
			}

		});
		GridData gd_txt_search = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_search.heightHint = 17;
		gd_txt_search.widthHint = 250;
		txt_search.setLayoutData(gd_txt_search);
		txt_search.setBounds(0, 0, 73, 26);

		Button btn_search_order = new Button(composite_1, SWT.NONE);
		btn_search_order.setToolTipText("파일 검색");
		btn_search_order.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				// If the dialog is cancelled after a file was picked earlier, stockListFullPath
				// keeps the earlier path and that name is shown again; the null check only covers
				// the case where no file was ever picked.
				uploadExcelFile();
				// 선택된 파일이 없으면 파일명을 표시하지 않습니다.
				if(stockListFullPath == null) return;
				// Keeps only the part after the last separator; for example
				// ".../20190105_기초재고.xlsx" becomes "20190105_기초재고.xlsx".
				String filename =stockListFullPath.substring(stockListFullPath.lastIndexOf(File.separator)+1,
						stockListFullPath.length());

				txt_search.setText(filename);
				txt_search.update();

			}
		});
		GridData gd_btn_search_order = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search_order.heightHint = 25;
		btn_search_order.setLayoutData(gd_btn_search_order);
		btn_search_order.setBounds(0, 0, 93, 30);
		btn_search_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		Button btn_upload = new Button(composite_1, SWT.NONE);
		GridData gd_btn_upload = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_upload.heightHint = 25;
		gd_btn_upload.widthHint = 95;

		btn_upload.setLayoutData(gd_btn_upload);


		btn_upload.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				// Upload works on the rows currently in the grid, usually those just loaded from
				// Excel, for the date shown in the picker.
				date = YDMATimeUtil.getOrddtDate(dt_stkdt);
				syncUploadRealStock2(date);
			}
		});
		btn_upload.setText("업로드 ");
		btn_upload.setToolTipText("업로드하기");
		btn_upload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));




		btn_save = new Button(composite_1, SWT.NONE);
		GridData gd_btn_save = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_save.heightHint = 25;
		gd_btn_save.widthHint = 95;

		btn_save.setLayoutData(gd_btn_save);

		// Save, delete all and confirm each read the picker date and the brand themselves.
		btn_save.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				saveBaseStockIntoDB() ;
			}
		});
		btn_save.setText("저장");
		btn_save.setToolTipText("저장하기");
		btn_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

		Button btn_delete = new Button(composite_1, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_delete.heightHint = 25;
		gd_btn_delete.widthHint = 95;

		btn_delete.setLayoutData(gd_btn_delete);

		btn_delete.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				deleteAllMstDtl();
			}
		});
		btn_delete.setText("전체삭제");
		btn_delete.setToolTipText("전체삭제하기");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));


		Button btn_confirm = new Button(composite_1, SWT.NONE);
		GridData gd_btn_confirm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_confirm.heightHint = 25;
		gd_btn_confirm.widthHint = 95;

		btn_confirm.setLayoutData(gd_btn_confirm);

		btn_confirm.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {

				setConfirmBaseStock() ;

			}
		});
		btn_confirm.setText(" 재고확정 ");
		btn_confirm.setToolTipText("재고차이확정하기");
		btn_confirm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));





		lblNewLabel_final = new Label(composite_1, SWT.NONE);
		// Twenty-four spaces; getBaseStockListFromDB resets the label to this same text, and the
		// lock checks compare against its length.
		lblNewLabel_final.setText("                        ");


		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.verticalSpacing = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.horizontalSpacing = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setBounds(0, 0, 64, 64);


		tableViewer = new GridTableViewer(composite_2, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		// Double-clicking a row opens the edit dialog for the selected row index.
		tableViewer.addDoubleClickListener(new IDoubleClickListener(){

			@Override
			public void doubleClick(DoubleClickEvent event) {
				openBaseStockDialog();

			}
		});
		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);


		// A single header renderer is shared by every main column; setSize is called again for
		// each column with that column's width.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);


		for (int i = 0; i < column_name.length; i++) {
			final String[] column = column_name[i];


			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			myHeaderRender.setSize(100 , Integer.parseInt(column[1]));
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// Columns 1, 2, 3 and 7 get a left-aligned cell renderer; the rest keep the SWT.CENTER
			// style they were created with.
			if (i == 1||i == 2||i == 3 ||i ==7) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		Composite composite_sub = new Composite(composite, SWT.BORDER|SWT.NONE);
		GridLayout gl_composite_sub = new GridLayout(2, false);
		gl_composite_sub.verticalSpacing = 0;
		gl_composite_sub.marginWidth = 0;
		gl_composite_sub.marginHeight = 0;
		gl_composite_sub.horizontalSpacing = 0;
		composite_sub.setLayout(gl_composite_sub);
		GridData gd_composite_sub = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_sub.heightHint = 30;
		gd_composite_sub.widthHint = 200;
		composite_sub.setLayoutData(gd_composite_sub);


		tableViewer2 = new GridTableViewer(composite_sub, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		table2 = tableViewer2.getGrid();
		table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3));
		table2.setLinesVisible(true);
		table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table2.setHeaderVisible(true);


		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender2.setFGC(SWT.COLOR_WHITE);


		GridColumn tableViewerColumn_x = new GridColumn(table2, SWT.CENTER);


		tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
		// The label column spans main columns 0 to 4, 65+200+30+450+270 = 1015 pixels, so the next
		// three columns sit under the book, real and difference quantity columns.
		tableViewerColumn_x.setWidth(Integer.parseInt(column_name[0][1])+Integer.parseInt(column_name[1][1])+Integer.parseInt(column_name[2][1])+Integer.parseInt(column_name[3][1])+Integer.parseInt(column_name[4][1]));
		tableViewerColumn_x.setText("합계");


		tableViewerColumn_sumqty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumqty.setWidth(Integer.parseInt(column_name[5][1]));
		// The sum fields are still 0 here, so the headers start as "0" until the first load.
		tableViewerColumn_sumqty.setText((Integer.toString(sumOfQty)));

		tableViewerColumn_sumrlqty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumrlqty.setWidth(Integer.parseInt(column_name[6][1]));
		tableViewerColumn_sumrlqty.setText((Integer.toString(sumOfRealQty)));

		tableViewerColumn_sumdiffqty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumdiffqty.setWidth(Integer.parseInt(column_name[7][1]));
		tableViewerColumn_sumdiffqty.setText((Integer.toString(sumOfDiffQty)));



		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);

		tableViewer.setContentProvider(new BaseStkContentProvider());
		tableViewer.setLabelProvider(new BaseStkLableProvider());

		// Only the content provider is set for the summary grid; no label provider or input is
		// given.
		tableViewer2.setContentProvider(new BaseStkContentProvider());
		date = YDMATimeUtil.getOrddtDate(dt_stkdt);


		// Created last, so this label lands after every other toolbar child in the 18-column
		// layout.
		Label lblNewLabel_5 = new Label(composite_1, SWT.NONE);

		lblNewLabel_5.setText(recvDtNumTag);

		// Brands were loaded with the combo, so the stock date above and this first query run for
		// the brand selected there.
		getBaseStockListFromDB("",date);


	}
	// 콤보박스에 브랜드정보를 세팅합니다.
	private void setBrandNameCheck() {
		try {
			// Brands come from the session list in its order, each with a name, code and display
			// order; an exception here is only printed, and construction carries on with the combo
			// as it stands.
			java.util.List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for(BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}

			//첫번째 회사를 선택되게 한다.
			bcb_brands.selectIdex(1);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}


	/**
	 * The picker is first set to days[1] from getZMonthDiffDay(-1, "yyyyMMdd"), and the switch
	 * then adjusts it; an unknown key leaves it there. The returned array is ignored by the
	 * buttons in this class.
	 */
	public String[] setDefaultDate(String data) {



		//날짜정보를 가져옵니다.
		String[]days = YDMATimeUtil.getZMonthDiffDay(-1,"yyyyMMdd");
		int yearOff = Integer.valueOf(days[1].substring(0,4));
		int monOff  = Integer.valueOf(days[1].substring(4,6));
		int dayOff  = Integer.valueOf(days[1].substring(6,8));

		//수신날짜 설정
		dt_stkdt.setYear(yearOff);
		dt_stkdt.setMonth(monOff);
		dt_stkdt.setDay(dayOff);

		// "오늘" sets today in Locale.KOREA format, "week1" sets today minus 7 days, and the month
		// keys only change the month field, keeping the year and day from days[1]; no button here
		// passes "month6".
		switch(data) {
		case "오늘":
			//오늘날짜 설정
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ( "yyyyMMdd", Locale.KOREA );
			Date currentTime = new Date ( );
			String mTime = mSimpleDateFormat.format ( currentTime );

			dt_stkdt.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dt_stkdt.setMonth(Integer.parseInt(mTime.substring(4, 6))-1);
			dt_stkdt.setDay(Integer.parseInt(mTime.substring(6, 8)));

			break;
		case "week1":
			// Calendar handles month and year rollover: on the 3rd of a month, minus 7 days lands
			// in the previous month.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);

			dt_stkdt.setYear(Integer.parseInt(aa.substring(0, 4)));
			dt_stkdt.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
			dt_stkdt.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		case "month1":
			dt_stkdt.setMonth(monOff-1);

			break;
		case "month3":
			dt_stkdt.setMonth(monOff-3);
			break;
		case "month6":
			dt_stkdt.setMonth(monOff-6);
			break;
		}



		return days;
	}



	//더블클릭시에 수정가능한 다이얼로그가 뜬다.
	private void openBaseStockDialog() {

		// Needs a brand, a selected row and a saved master record for the picked date; the dialog
		// receives the row, this screen, the date and the brand.
		int	brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}

		try {
			//선택한 테이블에서 해당되는 row 의 모든 데이터를 가져옵니다.
			@SuppressWarnings("unchecked")
			java.util.List<BaseStockDto> list = (java.util.List<BaseStockDto>) tableViewer.getInput();
			BaseStockDao dao = new BaseStockDao();

			// With no selection the index is -1 and get throws, and a null input also throws; both
			// end in the catch below, which shows the exception message.
			BaseStockDto dto_orgin = list.get(table.getSelectionIndex());
			date = YDMATimeUtil.getOrddtDate(dt_stkdt);

			// Editing is only offered after the rows for this date and brand were saved.
			if(dao.isExistBasstkmst(date,brandcd)) {
				BaseStockDetailDialog baseStockDtlDlg = new BaseStockDetailDialog(getShell(), dto_orgin,this,date,brandcd);
				baseStockDtlDlg.open();
			}else {
				MessageDialog.openInformation(getShell(), TITLE,
						"기초 재고를 수정할 수 없습니다.\n "
								+ "저장 후 다시 눌러주세요.");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE,
					e1.getMessage());

		}

	}
	// 기초재고 리스트를 가져옵니다.

	private void getBaseStockListFromDB(String name, String date) {
		try {

			// The brand check comes before any DAO call, so no query runs without a brand.
			int	brandcd = bcb_brands.getSelectionValue();
			if(brandcd == -1) {
				MessageDialog.openInformation(getShell(), TITLE,
						" 특정 화주(회사)를 선택후 수행 해주세요!.");
				return ;
			}

			int opt = cb_option.getSelectionIndex();
			BaseStockDao dao = new BaseStockDao();
			// name is the search text, matched according to the option index opt; an empty string
			// is passed for full reloads after save, upload, confirm and delete.
			java.util.List<BaseStockDto> contents = dao.getProdcutListByDate(opt,name,date,brandcd);

			//img_path를 설정합니다. -------------------------------------------------------
			img_path =  String.format("%s\\%s", YDMASessonUtil.getAppPath(
					YDMAProperties.getInstance().getAppProperty("Product.image.productImage"))
					,YDMASessonUtil.getImageFolderName());
			// -----------------------------------------------------------------------------


			sortBaseStockList(contents);

			// The list is sorted and renumbered before it becomes the input, so row numbers follow
			// product code order.
			tableViewer.setInput(contents);
			tableViewer.refresh();


			// --- diff sum qty setting ---- start

			sumOfQty = getSumOfQty(contents);
			// The quantity sums parse the DTO strings, so a non-numeric book quantity or
			// difference quantity throws and ends in the catch with an error dialog.
			sumOfRealQty = getSumOfRealQty(contents);
			sumOfDiffQty = getSumOfDiffQty(contents);

			// Totals go into the summary headers; the summary grid itself has no rows to refresh.
			updateColumnGirdHeader(sumOfQty,sumOfRealQty,sumOfDiffQty);

			tableViewer2.refresh();

			// 입고 번호가 있으면 화면에 표시한다.
			try {
				// The receiving number replaces the label only when a master exists, the label is
				// not empty (the 24-space placeholder counts), and the DAO text is longer than 8
				// characters; otherwise the label is reset to the placeholder.
				if(dao.isExistBasstkmst(date,brandcd)&&lblNewLabel_final.getText().length()!=0&&dao.getRecvDtAndSeq(date,brandcd).length() > 8) {
					lblNewLabel_final.setText(dao.getRecvDtAndSeq(date,brandcd));
				}
				else lblNewLabel_final.setText("                        ");
				lblNewLabel_final.redraw();

			} catch (Exception e1) {
				e1.printStackTrace();
			}


			// --------------------------------------------------------------
			if(contents!= null && contents.size() != 0);
			else MessageDialog.openInformation(getShell(), TITLE,
					"조건에 맞는  상품이 없습니다.");
		} catch (Exception e) {
			e.printStackTrace();

			MessageDialog.openInformation(getShell(), TITLE,
					e.getMessage());
		}
	}

	/**
	 * Adds Integer.parseInt of each book quantity; for example "10" and "5" give 15, and an empty
	 * list gives 0. A null or non-numeric value throws NumberFormatException, and a very large
	 * total wraps as int arithmetic does.
	 */
	public int getSumOfQty(java.util.List<BaseStockDto> dto) {
		int sumQty = 0;
		for(int j = 0; j <dto.size();j++) {
			sumQty = sumQty + Integer.parseInt(dto.get(j).getQty());
		}
		return sumQty;
	}
	/**
	 * Same as getSumOfQty, but a null real quantity counts as 0, since rows can exist before a
	 * count is entered.
	 */
	public int getSumOfRealQty(java.util.List<BaseStockDto> dto) {
		int sumRealQty = 0;
		for(int j = 0; j <dto.size();j++) {
			sumRealQty = sumRealQty + Integer.parseInt(dto.get(j).getRealQty()==null?"0":dto.get(j).getRealQty());
		}
		return sumRealQty;
	}

	/**
	 * Reads the stored difference strings without a null guard; BaseStkLableProvider writes these
	 * values when column 7 is drawn.
	 */
	public int getSumOfDiffQty(java.util.List<BaseStockDto> dto) {
		int sumDiffQty = 0;
		for(int j = 0; j <dto.size();j++) {
			sumDiffQty = sumDiffQty + Integer.parseInt(dto.get(j).getDiffQty());
		}
		return sumDiffQty;
	}

	/**
	 * Only header texts change; callers refresh the summary viewer afterwards.
	 */
	public void updateColumnGirdHeader(int qty, int rlqty, int diffqty) {

		tableViewerColumn_sumqty.setText(Integer.toString(qty));
		tableViewerColumn_sumrlqty.setText(Integer.toString(rlqty));
		tableViewerColumn_sumdiffqty.setText(Integer.toString(diffqty));
	}

	//실재고 리스트를 엑셀에 저장합니다.
	private void downloadExcel() {

		// Export is allowed only for a saved master record, with rows in the grid, and before the
		// receiving lock applies; exceptions here are only printed, with no dialog.
		int	brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}

		try {
			BaseStockDao dao = new BaseStockDao();
			date = YDMATimeUtil.getOrddtDate(dt_stkdt);
			// 만약 저장된 내역이 없다면 다운로드 하지 않도록 막는다.
			if(dao.isExistBasstkmst(date,brandcd)) {
				// Checks the grid contents, not the database rows, so the file holds exactly what
				// is shown.
				if(tableViewer.getInput() == null || ((java.util.List<BaseStockDto>)tableViewer.getInput()).size() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
					return;
				}


				// 만약 업로드가 완료되었다면 다운로드 하지 않도록 막는다.
				if(dao.isExistBasstkmst(date,brandcd)
						&& lblNewLabel_final.getText().length() > 8
						&&dao.getRecvDtAndSeq(date,brandcd).length() > 8
						&&lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length()) {
					MessageDialog.openInformation(getShell(), TITLE,
							"이미 입출고 처리가 완료되었습니다.");
					return;
				}

				String salePath =YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("wareh.salePath"));
				// The name starts with the date and an underscore, which showRealStockList later
				// reads back to set the picker when the file is loaded again.
				String fileSavePath = salePath +File.separator+ date+"_기초재고.xlsx";

				if(fileSavePath == null) {
					MessageDialog.openInformation(getShell(), TITLE, "경로가 잘못되었습니다.");
					return;
				}

				// --------중복 이름제거 START ---------------
				int pos = 1;
				String fileNm;
				String fileExt;
				String len;
				int count = 0;

				// Loops until a candidate path does not exist. For an existing "D_기초재고.xlsx", the
				// last character of the base name is not a number, so the count becomes 1 and
				// "D_기초재고(1).xlsx" is tried; if that exists too, its base ends in ")" and
				// "D_기초재고(1)(1).xlsx" comes next.
				while(true) {
					File file = new File(fileSavePath);
					if(file !=null&&file.exists()) {
						fileNm = fileSavePath.substring(0,fileSavePath.lastIndexOf("."));
						fileExt =fileSavePath.substring(fileSavePath.lastIndexOf(".")+1,fileSavePath.length());
						len = fileNm.substring(fileNm.length()-pos);
						try{
							count = Integer.parseInt(len);
							fileNm = fileNm.substring(0,fileNm.length()-pos);
						} catch (NumberFormatException  e) {
							count = 0;

						}
						count++;
						fileNm +="("+count;

						fileSavePath = fileNm +")."+fileExt;
						pos = (count+"").length();
					}
					// file still refers to the path tested at the top of this pass, so the loop
					// exits only when that path was free.
					if(!file.exists()) break;
				}
				// --------중복 이름제거 END  ---------------

				printBaseStockList(fileSavePath);
			}

			else
			{
				MessageDialog.openInformation(getShell(), TITLE,
						"엑셀로 다운로드할 수 없습니다.\n "
								+ "저장 후 다시 눌러주세요.");

			}
		} catch (Exception e1) {
			e1.printStackTrace();

		}


	}

	/**
	 * Writes the grid rows to a one-sheet workbook with a header row, one row per grid row and a
	 * totals row, then reports the path. It returns 0, or -1 if no sheet was created, and the
	 * caller ignores the value.
	 */
	private int printBaseStockList(String fileSavePath) throws Exception {
		java.util.List<java.util.List<String>> sheetContents = BaseStkDaoToList((java.util.List<BaseStockDto>) tableViewer.getInput());

		String newfile = fileSavePath;
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());

		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		// Every style uses a solid white fill; cs_left and cs_center both align left.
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

		// ------------ sheet create  --------------------

		Sheet sheet =  workbook.createSheet("기초재고");
		if(sheet == null) {
			return -1;
		}
		Row row_head = sheet.createRow(0);
		// Column index 2, the image column, is skipped, so column C stays empty in every row while
		// the other cells keep their column_name index.
		for(int i = 0; i < column_name.length;i++) {
			if(i == 2)continue;
			Cell cell = row_head.createCell(i);
			cell.setCellValue(column_name[i][0]);
			// POI widths are in 1/256 of a character, so 200 pixels becomes 6000 units.
			sheet.setColumnWidth(i,  Integer.parseInt(column_name[i][1])*10*3);
			cell.setCellStyle(cs_center);


		}

		int rowIdx = 1;

		// Data starts at row 1, under the header.
		for(java.util.List<String> rowContents : sheetContents) {
			Row row = sheet.createRow(rowIdx);
			for(int i = 0; i < column_name.length;i++) {
				if(i == 2)continue;

				Cell cell = row.createCell(i);

				// Each row list has nine entries from BaseStkDaoToList, so index i matches
				// column_name.
				String value = rowContents.get(i);
				cell.setCellValue(value);

				// i == 2 cannot reach this line because of the continue above.
				if(i == 1||i == 2||i == 3||i==7)
					cell.setCellStyle(cs_left);

				else cell.setCellStyle(cs_center);

			}
			rowIdx++;
		}


		// Three data rows fill rows 1 to 3, so the totals row is row 4; uploadExcelFile drops this
		// last row when the file is read back.
		Row row_tail = sheet.createRow(sheetContents.size()+1 );

		Cell cell = row_tail.createCell(0);
		cell.setCellValue("합계");
		// Merges columns A to D of the totals row under the "합계" label.
		sheet.addMergedRegion(new CellRangeAddress(
				sheetContents.size()+1,sheetContents.size()+1,0,3));

		cell.setCellStyle(cs_center);

		java.util.List<Integer> qtyList = new ArrayList<>();
		// These totals are computed from the list being exported.
		java.util.List<BaseStockDto> stockList = (java.util.List<BaseStockDto>) tableViewer.getInput();
		// The totals are written as numbers in columns F to H (indexes 5 to 7), under the three
		// quantity headers.
		qtyList.add(getSumOfQty(stockList));
		qtyList.add(getSumOfRealQty(stockList));
		qtyList.add(getSumOfDiffQty(stockList));


		for(int i =0 ; i<3 ;i++) {

			Cell cell2 = row_tail.createCell(i+5);
			cell2.setCellValue(qtyList.get(i));

			// Replaces the widths set from column_name for columns 5 to 7.
			sheet.setColumnWidth(i+5, 3000);
			cell2.setCellStyle(cs_center);

		}

		// ------------ sheet create  END--------------------

		FileOutputStream fileOut = new FileOutputStream(newfile);
		// If write throws, the exception reaches downloadExcel, which only prints it.
		workbook.write(fileOut);

		fileOut.close();

		MessageDialog.openInformation(getShell(), TITLE,
				"재고내역을 엑셀파일로 저장하였습니다.\n"+fileSavePath);

		return 0;

	}

	// BaseStock Dao TO LIST

	private java.util.List<java.util.List<String>> BaseStkDaoToList(java.util.List<BaseStockDto> listDto) {
		// Builds one nine-string row per DTO in column_name order; position 2 repeats the product
		// code for the image column, which the export skips.
		java.util.List<java.util.List<String>> resultList = new ArrayList<>();

		for(int i=0 ;i <listDto.size();i++) {
			BaseStockDto dto = listDto.get(i);
			java.util.List<String> list = new ArrayList<>();


			list.add(dto.getRowno());
			list.add(dto.getProdcd());
			list.add(dto.getProdcd());
			list.add(dto.getProdnm());
			list.add(dto.getSpecdes());
			list.add(dto.getQty());
			list.add(dto.getRealQty());
			list.add(dto.getDiffQty());
			list.add(dto.getReason());

			resultList.add(list);
		}

		return resultList;
	}

	// LIST TO BaseStock Dao
	private java.util.List<BaseStockDto> ListToBaseStkDao(java.util.List<java.util.List<String>> list) {


		// The reverse of BaseStkDaoToList for Excel rows; each row needs at least nine entries or
		// get throws, while showRealStockList checks only the first row.
		java.util.List<BaseStockDto> resultList = new ArrayList<>();
		for(int i=0 ;i <list.size();i++) {
			BaseStockDto dto  = new BaseStockDto();

			dto.setRowno(list.get(i).get(0));
			dto.setProdcd(list.get(i).get(1));
			// The image key comes from column 1, the product code, and column 2 is not read.
			dto.setImg(list.get(i).get(1));
			dto.setProdnm(list.get(i).get(3));
			dto.setSpecdes(list.get(i).get(4));
			dto.setQty(list.get(i).get(5));
			dto.setRealQty(list.get(i).get(6));
			dto.setDiffQty(list.get(i).get(7));
			dto.setReason(list.get(i).get(8));
			resultList.add(dto);

		}
		return resultList;

	}

	// 실재고 리스트를 가져옵니다. from Excel
	private void uploadExcelFile(){

		// Needs a brand and no receiving lock; an exception during the lock check is only printed,
		// and the file dialog still opens.
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}


		BaseStockDao dao = new BaseStockDao();
		// 만약 입출고 처리가 완료되었다면 파일을 가져오지 않도록 막는다.
		try {
			// Uses the field date as last set, not the picker.
			if(dao.isExistBasstkmst(date,brandcd)
					&& lblNewLabel_final.getText().length() > 8
					&&dao.getRecvDtAndSeq(date,brandcd).length() > 8
					&&lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length()) {
				MessageDialog.openInformation(getShell(), TITLE,
						"이미 입출고 처리가 완료되었습니다.");
				return;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}



		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		fileSelectionDialog.setText("재고내역서찾기");
		// A cancelled dialog returns null, and stockListFullPath keeps its earlier value.
		String filePath = fileSelectionDialog.open();
		if (filePath == null) {
			return;
		}
		stockListFullPath = filePath;

		try {
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(stockListFullPath);
			readExcelManager.loadData();
			// Sheet 0 is read, and the last row is then removed as the totals row written by
			// printBaseStockList; an empty sheet makes remove(-1) throw, which the catch reports.
			java.util.List<java.util.List<String>> sheetContents = readExcelManager.getSheetContents(0, 0);

			// 제일 뒤에 합계 카운트를 삭제합니다
			sheetContents.remove(sheetContents.size()-1);
			showRealStockList(sheetContents);
		} catch (Exception e) {

			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE,
					e.getMessage());
			return;
		}



	}


	// 실재고 리스트를 화면에 보여줍니다.
	private void showRealStockList(java.util.List<java.util.List<String>> origin_Contents) throws Exception {
		// Null input makes the content provider return no elements, so the grid is cleared.
		if (origin_Contents == null || origin_Contents.size() == 0){

			tableViewer.setInput(null);
			tableViewer.refresh();
			if(!table.isVisible()) table.setVisible(true);
			MessageDialog.openInformation(getShell(), TITLE, "새로운 재고내역이 없습니다.");
			return;
		}
		// Only the first row's size is checked; it must have exactly nine cells, like the exported
		// layout.
		if (origin_Contents.get(0).size() != 9) {
			MessageDialog.openError(getShell(), TITLE, "재고데이터의 형식이 맞지 않습니다.");
			return;
		}

		// The dialog gets the raw rows before they are turned into DTOs.
		ProcdParseDialog d = new ProcdParseDialog(getShell(),origin_Contents);

		d.open();

		java.util.List<BaseStockDto> contents = ListToBaseStkDao(origin_Contents);

		// The grid now shows file rows that are not yet in the database; save and upload act on
		// this list.
		tableViewer.setInput(null);
		tableViewer.setInput(contents);
		tableViewer.refresh();
		if(!table.isVisible()) table.setVisible(true);

		// diff sum qty setting ---------

		updateColumnGirdHeader(getSumOfQty(contents),getSumOfRealQty(contents),getSumOfDiffQty(contents));
		// The sum fields keep their database values; only the headers show the file totals.
		tableViewer2.refresh();

		// -------------------------------------------------------------------
		System.gc();
		Thread.sleep(100);

		// Same file name extraction as in the file button handler.
		String filename =stockListFullPath.substring(stockListFullPath.lastIndexOf(File.separator)+1,
				stockListFullPath.length());

		StringTokenizer stockDateToken = new StringTokenizer(filename, "_");

		// The text before the first underscore is taken as the stock date, for example "20190105"
		// from "20190105_기초재고(1).xlsx".
		String stockDate = stockDateToken.nextToken();

		// Only an eight-character token with month below 13 and day below 32 moves the picker;
		// eight non-digit characters make parseInt throw, which reaches uploadExcelFile's catch
		// after the grid has already been replaced.
		if(stockDate.length() == 8
				&&Integer.parseInt(stockDate.substring(4, 6)) < 13
				&&Integer.parseInt(stockDate.substring(6, 8)) <32) {

			dt_stkdt.setYear(Integer.parseInt(stockDate.substring(0, 4)));
			dt_stkdt.setMonth(Integer.parseInt(stockDate.substring(4, 6))-1);
			dt_stkdt.setDay(Integer.parseInt(stockDate.substring(6, 8)));
			dt_stkdt.update();
		}

		MessageDialog.openInformation(getShell(), TITLE,
				"실사내역을 가져왔습니다.\n "
						+ "업로드를 눌러 실사내역을 재고현황에 동기화시키세요.");

	}

	// 실재고를 상품마스태이블에 업데이트합니다.
	// 상품테이블에 해당되는 상품코드가 없으면 업로드 하지 않도록 막습니다.

	private void syncUploadRealStock(String date) {

		// Processes rows one by one: a code already in real stock for this brand and date is
		// updated, a code found in the product master is inserted, and any other code gets its own
		// message.
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}

		BaseStockDao dao = new BaseStockDao();
		java.util.List<BaseStockDto> uploadList = (java.util.List<BaseStockDto>) tableViewer.getInput();

		try {

			String realStkcd;
			// A null upload list makes this loop throw; like any exception here, it is only
			// printed, and the reload and completion message below still run.
			for(int i = 0 ; i < uploadList.size(); i++) {

				realStkcd = uploadList.get(i).getProdcd();
				if(dao.isExistRealStock(brandcd,date,realStkcd)) {
					dao.updateBaseStock(brandcd,uploadList.get(i),date);


				}else {
					if(dao.isExistRealStockInProdmst(brandcd,uploadList.get(i).getProdcd()))
						dao.insertRealStock(brandcd,uploadList.get(i),date);
					else MessageDialog.openInformation(getShell(), TITLE,
							"해당 상품의 상품코드가 존재하지 않음.. \n"+uploadList.get(i).getProdcd());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reloading replaces the file rows with what the database now holds.
		getBaseStockListFromDB("",date);
		MessageDialog.openInformation(getShell(), TITLE,
				"업로드가 완료 되었습니다.");

	}
	//재고 업데이트 2차
	private void syncUploadRealStock2(String date) {

		// Batch upload: grid rows whose product code matches a stored row are updated together,
		// and the rest are inserted together if the product master knows them.
		BaseStockDao dao = new BaseStockDao();
		java.util.List<BaseStockDto> uploadList = (java.util.List<BaseStockDto>) tableViewer.getInput();

		java.util.List<BaseStockDto> updateList = new ArrayList<>();
		java.util.List<BaseStockDto> insertList = new ArrayList<>();
		java.util.List<BaseStockDto> misstList = new ArrayList<>();

		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}

		try {

			// Option 1 with an empty name fetches the full stored list for matching.
			java.util.List<BaseStockDto> baseStockList = dao.getProdcutListByDate(1,"",date,brandcd);// 서버에 저장된 재고를 가져옵니다.

			// validity check-----------------
			// 재고가 확정된 이후에는 업로드할 수 없습니다.

			if(dao.isExistBasstkmst(date,brandcd)
					&& lblNewLabel_final.getText().length() > 8
					&&dao.getRecvDtAndSeq(date,brandcd).length() > 8
					&&lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length()) {
				MessageDialog.openInformation(getShell(), TITLE,
						"이미 입출고 처리가 완료되었습니다.");
				return;
			}

			// Checks run in order: receiving lock, stored rows present, grid rows present, then
			// stored detail rows.
			if(baseStockList.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE,
						"저장된 재고가 없습니다.");
				return;
			}

			if(uploadList == null || uploadList.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE,
						"업로드할 재고 목록이 없습니다.");
				return;
			}

			// -----------------------------------
			if(dao.isExistBasstkdtl(brandcd,date)) {
				// isInsert is reset for each grid row and cleared on the first stored row with an
				// equal product code.
				boolean isInsert;
				for(int i = 0; i <uploadList.size(); i++) {
					isInsert = true;
					for(int j = 0; j < baseStockList.size();j++) {
						// This is a nested scan, so the cost is grid rows times stored rows; a
						// null product code in the grid throws and is reported by the catch.
						if(uploadList.get(i).getProdcd().equals(baseStockList.get(j).getProdcd())) {
							updateList.add(uploadList.get(i));
							isInsert = false;
							break;
						}
					}
					if(isInsert) insertList.add(uploadList.get(i));
				}

				if(!updateList.isEmpty()) {
					for(int i =0; i <updateList.size();i++) {

					}
					// All matched rows go in a single update call.
					dao.updateRealStock(brandcd,updateList,date);
				}
				if(!insertList.isEmpty()) {
					String errorcd = "";
					for(int i =0; i <insertList.size();i++) {

						// 상품테이블에 해당되는 상품코드를 검색하여 없는 상품코드는 insert 리스트에서 제외 시킨다.
						if(!dao.isExistRealStockInProdmst(brandcd,insertList.get(i).getProdcd())) {
							misstList.add(insertList.get(i));
							errorcd += insertList.get(i).getProdcd()+"\n";
							// After removal the next row moves into slot i, so i-- makes the loop
							// check it; for codes A, B, C with B unknown, B is removed at i = 1
							// and C is then checked at i = 1.
							insertList.remove(i);
							i--;
						}
					}
					// Known codes are inserted, and any unknown codes are reported.
					if(!insertList.isEmpty()) dao.insertRealStock(brandcd,insertList,date);
					if(!misstList.isEmpty())
						MessageDialog.openInformation(getShell(), TITLE,
								"존재하지 않는  상품코드가 있습니다..\n "+errorcd);
				}
				// Reloads from the database so the grid shows the merged result.
				getBaseStockListFromDB("",date);
				MessageDialog.openInformation(getShell(), TITLE,
						"업로드가 완료 되었습니다.");

			}else MessageDialog.openInformation(getShell(), TITLE,
					"저장된 재고가 없습니다.\n"
							+ "저장을 먼저 하십시오.");


		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

	}


	//재고를 데이터베이스에 저장합니다.
	private void saveBaseStockIntoDB() {


		// Saves the grid rows for a brand and date only once: a lock or an existing master stops
		// it, and the user must confirm.
		int	brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}
		// The date comes from the picker, so rows loaded from a file are saved under the date
		// shown.
		date = YDMATimeUtil.getOrddtDate(dt_stkdt);
		BaseStockDao dao = new BaseStockDao();
		try {
			// 만약 입출고 처리가 완료되었다면 저장하지 않도록 막는다.
			if(dao.isExistBasstkmst(date,brandcd)
					&& lblNewLabel_final.getText().length() > 8
					&&dao.getRecvDtAndSeq(date,brandcd).length() > 8
					&&lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length()) {
				MessageDialog.openInformation(getShell(), TITLE,
						"이미 입출고 처리가 완료되었습니다.");
				return;
			}

			java.util.List<BaseStockDto> uploadList = (java.util.List<BaseStockDto>) tableViewer.getInput();
			if(uploadList ==null||uploadList.size()==0) {
				MessageDialog.openInformation(getShell(), TITLE,
						"저장할 재고가 없습니다.");
				return;
			}

			// Once a master exists for this date and brand, changes go through upload or the edit
			// dialog instead.
			if(dao.isExistBasstkmst(date,brandcd)) {
				MessageDialog.openInformation(getShell(), TITLE,
						"이미 등록되어 있습니다.");
				return;
			}
			// "20190105" is shown as "2019-01-05".
			String msg = date.substring(0, 4)
					+"-"+date.substring(4, 6)
					+"-"+date.substring(6, 8)+"의 재고 내역을 업로드하시겠습니까?"
					;

			if(MessageDialog.openQuestion(getShell(), TITLE, msg)) {
				// The whole grid list is passed; the grid is not reloaded after saving.
				dao.processBaseStkMstDtlInsert(brandcd,uploadList,date);

				MessageDialog.openInformation(getShell(),TITLE,"저장되었습니다.");
			}else {
				MessageDialog.openInformation(getShell(),TITLE,"취소하였습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();

			MessageDialog.openInformation(getShell(), TITLE,e.getMessage());
		}
	}


	// 기초재고를 확정한다.
	private void setConfirmBaseStock() {

		// Requires a saved master and no receiving lock, then asks before calling
		// insertBaseStockByDateID.
		int	brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}

		date = YDMATimeUtil.getOrddtDate(dt_stkdt);
		BaseStockDao dao = new BaseStockDao();
		try {

			// 기초재고가 저장되지 않았다면 재고차이를 확정할 수 없다.

			if(!dao.isExistBasstkmst(date,brandcd)) {
				MessageDialog.openInformation(getShell(),TITLE,
						date.substring(0, 4)
						+"-"+date.substring(4, 6)
						+"-"+date.substring(6, 8)+"에 저장된 기초재고가 없습니다. \n"
						+ " 저장 후 다시 시도해 주십시오.");
				return;
			}


			// Prints both lengths that the lock check compares.
			YDMAStringUtil.Print(lblNewLabel_final.getText().length()+" "+dao.getRecvDtAndSeq(date,brandcd).length());
			// 만약 입출고 처리가 완료되었다면 확정하지 않도록 막는다.
			if(dao.isExistBasstkmst(date,brandcd)
					&& lblNewLabel_final.getText().length() > 8
					&&dao.getRecvDtAndSeq(date,brandcd).length() > 8
					&&lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length()) {
				MessageDialog.openInformation(getShell(), TITLE,
						"이미 입출고 처리가 완료되었습니다.");
				return;
			}


		} catch (Exception e1) {
			// An exception in these checks is only printed, and the question below is still asked.
			e1.printStackTrace();
		}

		String msg = date.substring(0, 4)
				+"-"+date.substring(4, 6)
				+"-"+date.substring(6, 8)+"의 재고차이를 확정하시겠습니까?"
				;

		if(MessageDialog.openQuestion(getShell(), TITLE, msg)) {
			try {

				dao.insertBaseStockByDateID(brandcd,date);

				// Reloading also refreshes the receiving number label under its own rules.
				getBaseStockListFromDB("", date);
				YDMAStringUtil.Print("재고차이 확정 : "+dao.getRecvDtAndSeq(date,brandcd));
				// Sets the label again from the DAO after confirmation, with the same conditions
				// getBaseStockListFromDB uses.
				if(dao.isExistBasstkmst(date,brandcd)&&lblNewLabel_final.getText().length()!=0&&dao.getRecvDtAndSeq(date,brandcd).length() > 8) {
					lblNewLabel_final.setText(dao.getRecvDtAndSeq(date,brandcd));
					lblNewLabel_final.redraw();
					YDMAStringUtil.Print("재고차이 확정 redraw");
				}

				MessageDialog.openInformation(getShell(),TITLE,"재고차이가 확정되었습니다.");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	// 재고 List를 상품코드 기준으로 Sorting한다.
	private void sortBaseStockList(java.util.List<BaseStockDto> dtoList) {
		// Sorts the caller's list in place by product code ignoring case, so "b10", "A2", "a1"
		// become "a1", "A2", "b10"; the comparison is by character, so "A10" comes before "A9",
		// and a null code throws.
		Collections.sort(dtoList, new Comparator<BaseStockDto>() {
			@Override
			public int compare(BaseStockDto obj1, BaseStockDto obj2) {

				return obj1.getProdcd().compareToIgnoreCase(obj2.getProdcd());

			}
		});

		// row no를 어레이에 따라 새로 설정한다.
		for(int i = 0; i <dtoList.size();i++) {

			// Row numbers are rewritten 1 to n after sorting, replacing any numbers from the
			// database or the file.
			dtoList.get(i).setRowno(Integer.toString(i+1));

		}
	}

	//모든 기초재고를 삭제한다.
	private void deleteAllMstDtl() {

		// Deletes the master and detail rows for the brand and date, but only when detail rows
		// exist and the receiving text is shorter than 8 characters, and only after the user
		// confirms.
		int	brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}

		date = YDMATimeUtil.getOrddtDate(dt_stkdt);
		BaseStockDao dao = new BaseStockDao();
		try {
			// 만약 재고가 없다면!
			if(!dao.isExistBasstkdtl(brandcd,date)) {
				MessageDialog.openInformation(getShell(),TITLE,"삭제할 재고가 없습니다.");
				return;
			}

			// 입고번호가 없는 경우만 삭제할 수 있다.
			if(dao.getRecvDtAndSeq(date,brandcd).length() < 8) {
				String msg = date.substring(0, 4)
						+"-"+date.substring(4, 6)
						+"-"+date.substring(6, 8)+"의 전체 재고를 삭제하시겠습니까?"
						;


				if(MessageDialog.openQuestion(getShell(), TITLE, msg)) {

					// The master is deleted before the detail; if the second call throws, the
					// catch only prints it.
					dao.deleteBaseStkMst(brandcd,date);
					dao.deleteBaseStkDtl(brandcd,date);

					MessageDialog.openInformation(getShell(),TITLE,"재고를 삭제하였습니다.");
					// Reloads the grid for the same date once both rows are gone.
					getBaseStockListFromDB("",date);

				}else {
					MessageDialog.openInformation(getShell(),TITLE,"전재 재고 삭제를 취소하였습니다.");
				}

			}else {
				MessageDialog.openInformation(getShell(),TITLE,
						"재고를 삭제할 수 없습니다. \n"
								+ "재고 삭제는 입고번호가 없는 경우만 가능합니다.");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	// 이미 등록한 기초재고는 더이상 수정 저장을 할 수 없다.(재고가 있는경우)

	private void blockSaveButton(String date) {


		// Disables the save button when a master exists for this date and brand; this method does
		// not enable it again.
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					" 특정 화주(회사)를 선택후 수행 해주세요!.");
			return ;
		}

		BaseStockDao dao = new BaseStockDao();
		try {
			if(dao.isExistBasstkmst(date,brandcd)) {
				btn_save.setEnabled(false);
				btn_save.update();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Accepts an array or any Collection as input; anything else, null included, yields no rows,
	 * which is how setInput(null) clears the grid.
	 */
	class BaseStkContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@SuppressWarnings("rawtypes")
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			else if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			}
			else {
				return new Object[0];
			}
		}
	}
	  /**
	   * Supplies the cell text and the column 2 image; the color methods return null, so the
	   * grid's default colors apply.
	   */
	  class BaseStkLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider{

		@Override
		public String getColumnText(Object element, int columnIndex) {

			// Elements are BaseStockDto, because both loading paths set a list of them as input.
			BaseStockDto dto = (BaseStockDto) element;
			String value = "";
			switch(columnIndex) {
			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = dto.getProdcd();
				break;
			// The image column also shows the product code as text next to the picture.
			case 2:
				value = dto.getProdcd();
				break;
			case 3:
				value = dto.getProdnm();
				break;
			case 4:
				value = dto.getSpecdes();
				break;
			case 5:
				value = dto.getQty();
				break;
			case 6:
				value = dto.getRealQty();
				break;
			case 7:
				// The difference is recomputed as book minus real quantity whenever this cell is
				// drawn, with null counted as 0, and written back into the DTO; for example 10 and
				// 7 give "3", and 10 with a null real quantity gives "10". getSumOfDiffQty and
				// later saves read this stored value.
				dto.setDiffQty(Integer.toString(
						Integer.parseInt(dto.getQty()==null?"0":dto.getQty())-
						Integer.parseInt(dto.getRealQty()==null?"0":dto.getRealQty())));
				value = dto.getDiffQty();
				break;
			case 8:
				value = dto.getReason();
				break;
			default : value ="";
			}


			return value;
		}


		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		/**
		 * 이미지를 화면에 출력합니다.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			Image imgValue = null;

			switch(columnIndex) {
			case 2:
				BaseStockDto dto = (BaseStockDto) element;

				// Builds img_path, a backslash, the image key and ".jpg"; for example img_path
				// "C:\app\img" and key "P001" give "C:\app\img\P001.jpg".
				String SRC_FILE=String.format("%s\\%s%s",img_path,dto.getImg(),".jpg");

				try {
					imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
					// Only a NullPointerException is caught here; in that case the cell shows no
					// image.
					YMDAResourceManager.dispose();

				}catch (NullPointerException e) {
					imgValue =null;
				}

				break;
			}

			return imgValue;

		}
	}
}
