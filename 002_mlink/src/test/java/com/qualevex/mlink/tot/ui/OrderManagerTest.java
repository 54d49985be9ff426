/*
 * Seeds orders for one upload date and opens the 발주관리 screen through orderManagement; (2024, 2,
 * 21) is used for orders dated 20240321. Grid cells are read by column header. The 자동발주 tests add
 * stock with receive and compare a row's background with SWTResourceManager colours. The mail
 * tests set cb_send to Email, read the sent mails back from StandIn as JSON and open the attached
 * workbook with POI.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.data.dao.OrderDao;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 발주관리 (local part): the orders of an upload date/round are listed with their columns and
 * whether each line was already ordered from the supplier (발주여부).
 */
public class OrderManagerTest extends ScreenTestBase {

	@Test
	void ordersOfTheRoundAreListedWithTheirOrderedFlag() throws Exception {
		product("OM-1", "발주상품", 1000, 500, 0);
		List<List<String>> rows = new ArrayList<List<String>>();
		for (String name : new String[] { "김하나", "이둘" }) {
			List<String> r = new ArrayList<String>();
			// Each row has the 22 cells insertOrderList1 takes. The receiver goes at 2, the
			// address at 4, the quantity at 7, the product code at 11, the message at 12, the
			// packing at 13 and the total at 20; the header reads below confirm this placement.
			for (int i = 0; i < 22; i++) r.add("");
			r.set(2, name);
			r.set(4, "서울시 중구 1");
			r.set(7, "2");
			r.set(11, "OM-1");
			r.set(12, "문앞에 놓아주세요");
			r.set(13, "박스");
			r.set(20, "2000");
			rows.add(r);
		}
		OrderDao dao = new OrderDao();
		dao.insertOrderList1(BRAND, "20240321", "1", rows);
		// With "2", the date and round "1", this leaves the first line with 발주여부 N and the second
		// with Y, as asserted below.
		dao.setOrderAutoUpdate("2", "20240321", "1");

		OrderManager screen = orderManagement(2024, 2, 21);
		Table grid = screen.table;
		assertEquals(2, grid.getItemCount(), shown.toString());
		assertEquals("김하나", cell(grid, 0, "수취인명"));
		assertEquals("OM-1", cell(grid, 0, "상품코드"));
		assertEquals("문앞에 놓아주세요", cell(grid, 0, "메시지"));
		assertEquals("박스", cell(grid, 0, "포장구분"));
		assertEquals("2000", cell(grid, 0, "주문합계"));
		assertEquals("N", cell(grid, 0, "발주여부"));
		assertEquals("Y", cell(grid, 1, "발주여부"));
		// only 자동발주 flags (colours) a line for ordering
		assertEquals(org.eclipse.wb.swt.SWTResourceManager.getColor(1), grid.getItem(0).getBackground(0));
	}

	/** 자동발주 flags (colours) a line whose product has less stock than ordered. */
	@Test
	void autoOrderFlagsALineShortOfStock() throws Exception {
		product("OM-2", "재고부족상품", 1000, 500, 0);
		// Only 1 is received against 6 ordered, so the line is short.
		receive("20240320", "OM-2", 1);
		order("20240321", "1", "OM-2", 6, 6000, "김하나");
		OrderManager screen = orderManagement(2024, 2, 21);
		// The handler does nothing with the dialog 자동발주 opens.
		answer(d -> {
		});
		click(button(screen, "자동발주"));
		assertEquals(org.eclipse.wb.swt.SWTResourceManager.getColor(7), screen.table.getItem(0).getBackground(0));
	}

	/** 자동발주 flags the second line of a product once the first has used its available stock. */
	@Test
	void autoOrderFlagsTheLineThatExceedsTheRemainingStock() throws Exception {
		product("OM-4", "나눠쓰는상품", 1000, 500, 0);
		// 5 are received against two lines of 3. The first line uses 3 and leaves 2 for the second
		// line's 3, so row 1 is coloured.
		receive("20240320", "OM-4", 5);
		order("20240323", "1", "OM-4", 3, 3000, "김하나");
		order("20240323", "1", "OM-4", 3, 3000, "이둘");
		OrderManager screen = orderManagement(2024, 2, 23);
		answer(d -> {
		});
		click(button(screen, "자동발주"));
		assertEquals(org.eclipse.wb.swt.SWTResourceManager.getColor(7), screen.table.getItem(1).getBackground(0));
	}

	/** Email 자동발주 passes over a supplier without a mail address and mails the next line's supplier. */
	@Test
	void autoOrderMailsTheNextSupplierAfterOneWithoutAnAddress() throws Exception {
		// The address contains compno(), so this company's mail can be picked out of all the mails
		// sent.
		String mail = "n" + compno() + "@supplier.example";
		// OM-5's supplier has an empty mail address and OM-6's has one; both are priced at 700.
		suppliedProduct("OM-5", "3208800002", "메일없는공급사", "", 700);
		suppliedProduct("OM-6", "3208800003", "메일있는공급사", mail, 700);
		order("20240324", "1", "OM-5", 4, 4000, "김하나");
		order("20240324", "1", "OM-6", 4, 4000, "이둘");
		OrderManager screen = orderManagement(2024, 2, 24);
		screen.cb_send.select(screen.cb_send.indexOf("Email"));
		click(button(screen, "자동발주"));
		assertTrue(shown.stream().anyMatch(m -> m.contains("메일주소가 저장되어있지 않습니다")), shown.toString());
		// The StandIn mail list must contain the second supplier's address, which shows the run
		// went on past the supplier it skipped.
		assertTrue(StandIn.call("http://smtp.gmail.com/_standin/mails", null).contains(mail), shown.toString());
	}

	/** 자동발주 by Email: the line short of stock is mailed to its supplier (the SMTP stand-in) with the order sheet filled in. */
	@Test
	void autoOrderMailsTheOrderSheetToTheSupplier() throws Exception {
		String mail = "s" + compno() + "@supplier.example";
		suppliedProduct("OM-3", "3208800001", "메일공급사", mail, 700);
		receive("20240320", "OM-3", 1);
		order("20240322", "1", "OM-3", 4, 4000, "김하나");
		OrderManager screen = orderManagement(2024, 2, 22);
		screen.cb_send.select(screen.cb_send.indexOf("Email"));
		click(button(screen, "자동발주"));
		assertTrue(lastShown().contains("메일 발송이 완료"), shown.toString());
		JsonObject sheet = null;
		for (JsonElement m : JsonParser.parseString(StandIn.call("http://smtp.gmail.com/_standin/mails", null)).getAsJsonArray()) {
			// If several mails went to this supplier, the last one wins, and its first attachment
			// is taken.
			if (mail.equals(m.getAsJsonObject().get("to").getAsString())) sheet = m.getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject();
		}
		assertEquals("ProductOrder.xlsx", sheet.get("name").getAsString());
		XSSFSheet s = new XSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(sheet.get("base64").getAsString()))).getSheetAt(0);
		// Rows and cells are zero-based: row 11 cell 1 holds the addressee, and row 15 cells 5 and
		// 6 hold the quantity 4 and the unit price 700.
		assertEquals(List.of("메일공급사 귀중", "4", "700"), List.of(s.getRow(11).getCell(1).getStringCellValue(), s.getRow(15).getCell(5).getStringCellValue(),
				s.getRow(15).getCell(6).getStringCellValue()));
	}
}
