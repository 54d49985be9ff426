/*
 * Serves the 도매의신 order search command as one shared instance and runs the whole new-order flow of
 * DomeSinOrderNewCommand through super.Completed.
 */
package com.qualevex.mlink.shop.data.domesin;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * 도매의신 주문 조회 (command 1000). Reads the same supplier order list of the period as
 * DomeSinOrderNewCommand (its detail pages give each order's current status: 신규주문/배송준비 as
 * 100, 배송중 as 403), without filtering out orders already stored.
 */
public class DomeSinOrderSearchCommand extends DomeSinOrderNewCommand {

	private static IShopOrderCommand instance = new DomeSinOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	DomeSinOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			return super.Completed(param);
		} catch (Exception e) {
			throw new Exception("도매의신 주문 조회 중 에러가 발생했습니다. " + e.getMessage());
		}
	}
}
