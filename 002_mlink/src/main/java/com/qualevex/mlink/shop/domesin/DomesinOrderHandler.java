/*
 * Sends orders through DomesinCommon.OrderListComplate with an identifier string rather than a
 * shop detail object. With useMapping, each groupedOrders key is passed along with its own orders.
 * Otherwise the whole list is passed with shopdto.getShopseq(), so map keys fill the same argument
 * as a shop sequence.
 */
package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class DomesinOrderHandler implements IShopDomeOrderHandler
{
    @Override
    public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd,
                         YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception
    {
        if (useMapping) {
            for (String key : groupedOrders.keySet()) {
                DomesinCommon.get().OrderListComplate(groupedOrders.get(key), console, key);
            }
        } else {
            DomesinCommon.get().OrderListComplate(list, console, shopdto.getShopseq());
        }
    }
}
