/*
 * Approves cash refunds for a batch of orders by replaying the shop web admin's form posts, and
 * records each outcome on the order DTO. Completed walks the list in order. For each order it
 * fetches login cookies, then searches the refund list for that order id to read its hidden
 * om_info value. It then posts that value with the order id to the refund action, and reads the
 * alert text from the last script element of the reply. The shop id and both dates always come
 * from the first element. Results come back in input order, and a later failure does not discard
 * the orders already finished.
 */
package com.qualevex.mlink.yellim.shop.data.cafe24;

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

public class Cafe24OrderCancleApprovalCommand extends IShopOrderCafe24Command {
    
    /**
     * Eager singleton behind a private constructor; getInstance always returns this object.
     */
    private static IShopOrderCommand instance = new Cafe24OrderCancleApprovalCommand();
    
    public static IShopOrderCommand getInstance() {
        return instance;
    }
    
    private Cafe24OrderCancleApprovalCommand() {
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        
        // Declared before the try so the catch can still return the orders finished before a
        // failure.
        List<ShopOrderMstDto> retList = new ArrayList<>();
        
        try {
            // An empty param list throws IndexOutOfBoundsException here, before any order is
            // handled, so the generic exception at the end results.
            String s = "https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php";
            // Start and end are cut with substring(0,4), (5,7) and (8,10) into year, month and day
            // fields. Each must be at least 10 characters with those parts at those positions. A
            // shorter value throws on the first order and ends in the generic exception.
            String start = param.get(0).getStartDt();
            String end = param.get(0).getEndDt();
            
            // Each DTO from the caller is updated in place and then added to retList, so the
            // caller's objects carry the results too. Cookies are fetched again for every order,
            // always with the whole param list.
            for(ShopOrderMstDto dto : param) {
                
                //로그인                
                Map<String, String> cookies = this.getLoginCookie(param);
                
                // Search step: the refund-list form filtered by MSK[]=order_id and MSV[]=this
                // order's id, over all_return_date between start and end, with 500 rows. Only the
                // HTML of the reply is used, to read om_info.
                Connection.Response rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php ")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                    .data("realclick", "T")
                    .data("tabclick", "F")
                    .data("queryString", "")
                    .data("tabStatus", "all")
                    .data("listName", "orderCashRefundselectedAll")
                    .data("searchPage", "order_cash_refund_f")
                    .data("menu_no", "79")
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
                    .data("date_type", "all_return_date")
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
                    .data("orderStatus[]", "all")
                    .data("orderStatus[]", "F")
                    .data("orderStatus[]", "T")
                    .data("orderStatus[]", "M")
                    .data("RefundType", "all")
                    .data("bank_info", "0")
                    .data("RefundSubType", "all")
                    .data("memberType", "1")
                    .data("shipment_type", "all")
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
                    .data("searchSorting", "request_date_asc")
                    .data("rows", "500")
                    .data("order_id[]", dto.getOrder_id())
                    .referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php")
                    .method(Connection.Method.POST)
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .execute();
                
                // Elements.val() returns the value of the first matching om_info[] input, or an
                // empty string if the search showed no row. That empty string is still posted in
                // the next step.
                Document doc = Jsoup.parseBodyFragment(rs.body());
                String om_info = doc.select("input[name=om_info[]]").val();
                                
                // Action step: the same form posted to the Refund endpoint, now with MSV[] blank
                // and the fetched om_info[] paired with order_id[] to choose the row to refund.
                rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/exec/admin/order/Refund")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                    .data("realclick", "T")
                    .data("tabclick", "F")
                    .data("queryString", "")
                    .data("tabStatus", "all")
                    .data("listName", "orderCashRefundselectedAll")
                    .data("searchPage", "order_cash_refund_f")
                    .data("menu_no", "79")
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
                    .data("MSV[]", "")
                    .data("date_type", "all_return_date")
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
                    .data("orderStatus[]", "all")
                    .data("orderStatus[]", "F")
                    .data("orderStatus[]", "T")
                    .data("orderStatus[]", "M")
                    .data("RefundType", "all")
                    .data("bank_info", "0")
                    .data("RefundSubType", "all")
                    .data("memberType", "1")
                    .data("shipment_type", "all")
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
                    .data("searchSorting", "request_date_asc")
                    .data("rows", "500")
                    .data("om_info[]", om_info)
                    .data("order_id[]", dto.getOrder_id())
                    .referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php")
                    .method(Connection.Method.POST)
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .execute();
                
                
                doc = Jsoup.parseBodyFragment(rs.body());
                Elements script = doc.select("script");
                // With no script element, get(-1) throws and the order falls to the catch. The
                // substring starts two characters after the first "(" and stops one before the
                // first ")", which drops the parenthesis and the quote on each side. For example,
                // alert('done') gives done.
                String ele = ((Element) script.get(script.size() - 1)).outerHtml();
                // 마지막 script의 alert 메시지 추출
                ele = ele.substring(ele.indexOf("(")+2, ele.indexOf(")")-1);
                
                // Success is judged only by the alert text containing the message for one
                // completed refund. In that case status C02 and result code 1 are set. Any other
                // text gives result code -1 and leaves the status unchanged. The text is kept as
                // result_text in both cases.
                if(ele.contains("환불완료 1건이 처리되었습니다")){
                    dto.setOrder_status("C02");
                    dto.setResult_code("1");
                    dto.setResult_text(ele);
                }else{
                    dto.setResult_code("-1");
                    dto.setResult_text(ele);
                }

                // Every processed order is added, successful or not. If a later order throws, the
                // orders already processed are still returned.
                retList.add(dto);
            }
            
            // Holds every order in input order, each with result code 1 or -1.
            return retList;
            
        } catch (Exception e) {
            // Orders already processed keep their results and are returned.
            if(!retList.isEmpty()) return retList;
            // Reached only when no order finished: param was empty, the dates were too short, or
            // the first order failed. When some orders did finish, the one that threw and all
            // orders after it are missing from the returned list and have no result code.
            throw new Exception("카페24 취소마감시에 에러가 발생했습니다.");
        }
    }
    
}
