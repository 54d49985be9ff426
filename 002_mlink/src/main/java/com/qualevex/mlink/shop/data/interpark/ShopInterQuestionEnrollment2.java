package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 *@description 바이즐 문의 답변
 */
public class ShopInterQuestionEnrollment2 extends ShopInterQuestionContext{

	JsonParser jsonparser = new JsonParser();

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	/**
	 * The first element supplies the login and button state for all of them. An empty list or a
	 * failure before any answer is sent is rethrown with the cause's message in brackets; after
	 * that, the answers handled so far are returned.
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<>();

		try {

			IShopCommonLogin is = new IShopCommonLogin() {};
			
			Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0004", true,prodList.get(0).getAuthkey1());
			
			// 버튼체크확인(종합몰,맘스)
			String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00" :
									prodList.get(0).getBtnstats().contains("문의") ? "01" : "02";
			
			// listtp is "00" for "전체", "01" for any text containing "문의", and "02" otherwise. A
			// null button state throws.
			for(QuestListDto dto : prodList) {
					
				// A stat outside the four handled values is skipped and never added to dtoArray.
				String stat = dto.getStat();
	
				switch (listtp) {
				case "00":// 종합몰(1)/맘스(2) 모두 체크된경우
					if (stat.equals("고객문의") || stat.equals("상품문의")) 
						customAnswer(cookies, dto, dtoArray);
					else if (stat.equals("긴급알리미") || stat.equals("일반알리미")) 
						urgentAnswer(cookies, dto, dtoArray);
					break;
				case "01": // 1 종합몰만 체크된경우
						if (stat.equals("고객문의") || stat.equals("상품문의")) 
							customAnswer(cookies, dto, dtoArray);
					break;
				case "02": // 2 맘스만 체크된경우
						if (stat.equals("긴급알리미") || stat.equals("일반알리미")) 
							urgentAnswer(cookies, dto, dtoArray);
					break;
				}
			}
			return dtoArray;
		} catch (Exception e) {
			if (!dtoArray.isEmpty()) {
				return dtoArray;
			}
			String message = String.format("바이즐 답변 전송에 실패했습니다. [" + e.getMessage() + "]");
			throw new Exception(message);
		}
	}

	private void urgentAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray)
			throws IOException {
		// 맘스(Q&A, 긴급알리미 답변메일)

		StringBuilder jsonBuilder = new StringBuilder();
		// \r\n becomes <br> before escaping, and a lone \n is escaped as \n. A null answer throws
		// at replace.
		jsonBuilder.append("[{").append("\"no\":\"").append(dto.getQnaseq()).append("\",").append("\"listTp\":\"02\",") // 문의 타입
				.append("\"procStat\":\"01\",") 
				.append("\"title\":\"").append(escapeJson(dto.getAnswstitle())).append("\",") // 제목
				.append("\"contents\":\"").append(escapeJson(dto.getAnsws().replace("\r\n", "<br>"))).append("\",").append("\"secretYn\":\"\",")
				.append("\"answerAllYN\":\"N\",").append("\"memNo\":\"").append(dto.getInfono()).append("\"")
				.append("}]");

		Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/customer/answer")
				.header("Accept", "application/json").header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies).requestBody(jsonBuilder.toString()).method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).execute();

		// Success is read from "code", as in customAnswer, and a missing key throws. dto is added
		// either way; senddt and code stay unset unless the reply is 200.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());

		// 응답이 200인경우에만 성공
		if (jsonobject.get("code").getAsString().equals("200")) {
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			dto.setCode(jsonobject.get("code").getAsString());
		}
		dtoArray.add(dto);
	}

	private void customAnswer(Map<String, String> cookies, QuestListDto dto, List<QuestListDto> dtoArray)
			throws Exception {
		
		StringBuilder jsonBuilder = new StringBuilder();
		jsonBuilder.append("[{").append("\"no\":\"").append(dto.getQnaseq()).append("\",").append("\"listTp\":\"01\",") // 문의 타입
				.append("\"procStat\":\"00\",") // 진행상태
				.append("\"title\":\"").append(escapeJson(dto.getAnswstitle())).append("\",") // 제목
				.append("\"contents\":\"").append(escapeJson(dto.getAnsws().replace("\r\n", "<br>"))).append("\",").append("\"secretYn\":\"N\",")
				.append("\"answerAllYN\":\"N\",").append("\"memNo\":\"").append(dto.getInfono()).append("\"")
				.append("}]");

		Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/customer/answer")
				.header("Accept", "application/json").header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies).requestBody(jsonBuilder.toString()).method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).execute();

		// Success is read from "code", as in urgentAnswer. dto is added either way.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());

		// 응답이 200인경우에만 성공
		if (jsonobject.get("code").getAsString().equals("200")) {
			dto.setSenddt(YDMATimeUtil.getCurrentTime());
			dto.setCode(jsonobject.get("code").getAsString());
		}
		dtoArray.add(dto);
	}

	// JSON 문자열 값으로 넣을 수 있도록 따옴표, 줄바꿈 등을 이스케이프
	private String escapeJson(Object value) {
		// A null value gives the bare text null, which lands inside the quotes as the string
		// "null".
		if (value == null) {
			return "null";
		}
		// For example, a"b becomes "a\"b" after escaping, and a\"b after stripping the outer
		// quotes.
		String quoted = new JsonPrimitive(value.toString()).toString();
		return quoted.substring(1, quoted.length() - 1);
	}

}
