/*
 * Wraps the Sellmall HTTP endpoints in one shared instance, with one OkHttpClient and one
 * ObjectMapper. Login posts the credentials, stores the returned token in SellmallSessonUtil and
 * only then calls loadCategory; that order matters because authorized reads the token for the
 * header. The other calls are single GETs or POSTs. They return the parsed JSON tree, or the raw
 * text in the case of searchPage, and leave the code check to the caller.
 */
package com.qualevex.mlink.shop.sellmall;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the Sellmall (셀몰) API. Every answer is JSON {"code", "message", "data"}; code
 * "0000" is success. After Login the API token is kept in SellmallSessonUtil and sent as
 * X-AUTH-TOKEN with every request.
 */
public class SellmallAPI {

	private static SellmallAPI instance = new SellmallAPI();

	public static SellmallAPI get() {
		return instance;
	}

	private SellmallAPI() {
	}

	/** Host of the Sellmall API (the product search of the screens uses the same host). */
	public static final String HOST = "http://localhost:8080";

	private final OkHttpClient client = new OkHttpClient();
	/**
	 * Unknown JSON keys are ignored, so treeToValue keeps working when an answer carries fields
	 * the DTO lacks.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/** Logs in, keeps the token and loads the categories. False with ResultLoginText on failure. */
	public boolean Login(String id, String password) throws Exception {
		Map<String, String> body = new LinkedHashMap<String, String>();
		body.put("id", id);
		body.put("password", password);
		JsonNode answer = send(new Request.Builder().url(HOST + "/v1/auth/login")
				.post(RequestBody.create(MediaType.parse("application/json"), mapper.writeValueAsString(body))));
		// send gives null when the body is missing or empty, so this branch separates no answer at
		// all from a refused login.
		if (answer == null) {
			SellmallSessonUtil.get().ResultLoginText = "셀몰 서버로부터 응답이 없습니다.";
			return false;
		}
		if (!"0000".equals(answer.path("code").asText())) {
			SellmallSessonUtil.get().ResultLoginText = answer.path("message").asText("셀몰 로그인에 실패하였습니다.");
			return false;
		}
		// The token is the data field taken as text, or "" if absent. An empty token leaves
		// getData empty, so later callers will log in again.
		SellmallSessonUtil.get().setData(answer.path("data").asText(""));
		loadCategory();
		return true;
	}

	/** Loads the category tree into the session; depth ("deep") 1 to 4. */
	public void loadCategory() throws Exception {
		JsonNode answer = send(authorized(HOST + "/v1/category/list").get());
		// On failure, the category lists already in the session are left as they were.
		if (answer == null || !"0000".equals(answer.path("code").asText())) {
			YDMAStringUtil.Print("[Sellmall] 카테고리를 불러오지 못했습니다.");
			return;
		}
		List<CategoryItemSellmallDto> all = new ArrayList<CategoryItemSellmallDto>();
		for (JsonNode node : answer.path("data")) {
			all.add(mapper.treeToValue(node, CategoryItemSellmallDto.class));
		}
		SellmallSessonUtil s = SellmallSessonUtil.get();
		s.setAllCategory(all);
		// deep is compared as a string, so only "1" to "4" land in a depth list; any other depth
		// is kept only in allCategory.
		s.setLargeCategory(all.stream().filter(p -> "1".equals(p.deep)).collect(Collectors.toList()));
		s.setMidCategory(all.stream().filter(p -> "2".equals(p.deep)).collect(Collectors.toList()));
		s.setSmallCategory(all.stream().filter(p -> "3".equals(p.deep)).collect(Collectors.toList()));
		s.setDetailCategory(all.stream().filter(p -> "4".equals(p.deep)).collect(Collectors.toList()));
	}

	/** Raw answer of the product search with the given query string ("k=v&..."). */
	public String searchPage(String query) throws Exception {
		// Unlike send, the body comes back unparsed and without a code check; getProductMapping
		// handles the empty and failing cases.
		try (Response response = client.newCall(authorized(HOST + "/v1/product/search_page?" + query).get().build()).execute()) {
			return response.body() == null ? null : response.body().string();
		}
	}

	/** Places an order (JSON body); the answer's data holds order_code. */
	public JsonNode orderInsert(Map<String, Object> order) throws Exception {
		return send(authorized(HOST + "/v1/order").post(RequestBody.create(MediaType.parse("application/json"),
				mapper.writeValueAsString(order))));
	}

	/** State of a placed order; the answer's data holds status, delivery_company and invoice_no. */
	public JsonNode orderInfo(String orderCode) throws Exception {
		return send(authorized(HOST + "/v1/order/" + orderCode).get());
	}

	private Request.Builder authorized(String url) {
		// Before a login the token is "", so the header goes out empty.
		return new Request.Builder().url(url).addHeader("X-AUTH-TOKEN", SellmallSessonUtil.get().getData());
	}

	private JsonNode send(Request.Builder request) throws Exception {
		// The HTTP status is not looked at: any JSON body is returned, and a body that is not JSON
		// makes readTree throw.
		try (Response response = client.newCall(request.build()).execute()) {
			if (response.body() == null)
				return null;
			String body = response.body().string();
			return body == null || body.isEmpty() ? null : mapper.readTree(body);
		}
	}
}
