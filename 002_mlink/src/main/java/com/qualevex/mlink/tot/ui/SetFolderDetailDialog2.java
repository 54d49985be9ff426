/*
 * Dialog that adds product codes to a folder, either typed by hand or read from an Excel file, and
 * can also write an Excel template for that folder. The constructor's flag decides the mode: "ADD"
 * leaves the folder name open for input, while any other value locks it to the given folder. The
 * save button and the upload button both insert one folder and code pair at a time through
 * ShopCommonDao.insertShopprodfoldersByFolder and count each positive result as a success. The
 * dialog closes with OK only after a run that completes, and for typed input only when at least
 * one insert succeeded.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdFolderDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Each of the two constructors stores one of the two opener types, so only one opener field is set
 * per instance.
 */
public class SetFolderDetailDialog2 extends CommandDialog {
	/**
	 * Used as the window text and as the title of every message box the dialog opens.
	 */
	public String _title = "폴더별 상품 - 상품코드 추가";
	private SetFolderDetailDialog1 _opener;
	private SetFolderDialog _folderOpener;
	private ShopProdFolderDto _item;
	/**
	 * Shown, locked, in the folder field when not in "ADD" mode, and written into the template's
	 * folder cell.
	 */
	private String _folder;
	/**
	 * Compared with "ADD" through equals in init and okPressed, so a non-null value is expected.
	 */
	private String _flag;
	
	int search_option_seq = 0;
	
	private Text txt_folder;
	private Text txt_companyGoodsCd;
	final Shell shell;
	/**********************************************************************
	 * Create the dialog.
	 * @param parentShell
	 * @param opener
	 **********************************************************************/
	public SetFolderDetailDialog2(Shell parentShell, SetFolderDetailDialog1 opener, String folder, String flag) {
		super(parentShell);
		this.shell = this.getShell();
		_opener = opener;
		_folder = folder;
		_flag = flag;
	}
	
	public SetFolderDetailDialog2(Shell parentShell, SetFolderDialog opener, String folder, String flag) {
		super(parentShell);
		this.shell = this.getShell();
		_folderOpener = opener;
		_folder = folder;
		_flag = flag;
	}
	
	/**********************************************************************
	 * Create contents of the dialog.
	 * @param parent
	 **********************************************************************/
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// A null layout means every child is placed by the absolute pixel bounds set below.
		container.setLayout(null);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(30, 70, 417, 234);
		
		txt_folder = new Text(composite_1, SWT.BORDER);
		txt_folder.setBounds(75, 0, 303, 21);
		
		Label lb2 = new Label(composite_1, SWT.NONE);
		lb2.setBounds(0, 3, 73, 15);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb2.setText("폴더 이름 : ");
		
		Label label = new Label(composite_1, SWT.NONE);
		label.setText("상품코드 : ");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label.setBounds(0, 66, 66, 15);
		
		// Multi-line input; okPressed splits its text into separate codes.
		txt_companyGoodsCd = new Text(composite_1, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.MULTI);
		txt_companyGoodsCd.setBounds(75, 63, 303, 127);
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setBounds(76, 196, 238, 15);
		lblNewLabel.setText("- 컴마(,) 또는 개행(enter)으로 구분해주세요.");
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label label_1 = new Label(composite_1, SWT.NONE);
		label_1.setText("- 검색 제외용 폴더는 이름 앞에 'NOT_'을 붙입니다.\n  (예시 : NOT_폴더1)");
		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_1.setBounds(76, 27, 331, 30);
		
		Button btn_excelSave = new Button(container, SWT.NONE);
		btn_excelSave.setText("엑셀저장");
		btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelSave.setBounds(10, 10, 97, 33);
		btn_excelSave.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});
		
		Button btn_excelUpload = new Button(container, SWT.NONE);
		btn_excelUpload.setText("엑셀 업로드");
		btn_excelUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btn_excelUpload.setBounds(113, 10, 104, 33);
		btn_excelUpload.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				uploadExcel();
			}
		});
		
		// Runs after the text fields exist, because init reads and sets them.
		init();
		
		return container;
	}
	
	/**********************************************************************
	 * 초기값을 설정합니다.
	 **********************************************************************/
	public void init() {
		try {
			// In "ADD" mode the user types a new folder name; otherwise the folder is fixed and
			// the cursor goes to the code field.
			if(_flag.equals("ADD")) {
				txt_folder.setFocus();
			} else {
				txt_folder.setEditable(false);
				txt_folder.setText(_folder);
				txt_companyGoodsCd.setFocus();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void saveExcel() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();  
		String fileSavePath = fileSelectionDialog.open();
		// A null path means the user cancelled the save dialog.
		if (fileSavePath == null)
			return;
		try {
			printFolderList(fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), _title, e.getMessage());
		}
	}
	
	/**
	 * Builds a one-sheet workbook with the two column titles on row index 1 and the folder name on
	 * row index 2, writes it to the chosen path, then offers to open it; returns -1 if the sheet
	 * could not be made, else 0.
	 */
	private int printFolderList(String fileSavePath) throws Exception {
		String newfile = fileSavePath;
		String prod11stmst_name[] = { 
				"폴더이름(검색제외:NOT_시작)"
				, "자체상품코드"
		};
		// Set while writing the headers, to the column whose title starts with the folder title;
		// with this array it becomes 0.
		int folderColIndex = -1;
		
		XSSFWorkbook workbook = new XSSFWorkbook();
		// Grey fill for the header row style below.
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());

		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.LEFT);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cs_center.setWrapText(true);
		
		Sheet prodmanager = workbook.createSheet("폴더상품코드");
		if (prodmanager == null)
			return -1;
		
		// 셀 스타일(내용 줄바꿈)
				XSSFCellStyle cs_wrap = workbook.createCellStyle();
				cs_wrap.setWrapText(true);
				
				Row row_head2 = prodmanager.createRow(1);
				row_head2.setHeightInPoints(100f);
				// Applies the grey, left-aligned, wrapping style as the header row's style.
				row_head2.setRowStyle(cs_center);
				
				for (int i = 0; i < prod11stmst_name.length; i++) {
					Cell cell = row_head2.createCell(i);
					cell.setCellValue(prod11stmst_name[i]);
					if(prod11stmst_name[i].startsWith("폴더이름(검색제외:NOT_시작)"))
						folderColIndex = i;
					// POI widths are in 1/256 of a character: 7000 is about 27 characters for the
					// folder column, 4000 about 15 for the code column.
					if(i==0)
						prodmanager.setColumnWidth(i, 7000);
					else
						prodmanager.setColumnWidth(i, 4000);	
				}
				
				// Prefills the folder name under its header so the user only needs to fill in
				// codes.
				if(folderColIndex >= 0) {
					Row row_folderName = prodmanager.createRow(2);
					Cell folderCell = row_folderName.createCell(folderColIndex);
					folderCell.setCellValue(_folder);
					folderCell.setCellStyle(cs_wrap);
				}
				
				FileOutputStream fileOut = new FileOutputStream(newfile);
				workbook.write(fileOut);
				fileOut.close();
				boolean retVal = MessageDialog.openQuestion(getShell(), _title, "폴더별 상품구성 양식을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");

				if(retVal) {
					// Opens the saved file with the system's registered editor for it.
					Desktop.getDesktop().edit(new File(fileSavePath));
				}
				
		return 0;
	}
	
	/**
	 * Lets checked exceptions from the dialogs escape without a throws clause.
	 */
	@SneakyThrows
	private void uploadExcel() {
		// The upload only adds codes; nothing already in the folder is removed.
		if (!questionDialog(_title, "엑셀 업로드 시 기존 데이터는 유지되며, 엑셀에 입력된 상품코드만 추가됩니다.\n\n계속 진행하시겠습니까?"))
			return;
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		String filePath = fileSelectionDialog.open();

		if (filePath == null)
			return;
		try {
			// The loading bar is closed by try-with-resources, even when an insert throws.
			try (IShopProgress it = new ShopLoadingBar(this.getShell());) {
				MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
				
				readExcelManager.loadData();
				
				// Reads the contents of sheet 0, passing 2 as the second argument; each row comes
				// back as a list of cell strings.
				List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);
				List<Object> datas = new ArrayList<>();
				
				int successCount = 0;
				
				for(List<String> list : sheetContents) {
					
					// Rows missing a folder or a code are skipped; a row with fewer than two cells
					// throws, which ends the upload in the catch below. Each row names its own
					// folder, so one file can fill several folders.
					if(list.get(0) == null || list.get(0).isEmpty() || list.get(1) == null || list.get(1).isEmpty())
						 continue;
					String folder = list.get(0);
					String company_goods_cd = list.get(1);
					int result2 = ShopCommonDao.get().insertShopprodfoldersByFolder(folder, company_goods_cd);
					if(result2 > 0)	{
						successCount++;
					}
				}
				// Counts only inserts that returned a positive result, not rows read.
				MessageDialog.openInformation(getShell(), "폴더구성", String.format("%s건 등록했습니다.", successCount));
				// Calls the parent's okPressed directly, so this class's field checks are bypassed
				// and the dialog just closes with OK.
				super.okPressed();
			}
		} catch(Exception e1) {
			MessageDialog.openError(getShell(), _title, "오류가 발생하였습니다. \n" + e1.getMessage());
			e1.printStackTrace();
		}
	}
	
	@Override
	@SneakyThrows
	protected void okPressed() {
		
		// A folder name is required only in "ADD" mode; in other modes init has already filled it.
		if(_flag.equals("ADD")) {
			if (txt_folder == null || txt_folder.getText().equals("")) {
				openInfoDialog(_title, "폴더 이름을 입력해주세요.");
				return;
			}
		}
		
		if (txt_companyGoodsCd == null || txt_companyGoodsCd.getText().equals("")) {
			openInfoDialog(_title, "상품코드를 입력해주세요.");
			return;
		}
		// The class matches runs of commas, CR, LF and a literal '?'. Example: "A1, B2\r\nC3"
		// splits into "A1", " B2", "C3", and the space is trimmed below.
		String[] codes = txt_companyGoodsCd.getText().split("[,\\r?\\n]+");
		int successCount = 0;
		try {
			try (IShopProgress it = new ShopLoadingBar(shell);) {
				for (String code : codes) {
					
					/**** 전처리 *****/
					String trimmed = code.trim();
					// A leading separator or a blank run yields empty pieces, which are skipped.
					if (trimmed.isEmpty())
						continue;
					
					// Reads the folder from the field, which in non-"ADD" mode holds _folder.
					int result = ShopCommonDao.get().insertShopprodfoldersByFolder(txt_folder.getText(), trimmed);
					
					
					if(result > 0) {
						successCount++;
					}
				
				}
				// Closes only when at least one insert succeeded; with zero successes the dialog
				// stays open so the input can be edited.
				if (successCount != 0) {
					MessageDialog.openInformation(getShell(), _title,
							String.format("%d건을 [%s]에 저장하였습니다.", successCount, txt_folder.getText()));
					
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), _title, "네이버 카테고리 API를 저장에 실패하였습니다.");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), _title, e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {		
		super.cancelPressed();
	}

	/**********************************************************************
	 * Create contents of the button bar.
	 * @param parent
	 **********************************************************************/
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		GridData gridData = new GridData();
        gridData.widthHint = 120;
        
		// Using OK_ID routes this "저장" button to okPressed, and CANCEL_ID below routes "닫기" to
		// cancelPressed.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,	"닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	/**********************************************************************
	 * Set the title of the dialog.
	 * @param newShell
	 **********************************************************************/
	@Override
	protected void configureShell(Shell newShell) {
		// Sets the window text from _title before the parent's configureShell runs.
		newShell.setText(_title);
		super.configureShell(newShell);
	}
	
}
