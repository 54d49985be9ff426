/*
 * Tests 작업관리 (ShopTaskManager) against the work tables, the in-memory work queue and the sync
 * server. Finished works are written with work(), then 새로고침 and a drained event loop list them.
 * The DB최신화 tests first load the sync server's answers with StandIn.call, then set up answer for
 * the option dialog before clicking the screen's button that opens it. The queue tests add
 * ShopProductSendDto works to the shared ShopWorkDataQueue and delete them in finally, so that no
 * work is left behind for another test.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDao;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.Test;

/**
 * 작업관리: finished product works of the last days are listed under 상품작업완료, a finished work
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
		// By the assertions below, "1" lines count as successes and "-1" as failures: G1 has two
		// successes, G2 only failures, and G3 is mixed with two successes and one failure.
		work("G1" + compno(), "1", "1");
		work("G2" + compno(), "-1", "-1");
		work("G3" + compno(), "1", "-1", "1");
		ShopTaskManager screen = openTab("작업관리", f -> new ShopTaskManager(f, SWT.NONE));
		click(button(screen, "새로고침"));
		// readAndDispatch returns false once no event is pending, so this empty loop runs until
		// the queue is empty and the refreshed rows reach the grid.
		while (display.readAndDispatch()) {
		}
		Table grid = null;
		// The screen holds several tables; the one listing the finished works is found as the last
		// table with exactly three rows.
		for (Table t : grids(screen)) {
			if (t.getItemCount() == 3) grid = t;
		}
		// Results are keyed by 작업번호 because the tests do not fix the row order.
		Map<String, String> status = new HashMap<String, String>();
		Map<String, String> rate = new HashMap<String, String>();
		for (int r = 0; r < 3; r++) {
			status.put(cell(grid, r, "작업번호"), cell(grid, r, "상태"));
			rate.put(cell(grid, r, "작업번호"), cell(grid, r, "진행률"));
		}
		// 진행률 joins the judged status with the counts: G3 with 2 successes and 1 failure gives
		// "오류=2성공/1실패".
		assertEquals("오류=2성공/1실패", rate.get("G3" + compno()), rate.toString());
		assertEquals("실패", status.get("G2" + compno()));
		assertEquals("오류", status.get("G3" + compno()));
		assertEquals("완료=2성공", rate.get("G1" + compno()));
		// Row 0 is enough here, since all three works were saved for the same mall and seller.
		assertEquals(List.of("스마트스토어", "seller1"), List.of(cell(grid, 0, "쇼핑몰"), cell(grid, 0, "판매자ID")));
	}

	/**
	 * 작업관리 ▸ DB최신화: the category map, the categories of the malls the company deals with
	 * and the goods-notice types, their items and the malls' codes for them, as the sync server
	 * (the vendor stand-in) lists them, are stored.
	 */
	@Test
	void dbUpdateStoresCategoriesAndAttributes() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		String sync = "http://api.shop-sync.example:8080/_standin/", id = "8" + compno(), code = "7" + compno(), attr = "T" + compno();
		// Each StandIn.call loads the JSON the sync server returns for one list: the category map,
		// the mall's categories, the notice types, their items and the mall codes for those items.
		StandIn.call(sync + "categorymap", "{\"items\":[{\"id\":\"" + id + "\",\"name\":\"냄비\",\"level\":\"3\",\"parent_code\":\"\","
				+ "\"full_name\":\"주방>조리도구>냄비\",\"shopcate\":\"[]\"}]}");
		StandIn.call(sync + "categories", "{\"shopcd\":\"shop0055\",\"categories\":[{\"code\":\"" + code + "\",\"shopcatenm\":\"생활>주방>냄비\"}]}");
		StandIn.call(sync + "prodattr", "{\"items\":[{\"attrcd\":\"" + attr + "\",\"attrnm\":\"주방용품\"}]}");
		StandIn.call(sync + "prodattrnm", "{\"items\":[{\"attrcd\":\"" + attr + "\",\"colseq\":\"1\",\"attrnm\":\"품명 및 모델명\"},"
				+ "{\"attrcd\":\"" + attr + "\",\"colseq\":\"2\",\"attrnm\":\"재질\"}]}");
		// This maps item colseq 2 of the type to the mall code MATERIAL, which the check on the
		// second item below reads back.
		StandIn.call(sync + "shopattrinfo", "{\"items\":[{\"shopcd\":\"shop0055\",\"attrcd\":\"" + attr + "\",\"colseq\":\"2\","
				+ "\"intercode\":\"MATERIAL\",\"interapicode\":\"KITCHEN\",\"interapitype\":\"T\",\"itemcode\":\"02\",\"noticetype\":\"K\"}]}");
		ShopTaskManager screen = openTab(ShopTaskManager.TITLE, f -> new ShopTaskManager(f, SWT.NONE));
		// answer is set up before the click that opens the option dialog; it ticks the three
		// notice options and starts the update.
		answer(d -> {
			for (String item : new String[] { "쇼핑몰 상품고시 - 유형", "쇼핑몰 상품고시 - 유형별 항목", "쇼핑몰 상품고시 - 유형별 항목별 선택값" }) {
				click(button(d, item));
			}
			click(button(d, "DB 최신화"));
		});
		click(button(screen, "DB최신화"));
		assertTrue(lastShown().contains("데이터베이스를 최신화 했습니다"), shown.toString());
		assertEquals("주방>조리도구>냄비", ShopProductDao.get().getFullCategoryName(id));
		assertEquals("생활>주방>냄비", ShopCommonDao.get().getCategoryMatchCode("shop0055", code));
		assertEquals(List.of(attr, "주방용품"), new ProductIforDao().getInfonm(attr));
		// The two items come back in colseq order, so index 1 is 재질, the item that carries the
		// mapped code.
		List<ShopProdAttrnmDto> items = ShopProductDao.get().getProductKakaoNotice(attr, "shop0055");
		assertEquals(List.of("품명 및 모델명", "재질"), List.of(items.get(0).getAttrnm(), items.get(1).getAttrnm()));
		assertEquals("MATERIAL", items.get(1).getIntercode());
	}

	/** DB최신화 of a mall's categories that the database refuses (one without a code) keeps the mall's old categories and says it failed. */
	@Test
	void dbUpdateKeepsMallCategoriesWhoseSaveFails() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		String old = "6" + compno();
		// An existing category with a known code, which the failed update must leave in place.
		sql("INSERT INTO shopcategorys (shopcd, code, shopcatenm) VALUES ('shop0055', ?, '생활>주방>컵')", old);
		StandIn.call("http://api.shop-sync.example:8080/_standin/categories",
				"{\"shopcd\":\"shop0055\",\"categories\":[{\"shopcatenm\":\"생활>주방>냄비\"}]}");
		ShopTaskManager screen = openTab(ShopTaskManager.TITLE, f -> new ShopTaskManager(f, SWT.NONE));
		answer(d -> {
			click(button(d, "대표카테고리 - 쇼핑몰별 카테고리 맵핑정보"));
			click(button(d, "카테고리 최신화 완료 후 기존 상품정보에 변경 적용 여부"));
			click(button(d, "DB 최신화"));
		});
		click(button(screen, "DB최신화"));
		assertTrue(lastShown().contains("데이터베이스 최신화 중 오류가 발생했습니다"), shown.toString());
		// The old category is still found by its code, so the failed save has not removed the
		// mall's existing rows.
		assertEquals("생활>주방>컵", ShopCommonDao.get().getCategoryMatchCode("shop0055", old));
	}

	/** DB최신화 of a category map of two pages (pages count from 0) asks pages 0 and 1, none past the last. */
	@Test
	void dbUpdateAsksNoPagePastTheLast() throws Exception {
		StringBuilder items = new StringBuilder();
		// 150 category entries, enough to fill two pages of the category map.
		for (int i = 0; i < 150; i++) {
			items.append(i == 0 ? "" : ",").append("{\"id\":\"9").append(compno()).append(i).append("\",\"name\":\"분류\",\"level\":\"1\"}");
		}
		String sync = "http://api.shop-sync.example:8080/_standin/", path = "/api/v1/searchCategoryMap";
		StandIn.call(sync + "categorymap", "{\"items\":[" + items + "]}");
		StandIn.call(sync + "asked?path=" + path, null);
		ShopTaskManager screen = openTab(ShopTaskManager.TITLE, f -> new ShopTaskManager(f, SWT.NONE));
		answer(d -> click(button(d, "DB 최신화")));
		click(button(screen, "DB최신화"));
		// Spaces are removed so that "[0, 1]" and "[0,1]" compare the same; a request for page 2
		// would show up as a third entry.
		assertEquals("[0,1]", StandIn.call(sync + "asked?path=" + path, null).replace(" ", ""), shown.toString());
	}

	/**
	 * 작업대기 lists the queue's works, as 상품송신 puts them there, with their 경과시간: 0초 while a work waits,
	 * the time since its start once it runs.
	 */
	@Test
	void queuedWorksShowTheirElapsedTime() throws Exception {
		ShopTaskManager screen = openTab("작업관리", f -> new ShopTaskManager(f, SWT.NONE));
		// The first letter picks the setup below: W stays waiting, R gets status W08 and a start
		// 75 seconds ago, and B gets status W01 with the same start time.
		List<String> grps = List.of("W" + compno(), "R" + compno(), "B" + compno());
		try {
			for (String grp : grps) {
				ShopProductDto p = new ShopProductDto();
				p.setShopcd("shop0055");
				p.setShopseq("1");
				p.setProdseq(grp);
				p.setSendstats("9000");
				ShoppingMallDetailDto account = new ShoppingMallDetailDto();
				account.setShopcd("shop0055");
				account.setShopseq("1");
				account.setShoppingid("seller1");
				ShopProductSendDto work = new ShopProductSendDto(List.of(p), null, account);
				work.setWorkgrp(grp);
				work.getWorkMngDto().setWorkgrp(grp);
				if (!grp.startsWith("W")) { // started by the queue 75 seconds ago; B then put back to wait for a free worker
					work.getWorkMngDto().setWork_status(grp.startsWith("R") ? "W08" : "W01");
					// The start time is written as yyyy-MM-dd HH:mm:ss.
					work.getWorkMngDto().setWork_startdate(LocalDateTime.now().minusSeconds(75).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
				}
				ShopWorkDataQueue.get().add(work);
			}
			while (display.readAndDispatch()) {
			}
			Table grid = ShopTaskManager.gtv_prodwait.getGrid();
			Map<String, String> elapsed = new HashMap<String, String>();
			for (int r = 0; r < grid.getItemCount(); r++) {
				elapsed.put(cell(grid, r, "작업번호"), cell(grid, r, "경과시간"));
			}
			assertEquals("0초", elapsed.get(grps.get(0)), elapsed.toString());
			// 75 seconds read as 1분15초; 16 is also accepted because a second may pass between
			// setting the start time and drawing the grid.
			assertTrue(elapsed.get(grps.get(1)).matches("1분1[56]초"), elapsed.toString());
			// B has a start time but status W01, and it still shows 0초, so the start time alone
			// does not produce an elapsed time.
			assertEquals("0초", elapsed.get(grps.get(2)), elapsed.toString());
		} finally {
			// The queue is shared, so the works are removed even when an assertion fails.
			grps.forEach(ShopWorkDataQueue.get()::delete);
		}
	}

	/** 작업대기 still lists every queued work after a look at 상품작업완료 (which shows registrations only). */
	@Test
	void waitingListKeepsAllWorksAfterTheFinishedTab() throws Exception {
		ShopTaskManager screen = openTab("작업관리", f -> new ShopTaskManager(f, SWT.NONE));
		List<String> grps = List.of("N" + compno(), "M" + compno());
		try {
			for (String grp : grps) {
				ShopProductDto p = new ShopProductDto();
				p.setShopcd("shop0055");
				p.setShopseq("1");
				p.setProdseq(grp);
				p.setSendstats(grp.startsWith("N") ? "9000" : "2000"); // a registration, a modification
				ShoppingMallDetailDto account = new ShoppingMallDetailDto();
				account.setShopcd("shop0055");
				account.setShopseq("1");
				account.setShoppingid("seller1");
				ShopProductSendDto work = new ShopProductSendDto(List.of(p), null, account);
				work.setWorkgrp(grp);
				work.getWorkMngDto().setWorkgrp(grp);
				ShopWorkDataQueue.get().add(work);
			}
			while (display.readAndDispatch()) {
			}
			Tree tree = widgets(screen, Tree.class).get(0);
			// A tree item is selected before the tabs are switched.
			tree.setSelection(tree.getItem(0));
			CTabFolder tabs = null;
			// The folder is found as the one whose second tab is 상품작업완료.
			for (CTabFolder t : widgets(screen, CTabFolder.class)) {
				if (t.getItemCount() > 1 && "상품작업완료".equals(t.getItem(1).getText())) tabs = t;
			}
			// Switches to 상품작업완료 and back. SWT's setSelection does not notify listeners, so each
			// switch fires Selection by hand.
			for (int tab : new int[] { 1, 0 }) {
				tabs.setSelection(tab);
				tabs.notifyListeners(SWT.Selection, new Event());
			}
			Table grid = ShopTaskManager.gtv_prodwait.getGrid();
			List<String> listed = new ArrayList<String>();
			for (int r = 0; r < grid.getItemCount(); r++) {
				listed.add(cell(grid, r, "작업번호"));
			}
			// containsAll allows other queued works to be listed as well; both the registration
			// and the modification must still be there.
			assertTrue(listed.containsAll(grps), listed.toString());
		} finally {
			grps.forEach(ShopWorkDataQueue.get()::delete);
		}
	}

	/** A closed 작업관리 no longer follows the work queue (its grids are gone). */
	@Test
	void closedScreenIgnoresQueueChanges() {
		ShopTaskManager screen = openTab("작업관리", f -> new ShopTaskManager(f, SWT.NONE));
		while (display.readAndDispatch()) {
		}
		// The screen is disposed before the queue notifies its observers; the test passes if
		// draining the event loop afterwards raises nothing from the disposed grids.
		screen.dispose();
		ShopWorkDataQueue.get().notifyObservers();
		while (display.readAndDispatch()) {
		}
	}
}
