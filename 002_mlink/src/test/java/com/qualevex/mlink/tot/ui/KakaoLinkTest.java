/*
 * Sends alimtalk messages from the send dialog and from order management. It then reads what
 * StandIn recorded under the account key and what the screens show. Each test registers the
 * account with StandIn, adds the matching KAKAO row in expapi, and adds an alimcharge row with
 * balance 100 and unit price 15, so each message sent lowers the balance by 15.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 알림톡관리's 발송 against the Kakao alimtalk stand-in (stubs/servers/logistics.py): each receiver
 * gets a message, the charge is booked, and the sent messages are listed under 발송내역.
 */
public class KakaoLinkTest extends ScreenTestBase {

	@Test
	void messagesAreSentAndListed() throws Exception {
		String key = "KA-" + compno();
		StandIn.account("alimtalk-api.bizmsg.kr", "kakao", "SENDER-" + compno(), "", key, "notice");
		sql("INSERT INTO expapi (compno, expnm, userid, apikey, custno) VALUES (?, 'KAKAO', ?, ?, 'notice')", compno(), "SENDER-" + compno(), key);
		sql("INSERT INTO alimcharge (compno, userid, contractno, usedamt, balance, unitprice) VALUES (?, 'tester', 'C-1', 0, 100, 15)", compno());

		SendKakaoDialog d = new SendKakaoDialog(shell, "", "", null, true);
		d.create();
		// There are two receivers, one per line, and they are recorded without hyphens.
		d.txt_receivers.setText("010-1234-5678\n010-2222-3333");
		d.txt_message.setText("주문하신 상품이 발송되었습니다");
		d.txt_sender.setText("0212345678");
		click(button(d.getShell(), "발송"));
		// Two messages at 15 each leave 100 - 30 = 70 won.
		assertTrue(lastShown().contains("카카오톡 발송이 완료되었습니다") && lastShown().contains("70원"), shown.toString());
		String kept = StandIn.state("alimtalk-api.bizmsg.kr", "kakao", key);
		assertTrue(kept.contains("\"01012345678\"") && kept.contains("\"01022223333\""), kept);

		SendKakaoDialog again = new SendKakaoDialog(shell, "", "", null, true);
		again.create();
		List<String> listed = new ArrayList<String>();
		// The history list is opened from a second dialog, and its callback collects every 수신번호
		// cell.
		answer(list -> {
			click(button(list, "전체보기"));
			Table grid = gridWithHeader(list, "수신번호");
			for (int i = 0; i < grid.getItemCount(); i++) listed.add(cell(grid, i, "수신번호"));
		});
		click(button(again.getShell(), "발송내역"));
		again.close();
		// The list is sorted so the check does not depend on its row order.
		assertEquals(List.of("01012345678", "01022223333"), listed.stream().sorted().toList(), shown.toString());
	}

	@Test
	void ordersAreSentByKakaoFromOrderManagement() throws Exception {
		String key = "KO-" + compno();
		StandIn.account("alimtalk-api.bizmsg.kr", "kakao", "SENDER-" + compno(), "", key, "order");
		sql("INSERT INTO expapi (compno, expnm, userid, apikey, custno) VALUES (?, 'KAKAO', ?, ?, 'order')", compno(), "SENDER-" + compno(), key);
		sql("INSERT INTO alimcharge (compno, userid, contractno, usedamt, balance, unitprice) VALUES (?, 'tester', 'C-1', 0, 100, 15)", compno());
		product("KO-1", "발주상품", 1000, 500, 0);
		order("20240412", "1", "KO-1", 1, 1000, "김발주");
		order("20240412", "1", "KO-1", 2, 2000, "이발주");

		OrderManager screen = orderManagement(2024, 3, 12);
		// Selecting through indexOf picks the 카카오톡 send method whatever its position in the combo.
		screen.cb_send.select(screen.cb_send.indexOf("카카오톡"));
		click(button(screen, "발주처리"));
		// With no selection, 발주처리 only shows a prompt.
		assertTrue(lastShown().contains("발주할 상품을 선택하세요"), shown.toString());
		grids(screen).get(0).selectAll();
		click(button(screen, "발주처리"));
		String kept = StandIn.state("alimtalk-api.bizmsg.kr", "kakao", key);
		// Two msgid keys split the text into three parts, meaning one message per order.
		assertTrue(kept.contains("\"phn\": \"01012345678\"") && kept.split("\"msgid\"").length == 3, kept + shown);
	}

	/** 발주관리's 자동발주 by 카카오톡: each line short of stock gets the company's autoord template filled in, and each message is booked. */
	@Test
	void autoOrderSendsTheTemplateAndBooksEachMessage() throws Exception {
		String key = "KT-" + compno();
		StandIn.account("alimtalk-api.bizmsg.kr", "kakao", "SENDER-" + compno(), "", key, "order");
		sql("INSERT INTO expapi (compno, expnm, userid, apikey, custno) VALUES (?, 'KAKAO', ?, ?, 'order')", compno(), "SENDER-" + compno(), key);
		sql("INSERT INTO alimcharge (compno, userid, contractno, usedamt, balance, unitprice) VALUES (?, 'tester', 'C-1', 0, 100, 15)", compno());
		sql("INSERT INTO smstemplate (compno, templatecd, area, content) VALUES (?, 'autoord', '발주', '#{이름}님 앞 상품을 발주합니다')", compno());
		for (String p : new String[] { "KT-1", "KT-2" }) {
			// Each product gets a supplier and one received unit of stock, so the orders of 3
			// leave both lines short.
			suppliedProduct(p, "12088" + p.charAt(3), "공급사" + p, "", 800);
			receive("20240410", p, 1);
		}
		order("20240412", "1", "KT-1", 3, 3000, "김발주");
		order("20240412", "1", "KT-2", 3, 3000, "이발주");

		OrderManager screen = orderManagement(2024, 3, 12);
		screen.cb_send.select(screen.cb_send.indexOf("카카오톡"));
		click(button(screen, "자동발주"));
		// Two template messages at 15 each leave the balance at 70.
		assertTrue(lastShown().contains("잔액은 70원"), shown.toString());
		String kept = StandIn.state("alimtalk-api.bizmsg.kr", "kakao", key);
		assertTrue(kept.contains("김발주님 앞 상품을 발주합니다") && kept.contains("이발주님 앞 상품을 발주합니다"), kept);
		click(button(screen, "주문내역관리"));
		// Both order lines are marked Y in 발주여부 after sending.
		assertEquals(List.of("Y", "Y"), List.of(cell(screen.table, 0, "발주여부"), cell(screen.table, 1, "발주여부")));
	}
}
