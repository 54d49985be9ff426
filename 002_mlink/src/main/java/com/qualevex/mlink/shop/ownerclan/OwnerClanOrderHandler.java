/*
 * Implements the supplier order hook with an empty domeSend body. A call returns at once without
 * reading its arguments, sending anything or throwing.
 */
package com.qualevex.mlink.shop.ownerclan;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class OwnerClanOrderHandler implements IShopDomeOrderHandler{

	@Override
	public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd, YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception {
	}

}
