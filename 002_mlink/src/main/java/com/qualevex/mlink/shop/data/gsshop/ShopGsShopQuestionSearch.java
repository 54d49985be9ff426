/*
 * Collects customer inquiries from the GS shop partner site for a date range and turns each listed
 * row into a QuestListDto. excute logs in with the first item's credentials, maps the requested
 * button state to a list type and converts both dates. It then calls Question unless the type is
 * "02". Question requests one list page through GsShopApiClient and maps the row cells by column
 * index. For answered rows it also fetches the answer text from a detail request. Errors are
 * logged at three levels, so the caller gets whatever rows were bound.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopGsShopQuestionSearch extends ShopGsShopQuestionContext {

	IShopCommonLogin is = new IShopCommonLogin() {};
	JsonParser parser = new JsonParser();

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> retList = new ArrayList<QuestListDto>();
		QuestListDto dto = prodList.get(0);
		// 로그인
		Map<String, String> cookies = is.loginCookie(dto.getShopid(), dto.getShopPw(), "shop0007", true, dto.getAuthkey1());
		// "전체" maps to "00", "문의" maps to "01" and any other label maps to "02". A null btnstats
		// throws here.
		String listtp = dto.getBtnstats().equals("전체") ? "00" : dto.getBtnstats().equals("문의") ? "01" : "02";
		String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
		String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
		// Only type "02" skips collection, and then an empty list is returned.
		if (!listtp.equals("02")) Question(retList, dto, cookies, start, end);
		return retList;
	}

	private void Question(List<QuestListDto> retList, QuestListDto ordDto, Map<String, String> cookies, String start, String end) {
		
		// A LinkedHashMap keeps the parameters in insertion order when they are sent.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("inqryId", "");
		params.put("sortMthod", "desc");
		params.put("sortStd", "inqryDtm");
		params.put("termGbn", "1");
		params.put("fromSearchDtm", start);
		params.put("toSearchDtm", end);
		params.put("srchGbn", "Y");
		params.put("inqryGbn", "0");
		params.put("inqryTyp", "0");
		params.put("procSt", "0");
		// Only page 1 with 30 rows per page is requested, and this method asks for no further
		// pages.
		params.put("pageIdx", "1");
		params.put("rowsPerPage", "30");
		
		String baseUrl = "https://withgs.gsshop.com/srv/custInqryAnswrMng/listCustInqry";
		try {
			
			Connection.Response rs;
			GsShopRows rows = GsShopApiClient.search(baseUrl, params, cookies);
			for ( GsShopRow row : rows.getRows() ) {
				try {
					
					QuestListDto dto = new QuestListDto();
	
					dto.setQnaseq(row.getCell(GsShopQnaColumn.QNA_NO.idx));
					// Only the exact status "미답변" counts as unanswered (100). Every other status
					// becomes 103, which triggers the answer fetch below.
					dto.setQnastat(row.getCell(GsShopQnaColumn.QNA_STAT.idx).equals("미답변") ? "100" : "103");
					dto.setQgubun(row.getCell(GsShopQnaColumn.QNA_GUBUN.idx));
					dto.setStat(row.getCell(GsShopQnaColumn.STAT.idx));
					dto.setInsdm(row.getCell(GsShopQnaColumn.INQUIRY_DATETIME.idx));
					dto.setInsnm(row.getCell(GsShopQnaColumn.INQUIRY_NAME.idx));
					// The cell holds HTML, so Jsoup reduces it to plain text before the slash
					// split.
					String content = Jsoup.parse(row.getCell(GsShopQnaColumn.QNA_CONTENT.idx)).text();
					// The subject is the text before the first slash and the question the text
					// after it, later slashes included, so "a/b/c" gives "a" and "b/c". With
					// "a/" the question is empty.
					if (content.contains("/")) {
						dto.setSubject(content.split("/", 2)[0]);
						dto.setQuests(content.split("/", 2)[1]);
					} else {
						// With no slash, the whole text is used as both subject and question.
						dto.setSubject(content);
						dto.setQuests(content);
					}
					dto.setProdnm(row.getCell(GsShopQnaColumn.INQUIRY_PROD_NAME.idx));
					dto.setGoodcd(row.getCell(GsShopQnaColumn.INQUIRY_GOODS_CD.idx));
					dto.setMprodid(row.getCell(GsShopQnaColumn.INQUIRY_PROD_ID.idx));
					// Stored as "customerNo,kind". The enrollment class splits this value back
					// apart when posting an answer.
					dto.setInfono(row.getCell(GsShopQnaColumn.REG_CUST_NO.idx) + "," + row.getCell(GsShopQnaColumn.REG_CUST_GUBUN.idx));
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(ordDto.getShopid());
					dto.setShopnm(ordDto.getShopnm());
					
					// Only answered inquiries cost an extra detail request.
					if (dto.getQnastat().equals("103")) {
						try {
							rs = Jsoup.connect("https://withgs.gsshop.com/srv/custInqryAnswrMng/detail")
									.cookies(cookies)
									.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
									.header("Accept", "application/json, text/javascript, */*; q=0.01")
									.data("inqryId", dto.getQnaseq())
									.data("inqryGbnCd", row.getCell(GsShopQnaColumn.REG_CUST_GUBUN.idx))
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
									.method(Connection.Method.POST)
								    .ignoreContentType(true)
								    .execute();
							if ( rs.statusCode() == 200 ) {
								JsonObject obj = parser.parse(rs.body()).getAsJsonObject();
								JsonArray arr = obj.get("custInqryAnswerDetail").getAsJsonArray();
								// Only the first entry in the answer array is read. An empty array
								// throws and is logged by the handler below.
								obj = arr.get(0).getAsJsonObject();
								dto.setAnsws(obj.get("answrCntnt").getAsString());
								dto.setSenddt(obj.get("answrDt").getAsString());
							}
						} catch (Exception e) {
							YDMAStringUtil.Print( "지에스샵 답변은 가져오는데 실패 [" + e.getMessage() + "]" );
						}
					}
					retList.add(dto);
				} catch (Exception e) {
					YDMAStringUtil.Print( "지에스샵 단건 데이터 바인딩 중 실패[" + e.getMessage() + "]" );
				}
			}
		} catch (Exception e) {
			// A failure of the whole list request leaves retList empty, because nothing is
			// rethrown to excute.
			YDMAStringUtil.Print( "지에스샵 문의수집 중 전체 가져오는데 실패 [" + e.getMessage() + "]" );
		}
	}

}
