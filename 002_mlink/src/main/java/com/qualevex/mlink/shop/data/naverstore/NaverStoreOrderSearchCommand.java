/*
 * Looks up claim and delivery changes for a batch of store orders and marks the orders they match.
 * Completed reads the first input order to pick a path. A vendor id other than "N" walks the date
 * range one day at a time through the REST API with an access token; "N" logs in through the base
 * class and posts GraphQL queries. Every helper fetches remote records, matches each one to the
 * input orders with orderCheck, sets order_status and result_code on the matches and appends them
 * to the shared result list. The GraphQL helpers read the merchantNo field that orderCancel sets,
 * so orderCancel has to run before them.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NaverStoreOrderSearchCommand extends IShopOrderNaverStoreCommand{
	/**
	 * A single instance is served to every caller, so the client, parsers and merchantNo field
	 * below are shared by all calls to Completed.
	 */
	private static IShopOrderCommand instance = new NaverStoreOrderSearchCommand();
	public static IShopOrderCommand getInstance(){
		return instance;
	}
	private NaverStoreOrderSearchCommand(){}
	
	/**
	 * One HTTP client, with 20-second connect, read and write timeouts, is used by all the REST
	 * helpers.
	 */
	private final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
	/**
	 * Shared Gson parser. The GraphQL helpers and the batch detail queries use it, while the
	 * paging GET loops create their own parser.
	 */
	JsonParser parser = new JsonParser();
	/**
	 * Jackson serializes the request classes below under their JsonProperty names. The annotation
	 * makes their private fields visible to it.
	 */
	ObjectMapper mapper = new ObjectMapper();
	
	/**
	 * Body of a GraphQL list query, holding the operation name, variables and query text. The
	 * builder methods assign its fields directly and then serialize it.
	 */
	private class SyncOrder {
		@JsonProperty("operationName")
		private String operationName;
		@JsonProperty("variables")
		private Variables variables = new Variables();
		@JsonProperty("query")
		private String query;

		/**
		 * Every builder sets pagingPage 1 and pagingSize 100, so each query asks for a single page
		 * of up to 100 rows.
		 */
		private class Variables {
			@JsonProperty("merchantNo")
			private String merchantNo;
			@JsonProperty("serviceType")
			private String serviceType;
			@JsonProperty("paging_page")
			private int pagingPage;
			@JsonProperty("paging_size")
			private int pagingSize;
			@JsonProperty("sort_type")
			private String sortType;
			@JsonProperty("sort_direction")
			private String sortDirection;
			@JsonProperty("summaryInfoType")
			public String summaryInfoType;
			@JsonProperty("sellerOrderSearchTypes")
			public String[] sellerOrderSearchTypes;
					
		}
	}
	
	/**
	 * Body of the purchase-decision query. Unlike SyncOrder, it carries a date range, a range type
	 * and a sort order.
	 */
	private class DeliveryCompleted {
		@JsonProperty("operationName")
		private String operationName;
		@JsonProperty("variables")
		private Variables variables = new Variables();
		@JsonProperty("query")
		private String query;

		private class Variables {
			@JsonProperty("dateRange_from")
			private String dateRangeFrom;
			@JsonProperty("dateRange_to")
			private String dateRangeTo;
			@JsonProperty("detailedOrderStatus")
			private String detailedOrderStatus;
			@JsonProperty("merchantNo")
			private String merchantNo;
			@JsonProperty("orderStatus")
			private String orderStatus;
			@JsonProperty("paging_page")
			private int pagingPage;
			@JsonProperty("paging_size")
			private int pagingSize;
			@JsonProperty("rangeType")
			private String rangeType;
			@JsonProperty("serviceType")
			private String serviceType;
			@JsonProperty("sort_direction")
			private String sortDirection;
			@JsonProperty("sort_type")
			private String sortType;
		}
	}
	
	/**
	 * Empty until orderCancel fills it from the login session. The return, exchange, delivery and
	 * purchase-decision queries send whatever value it holds at that point, and because the
	 * instance is shared, the value also carries over between calls.
	 */
	private String merchantNo = "";
	/**
	 * Returns the orders whose status was found to change. An empty param throws before the try
	 * block is entered. Any exception inside the try block is swallowed, and the orders collected
	 * up to that point are returned.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)
			throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// Only the first order supplies the vendor id, the date range and the credentials. All
		// orders in param are candidates for matching.
		ShopOrderMstDto dto = param.get(0);
		
		try {
			// A vendor id other than "N" takes the REST path. A null vendor id throws here, the
			// catch swallows it and an empty list comes back.
			if(!dto.getVendorId().equals("N"))  {
				NaverStoreGenerateSignature naverStroeGenerateSignature = new NaverStoreGenerateSignature();
				// Only the first eight characters of each date are used, parsed as yyyyMMdd, so
				// any time part is ignored.
				String startdt = dto.getStartDt().substring(0, 8);
				String enddt = dto.getEndDt().substring(0, 8);
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				Date sdate = formatter.parse(startdt);
				Date edate = formatter.parse(enddt);
				// Counts the days inclusively. Dates two days apart give 2 + 1 = 3 iterations, and
				// Math.abs gives the same count if the end comes before the start.
				long range =  Math.abs((edate.getTime() - sdate.getTime())/(24 * 60 * 60 * 1000))+1;
				Calendar cal1 = Calendar.getInstance();
				cal1.setTime(sdate);		
				String clientId = dto.getEDITAUTHKEY1();
				String clientSecret = dto.getEDITAPIKEY();
			    // The same timestamp goes into the signature and into the token request.
			    Long timestamp = System.currentTimeMillis();
				String secretSign =  naverStroeGenerateSignature.generateSignature(clientId, clientSecret, timestamp);
				// One token is fetched and then reused for every request on every day of the
				// range.
				String accessToken = naverStroeGenerateSignature.accessToken(secretSign, clientId, timestamp, "client_credentials", "SELF");
				
				// Each day makes at least seven status GETs (two each for cancel, return and exchange,
				// one for delivery), each preceded by a 450 ms sleep. A three-day range therefore
				// sleeps at least 3 × 7 × 450 = 9450 ms.
				for(int i = 0; i < (int)range; i++){
					//취소
					orderCancelApi(param, ret, accessToken,sdate);
					//반품
					orderReturnListApi(param, ret, accessToken, sdate);
					//교환
					orderExChangeApi(param, ret, accessToken, sdate);
					//배송완료
					delvCompletedApi(param, ret, accessToken, sdate);
							
					// Moves to the next day. Formatting and parsing again gives midnight of that
					// day, and the helpers use it as their lastChangedFrom.
					cal1.add(Calendar.DATE, 1); 
					startdt = formatter.format(cal1.getTime()); 
					sdate = formatter.parse(startdt);
				}
				// Returns from inside the try block, so the GraphQL path below runs only for
				// vendor id "N".
				return ret;
			}
				
			//session
			Map<String, String> cookies = super.getCookies(dto); //로그인
						
			// Converted with YDMATimeUtil. Of the helpers below, only orderPurchaseDecision sends
			// these values to the server, as its date range.
			String start = YDMATimeUtil.getTime(dto.getStartDt());
			String end =  YDMATimeUtil.getTime(dto.getEndDt());
			
			//상품취소
			orderCancel(param, ret, cookies, start, end);
		
			//환불
			orderReturnList(param, ret, cookies, start, end);
			
			//교환
			orderExChange(param, ret, cookies, start, end);
			
			//배송완료
			orderdelvCompleted(param, ret, cookies);
			
			//배송완료 수취확인
			orderPurchaseDecision(param, ret, cookies, start, end);
				
		} catch (Exception e) {
		}
		// Reached after the GraphQL path finishes or after an exception on either path.
		return ret;
	}
	
	/**
	 * Posts the delivered-status query and reads data.deliveryStatusListMp.elements. If any of
	 * these keys is missing, the exception propagates to Completed.
	 */
	private void orderdelvCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies) throws Exception {
		String DeliveryComplted = getDeliveryCompltedOrderStringParam(merchantNo);
		String body = postSmartStoreGraphQL(cookies, DeliveryComplted).body();
		JsonObject jsonobject = parser.parse(body).getAsJsonObject();
		JsonObject data = jsonobject.get("data").getAsJsonObject();
		JsonObject list = data.get("deliveryStatusListMp").getAsJsonObject();
		JsonArray jsonArray = list.get("elements").getAsJsonArray();
		// With an empty array the loop would not run either, so this check only skips it.
		if(jsonArray.size() > 0){
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = jsonArray.get(i).getAsJsonObject();
				
				String  orderid = object.get("orderNo").getAsString();
				String  mallid = object.get("productNo").getAsString();
				String  expid =  object.get("productOrderNo").getAsString();
				
				// Each remote row is tested against every input order. The same dto object can be
				// appended more than once if several rows match it.
				for(ShopOrderMstDto dto : param) {
					if(orderCheck(dto, orderid, mallid, expid)){
						dto.setResult_code("1");
						dto.setOrder_status("410");
						ret.add(dto);
					}
				}
			}
		}
	}
	
	/**
	 * Same flow as orderdelvCompleted, but it posts the purchase-decision query for the start–end
	 * range and reads data.purchaseDecisionList.elements. Matches get the same "410" status.
	 */
	private void orderPurchaseDecision(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies, String start, String end) throws Exception {
		String PurchaseDecision =getPurchaseDecisionOrderStringParam(merchantNo, start, end);
		String body = postSmartStoreGraphQL(cookies, PurchaseDecision).body();
		JsonObject jsonobject = parser.parse(body).getAsJsonObject();
		JsonObject data = jsonobject.get("data").getAsJsonObject();
		JsonObject list = data.get("purchaseDecisionList").getAsJsonObject();
		JsonArray jsonArray = list.get("elements").getAsJsonArray();
		if(jsonArray.size() > 0){
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = jsonArray.get(i).getAsJsonObject();
				
				String  orderid = object.get("orderNo").getAsString();
				String  mallid = object.get("productNo").getAsString();
				String  expid =  object.get("productOrderNo").getAsString();
				
				for(ShopOrderMstDto dto : param) {
					if(orderCheck(dto, orderid, mallid, expid)){
						dto.setResult_code("1");
						dto.setOrder_status("410");
						ret.add(dto);
					}
				}
			}
		}
	}

	/**
	 * Must run first on the GraphQL path because it sets merchantNo. It makes two passes, one for
	 * CANCEL_REQUEST (k = 0) and one for CANCEL_DONE (k = 1).
	 */
	private void orderCancel(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies, String start, String end)
			throws Exception {
		merchantNo= super.getMerchantNo(cookies);
		for(int k = 0; k < 2; k++) {
			String status = getStatusCancel(k);
			String strParam = getCancelOrderStringParam(merchantNo, status);
			String body = postSmartStoreGraphQL(cookies, strParam).body();
			JsonObject jsonobject = parser.parse(body).getAsJsonObject();
			JsonObject data = jsonobject.get("data").getAsJsonObject();
			JsonObject list = data.get("cancelListMp").getAsJsonObject();
			JsonArray jsonArray = list.get("elements").getAsJsonArray();
			if(jsonArray.size() > 0){
				for (JsonElement element : jsonArray) {
					JsonObject object = (JsonObject)element;
					
					String  orderid = object.get("orderNo").getAsString();
					String  mallid = object.get("productNo").getAsString();
					String  expid =  object.get("productOrderNo").getAsString();
					
					for(ShopOrderMstDto dto : param) {
						if(orderCheck(dto, orderid, mallid, expid)){
							// The remote claimStatus is mapped to C01 or C02. Any other value
							// gives "", which leaves the dto with an empty status that is still
							// appended.
							dto.setOrder_status(getStatusCancel(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							if(dto.getOrder_status().equals("C02")) {
								// A completed cancel appends two entries: the object returned by
								// clone("C02"), dated with the claim time, and then the dto
								// itself.
								ShopOrderMstDto temp = dto.clone("C02");	
								try {
									// If the time is missing or cannot be converted, the exception
									// is ignored, temp keeps the date it came back with, and it is
									// still appended.
									String orddt = YDMATimeUtil.getDate(object.get("claimRequestAdmissionDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {}
								ret.add(temp);
							}
							ret.add(dto);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Four passes, for RETURN_REQUEST, RETURN_COLLECTING, RETURN_COLLECT_DONE and RETURN_DONE.
	 * Each pass sends the merchantNo that orderCancel stored.
	 */
	private void orderReturnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,	String start, String end) throws Exception {
		for(int k = 0; k < 4; k++) {
			String status = getStatusReturn(k);;
			String strParam = getReturnOrderStringParam(merchantNo, status);			
			String body = postSmartStoreGraphQL(cookies, strParam).body();
			JsonObject jsonobject = parser.parse(body).getAsJsonObject();
			JsonObject data = jsonobject.get("data").getAsJsonObject();
			JsonObject list = data.get("returnList").getAsJsonObject();
			JsonArray jsonArray = list.get("elements").getAsJsonArray();
			if(jsonArray.size() > 0){
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = jsonArray.get(i).getAsJsonObject();
					String  orderid = object.get("orderNo").getAsString();
					String  mallid = object.get("productNo").getAsString();
					String  expid =  object.get("productOrderNo").getAsString();
					
					for(ShopOrderMstDto dto : param) {
						if(orderCheck(dto, orderid, mallid, expid)){
							// R01 covers in-progress and rejected returns, R02 a finished return.
							// A completed return also adds an R02 entry dated with refundDateTime.
							dto.setOrder_status(getStatusReturn(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							if(dto.getOrder_status().equals("R02")) {
								ShopOrderMstDto temp = dto.clone("R02");	
								try {								
									String orddt = YDMATimeUtil.getDate(object.get("refundDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {}
								ret.add(temp);
							}
							ret.add(dto);
						}
					}
				} 
			}
		}
	}
	
	/**
	 * Maps a remote cancel claim status to C01 (requested, in progress or rejected) or C02 (done
	 * or admin-done). Any other status returns "".
	 */
	private String getStatusCancel(String asString) {
		String value = "";
		switch (asString) {
		case "CANCEL_REQUEST":
		case "CANCELING":	
		case "CANCEL_REJECT":
			value = "C01";
			break;
		case "CANCEL_DONE":
		case "ADMIN_CANCEL_DONE": 
			value = "C02";
			break;
		}
		return value;
	}

	/**
	 * Maps the pass index to the summary type for the query. Indexes other than 0 and 1 give "".
	 */
	private String getStatusCancel(int k) {
		String value = "";
		switch (k) {
		case 0:
			value = "CANCEL_REQUEST";
			break;
		case 1:
			value = "CANCEL_DONE";
			break;
		}
		return value;
	}
	
	/**
	 * Maps a remote return claim status to R01, or to R02 for RETURN_DONE. Unknown values return
	 * "".
	 */
	private String getStatusReturn(String asString) {
		String value = "";
		switch (asString) {
			case "RETURN_REQUEST":
			case "COLLECTING":
			case "COLLECT_DONE":	
			case "RETURN_REJECT":		
				value = "R01";
				break;
			case "RETURN_DONE":
				value = "R02";
				break;	
		}
		return value;
	}
	
	/**
	 * Maps pass indexes 0 to 3 to the four return summary types that orderReturnList queries. Any
	 * other index gives "".
	 */
	private String getStatusReturn(int k) {
		String value = "";
		switch (k) {
		case 0:
			value = "RETURN_REQUEST";
			break;
		case 1:
			value = "RETURN_COLLECTING";
			break;
		case 2:
			value = "RETURN_COLLECT_DONE";
			break;
		case 3:
			value = "RETURN_DONE";
			break;
		}
		return value;
	}

	/**
	 * Four passes over the exchange summary types from getStatus. A match mapped to E02 also adds
	 * an entry dated with redeliveryOperationDateTime.
	 */
	private void orderExChange(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies, String start, String end)
			throws Exception {
		for(int k = 0; k < 4; k++) {
			String status = getStatus(k);
			
			String strParam = getExchangeOrderStringParam(merchantNo, status);
			String body = postSmartStoreGraphQL(cookies, strParam).body();
			JsonObject jsonobject = parser.parse(body).getAsJsonObject();
			JsonObject data = jsonobject.get("data").getAsJsonObject();
			JsonObject list = data.get("exchangeList").getAsJsonObject();
			JsonArray jsonArray = list.get("elements").getAsJsonArray();

			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = jsonArray.get(i).getAsJsonObject();

					String orderid = object.get("orderNo").getAsString();
					String mallid = object.get("productNo").getAsString();
					String expid = object.get("productOrderNo").getAsString();
			
					for(ShopOrderMstDto dto : param) {
						if(orderCheck(dto, orderid, mallid, expid)){
							dto.setOrder_status(getStatusexChange(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							if(dto.getOrder_status().equals("E02")) {
								ShopOrderMstDto temp = dto.clone("E02");	
								try {								
									String orddt = YDMATimeUtil.getDate(object.get("redeliveryOperationDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {}
								ret.add(temp);
							}
							ret.add(dto);
						}
					}
				}
			}
		}
	}
	
	/**
	 * A JSON null becomes "". Any other element is handed to Gson's getAsString, which throws for
	 * objects and arrays, and a Java null argument throws as well.
	 */
	@Override
	public String jsonElementNullStr(JsonElement val){
		if(val.isJsonNull()){
			return "";
		}else {
			return val.getAsString();
		}
	}
	
	/**
	 * Maps pass indexes 0 to 3 to the exchange summary types. Any other index gives "".
	 */
	private String getStatus(int i) {
		String value = "";
		switch (i) {
		case 0:
			value = "EXCHANGE_REQUEST";
			break;
		case 1:
			value = "EXCHANGE_COLLECTING";
			break;
		case 2:
			value = "EXCHANGE_COLLECT_DONE";
			break;
		case 3:
			value = "EXCHANGE_DONE";
			break;
		}
		return value;
	}
	
	/**
	 * EXCHANGE_REDELIVERING already counts as finished (E02), along with EXCHANGE_DONE. Request,
	 * collection and rejection statuses give E01, and anything else gives "".
	 */
	private String getStatusexChange(String string) {
		String value = "";
		switch (string) {
			case "EXCHANGE_REQUEST":
			case "COLLECTING":
			case "COLLECT_DONE":
			case "EXCHANGE_REJECT":
				value = "E01";
				break;
			case "EXCHANGE_REDELIVERING":
			case "EXCHANGE_DONE":
				value = "E02";
				break;
		}
		return value;
	}
	
	/**
	 * The url of the next answer of a day's changes, from the answer's "more", or null after the last one.
	 */
	private static String moreUrl(String url, JsonObject data) {
		// Without a "more" object the page was the last one, and returning null ends the caller's
		// paging loop.
		if (!data.has("more") || !data.get("more").isJsonObject())
			return null;
		JsonObject more = data.getAsJsonObject("more");
		// Puts moreFrom into lastChangedFrom, encoding "+" as %2B so it is not read as a space. It
		// then removes any earlier "&moreSequence=…" tail and appends the new one. Because
		// moreSequence is always appended last, "…From=A&lastChangedType=X" becomes
		// "…From=B&lastChangedType=X&moreSequence=S", and the next page replaces only that tail.
		return url.replaceFirst("lastChangedFrom=[^&]*", "lastChangedFrom=" + more.get("moreFrom").getAsString().replace("+", "%2B"))
				.replaceFirst("&moreSequence=.*$", "") + "&moreSequence=" + more.get("moreSequence").getAsString();
	}

	//취소
	private void orderCancelApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws Exception{
		// Collects the product order ids whose CANCEL claim changed on or after sdate, fetches
		// their details in batches, and marks matching orders C01 or C02, adding a dated C02 entry
		// for completed cancels.
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		// sdate is local midnight but is printed in UTC with a literal Z. Under a UTC+9 default
		// zone, for example, that midnight is sent as 15:00:00.000Z of the previous day.
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<>();
		// Each change type is paged on its own. The same id can be gathered under both types or on
		// several pages, so orderId can hold duplicates, and each one is queried.
		String[] status = { "CLAIM_REQUESTED", "CLAIM_COMPLETED" };
		JsonArray elements = new JsonArray();
		// Any failure while paging, an interrupted sleep included, stops the collection. The ids
		// gathered so far are kept and processed below.
		try {
			for (int j = 0; j < 2; j++) {
				String url = "https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?lastChangedFrom="
								+ format5.format(sdate) + "Z" + "&lastChangedType=" + status[j];
				while (url != null) {
				Request request = new Request.Builder().url(url)
						.get().addHeader("Authorization", accessToken).build();
				// Cleared before the call, so a failed, unsuccessful or data-less response ends
				// the loop. Only moreUrl can set it again.
				url = null;
				// Sleeps before every status GET.
				Thread.sleep(450);

				try (Response response = client.newCall(request).execute()) {
					// A non-2xx response is skipped, and paging for this change type stops there.
					if (response.isSuccessful()) {
						JsonParser jsonParser = new JsonParser();
						JsonObject object = jsonParser.parse(response.body().string()).getAsJsonObject();
						if (object.get("data") != null) {
							JsonObject jsonObject = object.get("data").getAsJsonObject();
							JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
							url = moreUrl(request.url().toString(), jsonObject);

							for (JsonElement data : datas) {
								JsonObject jsonObject2 = data.getAsJsonObject();
								if (jsonObject2.get("claimType").getAsString().equals("CANCEL")) {
									orderId.add(jsonObject2.get("productOrderId").getAsString());
								}
							}
						}
					}
				}
				}
			}
		} catch (Exception e) {
		}

		// Sends the ids in batches of 300, so 650 ids give three posts of 300, 300 and 50. The
		// body comes from List.toString, so the ids appear unquoted, as in
		// {"productOrderIds":[101, 102]}.
		for (int from = 0; from < orderId.size(); from += 300) {
			RequestBody body = RequestBody.create(MediaType.parse("application/json"),
					"{\"productOrderIds\":" + orderId.subList(from, Math.min(orderId.size(), from + 300)) + "}");
			Request request = new Request.Builder()
					.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
					.post(body).addHeader("Authorization", accessToken).addHeader("content-type", "application/json")
					.build();
			// Failures here are not caught in this method. They reach Completed's catch, which
			// ends the remaining days as well.
			try (Response response = client.newCall(request).execute()) {
				JsonObject object = (JsonObject) parser.parse(response.body().string());
				elements.addAll(object.get("data").getAsJsonArray());
			}

		}

		// Each detail must have order, productOrder and cancel objects, or the exception
		// propagates to Completed.
		if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject) elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				JsonObject cancel = object.get("cancel").getAsJsonObject();

				String orderid = order.get("orderId").getAsString();
				String mallid = productOrder.get("productId").getAsString();
				String expid = productOrder.get("productOrderId").getAsString();

				for (ShopOrderMstDto dto : param) {
					if (orderCheck(dto, orderid, mallid, expid)) {
						dto.setOrder_status(getStatusCancel(cancel.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						if (dto.getOrder_status().equals("C02")) {
							ShopOrderMstDto temp = dto.clone("C02");
							try {
								// The first 19 characters, yyyy-MM-ddTHH:mm:ss, become "yyyy-MM-dd
								// HH:mm:ss". A shorter or missing value throws, is ignored, and
								// temp keeps its date.
								String orddt = cancel.get("cancelCompletedDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {
							}
							ret.add(temp);
						}
						ret.add(dto);
					}
				}
			}
		}
	}
	
	//반품
	private void orderReturnListApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws Exception{
		// Same steps as orderCancelApi, but it keeps RETURN claims, maps them with getStatusReturn
		// and dates R02 entries from returnCompletedDate. This loop parses every response body
		// without checking the HTTP status.
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<>();
		String[] status = { "CLAIM_REQUESTED", "CLAIM_COMPLETED" };
		JsonArray elements = new JsonArray();
		try {
			for (int j = 0; j < 2; j++) {
				String url = "https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?lastChangedFrom="
								+ format5.format(sdate) + "Z" + "&lastChangedType=" + status[j];
				while (url != null) {
				Request request = new Request.Builder().url(url)
						.get().addHeader("Authorization", accessToken).build();
				url = null;
				Thread.sleep(450);
				try (Response response = client.newCall(request).execute()) {
					JsonParser jsonParser = new JsonParser();
					JsonObject object = jsonParser.parse(response.body().string()).getAsJsonObject();
					if (object.get("data") != null) {
						JsonObject jsonObject = object.get("data").getAsJsonObject();
						JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
						url = moreUrl(request.url().toString(), jsonObject);
						for(JsonElement data : datas) {
							JsonObject jsonObject2 = data.getAsJsonObject();
							if(jsonObject2.get("claimType").getAsString().equals("RETURN")) {
								orderId.add(jsonObject2.get("productOrderId").getAsString());
							}
						}	
					}
				}
				}
			}
		} catch (Exception e) {}
		
		// Same 300-id batching as in orderCancelApi. An error here ends Completed's whole day
		// loop.
		for (int from = 0; from < orderId.size(); from += 300) {
			RequestBody body = RequestBody.create(MediaType.parse("application/json"),
					"{\"productOrderIds\":" + orderId.subList(from, Math.min(orderId.size(), from + 300)) + "}");
			Request request = new Request.Builder().url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
					.post(body)
					.addHeader("Authorization", accessToken)
					.addHeader("content-type", "application/json")
					.build();
			try (Response response = client.newCall(request).execute()) {
				JsonObject object = (JsonObject)parser.parse(response.body().string());
				elements.addAll(object.get("data").getAsJsonArray());
			}
		}
		
		if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject)elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				// The detail's "return" object is required. Without it the exception propagates to
				// Completed.
				JsonObject returns = object.get("return").getAsJsonObject();
				
				String  orderid = order.get("orderId").getAsString();
				String  mallid = productOrder.get("productId").getAsString();
				String  expid = productOrder.get("productOrderId").getAsString();
				
				for(ShopOrderMstDto dto : param) {
					if(orderCheck(dto, orderid, mallid, expid)){
						dto.setOrder_status(getStatusReturn(returns.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						if(dto.getOrder_status().equals("R02")) {
							ShopOrderMstDto temp = dto.clone("R02");	
							try {								
								// Cut to "yyyy-MM-dd HH:mm:ss" the same way as the cancel date. If
								// that fails, temp keeps its date and is still appended.
								String orddt = returns.get("returnCompletedDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {}
							
							ret.add(temp);
						}
						ret.add(dto);
					}
				}
			}
		}
	}
	
	//교환
	private void orderExChangeApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws Exception{
		// Same steps as orderCancelApi for EXCHANGE claims, mapped with getStatusexChange. E02
		// entries are dated from reDeliveryOperationDate.
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<>();
		String[] status = { "CLAIM_REQUESTED", "CLAIM_COMPLETED" };
		JsonArray elements = new JsonArray();
		try {
			for (int j = 0; j < 2; j++) {
				String url = "https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?lastChangedFrom="
								+ format5.format(sdate) + "Z" + "&lastChangedType=" + status[j];
				while (url != null) {
				Request request = new Request.Builder().url(url)
						.get().addHeader("Authorization", accessToken).build();
				url = null;
				Thread.sleep(450);
				try (Response response = client.newCall(request).execute()) {
					JsonParser jsonParser = new JsonParser();
					JsonObject object = jsonParser.parse(response.body().string()).getAsJsonObject();
					if (object.get("data") != null) {
						JsonObject jsonObject = object.get("data").getAsJsonObject();
						JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
						url = moreUrl(request.url().toString(), jsonObject);
						for(JsonElement data : datas) {
							JsonObject jsonObject2 = data.getAsJsonObject();
							if(jsonObject2.get("claimType").getAsString().equals("EXCHANGE")) {
								orderId.add(jsonObject2.get("productOrderId").getAsString());
							}
						}	
					}
				}
				}
			}
		} catch (Exception e) {}

		// The detail lookup batches ids by 300, the same way as the other API helpers.
		for (int from = 0; from < orderId.size(); from += 300) {
			RequestBody body = RequestBody.create(MediaType.parse("application/json"),
					"{\"productOrderIds\":" + orderId.subList(from, Math.min(orderId.size(), from + 300)) + "}");
			Request request = new Request.Builder().url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
					.post(body)
					.addHeader("Authorization", accessToken)
					.addHeader("content-type", "application/json")
					.build();
			try (Response response = client.newCall(request).execute()) {
				JsonObject object = (JsonObject)parser.parse(response.body().string());
				elements.addAll(object.get("data").getAsJsonArray());
			}
		}
		
		if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject)elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				// The detail's "exchange" object is required. Without it the exception propagates
				// to Completed.
				JsonObject exchange = object.get("exchange").getAsJsonObject();
				
				String  orderid = order.get("orderId").getAsString();
				String  mallid = productOrder.get("productId").getAsString();
				String  expid = productOrder.get("productOrderId").getAsString();
		
				for(ShopOrderMstDto dto : param) {
					if(orderCheck(dto, orderid, mallid, expid)){
						dto.setOrder_status(getStatusexChange(exchange.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						if(dto.getOrder_status().equals("E02")) {
							dto.setOrder_status("E02");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("E02");	
								try {								
								// Cut to "yyyy-MM-dd HH:mm:ss". On failure the exception is
								// swallowed and temp keeps its date.
								String orddt = exchange.get("reDeliveryOperationDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {}
							ret.add(temp);
						}
						ret.add(dto);
					}
				}
			}
		}
	}
	
	//배송완료
	private void delvCompletedApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws Exception{
		// Pages every status change since sdate, with no change-type filter. It keeps rows whose
		// productOrderStatus is DELIVERED, PURCHASE_DECIDED or DELIVERING, then marks as "410"
		// only those whose detail reports delivery completion.
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<>();
		JsonArray elements = new JsonArray();
		
		try {
			// No lastChangedType is sent, so one paging loop covers all changes for the day.
			String url = "https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?lastChangedFrom="
							+ format5.format(sdate) + "Z";
			while (url != null) {
			Request request = new Request.Builder().url(url)
					.get().addHeader("Authorization", accessToken).build();
			url = null;
			Thread.sleep(450);
			try (Response response = client.newCall(request).execute()) {
				JsonParser jsonParser = new JsonParser();
				JsonObject object = jsonParser.parse(response.body().string()).getAsJsonObject();
				if (object.get("data") != null) {
					JsonObject jsonObject = object.get("data").getAsJsonObject();
					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
					url = moreUrl(request.url().toString(), jsonObject);
					for(JsonElement data : datas) {
						JsonObject jsonObject2 = data.getAsJsonObject();
						// Only these three order statuses are sent to the detail query. Rows with
						// other statuses are dropped.
						if(jsonObject2.get("productOrderStatus").getAsString().equals("DELIVERED") || jsonObject2.get("productOrderStatus").getAsString().equals("PURCHASE_DECIDED") || jsonObject2.get("productOrderStatus").getAsString().equals("DELIVERING")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}	
				}
			}
			}
		} catch (Exception e) {}
		
		
		// Batches of 300 ids, as in the claim helpers.
		for (int from = 0; from < orderId.size(); from += 300) {
			RequestBody body = RequestBody.create(MediaType.parse("application/json"),
					"{\"productOrderIds\":" + orderId.subList(from, Math.min(orderId.size(), from + 300)) + "}");
			Request request = new Request.Builder().url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
					.post(body)
					.addHeader("Authorization", accessToken)
					.addHeader("content-type", "application/json")
					.build();
			try (Response response = client.newCall(request).execute()) {
				JsonObject object = (JsonObject)parser.parse(response.body().string());
				elements.addAll(object.get("data").getAsJsonArray());
			}
		}
		
		if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject)elements.get(i);
				// The delivery object is required, but a missing deliveryStatus inside it just
				// leaves "" and the row is skipped.
				JsonObject delivery = object.get("delivery").getAsJsonObject();
				
				String  delComplted = "";
				if(delivery.get("deliveryStatus")!=null) {
					delComplted = delivery.get("deliveryStatus").getAsString();
				}
				// A DELIVERING row whose detail already shows DELIVERY_COMPLETION is marked too.
				// Any other delivery status is ignored.
				if(delComplted.equals("DELIVERY_COMPLETION")) {
					JsonObject order = object.get("order").getAsJsonObject();
					JsonObject productOrder = object.get("productOrder").getAsJsonObject();
					
					String  orderid = order.get("orderId").getAsString();
					String  mallid = productOrder.get("productId").getAsString();
					String  expid = productOrder.get("productOrderId").getAsString();
					for(ShopOrderMstDto dto : param) {
						if(orderCheck(dto, orderid, mallid, expid)){
							dto.setResult_code("1");
							dto.setOrder_status("410");
							ret.add(dto);
						}
					}
				}
			}
		}

	}
	
	
	
	/**
	 * Builds the delivered-status query. sortType and sortDirection are never set, so Jackson's
	 * default settings write them as null.
	 */
	private String getDeliveryCompltedOrderStringParam(String merchantNo) throws Exception {
		SyncOrder deliveryComplted = new SyncOrder();
		deliveryComplted.operationName = "SmartStoreFindDeliveryStatusesBySummaryInfoType_ForSaleDeliveryStatus";
		deliveryComplted.variables.summaryInfoType ="DELIVERED";
		deliveryComplted.variables.merchantNo = merchantNo;
		deliveryComplted.variables.pagingPage = 1;
		deliveryComplted.variables.pagingSize = 100;
		deliveryComplted.variables.serviceType = "MP";
		// The same seven order search types are sent by the delivery, cancel, return and exchange
		// queries.
		String[] sellerSearchType = {"NORMAL_ORDER","GIFTING","TODAY_DISPATCH","PRE_ORDER","SUBSCRIPTION","RENTAL","ARRIVAL_GUARANTEE"};
		deliveryComplted.variables.sellerOrderSearchTypes = sellerSearchType;
		deliveryComplted.query = super.getDeliveryGraphqlQuery();
		return mapper.writeValueAsString(deliveryComplted); 
	}
	
	
	/**
	 * Builds the purchase-decision query for startDate–endDate, sorted newest first by decision
	 * time. detailedOrderStatus and orderStatus stay null.
	 */
	private String getPurchaseDecisionOrderStringParam(String merchantNo, String startDate, String endDate) throws Exception {
		DeliveryCompleted deliveryComplted = new DeliveryCompleted();
		deliveryComplted.operationName = "SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision";
		deliveryComplted.variables.dateRangeFrom = startDate;
		deliveryComplted.variables.dateRangeTo = endDate;
		deliveryComplted.variables.merchantNo = merchantNo;
		deliveryComplted.variables.pagingPage = 1;
		deliveryComplted.variables.pagingSize = 100;
		deliveryComplted.variables.rangeType = "PURCHASE_DECISION_COMPLETED";
		deliveryComplted.variables.serviceType = "MP";
		deliveryComplted.variables.sortDirection = "DESC";
		deliveryComplted.variables.sortType ="PRODUCT_ORDER_PURCHASE_DECISION_COMPLETE_OPERATION_YMDT";
		deliveryComplted.query = super.getPurchaseDecisionGraphqlQuery();
		return mapper.writeValueAsString(deliveryComplted); 
	}
	
	/**
	 * Builds a cancel list query. status becomes summaryInfoType, and the query text comes from
	 * the base class.
	 */
	private String getCancelOrderStringParam(String merchantNo, String status) throws Exception {
		SyncOrder cancelOrder = new SyncOrder();
		cancelOrder.operationName = "findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel";
		cancelOrder.variables.merchantNo = merchantNo;
		cancelOrder.variables.serviceType = "MP";		
		cancelOrder.variables.pagingPage = 1;
		cancelOrder.variables.pagingSize = 100;	
		cancelOrder.variables.summaryInfoType = status;
		String[] sellerOrderSearchTypes = {"NORMAL_ORDER","GIFTING","TODAY_DISPATCH","PRE_ORDER","SUBSCRIPTION","RENTAL","ARRIVAL_GUARANTEE"};
		cancelOrder.variables.sellerOrderSearchTypes = sellerOrderSearchTypes;
		cancelOrder.query = super.getCancelGraphqlQuery();
		return mapper.writeValueAsString(cancelOrder); 
	}
	
	/**
	 * Builds a return list query, with status as summaryInfoType and the query text from the base
	 * class.
	 */
	private String getReturnOrderStringParam(String merchantNo, String status) throws Exception {
		SyncOrder returnOrder = new SyncOrder();
		returnOrder.operationName = "findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn";
		returnOrder.variables.merchantNo = merchantNo;
		returnOrder.variables.serviceType = "MP";		
		returnOrder.variables.pagingPage = 1;
		returnOrder.variables.pagingSize = 100;	
		returnOrder.variables.summaryInfoType = status;
		String[] sellerOrderSearchTypes = {"NORMAL_ORDER","GIFTING","TODAY_DISPATCH","PRE_ORDER","SUBSCRIPTION","RENTAL","ARRIVAL_GUARANTEE"};
		returnOrder.variables.sellerOrderSearchTypes = sellerOrderSearchTypes;
		returnOrder.query = super.getReturnGraphqlQuery();
		
		return mapper.writeValueAsString(returnOrder); 
	}
	
	/**
	 * Builds an exchange list query, with status as summaryInfoType and the query text from the
	 * base class.
	 */
	private String getExchangeOrderStringParam(String merchantNo, String status) throws Exception {
		SyncOrder exchangeOrder = new SyncOrder();
		exchangeOrder.operationName = "SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange";
		exchangeOrder.variables.merchantNo = merchantNo;
		exchangeOrder.variables.serviceType = "MP";		
		exchangeOrder.variables.pagingPage = 1;
		exchangeOrder.variables.pagingSize = 100;	
		exchangeOrder.variables.summaryInfoType = status;
		String[] sellerOrderSearchTypes = {"NORMAL_ORDER","GIFTING","TODAY_DISPATCH","PRE_ORDER","SUBSCRIPTION","RENTAL","ARRIVAL_GUARANTEE"};
		exchangeOrder.variables.sellerOrderSearchTypes = sellerOrderSearchTypes;
		
		exchangeOrder.query = super.getExchangeGraphqlQuery();
		return mapper.writeValueAsString(exchangeOrder); 
	}
	
	
	
	/**
	 * Matches on three fields: order id, product order id, and the part of mall_product_id after
	 * its last comma. "A,B,123" compares "123", and with no comma lastIndexOf gives -1 so the
	 * whole string is compared. Null fields throw.
	 */
	private boolean orderCheck(ShopOrderMstDto dto, String orderid, String mallid, String expid) {
		if(dto.getOrder_id().equals(orderid) 
				&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			return true;
		}else{
			return false;
		}
	}


}
