/*
 * Synchronises order states with a shop gateway. Starting from a list of order records, it asks
 * the gateway one calendar day at a time for completed orders and for cancel, return and exchange
 * claims in request and approve states. It then marks each record whose order option, product and
 * bundle numbers match a returned entry. Completed drives the daily loop, and the seven private
 * lookups share one pattern: POST a JSON date window, walk bundle or claim, then orderProduct,
 * then orderOption, and compare each option against every record in param. Matched records are
 * changed in place and appended to one shared result list, so that list can hold the same record
 * several times.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class WemarketOrderSearchCommand extends IShopWemarketOrderCommand {

	/**
	 * Created eagerly when the class is initialised; getInstance hands out this same object every
	 * time, and the private constructor keeps it the only one.
	 */
	private static IShopOrderCommand instance = new WemarketOrderSearchCommand();
	public static  IShopOrderCommand getInstance(){
		return instance;
	}
	private WemarketOrderSearchCommand(){}
	/**
	 * Reads the date window only from the first element of param, whose startDt and endDt must
	 * begin with eight yyyyMMdd digits; anything after them is dropped. It queries each day from
	 * the start date for range days and returns the list the lookups filled. An empty param or a
	 * shorter date string throws inside the try and surfaces as the fixed sync error.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		try{
		String fstartDt = param.get(0).getStartDt();
		fstartDt=fstartDt.substring(0,8);
		// Turns the eight digits into yyyy-MM-dd, the form used both by the parser below and
		// inside the request bodies.
		fstartDt = fstartDt.substring(0, 4)+"-" + fstartDt.substring(4, 6)+"-" + fstartDt.substring(6, 8);
		String ffinishDt=param.get(0).getEndDt();
		ffinishDt=ffinishDt.substring(0,8);
		ffinishDt = ffinishDt.substring(0, 4)+"-" +ffinishDt.substring(4, 6)+"-" +ffinishDt.substring(6, 8);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		Date sdate = formatter.parse(fstartDt);
		Date edate = formatter.parse(ffinishDt);
		// Whole days between the dates: the millisecond difference divided by 86,400,000 and
		// truncated. For an end date two days after the start this gives 2, and the increment
		// below makes it 3, so both end days are queried.
		long range = Math.abs((edate.getTime()-sdate.getTime())/(60 * 60 * 24 * 1000));
		range++;
		Calendar cal1 = Calendar.getInstance();
		   Calendar cal2 = Calendar.getInstance();

		    cal1.setTime(sdate);
		    cal2.setTime(sdate);

		   // Within a day the order lookup runs first, then the claim lookups (cancel, return,
		   // exchange, each request before approve). All of them set the status on the same param
		   // records, so a record matched by several lookups keeps the code of the last one, and
		   // every entry of that record already in dtolist shows that code too.
		   for(int i=0;i<(int)range;i++){
			   orderList(param, dtolist, fstartDt);
			   cancleList(param, dtolist, fstartDt);
			   cancleConfirmList(param, dtolist, fstartDt);
			   returnList(param,dtolist,fstartDt);
			   returnConfirmList(param,dtolist,fstartDt);
			   exchangeList(param,dtolist,fstartDt);
			   exchangeConfirmList(param,dtolist,fstartDt);
			   // Only cal1 is advanced; fstartDt is reformatted from it so the next pass queries
			   // the following day.
			   cal1.add(Calendar.DATE, 1);
			   fstartDt=formatter.format(cal1.getTime());
		   }
		}catch(Exception e){
			// Any exception from the date handling or a lookup ends here; the rethrown exception
			// carries only this fixed message, not the lookup's own one.
			throw new Exception("위메프 주문 동기화중에 에러가 발생 했습니다.");
		}
		return dtolist;
	}
	
	/**
	 * 교환 요청 조회
	 * 교환 요청 정보가 존재할 경우 동기화 주문 리스트에 추가 처리
	 * @param param
	 * @param dtolist
	 * @param date
	 * @throws Exception
	 */
	private void exchangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		
		// Asks the claim list endpoint for exchange claims in REQUEST status within the given day.
		// Every matching record in param gets E01 and result code 1 and is appended to dtolist.
		// Nothing is returned, so the caller sees the results only through dtolist and the changed
		// records.
		try {
			// The window covers the whole day, 00:00:00 to 23:59:59, with date in the yyyy-MM-dd
			// form prepared by Completed.
			String json = "{ \"fromDate\": \"" + date + " 00:00:00\", \"toDate\": \"" + date + " 23:59:59\", \"claimType\": \"EXCHANGE\", \"claimStatus\": \"REQUEST\" }";
			
			// The API key is taken from the first record only, so the whole of param is queried
			// under that one key. ignoreContentType lets Jsoup accept the JSON response rather
			// than reject its content type. By default execute throws on an error HTTP status,
			// which the catch turns into this method's message.
			Connection.Response rs = Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
			// The response must be an object whose data member is an object holding a claim array.
			// A missing member makes get return null and size throw; a value of another JSON type
			// fails the cast. Both cases end in the catch.
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			
			String bundleNo 	= "";
			String orderNo		= "";
			String prodNo		= "";
			
			if(jsonArray.size() != 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					// From here on jsonObject is the current claim, the level that bundleNo and,
					// in the approve lookups, requestDate are read from.
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for(int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for(int k = 0; k < option_arr.size(); k++) {
							product	= option_arr.get(k).getAsJsonObject();
							orderNo	= product.get("orderOptionNo").getAsString();
							
							// Every record is checked against every option, so several records
							// with equal keys are all matched and all appended.
							for (ShopOrderMstDto dto : param) {
								// All three keys must match: order_id against orderOptionNo,
								// mall_product_id against productNo and copy_idx against bundleNo.
								// A null returned by a getter throws as soon as evaluation reaches
								// it, aborting the whole lookup.
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo) && dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("E01");
									dto.setResult_code("1");
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
			
		} catch (Exception e) {
			throw new Exception("위메프 교환 요청 동기화 중 에러가 발생 했습니다.");
		}
		
	}
	
	/**
	 * 교환 승인 정보 조회
	 * 교환 승인 정보가 존재할 경우 동기화 주문 리스트에 추가 처리
	 * @param param
	 * @param dtolist
	 * @param date
	 * @throws Exception
	 */
	private void exchangeConfirmList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		
		// Same request, walk and matching as exchangeList, but for exchange claims in APPROVE
		// status. Each match is set to E02 and produces two entries: first the object clone
		// returns for E02, stamped with the claim's requestDate, then the record itself.
		try {
			String json = "{ \"fromDate\": \"" + date + " 00:00:00\", \"toDate\": \"" + date + " 23:59:59\", \"claimType\": \"EXCHANGE\", \"claimStatus\": \"APPROVE\" }";
			
			Connection.Response rs = Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			
			String bundleNo 	= "";
			String orderNo		= "";
			String prodNo		= "";
			
			if(jsonArray.size() != 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for(int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for(int k = 0; k < option_arr.size(); k++) {
							product	= option_arr.get(k).getAsJsonObject();
							orderNo	= product.get("orderOptionNo").getAsString();
							
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo) && dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("E02");
									dto.setResult_code("1");
									ShopOrderMstDto temp = dto.clone("E02");
									// jsonObject still holds the claim, not the option, so every
									// option of one claim gets the same requestDate. A claim
									// without requestDate makes get return null, and the call then
									// throws.
									temp.setOrder_date(jsonObject.get("requestDate").getAsString());
									dtolist.add(temp);
									// The record keeps E02 until a lookup on this or a later day
									// matches it again.
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
			
		} catch (Exception e) {
			throw new Exception("위메프 교환 마감 동기화 중 에러가 발생 했습니다.");
		}
		
	}
	
	/**
	 * 반품 요청 정보 조회
	 * 반품 요청 정보가 존재할 경우 동기화 주문 리스트에 추가 처리
	 * @param param
	 * @param dtolist
	 * @param date
	 * @throws Exception
	 */
	private void returnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		
		// Return counterpart of exchangeList: claims in REQUEST status; matches get R01 and result
		// code 1 and are appended once.
		try {
			String json = "{ \"fromDate\": \"" + date + " 00:00:00\", \"toDate\": \"" + date + " 23:59:59\", \"claimType\": \"RETURN\", \"claimStatus\": \"REQUEST\" }";
			
			Connection.Response rs = Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			
			String bundleNo 	= "";
			String orderNo		= "";
			String prodNo		= "";
			
			if(jsonArray.size() != 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for(int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for(int k = 0; k < option_arr.size(); k++) {
							product	= option_arr.get(k).getAsJsonObject();
							orderNo	= product.get("orderOptionNo").getAsString();
							
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo) && dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("R01");
									dto.setResult_code("1");
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
			
		} catch (Exception e) {
			throw new Exception("위메프 반품 요청 동기화 중 에러가 발생 했습니다.");
		}
		
	}
	
	/**
	 * 반품 승인 정보 조회
	 * 반품 승인 정보가 존재할 경우 동기화 주문 리스트에 추가 처리
	 * @param param
	 * @param dtolist
	 * @param date
	 * @throws Exception
	 */
	private void returnConfirmList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		
		// Return counterpart of exchangeConfirmList: APPROVE status; each match gets R02, and an
		// R02 clone carrying the claim's requestDate goes in before the record.
		try {
			String json = "{ \"fromDate\": \"" + date + " 00:00:00\", \"toDate\": \"" + date + " 23:59:59\", \"claimType\": \"RETURN\", \"claimStatus\": \"APPROVE\" }";
			
			Connection.Response rs = Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			
			String bundleNo 	= "";
			String orderNo		= "";
			String prodNo		= "";
			
			if(jsonArray.size() != 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for(int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for(int k = 0; k < option_arr.size(); k++) {
							product	= option_arr.get(k).getAsJsonObject();
							orderNo	= product.get("orderOptionNo").getAsString();
							
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo) && dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("R02");
									dto.setResult_code("1");
									ShopOrderMstDto temp = dto.clone("R02");
									temp.setOrder_date(jsonObject.get("requestDate").getAsString());
									dtolist.add(temp);
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
			
		} catch (Exception e) {
			throw new Exception("위메프 반품 마감 동기화 중 에러가 발생 했습니다.");
		}
		
	}
	
	/**
	 * 주문 취소 요청 정보 존재 시 동기화 주문 리스트에 추가 처리
	 * @param param
	 * @param dtolist
	 * @param date
	 * @return
	 * @throws Exception
	 */
	private List<ShopOrderMstDto> cancleList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		
		// Handles CANCEL claims in REQUEST status with the same walk as the other claim lookups,
		// setting C01 and result code 1 on matches. It returns the dtolist it was given, and
		// Completed ignores that return value.
		try {
			String json = "{ \"fromDate\": \"" + date + " 00:00:00\", \"toDate\": \"" + date + " 23:59:59\", \"claimType\": \"CANCEL\", \"claimStatus\": \"REQUEST\" }";
			
			Connection.Response rs= Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey",param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			String body= rs.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");    
			
			String bundleNo 	= "";
			String orderNo		= "";
			String prodNo		= "";
			
			if(jsonArray.size() != 0) {
				for (int i = 0; i < jsonArray.size(); i++) {    
				    jsonObject = (JsonObject) jsonArray.get(i);
				    bundleNo = jsonObject.get("bundleNo").getAsString();
				    
				    JsonArray arr = (JsonArray)jsonObject.get("orderProduct");
				    for(int j = 0; j < arr.size(); j++){
				    	JsonObject product = arr.get(j).getAsJsonObject();
				    	prodNo = product.get("productNo").getAsString();
				    	
							JsonArray option_arr = (JsonArray)product.get("orderOption");
							for(int k = 0; k < option_arr.size(); k++){
								product	= option_arr.get(k).getAsJsonObject();
								orderNo	= product.get("orderOptionNo").getAsString();
								
									for (ShopOrderMstDto dto : param) {
										if(dto.getOrder_id().equals(orderNo)
												&& dto.getMall_product_id().equals(prodNo)
												&& (dto.getCopy_idx().equals(bundleNo))){
											dto.setOrder_status("C01");
											dto.setResult_code("1");
											dtolist.add(dto);
										}
									} // 동기화 될 리스트 추가
									
								} // orderOption end
							
				    } // orderProduct end
				}    
			} // 조회된 리스트가 있을 경우
			
		} catch (Exception e) {
			throw new Exception("위메프 취소 요청 동기화 중 에러가 발생 했습니다.");
		}
		
		return dtolist;
		
	}
	
	/**
	 * 주문 취소 승인 정보 조회
	 * 주문 취소 승인 정보가 존재할 경우 동기화 주문 리스트에 추가 처리
	 * @param param
	 * @param dtolist
	 * @param date
	 * @return
	 * @throws Exception
	 */
	private List<ShopOrderMstDto> cancleConfirmList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		
		// Handles CANCEL claims in APPROVE status: each match gets C02, and a C02 clone with the
		// claim's requestDate is added before the record. It returns the same dtolist.
		try {
			String json = "{ \"fromDate\": \"" + date + " 00:00:00\", \"toDate\": \"" + date + " 23:59:59\", \"claimType\": \"CANCEL\", \"claimStatus\": \"APPROVE\" }";
			
			Connection.Response rs = Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey",param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body= rs.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");    
			
			String bundleNo 	= "";
			String orderNo		= "";
			String prodNo 		= "";
			
			if(jsonArray.size() != 0) {
				for (int i = 0; i < jsonArray.size(); i++) {    
				    jsonObject = (JsonObject) jsonArray.get(i);
				    bundleNo = jsonObject.get("bundleNo").getAsString();
				    
				    JsonArray arr = (JsonArray)jsonObject.get("orderProduct");
				    for(int j = 0; j < arr.size(); j++){
				    	JsonObject product = arr.get(j).getAsJsonObject();
				      prodNo=product.get("productNo").getAsString();
				    	
							JsonArray option_arr = (JsonArray)product.get("orderOption");
							for(int k = 0; k < option_arr.size(); k++){
								product	= option_arr.get(k).getAsJsonObject();
								orderNo	= product.get("orderOptionNo").getAsString();
								
									for (ShopOrderMstDto dto : param) {
										if(dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo) && (dto.getCopy_idx().equals(bundleNo))){
											dto.setOrder_status("C02");
											dto.setResult_code("1");
											ShopOrderMstDto temp = dto.clone("C02");
											temp.setOrder_date(jsonObject.get("requestDate").getAsString());
											dtolist.add(temp);
											dtolist.add(dto);
										}
									} // 주문번호, 상품번호, 묶음번호가 모두 일치하는 주문만 추가
								} // orderOption end
				    } // orderProduct end
				}    
			} // 조회된 리스트가 있을 경우
			
		} catch (Exception e) {
			throw new Exception("위메프 취소 마감 동기화 중 에러가 발생 했습니다.");
		}
		
		return dtolist;
		
	}
	
	/**
	 * 새로 주문된 상품정보를 조회 하는 메서드
	 * 일치하는 주문에 주문상태 값 "410" 설정 후 동기화 주문 리스트에 추가 처리
	 * @param param
	 * @param dtolist
	 * @param date
	 * @return
	 * @throws Exception
	 */
	private List<ShopOrderMstDto> orderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		
		// Unlike the claim lookups, this one calls the order list endpoint with type COMPLETE and
		// walks a bundle array instead of claim. Every matched record gets status 410 and result
		// code 1 and is appended once.
		try {
			String json = "{ \"fromDate\": \"" + date + " 00:00:00\", \"toDate\": \"" + date + " 23:59:59\", \"type\": \"COMPLETE\" }";
			
			Connection.Response response = Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getOrderList")
					.header("apiKey", param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.POST)
					.execute();
			
			String body = response.body();
			
			/*
			 * 결과 값이 null일때를 대응하는 부분
			 * Json Parse 할 때 에러가 발생하는 경우를 대비하여 
			 * 결과값이 null일 경우 그냥 bypass함.
			 */
			if(body.contains("\"resultCode\":null")) return dtolist;

			// The early return above only matches the literal text "resultCode":null with no space
			// after the colon; any other body reaches the parser, whose data object must hold a
			// bundle array.
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject= (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("bundle");

			String bundleNo = "";
			String orderNo  = "";
			String prodNo   = "";

			if(jsonArray.size() != 0){ 

				for(int i = 0; i < jsonArray.size(); i ++){
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo       = jsonObject.get("bundleNo").getAsString();

					JsonArray arr = (JsonArray)jsonObject.get("orderProduct");
					for(int j = 0; j < arr.size(); j++){
						JsonObject product = arr.get(j).getAsJsonObject(); //위메프 상품번호를 mall_product_id와 비교
						prodNo 		   = product.get("productNo").getAsString();;

						JsonArray option_arr = (JsonArray)product.get("orderOption"); //옵션 단위로 처리
						for(int k = 0; k < option_arr.size(); k++){
							product 	= option_arr.get(k).getAsJsonObject();
							orderNo		= product.get("orderOptionNo").getAsString();

							for (ShopOrderMstDto dto : param) {
								if(dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo) && (dto.getCopy_idx().equals(bundleNo))){
									dto.setOrder_status("410");
									dto.setResult_code("1");
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}  
			
		}catch (Exception e) {
			throw new Exception("위메프 주문 동기화 중에 에러가 발생했습니다. ");
		}
		
		return dtolist;
		
	}

}
