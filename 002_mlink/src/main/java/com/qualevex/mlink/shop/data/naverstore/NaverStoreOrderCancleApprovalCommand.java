/*
 * Approves the cancel/refund request of each order by posting a JSON body with that order's
 * product order id to the seller center cancel/refund endpoint. It uses the cookies obtained for
 * the first DTO. The JSON reply's bSuccess flag and its first result message decide each DTO's
 * status, code and text. The same DTO objects are returned in input order.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverStoreOrderCancleApprovalCommand extends IShopOrderNaverStoreCommand { 
				 
	
	private static IShopOrderCommand instance = new NaverStoreOrderCancleApprovalCommand();
	public static IShopOrderCommand getInstance() { 
		return instance;
	}
	
	private NaverStoreOrderCancleApprovalCommand() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		// This empty map is replaced by the cookies returned for the first DTO. An empty param
		// list fails at param.get(0).
		Map<String, String> cookies = new HashMap<>();
		JsonParser jsonparser = new JsonParser();		
		
		

		try {
			
	
			cookies =   super.getCookies(param.get(0));
			
					
			for(ShopOrderMstDto dto : param ) {
		
				// mall_exp_cd is placed into the JSON string literal as is, as the only element of
				// productOrderIds.
				StringBuilder json = new StringBuilder();
				json.append("{")
					.append("\"productOrderIds\": [\"" + dto.getMall_exp_cd() + "\"],")
					.append("\"onlyValidation\": true,")
					.append("\"validationSuccess\": true")
					.append("}");
				
				// ignoreHttpErrors lets an error status still return its JSON body for parsing
				// instead of throwing. Each request waits at most 10 s.
				Connection.Response rs = Jsoup
						.connect("https://sell.smartstore.naver.com/o/v3/oa/cancel/refund")
						.header("Content-Type", "application/json")
						.header("Accept", "application/json")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")					
						.requestBody(json.toString())
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.timeout(10*1000)
						.execute();												
			    
								    

				
				// The reply must be an object holding bSuccess and htReturnValue.results. A
				// missing key or non-JSON body throws, which stops the loop and reaches the
				// caller.
				JsonObject jsonobject = jsonparser.parse(rs.body()).getAsJsonObject()  ;

				boolean success = jsonobject.get("bSuccess").getAsBoolean();
				
				JsonObject jsonobject1 = jsonobject.get("htReturnValue").getAsJsonObject() ;
				
				JsonArray jsonArray = jsonobject1.get("results").getAsJsonArray();
				// Only the first result is read, because exactly one product order id is sent per
				// request.
				JsonObject data = jsonArray.get(0).getAsJsonObject(); 
				
								
					// Success sets order status C02 and code "1". Both outcomes copy the server's
					// message into result_text.
					if( success ) {
						
						dto.setOrder_status("C02") ; 
						dto.setResult_code("1") ;
						dto.setResult_text(data.get("message") .getAsString());
					}else {
						dto.setResult_code("-1") ;
						dto.setResult_text(data.get("message") .getAsString());
					}
					
						
					retList.add(dto);
	
			}
							
			
			return retList;		
			
		} catch (Exception e) {
			throw e;
		}
		
	}
	
}
