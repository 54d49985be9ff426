/*
 * Lets the user pick a brand, an upload date and a start and end sequence, then hands those
 * choices to the OrderListManager that opened it when OK is pressed. createDialogArea builds the
 * widgets and fills the brand combo from the session's brand list. The start-sequence combo pushes
 * its choice onto the end-sequence combo, and both the end-combo listener and okPressed check that
 * the start index does not exceed the end index. A separate path, printPickupList, copies an Excel
 * template and writes rack rows into it. It uses getStartIdx, which keeps the last rack letter and
 * row index in fields between calls.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class OrderListUploadSelectDialog extends CommandDialog {
	public static String ID = "com.qualevex.mlink.tot.command.OrderListManage.ID";
	
	/**
	 * Receives the chosen date and sequence range in okPressed; also supplies the parent shell.
	 */
	OrderListManager opener;
	DateTime dt_orddt;
	Combo cb_ordseq;
	Combo cb_eordseq;
	private Combo cb_brands;
	public BrandCombo bcb_brands;
	
	public OrderListUploadSelectDialog(OrderListManager parentShell) {
		super(parentShell.getShell());
		this.opener = parentShell;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite containerx = new Composite(container, SWT.BORDER);
		containerx.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		containerx.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_1.heightHint = 31;
		composite_1.setLayoutData(gd_composite_1);
		
		Composite composite_main = new Composite(containerx, SWT.NONE);
		composite_main.setLayout(new GridLayout(2, false));
		GridData gd_composite_main = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_composite_main.widthHint = 414;
		composite_main.setLayoutData(gd_composite_main);
		
		Label lblNewLabel_1_1 = new Label(composite_main, SWT.NONE);
		lblNewLabel_1_1.setText("화주사(회사)");
		lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, true, 1, 1));
		
		cb_brands = new Combo(composite_main, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_brands.select(0);
		// BrandCombo wraps cb_brands, so brand items added later land in this combo after the
		// placeholder item set above.
		bcb_brands = new BrandCombo(cb_brands);
		
		Label lblNewLabel = new Label(composite_main, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setAlignment(SWT.RIGHT);
		lblNewLabel.setText("업로드일자");
		
		dt_orddt = new DateTime(composite_main, SWT.BORDER);
		dt_orddt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_1 = new Label(composite_main, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("시작 차수");
		
		cb_ordseq = new Combo(composite_main, SWT.READ_ONLY);
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 40;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		// The sixth item is at index 5, so okPressed passes 5 when it is chosen.
		cb_ordseq.setItems(new String[] {"1","2","3","4","5","전체"});
		cb_ordseq.select(0);
		cb_ordseq.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Moving the start sequence resets the end sequence to the same index, so start
				// never exceeds end right after this change.
				refEndOrderSeqCheck(cb_ordseq.getSelectionIndex());
			}
		});
		
		Label lblNewLabel_1_2 = new Label(composite_main, SWT.NONE);
		lblNewLabel_1_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1_2.setText("종료 차수");
		
		cb_eordseq = new Combo(composite_main, SWT.READ_ONLY);
		GridData gd_cb_eordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_eordseq.widthHint = 40;
		cb_eordseq.setLayoutData(gd_cb_eordseq);
		cb_eordseq.setItems(new String[] {"1","2","3","4","5","전체"});
		cb_eordseq.select(0);
		cb_eordseq.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only warns; the selection is not reverted, so okPressed repeats the same
				// comparison before accepting.
				refOrderSeqCheck();			
			}
		});
		
		Composite composite_2 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_2.heightHint = 24;
		composite_2.setLayoutData(gd_composite_2);
		
		// Runs last, after bcb_brands exists, because it adds items through that wrapper.
		setBrandNameCheck();

		return container;
	}
	
	private void refEndOrderSeqCheck(int idx) {
		cb_eordseq.select(idx);
	}
	
	private void refOrderSeqCheck() {
		if (cb_ordseq.getSelectionIndex() > cb_eordseq.getSelectionIndex()) {
			MessageDialog.openInformation(
					getShell(), 
					"주문내역관리",
					"종료차수가 시작차수보다 큽니다 다시 입력해주세요");
			return;		
		}		
	}
	
	/**
	 * Loads the brand list from the session and adds each entry's name, code and display order to
	 * the combo. It then selects index 1, the first entry after the placeholder. Any exception is
	 * only printed, which leaves the combo with just the placeholder.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);

			return;  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
			
	/**
	 * Writes pickup rows into a copy of the rack-map template and returns 0, or -1 when a row's
	 * rack letter maps to a row index below 4. The template is first saved under a new name, for
	 * example SW_RACK_MAP_<date>_<seq>(<time>).xlsx, then reopened and filled. Column 2 of each
	 * row holds the rack number, and columns 2 onward go into sheet cells 1, 2, 3 and so on. Rows
	 * missing from the template are skipped, and cells missing from the template row are left
	 * unset.
	 */
	private int printPickupList(String dateStr, String seq, List<List<String>> sheetContents) throws Exception {
		String templatefile = YDMASessonUtil.getAppPath() + "\\01.랙별픽업리스트\\template\\SW_RACK_MAP.xlsx";
		
		String newfile = YDMASessonUtil.getAppPath() + "\\01.랙별픽업리스트\\SW_RACK_MAP.xlsx";
		newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+"("+YDMATimeUtil.getCurrentTime()+").xlsx");
        XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(templatefile));
		
		// 출력파일 생성
        FileOutputStream fileOut = new FileOutputStream(newfile);
        wb.write(fileOut);
        fileOut.close();
        
        XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(newfile));        
        Sheet sheet = workbook.getSheetAt(0);
        
		for (int i = 0; i < sheetContents.size(); i++) {
			List<String> rowContents = sheetContents.get(i);
		
			String rackNo = rowContents.get(2);
			// Only the first character of the rack number is used; getStartIdx also advances its
			// stored state here, even for rows skipped below.
			startSheetRowIdx = getStartIdx(rackNo.charAt(0));		
			
			// A rack number that does not start with A to Z leaves the index at its earlier value;
			// on the first call that is -1, which stops the method before the final save.
			if (startSheetRowIdx < 4) {
				return -1;
			}
			
			Row row = sheet.getRow(startSheetRowIdx);
			
			if (sheet.getRow(startSheetRowIdx) == null) {
				continue;
			}
			
			int cellNo = 1;
			for (int contentIdx = 2; contentIdx < rowContents.size(); contentIdx++) {
				String cellValue = rowContents.get(contentIdx);
				
				if (cellValue == null) { cellValue = ""; }
				// A value of "(, )" is written as an empty cell, the same as null.
				if (cellValue.contentEquals("(, )")) { cellValue = ""; }

				Cell cell = row.getCell(cellNo);
				if (cell == null) {
				}
				else cell.setCellValue(cellValue);
				cellNo++;
			}
		}	
		
		// 출력파일 생성
        fileOut = new FileOutputStream(newfile);
        workbook.write(fileOut);
        fileOut.close();
        return 0;
	}
	
	
	@Override
	protected void okPressed() {
		// Start index must not exceed end index; otherwise the dialog stays open and nothing is
		// sent to the opener.
		if (cb_ordseq.getSelectionIndex() > cb_eordseq.getSelectionIndex()) {
			MessageDialog.openInformation(
					getShell(), 
					"주문내역관리",
					"종료차수가 시작차수보다 큽니다 다시 입력해주세요");
			return;		
		}
		
		try {
			// SWT DateTime months are 0-based (January is 0), so the opener gets the month in that
			// form.
			opener.setUploadDate(dt_orddt.getYear(), dt_orddt.getMonth(), dt_orddt.getDay());
			// Passes combo indices, not item text; index 0 stands for sequence "1".
			opener.setUploadSeq(cb_ordseq.getSelectionIndex(), cb_eordseq.getSelectionIndex());
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), "랙별픽업리스트출력-오류", e.getMessage());
		}
		// Runs even after an exception above, so the dialog closes after showing the error.
		super.okPressed();
	}	
	
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "조회", false);
	    btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
        btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
        btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(OrderListManager.TITLE);		
		super.configureShell(newShell);
	}	
	
	@Override
	protected Point getInitialSize() {
		return new Point(496, 286);
	}

	/**
	 * '@' is not a rack letter, so the first A to Z letter always takes the reset branch in
	 * getStartIdx.
	 */
	char prevRackNo = '@';
	/**
	 * Row index last returned by getStartIdx; printPickupList reads it and getStartIdx increments
	 * it for repeated letters.
	 */
	int startSheetRowIdx = -1;
	private Button btn_ok;
	private Object btn;
	private Button btn_cancel;
	
	/**
	 * Maps a rack letter to a sheet row: a new letter starts at 4 + 8 × (letter − 'A'), and the
	 * same letter as the last call moves one row down. For example, A, A, B gives 4, 5, 12. Any
	 * other character leaves the index unchanged but still becomes the remembered letter.
	 */
	public int getStartIdx(char rackNo) {
		switch (rackNo) {
		case 'A' :
			if (prevRackNo != rackNo) startSheetRowIdx = 4;
			else startSheetRowIdx++;
			break;
		case 'B' :
			if (prevRackNo != rackNo) startSheetRowIdx = 12;
			else startSheetRowIdx++;
			break;
		case 'C' :
			if (prevRackNo != rackNo) startSheetRowIdx = 20;
			else startSheetRowIdx++;
			break;
		case 'D' :
			if (prevRackNo != rackNo) startSheetRowIdx = 28;
			else startSheetRowIdx++;
			break;
		case 'E' :
			if (prevRackNo != rackNo) startSheetRowIdx = 36;
			else startSheetRowIdx++;
			break;
		case 'F' :
			if (prevRackNo != rackNo) startSheetRowIdx = 44;
			else startSheetRowIdx++;
			break;		
		case 'G' :
			if (prevRackNo != rackNo) startSheetRowIdx = 52;
			else startSheetRowIdx++;
			break;
		case 'H' :
			if (prevRackNo != rackNo) startSheetRowIdx = 60;
			else startSheetRowIdx++;
			break;
		case 'I' :
			if (prevRackNo != rackNo) startSheetRowIdx = 68;
			else startSheetRowIdx++;
			break;
		case 'J' :
			if (prevRackNo != rackNo) startSheetRowIdx = 76;
			else startSheetRowIdx++;
			break;
		case 'K' :
			if (prevRackNo != rackNo) startSheetRowIdx = 84;
			else startSheetRowIdx++;
			break;
		case 'L' :
			if (prevRackNo != rackNo) startSheetRowIdx = 92;
			else startSheetRowIdx++;
			break;			
		case 'M' :
			if (prevRackNo != rackNo) startSheetRowIdx = 100;
			else startSheetRowIdx++;
			break;
		case 'N' :
			if (prevRackNo != rackNo) startSheetRowIdx = 108;
			else startSheetRowIdx++;
			break;
		case 'O' :
			if (prevRackNo != rackNo) startSheetRowIdx = 116;
			else startSheetRowIdx++;
			break;
		case 'P' :
			if (prevRackNo != rackNo) startSheetRowIdx = 124;
			else startSheetRowIdx++;
			break;
		case 'Q' :
			if (prevRackNo != rackNo) startSheetRowIdx = 132;
			else startSheetRowIdx++;
			break;
		case 'R' :
			if (prevRackNo != rackNo) startSheetRowIdx = 140;
			else startSheetRowIdx++;
			break;		
		case 'S' :
			if (prevRackNo != rackNo) startSheetRowIdx = 148;
			else startSheetRowIdx++;
			break;
		case 'T' :
			if (prevRackNo != rackNo) startSheetRowIdx = 156;
			else startSheetRowIdx++;
			break;
		case 'U' :
			if (prevRackNo != rackNo) startSheetRowIdx = 164;
			else startSheetRowIdx++;
			break;
		case 'V' :
			if (prevRackNo != rackNo) startSheetRowIdx = 172;
			else startSheetRowIdx++;
			break;
		case 'W' :
			if (prevRackNo != rackNo) startSheetRowIdx = 180;
			else startSheetRowIdx++;
			break;
		case 'X' :
			if (prevRackNo != rackNo) startSheetRowIdx = 188;
			else startSheetRowIdx++;
			break;			
		case 'Y' :
			if (prevRackNo != rackNo) startSheetRowIdx = 196;
			else startSheetRowIdx++;
			break;
		case 'Z' :
			if (prevRackNo != rackNo) startSheetRowIdx = 204;
			else startSheetRowIdx++;
			break;
		}
		
		prevRackNo = rackNo;
		return startSheetRowIdx;	
	}
}
