package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 토스쇼핑 상품준비중 처리를 담당합니다.
 */
public class TossShoppingOrderConfirmCommand extends IShopOrderTossShoppingCommand {

    private static IShopOrderCommand instance = new TossShoppingOrderConfirmCommand();
    public static IShopOrderCommand getInstance(){ return  instance; }

    private TossShoppingOrderConfirmCommand()
    {}

    /**
     * Every order is sent under the account and merchant id of the first element, with one login
     * for the whole batch. An empty list throws.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception 
    {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        IShopCommonLogin is = new IShopCommonLogin() {};
        Map<String, String> cookies = new HashMap<String, String>();
        try {

            String id = param.get(0).getShop_userid();
            String pw = param.get(0).getShopPw();
            String merchantId = param.get(0).getApikey();

            cookies = is.getTossCookiesExistMerchantID(id, pw,merchantId);

            for (ShopOrderMstDto dto : param)
            {
              try {
                // mall_order_id is sent as the order product id.
                String requestBody = getOrderConfirmStringParam(merchantId,dto.getMall_order_id()); // 요청 본문 생성
                // 1. JSON으로 요청 실행 (Jsoup.connect + .requestBody())
                Connection.Response response = Jsoup.connect("https://api-public.toss.im/api-public/v3/shopping-order/order/status-update")
                        .method(Connection.Method.PUT)
                        .header("Content-Type", "application/json")
                        .cookies(cookies)
                        .requestBody(requestBody)
                        .ignoreContentType(true)
                        .execute();

                // 2. JSON 응답 파싱
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(response.body());

                // 응답의 resultType 으로 성공 여부 판단
                String resultType = jsonObject.get("resultType").getAsString();
                // resultType is compared case-insensitively here.
                if (resultType.toUpperCase().equals("SUCCESS")) {
                    // Only a confirmed order gets the new status and result text. A failed one
                    // keeps its previous order_status and result_text.
                    dto.setOrder_status("100");
                    dto.setResult_code("1");
                    dto.setResult_text("정상 처리 되었습니다.");
                }else{
                    dto.setResult_code("-1");
                }
              } catch (Exception e) {
                // A failed request or parse marks only this order -1; the others keep their results.
                dto.setResult_code("-1");
                dto.setResult_text(e.getMessage());
              }
                retList.add(dto);
            }

        } catch (Exception e) {
            // A failed login aborts the whole batch, so no partial result list is returned.
            throw e;
        }

        return  retList;
    }

    /**
     * 상품준비중 JSON 객체 문자열을 받는다.
     * @param merchantId 머챈트ID 값을 입력받는다.
     * @param productId 주문ID 값을 입력받는다.
     */
    public String getOrderConfirmStringParam(String merchantId,String productId) throws Exception {

        // 1. JSON 객체 생성
        JsonObject json = new JsonObject();

        // 2. merchantId 값
        json.addProperty("merchantId", merchantId);

        // 3. orderProductIds 배열 생성 및 데이터 추가
        JsonArray orderProductIds = new JsonArray();
        // The array always holds exactly one id, so each order costs a separate PUT.
        orderProductIds.add(productId);
        json.add("orderProductIds", orderProductIds);

        // 4. status 값
        json.addProperty("status", "상품준비중");

        return json.toString();
    }
}
