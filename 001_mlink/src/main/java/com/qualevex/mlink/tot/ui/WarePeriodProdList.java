/*
 * Shows a brand's stock per product over a chosen date range, and can break one product's stock
 * down by rack location. A search runs a HousingDao query that returns rows as lists of strings.
 * Those rows fill the master grid, and the same list is summed column by column into the header
 * texts of a totals grid below it. Selecting a row and pressing the rack button loads SummeryDto
 * rows into a third pane. Double-clicking a row opens a detail dialog. The Excel button writes the
 * current master rows to an .xlsx file with Apache POI.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BaseStockDao;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.SummeryDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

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
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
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
 * Composite holding three panes in a vertical SashForm: the master grid, a header-only totals
 * strip and the rack detail grid.
 */
public class WarePeriodProdList extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.WarePeriodProdList.ID";
	public static String TITLE = "기간별재고현황";
	
	/**
	 * Each entry is {header text, pixel width}. The array position is also the index into each row
	 * list, so columns 5 to 12 here are the fields that the getSumOf methods add up.
	 */
	String[][] column_name_mst = { 
			{ "No.", "65" }, { "상품코드", "110" }, { "I", "30" }, { "상품명", "440" }, { "규격", "180" }, 
			{ "기초재고", "90" }, { "입고", "90" }, { "판매", "90" }, 
			{ "창고재고", "90" }, { "인천항재고", "110" }, {"3일후입고", "110"}, { "반품미확인", "110" }, {"총재고", "90" } };
	
	
	/**
	 * Columns for the rack detail grid, filled from SummeryDto by MyLableProvider1. A width of "0"
	 * keeps a column in the model but hides it on screen, which is the case for columns 0 and 7.
	 */
	String[][] column_name_mst1 = { 
			{ "화주사", "0" }, { "상품코드", "150" }, { "창고코드", "100" }, { "랙위치", "80" }, { "층", "80" }, { "셀", "80" }, 
			{ "기초재고", "80" }, { "입고예정수량", "0" }, { "입고", "80" }, 
			{ "판매", "80" }, { "창고재고", "80" } };
	
	/**
	 * At most one detail dialog is kept; openPeriodStockDetail closes the previous one before
	 * opening a new one.
	 */
	PeriodStockDetailDialog idd;
	/**
	 * Updated by the master selection listener; it is -1 until a row is selected.
	 */
	int selectedRowNoMst = -1;
	/**
	 * Column totals of the last search, copied into the totals grid headers by
	 * updateColumnGirdHeader. As int fields they start at 0, so the headers read "0" before any
	 * search.
	 */
	public int sumbasicStock;
	public int sumwearing;
	public int sumsale;
	public int sumwarehouseStock;
	public int sumincheonportStock;
	public int days3;
	public int sumunknownReturn;
	public int sumtotalInventory;
	
	/**
	 * Taken from the session after rackSum_Warehouseqty refreshes the session warehouse list for
	 * the chosen brand.
	 */
	List<WarehouseDto> warehouseList;
	
	Combo cb_basstkdt;
	GridTableViewer tableViewer_mst;

	Grid table_prodmst;
	Text txt_count;

	private DateTime dt_recvsuppTo;
	private DateTime dt_recvsuppFrom;
	
	Combo cb_option;
	
	Text txt_search_condition;
	
	/**
	 * The totals grid never gets rows. Its column header texts carry the sums instead.
	 */
	GridTableViewer tableViewer2;
	Grid table2;
	/**
	 * Header columns of the totals grid, in the same order and widths as master columns 5 to 12.
	 */
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	GridColumn tableViewerColumn_sumincheonportStock;
	GridColumn tableViewerColumn_days3;
	GridColumn tableViewerColumn_sumunknownReturn;
	GridColumn tableViewerColumn_sumtotalInventory;
	private Button today;
	private Button week1;
	private Button currentmonth;
	private Button month1;
	private Button month3;
	/**
	 * Image folder for the master grid's column-2 icons. It is rebuilt on each search and read by
	 * MyLableProvider.getColumnImage.
	 */
	private String img_path = "";
	private Combo cb_brands;
	/**
	 * Wraps cb_brands; getSelectionValue returns -1 when no brand is selected, and every action
	 * checks for that.
	 */
	private BrandCombo bcb_brands;
	/**
	 * Builds the whole screen, then loads the brand list and the default date range.
	 * setBrandNameCheck must run before setDefaultDate, because the base-stock date list is
	 * fetched for the brand selected at that point.
	 */
	public WarePeriodProdList(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The toolbar row has 17 grid columns. The brand combo spans 16 of them so the label and
		// combo fill the first row, and the remaining controls wrap onto the next row.
		composite_1.setLayout(new GridLayout(17, false));
		
		lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("화주사(회사)");
		
		cb_brands = new Combo(composite_1, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 16, 1);
		gd_cb_brands.widthHint = 82;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel.setText("기초재고일");
		
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_basstkdt = comboViewer.getCombo();
		// The combo is still empty here; initBasStkDeteListCombo fills it and selects index 0
		// later.
		cb_basstkdt.select(0);
		
		Label label_1 = new Label(composite_1, SWT.NONE);
		label_1.setText(" ");
		
		Label label = new Label(composite_1, SWT.NONE);
		label.setText("재고기간");
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		dt_recvsuppFrom = new DateTime(composite_1, SWT.BORDER);
		
		Label label_4 = new Label(composite_1, SWT.NONE);
		label_4.setText("~");
		
		dt_recvsuppTo = new DateTime(composite_1, SWT.BORDER);
		
		// Each preset button passes a key to setDefaultDate(String). The keys must match its
		// switch cases exactly, or only the base range is applied.
		today = new Button(composite_1, SWT.NONE);
		today.setText("오늘");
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
		
		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer_1.getCombo();
		cb_option.setItems(new String[] { "상품코드", "상품명" });
		cb_option.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		cb_option.select(1);

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {

				// Enter on either the main keyboard or the keypad triggers the same search as the
				// search button.
				if (e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					getProdcutListByName(txt_search_condition.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		
		Button btn_search = new Button(composite_1, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getProdcutListByName(txt_search_condition.getText().trim());
			}
		});
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		Button btn_excell = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell.heightHint = 25;
		btn_excell.setLayoutData(gd_btn_excell);
		btn_excell.setText("엑셀저장");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		
		btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("랙별재고");
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				rackSum_Warehouseqty();
			}
		});
		btnNewButton.setToolTipText("랙별재고확인하기");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품검색.png"));
		
		// The sash children, in order, are the master pane, the totals strip and the rack pane.
		// Weights passed to setWeights follow that order.
		sashForm = new SashForm(composite, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite composite_2 = new Composite(sashForm, SWT.NONE);
		composite_2.setLayout(new GridLayout(1, false));
		composite_2.setBounds(0, 0, 64, 64);
		
		// SWT.SINGLE allows only one selected row, so rackSum_Warehouseqty and
		// openPeriodStockDetail each act on one product.
		tableViewer_mst = new GridTableViewer(composite_2, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		tableViewer_mst.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				selectedRowNoMst = table_prodmst.getSelectionIndex();
			}
		});
		tableViewer_mst.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openPeriodStockDetail();
			}
		});

		table_prodmst = tableViewer_mst.getGrid();
		table_prodmst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_prodmst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_prodmst.setItemHeight(30);
		table_prodmst.setLinesVisible(true);
		table_prodmst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_prodmst.setHeaderVisible(true);
		// This renderer is used only for the totals grid's leading column. The master and rack
		// columns get a separate renderer further down.
		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender2.setFGC(SWT.COLOR_WHITE);
		
		Composite composite_sub = new Composite(sashForm, SWT.BORDER);
		GridLayout gl_composite_sub = new GridLayout(2, false);
		gl_composite_sub.verticalSpacing = 0;
		gl_composite_sub.marginWidth = 0;
		gl_composite_sub.marginHeight = 0;
		gl_composite_sub.horizontalSpacing = 0;
		composite_sub.setLayout(gl_composite_sub);
		
		// Spans three grid rows in a two-column layout. The three empty labels added after its
		// columns fill the remaining cells.
		tableViewer2 = new GridTableViewer(composite_sub, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		table2 = tableViewer2.getGrid();
		table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3));
		table2.setLinesVisible(true);
		table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table2.setHeaderVisible(true);
		GridColumn tableViewerColumn_x_1 = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_x_1.setHeaderRenderer(myHeaderRender2);
		// The leading total column is as wide as master columns 0 to 4 combined: 65+110+30+440+180
		// = 825. The sum columns after it then sit under master columns 5 to 12.
		tableViewerColumn_x_1.setWidth(
				(Integer.parseInt(column_name_mst[0][1])) + 
				(Integer.parseInt(column_name_mst[1][1])) +
				(Integer.parseInt(column_name_mst[2][1])) +
				(Integer.parseInt(column_name_mst[3][1])) +
				(Integer.parseInt(column_name_mst[4][1])));
		
		tableViewerColumn_x_1.setText("합계");
		
		tableViewerColumn_sumbasicStock = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumbasicStock.setWidth(Integer.parseInt(column_name_mst[5][1]));
		tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));
		
		tableViewerColumn_sumwearing = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumwearing.setWidth(Integer.parseInt(column_name_mst[6][1]));
		tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));
		
		tableViewerColumn_sumsale = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumsale.setWidth(Integer.parseInt(column_name_mst[7][1]));
		tableViewerColumn_sumsale.setText(Integer.toString(sumsale));
		
		tableViewerColumn_sumwarehouseStock = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumwarehouseStock.setWidth(Integer.parseInt(column_name_mst[8][1]));
		tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));
		
		tableViewerColumn_sumincheonportStock = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumincheonportStock.setWidth(Integer.parseInt(column_name_mst[9][1]));
		tableViewerColumn_sumincheonportStock.setText(Integer.toString(sumincheonportStock));
		
		tableViewerColumn_days3 = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_days3.setWidth(Integer.parseInt(column_name_mst[10][1]));
		tableViewerColumn_days3.setText(Integer.toString(days3));
		
		tableViewerColumn_sumunknownReturn = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumunknownReturn.setWidth(Integer.parseInt(column_name_mst[11][1]));
		tableViewerColumn_sumunknownReturn.setText(Integer.toString(sumunknownReturn));
		
		tableViewerColumn_sumtotalInventory = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumtotalInventory.setWidth(Integer.parseInt(column_name_mst[12][1]));
		tableViewerColumn_sumtotalInventory.setText(Integer.toString(sumtotalInventory));
		// Filler cells that complete the two-column GridLayout of composite_sub.
		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);
		
		composite_4 = new Composite(sashForm, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		
		// The rack detail grid; its input is a List of SummeryDto set by rackSum_Warehouseqty.
		gridTableViewer = new GridTableViewer(composite_4, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		grid.setLinesVisible(true);
		
		// The master grid's input is a List of List<String>. MyLableProvider reads the cell text
		// by column index from each inner list.
		tableViewer_mst.setContentProvider(new MyContentProvider());
		tableViewer_mst.setLabelProvider(new MyLableProvider());
		
		// the rack detail pane starts collapsed
		sashForm.setWeights(new int[] {96, 4, 0});
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (int i = 0; i < column_name_mst.length; i++) {
			String[] column = column_name_mst[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_prodmst, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
			// Alignment per master column: indexes 1, 3 and 4 are left-aligned and the other
			// listed indexes are centered. An index outside both lists would fall to the
			// right-aligned branch.
			if( i == 0 || i == 2 || i ==5 || i ==6 || i==7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12) {
				
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}else if (i == 1 || i == 3 || i == 4) {
				
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}else {
				
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.RIGHT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		
		// The rack grid columns get the header renderer only. No cell renderer is set, so the
		// grid's default drawing applies.
		for (int i = 0; i < column_name_mst1.length; i++) {
			String[] column = column_name_mst1[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
		}
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider1());
		
		
		// Order matters: brands first, then dates. setDefaultDate fills the base-date combo for
		// the selected brand and reads its first entry.
		setBrandNameCheck();
		setDefaultDate();
	}

	/**
	 * Loads per-rack stock for the selected master row. It uses the row's index-1 value, the
	 * selected brand and the current From/To dates. The rack pane opens only when the query
	 * returns rows.
	 */
	protected void rackSum_Warehouseqty() {
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Validation happens in two steps, brand first and then row selection. Each failure shows
		// a message and returns before any database call.
		GridItem[] items = tableViewer_mst.getGrid().getSelection();
		if (items.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "검색하실 상품을 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Takes the data list of the first selected item. The grid is single-select, so there is
		// at most one.
		List<String> item=Arrays.stream(items)
				.map(d->(List<String>) d.getData())
				.findFirst().orElse(null);
		
		PickupDao dao = new PickupDao();
		try {
			// Refreshes the session warehouse list for this brand before reading it back into
			// warehouseList.
			YDMASessonUtil.setWarecodelist(WarehouseDao.get().getWaresByAll(brandcd));
			String sDate = YDMATimeUtil.getClaimmDate(dt_recvsuppFrom);
			String eDate = YDMATimeUtil.getClaimmDate(dt_recvsuppTo);
			warehouseList = YDMASessonUtil.getWarecodelist();
			
			// item.get(1) is the value in master column 1, so the detail query is keyed by that
			// column plus brand and date range.
			List<SummeryDto> list = dao.getSum_warehouseqtyPeriod(brandcd,
					item.get(1), sDate, eDate);
			// On an empty result the rack grid is cleared and the sash weights stay as they are.
			if (list.size()==0) {
				MessageDialog.openInformation(
						getShell(), TITLE, "검색된 내용이 없습니다.");
				gridTableViewer.setInput(null);
				gridTableViewer.refresh();
				return;
			}
			// Opens the rack pane at 26% of the height and shrinks the master pane to 70%, keeping
			// the 4% totals strip.
			sashForm.setWeights(new int[] {70, 4, 26});
			gridTableViewer.setInput(list);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds each brand from the session list with its name, code and display sequence, then selects
	 * index 1. Any exception is printed and the combo keeps what it has.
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
	 * Sets the initial range from the newest base-stock date. It fills the base-date combo, takes
	 * item 0 as the reference date and asks YDMATimeUtil.getZMonthBaseStkDay for an end/start pair
	 * in yyyyMMdd form.
	 */
	public void setDefaultDate() {
		initBasStkDeteListCombo();
		// Item 0 is the first date returned by getBaseStockDateList, since the items are inserted
		// at ascending indexes.
		String maxDate = cb_basstkdt.getItems()[0];
		String[] days = YDMATimeUtil.getZMonthBaseStkDay(1, "yyyyMMdd", maxDate);

		// 끝일
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4)).intValue();
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6)).intValue();
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8)).intValue();

		// SWT DateTime months are zero-based, so the parsed MM value is reduced by one. For
		// example "03" becomes setMonth(2).
		dt_recvsuppTo.setYear(yearCurrnet);
		dt_recvsuppTo.setMonth(monCurrnet - 1);
		dt_recvsuppTo.setDay(dayCurrnet);

		// 시작일
		int yearOff = Integer.valueOf(days[1].substring(0, 4)).intValue();
		int monOff = Integer.valueOf(days[1].substring(4, 6)).intValue();
		int dayOff = Integer.valueOf(days[1].substring(6, 8)).intValue();

		dt_recvsuppFrom.setYear(yearOff);
		dt_recvsuppFrom.setMonth(monOff - 1);
		dt_recvsuppFrom.setDay(dayOff);
	}
	
	/**
	 * Preset range handler. It first applies the pair from getZMonthDiffDay(-1, "yyyyMMdd") to
	 * both pickers, then the switch moves only the From picker and leaves To on days[0]. It
	 * returns that base pair, not the final picker values.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");

		// 끝일
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4)).intValue();
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6)).intValue();
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8)).intValue();

		dt_recvsuppTo.setYear(yearCurrnet);
		dt_recvsuppTo.setMonth(monCurrnet - 1);
		dt_recvsuppTo.setDay(dayCurrnet);

		// 시작일
		int yearOff = Integer.valueOf(days[1].substring(0, 4)).intValue();
		int monOff = Integer.valueOf(days[1].substring(4, 6)).intValue();
		int dayOff = Integer.valueOf(days[1].substring(6, 8)).intValue();

		dt_recvsuppFrom.setYear(yearOff);
		dt_recvsuppFrom.setMonth(monOff - 1);
		dt_recvsuppFrom.setDay(dayOff);
		

		// An unknown key reaches default and leaves the base range from getZMonthDiffDay in place.
		switch (data){
		case "오늘" :
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date ( );
			String mTime = mSimpleDateFormat.format ( currentTime );
			dt_recvsuppFrom.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dt_recvsuppFrom.setMonth(Integer.parseInt(mTime.substring(4, 6))-1);
			dt_recvsuppFrom.setDay(Integer.parseInt(mTime.substring(6, 8)));
				break;
		// From becomes today minus seven calendar days, worked out with Calendar from the system
		// clock and not from days[0].
		case "week1":
			Calendar calendar = Calendar.getInstance();
	        calendar.add(Calendar.DATE, -7);
	        Date date = calendar.getTime();
	        String formatted = new SimpleDateFormat("yyyyMMdd").format(date);
	        dt_recvsuppFrom.setYear(Integer.parseInt(formatted.substring(0, 4)));
			dt_recvsuppFrom.setMonth(Integer.parseInt(formatted.substring(4, 6))-1);
			dt_recvsuppFrom.setDay(Integer.parseInt(formatted.substring(6, 8)));
			break;
		// The year and month here come from days[0], the end date set above, not from the system
		// clock.
		case "currentmonth":
			// From is the first day of the current month.
			dt_recvsuppFrom.setDate(yearCurrnet, monCurrnet - 1, 1);
			break;
		// Calendar.add(MONTH, -1) keeps the day of month where possible and clamps it when the
		// earlier month is shorter.
		case "month1":
			Calendar cd = Calendar.getInstance();
			cd.add(Calendar.MONTH, -1);
	        Date d = cd.getTime();
	        String f = new SimpleDateFormat("yyyyMMdd").format(d);
	        dt_recvsuppFrom.setYear(Integer.parseInt(f.substring(0, 4)));
			dt_recvsuppFrom.setMonth(Integer.parseInt(f.substring(4, 6))-1);
			dt_recvsuppFrom.setDay(Integer.parseInt(f.substring(6, 8)));
			break;
		// Same as month1 but three months back. The result is formatted with the default locale,
		// where the today case uses Locale.KOREA.
		case "month3":
			Calendar cd1 = Calendar.getInstance();
			cd1.add(Calendar.MONTH, -3);
	        Date d1 = cd1.getTime();
	        String f1 = new SimpleDateFormat("yyyyMMdd").format(d1);
	        dt_recvsuppFrom.setYear(Integer.parseInt(f1.substring(0, 4)));
			dt_recvsuppFrom.setMonth(Integer.parseInt(f1.substring(4, 6))-1);
			dt_recvsuppFrom.setDay(Integer.parseInt(f1.substring(6, 8)));
			break;
			default:
				break;
		}
		

		
		return days;
	}
	
	/**
	 * Appends every base-stock date for the selected brand, in query order, then selects the first
	 * one. A failure is printed and shown in a dialog.
	 */
	public void initBasStkDeteListCombo() {
		int brandcd = bcb_brands.getSelectionValue();
		try {
			BaseStockDao dao = new BaseStockDao();
			List<String> list = dao.getBaseStockDateList(brandcd);
			int idx = 0;
			for (String bDate : list) {
				// Inserts at index idx, so the combo keeps the list's order.
				cb_basstkdt.add(bDate, idx);
				idx++;
			}
			cb_basstkdt.select(0);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Progress counter shared with the search. getProdcutListByName declares its own local counter
	 * of the same name and counts with that one.
	 */
	int Excelcount=0;
	
	/**
	 * Swing progress window created on each search. MyLableProvider.getBackground also hides it,
	 * so it is gone once the master cells are painted.
	 */
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;
	private Composite composite_3;
	private Label lblNewLabel_1;
	private Combo combo;
	private SashForm sashForm;
	private Composite composite_4;
	private Grid grid;
	private GridTableViewer gridTableViewer;
	private Button btnNewButton;
	

	/**
	 * Runs the main search. It checks the brand and search text, shows a progress frame and
	 * queries HousingDao with the base date, From/To dates, search option and text. It then loads
	 * the rows into the master grid and recalculates the totals strip. Any exception, including a
	 * non-numeric total field, is printed and shown in a dialog.
	 */
	private void getProdcutListByName(String name) {
		// Collapses the rack pane so results from an earlier product are not shown beside the new
		// list.
		sashForm.setWeights(new int[] {96, 4, 0});
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// An empty search text is accepted and passed on as is. Only a one-character text is
		// rejected.
		if (name.length() != 0 && name.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
			return;
		}
		
		int Excelcount = 0;
		// 프레임 정보
		frame = new JFrame("기간 재고 현황 수집중입니다");
		frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE);
		bar = new JProgressBar(); //프로그래스
		container =frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570,80);
		tk = Toolkit.getDefaultToolkit(); 
		screen = tk.getScreenSize(); 
		frame.setLocation(screen.width/2 - 285,  screen.height/2 - 40); 
		frame.setVisible(true);
		
		try {
			// The option index is passed to the query as is: 0 for the first combo entry, 1 for
			// the second (the default selection).
			int opt = cb_option.getSelectionIndex();
			String bDate = cb_basstkdt.getText();
			String sDate = YDMATimeUtil.getClaimmDate(dt_recvsuppFrom);
			String eDate = YDMATimeUtil.getClaimmDate(dt_recvsuppTo);
			// Joins the configured product image path and the session image folder with a
			// backslash. getColumnImage adds the file name to this path later.
			img_path = String.format("%s\\%s", YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")), YDMASessonUtil.getImageFolderName());
			HousingDao dao = new HousingDao();
			// The query finishes before the loop below, so the progress bar counts over rows
			// already fetched.
			List<List<String>> contents = dao.getWarePeriodProdList(bDate, sDate, eDate, opt, name, brandcd);

			// For n rows the bar is set to 1/n, 2/n and so on up to (n-1)/n, and the last row
			// hides the frame. For example, 3 rows show 1/3, then 2/3, then hide.
			for (int i = 0; i < contents.size(); i++) {
				
				Excelcount++;
				if(contents.size() != Excelcount) {
				bar.setMaximum(contents.size());
				bar.setValue(Excelcount);
				bar.setStringPainted(true);
				frame.setVisible(true);
			}else {
				frame.setVisible(false);
					}
				}
			frame.setVisible(false);
			// Clearing the input first forces the viewer to rebuild all items, even if the same
			// list object came back.
			tableViewer_mst.setInput(null);
			
			tableViewer_mst.setInput(contents);
			tableViewer_mst.refresh();

			// 총합계
			sumbasicStock = getSumOfbasicStock(contents);
			sumwearing = getSumOfwearing(contents);
			sumsale = getSumOfsale(contents);
			sumwarehouseStock = getSumOfwarehouseStock(contents);
			sumincheonportStock = getSumOfincheonportStock(contents);
			days3 = getSumOfdays3(contents);
			sumunknownReturn=getSumOfknownReturn(contents);
			sumtotalInventory =getSumOftotalInventory(contents);

			// Pushes the new totals into the totals grid headers, which are the only place they
			// appear.
			updateColumnGirdHeader(sumbasicStock, sumwearing, sumsale, sumwarehouseStock, sumincheonportStock,days3, sumunknownReturn, sumtotalInventory);
			tableViewer2.refresh();

			if (contents == null) {
				MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는  상품이 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

	}

	// 조회된 쿼리 총량
	public int getSumOfbasicStock(List<List<String>> contents) {
		// Adds column 5 of every row as an int. An empty list gives 0, and a non-integer value
		// throws NumberFormatException to the caller. The seven methods below follow the same
		// pattern for columns 6 to 12.
		int sumbasicStock = 0;
		for (List<String> list : contents) {
			sumbasicStock += Integer.parseInt(list.get(5));
		}
		return sumbasicStock;
	}

	/**
	 * Same summing pattern over column 6 of each row.
	 */
	public int getSumOfwearing(List<List<String>> contents) {
		int sumwearing = 0;
		for (List<String> list : contents) {
			sumwearing += Integer.parseInt(list.get(6));
		}
		return sumwearing;
	}

	public int getSumOfsale(List<List<String>> contents) {
		int sumsale = 0;
		for (List<String> list : contents) {
			sumsale += Integer.parseInt(list.get(7));
		}
		return sumsale;
	}

	public int getSumOfwarehouseStock(List<List<String>> contents) {
		int sumwarehouseStock = 0;
		for (List<String> list : contents) {
			sumwarehouseStock += Integer.parseInt(list.get(8));
		}
		return sumwarehouseStock;
	}

	public int getSumOfincheonportStock(List<List<String>> contents) {
		int sumincheonportStock = 0;
		for (List<String> list : contents) {
			sumincheonportStock += Integer.parseInt(list.get(9));
		}
		return sumincheonportStock;
	}
	
	/**
	 * Same summing pattern over column 10, which feeds the days3 total.
	 */
	public int getSumOfdays3(List<List<String>> contents) {
		int sumdays3 = 0;
		for (List<String> list : contents) {
			sumdays3 += Integer.parseInt(list.get(10));
		}
		return sumdays3;
	}
	
	public int getSumOfknownReturn(List<List<String>> contents) {
		int sumunknownReturn = 0;
		for (List<String> list : contents) {
			sumunknownReturn += Integer.parseInt(list.get(11));
		}
		return sumunknownReturn;
	}
	
	/**
	 * Same summing pattern over column 12, the last master column.
	 */
	public int getSumOftotalInventory(List<List<String>> contents) {
		int sumtotalInventory = 0;
		for (List<String> list : contents) {
			sumtotalInventory += Integer.parseInt(list.get(12));
		}
		return sumtotalInventory;
	}
	/**
	 * Sets only header texts; the caller refreshes tableViewer2 afterwards.
	 */
	public void updateColumnGirdHeader(int sumbasicStock, int sumwearing, int sumsale, int sumwarehouseStock, int sumincheonportStock,
			int days3, int sumunknownReturn, int sumtotalInventory) {
		tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));
		tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));
		tableViewerColumn_sumsale.setText(Integer.toString(sumsale));
		tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));
		tableViewerColumn_sumincheonportStock.setText(Integer.toString(sumincheonportStock));
		tableViewerColumn_days3.setText(Integer.toString(days3));
		tableViewerColumn_sumunknownReturn.setText(Integer.toString(sumunknownReturn));
		tableViewerColumn_sumtotalInventory.setText(Integer.toString(sumtotalInventory));
	}

	/**
	 * Opens the detail dialog for the selected master row. It passes the brand's newest stock date
	 * from getMaxStkdt and the row's values at indexes 1 and 2.
	 */
	void openPeriodStockDetail() {
		int brandcd = bcb_brands.getSelectionValue();
		// Closing and dropping the earlier dialog keeps at most one detail dialog open.
		if (idd != null) {
			idd.close();
			idd = null;
		}
		try {
			// The grid index is used directly as an index into the input list. This works because
			// no sorter or filter reorders the rows. With no selection the index is -1, get
			// throws, and the catch shows the message.
			int selectedIdx = table_prodmst.getSelectionIndex();
			
			List<String> list = ((List<List<String>>) tableViewer_mst.getInput()).get(selectedIdx);
			BaseStockDao dao = new BaseStockDao();
			String maxDate = dao.getMaxStkdt(brandcd);
			idd = new PeriodStockDetailDialog(getShell(), this,  maxDate, list.get(1), list.get(2),brandcd);
			idd.open();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Export entry point. It needs a non-empty master list, a selected brand and a chosen path,
	 * and a cancelled file dialog (null path) simply returns. Errors while writing are shown with
	 * an error dialog.
	 */
	private void saveAsExcel() {
		if (tableViewer_mst.getInput() == null || ((List<?>) tableViewer_mst.getInput()).size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}

		try {
			this.printWarePeriodProdList(fileSavePath);

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes the current master rows to an .xlsx file at the given path. Row 0 holds the headers
	 * and each data row follows from row 1, with all values written as string cells. It returns 0
	 * after writing and -1 if no sheet is created.
	 */
	private int printWarePeriodProdList(String fileSavePath) throws Exception {
		List<List<String>> sheetContents = (List<List<String>>) tableViewer_mst.getInput();

		String newfile = fileSavePath;
		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());

		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());

		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		// Three styles share the white solid fill and differ only in their alignment code.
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

		Sheet sheet = workbook.createSheet("기간별재고현황");
		if (sheet == null) {
			return -1;
		}

		Row row_head = sheet.createRow(0); // Row:row index
		for (int i = 0; i < column_name_mst.length; i++) {
			Cell cell = row_head.createCell(i); // Cell: column index
			cell.setCellValue(column_name_mst[i][0]); // Cell에 값 집어넣기
			// POI column widths are in 1/256 of a character, and the pixel width is scaled by 30.
			// For example, width 65 becomes 1950 units.
			sheet.setColumnWidth(i, Integer.parseInt(column_name_mst[i][1]) * 10 * 3);
			cell.setCellStyle(cs_center);
		}

		// Each row list must hold at least as many entries as column_name_mst has columns, or
		// get(i) throws and the export fails.
		int rowIdx = 1;
		for (List<String> rowContents : sheetContents) {
			Row row = sheet.createRow(rowIdx);
			for (int i = 0; i < column_name_mst.length; i++) {
				Cell cell = row.createCell(i);
				String value = rowContents.get(i);
				cell.setCellValue(value);
				// In the file, indexes 1 to 3 are left-aligned and all others are centered.
				if (i == 1 || i == 2 || i == 3) {
					cell.setCellStyle(cs_left);
				} else {
					cell.setCellStyle(cs_center);
				}
			}
			rowIdx++;
		}

		// The file is written only after the whole workbook is built, so a failure while filling
		// cells leaves no file behind.
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		YDMAStringUtil.Print(newfile + " 기간별 재고현황 생성 종료");
		MessageDialog.openInformation(getShell(), TITLE, "기간별재고현황을 엑셀파일로 저장하였습니다.\n" + fileSavePath);
		return 0;
	}

	/**
	 * Turns the viewer input into elements. Arrays pass through, collections become arrays, and
	 * anything else, null included, gives no rows. That is why setInput(null) clears a grid.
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

			return new Object[] {};
		}
	}

	/**
	 * Renders master rows. The cell text is the row list entry at the column index, column 2 also
	 * shows an image, and column 9 gets a background color from a stock query.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		/**
		 * Every column index must exist in the row list; there is no bounds check here.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		/**
		 * For column 9 with a value other than "0", it queries get3DayInventoryCnt with today's
		 * date and the row's index-1 value each time that cell is painted. After subtracting one,
		 * 1 gives green, 2 gives gray and anything else yellow; for example, a count of 3 becomes
		 * 2 and gray. Every call also hides the progress frame.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			if ( columnIndex==7 )
			{
			}
			else if (columnIndex == 9)//인천항재고
			{
				@SuppressWarnings("unchecked")
				List<String> rowContent = (List<String>) element;
				// A zero value skips the query and keeps the default background (null).
				if (!rowContent.get(9).equals("0"))
					{
						try
						{
							// A query failure shows a dialog and leaves the background null for
							// that cell.
							HousingDao dao = new HousingDao();
							int result = dao.get3DayInventoryCnt(YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd"),rowContent.get(1));
							result--;
							if (result == 1)
								bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
							else if (result == 2)
								bgColor = SWTResourceManager.getColor(SWT.COLOR_GRAY);
							else
								bgColor = SWTResourceManager.getColor(SWT.COLOR_YELLOW);
						}catch(Exception e)
						{
							e.printStackTrace();
							MessageDialog.openInformation(getShell(), TITLE, e.getMessage());

						}
					}
			}
			// 수집이 완료되었을 떄
			frame.setVisible(false);
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Only column 2 gets an image. The file is img_path, a backslash, the cell value and
		 * ".jpg", and a NullPointerException during loading leaves that cell without an image.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;
			if (columnIndex == 2) {
				
				List<String> rowContent = (List<String>) element;
				String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(columnIndex), ".jpg");
				try {
					imgValue = ResourceManager.getImage(SRC_FILE.trim());
					
				} catch (NullPointerException e) {
					imgValue = null;
				}
			}
			return imgValue;
		}
	}
	
	
	/**
	 * Renders SummeryDto rows in the rack grid. Columns 0 to 5 copy identifying fields, columns 6
	 * to 9 copy quantities and column 10 is calculated.
	 */
	class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {


		
		/**
		 * Any column index outside 0 to 10 returns an empty string.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			SummeryDto dto = (SummeryDto) element;
			String value = "";
			
			switch (columnIndex) 
			{
			case 0 :
				value = dto.getBrandcd();
				break;
			case 1 :
				value = dto.getProdcd();
				break;
			case  2:
				value = dto.getWarenm();
				break;
			case  3:
				value = dto.getNeccd1();
				break;
			case  4:
				value = dto.getNeccd2();
				break;
			case  5:
				value = dto.getNeccd3();
				break;
			case  6:
				// An empty quantity string is shown as "0", so blank fields and zero look the
				// same.
				value = dto.getBaseqty().equals("") ? "0":dto.getBaseqty();
				break;			
			case  7:
				value = dto.getBef_receiveqty().equals("") ? "0":dto.getBef_receiveqty();
				break;	
			case  8:
				value = dto.getReceiveqty().equals("") ? "0":dto.getReceiveqty();
				break;	
			case  9:
				value = dto.getSaleqty().equals("") ? "0":dto.getSaleqty();
				break;	
			case  10:
				// The stock shown is base plus received minus sold. For example, base 10, received
				// 5 and sold 3 give 12. It reads the raw getters through convertToInt, not the
				// "0"-substituted texts.
				int base = YDMAStringUtil.convertToInt(dto.getBaseqty()),
					rece = YDMAStringUtil.convertToInt(dto.getReceiveqty()),
					sale = YDMAStringUtil.convertToInt(dto.getSaleqty());
				value = String.valueOf(base + rece - sale);
				break;							
			default :	
				value = "";
				break;
			}
	
			
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
