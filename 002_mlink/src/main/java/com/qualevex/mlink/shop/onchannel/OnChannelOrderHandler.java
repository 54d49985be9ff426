/*
 * Routes dome orders to OnChannelCommon.OrderListComplate and chooses the account on each call.
 * With useMapping, each key of groupedOrders is looked up as an account of shopcd and its group is
 * sent with that account; list and shopdto are ignored. Without it, the whole list is sent with
 * shopdto and groupedOrders is ignored.
 */
package com.qualevex.mlink.shop.onchannel;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

/**
 * Sends dome orders to OnChannel (온채널) through OnChannelCommon. With mapping, each group of orders is sent with the account of its key
 * (account sequence); otherwise the whole list goes with shopdto.
 */
public class OnChannelOrderHandler implements IShopDomeOrderHandler {

	@Override
	public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd, YDMAProgressBar console,
			boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception {
		if (useMapping) {
			// groupedOrders must not be null when useMapping is set. An exception from one group
			// propagates, and the later groups are left unsent.
			for (String key : groupedOrders.keySet()) {
				send(groupedOrders.get(key), ShopCommonDao.get().getShopDtlIdWithDome(shopcd, key), console);
			}
		} else {
			send(list, shopdto, console);
		}
	}

	private void send(List<ShopOrderMstDto> orders, ShoppingMallDetailDto account, YDMAProgressBar console) throws Exception {
		OnChannelCommon.get().OrderListComplate(orders, account, console);
	}
}
