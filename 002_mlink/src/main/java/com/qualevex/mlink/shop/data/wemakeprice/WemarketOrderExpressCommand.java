/*
 * Registers parcel shipment (carrier and invoice number) for each bundle through the relay API.
 * Success sets status "403" and result "1". Unlike the confirm and invoice-change commands, each
 * DTO has its own try block. A failing request records "-1" with the exception message and the
 * loop moves on. Every input DTO therefore ends up in the returned list, in input order.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class WemarketOrderExpressCommand extends IShopWemarketOrderCommand {

    private static WemarketOrderExpressCommand instance = new WemarketOrderExpressCommand();
    public static WemarketOrderExpressCommand getInstance() { return WemarketOrderExpressCommand.instance;  }
    private WemarketOrderExpressCommand() { }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        try {
            for (ShopOrderMstDto dto :param)
            {
                try
                {
                    String bundleNo = dto.getCopy_idx();
                    String delivery_corp = dto.getDelivery_id();
                    String delivery_number = dto.getInvoice_no();
                    // The ship method is always PARCEL. The bundle number is unquoted, and the
                    // carrier and invoice values are quoted.
                    String json = "{ \"bundleNo\": "+bundleNo+", \"shipMethod\": \"PARCEL\", \"parcelCompanyCode\": \""+delivery_corp+"\", \"invoiceNo\": \""+delivery_number+"\" }";
                    // The API key of the first DTO is used for every bundle.
                    Connection.Response rs = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/setOrderDelivery")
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
                    jsonObject = jsonObject.get("data").getAsJsonObject();

                    // 이미 발송된 주문도 발송 완료로 처리한다.
                    if(jsonObject.get("returnKey").getAsInt() == 1 || jsonObject.get("returnMsg").getAsString().contains("이미 발송"))
                    {
                        // An order the server reports as already shipped gets the same success
                        // values as a new shipment, so repeating a call does not mark it as
                        // failed.
                        dto.setOrder_status("403");
                        dto.setResult_code("1");
                    }
                    else
                    {
                        // A rejection that is not an already-shipped message sets "-1" but stores
                        // no text, and the order status stays unchanged.
                        dto.setResult_code("-1");
                    }
                }
                catch(Exception ex)
                {
                    // The exception message is kept on the DTO. For example, a reply without
                    // "data" fails inside get, and the stored text ends with that exception's
                    // message.
                    dto.setResult_code("-1");
                    dto.setResult_text("처리 중 예외 발생: " + ex.getMessage());
                }

                retList.add(dto);
            }
        }
        catch(Exception x){
            // Only failures outside the per-item try reach this catch, for example a null param
            // list. In that case no results are returned.
            throw new Exception("위메프 발송처리중 에러가 발생했습니다. ");
        }
        return retList;
    }
}
