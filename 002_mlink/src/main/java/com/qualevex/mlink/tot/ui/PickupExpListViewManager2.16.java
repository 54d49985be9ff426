package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.CommonDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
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
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.openqa.selenium.Keys;
import org.openqa.selenium.chrome.ChromeDriver;

public class PickupExpListViewManager2 extends Composite {
	public static String TITLE = "할당관리";

	public DateTime dt_orddt;

	public Combo cb_ordseq;

	/**
	 * Writes one workbook with four sheets in a fixed order: 대신, 택배비초과, 롯데, 천일. An empty list
	 * leaves a sheet with only its header row. Row 0 is the header, so data starts at row 1.
	 */
	private int printExpPickupListHapdong(String dateStr, String seq, List<PickupDto> sheetdeasin2, List<PickupDto> sheetamt, List<PickupDto> sheetlotte3500,
			List<PickupDto> sheetcheonil) {
		CommonDao commonDao = new CommonDao();
		try {

			// 지정한 경로로 출고 리스트 _ 일자 _ 차수 로 저장
			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "합동택배.xlsx";
			// Adds date and sequence before the extension. For example, date "D" and seq "2" give
			// "합동택배_D_2.xlsx". A file with the same date and seq is overwritten.
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			String[] headerColumns = new String[] { "No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분",
					"배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계" };

			String[] headerColumns_CHEONIL = new String[] { "받는사람", "전화번호", "휴대폰번호", "우편번호", "주소", "품명", "수량", "운임구분", "운송구분", "배송메세지", "업체명",
					"주문번호", "거래처전화번호", "적용품명" };
			String[] headerColumns_DAESIN = new String[] { "발화주전화", "발화주명", "수화주전화1", "수화주전화2", "수화주명", "우편번호", "수화주주소", "품명", "포장", "수량", "지불",
					"운송상품", "총운임", "품명", "집하소" };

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

			Sheet sheetDEASIN = workbook.createSheet("대신택배");
			if (sheetDEASIN == null) {
				return -1;
			}
			excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);
			int rowIdxDEASIN = 1;

			Sheet sheetAmt = workbook.createSheet("택배비초과");
			if (sheetAmt == null) {
				return -1;
			}
			excelProcessAmtNLotteHeader(headerColumns, sheetAmt);
			int rowIdxAmt = 1;

			Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
			if (sheetlotte == null) {
				return -1;
			}
			excelProcessAmtNLotteHeader(headerColumns, sheetlotte);
			int rowIdxlotte = 1;

			Sheet sheetCheonil = workbook.createSheet("천일택배_신양식");
			if (sheetCheonil == null) {
				return -1;
			}
			excelProcessCheonilHeader(headerColumns_CHEONIL, sheetCheonil);
			int rowIdxcheonil = 1;

			// print start

			// 1.택배사로 배송해야 하는 지역 출고요청
			for (PickupDto rowdeasin : sheetdeasin2) {
				excelProcessUnableAreaToExpress(workbook, sheetDEASIN, rowIdxDEASIN, rowdeasin);
				rowIdxDEASIN++;
			}

			// 2.택배비초과 sheet
			for (PickupDto rowamt : sheetamt) {
				// This writer returns the next row index itself, while the other three sheet loops
				// advance their index here.
				rowIdxAmt = excelProcess50000Uper(headerColumns, workbook, sheetAmt, rowIdxAmt, rowamt);
			}

			// 3.롯데-3500원미만 sheet
			for (PickupDto rowlotte3500 : sheetlotte3500) {
				excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte, rowlotte3500);
				rowIdxlotte++;
			}

			// 4. 천일신양식 sheet
			for (PickupDto rowcheonil : sheetcheonil) {
				excelProcessCheonil(headerColumns, workbook, sheetCheonil, rowIdxcheonil, rowcheonil);
				rowIdxcheonil++;
			}

			// The file is only opened after every row is built, so a failure while building rows
			// leaves any earlier file untouched.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		YDMAStringUtil.Print("출고 리스트 생성 종료");
		// Returns 0 even after a caught exception. -1 comes only from a sheet that could not be
		// created.
		return 0;
	}

	/**
	 * Widths are in 1/256 of a character, so 2000 is about 8 characters and 10000 about 39.
	 */
	private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {
		Row row_head = sheetDEASIN.createRow(0);
		for (int i = 0; i < headerColumns_DAESIN.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_DAESIN[i]);
			// 컬럼 사이즈
			if (i == 0 || i == 3) {
				sheetDEASIN.setColumnWidth(i, 2000);
			} else if (i == 6) {
				sheetDEASIN.setColumnWidth(i, 10000);
			} else if (i == 13) {
				sheetDEASIN.setColumnWidth(i, 8000);
			} else {
				sheetDEASIN.setColumnWidth(i, 3000);
			}
		}
	}

	private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
		Row row_head = sheetlotte.createRow(0);
		for (int i = 0; i < headerColumns.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns[i]);
			// 컬럼 사이즈
			if (i == 4 || i == 10) {
				sheetlotte.setColumnWidth(i, 10000);
			} else if (i == 11) {
				sheetlotte.setColumnWidth(i, 5000);
			} else {
				sheetlotte.setColumnWidth(i, 3000);
			}
		}
	}

	private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {
		Row row_head = sheetcheonil.createRow(0);

		for (int i = 0; i < headerColumns_CHEONIL.length; i++) {
			Cell cell = row_head.createCell(i);
			cell.setCellValue(headerColumns_CHEONIL[i]);
			// 컬럼 사이즈
			if (i == 4) {
				sheetcheonil.setColumnWidth(i, 10000);
			} else if (i == 6) {
				sheetcheonil.setColumnWidth(i, 2000);
			} else if (i == 13) {
				sheetcheonil.setColumnWidth(i, 7000);
			} else {
				sheetcheonil.setColumnWidth(i, 3000);
			}
		}
	}

	/**
	 * Columns 0 and 1 hold fixed sender values for every row. Column 3 (second receiver phone) is
	 * never written and stays blank.
	 */
	private void excelProcessUnableAreaToExpress(XSSFWorkbook workbook, Sheet sheetDEASIN, int rowIdxDEASIN, PickupDto rowContents) {
		Row row2 = sheetDEASIN.createRow(rowIdxDEASIN);
		Cell cell = row2.createCell(0);
		cell.setCellValue("12345678");
		cell = row2.createCell(1);
		cell.setCellValue("홍길동");
		cell = row2.createCell(2);
		cell.setCellValue(rowContents.getClpno());
		cell = row2.createCell(4);
		cell.setCellValue(rowContents.getRcvnam());
		cell = row2.createCell(5);
		cell.setCellValue(rowContents.getPstno());
		cell = row2.createCell(6);
		cell.setCellValue(rowContents.getAddr());
		cell = row2.createCell(7);
		cell.setCellValue("가구");
		cell = row2.createCell(8);
		cell.setCellValue("박스");
		cell = row2.createCell(9);
		cell.setCellValue(rowContents.getQty());
		cell = row2.createCell(10);
		cell.setCellValue(rowContents.getCredit());
		cell = row2.createCell(11);
		cell.setCellValue("택배");

		cell = row2.createCell(12);
		String value = "";
		// The fee has a floor of 5000 per unit before it is multiplied by the quantity. For
		// example, a fee of 3000 with a quantity of 2 gives 10000, and a fee of 6000 with a
		// quantity of 2 gives 12000. A fee or quantity that is empty or not numeric throws
		// NumberFormatException, which the caller's catch turns into a dialog, and no file is
		// written.
		if (Integer.parseInt(rowContents.getShpfee()) < 5000) {
			value = String.valueOf(5000 * Integer.parseInt(rowContents.getQty()));
		} else {
			value = String.valueOf(Integer.parseInt(rowContents.getShpfee()) * Integer.parseInt(rowContents.getQty()));
		}
		cell.setCellValue(value);
		cell = row2.createCell(13);
		cell.setCellValue(rowContents.getExpprodnm());
		XSSFCellStyle temp = workbook.createCellStyle();
		// Only the product-name cell in column 13 gets the coral fill for Jeju addresses, because
		// `cell` points to it at this point. The rest of the row stays unstyled.
		if (rowContents.getAddr().indexOf("제주") != -1) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cell.setCellStyle(temp);
	}

	private int excelProcess50000Uper(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetAmt, int rowIdxAmt, PickupDto rowContents) {

		Row row = sheetAmt.createRow(rowIdxAmt);

		row.createCell(0).setCellValue(rowContents.getSeq());
		row.createCell(1).setCellValue(rowContents.getRorddt());
		row.createCell(2).setCellValue(rowContents.getRcvnam());
		row.createCell(3).setCellValue(rowContents.getPstno());
		row.createCell(4).setCellValue(rowContents.getAddr());
		row.createCell(5).setCellValue(rowContents.getClpno());
		row.createCell(6).setCellValue(rowContents.getTelno());
		row.createCell(7).setCellValue(rowContents.getQty());
		row.createCell(8).setCellValue(rowContents.getShpfee());
		row.createCell(9).setCellValue(rowContents.getCredit());
		row.createCell(10).setCellValue(rowContents.getExpprodnm());
		row.createCell(11).setCellValue(rowContents.getMessge());
		row.createCell(12).setCellValue(rowContents.getPkgclss());
		row.createCell(13).setCellValue(rowContents.getShipcls());
		row.createCell(14).setCellValue(rowContents.getSabordno());
		row.createCell(15).setCellValue(rowContents.getShopid());
		row.createCell(16).setCellValue(rowContents.getOrdnm());
		row.createCell(17).setCellValue(rowContents.getEtcmsg());
		row.createCell(18).setCellValue(rowContents.getMallcd());
		row.createCell(19).setCellValue(rowContents.getOrdamt());

		// 바탕색
		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.getAddr().contains("제주")) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		row.setRowStyle(temp);

		rowIdxAmt++;
		return rowIdxAmt;
	}

	private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte, int rowIdxlotte, PickupDto rowContents) {
		Row row = sheetlotte.createRow(rowIdxlotte);

		row.createCell(0).setCellValue(rowContents.getSeq());
		row.createCell(1).setCellValue(rowContents.getRorddt());
		row.createCell(2).setCellValue(rowContents.getRcvnam());
		row.createCell(3).setCellValue(rowContents.getPstno());
		row.createCell(4).setCellValue(rowContents.getAddr());
		row.createCell(5).setCellValue(rowContents.getClpno());
		row.createCell(6).setCellValue(rowContents.getTelno());
		row.createCell(7).setCellValue(rowContents.getQty());
		row.createCell(8).setCellValue(rowContents.getShpfee());
		row.createCell(9).setCellValue(rowContents.getCredit());
		row.createCell(10).setCellValue(rowContents.getExpprodnm());
		row.createCell(11).setCellValue(rowContents.getMessge());
		row.createCell(12).setCellValue(rowContents.getPkgclss());
		row.createCell(13).setCellValue(rowContents.getShipcls());
		row.createCell(14).setCellValue(rowContents.getSabordno());
		row.createCell(15).setCellValue(rowContents.getShopid());
		row.createCell(16).setCellValue(rowContents.getOrdnm());
		row.createCell(17).setCellValue(rowContents.getEtcmsg());
		row.createCell(18).setCellValue(rowContents.getMallcd());
		row.createCell(19).setCellValue(rowContents.getOrdamt());
		// 바탕색
		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.getAddr().indexOf("제주") != -1) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		row.setRowStyle(temp);
	}

	/**
	 * Column 12 (거래처전화번호) is never written. Column 5 joins "가구" with the fee, so a fee of "4000"
	 * gives "가구4000".
	 */
	private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil, int rowIdxcheonil, PickupDto rowContents) {
		Row row2 = sheetcheonil.createRow(rowIdxcheonil);
		row2.createCell(0).setCellValue(rowContents.getRcvnam());
		row2.createCell(1).setCellValue(rowContents.getTelno());
		row2.createCell(2).setCellValue(rowContents.getClpno());
		row2.createCell(3).setCellValue(rowContents.getPstno());
		row2.createCell(4).setCellValue(rowContents.getAddr());
		row2.createCell(5).setCellValue("가구" + rowContents.getShpfee());
		row2.createCell(6).setCellValue(rowContents.getQty());
		row2.createCell(7).setCellValue(rowContents.getCredit());
		row2.createCell(8).setCellValue(rowContents.getShipcls());
		row2.createCell(9).setCellValue(rowContents.getMessge());
		row2.createCell(10).setCellValue(rowContents.getShopid());
		row2.createCell(11).setCellValue(rowContents.getSabordno());
		row2.createCell(13).setCellValue(rowContents.getExpprodnm());

		// 바탕색
		XSSFCellStyle temp = workbook.createCellStyle();
		if (rowContents.getAddr().contains("제주")) {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());
			temp.setFillForegroundColor(color_temp);
		} else {
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}

		temp.setAlignment(HorizontalAlignment.LEFT);
		temp.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		row2.setRowStyle(temp);

		// 셀 별 정렬 (우측 정렬은 별도 스타일로 두어야 아래 좌측 정렬에 덮이지 않음)
		XSSFCellStyle tempRight = workbook.createCellStyle();
		tempRight.cloneStyleFrom(temp);
		tempRight.setAlignment(HorizontalAlignment.RIGHT);
		// Cells 7 and 8 exist because they were created above, so getCell returns a cell.
		// tempRight is a separate copy, so later changes to temp do not reach it.
		row2.getCell(7).setCellStyle(tempRight);
		row2.getCell(8).setCellStyle(tempRight);

		temp.setAlignment(HorizontalAlignment.LEFT);
		// Cells 0, 2, 3, 4, 10 and 11 get no cell style of their own here.
		row2.getCell(1).setCellStyle(temp);
		row2.getCell(5).setCellStyle(temp);
		row2.getCell(6).setCellStyle(temp);
		row2.getCell(9).setCellStyle(temp);
		row2.getCell(13).setCellStyle(temp);
	}

	/**
	 * Takes the address from a road-address lookup on the postal site, using only the part before
	 * the first "(" and then before the first ",". For example, "A로 1, 2층 (B동)" is searched as "A로
	 * 1".
	 */
	public String getPostno(String addr) {
		if (addr.contains("(")) {
			String[] addrs = addr.split("\\(");
			addr = addrs[0];
		}
		if (addr.contains(",")) {
			String[] addrs = addr.split(",");
			addr = addrs[0];
		}
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(true, true);
		String postno = "";
		try {
			String URL = "https://www.epost.go.kr/search.RetrieveIntegrationNewZipCdList.comm";
			ChromeScript.get().get(driver, URL);
			driver.findElementById("keyword").sendKeys(addr + Keys.ENTER);

			// Gives the results page a second to render before the first row is read.
			Thread.sleep(1000);
			postno = driver.findElementByXPath("//*[@id=\"body_layout\"]/div/div[1]/div[2]/div/div/div/div/table/tbody/tr[1]").getText();

		} catch (Exception e) {
		} finally {
			// Runs on every path, so the browser session opened for this lookup always ends with
			// the call.
			driver.close();
			driver.quit();
		}

		// Returns the first five characters of the first result row. Text shorter than five
		// characters, including the empty string from a failed lookup, makes substring throw.
		return postno.substring(0,5);
	}

	/**
	 * The month for SWT DateTime is zero-based (0-11).
	 */
	public void setUploadDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}

	/**
	 * seq is an item index, not item text. SWT ignores an index that is out of range.
	 */
	public void setUploadSeq(int seq) {
		cb_ordseq.select(seq);
	}

	/**
	 * Arrays are returned as they are, and collections are copied into a new array. Any other
	 * input, including null, yields an empty array.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}
}
