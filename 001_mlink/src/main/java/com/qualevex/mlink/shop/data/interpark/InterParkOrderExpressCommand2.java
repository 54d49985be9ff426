/*
 * Registers carrier and invoice numbers through the seller's JSON API, logging in once with the
 * first order's credentials. It posts one request per order, and the reply's "message" field
 * decides that order's result. Every order that gets a parsed reply is returned in input order.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkOrderExpressCommand2 extends IShopOrderInterParkCommand{
    private static InterParkOrderExpressCommand2 instance = new InterParkOrderExpressCommand2();

    public static InterParkOrderExpressCommand2 getInstance(){
        return instance;
    }

    private InterParkOrderExpressCommand2(){

    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();

        try{

            IShopCommonLogin is = new IShopCommonLogin() {};
            // An empty list fails at `get(0)`, and the catch rethrows it wrapped with the fixed
            // message.
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());

            for(ShopOrderMstDto dto : param){

                // The single-element array is built by string concatenation. `ordSeq` takes the
                // order's `mall_exp_cd`, and a null getter value is written as the text null
                // inside quotes.
                String json = "[{\"ordclmNo\":\"" + dto.getOrder_id() +"\",\"ordSeq\":\"" + dto.getMall_exp_cd() +"\",\"delvEntrNo\":\"" + dto.getDelivery_id() +"\",\"invoNo\":\"" + dto.getInvoice_no() +"\",\"parentClaimRequestYn\":null}]";

                Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders/delivery")
                        .header("Content-Type", "application/json;charset=UTF-8")
                        .cookies(cookies)
                        .requestBody(json)
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                String body = rs.body();

                JsonParser jsonparser = new JsonParser();

                JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

                // A missing "message" key makes `get()` return null and throws, ending the batch.
                // Only the exact fixed completion text counts as success, setting status "403" and
                // result "1"; anything else sets "-1".
                if(jsonobject.get("message").getAsString().equals("완료")){
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                }
                else
                {
                    dto.setResult_code("-1");
                }

                // Failures are added too, so the returned list lines up with the orders processed
                // before any error.
                retList.add(dto);
            }
        }catch(Exception e){
            // Results for orders already sent are returned; with none, the original cause is kept.
            if(!retList.isEmpty()){
                return retList;
            }
            throw new Exception("인터파크 배송 처리 중 에러가 발생했습니다. ", e);
        }

        return retList;
    }
}
