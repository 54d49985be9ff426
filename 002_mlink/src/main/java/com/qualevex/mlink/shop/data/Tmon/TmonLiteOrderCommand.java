/*
 * Collects Tmon orders by calling the partner site's seller web endpoints with login cookies.
 * CompletedLite converts the date range, logs in and reads the partner number, then processOrders
 * maps the requested status to one or more delivery-status codes. For each code, getNewOrder pages
 * through the delivery list, and getJsonManager turns each page's rows into order DTOs, fetching a
 * per-order detail popup for the delivery fee and policy text. Every result is added to one list
 * passed down through the calls, and the singleton and its JsonParser are shared by all callers.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TmonLiteOrderCommand extends IShopOrderTmonCommand{
	
	/**
	 * Eager singleton: getInstance hands out this one object, so its jsonparser field is shared by
	 * every caller.
	 */
	private static IShopOrderCommand instance = new TmonLiteOrderCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	TmonLiteOrderCommand(){
	}
	JsonParser jsonparser = new JsonParser();
			
	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
		
		// Filled in place by processOrders and its callees; it is returned empty when the status
		// selects no delivery codes.
		List<ShopOrderMstNewDto> ret_list = new ArrayList<ShopOrderMstNewDto>();
		
		try {
			// Both bounds go through the same conversion with false, and the results are placed in
			// the searchStartDate and searchEndDate query values without encoding.
			String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
			String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
			
			// The map returned by the inherited login is modified on the next line, so the extra
			// cookie is sent with every later request in this call.
			Map<String,String> cookies = getLoginCookieLite(dto);
			
			cookies.put("SpcPassCampaign", "1");
			// 업체 조회
	        Connection.Response rs =
	         Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
				.cookies(cookies)
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.followRedirects(true)
				.timeout(30000)
				.execute();
	        JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();	        
	        jsonobject = jsonobject.get("data").getAsJsonObject();	
	        
	        JsonArray jsonArray = jsonobject.get("models").getAsJsonArray();
	        
	        // Only the first model's partnerNo is used; an empty models array or a missing data
	        // field throws here and ends up as the generic exception below.
	        JsonObject object = jsonArray.get(0).getAsJsonObject();
	        
	        String loginPartnerSrl = object.get("partnerNo").getAsString();
	        
	        processOrders(dto, ret_list, loginPartnerSrl, startdate, enddate, cookies);
						
			return ret_list;
		}catch(Exception e) {
			// Any failure in the steps above, from network timeouts to JSON shape errors, is
			// rethrown as a new Exception carrying only a fixed message.
			throw new Exception("티몬 Lite주문 수집 중 에러가 발생했습니다. ");
		}
		
		
	}
	/**
	 * 배송중 queries D3 then D4, and 통합 queries D1 through D5 in order. The four claim statuses add
	 * nothing, and neither does a value that matches no case. A null status throws
	 * NullPointerException from the switch.
	 */
	private void processOrders(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret_list, String loginPartnerSrl, String startdate, String enddate, Map<String, String> cookies) throws Exception {
	    switch (dto.getSpecificStatus()) {
	    case "신규주문":
	        getNewOrder(dto, ret_list, "D1", loginPartnerSrl, startdate, enddate, cookies);
	        break;
	    case "발주후주문":
	        getNewOrder(dto, ret_list, "D2", loginPartnerSrl, startdate, enddate, cookies);
	        break;
	    case "배송중":
	        getNewOrder(dto, ret_list, "D3", loginPartnerSrl, startdate, enddate, cookies);
	        getNewOrder(dto, ret_list, "D4", loginPartnerSrl, startdate, enddate, cookies);
	        break;
	    case "배송완료":
	        getNewOrder(dto, ret_list, "D5", loginPartnerSrl, startdate, enddate, cookies);
	        break;
	    case "구매확정":
	    case "교환":
	    case "반품":
	    case "취소":
	        break;
	    case "통합":
	    	getNewOrder(dto, ret_list, "D1", loginPartnerSrl, startdate, enddate, cookies);
	    	getNewOrder(dto, ret_list, "D2", loginPartnerSrl, startdate, enddate, cookies);
	    	getNewOrder(dto, ret_list, "D3", loginPartnerSrl, startdate, enddate, cookies);
	    	getNewOrder(dto, ret_list, "D4", loginPartnerSrl, startdate, enddate, cookies);
	    	getNewOrder(dto, ret_list, "D5", loginPartnerSrl, startdate, enddate, cookies);
	    	break;
	    }
	}
	/**
	 * Reads every page of the delivery list for one code and appends the parsed orders to
	 * ret_list; rows from D5 get order status 410 and all other codes get 100.
	 */
	private void getNewOrder(ShopOrderMstNewDto dto,
			List<ShopOrderMstNewDto> ret_list,
			String deliveryStatus,
			String loginPartnerSrl,
			String startdate,
			String enddate,
			Map<String,String> cookies) throws Exception {
		
			int loopcnt = 0;
			String body = "";
        
        	// Pages of 50 rows are read from page 1 until one holds fewer; each retry repeats the page's URL.
        	for (int page = 1; ; page++) {
        	// getUrl always builds the page-1 URL, so the page number is swapped in by replacing
        	// the "&page=1&" segment; for page 3 it becomes "&page=3&".
        	String url = getUrl(loginPartnerSrl,startdate,enddate,deliveryStatus).replace("&page=1&", "&page=" + page + "&");
        	// Reset for each page, so every page gets its own 20 attempts.
        	loopcnt = 0;
        	
        	while(loopcnt <20 ) {
        		Connection.Response rs = Jsoup.connect(url)
    		    		.cookies(cookies)
    		    		.method(Connection.Method.GET)
    		    		.timeout(30000)
    		    		.ignoreContentType(true)
    		    		.followRedirects(true)
    		    		.ignoreHttpErrors(true)
    		    		.execute();
        		body = rs.body();
        		// A body containing "html" is treated as a non-JSON reply and refetched after 500
        		// ms, up to 20 tries; the last body read is parsed either way.
        		if(!body.contains("html")) {
        			break;
        		}
        		else {
        			loopcnt++;
        			Thread.sleep(500);
        		}
	        }
        	
        	JsonObject jsonobject = jsonparser.parse(body).getAsJsonObject();  
        	JsonArray jsonArray = jsonobject.get("rows").getAsJsonArray();
        	
        	if(jsonArray.size() > 0) {
        		String orderStatus = deliveryStatus.equals("D5") ? "410" : "100";			    	
				List<ShopOrderMstNewDto> params = getJsonManager(jsonArray,dto,orderStatus,cookies);				
				if(params.size() > 0) {
					ret_list.addAll(params);
				}	        		
        	}
        	// A full page of 50 rows means another page may follow, so a total of exactly 50 rows
        	// costs one more request before the loop ends.
        	if (jsonArray.size() < 50) break;
        	}
		    
	}
	/**
	 * Builds one DTO per distinct order number and option pair, reading fixed positions of each
	 * row's data array. Duplicates are dropped only within one page, since dtolist starts empty on
	 * each call.
	 */
	private List<ShopOrderMstNewDto> getJsonManager(
	        JsonArray jsonArray,
	        ShopOrderMstNewDto orderMstDto,
	        String orderStatus,
	        Map<String, String> cookies
	) throws Exception {

	    List<ShopOrderMstNewDto> dtolist = new ArrayList<>();
	    for (JsonElement jsonele : jsonArray) {
	        JsonObject object = jsonele.getAsJsonObject();	        
	        // JSON 객체에서 필요한 값 추출
	        String orderno = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
	        String optionvalue = object.get("data").getAsJsonArray().get(14).getAsString();
	        
	        // A row with an order number and option value already taken is skipped, so one order
	        // with two different options yields two DTOs.
	        boolean ordMatch = dtolist.stream()
	        	    .anyMatch(s -> s.getOrder_id().equals(orderno) && s.getP_sku_value().equals(optionvalue));

        	if (!ordMatch) {
	        	ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
	            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
	            dto.setOrder_status(orderStatus);
	            dto.setShopid(orderMstDto.getShopid());

	            dto.setShop_userid(orderMstDto.getShop_userid());
	            dto.setCopy_idx(object.get("data").getAsJsonArray().get(4).getAsString());
	            dto.setMall_product_id(object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0]);
	            dto.setOrder_id(orderno);
	            dto.setUser_name(object.get("data").getAsJsonArray().get(10).getAsString());
	            dto.setUser_id(object.get("data").getAsJsonArray().get(11).getAsString());
	            // Column 12 fills both the user tel and cel, and column 20 likewise fills both
	            // receiver numbers below.
	            dto.setUser_tel(object.get("data").getAsJsonArray().get(12).getAsString());
	            dto.setUser_cel(object.get("data").getAsJsonArray().get(12).getAsString());
	            dto.setP_product_name(object.get("data").getAsJsonArray().get(13).getAsString());
	            dto.setP_sku_value(object.get("data").getAsJsonArray().get(14).getAsString());
	            dto.setSale_cnt(object.get("data").getAsJsonArray().get(15).getAsString());

	            // One detail request is made per kept row, before the remaining fields are read;
	            // the order number is appended to the URL unencoded.
	            Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl=" + orderno)
	                    .cookies(cookies)
	                    .timeout(30000)
	                    .method(Connection.Method.GET)
	                    .ignoreContentType(true)
	                    .followRedirects(true)
	                    .ignoreHttpErrors(true)
	                    .execute();
	            Document doc = Jsoup.parseBodyFragment(rs.body());
	            Elements ele = doc.select("button");
	            // The first button's onclick holds a call whose argument is a JSON object, and the
	            // text between the first "(" and the final character is parsed, so "f({...})"
	            // yields "{...}". A page with no button throws IndexOutOfBoundsException here.
	            Element ele1 = ele.get(0);
	            String ele2 = ele1.attr("onclick");
	            int openParen = ele2.indexOf("(");
	            String ele3 = ele2.substring(openParen + 1, ele2.length() - 1);
	            JsonObject ele4 = (JsonObject) jsonparser.parse(ele3);
	            String deliveryFee = ele4.get("deliveryAmount").getAsString();
	            JsonObject ele6 = (JsonObject) ele4.get("deliveryPolicy");
	            String description = ele6.get("description").getAsString();

	            // Column 16 sets both total and sale cost unchanged.
	            dto.setTotal_cost(object.get("data").getAsJsonArray().get(16).getAsString());
	            dto.setSale_cost(object.get("data").getAsJsonArray().get(16).getAsString());
	            dto.setOrder_date(object.get("data").getAsJsonArray().get(17).getAsString());
	            dto.setReceive_name(object.get("data").getAsJsonArray().get(19).getAsString());
	            dto.setReceive_tel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
	            dto.setReceive_cel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
	            dto.setReceive_addr(object.get("data").getAsJsonArray().get(21).getAsString());
	            dto.setReceive_zipcode(object.get("data").getAsJsonArray().get(22).getAsString());
	            dto.setDelv_msg(object.get("data").getAsJsonArray().get(23).getAsString());
	            dto.setMall_exp_cd(object.get("data").getAsJsonArray().get(3).getAsString());
	            dto.setProduct_name(object.get("data").getAsJsonArray().get(13).getAsString());
	            dto.setCompayny_goods_cd(object.get("data").getAsJsonArray().get(24).getAsString());
	            // Cost fields with no source column are fixed at "0", and identifier fields at
	            // empty strings.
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

	            // 필드 초기화
	            dto.setPay_cost("0");
	            dto.setBox_ea("0");
	            dto.setSku_value("");
	            // authkey1 is copied from the request DTO, and every built DTO carries result code
	            // 1.
	            dto.setAuthkey1(orderMstDto.getAuthkey1());
	            dto.setResult_code("1");

	            dtolist.add(dto);	            
	        }    
	    }	    	    
	    return dtolist;
	}
	/**
	 * Formats a phone value by length: 12 characters become 4-4-4 and 11 become 3-4-4, so
	 * "01012345678" becomes "010-1234-5678". Other lengths pass through unchanged, and a JSON null
	 * or blank value yields an empty string.
	 */
	private String phonenumber_check(JsonElement ele) {
		String num = "";
   		if(!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
   			
   			if(ele.getAsString().length() == 12)
   					{
   						num = ele.getAsString();
   						num = num.substring(0,4)+"-"+num.substring(4,8)+"-"+num.substring(8,12);   						   						
   					}
   			else if(ele.getAsString().length() == 11)
   					{
   						num = ele.getAsString();
   						num = num.substring(0,3)+"-"+num.substring(3,7)+"-"+num.substring(7,11);
   					}
   			else
   			{
   				num = ele.getAsString();
   			}
   		}
   		return num;
   	}
	/**
	 * The URL of page 1 with viewCount=50; getNewOrder asks the later pages. Values are appended
	 * without URL encoding.
	 */
	private String getUrl(String loginPartnerSrl,String startdate, String enddate,String deliveryStatus ) {
		
		StringBuilder sb = new StringBuilder();
		sb.append("https://spc.tmon.co.kr/delivery/getDeliveryList?");
		sb.append("orderConfirmYn=N");
		sb.append("&loginPartnerSrl="+loginPartnerSrl);
		// Must stay followed by another '&' parameter, because getNewOrder finds the page by the
		// literal "&page=1&".
		sb.append("&page=1");
		sb.append("&sortTarget=");
		sb.append("&sortDirection=");
		sb.append("&periodOption=BDATE");
		sb.append("&searchStartDate="+startdate);
		sb.append("&searchEndDate="+enddate);
		sb.append("&set_period=month");
		sb.append("&deliveryStatus="+deliveryStatus);
		sb.append("&delayRequest=ALL");
		sb.append("&searchOption=");
		sb.append("&searchText=");
		sb.append("&dealListType=ALL");
		sb.append("&viewCount=50");
		sb.append("&mainDealSerial=");
		sb.append("&_=");
		
		return sb.toString();

	}	
	
	
	
}
