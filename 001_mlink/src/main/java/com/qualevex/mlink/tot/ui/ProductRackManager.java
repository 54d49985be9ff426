/*
 * Lists products with their rack, floor and cell positions for a chosen shipper and warehouse,
 * edits those positions, and moves them to and from Excel workbooks via Apache POI. All actions
 * share one model, the List<List<String>> set as the grid viewer's input, whose entries follow
 * column_name_mst order (1 warehouse code, 3 product code, 5 name, 6 rack, 7 floor, 8 cell, 9
 * shipper code). The shipper combo must be filled first, since setBrandNameCheck puts that
 * shipper's warehouses into the session list read by setWareNameCheck, download and printRackList.
 * Search and upload replace the input; save and bulk apply write rows through RackDao.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.RackDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.InputDialog;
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
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductRackManager   extends Composite
{
	public static  String ID = "com.qualevex.mlink.tot.command.ProductRack.ID";
	/**
	 * Used as the title of every message dialog this screen opens.
	 */
	public static  String TITLE = "창고관리";
	
	//주문체크 컬럼 
	String[][] column_name_mst = {
			{"No.", "65"},	
			{"창고코드", "0"},
			{"창고", "100"},
			{"상품코드", "200"}, 
			{"I","30"},	
			{"상품명","450"},
			{"랙위치","90"},
			{"층","90"},
			{"셀","90"},						
			{"화주사","0"},			
		};
	/**
	 * Grid index of the selected row, written by the selection listener and read by
	 * openProductMstDetail to pick a row from the input list; it stays -1 until a selection
	 * happens.
	 */
	int selectedRowNoMst = -1;

	/**
	 * Its selection index is passed unchanged as the opt argument of
	 * RackDao.getProdcutListforRack: index 0 is the product-code item and index 1, the default, is
	 * the product-name item.
	 */
	Combo cb_option; //구분
	
	GridTableViewer tableViewer_mst;
	Grid table_prodmst;
	
	Text txt_count;// 조회건수	
	Text txt_search_condition;  
	
	
	private Button bt_allchg;
	/**
	 * Rebuilt on each search from the product image property and the session image folder; the
	 * label provider reads it to build the path of each row's image.
	 */
	private String img_path = "";
	
	Combo cb_brands;
	Combo cb_wares;
	
	/**
	 * Each wrapper is filled with add(name, code, display sequence), and getSelectionValue gives
	 * the int code that is passed to the DAO calls and used as brandcd or warecd.
	 */
	BrandCombo bcb_brands;
	BrandCombo bcb_wares;
	
	String key_orddt;
	public String key_seq;
	
	
	/**
	 * @wbp.parser.constructor
	 */
	public ProductRackManager(Composite parent, int style)
	{
		super(parent, style);
		// FillLayout makes the single inner composite take the whole area of this screen.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		// One column with no margins stacks the toolbar composite above the grid composite.
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;		
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);
		
		//=================================================================
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Ten columns give two toolbar rows: two labels, the shipper combo, the two-cell warehouse
		// combo and five spacer labels fill the first row's 10 cells, so the search option combo
		// starts the second row, which its ten controls fill.
		composite_1.setLayout(new GridLayout(10, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));	
		
		
		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("화주사(회사)");
		
		cb_brands = new Combo(composite_1, SWT.NONE);
		// The placeholder stays at index 0; setBrandNameCheck later adds the real shippers after
		// it and selects index 1.
		cb_brands.setItems(new String[] {"회사선택"});
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 100;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);		
				
		// Changing the shipper reloads the warehouse combo, because warehouses are fetched per
		// shipper code.
		cb_brands.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				//회사선택에 따라 창고명을 불러온다.
				refWareNameCheck();
			}
		});
		
		Label lblNewLabel_1_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1_1.setAlignment(SWT.RIGHT);
		lblNewLabel_1_1.setText("창고");
		
		cb_wares = new Combo(composite_1, SWT.NONE);
		// The warehouse combo has the same placeholder-at-index-0 layout, so refWareNameCheck and
		// setWareNameCheck select index 1.
		cb_wares.setItems(new String[] {"창고선택"});
		GridData gd_cb_wares = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_cb_wares.widthHint = 150;
		cb_wares.setLayoutData(gd_cb_wares);
		cb_wares.select(0);
		bcb_wares = new BrandCombo(cb_wares);		
		
		
		// These five empty labels only pad the first toolbar row out to the ten grid columns.
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		
		Label label_1 = new Label(composite_1, SWT.NONE);
		
		Label label_2 = new Label(composite_1, SWT.NONE);
		
		Label label_3 = new Label(composite_1, SWT.NONE);
		
		Label label_4 = new Label(composite_1, SWT.NONE);
		
		// Read-only, so only the two listed search options can be chosen.
		ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);		
		cb_option = comboViewer.getCombo();		
		cb_option.setItems(new String[] {"상품코드", "상품명"});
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
				// Both the main and the keypad Enter key run the same search as the search button.
				if(e.keyCode == 13 ||  e.keyCode == SWT.KEYPAD_CR)
				{
					getProdcutListByName(txt_search_condition.getText().trim());					
				}
			}			
		});
		GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.heightHint = 17;
		gd_txt_search_condition.widthHint = 250;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		txt_search_condition.setBounds(0, 0, 73, 26);
		
		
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
		
		Button btn_refresh = new Button(composite_1, SWT.NONE);
		GridData gd_btn_refresh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_refresh.heightHint = 25;
		btn_refresh.setLayoutData(gd_btn_refresh);
		btn_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// An empty name skips the two-character rule in getProdcutListByName and asks the
				// DAO for every product of the current shipper and warehouse.
				getProdcutListByName("");
			}
		});
		btn_refresh.setToolTipText("전체보기");
		btn_refresh.setText("전체보기");
		btn_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));
		
		Button btn_excell = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell.heightHint = 25;
		btn_excell.setLayoutData(gd_btn_excell);
		btn_excell.setText("랙맵저장");
		btn_excell.setToolTipText("랙맵엑셀저장");
		btn_excell.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Writes the rack map workbook built by printRackList, not the flat list.
				saveAsExcel(); 
			}
		});		
		btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));	
		
		//랙정보일괄적용
		bt_allchg = new Button(composite_1, SWT.NONE); 
		GridData gd_bt_allchg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_bt_allchg.heightHint = 25;
		bt_allchg.setLayoutData(gd_bt_allchg);
		bt_allchg.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				// Acts only on the rows currently selected in the grid.
				modifyRackCode();
			}
		});
		bt_allchg.setText("일괄적용");
		bt_allchg.setToolTipText("일괄적용");
		bt_allchg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		
		Button btnNewButton = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("업로드 양식 다운로드");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/NDB백업.png"));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				try {
					// Exceptions from download are only printed, so a missing template gives the
					// user no dialog.
					download();
				} catch (Exception e1) {
					e1.printStackTrace();
				}				
			}
		});
		
		Button btnNewButton_1 = new Button(composite_1, SWT.NONE); 
		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_1.heightHint = 25;
		btnNewButton_1.setLayoutData(gd_btnNewButton_1);
		btnNewButton_1.setText("업로드");
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only replaces the grid rows; nothing reaches the database until the save button
				// is pressed.
				upload();
			}
		});
		
		Button btnNewButton_2 = new Button(composite_1, SWT.NONE);
		GridData gd_btnNewButton_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_2.heightHint = 25;
		btnNewButton_2.setLayoutData(gd_btnNewButton_2);
		btnNewButton_2.setText("저장");
		btnNewButton_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnNewButton_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Writes every row currently in the grid through RackDao.insertRackInfo1.
				save();
			}
		});
		
		Button btn_excell_1 = new Button(composite_1, SWT.NONE);
		GridData gd_btn_excell_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excell_1.heightHint = 25;
		btn_excell_1.setLayoutData(gd_btn_excell_1);
		btn_excell_1.setToolTipText("검색자료저장하기");
		btn_excell_1.setText("엑셀저장");
		btn_excell_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excell_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Writes the grid rows as a flat sheet through printExpPickupList.
				saveAsExcel1();
			}

			
		});

		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.verticalSpacing = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.horizontalSpacing = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setBounds(0, 0, 64, 64);
		
		// SWT.MULTI lets several rows be selected, which modifyRackCode needs for
		// getSelectionIndices.
		tableViewer_mst = new GridTableViewer(composite_2, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer_mst.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Kept as an index rather than the row object, so it is only meaningful against
				// the input list that was shown when the row was selected.
				selectedRowNoMst = table_prodmst.getSelectionIndex();
			}
		});
		tableViewer_mst.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// false means an existing row is opened, so the selected row's list is handed to
				// the detail dialog.
				openProductMstDetail(false);
			}
		});
		
		table_prodmst = tableViewer_mst.getGrid();
		table_prodmst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_prodmst.setLinesVisible(true);
		table_prodmst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_prodmst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_prodmst.setHeaderVisible(true);
		
		//컬럼별 적용 
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);			
		
		//for grid table util
		for (int i = 0; i < column_name_mst.length; i++)
		{	
			String[] column = column_name_mst[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(table_prodmst, SWT.CENTER);			
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// Widths come from the second entry of each column_name_mst pair; a width of 0 hides
			// the warehouse code and shipper columns while their values stay in each row.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);			
			
			// Product code (3) and product name (5) are left-aligned; all other columns keep the
			// SWT.CENTER alignment given to the column.
			if(i ==3 || i == 5)
			{
				MyCellRenderer myCellRenderer = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}		
		}

		// The content provider turns the List<List<String>> input into row elements, and the label
		// provider reads one list entry per column.
		tableViewer_mst.setContentProvider(new MyContentProvider());
		tableViewer_mst.setLabelProvider(new MyLableProvider());
		
		// Order matters: setBrandNameCheck stores the default shipper's warehouses in the session
		// before setWareNameCheck reads them, and only then does the first full load use both
		// selected codes.
		setBrandNameCheck();
		setWareNameCheck();
		getProdcutListByName("");
	
		
	}//ProductRackManager()
	/**
	 * Exports the current grid rows as a single flat sheet; the file is written only after a path
	 * is chosen.
	 */
	protected void saveAsExcel1() {

		// A null input (no load yet or a failed load) and an empty list both count as nothing to
		// export.
		if(tableViewer_mst.getInput() ==  null || ((List<List<String>>)tableViewer_mst.getInput()).size() == 0)
		{
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		//엑셀파일 생성 
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();		
		String fileSavePath = fileSelectionDialog.open();
		// A null path means the save dialog was cancelled, so nothing is written.
		if (fileSavePath == null)
		{	
			return;
		}
		try 
		{			
			printExpPickupList(key_orddt, key_seq, fileSavePath); 
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			// Any failure while building or writing the workbook, such as a row shorter than ten
			// entries, ends up in this error dialog.
			MessageDialog.openError(getShell(), TITLE, e.getMessage());	
		}
	}
	/**
	 * Builds a new workbook with one sheet: a header row from column_name_mst names, then one row
	 * per grid row with every value written as a string cell; dateStr and seq play no part in the
	 * output.
	 */
	private int printExpPickupList(String dateStr,String seq, String fileSavePath) throws Exception {


		List<List<String>> sheetContents = (List<List<String>>)tableViewer_mst.getInput();
		
		String newfile = fileSavePath;		
		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		
		
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());


		// Each style uses a solid white fill, so cells show a white background instead of no fill.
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

		// A new list object holding the same row lists, so the rows themselves are shared with the
		// grid.
		List<List<String>> lists = sheetContents.stream().collect(Collectors.toList());

		Sheet sheet = workbook.createSheet("창고관리");

		if (sheet == null)
		{
			return -1;
		}

		Row row_head;

		// Row 0 is the header; data rows start at index 1.
		row_head = sheet.createRow(0);

		for (int i = 0; i < column_name_mst.length; i++)
		{
			Cell cell = row_head.createCell(i);
			cell.setCellValue(column_name_mst[i][0]);
			cell.setCellStyle(cs_center);
			// POI widths are in 1/256 of a character: the product name column gets 8000, columns
			// 0, 1 and 6 to 9 get 3000, and columns 2 to 4 get 5000.
			if(i == 5)
				sheet.setColumnWidth(i,8000);
			else if(i == 0 || i == 1 || i == 6 || i == 7 || i == 8 || i == 9)
				sheet.setColumnWidth(i,3000);
			else
				sheet.setColumnWidth(i,5000);
		}

		int rowIdx = 1;


		for (List<String> rowContents : lists)
		{
			Row row = sheet.createRow(rowIdx);

			for (int i = 0; i < column_name_mst.length; i++)
			{
				Cell cell = row.createCell(i);
				// Each row must hold at least as many entries as column_name_mst has columns,
				// otherwise get throws and the export stops with an error dialog.
				String value = rowContents.get(i);
				cell.setCellValue(value);
				cell.setCellStyle(cs_center);
			}
			rowIdx++;
		}
		//====================
		//파일쓰기 
		//====================
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		YDMAStringUtil.Print(newfile + " 창고 관리 엑셀 생성 종료");	
		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "창고 관리 항목을 엑셀파일로 저장하였습니다.\n" + fileSavePath + "\n파일을 여시겠습니까?");
		if(retVal)
		{
			// Desktop.edit opens the file with the program the system associates with editing it.
			Desktop.getDesktop().edit(new File(fileSavePath));		
		}
		return 0;
	}
	/**
	 * Inserts every grid row through RackDao.insertRackInfo1, counting a nonzero return as
	 * success; for example with three rows where the second returns 0, one failure dialog names
	 * that row and the summary reports 2.
	 */
	protected void save() {
		List<List<String>> contents  = (List<List<String>>)tableViewer_mst.getInput();		
		RackDao dao = new RackDao();		
		int ret = 0;
		int cnt = 0;
		// The loop is inside the try, so a null input or any DAO exception stops the loop, skips
		// the summary and shows the general failure message; rows already handled stay written.
		try {
			for (List<String> list : contents) 
			{
				ret = dao.insertRackInfo1(list);
				if(ret == 0)
					MessageDialog.openInformation(getShell(), TITLE, "(" + list.get(2) + ")" + "이 상품은 창고저장에 실패했습니다.");
				else
					cnt++;					
			}
			MessageDialog.openInformation(getShell(), TITLE,cnt + "건의 상품을 창고에 저장 했습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE," 창고저장에 실패했습니다.문의 부탁드립니다.");
		}
	}
	/**
	 * Reads a workbook chosen by the user, keeps only rows whose product code exists, reshapes
	 * them through WarehouseDao and makes them the new grid input.
	 */
	protected void upload() {
		//공통적으로 화주사를 먼저 선정해야 한다.
		int brandcd =  this.bcb_brands.getSelectionValue();
		
		//엑셀저장하기 
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();		
		String filePath = fileSelectionDialog.open();
		if (filePath == null)
		{						
			return;
		}
		
		try 
		{					
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();
			
			// 0.채번 1.창고코드 2.창고명 3.상품코드 4.i 5.상품명 6.랙위치 7.층 8.셀 9화주사 
			
			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);
			List<List<String>> chekedContents = new ArrayList<List<String>>();  
			int rowNum = 1; //채번
			
			for (List<String> list : sheetContents) 
			{
				//공백제거 
				List<String> listTemp = new ArrayList<String>();
				// The running number goes in first, so spreadsheet column i lands at list index i
				// + 1.
				listTemp.add(String.valueOf(rowNum));
				
				for (int i = 0; i < list.size(); i++) 
				{
					listTemp.add(list.get(i).trim());//공백제거 trim()
				}
				//1.상품코드 처리.
				String prodcd= listTemp.get(2).toString(); //채번이 넣어지므로 기본값은 2가된다.
				
				//상품이 없는것은 입력에서 제외 
				if(prodcd.length() ==0)
				{
					continue;
				}					
								
				// Codes that WarehouseDao does not report as existing are dropped silently, with
				// no message to the user.
				if( WarehouseDao.get().isexist(prodcd))
				{
					YDMAStringUtil.Print();
					// The row is replaced by the list the DAO returns for the shipper code read
					// before the file dialog, so changing the shipper afterwards has no effect on
					// this upload.
					listTemp =	WarehouseDao.get().getProdcutListforRack(brandcd, listTemp);
					chekedContents.add(listTemp);
					rowNum++;						
				}
			}						
			// The input is replaced in full; rows shown before the upload are discarded from the
			// grid, not merged.
			tableViewer_mst.setInput(null);
			tableViewer_mst.setInput(chekedContents);	
			tableViewer_mst.refresh();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());	
			
		}		
	}
	/**
	 * Copies the configured upload template to a path the user picks, then fills its second sheet
	 * with the warehouse codes and names from the session list.
	 */
	protected void download() throws Exception {
		//엑셀저장하기 
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();		
		fileSelectionDialog.setFileName("창고관리.xlsx");
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
		{						
			return;
		}
		//=====================
		//양식 형식으로 다운로드 처리로직 
		//=====================
		String racktempPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.rackTempatePath"));
		String racktempFile = "창고관리.xlsx";
		String templatefile = racktempPath + File.separator + racktempFile;		
		// The template workbook must have at least two sheets, because the warehouse list goes
		// into sheet index 1.
		XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile));
		//새로 생성
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		wb.write(fileOut);
		fileOut.close();

		//---저장기법만 다를뿐 동일하다.
		XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(fileSavePath));
		//---
		List<WarehouseDto> ware = YDMASessonUtil.getWarecodelist();		
		// The session list holds the warehouses loaded for the last shipper chosen, set by
		// setBrandNameCheck or refWareNameCheck.
		if(ware.size() !=0)
		{			
			//두번째 시트에 창고코드, 창고명을 기입한다.
			Sheet sheet = workbook.getSheetAt(1);
			for (int i = 0; i < ware.size(); i++) 
			{
				// Row 0 keeps the template header; warehouse i goes to row i + 1, so three
				// warehouses fill rows 1 to 3 with the code in column 0 and the name in column 1.
				Row row = sheet.createRow(i + 1);				
				for (int j = 0; j < 2; j++) 
				{					
					switch (j) 
					{
					case 0:
						{
							Cell cell = row.createCell(j);
							cell.setCellValue(ware.get(i).warecd);
						}
						
						break;
					case 1:
						{
							Cell cell = row.createCell(j);
							cell.setCellValue(ware.get(i).warenm);
						}
						
						break;									
					}
				}
			}							
			//새로 생성
			fileOut = new FileOutputStream(fileSavePath);
			workbook.write(fileOut);
			fileOut.close();
			
			MessageDialog.openInformation(getShell(), TITLE, "다운로드 성공했습니다");	
			YDMAStringUtil.Print(ware);
		}
		else
		{
			MessageDialog.openInformation(getShell(), TITLE, "창고코드가 없습니다");	
		}
	}
	/**
	 * Fills the shipper combo from the session brand list, picks the first real shipper, and
	 * stores that shipper's warehouses in the session for setWareNameCheck.
	 */
	private void setBrandNameCheck() {
		try 
		{
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) 
			{	
				this.bcb_brands.add(list.getBrandnm(), list.getBrandcd(),list.getDspseq());//화주사(회사)명 
			}
			// Index 1 is the first shipper after the placeholder at index 0.
			this.bcb_brands.selectIdex(1);   //첫번째 회사를 디폴트로 한다. 
			//창고명 가져오기
			int brandcd =  this.bcb_brands.getSelectionValue();
			//선택한 화주사의 창고코드를 가져온다.						
			YDMASessonUtil.setWarecodelist(WarehouseDao.get().getWaresByAll(brandcd));	
		} 
		catch (Exception e) 
		{
            e.printStackTrace();
		}		
	}
	/**
	 * Fills the warehouse combo from the session warehouse list stored by setBrandNameCheck; it
	 * must run after that method.
	 */
	private void setWareNameCheck() {
		try 
		{
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			for (WarehouseDto list : contents) 
			{	
				this.bcb_wares.add(list.getWarenm(), list.getWarecd(),list.getDspseq());//창고명 
			}
			//첫번째 창고를 디폴트로 한다. "전체"표시가 없다.
			this.bcb_wares.selectIdex(1);
			
		} 
		catch (Exception e) 
		{
            e.printStackTrace();
		}	
        		
	}
	/**
	 * Rebuilds the warehouse combo for the shipper just selected and replaces the session
	 * warehouse list with that shipper's warehouses.
	 */
	private void refWareNameCheck() {
		try 
		{
			// init is called with the same placeholder text the combo was created with, so the
			// warehouses added below again start at index 1.
			this.bcb_wares.init("창고선택");
			int brandcd =  this.bcb_brands.getSelectionValue();
			//선택한 화주사명의 창고코드 부터 가져온다.
			YDMASessonUtil.setWarecodelist(WarehouseDao.get().getWaresByAll(brandcd));			
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			for (WarehouseDto list : contents) 
			{	
				this.bcb_wares.add(list.getWarenm(), list.getWarecd(),list.getDspseq());//창고명 
			}
			//첫번째 창고 부터 표시한다. "전체"표시가 없다.
			this.bcb_wares.selectIdex(1);
			
		} 
		catch (Exception e) 
		{
            e.printStackTrace();
		}	
        		
	}
	/**
	 * Reloads the grid from RackDao for the selected shipper, warehouse and search option; an
	 * empty name lists everything, a one-character name is rejected ("A" shows the message, "AB"
	 * searches).
	 */
	private void getProdcutListByName(String name)
	{
		//재고 조회시 전체조회를 허용한다.not null
		//2글자 이상만 검색 처리한다.
		if(name.length() != 0 && name.length() < 2)
		{
			MessageDialog.openInformation(getShell(), TITLE,"검색어를 2글자이상 입력해주세요");
			return;
		}
		
		try 
		{
			int opt = cb_option.getSelectionIndex();
			// Built with a backslash separator; the label provider appends another backslash and
			// the image file name to it.
			img_path = String.format("%s\\%s",YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")),YDMASessonUtil.getImageFolderName());
		
			RackDao dao = new RackDao();
			
			int brandcd =  this.bcb_brands.getSelectionValue();
			int warecd =  this.bcb_wares.getSelectionValue();
			
			List<List<String>> contents  = dao.getProdcutListforRack(brandcd,warecd,opt, name);			
			// Setting null first clears the grid before the new rows are given, so a null result
			// leaves the grid empty.
			tableViewer_mst.setInput(null);
			tableViewer_mst.setInput(contents);	
			tableViewer_mst.refresh();	
			// Only a null result shows the no-match message; an empty list just shows an empty
			// grid.
			if(contents == null)
				MessageDialog.openInformation(getShell(),TITLE,  "조건에 맞는  상품이 없습니다.");
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE,  e.getMessage());
		}				
	}
	
	/**
	 * Opens ProductRackDetail for the selected row; isNew true passes the shipper check and then
	 * does nothing more.
	 */
	public void openProductMstDetail(boolean isNew)
	{
		try 
		{
			int brandcd =  this.bcb_brands.getSelectionValue();			
			// A code of -1 from the shipper combo blocks editing and shows a message that a
			// specific shipper must be chosen first.
			if(brandcd == -1)
			{
				MessageDialog.openInformation(getShell(),TITLE,"회사선택 상태에서는 검색만 가능합니다.\n상품정보 등록 및 변경은 특정 화주(회사)를 선택후 수행 해주세요!.");
				return;
				
			}
			
			if(!isNew)
			{				
				List<List<String>>  list = (List<List<String>>)tableViewer_mst.getInput();
				// With no selection the index is -1, get throws, and the catch below shows the
				// exception message.
				List<String> dot_orgin = list.get(selectedRowNoMst);
				// The row list itself is handed to the dialog together with this manager, so
				// changes the dialog makes to that list appear in the grid's input.
				ProductRackDetail d = new ProductRackDetail(getShell(),dot_orgin,this);
				d.open();
			}						
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE,  e.getMessage());
		}		
	}

	/**
	 * Exports the grid rows as a rack map, one sheet per shipper and warehouse pair, built from
	 * the configured rack template.
	 */
	private void saveAsExcel()
	{
		//엑셀저장하기 
		if(tableViewer_mst.getInput() ==  null || ((List<List<String>>)tableViewer_mst.getInput()).size() == 0)
		{
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 랙내역이 없습니다.");
			return;
		}
		//엑셀파일 생성 
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();		
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null)
		{						
			return;
		}
		
		try 
		{					
			printRackList(fileSavePath);
			MessageDialog.openInformation(getShell(), TITLE,   "랙맵 출력이 완료되었습니다.");			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());				
		}		
	}	
	
	//---------------------rack list 출력------------------------------------------
	private int printRackList(String fileSavePath) throws Exception
	{
		List<List<String>> sheetContents = (List<List<String>>)tableViewer_mst.getInput();
		
		//템플릿 파일로부터 불러와서 저장한다.=======
		String racktempPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.rackTempatePath"));
		// Unlike download, the template file name also comes from the application properties.
		String racktempFile = YDMAProperties.getInstance().getAppProperty("pickup.rackTempateFile");
		String templatefile = racktempPath + File.separator + racktempFile;
		
		//우선 엑셀저장부터 처리하자.
		XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile));
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);
		wb.write(fileOut);
		fileOut.close();
		
		//---저장기법만 다를뿐 동일하다.
		XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(fileSavePath));
		//그루핑 하여 표시하자.=====================
		Map<String, Map<String, List<List<String>>>> mapList = sheetContents.stream().collect(
				Collectors.groupingBy(d -> 
				( d.get(9) == null ? "화주사" : (d.get(9).equals("") ? "화주사" : d.get(9))), Collectors.groupingBy(d ->
				(d.get(1) == null ? "창고" :  (d.get(1).equals("") ? "창고" : d.get(1))), Collectors.toList())));
		
		List<BrandsDto> brand = YDMASessonUtil.getBrandcodelist();		
		List<WarehouseDto> ware = YDMASessonUtil.getWarecodelist();
		for(String key : mapList.keySet()) 
		{						
			Map<String, List<List<String>>>	map	 = mapList.get(key);
			BrandsDto name = new BrandsDto() ;	
			if(key.equals("화주사"))
			{
				name.setBrandnm(key);   
			}				
			else
			{
				// The code must exist in the session brand list; otherwise get throws and the
				// export stops with the error dialog in saveAsExcel.
				name  = brand.stream().filter(d->String.valueOf(d.getBrandcd()).equals(key)).findAny().get(); 
			}
			
			for(String value : map.keySet()) 
			{
				WarehouseDto warenm = new WarehouseDto() ;
				
				if(value.equals("창고"))
					warenm.setWarenm(value);
				else
					warenm  = ware.stream().filter(d->String.valueOf(d.getWarecd()).equals(value)).findAny().get();					
				
				List<List<String>> contents = map.get(value);
				//상단 라벨이름 치환하기 
				workbook.setSheetName(0, name.getBrandnm() + "_" + warenm.getWarenm());	
				Sheet sheet = workbook.cloneSheet(0);
				//기초데이타 만들기
				for (int i = 0; i < contents.size(); i++) 
				{
					// 0.채번 1.창고코드 2.창고명 3.상품코드 4.i 5.상품명 6.랙위치 7.층 8.셀 9화주사 
					List<String> rowContents = contents.get(i);
					String rackNo =  rowContents.get(6);
					// Rows with no rack are left off the map.
					if("".equals(rackNo))
						continue;
					String neccd1 = ""; //하단 랙 엑셀 시트명이 다름.. 
					// Floor and cell must parse as integers; any other text throws and ends the
					// export with the error dialog.
					int neccd2 = Integer.parseInt(rowContents.get(7));
					int neccd3 = Integer.parseInt(rowContents.get(8));

					
					// The rack codes IV and IX are mapped to the single characters 1 and 2 that
					// getStartIdx handles; any other rack is looked up by its first character
					// only.
					if("IV".equals(rackNo))
						neccd1 = "1";
					else 
						if("IX".equals(rackNo))
							neccd1 = "2";
						else 
							neccd1 = rackNo;									
				
					 startSheetRowIdx =	getStartIdx(neccd1.charAt(0), neccd2);												
					 // A result below 3 ends the whole export at once, leaving the file as the
					 // plain template copy written above.
					 if(startSheetRowIdx < 3)
					 {						
						return -1;
					 }						 
					 Row row = sheet.getRow(startSheetRowIdx);				 
					 // Rows missing from the template sheet are skipped, so the template must
					 // contain every row getStartIdx can return.
					 if(row !=  null)
					 {
						//상품 데이타 기입하기 
						int cellNo = neccd3 * 2;					
						String cellValue = rowContents.get(5); //상품명
						if(cellValue == null)
							cellValue = "Not Defined Name"; 
						
						Cell cell = row.getCell(cellNo);
						if(cell != null)
						{
							String cellGetVal = cell.getStringCellValue();
							// Several products at one position share the cell: the new name is
							// appended after the existing text with a trailing newline, while a
							// newly created cell gets the name alone.
							String cellSetVal = cellGetVal + cellValue + "\n";
							cell.setCellValue(cellSetVal);	
						}
						else
						{
							cell = row.createCell(cellNo);
							cell.setCellValue(cellValue);
						}								
					  }
				}//inner for
			} //for				
		}//for
		
		//템플릿 시트는 제거한다.
		workbook.removeSheetAt(0);
		//새로 생성
		fileOut = new FileOutputStream(fileSavePath);
		workbook.write(fileOut);
		fileOut.close();		
		return 0;
	}
	// ==========일괄적용 대상========
	void modifyRackCode()
	{
/*		1. 우선 대상행이 있는지 데이터 콘테이너에서 확인한다.
 * 		2. 없으면 탈출한다.
*		3. 있으면 사용자에게 미지한다.
		<A|B|C|D|E|F>
		<1.2.3.4.5>
		<1.2.3...11>*/
		int[] selecedIdx = tableViewer_mst.getGrid().getSelectionIndices();
		// Nothing is asked when no row is selected.
		if(selecedIdx.length ==0)
			return;		
		
		String rackno = "";
		rackno = "";
		InputDialog dlgRackno = new InputDialog(getShell(), "랙위치","랙위치를 입력하세요. ex) A,B,C..", null, null);
		// Each dialog reopens until its check passes or the user cancels; a cancel keeps the last
		// value read, which starts as an empty string, and the rows are still updated with it.
		while (dlgRackno.open() == Window.OK) 
		{
			rackno = dlgRackno.getValue();			
			if (rackno.compareTo("A") != -1 || "Z".compareTo(rackno) != -1 )
			{												
				break;
			}		
		}

		String neccd2_floor = "";
		InputDialog dlgNeccd2_floor = new InputDialog(getShell(), "층", "층을 입력하세요",null, null);
		while (dlgNeccd2_floor.open() == Window.OK) {
			neccd2_floor = dlgNeccd2_floor.getValue();
			// The floor must also parse as a number.
			if((neccd2_floor.compareTo("1") != -1 || "5".compareTo(neccd2_floor) != -1) && isNumber(neccd2_floor)) 
			{						
				break;
			}

		}


		String neccd3_cell = "";
		InputDialog dlgNeccd3_cell = new InputDialog(getShell(), "셀", "셀을 입력하세요", null, null);
		while (dlgNeccd3_cell.open() == Window.OK) {
			neccd3_cell = dlgNeccd3_cell.getValue();
			if(	(neccd3_cell.compareTo("1") != -1 || "11".compareTo(neccd3_cell) != -1) && isNumber(neccd3_cell))
			{						
				break;
			}
		}
		
		
		//list --
		List<List<String>> content = (List<List<String>>)tableViewer_mst.getInput(); 
		for (int i = 0; i < selecedIdx.length; i++) 
		{
			// The row list is changed in place, so the grid shows the new values after refresh.
			List<String> list = content.get(selecedIdx[i]);
			//6.랙위치 7.층 8.셀 9화주사 
			list.set(6, rackno);
			content.set(selecedIdx[i], list);
			list.set(7, neccd2_floor);
			content.set(selecedIdx[i], list);
			list.set(8, neccd3_cell);
			content.set(selecedIdx[i], list);
			//새로운것은 추가 수정은 업데이트 처리 
			try 
			{
				
				RackDao dao = new RackDao();
				int brandcd =  this.bcb_brands.getSelectionValue();
				int warecd =  this.bcb_wares.getSelectionValue();
				
				// The product code (entry 3) decides between insert and update; only the insert
				// call takes the shipper code.
				if(!dao.checkRackInfo(list.get(3)))
					dao.insertRackInfo(brandcd,warecd,list.get(3) , rackno, neccd2_floor, neccd3_cell);
				else
					dao.updateRackInfo(warecd,list.get(3) , rackno, neccd2_floor, neccd3_cell);
				
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				// A failure is reported per row and the loop goes on with the remaining rows.
				MessageDialog.openInformation(getShell(), TITLE,  e.getMessage());
			}	
		}
		// Refresh redraws the changed row lists without reloading from the database.
		tableViewer_mst.refresh();
	}
	/**
	 * True when Double.parseDouble accepts the text, so "3" and "1.5" pass, while "abc" and null
	 * fail because the exception is swallowed.
	 */
	public static boolean isNumber(String str) 
	{
	    boolean result = false;
	    try 
	    {
	        Double.parseDouble(str);
	        result = true;
	    } catch (Exception e) {}
	    return result;
	}	

	/**
	 * Holds the last result of getStartIdx; printRackList also assigns the returned value to it.
	 */
	int startSheetRowIdx = 0;
	/**
	 * Maps a rack character and floor to a template sheet row: letter racks A to Z each have a
	 * block of rows with floor 5 at the top, two rows per lower floor, and any other floor (1
	 * included) at the bottom; X also has a floor 6. The value is decremented before it is
	 * returned, so B floor 5 gives 15 - 1 = 14 and A floor 7 gives 12 - 1 = 11.
	 */
	public  int getStartIdx(char rackNo, int rackcd2) {
		
		switch(rackNo)
		{
		// Rack 1 (from IV) and rack 2 (from IX) only tell floor 2 apart from every other floor.
		case '1':
			{
			if(rackcd2 == 2)
			{
				startSheetRowIdx = 294;
			}
			else 
			{
				startSheetRowIdx = 296;
			}
			}
			break;
		case '2':
			{
			if(rackcd2 == 2)
			{
				startSheetRowIdx = 300;
			}
			else 
			{
				startSheetRowIdx = 302;
			}
			}
			break;
		case 'A':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 4;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 6;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 8;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 10;
			}
			else 
			{
				startSheetRowIdx = 12;
			}			
			}
			break;
		case 'B':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 15;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 17;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 19;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 21;
			}
			else 
			{
				startSheetRowIdx = 23;
			}
			}
			break;
			
		case 'C':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 26;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 28;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 30;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 32;
			}
			else 
			{
				startSheetRowIdx = 34;
			}
			}
			break;
			
		case 'D':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 37;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 39;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 41;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 43;
			}
			else 
			{
				startSheetRowIdx = 45;
			}
			}
			break;
			
		case 'E':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 48;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 50;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 52;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 54;
			}
			else 
			{
				startSheetRowIdx = 56;
			}
			}
			break;
		case 'F':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 59;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 61;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 63;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 65;
			}
			else 
			{
				startSheetRowIdx = 67;
			}
			}
			break;
		case 'G':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 70;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 72;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 74;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 76;
			}
			else 
			{
				startSheetRowIdx = 78;
			}
			}
			break;
			
		case 'H':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 81;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 83;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 85;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 87;
			}
			else 
			{
				startSheetRowIdx = 89;
			}
			}
			break;
			
		case 'I':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 92;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 94;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 96;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 98;
			}
			else 
			{
				startSheetRowIdx = 100;
			}
			}
			break;
			
		case 'J':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 103;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 105;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 107;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 109;
			}
			else 
			{
				startSheetRowIdx = 111;
			}
			}
			break;
		case 'K':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 114;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 116;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 118;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 120;
			}
			else 
			{
				startSheetRowIdx = 122;
			}
			}
			break;
		case 'L':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 125;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 127;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 129;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 131;
			}
			else 
			{
				startSheetRowIdx = 133;
			}
			}
			break;
		case 'M':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 136;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 138;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 140;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 142;
			}
			else 
			{
				startSheetRowIdx = 144;
			}
			}
			break;
		case 'N':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 147;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 149;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 151;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 153;
			}
			else 
			{
				startSheetRowIdx = 155;
			}
			}
			break;
		case 'O':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 158;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 160;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 162;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 164;
			}
			else 
			{
				startSheetRowIdx = 166;
			}
			}
			break;
		case 'P':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 169;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 171;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 173;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 175;
			}
			else 
			{
				startSheetRowIdx = 177;
			}
			}
			break;
		case 'Q':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 180;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 182;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 184;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 186;
			}
			else 
			{
				startSheetRowIdx = 188;
			}
			}
			break;
		case 'R':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 191;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 193;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 195;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 197;
			}
			else 
			{
				startSheetRowIdx = 199;
			}
			}
			break;
		case 'S':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 202;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 204;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 206;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 208;
			}
			else 
			{
				startSheetRowIdx = 210;
			}
			}
			break;
		case 'T':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 213;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 215;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 217;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 219;
			}
			else 
			{
				startSheetRowIdx = 221;
			}
			}
			break;
		case 'U':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 224;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 226;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 228;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 230;
			}
			else 
			{
				startSheetRowIdx = 232;
			}
			}
			break;
		case 'V':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 235;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 237;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 239;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 241;
			}
			else 
			{
				startSheetRowIdx = 243;
			}
			}
			break;
		case 'W':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 246;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 248;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 250;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 252;
			}
			else 
			{
				startSheetRowIdx = 254;
			}
			}
			break;
		case 'X':
			{
			if(rackcd2 == 6)
			{
				startSheetRowIdx = 257;
			}
			else if(rackcd2 == 5)
			{
				startSheetRowIdx = 259;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 261;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 263;
			}
			else if(rackcd2 == 2)
			{
			//ex) 2층일 경우 
				startSheetRowIdx = 265;
			}
			else 
			{
				startSheetRowIdx = 267;
			}
			}
			break;
		case 'Y':
			{
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 270;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 272;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 274;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 276;
			}
			else 
			{
				startSheetRowIdx = 278;
			}
			}
			break;
			
		case 'Z':
			{
			// Z starts four rows after Y's bottom row, where the other letters start three rows
			// after.
			if(rackcd2 == 5)
			{
				startSheetRowIdx = 282;
			}
			else if(rackcd2 == 4)
			{
				startSheetRowIdx = 284;
			}
			else if(rackcd2 == 3)
			{
				startSheetRowIdx = 286;
			}
			else if(rackcd2 == 2)
			{
				startSheetRowIdx = 288;
			}
			else 
			{
				startSheetRowIdx = 290;
			}
			}
			break;
			
			// An unknown character leaves the field as it was, so the result is the previous field
			// value minus one, and -1 on an instance where nothing has been set yet.
			default :
			break;
		}
		return --startSheetRowIdx;
	}
	///////////////////////////////////////////////////////////////////////////////////
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider  
	{
		 /**
		  * Arrays are returned as they are, collections are converted with toArray, and anything
		  * else, null included, gives no rows.
		  */
		 public Object[] getElements(Object inputElement) 
		 {
			 if(inputElement instanceof Object[])
			 {
				 return (Object[])inputElement;
			 }
			 else if(inputElement instanceof Collection<?>)
			 {
				 return ((Collection<?>)inputElement).toArray();
			 }
			 else
			 {
				 return new Object[0];
			 }
		 }
	}
	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider
	{
		/**
		 * Returns the row's entry at the column index, so each row needs at least one entry per
		 * grid column.
		 */
		public String getColumnText(Object element, int columnIndex) 
		{
			String value = "";
			
			List<String>  rowContent =  (List<String>)element;
			value = rowContent.get(columnIndex);
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Returning null keeps the grid's default colors.
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) 
		{		
			Image imgValue = null;
			//상품 이미지보기
			if(columnIndex == 4)
			{
				List<String>  rowContent =  (List<String>)element;
				String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(columnIndex),".jpg");
				try
				{
					imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
					YMDAResourceManager.dispose();									
				}
				catch(NullPointerException e)
				{
					// A NullPointerException from the image lookup leaves the cell without an
					// image; other exceptions are not caught here.
					imgValue = null;
				}
			}
			return imgValue;
		}		
	}
}
