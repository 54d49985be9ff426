/*
 * Sends orders through DomeggookCommon.DomemeSendOrder. With useMapping set, it makes one call per
 * groupedOrders key, pairing that key's orders with the shop detail
 * ShopCommonDao.getShopDtlIdWithDome(shopcd, key) returns. Otherwise it makes one call with the
 * whole list and shopdto.
 */
package com.qualevex.mlink.shop.domeggook;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class DomeggookOrderHandler implements IShopDomeOrderHandler
{
    @Override
    public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd,
                         YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception
    {
        // Only one input set is used per call: the grouped map when mapping is on, the list and
        // shopdto when it is off.
        if (useMapping) {
            for (String key : groupedOrders.keySet()) {
                DomeggookCommon.get().DomemeSendOrder(
                        groupedOrders.get(key), ShopCommonDao.get().getShopDtlIdWithDome(shopcd, key), console
                );
            }
        } else {
            DomeggookCommon.get().DomemeSendOrder(list, shopdto, console);
        }
    }
}
