/*
 * Tests the LITE tabs for a LotteOn account. Orders and claims are made at the mall, the tab's
 * 주문수집 reads them live, and actions such as 주문확인, 취소승인, 송장일괄등록 and 발송 are checked against the
 * mall's stored orders. Result dialogs are answered by handlers registered before the click that
 * opens them. collectAll, collected and confirmResult share the wait for a collection or a mall
 * answer to end, since a tab's 주문수집 button is enabled only once collecting has finished.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.liteOrder.DisplayColumnSettingDto;
import com.qualevex.mlink.shop.liteOrder.LiteCancelOrderManager;
import com.qualevex.mlink.shop.liteOrder.LiteConfirmedOrderManager;
import com.qualevex.mlink.shop.liteOrder.LiteNewOrderManager;
import com.qualevex.mlink.shop.liteOrder.LiteOrderManagerDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

/** 주문 LITE with a LotteOn account: the new orders and the cancels are read live from the mall and listed; a cancel is approved there. */
public class LotteOnLiteOrderTest extends LotteOnTestBase {

	@Test
	void newOrdersOfTheMallAreListed() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 라이트컵", 9000);
		String first = shopperOrder(spdNo, 1, "김라이트");
		String second = shopperOrder(spdNo, 3, "박라이트");

		LiteNewOrderManager screen = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
		// collectAll returns the table with the most rows, which is the order grid once orders are
		// in.
		Table grid = collectAll(screen);
		List<String> rows = new ArrayList<String>();
		for (TableItem item : grid.getItems()) {
			StringBuilder b = new StringBuilder();
			// Each row becomes its cells joined with '|', so a contains check can find an order
			// number and a name on the same row.
			for (int c = 0; c < grid.getColumnCount(); c++) b.append(item.getText(c)).append('|');
			rows.add(b.toString());
		}
		// Quantities 1 and 3 still make 2 rows, one per order.
		assertEquals(2, rows.size(), rows.toString());
		assertTrue(rows.stream().anyMatch(r -> r.contains(first) && r.contains("김라이트")), rows.toString());
		assertTrue(rows.stream().anyMatch(r -> r.contains(second) && r.contains("박라이트")), rows.toString());
	}

	/** 주문 LITE, 취소 → 주문수집 lists the cancel a shopper asked for at the mall, and 취소승인 approves it there. */
	@Test
	void cancelOfTheMallIsListedAndApproved() throws Exception {
		lotteOnAccount();
		String cancelled = shopperOrder(mallProduct("LO-" + compno(), "롯데 라이트컵", 9000), 1, "김취소");
		// The claim is posted before the tab is opened, so the first collection lists it.
		standin("claims", "{\"odNo\":\"" + cancelled + "\",\"kind\":\"cancel\"}");

		LiteCancelOrderManager screen = openTab("취소", f -> new LiteCancelOrderManager(f, SWT.NONE));
		Table grid = collectAll(screen);
		assertEquals(1, grid.getItemCount());
		select(grid, 0);
		// Registered before 취소승인 is clicked; when the dialog has no 확인, its texts are added to
		// shown for the failure message.
		answer(d -> {
			// 취소 승인 결과: 확인 turns on once the mall has answered
			for (Button ok : widgets(d, Button.class)) {
				if ("확인".equals(ok.getText())) {
					waitFor(30, ok::isEnabled);
					click(ok);
					return;
				}
			}
			shown.add(texts(d));
		});
		click(button(screen, "취소승인"));

		// This is the mall's step for the cancelled order after the approval.
		assertEquals("21", mallOrders().get(cancelled).get("odPrgsStepCd").getAsString(), shown.toString());
		// the result's 확인 collects the tab again: the cancel is now closed (취소마감)
		assertTrue(collected(screen));
		// grid is the same table collectAll returned earlier, and the repeated collection refills
		// it.
		assertEquals(1, grid.getItemCount());
		assertTrue(rows(grid).get(0).contains("취소마감"), rows(grid).toString());
	}

	/**
	 * 주문 LITE: 주문확인 of two new orders, then in 발주후주문 송장일괄등록 of a file (CJ대한통운 and 한진택배 by name) and 발송: the mall
	 * holds both invoices with their couriers.
	 */
	@Test
	void invoicesOfAnUploadedFileAreSent() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 라이트컵", 9000);
		String first = shopperOrder(spdNo, 1, "김발송");
		String second = shopperOrder(spdNo, 2, "박발송");
		LiteNewOrderManager fresh = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
		// All collected rows are selected, so 주문확인 covers both orders.
		collectAll(fresh).selectAll();
		answer(LotteOnLiteOrderTest::confirmResult);
		click(button(fresh, "주문확인"));
		assertTrue(collected(fresh)); // the result's 확인 collects the tab again

		LiteConfirmedOrderManager screen = openTab(LiteConfirmedOrderManager.TITLE, f -> new LiteConfirmedOrderManager(f, SWT.NONE));
		Table grid = collectAll(screen);
		assertEquals(2, grid.getItemCount(), shown.toString());
		java.io.File file = java.io.File.createTempFile("invoices", ".xlsx");
		// The workbook and the stream are closed before the dialog reads the file.
		try (XSSFWorkbook book = new XSSFWorkbook(); java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
			// A header row and one row per order; each invoice is a prefix plus the order number,
			// so each is distinct and can be found in the mall's orders.
			String[][] lines = { { "주문번호", "배송사", "송장번호" }, { first, "CJ대한통운", "6100" + first }, { second, "한진택배", "6200" + second } };
			org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet();
			for (int r = 0; r < lines.length; r++) {
				Row row = sheet.createRow(r);
				for (int c = 0; c < 3; c++) row.createCell(c).setCellValue(lines[r][c]);
			}
			book.write(out);
		}
		// The upload dialog gets the file path in its first text field.
		answer(d -> {
			widgets(d, Text.class).get(0).setText(file.getPath());
			click(button(d, "일괄 등록"));
		});
		click(button(screen, "송장일괄등록"));
		// The grid is selected after the upload, so 발송 covers both orders.
		grid.selectAll();
		answer(LotteOnLiteOrderTest::confirmResult);
		click(button(screen, "발송"));
		assertTrue(collected(screen));
		java.util.Map<String, com.google.gson.JsonObject> mall = mallOrders();
		assertEquals("6100" + first, mall.get(first).get("invcNo").getAsString(), shown.toString());
		assertEquals("0002", mall.get(first).get("dvCoCd").getAsString()); // CJ대한통운 as LotteOn codes it
		assertEquals("6200" + second, mall.get(second).get("invcNo").getAsString());
		assertEquals("0006", mall.get(second).get("dvCoCd").getAsString()); // 한진택배
	}

	/** 주문 LITE, 신규주문 with 단가(옵션추가금액포함) shown (표시항목설정): each order shows its own price. */
	@Test
	void eachOrderShowsItsOwnUnitPrice() throws Exception {
		lotteOnAccount();
		String cup = shopperOrder(mallProduct("LO-" + compno(), "롯데 라이트컵", 9000), 1, "김단가");
		String dish = shopperOrder(mallProduct("LP-" + compno(), "롯데 라이트접시", 5000), 1, "박단가");
		// Two columns are chosen: 주문번호 with seq 1 and 단가 with seq 2, both shown.
		List<DisplayColumnSettingDto> choice = new ArrayList<DisplayColumnSettingDto>();
		for (String item : List.of("주문번호", "단가(옵션추가금액포함)")) {
			DisplayColumnSettingDto d = new DisplayColumnSettingDto();
			d.setItem_nm(item);
			d.setUser_width(100);
			d.setUser_seq(choice.size() + 1);
			d.setUser_use_yn("Y");
			choice.add(d);
		}
		// The screen's master data is put in place before the user choice is written.
		LiteOrderManagerDao.get().initializeMasterDataIfEmpty("LiteNewOrderManager");
		LiteOrderManagerDao.get().setDisplayColumnUpdate(choice, "LiteNewOrderManager");
		try {
			LiteNewOrderManager screen = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
			java.util.Map<String, String> price = new java.util.HashMap<String, String>();
			collectAll(screen);
			// In this column order, column 0 is the order number and column 1 the price.
			for (List<String> r : rows(gridWithHeader(screen, "단가(옵션추가금액포함)"))) price.put(r.get(0), r.get(1));
			// Each order is for one unit, so its price is its product's 9000 or 5000.
			assertEquals(java.util.Map.of(cup, "9000", dish, "5000"), price);
		} finally {
			// Reset in finally, so the other tests open with the standard columns.
			LiteOrderManagerDao.get().resetDisplayColumnSetting("LiteNewOrderManager");
		}
	}

	/** 주문 LITE, 신규주문: 주문확인 of an order of two products shows each line's result in 주문 확인 결과. */
	@Test
	void eachLineOfAConfirmedOrderGetsItsResult() throws Exception {
		lotteOnAccount();
		String order = shopperOrder(mallProduct("LO-" + compno(), "롯데 라이트컵", 9000), 1, "김두줄");
		// A second line with the same odNo and another product turns the one order into an order
		// of two products.
		standin("orders", "{\"odNo\":\"" + order + "\",\"spdNo\":\"" + mallProduct("LP-" + compno(), "롯데 라이트접시", 5000)
				+ "\",\"odQty\":1,\"odrNm\":\"주문자\",\"dvpCustNm\":\"김두줄\"}");
		LiteNewOrderManager screen = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
		collectAll(screen).selectAll();
		List<List<String>> results = new ArrayList<List<String>>();
		answer(d -> {
			Table lines = grids(d).get(0);
			// The dialog fills in as the mall answers; its rows are copied once all of them show
			// 성공, or after 30 seconds.
			waitFor(30, () -> rows(lines).stream().allMatch(r -> r.contains("성공")));
			results.addAll(rows(lines));
			confirmResult(d);
		});
		click(button(screen, "주문확인"));
		assertTrue(collected(screen)); // the result's 확인 collects the tab again
		assertEquals(2, results.size(), shown.toString());
		assertTrue(results.stream().allMatch(r -> r.contains("성공")), results.toString());
	}

	/** 주문수집 of a LITE tab; returns its order grid. */
	private Table collectAll(Composite screen) {
		click(button(screen, "주문수집"));
		assertTrue(collected(screen));
		Table grid = null;
		for (Table t : grids(screen)) {
			// A tie goes to the first table found.
			if (grid == null || t.getItemCount() > grid.getItemCount()) grid = t;
		}
		return grid;
	}

	/** Whether the 주문수집 of a LITE tab has ended (within 30 seconds). */
	private static boolean collected(Composite screen) {
		Button collect = (Button) button(screen, "주문수집");
		// Returns what waitFor returns, which is false if the button stays disabled for 30
		// seconds.
		return waitFor(30, () -> collect.isEnabled());
	}

	/** A LITE result dialog: its 확인 once the mall has answered. */
	private static void confirmResult(org.eclipse.swt.widgets.Shell d) {
		// Does nothing when the dialog has no 확인.
		for (Button ok : widgets(d, Button.class)) {
			if ("확인".equals(ok.getText())) {
				waitFor(30, ok::isEnabled);
				click(ok);
				return;
			}
		}
	}
}
