/*
 * Checks ShopOrderDao's rules for collected orders on a single order R-1 of one mall account. line
 * builds the same order line each time, with only status and invoice varying. The test feeds it
 * through SaveOrderCreate and SaveOrUpdate in sequence, reading rows back with getShopOrderID
 * after each step and finally reading the status log with getOrderLog. The steps depend on each
 * other, since each assertion counts rows produced by every call before it.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderStatusDto;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * How collected mall orders change (주문연동): collecting again does not duplicate a line, a status
 * or invoice change updates the same line, a claim (cancel / return / exchange) is kept beside the
 * order line, and every change is logged.
 */
public class ShopOrderRulesTest extends ScreenTestBase {

	/**
	 * Every field except status and invoice is fixed, so each call targets the same order and
	 * product.
	 */
	private static ShopOrderMstDto line(String status, String invoice) {
		ShopOrderMstDto d = new ShopOrderMstDto();
		d.setShopid("shop0055");
		d.setShop_userid("seller1");
		d.setShopseq("1");
		d.setOrder_id("R-1");
		d.setMall_product_id("M-R-1");
		d.setOrder_status(status);
		d.setInvoice_no(invoice);
		d.setSale_cnt("1");
		d.setReceive_name("김상태");
		return d;
	}

	@Test
	void orderLineChangesInPlaceAndClaimsAreKeptBeside() throws Exception {
		ShopOrderDao dao = ShopOrderDao.get();
		mallOrder("shop0055", "seller1", "R-1", "100", "텀블러", 1, "김상태");
		// collected again (주문수집 of the same period)
		dao.SaveOrderCreate(List.of(line("100", "")), false);
		assertEquals(1, dao.getShopOrderID("shop0055", "R-1").size());

		// 주문확인 then 송장입력
		dao.SaveOrUpdate(List.of(line("201", "")));
		dao.SaveOrUpdate(List.of(line("401", "123456789012")));
		List<ShopOrderMstDto> rows = dao.getShopOrderID("shop0055", "R-1");
		assertEquals(1, rows.size());
		// The one row has both its status and its invoice replaced.
		assertEquals(List.of("401", "123456789012"), List.of(rows.get(0).getOrder_status(), rows.get(0).getInvoice_no()));

		// a cancel request comes as its own line; the order line keeps its state
		dao.SaveOrUpdate(List.of(line("C00", "")));
		rows = dao.getShopOrderID("shop0055", "R-1");
		// Rows come back with the order line first and the claim line second, and the index-based
		// assertions rely on that order.
		assertEquals(2, rows.size());
		assertEquals(List.of("401", "C00"), List.of(rows.get(0).getOrder_status(), rows.get(1).getOrder_status()));
		// the cancel request is then closed (C02) on the same claim line
		dao.SaveOrUpdate(List.of(line("C02", "")));
		rows = dao.getShopOrderID("shop0055", "R-1");
		assertEquals(List.of("401", "C02"), List.of(rows.get(0).getOrder_status(), rows.get(1).getOrder_status()));

		List<ShopOrderStatusDto> log = dao.getOrderLog("shop0055", "R-1");
		// The five changes appear in the order applied, with a single 100 entry although the line
		// was collected twice.
		assertEquals(List.of("100", "201", "401", "C00", "C02"), log.stream().map(ShopOrderStatusDto::getOrder_status).toList());
	}
}
