package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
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
 * Swing-free SWT composite that writes pickup lists as xlsx workbooks, one sheet per distinct
 * expcd value.
 */
public class PickupExpListViewManager2 extends Composite{

	
	
	/**
	 * Used as the title of the error dialog that both export methods show.
	 */
	public static String TITLE = "할당관리";
	
	// 출고 리스트 생성
	private int printExpPickupList(String delvnm,String dateStr,String seq,List<PickupDto> sheetlist)
	{
		// Returns 0 both on success and after a caught exception, which only shows a dialog. It
		// returns -1 only when a sheet cannot be created, and then no file is written.
		try 
		{
			
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + delvnm +".xlsx";
			
			
			// Appends date and sequence before the extension, e.g. delvnm "A", dateStr "D", seq
			// "2" gives A_D_2.xlsx in the configured folder.
			newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");
					
			
			// Twenty headers; the data loop writes cells 0 to 19 by fixed index, so reordering
			// headers means changing those indexes too.
			String headerColumns[] = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소", "품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5"};
			
			
			List<String> expcdnm = new ArrayList<>();
			
			for(PickupDto tempList : sheetlist)
			{
				expcdnm.add(tempList.getExpcd());
			}
			
			
			
			
			
			// The HashSet drops duplicate codes, so sheet order in the workbook is not fixed.
			ArrayList<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));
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
			
			
			
			
			for(String sheetName : uniqueItems) {				
				
				// Codes that differ only by spaces map to one sheet name, which is why getSheet is
				// tried before createSheet.
				sheetName = sheetName.replace(" ", "");
				// Blank codes go to the "기타" sheet; the row filter below must normalise the same
				// way or those rows land on no sheet.
				if(sheetName.length()==0) sheetName = "기타";
				
				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null) sheet = workbook.createSheet(sheetName);
				if(sheet == null) return -1;
				
				
				// 헤더 설정
				
				
				Row row_head = sheet.createRow(0);	
				int colIdx = 0;
				
				for(int i=0;i<headerColumns.length;i++)
				{
					Cell cell = row_head.createCell(colIdx);
					cell.setCellValue(headerColumns[i]);
					
					// Widths are in 1/256 of a character, so 3000 is about 11.7 characters wide.
					if(colIdx==2||colIdx==8||colIdx==11) sheet.setColumnWidth(colIdx, 3000);	
					else if(colIdx==5||colIdx==7) sheet.setColumnWidth(colIdx, 10000);
					else if(colIdx==14) sheet.setColumnWidth(colIdx, 6000);
					else sheet.setColumnWidth(colIdx, 4000);
					
					cell.setCellStyle(cs_center);
					colIdx++;
				}
				
					
				// Row 0 holds the header, so data starts at 1.
				int rowIdx = 1;
				OrderDao oddao = new OrderDao();
				
				for(PickupDto dto : sheetlist)
				{
					String value_expcd =dto.getExpcd();
					value_expcd = value_expcd.replace(" "	, "");
					if(value_expcd.length()==0) value_expcd = "기타";
									
					// Every sheet scans the full list and keeps only rows whose normalised code
					// matches.
					if(!value_expcd.equals(sheetName)) continue;
					
					
					Row row = sheet.createRow(rowIdx);
					
					row.createCell(0).setCellValue(dto.getPstno());
					row.createCell(1);
					row.createCell(2).setCellValue(dto.getRcvnam());
					// An empty mobile number falls back to telno. clpno must be non-null because
					// trim is called on it.
					String tel = dto.getClpno().trim().equals("")?dto.getTelno():dto.getClpno();
					// A number for which isPhonenumber returns true is written as an empty cell.
					if(oddao.isPhonenumber(tel))tel="";
					row.createCell(3).setCellValue(tel);
					row.createCell(4).setCellValue(dto.getTelno());
					if(oddao.isPhonenumber(dto.getTelno()))row.getCell(4).setCellValue("");
					
					
					// 주소가 50바이트를 넘으면 앞부분은 주소, 나머지는 상세주소 칸에 넣는다
					row.createCell(5).setCellValue(dto.getAddr());
					// getBytes uses the platform default charset, so the 50-byte cut point depends
					// on it.
					if(dto.getAddr().getBytes().length > 50) {
						row.createCell(5).setCellValue(YDMAStringUtil.subStringBytes(dto.getAddr(),50,3));
					}
					
					// A short address fills both columns in full. A long one puts the head in
					// column 5 and the remainder, taken by head character length, in column 6.
					row.createCell(6).setCellValue(dto.getAddr());
					if(dto.getAddr().getBytes().length > 50) {
						String substr_addr = YDMAStringUtil.subStringBytes(dto.getAddr(),50,3);
						row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(),dto.getAddr().length()));					
					}					
					
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getQty());
					row.createCell(9).setCellValue("박스");
					row.createCell(10).setCellValue("100");
					// "착불" maps to "착택"; any other credit value maps to "현택".
					row.createCell(11).setCellValue(dto.getCredit().equals("착불")?"착택":"현택");
					// Freight is quantity times unit fee, e.g. qty "3" and shpfee "4000" give
					// "12000". Non-numeric text throws, and then no file is written.
					row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
					row.createCell(13).setCellValue("0");
					row.createCell(14).setCellValue("");
					// Memo1 repeats the product name from column 7.
					row.createCell(15).setCellValue(dto.getExpprodnm());
					
					
					
					// 메모도 50바이트 기준으로 메모2, 메모3에 나눠 넣는다
					row.createCell(16).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length>50) {
						row.createCell(16).setCellValue(YDMAStringUtil.subStringBytes(dto.getMessge(),50,3));
					}
					// The memo is split the same way as the address, into memo2 and memo3.
					row.createCell(17).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length > 50) {
						String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(),50,3);
						row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(),dto.getMessge().length()));
					}

					row.createCell(18).setCellValue("");
					row.createCell(19).setCellValue("");
					
					// 배경색상 코드 테스트
					
					
					XSSFCellStyle temp = workbook.createCellStyle();			
					
					// Each data row adds one new cell style to the workbook.
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());		
					temp.setFillForegroundColor(color_temp);
					
					// 제주 취급에 대한 배경색 변환
					if(dto.getAddr().contains("제주"))
					{
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						// temp is one shared style object, so each later setAlignment changes
						// every cell already given it; the last value set wins.
						row.getCell(5).setCellStyle(temp);
					}
							
					
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					temp.setAlignment(CellStyle.ALIGN_LEFT);
					// The row style only covers cells not yet created. Cells made above keep their
					// own style unless set explicitly.
					row.setRowStyle(temp);
					
					temp.setAlignment(CellStyle.ALIGN_RIGHT);
					row.getCell(10).setCellStyle(temp);
					row.getCell(12).setCellStyle(temp);
					row.getCell(13).setCellStyle(temp);
					temp.setAlignment(CellStyle.ALIGN_CENTER);
					row.getCell(8).setCellStyle(temp);
					row.getCell(9).setCellStyle(temp);
					row.getCell(11).setCellStyle(temp);
					
					
					rowIdx++;
				}
			}
			
			
			// The workbook is only written after every sheet is filled, so a failure anywhere
			// leaves no new file.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			
		} catch(Exception e) 
		{
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());						
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}
	
	
	
	// 경동택배 출고 리스트 생성
	private int printExpPickupListkyungdong(String dateStr,String seq,List<PickupDto> sheetkyungdong)
	{
		// Same layout and rules as printExpPickupList, with the file name fixed to "경동택배" plus
		// date and sequence.
		try 
		{
			
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "경동택배" +".xlsx";
			
			
			newfile = newfile.replace(".xlsx", "_"+dateStr+"_"+seq+".xlsx");
			
			
			
			String headerColumns[] = {"우편번호","도착영업소","받는분","전화번호","기타전화번호","주소","상세주소", "품목명","수량","포장상태","개별단가(만원)","배송구분","운임","특별운임","기타운임","메모1","메모2","메모3","메모4","메모5"};
			
			
			List<String> expcdnm = new ArrayList<>();
			
			for(PickupDto tempList : sheetkyungdong)
			{
				expcdnm.add(tempList.getExpcd());
			}
			
			
			
			
			
			// Sheet order is not fixed here either, for the same HashSet reason.
			ArrayList<String> uniqueItems = new ArrayList<String>(new HashSet<String>(expcdnm));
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
			
			
			
			
			for(String sheetName : uniqueItems) {				
				
				// Sheet names and row codes must be normalised alike, as in the method above.
				sheetName = sheetName.replace(" ", "");
				if(sheetName.length()==0) sheetName = "기타";
				
				Sheet sheet = workbook.getSheet(sheetName);
				if(sheet == null) sheet = workbook.createSheet(sheetName);
				if(sheet == null) return -1;
				
				
				// 헤더 설정
				
				
				Row row_head = sheet.createRow(0);	
				int colIdx = 0;
				
				for(int i=0;i<headerColumns.length;i++)
				{
					Cell cell = row_head.createCell(colIdx);
					cell.setCellValue(headerColumns[i]);
					
					if(colIdx==2||colIdx==8||colIdx==11) sheet.setColumnWidth(colIdx, 3000);	
					else if(colIdx==5||colIdx==7) sheet.setColumnWidth(colIdx, 10000);
					else if(colIdx==14) sheet.setColumnWidth(colIdx, 6000);
					else sheet.setColumnWidth(colIdx, 4000);
					
					cell.setCellStyle(cs_center);
					colIdx++;
				}
				
				
				int rowIdx = 1;
				OrderDao oddao = new OrderDao();
				
				for(PickupDto dto : sheetkyungdong)
				{
					String value_expcd =dto.getExpcd();
					value_expcd = value_expcd.replace(" "	, "");
					if(value_expcd.length()==0) value_expcd = "기타";
					
					if(!value_expcd.equals(sheetName)) continue;
					
					
					Row row = sheet.createRow(rowIdx);
					
					row.createCell(0).setCellValue(dto.getPstno());
					row.createCell(1);
					row.createCell(2).setCellValue(dto.getRcvnam());
					String tel = dto.getClpno().trim().equals("")?dto.getTelno():dto.getClpno();
					// A number for which isPhonenumber returns true is blanked here too.
					if(oddao.isPhonenumber(tel))tel="";
					row.createCell(3).setCellValue(tel);
					row.createCell(4).setCellValue(dto.getTelno());
					if(oddao.isPhonenumber(dto.getTelno()))row.getCell(4).setCellValue("");
					
					
					// 주소가 50바이트를 넘으면 앞부분은 주소, 나머지는 상세주소 칸에 넣는다
					row.createCell(5).setCellValue(dto.getAddr());
					if(dto.getAddr().getBytes().length > 50) {
						row.createCell(5).setCellValue(YDMAStringUtil.subStringBytes(dto.getAddr(),50,3));
					}
					
					row.createCell(6).setCellValue(dto.getAddr());
					if(dto.getAddr().getBytes().length > 50) {
						String substr_addr = YDMAStringUtil.subStringBytes(dto.getAddr(),50,3);
						row.createCell(6).setCellValue(dto.getAddr().substring(substr_addr.length(),dto.getAddr().length()));					
					}					
					
					row.createCell(7).setCellValue(dto.getExpprodnm());
					row.createCell(8).setCellValue(dto.getQty());
					row.createCell(9).setCellValue("박스");
					row.createCell(10).setCellValue("100");
					row.createCell(11).setCellValue(dto.getCredit().equals("착불")?"착택":"현택");
					// Non-numeric qty or shpfee throws, and then no file is written.
					row.createCell(12).setCellValue(String.valueOf(Integer.parseInt(dto.getQty()) * Integer.parseInt(dto.getShpfee())));
					row.createCell(13).setCellValue("0");
					row.createCell(14).setCellValue("");
					row.createCell(15).setCellValue(dto.getExpprodnm());
					
					
					
					// 메모도 50바이트 기준으로 메모2, 메모3에 나눠 넣는다
					row.createCell(16).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length>50) {
						row.createCell(16).setCellValue(YDMAStringUtil.subStringBytes(dto.getMessge(),50,3));
					}
					row.createCell(17).setCellValue(dto.getMessge());
					if(dto.getMessge().getBytes().length > 50) {
						String substr_memo = YDMAStringUtil.subStringBytes(dto.getMessge(),50,3);
						row.createCell(17).setCellValue(dto.getMessge().substring(substr_memo.length(),dto.getMessge().length()));
					}

					row.createCell(18).setCellValue("");
					row.createCell(19).setCellValue("");
					
					// 배경색상 코드 테스트
					
					
					XSSFCellStyle temp = workbook.createCellStyle();			
					
					XSSFColor color_temp = new XSSFColor();
					color_temp.setIndexed(IndexedColors.WHITE.getIndex());		
					temp.setFillForegroundColor(color_temp);
					
					// 제주 취급에 대한 배경색 변환
					if(dto.getAddr().contains("제주"))
					{
						color_temp = new XSSFColor();
						color_temp.setIndexed(IndexedColors.CORAL.getIndex());
						temp.setFillForegroundColor(color_temp);
						// The shared-style rule holds here: the last alignment set applies to
						// every cell given temp.
						row.getCell(5).setCellStyle(temp);
					}
					
					
					temp.setFillPattern(CellStyle.SOLID_FOREGROUND);
					temp.setAlignment(CellStyle.ALIGN_LEFT);
					row.setRowStyle(temp);
					
					temp.setAlignment(CellStyle.ALIGN_RIGHT);
					row.getCell(10).setCellStyle(temp);
					row.getCell(12).setCellStyle(temp);
					row.getCell(13).setCellStyle(temp);
					temp.setAlignment(CellStyle.ALIGN_CENTER);
					row.getCell(8).setCellStyle(temp);
					row.getCell(9).setCellStyle(temp);
					row.getCell(11).setCellStyle(temp);
					
					
					rowIdx++;
				}
			}
			
			
			// The file appears only once all sheets are complete.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			
		} catch(Exception e) 
		{
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());						
		}
		
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}
	
	
}
