/*
 * Looks up the marketplace product id for a seller item code by posting a paged item-list search,
 * using a token from AlwayzAccessToken. getIsExistProdNo builds the request body from the nested
 * Info classes with Jackson, sends it through the shared OkHttp client, and reads the reply with
 * Gson. Its String result has three forms: a product id when one is found, an empty string when
 * the body status is not 2000 or no items come back, and text starting with ERROR: for token, HTTP
 * or other failures.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AlwayzExitsProductCd {
    static AlwayzExitsProductCd instance = new AlwayzExitsProductCd();

    public static AlwayzExitsProductCd get() {
        return instance;
    }

    private class Info {
        @JsonProperty("condition")
        private Condition condition = new Condition();

        @JsonProperty("page")
        private int page;

        @JsonProperty("pageLimit")
        private int pageLimit;

        private class Condition {
            @JsonProperty("type")
            private String type;

            @JsonProperty("itemCondition")
            private ItemCondition itemCondition = new ItemCondition();

            @JsonProperty("itemSortCondition")
            private ItemSortCondition itemSortCondition = new ItemSortCondition();
        }

        private class ItemCondition {
            /**
             * Serialised under the name recommendItemCode, so the Java field name code does not
             * appear in the JSON.
             */
            @JsonProperty("recommendItemCode")
            private String code;
        }

        private class ItemSortCondition {
            @JsonProperty("createdAt")
            private int createdAt;
        }
    }

    public String getIsExistProdNo(String company_goods_cd, String loginID, String password, String shopcd) {
        try {
            String token = AlwayzAccessToken.get().getAccessToken(loginID, password);
            if (token == null || token.isEmpty()) {
                return "ERROR: Token 발급 실패";
            }
            
            String requestJson = buildSearchRequestJson(company_goods_cd);
            Request request = buildPostRequest(token, requestJson);
            
            // try-with-resources closes the response and its body. isSuccessful accepts only HTTP
            // 2xx codes, and the body is read once here as a string.
            try (Response response = AlwayzAccessToken.getOkhttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return "ERROR: 응답 실패 - HTTP " + response.code();
                }
                
                return parseProductIdFromResponse(response.body().string());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "ERROR: " + ex.getMessage();
        }
    }
    
    private String buildSearchRequestJson(String companyGoodsCd) throws JsonProcessingException {
        Info info = new Info();
        info.condition.type = "item";
        info.condition.itemCondition.code = companyGoodsCd;
        // For code ABC, the body comes out as condition {type item, itemCondition
        // {recommendItemCode ABC}, itemSortCondition {createdAt -1}}, page 1, pageLimit 20.
        info.condition.itemSortCondition.createdAt = -1;
        info.page = 1;
        info.pageLimit = 20;
        
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(info);
    }
    
    private Request buildPostRequest(String token, String json) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        
        return new Request.Builder()
            .url("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request")
            .header("Connection", "keep-alive")
            .header("x-access-token", token)
            .header("Content-Type", "application/json")
            .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
            .post(requestBody)
            .build();
    }
    
    private String parseProductIdFromResponse(String responseBody) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(responseBody).getAsJsonObject();
        int status = jsonObject.get("status").getAsInt();

        if (status != 2000) {
            return "";
        }

        JsonObject data = jsonObject.getAsJsonObject("data");
        JsonArray itemsInfo = data.getAsJsonArray("itemsInfo");
        if (itemsInfo == null || itemsInfo.size() == 0) {
            return "";
        }

        // Only the first of up to 20 returned items is used, so if several items match the code,
        // the first in the server's order wins.
        JsonObject firstItem = itemsInfo.get(0).getAsJsonObject();
        return firstItem.get("_id").getAsString();
    }
}
