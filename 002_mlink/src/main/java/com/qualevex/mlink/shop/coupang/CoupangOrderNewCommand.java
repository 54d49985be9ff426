/*
 * Fetches new orders from the marketplace order-sheet API for a date range and turns each order
 * item into a ShopOrderMstDto. Completed splits the range into windows of at most 30 days. For
 * each window it calls getApiList once each for the ACCEPT, INSTRUCT and FINAL_DELIVERY statuses.
 * getApiList follows nextToken paging and hands each page to getNewOrderBind, which fills one DTO
 * per item through the set*Info helpers. It also calls fetchServiceFeeRatio, which chains a signed
 * product lookup, a cookie login and two seller-web requests to get the ratio behind
 * mall_won_cost; all results gather in the one list Completed returns.
 */
package com.qualevex.mlink.shop.coupang;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ApiRateLimiter;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

class CoupangOrderNewCommand extends IShopOrderCoupangCommand{
	// singleton
	private static IShopOrderCommand instance = new CoupangOrderNewCommand();

	public static IShopOrderCommand  getInstance()
	{
		return instance;
	}

	private CoupangOrderNewCommand() { }
	
	/**
	 * Empty anonymous subclass used only for its loginCookie call, which fetchServiceFeeRatio
	 * makes once per order item.
	 */
	IShopCommonLogin login = new IShopCommonLogin() {};
	JsonParser parser = new JsonParser();
	
	/**
	 * Looks up a seller product through the signed API and returns its displayCategoryCode. On a
	 * non-200 status it returns an empty string instead of throwing, so the category lookup that
	 * follows runs with an empty code.
	 */
	private String getSellIdFromCoupang(String productId, String accessKey, String secretKey) throws Exception{
    	String url = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/" + productId;
    	URIBuilder uriBuilder = new URIBuilder().setPath(url);
    	HttpGet get = getHttp(uriBuilder, secretKey, accessKey);
    	String sellId = "";
    	try (CloseableHttpClient client = HttpClients.createDefault();
    			CloseableHttpResponse response = client.execute(get)) {
    	if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
    		InputStream is = response.getEntity().getContent();
    		BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
    		
    		JsonObject resObject = (JsonObject)parser.parse(br);
    		JsonObject datas1 = (JsonObject) (resObject.get("data"));
    		sellId = datas1.get("displayCategoryCode").getAsString();	
    	}
    	}
		return sellId;
	}
	
	/**
	 * Maps a display category code to the internal category id through the seller web,
	 * authenticated only by the login cookies. Because HTTP errors are ignored, an error body is
	 * parsed like any other response.
	 */
	private String getKanCategoryId(String sellId, Map<String,String> cookies) throws IOException {
		// get kanCategory;
		Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/v2/vendor-inventory/kanCategory?displayCategoryCode=" + sellId)
				.cookies(cookies)
				.header("Host", "wing.coupang.com")
				.header("X-Requested-With", "XMLHttpRequest")
				.header("Content-Type", "application/json")
				.header("Origin", "https://wing.coupang.com")
				.method(Connection.Method.GET)
				.timeout(15000)
				.ignoreContentType(true)
				.followRedirects(true)
                .ignoreHttpErrors(true)
				.execute();
		
		JsonObject jsonobject = (JsonObject)parser.parse(rs.body());
		return jsonobject.get("kanCategoryId").getAsString();
	}
	
	private String getServiceFee(String kanCategoryId, Map<String,String> cookies) throws IOException {
		// get Servicefee
		Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/v2/vendor-inventory/commission?categoryId=" + kanCategoryId)
				.cookies(cookies)
				.header("Host", "wing.coupang.com")
				.header("X-Requested-With", "XMLHttpRequest")
				.header("Content-Type", "application/json")
				.header("Origin", "https://wing.coupang.com")
				.method(Connection.Method.GET)
				.timeout(15000)
				.ignoreContentType(true)
				.followRedirects(true)
                .ignoreHttpErrors(true)
				.execute();
		JsonObject jsonobject1 = (JsonObject)parser.parse(rs.body());
		
		// Converts the percentage fee into the share kept: the ratio is multiplied by 1.1, divided
		// by 100 and subtracted from 1, then formatted to three decimals. Example: a ratio of 10
		// gives 1 - 11/100 = "0.890".
		return String.format("%.3f", 1 - (jsonobject1.get("serviceFeeRatio").getAsFloat() * 1.1)/100.0);
	}
	
	/**
	 * Appends every page of orders with status cmd, created between startdt and enddt, to
	 * ret_list. The loop repeats while the response carries a non-empty nextToken, and the first
	 * request sends an empty token.
	 */
	private void getApiList(ShopOrderMstDto dto,String cmd,List<ShopOrderMstDto> ret_list,String startdt,String enddt) throws Exception {
	    
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
	    
		try {
			String URL = "/v2/providers/openapi/apis/api/v5/vendors/%s/ordersheets";
			String acessKey = dto.getAuthkey1();
			String secretKey = dto.getAuthKey2();
			
			String vendorid = dto.getVendorId();
						
			URL = String.format(URL, vendorid);
			boolean flag = true;
			String token = "";
			
			while(flag) {
				
				URIBuilder uriBuilder = new URIBuilder()
						.setPath(URL)
						.addParameter("createdAtFrom", startdt + "+09:00" )
						.addParameter("createdAtTo", enddt + "+09:00" )
						.addParameter("status", cmd)
						.addParameter("nextToken", token);
				
				HttpGet get = getHttp(uriBuilder,secretKey,acessKey);
				// Each page opens a fresh client, so the previous page's response and client are
				// closed first; the finally block closes the last pair.
				if(response != null) response.close();
				if(client != null) client.close();
				client = HttpClients.createDefault();
				
				// Every page request waits on the shared rate limiter before it is sent.
				ApiRateLimiter.waitForPermit();
				response = client.execute(get);
				
				int status = response.getStatusLine().getStatusCode();
				
		    	String message = response.getStatusLine().getReasonPhrase();
				
				// A non-200 page aborts the whole collection with an exception carrying the reason
				// phrase. Pages added to ret_list before it stay there.
				if (status != HttpStatus.SC_OK) {
		    		throw new Exception(String.format("쿠팡서버 에러:{%s}", message));
		    	}else {
		    		
		    		InputStream is = response.getEntity().getContent();
		    		BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
		    		
		    		JsonObject resObject = (JsonObject)parser.parse(br);
		    		token = resObject.get("nextToken").getAsString();
		    		if(token.equals("")) flag = false; else flag = true;
		    		
		    		JsonArray datas = resObject.get("data").getAsJsonArray();
		    		// An empty page adds nothing, but paging still continues if it returned a
		    		// token.
		    		if(datas.size() > 0) {
			    		List<ShopOrderMstDto> retNew = getNewOrderBind(datas,dto,secretKey,acessKey);
						ret_list.addAll(retNew);
		    		}
		    		
		    	}
			}
		    			
		}catch (Exception e) {
	    	throw e;	    	
	    }finally {
	    	if(response != null) {
	    		try {
					response.close();
				} catch (IOException e) { }
	    	}
	    	if(client != null) {
	    		try {
					client.close();
				} catch (IOException e) { }
	    	}
	    }
	}
	
	/**
	 * Builds one DTO per order item rather than per order, so an order with three items yields
	 * three rows that share orderId and shipmentBoxId.
	 */
	private List<ShopOrderMstDto> getNewOrderBind(JsonArray datas,ShopOrderMstDto ordDto,String secretKey,String accessKey) throws Exception {
		List<ShopOrderMstDto> result_dto = new ArrayList<ShopOrderMstDto>();
		try {
			for(JsonElement ele:datas) {
				
				JsonObject data = ele.getAsJsonObject();
				JsonObject orderer = data.get("orderer").getAsJsonObject();
				JsonObject receiver = data.get("receiver").getAsJsonObject();
				JsonArray orderItems = data.get("orderItems").getAsJsonArray();
				String status = jsonElementNullStr(data.get("status"));
				
				for(int i = 0 ; i < orderItems.size() ; i++) {
					
					// Skips every item of an order already recorded, checked by orderId. The check
					// comes before any network call, so known orders trigger no fee lookups.
					if(ShopOrderDao.get().isOrdered(jsonElementNullStr(data.get("orderId")))) continue;
					
					JsonObject item = orderItems.get(i).getAsJsonObject();
					
	
					ShopOrderMstDto dto = new ShopOrderMstDto();
					//기본 주문 정보붙이기
					setBasicInfo(dto, data, ordDto, status);
					//수령자 정보 붙이기
					setReceiverInfo(dto, receiver);
					//주문자 정보 붙이기
					setOrdererInfo(dto, orderer);
					//상품 정보 붙이기
					setProductInfo(dto, item);
					
					// Runs a product lookup, a login and two seller-web requests for this item.
					// Any failure among them aborts the whole batch.
					String serviceFeeRatio = fetchServiceFeeRatio(item, ordDto, accessKey, secretKey);
					
					//붙이기
					String vendoritemName = jsonElementNullStr(item.get("vendorItemName"));
					
					dto.setP_product_name(vendoritemName);
					// Takes the text after the first comma of vendorItemName as the option value,
					// so "Shirt, Red L" gives "Red L". Without a comma, sellerProductItemName is
					// used instead.
					if(vendoritemName.contains(",")) {
						dto.setP_sku_value(vendoritemName.substring(vendoritemName.indexOf(",") + 1).trim());
					}
					else {
						dto.setP_sku_value(jsonElementNullStr(item.get("sellerProductItemName")));
					}
					
					dto.setSku_value(jsonElementNullStr(item.get("externalVendorSkuCode"))); //관리 용 코드 이름  EAN
					dto.setSale_cnt(jsonElementNullStr(item.get("shippingCount"))); // 배송 개수
					// Prices are read from the units field of each price object; salesPrice and
					// orderPrice come from the item, while shippingPrice comes from the order.
					String saleCost = jsonElementNullStr(item.get("salesPrice").getAsJsonObject().get("units")); // 상품 판매<br/>
					String totalCost = jsonElementNullStr(item.get("orderPrice").getAsJsonObject().get("units"));
					String delvCost = jsonElementNullStr(data.get("shippingPrice").getAsJsonObject().get("units")); // 운임비 1개
					dto.setSale_cost(saleCost);
					dto.setDelv_cost(delvCost);
					dto.setTotal_cost(totalCost);
					
					// pay_cost is the sum of the sale and order price units, for example 10000 and
					// 20000 give "30000".
					int paycost = (YDMAStringUtil.convertToInt(saleCost) + YDMAStringUtil.convertToInt(totalCost));
					dto.setPay_cost(Integer.toString(paycost));
					
					// Double Type Conversion
					double orderPrice = Double.parseDouble(totalCost);
					double ratio = Double.parseDouble(serviceFeeRatio);
					
					// The mall amount is the order price times the kept share, rounded to whole
					// units, for example 20000 × 0.890 = 17800. An empty totalCost makes
					// parseDouble throw and aborts the batch.
					String mallWonCost = String.valueOf(Math.round(orderPrice * ratio));
					dto.setMall_won_cost(mallWonCost);
					
					String deliveryMethod = jsonElementNullStr(item.get("deliveryChargeTypeName"));
					// Only "paid" is translated; any other charge type name is stored as received.
					if(deliveryMethod.equals("paid")) deliveryMethod = "선불";
					dto.setDelivery_method_str2(deliveryMethod); // 배송옵션(?)
					dto.setSku_id(jsonElementNullStr(item.get("vendorItemId"))); // sabang skuid
					dto.setProduct_name(jsonElementNullStr(item.get("vendorItemPackageName")));
					dto.setMall_exp_cd(jsonElementNullStr(data.get("shipmentBoxId")));
					
					
					//디폴트 설정
					dto.setResult_code("1");
					dto.setDelivery_id("");
					dto.setInvoice_no("");
					dto.setLabel("");
					dto.setBox_ea("0");
					dto.setWon_cost("0");
					result_dto.add(dto);	
				}
			}
		}catch(Exception e) {
			throw e;
		}
		
		return result_dto;
	}

	/**
	 * 상품의 카테고리로 수수료율을 조회하는 로직
	 * @throws Exception 
	 */
	private String fetchServiceFeeRatio(JsonObject item, ShopOrderMstDto ordDto, String accessKey, String secretKey) throws Exception {
		String sellerProductId = jsonElementNullStr(item.get("sellerProductId"));
		
		// getSellIdFromCoupang
		String sellId;
		try { sellId = getSellIdFromCoupang(sellerProductId, accessKey, secretKey); }
		catch(Exception e) { throw new Exception("쿠팡 displayCategoryCode 가져오는 중 에러 발생"); }
		
		// Logs in with the order's shop credentials on every call, to get the cookies the two
		// seller-web requests need.
		Map<String,String> cookies = login.loginCookie(ordDto.getShop_userid(), ordDto.getShopPw(), ordDto.getShopid(), true, ordDto.getAuthkey1());
		
		// getKanCategoryId
		String kanCategoryId;
		try { kanCategoryId = getKanCategoryId(sellId, cookies); }
		catch(Exception e) { throw new Exception("쿠팡 kanCategoryId 가져오는 중 에러 발생"); }
		
		// getServiceFee, Method already .toString
		try { String serviceFeeRatio = getServiceFee(kanCategoryId, cookies);
		return serviceFeeRatio; }
		catch(Exception e) { throw new Exception("쿠팡 serviceFeeRatio 가져오는 중 에러 발생"); }
	}

	private void setProductInfo(ShopOrderMstDto dto, JsonObject item) {
		
		dto.setMall_product_id(jsonElementNullStr(item.get("sellerProductId"))); // 상품 id<br/>
		// externalVendorSkuCode is also stored as sku_value in getNewOrderBind.
		dto.setCompayny_goods_cd(jsonElementNullStr(item.get("externalVendorSkuCode"))); // 혹시 몰라 넣음<br/>
		
	}
	
	private void setOrdererInfo(ShopOrderMstDto dto, JsonObject orderer) {
		dto.setUser_id("");
		dto.setUser_name(jsonElementNullStr(orderer.get("name"))); // 주문자 이름
		String ordererNumber =  "" + phonenumber_check(orderer.get("ordererNumber")); //주문자 전화번호
		dto.setUser_tel(ordererNumber);
		
		String orderersafeNumber = "" + phonenumber_check(orderer.get("safeNumber")); //주문자 세이프넘버
		dto.setUser_cel(orderersafeNumber);
		String email =  "" + jsonElementNullStr(orderer.get("email")); //이메일
		dto.setUser_email(email);
		
	}

	private void setReceiverInfo(ShopOrderMstDto dto, JsonObject receiver) {
		dto.setReceive_name(jsonElementNullStr(receiver.get("name"))); //수신자 이름
		String tel =  "" + phonenumber_check(receiver.get("receiverNumber")); //수신자 전화
		String safeNumber = "" + phonenumber_check(receiver.get("safeNumber")); //수신자 안심번호
		dto.setReceive_tel(tel);
		dto.setReceive_cel(safeNumber);
		dto.setReceive_email("");
		dto.setReceive_zipcode(jsonElementNullStr(receiver.get("postCode"))); //수신자 우편번호
		
		/**
		 * 수신자 주소변경
		 */
		String addr = jsonElementNullStr(receiver.get("addr1")) + " " + jsonElementNullStr(receiver.get("addr2"));
		// The address is addr1 and addr2 joined by a single space.
		dto.setReceive_addr(addr);
	}

	private void setBasicInfo(ShopOrderMstDto dto, JsonObject data,ShopOrderMstDto ordDto,String status) {
		
		dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat()); // 상세 내역 날짜<br/>
		dto.setCompno(ordDto.getCompno()); // 회사<br/>
		dto.setShopid(ordDto.getShopid()); // 스토어 종류(CN)<br/>
		dto.setShop_userid(ordDto.getShop_userid()); // 스토어web 아이디<br/>
		dto.setAuthkey1(ordDto.getAuthkey1());
		dto.setOrder_status(getStatus(status)); // 주문 상태	
		dto.setOrder_id(jsonElementNullStr(data.get("orderId"))); // 오더번호
		// Turns a timestamp written with a T separator into a space-separated one.
		dto.setOrder_date(jsonElementNullStr(data.get("orderedAt")).replace("T", " ")); // 오더 날짜
		dto.setDelv_msg(jsonElementNullStr(data.get("parcelPrintMessage"))); // 주문 메시지<br/>
		// shipmentBoxId is also written to mall_exp_cd in getNewOrderBind.
		dto.setCopy_idx(jsonElementNullStr(data.get("shipmentBoxId")));
	}
	
	/**
	 * Maps order statuses to internal codes: ACCEPT and INSTRUCT both become "100", DEPARTURE and
	 * DELIVERING become "403", and FINAL_DELIVERY becomes "410". Any other status yields an empty
	 * string.
	 */
	private String getStatus(String status) {
		switch(status) {
			case "ACCEPT":
				return "100";
			case "DEPARTURE":
			case "DELIVERING":
				return "403";
			case "FINAL_DELIVERY":
				return "410";
			case "INSTRUCT":
				return "100";
		}
		return "";
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();
		ShopOrderMstDto dto = param.get(0);
		
		String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(),false);
		String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(),false);
		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
		Date sdate = formatter.parse(startdt);
		Date edate = formatter.parse(enddt);
		
		//최대 검색 기간이 30일이기 때문에 날짜 계산을 해야한다.
		long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
		
		// The number of 30-day windows, rounded up: 65 days gives 3, and 60 days gives 2.
		int num = (int)range % 30 == 0 ? (int)range/30 : (int)range/30 + 1;
		
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(sdate);
		cal2.setTime(sdate);
		
		// With more than one window, the first window ends 29 days after the start; a single
		// window keeps the requested end date.
		if(num > 1) {
			cal2.add(Calendar.DATE, 29);
			enddt = formatter.format(cal2.getTime());
		}
		
		for(int i=0; i<num ; i++) {
			
			getApiList(dto,"ACCEPT",ret_list,startdt,enddt);
			getApiList(dto,"INSTRUCT",ret_list,startdt,enddt);
			getApiList(dto,"FINAL_DELIVERY",ret_list,startdt,enddt);
			
			cal1.add(Calendar.DATE, 30);
			
			startdt = formatter.format(cal1.getTime());
			
			// Trace for 65 days starting on day s: the windows are s..s+29, then s+30..s+59, then
			// s+60 to the requested end. When i reaches num-2, the next end is reset to the real
			// end date instead of moving another 30 days.
			if( i== num-2) {
				enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(),false);
			}
			else {
				cal2.add(Calendar.DATE, 30);
				enddt = formatter.format(cal2.getTime());
			}
			
		}
		
		return ret_list;
	}
	
}
