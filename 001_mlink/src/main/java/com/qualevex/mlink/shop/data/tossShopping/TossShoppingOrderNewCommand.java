package com.qualevex.mlink.shop.data.tossShopping;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * @title 토스쇼핑(상품관리 > 판매현황(v3/shopping-merchant/order/histories/paging)) 싱글톤 패턴 객체
 * @info POST(데이터 요청) 
 *        로그인쿠키 필수
 *        ** 헤더 설정 : 콘텐츠타입( application/json ) 
 */
public class TossShoppingOrderNewCommand extends IShopOrderTossShoppingCommand	 {
	//토스쇼핑(상품관리 > 판매현황(v3/shopping-merchant/order/histories/paging)
	private static IShopOrderCommand instance = new TossShoppingOrderNewCommand();
	
	/**
	 * 싱글톤 객체 반환  
	 * @see TossShoppingOrderNewCommand 생성자 접근 차단
	 * @return instance 싱글톤 객체
	 */
	public static IShopOrderCommand getInstance() {
		// The single instance is created when the class loads. The class keeps no per-call fields,
		// so every caller shares it.
		return instance;
	}
	
	/**
	 * 외부에서 객체 생성 불가하도록 생성자 접근 차단
	 */
	private TossShoppingOrderNewCommand() {
		
	}
	
	/**
	 * 토스쇼핑 주문데이터 요청객체
	 */
	private class NewOrder {
		@JsonProperty("merchantNo") 
        private String merchantNo;
		
		@JsonProperty("pagingPage") 
        private int pagingPage; // 요청 페이지 번호값
		
		@JsonProperty("pagingSize") 
        private int pagingSize; // 페이지당 조회 가능한 최대 건수
		
		@JsonProperty("sortType") 
        private String sortType;
		
		@JsonProperty("sortDirection") 
        private String sortDirection;
		
		@JsonProperty("orderStatus") 
        private String orderStatus; // 검색하고자 하는 주문상태 필터
		
		@JsonProperty("dateRangeFrom") 
        private String dateRangeFrom; // 데이터 가져오고자 하는 시작 날짜
		
		@JsonProperty("dateRangeTo") 
        private String dateRangeTo; // 데이터 가져오고자 하는 끝 날짜
	}
	
	/**
	 * 토스쇼핑(결제완료 -> NEW)
	 * @param orders 파라미터 객체 리스트
	 * @return 신규 주문 리스트
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		// 가져오고자 하는 검색 시작 날짜 및 종료 날짜
		String start = YDMATimeUtil.getTime(orders.get(0).getStartDt()); //시작 날짜 밀리세컨드값
		String end = YDMATimeUtil.getTime(orders.get(0).getEndDt()); //종료 날짜 밀리세컨드값
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
		// Only orders.get(0) is read for dates, credentials and shop ids, so an empty list throws
		// IndexOutOfBoundsException. Both dates must match yyyyMMddHHmm, or parse throws
		// ParseException.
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
		// This clamps the start to one calendar month before the end. Calendar clamps the day, so
		// an end of 202403310000 gives 202402290000.
		if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
			YDMAProgressBar.get().setValue("토스쇼핑 - 1개월 이내의 주문 건만 가져올 수 있습니다.", 0);
			//시작시간 = 종료시간 1개월 전 날짜로 지정
			start = String.valueOf(cal2.getTimeInMillis());
			// Formatting and parsing again drops seconds and milliseconds, so sdate falls on a
			// whole minute.
			sdate = formatter.parse(formatter.format(cal2.getTime()));	//최종 From Date
		}
		
		//기간 중 날짜 수
		long range = Math.abs((edate.getTime() - sdate.getTime()) / (24*60*60*1000)) + 1;
		
		//최대 30일 기준으로 쪼갠 구간 수
		int num = (int)((range % 30 == 0) ? (range / 30) : (range / 30) + 1);
		
		// range counts whole elapsed days plus one, with any partial day dropped. From 03-01 00:00
		// to 03-31 00:00 that is 30 + 1 = 31, so num = 2. Exactly 29 elapsed days gives range 30
		// and num = 1.
		cal1.setTime(sdate);
		cal2.setTime(sdate);
		
		/**
		 * 토스쇼핑 API : 한번에 주문가져오는 최대기간 1개월
		 */
		final String lastEnd = end;
		if (num > 1 ) {    //30일 이상인 경우 첫 30일 구간의 종료 날짜 설정
			// Adding 29 days to sdate makes the first window 30 days counted inclusively.
			cal2.add(Calendar.DAY_OF_MONTH, 29);
			end = String.valueOf(cal2.getTimeInMillis());
		 }
		// One request batch a window, the last one running to the day of end.
		for (int i = 0; i < num; i++) {
		retList = getNewOrder(orders, retList, start, i == num - 1 ? lastEnd : end);
		
		//다음 30일 구간으로 날짜 이동
		cal1.add(Calendar.DAY_OF_MONTH, 30);
		cal2.add(Calendar.DAY_OF_MONTH, 30);
		start = String.valueOf(cal1.getTimeInMillis());
		end = String.valueOf(cal2.getTimeInMillis());
		}
		
		return retList;
	}
	
	public List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> orders , List<ShopOrderMstDto> retList, String start, String end) throws Exception {
		IShopCommonLogin is = new IShopCommonLogin() {};
		Map<String, String> cookies = new HashMap<String, String>();
		
		try {	
			//파라미터 설정
			cookies = is.getTossCookies(orders.get(0).getShop_userid() , orders.get(0).getShopPw());
			
			// 날짜 포맷 변환 (밀리초 -> "yyyy-MM-dd" 형식)
	        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String startFormatted = dateFormat.format(new Date(Long.parseLong(start))); // 시작 날짜
			// endDate is the date of the end argument.
			String endFormatted = dateFormat.format(new Date(Long.parseLong(end))); // 종료 날짜
			
			String strParam = "";
			String[] orderStatus = {"결제완료", "상품준비중", "발송지연"};
			JsonParser parser = new JsonParser();
	        JsonObject body = new JsonObject();
	        JsonObject successObject = new JsonObject();
	        JsonArray results = new JsonArray();
			// Each status is requested separately, page by page, up to 200 rows per page. Results are
			// appended per status with no de-duplication across statuses.
			for (int i = 0; i < 3; i++) {
				int page = 1;
				do {
				//데이터 요청용 파라미터 String값 생성
				strParam = getNewOrderStringParam(orders.get(0).getApikey() , startFormatted ,endFormatted ,orderStatus[i]);
				JsonObject param = parser.parse(strParam).getAsJsonObject();
				param.addProperty("page", page++);
				strParam = param.toString();
				// 1. TossShopping 판매현황(주문상태별 주문리스트) URL 요청 및 응답
				Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/order/histories/paging")
						.cookies(cookies)
						.header("content-type", "application/json")
						.requestBody(strParam)
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();
			    
				//Json형태의 결과값 파싱
				body = (JsonObject) parser.parse(response.body()).getAsJsonObject();
				// If the response has no "success" object, this yields null and the next line
				// throws NullPointerException. That exception is rethrown below.
				successObject = body.getAsJsonObject("success");
				results = successObject.getAsJsonArray("results");
				if(results.size() > 0) {
					List<ShopOrderMstDto> setOrders = setData(orders, results,  cookies);
					//받아온 데이터에 성공응답 기입
					setOrders.forEach(d -> d.setResult_code("1"));
					retList.addAll(setOrders);
				}
				} while (results.size() >= 200);
			}
			return retList;
		} catch (Exception e) {
			e.printStackTrace();
           	// The rethrow keeps only the message, so callers see a plain Exception whatever the
           	// original type was.
           	throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * 데이터 요청용 Json 파라미터
	 * @param merchantId
	 * @param startDate
	 * @param endDate
	 * @param orderStatus
	 */
	public String getNewOrderStringParam(String merchantId, String startDate, String endDate, String orderStatus) throws Exception {
		JsonObject json = new JsonObject();

		// The caller passes the order's api key here as merchantId.
		json.addProperty("merchantId", merchantId);
		json.addProperty("queryType", "ORDER_ID");
		json.addProperty("query", "");
		json.addProperty("startDate", startDate);
		json.addProperty("endDate", endDate);
		json.addProperty("orderProductStatus", orderStatus);
		json.addProperty("masking", true);
		json.add("stockIds", new JsonArray());  // 빈 배열 추가
		// Paging starts at 1 in this request body.
		json.addProperty("page", 1);
		json.addProperty("pageSize", 200);
		json.addProperty("sortDirection", "DESC");
		return json.toString();
	}
	
	// 토스 쇼핑 신규주문에 전달할 데이터 설정
	public List<ShopOrderMstDto> setData(List<ShopOrderMstDto> orders, JsonArray orderArr, Map<String, String> cookies) throws Exception {

		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		for (JsonElement element : orderArr) {
			JsonObject orderObject = (JsonObject) element.getAsJsonObject();
			ShopOrderMstDto dto = new ShopOrderMstDto();
			
			//공통 추가 데이터
			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat()); // regdate
			// get(...) on a missing field returns null, and getAsString then throws
			// NullPointerException. A JSON null throws UnsupportedOperationException. Either way,
			// one malformed order aborts the whole batch.
			dto.setOrder_id(orderObject.get("orderId").getAsString()); // 주문 ID 값 설정
			dto.setMall_product_id(orderObject.get("productId").getAsString()); // 쇼핑몰 상품 고유값 설정
			dto.setMall_order_id(orderObject.get("orderProductId").getAsString()); //쇼핑몰 주문 상품 ID값 설정
			dto.setP_product_name(orderObject.get("productName").getAsString()); // 쇼핑몰 상품명
			dto.setProduct_name(orderObject.get("productName").getAsString()); // 쇼핑몰 상품명
			// getStatus maps the three statuses asked for in getNewOrder, as the order search does:
			// "결제완료" and "상품준비중" to 100, "발송지연" to 201.
			dto.setOrder_status(getStatus(orderObject.get("orderProductStatus").getAsString())); // 서버 상태코드로 변경
			// 2025-03-16T01:47:28 => 2025-03-16 01:47:28
			String orderDate = orderObject.get("orderedAt").getAsString().replace("T", " ");
			dto.setOrder_date(orderDate); // 주문시간
			dto.setUser_name(orderObject.get("ordererName").getAsString()); //주문자 이름
			dto.setUser_tel(formatPhoneNumber(orderObject.get("ordererPhone").getAsString())); //주문자 전화번호
			dto.setUser_cel(formatPhoneNumber(orderObject.get("ordererPhone").getAsString())); //주문자 폰번호(전화번호 동일)
			dto.setReceive_name(orderObject.get("receiverName").getAsString());// 수신인 이름
			dto.setReceive_addr(orderObject.get("address").getAsString() + " " + orderObject.get("detailAddress").getAsString()); // 수신인 주소
			dto.setReceive_tel(formatPhoneNumber(orderObject.get("receiverPhone").getAsString()));// 수신인 전화번호
			dto.setReceive_cel(formatPhoneNumber(orderObject.get("receiverPhone").getAsString())); // 수신인 휴대전번
			dto.setDelv_msg(orderObject.get("shippingNote").getAsString()); // 배송요청메세지
			dto.setSale_cnt(orderObject.get("quantity").getAsString()); // 주문수량
			dto.setPay_cost(orderObject.get("price").getAsString()); // 결제금액
			// 결제금액 / 수량
			int saleCount = Integer.parseInt(dto.getSale_cnt()), payCost = Integer.parseInt(dto.getPay_cost());
			// Integer division drops the remainder: a price of 10000 with quantity 3 gives 3333.
			// Quantity 0 throws ArithmeticException, and non-integer text throws
			// NumberFormatException.
			dto.setSale_cost(String.valueOf(payCost / saleCount));
			dto.setTotal_cost(orderObject.get("price").getAsString()); // 결제금액
			dto.setReceive_zipcode(orderObject.get("zipCode").getAsString());  //우편번호
			// The null check covers only a missing key. An explicit JSON null still throws.
			dto.setP_sku_value(orderObject.get("optionName") == null ? "" : orderObject.get("optionName").getAsString()); //옵션값
			dto.setSku_value(orderObject.get("optionName")  == null ? "" : orderObject.get("optionName").getAsString()); //옵션값
			
			//쇼핑몰 아이디 세팅
			dto.setShopid(orders.get(0).getShopid());
			//다수 계정 아이디 세팅
			dto.setShop_userid(orders.get(0).getShop_userid()); 
			
			// 회사코드
			dto.setCompno(orders.get(0).getCompno());   // 회사코드 등록
			
			// 배송비 등록 => 배송비를 원상품에서 가져오지 않아 0으로 작성
			String deliveryCost = "0";
			dto.setDelv_cost(deliveryCost);
			// deliveryCost is always "0" here, so this always sets "무료". won_cost is also "0".
			if(dto.getDelv_cost().equals("0")){ // 배송비 0 경우 무료, 아닌 경우 선결제
				dto.setDelivery_method_str2("무료");
			}else{
				dto.setDelivery_method_str2("선결제");
			}
			//추가 기입 부분
			dto.setMall_exp_cd("0"); // 제휴사 수수료 율(마진율)
			dto.setMall_won_cost("0"); // 제휴사 수수료 금액(마진 금액)
			dto.setReceive_email(""); // 수신자 이메일 : 토스쇼핑 응답에 해당 값이 없어 공란 처리
			dto.setWon_cost(deliveryCost); // 원가
			dto.setBox_ea("0"); // 박스 수량 : 현재 API에서 가져오는 값이 없음
			
			// Mlink 매핑 상품 코드 값 가져오기
			dto.setCompayny_goods_cd(getCompanyGoodsCd(orderObject.get("productId").getAsString(), orders.get(0).getShopid()));
			list.add(dto);
		}

		return list;
    }
	
	/** 
	 * 전화번호 형식 변환 
    * @param phoneNumber 숫자만 있는 전화번호
    * @return 하이픈이 들어간 전화번호
    */
    public static String formatPhoneNumber(String phoneNumber) {
        // Null and empty input are returned unchanged.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return phoneNumber;
        }

        // 서울 지역번호 처리
        if (phoneNumber.startsWith("02")) {
            if (phoneNumber.length() == 10) {
                // For example, 0212345678 becomes 02-1234-5678, and the 9-digit 021234567 becomes
                // 02-123-4567.
                return phoneNumber.replaceAll("(02)(\\d{4})(\\d{4})", "$1-$2-$3");
            } else if (phoneNumber.length() == 9) {
                return phoneNumber.replaceAll("(02)(\\d{3})(\\d{4})", "$1-$2-$3");
            }
        } 
        // 핸드폰 번호 처리
        if (phoneNumber.length() == 11) {
            // For example, 01012345678 becomes 010-1234-5678. A number starting with 02 of any
            // other length also falls through to these checks.
            return phoneNumber.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1-$2-$3");
        } 
        // 일반 지역번호 처리
        else if (phoneNumber.length() == 10) {
            // For example, 0311234567 becomes 031-123-4567.
            return phoneNumber.replaceAll("(\\d{3})(\\d{3})(\\d{4})", "$1-$2-$3");
        }

        // Other lengths are returned as is. So is input containing non-digits, because the
        // patterns then do not match.
        return phoneNumber;
    }
    
    /**
     * Mlink 매핑 상품 코드 값 가져오기
     * @param productId 외부 쇼핑몰 제품 아이디
     * @param shopId 쇼핑몰 아이디
     * @return company_goods_cd Mlink 매핑 상품 코드 값
     */
    private String getCompanyGoodsCd(String productId, String shopId) {
		String company_goods_cd = "";

		try {
			// A failed lookup is logged and leaves "". The order is still built without a mapped
			// code.
			company_goods_cd = ShopCommonDao.get().getCompanyGoodsCd(productId, shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return company_goods_cd;
	}
    
    //상태 값 매핑
	private String getStatus(String statusText) {
		String status = "";
		
		// Matching is exact. "결제완료" and "상품준비중" map to "100", "발송지연" to "201". Every other text gives "".
		switch (statusText) {
			case "결제완료":
				status = "100";
				break;
			case "상품준비중":
				status = "100";
				break;
			case "발송지연":
				status = "201";
				break;
			default:
				break;
		}
		return status;
	}		
}
