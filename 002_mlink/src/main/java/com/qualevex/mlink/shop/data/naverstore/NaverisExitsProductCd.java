/*
 * Looks up the store's product number for a seller product code through the seller-center product
 * search API, using cookies supplied by the caller. It returns the id of the first result when
 * that product is on sale and the id differs from the given code, and an empty string otherwise.
 * Any failure is rethrown with a fixed message prefix.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverisExitsProductCd {
	static NaverisExitsProductCd instance = new NaverisExitsProductCd();
	public static NaverisExitsProductCd get() {
		return instance;
	}
	
	/* 판매자 코드로 스마트스토어 상품 번호를 조회한다.*/
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		// Fresh parser and empty results on every call, so the shared instance keeps no state
		// between lookups.
		String shopprodno = "";
		String prodNo = "";
		JsonParser jsonparser = new JsonParser();
		String url = "https://sell.smartstore.naver.com/api/products/list/search";

		try {

			// The JSON is built by hand with the seller code inserted as given. Dates run from
			// getSaleEndDt("-3650") to the scheduler's current date at +09:00, and the search
			// covers SALE products only, first page, 100 per page.
			StringBuilder jsonBuilder = new StringBuilder();
			jsonBuilder.append("{").append("\"searchKeywordType\":\"SELLER_CODE\",")
					.append("\"searchKeyword\":\"").append(compayny_goods_cd).append("\",")
					.append("\"productName\":\"\",").append("\"modelName\":\"\",").append("\"manufacturerName\":\"\",")
					.append("\"brandName\":\"\",").append("\"searchPaymentType\":\"ALL\",")
					.append("\"searchPeriodType\":\"PROD_REG_DAY\",").append("\"deliveryAttributeType\":\"\",")
					.append("\"productKindType\":\"\",").append("\"etcCondition\":\"\",").append("\"fromDate\":\"")
					.append(YDMATimeUtil.getSaleEndDt("-3650")).append("T00:00:00.000+09:00\",").append("\"toDate\":\"")
					.append(YDMATimeUtil.getCurrentDateScheduler()).append("T23:59:59.999+09:00\",")
					.append("\"viewData\":{").append("\"productStatusTypes\":[\"SALE\"],")
					.append("\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],")
					.append("\"pageSize\":100").append("},").append("\"searchOrderType\":\"REG_DATE\",")
					.append("\"productStatusTypes\":[\"SALE\"],")
					.append("\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],")
					.append("\"page\":0,").append("\"size\":100,").append("\"sort\":[]").append("}");

			// Gives up after 15000 ms. Because HTTP errors are ignored, an error body is still
			// parsed, and a non-JSON body fails in the parse or cast below.
			Connection.Response rs = Jsoup.connect(url).cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.header("Connection", "keep-alive")
					.header("x-to-stateName", "main.product.origin-list")
					.header("Content-Type", "application/json;charset=UTF-8")
					.header("Origin", "https://sell.smartstore.naver.com").header("Pragma", "no-cache")
					.header("Cache-Control", "no-cache")
					.header("x-current-stateName", "main.product.origin-list")
					.header("x-current-state", "https://sell.smartstore.naver.com/#/products/origin-list")
					.header("Sec-Fetch-Site", "same-origin").header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty").requestBody(jsonBuilder.toString())
					.referrer("https://sell.smartstore.naver.com/").method(Connection.Method.POST).timeout(15000)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			JsonObject jsonObject = (JsonObject) jsonparser.parse(rs.body());
			// A response without content yields null, and the size check then throws into the
			// wrapping catch.
			JsonArray jsonArray = (JsonArray) jsonObject.get("content");

			/* 첫번째 항목만 가져온다. */
			if (jsonArray.size() > 0) {
				// Only the first returned product is examined, even though up to 100 may come
				// back.
				JsonObject obj = (JsonObject) jsonArray.get(0);
				String status = obj.get("productStatusType").getAsString();
				if (status.equals("SALE")) {
					shopprodno = obj.get("id").getAsString();
					// If the id equals the input code, for example both 12345, the result stays
					// empty.
					if (!compayny_goods_cd.equals(shopprodno)) {
						prodNo = shopprodno;
					}
				}
			}
			return prodNo;
		} catch (Exception ex) {
			// The cause is folded into the message text, so the original exception is not chained.
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.[" + ex + "]");
		}
	}
}
