/*
 * Fetches unanswered product inquiries from the Toss Shopping merchant API and turns them into
 * QuestListDto rows. excute takes the login, shop ID, shop name and merchant ID from the first
 * element of the given list. It posts one query for page 1 with up to 50 READY inquiries and maps
 * each returned inquiry. getExcellFileManager converts the answer-state label to a status code,
 * and convertDateFormat shortens the creation timestamp to a day.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopTossShoppingQuestionSearch extends ShopTossShoppingQuestionContext{

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		IShopCommonLogin is = new IShopCommonLogin() {
		};
		Map<String, String> cookies = new HashMap<String, String>();
		try {
			// Only the first element of the list is used, and an empty list throws
			// IndexOutOfBoundsException here.
			cookies = is.getTossCookies(prodList.get(0).getShopid(), prodList.get(0).getShopPw());
			
			JsonObject requestBody = new JsonObject();
			// Only one page is requested, so at most 50 inquiries come back per call.
			requestBody.addProperty("page", 1);
			requestBody.addProperty("pageSize", 50);

			JsonArray statuses = new JsonArray();
			statuses.add("READY");
			requestBody.add("statuses", statuses);

			JsonArray types = new JsonArray();
			requestBody.add("types", types);

			requestBody.addProperty("merchantId", prodList.get(0).getApikey());

			Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/product/inquiry/all")
			    .header("Content-Type", "application/json")
			    .requestBody(requestBody.toString())
			    .cookies(cookies)
			    .method(Connection.Method.POST)
			    .ignoreContentType(true)
			    .execute();

			JsonParser parser = new JsonParser();
			JsonObject jsonResponse = parser.parse(response.body()).getAsJsonObject();
			
			JsonObject successObject = jsonResponse.getAsJsonObject("success");
			JsonArray inquiries = successObject.getAsJsonArray("inquiries");
			
			for(int i = 0; i < inquiries.size(); i++) {
				JsonObject inquiry = inquiries.get(i).getAsJsonObject();
				QuestListDto dto = new QuestListDto();
				// Subject, stat and qgubun all take the inquiry type, so stat holds the type
				// rather than the answer state, which goes to qnastat.
				dto.setSubject(inquiry.get("inquiryType").getAsString());
				dto.setQnaseq(inquiry.get("id").getAsString());
				dto.setStat(inquiry.get("inquiryType").getAsString());
				dto.setQgubun(inquiry.get("inquiryType").getAsString());
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(prodList.get(0).getShopid());
				dto.setShopnm(prodList.get(0).getShopnm());
				dto.setInsnm(inquiry.get("userName").getAsString());
				dto.setInsdm(convertDateFormat(inquiry.get("createdAt").getAsString()));
				dto.setQuests(inquiry.get("inquiryText").getAsString());
				dto.setMprodid(inquiry.get("productId").getAsString());
				dto.setProdnm(inquiry.get("productName").getAsString());
				// orderId may be absent or JSON null, and both give an empty string.
				dto.setOrdid(inquiry.has("orderId") && !inquiry.get("orderId").isJsonNull() ? inquiry.get("orderId").getAsString() : "");
				String str = inquiry.get("inquiryStatus").getAsString();
				// Any status other than READY counts as answered: READY ends up as "100" and
				// anything else as "103".
				String qst_stat = str.equals("READY") ? "미답변" : "답변완료";
				dto.setQnastat(getExcellFileManager(qst_stat));
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			throw e;
		}
		return dtoArray;
	}
	
	/**
	 * Maps a status label to a code: the two text labels and "1" to "3" have codes, and any other
	 * value gives an empty string.
	 */
	public String getExcellFileManager(String status) throws Exception {
		String value = "";
		try {
			// 상태값 코드 변환 (미답변 : 100, 답변완료 : 103)
			switch (status) {
			case "미답변":
				value = "100";
				break;
			case "1":
				value = "101";
				break;
			case "2":
				value = "102";
				break;
			case "답변완료":
				value = "103";
				break;
			case "3":
				value = "104";
				break;
			default:
				break;
			}
		} catch (Exception e) {
			throw new Exception("토스쇼핑 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
		return value;
	}
	// 날짜 형식 변환 메서드
    private String convertDateFormat(String dateStr) {
        // Parses an ISO-8601 timestamp with offset and prints it as yyyyMMdd in the JVM's default
        // time zone, so the day can differ from the one in the source offset. Any parse failure
        // gives an empty string.
        try {
            // 입력 형식: "yyyy-MM-dd'T'HH:mm:ssXXX"
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
            Date date = inputFormat.parse(dateStr);
            
            // 출력 형식: "yyyyMMdd"
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMdd");
            return outputFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
