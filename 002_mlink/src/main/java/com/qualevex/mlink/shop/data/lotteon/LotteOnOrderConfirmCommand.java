/*
 * Confirms LotteOn orders one at a time. Each order becomes a single delivery-progress entry,
 * which is wrapped in a deliveryProgressStateList array and POSTed to the LotteOn seller API. The
 * returnCode in the reply sets that order's result code. The constructor is private, so the one
 * shared instance is made in the static block and reached only through getInstance. Completed
 * returns the same dto objects it was given, with result_code set on each and order_status also
 * set when the call succeeds.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class LotteOnOrderConfirmCommand extends IShopLotteOnOrderCommand{
    private  static IShopOrderCommand instance;

    static {
        instance = new LotteOnOrderConfirmCommand();
    }

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private LotteOnOrderConfirmCommand() {
        super();
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        try {
            for(ShopOrderMstDto dto : param) {
                try {
                // setRequestParams returns one JSON object, so each order goes out in its own
                // request as {"deliveryProgressStateList":[{...}]}.
                String json = "{\"deliveryProgressStateList\":[" + setRequestParams(dto) + "]}";

                // Every request sends the apikey of the first dto in param, so all orders in one
                // call go out under that key.
                Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateInform")
                        .header("Authorization", "Bearer " + param.get(0).getApikey())
                        .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                        .header("Accept", "application/json")
                        .header("Accept-Language", "ko")
                        .header("X-Timezone", "GMT+09:00")
                        .header("Content-Type", "application/json")
                        .requestBody(json)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .method(Connection.Method.POST)
                        .execute();

                String body = response.body();
                JsonParser jsonParser = new JsonParser();
                // The cast needs the body to parse as a JSON object. An array or a non-JSON body
                // throws, and the inner catch marks only this order as failed.
                JsonObject jsonObject = (JsonObject) jsonParser.parse(body);

                // Only returnCode "0000" counts as success. A body without returnCode throws and
                // marks only this order as failed.
                if(jsonObject.get("returnCode").getAsString().equals("0000")) {
                    // On success result_code becomes 1 and order_status becomes 100. On failure
                    // order_status stays as it was.
                    dto.setResult_code("1");
                    dto.setOrder_status("100");
                } else {
                    dto.setResult_code("-1");
                }
                } catch (Exception e) {
                    YDMAStringUtil.Print("롯데온 주문확인 중 에러 발생 " + e );
                    dto.setResult_code("-1");
                }

                // Each order is added whether it failed or not, so retList has one entry per
                // input, in input order.
                retList.add(dto);
            }

            return retList;
        } catch (Exception e) {
            // This is reached only when iterating param itself fails. For example, a null param
            // throws NullPointerException and an empty retList is returned.
            YDMAStringUtil.Print("롯데온 주문확인 중 에러 발생 " + e );
        }
        return retList;
    }

    /**
     * Fills one entry with the fixed values DV, procSeq 1 and step 12, stamped with the current
     * time. Field visibility ANY lets Jackson write the public fields directly. Any failure is
     * rethrown with its cause appended, and Completed catches it for that order alone.
     */
    private String setRequestParams(ShopOrderMstDto dto) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        LotteOnOrderDto.DeliveryProgressStateList ic;
        String json = "";
        try {
            ic = new LotteOnOrderDto.DeliveryProgressStateList();
            ic.dvRtrvDvsCd = "DV";
            ic.odNo = dto.getOrder_id();
            ic.odSeq = dto.getMall_exp_cd();
            ic.procSeq = "1";
            ic.odPrgsStepCd = "12";
            ic.dvTrcStatDttm = YDMATimeUtil.getCurrentTime();
            ic.spdNo = dto.getMall_product_id();
            ic.sitmNo = dto.getSku_id();
            ic.slQty = dto.getSale_cnt();
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(ic);
            return json;
        } catch (Exception e) {
            throw new Exception("주문확인 데이터 입력시 오류가 발생하였습니다."+e);
        }
    }

}
