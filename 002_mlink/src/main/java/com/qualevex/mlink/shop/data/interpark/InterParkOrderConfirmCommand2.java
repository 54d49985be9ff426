/*
 * Confirms (acknowledges) orders through the seller API, one POST per DTO. Every order gets the
 * same expected dispatch date, ten days from now. Each request body is an array with one entry
 * built from order id, mall product id and that date. The first element of the reply's "data"
 * array decides the DTO's result code and text.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkOrderConfirmCommand2 extends IShopOrderInterParkCommand
{
	private static IShopOrderCommand instance = new InterParkOrderConfirmCommand2();
	
	private InterParkOrderConfirmCommand2(){}
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)	throws Exception
	{
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			Map<String,String> cookies = getLoginCookie(param);
			
			// The product is 864,000,000 ms (ten days), which still fits in an int before it is
			// added to the long time; the date is then sent as that day at T15:00:00.000Z.
			long time = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 10);
			SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy-MM-dd");
	        String delDt = simpleTime.format(new Date(time));
			
			JsonParser jsonparser = new JsonParser();
			
			for(ShopOrderMstDto dto : param) {
				
				StringBuilder jsonBuilder = new StringBuilder();
					
				jsonBuilder.append("[{")
				.append("\"ordclmNo\":\"").append(dto.getOrder_id()).append("\",")
				.append("\"prdNo\":\"").append(dto.getMall_product_id()).append("\",")
				.append("\"delvwhPreDt\":\"").append(delDt).append("T15:00:00.000Z\"")
				.append("}]");
				
				// ignoreHttpErrors lets a non-2xx reply be read as JSON instead of throwing, so
				// such replies reach the parsing below.
				Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/orders/acknowledge")
						.cookies(cookies)
						.requestBody(jsonBuilder.toString())
						.header("Content-Type", "application/json")
						.header("Accept", "*/*")
						.header("Connection", "keep-alive")
						.method(Connection.Method.POST)
						.ignoreContentType(true).ignoreHttpErrors(true)
						.execute();
				
				JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject();
				
				JsonArray arr = jsonobject.get("data").getAsJsonArray();
				
				// With an empty "data" array the DTO keeps whatever result code it already had and
				// is still added to the returned list.
				if(arr.size() > 0) {
					
					jsonobject = arr.get(0).getAsJsonObject();
					
					// getAsString turns a JSON boolean true into "true", so both a boolean and a
					// string value are accepted.
					if(jsonobject.get("success").getAsString().equals("true")) {
						
						dto.setResult_code("1");
						dto.setResult_text("정상적으로 처리되었습니다.");
						
					}else {
						
						dto.setResult_code("-1");
						dto.setResult_text("주문확인에 실패하였습니다.");
					}
				}
				
				retList.add(dto);
			}
		}catch (Exception e) {
			
			// Any failure, including a reply without "data", aborts the whole batch with one
			// generic message.
			throw new Exception("바이즐 주문확인 처리 중 에러가 발생했습니다.");
				
		}
		
		return retList;
	}

}
