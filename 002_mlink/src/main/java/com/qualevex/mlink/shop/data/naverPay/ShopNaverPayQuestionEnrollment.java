/*
 * Posts seller answers to Naver Pay customer inquiries on the pay-center admin. It reuses the
 * login helper, admin URL, user agent and str helper of ShopNaverPayQuestionSearch. One cookie map
 * from the first item serves the whole batch, and each item is sent, judged and returned in input
 * order, updated in place.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopQuestion;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Posts answers to Naver Pay customer inquiries through the pay-center admin
 * (/u/customerInquiry/commentAction, the same form the smartstore seller center takes). The login
 * is made once from element 0. Every item is returned with code 200 or 400.
 */
public class ShopNaverPayQuestionEnrollment implements IShopQuestion {

	JsonParser parser = new JsonParser();

	@Override
	public void login(String id, String password, String proxy, String userAgent) throws Exception {
	}

	@Override
	public boolean search(String id, String password, String proxy) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> data) throws Exception {
		List<QuestListDto> out = new ArrayList<>();
		// The login runs outside the per-item try, so a login failure, or an empty list, throws
		// out of excute instead of marking items.
		Map<String, String> cookies = ShopNaverPayQuestionSearch.cookies(data.get(0));
		for (QuestListDto dto : data) {
			try {
				// The inquiry is found by its inquiryNo and inquiryCommentNo, which
				// ShopNaverPayQuestionSearch stores in qnaseq and infono. Null fields are sent as
				// "".
				Connection.Response rs = Jsoup.connect(ShopNaverPayQuestionSearch.ADMIN + "/u/customerInquiry/commentAction")
						.header("Origin", ShopNaverPayQuestionSearch.ADMIN)
						.data("id.inquiryNo", dto.getQnaseq() == null ? "" : dto.getQnaseq())
						.data("id.inquiryCommentNo", dto.getInfono() == null ? "" : dto.getInfono())
						.data("alarmType", "LINE")
						.data("inquiryAnswerTempleteType", "NONE_SELECTED")
						.data("inquiryAnswerTempleteNo", "NONE_SELECTED")
						.data("content", dto.getAnsws() == null ? "" : dto.getAnsws())
						.referrer(ShopNaverPayQuestionSearch.ADMIN + "/u/customerInquiry")
						.cookies(cookies).userAgent(ShopNaverPayQuestionSearch.UA)
						.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.method(Connection.Method.POST).execute();
				JsonObject obj = parser.parse(rs.body()).getAsJsonObject();
				boolean ok = obj.has("bSuccess") && obj.get("bSuccess").getAsBoolean();
				String message = "";
				if (obj.has("htReturnValue") && obj.get("htReturnValue").isJsonObject()) {
					message = ShopNaverPayQuestionSearch.str(obj.getAsJsonObject("htReturnValue"), "message");
				}
				// Only a successful post stamps senddt. The admin's message is stored in both
				// cases and may be "".
				if (ok) {
					dto.setCode("200");
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
				} else {
					dto.setCode("400");
				}
				dto.setMessage(message);
			} catch (Exception e) {
				// Network, parse or HTTP-level failures all end up here as code 400, and the loop
				// moves on to the next item.
				dto.setCode("400");
				dto.setMessage("네이버페이 답변 등록 실패 : " + e.getMessage());
			}
			out.add(dto);
		}
		return out;
	}
}
