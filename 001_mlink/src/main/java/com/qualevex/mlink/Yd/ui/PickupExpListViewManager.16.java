package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * TITLE is the caption of the error dialog shown by both exports.
 */
public class PickupExpListViewManager extends Composite{
	public static String	TITLE							= "할당관리";
	
	//출고 리스트
	private int printExpPickupList(String delvnm, String DATE, String seq,
			List<List<String>> sheetlist) {

		// Writes one workbook with one sheet per distinct index-27 value in sheetlist, each row
		// laid out as the 20 columns of arr. An empty list produces a workbook with no sheets.
		try {
			String pickupexpPath = YDMASessonUtil
					.getAppPath(YDMAProperties.getInstance().getAppProperty(
							"pickup.expPath"));
			// For example, delvnm "A", DATE "D" and seq "3" give "A_D_3.xlsx" under
			// pickup.expPath. replace changes every ".xlsx" in the whole path, not just the
			// extension.
			String newfile = pickupexpPath + File.separator + delvnm + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + DATE + "_" + seq + ".xlsx");
		    //우편번호 도착영업소 받는분 전화번호 기타전화번호 주소 상세주소 품목명 수량 포장상태 개별단가(만원) 배송구분 운임 특별운임	기타운임	메모1	메모2	메모3	메모4	메모5

			String[] arr = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소","품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5",};
		
			// Index 27 is the sheet key. Every row needs at least 28 entries, or get throws and
			// nothing is written.
			List<String> expcdnm = new ArrayList<String>();
			for(List<String> tempList : sheetlist) {
				expcdnm.add(tempList.get(27));
			}
			// The set drops duplicate keys, so each sheet is built once per distinct raw key.
			// Sheet order follows hash order, not input order.
			List<String> Mylist = new ArrayList<String>(new HashSet<String>(expcdnm));
			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			// Style 선언 좌측
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			
			// Style 선언 우측
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			// Style 선언 가운데
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
	
		
			for (String sheetName : Mylist) {
		
				// Spaces are removed and a blank key becomes "기타". So "A B" and "AB", or "" and
				// "기타", land on one sheet; getSheet then reuses it, and the later pass rewrites
				// the same rows from index 1.
				sheetName = sheetName.replace(" ", "");

				if(sheetName.length() == 0) {
					sheetName = "기타";
				}
				Sheet sheet =null;
				sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					// createSheet throws for names Excel rejects, such as those containing / or :,
					// which ends the export through the catch without writing a file.
					sheet = workbook.createSheet(sheetName);
				}
				

				if (sheet == null) {
					return -1;
				} else {

					Row row_head = sheet.createRow(0);
				    
					int iIcol = 0;
	
					for (int k = 0; k < arr.length; k++) {
						Cell cell = row_head.createCell(iIcol);
						cell.setCellValue(arr[k]);
		
						// Widths are in 1/256 of a character, so 3000 is about 11.7 characters.
						// The indices match positions in arr.
						if(iIcol == 2 || iIcol == 8 || iIcol == 11) {
							sheet.setColumnWidth(iIcol, 3000);
						} else if(iIcol == 5 || iIcol == 7) {
							sheet.setColumnWidth(iIcol, 10000);
						} else if(iIcol == 14) {
							sheet.setColumnWidth(iIcol, 6000);
						} else {
							sheet.setColumnWidth(iIcol, 4000); // 나머지
						}
						
						cell.setCellStyle(cs_center);
		
						iIcol++;
					}
					
					// Data rows start under the header at row 0.
					int idx = 1;
				
					OrderDao orderDao = new OrderDao();
					
					for (List<String> rowContents : sheetlist) {
						// 시트 내용

						String value_expcd = rowContents.get(27);
						// Normalised exactly like the sheet name, so each row matches the sheet
						// built from its own key.
						value_expcd = value_expcd.replace(" ", "");

						if(value_expcd.length() == 0) {
							value_expcd = "기타";
						}
						if(value_expcd.equals(sheetName) == false) { // 현재 시트에 속하지 않는 행은 건너뜀
							continue;
						}
						
						String temp_addr = "";
						String temp_addr2 = "";
						String temp_memo = "";
						String temp_memo2 = "";

			//		우편번호 도착영업소 받는분 전화번호 기타전화번호	주소	상세주소	품목명	수량	포장상태	개별단가(만원)	배송구분	운임	특별운임	기타운임	메모1	메모2	메모3	메모4	메모5
						
						Row row = sheet.createRow(idx);
						iIcol = 0;
						
						for(int j = 0; j < arr.length; j ++) {
							
							Cell cell = row.createCell(iIcol);  // 각각의 열을 생성
							
							if(j == 0) {	// 우편번호 
								cell = row.createCell(iIcol);
								String value = rowContents.get(5);
								cell.setCellValue(value);
							}else if(j == 1) {	// 도착영업소
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 2) {	// 받는분
								cell = row.createCell(iIcol);
								String value = rowContents.get(4);
								cell.setCellValue(value);
							}else if(j == 3) {	// 전화번호
								cell = row.createCell(iIcol);
								// Falls back to the other number (index 8) when index 7 is blank
								// after trimming.
								String value = rowContents.get(7).trim().equals("")? rowContents.get(8) : rowContents.get(7);
								// A value for which isPhonenumber returns true is written blank.
								if(orderDao.isPhonenumber(value)){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 4) {	// 기타전화번호
								cell = row.createCell(iIcol);
								String value = rowContents.get(8);
								// Tested on the raw index 8 value, so this column can be blank
								// even when column 3 shows the same number.
								if(orderDao.isPhonenumber(rowContents.get(8))){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 5) {	// 주소
								cell = row.createCell(iIcol);
								temp_addr = rowContents.get(6);
								// The 50 limit counts bytes in the platform default charset, so
								// where Korean text is cut depends on that encoding.
								if(rowContents.get(6).getBytes().length > 50 ){ 
									temp_addr = YDMAStringUtil.subStringBytes(rowContents.get(6)  , 50, 3); // 앞에 50byte 까지만 출력
								}	
								cell.setCellValue(temp_addr);
							}else if(j == 6) {	// 상세주소
								cell = row.createCell(iIcol);
								if(rowContents.get(6).getBytes().length > 50 ){ 
									// Takes the characters after the length of temp_addr, which
									// column 5 set earlier in this same pass. Columns 5 and 6 must
									// therefore stay in this order, and subStringBytes must return
									// a prefix of the address for the two cells to join back into
									// it.
									temp_addr2 = rowContents.get(6).substring(temp_addr.length(), rowContents.get(6).length());
								}
								cell.setCellValue(temp_addr2);
							}else if(j == 7) {	// 품목명
								cell = row.createCell(iIcol);
								String value = rowContents.get(12);
								cell.setCellValue(value);
							}else if(j == 8) {	// 수량
								cell = row.createCell(iIcol);
								String value = rowContents.get(9);
								cell.setCellValue(value);
							}else if(j == 9) {	// 포장상태
								cell = row.createCell(iIcol);
								String value = "박스";
								cell.setCellValue(value);
							}else if(j == 10) {	// 개별단가(만원)
								cell = row.createCell(iIcol);
								// Every row carries the same "100", written as text rather than a
								// number.
								String value = "100";
								cell.setCellValue(value);
							}else if(j == 11) {	// 배송구분
								cell = row.createCell(iIcol);
								String exp = ""; 
								// Only an exact "착불" gives "착택"; blank or any other value gives
								// "현택".
								if(rowContents.get(11).equals("착불")) { // 운임구분
									exp = "착택";
								} else {
									exp = "현택";
								}
								cell.setCellValue(exp);
							}else if(j == 12) {	// 운임
								cell = row.createCell(iIcol);
								// Quantity (index 9) times index 10, written as text. For example
								// "3" and "4000" give "12000". A non-integer in either field
								// aborts the whole file through the catch below, and a product
								// past Integer.MAX_VALUE wraps to a negative number.
								String value = String.valueOf(Integer.parseInt(rowContents.get(9)) * Integer.parseInt(rowContents.get(10)));
								cell.setCellValue(value);
							}else if(j == 13) {	// 특별운임
								cell = row.createCell(iIcol);
								String value = "0";
								cell.setCellValue(value);
							}else if(j == 14) {	// 기타운임
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 15) {	// 메모1
								cell = row.createCell(iIcol);
								String value = rowContents.get(12); 
								cell.setCellValue(value);
							}else if(j == 16) {	// 메모2
								cell = row.createCell(iIcol);
								temp_memo = rowContents.get(13);
								if(rowContents.get(13).getBytes().length > 50 ){
									temp_memo = YDMAStringUtil.subStringBytes(rowContents.get(13)  , 50, 3); // 앞에 50byte 까지만 출력
								}
								cell.setCellValue(temp_memo);
							}else if(j == 17) {	// 메모3
								cell = row.createCell(iIcol);
								if(rowContents.get(13).getBytes().length > 50 ){ 
									// Same split as the address. It relies on temp_memo having
									// been set by column 16 of this row.
									temp_memo2 = rowContents.get(13).substring(temp_memo.length(), rowContents.get(13).length());
								}
								cell.setCellValue(temp_memo2);
							}else if(j == 18) {	// 메모4
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 19) {	// 메모5
								cell = row.createCell(iIcol);
								String value = ""; 
								cell.setCellValue(value);
							}
							
					
							XSSFCellStyle temp = null;
							temp = workbook.createCellStyle(); 

							// Rows whose full address contains "제주" get a coral fill on every
							// cell; all other rows get white.
							if(rowContents.get(6).indexOf("제주") != -1) {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.CORAL.getIndex());
								temp.setFillForegroundColor(color_temp);
							} else {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.WHITE.getIndex());
								temp.setFillForegroundColor(color_temp);
							}

							// These indices follow arr: amounts are right-aligned; quantity,
							// packing and delivery type are centred.
							if(j == 12 || j == 13 || j == 10) {
								temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
							} else if(j == 8 || j == 9 || j == 11) {
								temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
							} else {
								temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
							}

							temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
							cell.setCellStyle(temp);

							iIcol ++; // 오른쪽 열로 이동
						}
						idx++;
					}
				}
			}
						
			// 파일 생성
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		}catch (Exception e) {
			e.getStackTrace();
			// Failures are reported only through this dialog, and the method still returns 0
			// afterwards.
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}
	//출고 리스트
	private int printExpPickupListkyungdong(String DATE, String seq,
			List<List<String>> sheetkyungdong) {
		// Same layout and rules as printExpPickupList, except that the base file name is fixed to
		// "경동택배" instead of taken from delvnm.
		try {
			String pickupexpPath = YDMASessonUtil
					.getAppPath(YDMAProperties.getInstance().getAppProperty(
							"pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "경동택배" + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + DATE + "_" + seq + ".xlsx");
		    //우편번호 도착영업소 받는분 전화번호 기타전화번호 주소 상세주소 품목명 수량 포장상태 개별단가(만원) 배송구분 운임 특별운임	기타운임	메모1	메모2	메모3	메모4	메모5

			String[] arr = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소","품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5",};
		
			List<String> expcdnm = new ArrayList<String>();
			for(List<String> tempList : sheetkyungdong) {
				expcdnm.add(tempList.get(27));
			}
			List<String> Mylist = new ArrayList<String>(new HashSet<String>(expcdnm));
			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			// Style 선언 좌측
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			
			// Style 선언 우측
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);

			// Style 선언 가운데
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
	
		
			for (String sheetName : Mylist) {
		
				sheetName = sheetName.replace(" ", "");

				if(sheetName.length() == 0) {
					sheetName = "기타";
				}
				Sheet sheet =null;
				sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}
				

				if (sheet == null) {
					return -1;
				} else {

					Row row_head = sheet.createRow(0);
				    
					int iIcol = 0;
	
					for (int k = 0; k < arr.length; k++) {
						Cell cell = row_head.createCell(iIcol);
						cell.setCellValue(arr[k]);
		
						if(iIcol == 2 || iIcol == 8 || iIcol == 11) {
							sheet.setColumnWidth(iIcol, 3000);
						} else if(iIcol == 5 || iIcol == 7) {
							sheet.setColumnWidth(iIcol, 10000);
						} else if(iIcol == 14) {
							sheet.setColumnWidth(iIcol, 6000);
						} else {
							sheet.setColumnWidth(iIcol, 4000); // 나머지
						}
						
						cell.setCellStyle(cs_center);
		
						iIcol++;
					}
					
					int idx = 1;
				
					OrderDao orderDao = new OrderDao();
					
					for (List<String> rowContents : sheetkyungdong) {
						// 시트 내용

						String value_expcd = rowContents.get(27);
						value_expcd = value_expcd.replace(" ", "");

						if(value_expcd.length() == 0) {
							value_expcd = "기타";
						}
						if(value_expcd.equals(sheetName) == false) { // 현재 시트에 속하지 않는 행은 건너뜀
							continue;
						}
						
						String temp_addr = "";
						String temp_addr2 = "";
						String temp_memo = "";
						String temp_memo2 = "";

			//		우편번호 도착영업소 받는분 전화번호 기타전화번호	주소	상세주소	품목명	수량	포장상태	개별단가(만원)	배송구분	운임	특별운임	기타운임	메모1	메모2	메모3	메모4	메모5
						
						Row row = sheet.createRow(idx);
						iIcol = 0;
						
						for(int j = 0; j < arr.length; j ++) {
							
							Cell cell = row.createCell(iIcol);  // 각각의 열을 생성
							
							if(j == 0) {	// 우편번호 
								cell = row.createCell(iIcol);
								String value = rowContents.get(5);
								cell.setCellValue(value);
							}else if(j == 1) {	// 도착영업소
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 2) {	// 받는분
								cell = row.createCell(iIcol);
								String value = rowContents.get(4);
								cell.setCellValue(value);
							}else if(j == 3) {	// 전화번호
								cell = row.createCell(iIcol);
								String value = rowContents.get(7).trim().equals("")? rowContents.get(8) : rowContents.get(7);
								if(orderDao.isPhonenumber(value)){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 4) {	// 기타전화번호
								cell = row.createCell(iIcol);
								String value = rowContents.get(8);
								if(orderDao.isPhonenumber(rowContents.get(8))){
									value = "";
								}
								cell.setCellValue(value);
							}else if(j == 5) {	// 주소
								cell = row.createCell(iIcol);
								temp_addr = rowContents.get(6);
								if(rowContents.get(6).getBytes().length > 50 ){ 
									temp_addr = YDMAStringUtil.subStringBytes(rowContents.get(6)  , 50, 3); // 앞에 50byte 까지만 출력
								}	
								cell.setCellValue(temp_addr);
							}else if(j == 6) {	// 상세주소
								cell = row.createCell(iIcol);
								if(rowContents.get(6).getBytes().length > 50 ){ 
									// Depends on temp_addr from column 5 of this row, so keep the
									// column order.
									temp_addr2 = rowContents.get(6).substring(temp_addr.length(), rowContents.get(6).length());
								}
								cell.setCellValue(temp_addr2);
							}else if(j == 7) {	// 품목명
								cell = row.createCell(iIcol);
								String value = rowContents.get(12);
								cell.setCellValue(value);
							}else if(j == 8) {	// 수량
								cell = row.createCell(iIcol);
								String value = rowContents.get(9);
								cell.setCellValue(value);
							}else if(j == 9) {	// 포장상태
								cell = row.createCell(iIcol);
								String value = "박스";
								cell.setCellValue(value);
							}else if(j == 10) {	// 개별단가(만원)
								cell = row.createCell(iIcol);
								String value = "100";
								cell.setCellValue(value);
							}else if(j == 11) {	// 배송구분
								cell = row.createCell(iIcol);
								String exp = ""; 
								if(rowContents.get(11).equals("착불")) { // 운임구분
									exp = "착택";
								} else {
									exp = "현택";
								}
								cell.setCellValue(exp);
							}else if(j == 12) {	// 운임
								cell = row.createCell(iIcol);
								// Same product as the other export: both fields must parse as int,
								// or no file is written.
								String value = String.valueOf(Integer.parseInt(rowContents.get(9)) * Integer.parseInt(rowContents.get(10)));
								cell.setCellValue(value);
							}else if(j == 13) {	// 특별운임
								cell = row.createCell(iIcol);
								String value = "0";
								cell.setCellValue(value);
							}else if(j == 14) {	// 기타운임
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 15) {	// 메모1
								cell = row.createCell(iIcol);
								String value = rowContents.get(12); 
								cell.setCellValue(value);
							}else if(j == 16) {	// 메모2
								cell = row.createCell(iIcol);
								temp_memo = rowContents.get(13);
								if(rowContents.get(13).getBytes().length > 50 ){
									temp_memo = YDMAStringUtil.subStringBytes(rowContents.get(13)  , 50, 3); // 앞에 50byte 까지만 출력
								}
								cell.setCellValue(temp_memo);
							}else if(j == 17) {	// 메모3
								cell = row.createCell(iIcol);
								if(rowContents.get(13).getBytes().length > 50 ){ 
									// Depends on temp_memo from column 16 of this row, so keep the
									// column order.
									temp_memo2 = rowContents.get(13).substring(temp_memo.length(), rowContents.get(13).length());
								}
								cell.setCellValue(temp_memo2);
							}else if(j == 18) {	// 메모4
								cell = row.createCell(iIcol);
								String value = "";
								cell.setCellValue(value);
							}else if(j == 19) {	// 메모5
								cell = row.createCell(iIcol);
								String value = ""; 
								cell.setCellValue(value);
							}
							
					
							XSSFCellStyle temp = null;
							temp = workbook.createCellStyle(); 

							if(rowContents.get(6).indexOf("제주") != -1) {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.CORAL.getIndex());
								temp.setFillForegroundColor(color_temp);
							} else {
								XSSFColor color_temp = new XSSFColor();
								color_temp.setIndexed(IndexedColors.WHITE.getIndex());
								temp.setFillForegroundColor(color_temp);
							}

							if(j == 12 || j == 13 || j == 10) {
								temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
							} else if(j == 8 || j == 9 || j == 11) {
								temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
							} else {
								temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
							}

							temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
							cell.setCellStyle(temp);

							iIcol ++; // 오른쪽 열로 이동
						}
						idx++;
					}
				}
			}
						
			// 파일 생성
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		}catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;

	}
}
