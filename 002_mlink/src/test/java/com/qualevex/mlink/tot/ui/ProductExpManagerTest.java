/*
 * Seeds two products, stores delivery settings for only the first through
 * ExpDao.processUpdateExpInfo, then opens the screen and lists everything. It checks that the
 * first row shows those settings in grid form and that the second row leaves them blank.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.ExpDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** 택배/출고유형 상품관리: each product with its saved delivery settings, as 배송정보수정 stores them. */
public class ProductExpManagerTest extends ScreenTestBase {

	@Test
	void productsAreListedWithTheirDeliverySettings() throws Exception {
		product("EX-1", "택배상품", 1000, 500, 0);
		product("EX-2", "미설정상품", 1000, 500, 0);
		// ProductExpDetail's save: courier, sum qty, bundle, invoice qty, kind, file, min bundle,
		// out, rack flag, rack kind, ships with others, fee name, numbering
		new ExpDao().processUpdateExpInfo(BRAND, "EX-1", List.of("CJ", "3", "B1", "2", "박스", "cj", "1", "v", "v", "2", "", "v", "2"),
				new ArrayList<List<String>>(), new ArrayList<List<String>>());

		ProductExpManager screen = openTab(ProductExpManager.TITLE, f -> new ProductExpManager(f, SWT.NONE));
		click(button(screen, "전체보기"));
		List<List<String>> rows = rows(screen.table);
		// Passing shown as the failure message puts it in the report when the row count is wrong.
		assertEquals(2, rows.size(), shown.toString());
		// The lowercase "v" flags come back as "V", and two of the coded values are shown as the
		// words 선반 and 주문수량.
		assertEquals(List.of("1", "EX-1", "", "택배상품", "", "V", "CJ", "3", "B1", "2", "박스", "cj", "1", "V", "선반", "", "V", "주문수량"),
				rows.get(0));
		// Only the code, name and courier cells of the product with no settings are compared, and
		// its courier must be empty.
		assertEquals(List.of("EX-2", "미설정상품", ""), List.of(rows.get(1).get(1), rows.get(1).get(3), rows.get(1).get(6)));
	}
}
