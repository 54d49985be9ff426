/*
 * Checks the question-linking screen end to end: one question is saved through ShopQuestionDao for
 * a registered mall account, the screen is opened as a tab, and 조회 lists it. listedQuestion is the
 * setup every test starts from, so each test begins with a grid of exactly one row. The export
 * tests then call printQuestionsList by reflection with a file path, which skips the save dialog,
 * and read the written workbook with POI or check the shown messages.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.qualevex.mlink.shop.dao.ShopQuestionDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 문의연동 (local part): questions collected from the malls (가져오기 saves them) are listed by 조회; 엑셀저장
 * writes the page as the grid shows it.
 */
public class QuestionsShoppingMallManagerTest extends ScreenTestBase {

	@Test
	void collectedQuestionsAreListed() throws Exception {
		// Row 0 is the only row, because listedQuestion has already asserted a count of one.
		QuestionsShoppingMallManager screen = listedQuestion();
		Table grid = gridWithHeader(screen, "문의제목");
		assertEquals("배송 문의", cell(grid, 0, "문의제목"));
		assertEquals("언제 오나요?", cell(grid, 0, "문의내용"));
		assertEquals("김문의", cell(grid, 0, "문의자"));
		assertEquals("텀블러", cell(grid, 0, "상품명"));
	}

	/** 엑셀저장: each visible column of the sheet holds what the grid shows under the same header. */
	@Test
	void savedSheetFollowsTheGridColumns() throws Exception {
		QuestionsShoppingMallManager screen = listedQuestion();
		Table grid = gridWithHeader(screen, "문의제목");
		// A new temporary directory for each run keeps this workbook apart from files left by
		// earlier runs.
		java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("qna").toFile(), "questions.xlsx");
		// what 엑셀저장 runs with the file chosen in its save dialog
		java.lang.reflect.Method save = QuestionsShoppingMallManager.class.getDeclaredMethod("printQuestionsList", String.class);
		// setAccessible lets invoke reach the method whatever its declared access.
		save.setAccessible(true);
		save.invoke(screen, file.getPath());
		try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(file)) {
			org.apache.poi.ss.usermodel.Sheet sheet = book.getSheetAt(0);
			List<String> expected = new ArrayList<String>();
			List<String> saved = new ArrayList<String>();
			// Hidden columns have width 0 and are skipped, but the check still expects sheet cell
			// i to sit under grid column i, so the sheet keeps the grid's column numbering.
			for (int i = 0; i < grid.getColumnCount(); i++) {
				if (grid.getColumn(i).getWidth() > 0) {
					assertEquals(grid.getColumn(i).getText(), sheet.getRow(0).getCell(i).getStringCellValue());
					// Each entry pairs a header with its value as "header=value", so a mismatch
					// names its column; sheet row 1 is the first data row under the header row.
					expected.add(grid.getColumn(i).getText() + "=" + grid.getItem(0).getText(i));
					saved.add(sheet.getRow(0).getCell(i).getStringCellValue() + "=" + sheet.getRow(1).getCell(i).getStringCellValue());
				}
			}
			// Comparing whole lists reports every differing column at once rather than stopping at
			// the first.
			assertEquals(expected, saved);
		}
	}

	/** 엑셀저장 to a file that cannot be written reports the failure instead of the saved message. */
	@Test
	void unwritableFileIsNotReportedSaved() throws Exception {
		QuestionsShoppingMallManager screen = listedQuestion();
		// The directory "gone" is never created, so writing questions.xlsx inside it fails.
		java.io.File file = new java.io.File(new java.io.File(java.nio.file.Files.createTempDirectory("qna").toFile(), "gone"), "questions.xlsx");
		java.lang.reflect.Method save = QuestionsShoppingMallManager.class.getDeclaredMethod("printQuestionsList", String.class);
		save.setAccessible(true);
		// Reflection wraps whatever the method throws in InvocationTargetException, so this
		// requires printQuestionsList to throw rather than swallow the failure.
		assertThrows(java.lang.reflect.InvocationTargetException.class, () -> save.invoke(screen, file.getPath()));
		assertFalse(lastShown().contains("저장하였습니다"), shown.toString());
	}

	/** A collected question with every listed field filled, listed by 조회. */
	private QuestionsShoppingMallManager listedQuestion() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		// Timestamps are the eight yyyyMMdd digits of yesterday plus six time digits, e.g.
		// yesterday + "100000" for 10:00:00; computing them from now keeps the data equally recent
		// on every run.
		String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		QuestListDto q = new QuestListDto();
		q.setQnaseq("Q-2");
		q.setQnastat("100");
		q.setStat("상품문의");
		q.setQgubun("배송");
		// shopnm and shopid repeat the mall code and seller id registered by mallAccount above.
		q.setShopnm("shop0055");
		q.setShopid("seller1");
		q.setShopseq("1");
		q.setRegdm(yesterday + "100000");
		q.setInsdm(yesterday + "093000");
		q.setMprodid("M-1");
		q.setProdid("P-1");
		q.setProdnm("텀블러");
		q.setOrdid("O-1");
		q.setInsnm("김문의");
		q.setSubject("배송 문의");
		q.setQuests("언제 오나요?");
		q.setAnsws("내일 출발합니다.");
		List<QuestListDto> list = new ArrayList<QuestListDto>();
		list.add(q);
		ShopQuestionDao.get().SaveOrUpdate(list);
		QuestionsShoppingMallManager screen = openTab(QuestionsShoppingMallManager.TITLE, f -> new QuestionsShoppingMallManager(f, SWT.NONE));
		click(button(screen, "조회"));
		// shown, the messages the screen displayed, is the failure text, so a failed 조회 shows why.
		assertEquals(1, gridWithHeader(screen, "문의제목").getItemCount(), shown.toString());
		return screen;
	}
}
