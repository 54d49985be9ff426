/*
 * Looks up a product in the Naver Smart Store seller center by its seller code and returns the
 * store's product id, or an empty string when no product on sale matches. isExistsProduct builds a
 * JSON search request and posts it with the session cookies carried in the DTO. It then reads only
 * the first result. The two private date helpers supply the search window, which runs from 3650
 * days ago up to today.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverStoreProductExistsService implements IProductExistsProcess{
	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// Stays empty unless the search returns at least one row, so an empty return means no
		// matching product on sale.
		String prodNo = "";
		JsonParser jsonparser = new JsonParser();
		
		try{
			StringBuilder jsonBuilder = new StringBuilder();
			
			// Searches by SELLER_CODE, with the product's company goods code as the keyword, and
			// keeps only products in SALE status. Only page 0 is requested, with up to 100 rows.
			jsonBuilder.append("{")
					   .append("\"searchKeywordType\":\"SELLER_CODE\",")  // 문자열 쌍따옴표(") 3개
					   .append("\"searchKeyword\":\"").append(dto.getPRODUCT().getCompayny_goods_cd()).append("\",")
					   .append("\"productName\":\"\",")
					   .append("\"modelName\":\"\",")
					   .append("\"manufacturerName\":\"\",")
					   .append("\"brandName\":\"\",")
					   .append("\"searchPaymentType\":\"ALL\",")
					   .append("\"searchPeriodType\":\"PROD_REG_DAY\",")
					   .append("\"deliveryAttributeType\":\"\",")
					   .append("\"productKindType\":\"\",")
					   .append("\"etcCondition\":\"\",")
					   .append("\"fromDate\":\"").append(getSaleEndDt("-3650")).append("T00:00:00.000+09:00\",")
					   .append("\"toDate\":\"").append(getCurrentDateScheduler()).append("T23:59:59.999+09:00\",")
					   .append("\"viewData\":{")
					   	.append("\"productStatusTypes\":[\"SALE\"],")
					   	.append("\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],")
					   	.append("\"pageSize\":100")
				   	 .append("},")
					 .append("\"searchOrderType\":\"REG_DATE\",")
					 .append("\"productStatusTypes\":[\"SALE\"],")
					 .append("\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],")
					 .append("\"page\":0,")
					 .append("\"size\":100,")
					 .append("\"sort\":[]")
					 .append("}"); 
			
			// ignoreHttpErrors stops a non-2xx status from throwing here. The error body then
			// reaches the JSON parser below, and a body that is not JSON, or has no content array,
			// ends in the wrapped exception.
			Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/products/list/search")
					  .cookies(dto.getCOOKIES())
					  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
					  .header("Connection", "keep-alive")
					  .header("x-to-stateName", "main.product.origin-list")
					  .header("Content-Type", "application/json;charset=UTF-8")
					  .header("Origin", "https://sell.smartstore.naver.com")
					  .header("Pragma", "no-cache")
					  .header("Cache-Control", "no-cache")
					  .header("x-current-stateName", "main.product.origin-list")
					  .header("x-current-state", "https://sell.smartstore.naver.com/#/products/origin-list")
					  .header("Sec-Fetch-Site", "same-origin")
					  .header("Sec-Fetch-Mode", "cors")
					  .header("Sec-Fetch-Dest", "empty")
					  .requestBody(jsonBuilder.toString())
					  .referrer("https://sell.smartstore.naver.com/")
					  .method(Connection.Method.POST)
					  .timeout(15000)
					  .ignoreContentType(true)
					  .followRedirects(true)
					  .ignoreHttpErrors(true)
					  .execute();
			
			JsonObject jsonObject = (JsonObject)jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonObject.get("content");
			
			// When several products share the seller code, the first row in REG_DATE order is
			// taken.
			if( jsonArray.size() > 0 ) {
				JsonObject obj = (JsonObject) jsonArray.get(0);
				prodNo = obj.get("id").getAsString();
			}
			
	        // Pauses 200 ms after each completed lookup; this is skipped when an exception is
	        // thrown.
	        Thread.sleep(200);    // 0.2초 대기
			return prodNo;
		}catch(Exception ex) {
			// Every failure is rethrown as one generic Exception, including parse errors and a
			// missing content field. Only the cause's text is kept in the message, not the cause
			// itself.
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.[" + ex + "]");
		}
	}
	
	  // 현재 날짜로부터 입력받은 일수만큼 이후/이전 날짜 구하기(String 리턴)
    private String getSaleEndDt(String dateFrom) throws Exception {
        // Parses today's yyyy-MM-dd string back to a Date and shifts it by the signed day count in
        // dateFrom. It then formats the result the same way, so "-3650" gives the date 3650 days
        // ago. A non-numeric argument throws NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String now = getCurrentDateScheduler();
        Date date = format.parse(now);
        String convertTime="";

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls months and years over as needed, so a large negative count such as
        // -3650 crosses year boundaries.
        calendar.add(Calendar.DATE, Integer.parseInt(dateFrom));

        convertTime = format.format(calendar.getTime());

        return convertTime;
    }
    
      	// 현재 날짜 구하기(String 리턴)
    private String getCurrentDateScheduler() {
        // Formats the current instant in the JVM's default time zone.
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy-MM-dd");
        return simpleTime.format(new Date(time));
    }

}
