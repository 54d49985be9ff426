/*
 * Shows one product's stock movement as one row per day between two chosen dates, with totals and
 * an Excel export. createDialogArea builds a date-range bar, a six-column detail grid laid out
 * from column_name, and a second grid whose column headers carry the totals. It then seeds both
 * DateTime controls from maxDate through setDefaultDate and runs the first query.
 * getPeriodStockDetailList reads the controls, loads rows of string cells from HousingDao, feeds
 * them to the detail grid and recomputes the four totals in a fixed order. saveAsExcel writes
 * whatever the detail grid currently holds to an XSSF workbook with the same headers and widths.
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
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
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

/**
 * Only a close button is placed in the button bar by createButtonsForButtonBar, so closing goes
 * through cancelPressed and the empty okPressed is never reached from a button.
 */
public class PeriodStockDetailDialog extends CommandDialog {
  
	private static final int S = 0;
	public static String TITLE = "상세 기간재고현황";
	
	/**
	 * Each entry is {header text, width in pixels}, and its index matches the cell index in each
	 * data row. The widths are parsed with Integer.parseInt for the detail grid, for the summary
	 * grid and, scaled, for the Excel columns.
	 */
	String[][] column_name = { {"No.","50"},  {"일  자","150"},{"기초재고","100"},{"입  고","150"},{"판  매","150"},  {"창고재고","100"}, };
	
  
	WarePeriodProdList opener;
	public String sDate;
	public String eDate;   
	public int selectedIdx = -1;
 
	/**
	 * Totals from the last query. The first three are summed from row cells 2, 3 and 4,
	 * sumwarehouseStock is derived from those three, and all four are shown as header texts of
	 * table2.
	 */
	public int sumbasicStock;
	public int sumwearing;
	public int sumsale;
	public int sumwarehouseStock;
	
	String orderListFullPath;
  
	Composite composite_table  ;
	public Grid table;
	GridTableViewer tableViewer;
	private DateTime dt_recvsuppTo;
	private DateTime dt_recvsuppFrom;
	
	private Text txt_prodcd;
	private Text txt_prodnm; 
	public String prodcd;
	public String prodnm;
	public String maxDate;
	private Label lblNewLabel;
	private  Grid grid;
	private GridTableViewer gridTableViewer;
	GridTableViewer tableViewer2;
	Grid table2;
	
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	private Button btn_excell;
 
	int brandcd;
 
	private Button btn_cancel;
	/**
	 * Create the dialog.
	 * @param parentShell
	 */

	public PeriodStockDetailDialog(Shell parentShell, WarePeriodProdList opener, String maxDate, String prodcd, String prodnm, int brandcd) {
		super(parentShell);
		
		// The dialog is resizable and has a close box, with no minimize or maximize buttons.
		setShellStyle( SWT.CLOSE | SWT.TITLE | SWT.RESIZE | SWT.BORDER | getDefaultOrientation());
		
		this.opener = opener;
		this.brandcd =brandcd;
 		this.prodcd = prodcd;
		this.prodnm = prodnm;
		// prodcd and brandcd stay fixed for every query this dialog runs, and maxDate is read only
		// by setDefaultDate to pick the first range.
		this.maxDate = maxDate;

	}
 
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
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
				// Re-queries with whatever dates the two DateTime controls show now.
				getPeriodStockDetailList();
  			}
 		});
 		btn_search_order.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
 		btn_search_order.setBounds(0, 0, 93, 30);
 		btn_search_order.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
 	 		
 		
 		// The product code and name are display only; queries use the prodcd field, not this text.
 		txt_prodcd = new Text(composite_1, SWT.BORDER);
 		txt_prodcd.setEnabled(false);
 		txt_prodcd.setEditable(false);
 		GridData gd_txt_prodcd = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
 		gd_txt_prodcd.widthHint = 92;
 		txt_prodcd.setLayoutData(gd_txt_prodcd);
 		txt_prodcd.setBounds(0, 0, 73, 26);
 		txt_prodcd.setText(prodcd);
 		 
 		txt_prodnm = new Text(composite_1, SWT.BORDER);
 		txt_prodnm.setEnabled(false);
 		txt_prodnm.setEditable(false);
 		GridData gd_txt_prodnm = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
 		gd_txt_prodnm.widthHint = 148;
 		txt_prodnm.setLayoutData(gd_txt_prodnm);
 		txt_prodnm.setText(prodnm );
 		
 		btn_excell = new Button(composite_1, SWT.NONE);
 		btn_excell.setText("엑셀저장");
 		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
 		
 		btn_excell.addSelectionListener(new SelectionAdapter() {
 			@Override
 			public void widgetSelected(SelectionEvent e) {
 				saveAsExcel();
 			}
 		});
 		
		composite_table = new Composite(container, SWT.NONE);
		composite_table.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
 		GridLayout gl_composite_table = new GridLayout(1, false);
 		gl_composite_table.verticalSpacing = 0;
 		gl_composite_table.marginWidth = 0;
 		gl_composite_table.marginHeight = 0;
 		composite_table.setLayout(gl_composite_table);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);
		
		// The detail grid gets its rows from MyContentProvider and its cell text from
		// MyLableProvider, both attached near the end of createDialogArea.
		gridTableViewer = new GridTableViewer(composite_table, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);     
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		// This later setFont call replaces the one above, so this is the font the grid uses.
		grid.setFont(SWTResourceManager.getFont(".AppleSystemUIFont", 10, SWT.NORMAL));
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
 
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();	 
		 
			myHeaderRender.setBGC(14);
			myHeaderRender.setFGC(1);
			 
			// One centered column per column_name entry, all sharing a single header renderer.
			for(int i=0 ;i <column_name.length;i++) {
				String[] column = column_name[i];
				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]) );
				tableViewerColumn_x.setText(column[0]);     
			}  
		
		

		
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
 		// table2 never receives input; it exists only so its column headers can show the totals
 		// under the detail grid's columns.
 		tableViewer2 = new GridTableViewer(composite_sub, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
 		table2 = tableViewer2.getGrid();
 
 		table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
 		table2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3));
 		table2.setLinesVisible(true);
 		table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
 		table2.setHeaderVisible(true);
 		 
			MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();	 
			 
			myHeaderRender2.setBGC(14);
			myHeaderRender2.setFGC(1);
			 
		   GridColumn tableViewerColumn_x = new GridColumn(table2, SWT.CENTER);
 			tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
 			// Spans the No. and date columns (50 + 150 = 200), so the following total columns line
 			// up with the detail grid's columns 2 to 5.
 			tableViewerColumn_x.setWidth(Integer.parseInt(column_name[0][1])+ Integer.parseInt(column_name[1][1]) );
 			tableViewerColumn_x.setText("합계");
 			
 			tableViewerColumn_sumbasicStock = new GridColumn(table2, SWT.CENTER);
 			tableViewerColumn_sumbasicStock.setWidth(Integer.parseInt(column_name[2][1]) );
 			// The fields are still zero when the dialog is built, so these headers read 0 until
 			// the first query updates them.
 			tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));
 			
 			tableViewerColumn_sumwearing = new GridColumn(table2, SWT.CENTER);
 			tableViewerColumn_sumwearing.setWidth(Integer.parseInt(column_name[3][1]) );
 			tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));
 			
 			tableViewerColumn_sumsale = new GridColumn(table2, SWT.CENTER);
 			tableViewerColumn_sumsale.setWidth(Integer.parseInt(column_name[4][1]) );
 			tableViewerColumn_sumsale.setText(Integer.toString(sumsale));
 			
 			   
 			tableViewerColumn_sumwarehouseStock = new GridColumn(table2, SWT.CENTER);
 			tableViewerColumn_sumwarehouseStock.setWidth(Integer.parseInt(column_name[5][1]) );
 			tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));
 			
		 
			// Filler labels take the remaining cells of composite_sub's two-column layout beside
			// table2, which spans three rows.
			new Label(composite_sub, SWT.NONE);
			new Label(composite_sub, SWT.NONE);
			new Label(composite_sub, SWT.NONE);
			new Label(composite_sub, SWT.NONE); 
			new Label(composite_sub, SWT.NONE); 
			 
 		// The content provider has to be set before any setInput call, and setInput runs in the
 		// query just below.
 		gridTableViewer.setContentProvider(new MyContentProvider());
 		gridTableViewer.setLabelProvider(new MyLableProvider());
 		// Must come first because the query reads its range from the DateTime controls that this
 		// call fills.
 		setDefaultDate();
 		getPeriodStockDetailList();
		return container;
		
		
	}
	
	
 
	
	 
	 /**
	  * Splits each yyyyMMdd string by position (chars 0-3 year, 4-5 month, 6-7 day) into the two
	  * DateTime controls and returns the pair unchanged. With days[0] ending in "0315", the end
	  * control gets month 2 and day 15.
	  */
	 public String[] setDefaultDate() {
 		 
			// days[0]은 조회 종료일, days[1]은 조회 시작일
			String[] days = YDMATimeUtil.getZMonthBaseStkDay(1, "yyyyMMdd", maxDate);
 
			// DateTime 컨트롤의 월은 0부터 시작하므로 1을 뺀다
			int yearCurrnet = Integer.valueOf( days[0].substring(0, 4)  ) ;
			int monCurrnet = Integer.valueOf( days[0].substring(4, 6) );
			int dayCurrnet = Integer.valueOf( days[0].substring(6, 8)  ) ;
   			dt_recvsuppTo.setYear(yearCurrnet);
			dt_recvsuppTo.setMonth(monCurrnet-1);
			dt_recvsuppTo.setDay(dayCurrnet);
 		
 	  
 			// Start date goes into dt_recvsuppFrom the same way, with the month again shifted to
 			// zero-based.
 			int yearOff = Integer.valueOf( days[1].substring(0, 4)  ) ; int monOff = Integer.valueOf( days[1].substring(4, 6) ); 
			int dayOff = Integer.valueOf( days[1].substring(6, 8)  ) ; dt_recvsuppFrom.setYear(yearOff); dt_recvsuppFrom.setMonth(monOff-1);dt_recvsuppFrom.setDay(dayOff);
 			// These values are overwritten on the next query, which reads the dates back from the
 			// controls.
 			sDate = days[1];
 			eDate = days[0];
			return days;
	 }
	  
	    void setRorddtByCutomer() {
 		}
	   

	    
	    /**
	     * Reads both dates, loads the rows, shows them and refreshes the totals; any failure ends
	     * in a message box instead of leaving the dialog.
	     */
	    private void getPeriodStockDetailList()  {
	 		 try {
				sDate = YDMATimeUtil.getClaimmDate(dt_recvsuppFrom); 
				eDate = YDMATimeUtil.getClaimmDate(dt_recvsuppTo); 
										
				HousingDao dao = new HousingDao();
				List<List<String>> contents = dao.getInventoryDetail(prodcd, sDate, eDate, brandcd);
 				// Setting null first empties the grid, since MyContentProvider maps null to no
 				// rows, and then the new list is shown.
 				gridTableViewer.setInput(null);
				gridTableViewer.setInput(contents);
				gridTableViewer.refresh();
  				
				// The order matters: getSumOfwarehouseStock reads the three fields set on these
				// lines, not contents, so it must run after them.
				sumbasicStock =  getSumOfbasicStock(contents);
				sumwearing = getSumOfwearing(contents);
				sumsale = getSumOfsale(contents);
				sumwarehouseStock = getSumOfwarehouseStock(contents);
				// The totals appear in table2's headers rather than in rows, so setting header
				// texts is what updates the display.
				updateColumnGirdHeader(sumbasicStock, sumwearing, sumsale, sumwarehouseStock);
				tableViewer2.refresh();
				if (contents == null) {
					MessageDialog.openInformation(getShell(), TITLE, "조건에 맞는 거래내역이 없습니다.");
					}
 
				
			} catch (Exception e) {
				// Errors from the DAO and from Integer.parseInt inside the sum methods both land
				// here, and the exception message is shown as is.
				e.printStackTrace();
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
	    }
	    
	    /**
	     * Adds cell 2 of every row as an int. A cell that is not a whole number throws
	     * NumberFormatException, and an empty list gives 0.
	     */
	    public int getSumOfbasicStock(List<List<String>> contents) {
 	  			int sumbasicStock =0 ;
 	  			for(List<String> list :contents) {
 	  				sumbasicStock += Integer.parseInt(list.get(2)) ;
 	  			}
 	  			return sumbasicStock;
	    }
	    
	    /**
	     * Same pattern as getSumOfbasicStock, over cell 3.
	     */
	    public int getSumOfwearing(List<List<String>> contents) {
	    	int sumwearing =0 ;
	    	for(List<String> list :contents) {
	    		sumwearing += Integer.parseInt(list.get(3)) ;
	    	}
	    	return sumwearing;
	    }
	    
	    /**
	     * Same pattern, over cell 4.
	     */
	    public int getSumOfsale(List<List<String>> contents) {
	    	int sumsale =0 ;
	    	for(List<String> list :contents) {
	    		sumsale += Integer.parseInt(list.get(4)) ;
	    	}
	    	return sumsale;
	    }
	    
	    
	    /**
	     * Ignores contents and uses the fields: opening 10 plus receipts 5 minus sales 3 gives 12.
	     * It is not a sum of cell 5, so it only matches the current rows after the three fields
	     * are set.
	     */
	    public int getSumOfwarehouseStock(List<List<String>> contents) {
	      int sumwarehouseStock = 0;
	      sumwarehouseStock = (sumbasicStock+sumwearing-sumsale);
		  return sumwarehouseStock;
	    }
	    
	    /**
	     * Writes the four totals into table2's column headers; the "합계" label column is left as it
	     * is.
	     */
	    public void updateColumnGirdHeader(int sumbasicStock, int sumwearing, int sumsale, int sumwarehouseStock) {
	    	
		 
	    		tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));
	    	

	    		tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));
 	    	 
	    		tableViewerColumn_sumsale.setText(Integer.toString(sumsale));
	    	
	    		tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));
	    }
	    
		
		
		 
	 
 		
		/**
		 * Exports the rows currently in the grid, so it shows a notice and stops when there is
		 * nothing loaded or the list is empty.
		 */
		private void saveAsExcel() {
			if(gridTableViewer.getInput() == null || ((List)gridTableViewer.getInput()).size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
				return;
			}
			
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String fileSavePath = fileSelectionDialog.open();
			// A null path means the user cancelled the file dialog, so nothing is written.
			if(fileSavePath == null) return;
			
			try {
				printWarePeriodProdList(fileSavePath);
 			} catch (Exception e) {
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
			
		}
		
		/**
		 * Builds a single-sheet workbook with a header row from column_name and one row per data
		 * row, then writes it to the chosen path. Returns 0 on success; saveAsExcel ignores the
		 * result, and any exception goes back to it.
		 */
		private int printWarePeriodProdList(String fileSavePath) throws Exception{
			
			List<List<String>> sheetContents = (List<List<String>>)gridTableViewer.getInput();
						
			String newfile = fileSavePath;
			XSSFWorkbook workbook = new XSSFWorkbook();
 			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
 			
 			// The three styles differ only in alignment; each uses a solid white fill.
 			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);//배경색	
            cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
            XSSFCellStyle cs_right = workbook.createCellStyle();
            cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
            cs_right.setFillForegroundColor(color_normal);//배경색	
            cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
            XSSFCellStyle cs_center = workbook.createCellStyle();
            cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
            cs_center.setFillForegroundColor(color_normal);//배경색	
            cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
            
            Sheet sheet = workbook.createSheet("기간별상세재고현황");
			if(sheet == null) {
				
				return -1;
			}
			
			
			Row row_head = sheet.createRow(0);
 			for(int i= 0; i < column_name.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(column_name[i][0]);
				// POI column widths are in 1/256 of a character, so the pixel width is scaled by
				// 30: 150 becomes 4500, about 17.6 characters.
				sheet.setColumnWidth(i, Integer.parseInt(column_name[i][1]) * 10 * 3);
				cell.setCellStyle(cs_center);
			}
  
			int rowIdx = 1;
			// Data starts at row 1 under the header, and every row must hold at least six cells or
			// get(i) throws.
			for(List<String> rowContents : sheetContents) {
				Row row = sheet.createRow(rowIdx);
				for(int i= 0; i < column_name.length; i++) {
					Cell cell = row.createCell(i);
					// Raw cell values are written as text, so the date column keeps the DAO's
					// format rather than the one MyLableProvider shows on screen.
					String value = rowContents.get(i);
					cell.setCellValue(value);
					// Columns 1 to 3 (date, opening stock, receipts) are left-aligned, and the
					// rest are centered.
					if(i == 1 || i == 2 || i == 3 ) cell.setCellStyle(cs_left);
					else cell.setCellStyle(cs_center);
  				}
				rowIdx++;
			}
			
			// Replaces any existing file at the path, and the confirmation below appears only
			// after the write and close succeed.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			
			YDMAStringUtil.Print(newfile+" 기간별 상세 재고현황 생성 종료");	
			MessageDialog.openInformation(getShell(), TITLE, "기간별상세재고현황을 엑셀파일로 저장하였습니다.\n"+ fileSavePath);
				return 0;
		}
		
	
	
	/**
	 * Left empty on purpose, so the inherited OK handling never closes the dialog.
	 */
	@Override
	protected void okPressed() { 

	}
	
	
	@Override
	protected void cancelPressed() {
		
		super.cancelPressed();
 	}
	
	/**
	 * Does not call super, so the close button with CANCEL_ID is the only button; pressing it goes
	 * through cancelPressed and closes the dialog.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
   		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
  		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
  		
 	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	/**
	 * The dialog always opens at a fixed 748 by 668 size.
	 */
	@Override
	protected Point getInitialSize() {
		YDMAPluginUtils.getMonitorSize();		
		return new Point(748, 668);
	}
	
	/**
	 * Arrays are returned as they are and collections are turned into arrays. Any other input,
	 * including null, gives no rows, which is how setInput(null) clears the grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider { 
		@Override
		public Object[] getElements(Object inputElement) { 
			if ( inputElement instanceof Object[] )
				 return (Object[]) inputElement;
			else if (inputElement instanceof Collection)
				return  ((Collection) inputElement).toArray();
			else return new Object[0];
			
		}
		
		
	}
	
	// 해당 테이블 내 셀의 값과 색상을 결정하는 부분
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Each element is one DAO row, and the column index picks the cell directly. Only column 1
		 * is reformatted for display through YDMATimeUtil, and the other cells show the raw
		 * string.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {  
			
			String value = "";
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
			if (columnIndex == 1)  value = YDMATimeUtil.convertSabangNetClaimDateToClmdt( value,false); //일자 날짜 포맷.
			return value;  
  		}
		/**
		 * Every cell gets a white background, whatever its row or column.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
  			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
		}
		/**
		 * Returning null keeps the grid's default text color.
		 */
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
