/*
 * Passes supplier orders on to OnnmeCommon.OrderListComplate along with the progress console. With
 * useMapping, each group in groupedOrders is sent separately, using shop details looked up by
 * shopcd and that group's key. Otherwise the whole list is sent once with shopdto, and
 * groupedOrders is not read.
 */
package com.qualevex.mlink.shop.onnme;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class OnnmeOrderHandler implements IShopDomeOrderHandler{

	@Override
	public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd, YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception {
		if (useMapping) {

			for (String key : groupedOrders.keySet()) { // 주문리스트를 쪼개서 돈다.
				OnnmeCommon.get().OrderListComplate(groupedOrders.get(key), ShopCommonDao.get().getShopDtlIdWithDome(shopcd,key),
						console);
			}
		} else {
			OnnmeCommon.get().OrderListComplate(list, shopdto, console);
		}

	
	}

}
