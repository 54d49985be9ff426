/*
 * Completes the pickup of return requests on a Cafe24 shop admin by replaying its return-list
 * forms with Jsoup, one order per iteration. Each order gets fresh login cookies and a search post
 * to order_returns.php that carries its order id and invoice number, and the hidden om_info value
 * is read from that reply. A second post to order_returns_a.php submits that value with all_proc
 * set to F. The last script in the reply holds a message: the pickup-complete text sets status R02
 * and result code 1, and anything else sets -1. An exception stops the batch and hands the partial
 * results to resultsUpToFailure.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Cafe24OrderReturnCommand extends IShopOrderCafe24Command {
	/**
	 * Single shared instance behind a private constructor; Completed keeps its working state in
	 * locals.
	 */
	private static IShopOrderCommand instance = new Cafe24OrderReturnCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private Cafe24OrderReturnCommand() {
		
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Filled in input order as each order finishes, so on failure it holds only the orders
		// handled before the exception.
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			String s = "https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php";
			// Start and end come from the first order and are sliced by position (0-4, 5-7, 8-10),
			// so they need a yyyy-MM-dd style layout; an empty list or a short date throws and is
			// handled by the catch.
			String start = param.get(0).getStartDt(); 
			String end = param.get(0).getEndDt();
			
			for (ShopOrderMstDto dto : param) {			
				Connection.Response rs;
				Document doc;
				Elements script;
				String ele;
				
				// Cookies are requested per order and shared by both posts of this iteration.
				Map<String, String> cookies = getLoginCookie(param);
				
				// 조회 및 접수 버튼
				rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_returns.php") 
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("realclick", "T")
						.data("tabclick",  "F")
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
						.referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_returns.php")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true)
						.execute();
				
				YDMAStringUtil.Print();
				
				doc = Jsoup.parseBodyFragment(rs.body());
				// Takes the value of the first om_info[] input in the search reply; the second
				// post sends it together with the same order id and invoice number.
				String om_info = doc.select("input[name=om_info[]]").val();			
				
				// This post repeats the search fields of the first one, changes realclick to F and
				// adds om_info and all_proc, so it depends on the search above having run for the
				// same order.
				rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/s_new/order_returns_a.php") 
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
						.referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_returns.php")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true)
						.execute();
				
				doc = Jsoup.parseBodyFragment(rs.body());
				script = doc.select("script");
				// The last script block holds the outcome message; if the reply has no script,
				// get(-1) throws and the batch ends in the catch.
				ele = script.get(script.size()-1).outerHtml();				
				// Cuts out the quoted text inside the first parentheses. If there is no '(' or
				// ')', start becomes 1 and end -2, which throws StringIndexOutOfBoundsException
				// and ends the loop through the catch.
				ele = ele.substring(ele.indexOf("(")+2, ele.indexOf(")")-1);
				
				
				// Only this exact text, including its final period (pickup completed), counts as
				// success; any other message is stored with result code -1.
				if (ele.contains("수거완료 처리되었습니다.")) {
					dto.setOrder_status("R02");
					dto.setResult_code("1");
					dto.setResult_text(ele);
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(ele);
				}		
				
				// Successful and failed orders are both added, one entry per handled order.
				retList.add(dto);
			}

		} catch (Exception ex) {
			// Returns the result of resultsUpToFailure rather than throwing, passing the input,
			// the partial list and the exception; orders after the failing one are not posted.
			return resultsUpToFailure(param, retList, ex, "카페24 반품마감시에 에러가 발생했습니다.");
		}
		return retList;
	}

}
