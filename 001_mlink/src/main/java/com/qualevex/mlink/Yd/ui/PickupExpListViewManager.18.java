package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CommonDao;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;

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
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.wb.swt.SWTResourceManager;

public class PickupExpListViewManager extends Composite {

	public static String TITLE = "할당관리";

	public DateTime dt_orddt;
	public Combo cb_ordseq;

	int count = 1;

	JFrame frame1;
	JProgressBar bar1 ;
	List<List<String>> sheetContents;
	
	/**
	 * Builds one workbook with four courier sheets and writes it under the pickup export path. It
	 * returns -1 only if a sheet cannot be created; any exception is shown in a dialog and still
	 * returns 0, with no file written.
	 */
	private int printExpPickupListHapdong(String dateStr, String seq, List<List<String>> sheetdeasin2, List<List<String>> sheetamt, List<List<String>> sheetlotte3500, List<List<String>> sheetcheonil) {

		CommonDao dao = new CommonDao();

		try {

			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));

			// 합동택배 포맷 -
			String newfile = pickupexpPath + File.separator + "합동택배" + ".xlsx";
			// Adds the order date and sequence to the file name, so date D and sequence 2 give
			// 합동택배_D_2.xlsx. A second export for the same date and sequence overwrites the first.
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			String[] headerColumns = { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분",
					"사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계" };

			String[] headerColumns_CHEONIL = { "받는사람", "전화번호", "휴대폰번호", "우편번호", "주소", "품명", "수량", "운임구분", "운송구분", "배송메세지", "업체명", "주문번호",
					"거래처전화번호", "적용품명" };

			String[] headerColumns_DAESIN = { "발화주전화", "발화주명", "수화주전화1", "수화주전화2", "수화주명", "우편번호", "수화주주소", "품명", "포장", "수량", "지불", "운송상품",
					"총운임", "품명", "집하소" };

			// cell color 변경
			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());

			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());

			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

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
			// ### 대신택배 ###
			Sheet sheetDEASIN = workbook.createSheet("대신택배");

			if (null == sheetDEASIN) {
				return -1;
			}

			excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);

			// Data rows start at 1 because row 0 holds the header on every sheet.
			int rowIdxDEASIN = 1;
			
			// ### 택배비초과 ###
			Sheet sheetAmt = workbook.createSheet("택배비초과");
			if (null == sheetAmt) {
				return -1;
			}
			excelProcessAmtNLotteHeader(headerColumns, sheetAmt);

			int rowIdxAmt = 1;
			
			// ### 롯데-3500원미만 ###
			Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
			if (null == sheetlotte) {
				return -1;
			}
			excelProcessAmtNLotteHeader(headerColumns, sheetlotte);

			int rowIdxlotte = 1;
			
			// ### 천일택배_신양식 ###
			Sheet sheetCheonil = workbook.createSheet("천일택배_신양식");

			if (null == sheetCheonil) {
				return -1;
			}

			excelProcessCheonilHeader(headerColumns_CHEONIL, sheetCheonil);

			int rowIdxcheonil = 1;		

			for (List<String> rowdeasin : sheetdeasin2) {
				// 대신택배
				excelProcessUnableAreaToExpress(workbook, sheetDEASIN, rowIdxDEASIN, rowdeasin);
				rowIdxDEASIN++;
			}

			for (List<String> rowamt : sheetamt) {

				// excel write - 택배비초과
				rowIdxAmt = excelProcess50000Uper(headerColumns, workbook, sheetAmt, rowIdxAmt, rowamt);

			}

			for (List<String> rowlotte3500 : sheetlotte3500) {

				// 3500미만 롯데 합동택배에 기재
				excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte, rowlotte3500);
				rowIdxlotte++;

			}

			for (List<String> rowcheonil : sheetcheonil) {

				// 천일
				excelProcessCheonil(headerColumns, workbook, sheetCheonil, rowIdxcheonil, rowcheonil);
				rowIdxcheonil++;

			}

			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		return 0;
	}

	//대신택배 리스트 index title
	private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {
		Row row_head = sheetDEASIN.createRow(0);
		for(int i=0;i<headerColumns_DAESIN.length;i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_DAESIN[i]);
			
			if(i == 0 || i == 3) {
				sheetDEASIN.setColumnWidth(i, 2000);
			}else if(i == 6) {
				sheetDEASIN.setColumnWidth(i, 10000);
			}else if(i == 13) {
				sheetDEASIN.setColumnWidth(i, 8000);
			}else {
				sheetDEASIN.setColumnWidth(i, 3000);
			}
		}
	}
	
	//택배비초과 , 롯데 3500원 미만 리스트 index title
	private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
		
		Row row_head = sheetlotte.createRow(0);
		
		for(int i=0;i<headerColumns.length;i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns[i]);
			if(i == 4 || i == 10) {
				sheetlotte.setColumnWidth(i, 10000);
			}else if(i == 11) {
				sheetlotte.setColumnWidth(i, 5000);
			}else {
				sheetlotte.setColumnWidth(i, 3000);
			}
		}
		
	}
	
	//천일택배 신양식 리스트 index header
	private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {
		
		Row row_head = sheetcheonil.createRow(0);
		
		for(int i=0;i<headerColumns_CHEONIL.length;i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_CHEONIL[i]);
			
			if(i == 4) {
				sheetcheonil.setColumnWidth(i, 10000);
			}else if(i == 6) {
				sheetcheonil.setColumnWidth(i, 2000);
			}else if(i == 13) {
				sheetcheonil.setColumnWidth(i, 7000);
			}else {
				sheetcheonil.setColumnWidth(i, 3000);
			}
		}
		
	}

	//대신택배 리스트 rowcontents insert
	private void excelProcessUnableAreaToExpress(XSSFWorkbook workbook, Sheet sheetDEASIN, int rowIdxDEASIN, List<String> rowContents) {

		Row row2 = sheetDEASIN.createRow(rowIdxDEASIN);

		Cell cell = row2.createCell(0);
		cell.setCellValue("0200000000");


		cell = row2.createCell(1);
		cell.setCellValue("샘플상사");

		cell = row2.createCell(2);
		cell.setCellValue(rowContents.get(7));

		cell = row2.createCell(4);
		cell.setCellValue(rowContents.get(4));

		cell = row2.createCell(5);
		cell.setCellValue(rowContents.get(5));

		cell = row2.createCell(6);
		cell.setCellValue(rowContents.get(6));

		cell = row2.createCell(7);
		cell.setCellValue("가구");

		cell = row2.createCell(8);
		cell.setCellValue("박스");

		cell = row2.createCell(9);
		cell.setCellValue(rowContents.get(9));

		cell = row2.createCell(10);
		cell.setCellValue(rowContents.get(11));

		cell = row2.createCell(11);
		cell.setCellValue("택배");

		cell = row2.createCell(12);
		String value ="";
		//택배비가 5천원 미만이면 5천원으로 계산
		if(Integer.parseInt(rowContents.get(10)) < 5000) {
			value = String.valueOf((5000*Integer.parseInt(rowContents.get(9))));
		}else {
			value = String.valueOf(((Integer.parseInt(rowContents.get(10)))*(Integer.parseInt(rowContents.get(9)))));
		}

		cell.setCellValue(value);

		cell = row2.createCell(13);
		cell.setCellValue(rowContents.get(12)); //agent_recv_nm

		// 제주행 주문서 가구색상 처리 - CORAL

		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.get(6).indexOf("제주") != -1) {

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
	
	//택배비초과 리스트 rowcontents insert
	private int excelProcess50000Uper(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetAmt, int rowIdxAmt, List<String> rowContents) {
		
		
		Row row = sheetAmt.createRow(rowIdxAmt);

		for (int i = 0; i < headerColumns.length; i++) {

			Cell cell = row.createCell(i);

			String value = rowContents.get(i+2);
			cell.setCellValue(value);

			// 제주행 주문서 가구색상 처리 - CORAL

			XSSFCellStyle temp = workbook.createCellStyle();
			if (rowContents.get(6).indexOf("제주") != -1) {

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

		rowIdxAmt++;
		return rowIdxAmt;
	}
	
	//롯데택배 3500원 미만 rowcontents insert
	private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte, int rowIdxlotte,
			List<String> rowContents) {
		Row row2 = sheetlotte.createRow(rowIdxlotte);

		for (int i = 0; i < headerColumns.length; i++) {

			Cell cell = row2.createCell(i);

			String value = rowContents.get(i+2);
			cell.setCellValue(value);

			// 제주행 주문서 가구색상 처리 - CORAL

			XSSFCellStyle temp = workbook.createCellStyle();
			if (rowContents.get(6).indexOf("제주") != -1) {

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
	
	//천일택배 신양식 rowcontents insert
	private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil, int rowIdxcheonil, List<String> rowContents) {
		
		Row row2 = sheetcheonil.createRow(rowIdxcheonil);
		Cell cell = null;

		for (int i = 0; i < headerColumns_CHEONIL.length; i++) {

			if(i == 0) {
				cell = row2.createCell(i);
				String value = rowContents.get(4);
				cell.setCellValue(value);
			}else if(i == 1) {
				cell = row2.createCell(i);
				String value = rowContents.get(7); //handphone
				cell.setCellValue(value);
			}else if(i==2) {
				cell = row2.createCell(i);
				String value = rowContents.get(8); //phone
				cell.setCellValue(value);
			}else if(i==3) {
				cell = row2.createCell(i);
				String value = rowContents.get(5);
				cell.setCellValue(value);
			}else if(i==4) {
				cell = row2.createCell(i);
				String value = rowContents.get(6);
				cell.setCellValue(value);
			}else if(i == 5) {
				cell = row2.createCell(i);
				String value = "가구";
				try {
					// Appends the fee divided by 100 to the item name, so 3500 gives 가구35 and 999
					// gives 가구9. A fee that is not a number is appended as written.
					int iVal = Integer.parseInt(rowContents.get(10));
					iVal = iVal / 100;
					String str1 = Integer.toString(iVal);
					cell.setCellValue(value.concat(str1));
				}catch(Exception e) {
					cell.setCellValue(value.concat(rowContents.get(10)));
				}
				
			}else if(i == 6) {
				cell = row2.createCell(i);
				String value = rowContents.get(9);
				cell.setCellValue(value);
			}else if (i == 7) {
				cell = row2.createCell(i);
				String value = rowContents.get(11);
				cell.setCellValue(value);
			}else if (i == 8) {
				cell = row2.createCell(i);
				String value = rowContents.get(15);
				cell.setCellValue(value);
			}else if (i == 9) {
				cell = row2.createCell(i);
				String value = rowContents.get(13);
				cell.setCellValue(value);
			}else if (i == 10) {
				cell = row2.createCell(i);
				String value = rowContents.get(17);
				cell.setCellValue(value);
			}else if(i == 11) {
				cell = row2.createCell(i);
				String value = rowContents.get(16);
				cell.setCellValue(value);
			}else if(i == 13) {
				cell = row2.createCell(i);
				String value = rowContents.get(12);
				cell.setCellValue(value);
			}

			// 제주행 주문서 가구색상 처리 - CORAL

			XSSFCellStyle temp = workbook.createCellStyle();
			if (rowContents.get(6).indexOf("제주") != -1) {

				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.CORAL.getIndex());
				temp.setFillForegroundColor(color_temp);

			} else {
				XSSFColor color_temp = new XSSFColor();
				color_temp.setIndexed(IndexedColors.WHITE.getIndex());
				temp.setFillForegroundColor(color_temp);

			}
			if(i==7||i==8||i==19) {
				temp.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
			}
			else if(i==1||i==5||i==6||i==9||i==13||i==14) {
				temp.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			}else {
				temp.setAlignment(XSSFCellStyle.ALIGN_LEFT);
			}
			temp.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cell.setCellStyle(temp);

		}
	}

	/**
     * 주문일 설정
     * 
     * @param year  년도
     * @param month 월
     * @param day   일
     */
	public void setUploadDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
    }
    
    /**
     * 차수 선택
     * 
     * @param seq 선택할 차수 index
     */
	public void setUploadSeq(int seq) {
		// seq is a zero-based item index in the sequence combo.
		cb_ordseq.select(seq);
    }


	/**
	 * bind data
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}

			return new Object[0];
		}

	}
	
	 // 합동택배 보내지는 행 색상 변경
    class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			List<String> rowContent = (List<String>) element;

			String value = "";
					
			value = rowContent.get(columnIndex);
					
			return value;
		}

		public Color getBackground(Object element, int columnIndex) {

			Color bgColor = null;

			List<String> list = (List<String>) element;
			if (columnIndex == 0) {

				// Counts rows as they are painted, once per row on column 0, to drive the progress
				// bar. The frame stays visible until the count reaches the number of sheet rows.
				count++;
                
                if(sheetContents.size()>count) {
                	bar1.setMaximum(sheetContents.size());
                	bar1.setValue(count);
                	bar1.setStringPainted(true);
                	frame1.setVisible(true);
                } else {
                	frame1.setVisible(false);
                }

				String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
				// Needs a selected sequence, because getItem rejects the index -1 that is returned
				// when nothing is selected.
				String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
				
				// 지역별 택배비 합계 기준 초과 행 색상 처리
				if (!list.get(9).equals("0") && !list.get(10).equals("0")) {
					try {
						PickupDao dao = new PickupDao();
						// 서울, 인천 and 경기 addresses use a 50000 limit on the summed fee for the
						// recipient in entry 4. Other regions use 100000.
						if (list.get(6).contains("서울")||list.get(6).contains("인천")||
								list.get(6).contains("경기")) {
							int result = dao.getSumExpress(dateStr, seq, list.get(4));// 더해지고 있는 탁송비
							if (result > 50000) {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
								// Sets entry 40 to "1" to flag the row, so the list must be
								// modifiable and hold at least 41 entries.
								list.set(40, "1");
							} else {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
							}
	
						}else {
							int result = dao.getSumExpress(dateStr, seq, list.get(4));// 더해지고 있는 탁송비
							if (result > 100000) {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_GRAY);
								list.set(40, "1");
							} else {
								bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
							}
	
						} 
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			return bgColor;

		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

	
}
