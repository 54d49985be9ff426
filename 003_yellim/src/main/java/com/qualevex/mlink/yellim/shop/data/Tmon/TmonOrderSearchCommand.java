/*
 * Pulls the current state of a seller's orders and claims from the partner web console and marks
 * the caller's order DTOs with the matching local status codes. Completed logs in and reads the
 * partner number from a JSON endpoint. It then runs orderList, cancleList, returnList and
 * exChangeList in that fixed order, all sharing one cookie map, one date range and one growing
 * result list. Every request is retried once a second while the reply body still contains "html",
 * and only then parsed as JSON. The DTOs in the result are the caller's own objects, so a DTO
 * matched in several phases is added several times and keeps the status from the last phase that
 * changed it.
 */
package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Stateless singleton command: no fields hold request data, so one instance serves every call, and
 * each call builds its own cookies, lists and parser.
 */
public class TmonOrderSearchCommand extends IShopOrderTmonCommand {
		
  	    /**
  	     * Created eagerly when the class loads; getInstance hands out this same object every time.
  	     */
  	    private static IShopOrderCommand instance = new TmonOrderSearchCommand();

		public static IShopOrderCommand getInstance() {
			return instance;
		}

		/**
		 * Private so that getInstance is the only way to obtain the command.
		 */
		private TmonOrderSearchCommand() {
		}
		
		@Override
		public  List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
			int loopcnt = 0;
			List<ShopOrderMstDto> dtolist  = new ArrayList<ShopOrderMstDto>();
			try {
				// An empty anonymous subclass exists only to call the interface's loginCookie
				// method; it carries no state of its own.
				IShopCommonLogin is = new IShopCommonLogin() {};
				// The returned map is mutated below and reused by every later request, so every
				// phase runs in this login session.
				Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),"shop0076",true ,  param.get(0).getAuthkey1());

				String body = "";
				// At most 20 attempts. A reply containing "html" is taken as a page rather than
				// JSON and is retried after one second. When every attempt fails, the last html
				// body still goes on to the parser below.
				while(loopcnt < 20) {
					// Added before each attempt. The put changes the shared map, so this cookie
					// also goes out with every claim and delivery request.
					cookies.put("SpcPassCampaign", "1");
					Connection.Response rs = org.jsoup.Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts").cookies(cookies)
			        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
	        		referrer("https://spc-www.tmon.co.kr/").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
					body = rs.body();
					YDMAStringUtil.Print(">>>>> Completed");
					// Any occurrence of "html" in the body triggers a retry, including one inside
					// a JSON string value.
					if(body.contains("html") == false)
					{
					break;
					}else {
						loopcnt++;
						Thread.sleep(1000);
					}
				}

			
			String loginPartnerSrl = "";

			// Turns yyyyMMdd into dotted form by slicing characters 0-4, 4-6 and 6-8, for example
			// "20240105" becomes "2024.01.05". A date shorter than eight characters throws
			// StringIndexOutOfBoundsException, which the catch below turns into the generic error.
			String enddate = param.get(0).getEndDt().substring(0, 4) +"."+  param.get(0).getEndDt().substring(4, 6) +"."+  param.get(0).getEndDt().substring(6, 8);
			String startdate =  param.get(0).getStartDt().substring(0, 4) +"."+ param.get(0).getStartDt().substring(4, 6) +"."+ param.get(0).getStartDt().substring(6, 8);
			
			JsonParser jsonparser = new JsonParser();
			// If the retries ran out, body is still html, so this parse or the casts that follow
			// fail and the catch block reports it.
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			
			JsonObject jsonobject1 = (JsonObject) jsonobject.get("data");
			JsonArray jsonArray = (JsonArray) jsonobject1.get("models");
			
			// Only the first entry of data.models is read. An empty models array throws here, and
			// its partnerNo becomes the loginPartnerSrl used by the delivery queries.
			JsonObject object =(JsonObject) jsonArray.get(0);
			loginPartnerSrl = object.get("partnerNo").getAsString();
			
				// Phases run in a fixed order and all append to the same dtolist. A later phase
				// sets a new status on the same object a previous phase already added, and because
				// the list stores references, the earlier entry shows the new status as well.
				dtolist = orderList(param, dtolist ,loginPartnerSrl, startdate, enddate, cookies);
				YDMAStringUtil.Print(">>>>> orderList");
				 dtolist = cancleList(param, dtolist, loginPartnerSrl, startdate, enddate, cookies);
				 YDMAStringUtil.Print(">>>>> cancleList");
				dtolist =  returnList(param, dtolist, loginPartnerSrl, startdate, enddate, cookies);
				YDMAStringUtil.Print(">>>>> returnList");
				dtolist =  exChangeList(param, dtolist, loginPartnerSrl, startdate, enddate, cookies);
				YDMAStringUtil.Print(">>>>> exChangeList");
			}
			catch (Exception e) {
				// Any failure in login, retries, parsing or the phases is replaced by this one
				// exception with a fixed message; the cause is not attached.
				throw new Exception("티몬 주문 동기화중에 에러가 발생 했습니다. ");
			}
			return dtolist;
		}
		/**
		 * Handles cancellation claims through three queries on the same endpoint, claim_status C1,
		 * C3 and C9. Each row in "rows" carries a positional "data" array; column 6 (before any
		 * '^') is the order id, 8 the mall product id and 7 the copy index. Matched DTOs from
		 * param are appended to dtolist, which is returned after all three queries.
		 */
		private List<ShopOrderMstDto> cancleList(List<ShopOrderMstDto> param,  List<ShopOrderMstDto> dtolist , String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies) throws IOException, CloneNotSupportedException, InterruptedException {
			int loopcnt = 0;
			String body = "";
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject;
			JsonArray jsonArray;
			// First query, claim_status=C1, uses the same html retry rule as Completed with 20
			// attempts.
			while(loopcnt < 20) {
				Connection.Response rs = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=C&claim_status=C1&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status= ").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim/cancel").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body = rs.body();
				if(body.contains("html") == false)
				{
				break;
				}else {
					loopcnt++;
					Thread.sleep(1000);
				}
			}
			jsonobject = (JsonObject) jsonparser.parse(body);
			jsonArray = (JsonArray) jsonobject.get("rows");
			if(jsonArray.size() > 0){
				for (Integer i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject)jsonArray.get(i);
					// The order id cell can hold several values joined by '^'; only the part
					// before the first '^' is compared. For example "12345^2" yields "12345".
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						// A DTO matches a row only when order id, mall product id and copy index
						// are all equal. Several DTOs can match one row, and one DTO can match
						// several rows.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid)) {
							// The partial branch needs the cancel-request label in column 14, "Y"
							// in column 13, and column 10 containing the DTO's option value as a
							// substring. It prefixes the product name and sets status C01.
							if((object.get("data").getAsJsonArray().get(14).getAsString().equals("취소요청") && object.get("data").getAsJsonArray().get(13).getAsString().equals("Y")) && (object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())) ) {//부분환불
								dto.setP_product_name("(부분)" + dto.getP_product_name());
								dto.setOrder_status("C01");
								dto.setResult_code("1");
								dtolist.add(dto);
							}
							else if((object.get("data").getAsJsonArray().get(14).getAsString().equals("취소요청") && (object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value()))) ) {
								dto.setOrder_status("C01");
								dto.setResult_code("1");
								dtolist.add(dto);
							}
						}
					}
				}
			}
			// Second query, claim_status=C3, with its own attempt counter and body so the C1
			// result is kept apart.
			int loopcnt1 = 0;
			String body1 = "";
			while(loopcnt1 < 20) {
				Connection.Response rs1 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=C&claim_status=C3&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status= ").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim/cancel").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body1 = rs1.body();
				if(body1.contains("html") == false)
				{
				break;
				}else {
					loopcnt1++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);
			JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
			if(jsonArray1.size() > 0){
				for (Integer i = 0; i < jsonArray1.size(); i++) {
					JsonObject object = (JsonObject)jsonArray1.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						// Only rows whose column 14 holds the cancel-complete label are used here,
						// on top of the three-key match.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid) && object.get("data").getAsJsonArray().get(14).getAsString().equals("취소완료")) {
							// An exact match of column 10 against the option value appends a
							// clone, rescaled when column 12 is "Y" as in the comma-split path below.
							if(dto.getP_sku_value().equals(object.get("data").getAsJsonArray().get(10).getAsString())) {
								dto.setOrder_status("C02");
								dto.setResult_code("1");
								// Both objects carry status C02. The clone, made through the DTO's
								// clone with "C02", becomes the extra entry, and the original DTO
								// is added as well.
								ShopOrderMstDto temp = dto.clone("C02");
								// When both the row's column 16 and the DTO's order date parse as
								// "yyyy-MM-dd HH:mm:ss", only the clone takes the column 16 date.
								// Otherwise both objects take it, and the DTO's own date is
								// overwritten.
								if(tryDateParse(object.get("data").getAsJsonArray().get(16).getAsString()) && tryDateParse(dto.getOrder_date())) {
									temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
								}
								else{
									dto.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
									temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
								}
								if(object.get("data").getAsJsonArray().get(12).getAsString().equals("Y")) {
									// Column 11 is negated and used as the clone's count. Each
									// amount is divided by the original count before multiplying,
									// so integer division truncates. Example: count 3, cost 10000,
									// column 11 = 1 gives 10000 / 3 = 3333, times -1, so -3333. A
									// zero count throws ArithmeticException.
									int cancel_cnt = object.get("data").getAsJsonArray().get(11).getAsInt() * -1; 
									int sale_cnt = Integer.parseInt(temp.getSale_cnt()) ;
									int sale_cost = Integer.parseInt(temp.getSale_cost()) ;
									int mall_won_cost = Integer.parseInt(temp.getMall_won_cost()) ;
									int won_cost = Integer.parseInt(temp.getWon_cost()) ;
									temp.setSale_cnt( String.valueOf(cancel_cnt));
									temp.setSale_cost(String.valueOf(sale_cost / sale_cnt * cancel_cnt));
									temp.setMall_won_cost( String.valueOf(mall_won_cost / sale_cnt  * cancel_cnt));
									temp.setWon_cost(String.valueOf(won_cost / sale_cnt  * cancel_cnt));
								}
								// The clone is appended before the original, so each completed
								// cancellation adds two entries in that order.
								dtolist.add(temp);
								dtolist.add(dto);
							}
							else {
								// Column 10 is split on commas and each part trimmed. The DTO
								// matches when its option value equals one part, so "A, B" matches
								// "B". A value listed twice adds the pair twice.
								List<String> sku_value = Arrays.asList(object.get("data").getAsJsonArray().get(10).getAsString().split(","));
								for(String value :  sku_value) {
									if(dto.getP_sku_value().equals(value.trim())) {
										dto.setOrder_status("C02");
										dto.setResult_code("1");
										ShopOrderMstDto temp = dto.clone("C02");
										if(tryDateParse(object.get("data").getAsJsonArray().get(16).getAsString()) && tryDateParse(dto.getOrder_date())) {
											temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
										}
										else{
											dto.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
											temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
										}
										if(object.get("data").getAsJsonArray().get(12).getAsString().equals("Y")) {
											int cancel_cnt = object.get("data").getAsJsonArray().get(11).getAsInt() * -1; 
											int sale_cnt = Integer.parseInt(temp.getSale_cnt()) ;
											int sale_cost = Integer.parseInt(temp.getSale_cost()) ;
											int mall_won_cost = Integer.parseInt(temp.getMall_won_cost()) ;
											int won_cost = Integer.parseInt(temp.getWon_cost()) ;
											temp.setSale_cnt( String.valueOf(cancel_cnt));
											temp.setSale_cost(String.valueOf(sale_cost / sale_cnt * cancel_cnt));
											temp.setMall_won_cost( String.valueOf(mall_won_cost / sale_cnt  * cancel_cnt));
											temp.setWon_cost(String.valueOf(won_cost / sale_cnt  * cancel_cnt));
										}	
										dtolist.add(temp);
										dtolist.add(dto);
									}
								}
								
							}
						}
					}
				}
			}
			// Third query, claim_status=C9. The rejection test below reads column 13, not column
			// 14 as the other two queries do.
			int loopcnt2 = 0;
			String body2 = "";
			while(loopcnt2 < 20) {
				Connection.Response rs2 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=C&claim_status=C9&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status= ").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim/cancel").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body2= rs2.body();
				if(body2.contains("html") == false)
				{
				break;
				}else {
					loopcnt2++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);
			JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
			if(jsonArray2.size() > 0){
				for (Integer i = 0; i < jsonArray2.size(); i++) {
					JsonObject object = (JsonObject)jsonArray2.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						// A match with the cancel-reject label in column 13 sets status 201 on the
						// DTO without cloning it.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid) && object.get("data").getAsJsonArray().get(13).getAsString().equals("취소거절")) {
							dto.setOrder_status("201");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
				// Both return statements give back the same list; an empty rows array simply skips
				// the loop.
				return dtolist;
			}
			return dtolist;
		}

		/**
		 * Handles refund claims (claim_type=R) with C1, C3 and C9 queries, structured like
		 * cancleList but using the refund labels, statuses R01, R02 and 403, and different date
		 * columns.
		 */
		private List<ShopOrderMstDto> returnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist ,String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies) throws IOException, CloneNotSupportedException, InterruptedException {
			int loopcnt = 0;
			String body = "";
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject;
			JsonArray jsonArray;
			// The first refund query allows up to 60 one-second attempts; the C3 and C9 queries
			// below allow 20.
			while(loopcnt < 60) {
				Connection.Response rs = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=R&claim_status=C1&pickup_number_available=&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date=" + startdt + "&end_date=" + enddt
						      + "&summary_type=&pickup_status=").cookies(cookies)
			        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
			        	referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body = rs.body();
				if(body.contains("html") == false)
				{
				break;
				}else {
					loopcnt++;
					Thread.sleep(1000);
				}
			}
			jsonobject = (JsonObject) jsonparser.parse(body);
			jsonArray = (JsonArray) jsonobject.get("rows");
			
			if(jsonArray.size() > 0){
				for (Integer i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject)jsonArray.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid)) {
							// The partial refund request needs the refund-request label in column
							// 14, "Y" in column 13 and the option value inside column 10. It
							// prefixes the name and sets R01; the branch below sets R01 without
							// the prefix.
							if((object.get("data").getAsJsonArray().get(14).getAsString().equals("환불요청") && object.get("data").getAsJsonArray().get(13).getAsString().equals("Y")) && (object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())) ) {//부분환불
								dto.setP_product_name("(부분)" + dto.getP_product_name());
								dto.setOrder_status("R01");
								dto.setResult_code("1");
								dtolist.add(dto);
							}
							else if((object.get("data").getAsJsonArray().get(14).getAsString().equals("환불요청") && (object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value()))) ) {
								dto.setOrder_status("R01");
								dto.setResult_code("1");
								dtolist.add(dto);
							}
						}
					}
				}
			}
			int loopcnt1 = 0;
			String body1 = "";
			while(loopcnt1 < 20) {
				Connection.Response rs1 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=R&claim_status=C3&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status= ").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body1 = rs1.body();
				if(body1.contains("html") == false)
				{
				break;
				}else {
					loopcnt1++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);
			JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
			if(jsonArray1.size() > 0){
				for (Integer i = 0; i < jsonArray1.size(); i++) {
					JsonObject object = (JsonObject)jsonArray1.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						// Completed refunds are recognised by the refund-complete label in column
						// 14. No option-value test is made here, unlike the cancellation path.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid) && object.get("data").getAsJsonArray().get(14).getAsString().equals("환불완료")) {
							dto.setOrder_status("R02");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("R02");
							// When both dates parse, the clone takes column 23. Otherwise the DTO
							// takes column 21 and the clone column 23, so the two can end up with
							// different dates.
							if(tryDateParse(object.get("data").getAsJsonArray().get(23).getAsString()) && tryDateParse(dto.getOrder_date())) {
								temp.setOrder_date(object.get("data").getAsJsonArray().get(23).getAsString());
							}
							else{
								dto.setOrder_date(object.get("data").getAsJsonArray().get(21).getAsString());
								temp.setOrder_date(object.get("data").getAsJsonArray().get(23).getAsString());
							}
							// Same negated-count rescaling as for cancellations, with the same
							// truncation and the same zero-count failure.
							if(object.get("data").getAsJsonArray().get(12).getAsString().equals("Y")) {
								int cancel_cnt = object.get("data").getAsJsonArray().get(11).getAsInt() * -1; 
								int sale_cnt = Integer.parseInt(temp.getSale_cnt()) ;
								int sale_cost = Integer.parseInt(temp.getSale_cost()) ;
								int mall_won_cost = Integer.parseInt(temp.getMall_won_cost()) ;
								int won_cost = Integer.parseInt(temp.getWon_cost());
								temp.setSale_cnt( String.valueOf(cancel_cnt));
								temp.setSale_cost(String.valueOf(sale_cost / sale_cnt * cancel_cnt));
								temp.setMall_won_cost( String.valueOf(mall_won_cost / sale_cnt  * cancel_cnt));
								temp.setWon_cost(String.valueOf(won_cost  / sale_cnt  * cancel_cnt));
							}
							dtolist.add(temp);
							dtolist.add(dto);
						}
					}
				}
			}
			int loopcnt2 = 0;
			String body2 = "";
			while(loopcnt2 < 20) {
				Connection.Response rs2 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=R&claim_status=C9&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status= ").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body2 = rs2.body();
				if(body2.contains("html") == false)
				{
				break;
				}else {
					loopcnt2++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);
			JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
			if(jsonArray2.size() > 0){
				for (Integer i = 0; i < jsonArray2.size(); i++) {
					JsonObject object = (JsonObject)jsonArray2.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						// A refund rejection is read from column 13 and sets status 403 on the DTO
						// without a clone.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid) && object.get("data").getAsJsonArray().get(13).getAsString().equals("환불거절")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
				return dtolist;
			}
			return dtolist;			
		}
		
		/**
		 * Walks four delivery lists (deliveryStatus D2, D3, D4 and D5), each paged in blocks of
		 * 50. The row layout differs from the claim endpoints: column 5 is the order id, 4 the
		 * mall product id, 2 the value compared with getMall_exp_cd, and 24 the status label.
		 * Every matched DTO is appended to dtolist.
		 */
		private  List<ShopOrderMstDto> orderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist ,String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies) throws IOException, CloneNotSupportedException, InterruptedException {
			int loopcnt = 0;
			String body = "";
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject;
			JsonArray jsonArray;

			// Endless page loop; the only exit is the size test at the end of each pass.
			for (int page = 1; ; page++) {
			// The retry counter is reset for each page, so every page gets its own 60 attempts.
			loopcnt = 0;
			while(loopcnt < 60) {
				// Pages of viewCount 50 are asked from page 1 until one holds fewer; a retry repeats the page.
				Connection.Response rs = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="+ loginPartnerSrl
						+"&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="
						+ startdt
						+"&searchEndDate="
						+ enddt
						+"&set_period=month&deliveryStatus=D2&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=")
			        	.cookies(cookies)
			        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
			        	referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body = rs.body();
				if(body.contains("html") == false)
				{
				break;
				}else {
					loopcnt++;
					Thread.sleep(1000);
				}
			}
			jsonobject = (JsonObject) jsonparser.parse(body);
			jsonArray = (JsonArray) jsonobject.get("rows");
			if(jsonArray.size() > 0){
				for (Integer i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject)jsonArray.get(i);
					// Both the order id and the mall product id keep only the text before the
					// first '^'.
					String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
					String expid = object.get("data").getAsJsonArray().get(2).getAsString();
					for(ShopOrderMstDto dto : param) {
						// Only the D2 rows with the invoice-pending label in column 24 match, and
						// they set status 100.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)  && object.get("data").getAsJsonArray().get(24).getAsString().equals("송장등록 대기")) {
							dto.setOrder_status("100");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
			// Stops on the first page with fewer than 50 rows. For 120 rows, pages 1 and 2 are
			// full and page 3 has 20, so the loop stops. For exactly 100 rows, an empty page 3 is
			// still fetched.
			if (jsonArray.size() < 50) break;
			}
			
			int loopcnt1 = 0;
			String body1 = "";
			// Second list, deliveryStatus D3, with 20 attempts per page and its own counter.
			for (int page = 1; ; page++) {
			loopcnt1 = 0;
			while(loopcnt1 < 20) {				
				Connection.Response rs1 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="+ loginPartnerSrl
						+"&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="
						+ startdt
						+"&searchEndDate="
						+ enddt
						+"&set_period=month&deliveryStatus=D3&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=")
			        	.cookies(cookies)
			        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
			        	referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body1 = rs1.body();
				if(body1.contains("html") == false)
				{
				break;
				}else {
					loopcnt1++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);
			JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
			if(jsonArray1.size() > 0 ){
				for (Integer i = 0; i < jsonArray1.size(); i++) {
					JsonObject object = (JsonObject)jsonArray1.get(i);
					String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
					String expid = object.get("data").getAsJsonArray().get(2).getAsString();
					for(ShopOrderMstDto dto : param) {
						// The invoice-registered label in column 24 sets status 403.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)  && object.get("data").getAsJsonArray().get(24).getAsString().equals("송장등록 완료")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
			if (jsonArray1.size() < 50) break;
			}
			
			int loopcnt2 = 0;
			String body2 = "";
			// Third list, deliveryStatus D4; matching rows carry the in-transit label.
			for (int page = 1; ; page++) {
			loopcnt2 = 0;
			while(loopcnt2 < 20) {					
					Connection.Response rs2 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="+ loginPartnerSrl
							+"&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="
							+ startdt
							+"&searchEndDate="
							+ enddt
							+"&set_period=month&deliveryStatus=D4&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=")
				        	.cookies(cookies)
				        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
				        	referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
					body2 = rs2.body();
					if(body2.contains("html") == false)
					{
					break;
					}else {
						loopcnt2++;
						Thread.sleep(1000);
					}
				}
				
				JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);
				JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
			if( jsonArray2.size() > 0){
				for (Integer i = 0; i < jsonArray2.size(); i++) {
					JsonObject object = (JsonObject)jsonArray2.get(i);
					String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
					String expid = object.get("data").getAsJsonArray().get(2).getAsString();
					for(ShopOrderMstDto dto : param) {
						// A match sets status 403, the same code the D3 list uses.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid) && object.get("data").getAsJsonArray().get(24).getAsString().equals("배송중")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				} 
			}
			if (jsonArray2.size() < 50) break;
			}
			
			int loopcnt3 = 0;
			String body3 = "";
			// Fourth list, deliveryStatus D5; the delivered label in column 24 sets status 410.
			for (int page = 1; ; page++) {
			loopcnt3 = 0;
			while(loopcnt3 < 20) {
				Connection.Response rs3 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="+ loginPartnerSrl
						+"&page=" + page + "&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="
						+ startdt
						+"&searchEndDate="
						+ enddt
						+"&set_period=month&deliveryStatus=D5&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=")
			        	.cookies(cookies)
			        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
			        	referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body3 = rs3.body();
				if(body3.contains("html") == false)
				{
				break;
				}else {
					loopcnt3++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject3 = (JsonObject) jsonparser.parse(body3);
			JsonArray jsonArray3 = (JsonArray) jsonobject3.get("rows");
			if(jsonArray3.size() > 0){
				for (Integer i = 0; i < jsonArray3.size(); i++) {
					JsonObject object = (JsonObject)jsonArray3.get(i);
					String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
					String expid = object.get("data").getAsJsonArray().get(2).getAsString();
					for(ShopOrderMstDto dto : param) {
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)  &&  object.get("data").getAsJsonArray().get(24).getAsString().equals("배송완료")) {
							dto.setOrder_status("410");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
			if (jsonArray3.size() < 50) break;
			}

			// The list now holds the DTOs matched in all four delivery lists, in list order and
			// then page order.
			return dtolist;
			
		}
		
		
		/**
		 * Handles exchange claims (claim_type=X) with C1, C3 and C9 queries, matched on the same
		 * three keys as the other claim methods. Here, though, the mall product id is also cut at
		 * the first '^'.
		 */
		private  List<ShopOrderMstDto> exChangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist ,String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies) throws IOException, CloneNotSupportedException, InterruptedException {
			int loopcnt = 0;
			String body = "";
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject;
			JsonArray jsonArray;
			// The first exchange query allows 60 attempts; the later two allow 20.
			while(loopcnt < 60) {
				Connection.Response rs = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=X&claim_status=C1&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status= ").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body = rs.body();
				if(body.contains("html") == false){
					break;
				}else {
					loopcnt++;
					Thread.sleep(1000);
				}
			}

			jsonobject = (JsonObject) jsonparser.parse(body);
			jsonArray = (JsonArray) jsonobject.get("rows");
			if(jsonArray.size() > 0){
				for (Integer i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject)jsonArray.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid)) {
							// A partial exchange request needs the exchange-request label in
							// column 14, "Y" in column 13 and the option value in column 10. It
							// prefixes the name and sets E01; the branch below sets E01 without
							// the prefix.
							if((object.get("data").getAsJsonArray().get(14).getAsString().equals("교환요청") && object.get("data").getAsJsonArray().get(13).getAsString().equals("Y")) && (object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value())) ) {//부분환불
								dto.setP_product_name("(부분)" + dto.getP_product_name());
								dto.setOrder_status("E01");
								dto.setResult_code("1");
								dtolist.add(dto);
							}
							else if((object.get("data").getAsJsonArray().get(14).getAsString().equals("교환요청") && (object.get("data").getAsJsonArray().get(10).getAsString().contains(dto.getP_sku_value()))) ) {
								dto.setOrder_status("E01");
								dto.setResult_code("1");
								dtolist.add(dto);
							}
						}
					}
				}
			}
			int loopcnt1 = 0;
			String body1 = "";
			while(loopcnt1 < 20) {
				Connection.Response rs1 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=X&claim_status=C3&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status=").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body1 = rs1.body();
				if(body1.contains("html") == false){
				break;
				}else {
					loopcnt1++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);
			JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
			if(jsonArray1.size() > 0){
				for (Integer i = 0; i < jsonArray1.size(); i++) {
					JsonObject object = (JsonObject)jsonArray1.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						// On a completed exchange the DTO gets status 403 while its clone gets
						// E02, so the two entries added differ in status.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid) && object.get("data").getAsJsonArray().get(14).getAsString().equals("교환완료")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("E02");
							// When both dates parse, the clone takes column 19. Otherwise the DTO
							// takes column 20 and the clone column 19.
							if(tryDateParse(object.get("data").getAsJsonArray().get(19).getAsString()) && tryDateParse(dto.getOrder_date())) {
								temp.setOrder_date(object.get("data").getAsJsonArray().get(19).getAsString());
							}
							else{
								dto.setOrder_date(object.get("data").getAsJsonArray().get(20).getAsString());
								temp.setOrder_date(object.get("data").getAsJsonArray().get(19).getAsString());
							}
							
							// The rescaling for the E02 clone works like the other completed
							// paths: column 11 is negated, and each amount is divided by the
							// original count before being multiplied.
							if(object.get("data").getAsJsonArray().get(12).getAsString().equals("Y")) {
								int cancel_cnt = object.get("data").getAsJsonArray().get(11).getAsInt() * -1; 
								int sale_cnt = Integer.parseInt(temp.getSale_cnt()) ;
								int sale_cost = Integer.parseInt(temp.getSale_cost()) ;
								int mall_won_cost = Integer.parseInt(temp.getMall_won_cost()) ;
								int won_cost = Integer.parseInt(temp.getWon_cost());
								temp.setSale_cnt( String.valueOf(cancel_cnt));
								temp.setSale_cost(String.valueOf(sale_cost / sale_cnt * cancel_cnt));
								temp.setMall_won_cost( String.valueOf(mall_won_cost / sale_cnt  * cancel_cnt));
								temp.setWon_cost(String.valueOf(won_cost  / sale_cnt  * cancel_cnt));
							}
							dtolist.add(temp);
							dtolist.add(dto);
						}
					}
				}
			}
			int loopcnt2 = 0;
			String body2 = "";
			while(loopcnt2 < 20) {
				Connection.Response rs2 = org.jsoup.Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=X&claim_status=C9&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword=&start_date="+ startdt + "&end_date="+ enddt + "&summary_type=&pickup_status=").cookies(cookies)
		        	.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").
		        	referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				body2 = rs2.body();
				if(body2.contains("html") == false){
				break;
				}else {
					loopcnt2++;
					Thread.sleep(1000);
				}
			}
			
			JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);
			JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
			if(jsonArray2.size() > 0){
				for (Integer i = 0; i < jsonArray2.size(); i++) {
					JsonObject object = (JsonObject)jsonArray2.get(i);
					String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
					String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
					String expid = object.get("data").getAsJsonArray().get(7).getAsString();
					for(ShopOrderMstDto dto : param) {
						// An exchange rejection is read from column 13 and sets status 403 with no
						// clone.
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getCopy_idx().equals(expid) && object.get("data").getAsJsonArray().get(13).getAsString().equals("교환거절")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
				return dtolist;
			}
			return dtolist;	
			
		}
		/**
		 * Returns true when the text starts with a "yyyy-MM-dd HH:mm:ss" date that the default
		 * lenient parser accepts. DateFormat.parse(String) ignores trailing text, so "2024-01-05
		 * 13:45:00.0" passes, while "2024.01.05" fails.
		 */
		private boolean tryDateParse(String date) {
		    try {
		    	// A new SimpleDateFormat is built on every call, so no formatter instance is
		    	// shared between calls.
		    	DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		        format.parse(date);
		        return true;
		    } catch (ParseException ex) {
		        return false;
		    }
		}

	}
