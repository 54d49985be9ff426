/*
 * Sets order statuses on a caller's order rows from the mall's seller API. Completed logs in with
 * the credentials of the first row, then runs four paged searches in a fixed order (all orders,
 * cancels, returns, exchanges) over the same date window and cookies. Each search matches API rows
 * to caller rows by order number, product name and option text, writes a status code and result
 * code "1" onto each matching row, and appends it to one shared result list. Because the searches
 * change the same row objects, a row matched by several searches keeps the status of the last one
 * and may appear in the list more than once.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkOrderSearchCommand2 extends IShopOrderInterParkCommand{
	/**
	 * Single shared instance; the constructor is private, so callers reach it through getInstance.
	 * The class keeps no per-call state, and everything passes through parameters.
	 */
	private static IShopOrderCommand instance = new InterParkOrderSearchCommand2();
	public static IShopOrderCommand getInstance(){
		return instance;
	}
	private InterParkOrderSearchCommand2(){}
	/**
	 * Every input except the row list comes from param.get(0): login id, password, shop id, auth
	 * key and both dates, so param must not be empty. The converted dates must be text that
	 * LocalDate.parse accepts, because each search parses startdt. Any failure in login, a request
	 * or parsing is replaced by an Exception with one fixed message.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception{
		List<ShopOrderMstDto> dtolist = new ArrayList<>();
		try{
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopcd = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1(); 
			String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
			String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
			// The anonymous subclass is only a way to call loginCookie; the cookies it returns
			// authorise every request below.
			IShopCommonLogin i = new IShopCommonLogin() {};
			Map<String, String> cookies = i.loginCookie(id, pw, shopcd, true, authKey);
			// Order matters: a row matched both here and in a later claim search is left with the
			// claim status, because the later search writes over the same object.
			allOrderList(param, dtolist, startdt, enddt, cookies);
			cancleList(param, dtolist, startdt, enddt, cookies);
			returnList(param, dtolist, startdt, enddt, cookies);
			exChangeList(param, dtolist, startdt, enddt, cookies);
		}catch(Exception e){
			throw new Exception("인터파크 상태값 가져오는중 에러가 발생 했습니다. ");
		}
		return dtolist;
	}
	/**
	 * 교환조회
	 * @param param
	 * @param dtolist
	 * @param startdt
	 * @param enddt
	 * @param cookies
	 * @throws Exception
	 */
	private void exChangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt,
			Map<String, String> cookies) throws Exception {
		// Dates go in as bare days with fixed UTC times appended (%3A is an encoded colon): the
		// window starts at 15:00Z on the day before startdt (00:00 of startdt at UTC+9) and ends
		// at 14:59Z on enddt. Pages of 50 rows are read in turn until a page holds fewer than 50
		// rows.
		for(int page = 1; ; page++){
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/"
				+"orders/exchange-request?claimOrderStatus=&detailedSearchType=&detailedSearchValue=&searchPeriodType=exchangeRequestDate&startDate="+LocalDate.parse(startdt).minusDays(1)+""
				+"T15%3A00%3A00Z&endDate="+enddt+"T14%3A59%3A00Z&"
				+"page="+page+"&size=50")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("http://ipss.interpark.com/order/ProOrderCancelList.do?_method=initial&_style=ipssPro")
				.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("orders");
		if(jsonArray.size() > 0){
			for(int i = 0; i < jsonArray.size(); i++){
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString(); //주문번호
				String mallid = object.get("prdNm").getAsString(); //상품명
				// A JSON null option becomes "", so it matches only a row whose p_sku_value is the
				// empty string; each row in param needs a non-null order id, product name and sku
				// value, or equals throws.
				String expid = object.get("optFnm").isJsonNull()?"":object.get("optFnm").getAsString(); //옵션명 
				String status = object.get("clmStatNm").getAsString();//상품상태
				// Only the two listed claim states change anything; rows in any other state are
				// read and skipped.
				if(status.equals("교환요청")){
					for(ShopOrderMstDto dto : param){
						// Every matching row is handled, not only the first, so two rows with the
						// same order, product and option both change.
						if(dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)){
							dto.setOrder_status("E01");
							dto.setResult_code("1");	
							dtolist.add(dto);
						}
					}
				}else if(status.equals("교환발송완료")){
					for(ShopOrderMstDto dto : param){
						if(dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)){
							dto.setOrder_status("E02");
							dto.setResult_code("1");
							// For this state the list gets both the row itself and the object from
							// clone("E02"), and only that object's order date is set to the
							// exchange shipping time.
							ShopOrderMstDto temp = dto.clone("E02");
							// yyyy-MM-ddTHH:mm:ssZ (UTC) becomes yyyy-MM-dd HH:mm:ss in Korean
							// time.
							temp.setOrder_date(koreanTime(object.get("orderExchangeDeliveryDts").getAsString()));
							dtolist.add(dto);
							dtolist.add(temp);
						}
					}
				}
			}
		}
		// Example of the stop rule: 120 rows come back as pages of 50, 50 and 20, so the loop ends
		// after page 3; exactly 100 rows need a third request that returns 0 rows.
		if(jsonArray.size() < 50) break;
		}
	}
	/**
	 * 반품검색
	 * @param param
	 * @param dtolist
	 * @param startdt
	 * @param enddt
	 * @param cookies
	 * @throws Exception
	 */
	private void returnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt,
			Map<String, String> cookies) throws Exception {
		// Same window, page size and stop rule as the exchange search, against the return endpoint
		// with returnRequestDate as the period type.
		for(int page = 1; ; page++){
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/"
				+"orders/return-request?claimOrderStatus=&detailedSearchType=&detailedSearchValue=&searchPeriodType=returnRequestDate&startDate="+LocalDate.parse(startdt).minusDays(1)+""
				+"T15%3A00%3A00Z&endDate="+enddt+"T14%3A59%3A00Z&"
				+"page="+page+"&size=50")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("http://ipss.interpark.com/order/ProOrderCancelList.do?_method=initial&_style=ipssPro")
				.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("orders");
		if(jsonArray.size() > 0){
			for(int i = 0; i < jsonArray.size(); i++){
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString(); //주문번호
				String mallid = object.get("prdNm").getAsString(); //상품명
				String expid = object.get("optFnm").isJsonNull()?"":object.get("optFnm").getAsString(); //옵션명 
				String status = object.get("clmStatNm").getAsString();//상품상태
				if(status.equals("반품요청")){
					for(ShopOrderMstDto dto : param){
						if(dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)){
							dto.setOrder_status("R01");
							dto.setResult_code("1");	
							dtolist.add(dto);
						}
					}
				}else if(status.equals("반품입고완료")){
					for(ShopOrderMstDto dto : param){
						if(dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)){
							dto.setOrder_status("R02");
							dto.setResult_code("1");
							// The clone takes the return receipt time, moved to Korean local time,
							// as its order date; the original row is added as well, so each match
							// adds two entries.
							ShopOrderMstDto temp = dto.clone("R02");
							temp.setOrder_date(koreanTime(object.get("orderReturnReceiveDts").getAsString()));
							dtolist.add(dto);
							dtolist.add(temp);
						}
					}
				}
			}
		}
		if(jsonArray.size() < 50) break;
		}
	}
	/**
	 * 취소검색
	 * @param param
	 * @param dtolist
	 * @param startdt
	 * @param enddt
	 * @param cookies
	 * @throws Exception
	 */
	private void cancleList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt,
			Map<String, String> cookies) throws Exception {
		for(int page = 1; ; page++){
		// The URL is built in a separate variable here but carries the same window, page size and
		// stop rule as the other claim searches, with cancelRequestDate as the period type.
		String url="https://seller.interpark.com/api/"
				+"orders/cancel-request?claimOrderStatus=&detailedSearchType=&detailedSearchValue=&searchPeriodType=cancelRequestDate&startDate="+LocalDate.parse(startdt).minusDays(1)+"T15%3A00%3A00Z&"
				+"endDate="+enddt+"T14%3A59%3A00Z&"
				+"page="+page+"&size=50";
		Connection.Response rs = Jsoup.connect(url).cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("http://ipss.interpark.com/order/ProOrderCancelList.do?_method=initial&_style=ipssPro").method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("orders");
		if(jsonArray.size() > 0){
			for(int i = 0; i < jsonArray.size(); i++){
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString(); //주문번호
				String mallid = object.get("prdNm").getAsString(); //상품명
				String expid = object.get("optFnm").isJsonNull()?"":object.get("optFnm").getAsString(); //옵션명 
				String status = object.get("clmStatNm").getAsString();//상품상태
				if(status.equals("취소요청")){
					for(ShopOrderMstDto dto : param){
						if(dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)){
							dto.setOrder_status("C01");
							dto.setResult_code("1");	
							dtolist.add(dto);
						}
					}
				}else if(status.equals("취소완료")){
					for(ShopOrderMstDto dto : param){
						if(dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)){
							dto.setOrder_status("C02");
							dto.setResult_code("1");
							// For a completed cancel the clone is dated at orderCancelComplateDts,
							// and each match adds two entries.
							ShopOrderMstDto temp = dto.clone("C02");
							temp.setOrder_date(koreanTime(object.get("orderCancelComplateDts").getAsString()));
							dtolist.add(dto);
							dtolist.add(temp);
						}
					}
				}
			}
		}
		if(jsonArray.size() < 50) break;
		}
	}
	/**
	 * 전체 검색
	 * @param param
	 * @param dtolist
	 * @param startdt
	 * @param enddt
	 * @param cookies
	 * @throws Exception
	 */
	private void allOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt, Map<String, String> cookies) throws Exception {
		// Searches all orders by order date over the same window. Rows arrive in data.totalOrders,
		// and the order number is read from ordclmNo instead of orderNo.
		for(int page = 1; ; page++){
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/"
				+"orders/total?orderStatus=all&"
				+"detailedSearchType=&"
				+"detailedSearchValue=&claimYn=&searchPeriodType=orderDate&"
				+"startDate="+LocalDate.parse(startdt).minusDays(1)+"T15%3A00%3A00Z&"
				+"endDate="+enddt+"T14%3A59%3A00Z&adminMallYn=N&"
				+"page="+page+"&size=50").cookies(cookies)
		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
		.referrer("https://seller.interpark.com/views/orders/total").method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("totalOrders");
		if(jsonArray.size() > 0){
			for(int i = 0; i < jsonArray.size(); i++){
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("ordclmNo").getAsString(); //주문번호
				String mallid = object.get("prdNm").getAsString(); //상품명
				String expid = object.get("optFnm").isJsonNull()?"":object.get("optFnm").getAsString(); //옵션명 
				for(ShopOrderMstDto dto : param){
					if(dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)){
						// The status is read only for matching rows and is tested with contains,
						// so a label with extra words still counts. 발송완료 is checked first; 배송완료
						// and 구매확정 both give 410. Any other status leaves the row unchanged and
						// out of the list.
						String ordStatus = object.get("ordclmPrdStatus").getAsString();//상품상태
						if(ordStatus.contains("발송완료")){
							dto.setOrder_status("403");
							dto.setResult_code("1");	
							dtolist.add(dto);
						}else if(ordStatus.contains("배송완료")){
							dto.setOrder_status("410");
							dto.setResult_code("1");
							dtolist.add(dto);
						}else if(ordStatus.contains("구매확정")){
							dto.setOrder_status("410");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		}
		// Same stop rule as the claim searches: a page with fewer than 50 rows is the last.
		if(jsonArray.size() < 50) break;
		}
	}

	/** A mall time yyyy-MM-ddTHH:mm:ssZ (UTC) as yyyy-MM-dd HH:mm:ss in Korean time. */
	private static String koreanTime(String utc) {
		// ZonedDateTime.parse needs an offset or zone in the text, such as the trailing Z; a value
		// without one throws, and that makes the whole Completed call fail.
		return ZonedDateTime.parse(utc).withZoneSameInstant(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
}
