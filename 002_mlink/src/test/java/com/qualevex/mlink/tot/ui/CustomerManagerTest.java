/*
 * Drives the partner screen's registration dialog, grid, double-click editing and search through
 * SWT widgets, checking the messages the screen shows. Each dialog is handled by an answer
 * callback that fills its text fields through fill and presses 저장. The callback is always set
 * before the click that opens the dialog.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** 거래처관리: register a partner through 업체등록, list it, edit it, and the search rules. */
public class CustomerManagerTest extends ScreenTestBase {

	/**
	 * Fills the dialog's first nine text fields by position: 0 business number, 1 name, 3 phone
	 * and 8 address. Positions 2 and 4 to 7 get fixed values. Reordering the dialog's fields would
	 * break every test here.
	 */
	private static void fill(List<Text> t, String custno, String name, String tel, String address) {
		t.get(0).setText(custno);
		t.get(1).setText(name);
		t.get(2).setText("홍길동");
		t.get(3).setText(tel);
		t.get(4).setText("02-000-0001");
		t.get(5).setText("010-1111-2222");
		t.get(6).setText("kakao1");
		t.get(7).setText("a@b.kr");
		t.get(8).setText(address);
	}

	@Test
	void registeredPartnerIsListedAndEditedInPlace() {
		CustomerManager screen = openTab(CustomerManager.TITLE, f -> new CustomerManager(f, SWT.NONE));
		answer(d -> {
			// The callback must be registered before 업체등록 is clicked, because the dialog it fills
			// only exists once that click opens it.
			fill(textFields(d), "1208800001", "가나상사", "02-123-4567", "서울시 중구 1");
			click(button(d, "저장"));
		});
		click(button(screen, "업체등록"));
		assertTrue(lastShown().contains("거래처정보를 추가하였습니다"), shown.toString());

		click(button(screen, "전체보기"));
		List<List<String>> rows = rows(screen.table_prodmst);
		assertEquals(1, rows.size());
		// The first column is the row number, and the last two are flags the screen shows as Y for
		// a new partner.
		assertEquals(List.of("1", "1208800001", "가나상사", "홍길동", "02-123-4567", "02-000-0001", "010-1111-2222", "kakao1", "a@b.kr",
				"서울시 중구 1", "Y", "Y"), rows.get(0));

		// double-click opens the row; the saved values come back into the same grid row
		answer(d -> {
			List<Text> t = textFields(d);
			assertEquals("1208800001", t.get(0).getText());
			t.get(3).setText("031-999-0000");
			click(button(d, "저장"));
		});
		doubleClick(screen.table_prodmst, 0);
		assertTrue(lastShown().contains("거래처정보를 수정하였습니다"), shown.toString());
		// Column 4 holds the new phone while column 1 keeps the business number, which shows the
		// same row was updated rather than a second one added.
		assertEquals("031-999-0000", rows(screen.table_prodmst).get(0).get(4));
		assertEquals("1208800001", rows(screen.table_prodmst).get(0).get(1));
	}

	@Test
	void searchRulesAndRefusedInput() {
		CustomerManager screen = openTab(CustomerManager.TITLE, f -> new CustomerManager(f, SWT.NONE));
		// Two partners are registered so the name search below has one match and one miss.
		for (String[] c : new String[][] { { "2208800001", "다라무역" }, { "2208800002", "마바물산" } }) {
			answer(d -> {
				fill(textFields(d), c[0], c[1], "02-123-4567", "부산시 해운대");
				click(button(d, "저장"));
			});
			click(button(screen, "업체등록"));
		}
		// a short address is refused and the dialog stays open
		answer(d -> {
			fill(textFields(d), "2208800003", "사아", "02-1", "서울");
			click(button(d, "저장"));
			// The assertion runs inside the callback while the dialog is still open, so the
			// refusal message is checked before anything closes it.
			assertTrue(lastShown().contains("주소를 확인을 올바르게 입력하세요"), shown.toString());
		});
		click(button(screen, "업체등록"));

		// "무역" matches only 다라무역, which shows the search matches part of the name.
		screen.txt_search_condition.setText("무역");
		click(button(screen, "거래처검색하기"));
		List<List<String>> rows = rows(screen.table_prodmst);
		assertEquals(1, rows.size());
		assertEquals("다라무역", rows.get(0).get(2));

		// Option 0 switches the search to the business number.
		screen.cb_option.select(0);
		screen.txt_search_condition.setText("2208800002");
		click(button(screen, "거래처검색하기"));
		assertEquals("마바물산", rows(screen.table_prodmst).get(0).get(2));

		// A one-character term is refused with a message, and the grid keeps the single row from
		// the previous search.
		screen.txt_search_condition.setText("2");
		click(button(screen, "거래처검색하기"));
		assertTrue(lastShown().contains("검색어를 2글자이상 입력해주세요"));
		assertEquals(1, rows(screen.table_prodmst).size());
	}

	/** 업체등록 of a business number already registered is refused and leaves the registered partner as it was. */
	@Test
	void aNewPartnerWithARegisteredNumberIsRefused() {
		CustomerManager screen = openTab(CustomerManager.TITLE, f -> new CustomerManager(f, SWT.NONE));
		answer(d -> {
			fill(textFields(d), "3208800001", "사아상사", "02-123-4567", "서울시 중구 3");
			click(button(d, "저장"));
		});
		click(button(screen, "업체등록"));
		answer(d -> {
			fill(textFields(d), "3208800001", "다른상사", "02-999-9999", "서울시 중구 4");
			click(button(d, "저장"));
		});
		click(button(screen, "업체등록"));
		assertTrue(lastShown().contains("이미 등록된 사업자번호입니다"), shown.toString());
		// The grid still shows the first name for that number, so the refused save changed
		// nothing.
		click(button(screen, "전체보기"));
		assertEquals("사아상사", rows(screen.table_prodmst).get(0).get(2));
	}
}
