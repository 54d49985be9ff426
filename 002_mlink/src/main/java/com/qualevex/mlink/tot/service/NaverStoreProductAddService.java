/*
 * Supplies one page of the 스마트스토어 import. It builds the seller center's JSON search for products
 * registered in the period and posts it with the session cookies. Each entry of the answer's
 * content array becomes a ProductDTO, carrying the registration time plus a send state and status
 * derived from the product's status type.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * Imports the products of a 스마트스토어 (shop0055) account from the seller center's product list (login
 * cookies), registered in the period, 100 per page.
 */
public class NaverStoreProductAddService extends AbstractProductAddService {
	private static final int SIZE = 100;

	@Override
	protected List<ProductDTO> readPage(ProductAddProcessDTO dto, int page, List<DomemallDTO> domemallInfos) throws Exception {
		ShoppingmallDTO shop = dto.getSHOPINFO();
		JsonObject request = new JsonObject();
		request.addProperty("searchKeywordType", "SELLER_CODE");
		request.addProperty("searchKeyword", "");
		request.addProperty("searchPaymentType", "ALL");
		request.addProperty("searchPeriodType", "PROD_REG_DAY");
		// The start day begins at midnight and the end day ends at its last millisecond, both at
		// the +09:00 offset, so products registered on the end day are included.
		request.addProperty("fromDate", dto.getSTART_DATE() + "T00:00:00.000+09:00");
		request.addProperty("toDate", dto.getEND_DATE() + "T23:59:59.999+09:00");
		request.addProperty("searchOrderType", "REG_DATE");
		// The search counts pages from zero, so the caller's page 1 is sent as 0.
		request.addProperty("page", page - 1);
		request.addProperty("size", SIZE);
		request.add("sort", new JsonArray());
		// With ignoreHttpErrors set, an error status does not throw here, and the body is still
		// parsed below.
		Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/products/list/search").cookies(dto.getCOOKIES())
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
				.header("Content-Type", "application/json;charset=UTF-8").header("Origin", "https://sell.smartstore.naver.com")
				.referrer("https://sell.smartstore.naver.com/").requestBody(request.toString()).method(Connection.Method.POST).timeout(15000)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
		// A body that is not a JSON object, such as an HTML page, makes this throw, so the page
		// fails rather than returning an empty list.
		JsonObject body = JsonParser.parseString(rs.body()).getAsJsonObject();
		// A missing or non-array content gives an empty list for this page.
		JsonArray content = body.has("content") && body.get("content").isJsonArray() ? body.getAsJsonArray("content") : new JsonArray();
		List<ProductDTO> result = new ArrayList<>();
		for (JsonElement element : content) {
			JsonObject item = element.getAsJsonObject();
			ProductDTO product = newProduct(shop, JsonHelper.jsonNullStr(item.get("id")), JsonHelper.jsonNullStr(item.get("sellerManagementCode")),
					JsonHelper.jsonNullStr(item.get("name")), JsonHelper.jsonNullStr(item.get("salePrice")),
					JsonHelper.jsonNullStr(item.get("categoryId")), "", domemallInfos);
			String registered = JsonHelper.jsonNullStr(item.get("regDate"));
			// Takes the first 19 characters of regDate and turns the T into a space, so
			// yyyy-MM-ddTHH:mm:ss.SSS+09:00 becomes yyyy-MM-dd HH:mm:ss. A shorter value falls
			// back to the current time.
			product.setInsertdt(registered.length() >= 19 ? registered.substring(0, 19).replace('T', ' ') : YDMATimeUtil.getCurrentTimeByYDFormat());
			String status = JsonHelper.jsonNullStr(item.get("productStatusType"));
			product.setSaleStatusCd(status);
			// SALE gives send state 8000 and status 0, while OUTOFSTOCK gives 8000 and status 1.
			// CLOSE and PROHIBITION give 3000 with status 3, and any other type gives 4000 with
			// status 1.
			switch (status) {
			case "SALE":
				product.setSendstats("8000");
				product.setStatus("0");
				break;
			case "OUTOFSTOCK":
				product.setSendstats("8000");
				product.setStatus("1");
				break;
			case "CLOSE":
			case "PROHIBITION":
				product.setSendstats("3000");
				product.setStatus("3");
				break;
			default:
				product.setSendstats("4000");
				product.setStatus("1");
				break;
			}
			result.add(product);
		}
		return result;
	}
}
