package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * 주문연동 (local part): 조회 lists the orders collected from the malls; with the default setting
 * (주문관리 상태 = 신규주문) only the new ones are shown. 주문상세 shows an order's mall order number read-only,
 * and its 저장 keeps the two delivery message parts apart.
 */
public class OrderListUpload11stManagerTest extends ScreenTestBase {

	@Test
	void collectedNewOrdersAreListed() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		mallOrder("shop0055", "seller1", "N-100", "100", "텀블러", 2, "김수령");
		mallOrder("shop0055", "seller1", "N-101", "201", "머그컵", 1, "이수령");

		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		click(button(screen, "조회"));
		Table grid = gridWithHeader(screen, "수집일");
		assertEquals(1, grid.getItemCount(), shown.toString());
		assertEquals("N-100", cell(grid, 0, "주문번호"));
		assertEquals("김수령", cell(grid, 0, "수령자"));
		assertEquals("seller1", cell(grid, 0, "ID"));
		assertEquals("텀블러", cell(grid, 0, "상품명"));
		assertEquals("2", cell(grid, 0, "수량"));
	}

	/** 주문상세: the mall's order number, by which the next 주문수집 finds the order again, cannot be edited. */
	@Test
	void orderNumberCannotBeEditedInTheDetail() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		mallOrder("shop0055", "seller1", "N-102", "100", "텀블러", 1, "김수령");
		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		click(button(screen, "조회"));
		List<Boolean> editable = new ArrayList<Boolean>();
		answer(d -> textFields(d).stream().filter(t -> t.getText().equals("N-102")).forEach(t -> editable.add(t.getEditable())));
		doubleClick(gridWithHeader(screen, "수집일"), 0);
		assertEquals(List.of(false), editable, shown.toString());
	}

	/** 주문상세's 저장 on an order whose delivery message came in two parts, then 주문상세 again: the message is shown once. */
	@Test
	void savedDetailKeepsTheSecondMessagePartApart() throws Exception {
		mallAccount("shop0055", "스마트스토어", "seller1", "본점");
		com.qualevex.mlink.shop.dao.ShopOrderMstDto d = new com.qualevex.mlink.shop.dao.ShopOrderMstDto();
		d.setShopid("shop0055");
		d.setShop_userid("seller1");
		d.setShopseq("1");
		d.setOrder_id("N-103");
		d.setOrder_status("100");
		d.setP_product_name("텀블러");
		d.setSale_cnt("1");
		d.setReceive_name("김수령");
		d.setDelv_msg("문 앞");
		d.setDelv_msg1("부재시 연락");
		String now = com.qualevex.mlink.tot.common.YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss");
		d.setOrder_date(now);
		d.setReg_date(now);
		com.qualevex.mlink.shop.dao.ShopOrderDao.get().SaveOrderCreate(List.of(d), false);

		OrderListUpload11stManager screen = openTab(OrderListUpload11stManager.TITLE, f -> new OrderListUpload11stManager(f, SWT.NONE));
		click(button(screen, "조회"));
		answer(dialog -> click(button(dialog, "저장")));
		doubleClick(gridWithHeader(screen, "수집일"), 0);
		assertTrue(lastShown().contains("주문 상세 정보를 수정하였습니다."), shown.toString());
		List<String> messages = new ArrayList<String>();
		answer(dialog -> textFields(dialog).stream().filter(t -> t.getText().startsWith("문 앞")).forEach(t -> messages.add(t.getText())));
		doubleClick(gridWithHeader(screen, "수집일"), 0);
		assertEquals(List.of("문 앞부재시 연락"), messages, shown.toString());
	}
}
