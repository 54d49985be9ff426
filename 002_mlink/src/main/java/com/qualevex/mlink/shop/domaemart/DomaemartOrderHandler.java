/*
 * Sends collected orders to the shop's order routine through DomaemartCommon, either per group
 * with shop details looked up by shop code and group key, or as one list with the given details.
 */
package com.qualevex.mlink.shop.domaemart;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class DomaemartOrderHandler implements IShopDomeOrderHandler {

	@Override
	public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd, YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception {
		if(useMapping) {
			for (String key : groupedOrders.keySet()) {
				// Each group is sent separately, so one lookup result per key is used for all
				// orders in that group.
				DomaemartCommon.get().OrderListComplate(groupedOrders.get(key), 
						ShopCommonDao.get().getShopDtlIdWithDome(shopcd, key), 
						console);
			}
		}else{
			DomaemartCommon.get().OrderListComplate(list, shopdto, console);
		}
	}

}
