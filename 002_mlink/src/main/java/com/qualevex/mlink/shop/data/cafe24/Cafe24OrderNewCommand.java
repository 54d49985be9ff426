/*
 * Collects orders from a shop's Cafe24 admin pages using jsoup and turns them into ShopOrderMstDto
 * rows. Completed reads the first request DTO, converts its date range, obtains login cookies, and
 * then runs one of two searches: a claim search (cancel, exchange or return page) or the general
 * order list filtered by status codes. Each search posts the admin form and returns order ids; the
 * claim searches drop repeated ids. Each id's detail page is then fetched, and every product row
 * is parsed by CSS selectors and fixed cell and child positions. The singleton's isBasic field is
 * set in each Completed call and read later by setOrderStatus and getStatus, so those must run
 * after it within the same call.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

/**
 * Singleton: the private constructor and the static instance mean every caller shares one object,
 * including its mutable isBasic field.
 */
class Cafe24OrderNewCommand extends IShopOrderCafe24Command {
    /**
     * Created eagerly when the class loads. getInstance hands out this same object on every call.
     */
    private static IShopOrderCommand instance = new Cafe24OrderNewCommand();
    boolean flag;


    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private Cafe24OrderNewCommand() {
    }
    /**
     * True when the request has no specific status (null or ""). setOrderStatus uses it to choose
     * the status codes to send, and getStatus uses it to choose the code for 구매확정. Each Completed
     * call overwrites it.
     */
    private boolean isBasic = false;

    /**
     * Only param.get(0) supplies the dates, shop and status; the whole list goes to
     * getLoginCookie. An empty list makes get(0) throw IndexOutOfBoundsException. The result may
     * be empty but is never null.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        try {
            List<ShopOrderMstDto> retList = new ArrayList<>();
            ShopOrderMstDto dto = param.get(0);
            // Later code slices these strings at fixed positions (year 0-4, month 5-7, day 8-10).
            // The converted form must therefore be at least ten characters in that layout, or
            // substring throws.
            String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
            String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
            Map<String, String> cookies = getLoginCookie(param);
            // This must be set before newOrder or a detail fetch runs, because setOrderStatus and
            // getStatus read the field rather than a parameter.
            isBasic = (dto.getSpecificStatus() == null) || (dto.getSpecificStatus().equals(""));

            //클레임
            if (!isBasic) {
                // Only these three statuses take the claim path. Any other non-empty status falls
                // through to the order search, where setOrderStatus may add no status code at all.
                List<String> statusList = Arrays.asList("취소", "교환", "반품");
                if (statusList.contains(dto.getSpecificStatus())) {
                    getClaimList(dto, start, end, cookies, retList);
                    return retList;
                }
            }
            List<String> orderNoList = newOrder(dto, start, end, cookies);

            // An empty search result skips the detail fetches, so retList is returned empty.
            if (orderNoList.size() > 0) {
                getOrderList(dto, retList, cookies, orderNoList);
            }

            return retList;
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Posts the all-orders search form for the date range in one request that asks for up to 500
     * rows. No further pages are requested. Ids come back in page order and are not deduplicated
     * here.
     */
    private List<String> newOrder(ShopOrderMstDto dto, String start, String end, Map<String, String> cookies) throws Exception {
        List<String> orderNoList = new ArrayList<>();
        // The shop user id becomes the subdomain of the admin host. The same URL is sent as the
        // referrer below.
        String url = "https://" + dto.getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/order_list.php";
        Connection conn = Jsoup.connect(url);
        // Each date is sent both whole and split into year, month and day fields. Repeated keys
        // such as MSK[] are appended as separate form entries in call order.
        conn.cookies(cookies)
                .data("realclick", "T").data("tabclick", "F").data("queryString", "").data("navi_hide", "").data("searchPage", "AllOrder").data("menu_no", "74").data("sSearchDetailView", "F").data("searched_shop_no", "1")
                .data("sIsBusanCallCenter", "").data("sOrderSearchLimit", "F").data("sOrderSearchLimitWhole", "F").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "").data("searchTimeUsed", "F").data("bExistColdData", "")
                .data("MSK[]", "order_id").data("MSV[]", "")
                .data("date_type", "order_date").data("start_date", start).data("btnDate", "").data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end)
                .data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today", YDMATimeUtil.getCurrentDateScheduler()).data("product_search_type", "product_name")
                .data("order_product_text", "").data("order_product_no", "").data("find_option", "product_no");
        // The status filter entries are added between the fixed fields. With isBasic false and an
        // unrecognised status, no orderStatus[] entry is sent.
        setOrderStatus(conn,dto.getSpecificStatus());
        conn.data("orderStatusNotPayCancel", "N").data("orderStatusCancel", "N").data("orderStatusExchange", "N").data("orderStatusReturn", "N").data("orderStatusRefund", "N")
                .data("orderStatusPayment", "all").data("memberType", "1").data("shipment_type", "all").data("paystandard", "choice").data("product_total_price1", "").data("product_total_price2", "").data("item_count_start", "").data("item_count_end", "")
                .data("paymethodType", "A").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "").data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000")
                .data("radio11", "on").data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500")
                .referrer(url)
                .method(Connection.Method.POST).followRedirects(true)
                .ignoreContentType(true);

        Connection.Response rs = conn.execute();
        // The response is parsed as a body fragment whatever its content type, because
        // ignoreContentType is set above.
        Document doc = Jsoup.parseBodyFragment(rs.body());
        Elements ele = doc.select("#searchResultList");
        Elements datas = ele.select("table");
        // Each table under #searchResultList is treated as one order. The id comes from its
        // tbody's order_id attribute, and attr returns "" when no tbody carries it, so such tables
        // are skipped.
        for (int i = 0; i < datas.size(); i++) {
            String orderno = datas.get(i).select("tbody").attr("order_id");
            if (!orderno.equals("")) {
                orderNoList.add(orderno);
            }

        }
        return orderNoList;
    }

    /**
     * With isBasic, four codes are always sent. Otherwise the Korean status picks one or two
     * codes, and an unknown status adds none. The switch would throw on null, but isBasic false
     * means Completed saw a non-null, non-empty status on the same dto.
     */
    private void setOrderStatus(Connection conn, String specificStatus) {
        if (isBasic) {
            conn.data("orderStatus[]", "N10")
                    .data("orderStatus[]", "N20")
                    .data("orderStatus[]", "N21")
                    .data("orderStatus[]", "N22");
        } else {
            switch (specificStatus) {
                case "신규주문":
                    conn.data("orderStatus[]", "N10");
                    break;
                case "발주후주문":
                    conn.data("orderStatus[]", "N20");
                    conn.data("orderStatus[]","N21");
                    break;
                case "구매확정":
                    conn.data("orderStatus[]", "N50");
                    break;
                case "배송완료":
                    conn.data("orderStatus[]", "N40");
                    break;
                case "배송중":
                    conn.data("orderStatus[]", "N30");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Removes tags whose name is letters only and whose optional first attribute name is letters
     * followed by '=', keeping the text between tags. For example, "<span class=\"x\">A</span>"
     * gives "A". A tag such as <h1>, or one whose first attribute contains a hyphen, is left in
     * place.
     */
    public String removeTag(String html) throws Exception {
        return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
    }

    /**
     * Fetches each order's detail page with the login cookies and turns every product row of its
     * order table into one dto. An order with several lines yields several dtos that repeat the
     * same order-level values: date, orderer, recipient, payment total and delivery method.
     */
    private void getOrderList(ShopOrderMstDto ordDto, List<ShopOrderMstDto> retList, Map<String, String> cookies, List<String> orderNoList) throws Exception {
        // String.format fills the shop user id first and the order id second.
        String urlTemplate = "https://%s.cafe24.com/admin/php/s_new/order_detail.php?order_id=%s&menu_no=2057";

        String userId = ordDto.getShop_userid();

        for (String orderno : orderNoList) {
            // Any exception while reading this order is passed on to the caller and ends the
            // collection.
            try {
                Document ordDtl = Jsoup.connect(String.format(urlTemplate, userId, orderno)).cookies(cookies).get();
                Elements hiddens = ordDtl.select("input[type=hidden]");
                // Cells are read by index from each row: 1 item number, 3 product and options, 4
                // quantity, 5 sale price, 6 total, 8 delivery, 9 status and label. An index past
                // the row's end throws and ends the whole collection.
                Elements e_orders = ordDtl.select("#tabNumber > div.mBoard.typeOrder.gScroll.gCellSingle > table > tbody> tr");
                Elements payment = ordDtl.select(".detailView");
                Elements orderer = ordDtl.select("#QA_detail4 > div.mBoard > table > tbody > tr");
                Elements Recipient = ordDtl.select("#QA_detail5 > div.mBoard > table > tbody > tr");

                for (int j = 0; j < e_orders.size(); j++) {
                    ShopOrderMstDto dto = new ShopOrderMstDto();
                    // Uses the second child node of the second cell, serialised and stripped of
                    // tags, as mall_exp_cd. Whitespace text nodes count as children, so the
                    // position depends on the page markup.
                    String orderNoSeq = removeTag(String.valueOf(e_orders.get(j).select("td").get(1).childNode(1)));
                    String optionName = removeTag(String.valueOf(e_orders.get(j).select("td").get(3).select(".productDisplay>li")));
                    // The status link text is mapped to a code through getStatus. Unknown text
                    // becomes "".
                    dto.setOrder_status(removeTag(getStatus(e_orders.get(j).select("td").get(9).selectFirst("a").text())));
                    dto.setMall_exp_cd(orderNoSeq);
                    dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                    // Takes the fourth child node of the second .detail element. The value starts
                    // two characters after the first colon, so "label: value" gives "value". Text
                    // without a colon would only lose its first character.
                    String orderdate = removeTag(ordDtl.select(".detail").get(1).childNode(3).toString());
                    dto.setOrder_date(orderdate.substring(orderdate.indexOf(":") + 2));
                    dto.setShopid(ordDto.getShopid());
                    dto.setShop_userid(userId);
                    // Both name fields get the full text of the first .productDisplay element.
                    // That text includes the option list items also stored as the sku value.
                    dto.setP_product_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());
                    dto.setProduct_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());
                    dto.setP_sku_value(optionName);
                    dto.setOrder_id(orderno);
                    dto.setSale_cnt(e_orders.get(j).select("td").get(4).text());
                    // Elements.attr returns the value from the first matched element that carries
                    // product_no, or "" when none does. The two ids can therefore come from
                    // different elements of the same cell.
                    dto.setMall_product_id(e_orders.get(j).select("td").get(3).select(".eProductFrontView").attr("product_no"));
                    dto.setProduct_id(e_orders.get(j).select("td").get(3).select("a").attr("product_no"));
                    dto.setCopy_idx("");
                    dto.setWon_cost("0");
                    dto.setMall_won_cost("0");
                    // Only commas are removed here, unlike the digit extraction used for the
                    // delivery cost.
                    dto.setSale_cost(e_orders.get(j).select("td").get(5).text().replace(",", ""));
                    // Commas are removed and the first run of digits is kept, so "3,000원" gives
                    // "3000". Text without digits, such as free shipping, gives "0".
                    dto.setDelv_cost(e_orders.get(j).select("td").get(8).text().replace(",", "").replaceAll("^\\D*(\\d*).*$", "$1").replaceAll("^$", "0"));
                    dto.setTotal_cost(e_orders.get(j).select("td").get(6).text().replace(",", ""));
                    // The third item of the .total list is the order-level payment amount, so
                    // every row of the order repeats it.
                    dto.setPay_cost(payment.select(".total > li").get(2).select("span").text().replace(",", ""));
                    dto.setBox_ea("0");
                    // The orderer cell is read as "name (id)": the id is taken between the last
                    // parentheses, and the name is everything before the first "(" minus one
                    // character. "A (b)" gives id "b" and name "A". Text without parentheses makes
                    // substring throw.
                    String orderid = orderer.get(0).select("td").text();
                    dto.setUser_id(orderid.substring(orderid.lastIndexOf("(") + 1, orderid.lastIndexOf(")")).trim());
                    dto.setUser_name(orderid.substring(0, orderid.indexOf("(") - 1).trim());
                    // Contact fields come from hidden inputs by name. Elements.val() gives "" when
                    // the input is absent, so trim never sees null.
                    dto.setUser_tel(hiddens.select("input[name=o_phone1]").val().trim());
                    dto.setUser_cel(hiddens.select("input[name=o_phone2]").val().trim());
                    dto.setUser_email(hiddens.select("input[name=o_email]").val().trim());
                    // The recipient name is the first child of the fourth child node of the second
                    // recipient row. Like the other positional reads, it breaks if the markup's
                    // whitespace or structure changes.
                    dto.setReceive_name(Recipient.get(1).childNodes().get(3).childNodes().get(0).toString().trim());
                    dto.setReceive_tel(hiddens.select("input[name=r_phone1]").val().trim());
                    dto.setReceive_cel(hiddens.select("input[name=r_phone2]").val().trim());
                    dto.setDelv_msg(Recipient.select("#DeliveryMemo").text());
                    dto.setDelivery_id("");
                    dto.setInvoice_no("");
                    // The label is the value of the hidden nom_no[] input in the status cell.
                    dto.setLabel(e_orders.get(j).select("td").get(9).select("input[name=nom_no[]]").val());
                    dto.setCompno(ordDto.getCompno());
                    // The second span of the first .bill block is compared exactly. Only the text
                    // "0" sets 선불, and any other text, including formatted numbers, leaves the
                    // field blank.
                    String delv = payment.select(".bill").get(0).select("span").get(1).text();
                    if (!delv.equals("0")) {
                        dto.setDelivery_method_str2("");
                    } else {
                        dto.setDelivery_method_str2("선불");
                    }
                    dto.setReceive_email("");
                    // The third colspan=3 cell holds "(zip) address". The zip is taken between the
                    // first "(" and the first ")", and the address starts two characters after
                    // that ")". "(Z) S" gives zip "Z" and address "S".
                    String addr = Recipient.select("td[colspan=3]").get(2).text();
                    dto.setReceive_zipcode(addr.substring(addr.indexOf("(") + 1, addr.indexOf(")")));
                    dto.setReceive_addr(addr.substring(addr.indexOf(")") + 2));
                    dto.setAuthkey1(ordDto.getAuthkey1());
                    dto.setResult_code("1");
                    retList.add(dto);
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }


    /**
     * Maps the admin's status text to stored codes. Several preparation states share "100", and
     * 입금전 or any unlisted text gives "". 구매확정 gives "410" when the request named no status and
     * "901" when it named one, which makes the result depend on the current Completed call.
     */
    private String getStatus(String status) {
        switch (status) {
            case "입금전":
                return "";
            case "배송준비중":
                return "100";
            case "배송보류":
                return "100";
            case "상품준비중":
                return "100";
            case "배송대기":
                return "100";
            case "배송중":
                return "403";
            case "배송완료":
                return "410";
            case "구매확정":
                if (this.isBasic) {
                    return "410";
                } else {
                    return "901";
                }

        }
        return "";
    }

    /**
     * Runs the search that matches the requested claim status, then loads the details of the ids
     * it finds. Completed calls it only for the three listed statuses, so the default branch adds
     * nothing.
     */
    private void getClaimList(ShopOrderMstDto dto, String start, String end, Map<String, String> cookies, List<ShopOrderMstDto> retList) throws Exception {
        switch (dto.getSpecificStatus()) {
            case "취소":
                List<String> orderNoList = cancel(dto, start, end, cookies);
                if (orderNoList.size() > 0) {
                    getClaimOrderList(dto, retList, cookies, orderNoList);
                }
                break;
            case "교환":
                List<String> orderLists = exChange(dto, start, end, cookies);
                if (orderLists.size() > 0) {
                    getClaimOrderList(dto, retList, cookies, orderLists);
                }
                break;
            case "반품":
                List<String> orderList = ordReturn(dto, start, end, cookies);
                if (orderList.size() > 0) {
                    getClaimOrderList(dto, retList, cookies, orderList);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Posts the return search with a fixed set of return status codes and up to 500 rows. Unlike
     * the other searches in this class, it sends an explicit browser user agent.
     */
    private List<String> ordReturn(ShopOrderMstDto dto, String start, String end, Map<String, String> cookies) throws Exception {
        List<String> orderNoList = new ArrayList<>();
        Connection.Response rs = Jsoup.connect("https://" + dto.getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/order_returns.php")
                .cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                .data("date_type", "order_date").data("start_date", start).data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end)
                .data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today", YDMATimeUtil.getCurrentDateScheduler())
                .data("realclick", "T").data("tabclick", "F").data("queryString", "").data("tabStatus", "all").data("cs_type", "return")
                .data("searchPage", "order_returns").data("menu_no", "78").data("sSearchDetailView", "F").data("searched_shop_no", "1").data("sIsBusanCallCenter", "")
                .data("sOrderSearchLimit", "").data("sOrderSearchLimitWhole", "").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "")
                .data("searchTimeUsed", "F").data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", "").data("orderStatus[]", "all").data("orderStatus[]", "RR").data("orderStatus[]", "RD")
                .data("orderStatus[]", "RB").data("orderStatus[]", "RS").data("orderStatus[]", "RC").data("orderStatus[]", "RW").data("product_search_type", "product_name").data("order_product_text", "")
                .data("order_product_no", "").data("find_option", "product_no").data("memberType", "1").data("ShipCompanyId", "all").data("PostExpressReturn", "all")
                .data("shipment_type", "all").data("paystandard", "choice").data("paymethodType", "A").data("product_total_price1", "").data("product_total_price2", "")
                .data("item_count_start", "").data("item_count_end", "").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "")
                .data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000").data("radio11", "on")
                .data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500")
                .referrer("https://" + dto.getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/order_returns.php").method(Connection.Method.POST)
                .followRedirects(true).ignoreContentType(true).execute();

        Document doc = Jsoup.parseBodyFragment(rs.body());
        // Ids are read from the hidden order_id[] input in each row, not from the tbody attribute
        // that newOrder uses.
        Elements ele = doc.select("#QA_returnReturn2");
        Elements datas = ele.select("tbody > tr");
        for (int i = 0; i < datas.size(); i++) {
            // Rows without an order_id[] input give "" and are skipped. Ids are kept once, in page
            // order.
            String orderno = datas.get(i).select("input[name=order_id[]]").val();
            if (!orderno.equals("") && !orderNoList.contains(orderno)) {
                orderNoList.add(orderno);
            }
        }
        return orderNoList;
    }

    /**
     * Posts the exchange search to the /s/ path rather than /s_new/ and reads rows from
     * #QA_returnExchange2. Duplicate and empty ids are dropped as in ordReturn.
     */
    private List<String> exChange(ShopOrderMstDto dto, String start, String end, Map<String, String> cookies) throws Exception {
        List<String> orderNoList = new ArrayList<>();
        Connection.Response rs = Jsoup.connect("https://" + dto.getShop_userid() + ".cafe24.com/admin/php/shop1/s/order_change.php")
                .cookies(cookies)
                .data("date_type", "order_date").data("start_date", start).data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end)
                .data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today", YDMATimeUtil.getCurrentDateScheduler())
                .data("realclick", "T").data("tabclick", "F").data("queryString", "").data("tabStatus", "all").data("cs_type", "exchange")
                .data("searchPage", "order_change").data("menu_no", "77").data("sSearchDetailView", "F").data("searched_shop_no", "1").data("sIsBusanCallCenter", "")
                .data("sOrderSearchLimit", "").data("sOrderSearchLimitWhole", "").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "")
                .data("searchTimeUsed", "F").data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", "").data("orderStatus[]", "all").data("orderStatus[]", "ER").data("orderStatus[]", "ED")
                .data("orderStatus[]", "EC").data("orderStatus[]", "ES").data("orderStatus[]", "EW").data("product_search_type", "product_name").data("order_product_text", "")
                .data("order_product_no", "").data("find_option", "product_no").data("ShipCompanyId", "all").data("PostExpressReturn", "all").data("memberType", "1")
                .data("shipment_type", "all").data("paystandard", "choice").data("product_total_price1", "").data("product_total_price2", "")
                .data("item_count_start", "").data("item_count_end", "").data("paymethodType", "A").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A")
                .data("main_search", "").data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000").data("radio11", "on")
                .data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500")
                .referrer("https://" + dto.getShop_userid() + ".cafe24.com/admin/php/shop1/s/order_change.php").method(Connection.Method.POST)
                .followRedirects(true).ignoreContentType(true).execute();

        Document doc = Jsoup.parseBodyFragment(rs.body());
        Elements ele = doc.select("#QA_returnExchange2");
        Elements datas = ele.select("tbody > tr");
        for (int i = 0; i < datas.size(); i++) {
            String orderno = datas.get(i).select("input[name=order_id[]]").val();
            if (!orderno.equals("") && !orderNoList.contains(orderno)) {
                orderNoList.add(orderno);
            }
        }
        return orderNoList;
    }

    /**
     * Posts the cancel search and reads order ids from the rows of #searchResultList. It applies
     * the same skipping of empty and repeated ids as the other claim searches.
     */
    private List<String> cancel(ShopOrderMstDto dto, String start, String end, Map<String, String> cookies) throws Exception {
        List<String> orderNoList = new ArrayList<>();
        Connection.Response rs = Jsoup.connect("https://" + dto.getShop_userid() + ".cafe24.com/admin/php/shop1/s/order_cancel.php")
                .cookies(cookies)
                .data("realclick", "T").data("tabclick", "F").data("queryString", "").data("tabStatus", "all").data("searchPage", "order_cancel").data("menu_no", "76").data("sSearchDetailView", "F")
                .data("searched_shop_no", "1").data("sIsBusanCallCenter", "").data("sOrderSearchLimit", "").data("sOrderSearchLimitWhole", "").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "")
                .data("searchTimeUsed", "F").data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", "")
                .data("date_type", "order_date").data("start_date", start).data("btnDate", "").data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end)
                .data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today", YDMATimeUtil.getCurrentDateScheduler()).data("product_search_type", "product_name")
                .data("order_product_text", "").data("order_product_no", "").data("find_option", "product_no").data("orderStatus[]", "all").data("orderStatus[]", "CR").data("orderStatus[]", "CD").data("orderStatus[]", "CC")
                .data("memberType", "1").data("shipment_type", "all").data("paystandard", "choice").data("product_total_price1", "").data("product_total_price2", "").data("item_count_start", "").data("item_count_end", "")
                .data("paymethodType", "A").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "").data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000")
                .data("radio11", "on").data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500").referrer("https://" + dto.getShop_userid() + ".cafe24.com/admin/php/shop1/s/order_cancel.php")
                .method(Connection.Method.POST).followRedirects(true).ignoreContentType(true).execute();

        Document doc = Jsoup.parseBodyFragment(rs.body());
        Elements ele = doc.select("#searchResultList");
        Elements datas = ele.select("tbody > tr");
        for (int i = 0; i < datas.size(); i++) {
            String orderno = datas.get(i).select("input[name=order_id[]]").val();
            if (!orderno.equals("") && !orderNoList.contains(orderno)) {
                orderNoList.add(orderno);
            }
        }
        return orderNoList;
    }

    /**
     * Builds dtos from the same detail page as getOrderList, but reads the product rows from a tab
     * chosen by the claim status. Status text is stored as shown on the page rather than mapped
     * through getStatus, and the delivery cost is computed rather than read.
     */
    private void getClaimOrderList(ShopOrderMstDto ordDto, List<ShopOrderMstDto> retList, Map<String, String> cookies, List<String> orderNoList) throws Exception {
        String urlTemplate = "https://%s.cafe24.com/admin/php/s_new/order_detail.php?order_id=%s&menu_no=2057";
        String userId = ordDto.getShop_userid();
        // 취소 reads #tabCancel, 교환 reads #tabReturn with the shifted layout, and 반품 reads
        // #tabExchange. The same isReturn flag then drives every column choice below.
        String tab = "";
        // When true, every product column sits one cell further right: item number 1 instead of 0,
        // product 3 instead of 2, quantity 4 instead of 3, price 5 instead of 4, status 8 instead
        // of 7.
        boolean isReturn = false;
        switch (ordDto.getSpecificStatus()) {
            case "취소":
                tab = "#tabCancel";
                break;
            case "교환":
                tab = "#tabReturn";
                isReturn = true;
                break;
            case "반품":
                tab = "#tabExchange";
                break;
            default:
                break;
        }
        for (String orderno : orderNoList) {
            // As in getOrderList, one failing row is passed on to the caller and ends the
            // collection.
            try {
                Document ordDtl = Jsoup.connect(String.format(urlTemplate, userId, orderno)).cookies(cookies).get();
                Elements hiddens = ordDtl.select("input[type=hidden]");
                Elements e_orders = ordDtl.select(tab + " > div.mBoard.typeOrder.gScroll.gCellSingle > table > tbody> tr");
                Elements payment = ordDtl.select(".detailView");
                Elements orderer = ordDtl.select("#QA_detail4 > div.mBoard > table > tbody > tr");
                Elements Recipient = ordDtl.select("#QA_detail5 > div.mBoard > table > tbody > tr");
                for (int j = 0; j < e_orders.size(); j++) {
                    ShopOrderMstDto dto = new ShopOrderMstDto();
                    String orderNoSeq = isReturn ?removeTag(String.valueOf(e_orders.get(j).select("td").get(1).childNode(1))) :
                            removeTag(String.valueOf(e_orders.get(j).select("td").get(0).childNode(1)));
                    dto.setMall_exp_cd(orderNoSeq);
                    String status = isReturn ? removeTag(e_orders.get(j).select("td").get(8).selectFirst("a").text())
                            :removeTag(e_orders.get(j).select("td").get(7).selectFirst("a").text());
                    dto.setOrder_status(status);
                    dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                    String orderdate = removeTag(ordDtl.select(".detail").get(1).childNode(3).toString());
                    dto.setOrder_date(orderdate.substring(orderdate.indexOf(":") + 2));
                    dto.setShopid(ordDto.getShopid());
                    dto.setShop_userid(userId);
                    String productName = isReturn ? e_orders.get(j).select("td").get(3)
                            .select(".productDisplay").get(0).text()
                            : e_orders.get(j).select("td").get(2).select(".productDisplay").get(0).text();
                    String optionName = isReturn ? removeTag(String.valueOf(e_orders.get(j).select("td").get(3).select(".productDisplay>li")))
                            : removeTag(String.valueOf(e_orders.get(j).select("td").get(2).select(".productDisplay>li")));
                    dto.setP_product_name(productName);
                    dto.setProduct_name(productName);
                    dto.setP_sku_value(optionName);
                    dto.setOrder_id(orderno);
                    String saleCnt = isReturn ? e_orders.get(j).select("td").get(4).text()
                            : e_orders.get(j).select("td").get(3).text();
                    dto.setSale_cnt(saleCnt);
                    String mallProductId = isReturn ? e_orders.get(j).select("td").get(3).select(".eProductFrontView").attr("product_no")
                            : e_orders.get(j).select("td").get(2).select(".eProductFrontView").attr("product_no");
                    dto.setMall_product_id(mallProductId);
                    String productId = isReturn ? e_orders.get(j).select("td").get(3).select("a").attr("product_no")
                            : e_orders.get(j).select("td").get(2).select("a").attr("product_no");
                    dto.setProduct_id(productId);
                    // In the price cell, the cell's own text is the total and its span holds the
                    // sale price in parentheses. A cell reading "12,000" with span "(10,000)"
                    // gives total "12000" and sale "10000".
                    Element td = isReturn ? e_orders.get(j).select("td").get(5) : e_orders.get(j).select("td").get(4);
                    String totalCost = td.ownText().replace(",", "");
                    String saleCost = td.select("span").text().replace(",", "").replace("(","").replace(")","");
                    // This order-level payment amount is the minuend for the delivery cost two
                    // lines below, so every row of an order is measured against the same payment.
                    String payCost = payment.select(".total > li").get(2).select("span").text().replace(",", "");
                    dto.setSale_cost(saleCost);
                    dto.setTotal_cost(totalCost);
                    dto.setPay_cost(payCost);
                    // This layout has no delivery cell, so the delivery cost is derived as payment
                    // minus total. For example, 15000 - 12000 gives "3000". Text that is not plain
                    // digits makes parseInt throw and ends the collection with an error.
                    dto.setDelv_cost(String.valueOf(Integer.parseInt(payCost) - Integer.parseInt(totalCost)));
                    dto.setCopy_idx("");
                    dto.setWon_cost("0");
                    dto.setMall_won_cost("0");
                    dto.setBox_ea("0");
                    String orderid = orderer.get(0).select("td").text();
                    dto.setUser_id(orderid.substring(orderid.lastIndexOf("(") + 1, orderid.lastIndexOf(")")).trim());
                    dto.setUser_name(orderid.substring(0, orderid.indexOf("(") - 1).trim());
                    dto.setUser_tel(hiddens.select("input[name=o_phone1]").val().trim());
                    dto.setUser_cel(hiddens.select("input[name=o_phone2]").val().trim());
                    dto.setUser_email(hiddens.select("input[name=o_email]").val().trim());
                    dto.setReceive_name(Recipient.get(1).childNodes().get(3).childNodes().get(0).toString().trim());
                    dto.setReceive_tel(hiddens.select("input[name=r_phone1]").val().trim());
                    dto.setReceive_cel(hiddens.select("input[name=r_phone2]").val().trim());
                    dto.setDelv_msg(Recipient.select("#DeliveryMemo").text());
                    dto.setDelivery_id("");
                    dto.setInvoice_no("");
                    dto.setCompno(ordDto.getCompno());
                    // Uses the same exact "0" test as the order path to decide between 선불 and a
                    // blank value.
                    String delv = payment.select(".bill").get(0).select("span").get(1).text();
                    if (!delv.equals("0")) {
                        dto.setDelivery_method_str2("");
                    } else {
                        dto.setDelivery_method_str2("선불");
                    }
                    dto.setReceive_email("");
                    // Same "(zip) address" split as in getOrderList. A cell without parentheses
                    // makes substring throw and ends the collection.
                    String addr = Recipient.select("td[colspan=3]").get(2).text();
                    dto.setReceive_zipcode(addr.substring(addr.indexOf("(") + 1, addr.indexOf(")")));
                    dto.setReceive_addr(addr.substring(addr.indexOf(")") + 2));
                    dto.setAuthkey1(ordDto.getAuthkey1());
                    dto.setResult_code("1");
                    retList.add(dto);
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
