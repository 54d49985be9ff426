/*
 * Looks up a Kakao store product id by seller item code through a singleton. It pages through the
 * store's product list, 100 entries per page and newest first, and compares each entry's code with
 * the one asked for.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Finds a Kakao store product by the seller's item code: the store's products are read page by
 * page (newest first) with the store's API key and the id of the one whose sellerItemNo matches
 * is returned.
 */
public class KakaoExitsProductCd {

	private static final KakaoExitsProductCd instance = new KakaoExitsProductCd();
	private static final int MAX_PAGES = 50;

	private KakaoExitsProductCd() {
	}

	public static KakaoExitsProductCd get() {
		return instance;
	}

	/** The product id registered with sellerItemNo; "" when the store has none. */
	public String getisExistsProdNo(String sellerItemNo, String apikey) throws Exception {
		if (sellerItemNo == null || sellerItemNo.isEmpty())
			return "";
		// At most 50 pages of 100 are read, so up to 5,000 products are examined before the search
		// gives up and returns "".
		for (int page = 1; page <= MAX_PAGES; page++) {
			Connection.Response rs = Jsoup
					.connect("https://kapi.kakao.com/v1/store/products?page=" + page + "&size=100&pageOrder=DESC")
					.header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY").header("Target-Authorization", "KakaoAK " + apikey)
					.header("channel-ids", "101").ignoreContentType(true).ignoreHttpErrors(true).method(Connection.Method.GET).execute();
			// ignoreHttpErrors keeps Jsoup from throwing, so the status is checked here and turned
			// into a message that carries the HTTP code.
			if (rs.statusCode() >= 400)
				throw new Exception("카카오스토어 상품 조회에 실패했습니다. HTTP " + rs.statusCode());
			JsonElement root = JsonParser.parseString(rs.body());
			JsonArray contents = null;
			// The list may be the root array or sit under contents, products or content; the first
			// of these keys holding an array wins.
			if (root.isJsonArray()) {
				contents = root.getAsJsonArray();
			} else if (root.isJsonObject()) {
				JsonObject o = root.getAsJsonObject();
				for (String k : new String[] { "contents", "products", "content" })
					if (o.has(k) && o.get(k).isJsonArray()) {
						contents = o.getAsJsonArray(k);
						break;
					}
			}
			// A page with no entries, or an answer with no list at all, ends the search with "".
			if (contents == null || contents.size() == 0)
				return "";
			for (JsonElement e : contents) {
				JsonObject p = e.getAsJsonObject();
				// sellerItemNo is preferred and storeManagementCode is the fallback. An entry with
				// neither gets "", which never matches because an empty sellerItemNo was turned
				// away above.
				String code = p.has("sellerItemNo") && !p.get("sellerItemNo").isJsonNull() ? p.get("sellerItemNo").getAsString()
						: p.has("storeManagementCode") && !p.get("storeManagementCode").isJsonNull() ? p.get("storeManagementCode").getAsString() : "";
				// The id field is used first and productId second; a match with neither returns
				// "".
				if (sellerItemNo.equals(code))
					return p.has("id") ? p.get("id").getAsString() : p.has("productId") ? p.get("productId").getAsString() : "";
			}
			// A page shorter than 100 is the last one: if page 1 holds 37 entries, page 2 is never
			// requested.
			if (contents.size() < 100)
				return "";
		}
		return "";
	}
}
