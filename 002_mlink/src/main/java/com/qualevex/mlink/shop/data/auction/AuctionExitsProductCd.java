/*
 * Looks up, on the seller site, the listing number that belongs to a seller's own goods code,
 * using login cookies the caller supplies. Each of the three lookups posts one search, parses the
 * JSON reply with Gson, and returns the first listing number whose status is "11" on the chosen
 * site. When nothing matches, it returns an empty string. A reply with the message about exceeding
 * 30 product lookups a minute, or any other failure, leaves the method as an Exception whose text
 * starts with "상품조회실패 : ". The methods keep only local state, so the one shared instance can serve
 * any caller.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionExitsProductCd {
    /**
     * Created when the class loads; get() always returns this same object.
     */
    static AuctionExitsProductCd instance = new AuctionExitsProductCd();
    public static AuctionExitsProductCd get() {
        return instance;
    }
    /**
     * Searches the item management list using the goods code as Keyword, and asks the server only
     * for status "11". Only the first page of at most 30 rows is requested (page 1, start 0, limit
     * 30), so a match beyond row 30 is not seen. shopcd "shop0067" selects site "1"; any other
     * value selects site "2".
     */
    public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies, String shopcd) throws Exception {
        // Stays empty until a row with status "11" is found; the empty string is the not-found
        // result.
        String shopprodno = "";
        // Declared outside the try so the catch block can tell the rate-limit case from other
        // failures; it is filled only when the reply reports success false.
        String heavySearchMessage = "";
        try{
            String site = shopcd.equals("shop0067")?"1":"2";
            int idx = 1;
            int start = 0;
            int limit = 30;
            // Built by hand as a string and sent as the form field paramsData alongside the paging
            // fields; most filters are fixed at 0, -1 or empty strings, and only the keyword, site
            // and status code change per call.
            String json = "{"
                    + "\"Keyword\":\""+compayny_goods_cd+"\","
                    + "\"SiteId\":\""+site+"\","
                    + "\"SellType\":0,"
                    + "\"CategoryCode\":\"\","
                    + "\"CustCategoryCode\":0,"
                    + "\"TransPolicyNo\":0,"
                    + "\"StatusCode\":\"11\","
                    + "\"SearchDateType\":0,"
                    + "\"StartDate\":\"\","
                    + "\"EndDate\":\"\","
                    + "\"SellerId\":\"\","
                    + "\"StockQty\":-1,"
                    + "\"SellPeriod\":0,"
                    + "\"DeliveryFeeApplyType\":0,"
                    + "\"OptAddDeliveryType\":0,"
                    + "\"SellMinPrice\":0,"
                    + "\"SellMaxPrice\":0,"
                    + "\"OptSelUseIs\":-1,"
                    + "\"PremiumEnd\":0,"
                    + "\"PremiumPlusEnd\":0,"
                    + "\"FocusEnd\":0,"
                    + "\"FocusPlusEnd\":0,"
                    + "\"GoodsIds\":\"\","
                    + "\"SellMngCode\":\"\","
                    + "\"OrderByType\":11,"
                    + "\"NotiItemReg\":-1,"
                    + "\"EpinMatch\":-1,"
                    + "\"UserEvaluate\":\"\","
                    + "\"ShopCateReg\":-1,"
                    + "\"IsTPLUse\":\"\","
                    + "\"GoodsName\":\"\","
                    + "\"SdBrandId\":0,"
                    + "\"SdBrandName\":\"\","
                    + "\"IsGiftUse\":\"\""
                    + "}";

            // ignoreHttpErrors and ignoreContentType let an error status or a non-HTML body reach
            // the JSON parsing below instead of failing inside jsoup; a body that is not a JSON
            // object then fails the cast and ends in the generic error message.
            final Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/Items/GetItemMngList?_dc=1618475728445")
                    .cookies(cookies)
                    .header("Host", "www.esmplus.com")
                    .header("Origin","http://www.esmplus.com")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .data("paramsData",json)
                    .data("page",String.valueOf(idx))
                    .data("start",String.valueOf(start))
                    .data("limit",String.valueOf(limit))
                    .referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100")
                    .method(Connection.Method.POST)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true).execute();
            String body = rs.body();
            // The raw reply is printed before parsing, so it is visible even when parsing fails.
            YDMAStringUtil.Print(body);
            JsonParser jsonparser = new JsonParser();
            JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
            // getAsString also works when success is a JSON boolean, giving "true" or "false".
            String checkSuccess = jsonobject.get("success").getAsString();

            // A false reply carrying the rate-limit message is thrown so the catch below rewraps
            // it with that message; any other false reply counts as not found and returns the
            // empty string without the pause at the end.
            if(checkSuccess.equals("false")) {
                heavySearchMessage = jsonobject.get("message").getAsString();
                if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
                    throw new Exception(heavySearchMessage);
                }
                else {
                    return shopprodno;
                }
            }

            // The loop returns on the first row with status "11"; shopprodno is never reset, so
            // the check after each row is what stops the scan. Example: rows with status "21" then
            // "11" return the second row's SiteGoodsNo.
            JsonArray prodjson = (JsonArray) jsonobject.get("data");
            if(prodjson.size() > 0) {
                for(int i = 0; i < prodjson.size(); i++) {
                    JsonObject prodJson2 = (JsonObject) prodjson.get(i);
                    String status = prodJson2.get("StatusCode").getAsString();
                    if(status.equals("11")) {
                        shopprodno = prodJson2.get("SiteGoodsNo").getAsString();
                    }
                    if(!shopprodno.equals("")){
                        return shopprodno;
                    }
                }
            }
            // Reached only when no row matched, so the caller waits two seconds before getting the
            // empty result; an interrupt here also ends in the generic failure.
            Thread.sleep(2000);
            return shopprodno;
        }
        catch(Exception e){
            if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
                throw new Exception("상품조회실패 : "+heavySearchMessage);
            }
            else {
                throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.");
            }
        }
    }


    /**
     * Same lookup against the single-goods list, which filters by seller id and reports status and
     * listing number in separate fields per site. The server gets an empty StatusCode, so the
     * status "11" check happens here row by row. shopcd "shop00671" selects site "1" and the IAC
     * fields; any other value selects site "2" and the GMKT fields.
     */
    public String getisExistsProdNoV2(String compayny_goods_cd, Map<String, String> cookie, String shopcd, String shopid) throws Exception {
        String shopprodno = "";
        String heavySearchMessage = "";
        try{
            String site = shopcd.equals("shop00671")?"1":"2";
            int idx = 1;
            int start = 0;
            int limit = 30;
            // SellerId and SellerSiteId limit the search to the given seller on the chosen site;
            // as above, only page 1 with up to 30 rows is requested.
            String json = "{"
                    + "\"Keyword\":\""+compayny_goods_cd+"\","
                    + "\"SiteId\":\""+site+"\","
                    + "\"CategorySiteId\":-1,"
                    + "\"CategoryCode\":\"\","
                    + "\"CategoryLevel\":\"\","
                    + "\"TransPolicyNo\":0,"
                    + "\"StatusCode\":\"\","
                    + "\"SearchDateType\":0,"
                    + "\"SearchStartDate\":\"\","
                    + "\"SearchEndDate\":\"\","
                    + "\"SellerId\":\""+shopid+"\","
                    + "\"SellerSiteId\":\""+site+"\","
                    + "\"StockQty\":-1,"
                    + "\"SellPeriod\":0,"
                    + "\"DiscountUseIs\":-1,"
                    + "\"DeliveryFeeApplyType\":0,"
                    + "\"OptAddDeliveryType\":0,"
                    + "\"OptSelUseIs\":-1,"
                    + "\"PremiumEnd\":0,"
                    + "\"PremiumPlusEnd\":0,"
                    + "\"FocusEnd\":0,"
                    + "\"FocusPlusEnd\":0,"
                    + "\"GoodsIdType\":\"S\","
                    + "\"GoodsIds\":\"\","
                    + "\"ShopCateReg\":-1,"
                    + "\"IsTPLUse\":\"\","
                    + "\"SellMinPrice\":0,"
                    + "\"SellMaxPrice\":0,"
                    + "\"OrderByType\":11,"
                    + "\"GroupOrderByType\":1,"
                    + "\"IsGroupUse\":\"\","
                    + "\"IsApplyEpin\":\"\","
                    + "\"IsConvertSingleGoods\":\"\","
                    + "\"DisplayLimityn\":\"\""
                    + "}";

            final Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1617695796702")
                    .cookies(cookie)
                    .header("Host", "www.esmplus.com")
                    .header("Origin","http://www.esmplus.com")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .data("paramsData",json)
                    .data("page",String.valueOf(idx))
                    .data("start",String.valueOf(start))
                    .data("limit",String.valueOf(limit))
                    .referrer("http://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
                    .method(Connection.Method.POST)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true).execute();
            String body = rs.body();
            YDMAStringUtil.Print(body);
            JsonParser jsonparser = new JsonParser();
            JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
            String checkSuccess = jsonobject.get("success").getAsString();

            // Unlike getisExistsProdNo, a false reply without the rate-limit message falls through
            // to the pause and the empty result.
            if(checkSuccess.equals("false")) {
                heavySearchMessage = jsonobject.get("message").getAsString();
                if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
                    throw new Exception(heavySearchMessage);
                }
            }
            else {
                JsonArray prodjson = (JsonArray) jsonobject.get("data");
                if(prodjson.size() > 0) {
                    for(int i = 0; i < prodjson.size(); i++) {
                        JsonObject prodJson2 = (JsonObject) prodjson.get(i);
                        // Uses the same shopcd test as site above, so the fields read always
                        // belong to the site that was searched.
                        if(shopcd.equals("shop00671")){
                            String status = prodJson2.get("StatusCodeIAC").getAsString();
                            if(status.equals("11")) {
                                shopprodno = prodJson2.get("SiteGoodsNoIAC").getAsString();
                            }
                        }
                        else{
                            String status = prodJson2.get("StatusCodeGMKT").getAsString();
                            if(status.equals("11")) {
                                shopprodno = prodJson2.get("SiteGoodsNoGMKT").getAsString();
                            }
                        }
                        // Returns the first row whose status on the selected site is "11"; the
                        // other site's status fields are ignored.
                        if(!shopprodno.equals("")){
                            return shopprodno;
                        }
                    }
                }
            }
            // Two-second delay on every path that finds nothing, including a false reply without
            // the rate-limit message.
            Thread.sleep(2000);
            return shopprodno;
        }
        catch(Exception e){
            if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
                throw new Exception("상품조회실패 : "+ heavySearchMessage);
            }
            else {
                throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.");
            }
        }
    }

    /**
     * Lookup against a JSON search endpoint: the goods code goes in goodsIds instead of a keyword,
     * no status filter is sent, and one page of up to 500 items is requested. A reply counts as
     * successful when message is "성공"; items are then scanned as in getisExistsProdNoV2, but
     * through nested siteGoodsNo and sellStatus objects keyed "iac" or "gmkt". Unlike the other
     * two lookups, a failure text other than the rate-limit message is appended in brackets to the
     * generic error.
     */
    public String getisExistsProdNoV2_New(String compayny_goods_cd, Map<String, String> cookie, String shopcd, String shopid) throws Exception {
        String shopprodno = "";
        // Holds the message or error text the server returned so the catch can put it into the
        // thrown text; it stays empty when the failure happens before a reply is read.
        String message = "";
        try {
            String site = shopcd.equals("shop00671") ? "1" : "2";

            // Sent as the raw request body instead of a form field; siteSellerId pairs the numeric
            // site with the seller id.
            StringBuffer json = new StringBuffer();
            json.append("{");
            json.append("\"query\": {");
            json.append("\"goodsIds\": \"" + compayny_goods_cd + "\",");
            json.append("\"keyword\": \"\",");
            json.append("\"sellStatus\": [],");
            json.append("\"siteSellerId\": [");
            json.append("{\"siteId\": " + site + ", \"sellerId\": \"" + shopid + "\"}");
            json.append("],");
            json.append("\"category\": {},");
            json.append("\"registrationDate\": {},");
            json.append("\"shipping\": {},");
            json.append("\"additionalService\": []");
            json.append("},");
            json.append("\"pageIndex\": 1,");
            json.append("\"pageSize\": 500,");
            json.append("\"sortField\": 0,");
            json.append("\"sortOrder\": 1");
            json.append("}");

            // Waits up to 60 seconds for the reply; a timeout reaches the catch with message still
            // empty.
            final Connection.Response rs = Jsoup.connect(
                            "https://item.esmplus.com/api/ea/goods/search")
                    .cookies(cookie)
                    .header("Host", "item.esmplus.com")
                    .header("Origin", "https://item.esmplus.com")
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36")
                    .referrer("https://item.esmplus.com/goods/list")
                    .requestBody(json.toString())
                    .timeout(60000)
                    .method(Connection.Method.POST)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .execute();

            YDMAStringUtil.Print(rs.body());
            // The three-second pause runs after every reply, before parsing, whether or not
            // anything is found.
            Thread.sleep(3000);

            JsonParser jsonparser = new JsonParser();
            JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());

            // A reply with a message field is a normal result; any text other than "성공" is thrown
            // so the catch reports it.
            if (jsonobject != null && jsonobject.has("message")) {
                message = jsonobject.get("message").getAsString();
                if (!message.equals("성공")) {
                    throw new Exception(message);
                }

                if (jsonobject.has("data")) {
                    JsonObject data = jsonobject.getAsJsonObject("data");
                    if (data.has("items")) {
                        JsonArray prodjson = data.getAsJsonArray("items");
                        for (int i = 0; i < prodjson.size(); i++) {
                            JsonObject prodJson2 = prodjson.get(i).getAsJsonObject();
                            // Items missing either object are skipped. An item with status "11"
                            // whose siteGoodsNo lacks the site key sets shopprodno to empty, and
                            // the scan goes on.
                            JsonObject siteGoodsNo = prodJson2.has("siteGoodsNo")
                                    ? prodJson2.getAsJsonObject("siteGoodsNo")
                                    : null;
                            JsonObject sellStatus = prodJson2.has("sellStatus")
                                    ? prodJson2.getAsJsonObject("sellStatus")
                                    : null;
                            if (siteGoodsNo != null && sellStatus != null) {
                                // Same shopcd test as site above: "shop00671" reads the iac
                                // entries, and any other value reads the gmkt entries.
                                if (shopcd.equals("shop00671")) {
                                    if (sellStatus.has("iac")
                                            && "11".equals(sellStatus.get("iac").getAsString())) {
                                        shopprodno = siteGoodsNo.has("iac")
                                                ? siteGoodsNo.get("iac").getAsString()
                                                : "";
                                    }
                                } else {
                                    if (sellStatus.has("gmkt")
                                            && "11".equals(sellStatus.get("gmkt").getAsString())) {
                                        shopprodno = siteGoodsNo.has("gmkt")
                                                ? siteGoodsNo.get("gmkt").getAsString()
                                                : "";
                                    }
                                }
                                if (!shopprodno.isEmpty()) {
                                    return shopprodno;
                                }
                            }
                        }
                    }
                }
            } else {
                // Without a message field, an error object supplies the text to throw; a reply
                // with neither field falls out of the try and returns the empty result.
                if (jsonobject == null) {
                    message = "응답이 null입니다. 서버 통신 실패 또는 쿠키 만료 가능성 있음.";
                    throw new Exception(message);
                }
                if (jsonobject.has("error")) {
                    jsonobject = jsonobject.get("error").getAsJsonObject();
                    message = jsonobject.get("message").getAsString();
                    throw new Exception(message);
                }
            }
        } catch (Exception e) {
            // Example: a server message "X" becomes "상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다. [X]"; a
            // parse failure before any message gives empty brackets.
            if (message.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
                throw new Exception("상품조회실패 : " + message);
            } else {
                throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다. [" + message + "]");
            }
        }
        // Reached when the items hold no match or the reply had neither a message nor an error
        // field.
        return shopprodno;
    }
}
