/*
 * Collects new orders from the shop's seller web API and turns each JSON order into a
 * ShopOrderMstDto. Completed takes its date range, login details and company fields from the first
 * DTO of the list it is given. It logs in once to get session cookies, then pages through two
 * order-status queries, 40 and 50, at 100 orders a page. Each page's orders go through
 * setNewOrdersData, which maps the fields and sets the status code "100", and the results of both
 * queries are gathered into one list. The class is used through a single shared instance.
 */
package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class InterParkOrderNewCommand2 extends IShopOrderInterParkCommand {

	/**
	 * A single shared instance is built eagerly when the class loads, and the private constructor
	 * leaves getInstance as the only way to reach it.
	 */
	private static IShopOrderCommand instance = new InterParkOrderNewCommand2();
	public static IShopOrderCommand getInstance() {
        return instance;
    }
	private InterParkOrderNewCommand2() {
    }
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception { }
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception{
		
		return 0;
	}
	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {

		return 0;
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		try {
			List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
			// Every setting comes from orders.get(0), so the list must hold at least one DTO. An
			// empty list raises an index error, which the catch below rethrows as a plain
			// Exception. Start and end must come back as yyyy-MM-dd to suit both the formatter and
			// LocalDate.parse.
			String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orders.get(0).getStartDt(), false);
			String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orders.get(0).getEndDt(), false);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
		    Date  sdate = formatter.parse(startdt);
		   	Date  edate = formatter.parse(enddt);
		   	Calendar cal1 = Calendar.getInstance();
		   	Calendar cal2 = Calendar.getInstance();
		   	cal1.setTime(sdate);
		   	cal2.setTime(edate);
		   	// cal2 becomes the end date minus one year, and if the start is earlier the start is
		   	// moved up to it. For example, an 18-month range is cut to the last 12 months before
		   	// the end date.
		   	cal2.add(Calendar.YEAR, -1);
		   	if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
		   		CommonProgressDialog.get().setValue("인터파크 - 조회기간은 1년을 초과할 수 없습니다. 수정된 날짜로 검색합니다.", 0);
		   		startdt = formatter.format(cal2.getTime());
		   	}
			IShopCommonLogin is = new IShopCommonLogin() {};
			// The cookies returned by this login are reused on every page request of both queries.
			Map<String, String> cookies = is.loginCookie(orders.get(0).getShop_userid(), orders.get(0).getShopPw(), orders.get(0).getShopid(), true, orders.get(0).getAuthkey1());// 로그인
			
		    // 신규주문 조회
		    JsonParser jsonparser = new JsonParser();
		    Connection.Response rs;
		    String body;
		    int page = 1;
		    int fetched;
		    do {
		    // The window runs from the day before the start at 15:00 UTC to the end day at 14:59
		    // UTC. A start day D and end day E therefore give D-1T15:00Z to ET14:59Z. Status 40 is
		    // requested at 100 orders per page.
		    rs = Jsoup
					.connect("https://seller.interpark.com/api/orders/acknowledge?orderSendStep=&orderStatus=40&detailedSearchType=&detailedSearchValue=&searchPeriodType=orderDate&startDate="
							+ LocalDate.parse(startdt).minusDays(1) + "T15%3A00%3A00Z&endDate=" + enddt + "T14%3A59%3A00Z&page=" + page + "&size=100")
					.cookies(cookies)
					.header("Host", "seller.interpark.com")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://seller.interpark.com/views/orders/acknowledge?orderSendStep=releasedForShipment")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
		    
		    body = rs.body();
			// fetched is reset before each check, so a response that is not parsed ends the loop.
			fetched = 0;
			// JSON 파싱
			// Parsing happens only when the text "200" appears anywhere in the body; otherwise
			// this status adds nothing and no error is raised.
			if (body.contains("200")) {
				
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
				jsonobject = (JsonObject) jsonobject.get("data").getAsJsonObject();
				JsonArray jsonArray = (JsonArray) jsonobject.get("orders");
				fetched = jsonArray.size();
				if( jsonArray.size() > 0) {
					List<ShopOrderMstDto> newOrders = setNewOrdersData(orders, "100", jsonArray, cookies);
					newOrders.forEach(d->{d.setResult_code("1");});
					ret.addAll(newOrders);
				}
			}
			// Paging goes on only while a page comes back full with 100 orders, and a page of 0 to
			// 99 stops it. When the last page holds exactly 100 orders, one more request is made
			// before the loop ends.
			page++;
			} while (fetched == 100);
			// The second query reloads start and end from the first DTO, so the one-year
			// adjustment above does not carry over. Only orderStatus=50 differs from the first
			// request.
			startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orders.get(0).getStartDt(), false);
			enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orders.get(0).getEndDt(),false);
			page = 1;
			do {
		    rs = Jsoup
					.connect("https://seller.interpark.com/api/orders/acknowledge?orderSendStep=&orderStatus=50&detailedSearchType=&detailedSearchValue=&searchPeriodType=orderDate&startDate="
							+ LocalDate.parse(startdt).minusDays(1) + "T15%3A00%3A00Z&endDate=" + enddt + "T14%3A59%3A00Z&page=" + page + "&size=100")
					.cookies(cookies)
					.header("Host", "seller.interpark.com")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://seller.interpark.com/views/orders/acknowledge?orderSendStep=releasedForShipment")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
		    body = rs.body();
			fetched = 0;
			if (body.contains("200")) {
				
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
				jsonobject = (JsonObject) jsonobject.get("data").getAsJsonObject();
				JsonArray jsonArray = (JsonArray) jsonobject.get("orders");
				fetched = jsonArray.size();
				if( jsonArray.size() > 0) {
					List<ShopOrderMstDto> newOrders = setNewOrdersData(orders, "100", jsonArray,cookies);
					newOrders.forEach(d->{d.setResult_code("1");});
					ret.addAll(newOrders);
				}
			}
			page++;
			} while (fetched == 100);
			return ret;
		} catch (Exception e) {
			// Any failure, including those from setNewOrdersData, is rewrapped as a plain
			// Exception that keeps only the original message.
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Maps each element of jsonArray to a new DTO with the given status code, and copies the shop,
	 * account, company and auth fields from orders.get(0). A missing key, a type mismatch or a
	 * short order number aborts the whole batch with one generic message.
	 */
	private List<ShopOrderMstDto> setNewOrdersData(List<ShopOrderMstDto> orders, String orderStatus,
			JsonArray jsonArray, Map<String, String> cookies) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<>();

		try {
			for (int i = 0; i < jsonArray.size(); i++) {
				ShopOrderMstDto dto = new ShopOrderMstDto();
				JsonObject object = (JsonObject) jsonArray.get(i);

				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setOrder_id(object.get("ordclmNo").getAsString());
				dto.setOrder_status(orderStatus);
				dto.setP_product_name(object.get("prdNm").getAsString());
				// The order date is read from the order number itself, with characters 0-13 taken
				// as year, month, day, hour, minute and second. A number whose first 14 characters
				// are yyyyMMddHHmmss becomes "yyyy-MM-dd HH:mm:ss", and a number shorter than 14
				// characters throws.
				String ordDt = dto.getOrder_id().substring(0, 4)+"-"+dto.getOrder_id().substring(4, 6)+"-"+dto.getOrder_id().substring(6, 8)+" "+dto.getOrder_id().substring(8, 10)+":"+dto.getOrder_id().substring(10, 12)+":"+dto.getOrder_id().substring(12,14);
				dto.setOrder_date(ordDt);
				dto.setProduct_name(object.get("prdNm").getAsString());
				// A JSON null option name becomes an empty string, and the same value then fills
				// sku_value and p_sku_id.
				dto.setP_sku_value(object.get("optFnm").isJsonNull()?"":object.get("optFnm").getAsString());
				dto.setSku_value(dto.getP_sku_value());
				dto.setSale_cnt(object.get("ordCnt").getAsString());
				dto.setUser_name(object.get("ordNm").getAsString());
				dto.setUser_email("");
				dto.setUser_id(object.get("ordId").isJsonNull()?"":object.get("ordId").getAsString());
				dto.setReceive_name(object.get("rcvrNm").getAsString());
				dto.setShopid(orders.get(0).getShopid());
				dto.setShop_userid(orders.get(0).getShop_userid());
				dto.setDelivery_method_str2(object.get("delvAmtPayTpNm").getAsString());
				int totalprice = object.get("totalPrice").getAsInt();
				int totalfee = object.get("totalFee").getAsInt();
				dto.setMall_won_cost(object.get("expectedSettlementAmt").getAsString());
				dto.setTotal_cost(object.get("totalPrice").getAsString());
				dto.setDelv_cost(object.get("delvAmt").isJsonNull()?"0":object.get("delvAmt").getAsString());
				// Pay cost is the total price plus the delivery charge, with a null charge counted
				// as 0. For example, 15000 + 3000 gives 18000. Both values must be whole numbers,
				// or parseInt throws.
				int totalcost = Integer.parseInt(dto.getTotal_cost())+Integer.parseInt(dto.getDelv_cost());
				dto.setPay_cost(String.valueOf(totalcost));
				dto.setSale_cost(object.get("saleUnitcost").getAsString());
				dto.setMall_product_id(object.get("prdNo").getAsString());
				dto.setMall_exp_cd(object.get("optParentSeq").getAsString());
				dto.setP_sku_id(dto.getSku_value());
				dto.setReceive_zipcode(object.get("zipCode").getAsString());
				dto.setReceive_addr(object.get("address").getAsString());
				dto.setUser_tel(object.get("ordTelno").getAsString());
				dto.setUser_cel(object.get("ordMpno").getAsString());
				dto.setReceive_tel(object.get("rcvrTelno").getAsString());
				dto.setReceive_cel(object.get("rcvrMpno").getAsString());
				dto.setDelv_msg(object.get("delvMsg").isJsonNull()?"":object.get("delvMsg").getAsString());
				dto.setCompno(orders.get(0).getCompno());
				dto.setReceive_email("");
				dto.setWon_cost("0");
				dto.setBox_ea("0");
				dto.setCompayny_goods_cd(object.get("externalParentPrdNo").isJsonNull()?"":object.get("externalParentPrdNo").getAsString());
				dto.setResult_code("1");
				dto.setAuthkey1(orders.get(0).getAuthkey1());
				dtolist.add(dto);
			}
			return dtolist;
		} catch (Exception e) {
			throw new Exception("인터파크 신규 주문 수집 중 에러가 발생했습니다.");
		}
	}
	
	/**
	 * Maps a status label to an internal code, and several labels share the same code. One listed
	 * label and any label not listed return an empty string.
	 */
	private String getStatus(String status) {
		switch (status) {
		case "신규주문": return "100";
		case "주문확인": return "201";
		case "배송중": return "403";
		case "배송완료": return "410";
		case "취소요청": return "C01";
		case "취소중": return "C01";
		case "취소된거래": return "C02";
		case "미수령신고": return "";
		case "반품요청": return "R01";
		case "환불보류": return "R01";
		case "반품수거완료": return "R01";
		case "환불승인완료": return "R02";
		case "교환요청": return "E01";
		case "교환보류": return "E01";
		case "교환수거완료": return "E02";
		default: return "";
		}
	}
}
