/*
 * A modal dialog that builds Excel pick-up lists grouped by courier for one brand, one upload date
 * and a range of sequence numbers. okPressed reads the form, fetches rows from PickupDao, and
 * groups them by the courier file code at field 24. Each group then goes to
 * printExpPickupListForLotte or printExpPickupList, and each call writes one .xlsx file. Both
 * writers split rows into sheets by the normalized mall code at field 25. printExpPickupList also
 * routes each row to a courier sheet by its amount and delivery area, using the excelProcess*
 * helpers to fill the header row and data rows.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMACommonCode;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.CommonDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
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

public class PickupExpListDialog extends CommandDialog {
	
	/**
	 * Public identifier string for this dialog; it is not read anywhere in this class.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.ExpPickupList.ID"; //$NON-NLS-1$
    /**
     * Used both as the shell title and as the title of every message box the dialog opens.
     */
    String TITLE = "택배사별 피킹리스트";
	DateTime dt_orddt;
	Combo cb_ordseq;
	Combo cb_eordseq;
	Combo cb_exp;
	private Combo cb_brands;  // 화주사 콤보
	/**
	 * Wraps cb_brands and maps each visible brand name to its numeric code; okPressed reads the
	 * code back through getSelectionValue.
	 */
	public BrandCombo bcb_brands;
	private Button btn_ok;
	private Button btn_cancel;

	public PickupExpListDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The two bordered composites nest the form; the fill-grabbing empty composites above and
		// below the two-column form keep it vertically centred as the dialog resizes.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite containerx = new Composite(container, SWT.BORDER);
		containerx.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		containerx.setLayout(new GridLayout(1, false));

		Composite composite_2 = new Composite(containerx, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Composite composite = new Composite(containerx, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setLayout(new GridLayout(2, false));

		Label label = new Label(composite, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText("화주사(회사)");
		
		// 화주사 콤보
		cb_brands = new Combo(composite, SWT.NONE);
		// The placeholder sits at index 0 before any brand is added, so setBrandNameCheck's
		// entries come after it.
		cb_brands.setItems(new String[] {"회사선택"});
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

				
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setAlignment(SWT.RIGHT);
		lblNewLabel.setText("업로드일자");
		
		dt_orddt = new DateTime(composite, SWT.BORDER);
		dt_orddt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("시작 차수");
		
		// Read-only combos, so seq and eseq in okPressed are always one of the five listed items,
		// never free text.
		cb_ordseq = new Combo(composite, SWT.READ_ONLY);
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 40;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		cb_ordseq.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_ordseq.select(0);
		// Picking a start sequence copies the same index into the end combo, so the range starts
		// as a single sequence (e.g. start 3 gives 3..3).
		cb_ordseq.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				refEndOrderSeqCheck(cb_ordseq.getSelectionIndex());
			}
		});

		Label label_1 = new Label(composite, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_1.setText("종료 차수");
		
		cb_eordseq = new Combo(composite, SWT.READ_ONLY);
		GridData gd_cb_eordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_eordseq.widthHint = 40;
		cb_eordseq.setLayoutData(gd_cb_eordseq);
		cb_eordseq.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_eordseq.select(0);
		// Only the end combo is validated against the start; changing the end below the start
		// shows a message.
		cb_eordseq.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				refOrderSeqCheck();
			}
		});
		
		// Bottom spacer matching composite_2 above the form.
		Composite composite_1 = new Composite(containerx, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));	
		
		// 화주사 정보 셋팅
		this.setBrandNameCheck();
				
		return container;
	}
	
	/**
	 * Index-based copy works because both combos hold the same item list in the same order.
	 */
	private void refEndOrderSeqCheck(int idx) {
		cb_eordseq.select(idx);
	}
	
	/**
	 * Compares selection indexes, not item text; with identical item lists this equals comparing
	 * the sequence numbers. The combo values are left unchanged after the message.
	 */
	private void refOrderSeqCheck() {
		if (cb_ordseq.getSelectionIndex() > cb_eordseq.getSelectionIndex()) {
			MessageDialog.openInformation(getShell(), "온라인할당관리",
					"종료차수가 시작차수보다 큽니다 다시 입력해주세요");
			return;
		}
	}
	
	/**
	 * Fills the brand combo from the session's brand list; any exception is only printed, leaving
	 * the combo with just the placeholder.
	 */
	private void setBrandNameCheck() {

		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			// Index 1 is the first slot after the placeholder added in createDialogArea.
			bcb_brands.selectIdex(1); // BrandGrp 화주사 콤보
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
		
	// 롯데 택배
	private int printExpPickupListForLotte(String dateStr, String seq, String expfilecd, List<List<String>> sheetContents) throws Exception {
		
		// Output folder comes from the pick-up export path property resolved against the
		// application path; the same scheme is used by printExpPickupList, so both writers put
		// files side by side.
		String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
		String newfile = pickupexpPath + File.separator + expfilecd + ".xlsx";
		// Appends date and sequence label to the file name, e.g. expfilecd "X" with seq "오전" gives
		// X_<dateStr>_오전.xlsx in the export folder.
		newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
		
		// Index i of this array names field i of each data row; fields 0 to 19 line up with these
		// titles.
		String[] headerColumns = new String[]{"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
				"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", 
				"사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"};
		
		// Collects the mall code from field 25 of every row; the HashSet below keeps one entry per
		// distinct value, and sheet order follows HashSet iteration, not input order.
		List<String> expcdnm = new ArrayList<>();
		for(List<String> tempList : sheetContents) {
			expcdnm.add(tempList.get(25)); //자사몰코드
		}
		//중복값 제거
		List<String> uniqueItems = new ArrayList<>(new HashSet<>(expcdnm));
		
		//엑셀 파일 생성
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		
		// cellStyle 정의
		XSSFCellStyle cs_left = workbook.createCellStyle();
		cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);		
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		// One pass over all rows per distinct mall code, so the cost is rows × distinct codes.
		for(String sheetName : uniqueItems) {

			// 자사몰 코드 명 없을 때 셋팅
			sheetName = sheetName.replace(" ", "");
			// Spaces are removed and an empty code becomes "기타", so codes differing only by spaces
			// land on the same sheet; the same normalization is applied to each row below so names
			// compare equal.
			if("".equals(sheetName) || sheetName.length() == 0) sheetName = "기타";
			
			// getSheet first, because two raw codes can normalize to one name and createSheet
			// would fail on a duplicate name.
			Sheet sheet = workbook.getSheet(sheetName);
			if(sheet == null){
				sheet = workbook.createSheet(sheetName);
			}

			if(sheet == null) {
				return -1;
			}
			
			Cell cell = null;
			
			// 헤더 정보 설정
			Row row_head = sheet.createRow(0);
			int headerCellIdx = 0;
			for(int i=0; i < headerColumns.length; i++) {
				
				// Fields 0, 1 and 3 are left out, so 17 columns are written and field i (i ≥ 4)
				// lands in column i−3; field 2 is column 0.
				if(i == 0 || i == 1 || i == 3) continue;
				
				cell = row_head.createCell(headerCellIdx);
				cell.setCellValue(headerColumns[i]);
				
				// Widths are keyed by output column: column 1 (address) and 7 (item name) are
				// widest at 10000, column 8 gets 6000.
				if(headerCellIdx == 3) sheet.setColumnWidth(headerCellIdx, 3000);
				else if(headerCellIdx == 4 || headerCellIdx == 5) sheet.setColumnWidth(headerCellIdx, 2000);
				else if(headerCellIdx == 1 || headerCellIdx == 7) sheet.setColumnWidth(headerCellIdx, 10000);
				else if(headerCellIdx == 8) sheet.setColumnWidth(headerCellIdx, 6000);
				else sheet.setColumnWidth(headerCellIdx, 4000);
				
				cell.setCellStyle(cs_center);
				
				headerCellIdx++;
			}
			
			// Row indexes restart at 1 for each sheet, below the header row.
			int rowIdx = 1;
			for(List<String> rowContents : sheetContents) {
				
				String value_expcd = rowContents.get(25);
				
				// 자사몰 코드 명 없을 때 셋팅
				value_expcd = value_expcd.replace(" ", "");
				if("".equals(value_expcd) || value_expcd.length() == 0) value_expcd = "기타";
				
				// Only rows whose normalized code equals this sheet's name are written here.
				if(value_expcd.equals(sheetName)) {
					Row row = sheet.createRow(rowIdx);
					int cellIdx = 0;
					
					for(int i=0; i < headerColumns.length; i++) {
						
						if(i == 0 || i == 1 || i == 3) continue;
						
						Cell cell1 = row.createCell(cellIdx);
						String value = rowContents.get(i);
						
						// Field 9 is the payment column; the value "선불" is written as "신용",
						// anything else as is.
						if(i == 9) {
							if(rowContents.get(i).equals("선불")) value = "신용";
							else value = rowContents.get(i);
						}
						
						cell1.setCellValue(value);
						cell1.setCellStyle(cs_left);
						
						// Column indexes here use the output numbering (e.g. column 2 holds field
						// 5).
						if(cellIdx == 2 || cellIdx == 4 || cellIdx == 5 || cellIdx == 16) cell1.setCellStyle(cs_right);
						else if(cellIdx == 3 || cellIdx == 6 || cellIdx == 10 || cellIdx == 11) cell1.setCellStyle(cs_center);
						
						// set cellStyle
						XSSFCellStyle temp = workbook.createCellStyle();
						// A fresh style per cell: coral fill when the address in field 4 contains
						// "제주", else white. This style is set last, so it replaces the alignment
						// style chosen just above.
						if(rowContents.get(4).contains("제주")) {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.CORAL.getIndex());
							temp.setFillForegroundColor(color_temp);
						} else {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.WHITE.getIndex());
							temp.setFillForegroundColor(color_temp);
						}
						temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
						cell1.setCellStyle(temp);
						
						cellIdx++;
					}
					rowIdx++;
				}
			}	
		}
		
		// 엑셀 파일 쓰기
		FileOutputStream fileOut = new FileOutputStream(newfile);
		// The whole workbook is held in memory and written in one call; an IOException propagates
		// to okPressed, which shows its message.
		workbook.write(fileOut);
		fileOut.close();
		
		YDMAStringUtil.Print(expfilecd + " 출고 리스트 생성 종료");
		
		// Returns 0 on success and −1 only when a sheet could not be obtained; okPressed does not
		// read the result.
		return 0;
	}
	
	// 롯데 외
	@SuppressWarnings({ "deprecation", "unused" })
	private int printExpPickupList(String dateStr, String seq, String expfilecd, List<List<String>> sheetContents) throws Exception {
		
		// Supplies checkExpLocation, which classifies an address for the courier routing below.
		CommonDao commonDao = new CommonDao();
		
		String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
		String newfile = pickupexpPath + File.separator + expfilecd + ".xlsx";
		newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
		
		String[] headerColumns = new String[]{"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
					"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", 
					"사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"};
		
		// Column titles for the 14-column sheet filled by excelProcessCheonil; index positions
		// match that method's branches.
		String[] headerColumns_CHEONIL = new String[] {
				"받는사람", "전화번호", "휴대폰번호", "우편번호", "주소", "품명", "수량", "운임구분", "운송구분", 
				"배송메세지", "업체명", "주문번호", "거래처전화번호", "적용품명"};
		
		// Column titles for the 15-column sheet filled by excelProcessUnableAreaToExpress; its
		// branches cover indexes 0 to 13.
		String[] headerColumns_DAESIN = new String[] {
				"발화주전화", "발화주명", "수화주전화1", "수화주전화2", "수화주명", "우편번호", "수화주주소", "품명", "포장", "수량", "지불", "운송상품", "총운임", "품명", "집하소"};
		
		List<String> expcdnm = new ArrayList<>();
		for(List<String> tempList : sheetContents) 
		{
			expcdnm.add(tempList.get(25)); //자사몰코드
		}
		//중복값 제거
		List<String> uniqueItems = new ArrayList<>(new HashSet<>(expcdnm));
		
		//엑셀 파일 생성
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());
		
		// cellStyle 정의
		XSSFCellStyle cs_left = workbook.createCellStyle();
		cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);		
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
		
		// 프로그레스바 추가
		int Check = 0;
		
		// A Swing window with a progress bar, created hidden; it becomes visible once the first
		// matching row is counted and is hidden when the count reaches the row total.
		JFrame frame = new JFrame("엑셀파일 저장중....");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		JProgressBar bar = new JProgressBar();
		Container container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570, 80);
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();

		// Centres the 570×80 window: on a 1920×1080 screen it is placed at (960−285, 540−40) =
		// (675, 500).
		frame.setLocation( screen.width/2 - 285, screen.height/2 - 40);
		 
		frame.setVisible(false);
		
		
		// 대신택배 시트 정의
		Sheet sheetDEASIN = workbook.createSheet("대신택배");
		// The four fixed routing sheets are created up front, each with its header in row 0, so
		// they exist in every file even when they stay empty.
		if(sheetDEASIN == null) return - 1;
		
		// 대신택배 헤더 정보 설정
		this.excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);
		// Each routing sheet keeps its own next-row counter, starting below the header.
		int rowIdxDEASIN = 1;
		
		// 택배비 초과 시트
		Sheet sheetAmt = workbook.createSheet("택배비초과");
		if(sheetAmt == null) return - 1;
		
		// 택배비 초과 헤더 정보 설정
		this.excelProcessAmtNLotteHeader(headerColumns, sheetAmt);
		int rowIdxAmt = 1;
		
		// 롯데 3500원미만 시트
		Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
		if(sheetlotte == null) return - 1;

		// 롯데 3500원미만 헤더 정보 설정
		this.excelProcessAmtNLotteHeader(headerColumns, sheetlotte);
		int rowIdxlotte = 1;
		
		// 천일택배_신양식 시트
		Sheet sheetcheonil = workbook.createSheet("천일택배_신양식");
		if(sheetcheonil == null) return - 1;

		// 천일택배_신양식 헤더 정보 설정
		this.excelProcessCheonilHeader(headerColumns_CHEONIL, sheetcheonil);
		int rowIdxcheonil = 1;
		
		// 출고 리스트 생성
		for(String sheetName : uniqueItems) {
			
			// 자사몰 코드 명 없을 때 셋팅
			sheetName = sheetName.replace(" ", "");
			if("".equals(sheetName) || sheetName.length() == 0) sheetName = "기타";
			
			// Only for the shared file code "공용" is a per-mall sheet created here; rows themselves
			// are written to the routing sheets below.
			if(expfilecd.equals("공용")) {
				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null){
					sheet = workbook.createSheet(sheetName);
				}
				if(sheet == null) return - 1;
			}
			
			// Rows are matched against the current normalized mall code exactly as in
			// printExpPickupListForLotte.
			for(List<String> rowContents : sheetContents) {
				
				String value_expcd = rowContents.get(25); //자사몰코드
				
				// 자사몰 코드 명 없을 때 셋팅
				value_expcd = value_expcd.replace(" ", "");
				if("".equals(value_expcd) || value_expcd.length() == 0) value_expcd = "기타";
				
				// 매핑된 자사몰 코드와 sheetName이 일치할 때만 처리
				if(value_expcd.equals(sheetName)) {
					
					String address = "";
					address = rowContents.get(4); //주소
					
					// 수량 * 배송비가 50000 초과인 경우 택배비 초과 시트에 저장
					if(Integer.parseInt(rowContents.get(7)) * Integer.parseInt(rowContents.get(8)) > 50000) {
						// Fields 7 (quantity) and 8 (delivery fee) are parsed as ints; e.g. 3 ×
						// 20000 = 60000 > 50000 sends the row to the excess sheet. A non-numeric
						// value throws NumberFormatException up to okPressed.
						rowIdxAmt = this.excelProcess50000Uper(headerColumns, sheetAmt, rowIdxAmt, rowContents);
					} else {
						String checkStr = "";
						// Routing below applies only when the mall code is "천일택배"; rows with other
						// codes and a total of at most 50000 are written to no routing sheet and
						// only advance the progress count.
						if(value_expcd.equals("천일택배")) { // 천일택배
							/*******************택배 할당 프로세스*********************/
							// 배송비 3500원 미만은 롯데 시트, 배송 가능 지역이면 천일택배, 그 외는 대신택배로 처리
							if(Integer.parseInt(rowContents.get(8)) < 3500) { // 롯데 3500원 미만
								
								// The helper does not return the row index, so the counter is
								// advanced here; a fee of 3000 falls in this branch, a fee of 3500
								// does not.
								this.excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte,
										rowContents, address);
								rowIdxlotte++;
							} else {
								
								// 배송 지역 확인
								checkStr = commonDao.checkExpLocation(address);
								rowContents.get(2).equals("더굿세이브");
								// Any result other than "FALSE" or "PASS" from checkExpLocation
								// counts as a deliverable area for the 14-column sheet; those two
								// values send the row to the 15-column sheet.
								if(!"FALSE".equals(checkStr) && !"PASS".equals(checkStr)) 
								{	// 천일택배
									this.excelProcessCheonil(headerColumns_CHEONIL, workbook, sheetcheonil, rowIdxcheonil,
											rowContents, address);
									rowIdxcheonil++;
									
								} else { // 대신택배
									this.excelProcessUnableAreaToExpress(headerColumns_DAESIN, workbook, sheetDEASIN, rowIdxDEASIN,
											rowContents, address);
									rowIdxDEASIN++;
								}
							}
							/*################택배 할당 프로세스#######################*/
						}						
					}
					
					// Counts matched rows across all sheet names; every row matches exactly one
					// normalized name, so the count reaches sheetContents.size() on the last row.
					Check++;
					
					// The maximum is reset on every update; the window is hidden only when the
					// final row is counted.
					if(sheetContents.size() != Check){
						bar.setMaximum(sheetContents.size());
						bar.setValue(Check);
						bar.setStringPainted(true);
						frame.setVisible(true);
					} else {
						frame.setVisible(false);
					}
				}
				
			} // for(List<String> rowContents : sheetContents) end
		} // for(String sheetName : uniqueItems) end
		
		// 공용리스트 일 경우 전체 시트 생성 - > 모든 택배 내용 입력
		if(expfilecd.equals("공용")) {
			// For the shared file an "전체" sheet lists every row in input order, whatever its
			// routing.
			Sheet sheetAll = workbook.createSheet("전체");
			if(sheetAll == null) return - 1;
			
			this.excelProcessAmtNLotteHeader(headerColumns, sheetAll);
			int rowIdx = 1; // 전체 시트 입력 행
			Cell cell = null;
			for(List<String> rowContents : sheetContents) {
				Row row = sheetAll.createRow(rowIdx);

				// Starting at 1 drops field 0, so field i goes to column i−1 and columns line up
				// with the header from excelProcessAmtNLotteHeader.
				for(int i=1; i < headerColumns.length; i++) {
					
					cell = row.createCell(i-1);
					String value = rowContents.get(i);
					cell.setCellValue(value);
				}
				rowIdx++;
			}
		}
		
		// 엑셀 파일 쓰기
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();
		
		YDMAStringUtil.Print(expfilecd + " 출고 리스트 생성 종료");
		
		return 0;
	}

	/**
	 * Writes fields 1 to 19 into columns 0 to 18 of the given row, each cell with its own fill
	 * style: coral for addresses containing "제주", white otherwise. The caller owns and advances
	 * the row index.
	 */
	private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte, int rowIdxlotte,
			List<String> rowContents, String address) {
		
		Row row2 = sheetlotte.createRow(rowIdxlotte);
		Cell cell = null;
		
		// Same shift as the header helper, so values line up under the titles written by
		// excelProcessAmtNLotteHeader.
		for(int i=1; i < headerColumns.length; i++) {
			
			cell = row2.createCell(i-1);
			String value = rowContents.get(i);
			cell.setCellValue(value);
			
			// set cellStyle
			XSSFCellStyle temp = workbook.createCellStyle();
			
			if(address.contains("제주")) {
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.CORAL.getIndex());
				temp.setFillForegroundColor(color_temp);

			} else {
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp);
			}
			temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cell.setCellStyle(temp);
		}								
	}

	/**
	 * Maps source fields onto the 14-column layout: name from 2, phones from 5 and 6, postcode 3,
	 * address 4, quantity 7, payment 9, delivery type 13, message 11, mall 15, order number 14,
	 * applied item name 10. Column 12 is left without a value.
	 */
	private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil,
			int rowIdxcheonil, List<String> rowContents, String address) {
		
		Row row2 = sheetcheonil.createRow(rowIdxcheonil);
		Cell cell = null;
		
		for(int i=0; i < headerColumns_CHEONIL.length; i++) {
			
			if(i == 0) {
				cell = row2.createCell(i);
				String value = rowContents.get(2);
				cell.setCellValue(value);
				
			} else if(i == 1){
				cell = row2.createCell(i);
				String value = rowContents.get(5);
				cell.setCellValue(value);
				
			} else if(i == 2){
				cell = row2.createCell(i);
				String value = rowContents.get(6);
				cell.setCellValue(value);
				
			} else if(i == 3){
				cell = row2.createCell(i);
				String value = rowContents.get(3);
				cell.setCellValue(value);
				
			} else if(i == 4){
				cell = row2.createCell(i);
				String value = rowContents.get(4);
				cell.setCellValue(value);
				
			} else if(i == 5){
				// The item-name column joins a fixed prefix with the fee text, e.g. fee "4000"
				// gives "가구4000".
				cell = row2.createCell(i);
				String value = "가구";
				cell.setCellValue(value.concat(rowContents.get(8)));
				
			} else if(i == 6){
				cell = row2.createCell(i);
				String value = rowContents.get(7);
				cell.setCellValue(value);
				
			} else if(i == 7){
				cell = row2.createCell(i);
				String value = rowContents.get(9);
				cell.setCellValue(value);
				
			} else if(i == 8){
				cell = row2.createCell(i);
				String value = rowContents.get(13);
				cell.setCellValue(value);
				
			} else if(i == 9){
				cell = row2.createCell(i);
				String value = rowContents.get(11);
				cell.setCellValue(value);
				
			} else if(i == 10){
				cell = row2.createCell(i);
				String value = rowContents.get(15);
				cell.setCellValue(value);
				
			} else if(i == 11){
				cell = row2.createCell(i);
				String value = rowContents.get(14);
				cell.setCellValue(value);
				
			} else if(i == 13){
				cell = row2.createCell(i);
				String value = rowContents.get(10);
				cell.setCellValue(value);
				
			}
			
			// set cellStyle
			XSSFCellStyle temp = workbook.createCellStyle();
			
			
			if(address.contains("제주")) {
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.CORAL.getIndex());
				temp.setFillForegroundColor(color_temp);

			} else {
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp);
			}

			// 천일택배 컬럼별 정렬 셋팅			
			if(i == 7 || i == 8 || i == 19) temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			else if(i == 1 || i == 5 || i == 6 || i == 9 || i == 13 || i == 14) temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			else temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			
			// Every cell gets a new style object, so styles grow with rows × columns in the
			// workbook.
			temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cell.setCellStyle(temp);
			
		}								
	}

	/**
	 * Fills the 15-column layout with fixed sender values in columns 0 and 1, fixed packaging and
	 * service texts in 7, 8 and 11, an empty column 3, and receiver data from fields 5, 2, 3, 4,
	 * 7, 9 and 10.
	 */
	private void excelProcessUnableAreaToExpress(String[] headerColumns_DAESIN, XSSFWorkbook workbook, Sheet sheetDEASIN,
			int rowIdxDEASIN, List<String> rowContents, String address) {
		
		Row row2 = sheetDEASIN.createRow(rowIdxDEASIN);
		Cell cell = null;
		for(int i=0; i < headerColumns_DAESIN.length; i++) {
			
			if(i == 0) {
				cell = row2.createCell(i);
				// Literal sender values are written as text cells, not numbers.
				cell.setCellValue("15000000");

			} else if(i == 1) {
				cell = row2.createCell(i);
				cell.setCellValue("샘플상사");
			} else if(i == 2) {
				cell = row2.createCell(i);
				cell.setCellValue(rowContents.get(5));  // 받는사람 전화번호

			} else if(i == 3) {
				cell = row2.createCell(i);
				String value = "";
				cell.setCellValue(value);

			} else if(i == 4) {
				cell = row2.createCell(i);
				cell.setCellValue(rowContents.get(2));

			} else if(i == 5) {
				cell = row2.createCell(i);
				cell.setCellValue(rowContents.get(3));

			} else if(i == 6) {
				cell = row2.createCell(i);
				cell.setCellValue(rowContents.get(4));

			} else if(i == 7) {
				cell = row2.createCell(i);
				cell.setCellValue("가구");
			} else if(i == 8) {
				cell = row2.createCell(i);
				cell.setCellValue("박스");

			} else if(i == 9) {
				 cell = row2.createCell(i);
				cell.setCellValue(rowContents.get(7));  // 수량
				 
			} else if(i == 10) {
				cell = row2.createCell(i);
				cell.setCellValue(rowContents.get(9));  // 신용

			} else if(i == 11) {
				cell = row2.createCell(i);
				cell.setCellValue("택배");

			} else if(i == 12) {
				cell = row2.createCell(i);
				String value = "";
				// Freight total uses a per-item floor of 5000: fee 4000 × qty 2 gives 10000, fee
				// 6000 × qty 2 gives 12000.
				if(Integer.parseInt(rowContents.get(8)) < 5000)
					value = String.valueOf(5000 * Integer.parseInt(rowContents.get(7))); // 배송비
				else
					value = String.valueOf(Integer.parseInt(rowContents.get(8)) * Integer.parseInt(rowContents.get(7)));
				cell.setCellValue(value);

			} else if(i == 13){
				cell = row2.createCell(13);
				cell.setCellValue(rowContents.get(10));

			}
			
			// set cellStyle
			XSSFCellStyle temp = workbook.createCellStyle();
			
			if(address.contains("제주")) {
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.CORAL.getIndex());
				temp.setFillForegroundColor(color_temp);

			} else {
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp);
			}
			temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cell.setCellStyle(temp);

		}	
	}

	/**
	 * Writes the header row and sets widths: address column 4 at 10000, quantity column 6 at 2000,
	 * column 13 at 7000, others 3000.
	 */
	private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {
		Row row_head = sheetcheonil.createRow(0);

		for(int i=0; i < headerColumns_CHEONIL.length; i++) 
		{
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_CHEONIL[i]);
			if(i == 4) sheetcheonil.setColumnWidth(i, 10000);
			else if(i == 6) sheetcheonil.setColumnWidth(i, 2000);
			else if(i == 13) sheetcheonil.setColumnWidth(i, 7000);
			else sheetcheonil.setColumnWidth(i, 3000);
		}
	}

	/**
	 * Shared by the excess, low-fee and "전체" sheets; skips title 0 and shifts the rest left, so
	 * title i goes to column i−1 and the widths use that shifted index.
	 */
	private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
		Row row_head = sheetlotte.createRow(0);

		for(int i=1; i < headerColumns.length; i++) 
		{
			Cell cell = row_head.createCell(i-1);
			cell.setCellValue(headerColumns[i]);
			
			if(i == 4 || i == 10) sheetlotte.setColumnWidth(i-1, 10000);
			else if(i == 11) sheetlotte.setColumnWidth(i-1, 5000);
			else sheetlotte.setColumnWidth(i-1, 3000);
		}
	}

	/**
	 * Header for the 15-column sheet; receiver address column 6 is widest at 10000.
	 */
	private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {
		Row row_head = sheetDEASIN.createRow(0);

		for(int i=0; i < headerColumns_DAESIN.length; i++) 
		{
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_DAESIN[i]);
			
			if(i == 0 || i == 3) sheetDEASIN.setColumnWidth(i, 2000);
			else if(i == 6) sheetDEASIN.setColumnWidth(i, 10000);
			else if(i == 13) sheetDEASIN.setColumnWidth(i, 8000);
			else sheetDEASIN.setColumnWidth(i, 3000);
		}
	}

	/**
	 * Writes fields 1 to 19 shifted one column left with no styling.
	 */
	private int excelProcess50000Uper(String[] headerColumns, Sheet sheetAmt, int rowIdxAmt, List<String> rowContents) {
		
		Row row = sheetAmt.createRow(rowIdxAmt);
		Cell cell = null;
		for(int i=1; i < headerColumns.length; i++) {
			
			cell = row.createCell(i-1);
			String value = rowContents.get(i);
			cell.setCellValue(value);
		}
		// Unlike the other row helpers, this one returns the next free row index, and the caller
		// stores it back in rowIdxAmt.
		rowIdxAmt++;
		return rowIdxAmt;
	}

	@Override
	protected void okPressed() {
		
		// −1 is treated as no specific brand chosen, and processing stops before any query.
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		
		// The query uses the raw numeric start and end items; seq is only relabelled for file
		// names after the query.
		String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
		String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		String eseq = cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
		try {
			PickupDao dao = new PickupDao();
			// Each inner list is one order row; fields 24 (courier file code) and 25 (mall code)
			// must be present, since both writers index them directly.
			List<List<String>> sheetContents = dao.getExpPickupList(brandcd, dateStr, seq, eseq);
			if(sheetContents.size() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "입력정보와 일치하는  데이타가 없습니다.");
				return;
			}
		
			// Pre-seeding every known file code with an empty list keeps the key set complete;
			// codes found only in data are added in the loop below.
			List<String> expfileCodeList = YDMACommonCode.getAllExpfile();
			Hashtable<String, List<List<String>>> h_contents = new Hashtable<String, List<List<String>>>();
			for(String  expfile : expfileCodeList)
			{
				List<List<String>> list = new ArrayList<List<String>>();
				h_contents.put(expfile, list);
			}
			
			// Groups rows by field 24, preserving input order within each group.
			for(List<String> list : sheetContents) {
				String expfileCD = list.get(24);
				if(h_contents.get(expfileCD) == null){
					List<List<String>> tempList = new ArrayList<List<String>>();
					h_contents.put(expfileCD, tempList);
				}
				h_contents.get(expfileCD).add(list);
			}
			// Sorting the keys gives a stable file-generation order.
			Vector v = new Vector(h_contents.keySet());
			Collections.sort(v);
			
			// Sequence "1" and "2" become morning and afternoon labels in file names; 3 to 5 stay
			// numeric.
			if(seq.equals("1")) seq = "오전";
			else if(seq.equals("2")) seq = "오후";
			
			for (Enumeration e = v.elements() ; e.hasMoreElements();) 
			{
				String key = (String) e.nextElement();
				List<List<String>> list = h_contents.get(key); 
				// Known codes with no rows produce no file.
				if(list.size() == 0) continue;
				// The one code matched here gets the single-layout writer; every other code goes
				// through the routing writer.
				if("롯데택배".equals(key)) 
					printExpPickupListForLotte(dateStr, seq, key, list);
				else 
					printExpPickupList(dateStr, seq, key, list);
			}
			
			// Answering no closes the dialog; answering yes keeps it open for another run. Any
			// exception from the DAO or a writer skips this prompt and shows the exception message
			// instead.
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다. [" + dateStr + ", " + seq + "] \n" + "작업을 계속하시겠습니까?");
			if(!flag)
				super.cancelPressed();					
			
		} catch (Exception e) {			
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}			
	
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	/**
	 * Replaces the default button bar: OK becomes "출력" and Cancel becomes "닫기", neither as default
	 * button, each with an icon loaded from the plug-in.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_ok = createButton(parent, OK, "출력", false);
		btn_cancel = createButton(parent, CANCEL, "닫기", false);	
		
		Image OKImg = ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png");
		Image CANCELImg = ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png");
		btn_ok.setImage(OKImg);
		btn_cancel.setImage(CANCELImg);
	}
	
	/**
	 * Sets the title before delegating, as the title is the only change made here.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, wide enough for the two-column form.
		return new Point(467, 268);
	}

}
