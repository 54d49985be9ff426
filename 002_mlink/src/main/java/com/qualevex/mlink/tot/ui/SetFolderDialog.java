/*
 * Shows the product-folder rows (folder name and own product code) in a Nebula grid and lets the
 * user add, modify, delete, import from Excel and export to Excel. createDialogArea builds the
 * buttons and grid, sets the content and label providers, then calls init, which loads the rows
 * from ShopCommonDao and sets them as the viewer input. Each action opens a detail dialog or calls
 * the DAO, then calls init again so the grid reflects the database. The viewer input list is also
 * what the modify action indexes into to find the selected row. An Excel upload replaces every
 * stored row in one DAO call.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdFolderDto;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class SetFolderDialog extends CommandDialog {

	/**
	 * Used as the shell title and as the title of each message dialog.
	 */
	String TITLE = "폴더별 상품 설정";
	ShoppingMallManager opener;
	
	String dateFrom;
	String dateTo;
	String dateFrom2;
	String dateTo2;
	Button btn_noauto;

	/**
	 * Filled by setGridColumns; each entry becomes one grid column in list order, so entry indexes
	 * 0 and 1 must match the column indexes handled in getColumnText.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	GridTableViewer gridTableViewer;
	
	protected String copyValue;
	/**
	 * Used as the parent of the loading bar in init, while the other methods call getShell() when
	 * they run.
	 */
	final Shell shell = getShell();
	
	private Grid grid;
	
	boolean canViewUsage = false;
	
	public SetFolderDialog(Shell parentShell, ShoppingMallManager opener) {
		
		super(parentShell);
		this.opener = opener;
	}

	/**
	 * Folder names get a 150-pixel column and product codes a 650-pixel column, in that order.
	 */
	public void setGridColumns() {

		col_list.add(0, "FOLDER", "폴더이름", 150);
		col_list.add(1, "COMPAYNY_GOODS_CD", "자체상품코드", 650);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {

		// Must run before the column loop below, which creates one GridColumn per entry.
		setGridColumns();
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout, every child is placed by setBounds in absolute pixels; the 790x497
		// initial size leaves room for the 746x334 sash at y=53.
		container.setLayout(null);
		
		{
			Composite composite = new Composite(container, SWT.NONE);
			// Screen order comes from the x offsets, not creation order: add at 0, modify 107,
			// delete 214, save 321, upload 420.
			composite.setBounds(10, 10, 604, 33);

			Button btn_modifyFolder = new Button(composite, SWT.NONE);
			btn_modifyFolder.setText("폴더 수정");
			btn_modifyFolder.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
			btn_modifyFolder.setBounds(107, 0, 101, 33);
			btn_modifyFolder.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					openSetFolderDetail1_MODIFY();
				}
			});
			{
				Button btn_deleteFolder = new Button(composite, SWT.NONE);
				btn_deleteFolder.setText("폴더 삭제");
				btn_deleteFolder.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
				btn_deleteFolder.setBounds(214, 0, 101, 33);
				btn_deleteFolder.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						// Confirmation comes first; deleteFolder still checks for an empty
						// selection afterwards.
						Boolean isYes = MessageDialog.openQuestion(getShell(), TITLE, "해당 폴더를 삭제하시겠습니까?");
						if(isYes) {
							deleteFolder();
						}
					}
				});
			}
			{
				Button btn_excelUpload = new Button(composite, SWT.NONE);
				btn_excelUpload.setText("엑셀 업로드");
				btn_excelUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
				btn_excelUpload.setBounds(420, 0, 115, 33);
				btn_excelUpload.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						uploadExcel();
					}
				});
			}
			{
				Button btn_excelSave = new Button(composite, SWT.NONE);
				btn_excelSave.setText("엑셀 저장");
				btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
				btn_excelSave.setBounds(321, 0, 93, 33);
				btn_excelSave.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						saveExcel();
					}
				});
			}
			{
				Button btn_addFolder = new Button(composite, SWT.NONE);
				btn_addFolder.setText("폴더 추가");
				btn_addFolder.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
				btn_addFolder.setBounds(0, 0, 101, 33);
				btn_addFolder.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						openSetFolderDetail2_ADD();
					}
				});
			}
		}
		
		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 53, 746, 334);
		
		// SWT.MULTI allows several selected rows: delete handles them all, while modify refuses
		// more than one.
		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		// Double-clicking goes through the same selection checks as the modify button.
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				
				openSetFolderDetail1_MODIFY();
			}
		});
		
		// One header renderer is shared by all columns, while each column gets its own cell
		// renderer.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		for (YDMAGridColumn col : col_list.getColumns()) {

			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);				
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());

			// Overrides the SWT.CENTER style passed to the constructor, so cells align left.
			tableViewerColumn_x.setAlignment(SWT.LEFT);
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
				
		}
		
		// One weight for the sash's single child, the grid.
		sashForm.setWeights(new int[] { 1 });
				
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// Runs last because setInput needs the content and label providers already set.
		init();
		
		return container;
	}
	
	/**
	 * The loading bar is closed by try-with-resources even when the DAO throws; failures are only
	 * printed, so the grid keeps its previous input.
	 */
	public void init() {
		
		try {
			
			try(IShopProgress loading = new ShopLoadingBar(shell)){
				List<ShopProdFolderDto> list = ShopCommonDao.get().getShopProdFoldersForGrid(); 
				
				gridTableViewer.setInput(null);
				gridTableViewer.setInput(list);
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void openSetFolderDetail2_ADD() {
		
		// Opens in ADD mode with an empty folder name; init runs after open returns, reloading
		// rows whatever the sub-dialog did.
		SetFolderDetailDialog2 dialog = new SetFolderDetailDialog2(getShell(), this, "", "ADD");
		dialog.open();
		init();
	}
	
	private void openSetFolderDetail1_MODIFY() {
		
		// Zero or several selected rows give an info message and stop; only exactly one goes on.
		if(grid.getSelection().length == 0) {
			
			openInfoDialog(TITLE, "수정할 폴더를 선택해주세요.");
			return;
			
		} else if(grid.getSelection().length > 1) {
			
			openInfoDialog(TITLE, "하나의 폴더만 선택 후 수정을 진행해주세요.");
			return;
		}
		
		// Grid row i is element i of the input list, because the content provider returns the list
		// in order and no sorter or filter is set; selecting the third row gives index 2 and
		// list.get(2).
		ShopProdFolderDto item = (ShopProdFolderDto) ((List) gridTableViewer.getInput()).get(grid.getSelectionIndex());
		
		// Only the folder name is passed on; the detail dialog works from that.
		SetFolderDetailDialog1 dialog = new SetFolderDetailDialog1(getShell(), this, item.getFolder());
		dialog.open();
		init();		
	}
	
	private void uploadExcel() {
		
		try {
			
			// The user must accept that all stored rows will be replaced before a file is even
			// chosen.
			boolean ok = questionDialog(TITLE, "엑셀 파일을 업로드하면 기존에 등록된 모든 데이터가 삭제되고,\n"
					+ "업로드된 파일의 내용으로 새로 저장됩니다.\n(폴더 단위 관리는 [폴더 수정] 기능을 사용하시기 바랍니다.)\n\n"
					+ "계속 진행하시겠습니까?");
			
			if(!ok) return;
			
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
			String filePath = fileSelectionDialog.open();
			
			// Null means the user cancelled the file dialog.
			if (filePath == null) return;
			
			try(IShopProgress loading = new ShopLoadingBar(getShell())){
			
				MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
				readExcelManager.loadData();
				// printFolderList writes its data on the first sheet from row index 2, which lines
				// up with these arguments, so an exported file can be uploaded back.
				List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);
				
				List<ShopProdFolderDto> items = new ArrayList<>();
				ShopProdFolderDto dto = null;
				
				// Every row gets the session company number; a row with fewer than two values
				// throws at get(1), and the outer catch shows the error before
				// replaceShopProdFolders is reached.
				for(List<String> list : sheetContents) {
					dto = new ShopProdFolderDto();
					dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
					dto.setFolder(list.get(0).toString());
					dto.setCompany_goods_cd(list.get(1).toString());
					items.add(dto);
				}
				
				// The clear and the insert run in one transaction, so a failed insert leaves the old
				// rows; both counts are shown so the user can compare removed and added rows.
				int[] result = ShopCommonDao.get().replaceShopProdFolders(items);
				
				// result[0] is the deleted count and result[1] the inserted count, e.g. "3
				// deleted, then 5 registered".
				MessageDialog.openInformation(getShell(), "폴더구성", 
						String.format("%s건 삭제 후 %s건 등록했습니다.", result[0], result[1]));
				
				init();
			}
			
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * A cancelled save dialog returns null and nothing is written; export errors are shown with
	 * their message.
	 */
	private void saveExcel() {
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();

		if (fileSavePath == null) return;
			
		try {
			
			printFolderList(fileSavePath);
			
		}catch(Exception e) {
			
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Builds a new workbook with one sheet: a header on row index 1, 100 points high with grey
	 * solid fill, then one data row per DAO record from row index 2.
	 */
	private int printFolderList(String fileSavePath) throws Exception {

		
		String newfile = fileSavePath;
		
		String[] prod11stmst_name = new String[] {
			"폴더이름(검색제외:NOT_시작)", "자체상품코드"	
		};
		
		XSSFWorkbook workbook = new XSSFWorkbook();	
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
		
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.LEFT);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cs_center.setWrapText(true);
		
		Sheet prodmanager = workbook.createSheet("폴더상품코드");
		
		if (prodmanager == null) return -1;
		
		XSSFCellStyle cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		
		Row row_head2 = prodmanager.createRow(1);
		row_head2.setHeightInPoints(100);
		row_head2.setRowStyle(cs_center);

		for (int i = 0; i < prod11stmst_name.length; i++) {
			
			Cell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);
			
			// Widths are in 1/256 of a character, so 7000 is about 27 characters and 4000 about
			// 15.
			if(i == 0)prodmanager.setColumnWidth(i, 7000);
			else prodmanager.setColumnWidth(i, 4000);
		}
		
		// A DAO failure is only printed, and the file is still written with just the header row.
		try {
			
			int rowIdx = 2;
		
			// Export reads straight from the database through getShopProdFolders, not from the
			// rows shown in the grid.
			List<ShopProdFolderDto> list = ShopCommonDao.get().getShopProdFolders();
			
			for (ShopProdFolderDto dto : list) {
				 
				Row row = prodmanager.createRow(rowIdx);
				Cell cell = null;
		
				// Looping over the header count ties each column index to one DTO field, matching
				// the header text order.
				for (int i = 0; i < prod11stmst_name.length; i++) {
						
					//--------------------------------------------------
					// 폴더이름(검색제외:NOT_시작)
					//--------------------------------------------------
					if(i == 0) {
						
						cell = row.createCell(i);
						String value = dto.getFolder();
						cell.setCellValue(value);
					}
					
					//--------------------------------------------------
					// 자체상품코드
					//--------------------------------------------------
					else if(i == 1) {
						cell = row.createCell(i);
						String value = dto.getCompany_goods_cd();
						cell.setCellValue(value);
					}
				}
				
				rowIdx++;
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		
		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, 
				"폴더별 상품구성 양식을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");

		// Opens the saved file in the desktop's associated editor.
		if(retVal) Desktop.getDesktop().edit(new File(fileSavePath));		
		
		// The caller ignores this value; -1 is returned only when createSheet yields null.
		return 0;
	  }

	/**
	 * Deletes by folder name for each selected row and sums the counts the DAO returns, e.g.
	 * folders returning 3 and 4 report 7; rows without data are skipped, and on an exception
	 * nothing is shown and the grid is not reloaded.
	 */
	private void deleteFolder() {
		
		int result = 0;
		try {		

			GridItem[] items = gridTableViewer.getGrid().getSelection();
			if(items.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 삭제를 진행하여 주시기 바랍니다.");
				return;
			}
			for(GridItem item : items) {
				ShopProdFolderDto dto = (ShopProdFolderDto) item.getData();
				if(dto != null) {
					String folder = dto.getFolder();
					result+=ShopCommonDao.get().deleteShopProdFolders_folder(folder);
				}
			}
			MessageDialog.openInformation(getShell(), TITLE, 
					String.format("%s건이 정상적으로 삭제되었습니다.", result));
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
	
	/**
	 * Only a close button with CANCEL_ID is created, so the dialog has no OK path and closing goes
	 * through cancelPressed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {

		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot",
				"icons/N취소.png"));
		
	}

	@Override
	protected void configureShell(Shell newShell) {

		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed size matched to the absolute bounds used in createDialogArea.
	 */
	protected Point getInitialSize() {

		return new Point(790, 497);
	}

	/**
	 * Accepts an array or a collection; any other input, including null, yields no rows, so
	 * setInput(null) shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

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

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		/**
		 * Null or empty field values show as an empty string, as does any column index other than
		 * 0 or 1.
		 */
		public String getColumnText(Object element, int columnIndex) {

			ShopProdFolderDto dto = (ShopProdFolderDto) element;

			String value = "";

			if (columnIndex >= 3)
				return "";

			switch (columnIndex) {
			case 0:
				String folder = dto.getFolder();
				if (folder != null && !folder.isEmpty())
					value = folder;
				break;

			case 1:
				String company_goods_Cd = dto.getCompany_goods_cd();
				if (company_goods_Cd != null && !company_goods_Cd.isEmpty())
					value = company_goods_Cd;
				break;
			}

			return value;
		}

		/**
		 * Returning null keeps the grid's default text color.
		 */
		public Color getForeground(Object element, int columnIndex) {

			Color bgColor = null;

			ShopProdFolderDto dto = (ShopProdFolderDto) element;

			return bgColor;
		}

		/**
		 * Returning null keeps the grid's default background.
		 */
		public Color getBackground(Object element, int columnIndex) {

			Color bgColor = null;

			ShopProdFolderDto dto = (ShopProdFolderDto) element;

			return bgColor;
		}

		/**
		 * No column shows an image.
		 */
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}
		
		
	}
}
