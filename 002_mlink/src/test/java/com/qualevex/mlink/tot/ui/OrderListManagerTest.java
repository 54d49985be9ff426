/*
 * Drives the 주문내역관리 tab through the ScreenTestBase helpers. Each test seeds products and orders
 * for one upload date, opens the tab and sets the date and round range. It clicks 주문내역가져오기 and
 * then reads the grid. Later steps act on the loaded grid by searching, adding, editing by
 * double-click, marking 입고미확정 or printing, and then reload it or inspect what was stored. Row
 * cells are read by index: 2 holds the receiver, 5 the phone and 11 the product code.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 주문내역관리: the orders uploaded for a date are listed by round range, and searched by the
 * option the user picks (상품코드 / 상품명 / 수취인명 / 주문자명).
 */
public class OrderListManagerTest extends ScreenTestBase {

	@Test
	void uploadedOrdersAreListedAndSearched() throws Exception {
		product("OL-1", "주문상품 가", 1000, 500, 0);
		product("OL-2", "주문상품 나", 1000, 500, 0);
		order("20240315", "1", "OL-1", 1, 1000, "김철수");
		order("20240315", "1", "OL-2", 2, 2000, "이영희");
		order("20240315", "2", "OL-2", 3, 3000, "박민수");
		// This order is dated 20240316, outside the chosen date, so it must not be among the three
		// rows expected below.
		order("20240316", "1", "OL-1", 9, 9000, "다른날");

		OrderListManager screen = openTab(OrderListManager.TITLE, f -> new OrderListManager(f, SWT.NONE));
		// what OrderListUploadSelectDialog hands over when the tab opens: date, rounds 1 to 2
		screen.setUploadDate(2024, 2, 15);
		// Round indices 0 to 1 cover rounds 1 and 2, so all three orders of the date are loaded.
		screen.setUploadSeq(0, 1);
		click(button(screen, "주문내역가져오기"));
		List<List<String>> rows = rows(screen.table);
		// The message is the list of texts the screen showed, so a failing count reports what the
		// user would have seen.
		assertEquals(3, rows.size(), shown.toString());
		// Cells 0 to 2 of a row are "1", "" and the receiver. Rows keep their insertion order, so
		// the round-2 order of 박민수 is row 2.
		assertEquals(List.of("1", "", "김철수"), rows.get(0).subList(0, 3));
		assertEquals(List.of("OL-2", "박민수"), List.of(rows.get(2).get(11), rows.get(2).get(2)));

		// Option 0 searches product codes: OL-2 matches two of the three loaded orders.
		screen.cb_option.select(0);
		screen.txt_search_condition.setText("OL-2");
		click(button(screen, "검색하기"));
		assertEquals(2, rows(screen.table).size(), shown.toString());

		// Option 1 matches part of a product name: "상품 가" is found only in "주문상품 가", which is
		// 김철수's order.
		screen.cb_option.select(1);
		screen.txt_search_condition.setText("상품 가");
		click(button(screen, "검색하기"));
		rows = rows(screen.table);
		assertEquals(1, rows.size(), shown.toString());
		assertEquals("김철수", rows.get(0).get(2));

		// Option 2 searches receivers. The one match is the round-2 order, whose product is OL-2.
		screen.cb_option.select(2);
		screen.txt_search_condition.setText("박민수");
		click(button(screen, "검색하기"));
		assertEquals("OL-2", rows(screen.table).get(0).get(11));

		// A one-character term is not searched; the screen shows a message asking for at least two
		// characters.
		screen.txt_search_condition.setText("박");
		click(button(screen, "검색하기"));
		assertTrue(lastShown().contains("검색어를 2글자이상 입력해주세요"), shown.toString());
	}

	/** 전체 lists every round, round 5 (where 이월 puts orders) too. */
	@Test
	void allRoundsListTheFifthRound() throws Exception {
		product("OL-7", "이월상품", 1000, 500, 0);
		order("20240320", "1", "OL-7", 1, 1000, "김일차");
		order("20240320", "5", "OL-7", 1, 1000, "이오차");
		OrderListManager screen = openTab(OrderListManager.TITLE, f -> new OrderListManager(f, SWT.NONE));
		screen.setUploadDate(2024, 2, 20);
		// Both ends at index 5 select 전체. Rounds 1 and 5 both come back, with round 5 last.
		screen.setUploadSeq(5, 5);
		click(button(screen, "주문내역가져오기"));
		List<List<String>> rows = rows(screen.table);
		assertEquals(2, rows.size(), shown.toString());
		assertEquals("이오차", rows.get(1).get(2));
	}

	/** 주문추가 stores the order and draws it as a new row of the grid; 재고확인 counts it. */
	@Test
	void addedOrderIsDrawn() throws Exception {
		product("OL-3", "재고없는상품", 1000, 500, 0);
		product("OL-6", "재고없는상품 둘", 1000, 500, 0);
		order("20240317", "1", "OL-3", 2, 2000, "김철수");
		OrderListManager screen = openTab(OrderListManager.TITLE, f -> new OrderListManager(f, SWT.NONE));
		screen.setUploadDate(2024, 2, 17);
		// Indices 0 to 0 load round 1 only.
		screen.setUploadSeq(0, 0);
		click(button(screen, "주문내역가져오기"));
		// The handler is registered before the click that opens the dialog and receives that
		// dialog's shell. OrderDetailDialog is reached through the shell's data.
		answer(d -> {
			OrderDetailDialog dialog = (OrderDetailDialog) d.getData();
			dialog.text("수취인명").setText("이영희");
			dialog.text("주소").setText("서울시 중구 세종대로 1");
			dialog.text("상품코드").setText("OL-6");
			click(button(d, "저장"));
		});
		click(button(screen, "주문추가"));
		assertTrue(lastShown().contains("주문을 추가하였습니다"), shown.toString());
		List<List<String>> rows = rows(screen.table);
		assertEquals(2, rows.size());
		// The added order is appended as row 1, with the receiver in cell 2 and the product code
		// in cell 11.
		assertEquals(List.of("이영희", "OL-6"), List.of(rows.get(1).get(2), rows.get(1).get(11)));

		// 재고확인 counts the added order (no 주문합계 typed) with the product it lacks
		StringBuilder summary = new StringBuilder();
		// The 재고확인 summary is taken from the texts of the dialog it opens, not from lastShown.
		answer(d -> summary.append(texts(d)));
		click(button(screen, "재고확인"));
		// Two orders over two products, and both products are reported short.
		assertTrue(summary.toString().contains("전체주문 2건  상품 2종  재고부족 2종"), summary.toString());
	}

	/**
	 * 주문수정 that the database refuses (a 핸드폰 longer than its column) keeps the order as it was;
	 * saved again with a shorter 핸드폰, the order is changed once.
	 */
	@Test
	void refusedEditKeepsTheOrder() throws Exception {
		product("OL-8", "수정상품", 1000, 500, 0);
		order("20240322", "1", "OL-8", 1, 1000, "김수정");
		order("20240322", "1", "OL-8", 2, 2000, "박다음");
		OrderListManager screen = openTab(OrderListManager.TITLE, f -> new OrderListManager(f, SWT.NONE));
		screen.setUploadDate(2024, 2, 22);
		screen.setUploadSeq(0, 0);
		click(button(screen, "주문내역가져오기"));
		answer(d -> {
			OrderDetailDialog dialog = (OrderDetailDialog) d.getData();
			dialog.text("핸드폰").setText("010-1234-5678 / 010-9876-5432 (부재시)");
			click(button(d, "저장"));
		});
		// Row 0 is 김수정, and double-clicking it opens the edit dialog answered above. After the
		// reload the phone must still be the unchanged number, so the refused save altered
		// nothing.
		doubleClick(screen.table, 0);
		click(button(screen, "주문내역가져오기"));
		List<List<String>> rows = rows(screen.table);
		assertEquals(List.of("010-1234-5678"), rows.stream().filter(r -> r.get(2).equals("김수정")).map(r -> r.get(5)).toList(), shown.toString());

		// This time the dialog saves twice: the long number is refused, then the short one is
		// stored. Exactly one 박다음 row must then carry the new number, so the retry neither loses
		// nor duplicates the order.
		answer(d -> {
			OrderDetailDialog dialog = (OrderDetailDialog) d.getData();
			dialog.text("핸드폰").setText("010-1234-5678 / 010-9876-5432 (부재시)");
			click(button(d, "저장"));
			dialog.text("핸드폰").setText("010-9876-5432");
			click(button(d, "저장"));
		});
		// The reloaded order is not assumed, so the 박다음 row is picked by its receiver cell.
		doubleClick(screen.table, rows.get(0).get(2).equals("박다음") ? 0 : 1);
		click(button(screen, "주문내역가져오기"));
		rows = rows(screen.table);
		assertEquals(List.of("010-9876-5432"), rows.stream().filter(r -> r.get(2).equals("박다음")).map(r -> r.get(5)).toList(), shown.toString());
	}

	/** 입고미확정 keeps an order unsent: after a reload its 작업상태 is not 송장전송. */
	@Test
	void unconfirmedOrderIsNotShownAsInvoiceSent() throws Exception {
		product("OL-4", "미확정상품", 1000, 500, 0);
		order("20240318", "1", "OL-4", 1, 1000, "김철수");
		OrderListManager screen = openTab(OrderListManager.TITLE, f -> new OrderListManager(f, SWT.NONE));
		screen.setUploadDate(2024, 2, 18);
		screen.setUploadSeq(0, 0);
		click(button(screen, "주문내역가져오기"));
		// 입고미확정 acts on the selected row, so row 0 is selected first.
		select(screen.table, 0);
		click(button(screen, "입고미확정"));
		assertTrue(lastShown().contains("입고미확정처리 완료"), shown.toString());
		click(button(screen, "주문내역가져오기"));
		// After the reload the 작업상태 cell, read by its header, is empty.
		assertEquals("", cell(screen.table, 0, "작업상태"));
	}

	/** 인수출력 fills the receipt form shipped with the program (InsuList.xlsx) for the chosen orders. */
	@Test
	void receiptFormIsFilledFromTheShippedTemplate() throws Exception {
		// A fresh temporary directory holds both the template location and the output, so separate
		// runs share no files.
		java.io.File data = java.nio.file.Files.createTempDirectory("YDwmsData").toFile();
		// The template location is read from this system property. The finally block clears it so
		// later tests see no override.
		System.setProperty("wareh.insuTempatePath", data + "/05.입고/template");
		try {
			product("OL-5", "인수상품", 1000, 500, 0);
			order("20240319", "1", "OL-5", 2, 2000, "김인수");
			OrderListManager screen = openTab(OrderListManager.TITLE, f -> new OrderListManager(f, SWT.NONE));
			screen.setUploadDate(2024, 2, 19);
			screen.setUploadSeq(0, 0);
			click(button(screen, "주문내역가져오기"));
			// what 인수출력 hands over after its save dialog: the chosen rows and the file named
			java.io.File file = new java.io.File(data, "인수증.xlsx");
			// printInsuList is private, so it is reached by reflection, skipping the save dialog
			// of 인수출력. It gets the grid's input list and the output path.
			java.lang.reflect.Method print = OrderListManager.class.getDeclaredMethod("printInsuList", List.class, String.class);
			print.setAccessible(true);
			print.invoke(screen, screen.tableViewer.getInput(), file.getPath());
			try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(file)) {
				org.apache.poi.ss.usermodel.Sheet sheet = book.getSheetAt(0);
				// POI rows and cells are zero-based. Row 3 cell 1 holds the receiver, row 9 cell 1
				// the date as MM/dd, and row 9 cell 8 the quantity.
				assertEquals(List.of("김인수", "03/19", "2"), List.of(sheet.getRow(3).getCell(1).getStringCellValue(),
						sheet.getRow(9).getCell(1).getStringCellValue(), sheet.getRow(9).getCell(8).getStringCellValue()));
			}
		} finally {
			System.clearProperty("wareh.insuTempatePath");
		}
	}
}
