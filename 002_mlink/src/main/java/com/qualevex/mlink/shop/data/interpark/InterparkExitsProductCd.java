/*
 * Looks up a product by its external product code through the seller search API, sending the
 * caller's login cookies. It returns the seller product number when the first hit is on sale, and
 * "" otherwise.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterparkExitsProductCd {

	/**
	 * Shared instance returned by get; the class holds no per-call state.
	 */
	static InterparkExitsProductCd instance = new InterparkExitsProductCd();
	
	public static InterparkExitsProductCd get() {
		return instance;
	}
	
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		
		String shopprodno = "";
		
		StringBuilder jsonBuilder = new StringBuilder();
		// Asks for page 1, up to 50 rows, sale status filter "01,09". The code is placed between
		// quotes as it is, with no escaping.
		jsonBuilder.append("{")// 파라미터 영역 시작입니다.
		.append("\"page\":\"1\",").append("\"rows\":\"50\",")
		.append("\"searchOrderBy\":\"01\",")
		.append("\"searchExternalPrdNo\":\"").append(compayny_goods_cd).append("\",")
		.append("\"searchSaleStatTp\":\"01,09\"")
		.append("}");// 파라미터 영역 끝입니다.
		
		try {
			
			// ignoreHttpErrors lets an error reply's body still be parsed. A body that is not JSON
			// throws in parse and is wrapped by the catch.
			Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/list").cookies(cookies).header("Content-Type", "application/json;charset=UTF-8")
					.method(Connection.Method.POST).requestBody(jsonBuilder.toString()).timeout(20*1000).followRedirects(true).ignoreHttpErrors(true)
					.ignoreContentType(true).execute();
			
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
			
			// This throw is caught by the catch below, so the final message holds this text twice,
			// the inner one in brackets.
			if(!jsonObject.get("code").getAsString().equals("200")) {
				throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.");
			}else {
				JsonObject data = (JsonObject)jsonObject.get("data");
				JsonArray productList = (JsonArray)data.get("productList");
				
				// Only the first product is considered; an empty list, or a first product not
				// marked 판매중, yields "".
				if(productList.size()>0) {
					JsonObject product = (JsonObject)productList.get(0);
					if(product.get("saleStatTpNm").getAsString().equals("판매중"))	{
						shopprodno = product.get("prdNo").getAsString();
					}
				
				}
				return shopprodno;
	
			}
				
		}catch (Exception e) {
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.["+e+"]");
		}
	}
}
