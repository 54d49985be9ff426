/*
 * Collects customer questions for one shop from the marketplace seller API and turns each into a
 * QuestListDto row. excute reads the filter label, shop credentials and date range from the first
 * element of the input list, gets a token from AlwayzAccessToken, and serializes one or two Info
 * conditions to JSON. Each condition goes to Allinquiry, which sends a GET request and passes the
 * returned data array to setNewOrdersData. setNewOrdersData appends one DTO per question to the
 * shared dtoArray. When both question types are requested, item questions are appended before
 * admin questions.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.net.URLEncoder;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShopAlwayzQuestionSearch extends ShopAlwayzQuestionContext{
	
	/**
	 * Jackson serializes this query condition; the JsonProperty names fix the keys, giving
	 * {"type":...,"dateRange":{"start":...,"end":...}}.
	 */
	private class Info {
		@JsonProperty("type")
		private String type;
		@JsonProperty("dateRange")
		private DateRange dateRange = new DateRange();

		private class DateRange {
			@JsonProperty("start")
			private String start;
			@JsonProperty("end")
			private String end;
		}
	}

	/**
	 * One Gson parser serves every response read by this instance.
	 */
	JsonParser jsonParser = new JsonParser();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> questListDto) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<>();

		try {
			// "전체" maps to 00 (both question types) and "문의" to 01 (item questions only); any
			// other label maps to 02 (admin questions only). The input list must be non-empty
			// because only element 0 is read.
			String listtp = "";
			if (questListDto.get(0).getBtnstats().equals("전체"))
				listtp = "00";
			else if (questListDto.get(0).getBtnstats().equals("문의"))
				listtp = "01";
			else
				listtp = "02";

			String token = AlwayzAccessToken.get().getAccessToken(questListDto.get(0).getShopid(), questListDto.get(0).getShopPw());

			Info itmeQuestionInfo = new Info();

			Info questionFromAdminInfo = new Info();

			// Slices a yyyyMMdd value into yyyy-MM-dd. A value shorter than eight characters
			// throws StringIndexOutOfBoundsException, which is wrapped at the catch below.
			String startDt = questListDto.get(0).getStartDt().substring(0, 4) + "-"
					+ questListDto.get(0).getStartDt().substring(4, 6) + "-"
					+ questListDto.get(0).getStartDt().substring(6, 8);
			String endDt = questListDto.get(0).getEndDt().substring(0, 4) + "-"
					+ questListDto.get(0).getEndDt().substring(4, 6) + "-"
					+ questListDto.get(0).getEndDt().substring(6, 8);

			itmeQuestionInfo.type = "ITEM_QUESTION";
			itmeQuestionInfo.dateRange.start = startDt;
			itmeQuestionInfo.dateRange.end = endDt;

			questionFromAdminInfo.type = "QUESTION_FROM_ADMIN";
			questionFromAdminInfo.dateRange.start = startDt;
			questionFromAdminInfo.dateRange.end = endDt;

			ObjectMapper mapper = new ObjectMapper();

			String itmeQuestionJson = mapper.writeValueAsString(itmeQuestionInfo);
			String questionFromAdminJson = mapper.writeValueAsString(questionFromAdminInfo);

			if (listtp.equals("00")) {
				Allinquiry(token, questListDto, itmeQuestionJson, dtoArray);
				Allinquiry(token, questListDto, questionFromAdminJson, dtoArray);
			} else if (listtp.equals("01")) {
				Allinquiry(token, questListDto, itmeQuestionJson, dtoArray);
			} else if (listtp.equals("02")) {
				Allinquiry(token, questListDto, questionFromAdminJson, dtoArray);
			}

		} catch (Exception e) {
			// Wraps every failure, including those from Allinquiry, in a new exception. Its
			// message includes the cause's toString but the cause is not chained.
			throw new Exception("올웨이즈 문의 수집 중에 에러 발생 :" + e);
		}
		return dtoArray;
	}

	/**
	 * URL-encodes the condition JSON into the query string with limit=-1 and skip=0. Results are
	 * appended to the caller's dtoArray in place, and that same list is returned.
	 */
	private List<QuestListDto> Allinquiry(String token, List<QuestListDto> questListDto, String json, List<QuestListDto> dtoArray)
			throws Exception {

		try {
			OkHttpClient client = AlwayzAccessToken.getOkhttpClient();

			Request request = new Request.Builder()
					.url("https://alwayz-seller-back.ilevit.com/sellers/questions-by-condition?condition="
							+ URLEncoder.encode(json, "UTF-8") + "&limit=-1&skip=0")
					.header("Connection", "keep-alive").header("x-access-token", token)
					.header("User-Agent",
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
					.header("Content-Type", "application/json").get().build();

			// try-with-resources closes the response. A non-2xx reply, a body status other than
			// 200, or an empty data array adds nothing and raises no error.
			try (Response response = client.newCall(request).execute()) {
				if (response.isSuccessful()) {
					JsonObject jsonObject;
					// A body that is not a JSON object fails the cast and the exception propagates
					// to excute.
					jsonObject = (JsonObject) jsonParser.parse(response.body().string());
					int status = jsonObject.get("status").getAsInt();
					if (status == 200) {
						JsonArray dataArray = (JsonArray) jsonObject.get("data");
						if (dataArray.size() != 0) {
							setNewOrdersData(dataArray, questListDto, dtoArray);
						}
					}
				}
			} catch (Exception e2) {
				throw e2;
			}

		} catch (Exception e) {
			throw e;
		}

		return dtoArray;
	}

	/**
	 * For each element, text, type, userName, questionId, itemTitle, createdAt and the top-level
	 * itemId must be present, or a getAsString call fails. The failure becomes a generic exception
	 * with no cause, and rows added before it stay in dtoArray.
	 */
	private List<QuestListDto> setNewOrdersData(JsonArray dataArray, List<QuestListDto> questListDto,
			List<QuestListDto> dtoArray) throws Exception {
		try {

			for (int i = 0; i < dataArray.size(); i++) {
				QuestListDto dto = new QuestListDto();

				JsonObject object = (JsonObject) dataArray.get(i);

				JsonObject questionInfo = (JsonObject) object.get("questionInfo");

				dto.setQuests(questionInfo.get("text").getAsString());
				// Type "item" becomes the product-inquiry label, "order" the order-inquiry label,
				// and any other type an empty string.
				dto.setStat((questionInfo.get("type").getAsString().equals("item")) ? "상품문의"
						: questionInfo.get("type").getAsString().equals("order") ? "주문문의" : "");
				dto.setInsnm(questionInfo.get("userName").getAsString());
				dto.setQnaseq(questionInfo.get("questionId").getAsString());
				dto.setMprodid(object.get("itemId").getAsString());
				// Order questions take their category from mainReason, which must then be present.
				// All other questions get a fixed product-inquiry label.
				dto.setQgubun((questionInfo.get("type").getAsString().equals("order"))
						? questionInfo.get("mainReason").getAsString() : "상품 문의");
				dto.setInsdm(dateFormat(questionInfo.get("createdAt").getAsString()));
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(questListDto.get(0).getShopid());
				dto.setShopnm(questListDto.get(0).getShopnm());
				dto.setProdnm(questionInfo.get("itemTitle").getAsString());
				// title and orderId are optional; when missing or JSON null they fall back to "문의"
				// and "", respectively.
				dto.setSubject(
						(questionInfo.has("title") && !questionInfo.get("title").isJsonNull())
							? questionInfo.get("title").getAsString()
							: "문의");
				dto.setOrdid(
						(questionInfo.has("orderId") && !questionInfo.get("orderId").isJsonNull())
							? questionInfo.get("orderId").getAsString()
							: "");
				// A present, non-null answerInfo marks the row 103 and copies the answer text and
				// time. Otherwise the row is 100 and the answer fields are left unset.
				if (object.has("answerInfo") && !object.get("answerInfo").isJsonNull()) {
					JsonObject answerInfo = (JsonObject) object.get("answerInfo");
					dto.setQnastat("103");
					dto.setAnsws(answerInfo.get("text").getAsString());
					dto.setSenddt(dateFormat(answerInfo.get("createdAt").getAsString()));
				} else {
					dto.setQnastat("100");
				}

				dtoArray.add(dto);
			}
		} catch (Exception e) {
			throw new Exception("올웨이즈 고객문의 수집 중 에러가 발생했습니다.");
		}

		return dtoArray;
	}

	/**
	 * Parses ISO text with exactly three fraction digits and an offset, such as
	 * yyyy-MM-ddT12:30:00.000Z, into yyyy-MM-dd 12:30:00. The clock time stays in the input's
	 * offset and is not shifted to the local zone.
	 */
	private String dateFormat(String inputDate) {

		DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");

		DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

		ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);

		String formattedDate = zonedDateTime.format(outputFormatter);

		return formattedDate;
	}

}
