/*
 * Sends an order-confirm request for each bundle to the relay API and sets each DTO's result code
 * from the server's data.returnKey. The singleton is exposed as IShopOrderCommand and selected by
 * WemarketOrderContext for code "201". Requests go one at a time, in list order.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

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
                // The bundle number from copy_idx goes into the JSON without quotes, so it must be
                // numeric text.
                String json = "{ \"bundleNo\": "+dto.getCopy_idx()+" }";
                // The API key of the first DTO is used for every bundle in the list.
                Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/setOrderConfirm")
                        .header("apiKey", param.get(0).getApikey())
                        .header("Accept", "application/json")
                        .header("Content-Type","application/json")
                        .requestBody(json)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .method(Connection.Method.POST)
                        .execute();
                String body = response.body();

                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
                jsonObject = jsonObject.get("data").getAsJsonObject();

                YDMAStringUtil.Print();
                // Success changes only the result code. Unlike the shipping and invoice commands,
                // the order status is left as it was.
                if(jsonObject.get("returnKey").getAsInt() == 1)
                {
                    dto.setResult_code("1");
                }
                else
                {
                    dto.setResult_code("-1");
                    // The server's returnMsg is shown in the progress bar, so a failed
                    // confirmation is reported there but the loop continues.
                    YDMAProgressBar.get().setValue(jsonObject.get("returnMsg").getAsString(),0);
                }
                retList.add(dto);
            }
        }
        catch(Exception x){
            // Any exception replaces the whole result, including bundles already confirmed on the
            // server in this call. The caller then cannot tell which ones succeeded.
            throw new Exception("위메프 주문 확인 중 에러가 발생했습니다.");
        }

        // Each bundle is returned with result code "1" if the server accepted it, else "-1".
        return retList;
    }
}
