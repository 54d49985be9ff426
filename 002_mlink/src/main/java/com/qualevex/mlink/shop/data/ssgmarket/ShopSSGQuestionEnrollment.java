/*
 * Sends each answer row as its own JSON POST and writes the outcome back onto that same row, so
 * the returned list holds the input objects in input order. A row's own API key is used when set;
 * when it is null or empty, the first row's key goes into Authorization instead. Any failure on
 * one row (network, unreadable body or HTTP error) is caught and marked on that row, and the loop
 * goes on with the next.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts answers to SSG customer Q&A posts through the SSG open API (eapi.ssgadm.com), with the
 * shop's API key in Authorization like ShopSSGQuestionSearch. The reply's result.resultCode "00"
 * means sent (code 200), anything else is reported with code 400 and the result message.
 */
public class ShopSSGQuestionEnrollment extends ShopSSGQuestionContext {

	private static final String Host = "https://eapi.ssgadm.com";
	/**
	 * One client is built per instance and reused for every row of every call.
	 */
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();
	private final JsonParser parser = new JsonParser();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		// Read once as the fallback Authorization value; an empty list throws
		// IndexOutOfBoundsException here before any request is made.
		String apikey = prodList.get(0).getApikey();
		for (QuestListDto dto : prodList) {
			try {
				JsonObject req = new JsonObject();
				JsonObject ans = new JsonObject();
				ans.addProperty("postngId", dto.getQnaseq());
				ans.addProperty("itemId", dto.getMprodid());
				// A null answer is sent as an empty string rather than as JSON null.
				ans.addProperty("answCntt", dto.getAnsws() == null ? "" : dto.getAnsws());
				req.add("postngAnswReq", ans);

				Request request = new Request.Builder().url(Host + "/api/postng/saveQnaAnsw.ssg")
						.post(RequestBody.create(MediaType.parse("application/json"), req.toString()))
						.addHeader("Authorization", dto.getApikey() == null || dto.getApikey().isEmpty() ? apikey : dto.getApikey())
						.addHeader("accept", "application/json")
						.addHeader("Content-Type", "application/json")
						.build();
				// try-with-resources closes the response even when reading or parsing the body
				// fails.
				try (Response response = client.newCall(request).execute()) {
					String body = response.body() == null ? "" : response.body().string();
					String code = "";
					// Until the body parses as a result object, the raw body is the message, so a
					// non-JSON error page is what the failed row shows.
					String message = body;
					try {
						JsonElement el = parser.parse(body);
						if (el.isJsonObject() && el.getAsJsonObject().has("result")) {
							JsonObject r = el.getAsJsonObject().getAsJsonObject("result");
							code = r.has("resultCode") ? r.get("resultCode").getAsString() : "";
							message = r.has("resultMessage") ? r.get("resultMessage").getAsString() : "";
						}
					} catch (Exception ignore) {
					}
					// Both the HTTP status and the result code must agree; for example, HTTP 200
					// with resultCode "01" still ends in 400 with the resultMessage.
					if (response.isSuccessful() && "00".equals(code)) {
						dto.setCode("200");
						dto.setSenddt(YDMATimeUtil.getCurrentTime());
					} else {
						dto.setCode("400");
						dto.setMessage(message);
					}
				}
			} catch (Exception e) {
				dto.setCode("400");
				dto.setMessage("SSG 답변 등록 실패 : " + e.getMessage());
			}
			dtoArray.add(dto);
		}
		return dtoArray;
	}
}
