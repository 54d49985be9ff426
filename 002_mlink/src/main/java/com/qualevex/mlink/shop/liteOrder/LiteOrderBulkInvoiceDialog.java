/*
 * Lets the user pick an .xls or .xlsx file and, on OK, reads its first sheet into resultList,
 * which a caller fetches with getResultList after the dialog closes. okPressed opens the workbook
 * and skips row 0. It turns each of the first three cells into text through getCellValue and keeps
 * only rows with three values whose second and third are non-empty. A separate template button has
 * printList write an empty template workbook to a chosen path and then offers to open it. The
 * constructor flag only picks the window title and the OK button label.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.ui.CommandDialog;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class LiteOrderBulkInvoiceDialog extends CommandDialog {
	/**
	 * Holds the chosen file path; the field is read-only, so only btn_search_selectionEvent fills
	 * it, and okPressed treats an empty value as no file chosen.
	 */
	private Text text;
	private Button btnsearch;
	/**
	 * Each kept sheet row is appended here as three strings in column order, e.g. ["ORD1", "CJ",
	 * "123456"]; this class only adds entries and never clears them.
	 */
	private List<List<String>> resultList = new ArrayList<List<String>>();
	
	public List<List<String>> getResultList(){
		return resultList;
	}
	
	private String title = "";
	private String buttonName = "";

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public LiteOrderBulkInvoiceDialog(Shell parentShell, boolean isModify) {
		super(parentShell);
		
		// Both labels are set here so that configureShell and createButtonsForButtonBar, which run
		// later when the dialog is opened, already see them; title also heads the read-error
		// dialog.
		title = !isModify? "송장일괄등록" : "송장일괄수정";
		buttonName = !isModify? "일괄 등록" : "일괄 수정";
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 15;
		layout.marginHeight = 15;
		layout.verticalSpacing = 12;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		container.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		// 안내문구 Composite
		Composite infoBox = new Composite(container, SWT.BORDER);
		infoBox.setLayoutData(new GridData(GridData.FILL, SWT.TOP, true, false));
		GridLayout infoLayout = new GridLayout(1, false);
		infoLayout.marginWidth = 10;
		infoLayout.marginHeight = 8;
		infoBox.setLayout(infoLayout);
		infoBox.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));

		Label guideLabel1 = new Label(infoBox, SWT.WRAP);
		guideLabel1.setText("엑셀 파일의 1열에는 쇼핑몰 주문번호, 2열에는 배송사명, 3열에는 송장번호를 입력해 주세요.");
		guideLabel1.setBackground(infoBox.getBackground());

		Label guideLabel2 = new Label(infoBox, SWT.WRAP);
		guideLabel2.setText("첫 번째 시트의 2번째 행부터 데이터를 읽어 사용합니다. 3열 이후의 값은 읽지 않습니다");
		guideLabel2.setBackground(infoBox.getBackground());

		Label guideLabel4 = new Label(infoBox, SWT.WRAP);
		guideLabel4.setText("필요 하신경우 양식 다운을 하여 입력 후에 업로드 하시면 됩니다.");
		guideLabel4.setBackground(infoBox.getBackground());

		// 파일 선택 Composite
		Composite fileRow = new Composite(container, SWT.NONE);
		fileRow.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
		fileRow.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		GridLayout fileLayout = new GridLayout(3, false);
		fileLayout.marginWidth = 0;
		fileLayout.marginHeight = 5;
		fileLayout.horizontalSpacing = 8;
		fileRow.setLayout(fileLayout);

		Label lblNewLabel = new Label(fileRow, SWT.NONE);
		lblNewLabel.setText("파일 경로:");
		lblNewLabel.setBackground(fileRow.getBackground());

		text = new Text(fileRow, SWT.BORDER | SWT.READ_ONLY);
		GridData gdText = new GridData(GridData.FILL, GridData.CENTER, true, false);
		gdText.widthHint = 300; 
		text.setLayoutData(gdText);

		btnsearch = new Button(fileRow, SWT.PUSH);
		btnsearch.setText("찾기");
		btnsearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		GridData gdBtn = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		gdBtn.widthHint = 70;
		gdBtn.heightHint = 24;
		btnsearch.setLayoutData(gdBtn);

		btnsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_search_selectionEvent();
			}
		});

		return container;
	}
	/**
	 * Opens the shared Excel file chooser limited to .xls and .xlsx; a cancel returns null and
	 * leaves any earlier path in the field unchanged.
	 */
	private void btn_search_selectionEvent( ) {
		
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		fileSelectionDialog.setFilterExtensions(new String[] {"*.xls", "*.xlsx"});
		
		String file_path = fileSelectionDialog.open();
		
		// 선택을 취소한 경우
		if (file_path == null) {
			return;
		}
		
		text.setText(file_path);
	}
	@Override
	protected void okPressed() {
		
		try {
			
			String fileSavePath = text.getText();
			
			// An empty path shows a hint and returns without calling super.okPressed, so the
			// dialog stays open.
			if(fileSavePath.equals("")) {
				MessageDialog.openInformation(this.getShell(), "파일 경로 입력", "찾기로 파일 경로를 검색해주세요.");
				btnsearch.setFocus();
				return;
			}
			
			File sourceFile = new File(text.getText());
			try (FileInputStream fis = new FileInputStream(sourceFile)) {
			Workbook workbook; 
			// The format is chosen by suffix alone: a name ending exactly in ".xlsx" uses XSSF,
			// and anything else, including ".XLSX", is parsed as the older binary format.
			if(text.getText().endsWith(".xlsx")) {
				workbook = new XSSFWorkbook(fis);
			}else {
				workbook = new HSSFWorkbook(fis);
			}
			try {
			Sheet sheet = workbook.getSheetAt(0);
			List<String> rowData;
			
			// Only rows that exist in the file are visited, so blank rows in between never reach
			// the checks below; row 0 is skipped by its index, not by being the first row visited.
			for(Row row : sheet) {
				// 첫 번째 행은 변수명이므로 생략
				if(row.getRowNum() == 0) {
					continue;
				}
				
				// 셀 값들을 읽는다.
				rowData = new ArrayList<String>();
				
				// Only existing cells are visited, in column order, so a missing cell among the
				// first three shortens rowData instead of leaving a gap, and that row then fails
				// the size check below.
				for(Cell cell : row) {
					// 4번째 열부터는 읽지 않는다.
					if(cell.getColumnIndex() > 2) {
						break;
					}
					
					rowData.add(getCellValue(cell));
				}
				
				// 빈 행 생략. 항목이 3개가 아니거나 배송사명 또는 송장번호가 없으면 생략.
				if(rowData.size() == 3 && rowData.get(1).isEmpty() == false && rowData.get(2).isEmpty() == false) {
					resultList.add(rowData);
				}
			}
			
			// The dialog closes with OK only after every row has been read. An exception anywhere
			// above leaves it open and shows the error.
			} finally {
				workbook.close();
			}
			}
			super.okPressed();
			
		} catch (Exception e) {
			// Any failure from opening the stream to parsing ends here; rows appended before the
			// failure remain in resultList.
			MessageDialog.openError(getShell(), title, "엑셀 파일을 읽지 못했습니다.\n" + e.getMessage());
		}
	}

	/**
	 * Turns one cell into text: the string "Unknown" counts as empty, and booleans become "true"
	 * or "false". Formula, blank and all other types give an empty string, so an invoice number
	 * computed by a formula is read as missing.
	 */
	private String getCellValue(Cell cell) {
		switch (cell.getCellType()) {
		case Cell.CELL_TYPE_STRING:
			if(cell.getStringCellValue().equals("Unknown")) {
				return "";
			}else {
				return cell.getStringCellValue();
			}
			
		case Cell.CELL_TYPE_BOOLEAN:
			return String.valueOf(cell.getBooleanCellValue());
			
		case Cell.CELL_TYPE_NUMERIC:
			// The numeric value is cast to long. This drops the fraction (12345.9 becomes "12345")
			// and saturates above the long range.
			double d = cell.getNumericCellValue();
			// Without the cast, String.valueOf(double) would give "1.23456789012E11" for the
			// invoice number 123456789012; the long gives "123456789012".
			long n = (long)d;
			return String.valueOf(n);
				
		case Cell.CELL_TYPE_FORMULA:
			break;
		default:
			break;
		}
		
		return "";
	}
	
	/**
	 * Writes a one-sheet template whose first row holds three instruction headers matching the
	 * columns okPressed reads, then asks whether to open it. A path ending in ".xls" gets the
	 * binary format, and any other path, whatever its suffix, gets .xlsx content. Exceptions from
	 * writing or opening go to the caller, which shows them in an error dialog.
	 */
	private void printList(String fileSavePath) throws Exception {

		String newfile = fileSavePath;
		
		String[] name = {"아래에 주문번호를 입력해주세요", "아래에 택배사를 입력해주세요", "아래에 송장번호를 입력해주세요"};

		if (newfile.endsWith(".xls")) {

			HSSFWorkbook workbook00 = new HSSFWorkbook();
			CellStyle csCenter = workbook00.createCellStyle();
			csCenter.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
			csCenter.setWrapText(true);

			Sheet prodmanager0 = workbook00.createSheet("송장 업로드 양식");
			Row row_head0 = prodmanager0.createRow(0);
			row_head0.setHeightInPoints(40);

			for (int i = 0; i < name.length; i++) {
				Cell cell = row_head0.createCell(i);
				cell.setCellValue(name[i]);
				cell.setCellStyle(csCenter);
				// Column width is counted in 1/256 of a character, so 8000 is about 31 characters.
				prodmanager0.setColumnWidth(i, 8000);
			}

			try (FileOutputStream out = new FileOutputStream(newfile)) {
				workbook00.write(out);
			}
		} else {
			XSSFWorkbook workbook00 = new XSSFWorkbook();
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
			XSSFCellStyle cs_center = workbook00.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.CENTER);
			cs_center.setFillForegroundColor(color_pass);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			cs_center.setWrapText(true);

			Sheet prodmanager = workbook00.createSheet("송장 업로드 양식");
			Row row_head0 = prodmanager.createRow(0);
			row_head0.setHeightInPoints(40);
			row_head0.setRowStyle(cs_center);

			for (int i = 0; i < name.length; i++) {
				Cell cell = row_head0.createCell(i);
				cell.setCellValue(name[i]);
				prodmanager.setColumnWidth(i, 8000);
			}

			try (FileOutputStream out = new FileOutputStream(newfile)) {
				workbook00.write(out);
			}
		}
		boolean retVal = MessageDialog.openQuestion(this.getShell(), "양식 다운",
				"업로드 양식을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");

		if (retVal) {
			// Desktop.edit hands the file to the system's associated editing application; if the
			// platform cannot do this it throws, and the message reaches the caller's error
			// dialog.
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The template button does its work in its own listener, which asks for a save path and
		// passes it to printList; canceling the chooser does nothing.
		Button btn_excelSave = createButton(parent, 7, "양식 다운", false);
		btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelSave.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileSelectionDialog = new FileDialog(YDMAPluginUtils.getShell(), SWT.SAVE);
				String[] filters = { "*.xls", "*.xlsx" };
				fileSelectionDialog.setFilterExtensions(filters);

				String fileSavePath = fileSelectionDialog.open();

				if (fileSavePath == null) {
					return;
				}

				try {
					printList(fileSavePath);
				} catch (Exception ex) {
					MessageDialog.openError(getShell(), "엑셀 양식 다운", ex.getMessage());
				}
			}
		});

		Button btn_ok = createButton(parent, OK, buttonName, false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));

		Button btn_cancel = createButton(parent, CANCEL, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(title);
		super.configureShell(newShell);
		
	}
	@Override
	protected Point getInitialSize() {
		return new Point(580, 245);
	}

}
