/*
 * Applies 스마트스토어 changes directly through the commerce API. Each change first gets a fresh access
 * token from a signature of the account's application id, secret and current time, then sends a
 * DELETE or PUT with that bearer token. Responses are judged only by their status code. Failures
 * are written onto the product and returned as -1 results instead of being thrown.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreGenerateSignature;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Product changes at 스마트스토어 (shop0055) through the Naver Commerce API (application id EDITAUTHKEY1,
 * secret EDITAPIKEY of the account): deleting the origin product, changing its sale status
 * (SUSPENSION / SALE), and setting sold-out options' stock to 0.
 */
public class NaverStoreProductModifyService implements IProductModifyProcess {
	/**
	 * Base of every API address: the delete uses a v2 path, while the status and stock changes use
	 * v1 paths.
	 */
	private static final String HOST = "https://api.commerce.naver.com/external";

	/**
	 * Signs the application id and secret with one millisecond timestamp, then exchanges that
	 * signature, with the same timestamp, for a client_credentials token of type SELF. A new token
	 * is made for every change.
	 */
	private String token(ShoppingmallDTO shop) throws Exception {
		NaverStoreGenerateSignature sign = new NaverStoreGenerateSignature();
		Long timestamp = System.currentTimeMillis();
		String signature = sign.generateSignature(shop.getEDITAUTHKEY1(), shop.getEDITAPIKEY(), timestamp);
		return sign.accessToken(signature, shop.getEDITAUTHKEY1(), timestamp, "client_credentials", "SELF");
	}

	/**
	 * Sends a bearer-authorised JSON call. The body is attached only when given, so the DELETE
	 * goes out without one, and HTTP errors come back as responses for ok to judge.
	 */
	private Connection.Response call(String token, String url, Connection.Method method, String body) throws Exception {
		Connection connection = Jsoup.connect(url).header("Authorization", "Bearer " + token)
				.header("Content-Type", "application/json;charset=UTF-8").method(method).ignoreContentType(true).ignoreHttpErrors(true);
		if (body != null) {
			connection.requestBody(body);
		}
		return connection.execute();
	}

	/**
	 * Any 2xx status counts as success, and the body is not inspected.
	 */
	private static boolean ok(Connection.Response response) {
		return response.statusCode() >= 200 && response.statusCode() < 300;
	}

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		ShoppingmallDTO shop = dto.getSHOPINFO();
		ProductDTO product = dto.getPRODUCT();
		try {
			String token = token(shop);
			String productUrl = HOST + "/v2/products/origin-products/" + product.getShopprodno();
			Connection.Response response;
			// 3000 and 4000 both delete the origin product, while 4100 and 4200 change its status:
			// 4100 sends SUSPENSION and 4200 sends SALE.
			switch (dto.getPROCESS_STATUS()) {
			case 3000:
			case 4000:
				response = call(token, productUrl, Connection.Method.DELETE, null);
				break;
			case 4100:
			case 4200:
				JsonObject body = new JsonObject();
				body.addProperty("statusType", dto.getPROCESS_STATUS() == 4100 ? "SUSPENSION" : "SALE");
				response = call(token, HOST + "/v1/products/origin-products/" + product.getShopprodno() + "/change-status",
						Connection.Method.PUT, body.toString());
				break;
			default:
				// An unknown code is refused after the token has been fetched, but nothing is sent
				// for the product.
				return new ResultProcessDTO(-1, "처리할 수 없는 작업코드입니다.", product.getSENDSEQ());
			}
			// The raw response body becomes both the product's result text and the returned
			// message.
			if (!ok(response)) {
				product.setResult_code("-1");
				product.setResult_text(response.body());
				return new ResultProcessDTO(-1, response.body(), product.getSENDSEQ());
			}
			// Only a 2xx answer reaches the log.
			ProductServiceSupport.log(shop, product, ProductServiceSupport.action(dto.getPROCESS_STATUS()), jobType, logMsg);
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", product.getSENDSEQ());
		} catch (Exception e) {
			product.setResult_code("-1");
			product.setResult_text(e.getMessage());
			return new ResultProcessDTO(-1, e.getMessage(), product.getSENDSEQ());
		}
	}

	/** Sets the stock of the product's options (dto's OPTIONS, by their mall option id SHOPPRODSKU) to 0. */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		ProductDTO product = dto.getPRODUCT();
		try {
			JsonArray combinations = new JsonArray();
			// With no options, an empty combination list is still sent.
			if (product.getOPTIONS() != null) {
				for (ProductOptionDTO option : product.getOPTIONS()) {
					JsonObject combination = new JsonObject();
					// SHOPPRODSKU must be a numeric option id. A non-numeric value throws here,
					// and the catch below turns it into a -1 result.
					combination.addProperty("id", Long.parseLong(option.getSHOPPRODSKU()));
					combination.addProperty("stockQuantity", 0);
					// The option's additional amount is sent back unchanged and usable stays true,
					// so only the stock drops to 0.
					combination.addProperty("price", option.getOPTADDAMT());
					combination.addProperty("usable", true);
					combinations.add(combination);
				}
			}
			JsonObject optionInfo = new JsonObject();
			optionInfo.add("optionCombinations", combinations);
			JsonObject body = new JsonObject();
			body.add("optionInfo", optionInfo);
			Connection.Response response = call(token(dto.getSHOPINFO()),
					HOST + "/v1/products/origin-products/" + product.getShopprodno() + "/option-stock", Connection.Method.PUT, body.toString());
			if (ok(response)) {
				// Option results carry the goods code, not SENDSEQ.
				return new ResultProcessDTO(0, "Success", product.getCompayny_goods_cd());
			}
			return new ResultProcessDTO(-1, response.body(), product.getCompayny_goods_cd());
		} catch (Exception e) {
			return new ResultProcessDTO(-1, e.getMessage(), product.getCompayny_goods_cd());
		}
	}
}
