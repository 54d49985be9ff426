/*
 * Drives the product send, the invoice send and the claim import against external account state
 * held by StandIn. Each test first registers an account there, keyed by the company number, and
 * inserts an expapi row with the same user id and key. It then seeds remote orders or claims, runs
 * the screens, and reads StandIn.state to see what arrived. sabangOrder stores order lines that
 * carry an external order number, so pickup rows and claims can be linked back to them.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.OrderDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.junit.jupiter.api.Test;

/**
 * 사방넷상품등록's 사방전송 and 할당관리's 사방전송 against the Sabangnet stand-in
 * (stubs/servers/logistics.py): products are registered on Sabangnet, and the invoices of shipped
 * Sabangnet orders are sent to it and flagged on the pickup rows.
 */
public class SabangNetLinkTest extends ScreenTestBase {

	/**
	 * The account key is per company, e.g. SB-22300 for company 22300.
	 */
	private String key() {
		return "SB-" + compno();
	}

	/**
	 * The StandIn account and the expapi row use the same user id and key, and both carry the
	 * company number, so tests never share an account.
	 */
	private void account() throws Exception {
		StandIn.account("r.sabangnet.co.kr", "sabangnet", "sb" + compno(), "", key(), "");
		sql("INSERT INTO expapi (compno, expnm, userid, apikey) VALUES (?, 'SABANGNET', ?, ?)", compno(), "sb" + compno(), key());
	}

	@Test
	void productsAreRegisteredOnSabangNet() throws Exception {
		account();
		product("SN-1", "사방 하나", 1000, 500, 0);
		product("SN-2", "사방 둘", 2000, 900, 0);
		SBNetProdcut screen = openTab(SBNetProdcut.TITLE, f -> new SBNetProdcut(f, SWT.NONE));
		click(button(screen, "갱신"));
		click(button(screen, "사방전송"));
		// Sending with nothing selected only opens a prompt dialog, which poll confirms and
		// records in shown.
		assertTrue(lastShown().contains("사방에 전송할 상품을 선택하세요"), shown.toString());

		grids(screen).get(0).selectAll();
		click(button(screen, "사방전송"));
		click(button(screen, "갱신"));
		// Once both products are sent, a refresh lists nothing. The account state must then hold
		// both product names.
		assertEquals(0, rows(grids(screen).get(0)).size(), shown.toString());
		String kept = StandIn.state("r.sabangnet.co.kr", "sabangnet", "sb" + compno());
		assertTrue(kept.contains("\"사방 하나\"") && kept.contains("\"사방 둘\""), kept);
	}

	/** An order line as 주문업로드 stores one collected from Sabangnet (its Sabangnet order number). */
	private static void sabangOrder(String prodcd, String rcvnam, String sabordno) throws Exception {
		List<String> row = new ArrayList<String>();
		// The row is 22 empty fields. Only the order time, receiver, address, phone, quantity,
		// product, external order number and amount are set.
		for (int i = 0; i < 22; i++) row.add("");
		row.set(1, "20240405093000");
		row.set(2, rcvnam);
		row.set(4, "서울시 중구 세종대로 1");
		row.set(5, "010-1234-5678");
		row.set(7, "1");
		row.set(11, prodcd);
		row.set(15, sabordno);
		row.set(20, "1000");
		new OrderDao().insertOrderList1(BRAND, "20240405", "1", List.of(row));
	}

	@Test
	void invoicesOfShippedOrdersAreSentToSabangNet() throws Exception {
		account();
		StandIn.account("api.lotteglogis.com", "lotte", "lt" + compno(), "", "LT-" + compno(), "L" + compno());
		sql("INSERT INTO expapi (compno, expnm, userid, apikey, custno) VALUES (?, '롯데택배', ?, ?, ?)", compno(), "lt" + compno(), "LT-" + compno(),
				"L" + compno());
		// Seeds two remote orders whose IDX values are 9 + company number + 1 or 2. These are the
		// same numbers sabangOrder stores below, so the invoices sent later can be matched to
		// them.
		StandIn.call("https://r.sabangnet.co.kr/_standin/sabangnet/orders", "{\"company_id\":\"sb" + compno() + "\",\"orders\":[{\"IDX\":\"9" + compno()
				+ "1\"},{\"IDX\":\"9" + compno() + "2\"}]}");
		product("SO-1", "사방주문상품", 1000, 500, 0, false, "08");
		sabangOrder("SO-1", "김사방", "9" + compno() + "1");
		sabangOrder("SO-1", "이사방", "9" + compno() + "2");

		PickupExpListViewManager screen = openTab("할당관리", f -> new PickupExpListViewManager(f, SWT.NONE));
		PickupExpListCreationDialog d = new PickupExpListCreationDialog(shell, screen);
		d.create();
		// The creation dialog is handed one upload-date row directly instead of loading its list.
		// DateTime months count from 0, so 2024, 3, 5 is 5 April 2024, the upload date of both
		// orders.
		d.tableViewer_orderDateList.setInput(new ArrayList<List<String>>(List.of(new ArrayList<String>(List.of("20240405", "1", "1", "0")))));
		d.dt_asigndt.setDate(2024, 3, 5);
		d.cb_asignseq.select(0);
		click(button(d.getShell(), "생성"));
		// The dialog may already have closed after 생성, so it is closed only while its shell still
		// exists.
		if (d.getShell() != null) d.close();
		screen.dt_orddt.setDate(2024, 3, 5);
		screen.cb_ordseq.select(0);
		click(button(screen, "검색"));
		// Switches to the courier's tab. TabFolder.setSelection runs no listeners, so Selection is
		// fired by hand.
		for (TabFolder f : widgets(screen, TabFolder.class)) {
			for (TabItem item : f.getItems()) {
				if (item.getText().equals("롯데택배")) {
					f.setSelection(item);
					f.notifyListeners(SWT.Selection, new Event());
				}
			}
		}
		screen.tableViewer_Lot.getGrid().selectAll();
		// Sending to the courier gives each pickup row an invoice number. The 검색 that follows
		// reloads the grid, so the next send sees those numbers.
		click(button(screen, "택배전송"));
		click(button(screen, "검색"));
		screen.tableViewer_Lot.getGrid().selectAll();
		click(button(screen, "사방전송"));
		assertTrue(shown.toString().contains("사방넷에 송정번호를 등록하였습니다"), shown.toString());

		click(button(screen, "검색"));
		String kept = StandIn.state("r.sabangnet.co.kr", "sabangnet", "sb" + compno());
		for (List<String> r : rows(screen.tableViewer_Lot.getGrid())) {
			// Column 39 of every reloaded row must be a 12-digit number starting with 2, and that
			// number must appear as a TAK_INVOICE value in the account state.
			assertTrue(r.get(39).matches("2\\d{11}") && kept.contains("\"TAK_INVOICE\": \"" + r.get(39) + "\""), r + " " + kept);
		}
	}

	@Test
	void claimsAreTakenInFromSabangNet() throws Exception {
		account();
		product("SC-1", "반품상품", 1000, 500, 0);
		sabangOrder("SC-1", "김반품", "81");
		// The second order names SC-9, a product never registered. The pickupexp rows give both
		// orders a courier and an invoice number, which the imported claims must show.
		sabangOrder("SC-9", "이반품", "82");
		sql("INSERT INTO pickupexp (compno, brandcd, orddt, ordseq, seq, expnm, invno) VALUES (?, ?, '20240405', 1, 1, '롯데택배', '200000000081'), "
				+ "(?, ?, '20240405', 1, 2, '롯데택배', '200000000082')", compno(), BRAND, compno(), BRAND);
		String claim = "{\"IDX\":\"%s\",\"ORDER_ID\":\"M-%s\",\"MALL_ID\":\"shop0001\",\"RECEIVE_NAME\":\"%s\",\"RECEIVE_TEL\":\"010-1111-2222\","
				+ "\"RECEIVE_ADDR\":\"서울시\",\"RECEIVE_ZIPCODE\":\"04524\",\"COMPAYNY_GOODS_CD\":\"%s\",\"ORDER_IDX\":\"%s\","
				+ "\"CLAME_STATUS_GUBUN\":\"반품\",\"CLAME_CONTENT\":\"단순변심\",\"CLAME_DATE\":\"%s\",\"SALE_CNT\":\"1\"}";
		StandIn.call("https://r.sabangnet.co.kr/_standin/sabangnet/claims", "{\"company_id\":\"sb" + compno() + "\",\"claims\":["
				+ String.format(claim, "C1" + compno(), "1", "김반품", "SC-1", "81", "20240406") + ","
				+ String.format(claim, "C2" + compno(), "2", "이반품", "SC-9", "82", "20240406") + ","
				+ String.format(claim, "C3" + compno(), "3", "박지난", "SC-1", "83", "20240301") + "]}");

		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		screen.dateTime_from_sb.setDate(2024, 3, 5);
		screen.dateTime_to_sb.setDate(2024, 3, 6);
		screen.dateTime_from_db.setDate(2024, 3, 5);
		screen.dateTime_to_db.setDate(2024, 3, 6);
		click(button(screen, "사방넷크레임"));
		// The import runs twice, yet the grid must still hold each claim once, and no dialog may
		// mention out of bounds. The third claim, dated 1 March, lies outside 5–6 April and is not
		// listed.
		click(button(screen, "사방넷크레임"));
		assertTrue(lastShown().contains("사방넷 크레임데이터를 가져왔습니다") && !shown.toString().contains("out of bounds"), shown.toString());
		// Each claim once, with the purchase date, courier and invoice of its shipped order.
		List<List<String>> listed = rows(grids(screen).get(0));
		assertEquals(2, listed.size(), listed + "" + shown);
		for (List<String> r : listed) {
			// Column 2 must come from the order time 20240405093000. Columns 3 and 9 must come
			// from the same order's pickupexp row: invoice ending 81 for the first receiver and 82
			// for the second.
			assertTrue(r.get(2).startsWith("2024-04-05 09:30") && r.get(3).equals("롯데택배") && r.get(9).equals(r.get(5).equals("김반품") ? "200000000081"
					: "200000000082"), r.toString());
		}
	}
}
