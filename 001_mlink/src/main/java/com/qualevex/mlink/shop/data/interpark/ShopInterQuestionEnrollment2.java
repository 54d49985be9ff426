/*
 * Posts seller answers for a batch of inquiries and notices and returns the DTOs it handled.
 * excute logs in once using the first DTO's credentials and reads a list type from that DTO's
 * button state. It then sends each DTO to customAnswer or urgentAnswer according to its stat; both
 * methods share the cookie map and the output list. Each answer method builds a one-element JSON
 * array by hand, POSTs it to the same answer endpoint, and sets senddt and code only when the
 * reply's code is "200".
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterQuestionEnrollment2 extends ShopInterQuestionContext{
	
	@Override	
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		// 이 클래스에서는 검색을 수행하지 않습니다.
		return false;
	}
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		// Holds only DTOs whose stat matched the list type, whether or not they were accepted;
		// DTOs with other stats are left out of the result.
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			IShopCommonLogin is = new IShopCommonLogin() {};
			// The first DTO's shop id, password and auth key serve the whole batch; an empty
			// prodList fails here and surfaces as the generic failure below.
			Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(),prodList.get(0).getShopPw(),"shop0004",true,prodList.get(0).getAuthkey1());
			// Example: "전체" gives "00", any other text containing "문의" gives "01", and everything
			// else gives "02".
			String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00" : prodList.get(0).getBtnstats().contains("문의") ? "01" : "02";
			for (QuestListDto dto : prodList) {
				// "00" answers both kinds, "01" only customer inquiries, "02" only the two notice
				// stats; a null stat throws.
				if(listtp.equals("00")) {
					if (dto.getStat().equals("고객문의")) {
						customAnswer(cookies,dto,dtoArray,cookies);
					}else if(dto.getStat().equals("긴급알리미")||dto.getStat().equals("일반알리미")){
						urgentAnswer(cookies,dto,dtoArray);
					}
				}else if(listtp.equals("01")) {
					if (dto.getStat().equals("고객문의")) {
						customAnswer(cookies,dto,dtoArray,cookies);
					}
				}else if(listtp.equals("02")) {
					if(dto.getStat().equals("긴급알리미")||dto.getStat().equals("일반알리미")){
						urgentAnswer(cookies,dto,dtoArray);
					}
				}
			}
		}catch (Exception e) {
			// Any failure, even after some answers were already posted, drops both the cause and
			// the partial list and rethrows with one fixed message.
			String message = String.format("답변 전송에 실패했습니다.");
			throw new Exception(message);
		}
		return dtoArray;
	}
	
	// JSON 문자열 값 안에 들어갈 따옴표와 역슬래시를 이스케이프
	private String escapeJson(String value) {
		// Null passes through, and the caller's concatenation then writes the text null inside the
		// quotes.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again; example: a"b\c becomes a\"b\\c.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	private void urgentAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray) throws IOException {
		// Notice answers use listTp "02" and procStat "01"; CRLF pairs become <br> before
		// escaping, and a null answer text throws before any request is sent.
		String json = "[{\"no\":\""+dto.getQnaseq()+"\",\"listTp\":\"02\",\"procStat\":\"01\","
				+ "\"title\":\""+escapeJson(dto.getAnswstitle())+"\",\"contents\":\""+escapeJson(dto.getAnsws().replace("\r\n", "<br>"))+"\",\"secretYn\":\"\",\"answerAllYN\":\"N\",\"memNo\":\""+dto.getInfono()+"\"}]";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/answer")
				.header("Host","seller.interpark.com")
				.header("Accept","application/json")
				.header("Content-Type","application/json;charset=UTF-8")
				.cookies(cookies)
				.requestBody(json)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36")
				.referrer("https://seller.interpark.com/views/customer/alimi-qna?scoreNo="+dto.getQnaseq())
				.method(Connection.Method.POST)
				.ignoreContentType(true)
		        .followRedirects(true)
                .execute();

		String body = rs.body();
	
		
		JsonParser jsonparser = new JsonParser();
		// The reply must be a JSON object with a code field; otherwise the cast or the get call
		// throws, and excute's catch takes over.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		
		// This endpoint is read through "code", as in customAnswer. The dto is
		// added either way, so callers tell success apart by code and senddt being set.
		if (jsonobject.get("code").getAsString().equals("200")) {
			
			// senddt records local time at acceptance, not a time taken from the reply.
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			dto.setCode(jsonobject.get("code").getAsString());
			
		}
		dtoArray.add(dto);
	}

	//01-고객문의 답변등록
	private void customAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray, Map<String, String> cookies2) throws Exception {
		// Customer inquiries differ from notices in listTp "01", procStat "00" and secretYn "N",
		// and in a referrer without the inquiry number.
		String json = "[{\"no\":\""+dto.getQnaseq()+"\",\"listTp\":\"01\",\"procStat\":\"00\",\"title\":\""+escapeJson(dto.getAnswstitle())+"\",\"contents\":\""+escapeJson(dto.getAnsws().replace("\r\n", "<br>"))+"\",\"secretYn\":\"N\",\"answerAllYN\":\"N\",\"memNo\":\""+dto.getInfono()+"\"}]";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/answer")
				.header("Host","seller.interpark.com")
				.header("Accept","application/json")
				.header("Content-Type","application/json;charset=UTF-8")
				.cookies(cookies2)
				.requestBody(json)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://seller.interpark.com/views/customer/alimi-qna")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
		        .followRedirects(true)
                .execute();
		String body = rs.body();
	
		
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		
		if (jsonobject.get("code").getAsString().equals("200")) {
			
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			dto.setCode(jsonobject.get("code").getAsString());
			
		}
		dtoArray.add(dto);
	}

	

	
}
