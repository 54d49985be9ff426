package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.dao.ShopDb;
import com.qualevex.mlink.shop.jobLog.JobLogDAO;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogInterfaceDao;
import com.qualevex.mlink.shop.jobLog.JobLogManager;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.sql.BatchUpdateException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** 로그관리: job log rows of a product are found by its code (exact match) within the date range. */
public class JobLogManagerTest extends ScreenTestBase {

	private static JobLogDTO log(String prodcd, String result, String message) {
		JobLogDTO d = new JobLogDTO();
		d.setJobDate(YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss"));
		d.setJobType("PRD_MDY");
		d.setJobMain("PRD");
		d.setJobSub("MDY");
		d.setProdCd(prodcd);
		d.setShopCd("shop0055");
		d.setShopUserId("seller1");
		d.setJobResult(result);
		d.setLogMessage(message);
		return d;
	}

	@Test
	void logsOfAProductAreFound() throws Exception {
		String prodcd = "JL-" + compno();
		assertEquals(1, JobLogDAO.get().insertJobLog(log(prodcd, "성공", "수정 완료")));
		assertEquals(1, JobLogDAO.get().insertJobLog(log(prodcd, "실패", "토큰 만료")));
		assertEquals(1, JobLogDAO.get().insertJobLog(log(prodcd + "X", "성공", "다른 상품")));

		JobLogManager screen = openTab(JobLogManager.TITLE, f -> new JobLogManager(f, SWT.NONE));
		textFields(screen).get(0).setText(prodcd);
		click(button(screen, "검색"));
		List<List<String>> rows = rows(grids(screen).get(0));
		assertEquals(2, rows.size(), shown.toString());
		assertEquals(List.of(prodcd, "스마트스토어", "seller1"), rows.get(0).subList(6, 9));
		assertTrue(rows.stream().anyMatch(r -> r.get(18).equals("실패") && r.get(19).equals("토큰 만료")), rows.toString());
	}

	/** A batch of job logs whose second chunk of 1000 has a row the database refuses saves nothing and says so. */
	@Test
	void batchWithARefusedRowInALaterChunkFails() throws Exception {
		String prodcd = "JB-" + compno();
		List<JobLogDTO> logs = new ArrayList<JobLogDTO>();
		for (int i = 0; i < 1001; i++) {
			logs.add(log(prodcd, "성공", "수정 완료"));
		}
		logs.get(1000).setJobResult("성공".repeat(20));
		assertThrows(BatchUpdateException.class, () -> JobLogDAO.get().insertJobLogBatch(logs));
		assertEquals(0, ShopDb.intValue("SELECT COUNT(*) FROM JOBLOG WHERE PRODCD = ?", prodcd));
	}

	/**
	 * The job log that ShopWorkService sends (5 minutes after the start, then hourly): the day's
	 * pending rows go to the job-log server (the vendor stand-in) as one counted group per type.
	 */
	@Test
	void pendingLogsAreSentToTheJobLogServer() throws Exception {
		String sub = "J" + compno();
		for (int i = 0; i < 2; i++) {
			JobLogDTO d = log("JL-" + compno(), "성공", "수신 완료");
			d.setJobType("PRD_" + sub);
			d.setJobSub(sub);
			assertEquals(1, JobLogDAO.get().insertJobLog(d));
		}
		JobLogInterfaceDao.get().processPendingJobLogs();
		String received = StandIn.call("http://api.joblog-service.example:8080/_standin/joblog?userId=tester", null);
		String day = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd");
		assertTrue(received.contains("\"jobDate\": \"" + day + "\", \"jobType\": \"PRD_" + sub + "\", \"jobMain\": \"PRD\", \"jobSub\": \""
				+ sub + "\", \"jobLogCount\": 2"), received);
	}
}
