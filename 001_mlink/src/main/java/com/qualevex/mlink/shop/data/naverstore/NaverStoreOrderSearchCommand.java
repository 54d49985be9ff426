/*
 * Synchronizes order statuses for a batch of ShopOrderMstDto rows against the seller's store.
 * Completed logs in with the first row's credentials and then picks a path from that row's vendor
 * id. One path calls the commerce REST API day by day with an access token. The other reads the
 * seller center's GraphQL endpoint with the login cookies. Both paths query cancel, return,
 * exchange and delivery lists, match each returned element to input rows by order id, product id
 * and product order id, set a status code and result code "1", and append the row to one result
 * list that every helper shares. Finished claims also add a cloned row, and two Excel helpers
 * apply the same status codes from a spreadsheet.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.Yd.data.excel.MyExcelManager;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NaverStoreOrderSearchCommand extends IShopOrderNaverStoreCommand{
	/**
	 * Eagerly created shared instance handed out by getInstance. The class keeps no instance
	 * fields, so every call works only on its parameters and local variables.
	 */
	private static IShopOrderCommand instance = new NaverStoreOrderSearchCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	/**
	 * Private so that callers go through getInstance and always receive the single static
	 * instance.
	 */
	private NaverStoreOrderSearchCommand() {}

	/**
	 * Adds nothing to the inherited search. It forwards the URL and the two date strings unchanged
	 * and returns whatever count the parent produces.
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		
		return super.Search(URL, startdt, enddt);
	}
	@SuppressWarnings("rawtypes")
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();

		// Empty anonymous implementation, created only so that loginCookie can be called on it;
		// nothing else of the interface is used here.
		IShopCommonLogin is = new IShopCommonLogin() {
		};
		
		Map<String, String> cookies = new HashMap<String, String>();
		// Splits the API key field on commas. Arrays.asList never returns null, and a value
		// without a comma yields a one-element list, which selects the five-argument login below.
		// A value such as "a,b" yields two elements and passes both as the extra arguments.
		List<String> list = Arrays.asList(param.get(0).getApikey().split(","));
		
		try {
			// Login runs before the vendor branch, so a failed login aborts the API path too, even
			// though only the scraping helpers read the cookies. With more than two
			// comma-separated parts, only the first two are passed.
			if(list != null && list.size() > 1) {				
				cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(),true,param.get(0).getAuthkey1(),list.get(0),list.get(1));
			}else {
				cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(),true,param.get(0).getAuthkey1());
			}
				
			// Converted forms of the row's start and end dates. Only the cookie-based helpers
			// receive them; the API path parses the raw fields again below.
			String start = YDMATimeUtil.getTime(param.get(0).getStartDt());
			String end = YDMATimeUtil.getTime(param.get(0).getEndDt());
			
			// Any vendor id other than "N" takes the REST API path and returns early. "N" falls
			// through to the seller center GraphQL scraping below.
			if (! param.get(0).getVendorId().equals("N")) {

				NaverStoreGenerateSignature naverStroeGenerateSignature = new NaverStoreGenerateSignature();

				// Keeps the first eight characters, which the yyyyMMdd formatter below expects.
				// Shorter date fields throw here, and the catch reports them as the generic sync
				// error.
				String startdt = param.get(0).getStartDt().substring(0,8);
				String enddt = param.get(0).getEndDt().substring(0,8);
				
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				Date sdate = formatter.parse(startdt);
				Date edate = formatter.parse(enddt);
				
				// Inclusive day count. A start day and an end day two days later give 2 ×
				// 86,400,000 ms / 86,400,000 = 2, plus 1 = 3 loop passes. Math.abs means an end
				// before the start still yields a positive count, and the loop still walks forward
				// from the start.
				long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
				
				// Calendar used only to step the current day forward by one after each pass of the
				// loop.
				Calendar cal1 = Calendar.getInstance();
				cal1.setTime(sdate);
				
		        // Credentials for the API token come from the first row's EDITAUTHKEY1 and
		        // EDITAPIKEY fields, not from the login fields used above.
		        String clientId = param.get(0).getEDITAUTHKEY1();
		        String clientSecret = param.get(0).getEDITAPIKEY();
		        
		        // One timestamp is taken and the same value is passed to both the signing call and
		        // the token request that follows.
		        Long timestamp = System.currentTimeMillis();
		        
		        String secretSign = naverStroeGenerateSignature.generateSignature(clientId, clientSecret, timestamp);
				// The token is fetched once and reused for every day and every request in the
				// loop. It is sent as the raw Authorization header value by each API helper.
				String accessToken = naverStroeGenerateSignature.accessToken(secretSign, clientId, timestamp, "client_credentials", "SELF");
				
				// Each day runs four helpers in a fixed order, each sleeping 450 ms before every
				// status request. The cancel, return and exchange helpers make two requests and
				// the delivery helper makes one, so a day costs at least 7 × 450 = 3150 ms before
				// any network time. A seven-day range therefore waits about 22 seconds in sleeps
				// alone.
				for (int i = 0; i < (int)range; i++) {
					orderCancelApi(param, ret, accessToken, sdate);
					orderReturnListApi(param, ret, accessToken, sdate);
					orderExChangeApi(param, ret, accessToken, sdate);
					delvCompletedApi(param, ret, accessToken, sdate);

					// Advances one day and then round-trips through the formatter, so sdate is
					// always midnight of the next day in the default time zone.
					cal1.add(Calendar.DATE, 1);
					startdt = formatter.format(cal1.getTime());
					sdate = formatter.parse(startdt);
				}

				// The API path never reaches the cookie-based helpers below; whatever the four API
				// helpers collected is the whole result.
				return ret;
			}
			
			// Scraping order is cancel, return, exchange, delivered, then purchase decision. Rows
			// are added by reference, so when a row matches several lists, the last status set
			// wins for every entry of that row already in ret. Cloned claim rows are separate
			// objects and keep their own status.
			orderCancel(param, ret, cookies, start, end);
			orderReturnList(param, ret, cookies, start, end);
			orderExChange(param, ret, cookies, start, end);
			delvCompleted(param, ret, cookies, start, end);
			delvCompleted2(param, ret, cookies, start, end);
			
		}catch(Exception e) {
			// The original exception is not attached as a cause, so callers only see this fixed
			// message.
			throw new Exception("네이버 동기화 중 에러가 발생 했습니다. ");
		}
			
		return ret;
	}
	
	/**
	 * Marks rows as delivered (410) when they appear in the seller center's delivered summary
	 * list. The method first scrapes the merchant number from the delivery page, then posts a
	 * GraphQL query built by getDeliveryCompltedOrderStringParam and matches each element against
	 * param.
	 */
	@SuppressWarnings("rawtypes")
	private void delvCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies, String start,
			String end) throws Exception {
		// GET of the delivery page with the login cookies and a desktop browser user agent. Its
		// HTML carries the merchant number inside an inline script.
		Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36").
				referrer("https://sell.smartstore.naver.com/").method(Method.GET).ignoreContentType(true)
				.followRedirects(true).execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		// Picks any script element whose text contains "merchantNo" and keeps the text from that
		// key onward. With no such script the result is null.
		String dataStr = data.stream().filter(p -> {
			if (p.toString().contains("merchantNo")) {
				return true;
			}
			return false;
		}).map(p -> {
			String str;
			str = p.toString().substring(p.toString().indexOf("merchantNo"));
			return str;
		}).findAny().orElseGet(() -> null);
		// Cuts up to the first comma, drops escaped quotes and takes the part after the colon. For
		// example, merchantNo\":\"123\",... becomes merchantNo\":\"123\", then merchantNo:123, and
		// finally "123".
		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];
		
		// Only the merchant number shapes this request; the query asks for the first page of at
		// most 100 delivered elements.
		String DeliveryComplted = getDeliveryCompltedOrderStringParam(merchantNo, start, end);
				    
			// ignoreHttpErrors means an error status still yields a body. The parse below then
			// fails if that body is not the expected JSON object, and Completed reports it as the
			// generic error.
			rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")
				.header("Host","sell.smartstore.naver.com")
				.header("Content-Type", "application/json")
				.cookies(cookies)
				.requestBody(DeliveryComplted)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
		String body = rs.body();

		// The response is expected to be a JSON object; the cast throws ClassCastException for
		// anything else.
		JsonParser parser = new JsonParser();
		JsonObject jsonobject = (JsonObject) parser.parse(body);

		// The key deliveryStatusListMp is the alias declared in the query text of
		// getDeliveryCompltedOrderStringParam. Renaming either one without the other makes this
		// lookup return null.
		JsonObject obj1 = (JsonObject) jsonobject.get("data");
		JsonObject obj2 = (JsonObject) obj1.get("deliveryStatusListMp");
		JsonArray jsonArray = (JsonArray) obj2.get("elements");

		// An empty elements array leaves ret untouched.
		if (jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {

				JsonObject object = (JsonObject) jsonArray.get(i);

				String orderid = object.get("orderNo").getAsString();
				String mallid = object.get("productNo").getAsString();
				String expid = object.get("productOrderNo").getAsString();

				// Every element is compared against every input row, so the cost is elements ×
				// rows. Each row that matches is added, even if it was already added for another
				// element.
				for (ShopOrderMstDto dto : param) {
					// A row matches when its order id equals orderNo, its product order code
					// equals productOrderNo, and the text after the last comma of its mall product
					// id equals productNo. For example, "A,B,555" compares "555". A value with no
					// comma is compared whole, because lastIndexOf returns -1 and substring(0)
					// keeps it all.
					if (dto.getOrder_id().equals(orderid) 
							&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
							&& dto.getMall_exp_cd().equals(expid)) {

						// Delivered rows get result code "1" and status 410, the same code the
						// purchase decision list and the API delivery helper use.
						dto.setResult_code("1");
						dto.setOrder_status("410");
						
						// The same object as in param is added, so later helpers that match this
						// row overwrite the status seen through this entry too.
						ret.add(dto);
					}
				}

			}
		}
	}
	/**
	 * Same flow as delvCompleted, but it reads the purchase decision list, which is filtered by
	 * the start and end dates. Matches also become status 410.
	 */
	@SuppressWarnings("rawtypes")
	private void delvCompleted2(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies, String start,
			String end) throws Exception {
		Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36").
				referrer("https://sell.smartstore.naver.com/").method(Method.GET).ignoreContentType(true)
				.followRedirects(true).execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> {
			if (p.toString().contains("merchantNo")) {
				return true;
			}
			return false;
		}).map(p -> {
			String str;
			str = p.toString().substring(p.toString().indexOf("merchantNo"));
			return str;
		}).findAny().orElseGet(() -> null);
		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];
		
		// Unlike the other GraphQL builders, this one passes start and end as the date range, with
		// a purchase-decision-completed range type and newest first.
		String PurchaseDecision = getPurchaseDecisionOrderStringParam(merchantNo, start, end);
				    
			rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")
				.header("Host","sell.smartstore.naver.com")
				.header("Content-Type", "application/json")
				.cookies(cookies)
				.requestBody(PurchaseDecision)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
		String body = rs.body();

		JsonParser parser = new JsonParser();
		JsonObject jsonobject = (JsonObject) parser.parse(body);

		JsonObject obj1 = (JsonObject) jsonobject.get("data");
		// purchaseDecisionList is the alias declared in getPurchaseDecisionOrderStringParam's
		// query, and the two names must stay in step.
		JsonObject obj2 = (JsonObject) obj1.get("purchaseDecisionList");
		JsonArray jsonArray = (JsonArray) obj2.get("elements");

		if (jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {

				JsonObject object = (JsonObject) jsonArray.get(i);

				String orderid = object.get("orderNo").getAsString();
				String mallid = object.get("productNo").getAsString();
				String expid = object.get("productOrderNo").getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) 
							&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
							&& dto.getMall_exp_cd().equals(expid)) {

						// Purchase decision matches share status 410 with delivered matches, so a
						// row found in both lists keeps 410 either way.
						dto.setResult_code("1");
						dto.setOrder_status("410");
						
						ret.add(dto);
					}
				}

			}
		}
	}
	
	/**
	 * Collects cancel claims from the seller center. It queries the cancel list once per summary
	 * type returned by getStatusCancel(0) and getStatusCancel(1), maps each element's claimStatus
	 * to C01 or C02, and for C02 also emits a clone dated at claim admission.
	 */
	@SuppressWarnings("rawtypes")
	private void orderCancel(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies, String start, String end) throws Exception {
		// Fetches the delivery page only to recover the merchant number; this request uses an
		// older browser user agent string than the two delivery helpers above.
		Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
				referrer("https://sell.smartstore.naver.com/").method(Method.GET).ignoreContentType(true)
				.followRedirects(true).execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> {
			if (p.toString().contains("merchantNo")) {
				return true;
			}
			return false;
		}).map(p -> {
			String str;
			str = p.toString().substring(p.toString().indexOf("merchantNo"));
			return str;
		}).findAny().orElseGet(() -> null);
		// Same extraction as delvCompleted: the text after the colon, up to the first comma, with
		// escaped quotes removed.
		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];

		// Two passes, because getStatusCancel(int) returns values only for 0 and 1. Each pass
		// sends its own query and can add the same row again.
		for (int k = 0; k < 2; k++) {
			String status = getStatusCancel(k);

			// The summary type chosen above becomes the query's summaryInfoType variable. Only
			// page 1 of up to 100 elements is requested.
			String strParam = getCancelOrderStringParam(merchantNo, status);
		    
			rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")
				.header("Host","sell.smartstore.naver.com")
				.header("Content-Type", "application/json")
				.cookies(cookies)
				.requestBody(strParam)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
			String body = rs.body();
	
			JsonParser parser = new JsonParser();
			JsonObject jsonobject = (JsonObject) parser.parse(body);
	
			JsonObject obj1 = (JsonObject) jsonobject.get("data");
			// cancelListMp matches the alias in getCancelOrderStringParam's query.
			JsonObject obj2 = (JsonObject) obj1.get("cancelListMp");
			JsonArray jsonArray = (JsonArray) obj2.get("elements");
	
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
	
					JsonObject object = (JsonObject) jsonArray.get(i);
	
					String orderid = object.get("orderNo").getAsString();
					String mallid = object.get("productNo").getAsString();
					String expid = object.get("productOrderNo").getAsString();

					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderid) 
								&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
									&& dto.getMall_exp_cd().equals(expid)) {

							// An unrecognized claimStatus maps to the empty string, so the row is
							// still added with result "1" but with an empty status and no clone.
							dto.setOrder_status(getStatusCancel(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");	
							
							// A finished cancel yields two rows: a clone created with "C02" and
							// dated from the claim, followed by the original row.
							if (dto.getOrder_status().equals("C02")) {
								ShopOrderMstDto temp = dto.clone("C02");
								try {
									// If the admission time is missing or cannot be converted, the
									// stack trace is printed and the clone keeps whatever order
									// date clone gave it. The clone is still added.
									String orddt = YDMATimeUtil.getDate(object.get("claimRequestAdmissionDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {
									e.printStackTrace();
								}							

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
	 * Collects return claims in four passes over the return list. It maps claimStatus to R01 or
	 * R02 and clones finished returns with the refund time as their date.
	 */
	@SuppressWarnings("rawtypes")
	private void orderReturnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies, String start, String end) throws Exception {
		Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
				referrer("https://sell.smartstore.naver.com/").method(Method.GET).ignoreContentType(true)
				.followRedirects(true).execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> {
			if (p.toString().contains("merchantNo")) {
				return true;
			}
			return false;
		}).map(p -> {
			String str;
			str = p.toString().substring(p.toString().indexOf("merchantNo"));
			return str;
		}).findAny().orElseGet(() -> null);
		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];

		// Four passes, one per value of getStatusReturn(0..3). Every pass uses the same merchant
		// number and cookies.
		for (int k = 0; k < 4; k++) {
			String status = getStatusReturn(k);

			String strParam = getReturnOrderStringParam(merchantNo, status);
		    
			// Unlike the cancel query, this request adds browser-style fetch headers, Origin,
			// Accept and a return-claim referrer on top of the cookies and user agent.
			rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")
				.header("Host","sell.smartstore.naver.com")
				.header("Sec-Fetch-Site","same-origin")
				.header("Sec-Fetch-Mode", "cors")
				.header("Sec-Fetch-Dest", "empty")
				.header("Origin", "https://sell.smartstore.naver.com")
				.header("Connection", "keep-alive")
				.header("Content-Type", "application/json")
				.header("Accept", "application/json")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.requestBody(strParam)
				.referrer("https://sell.smartstore.naver.com/o/v3/iframe/claim/return")
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
			String body = rs.body();
	
			JsonParser parser = new JsonParser();
			JsonObject jsonobject = (JsonObject) parser.parse(body);
	
			JsonObject obj1 = (JsonObject) jsonobject.get("data");
			// returnList is the alias declared in getReturnOrderStringParam's query.
			JsonObject obj2 = (JsonObject) obj1.get("returnList");
			JsonArray jsonArray = (JsonArray) obj2.get("elements");
	
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
	
					JsonObject object = (JsonObject) jsonArray.get(i);
	
					String orderid = object.get("orderNo").getAsString();
					String mallid = object.get("productNo").getAsString();
					String expid = object.get("productOrderNo").getAsString();
					
					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderid) 
								&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
									&& dto.getMall_exp_cd().equals(expid)) {
							
							// Statuses from the claim list map through getStatusReturn(String).
							// Only RETURN_DONE becomes R02; the four other listed statuses become
							// R01, and anything else becomes an empty status.
							dto.setOrder_status(getStatusReturn(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							
							// For R02 the clone is added before the original, and its order date
							// comes from refundDateTime through the shared time utility.
							if (dto.getOrder_status().equals("R02")) {
								ShopOrderMstDto temp = dto.clone("R02");
								try {
									String orddt = YDMATimeUtil.getDate(object.get("refundDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {
									e.printStackTrace();
								}							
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
	 * Maps a cancel claimStatus from a response to an internal code. The request, in-progress and
	 * reject states all become C01, done becomes C02, and any other value, including an unlisted
	 * state, becomes "".
	 */
	private String getStatusCancel (String claimStatus) {
		String value = "";
		
		switch (claimStatus) {
			case "CANCEL_REQUEST":
				value = "C01";
				break;
			case "CANCELING":
				value = "C01";
				break;
			case "CANCEL_REJECT":
				value = "C01";
				break;
			case "CANCEL_DONE":
				value = "C02";
				break;
		}

		return value;
	}
	/**
	 * Supplies the summary type for each pass of the cancel query loop: 0 gives the request type,
	 * 1 the done type, and any other index gives "".
	 */
	private String getStatusCancel (int k) {
		String value = "";
		
		switch (k) {
			case 0:
				value = "CANCEL_REQUEST";
				break;
			case 1:
				value = "CANCEL_DONE";
				break;
			default:
				break;
		}

		return value;
	}
	/**
	 * Maps a return claimStatus to an internal code. Request, collecting, collect-done and reject
	 * all become R01, RETURN_DONE becomes R02, and other values become "".
	 */
	private String getStatusReturn (String claimStatus) {
		String value = "";
		
		switch (claimStatus) {
			case "RETURN_REQUEST":
				value = "R01";
				break;
			case "COLLECTING":
				value = "R01";
				break;
			case "COLLECT_DONE":
				value = "R01";
				break;
			case "RETURN_REJECT":
				value = "R01";
				break;
			case "RETURN_DONE":
				value = "R02";
				break;
			default:
				break;
		}

		return value;
	}
	/**
	 * Supplies the summaryInfoType for the four return query passes, indexed 0 to 3; other indexes
	 * give "".
	 */
	private String getStatusReturn (int k) {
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
			default:
				break;
		}

		return value;
	}
	/**
	 * Collects exchange claims in four passes using getStatus(int) for the summary type. A
	 * finished exchange leaves the original row at status 403 and adds a clone created with "E02"
	 * dated at redelivery.
	 */
	@SuppressWarnings("rawtypes")
	private void orderExChange(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,
			String start, String end) throws Exception {

		Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
				referrer("https://sell.smartstore.naver.com/").method(Method.GET).ignoreContentType(true)
				.followRedirects(true).execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> {
			if (p.toString().contains("merchantNo")) {
				return true;
			}
			return false;
		}).map(p -> {
			String str;
			str = p.toString().substring(p.toString().indexOf("merchantNo"));
			return str;
		}).findAny().orElseGet(() -> null);

		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];

		// Four passes, matching the four cases of getStatus(int).
		for (int k = 0; k < 4; k++) {
			String status = getStatus(k);

			String strParam = getExchangeOrderStringParam(merchantNo, status);
		    
			rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")
				.header("Host","sell.smartstore.naver.com")
				.header("Sec-Fetch-Site","same-origin")
				.header("Sec-Fetch-Mode", "cors")
				.header("Sec-Fetch-Dest", "empty")
				.header("Origin", "https://sell.smartstore.naver.com")
				.header("Connection", "keep-alive")
				.header("Content-Type", "application/json")
				.header("Host", "sell.smartstore.naver.com")
				.header("Accept", "application/json")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.requestBody(strParam)
				.referrer("https://sell.smartstore.naver.com/o/v3/iframe/claim/exchange")
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
			String body = rs.body();
	
			JsonParser parser = new JsonParser();
			JsonObject jsonobject = (JsonObject) parser.parse(body);
	
			JsonObject obj1 = (JsonObject) jsonobject.get("data");
			// exchangeList is the alias declared in getExchangeOrderStringParam's query.
			JsonObject obj2 = (JsonObject) obj1.get("exchangeList");
			JsonArray jsonArray = (JsonArray) obj2.get("elements");
	
	
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
	
					JsonObject object = (JsonObject) jsonArray.get(i);
	
					String orderid = object.get("orderNo").getAsString();
					String mallid = object.get("productNo").getAsString();
					String expid = object.get("productOrderNo").getAsString();
	
					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderid) 
								&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
									&& dto.getMall_exp_cd().equals(expid)) {

							// Request, collecting, collect-done and reject become E01;
							// redelivering and done both become E02; anything else becomes "".
							dto.setOrder_status(getStatusexChange(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							
							// For E02 the original row is reported as 403 while the clone is
							// created with "E02". A finished exchange therefore produces one row
							// of each.
							if (dto.getOrder_status().equals("E02")) {
								dto.setOrder_status("403");
								dto.setResult_code("1");

								ShopOrderMstDto temp = dto.clone("E02");
								try {
									// The clone's order date is taken from the redelivery
									// operation time. A failure there only prints a stack trace
									// and still adds the clone.
									String orddt = YDMATimeUtil.getDate(object.get("redeliveryOperationDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {
									e.printStackTrace();
								}							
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
	 * Reads every order in a paid-date range from the seller center delivery list and maps each
	 * match through getStatus(String, String). Completed does not call it.
	 */
	@SuppressWarnings("rawtypes")
	private void orderAllList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,
			String start, String end) throws IOException {

		Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/iframe/n/sale/delivery").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
				referrer("https://sell.smartstore.naver.com/").method(Method.GET).ignoreContentType(true)
				.followRedirects(true).execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		// Assumes the merchant data sits in the sixth script element of the delivery iframe page.
		// Its first child node is taken as the raw script text.
		String user = data.get(5).childNodes().get(0).toString();
		JsonParser jsonparser = new JsonParser();
		// Keeps the text from the first "{" to the last "}" inclusive and parses it as JSON.
		// Anything outside that span, such as an assignment prefix, is discarded.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(user.substring(user.indexOf("{"), user.lastIndexOf("}") + 1));
		// Builds the GraphQL body by hand: up to 500 elements, newest order first, all order
		// statuses, and start and end as the paid date range. The query uses \\n in Java source,
		// which puts an escaped newline into the JSON string value.
		String json = new StringBuilder()
				.append("{\"operationName\":\"smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery\",")
				.append("\"variables\":{")
				.append("\"merchantNo\":\"").append(jsonobject.get("merchantNo").getAsString()).append("\",")
				.append("\"serviceType\":\"MP\",")
				.append("\"paging_page\":1,")
				.append("\"paging_size\":500,")
				.append("\"sort_type\":\"RECENTLY_ORDER_YMDT\",")
				.append("\"sort_direction\":\"DESC\",")
				.append("\"orderStatus\":\"ALL\",")
				.append("\"rangeType\":\"PAY_COMPLETED\",")
				.append("\"dateRange_from\":\"").append(start).append("\","	)
				.append("\"dateRange_to\":\"").append(end).append("\",")
				.append("\"detailedOrderStatus\":\"ALL\"").append("},")
				.append("\"query\": \"query smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery($dateRange_from: String, $dateRange_to: String, $delayDispatchGuideTreatStateType: DelayDispatchGuideTreatStateType, $deliveryDirectionClass: DeliveryDirectionClassType, $deliveryMethodType: DeliveryMethodType, $deliveryNo: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $detailedOrderStatus: DetailedSearchOrderStatusType, $deviceClassType: DeviceClassType, $merchantNo: String!, $orderStatus: SearchOrderStatusType, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $serviceType: ServiceType!, $sort_direction: SortDirectionType, $sort_type: SortType) {"
				+ "\\n  deliveryList: smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery(dateRange_from: $dateRange_from, dateRange_to: $dateRange_to, delayDispatchGuideTreatStateType: $delayDispatchGuideTreatStateType, deliveryDirectionClass: $deliveryDirectionClass, deliveryMethodType: $deliveryMethodType, deliveryNo: $deliveryNo, detailSearch_keyword: $detailSearch_keyword, detailSearch_type: $detailSearch_type, detailedOrderStatus: $detailedOrderStatus, deviceClassType: $deviceClassType, merchantNo: $merchantNo, orderStatus: $orderStatus, paging_page: $paging_page, paging_size: $paging_size, rangeType: $rangeType, serviceType: $serviceType, sort_direction: $sort_direction, sort_type: $sort_type) {"
				+ "\\n    elements {"
				+ "\\n      ...deliveryElementField"
				+ "\\n      __typename"
				+ "\\n    }"
				+ "\\n    pagination {"
				+ "\\n      ...paginationField"
				+ "\\n      __typename"
				+ "\\n    }"
				+ "\\n    __typename"
				+ "\\n  }"
				+ "\\n}"
				+ "\\n"
				+ "\\nfragment deliveryElementField on DeliveryMp {"
				+ "\\n  returnCareTarget"
				+ "\\n  branchId"
				+ "\\n  merchantChannelNo"
				+ "\\n  deliveryFeeClass"
				+ "\\n  deliveryInvoiceNo"
				+ "\\n  orderQuantity"
				+ "\\n  productName"
				+ "\\n  payDateTime"
				+ "\\n  deliveryDateTime"
				+ "\\n  deliveryFeeRatingClass"
				+ "\\n  productOrderMemo"
				+ "\\n  orderMemberId"
				+ "\\n  remoteAreaCostChargeAmt"
				+ "\\n  salesCommissionPrepay"
				+ "\\n  payLocationType"
				+ "\\n  totalDiscountAmt"
				+ "\\n  orderNo"
				+ "\\n  payMeansClass"
				+ "\\n  productClass"
				+ "\\n  commissionClassType"
				+ "\\n  oneYearOrderAmt"
				+ "\\n  saleChannelType"
				+ "\\n  oneYearOrderCount"
				+ "\\n  receiverAddress"
				+ "\\n  deliveryCompanyName"
				+ "\\n  sellerProductManagementCode"
				+ "\\n  grade"
				+ "\\n  sellingInterlockCommissionClassType"
				+ "\\n  sellingInterlockCommissionInflowPath"
				+ "\\n  orderMemberTelNo"
				+ "\\n  deliveryFeeAmt"
				+ "\\n  claimNo"
				+ "\\n  deliveryMethod"
				+ "\\n  deliveryMethodPay"
				+ "\\n  biztalkAccountId"
				+ "\\n  giftName"
				+ "\\n  receiverTelNo2"
				+ "\\n  productPayAmt"
				+ "\\n  receiverTelNo1"
				+ "\\n  sixMonthOrderAmt"
				+ "\\n  orderStatus"
				+ "\\n  productUnitPrice"
				+ "\\n  waybillPrintDateTime"
				+ "\\n  threeMonthOrderCount"
				+ "\\n  orderMemberName"
				+ "\\n  productOrderNo"
				+ "\\n  deliveryCompanyCode"
				+ "\\n  productOptionContents"
				+ "\\n  dispatchDueDateTime"
				+ "\\n  knowledgeShoppingCommissionAmt"
				+ "\\n  productOptionAmt"
				+ "\\n  productNo"
				+ "\\n  individualCustomUniqueCode"
				+ "\\n  orderDateTime"
				+ "\\n  placingOrderDateTime"
				+ "\\n  inflowPath"
				+ "\\n  receiverName"
				+ "\\n  settlementExpectAmt"
				+ "\\n  deliveryNo"
				+ "\\n  threeMonthOrderAmt"
				+ "\\n  sellerDiscountAmt"
				+ "\\n  deliveryFeeDiscountAmt"
				+ "\\n  dispatchDateTime"
				+ "\\n  sixMonthOrderCount"
				+ "\\n  receiverZipCode"
				+ "\\n  payCommissionAmt"
				+ "\\n  takingGoodsPlaceAddress"
				+ "\\n  syncDateTime"
				+ "\\n  productOrderStatus"
				+ "\\n  sellerInternalCode2"
				+ "\\n  sellerOptionManagementCode"
				+ "\\n  sellerInternalCode1"
				+ "\\n  deliveryBundleGroupSeq"
				+ "\\n  productUrl"
				+ "\\n  subscriptionRound"
				+ "\\n  subscriptionPeriodCount"
				+ "\\n  fulfillmentCompanyName"
				+ "\\n  __typename"
				+ "\\n}"
				+ "\\n"
				+ "\\nfragment paginationField on Pagination {"
				+ "\\n  size"
				+ "\\n  totalElements"
				+ "\\n  page"
				+ "\\n  totalPages"
				+ "\\n  __typename"
				+ "\\n}\\n\""
				+ "}")
				.toString();
		
		// Posts the hand-built body with browser-style headers. As in the other helpers, HTTP
		// errors are not thrown and the body is parsed regardless.
		rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")
				.header("Host","sell.smartstore.naver.com")
				.header("Sec-Fetch-Site","same-origin")
				.header("Sec-Fetch-Mode", "cors")
				.header("Sec-Fetch-Dest", "empty")
				.header("Origin", "https://sell.smartstore.naver.com")
				.header("Connection", "keep-alive")
				.header("Content-Type", "application/json")
				.header("Host", "sell.smartstore.naver.com")
				.header("Accept", "application/json")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.requestBody(json)
				.referrer("https://sell.smartstore.naver.com/o/v3/iframe/n/sale/delivery")
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
		String body = rs.body();

		jsonparser = new JsonParser();
		jsonobject = (JsonObject) jsonparser.parse(body);

		JsonObject obj1 = (JsonObject) jsonobject.get("data");
		// deliveryList is the alias at the start of the query text above.
		JsonObject obj2 = (JsonObject) obj1.get("deliveryList");
		JsonArray jsonArray = (JsonArray) obj2.get("elements");

		if (jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {

				JsonObject object = (JsonObject) jsonArray.get(i);

				String orderid = object.get("orderNo").getAsString();
				String mallid = object.get("productNo").getAsString();
				String expid = object.get("productOrderNo").getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) 
							&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
									&& dto.getMall_exp_cd().equals(expid)) {

						// productOrderStatus can be JSON null in the response, so it goes through
						// jsonElementNullStr and becomes an empty string instead of failing in
						// getAsString.
						dto.setOrder_status(getStatus(object.get("orderStatus").getAsString(), jsonElementNullStr(object.get("productOrderStatus"))));
						dto.setResult_code("1");
						
						ret.add(dto);
					}
				}

			}
		}
	}
	/**
	 * Turns a JSON null into an empty string and returns any other element as its string value.
	 */
	@Override
	public String jsonElementNullStr(JsonElement val) {
		if (val.isJsonNull()) {
			return "";
		}
		return val.getAsString();
	}

	
	/**
	 * Summary types for the four exchange query passes, indexed 0 to 3; other indexes give "".
	 */
	private String getStatus (int i) {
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
			default:
				break;
		}

		return value;
	}
	
	/**
	 * Both redelivering and done count as E02, so an exchange still being redelivered is already
	 * treated as finished.
	 */
	private String getStatusexChange (String claimStatus) {
		String value = "";

		switch (claimStatus) {
			case "EXCHANGE_REQUEST":
				value = "E01";
				break;
			case "COLLECTING":
				value = "E01";
				break;
			case "COLLECT_DONE":
				value = "E01";
				break;
			case "EXCHANGE_REJECT":
				value = "E01";
				break;
			case "EXCHANGE_REDELIVERING":
				value = "E02";
				break;
			case "EXCHANGE_DONE":
				value = "E02";
				break;
			default:
				break;
		}

		return value;
	}
	
	/**
	 * Waiting for dispatch becomes 100, delivering becomes 403 and delivered becomes 410. Any
	 * other orderStatus returns "", and the second argument does not affect the result.
	 */
	private String getStatus (String orderStatus, String productOrderStatus) {
		String value = "";

		switch (orderStatus) {
			case "WAITING_DISPATCH":		//발주확인
				value = "100";
				break;
			case "DELIVERING":
				value  = "403";
				break;
			case "DELIVERED":
				value  = "410";
				break;
			default:
				break;
		}

		return value;
	}

	/**
	 * Sets one fixed status on every row found in a spreadsheet. Column 1 of each row is matched
	 * against order ids in param, and each match gets the given status and result "1".
	 */
	public List<ShopOrderMstDto> getExcellFileManager(String path, List<ShopOrderMstDto> param, String orderStatus)
			throws Exception {

		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();

		try {
			MyExcelManager myExcelManager = null;
			// The factory picks the manager for the file at path. loadData must run before
			// getSheetContents can return rows.
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			List<List<String>> sheetContents = null;
			myExcelManager.loadData();
			sheetContents = myExcelManager.getSheetContents(0, 1);
			for (List<String> list : sheetContents) {
				// findAny returns one row with that order id even if param holds several rows with
				// it. Rows with a null order id are skipped by the filter.
				ShopOrderMstDto dto = param.stream().filter(p -> {
					if (p.getOrder_id() != null && p.getOrder_id().equals(list.get(1))) {
						return true;
					}
					return false;
				}).findAny().orElse(null);

				// Spreadsheet lines whose order id is not in param are ignored rather than treated
				// as errors.
				if (dto == null) {
					continue;
				}

				// If two spreadsheet lines share an order id, the same row is added twice, both
				// times with the same status.
				dto.setOrder_status(orderStatus);
				dto.setResult_code("1");
				dtolist.add(dto);

			}

			return dtolist;

		} catch (Exception e) {
			// Any failure, including a spreadsheet row with fewer than two columns, is replaced by
			// this fixed message without its cause.
			throw new Exception("네이버 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}

	}
	
	/**
	 * Like getExcellFileManager, but each row's status is read from the sheet and translated into
	 * the same codes the network helpers use.
	 */
	public List<ShopOrderMstDto> getExcellFileManager2(String path, List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();

		try {
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			List<List<String>> sheetContents = null;
			myExcelManager.loadData();
			sheetContents = myExcelManager.getSheetContents(0, 1);
			for (List<String> list : sheetContents) {
				ShopOrderMstDto dto = param.stream().filter(p -> {
					if (p.getOrder_id() != null && p.getOrder_id().equals(list.get(1))) {
						return true;
					}
					return false;
				}).findAny().orElse(null);

				if (dto == null) {
					continue;
				}

				// Prefers column 4 and falls back to column 3 when column 4 is empty. Each sheet
				// row must therefore have at least five columns, or get throws and the generic
				// error results.
				String status = (list.get(4).equals("") ? list.get(3) : list.get(4));
				
				// Ten Korean status labels map to internal codes. The two new-order labels both
				// give 100, shipping gives 403, purchase confirmed gives 410, and the exchange,
				// return and cancel request/complete pairs give E01/E02, R01/R02 and C01/C02.
				switch (status) {
					case "발주확인" :
						dto.setOrder_status("100");
						break;
					case "신규주문" :
						dto.setOrder_status("100");
						break;
					case "배송중" :
						dto.setOrder_status("403");
						break;
					case "구매확정" :
						dto.setOrder_status("410");
						break;
					case "교환요청" :
						dto.setOrder_status("E01");
						break;
					case "교환완료" :
						dto.setOrder_status("E02");
						break;
					case "반품요청" :
						dto.setOrder_status("R01");
						break;
					case "반품완료" :
						dto.setOrder_status("R02");
						break;
					case "취소요청" :
						dto.setOrder_status("C01");
						break;
					case "취소완료" :
						dto.setOrder_status("C02");
						break;
				}
				// A label outside the switch leaves the row's previous status untouched, yet the
				// row is still marked with result "1" and returned.
				dto.setResult_code("1");
				dtolist.add(dto);

			}

			return dtolist;

		} catch (Exception e) {
			throw new Exception("네이버 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}

	}

	/**
	 * Jackson model for the summary-type GraphQL requests. operationName, variables and query
	 * serialize under those names.
	 */
	private class SyncOrder {
	    @JsonProperty("operationName")
	    private String operationName;
	    @JsonProperty("variables")
	    private Variables variables;
	    @JsonProperty("query")
	    private String query;

	    /**
	     * Creates the nested Variables eagerly so that the builders can assign variables.* fields
	     * straight away.
	     */
	    public SyncOrder() {
	        this.variables = new Variables();
	    }

	    /**
	     * Inner non-static class serialized as the variables object. Fields left unset serialize
	     * as JSON null for strings and 0 for ints under default ObjectMapper settings.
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
	 * Jackson model for the date-ranged purchase decision query. It has the same three top-level
	 * keys as SyncOrder, but its variables hold a date range and sort settings instead of a
	 * summary type.
	 */
	private class DeliveryCompleted {
	    @JsonProperty("operationName")
	    private String operationName;
	    @JsonProperty("variables")
	    private Variables variables;
	    @JsonProperty("query")
	    private String query;

	    public DeliveryCompleted() {
	        this.variables = new Variables();
	    }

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
	 * Finds cancel claims through the commerce API. It lists product orders whose claim was
	 * requested or completed since sdate, keeps the CANCEL ones, fetches their details in one
	 * query, and updates matching rows like orderCancel does.
	 */
	private void orderCancelApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws IOException, CloneNotSupportedException {
        // A new client is built on every call, so no connection pool is shared between days or
        // helpers.
        OkHttpClient client = new OkHttpClient();

        // Formats sdate to milliseconds in the JVM's default time zone, and the literal "Z" is
        // appended in the URL.
        String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
        
        ArrayList<String> orderId = new ArrayList<String>();
        // One status listing request per change type. Ids from both responses go into the same
        // list, so a product order appearing in both is queried twice.
        String[] status = new String[] {"CLAIM_REQUESTED", "CLAIM_COMPLETED"};
        JsonArray elements = new JsonArray();
        
        try {
			for (int j = 0; j < 2; j++) {
				// The URL is built by concatenation; the formatted date and type contain no
				// characters that need encoding here.
				Request request = new Request.Builder()
						.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?" + "lastChangedFrom=" + format5.format(sdate) + "Z" + "&lastChangedType=" + status[j])
						.get()
						.addHeader("Authorization", accessToken)
						.build();
				// 연속 호출 사이 대기
				Thread.sleep(450);

				Call call = client.newCall(request);
				// The whole body is read into a string before parsing. Any exception from here
				// down to the loop's end is caught below.
				String body = call.execute().body().string();

				// Prints the raw listing response through the shared string utility before it is
				// parsed.
				YDMAStringUtil.Print(body);

				JsonParser parser = new JsonParser();
				JsonElement jsonElement = parser.parse(body);

				JsonObject object = jsonElement.getAsJsonObject();

				// A response without data adds nothing for this change type, and the loop moves on
				// to the next one.
				if (object.get("data") != null) {
					JsonObject jsonObject = object.get("data").getAsJsonObject();

					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();

					for (JsonElement data : datas) {
						JsonObject jsonObject2 = data.getAsJsonObject();

						// Only CANCEL claims are kept here; the return and exchange helpers repeat
						// the same listing and keep their own claim types.
						if (jsonObject2.get("claimType").getAsString().equals("CANCEL")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}
				}
			}
        } catch (Exception e) {
            // A failure in either listing request is only printed. Ids gathered before the failure
            // are still queried below.
            e.printStackTrace();
        }


        // When no ids were found, elements stays the empty array created above and the method
        // returns without changes.
        if (orderId.size() != 0) {
			MediaType mediaType2 = MediaType.parse("application/json");
	        // ArrayList.toString supplies the brackets and separators, so ids 11 and 12 produce
	        // {"productOrderIds":[11, 12]}.
	        RequestBody body2 = RequestBody.create(mediaType2, "{\"productOrderIds\":" + orderId + "}");
	        
	        Request request2 = new Request.Builder()
	          .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
	          .post(body2)
	          .addHeader("Authorization", accessToken)
	          .addHeader("content-type", "application/json")
	          .build();

	        Call call2 = client.newCall(request2);
			String bodys = call2.execute().body().string();
			
			JsonParser parser2 = new JsonParser();
	        JsonObject object2 = (JsonObject) parser2.parse(bodys);
	        // Unlike the listing requests, this query is outside the try, so its failures
	        // propagate to Completed and abort the whole sync.
	        elements = object2.get("data").getAsJsonArray();
		}
        
        if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {

				JsonObject object = (JsonObject) elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				// Every element is expected to carry order, productOrder and cancel objects; ids
				// come from order.orderId, productOrder.productId and productOrder.productOrderId.
				JsonObject cancel = object.get("cancel").getAsJsonObject();

				String orderid = order.get("orderId").getAsString();
				String mallid = productOrder.get("productId").getAsString();
				String expid = productOrder.get("productOrderId").getAsString();
				
				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) 
							&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
								&& dto.getMall_exp_cd().equals(expid)) {

						// claimStatus goes through the same mapping as the scraping path, so both
						// paths produce C01, C02 or "".
						dto.setOrder_status(getStatusCancel(cancel.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						
						if (dto.getOrder_status().equals("C02")) {
							ShopOrderMstDto temp = dto.clone("C02");
							try {
								// Keeps the first 19 characters and turns the T into a space, so
								// "yyyy-MM-ddTHH:mm:ss.SSS…" becomes "yyyy-MM-dd HH:mm:ss". A
								// missing or shorter value only prints a stack trace.
								String orddt = cancel.get("cancelCompletedDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}							

							ret.add(temp);
						}
						
						ret.add(dto);
					}
				}

			}
		}
	}
	
	/**
	 * Same flow as orderCancelApi, keeping RETURN claims and mapping the return object's
	 * claimStatus to R01, R02 or "".
	 */
	private void orderReturnListApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws IOException, CloneNotSupportedException {
        OkHttpClient client = new OkHttpClient();
        String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
        
        ArrayList<String> orderId = new ArrayList<String>();
        String[] status = new String[] {"CLAIM_REQUESTED", "CLAIM_COMPLETED"};
        JsonArray elements = new JsonArray();
        
        try {
			for (int j = 0; j < 2; j++) {
				Request request = new Request.Builder()
				.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?" + "lastChangedFrom=" + format5.format(sdate) + "Z" + "&lastChangedType=" + status[j])
				.get()
				.addHeader("Authorization", accessToken)
				.build();
				
				// 연속 호출 사이 대기
				Thread.sleep(450);

				Call call = client.newCall(request);
				String body = call.execute().body().string();
				
				YDMAStringUtil.Print(body);

				JsonParser parser = new JsonParser();
				JsonElement jsonElement = parser.parse(body);

				JsonObject object = jsonElement.getAsJsonObject();

				if (object.get("data") != null) {
					JsonObject jsonObject = object.get("data").getAsJsonObject();

					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
					
					for (JsonElement data : datas) {
						JsonObject jsonObject2 = data.getAsJsonObject();

						// Only RETURN claim types feed the detail query; the same listing also
						// returns other claim types, which are skipped here.
						if (jsonObject2.get("claimType").getAsString().equals("RETURN")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}
				}
			}
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (orderId.size() != 0) {
        	MediaType mediaType2 = MediaType.parse("application/json");
	        RequestBody body2 = RequestBody.create(mediaType2, "{\"productOrderIds\":" + orderId + "}");
	        
	        Request request2 = new Request.Builder()
	          .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
	          .post(body2)
	          .addHeader("Authorization", accessToken)
	          .addHeader("content-type", "application/json")
	          .build();

	        Call call2 = client.newCall(request2);
			String bodys = call2.execute().body().string();
			
			JsonParser parser2 = new JsonParser();
	        JsonObject object2 = (JsonObject) parser2.parse(bodys);
	        elements = object2.get("data").getAsJsonArray();
		}
        
        if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {

				JsonObject object = (JsonObject) elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				// The return details sit under the key "return"; a matched element without it
				// fails at getAsJsonObject.
				JsonObject returns = object.get("return").getAsJsonObject();

				String orderid = order.get("orderId").getAsString();
				String mallid = productOrder.get("productId").getAsString();
				String expid = productOrder.get("productOrderId").getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) 
							&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
								&& dto.getMall_exp_cd().equals(expid)) {
						
						dto.setOrder_status(getStatusReturn(returns.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						
						if (dto.getOrder_status().equals("R02")) {
							ShopOrderMstDto temp = dto.clone("R02");
							try {
								// The R02 clone is dated from returnCompletedDate, trimmed to
								// "yyyy-MM-dd HH:mm:ss" as in the cancel helper.
								String orddt = returns.get("returnCompletedDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}							
							ret.add(temp);
						}
						ret.add(dto);
					}
				}

			}
		}
	}
	/**
	 * Same flow as the other claim API helpers, keeping EXCHANGE claims. Unlike orderExChange, a
	 * finished exchange keeps E02 on both the original and the clone.
	 */
	private void orderExChangeApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws IOException, CloneNotSupportedException {
        OkHttpClient client = new OkHttpClient();
        String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
        
        ArrayList<String> orderId = new ArrayList<String>();
        String[] status = new String[] {"CLAIM_REQUESTED", "CLAIM_COMPLETED"};
        JsonArray elements = new JsonArray();
        
        try {
			for (int j = 0; j < 2; j++) {
				Request request = new Request.Builder()
				.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?" + "lastChangedFrom=" + format5.format(sdate) + "Z" + "&lastChangedType=" + status[j])
				.get()
				.addHeader("Authorization", accessToken)
				.build();
				
				// 연속 호출 사이 대기
				Thread.sleep(450);

				Call call = client.newCall(request);
				String body = call.execute().body().string();
				
				YDMAStringUtil.Print(body);

				JsonParser parser = new JsonParser();
				JsonElement jsonElement = parser.parse(body);

				JsonObject object = jsonElement.getAsJsonObject();

				if (object.get("data") != null) {
					JsonObject jsonObject = object.get("data").getAsJsonObject();

					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
					
					for (JsonElement data : datas) {
						JsonObject jsonObject2 = data.getAsJsonObject();
						
						// Only EXCHANGE claim types feed the detail query.
						if (jsonObject2.get("claimType").getAsString().equals("EXCHANGE")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}
				}
			}
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (orderId.size() != 0) {
        	MediaType mediaType2 = MediaType.parse("application/json");
	        RequestBody body2 = RequestBody.create(mediaType2, "{\"productOrderIds\":" + orderId + "}");
	        
	        Request request2 = new Request.Builder()
	          .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
	          .post(body2)
	          .addHeader("Authorization", accessToken)
	          .addHeader("content-type", "application/json")
	          .build();

	        Call call2 = client.newCall(request2);
			String bodys = call2.execute().body().string();
			
			JsonParser parser2 = new JsonParser();
	        JsonObject object2 = (JsonObject) parser2.parse(bodys);
	        elements = object2.get("data").getAsJsonArray();
		}
        
        if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {

				JsonObject object = (JsonObject) elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				JsonObject exchange = object.get("exchange").getAsJsonObject();
				
				String orderid = order.get("orderId").getAsString();
				String mallid = productOrder.get("productId").getAsString();
				String expid = productOrder.get("productOrderId").getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) 
							&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
								&& dto.getMall_exp_cd().equals(expid)) {

						dto.setOrder_status(getStatusexChange(exchange.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						
						// Setting E02 and "1" again leaves the row as it already is; the original
						// is not changed to 403 on this path.
						if (dto.getOrder_status().equals("E02")) {
							dto.setOrder_status("E02");
							dto.setResult_code("1");

							ShopOrderMstDto temp = dto.clone("E02");
							try {
								// The clone's date comes from reDeliveryOperationDate, trimmed to
								// 19 characters with the T replaced.
								String orddt = exchange.get("reDeliveryOperationDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}							
							ret.add(temp);	
						}
						
						ret.add(dto);
					}
				}

			}
		}
	}
	/**
	 * Finds delivered orders through the commerce API. It lists every product order changed since
	 * sdate, keeps those delivering, delivered or purchase-decided, queries their details, and
	 * marks rows 410 only where the delivery status is complete.
	 */
	private void delvCompletedApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String accessToken, Date sdate) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
        
        ArrayList<String> orderId = new ArrayList<String>();
        JsonArray elements = new JsonArray();
        
        try {
			// No lastChangedType is sent, so this single request covers all change types. It makes
			// one sleep and one listing call per day instead of two.
			Request request = new Request.Builder()
			.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses?" + "lastChangedFrom=" + format5.format(sdate) + "Z")
			.get()
			.addHeader("Authorization", accessToken)
			.build();
			
			// 연속 호출 사이 대기
			Thread.sleep(450);
	
			Call call = client.newCall(request);
			String body = call.execute().body().string();
			
			YDMAStringUtil.Print(body);
	
			JsonParser parser = new JsonParser();
			JsonElement jsonElement = parser.parse(body);
	
			JsonObject object = jsonElement.getAsJsonObject();
	
			if (object.get("data") != null) {
				JsonObject jsonObject = object.get("data").getAsJsonObject();
	
				JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
	
				for (JsonElement data : datas) {
					JsonObject jsonObject2 = data.getAsJsonObject();
					// Three product order statuses are admitted to the detail query, but the
					// second filter below still requires completed delivery.
					if(jsonObject2.get("productOrderStatus").getAsString().equals("DELIVERED")
							|| jsonObject2.get("productOrderStatus").getAsString().equals("PURCHASE_DECIDED")
							|| jsonObject2.get("productOrderStatus").getAsString().equals("DELIVERING")) {
						
						orderId.add(jsonObject2.get("productOrderId").getAsString());
					}
				}
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}

        if (orderId.size() != 0) {
        	MediaType mediaType2 = MediaType.parse("application/json");
	        RequestBody body2 = RequestBody.create(mediaType2, "{\"productOrderIds\":" + orderId + "}");
	        
	        Request request2 = new Request.Builder()
	          .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
	          .post(body2)
	          .addHeader("Authorization", accessToken)
	          .addHeader("content-type", "application/json")
	          .build();

	        Call call2 = client.newCall(request2);
			String bodys = call2.execute().body().string();
			
			JsonParser parser2 = new JsonParser();
	        JsonObject object2 = (JsonObject) parser2.parse(bodys);
	        elements = object2.get("data").getAsJsonArray();													
		}
        
        if (elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {

				JsonObject object = (JsonObject) elements.get(i);
				JsonObject delivery = object.get("delivery").getAsJsonObject();
				
				String delComplted = "";
				
				// A missing deliveryStatus leaves the empty string, so the element is skipped
				// rather than failing.
				if(delivery.get("deliveryStatus") != null){														
					delComplted = delivery.get("deliveryStatus").getAsString();
				}

				// Only DELIVERY_COMPLETION updates rows. A delivering order passes the first
				// filter but is dropped here.
				if(delComplted.equals("DELIVERY_COMPLETION")) {
					JsonObject order = object.get("order").getAsJsonObject();
					JsonObject productOrder = object.get("productOrder").getAsJsonObject();

					String orderid = order.get("orderId").getAsString();
					String mallid = productOrder.get("productId").getAsString();
					String expid = productOrder.get("productOrderId").getAsString();

					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderid) 
								&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1).equals(mallid) 
									&& dto.getMall_exp_cd().equals(expid)) {

							dto.setResult_code("1");
							// Same result as the cookie-based delivered helpers: result "1" and
							// status 410.
							dto.setOrder_status("410");
							
							ret.add(dto);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Builds the JSON body for the delivered summary query: merchant number, service type MP, page
	 * 1 of 100, summary type DELIVERED and seven seller order search types. Sort fields stay null,
	 * and startDate and endDate are not placed in the body.
	 */
	private String getDeliveryCompltedOrderStringParam(String merchantNo, String startDate,
			String endDate) throws Exception {
		SyncOrder deliveryComplted = new SyncOrder();
		deliveryComplted.operationName = "SmartStoreFindDeliveryStatusesBySummaryInfoType_ForSaleDeliveryStatus";
		deliveryComplted.variables.summaryInfoType = "DELIVERED";
		deliveryComplted.variables.merchantNo = merchantNo;
		deliveryComplted.variables.pagingPage = 1;
		deliveryComplted.variables.pagingSize = 100;					
		deliveryComplted.variables.serviceType = "MP";														
		// The same seven search types are sent by the cancel, return and exchange builders too.
		String[] sellerSearchType = {"NORMAL_ORDER","GIFTING","TODAY_DISPATCH","PRE_ORDER","SUBSCRIPTION","RENTAL","ARRIVAL_GUARANTEE"};
		deliveryComplted.variables.sellerOrderSearchTypes = sellerSearchType;
		
		// The deliveryStatusListMp alias in this query becomes the response key that delvCompleted
		// reads.
		deliveryComplted.query =
				"query SmartStoreFindDeliveryStatusesBySummaryInfoType_ForSaleDeliveryStatus($merchantNo: String!, $paging_page: Int, $paging_size: Int, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType!, $sellerOrderSearchTypes: [SellerOrderSearchType]!) {\r\n"
				+ "  deliveryStatusListMp: SmartStoreFindDeliveryStatusesBySummaryInfoType_ForSaleDeliveryStatus(\r\n"
				+ "    merchantNo: $merchantNo\r\n"
				+ "    paging_page: $paging_page\r\n"
				+ "    paging_size: $paging_size\r\n"
				+ "    serviceType: $serviceType\r\n"
				+ "    sort_direction: $sort_direction\r\n"
				+ "    sort_type: $sort_type\r\n"
				+ "    summaryInfoType: $summaryInfoType\r\n"
				+ "    sellerOrderSearchTypes: $sellerOrderSearchTypes\r\n"
				+ "  ) {\r\n"
				+ "    elements {\r\n"
				+ "      ...deliveryStatusElementField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    pagination {\r\n"
				+ "      ...paginationField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    __typename\r\n"
				+ "  }\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment deliveryStatusElementField on SaleDeliveryStatusSeller {\r\n"
				+ "  returnCareTarget\r\n"
				+ "  branchId\r\n"
				+ "  merchantChannelNo\r\n"
				+ "  deliveryFeeClass\r\n"
				+ "  mistakenInvoiceRegDateTime\r\n"
				+ "  deliveryInvoiceNo\r\n"
				+ "  orderQuantity\r\n"
				+ "  productName\r\n"
				+ "  mistakenInvoiceReason\r\n"
				+ "  payDateTime\r\n"
				+ "  deliveryFeeRatingClass\r\n"
				+ "  mistakenInvoiceYn\r\n"
				+ "  orderMemberId\r\n"
				+ "  remoteAreaCostChargeAmt\r\n"
				+ "  invoiceNo\r\n"
				+ "  purchaseDecisionRequestDateTime\r\n"
				+ "  totalDiscountAmt\r\n"
				+ "  orderNo\r\n"
				+ "  productClass\r\n"
				+ "  deliveryCompleteDateTime\r\n"
				+ "  purchaseDecisionExtensionReason\r\n"
				+ "  purchaseDecisionExtensionStatusType\r\n"
				+ "  saleChannelType\r\n"
				+ "  receiverAddress\r\n"
				+ "  deliveryCompanyName\r\n"
				+ "  sellerProductManagementCode\r\n"
				+ "  claimStatus\r\n"
				+ "  orderMemberTelNo\r\n"
				+ "  purchaseDecisionExtensionDateTime\r\n"
				+ "  deliveryFeeAmt\r\n"
				+ "  deliveryMethod\r\n"
				+ "  biztalkAccountId\r\n"
				+ "  receiverTelNo2\r\n"
				+ "  productPayAmt\r\n"
				+ "  receiverTelNo1\r\n"
				+ "  orderStatus\r\n"
				+ "  productUnitPrice\r\n"
				+ "  orderMemberName\r\n"
				+ "  productOrderNo\r\n"
				+ "  deliveryCompanyCode\r\n"
				+ "  productOptionContents\r\n"
				+ "  productOptionAmt\r\n"
				+ "  productNo\r\n"
				+ "  purchaseDecisionExpectDateTime\r\n"
				+ "  receiverName\r\n"
				+ "  deliveryNo\r\n"
				+ "  purchaseDecisionRequestOperator\r\n"
				+ "  sellerDiscountAmt\r\n"
				+ "  deliveryFeeDiscountAmt\r\n"
				+ "  dispatchDateTime\r\n"
				+ "  receiverZipCode\r\n"
				+ "  syncDateTime\r\n"
				+ "  productOrderStatus\r\n"
				+ "  sellerInternalCode2\r\n"
				+ "  sellerInternalCode1\r\n"
				+ "  deliveryBundleGroupSeq\r\n"
				+ "  productUrl\r\n"
				+ "  fulfillmentCompanyName\r\n"
				+ "  deliveryAttributeText\r\n"
				+ "  __typename\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment paginationField on Pagination {\r\n"
				+ "  size\r\n"
				+ "  totalElements\r\n"
				+ "  page\r\n"
				+ "  totalPages\r\n"
				+ "  __typename\r\n"
				+ "}";

		// ObjectMapper reads the @JsonProperty annotations, so the JSON keys are the annotated
		// snake_case names such as paging_page and sort_type, not the Java field names.
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(deliveryComplted);
	}
	/**
	 * Builds the date-ranged purchase decision body: merchant number, service type MP, page 1 of
	 * 100, the given start and end strings, a purchase-decision-completed range type and
	 * descending completion-time order.
	 */
	private String getPurchaseDecisionOrderStringParam(String merchantNo, String startDate,
			String endDate) throws Exception {
		DeliveryCompleted deliveryComplted = new DeliveryCompleted();
		deliveryComplted.operationName = "SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision";
		deliveryComplted.variables.dateRangeFrom = startDate;
		deliveryComplted.variables.dateRangeTo = endDate;
		deliveryComplted.variables.merchantNo = merchantNo;
		deliveryComplted.variables.pagingPage = 1;
		deliveryComplted.variables.pagingSize = 100;
		// With rangeType set, dateRange_from and dateRange_to filter by purchase decision
		// completion. The sort type orders by the same completion time.
		deliveryComplted.variables.rangeType = "PURCHASE_DECISION_COMPLETED";							
		deliveryComplted.variables.serviceType = "MP";
		deliveryComplted.variables.sortDirection = "DESC";
		deliveryComplted.variables.sortType = "PRODUCT_ORDER_PURCHASE_DECISION_COMPLETE_OPERATION_YMDT";
		
		// The purchaseDecisionList alias here is the key that delvCompleted2 reads.
		deliveryComplted.query =
				"query SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision($merchantNo: String!, $serviceType: String!, $claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $sort_direction: SortDirectionType, $sort_type: SortType) {\r\n"
				+ "  purchaseDecisionList: SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision(\r\n"
				+ "    merchantNo: $merchantNo\r\n"
				+ "    serviceType: $serviceType\r\n"
				+ "    claimStatus: $claimStatus\r\n"
				+ "    dateRange_from: $dateRange_from\r\n"
				+ "    dateRange_to: $dateRange_to\r\n"
				+ "    detailSearch_keyword: $detailSearch_keyword\r\n"
				+ "    detailSearch_type: $detailSearch_type\r\n"
				+ "    paging_page: $paging_page\r\n"
				+ "    paging_size: $paging_size\r\n"
				+ "    rangeType: $rangeType\r\n"
				+ "    sort_direction: $sort_direction\r\n"
				+ "    sort_type: $sort_type\r\n"
				+ "  ) {\r\n"
				+ "    elements {\r\n"
				+ "      ...purchaseDecisionElementField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    pagination {\r\n"
				+ "      ...paginationField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    __typename\r\n"
				+ "  }\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment purchaseDecisionElementField on PurchaseDecisionSeller {\r\n"
				+ "  returnCareTarget\r\n"
				+ "  branchId\r\n"
				+ "  merchantChannelNo\r\n"
				+ "  deliveryFeeAmt\r\n"
				+ "  deliveryFeeClass\r\n"
				+ "  deliveryMethod\r\n"
				+ "  biztalkAccountId\r\n"
				+ "  deliveryInvoiceNo\r\n"
				+ "  productPayAmt\r\n"
				+ "  orderStatus\r\n"
				+ "  productUnitPrice\r\n"
				+ "  purchaseDecisionCompleteDateTime\r\n"
				+ "  orderQuantity\r\n"
				+ "  productName\r\n"
				+ "  orderMemberName\r\n"
				+ "  payDateTime\r\n"
				+ "  productOrderNo\r\n"
				+ "  productOptionContents\r\n"
				+ "  deliveryFeeRatingClass\r\n"
				+ "  orderMemberId\r\n"
				+ "  knowledgeShoppingCommissionAmt\r\n"
				+ "  remoteAreaCostChargeAmt\r\n"
				+ "  productOptionAmt\r\n"
				+ "  salesCommissionPrepay\r\n"
				+ "  productNo\r\n"
				+ "  payLocationType\r\n"
				+ "  totalDiscountAmt\r\n"
				+ "  orderNo\r\n"
				+ "  payMeansClass\r\n"
				+ "  productClass\r\n"
				+ "  commissionClassType\r\n"
				+ "  inflowPath\r\n"
				+ "  receiverName\r\n"
				+ "  settlementExpectAmt\r\n"
				+ "  deliveryNo\r\n"
				+ "  deliveryCompleteDateTime\r\n"
				+ "  saleChannelType\r\n"
				+ "  sellerDiscountAmt\r\n"
				+ "  deliveryCompanyName\r\n"
				+ "  deliveryFeeDiscountAmt\r\n"
				+ "  dispatchDateTime\r\n"
				+ "  sellerProductManagementCode\r\n"
				+ "  payCommissionAmt\r\n"
				+ "  syncDateTime\r\n"
				+ "  productOrderStatus\r\n"
				+ "  sellerInternalCode2\r\n"
				+ "  sellingInterlockCommissionInflowPath\r\n"
				+ "  sellerInternalCode1\r\n"
				+ "  deliveryBundleGroupSeq\r\n"
				+ "  productUrl\r\n"
				+ "  fulfillmentCompanyName\r\n"
				+ "  sellerOptionManagementCode\r\n"
				+ "  deliveryAttributeText\r\n"
				+ "  __typename\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment paginationField on Pagination {\r\n"
				+ "  size\r\n"
				+ "  totalElements\r\n"
				+ "  page\r\n"
				+ "  totalPages\r\n"
				+ "  __typename\r\n"
				+ "}";

		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(deliveryComplted);
	}
	/**
	 * Builds the cancel list body for one summary type. Called once per loop pass in orderCancel
	 * with the value from getStatusCancel(int).
	 */
	private String getCancelOrderStringParam(String merchantNo, String status) throws Exception {
		SyncOrder cancelOrder = new SyncOrder();
		cancelOrder.operationName = "findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel";
		cancelOrder.variables.merchantNo = merchantNo;
		cancelOrder.variables.serviceType = "MP";
		cancelOrder.variables.pagingPage = 1;
		cancelOrder.variables.pagingSize = 100;
		// An empty status string from getStatusCancel(int) would be sent as an empty summary type;
		// the caller's loop only uses indexes 0 and 1.
		cancelOrder.variables.summaryInfoType = status;
		String[] sellerOrderSearchTypes = {"NORMAL_ORDER","GIFTING","TODAY_DISPATCH","PRE_ORDER","SUBSCRIPTION","RENTAL","ARRIVAL_GUARANTEE"};
		cancelOrder.variables.sellerOrderSearchTypes = sellerOrderSearchTypes;
		// The cancelListMp alias is the response key orderCancel reads, and the fragment includes
		// claimStatus and claimRequestAdmissionDateTime, which orderCancel uses.
		cancelOrder.query = "query findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel($merchantNo: String!, $paging_page: Int, $paging_size: Int, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType!, $sellerOrderSearchTypes: [SellerOrderSearchType]!) {\r\n"
				+ "  cancelListMp: findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel(\r\n"
				+ "    merchantNo: $merchantNo\r\n"
				+ "    paging_page: $paging_page\r\n"
				+ "    paging_size: $paging_size\r\n"
				+ "    serviceType: $serviceType\r\n"
				+ "    sort_direction: $sort_direction\r\n"
				+ "    sort_type: $sort_type\r\n"
				+ "    summaryInfoType: $summaryInfoType\r\n"
				+ "    sellerOrderSearchTypes: $sellerOrderSearchTypes\r\n"
				+ "  ) {\r\n"
				+ "    elements {\r\n"
				+ "      ...cancelElementField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    pagination {\r\n"
				+ "      ...paginationField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    __typename\r\n"
				+ "  }\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment cancelElementField on CancelClaimSeller {\r\n"
				+ "  deliveryFeeAmt\r\n"
				+ "  deliveryFeeClass\r\n"
				+ "  biztalkAccountId\r\n"
				+ "  giftName\r\n"
				+ "  receiverTelNo2\r\n"
				+ "  productPayAmt\r\n"
				+ "  receiverTelNo1\r\n"
				+ "  productUnitPrice\r\n"
				+ "  cancelDateTime\r\n"
				+ "  orderQuantity\r\n"
				+ "  productName\r\n"
				+ "  claimRequestOperatorType\r\n"
				+ "  clamRequestDateTime\r\n"
				+ "  orderMemberName\r\n"
				+ "  payDateTime\r\n"
				+ "  productOrderNo\r\n"
				+ "  productOptionContents\r\n"
				+ "  deliveryFeeRatingClass\r\n"
				+ "  orderMemberId\r\n"
				+ "  orderMemberNo\r\n"
				+ "  productOptionAmt\r\n"
				+ "  discountAmtChangedInfo\r\n"
				+ "  productNo\r\n"
				+ "  refundExpectDateTime\r\n"
				+ "  totalDiscountAmt\r\n"
				+ "  claimRequestAdmissionOperator\r\n"
				+ "  orderNo\r\n"
				+ "  productClass\r\n"
				+ "  receiverName\r\n"
				+ "  deliveryFeeChangedInfo\r\n"
				+ "  claimRequestReason\r\n"
				+ "  refundOperator\r\n"
				+ "  saleChannelType\r\n"
				+ "  receiverAddress\r\n"
				+ "  deliveryFeeDiscountAmt\r\n"
				+ "  receiverZipCode\r\n"
				+ "  sellerProductManagementCode\r\n"
				+ "  syncDateTime\r\n"
				+ "  productOrderStatus\r\n"
				+ "  sellerInternalCode2\r\n"
				+ "  claimRequestAdmissionDateTime\r\n"
				+ "  sellerInternalCode1\r\n"
				+ "  deliveryBundleGroupSeq\r\n"
				+ "  productUrl\r\n"
				+ "  claimStatus\r\n"
				+ "  orderMemberTelNo\r\n"
				+ "  fulfillmentCompanyName\r\n"
				+ "  deliveryAttributeText\r\n"
				+ "  __typename\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment paginationField on Pagination {\r\n"
				+ "  size\r\n"
				+ "  totalElements\r\n"
				+ "  page\r\n"
				+ "  totalPages\r\n"
				+ "  __typename\r\n"
				+ "}";
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(cancelOrder);
	}
	
	/**
	 * Builds the return list body for one summary type from getStatusReturn(int). The returnList
	 * alias and the claimStatus and refundDateTime fields are what orderReturnList reads.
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
		returnOrder.query = "query findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn($merchantNo: String!, $paging_page: Int, $paging_size: Int, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType!, $sellerOrderSearchTypes: [SellerOrderSearchType]!) {\r\n"
				+ "  returnList: findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn(\r\n"
				+ "    merchantNo: $merchantNo\r\n"
				+ "    paging_page: $paging_page\r\n"
				+ "    paging_size: $paging_size\r\n"
				+ "    serviceType: $serviceType\r\n"
				+ "    sort_direction: $sort_direction\r\n"
				+ "    sort_type: $sort_type\r\n"
				+ "    summaryInfoType: $summaryInfoType\r\n"
				+ "    sellerOrderSearchTypes: $sellerOrderSearchTypes\r\n"
				+ "  ) {\r\n"
				+ "    elements {\r\n"
				+ "      ...returnElementField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    pagination {\r\n"
				+ "      ...paginationField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    __typename\r\n"
				+ "  }\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment returnElementField on ClaimReturnSeller {\r\n"
				+ "  returnCareTarget\r\n"
				+ "  deliveryFeeClass\r\n"
				+ "  holdbackStatus\r\n"
				+ "  deliveryInvoiceNo\r\n"
				+ "  claimExtraFeePayAmt\r\n"
				+ "  orderQuantity\r\n"
				+ "  productName\r\n"
				+ "  payDateTime\r\n"
				+ "  deliveryFeeRatingClass\r\n"
				+ "  orderMemberId\r\n"
				+ "  discountAmtChangedInfo\r\n"
				+ "  refundExpectDateTime\r\n"
				+ "  claimCollectStatusExposureText\r\n"
				+ "  totalDiscountAmt\r\n"
				+ "  orderNo\r\n"
				+ "  productClass\r\n"
				+ "  claimCollectDateTime\r\n"
				+ "  deliveryFeeChangedInfo\r\n"
				+ "  claimRequestDateTime\r\n"
				+ "  claimRequestReason\r\n"
				+ "  backDeliveryInvoiceNo\r\n"
				+ "  refundOperator\r\n"
				+ "  saleChannelType\r\n"
				+ "  deliveryCompanyName\r\n"
				+ "  sellerProductManagementCode\r\n"
				+ "  holdbackReleaseDateTime\r\n"
				+ "  claimStatus\r\n"
				+ "  holdbackConfigDateTime\r\n"
				+ "  orderMemberTelNo\r\n"
				+ "  orderMemberNo\r\n"
				+ "  deliveryFeeAmt\r\n"
				+ "  claimNo\r\n"
				+ "  backDeliveryMethodExposureText\r\n"
				+ "  deliveryMethod\r\n"
				+ "  biztalkAccountId\r\n"
				+ "  branchDeliveryStartDateTime\r\n"
				+ "  branchDeliveryEndDateTime\r\n"
				+ "  branchId\r\n"
				+ "  merchantChannelNo\r\n"
				+ "  giftName\r\n"
				+ "  receiverTelNo2\r\n"
				+ "  productPayAmt\r\n"
				+ "  receiverTelNo1\r\n"
				+ "  claimCollectStatus\r\n"
				+ "  productUnitPrice\r\n"
				+ "  claimRequestOperatorType\r\n"
				+ "  orderMemberName\r\n"
				+ "  productOrderNo\r\n"
				+ "  productOptionContents\r\n"
				+ "  claimCollectAddress\r\n"
				+ "  claimDeliveryFeeAmt\r\n"
				+ "  productOptionAmt\r\n"
				+ "  productNo\r\n"
				+ "  returnReceiveAddress\r\n"
				+ "  backDeliveryCompanyName\r\n"
				+ "  receiverName\r\n"
				+ "  deliveryNo\r\n"
				+ "  refundDateTime\r\n"
				+ "  deliveryFeeDiscountAmt\r\n"
				+ "  claimRejectDetail\r\n"
				+ "  backDeliveryMethod\r\n"
				+ "  syncDateTime\r\n"
				+ "  productOrderStatus\r\n"
				+ "  backDeliveryNo\r\n"
				+ "  sellerInternalCode2\r\n"
				+ "  sellerInternalCode1\r\n"
				+ "  deliveryBundleGroupSeq\r\n"
				+ "  productUrl\r\n"
				+ "  claimDeliveryFeePayMethod\r\n"
				+ "  claimExtraFeePayMethod\r\n"
				+ "  fulfillmentCompanyName\r\n"
				+ "  collectRemoteAreaCostChargeAmt\r\n"
				+ "  claimRequestReasonCollectFail\r\n"
				+ "  deliveryAttributeText\r\n"
				+ "  __typename\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment paginationField on Pagination {\r\n"
				+ "  size\r\n"
				+ "  totalElements\r\n"
				+ "  page\r\n"
				+ "  totalPages\r\n"
				+ "  __typename\r\n"
				+ "}";
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(returnOrder);
	}
	/**
	 * Builds the exchange list body for one summary type from getStatus(int). The exchangeList
	 * alias and the claimStatus and redeliveryOperationDateTime fields are what orderExChange
	 * reads.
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
		exchangeOrder.query = "query SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange($merchantNo: String!, $serviceType: String!, $paging_page: Int, $paging_size: Int, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType!, $sellerOrderSearchTypes: [SellerOrderSearchType]!) {\r\n"
				+ "  exchangeList: SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange(\r\n"
				+ "    merchantNo: $merchantNo\r\n"
				+ "    serviceType: $serviceType\r\n"
				+ "    paging_page: $paging_page\r\n"
				+ "    paging_size: $paging_size\r\n"
				+ "    sort_direction: $sort_direction\r\n"
				+ "    sort_type: $sort_type\r\n"
				+ "    summaryInfoType: $summaryInfoType\r\n"
				+ "    sellerOrderSearchTypes: $sellerOrderSearchTypes\r\n"
				+ "  ) {\r\n"
				+ "    elements {\r\n"
				+ "      ...exchangeElementField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    pagination {\r\n"
				+ "      ...paginationField\r\n"
				+ "      __typename\r\n"
				+ "    }\r\n"
				+ "    __typename\r\n"
				+ "  }\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment exchangeElementField on ClaimExchangeSeller {\r\n"
				+ "  lastClaimNo\r\n"
				+ "  beforeClaimNo\r\n"
				+ "  reDeliveryAddress\r\n"
				+ "  returnCareTarget\r\n"
				+ "  branchId\r\n"
				+ "  merchantChannelNo\r\n"
				+ "  deliveryFeeClass\r\n"
				+ "  redeliveryOperationDateTime\r\n"
				+ "  holdbackStatus\r\n"
				+ "  deliveryInvoiceNo\r\n"
				+ "  claimExtraFeePayAmt\r\n"
				+ "  reDeliveryNo\r\n"
				+ "  orderQuantity\r\n"
				+ "  productName\r\n"
				+ "  claimType\r\n"
				+ "  payDateTime\r\n"
				+ "  deliveryFeeRatingClass\r\n"
				+ "  purchaseDecisionExtensionReasonDetailContent\r\n"
				+ "  orderMemberId\r\n"
				+ "  reDeliveryStatus\r\n"
				+ "  claimCollectStatusExposureText\r\n"
				+ "  totalDiscountAmt\r\n"
				+ "  claimRejectDetailContent\r\n"
				+ "  orderNo\r\n"
				+ "  productClass\r\n"
				+ "  claimCollectDateTime\r\n"
				+ "  reDeliveryInvoiceNo\r\n"
				+ "  purchaseDecisionExtensionReason\r\n"
				+ "  claimRequestReason\r\n"
				+ "  backDeliveryInvoiceNo\r\n"
				+ "  exchangeRequestDateTime\r\n"
				+ "  reDeliveryCompanyName\r\n"
				+ "  deliveryCompanyName\r\n"
				+ "  sellerProductManagementCode\r\n"
				+ "  holdbackReleaseDateTime\r\n"
				+ "  claimStatus\r\n"
				+ "  holdbackConfigDateTime\r\n"
				+ "  orderMemberTelNo\r\n"
				+ "  orderMemberNo\r\n"
				+ "  purchaseDecisionExtensionDateTime\r\n"
				+ "  deliveryFeeAmt\r\n"
				+ "  claimNo\r\n"
				+ "  backDeliveryMethodExposureText\r\n"
				+ "  deliveryMethod\r\n"
				+ "  biztalkAccountId\r\n"
				+ "  giftName\r\n"
				+ "  receiverTelNo2\r\n"
				+ "  productPayAmt\r\n"
				+ "  receiverTelNo1\r\n"
				+ "  claimCollectStatus\r\n"
				+ "  productUnitPrice\r\n"
				+ "  claimRequestOperatorType\r\n"
				+ "  orderMemberName\r\n"
				+ "  productOrderNo\r\n"
				+ "  productOptionContents\r\n"
				+ "  claimCollectAddress\r\n"
				+ "  claimDeliveryFeeAmt\r\n"
				+ "  productOptionAmt\r\n"
				+ "  productNo\r\n"
				+ "  purchaseDecisionExpectDateTime\r\n"
				+ "  returnReceiveAddress\r\n"
				+ "  backDeliveryCompanyName\r\n"
				+ "  receiverName\r\n"
				+ "  deliveryNo\r\n"
				+ "  deliveryFeeDiscountAmt\r\n"
				+ "  reDeliveryMethod\r\n"
				+ "  syncDateTime\r\n"
				+ "  productOrderStatus\r\n"
				+ "  backDeliveryNo\r\n"
				+ "  sellerInternalCode2\r\n"
				+ "  sellerInternalCode1\r\n"
				+ "  deliveryBundleGroupSeq\r\n"
				+ "  productUrl\r\n"
				+ "  claimDeliveryFeePayMethod\r\n"
				+ "  claimExtraFeePayMethod\r\n"
				+ "  fulfillmentCompanyName\r\n"
				+ "  collectRemoteAreaCostChargeAmt\r\n"
				+ "  claimRequestReasonCollectFail\r\n"
				+ "  deliveryAttributeText\r\n"
				+ "  purchaseDecisionExtensionStatusType\r\n"
				+ "  __typename\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "fragment paginationField on Pagination {\r\n"
				+ "  size\r\n"
				+ "  totalElements\r\n"
				+ "  page\r\n"
				+ "  totalPages\r\n"
				+ "  __typename\r\n"
				+ "}";
		ObjectMapper mapper = new ObjectMapper();
		return mapper.writeValueAsString(exchangeOrder);
	}

}
