/*
 * Sends a cancel-approval request to the shop's public API for each order in the list and records
 * the outcome on that same DTO. Each order logs in separately with its own user id and password.
 * It then posts its claim ids, with its apikey as the merchant header, through one shared OkHttp
 * client that has 30-second timeouts. result_code becomes 1 only when the call succeeds and
 * resultType is SUCCESS; otherwise it is -1, and the input list itself is returned.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 토스쇼핑 주문 취소 승인 요청 처리를 담당합니다.
 */
public class TossShoppingOrderCancelApprovalCommand extends IShopOrderTossShoppingCommand {

    private static TossShoppingOrderCancelApprovalCommand instance = new TossShoppingOrderCancelApprovalCommand();
    public static TossShoppingOrderCancelApprovalCommand getInstance(){ return  instance; }

    /**
     * Held by the singleton, so these timeouts and the client's connection pool serve every batch.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)     // 연결 제한 시간
            .readTimeout(30, TimeUnit.SECONDS)        // 읽기 제한 시간
            .writeTimeout(30, TimeUnit.SECONDS)       // 쓰기 제한 시간
            .build();

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception
    {
        Map<String, String> cookies = new HashMap<String, String>();
        IShopCommonLogin is = new IShopCommonLogin() {};
        JsonObject body = new JsonObject();
        JsonParser paser = new JsonParser();
        try
        {
            for(ShopOrderMstDto dto : param) {
              try {
                cookies = is.getTossCookies(dto.getShop_userid(), dto.getShopPw());

                // The label is pasted into the JSON text unquoted, so it must already be valid
                // array content: label 123 gives {"claimIds":[123]}, and label 1,2 sends two claim
                // ids.
                RequestBody requestBody = RequestBody.create(
                        MediaType.get("application/json"),
                        "{\"claimIds\":[" + dto.getLabel() + "]}"
                );

                Request.Builder requestBuilder = new Request.Builder()
                        .url("https://api-public.toss.im/api-public/v3/shopping-order/orders/claims/cancel/approve-request")
                        .post(requestBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("x-merchant-id", dto.getApikey());
                // Each cookie is sent as its own Cookie header rather than one joined header.
                for (Map.Entry<String, String> entry : cookies.entrySet()) {
                    requestBuilder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
                }
                // try-with-resources closes the response on every path, including when parsing the
                // body throws.
                try (Response response1 = client.newCall(requestBuilder.build()).execute()) {

                    if(response1.isSuccessful()) {
                        body =  paser.parse(response1.body().string()).getAsJsonObject();

                        if(body.get("resultType").getAsString().equals("SUCCESS")){
                            dto.setResult_code("1");
                        }else{
                            dto.setResult_code("-1");
                        }

                    }else {
                        dto.setResult_code("-1");
                    }
                }
              } catch (Exception e) {
                // A failed order is marked -1; the orders before and after it keep their results.
                dto.setResult_code("-1");
                dto.setResult_text(e.getMessage());
              }
            }
            return param;
        }catch (Exception e){
            // Reached only by failures outside the per-order try, such as a null list.
            throw new Exception("토스쇼핑 취소승인 중에 에러가 발생하였습니다..", e);
        }
    }

}
