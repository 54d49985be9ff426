/*
 * Saves a cycle schedule through the question scheduler dialog, then waits for the scheduled job
 * to pull the seller's two seeded questions into the local question list. The target shop list of
 * job 3 is stored before the dialog opens, and the dialog's answer is queued before open() is
 * called.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.common.SchedulerService;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopQuestionDao;

import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * 문의연동 → 스케쥴러 for a LotteOn account: the cycle schedule saved in the scheduler dialog starts JobQuestion (Quartz, as
 * SchedulerService schedules it), which collects the account's questions from the mall.
 */
public class LotteOnSchedulerTest extends LotteOnTestBase {

	@AfterEach
	void stopSchedules() throws Exception {
		// Clearing the shared scheduler after each test keeps this test's job from firing during
		// later tests.
		SchedulerService.get().getScheduler().clear();
	}

	@Test
	void scheduledQuestionJobCollectsTheQuestions() throws Exception {
		String shopseq = lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		standin("inquiries", "{\"spdNo\":\"" + spdNo + "\",\"vocTypNm\":\"배송\",\"inqCnts\":\"예약 문의\"}");
		standin("qnas", "{\"spdNo\":\"" + spdNo + "\",\"qstTypCd\":\"ETC\",\"qstCnts\":\"예약 상품문의\"}");
		// 대상 쇼핑몰 (ShoppingMallSchedulerDetail's save): the LotteOn account for job 3
		ScheduleInfoDao.get().scheduleSetInsertByShopSeq(3, List.of(shopseq), List.of(LOTTEON));

		answer(d -> {
			for (Button b : widgets(d, Button.class)) {
				if (List.of("스케쥴러 사용", "주기 실행", "상품문의 수집", "긴급메시지 수집").contains(b.getText())) {
					b.setSelection(true);
				} else if ("요일별 실행".equals(b.getText())) {
					b.setSelection(false);
				}
			}
			for (Text t : textFields(d)) {
				// Empty or purely numeric fields are set to 30, so every interval input gets a
				// value while fields holding words stay as they were.
				if (t.getText().isEmpty() || t.getText().matches("\\d+")) {
					t.setText("30");
				}
			}
			click(button(d, "저장"));
		});
		new QuestionSchedulerDialog(shell, null, 3, "Question", "Questiongroup1").open();
		assertTrue(waitFor(30, () -> {
			try {
				// The check polls for up to 30 seconds while the event loop runs. The wide date
				// range takes every question, 2 is the seeded inquiry plus the Q&A, and a query
				// error counts as not yet done.
				return ShopQuestionDao.get().getNewQuestionList("19000101000000", "29991231235959", "INSDM").size() == 2;
			} catch (Exception e) {
				return false;
			}
		}), shown.toString());
	}
}
