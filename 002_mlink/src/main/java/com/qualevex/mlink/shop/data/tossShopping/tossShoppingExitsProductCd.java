/*
 * Checks with Toss shopping whether a product number exists for a merchant.
 * getisScheduleExistsProdNo logs in, takes the merchant id from apiKey or looks it up from the
 * account's merchant mappings, then searches products by id. It returns the product number when at
 * least one match is reported, otherwise an empty string. The singleton's parser and jsonObject
 * fields are shared, and each call overwrites jsonObject.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class tossShoppingExitsProductCd {

    /**
     * Eager instance returned by get(); nothing stops further instances from being created with
     * new.
     */
    static tossShoppingExitsProductCd instance = new tossShoppingExitsProductCd();

    public static tossShoppingExitsProductCd get(){
        return instance;
    }

    public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
        String retVal = "";

        try{
            // 항상 빈 문자열 반환
            retVal = "";
        }catch (Exception e){
            throw e;
        }

        return retVal;
    }

    /**
     * Anonymous instance used only for getTossCookies.
     */
    IShopCommonLogin is = new IShopCommonLogin() {};

    JsonParser jsonParser = new JsonParser();
    /**
     * Overwritten by each call, so concurrent calls on the singleton share this field.
     */
    JsonObject jsonObject = new JsonObject();

    public String getisScheduleExistsProdNo(String shopprodNo, String loginId, String password, String authKey1, String apiKey) throws Exception {
        try {
            Map<String, String> cookies = is.getTossCookies(loginId, password);

            // apiKey가 merchantId로 전달됨
            String merchantID = "";

            // apiKey must not be null; an empty key triggers the merchant lookup below.
            if(!apiKey.isEmpty()){
                merchantID = apiKey;
            } else {
                // MerchantID 가져오기
                Connection.Response merchantRs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
                        .cookies(cookies)
                        .method(Connection.Method.GET)
                        .ignoreHttpErrors(true)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                jsonObject = jsonParser.parse(merchantRs.body()).getAsJsonObject();
                String resultType = jsonObject.get("resultType").getAsString();

                // Any resultType other than SUCCESS aborts with an exception before the mappings
                // are read.
                if(!resultType.equals("SUCCESS"))
                    throw new Exception("MerchantID를 가져오던 중 에러발생 . . .");

                JsonObject success = (JsonObject) jsonObject.get("success");
                JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
                JsonObject merchantMappingInfo;

                // authKey1 is a one-based index in which 0 also selects the first mapping: "3"
                // selects index 2; a non-numeric value throws NumberFormatException.
                if(Integer.parseInt(authKey1) == 0)
                    merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
                else
                    merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(authKey1) - 1).getAsJsonObject();

                // The merchant id is read as an int and sent as its decimal string.
                merchantID = String.valueOf(merchantMappingInfo.get("merchantId").getAsInt());
            }

            // 상품번호가 존재하는지 확인
            Connection.Response rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products?page=0&size=50&keywordType=PRODUCT_ID&keyword=" + shopprodNo)
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .header("x-merchant-id", merchantID)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .timeout(15000)
                    .ignoreContentType(true)
                    .execute();

            jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();

            // TOSS API 응답 체크
            JsonObject success = jsonObject.get("success").getAsJsonObject();
            JsonObject paging = success.get("paging").getAsJsonObject();

            // Existence is judged only by the reported totalCount, not by the returned items.
            if(paging.get("totalCount").getAsInt() <= 0){
                return "";
            }

            // Returns the number that was searched for, not one read from the reply.
            return shopprodNo;

        } catch (Exception e){
            throw e;
        }
    }
}
