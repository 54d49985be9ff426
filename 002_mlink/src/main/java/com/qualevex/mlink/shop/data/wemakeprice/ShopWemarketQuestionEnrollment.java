/*
 * Answers each row with one POST and picks the target by the row's stat value. Product-inquiry
 * rows go to the back-office answer path of the question number with login cookies; all other rows
 * go to the gateway with an apiKey header. The cookie login runs at most once per call, on the
 * first product-inquiry row, using the first row's account, and the map is reused for the later
 * rows. Each row comes back marked, and a failure on one row does not stop the rest.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Posts answers to Wemakeprice questions. Rows collected from the Q&A API ("고객문의") are answered
 * through the same shop gateway ShopWemarketQuestionSearch reads, with the apiKey header; product
 * inquiries ("상품문의") are answered on the partner back office with login cookies. Every row is
 * returned with code 200 or 400.
 */
public class ShopWemarketQuestionEnrollment extends ShopWemarketQuestionContext {

	static final String GATEWAY = "http://api.shop-gateway.example:8082/wemarket/api/v2/setQnaAnswerAPI";
	static final String BACKOFFICE = "https://backoffice-gateway.wemakeprice.com/api/board/partner/inquiries/";
	static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		// Null means no cookie login has happened yet in this call; a failed login leaves it null,
		// so the next product-inquiry row tries again.
		Map<String, String> cookies = null;
		for (QuestListDto dto : prodList) {
			try {
				JsonObject json = new JsonObject();
				Connection.Response rs;
				if ("상품문의".equals(dto.getStat())) {
					if (cookies == null) {
						// An empty anonymous implementation compiles only because loginCookie is a
						// default method of the interface, and that default is what runs here.
						IShopCommonLogin is = new IShopCommonLogin() {
						};
						QuestListDto q = prodList.get(0);
						// The account always comes from the first row, not from the row being
						// answered.
						cookies = is.loginCookie(q.getShopid(), q.getShopPw(), "shop0287", true, q.getAuthkey1());
					}
					json.addProperty("comment", dto.getAnsws() == null ? "" : dto.getAnsws());
					rs = Jsoup.connect(BACKOFFICE + dto.getQnaseq() + "/answer")
							.cookies(cookies).userAgent(UA)
							.header("Content-Type", "application/json")
							.referrer("https://wpartner.wemakeprice.com/qna/qnaMain")
							.requestBody(json.toString())
							.method(Connection.Method.POST).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true)
							.execute();
				} else {
					json.addProperty("qnaSeq", dto.getQnaseq());
					json.addProperty("answer", dto.getAnsws() == null ? "" : dto.getAnsws());
					rs = Jsoup.connect(GATEWAY)
							.header("apiKey", dto.getApikey() == null || dto.getApikey().isEmpty() ? prodList.get(0).getApikey() : dto.getApikey())
							.header("Content-Type", "application/json")
							.requestBody(json.toString())
							.method(Connection.Method.POST).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true)
							.execute();
				}
				String body = rs.body();
				// Success needs a 2xx status and a body without the quoted text "error"; for
				// example, 200 with {"error":"..."} is marked 400. ignoreHttpErrors above lets
				// non-2xx answers reach this check instead of throwing.
				if (rs.statusCode() >= 200 && rs.statusCode() < 300 && !body.contains("\"error\"")) {
					dto.setCode("200");
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
				} else {
					dto.setCode("400");
					dto.setMessage(body);
				}
			} catch (Exception e) {
				dto.setCode("400");
				dto.setMessage("위메프 답변 등록 실패 : " + e.getMessage());
			}
			dtoArray.add(dto);
		}
		return dtoArray;
	}
}
