/*
 * Finds the marketplace product number for a seller goods code through the relay API and returns
 * it only if that product is on sale. The first request lists products matching the code and takes
 * productNo from the first entry. If that number is non-empty, a second request fetches the
 * product detail. The number is cleared unless the status name equals the on-sale label. The
 * result is an empty string when nothing matches or the product is not on sale. Every failure is
 * rethrown with a fixed message plus the cause.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WemarketExitsProductCd {
    /**
     * A shared instance is returned by get(). The default constructor is not private, so other
     * instances can still be created.
     */
    static WemarketExitsProductCd instance = new WemarketExitsProductCd();
    public static WemarketExitsProductCd get() {return WemarketExitsProductCd.instance;}
    public String getisExistsProdNo(String compayny_goods_cd, String apikey) throws Exception {
        String shopprodno = "";

        try {
            // Both lookups in one call share this client, but each call builds a new one.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

            Request request = new Request.Builder()
                    .url("http://api.order-relay.example:8082/".concat(String.format("wemarket/api/v1/getProductListAPI?code=%s",compayny_goods_cd)))
                    .method("GET", null)
                    .addHeader("apiKey", apikey)
                    .addHeader("application","json;charset=UTF-8")
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type","application/json")
                    .build();

            Response response = client.newCall(request).execute();

            String data = response.body().string().toString();

            YDMAStringUtil.Print(data);
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(data);

            // The result code is read and discarded. A missing or non-numeric resultCode still
            // throws, which aborts the lookup.
            jsonObject.get("resultCode").getAsInt();

            // The cast requires "data" to be a JSON array. An object or null here throws and is
            // wrapped below.
            JsonArray jsonArray = (JsonArray) jsonObject.get("data");

            if(jsonArray.size()>0)
            {
                // Only the first entry is used when several products share the goods code.
                JsonObject jsonobject2 = (JsonObject)jsonArray.get(0);
                shopprodno = jsonobject2.get("productNo").getAsString();

                if(!shopprodno.equals("")) {
                    // 위메프 상품 상세 조회 API 를 통해서 판매중인 상품인지 확인한다. 판매중이 아니면 상품번호를 비운다.

                    Request request1 = new Request.Builder()
                            .url("http://api.order-relay.example:8082/".concat(String.format("wemarket/api/v1/getProductAPI?productNo=%s", shopprodno)))
                            .method("GET", null)
                            .addHeader("apiKey", apikey)
                            .addHeader("application", "json;charset=UTF-8")
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json")
                            .build();

                    Response response1 = client.newCall(request1).execute();

                    String data1 = response1.body().string().toString();

                    YDMAStringUtil.Print(data1);
                    jsonParser = new JsonParser();
                    jsonObject = (JsonObject) jsonParser.parse(data1);

                    jsonObject.get("resultCode").getAsInt();

                    JsonObject data2 = (JsonObject) jsonObject.get("data");
                    // The status is read from data.basic.productStatusName. Any label other than
                    // the exact on-sale text, including a different spacing, empties the result.
                    String status = data2.get("basic").getAsJsonObject().get("productStatusName").getAsString();
                    if (!status.equals("판매중")) {
                        shopprodno = "";
                    }
                }
            }
        } catch (Exception ex) {
            // Unlike the category command, this keeps the cause by appending the exception's text
            // after a newline.
            throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + ex);
        }

        return shopprodno;
    }
}
