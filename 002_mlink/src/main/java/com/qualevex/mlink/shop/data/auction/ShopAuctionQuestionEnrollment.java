/*
 * Posts seller answers for a batch of inquiry records to the marketplace's customer-service answer
 * endpoint, using one set of login cookies for the whole batch. The first record alone decides two
 * things: its button state picks a list type, and its shop name picks market "G" or "A". Each
 * record's stat then decides whether that record is sent. QuestionAnsws writes the result code,
 * message and send time into the record itself. Every record reached by the loop is added to the
 * returned list, whether it was sent or not.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopAuctionQuestionEnrollment extends ShopAuctionQuestionContext {

	/**
	 * Unused in this answer flow; always reports false.
	 */
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		// The cookies are fetched once, before the try block, so a login failure here propagates
		// unwrapped. All posts in the loop share these cookies.
		Map<String,String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
		try {
			// Only the first record's button state is read. "전체" maps to AL, "문의" maps to AF, and
			// any other value maps to AH, so an empty string also gives AH.
			String listtp = prodList.get(0).getBtnstats().equals("전체")?"AL": prodList.get(0).getBtnstats().equals("문의")?"AF":"AH";
			String market = "";
			// Only shop0068 and shop00681 select G. Every other shop name selects A, which
			// QuestionAnsws sends to the Iac endpoint with a fixed title.
			if( prodList.get(0).getShopnm().equals("shop0068") || prodList.get(0).getShopnm().equals("shop00681")) {
				market = "G";
			}else {
				market = "A";
			}
				
			// A record that no filter matches is still added to the result unchanged, with no code
			// set.
			for (QuestListDto dto : prodList) {
				if( listtp.equals("AL")) {
					QuestionAnsws(cookies, market, dto);
				}else if( listtp.equals("AF")) {
					if( dto.getStat().equals("게시판") || dto.getStat().equals("쪽지")) {
						QuestionAnsws(cookies, market, dto);
					}
				}else if(listtp.equals("AH")) {
					// Both AH branches make the same call, so AH sends records whose stat is
					// "긴급메시지", "게시판" or "쪽지".
					if( dto.getStat().equals("긴급메시지")) {
						QuestionAnsws(cookies, market, dto);
					}else if( dto.getStat().equals("게시판") || dto.getStat().equals("쪽지")) {
						QuestionAnsws(cookies, market, dto);
					}
				}
				dtoArray.add(dto);
			}
			return dtoArray;
		}catch (Exception e) {
			// Entries already handled are returned, with the failed one marked 400.
			if (!dtoArray.isEmpty()) {
				// Handled records are added in input order, so dtoArray.size() is the index of the
				// record that threw. For example, with two records added, a failure on the third
				// gives index 2. Records after the failed one are left out of the result.
				QuestListDto failed = prodList.get(dtoArray.size());
				failed.setCode("400");
				failed.setMessage("옥지 답변 전송 중 에러가 발생하였습니다: " + e);
				dtoArray.add(failed);
				return dtoArray;
			}
			throw new Exception("옥지 답변 전송 중 에러가 발생하였습니다: " + e);
		}
	}

	/**
	 * Sends one answer and records the outcome on the dto. Success means the response's ErrMessage
	 * equals "처리완료"; in that case Senddt is set to the current time and code to "200". Otherwise
	 * ErrorCode and ErrMessage are copied across. Connection and parse errors propagate to
	 * excute's catch.
	 */
	private void QuestionAnsws(Map<String, String> cookies, String market, QuestListDto dto) throws IOException {
		JsonObject jsonobject;
		JsonParser jsonparser = new JsonParser();
		// Market A posts a fixed title with an empty ResType. The other market sends the record's
		// subject as the title, ResType "Bulletin", and the stat as Method.
		if( market.equals("A")) {
			String title = "문의 주신 내용에 답변드립니다.";
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/AddAnswerInquiryIac")
									.cookies(cookies)
									.header("Content-Type", "application/x-www-form-urlencoded")
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
									.data("SeqNo", dto.getQnaseq())
									.data("Token",dto.getInfono())
									.data("Title", title)
									.data("Answer",dto.getAnsws())
									.data("ResType","")
									.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
									.method(Connection.Method.POST)
									.ignoreContentType(true)
									.followRedirects(true)
									.execute();
			// The body must be a JSON object that contains ErrMessage, or the cast or the get call
			// throws.
			jsonobject = (JsonObject) jsonparser.parse(rs.body());
			if( jsonobject.get("ErrMessage").getAsString().equals("처리완료") ) {
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			}else { 
				dto.setCode(jsonobject.get("ErrorCode").getAsString());
				dto.setMessage(jsonobject.get("ErrMessage").getAsString());
			}
		}else {
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/AddAnswerInquiry")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("SeqNo", dto.getQnaseq())
					.data("Token",dto.getInfono())
					.data("Title",dto.getSubject())
					.data("Answer",dto.getAnsws())
					.data("ResType","Bulletin")
					.data("rSeqNo","0")
					.data("Method",dto.getStat())
					.data("ResStatus","Answerd")
					.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			jsonobject = (JsonObject) jsonparser.parse(rs.body());
			if( jsonobject.get("ErrMessage").getAsString().equals("처리완료") ) {
				dto.setSenddt(YDMATimeUtil.getCurrentTime());
				dto.setCode("200");
			}else { 
				dto.setCode(jsonobject.get("ErrorCode").getAsString());
				dto.setMessage(jsonobject.get("ErrMessage").getAsString());
			}
		}
	}

}
