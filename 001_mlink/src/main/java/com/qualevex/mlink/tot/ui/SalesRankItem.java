/*
 * A screen panel that queries per-product sales for one chosen shipper company over a date range,
 * shows the rows in a grid with a totals strip below, and exports them to Excel in two layouts.
 * The constructor builds the filter bar and a vertical SashForm with three panes: the main grid,
 * the totals grid, and a stock grid whose weight is 0. It wires the buttons to getSalesRankList,
 * saveAsExcel and saveRankList, then fills the company combo and the dates. Rows are lists of
 * strings read by position, with index 6 quantity, 7 amount and 8 stock, matching column_name.
 * saveRankList re-queries, groups the rows by category and writes two sheets through excelComplate
 * and the putExcelList helpers, which share row cursors held in fields.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.OrderDto;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.SummeryDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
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
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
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

public class SalesRankItem extends Composite {

	/**
	 * TITLE is the caption of every MessageDialog this class opens.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.SalesRankItem.ID";
	public static String TITLE = "기간판매현황";
	/**
	 * Each pair is the header text and a pixel width kept as a string. The order must match the
	 * positions in each row list, because MyLableProvider shows rowContent.get(columnIndex) and
	 * printExpPickupList writes the same positions. The widths of the first six entries are summed
	 * for the totals strip.
	 */
	String[][] column_name = {   { "No.", "60" }, { "상품코드", "300" }, { "Del", "30" },{ "I", "30" }, { "상품명", "500" }, { "규격", "200" }, { "수량", "100" }, { "금액", "200" },{ "재고현황","120" } };
	/**
	 * Headers for the third grid. Their order follows the columnIndex switch in MyLableProvider1,
	 * and a width of "0" gives a zero-width column.
	 */
	String[][] column_name_mst1 = {   { "화주사", "0" },  { "상품코드", "150" },   { "창고코드", "100" }, { "랙위치", "80" }, { "층", "80" }, { "셀", "80" }, { "기초재고", "80" },{ "입고예정수량", "0" },{ "입고", "80" }, { "판매","80"  }, { "창고재고","80" } };
	
	DateTime dateTime_to_sb;
	DateTime dateTime_from_sb;

	Composite composite_table;
	Grid table;
	public GridTableViewer tableViewer;
	/**
	 * Read by MyLableProvider1 to turn a row's warehouse code into a warehouse name.
	 */
	List<WarehouseDto> warehouseList;
	Button btn_defaultDate;
	/**
	 * These two pickers hold the range that is sent to every query and printed in the export
	 * titles; setDefaultDate fills them.
	 */
	DateTime dateTime_from_db;
	DateTime dateTime_to_db;
	/**
	 * These pickers sit in composite_date inside the stack, and the stack shows
	 * txt_search_condition on top.
	 */
	DateTime dateTime_from;
	DateTime dateTime_to;
	Text txt_search_condition;
	Combo cb_option;
	/**
	 * Under a StackLayout only topControl is visible; the constructor makes the search text field
	 * the top control.
	 */
	Composite composite_stack;
	Composite composite_date;
	//컬럼의 헤더 합계부분 설정
	GridTableViewer tableViewer2;
	Grid table2;
	
	private Button today;
	private Button week1;
	private Button currentmonth;
	private Button month1;
	private Button month3;
	/**
	 * Both fields start at 0, so the totals strip shows 0 until the first search. getSalesRankList
	 * reassigns total, while the amount header is fed from a local long.
	 */
	public int total;
	public int price;

	/**
	 * Header cells of the totals grid; updateColumnGirdHeader replaces their text after each
	 * search.
	 */
	GridColumn tableViewerColumn_total;
	GridColumn tableViewerColumn_price;
	GridColumn tableViewerColumn_stock;
	/**
	 * Folder for product images, built in getSalesRankList and used by MyLableProvider for column
	 * 3; it stays empty until the first search.
	 */
	private String img_path = "";
	private Combo cb_brands;
	/**
	 * Wraps cb_brands. Every action checks its getSelectionValue for -1 and refuses to run until a
	 * specific company is picked.
	 */
	private BrandCombo bcb_brands;

	/**
	 * Builds the filter bar, the three sash panes and the grid columns, then loads the companies
	 * and sets the date range to today. The brand combo has to exist before setBrandNameCheck runs
	 * at the end.
	 */
	public SalesRankItem(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite.setLayout(new GridLayout(1, false));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The filter bar is a 17-column grid, and its controls flow into the cells in the order
		// they are created.
		GridLayout gl_composite_1 = new GridLayout(17, false);
		composite_1.setLayout(gl_composite_1);
		//화주사(회사) 선택
		composite_2 = new Composite(composite_1, SWT.NONE);
		// Spanning all 17 columns puts the company selector on a row of its own above the date and
		// search controls.
		composite_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 17, 1));
		composite_2.setLayout(new GridLayout(2, false));
		
		lblNewLabel = new Label(composite_2, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("화주사(회사)");
		
		cb_brands = new Combo(composite_2, SWT.NONE);
		// The placeholder sits at index 0; setBrandNameCheck appends the real companies after it.
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 192;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		
		// Created before setBrandNameCheck, which adds items through this wrapper rather than the
		// raw Combo.
		bcb_brands = new BrandCombo(cb_brands);
		
		
		// Its selection handler is empty, so in practice the button serves as a caption for the
		// date pickers beside it.
		Button btn_defaultDate = new Button(composite_1, SWT.NONE);
		btn_defaultDate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btn_defaultDate.setText("판매기간");

		dateTime_from_db = new DateTime(composite_1, SWT.BORDER);

		Label lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("~");

		dateTime_to_db = new DateTime(composite_1, SWT.BORDER);

		// Each quick-range button passes a key that must equal one of the switch cases in
		// setDefaultDate exactly.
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

		// Its checked state becomes the gubun flag "1" or "0" that both searches pass to
		// getSalesRankItemList.
		btnCheckButton = new Button(composite_1, SWT.CHECK);
		btnCheckButton.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.NORMAL));
		btnCheckButton.setText("재고현황표시여부");
		
		ComboViewer comboViewer_1 = new ComboViewer(composite_1, SWT.READ_ONLY);
		cb_option = comboViewer_1.getCombo();
		GridData gd_cb_option = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_option.heightHint = 29;
		cb_option.setLayoutData(gd_cb_option);
		// The selected index (0 for product code, 1 for product name) is sent as opt and tells the
		// query how to match the search text.
		cb_option.setItems(new String[] {"상품코드", "상품명"});
		cb_option.select(0);
		
		// The stack holds the search text field and a second pair of date pickers; only the field
		// is made visible.
		composite_stack = new Composite(composite_1, SWT.NONE);
		composite_stack.setLayout(new StackLayout());
		composite_stack.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));

		txt_search_condition = new Text(composite_stack, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		// Enter from the main keyboard or the keypad runs the same search as the search button.
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					getSalesRankList();
				}
			}
		});
		txt_search_condition.setBounds(0, 0, 73, 26);

		// Part of the stack but never made the top control, so it stays hidden.
		composite_date = new Composite(composite_stack, SWT.NONE);
		GridLayout gl_composite_date = new GridLayout(3, false);
		gl_composite_date.marginWidth = 0;
		gl_composite_date.marginHeight = 0;
		composite_date.setLayout(gl_composite_date);

		dateTime_from = new DateTime(composite_date, SWT.BORDER);
		dateTime_from.setBounds(0, 0, 102, 28);

		Label lblNewLabel_1 = new Label(composite_date, SWT.NONE);
		lblNewLabel_1.setText("~");

		dateTime_to = new DateTime(composite_date, SWT.BORDER);
		dateTime_to.setBounds(0, 0, 102, 28);
		
		Button btn_search_option = new Button(composite_1, SWT.NONE);
		btn_search_option.setToolTipText("찾기");
		btn_search_option.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSalesRankList();
			}
		});
		btn_search_option.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btn_search_option.setBounds(0, 0, 93, 30);
		btn_search_option.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		Label lb_space = new Label(composite_1, SWT.NONE);
		lb_space.setText("");
		
		Button btn_excell = new Button(composite_1, SWT.NONE);
		btn_excell.setText("엑셀저장");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));

		// Three panes stacked vertically: the result grid, the one-line totals grid, and the stock
		// grid.
		sashForm = new SashForm(composite, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_table = new Composite(sashForm, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		composite_table.setBounds(0, 0, 64, 64);
		composite_table.setLayout(new GridLayout(1, false));

		// The double-click listener does nothing, so double-clicking a row has no effect.
		tableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
			}
		});
		
		
		
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);

		// Holds the totals strip; it is given no rows, so only its header text is visible.
		Composite composite_sub = new Composite(sashForm, SWT.BORDER);
		composite_sub.setLayout(new GridLayout(1, false));
		
		tableViewer2 = new GridTableViewer(composite_sub, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		
		table2 = tableViewer2.getGrid();
		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3));
		table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table2.setLinesVisible(true);
		table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table2.setHeaderVisible(true);
		
		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender2.setFGC(SWT.COLOR_WHITE);
		GridColumn tableViewerColumn_x_1 = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_x_1.setHeaderRenderer(myHeaderRender2);
		// Spans columns 0 to 5, so the next three header cells sit under 수량, 금액 and 재고현황. Here the
		// widths give 60+300+30+30+500+200 = 1120.
		tableViewerColumn_x_1.setWidth(Integer.parseInt(column_name[0][1]) + Integer.parseInt(column_name[1][1])
		+ Integer.parseInt(column_name[2][1]) + Integer.parseInt(column_name[3][1])
		+ Integer.parseInt(column_name[4][1]) + Integer.parseInt(column_name[5][1]));
		tableViewerColumn_x_1.setText("합계");
		tableViewerColumn_total = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_total.setWidth(Integer.parseInt(column_name[6][1]));
		tableViewerColumn_total.setText(Integer.toString(total));

		tableViewerColumn_price = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_price.setWidth(Integer.parseInt(column_name[7][1]));
		tableViewerColumn_price.setText(Integer.toString(price));
		tableViewerColumn_stock = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_stock.setWidth(Integer.parseInt(column_name[8][1]));
		// Seeded from price, which is still 0 here; the first search replaces it with the stock
		// sum.
		tableViewerColumn_stock.setText(Integer.toString(price));
		
		composite_3 = new Composite(sashForm, SWT.NONE);
		composite_3.setLayout(new GridLayout(1, false));
		
		// Grid for SummeryDto rows. Its pane gets weight 0 below, so it starts fully collapsed.
		gridTableViewer = new GridTableViewer(composite_3, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		tableViewer.setContentProvider(new MyContentProvider());
		tableViewer.setLabelProvider(new MyLableProvider());
		
		// Weights are relative, so the totals strip gets about 4 percent of the height and the
		// stock grid none.
		sashForm.setWeights(new int[] {90, 4, 0});
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
	
		
		// One column per entry of column_name. Columns 1 to 4 get a left-aligned cell renderer,
		// and the rest stay centered.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if (i == 1 || i == 2 || i == 3 || i == 4) {
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		((StackLayout) composite_stack.getLayout()).topControl = txt_search_condition;
		// Created after the other filter controls, so it fills a cell near the end of the
		// 17-column bar.
		btn_rankexcel = new Button(composite_1, SWT.NONE);
		btn_rankexcel.setText("품목별판매리스트");
		btn_rankexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));
		
		// Empty label that only takes up the next grid cell.
		new Label(composite_1, SWT.NONE);
		
		btn_rankexcel.addSelectionListener(new  SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveRankList();
			}
		});
		// The stock grid shares the cyan header renderer of the main grid.
		for (int i = 0; i < column_name_mst1.length; i++) {
			String[] column = column_name_mst1[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		
		// The stock grid reuses the list-or-array content provider but reads its rows as
		// SummeryDto objects.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider1());
		// The companies are loaded first, then the pickers are set to today so the screen opens
		// ready to search.
		setBrandNameCheck();
		setDefaultDate("오늘");
	}

	/**
	 * Loads the company list from the session and adds each entry with its name, code and display
	 * order. It then selects index 1, the first loaded company after the placeholder.
	 */
	private void setBrandNameCheck() {
		
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			// Index 0 is the placeholder, so this picks the first real company when at least one
			// was loaded.
			bcb_brands.selectIdex(1);

		} catch (Exception e) {
			// Failures are only printed, which leaves the placeholder and whatever entries were
			// already added.
			e.printStackTrace();
		}
	}
	/**
	 * Pairs a category name with the summed quantity of its rows; excelComplate sorts these to
	 * order the category blocks.
	 */
	static class Sumarylist{
		private String name;
		private Integer qty; 
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public Integer getQty() {
			return qty;
		}
		public void setQty(Integer qty) {
			this.qty = qty;
		}
	}
	/**
	 * Row cursors shared by excelComplate and the two putExcel helpers. rowIdx serves the first
	 * sheet and rowIdx1 the pet sheet. They start at 2 because rows 0 and 1 hold the title and the
	 * header.
	 */
	int firstIdx=2;
	int secondIdx = 2;
	int rowIdx =2;
	int rowIdx1 = 2;
	/**
	 * Re-runs the sales query with the current filters, reorganises the rows by category, sums the
	 * quantity per category, asks for a file path and hands everything to excelComplate. It does
	 * not read the grid contents.
	 */
	protected void saveRankList() {
		
		// Reset on every call; otherwise a second export would start writing below where the last
		// one ended.
		firstIdx=2;
		secondIdx = 2;
		rowIdx =2;
		rowIdx1 = 2;
		int brandcd = bcb_brands.getSelectionValue();
		// -1 means the placeholder is still selected.
		if (brandcd == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		String orddtFrom = YDMATimeUtil.getOrddtDate(dateTime_from_db);
		String orddtTo = YDMATimeUtil.getOrddtDate(dateTime_to_db);
		String gubun = (btnCheckButton.getSelection() == true) ? "1" : "0";
		int opt = cb_option.getSelectionIndex();
		String optStr = txt_search_condition.getText().trim();
		try {
			OrderDao dao = new OrderDao();
			ProductMstDao proddao = new ProductMstDao();
			// Same query and arguments as getSalesRankList, so the export matches what a search
			// with these filters would show.
			List<List<String>> contents = dao.getSalesRankItemList(orddtFrom, orddtTo, opt, optStr, gubun, brandcd);
			if (contents.size() == 0) {  
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다");
				return;
			}
			
			List<List<String>> contents_tarket = new ArrayList<>();
 
			try {
				// The returned rows carry the category name at index 0, and the loop below reads
				// name, spec, quantity and the next value from positions 4 to 7.
				contents_tarket = proddao.getCategoryMidiumList(contents);
				List<OrderDto> dtoArray = new ArrayList<>();
				for(List<String> list : contents_tarket)
				{
					OrderDto dto = new OrderDto();
					dto.setCategnm(list.get(0));
					dto.setProdnm(list.get(4));
					dto.setSpec(list.get(5));
					dto.setQty(list.get(6));
					dto.setInwareqty(list.get(7));
					dtoArray.add(dto);
				}
				// Buckets the rows by category name; each bucket holds at least one row.
				Map<String, List<OrderDto>> mapList = dtoArray.stream().collect(Collectors.groupingBy(OrderDto::getCategnm));
				List<Sumarylist> sumarylist = new ArrayList<>();
				for (String key : mapList.keySet()) {
					  List<OrderDto>  dto = mapList.get(key);
					  // Parses each quantity string and adds them up, for example "3" and "5" give
					  // 8. get() is reached only on a non-empty bucket, while a non-numeric
					  // quantity throws NumberFormatException into the inner catch.
					  Integer sum = dto.stream()
						        .map(p -> Integer.valueOf(p.getQty()))
						        .reduce((a, b) -> a + b)
						        .get();
					  Sumarylist d = new Sumarylist();
					  d.setName(key);
					  d.setQty(sum);
					  sumarylist.add(d);
					 
					}
				// The dialog opens only after the sums are built; cancelling returns without
				// writing anything.
				FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
				String fileSavePath = fileSelectionDialog.open();
				if (fileSavePath == null) 
					return;
				excelComplate(contents_tarket,sumarylist,fileSavePath);
			}catch(Exception e) {
				// The inner catch only prints the error, so failures after the query show no
				// dialog. The outer catch shows the message.
				e.printStackTrace();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * Builds a workbook with two sheets. Categories whose name contains "펫-" go to the second
	 * sheet and all others to the first. Each sheet has a merged title in row 0 and headers in row
	 * 1. Category blocks follow from row 2, ordered by descending total quantity.
	 */
	private void excelComplate(List<List<String>> contents_tarket, List<Sumarylist> sumarylist, String fileSavePath) {
		try {
			String fromdt = YDMATimeUtil.getOrddtDate(dateTime_from_db);
			String todt = YDMATimeUtil.getOrddtDate(dateTime_to_db);
			String newfile = fileSavePath;
			XSSFWorkbook workbook = new XSSFWorkbook();
			
			//Excel Style
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			// Of these styles only cs_center is applied, to the title and header cells.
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
			
			// Sheet
			String[] column_name = { "카테고리", "상품코드", "상품명", "규격", "수량", "합계","재고" };
			// sheet명 설정
			Sheet sheet = workbook.createSheet("가구 품목별리스트");
			Sheet sheet1 = workbook.createSheet("애완용품 품목별리스트");
			if (sheet == null) {
				return;
			}
			// Head 설정
			Row row1 = sheet.createRow(0);
			// The second sheet gets the same layout as the first, with its own title text.
			Row row2=  sheet1.createRow(0);
			Cell cell1 = row1.createCell(0);
			Cell cell2 = row2.createCell(0);
			// The title shows the picker range converted by YDMATimeUtil, followed by a fixed
			// report label.
			cell1.setCellValue(YDMATimeUtil.convertSabangNetClaimDateToClmdt(fromdt, true)+"~"+YDMATimeUtil.convertSabangNetClaimDateToClmdt(todt, true)+" 판매량보고서(20건이상)");
			cell2.setCellValue(YDMATimeUtil.convertSabangNetClaimDateToClmdt(fromdt, true)+"~"+YDMATimeUtil.convertSabangNetClaimDateToClmdt(todt, true)+" 판매량보고서(10건이상)");
			cell1.setCellStyle(cs_center);
			cell2.setCellStyle(cs_center);
			// Merges A1:E1 on each sheet so the title spans the first five columns.
			sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
			sheet1.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
			// Bordered, centered, 14-point style that later replaces cs_center on the two title
			// cells.
			XSSFCellStyle mergeRowStyle2 = workbook.createCellStyle();
			// 외곽라인을 설정한다.
			mergeRowStyle2.setBorderBottom(CellStyle.BORDER_THIN);
			mergeRowStyle2.setBorderTop(CellStyle.BORDER_THIN);
			mergeRowStyle2.setBorderRight(CellStyle.BORDER_THIN );
			mergeRowStyle2.setBorderLeft(CellStyle.BORDER_THIN);
			mergeRowStyle2.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
			mergeRowStyle2.setAlignment(CellStyle.ALIGN_CENTER);
			org.apache.poi.ss.usermodel.Font font = 
		              workbook.createFont();
			font.setFontHeightInPoints((short)14);
			mergeRowStyle2.setFont(font);
			mergeRowStyle2.setFont(font);

			// 각 Row
			Row row_head = sheet.createRow(1);
			Row row_head1 = sheet1.createRow(1);
			
			// column_name here is the local seven-entry array, which hides the field of the same
			// name. Its length drives the header loops and the helpers.
			for (int i = 0; i < column_name.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(column_name[i]);
				// POI widths are in 1/256 of a character, so 4000 is about 15 characters for
				// category and code, 8000 about 31 for the name, and 2000 about 8 for the rest.
				if (i == 0 | i == 1) {
					sheet.setColumnWidth(i, 4000);
				} else if (i == 2) {
					sheet.setColumnWidth(i, 8000);
				} else {
					sheet.setColumnWidth(i, 2000);
				}

				cell.setCellStyle(cs_center);
			}
			for (int i = 0; i < column_name.length; i++) {
				Cell cell = row_head1.createCell(i);
				cell.setCellValue(column_name[i]);
				if (i == 0 | i == 1) {
					sheet1.setColumnWidth(i, 4000);
				} else if (i == 2) {
					sheet1.setColumnWidth(i, 8000);
				} else {
					sheet1.setColumnWidth(i, 2000);
				}

				cell.setCellStyle(cs_center);
			}
			// Applied after the headers, so the title cells end up with the larger bordered style
			// and not cs_center.
			cell1.setCellStyle(mergeRowStyle2);
			cell2.setCellStyle(mergeRowStyle2);
			// Sorts by descending total, so totals 12, 40 and 25 are written in the order 40, 25,
			// 12.
			sumarylist.sort((a,b)->{
				return b.getQty().compareTo(a.getQty());
			});
			
			for(Sumarylist dto : sumarylist) {
				String name = dto.getName();
				int qty = dto.getQty();
				// Collects the rows of this category in their query order.
				List<List<String>> list = contents_tarket.stream()
				.filter(p->p.get(0).equals(name))
				.collect(Collectors.toList());
				if(list != null && list.size()>0) {
					// Adds the category name at the front of the first row and the category total
					// at its end, shifting that row's values one place right. The helpers treat a
					// row with more than nine values as this shifted row, reading its fields one
					// position later and the total from index 10. This changes the rows of
					// contents_tarket in place.
					list.get(0).add(0,name);
					list.get(0).add(String.valueOf(qty));
					// Each branch advances only its own cursor, so blocks on the two sheets do not
					// disturb each other's row positions.
					if(!name.contains("펫-"))
					putExcelList(list, fileSavePath, sheet, column_name,workbook);
					else
					putExcelListPet(list, fileSavePath, sheet1, column_name,workbook);	
				}
			}
			
		

			
			// The file is written only after both sheets are complete.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			YDMAStringUtil.Print(newfile + " 상담처리 생성 종료");
			MessageDialog.openInformation(getShell(), TITLE, "품목별 리스트가 엑셀저장되었습니다.\r\n" + newfile);
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes one category block on the pet sheet, starting at rowIdx1, one sheet row per list
	 * entry. Columns A and F are merged over the block so the category name and total appear once.
	 * For example, rowIdx1 = 2 with three entries merges rows 2 to 4, and the next block starts at
	 * 5.
	 */
	private int putExcelListPet(List<List<String>> list, String fileSavePath, Sheet sheet, String[] column_name,
			XSSFWorkbook workbook) throws IOException {
		secondIdx = rowIdx1;
		int num = list.size();
		// Covers the rows the loop below is about to create; num must be at least 1, which the
		// caller ensures.
		sheet.addMergedRegion( new CellRangeAddress( secondIdx, secondIdx+(num-1),0,0) );
		sheet.addMergedRegion( new CellRangeAddress( secondIdx, secondIdx+(num-1),5,5) );
		
		for (int k = 0; k < list.size(); k++) {
			
			Row row = sheet.createRow(rowIdx1);
			for (int i = 0; i < column_name.length; i++) {
				Cell cell = null;
				String value = "";
				// Column A: in a multi-row block only the shifted first row supplies the name, and
				// the other rows stay blank under the merge. A single-row block reads index 0 of
				// its only row, which holds the inserted name.
				if(i==0) {
					cell = row.createCell(i);
					if(list.size()>1) {
						if(list.get(k).size()>9)
						value = list.get(0).get(0);
					}else
						  value = list.get(k).get(0);
				}else if(i==1) {
					cell = row.createCell(i);
					// Each field uses index i+1 for the shifted first row and i for the other
					// rows, so both give the same logical column.
					if(list.get(k).size()>9)
					value = list.get(k).get(3);
					else
					value = list.get(k).get(2);
	
				}else if(i==2) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(5);
					else
					value = list.get(k).get(4);
					
				}else if(i ==3) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(6);
					else
					value = list.get(k).get(5);
					
				}else if(i ==4) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(7);
					else
					value = list.get(k).get(6);
					
				}else if(i==5) {  
					// The category total comes from the first row of the block on every row, and
					// the merge shows it once.
					cell = row.createCell(i);
					value = list.get(0).get(10);				
				}else if(i ==6) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(9);
					else
					value = list.get(k).get(8);
				}
				
				cell.setCellValue(value);				
				
				// Each cell gets its own bordered style, with columns A and F also centered
				// horizontally.
				XSSFCellStyle temp = workbook.createCellStyle();
				temp.setBorderBottom(CellStyle.BORDER_THIN);
				temp.setBorderTop(CellStyle.BORDER_THIN);
				temp.setBorderRight(CellStyle.BORDER_THIN );
				temp.setBorderLeft(CellStyle.BORDER_THIN);
				temp.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
				if(i==0 || i ==5)
				temp.setAlignment(CellStyle.ALIGN_CENTER); 
				cell.setCellStyle(temp);
			}
			// Advancing the shared cursor here is what places the next block directly below this
			// one.
			rowIdx1++;
		}
		return 0;
	}
	/**
	 * Same block writer as putExcelListPet, but on the first sheet with the rowIdx cursor. Both
	 * return 0 and the caller ignores the value.
	 */
	private int putExcelList(List<List<String>> list, String fileSavePath, Sheet sheet, String[] column_name,
			XSSFWorkbook workbook) throws IOException {
		firstIdx=rowIdx;
		int num = list.size();
		sheet.addMergedRegion( new CellRangeAddress( firstIdx, firstIdx+(num-1),0,0) );
		sheet.addMergedRegion( new CellRangeAddress( firstIdx, firstIdx+(num-1),5,5) );
		
		for (int k = 0; k < list.size(); k++) {	
			Row row = sheet.createRow(rowIdx);
			for (int i = 0; i < column_name.length; i++) {
				Cell cell = null;
				String value = "";
				if(i==0) {
					cell = row.createCell(i);
					// Same test as in the pet writer: only a single-row block fills column A on
					// every row.
					if(list.size()!=1) {
					if(list.get(k).size()>9)
					value = list.get(0).get(0);
					}else
						 value = list.get(k).get(0);
				}else if(i==1) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(3);
					else
					value = list.get(k).get(2);
	
				}else if(i==2) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(5);
					else
					value = list.get(k).get(4);
					
				}else if(i ==3) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(6);
					else
					value = list.get(k).get(5);
					
				}else if(i ==4) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(7);
					else
					value = list.get(k).get(6);
					
				}else if(i==5) {  
					cell = row.createCell(i);
					// The category total is read from the first row of the block, as in the pet
					// writer.
					value = list.get(0).get(10);				
				}else if(i ==6) {
					cell = row.createCell(i);
					if(list.get(k).size()>9)
					value = list.get(k).get(9);
					else
					value = list.get(k).get(8);
				}
				
				cell.setCellValue(value);				
				
				XSSFCellStyle temp = workbook.createCellStyle();
				temp.setBorderBottom(CellStyle.BORDER_THIN);
				temp.setBorderTop(CellStyle.BORDER_THIN);
				temp.setBorderRight(CellStyle.BORDER_THIN );
				temp.setBorderLeft(CellStyle.BORDER_THIN);
				temp.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
				if(i==0 || i ==5)
				temp.setAlignment(CellStyle.ALIGN_CENTER); 
				cell.setCellStyle(temp);
			}
			rowIdx++;
		}
		return 0;
	}

	/**
	 * Sets the end picker from the first date of getZMonthDiffDay(-1, ...) and a baseline start
	 * from the second. Then it overwrites the start for the range key it is given and returns the
	 * date pair. Each key the buttons send is handled in the switch, so the baseline start applies
	 * only to other keys.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");

		// The strings are yyyyMMdd, so characters 0-4 are the year, 4-6 the month and 6-8 the day.
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		
		//월 값이 0부터 시작이라 -1 해야함.
		dateTime_to_db.setYear(yearCurrnet);
		// SWT DateTime months run from 0 to 11, so a month text of "03" becomes index 2.
		dateTime_to_db.setMonth(monCurrnet - 1);
		dateTime_to_db.setDay(dayCurrnet);

		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6, 8));

		dateTime_from_db.setYear(yearOff);
		dateTime_from_db.setMonth(monOff);
		dateTime_from_db.setDay(dayOff);
		String s = data;
		switch (s) {
		case "오늘":
			// Start equals the current system date, formatted with a Korean locale.
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd",Locale.KOREA );
			Date currentTime = new Date ( );
			String mTime = mSimpleDateFormat.format ( currentTime );
			dateTime_from_db.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(mTime.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;
		case "week1":
			// Moves back seven calendar days from now; Calendar handles month and year rollover.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyyMMdd").format(date);
			dateTime_from_db.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		case "currentmonth":
			// First day of the month of the end date, with the month converted to the 0-based
			// index.
			dateTime_from_db.setDate(yearCurrnet, monCurrnet - 1, 1);
			break;
		case "month1":
			Calendar calendar1 = Calendar.getInstance();
			// Calendar.add on MONTH clamps to the last valid day, so the 31st of a month moved
			// back into a 30-day month lands on the 30th.
			calendar1.add(Calendar.MONTH, -1);
			Date date1 = calendar1.getTime();
			aa = new SimpleDateFormat("yyyyMMdd").format(date1);
			dateTime_from_db.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(aa.substring(6, 8)));
			
			break;
		case "month3":
			Calendar calendar2 = Calendar.getInstance();
			// Same clamping rule, three months back.
			calendar2.add(Calendar.MONTH, -3);
			Date date2 = calendar2.getTime();
			aa = new SimpleDateFormat("yyyyMMdd").format(date2);
			dateTime_from_db.setYear(Integer.parseInt(aa.substring(0, 4)));
			dateTime_from_db.setMonth(Integer.parseInt(aa.substring(4, 6))-1);
			dateTime_from_db.setDay(Integer.parseInt(aa.substring(6, 8)));
			break;
		}
		return days;
	}


	int Excelcount = 0;
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;
	private Button btn_rankexcel;
	private Button btnCheckButton;
	private Composite composite_2;
	private Label lblNewLabel;
	private Combo combo;
	private SashForm sashForm;
	private Composite composite_3;
	private Grid grid;
	private GridTableViewer gridTableViewer;
	private Button btnNewButton;

	/**
	 * Runs the sales query for the chosen company and range and shows a Swing progress window
	 * while it runs. It fills the main grid and rewrites the totals strip. With no rows it reports
	 * that and still clears the grid and zeroes the totals.
	 */
	public void getSalesRankList() 
	{
		// Restores the pane split on every search, keeping the stock grid collapsed.
		sashForm.setWeights(new int[] {96, 4, 0});
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		try {
			// Builds the image folder from an app property and the session folder name, joined
			// with a backslash. On failure the previous img_path is kept.
			img_path = String.format("%s\\%s", YDMASessonUtil
					.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")),
					YDMASessonUtil.getImageFolderName());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<List<String>> contents = null;
		int opt = cb_option.getSelectionIndex();
		String optStr = txt_search_condition.getText().trim();

		String orddtFrom = YDMATimeUtil.getOrddtDate(dateTime_from_db);
		String orddtTo = YDMATimeUtil.getOrddtDate(dateTime_to_db);
		String gubun = (btnCheckButton.getSelection() == true) ? "1" : "0";
		// The progress fields are recreated on each call, so every search opens a new window.
		Excelcount = 0;
		frame = new JFrame("기간 판매 현황 수집중입니다");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		bar = new JProgressBar();
		container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570, 80);
		tk = Toolkit.getDefaultToolkit();
		screen = tk.getScreenSize();
		// Centers the 570 by 80 window; 285 and 40 are half its size, so on a 1920-pixel-wide
		// screen x is 675.
		frame.setLocation((screen.width / 2) - 285, (screen.height / 2) - 40);
		frame.setVisible(true);
		
		try {
			OrderDao dao = new OrderDao();

			contents = dao.getSalesRankItemList(orddtFrom, orddtTo, opt, optStr, gubun, brandcd);
			if (contents.size() != 0) {
				// The loop runs one step past the last index. Steps below size update the bar, and
				// the final step hides the window.
				for (int i = 0; i <= contents.size(); i++) { 
					if (contents.size() > i) {
						bar.setMaximum(contents.size());
						bar.setValue(i);
						bar.setStringPainted(true); 
						frame.setVisible(true);
					} else {
						frame.setVisible(false);
					}
				}
			} else {
				// With no rows the window is hidden right away; the code below still runs with the
				// empty list.
				frame.setVisible(false);
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다"); 
			}
			// Clearing the input first makes the viewer rebuild from the new list.
			tableViewer.setInput(null);
			tableViewer.setInput(contents);
			tableViewer.refresh();
			
			//컬럼의 헤더 합계부분 설정
			total = getSumOfTotal(contents);
			// The amount is summed as a long and the stock sum is widened to long before
			// updateColumnGirdHeader writes the headers.
			long pricecc = getSumOfPrice(contents);
			long stock = getSumStock(contents);
			updateColumnGirdHeader(total, pricecc,stock);
			tableViewer2.refresh(); 
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Adds index 8 (stock) of each row as int. A non-numeric value throws NumberFormatException,
	 * which getSalesRankList reports in a dialog.
	 */
	public int getSumStock(List<List<String>> contents) {
		int total = 0;
		for (List<String> list : contents) {
			total += Integer.parseInt(list.get(8));
		}
		return total;
	}
	

	/**
	 * Adds index 6 (quantity) of each row; an empty list gives 0.
	 */
	public int getSumOfTotal(List<List<String>> contents)
	{
		int total = 0;
		for (List<String> list : contents) {
			total += Integer.parseInt(list.get(6));
		}
		
		return total;
	}
	/**
	 * Adds index 7 (amount) as a long so a large total does not overflow an int.
	 */
	public long getSumOfPrice(List<List<String>> contents)
	{
		long price = 0;
		for (List<String> list : contents) {
			price += Long.parseLong(list.get(7));
		}
		
		return price;
	}
	
	/**
	 * Writes the three sums into the totals strip header; the column widths line them up with the
	 * main grid.
	 */
	public void updateColumnGirdHeader(int total, long price2, long stock)
	{
		tableViewerColumn_total.setText(Integer.toString(total));
		tableViewerColumn_price.setText(Long.toString(price2));
		tableViewerColumn_stock.setText(Long.toString(stock));
	}

	/**
	 * Exports exactly what the main grid shows. It checks that there are rows and a company, asks
	 * for a file and delegates to printExpPickupList, and any failure is shown in a dialog.
	 */
	@SuppressWarnings("unchecked")
	private void saveAsExcel() {
		if ((tableViewer.getInput() == null) || (((List<List<String>>) tableViewer.getInput()).size() == 0)) {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}

		// Cancelling the dialog returns null, and the method stops without writing.
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) {
			return;
		}

		String dateFrom = YDMATimeUtil.getClaimOrddtDate(dateTime_from_db);
		String dateTo = YDMATimeUtil.getClaimOrddtDate(dateTime_to_db);
		try {
			printExpPickupList(dateFrom, dateTo, fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Writes the current viewer input to a single sheet: a header row from column_name, then one
	 * row per list with its first nine values as text. Column width is the pixel width times 30 in
	 * POI units, so 300 becomes 9000. A row with fewer than nine values throws
	 * IndexOutOfBoundsException.
	 */
	private int printExpPickupList(String dateFrom, String dateTo, String fileSavePath) 
	throws Exception 
	{
		@SuppressWarnings("unchecked")
		List<List<String>> sheetContents = (List<List<String>>) tableViewer.getInput();

		String newfile = fileSavePath;
		XSSFWorkbook workbook = new XSSFWorkbook();
		//Excel Style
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

		// sheet명 설정
		Sheet sheet = workbook.createSheet("품목별판매순위");
		if (sheet == null) {
			return -1;
		}
		// Head 설정
		Row row_head = sheet.createRow(0);
		// Header text and widths come from the field column_name, the same table that defines the
		// grid columns.
		for (int i = 0; i < column_name.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(column_name[i][0]);
			sheet.setColumnWidth(i, Integer.parseInt(column_name[i][1]) * 10 * 3);
			cell.setCellStyle(cs_center);
		}

		// 각 Row
		int rowIdx = 1;
		// Data starts at row 1, directly under the header.
		for (List<String> rowContents : sheetContents) {
			Row row = sheet.createRow(rowIdx);
			for (int i = 0; i < column_name.length; i++) {
				Cell cell = row.createCell(i);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			}
			rowIdx++;
		}

		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		YDMAStringUtil.Print(newfile + " 상담접수내역 생성 종료");
		MessageDialog.openInformation(getShell(), TITLE, "상담접수내역을 엑셀파일로 저장하였습니다.\n" + fileSavePath);

		return 0;
	}

	/**
	 * Turns an array or a Collection into the viewer's elements; anything else, including null,
	 * gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@SuppressWarnings("unchecked")
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			if (inputElement instanceof Collection)
				return ((Collection<Object>) inputElement).toArray();
			return new Object[0];
		}
	}

	/**
	 * Shows each value of a row list in the column with the same index, with default colors.
	 * Column 3 also gets an image from img_path, named after that column's value with a .jpg
	 * extension.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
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

		@SuppressWarnings("unchecked")
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null;
			if(columnIndex==3)
			{
				List<String> rowContent = (List<String>) element;
				// The file name comes from the value in column 3 of the row and is trimmed before
				// loading.
				String SRC_FILE = String.format("%s\\%s%s", img_path ,rowContent.get(columnIndex), ".jpg");
				
				try { 
					imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
					YMDAResourceManager.dispose();
				} catch (NullPointerException npe) {
					// A NullPointerException while loading is turned into no image for that cell.
					imgValue = null;
				}
			}
			return imgValue;
		}
	}

	

	
	
	/**
	 * Labels for the stock grid. Each element is a SummeryDto, and columns 6 to 9 show "0" in
	 * place of an empty quantity.
	 */
	class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			SummeryDto dto = (SummeryDto) element;
			String value = "";
			
			switch (columnIndex) {
			case 0:
				value = dto.getBrandcd(); break;
			case 1:
				value = dto.getProdcd(); break;			
			case 2:
				// Compares the warehouse code, parsed as an int, with each entry; with no match
				// get() throws NoSuchElementException.
				value = warehouseList.stream().filter(d->d.getWarecd() == Integer.parseInt(dto.getWarecd())).findAny().get().getWarenm();
				break;
			case 3:
				value = dto.getNeccd1();
				break;
			case 4:
				value = dto.getNeccd2(); break;
			case 5:
				value = dto.getNeccd3(); break;
			case 6:
				value = dto.getBaseqty().equals("") ? "0" :  dto.getBaseqty(); break;
			case 7:
				value = dto.getBef_receiveqty().equals("") ? "0" :  dto.getBef_receiveqty(); break;
			case 8:
				value = dto.getReceiveqty().equals("") ? "0" : dto.getReceiveqty(); break;
			case 9:
				value = dto.getSaleqty().equals("") ? "0" : dto.getSaleqty(); break;
			case 10:
				//(기초재고)+(입고수량)-(판매수)
				int base = YDMAStringUtil.convertToInt(dto.getBaseqty());
				int rece = YDMAStringUtil.convertToInt(dto.getReceiveqty());
				int sale = YDMAStringUtil.convertToInt(dto.getSaleqty());
				// With base 10, received 5 and sold 3, this gives (10+5)-3 = 12.
				value = String.valueOf((base+rece)-sale);
				break;
			// Any column beyond 10 shows empty text.
			default:
				value = ""; break;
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
