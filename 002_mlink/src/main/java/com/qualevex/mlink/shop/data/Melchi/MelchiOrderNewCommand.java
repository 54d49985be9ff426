/*
 * Collects orders from a seller web site by scraping its HTML pages with jsoup and turns each
 * order row into a ShopOrderMstDto. Completed logs in through the inherited getLoginCookie and
 * converts the first DTO's start and end dates. It then either runs the new, before-delivery and
 * delivered fetches in turn or, when a specific status is named, only the fetch for that status.
 * Each fetch posts a list code to the order list and reads a count from the summary tabs; when the
 * count is positive, it passes every order element from orderCds to orderBind with this system's
 * own status code. orderBind requests the detail page and a product search page, fills one DTO per
 * order and product pair, and appends it to the shared result list. The isBasic field carries the
 * chosen mode from Completed into orderBind.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MelchiOrderNewCommand extends IShopOrderMelchiCommand{
	/**
	 * Single shared instance returned by getInstance; because isBasic lives on it, every caller of
	 * this instance shares that field.
	 */
	private static IShopOrderCommand instance = new MelchiOrderNewCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	/**
	 * Package-private, so code outside the package obtains the object through getInstance.
	 */
	MelchiOrderNewCommand() {

	}

	/**
	 * Set at the start of every Completed call and read by orderBind: true means a default run
	 * that skips orders already stored, false means a run for one named status, which returns them
	 * again.
	 */
	private boolean isBasic = false;
	/**
	 * Gathers orders for the date range and status of the first DTO in orders; later entries are
	 * not read, and an empty list fails on get(0) with IndexOutOfBoundsException. Results from
	 * every fetch are appended to one list in call order, so in a default run new orders come
	 * first, then before-delivery ones, then delivered ones.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();
		ShopOrderMstDto dto = orders.get(0);

		// The same cookies are passed to every list, detail and product request below, so the
		// login has to happen before any fetch.
		Map<String, String> loginCookie = getLoginCookie(orders);

		// Both bounds go through the same conversion with false as its second argument, and the
		// converted strings are handed to dataSetting for each list request.
		String startDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
		String endDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
		
	    // Must be set before any fetch, since orderBind reads it; a null or empty specific status
	    // selects the default run, and any other value is matched in getOrderLite.
	    this.isBasic = (dto.getSpecificStatus() == null || dto.getSpecificStatus().equals(""));
		
		// A default run fetches only three lists; shipping, cancel, return and exchange lists are
		// reached only through getOrderLite.
		if(isBasic) {
			getNewOrder(ret_list, loginCookie, startDate, endDate);
			getBeforeDelivery(ret_list, loginCookie, startDate, endDate);
			getDeliveryCompletedOrder(ret_list, loginCookie, startDate, endDate);
		}else
			getOrderLite(dto, ret_list, loginCookie, startDate, endDate);
		
		return ret_list;
	}
	
	/**
	 * Runs at most one fetch family for the named status. The purchase-confirmed case and any
	 * unlisted string add nothing, so Completed then returns an empty list. A null status cannot
	 * get here because Completed sends it to the default run.
	 */
	private void getOrderLite(ShopOrderMstDto dto, List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		
		switch(dto.getSpecificStatus()) {
			case "신규주문" :
				getNewOrder(ret_list, loginCookie, startDate, endDate);
				break;
			case "발주후주문":
				getBeforeDelivery(ret_list, loginCookie, startDate, endDate);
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
		}
	}
	
	// 2
	private List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		// Fetches list code 02, reads the count from the first summary tab, and binds every order
		// element with status 100.
		try {
			Map<String, String> data = new HashMap<>();
			
			// The same map is later passed to orderCds together with the parsed first page.
			dataSetting(data, startDate, endDate, "02");
			
			// ignoreHttpErrors keeps an error status from throwing here; a page without the count
			// element yields empty text, and parseInt below then throws NumberFormatException.
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.data(data)
					.method(Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			Document body = Jsoup.parseBodyFragment(response.body());
			// The count only decides whether rows are read at all. The rows come from every order
			// checkbox on the list's pages, not from this tab.
			int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(1) > a > dl > dd").text());
			// A zero count skips orderCds entirely and returns the list unchanged.
			if(cnt > 0) {
				Elements odInfo = orderCds(body, loginCookie, data);
				
				for (Element orderCd : odInfo) {
					orderBind(orderCd, loginCookie, ret_list, "100");	
				}
				return ret_list;
			}else
				return ret_list;
				
		}catch (Exception e) {
			// Any failure in this method, including one thrown by orderBind, is replaced by this
			// single message and the caught exception is not attached, so callers see neither its
			// type nor its cause.
			throw new Exception("멜치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
		}
	}
	
	
	// 3
	private List<ShopOrderMstDto> getBeforeDelivery(List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		// Same flow as getNewOrder with list code 03 and the count from the second summary tab;
		// rows also get status 100, so new and before-delivery orders carry the same status code
		// in the result.
		try {
			Map<String, String> data = new HashMap<>();
			
			dataSetting(data, startDate, endDate, "03");
			
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.data(data)
					.method(Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			Document body = Jsoup.parseBodyFragment(response.body());
	
			int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(2) > a > dl > dd").text());
			if(cnt > 0) {
				Elements odInfo = orderCds(body, loginCookie, data);
				
				for (Element orderCd : odInfo) {
					orderBind(orderCd, loginCookie, ret_list, "100");	
				}
				return ret_list;
			}else
				return ret_list;
				
		}catch (Exception e) {
			// Reuses the new-order message, so a failure here reads the same as one in
			// getNewOrder.
			throw new Exception("멜치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
		}
	}	
	
	// 5
	private List<ShopOrderMstDto> getDeliveryCompletedOrder(List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		// Fetches list code 05 and binds rows with status 410. There is no try block here, so
		// request, parse and orderBind exceptions reach Completed unchanged.
		Map<String, String> data = new HashMap<>();
		dataSetting(data, startDate, endDate, "05");
		
		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		Document body = Jsoup.parseBodyFragment(response.body());
		// This fetch and every later one read the count from the fourth summary tab, whatever the
		// list code.
		int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "410");	
			}
			return ret_list;
		}else
			return ret_list;
	}
	
	// 4
	private List<ShopOrderMstDto> getShippingOrder(List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		// Fetches list code 04 and tags rows 403; reached only through getOrderLite, never in a
		// default run.
		Map<String, String> data = new HashMap<>();
		dataSetting(data, startDate, endDate, "04");
		
		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		Document body = Jsoup.parseBodyFragment(response.body());
		int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "403");	
			}
			return ret_list;
		}else
			return ret_list;
	}
	
	// 6
	private void getCancelOrder(List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		// Collects three list codes in sequence into the same result list: rows from 06 and 96 are
		// tagged C01 and rows from 07 are tagged C02. The form map is reused, so only orderStatus
		// changes between requests and the date fields set by dataSetting carry over.
		Map<String, String> data = new HashMap<>();
		dataSetting(data, startDate, endDate, "06");
		
		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		Document body = Jsoup.parseBodyFragment(response.body());
		int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "C01");	
			}
		}
		
		
		
		
		// The first block does not return, so this second request runs even when the first count
		// was zero.
		data.put("orderStatus", "96");
				
		response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		body = Jsoup.parseBodyFragment(response.body());
		cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "C01");	
			}
		}
		
		
		// Third request; its rows get C02 rather than C01.
		data.put("orderStatus", "07");
		
		response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		body = Jsoup.parseBodyFragment(response.body());
		cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "C02");	
			}
			return;
		}else
			return;
	}
	
	/**
	 * Same three-request pattern as getCancelOrder: list codes 13 and 14 tag rows R01 and code 15
	 * tags them R02. There is no try block, so any failure propagates to Completed.
	 */
	private void getReturnOrder(List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		Map<String, String> data = new HashMap<>();
		dataSetting(data, startDate, endDate, "13");
		
		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		Document body = Jsoup.parseBodyFragment(response.body());
		int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "R01");	
			}
		}
		
		data.put("orderStatus", "14");
		response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		body = Jsoup.parseBodyFragment(response.body());
		cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "R01");	
			}
		}
		
		// Last request; rows from code 15 get R02.
		data.put("orderStatus", "15");
		response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		body = Jsoup.parseBodyFragment(response.body());
		cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "R02");	
			}
			return;
		}else
			return;
	}
	
	
	// 8
	private void getExchangeOrder(List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, String startDate, String endDate) throws Exception{
		// Same three-request pattern with list codes 08 and 09 tagged E01 and 12 tagged E02;
		// failures propagate unchanged.
		Map<String, String> data = new HashMap<>();
		dataSetting(data, startDate, endDate, "08");
		
		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		Document body = Jsoup.parseBodyFragment(response.body());
		int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "E01");	
			}
		}
		
		data.put("orderStatus", "09");
		response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		body = Jsoup.parseBodyFragment(response.body());
		cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "E01");	
			}
		}
		
		// Last request; rows from code 12 get E02.
		data.put("orderStatus", "12");
		response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		
		body = Jsoup.parseBodyFragment(response.body());
		cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
		if(cnt > 0) {
			Elements odInfo = orderCds(body, loginCookie, data);
			
			for (Element orderCd : odInfo) {
				orderBind(orderCd, loginCookie, ret_list, "E02");	
			}
			return;
		}else
			return;
	}
	
	/**
	 * Builds one DTO from an order element. It splits the element's value into order and product
	 * numbers, posts both to the order detail page, and reads fields from table cells found by
	 * their header text. It then runs a product search by product number for the company goods
	 * code. The finished DTO is added to ret_list with result code 1; nothing is added when a
	 * default run finds the order already stored.
	 */
	private void orderBind(Element orderCd, Map<String, String> cookies, List<ShopOrderMstDto> ret_list, String orderStatus) throws Exception {
		String orderCdparse = orderCd.attr("value");
		// The value holds order and product numbers joined by a comma. Splitting at the last comma
		// means A12,B7 gives order A12 and product B7, and a comma inside the order part stays
		// there. A value with no comma makes lastIndexOf return -1, and substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		String odNo  = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
		String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",")+1);
	
		// The duplicate check goes by order number only and only in a default run; a
		// specific-status run returns orders whether or not they are stored.
		if(isBasic) {
			if(ShopOrderDao.get().isOrdered(odNo)) {
				return;
			}
		}
		
		ShopOrderMstDto dto = new ShopOrderMstDto();
		
		try {
			// Each element costs two requests, this detail fetch and the product search below, so
			// a long list means many sequential calls.
			Response rs = Jsoup.connect("https://scm.smelchi.com/order/orderDetail")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.data("orderCd", odNo)
					.data("productCd", prdNo)
					.method(Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
			dto.setShopid("shop0106");
			dto.setShop_userid(dto.getShop_userid());
			dto.setOrder_id(odNo);
			dto.setMall_product_id(prdNo);
			dto.setOrder_status(orderStatus);
			dto.setP_product_name(doc.select("span.produc_title").text()); // 상품명
			dto.setOrder_date(doc.select("th:contains(결제 완료일)").next().text()+":00");
			dto.setProduct_name(doc.select("span.produc_title").text());
			String option = doc.select("th:contains(선택 옵션)").next().text();
			// An option cell that is blank or only whitespace is stored as an empty string; any
			// other text is kept as read, without trimming.
			if(option.trim().isEmpty())
				dto.setP_sku_value("");
			else
				dto.setP_sku_value(option);
			
			dto.setSku_value("");
			// Strips the ' 개' unit suffix so only the number remains, e.g. '3 개' becomes '3'.
			dto.setSale_cnt(doc.select("th:contains(구매 수량)").next().text().replace(" 개", ""));
			dto.setUser_name(doc.select("th:contains(구매 회원명)").next().text());
			// Email and user id are both taken from the buyer ID cell, so the two fields hold the
			// same text.
			dto.setUser_email(doc.select("th:contains(구매회원아이디)").next().text());
			dto.setUser_id(doc.select("th:contains(구매회원아이디)").next().text());
			dto.setReceive_name(doc.select("input#recvPerson").attr("value"));
			// Removing ' 원' and thousands separators turns '3,000 원' into '3000', which the
			// pay-cost sum below has to parse.
			dto.setDelv_cost(doc.select("th:contains(배송료 정산 금액)").next().text().replace(" 원", "").replace(",", "")); // 배송비
			String price = doc.select("th:contains(결제 합계)").next().text();
			// Keeps the text before ' 원 =' and drops commas, so '12,000 원 = ...' gives '12000'. If
			// the cell lacks ' 원 =', indexOf returns -1 and substring throws.
			dto.setTotal_cost(price.substring(0, price.indexOf(" 원 =")).replace(",", ""));
			// Pay cost is the payment total plus shipping, so 12000 and 3000 give '15000'. Both
			// strings must be plain integers; an empty or decimal value throws
			// NumberFormatException, and the sum is computed as an int.
			dto.setPay_cost(Integer.toString(Integer.parseInt(dto.getTotal_cost()) + Integer.parseInt(dto.getDelv_cost())));
			dto.setSale_cost(doc.select("th:contains(판매가)").next().text().replace(" 원", "").replace(",", ""));
			dto.setReceive_cel(doc.select("input#recvHp").attr("value"));
			dto.setReceive_addr(doc.select("input#recvRnAddress1").attr("value") + doc.select("input#recvRnAddress2").attr("value")); // 수령자 주소
			dto.setReceive_zipcode(doc.select("input#recvPostCode1").attr("value"));
			dto.setDelv_msg(doc.select("input#recvMessage").attr("value"));
			// The buyer phone is read from the third sibling after the buyer-name header cell, so
			// it depends on the order of cells in that table row.
			dto.setUser_cel(doc.select("th:contains(구매 회원명)").next().next().next().text());
			
			StringBuilder jsonBuilder = new StringBuilder();
			// URL-encoded form text for a product list search: searchOptionalValue carries the
			// product number, only page 1 is asked for, and every other filter is sent empty.
			jsonBuilder.append("schYn=Y")
			    .append("&searchProductCd=")
			    .append("&listType=list")
			    .append("&searchDateType=01")
			    .append("&searchDateStart=")
			    .append("&searchDateEnd=")
			    .append("&searchProductName=")
			    .append("&searchOptional=01")
			    .append("&searchOptionalValue=").append(prdNo)
			    .append("&searchProductNg=")
			    .append("&searchCategory1=")
			    .append("&searchCategory2=")
			    .append("&searchCategory3=")
			    .append("&searchCategory4=")
			    .append("&searchStatus=")
			    .append("&searchEnterType=")
			    .append("&searchUseOption=")
			    .append("&searchShippingMethod=")
			    .append("&searchShippingType=")
			    .append("&searchIsAdultAuth=")
			    .append("&searchSaleDisplayType=")
			    .append("&searchSaveSocial=")
			    .append("&searchAmountCompare=")
			    .append("&searchMatching=")
			    .append("&searchSortType=")
			    .append("&searchListCountType=01")
			    .append("&page=1")
			    .append("&searchCategoryKeyword=")
			    .append("&changeCategory1=")
			    .append("&changeCategory2=")
			    .append("&changeCategory3=")
			    .append("&changeCategory4=");
			
			String json = jsonBuilder.toString();
			
			// The form text is sent as the raw request body, matching the form Content-Type
			// header, together with browser-style Origin and referrer headers.
			rs = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.header("Host", "scm.smelchi.com")
					.header("Connection", "keep-alive")
					.header("sec-ch-ua", "\"Google Chrome\";v=\"95\", \"Chromium\";v=\"95\", \";Not A Brand\";v=\"99\"")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.header("Origin", "https://scm.smelchi.com")
					.requestBody(json)
					.referrer("https://scm.smelchi.com/product/register/list/list")
					.method(Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			Document prodDoc = Jsoup.parseBodyFragment(rs.body());
			// The company goods code comes from the first cell of the fourth row of the result
			// table, so it depends on that row position; when no such row exists jsoup returns
			// empty text.
			dto.setCompayny_goods_cd(prodDoc.select("#table_style04 > tbody > tr:nth-child(4) > td:nth-child(1)").text());

			// The settlement estimate is read from the detail page, not the product page, and
			// cleaned like the other amounts.
			dto.setMall_won_cost(doc.select("th:contains(최종 정산 예정액)").next().text().replace(" 원", "").replace(",", ""));
			dto.setDelivery_method_str2("선결제");
			// The order number also fills mall_exp_cd, and won cost is fixed at 0.
			dto.setMall_exp_cd(odNo);
			dto.setWon_cost("0");
			
			dto.setResult_code("1");
			// Reached only when every field above was read without an exception; a failure leaves
			// ret_list without this row.
			ret_list.add(dto);
		}catch (Exception e) {
			// Rethrows unchanged; whether the caller wraps it depends on which fetch method called
			// orderBind.
			throw e;
		}
	}
}
