/*
 * Collects LotteON orders for a date range one day at a time and turns each row from the
 * delivery-progress search into a ShopOrderMstNewDto added to a shared result list. CompletedLite
 * walks the days. processOrders uses dto.getSpecificStatus() to pick which progress-step queries
 * and claim queries to run. getOrder queries delivery progress directly. getClaimList first
 * collects claim order numbers, then getOrderByClaim re-queries delivery progress for each one.
 * Every path ends in getJsonManager, and all of them use the same singleton's parser and mapper.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class LotteOnLiteOrderCommand extends IShopLotteOnOrderCommand {

	/**
	 * Created eagerly. Because the constructor is private, getInstance is the only way to reach
	 * it, so the jsonParser and mapper fields are shared by every caller.
	 */
	private static IShopOrderCommand instance = new LotteOnLiteOrderCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private LotteOnLiteOrderCommand () {

	}

	/**
	 * Request body for the delivery-progress search, serialized by Jackson through its getters.
	 * With a default ObjectMapper, odNo is still written, as null, when the three-argument
	 * constructor is used.
	 */
	class OrderSearchRequest {
		private String srchStrtDt;
		private String srchEndDt;
		private String odPrgsStepCd;
		private String odNo;

		public OrderSearchRequest() {
		}

		public OrderSearchRequest(String srchStrtDt, String srchEndDt, String odPrgsStepCd) {
			this.srchStrtDt = srchStrtDt;
			this.srchEndDt = srchEndDt;
			this.odPrgsStepCd = odPrgsStepCd;
		}
		public OrderSearchRequest(String srchStrtDt, String srchEndDt, String odPrgsStepCd, String odNo) {
			this.srchStrtDt = srchStrtDt;
			this.srchEndDt = srchEndDt;
			this.odPrgsStepCd = odPrgsStepCd;
			this.odNo = odNo;
		}

		public String getSrchStrtDt() {
			return srchStrtDt;
		}

		public void setSrchStrtDt(String srchStrtDt) {
			this.srchStrtDt = srchStrtDt;
		}

		public String getSrchEndDt() {
			return srchEndDt;
		}

		public void setSrchEndDt(String srchEndDt) {
			this.srchEndDt = srchEndDt;
		}

		public String getOdPrgsStepCd() {
			return odPrgsStepCd;
		}

		public void setOdPrgsStepCd(String odPrgsStepCd) {
			this.odPrgsStepCd = odPrgsStepCd;
		}

		public String getOdNo() {
			return odNo;
		}

		public void setOdNo(String odNo) {
			this.odNo = odNo;
		}
	}

	/**
	 * Request body for the three claim search endpoints, whose window fields carry the Dttm suffix
	 * instead of Dt.
	 */
	class ClaimOrderRequest {
		private String srchStrtDttm;
		private String srchEndDttm;
		private String odPrgsStepCd;

		public ClaimOrderRequest() {
		}

		public ClaimOrderRequest(String srchStrtDttm, String srchEndDttm, String odPrgsStepCd) {
			this.srchStrtDttm = srchStrtDttm;
			this.srchEndDttm = srchEndDttm;
			this.odPrgsStepCd = odPrgsStepCd;
		}

		public String getSrchStrtDttm() {
			return srchStrtDttm;
		}

		public void setSrchStrtDttm(String srchStrtDttm) {
			this.srchStrtDttm = srchStrtDttm;
		}

		public String getSrchEndDttm() {
			return srchEndDttm;
		}

		public void setSrchEndDttm(String srchEndDttm) {
			this.srchEndDttm = srchEndDttm;
		}

		public String getOdPrgsStepCd() {
			return odPrgsStepCd;
		}

		public void setOdPrgsStepCd(String odPrgsStepCd) {
			this.odPrgsStepCd = odPrgsStepCd;
		}
	}

	JsonParser jsonParser = new JsonParser();
	ObjectMapper mapper = new ObjectMapper();

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
		List<ShopOrderMstNewDto> ret_list = new ArrayList<>();
		try {
			// Only the first eight characters (yyyyMMdd) are used, so any time part is ignored. A
			// value shorter than eight characters throws and ends up as the generic exception
			// below.
			String startdt = dto.getStartDt().substring(0, 8);
			String enddt = dto.getEndDt().substring(0, 8);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date sdate = formatter.parse(startdt);
			Date edate = formatter.parse(enddt);
			// Counts calendar days inclusively: a start day and an end two days later give 2 + 1 =
			// 3 iterations. Math.abs keeps the count positive when the end is before the start,
			// but the loop still walks forward from the start.
			long range = Math.abs((edate.getTime() - sdate.getTime())/(24*60*60*1000))+1;
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(sdate);

			// Each pass queries only the single day in startdt, then advances cal1 by one day and
			// reformats it for the next pass.
			for(int i = 0; i < (int)range; i++) {
				processOrders(dto, ret_list, startdt);
				cal1.add(Calendar.DATE, 1);
				startdt = formatter.format(cal1.getTime());
			}
			return ret_list;
		} catch (Exception e) {
			// The original cause is replaced, so callers see only this message.
			throw new Exception("롯데온 신규 주문 수집 중에 에러가 발생했습니다.");
		}
	}

	private void processOrders(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret_list, String startdt) throws Exception {
		// A status that matches no case adds nothing. A null status throws from the String switch
		// and is wrapped by CompletedLite.
		switch (dto.getSpecificStatus()) {
			case "신규주문":
				// The first code is the progress step sent to the API; the second is the
				// order_status stamped on every resulting row.
				getOrder(dto, ret_list, startdt, "11", "100");
				break;
			case "발주후주문":
				getOrder(dto, ret_list, startdt, "12", "100");
				break;
			case "배송중":
				getOrder(dto, ret_list, startdt, "13", "403");
				break;
			case "배송완료":
				getOrder(dto, ret_list, startdt, "14", "410");
				break;
			case "구매확정":
				getOrder(dto, ret_list, startdt, "15", "410");
				break;
			case "취소":
				// Cancellations are gathered twice: through the claim API, tagged C01, and through
				// progress step 21, tagged C02.
				getClaimList(dto, ret_list, startdt, "cancellationOpenApi/getCancellationRequestAndComplateList", "C01");
				getOrder(dto, ret_list, startdt, "21", "C02");
				break;
			case "반품":
				getClaimList(dto, ret_list, startdt, "returningOpenApi/returnRequestSearch", "R01");
				getOrder(dto, ret_list, startdt, "27", "R02");
				break;
			case "교환":
				// Exchanges come only from the claim API; no progress-step query is run for them.
				getClaimList(dto, ret_list, startdt, "exchangeOpenApi/exchangeSearch", "E01");
				break;
			// Runs every query in turn, so the result list holds rows in this order within each
			// day.
			case "통합":
				getOrder(dto, ret_list, startdt, "11", "100");
				getOrder(dto, ret_list, startdt, "12", "100");
				getOrder(dto, ret_list, startdt, "13", "403");
				getOrder(dto, ret_list, startdt, "14", "410");
				getOrder(dto, ret_list, startdt, "15", "410");
				getClaimList(dto, ret_list, startdt, "cancellationOpenApi/getCancellationRequestAndComplateList", "C01");
				getOrder(dto, ret_list, startdt, "21", "C02");
				getClaimList(dto, ret_list, startdt, "returningOpenApi/returnRequestSearch", "R01");
				getOrder(dto, ret_list, startdt, "27", "R02");
				getClaimList(dto, ret_list, startdt, "exchangeOpenApi/exchangeSearch", "E01");
				break;
		}
	}

	private void getOrder(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret_list, String date, String odPrgsStepCd, String orderStatus) throws Exception {
		/**
		 * 발주단계
		 * URL: https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch
		 * 	- 주문서 상태 목록
		 * 		- 주문접수    = 11
		 * 		- 발주후주문  = 12
		 * 		- 배송중      = 13
		 * 		- 배송완료    = 14
		 * 	- 주문 취소 단계
		 * 	    - 주문 취소 = 21
		 * 	    - 환불완료 = 27
		 *
		 ************************************************************************************************************************/
		OrderSearchRequest request = new OrderSearchRequest(date + "000000", date + "235959", odPrgsStepCd);
		// Produces a JSON body with the day window 000000–235959 and the step code.
		String json = mapper.writeValueAsString(request);

		Connection.Response rs = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
				.header("Authorization", "Bearer " + dto.getApikey())
				.header("X-Agent-Authorization", "AGENT_KEY_PLACEHOLDER")
				.header("Accept", "application/json")
				.header("Accept-Language", "ko")
				.header("X-Timezone", "GMT+09:00")
				.header("Content-Type", "application/json")
				.requestBody(json)
				.followRedirects(true)
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.method(Connection.Method.POST)
				.execute();
		// ignoreHttpErrors lets an error response reach this parser. A body without a data object
		// then fails on the following get calls, and the exception goes up to CompletedLite.
		JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();

		jsonObject = jsonObject.get("data").getAsJsonObject();
		JsonArray jsonArray = jsonObject.get("deliveryProgressStateList").getAsJsonArray();

		getJsonManager(jsonArray, dto, orderStatus, ret_list);
	}

	/**
	 * Claim lookup uses Apache HttpClient rather than Jsoup. It fetches claims for the day and,
	 * for each odNo returned, runs a filtered delivery-progress query.
	 */
	private void getClaimList(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret_list, String date, String url, String orderStatus) throws Exception {
		/**
		 * 클레임 단계
		 * 	- 주문 취소 = URL: https://openapi.lotteon.com/v1/openapi/claim/v1/cancellationOpenApi/getCancellationRequestAndComplateList
		 * 	- 반품       = URL: https://openapi.lotteon.com/v1/openapi/claim/v1/returningOpenApi/returnRequestSearch
		 * 	- 교환       = URL: https://openapi.lotteon.com/v1/openapi/claim/v1/exchangeOpenApi/exchangeSearch
		 *************************************************************************************************************************/

		// 취소는 02, 반품/교환은 03 단계로 조회
		String odPrgsStepCd = orderStatus.equals("C01") ? "02" : "03";
		// Cancellation (C01) is queried with step 02 and returns or exchanges with step 03. The
		// same code is reused later as the progress step in getOrderByClaim.
		ClaimOrderRequest request = new ClaimOrderRequest(date + "000000", date + "235959", odPrgsStepCd);
		String json = mapper.writeValueAsString(request);

		String requestURL = "https://openapi.lotteon.com/v1/openapi/claim/v1/" + url;
		HttpClient client = HttpClientBuilder.create().build();
		HttpPost postRequest = new HttpPost(requestURL);
		postRequest.addHeader("Authorization", "Bearer " + dto.getApikey());
		postRequest.setHeader("X-Agent-Authorization", "AGENT_KEY_PLACEHOLDER");
		postRequest.setHeader("Accept", "application/json");
		postRequest.setHeader("Accept-Language", "ko");
		postRequest.setHeader("X-Timezone", "GMT+09:00");
		postRequest.addHeader("Content-Type", "application/json");
		postRequest.setEntity(new StringEntity(json));

		HttpResponse response = client.execute(postRequest);
		HttpEntity entity = response.getEntity();

		String body = EntityUtils.toString(entity);
		// Unlike the Jsoup paths, the HTTP status is not checked here; only the body's returnCode
		// decides what happens.
		JsonObject jsonObject = jsonParser.parse(body).getAsJsonObject();

		String returncode = jsonObject.get("returnCode").getAsString();

		// Any returnCode other than 0000 is skipped without error, leaving no rows for this claim
		// type and day.
		if (returncode.equals("0000")) {
			JsonArray arr = jsonObject.get("data").getAsJsonArray();
			for (JsonElement obj : arr) {
				String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
				// Sends one extra request per claimed order, so the number of calls grows with the
				// number of claims.
				getOrderByClaim(dto, ret_list, date, odPrgsStepCd, orderStatus, ordNum);
			}
		}
	}

	/**
	 * Same request and parsing as getOrder, but narrowed to one order number, with the claim's
	 * step code as the progress step.
	 */
	private void getOrderByClaim(ShopOrderMstNewDto dto, List<ShopOrderMstNewDto> ret_list, String date, String odPrgsStepCd, String orderStatus, String ordNum) throws Exception {
		OrderSearchRequest request = new OrderSearchRequest(date + "000000", date + "235959", odPrgsStepCd, ordNum);
		String json = mapper.writeValueAsString(request);

		Connection.Response rs = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
				.header("Authorization", "Bearer " + dto.getApikey())
				.header("X-Agent-Authorization", "AGENT_KEY_PLACEHOLDER")
				.header("Accept", "application/json")
				.header("Accept-Language", "ko")
				.header("X-Timezone", "GMT+09:00")
				.header("Content-Type", "application/json")
				.requestBody(json)
				.followRedirects(true)
				.ignoreContentType(true)
				.ignoreHttpErrors(true)
				.method(Connection.Method.POST)
				.execute();
		JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();

		jsonObject = jsonObject.get("data").getAsJsonObject();
		JsonArray jsonArray = jsonObject.get("deliveryProgressStateList").getAsJsonArray();

		getJsonManager(jsonArray, dto, orderStatus, ret_list);

	}

	/**
	 * Maps each JSON row to a new dto that first copies the request dto's basic info. Fields read
	 * directly with get(...).getAsString() must be present, because a missing one throws. Optional
	 * fields go through nullcheck or phonenumber_check.
	 */
	private void getJsonManager(JsonArray jsonArray, ShopOrderMstNewDto ordDto, String orderStatus, List<ShopOrderMstNewDto> ret_list) throws Exception {
		try {
			for (int i = 0; i < jsonArray.size(); i++) {
				ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
				dto.setBasicInfo(ordDto);
				// Every row from one batch gets its own current timestamp and result_code 1.
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setResult_code("1");
				dto.setUser_id("");
				dto.setSku_value("");
				dto.setWon_cost("0");
				dto.setMall_won_cost("0");

				JsonObject neworder = jsonArray.get(i).getAsJsonObject();
				// Basic User and order's Infos
				String ordDt = neworder.get("odCmptDttm").getAsString();
				// yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss
				ordDt = ordDt.substring(0,4) + "-" + ordDt.substring(4,6) + "-" + ordDt.substring(6,8)
						+ " " + ordDt.substring(8,10) + ":" + ordDt.substring(10,12) + ":" + ordDt.substring(12,14);
				// odCmptDttm must have at least 14 characters; anything shorter throws
				// StringIndexOutOfBounds inside the substring chain.
				dto.setOrder_date(ordDt);
				dto.setOrder_id(neworder.get("odNo").getAsString());
				dto.setOrder_status(orderStatus);
				dto.setUser_name(neworder.get("odrNm").getAsString());
				dto.setUser_email(nullcheck(neworder.get("emlAddr")));
				dto.setUser_cel(phonenumber_check(neworder.get("mphnNo")));

				// Address
				String addr = nullcheck(neworder.get("dvpStnmZipAddr")) + " " + nullcheck(neworder.get("dvpStnmDtlAddr"));
				// If both address parts are missing or empty, this is a single space.
				dto.setReceive_addr(addr);
				dto.setReceive_name(neworder.get("dvpCustNm").getAsString());
				dto.setReceive_cel(phonenumber_check(neworder.get("dvpMphnNo")));
				dto.setReceive_tel(phonenumber_check(neworder.get("dvpTelNo")));
				dto.setReceive_zipcode(neworder.get("dvpZipNo").getAsString());

				// products Infos
				dto.setCompayny_goods_cd(neworder.get("epdNo").getAsString());
				dto.setP_product_name(neworder.get("spdNm").getAsString());
				dto.setProduct_name(neworder.get("spdNm").getAsString());
				dto.setP_sku_value(neworder.get("sitmNm").getAsString());

				// The order sequence number is stored in mall_exp_cd, and the item name sitmNm
				// fills both p_sku_value and p_sku_id.
				dto.setMall_exp_cd(neworder.get("odSeq").getAsString());
				dto.setMall_product_id(neworder.get("spdNo").getAsString());
				dto.setSku_id(neworder.get("sitmNo").getAsString());
				dto.setP_sku_id(neworder.get("sitmNm").getAsString());

				dto.setDelv_msg(nullcheck(neworder.get("dvMsg")));
				// Stores the raw owhoDttm value unformatted in etc_msg.
				dto.setEtc_msg(neworder.get("owhoDttm").getAsString());
				// 배송비
				int expprice = (int) neworder.get("dvCst").getAsDouble();
				// dvCst is truncated to an int, for example 2500.0 becomes 2500. A negative value
				// leaves delivery_method_str2 unset.
				dto.setDelv_cost(String.valueOf(expprice));
				if (expprice > 0) {
					dto.setDelivery_method_str2("선결제");
				} else if (expprice == 0) {
					dto.setDelivery_method_str2("무료");
				}

				int discountPrice = 0;
				int saleCost = neworder.get("slPrc").getAsInt();
				int saleCnt = neworder.get("odQty").getAsInt();
				int totalCost = (saleCost * saleCnt);

				dto.setSale_cnt(String.valueOf(neworder.get("odQty").getAsInt()));
				dto.setSale_cost(String.valueOf(neworder.get("slPrc").getAsInt()));
				// total_cost comes from slAmt, not slPrc × odQty. For example, slAmt 19800.0 with
				// dvCst 2500 gives total 19800 and pay 22300.
				int price = (int) neworder.get("slAmt").getAsDouble();
				dto.setTotal_cost(String.valueOf(price));
				// 결제금액 = 판매금액 + 배송비
				dto.setPay_cost(String.valueOf(price + expprice));

				ret_list.add(dto);
			}
		} catch (Exception e){
			// Any failing row aborts the whole batch. Rows added before it stay in ret_list, but
			// CompletedLite rethrows, so the list is never returned.
			throw new Exception("롯데온 주문 신규 수집 중에 에러가 발생했습니다.");
		}
	}

	/**
	 * Formats a phone number by length: 12 characters become 4-4-4 and 11 become 3-4-4
	 * (abcdefghijk → abc-defg-hijk); other lengths pass through unchanged. A JSON null gives an
	 * empty string, while a Java null, such as an absent field, throws.
	 */
	public String phonenumber_check(JsonElement ele) {
		String num = "";
		if (!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			if (ele.getAsString().length() == 12) {
				num = ele.getAsString();
				num = num.substring(0, 4) + "-" + num.substring(4, 8) + "-" + num.substring(8, 12);
			} else if (ele.getAsString().length() == 11) {
				num = ele.getAsString();
				num = num.substring(0, 3) + "-" + num.substring(3, 7) + "-" + num.substring(7, 11);
			}else {
				num = ele.getAsString();
			}
		}
		return num;
	}
	/**
	 * Returns the element's string value, or an empty string for a JSON null. As in
	 * phonenumber_check, an absent field (Java null) throws.
	 */
	public String nullcheck(JsonElement ele) {
		if (!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			return ele.getAsString();
		}else {
			return "";
		}
	}
}
