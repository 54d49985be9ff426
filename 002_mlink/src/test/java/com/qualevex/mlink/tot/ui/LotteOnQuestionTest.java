package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * J6 문의연동 against a LotteOn account (stand-in): 가져오기 collects the shopper's inquiry, the product question and the
 * mall's urgent notice put at the mall, and 전송하기 sends an answer to each of them there.
 */
public class LotteOnQuestionTest extends LotteOnOrderTestBase {

	@Test
	void questionsAreCollectedAndAnswered() throws Exception {
		lotteOnAccount();
		String spdNo = mallProduct("스텐 텀블러", 12000);
		standin("inquiries", "{\"spdNo\":\"" + spdNo + "\",\"vocTypNm\":\"배송\",\"inqCnts\":\"언제 오나요?\"}");
		standin("qnas", "{\"spdNo\":\"" + spdNo + "\",\"qstTypCd\":\"SZ_CAPA\",\"qstCnts\":\"용량이 몇 ml인가요?\"}");
		standin("contacts", "{\"ctctTtl\":\"배송 지연 안내\",\"ctctCnts\":\"지연 사유를 알려주세요.\",\"ugntYn\":\"Y\"}");
		QuestionsShoppingMallManager screen = openTab(QuestionsShoppingMallManager.TITLE, f -> new QuestionsShoppingMallManager(f, SWT.NONE));

		answer(d -> click(d.getDefaultButton()));
		answer(d -> {
			for (TreeItem mall : widgets(d, Tree.class).get(0).getItems()[0].getItems()) {
				for (TreeItem account : mall.getItems()) {
					account.setChecked(("lotte" + compno()).equals(account.getText(1)));
				}
			}
			click(button(d, "가져오기"));
		});
		click(button(screen, "가져오기"));

		Table grid = gridWithHeader(screen, "문의제목");
		List<String> got = new ArrayList<String>();
		for (int i = 0; i < grid.getItemCount(); i++) {
			got.add(cell(grid, i, "문의제목") + " / " + cell(grid, i, "문의내용"));
		}
		assertEquals(List.of("[배송]스텐 텀블러 / 언제 오나요?", "사이즈/용량 / 용량이 몇 ml인가요?", "배송 지연 안내 / 지연 사유를 알려주세요."),
				got.stream().sorted((a, b) -> Integer.compare(order(a), order(b))).toList(), shown.toString());

		// 전송하기 of an answer to each (the answer fields: 제목, 내용)
		List<Text> fields = new ArrayList<Text>();
		for (Text t : widgets(screen, Text.class)) {
			if ((t.getStyle() & SWT.BORDER) != 0 && (t.getStyle() & SWT.MULTI) != 0) {
				fields.add(t);
			}
		}
		for (int i = grid.getItemCount() - 1; i >= 0; i--) {
			select(grid, i);
			fields.get(0).setText("답변드립니다");
			fields.get(1).setText("확인 후 안내드리겠습니다.");
			click(button(screen, "전송하기"));
		}

		JsonObject mall = mall();
		JsonObject inquiry = mall.getAsJsonArray("inquiries").get(0).getAsJsonObject();
		assertEquals("ANS", inquiry.get("slrInqProcStatCd").getAsString(), shown.toString());
		assertEquals("확인 후 안내드리겠습니다.", inquiry.get("ansCnts").getAsString());
		assertEquals("PROC", mall.getAsJsonArray("qnas").get(0).getAsJsonObject().get("qnaStatCd").getAsString());
		assertEquals("Y", mall.getAsJsonArray("contacts").get(0).getAsJsonObject().get("ctctCfmYn").getAsString());
	}

	private static int order(String row) {
		return row.startsWith("[배송]") ? 0 : row.startsWith("사이즈") ? 1 : 2;
	}
}
