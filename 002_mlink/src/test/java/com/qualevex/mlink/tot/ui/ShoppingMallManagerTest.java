/*
 * Tests the 환경설정 and 쇼핑몰/ID관리 parts of ShoppingMallManager by opening it as a tab and clicking its
 * buttons. Dialogs that a click or double-click raises are answered by handlers registered with
 * answer before that click. Accounts are seeded with mallAccount and, where a case needs it,
 * adjusted by SQL on shopdtl. Outcomes are checked in the screen's message log (shown, lastShown)
 * and by reading back through the DAOs.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * 환경설정: the settings saved with 저장 come back when the screen opens again, the
 * seller-priority choices included.
 */
public class ShoppingMallManagerTest extends ScreenTestBase {

	/**
	 * The delivery cost field is the first text field whose whole content is digits. This relies
	 * on field order and on no earlier field holding only digits; get throws if no field
	 * qualifies.
	 */
	private static Text deliveryCost(ShoppingMallManager screen) {
		return textFields(screen).stream().filter(t -> t.getText().matches("\\d+")).findFirst().get();
	}

	@Test
	void savedSettingsComeBack() {
		ShoppingMallManager screen = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		deliveryCost(screen).setText("4100");
		// Ticks priorities 1, 3 and A and leaves 2 unticked, so the reopened screen must restore
		// both the ticked and the unticked states.
		click(button(screen, "1:카테고리"));
		click(button(screen, "3:키워드"));
		click(button(screen, "A:반품배송비"));
		click(button(screen, "저장"));
		assertTrue(lastShown().contains("환경설정이 정상적으로"), shown.toString());
		// Disposing before reopening makes the second screen load its values from storage rather
		// than from the old widgets.
		screen.dispose();

		ShoppingMallManager again = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		assertEquals("4100", deliveryCost(again).getText());
		assertTrue(((Button) button(again, "1:카테고리")).getSelection());
		assertTrue(!((Button) button(again, "2:상품명")).getSelection());
		assertTrue(((Button) button(again, "3:키워드")).getSelection());
		assertTrue(((Button) button(again, "A:반품배송비")).getSelection());
	}

	/** 쇼핑몰/ID관리: a mall with a registered account is listed as 거래중 with its id count. */
	@Test
	void mallWithAnAccountIsListedAsDealing() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		mallAccount("shop0055", "스마트스토어", "seller2", "2호점");
		ShoppingMallManager screen = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		// Two accounts of one mall give a single row. Columns 1–2 hold the mall code and name, and
		// columns 13–14 hold the id count 2 and the state 거래중.
		List<List<String>> rows = rows(gridWithHeader(screen, "쇼핑몰코드"));
		assertEquals(1, rows.size(), rows.toString());
		assertEquals(List.of("shop0055", "스마트스토어"), rows.get(0).subList(1, 3));
		assertEquals(List.of("2", "거래중"), rows.get(0).subList(13, 15));
	}

	/**
	 * 쇼핑몰/ID관리 ▸ 카테고리세팅: the mall's categories, as the category server (the vendor
	 * stand-in) lists them, are stored.
	 */
	@Test
	void categorySettingStoresTheMallsCategories() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		// Two category codes share compno() and end in 1 and 2, so each can be looked up on its
		// own after the sync.
		String c1 = "9" + compno() + "1", c2 = "9" + compno() + "2";
		StandIn.call("http://api.mallhub.example:8080/_standin/categories", "{\"shopcd\":\"shop0055\",\"categories\":["
				+ "{\"code\":\"" + c1 + "\",\"shopcatenm\":\"생활>주방>냄비\"},{\"code\":\"" + c2 + "\",\"shopcatenm\":\"생활>주방>컵\"}]}");
		ShoppingMallManager screen = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		Table malls = gridWithHeader(screen, "쇼핑몰코드");
		// The detail dialog opened by double-clicking row 0 is answered by clicking 카테고리세팅.
		answer(detail -> click(button(detail, "카테고리세팅")));
		doubleClick(malls, 0);
		assertTrue(lastShown().contains("성공적으로 쇼핑몰 카테고리를 가지고 왔습니다"), shown.toString());
		assertEquals("생활>주방>냄비", ShopCommonDao.get().getCategoryMatchCode("shop0055", c1));
		assertEquals("생활>주방>컵", ShopCommonDao.get().getCategoryMatchCode("shop0055", c2));
	}

	/**
	 * 쇼핑몰/ID관리 ▸ 수정: a 스마트스토어 account whose stores can't be listed (its stored store is a
	 * channel number alone) keeps that store when it is saved.
	 */
	@Test
	void editedAccountKeepsItsStoreWhenTheStoresCannotBeListed() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		// apikey 12345 and regcnt 1000 are written straight into shopdtl. After the save, index 12
		// of the account row must still read 12345.
		sql("UPDATE shopdtl SET apikey = ?, regcnt = ? WHERE compno = ? AND shopcd = ? AND shoppingid = ?", "12345", "1000", compno(), "shop0055", "seller1");
		ShoppingMallManager screen = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		// The handler lives in a list so the lambda can refer to itself. For any shell that is not
		// the edit dialog (the message comes first), it registers itself again for the next shell.
		// When the edit dialog arrives, it clicks 저장.
		List<Consumer<Shell>> save = new ArrayList<Consumer<Shell>>();
		save.add(d -> {
			if (d.getData() instanceof ShoppingMallDetailEdit) {
				click(button(d, "저장"));
			} else { // the message that the stores can't be listed: the edit dialog comes next
				answer(save.get(0));
			}
		});
		// The detail dialog selects its first account and opens 수정; the self-registering handler
		// then answers the shells that follow.
		answer(detail -> {
			select(grids(detail).get(0), 0);
			click(button(detail, "수정"));
		});
		answer(save.get(0));
		doubleClick(gridWithHeader(screen, "쇼핑몰코드"), 0);
		assertTrue(shown.toString().contains("수정되었습니다"), shown.toString());
		assertEquals("12345", new ShoppingMallDao().getShopdtlOneList("seller1", "shop0055").get(12));
	}

	/**
	 * 쇼핑몰/ID관리 ▸ 수정: a 정산예정가결정기준 ratio typed with its percent sign is not saved, and the
	 * edit dialog says so.
	 */
	@Test
	void editedAccountWithARatioItCannotReadIsReported() throws Exception {
		mallAccount("shop0372", "롯데ON", "lotte1", "본점");
		sql("UPDATE shopdtl SET regcnt = ? WHERE compno = ? AND shopcd = ? AND shoppingid = ?", "0", compno(), "shop0372", "lotte1");
		ShoppingMallManager screen = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		answer(detail -> {
			select(grids(detail).get(0), 0);
			click(button(detail, "수정"));
		});
		answer(edit -> {
			// The basis combo is the one offering 판매가. select sends no event, so Selection is
			// fired by hand to let the dialog react to the choice.
			Combo basis = widgets(edit, Combo.class).stream().filter(c -> c.indexOf("판매가") >= 0).findFirst().get();
			basis.select(basis.indexOf("판매가"));
			basis.notifyListeners(SWT.Selection, new Event());
			// Every text field that is followed in its parent by a "%" label gets "10%", a ratio
			// typed with its percent sign.
			for (Text t : textFields(edit)) {
				List<Control> row = List.of(t.getParent().getChildren());
				int at = row.indexOf(t);
				if (at + 1 < row.size() && row.get(at + 1) instanceof Label && "%".equals(((Label) row.get(at + 1)).getText())) {
					t.setText("10%");
				}
			}
			click(button(edit, "저장"));
		});
		doubleClick(gridWithHeader(screen, "쇼핑몰코드"), 0);
		// The rejected save must leave 오류가 발생하였습니다 as the last message shown.
		assertTrue(lastShown().contains("오류가 발생하였습니다"), shown.toString());
	}

	/** 쇼핑몰/ID관리 ▸ 삭제: an account with nothing left on it is deleted. */
	@Test
	void accountWithNoDataIsDeleted() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		ShoppingMallManager screen = openTab(ShoppingMallManager.TITLE, f -> new ShoppingMallManager(f, SWT.NONE));
		// The detail grid's rows are taken right after 삭제, while the dialog is still open. An
		// empty list means the account row is gone.
		List<List<List<String>>> left = new java.util.ArrayList<List<List<String>>>();
		answer(d -> {
			select(grids(d).get(0), 0);
			click(button(d, "삭제"));
			left.add(rows(grids(d).get(0)));
		});
		doubleClick(gridWithHeader(screen, "쇼핑몰코드"), 0);
		assertTrue(shown.toString().contains("삭제를 성공적으로"), shown.toString());
		assertEquals(List.of(), left.get(0));
	}
}
