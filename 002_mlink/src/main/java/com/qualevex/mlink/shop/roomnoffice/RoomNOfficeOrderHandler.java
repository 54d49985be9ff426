/*
 * Sends the orders through RoomNOfficeCommon.OrderListComplate: with mapping on, once per group
 * using the shop detail looked up for that group's key; otherwise as one list with the given shop
 * details.
 */
package com.qualevex.mlink.shop.roomnoffice;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class RoomNOfficeOrderHandler implements IShopDomeOrderHandler {

    @Override
    public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd, YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception {
        if (useMapping) {
            // Each group is sent separately, with its shop detail looked up by shop code and group
            // key.
            for (String key : groupedOrders.keySet()) {
                RoomNOfficeCommon.get().OrderListComplate(groupedOrders.get(key), ShopCommonDao.get().getShopDtlIdWithDome(shopcd, key), console);
            }

        } else {
            RoomNOfficeCommon.get().OrderListComplate(list, shopdto, console);
        }
    }
}
