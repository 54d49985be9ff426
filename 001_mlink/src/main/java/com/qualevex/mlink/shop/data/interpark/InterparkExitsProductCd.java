/*
 * Looks up a product on the mall's seller site by the seller's own goods code and returns its
 * product number, or an empty string when no product is on sale. getisExistsProdNo posts a JSON
 * search with the caller's login cookies and reads only the first row of the reply.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterparkExitsProductCd {
	/**
	 * Shared instance returned by get; it holds no state.
	 */
	static InterparkExitsProductCd instance = new InterparkExitsProductCd();
	public static InterparkExitsProductCd get(){
		return instance;
	}
	
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		String shopprodno = "";
		// Search body: first page of up to 50 rows, filtered on the external product number and
		// the sale states 01 and 09.
		String json = "{\"page\":\"1\",\"rows\":\"50\",\"searchOrderBy\":\"01\",\"searchExternalPrdNo\":\""+compayny_goods_cd+"\",\"searchSaleStatTp\":\"01,09\"}";
		Connection.Response rs;
		try {
			// ignoreHttpErrors keeps HTTP error replies from throwing at this point; their body
			// still reaches the JSON parser, and the code field then decides the outcome.
			rs = Jsoup.connect("https://seller.interpark.com/api/products/search/list")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://seller.interpark.com/views/products/search")
					.header("Host", "seller.interpark.com")
					.header("Content-Type", "application/json;charset=UTF-8")
					.method(Connection.Method.POST)
					.requestBody(json)
					.followRedirects(true).ignoreHttpErrors(true).followRedirects(true)
					.ignoreContentType(true).execute();
			String body = rs.body();
			YDMAStringUtil.Print(body);
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			// A reply whose code is not "200" throws. A "200" reply that has no rows, or whose
			// first row is not 판매중, returns "".
			if(jsonObject.get("code").getAsString().equals("200")){
				JsonObject data = (JsonObject) jsonObject.get("data");
				JsonArray productList = (JsonArray) data.get("productList");
				if(productList.size() > 0){
					JsonObject product = (JsonObject) productList.get(0);
					if(product.get("saleStatTpNm").getAsString().equals("판매중")){
						shopprodno = product.get("prdNo").getAsString();
					}
				}
			}else{
				throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.");
			}
		} catch (Exception e) {
			// Every failure, including the one thrown just above, is rethrown with the fixed
			// message and the original exception's text appended.
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.["+e+"]");
		}
		return shopprodno;
	}

	
}
