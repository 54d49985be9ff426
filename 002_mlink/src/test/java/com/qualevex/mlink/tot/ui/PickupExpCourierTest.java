/*
 * Builds a pickup allocation from one day's orders with PickupExpListCreationDialog, then works
 * the 할당관리 screen tab by tab. It moves an order between couriers, sends pickups with 택배전송 and
 * fetches invoices with 송장수신. Courier accounts are registered with StandIn and copied into expapi.
 * Results are checked on the grids (invoice cell 39), in pickupexp rows and in StandIn state. 송장수신
 * runs as Eclipse jobs, so finishJobs pumps the display until they end.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 할당관리, courier part, against the courier stand-ins (stubs/servers/logistics.py): 택배전송 registers
 * the pickups of 한진, 천일, 경동 and 롯데 (its addresses refined by the Naver geocoder) and 롯데's
 * invoices are stored at once; 송장수신 then brings 한진's, 롯데's and 로젠's (tracker) invoices onto the rows.
 */
public class PickupExpCourierTest extends ScreenTestBase {

	/**
	 * Cell index of the invoice number in a pickup grid row.
	 */
	private static final int INVOICE = 39;

	/** The company's account with a courier: given by the courier (stand-in) and kept in expapi. */
	private void account(String host, String service, String expnm) throws Exception {
		// The key is "service-compno", the same form later passed to StandIn.state (for example
		// "lotte-" plus compno).
		String key = service + "-" + compno();
		StandIn.account(host, service, "id" + compno(), "", key, "C" + compno());
		// Stores the same id, key and customer number given to StandIn, with an empty password.
		sql("INSERT INTO expapi (compno, expnm, userid, userpw, apikey, custno) VALUES (?, ?, ?, '', ?, ?)", compno(), expnm, "id" + compno(), key,
				"C" + compno());
	}

	/** Shows a tab of the screen as a click on it does (outer tab after the inner one). */
	private static void tab(PickupExpListViewManager screen, String... path) {
		// Walks the path from its end, so an inner tab is selected before the outer tab that holds
		// it. Every TabFolder is searched, and each matching item is selected and fires
		// SWT.Selection so the screen's listeners run as for a click.
		for (int i = path.length - 1; i >= 0; i--) {
			for (TabFolder f : widgets(screen, TabFolder.class)) {
				for (TabItem item : f.getItems()) {
					if (item.getText().equals(path[i])) {
						f.setSelection(item);
						f.notifyListeners(SWT.Selection, new Event());
					}
				}
			}
		}
	}

	private void search(PickupExpListViewManager screen) {
		// The month is zero-based, so this searches allocation date 2024-04-02 at round index 0.
		screen.dt_orddt.setDate(2024, 3, 2);
		screen.cb_ordseq.select(0);
		click(button(screen, "검색"));
	}

	private static List<String> invoices(Table grid) {
		List<String> out = new ArrayList<String>();
		for (List<String> r : rows(grid)) out.add(r.get(INVOICE));
		return out;
	}

	/** The invoice stored on the pickup row of a receiver. */
	private String invoice(String rcvnam) throws Exception {
		// The connection is handed back in finally even if the query fails. A receiver with no row
		// yields "".
		java.sql.Connection c = com.qualevex.mlink.tot.data.dao.DBCPInit.getInstance().getConnection();
		java.sql.PreparedStatement p = c.prepareStatement("SELECT IFNULL(invno,'') FROM pickupexp WHERE compno = ? AND rcvnam = ?");
		try {
			p.setString(1, compno());
			p.setString(2, rcvnam);
			java.sql.ResultSet r = p.executeQuery();
			return r.next() ? r.getString(1) : "";
		} finally {
			com.qualevex.mlink.tot.data.dao.DBCPInit.getInstance().freeConnection(c, p);
		}
	}

	/** Runs the screen's background jobs (송장수신) to their end. */
	private static void finishJobs() throws InterruptedException {
		// Waits at most 30 seconds and stops early once the job manager is idle.
		long end = System.currentTimeMillis() + 30000;
		do {
			// Events are dispatched between sleeps, so jobs that wait on the UI thread can go on.
			while (display.readAndDispatch()) {
			}
			Thread.sleep(20);
		} while (!Job.getJobManager().isIdle() && System.currentTimeMillis() < end);
		// A last drain runs the events queued by the final job, such as the message it shows.
		while (display.readAndDispatch()) {
		}
	}

	@Test
	void pickupsAreRegisteredAndTheirInvoicesReceived() throws Exception {
		account("ebizapi.hanjin.com", "hanjin", "한진택배");
		account("api.chunil.co.kr", "chunil", "천일택배");
		account("api.kdexp.com", "kyungdong", "경동택배");
		account("api.lotteglogis.com", "lotte", "롯데택배");
		account("naveropenapi.apigw.ntruss.com", "naver", "NAVER");
		StandIn.call("https://naveropenapi.apigw.ntruss.com/_standin/geocode",
				"{\"query\":\"서울시 중구 세종대로 1\",\"roadAddress\":\"서울특별시 중구 세종대로 110 " + compno() + "\"}");
		product("CR-H", "한진상품", 1000, 500, 0, false, "05");
		product("CR-C", "천일상품", 1000, 500, 0, false, "17");
		product("CR-K", "경동상품", 1000, 500, 0, false, "23");
		product("CR-L", "롯데상품", 1000, 500, 0, false, "08");
		product("CR-G", "로젠상품", 1000, 500, 0, false, "06");
		order("20240402", "1", "CR-H", 1, 1000, "김한진");
		order("20240402", "1", "CR-H", 2, 2000, "이한진");
		order("20240402", "1", "CR-C", 1, 1000, "박천일");
		order("20240402", "1", "CR-K", 1, 1000, "최경동");
		order("20240402", "1", "CR-L", 1, 1000, "정롯데");
		order("20240402", "1", "CR-L", 1, 1000, "강롯데");
		order("20240402", "1", "CR-G", 1, 1000, "조로젠");

		PickupExpListViewManager screen = openTab("할당관리", f -> new PickupExpListViewManager(f, SWT.NONE));
		// The one input row selects the 20240402 orders of round 1. They are allocated to
		// 2024-04-02 at round index 0.
		PickupExpListCreationDialog d = new PickupExpListCreationDialog(shell, screen);
		d.create();
		List<List<String>> orders = new ArrayList<List<String>>();
		orders.add(new ArrayList<String>(List.of("20240402", "1", "1", "0")));
		d.tableViewer_orderDateList.setInput(orders);
		d.dt_asigndt.setDate(2024, 3, 2);
		d.cb_asignseq.select(0);
		click(button(d.getShell(), "생성"));
		// The dialog may already have closed itself after 생성, so it is closed only while its shell
		// remains.
		if (d.getShell() != null) d.close();
		search(screen);

		// no rows chosen
		click(button(screen, "택배전송"));
		// With no rows selected, 택배전송 only shows a message.
		assertTrue(lastShown().contains("택배사에 전송할 상품을 선택하세요"), shown.toString());

		// the allocation put the 천일 order under 롯데(3500원미만): 이 동 moves it to 천일택배
		tab(screen, "합동택배", "롯데(3500원미만)");
		screen.tableViewer_HapLotte.getGrid().selectAll();
		// The first dialog is confirmed with its default button; the second picks 천일택배 and saves.
		answer(yes -> click(yes.getDefaultButton()));
		answer(move -> {
			click(button(move, "천일택배"));
			click(button(move, "저장"));
		});
		click(button(screen, "이 동"));
		search(screen);

		// Each pass shows one courier tab and selects every row in all four grids, so whichever
		// grid the shown tab uses has its rows selected.
		for (String[] t : new String[][] { { "한진택배" }, { "합동택배", "천일택배" }, { "경동택배" }, { "롯데택배" } }) {
			tab(screen, t);
			screen.tableViewer_hanjin.getGrid().selectAll();
			screen.tableViewer_HapCheonil.getGrid().selectAll();
			screen.tableViewer_kyungdong.getGrid().selectAll();
			screen.tableViewer_Lot.getGrid().selectAll();
			click(button(screen, "택배전송"));
		}
		search(screen);
		// 천일, 경동 and 롯데 answer the invoice with the pickup; 한진 issues it for 송장수신
		assertTrue(invoices(screen.tableViewer_kyungdong.getGrid()).get(0).matches("7\\d{11}"), shown.toString());
		assertTrue(invoice("박천일").matches("6\\d{11}"), shown.toString());
		assertTrue(invoices(screen.tableViewer_Lot.getGrid()).stream().allMatch(i -> i.matches("2\\d{11}")), shown.toString());
		assertEquals(List.of("", ""), invoices(screen.tableViewer_hanjin.getGrid()), shown.toString());
		// The 롯데 account state must hold the refined road address from the geocoder, so the
		// address was refined before sending.
		String lotte = StandIn.state("api.lotteglogis.com", "lotte", "lotte-" + compno());
		assertTrue(lotte.contains("서울특별시 중구 세종대로 110 " + compno()), lotte);

		// the tracker has no pickup of the 로젠 order yet: 송장수신 says so
		tab(screen, "로젠택배");
		screen.tableViewer_logen.getGrid().selectAll();
		click(button(screen, "송장수신"));
		finishJobs();
		assertTrue(lastShown().contains("송장번호 수신한 데이터가 없습니다"), shown.toString());

		// Registers a reception for the 로젠 row with the tracker; orderNo joins the row's first
		// three cells.
		StandIn.call("https://trace-api-dev.sweettracker.net/_standin/reception", "{\"orderNo\":\"" + rows(screen.tableViewer_logen.getGrid()).get(0).get(0)
				+ rows(screen.tableViewer_logen.getGrid()).get(0).get(1) + rows(screen.tableViewer_logen.getGrid()).get(0).get(2)
				+ "\",\"invoice\":\"3" + compno() + "0000001\"}");
		// Uses the same selection pattern as 택배전송, and each 송장수신 is run to its end before the next
		// tab.
		for (String t : new String[] { "한진택배", "롯데택배", "로젠택배" }) {
			tab(screen, t);
			screen.tableViewer_hanjin.getGrid().selectAll();
			screen.tableViewer_Lot.getGrid().selectAll();
			screen.tableViewer_logen.getGrid().selectAll();
			click(button(screen, "송장수신"));
			finishJobs();
		}
		search(screen);
		String hanjin = StandIn.state("ebizapi.hanjin.com", "hanjin", "hanjin-" + compno());
		for (String inv : invoices(screen.tableViewer_hanjin.getGrid())) {
			// Each 한진 invoice must start with 5 and be one that the 한진 account state holds.
			assertTrue(inv.matches("5\\d{11}") && hanjin.contains(inv), inv + " " + hanjin);
		}
		assertTrue(invoices(screen.tableViewer_Lot.getGrid()).stream().allMatch(i -> i.matches("2\\d{11}")), shown.toString());
		// The 로젠 row receives exactly the invoice registered with the tracker.
		assertEquals(List.of("3" + compno() + "0000001"), invoices(screen.tableViewer_logen.getGrid()), shown.toString());
	}
}
