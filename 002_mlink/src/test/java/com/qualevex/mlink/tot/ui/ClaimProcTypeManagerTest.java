/*
 * Registers claim processing types through the 유형등록 dialog, lists them with 전체보기 and removes them
 * with 유형삭제. register() sets up a handler for the dialog before clicking 유형등록. The handler fills
 * in the type name, the in/out combo and the delivery type, then saves. A second registration with
 * the same type name is refused. A type that a saved claim refers to cannot be deleted.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.ClaimDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.junit.jupiter.api.Test;

/** 처리유형 관리: register types through 유형등록, list them, and delete only types no claim uses. */
public class ClaimProcTypeManagerTest extends ScreenTestBase {

	private void register(ClaimProcTypeManager screen, String type, String inout) {
		answer(d -> {
			ClaimProcTypeDetail dlg = (ClaimProcTypeDetail) d.getData();
			dlg.txt_proctype.setText(type);
			Combo c = dlg.cb_inouttype;
			// The in/out type is picked by its visible text. A text the combo lacks gives index
			// -1, which SWT's select ignores.
			c.select(c.indexOf(inout));
			dlg.cb_delvtype.setText("택배");
			click(button(d, "저장"));
		});
		click(button(screen, "유형등록"));
	}

	@Test
	void registeredTypesAreListedAndOnlyUnusedOnesDeleted() throws Exception {
		ClaimProcTypeManager screen = openTab(ClaimProcTypeManager.TITLE, f -> new ClaimProcTypeManager(f, SWT.NONE));
		register(screen, "반품회수", "회수");
		assertTrue(lastShown().contains("처리유형을 등록하였습니다"), shown.toString());
		register(screen, "교환발송", "회수_발송");
		register(screen, "반품회수", "회수");
		assertTrue(lastShown().contains("같은 유형코드가 이미 등록되어 있습니다"), shown.toString());

		click(button(screen, "전체보기"));
		List<List<String>> rows = rows(screen.table_proctype);
		assertEquals(2, rows.size());
		assertEquals(List.of("1", "교환발송", "회수_발송", "택배", "0"), rows.get(0));
		assertEquals("반품회수", rows.get(1).get(1));

		// a type a claim uses stays
		new ClaimDao().processClaimInfoFromUser3(BRAND, "반품회수", "ORD-1", "", "", "김고객", "010-1", "", "", "", "", "tester", "서울", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", null, null, "");
		// Row 1 is 반품회수, the type the claim just saved refers to.
		select(screen.table_proctype, 1);
		click(button(screen, "유형삭제"));
		assertTrue(lastShown().contains("상담에 사용되어 삭제할 수 없습니다"), shown.toString());
		assertEquals(2, rows(screen.table_proctype).size());

		// Row 0, 교환발송, is unused, so deleting it removes it from the grid at once and from the
		// stored list that 전체보기 reloads.
		select(screen.table_proctype, 0);
		click(button(screen, "유형삭제"));
		assertEquals(1, rows(screen.table_proctype).size());
		click(button(screen, "전체보기"));
		rows = rows(screen.table_proctype);
		assertEquals(1, rows.size());
		assertEquals("반품회수", rows.get(0).get(1));
	}
}
