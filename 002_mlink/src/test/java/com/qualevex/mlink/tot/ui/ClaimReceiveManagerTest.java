package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.ClaimDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** E1 상담접수: claims taken today (신규상담 saves them) are listed by 상담일자별조회 with their product. */
public class ClaimReceiveManagerTest extends ScreenTestBase {

	static void claim(String proctype, String receiver, String prodcd, int qty, String contents) throws Exception {
		List<List<String>> products = new ArrayList<List<String>>();
		// product lines: 0 kind (출고 / 반품), 1 code, 2 -, 3 name, 4 price, 5 quantity, 6 business price
		products.add(List.of("2", prodcd, "", "", "1000", String.valueOf(qty), "0"));
		new ClaimDao().processClaimInfoFromUser3(BRAND, proctype, "ORD-" + receiver, "CJ", "스마트스토어", receiver, "010-1111-2222", "", "",
				"", "", "tester", "서울시 중구 1", contents, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", products, null, "04500");
	}

	@Test
	void claimsOfTheDayAreListed() throws Exception {
		product("CL-1", "상담상품", 1000, 500, 0);
		claim("반품회수", "김반품", "CL-1", 2, "사이즈 교환 원함");
		claim("교환발송", "이교환", "CL-1", 1, "불량");

		ClaimReceiveManager screen = openTab(ClaimReceiveManager.TITLE, f -> new ClaimReceiveManager(f, SWT.NONE));
		click(button(screen, "상담일자별조회"));
		Table grid = gridWithHeader(screen, "접수내용");
		assertEquals(2, grid.getItemCount(), shown.toString());
		int n = cell(grid, 0, "수취인").equals("김반품") ? 0 : 1;
		assertEquals("반품회수", cell(grid, n, "처리유형"));
		assertEquals("CL-1", cell(grid, n, "상품코드"));
		assertEquals("2", cell(grid, n, "수량"));
		assertEquals("사이즈 교환 원함", cell(grid, n, "접수내용"));
	}
}
