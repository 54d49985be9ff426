/*
 * Drives the 할당관리 screen end to end against the test database. Each test seeds products and orders
 * through the ScreenTestBase helpers. It then calls allocate, which runs the creation dialog for
 * round 1 of an upload date and searches that round on the screen. The test reads the screen's
 * per-tab grids, sets the screen's tabMenu field by hand so a button acts on the intended tab, and
 * checks what the grids, files or dialogs show after each click.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/**
 * 할당관리 (local part): 온라인할당 생성 allocates the orders of an upload date/round; the
 * allocation is shown on the tab of each product's courier.
 */
public class PickupExpListViewManagerTest extends ScreenTestBase {

	@Test
	void allocatedOrdersAreShownOnTheirCourierTab() throws Exception {
		// The last argument differs per product ("08" against "05"), and that is what sends each
		// product's allocation to a different tab. The three orders below give two lines to the
		// first product and one to the second, hence the sizes 2 and 1 checked after allocate.
		product("K4-1", "롯데상품", 1000, 500, 0, false, "08");
		product("K4-2", "한진상품", 1000, 500, 0, false, "05");
		order("20240323", "1", "K4-1", 1, 1000, "김롯데");
		order("20240323", "1", "K4-1", 2, 2000, "이롯데");
		order("20240323", "1", "K4-2", 1, 1000, "박한진");

		// Lines from the first product must land in tableViewer_Lot and the other product's line
		// in tableViewer_hanjin.
		PickupExpListViewManager screen = allocate("20240323");
		List<List<String>> lotte = rows(screen.tableViewer_Lot.getGrid());
		assertEquals(2, lotte.size(), shown.toString());
		assertTrue(lotte.toString().contains("김롯데") && lotte.toString().contains("이롯데"), lotte.toString());
		List<List<String>> hanjin = rows(screen.tableViewer_hanjin.getGrid());
		assertEquals(1, hanjin.size(), shown.toString());

		// 엑셀저장 writes one pickup list per courier into the data folder (02.택배출고리스트), made on first use
		java.io.File data = java.nio.file.Files.createTempDirectory("YDwmsData").toFile();
		// The subfolder is not created here, so the save has to make it. The property is cleared
		// in finally so the path cannot leak into later tests.
		System.setProperty("pickup.expPath", data + "/02.택배출고리스트");
		try {
			click(button(screen, "엑셀저장"));
			assertTrue(lastShown().contains("택배사별 픽업리스트을 출력하였습니다"), shown.toString());
			// Only files carrying the first courier's name prefix are counted. Exactly one list
			// per courier is expected.
			java.io.File[] lists = new java.io.File(data, "02.택배출고리스트").listFiles((dir, name) -> name.startsWith("롯데택배_"));
			assertEquals(1, lists.length);
			try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(lists[0])) {
				// Row 1, cell 0 of the first sheet must carry the courier name, which shows that
				// the list was written for the right tab.
				assertTrue(book.getSheetAt(0).getRow(1).getCell(0).getStringCellValue().contains("롯데"), lists[0].toString());
			}
		} finally {
			System.clearProperty("pickup.expPath");
		}
	}

	/** 합치기 of two 공용 rows leaves the last one, with both quantities. */
	@Test
	void mergedRowsLeaveTheLastWithTheSum() throws Exception {
		product("K4-3", "공용상품", 1000, 500, 0);
		order("20240324", "1", "K4-3", 1, 1000, "김공용");
		order("20240324", "1", "K4-3", 2, 2000, "이공용");
		PickupExpListViewManager screen = allocate("20240324");
		org.eclipse.swt.widgets.Table gong = screen.tableViewer_Gong.getGrid();
		assertEquals(2, gong.getItemCount(), shown.toString());
		// All rows are selected and tabMenu is set to "공용" directly, so 합치기 works on this tab's
		// selection.
		gong.selectAll();
		screen.tabMenu = "공용";
		click(button(screen, "합치기"));
		// the grid keeps the survivor with the sum, as the search shows it
		for (String step : new String[] { "합치기", "검색" }) {
			// The first pass checks the grid right after 합치기, the second after 검색 has reloaded it.
			// Both must show one row, "이공용", with 1 + 2 = 3.
			List<List<String>> left = rows(gong);
			assertEquals(1, left.size(), step + shown);
			assertTrue(left.get(0).contains("이공용") && left.get(0).contains("3"), left.toString());
			click(button(screen, "검색"));
		}
	}

	/** Allocates round 1 of an upload date (온라인할당 생성) and searches it on the screen. */
	private PickupExpListViewManager allocate(String orddt) {
		// Day of month from the yyyyMMdd date, e.g. "20240323" gives 23.
		int day = Integer.parseInt(orddt.substring(6));
		PickupExpListViewManager screen = openTab("할당관리", f -> new PickupExpListViewManager(f, SWT.NONE));
		PickupExpListCreationDialog d = new PickupExpListCreationDialog(shell, screen);
		// create() builds the dialog's widgets without running its event loop, so the test can
		// drive them directly.
		d.create();
		List<List<String>> orders = new ArrayList<List<String>>();
		// 주문추가: upload date, round, first line, last line (0 = to the end)
		orders.add(new ArrayList<String>(List.of(orddt, "1", "1", "0")));
		d.tableViewer_orderDateList.setInput(orders);
		// SWT months are zero-based, so 2 is March, matching the 2024-03 upload dates.
		d.dt_asigndt.setDate(2024, 2, day);
		d.cb_asignseq.select(0);
		click(button(d.getShell(), "생성"));
		// 생성 may already have closed the dialog, in which case its shell is null; only a dialog
		// still open is closed.
		if (d.getShell() != null) d.close();

		// The screen searches the same date and first round that was just allocated, so its grids
		// hold the new allocation.
		screen.dt_orddt.setDate(2024, 2, day);
		screen.cb_ordseq.select(0);
		click(button(screen, "검색"));
		return screen;
	}

	/** 추가's 우편번호 search: the address double-clicked in the search goes to the row being added. */
	@Test
	void theAddressPickedInTheSearchGoesToTheAddedRow() throws Exception {
		product("K4-5", "주소상품", 1000, 500, 0);
		order("20240325", "1", "K4-5", 1, 1000, "김주소");
		// A single postcode row, so the zipcode search has exactly one result to pick.
		sql("INSERT INTO postcode (zipcode, roadaddr, jibunaddr) VALUES ('04524', '서울특별시 중구 세종대로 110', '서울특별시 중구 태평로1가 31')");
		PickupExpListViewManager screen = allocate("20240325");
		// getInput returns Object; the grid's input is the list of rows of strings that the search
		// filled.
		@SuppressWarnings("unchecked")
		List<String> row = ((List<List<String>>) screen.tableViewer_Gong.getInput()).get(0);
		PickupExpAddListDialog d = new PickupExpAddListDialog(shell, screen, "20240325", "1", row);
		d.create();
		List<String> picked = new ArrayList<String>();
		// Runs when the zipcode dialog opens. Its first result row is copied into picked before
		// the double-click takes it, so the assertions can compare against it.
		answer(z -> {
			org.eclipse.swt.widgets.Table found = ((ZipcodeListForOrderDialog) z.getData()).tableViewer_post.getGrid();
			picked.addAll(rows(found).get(0));
			doubleClick(found, 0);
		});
		// The dialog's search buttons carry this icon and no text, so they are found by their
		// image and the second one is taken.
		org.eclipse.swt.graphics.Image search = org.eclipse.wb.swt.ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png");
		// the second search button of the dialog, beside 우편번호 (the first looks up products)
		click(widgets(d.getShell(), org.eclipse.swt.widgets.Button.class).stream().filter(b -> b.getImage() == search).toList().get(1));
		assertTrue(picked.size() > 1, shown.toString());
		// Column 1 of the picked row must now stand in one of the add dialog's text fields.
		assertTrue(textFields(d.getShell()).stream().anyMatch(t -> t.getText().equals(picked.get(1))), picked + " " + shown);
	}

	/** 택배사등록 on the 화물 tab gives the selected allocation the courier chosen. */
	@Test
	void courierIsRegisteredOnTheCargoTab() throws Exception {
		// "99" sends the product to the cargo (화물) tab rather than to a courier tab.
		product("K4-4", "화물상품", 1000, 500, 0, false, "99");
		order("20240325", "1", "K4-4", 1, 1000, "김화물");
		PickupExpListViewManager screen = allocate("20240325");
		org.eclipse.swt.widgets.Table cargo = screen.tableViewer_cargo.getGrid();
		assertEquals(1, cargo.getItemCount(), shown.toString());
		select(cargo, 0);
		// tabMenu tells 택배사등록 which tab's selection to register.
		screen.tabMenu = "화물";
		// The courier combo is the one offering the "한진택배_05" entry; get() fails the test if no
		// combo does.
		org.eclipse.swt.widgets.Combo express = widgets(screen, org.eclipse.swt.widgets.Combo.class).stream()
				.filter(c -> c.indexOf("한진택배_05") >= 0).findFirst().get();
		express.select(express.indexOf("한진택배_05"));
		click(button(screen, "택배사등록"));
		assertTrue(rows(cargo).get(0).contains("한진택배_05"), rows(cargo) + " " + shown);
	}
}
