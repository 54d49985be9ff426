/*
 * Collects orders from the shop's partner web portal by logging in, reading its delivery-list
 * endpoints page by page and turning each grid row into a ShopOrderMstDto. Completed runs three
 * collectors in a fixed order (the D1, D2 and D5 delivery-status lists), and all of them append to
 * one shared result list that it returns. Each collector logs in for its own cookies, reads the
 * partner number from the customer-contacts API, then requests pages of 50 rows, retrying a page
 * while the response contains "html". Rows go through getJsonManager, which skips orders already
 * recorded by ShopOrderDao, reads the delivery fee and policy text from a per-order detail popup,
 * and fills the DTO from fixed column positions.
 */
package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;


/**
 * Declares no instance fields of its own, so the single shared instance keeps no state between
 * calls; the cookies, pages and results all live in locals and parameters.
 */
public class TmonOrderNewCommand extends IShopOrderTmonCommand {
	/**
	 * Created eagerly when the class loads; callers reach it through getInstance because the
	 * constructor below is package-private.
	 */
	private static IShopOrderCommand instance = new TmonOrderNewCommand();
	public static IShopOrderCommand getInstance() {
	 return instance;
	}
	
	TmonOrderNewCommand() {
	 
	}

	/**
	 * Runs the D1, D2 and D5 collectors in that order against one list, so the result holds D1
	 * rows first, then D2, then D5. If any stage throws, the rows gathered so far are dropped and
	 * the caller gets only an Exception carrying the fixed Korean message.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			// Passed by reference to every collector, and each one appends to it rather than
			// building its own list.
			List<ShopOrderMstDto> ret = new ArrayList<>();
			this.getNewOrder(param, ret);
			this.OrderOk(param, ret);
			this.getDeliveryCompleted(param, ret);
			return ret;
		} catch (Exception e) {
			throw new Exception("티몬 신규주문 수집 중 에러가 발생했습니다. ");	
		}
	}

	/**
	 * Collects new orders (deliveryStatus D1, orderConfirmYn=N). Pages of viewCount=50 are
	 * requested from page 1 until one holds fewer rows.
	 */
	public List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret) throws Exception {
		int loopcnt = 0;
		IShopCommonLogin is = new IShopCommonLogin() {};
		// Only param.get(0) is read here and in every other use of param, so param must hold at
		// least one element and its first entry supplies all credentials and dates.
		Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey1());
		// Added only in this collector and in getDeliveryCompleted; OrderOk sends the login
		// cookies without it.
		cookies.put("SpcPassCampaign", "1");
		String body = "";
		String body1 = "";
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject;
		JsonObject jsonobject1;
		// There is no upper bound on page; the loop ends only through the short-page check at the
		// bottom.
		for (int page = 1; ; page++) {
		loopcnt = 0;
		// Allows up to twenty attempts per page. Each attempt repeats the partner lookup and the
		// list request, and the loop exits either at the first body without "html" or after the
		// twentieth attempt.
		while (loopcnt < 20) {
			loopcnt++;
			
			// With ignoreHttpErrors an error status does not throw, so its body still reaches the
			// parsing below. The timeout of 3000000 ms is fifty minutes.
			Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
								.cookies(cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
								.referrer("https://spc-www.tmon.co.kr/")
								.method(Connection.Method.GET)
								.ignoreContentType(true)
								.ignoreHttpErrors(true)
								.followRedirects(true)
								.timeout(3000000)
								.execute();
			body = rs.body();
			// Turns a yyyyMMdd value into yyyy.MM.dd for the list query; the input must hold at
			// least eight characters or substring throws.
			String enddate = param.get(0).getEndDt().substring(0, 4) + "." + param.get(0).getEndDt().substring(4, 6) + "." + param.get(0).getEndDt().substring(6, 8);
			String startdate = param.get(0).getStartDt().substring(0, 4) + "." + param.get(0).getStartDt().substring(4, 6) + "." + param.get(0).getStartDt().substring(6, 8);
	
			// Posts the column list for the delivery grid; its response is never read, only the
			// request is sent. Only this collector sends it.
			Jsoup.connect("https://spc.tmon.co.kr/delivery/SaveGridColumn")
						        .cookies(cookies)
							    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							    .referrer("https://spc.tmon.co.kr/delivery/GridColumn")
							    .header("Content-Type", "application/x-www-form-urlencoded")
						        .header("Origin", "https://spc.tmon.co.kr")
							    .data("type", "")
								.data("cols", "delivery_group_srl^main_deal_srl^main_buy_srl^delivery_corp^delivery_number^send_booking_date^name^member_id^m_hp_enc^title^option_title^deal_count^total_amount^created_at^deal_message_value^consignee_name^consignee_phone^address^zipcode^delivery_msg^descriptions^delivery_status_name")
							    .data("refresh_url", "https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
							    .method(Connection.Method.POST)
							    .ignoreContentType(true)
							    .ignoreHttpErrors(true)
							    .followRedirects(true)
							    .timeout(3000000)
							    .execute();	
			          
			// The contacts response must be JSON with data.models as a non-empty array, because
			// get(0) on an empty array throws and the attempt fails.
			jsonobject = (JsonObject)jsonparser.parse((String)body);
			jsonobject1 = (JsonObject)jsonobject.get("data");
	        JsonArray jsonArray = (JsonArray) jsonobject1.get("models");

			JsonObject object = (JsonObject)jsonArray.get(0);
			// partnerNo from the first model becomes loginPartnerSrl in the list URL below.
			String loginPartnerSrl = object.get("partnerNo").getAsString();
			// 신규주문 SPC.TMON.CO.KR 기반 TOKEN 추출로 DELIVERY LIST 추출
			Connection.Response rs1 = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl=" + loginPartnerSrl + "&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate=" + startdate + "&searchEndDate=" + enddate + "&set_period=month&deliveryStatus=D1&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_="	)
								.header("Accept", "application/json, text/javascript, */*; q=0.01")	
								.cookies(cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
								.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
								.method(Connection.Method.GET)
								.timeout(3000000)
								.ignoreContentType(true)
								.followRedirects(true)
								.ignoreHttpErrors(true)
								.execute();
			body1 = rs1.body();
			// HTML 응답이면 1초 후 재시도
			if(body1.contains("html")) {
				// An HTML body is taken as a failed attempt, and the next iteration runs the whole
				// sequence again after the one-second pause.
				Thread.sleep(1000);
			}else {
				break;
			}
			
		}
	
		// Parses whatever body the retry loop left; a JSON body must carry a rows array.
		jsonobject = (JsonObject)jsonparser.parse((String)body1);
		JsonArray jsonArray = (JsonArray)jsonobject.get("rows");

		// Order status "100" is passed for every row in this list, and OrderOk passes the same
		// value.
		List<ShopOrderMstDto> params = getJsonManager(jsonArray, param, "100", cookies);
		if (params != null) {
			ret.addAll(params);
		}
		// With viewCount=50, a page of fewer than 50 rows is taken as the last one. Example: 50,
		// 50, then 13 rows means three requests; if the final page holds exactly 50, one more
		// request returns 0 rows and stops the loop.
		if (jsonArray.size() < 50) break;
		}
		
		return ret;
    }

    /**
     * Same paging and retry flow as getNewOrder but for deliveryStatus=D2: it adds no extra
     * cookie, sends no grid-column post and no Accept header, and its list URL carries a fixed "_"
     * value. Rows are tagged "100" and appended to ret.
     */
    public List<ShopOrderMstDto> OrderOk(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret) throws Exception {
    	
	    int loopcnt = 0;
	    IShopCommonLogin is = new IShopCommonLogin() {};
	    // Logs in again instead of reusing the cookies from getNewOrder, so each collector works
	    // with its own session cookies.
	    Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey1());
		String body = "";
		String body1 = "";
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject;
		JsonObject jsonobject1;
        for (int page = 1; ; page++) {
        loopcnt = 0;
        while (loopcnt < 20) {
    		loopcnt++;
    		
    		Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
   						.cookies(cookies)
   					    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
   					    .referrer("https://spc-www.tmon.co.kr/")
   					    .method(Connection.Method.GET)
   					    .ignoreContentType(true)
   					    .ignoreHttpErrors(true)
   					    .followRedirects(true)
   					    .timeout(3000000)
   					    .execute();
    	  body = rs.body();
      
          String enddate = param.get(0).getEndDt().substring(0, 4) + "." + param.get(0).getEndDt().substring(4, 6) + "." + param.get(0).getEndDt().substring(6, 8);
          String startdate = param.get(0).getStartDt().substring(0, 4) + "." + param.get(0).getStartDt().substring(4, 6) + "." + param.get(0).getStartDt().substring(6, 8);
   
          // Parsed before the list request; an empty models array throws here and ends the whole
          // collection through Completed's catch.
          jsonobject = (JsonObject)jsonparser.parse((String)body);
          jsonobject1 = (JsonObject)jsonobject.get("data");
          JsonArray jsonArray = (JsonArray) jsonobject1.get("models");

   		JsonObject object = (JsonObject)jsonArray.get(0);
   		String loginPartnerSrl = object.get("partnerNo").getAsString();
   		
          // Apart from deliveryStatus=D2, the query matches the other collectors: same date range,
          // page size 50 and orderConfirmYn=N.
          Connection.Response rs1 = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl=" + loginPartnerSrl + "&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate=" + startdate + "&searchEndDate=" + enddate + "&set_period=month&deliveryStatus=D2&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=1594033804774")
   				    .cookies(cookies)	    
   				    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
   				    .referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
   				    .method(Connection.Method.GET)
   				    .ignoreContentType(true)
   				    .ignoreHttpErrors(true)
   				    .followRedirects(true)
   				    .timeout(3000000)
   				    .execute();

   		body1 = rs1.body();
   		// HTML 응답이면 1초 후 재시도
		if(body1.contains("html")) {
			Thread.sleep(1000);
		}else {
			break;
		}
		
   }

   	
   	// Only the body from the last attempt is parsed, as in getNewOrder.
   	jsonobject = (JsonObject)jsonparser.parse((String)body1);
   	JsonArray jsonArray = (JsonArray)jsonobject.get("rows");

   	List<ShopOrderMstDto> params = getJsonManager(jsonArray, param, "100", cookies);
   	if (params != null) {
       	ret.addAll(params);
   	}
   	// The same short-page rule ends paging here.
   	if (jsonArray.size() < 50) break;
   	}
   	
   	return ret;
    }
	
	
	/**
	 * Collects the D5 list with the same flow as getNewOrder, including the extra cookie, but
	 * without the grid-column post. Rows are tagged with status "410" instead of "100".
	 */
	public List<ShopOrderMstDto> getDeliveryCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret) throws Exception {
		int loopcnt = 0;
		IShopCommonLogin is = new IShopCommonLogin() {};
		Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey1());
		cookies.put("SpcPassCampaign", "1");
		String body = "";
		String body1 = "";
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject;
		JsonObject jsonobject1;
		
        for (int page = 1; ; page++) {
        loopcnt = 0;
        while (loopcnt < 20) {
    		loopcnt++;
    		
    		Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
   						.cookies(cookies)
   					    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
   					    .referrer("https://spc-www.tmon.co.kr/")
   					    .method(Connection.Method.GET)
   					    .ignoreContentType(true)
   					    .ignoreHttpErrors(true)
   					    .followRedirects(true)
   					    .timeout(3000000)
   					    .execute();
    		body = rs.body();
      
          String enddate = param.get(0).getEndDt().substring(0, 4) + "." + param.get(0).getEndDt().substring(4, 6) + "." + param.get(0).getEndDt().substring(6, 8);
          String startdate = param.get(0).getStartDt().substring(0, 4) + "." + param.get(0).getStartDt().substring(4, 6) + "." + param.get(0).getStartDt().substring(6, 8);
   
          jsonobject = (JsonObject)jsonparser.parse((String)body);
          jsonobject1 = (JsonObject)jsonobject.get("data");
          JsonArray jsonArray = (JsonArray) jsonobject1.get("models");

   		JsonObject object = (JsonObject)jsonArray.get(0);
   		String loginPartnerSrl = object.get("partnerNo").getAsString();
   		
          // Sends the same referrer as the D1 request; only deliveryStatus=D5 tells this list
          // apart from the others.
          Connection.Response rs1 = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl=" + loginPartnerSrl + "&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate=" + startdate + "&searchEndDate=" + enddate + "&set_period=month&deliveryStatus=D5&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_="	)
							.header("Accept", "application/json, text/javascript, */*; q=0.01")	
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36")
							.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
							.method(Connection.Method.GET)
							.timeout(3000000)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();
   		body1 = rs1.body();
   		// HTML 응답이면 1초 후 재시도
		if(body1.contains("html")) {
			Thread.sleep(1000);
		}else {
			break;
		}
		
   }

   	
   	jsonobject = (JsonObject)jsonparser.parse((String)body1);
   	JsonArray jsonArray = (JsonArray)jsonobject.get("rows");

   	// The only caller that passes "410", so every DTO from this list carries that order status.
   	List<ShopOrderMstDto> params = getJsonManager(jsonArray, param, "410", cookies);
   	if (params != null) {
       	ret.addAll(params);
   	}
   	// Pages stop on the first page with fewer than 50 rows.
   	if (jsonArray.size() < 50) break;
   	}
   	
   	return ret;
    }

	/**
	 * Turns one page of rows into DTOs. Each row's "data" is a positional array, and fixed indexes
	 * pick the fields. Rows whose order is already known to ShopOrderDao, or that repeat an order
	 * number and option value already taken from this page, are skipped. Each row kept costs one
	 * extra request for its detail popup.
	 */
	private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray, List<ShopOrderMstDto> param, String orderStatus, Map<String, String> cookies) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		// An empty page returns an empty list, never null, so the callers' null checks always
		// pass.
		if (jsonArray.size() > 0) {
			for (Integer i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject)jsonArray.get(i);
				// Column 6 can hold several values joined by '^'; only the part before the first
				// '^' is the order number. Example: "A^B" gives "A", and a value without '^' is
				// used whole.
				String orderno = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
		        String optionvalue = object.get("data").getAsJsonArray().get(14).getAsString();
		        // The duplicate check covers only DTOs built from this page, so a repeat on a
		        // later page or in another collector is caught only if isOrdered reports it.
		        boolean ordMatch = dtolist.stream()
		                .anyMatch(existing -> existing.getOrder_id().equals(orderno) && existing.getP_sku_value().equals(optionvalue));
						
		        // A database lookup runs for every row, including rows the in-page check would
		        // skip.
		        if (!ShopOrderDao.get().isOrdered(orderno) && !ordMatch) {	
		        	ShopOrderMstDto dto = new ShopOrderMstDto();
		        	dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		        	dto.setOrder_status(orderStatus);
		        	dto.setShopid(param.get(0).getShopid());
		        	dto.setShop_userid(param.get(0).getShop_userid());
		        	// Column 5 is split on '^' like the order number, while column 4 is stored
		        	// whole.
		        	dto.setCopy_idx(object.get("data").getAsJsonArray().get(4).getAsString());
		        	dto.setMall_product_id(object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0]);
		        	dto.setOrder_id(orderno);	
		        	dto.setUser_name(object.get("data").getAsJsonArray().get(10).getAsString());
		        	dto.setUser_id(object.get("data").getAsJsonArray().get(11).getAsString());
		        	dto.setUser_tel(object.get("data").getAsJsonArray().get(12).getAsString());
		        	// Column 12 fills both the orderer's tel and cel without formatting, while the
		        	// receiver's number below goes through phonenumber_check.
		        	dto.setUser_cel(object.get("data").getAsJsonArray().get(12).getAsString());
		        	dto.setP_product_name(object.get("data").getAsJsonArray().get(13).getAsString());
		        	dto.setP_sku_value(object.get("data").getAsJsonArray().get(14).getAsString());
		        	dto.setSale_cnt(object.get("data").getAsJsonArray().get(15).getAsString());
		        	
		        	// The detail popup is requested per order number with the same cookies; its
		        	// HTML supplies the delivery fee and the delivery policy description.
		        	Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl=" + orderno)
		        			.cookies(cookies)
		        			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
		        			.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
		        			.timeout(3000000)
		        			.method(Connection.Method.GET)
		        			.ignoreContentType(true)
		        			.followRedirects(true)
		        			.ignoreHttpErrors(true)
		        			.execute();	
		        	JsonParser jsonparser = new JsonParser();
					// Parsed as a body fragment so that the popup's table cells and buttons can be
					// selected with CSS queries.
					Document doc = Jsoup.parseBodyFragment(rs.body());
		        	Elements td = doc.select("tbody>tr>td");
		        	Elements tbody = doc.select("tbody>tr>td>span");
		        	
		        	// 첫 버튼 onclick 인자의 JSON에서 배송비와 배송정책 추출
		        	Elements ele = doc.select("button");
		        	// Reads the first button; a popup with no button makes get(0) throw, and the
		        	// whole page then fails.
		        	Element ele1 = ele.get(0);
		        	String ele2 = ele1.attr("onclick");
		            int parenIndex = ele2.indexOf("(");
		            // Takes the text between the first "(" and the last character, which must be
		            // the closing parenthesis. Example: onclick "f({...})" gives parenIndex 1 and
		            // the substring "{...}".
		            String ele3 = ele2.substring(parenIndex + 1, ele2.length() - 1);


		            // The extracted argument must be a JSON object with deliveryAmount and a
		            // deliveryPolicy object holding description.
		            JsonObject ele4 = (JsonObject)jsonparser.parse((String)ele3);
		            String deliveryFee = ele4.get("deliveryAmount").getAsString();
		            
		            JsonObject ele6 = (JsonObject)ele4.get("deliveryPolicy");
		            String description = ele6.get("description").getAsString();
		        	
		        	
		        	td.get(7).childNode(0).toString();
		        	tbody.get(3).childNode(0).toString();
		        	
		        	
		        	// Column 16 fills both total cost and sale cost, so the two values are always
		        	// equal here.
		        	dto.setTotal_cost(object.get("data").getAsJsonArray().get(16).getAsString());
		        	dto.setSale_cost(object.get("data").getAsJsonArray().get(16).getAsString());
		        	dto.setOrder_date(object.get("data").getAsJsonArray().get(17).getAsString());
		        	dto.setReceive_name(object.get("data").getAsJsonArray().get(19).getAsString());
		        	// Column 20 is formatted once for receiver tel and once for cel, giving the
		        	// same value twice.
		        	dto.setReceive_tel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
		        	dto.setReceive_cel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
		        	dto.setReceive_addr(object.get("data").getAsJsonArray().get(21).getAsString());
		        	dto.setReceive_zipcode(object.get("data").getAsJsonArray().get(22).getAsString());
		        	dto.setDelv_msg(object.get("data").getAsJsonArray().get(23).getAsString());
		        	dto.setMall_exp_cd(object.get("data").getAsJsonArray().get(3).getAsString());
		        	dto.setProduct_name(object.get("data").getAsJsonArray().get(13).getAsString());
		        	dto.setCompayny_goods_cd(object.get("data").getAsJsonArray().get(24).getAsString());
		        	// These fields get fixed values rather than anything from the row or the
		        	// popup.
		        	dto.setWon_cost("0");
		        	dto.setMall_won_cost("0");
		        	
		        	dto.setDelv_cost(deliveryFee);
		        			        	
		        	dto.setDelivery_method_str2(description);
		        	dto.setDelivery_id("");
		        	dto.setInvoice_no("");
		        	dto.setProduct_id(object.get("data").getAsJsonArray().get(24).getAsString());
		        	dto.setCompno("");
		        	dto.setLabel("");
		        	dto.setUser_email("");
		        	dto.setReceive_email("");
		        	dto.setPay_cost("0");
		        	dto.setBox_ea("0");
		        	dto.setSku_value("");
		        	// Every DTO copies authkey1, shopid and shop_userid from the first param
		        	// entry.
		        	dto.setAuthkey1(param.get(0).getAuthkey1());
		        	dto.setResult_code("1");
		        	
		        	dtolist.add(dto);    	
		        }
			}
		}
		YDMAStringUtil.Print();
		// The list holds only rows added on this call; the callers append it to the shared result.
		return dtolist;
	}

	/**
	 * Builds DTOs with the same shape as getJsonManager but from a different column layout, with
	 * no isOrdered or duplicate checks, so every row of a non-empty page yields a DTO and a popup
	 * request.
	 */
	private List<ShopOrderMstDto> getJsonManager1(JsonArray jsonArray, List<ShopOrderMstDto> param, String orderStatus, Map<String, String> cookies) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		if (jsonArray.size() > 0) {
			for (Integer i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject)jsonArray.get(i);
				ShopOrderMstDto dto = new ShopOrderMstDto();
	        	dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
	        	dto.setOrder_status(orderStatus);
				dto.setShopid(param.get(0).getShopid());
				dto.setShop_userid(param.get(0).getShop_userid());
				// In this layout copy_idx comes from column 3 and the order number from column 5,
				// one position earlier than in getJsonManager.
				dto.setCopy_idx(object.get("data").getAsJsonArray().get(3).getAsString());
				dto.setMall_product_id(object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0]);
		        // The order number is the part of column 5 before the first '^'.
		        String orderno = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
				dto.setOrder_id(orderno);	
				dto.setUser_name(object.get("data").getAsJsonArray().get(16).getAsString());
				dto.setUser_id(object.get("data").getAsJsonArray().get(17).getAsString());
				dto.setUser_tel(object.get("data").getAsJsonArray().get(18).getAsString());
				dto.setUser_cel(object.get("data").getAsJsonArray().get(18).getAsString());
				dto.setP_product_name(object.get("data").getAsJsonArray().get(19).getAsString());
		    	dto.setP_sku_value(object.get("data").getAsJsonArray().get(20).getAsString());
		    	dto.setSale_cnt(object.get("data").getAsJsonArray().get(22).getAsString());
			    // Same detail-popup request and parsing as in getJsonManager, so the same button
			    // and JSON rules apply.
			    Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl=" + orderno)
			    		.cookies(cookies)
			    		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			    		.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
			    		.timeout(3000000)
			    		.method(Connection.Method.GET)
			    		.ignoreContentType(true)
			    		.ignoreHttpErrors(true)
			    		.followRedirects(true)
			    		.execute();	
			    JsonParser jsonparser = new JsonParser();
				Document doc = Jsoup.parseBodyFragment(rs.body());
			    Elements td = doc.select("tbody>tr>td");
			    Elements tbody = doc.select("tbody>tr>td>span");
			    
			    Elements ele = doc.select("button");
	        	Element ele1 = ele.get(0);
	        	String ele2 = ele1.attr("onclick");
	            int parenIndex = ele2.indexOf("(");
	            String ele3 = ele2.substring(parenIndex + 1, ele2.length() - 1);


	            JsonObject ele4 = (JsonObject)jsonparser.parse((String)ele3);
	            String deliveryFee = ele4.get("deliveryAmount").getAsString();
	            
	            JsonObject ele6 = (JsonObject)ele4.get("deliveryPolicy");
	            String description = ele6.get("description").getAsString();
			    
			    td.get(7).childNode(0).toString();
			    tbody.get(3).childNode(0).toString();
						
						
				// Column 23 fills both cost fields, and column 28 goes to phonenumber_check for
				// the receiver's numbers.
				dto.setTotal_cost(object.get("data").getAsJsonArray().get(23).getAsString());
				dto.setSale_cost(object.get("data").getAsJsonArray().get(23).getAsString());
				dto.setOrder_date(object.get("data").getAsJsonArray().get(24).getAsString());
				dto.setReceive_name(object.get("data").getAsJsonArray().get(26).getAsString());
				dto.setReceive_tel(phonenumber_check(object.get("data").getAsJsonArray().get(28)));
				dto.setReceive_cel(phonenumber_check(object.get("data").getAsJsonArray().get(28)));
				dto.setReceive_addr(object.get("data").getAsJsonArray().get(29).getAsString());
				dto.setReceive_zipcode(object.get("data").getAsJsonArray().get(30).getAsString());
				dto.setDelv_msg(object.get("data").getAsJsonArray().get(31).getAsString());
				// Column 3 is used for both copy_idx and mall_exp_cd in this layout.
				dto.setMall_exp_cd(object.get("data").getAsJsonArray().get(3).getAsString());
				dto.setProduct_name(object.get("data").getAsJsonArray().get(19).getAsString());
				// The company goods code is left empty here, while product_id comes from column
				// 15.
				dto.setCompayny_goods_cd("");
				dto.setWon_cost("0");
				dto.setMall_won_cost("0");
					        	
				dto.setDelv_cost(deliveryFee);
					        			        	
				dto.setDelivery_method_str2(description);
				dto.setDelivery_id("");
				dto.setInvoice_no("");
				dto.setProduct_id(object.get("data").getAsJsonArray().get(15).getAsString());
				dto.setCompno("");
				dto.setLabel("");
				dto.setUser_email("");
				dto.setReceive_email("");
				dto.setPay_cost("0");
				dto.setBox_ea("0");
				dto.setSku_value("");
				dto.setAuthkey1(param.get(0).getAuthkey1());
				dto.setResult_code("1");
	        	dtolist.add(dto);
			}
		}
		YDMAStringUtil.Print();
		return dtolist;
	}

	/**
	 * Formats a receiver phone number from a JSON value. A JSON null, the text "null" or a blank
	 * value gives "". Twelve characters are split 4-4-4 and eleven are split 3-4-4; any other
	 * length comes back unchanged.
	 */
	public String phonenumber_check(JsonElement ele) {
		String num = "";
		// Returns "" for a JSON null or a blank value.
		if (ele.isJsonNull() || ele.toString().equals("null") || ele.toString().trim().equals(""))
			return num;
		
		// Example: "123456789012" becomes "1234-5678-9012", and "12345678901" becomes
		// "123-4567-8901".
		if (ele.getAsString().length() == 12) {
			num = ele.getAsString();
			num = num.substring(0, 4) + "-" + num.substring(4, 8) + "-" + num.substring(8, 12);
		} else if (ele.getAsString().length() == 11) {
			num = ele.getAsString();
			num = num.substring(0, 3) + "-" + num.substring(3, 7) + "-" + num.substring(7, 11);
		} else {
			// Other lengths, such as ten digits or values that already contain dashes, are
			// returned as received.
			num = ele.getAsString();
		}
		return num;
	}
			
}
