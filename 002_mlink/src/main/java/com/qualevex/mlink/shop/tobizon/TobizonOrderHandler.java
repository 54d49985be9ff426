/*
 * Passes a batch of collected orders to TobizonOrderCommon.OrderListComplate, either as one list
 * or once per group when orders are split by wholesaler code.
 */
package com.qualevex.mlink.shop.tobizon;

import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.List;
import java.util.Map;

public class TobizonOrderHandler implements IShopDomeOrderHandler {

    @Override
    public void domeSend(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, String shopcd,
            YDMAProgressBar consoleProgBar, boolean totSameDome, Map<String, List<ShopOrderMstDto>> groupMapByCode)
            throws Exception {

        // With totSameDome set, list and shopdto are not used; each group in groupMapByCode gets
        // its own shop detail from ShopCommonDao by shopcd and the group key, and groups are sent
        // one by one.
        if (totSameDome) {
            // 도매처별 주문 수집
            for (String keycode : groupMapByCode.keySet()) {

                List<ShopOrderMstDto> listTmp = groupMapByCode.get(keycode);

                ShoppingMallDetailDto newShopDto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, keycode);

                TobizonOrderCommon.get().OrderListComplate(listTmp, newShopDto, consoleProgBar);
            }
        } else {
            TobizonOrderCommon.get().OrderListComplate(list, shopdto, consoleProgBar);
        }

    }

}
