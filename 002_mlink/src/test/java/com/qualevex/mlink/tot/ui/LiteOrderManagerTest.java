package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.liteOrder.DisplayColumnSettingDto;
import com.qualevex.mlink.shop.liteOrder.LiteConfirmedOrderManager;
import com.qualevex.mlink.shop.liteOrder.LiteNewOrderManager;
import com.qualevex.mlink.shop.liteOrder.LiteOrderManagerDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * 주문 LITE (local part; the orders themselves come live from the malls): the 신규주문 tab shows
 * the standard columns, or the user's own choice and order saved with 표시항목설정.
 * (LiteIntegratedOrderManager, the frame of the tabs, needs the running workbench for its images.)
 */
public class LiteOrderManagerTest extends ScreenTestBase {

	@AfterEach
	void standardColumnsBack() throws Exception {
		LiteOrderManagerDao.get().resetDisplayColumnSetting("LiteNewOrderManager");
	}

	private static List<String> headers(LiteNewOrderManager screen) {
		Table grid = null;
		for (Table t : grids(screen)) {
			if (grid == null || t.getColumnCount() > grid.getColumnCount()) grid = t;
		}
		List<String> names = new ArrayList<String>();
		for (TableColumn c : grid.getColumns()) names.add(c.getText());
		return names;
	}

	@Test
	void userColumnChoiceReplacesTheStandardColumns() throws Exception {
		LiteOrderManagerDao.get().resetDisplayColumnSetting("LiteNewOrderManager");
		LiteNewOrderManager screen = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
		List<String> standard = headers(screen);
		assertTrue(standard.size() > 3, standard.toString());
		screen.dispose();

		// 표시항목설정: the third standard column first, then the first; the rest hidden
		List<DisplayColumnSettingDto> choice = new ArrayList<DisplayColumnSettingDto>();
		for (int i = 0; i < standard.size(); i++) {
			DisplayColumnSettingDto d = new DisplayColumnSettingDto();
			d.setItem_nm(standard.get(i));
			d.setUser_width(100);
			d.setUser_seq(i == 2 ? 1 : i == 0 ? 2 : i + 1);
			d.setUser_use_yn(i == 2 || i == 0 ? "Y" : "N");
			choice.add(d);
		}
		LiteOrderManagerDao.get().setDisplayColumnUpdate(choice, "LiteNewOrderManager");
		LiteNewOrderManager again = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
		assertEquals(List.of(standard.get(2), standard.get(0)), headers(again));
	}

	/** 신규주문: a click on the 주문번호 header before any 주문수집 leaves the empty grid as it is. */
	@Test
	void headerClickBeforeCollectingIsIgnored() throws Exception {
		LiteNewOrderManager screen = openTab("신규주문", f -> new LiteNewOrderManager(f, SWT.NONE));
		Table grid = null;
		for (Table t : grids(screen)) {
			if (grid == null || t.getColumnCount() > grid.getColumnCount()) grid = t;
		}
		TableColumn orderId = null;
		for (TableColumn c : grid.getColumns()) {
			if (c.getText().equals("주문번호")) orderId = c;
		}
		assertTrue(orderId != null, headers(screen).toString());
		click(orderId);
		assertEquals(0, grid.getItemCount());
	}

	/** 발주후주문, 송장일괄등록 of a file that is not there: the dialog says it could not read the file. */
	@Test
	void unreadableInvoiceFileIsReported() throws Exception {
		LiteConfirmedOrderManager screen = openTab(LiteConfirmedOrderManager.TITLE, f -> new LiteConfirmedOrderManager(f, SWT.NONE));
		java.io.File missing = new java.io.File(System.getProperty("java.io.tmpdir"), "no-invoices-" + compno() + ".xlsx");
		answer(d -> {
			widgets(d, Text.class).get(0).setText(missing.getPath());
			click(button(d, "일괄 등록"));
		});
		click(button(screen, "송장일괄등록"));
		assertTrue(shown.stream().anyMatch(s -> s.contains("엑셀 파일을 읽지 못했습니다")), shown.toString());
	}
}
