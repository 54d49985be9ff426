/*
 * Collects shop customer inquiries and notices from a seller web API and turns them into
 * QuestListDto rows. excute reads the filter and login values from the first element of the given
 * list and logs in once to get session cookies. It then runs one, two or three list readers, which
 * all append into one shared result list. Each reader posts a JSON search body page by page, and
 * the inquiry reader also fetches a detail record for every listed row. Finally setQnaStat
 * rewrites the shop's status text into internal codes before the list is returned.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterQuestionSearch2 extends ShopInterQuestionContext {

	/**
	 * One parser instance is reused by all three readers for every list and detail response.
	 */
	JsonParser jsonparser = new JsonParser();

	/**
	 * Only element 0 of prodList is read, so the list must hold at least one entry; an empty list
	 * or any other failure is rethrown as a plain Exception that carries the original message.
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();

		try {

			// "전체" gives "00" and runs all three readers, "문의" gives "01" and runs inquiries only,
			// and any other value gives "02" and runs both notice readers; a null button state
			// throws here.
			String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00"
					: (prodList.get(0).getBtnstats().equals("문의") ? "01" : "02");

			//샵 로그인 쿠키 설정
			IShopCommonLogin is = new IShopCommonLogin() {
			};
			// The cookie map from this one login is passed to every list and detail request below.
			Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0004", true, prodList.get(0).getAuthkey1());

			// The call order fixes the result order: inquiries come first, then the "02" list,
			// then the "03" list.
			if (listtp.equals("00")) {
				Customerinquiry(prodList, dtoArray, cookies);		//1:1문의
				Emergencynotification(prodList, dtoArray, cookies);	//긴급공지
				generalnotification(prodList, dtoArray, cookies);	//일반공지
			} else if (listtp.equals("01")) {
				Customerinquiry(prodList, dtoArray, cookies);		//1:1문의
			} else if (listtp.equals("02")) {
				Emergencynotification(prodList, dtoArray, cookies);	//긴급공지
				generalnotification(prodList, dtoArray, cookies);	//일반공지
			}

			// setQnaStat returns a new list that holds the same dto objects, with their status
			// values replaced.
			dtoArray = setQnaStat(dtoArray);
			return dtoArray;
		} catch (Exception e) {
			throw new Exception("바이즐 문의 수집중 에러 발생 [" + e.getMessage() + "]");
		}
	}

	/**
	 * Appends to the caller's dtoArray in place, so excute can ignore the returned reference.
	 * Unlike the two notice readers, it makes one extra GET per listed row for the title and
	 * contents, and it is the only reader that sets Infono.
	 */
	@SuppressWarnings("static-access")
	private List<QuestListDto> Customerinquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> cookies) throws Exception {

		// Pages of 20 rows are read in turn until a page holds fewer than 20 rows.
		for (int page = 1; ; page++) {
		StringBuilder jsonBuilder = new StringBuilder();
		// Only listTp differs between the three readers ("01", "02", "03"); page is sent as a JSON
		// number, while rows is sent as the string "20".
		jsonBuilder.append("{")
				.append("\"dtsTp\":\"01\",")
				.append("\"strDt\":\"").append(prodList.get(0).getStartDt()).append("\",")
				.append("\"endDt\":\"").append(prodList.get(0).getEndDt()).append("\",")
				.append("\"listTp\":\"01\",")
				.append("\"rcptTp2\":\"\",")
				.append("\"procStat\":\"0000\",")
				.append("\"searchTp\":\"01\",")
				.append("\"searchText\":\"\",")
				.append("\"page\":").append(page).append(",")
				.append("\"rows\":\"20\"")
				.append("}");

		Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/customer/question-list")
				.header("Accept", "application/json")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
				.requestBody(jsonBuilder.toString())
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true) // Location 헤더를 자동으로 따라가도록 설정
				.execute();

		// JSON 파싱
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		// A response without a "data" object throws here, and excute wraps that error.
		jsonobject = jsonobject.get("data").getAsJsonObject();

		// A JSON null list ends paging for this reader, just like an empty list does.
		if (jsonobject.get("alimiNQnaList").isJsonNull() == false) {
			JsonArray jsonArray = jsonobject.get("alimiNQnaList").getAsJsonArray();

			//목록의 문의마다 상세내용을 조회해서 담음
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();
					String qnano = object.get("qnaTopNo").getAsString();

					rs = Jsoup.connect("https://seller.buyzle.co.kr/api/customer/question-detail?qnaTopNo=" + qnano)
							.cookies(cookies)
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true) // Location 헤더를 자동으로 따라가도록 설정
							.execute();

					// JSON 파싱
					jsonobject = (JsonObject) jsonparser.parse(rs.body());
					// The first element of the detail "data" array supplies title and contents;
					// every other field comes from the list row in object.
					jsonobject = (JsonObject) jsonobject.get("data").getAsJsonArray().get(0);

					dto.setSubject(jsonobject.get("title").getAsString());
					// HTML "<br>" tags become newlines; no other markup is changed.
					dto.setQuests(jsonobject.get("contents").getAsString().replace("<br>", "\n"));
					dto.setInsnm(object.get("memNm").getAsString());
					dto.setInfono(object.get("memNo").getAsString());
					dto.setQnaseq(object.get("no").getAsString());
					dto.setOrdid(object.get("ordclmNo").getAsString());
					dto.setMprodid(object.get("parentPrdNo").getAsString());
					dto.setQgubun(object.get("listTpNm").getAsString());
					dto.setStat(object.get("listTpNm").getAsString());
					// Every "T" is replaced by a space and the "+09:00" suffix is dropped, which
					// turns the ISO-style timestamp into a space-separated local time.
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", ""));
					dto.setQnastat(object.get("stat").getAsString());
					// Regdm records when this run collected the row, not when the customer posted
					// it.
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());

					dtoArray.add(dto);
				}
				// A full page of 20 means more rows may follow. For 45 rows, pages 1 and 2
				// continue and page 3 (5 rows) returns. For exactly 40 rows, page 3 comes back
				// empty and the method ends through the final return.
				if (jsonArray.size() == 20) continue;
				return dtoArray;

			}
		}
		// This return is reached when the page's list is null or empty.
		return dtoArray;
		}
	}

	/**
	 * Uses the same paging and stop rule as Customerinquiry, with listTp "02". It makes no detail
	 * request, so title and contents are read directly from each list row.
	 */
	@SuppressWarnings("static-access")
	private List<QuestListDto> Emergencynotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> cookies) throws Exception {

		for (int page = 1; ; page++) {
		StringBuilder jsonBuilder = new StringBuilder();
		jsonBuilder.append("{")
				.append("\"dtsTp\":\"01\",")
				.append("\"strDt\":\"").append(prodList.get(0).getStartDt()).append("\",")
				.append("\"endDt\":\"").append(prodList.get(0).getEndDt()).append("\",")
				.append("\"listTp\":\"02\",")
				.append("\"rcptTp2\":\"\",")
				.append("\"procStat\":\"0000\",")
				.append("\"searchTp\":\"01\",")
				.append("\"searchText\":\"\",")
				.append("\"page\":").append(page).append(",")
				.append("\"rows\":\"20\"")
				.append("}");

		// StringBuilder의 내용을 String으로 변환
		String json = jsonBuilder.toString();

		Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/customer/question-list")
				.header("Accept", "application/json")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
				.requestBody(json)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true) // Location 헤더를 자동으로 따라가도록 설정
				.execute();

		// JSON 파싱
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		jsonobject = jsonobject.get("data").getAsJsonObject();
		if (jsonobject.get("alimiNQnaList").isJsonNull() == false) {
			// This is a direct cast, so a non-array value would throw ClassCastException rather
			// than being skipped.
			JsonArray jsonArray = (JsonArray) jsonobject.get("alimiNQnaList");

			if (jsonArray.size() > 0) {

				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();

					dto.setSubject(object.get("title").getAsString());
					dto.setQuests(object.get("contents").getAsString().replace("<br>", "\n"));
					dto.setInsnm(object.get("memNm").getAsString());
					dto.setQnaseq(object.get("no").getAsString());
					dto.setOrdid(object.get("ordclmNo").getAsString());
					dto.setMprodid(object.get("parentPrdNo").getAsString());
					dto.setQgubun(object.get("listTpNm").getAsString());
					dto.setStat(object.get("listTpNm").getAsString());
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", ""));
					dto.setQnastat(object.get("stat").getAsString());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());

					dtoArray.add(dto);
				}
				// This stop rule is the same as in Customerinquiry: continue after exactly 20
				// rows, otherwise return.
				if (jsonArray.size() == 20) continue;
				return dtoArray;

			}
		}
		return dtoArray;
		}
	}

	/**
	 * Identical to Emergencynotification except that it sends listTp "03".
	 */
	@SuppressWarnings({ "static-access" })
	private List<QuestListDto> generalnotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> cookies) throws Exception {

		for (int page = 1; ; page++) {
		StringBuilder jsonBuilder = new StringBuilder();
		jsonBuilder.append("{")
				.append("\"dtsTp\":\"01\",")
				.append("\"strDt\":\"").append(prodList.get(0).getStartDt()).append("\",")
				.append("\"endDt\":\"").append(prodList.get(0).getEndDt()).append("\",")
				.append("\"listTp\":\"03\",")
				.append("\"rcptTp2\":\"\",")
				.append("\"procStat\":\"0000\",")
				.append("\"searchTp\":\"01\",")
				.append("\"searchText\":\"\",")
				.append("\"page\":").append(page).append(",")
				.append("\"rows\":\"20\"")
				.append("}");

		// StringBuilder의 내용을 String으로 변환
		String json = jsonBuilder.toString();

		Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/api/customer/question-list")
				.header("Accept", "application/json")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
				.requestBody(json)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true) // Location 헤더를 자동으로 따라가도록 설정
				.execute();

		// JSON 파싱
		JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
		jsonobject = jsonobject.get("data").getAsJsonObject();

		if (jsonobject.get("alimiNQnaList").isJsonNull() == false) {
			JsonArray jsonArray = (JsonArray) jsonobject.get("alimiNQnaList");

			if (jsonArray.size() > 0) {

				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();
					dto.setSubject(object.get("title").getAsString());
					dto.setQuests(object.get("contents").getAsString().replace("<br>", "\n"));
					dto.setInsnm(object.get("memNm").getAsString());
					dto.setQnaseq(object.get("no").getAsString());
					dto.setOrdid(object.get("ordclmNo").getAsString());
					dto.setMprodid(object.get("parentPrdNo").getAsString());
					dto.setQgubun(object.get("listTpNm").getAsString());
					dto.setStat(object.get("listTpNm").getAsString());
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", ""));
					dto.setQnastat(object.get("stat").getAsString());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());

					dtoArray.add(dto);
				}

				// An empty or null page after a full one ends the loop through the return below.
				if (jsonArray.size() == 20) continue;
				return dtoArray;

			}

		}

		return dtoArray;
		}
	}

	//쇼핑몰 문의 상태값을 내부 상태코드로 변환
	public List<QuestListDto> setQnaStat(List<QuestListDto> dtoArray) throws Exception {

		// Maps each row's shop status to an internal code and keeps input order.
		List<QuestListDto> list = new ArrayList<>();

		try {
			for (QuestListDto dto : dtoArray) {
				// A null status makes the string switch throw NullPointerException, which the
				// catch below turns into a fixed message without the original error text.
				switch (dto.getQnastat()) {
					// The four pending text states all become "100" and "답변완료" becomes "103".
					// Numeric states "1", "2" and "3" become "101", "102" and "104". Any other
					// value is left as it is.
					case "미답변":
						dto.setQnastat("100");
						break;
					case "답변대기":
						dto.setQnastat("100");
						break;
					case "답변완료":
						dto.setQnastat("103");
						break;
					case "미처리":
						dto.setQnastat("100");
						break;
					case "미확인":
						dto.setQnastat("100");
						break;
					case "1":
						dto.setQnastat("101");
						break;
					case "2":
						dto.setQnastat("102");
						break;
					case "3":
						dto.setQnastat("104");
						break;
				}
				list.add(dto);
			}
			return list;
		} catch (Exception e) {
			throw new Exception("바이즐 문의 상태 가져오는 중 에러가 발생했습니다.");
		}

	}

}
