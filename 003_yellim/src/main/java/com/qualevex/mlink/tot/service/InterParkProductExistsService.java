/*
 * Searches a marketplace seller API for a product by its company goods code and returns the
 * marketplace product number only if the first match is on sale, otherwise an empty string. Any
 * failure is raised as an Exception with a fixed message.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkProductExistsService implements IProductExistsProcess {
	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// Stays empty when there is no match or the first match is not on sale.
		String shopprodno = "";
		
		//조회조건 생성 (상품코드는 JSON 문자열로 이스케이프)
		String goodsCd = String.valueOf(dto.getPRODUCT().getCompayny_goods_cd());
    	StringBuilder jsonBuilder = new StringBuilder();
    	jsonBuilder.append("{")
    			.append("\"page\":\"1\",")
    			.append("\"rows\":\"50\",")
    			.append("\"searchOrderBy\":\"01\",")
    			.append("\"searchExternalPrdNo\":").append(new JsonPrimitive(goodsCd).toString()).append(",")
    			.append("\"searchSaleStatTp\":\"01,09\"")
    			.append("}");

    	 try {
    		 Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/list")
    			.cookies(dto.getCOOKIES())
    			.header("Content-Type", "application/json;charset=UTF-8")
    			.method(Connection.Method.POST)
    			.requestBody(jsonBuilder.toString()) 
    			.timeout(20000)
    		    .followRedirects(true) 
    		    .ignoreHttpErrors(true) 
    		    .ignoreContentType(true)
    		    .execute();
    		 
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
				
				// The code is compared as the string "200"; a missing field throws and is wrapped
				// below.
				if(!jsonObject.get("code").getAsString().equals("200")) {
					throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.");
				}
				
				JsonObject data = (JsonObject)jsonObject.get("data");
		    	JsonArray productList = (JsonArray)data.get("productList");
		    	
		    	if(productList.size()>0) {
			    	JsonObject product = (JsonObject)productList.get(0);
			    	
			    	//판매중일때에만 상품번호를 반환
			    	if(product.get("saleStatTpNm").getAsString().equals("판매중")) {
			    		shopprodno = product.get("prdNo").getAsString();
			    	}
		    	}
	        
    	 }catch(Exception e) {
    		 // This also catches the exception thrown above, so its message is repeated inside the
    		 // wrapped one.
    		 throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.[" + e + "]");
    	 }
    	
        return shopprodno;
	}
}
