/*
 * Fetches shipping and claim states for a batch of orders from the ESM seller site and marks the
 * matching input orders. Completed logs in once with the first order's account and converts its
 * date range. It then runs four searches in a fixed order (delivery, cancel, return, exchange),
 * each posting one form per search type with the same cookies. Each returned row is matched
 * against every input order by order id, product id and an exp code of "0". A match sets status
 * fields on the input object itself and appends it to the output list, sometimes followed by a
 * cloned companion entry.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Singleton: the constructor is private, and callers reach the one eagerly created instance
 * through getInstance.
 */
public class AuctionOrderSearchCommand extends IShopOrderAuctionCommand {

	private static IShopOrderCommand instance = new AuctionOrderSearchCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private AuctionOrderSearchCommand() {

	}
	/**
	 * Shared by every call on the single instance; each search parses its response body with it.
	 */
	JsonParser jsonparser = new JsonParser();

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		try {
			ShopOrderMstDto dto = param.get(0);
			String shopcd = dto.getShopid();
			// One fixed shop code selects business type "1" and site "A1"; any other code gives
			// "2" and "G1". shopcd must be non-null or equals throws.
			String biztype 	= shopcd.equals("shop00671") ? "1" : "2";
			String site1 	= shopcd.equals("shop00671") ? "A1" : "G1";
			String id 		= dto.getShop_userid();
			String pw 		= dto.getShopPw();
			String shopid 	= dto.getShopid();
			String authKey 	= dto.getAuthkey1();

			// An empty anonymous subclass is enough here, because loginCookie is called on the
			// implementation IShopCommonLogin itself provides.
			IShopCommonLogin is = new IShopCommonLogin() {};

			// The cookies from this single login are reused by all four searches.
			Map<String,String> cookies = is.loginCookie(id, pw, shopid, true, authKey);

			// Both dates go through the same conversion, so every search receives start and end in
			// one format.
			String startdate 	= YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
			String enddate 		= YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);

			// Order matters: a later search can overwrite order_status on an object an earlier
			// search already added. Because list holds references, the earlier entry then shows
			// the new status too, and one object can appear in list several times.
			searchDeliveryOrder(param, list, biztype, site1, startdate, enddate, cookies);
			searchCancelOrder(param, list, biztype, site1, startdate, enddate, cookies);
			searchReturnOrder(param, list, site1, startdate, enddate, cookies);
			searchExchangeOrder(param, list, site1, startdate, enddate, cookies);

			return list;
		}

		catch (Exception e) {
			// Any exception from login, date conversion, a request or JSON parsing ends here and
			// is rethrown as one Exception with this fixed message.
			throw new Exception ("옥션/지마켓 상태값 가져오는중 에러가 발생 했습니다. ");
		}
	}

	/**
	 * Posts exchange searches in insertion order ER, EP, EH. EP rows produce the E02 branch with a
	 * clone; ER and EH rows set E01 and result code "1".
	 */
	private void searchExchangeOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String site1, String startdate, String enddate, Map<String, String> cookies)
			throws Exception {

		Connection.Response rs2 = null;
		// key: ESM search type, value: order status to apply
		Map<String,String> map_parmeters = new LinkedHashMap<String,String>();
		map_parmeters.put("ER", "E01");
		map_parmeters.put("EP", "E02");
		map_parmeters.put("EH", "E01");
		// Starts empty, so the first request sends no status.
		String searchStatus = "";

		String id = param.get(0).getShop_userid();

		for(String key_param : map_parmeters.keySet()) {

			// Only page 1 with at most 500 rows is requested; no further pages are fetched.
			rs2 = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/ExchangeManagementSearch")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.data("claimCount", "-")
					.data("excelInfo","")
					.data("limit", "500")
					.data("orderByType","")
					.data("page", "1")
					.data("searchAccount", site1 + "^" + id)
					.data("searchAllYn", "N")
					.data("searchDateType", "ODD")
					.data("searchDistrType", "AL")
					.data("searchEDT", enddate)
					.data("searchKey", "ON")
					.data("searchKeyword", "")
					.data("searchSDT", startdate)
					.data("searchStatus", searchStatus) // 이전 파라미터 key가 preKey 다음 파라미터 key가 key인 경우 preKey이 들어가도록
					.data("searchType", key_param)
					.data("siteGbn", "1")
					.data("SortFeild", "PayDate")
					.data("SortType", "Desc")
					.data("start", "0")
					.data("tabGbn", "1")
					.referrer("https://www.esmplus.com/Escrow/Claim/ExchangeRequestManagement?menuCode=TDM123")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			// Assigned after the request, so each search sends the previous key: ER goes with "",
			// EP with "ER", EH with "EP".
			searchStatus = key_param;

			// A body that is not a JSON object holding a "data" array fails here with a parse or
			// cast exception, which Completed turns into its generic error.
			JsonObject jsonobject = (JsonObject)jsonparser.parse(rs2.body());
			JsonArray jsonArray = (JsonArray)jsonobject.get("data");

			if(map_parmeters.get(key_param).equals("E02")){
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";

					// Every input order is checked, so one row can mark several equal entries in
					// param.
					for (ShopOrderMstDto dto : param) {
						if (isOrderCheck(dto, orderid, mallid, expid)) {
							// order_status ends as "403" because the next setter replaces this
							// value; E02 is carried only by the clone added after dto.
							dto.setOrder_status("E02");
							dto.setOrder_status("403");
							ShopOrderMstDto temp = dto.clone("E02");
							list.add(dto);
							list.add(temp);
						}
					}
				}
			}

			else {
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject)jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";

					for(ShopOrderMstDto dto : param) {
						if(isOrderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("E01");
							dto.setResult_code("1");
							list.add(dto);
						}
					}
				}
			}
		}

	}

	/**
	 * Posts four return searches, RR, RP, RH and RF, always with searchStatus "RR". RF rows give
	 * R02 plus a clone. The other three give R01, with the cleaned claim reason stored as the
	 * delivery message.
	 */
	private void searchReturnOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String site1, String startdate, String enddate, Map<String, String> cookies)
			throws Exception {

		Connection.Response rs2=null;
		Map<String,String> map_parmeters = new LinkedHashMap<String,String>();
		map_parmeters.put("RR", "R01");
		map_parmeters.put("RP", "R01");
		map_parmeters.put("RH", "R01");
		map_parmeters.put("RF", "R02");


		String id = param.get(0).getShop_userid();

		for(String key_param : map_parmeters.keySet()) {
			rs2 = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/ReturnManagementSearch")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.data("page", "1")
					.data("limit", "500")
					.data("siteGbn","1")
					.data("searchAccount", site1 + "^" + id)
					.data("searchDateType", "ODD")
					.data("searchSDT", startdate)
					.data("searchEDT", enddate)
					.data("searchType", key_param)
					.data("searchKey", "ON")
					.data("searchKeyword", "")
					.data("orderByType", "")
					.data("excelInfo", "")
					.data("searchStatus", "RR")
					.data("searchAllYn", "N")
					.data("tabGbn", "1")
					.data("SortFeild", "PayDate")
					.data("SortType", "Desc")
					.data("start", "0")
					.data("searchDistrType", "AL")
					.data("searchRewardStatus", "NN")
					.data("searchFastRefundYn", "")
					.referrer("https://www.esmplus.com/Escrow/Claim/ReturnRequestManagement?menuCode=TDM118")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();


			JsonObject jsonobject = (JsonObject)jsonparser.parse(rs2.body());
			JsonArray jsonArray = (JsonArray)jsonobject.get("data");

			if(map_parmeters.get(key_param).equals("R02")) {
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";

					for (ShopOrderMstDto dto : param) {
						if (isOrderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("R02");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("R02");
							// The clone carries the claim processing date as its order date; dto
							// keeps its own order date.
							temp.setOrder_date(object.get("ClaimProcDate").getAsString());
							list.add(dto);
							list.add(temp);
						}
					}
				}
			}
			else{
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject)jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";

					for(ShopOrderMstDto dto : param) {
						if(isOrderCheck(dto, orderid, mallid, expid)) {
							// ClaimDetailReason must be a JSON string, since getAsString and the
							// tag removal both fail on null. Tags are stripped before the text is
							// stored.
							dto.setDelv_msg(setHtmlTagDelete(object.get("ClaimDetailReason").getAsString()));
							dto.setOrder_status("R01");
							dto.setResult_code("1");
							list.add(dto);
						}
					}
				}
			}
		}

	}

	/**
	 * Posts three cancel searches, CR, CI and CC, with searchStatus equal to the search type. CC
	 * gives C02 plus a clone dated by ClaimProcDate; CR and CI give C01 with the cleaned reason.
	 * searchAccount here also appends biztype after the user id.
	 */
	private void searchCancelOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String biztype, String site1, String startdate, String enddate, Map<String, String> cookies) throws Exception {

		Connection.Response rs2=null;
		Map<String,String> map_parmeters = new LinkedHashMap<String,String>();
		map_parmeters.put("CR", "C01");
		map_parmeters.put("CI", "C01");
		map_parmeters.put("CC", "C02");

		for(String key_param : map_parmeters.keySet()) {
			rs2 = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/CancelManagementSearch")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.data("page", "")
					.data("limit", "500")
					.data("siteGbn","1")
					.data("searchAccount", site1 + "^" + param.get(0).getShop_userid() + "^" + biztype)
					.data("searchDateType", "ODD")
					.data("searchSDT", startdate)
					.data("searchEDT", enddate)
					.data("searchType", key_param)
					.data("searchKey", "ON")
					.data("searchKeyword", "")
					.data("orderByType", "")
					.data("excelInfo", "")
					.data("searchStatus", key_param)
					.data("searchAllYn", "N")
					.data("tabGbn", "1")
					.data("SortFeild", "PayDate")
					.data("SortType", "Desc")
					.data("start", "0")
					.data("searchTransPolicyType", "AL")
					.referrer("https://www.esmplus.com/Escrow/Claim/CancelRequestManagement?menuCode=TDM115")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			JsonObject jsonobject = (JsonObject)jsonparser.parse(rs2.body());
			JsonArray jsonArray = (JsonArray)jsonobject.get("data");

			if(map_parmeters.get(key_param).equals("C02")) {
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";

					for (ShopOrderMstDto dto : param) {
						if (isOrderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("C02");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("C02");
							temp.setOrder_date(object.get("ClaimProcDate").getAsString());
							list.add(dto);
							list.add(temp);
						}
					}
				}
			}
			else {
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject)jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";

					for(ShopOrderMstDto dto : param) {
						if(isOrderCheck(dto, orderid, mallid, expid)) {
							dto.setDelv_msg(setHtmlTagDelete(object.get("ClaimDetailReason").getAsString()));
							dto.setOrder_status("C01");
							dto.setResult_code("1");
							list.add(dto);
						}
					}
				}
			}
		}

	}

	/**
	 * Searches type 1040 and then 1050. A 1040 row sets 403; an exchange redelivery takes its
	 * invoice from ReInvoiceNo and adds an E02 clone ahead of dto. Other 1040 rows take InvoiceNo
	 * and DeliveryComp. A 1050 row sets 410.
	 */
	private void searchDeliveryOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String biztype, String site1, String startdate, String enddate, Map<String, String> cookies)
			throws Exception {

		Connection.Response rs = null;
		Map<String,String> map_parmeters = new LinkedHashMap<String,String>();
		map_parmeters.put("1040", "403");
		map_parmeters.put("1050", "410");
		String id = param.get(0).getShop_userid();

		for(String key_param : map_parmeters.keySet()) {

			rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GetSendingSearch")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.data("page", "1")
					.data("limit", "500")
					.data("siteGbn","1")
					.data("searchAccount", site1 + "^" + id + "^" + biztype)
					.data("searchDateType", "ODD")
					.data("searchSDT", startdate)
					.data("searchEDT", enddate)
					.data("searchType", key_param)
					.data("searchKey", "ON")
					.data("searchKeyword", "")
					.data("excelInfo", "undefined")
					.data("searchStatus", key_param)
					.data("searchAllYn", "N")
					.data("SortFeild", "PayDate")
					.data("SortType", "Desc")
					.data("start", "0")
					.data("searchDistrType", "AL")
					.referrer("https://www.esmplus.com/Escrow/Delivery/Sending?menuCode=TDM111")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			// The branch follows the mapped status, so 1040 goes here and 1050 to the else part.
			if(map_parmeters.get(key_param).equals("403")) {
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";
					// RedeliveryStatus must be a JSON string for getAsString to succeed.
					String exchange = object.get("RedeliveryStatus").getAsString();

					for(ShopOrderMstDto dto : param) {

						// The label check depends only on the row, though it runs once per input
						// order.
						if (exchange.equals("교환")) {

							if (isOrderCheck(dto, orderid, mallid, expid)) {
								dto.setOrder_status("403");
								dto.setInvoice_no(object.get("ReInvoiceNo").getAsString());

								dto.setResult_code("1");

								ShopOrderMstDto temp = dto.clone("E02");
								// A JSON null ClaimDate falls back to the current time in the YD
								// format; a missing key instead makes get return null and the call
								// throws.
								temp.setOrder_date(object.get("ClaimDate").isJsonNull() ? YDMATimeUtil.getCurrentTimeByYDFormat() : object.get("ClaimDate").getAsString());
								list.add(temp);
								// Here the clone is added before dto, the reverse of the order
								// used by the claim searches.
								list.add(dto);
							}
						}
						else {
							if (isOrderCheck(dto, orderid, mallid, expid)) {
								dto.setOrder_status("403");
								dto.setInvoice_no(object.get("InvoiceNo").getAsString());
								dto.setDelivery_id(object.get("DeliveryComp").getAsString());
								dto.setResult_code("1");
								list.add(dto);
							}
						}
					}
				}
			}

			else {
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);

					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";

					for(ShopOrderMstDto dto : param) {
						if(isOrderCheck(dto, orderid, mallid, expid)) {
							dto.setOrder_status("410");
							dto.setResult_code("1");
							list.add(dto);
						}
					}
				}
			}
		}

	}

	/**
	 * Removes simple tags, for example "a<br/>b" becomes "ab" and "<font color=red>x</font>"
	 * becomes "x". Tag names must be letters only, so "<h1>" stays, and entities such as "&nbsp;"
	 * are kept.
	 */
	private String setHtmlTagDelete(String value){
		// value must be non-null, since replaceAll is called on it.
		return value.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}

	/**
	 * All three getters must return non-null, because equals is called on them; the comparison is
	 * exact. Every caller passes "0" as expid, so only orders whose mall_exp_cd is "0" ever match.
	 */
	private boolean isOrderCheck(ShopOrderMstDto dto, String orderid, String mallid, String expid) {
		if(dto.getOrder_id().equals(orderid) &&
				dto.getMall_product_id().equals(mallid) &&
				dto.getMall_exp_cd().equals(expid)) {

			return true;
		}
		else return false;
	}
}
