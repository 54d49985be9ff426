/*
 * Collects Naver Pay orders through the Naver Commerce REST API and turns each product order into
 * one ShopOrderMstDto. collect gets a token from NaverStoreGenerateSignature, then makes two
 * passes. The first asks last-changed-statuses, one calendar day at a time and following its
 * paging, and gathers the changed productOrderIds into an ordered set. The second posts those ids
 * in groups of 300 to /query and converts each detail record with map, which uses status to
 * translate the API states. The small static helpers obj, str and num make every JSON read fall
 * back to an empty object, "" or 0 rather than throw.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreGenerateSignature;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 네이버페이 주문 조회 (command 1000). Reads every product order changed in the period through the
 * Naver commerce API (pay-order/seller), signing a token with the account's application id
 * (EDITAUTHKEY1) and secret (EDITAPIKEY) like the smartstore REST path. Each product order becomes
 * one row; mall_exp_cd holds the productOrderId the other Naver Pay commands send back.
 */
public class NaverPayOrderSearchCommand extends IShopOrderNaverPayCommand {

	private static IShopOrderCommand instance = new NaverPayOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	NaverPayOrderSearchCommand() {
	}

	static final String API = "https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders";
	static final OkHttpClient client = new OkHttpClient();

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			// Passing null as lastChangedType collects changes of every type. An empty param
			// throws IndexOutOfBoundsException, which is wrapped here like any other failure.
			return collect(param.get(0), null);
		} catch (Exception e) {
			throw new Exception("네이버페이 주문 조회 중 에러가 발생했습니다. " + e.getMessage());
		}
	}

	/**
	 * Walks the period of first one day at a time, gathering the productOrderIds changed on each
	 * day (only changes of lastChangedType when it is set, e.g. PAYED), then reads their details
	 * in bulk and maps them.
	 */
	static List<ShopOrderMstDto> collect(ShopOrderMstDto first, String lastChangedType) throws Exception {
		String clientId = first.getEDITAUTHKEY1();
		String clientSecret = first.getEDITAPIKEY();
		// The check comes before any network call, so an account without API credentials fails at
		// once.
		if (clientId == null || clientId.isEmpty() || clientSecret == null || clientSecret.isEmpty()) {
			throw new Exception("네이버페이 주문 수집에는 커머스API 애플리케이션 ID/시크릿이 필요합니다.");
		}
		NaverStoreGenerateSignature sign = new NaverStoreGenerateSignature();
		Long timestamp = System.currentTimeMillis();
		String token = sign.accessToken(sign.generateSignature(clientId, clientSecret, timestamp), clientId, timestamp,
				"client_credentials", "SELF");

		SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
		// Non-digits are stripped and the first 8 digits are parsed as yyyyMMdd, so a value like
		// "yyyy-MM-dd HH:mm" becomes its 8 date digits. A value with fewer than 8 digits throws.
		Date sdate = ymd.parse(first.getStartDt().replaceAll("[^0-9]", "").substring(0, 8));
		Date edate = ymd.parse(first.getEndDt().replaceAll("[^0-9]", "").substring(0, 8));
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdate);

		// A LinkedHashSet drops an id reported on several days while keeping first-seen order, so
		// each product order is queried and mapped once.
		Set<String> ids = new LinkedHashSet<>();
		// The end day is included: the loop runs while the day start is not after edate, so a
		// one-day period makes exactly one window.
		while (!cal.getTime().after(edate)) {
			// Each window runs from the day's 00:00:00.000 to 1 ms before the next midnight.
			// "%2B09:00" is the URL-encoded "+09:00" offset appended to both ends.
			String from = iso.format(cal.getTime()) + "%2B09:00";
			cal.add(Calendar.DATE, 1);
			String to = iso.format(new Date(cal.getTimeInMillis() - 1));
			String moreSequence = "";
			// from doubles as the paging flag. It is set to null before each call and refilled
			// only when the response has a more.moreFrom, so the inner loop repeats until a page
			// comes without one.
			while (from != null) {
			String url = API + "/last-changed-statuses?lastChangedFrom=" + from + "&lastChangedTo=" + to + "%2B09:00"
					+ (lastChangedType == null ? "" : "&lastChangedType=" + lastChangedType)
					+ (moreSequence.isEmpty() ? "" : "&moreSequence=" + moreSequence);
			Request request = new Request.Builder().url(url).get().addHeader("Authorization", token).build();
			from = null;
			try (Response response = client.newCall(request).execute()) {
				String body = response.body() == null ? "" : response.body().string();
				if (!response.isSuccessful()) {
					throw new Exception("HTTP " + response.code() + " " + body);
				}
				JsonObject obj = new JsonParser().parse(body).getAsJsonObject();
				if (obj.has("data") && obj.get("data").isJsonObject()) {
					JsonObject data = obj.getAsJsonObject("data");
					if (data.has("lastChangeStatuses") && data.get("lastChangeStatuses").isJsonArray()) {
						for (JsonElement el : data.getAsJsonArray("lastChangeStatuses")) {
							ids.add(el.getAsJsonObject().get("productOrderId").getAsString());
						}
					}
					// The next page starts at moreFrom with its '+' encoded as %2B, so the offset
					// survives in the query string. moreSequence is carried with it and starts
					// empty again for each new day.
					if (data.has("more") && data.get("more").isJsonObject() && !str(data.getAsJsonObject("more"), "moreFrom").isEmpty()) {
						from = str(data.getAsJsonObject("more"), "moreFrom").replace("+", "%2B");
						moreSequence = str(data.getAsJsonObject("more"), "moreSequence");
					}
				}
			}
			// the API allows a couple of calls per second
			Thread.sleep(450);
			}
		}

		List<ShopOrderMstDto> ret = new ArrayList<>();
		List<String> all = new ArrayList<>(ids);
		// The ids are posted in slices of 300. For example, 650 ids make three requests: 0–299,
		// 300–599 and 600–649.
		for (int i = 0; i < all.size(); i += 300) {
			List<String> part = all.subList(i, Math.min(all.size(), i + 300));
			JsonObject req = new JsonObject();
			JsonArray arr = new JsonArray();
			part.forEach(arr::add);
			req.add("productOrderIds", arr);
			Request request = new Request.Builder().url(API + "/query")
					.post(RequestBody.create(MediaType.parse("application/json"), req.toString()))
					.addHeader("Authorization", token).addHeader("content-type", "application/json").build();
			try (Response response = client.newCall(request).execute()) {
				String body = response.body() == null ? "" : response.body().string();
				if (!response.isSuccessful()) {
					throw new Exception("HTTP " + response.code() + " " + body);
				}
				JsonObject obj = new JsonParser().parse(body).getAsJsonObject();
				if (obj.has("data") && obj.get("data").isJsonArray()) {
					for (JsonElement el : obj.getAsJsonArray("data")) {
						ShopOrderMstDto dto = map(first, el.getAsJsonObject());
						// map returns null for states status cannot place; those orders are
						// dropped.
						if (dto != null) {
							ret.add(dto);
						}
					}
				}
			}
		}
		return ret;
	}

	static ShopOrderMstDto map(ShopOrderMstDto first, JsonObject object) {
		JsonObject productOrder = obj(object, "productOrder");
		JsonObject order = obj(object, "order");
		JsonObject address = obj(productOrder, "shippingAddress");
		// When several claim objects are present, cancel wins over return and return over
		// exchange. Only the chosen claim's claimId becomes receiptid.
		JsonObject claim = object.has("cancel") ? obj(object, "cancel")
				: object.has("return") ? obj(object, "return") : object.has("exchange") ? obj(object, "exchange") : null;
		// An empty status means the order is skipped.
		String status = status(str(productOrder, "productOrderStatus"), str(productOrder, "claimType"), str(productOrder, "claimStatus"));
		if (status.isEmpty()) {
			return null;
		}
		ShopOrderMstDto dto = new ShopOrderMstDto();
		dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		dto.setOrder_status(status);
		dto.setOrder_id(str(order, "orderId"));
		dto.setMall_order_id(str(order, "orderId"));
		dto.setMall_exp_cd(str(productOrder, "productOrderId"));
		dto.setReceiptid(claim == null ? "" : str(claim, "claimId"));
		String od = str(order, "orderDate").replace('T', ' ');
		// The 'T' is replaced and the text cut to 19 characters, which drops any milliseconds and
		// offset.
		dto.setOrder_date(od.length() >= 19 ? od.substring(0, 19) : od);
		dto.setProduct_name(str(productOrder, "productName"));
		dto.setP_product_name(str(productOrder, "productName"));
		dto.setSku_value(str(productOrder, "productOption"));
		dto.setP_sku_value(str(productOrder, "productOption"));
		dto.setP_sku_id("");
		dto.setSale_cnt(str(productOrder, "quantity"));
		dto.setMall_product_id(str(productOrder, "productId"));
		dto.setCompayny_goods_cd(str(productOrder, "sellerProductCode"));
		long qty = num(str(productOrder, "quantity"));
		long unit = num(str(productOrder, "unitPrice"));
		long total = num(str(productOrder, "totalPaymentAmount"));
		long fee = num(str(productOrder, "deliveryFeeAmount"));
		// A quantity of 0 or missing counts as 1. For example, unit 12000 with qty 3 gives 36000,
		// and with qty 0 gives 12000.
		dto.setSale_cost(String.valueOf(unit * Math.max(qty, 1)));
		dto.setTotal_cost(String.valueOf(total));
		// pay_cost adds the delivery fee to the total payment. For example, total 30000 with fee
		// 3000 gives 33000.
		dto.setPay_cost(String.valueOf(total + fee));
		dto.setDelv_cost(String.valueOf(fee));
		dto.setMall_won_cost(str(productOrder, "expectedSettlementAmount"));
		dto.setWon_cost("0");
		// A missing fee parses to 0, so it is also labelled as free.
		dto.setDelivery_method_str2(fee == 0 ? "무료" : "선결제");
		dto.setDelv_msg(str(productOrder, "shippingMemo"));
		dto.setUser_id(str(order, "ordererId"));
		dto.setUser_name(str(order, "ordererName"));
		dto.setUser_tel(str(order, "ordererTel"));
		dto.setUser_cel(str(order, "ordererTel"));
		dto.setUser_email("");
		dto.setReceive_name(str(address, "name"));
		dto.setReceive_tel(str(address, "tel2"));
		dto.setReceive_cel(str(address, "tel1"));
		dto.setReceive_zipcode(str(address, "zipCode"));
		dto.setReceive_addr((str(address, "baseAddress") + " " + str(address, "detailedAddress")).trim());
		dto.setReceive_email("");
		dto.setBox_ea("0");
		dto.setProduct_id("");
		dto.setShopid(first.getShopid());
		dto.setShop_userid(first.getShop_userid());
		dto.setCompno(first.getCompno());
		dto.setAuthkey1(first.getAuthkey1());
		dto.setNickname(first.getNickname());
		dto.setResult_code("1");
		return dto;
	}

	/** Commerce API product-order status (and open claim) to the program's order status. */
	static String status(String s, String claimType, String claimStatus) {
		// An open claim outranks the product-order state. For example, DELIVERED with claimType
		// RETURN and claimStatus RETURN_REQUEST gives R01, not 410. An unknown claim type falls
		// through to the state switch.
		if (claimStatus != null && claimStatus.endsWith("_REQUEST")) {
			switch (claimType == null ? "" : claimType) {
			case "CANCEL":
			case "ADMIN_CANCEL":
				return "C01";
			case "RETURN":
				return "R01";
			case "EXCHANGE":
				return "E01";
			default:
				break;
			}
		}
		// Any state not listed returns "", which makes map drop the order.
		switch (s == null ? "" : s) {
		case "PAYED":
			return "100";
		case "DELIVERING":
			return "403";
		case "DELIVERED":
		case "PURCHASE_DECIDED":
			return "410";
		case "EXCHANGED":
			return "E02";
		case "CANCELED":
		case "CANCELED_BY_NOPAYMENT":
			return "C02";
		case "RETURNED":
			return "R02";
		default:
			return "";
		}
	}

	static JsonObject obj(JsonObject o, String key) {
		// A missing or non-object member gives a fresh empty object, so a chain like obj(obj(x,
		// a), b) followed by str never meets null.
		return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
	}

	static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(key);
		// A non-primitive value is returned as its JSON text rather than failing.
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static long num(String v) {
		try {
			// Decimals are truncated (for example "1500.7" gives 1500). Empty, null or unparsable
			// text gives 0.
			return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
		} catch (Exception e) {
			return 0;
		}
	}
}
