/*
 * Marks returns as collected in a Cafe24 shop admin for each order in param and records the
 * outcome on the same DTOs. For each DTO, Completed fetches login cookies and posts the return
 * search form filtered to that order id to read the om_info[] value. It then posts the same form
 * plus that value to the processing page. The last script of the reply carries an alert message,
 * and the order counts as done only when that message contains the collection-completed text. The
 * shop account and date range come from the first element, and any exception aborts the batch with
 * one fixed-message Exception.
 */
package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Cafe24OrderReturnCommand extends IShopOrderCafe24Command {
    /**
     * Created once, when the class loads. The private constructor makes getInstance the only way
     * to reach it, so every caller shares this object.
     */
    private static IShopOrderCommand instance = new Cafe24OrderReturnCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private Cafe24OrderReturnCommand() {

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        // Search adds nothing here and uses the parent's behaviour unchanged.
        return super.Search(URL, startdt, enddt);
    }


    @Override
    public List<ShopOrderMstDto> Completed(final List<ShopOrderMstDto> param) throws Exception {
       List<ShopOrderMstDto> retList = new ArrayList<>();

        try
        {
            String s = "https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php";
            // Start and end are sent as given, while the year, month and day fields cut positions
            // 0-4, 5-7 and 8-10. StartDt and EndDt must therefore already be ten-character
            // hyphenated dates, unlike the eight-digit form the new-order command expects.
            String start = param.get(0).getStartDt();
            String end = param.get(0).getEndDt();
            // Each DTO is processed on its own: its order id and invoice number fill the form, and
            // its result fields are set in place.
            for (ShopOrderMstDto dto : param) {

            // Cookies are requested again for every order, before that order's two posts.
            Map<String, String> cookies = getLoginCookie(param);

                // The first post searches the return list for this single order only (MSV[] and
                // order_id[] both carry its id). Its reply is needed just for the om_info[] value
                // that the second post requires.
                Connection.Response rs = Jsoup.connect("https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/shop1/s_new/order_returns.php")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                        .data("realclick", "T")
                        .data("tabclick", "F")
                        .data("queryString", "")
                        .data("tabStatus", "all")
                        .data("cs_type", "return")
                        .data("menu_no", "78")
                        .data("searchPage", "order_returns")
                        .data("menu_no", "78")
                        .data("sSearchDetailView", "F")
                        .data("searched_shop_no", "1")
                        .data("sIsBusanCallCenter", "")
                        .data("sOrderSearchLimit", "")
                        .data("sOrderSearchLimitWhole", "")
                        .data("sIsOrderSearchNotAllowed", "F")
                        .data("sIsSearchWordLength", "")
                        .data("searchTimeUsed", "F")
                        .data("bExistColdData", "")
                        .data("MSK[]", "order_id")
                        .data("MSV[]", dto.getOrder_id())
                        .data("date_type", "order_date")
                        .data("start_date", start)
                        .data("btnDate", "")
                        .data("year1", start.substring(0, 4))
                        .data("month1", start.substring(5, 7))
                        .data("day1", start.substring(8, 10))
                        .data("end_date", end)
                        .data("year2", end.substring(0, 4))
                        .data("month2", end.substring(5, 7))
                        .data("day2", end.substring(8, 10))
                        .data("today", YDMATimeUtil.getCurrentDateScheduler())
                        .data("product_search_type", "product_name")
                        .data("order_product_text", "")
                        .data("order_product_no", "")
                        .data("find_option", "product_no")
                        .data("orderStatus[]", "all")
                        .data("orderStatus[]", "RR")
                        .data("orderStatus[]", "RD")
                        .data("orderStatus[]", "RB")
                        .data("orderStatus[]", "RS")
                        .data("orderStatus[]", "RC")
                        .data("orderStatus[]", "RW")
                        .data("ShipCompanyId", "all")
                        .data("PostExpressReturn", "all")
                        .data("memberType", "1")
                        .data("shipment_type", "all")
                        .data("paystandard", "choice")
                        .data("product_total_price1", "")
                        .data("product_total_price2", "")
                        .data("item_count_start", "")
                        .data("item_count_end", "")
                        .data("paymethodType", "A")
                        .data("pgListType", "A")
                        .data("orderPathType", "A")
                        .data("inflowPathType", "A")
                        .data("main_search", "")
                        .data("mkSaleTypeChg", "")
                        .data("mkSaleType", "M")
                        .data("inflowPathDetail", "0000000000000000000000000000000000")
                        .data("radio11", "on")
                        .data("checkAllOrderPath", "on")
                        .data("searchSorting", "order_desc")
                        .data("rows", "500")
                        .data("order_id[]", dto.getOrder_id())
                        .data("post_express_flag[]", "")
                        .data("post_express_request_status[]", "")
                        .data("invoice_no[]", dto.getInvoice_no())
                        .data("sc_basic_code[]", "0001")
                        .referrer("https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/shop1/s_new/order_returns.php")
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();

                YDMAStringUtil.Print();
                Document doc = Jsoup.parseBodyFragment(rs.body());
                // Elements.val returns the value of the first matching input, or an empty string
                // when the reply has none. In that case the second post is sent with an empty
                // om_info[].
                String om_info = doc.select("input[name=om_info[]]").val();




                // The second post repeats the search fields, sets realclick to F, and adds
                // om_info[] and all_proc=F. It goes to the processing page with the return list as
                // referrer.
                rs = Jsoup.connect("https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/s_new/order_returns_a.php")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                        .data("realclick", "F")
                        .data("tabclick", "F")
                        .data("queryString", "")
                        .data("tabStatus", "all")
                        .data("cs_type", "return")
                        .data("menu_no", "78")
                        .data("searchPage", "order_returns")
                        .data("menu_no", "78")
                        .data("sSearchDetailView", "F")
                        .data("searched_shop_no", "1")
                        .data("sIsBusanCallCenter", "")
                        .data("sOrderSearchLimit", "")
                        .data("sOrderSearchLimitWhole", "")
                        .data("sIsOrderSearchNotAllowed", "F")
                        .data("sIsSearchWordLength", "")
                        .data("searchTimeUsed", "F")
                        .data("bExistColdData", "")
                        .data("MSK[]", "order_id")
                        .data("MSV[]", dto.getOrder_id())
                        .data("date_type", "order_date")
                        .data("start_date", start)
                        .data("btnDate", "")
                        .data("year1", start.substring(0, 4))
                        .data("month1", start.substring(5, 7))
                        .data("day1", start.substring(8, 10))
                        .data("end_date", end)
                        .data("year2", end.substring(0, 4))
                        .data("month2", end.substring(5, 7))
                        .data("day2", end.substring(8, 10))
                        .data("today", YDMATimeUtil.getCurrentDateScheduler())
                        .data("product_search_type", "product_name")
                        .data("order_product_text", "")
                        .data("order_product_no", "")
                        .data("find_option", "product_no")
                        .data("orderStatus[]", "all")
                        .data("orderStatus[]", "RR")
                        .data("orderStatus[]", "RD")
                        .data("orderStatus[]", "RB")
                        .data("orderStatus[]", "RS")
                        .data("orderStatus[]", "RC")
                        .data("orderStatus[]", "RW")
                        .data("ShipCompanyId", "all")
                        .data("PostExpressReturn", "all")
                        .data("memberType", "1")
                        .data("shipment_type", "all")
                        .data("paystandard", "choice")
                        .data("product_total_price1", "")
                        .data("product_total_price2", "")
                        .data("item_count_start", "")
                        .data("item_count_end", "")
                        .data("paymethodType", "A")
                        .data("pgListType", "A")
                        .data("orderPathType", "A")
                        .data("inflowPathType", "A")
                        .data("main_search", "")
                        .data("mkSaleTypeChg", "")
                        .data("mkSaleType", "M")
                        .data("inflowPathDetail", "0000000000000000000000000000000000")
                        .data("radio11", "on")
                        .data("checkAllOrderPath", "on")
                        .data("searchSorting", "order_desc")
                        .data("rows", "500")
                        .data("om_info[]", om_info)
                        .data("order_id[]", dto.getOrder_id())
                        .data("post_express_flag[]", "")
                        .data("post_express_request_status[]", "")
                        .data("invoice_no[]", dto.getInvoice_no())
                        .data("sc_basic_code[]", "0001")
                        .data("all_proc", "F")
                        .referrer("https://" +param.get(0).getShop_userid()+ ".cafe24.com/admin/php/shop1/s_new/order_returns.php")
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();


                doc = Jsoup.parseBodyFragment(rs.body());
                // 마지막 script 의 alert 메시지로 처리 결과 판단
                Elements script = doc.select("script");
                // The last script tag holds the result alert. A reply with no script makes get(-1)
                // throw, which aborts the whole batch through the catch below.
                String ele = script.get(script.size()-1).outerHtml();
                // For "alert('msg');", indexOf("(")+2 skips the parenthesis and the opening quote,
                // and indexOf(")")-1 stops before the closing quote, which leaves "msg".
                ele = ele.substring(ele.indexOf("(")+2 , ele.indexOf(")")-1);
                // Success is judged only by this completion text inside the alert. Any other
                // message, including a different success wording, is reported as a failure.
                if(ele.contains("수거완료 처리되었습니다."))
                {
                    dto.setOrder_status("R02");
                    dto.setResult_code("1");
                    dto.setResult_text(ele);
                }
                else {
                    // The server's message is kept as result_text, so the caller can see why the
                    // order was not processed.
                    dto.setResult_code("-1");
                    dto.setResult_text(ele);
                }
                // retList holds the same objects that arrived in param, now carrying their result
                // code and text.
                retList.add(dto);
            }
            return retList;
        }
        catch (Exception e)
        {
            // Every failure, including one for a single order, is replaced by this fixed message
            // without the original cause. Results for orders already posted earlier in the loop
            // are not returned.
            throw new Exception("카페24 반품마감시에 에러가 발생했습니다.");
        }


    }

}
