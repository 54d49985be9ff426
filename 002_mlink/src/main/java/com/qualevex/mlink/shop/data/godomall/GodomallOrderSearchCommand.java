/*
 * Looks up orders of every status. The search sends no orderStatus filter, so each item comes back
 * with the program status godoToStatus maps from its Godomall code, and items that map to "" are
 * dropped. Errors, including an empty param list, are rethrown with the collection error prefix.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.List;

/**
 * Order lookup: Order_Search.php over every status of the period; each item gets the program status matching its Godomall status. Only the first row of param is read, for the keys (authkey1 = partner_key, apikey = key),
 * the period and the shop fields.
 */
public class GodomallOrderSearchCommand extends IShopGodomallOrderCommand {

	private static IShopOrderCommand instance = new GodomallOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			// Passing null leaves the orderStatus parameter out of the request altogether.
			return godoSearch(param.get(0), null);
		} catch (Exception e) {
			throw new Exception("고도몰 주문 수집 중 에러가 발생했습니다. " + e.getMessage());
		}
	}
}
