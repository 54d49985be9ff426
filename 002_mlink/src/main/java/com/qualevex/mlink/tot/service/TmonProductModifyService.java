/*
 * Sends 티몬 deal status changes as a JSON PUT with the session cookies to the partner center's
 * status address for the deal, mapping PROCESS_STATUS to END, PAUSE or LIVE. A 2xx answer without
 * an errorMsg counts as success. Option-only changes are refused.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Deal changes at 티몬 (shop0076) in the partner center with the account's login cookies: ending the deal
 * (delete, 3000/4000), pausing it (4100) or putting it live again (4200). The deal number is the
 * product's mall product number.
 */
public class TmonProductModifyService implements IProductModifyProcess {
	private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";

	/**
	 * 3000 and 4000 both end the deal, and any code outside these four gives null.
	 */
	private static String status(int processStatus) {
		switch (processStatus) {
		case 3000:
		case 4000:
			return "END";
		case 4100:
			return "PAUSE";
		case 4200:
			return "LIVE";
		default:
			return null;
		}
	}

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		ProductDTO product = dto.getPRODUCT();
		String status = status(dto.getPROCESS_STATUS());
		// An unknown code is refused before any request is made.
		if (status == null) {
			return new ResultProcessDTO(-1, "처리할 수 없는 작업코드입니다.", product.getSENDSEQ());
		}
		try {
			JsonObject body = new JsonObject();
			body.addProperty("status", status);
			// HTTP errors come back as responses rather than exceptions and are judged below.
			Connection.Response response = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/" + product.getShopprodno() + "/status?api=1.0")
					.cookies(dto.getCOOKIES()).header("Content-Type", "application/json; charset=UTF-8").userAgent(USER_AGENT)
					.referrer("https://spc-om.tmon.co.kr/").requestBody(body.toString()).method(Connection.Method.PUT)
					.ignoreContentType(true).ignoreHttpErrors(true).execute();
			String message = response.body();
			boolean done = response.statusCode() >= 200 && response.statusCode() < 300;
			if (done) {
				// A 2xx answer can still carry a non-null errorMsg, which turns it into a failure
				// with that message. An answer that is not a JSON object keeps the status code's
				// verdict.
				try {
					JsonObject answer = JsonParser.parseString(message).getAsJsonObject();
					if (answer.has("errorMsg") && !answer.get("errorMsg").isJsonNull()) {
						done = false;
						message = answer.get("errorMsg").getAsString();
					}
				} catch (Exception notJson) {
					// a plain answer is taken by its status code
				}
			}
			// The failure message, either the raw body or the errorMsg, is recorded on the
			// product.
			if (!done) {
				product.setResult_code("-1");
				product.setResult_text(message);
				return new ResultProcessDTO(-1, message, product.getSENDSEQ());
			}
			ProductServiceSupport.log(dto.getSHOPINFO(), product, ProductServiceSupport.action(dto.getPROCESS_STATUS()), jobType, logMsg);
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", product.getSENDSEQ());
		} catch (Exception e) {
			// Network and other exceptions become -1 results instead of propagating.
			product.setResult_code("-1");
			product.setResult_text(e.getMessage());
			return new ResultProcessDTO(-1, e.getMessage(), product.getSENDSEQ());
		}
	}

	/** Option stock of a deal is changed with the deal itself in the partner center; not sent alone here. */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		// Refused without any call, and the result is keyed by goods code.
		return new ResultProcessDTO(-1, "옵션 단독 품단종을 지원하지 않는 쇼핑몰입니다.", dto.getPRODUCT().getCompayny_goods_cd());
	}
}
