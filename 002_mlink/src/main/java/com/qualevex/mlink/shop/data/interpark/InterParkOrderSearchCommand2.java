/*
 * Reads order, cancel, return and exchange statuses from the seller API and marks matching entries
 * of the given order list. Completed takes login and date range from the first element of param,
 * logs in once, and passes the cookies to four paged queries run in a fixed order: all orders,
 * then cancel, return and exchange requests. Each query matches rows against every dto with
 * orderCheck, sets order_status and result_code on that same object, and appends it to the shared
 * dtolist. The list holds references, so a dto appended by an earlier query shows the status set
 * by the last query that matched it.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 *@description 인터파크 사이트 로그인시도후 해당 데이터를 json형태로 날라오는걸 파싱시도
 */
public class InterParkOrderSearchCommand2 extends IShopOrderInterParkCommand{

	/**
	 * Created eagerly and returned by getInstance; the private constructor leaves that as the only
	 * way in, so every caller shares this object and its jsonparser.
	 */
	private static IShopOrderCommand instance = new InterParkOrderSearchCommand2();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private InterParkOrderSearchCommand2() {
	}
	/**
	 * One parser is reused by all four queries and, since the instance is shared, by every caller.
	 */
	JsonParser jsonparser = new JsonParser();

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		// Results go here, in query order, and may hold the same dto more than once.
		List<ShopOrderMstDto> dtolist = new ArrayList<>();
		try {

			// param must be non-empty; an empty list makes get(0) throw, and the catch below turns
			// that into the generic error. Only element 0 supplies credentials, shop code and
			// dates.
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopcd = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1();
			// The converted dates are placed right before the T15:00/T14:59 suffixes of each query
			// URL, and the start date is first moved back one day.
			String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
			String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);

			// An empty anonymous subclass is made only to call loginCookie; the returned cookies
			// authenticate every request below.
			IShopCommonLogin i = new IShopCommonLogin() {
			};
			// The order of the four calls matters: a dto matched by a later query gets that
			// query's status.
			Map<String, String> cookies = i.loginCookie(id, pw, shopcd, true, authKey);

			// 전체주문 조회
			allOrderList(param, dtolist, startdt, enddt, cookies);
			// 취소 요청 조회
			cancleList(param, dtolist, startdt, enddt, cookies);
			// 반품 요청 조회
			returnList(param, dtolist, startdt, enddt, cookies);
			// 교환 요청 조회
			exChangeList(param, dtolist, startdt, enddt, cookies);

			return dtolist;

		} catch (Exception e) {
			// Any failure, whether login, HTTP error, missing JSON key or an empty param, ends up
			// here. The cause is dropped, and so is whatever dtolist had gathered.
			throw new Exception("바이즐 상태값 가져오는중 에러가 발생 했습니다. ");
		}

	}

	// 교환 요청 조회 API
	private void exChangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt,
			Map<String, String> cookies) throws Exception {
		// Page numbers start at 1 and grow until the size check at the end of the loop breaks out.
		for (int page = 1; ; page++) {
		// URL 생성
		StringBuilder urlBuilder = new StringBuilder();
		// %3A is an encoded colon. The window runs from 15:00 UTC on the day before startdt (00:00
		// of startdt at UTC+9) to 14:59 UTC on enddt. Pages of 50 rows are read in turn until a
		// page holds fewer than 50 rows.
		urlBuilder.append("https://seller.buyzle.co.kr/api/orders/exchange-request").append("?claimOrderStatus=")
				.append("&detailedSearchType=") // 주문번호(ORDER_NO), 주문상품 번호 (ORD_PRD_NO)
				.append("&detailedSearchValue=") // 검색어
				.append("&searchPeriodType=exchangeRequestDate") // 조회 기준
				.append("&startDate=").append(YDMATimeUtil.subtractDays(startdt, 1)).append("T15%3A00%3A00Z").append("&endDate=").append(enddt)
				.append("T14%3A59%3A00Z").append("&page=").append(page).append("&size=50");

		// Without ignoreHttpErrors, a non-2xx reply makes execute throw. ignoreContentType lets
		// the JSON body be read.
		Connection.Response rs = Jsoup.connect(urlBuilder.toString()).cookies(cookies).method(Connection.Method.GET)
				.timeout(20 * 1000).ignoreContentType(true).followRedirects(true).execute();

		// The body must have the shape {"data":{"orders":[...]}}. If "orders" is absent, jsonArray
		// is null and size() throws.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("orders");

		if (jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString(); // orderId
				String mallid = object.get("prdNm").getAsString(); // 상품명

				// A JSON null option becomes "", so it matches a dto whose p_sku_value is "". If
				// the key is missing entirely, get returns null and the call throws.
				String expid = object.get("optFnm").isJsonNull() ? "" : object.get("optFnm").getAsString(); // 옵션명 (없으면 빈값)

				String status = object.get("clmStatNm").getAsString(); // 교환구분(상태)

				// Only these two status texts are handled; rows in any other claim state are
				// skipped.
				if (status.equals("교환요청")) {
					for (ShopOrderMstDto dto : param) {
						// Each row is checked against every dto, so one row can mark several dtos,
						// and a dto matched by several rows is appended once per match.
						if (orderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("E01");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
					// 교환발송완료인 경우 가장 최신으로 업데이트
				} else if (status.equals("교환발송완료")) {
					for (ShopOrderMstDto dto : param) {
						if (orderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("E02");
							dto.setResult_code("1");

							// Both entries are kept. dto keeps its own order date, and the copy
							// takes the exchange delivery time, turning yyyy-MM-ddTHH:mm:ssZ (UTC)
							// into yyyy-MM-dd HH:mm:ss in Korean time.
							ShopOrderMstDto temp = dto.clone("E02");
							temp.setOrder_date(koreanTime(object.get("orderExchangeDeliveryDts").getAsString()));
							dtolist.add(dto);
							dtolist.add(temp);
						}
					}
				}
			}
		}
		// With 120 matching rows, pages 1 and 2 return 50 each and page 3 returns 20, so the loop
		// stops there. With exactly 100 rows, an empty page 3 is fetched before it stops.
		if (jsonArray.size() < 50) break;
		}
	}

	// 반품 요청 조회 API
	private void returnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt,
			Map<String, String> cookies) throws Exception {
		for (int page = 1; ; page++) {
		// URL 생성
		StringBuilder urlBuilder = new StringBuilder();
		// Same window and paging as the exchange query; only the endpoint, the period type and the
		// status texts differ.
		urlBuilder.append("https://seller.buyzle.co.kr/api/orders/return-request").append("?claimOrderStatus=") // 주문 구분 => 전체
				.append("&detailedSearchType=") // 주문번호(ORDER_NO), 주문상품 번호 (ORD_PRD_NO)
				.append("&detailedSearchValue=") // 검색어
				.append("&searchPeriodType=returnRequestDate") // 조회 기준
				.append("&startDate=").append(YDMATimeUtil.subtractDays(startdt, 1)).append("T15%3A00%3A00Z").append("&endDate=").append(enddt)
				.append("T14%3A59%3A00Z").append("&page=").append(page).append("&size=50");

		Connection.Response rs = Jsoup.connect(urlBuilder.toString()).cookies(cookies).method(Connection.Method.GET)
				.timeout(20 * 1000).ignoreContentType(true).followRedirects(true).execute();

		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("orders");

		if (jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString(); // orderId
				String mallid = object.get("prdNm").getAsString(); // 상품명

				String expid = object.get("optFnm").isJsonNull() ? "" : object.get("optFnm").getAsString(); // 옵션명 (없으면 빈값)

				String status = object.get("clmStatNm").getAsString(); // 반품구분(상태)

				// A return request gives R01. A completed return gives R02 on dto and on a dated
				// copy.
				if (status.equals("반품요청")) {
					for (ShopOrderMstDto dto : param) {
						if (orderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("R01");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
					// 반품입고완료인 경우 가장 최신으로 업데이트
				} else if (status.equals("반품입고완료")) {
					for (ShopOrderMstDto dto : param) {
						if (orderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("R02");
							dto.setResult_code("1");
							// The copy takes the return receive time, converted the same way.
							ShopOrderMstDto temp = dto.clone("R02");
							temp.setOrder_date(koreanTime(object.get("orderReturnReceiveDts").getAsString()));
							dtolist.add(dto);
							dtolist.add(temp);
						}
					}

				}
			}
		}
		if (jsonArray.size() < 50) break;
		}

	}

	// 취소 요청 조회 API
	private void cancleList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt,
			Map<String, String> cookies) throws Exception {

		for (int page = 1; ; page++) {
		// URL 생성
		StringBuilder urlBuilder = new StringBuilder();
		// Same window and paging as the other claim queries. A cancel request maps to C01 and a
		// completed cancel to C02.
		urlBuilder.append("https://seller.buyzle.co.kr/api/orders/cancel-request").append("?claimOrderStatus=") // 주문 구분 => 전체
				.append("&detailedSearchType=") // 주문번호(ORDER_NO), 주문상품 번호 (ORD_PRD_NO)
				.append("&detailedSearchValue=") // 검색어
				.append("&searchPeriodType=cancelRequestDate") // 조회 기준
				.append("&startDate=").append(YDMATimeUtil.subtractDays(startdt, 1)).append("T15%3A00%3A00Z").append("&endDate=").append(enddt)
				.append("T14%3A59%3A00Z").append("&page=").append(page).append("&size=50");

		Connection.Response rs = Jsoup.connect(urlBuilder.toString()).cookies(cookies).method(Connection.Method.GET)
				.timeout(20 * 1000).ignoreContentType(true).followRedirects(true).execute();

		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("orders");

		if (jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString(); // orderId
				String mallid = object.get("prdNm").getAsString(); // 상품명

				String expid = object.get("optFnm").isJsonNull() ? "" :  object.get("optFnm").getAsString(); // 옵션명 (없으면 빈값)

				String status = object.get("clmStatNm").getAsString(); // 취소구분(상태)

				if (status.equals("취소요청")) {
					for (ShopOrderMstDto dto : param) {
						if (orderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("C01");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
					// 취소완료인 경우 가장 최신으로 업데이트
				} else if (status.equals("취소완료")) {
					for (ShopOrderMstDto dto : param) {
						if (orderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("C02");
							dto.setResult_code("1");

							// The copy takes the cancel completion time, converted the same way.
							ShopOrderMstDto temp = dto.clone("C02");
							temp.setOrder_date(koreanTime(object.get("orderCancelComplateDts").getAsString()));

							dtolist.add(dto);
							dtolist.add(temp);
						}
					}
				}
			}

		}
		if (jsonArray.size() < 50) break;
		}

	}

	// 전체 주문 조회 API
	private void allOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String startdt, String enddt,
			Map<String, String> cookies) throws Exception {

		for (int page = 1; ; page++) {
		// URL 생성
		StringBuilder urlBuilder = new StringBuilder();
		// Unlike the claim queries, this one asks for all order statuses with adminMallYn=N. It
		// reads the "totalOrders" array and takes the order number from "ordclmNo".
		urlBuilder.append("https://seller.buyzle.co.kr/api/orders/total").append("?orderStatus=all")
				.append("&detailedSearchType=") // 주문번호(ORDER_NO), 주문상품 번호 (ORD_PRD_NO)
				.append("&detailedSearchValue=") // 검색어
				.append("&claimYn=") // 일단 전체조회로 조사
				.append("&searchPeriodType=orderDate") // 조회 기준
				.append("&startDate=").append(YDMATimeUtil.subtractDays(startdt, 1)).append("T15%3A00%3A00Z").append("&endDate=").append(enddt)
				.append("T14%3A59%3A00Z").append("&adminMallYn=N").append("&page=").append(page).append("&size=50");

		Connection.Response rs = Jsoup.connect(urlBuilder.toString()).cookies(cookies).method(Connection.Method.GET)
				.timeout(20 * 1000).ignoreContentType(true).followRedirects(true).execute();
		
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		
		jsonobject = jsonobject.get("data").getAsJsonObject();
		JsonArray jsonArray = (JsonArray) jsonobject.get("totalOrders");

		if (jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("ordclmNo").getAsString(); // orderId
				String mallid = object.get("prdNm").getAsString(); // 상품명

				String expid = object.get("optFnm").isJsonNull() ? "" : object.get("optFnm").getAsString(); // 옵션명 (없으면 빈값)

				// The row's status is read only after a dto matches, so rows with no matching dto
				// are never inspected.
				for (ShopOrderMstDto dto : param) {
					if (!orderCheck(dto, orderid, mallid, expid)) {
						continue;
					}

					// 주문상태가 발송완료일 경우
					String ordStatus = object.get("ordclmPrdStatus").getAsString(); // 주문상태

					// These are substring checks, tested in this order. A status containing 발송완료
					// gives 403; otherwise 배송완료 or 구매확정 gives 410. Any other status leaves the dto
					// untouched and does not append it.
					if (ordStatus.contains("발송완료")) {
						dto.setOrder_status("403");
						dto.setResult_code("1");
						dtolist.add(dto);
					} else if (ordStatus.contains("배송완료") || ordStatus.contains("구매확정")) {
						dto.setOrder_status("410"); 

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}
		}
		if (jsonArray.size() < 50) break;
		}
	}

	/**
	 * All three fields must be equal exactly, with case and spacing as they stand. A null order
	 * id, product name or sku on the dto throws NullPointerException.
	 */
	private boolean orderCheck(ShopOrderMstDto dto, String orderid, String mallid, String expid) {

		if (dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid)
				&& dto.getP_sku_value().equals(expid)) {
			return true;
		}
		return false;

	}

	/** A mall time yyyy-MM-ddTHH:mm:ssZ (UTC) as yyyy-MM-dd HH:mm:ss in Korean time. */
	private static String koreanTime(String utc) {
		// For example, 15:30:00Z becomes 00:30:00 on the next calendar day, because Asia/Seoul is
		// UTC+9 with no daylight saving. Input that is not ISO zoned text throws
		// DateTimeParseException.
		return ZonedDateTime.parse(utc).withZoneSameInstant(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
}
