/*
 * Sends an invoice change (carrier code and invoice number) for each order bundle to the relay API
 * and records the outcome on each DTO. Completed posts one JSON request per DTO and reads
 * data.returnKey from the reply. A value of 1 sets status "403" and result "1". Any other value
 * sets "-1" and shows the server's returnMsg in the progress bar. The command is a singleton,
 * selected by WemarketOrderContext for code "303".
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class WemarketChangeOrderExpressCommand extends IShopWemarketOrderCommand {

    private static WemarketChangeOrderExpressCommand instance = new WemarketChangeOrderExpressCommand();
    public static WemarketChangeOrderExpressCommand getInstance() { return WemarketChangeOrderExpressCommand.instance;  }
    private WemarketChangeOrderExpressCommand() { }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        try {
            for (ShopOrderMstDto dto :param)
            {
                // copy_idx is used as the bundle number and goes into the JSON without quotes, so
                // it must be numeric text. The carrier and invoice values are quoted.
                String bundleNo = dto.getCopy_idx();
                String delivery_corp = dto.getDelivery_id();
                String delivery_number = dto.getInvoice_no();
                String json = "{ \"bundleNo\": "+bundleNo+", \"parcelCompanyCode\": \""+delivery_corp+"\", \"invoiceNo\": \""+delivery_number+"\" }";
                // Every request uses the API key of the first DTO, so all DTOs in one call are
                // sent under that key.
                Connection.Response rs = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/setParcelDelivery")
                        .header("apiKey", param.get(0).getApikey())
                        .header("Accept", "application/json")
                        .header("Content-Type","application/json")
                        .requestBody(json)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .method(Connection.Method.POST)
                        .execute();
                String body = rs.body();

                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
                // The outcome is inside a "data" object. If that field is missing, get returns
                // null, the call throws, and the catch below handles it.
                jsonObject = jsonObject.get("data").getAsJsonObject();

                if(jsonObject.get("returnKey").getAsInt() == 1)
                {
                    // "403" is the code the context maps to the shipping command, so an updated
                    // invoice leaves the order in the shipped status.
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                }
                else
                {
                    dto.setResult_code("-1");
                    YDMAProgressBar.get().setValue(jsonObject.get("returnMsg").getAsString(),0);
                }

                // A DTO is added only after its reply is parsed. A DTO whose request throws is
                // never added, and the loop stops there.
                retList.add(dto);
            }
        }
        catch(Exception x){
            // The first failure stops the loop. Items already handled are returned; with none, an exception is thrown.
            if (!retList.isEmpty()) {
                YDMAProgressBar.get().setValue("위메프 송장 수정중에 에러가 발생했습니다.",0);
                return retList;
            }
            throw new Exception("위메프 송장 수정중에 에러가 발생했습니다.");
        }
        return retList;
    }
}
