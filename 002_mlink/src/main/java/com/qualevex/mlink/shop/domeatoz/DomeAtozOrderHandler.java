/*
 * Implements the dome order-sending contract with an empty domeSend, so calling it returns at once
 * and leaves the list, the grouped map and the console untouched.
 */
package com.qualevex.mlink.shop.domeatoz;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class DomeAtozOrderHandler implements IShopDomeOrderHandler
{
    @Override
    public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd,
                         YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception
    {
    }
}
