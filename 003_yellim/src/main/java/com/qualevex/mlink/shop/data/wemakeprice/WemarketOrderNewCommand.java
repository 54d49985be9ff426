/*
 * Collects marketplace orders for a date range and turns them into ShopOrderMstDto rows. Completed
 * checks the session cookies in the shared cookie map and logs in again only if they fail, then
 * walks the range one day at a time. For each day it makes three POST calls to the order-list
 * endpoint, with types NEW, CONFIRM and COMPLETE. Each response goes through getJsonManager, which
 * keeps only order numbers that ShopOrderDao does not already know, and the new rows are added to
 * one shared result list. Every failure is rethrown as an Exception with a fixed message, and the
 * original cause is dropped.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

public class WemarketOrderNewCommand extends IShopWemarketOrderCommand {
    /**
     * Eager singleton built at class load; with the package-private constructor, callers outside
     * the package reach it only through getIstance.
     */
    private static IShopOrderCommand instance = new WemarketOrderNewCommand();
    /**
     * Holds the same map object as IShopCommonLogin.cokieManager, so an entry stored by the login
     * helper is visible here right away.
     */
    public static Map<String, Map<String, String>> cokieManager = IShopCommonLogin.cokieManager;
    /**
     * Computed once per instance from the local MAC address with dashes removed. Because the class
     * is a singleton, it is computed once per class load and becomes the first part of every
     * cookie key.
     */
    String ipadd = IShopCommonLogin.getLocalMacAddress().replace("-", "");

    public static IShopOrderCommand getIstance() {
        return instance;
    }

    WemarketOrderNewCommand() {
    }


    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
        Map<String, String> mapCookie = new HashMap<String, String>();
        ChromeDriver driver = null;
        try {
            // Only the first element of param is read, here and in every helper, so an empty list
            // throws and ends up as the fixed-message exception. Start and end must begin with
            // yyyyMMdd; the first eight characters are reformatted to yyyy-MM-dd for parsing and
            // for the request bodies.
            String startDate = param.get(0).getStartDt().substring(0, 8);
            startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
            String endDate = param.get(0).getEndDt().substring(0, 8);
            endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date sdate = formatter.parse(startDate);
            Date edate = formatter.parse(endDate);
            // Counts calendar days inclusively: a start and end two days apart give 2 + 1 = 3 loop
            // passes. Math.abs keeps the count positive even if the end is before the start, but
            // the loop still walks forward from the start date.
            long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(sdate);
            cal2.setTime(sdate);

            // The cache key joins MAC, shop user id, password and shop id, so a changed password
            // misses the cache and forces a new login.
            String key=String.format("%s%s%s%s",ipadd,
                    param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid());
            // A cached entry is reused only if it exists and passes
            // IShopCommonLogin.isHealthCheck. Otherwise loginWemarket runs, and the map is read
            // again under the same key afterward.
            if((cokieManager.get(key)!=null) && (IShopCommonLogin.isHealthCheck(key,cokieManager.get(key),param.get(0).getShopid(), param.get(0).getShop_userid()))) {
                mapCookie = cokieManager.get(key);
            }
            else {
                // Only this branch sets driver, so the finally block closes and quits a browser
                // only when a fresh login happened.
                driver = IShopCommonLogin.loginWemarket(param.get(0).getShop_userid(), param.get(0).getShopPw(),true,param.get(0).getShopid());
                mapCookie = cokieManager.get(key);
            }

            // Each pass queries one calendar day for all three types, in a fixed order, and all
            // results go into the same ret list. startDate then moves forward one day through
            // cal1.
            for (int i = 0; i < range; i++) {
                getNewOrder(param, ret, startDate, mapCookie);
                OrderOk(param, ret, startDate, mapCookie);
                getDeliveryCompleted(param, ret, startDate, mapCookie);
                cal1.add(Calendar.DAY_OF_MONTH, 1);
                startDate = formatter.format(cal1.getTime());
            }
        } catch (Exception e) {
            // Any failure from parsing, login or a fetcher replaces the original exception, so the
            // caller sees only this message and none of the rows gathered so far.
            throw new Exception("위메프 신규 주문 수집 중에 에러가 발생했습니다.");
        } finally {
            if (driver != null) {
                driver.close();
                driver.quit();
            }
        }

        return ret;
    }

    /**
     * Appends the day's NEW-type orders to ret and returns that same list. The cookie argument is
     * accepted but not sent, because the request is authorized only through the apiKey header
     * taken from the first param element.
     */
    public List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String date, Map<String, String> cookie) throws Exception {
        try {
            // The body covers one whole day, from 00:00:00 to 23:59:59, so date must already be in
            // yyyy-MM-dd form.
            String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\", \"type\": \"NEW\" }";
            Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/getOrderList")
                    .header("apiKey", param.get(0).getApikey()).header("Accept", "application/json").header("Content-Type", "application/json")
                    .requestBody(json).followRedirects(true).ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();
            String body = response.body();
            // A plain substring test: a body reporting a null resultCode is treated as having no
            // data, and ret is returned unchanged without parsing.
            if(body.contains("\"resultCode\":null")) return ret;
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            jsonObject = (JsonObject)jsonObject.get("data");
            // The casts assume data is an object and bundle is an array. A different shape throws
            // ClassCastException or NullPointerException, which becomes the fixed message.
            JsonArray arr = (JsonArray)jsonObject.get("bundle");
            // Rows from NEW and from CONFIRM both get status "100", so the two types cannot be
            // told apart in the output.
            List<ShopOrderMstDto> params = getJsonManager(arr, param, "100");
            if (params.size() != 0) {
                ret.addAll(params);
            }
        } catch (Exception e) {
            throw new Exception("위메프 주문 신규 수집 중 에러가 발생했습니다.");
        }

        return ret;
    }

    /**
     * Same request and parsing as getNewOrder, but with type CONFIRM; private, and reached only
     * from Completed.
     */
    private List<ShopOrderMstDto> OrderOk(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String date, Map<String, String> cookie) throws Exception {
        try {
            String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\", \"type\": \"CONFIRM\" }";
            Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/getOrderList")
                    .header("apiKey", param.get(0).getApikey()).header("Accept", "application/json").header("Content-Type", "application/json")
                    .requestBody(json).followRedirects(true).ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();
            String body = response.body();
            if(body.contains("\"resultCode\":null")) return ret;
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            jsonObject = (JsonObject)jsonObject.get("data");
            JsonArray arr = (JsonArray) jsonObject.get("bundle");
            List<ShopOrderMstDto> params = getJsonManager(arr, param, "100");
            if (params.size() != 0) {
                ret.addAll(params);
            }
        } catch (Exception e) {
            throw new Exception("위메프 신규 주문 수집 중 에러가 발생했습니다.");
        }
        return ret;
    }



    /**
     * Same flow with type COMPLETE, except that data is read through getAsJsonObject and the rows
     * get status "410".
     */
    public List<ShopOrderMstDto> getDeliveryCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String date, Map<String, String> cookie) throws Exception {
        try {
            String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\", \"type\": \"COMPLETE\" }";
            Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/getOrderList")
                    .header("apiKey", param.get(0).getApikey()).header("Accept", "application/json").header("Content-Type", "application/json")
                    .requestBody(json).followRedirects(true).ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();
            String body = response.body();
            if(body.contains("\"resultCode\":null")) return ret;
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            JsonObject data = jsonObject.get("data").getAsJsonObject();
            JsonArray arr = (JsonArray) data.get("bundle");
            List<ShopOrderMstDto> params = getJsonManager(arr, param, "410");
            if (params.size() != 0) {
                ret.addAll(params);
            }
        } catch (Exception e) {
            throw new Exception("위메프 주문 수집 중 에러가 발생했습니다.");
        }
        return ret;
    }

    /**
     * Flattens each bundle into one DTO per option, walking bundle, then orderProduct, then
     * orderOption. Bundle-level values such as buyer, delivery address, payDate and shipPrice are
     * copied onto every option row of that bundle.
     */
    private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray, List<ShopOrderMstDto> param, String orderStatus) throws Exception {
        List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
        try {
            if (jsonArray.size() > 0) {
                for (Integer i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = (JsonObject) jsonArray.get(i);
                    JsonArray product_arr = object.get("orderProduct").getAsJsonArray();
                    for(int j= 0 ; j < product_arr.size() ; j++) {
                        JsonObject product =  product_arr.get(j).getAsJsonObject();
                        JsonArray option_arr = (JsonArray)product.get("orderOption");
                        for(int k= 0; k < option_arr.size() ; k++) {
                            JsonObject option = option_arr.get(k).getAsJsonObject();
                            String orderno = option.get("orderOptionNo").getAsString();
                            // Deduplication is by orderOptionNo against ShopOrderDao only. Rows
                            // already added to ret by earlier calls in this run are not checked.
                            if (!ShopOrderDao.get().isOrdered(orderno)) {
                                ShopOrderMstDto dto = new ShopOrderMstDto();
                                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                                dto.setOrder_status(orderStatus);
                                dto.setShopid(param.get(0).getShopid());
                                dto.setShop_userid(param.get(0).getShop_userid());
                                dto.setCopy_idx(object.get("bundleNo").getAsString());
                                dto.setMall_product_id(product.get("productNo").getAsString());
                                dto.setOrder_id(orderno);
                                dto.setUser_name(object.get("buyerName").getAsString());
                                dto.setP_product_name(product.get("productName").getAsString());
                                dto.setP_sku_value(option.get("optionName").getAsString());
                                dto.setSale_cnt(option.get("optionQty").getAsString());
                                int delv_cost=object.get("shipPrice").getAsInt();
                                // The unit price is the sale price plus the add price. For
                                // example, sale 10000 + add 2000 = 12000 for sale_cost, and with
                                // optionQty 3 the total_cost is 36000.
                                int prd_cost=option.get("optionSalePrice").getAsInt()+option.get("optionAddPrice").getAsInt();
                                dto.setTotal_cost(String.valueOf(prd_cost * option.get("optionQty").getAsInt()));
                                dto.setSale_cost(String.valueOf(prd_cost));
                                dto.setOrder_date(object.get("payDate").getAsString());
                                JsonObject delivery = object.get("delivery").getAsJsonObject();
                                JsonObject addr = (JsonObject) delivery.get("shipAddress");
                                dto.setReceive_name(delivery.get("name").getAsString());
                                dto.setReceive_cel(phonenumber_check(delivery.get("phone")));
                                // The receiver address is the fixed part and the detail part
                                // joined by one space. A JSON null in either one makes getAsString
                                // throw, and the whole page fails.
                                dto.setReceive_addr(addr.get("addrFixed").getAsString() + " " + addr.get("addrDetail").getAsString());
                                dto.setReceive_zipcode(addr.get("zipcode").getAsString());
                                dto.setDelv_msg(addr.get("message").getAsString());
                                dto.setUser_cel(phonenumber_check(object.get("buyerPhone")));
                                dto.setMall_exp_cd(object.get("purchaseNo").getAsString());
                                dto.setCompayny_goods_cd(product.get("sellerProductCode").getAsString());
                                dto.setWon_cost("0");
                                // A JSON-null commission counts as 0. If the field is missing
                                // altogether, get returns null and isJsonNull throws.
                                int commision=(option.get("optionCommissionPrice").isJsonNull())?0:option.get("optionCommissionPrice").getAsInt();
                                // Settlement is the unit price minus the commission, times the
                                // quantity. With unit 12000, commission 1500 and qty 3, that is
                                // (12000 - 1500) * 3 = 31500, stored as mall_won_cost.
                                String minus=String.valueOf(((Integer.parseInt(dto.getSale_cost()) - commision)*option.get("optionQty").getAsInt()));
                                dto.setMall_won_cost(minus);
                                dto.setDelv_cost(String.valueOf(delv_cost));
                                dto.setDelivery_method_str2(object.get("prepayment").getAsString());
                                // Fields this source does not supply are set to empty strings, or
                                // to "0" for the numeric ones, instead of being left null.
                                dto.setDelivery_id("");
                                dto.setInvoice_no("");
                                dto.setProduct_id("");
                                dto.setCompno("");
                                dto.setLabel("");
                                dto.setUser_tel("");
                                dto.setUser_email("");
                                dto.setReceive_tel("");
                                dto.setReceive_email("");
                                dto.setPay_cost("0");
                                dto.setBox_ea("0");
                                dto.setSku_value("");
                                dto.setAuthkey1(param.get(0).getAuthkey1());
                                dto.setResult_code("1");
                                dtolist.add(dto);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // One bad option aborts the whole array. dtolist is discarded, so none of the page's
            // rows reach ret.
            throw new Exception("위메프 신규 주문 수집 중 에러가 발생했습니다.");
        }
        return dtolist;
    }
    /**
     * Flat version of the mapping: each array element is one row, keyed by orderNo, with product,
     * option and address fields read directly from it and not from nested objects.
     */
    private List<ShopOrderMstDto> getJsonManager1(JsonArray jsonArray, List<ShopOrderMstDto> param, String orderStatus) throws Exception {
        List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
        try {
            if (jsonArray.size() > 0) {
                for (Integer i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = (JsonObject) jsonArray.get(i);
                    String orderno = object.get("orderNo").getAsString();
                    if (!ShopOrderDao.get().isOrdered(orderno)) {
                        ShopOrderMstDto dto = new ShopOrderMstDto();
                        dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                        dto.setOrder_status(orderStatus);
                        dto.setShopid(param.get(0).getShopid());
                        dto.setShop_userid(param.get(0).getShop_userid());
                        dto.setCopy_idx(object.get("bundleNo").getAsString());
                        dto.setMall_product_id(object.get("prodNo").getAsString());
                        dto.setOrder_id(orderno);
                        dto.setUser_name(object.get("buyerName").getAsString());
                        dto.setP_product_name(object.get("prodNm").getAsString());
                        dto.setP_sku_value(object.get("optionName").getAsString());
                        // sale_cnt comes from prodQty, while total_cost and mall_won_cost below
                        // multiply by optionQty.
                        dto.setSale_cnt(object.get("prodQty").getAsString());
                        int delv_cost=object.get("shipPrice").getAsInt();
                        int prd_cost=object.get("optionSalePrice").getAsInt()+object.get("optionAddPrice").getAsInt();
                        dto.setTotal_cost(String.valueOf(prd_cost * object.get("optionQty").getAsInt()));
                        dto.setSale_cost(String.valueOf(prd_cost));
                        dto.setOrder_date(object.get("payDate").getAsString());
                        dto.setReceive_name(object.get("name").getAsString());
                        dto.setReceive_cel(phonenumber_check(object.get("phone")));
                        dto.setReceive_addr(object.get("addrFixed").getAsString() + " " + object.get("addrDetail").getAsString());
                        dto.setReceive_zipcode(object.get("zipcode").getAsString());
                        dto.setDelv_msg(object.get("message").getAsString());
                        dto.setUser_cel(phonenumber_check(object.get("buyerPhone")));
                        dto.setMall_exp_cd(object.get("purchaseNo").getAsString());
                        dto.setCompayny_goods_cd(object.get("sellerProductCode").getAsString());
                        dto.setWon_cost("0");
                        int commision=(object.get("optionCommissionPrice").isJsonNull())?0:object.get("optionCommissionPrice").getAsInt();
                        String minus=String.valueOf(((Integer.parseInt(dto.getSale_cost()) - commision)*object.get("optionQty").getAsInt()));
                        dto.setMall_won_cost(minus);
                        dto.setDelv_cost(String.valueOf(delv_cost));
                        dto.setDelivery_method_str2(object.get("prepayment").getAsString());
                        dto.setDelivery_id("");
                        dto.setInvoice_no("");
                        dto.setProduct_id("");
                        dto.setCompno("");
                        dto.setLabel("");
                        dto.setUser_tel("");
                        dto.setUser_email("");
                        dto.setReceive_tel("");
                        dto.setReceive_email("");
                        dto.setPay_cost("0");
                        dto.setBox_ea("0");
                        dto.setSku_value("");
                        dto.setAuthkey1(param.get(0).getAuthkey1());
                        dto.setResult_code("1");
                        dtolist.add(dto);
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception("위메프 신규 주문 수집 중 에러가 발생했습니다.");
        }
        return dtolist;
    }
    /**
     * Formats a phone value with dashes based on its length alone; it does not check that the
     * characters are digits.
     */
    public String phonenumber_check(JsonElement ele){
        String num="";
        // JSON null, the literal text null, or a blank value returns "". A Java null element, from
        // a missing field, throws NullPointerException here instead.
        if(ele.isJsonNull() || ele.toString().equals("null") || ele.toString().trim().equals("")) return num;
        // Twelve characters are split 4-4-4, so 050412345678 becomes 0504-1234-5678.
        if(ele.getAsString().length()==12) {
            num = ele.getAsString();
            num = num.substring(0, 4) + "-" + num.substring(4, 8) + "-" + num.substring(8, 12);
        }else if(ele.getAsString().length()==11) {
            num = ele.getAsString();
            num = num.substring(0, 3) + "-" + num.substring(3, 7) + "-" + num.substring(7, 11);
        }else{
            num=ele.getAsString();
        }
      return num;
    }



}
