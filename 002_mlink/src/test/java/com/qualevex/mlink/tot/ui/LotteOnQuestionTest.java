/*
 * Drives the question-link screen end to end against the seller's data at the mall. It seeds one
 * inquiry, one Q&A and one notice for the seller, then collects them and checks that the grid
 * shows all three. It answers every row at once and sends the answers in two rounds. Before each
 * click that opens a dialog, the matching answer() callbacks are queued in the order the dialogs
 * appear.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * 문의연동 with a LotteOn account: 가져오기 collects a customer inquiry, a product question and the mall's notice; 일괄답변 answers
 * them and 내보내기 sends the answers, which the mall records.
 */
public class LotteOnQuestionTest extends LotteOnTestBase {

	/** A collect/send dialog: the LotteOn account checked, the named boxes set (the others cleared), then its button. */
	private Consumer<Shell> forLotteOn(String press, String... boxes) {
		// Only LotteOn accounts are checked: an account under any shop node of the first tree's
		// first root is checked exactly when its sixth column (index 5) holds the shop code, and
		// every other account is unchecked.
		return d -> {
			for (TreeItem shop : widgets(d, Tree.class).get(0).getItem(0).getItems()) {
				for (TreeItem account : shop.getItems()) {
					account.setChecked(LOTTEON.equals(account.getText(5)));
				}
			}
			for (Button b : widgets(d, Button.class)) {
				if ((b.getStyle() & SWT.CHECK) != 0) {
					// Check boxes are matched by label, and any box not named in boxes is cleared,
					// so a call naming one option turns off all the others.
					b.setSelection(java.util.Arrays.asList(boxes).contains(b.getText()));
				}
			}
			click(button(d, press));
		};
	}

	/** 내보내기 of the answered questions with the given answer kinds. */
	private void send(QuestionsShoppingMallManager screen, String kind) {
		// The confirmation answer is queued before the collect/send dialog's answer, because the
		// confirmation appears first; the screen's button is clicked only after both are queued.
		answer(d -> click(d.getDefaultButton())); // 답변완료된 건을 보내시겠습니까?
		answer(forLotteOn("내보내기", kind));
		click(button(screen, "내보내기"));
	}

	@Test
	void questionsAreCollectedAnsweredAndSent() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("LO-" + compno(), "롯데 텀블러", 15000);
		standin("inquiries", "{\"spdNo\":\"" + spdNo + "\",\"vocTypNm\":\"배송\",\"inqCnts\":\"언제 도착하나요?\"}");
		standin("qnas", "{\"spdNo\":\"" + spdNo + "\",\"qstTypCd\":\"SZ_CAPA\",\"qstCnts\":\"용량이 얼마인가요?\"}");
		standin("contacts", "{\"ctctTtl\":\"정산 안내\",\"ctctCnts\":\"이번 달 정산 일정입니다.\",\"ugntYn\":\"N\"}");

		QuestionsShoppingMallManager screen = openTab(QuestionsShoppingMallManager.TITLE, f -> new QuestionsShoppingMallManager(f, SWT.NONE));
		answer(d -> click(d.getDefaultButton())); // 가져오기 작업을 진행하시겠습니까?
		answer(forLotteOn("가져오기", "가져오기 작업 활성화", "신규 상품문의 가져오기", "신규 긴급메세지 가져오기"));
		click(button(screen, "가져오기"));
		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "문의제목");
		// The expected 3 is one row each for the seeded inquiry, Q&A and notice.
		assertEquals(3, grid.getItemCount(), shown.toString());

		// All rows are selected so the bulk answer reaches all three; the dialog's first text
		// field takes the title and the second the body checked at the mall.
		grid.selectAll();
		answer(d -> {
			textFields(d).get(0).setText("답변드립니다");
			Text body = textFields(d).get(1);
			body.setText("내일 도착 예정입니다.");
			click(button(d, "일괄 답변"));
		});
		click(button(screen, "일괄답변"));
		// the mall's notice is answered in the 긴급메세지 round, the customer's questions in the 상품문의 round
		send(screen, "긴급메세지 답변");
		send(screen, "상품문의 답변");

		JsonObject mall = mall();
		JsonObject inquiry = mall.getAsJsonArray("inquiries").get(0).getAsJsonObject();
		// Each array's first entry is read, which holds because exactly one of each record was
		// seeded for this seller.
		assertEquals("ANS", inquiry.get("slrInqProcStatCd").getAsString(), shown.toString());
		assertEquals("내일 도착 예정입니다.", inquiry.get("ansCnts").getAsString());
		assertEquals("PROC", mall.getAsJsonArray("qnas").get(0).getAsJsonObject().get("qnaStatCd").getAsString());
		assertEquals("Y", mall.getAsJsonArray("contacts").get(0).getAsJsonObject().get("ctctCfmYn").getAsString());
	}
}
