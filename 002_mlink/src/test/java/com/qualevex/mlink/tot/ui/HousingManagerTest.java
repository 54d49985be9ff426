/*
 * Drives the receipt screen. 신규내역서등록 and 저장하기 save lines set straight into its table viewer, 전체보기
 * lists the receipt, and a double-click reloads its lines. Two further tests call
 * printExpPickupList overloads through reflection with a file path, so no save dialog opens. They
 * then read the written workbook with Apache POI.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** 입출고관리: a new receipt's lines are saved with 저장, listed with their totals and opened again. */
public class HousingManagerTest extends ScreenTestBase {

	/**
	 * Builds a 20-column receipt line: 0 line number, 1 product code, 3 name, 5 quantity, and 13
	 * the value passed as unknown. The remaining columns stay empty strings.
	 */
	private static List<String> line(String no, String prodcd, String name, int qty, String unknown) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < 20; i++) l.add("");
		l.set(0, no);
		l.set(1, prodcd);
		l.set(3, name);
		l.set(5, String.valueOf(qty));
		l.set(6, "");
		l.set(13, unknown);
		return l;
	}

	@Test
	void newReceiptIsSavedListedAndOpened() throws Exception {
		product("HS-1", "입고상품 하나", 1000, 500, 0);
		product("HS-2", "입고상품 둘", 1000, 500, 0);
		HousingManager screen = openTab(HousingManager.TITLE, f -> new HousingManager(f, SWT.NONE));
		click(button(screen, "신규내역서등록"));

		// a line whose product code is not registered stops the save
		List<List<String>> lines = new ArrayList<List<String>>();
		// The second line carries both the unregistered code ZZ-9 and "X" at index 13.
		lines.add(line("1", "HS-1", "입고상품 하나", 30, ""));
		lines.add(line("2", "ZZ-9", "미등록", 1, "X"));
		screen.tableViewer_recvdtl.setInput(lines);
		click(button(screen, "저장하기"));
		assertTrue(lastShown().contains("상품코드가 등록되지 않은 상품이 있습니다"), shown.toString());

		// Replacing that line with a registered product lets the save succeed.
		lines.set(1, line("2", "HS-2", "입고상품 둘", 12, ""));
		screen.tableViewer_recvdtl.setInput(lines);
		screen.txt_confnam.setText("홍검수");
		// The planned date comes back in column 15 of the line when the receipt is reopened.
		screen.txt_plandt.setText("20991231");
		click(button(screen, "저장하기"));
		assertTrue(lastShown().contains("상품내역을 저장하였습니다"), shown.toString());

		click(button(screen, "전체보기"));
		List<List<String>> rows = rows(screen.table_recvmst);
		assertEquals(1, rows.size(), shown.toString());
		String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd");
		// Columns 2 to 5 hold today's date, the sequence 1, the summary label, and the quantity
		// total 30 + 12 = 42.
		assertEquals(List.of(today, "1", "입고상품 하나 외 2개", "42"), rows.get(0).subList(2, 6));

		doubleClick(screen.table_recvmst, 0);
		// The double-click loads the receipt's lines back into the same viewer whose grid is read
		// here.
		List<List<String>> dtl = rows(screen.tableViewer_recvdtl.getGrid());
		assertEquals(2, dtl.size());
		assertEquals("HS-2", dtl.get(1).get(1));
		assertEquals("12", dtl.get(1).get(5));
		assertEquals("20991231", dtl.get(1).get(15));
	}

	/** 이카운트: the receipt's confirmed lines fill the e-count sheet (the file the save dialog names). */
	@Test
	void ecountSheetHoldsTheConfirmedLines() throws Exception {
		product("HS-3", "입고상품 셋", 1000, 500, 0);
		receive("20240320", "HS-3", 3);
		HousingManager screen = openTab(HousingManager.TITLE, f -> new HousingManager(f, SWT.NONE));
		// The detail lines come from getRecvDtl_AftqtyNozero and are passed to the three-argument
		// overload together with the target path and BRAND.
		List<List<String>> lines = new com.qualevex.mlink.tot.data.dao.HousingDao().getRecvDtl_AftqtyNozero(BRAND, "20240320", "1", "입고", "3");
		java.io.File file = java.io.File.createTempFile("ecount", ".xlsx");
		java.lang.reflect.Method print = HousingManager.class.getDeclaredMethod("printExpPickupList", String.class, List.class, int.class);
		print.setAccessible(true);
		print.invoke(screen, file.getPath(), lines, BRAND);
		// Row 1 is read. Its columns 0, 9, 10 and 12 hold the date, product code, name and
		// quantity, all as text.
		try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(file)) {
			org.apache.poi.ss.usermodel.Row row = book.getSheetAt(0).getRow(1);
			assertEquals(List.of("20240320", "HS-3", "입고상품 셋", "3"), List.of(row.getCell(0).getStringCellValue(), row.getCell(9).getStringCellValue(),
					row.getCell(10).getStringCellValue(), row.getCell(12).getStringCellValue()));
		}
	}

	/** 입고지시 fills the receiving-order form shipped with the program (IpgoList.xlsx) with the receipt's lines. */
	@Test
	void receivingOrderIsFilledFromTheShippedTemplate() throws Exception {
		java.io.File data = java.nio.file.Files.createTempDirectory("YDwmsData").toFile();
		// The template path property points into a fresh temporary directory. The finally block
		// clears it so that other tests see the default again.
		System.setProperty("wareh.insuTempatePath", data + "/05.입고/template");
		try {
			product("HS-4", "입고상품 넷", 1000, 500, 0);
			String today = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
			// The receipt is dated today because 전체보기 and the printed period both use today.
			receive(today, "HS-4", 5);
			HousingManager screen = openTab(HousingManager.TITLE, f -> new HousingManager(f, SWT.NONE));
			click(button(screen, "전체보기"));
			// Double-clicking opens the receipt, and the print then takes the period and path
			// given next.
			doubleClick(screen.table_recvmst, 0);
			// what 입고지시 hands over after its save dialog: the period and the file named
			java.io.File file = new java.io.File(data, "입고지시.xlsx");
			java.lang.reflect.Method print = HousingManager.class.getDeclaredMethod("printExpPickupList", String.class, String.class, String.class);
			print.setAccessible(true);
			print.invoke(screen, today, today, file.getPath());
			try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(file)) {
				// The lines start at row 3 of the form, with the code, name and quantity in
				// columns 0, 1 and 4.
				org.apache.poi.ss.usermodel.Row row = book.getSheetAt(0).getRow(3);
				assertEquals(List.of("HS-4", "입고상품 넷", "5"), List.of(row.getCell(0).getStringCellValue(), row.getCell(1).getStringCellValue(),
						row.getCell(4).getStringCellValue()));
			}
		} finally {
			System.clearProperty("wareh.insuTempatePath");
		}
	}
}
