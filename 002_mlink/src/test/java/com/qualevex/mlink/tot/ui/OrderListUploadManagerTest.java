/*
 * Tests of the order upload screen: each test writes a temporary xlsx whose first row holds column
 * names, hands its path to the screen (through the source dialog or setUploadSource), reads it
 * with loadOrderList, and for valid files clicks 업로드. The tests then check the grid's fixed
 * columns, the last message shown and the rows OrderDao reads back for the chosen date and round.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 주문업로드: the order file chosen in the source dialog is read by its header names into the
 * grid; 업로드 stores the valid rows in the order book of the chosen date and round.
 */
public class OrderListUploadManagerTest extends ScreenTestBase {

	private static String orderFile(List<List<String>> sheet) throws Exception {
		File f = Files.createTempFile("orders", ".xlsx").toFile();
		// Only the unique temp path is wanted: the empty file is deleted so the workbook is
		// written fresh there, and deleteOnExit removes it when the JVM ends.
		f.delete();
		f.deleteOnExit();
		MyExcelManager excel = MyDataManagerFactory.createExcelManager(f.getPath());
		// Sheet 0 is filled with the first list as its header row and the rest as data rows.
		excel.setSheetContentsWithHeaderRowContents(0, sheet);
		excel.saveData();
		return f.getPath();
	}

	@Test
	void orderFileIsReadByHeaderAndUploaded() throws Exception {
		List<List<String>> sheet = new ArrayList<List<String>>();
		// columns in another order than the form, one unknown column
		sheet.add(List.of("상품코드", "수취인명", "주소", "수량", "핸드폰", "비고", "사방넷주문번호"));
		sheet.add(List.of("UP-1", "김철수", "서울시 강남구 1", "2", "010-1234-5678", "x", "S100"));
		sheet.add(List.of("UP-2", "이영희", "부산시 중구 2", "", "010-2222-3333", "", "S101"));
		String path = orderFile(sheet);

		// as OrderListUploadHandler: the tab opens, then the source dialog, then the file is read
		OrderListUploadManager screen = openTab(OrderListUploadManager.TITLE, f -> new OrderListUploadManager(f, SWT.NONE));
		// The answer handler runs once the dialog is open and fills it in; SWT months count from
		// 0, so setDate(2024, 2, 15) picks 15 March, and round index 1 is the second entry.
		OrderListSourceSelectDialog source = new OrderListSourceSelectDialog(screen);
		answer(d -> {
			OrderListSourceSelectDialog dlg = (OrderListSourceSelectDialog) d.getData();
			dlg.dt_orddt.setDate(2024, 2, 15);
			dlg.cb_ordseq.select(1);
			dlg.txt_file.setText(path);
			click(button(d, "확인"));
		});
		source.open();
		// A return code of 0 means the dialog closed through 확인, so the chosen source is set
		// before loadOrderList runs.
		assertEquals(0, source.getReturnCode());
		screen.loadOrderList();

		// The grid keeps its own column positions whatever the file's order: 2 recipient, 4
		// address, 5 phone, 7 quantity, 11 product code, 15 mall order number.
		List<List<String>> rows = rows(screen.table);
		assertEquals(2, rows.size());
		assertEquals("김철수", rows.get(0).get(2));
		assertEquals("서울시 강남구 1", rows.get(0).get(4));
		assertEquals("010-1234-5678", rows.get(0).get(5));
		assertEquals("2", rows.get(0).get(7));
		assertEquals("UP-1", rows.get(0).get(11));
		assertEquals("S100", rows.get(0).get(15));
		// an empty quantity counts as 1
		assertEquals("1", rows.get(1).get(7));

		click(button(screen, "업로드"));
		assertTrue(lastShown().contains("2건의 주문을 업로드하였습니다"), shown.toString());
		// A successful upload empties the grid.
		assertEquals(0, rows(screen.table).size());

		// The book is queried with 20240315 and round "2", matching 15 March and the second round
		// picked in the dialog.
		List<List<String>> book = new OrderDao().getOrderListForOrderManage(BRAND, "20240315", "2", "2");
		assertEquals(2, book.size());
		assertEquals(List.of("1", "", "김철수"), book.get(0).subList(0, 3));
		assertEquals("UP-2", book.get(1).get(11));
		assertEquals("1", book.get(1).get(7));
	}

	@Test
	void fileWithoutTheRequiredColumnsOrRowsIsRefused() throws Exception {
		OrderListUploadManager screen = openTab(OrderListUploadManager.TITLE, f -> new OrderListUploadManager(f, SWT.NONE));
		List<List<String>> sheet = new ArrayList<List<String>>();
		sheet.add(List.of("이름", "주소", "품번"));
		sheet.add(List.of("김철수", "서울", "UP-1"));
		screen.setUploadSource(1, 2024, 0, 5, 0, orderFile(sheet));
		screen.loadOrderList();
		assertTrue(lastShown().contains("수취인명, 주소, 상품코드 항목이 있어야 합니다"), shown.toString());

		// This header has every required column, but the quantity "두개" is not a number, so 업로드
		// refuses order 1 and the check at 465 finds nothing stored.
		sheet.set(0, List.of("수취인명", "주소", "상품코드", "수량"));
		sheet.set(1, List.of("김철수", "서울시 1", "UP-1", "두개"));
		screen.setUploadSource(1, 2024, 0, 5, 0, orderFile(sheet));
		screen.loadOrderList();
		click(button(screen, "업로드"));
		assertTrue(lastShown().contains("1번 주문의 수취인명, 주소, 상품코드, 수량을 확인하세요"), shown.toString());
		assertEquals(0, new OrderDao().getOrderListForOrderManage(BRAND, "20240105", "1", "1").size());
	}

	/** 주문업로드 of a damaged order file (cut short) says why it could not be read, not that it has no content. */
	@Test
	void damagedOrderFileIsReported() throws Exception {
		List<List<String>> sheet = new ArrayList<List<String>>();
		sheet.add(List.of("수취인명", "주소", "상품코드"));
		sheet.add(List.of("김철수", "서울시 1", "UP-1"));
		String path = orderFile(sheet);
		byte[] data = Files.readAllBytes(Paths.get(path));
		// Keeping only the first half of the bytes leaves the xlsx zip unreadable, so reading
		// fails with the zip reader's own message.
		Files.write(Paths.get(path), Arrays.copyOf(data, data.length / 2));
		OrderListUploadManager screen = openTab(OrderListUploadManager.TITLE, f -> new OrderListUploadManager(f, SWT.NONE));
		screen.setUploadSource(1, 2024, 0, 5, 0, path);
		screen.loadOrderList();
		assertTrue(lastShown().contains("Failed to read zip entry source"), shown.toString());
	}
}
