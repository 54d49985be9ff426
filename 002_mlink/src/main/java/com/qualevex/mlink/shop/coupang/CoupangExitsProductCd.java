/*
 * Builds a signed GET for one external vendor SKU code and reduces the JSON reply to a single
 * seller product id. The class has no instance fields, so the singleton carries no state between
 * calls.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.HttpClientProvider;

import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.util.EntityUtils;

/**
 * Finds a Coupang seller product by the seller's product code (external vendor SKU code) through
 * the Coupang open API, signed with the account's secret and access key.
 */
public class CoupangExitsProductCd {

	private static final CoupangExitsProductCd instance = new CoupangExitsProductCd();
	static final String PATH = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/external-vendor-sku-codes/%s";

	private CoupangExitsProductCd() {
	}

	public static CoupangExitsProductCd get() {
		return instance;
	}

	/**
	 * The seller product id registered with sellerProductCode; "" when Coupang has none.
	 */
	public String getisExistsProdNo(String secretKey, String accessKey, String sellerProductCode) throws Exception {
		URIBuilder uriBuilder = new URIBuilder().setPath(String.format(PATH, sellerProductCode));
		// The signature covers only the relative path, because it is built before scheme, host and
		// port are set. The request must keep that same path for the signature to match.
		String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, accessKey);
		uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		HttpGet get = new HttpGet(uriBuilder.build().toString());
		get.addHeader("Authorization", authorization);
		get.addHeader("content-type", "application/json");
		// Only the response is closed here; the client from HttpClientProvider is shared and stays
		// open.
		try (CloseableHttpResponse response = HttpClientProvider.getClient().execute(get)) {
			int status = response.getStatusLine().getStatusCode();
			// A 404 means no product has this code and is reported as "", the same as an empty
			// data field. Any other non-200 status throws.
			if (status == 404)
				return "";
			if (status != 200)
				throw new Exception("Coupang product lookup failed with HTTP status " + status);
			String body = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			JsonObject res = JsonParser.parseString(body).getAsJsonObject();
			JsonElement data = res.get("data");
			if (data == null || data.isJsonNull())
				return "";
			// data may be a single object or an array, and only the first element is read. For
			// example, {"data":[{"sellerProductId":123}]} returns "123".
			if (data.isJsonArray()) {
				JsonArray arr = data.getAsJsonArray();
				if (arr.size() == 0)
					return "";
				data = arr.get(0);
			}
			JsonObject item = data.getAsJsonObject();
			return item.has("sellerProductId") && !item.get("sellerProductId").isJsonNull() ? item.get("sellerProductId").getAsString() : "";
		}
	}
}
