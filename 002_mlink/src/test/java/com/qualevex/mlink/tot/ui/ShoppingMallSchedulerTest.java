/*
 * Schedules a Quartz job through a screen's 스케쥴러 dialog, waits for its first run, then checks what
 * the job logged and stored. saveScheduleAndRun first adds a job listener that counts down a latch
 * once the named job has run, and sends System.out to a UTF-8 buffer. It then answers the dialog
 * and its account picker, checks the single trigger's repeat interval, and pumps SWT events until
 * the run ends or 60 seconds pass. Its finally block restores System.out, removes the listener and
 * clears the scheduler. Each test seeds an order, or a supplier feed with a search set, before
 * calling it.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.SchedulerService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.listeners.JobListenerSupport;

/**
 * Schedulers of 주문연동 (job 2) and 상품수신 (job 4): a schedule saved on the screen's 스케쥴러 dialog
 * (사용, 주기 실행 every few minutes, the first step, one account) is scheduled as its Quartz job, which
 * runs at once and works on that account: the order job stores the orders a shopper made at the mall (LotteOn
 * stand-in), the product-receive job stores what the supplier feed (vendor stand-in) finds with the saved search set.
 */
public class ShoppingMallSchedulerTest extends LotteOnTestBase {

	@Test
	void orderScheduleCollectsNewOrdersOfItsAccount() throws Exception {
		lotteOnAccount();
		// The returned order number is what the collected row must show after the run.
		String odNo = shopperOrder(mallProduct("P" + compno(), "스텐 텀블러", 12000), 2, "김수령");
		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));

		// "Order" is the Quartz job name; its group is the name plus "group1".
		String log = saveScheduleAndRun(screen, "Order", "lotte" + compno());

		// The job prefixes its log lines with this account label.
		String account = "[롯데온 - lotte" + compno() + "(롯데온)]";
		assertTrue(log.contains(account + " 주문 수집을 시작합니다."), log);
		assertTrue(log.contains(account + " → [결과] 신규주문 1건"), log);
		// After the run, 조회 must list exactly one stored order, carrying the shopper's order
		// number.
		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "수집일");
		assertEquals(1, grid.getItemCount(), shown.toString());
		assertEquals(odNo, cell(grid, 0, "주문번호"));
		// the job log holds the collect row of the order (로그관리, by its product code)
		com.qualevex.mlink.shop.jobLog.JobLogManager logs = openTab(com.qualevex.mlink.shop.jobLog.JobLogManager.TITLE,
				f -> new com.qualevex.mlink.shop.jobLog.JobLogManager(f, SWT.NONE));
		// Searching the job log by the product code must find exactly one collect row.
		textFields(logs).get(0).setText("P" + compno());
		click(button(logs, "검색"));
		assertEquals(1, rows(grids(logs).get(0)).size(), rows(grids(logs).get(0)).toString());
	}

	@Test
	void productReceiveScheduleSearchesItsSupplierWithTheSavedSet() throws Exception {
		// a wholesale account (쇼핑몰/ID관리 of the wholesale malls) and the receive host of 환경설정
		com.qualevex.mlink.tot.data.dao.ShoppingMallDao dao = new com.qualevex.mlink.tot.data.dao.ShoppingMallDao();
		// Inserts the wholesale account dome1 for shop0120 and marks the mall 거래중. Then it saves
		// the product-receive host in the system config, so the job calls the feed there.
		dao.ShoppingMallDetailinsert("shop0120", "dome1", "pw", "도매", "", "", "", "", 0f, "", "사용중", 1, "", "", "도매", "", "N", "", "", "",
				"", true);
		dao.ShoppingMallManagerUpdate("1", "거래중", "shop0120", true, true);
		com.qualevex.mlink.shop.dao.ShopPreferencesDto conf = new com.qualevex.mlink.shop.dao.ShopPreferencesDto();
		conf.setUrl_prodrecv("http://api.vendor.example:8080");
		com.qualevex.mlink.shop.dao.ShopCommonDao.get().systemConfInsert(conf);
		// a search set saved on 상품검색 (ProductDomeMallAllDialog's 세트 저장)
		com.qualevex.mlink.shop.dao.ProdReceiveSetDto set = new com.qualevex.mlink.shop.dao.ProdReceiveSetDto();
		set.setCompno(compno());
		set.setTitle("주방");
		set.setShopcd("shop0120");
		set.setUserid("tester");
		// The saved search parameters are JSON: the wholesale source, the query 냄비 and status 1.
		set.setParam("{\"V_DOME\":\"shopprodinfo_ownerclan\",\"V_Q\":\"냄비\",\"V_STATUS\":\"1\"}");
		// the supplier's feed (vendor stand-in): two pots on sale, one sold out, one other item
		String pot = "SC" + compno();
		// The feed holds four items, but only two are pots with status 1. The sold-out pot (status
		// 2) and the frying pan must be left out, which makes the expected log "2 of 2
		// registered".
		StandIn.call("http://api.vendor.example:8080/_standin/b2bmall/items", "{\"dome\":\"shopprodinfo_ownerclan\",\"items\":["
				+ feedItem(pot + "1", "스텐 냄비", "1") + "," + feedItem(pot + "2", "양수 냄비", "1") + "," + feedItem(pot + "3", "편수 냄비", "2") + ","
				+ feedItem(pot + "4", "프라이팬", "1") + "]}");
		// The set is stored after the feed is posted and before the screen opens, so the scheduled
		// run finds both.
		dao.insertprodReceiveSet(set);
		ProductManagementDosin screen = openTab(ProductManagementDosin.TITLE, f -> new ProductManagementDosin(f, SWT.NONE));

		String log = saveScheduleAndRun(screen, "ProductReceive", "dome1");

		assertTrue(log.contains("[주방] 상품 가져오기를 시작합니다."), log);
		assertTrue(log.contains("[주방] 2개의 상품 중 2개의 상품을 등록했습니다."), log);
		List<String> saved = new ArrayList<String>();
		// Reads the first page of 25 products with every filter empty; exactly the two pots must
		// be there.
		for (com.qualevex.mlink.shop.dao.ShopProductDto p : com.qualevex.mlink.shop.dao.ShopProductDao.get().getShopProductList("", "", "", "", "", "", "", 25, 1, 0)) {
			saved.add(p.getGoods_nm());
		}
		assertEquals(2, saved.size(), saved.toString());
		assertTrue(saved.contains("스텐 냄비") && saved.contains("양수 냄비"), saved.toString());
	}

	/**
	 * Builds one feed item with a fixed price of 9000, tax 0 and delivery fee 3000; only the code,
	 * name and status vary.
	 */
	private static String feedItem(String icode, String name, String status) {
		return "{\"icode\":\"" + icode + "\",\"iname\":\"" + name + "\",\"price\":\"9000\",\"status\":\"" + status + "\",\"tax\":\"0\","
				+ "\"delivery_type\":\"0\",\"delivery_amount\":\"3000\"}";
	}

	/**
	 * Saves, on the screen's 스케쥴러 dialog, a schedule in use every 5 minutes with the first step on
	 * the account shoppingId; checks the job scheduled and returns what its run logged.
	 */
	private String saveScheduleAndRun(org.eclipse.swt.widgets.Composite screen, String job, String shoppingId) throws Exception {
		Scheduler quartz = SchedulerService.get().getScheduler();
		CountDownLatch ran = new CountDownLatch(1);
		String listener = "test-" + job + compno();
		// The listener's name carries the job and compno(), so removeJobListener in finally
		// removes exactly this one. It counts down only for the job named job and ignores any
		// other job.
		quartz.getListenerManager().addJobListener(new JobListenerSupport() {
			public String getName() {
				return listener;
			}

			@Override
			public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
				if (context.getJobDetail().getKey().getName().equals(job)) {
					ran.countDown();
				}
			}
		});
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.out is replaced before the dialog is answered, so everything printed during the
		// run lands in the buffer, including output from Quartz's worker threads. autoflush is on.
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			answer(dialog -> {
				// The dialog shell's data is the QuestionSchedulerDialog, and its widgets are set
				// directly: in use, weekly off, cycle on every 5 minutes, first step ticked.
				QuestionSchedulerDialog d = (QuestionSchedulerDialog) dialog.getData();
				d.btn_use.setSelection(true);
				d.btn_week.setSelection(false);
				d.btn_cycle.setSelection(true);
				d.txt_cycle.setText("5");
				d.ck_cycle[0].setSelection(true);
				// The nested handler answers the account picker opened by 대상 쇼핑몰. Under the tree's
				// first root, an account is checked only when its column 1 equals shoppingId, and
				// every other account is unchecked.
				answer(sites -> {
					for (TreeItem mall : widgets(sites, Tree.class).get(0).getItems()[0].getItems()) {
						for (TreeItem account : mall.getItems()) {
							account.setChecked(shoppingId.equals(account.getText(1)));
						}
					}
					click(button(sites, "저장"));
				});
				click(button(dialog, "대상 쇼핑몰"));
				click(button(dialog, "저장"));
			});
			click(button(screen, "스케쥴러"));

			// The job's key is (job, job + "group1"). It must have exactly one trigger, repeating
			// every 5 * 60 * 1000 = 300000 ms to match the 5 typed into the dialog.
			List<? extends Trigger> triggers = quartz.getTriggersOfJob(new JobKey(job, job + "group1"));
			assertEquals(1, triggers.size(), shown.toString());
			assertEquals(5 * 60 * 1000L, ((SimpleTrigger) triggers.get(0)).getRepeatInterval());
			// Dispatches UI events while there are any and otherwise waits on the latch for 20 ms.
			// The loop stops once the job has run or 60000 ms have passed, and the assertion then
			// reports a run that never came.
			long end = System.currentTimeMillis() + 60000;
			while (ran.getCount() > 0 && System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) {
					ran.await(20, TimeUnit.MILLISECONDS);
				}
			}
			assertEquals(0, ran.getCount(), "the job did not run");
		} finally {
			System.setOut(out);
			quartz.getListenerManager().removeJobListener(listener);
			quartz.clear();
		}
		// The buffer is decoded as UTF-8, matching the PrintStream's encoding, so the Korean log
		// text compares correctly.
		return new String(log.toByteArray(), StandardCharsets.UTF_8);
	}
}
