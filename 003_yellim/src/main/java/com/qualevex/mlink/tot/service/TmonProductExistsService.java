/*
 * Checks whether a deal exists in the TMON partner center using the seller's session cookies. It
 * searches live, unpaused deals with the product's company goods code as the keyword. It returns
 * the first result's deal number, or an empty string when nothing matches.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class TmonProductExistsService implements IProductExistsProcess{
	
	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// Returned empty when the items array has no entries.
		String shopprodno = "";
		try{
			StringBuilder json = new StringBuilder();
			// Requests page 1 with up to 30 rows. Only the first item is read, so a keyword that
			// matches several deals yields whichever one the server lists first.
			json.append("{\"page\":1,\"size\":30,\"isPause\":\"N\",\"dealType\":\"om\",\"statusType\":\"LIVE\",\"keyword\":\""+dto.getPRODUCT().getCompayny_goods_cd());
			json.append("\",\"dealNoList\":\"\",\"deliveryType\":\"\",\"dateType\":\"\",\"approvalStatus\":\"\",\"from\":\"\",\"to\":\"\",");
			json.append("\"filter\":\"ALL\",\"isOMReject\":\"N\",\"dealFrom\":\"ALL\",\"deliveryFeeSrl\":\"\",\"sortCondition\":0,\"ascendingFlag\":true}");

				Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0 ")
					  										.cookies(dto.getCOOKIES())
					  										.requestBody(json.toString())
					  										.header("Content-Type", "application/json; charset=UTF-8")
					  										.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					  										.referrer("https://spc-om.tmon.co.kr")
					  										.method(Connection.Method.POST)
					  										.ignoreContentType(true)
					  										.followRedirects(true)
					  										.execute();
			
				JsonParser jsonparser = new JsonParser();
				
				JsonObject jsonobject = (JsonObject)jsonparser.parse(rs.body());
				
				// A response without a data object or an items array leads to a
				// NullPointerException here or at the size check, which the catch below wraps.
				JsonObject jsonobject1 = (JsonObject) jsonobject.get("data");
				JsonArray jsonArray = (JsonArray) jsonobject1.get("items");
				if( jsonArray.size() > 0 ) {
					JsonObject jsonobject2 = (JsonObject)jsonArray.get(0);
					shopprodno = jsonobject2.get("dealNo").getAsString();
				}
				
				return shopprodno;
				
		}catch (Exception e) {
			// Also catches the HttpStatusException Jsoup throws for a non-2xx status, since
			// ignoreHttpErrors is not set. The message keeps only the cause's text.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" +e);
		}
	}
	

}
