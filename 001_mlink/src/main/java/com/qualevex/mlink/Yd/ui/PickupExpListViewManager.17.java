package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.ProductMstDao;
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
 * A Composite that writes pickup lists to xlsx files under the pickup.expPath directory. TITLE is
 * also the title of the error dialogs.
 */
public class PickupExpListViewManager extends Composite {

	public static String TITLE = "할당관리";

	/**
	 * Writes one workbook with a sheet for each normalised value of entry 27, so each row needs at
	 * least 28 entries. It returns 0 even when writing failed, because exceptions only reach a
	 * dialog. It returns -1 only if a sheet could not be obtained.
	 */
	private int printExpPickupListhanjin(String dateStr, String seq, List<List<String>> sheetlotte) {

		try {

			String pickupexpPath = YDMASessonUtil
					.getAppPath((YDMAProperties.getInstance().getAppProperty("pickup.expPath")));

			String newfile = pickupexpPath + File.separator + "한진택배" + ".xlsx";
			// Every ".xlsx" in the path is replaced, so "한진택배.xlsx" with dateStr "A" and seq "1"
			// becomes "한진택배_A_1.xlsx".
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			int i=0,i2;
			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
					"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호",
					"쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm=new ArrayList<String>();
			for(List<String> tempList : sheetlotte) {
				expcdnm.add(tempList.get(27));
			}
			
			// The HashSet drops duplicates but keeps no order, so sheet order need not follow
			// input order.
			List<String> uniqueItems = new ArrayList<String> (new HashSet<String>(expcdnm));
			
			// Excel File Create
			
			org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			 XSSFColor color_pass = new XSSFColor();
			 color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
	        /*색상 변경*/
	        XSSFCellStyle cs_left = workbook.createCellStyle();
	        cs_left.setAlignment((short) 1);
	        cs_left.setFillForegroundColor(color_normal);
	        cs_left.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_right = workbook.createCellStyle();
	        cs_right.setAlignment((short) 3);
	        cs_right.setFillForegroundColor(color_normal);
	        cs_right.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_center = workbook.createCellStyle();
	        cs_center.setAlignment((short) 2);
	        cs_center.setFillForegroundColor(color_normal);
	        cs_center.setFillPattern((short) 1);
	        
			Sheet sheet;
			
			for(String sheetName : uniqueItems) {
				// Spaces are removed and a blank name becomes "기타". The data loop below applies
				// the same rule to pick rows, so both must change together.
				sheetName=sheetName.replace(" ", "");
				if(sheetName.length()==0)
					sheetName="기타";
				 // Two raw values that differ only in spaces give the same name, and createSheet
				 // rejects a name that already exists, so the lookup comes first.
				 sheet = workbook.getSheet(sheetName);
				 if(sheet == null)
				  sheet = workbook.createSheet(sheetName);
				 
				 if(sheet==null)
						return -1;
				
				// 제목 열 만들기
				Row row_head = sheet.createRow(0);// 0부터 시작
				
				i2=0;
				// Headers 0, 1 and 3 are skipped, so i2 packs the other 17 into columns 0 to 16:
				// header 2 goes to column 0, header 4 to column 1 and header 19 to column 16.
				for (i = 0; i < headerColumns.length; i++) {
					if(i==0||i==1||i==3)
						continue;
					Cell cell = row_head.createCell(i2);
					cell.setCellValue(headerColumns[i]);
					// Widths are in 1/256 of a character. By i2, column 1 is 주소 and column 7 is
					// 품명.
					if (i2 == 3)
						sheet.setColumnWidth(i2, 3000);
					else if (i2 == 4 || i2 == 5)
						sheet.setColumnWidth(i2, 2000);
					else if (i2 == 1 || i2 == 7)
						sheet.setColumnWidth(i2, 10000);
					else if (i2 == 8)
						sheet.setColumnWidth(i2, 6000);
					else
						// 나머지 칼럼
						sheet.setColumnWidth(i2, 4000);
					cell.setCellStyle(cs_center);
					i2++;
				}

				// Data Make
				int rowIdx = 1;
				String value;
				for (List<String> rowContents : sheetlotte) {
					
					String value_expcd = rowContents.get(27);
					value_expcd=value_expcd.replace(" ", "");
					if(value_expcd.length()==0)
						value_expcd="기타";
					
					if(value_expcd.equals(sheetName)==false)
						continue;
				
					Row row = sheet.createRow(rowIdx++);// 1부터 시작
					
					i2=0;	
					for (i = 0; i < headerColumns.length; i++) {
						//0(No.), 1(주문일시), 3(우편번호) 열은 미사용
						if(i==0||i==1||i==3)
							continue;
						
						
						Cell cell = row.createCell(i2);
						
						// Data is offset by two: header i reads entry i+2, so 주소 (i=4) is entry 6,
						// the same entry checked for 제주 below.
						value=rowContents.get(i+2);
						
						// This is an exact string match on 배송비. "2000" and "2500" give A, "3000"
						// gives B, "4000" gives C and "5000" gives D. Any other text, such as
						// "2,500", passes through unchanged.
						if(i==8) {
							if(rowContents.get(i+2).equals("2000"))
								value="A";
							else if(rowContents.get(i+2).equals("2500"))
								value="A";
							else if(rowContents.get(i+2).equals("3000"))
								value="B";
							else if(rowContents.get(i+2).equals("4000"))
								value="C";
							else if(rowContents.get(i+2).equals("5000"))
								value="D";
						}
						
						// Only an exact "착불" is kept; every other value, blank included, becomes
						// "신용".
						if(i==9) {
							if(rowContents.get(i+2).equals("착불"))
								value=rowContents.get(i+2);
							else
								value="신용";
						}
						
							cell.setCellValue(value);
						cell.setCellStyle(cs_left);
						
						/* 셀 색상 변경 */
						XSSFCellStyle temp = workbook.createCellStyle();
			
						// Rows whose address contains 제주 get a coral fill on every cell; all
						// others get white.
						if (rowContents.get(6).indexOf("제주") != -1) {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.CORAL.getIndex());
							temp.setFillForegroundColor(color_temp);
						}
						else {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.WHITE.getIndex());
							temp.setFillForegroundColor(color_temp);
						}
				
						// Each setCellStyle replaces the previous one, and temp is applied last,
						// so the cell keeps temp's fill and temp's default alignment.
						if(i2==2 || i2==4 || i2==5 || i2==16 )
							  cell.setCellStyle(cs_right);
						else if(i2==3 || i2==6 || i2==10 || i2==11 )
							  cell.setCellStyle(cs_center);
						 
						
						temp.setFillPattern((short) 1);
						cell.setCellStyle(temp);
						i2++;
					}
				}
			} 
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

	/**
	 * Writes every row to a single sheet "전체" with all 20 header columns, so each row needs at
	 * least 22 entries. The 제주 fill applies only when title is "공용". It returns 0 on success and
	 * on failure alike.
	 */
	private int printExpPickupListGongyong(String dateStr, String seq, List<List<String>> sheet, String title) {

		try {

			String pickupexpPath = YDMASessonUtil
					.getAppPath((YDMAProperties.getInstance().getAppProperty("pickup.expPath")));

			String newfile = pickupexpPath + File.separator+title+".xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			int i=0;
			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
					"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호",
					"쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};
					
			// Excel File Create
			
			org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			 XSSFColor color_pass = new XSSFColor();
			 color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
	        /*색상 변경*/
	        XSSFCellStyle cs_left = workbook.createCellStyle();
	        cs_left.setAlignment((short) 1);
	        cs_left.setFillForegroundColor(color_normal);
	        cs_left.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_right = workbook.createCellStyle();
	        cs_right.setAlignment((short) 3);
	        cs_right.setFillForegroundColor(color_normal);
	        cs_right.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_center = workbook.createCellStyle();
	        cs_center.setAlignment((short) 2);
	        cs_center.setFillForegroundColor(color_normal);
	        cs_center.setFillPattern((short) 1);
	        
			Sheet sheetAll;
			
			
				sheetAll = workbook.createSheet("전체");
				 
				 if(sheetAll==null)
						return -1;
				
				// 제목 열 만들기
				excelProcessAmtNLotteHeader(headerColumns, sheetAll);

				// Data Make
				int rowIdx = 1;
				String value;
				for (List<String> rowContents : sheet) {
					Row row = sheetAll.createRow(rowIdx++);// 1부터 시작

					
					// Column i holds entry i+2 and no columns are skipped, unlike the per-sheet
					// lists.
					for (i = 0; i < headerColumns.length; i++) {
						
						Cell cell = row.createCell(i);
						
						value=rowContents.get(i+2);
						
							cell.setCellValue(value);
						
						/* 셀 색상 변경 */
						XSSFCellStyle temp = workbook.createCellStyle();
			
						//공용은 제주만 
						if(title.equals("공용")&&rowContents.get(6).indexOf("제주") != -1) {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.CORAL.getIndex());
							temp.setFillForegroundColor(color_temp);
						}
						else {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.WHITE.getIndex());
							temp.setFillForegroundColor(color_temp);
						}
						
						temp.setFillPattern((short) 1);
						cell.setCellStyle(temp);
						
					}
				}
			
			 
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();
			YDMAStringUtil.Print(" 출고 리스트 생성 종료");
			return 0;
		} catch (Exception e) {
			e.getStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		return 0;
	}
	
	
	/**
	 * Same layout as printExpPickupListhanjin, but without the 배송비 letter mapping and with 자사몰코드
	 * replaced by ERP codes.
	 */
	private int printExpPickupListLotte(String dateStr, String seq, List<List<String>> sheetlotte) {

		try {

			String pickupexpPath = YDMASessonUtil
					.getAppPath((YDMAProperties.getInstance().getAppProperty("pickup.expPath")));

			String newfile = pickupexpPath + File.separator + "롯데택배" + ".xlsx";
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			int i=0,i2;
			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰",
					"일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호",
					"쇼핑몰아이디","주문자명","기타메세지","자사몰코드","주문합계"};

			List<String> expcdnm=new ArrayList<String>();
			for(List<String> tempList : sheetlotte) {
				expcdnm.add(tempList.get(27));
			}
			
			List<String> uniqueItems = new ArrayList<String> (new HashSet<String>(expcdnm));
			
			// Excel File Create
			
			org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
			
			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			
			 XSSFColor color_pass = new XSSFColor();
			 color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());
			
	        /*색상 변경*/
	        XSSFCellStyle cs_left = workbook.createCellStyle();
	        cs_left.setAlignment((short) 1);
	        cs_left.setFillForegroundColor(color_normal);
	        cs_left.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_right = workbook.createCellStyle();
	        cs_right.setAlignment((short) 3);
	        cs_right.setFillForegroundColor(color_normal);
	        cs_right.setFillPattern((short) 1);
	        
	        XSSFCellStyle cs_center = workbook.createCellStyle();
	        cs_center.setAlignment((short) 2);
	        cs_center.setFillForegroundColor(color_normal);
	        cs_center.setFillPattern((short) 1);
	        
			Sheet sheet;
			
			for(String sheetName : uniqueItems) {
				sheetName=sheetName.replace(" ", "");
				if(sheetName.length()==0)
					sheetName="기타";
				 sheet = workbook.getSheet(sheetName);
				 if(sheet == null)
				  sheet = workbook.createSheet(sheetName);
				 
				 if(sheet==null)
						return -1;
				
				// 제목 열 만들기
				Row row_head = sheet.createRow(0);// 0부터 시작
				
				i2=0;
				for (i = 0; i < headerColumns.length; i++) {
					if(i==0||i==1||i==3)
						continue;
					Cell cell = row_head.createCell(i2);
					cell.setCellValue(headerColumns[i]);
					if (i2 == 3)
						sheet.setColumnWidth(i2, 3000);
					else if (i2 == 4 || i2 == 5)
						sheet.setColumnWidth(i2, 2000);
					else if (i2 == 1 || i2 == 7)
						sheet.setColumnWidth(i2, 10000);
					else if (i2 == 8)
						sheet.setColumnWidth(i2, 6000);
					else
						// 나머지 칼럼
						sheet.setColumnWidth(i2, 4000);
					cell.setCellStyle(cs_center);
					i2++;
				}

				// Data Make
				int rowIdx = 1;
				String value;
				for (List<String> rowContents : sheetlotte) {
					
					String value_expcd = rowContents.get(27);
					value_expcd=value_expcd.replace(" ", "");
					if(value_expcd.length()==0)
						value_expcd="기타";
					
					if(value_expcd.equals(sheetName)==false)
						continue;
				
					Row row = sheet.createRow(rowIdx++);// 1부터 시작
					
					i2=0;	
					for (i = 0; i < headerColumns.length; i++) {
						//0(No.), 1(주문일시), 3(우편번호) 열은 미사용
						if(i==0||i==1||i==3)
							continue;
						
						
						Cell cell = row.createCell(i2);
						
						value=rowContents.get(i+2);
						
						
						if(i==9) {
							if(rowContents.get(i+2).equals("착불"))
								value=rowContents.get(i+2);
							else
								value="신용";
						}
						
						if(i==18)//자사몰코드
						{
							ProductMstDao mdao=new ProductMstDao();
							String ecountcd="(";
							// There is one lookup per output row, keyed on entries 0, 1 and 2.
							// Codes A1 and B2 are joined as "(A1,B2)", and an empty list gives
							// "()".
							List<List<String>> mstlist = mdao.getERPCodeList(rowContents.get(0),rowContents.get(1),rowContents.get(2));
							for(int e=0;e<mstlist.size();e++) {
								ecountcd+=(mstlist.get(e).get(0));
								if((e+1)<mstlist.size())
									ecountcd+=",";
							}
							ecountcd+=")";
							value=ecountcd;
 
						}
						
						cell.setCellValue(value);
						
						
						cell.setCellStyle(cs_left);
						
						/* 셀 색상 변경 */
						XSSFCellStyle temp = workbook.createCellStyle();
			
						if (rowContents.get(6).indexOf("제주") != -1) {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.CORAL.getIndex());
							temp.setFillForegroundColor(color_temp);
						}
						else {
							XSSFColor color_temp = new XSSFColor();
							color_temp.setIndexed(IndexedColors.WHITE.getIndex());
							temp.setFillForegroundColor(color_temp);
						}
				
						if(i2==2 || i2==4 || i2==5 || i2==16 )
							  cell.setCellStyle(cs_right);
						else if(i2==3 || i2==6 || i2==10 || i2==11 )
							  cell.setCellStyle(cs_center);
						 
						
						temp.setFillPattern((short) 1);
						cell.setCellStyle(temp);
						i2++;
					}
				}
			} 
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
