/*
 * Collects one seller's orders for a given status from the marketplace's seller site and turns
 * them into ShopOrderMstNewDto rows. CompletedLite picks one search method from the request's
 * status text, or runs all of them in a fixed order, and each one appends into the same result
 * list. Every search gets session cookies from the inherited getLoginCookieLite, posts a form
 * search, and reads the JSON "data" array. New and confirmed orders are mapped by getJsonManager,
 * and delivery, purchase-confirmed and claim rows by getJsonManager2. Both mappers can call
 * getDeliveryFee for one order, and several searches share the account value that
 * gethddSearchAccount caches on the single shared instance.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * A single instance serves every caller, so the parser and the cached account fields below are
 * shared by all collections that go through getInstance.
 */
public class AuctionLiteOrderCommand extends IShopOrderAuctionCommand {
    /**
     * Created eagerly when the class loads; the private constructor keeps getInstance the only way
     * to obtain the command.
     */
    private static IShopOrderCommand instance = new AuctionLiteOrderCommand();
    public static IShopOrderCommand getInstance() { return instance; }
    private AuctionLiteOrderCommand() {}

    IShopCommonLogin login = new IShopCommonLogin() {};
    /**
     * One Gson parser is reused for every response body, across all search methods and all callers
     * of the shared instance.
     */
    JsonParser jsonparser = new JsonParser();

    // gethddSearchAccount 결과 캐시
    private String cachedHddSearchAccount = null;
    /**
     * Copy of the cookie map that produced cachedHddSearchAccount; gethddSearchAccount reuses the
     * cached value only when the cookies it is given equal this copy.
     */
    private Map<String, String> cachedHddSearchAccountCookies = null;

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        // Returns null rather than an empty list, so callers of this variant must handle null;
        // collection goes through CompletedLite.
        return null;
    }

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        // Every search method appends into this one list, so for 통합 it holds rows from all
        // searches in call order.
        List<ShopOrderMstNewDto> ret = new ArrayList<>();

        // Switching on a String throws NullPointerException when the status is null, and any text
        // not listed matches no case, so the method then returns the empty list.
        switch(dto.getSpecificStatus()) {
            case "신규주문":
                getNewOrder(dto, ret);
                break;
            case "발주후주문":
                getConfirmOrder(dto, ret);
                break;
            case "배송중":
                getDelvieryOrder(dto, ret, false);
                break;
            case "배송완료":
                getDelvieryOrder(dto, ret, true);
                break;
            case "구매확정":
                getDelvieryCompletedOrder(dto, ret);
                break;
            case "취소":
                getCancelOrder(dto, ret);
                break;
            case "반품":
                getReturnOrder(dto, ret);
                break;
            case "교환":
                getExchangeOrder(dto, ret);
                break;
            // 통합 runs every search in this fixed order and appends to the same list. Every step
            // lets its exceptions through, so a failure in one of them ends the whole call and the
            // rows gathered so far are not returned.
            case "통합":
                getNewOrder(dto, ret);
                getConfirmOrder(dto, ret);
                getDelvieryOrder(dto, ret, false);  // 배송중
                getDelvieryOrder(dto, ret, true);   // 배송완료
                getDelvieryCompletedOrder(dto, ret);
                getCancelOrder(dto, ret);
                getReturnOrder(dto, ret);
                getExchangeOrder(dto, ret);
                break;
        }

        return ret;
    }

    // 신규주문(https://www.esmplus.com/Escrow/Order/NewOrder)
    private void getNewOrder(ShopOrderMstNewDto orderDto, List<ShopOrderMstNewDto> ret) throws Exception {

        // The catch below only rethrows the same exception, so errors from login, the request or
        // parsing reach CompletedLite unchanged.
        try {

            String shopid = orderDto.getShopid();
            // Shop id shop00671 selects site code "1"; any other shop id gets "2". The same code
            // goes into siteGbn and into the last part of searchAccount.
            String site = shopid.equals("shop00671") ? "1" : "2";
            String id = orderDto.getShop_userid();
            // Each search method asks for cookies itself, so in 통합 getLoginCookieLite runs once
            // per search.
            Map<String, String> cookies = this.getLoginCookieLite(orderDto);

            // Both dates are converted with the same flag, and the result is sent as searchSDT and
            // searchEDT.
            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getStartDt(), false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getEndDt(), false);

            String url = "https://www.esmplus.com/Escrow/Order/NewOrderSearch";
            String referrer = "https://www.esmplus.com/Escrow/Order/NewOrder?menuCode=TDM105";

            // Asks for page 1 with limit 500 and requests no further pages. searchAccount joins
            // the cached hidden account value, the seller id and the site code with "^".
            Connection.Response rs = Jsoup.connect(url)
                    .cookies(cookies)
                    .referrer(referrer)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .data("page", "1")
                    .data("limit", "500")
                    .data("siteGbn", site)
                    .data("searchAccount", gethddSearchAccount(cookies) + "^" + id + "^" + site)
                    .data("searchDateType", "ODD")
                    .data("searchSDT", startdate)
                    .data("searchEDT", enddate)
                    .data("searchKey", "ON")
                    .data("searchKeyword", "")
                    .data("searchDistrType", "AL")
                    .data("searchAllYn", "N")
                    .data("SortFeild", "PayDate")
                    .data("SortType", "Desc")
                    .data("start", "0")
                    .data("searchTransPolicyType", "")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            // Throws if the body is not a JSON object or has no "data" array, for example when the
            // response is an HTML page instead of JSON.
            JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
            JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();

            // Every row from this search gets order status "100".
            List<ShopOrderMstNewDto> params = getJsonManager(jsonArray, orderDto, "100", cookies);

            // 같은 상품·구매자 주문은 그중 가장 높은 배송비로 통일
            Map<String, List<ShopOrderMstNewDto>> grouped = params.stream()
                    .collect(Collectors.groupingBy(dto -> dto.getMall_product_id() + "_" + dto.getUser_name() + "_" + dto.getUser_tel()));

            for (List<ShopOrderMstNewDto> group : grouped.values()) {
                // Single-row groups keep the fee the mapper gave them. Only groups with two or
                // more rows are rewritten.
                if (group.size() > 1) {
                    // Example: fees "3,000" and "무료" give 3000, and every row in the group is set
                    // to the plain string "3000".
                    int deliveryFee = calculateDeliveryFee(group);
                    for (ShopOrderMstNewDto dto : group) {
                        dto.setDelv_cost(String.valueOf(deliveryFee));
                        // A zero maximum leaves each row's payment-method text as the mapper set
                        // it; a positive maximum sets "선불" on every row in the group.
                        if(deliveryFee>0)
                            dto.setDelivery_method_str2("선불");
                    }
                }
            }

            // The stream above has already used params by this point.
            if (params != null) {
                ret.addAll(params);
            }

            return;

        } catch (Exception e) {
            throw e;
        }
    }

    // 발주후주문(https://www.esmplus.com/Escrow/Delivery/GeneralDelivery)
    private void getConfirmOrder(ShopOrderMstNewDto orderDto, List<ShopOrderMstNewDto> ret) throws Exception {
        try {
            String shopid = orderDto.getShopid();
            // Same site rule as getNewOrder: shop00671 gives "1", any other shop gives "2".
            String site = shopid.equals("shop00671") ? "1" : "2";
            String id = orderDto.getShop_userid();
            Map<String, String> cookies = this.getLoginCookieLite(orderDto);
            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getStartDt(), false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getEndDt(), false);
            // Fetched once here and used in both the referrer query and the searchAccount form
            // field of both requests below.
            String searchAcoount = gethddSearchAccount(cookies);

            StringBuilder referrerUrl = new StringBuilder();
            // The referrer repeats the search filters as query parameters. Only the referrer
            // carries searchPacking and totalAccumulate; the form sends searchPaking.
            referrerUrl.append("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery")
                    .append("?gbn=0")
                    .append("&status=0")
                    .append("&type=")
                    .append("&searchAccount=").append(searchAcoount).append("^").append(id).append("^").append(site)
                    .append("&searchDateType=ODD")
                    .append("&searchSDT=").append(startdate)
                    .append("&searchEDT=").append(enddate)
                    .append("&searchKey=ON")
                    .append("&searchKeyword=")
                    .append("&searchDeliveryType=")
                    .append("&searchOrderType=")
                    .append("&searchPacking=false")
                    .append("&totalAccumulate=-")
                    .append("&listAllView=false")
                    .append("&searchDistrType=AL")
                    .append("&searchTransPolicyType=");
            String refferer = referrerUrl.toString();

            // First of two searches with the same form fields, cookies and referrer; only the
            // endpoint differs in the second.
            Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDeliverySearch")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .data("excelInfo", "")
                    .data("limit", "500")
                    .data("page", "1")
                    .data("searchAccount", searchAcoount + "^" + id + "^" + site)
                    .data("searchAllYn", "Y")
                    .data("searchDateType", "ODD")
                    .data("searchDeliveryType", "")
                    .data("searchDistrType", "AL")
                    .data("searchEDT", enddate)
                    .data("searchKey", "ON")
                    .data("searchKeyword", "")
                    .data("searchOrderType", "")
                    .data("searchPaking", "false")
                    .data("searchSDT", startdate)
                    .data("searchStatus", "0")
                    .data("searchTransPolicyType", "")
                    .data("siteGbn", "0")
                    .data("SortFeild", "PayDate")
                    .data("SortType", "Desc")
                    .data("start", "0")
                    .referrer(refferer)
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
            JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();


            // Reuses rs for the second search. Its rows are read into jsonArray1, separate from
            // the first search's rows.
            rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/OverseasDeliverySearch")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .data("excelInfo", "")
                    .data("limit", "500")
                    .data("page", "1")
                    .data("searchAccount", searchAcoount + "^" + id + "^" + site)
                    .data("searchAllYn", "Y")
                    .data("searchDateType", "ODD")
                    .data("searchDeliveryType", "")
                    .data("searchDistrType", "AL")
                    .data("searchEDT", enddate)
                    .data("searchKey", "ON")
                    .data("searchKeyword", "")
                    .data("searchOrderType", "")
                    .data("searchPaking", "false")
                    .data("searchSDT", startdate)
                    .data("searchStatus", "0")
                    .data("searchTransPolicyType", "")
                    .data("siteGbn", "0")
                    .data("SortFeild", "PayDate")
                    .data("SortType", "Desc")
                    .data("start", "0")
                    .referrer(refferer)
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            JsonObject jsonobject1 = jsonparser.parse(rs.body()).getAsJsonObject();
            JsonArray jsonArray1 = jsonobject1.get("data").getAsJsonArray();

            // Rows from both searches get status "100"; the general-search rows go into ret first,
            // then the second search's rows.
            List<ShopOrderMstNewDto> params = getJsonManager(jsonArray, orderDto, "100", cookies);
            List<ShopOrderMstNewDto> params1 = getJsonManager(jsonArray1, orderDto, "100", cookies);

            if (params != null || params1 != null) {
                ret.addAll(params);
                ret.addAll(params1);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // 배송중, 배송완료(https://www.esmplus.com/Escrow/Delivery/Sending)
    private void getDelvieryOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret, boolean isCompleted) throws Exception {
        // This method has no try/catch, so its exceptions pass straight up to CompletedLite.
        String shopcd = dto.getShopid();
        String site = shopcd.equals("shop00671") ? "1" : "2";
        // searchAccount here is built from this fixed prefix ("A1" for shop00671, "G1" otherwise)
        // rather than from gethddSearchAccount, so this search never loads the hidden-field page.
        String site1 = shopcd.equals("shop00671") ? "A1" : "G1";
        String id = dto.getShop_userid();
        Map<String, String> cookies = this.getLoginCookieLite(dto);
        String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
        String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
        // The same code is sent as both searchType and searchStatus in the form below.
        String searchType = isCompleted ? "1050" : "1040";  //배송완료:1050, 배송중: 1040
        // This status code is written onto every row mapped from the response, not sent to the
        // server.
        String orderStatus = isCompleted ? "410" : "403";   //배송완료:410, 배송중: 403

        // siteGbn is always "1" here, whatever the shop id, while the site code still ends
        // searchAccount.
        Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GetSendingSearch")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                .data("page", "1")
                .data("limit", "500")
                .data("siteGbn", "1")
                .data("searchAccount", site1 + "^" + id  + "^" + site)
                .data("searchDateType", "ODD")
                .data("searchSDT", startdate)
                .data("searchEDT", enddate)
                .data("searchType", searchType)
                .data("searchKey", "ON")
                .data("searchKeyword", "")
                .data("excelInfo", "undefined")
                .data("searchStatus", searchType)
                .data("searchAllYn", "N")
                .data("SortFeild", "PayDate")
                .data("SortType", "Desc")
                .data("start", "0")
                .data("searchDistrType", "AL")
                .referrer("https://www.esmplus.com/Escrow/Delivery/Sending?menuCode=TDM111")
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
        JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();

        // An empty data array appends nothing and skips the mapper.
        if(jsonArray.size() > 0){
            List<ShopOrderMstNewDto> params = getJsonManager2(jsonArray, dto, orderStatus, cookies);
            if (params != null) {
                ret.addAll(params);
            }
        }
    }

    // 구매확정(https://www.esmplus.com/Escrow/Delivery/BuyDecision)
    private void getDelvieryCompletedOrder(ShopOrderMstNewDto orderDto, List<ShopOrderMstNewDto> ret) throws Exception {
        try {
            String shopid = orderDto.getShopid();
            String site = shopid.equals("shop00671") ? "1" : "2";
            String id = orderDto.getShop_userid();
            Map<String, String> cookies = this.getLoginCookieLite(orderDto);

            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getStartDt(), false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getEndDt(), false);

            // The converted dates must begin with yyyy-MM-dd text, or parse throws ParseException,
            // which the catch passes up.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date sdate = formatter.parse(startdate);
            Date edate = formatter.parse(enddate);

            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            cal1.setTime(sdate);
            cal2.setTime(edate);

            // 조회 시작일은 종료일로부터 최대 1년 전까지
            cal2.add(Calendar.YEAR , -1);

            // Example: a start 14 months before the end date is moved up to exactly 12 months
            // before it. A start within that year is sent unchanged, and the end date is never
            // changed.
            if(cal1.getTimeInMillis() < cal2.getTimeInMillis()){
                startdate = formatter.format(cal2.getTime());
            }

            // This search filters and sorts by the "TRD" date type and TransDate rather than by
            // order date.
            Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/BuyDecisionSearch")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .referrer("https://www.esmplus.com/Escrow/Delivery/BuyDecision?")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .data("page", "1")
                    .data("limit", "500")
                    .data("siteGbn", site)
                    .data("searchAccount", gethddSearchAccount(cookies) + "^" + id + "^" + site)
                    .data("searchDateType", "TRD")
                    .data("searchSDT", startdate)
                    .data("searchEDT", enddate)
                    .data("searchKey", "ON")
                    .data("searchKeyword", "")
                    .data("searchStatus", "")
                    .data("searchAllYn", "N")
                    .data("SortFeild", "TransDate")
                    .data("SortType", "Desc")
                    .data("start", "0")
                    .data("searchDistrType", "AL")
                    .data("searchGlobalShopType", "")
                    .data("searchOverseaDeliveryYn", "")
                    .execute();


            JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
            JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();

            if(jsonArray.size() > 0){
                // Every row found here gets status "901".
                List<ShopOrderMstNewDto> params = getJsonManager2(jsonArray, orderDto, "901", cookies);
                if (params != null) {
                    ret.addAll(params);
                }
            }

            return;

        } catch (Exception e) {
            throw e;
        }
    }
    
    private void getCancelOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret) throws Exception {
        try {

            String shopcd = dto.getShopid();
            String site = shopcd.equals("shop00671") ? "1" : "2";
            String site1 = shopcd.equals("shop00671") ? "A1" : "G1";
            String id = dto.getShop_userid();
            Map<String, String> cookies = this.getLoginCookieLite(dto);

            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
            // LinkedHashMap keeps insertion order, so the requests go CR, CI, CC. Each key is sent
            // as searchType and searchStatus, and the mapped value becomes the rows' order status:
            // CR and CI give C01, CC gives C02.
            Map<String, String> map_parmeters = new LinkedHashMap<>();
            map_parmeters.put("CR", "C01");
            map_parmeters.put("CI", "C01");
            map_parmeters.put("CC", "C02");

            for (String key_param : map_parmeters.keySet()) {
                // One POST per key, all with the same cookies and date range; page is sent empty
                // while start is "0".
                Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/CancelManagementSearch")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .data("page", "")
                        .data("limit", "500")
                        .data("siteGbn", "1")
                        .data("searchAccount", site1 + "^" + id + "^" + site)
                        .data("searchDateType", "ODD")
                        .data("searchSDT", startdate)
                        .data("searchEDT", enddate)
                        .data("searchType", key_param)
                        .data("searchKey", "ON")
                        .data("searchKeyword", "")
                        .data("orderByType", "")
                        .data("excelInfo", "")
                        .data("searchStatus", key_param)
                        .data("searchAllYn", "N")
                        .data("tabGbn", "1")
                        .data("SortFeild", "PayDate")
                        .data("SortType", "Desc")
                        .data("start", "0")
                        .data("searchTransPolicyType", "AL")
                        .referrer("https://www.esmplus.com/Escrow/Claim/CancelRequestManagement?menuCode=TDM115")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
                JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();

                // Keys whose search returns no rows add nothing; rows from each key are appended
                // in key order.
                if(jsonArray.size() > 0){
                    List<ShopOrderMstNewDto> params = getJsonManager2(jsonArray, dto, map_parmeters.get(key_param), cookies);
                    if (params != null) {
                        ret.addAll(params);
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }

    }

    // 반품
    private void getReturnOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret) throws Exception {
        try {
            String shopcd = dto.getShopid();
            // Only the fixed prefix and the seller id make up searchAccount here, with no trailing
            // site code, unlike the cancel search.
            String site1 = shopcd.equals("shop00671") ? "A1" : "G1";
            String id = dto.getShop_userid();
            Map<String, String> cookies = this.getLoginCookieLite(dto);

            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
            // Requests run in order RR, RP, RH, RF. The first three label their rows R01 and RF
            // labels them R02.
            Map<String, String> map_parmeters = new LinkedHashMap<>();
            map_parmeters.put("RR", "R01");
            map_parmeters.put("RP", "R01");
            map_parmeters.put("RH", "R01");
            map_parmeters.put("RF", "R02");

            for (String key_param : map_parmeters.keySet()) {
                // searchType changes with each key, while searchStatus is "RR" in all four
                // requests.
                Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/ReturnManagementSearch")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .data("page","1")
                        .data("limit","500")
                        .data("siteGbn","1")
                        .data("searchAccount", site1 + "^" + id)
                        .data("searchDateType","ODD")
                        .data("searchSDT", startdate)
                        .data("searchEDT", enddate)
                        .data("searchType", key_param)
                        .data("searchKey","ON")
                        .data("searchKeyword","")
                        .data("orderByType","")
                        .data("excelInfo","")
                        .data("searchStatus","RR")
                        .data("searchAllYn","N")
                        .data("tabGbn","1")
                        .data("SortFeild","PayDate")
                        .data("SortType","Desc")
                        .data("start", "0")
                        .data("searchDistrType", "AL")
                        .data("searchRewardStatus","NN")
                        .data("searchFastRefundYn","")
                        .referrer("https://www.esmplus.com/Escrow/Claim/ReturnRequestManagement?menuCode=TDM118")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
                JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();

                if(jsonArray.size() > 0){
                    // The status comes from the map, so the same order found under two keys would
                    // be added once per key.
                    List<ShopOrderMstNewDto> params = getJsonManager2(jsonArray, dto, map_parmeters.get(key_param), cookies);
                    if (params != null) {
                        ret.addAll(params);
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // 교환
    private void getExchangeOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret) throws Exception {
        try {
            String shopcd = dto.getShopid();
            String site1 = shopcd.equals("shop00671") ? "A1" : "G1";
            String id = dto.getShop_userid();
            Map<String, String> cookies = this.getLoginCookieLite(dto);

            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);

            // Requests run in order ER, EP, EH. ER and EH label their rows E01 and EP labels them
            // E02.
            Map<String, String> map_parmeters = new LinkedHashMap<>();
            map_parmeters.put("ER", "E01");
            map_parmeters.put("EP", "E02");
            map_parmeters.put("EH", "E01");

            String searchStatus = "";
            for (String key_param : map_parmeters.keySet()) {
                // searchAccount again carries only the prefix and the seller id.
                Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/ExchangeManagementSearch")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .data("claimCount","-")
                        .data("excelInfo","")
                        .data("limit","500")
                        .data("orderByType","")
                        .data("page","1")
                        .data("searchAccount",site1 + "^" + id)
                        .data("searchAllYn","N")
                        .data("searchDateType","ODD")
                        .data("searchDistrType","AL")
                        .data("searchEDT",enddate)
                        .data("searchKey","ON")
                        .data("searchKeyword","")
                        .data("searchSDT",startdate)
                        .data("searchStatus",searchStatus)
                        .data("searchType",key_param)
                        .data("siteGbn","1")
                        .data("SortFeild","PayDate")
                        .data("SortType","Desc")
                        .data("start","0")
                        .data("tabGbn","1")
                        .referrer("https://www.esmplus.com/Escrow/Claim/ExchangeRequestManagement?menuCode=TDM123")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                searchStatus = key_param;
                // Parsing happens after the request, so a body that is not valid JSON throws and
                // stops the remaining keys.
                JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
                JsonArray jsonArray = jsonobject.get("data").getAsJsonArray();
                if(jsonArray.size() > 0){
                    List<ShopOrderMstNewDto> params = getJsonManager2(jsonArray, dto, map_parmeters.get(key_param), cookies);
                    if (params != null) {
                        ret.addAll(params);
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }

    }

    // 발주확인 페이지의 hidden 값(hddSearchAccount) 조회, 결과는 캐시
    private String gethddSearchAccount(Map<String, String> cookies) throws Exception {
        // Only a non-null value is kept. Once set, it is returned for later calls that pass equal
        // cookies. If the page has no hddSearchAccount input, the cache stays empty and
        // the next call fetches again.
        if (cachedHddSearchAccount != null && cookies.equals(cachedHddSearchAccountCookies)) {
            return cachedHddSearchAccount;
        }

        // Loads the delivery page with every filter empty only to read its hidden inputs; no user
        // agent or referrer is set on this request.
        StringBuilder urlBuilder = new StringBuilder("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery");
        urlBuilder.append("?gbn=0")
                .append("&status=0")
                .append("&type=")
                .append("&searchAccount=")
                .append("&searchDateType=")
                .append("&searchSDT=")
                .append("&searchEDT=")
                .append("&searchKey=")
                .append("&searchKeyword=")
                .append("&searchDeliveryType=")
                .append("&searchOrderType=")
                .append("&searchPacking=")
                .append("&totalAccumulate=-")
                .append("&searchTransPolicyType=");

        Document doc = Jsoup.connect(urlBuilder.toString())
                .cookies(cookies)
                .get();

        Elements hiddens = doc.select("input[type=hidden]");
        // Turns the hidden inputs into a map through ChromeScript, then reads the hddSearchAccount
        // entry from it.
        Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);

        // May be null when the page has no such input. Callers then concatenate the string "null"
        // into searchAccount.
        cachedHddSearchAccount = datas.get("hddSearchAccount");
        // Copies the caller's map, so later changes to that map do not alter the cache key. Map
        // equality ignores entry order.
        cachedHddSearchAccountCookies = new LinkedHashMap<>(cookies);
        return cachedHddSearchAccount;
    }

    // 그룹 내 최대 배송비 계산
    private int calculateDeliveryFee(List<ShopOrderMstNewDto> group) {
        // Commas are removed before parsing. Example: "3,000", "무료" and "2500" give 3000, 0 and
        // 2500, and max returns 3000.
        return group.stream()
                .mapToInt(dto -> {
                    String cost = dto.getDelv_cost().replaceAll(",", "").trim();
                    if ("무료".equals(cost)) return 0;
                    try {
                        return Integer.parseInt(cost);
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                })
                .max()
                .orElse(0);
    }

    // Json 핸들러
    private List<ShopOrderMstNewDto> getJsonManager(JsonArray jsonArray, ShopOrderMstNewDto orderDto, String orderStatus, Map<String, String> cookies) throws Exception {
        // Builds one DTO per JSON row in array order, copying the request's shared fields and
        // filling defaults before the row values.
        List<ShopOrderMstNewDto> dtolist = new ArrayList<>();
        try {
            for (JsonElement ele : jsonArray) {
                ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
                dto.setBasicInfo(orderDto);
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setResult_code("1");
                dto.setOrder_status(orderStatus);
                dto.setWon_cost("0");
                dto.setMall_exp_cd("");
                dto.setBox_ea("0");
                dto.setDelivery_id("");
                dto.setInvoice_no("");
                dto.setProduct_id("");
                dto.setUser_email("");
                dto.setReceive_email("");


                // Throws if an element is not an object, which the catch below turns into the
                // generic binding error.
                JsonObject object = ele.getAsJsonObject();
                dto.setOrder_date(jsonElementNullStr(object.get("OrderDate")));
                dto.setPay_date(jsonElementNullStr(object.get("PayDate")));
                dto.setOrder_id(jsonElementNullStr(object.get("SiteOrderNo")));
                dto.setLabel(jsonElementNullStr(object.get("OrderNo")));
                // 구매자정보
                dto.setUser_id(jsonElementNullStr(object.get("BuyerID")));
                dto.setUser_name(jsonElementNullStr(object.get("BuyerName")));
                dto.setUser_tel(jsonElementNullStr(object.get("BuyerHt")));
                dto.setUser_cel(jsonElementNullStr(object.get("BuyerCp")));
                // 수취인정보
                dto.setReceive_name(jsonElementNullStr(object.get("RcverName")));
                dto.setReceive_tel(jsonElementNullStr(object.get("RcverInfoHt")));
                dto.setReceive_cel(jsonElementNullStr(object.get("RcverInfoCp")));
                dto.setReceive_zipcode(jsonElementNullStr(object.get("ZipCode")));
                // Address, seller code, product name, options and memo have HTML tags stripped;
                // buyer and receiver names and phones are used as returned.
                dto.setReceive_addr(setHtmlTagDelete(jsonElementNullStr(object.get("RcverInfoAd"))));
                dto.setMall_product_id(jsonElementNullStr(object.get("GoodsNo")));
                dto.setCompayny_goods_cd(setHtmlTagDelete(jsonElementNullStr(object.get("SellerMngCode"))));
                dto.setP_product_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName"))));
                dto.setProduct_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName"))));
                String selOption = setHtmlTagDelete(jsonElementNullStr(object.get("SelOption")));
                String addOption = setHtmlTagDelete(jsonElementNullStr(object.get("AddOption")));
                // Always joins the two options with a comma, so with no options the value is just
                // ",".
                dto.setP_sku_value(selOption + "," + addOption);
                dto.setP_sku_value2(addOption);
                dto.setSku_value(selOption);
                dto.setCopy_idx(jsonElementNullStr(object.get("CartNo")));
                dto.setDelv_msg(setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryMemo"))));


                // 전체품목 > 배송비 형태 예외처리
                String fee = setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryFee")));
                String deleveryfee = "";
                // The fee cell is compared after tag stripping. When it reads "상세보기" the fee is
                // fetched per order, with the 1.5-second pause in getDeliveryFee.
                if(fee.equals("상세보기")){
                    deleveryfee = getDeliveryFee(orderDto.getShop_userid(),jsonElementNullStr(object.get("SiteOrderNo")),cookies);
                }else {
                    // Otherwise the raw DeliveryFee value is used, without tag stripping, as the
                    // fee string.
                    deleveryfee = jsonElementNullStr(object.get("DeliveryFee"));
                }
                // Shows "무료" when a prepaid fee is "0" or the fee text is "무료". Otherwise
                // DeliveryFeeType is copied as is, and a row without that field throws.
                if((object.get("DeliveryFeeType").getAsString().equals("선불") && deleveryfee.equals("0")) || deleveryfee.equals("무료")){
                    dto.setDelivery_method_str2("무료");
                }else{
                    dto.setDelivery_method_str2(object.get("DeliveryFeeType").getAsString());
                }

                dto.setProduct_url(ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(),"",""));

                int opt_add_price = 0;
                // OrderQty must be present and numeric, or getAsInt throws.
                int sale_cost = parseIntSafe(jsonElementNullStr(object.get("SellPrice")));

                int sale_cnt = object.get("OrderQty").getAsInt();
                int total_cost = parseIntSafe(jsonElementNullStr(object.get("OrderAmnt")));
                int mall_won_cost = 0;

                // Settlement amount stays 0 when the row has no SttlExpectedAmnt field.
                if (object.has("SttlExpectedAmnt")) {
                    mall_won_cost = parseIntSafe(jsonElementNullStr(object.get("SttlExpectedAmnt")));
                }
                int mall_fee = parseIntSafe(jsonElementNullStr(object.get("ServiceUseAmnt")));
                // Example: total 20000, service fee 2400 and buyer discount 1000 give supply 17600
                // and pay 19000. A delivery fee of 3000 then makes pay-plus-delivery 22000.
                int supply_cost = total_cost - mall_fee;
                int discount_price = parseIntSafe(jsonElementNullStr(object.get("BuyerDCAmnt")));
                int pay_cost = total_cost - discount_price;
                int delv_cost = parseIntSafe(deleveryfee);


                dto.setTotal_cost(String.valueOf(total_cost));
                dto.setSale_cnt(fmtInt(sale_cnt));
                dto.setSale_cost(fmtInt(sale_cost));
                dto.setMall_fee(fmtInt(mall_fee));
                dto.setSupply_cost(fmtInt(supply_cost));
                dto.setPay_cost(fmtInt(pay_cost));
                dto.setMall_won_cost(fmtInt(mall_won_cost));
                dto.setOpt_add_cost(fmtInt(opt_add_price));
                dto.setDiscount_cost(fmtInt(discount_price));
                // The nominal rate divides the fee by the order total, while the real rate divides
                // it by the amount after discount.
                dto.setRate(percentOf(mall_fee, total_cost, 2));
                dto.setReal_rate(percentOf(mall_fee, pay_cost, 2));
                dto.setDelv_cost(fmtInt(delv_cost));
                dto.setPay_cost_add_delv(fmtInt(pay_cost + delv_cost));
                dto.setExpected_add_delv(fmtInt(mall_won_cost + delv_cost));

                dtolist.add(dto);
            }
            return dtolist;
        } catch (Exception e) {
            // Any failure in any row is replaced by this fixed message, the original exception is
            // not attached, and no partial list is returned.
            throw new Exception("옥션 신규 가져오기 데이터 바인딩 중에 에러가 발생 했습니다.");
        }
    }

    // Json 핸들러2
    private List<ShopOrderMstNewDto> getJsonManager2(JsonArray jsonArray, ShopOrderMstNewDto orderDto, String orderStatus, Map<String, String> cookies) throws Exception {
        // Maps rows from the delivery, purchase-confirmed and claim searches, whose JSON uses
        // several alternate field names, so each lookup below falls back where the code checks
        // with has.
        List<ShopOrderMstNewDto> dtolist = new ArrayList<>();
        try {
            for (JsonElement ele : jsonArray) {
                ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
                dto.setBasicInfo(orderDto);
                dto.setOrder_status(orderStatus);
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setResult_code("1");
                dto.setWon_cost("0");
                dto.setMall_exp_cd("");
                dto.setBox_ea("0");
                dto.setUser_email("");
                dto.setReceive_email("");
                dto.setReceive_zipcode("");
                dto.setReceive_addr("");
                dto.setProduct_id("");

                JsonObject object = ele.getAsJsonObject();

                // Order number, label, receiver name, product id and seller code are read with
                // getAsString, so a row missing any of them fails the whole call.
                dto.setOrder_id(object.get("SiteOrderNo").getAsString());
                dto.setLabel(object.get("OrderNo").getAsString());
                dto.setPay_date(jsonElementNullStr(object.get("PayDate")));
                dto.setOrder_date(jsonElementNullStr(object.get("OrderDate")));
                // Rows with an empty order date take the payment date instead.
                if(dto.getOrder_date().equals("")){
                    dto.setOrder_date(dto.getPay_date());
                }

                String userId = "";
                // Reads BuyerID when present and BuyerId otherwise; a row with neither throws.
                if(object.has("BuyerID")){
                    userId = object.get("BuyerID").getAsString();
                }else{
                    userId = object.get("BuyerId").getAsString();
                }

                dto.setUser_id(userId);
                dto.setUser_name(jsonElementNullStr(object.get("BuyerName")));
                // Buyer phones come from BuyerHt/BuyerCp when BuyerHt exists, and from
                // BuyerInfoHt/BuyerInfoCp otherwise.
                if(object.has("BuyerHt")){
                    dto.setUser_tel(jsonElementNullStr(object.get("BuyerHt")));
                    dto.setUser_cel(jsonElementNullStr(object.get("BuyerCp")));
                }else {
                    dto.setUser_tel(jsonElementNullStr(object.get("BuyerInfoHt")));
                    dto.setUser_cel(jsonElementNullStr(object.get("BuyerInfoCp")));
                }
                dto.setReceive_name(object.get("RcverName").getAsString());
                dto.setReceive_tel(jsonElementNullStr(object.get("RcverInfoHt")));
                dto.setReceive_cel(jsonElementNullStr(object.get("RcverInfoCp")));
                dto.setMall_product_id(object.get("GoodsNo").getAsString());
                dto.setProduct_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName"))));
                dto.setP_product_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName"))));
                dto.setCompayny_goods_cd(setHtmlTagDelete(object.get("SellerMngCode").getAsString()));
                String addOption = "";
                if (object.has("AddOption")) {
                    addOption = setHtmlTagDelete(object.get("AddOption").getAsString());
                }
                String selOption = "";
                if (object.has("SelOption")) {
                    selOption = setHtmlTagDelete(object.get("SelOption").getAsString());
                }
                dto.setP_sku_value(selOption + "," + addOption);
                dto.setSku_value(selOption);
                // The cart number fills both the copy index and the payment id.
                String cartNo = jsonElementNullStr(object.get("CartNo"));
                dto.setCopy_idx(cartNo);
                dto.setEsm_payment_id(cartNo);
                dto.setDelv_msg(setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryMemo"))));

                // 운송사ID, 운송장번호
                if (object.has("DeliveryComp")) {
                    String deliveryId = jsonElementNullStr(object.get("DeliveryComp"));
                    if (deliveryId.equals("")) {
                        if (object.has("DeliveryCompCode")) {
                            deliveryId = jsonElementNullStr(object.get("DeliveryCompCode"));
                        }
                    }
                    dto.setDelivery_id(deliveryId);
                }
                if (object.has("InvoiceNo")) {
                    String invoiceNo = jsonElementNullStr(object.get("InvoiceNo"));
                    // A cell that holds an input element instead of a number is stored as an empty
                    // invoice number.
                    if (invoiceNo.contains("<input type")) {
                        invoiceNo = "";
                    }
                    dto.setInvoice_no(invoiceNo);
                }
                if (object.has("DeliveryCompNm")) {
                    dto.setDeliveryName(jsonElementNullStr(object.get("DeliveryCompNm")));
                }

                // 배송비 형태 예외처리
                String deleveryfee = "";
                String fee = "";
                // Reads DeliveryFee when present and DomstDeliveryFee otherwise; both are
                // tag-stripped before the "상세보기" check.
                if(object.has("DeliveryFee")){
                    fee = setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryFee")));
                }else {
                    fee = setHtmlTagDelete(jsonElementNullStr(object.get("DomstDeliveryFee")));
                }
                if(fee.equals("상세보기")){
                    deleveryfee = getDeliveryFee(orderDto.getShop_userid(), object.get("SiteOrderNo").getAsString(), cookies);
                }else {
                    deleveryfee = fee;
                }

                // Only the exact texts "0" and "무료" mean free delivery; every other fee text,
                // including empty, is labeled "선불".
                if(deleveryfee.equals("0") || deleveryfee.equals("무료")){
                    dto.setDelivery_method_str2("무료");
                }else{
                    dto.setDelivery_method_str2("선불");
                }

                dto.setProduct_url(ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(),"",""));

                int opt_add_price = 0;
                int sale_cost = parseIntSafe(jsonElementNullStr(object.get("SellPrice")));
                // OrderQty must be present and numeric, or getAsInt throws.
                int sale_cnt = object.get("OrderQty").getAsInt();
                int total_cost = parseIntSafe(jsonElementNullStr(object.get("OrderAmnt")));
                int supply_cost = 0;
                if(object.has("SupplyPrice")){
                    supply_cost = parseIntSafe(jsonElementNullStr(object.get("SupplyPrice")));
                }
                int mall_won_cost = 0;
                if(object.has("SttlExpectedAmnt")){
                    mall_won_cost = parseIntSafe(jsonElementNullStr(object.get("SttlExpectedAmnt")));
                }
                // The fee and discount come from supply and settlement amounts. Example: total
                // 20000, supply 18000, settlement 17000 give fee 2000, discount 1000 and pay
                // 19000. Without SupplyPrice the fee equals the total.
                int mall_fee = total_cost - supply_cost;
                int discount_price = supply_cost - mall_won_cost;
                int pay_cost = total_cost - discount_price;
                int delv_cost = parseIntSafe(deleveryfee);

                dto.setTotal_cost(String.valueOf(total_cost));
                dto.setSale_cnt(fmtInt(sale_cnt));
                dto.setSale_cost(fmtInt(sale_cost));
                dto.setMall_fee(fmtInt(mall_fee));
                dto.setSupply_cost(fmtInt(supply_cost));
                dto.setPay_cost(fmtInt(pay_cost));
                dto.setMall_won_cost(fmtInt(mall_won_cost));
                dto.setOpt_add_cost(fmtInt(opt_add_price));
                dto.setDiscount_cost(fmtInt(discount_price));
                dto.setRate(percentOf(mall_fee, total_cost, 2));
                dto.setReal_rate(percentOf(mall_fee, pay_cost, 2));
                dto.setDelv_cost(fmtInt(delv_cost));
                dto.setPay_cost_add_delv(fmtInt(pay_cost + delv_cost));
                dto.setExpected_add_delv(fmtInt(mall_won_cost + delv_cost));

                // Joins the reason and the tag-stripped detail with one space, so the value is a
                // lone space when both are empty.
                dto.setClaim_reason(jsonElementNullStr(object.get("ClaimReason")) + " " + setHtmlTagDelete(jsonElementNullStr(object.get("ClaimDetailReason"))));
                // The claim registration date is set only when the row carries ClaimRegDate; other
                // rows keep whatever setBasicInfo left.
                if (object.has("ClaimRegDate")) {
                    dto.setClaim_reg_date(jsonElementNullStr(object.get("ClaimRegDate")));
                }
                dtolist.add(dto);
            }
            return dtolist;
        } catch (Exception e) {
            // Prints the cause before replacing it with a fixed message, and no partial list is
            // returned.
            e.printStackTrace();
            throw new Exception("옥션 주문수집 도중 에러가 발생했습니다.");
        }
    }

    private String setHtmlTagDelete(String value) {
        // Removes tags built from letters only, with optional attributes and a self-closing slash.
        // Example: "<span class=\"a\">X</span><br/>" becomes "X". A tag whose name has a digit,
        // such as <h1>, is kept. A null value throws.
        return value.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
    }

    // ESM+ 주문번호 기준 배송비 조회
    private String getDeliveryFee(String sellerID, String siteOrderNo, Map<String, String> cookies) throws Exception{

        // The %% in the format writes a literal %, so the referrer's Param reads OrderNo%3D
        // followed by the order number, with the = percent-encoded.
        String refferUrl = String.format("https://www.esmplus.com/Home/SSO?id=%s&code=%s&Param=OrderNo%%3D%s", sellerID, "TDP132", siteOrderNo);
        // Asks the token endpoint for a signed address to the order-detail page, passing the
        // seller id, a menu code and the order number.
        Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/SignIn/GetCoreAuthToken")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                .data("SellerId", sellerID)
                .data("MenuCode", "TDP132")
                .data("Param", "OrderNo=" + siteOrderNo)
                .referrer(refferUrl)
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        // The body is a quoted, URL-encoded address. It is decoded first, then the quotes are
        // removed so Jsoup gets a bare URL.
        String url = URLDecoder.decode(rs.body(), "UTF-8");
        url = url.replaceAll("\"", "");

        // Pauses 1.5 seconds before loading the page, so each row needing a fee lookup adds at
        // least that much time to the collection.
        Thread.sleep(1500);

        Document doc = Jsoup.connect(url).cookies(cookies).followRedirects(true).ignoreContentType(true).get();
        // eq(2) picks the third td in the page, counting from zero. When the page has fewer cells
        // the result is empty, and the caller gets an empty fee string.
        Elements ele = doc.select("td").eq(2);

        return ele.text();
    }

}
