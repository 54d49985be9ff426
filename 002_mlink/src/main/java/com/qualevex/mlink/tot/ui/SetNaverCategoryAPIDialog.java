/*
 * Shows stored Naver category API client credentials in a grid, and lets the user add, modify,
 * delete, import them from Excel and export them to Excel. createDialogArea lays out
 * fixed-position buttons and the grid, builds grid columns from col_list, installs the providers,
 * then calls init. init reads the list from ShopCommonDao and sets it as the viewer input. A
 * detail dialog closed with 0, a delete or an upload each ends by calling init again, so the grid
 * reflects the DAO after every change. The modify path finds the selected entry by its position in
 * that input list.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.NaverCateApiInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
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
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class SetNaverCategoryAPIDialog extends CommandDialog {
	/**
	 * Used as the shell title and as the caption of the dialog's message boxes.
	 */
	String TITLE = "네이버 카테고리 API 설정";
	ShoppingMallManager opener;
	
	String dateFrom;
	String dateTo;
	String dateFrom2;
	String dateTo2;
	
	Button btn_noauto;
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
	GridTableViewer gridTableViewer;
	
	protected String copyValue;
	final Shell shell = getShell();
	private Grid grid;
	boolean canViewUsage = false;
	
	public SetNaverCategoryAPIDialog(Shell parentShell, ShoppingMallManager opener) {
		super(parentShell);
		this.opener = opener;
	}
	
	/**
	 * Indices 0 and 1 must match the cases in MyLableProvider.getColumnText. The widths are pixel
	 * widths that createDialogArea gives to each GridColumn.
	 */
	public void setGridColumns(){
		col_list.add(0, "CLIENTID", "CLIENT ID", 300);
		col_list.add(1, "CLIENTSECRET", "CLIENT SECRET", 300);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		setGridColumns();
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout, every child is placed by absolute setBounds, so these coordinates must
		// fit inside the 647x414 size returned by getInitialSize.
		container.setLayout(null);
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(10, 10, 604, 94);
		
		Button btn_addNaverAPI = new Button(composite, SWT.NONE);
		btn_addNaverAPI.setText("네이버 카테고리 API 추가");
		btn_addNaverAPI.setBounds(0, 5, 191, 33);
		btn_addNaverAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_addNaverAPI.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSetNaverAPIDetail_ADD();
			}
		});
		
		Button btn_modifyNaverAPI = new Button(composite, SWT.NONE);
		btn_modifyNaverAPI.setText("수정");
		btn_modifyNaverAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_modifyNaverAPI.setBounds(197, 5, 73, 33);
		btn_modifyNaverAPI.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSetNaverAPIDetail_MODIFY();
			}
		});
		
		Button btn_deleteNaverAPI = new Button(composite, SWT.NONE);
		btn_deleteNaverAPI.setText("삭제");
		btn_deleteNaverAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_deleteNaverAPI.setBounds(276, 5, 73, 33);
		btn_deleteNaverAPI.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The confirmation is asked before the selection is checked, so with nothing
				// selected the user answers yes and then sees deleteNaverAPI's selection message.
				Boolean isYes = MessageDialog.openQuestion(getShell(), TITLE, "네이버 카테고리 API를 삭제하시겠습니까?");
				if(isYes) deleteNaverAPI();
			}
		});
		
		Button btn_excelUpload = new Button(composite, SWT.NONE);
		btn_excelUpload.setText("엑셀 업로드");
		btn_excelUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btn_excelUpload.setBounds(450, 5, 109, 33);
		btn_excelUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadExcel();
			}
		});
		
		Button btn_excelSave = new Button(composite, SWT.NONE);
		btn_excelSave.setText("엑셀저장");
		btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelSave.setBounds(355, 5, 89, 33);
		btn_excelSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setBounds(0, 53, 592, 33);
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel.setLocation(0, 0);
		lblNewLabel.setSize(452, 15);
		lblNewLabel.setText(" - 상품 수신 시, 네이버 쇼핑 상품명을 바탕으로 카테고리를 불러오는 데 사용됩니다.");
		
		Label label = new Label(composite_1, SWT.NONE);
		label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label.setText(" - 하나의 아이디로 여러 애플리케이션 등록이 가능하며, 애플리케이션별 일일 사용 한도는 25,000회입니다.");
		label.setBounds(0, 19, 592, 15);
		
		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 113, 604, 191);
		
		// SWT.MULTI allows several selected rows: deleteNaverAPI removes them all, while the
		// modify path rejects more than one.
		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		// A double-click goes through the same selection checks as the modify button.
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSetNaverAPIDetail_MODIFY();
			}
		});
		
		// One header renderer is shared by all columns, while each column gets its own cell
		// renderer.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			tableViewerColumn_x.setAlignment(SWT.CENTER);
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.CENTER);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		// The sash holds only the grid, so a single weight gives it the whole sash area.
		sashForm.setWeights(new int[] {1});

		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// Loading runs after the providers are set, because setInput needs them to build the rows.
		init();
		
		return container;
	}
	
	/**
	 * Setting the input to null before the new list resets the viewer even when the DAO returns an
	 * equal list. If the DAO call throws, setInput is never reached, the grid keeps its previous
	 * rows, and the error is only printed.
	 */
	public void init() { // 결과 화면에 표출
		try(IShopProgress loading = new ShopLoadingBar(shell)) {
			List<NaverCateApiInfoDto> list = ShopCommonDao.get().getNaverCateApiInfos(); 
			gridTableViewer.setInput(null);
			gridTableViewer.setInput(list);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void openSetNaverAPIDetail_ADD() { // 네이버 카테고리 API 추가창 열기
		SetNaverCategoryAPIDetailDialog dialog = new SetNaverCategoryAPIDetailDialog(getShell(), this, "네이버 카테고리 API 추가", "ADD");
		int returnCode = dialog.open();
		// 0 is the OK return code of a JFace dialog, so the grid reloads only when the detail
		// dialog ends with OK.
		if(returnCode == 0) init();
	}
	
	private void openSetNaverAPIDetail_MODIFY() { // 네이버 카테고리 API 상세창 열기
		// Modify needs exactly one selected row. Zero or several selected rows produce an info
		// message and stop.
		if(grid.getSelection().length == 0) {
			openInfoDialog(TITLE, "수정할 네이버 카테고리 API를 선택해주세요.");
			return;
		}
		
		if(grid.getSelection().length > 1) {
			openInfoDialog(TITLE, "하나의 API만 선택 후 수정을 진행해주세요.");
			return;
		}
		
		// Mapping the grid selection index to a list position works because MyContentProvider
		// returns the list in order and no sorter or filter is installed.
		NaverCateApiInfoDto item = ((List<NaverCateApiInfoDto>)gridTableViewer.getInput()).get(grid.getSelectionIndex());
		if(item!=null) {
			SetNaverCategoryAPIDetailDialog dialog = new SetNaverCategoryAPIDetailDialog(getShell(), this, "네이버 카테고리 API 수정", item, "MODIFY");
			int returnCode = dialog.open();
			if(returnCode == 0) init();
		}else {
			openInfoDialog(TITLE, "선택된 정보가 존재하지 않습니다.");
		}
		
	}
	
	/**
	 * Lets checked exceptions thrown outside the try block propagate without a throws clause.
	 */
	@SneakyThrows
	private void uploadExcel() {
		boolean yes = questionDialog(TITLE, "엑셀 파일을 업로드하면 기존에 등록된 모든 데이터가 삭제되고,\n업로드된 파일의 내용으로 새로 저장됩니다.\n\n계속 진행하시겠습니까?");
		if(!yes) {
			return;
		}
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		String filePath = fileSelectionDialog.open();
		if (filePath == null) {
			return;
		}

		try(IShopProgress loading = new ShopLoadingBar(getShell())) {
			
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);

			readExcelManager.loadData();

			// For comparison, printApiList_1 writes the header at row index 1 and data from row
			// index 2.
			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2); // 2row is startRow
			
			List<NaverCateApiInfoDto> items = new ArrayList<>();
			// Each row must have at least two cells, or list.get(1) throws. Because every row is
			// parsed before clearNaverCateApiInfos runs, a bad row stops the upload with the
			// stored data untouched.
			for (List<String> list : sheetContents) {
				NaverCateApiInfoDto dto = new NaverCateApiInfoDto();
				// Each entry is stamped with the company number of the current session.
				dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
				dto.setClientID(list.get(0).toString());
				dto.setClientSecret(list.get(1).toString());
				items.add(dto);
			}

			// Existing entries are cleared first, then the parsed list is inserted. For example, 3
			// old entries and a 5-row file report 3 deleted and 5 registered.
			int result1 = ShopCommonDao.get().clearNaverCateApiInfos();
			int result2 = ShopCommonDao.get().setNaverCateInfos(items); 

			MessageDialog.openInformation(getShell(), "api 구성", String.format("%s건 삭제 후 %s건 등록했습니다.", result1, result2));

			init();
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	private void saveExcel() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		// A null path means the save dialog was cancelled, and nothing is written.
		if(fileSavePath==null) return;
		
		try {
			printApiList_1(fileSavePath);
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Builds an XLSX with one sheet: row 0 left empty, the header in row 1, entries from row 2.
	 * Returns 0 after writing, or -1 if the sheet could not be created. Exceptions from writing
	 * the file propagate to saveExcel, which shows them in an error dialog.
	 */
	private int printApiList_1(String fileSavePath) throws Exception {
		String newfile = fileSavePath;

        String[] prod11stmst_name = {
        		"CLIENT ID", "CLIENT SECRET"
        		};  

        // A Workbook object is created.
        XSSFWorkbook workbook = new XSSFWorkbook();

        //sheet color setting
        XSSFColor color_pass = new XSSFColor();
        // Grey solid fill for the header row, applied through cs_center, which is left-aligned and
        // wrapped.
        color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
                
        XSSFCellStyle cs_center = workbook.createCellStyle();
        cs_center.setAlignment(HorizontalAlignment.LEFT);
        cs_center.setFillForegroundColor(color_pass);
        cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        cs_center.setWrapText(true);
        
        String sheetName = "네이버 카테고리 API 정보";
        Sheet prodmanager = workbook.createSheet(sheetName);
        if (prodmanager == null){
        	return -1;
        }
        
        // Both counts equal the two header names, and the loops below index prod11stmst_name with
        // them.
        int max_col = 2;
        int max_col2 = 2;

        XSSFCellStyle cs_wrap = workbook.createCellStyle();
        cs_wrap.setWrapText(true);
        
        //Prepare rows
        int rowIdx = 0;
        // rowIdx+1 puts the header in the sheet's second row, index 1.
        Row row_head2 = prodmanager.createRow(rowIdx+1);
        row_head2.setHeightInPoints(100);
        row_head2.setRowStyle(cs_center);
        
        for(int i = 0; i < max_col2; i++) {
        	Cell cell = row_head2.createCell(i);
        	cell.setCellValue(prod11stmst_name[i]);

        	if (i==0) {
        		// POI column widths are in 1/256 of a character, so 7000 is about 27 characters
        		// and 4000 about 15.
        		prodmanager.setColumnWidth(i, 7000);
        	}else if (i==1){
        		prodmanager.setColumnWidth(i, 4000);
        	}
        }

        try {
        	// rowIdx is incremented before each createRow, so three entries land in rows 2, 3 and
        	// 4.
        	rowIdx = 1; // 2줄부터 data
        	List<NaverCateApiInfoDto> list = ShopCommonDao.get().getNaverCateApiInfos();
        	for(NaverCateApiInfoDto dto : list) {
        		rowIdx++;
        		Row row = prodmanager.createRow(rowIdx);

        		String value = "";
        		Cell cell = null;
        		for(int i = 0; i < max_col; i++) {
        			if(i==0) {
        				cell = row.createCell(i);
        				value = dto.getClientID();
        				cell.setCellValue(value);
        			}else if(i==1) {
        				cell = row.createCell(i);
        				value = dto.getClientSecret();
        				cell.setCellValue(value);
        			}
        		}
        	}
        }catch(Exception e) {
        	e.printStackTrace();
        }

        FileOutputStream fileOut = new FileOutputStream(newfile);
        workbook.write(fileOut);
        fileOut.close();
        
        boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "네이버 카테고리 API 양식을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if (retVal) {
			// Desktop.edit opens the saved file in the system's associated editor.
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
        
        return 0;
	}
	
	/**
	 * Deletes each selected row by its client ID and adds up the returned counts. The entry comes
	 * from GridItem.getData, the element the viewer bound to that row. An exception is only
	 * printed, and then the count message and the reload are skipped.
	 */
	private void deleteNaverAPI() {
		int result = 0;
		
		try {
			GridItem[] items = gridTableViewer.getGrid().getSelection();
			if(items.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 삭제를 진행하여 주시기 바랍니다.");
				return;
			}
			
			for(GridItem item : items) {
				NaverCateApiInfoDto dto = (NaverCateApiInfoDto) item.getData();
				if(dto!=null) {
					String clientId = dto.getClientID();
					
					result += ShopCommonDao.get().deleteNaverCateApiInfos(clientId);
				}
			}
			
			MessageDialog.openInformation(getShell(), TITLE, String.format("%s건이 정상적으로 삭제되었습니다.", result));
			init();

		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	Button btn_ok = null;
	Button btn_cancel = null;
	
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Only the Cancel button, labelled close, is created, so the dialog has no OK button and
		// closes through cancelPressed.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		int nWidth = 647;
		int nHeight = 414;
		
		return new Point(nWidth, nHeight);
	}
	
	/**
	 * Arrays are returned as they are and collections are converted to arrays. Any other input,
	 * including the null that init sets first, gives an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{
		@Override
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}else if(inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}else {
				return new Object[0];
			}
		}
	}
	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider{
		@Override
		public String getColumnText(Object element, int columnIndex) {
			NaverCateApiInfoDto dto = (NaverCateApiInfoDto) element;
			String value = "";
			
			// Any index other than 0 or 1 returns the empty string: indices of 3 and above return
			// here, and index 2 matches no case.
			if(columnIndex>=3) {
				return value;
			}
			
			switch(columnIndex) {
				case 0: 
					String clientId = dto.getClientID();
					// A null or empty value is shown as an empty cell.
					if(clientId!=null && !clientId.isEmpty()) value = clientId;
					break;
				case 1: 
					String clientSecret = dto.getClientSecret();
					if(clientSecret!=null && !clientSecret.isEmpty()) value = clientSecret;
					break;
			}
			return value;
		}
		
		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Both color methods return null, which leaves the grid's default colors.
			Color bgColor = null;
			NaverCateApiInfoDto dto = (NaverCateApiInfoDto) element;
			return bgColor;
		}
		
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			NaverCateApiInfoDto dto = (NaverCateApiInfoDto) element;
			return bgColor;
		}
		
		public Image getColumnImage(Object element, int columnIndex) {
		      return null; // You may add some images for some messages
		}

	}

}
