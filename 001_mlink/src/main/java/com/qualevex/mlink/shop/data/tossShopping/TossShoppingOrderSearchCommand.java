package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * @title 토스쇼핑(상품관리 > 판매현황(https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/order/histories)) 싱글톤 패턴 객체
 * @info POST(데이터 요청) 
 *        로그인쿠키 필수
 *        ** 헤더 설정 : 콘텐츠타입( application/json ) 
 */
public class TossShoppingOrderSearchCommand extends IShopOrderTossShoppingCommand	 {
	//토스쇼핑(상품관리 > 판매현황(https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/order/histories)
	private static IShopOrderCommand instance = new TossShoppingOrderSearchCommand();
	
	/**
	 * 싱글톤 객체 반환  
	 * @see TossShoppingOrderSearchCommand 생성자 접근 차단
	 * @return instance 싱글톤 객체
	 */
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	/**
	 * 외부에서 객체 생성 불가하도록 생성자 접근 차단
	 */
	private TossShoppingOrderSearchCommand() {
		
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
	    return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		// 가져오고자 하는 검색 시작 날짜 및 종료 날짜
		String start = YDMATimeUtil.getTime(orders.get(0).getStartDt()); //시작 날짜 밀리세컨드값
		String end = YDMATimeUtil.getTime(orders.get(0).getEndDt()); //종료 날짜 밀리세컨드값
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
		// Only orders.get(0) supplies the dates and credentials, so an empty list throws. Both
		// dates must match yyyyMMddHHmm.
		Date sdate = formatter.parse(orders.get(0).getStartDt());	//시작 날짜(Data형)
		final Date edate = formatter.parse(orders.get(0).getEndDt());	//종료 날짜
		
		Calendar cal1 = Calendar.getInstance();	
		Calendar cal2 = Calendar.getInstance();
		
		//날짜 계산을 위한 시작 캘린더 시간 설정
		cal1.setTime(sdate);
		//날짜 계산을 위한 끝 캘린더 시간 설정
		cal2.setTime(edate);
		
		//시작시간이 종료시간 1개월 전보다 이전이면 (토스쇼핑 주문가져오는 최대 기간 1개월)
		cal2.add(Calendar.MONTH, -1);
		// This uses the same one-month clamp as the new-order command, but shows no progress
		// message.
		if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
			//시작시간 = 종료시간 1개월 전 날짜로 지정
			start = String.valueOf(cal2.getTimeInMillis());
			sdate = formatter.parse(formatter.format(cal2.getTime()));	//최종 From Date
		}
		
		//기간 중 날짜 수
		long range = Math.abs((edate.getTime() - sdate.getTime()) / (24*60*60*1000)) + 1;
		
		//최대 30일 기준으로 쪼갠 구간 수
		int num = (int)((range % 30 == 0) ? (range / 30) : (range / 30) + 1);
		
		cal1.setTime(sdate);
		cal2.setTime(sdate);
		
		/**
		 * 토스쇼핑 API : 한번에 주문가져오는 최대기간 1개월
		 */
		if (num > 1 ) {    //30일 이상인 경우 첫 30일 구간의 종료 날짜 설정
			cal2.add(Calendar.DAY_OF_MONTH, 29);
			end = String.valueOf(cal2.getTimeInMillis());
		 }
		// A single request covers the day of start through today.
		retList = getOrderSync(orders, retList, start, end);
		//다음 30일 구간으로 날짜 이동
		cal1.add(Calendar.DAY_OF_MONTH, 30);
		cal2.add(Calendar.DAY_OF_MONTH, 30);
		start = String.valueOf(cal1.getTimeInMillis());
		end = String.valueOf(cal2.getTimeInMillis());
		
		return retList;
	}
	
	public List<ShopOrderMstDto> getOrderSync(List<ShopOrderMstDto> orders , List<ShopOrderMstDto> retList, String start, String end) throws Exception {
		IShopCommonLogin is = new IShopCommonLogin() {};
		Map<String, String> cookies = new HashMap<String, String>();
		
		try {	
			//파라미터 설정
			cookies = is.getTossCookies(orders.get(0).getShop_userid() , orders.get(0).getShopPw());

			// 날짜 포맷 변환 (밀리초 -> "yyyy-MM-dd" 형식)
	        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String startFormatted = dateFormat.format(new Date(Long.parseLong(start))); // 시작 날짜
			// endDate is always today. The end argument is not sent.
			String endFormatted = dateFormat.format(new Date()); // 종료 날짜 (현재 시간)
			
			//데이터 요청용 파라미터 String값 생성
			String strParam = getOrderSyncStringParam(orders.get(0).getApikey(), startFormatted, endFormatted);
			
			int page = 0;
			JsonArray results;
			do {
			JsonObject pageParam = new JsonParser().parse(strParam).getAsJsonObject();
			pageParam.addProperty("page", page++);
			// 1. TossShopping 판매현황(주문내역) URL 요청 및 응답
			Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/order/histories")
					.cookies(cookies)
					.header("content-type", "application/json")
					.requestBody(pageParam.toString())
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			//Json형태의 결과값 파싱
			JsonParser parser = new JsonParser();
	        JsonObject body = parser.parse(response.body()).getAsJsonObject();
	        JsonObject successObject = body.getAsJsonObject("success");
	        // A response without "success" or "results" throws NullPointerException, which is
	        // rethrown with its message only.
	        results = successObject.getAsJsonArray("results");

	        for (int i = 0; i < results.size(); i++) {
	            JsonObject order = results.get(i).getAsJsonObject();
	            String orderId = order.get("orderId").getAsString();
	            
	            // Only orders whose id matches a returned orderId are updated and added to
	            // retList; unmatched orders are left out. A duplicate id in orders is added once
	            // per copy.
	            for (ShopOrderMstDto dto : orders) {
	            	
	                // A null order id on any dto throws NullPointerException here.
	                if (dto.getOrder_id().equals(orderId)) {
	                	//기존 주문에서 상태값만 수정
	                	dto.setOrder_status(getStatus(order.get("orderProductStatus").getAsString()));	//상태값 매핑
	                	dto.setResult_code("1");
	                	// 결제취소건
						if (dto.getOrder_status().equals("C02")) {
							// For a cancellation, the clone carrying "C02" is added before the
							// updated original. Its date is the canceledAt time.
							ShopOrderMstDto temp = dto.clone("C02");
							try {
								// If canceledAt is missing or in another shape, the error is
								// logged and the clone is still added.
								String canceledAt = order.get("canceledAt").getAsString();
								String orddt = formatDateString(canceledAt);
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}
							retList.add(temp);
						}
						// 반품완료건
						if (dto.getOrder_status().equals("R02")) {
							ShopOrderMstDto temp = dto.clone("R02");
							try {
								// Returns and exchanges have no completion time read from the
								// response, so the clone is dated with the local current time.
								String orddt = formatCurrentDateTime();
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}
							retList.add(temp);
						}
						// 교환완료건
						if (dto.getOrder_status().equals("E02")) {
							ShopOrderMstDto temp = dto.clone("E02");
							try {
								String orddt = formatCurrentDateTime();
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}
							retList.add(temp);
						}
						
						//기존 주문 리스트에 상태값만 수정한 기존 정보 추가
						retList.add(dto);
	                }
	            }
	        }
	        
			} while (results.size() >= 100);
			return retList;
		} catch (Exception e) {
			e.printStackTrace();
           	throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * 데이터 요청용 Json 파라미터
	 * @param merchantId
	 * @param startData
	 * @param endData
	 */
	public String getOrderSyncStringParam(String merchantId, String startData, String endData) throws Exception {
		JsonObject json = new JsonObject();
		
		json.addProperty("merchantId", merchantId);
		json.addProperty("startDate", startData);
		json.addProperty("endDate", endData);
		// Paging starts at 0 here; the caller sets later pages of up to 100 rows. An empty
		// statuses array is sent.
		json.addProperty("page", 0);
		json.addProperty("pageSize", 100);
		json.add("statuses", new JsonArray());
		json.addProperty("queryType", "ORDER_ID");
		json.addProperty("query", "");

		return json.toString();
	}
	
	private String formatCurrentDateTime() {
		LocalDateTime now = LocalDateTime.now();
	    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	    return now.format(formatter);
	}
	
	private String formatDateString(String dateStr) {
		// The input must be exactly yyyy-MM-ddTHH:mm:ss, so "2025-03-16T01:47:28" becomes
		// "2025-03-16 01:47:28". Fractions or offsets throw DateTimeParseException.
		DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
		DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

		LocalDateTime dateTime = LocalDateTime.parse(dateStr, inputFormatter);
		return dateTime.format(outputFormatter);
	}
	
	//상태 값 매핑
	private String getStatus(String text) {
		// Checks use contains and the first match wins. 결제완료 and 상품준비중 both map to 100, and 배송완료
		// and 구매확정 both map to 410. Unknown text maps to "".
		if (text == null || text.isEmpty()) return "";

		if (text.contains("결제완료")) return "100";        // 결제완료
		if (text.contains("상품준비중")) return "100";      // 신규주문
		if (text.contains("발송지연")) return "201";       // 발송보류(지연)
		if (text.contains("결제취소")) return "C02";  	   // 결제취소
		if (text.contains("반품접수")) return "R01";  	   // 반품접수
		if (text.contains("반품완료")) return "R02";       // 반품완료
		if (text.contains("교환접수")) return "E01";	   // 교환접수
		if (text.contains("교환완료")) return "E02";       // 교환완료
		if (text.contains("배송중")) return "403";   	   // 배송중
		if (text.contains("배송완료")) return "410"; 	   // 배송완료
		if (text.contains("구매확정")) return "410"; 	   // 구매확정 => 배송완료로 처리
		
		return "";
	}
}
