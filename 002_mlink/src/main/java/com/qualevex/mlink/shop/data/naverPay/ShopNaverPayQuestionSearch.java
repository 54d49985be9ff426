/*
 * Reads Naver Pay customer inquiries from the pay-center admin and maps each one to a
 * QuestListDto. The login, admin URL, user agent and str helper are package-visible so that
 * ShopNaverPayQuestionEnrollment can send answers with the same session. One login and one list
 * request are made, using the period and account of the first item. Every row carries the account
 * of the first item.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Collects Naver Pay customer inquiries from the pay-center admin (admin.pay.naver.com) with the
 * login cookies of IShopCommonLogin.loginNaverPayCookie. The pay-center id is the account's
 * nickname, as in the Naver Pay order commands. Rows get stat "고객응대" and qnastat 103 when
 * answered, 100 otherwise.
 */
public class ShopNaverPayQuestionSearch implements IShopQuestion {

	/**
	 * Shared with ShopNaverPayQuestionEnrollment, so both classes present the same client to the
	 * admin.
	 */
	static final String ADMIN = "https://admin.pay.naver.com";
	static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36";

	JsonParser parser = new JsonParser();

	@Override
	public void login(String id, String password, String proxy, String userAgent) throws Exception {
	}

	@Override
	public boolean search(String id, String password, String proxy) throws Exception {
		return false;
	}

	/**
	 * A fresh login is made on each call; nothing caches the cookies.
	 */
	static Map<String, String> cookies(QuestListDto q) throws Exception {
		IShopCommonLogin login = new IShopCommonLogin() {
		};
		return login.loginNaverPayCookie(q.getShopid(), q.getShopPw(), q.getShopnm(), true, q.getAuthkey1(), q.getNickname());
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> data) throws Exception {
		List<QuestListDto> out = new ArrayList<>();
		QuestListDto q = data.get(0);
		try {
			Map<String, String> cookies = cookies(q);
			String from = YDMATimeUtil.convertSabangNetClaimDateToClmdt(q.getStartDt(), false);
			String to = YDMATimeUtil.convertSabangNetClaimDateToClmdt(q.getEndDt(), false);
			// A single request asks for page 1 with a page size of 500; no further pages are
			// requested.
			Connection.Response rs = Jsoup.connect(ADMIN + "/u/customerInquiry/list")
					.cookies(cookies).userAgent(UA)
					.header("Accept", "application/json")
					.header("Origin", ADMIN)
					.referrer(ADMIN + "/u/customerInquiry")
					.data("startDate", from).data("endDate", to)
					.data("answerStatus", "ALL").data("page", "1").data("pageSize", "500")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
			JsonElement root = parser.parse(rs.body());
			JsonArray arr = new JsonArray();
			// The response may be a bare array, or an object holding a contents or list array
			// either at the top level or under htReturnValue. Any other shape leaves arr empty,
			// giving an empty result.
			if (root.isJsonObject()) {
				JsonObject o = root.getAsJsonObject();
				if (o.has("htReturnValue") && o.get("htReturnValue").isJsonObject()) {
					o = o.getAsJsonObject("htReturnValue");
				}
				if (o.has("contents") && o.get("contents").isJsonArray()) {
					arr = o.getAsJsonArray("contents");
				} else if (o.has("list") && o.get("list").isJsonArray()) {
					arr = o.getAsJsonArray("list");
				}
			} else if (root.isJsonArray()) {
				arr = root.getAsJsonArray();
			}
			for (JsonElement el : arr) {
				JsonObject o = el.getAsJsonObject();
				// The inquiry keys are read from a nested id object when there is one, otherwise
				// from the row itself.
				JsonObject id = o.has("id") && o.get("id").isJsonObject() ? o.getAsJsonObject("id") : o;
				QuestListDto dto = new QuestListDto();
				dto.setQnaseq(str(id, "inquiryNo"));
				dto.setInfono(str(id, "inquiryCommentNo"));
				dto.setSubject(str(o, "title"));
				dto.setQuests(str(o, "content"));
				dto.setQgubun(str(o, "categoryName").isEmpty() ? "고객문의" : str(o, "categoryName"));
				dto.setInsnm(str(o, "writerName").isEmpty() ? str(o, "memberId") : str(o, "writerName"));
				dto.setOrdid(str(o, "orderNo"));
				dto.setMprodid(str(o, "productNo"));
				dto.setProdnm(str(o, "productName"));
				String reg = str(o, "registerDate").replace('T', ' ');
				dto.setInsdm(reg.length() >= 19 ? reg.substring(0, 19) : reg);
				dto.setStat("고객응대");
				String ans = str(o, "answerContent");
				// A row counts as answered if it has answer text or an answered flag of "true".
				// Only then is the answer copied into answs.
				if (!ans.isEmpty() || "true".equals(str(o, "answered"))) {
					dto.setQnastat("103");
					dto.setAnsws(ans);
				} else {
					dto.setQnastat("100");
				}
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(q.getShopid());
				dto.setShopnm(q.getShopnm());
				dto.setNickname(q.getNickname());
				out.add(dto);
			}
		} catch (Exception e) {
			// Any failure, including an empty data list, aborts the whole collection with this
			// wrapped message.
			throw new Exception("네이버페이 문의 수집 중 에러 발생 [" + e.getMessage() + "]");
		}
		return out;
	}

	static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(key);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}
}
