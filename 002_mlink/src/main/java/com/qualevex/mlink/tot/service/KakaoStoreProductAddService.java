/*
 * Fills readPage with one authorized GET per page through the URL that MallCode builds, sending
 * the account's key in Target-Authorization. The answer may be a bare array or an object holding
 * the array, and each product object becomes a ProductDTO. Paging ends in the base run, since
 * nothing here reads a total or a last-page flag.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Imports the products of a 카카오톡스토어 (shop0273) account from the store API (account API key), page by page;
 * products registered outside the period are skipped.
 */
public class KakaoStoreProductAddService extends AbstractProductAddService {

	@Override
	protected List<ProductDTO> readPage(ProductAddProcessDTO dto, int page, List<DomemallDTO> domemallInfos) throws Exception {
		ShoppingmallDTO shop = dto.getSHOPINFO();
		Connection.Response rs = Jsoup.connect(MallCode.getKakaoProductsSearchURL(String.valueOf(page)))
				.header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY").header("Target-Authorization", "KakaoAK " + shop.getAPIKEY())
				.header("channel_ids", "101").header("Content-Type", "application/json;charset=UTF-8").method(Connection.Method.GET)
				.ignoreContentType(true).ignoreHttpErrors(true).execute();
		// An error status throws, so the base run ends with -1 instead of treating the answer as
		// an empty page.
		if (rs.statusCode() >= 400) {
			throw new Exception("카카오톡스토어 상품 조회에 실패했습니다. HTTP " + rs.statusCode());
		}
		JsonElement root = JsonParser.parseString(rs.body());
		JsonArray contents = new JsonArray();
		if (root.isJsonArray()) {
			contents = root.getAsJsonArray();
		} else if (root.isJsonObject()) {
			// The first of these keys that holds an array wins; an object with none of them gives
			// an empty page and ends the run.
			for (String key : new String[] { "contents", "products", "content" }) {
				if (root.getAsJsonObject().has(key) && root.getAsJsonObject().get(key).isJsonArray()) {
					contents = root.getAsJsonObject().getAsJsonArray(key);
					break;
				}
			}
		}
		List<ProductDTO> result = new ArrayList<>();
		for (JsonElement element : contents) {
			JsonObject item = element.getAsJsonObject();
			String registered = JsonHelper.jsonNullStr(item.get("createdAt"));
			String day = registered.length() >= 10 ? registered.substring(0, 10) : "";
			// Dates are compared as text, so START_DATE and END_DATE must be in yyyy-MM-dd form
			// like the first ten characters of createdAt. A createdAt shorter than ten characters
			// is never filtered out.
			if (!day.isEmpty() && (day.compareTo(dto.getSTART_DATE()) < 0 || day.compareTo(dto.getEND_DATE()) > 0)) {
				continue;
			}
			// sellerItemNo is preferred, and storeManagementCode is used only when it is missing
			// or empty; salePrice falls back to price the same way.
			String goodsCd = JsonHelper.jsonNullStr(item.get("sellerItemNo"));
			if (goodsCd.isEmpty()) {
				goodsCd = JsonHelper.jsonNullStr(item.get("storeManagementCode"));
			}
			String price = JsonHelper.jsonNullStr(item.get("salePrice"));
			if (price.isEmpty()) {
				price = JsonHelper.jsonNullStr(item.get("price"));
			}
			ProductDTO product = newProduct(shop, JsonHelper.jsonNullStr(item.get("id")), goodsCd, JsonHelper.jsonNullStr(item.get("name")), price,
					JsonHelper.jsonNullStr(item.get("categoryId")), "", domemallInfos);
			// createdAt "yyyy-MM-ddTHH:mm:ss..." is stored as "yyyy-MM-dd HH:mm:ss", with T
			// replaced and the text cut to 19 characters; without a usable date the current time
			// is stored.
			product.setInsertdt(day.isEmpty() ? YDMATimeUtil.getCurrentTimeByYDFormat() : registered.replace('T', ' ').substring(0, Math.min(19, registered.length())));
			String status = JsonHelper.jsonNullStr(item.get("status"));
			product.setSaleStatusCd(status);
			// A missing status counts like SALE; any other value gets send status 4000 and status
			// 1.
			product.setSendstats("SALE".equals(status) || status.isEmpty() ? "8000" : "4000");
			product.setStatus("SALE".equals(status) || status.isEmpty() ? "0" : "1");
			result.add(product);
		}
		return result;
	}
}
