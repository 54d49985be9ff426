/*
 * Collects one shop account's new orders, orders being prepared for shipping, and buyer-decided
 * (delivered) orders from the marketplace's seller web endpoints, and turns each JSON row into a
 * ShopOrderMstDto. Completed runs three passes in a fixed order. Each pass logs in through
 * shopCommonLogin to get cookies, gets the hidden search-account value from gethddSearchAccount,
 * posts a search form and maps the returned "data" array with getJsonManager or getJsonManager2.
 * Rows whose SiteOrderNo ShopOrderDao already reports as ordered are skipped. The single shared
 * instance also shares its JSON parser and its search-account cache between calls.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Singleton: the private constructor and the static instance make getInstance the only way to
 * obtain this command.
 */
class AuctionOrderNewCommand extends IShopOrderAuctionCommand {

	/**
	 * Created when the class loads, so every caller works on the same parser and the same
	 * search-account cache fields below.
	 */
	private static IShopOrderCommand instance = new AuctionOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private AuctionOrderNewCommand() {
	}

	/**
	 * An anonymous subclass used here only for loginCookie, which each pass calls again to get a
	 * fresh cookie map.
	 */
	IShopCommonLogin shopCommonLogin = new IShopCommonLogin() {
	};

	/**
	 * Every response body is parsed here and cast to JsonObject, so a body that is not a JSON
	 * object fails with a ClassCastException.
	 */
	JsonParser jsonparser = new JsonParser();
	/**
	 * Filled by a successful lookup and reused only while later calls pass the same cookies. A
	 * null result is not kept, so the lookup is retried on the next call.
	 */
	private String cachedHddSearchAccount;
	/**
	 * The cache check uses Map.equals, so a different map object holding the same cookie entries
	 * still reuses the cached value.
	 */
	private Map<String, String> cachedHddSearchCookies;

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Only the first element of param is read, so an empty list throws
		// IndexOutOfBoundsException before any request is made.
		List<ShopOrderMstDto> ret = new ArrayList<>();
		ShopOrderMstDto dto = param.get(0);
		// The passes append to the same ret list in this order: new orders, then shipping
		// preparation, then delivery completed. An exception in any pass ends the method and the
		// rows already collected are not returned.
		getNewOrder(dto, ret); // 신규주문
		getConfirmOrder(dto, ret); // 배송준비중
		getDelvieryCompletedOrder(dto, ret); // 배송완료
		return ret;

	}

	/**
	 * Loads the general delivery page with empty filters, turns its hidden inputs into a map
	 * through ChromeScript and returns the hddSearchAccount entry, or null if there is none. Every
	 * pass joins this value with the seller id and the site code to build the searchAccount form
	 * field.
	 */
	private String gethddSearchAccount(Map<String, String> cookies) throws Exception {
		if (cachedHddSearchAccount != null && cookies.equals(cachedHddSearchCookies)) {
			return cachedHddSearchAccount;
		}
		StringBuilder urlBuilder = new StringBuilder("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery");

		// Only gbn=0, status=0 and totalAccumulate=- carry values. The other filters are sent
		// empty so the page renders its default hidden fields.
		urlBuilder.append("?gbn=0").append("&status=0").append("&type=").append("&searchAccount=")
				.append("&searchDateType=").append("&searchSDT=").append("&searchEDT=").append("&searchKey=")
				.append("&searchKeyword=").append("&searchDeliveryType=").append("&searchOrderType=")
				.append("&searchPacking=").append("&totalAccumulate=-").append("&searchTransPolicyType=");

		Document doc = Jsoup.connect(urlBuilder.toString()).cookies(cookies).get();

		Elements hiddens = doc.select("input[type=hidden]");
		Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
		cachedHddSearchAccount = datas.get("hddSearchAccount");
		cachedHddSearchCookies = cookies;
		return cachedHddSearchAccount;
	}

	/**
	 * Posts the new-order search by order date (ODD), newest payment first, for page 1 with a
	 * limit of 500. Rows are then mapped with status code "100" and have their fees merged for
	 * combined shipments.
	 */
	private List<ShopOrderMstDto> getNewOrder(final ShopOrderMstDto orderDto, List<ShopOrderMstDto> ret)
			throws Exception {
		try {
			// site파라미터 옥션1 지마켓2
			String shopid = orderDto.getShopid();
			// "1" is used only for that exact shop id, and every other shop id gets "2".
			String site = shopid.equals("shop00671") ? "1" : "2";
			String id = orderDto.getShop_userid();
			String pw = orderDto.getShopPw();
			String authKey = orderDto.getAuthkey1();
			Map<String, String> cookies = shopCommonLogin.loginCookie(id, pw, shopid, true, authKey);
			// With the flag false these converted dates go straight into the form. The
			// delivery-completed pass parses the same output as yyyy-MM-dd.
			String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getStartDt(), false);
			String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getEndDt(), false);
			String url = "https://www.esmplus.com/Escrow/Order/NewOrderSearch";
			String referrer = "https://www.esmplus.com/Escrow/Order/NewOrder?menuCode=TDM105";

			Connection.Response rs = Jsoup.connect(url).cookies(cookies).referrer(referrer)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).data("page", "1")
					.data("limit", "500").data("siteGbn", site)
					.data("searchAccount", gethddSearchAccount(cookies) + "^" + id + "^" + site)
					.data("searchDateType", "ODD").data("searchSDT", startdate).data("searchEDT", enddate)
					.data("searchKey", "ON").data("searchKeyword", "").data("searchDistrType", "AL")
					.data("searchAllYn", "N").data("SortFeild", "PayDate").data("SortType", "Desc").data("start", "0")
					.data("searchTransPolicyType", "").execute();

			// The body must have a "data" array. If that key is missing, jsonArray is null and the
			// loop in getJsonManager fails inside its try, so the error comes back wrapped in that
			// method's message.
			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			List<ShopOrderMstDto> params = getJsonManager(jsonArray, orderDto, "100", cookies);
			// Rows that share the product number, buyer name and buyer phone are treated as one
			// combined shipment.
			Map<String, List<ShopOrderMstDto>> grouped = params.stream()
					.collect(Collectors.groupingBy(dto -> dto.getMall_product_id() + "_" + dto.getUser_name() + "_"
							+ dto.getUser_tel()));
			for (List<ShopOrderMstDto> group : grouped.values()) {
				// A single-row group keeps the fee and the method string that getJsonManager set.
				if (group.size() > 1) {
					// 합산배송 그룹 - 배송비 계산 후 모든 dto에 설정
					int deliveryFee = calculateDeliveryFee(group);
					for (ShopOrderMstDto dto : group) {
						dto.setDelv_cost(String.valueOf(deliveryFee));
						if (deliveryFee > 0)
							dto.setDelivery_method_str2("선불");
					}
				}
			}
			if (params != null)
				ret.addAll(params);

			return ret;
		} catch (Exception e) {
			throw e;
		}
	}

	// 그룹 내 가장 큰 배송비를 반환 (무료/숫자가 아닌 값은 0)
	private int calculateDeliveryFee(List<ShopOrderMstDto> group) {
		// Each row's fee is reduced to an int and the largest one wins. An empty group gives 0
		// through orElse.
		return group.stream().mapToInt(dto -> {
			// Removing commas lets "3,000" parse as 3000. Text such as "상세보기" that is still left
			// falls to the NumberFormatException branch and counts as 0.
			String cost = dto.getDelv_cost().replaceAll(",", "").trim();
			if ("무료".equals(cost)) {
				return 0;
			}
			try {
				return Integer.parseInt(cost);
			} catch (NumberFormatException e) {
				return 0;
			}
		}).max().orElse(0);
	}

	/**
	 * Shipping-preparation orders come from two searches, general and overseas. Both send the same
	 * form and referrer, use siteGbn "0" instead of the site code, and map rows with the same
	 * status code "100" as new orders.
	 */
	private List<ShopOrderMstDto> getConfirmOrder(final ShopOrderMstDto orderDto, List<ShopOrderMstDto> ret)
			throws Exception {
		String shopid = orderDto.getShopid();
		String site = shopid.equals("shop00671") ? "1" : "2";
		String id = orderDto.getShop_userid();
		String pw = orderDto.getShopPw();
		String authKey = orderDto.getAuthkey1();
		Map<String, String> cookies = shopCommonLogin.loginCookie(id, pw, shopid, true, authKey);
		String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getStartDt(), false);
		String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getEndDt(), false);
		// Fetched once here and reused in the referrer and in both search requests.
		String searchAcoount = gethddSearchAccount(cookies);

		StringBuilder referrerUrl = new StringBuilder();
		// The referrer repeats the search filters in its query string, including the caret-joined
		// account, the dates and searchKey=ON.
		referrerUrl.append("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery").append("?gbn=0")
				.append("&status=0").append("&type=").append("&searchAccount=").append(searchAcoount).append("^")
				.append(id).append("^").append(site).append("&searchDateType=ODD").append("&searchSDT=")
				.append(startdate).append("&searchEDT=").append(enddate).append("&searchKey=ON")
				.append("&searchKeyword=").append("&searchDeliveryType=").append("&searchOrderType=")
				.append("&searchPacking=false").append("&totalAccumulate=-").append("&listAllView=false")
				.append("&searchDistrType=AL").append("&searchTransPolicyType=");
		String refferer = referrerUrl.toString();

		// 일반배송 조회
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDeliverySearch")
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.data("excelInfo", "").data("limit", "500").data("page", "1")
				.data("searchAccount", searchAcoount + "^" + id + "^" + site).data("searchAllYn", "Y")
				.data("searchDateType", "ODD").data("searchDeliveryType", "").data("searchDistrType", "AL")
				.data("searchEDT", enddate).data("searchKey", "ON").data("searchKeyword", "")
				.data("searchOrderType", "").data("searchPaking", "false").data("searchSDT", startdate)
				.data("searchStatus", "0").data("searchTransPolicyType", "").data("siteGbn", "0")
				.data("SortFeild", "PayDate").data("SortType", "Desc").data("start", "0")
				.referrer(refferer).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true)
				.execute();

		// Result of the general delivery search. rs is then reused for the overseas search.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		JsonArray jsonArray = (JsonArray) jsonobject.get("data");

		// 해외배송 조회
		rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/OverseasDeliverySearch").cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.data("excelInfo", "").data("limit", "500").data("page", "1")
				.data("searchAccount", searchAcoount + "^" + id + "^" + site).data("searchAllYn", "Y")
				.data("searchDateType", "ODD").data("searchDeliveryType", "").data("searchDistrType", "AL")
				.data("searchEDT", enddate).data("searchKey", "ON").data("searchKeyword", "")
				.data("searchOrderType", "").data("searchPaking", "false").data("searchSDT", startdate)
				.data("searchStatus", "0").data("searchTransPolicyType", "").data("siteGbn", "0")
				.data("SortFeild", "PayDate").data("SortType", "Desc").data("start", "0")
				.referrer(refferer).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true)
				.execute();
		// Result of the overseas delivery search.
		JsonObject jsonobject1 = (JsonObject) jsonparser.parse(rs.body());
		JsonArray jsonArray1 = (JsonArray) jsonobject1.get("data");
		// Both arrays are mapped before anything is added to ret. A failure while mapping the
		// overseas rows therefore drops the general rows too.
		List<ShopOrderMstDto> params = getJsonManager(jsonArray, orderDto, "100", cookies);
		List<ShopOrderMstDto> params1 = getJsonManager(jsonArray1, orderDto, "100", cookies);

		if (params != null || params1 != null) {
			ret.addAll(params);
			ret.addAll(params1);
		}

		return ret;
	}

	/**
	 * Searches buy-decision orders by transfer date (TRD), newest transfer first, page 1 with a
	 * limit of 500. Rows are mapped with getJsonManager2 and status code "410".
	 */
	private List<ShopOrderMstDto> getDelvieryCompletedOrder(final ShopOrderMstDto orderDto, List<ShopOrderMstDto> ret)
			throws Exception {
		try {
			// site파라미터 옥션1 지마켓2
			String shopid = orderDto.getShopid();
			String site = shopid.equals("shop00671") ? "1" : "2";
			String id = orderDto.getShop_userid();
			String pw = orderDto.getShopPw();
			String authKey = orderDto.getAuthkey1();
			Map<String, String> cookies = shopCommonLogin.loginCookie(id, pw, shopid, true, authKey);
			String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getStartDt(), false);
			String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(orderDto.getEndDt(), false);

			// startdate와 enddate를 parse
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// Throws ParseException if the converted dates are not in yyyy-MM-dd form, which ends
			// the pass.
			Date sdate = formatter.parse(startdate);
			Date edate = formatter.parse(enddate);

			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();

			cal1.setTime(sdate);
			cal2.setTime(edate);
			// cal2 becomes enddate minus one year. A longer range is
			// cut to the last twelve months ending at enddate. A range of exactly one year is
			// kept, because the test below is strict. Only this pass is shortened; the other two
			// passes still use the original startdate.
			cal2.add(Calendar.YEAR, -1);

			if (cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
				// Shows the notice on the progress bar at value 0, then continues with the
				// shortened range instead of stopping.
				YDMAProgressBar.get().setValue("옥션/지마켓은 1년 이내의 주문 건만 가져올 수 있습니다. 수정된 날짜로 검색합니다.", 0);
				startdate = formatter.format(cal2.getTime());
			}

			// Only this request uses the startdate as adjusted above.
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/BuyDecisionSearch")
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.referrer("https://www.esmplus.com/Escrow/Delivery/BuyDecision?").method(Connection.Method.POST)
					.ignoreContentType(true).followRedirects(true).data("page", "1").data("limit", "500")
					.data("siteGbn", site).data("searchAccount", gethddSearchAccount(cookies) + "^" + id + "^" + site)
					.data("searchDateType", "TRD").data("searchSDT", startdate).data("searchEDT", enddate)
					.data("searchKey", "ON").data("searchKeyword", "").data("searchStatus", "").data("searchAllYn", "N")
					.data("SortFeild", "TransDate").data("SortType", "Desc").data("start", "0")
					.data("searchDistrType", "AL").data("searchGlobalShopType", "").data("searchOverseaDeliveryYn", "")
					.execute();

			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");

			List<ShopOrderMstDto> params = getJsonManager2(jsonArray, orderDto, "410", cookies);
			if (params != null)
				ret.addAll(params);
			return ret;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Maps each row of a new-order or shipping search into a DTO, calling isOrdered once per row.
	 * Any failure inside the loop is rethrown as one Exception that carries only the original
	 * message text, and no partial list is returned.
	 */
	private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray, final ShopOrderMstDto orderDto, String orderStatus,
			Map<String, String> cookies) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<>();

		try {
			for (JsonElement ele : jsonArray) {
				JsonObject object = ele.getAsJsonObject();

				// SiteOrderNo is required in every row. A missing key fails the whole batch, and
				// the same value serves as the duplicate key and as order_id.
				String orderId = object.get("SiteOrderNo").getAsString();
				if (!ShopOrderDao.get().isOrdered(orderId)) {
					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setCompno(orderDto.getCompno());
					dto.setShopid(orderDto.getShopid());
					dto.setShop_userid(orderDto.getShop_userid());
					dto.setAuthkey1(orderDto.getAuthkey1());

					// 기본값 설정
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat()); // 수집시간
					dto.setResult_code("1"); // 1 : 수집 대기
					dto.setOrder_status(orderStatus);
					dto.setWon_cost("0");
					dto.setBox_ea("0");
					dto.setMall_exp_cd("0");
					dto.setProduct_id("");
					dto.setDelivery_id(""); // 물류사 코드
					dto.setInvoice_no(""); // 운송장 번호
					dto.setUser_email("");
					dto.setReceive_email("");

					dto.setOrder_date(jsonElementNullStr(object.get("OrderDate"))); // 주문일시
					dto.setOrder_id(orderId); // 관리주문번호
					dto.setLabel(jsonElementNullStr(object.get("OrderNo"))); // 사이트주문번호

					dto.setUser_id(jsonElementNullStr(object.get("BuyerID"))); // 구매자 아이디
					dto.setUser_name(jsonElementNullStr(object.get("BuyerName"))); // 주문자명
					dto.setUser_tel(jsonElementNullStr(object.get("BuyerHt"))); // 주문자 전화
					dto.setUser_cel(jsonElementNullStr(object.get("BuyerCp"))); // 주문자 휴대전화

					dto.setReceive_name(jsonElementNullStr(object.get("RcverName"))); // 수취인명
					dto.setReceive_tel(jsonElementNullStr(object.get("RcverInfoHt"))); // 수취인 전화
					dto.setReceive_cel(jsonElementNullStr(object.get("RcverInfoCp"))); // 수취인 휴대전화

					dto.setReceive_zipcode(jsonElementNullStr(object.get("ZipCode"))); // 수취인 우편번호
					dto.setReceive_addr(setHtmlTagDelete(jsonElementNullStr(object.get("RcverInfoAd")))); // 수취인 주소

					dto.setMall_product_id(jsonElementNullStr(object.get("GoodsNo"))); // 쇼핑몰 상품번호
					dto.setCompayny_goods_cd(setHtmlTagDelete(jsonElementNullStr(object.get("SellerMngCode")))); // 셀러상품코드
					dto.setP_product_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName")))); // 쇼핑몰 상품명
					dto.setProduct_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName")))); // 분석용 상품명

					// Example: option "Red" and an empty add-on give a shop option value of "Red,"
					// and an analysis option of "Red".
					String selOption = setHtmlTagDelete(jsonElementNullStr(object.get("SelOption")));
					String addOption = setHtmlTagDelete(jsonElementNullStr(object.get("AddOption")));
					dto.setP_sku_value(selOption + "," + addOption); // 쇼핑몰 옵션명
					dto.setSku_value(selOption); // 분석용 옵션명

					dto.setCopy_idx(jsonElementNullStr(object.get("CartNo"))); // 상품별주문번호
					dto.setDelv_msg(setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryMemo")))); // 배송시 요구사항

					// Tags are stripped only to compare against the "상세보기" detail label. That
					// label triggers a separate page lookup in getDeliveryFee. In any other case
					// the raw DeliveryFee value is stored.
					String fee = setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryFee")));
					String deleveryfee = "";
					if (fee.equals("상세보기")) {
						deleveryfee = getDeliveryFee(orderDto.getShop_userid(), orderId, cookies);
					} else {
						deleveryfee = jsonElementNullStr(object.get("DeliveryFee"));
					}
					// && binds tighter than ||, so the test reads (type 선불 and fee "0") or fee
					// "무료". A 착불 row with fee "무료" is therefore labeled 무료, while a 착불 row with
					// fee "0" keeps 착불.
					if (jsonElementNullStr(object.get("DeliveryFeeType")).equals("선불") && deleveryfee.equals("0")
							|| deleveryfee.equals("무료")) {
						dto.setDelivery_method_str2("무료"); // 선불/착불/무료
					} else {
						dto.setDelivery_method_str2(jsonElementNullStr(object.get("DeliveryFeeType")));
					}

					dto.setDelv_cost(deleveryfee); // 배송비

					dto.setMall_won_cost(jsonElementNullStr(object.get("SttlExpectedAmnt"))); // 판매가격(결제금액) - 결제예정금액
					// Commas are removed from the unit price and the order amount but not from
					// mall_won_cost.
					dto.setSale_cost(jsonElementNullStr(object.get("SellPrice")).replace(",", "")); // 단가
					dto.setSale_cnt(jsonElementNullStr(object.get("OrderQty"))); // 수량
					dto.setTotal_cost(jsonElementNullStr(object.get("OrderAmnt")).replace(",", "")); // 판매금액(상품가) 상품금액
					// Example: order amount 15000 and buyer discount 1000 give 14000. This method
					// leaves the delivery fee out of pay_cost.
					int paycost = parseIntSafe(jsonElementNullStr(object.get("OrderAmnt")))
							- parseIntSafe(jsonElementNullStr(object.get("BuyerDCAmnt")));
					dto.setPay_cost(Integer.toString(paycost)); // 결제금액(총금액)

					dtolist.add(dto);
				}
			}
		} catch (Exception e) {
			throw new Exception("옥션/지마켓 주문 수집 중에 에러가 발생하였습니다. [" + e.getMessage() + "]");
		}

		return dtolist;
	}

	/**
	 * Maps buy-decision rows. has() checks accept alternate key names, and delivery company,
	 * invoice and courier name are filled when present. Zip code and address are always stored
	 * empty. Errors are wrapped the same way as in getJsonManager.
	 */
	private List<ShopOrderMstDto> getJsonManager2(JsonArray jsonArray, final ShopOrderMstDto orderDto,
			String orderStatus, Map<String, String> cookies) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<>();

		try {
			for (JsonElement ele : jsonArray) {
				JsonObject object = ele.getAsJsonObject();

				String orderId = object.get("SiteOrderNo").getAsString();
				if (!ShopOrderDao.get().isOrdered(orderId)) {

					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setCompno(orderDto.getCompno());
					dto.setShopid(orderDto.getShopid());
					dto.setShop_userid(orderDto.getShop_userid());
					dto.setAuthkey1(orderDto.getAuthkey1());

					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat()); // 수집시간
					dto.setOrder_status(orderStatus);
					dto.setResult_code("1"); // 1 : 수집 대기
					dto.setWon_cost("0");
					dto.setMall_exp_cd("0");
					dto.setBox_ea("0");
					dto.setUser_email("");
					dto.setReceive_email("");
					dto.setReceive_zipcode("");
					dto.setReceive_addr("");
					dto.setProduct_id("");

					dto.setOrder_id(orderId);
					dto.setLabel(jsonElementNullStr(object.get("OrderNo")));
					// 주문일자가 비어 있으면 결제일시를 저장
					dto.setOrder_date(jsonElementNullStr(object.get("OrderDate"))); // 주문일시
					if (dto.getOrder_date().equals(""))
						dto.setOrder_date(jsonElementNullStr(object.get("PayDate"))); // 주문일시

					// Falls back to the BuyerId spelling only when BuyerID is absent.
					String userId = "";
					if (object.has("BuyerID")) {
						userId = jsonElementNullStr(object.get("BuyerID"));
					} else {
						userId = jsonElementNullStr(object.get("BuyerId"));
					}
					dto.setUser_id(userId);

					dto.setUser_name(jsonElementNullStr(object.get("BuyerName"))); // 주문자명
					// The presence of BuyerHt decides the source of both phone numbers: either
					// both come from BuyerHt and BuyerCp, or both come from BuyerInfoHt and
					// BuyerInfoCp.
					if (object.has("BuyerHt")) {
						dto.setUser_tel(jsonElementNullStr(object.get("BuyerHt"))); // 주문자 전화
						dto.setUser_cel(jsonElementNullStr(object.get("BuyerCp"))); // 주문자 휴대전화
					} else {
						dto.setUser_tel(jsonElementNullStr(object.get("BuyerInfoHt"))); // 주문자 전화
						dto.setUser_cel(jsonElementNullStr(object.get("BuyerInfoCp"))); // 주문자 휴대전화
					}

					dto.setReceive_name(jsonElementNullStr(object.get("RcverName"))); // 수취인명
					dto.setReceive_tel(jsonElementNullStr(object.get("RcverInfoHt"))); // 수취인 전화
					dto.setReceive_cel(jsonElementNullStr(object.get("RcverInfoCp"))); // 수취인 휴대전화

					dto.setMall_product_id(jsonElementNullStr(object.get("GoodsNo"))); // 쇼핑몰 상품번호
					dto.setP_product_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName")))); // 상품명
					dto.setProduct_name(setHtmlTagDelete(jsonElementNullStr(object.get("GoodsName"))));

					dto.setCompayny_goods_cd(setHtmlTagDelete(jsonElementNullStr(object.get("SellerMngCode"))));

					String addOption = "";
					if (object.has("AddOption")) {
						addOption = setHtmlTagDelete(jsonElementNullStr(object.get("AddOption")));
					}

					String selOption = "";
					if (object.has("SelOption")) {
						selOption = setHtmlTagDelete(jsonElementNullStr(object.get("SelOption")));
					}
					dto.setP_sku_value(selOption + "," + addOption); // 쇼핑몰 옵션명
					dto.setSku_value(selOption); // 분석용 옵션명

					dto.setCopy_idx(jsonElementNullStr(object.get("CartNo"))); // 상품별주문번호
					dto.setDelv_msg(setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryMemo")))); // 배송시 요구사항

					// DeliveryCompCode is used only when DeliveryComp exists but is empty. If
					// DeliveryComp is absent, delivery_id is not set.
					if (object.has("DeliveryComp")) {
						String deliveryId = jsonElementNullStr(object.get("DeliveryComp"));
						if (deliveryId.equals("") && object.has("DeliveryCompCode")) {
							deliveryId = jsonElementNullStr(object.get("DeliveryCompCode"));
						}
						dto.setDelivery_id(deliveryId); // 물류사 코드
					}
					if (object.has("InvoiceNo")) {
						String invoiceNo = jsonElementNullStr(object.get("InvoiceNo"));
						// An invoice cell that holds an input element is stored as no invoice
						// number.
						if (invoiceNo.contains("<input type")) {
							invoiceNo = "";
						}
						dto.setInvoice_no(invoiceNo); // 운송장번호
					}
					if (object.has("DeliveryCompNm")) {
						dto.setDeliveryName(jsonElementNullStr(object.get("DeliveryCompNm"))); // 배송사명
					}
					// DomstDeliveryFee is read only when DeliveryFee is absent.
					String fee = "";
					if (object.has("DeliveryFee")) {
						fee = setHtmlTagDelete(jsonElementNullStr(object.get("DeliveryFee")));
					} else {
						fee = setHtmlTagDelete(jsonElementNullStr(object.get("DomstDeliveryFee")));
					}
					String deleveryfee = "";
					if (fee.equals("상세보기")) {
						deleveryfee = getDeliveryFee(orderDto.getShop_userid(), orderId, cookies);
					} else {
						deleveryfee = fee;
					}

					// Any other fee, including an empty string, is labeled 선불.
					if (deleveryfee.equals("0") || deleveryfee.equals("무료")) { // 선불/착불/무료
						dto.setDelivery_method_str2("무료");
					} else {
						dto.setDelivery_method_str2("선불");
					}

					String wonCost = "";
					// Read directly without jsonElementNullStr. A missing key leaves the value
					// empty.
					if (object.has("SttlExpectedAmnt")) {
						wonCost = object.get("SttlExpectedAmnt").getAsString(); // 판매가격(결제금액) - 결제예정금액
					}
					dto.setMall_won_cost(wonCost);

					dto.setSale_cost(jsonElementNullStr(object.get("SellPrice")).replace(",", "")); // 단가
					dto.setSale_cnt(jsonElementNullStr(object.get("OrderQty"))); // 수량
					dto.setDelv_cost(deleveryfee); // 배송비
					// OrderAmnt is read directly here, so a row without it fails the whole batch
					// through the wrapper.
					dto.setTotal_cost(object.get("OrderAmnt").getAsString().replace(",", "")); // 판매금액(상품가) 상품금액
					// The pay cost here is the order amount minus the buyer discount plus the
					// delivery fee. For example, 15000 - 0 + 3000 gives 18000.
					int paycost = parseIntSafe(jsonElementNullStr(object.get("OrderAmnt")))
							- parseIntSafe(jsonElementNullStr(object.get("BuyerDCAmnt")))
							+ YDMAStringUtil.convertToInt(deleveryfee);
					dto.setPay_cost(Integer.toString(paycost)); // 결제금액(총금액)

					dtolist.add(dto);
				}
			}
		} catch (Exception e) {
			throw new Exception("옥션/지마켓 주문 수집 중에 에러가 발생하였습니다. [" + e.getMessage() + "]");
		}

		return dtolist;
	}

	/**
	 * Resolves a fee that is shown only as a detail link. It posts the seller id, a menu code and
	 * the order number to the token endpoint, decodes the body and strips its quotes to get a URL.
	 * It then loads that page and returns the text of its third td cell.
	 */
	private String getDeliveryFee(String sellerID, String siteOrderNo, Map<String, String> cookies) throws Exception {

		String MenuCode = "TDP132";
		// %% in the format gives a literal %, so the referrer ends with Param=OrderNo%3D followed
		// by the order number.
		String refferUrl = String.format("https://www.esmplus.com/Home/SSO?id=%s&code=%s&Param=OrderNo%%3D%s", sellerID,
				MenuCode, siteOrderNo);

		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/SignIn/GetCoreAuthToken")
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")

				.data("SellerId", sellerID).data("MenuCode", MenuCode).data("Param", "OrderNo=" + siteOrderNo)
				.referrer(refferUrl).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true)
				.execute();

		// The body is URL-decoded as UTF-8, and the quote removal below strips any JSON string
		// quotes around it.
		String url = URLDecoder.decode(rs.body(), "UTF-8");

		url = url.replaceAll("\"", "");
		// Each lookup waits 1.5 seconds, so ten rows that need it add at least 15 seconds to a
		// pass.
		Thread.sleep(1500);
		Document doc = Jsoup.connect(url).cookies(cookies).followRedirects(true).ignoreContentType(true).get();

		// Picks the third td in document order. If the page has fewer than three, eq returns an
		// empty selection and the fee is "".
		Elements ele = doc.select("td").eq(2);
		return ele.text();
	}

	private String setHtmlTagDelete(String value) {
		// Removes opening, closing and self-closing tags whose names are letters only, with or
		// without attributes, and keeps the text between them. For example, "<b>Red</b><br/>"
		// becomes "Red". Tags whose names contain digits, such as h1, do not match and stay.
		return value.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}
}
