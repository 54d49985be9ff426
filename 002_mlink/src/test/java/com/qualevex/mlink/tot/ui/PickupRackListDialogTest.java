/*
 * Checks the rack picking list print of PickupRackListDialog against the rack map template. Each
 * test points the template and output folders at a temp directory through system properties and
 * seeds a warehouse, products, rack places and orders. It then answers the four input prompts
 * (upload date, round, first line, last line), clicks 주문추가 and 출력, and reads the printed workbook
 * back. The row for rack A, floor 3 is checked, and the properties are cleared after each test.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.RackDao;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * 랙별 피킹리스트: the orders of an upload date/round (주문추가) are printed on the rack map
 * (the template sheet): each product's quantity goes to the row of its rack and floor.
 */
public class PickupRackListDialogTest extends ScreenTestBase {

	@AfterEach
	void settingsBack() {
		// Both properties are cleared after every test so one test's temp folder is never used by
		// the next.
		System.clearProperty("pickup.rackTempatePath");
		System.clearProperty("pickup.rackPath");
	}

	/** A new data folder: the rack map template shipped with the program is put there on use; the prints go to the returned folder. */
	private static File rackTemplate() throws Exception {
		File dir = Files.createTempDirectory("rack").toFile();
		// The template subfolder is not created here; the template is put there on first use.
		System.setProperty("pickup.rackTempatePath", new File(dir, "template").getPath());
		// Prints go straight into the temp folder, where rowA3 looks for them by name prefix.
		System.setProperty("pickup.rackPath", dir.getPath());
		return dir;
	}

	/** The texts of the row of rack A, floor 3 (row index 15) of the print whose name starts with the prefix. */
	private static String rowA3(File dir, String prefix) throws Exception {
		// Takes the first file in the folder whose name begins with the prefix, and fails with an
		// exception if none was printed.
		File printed = dir.listFiles((f, n) -> n.startsWith(prefix))[0];
		try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(printed))) {
			StringBuilder texts = new StringBuilder();
			// Each cell's text is followed by '|', so a test can look for a run of neighbouring
			// cells such as " PA-1| 할당상품|".
			for (Cell c : wb.getSheetAt(0).getRow(15)) {
				texts.append(c.getStringCellValue()).append('|');
			}
			return texts.toString();
		}
	}

	@Test
	void ordersArePrintedAtTheirRack() throws Exception {
		File dir = rackTemplate();
		warehouse(1, "본창고");
		product("PK-1", "피킹상품", 1000, 500, 0);
		// Rack A, floor 3, cell "1" is the place rowA3 reads back.
		new RackDao().insertRackInfo(BRAND, 1, "PK-1", "A", "3", "1");
		order("20240310", "1", "PK-1", 2, 2000, "김고객");
		order("20240310", "1", "PK-1", 3, 3000, "이고객");
		// a product the supplier delivers is not on the courier (택배) list
		product("PK-2", "직송상품", 1000, 500, 0, true);
		new RackDao().insertRackInfo(BRAND, 1, "PK-2", "A", "3", "2");
		order("20240310", "1", "PK-2", 1, 1000, "박고객");
		// a product with no rack location (창고관리's 저장 keeps it blank) has no place on the map: the others are printed all the same
		product("PK-3", "랙없는상품", 1000, 500, 0);
		new RackDao().insertRackInfo(BRAND, 1, "PK-3", "", "", "");
		order("20240310", "1", "PK-3", 4, 4000, "최고객");

		PickupRackListDialog d = new PickupRackListDialog(shell);
		d.create();
		for (String value : new String[] { "20240310", "1", "1", "0" }) {
			answer(i -> {
				textFields(i).get(0).setText(value);
				click(i.getDefaultButton());
			});
		}
		click(button(d.getShell(), "주문추가"));
		assertEquals(1, d.tableViewer_orderDateList.getGrid().getItemCount());
		click(button(d.getShell(), "출력"));
		assertTrue(lastShown().contains("랙별픽업리스트을 출력하였습니다"), shown.toString());

		String texts = rowA3(dir, "SW_RACK_MAP(주문기준_택배)");
		assertTrue(texts.contains("PK-1"), texts);
		// The two PK-1 orders of 2 and 3 give 5 at its rack.
		assertTrue(texts.contains("5"), texts);
		assertTrue(!texts.contains("PK-2"), texts);
	}

	@Test
	void allocationsArePrintedAtTheirRack() throws Exception {
		File dir = rackTemplate();
		warehouse(1, "본창고");
		product("PA-1", "할당상품", 1000, 500, 0);
		new RackDao().insertRackInfo(BRAND, 1, "PA-1", "A", "3", "1");
		order("20240309", "1", "PA-1", 2, 2000, "김고객");
		order("20240309", "1", "PA-1", 4, 4000, "이고객");
		// 온라인할당 of the orders as allocation 2024-03-10 round 2, as its creation dialog stores it
		PickupDao dao = new PickupDao();
		List<List<String>> rows = dao.getExpPickupList(String.format("%05d%05d%s%02d%05d%05d", Integer.parseInt(compno()), BRAND, "20240309", 1, 1, 99999));
		dao.setPickupExp(BRAND, "20240310", "2", rows);
		// Marks the order lines as allocated to 2024-03-10 round 2, so the dialog's allocation
		// mode finds them under that date and round.
		dao.setAsignOrddtl(BRAND, "20240309", "01", "0", "20240310", "2", rows);

		PickupRackListDialog d = new PickupRackListDialog(shell);
		d.create();
		// 할당 switches the dialog to allocations before the prompts are answered, so the date and
		// round typed are the allocation's.
		click(button(d.getShell(), "할당"));
		for (String value : new String[] { "20240310", "2", "1", "0" }) {
			answer(i -> {
				textFields(i).get(0).setText(value);
				click(i.getDefaultButton());
			});
		}
		click(button(d.getShell(), "주문추가"));
		click(button(d.getShell(), "출력"));
		assertTrue(lastShown().contains("랙별픽업리스트을 출력하였습니다"), shown.toString());
		// The allocation's quantity is 2 + 4 = 6 over 2 order lines, and its print is told apart
		// by the 할당기준 prefix rather than 주문기준.
		String texts = rowA3(dir, "SW_RACK_MAP(할당기준_택배)");
		// at rack A, floor 3, cell 1: product, name, spec, quantity of the allocation, its lines
		assertTrue(texts.contains(" PA-1| 할당상품| | 6| 2|"), texts);
	}

	/** A rack the map has no place for (a lower-case letter typed at 창고관리's 랙위치): the print is not reported as done. */
	@Test
	void aRackOffTheMapIsNotReportedAsPrinted() throws Exception {
		rackTemplate();
		warehouse(1, "본창고");
		product("PX-1", "소문자랙상품", 1000, 500, 0);
		// A lower-case "a" rack letter, for which the map has no row.
		new RackDao().insertRackInfo(BRAND, 1, "PX-1", "a", "3", "1");
		order("20240311", "1", "PX-1", 1, 1000, "김고객");

		PickupRackListDialog d = new PickupRackListDialog(shell);
		d.create();
		for (String value : new String[] { "20240311", "1", "1", "0" }) {
			answer(i -> {
				textFields(i).get(0).setText(value);
				click(i.getDefaultButton());
			});
		}
		click(button(d.getShell(), "주문추가"));
		click(button(d.getShell(), "출력"));
		assertTrue(lastShown().contains("출력에 실패"), shown.toString());
	}
}
