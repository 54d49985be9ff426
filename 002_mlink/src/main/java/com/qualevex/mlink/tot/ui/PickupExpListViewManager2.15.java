package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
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
import org.eclipse.swt.widgets.Composite;

/**
 * SWT composite that exports pickup lists to Excel files, one file per carrier layout.
 */
public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리";
	
	/**
	 * Builds one workbook with one sheet per delivery code and saves it as
	 * 한진택배_<dateStr>_<seq>.xlsx under the pickup.expPath folder. An empty list still writes a
	 * file, with no sheets. Errors are shown in a dialog and the method still returns 0. Only a
	 * null sheet returns -1.
	 */
	private int printExpPickupListhanjin(String dateStr, String seq, List<PickupDto> sheetlotte){
		try {
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "한진택배.xlsx";
			// Example: dateStr "X" and seq "3" give 한진택배_X_3.xlsx.
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
			
			
			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명"
					,"메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"
			};
			
			List<String> expcdnm = new ArrayList<>();
			for( PickupDto tempList : sheetlotte) {				
				expcdnm.add(tempList.getExpcd());
			}
			
			// The HashSet drops duplicate codes, so sheet order is not the order of the input
			// list. Each dto's expcd must be non-null, or replace() throws below.
			List<String> uniqueItems = new ArrayList<>(new HashSet<>(expcdnm));
			
			
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			// one sheet per delivery code; blank codes go to "기타"
			for(String sheetName : uniqueItems) {
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length() ==0) {
					sheetName = "기타";
				}
				// Codes that differ only by spaces reduce to the same sheet name. An existing
				// sheet is looked up first because POI's createSheet rejects a name already in the
				// workbook.
				Sheet sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}		
				if (sheet == null) {
					return -1;
				}
				
				int rowIndex = 0;
				int colIndex = 0;
	
				/************ HEAD SETTING ************/
				Row row_head = sheet.createRow(rowIndex++);
				colIndex = 0;
				// Skipping indexes 0, 1 and 3 leaves 17 headers at columns 0-16. These match the
				// 17 data cells written per row, e.g. header index 4 "주소" lands in column 1.
				for (int i = 0; i < headerColumns.length; i++) {				
					// "No.", "주문일시" and "우편번호" are not written
					if (i == 0 || i == 1 || i == 3) {
					} else {
						Cell cell = row_head.createCell(colIndex);
						cell.setCellValue(headerColumns[i]);
						
						// 셀 넓이 설정
						if (colIndex == 3) {
							sheet.setColumnWidth(colIndex, 3000);
						} else if (colIndex == 4 || colIndex == 5) {
							sheet.setColumnWidth(colIndex, 2000);
						} else if (colIndex == 1 || colIndex == 7) {
							sheet.setColumnWidth(colIndex, 10000);
						}  else if (colIndex == 8) {
							sheet.setColumnWidth(colIndex, 6000);
						} else {
							sheet.setColumnWidth(colIndex, 4000);
						}
						
						cell.setCellStyle(cs_center);
						colIndex++;
					}
				}
				
				/************ DATA SETTING ************/
				rowIndex =1;
	
				XSSFColor color_temp;
				for(PickupDto dto : sheetlotte) {
								
					String value_expcd = dto.getExpcd();
					// This must normalise the code exactly as the sheet name was normalised above.
					// Otherwise rows would never match their sheet and it would stay header-only.
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd.length()==0) {
						value_expcd = "기타";
					}
					if(value_expcd.equals(sheetName)==false) {
						continue;
					}
					
					Row row = sheet.createRow(rowIndex++);
					
					int i =0;
					Cell cell = row.createCell(i++);
					cell.setCellStyle(cs_left);
					
					row.createCell(0).setCellValue(dto.getRcvnam());
					row.createCell(1).setCellValue(dto.getAddr());
					row.createCell(2).setCellValue(dto.getClpno());
					row.createCell(3).setCellValue(dto.getTelno());
					row.createCell(4).setCellValue(dto.getQty());
					// getShpfee must be integer text. A null or non-numeric fee throws here, the
					// outer catch shows the message, and no file is written for any sheet.
					int shpfee = Integer.parseInt(dto.getShpfee());
					// shipping fee is written as a size class A-D
					row.createCell(5).setCellValue(shpfee <=2500? "A" : shpfee<=3000? "B" :shpfee<=4000? "C" :shpfee==5000? "D" : dto.getShpfee());
					// Only the exact text "착불" is kept. Any other value, including null, is
					// written as "신용".
					row.createCell(6).setCellValue("착불".equals(dto.getCredit())? "착불" : "신용" );
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getMessge());
					row.createCell(9).setCellValue(dto.getPkgclss());
					row.createCell(10).setCellValue(dto.getShipcls());
					row.createCell(11).setCellValue(dto.getSabordno());
					row.createCell(12).setCellValue(dto.getShopid());
					row.createCell(13).setCellValue(dto.getOrdnm());
					row.createCell(14).setCellValue(dto.getEtcmsg());
					row.createCell(15).setCellValue(dto.getMallcd());
					row.createCell(16).setCellValue(dto.getOrdamt());
					
					
							
					// Each row gets its own style so that turning this style coral for a Jeju
					// address changes only this row's address cell.
					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp2 = new XSSFColor();
					color_temp2.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp2);
					temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
					row.setRowStyle(temp);
					
					if(i==2 || i== 4 || i==5 || i == 16) {
						cell.setCellStyle(cs_right);						
					}else if(i==3 || i==6 || i==10 || i == 11) {
						cell.setCellStyle(cs_center);
					}
					
					// Jeju addresses are highlighted
					if (dto.getAddr().contains("제주")) {
						
						// Column 1 is the address column in this layout. The match is a plain
						// substring test, and a null address throws.
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
				}
			}
	
			// An existing file with the same date and seq is overwritten.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			org.eclipse.jface.dialogs.MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");

		return 0;
	}

	/**
	 * Writes every dto to a single sheet "전체" with all 20 header columns and unconverted fee and
	 * credit values. An empty list yields a header-only file.
	 */
	private int printExpPickupListGongyong(String dateStr, String seq, List<PickupDto> sheetgongyong){
		try {
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "공용.xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
			
			
			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", 
					"배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", 
					"자사몰코드", "주문합계"
			};
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			
			String sheetName = "전체";
			Sheet sheetAll = workbook.createSheet(sheetName);
			
			if (sheetAll == null) {
				return -1;
			}
			
			int rowIndex = 0;

			
			/************ HEAD SETTING ************/
			excelProcessAmtNLotteHeader(headerColumns, sheetAll);
			
			/************ DATA SETTING ************/
			rowIndex = 1;

			XSSFColor color_temp;
			
			for(PickupDto dto : sheetgongyong) {								
				
				Row row = sheetAll.createRow(rowIndex++);
				// Columns 0-19 follow headerColumns one to one, including "No.", "주문일시" and
				// "우편번호", which the per-code sheets leave out.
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
				XSSFColor color_temp2 = new XSSFColor();
				color_temp2.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp2);
				temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
														
				row.setRowStyle(temp);
								
				// Jeju addresses are highlighted
				if (dto.getAddr().contains("제주")) {
					
					color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.CORAL.getIndex());
					temp.setFillForegroundColor(color_temp);
					// Column 4 is the address column in this 20-column layout.
					row.getCell(4).setCellStyle(temp);
				}				
			}
			

			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			
			YDMAStringUtil.Print(" 출고 리스트 생성 종료");
			return 0;
		} catch (Exception e) {
			e.getStackTrace();
			org.eclipse.jface.dialogs.MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}

		return 0;
	}

	/**
	 * Same per-code sheet layout as the 한진 export, but the fee is written unconverted and column
	 * 15, under "자사몰코드", holds the ERP code list. An empty list returns 0 without writing a file.
	 */
	private int printExpPickupListLotte(String dateStr, String seq, List<PickupDto> sheetlotte){
		try {
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "롯데택배.xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");
			
			
			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명"
					,"메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"
			};
			
			List<String> expcdnm = new ArrayList<>();
			for( PickupDto tempList : sheetlotte) {				
				expcdnm.add(tempList.getExpcd());
			}			
			
			List<String> uniqueItems = new ArrayList<>(new HashSet<>(expcdnm));
						
			if(uniqueItems.size() ==0) {
				return 0;
			} 
			
			XSSFWorkbook workbook = new XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
			
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			
			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			
			// one sheet per delivery code; blank codes go to "기타"
			for(String sheetName : uniqueItems) {
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length() ==0) {
					sheetName = "기타";
				}
				Sheet sheet = workbook.getSheet(sheetName);
				if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}		
				if (sheet == null) {
					return -1;
				}
				
				int rowIndex = 0;
				int colIndex = 0;
	
				/************ HEAD SETTING ************/
				Row row_head = sheet.createRow(rowIndex++);
				colIndex = 0;
				
				for (int i = 0; i < headerColumns.length; i++) {				
					// "No.", "주문일시" and "우편번호" are not written
					if (i == 0 || i == 1 || i == 3) {
					} else {
						Cell cell = row_head.createCell(colIndex);
						cell.setCellValue(headerColumns[i]);
						
						// 셀 넓이 설정
						if (colIndex == 3) {
							sheet.setColumnWidth(colIndex, 3000);
						} else if (colIndex == 4 || colIndex == 5) {
							sheet.setColumnWidth(colIndex, 2000);
						} else if (colIndex == 1 || colIndex == 7) {
							sheet.setColumnWidth(colIndex, 10000);
						}  else if (colIndex == 8) {
							sheet.setColumnWidth(colIndex, 6000);
						} else {
							sheet.setColumnWidth(colIndex, 4000);
						}
						
						cell.setCellStyle(cs_center);
						colIndex++;
					}
				}
				
				/************ DATA SETTING ************/
				rowIndex =1;
	
				XSSFColor color_temp;
				for(PickupDto dto : sheetlotte) {
								
					String value_expcd = dto.getExpcd();
					value_expcd = value_expcd.replace(" ", "");
					if(value_expcd.length()==0) {
						value_expcd = "기타";
					}
					if(value_expcd.equals(sheetName)==false) {
						continue;
					}
					
					Row row = sheet.createRow(rowIndex++);
					
					row.createCell(0).setCellValue(dto.getRcvnam());
					row.createCell(1).setCellValue(dto.getAddr());
					row.createCell(2).setCellValue(dto.getClpno());
					row.createCell(3).setCellValue(dto.getTelno());
					row.createCell(4).setCellValue(dto.getQty());
					row.createCell(5).setCellValue(dto.getShpfee());
					// "착불" is kept as given; everything else, including null, becomes "신용".
					row.createCell(6).setCellValue("착불".equals(dto.getCredit())?  dto.getCredit() : "신용" );
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getMessge());
					row.createCell(9).setCellValue(dto.getPkgclss());
					row.createCell(10).setCellValue(dto.getShipcls());
					row.createCell(11).setCellValue(dto.getSabordno());
					row.createCell(12).setCellValue(dto.getShopid());
					row.createCell(13).setCellValue(dto.getOrdnm());
					row.createCell(14).setCellValue(dto.getEtcmsg());
					
					// ERP codes of the order as "(code1,code2,...)"
					ProductMstDao mdao = new ProductMstDao();
					String ecountcd = "(";
					// One DAO query runs per exported row, keyed by order date, order sequence and
					// seq. Only the first field of each returned entry is used.
					List<List<String>> mstlist = mdao.getERPCodeList(dto.getRorddt(), dto.getOrdseq(), dto.getSeq());					
										
					// Example: entries starting "A1" and "B2" give "(A1,B2)". No entries gives
					// "()".
					for(int e =0; e<mstlist.size(); e++) {
						ecountcd +=  mstlist.get(e).get(0);
						
						if(e+1 < mstlist.size()) {
							ecountcd += ",";
						}
					}					
					ecountcd += ")";
					
					
					row.createCell(15).setCellValue(ecountcd);
					row.createCell(16).setCellValue(dto.getOrdamt());
							
					
					XSSFCellStyle temp = workbook.createCellStyle();
					XSSFColor color_temp2 = new XSSFColor();					
					color_temp2.setIndexed(IndexedColors.WHITE.getIndex());
					temp.setFillForegroundColor(color_temp2);
					temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);		
					// The row uses cs_left. temp is applied only to the address cell of a Jeju row
					// below.
					row.setRowStyle(cs_left);
					
								
					// Jeju addresses are highlighted
					if (dto.getAddr().contains("제주")) {
						
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						row.getCell(1).setCellStyle(temp);
					}
					
				}
								
				
			}
	
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
		} catch (Exception e) {
			e.getStackTrace();
			org.eclipse.jface.dialogs.MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");

		return 0;
	}

}
