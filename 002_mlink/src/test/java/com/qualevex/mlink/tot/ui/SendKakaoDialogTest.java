/*
 * Drives the 알림톡 send dialog through its two refusals and its sent-message list. Each test starts
 * from one prepaid account row and one message already booked through AlimTalkChargeDao. It then
 * opens SendKakaoDialog, presses buttons by their labels and checks the messages the dialog shows.
 * The nested list dialog is handled by a callback registered with answer before the button that
 * opens it is pressed, so the callback is in place when that dialog appears.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.AlimTalkChargeDao;

import java.util.List;

import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 알림톡관리 (local part): no message goes out without a receiver or with a balance that does not
 * cover all receivers; sent messages are listed under 발송내역.
 */
public class SendKakaoDialogTest extends ScreenTestBase {

	@Test
	void sendingIsRefusedAndSentMessagesAreListed() throws Exception {
		// the prepaid account is kept by the vendor: fixture row (balance 20, 15 a message)
		sql("INSERT INTO alimcharge (compno, userid, contractno, usedamt, balance, unitprice) VALUES (?, 'tester', 'C-1', 0, 20, 15)", compno());
		// a message sent earlier, booked the way 발송 books it
		new AlimTalkChargeDao().updateMoneyKakaoInfo("tester", 15, 5, "01011112222", "KAKAO", "배송 안내");

		SendKakaoDialog d = new SendKakaoDialog(shell, "", "", null, true);
		d.create();
		// Pressed with no receivers typed, so the refusal shown must be the receiver check and not
		// the balance check.
		click(button(d.getShell(), "발송"));
		assertTrue(lastShown().contains("수신번호를 올바르게 입력하세요"), shown.toString());

		// Two distinct numbers, or three entries if the repeat counts; either way at 15 a message
		// the cost exceeds the 5 left.
		d.txt_receivers.setText("010-1234-5678\n010-2222-3333, 010-1234-5678");
		d.txt_message.setText("#{이름}님 안내드립니다");
		click(button(d.getShell(), "발송"));
		assertTrue(lastShown().contains("잔여금액은 5원"), shown.toString());

		// The list must hold only the booking made above, which shows the two refused sends were
		// not recorded.
		answer(list -> {
			click(button(list, "전체보기"));
			Table grid = gridWithHeader(list, "수신번호");
			assertEquals(1, grid.getItemCount(), shown.toString());
			assertEquals("01011112222", cell(grid, 0, "수신번호"));
			assertEquals("배송 안내", cell(grid, 0, "내용"));
		});
		click(button(d.getShell(), "발송내역"));
		d.close();
	}

	/** 발송내역's 엑셀저장 writes the sent messages with their total amount. */
	@Test
	void sentMessagesAreSavedAsExcel() throws Exception {
		sql("INSERT INTO alimcharge (compno, userid, contractno, usedamt, balance, unitprice) VALUES (?, 'tester', 'C-1', 0, 20, 15)", compno());
		new AlimTalkChargeDao().updateMoneyKakaoInfo("tester", 15, 5, "01011112222", "KAKAO", "배송 안내");
		// The workbook goes into a fresh temporary directory, so a file left by an earlier run
		// cannot be read instead.
		java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("kakao").toFile(), "sent.xlsx");
		SendKakaoDialog d = new SendKakaoDialog(shell, "", "", null, true);
		d.create();
		answer(list -> {
			click(button(list, "전체보기"));
			try {
				// what 엑셀저장 runs with the file chosen in its save dialog
				java.lang.reflect.Method save = KakaoSendListDialog.class.getDeclaredMethod("printExpPickupList", String.class, String.class, String.class);
				save.setAccessible(true);
				save.invoke(list.getData(), "", "", file.getPath());
			} catch (Exception e) {
				// A failure inside the save is recorded in shown instead of being thrown, so it
				// appears in the message of the file assertion below.
				shown.add(String.valueOf(e.getCause()));
			}
		});
		click(button(d.getShell(), "발송내역"));
		d.close();
		try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(file)) {
			// Row 2, cell 6 of the first sheet must hold the text "15.0", the single booked amount
			// of 15 written as a string.
			assertEquals("15.0", book.getSheetAt(0).getRow(2).getCell(6).getStringCellValue(), shown.toString());
		}
	}
}
