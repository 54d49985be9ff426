/*
 * Sends the answer texts of a list of questions one by one. One access token is fetched for the
 * first item's account, and each item is posted as JSON with its question id, item id and text.
 * The reply's status and message decide the code written back into that item. The returned list
 * holds the same item objects, in order.
 */
package com.qualevex.mlink.shop.data.alwayz;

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
 * Posts answers to Alwayz customer questions. The token is taken once from the first item's
 * account; every item is returned with code 200 (sent) or 400 (refused, message set).
 */
public class ShopAlwayzQuestionEnrollment extends ShopAlwayzQuestionContext {

	static final String ANSWER_URL = "https://alwayz-seller-back.ilevit.com/sellers/questions/answer";

	/**
	 * Used once per reply; a body that is not JSON leaves the HTTP code as the status and the raw
	 * body as the message.
	 */
	JsonParser jsonParser = new JsonParser();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		try {
			// All items are sent with the first item's account; an empty list throws here and,
			// with nothing sent yet, ends in the rethrown exception below.
			String token = AlwayzAccessToken.get().getAccessToken(prodList.get(0).getShopid(), prodList.get(0).getShopPw());
			OkHttpClient client = AlwayzAccessToken.getOkhttpClient();

			for (QuestListDto dto : prodList) {
				JsonObject json = new JsonObject();
				json.addProperty("questionId", dto.getQnaseq());
				json.addProperty("itemId", dto.getMprodid());
				// A null answer is sent as empty text.
				json.addProperty("text", dto.getAnsws() == null ? "" : dto.getAnsws());

				Request request = new Request.Builder().url(ANSWER_URL)
						.header("Connection", "keep-alive").header("x-access-token", token)
						.header("User-Agent",
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
						.header("Content-Type", "application/json")
						.post(RequestBody.create(MediaType.parse("application/json"), json.toString()))
						.build();

				try (Response response = client.newCall(request).execute()) {
					String body = response.body() == null ? "" : response.body().string();
					// The HTTP code is the starting status; a status field in a JSON body
					// overrides it.
					int status = response.code();
					String message = "";
					try {
						JsonElement el = jsonParser.parse(body);
						if (el.isJsonObject()) {
							JsonObject obj = el.getAsJsonObject();
							if (obj.has("status") && !obj.get("status").isJsonNull()) {
								status = obj.get("status").getAsInt();
							}
							if (obj.has("message") && !obj.get("message").isJsonNull()) {
								message = obj.get("message").getAsString();
							}
						}
					} catch (Exception ignore) {
						message = body;
					}
					// Both must hold: e.g. HTTP 200 with a body status of 400 is a failure, as is
					// HTTP 500 with no body status.
					if (response.isSuccessful() && status == 200) {
						dto.setCode("200");
						dto.setSenddt(YDMATimeUtil.getCurrentTime());
					} else {
						dto.setCode("400");
						// An empty message falls back to a text holding the HTTP code.
						dto.setMessage(message.isEmpty() ? "올웨이즈 답변 등록 실패 (" + response.code() + ")" : message);
					}
				}
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			// Items already sent are returned, with the failed one marked 400.
			if (!dtoArray.isEmpty()) {
				// The item at index dtoArray.size() is the one that was being sent; the items
				// after it are neither sent nor returned.
				QuestListDto failed = prodList.get(dtoArray.size());
				failed.setCode("400");
				failed.setMessage("올웨이즈 문의 답변 등록 중에 에러 발생 :" + e);
				dtoArray.add(failed);
				return dtoArray;
			}
			// Nothing was sent, so the whole call fails.
			throw new Exception("올웨이즈 문의 답변 등록 중에 에러 발생 :" + e);
		}
		return dtoArray;
	}
}
