/*
 * Contract for sending collected orders to one wholesale supplier; the implementation picks its
 * input by useMapping and reports progress through console.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

/**
 * Places collected orders with one wholesale supplier. With useMapping the orders come grouped by
 * account key in groupedOrders; otherwise list is sent with shopdto.
 */
public interface IShopDomeOrderHandler {

	/**
	 * Any failure is thrown to the caller as Exception; shopcd names the supplier's shop code.
	 */
	void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd, YDMAProgressBar console,
			boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception;
}
