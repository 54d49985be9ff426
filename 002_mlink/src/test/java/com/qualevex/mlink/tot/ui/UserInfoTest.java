/*
 * Drives the 사용자 screen through its registration dialog and its edit dialog, reading results from
 * the table and from the last message shown. The register helper fills the dialog by field
 * position, so a change in the dialog's field order breaks both tests. The first test checks the
 * three outcomes of registration in order: a mismatched password, a success, then a taken id. The
 * second checks that a declined save keeps the old name.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** 사용자: users of the company are listed; 사용자등록 adds one; a taken id or a wrong password check is refused. */
public class UserInfoTest extends ScreenTestBase {

	/**
	 * Hands the filler to answer before clicking 사용자등록, the click that opens the dialog. The text
	 * fields by position are name, id, password, password check, email and compno, and the second
	 * combo gets its second entry.
	 */
	private void register(UserInfo screen, String name, String id, String pwd, String pwd2) {
		answer(d -> {
			List<Text> t = textFields(d);
			t.get(0).setText(name);
			t.get(1).setText(id);
			t.get(2).setText(pwd);
			t.get(3).setText(pwd2);
			t.get(4).setText("u@example.com");
			t.get(5).setText(compno());
			widgets(d, Combo.class).get(1).select(1);
			click(button(d, "저장"));
		});
		click(button(screen, "사용자등록"));
	}

	@Test
	void registeredUserIsListedWithTheSessionUser() {
		UserInfo screen = openTab(UserInfo.TITLE, f -> new UserInfo(f, SWT.NONE));
		// Before any registration the table holds only the session user, in its first row.
		assertEquals(List.of("1", "테스터", "tester"), rows(screen.table).get(0).subList(0, 3));

		// The id is built from compno, so compno "12" gives "u12". The same id is reused below to
		// trigger the duplicate check.
		String id = "u" + compno();
		register(screen, "김사원", id, "pw12", "pw13");
		// pw12 against pw13 is refused and stores nothing, so the next call can still register
		// this id.
		assertTrue(lastShown().contains("비밀번호가 일치하지 않습니다"), shown.toString());
		register(screen, "김사원", id, "pw12", "pw12");
		assertTrue(lastShown().contains("새로운 사용자를 등록하였습니다"), shown.toString());
		register(screen, "박사원", id, "pw34", "pw34");
		// The same id under another name and password is refused.
		assertTrue(lastShown().contains("아이디가 동일한 사용자가 존재합니다"), shown.toString());

		click(button(screen, "전체보기"));
		List<List<String>> rows = rows(screen.table);
		assertEquals(2, rows.size());
		// Columns 1 to 6 of the new row are name, id, email, Y, compno and 테스트화주.
		assertEquals(List.of("김사원", id, "u@example.com", "Y", compno(), "테스트화주"), rows.get(1).subList(1, 7));
	}

	/** Editing a user and answering No to "사용자정보를 저장하시겠습니까?" saves nothing. */
	@Test
	void declinedSaveLeavesTheUserUnchanged() {
		UserInfo screen = openTab(UserInfo.TITLE, f -> new UserInfo(f, SWT.NONE));
		String id = "u" + compno();
		register(screen, "김사원", id, "pw12", "pw12");
		click(button(screen, "전체보기"));
		assertEquals("김사원", rows(screen.table).get(1).get(1));

		// Two answers are queued in order. The edit dialog renames the user to 이사원 and saves, then
		// the confirmation question that follows is closed without a choice.
		answer(d -> {
			textFields(d).get(0).setText("이사원");
			click(button(d, "저장"));
		});
		// the question is closed, which answers No
		answer(q -> {
		});
		// Double-clicking row 1, the registered user, opens the edit dialog that the queued
		// answers handle.
		doubleClick(screen.table, 1);

		click(button(screen, "전체보기"));
		assertEquals("김사원", rows(screen.table).get(1).get(1));
	}
}
