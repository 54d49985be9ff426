package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.jobLog.JobLogDAO;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogManager;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** N1 로그관리: job log rows of a product are found by its code (exact match) within the date range. */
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
}
