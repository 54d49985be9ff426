/*
 * Fetches 11st product Q&A and seller emergency notices for a period and maps each XML record to a
 * QuestListDto. excute chooses which lists to read, cuts the dates to eight digits and collects
 * the rows of both lists into one result. get performs each GET with the openapikey header and
 * returns the XML body. Both parsers match elements by local name, ignoring namespace prefixes,
 * and fill copies the request row's shop id, name and API key onto every result.
 */
package com.qualevex.mlink.shop.data.elevenst;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

/**
 * Collects 11st product Q&A and emergency notices (긴급알리미) through the 11st open API, using the
 * shop's openapikey. The rows come back with the same stat values Shop11stQuestionEnrollment
 * routes on: "고객문의" for product Q&A and "긴급알림" for emergency notices.
 */
public class Shop11stQuestionSearch extends Shop11stQuestionContext {

	/** One client per instance, shared by both list calls. */
	final OkHttpClient client = new OkHttpClient().newBuilder().build();

	/**
	 * Path parts, in order: start date, end date and answer status.
	 */
	static final String QNA_LIST_URL = "https://api.11st.co.kr/rest/prodqnaservices/prodqnalist/%s/%s/%s";
	/**
	 * Path parts, in order: start date and end date.
	 */
	static final String ALIMI_LIST_URL = "https://api.11st.co.kr/rest/alimi/alimilist/%s/%s";

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		// Always false; the collection happens in excute.
		return false;
	}

	/**
	 * Only element 0 is read for the filter (btnstats), the dates (yyyyMMdd or any form holding
	 * eight digits), the API key and the shop fields. "전체" fetches both lists, any text holding
	 * "문의" only product Q&A, anything else only emergency notices.
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		QuestListDto queDto = prodList.get(0);
		try {
			String btn = queDto.getBtnstats() == null ? "전체" : queDto.getBtnstats();
			// The filter becomes a list type: 00 reads both lists, 01 only Q&A, 02 only notices.
			// For example 상품문의 contains 문의 and gives 01.
			String listtp = btn.equals("전체") ? "00" : btn.contains("문의") ? "01" : "02";
			String start = digits8(queDto.getStartDt());
			String end = digits8(queDto.getEndDt());

			if (listtp.equals("00") || listtp.equals("01")) {
				productQna(queDto, start, end, dtoArray);
			}
			if (listtp.equals("00") || listtp.equals("02")) {
				emergencyAlimi(queDto, start, end, dtoArray);
			}
		} catch (Exception e) {
			// Any failure from either list, a non-2xx reply included, drops the rows already read
			// and is rethrown with its message wrapped.
			throw new Exception("11번가 문의 수집 중 에러 발생 [" + e.getMessage() + "]");
		}
		return dtoArray;
	}

	/** Product Q&A, all answer states (answerStatus 00). */
	private void productQna(QuestListDto queDto, String start, String end, List<QuestListDto> dtoArray) throws Exception {
		String xml = get(String.format(QNA_LIST_URL, start, end, "00"), queDto.getApikey());
		Document doc = Jsoup.parse(xml, "", Parser.xmlParser());
		// getAllElements is recursive, so productQna elements are found at any nesting level.
		for (Element el : doc.getAllElements()) {
			if (!localName(el).equals("productQna")) {
				continue;
			}
			QuestListDto dto = new QuestListDto();
			dto.setQnaseq(text(el, "brdInfoNo"));
			// Falls back to prdNo when brdInfoClfNo is empty; the same empty-then-fallback pattern
			// applies to the writer name and the category.
			dto.setMprodid(text(el, "brdInfoClfNo").isEmpty() ? text(el, "prdNo") : text(el, "brdInfoClfNo"));
			dto.setProdnm(text(el, "prdNm"));
			dto.setSubject(text(el, "brdInfoSbjct"));
			dto.setQuests(text(el, "brdInfoCont").replace("<br>", "\n"));
			dto.setInsnm(text(el, "memNM").isEmpty() ? text(el, "memID") : text(el, "memNM"));
			dto.setOrdid(text(el, "ordNo"));
			dto.setQgubun(text(el, "qnaDtlsCdNm").isEmpty() ? "상품문의" : text(el, "qnaDtlsCdNm"));
			dto.setStat("고객문의");
			dto.setInsdm(dateTime(text(el, "createDt")));
			String answer = text(el, "answerCont");
			// A question counts as answered (103) when answerYn is Y or when any answer text
			// exists; otherwise it is 100.
			if ("Y".equalsIgnoreCase(text(el, "answerYn")) || !answer.isEmpty()) {
				dto.setQnastat("103");
				dto.setAnsws(answer);
				dto.setSenddt(dateTime(text(el, "answerDt")));
			} else {
				dto.setQnastat("100");
			}
			fill(queDto, dto);
			dtoArray.add(dto);
		}
	}

	/** Emergency notices sent by 11st to the seller. */
	private void emergencyAlimi(QuestListDto queDto, String start, String end, List<QuestListDto> dtoArray) throws Exception {
		String xml = get(String.format(ALIMI_LIST_URL, start, end), queDto.getApikey());
		Document doc = Jsoup.parse(xml, "", Parser.xmlParser());
		for (Element el : doc.getAllElements()) {
			String n = localName(el);
			// Any of these three element names is taken as a notice record.
			if (!(n.equals("alimi") || n.equals("emergencyNotice") || n.equals("alimiInfo"))) {
				continue;
			}
			QuestListDto dto = new QuestListDto();
			dto.setQnaseq(text(el, "emerNtceSeq"));
			dto.setMprodid(text(el, "prdNo"));
			dto.setProdnm(text(el, "prdNm"));
			dto.setOrdid(text(el, "ordNo"));
			dto.setSubject(text(el, "emerTitle").isEmpty() ? "긴급알리미" : text(el, "emerTitle"));
			dto.setQuests(text(el, "emerCtnt").replace("<br>", "\n"));
			dto.setInsnm("11번가");
			dto.setQgubun(text(el, "emerNtceCrntCdNm").isEmpty() ? "긴급알림" : text(el, "emerNtceCrntCdNm"));
			dto.setStat("긴급알림");
			dto.setInsdm(dateTime(text(el, "createDt")));
			String answer = text(el, "answerCtnt");
			// Unlike Q&A, a notice needs both confirmYn Y and non-empty answer text to count as
			// 103.
			if ("Y".equalsIgnoreCase(text(el, "confirmYn")) && !answer.isEmpty()) {
				dto.setQnastat("103");
				dto.setAnsws(answer);
				dto.setSenddt(dateTime(text(el, "answerDt")));
			} else {
				dto.setQnastat("100");
			}
			fill(queDto, dto);
			dtoArray.add(dto);
		}
	}

	private void fill(QuestListDto queDto, QuestListDto dto) {
		// regdm is the time of collection, separate from insdm, the record's own creation time.
		dto.setRegdm(YDMATimeUtil.getCurrentTime());
		dto.setShopid(queDto.getShopid());
		dto.setShopnm(queDto.getShopnm());
		dto.setApikey(queDto.getApikey());
	}

	private String get(String url, String apikey) throws Exception {
		Request request = new Request.Builder().url(url)
				.addHeader("openapikey", apikey == null ? "" : apikey)
				.addHeader("Accept", "application/xml")
				.get().build();
		try (Response response = client.newCall(request).execute()) {
			// 11st answers in EUC-KR unless told otherwise; okhttp honours the charset header.
			String body = response.body() == null ? "" : response.body().string();
			// The status is printed before the success check, so failed calls are logged as well.
			YDMAStringUtil.Print("[MSG] 11st question list " + response.code());
			if (!response.isSuccessful()) {
				throw new Exception("HTTP " + response.code() + " " + body);
			}
			return body;
		}
	}

	/**
	 * Strips a namespace prefix, so ns2:productQna becomes productQna.
	 */
	private static String localName(Element el) {
		String n = el.tagName();
		int i = n.indexOf(':');
		return i < 0 ? n : n.substring(i + 1);
	}

	/** Text of the first direct or nested child whose local name is name, "" when absent. */
	private static String text(Element parent, String name) {
		// Searches all descendants in document order, so an element nested inside an earlier child
		// can match before a later direct child.
		for (Element c : parent.getAllElements()) {
			if (c != parent && localName(c).equals(name)) {
				return c.text().trim();
			}
		}
		return "";
	}

	private static String digits8(String value) {
		// Keeps only the digits and cuts them to eight, so a dashed date with a time keeps its
		// yyyyMMdd part; fewer than eight digits are returned as they are.
		String d = value == null ? "" : value.replaceAll("[^0-9]", "");
		return d.length() >= 8 ? d.substring(0, 8) : d;
	}

	/** "yyyyMMddHHmmss" or "yyyy-MM-dd HH:mm:ss(.S)" to "yyyy-MM-dd HH:mm:ss". */
	private static String dateTime(String value) {
		if (value == null || value.isEmpty()) {
			return "";
		}
		String d = value.replaceAll("[^0-9]", "");
		// With 14 or more digits, the first 14 are regrouped as date and time, and any further
		// digits, such as milliseconds, are dropped.
		if (d.length() >= 14) {
			return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + " "
					+ d.substring(8, 10) + ":" + d.substring(10, 12) + ":" + d.substring(12, 14);
		}
		// Shorter values are handed, as the original text, to
		// YDMATimeUtil.convertSabangNetClaimDateToClmdt.
		return YDMATimeUtil.convertSabangNetClaimDateToClmdt(value, true);
	}
}
