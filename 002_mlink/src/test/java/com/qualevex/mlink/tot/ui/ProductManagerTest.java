/*
 * Registers products through the 상품등록 dialog, which an answer callback fills in before the button
 * opens it. It then checks the grid row, the duplicate-code message, the filter for unused
 * products and search on ProductManager.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** 상품관리: products saved through 상품등록 are listed; unused ones only on request; codes are unique. */
public class ProductManagerTest extends ScreenTestBase {

	private void register(ProductManager screen, String code, String name, String barcode, boolean use) {
		// The handler is registered before the click that opens the dialog, so it can fill in and
		// save the dialog once that appears.
		answer(d -> {
			ProductMstDetail dlg = (ProductMstDetail) d.getData();
			dlg.txt_prodcd.setText(code);
			dlg.txt_prodnm.setText(name);
			dlg.txt_barcode.setText(barcode);
			dlg.txt_price.setText("12,000");
			dlg.txt_safeqty.setText("5");
			// Clicking ck_useyn only for unused products moves it away from its initial state.
			if (!use) click(dlg.ck_useyn);
			click(button(d, "저장"));
		});
		click(button(screen, "상품등록"));
	}

	@Test
	void registeredProductsAreListedAndSearched() {
		ProductManager screen = openTab(ProductManager.TITLE_MST, f -> new ProductManager(f, SWT.NONE));
		register(screen, "ab-100", "보온병 500ml", "8800000000011", true);
		assertTrue(lastShown().contains("상품을 등록하였습니다"), shown.toString());
		List<List<String>> rows = rows(screen.table_prodmst);
		assertEquals(1, rows.size());
		// code upper-cased, 단품, price without the comma
		assertEquals(List.of("1", "AB-100", "보온병 500ml", "", "", "단품", "8800000000011", "12000", "0", "0", "5"), rows.get(0).subList(0, 11));

		// "ab-100" was stored as AB-100, so this upper-case code collides with it.
		register(screen, "AB-100", "중복", "", true);
		assertTrue(lastShown().contains("같은 상품코드가 이미 등록되어 있습니다"), shown.toString());
		register(screen, "AB-200", "텀블러 구형", "8800000000028", false);

		click(button(screen, "전체보기"));
		// The unused AB-200 stays hidden until btn_notuse is clicked; after that, both rows and a
		// count of 2 are shown.
		assertEquals(1, rows(screen.table_prodmst).size());
		click(screen.btn_notuse);
		click(button(screen, "전체보기"));
		assertEquals(2, rows(screen.table_prodmst).size());
		assertEquals("2", screen.txt_count.getText());

		// With option index 2, "0028" matches only the end of AB-200's barcode 8800000000028.
		screen.cb_option.select(2);
		screen.txt_search_condition.setText("0028");
		click(button(screen, "상품검색하기"));
		rows = rows(screen.table_prodmst);
		assertEquals(1, rows.size());
		assertEquals("AB-200", rows.get(0).get(1));

		// A one-character term is refused with the 2-character message, and no search is run.
		screen.txt_search_condition.setText("X");
		click(button(screen, "상품검색하기"));
		assertTrue(lastShown().contains("검색어를 2글자이상 입력해주세요"));
	}
}
