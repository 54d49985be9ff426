package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * J4 작업관리: finished product works of the last days are listed under 상품작업완료, a finished work
 * judged by its lines: all failed = 실패, some failed = 오류 (with the split), none = 완료.
 */
public class ShopTaskManagerTest extends ScreenTestBase {

	private static void work(String grp, String... lineStatus) throws Exception {
		WorkMngDto w = new WorkMngDto();
		w.setWorkcd("W01");
		w.setShopcd("shop0055");
		w.setShopseq("1");
		w.setShop_user_id("seller1");
		w.setWork_status("W06");
		WorkMngDao.get().saveMst(grp, w);
		for (int i = 0; i < lineStatus.length; i++) {
			WorkMngDetailDto d = new WorkMngDetailDto();
			d.setSeq(String.valueOf(i + 1));
			d.setProdseq(grp + "-" + i);
			d.setStatus(lineStatus[i]);
			WorkMngDao.get().saveDtl(grp, d);
		}
	}

	@Test
	void finishedWorksAreJudgedByTheirLines() throws Exception {
		work("G1" + compno(), "1", "1");
		work("G2" + compno(), "-1", "-1");
		work("G3" + compno(), "1", "-1", "1");
		ShopTaskManager screen = openTab("작업관리", f -> new ShopTaskManager(f, SWT.NONE));
		click(button(screen, "새로고침"));
		while (display.readAndDispatch()) {
		}
		Table grid = null;
		for (Table t : grids(screen)) {
			if (t.getItemCount() == 3) grid = t;
		}
		Map<String, String> status = new HashMap<String, String>();
		Map<String, String> rate = new HashMap<String, String>();
		for (int r = 0; r < 3; r++) {
			status.put(cell(grid, r, "작업번호"), cell(grid, r, "상태"));
			rate.put(cell(grid, r, "작업번호"), cell(grid, r, "진행률"));
		}
		assertEquals("오류=2성공/1실패", rate.get("G3" + compno()), rate.toString());
		assertEquals("실패", status.get("G2" + compno()));
		assertEquals("오류", status.get("G3" + compno()));
		assertEquals("완료=2성공", rate.get("G1" + compno()));
		assertEquals(List.of("스마트스토어", "seller1"), List.of(cell(grid, 0, "쇼핑몰"), cell(grid, 0, "판매자ID")));
	}

	/** A closed 작업관리 no longer follows the work queue (its grids are gone). */
	@Test
	void closedScreenIgnoresQueueChanges() {
		ShopTaskManager screen = openTab("작업관리", f -> new ShopTaskManager(f, SWT.NONE));
		while (display.readAndDispatch()) {
		}
		screen.dispose();
		com.qualevex.mlink.shop.common.ShopWorkDataQueue.get().notifyObservers();
		while (display.readAndDispatch()) {
		}
	}
}
