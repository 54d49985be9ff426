/*
 * Builds pickup-list Excel workbooks, one per courier file code, from the orders of one brand, one
 * upload date and a range of order rounds. The dialog area collects the brand, the date and the
 * start and end rounds. okPressed loads rows from PickupDao, groups them by the file code in
 * column 24, and writes one .xlsx file per non-empty group in sorted key order, through
 * printExpPickupListForLotte or printExpPickupList. Each row is a list of strings read by fixed
 * positions, up to index 25, so every row must hold at least 26 entries. Both writers split rows
 * into sheets by the carrier name in column 25 and tint cells for addresses containing 제주.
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

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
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

	/**
	 * Modal dialog whose OK button ("출력") generates the files and whose cancel button ("닫기")
	 * closes it; TITLE is reused as the shell text and as the caption of every message box.
	 */
	public class PickupExpListDialog2 extends CommandDialog {
		public static String ID="com.qualevex.mlink.tot.command.ExpPickupList.ID";
		String TITLE="택배사별 피킹리스트";
		/**
		 * Upload date picker; okPressed turns it into the date string passed to the DAO and used
		 * in every file name.
		 */
		DateTime dt_orddt;
		/**
		 * Start and end round combos both hold the items 1 to 5, and the selected item text is
		 * sent to the DAO as the round range; cb_brands is wrapped by bcb_brands, which maps the
		 * visible brand names to brand codes.
		 */
		Combo cb_ordseq;	Combo cb_eordseq;	Combo cb_exp; private Combo cb_brands;

		public BrandCombo bcb_brands;
		
		private Button btn_ok;		private Button btn_cancel;
		public PickupExpListDialog2(Shell parentShell) {
			super(parentShell);
		}
		@Override
		protected Control createDialogArea(Composite parent) {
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

			// Starts with the single placeholder item at index 0 so the combo shows a prompt
			// before setBrandNameCheck appends the real brands.
			cb_brands = new Combo(composite, SWT.NONE);
			cb_brands.setItems(new String[] {"회사선택"});
			cb_brands.select(0);
			bcb_brands=new BrandCombo(cb_brands);
			
			Label lblNewLabel = new Label(composite, SWT.NONE);
			lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
			lblNewLabel.setAlignment(SWT.RIGHT);
			lblNewLabel.setText("업로드일자");
			
			dt_orddt = new DateTime(composite, SWT.BORDER);
			dt_orddt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			
			Label lblNewLabel_1 = new Label(composite, SWT.NONE);
			lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_1.setText("시작 차수");
			
			cb_ordseq = new Combo(composite, SWT.READ_ONLY);
			GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cb_ordseq.widthHint = 40;
			cb_ordseq.setLayoutData(gd_cb_ordseq);
			cb_ordseq.setItems(new String[] {"1","2","3","4","5"});
			cb_ordseq.select(0);
			// Choosing a start round copies the same index into the end round, so after each start
			// change the range covers exactly one round until the end combo is changed.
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
			cb_eordseq.setItems(new String[] {"1","2","3","4","5"});
			cb_eordseq.select(0);
			// Changing the end round only warns when it is below the start round; the selection is
			// left as chosen, and okPressed does not repeat the check.
			cb_eordseq.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					refOrderSeqCheck();
				}
			});
			Composite composite_1 = new Composite(containerx, SWT.NONE);
			composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			
			// Runs after bcb_brands is created, because it adds the brand entries through that
			// wrapper.
			setBrandNameCheck();
			
			return container;
		}
		/**
		 * Mirrors the start-round index into the end combo; both combos have the same five items,
		 * so every index from the start combo is valid here.
		 */
		private void refEndOrderSeqCheck(int idx){
			cb_eordseq.select(idx);
		}
		private void refOrderSeqCheck(){
			// Compares selection indexes, which is equivalent to comparing rounds because both
			// combos list 1 to 5 in the same order.
			if(cb_ordseq.getSelectionIndex() > cb_eordseq.getSelectionIndex()){
				MessageDialog.openInformation(getShell(), "온라인할당관리", "종료차수가 시작차수보다 큽니다 다시 입력해주세요");
				return;
			} 
		}
		/*회사명*/
		private void setBrandNameCheck() {
	    			try {
						// Brand list comes from the session; each entry is added with its name,
						// code and display order, then index 1 is selected. Any failure is only
						// printed, which leaves the combo with just the placeholder.
						List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
	    				for(BrandsDto list : contents){
	    		 			bcb_brands.add(list.getBrandnm(),list.getBrandcd(),list.getDspseq());
	    				}
						bcb_brands.selectIdex(1);
					} catch (Exception e) {
						e.printStackTrace();
					}
	   }
		/**
		 * Writes one workbook with a sheet per distinct carrier name (column 25, spaces removed,
		 * blank mapped to 기타) and fills each sheet with its rows, skipping source columns 0, 1 and
		 * 3. Returns -1 if a sheet cannot be obtained, otherwise 0; I/O failures propagate to
		 * okPressed.
		 */
		private int printExpPickupListForLotte(String dateStr, String seq, String expfilecd, List<List<String>> sheetContents) throws Exception {
			String pickupexpPath= YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			// Builds "<path>/<code>.xlsx" and then rewrites the suffix, so code X, date D and
			// round 오전 give "X_D_오전.xlsx".
			String newfile= pickupexpPath + File.separator + expfilecd+".xlsx";
			newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

			String[] headerColumns = new String[]{"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화","수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호", "쇼핑몰아이디","주문자명","기타메세지","자사몰코드", "주문합계"};  
			List<String> expcdnm  = new ArrayList<String>();
			for(List<String> tempList : sheetContents) { expcdnm.add(tempList.get(25)); } 
			// The HashSet removes duplicate carrier names, but values that differ only in spaces
			// stay separate here and normalize to the same sheet name below.
			List<String> uniqueItems = new ArrayList<String> (new HashSet<String>(expcdnm));
			
			//-----엑셀라인별 색상셋팅
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor(); color_fail.setIndexed(HSSFColor.RED.index);
			XSSFColor color_pass = new XSSFColor(); color_pass.setIndexed(HSSFColor.BLUE.index);
			XSSFColor color_normal = new XSSFColor(); color_normal.setIndexed(HSSFColor.WHITE.index);
			
			// Every base style fills solid white, so plain cells are painted white rather than
			// left transparent.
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
			
			// Coral fill marks rows whose address contains 제주; the white twin is used for all
			// other rows.
			XSSFCellStyle cs_fill_jeju = workbook.createCellStyle();
			XSSFColor color_jeju = new XSSFColor(); color_jeju.setIndexed(HSSFColor.CORAL.index);
			cs_fill_jeju.setFillForegroundColor(color_jeju);
			cs_fill_jeju.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			XSSFCellStyle cs_fill_white = workbook.createCellStyle();
			cs_fill_white.setFillForegroundColor(color_normal);
			cs_fill_white.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			
			for(String sheetName : uniqueItems) {
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName="기타";
				
				// Reuses an existing sheet when two raw names normalize to the same name, for
				// example "A B" and "AB", since createSheet would reject a duplicate name.
				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet==null) sheet= workbook.createSheet(sheetName);
				if(sheet==null) return -1;
				
				Row row_head =sheet.createRow(0);
	   			int cellIdx = 0;
	   			// Header skips source indexes 0, 1 and 3, so 17 headings land in columns 0 to 16.
	   			// For example, source 4 (address) goes to column 1 and source 10 (product name) to
	   			// column 7, and both get width 10000.
	   			for(int i = 0; i < headerColumns.length; i++) {
	   				if(i==0 || i==1 || i==3) continue;
	       			Cell cell = row_head.createCell(cellIdx);
	       			cell.setCellValue(headerColumns[i]);
	       			if(cellIdx==3)       sheet.setColumnWidth(cellIdx, 3000);
	       			else if(cellIdx==4 ||cellIdx==5)    sheet.setColumnWidth(cellIdx, 2000);
	       			else if(cellIdx==1 || cellIdx==7) sheet.setColumnWidth(cellIdx, 10000);
	       			else if(cellIdx==8)    sheet.setColumnWidth(cellIdx, 6000);
	       			else                 sheet.setColumnWidth(cellIdx, 4000);
	       			cell.setCellStyle(cs_center);
	       			cellIdx++;
	       		}
				// Each carrier sheet numbers its data rows from 1, below its own header row.
				int rowIdx =1;
				for(List<String> rowContents : sheetContents) {
					String value_expcd = rowContents.get(25); 
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd.length()==0) value_expcd="기타";
					// Rows are matched to the sheet with the same normalization as the sheet name,
					// so a row with a blank carrier lands in 기타.
					if(!value_expcd.equals(sheetName)) continue;
					
					Row row =sheet.createRow(rowIdx);
		   			cellIdx = 0;
		   			for(int i = 0; i < headerColumns.length; i++) {
		   				// Skips the same three source indexes as the header so that data cells
		   				// line up under their headings.
		   				if(i==0 || i==1 || i==3) continue;
		   				Cell cell = row.createCell(cellIdx);
		   				String value = rowContents.get(i);
		       			
		       			if(i == 9){
		       					// Source column 9 value 선불 is written as 신용, matching the heading;
		       					// any other value is kept as is.
		       					if(rowContents.get(i).equals("선불")){
		       						value = "신용";
		       					} else {
				       				value = rowContents.get(i);
		       					}
		       			}
		   				
		       			cell.setCellValue(value);
		       			cell.setCellStyle(cs_left);
		       			
		       			if(cellIdx==2 || cellIdx==4 ||cellIdx==5 || cellIdx==16)    cell.setCellStyle(cs_right);
	       				else if(cellIdx==3 || cellIdx==6 || cellIdx==10 || cellIdx==11) cell.setCellStyle(cs_center);
		       			// A shared fill style is set last. The cell keeps only this
		       			// fill: coral when the address in column 4 contains "제주", white otherwise.
						cell.setCellStyle(rowContents.get(4).contains("제주") ? cs_fill_jeju : cs_fill_white);
		       			cellIdx++;
		   			}
		   			rowIdx++;
				}
			}
			// The whole workbook is built in memory and written once at the end, overwriting any
			// file of the same name.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			YDMAStringUtil.Print(expfilecd + " 출고 리스트 생성 종료");
			return 0;
		}
		/**
		 * Writes one workbook with fixed sheets and routes each row to a sheet. Rows whose
		 * quantity times fee exceeds 50000 go to the over-amount sheet. For the carrier literal
		 * compared below, fees under 3500 go to the under-3500 sheet, and the remaining rows are
		 * sent by commonDao.checkExpLocation to one of two carrier-format sheets. Rows with any
		 * other carrier name and a total of 50000 or less are counted but not written to any of
		 * these sheets.
		 */
		private int printExpPickupList(String dateStr, String seq, String expfilecd, List<List<String>> sheetContents) throws Exception {
			final CommonDao commonDao = new CommonDao();
			String pickupexpPath= YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile= pickupexpPath + File.separator + expfilecd+".xlsx";
			newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");
			
			// The three header arrays define three layouts: the shared 20-column layout, written
			// from index 1 so "No." is dropped, and the two carrier layouts filled field by field.
			String[] headerColumns = new String[]{"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화","수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호", "쇼핑몰아이디","주문자명","기타메세지","자사몰코드", "주문합계"};
			String[] headerColumns_CHEONIL = new String[]{"받는사람","전화번호","휴대폰번호","우편번호","주소","품명","수량","운임구분","운송구분","배송메세지","업체명","주문번호","거래처전화번호","적용품명"};
			String[] headerColumns_DAESIN = new String[]{"발화주전화","발화주명","수화주전화1","수화주전화2","수화주명","우편번호","수화주주소","품명","포장","수량","지불","운송상품","총운임","품명","집하소"};
			
			List<String> expcdnm  = new ArrayList<String>();
			for(List<String> tempList : sheetContents) { expcdnm.add(tempList.get(25)); } 
			List<String> uniqueItems = new ArrayList<String> (new HashSet<String>(expcdnm));
			//-----엑셀라인별 색상셋팅
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor(); color_fail.setIndexed(HSSFColor.RED.index);
			XSSFColor color_pass = new XSSFColor(); color_pass.setIndexed(HSSFColor.BLUE.index);
			XSSFColor color_normal = new XSSFColor(); color_normal.setIndexed(HSSFColor.WHITE.index);
			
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
			// Check counts processed rows for the progress bar; it reaches sheetContents.size()
			// only on the last row.
			int Check = 0;
			// A Swing window hosts the progress bar and is centred by offsetting half its 570x80
			// size from the screen centre. It stays hidden until the first row is processed.
			JFrame frame = new JFrame("엑셀파일 저장중....");
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			JProgressBar bar = new JProgressBar();
			Container container = frame.getContentPane();
			container.add(bar, BorderLayout.CENTER);
			frame.setSize(570, 80);
			Toolkit tk = Toolkit.getDefaultToolkit();
			Dimension screen = tk.getScreenSize();
			frame.setLocation(screen.width / 2 - 285, screen.height / 2 - 40);
			frame.setVisible(false);
			
			// The four fixed sheets are created before the loop, so they exist even when no row is
			// routed to them; each header row sits at row 0 and data starts at row 1.
			Sheet sheetDEASIN = workbook.createSheet("대신택배");
			if(sheetDEASIN==null) return -1;
			excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);
			int rowIdxDEASIN = 1;
			
			Sheet sheetAmt = workbook.createSheet("택배비초과");
			if(sheetAmt==null) return -1;
			excelProcessAmtNLotteHeader(headerColumns, sheetAmt);
			int rowIdxAmt = 1;
			
			Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
			if(sheetlotte==null) return -1;
			excelProcessAmtNLotteHeader(headerColumns, sheetlotte);
			int rowIdxlotte = 1;
			
			Sheet sheetcheonil = workbook.createSheet("천일택배_신양식");
			if(sheetcheonil==null) return -1;
			excelProcessCheonilHeader(headerColumns_CHEONIL, sheetcheonil);
			int rowIdxcheonil = 1;
			// Tracks normalized names already handled. Without it, two raw names such as "A B" and
			// "AB" would each walk all rows, processing matching rows twice and pushing Check past
			// the size.
			HashSet<String> doneSheetNames = new HashSet<String>();
			
			for(String sheetName : uniqueItems) {
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName="기타";
				if(!doneSheetNames.add(sheetName)) continue;
				// For the shared file code, a sheet named after each carrier is also created or
				// reused.
				if(expfilecd.equals("공용") == true){
					Sheet sheet = workbook.getSheet(sheetName);
					if(sheet==null) sheet= workbook.createSheet(sheetName);
					if(sheet==null) return -1;
				}
				for(List<String> rowContents : sheetContents) {
					String value_expcd = rowContents.get(25); 
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd.length()==0) value_expcd="기타";
					if(!value_expcd.equals(sheetName)) continue;
					String address = rowContents.get(4);
					
					// Quantity (7) times fee (8) decides the over-amount branch, for example 2 x
					// 30000 = 60000 > 50000. A non-numeric value throws NumberFormatException,
					// which aborts this file and is reported by okPressed.
					if(Integer.parseInt(rowContents.get(7)) * Integer.parseInt(rowContents.get(8)) > 50000){//택배비초과 TAB =========================
						rowIdxAmt = excelProcess50000Uper(headerColumns, sheetAmt, rowIdxAmt, rowContents);
					} else {
						String checkStr = "";
						if(value_expcd.equals("천일택배")){
							// Under-3500 rows are written at rowIdxlotte and the counter is
							// advanced here, because the helper receives the index by value and
							// returns nothing.
							if(Integer.parseInt(rowContents.get(8)) < 3500) {//롯데-3500원미만 TAB =========================
								excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte, rowContents, address);
								rowIdxlotte++;
							} else {
								// The location lookup result chooses the sheet: "FALSE" or "PASS"
								// select the sheet filled by excelProcessUnableAreaToExpress, and
								// any other result selects the other carrier format.
								checkStr = commonDao.checkExpLocation(address);
								if(rowContents.get(2).equals("샘플몰")){
									
								}
								if("FALSE".equals(checkStr) || "PASS".equals(checkStr)) {//대신택배 TAB =========================
									excelProcessUnableAreaToExpress(headerColumns_DAESIN, workbook, sheetDEASIN, rowIdxDEASIN, rowContents, address);
									rowIdxDEASIN++;
								} else {//천일택배_신양식 TAB =========================
									excelProcessCheonil(headerColumns_CHEONIL, workbook, sheetcheonil, rowIdxcheonil, rowContents, address);
									rowIdxcheonil++;
								}
							}
						}
					}
					Check++;
					// The bar is shown and updated while rows remain and hidden when the last row
					// is reached.
					if(sheetContents.size()!=Check) {
						bar.setMaximum(sheetContents.size());
						bar.setValue(Check);
						bar.setStringPainted(true);
						frame.setVisible(true);
					} else {
						frame.setVisible(false);
					}
				}
				
			}
			
			// For the shared file code, an extra sheet gets every row in the shared layout, with
			// source indexes 1 to 19 written to columns 0 to 18 and no routing.
			if(expfilecd.equals("공용") == true){
				Sheet sheetAll = workbook.createSheet("전체");
				if(sheetAll==null) return -1;
				excelProcessAmtNLotteHeader(headerColumns, sheetAll);
				int rowIdx = 1;
				for(List<String> rowContents: sheetContents){
					Row row =sheetAll.createRow(rowIdx);
					
					for(int i = 1; i < headerColumns.length; i++) {
						Cell cell = row.createCell(i-1);
						
						String value = rowContents.get(i);
						cell.setCellValue(value);
					}
					rowIdx++;
				}
			}
			
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			YDMAStringUtil.Print(expfilecd + " 출고 리스트 생성 종료");
			return 0;
		}
		/**
		 * Writes one row in the shared layout at the given index, shifting source index i into
		 * column i-1 to match excelProcessAmtNLotteHeader. Each cell gets its own new style, coral
		 * for 제주 addresses and white otherwise. The caller must advance the row index itself.
		 */
		private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte,
				int rowIdxlotte, List<String> rowContents ,String address) {
			Row row2 =sheetlotte.createRow(rowIdxlotte);
			for(int i = 1; i < headerColumns.length; i++) {
				Cell cell = row2.createCell(i-1);
				
				String value = rowContents.get(i);
				cell.setCellValue(value);
				XSSFCellStyle temp = workbook.createCellStyle();
				if (address.contains("제주")) {
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(HSSFColor.CORAL.index);
					temp.setFillForegroundColor(color_temp);
				} else {
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(HSSFColor.WHITE.index);
					temp.setFillForegroundColor(color_temp);
				}
				temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
				cell.setCellStyle(temp);
				
			}
		}
		/**
		 * Fills one row in the 14-column carrier layout by picking source columns per heading.
		 * Source 2 goes to recipient, 5 and 6 to the two phone headings, 3 to postcode, 4 to
		 * address, 7 to quantity, 9 to fare type, 13 to transport type, 11 to message, 15 to
		 * company, 14 to order number and 10 to applied product. Index 12 has no branch, so that
		 * column gets no value.
		 */
		private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil,
				int rowIdxcheonil, List<String> rowContents ,String address) {
			Row row2 =sheetcheonil.createRow(rowIdxcheonil);
			Cell cell = null;
			for(int i = 0; i < headerColumns_CHEONIL.length; i++) {
				if(i == 0){//받는사람
					cell = row2.createCell(i);
					String value = rowContents.get(2);
					cell.setCellValue(value);
				} else if(i == 1){//전화번호
					cell = row2.createCell(i);
					String value = rowContents.get(5);
					cell.setCellValue(value);
				} else if(i == 2){//휴대폰번호
					cell = row2.createCell(i);
					String value = rowContents.get(6);
					cell.setCellValue(value);
				} else if(i == 3){//우편번호
					cell = row2.createCell(i);
					String value = rowContents.get(3);
					cell.setCellValue(value);
				} else if(i == 4){//주소
					cell = row2.createCell(i);
					String value = rowContents.get(4);
					cell.setCellValue(value);
				} else if(i == 5){//품명
					cell = row2.createCell(i);
					String value = "가구";
					// Product name is 가구 followed by the fee text, so a fee of "3000" gives
					// "가구3000".
					cell.setCellValue(value.concat(rowContents.get(8)));
				} else if(i == 6){//수량
					cell = row2.createCell(i);
					String value = rowContents.get(7);
					cell.setCellValue(value);
				} else if(i == 7){//운임구분
					cell = row2.createCell(i);
					String value = rowContents.get(9);
					cell.setCellValue(value);
				} else if(i == 8){//운송구분
					cell = row2.createCell(i);
					String value = rowContents.get(13);
					cell.setCellValue(value);
				} else if(i == 9){//배송메세지
					cell = row2.createCell(i);
					String value = rowContents.get(11);
					cell.setCellValue(value);
				} else if(i == 10){//업체명
					cell = row2.createCell(i);
					String value = rowContents.get(15);
					cell.setCellValue(value);
				} else if(i == 11){//주문번호
					cell = row2.createCell(i);
					String value = rowContents.get(14);
					cell.setCellValue(value);
				} else if(i == 13){//적용품명
					cell = row2.createCell(i);
					String value = rowContents.get(10);
					cell.setCellValue(value);
				}
				// A new style is created per cell with the 제주 coral or white fill; alignment is
				// chosen by layout index.
				XSSFCellStyle temp = workbook.createCellStyle();
				if (address.contains("제주")) {
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(HSSFColor.CORAL.index);
					temp.setFillForegroundColor(color_temp);
				} else {
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(HSSFColor.WHITE.index);
					temp.setFillForegroundColor(color_temp);
				}
				if(i == 7 || i == 8 || i == 19)
					temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
				else if(i == 1 || i == 5 || i == 6 || i == 9 || i == 13 || i == 14)
					temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
				else
					temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
				temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
				cell.setCellStyle(temp);
			}
		}
		/**
		 * Fills one row in the 15-heading layout used when the location lookup returns "FALSE" or
		 * "PASS". It mixes fixed literals (sender fields, packaging, transport) with source
		 * columns 5, 2, 3, 4, 7, 9 and 10. Heading 14 has no branch and gets no value. The caller
		 * advances the row index.
		 */
		private void excelProcessUnableAreaToExpress(String[] headerColumns_DAESIN,
				XSSFWorkbook workbook, Sheet sheetDEASIN,
				int rowIdxDEASIN, List<String> rowContents, String address) {
			Row row2 =sheetDEASIN.createRow(rowIdxDEASIN);
			Cell cell = null;
			for(int i = 0; i < headerColumns_DAESIN.length; i++) {
				if(i == 0){
					cell = row2.createCell(i);
					String value = "00000000";
					cell.setCellValue(value);
				} else if(i == 1){
					cell = row2.createCell(i);
					String value = "샘플상사";
					cell.setCellValue(value);
				} else if(i == 2){
					cell = row2.createCell(i);
					String value = rowContents.get(5);
					cell.setCellValue(value);
				} else if(i == 3){
					cell = row2.createCell(i);
					String value = "";
					cell.setCellValue(value);
				} else if(i == 4){
					cell = row2.createCell(i);
					String value = rowContents.get(2);
					cell.setCellValue(value);
				} else if(i == 5){
					cell = row2.createCell(i);
					String value = rowContents.get(3);
					cell.setCellValue(value);
				} else if(i == 6){
					cell = row2.createCell(i);
					String value = rowContents.get(4);
					cell.setCellValue(value);
				} else if(i == 7){
					cell = row2.createCell(i);
					String value = "가구";
					cell.setCellValue(value);
				} else if(i == 8){
					cell = row2.createCell(i);
					String value = "박스";
					cell.setCellValue(value);
				} else if(i == 9){
					cell = row2.createCell(i);
					String value = rowContents.get(7);
					cell.setCellValue(value);
				} else if(i == 10){
					cell = row2.createCell(i);
					String value = rowContents.get(9);
					cell.setCellValue(value);
				} else if(i == 11){
					cell = row2.createCell(i);
					String value = "택배";
					cell.setCellValue(value);
				} else if(i == 12){
					cell = row2.createCell(i);
					String value = "";
					// Total fare charges at least 5000 per unit. A fee of 4000 with quantity 3
					// gives 15000, and a fee of 6000 with quantity 2 gives 12000.
					if(Integer.parseInt(rowContents.get(8)) < 5000){
						value = String.valueOf(5000 * Integer.parseInt(rowContents.get(7)));
					} else {
						value = String.valueOf(Integer.parseInt(rowContents.get(8)) * Integer.parseInt(rowContents.get(7)));
					}
					cell.setCellValue(value);
				} else if(i == 13){
					cell = row2.createCell(13);
					String value = rowContents.get(10);
					cell.setCellValue(value);
				}
				
				
				XSSFCellStyle temp = workbook.createCellStyle();
				if (address.contains("제주")) {
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(HSSFColor.CORAL.index);
					temp.setFillForegroundColor(color_temp);
				} else {
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(HSSFColor.WHITE.index);
					temp.setFillForegroundColor(color_temp);
				}
				temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
				cell.setCellStyle(temp);
			}
		}
		/**
		 * Writes the carrier header in row 0, with address width 10000, quantity 2000, applied
		 * product 7000 and 3000 for the rest.
		 */
		private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {
			Row row_head =sheetcheonil.createRow(0);
			for(int i = 0; i < headerColumns_CHEONIL.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(headerColumns_CHEONIL[i]);
				if(i==4) sheetcheonil.setColumnWidth(i, 10000);
				else if(i == 6) sheetcheonil.setColumnWidth(i, 2000);
				else if(i == 13) sheetcheonil.setColumnWidth(i, 7000);
				else sheetcheonil.setColumnWidth(i, 3000);
	   		}
		}
		/**
		 * Shared-layout header drops "No." by starting at index 1 and writing to column i-1. The
		 * over-amount, under-3500 and all-rows writers use the same shift, so their cells line up.
		 * Address (i=4) and product (i=10) get width 10000, message (i=11) gets 5000.
		 */
		private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
			Row row_head =sheetlotte.createRow(0);
			for(int i = 1; i < headerColumns.length; i++) {
				Cell cell = row_head.createCell(i-1);
				cell.setCellValue(headerColumns[i]);
				if(i==4 || i==10)      sheetlotte.setColumnWidth(i-1, 10000);
				else if(i == 11) sheetlotte.setColumnWidth(i-1, 5000);
				else                 sheetlotte.setColumnWidth(i-1, 3000);
	   		}
		}
		/**
		 * Header for the lookup-routed sheet; columns 0 and 3 are narrow (2000), address 10000,
		 * product 8000 and 3000 for the rest.
		 */
		private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {
			Row row_head =sheetDEASIN.createRow(0);
			for(int i = 0; i < headerColumns_DAESIN.length; i++) {
				Cell cell = row_head.createCell(i);
				cell.setCellValue(headerColumns_DAESIN[i]);
				if(i==0 || i == 3) sheetDEASIN.setColumnWidth(i, 2000);
				else if(i == 6) sheetDEASIN.setColumnWidth(i, 10000);
				else if(i == 13) sheetDEASIN.setColumnWidth(i, 8000);
				else sheetDEASIN.setColumnWidth(i, 3000);
			}
		}
		/**
		 * Copies source indexes 1 to 19 into columns 0 to 18 without styling and returns the next
		 * free row index, which the caller stores back.
		 */
		private int excelProcess50000Uper(String[] headerColumns, Sheet sheetAmt, int rowIdxAmt,
				List<String> rowContents) {
			Row row =sheetAmt.createRow(rowIdxAmt);
			for(int i = 1; i < headerColumns.length; i++) {
				Cell cell = row.createCell(i-1);
				String value = rowContents.get(i);
				cell.setCellValue(value);
			}
			rowIdxAmt++;
			return rowIdxAmt;
		}
		
		@Override
		protected void okPressed() {
			// -1 from the brand wrapper means no brand is selected, and nothing is queried then.
			int brandcd = bcb_brands.getSelectionValue(); 
			if(brandcd == -1){ 
				MessageDialog.openInformation(getShell(), TITLE," 특정 화주(회사)를 선택후 수행 해주세요!."); 
				return; 
			}
			String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
			// The numeric round texts are read here and passed to the DAO before seq is relabelled
			// below for file names and messages.
			String seq= cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			String eseq= cb_eordseq.getItem(cb_eordseq.getSelectionIndex());
			
			try {
				PickupDao dao = new PickupDao();
				List<List<String>> sheetContents= dao.getExpPickupList(brandcd, dateStr ,seq ,eseq);
				// An empty result stops with a message and leaves the dialog open.
				if(sheetContents.size()==0) {
					MessageDialog.openInformation(getShell(), TITLE,"입력정보와 일치하는  데이타가 없습니다.");
					return;
				}
				
				List<String>expfileCodeList= YDMACommonCode.getAllExpfile();
				// Pre-seeding every known file code makes each code a key even without rows; those
				// empty groups are skipped when printing. Hashtable rejects null keys, so a null
				// code in column 24 throws and is reported by the catch below.
				Hashtable<String, List<List<String>>> h_contents=new Hashtable<String, List<List<String>>>();
				for(String expfile : expfileCodeList){
					List<List<String>> list=new ArrayList<List<String>>();
					h_contents.put(expfile, list);
				}
				for(List<String> list: sheetContents) {
					String expfileCD =list.get(24);
					// Codes missing from the known list get their own group, so they still produce
					// a file.
					if(h_contents.get(expfileCD)==null) {
						List<List<String>> tempList=new ArrayList<List<String>>();
						h_contents.put(expfileCD,tempList);			
					}
					h_contents.get(expfileCD).add(list);
				}
				
				Vector v = new Vector( h_contents.keySet() );        
		        // Natural string order of the codes fixes the order in which files are generated.
		        Collections.sort(v);
		        // Only rounds 1 and 2 are relabelled (오전, 오후); 3 to 5 stay numeric in file names.
		        if(seq.equals("1")){			seq = "오전";        }      // 오전
		        else if(seq.equals("2")){	    seq = "오후";        }	 // 오후
		        
		        for(Enumeration e = v.elements(); e.hasMoreElements(); ){
		        	String key = (String)e.nextElement();
		        	List<List<String>> list=h_contents.get(key);
		        	if(list.size()==0) continue;
		        	// One carrier key uses the simpler per-carrier writer; every other key goes
		        	// through the routing writer.
		        	if("롯데택배".equals(key))	printExpPickupListForLotte(dateStr, seq, key, list);
		        	else								printExpPickupList(dateStr, seq, key, list);
		        }
		        
				boolean flag= MessageDialog.openQuestion(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다. [" + dateStr +", " + seq + "] \n작업을 계속하시겠습니까?");	
				// okPressed never calls super.okPressed, so the dialog stays open after success
				// unless the user answers no, which closes it through the cancel path.
				if(!flag) super.cancelPressed();
				
			} catch (Exception e) {
				// Any failure, including a number parse error or a write error, is printed and
				// shown, and leaves the dialog open; files already written by earlier groups
				// remain.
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
			// Both buttons are created without default status and then given icons from the plugin
			// bundle.
			btn_ok=createButton(parent, IDialogConstants.OK_ID, "출력", false);
			btn_cancel=createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
			btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
			btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		}
			
		@Override
		protected void configureShell(Shell newShell) {
			// Sets the shell title from TITLE before the superclass configures the shell.
			newShell.setText(TITLE);
			super.configureShell(newShell);
		}

		@Override
		protected Point getInitialSize() {
			// Fixed initial size that fits the form built in createDialogArea.
			return new Point(467, 268);
		}
	}
