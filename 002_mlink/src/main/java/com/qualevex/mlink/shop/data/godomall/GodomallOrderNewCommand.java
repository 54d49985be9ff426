/*
 * Collects new orders by searching the first row's period for Godomall status p1 only; each item
 * is then mapped by godoToStatus, so these rows come back as 100. Any failure, including an empty
 * param list, is rethrown as one exception, with the collection error text put before the cause's
 * message.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * New orders: Order_Search.php limited to status p1 (결제완료), returned with order_status 100. Only the first row of param is read, for the keys (authkey1 = partner_key, apikey = key),
 * the period and the shop fields.
 */
public class GodomallOrderNewCommand extends IShopGodomallOrderCommand {

	private static IShopOrderCommand instance = new GodomallOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderNewCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			return godoSearch(param.get(0), "p1");
		} catch (Exception e) {
			throw new Exception("고도몰 주문 수집 중 에러가 발생했습니다. " + e.getMessage());
		}
	}
}
