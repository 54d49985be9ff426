package com.qualevex.mlink.shop.data.wemakeprice;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Singleton that handles command "201" and sends an order confirmation for each bundle.
 */
public class WemarketOrderConfirmCommand extends IShopWemarketOrderCommand {

    private static IShopOrderCommand instance = new WemarketOrderConfirmCommand();
    public static IShopOrderCommand getInstance() { return WemarketOrderConfirmCommand.instance;  }
    private WemarketOrderConfirmCommand() { }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();

        try {
            for (ShopOrderMstDto dto :param)
            {
                // bundleNo is sent as a bare JSON number, so copy_idx must be numeric.
                String json = "{ \"bundleNo\": "+dto.getCopy_idx()+" }";
                Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/setOrderConfirm")
                        .header("apiKey", param.get(0).getApikey())
                        .header("Accept", "application/json")
                        .header("Content-Type","application/json")
                        .requestBody(json)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .method(Connection.Method.POST)
                        .execute();
                // The response content is not checked, so a rejection from the server does not
                // raise an error.
                response.body();

                YDMAStringUtil.Print();
                dto.setResult_code("1");
                retList.add(dto);
            }
        }
        catch(Exception x){
            // The first request that throws stops the remaining confirmations.
            throw new Exception("위메프 주문 확인 중 에러가 발생했습니다.");
        }

        // Each bundle whose confirmation request completed is returned with result code "1".
        return retList;
    }
}
