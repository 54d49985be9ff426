/*
 * Sends sale-status and option-stock changes for one product to a mall's HTTP relay and turns the
 * relay's reply into a ResultProcessDTO. modifyProcess maps the job's process status to a
 * one-letter sale status, posts it to the status endpoint and, on success, writes a log row
 * through ProductServiceSupport. optionModifyProcess posts zero stock for every option of the
 * product. Both go through post, which uses the application-wide OkHttpClient and counts only a
 * JSON reply whose resultCode is "200" as success. Thrown and reported failures both come back as
 * code -1 with a message instead of propagating.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.helper.AppConfigHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Product changes at 위메프 (shop0287) through the Wemakeprice API relay (the account's API key): the sale
 * status of a product (delete / stop / resume) and the stock of sold-out options. The relay answers
 * with resultCode "200" when done.
 */
public class WemarketProductModifyService implements IProductModifyProcess {
	/**
	 * Content type of every request body built in this class.
	 */
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	private static String statusUrl() {
		// The status endpoint comes from the configured option endpoint by swapping one path
		// segment, so both share host and base path; if the configured URL lacks
		// "setProductOptionAPI", replace leaves it unchanged and status changes go to the option
		// endpoint.
		return MallCode.getWemarketOptionModifyURL().replace("setProductOptionAPI", "setProductStatusAPI");
	}

	/**
	 * Maps the job's process status to the relay's saleStatus letter: 3000 and 4000 both give "D",
	 * 4100 gives "S" and 4200 gives "A"; any other code gives null, which modifyProcess rejects
	 * before sending anything.
	 */
	private static String status(int processStatus) {
		switch (processStatus) {
		case 3000:
		case 4000:
			return "D";
		case 4100:
			return "S";
		case 4200:
			return "A";
		default:
			return null;
		}
	}

	/** Posts body to url with apiKey; null when done, else the relay's message. */
	private String post(String url, String apiKey, String body) throws Exception {
		// The client is shared through AppConfigHelper, so its timeouts and connection pool apply
		// to these calls as well.
		OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();
		Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).addHeader("apiKey", apiKey)
				.addHeader("Accept", "application/json").build();
		// try-with-resources closes the response, and with it the connection, even when reading or
		// parsing the reply throws.
		try (Response response = client.newCall(request).execute()) {
			// A missing body is treated as empty text, which leads to the "HTTP <code>" message
			// below.
			String answer = response.body() == null ? "" : response.body().string();
			try {
				// A reply that is not JSON, or not a JSON object, throws here and falls through to
				// the error return, as does an object without resultCode "200".
				JsonObject object = JsonParser.parseString(answer).getAsJsonObject();
				if (object.has("resultCode") && "200".equals(object.get("resultCode").getAsString())) {
					return null;
				}
			} catch (Exception notJson) {
				// answered with something else than the relay's JSON
			}
			// The error is the raw reply text, or "HTTP " plus the status when the reply is empty
			// (e.g. "HTTP 502"), so callers never get null for a failure.
			return answer.isEmpty() ? "HTTP " + response.code() : answer;
		}
	}

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		ProductDTO product = dto.getPRODUCT();
		// An unsupported status code returns -1 at once, without a request and without setting the
		// product's result fields.
		String status = status(dto.getPROCESS_STATUS());
		if (status == null) {
			return new ResultProcessDTO(-1, "처리할 수 없는 작업코드입니다.", product.getSENDSEQ());
		}
		try {
			JsonObject body = new JsonObject();
			body.addProperty("productNo", product.getShopprodno());
			body.addProperty("saleStatus", status);
			// The posted body looks like {"productNo":"<shop product no>","saleStatus":"S"}, and
			// the account's API key goes in the apiKey header.
			String error = post(statusUrl(), dto.getSHOPINFO().getAPIKEY(), body.toString());
			if (error != null) {
				// The failure is also stored on the product record so the caller can show it per
				// product.
				product.setResult_code("-1");
				product.setResult_text(error);
				return new ResultProcessDTO(-1, error, product.getSENDSEQ());
			}
			// The log row is written only after the relay confirms, and its action is derived from
			// the same process status.
			ProductServiceSupport.log(dto.getSHOPINFO(), product, ProductServiceSupport.action(dto.getPROCESS_STATUS()), jobType, logMsg);
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", product.getSENDSEQ());
		} catch (Exception e) {
			// Network and other exceptions from post are stored on the product in the same way as
			// a reported failure.
			product.setResult_code("-1");
			product.setResult_text(e.getMessage());
			return new ResultProcessDTO(-1, e.getMessage(), product.getSENDSEQ());
		}
	}

	/** Sets the stock of dto's options (by mall option number SHOPPRODSKU) to 0. */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		// Results here are keyed by the company goods code, whereas modifyProcess keys them by
		// SENDSEQ.
		ProductDTO product = dto.getPRODUCT();
		try {
			JsonArray options = new JsonArray();
			// A null options list still posts a request with an empty options array.
			if (product.getOPTIONS() != null) {
				for (ProductOptionDTO option : product.getOPTIONS()) {
					JsonObject o = new JsonObject();
					o.addProperty("optionNo", option.getSHOPPRODSKU());
					// Stock is always set to 0, whatever the option's current stock.
					o.addProperty("stockCount", 0);
					options.add(o);
				}
			}
			JsonObject body = new JsonObject();
			body.addProperty("productNo", product.getShopprodno());
			body.add("options", options);
			String error = post(MallCode.getWemarketOptionModifyURL(), dto.getSHOPINFO().getAPIKEY(), body.toString());
			// Unlike modifyProcess, this method never writes the product's result code or text and
			// never logs.
			return error == null ? new ResultProcessDTO(0, "Success", product.getCompayny_goods_cd())
					: new ResultProcessDTO(-1, error, product.getCompayny_goods_cd());
		} catch (Exception e) {
			return new ResultProcessDTO(-1, e.getMessage(), product.getCompayny_goods_cd());
		}
	}
}
