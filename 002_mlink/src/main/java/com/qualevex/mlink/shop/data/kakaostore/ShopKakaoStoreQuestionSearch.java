/*
 * Reads the product questions created between the first row's start and end dates, page by page.
 * Each question becomes a new QuestListDto carrying the question, its answer if any, and the first
 * row's shop id, shop name and key. str and dt normalise the JSON values the loop copies: a
 * missing or null value becomes "", and timestamps are cut to 19 characters. The list is returned
 * only when every page succeeds.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Collects Kakao talk-store product questions through the Kakao shopping API (kapi.kakao.com),
 * with the same headers the order commands use: the app admin key in Authorization and the
 * seller's key (apikey) in Target-Authorization. Answered questions get qnastat 103, the others
 * 100.
 */
public class ShopKakaoStoreQuestionSearch implements IShopQuestion {

	static final String LIST_URL = "https://kapi.kakao.com/v1/shopping/qnas";
	static final String ADMIN_KEY = "YOUR_KAKAO_ADMIN_KEY";

	final OkHttpClient client = new OkHttpClient();
	final JsonParser parser = new JsonParser();

	@Override
	public void login(String id, String password, String proxy, String userAgent) throws Exception {
	}

	@Override
	public boolean search(String id, String password, String proxy) throws Exception {
		return false;
	}

	/**
	 * Only element 0 is read: its apikey, dates (yyyyMMdd) and shop fields. Pages of 100 are read
	 * until a page comes back short or the "last" flag is set.
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> data) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		QuestListDto q = data.get(0);
		try {
			String from = YDMATimeUtil.convertSabangNetClaimDateToClmdt(q.getStartDt(), false);
			String to = YDMATimeUtil.convertSabangNetClaimDateToClmdt(q.getEndDt(), false);
			// At most 100 pages of 100 are read, so 10,000 questions per call. With 250 questions,
			// pages 1 and 2 are full and page 3 brings 50, which ends the loop.
			for (int page = 1; page <= 100; page++) {
				// %20 is an encoded space, so the range runs from the converted start date at
				// 00:00:00 to the converted end date at 23:59:59.
				String url = LIST_URL + "?createdAtStart=" + from + "%2000:00:00" + "&createdAtEnd=" + to + "%2023:59:59"
						+ "&page=" + page + "&size=100";
				Request request = new Request.Builder().url(url)
						.header("channel-ids", "101")
						.header("Authorization", "KakaoAK " + ADMIN_KEY)
						.header("Target-Authorization", "KakaoAK " + q.getApikey())
						.header("Content-Type", "application/json").get().build();
				JsonArray arr;
				boolean last;
				try (Response response = client.newCall(request).execute()) {
					String body = response.body() == null ? "" : response.body().string();
					if (!response.isSuccessful()) {
						// A failed page throws, and the outer catch rethrows it with a message, so
						// rows collected from earlier pages are dropped.
						throw new Exception("HTTP " + response.code() + " " + body);
					}
					JsonObject obj = parser.parse(body).getAsJsonObject();
					// A body without a contents array counts as an empty page, and because it is
					// shorter than 100 it also ends paging.
					arr = obj.has("contents") && obj.get("contents").isJsonArray() ? obj.getAsJsonArray("contents") : new JsonArray();
					last = obj.has("last") && !obj.get("last").isJsonNull() && obj.get("last").getAsBoolean();
				}
				for (JsonElement el : arr) {
					JsonObject o = el.getAsJsonObject();
					QuestListDto dto = new QuestListDto();
					dto.setQnaseq(str(o, "id"));
					dto.setMprodid(str(o, "productId"));
					dto.setProdnm(str(o, "productName"));
					dto.setOrdid(str(o, "orderId"));
					dto.setSubject(str(o, "title").isEmpty() ? "상품문의" : str(o, "title"));
					dto.setQuests(str(o, "content"));
					dto.setInsnm(str(o, "writerName").isEmpty() ? str(o, "nickname") : str(o, "writerName"));
					dto.setQgubun(str(o, "category").isEmpty() ? "상품문의" : str(o, "category"));
					dto.setStat("상품문의");
					dto.setSecret(str(o, "secret"));
					dto.setInsdm(dt(str(o, "createdAt")));
					JsonObject answer = o.has("answer") && o.get("answer").isJsonObject() ? o.getAsJsonObject("answer") : null;
					// A question counts as answered only when the answer object has non-empty
					// content. The answer's id goes to infono, and the enrollment class sends PUT
					// instead of POST for a row whose infono is set.
					if (answer != null && !str(answer, "content").isEmpty()) {
						dto.setQnastat("103");
						dto.setAnsws(str(answer, "content"));
						dto.setInfono(str(answer, "id"));
						dto.setSenddt(dt(str(answer, "createdAt")));
					} else {
						dto.setQnastat("100");
					}
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(q.getShopid());
					dto.setShopnm(q.getShopnm());
					dto.setApikey(q.getApikey());
					dtoArray.add(dto);
				}
				if (last || arr.size() < 100) {
					break;
				}
			}
		} catch (Exception e) {
			throw new Exception("카카오스토어 문의 수집 중 에러 발생 [" + e.getMessage() + "]");
		}
		return dtoArray;
	}

	static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(key);
		// Numbers and booleans come back as their text, so an id of 123 gives "123". Objects and
		// arrays come back as their JSON text.
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** ISO "2024-01-02T03:04:05(.sss)(+09:00)" or "2024-01-02 03:04:05" to "yyyy-MM-dd HH:mm:ss". */
	static String dt(String v) {
		if (v == null || v.isEmpty()) {
			return "";
		}
		String s = v.replace('T', ' ');
		// For "2024-01-02T03:04:05.123+09:00", every T becomes a space and the first 19 characters
		// give "2024-01-02 03:04:05". Shorter values are returned with only the T replaced.
		return s.length() >= 19 ? s.substring(0, 19) : s;
	}
}
