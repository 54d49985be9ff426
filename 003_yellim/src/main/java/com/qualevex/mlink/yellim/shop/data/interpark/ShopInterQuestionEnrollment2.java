/*
 * Sends seller answers for a batch of customer inquiries and alert messages to the marketplace's
 * answer API, using one login made with the first entry's credentials. excute picks a list type
 * from the first entry's button label, then routes each entry by its stat to customAnswer or
 * urgentAnswer. Both post a one-element JSON array and stamp the send time when the response
 * reports 200. Each entry whose response parses is appended to the result list, whether or not the
 * answer was accepted.
 */
package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterQuestionEnrollment2 extends ShopInterQuestionContext{

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		// Always reports false.
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray =  new ArrayList<QuestListDto>();
		
		try {

			IShopCommonLogin is = new IShopCommonLogin() {};
			// An empty prodList throws here; since nothing has been sent yet, the catch rethrows
			// the error wrapped.
			Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(),"shop0004", true,prodList.get(0).getAuthkey1() );
			
			// The list type comes from the first entry only: exactly "전체" gives "00" (both kinds),
			// a label containing "문의" gives "01", and anything else gives "02".
			String listtp = "";
			if(prodList.get(0).getBtnstats().equals("전체")) {
				listtp = "00";
			}else if(prodList.get(0).getBtnstats().contains("문의")) {
				listtp = "01";
			}else{
				listtp = "02";
			}
			// Entries whose stat matches no branch for the chosen type are skipped and left out of
			// the result.
			for(QuestListDto dto : prodList) {
				if(listtp.equals("00")) {
					if(dto.getStat().equals("고객문의")) {
						customAnswer(cookies, dto, dtoArray, cookies);
					}else if(dto.getStat().equals("긴급알리미") || dto.getStat().equals("일반알리미")) {
						urgentAnswer(cookies, dto, dtoArray);
					}
				}else if(listtp.equals("01")) {
					if(dto.getStat().equals("고객문의")) {
						customAnswer(cookies, dto, dtoArray, cookies);
					}
				}else if(listtp.equals("02")) {
					if(dto.getStat().equals("긴급알리미") || dto.getStat().equals("일반알리미")) {
						urgentAnswer(cookies, dto, dtoArray);
					}
				}
				
				
			}
			
		}catch (Exception e) {
			// 이미 전송된 답변이 있으면 전송 시각과 함께 돌려주어 중복 전송을 막는다.
			if(!dtoArray.isEmpty()) {
				return dtoArray;
			}
			String message = String.format("답변 전송에 실패했습니다.");
			throw new Exception(message, e);
		}
		
		return dtoArray ;
	}

	// JSON 문자열 값으로 넣을 수 있도록 따옴표, 역슬래시, 제어문자를 이스케이프
	private static String escapeJson(String value) {
		// Gson's JsonPrimitive renders the value as a quoted JSON string, and the substring drops
		// the outer quotes, so a"b becomes a\"b. A null value yields the bare text null, which
		// lands inside the template's quotes as the string "null".
		if(value == null) return "null";
		String quoted = new JsonPrimitive(value).toString();
		return quoted.substring(1, quoted.length() - 1);
	}
	
	/**
	 * Posts an alert answer with listTp "02" and procStat "01". Only CRLF pairs become <br>, so a
	 * lone newline is sent escaped. Success is read from "res_code", and a response without that
	 * field throws, ending excute through its catch.
	 */
	private void urgentAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray) throws IOException {
		String json = "[{\"no\":\""+dto.getQnaseq()+"\",\"listTp\":\"02\",\"procStat\":\"01\",\"title\":\""+escapeJson(dto.getAnswstitle())+"\",\"contents\":\""+escapeJson(dto.getAnsws().replace("\r\n", "<br>"))+"\",\"secretYn\":\"\",\"answerAllYN\":\"N\",\"memNo\":\""+dto.getInfono()+"\"}]";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/answer") 
				.header("Host", "seller.interpark.com")
	            .header("Accept", "application/json")
	            .header("Content-Type", "application/json;charset=UTF-8")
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
		 JsonObject jsonobject = (JsonObject)jsonparser.parse(body); 
		 
		 // On any other code the entry is still added, but without senddt or code.
		 if(jsonobject.get("res_code").getAsString().equals("200")) {
			 dto.setSenddt(YDMATimeUtil.getCurrentTime());
			 dto.setCode(jsonobject.get("res_code").getAsString());
		 }
		 
		 dtoArray.add(dto);
		
	}
	/**
	 * Sends the same request as urgentAnswer for customer inquiries, with listTp "01", procStat
	 * "00" and secretYn "N", and reads the status from "code". cookies2 is the map sent, and
	 * excute passes the same map for both cookie arguments.
	 */
	private void customAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray, Map<String, String> cookies2) throws Exception {
		String json = "[{\"no\":\""+dto.getQnaseq()+"\",\"listTp\":\"01\",\"procStat\":\"00\",\"title\":\""+escapeJson(dto.getAnswstitle())+"\",\"contents\":\""+escapeJson(dto.getAnsws().replace("\r\n", "<br>"))+"\",\"secretYn\":\"N\",\"answerAllYN\":\"N\",\"memNo\":\""+dto.getInfono()+"\"}]";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/answer") 
				.header("Host", "seller.interpark.com")
	            .header("Accept", "application/json")
	            .header("Content-Type", "application/json;charset=UTF-8")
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
		 JsonObject jsonobject = (JsonObject)jsonparser.parse(body); 
		 
		 if(jsonobject.get("code").getAsString().equals("200")) {
			 dto.setSenddt(YDMATimeUtil.getCurrentTime());
			 dto.setCode(jsonobject.get("code").getAsString());
		 }
		 
		 dtoArray.add(dto);
		
	}


}
