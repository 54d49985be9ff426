/*
 * Saves one question for a mall account through ShopQuestionDao, opens the question screen and
 * searches. The grid must then show exactly that question, with its subject, text, asker and
 * product under their column headers.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** 문의연동 (local part): questions collected from the malls (가져오기 saves them) are listed by 조회. */
public class QuestionsShoppingMallManagerTest extends ScreenTestBase {

	@Test
	void collectedQuestionsAreListed() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		// The registration and insert stamps are yesterday's yyyyMMdd followed by a six-digit
		// HHmmss, so the row's dates move with the day the test runs.
		String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		QuestListDto q = new QuestListDto();
		q.setQnaseq("Q-1");
		q.setShopnm("shop0055");
		q.setShopid("seller1");
		q.setShopseq("1");
		q.setRegdm(yesterday + "100000");
		q.setInsdm(yesterday + "093000");
		q.setProdnm("텀블러");
		q.setSubject("배송 문의");
		q.setQuests("언제 오나요?");
		q.setInsnm("김문의");
		List<QuestListDto> list = new ArrayList<QuestListDto>();
		list.add(q);
		ShopQuestionDao.get().SaveOrUpdate(list);

		QuestionsShoppingMallManager screen = openTab(QuestionsShoppingMallManager.TITLE, f -> new QuestionsShoppingMallManager(f, SWT.NONE));
		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "문의제목");
		// The failure message is the list of dialog texts, so an error dialog raised by the search
		// shows up in the report.
		assertEquals(1, grid.getItemCount(), shown.toString());
		assertEquals("배송 문의", cell(grid, 0, "문의제목"));
		assertEquals("언제 오나요?", cell(grid, 0, "문의내용"));
		assertEquals("김문의", cell(grid, 0, "문의자"));
		assertEquals("텀블러", cell(grid, 0, "상품명"));
	}
}
