/*
 * Shows a dialog listing one product's stock movement day by day over a chosen date range, with a
 * totals strip below it and export to an .xlsx workbook. The constructor stores the product code,
 * name, brand code and a reference date. createDialogArea builds the widgets, fills the date
 * pickers from that reference date through setDefaultDate, and then runs getInventoryDetailList
 * once. The query method reads both pickers, loads rows from HousingDao, binds them to the main
 * grid and recomputes the four totals, which appear as column headers of a second grid.
 * Double-clicking a row opens a rack detail dialog for that date, and the Excel button writes the
 * currently bound rows through Apache POI.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class InventoryDetailDialog extends CommandDialog {
	private static final int S = 0;
	public static String TITLE= "상세 재고현황";
	
	/**
	 * Each entry is {header text, width in pixels}. The same array drives the main grid's columns,
	 * the totals grid's widths and the Excel header row and column widths. Adding a column here
	 * therefore also requires each row list from the query to carry a value at the new index.
	 */
	String[][] column_name = {{"No.", "50"},{"일  자","150"}, {"기초재고", "90"},{"입  고","150"},{"판  매","150"},{"창고재고", "90"}};
	/**
	 * Kept only so it can be passed on to InventorySpareRackDetail when a row is double-clicked.
	 */
	WarehouseProductList opener;
	
	/**
	 * These are the query bounds. setDefaultDate fills them with yyyyMMdd strings, and
	 * getInventoryDetailList then overwrites them with whatever YDMATimeUtil.getClaimmDate reads
	 * from the pickers.
	 */
	public String sDate;
	public String eDate;
	public int selectedIdx = -1;
	/**
	 * Totals of the last query. They are kept in fields because getSumOfwarehouseStock reads the
	 * other three sums from here rather than from the row list.
	 */
	public int sumbasicStock;
	public int sumwearing;
	public int sumsale;
	public int sumwarehouseStock;
	
	String orderListFullPath;
	Composite composite_table;
	public Grid table;
	GridTableViewer tableViewer;
	private DateTime dt_recvsuppTo;
	private DateTime dt_recvsuppFrom;
	private Text txt_prodcd;
	private Text txt_prodnm;
	public String prodcd;
	public String prodnm;
	
	/**
	 * Reference date passed to YDMATimeUtil.getZMonthBaseStkDay with the yyyyMMdd pattern to
	 * derive the default range.
	 */
	public String maxDate;
	private Label lblNewLabel;
	private Grid grid;
	private GridTableViewer gridTableViewer;
	GridTableViewer tableViewer2;
	Grid table2;
	/**
	 * Columns of the totals grid whose header text holds the sums. That grid is given no rows, so
	 * its header line is the whole display.
	 */
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	private Button btn_excell;
	private Label lblNewLabel_2;
	int brandcd;
	private Button btn_cancel;
	
	/**
	 * Adds RESIZE to the dialog trim and only stores the arguments. No widgets exist until
	 * createDialogArea runs when the dialog is created.
	 */
	public InventoryDetailDialog(Shell parentShell,WarehouseProductList opener,String maxDate, String prodcd, String prodnm, int brandcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener=opener;
		this.brandcd = brandcd;
		this.prodcd = prodcd;
		this.prodnm = prodnm;
		this.maxDate= maxDate;
	}
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// The top bar is laid out as eight cells: label, from-date, "~", to-date, search button,
		// product code, product name and the Excel button. The Excel button is created further
		// down, but it still lands in the eighth cell because its parent is this composite.
		Composite composite_1 = new Composite(container, SWT.NONE);
		GridLayout gl_composite_1 = new GridLayout(8, false);
		composite_1.setLayout(gl_composite_1);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("재고수집일");
		
		dt_recvsuppFrom = new DateTime(composite_1, SWT.BORDER);
		
		lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("~");
		
		dt_recvsuppTo = new DateTime(composite_1, SWT.BORDER);
		
		Button btn_search_order = new Button(composite_1, SWT.NONE);
		btn_search_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getInventoryDetailList();
				
			}
		});
		GridData gd_btn_search_order = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search_order.heightHint = 25;
		btn_search_order.setLayoutData(gd_btn_search_order);
		btn_search_order.setBounds(0, 0, 93, 30);
		btn_search_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		// The product code and name boxes are display-only. openSpareRack reads the code back from
		// this field rather than from the prodcd field.
		txt_prodcd = new Text(composite_1, SWT.BORDER);
		txt_prodcd.setEnabled(false);
		txt_prodcd.setEditable(false);
		GridData gd_txt_prodcd = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodcd.heightHint = 17;
		gd_txt_prodcd.widthHint = 76;
		txt_prodcd.setLayoutData(gd_txt_prodcd);
		txt_prodcd.setBounds(0, 0, 73, 26);
		
		txt_prodnm = new Text(composite_1, SWT.BORDER);
		txt_prodnm.setEnabled(false);
		txt_prodnm.setEditable(false);
		GridData gd_txt_prodnm = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodnm.heightHint = 17;
		gd_txt_prodnm.widthHint = 163;
		txt_prodnm.setLayoutData(gd_txt_prodnm);
		
		composite_table = new Composite(container, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		GridLayout gl_composite_table = new GridLayout(1, false);
		gl_composite_table.verticalSpacing = 0;
		gl_composite_table.marginWidth = 0;
		gl_composite_table.marginHeight = 0;
		composite_table.setLayout(gl_composite_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);
		
		//Inventory detail list table
		this.gridTableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = this.gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		// A double-click on any row goes to openSpareRack, which itself decides whether the row
		// qualifies.
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSpareRack();
			}

			
		});
	    grid.setLinesVisible(true);
	    grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		grid.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);
	    // Builds one centred column per column_name entry, in array order. The label provider
	    // relies on that order, because it indexes each row list by column position.
	    for ( int i=0; i < column_name.length ; i++) {
	    	String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			
		}
		
		//Composite for the totals
		Composite composite_sub = new Composite(container, SWT.BORDER);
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
		
		//Totals table
		this.tableViewer2 = new GridTableViewer(composite_sub, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		table2 = this.tableViewer2.getGrid();
		table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3));
		table2.setLinesVisible(true);
		table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table2.setHeaderVisible(true);
		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(14);
		myHeaderRender2.setFGC(1);

		//Sum table head
		GridColumn tableViewerColumn_x = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
		tableViewerColumn_x.setWidth(Integer.parseInt(column_name[0][1])+Integer.parseInt(column_name[1][1]));
		tableViewerColumn_x.setText("합계");
		//Sum table stock
		tableViewerColumn_sumbasicStock = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumbasicStock.setWidth(Integer.parseInt(column_name[2][1]));
		// The sum fields are still zero at this point, so these headers read "0" until
		// getInventoryDetailList calls updateColumnGirdHeader.
		tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));
		//Sum table wearing
		tableViewerColumn_sumwearing = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumwearing.setWidth(Integer.parseInt(column_name[3][1]));
		tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));
		//Sum table sale
		tableViewerColumn_sumsale = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumsale.setWidth(Integer.parseInt(column_name[4][1]));
		tableViewerColumn_sumsale.setText(Integer.toString(sumsale));
		//Sum table warehouse stock
		tableViewerColumn_sumwarehouseStock = new GridColumn(table2, SWT.CENTER);
		tableViewerColumn_sumwarehouseStock.setWidth(Integer.parseInt(column_name[5][1]));
		tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));
		
		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);
		new Label(composite_sub, SWT.NONE);
		
		//Data input 
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		// prodcd and prodnm must be non-null here, because SWT's Text.setText rejects null.
		txt_prodcd.setText(this.prodcd);
		txt_prodnm.setText(this.prodnm);

		btn_excell = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell.heightHint = 25;
		btn_excell.setLayoutData(gd_btn_excell);
		btn_excell.setText("엑셀저장");
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		
		lblNewLabel_2 = new Label(container, SWT.NONE);
		GridData gd_lblNewLabel_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_2.heightHint = 24;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("※ 랙 위치확인시에는 입고부분에 재고가 있는제품을 더블클릭시 상세화면이 나오니 참고하시기 바랍니다.");
		
		
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
				
			}
		});
		// Order matters here. The pickers must be set before the query reads them, and both calls
		// need the pickers and the totals columns already built, which is why they come last.
		setDefaultDate();
		getInventoryDetailList();
		return container;
	}
	/**
	 * days[0] becomes the end date and days[1] the start date. Each is cut into year, month and
	 * day by fixed substrings, so the helper must return at least two strings of eight or more
	 * characters. SWT DateTime months are zero-based, so a month substring of "03" is set as 2.
	 * The strings are also stored in eDate and sDate and returned to the caller.
	 */
	public String[] setDefaultDate() {
		String[] days = YDMATimeUtil.getZMonthBaseStkDay(1,"yyyyMMdd",maxDate);
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6,8));
		
		dt_recvsuppTo.setYear(yearCurrnet);
		dt_recvsuppTo.setMonth(monCurrnet-1);
		dt_recvsuppTo.setDay(dayCurrnet);
		
		int yearOff = Integer.valueOf(days[1].substring(0, 4));
		int monOff = Integer.valueOf(days[1].substring(4, 6));
		int dayOff = Integer.valueOf(days[1].substring(6,8));
		
		dt_recvsuppFrom.setYear(yearOff);
		dt_recvsuppFrom.setMonth(monOff-1);
		dt_recvsuppFrom.setDay(dayOff);
		sDate = days[1];
		eDate = days[0];
		
		return days;
	}


	void setRorddtByCutomer() {
		
	}
	/**
	 * Runs on dialog creation and on each press of the search button. It re-reads both pickers, so
	 * a range edited by the user takes effect only when searching.
	 */
	private void getInventoryDetailList() {
	
		try { 
			this.sDate = YDMATimeUtil.getClaimmDate(dt_recvsuppFrom);
			this.eDate = YDMATimeUtil.getClaimmDate(dt_recvsuppTo);
			
		  	HousingDao dao = new HousingDao();
		  	List<List<String>> contents = dao.getInventoryDetail(this.prodcd, this.sDate, this.eDate, this.brandcd);
		  	// Clearing the input first makes the viewer drop the previous rows before the new list
		  	// is bound. The content provider treats null as no rows.
		  	this.gridTableViewer.setInput(null);
		  	this.gridTableViewer.setInput(contents);
			this.gridTableViewer.refresh();
			
			//set sum table value
			this.sumbasicStock=getSumOfbasicStock(contents);
			this.sumwearing=getSumOfwearing(contents);
			this.sumsale=getSumOfsale(contents);
			this.sumwarehouseStock=getSumOfwarehouseStock(contents);
			updateColumnGirdHeader(sumbasicStock, sumwearing, sumsale,sumwarehouseStock);
			tableViewer2.refresh();

			
		  	if( contents == null) {
		  		MessageDialog.openInformation(this.getShell(), TITLE, "조건에 맞는 거래내역이 없습니다.");
		  	}
		
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		
	}
	/**
	 * The grid's selection index is used directly as an index into the bound input list. This
	 * works because the content provider returns that list in order and no sorter or filter is
	 * set. Index 3 is the incoming quantity: an exact "0" string shows a hint and stops. Otherwise
	 * the rack dialog receives the product code from the text box, the raw date string at index 1
	 * (not the display-formatted one) and the incoming value.
	 */
	@SuppressWarnings("unchecked")
	protected void openSpareRack() {
		String prodcd = txt_prodcd.getText();
		int selectedIdx = this.grid.getSelectionIndex();
		List<String> list = (List<String>) ((List<?>) this.gridTableViewer.getInput()).get(selectedIdx);
	
		if( list.get(3).equals("0")) {
			MessageDialog.openInformation(this.getShell(), TITLE, "입고에 재고가 있는일자를 클릭하시기 바랍니다.");
			return;
 		}
		InventorySpareRackDetail d = new InventorySpareRackDetail(getShell(),opener, prodcd, list.get(1),list.get(3));
		d.open();
		
	   }
		
	
	
	/**
	 * Turns each row list into cell text by column position, so a row list needs at least six
	 * entries. Every cell gets a white background, and a null foreground leaves the grid's default
	 * text colour.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider ,ITableColorProvider {

		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {

			String value = "";
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
			// Only the date column is reformatted for display, through YDMATimeUtil. The stored
			// row keeps its raw value, which openSpareRack and the Excel export both use.
			if( columnIndex == 1) {
				value = YDMATimeUtil.convertSabangNetClaimDateToClmdt(value, false);
				
			}
			
			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {

			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			
			return null;
		}

	}


	 /**
	  * Accepts an array or any Collection. Any other input, including null, yields an empty array,
	  * so the grid shows no rows instead of failing.
	  */
	 class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Object[])
					return (Object[]) inputElement;
				if (inputElement instanceof Collection)
					return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
			
		}
	 /**
	  * Adds column 2 across all rows. A non-numeric or empty cell throws NumberFormatException,
	  * and a total beyond Integer.MAX_VALUE wraps silently to a negative number.
	  */
	 public int getSumOfbasicStock(List<List<String>> contents) {

		 	int sumbasicStock = 0;
			for (List<String> list : contents) {
				sumbasicStock += Integer.parseInt(list.get(2));
		    }
		    	
			return sumbasicStock;
		}
	 /**
	  * Adds the incoming quantities in column 3, parsing each one the same way as the basic-stock
	  * sum.
	  */
	 public int getSumOfwearing(List<List<String>> contents) {

		 	int sumwearing = 0;
			for (List<String> list : contents) {
				sumwearing += Integer.parseInt(list.get(3));
		    }
		    	
			return sumwearing;
		}
	 /**
	  * Adds the sale quantities in column 4, parsing each one the same way as the basic-stock sum.
	  */
	 public int getSumOfsale(List<List<String>> contents) {

		 	int sumsale = 0;
			for (List<String> list : contents) {
				sumsale += Integer.parseInt(list.get(4));
		    }
		    	
			return sumsale;
		}
	 /**
	  * Derives the closing total as basic stock plus incoming minus sale instead of summing column
	  * 5, for example 100 + 40 − 30 = 110. It reads the three sum fields, so they must already
	  * hold the current query's values.
	  */
	 public int getSumOfwarehouseStock(List<List<String>> contents) {
		 	int sumwarehouseStock = 0;
		 	sumwarehouseStock =this.sumbasicStock + this.sumwearing - this.sumsale;
		    	
			return sumwarehouseStock;
		}
	 /**
	  * Writes the four totals as header text. The totals grid has no rows, so changing the header
	  * is what updates the display.
	  */
	 public void updateColumnGirdHeader(int sumbasicStock, int sumwearing,int sumsale,int sumwarehouseStock) {
		this.tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));
		this.tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));
		this.tableViewerColumn_sumsale.setText(Integer.toString(sumsale));
		this.tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));
}


	 /**
	  * Export needs a bound, non-empty list. SWT's FileDialog.open returns null when the user
	  * cancels, which ends silently. Errors while building or writing the file are shown in an
	  * error box instead of being thrown to the caller.
	  */
	 private void saveAsExcel() {

		if (this.gridTableViewer.getInput() == null || ((List<?>) this.gridTableViewer.getInput()).size() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
				return;
			}
		 
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();

			String fileSavePath = fileSelectionDialog.open();
			if (fileSavePath == null) {
				return;
			} else {
				try {
					printWarePeriodProdList(fileSavePath);
				} catch (Exception e) {
					e.printStackTrace();
					MessageDialog.openError(getShell(), TITLE, e.getMessage());
				}
				return;
			}
		}
	 /**
	  * Builds a one-sheet workbook from the rows currently bound to the grid. Row 0 holds the
	  * column_name headers, then there is one row per row list with every value written as a text
	  * cell. Returns 0 after writing, or -1 if createSheet yields null.
	  */
	 @SuppressWarnings("unchecked")
	 private int printWarePeriodProdList(String fileSavePath) throws Exception {

			List<List<String>> sheetContents = (List<List<String>>) this.gridTableViewer.getInput();
			String newfile = fileSavePath;
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());

			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			// The three styles differ only in alignment and all use a solid white fill. Each is
			// created once and shared by all cells, since a workbook can hold only a limited
			// number of cell styles.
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

			Sheet sheet = workbook.createSheet("재고현황상세");
			if (sheet == null)
				return -1;
			int rowIdx = 0;
			Row row_head = sheet.createRow(rowIdx);

			for (int i = 0; i < this.column_name.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(this.column_name[i][0]);
				// POI column widths are in 1/256 of a character. A 150-pixel grid column thus
				// becomes 150 × 10 × 3 = 4500 units, about 17.6 characters wide.
				sheet.setColumnWidth(i, Integer.parseInt(this.column_name[i][1]) * 10*3);
				cell.setCellStyle(cs_center);
			}
			rowIdx = 1;
			// Data rows start at index 1, below the header. Values are written as their raw
			// strings, so the date stays unformatted and the quantities are stored as text, not
			// numbers.
			for (List<String> rowContents : sheetContents) {
				Row row = sheet.createRow(rowIdx);
				for (int i = 0; i < this.column_name.length; i++) {
					Cell cell = row.createCell(i);
					String value = rowContents.get(i);
					cell.setCellValue(value);
					 // Columns 1 to 3 (date, basic stock, incoming) are left-aligned; No., sale
					 // and warehouse stock are centred.
					 if( i ==1 || i==2 || i==3) {
						 cell.setCellStyle(cs_left);
					 }else {
						 cell.setCellStyle(cs_center);
					 }
					
				}
				rowIdx++;
			}

			// Write the workbook in file system
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();

			YDMAStringUtil.Print(newfile + "재고현황상세 생성 종료");
			MessageDialog.openInformation(getShell(), TITLE, "재고현황상세을 엑셀파일로 저장하였습니다.\n" + fileSavePath);
			return 0; // normal exit

		}
	
	
		/**
		 * Left empty, so an OK event would keep the dialog open. The button bar creates only the
		 * Close button in any case.
		 */
		@Override
	protected void okPressed() {
		
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	/**
	 * Replaces the default button pair with a single Close button that carries CANCEL_ID, so it
	 * closes the dialog through cancelPressed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		YDMAPluginUtils.getMonitorSize();

		return new Point(748, 668);
	}
}
