/*
 * Sends seller answers for a batch of customer inquiries and product Q&A items, and records on
 * each item whether it was accepted. `excute` picks one of two transports from the first item: a
 * logged-in cookie session against the seller web pages, or an access token for the commerce REST
 * API. It then routes each item to an answer method by its status text. Each answer method writes
 * a result code ("200" or "400"), a message and a send time back onto the item. The shared
 * `client` and `parser` fields are reused by every call.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopNaverStoreQuestionEnrollment extends ShopNaverStoreQuestionContext {

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	/**
	 * Shared HTTP client for both REST answer methods.
	 */
	OkHttpClient client = new OkHttpClient();
	/**
	 * Shared JSON parser for every response body.
	 */
	JsonParser parser = new JsonParser();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			// The first item decides the transport and supplies the credentials for the whole
			// batch. An empty list throws here, is caught below, and yields an empty result.
			QuestListDto prod = prodList.get(0);

			if (prod.getNickNm2().equals("N")) {

				// Empty anonymous subclass, used only to reach the interface's `loginCookie`
				// methods.
				IShopCommonLogin is = new IShopCommonLogin() {
				};
				Map<String, String> cookies = new HashMap<String, String>();

				List<String> list = Arrays.asList(prod.getApikey().split(","));

				// When the apikey holds two or more comma-separated parts, the first two are
				// passed as extra login arguments. A single value uses the shorter overload.
				if (list != null && list.size() > 1) {
					cookies = is.loginCookie(prod.getShopid(), prod.getShopPw(), "shop0055", true, prod.getAuthkey1(), list.get(0), list.get(1));
				} else {
					cookies = is.loginCookie(prod.getShopid(), prod.getShopPw(), "shop0055", true, prod.getAuthkey1());
				}

				for (QuestListDto dto : prodList) {
					// Items whose status matches neither text are returned unchanged with no
					// result code set.
					if (dto.getStat().equals("고객응대")) {
						Question(dto, cookies);
					}
					if (dto.getStat().equals("문의관리")) {
						Comment(dto, cookies);
					}
					dtoArray.add(dto);
				}
				return dtoArray;
			} else {

				String clientId = prod.getEditAuthkey1(); //어플리케이션 ID
				String clientSecret = prod.getEditApikey(); //어플리케이션 시크릿
				NaverStoreGenerateSignature naverStroeGenerateSignature = new NaverStoreGenerateSignature();
				// The same timestamp must feed both the signature and the token request, so it is
				// taken once.
				Long timestamp = System.currentTimeMillis();
				String secretSign = naverStroeGenerateSignature.generateSignature(clientId, clientSecret, timestamp);
				String accessToken = naverStroeGenerateSignature.accessToken(secretSign, clientId, timestamp, "client_credentials", "SELF");

				for (QuestListDto dto : prodList) {
					if (dto.getStat().equals("고객응대")) {
						QuestionApi(dto, accessToken);
					}
					if (dto.getStat().equals("문의관리")) {
						CommentApi(dto, accessToken);
					}
					dtoArray.add(dto);
				}
				return dtoArray;
			}

		} catch (Exception e) {
			// Items not answered are returned as failed.
			for (QuestListDto dto : prodList) {
				if (!dtoArray.contains(dto)) {
					dto.setCode("400");
					dtoArray.add(dto);
				}
			}
		}
		return dtoArray;

	}

	private void Comment(QuestListDto dto, Map<String, String> cookies) throws IOException {

		JsonObject obj = new JsonObject();
		// 공통
		obj.addProperty("contentsName", dto.getSubject());
		obj.addProperty("contentsObjectId", dto.getMprodid());
		obj.addProperty("commentType", "PRODUCT_INQUIRY");
		obj.addProperty("secretYn", dto.getGoodcd());
		obj.addProperty("storeType", "STOREFARM");
		obj.addProperty("productNo", dto.getMprodid());
		// 답변
		obj.addProperty("commentContent", dto.getAnsws());
		obj.addProperty("parentCommentSeq", dto.getQnaseq());
		obj.addProperty("level", "1");
		obj.addProperty("superParentCommentSeq", dto.getQnaseq());
		obj.addProperty("parentCommentId", dto.getQnaseq());

		// Joins the cookies as "k1=v1;k2=v2" for the raw header, and the same map is also passed
		// through `cookies()`.
		String str_cookie = cookies.entrySet().stream().map(k -> k.getKey() + "=" + k.getValue()).collect(Collectors.joining(";"));

		// `ignoreHttpErrors` lets an error response body reach the parser instead of throwing.
		Connection.Response response = Jsoup.connect("https://sell.smartstore.naver.com/api/v3/contents/comments")
				.header("Content-Type", "application/json").header("Host", "sell.smartstore.naver.com")
				.header("Accept", "application/json").header("Cookie", str_cookie)
				.header("x-current-state", "https://sell.smartstore.naver.com/#/comment/")
				.header("Origin", "https://sell.smartstore.naver.com")
				.referrer("https://sell.smartstore.naver.com/").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) " + "AppleWebKit/537.36 (KHTML, like Gecko)"
						+ " Chrome/80.0.3987.163 Safari/537.36")
				.requestBody(obj.toString()).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
				.method(Connection.Method.POST).execute();

		JsonObject jsonobject = (JsonObject) parser.parse(response.body());

		// A body without `commentContent` makes `get` return null, so this throws and the whole
		// batch falls into the catch in `excute`.
		String content = jsonobject.get("commentContent").getAsString();

		// Success is judged by the server echoing the answer text. Carriage returns are stripped
		// before comparing, so an answer of "a\r\nb" matches an echoed "a\nb".
		if (content.equals(dto.getAnsws().replaceAll("\\r", ""))) {
			dto.setCode("200");
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
		} else {
			dto.setCode("400");
		}
	}

	private void Question(QuestListDto dto, Map<String, String> cookies) throws Exception {

		String str_cookie = cookies.entrySet().stream().map(k -> k.getKey() + "=" + k.getValue())
				.collect(Collectors.joining(";"));
		// Form-encoded post; without `ignoreHttpErrors`, a non-2xx status throws instead of
		// returning a body.
		Connection.Response response = Jsoup.connect("https://sell.smartstore.naver.com/u/customerInquiry/commentAction")
				.header("Cookie", str_cookie)
				.header("Origin", "https://sell.smartstore.naver.com")
				.data("id.inquiryNo", dto.getQnaseq())
				.data("id.inquiryCommentNo", dto.getInfono()).data("alarmType", "LINE")
				.data("inquiryAnswerTempleteType", "NONE_SELECTED")
				.data("inquiryAnswerTempleteNo", "NONE_SELECTED").data("content", dto.getAnsws())
				.referrer("https://sell.smartstore.naver.com/u/customerInquiry").cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) " + "AppleWebKit/537.36 (KHTML, like Gecko)"
						+ " Chrome/80.0.3987.163 Safari/537.36")
				.ignoreContentType(true).followRedirects(true).method(Connection.Method.POST).execute();

		JsonObject jsonobject = (JsonObject) parser.parse(response.body());

		JsonObject jsonArray = (JsonObject) jsonobject.get("htReturnValue");

		// The message under `htReturnValue` is stored on both success and failure.
		boolean flag = jsonobject.get("bSuccess").getAsBoolean();

		if (flag == true) {
			dto.setCode("200");
			dto.setMessage(jsonArray.get("message").getAsString());
			dto.setSenddt(YDMATimeUtil.getCurrentTime());

		} else {
			dto.setCode("400");
			dto.setMessage(jsonArray.get("message").getAsString());
		}
	}

	// 고객문의 답변 API
	private void QuestionApi(QuestListDto dto, String accesToken) throws IOException {
		MediaType mediaType = MediaType.parse("application/json");
		// JSON 문자열 이스케이프 처리
		String answerComment = dto.getAnsws().replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r");
		RequestBody requestBody = RequestBody.create(mediaType, "{\"answerComment\":\"" + answerComment + "\"}");
		String message = "";
		boolean flag;
		// 답변ID가 없다면 신규등록
		if (dto.getInfono().equals("")) {

			Request request = new Request.Builder()
					.url("https://api.commerce.naver.com/external/v1/pay-merchant/inquiries/" + dto.getQnaseq() + "/answer")
					.post(requestBody).addHeader("Authorization", accesToken)
					.addHeader("content-type", "application/json").build();

			try (Response response = client.newCall(request).execute()) {
				String body = response.body().string();
				JsonObject object = (JsonObject) parser.parse(body);

				// The API reports errors through a `message` field, so its absence counts as
				// success. On success the item's message is left as it was.
				if (object.get("message") == null) {
					flag = true;
				} else {
					message = object.get("message").getAsString();
					flag = false;
				}

			}
		} else {
			Request request = new Request.Builder()
					.url("https://api.commerce.naver.com/external/v1/pay-merchant/inquiries/" + dto.getQnaseq()
							+ "/answer/" + dto.getInfono())
					.put(requestBody).addHeader("Authorization", accesToken)
					.addHeader("content-type", "application/json").build();

			try (Response response = client.newCall(request).execute()) {

				String body = response.body().string();

				JsonObject object = (JsonObject) parser.parse(body);
				if (object.get("message") == null) {
					flag = true;
				} else {
					message = object.get("message").getAsString();
					flag = false;
				}
			}

		}

		if (flag == true) {
			dto.setCode("200");
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
		} else {
			dto.setCode("400");
			dto.setMessage(message);
		}
	}

	// 상품 Q&A API
	private void CommentApi(QuestListDto dto, String accesToken) throws IOException {
		// 문의관리
		// JSON 문자열 이스케이프 처리
		String answerComment = dto.getAnsws().replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r");
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody requestBody = RequestBody.create(mediaType, "{\"commentContent\":\"" + answerComment + "\"}");

		Request request = new Request.Builder()
				.url("https://api.commerce.naver.com/external/v1/contents/qnas/" + dto.getQnaseq()).put(requestBody)
				.addHeader("Authorization", accesToken).addHeader("content-type", "application/json").build();
		boolean flag;
		String message = "";
		try (Response response = client.newCall(request).execute()) {
			String body = response.body().string();
			// An empty response body is treated as success. Any non-empty body is read as an error
			// object, and it must contain `message` or this throws.
			if (body.equals("")) {
				flag = true;
			} else {
				JsonElement jsonElement = parser.parse(body);
				JsonObject result = jsonElement.getAsJsonObject();
				message = result.get("message").getAsString();
				flag = false;
			}

		}
		if (flag == true) {
			dto.setCode("200");
			// On success a fixed confirmation text replaces any earlier message.
			dto.setMessage("상품Q&A 답변 전송 되었습니다.");
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
		} else {
			dto.setCode("400");
			dto.setMessage(message);
		}
	}
}
