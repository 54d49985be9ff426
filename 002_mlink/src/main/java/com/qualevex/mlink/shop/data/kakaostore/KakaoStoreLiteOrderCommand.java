/*
 * Reads Kakao store orders for the lite screens. CompletedLite maps the screen status to one or
 * more Kakao statuses, walks each day from start to end, and calls query for every day and status
 * pair. Each listed order is turned into a ShopOrderMstNewDto by map, which calls detail once per
 * order for the orderer, product and delivery data. An order already collected under an earlier
 * day or status is skipped by its order id. The singleton keeps no state between calls.
 */
package com.qualevex.mlink.shop.data.kakaostore;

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

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Kakao store orders for the lite order screens: the orders of the chosen status (신규주문, 배송중,
 * 교환, 반품, 취소 ...) modified in the date range, read day by day from the Kakao shopping API
 * with the store's API key.
 */
public class KakaoStoreLiteOrderCommand extends IShopOrderKakaoStoreCommand {

	/**
	 * The constructor is private, so getInstance is the only way to reach the command.
	 */
	private static final IShopOrderCommand instance = new KakaoStoreLiteOrderCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private KakaoStoreLiteOrderCommand() {
	}

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto ordDto) throws Exception {
		List<ShopOrderMstNewDto> ret = new ArrayList<>();
		try {
			// An unrecognised screen status yields no Kakao statuses, so the result is empty and
			// no request is made.
			String[] statuses = kakaoStatuses(ordDto.getSpecificStatus());
			if (statuses.length == 0)
				return ret;
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
			// Only the first eight characters (yyyyMMdd) of each bound are used, so any time part
			// is ignored; a start on the 1st and an end on the 3rd give three days.
			Date start = f.parse(ordDto.getStartDt().substring(0, 8));
			Date end = f.parse(ordDto.getEndDt().substring(0, 8));
			Calendar cal = Calendar.getInstance();
			cal.setTime(start);
			// The end day is inclusive, since the loop stops only once the day passes end; a start
			// after end fetches nothing.
			while (!cal.getTime().after(end)) {
				// The yyyyMMdd day is converted by YDMATimeUtil, and query then pairs the result
				// with 00:00:00 and 23:59:59.
				String day = YDMATimeUtil.convertSabangNetClaimDateToClmdt(f.format(cal.getTime()), false);
				for (String status : statuses) {
					JsonArray contents = query(ordDto.getApikey(), day, status);
					for (JsonElement e : contents) {
						ShopOrderMstNewDto dto = map(ordDto, e.getAsJsonObject());
						// The same order can appear on several days or under several statuses;
						// only its first mapping is kept, compared by order id. map, including its
						// detail request, runs before this check.
						if (ret.stream().noneMatch(d -> d.getOrder_id().equals(dto.getOrder_id())))
							ret.add(dto);
					}
				}
				cal.add(Calendar.DATE, 1);
			}
		} catch (Exception e) {
			// Any failure drops every order collected so far, and the new message carries the
			// cause's message when it has one.
			throw new Exception("카카오스토어 주문을 가져오는 중에 에러가 발생했습니다. " + (e.getMessage() == null ? "" : e.getMessage()));
		}
		return ret;
	}

	private JsonArray query(String apiKey, String day, String status) throws Exception {
		// One request covers a whole day of order changes for one status, with size=100. Only the
		// answer's contents array is returned, or an empty array when it is missing.
		String url = "https://kapi.kakao.com/v2/shopping/orders?orderModifiedAtStart=" + day + "%2000:00:00&orderModifiedAtEnd=" + day
				+ "%2023:59:59&orderStatus=" + status + "&size=100";
		Connection.Response rs = Jsoup.connect(url).header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
				.header("Target-Authorization", "KakaoAK " + apiKey).header("channel-ids", "101").header("Content-Type", "application/json")
				.ignoreContentType(true).method(Connection.Method.GET).execute();
		JsonObject body = JsonParser.parseString(rs.body()).getAsJsonObject();
		return body.has("contents") && body.get("contents").isJsonArray() ? body.getAsJsonArray("contents") : new JsonArray();
	}

	/**
	 * Fetches the full record of one order id; map reads its orderer, orderProduct and
	 * orderDeliveryRequest objects.
	 */
	private JsonObject detail(String apiKey, String orderId) throws Exception {
		Connection.Response rs = Jsoup.connect("https://kapi.kakao.com/v1/shopping/order?order_id=" + orderId)
				.header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY").header("Target-Authorization", "KakaoAK " + apiKey)
				.header("channel-ids", "101").ignoreContentType(true).method(Connection.Method.GET).execute();
		return JsonParser.parseString(rs.body()).getAsJsonObject();
	}

	private ShopOrderMstNewDto map(ShopOrderMstNewDto ordDto, JsonObject o) throws Exception {
		ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
		// The new row starts from setBasicInfo of the request row, and the order fields are then
		// set over it.
		dto.setBasicInfo(ordDto);
		String orderId = jsonElementNullStr(o.get("orderId"));
		dto.setOrder_id(orderId);
		dto.setOrder_status(orderStat(jsonElementNullStr(o.get("orderStatus"))));
		// reg_date is the time of this fetch, not the time of the order.
		dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		String created = jsonElementNullStr(o.get("createdAt"));
		// A createdAt of at least 14 characters is rebuilt from its first 14 digits as yyyy-MM-dd
		// HH:mm:ss, and anything after them is dropped. Shorter values are kept as given.
		if (created.length() >= 14)
			created = created.substring(0, 4) + "-" + created.substring(4, 6) + "-" + created.substring(6, 8) + " "
					+ created.substring(8, 10) + ":" + created.substring(10, 12) + ":" + created.substring(12, 14);
		dto.setOrder_date(created);
		// Cost, box count, e-mails, delivery company and invoice are not taken from the order
		// data, so they are set to "0" or empty.
		dto.setWon_cost("0");
		dto.setBox_ea("0");
		dto.setUser_email("");
		dto.setReceive_email("");
		dto.setDelivery_id("");
		dto.setInvoice_no("");

		// One detail request is made per order; any section missing from the answer leaves its
		// fields unset.
		JsonObject d = detail(ordDto.getApikey(), orderId);
		if (d.has("orderer") && d.get("orderer").isJsonObject()) {
			// The "+82 " country prefix is replaced by a leading 0, and the same number fills both
			// the tel and cel fields.
			String phone = jsonElementNullStr(d.getAsJsonObject("orderer").get("phoneNumber")).replace("+82 ", "0");
			dto.setUser_tel(phone);
			dto.setUser_cel(phone);
			dto.setUser_name(jsonElementNullStr(d.getAsJsonObject("orderer").get("name")));
		}
		if (d.has("orderProduct") && d.get("orderProduct").isJsonObject()) {
			JsonObject p = d.getAsJsonObject("orderProduct");
			dto.setMall_product_id(jsonElementNullStr(p.get("id")));
			dto.setP_product_name(jsonElementNullStr(p.get("name")));
			dto.setProduct_name(jsonElementNullStr(p.get("name")));
			dto.setCompayny_goods_cd(jsonElementNullStr(p.get("sellerItemNo")));
			dto.setP_sku_value(jsonElementNullStr(p.get("optionContent")));
			dto.setSale_cnt(jsonElementNullStr(p.get("quantity")));
			// The price is settlementBasicPrice plus optionPrice. With 10000 + 2000 and a delivery
			// of 3000, sale and total are 12000 and pay is 15000.
			int price = parseIntSafe(jsonElementNullStr(p.get("settlementBasicPrice"))) + parseIntSafe(jsonElementNullStr(p.get("optionPrice")));
			int delivery = parseIntSafe(jsonElementNullStr(p.get("deliveryAmount")));
			dto.setSale_cost(String.valueOf(price));
			dto.setTotal_cost(String.valueOf(price));
			dto.setDelv_cost(String.valueOf(delivery));
			dto.setPay_cost(String.valueOf(price + delivery));
		}
		if (d.has("orderDeliveryRequest") && d.get("orderDeliveryRequest").isJsonObject()) {
			JsonObject r = d.getAsJsonObject("orderDeliveryRequest");
			dto.setReceive_name(jsonElementNullStr(r.get("receiverName")));
			dto.setReceive_zipcode(jsonElementNullStr(r.get("roadZipCode")));
			dto.setReceive_addr(jsonElementNullStr(r.get("receiverAddress")));
			dto.setReceive_tel(jsonElementNullStr(r.get("receiverPhoneNumber")));
			dto.setReceive_cel(jsonElementNullStr(r.get("receiverMobileNumber")));
			dto.setDelv_msg(jsonElementNullStr(r.get("requirement")));
		}
		// Every mapped order is marked with result code "1".
		dto.setResult_code("1");
		return dto;
	}

	/** Kakao order statuses of a lite screen status. */
	private static String[] kakaoStatuses(String specific) {
		// No status, or 신규주문, asks for ShippingRequest. 교환, 반품 and 취소 each fan out to several
		// Kakao statuses, and every one of them is queried for each day.
		if (specific == null || specific.isEmpty())
			return new String[] { "ShippingRequest" };
		switch (specific) {
		case "신규주문":
			return new String[] { "ShippingRequest" };
		case "발주후주문":
			return new String[] { "ShippingWaiting" };
		case "배송중":
			return new String[] { "ShippingProgress" };
		case "배송완료":
			return new String[] { "ShippingComplete" };
		case "구매확정":
			return new String[] { "BuyDecision" };
		case "교환":
			return new String[] { "ExchangeRequest", "ExchangeApproved", "ExchangePending", "ExchangeReturning", "ExchangeReturnComplete",
					"ExchangeShippingProgress", "ExchangeShippingComplete" };
		case "반품":
			return new String[] { "ReturnRequest", "ReturnApproved", "ReturnPending", "ReturnShippingComplete", "ReturnRefundComplete",
					"ShippingRefundComplete", "ReturnCancelComplete" };
		case "취소":
			return new String[] { "ShippingCancelRequestBuyer", "ShippingCancelRequest", "ShippingCancelRequestSeller",
					"ShippingCancelComplete", "PayCancelComplete" };
		default:
			return new String[0];
		}
	}

	/** Program order status of a Kakao order status. */
	private static String orderStat(String kakao) {
		// Statuses named here map to fixed program codes; exchange and return states not listed
		// fall through to the prefix checks below.
		switch (kakao) {
		case "ShippingRequest":
		case "ShippingWaiting":
			return "100";
		case "ShippingProgress":
			return "403";
		case "ShippingComplete":
		case "BuyDecision":
			return "410";
		case "ExchangeShippingComplete":
			return "E02";
		case "ReturnRequest":
		case "ReturnApproved":
		case "ReturnPending":
			return "R01";
		case "ShippingCancelRequestBuyer":
		case "ShippingCancelRequest":
		case "ShippingCancelRequestSeller":
			return "C01";
		case "ShippingCancelComplete":
		case "PayCancelComplete":
			return "C02";
		default:
			// Other Exchange statuses become E01. Other Return statuses, and
			// ShippingRefundComplete, become R02. Anything else gets an empty status.
			if (kakao.startsWith("Exchange"))
				return "E01";
			if (kakao.startsWith("Return") || kakao.equals("ShippingRefundComplete"))
				return "R02";
			return "";
		}
	}
}
