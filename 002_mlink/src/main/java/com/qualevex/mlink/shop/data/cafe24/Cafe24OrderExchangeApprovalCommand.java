/*
 * Marks refund requests on a Cafe24 shop admin as completed by replaying its web forms with Jsoup,
 * one order at a time. For each order, Completed gets login cookies from getLoginCookie and posts
 * a search of the cash-refund list for that order id. From the search reply it reads the hidden
 * om_info value, then posts that value with the order id to the Refund endpoint. The last script
 * in the reply carries a message: the one-refund-completed text sets status E02 and result code 1,
 * and anything else sets result code -1. The shop id and date range come from the first order in
 * the list.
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

public class Cafe24OrderExchangeApprovalCommand extends IShopOrderCafe24Command {
	
	/**
	 * Single shared instance behind a private constructor; Completed keeps all its working state
	 * in local variables, so no field changes between calls.
	 */
	private static IShopOrderCommand instance = new Cafe24OrderExchangeApprovalCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private Cafe24OrderExchangeApprovalCommand() {
		
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Orders are added in input order as each one finishes, so on an exception this holds only
		// those handled before the failure.
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// param.get(0) throws on an empty list, and the catch below turns that into a
			// resultsUpToFailure result.
			String s = "https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php";
			// Dates are sliced by position further down (0-4 year, 5-7 month, 8-10 day), so they
			// need a yyyy-MM-dd style layout; a shorter string throws
			// StringIndexOutOfBoundsException and ends the loop through the catch.
			String start = param.get(0).getStartDt(); 
			String end = param.get(0).getEndDt();
			
			Connection.Response rs;
			Document doc;
			Elements script;
			String ele;
			
			for (ShopOrderMstDto dto : param) {
				// Cookies are requested again for every order, and the same map is sent with both
				// posts of this iteration.
				Map<String, String> cookies = getLoginCookie(param);
				
				//상세내역 가져오기				
				rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php ") 
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("realclick", "T")
						.data("tabclick",  "F")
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
				
				// The body is parsed as a fragment, and om_info takes the value of the first
				// om_info[] input in it; the refund post below sends this value next to the same
				// order id.
				doc = Jsoup.parseBodyFragment(rs.body());
				String om_info = doc.select("input[name=om_info[]]").val();
				
				// 수거 및 환불하기
				rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/exec/admin/order/Refund") 
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("realclick", "T")
						.data("tabclick",  "F")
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
				
				// The outcome is read from the reply's last script block; a reply with no script
				// makes get(-1) throw, which stops the loop through the catch.
				doc = Jsoup.parseBodyFragment(rs.body());
				script = doc.select("script");
				ele = script.get(script.size()-1).outerHtml();
				
				// Keeps the text between the first '(' plus a quote and the first ')' minus a
				// quote; for script text alert('OK') the '(' at 5 gives start 7 and the ')' at 10
				// gives end 9, yielding OK. The surrounding script tags hold no parentheses, so
				// they shift both indexes equally.
				ele = ele.substring(ele.indexOf("(")+2, ele.indexOf(")")-1);
				
				// Success is recognised only by this exact text (refund complete, one item
				// processed); any other text records result code -1 and keeps the message as the
				// result text.
				if (ele.contains("환불완료 1건이 처리되었습니다")) {
					dto.setOrder_status("E02");
					dto.setResult_code("1");
					dto.setResult_text(ele);
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(ele);
				}				
				
				// Both outcomes are added, so each handled order appears once in the returned
				// list.
				retList.add(dto);
			}
		} catch (Exception ex) {
			// Instead of throwing, the input, the partial list and the exception go to
			// resultsUpToFailure, and its result is returned; orders after the failing one get no
			// posts.
			return resultsUpToFailure(param, retList, ex, "카페24 교환마감시에 에러가 발생했습니다.");
		}
		return retList;
	}
}
