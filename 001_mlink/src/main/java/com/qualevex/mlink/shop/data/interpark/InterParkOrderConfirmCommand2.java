/*
 * Acknowledges each given order through the seller API's JSON endpoint, sending an expected
 * shipping date ten days from now. One login with the first order's account supplies the cookies
 * for every request. If the first entry of the reply's "data" array has "success" equal to "true",
 * the order gets status 100 and result 1; otherwise it gets -1. An empty array leaves the result
 * unset. Every order is returned, but any exception becomes one generic exception for the whole
 * batch.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkOrderConfirmCommand2  extends IShopOrderInterParkCommand {

	
	private static IShopOrderCommand instance = new InterParkOrderConfirmCommand2();
	public static IShopOrderCommand getInstance() { return instance; }
	
	private InterParkOrderConfirmCommand2() {}
	
	/**
	 * This only forwards to the inherited search; Completed does not call it.
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
				
		try {
			
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(),true, param.get(0).getAuthkey1());
			
			
			// 1000*60*60*24*10 is 864,000,000 ms, which fits in an int, so the product does not
			// overflow before it is added to the long.
			long time = System.currentTimeMillis() + (1000*60*60*24*10);
			  
			SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy-MM-dd");
			
			// The date is formatted in the JVM's default time zone and then sent as that day at
			// 15:00 UTC.
			String delDt = simpleTime.format(new Date(time));

			
			for(ShopOrderMstDto dto : param) {
				
				  // Each request acknowledges one order, wrapped as a one-element array of order
				  // id, product id and the shipping date.
				  final String json = "[{\"ordclmNo\""+ ":" + "\"" + dto.getOrder_id() + "\", \"prdNo\":\"" + dto.getMall_product_id() + "\", \"delvwhPreDt\":\""+ delDt+"T15:00:00.000Z\"}]";
					
					// Because ignoreHttpErrors is set, error statuses still reach the JSON parse
					// below; a body that is not a JSON object then fails the batch.
					Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders/acknowledge")
							.cookies(cookies)
							.requestBody(json)
							.header("Content-Type", "application/json")
							.header("Accept", "*/*")
							.header("Connection", "keep-alive")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.ignoreHttpErrors(true)
							.execute();
					
					String body = rs.body();
					
					JsonParser jsonparser = new JsonParser();
					JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
					JsonArray arr = jsonobject.get("data").getAsJsonArray();
					
					// An empty "data" array leaves the order without a result code, but it is
					// still added to the list.
					if(arr.size() > 0) {
						 jsonobject = (JsonObject) arr.get(0).getAsJsonObject();
						 
						 // Gson gives "true" for a boolean true, so both a boolean and a string
						 // value match this comparison.
						 if(jsonobject.get("success").getAsString().equals("true")) {
							 dto.setOrder_status("100");
							 dto.setResult_code("1");
						 } else {
							 dto.setResult_code("-1");
						 }
					}
					
					retList.add(dto);
			}
			return retList;
		} 
		catch (Exception e) {
			throw new Exception("인터파크 주문확인 처리 중 에러가 발생했습니다.");
		}
	}
	
	
}
