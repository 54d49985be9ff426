/*
 * Seeds warehouses and products, opens ProductRackManager and checks rack placement in two ways.
 * 일괄적용 asks three text prompts, whose answers are queued in order beforehand. 저장 writes values
 * placed straight into the viewer's input rows. RackDao.selectRackInfo then reads the stored
 * placement back.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.tot.data.dao.RackDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** 창고관리: products of the shipper listed per warehouse; 일괄적용 places the selected ones on a rack. */
public class ProductRackManagerTest extends ScreenTestBase {

	@Test
	void bulkApplyPlacesSelectedProductsOnARack() throws Exception {
		warehouse(1, "본창고");
		warehouse(2, "제2창고");
		product("RK-1", "랙상품 하나", 1000, 500, 0);
		product("RK-2", "랙상품 둘", 1000, 500, 0);
		ProductRackManager screen = openTab(ProductRackManager.TITLE, f -> new ProductRackManager(f, SWT.NONE));
		List<List<String>> rows = rows(screen.table_prodmst);
		assertEquals(2, rows.size());
		// Row 0 lists the first warehouse, code RK-1 and empty location cells before any
		// placement.
		assertEquals(List.of("1", "1", "본창고", "RK-1", "RK-1", "랙상품 하나", "", "", "", "1"), rows.get(0));

		// Both rows are selected, so the bulk apply must place both products.
		screen.table_prodmst.setSelection(new int[] { 0, 1 });
		// One handler is queued per prompt, in the order B, 3, 7; each fills the prompt's first
		// text field and presses its default button.
		for (String value : new String[] { "B", "3", "7" }) {
			answer(d -> {
				textFields(d).get(0).setText(value);
				click(d.getDefaultButton());
			});
		}
		click(button(screen, "일괄적용"));
		// Columns 6 to 8 of a row hold the three location values.
		assertEquals(List.of("B", "3", "7"), rows(screen.table_prodmst).get(1).subList(6, 9));
		// The stored row is the brand, warehouse 1, the code, then the three values.
		assertEquals(List.of(String.valueOf(BRAND), "1", "RK-2", "B", "3", "7"), new RackDao().selectRackInfo(BRAND, "RK-2"));

		click(button(screen, "전체보기"));
		// After relisting, the first product shows the same location, since it was selected too.
		assertEquals(List.of("B", "3", "7"), rows(screen.table_prodmst).get(0).subList(6, 9));

		// products placed in 본창고 are not offered in 제2창고
		screen.bcb_wares.selectIdex(2);
		click(button(screen, "전체보기"));
		// No rows show because both products were placed in the first warehouse.
		assertEquals(0, rows(screen.table_prodmst).size());
	}

	/** 저장 writes the locations the grid holds (as 업로드 leaves them there). */
	@SuppressWarnings("unchecked")
	@Test
	void saveWritesTheGridLocations() throws Exception {
		warehouse(1, "본창고");
		product("RK-3", "랙상품 셋", 1000, 500, 0);
		ProductRackManager screen = openTab(ProductRackManager.TITLE, f -> new ProductRackManager(f, SWT.NONE));
		// The viewer's input is the list of row lists, so editing it changes what 저장 reads without
		// touching the table; the cast is why the warning is suppressed.
		List<String> row = ((List<List<String>>) screen.tableViewer_mst.getInput()).get(0);
		row.set(6, "C");
		row.set(7, "1");
		row.set(8, "2");
		// The message counts one product because one grid row exists.
		click(button(screen, "저장"));
		assertTrue(lastShown().contains("1건의 상품을 창고에 저장 했습니다"), shown.toString());
		assertEquals(List.of(String.valueOf(BRAND), "1", "RK-3", "C", "1", "2"), new RackDao().selectRackInfo(BRAND, "RK-3"));
	}
}
