/*
 * Sends the answer text of each given question row to the answer endpoint of its question (qnaseq)
 * and records the outcome on the same row objects. The rows are returned in input order. Each row
 * is sent on its own, so one failing row does not stop the rest. Rows are changed in place: code
 * always, senddt on success, message on failure.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopQuestion;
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
 * Posts answers to Kakao talk-store product questions (kapi.kakao.com, same key headers as
 * ShopKakaoStoreQuestionSearch). An existing answer (infono set) is replaced with PUT, otherwise
 * a new one is created with POST. Every item is returned with code 200 or 400.
 */
public class ShopKakaoStoreQuestionEnrollment implements IShopQuestion {

	final OkHttpClient client = new OkHttpClient();
	final JsonParser parser = new JsonParser();

	@Override
	public void login(String id, String password, String proxy, String userAgent) throws Exception {
	}

	@Override
	public boolean search(String id, String password, String proxy) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> data) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		// The first row's key is the fallback for rows that have no apikey of their own. An empty
		// list throws here, before any request is made.
		String apikey = data.get(0).getApikey();
		for (QuestListDto dto : data) {
			try {
				JsonObject json = new JsonObject();
				// A null answer is sent as empty content rather than as a JSON null.
				json.addProperty("content", dto.getAnsws() == null ? "" : dto.getAnsws());
				RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
				boolean update = dto.getInfono() != null && !dto.getInfono().isEmpty();
				Request.Builder b = new Request.Builder()
						.url(ShopKakaoStoreQuestionSearch.LIST_URL + "/" + dto.getQnaseq() + "/answer")
						.header("channel-ids", "101")
						.header("Authorization", "KakaoAK " + ShopKakaoStoreQuestionSearch.ADMIN_KEY)
						.header("Target-Authorization", "KakaoAK " + (dto.getApikey() == null || dto.getApikey().isEmpty() ? apikey : dto.getApikey()))
						.header("Content-Type", "application/json");
				Request request = update ? b.put(body).build() : b.post(body).build();
				try (Response response = client.newCall(request).execute()) {
					// The body is read before the status check so that the error message can be
					// taken from it.
					String res = response.body() == null ? "" : response.body().string();
					if (response.isSuccessful()) {
						dto.setCode("200");
						dto.setSenddt(YDMATimeUtil.getCurrentTime());
					} else {
						String msg = res;
						// The message is the JSON msg, else message, else the raw body. A body
						// that is not a JSON object keeps the raw text.
						try {
							JsonObject o = parser.parse(res).getAsJsonObject();
							if (o.has("msg")) {
								msg = o.get("msg").getAsString();
							} else if (o.has("message")) {
								msg = o.get("message").getAsString();
							}
						} catch (Exception ignore) {
						}
						dto.setCode("400");
						dto.setMessage(msg);
					}
				}
			} catch (Exception e) {
				// Network errors and errors while building the request land here, and they mark
				// only this row as failed.
				dto.setCode("400");
				dto.setMessage("카카오스토어 답변 등록 실패 : " + e.getMessage());
			}
			dtoArray.add(dto);
		}
		return dtoArray;
	}
}
