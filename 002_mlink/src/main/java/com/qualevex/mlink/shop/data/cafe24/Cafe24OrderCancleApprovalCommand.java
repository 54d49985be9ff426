/*
 * Approves refunds for cancelled Cafe24 orders by driving the shop's web admin pages with jsoup.
 * For each order it logs in again and POSTs the refund list search filtered to that order id, to
 * read the hidden om_info value. It then POSTs that value to the Refund action and reads the alert
 * text from the response's last script element. Orders whose message reports one completed refund
 * get status C02 and result code 1; others get -1 with the message. The shop id and date range
 * come from the first order, so every order in one call must share them.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * - 설명 : 카페24 취소주문 승인처리류
 *
 */

public class Cafe24OrderCancleApprovalCommand  extends IShopOrderCafe24Command {
	
	/**
	 * This is the single shared instance; the private constructor leaves getInstance as the only
	 * way to obtain it.
	 */
	private static IShopOrderCommand  instance = new Cafe24OrderCancleApprovalCommand();
	
	public static IShopOrderCommand getInstance(){
			
		return instance; 
	}
		
	private Cafe24OrderCancleApprovalCommand(){
	}
	
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {

			Map<String, String> cookies;
			Document doc;
			
			String s = "https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php";
			
			Connection.Response    rs = null;
			
			// Both dates are cut by position below, so they must be at least 10 characters shaped
			// like yyyy-MM-dd. The year comes from characters 0–3, the month from 5–6 and the day
			// from 8–9. A shorter string throws and ends the loop through the catch.
			String start = param.get(0).getStartDt();
			String end = param.get(0).getEndDt();
			
			for(ShopOrderMstDto dto : param)
			{
				// Login cookies are fetched again for every order, and the whole list is passed in
				// each time.
				cookies = getLoginCookie(param);
			    rs = Jsoup.connect("https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php ")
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
			      .referrer("https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php")
			      .method(Connection.Method.POST)
			      .followRedirects(true)
			      .ignoreContentType(true)
			      .execute();
			    
				// The search response is parsed only to find the om_info[] hidden inputs.
				doc = Jsoup.parseBodyFragment(rs.body());
				
				// jsoup's Elements.val() gives the value of the first matching input, or an empty
				// string when there is none. In that case the empty value is still sent in the
				// next request.
				String om_info = doc.select("input[name=om_info[]]").val();
				
				// This is the same form as the search, except that MSV[] is empty and om_info[]
				// carries the value just read. This request performs the refund.
				rs = Jsoup.connect("https://" + param.get(0).getShop_userid() + ".cafe24.com/exec/admin/order/Refund")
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
					      .referrer("https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php")
					      .method(Connection.Method.POST)
					      .followRedirects(true)
					      .ignoreContentType(true)
					      .execute();
					
					
					
				doc = Jsoup.parseBodyFragment(rs.body());
                
                // The result message is expected in the last script element; if there are no
                // script elements, get(-1) throws.
                Elements script = doc.select("script");
                String ele = script.get(script.size()-1).outerHtml();
                
                // Keeps the text from two characters after the first "(" up to one character
                // before the first ")", dropping the call and its quotes. For
                // <script>alert('OK')</script>, "(" is at 13 and ")" at 18, which gives characters
                // 15–16, "OK". With no ")" the end index is negative and substring throws.
                ele = ele.substring(ele.indexOf("(")+2, ele.indexOf(")")-1);

                if(ele.contains("환불완료 1건이 처리되었습니다"))
                {
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text(ele);
                }
                else{
                	dto.setResult_code("-1");
                	dto.setResult_text(ele);
                }
                
                // Each order is added only after its result is set, so retList holds just the
                // orders finished before any exception.
                retList.add(dto);
			}
		}catch (Exception e) {
			// Any exception stops the remaining orders. The orders already handled, the error and
			// the message are handed to the inherited resultsUpToFailure.
			return resultsUpToFailure(param, retList, e, "카페24 취소마감시에 에러가 발생했습니다."); 
		}
		
		return retList;
	}
	
}
