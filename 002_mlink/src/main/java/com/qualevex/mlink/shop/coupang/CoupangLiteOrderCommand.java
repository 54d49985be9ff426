/*
 * Fetches a seller's orders and claims from the marketplace open API for a date range and turns
 * each into ShopOrderMstNewDto rows appended to one shared result list. CompletedLite splits the
 * range into 30-day windows and, for each window, getOrderLite maps the requested status label to
 * one or more API queries. getApiList pages through order sheets and getNewOrderBind builds one
 * row per order item, pricing it with a commission ratio fetched by fetchServiceFeeRatio through
 * the seller web host using login cookies. getApiCancelNReturnList and getClaimOrderBind do the
 * same for return and cancel requests, with one row per claim.
 */
package com.qualevex.mlink.shop.coupang;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ApiRateLimiter;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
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

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Only one instance exists: it is built eagerly, getInstance returns it, and the private
 * constructor prevents any other, so the parser field below is shared by every caller.
 */
public class CoupangLiteOrderCommand extends IShopOrderCoupangCommand {

	private static IShopOrderCommand instance = new CoupangLiteOrderCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private CoupangLiteOrderCommand() {	}

	/**
	 * One parser is reused for every JSON body read in this class, from both the HTTP client
	 * responses and the seller web responses.
	 */
	JsonParser parser = new JsonParser();

	/**
	 * Returns all rows for the requested status over the inclusive start to end dates, querying at
	 * most 30 days per call to getOrderLite; an exception from any window propagates and the
	 * partial list is not returned.
	 */
	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto in_dto) throws Exception {
		List<ShopOrderMstNewDto> ret_list = new ArrayList<>();

		/* 사방넷 시스템 시작 종료날짜  */
		String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(in_dto.getStartDt(), false);
		String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(in_dto.getEndDt(), false);

		/* 쿠팡 서버 DateTime 형식 Calendar 로 날짜계산 (30일 단위로 나누어 조회) */
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// Both dates have already been converted to yyyy-MM-dd strings, so the parsed Dates fall
		// at midnight and their difference is a whole number of days.
		Date sdate = formatter.parse(startdt);
		Date edate = formatter.parse(enddt);
		// Inclusive day count: start 2 and end 16 of the same month give 14 days of difference
		// plus 1, so 15.
		long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
		// Ceiling of range / 30 gives the number of windows: 30 days gives 1, 31 gives 2, 61 gives
		// 3.
		int num = ((int)range % 30 == 0) ? (int)range / 30 : (int)range / 30 + 1;
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(sdate);
		cal2.setTime(sdate);

		// With a single window the end date stays the real end; otherwise the first window ends 29
		// days after the start, so it covers exactly 30 days.
		if(num > 1) {
			cal2.add(Calendar.DATE, 29);
			enddt = formatter.format(cal2.getTime());
		}
		// Trace for 61 days: windows are start to start+29, start+30 to start+59, then start+60 to
		// the real end. cal1 and cal2 each advance 30 days per pass, and the start string is
		// formatted from cal1.
		for(int i=0; i<num; i++) {
			getOrderLite(in_dto, ret_list, startdt, enddt);
			cal1.add(Calendar.DATE, 30);
			startdt = formatter.format(cal1.getTime());
			// On the second-to-last pass, the next window's end is the real end date rather than
			// cal2 plus 30, so the last window is shorter and never runs past the requested end.
			if(i == (num-2)) {
				enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(in_dto.getEndDt(), false);
			}else {
				cal2.add(Calendar.DATE, 30);
				enddt = formatter.format(cal2.getTime());
			}
		}
		return ret_list;
	}

	/**
	 * Dispatches on the Korean status label. "구매확정", "교환" and any unknown label add nothing. "통합"
	 * runs all five order-sheet statuses, then the cancel query, then the return query, all over
	 * the same window.
	 */
	private void getOrderLite(ShopOrderMstNewDto in_dto, List<ShopOrderMstNewDto> ret_list, String startdt, String enddt) throws Exception {
		switch (in_dto.getSpecificStatus()) {
			case "신규주문":
				getApiList(in_dto, "ACCEPT", ret_list, startdt, enddt);
				break;
			case "구매확정":
				break;
			case "발주후주문":
				getApiList(in_dto, "INSTRUCT", ret_list, startdt, enddt);
				break;
			case "배송중":
				getApiList(in_dto, "DEPARTURE", ret_list, startdt, enddt);
				getApiList(in_dto, "DELIVERING", ret_list, startdt, enddt);
				break;
			case "배송완료":
				getApiList(in_dto, "FINAL_DELIVERY", ret_list, startdt, enddt);
				break;
			case "교환":
				break;
			case "반품":
				getApiCancelNReturnList(in_dto, ret_list, startdt, enddt, false);
				break;
			case "취소":
				getApiCancelNReturnList(in_dto, ret_list, startdt, enddt, true);
				break;
			case "통합":
				getApiList(in_dto, "ACCEPT", ret_list, startdt, enddt);
				getApiList(in_dto, "INSTRUCT", ret_list, startdt, enddt);
				getApiList(in_dto, "DEPARTURE", ret_list, startdt, enddt);
				getApiList(in_dto, "DELIVERING", ret_list, startdt, enddt);
				getApiList(in_dto, "FINAL_DELIVERY", ret_list, startdt, enddt);

				getApiCancelNReturnList(in_dto, ret_list, startdt, enddt, true);
				getApiCancelNReturnList(in_dto, ret_list, startdt, enddt, false);
				break;
			default:
				break;
		}
	}

	/**
	 * Pages through the order-sheet endpoint for one status and window, adding the bound rows to
	 * ret_list. It loops until the response's nextToken is empty.
	 */
	private void getApiList(
			ShopOrderMstNewDto in_dto,
			String cmd,
			List<ShopOrderMstNewDto> ret_list,
			String startdt,
			String enddt
	) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			String URL = "/v2/providers/openapi/apis/api/v5/vendors/%s/ordersheets";
			String accessKey = in_dto.getAuthkey1();
			String secretKey = in_dto.getAuthKey2();

			String vendorid = in_dto.getVendorId();
			URL = String.format(URL, vendorid);

			boolean flag = true;
			String token = "";
			// The first request sends an empty nextToken. Each later request sends the token
			// returned by the previous page.
			while(flag) {
				URIBuilder uriBuilder = new URIBuilder()
						.setPath(URL)
						.addParameter("createdAtFrom", startdt + "+09:00")
						.addParameter("createdAtTo", enddt + "+09:00")
						.addParameter("status", cmd)
						.addParameter("nextToken", token)
						;

				HttpGet get = getHttp( uriBuilder ,secretKey,accessKey );
				// The previous page's response and client are closed before a new client is made,
				// so at most one of each is open; the finally block closes the last pair.
				if(response != null) response.close();
				if(client != null) client.close();
				client = HttpClients.createDefault();
				// Blocks until the shared rate limiter grants a permit, before every page request.
				ApiRateLimiter.waitForPermit();
				response = client.execute(get);

				int status = response.getStatusLine().getStatusCode();
				String message = response.getStatusLine().getReasonPhrase();
				// Any status other than 200 throws with the reason phrase, which abandons the
				// remaining pages and propagates up through CompletedLite.
				if(status == 200){

				} else {

					throw new Exception(String.format("쿠팡서버 에러:{%s}",message));
				}
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonObject resObject = parser.parse(br).getAsJsonObject();

				// nextToken must be present in every page. If it is absent, get returns null and
				// the call throws.
				token = resObject.get("nextToken").getAsString();

				if(token.equals("")) flag = false;
				else flag = true;

				// A page can have an empty data array and still carry a token, so the loop
				// continues without binding anything.
				JsonArray datas = resObject.get("data").getAsJsonArray();
				if(datas.size() > 0){
					List<ShopOrderMstNewDto> retNew = getNewOrderBind(datas, in_dto, secretKey, accessKey);
					ret_list.addAll(retNew);
				}
			}

		} catch(Exception e) {
			throw e;
		}
		finally
		{
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {}
			}
			if (client != null) {
				try { client.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * Builds one row for each element of orderItems in each order sheet, copying the order-level
	 * fields into each row. It requires the orderer, receiver, orderItems and
	 * overseaShippingInfoDto members in every sheet.
	 */
	private List<ShopOrderMstNewDto> getNewOrderBind(JsonArray datas, ShopOrderMstNewDto ordDto, String secretKey, String accessKey) throws Exception{
		List<ShopOrderMstNewDto> result_dto = new ArrayList<ShopOrderMstNewDto>();

		try {
			for(JsonElement ele : datas) {

				JsonObject data = ele.getAsJsonObject();
				JsonObject orderer = data.get("orderer").getAsJsonObject();
				JsonObject receiver = data.get("receiver").getAsJsonObject();
				JsonArray orderItems = data.get("orderItems").getAsJsonArray();
				String status = jsonElementNullStr(data.get("status"));
				JsonObject overseaShippingInfoDto = data.get("overseaShippingInfoDto").getAsJsonObject();
				// An order with three items yields three rows that share orderId, shipmentBoxId,
				// receiver, orderer and shippingPrice.
				for(int i=0;i<orderItems.size();i++) {
					ShopOrderMstNewDto dto = new ShopOrderMstNewDto();

					dto.setBasicInfo(ordDto);
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					dto.setLabel("");
					dto.setBox_ea("0");
					dto.setWon_cost("0");
					dto.setResult_code("1");
					dto.setOrder_status(getStatus(status));
					dto.setOrder_id(jsonElementNullStr(data.get("orderId")));
					dto.setOrder_date(jsonElementNullStr(data.get("orderedAt")).replace("T", " "));
					dto.setDelv_msg(jsonElementNullStr(data.get("parcelPrintMessage")));
					dto.setCopy_idx(jsonElementNullStr(data.get("shipmentBoxId")));
					setReceiverInfo(dto, receiver);
					setOrdererInfo(dto, orderer);

					JsonObject item = orderItems.get(i).getAsJsonObject();

					dto.setMall_product_id(jsonElementNullStr(item.get("sellerProductId")));
					dto.setCompayny_goods_cd(jsonElementNullStr(item.get("externalVendorSkuCode")));
					// Called once per item, so each item triggers a product lookup, a login cookie
					// fetch and two seller web requests before its costs can be computed.
					String serviceFeeRatio = fetchServiceFeeRatio(item, ordDto, accessKey, secretKey);
					String vendoritemName = jsonElementNullStr(item.get("vendorItemName"));
					dto.setP_product_name(vendoritemName);
					// Only the text after the first comma becomes the option: "Shirt, Red L" gives
					// "Red L". Without a comma, sellerProductItemName is used instead and the
					// exposure option is left unset.
					if(vendoritemName.contains(",")) {
						dto.setP_sku_value(vendoritemName.substring(vendoritemName.indexOf(",")+1).trim());
						dto.setCoupang_exposure_option(dto.getP_sku_value());
					}
					else {
						dto.setP_sku_value(jsonElementNullStr(item.get("sellerProductItemName")));
					}
					dto.setSku_id(jsonElementNullStr(item.get("vendorItemId")));
					dto.setProduct_url(ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), dto.getSku_id(), dto.getShop_userid()));
					dto.setProduct_name(jsonElementNullStr(item.get("sellerProductName")));
					dto.setCopy_idx(jsonElementNullStr(data.get("shipmentBoxId")));
					dto.setMall_exp_cd(jsonElementNullStr(data.get("shipmentBoxId")));
					dto.setSku_value(jsonElementNullStr(item.get("externalVendorSkuCode")));
					String deliveryMethod = jsonElementNullStr(item.get("deliveryChargeTypeName"));
					// Only the exact value "paid" is replaced with the Korean label. Any other
					// charge type is stored as received.
					if(deliveryMethod.equals("paid")) {
						deliveryMethod = "선불";
					}
					dto.setDelivery_method_str2(deliveryMethod);
					// Courier name and invoice number are set only when the sheet has those keys,
					// so rows for orders not yet shipped keep the dto's defaults.
					if(data.has("deliveryCompanyName")) {
						dto.setDeliveryName(jsonElementNullStr(data.get("deliveryCompanyName")));
					}
					if(data.has("invoiceNumber")) {
						dto.setInvoice_no(jsonElementNullStr(data.get("invoiceNumber")));
					}
					dto.setCoupang_exposure_name(vendoritemName);
					dto.setCoupang_reg_option(jsonElementNullStr(item.get("sellerProductItemName")));
					dto.setCoupang_reg_name(jsonElementNullStr(item.get("sellerProductName")));
					dto.setCoupang_option_id(jsonElementNullStr(item.get("vendorItemId")));

					dto.setPersonal_customs_code(jsonElementNullStr(overseaShippingInfoDto.get("personalCustomsClearanceCode")));
					dto.setExpress_date(jsonElementNullStr(data.get("inTrasitDateTime")).replace("T", " "));
					dto.setDelivery_comp_date(jsonElementNullStr(data.get("deliveredDate")).replace("T", " "));
					dto.setPurchase_confirm_date(jsonElementNullStr(item.get("confirmDate")).replace("T", " "));
					dto.setDelivery_method(jsonElementNullStr(data.get("shipmentType")));

					// Money fields are objects whose integer units member is read. A missing
					// object or units member throws and aborts the whole batch.
					int instantCouponDiscount = item.get("instantCouponDiscount").getAsJsonObject().get("units").getAsInt();
					int downloadableCouponDiscount = item.get("downloadableCouponDiscount").getAsJsonObject().get("units").getAsInt();
					int discountPrice = instantCouponDiscount+downloadableCouponDiscount;
					int optAddPrice = 0;
					int totalCost = item.get("orderPrice").getAsJsonObject().get("units").getAsInt();
					int saleCnt = item.get("shippingCount").getAsInt();
					int saleCost = item.get("salesPrice").getAsJsonObject().get("units").getAsInt();
					// payCost subtracts both coupon discounts from orderPrice; optAddPrice is
					// always zero here.
					int payCost = totalCost - discountPrice;
					int delvCost = data.get("shippingPrice").getAsJsonObject().get("units").getAsInt();
					double ratio = Double.parseDouble(serviceFeeRatio);
					// Example: ratio "0.8812", totalCost 20000 and delvCost 3000 give round(17624)
					// - round(99) = 17525 as supplyCost.
					int supplyCost  = (int)Math.round(totalCost*ratio) - (int)Math.round(delvCost*0.033);
					// Continuing the example: mallFee = 20000 - 17525 = 2475. With a 1000
					// discount, mallWonCost = 16525 and payCost = 19000.
					int mallFee = totalCost - supplyCost;
					int mallWonCost = supplyCost-discountPrice;

					dto.setTotal_cost(String.valueOf(totalCost));
					dto.setSale_cnt(fmtInt(saleCnt));
					dto.setSale_cost(fmtInt(saleCost));
					dto.setMall_fee(fmtInt(mallFee));
					dto.setSupply_cost(fmtInt(supplyCost));
					dto.setPay_cost(fmtInt(payCost));
					dto.setMall_won_cost(fmtInt(mallWonCost));
					dto.setOpt_add_cost(fmtInt(optAddPrice));
					dto.setDiscount_cost(fmtInt(discountPrice));
					// rate divides the fee by the list total, while real_rate divides it by the
					// amount after coupons.
					dto.setRate(percentOf(mallFee, totalCost, 2));
					dto.setReal_rate(percentOf(mallFee, payCost, 2));
					dto.setDelv_cost(fmtInt(delvCost));
					dto.setPay_cost_add_delv(fmtInt(payCost+delvCost));
					dto.setExpected_add_delv(fmtInt(mallWonCost+delvCost));
					result_dto.add(dto);
				}
			}
		} catch(Exception e) {
			throw e;
		}
		return result_dto;
	}
	/**
	 * The receiver's receiverNumber fills the telephone field and safeNumber fills the mobile
	 * field. The address is addr1 and addr2 joined by one space.
	 */
	private void setReceiverInfo(ShopOrderMstNewDto dto,  JsonObject receiver) {
		// 수취인
		dto.setReceive_name(jsonElementNullStr(receiver.get("name")));
		/*
		  수취인 전화번호 -> receiverNumber
		  수취인 핸드폰 -> 세이프넘버 (안심번호)
		*/

		String tel = ""+phonenumber_check(receiver.get("receiverNumber"));
		String safeNumber = ""+phonenumber_check(receiver.get("safeNumber"));
		dto.setReceive_tel(tel);
		dto.setReceive_cel(safeNumber);
		dto.setReceive_email("");
		dto.setReceive_zipcode(jsonElementNullStr(receiver.get("postCode")));
		// When both parts are empty the stored address is a single space.
		String addr = jsonElementNullStr(receiver.get("addr1")) + " " + jsonElementNullStr(receiver.get("addr2"));
		dto.setReceive_addr(addr);
	}
	/**
	 * Mirrors setReceiverInfo for the buyer: ordererNumber goes to the telephone field, safeNumber
	 * to the mobile field, and user_id is always blank.
	 */
	private void setOrdererInfo(ShopOrderMstNewDto dto,  JsonObject orderer) {
		// 구매자
		dto.setUser_id("");
		dto.setUser_name(jsonElementNullStr(orderer.get("name")));
		/*
		구매자 전화번호 -> ordererNumber
		구매자 핸드폰 -> 세이프넘버 (안심번호)
		*/
		String ordererNumber = ""+phonenumber_check(orderer.get("ordererNumber"));
		dto.setUser_tel(ordererNumber);
		String orderersafeNumber = ""+phonenumber_check(orderer.get("safeNumber"));
		dto.setUser_cel(orderersafeNumber);

		String email = ""+jsonElementNullStr(orderer.get("email"));
		dto.setUser_email(email);
	}
	
	// 상품의 카테고리 수수료로 정산 비율 조회
	private String fetchServiceFeeRatio(JsonObject item, ShopOrderMstNewDto dto, String accessKey, String secretKey) throws Exception {
		// Runs a three-step chain: product id to display category code through the open API, then
		// to a category id, then to a commission through the seller web host. Each failure is
		// rethrown with a step-specific message and without the original cause.
		String sellerProductId = jsonElementNullStr(item.get("sellerProductId"));
		String sellId;
		try {
			sellId = getSellIdFromCoupang(sellerProductId, accessKey, secretKey);
		} catch (Exception e) {
			throw new Exception("쿠팡 displayCategoryCode 가져오는 중 에러 발생");
		}

		// Login cookies are fetched on every call, meaning once per order item.
		Map<String, String> cookies = getLoginCookieLite(dto);

		String kanCategoryId;
		try {
			kanCategoryId = getKanCategoryId(sellId, cookies);
		} catch (Exception e) {
			throw new Exception("쿠팡 kanCategoryId 가져오는 중 에러 발생");
		}
		try {
			return getServiceFee(kanCategoryId, cookies);
		} catch (Exception e) {
			throw new Exception("쿠팡 serviceFeeRatio 가져오는 중 에러 발생");
		}
	}

	/**
	 * Reads data.displayCategoryCode from the seller-product endpoint. This request does not go
	 * through ApiRateLimiter.
	 */
	private String getSellIdFromCoupang(String sellerProductId, String accessKey, String secretKey) throws Exception {
		String url = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/" + sellerProductId;
		URIBuilder uriBuilder = new URIBuilder().setPath(url);
		HttpGet get = getHttp(uriBuilder, secretKey, accessKey);

		String sellId = "";
		// Try-with-resources closes both the response and the client even when parsing throws.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(get)) {

		// A non-200 status is not an error here: the method returns an empty string, and the next
		// lookup runs with an empty category code.
		if(response.getStatusLine().getStatusCode() == 200){//통신 성공
			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonObject resObject = (JsonObject)parser.parse(br);
			JsonObject datas1 = (JsonObject)resObject.get("data");
			sellId = datas1.get("displayCategoryCode").getAsString();
		}
		}
		return sellId;
	}
	/**
	 * ignoreHttpErrors makes an error response return its body instead of throwing. A body without
	 * kanCategoryId, or one that is not JSON, throws, and fetchServiceFeeRatio turns that into its
	 * generic message.
	 */
	private String getKanCategoryId(String sellId, Map<String, String> cookies) throws IOException {
		Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/v2/vendor-inventory/kanCategory?displayCategoryCode=" + sellId)
				.cookies(cookies)
				.header("Host","wing.coupang.com")
				.header("X-Requested-With", "XMLHttpRequest")
				.header("Content-Type", "application/json")
				.header("Origin","https://wing.coupang.com")
				.method(Connection.Method.GET)
				.timeout(15000)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		JsonObject jsonobject1 = (JsonObject)parser.parse(rs.body());
		return jsonobject1.get("kanCategoryId").getAsString();
	}
	/**
	 * Returns the fraction of the price kept after commission, as a string with four decimals that
	 * getNewOrderBind parses back with Double.parseDouble.
	 */
	private String getServiceFee(String kanCategoryId, Map<String, String> cookies) throws IOException {
		Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/v2/vendor-inventory/commission?categoryId=" + kanCategoryId)
				.cookies(cookies)
				.header("Host","wing.coupang.com")
				.header("X-Requested-With", "XMLHttpRequest")
				.header("Content-Type", "application/json")
				.header("Origin","https://wing.coupang.com")
				.method(Connection.Method.GET)
				.timeout(15000)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		JsonObject jsonobject1 = (JsonObject)parser.parse(rs.body());
		float serviceFeeRatio = jsonobject1.get("serviceFeeRatio").getAsFloat();
		// Example: serviceFeeRatio 10.8 gives 1 - (10.8 * 1.1 / 100) = 1 - 0.1188, formatted as
		// "0.8812".
		return String.format("%.4f", 1-((serviceFeeRatio*1.1)/100));
	}

	/**
	 * Maps order-sheet statuses to stored codes: the first two share one code and the two shipping
	 * statuses share another. Any other status yields an empty string.
	 */
	private String getStatus(String status) {
		switch (status) {
			case"ACCEPT": //결제완료
				return "100";
			case"INSTRUCT": //상품준비중
				return "100";
			case"DEPARTURE": //배송지시
				return "403";
			case"DELIVERING": //배송중
				return "403";
			case"FINAL_DELIVERY": //배송완료
				return "410";
		}
		return "";
	}

	/**
	 * Queries the return-request endpoint for one window. Cancel mode makes two requests and
	 * return mode makes one; each response's data array is bound into ret_list by
	 * getClaimOrderBind.
	 */
	private void getApiCancelNReturnList(ShopOrderMstNewDto in_dto, List<ShopOrderMstNewDto> ret_list, String startdt, String enddt, boolean isCancel) throws Exception {
		// 쿠팡의 취소 api를 두번 걸어야 해서 따로 작업
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			String URL = "/v2/providers/openapi/apis/api/v6/vendors/%s/returnRequests";
			String acessKey = in_dto.getAuthkey1();
			String secretKey = in_dto.getAuthKey2();
			String vendorid = in_dto.getVendorId();
			URL = String.format(URL,vendorid);

			// The first pass filters by cancelType CANCEL and the second by status RU. Both passes
			// use the same date window.
			if (isCancel) {
				for (int i = 0; i < 2; i++) {
					URIBuilder uriBuilder = getUrlBuilder(URL, startdt, enddt);
					if (i == 0) {
						uriBuilder.addParameter("cancelType", "CANCEL");
					} else {
						uriBuilder.addParameter("status", "RU");
					}
					HttpGet get = getHttp(uriBuilder, secretKey, acessKey);
					// A new client is created for each request. A non-200 status on either pass
					// throws.
					client = HttpClients.createDefault();
					ApiRateLimiter.waitForPermit();
					response = client.execute(get);
					String message = response.getStatusLine().getReasonPhrase();
					if (response.getStatusLine().getStatusCode() != 200) {
						throw new Exception(String.format("쿠팡서버 에러:{%s}", message));
					}
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
					JsonObject resObject = parser.parse(br).getAsJsonObject();
					JsonArray datas = resObject.get("data").getAsJsonArray();
					if (datas.size() > 0) {
						getClaimOrderBind(datas, in_dto, ret_list, isCancel);
					}
				}
			} else {
				// The return query sends no type or status filter. Records mapped to "C01" are
				// dropped later in getClaimOrderBind, since isCancel is false.
				URIBuilder uriBuilder = getUrlBuilder(URL, startdt, enddt);
				HttpGet get = getHttp(uriBuilder, secretKey, acessKey);
				client = HttpClients.createDefault();
				ApiRateLimiter.waitForPermit();
				response = client.execute(get);
				String message = response.getStatusLine().getReasonPhrase();
				if (response.getStatusLine().getStatusCode() != 200) {
					throw new Exception(String.format("쿠팡서버 에러:{%s}", message));
				}
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonObject resObject = parser.parse(br).getAsJsonObject();
				JsonArray datas = resObject.get("data").getAsJsonArray();
				if (datas.size() > 0) {
					getClaimOrderBind(datas, in_dto, ret_list, isCancel);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {}
			}
		}
	}
	/**
	 * Adds one row per claim record, reading only the first element of returnItems. Any exception
	 * ends the loop and is discarded, so rows already added stay in ret_list and the remaining
	 * records are skipped.
	 */
	private void getClaimOrderBind(JsonArray datas, ShopOrderMstNewDto ordDto, List<ShopOrderMstNewDto> ret_list, boolean isCancel) {
		try {
			for (int i = 0; i < datas.size(); i++) {
				ShopOrderMstNewDto dto = new ShopOrderMstNewDto();

				dto.setBasicInfo(ordDto);
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setWon_cost("0");
				dto.setLabel("");
				dto.setBox_ea("0");
				dto.setResult_code("1");

				JsonObject data = datas.get(i).getAsJsonObject();

				String receiptType = data.get("receiptType").getAsString();
				String receiptStatus = data.get("receiptStatus").getAsString();
				String status = getStatus(receiptType, receiptStatus);
				// In return mode, a record whose two-argument status is "C01" produces no row. In
				// cancel mode every record is kept.
				if (!isCancel && status.equals("C01")) {
				} else {
					dto.setReceiptid(jsonElementNullStr(data.get("receiptId")));
					dto.setOrder_status(status);
					dto.setOrder_id(jsonElementNullStr(data.get("orderId")));
					dto.setOrder_date(jsonElementNullStr(data.get("createdAt")).replace("T", " "));
					JsonArray array = data.get("returnItems").getAsJsonArray();
					// An empty returnItems array throws here, which ends binding for the rest of
					// the array.
					JsonObject returnItem = array.get(0).getAsJsonObject();
					dto.setCopy_idx(jsonElementNullStr(returnItem.get("shipmentBoxId")));
					dto.setMall_exp_cd(jsonElementNullStr(returnItem.get("shipmentBoxId")));
					dto.setReceive_name(jsonElementNullStr(data.get("requesterName")));

					String tel = ""+phonenumber_check(data.get("requesterRealPhoneNumber"));
					String safeNumber = ""+phonenumber_check(data.get("requesterPhoneNumber"));
					dto.setReceive_tel(tel);
					dto.setReceive_cel(safeNumber);
					dto.setReceive_email("");

					dto.setReceive_zipcode(jsonElementNullStr(data.get("requesterZipCode")));
					String addr = jsonElementNullStr(data.get("requesterAddress")) + " " + jsonElementNullStr(data.get("requesterAddressDetail"));
					dto.setReceive_addr(addr);
					dto.setMall_product_id(jsonElementNullStr(returnItem.get("sellerProductId")));

					String vendoritemName = jsonElementNullStr(returnItem.get("vendorItemName"));
					dto.setP_product_name(vendoritemName);

					if(vendoritemName.contains(",")) {
						dto.setP_sku_value(vendoritemName.substring(vendoritemName.indexOf(",")+1).trim());
						dto.setCoupang_exposure_option(dto.getP_sku_value());
					}

					dto.setSale_cnt(jsonElementNullStr(returnItem.get("purchaseCount")));
					dto.setDelivery_method_str2("");
					// Courier code and invoice come from the first returnDeliveryDtos entry. Both
					// fields are set to empty strings when the key is missing or the array is
					// empty.
					if(data.has("returnDeliveryDtos")) {
						JsonArray returnDeliveryDtos = data.get("returnDeliveryDtos").getAsJsonArray();
						if (returnDeliveryDtos.size() > 0) {
							JsonObject returnDeliveryDto = returnDeliveryDtos.get(0).getAsJsonObject();
							dto.setDelivery_id(jsonElementNullStr(returnDeliveryDto.get("deliveryCompanyCode")));
							dto.setInvoice_no(jsonElementNullStr(returnDeliveryDto.get("deliveryInvoiceNo")));
						} else {
							dto.setDelivery_id("");
							dto.setInvoice_no("");
						}
					}
					else {
						dto.setDelivery_id("");
						dto.setInvoice_no("");
					}
					dto.setCoupang_exposure_name(vendoritemName);
					dto.setCoupang_reg_name(jsonElementNullStr(returnItem.get("sellerProductName")));
					dto.setSku_id(jsonElementNullStr(returnItem.get("vendorItemId")));
					dto.setCoupang_option_id(jsonElementNullStr(returnItem.get("vendorItemId")));
					dto.setProduct_name(jsonElementNullStr(returnItem.get("vendorItemPackageName")));

					// The two reason categories are joined with no separator.
					dto.setClaim_reason(jsonElementNullStr(data.get("cancelReasonCategory1")) + jsonElementNullStr(data.get("cancelReasonCategory2")));
					// The claim date is the record's createdAt, with "T" already replaced by a
					// space when order_date was set.
					dto.setClaim_reg_date(dto.getOrder_date());
					dto.setProduct_url(ShopCommon.getProductUrl(dto.getShopid(), dto.getMall_product_id(), dto.getSku_id(), dto.getShop_userid()));
					ret_list.add(dto);
				}
			}
		} catch(Exception e) {

		}
	}

	/**
	 * Builds the claim query for the timeFrame search type, running from 01:00 on the start date
	 * to 23:59 on the end date, both given as yyyy-MM-dd.
	 */
	private URIBuilder getUrlBuilder(String URL, String startdt, String enddt) {
		return new URIBuilder()
				.setPath(URL)
				.addParameter("searchType", "timeFrame")
				.addParameter("createdAtFrom", startdt.concat("T01:00"))
				.addParameter("createdAtTo", enddt.concat("T23:59"))
				;
	}
}
