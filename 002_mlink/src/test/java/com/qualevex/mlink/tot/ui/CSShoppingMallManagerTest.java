/*
 * Seeds one collected mall order through ShopOrderDao.SaveOrderCreate and a CS memo on it through
 * ShopOrderCSDao, then drives the CS메모 screen. A search lists the memo with its order fields, 처리완료
 * changes its state, and the date-basis combo switches the search to the collection date. The memo
 * insert uses the order's ordseq, read from the DTO after the save, so the save has to come first.
 * Order and collection dates are both set to the current time, so either date basis can find the
 * order.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.shop.dao.ShopOrderCSDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** CS메모: memos written on collected mall orders are listed; 처리완료 closes one. */
public class CSShoppingMallManagerTest extends ScreenTestBase {

	@Test
	void memoOfAnOrderIsListedAndClosed() throws Exception {
		ShopOrderMstDto order = new ShopOrderMstDto();
		order.setShopid("shop0055");
		order.setShop_userid("seller1");
		order.setOrder_id("N2024-1");
		order.setOrder_status("201");
		order.setP_product_name("텀블러");
		order.setSale_cnt("2");
		order.setUser_name("김구매");
		order.setReceive_name("이수령");
		String now = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss");
		order.setOrder_date(now);
		order.setReg_date(now);
		List<ShopOrderMstDto> orders = new ArrayList<ShopOrderMstDto>();
		orders.add(order);
		ShopOrderDao.get().SaveOrderCreate(orders, false);
		// ordseq is read from the DTO after the save, so the save is relied on to fill it in.
		ShopOrderCSDao.get().insertShopordcs(Integer.parseInt(order.getOrdseq()), "배송지 변경 요청", "Y");

		CSShoppingMallManager screen = openTab(CSShoppingMallManager.TITLE, f -> new CSShoppingMallManager(f, SWT.NONE));
		click(button(screen, "검색"));
		Table grid = grids(screen).get(0);
		List<List<String>> rows = rows(grid);
		assertEquals(1, rows.size(), shown.toString());
		// The state column reads 미처리, and the shop id is shown as the mall's display name, not as
		// shop0055.
		assertEquals(List.of("미처리", "스마트스토어", "seller1"), rows.get(0).subList(3, 6));
		assertEquals(List.of("N2024-1", "배송지 변경 요청", "김구매", "이수령", "텀블러"), rows.get(0).subList(7, 12));

		select(grid, 0);
		click(button(screen, "처리완료"));
		// The grid is read again after 처리완료, and the same row's state column now reads 처리완료.
		assertEquals("처리완료", rows(grids(screen).get(0)).get(0).get(3));
	}

	/** 날짜 기준 수집일 lists the memo too, and 구매자전화 shows the buyer's phone, not the receiver's. */
	@Test
	void memoIsListedByCollectDateWithTheBuyersPhoneUnderItsHeader() throws Exception {
		ShopOrderMstDto order = new ShopOrderMstDto();
		order.setShopid("shop0055");
		order.setShop_userid("seller1");
		order.setOrder_id("N2024-2");
		order.setOrder_status("201");
		order.setP_product_name("머그컵");
		order.setSale_cnt("1");
		order.setUser_name("김구매");
		order.setUser_tel("02-111-1111");
		order.setReceive_name("이수령");
		order.setReceive_tel("02-222-2222");
		String now = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyy-MM-dd HH:mm:ss");
		order.setOrder_date(now);
		order.setReg_date(now);
		List<ShopOrderMstDto> orders = new ArrayList<ShopOrderMstDto>();
		orders.add(order);
		ShopOrderDao.get().SaveOrderCreate(orders, false);
		ShopOrderCSDao.get().insertShopordcs(Integer.parseInt(order.getOrdseq()), "부재시 경비실", "Y");

		CSShoppingMallManager screen = openTab(CSShoppingMallManager.TITLE, f -> new CSShoppingMallManager(f, SWT.NONE));
		// Index 1 of the date combo selects the collection date as the search basis.
		screen.cb_dt.select(1);
		click(button(screen, "검색"));
		Table grid = grids(screen).get(0);
		assertEquals(1, rows(grid).size(), shown.toString());
		// Buyer and receiver phones differ, so showing the wrong one under 구매자전화 would fail this
		// check.
		assertEquals("02-111-1111", cell(grid, 0, "구매자전화"));
	}
}
