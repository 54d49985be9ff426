/*
 * Collects orders from the shop's seller site by scraping its HTML pages with Jsoup. CompletedLite
 * logs in once, converts the DTO's start and end dates, and hands the cookie, the dates and one
 * shared result list to getOrderLite, which picks the status fetchers to run from the DTO's
 * specific status. Each fetcher posts a list query and reads the count shown in one summary tab.
 * Only when that count is positive does it ask orderCds for the order elements and pass each one
 * to orderBind, which loads that order's detail page and appends one new DTO. Results pile up in
 * call order in the single list returned to the caller.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MelchiLiteOrderCommand extends IShopOrderMelchiCommand {

    /**
     * Created eagerly when the class loads. The class keeps no other fields, so every call on this
     * shared instance carries its state in its arguments and in the list it fills.
     */
    private static IShopOrderCommand instance = new MelchiLiteOrderCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    /**
     * Package-private, so callers outside this package go through getInstance.
     */
    MelchiLiteOrderCommand() {
    }

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {

        List<ShopOrderMstNewDto> ret_list = new ArrayList<>();
        // One login per call. The same cookie map is reused for every list request and detail
        // request below.
        Map<String, String> loginCookie = getLoginCookieLite(dto);

        String startDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
        String endDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);

        // The list is filled in place. If any fetcher throws, the orders gathered so far are lost,
        // because ret_list is then never returned.
        getOrderLite(dto, ret_list, loginCookie, startDate, endDate);
        return ret_list;
    }

    //전체 주문 건들 추출하는 function
    private void getOrderLite(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, final String startDate, final String endDate) throws Exception {
        // This is a Java string switch, so a null status throws NullPointerException. Any status
        // not listed, and also 구매확정, leaves the list empty. 통합 runs the fetchers in a fixed order,
        // so new orders come first in the result and the 03 list comes before shipping orders.
        switch (dto.getSpecificStatus()) {
            case "통합":
                getNewOrder(ret_list, loginCookie, startDate, endDate);
                getBeforeDelivery(ret_list, loginCookie, startDate, endDate);
                getShippingOrder(ret_list, loginCookie, startDate, endDate);
                getDeliveryCompletedOrder(ret_list, loginCookie, startDate, endDate);
                getCancelOrder(ret_list, loginCookie, startDate, endDate);
                getReturnOrder(ret_list, loginCookie, startDate, endDate);
                getExchangeOrder(ret_list, loginCookie, startDate, endDate);
                break;
            case "신규주문":
                getNewOrder(ret_list, loginCookie, startDate, endDate);
                break;
            case "구매확정":
                break;
            case "배송중":
                getShippingOrder(ret_list, loginCookie, startDate, endDate);
                break;
            case "배송완료":
                getDeliveryCompletedOrder(ret_list, loginCookie, startDate, endDate);
                break;
            case "취소":
                getCancelOrder(ret_list, loginCookie, startDate, endDate);
                break;
            case "반품":
                getReturnOrder(ret_list, loginCookie, startDate, endDate);
                break;
            case "교환":
                getExchangeOrder(ret_list, loginCookie, startDate, endDate);
                break;
            case "발주후주문":
                getBeforeDelivery(ret_list, loginCookie, startDate, endDate);
                break;
            default:
                break;
        }
    }

    private void getNewOrder(List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
        try {
            Map<String, String> data = new HashMap<String, String>();
            // List code 02 selects this query. getBeforeDelivery and getShippingOrder differ from
            // this method only in the code, the summary tab index and the status passed to
            // orderBind.
            dataSetting(data, startDate, endDate, "02");

            Connection.Response rs = postMelchiOrderListResponse(loginCookie, data);

            Document body = Jsoup.parseBodyFragment(rs.body());

            // The count is read from the first summary tab. If that element is missing, its text
            // is empty and parseInt throws, and the catch below turns that into the generic
            // message. A count of 0 skips the order lookup entirely.
            int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(1) > a > dl > dd").text());
            if (cnt > 0) {
                Elements odInfo = orderCds(body, loginCookie, data);

                for (Element orderCd : odInfo) {
                    // Every order found by this query is tagged with status 100.
                    orderBind(orderCd, loginCookie, ret_list, "100");
                }
            }
        }catch (Exception e){
            // The original exception is not attached, so network, parse and bind failures all
            // surface with this same message.
            throw new Exception("멜치쇼핑 LITE 주문 수집 중에 에러가 발생했습니다.");
        }
    }

    private void getBeforeDelivery(List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
        try {
            Map<String, String> data = new HashMap<String, String>();
            dataSetting(data, startDate, endDate, "03");

            Connection.Response rs = postMelchiOrderListResponse(loginCookie, data);

            Document body = Jsoup.parseBodyFragment(rs.body());

            // Uses the second summary tab, where getNewOrder uses the first. Orders from this list
            // are also tagged 100, so their status does not tell them apart from new orders.
            int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(2) > a > dl > dd").text());
            if (cnt > 0) {
                Elements odInfo = orderCds(body, loginCookie, data);

                for (Element orderCd : odInfo) {
                    orderBind(orderCd, loginCookie, ret_list, "100");
                }
            }
        }catch (Exception e){
            throw new Exception("멜치쇼핑 LITE 주문 수집 중에 에러가 발생했습니다.");
        }
    }

    /**
     * Same flow as getNewOrder, but with list type "04", the count from the fourth summary tab
     * and the orders tagged 403 (배송중).
     */
    private void getShippingOrder(List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
        try {
            Map<String, String> data = new HashMap<String, String>();
            dataSetting(data, startDate, endDate, "04");

            Connection.Response rs = postMelchiOrderListResponse(loginCookie, data);

            Document body = Jsoup.parseBodyFragment(rs.body());

            int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
            if (cnt > 0) {
                Elements odInfo = orderCds(body, loginCookie, data);

                for (Element orderCd : odInfo) {
                    orderBind(orderCd, loginCookie, ret_list, "403");
                }
            }
        }catch (Exception e){
            throw new Exception("멜치쇼핑 LITE 주문 수집 중에 에러가 발생했습니다.");
        }
    }

    private void getDeliveryCompletedOrder(List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{

    }

    private void getCancelOrder(List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{

    }

    private void getReturnOrder(List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{

    }

    private void getExchangeOrder(List<ShopOrderMstNewDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{

    }

    private void orderBind(Element orderCd, Map<String, String> cookies, List<ShopOrderMstNewDto> ret_list, String orderStatus) throws Exception{
        String orderCdparse = orderCd.attr("value");

        // The value holds codes joined by commas and is split at the last comma. For example,
        // "A1,B2,P9" gives order "A1,B2" and product "P9". A value with no comma makes
        // substring(0, -1) throw StringIndexOutOfBoundsException, which reaches the calling
        // fetcher's catch.
        String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
        String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);

        ShopOrderMstNewDto dto = new ShopOrderMstNewDto();

        try {
            // Posts both codes to the detail page. Because ignoreHttpErrors is set, an error
            // status still returns a body; that body is parsed and simply yields empty fields
            // instead of an exception.
            Connection.Response rs = Jsoup.connect("https://scm.smelchi.com/order/orderDetail")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .data("orderCd", odNo)
                    .data("productCd", prdNo)
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            Document doc = Jsoup.parseBodyFragment(rs.body());

            // reg_date is the time of collection. The order time is read from the page further
            // down.
            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            dto.setShopid("shop0106");
            dto.setShop_userid(dto.getShop_userid());
            dto.setOrder_id(odNo);
            dto.setMall_product_id(prdNo);
            dto.setOrder_status(orderStatus);

            dto.setP_product_name(doc.select("span.produc_title").text());
            // Takes the cell after the header containing 결제 완료일 and appends ":00". When no such
            // header exists, the stored order date is just ":00".
            dto.setOrder_date(doc.select("th:contains(결제 완료일)").next().text() + ":00");

            // Both product name fields read the same span, so they always hold the same text.
            dto.setProduct_name(doc.select("span.produc_title").text());

            // The DTO is added only after every field is set, so a failure above leaves nothing
            // for this order in the list.
            ret_list.add(dto);
        }catch (Exception e){
            throw e;
        }

    }
}
