/*
 * Turns one request row into a flat list of QuestListDto rows, one per customer inquiry or product
 * question in the row's date range. excute picks the route and the lists once, gets either a
 * cookie map or an access token, and hands it to the matching pair of readers. Each reader starts
 * every row from base so shop identity and keys travel with it, maps the mall's JSON through the
 * null-tolerant helpers str, array, first, intOf and dt, and appends to the one shared output
 * list. Inquiries are always appended before product Q&A, and any failure aborts the whole run
 * with a single exception.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Collects smartstore customer inquiries ("고객응대") and product Q&A ("문의관리"), the two stat values
 * ShopNaverStoreQuestionEnrollment answers. Like the enrollment, element 0 decides the route: when
 * its nickNm2 is "N" the seller-center endpoints are read with login cookies, otherwise the commerce
 * API is read with a token made from editAuthkey1 (application id) and editApikey (secret).
 * btnstats "전체" reads both lists, "문의" only customer inquiries, anything else only product Q&A.
 */
public class ShopNaverStoreQuestionSearch extends ShopNaverStoreQuestionContext {

	/**
	 * Base of the commerce API paths used by inquiryApi and qnaApi; the cookie readers use SELL
	 * instead.
	 */
	static final String API = "https://api.commerce.naver.com/external/v1";
	static final String SELL = "https://sell.smartstore.naver.com";
	/**
	 * Browser user agent sent with the cookie requests only; getApi sets none.
	 */
	static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36";

	/**
	 * One client and one parser per instance, reused for every page request.
	 */
	OkHttpClient client = new OkHttpClient();
	JsonParser parser = new JsonParser();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		// Only element 0 is read; it supplies route, period, credentials and shop identity. This
		// line is outside the try, so an empty list fails with IndexOutOfBoundsException rather
		// than the collection message.
		QuestListDto q = prodList.get(0);
		try {
			// A null button state counts as 전체.
			String btn = q.getBtnstats() == null ? "전체" : q.getBtnstats();
			// Worked cases: 전체 or empty sets both flags; 문의 sets inquiries only; any other text,
			// such as 답변, sets qnas only, because qnas comes down to "not 문의".
			boolean inquiries = btn.equals("전체") || btn.equals("문의") || btn.isEmpty();
			boolean qnas = btn.equals("전체") || !btn.equals("문의") || btn.isEmpty();
			// Both ends go through the same conversion; qnaApi appends a time of day and offset to
			// them, the other readers send them as they come.
			String from = YDMATimeUtil.convertSabangNetClaimDateToClmdt(q.getStartDt(), false);
			String to = YDMATimeUtil.convertSabangNetClaimDateToClmdt(q.getEndDt(), false);

			if ("N".equals(q.getNickNm2())) {
				// Empty anonymous subclass, made only to reach the interface's loginCookie
				// methods.
				IShopCommonLogin is = new IShopCommonLogin() {
				};
				Map<String, String> cookies;
				// A null apikey is read as empty; when it splits on commas into two or more parts
				// the first two go to the longer loginCookie overload, otherwise the short one is
				// used. Example: "a,b,c" passes a and b and ignores c.
				List<String> list = Arrays.asList((q.getApikey() == null ? "" : q.getApikey()).split(","));
				if (list.size() > 1) {
					cookies = is.loginCookie(q.getShopid(), q.getShopPw(), "shop0055", true, q.getAuthkey1(), list.get(0), list.get(1));
				} else {
					cookies = is.loginCookie(q.getShopid(), q.getShopPw(), "shop0055", true, q.getAuthkey1());
				}
				// A null result becomes an empty map so the readers still send their requests,
				// just without session cookies.
				if (cookies == null) {
					cookies = new HashMap<>();
				}
				if (inquiries) {
					inquiryCookie(q, from, to, cookies, dtoArray);
				}
				if (qnas) {
					qnaCookie(q, from, to, cookies, dtoArray);
				}
			} else {
				// editAuthkey1 and editApikey serve as client id and secret; the same timestamp
				// feeds both the signature and the token request, so the two must not be taken
				// separately.
				String clientId = q.getEditAuthkey1();
				String clientSecret = q.getEditApikey();
				NaverStoreGenerateSignature sign = new NaverStoreGenerateSignature();
				Long timestamp = System.currentTimeMillis();
				String secretSign = sign.generateSignature(clientId, clientSecret, timestamp);
				String token = sign.accessToken(secretSign, clientId, timestamp, "client_credentials", "SELF");
				if (inquiries) {
					inquiryApi(q, from, to, token, dtoArray);
				}
				if (qnas) {
					qnaApi(q, from, to, token, dtoArray);
				}
			}
		} catch (Exception e) {
			// Everything thrown above, HTTP failures from getApi included, is replaced by one
			// exception that keeps only the cause's message, and rows already collected are
			// dropped.
			throw new Exception("네이버스토어 문의 수집 중 에러 발생 [" + e.getMessage() + "]");
		}
		return dtoArray;
	}

	// ------------------------------------------------------------------ commerce API

	/** 고객문의: GET /pay-merchant/inquiries, paged (page from 1, size 200). */
	private void inquiryApi(QuestListDto q, String from, String to, String token, List<QuestListDto> out) throws Exception {
		// Pages start at 1 and stop at 50 pages of 200, so at most 10,000 inquiries per run.
		for (int page = 1; page <= 50; page++) {
			String url = API + "/pay-merchant/inquiries?startSearchDate=" + from + "&endSearchDate=" + to + "&page=" + page + "&size=200";
			JsonObject obj = getApi(url, token);
			JsonArray arr = array(obj, "content");
			for (JsonElement el : arr) {
				JsonObject o = el.getAsJsonObject();
				QuestListDto dto = base(q);
				dto.setQnaseq(str(o, "inquiryNo"));
				dto.setSubject(str(o, "title"));
				dto.setQuests(str(o, "inquiryContent"));
				// An empty category falls back to 고객문의, and an empty customer name falls back to
				// the customer id.
				dto.setQgubun(str(o, "category").isEmpty() ? "고객문의" : str(o, "category"));
				dto.setInsnm(str(o, "customerName").isEmpty() ? str(o, "customerId") : str(o, "customerName"));
				dto.setOrdid(str(o, "orderId"));
				// Only the first product order id is kept; a missing or empty list gives an empty
				// string.
				dto.setOrdseq(first(o, "productOrderIdList"));
				dto.setMprodid(str(o, "productNo"));
				dto.setProdnm(str(o, "productName"));
				dto.setInsdm(dt(str(o, "inquiryRegistrationDateTime")));
				dto.setStat("고객응대");
				// For a missing key str gives an empty string, matching the default base already
				// set.
				dto.setInfono(str(o, "answerContentId"));
				// Answered when the flag reads true or any answer text exists; str turns a JSON
				// boolean true into "true", so boolean and string flags both match. Answered rows
				// get 103 with the answer and its time, the rest 100.
				if ("true".equals(str(o, "answered")) || !str(o, "answerContent").isEmpty()) {
					dto.setQnastat("103");
					dto.setAnsws(str(o, "answerContent"));
					dto.setSenddt(dt(str(o, "answerRegistrationDateTime")));
				} else {
					dto.setQnastat("100");
				}
				out.add(dto);
			}
			// Stops on an empty page or once page reaches totalPages; a missing or non-numeric
			// totalPages counts as 1, so only page 1 is read. Example: totalPages 3 reads pages 1,
			// 2 and 3, then breaks.
			if (arr.size() == 0 || page >= intOf(obj, "totalPages", 1)) {
				break;
			}
		}
	}

	/** 상품 Q&A: GET /contents/qnas, paged (page from 1, size 100). */
	private void qnaApi(QuestListDto q, String from, String to, String token, List<QuestListDto> out) throws Exception {
		// Same 50-page cap with pages of 100, so at most 5,000 questions.
		for (int page = 1; page <= 50; page++) {
			// %2B is the URL-encoded plus sign, so the range runs from the start of the from day
			// to the last millisecond of the to day at offset +09:00.
			String url = API + "/contents/qnas?fromDate=" + from + "T00:00:00.000%2B09:00&toDate=" + to
					+ "T23:59:59.999%2B09:00&page=" + page + "&size=100";
			JsonObject obj = getApi(url, token);
			JsonArray arr = array(obj, "contents");
			for (JsonElement el : arr) {
				JsonObject o = el.getAsJsonObject();
				QuestListDto dto = base(q);
				dto.setQnaseq(str(o, "questionId"));
				dto.setMprodid(str(o, "productId"));
				dto.setProdnm(str(o, "productName"));
				// The enrollment sends subject as contentsName, so it keeps the product name.
				dto.setSubject(str(o, "productName"));
				dto.setQuests(str(o, "question"));
				dto.setInsnm(str(o, "maskedWriterId"));
				dto.setQgubun("상품문의");
				// goodcd carries the secret flag as Y or N.
				dto.setGoodcd("true".equals(str(o, "secret")) ? "Y" : "N");
				dto.setInsdm(dt(str(o, "createDate")));
				dto.setStat("문의관리");
				// Answered when the flag is true or answer text exists; only the answer text is
				// copied, so senddt stays unset on product Q&A rows.
				if ("true".equals(str(o, "answered")) || !str(o, "answer").isEmpty()) {
					dto.setQnastat("103");
					dto.setAnsws(str(o, "answer"));
				} else {
					dto.setQnastat("100");
				}
				out.add(dto);
			}
			if (arr.size() == 0 || page >= intOf(obj, "totalPages", 1)) {
				break;
			}
		}
	}

	/**
	 * Sends the token as the raw Authorization header value and returns the parsed JSON object.
	 */
	private JsonObject getApi(String url, String token) throws Exception {
		Request request = new Request.Builder().url(url).addHeader("Authorization", token)
				.addHeader("content-type", "application/json").get().build();
		try (Response response = client.newCall(request).execute()) {
			String body = response.body() == null ? "" : response.body().string();
			// An empty body parses as {}, so a successful empty answer yields an empty object and
			// the callers' loops find no rows.
			JsonElement el = parser.parse(body.isEmpty() ? "{}" : body);
			// A non-2xx status throws with the code and the JSON message field, or the raw body
			// when the answer isn't a JSON object.
			if (!response.isSuccessful()) {
				String msg = el.isJsonObject() ? str(el.getAsJsonObject(), "message") : body;
				throw new Exception("HTTP " + response.code() + " " + msg);
			}
			// A top-level JSON array or primitive also becomes an empty object.
			return el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
		}
	}

	// ------------------------------------------------------------------ seller center (cookies)

	/** 고객문의 list of the seller center, answered with /u/customerInquiry/commentAction. */
	private void inquiryCookie(QuestListDto q, String from, String to, Map<String, String> cookies, List<QuestListDto> out) throws Exception {
		// One POST for page 1 with up to 500 rows of every answer status; there is no paging loop
		// here. With ignoreHttpErrors an error status doesn't throw, and its body is parsed like
		// any other.
		Connection.Response rs = Jsoup.connect(SELL + "/u/customerInquiry/list")
				.cookies(cookies).userAgent(UA)
				.header("Accept", "application/json")
				.header("Origin", SELL)
				.referrer(SELL + "/u/customerInquiry")
				.data("startDate", from).data("endDate", to)
				.data("answerStatus", "ALL").data("page", "1").data("pageSize", "500")
				.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
		JsonElement root = parser.parse(rs.body());
		JsonArray arr = new JsonArray();
		// Three shapes are read: an object, optionally wrapped in htReturnValue, whose rows sit
		// under contents or, when contents is empty or absent, under list; or a bare array. Any
		// other shape leaves no rows.
		if (root.isJsonObject()) {
			JsonObject o = root.getAsJsonObject();
			if (o.has("htReturnValue") && o.get("htReturnValue").isJsonObject()) {
				o = o.getAsJsonObject("htReturnValue");
			}
			arr = array(o, "contents").size() > 0 ? array(o, "contents") : array(o, "list");
		} else if (root.isJsonArray()) {
			arr = root.getAsJsonArray();
		}
		for (JsonElement el : arr) {
			JsonObject o = el.getAsJsonObject();
			QuestListDto dto = base(q);
			// The numbers may sit in a nested id object; without one they are read from the row
			// itself.
			JsonObject id = o.has("id") && o.get("id").isJsonObject() ? o.getAsJsonObject("id") : o;
			dto.setQnaseq(str(id, "inquiryNo"));
			// The comment number overwrites the empty infono set by base.
			dto.setInfono(str(id, "inquiryCommentNo"));
			dto.setSubject(str(o, "title"));
			dto.setQuests(str(o, "content"));
			dto.setQgubun(str(o, "categoryName").isEmpty() ? "고객문의" : str(o, "categoryName"));
			dto.setInsnm(str(o, "writerName").isEmpty() ? str(o, "memberId") : str(o, "writerName"));
			dto.setOrdid(str(o, "orderNo"));
			dto.setMprodid(str(o, "productNo"));
			dto.setProdnm(str(o, "productName"));
			dto.setInsdm(dt(str(o, "registerDate")));
			dto.setStat("고객응대");
			String ans = str(o, "answerContent");
			// Answered when answer text exists or the flag is true; with only the flag set the
			// stored answer is empty.
			if (!ans.isEmpty() || "true".equals(str(o, "answered"))) {
				dto.setQnastat("103");
				dto.setAnsws(ans);
			} else {
				dto.setQnastat("100");
			}
			out.add(dto);
		}
	}

	/** 상품 Q&A comments of the seller center, answered with /api/v3/contents/comments. */
	private void qnaCookie(QuestListDto q, String from, String to, Map<String, String> cookies, List<QuestListDto> out) throws Exception {
		// One GET of page 0 with up to 500 product inquiry comments, newest registration first,
		// using the dates as converted in excute.
		Connection.Response rs = Jsoup.connect(SELL + "/api/v3/contents/comments/pages?commentType=PRODUCT_INQUIRY&fromDate="
						+ from + "&toDate=" + to + "&page=0&size=500&sort=REG_DATE_DESC")
				.cookies(cookies).userAgent(UA)
				.header("Accept", "application/json")
				.header("x-current-state", SELL + "/#/comment/")
				.referrer(SELL + "/")
				.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.execute();
		JsonElement root = parser.parse(rs.body());
		// Rows come from the content array of an object answer or from a bare array; any other
		// shape gives none.
		JsonArray arr = root.isJsonObject() ? array(root.getAsJsonObject(), "content") : (root.isJsonArray() ? root.getAsJsonArray() : new JsonArray());
		for (JsonElement el : arr) {
			JsonObject o = el.getAsJsonObject();
			QuestListDto dto = base(q);
			// Each field with two source names falls back to the second when the first is missing
			// or empty, e.g. a row with commentSeq but no id keeps commentSeq.
			dto.setQnaseq(str(o, "id").isEmpty() ? str(o, "commentSeq") : str(o, "id"));
			dto.setMprodid(str(o, "productNo").isEmpty() ? str(o, "contentsObjectId") : str(o, "productNo"));
			dto.setProdnm(str(o, "contentsName"));
			dto.setSubject(str(o, "contentsName"));
			dto.setQuests(str(o, "commentContent"));
			dto.setInsnm(str(o, "maskedWriterId").isEmpty() ? str(o, "writerId") : str(o, "maskedWriterId"));
			// secretYn is copied as sent, defaulting to N when absent.
			dto.setGoodcd(str(o, "secretYn").isEmpty() ? "N" : str(o, "secretYn"));
			dto.setQgubun("상품문의");
			dto.setInsdm(dt(str(o, "regDate")));
			dto.setStat("문의관리");
			// A reply count above 0 or a true answered flag marks the row 103; no answer text is
			// copied on this path.
			int replies = intOf(o, "replyCount", 0);
			dto.setQnastat(replies > 0 || "true".equals(str(o, "answered")) ? "103" : "100");
			out.add(dto);
		}
	}

	// ------------------------------------------------------------------ helpers

	private QuestListDto base(QuestListDto q) {
		// Fresh row stamped with the current time and the request row's shop identity, route flag
		// and key fields; infono starts as an empty string so readers that don't set it never
		// leave it null.
		QuestListDto dto = new QuestListDto();
		dto.setRegdm(YDMATimeUtil.getCurrentTime());
		dto.setShopid(q.getShopid());
		dto.setShopnm(q.getShopnm());
		dto.setNickNm2(q.getNickNm2());
		dto.setApikey(q.getApikey());
		dto.setEditApikey(q.getEditApikey());
		dto.setEditAuthkey1(q.getEditAuthkey1());
		dto.setInfono("");
		return dto;
	}

	/**
	 * Missing, null or non-array values give a new empty array, so callers loop without checks.
	 */
	static JsonArray array(JsonObject o, String key) {
		return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
	}

	/**
	 * First element as text, or empty when the array is missing, empty or starts with null.
	 */
	static String first(JsonObject o, String key) {
		JsonArray a = array(o, key);
		return a.size() > 0 && !a.get(0).isJsonNull() ? a.get(0).getAsString() : "";
	}

	/**
	 * Returns def when the key is missing or null, or when getAsInt throws, e.g. for "abc" or an
	 * object.
	 */
	static int intOf(JsonObject o, String key, int def) {
		try {
			return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * Never returns null: missing or null gives "", primitives their text (true becomes "true", 5
	 * becomes "5"), objects and arrays their JSON text.
	 */
	static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(key);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/**
	 * Replaces every T with a space and keeps the first 19 characters, so
	 * yyyy-MM-ddTHH:mm:ss.SSS+09:00 becomes yyyy-MM-dd HH:mm:ss; shorter values pass through with
	 * only the T replaced.
	 */
	static String dt(String v) {
		if (v == null || v.isEmpty()) {
			return "";
		}
		String s = v.replace('T', ' ');
		return s.length() >= 19 ? s.substring(0, 19) : s;
	}
}
