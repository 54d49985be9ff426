/*
 * Syncs order statuses for a batch of known orders by logging into the shop's seller portal and
 * reading four listings: all orders, cancellations, returns and exchanges. Completed reads the
 * credentials and the date window from the first input record and gets session cookies. It then
 * runs the four listing methods in a fixed order, each appending to one shared result list. Each
 * listing method fetches a JSON grid and matches rows to input records by order id, product id and
 * option code, opening an HTML detail popup where the grid lacks a field. Input records are
 * updated in place, so the same object may appear several times in the result.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Used as a singleton: callers reach it through getInstance, and the private constructor blocks
 * other instances.
 */
public class InterParkOrderSearchCommand extends IShopOrderInterParkCommand {

    /**
     * Created eagerly when the class loads and returned by every getInstance call.
     */
    private static IShopOrderCommand instance = new InterParkOrderSearchCommand();

    public static IShopOrderCommand getInstance() {
        return InterParkOrderSearchCommand.instance;
    }

    private InterParkOrderSearchCommand() {
    }

    /**
     * Returns the records whose status was resolved, plus extra claim copies; an input record that
     * no listing matches is left out. The list must be non-empty, because credentials, shop id,
     * auth key and dates are all read from element 0 and applied to the whole batch.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orderS) throws Exception {
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        try {
            String id = orderS.get(0).getShop_userid();
            String pw = orderS.get(0).getShopPw();
            String shopcd = orderS.get(0).getShopid();
            String authKey = orderS.get(0).getAuthkey1();
            // The converted dates have every hyphen removed before they go into the query strings,
            // so a hyphen-separated date becomes a digits-only value.
            String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderS.get(0).getStartDt(), false).replaceAll("-", "");
            String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderS.get(0).getEndDt(), false).replaceAll("-", "");

            // The anonymous subclass has an empty body and is created only to call loginCookie;
            // the returned cookie map carries the session for every later request.
            IShopCommonLogin login = new IShopCommonLogin() {
            };
            Map<String, String> cookies = login.loginCookie(id, pw, shopcd, true, authKey);

            // Order matters: each later step calls setOrder_status on the same objects, and the
            // result list stores references. An entry added by allOrderList therefore shows
            // whatever status a later claim listing set last.
            allOrderList(orderS, dtolist, startdt, enddt, cookies);
            cancleList(orderS, dtolist, startdt, enddt, cookies);
            returnList(orderS, dtolist, startdt, enddt, cookies);
            exChangeList(orderS, dtolist, startdt, enddt, cookies);
        } catch (Exception e) {
            // Any failure surfaces as this one generic exception, including an empty input list, a
            // login error, an unexpected JSON shape or a missing table cell.
            throw new Exception("인터파크 상태값 가져오는중 에러가 발생 했습니다. ");
        }
        return dtolist;
    }

    /**
     * Reads exchange claims in the date window. For each matching input record it adds the record
     * itself with status 403 and a copy from clone("E02"), so every match adds two entries.
     */
    private void exChangeList(List<ShopOrderMstDto> orderS, List<ShopOrderMstDto> dtolist, String startdt, String enddt, Map<String, String> cookies) throws IOException, CloneNotSupportedException {
        // Only the first page of at most 500 rows is requested; rows past that are not read.
        Connection.Response rs = Jsoup.connect("https://ipss.interpark.com/claim/proclaimexchangeendrst.do?_method=exchangeEndRstList&_style=grid&sc.searchDate=1&sc.dateSt=" + startdt + "&sc.dateEd=" + enddt + "&" + "_search=false&nd=&rows=500&page=1&sidx=&sord=asc&sc.searchFg=&sc.searchData=")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("https://ipss.interpark.com/claim/proclaimexchangeendrst.do?_method=initial&_style=ipssPro")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        String body = rs.body();

        JsonParser jsonparser = new JsonParser();
        // The body must parse to a JSON object; the cast throws if the response is anything else,
        // such as an HTML page.
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

        // Rows come under the "bs" key; if the key is absent, get returns null and the size call
        // then throws, which Completed rewraps.
        JsonArray jsonArray = (JsonArray) jsonobject.get("bs");
        if (jsonArray.size() <= 0) {
            return;
        } else {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject object = (JsonObject) jsonArray.get(i);
                rs = Jsoup.connect("https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=" + object.get("ordclmNo").getAsString() + "&"
                + "opt_parent_seq=&ord_seq=" + object.get("ordSeq").getAsString() + "&type=")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .referrer("https://ipss.interpark.com/claim/proclaimexchangeendrst.do?_method=initial&_style=ipssPro")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                // The grid row lacks the product and option identifiers, so the detail popup for
                // that order and sequence is parsed as HTML. Its info-table cells are flattened in
                // document order.
                Document doc = Jsoup.parseBodyFragment(rs.body());
                Elements tables = doc.select(".ta_info");
                Elements tds = tables.select("tr >td");
                // Cell 25 is expected to hold text shaped like product(option), split at the
                // parentheses. For "12345(A01)", mallid is "12345" and expid is "A01"; text
                // without both parentheses makes substring throw.
                String code = tds.get(25).text();
                String orderid = object.get("ordclmNo").getAsString();
                String mallid = code.substring(0, code.indexOf("("));
                String expid = code.substring(code.indexOf("(") + 1, code.indexOf(")"));

                // One row can match several input records if they share order id, product id and
                // option code; each of them is updated and added.
                for (ShopOrderMstDto dto : orderS) {
                    if (dto.getOrder_id().equals(orderid)
                            && dto.getMall_product_id().equals(mallid)
                            && dto.getMall_exp_cd().equals(expid)) {
                        dto.setOrder_status("403");
                        dto.setResult_code("1");
                        ShopOrderMstDto temp = dto.clone("E02");
                        dtolist.add(dto);
                        dtolist.add(temp);
                    }
                }
            }
        }
    }


    /**
     * Reads return claims the same way as exchanges, with different grid and referrer URLs. Each
     * match adds the record with status R02 and a clone whose order date is the claim's inbound
     * date.
     */
    private void returnList(List<ShopOrderMstDto> orderS, List<ShopOrderMstDto> dtolist, String startdt, String enddt, Map<String, String> cookies) throws IOException, CloneNotSupportedException {
        Connection.Response rs = Jsoup.connect("https://ipss.interpark.com/claim/proclaimomrtnprdrst.do?_method=OMRtnPrdRstList&_style=grid&sc.searchDate=1&sc.dateSt=" + startdt + "&sc.dateEd=" + enddt + "&_search=false&"
        + "nd=&rows=500&page=1&sidx=&sord=asc&sc.searchFg=&sc.searchData=")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("https://ipss.interpark.com/claim/proclaimomrtnprdrst.do?_method=initial&_style=ipssPro")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        String body = rs.body();

        JsonParser jsonparser = new JsonParser();
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

        JsonArray jsonArray = (JsonArray) jsonobject.get("bs");
        if (jsonArray.size() <= 0) {
            return;
        } else {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject object = (JsonObject) jsonArray.get(i);
                rs = Jsoup.connect("https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=" + object.get("ordclmNo").getAsString() + "&"
                + "opt_parent_seq=&ord_seq=" + object.get("ordSeq").getAsString() + "&type=")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .referrer("https://ipss.interpark.com/claim/proclaimomrtnprdrst.do?_method=initial&_style=ipssPro")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                Document doc = Jsoup.parseBodyFragment(rs.body());
                Elements tables = doc.select(".ta_info");
                Elements tds = tables.select("tr >td");
                // Same product(option) parsing as the exchange listing; a change in the popup
                // layout affects all three claim methods alike.
                String code = tds.get(25).text();
                String orderid = object.get("ordclmNo").getAsString();
                String mallid = code.substring(0, code.indexOf("("));
                String expid = code.substring(code.indexOf("(") + 1, code.indexOf(")"));

                for (ShopOrderMstDto dto : orderS) {
                    if (dto.getOrder_id().equals(orderid)
                            && dto.getMall_product_id().equals(mallid)
                            && dto.getMall_exp_cd().equals(expid)) {
                        dto.setOrder_status("R02");
                        dto.setResult_code("1");
                        ShopOrderMstDto temp = dto.clone("R02");
                        // claimInwhDtsStrFormat has its slashes replaced with hyphens, so a
                        // slash-separated date becomes hyphen-separated before it is set as the
                        // copy's order date.
                        temp.setOrder_date(object.get("claimInwhDtsStrFormat").getAsString().replace("/", "-"));
                        dtolist.add(dto);
                        dtolist.add(temp);
                    }
                }
            }
        }
    }


    /**
     * Reads cancellations; each matching record gets status C02 and is added together with a C02
     * clone whose order date is cnclApprDt from the grid row, copied unchanged.
     */
    private void cancleList(List<ShopOrderMstDto> orderS, List<ShopOrderMstDto> dtolist, String startdt, String enddt, Map<String, String> cookies) throws IOException, CloneNotSupportedException {
        // Unlike the return and exchange listings, this grid filters with sc.strDt, sc.endDt and
        // date type 2, the same parameter names allOrderList uses.
        Connection.Response rs = Jsoup.connect("https://ipss.interpark.com/order/ProOrderCancelList.do?_method=list&_style=grid&sc.dateTp=2&sc.strDt=" + startdt +
        "&sc.endDt=" + enddt + "&" + "_search=false&nd=&rows=500&page=1&sidx=&sord=asc&sc.searchTp=&sc.searchNm=")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("https://ipss.interpark.com/order/ProOrderCancelList.do?_method=initial&_style=ipssPro")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        String body = rs.body();

        JsonParser jsonparser = new JsonParser();
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

        JsonArray jsonArray = (JsonArray) jsonobject.get("bs");
        if (jsonArray.size() <= 0) {
            return;
        } else {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject object = (JsonObject) jsonArray.get(i);
                // The popup is requested with only the order number; opt_parent_seq and ord_seq
                // are left empty.
                rs = Jsoup.connect("https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=" + object.get("ordclmNo").getAsString() + "&"
                + "opt_parent_seq=&ord_seq=&type=")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .referrer("https://ipss.interpark.com/claim/proclaimomrtnprdrst.do?_method=initial&_style=ipssPro")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .execute();

                Document doc = Jsoup.parseBodyFragment(rs.body());
                Elements tables = doc.select(".ta_info");
                Elements tds = tables.select("tr >td");
                String code = "";
                // When exactly 56 cells are found, the product(option) text is read from index 26;
                // otherwise it is read from index 25, as on the return and exchange pages.
                if (tds.size() == 56){
                    code = tds.get(26).text();
                }else {
                    code = tds.get(25).text();
                }
                String orderid = object.get("ordclmNo").getAsString();
                String mallid = code.substring(0, code.indexOf("("));
                String expid = code.substring(code.indexOf("(") + 1, code.indexOf(")"));

                for (ShopOrderMstDto dto : orderS) {
                    if (dto.getOrder_id().equals(orderid)
                            && dto.getMall_product_id().equals(mallid)
                            && dto.getMall_exp_cd().equals(expid)) {
                        dto.setOrder_status("C02");
                        dto.setResult_code("1");
                        ShopOrderMstDto temp = dto.clone("C02");
                        temp.setOrder_date(object.get("cnclApprDt").getAsString());
                        dtolist.add(dto);
                        dtolist.add(temp);
                    }
                }
            }
        }
    }

    /**
     * Sets a current status on every input record found in the full order listing. Only matching
     * rows trigger a detail request, and each match is added exactly once here.
     */
    private void allOrderList(List<ShopOrderMstDto> orderS, List<ShopOrderMstDto> dtolist, String startdt, String enddt, Map<String, String> cookies) throws IOException {
        // The hour bounds 00 and 23 extend the window to whole days, and sc.ordclmStat=all with
        // sc.claimStat=all asks for every order and claim state.
        Connection.Response rs = Jsoup.connect("https://ipss.interpark.com/order/ProOrderStatusList.do?_method=list&_style=grid&_search=false&nd=&rows=500&page=1&sidx=&sord=asc&" +
        "sc.dateTp=2&sc.strDt=" + startdt + "&sc.strHour=00&sc.endDt=" + enddt + "&sc.endHour=23&sc.ordclmStat=all&sc.searchTp=&sc.searchNm=&sc.claimStat=all&flag=ko")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("https://ipss.interpark.com/order/ProOrderStatusList.do?_method=initial&_style=ipssPro")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        String body = rs.body();

        JsonParser jsonparser = new JsonParser();
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

        JsonArray jsonArray = (JsonArray) jsonobject.get("bs");
        if (jsonArray.size() <= 0) {
            return;
        } else {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject object = (JsonObject) jsonArray.get(i);
                // Here the grid row itself carries the product number and option code, so matching
                // happens before any detail page is fetched.
                String orderid = object.get("ordclmNo").getAsString();
                String mallid = object.get("prdNo").getAsString();
                String expid = object.get("prdCd").getAsString();

                for (ShopOrderMstDto dto : orderS) {
                    if (dto.getOrder_id().equals(orderid)
                            && dto.getMall_product_id().equals(mallid)
                            && dto.getMall_exp_cd().equals(expid)) {
                        // The detail request passes the row's optParentSeq and ordSeq, which the
                        // claim methods send empty or only partly.
                        rs = Jsoup.connect("https://ipss.interpark.com/order/OrderDetailInfoPopup.do?_method=initial&_style=ipssPro&ordclm_no=" + dto.getOrder_id() + "&" +
                        "opt_parent_seq=" + object.get("optParentSeq").getAsString() + "&ord_seq=" + object.get("ordSeq").getAsString() + "&type=")
                                .cookies(cookies)
                                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                .referrer("https://ipss.interpark.com/order/ProOrderStatusList.do?_method=initial&_style=ipssPro")
                                .method(Connection.Method.GET)
                                .ignoreContentType(true)
                                .followRedirects(true)
                                .execute();

                        Document doc = Jsoup.parseBodyFragment(rs.body());
                        Elements tables = doc.select(".ta_info");
                        Elements tds = tables.select("tr >td");
                        // Cells 51 to 54 are checked in this order and the first containing "Y"
                        // wins: 51 or 52 gives C01, 53 gives R01, 54 gives E01. A page with fewer
                        // than 55 cells throws here.
                        if (tds.get(51).text().contains("Y")) {
                            dto.setOrder_status("C01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        } else if (tds.get(52).text().contains("Y")) {
                            dto.setOrder_status("C01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        } else if (tds.get(53).text().contains("Y")) {
                            dto.setOrder_status("R01");
                            dto.setResult_code("1");
                            dtolist.add(dto);
                        } else if (tds.get(54).text().contains("Y")) {
                            dto.setOrder_status("E01");
                            dto.setResult_code("1");
                            dtolist.add(dto);

                        } else {
                            // When no flag cell holds "Y", an empty clmreqCnt sends the ordprdStat
                            // label through getStatus; any other value, even "0", yields C01.
                            if (object.get("clmreqCnt").getAsString().equals("")) {
                                dto.setOrder_status(getStatus(object.get("ordprdStat").getAsString()));
                                dto.setResult_code("1");
                                dtolist.add(dto);
                            } else {
                                dto.setOrder_status("C01");
                                dto.setResult_code("1");
                                dtolist.add(dto);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a product status label from the order grid to a status code; 발송완료 and 배송완료 both give
     * 403, and 발송준비중 and 신규주문확인요청 both give 100.
     */
    private String getStatus(String statusText) {
        String value = "";

        switch (statusText) {
            case "구매확정":
                value = "410";
                break;
            case "발송완료":
            case "배송완료":
                value = "403";
                break;
            case "발송준비중":
            case "신규주문확인요청":
                value = "100";
                break;
        }

        // A label not listed above returns the empty string, and allOrderList stores that empty
        // status on the record as is.
        return value;
    }

}
