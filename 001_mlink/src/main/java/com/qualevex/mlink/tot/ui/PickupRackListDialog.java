/*
 * Lets the user queue order ranges (order date, round, start number, end number) in a grid, then
 * writes a pick list sorted by rack into an Excel workbook built from a template.
 * bt_AddOrdPrintList and deleteOrdPrintList edit the grid's input list in place. On OK, okPressed
 * reads that list and the two checkbox pairs and joins the rows into one comma-separated key
 * string. It passes that string to PickupDao and hands the returned rows to printRackPickupList.
 * That method copies the template, places each row's values in the sheet using getStartIdx, and
 * saves the result.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.PickupDao;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class PickupRackListDialog extends CommandDialog {
	/**
	 * Public command identifier for this dialog; nothing inside the class reads it.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.RackPickupList.ID";
	/**
	 * Used both as the shell title in configureShell and as the title of every message box the
	 * dialog opens.
	 */
	String TITLE = "랙별 피킹리스트";
	private BrandCombo bcb_brands;
	Combo cb_brands;
	Button btn_printRuleOrd, btn_printRulePick;
	Button btn_deliveryParcel, btn_deliveryDirect;
	Button bt_ordDatedel, bt_ordDateAdd;

	GridTableViewer tableViewer_orderDateList;
	/**
	 * Each pair holds a header text and a width in pixels, kept as a string and parsed with
	 * Integer.parseInt when the columns are built. The order of the four columns matches the order
	 * in which bt_AddOrdPrintList adds values to a row list and in which MyLableProvider reads
	 * them back by column index.
	 */
	String[][] column_name = { { "주문일자", "130" }, { "차수", "50" }, { "번호시작", "150" }, { "번호종료", "150" } };
	private Button btn_ok, btn_cancel;

	public PickupRackListDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite containerx = new Composite(parent, SWT.NONE);
		containerx.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_containerx = new GridLayout(1, false);
		containerx.setLayout(gl_containerx);

		Composite container = new Composite(containerx, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// An empty strip 3 pixels high that only spaces the bordered container from the brand row.
		Composite composite_1 = new Composite(container, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_1.heightHint = 3;
		gd_composite_1.widthHint = 490;
		composite_1.setLayoutData(gd_composite_1);

		Composite composite_main = new Composite(container, SWT.NONE);
		composite_main.setLayout(new GridLayout(3, false));
		GridData gd_composite_main = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_main.widthHint = 365;
		composite_main.setLayoutData(gd_composite_main);

		Label lblNewLabel_2 = new Label(composite_main, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("화주사(회사)");

		// The combo starts with a single placeholder item at index 0 before BrandCombo wraps it.
		// setBrandNameCheck fills it later through bcb_brands, not through cb_brands directly.
		cb_brands = new Combo(composite_main, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_brands.widthHint = 75;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		Label label = new Label(composite_main, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText("출력기준");

		// The two print-rule checkboxes act as a pair. Their listeners call btnSelPrintRule1/2,
		// which keep exactly one of them checked, so okPressed can treat an unchecked order box as
		// allocation mode.
		btn_printRuleOrd = new Button(composite_main, SWT.CHECK);
		btn_printRuleOrd.setText("주문");
		btn_printRuleOrd.setSelection(true);
		btn_printRuleOrd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				btnSelPrintRule1();
			}
		});

		btn_printRulePick = new Button(composite_main, SWT.CHECK);
		btn_printRulePick.setText("할당");
		btn_printRulePick.setSelection(false);
		btn_printRulePick.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				btnSelPrintRule2();
			}
		});

		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		// composite_2 has no layout manager, so both buttons are placed by absolute setBounds
		// coordinates inside it.
		bt_ordDateAdd = new Button(composite_2, SWT.NONE);
		bt_ordDateAdd.setText("주문추가");
		bt_ordDateAdd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		bt_ordDateAdd.setBounds(299, 0, 85, 23);
		bt_ordDateAdd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				bt_AddOrdPrintList();
			}
		});

		bt_ordDatedel = new Button(composite_2, SWT.NONE);
		bt_ordDatedel.setText("주문삭제");
		bt_ordDatedel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		bt_ordDatedel.setBounds(390, 0, 85, 23);
		bt_ordDatedel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteOrdPrintList();
			}
		});

		// SWT.MULTI allows several rows to be selected, and deleteOrdPrintList removes all of them
		// in one call.
		tableViewer_orderDateList = new GridTableViewer(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		tableViewer_orderDateList.setRowHeaderLabelProvider(new GridTableRowHeaderLabelProvider());
		Grid table = tableViewer_orderDateList.getGrid();

		tableViewer_orderDateList.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
			}
		});

		table = tableViewer_orderDateList.getGrid();
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);

		// Each column stores its index as widget data and shares one header renderer configured
		// with the colour values set just above.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewer_x = new GridColumn(table, SWT.CENTER);
			tableViewer_x.setData((Integer) i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}

		// The input is a List of four-string row lists. MyContentProvider turns it into an array
		// of rows, and MyLableProvider reads a row's cell from the list position equal to the
		// column index.
		tableViewer_orderDateList.setContentProvider(new MyContentProvider());
		tableViewer_orderDateList.setLabelProvider(new MyLableProvider());

		Composite composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.CENTER, SWT.BOTTOM, true, false, 1, 1);
		gd_composite.widthHint = 501;
		composite.setLayoutData(gd_composite);

		Label label_2 = new Label(composite, SWT.NONE);
		label_2.setText("배송방법");
		label_2.setBounds(162, 11, 48, 15);

		// The delivery checkboxes form a second exclusive pair, kept in step by btnParcel and
		// btnDirect in the same way as the print-rule pair.
		btn_deliveryParcel = new Button(composite, SWT.CHECK);
		btn_deliveryParcel.setText("택배");
		btn_deliveryParcel.setSelection(true);
		btn_deliveryParcel.setBounds(216, 11, 45, 16);
		btn_deliveryParcel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				btnParcel();
			}
		});

		btn_deliveryDirect = new Button(composite, SWT.CHECK);
		btn_deliveryDirect.setText("직송");
		btn_deliveryDirect.setSelection(false);
		btn_deliveryDirect.setBounds(266, 11, 45, 16);
		btn_deliveryDirect.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				btnDirect();
			}
		});

		// Runs after bcb_brands has been created above, because setBrandNameCheck adds the brand
		// entries through it.
		setBrandNameCheck();

		initClaimReceive();

		return container;
	}

	void initClaimReceive() {

	}

	/**
	 * Keeps the pair exclusive: checking the order box clears the allocation box, and unchecking
	 * it checks the allocation box. The pair therefore never ends up both on or both off.
	 */
	protected void btnSelPrintRule1() {
		if(btn_printRuleOrd.getSelection()) {
			btn_printRulePick.setSelection(false);
		}else {
			btn_printRulePick.setSelection(true);
		}
	}

	protected void btnSelPrintRule2() {
		if(btn_printRulePick.getSelection()) {
			btn_printRuleOrd.setSelection(false);
		}else {
			btn_printRuleOrd.setSelection(true);
		}		
	}

	/**
	 * Same exclusive toggle as the print-rule pair, applied to the parcel/direct delivery
	 * checkboxes.
	 */
	protected void btnParcel() {
		if(btn_deliveryParcel.getSelection()) {
			btn_deliveryDirect.setSelection(false);
		}else {
			btn_deliveryDirect.setSelection(true);
		}
	}

	protected void btnDirect() {
		if(btn_deliveryDirect.getSelection()) {
			btn_deliveryParcel.setSelection(false);
		}else {
			btn_deliveryParcel.setSelection(true);
		}
	}

	/**
	 * Asks for the four values of one row through four input dialogs in sequence, then appends the
	 * row to the grid. A cancel at any prompt does not abort the method: that field keeps "" or
	 * the last value typed, and a row is still added.
	 */
	void bt_AddOrdPrintList() {
		String ordDateStr = "";
		InputDialog dlgGubun = new InputDialog(getShell(), "주문일자", "주문일자를 입력하세요. ", null, null);
		if (dlgGubun.open() == InputDialog.OK) {
			ordDateStr = dlgGubun.getValue();
		}
		String ordseq = "";
		InputDialog dlgOrdseq = new InputDialog(getShell(), "차수", "주문 차수를 입력하세요.", null, null);
		// Reopens the same dialog until the entry passes isNumber or the user cancels. For
		// example, typing "x" then "3" leaves ordseq = "3"; typing "x" then cancelling leaves
		// ordseq = "x".
		while (dlgOrdseq.open() == InputDialog.OK) {
			ordseq = dlgOrdseq.getValue();
			if (isNumber(ordseq)) {
				break;
			}
		}

		String seqS = "";
		InputDialog dlgSeqS = new InputDialog(getShell(), "시작번호", "시작번호를 입력하세요", null, null);
		while (dlgSeqS.open() == InputDialog.OK) {
			seqS = dlgSeqS.getValue();
			if (isNumber(seqS)) {
				break;
			}
		}

		String seqE = "";
		InputDialog dlgSeqE = new InputDialog(getShell(), "종료번호", "종료번호를 입력하세요", null, null);
		while (dlgSeqE.open() == InputDialog.OK) {
			seqE = dlgSeqE.getValue();
			if (isNumber(seqE)) {
				break;
			}
		}

		List<List<String>> content = new ArrayList();
		List<String> list = new ArrayList();
		list.add(ordDateStr);
		list.add(ordseq);
		list.add(seqS);
		list.add(seqE);

		// When the grid already has input, the new row is added to that same list object, so the
		// earlier rows stay. The fresh list is used only for the first row.
		List<List<String>> content2 = (List<List<String>>) tableViewer_orderDateList.getInput();
		if (content2 == null) {
			content.add(list);
		} else {
			content = content2;
			content.add(list);
		}
		tableViewer_orderDateList.setInput(content);
		tableViewer_orderDateList.refresh();

	}

	/**
	 * Accepts any text Double.parseDouble can parse, so "1.5" or "1e3" also return true. Null or
	 * unparsable text throws inside the try and yields false.
	 */
	public static boolean isNumber(String str) {
		boolean result = false;
		try {
			Double.parseDouble(str);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Removes the selected rows from the grid's input list in place and redraws the grid. With no
	 * selection it returns at once, before touching the input, which may still be null.
	 */
	void deleteOrdPrintList() {
		int[] selecedIdx = tableViewer_orderDateList.getGrid().getSelectionIndices();
		if (selecedIdx.length == 0) {
			return;
		}
		List<List<String>> content = (List<List<String>>) tableViewer_orderDateList.getInput();
		List<List<String>> delList = new ArrayList();
		for (int i = 0; i < selecedIdx.length; i++) {
			// Selection indices map directly to list positions because MyContentProvider shows the
			// rows in list order without sorting or filtering.
			List<String> list = content.get(selecedIdx[i]);
			delList.add(list);
		}
		// removeAll compares rows with List.equals. If two rows hold the same four values, both
		// are removed even when only one of them was selected.
		content.removeAll(delList);

		YDMAStringUtil.Print("content.size()===== " + content.size());
		if (content.size() == 0) {
			content = null;
		}
		tableViewer_orderDateList.refresh();
	}

	/**
	 * Loads the brand list from the session, adds each brand's name, code and display sequence to
	 * the BrandCombo, then selects index 1. Any exception is only printed, and the combo keeps
	 * whatever was added before the failure.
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
	 * Builds the output workbook in two passes. First the template file is copied unchanged to the
	 * output path. Then the copy is reopened and filled. Each sheetContents row holds a rack code,
	 * a level, a column position, and from index 3 onward the texts to place. Returns -1 as soon
	 * as a rack/level pair maps below row index 3, leaving the copied file unfilled. Otherwise it
	 * returns 0 after saving.
	 */
	private int printRackPickupList(String excelFileName, List<List<String>> sheetContents) throws Exception {
		String racktempPath = YDMASessonUtil
				.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.rackTempatePath"));
		String racktempFile = YDMAProperties.getInstance().getAppProperty("pickup.rackTempateFile");
		String templatefile = racktempPath + File.separator + racktempFile;
		String rackPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.rackPath"));
		String newfile = rackPath + File.separator + "SW_RACK_MAP.xlsx";
		// The output name is SW_RACK_MAP followed by excelFileName and then .xlsx, because replace
		// inserts the name just before the extension.
		newfile = newfile.replace(".xlsx", excelFileName + ".xlsx");

		// Writing the template workbook unchanged to newfile is what creates the output file that
		// is reopened and filled below.
		XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile)); // 파일 읽기
		FileOutputStream fileOut = new FileOutputStream(newfile);
		wb.write(fileOut); // 엑셀파일 복사
		fileOut.close();

		XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(newfile));
		XSSFSheet sheet = workbook.getSheetAt(0);
		// Row index 2, cell index 2 of the first sheet receives the file-name string as a heading.
		// This step needs that row to already exist in the template.
		sheet.getRow(2).getCell(2).setCellValue(excelFileName);

		for (List<String> rowContents : sheetContents) {
			String rackNo = rowContents.get(0);
			String neccd1 = "";
			int neccd2 = Integer.parseInt(rowContents.get(1));
			int neccd3 = Integer.parseInt(rowContents.get(2));
			// The racks "IV" and "IX" are mapped to the characters '1' and '2' so that getStartIdx
			// can switch on a single char. Any other code is switched on by its first character
			// only.
			if ("IV".equals(rackNo)) {
				neccd1 = "1";
			} else if ("IX".equals(rackNo)) {
				neccd1 = "2";
			} else {
				neccd1 = rackNo;
			}
			// getStartIdx returns a 0-based row index and also stores it in the startSheetRowIdx
			// field, which this assignment overwrites with the same value.
			startSheetRowIdx = getStartIdx(neccd1.charAt(0), neccd2);
			if (startSheetRowIdx < 3) {
				return -1;
			}

			XSSFRow row = sheet.getRow(startSheetRowIdx);
			// Rows missing from the template are skipped rather than created, so that rack/level's
			// texts are dropped.
			if (row == null) {
				continue;
			}

			// Each column position uses two sheet cells. Example: position 4 starts at cell 8, and
			// three texts at indexes 3, 4 and 5 go to cells 8, 9 and 10.
			int cellNo = neccd3 * 2;
			int contentIdx = 3;
			for (; contentIdx < rowContents.size(); contentIdx++) {
				String cellValue = rowContents.get(contentIdx);
				if (cellValue == null) {
					cellValue = "";
				}
				Cell cell = row.getCell(cellNo);
				// When a cell already has text, the new value is appended untrimmed. Several
				// sheetContents rows aimed at the same cell therefore accumulate. A newly created
				// cell gets the trimmed value.
				if (cell != null) {
					String cellGetVal = cell.getStringCellValue();
					cell.setCellValue(cellGetVal.concat(cellValue));
				} else {
					cell = row.createCell(cellNo);
					cell.setCellValue(cellValue.trim());
				}

				// 줄바꿈 계산
				XSSFCell xssfCell = row.getCell(cellNo);
				// Builds an AWT font with the cell style's font name and point size, always plain,
				// so that wrapping can be measured the way the text would lay out.
				XSSFFont cellFont = xssfCell.getCellStyle().getFont();
				// Format 폰트 스타일 적용
				int fontStyle = Font.PLAIN;
				java.awt.Font currFont = new java.awt.Font(cellFont.getFontName(), fontStyle,
						cellFont.getFontHeightInPoints());

				String cellText = cell.getStringCellValue();

				// 셀의 속성 Text와 Font 지정
				AttributedString attrStr = new AttributedString(cellText);
				attrStr.addAttribute(TextAttribute.FONT, currFont);
				// Graphics2D에서 측정할 때 참조되는 context
				FontRenderContext frc = new FontRenderContext(null, true, true);
				// 줄바꿈 계산하는 LineBreakMeasurer 생성
				LineBreakMeasurer measurer = new LineBreakMeasurer(attrStr.getIterator(), frc);

				// lineCnt starts at 1 and the loop adds one per wrapped segment. A non-empty text
				// that fits on one line therefore ends with 2, and a text that wraps into 3
				// segments ends with 4.
				int nextPos = 0;
				// lineCnt는 항상 1은 가지고 있어야함
				int lineCnt = 1;

				// 줄 폭으로 해당 열의 너비(픽셀)를 사용
				float columnWidthInPx = sheet.getColumnWidthInPixels(cellNo);

				// nextOffset returns the end of the next segment that fits in the column's pixel
				// width. Moving the measurer there advances through the whole text, one segment
				// per pass.
				while (measurer.getPosition() < cellText.length()) {
					nextPos = measurer.nextOffset(columnWidthInPx);
					lineCnt++;
					measurer.setPosition(nextPos);
				}

				// Only empty text leaves lineCnt at 1 and the height untouched. Otherwise the
				// height is the default row height × lineCnt × 2; for example, lineCnt 4 gives
				// eight default rows. Because each cell sets the height of the whole row, a later
				// cell in the same row replaces the height an earlier one set.
				if(lineCnt > 1) {
					row.setHeightInPoints(sheet.getDefaultRowHeightInPoints() * lineCnt * 2);
				}
				cellNo++;
			}
		}
		/// 저장
		fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		return 0;

	}

	@Override
	protected void okPressed() {
		// 1.브랜드명
		int brandcd = bcb_brands.getSelectionValue();
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// 출력기준
		String printOptionOA = "";
		if (btn_printRuleOrd.getSelection()) {
			printOptionOA = "주문기준";
		} else {
			printOptionOA = "할당기준";
		}
		// 배송방법
		String printOptionDir = "";
		if (btn_deliveryParcel.getSelection()) {
			printOptionDir = "택배";
		} else {
			printOptionDir = "직송";
		}

		// 입력 항목 데이타
		
		try {
			List<List<String>> content = (List<List<String>>) tableViewer_orderDateList.getInput();
			// The grid input is null until the first row is added. It is empty after every row is
			// deleted, because deleteOrdPrintList keeps the same list object.
			if (content == null || content.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "주문일자,차수가 입력되지 않았습니다.");
				return;
			}

			String excelFileName = "";
			// The file name starts with the chosen print rule and delivery method in parentheses.
			// Each row then appends its own "date_round(start-end)," segment.
			excelFileName = excelFileName.concat("(").concat(printOptionOA).concat("_").concat(printOptionDir).concat(")");

			String orderStr = "";
			// The company number from the session and the brand code are each zero-padded to 5
			// digits. For example, company "12" becomes "00012" and brand 7 becomes "00007".
			String strCompno = String.format("%05d", Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
			String strBrandcd = String.format("%05d", brandcd);
			for (List<String> cc : content) {
				if (printOptionOA.equals("주문기준")) {
					String strDate = cc.get(0); // orddt(8)

					// In order mode one key is compNo(5) + brand(5) + the date text as entered +
					// round(2) + start(5) + end(5). Example: round "3", start "1", end "250" give
					// "03", "00001", "00250". Any non-integer text, such as "1.5" accepted by
					// isNumber, makes parseInt throw, and the catch below shows the message.
					String strOrdSeq = String.format("%02d", Integer.parseInt(cc.get(1))); // ordsq (2)
					String strSeqStart = String.format("%05d", Integer.parseInt(cc.get(2)));
					int iSeqEnd = Integer.parseInt(cc.get(3));
					// An end number of 0 stands for the highest value, 99999, so a range like 1 to
					// 0 covers every number from 1 up.
					if (iSeqEnd == 0) {
						iSeqEnd = 99999;
					}
					String strSeqEnd = String.format("%05d", iSeqEnd);

					orderStr = orderStr.concat(strCompno).concat(strBrandcd).concat(strDate).concat(strOrdSeq)
							.concat(strSeqStart).concat(strSeqEnd).concat(",");
					excelFileName = excelFileName.concat(strDate).concat("_").concat(strOrdSeq).concat("(")
							.concat(strSeqStart).concat("-").concat(strSeqEnd).concat("),");

				} else if (printOptionOA.equals("할당기준")) {
					String strDate = cc.get(0); // orddt(8)

					String strOrdSeq = String.format("%02d", Integer.parseInt(cc.get(1))); // ordsq (2)
					// dd (2)
					String strDd = String.format("%02d", Integer.parseInt(cc.get(0).substring(6, 8)));

					// Allocation keys pad start and end to 6 digits, so an end of 0 becomes 99999
					// and is formatted as "099999".
					String strSeqStart = String.format("%06d", Integer.parseInt(cc.get(2)));
					int iSeqEnd = Integer.parseInt(cc.get(3));
					if (iSeqEnd == 0) {
						iSeqEnd = 99999;
					}
					String strSeqEnd = String.format("%06d", iSeqEnd);
					// The allocation key is compNo + brand + date + round(2) + then, for each
					// bound, day(2) + the round exactly as typed (unpadded) + the 6-digit number,
					// followed by a comma.
					orderStr = orderStr.concat(strCompno).concat(strBrandcd).concat(strDate).concat(strOrdSeq)
							.concat(strDd).concat(cc.get(1)).concat(strSeqStart).concat(strDd).concat(cc.get(1))
							.concat(strSeqEnd).concat(",");
					excelFileName = excelFileName.concat(strDate).concat("_").concat(strOrdSeq).concat("(")
							.concat(strSeqStart).concat("-").concat(strSeqEnd).concat("),");

				}
			}
			// Each row appended a trailing comma, and the content check above guarantees at least
			// one row, so cutting the last character removes exactly that final comma. The same
			// holds for excelFileName.
			orderStr = orderStr.substring(0, orderStr.length() - 1);
			excelFileName = excelFileName.substring(0, excelFileName.length() - 1);
			Date toDay = new Date();
			// Pattern "a" gives only the locale's AM/PM marker. Files printed in the same half of
			// a day with the same inputs therefore get the same name, and the later one overwrites
			// the earlier.
			SimpleDateFormat df = new SimpleDateFormat("a");
			excelFileName = excelFileName.concat("_").concat(df.format(toDay));

			List<List<String>> sheetContents = new ArrayList();

			PickupDao dao = new PickupDao();
			// Order mode sends both options and the key string to getRackProductList. Allocation
			// mode sends only the key string to getRackProductList1.
			if (content != null) {
				if (printOptionOA.equals("주문기준")) {
					sheetContents = dao.getRackProductList(printOptionOA, printOptionDir, orderStr);
				} else if (printOptionOA.equals("할당기준")) {
					sheetContents = dao.getRackProductList1(orderStr);
				}
			}

			// With no rows returned, no file is created, because printRackPickupList has not yet
			// run.
			if (sheetContents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "입력정보와 일치하는  자료가 없습니다.");
				return;
			}
			// Only -1 from printRackPickupList counts as failure. File and parsing errors instead
			// throw and reach the catch block.
			if (printRackPickupList(excelFileName, sheetContents) < 0) {
				MessageDialog.openInformation(getShell(), TITLE, "랙별픽업리스트 출력에 실패하였습니다.");
				return;
			}

			// Answering yes leaves the dialog open with the queued rows still listed, because
			// okPressed never calls super.okPressed. Answering no closes it through the cancel
			// path.
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "랙별픽업리스트을 출력하였습니다. [" + excelFileName + "] "
					+ "\n" + "작업을 계속하시겠습니까?");
			if (!flag) {
				super.cancelPressed();
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// With OK_ID and CANCEL_ID, the standard Dialog button handling sends the print button to
		// okPressed and the close button to cancelPressed.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "출력", false);
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before delegating to the superclass's configureShell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// A fixed starting size that fits the 490-pixel-wide layout hints used in
		// createDialogArea.
		return new Point(515, 421);
	}

	/**
	 * Holds the last row index computed by getStartIdx. printRackPickupList reads the value
	 * through its return and stores it back into this field.
	 */
	int startSheetRowIdx = 0;

	/**
	 * Maps a rack character, switched on by its character code, and a level number to a sheet row.
	 * The row number is then decremented to the 0-based index used by XSSFSheet.getRow. Racks A–E
	 * distinguish levels 3 and 2. F–W, Y and Z distinguish levels 5, 4, 3 and 2. X also
	 * distinguishes level 6. Any other level number takes the last branch of its rack. Example:
	 * 'B' with level 2 gives row 54 and returns 53.
	 */
	public int getStartIdx(char rackNo, int rackcd2) {
		switch (rackNo) {
		case 65: { // A
			if (rackcd2 == 3) {
				startSheetRowIdx = 16;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 22;
			} else {
				startSheetRowIdx = 28;
			}
			break;
		}
		case 66: { // B
			if (rackcd2 == 3) {
				startSheetRowIdx = 48;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 54;
			} else {
				startSheetRowIdx = 60;
			}
			break;

		}
		case 67: { // C
			if (rackcd2 == 3) {
				startSheetRowIdx = 80;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 86;
			} else {
				startSheetRowIdx = 92;
			}
			break;

		}
		case 68: { // D
			if (rackcd2 == 3) {
				startSheetRowIdx = 112;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 118;
			} else {
				startSheetRowIdx = 124;
			}
			break;

		}
		case 69: { // E
			if (rackcd2 == 3) {
				startSheetRowIdx = 144;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 150;
			} else {
				startSheetRowIdx = 156;
			}
			break;

		}
		case 70: { // F
			if (rackcd2 == 5) {
				startSheetRowIdx = 59;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 61;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 176;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 182;
			} else {
				startSheetRowIdx = 188;
			}
			break;

		}
		case 71: { // G
			if (rackcd2 == 5) {
				startSheetRowIdx = 70;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 72;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 208;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 214;
			} else {
				startSheetRowIdx = 220;
			}
			break;

		}
		case 72: { // H
			if (rackcd2 == 5) {
				startSheetRowIdx = 81;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 83;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 240;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 246;
			} else {
				startSheetRowIdx = 252;
			}
			break;

		}
		case 73: { // I
			if (rackcd2 == 5) {
				startSheetRowIdx = 92;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 94;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 272;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 278;
			} else {
				startSheetRowIdx = 284;
			}
			break;

		}
		case 74: { // J
			if (rackcd2 == 5) {
				startSheetRowIdx = 103;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 105;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 304;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 310;
			} else {
				startSheetRowIdx = 316;
			}
			break;

		}
		case 75: { // K
			if (rackcd2 == 5) {
				startSheetRowIdx = 114;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 116;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 336;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 342;
			} else {
				startSheetRowIdx = 348;
			}
			break;

		}
		case 76: { // L
			if (rackcd2 == 5) {
				startSheetRowIdx = 125;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 127;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 368;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 374;
			} else {
				startSheetRowIdx = 380;
			}
			break;

		}
		case 77: { // M
			if (rackcd2 == 5) {
				startSheetRowIdx = 136;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 138;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 400;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 406;
			} else {
				startSheetRowIdx = 412;
			}
			break;

		}
		case 78: { // N
			if (rackcd2 == 5) {
				startSheetRowIdx = 147;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 149;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 432;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 438;
			} else {
				startSheetRowIdx = 444;
			}
			break;

		}
		case 79: { // O
			if (rackcd2 == 5) {
				startSheetRowIdx = 158;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 160;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 464;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 470;
			} else {
				startSheetRowIdx = 476;
			}
			break;

		}
		case 80: { // P
			if (rackcd2 == 5) {
				startSheetRowIdx = 169;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 171;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 496;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 502;
			} else {
				startSheetRowIdx = 508;
			}
			break;

		}
		case 81: { // Q
			if (rackcd2 == 5) {
				startSheetRowIdx = 180;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 182;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 528;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 534;
			} else {
				startSheetRowIdx = 540;
			}
			break;

		}
		case 82: { // R
			if (rackcd2 == 5) {
				startSheetRowIdx = 191;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 193;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 560;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 566;
			} else {
				startSheetRowIdx = 572;
			}
			break;

		}
		case 83: { // S
			if (rackcd2 == 5) {
				startSheetRowIdx = 202;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 204;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 592;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 598;
			} else {
				startSheetRowIdx = 604;
			}
			break;

		}
		case 84: { // T
			if (rackcd2 == 5) {
				startSheetRowIdx = 213;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 215;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 624;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 630;
			} else {
				startSheetRowIdx = 636;
			}
			break;

		}
		case 85: { // U
			if (rackcd2 == 5) {
				startSheetRowIdx = 224;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 226;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 656;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 662;
			} else {
				startSheetRowIdx = 668;
			}
			break;

		}
		case 86: { // V
			if (rackcd2 == 5) {
				startSheetRowIdx = 235;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 237;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 688;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 694;
			} else {
				startSheetRowIdx = 700;
			}
			break;

		}
		case 87: { // W
			if (rackcd2 == 5) {
				startSheetRowIdx = 246;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 248;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 720;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 726;
			} else {
				startSheetRowIdx = 732;
			}
			break;

		}
		case 88: { // X
			if (rackcd2 == 6) {
				startSheetRowIdx = 257;
			} else if (rackcd2 == 5) {

				startSheetRowIdx = 259;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 261;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 758;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 764;
			} else {
				startSheetRowIdx = 770;
			}
			break;

		}
		case 89: { // Y
			if (rackcd2 == 5) {
				startSheetRowIdx = 270;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 272;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 790;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 796;
			} else {
				startSheetRowIdx = 802;
			}
			break;

		}
		case 90: { // Z
			if (rackcd2 == 5) {
				startSheetRowIdx = 282;
			} else if (rackcd2 == 4) {
				startSheetRowIdx = 284;
			} else if (rackcd2 == 3) {
				startSheetRowIdx = 822;
			} else if (rackcd2 == 2) {
				startSheetRowIdx = 828;
			} else {
				startSheetRowIdx = 834;
			}
			break;

		}
		// '1' is the character printRackPickupList substitutes for rack "IV". Level 2 gives row
		// 842 (index 841), and any other level gives 848.
		case 49: { // rack no 1 (IV)
			if (rackcd2 == 2) {
				startSheetRowIdx = 842;
			} else {
				startSheetRowIdx = 848;
			}
			break;

		}
		case 50: { // rack no 2 (IX)
			if (rackcd2 == 2) {
				startSheetRowIdx = 856;
			} else {
				startSheetRowIdx = 862;
			}
			break;

		}
		default: {
			break;
		}

		}
		// 시트 행 번호를 0부터 시작하는 row index로 변환
		return --startSheetRowIdx;
	}



	/**
	 * Row header provider for the grid. Every tooltip method only passes through to
	 * CellLabelProvider, and update leaves each header cell unchanged.
	 */
	private static class GridTableRowHeaderLabelProvider extends CellLabelProvider {
		public Image getToolTipImage(final Object object) {
			return super.getToolTipImage(object);
		}

		public String getToolTipText(final Object element) {
			return super.getToolTipText(element);
		}

		public Color getToolTipBackgroundColor(final Object object) {
			return super.getToolTipBackgroundColor(object);
		}

		public Color getToolTipForegroundColor(final Object object) {
			return super.getToolTipForegroundColor(object);
		}

		public org.eclipse.swt.graphics.Font getToolTipFont(final Object object) {
			return super.getToolTipFont(object);
		}

		public Point getToolTipShift(final Object object) {
			return super.getToolTipShift(object);
		}

		public boolean useNativeToolTip(final Object object) {
			return super.useNativeToolTip(object);
		}

		public int getToolTipTimeDisplayed(final Object object) {
			return super.getToolTipTimeDisplayed(object);
		}

		public int getToolTipDisplayDelayTime(final Object object) {
			return super.getToolTipDisplayDelayTime(object);
		}

		public int getToolTipStyle(final Object object) {
			return super.getToolTipStyle(object);
		}

		@Override
		public void update(final ViewerCell cell) {
		}

		protected void initialize(final ColumnViewer viewer, final ViewerColumn column) {
			super.initialize(viewer, column);
		}

		public void dispose(final ColumnViewer viewer, final ViewerColumn column) {
			super.dispose(viewer, column);
		}

	}


	
	/**
	 * Arrays are returned as they are and collections through toArray. Any other input, including
	 * the initial null, gives an empty array, so the grid shows no rows instead of failing.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public MyContentProvider() {
		}

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			if (inputElement instanceof Collection)
				return ((Collection) inputElement).toArray();
			return new Object[0];
		}
	}

	/**
	 * Supplies the cell text for each row and no images or colours. The null colour values leave
	 * the grid's defaults in place.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public MyLableProvider() {

		}

		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			// The element is one row list built by bt_AddOrdPrintList. Column index 0–3 picks
			// date, round, start or end, matching the order of column_name.
			value = rowContent.get(columnIndex);
			return value;
		}

		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

}
