/*
 * Logs into the shop admin site once, then for the date range taken from the first request entry
 * posts four search forms (delivery orders, cancellations, exchanges, returns) and parses each
 * HTML result with Jsoup. Each parsed row is matched back to the caller's ShopOrderMstDto entries
 * by order id, mall product id and mall_exp_cd. A matched entry gets a status code from getStatus
 * and result code "1", and is appended to one result list in that fixed order. The cookie map from
 * the single login call is reused by every later request, so the login must run first. Rows in a
 * completed cancel, exchange or return state also add a clone carrying the completed code.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Singleton command, eagerly built and reached only through getInstance, since the constructor is
 * private.
 */
public class Cafe24OrderSearchCommand extends IShopOrderCafe24Command {

	/**
	 * Created at class load, so every caller shares this one stateless instance; no fields hold
	 * per-call data.
	 */
	private static IShopOrderCommand instance = new Cafe24OrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private Cafe24OrderSearchCommand() {
	}

		
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}


	public ShopOrderMstDto[] getGridList(ObjectMapper mapper) throws JsonParseException, JsonMappingException, IOException, InterruptedException {

		return null;
	}

	
	/**
	 * Runs the whole scrape for one request list and returns the matched entries, in the order
	 * orders, cancels, exchanges, returns.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			// The same DTO object from param can be appended more than once, for example once by
			// the order pass and again by a later pass if it also appears in a claim table.
			List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
	    	
	    	// Only param.get(0) supplies the date range and the shop id used in every URL, so an
	    	// empty list fails here with an index exception before any request is made.
	    	String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
	    	String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
	      	
	    	// 제일 최초에 로그인 쿠키를 생성 한후 쿠키 정보를 계속 내려 준다.
	    	Map<String, String> cookies = getLoginCookie(param);
	    	
	    	// 1.주문 정보를 받아 온다.
	    	Elements datas = deliveryOrder(param, start,end,cookies);
	    	// 2.주문 리스트를 만든다.
	    	getOrderList(param, retList, cookies, datas);
	    	
	    	// 1.취소 정보를 받아 온다.
	    	datas = cancel(param,  start, end, cookies);
	    	// 2.취소 리스트를 만든다.
	    	getOrderCancleList(param, retList, cookies, datas);
	    	
	    	// 1.교환 정보를 받아 온다.
	    	datas = exChange(param,  start, end, cookies);
	    	// Exchange rows are resolved before returns, so a DTO matched in both keeps the return
	    	// status, because that pass sets its status last.
	    	getOrderExChangeList(param, retList, cookies, datas);
	    	
	    	// 1.반품 정보를 받아 온다.
	    	datas = ordReturn(param,  start, end, cookies);
	    	// 2.반품 리스트를 만든다.
	    	getOrderReturnList(param, retList, cookies, datas);
		
			// Exceptions from login or from one of the four search requests end the call. Per-row
			// parse failures are swallowed inside the list builders and never reach here.
			return retList;
		} catch (Exception e) {
			throw e;
		}
	
	}

	/**
	 * @param param
	 * @param start
	 * @param end
	 * @param cookies 
	 * @throws IOException 
	 */
	private Elements ordReturn(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException {
		
		// The date is split by fixed positions: start must be at least ten characters, with year
		// at index 0–3, month at 5–6 and day at 8–9, or substring throws. The orderStatus[] key is
		// sent several times to select multiple return states, and rows is 500 per page.
		Connection.Response rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_returns.php")
    			.cookies(cookies)
		         .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
		         .data("date_type", "order_date").data("start_date", start).data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end).data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today",YDMATimeUtil.getCurrentDateScheduler()).data("realclick", "T").data("tabclick", "F").data("queryString", "").data("tabStatus", "all").data("cs_type", "return").data("searchPage", "order_returns").data("menu_no", "78").data("sSearchDetailView", "F").data("searched_shop_no", "1").data("sIsBusanCallCenter", "").data("sOrderSearchLimit", "").data("sOrderSearchLimitWhole", "").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "").data("searchTimeUsed", "F").data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", "").data("orderStatus[]", "all").data("orderStatus[]", "RR").data("orderStatus[]", "RD").data("orderStatus[]", "RB").data("orderStatus[]", "RS").data("orderStatus[]", "RC").data("orderStatus[]", "RW").data("product_search_type", "product_name").data("order_product_text", "").data("order_product_no", "").data("find_option", "product_no").data("memberType", "1").data("ShipCompanyId", "all").data("PostExpressReturn", "all").data("shipment_type", "all").data("paystandard", "choice").data("paymethodType", "A").data("product_total_price1", "").data("product_total_price2", "").data("item_count_start", "").data("item_count_end", "").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "").data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000").data("radio11", "on").data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500")
		         .referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_returns.php")
		         .method(Connection.Method.POST).followRedirects(true).ignoreContentType(true).execute();

		// The body is parsed as a fragment, and the rows come from the table under
		// #QA_returnReturn2. If that id is missing, the Elements list is empty and the return pass
		// adds nothing.
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#QA_returnReturn2");
		
		Elements datas = ele.select("tbody > tr");
		
		return datas;
	}


	/**
	 * @param param
	 * @param start
	 * @param end
	 * @param cookies 
	 * @throws IOException 
	 */
	private Elements exChange(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException {

		// Same date slicing and form layout as the return search, but with the exchange page,
		// cs_type "exchange" and exchange state codes. No user agent is set on this request.
		Connection.Response rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s/order_change.php")
    			.cookies(cookies)
		         .data("date_type", "order_date").data("start_date", start).data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end).data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today",YDMATimeUtil.getCurrentDateScheduler()).data("realclick", "T").data("tabclick", "F").data("queryString", "").data("tabStatus", "all").data("cs_type", "exchange").data("searchPage", "order_change").data("menu_no", "77").data("sSearchDetailView", "F").data("searched_shop_no", "1").data("sIsBusanCallCenter", "").data("sOrderSearchLimit", "").data("sOrderSearchLimitWhole", "").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "").data("searchTimeUsed", "F").data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", "").data("orderStatus[]", "all").data("orderStatus[]", "ER").data("orderStatus[]", "ED").data("orderStatus[]", "EC").data("orderStatus[]", "ES").data("orderStatus[]", "EW").data("product_search_type", "product_name").data("order_product_text", "").data("order_product_no", "").data("find_option", "product_no").data("ShipCompanyId", "all").data("PostExpressReturn", "all").data("memberType", "1").data("shipment_type", "all").data("paystandard", "choice").data("product_total_price1", "").data("product_total_price2", "").data("item_count_start", "").data("item_count_end", "").data("paymethodType", "A").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "").data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000").data("radio11", "on").data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500")
		         .referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s/order_change.php")
		         .method(Connection.Method.POST).followRedirects(true).ignoreContentType(true).execute();
		
		Document doc = Jsoup.parseBodyFragment(rs.body());
		// Exchange results live under #QA_returnExchange2, and each tbody row becomes one entry
		// for getOrderExChangeList.
		Elements ele = doc.select("#QA_returnExchange2");
		
		Elements datas = ele.select("tbody > tr");
		
		return datas;
		
	}
	
	/**
	 * Posts the cancel search form with the shared cookies and returns the tbody rows of
	 * #searchResultList. Each row is one cancel line.
	 */
	private Elements cancel(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException {

		Connection.Response rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s/order_cancel.php")
    			.cookies(cookies)
		         .data("realclick", "T").data("tabclick", "F").data("queryString", "").data("tabStatus", "all").data("searchPage", "order_cancel").data("menu_no", "76").data("sSearchDetailView", "F").data("searched_shop_no", "1").data("sIsBusanCallCenter", "").data("sOrderSearchLimit", "").data("sOrderSearchLimitWhole", "").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "").data("searchTimeUsed", "F").data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", "").data("date_type", "order_date").data("start_date", start).data("btnDate", "").data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end).data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today",YDMATimeUtil.getCurrentDateScheduler()).data("product_search_type", "product_name").data("order_product_text", "").data("order_product_no", "").data("find_option", "product_no").data("orderStatus[]", "all").data("orderStatus[]", "CR").data("orderStatus[]", "CD").data("orderStatus[]", "CC").data("memberType", "1").data("shipment_type", "all").data("paystandard", "choice").data("product_total_price1", "").data("product_total_price2", "").data("item_count_start", "").data("item_count_end", "").data("paymethodType", "A").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "").data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000").data("radio11", "on").data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500")
		         .referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s/order_cancel.php")
		         .method(Connection.Method.POST).followRedirects(true).ignoreContentType(true).execute();
		
		
		Document doc = Jsoup.parseBodyFragment(rs.body());
		// Uses the same container id as the order list, but here rows are taken directly rather
		// than whole tables.
		Elements ele = doc.select("#searchResultList");
		
		Elements datas = ele.select("tbody > tr");
		
		return datas;
		
	}



	/**
	 * @param param
	 * @param start
	 * @param end
	 * @param cookies 
	 * @throws IOException 
	 */
	private Elements deliveryOrder(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException {

		// Searches all orders in the three orderStatus[] states N30, N40 and N50, with the cancel,
		// exchange, return and refund flags set to "N". The referrer points to a different page
		// than the one posted to.
		Connection.Response rs = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/order_list.php")
    			.cookies(cookies)
		         .data("realclick", "T").data("tabclick", "F").data("queryString", "").data("navi_hide", "").data("searchPage", "AllOrder").data("menu_no", "74").data("sSearchDetailView", "F").data("searched_shop_no", "1").data("sIsBusanCallCenter", "").data("sOrderSearchLimit", "F").data("sOrderSearchLimitWhole", "F").data("sIsOrderSearchNotAllowed", "F").data("sIsSearchWordLength", "").data("searchTimeUsed", "F").data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", "").data("date_type", "order_date").data("start_date", start).data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7)).data("day1", start.substring(8, 10)).data("end_date", end).data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7)).data("day2", end.substring(8, 10)).data("today",YDMATimeUtil.getCurrentDateScheduler()).data("product_search_type", "product_name").data("order_product_text", "").data("order_product_no", "").data("find_option", "product_no").data("orderStatus[]", "N30").data("orderStatus[]", "N40").data("orderStatus[]", "N50").data("orderStatusNotPayCancel", "N").data("orderStatusCancel", "N").data("orderStatusExchange", "N").data("orderStatusReturn", "N").data("orderStatusRefund", "N").data("orderStatusPayment", "all").data("memberType", "1").data("shipment_type", "all").data("paystandard", "choice").data("product_total_price1", "").data("product_total_price2", "").data("item_count_start", "").data("item_count_end", "").data("paymethodType", "A").data("pgListType", "A").data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "").data("mkSaleTypeChg", "").data("mkSaleType", "M").data("inflowPathDetail", "0000000000000000000000000000000000").data("radio11", "on").data("checkAllOrderPath", "on").data("searchSorting", "order_desc").data("rows", "500")
		         .referrer("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/shop1/s_new/shipped_complete_list_ord_num.php")
		         .method(Connection.Method.POST).followRedirects(true).ignoreContentType(true).execute();
		
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#searchResultList");
		
		// Returns whole table elements, not rows. getOrderList treats each table after the first
		// as one order, keyed by its tbody order_id attribute.
		Elements datas = ele.select("table");
		
		return datas;
		
	}



	/**
	 * @param param
	 * @param retList
	 * @param cookies
	 * @param datas
	 * @throws IOException
	 */
	private void getOrderExChangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException {
		// Each row is handled inside its own try, so any failure drops only that row and the loop
		// goes on. This includes a missing cell, a label with no parentheses, or no matching param
		// entry, where dto is null.
		for (int i = 0; i < datas.size(); i++) {
			try {
				
				// The order id comes from the row's order_id[] checkbox value. It is also spliced
				// into the selector below to find the link carrying mall_exp_cd.
				String orderno = datas.get(i).select("input[name=order_id[]]").val(); 
				// The status label is read as the first child node of the 13th cell. A column
				// shift in the page changes which text is read.
				String str_status = datas.get(i).select("td").get(12).childNodes().get(0).toString();
				// The second li in the row holds the mall product id in parentheses. For example,
				// "<li>name (A01)</li>" becomes "A01" after quotes are stripped and the text
				// between the first "(" and the first ")" is taken.
				String mall_id = datas.get(i).select("ul>li").get(1).toString();
				mall_id = mall_id.replace("'", "");
				mall_id = mall_id.substring(mall_id.indexOf("(")+1, mall_id.indexOf(")"));
				String exp_cd = datas.get(i).select("td >a[data-orderid="+orderno+"]").text();
				
				String mall_cd = mall_id;
				// An entry matches only if all three keys agree. findAny returns an arbitrary one
				// when duplicates exist.
				ShopOrderMstDto dto = param.stream().filter(p->p.getOrder_id().equals(orderno) && p.getMall_product_id().equals(mall_cd) && p.getMall_exp_cd().equals(exp_cd)).findAny().orElse(null);
				dto.setOrder_status(getStatus(str_status.trim()));
				
				// For the label that getStatus maps to E02, the entry's own status is overwritten
				// to "403", and a clone made with "E02" is added ahead of it.
				if(str_status.trim().equals("교환완료")) {

					dto.setOrder_status("403");
					ShopOrderMstDto temp = dto.clone("E02");
					retList.add(temp);
					
				}
				// The result code is set after cloning, so the clone does not get "1" from this
				// line.
				dto.setResult_code("1");
				retList.add(dto);
			} catch (Exception e) {
			}
		}		
	}
	
	/**
	 * @param param
	 * @param retList
	 * @param cookies
	 * @param datas
	 * @throws IOException
	 */
	private void getOrderCancleList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException {
		// Same row parsing as the exchange pass, but the status label sits in the 15th cell.
		for (int i = 0; i < datas.size(); i++) {
			try {
				
				String orderno = datas.get(i).select("input[name=order_id[]]").val(); 
				String str_status = datas.get(i).select("td").get(14).childNodes().get(0).toString();
				String mall_id = datas.get(i).select("ul>li").get(1).toString();
				mall_id = mall_id.replace("'", "");
				mall_id = mall_id.substring(mall_id.indexOf("(")+1, mall_id.indexOf(")"));
				String exp_cd = datas.get(i).select("td >a[data-orderid="+orderno+"]").text();
				
				String mall_cd = mall_id;
				ShopOrderMstDto dto = param.stream().filter(p->p.getOrder_id().equals(orderno) && p.getMall_product_id().equals(mall_cd) && p.getMall_exp_cd().equals(exp_cd)).findAny().orElse(null);
				dto.setOrder_status(getStatus(str_status.trim()));
				
				// Both labels that getStatus maps to C02 add a "C02" clone. Unlike the exchange
				// pass, the original keeps its getStatus code.
				if(str_status.trim().equals("취소완료")||str_status.trim().equals("입금전취소")) {

					ShopOrderMstDto temp = dto.clone("C02");
					retList.add(temp);
					
				}
				dto.setResult_code("1");
				retList.add(dto);
			} catch (Exception e) {
			}
		}		
	}
	
	/**
	 * @param param
	 * @param retList
	 * @param cookies
	 * @param datas
	 * @throws IOException
	 */
	private void getOrderReturnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException {
		// Same row parsing as the exchange pass, with the status label in the 14th cell.
		for (int i = 0; i < datas.size(); i++) {
			try {
				
				String orderno = datas.get(i).select("input[name=order_id[]]").val(); 
				String str_status = datas.get(i).select("td").get(13).childNodes().get(0).toString();
				String mall_id = datas.get(i).select("ul>li").get(1).toString();
				mall_id = mall_id.replace("'", "");
				mall_id = mall_id.substring(mall_id.indexOf("(")+1, mall_id.indexOf(")"));
				String exp_cd = datas.get(i).select("td >a[data-orderid="+orderno+"]").text();
				
				String mall_cd = mall_id;
				ShopOrderMstDto dto = param.stream().filter(p->p.getOrder_id().equals(orderno) && p.getMall_product_id().equals(mall_cd) && p.getMall_exp_cd().equals(exp_cd)).findAny().orElse(null);
				dto.setOrder_status(getStatus(str_status.trim()));
				
				// Only the label that getStatus maps to R02 adds an extra "R02" clone before the
				// original entry.
				if(str_status.trim().equals("반품완료")) {

					ShopOrderMstDto temp = dto.clone("R02");
					retList.add(temp);
					
				}
				dto.setResult_code("1");
				retList.add(dto);
			} catch (Exception e) {
			}
		}		
	}

	/**
	 * 주문마다 상세 페이지를 조회해 송장번호와 상태를 채운다.
	 * @param param
	 * @param retList
	 * @param cookies
	 * @param datas
	 * @throws IOException
	 */
	private void getOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException {
		// Starts at index 1, so the first table in the result container is never read as an order.
		for (int i = 1; i < datas.size(); i++) {
			try {
				
				String orderno = datas.get(i).select("tbody").attr("order_id");
				// Issues one GET per order to its detail page with the login cookies. The requests
				// run one after another, so a result with many orders costs that many round trips.
				Document ordDtl = Jsoup.connect("https://"+param.get(0).getShop_userid()+".cafe24.com/admin/php/s_new/order_detail.php?order_id="+orderno+"&menu_no=74")
						.cookies(cookies).get();
				Elements orderDetail = ordDtl.select(".eChkBody>tbody>tr");
				
				for (int j = 0; j < orderDetail.size(); j++) {
					String exp_cd = orderDetail.get(j).select("strong").text();
					String product_id = orderDetail.get(j).select("a").attr("product_no");
					// The status text is the second child node of the 10th cell, with markup
					// removed by removeTag. The invoice number is read from the invoice_no[] input
					// in that same cell.
					String str_status = removeTag(orderDetail.get(j).select("td").get(9).childNode(1).toString());
					String invoiceNo = orderDetail.get(j).select("td").get(9).select("input[name=invoice_no[]]").val();
					
					// Every matching param entry is updated and appended, not just the first one.
					// The delivery_id is fixed to "2" for all of them.
					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderno) && dto.getMall_exp_cd().equals(exp_cd) && dto.getMall_product_id().equals(product_id)) {
							dto.setDelivery_id("2");
							dto.setInvoice_no(invoiceNo);
							dto.setOrder_status(getStatus(str_status.trim()));
							dto.setResult_code("1");
							retList.add(dto);
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Strips tags whose names are letters only and that carry at most one attribute group. For
	 * example, "<em class=x>Text</em>" becomes "Text", and "<br/>" becomes "".
	 */
	public String removeTag(String html) throws Exception{
	return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}
	
	/**
	 * @param status
	 * @return
	 */
	private String getStatus(String status) {
		
		// The switch maps each admin status label to an internal code. Several labels share a
		// code, such as both preparing labels giving "100". Unlisted labels, and the label mapped
		// explicitly to "", return this empty string.
		String result_status = "";
		
		// Input must be trimmed and non-null. Callers pass trimmed text, and a null value would
		// throw from the switch.
		switch (status) {
		case "상품준비중":
			return "100";
		case "배송준비중":
			return "100";
		case "입금전":
			return "";
		case "교환신청":
			return "E01";
		case "교환준비":
			return "E01";
		case "교환처리중":
			return "E01";
		case "교환보류":
			return "E01";
		case "교환완료":
			return "E02";
		case "반품신청":
			return "R01";
		case "반품보류":
			return "R01";
		case "반품처리중":
			return "R01";
		case "반품완료":
			return "R02";
		case "취소신청":
			return "C01";
		case "취소처리중":
			return "C01";
		case "취소완료":
			return "C02";
		case "입금전취소":
			return "C02";
		case "구매확정":
			return "410";
		case "배송중":
			return "403";
		case "배송완료":
			return "410";
		default:
			break;
		}
		return result_status;
		
	}

}
