/*
 * Syncs the statuses of stored Lotte ON orders by calling the marketplace open API one calendar
 * day at a time across a requested range. Completed walks the days, running three claim searches
 * (exchange, return, cancellation) and a delivery progress search for each. Each response item is
 * matched to the input DTOs by order number, order sequence and product number. Matched DTOs are
 * changed in place and appended to one shared output list, so a DTO can appear more than once. Any
 * failure is rethrown as a new Exception with a fixed message.
 */
package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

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

/**
 * 롯데온 주문통합검색
 */
public class LotteOnOrderSearchCommand extends IShopLotteOnOrderCommand {

	/**
	 * Single shared instance, built once in the static block; the private constructor keeps other
	 * code from creating more.
	 */
	private static IShopOrderCommand instance;

	static {
		instance = new LotteOnOrderSearchCommand();
	}

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private LotteOnOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<>();
		try {
			// Only the first eight characters are used, so start and end must begin with a
			// yyyyMMdd date, or parsing throws and is wrapped below.
			String startDt = param.get(0).getStartDt().substring(0, 8);
			String endDt = param.get(0).getEndDt().substring(0, 8);

			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date sdate = formatter.parse(startDt);
			Date edate = formatter.parse(endDt);

			// Whole-day difference plus one, so both ends are included: a start on the 1st and an
			// end on the 3rd gives 2 + 1 = 3 daily passes. Math.abs makes a reversed range run the
			// same number of days, still forward from the start.
			long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;

			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(sdate);

			// 하루 단위로 클레임/배송 상태를 조회
			for (int i = 0; i < (int) range; i++) {
				this.getClaimList(param, dtolist, startDt, "exchangeOpenApi/exchangeSearch", "E01");
				this.getClaimList(param, dtolist, startDt, "returningOpenApi/returnRequestSearch", "R01");
				this.getClaimList(param, dtolist, startDt, "cancellationOpenApi/getCancellationRequestAndComplateList", "C01");
				this.DeliveryProgressStateSearch(param, dtolist, startDt);

				// Steps the calendar one day and reformats it, so the next pass queries the
				// following day.
				cal1.add(Calendar.DATE, 1);
				startDt = formatter.format(cal1.getTime());
			}
			return dtolist;
		} catch (Exception e) {
			// Wraps every failure, from date parsing to HTTP and JSON errors, in the same message.
			throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
		}
	}

	/**
	 * Posts a one-day window and maps each item's odPrgsStepCd through getStatus onto the matching
	 * DTOs.
	 */
	private void DeliveryProgressStateSearch(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			// For a day D the window runs from D plus "000000" to D plus "235959", covering the
			// whole day.
			String json = "{\"srchStrtDt\":\"" + date + "000000\"," + "\"srchEndDt\":\"" + date + "235959\"}";
			Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
					.header("Authorization", "Bearer " + param.get(0).getApikey())
					.header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY").header("Accept", "application/json")
					.header("Accept-Language", "ko").header("X-Timezone", "GMT+09:00")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			String returncode = jsonObject.get("returnCode").getAsString();
			JsonObject data = (JsonObject) jsonObject.get("data");

			// Items are read only when returnCode is "0000" and dataCount is positive; otherwise
			// the call adds nothing.
			if (returncode.equals("0000") && jsonObject.get("dataCount").getAsInt() > 0) {
				JsonArray arr = (JsonArray) data.get("deliveryProgressStateList");
				for (JsonElement obj : arr) {
					String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
					String exp_cd = obj.getAsJsonObject().get("odSeq").getAsString();
					String product_id = obj.getAsJsonObject().get("spdNo").getAsString();
					String odPrgsStepCd = getStatus(obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
					for (ShopOrderMstDto orderMstDto : param) {
						// Every DTO in param that matches all three keys is updated, so duplicate
						// input rows are each changed and added.
						if (orderMstDto.getOrder_id().equals(ordNum)
								&& orderMstDto.getMall_exp_cd().equals(exp_cd)
								&& orderMstDto.getMall_product_id().equals(product_id)) {
							// An unmapped code yields an empty string and leaves the DTO
							// untouched.
							if (!odPrgsStepCd.equals("")) {
								orderMstDto.setOrder_status(odPrgsStepCd);
								orderMstDto.setResult_code("1");

								// For C02 or R02, a clone carrying the new status is added before
								// the original, dated by the item's tracking timestamp.
								if (odPrgsStepCd.equals("C02") || odPrgsStepCd.equals("R02")) {
									ShopOrderMstDto temp = orderMstDto.clone(odPrgsStepCd);
									String req_dt = obj.getAsJsonObject().get("dvTrcStatDttm").getAsString();
									// Turns a yyyyMMddHHmmss value into "yyyy-MM-dd HH:mm:ss"; a
									// value shorter than 14 characters throws and is wrapped.
									req_dt = req_dt.substring(0, 4) + "-" + req_dt.substring(4, 6) + "-"
											+ req_dt.substring(6, 8) + " " + req_dt.substring(8, 10) + ":"
											+ req_dt.substring(10, 12) + ":" + req_dt.substring(12, 14);
									temp.setOrder_date(req_dt);
									temp.setResult_code("1");
									dtolist.add(temp);
								}

								dtolist.add(orderMstDto);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
		}
	}

	/**
	 * Same window and matching as the progress search, but against the orders search endpoint. It
	 * maps odTypCd instead of the progress step and never adds clone rows.
	 */
	private void DeliveryOrdersSearch(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			String json = "{\"srchStrtDt\":\"" + date + "000000\"," + "\"srchEndDt\":\"" + date + "235959\"}";
			Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryOrdersSearch")
					.header("Authorization", "Bearer " + param.get(0).getApikey())
					.header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY").header("Accept", "application/json")
					.header("Accept-Language", "ko").header("X-Timezone", "GMT+09:00")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			String returncode = jsonObject.get("returnCode").getAsString();
			JsonObject data = (JsonObject) jsonObject.get("data");

			if (returncode.equals("0000") && jsonObject.get("dataCount").getAsInt() > 0) {
				// Orders are read from the deliveryOrderList array inside data.
				JsonArray arr = (JsonArray) data.get("deliveryOrderList");
				for (JsonElement obj : arr) {
					String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
					String exp_cd = obj.getAsJsonObject().get("odSeq").getAsString();
					String product_id = obj.getAsJsonObject().get("spdNo").getAsString();
					String status = getStatus(obj.getAsJsonObject().get("odTypCd").getAsString());

					for (ShopOrderMstDto orderMstDto : param) {
						if (orderMstDto.getOrder_id().equals(ordNum)
								&& orderMstDto.getMall_exp_cd().equals(exp_cd)
								&& orderMstDto.getMall_product_id().equals(product_id)) {
							if (!status.equals("")) {
								orderMstDto.setOrder_status(status);
								orderMstDto.setResult_code("1");
								dtolist.add(orderMstDto);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
		}
	}

	/**
	 * Claim searches go through Apache HttpClient rather than Jsoup. The url suffix selects the
	 * endpoint, and the status argument only chooses the mapper: C01 and R01 use getStatus, and
	 * any other value uses getStatus2.
	 */
	private void getClaimList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date, String url, String status) throws Exception {
		try {
			// Claim endpoints take srchStrtDttm and srchEndDttm, unlike the srchStrtDt and
			// srchEndDt used by the delivery calls.
			String json = "{\"srchStrtDttm\":\"" + date + "000000\"," + "\"srchEndDttm\":\"" + date + "235959\"}";
			String requestURL = "https://openapi.lotteon.com/v1/openapi/claim/v1/" + url;

			HttpClient client = HttpClientBuilder.create().build();
			HttpPost postRequest = new HttpPost(requestURL);

			postRequest.addHeader("Authorization", "Bearer " + param.get(0).getApikey());
			postRequest.setHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY");
			postRequest.setHeader("Accept", "application/json");
			postRequest.setHeader("Accept-Language", "ko");
			postRequest.setHeader("X-Timezone", "GMT+09:00");
			postRequest.addHeader("Content-Type", "application/json");

			postRequest.setEntity(new StringEntity(json));

			HttpResponse response = client.execute(postRequest);
			HttpEntity entity = response.getEntity();
			String body = EntityUtils.toString(entity);

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			String returncode = jsonObject.get("returnCode").getAsString();

			if (returncode.equals("0000") && jsonObject.get("dataCount").getAsInt() > 0) {
				// Here data is itself an array of orders, and each order nests an itemList. The
				// sequence and product keys come from the items, while the order number comes from
				// the parent.
				JsonArray arr = (JsonArray) jsonObject.get("data");
				for (JsonElement obj : arr) {
					String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
					JsonArray objarr = obj.getAsJsonObject().get("itemList").getAsJsonArray();
					for (JsonElement item_obj : objarr) {
						String exp_cd = item_obj.getAsJsonObject().get("odSeq").getAsString();
						String product_id = item_obj.getAsJsonObject().get("spdNo").getAsString();
						for (ShopOrderMstDto orderMstDto : param) {
							if (orderMstDto.getOrder_id().equals(ordNum)
									&& orderMstDto.getMall_exp_cd().equals(exp_cd)
									&& orderMstDto.getMall_product_id().equals(product_id)) {
								// Both values are reset for each matching DTO, so nothing from an
								// earlier item carries over.
								String odPrgsStepCd = "";
								String odTypCd = "";
								if (status.equals("C01") || status.equals("R01")) {
									odPrgsStepCd = getStatus(item_obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
									odTypCd = item_obj.getAsJsonObject().get("odTypCd").getAsString();
								} else {
									odPrgsStepCd = getStatus2(item_obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
									odTypCd = item_obj.getAsJsonObject().get("odTypCd").getAsString();
								}
								if (!odPrgsStepCd.equals("")) {
									orderMstDto.setOrder_status(odPrgsStepCd);
									orderMstDto.setResult_code("1");
								}
								// A row is collected only for C01, R01 with odTypCd 40, or E01
								// with odTypCd 30. Other matches with a mapped status still get
								// their status and result code changed above without being added.
								if (odPrgsStepCd.equals("C01") || (odPrgsStepCd.equals("R01") && odTypCd.equals("40")) || (odPrgsStepCd.equals("E01") && odTypCd.equals("30"))) {
									orderMstDto.setOrder_status(odPrgsStepCd);
									orderMstDto.setResult_code("1");
									dtolist.add(orderMstDto);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
		}
	}

	/**
	 * Translates API codes to internal status codes, with several codes sharing a result: "02" and
	 * "20" give C01, "03" and "40" give R01, and "14" and "15" both give 410. Any other code
	 * returns an empty string, which callers treat as no change.
	 */
	public String getStatus(String status) {
		switch (status) {
			case "02":
				return "C01";
			case "03":
				return "R01";
			case "13":
				return "403";
			case "14":
			case "15":
				return "410";
			case "20":
				return "C01";
			case "21":
				return "C02";
			case "27":
				return "R02";
			case "40":
				return "R01";
			default:
				return "";
		}
	}

	/**
	 * Used for exchange searches, where "03" means an exchange (E01) rather than the return that
	 * getStatus gives it. Every other code maps to empty.
	 */
	public String getStatus2(String status) {
		switch (status) {
			case "03":
				return "E01";
			default:
				return "";
		}
	}
}
