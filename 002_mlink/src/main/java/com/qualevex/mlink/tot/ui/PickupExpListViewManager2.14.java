package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * Swing-free SWT composite that exports pickup rows to .xlsx files, one sheet per code returned by
 * getExpcd.
 */
public class PickupExpListViewManager2 extends Composite {
	/**
	 * Used as the title of the error dialog shown when an export fails.
	 */
	public static String TITLE="할당관리";
    /**
     * Writes one workbook for delvnm. Returns -1 only if a sheet cannot be obtained, and 0
     * otherwise, including when an exception was caught.
     */
    private int printExpPickupList(String delvnm, String dateStr, String seq, java.util.List<PickupDto> sheetlist) {
    	
		try {
			
			  String pickupexpPath =  YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
		      String newfile = pickupexpPath + File.separator + delvnm + ".xlsx";
		      // Every ".xlsx" in the path is replaced, so delvnm "A", dateStr "D" and seq "2" give
		      // "A_D_2.xlsx" in the configured folder.
		      newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

		      String[] headerColumns = {
		              "우편번호",
		              "도착영업소",
		              "받는분",
		              "전화번호",
		              "기타전화번호",
		              "주소",
		              "상세주소",
		              "품목명",
		              "수량",
		              "포장상태",
		              "개별단가(만원)",
		              "배송구분",
		              "운임",
		              "특별운임",
		              "기타운임",
		              "메모1",
		              "메모2",
		              "메모3",
		              "메모4",
		              "메모5"
		          };
		    
		    List<String> expcdnm = new ArrayList<String>();
		    for (PickupDto tempList : sheetlist) {
		    	expcdnm.add(tempList.getExpcd());
			}
		    
		    // The HashSet drops duplicate codes, so sheet order follows the set's iteration and
		    // not the input order. An empty list creates no sheets.
		    List<String> uniqueItems = (List<String>) new ArrayList<String>(new HashSet<String>(expcdnm));

		    XSSFWorkbook workbook =  new XSSFWorkbook(); 
	
		    XSSFColor color_fail = new XSSFColor();
		    color_fail.setIndexed(IndexedColors.RED.getIndex());
		    
		    XSSFColor color_pass = new XSSFColor();
		    color_pass.setIndexed(IndexedColors.BLUE.getIndex());

		    XSSFColor color_normal = new XSSFColor();
		    color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		    XSSFCellStyle cs_left = workbook.createCellStyle();
		    cs_left.setAlignment(HorizontalAlignment.LEFT);
		    cs_left.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);


		    XSSFCellStyle cs_right = workbook.createCellStyle();
		    cs_right.setAlignment(HorizontalAlignment.RIGHT);
		    cs_right.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    

		    XSSFCellStyle cs_center = workbook.createCellStyle();
		    cs_center.setAlignment(HorizontalAlignment.LEFT);
		    cs_center.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    
		    // A null code throws on replace here, and the catch then skips writing the file.
		    for (String sheetName : uniqueItems) {  //expcd별로 loop
		    	
			    //시트가 없으면 생성
			  
			    sheetName = sheetName.replace(" ", "");
			    // Blank codes go to the "기타" sheet. This must stay in step with the row filter
			    // below, or those rows are lost.
			    if(sheetName.length() == 0) {
			    	sheetName = "기타";
			    }
			  
			    // Codes that differ only by spaces map to one sheet name. The later pass reuses
			    // the sheet and rewrites the same rows from row 1, because the filter normalises
			    // the same way.
			    Sheet sheet = workbook.getSheet(sheetName);
			    if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}
			    
			    if (sheet == null)return -1;
			    
			    Row row_head = sheet.createRow(0);
			    int columnIndex = 0;
			    for (int i = 0; i < headerColumns.length; i++) {

			        Cell cell = row_head.createCell(columnIndex);

			        cell.setCellValue(headerColumns[i]);

			        // POI widths are in 1/256 of a character, so 3000 is about 11.7 characters
			        // wide.
			        if(columnIndex == 2 || columnIndex == 8 || columnIndex == 11) {
			            sheet.setColumnWidth(columnIndex, 3000);  // 셀 폭 설정
			        } else if(columnIndex == 5 || columnIndex == 7) {
			            sheet.setColumnWidth(columnIndex, 10000);  // 셀 폭 설정
			        } else if(columnIndex == 14) {
			            sheet.setColumnWidth(columnIndex, 6000);  // 셀 폭 설정
			        } else {
			            sheet.setColumnWidth(columnIndex, 4000);  // 셀 폭 설정
			        }
			        cell.setCellStyle(cs_center);
			        columnIndex++;
			    }

			    int rowIdx = 1;
			     
			    
			    OrderDao oddao = new OrderDao();
			    for (PickupDto dto : sheetlist) {
		    		String value_expcd = dto.getExpcd();
		    		value_expcd = value_expcd.replace(" ", "");

		    		if(value_expcd.length() == 0) value_expcd = "기타";
			    	// A row goes on this sheet only if its code, after the same space stripping
			    	// and blank mapping, equals the sheet name.
			    	if(!value_expcd.equals(sheetName)) continue;

			    	Row row = sheet.createRow(rowIdx);
		            row.createCell(0).setCellValue(dto.getPstno());
		            row.createCell(1);
		            row.createCell(2).setCellValue(dto.getRcvnam());
		            
		            // The value from getClpno wins unless it is blank after trimming, in which
		            // case getTelno is used. The cell is left empty whenever isPhonenumber returns
		            // true.
		            String tel = dto.getClpno().trim().equals("") ? dto.getTelno() : dto.getClpno();
		            if(oddao.isPhonenumber(tel))
		            	tel ="";
		            
		            row.createCell(3).setCellValue(tel);

		            row.createCell(4).setCellValue(dto.getTelno());
		            if(oddao.isPhonenumber(dto.getTelno())) row.getCell(4).setCellValue("");

		            row.createCell(5).setCellValue(dto.getAddr());		            
		            // Byte length uses the platform default charset. Addresses longer than 50
		            // bytes are split: column 5 holds the prefix from subStringBytes.
		            if(dto.getAddr().getBytes().length > 50) {
		            	row.createCell(5).setCellValue( YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3));
		            }
		            
		            row.createCell(6).setCellValue(dto.getAddr());
		            if(dto.getAddr().getBytes().length > 50) {
		            	String substr_addr =  YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3);
		            	// Column 6 gets the remainder, cut at the prefix's character count. For
		            	// example, a 17-character prefix leaves the address from index 17 onward.
		            	row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(), dto.getAddr().length()));
		            }
		            
		            
		            row.createCell(7).setCellValue(dto.getExpprodnm());		    
		            row.createCell(8).setCellValue(dto.getQty());
		            // Packing and unit price are fixed for every row.
		            row.createCell(9).setCellValue("박스");
		            row.createCell(10).setCellValue("100");

		            // Only the exact value "착불" maps to "착택". Anything else, including a blank,
		            // gives "현택".
		            row.createCell(11).setCellValue(dto.getCredit().equals("착불") ? "착택" : "현택");
		            // Freight is quantity times unit fee, so "3" and "4000" give "12000". A
		            // non-numeric value throws and no file is written, and products beyond the int
		            // range wrap around.
		            row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
		            row.createCell(13).setCellValue("0");
		            row.createCell(14).setCellValue("");
		            
		            row.createCell(15).setCellValue(dto.getExpprodnm());		    
		            
		            row.createCell(16).setCellValue(dto.getMessge());		            
		            // Memo split works like the address: the first 50 bytes go in column 16 and
		            // the rest in column 17.
		            if(dto.getMessge().getBytes().length > 50) {
		            	row.createCell(16).setCellValue( YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3));
		            }
		            
		            row.createCell(17).setCellValue(dto.getMessge());
		            if(dto.getMessge().getBytes().length > 50) {
		            	String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3);
		            	row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(), dto.getMessge().length()));
		            }
		            
		            row.createCell(18).setCellValue("");
		            row.createCell(19).setCellValue("");

					// A new style per row keeps one row's coral fill from reaching other rows.
					XSSFCellStyle temp = workbook.createCellStyle();
					
		            XSSFColor color_temp = new XSSFColor();
				    color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				    temp.setFillForegroundColor(color_temp);
				    
		            // Addresses containing "제주" get a coral address cell. The fill pattern set
		            // below still applies to it because it is the same style object.
		            if(dto.getAddr().contains("제주")) {
		              	color_temp = new XSSFColor();
		              	color_temp.setIndexed(IndexedColors.CORAL.getIndex());
		        	    temp.setFillForegroundColor(color_temp);
		        	    row.getCell(5).setCellStyle(temp);
		            }
		            
	                temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.setRowStyle(temp);
	                
	                temp.setAlignment(HorizontalAlignment.RIGHT);
	                row.getCell(10).setCellStyle(temp);
	                row.getCell(12).setCellStyle(temp);
	                row.getCell(13).setCellStyle(temp);
	
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.getCell(8).setCellStyle(temp);
	                row.getCell(9).setCellStyle(temp);
	                row.getCell(11).setCellStyle(temp);
		            
		            rowIdx++;
				}
		    }
			    
			    // The file is written only after every sheet is built. Any exception before this
			    // point leaves no file and shows the message in a dialog.
			    FileOutputStream fileOut = new FileOutputStream(newfile);
			    workbook.write(fileOut);
		        fileOut.close();
			    
			} catch (Exception e) {
				e.getStackTrace();
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		    
		    
    	    // Printed whether or not the export succeeded.
    	    YDMAStringUtil.Print("출고 리스트 생성 종료");
    	
    	return 0;

    }	

    
    
    /**
     * Same layout and rules as printExpPickupList, but the file base name is always "경동택배".
     */
    private int printExpPickupListkyungdong(String dateStr, String seq, java.util.List<PickupDto> sheetkyungdong) {
    	
		try {
			
			  String pickupexpPath =  YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
		      String newfile = pickupexpPath + File.separator + "경동택배" + ".xlsx";
		      // With dateStr "D" and seq "2" this gives "경동택배_D_2.xlsx".
		      newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");

		      String[] headerColumns = {
		              "우편번호",
		              "도착영업소",
		              "받는분",
		              "전화번호",
		              "기타전화번호",
		              "주소",
		              "상세주소",
		              "품목명",
		              "수량",
		              "포장상태",
		              "개별단가(만원)",
		              "배송구분",
		              "운임",
		              "특별운임",
		              "기타운임",
		              "메모1",
		              "메모2",
		              "메모3",
		              "메모4",
		              "메모5"
		          };
		    
		    List<String> expcdnm = new ArrayList<String>();
		    for (PickupDto tempList : sheetkyungdong) {
		    	expcdnm.add(tempList.getExpcd());
			}
		    
		    // Sheet order follows the HashSet, and an empty list creates no sheets.
		    List<String> uniqueItems = (List<String>) new ArrayList<String>(new HashSet<String>(expcdnm));

		    XSSFWorkbook workbook =  new XSSFWorkbook(); 
	
		    XSSFColor color_fail = new XSSFColor();
		    color_fail.setIndexed(IndexedColors.RED.getIndex());
		    
		    XSSFColor color_pass = new XSSFColor();
		    color_pass.setIndexed(IndexedColors.BLUE.getIndex());

		    XSSFColor color_normal = new XSSFColor();
		    color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		    XSSFCellStyle cs_left = workbook.createCellStyle();
		    cs_left.setAlignment(HorizontalAlignment.LEFT);
		    cs_left.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);


		    XSSFCellStyle cs_right = workbook.createCellStyle();
		    cs_right.setAlignment(HorizontalAlignment.RIGHT);
		    cs_right.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    

		    XSSFCellStyle cs_center = workbook.createCellStyle();
		    cs_center.setAlignment(HorizontalAlignment.LEFT);
		    cs_center.setFillForegroundColor(color_normal);    // 배경색 설정
		    cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		    
		    for (String sheetName : uniqueItems) {  //expcd별로 loop
		    	
			    //시트가 없으면 생성
			  
			    sheetName = sheetName.replace(" ", "");
			    // Blank codes go to "기타", matching the row filter below.
			    if(sheetName.length() == 0) {
			    	sheetName = "기타";
			    }
			  
			    Sheet sheet = workbook.getSheet(sheetName);
			    if (sheet == null) {
					sheet = workbook.createSheet(sheetName);
				}
			    
			    if (sheet == null)return -1;
			    
			    Row row_head = sheet.createRow(0);
			    int columnIndex = 0;
			    for (int i = 0; i < headerColumns.length; i++) {

			        Cell cell = row_head.createCell(columnIndex);

			        cell.setCellValue(headerColumns[i]);

			        if(columnIndex == 2 || columnIndex == 8 || columnIndex == 11) {
			            sheet.setColumnWidth(columnIndex, 3000);  // 셀 폭 설정
			        } else if(columnIndex == 5 || columnIndex == 7) {
			            sheet.setColumnWidth(columnIndex, 10000);  // 셀 폭 설정
			        } else if(columnIndex == 14) {
			            sheet.setColumnWidth(columnIndex, 6000);  // 셀 폭 설정
			        } else {
			            sheet.setColumnWidth(columnIndex, 4000);  // 셀 폭 설정
			        }
			        cell.setCellStyle(cs_center);
			        columnIndex++;
			    }

			    int rowIdx = 1;
			     
			    
			    OrderDao oddao = new OrderDao();
			    for (PickupDto dto : sheetkyungdong) {
		    		String value_expcd = dto.getExpcd();
		    		value_expcd = value_expcd.replace(" ", "");

		    		if(value_expcd.length() == 0) value_expcd = "기타";
			    	// Rows are grouped by the same normalised code as the sheet name.
			    	if(!value_expcd.equals(sheetName)) continue;

			    	Row row = sheet.createRow(rowIdx);
		            row.createCell(0).setCellValue(dto.getPstno());
		            row.createCell(1);
		            row.createCell(2).setCellValue(dto.getRcvnam());
		            
		            String tel = dto.getClpno().trim().equals("") ? dto.getTelno() : dto.getClpno();
		            if(oddao.isPhonenumber(tel))
		            	tel ="";
		            
		            row.createCell(3).setCellValue(tel);

		            row.createCell(4).setCellValue(dto.getTelno());
		            if(oddao.isPhonenumber(dto.getTelno())) row.getCell(4).setCellValue("");

		            row.createCell(5).setCellValue(dto.getAddr());		            
		            if(dto.getAddr().getBytes().length > 50) {
		            	row.createCell(5).setCellValue( YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3));
		            }
		            
		            row.createCell(6).setCellValue(dto.getAddr());
		            if(dto.getAddr().getBytes().length > 50) {
		            	String substr_addr =  YDMAStringUtil.subStringBytes(dto.getAddr(), 50, 3);
		            	row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(), dto.getAddr().length()));
		            }
		            
		            
		            row.createCell(7).setCellValue(dto.getExpprodnm());		    
		            row.createCell(8).setCellValue(dto.getQty());
		            row.createCell(9).setCellValue("박스");
		            row.createCell(10).setCellValue("100");

		            row.createCell(11).setCellValue(dto.getCredit().equals("착불") ? "착택" : "현택");
		            // Quantity times fee, parsed as int. A parse failure skips writing the file.
		            row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
		            row.createCell(13).setCellValue("0");
		            row.createCell(14).setCellValue("");
		            
		            row.createCell(15).setCellValue(dto.getExpprodnm());		    
		            
		            row.createCell(16).setCellValue(dto.getMessge());		            
		            if(dto.getMessge().getBytes().length > 50) {
		            	row.createCell(16).setCellValue( YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3));
		            }
		            
		            row.createCell(17).setCellValue(dto.getMessge());
		            if(dto.getMessge().getBytes().length > 50) {
		            	String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(), 50, 3);
		            	row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(), dto.getMessge().length()));
		            }
		            
		            row.createCell(18).setCellValue("");
		            row.createCell(19).setCellValue("");

					XSSFCellStyle temp = workbook.createCellStyle();
					
		            XSSFColor color_temp = new XSSFColor();
				    color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				    temp.setFillForegroundColor(color_temp);
				    
		            // Addresses containing "제주" get a coral address cell.
		            if(dto.getAddr().contains("제주")) {
		              	color_temp = new XSSFColor();
		              	color_temp.setIndexed(IndexedColors.CORAL.getIndex());
		        	    temp.setFillForegroundColor(color_temp);
		        	    row.getCell(5).setCellStyle(temp);
		            }
		            
	                temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.setRowStyle(temp);
	                
	                temp.setAlignment(HorizontalAlignment.RIGHT);
	                row.getCell(10).setCellStyle(temp);
	                row.getCell(12).setCellStyle(temp);
	                row.getCell(13).setCellStyle(temp);
	
	                temp.setAlignment(HorizontalAlignment.LEFT);
	                row.getCell(8).setCellStyle(temp);
	                row.getCell(9).setCellStyle(temp);
	                row.getCell(11).setCellStyle(temp);
		            
		            rowIdx++;
				}
		    }
			    
			    // Reached only if every row was built without an exception.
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
    
}
