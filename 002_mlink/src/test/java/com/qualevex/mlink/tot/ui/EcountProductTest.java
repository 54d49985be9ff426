/*
 * Checks the e-count product screen's two lists without any server. Results that 전송 would log are
 * written straight through EcountDao.processEcountProductLog. 갱신 and the option combo then show
 * which products are still unregistered and which failed.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.data.dao.EcountDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 이카운트상품등록 (local part): 갱신 lists the products not yet registered on e-count; after a
 * send's results are logged, registered ones leave the list and failed ones show under 등록실패상품.
 */
public class EcountProductTest extends ScreenTestBase {

	@Test
	void unregisteredAndFailedProductsAreListed() throws Exception {
		product("EC-1", "이카운트 하나", 1000, 500, 0);
		product("EC-2", "이카운트 둘", 1000, 500, 0);
		product("EC-3", "이카운트 셋", 1000, 500, 0);
		EcountProduct screen = openTab(EcountProduct.TITLE, f -> new EcountProduct(f, SWT.NONE));
		click(button(screen, "갱신"));
		List<Table> grids = grids(screen);
		assertEquals(3, rows(grids.get(0)).size(), shown.toString());

		// what 전송 logs from e-count's answer: ok / message / product / error code
		new EcountDao().processEcountProductLog(List.of(List.of("true", "", "EC-1", ""), List.of("false", "품목코드 중복", "EC-2", "E01")));
		// EC-1 succeeded and leaves the list, EC-2 failed and stays, and EC-3 was never sent.
		click(button(screen, "갱신"));
		List<List<String>> before = rows(grids.get(0));
		assertEquals(List.of("EC-2", "EC-3"), List.of(before.get(0).get(1), before.get(1).get(1)));

		Combo option = widgets(screen, Combo.class).get(1);
		// Combo.select does not fire a Selection event in SWT, so the listener is notified by hand
		// to switch the second grid to failed products.
		option.select(1);
		option.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		List<List<String>> failed = rows(grids.get(1));
		assertEquals(1, failed.size(), shown.toString());
		// Column 4 shows 실패, and columns 5 and 6 show the logged error code and message.
		assertEquals(List.of("EC-2", "실패", "E01", "품목코드 중복"), List.of(failed.get(0).get(1), failed.get(0).get(4), failed.get(0).get(5),
				failed.get(0).get(6)));
	}
}
