package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.ProductMstDao;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite that writes pickup lists as .xlsx files under the directory from the "pickup.expPath"
 * property. Each export shows its error in a dialog instead of throwing.
 */
public class PickupExpListViewManager2 extends Composite {

	/**
	 * Title of every error dialog the exports open.
	 */
	public static String TITLE ="할당관리";

	/**
	 * Hanjin export: one sheet per distinct expcd, 17 columns, with fees turned into A–D codes.
	 * Every dto needs a non-null expcd and addr, and a numeric shpfee.
	 */
	private int printExpPickupListhanjin(String dateStr, String seq, List<PickupDto> sheetlotte) {
		try {
			/* 한진 택배 파일내보내기 */
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath+File.separator+"한진택배"+".xlsx";
	        // The date and sequence go before the extension, e.g. dateStr "D" and seq "3" give
	        // 한진택배_D_3.xlsx. String.replace changes every ".xlsx" in the path, not only the last
	        // one.
	        newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

	        String[] headerColumns ={"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화"
					,"수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호","쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm = new ArrayList<String>();
			for(PickupDto tempList: sheetlotte){
				expcdnm.add(tempList.getExpcd());
			}
			// The HashSet drops duplicate codes, so the order of the sheets is not fixed.
			List<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));

	        XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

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

			for(String sheetName : uniqueItems){
				sheetName = sheetName.replace(" ", "");
				// A code that is empty after removing spaces goes to the "기타" sheet. The row
				// filter below applies the same rule so that those rows land on it.
				if(sheetName.length()==0) sheetName = "기타";

				// Codes that differ only by spaces map to one name, so an existing sheet is looked
				// up before a new one is created.
				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null){
					// POI's createSheet throws on names longer than 31 characters or names holding
					// characters such as / \ ? * [ ] :. The catch then ends the export with no
					// file written.
					sheet = workbook.createSheet(sheetName);
				}

				if(sheet == null) return  -1;
				/* 테이블 헤더 설정 (No., 주문일시, 우편번호 제외) */
				Row row_head = sheet.createRow(0);	        // 라인 생성
				int columnIdx = 0;
				for(int i=0; i< headerColumns.length; i++){
					// Dropping No., 주문일시 and 우편번호 leaves 17 headers at indices 0–16, matching the
					// 17 cells written per row. Index 1 is 주소 and index 7 is 품명, the 10000-wide
					// columns.
					if(i==0 || i==1 || i==3) continue;
					Cell cell_tmp  = row_head.createCell(columnIdx);
					cell_tmp.setCellValue(headerColumns[i]);
					// Widths are in 1/256 of a character, so 10000 is about 39 characters wide.
					if(columnIdx == 3)
						sheet.setColumnWidth(columnIdx, 3000);
					else if(columnIdx == 4 || columnIdx == 5)
						sheet.setColumnWidth(columnIdx, 2000);
					else if(columnIdx == 1 || columnIdx == 7)
						sheet.setColumnWidth(columnIdx, 10000);
					else if(columnIdx == 8)
						sheet.setColumnWidth(columnIdx, 6000);
					else
						sheet.setColumnWidth(columnIdx, 4000);
					cell_tmp.setCellStyle(cs_center);
					columnIdx++;
				}
				int rowIdx = 1;
				for(PickupDto dto : sheetlotte){
					String value_expcd = dto.getExpcd();
					// Same normalisation as the sheet names above. If the two differ, rows never
					// match any sheet.
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd .length()==0) value_expcd = "기타";
					if(!value_expcd .equals(sheetName)) continue;
					Row row = sheet.createRow(rowIdx);        // 라인 생성
					int cellIdx = 0;
					Cell cell_tmp2  = row.createCell(cellIdx);
					cell_tmp2.setCellStyle(cs_left);
					cell_tmp2  = row.createCell(0);
					cell_tmp2.setCellValue(dto.getRcvnam());
					cell_tmp2  = row.createCell(1);
					cell_tmp2.setCellValue(dto.getAddr());
					cell_tmp2  = row.createCell(2);
					cell_tmp2.setCellValue(dto.getClpno());
					cell_tmp2  = row.createCell(3);
					cell_tmp2.setCellValue(dto.getTelno());
					cell_tmp2  = row.createCell(4);
					cell_tmp2.setCellValue(dto.getQty());

					// 배송비 구간을 A~D 코드로 변환 (해당 구간이 없으면 금액 그대로)
					int shpfee = Integer.parseInt(dto.getShpfee());
					cell_tmp2  = row.createCell(5);
					// Fees 2500 or less give A, up to 3000 give B, up to 4000 give C, and exactly
					// 5000 gives D. 4500 is written as "4500". A fee that is not numeric makes
					// parseInt throw, and no file is written.
					cell_tmp2.setCellValue((shpfee<=2500? "A" :(shpfee<=3000? "B": (shpfee<=4000?"C"  :(shpfee==5000?"D" : dto.getShpfee())))));
					cell_tmp2  = row.createCell(6);
					// Any credit other than exactly "착불", null included, is written as "신용".
					cell_tmp2.setCellValue(("착불".equals(dto.getCredit())? "착불" : "신용"));
					cell_tmp2  = row.createCell(7);
					cell_tmp2.setCellValue(dto.getExpprodnm());
					cell_tmp2  = row.createCell(8);
					cell_tmp2.setCellValue(dto.getMessge());
					cell_tmp2  = row.createCell(9);
					cell_tmp2.setCellValue(dto.getPkgclss());
					cell_tmp2  = row.createCell(10);
					cell_tmp2.setCellValue(dto.getShipcls());
					cell_tmp2  = row.createCell(11);
					cell_tmp2.setCellValue(dto.getSabordno());
					cell_tmp2  = row.createCell(12);
					cell_tmp2.setCellValue(dto.getShopid());
					cell_tmp2  = row.createCell(13);
					cell_tmp2.setCellValue(dto.getOrdnm());
					cell_tmp2  = row.createCell(14);
					cell_tmp2.setCellValue(dto.getEtcmsg());
					cell_tmp2  = row.createCell(15);
					cell_tmp2.setCellValue(dto.getMallcd());
					cell_tmp2  = row.createCell(16);
					cell_tmp2.setCellValue(dto.getOrdamt());

					// Each row adds another style to the workbook, so the style count grows with
					// the row count.
					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp);
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					row.setRowStyle(temp);

					if(cellIdx==2 || cellIdx==4 || cellIdx==5 || cellIdx==16){
						cell_tmp2.setCellStyle(cs_right);
					}
					else if(cellIdx==3 || cellIdx==6 || cellIdx==10 || cellIdx==11){
						cell_tmp2.setCellStyle(cs_center);
					}


					// Addresses containing "제주" get a coral fill on the address cell, column 1 on
					// this sheet.
					if(dto.getAddr().contains("제주")){
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
					cellIdx++;
					rowIdx++;
				} // end orderlist roof

			} // end user defined roof

			FileOutputStream fileOut = new FileOutputStream(newfile);
        	workbook.write(fileOut);
        	fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			// Any failure lands here and the method still returns 0. -1 comes only from a null
			// sheet.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		// Printed whether or not the file was written.
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}

	/**
	 * 공용택배 생성
	 */
	private int printExpPickupListGongyong(String dateStr, String seq, List<PickupDto> sheetgongyong) {
		// All rows go on one "전체" sheet with all 20 columns and values written as-is, with no
		// grouping or fee codes.
		try {
			/* 공용택배 파일내보내기 */
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath+File.separator+"공용"+".xlsx";
	        newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

	        String[] headerColumns ={"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화"
					,"수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호","쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

	        XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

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

			Sheet sheetAll = workbook.createSheet("전체");
			if(sheetAll == null) return -1;

	    	excelProcessAmtNLotteHeader(headerColumns, sheetAll);

			// Row 0 is left for the header row.
			int rowIdx = 1;
			for(PickupDto dto : sheetgongyong){
				Row row = sheetAll.createRow(rowIdx);        // 라인 생성
				row.createCell(0).setCellValue(dto.getSeq());
				row.createCell(1).setCellValue(dto.getRorddt());
				row.createCell(2).setCellValue(dto.getRcvnam());
				row.createCell(3).setCellValue(dto.getPstno());
				row.createCell(4).setCellValue(dto.getAddr());
				row.createCell(5).setCellValue(dto.getClpno());
				row.createCell(6).setCellValue(dto.getTelno());
				row.createCell(7).setCellValue(dto.getQty());
				row.createCell(8).setCellValue(dto.getShpfee());
				row.createCell(9).setCellValue(dto.getCredit());
				row.createCell(10).setCellValue(dto.getExpprodnm());
				row.createCell(11).setCellValue(dto.getMessge());
				row.createCell(12).setCellValue(dto.getPkgclss());
				row.createCell(13).setCellValue(dto.getShipcls());
				row.createCell(14).setCellValue(dto.getSabordno());
				row.createCell(15).setCellValue(dto.getShopid());
				row.createCell(16).setCellValue(dto.getOrdnm());
				row.createCell(17).setCellValue(dto.getEtcmsg());
				row.createCell(18).setCellValue(dto.getMallcd());
				row.createCell(19).setCellValue(dto.getOrdamt());

				XSSFCellStyle temp = workbook.createCellStyle();
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp);
				temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
				row.setRowStyle(temp);

				// On this sheet the address is column 4 because No., 주문일시 and 우편번호 are kept.
				if(dto.getAddr().contains("제주")){
					color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.CORAL.getIndex());
					temp.setFillForegroundColor(color_temp);
					row.getCell(4).setCellStyle(temp);
				}

				rowIdx++;
			} // end orderlist roof


			FileOutputStream fileOut = new FileOutputStream(newfile);
        	workbook.write(fileOut);
        	fileOut.close();

			YDMAStringUtil.Print(" 출고 리스트 생성 종료");
			return 0;
		} catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		// Reached only after a failure, so success and failure both return 0.
		return 0;
	}

	/**
	 * 롯데택배 파일 생성
	 */
	private int printExpPickupListLotte(String dateStr, String seq, List<PickupDto> sheetlotte) {
		// Same layout as the Hanjin export. The fee stays raw, and column 15 holds ERP codes
		// looked up per order instead of mallcd.
		try {
			/* 롯데택배 파일내보내기 */
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath+File.separator+"롯데택배"+".xlsx";
	        newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

	        String[] headerColumns ={"No.","주문일시","수취인명","우편번호","주소","핸드폰","일반전화"
					,"수량","배송비","신용","품명","메세지","포장구분","배송구분","사방넷주문번호","쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm = new ArrayList<String>();
			for(PickupDto tempList: sheetlotte){
				expcdnm.add(tempList.getExpcd());
			}
			List<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));
			// An empty list returns before a workbook is created, so no file is written.
			if(uniqueItems.size()==0) return 0;
	        XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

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

			for(String sheetName : uniqueItems){
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName = "기타";

				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null){
					sheet = workbook.createSheet(sheetName);
				}

				if(sheet == null) return  -1;
				/* 테이블 헤더 설정 (No., 주문일시, 우편번호 제외) */
				Row row_head = sheet.createRow(0);	        // 라인 생성
				int columnIdx = 0;
				for(int i=0; i< headerColumns.length; i++){
					if(i==0 || i==1 || i==3) continue;
					Cell cell_tmp  = row_head.createCell(columnIdx);
					cell_tmp.setCellValue(headerColumns[i]);
					if(columnIdx == 3)
						sheet.setColumnWidth(columnIdx, 3000);
					else if(columnIdx == 4 || columnIdx == 5)
						sheet.setColumnWidth(columnIdx, 2000);
					else if(columnIdx == 1 || columnIdx == 7)
						sheet.setColumnWidth(columnIdx, 10000);
					else if(columnIdx == 8)
						sheet.setColumnWidth(columnIdx, 6000);
					else
						sheet.setColumnWidth(columnIdx, 4000);
					cell_tmp.setCellStyle(cs_center);
					columnIdx++;
				}
				int rowIdx = 1;
				for(PickupDto dto : sheetlotte){
					String value_expcd = dto.getExpcd();
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd .length()==0) value_expcd = "기타";
					if(!value_expcd .equals(sheetName)) continue;
					Row row = sheet.createRow(rowIdx);        // 라인 생성
					Cell cell_tmp2  = row.createCell(0);
					cell_tmp2.setCellValue(dto.getRcvnam());
					cell_tmp2  = row.createCell(1);
					cell_tmp2.setCellValue(dto.getAddr());
					cell_tmp2  = row.createCell(2);
					cell_tmp2.setCellValue(dto.getClpno());
					cell_tmp2  = row.createCell(3);
					cell_tmp2.setCellValue(dto.getTelno());
					cell_tmp2  = row.createCell(4);
					cell_tmp2.setCellValue(dto.getQty());
					cell_tmp2  = row.createCell(5);
					cell_tmp2.setCellValue(dto.getShpfee());
					cell_tmp2  = row.createCell(6);
					// Only "착불" passes through; everything else becomes "신용".
					cell_tmp2.setCellValue(("착불".equals(dto.getCredit())? dto.getCredit() : "신용"));
					cell_tmp2  = row.createCell(7);
					cell_tmp2.setCellValue(dto.getExpprodnm());
					cell_tmp2  = row.createCell(8);
					cell_tmp2.setCellValue(dto.getMessge());
					cell_tmp2  = row.createCell(9);
					cell_tmp2.setCellValue(dto.getPkgclss());
					cell_tmp2  = row.createCell(10);
					cell_tmp2.setCellValue(dto.getShipcls());
					cell_tmp2  = row.createCell(11);
					cell_tmp2.setCellValue(dto.getSabordno());
					cell_tmp2  = row.createCell(12);
					cell_tmp2.setCellValue(dto.getShopid());
					cell_tmp2  = row.createCell(13);
					cell_tmp2.setCellValue(dto.getOrdnm());
					cell_tmp2  = row.createCell(14);
					cell_tmp2.setCellValue(dto.getEtcmsg());

					ProductMstDao mdao = new ProductMstDao();
					String ecountcd = "(";
					// One lookup per exported row, keyed by rorddt, ordseq and seq.
					List<List<String>> mstlist = mdao.getERPCodeList(dto.getRorddt(), dto.getOrdseq(), dto.getSeq());
					for(int e=0; e < mstlist.size(); e++){
						ecountcd += mstlist.get(e).get(0);
						if(e+1 < mstlist.size()){
							ecountcd += ",";
						}
					}
					// The first field of each result is joined, e.g. [["P1"],["P2"]] gives
					// "(P1,P2)" and no results give "()". The value sits under the 자사몰코드 header.
					ecountcd += ")";
					cell_tmp2  = row.createCell(15);
					cell_tmp2.setCellValue(ecountcd);
					cell_tmp2  = row.createCell(16);
					cell_tmp2.setCellValue(dto.getOrdamt());

					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp);
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					// Rows use cs_left; the new style is only applied to a Jeju address cell.
					row.setRowStyle(cs_left);

					if(dto.getAddr().contains("제주")){
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
					rowIdx++;
				} // end orderlist roof

			} // end user defined roof

			FileOutputStream fileOut = new FileOutputStream(newfile);
        	workbook.write(fileOut);
        	fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}

} // class
