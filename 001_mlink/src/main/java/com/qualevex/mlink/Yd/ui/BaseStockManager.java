package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.common.YMDAResourceManager;
import com.qualevex.mlink.Yd.data.dao.BaseStockDao;
import com.qualevex.mlink.Yd.data.dao.BaseStockDto;
import com.qualevex.mlink.Yd.data.dao.BrandsDto;
import com.qualevex.mlink.Yd.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.Yd.data.excel.MyExcelManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.poi.ss.usermodel.Cell;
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
 * Composite that owns every widget of the screen and keeps the grid input, the totals and the
 * current date as instance state shared by the button handlers.
 */
public class BaseStockManager extends Composite {

	public static String ID = "com.qualevex.mlink.Yd.command.BaseStockManager.ID";
	/**
	 * Used as the title of every message and question dialog this class opens.
	 */
	public static String TITLE = "기초재고";

	/**
	 * Each entry pairs a header text with a pixel width kept as a string and parsed where used;
	 * the array index is the column index everywhere. The label provider, BaseStkDaoToList,
	 * ListToBaseStkDao and the spreadsheet writer all rely on this order, and index 2 is the image
	 * column that the spreadsheet skips, so adding or moving an entry means changing all of them
	 * together.
	 */
	String column_name[][] = { { "No.", "65" },
			{ "상품코드", "200" },
			{ "I", "30" }, // 이미지
			{ "상품명", "450" },
			{ "규격", "270" },
			{ "장부수량", "100" }, 
			{ "실재고수량", "100" },
			{ "차이수량", "100" }, 
			{ "사유", "450" } };

	int selectedRowNoMst = -1;

	/**
	 * These three fields are assigned only in getBaseStockListFromDB; printBaseStockList writes
	 * them into the spreadsheet's total row, so they reflect the last database load rather than a
	 * spreadsheet shown afterwards.
	 */
	public int sumOfQty;
	public int sumOfRealQty;
	public int sumOfDiffQty;
	
	/**
	 * Stock date picker; its value becomes the yyyyMMdd string in date through
	 * YDMATimeUtil.getOrddtDate.
	 */
	public DateTime dt_stkdt;

	Combo cb_option;
	Text txt_search_condition;
	/**
	 * Last date read from the picker; most handlers refresh it first, but uploadExcelFile uses it
	 * as it stands for its processed-date check.
	 */
	public String date;

	private Text txt_search;

	GridTableViewer tableViewer;
	private Grid table;
	/**
	 * Shows the value returned by getRecvDtAndSeq, or 24 spaces when there is none. The
	 * processed-date checks compare its text length with that value's length, so its text works as
	 * state, not only as a display.
	 */
	Label lblNewLabel_final;
	Button btn_save;
	
	/**
	 * Caption for a label created as the last toolbar control.
	 */
	String recvDtNumTag = "입고 번호 :";
	
	GridTableViewer  tableViewer2;
	Grid table2;

	/**
	 * Footer grid columns; they show totals in their header text instead of in rows.
	 */
	GridColumn tableViewerColumn_sumqty;
	GridColumn tableViewerColumn_sumrlqty;
	GridColumn tableViewerColumn_sumdiffqty;
	
	String id;

	/**
	 * Full path of the last spreadsheet chosen; it stays null until a file is picked, and a
	 * cancelled dialog leaves the earlier path in place.
	 */
	String stockListFullPath;

	private Text text;
	/**
	 * Image folder, rebuilt on every database load; getColumnImage appends the row's image key and
	 * .jpg to it with a backslash.
	 */
	private String img_path = "";

	Button today;
	Button week1;
	Button month1;
	Button month3;
	private Composite composite_3;
	private Label lblNewLabel;
	private Combo combo;
	private Combo cb_brands;
	
	/**
	 * Wraps cb_brands; getSelectionValue gives the brand code, and -1 is treated as "no brand
	 * chosen" by every action.
	 */
	private BrandCombo bcb_brands;
	
	
	
	/**
	 * Builds the whole screen and ends by loading the brand list and running the first query, so
	 * the grid is filled as soon as it is shown.
	 */
	public BaseStockManager(Composite parent, int style) {

		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		// Single-column outer layout with no margins stacks three rows: toolbar, main grid and
		// totals footer.
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Toolbar of 18 columns; GridLayout fills cells in creation order, so where each control
		// appears depends on the order of the constructor statements below.
		GridLayout gl_composite_1 = new GridLayout(18, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayout(new GridLayout(2, false));
		// The brand area spans 10 of the 18 toolbar columns.
		GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1);
		gd_composite_3.widthHint = 353;
		composite_3.setLayoutData(gd_composite_3);
		
		lblNewLabel = new Label(composite_3, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("화주사(회사)");
		
		// Starts with a single placeholder item selected; real brands are appended later by
		// setBrandNameCheck.
		cb_brands = new Combo(composite_3, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 91;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);
		
		
		// Eight empty labels plus the 10-column brand area fill 10 + 8 = 18 cells, which completes
		// the first toolbar row so the date picker starts the second one.
		Label lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		Label lblNewLabel_6 = new Label(composite_1, SWT.NONE);
		Label lblNewLabel_7 = new Label(composite_1, SWT.NONE);
		Label lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		Label lblNewLabel_9 = new Label(composite_1, SWT.NONE);
		Label lblNewLabel_10 = new Label(composite_1, SWT.NONE);
		Label lblNewLabel_11 = new Label(composite_1, SWT.NONE);
		
		dt_stkdt = new DateTime(composite_1, SWT.BORDER);
		
		
        // Seeds the picker with the latest stored stock date for the brand. This runs before
        // setBrandNameCheck, so the brand code is whatever BrandCombo reports while only the
        // placeholder item is present.
        BaseStockDao dao = new  BaseStockDao();
        String day = "";

		try {
			int brandcd = bcb_brands.getSelectionValue();
			YDMAStringUtil.Print("날짜 : "+dao.getMaxStkdt(brandcd));
			if(dao.getMaxStkdt(brandcd).equals("20181231")){
				day="20181231";
			}else {
				day=dao.getMaxStkdt(brandcd);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// day is yyyyMMdd and SWT months are zero-based, so a month field of 03 becomes index 2.
		dt_stkdt.setYear(Integer.parseInt(day.substring(0, 4)));
		dt_stkdt.setMonth(Integer.parseInt(day.substring(4, 6))-1);
		dt_stkdt.setDay(Integer.parseInt(day.substring(6, 8)));
		
		date = YDMATimeUtil.getOrddtDate(dt_stkdt);
		
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
		today.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// Each quick-date button passes a key that must match a case label in setDefaultDate's
		// switch.
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("오늘");
			}
		});
		
		week1 = new Button(composite_1, SWT.NONE);
		week1.setText("1주일");
		week1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		
		month1 = new Button(composite_1, SWT.NONE);
		month1.setText("1개월");
		month1.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		
		month3 = new Button(composite_1, SWT.NONE);
		month3.setText("3개월");
		month3.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
				
		
		// Only the Combo of the viewer is used; its selection index is passed to
		// getProdcutListByDate as opt, with 0 for product code and 1 for product name, and 1 is
		// the default.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer.getCombo();
		cb_option.setItems(new String[] { "상품코드", "상품명" });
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
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Re-reads the picker so the query uses the date shown now rather than the one
				// stored earlier.
				date = YDMATimeUtil.getOrddtDate(dt_stkdt);
				getBaseStockListFromDB(txt_search_condition.getText().trim(),date);
			}
		});
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		
		Button btn_excel = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excel.heightHint = 25;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setToolTipText("엑셀로 다운로드");
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				downloadExcel();
			}
		});
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N엑셀저장.png"));
		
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
		btn_search_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// uploadExcelFile returns early without changing stockListFullPath when the brand
				// check fails, the date is processed or the dialog is cancelled; only the part
				// after the last separator is shown in the box.
				uploadExcelFile();
				if (stockListFullPath == null) {
					return;
				}
				// The file name is the text after the last separator, so a path ending in
				// name.xlsx shows name.xlsx.
				String filename = stockListFullPath.substring(stockListFullPath.lastIndexOf(File.separator) + 1, stockListFullPath.length());
				txt_search.setText(filename);
				txt_search.update();
			}
		});
		GridData gd_btn_search_order = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search_order.heightHint = 25;
		btn_search_order.setLayoutData(gd_btn_search_order);
		btn_search_order.setBounds(0, 0, 93, 30);
		btn_search_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		
		
		Button btn_upload = new Button(composite_1, SWT.NONE);
		GridData gd_btn_upload = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_upload.heightHint = 25;
		gd_btn_upload.widthHint = 95;
		btn_upload.setLayoutData(gd_btn_upload);
		btn_upload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Upload merges the current grid input into the saved rows for the date read from
				// the picker now.
				date = YDMATimeUtil.getOrddtDate(dt_stkdt);
				syncUploadRealStock2(date);
			}
		});
		btn_upload.setText("업로드 ");
		btn_upload.setToolTipText("업로드하기");
		btn_upload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N업로드.png"));
		
		btn_save = new Button(composite_1, SWT.NONE);
		GridData gd_btn_save = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_save.heightHint = 25;
		gd_btn_save.widthHint = 95;
		btn_save.setLayoutData(gd_btn_save);
		btn_save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveBaseStockIntoDB();
			}
		});
		btn_save.setText("저장");
		btn_save.setToolTipText("저장하기");
		btn_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		
		Button btn_delete = new Button(composite_1, SWT.NONE);
		GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_delete.heightHint = 25;
		gd_btn_delete.widthHint = 95;
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {		
				deleteAllMstDtl();
			}
		});
		btn_delete.setText("전체삭제");
		btn_delete.setToolTipText("전체삭제하기");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
		
		Button btn_confirm = new Button(composite_1, SWT.NONE);
		GridData gd_btn_confirm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_confirm.heightHint = 25;
		gd_btn_confirm.widthHint = 95;
		btn_confirm.setLayoutData(gd_btn_confirm);
		btn_confirm.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				setConfirmBaseStock();
			}
		});
		btn_confirm.setText(" 재고확정 ");
		btn_confirm.setToolTipText("재고차이확정하기");
		btn_confirm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		
		lblNewLabel_final = new Label(composite_1, SWT.NONE);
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

		// Multi-select grid; a double click opens the detail dialog for the row at
		// table.getSelectionIndex().
		tableViewer = new GridTableViewer(composite_2, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openBaseStockDialog();
			}
		});

		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);

		// One header renderer instance is shared by all nine columns.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (int i = 0; i < column_name.length; i++) {

			String[] column = column_name[i];

			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			myHeaderRender.setSize(100, Integer.parseInt(column[1]));
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// Code, image, name and difference columns (indexes 1, 2, 3 and 7) get a left-aligned
			// cell renderer; the others keep the centered style given when the column is created.
			if(i == 1 || i == 2 || i == 3 || i == 7){
				
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
				
			}
			
		}
		
		
		// Fixed 30-pixel strip holding the totals grid.
		Composite composite_sub = new Composite(composite, SWT.BORDER);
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
		table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3));
		table2.setLinesVisible(true);
		table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table2.setHeaderVisible(true);
		
		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender2.setFGC(SWT.COLOR_WHITE);
		
		GridColumn tableViewerColumn_x = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
		// The caption column is as wide as columns 0 to 4 together, 65 + 200 + 30 + 450 + 270 =
		// 1015 pixels, so the three total columns line up under the quantity columns of the main
		// grid.
		tableViewerColumn_x.setWidth(Integer.parseInt(column_name[0][1]) + Integer.parseInt(column_name[1][1])+ Integer.parseInt(column_name[2][1]) + Integer.parseInt(column_name[3][1])+ Integer.parseInt(column_name[4][1]));
		tableViewerColumn_x.setText("합계");

		
		tableViewerColumn_sumqty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumqty.setWidth(Integer.parseInt(column_name[5][1]));
		// The totals start as 0 because the int fields have not been assigned yet;
		// updateColumnGirdHeader replaces these texts later.
		tableViewerColumn_sumqty.setText(Integer.toString(sumOfQty));

		tableViewerColumn_sumrlqty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumrlqty.setWidth(Integer.parseInt(column_name[6][1]));
		tableViewerColumn_sumrlqty.setText(Integer.toString(sumOfRealQty));
		
		tableViewerColumn_sumdiffqty = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumdiffqty.setWidth(Integer.parseInt(column_name[7][1]));
		tableViewerColumn_sumdiffqty.setText(Integer.toString(sumOfDiffQty));
		
		Label lblNewLabel_all = new Label(composite_sub, SWT.NONE);
		Label lblNewLabel_sub2 = new Label(composite_sub, SWT.NONE);
		Label lblNewLabel_sub3 = new Label(composite_sub, SWT.NONE);
		
		tableViewer.setContentProvider(new BaseStkContentProvider());
		tableViewer.setLabelProvider(new BaseStkLableProvider());
		
		// The footer only carries its column headers; refresh is called after each totals update.
		tableViewer2.setContentProvider(new BaseStkContentProvider());
		
		date = YDMATimeUtil.getOrddtDate(dt_stkdt);

		// Created last, so it takes the eighteenth cell of the second toolbar row, after
		// lblNewLabel_final.
		Label lblNewLabel_5 = new Label(composite_1, SWT.NONE);
		lblNewLabel_5.setText(recvDtNumTag);

		// The brand list must be filled before the first query so that getBaseStockListFromDB sees
		// a real selection instead of the placeholder.
		setBrandNameCheck();
		
		getBaseStockListFromDB("",date);
		
		
	}
	
	/**
	 * Appends each session brand with its code and display order, then selects index 1, the entry
	 * after the placeholder; failures are only printed, which leaves the placeholder selected.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for(BrandsDto list : contents ){
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the picker from the second element of getZMonthDiffDay(-1, "yyyyMMdd"), then lets the
	 * key adjust it; a key that matches no case keeps those values. The returned array is ignored
	 * by the button handlers.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1,"yyyyMMdd");
		
		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));
		
		dt_stkdt.setYear(yearOff);
		dt_stkdt.setMonth(monOff);
		dt_stkdt.setDay(dayOff);
        
		switch (data) {
		case "month3":
			dt_stkdt.setMonth(monOff-3);
			break;
		case "month6":
			dt_stkdt.setMonth(monOff-6);
			break;
		case "month1":
			dt_stkdt.setMonth(monOff-1);
			break;
		case "week1":
			// Week key: seven days before now from Calendar, formatted as yyyyMMdd and applied
			// with the zero-based month.
			final Calendar calendar = Calendar.getInstance();
		    calendar.add(Calendar.DAY_OF_MONTH, -7);
		    final Date date = calendar.getTime();
		    final SimpleDateFormat timeformat=new SimpleDateFormat("yyyyMMdd");
		    String aa = timeformat.format(date);
			
			dt_stkdt.setYear(Integer.parseInt(aa.substring(0, 4)));
			dt_stkdt.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
			dt_stkdt.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		case "오늘":
			// Today key: today's date formatted with a Korean locale and applied the same way.
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			
			dt_stkdt.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dt_stkdt.setMonth(Integer.parseInt(mTime.substring(4, 6))-1);
			dt_stkdt.setDay(Integer.parseInt(mTime.substring(6, 8)));
			
			break;
		}
		
		return days;
	}
	
	/**
	 * Opens the detail dialog for the selected row, only when a saved master exists for the picker
	 * date and brand. With no row selected the index is -1, list.get throws, and the catch shows
	 * the exception message.
	 */
	private void openBaseStockDialog(){
		
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {
			List<BaseStockDto> list = (List<BaseStockDto>) tableViewer.getInput();
			BaseStockDao dao = new BaseStockDao();
			BaseStockDto dto_orgin = list.get(table.getSelectionIndex());
			BaseStockDetailDialog baseStockDtlDlg;
			
			date = YDMATimeUtil.getOrddtDate(dt_stkdt);
			
			if(dao.isExistBasstkmst(date,brandcd) == true){
				// The dialog gets this manager, the date and the brand code along with the row
				// object from the grid input.
				baseStockDtlDlg = new BaseStockDetailDialog(this.getShell(), dto_orgin, BaseStockManager.this,date,brandcd);
				baseStockDtlDlg.open();
			}else {
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "기초 재고를 수정할 수 없습니다.\n 저장 후 다시 눌러주세요.");
			}
			
		}catch(Exception e){
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE,e.getMessage());
		}
	}
	
	/**
	 * Main refresh: queries rows for the option, search text, date and brand, sorts and renumbers
	 * them, shows them, and recomputes the three totals from the same list. Any exception,
	 * including a non-numeric quantity, ends in a message dialog with the exception text.
	 */
	private void getBaseStockListFromDB(String name, String date){
		try {
			
			int brandcd = bcb_brands.getSelectionValue();
			if (brandcd == -1) {
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
				return;
			}
			
			int opt = cb_option.getSelectionIndex();
			BaseStockDao dao = new BaseStockDao();
			
			List<BaseStockDto> contents = dao.getProdcutListByDate(opt, name ,date, brandcd);
			// Image folder is the configured product image path plus the session's image folder
			// name, joined with a backslash.
			img_path = String.format("%s\\%s", YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")),YDMASessonUtil.getImageFolderName());
			sortBaseStockList(contents);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			
			sumOfQty = getSumOfQty(contents);
			sumOfRealQty = getSumOfRealQty(contents);
			sumOfDiffQty = getSumOfDiffQty(contents);
			updateColumnGirdHeader(sumOfQty, sumOfRealQty, sumOfDiffQty);
			tableViewer2.refresh();
			
			try {
				// The label shows the receipt value only when a master exists, the label text is
				// not empty and the value is longer than 8 characters; otherwise it goes back to
				// the same 24 spaces it was created with.
				if(dao.isExistBasstkmst(date,brandcd) && lblNewLabel_final.getText().length() != 0 && dao.getRecvDtAndSeq(date,brandcd).length() > 8){
					lblNewLabel_final.setText(dao.getRecvDtAndSeq(date,brandcd));
				}else {
					lblNewLabel_final.setText("                        ");
				}
				lblNewLabel_final.redraw();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// The grid already holds the empty list at this point, so the message follows an
			// emptied grid.
			if (contents == null || contents.size() == 0) {
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "조건에 맞는  상품이 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, e.getMessage());
		}
	}
	
	/**
	 * Sums parsed quantities, for example "10" and "5" give 15; a null or non-numeric quantity
	 * throws NumberFormatException to the caller.
	 */
	public int getSumOfQty(List<BaseStockDto> dto){
		int sumQty = 0; 
		
		for(int j=0; j<dto.size(); j++){
			sumQty += Integer.parseInt(dto.get(j).getQty());
		}	
		return sumQty;
	}
	
	/**
	 * Same as getSumOfQty, except that a null real quantity counts as 0.
	 */
	public int getSumOfRealQty(List<BaseStockDto> dto){
		int sumRealQty = 0; 
		
		for(int j=0; j<dto.size(); j++){
			sumRealQty += Integer.parseInt(dto.get(j).getRealQty() == null ? "0" : dto.get(j).getRealQty());
		}	
		return sumRealQty;
	}
	
	/**
	 * Sums whatever diffQty holds on each row; the label provider rewrites that field when column
	 * 7 is rendered.
	 */
	public int getSumOfDiffQty(List<BaseStockDto> dto){
		int sumDiffQty = 0; 
		
		for(int j=0; j<dto.size(); j++){
			sumDiffQty += Integer.parseInt(dto.get(j).getDiffQty());
		}	
		return sumDiffQty;
	}
	
	/**
	 * Writes the totals into the footer header texts only; the sumOf fields are not changed here.
	 */
	public void updateColumnGirdHeader(int qty, int rlqty, int diffqty){
		tableViewerColumn_sumqty.setText(Integer.toString(qty));
		tableViewerColumn_sumrlqty.setText(Integer.toString(rlqty));
		tableViewerColumn_sumdiffqty.setText(Integer.toString(diffqty));
	}
	
	/**
	 * Saves the grid to a new spreadsheet, but only for a saved master with a non-empty grid on a
	 * date not yet processed. Exceptions are only printed, so a failed write shows no dialog.
	 */
	private void downloadExcel() {
		
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {
			BaseStockDao dao = new BaseStockDao();
			date = YDMATimeUtil.getOrddtDate(dt_stkdt);
			if(dao.isExistBasstkmst(date,brandcd)){
				//현재 테이블에  데이터가 있는지 유효성 체크를 한다  비어 있으면  
				if (tableViewer.getInput() == null || ((List<BaseStockDto>) tableViewer.getInput()).size() == 0) {
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
				} else {
					if(dao.isExistBasstkmst(date,brandcd) && lblNewLabel_final.getText().length() > 8 && dao.getRecvDtAndSeq(date,brandcd).length() > 8 && (lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length())){
						MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "이미 입출고 처리가 완료되었습니다.");
					}else {
					String salePath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("wareh.salePath"));
					// Target is the configured sale path plus date_기초재고.xlsx.
					String fileSavePath = salePath + File.separator + date + "_기초재고.xlsx";
						if (fileSavePath == null) {
							MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "경로가 잘못되었습니다.");
						} else {
							// Finds a free name by appending (n): X.xlsx becomes X(1).xlsx,
							// because the last character of X is not a digit and count restarts at
							// 0. X(1).xlsx then becomes X(2).xlsx, because the last pos characters
							// of "X(1" parse as 1 and are cut off. After X(9), pos is 1, "9"
							// parses, and the next name is X(10) with pos = 2, so the next pass
							// reads "10".
							int count = 0; 
							int pos = 1;
							File file;
							
							//파일이 이미 존재하는경우 뒤에 순서를 ( (1).xlsx) 이런식으로 붙여준다~ 
							do {
								file = new File(fileSavePath);
								if (file.exists()) {
									String fileNm = fileSavePath.substring(0, fileSavePath.lastIndexOf("."));
									String fileExt = fileSavePath.substring(fileSavePath.lastIndexOf(".") + 1, fileSavePath.length());
									String len = fileNm.substring(fileNm.length() - pos);
									try {
										count = Integer.parseInt(len);
										fileNm = fileNm.substring(0, fileNm.length() - pos);
									} catch (NumberFormatException e) {
										count = 0;
									}
		
									count = count + 1;
									fileNm += "(" + count;
									fileSavePath = fileNm + ")." + fileExt;
									pos = ("" + count).length();
								}
							} while (file.exists());
							printBaseStockList(fileSavePath);
						}
					}
				}
			}else {
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "엑셀로 다운로드할 수 없습니다.\n 저장 후 다시 눌러주세요.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a header row, one row per grid item and a total row into a single sheet named 기초재고,
	 * then reports the path; returns 0 after writing.
	 */
	private int printBaseStockList(String fileSavePath) throws Exception {
		List<List<String>> sheetContents = BaseStkDaoToList((List<BaseStockDto>) tableViewer.getInput());

		String newfile = fileSavePath;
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

		Sheet sheet = workbook.createSheet("기초재고");

		if (sheet == null) {
			return -1;
		}

		Row row_head = sheet.createRow(0);
		for (int i = 0; i < column_name.length; i++) {
			
			// The image column 2 is left out, so cell 2 stays empty and the other cells keep the
			// same index as the grid columns.
			if(i != 2){
				Cell cell = row_head.createCell(i);
				cell.setCellValue(column_name[i][0]);
				// POI column widths are in 1/256 of a character, so the pixel width times 30 is
				// used as is; a 450-pixel column becomes 13500.
				sheet.setColumnWidth(i, Integer.parseInt(column_name[i][1]) * 10 * 3);
				cell.setCellStyle(cs_center);
			}
		}
		
		
		int rowIdx = 1;
		for (List<String> rowContents : sheetContents) {
			
			Row row = sheet.createRow(rowIdx);
			for (int i = 0; i <column_name.length; i++) {
				
				if(i != 2){

					Cell cell = row.createCell(i);
					// rowContents follows the column_name order produced by BaseStkDaoToList, so
					// index i here is grid column i.
					String value = rowContents.get(i);
					cell.setCellValue(value);
					
					if(i == 1 || i == 2 || i == 3 || i == 7){
						cell.setCellStyle(cs_left);
					}else {
						cell.setCellStyle(cs_center);
					}
				}
			}
			rowIdx++;
		}
		
		// The total row sits right after the data rows: with 3 data rows it is row 4, since row 0
		// is the header.
		Row row_tail = sheet.createRow(sheetContents.size() + 1);
		
		Cell cell = row_tail.createCell(0);
		cell.setCellValue("합계");

		// Caption cell 0 is merged across cells 0 to 3; cells 5, 6 and 7 then get the three stored
		// totals, under the quantity headers.
		sheet.addMergedRegion(new CellRangeAddress(sheetContents.size() + 1, sheetContents.size() + 1, 0, 3));
		cell.setCellStyle(cs_center);
		
		List<Integer> qtyList = new ArrayList<Integer>();
		qtyList.add(sumOfQty);
		qtyList.add(sumOfRealQty);
		qtyList.add(sumOfDiffQty);
		
		for (int i=0; i<3; i++){
			Cell cell2 = row_tail.createCell(i+5);
			cell2.setCellValue(qtyList.get(i));
			sheet.setColumnWidth(i+5, 3000);
			cell2.setCellStyle(cs_center);
		}
		
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "재고내역을 엑셀파일로 저장하였습니다.\n" + fileSavePath);

		return 0;
	}
	
	/**
	 * Turns each row into nine strings in column_name order; index 2 repeats the product code so
	 * that every later value keeps its grid column index.
	 */
	private List<List<String>> BaseStkDaoToList(List<BaseStockDto> listDto) {
		List<List<String>> resultList = new ArrayList<List<String>>();

		for (int i = 0; i < listDto.size(); i++) {

			BaseStockDto dto = listDto.get(i);

			List<String> list = new ArrayList<String>();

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
	
/**
 * Reverse of BaseStkDaoToList for spreadsheet rows: reads indexes 0 to 8, takes the image key from
 * the code at index 1 and ignores index 2. Each row needs at least nine cells, and
 * showRealStockList only checks the first row.
 */
private List<BaseStockDto> ListToBaseStkDao(List<List<String>> list) {
		
		List<BaseStockDto> resultList = new ArrayList<BaseStockDto>();

		for (int i = 0; i < list.size(); i++) {
			BaseStockDto dto = new BaseStockDto();

			dto.setRowno(list.get(i).get(0));
			dto.setProdcd(list.get(i).get(1));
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
	
	/**
	 * Picks a spreadsheet and loads its rows into the grid without touching the database; the
	 * brand and processed-date checks run before the dialog opens.
	 */
	private void uploadExcelFile() {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		BaseStockDao dao = new BaseStockDao();
		try {
			// Uses the stored date field, which may differ from the picker if the picker was
			// changed without running another action.
			if(dao.isExistBasstkmst(date,brandcd) && lblNewLabel_final.getText().length() > 8 && dao.getRecvDtAndSeq(date,brandcd).length() > 8 && (lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length())){
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "이미 입출고 처리가 완료되었습니다.");
				return;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		//파일선택 다이얼 로그를 띠운다 
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		fileSelectionDialog.setText("재고내역서찾기");
		String filePath = fileSelectionDialog.open();//파일을 셀렉션한다 

		//만약 파일이 선택되지 않았다면 
		if(filePath==null){
			return;
		}else{//선택된경우 
			
			stockListFullPath = filePath;
			try {
				
				MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(stockListFullPath);
				readExcelManager.loadData();
				
				List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 0);
				// Drops the sheet's last row, which in a file written by printBaseStockList is the
				// 합계 total row; an empty sheet makes remove(-1) throw, which ends in the message
				// dialog below.
				sheetContents.remove(sheetContents.size() - 1);
				
				showRealStockList(sheetContents);
				
			} catch (Exception e) {
				e.printStackTrace();
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, e.getMessage());
			}
		}
	}
	
	/**
	 * Shows spreadsheet rows in the grid and the footer totals, then sets the picker from a
	 * yyyyMMdd prefix in the file name. An empty input clears the grid instead; a first row
	 * without exactly nine cells is rejected before anything changes.
	 */
	private void showRealStockList(List<List<String>> origin_Contents) throws Exception {
		
		if (origin_Contents == null || origin_Contents.size() == 0) {
			
			tableViewer.setInput(null);
			tableViewer.refresh();
			
			if(table.isVisible() == false) {
				table.setVisible(true);
			}
			
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "새로운 재고내역이 없습니다.");
			
		} else {
			
			if(origin_Contents.get(0).size() != 9) {
				MessageDialog.openError(this.getShell(),BaseStockManager.TITLE,"재고데이터의 형식이 맞지 않습니다.");
				return;
			}
				
			// The dialog receives the raw rows before they are converted into row objects.
			ProcdParseDialog d = new ProcdParseDialog(this.getShell(), origin_Contents);
			d.open();	
			
			List<BaseStockDto> contents = ListToBaseStkDao(origin_Contents);
			// Clearing the input before setting the new list makes the viewer drop the old
			// elements first.
			tableViewer.setInput(null);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			
			if(table.isVisible() == false) {
				table.setVisible(true);
			}
			
			// Only the footer texts change here; the sumOf fields keep the last database totals,
			// and those are what the spreadsheet export writes.
			updateColumnGirdHeader(getSumOfQty(contents), getSumOfRealQty(contents), getSumOfDiffQty(contents));
			tableViewer2.refresh();
			
			System.gc();
			Thread.sleep(100);
			
			String filename = stockListFullPath.substring(stockListFullPath.lastIndexOf(File.separator) + 1, stockListFullPath.length());
			
			//파일명 앞의 8자리 날짜(yyyyMMdd)
			StringTokenizer stockDateToken = new StringTokenizer(filename, "_");
			String stockDate = stockDateToken.nextToken();

			// The prefix is accepted only with 8 characters, a month below 13 and a day below 32.
			if(stockDate.length() == 8 && Integer.parseInt(stockDate.substring(4, 6)) < 13 && Integer.parseInt(stockDate.substring(6, 8)) < 32) {
				dt_stkdt.setYear(Integer.parseInt(stockDate.substring(0, 4)));// YYYY
				dt_stkdt.setMonth(Integer.parseInt(stockDate.substring(4, 6)) - 1);//month(-1) 
				dt_stkdt.setDay(Integer.parseInt(stockDate.substring(6, 8)));
				dt_stkdt.update();//date update
			}

			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "실사내역을 가져왔습니다.\n" + " 업로드를 눌러 실사내역을 재고현황에 동기화시키세요.");
			
		}
		
	}
	
	/**
	 * Row-by-row upload: updates rows already stored for the code and date, inserts codes known to
	 * the product master, and shows one dialog for each unknown code. Exceptions are only printed,
	 * and the grid reload and completion message run either way.
	 */
	private void syncUploadRealStock(String date) {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		BaseStockDao dao = new BaseStockDao();
		List<BaseStockDto> uploadList = (List<BaseStockDto>) tableViewer.getInput();
		try {
			for(int i = 0; i< uploadList.size(); i++){
				String realStkcd = uploadList.get(i).getProdcd();
				if(dao.isExistRealStock(brandcd,date,realStkcd)){
					dao.updateBaseStock(brandcd,uploadList.get(i),date);
				}else if (dao.isExistRealStockInProdmst(brandcd,uploadList.get(i).getProdcd())){
					dao.insertRealStock(brandcd,uploadList.get(i),date);
				}else {
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "해당 상품의 상품코드가 존재하지 않음.. \n" + uploadList.get(i).getProdcd());
				}
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		getBaseStockListFromDB("",date);
		MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "업로드가 완료 되었습니다.");
	}
	
	/**
	 * Merges the grid input into the rows saved for the date. It refuses a processed date, an
	 * empty saved list, an empty grid or a date without detail rows, then updates matched codes in
	 * one batch and inserts the others in another.
	 */
	private void syncUploadRealStock2(String date) {

		BaseStockDao dao = new BaseStockDao();
		List<BaseStockDto> uploadList = (List<BaseStockDto>) tableViewer.getInput();
		List<BaseStockDto> updateList = new ArrayList<BaseStockDto>();
		List<BaseStockDto> insertList = new ArrayList<BaseStockDto>();
		List<BaseStockDto> misstList = new ArrayList<BaseStockDto>();
		
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {
			// Saved rows are fetched with option 1 and an empty search text, the same arguments as
			// the initial load; a null grid input fails at the isEmpty check and ends in the catch
			// dialog.
			List<BaseStockDto> baseStockList = dao.getProdcutListByDate(1, "",date,brandcd);
			if(dao.isExistBasstkmst(date,brandcd) && lblNewLabel_final.getText().length() > 8 && dao.getRecvDtAndSeq(date,brandcd).length() > 8 && (lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length())){
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "이미 입출고 처리가 완료되었습니다.");
				return;
			}else {
				
				if(baseStockList.isEmpty()){
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "저장된 재고가 없습니다.");
					
					return;
				}
				
				if(uploadList.isEmpty()){
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "업로드할 재고 목록이 없습니다.");
					return;
				}		
				if(dao.isExistBasstkdtl(brandcd, date)){
					
					
					// Splits the grid rows by exact product code match against the saved rows:
					// grid A, B and C against saved A and C put A and C into updateList and B into
					// insertList.
					for(int i=0; i<uploadList.size(); i++){
						boolean hasInsertRow = true; 
						for(int j=0; j<baseStockList.size(); j++){
							if(uploadList.get(i).getProdcd().equals(baseStockList.get(j).getProdcd())){
								updateList.add(uploadList.get(i));
								hasInsertRow = false; 
								break;
							}
						}
						if(hasInsertRow){
							insertList.add(uploadList.get(i));
						}
					}
					
					if(!updateList.isEmpty()){
						for(int i=0; i< updateList.size(); i++){
						}
						dao.updateRealStock(brandcd,updateList,date);
					}
					
					if(!insertList.isEmpty()){
						String errorcd = "";
						// Moves codes missing from the product master into misstList; i-- after
						// remove makes the loop check the element that shifted into the freed
						// slot. With [B, D] and B unknown, B is removed, i goes to -1 and then 0,
						// and D is checked next.
						for(int i=0; i<insertList.size(); i++){
							if(!dao.isExistRealStockInProdmst(brandcd,insertList.get(i).getProdcd()) ){
								misstList.add(insertList.get(i));
								errorcd += insertList.get(i).getProdcd() + "\n";
								insertList.remove(i);
								i--;
							}
						}
						
						// Missing codes are reported whenever any new code is unknown to the
						// product master.
						if(!insertList.isEmpty()){
							dao.insertRealStock(brandcd,insertList,date);
						}
						if(!misstList.isEmpty()){
							MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "존재하지 않는 " + " 상품코드가 있습니다..\n "+ errorcd );
						}
					}
					// Reloading replaces the spreadsheet rows in the grid with the stored rows,
					// totals included.
					getBaseStockListFromDB("",date);
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "업로드가 완료 되었습니다.");
				}else {
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "저장된 재고가 없습니다.\n" +  "저장을 먼저 하십시오.");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, e.getMessage());
		}
	}
	
	/**
	 * Inserts the whole grid input as a new master and detail for the brand and picker date after
	 * a yes/no question. It refuses a processed date, an empty grid or a date that already has a
	 * master; the grid is not reloaded afterwards.
	 */
	private void saveBaseStockIntoDB() {
		
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		date = YDMATimeUtil.getOrddtDate(dt_stkdt);
		
		BaseStockDao dao = new BaseStockDao();
		
		try {
			//이미 조정 처리가 완료되었는지여부 검사  
			if(dao.isExistBasstkmst(date,brandcd) && lblNewLabel_final.getText().length() > 8 && dao.getRecvDtAndSeq(date,brandcd).length() > 8 && (lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length())){
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "이미 입출고 처리가 완료되었습니다.");
			}else {
				
				List<BaseStockDto> uploadList = (List<BaseStockDto>) tableViewer.getInput();
				if(uploadList == null || uploadList.size() == 0){
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "저장할 재고가 없습니다.");
					
				}else {
					
					if(dao.isExistBasstkmst(date,brandcd) == true){
						MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "이미 등록되어 있습니다.");
					}else{
						// The question shows the yyyyMMdd date as yyyy-MM-dd.
						String msg = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + "의 재고 내역을 업로드하시겠습니까?";
						
						if (MessageDialog.openQuestion(this.getShell(), BaseStockManager.TITLE, msg)) {
							dao.processBaseStkMstDtlInsert(brandcd,uploadList,date);
							MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "저장되었습니다.");
						}else{
							MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "취소하였습니다.");
						}
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, e.getMessage());
		}
	}
	
	/**
	 * Settles stock differences for a date that already has a master, then reloads and shows the
	 * receipt value. Exceptions thrown while checking are only printed, and the question is still
	 * asked.
	 */
	private void setConfirmBaseStock() {

		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		date = YDMATimeUtil.getOrddtDate(dt_stkdt);
		BaseStockDao dao = new BaseStockDao();
		
		try {
			if(dao.isExistBasstkmst(date,brandcd) == false){
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE,date.substring(0, 4) + "-" + date.substring(4, 6)  + "-" + date.substring(6, 8) + "에 저장된 기초재고가 없습니다. \n 저장 후 다시 시도해 주십시오.");
				return;
			}else {
				YDMAStringUtil.Print(lblNewLabel_final.getText().length()+" "+dao.getRecvDtAndSeq(date,brandcd).length() );
				if(dao.isExistBasstkmst(date,brandcd) && lblNewLabel_final.getText().length() > 8 && dao.getRecvDtAndSeq(date,brandcd).length() > 8 && (lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date,brandcd).length())){
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "이미 입출고 처리가 완료되었습니다.");
					return;
				}
			}
			
		}catch(Exception e1){
			e1.printStackTrace();	
		}
		
		String msg = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + "의 재고차이를 확정하시겠습니까?";
		if (MessageDialog.openQuestion(this.getShell(), BaseStockManager.TITLE, msg)) {
		
			try {
				// After the insert the reload runs, and the label is then set again from
				// getRecvDtAndSeq under the same conditions getBaseStockListFromDB uses.
				dao.insertBaseStockByDateID(brandcd,date);
				getBaseStockListFromDB("",date);
				YDMAStringUtil.Print("재고차이 확정 : " + dao.getRecvDtAndSeq(date,brandcd));
				if(dao.isExistBasstkmst(date,brandcd) && lblNewLabel_final.getText().length() != 0 && dao.getRecvDtAndSeq(date,brandcd).length() > 8){
					lblNewLabel_final.setText(dao.getRecvDtAndSeq(date,brandcd));
					lblNewLabel_final.redraw();
					YDMAStringUtil.Print("재고차이 확정 redraw");
				}
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "재고차이가 확정되었습니다.");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
   }
	
	

	/**
	 * Arrays are returned as they are and collections become arrays; anything else, null included,
	 * gives an empty array, which is why setInput(null) leaves an empty grid.
	 */
	class BaseStkContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection)
				return ((Collection) inputElement).toArray();
			else
				return new Object[0];
		}
	}

	/**
	 * Sorts by product code ignoring case, then rewrites row numbers 1 to n so the No. column
	 * follows the sorted order; codes "b" and "A" end up with "A" as 1. A null code makes the sort
	 * throw.
	 */
	private void sortBaseStockList(List<BaseStockDto> dtoList) {
		Collections.sort(dtoList, new Comparator<BaseStockDto>() {
			@Override
			public int compare(BaseStockDto obj1, BaseStockDto obj2) {
				return obj1.getProdcd().compareToIgnoreCase(obj2.getProdcd());
			}
		});
		for (int i = 0; i < dtoList.size(); i++) {
			dtoList.get(i).setRowno(Integer.toString(i + 1));
		}
	}
	
	/**
	 * Deletes the master and the detail rows for the brand and picker date after a question, only
	 * when detail rows exist and getRecvDtAndSeq is shorter than 8 characters. It then reloads the
	 * grid, and exceptions are only printed.
	 */
	private void deleteAllMstDtl(){
		
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		date = YDMATimeUtil.getOrddtDate(dt_stkdt);
		BaseStockDao dao = new BaseStockDao();
		try {
			boolean baseStkMstExist = dao.isExistBasstkdtl(brandcd,date);
			if (baseStkMstExist == false) {
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "삭제할 재고가 없습니다.");
				return;
			}
			
			if(dao.getRecvDtAndSeq(date,brandcd).length() < 8){
				String msg = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + "의 전체 재고를 삭제하시겠습니까?";
				if (MessageDialog.openQuestion(this.getShell(), BaseStockManager.TITLE, msg)) {
					dao.deleteBaseStkMst(brandcd,date);
					dao.deleteBaseStkDtl(brandcd,date);
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "재고를 삭제하였습니다.");
					getBaseStockListFromDB("",date);
				} else {
					MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, "전재 재고 삭제를 취소하였습니다.");
				}
			}else {
				MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE,"재고를 삭제할 수 없습니다. \n" + "재고 삭제는 입고번호가 없는 경우만 가능합니다.");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Disables the save button when a master already exists for the given date and brand;
	 * exceptions are only printed.
	 */
	private void blockSaveButton(String date) {
		
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(this.getShell(), BaseStockManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		BaseStockDao dao = new BaseStockDao();
		try {
			if(dao.isExistBasstkmst(date,brandcd) == true){
				btn_save.setEnabled(false);
				btn_save.update();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
/**
 * Gives the grid its text and image per column, following the column_name order.
 */
class BaseStkLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			BaseStockDto dto = (BaseStockDto) element;

			String value = "";
			switch (columnIndex) {
			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = dto.getProdcd();
				break;
			// Column 2 shows the product code as text next to its image.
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
				// Recomputes the difference as book minus real quantity, with null counted as 0,
				// and stores it on the row object, so drawing the cell changes the data: 10 and 7
				// give "3". A non-numeric quantity throws here.
				dto.setDiffQty(Integer.toString(Integer.parseInt(dto.getQty()==null ? "0":dto.getQty()) - 
					Integer.parseInt(dto.getRealQty()== null ? "0" : dto.getRealQty())));
				value = dto.getDiffQty();
				break;
			case 8:
					value = dto.getReason(); 
					break;
			default:
				value = "";
				break;
			}

			return value;
		}

		/**
		 * Null colors leave the grid's default foreground and background.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {

			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Only column 2 gets an image, loaded from img_path\<img>.jpg. Rows read from a
		 * spreadsheet use the product code as img, and a NullPointerException while loading gives
		 * no image.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			Image imgValue = null;

			if (columnIndex == 2) {
				BaseStockDto dto = (BaseStockDto) element;
				String SRC_FILE = String.format("%s\\%s%s", img_path , dto.getImg(),".jpg");
				try {
					imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
					YMDAResourceManager.dispose();                            
				} catch (NullPointerException e) {
					imgValue = null;
				}
			}

			

			return imgValue;
		}
	}
}
