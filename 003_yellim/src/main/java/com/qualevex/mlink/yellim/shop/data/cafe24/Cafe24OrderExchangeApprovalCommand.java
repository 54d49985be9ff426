/*
 * Completes Cafe24 cash refunds for exchange orders, with two admin POSTs per order. Completed
 * takes the shop id and date range from the first DTO, then handles each order in turn. It gets
 * login cookies from the parent class and searches the refund list by order id to read that
 * order's om_info[] value from the page. It then submits the Refund action with that value and the
 * order id. The last script in the second reply holds the message that decides success. Each DTO
 * is updated in place and collected in input order, and any exception ends the run with one
 * generic exception.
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
import org.jsoup.select.Elements;

public class Cafe24OrderExchangeApprovalCommand extends IShopOrderCafe24Command{
	/**
	 * Eager singleton; the private constructor means getInstance always returns this one object.
	 */
	private static IShopOrderCommand instance = new Cafe24OrderExchangeApprovalCommand();
	public static IShopOrderCommand getInstance() { return instance; }
	private Cafe24OrderExchangeApprovalCommand() { // 기본 생성자 
		super();
	}

	/**
	 * Delegates unchanged to the parent search.
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception  {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {
			String s = "https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php";
			// The first DTO's range is used for every order. Both values need the yyyy-MM-dd
			// shape, because year, month and day are cut at fixed offsets. Shorter strings or an
			// empty list throw inside the try.
			String start = param.get(0).getStartDt();
			String end = param.get(0).getEndDt();
			for(ShopOrderMstDto dto:param) {
				// Cookies are fetched fresh for every order, passing the whole list. The same map
				// serves both requests for that order.
				Map<String, String> cookies = super.getLoginCookie(param);
				// First request: the refund search form with MSK[] set to order_id and MSV[] set
				// to this order's id, so the returned page should list this order's row. The four
				// orderStatus[] values and date_type all_return_date keep the search open across
				// statuses within the range.
				Connection.Response rs = Jsoup.connect("https://" + param.get(0).getShop_userid() + ".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php")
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
						.data("date_type","all_return_date")
						.data("start_date",start)
						.data("btnDate","")
						.data("year1", start.substring(0,4))
						.data("month1", start.substring(5,7))
						.data("day1", start.substring(8,10))
						.data("end_date",end)
						.data("year2", end.substring(0,4))
						.data("month2", end.substring(5,7))
						.data("day2", end.substring(8,10))
						.data("today",YDMATimeUtil.getCurrentDateScheduler())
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
				
				Document doc = Jsoup.parseBodyFragment(rs.body()); 
				// val() on the selection gives the value of the first matching input, or an empty
				// string if the page has none. An empty value is still posted below, and the
				// outcome is then judged only from the reply text.
				String om_info = doc.select("input[name=om_info[]]").val();
				
				// Second request: the same search fields with MSV[] left empty, plus om_info[]
				// from the first page and the order id. These are what tell the Refund action
				// which row to complete.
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
						.data("date_type","all_return_date")
						.data("start_date",start)
						.data("btnDate","")
						.data("year1", start.substring(0,4))
						.data("month1", start.substring(5,7))
						.data("day1", start.substring(8,10))
						.data("end_date",end)
						.data("year2", end.substring(0,4))
						.data("month2", end.substring(5,7))
						.data("day2", end.substring(8,10))
						.data("today",YDMATimeUtil.getCurrentDateScheduler())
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
				
				Elements script = doc.select("script");
				
				// Unlike the confirm command, this reads only the last script element. A reply
				// with no script at all throws at get(-1).
				String ele = script.get(script.size()-1).outerHtml();
				
				// Skips the opening parenthesis and one quote and ends one character before the
				// first closing parenthesis, so alert('text'); gives text. A missing closing
				// parenthesis throws.
				ele = ele.substring(ele.indexOf("(")+2,ele.indexOf(")")-1); 
				// Success needs this exact Korean phrase, which reports one completed refund.
				// Status becomes "E02" only then; a failed order keeps its status and gets code
				// "-1".
				if(ele.contains("환불완료 1건이 처리되었습니다")) {
					dto.setOrder_status("E02");
					dto.setResult_code("1");
					dto.setResult_text(ele);
				}else {
					dto.setResult_code("-1");
					dto.setResult_text(ele);
				}
				// Added whether or not the refund succeeded.
				retList.add(dto);
			}
			return retList;
		}catch (Exception e) {
			// The cause is not attached, and orders already handled are not returned.
			throw new Exception("카페24 교환마감시에 에러가 발생했습니다.");
		}
	}	
}
