/*
 * Drives the 기초재고 screen through its buttons. Count rows are put straight into its table viewer,
 * as 파일 검색 leaves them, and the tests check messages, grid rows, warehouse stock and exported
 * workbooks. 저장하기 must store a count before 업로드하기 can replace its quantities or 재고차이확정하기 can move
 * them into stock. A confirm records a handling number, so later confirms are refused. Stock is
 * read through HousingDao, with the quantity in column 9 of each row. The download tests point
 * wareh.salePath at a temporary folder and clear it in finally.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.BaseStockDto;
import com.qualevex.mlink.tot.data.dao.HousingDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 기초재고: a count read from the count sheet is saved, 재고확정 puts the counted quantities into
 * the stock, and 재고 조회 shows book / counted / difference.
 */
public class BaseStockManagerTest extends ScreenTestBase {

	@Test
	void savedCountIsConfirmedIntoTheStock() throws Exception {
		// Both products start with zero stock, which the stock check below relies on.
		product("BS-1", "기초상품 하나", 1000, 500, 0);
		product("BS-2", "기초상품 둘", 1000, 500, 0);
		BaseStockManager screen = openTab(BaseStockManager.TITLE, f -> new BaseStockManager(f, SWT.NONE));
		// the rows 파일 검색 leaves in the grid after reading the count sheet
		List<BaseStockDto> sheet = new ArrayList<BaseStockDto>();
		sheet.add(new BaseStockDto("BS-2", "기초상품 둘", "", "0", "4", "4", "실사"));
		sheet.add(new BaseStockDto("BS-1", "기초상품 하나", "", "0", "10", "10", "실사"));
		screen.tableViewer.setInput(sheet);

		click(button(screen, "저장하기"));
		assertTrue(lastShown().contains("저장되었습니다"), shown.toString());
		// Saving the same rows again is refused, so the stored count is not duplicated.
		click(button(screen, "저장하기"));
		assertTrue(lastShown().contains("이미 등록되어 있습니다"), shown.toString());

		click(button(screen, "재고차이확정하기"));
		assertTrue(lastShown().contains("재고차이가 확정되었습니다"), shown.toString());

		click(button(screen, "재고 조회"));
		List<List<String>> rows = rows(screen.tableViewer.getGrid());
		assertEquals(2, rows.size());
		// BS-1 comes first even though the sheet listed BS-2 first. Column 0 holds the row number.
		assertEquals(List.of("1", "BS-1"), rows.get(0).subList(0, 2));
		// 차이수량 = 장부수량 - 실재고수량
		assertEquals(List.of("0", "10", "-10", "실사"), rows.get(0).subList(5, 9));

		// 재고확정 stored its handling number: a second 재고확정 is refused and the count stays as confirmed
		click(button(screen, "재고차이확정하기"));
		assertTrue(lastShown().contains("이미 입출고 처리가 완료되었습니다"), shown.toString());
		click(button(screen, "재고 조회"));
		assertEquals(List.of("0", "10", "-10", "실사"), rows(screen.tableViewer.getGrid()).get(0).subList(5, 9));

		// Both products had zero stock, so the stock now equals each counted quantity: 10 for BS-1
		// and 4 for BS-2.
		List<List<String>> stock = new HousingDao().getWarehouseProductList1(0, "BS-", BRAND);
		assertEquals("10", stock.get(0).get(9), "stock of BS-1 after 재고확정: " + stock.get(0));
		assertEquals("4", stock.get(1).get(9), "stock of BS-2 after 재고확정: " + stock.get(1));
	}

	@Test
	void uploadStoresTheCountAndOnlyTheConfirmMovesTheStock() throws Exception {
		product("BU-1", "업로드상품", 1000, 500, 0);
		BaseStockManager screen = openTab(BaseStockManager.TITLE, f -> new BaseStockManager(f, SWT.NONE));
		List<BaseStockDto> sheet = new ArrayList<BaseStockDto>();
		sheet.add(new BaseStockDto("BU-1", "업로드상품", "", "0", "10", "10", "실사"));
		screen.tableViewer.setInput(sheet);
		click(button(screen, "저장하기"));
		assertTrue(lastShown().contains("저장되었습니다"), shown.toString());

		// a second count sheet is uploaded twice before 재고확정: the count takes its quantity, the stock stays
		for (int i = 0; i < 2; i++) {
			List<BaseStockDto> recount = new ArrayList<BaseStockDto>();
			recount.add(new BaseStockDto("BU-1", "업로드상품", "", "0", "7", "7", "재실사"));
			screen.tableViewer.setInput(recount);
			click(button(screen, "업로드하기"));
			assertTrue(lastShown().contains("업로드가 완료 되었습니다"), shown.toString());
			// Each upload replaces the counted quantity rather than adding to it: after the second
			// pass it is still 7, not 14. The difference follows as 0 - 7 = -7.
			assertEquals(List.of("0", "7", "-7", "재실사"), rows(screen.tableViewer.getGrid()).get(0).subList(5, 9));
			// Uploading changes only the stored count. The stock stays at its starting 0.
			assertEquals("0", new HousingDao().getWarehouseProductList1(0, "BU-", BRAND).get(0).get(9), "stock before 재고확정");
		}

		click(button(screen, "재고차이확정하기"));
		assertTrue(lastShown().contains("재고차이가 확정되었습니다"), shown.toString());
		// The confirm uses the uploaded 7, not the 10 saved first.
		assertEquals("7", new HousingDao().getWarehouseProductList1(0, "BU-", BRAND).get(0).get(9));
	}

	/** An upload with a new known code and an unknown one stores the known one and names the unknown one. */
	@Test
	void uploadNamesAnUnknownCodeBesideAStoredNewOne() throws Exception {
		product("BN-1", "저장상품", 1000, 500, 0);
		product("BN-2", "새상품", 1000, 500, 0);
		BaseStockManager screen = openTab(BaseStockManager.TITLE, f -> new BaseStockManager(f, SWT.NONE));
		List<BaseStockDto> sheet = new ArrayList<BaseStockDto>();
		sheet.add(new BaseStockDto("BN-1", "저장상품", "", "0", "5", "5", "실사"));
		screen.tableViewer.setInput(sheet);
		click(button(screen, "저장하기"));

		List<BaseStockDto> recount = new ArrayList<BaseStockDto>();
		recount.add(new BaseStockDto("BN-1", "저장상품", "", "0", "5", "5", "실사"));
		recount.add(new BaseStockDto("BN-2", "새상품", "", "0", "2", "2", "실사"));
		recount.add(new BaseStockDto("BN-9", "없는상품", "", "0", "1", "1", "실사"));
		screen.tableViewer.setInput(recount);
		click(button(screen, "업로드하기"));
		// The unknown BN-9 is named in a message, while the known codes BN-1 and BN-2 stay in the
		// grid as its two rows.
		assertTrue(shown.stream().anyMatch(m -> m.contains("존재하지 않는") && m.contains("BN-9")), shown.toString());
		assertEquals(2, rows(screen.tableViewer.getGrid()).size());
	}

	/** 엑셀로 다운로드 writes the count into the data folder (05.입고), made on first use. */
	@Test
	void downloadWritesTheCountIntoTheDataFolder() throws Exception {
		java.io.File data = java.nio.file.Files.createTempDirectory("YDwmsData").toFile();
		// The folder under this property does not exist yet, so the download has to create it. A
		// fresh temporary folder also leaves exactly one file, which listFiles()[0] relies on.
		System.setProperty("wareh.salePath", data + "/05.입고");
		try {
			product("BD-1", "다운로드상품", 1000, 500, 0);
			BaseStockManager screen = openTab(BaseStockManager.TITLE, f -> new BaseStockManager(f, SWT.NONE));
			List<BaseStockDto> sheet = new ArrayList<BaseStockDto>();
			sheet.add(new BaseStockDto("BD-1", "다운로드상품", "", "0", "3", "3", "실사"));
			screen.tableViewer.setInput(sheet);
			click(button(screen, "저장하기"));
			click(button(screen, "엑셀로 다운로드"));
			assertTrue(lastShown().contains("재고내역을 엑셀파일로 저장하였습니다"), shown.toString());
			java.io.File file = new java.io.File(data, "05.입고").listFiles()[0];
			assertTrue(file.getName().endsWith("_기초재고.xlsx"), file.toString());
			try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(file)) {
				// Row 0 is the header, so the first data row is row 1, with the goods code in
				// column 1.
				assertTrue(book.getSheetAt(0).getRow(1).getCell(1).getStringCellValue().equals("BD-1"), file.toString());
			}
		} finally {
			// Clearing the property keeps the temporary folder from leaking into later tests.
			System.clearProperty("wareh.salePath");
		}
	}

	/** 엑셀로 다운로드 of a recount put in the grid writes that recount's sums in its 합계 row. */
	@Test
	void downloadSumsTheRowsItWrites() throws Exception {
		java.io.File data = java.nio.file.Files.createTempDirectory("YDwmsData").toFile();
		System.setProperty("wareh.salePath", data + "/05.입고");
		try {
			product("BT-1", "합계상품 하나", 1000, 500, 0);
			product("BT-2", "합계상품 둘", 1000, 500, 0);
			BaseStockManager screen = openTab(BaseStockManager.TITLE, f -> new BaseStockManager(f, SWT.NONE));
			List<BaseStockDto> sheet = new ArrayList<BaseStockDto>();
			sheet.add(new BaseStockDto("BT-1", "합계상품 하나", "", "0", "1", "1", "실사"));
			screen.tableViewer.setInput(sheet);
			click(button(screen, "저장하기"));

			List<BaseStockDto> recount = new ArrayList<BaseStockDto>();
			recount.add(new BaseStockDto("BT-1", "합계상품 하나", "", "0", "3", "-3", "재실사"));
			recount.add(new BaseStockDto("BT-2", "합계상품 둘", "", "0", "4", "-4", "재실사"));
			// The grid now holds the recount rather than the saved count, and the export writes
			// and sums what the grid holds.
			screen.tableViewer.setInput(recount);
			click(button(screen, "엑셀로 다운로드"));
			assertTrue(lastShown().contains("재고내역을 엑셀파일로 저장하였습니다"), shown.toString());
			java.io.File file = new java.io.File(data, "05.입고").listFiles()[0];
			try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(file)) {
				// The two data rows occupy rows 1 and 2, so the total row is row 3. Its sums are 0
				// + 0 = 0, 3 + 4 = 7 and -3 + -4 = -7.
				org.apache.poi.ss.usermodel.Row total = book.getSheetAt(0).getRow(3);
				assertEquals("합계", total.getCell(0).getStringCellValue());
				assertEquals(List.of(0.0, 7.0, -7.0), List.of(total.getCell(5).getNumericCellValue(),
						total.getCell(6).getNumericCellValue(), total.getCell(7).getNumericCellValue()));
			}
		} finally {
			System.clearProperty("wareh.salePath");
		}
	}
}
