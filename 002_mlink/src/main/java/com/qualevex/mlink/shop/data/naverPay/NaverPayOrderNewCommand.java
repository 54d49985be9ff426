/*
 * Reuses the shared Naver Pay order read for PAYED changes on the first shop entry, then drops
 * already-stored orders and rows not in state 100.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 네이버페이 신규 주문 수집 (command 100). Same commerce API read as NaverPayOrderSearchCommand, limited
 * to orders that changed to PAYED in the period; orders already stored for this shop are skipped and
 * only rows still in the new-order state (100) are returned.
 */
public class NaverPayOrderNewCommand extends IShopOrderNaverPayCommand {

	/**
	 * Built eagerly. With the private constructor, this is the only instance.
	 */
	private static IShopOrderCommand instance = new NaverPayOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private NaverPayOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<>();
		try {
			// Only param.get(0) is used. An empty list throws, and that failure is rethrown below
			// with the Naver Pay prefix.
			for (ShopOrderMstDto dto : NaverPayOrderSearchCommand.collect(param.get(0), "PAYED")) {
				if (!"100".equals(dto.getOrder_status())) {
					continue;
				}
				// Checked after the status filter, so the stored-order lookup runs only for
				// state-100 rows.
				if (ShopOrderDao.get().isOrdered(dto.getOrder_id(), dto.getShopid())) {
					continue;
				}
				ret.add(dto);
			}
		} catch (Exception e) {
			throw new Exception("네이버페이 신규 주문 수집 중 에러가 발생했습니다. " + e.getMessage());
		}
		return ret;
	}
}
