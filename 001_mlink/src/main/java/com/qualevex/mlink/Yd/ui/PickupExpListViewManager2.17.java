package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.CommonDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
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
	 * Returns -1 only when a sheet cannot be created; any later exception is shown in a dialog and
	 * the method still returns 0.
	 */
	private int printExpPickupListHapdong(String dateStr, String seq, List<PickupDto> sheetdeasin2, List<PickupDto> sheetamt, List<PickupDto> sheetlotte3500, List<PickupDto> sheetcheonil) {

		CommonDao dao = new CommonDao();

		try {

			String pickupexpPath = YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("pickup.expPath"));
			String newfile = pickupexpPath + File.separator + "합동택배" + ".xlsx";

			// Every ".xlsx" in the full path is replaced, so a directory containing that text
			// would also change. dateStr "0105" and seq "1" give a file named 합동택배_0105_1.xlsx,
			// and an existing file of that name is overwritten.
			newfile = newfile.replace(".xlsx", "_" + dateStr + "_" + seq + ".xlsx");

			String[] headerColumns = {"No.", "주문일시", "수취인명", "우편번호", "주소", "핸드폰", "일반전화", "수량", "배송비", "신용", "품명", "메세지", "포장구분", "배송구분", "사방넷주문번호", "쇼핑몰아이디", "주문자명", "기타메세지", "자사몰코드", "주문합계"};
			String[] headerColumns_CHEONIL = {"받는사람","전화번호","휴대폰번호","우편번호","주소","품명","수량","운임구분","운송구분","배송메세지","업체명","주문번호","거래처전화번호","적용품명"};
			String[] headerColumns_DAESIN = {"발화주전화","발화주명","수화주전화1","수화주전화2","수화주명","우편번호","수화주주소","품명","포장","수량","지불","운송상품","총운임", "품명" , "집하소"};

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

			// Sheets appear as tabs in creation order, and each name must be unique within the
			// workbook or createSheet throws.
			Sheet sheetDEASIN = workbook.createSheet("대신택배");
			if(sheetDEASIN == null)
			{
				return -1;
			}
			
			excelProcessDEASINHeader(headerColumns_DAESIN, sheetDEASIN);

			// Row 0 holds the header, so data rows start at 1.
			int rowIdxDEASIN = 1;

			Sheet sheetAmt = workbook.createSheet("택배비초과");
			if(sheetAmt == null)
			{
				return -1;
			}

			excelProcessAmtNLotteHeader(headerColumns, sheetAmt);

			int rowIdxAmt = 1;
			
			Sheet sheetlotte = workbook.createSheet("롯데-3500원미만");
			if(sheetlotte == null)
			{
				return -1;
			}

			excelProcessAmtNLotteHeader(headerColumns, sheetlotte);

			int rowIdxlotte = 1;
			
			Sheet sheetCheonil = workbook.createSheet("천일택배_신양식");
			if(sheetCheonil == null)
			{
				return -1;
			}

			excelProcessCheonilHeader(headerColumns_CHEONIL, sheetCheonil);

			int rowIdxcheonil = 1;

			for(PickupDto rowdeasin : sheetdeasin2) {
				excelProcessUnableAreaToExpress(workbook, sheetDEASIN, rowIdxDEASIN, rowdeasin);

				rowIdxDEASIN++;
			}

			for(PickupDto rowamt : sheetamt) {
				// Unlike the other three loops, this helper advances the row index itself and
				// returns the next free row, so no increment belongs here; adding one would leave
				// a blank row between entries.
				rowIdxAmt = excelProcess50000Uper(headerColumns, workbook, sheetAmt, rowIdxAmt, rowamt);
			}
			
			for(PickupDto rowlotte3500 : sheetlotte3500) {
				excelProcessLessThen3500(headerColumns, workbook, sheetlotte, rowIdxlotte, rowlotte3500);
				rowIdxlotte++;
			}

			for(PickupDto rowcheonil : sheetcheonil) {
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

	private void excelProcessDEASINHeader(String[] headerColumns_DAESIN, Sheet sheetDEASIN) {

		Row row_head = sheetDEASIN.createRow(0);

		for (int i = 0; i < headerColumns_DAESIN.length; i++) {

			Cell cell = row_head.createCell(i);

			cell.setCellValue(headerColumns_DAESIN[i]);

			if(i == 0 || i == 3)
			{
				// Widths are in 1/256 of a character, so 2000 is about 7.8 characters and 10000
				// about 39.
				sheetDEASIN.setColumnWidth(i, 2000);
			}
			else if(i == 6)
			{
				sheetDEASIN.setColumnWidth(i, 10000);
			}
			else if(i == 13)
			{
				sheetDEASIN.setColumnWidth(i, 8000);
			}
			else
			{
				sheetDEASIN.setColumnWidth(i, 3000);
			}
		}
	}
	
	private void excelProcessAmtNLotteHeader(String[] headerColumns, Sheet sheetlotte) {
		
		Row row_head = sheetlotte.createRow(0);

		for (int i = 0; i < headerColumns.length; i++) {

			Cell cell = row_head.createCell(i);

			cell.setCellValue(headerColumns[i]);

			if(i == 4 || i == 10)
			{
				sheetlotte.setColumnWidth(i, 10000);
			}
			else if(i == 11)
			{
				sheetlotte.setColumnWidth(i, 5000);
			}
			else
			{
				sheetlotte.setColumnWidth(i, 3000);
			}
		}

	}

	private void excelProcessCheonilHeader(String[] headerColumns_CHEONIL, Sheet sheetcheonil) {

		Row row_head = sheetcheonil.createRow(0);

		for (int i = 0; i < headerColumns_CHEONIL.length; i++) {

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

	private void excelProcessUnableAreaToExpress(XSSFWorkbook workbook,Sheet sheetDEASIN, int rowIdxDEASIN,PickupDto rowContents) {


		Row row2 = sheetDEASIN.createRow(rowIdxDEASIN);

		Cell cell = row2.createCell(0);
		cell.setCellValue("16000000");

		cell = row2.createCell(1);
		cell.setCellValue("가나상사");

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
		// Freight is charged at no less than 5000 per unit and multiplied by quantity: fee "3000",
		// qty "2" gives "10000"; fee "6000", qty "2" gives "12000". A non-numeric or null fee or
		// quantity throws here, which aborts the whole workbook and no file is written.
		if(Integer.parseInt(rowContents.getShpfee()) < 5000) 
		{
			value = String.valueOf(5000 * Integer.parseInt(rowContents.getQty()));
		}
		else 
		{
			value = String.valueOf(Integer.parseInt(rowContents.getShpfee()) * Integer.parseInt(rowContents.getQty()));
		}

		cell.setCellValue(value);

		cell = row2.createCell(13);
		cell.setCellValue(rowContents.getExpprodnm());


		// Because cell was last reassigned to column 13, this per-row fill lands only on that
		// cell, not on the freight total in column 12.
		XSSFCellStyle temp = workbook.createCellStyle();

		// Any address containing 제주 gets a coral fill, all others white; a null address throws.
		if(rowContents.getAddr().indexOf("제주") != -1)
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else 
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());

			temp.setFillForegroundColor(color_temp);
		}


		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		cell.setCellStyle(temp);


	}

	private int excelProcess50000Uper(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetAmt, int rowIdxAmt,PickupDto rowContents) {

		Row row = sheetAmt.createRow(rowIdxAmt);

		// All values are written as strings, so quantity, fee and amount columns hold text cells
		// rather than numbers.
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

		XSSFCellStyle temp = workbook.createCellStyle();

		if(rowContents.getAddr().contains("제주"))
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}


		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		row.setRowStyle(temp);

		rowIdxAmt++;
		
		return rowIdxAmt;
	}

	private void excelProcessLessThen3500(String[] headerColumns, XSSFWorkbook workbook, Sheet sheetlotte,
			int rowIdxlotte, PickupDto rowContents) {
		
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

		XSSFCellStyle temp = workbook.createCellStyle();

		if(rowContents.getAddr().indexOf("제주") != -1)
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}

		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		row.setRowStyle(temp);

	}




	private void excelProcessCheonil(String[] headerColumns_CHEONIL, XSSFWorkbook workbook, Sheet sheetcheonil,
			int rowIdxcheonil, PickupDto rowContents) {

		Row row2 = sheetcheonil.createRow(rowIdxcheonil);

		row2.createCell(0).setCellValue(rowContents.getRcvnam());
		row2.createCell(1).setCellValue(rowContents.getTelno());
		row2.createCell(2).setCellValue(rowContents.getClpno());
		row2.createCell(3).setCellValue(rowContents.getPstno());
		row2.createCell(4).setCellValue(rowContents.getAddr());
		// The product column is 가구 followed by the raw fee text, for example fee "5000" gives
		// 가구5000.
		row2.createCell(5).setCellValue("가구" + rowContents.getShpfee());
		row2.createCell(6).setCellValue(rowContents.getQty());
		row2.createCell(7).setCellValue(rowContents.getCredit());
		row2.createCell(8).setCellValue(rowContents.getShipcls());
		row2.createCell(9).setCellValue(rowContents.getMessge());
		row2.createCell(10).setCellValue(rowContents.getShopid());
		row2.createCell(11).setCellValue(rowContents.getSabordno());
		// Column 12 is never created here, so it must not be passed to getCell for restyling
		// below; only cells created above can take a style.
		row2.createCell(13).setCellValue(rowContents.getExpprodnm());

		XSSFCellStyle temp = workbook.createCellStyle();

		if(rowContents.getAddr().contains("제주"))
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.CORAL.getIndex());

			temp.setFillForegroundColor(color_temp);
		}
		else 
		{
			XSSFColor color_temp = new XSSFColor();
			color_temp.setIndexed(IndexedColors.WHITE.getIndex());
			temp.setFillForegroundColor(color_temp);
		}

		temp.setAlignment(CellStyle.ALIGN_LEFT);
		temp.setFillPattern(CellStyle.SOLID_FOREGROUND);

		row2.setRowStyle(temp);

		// separate style copies so each alignment applies only to its own cells
		XSSFCellStyle tempRight = workbook.createCellStyle();
		// Cloning carries over the fill chosen for this row, so the right and center copies differ
		// from temp only in alignment.
		tempRight.cloneStyleFrom(temp);
		tempRight.setAlignment(CellStyle.ALIGN_RIGHT);

		row2.getCell(7).setCellStyle(tempRight);
		row2.getCell(8).setCellStyle(tempRight);

		XSSFCellStyle tempCenter = workbook.createCellStyle();
		tempCenter.cloneStyleFrom(temp);
		tempCenter.setAlignment(CellStyle.ALIGN_CENTER);

		row2.getCell(1).setCellStyle(tempCenter);
		row2.getCell(5).setCellStyle(tempCenter);
		row2.getCell(6).setCellStyle(tempCenter);
		row2.getCell(9).setCellStyle(tempCenter);
		row2.getCell(13).setCellStyle(tempCenter);

	}

	public String getPostno(String addr) {

		// Only the part before the first "(" and then before the first "," is searched: "A로 12
		// (B동), C" becomes "A로 12 ". An address made only of "(" or "," characters splits into an
		// empty array and throws on the index.
		if(addr.contains("(")) {
			String[] addrs = addr.split("\\(");
			addr = addrs[0];
		}

		if(addr.contains(",")) {
			String[] addrs = addr.split(",");
			addr = addrs[0];
		}

		ChromeDriver driver = ChromeExtention.getInstace().getDriver(true, true);

		String postno = "";

		try {

			String URL = "https://www.epost.go.kr/search.RetrieveIntegrationNewZipCdList.comm";

			ChromeScript.get().get(driver, URL);

			driver.findElementById("keyword").sendKeys(addr+Keys.ENTER);

			// Results are read after a fixed one-second wait; if the page is slower the lookup
			// fails, the exception is dropped and an empty string is returned.
			Thread.sleep(1000);

			// Text of the first result row only; when several postcodes match, the first one wins.
			postno = driver.findElementByXPath("//*[@id=\"body_layout\"]/div/div[1]/div[2]/div/div/div/div/table/tbody/tr[1]").getText();

		} catch (Exception e) {

		} finally {

			// The browser window is closed on every call, success or not, so each lookup opens a
			// fresh one.
			driver.close();

		}

		// The first five characters are taken as the postcode, so "04524 ..." gives "04524";
		// shorter text, including the empty result of a failed lookup, is returned as is.
		return postno.length() >= 5 ? postno.substring(0, 5) : postno;
	}

	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {


		@Override
		public Object[] getElements(Object inputElement) {

			if(inputElement instanceof Object[]) {
				return (Object[])inputElement;
			}else if(inputElement instanceof Collection) {
				return ((Collection<?>)inputElement).toArray();
			}

			return new Object[0];
		}


	}

	public void setUploadDate(int year, int month, int day) {
		dt_orddt.setYear(year);
		// SWT DateTime months are zero-based, so month must be in 0 to 11.
		dt_orddt.setMonth(month);
		dt_orddt.setDay(day);
	}

	public void setUploadSeq(int seq) {
		// seq is an item index in the combo, not its text; SWT ignores indices outside the item
		// range.
		cb_ordseq.select(seq);
	}
}
