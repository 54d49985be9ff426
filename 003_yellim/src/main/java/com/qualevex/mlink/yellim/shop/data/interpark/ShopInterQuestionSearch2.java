/*
 * Collects customer questions from a seller web API and turns them into QuestListDto rows for one
 * shop. excute reads the button state, the login data and the date range from the first element of
 * the input list. It logs in once to get cookies, then calls one, two or all three list readers,
 * which append rows to one shared list. Each reader pages through a JSON POST endpoint fifty rows
 * at a time, and the customer reader also fetches one detail record per row. setQnaStat then
 * rewrites each row's raw status as a numeric code.
 */
package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterQuestionSearch2 extends ShopInterQuestionContext {

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		
		// Any exception below is printed and rethrown to the caller. An empty or null prodList
		// yields an empty list.
		List<QuestListDto> dtoArray = new ArrayList();
		if(prodList == null || prodList.isEmpty())	return dtoArray;
		try {
			String listtp = "";
			// Only the first element drives the request; the rest of prodList is never read. For
			// example, a button state of "문의" gives "01", and only customer questions are read;
			// any value other than "전체" or "문의" falls through to "02". A null button state throws
			// here.
			if(prodList.get(0).getBtnstats().equals("전체"))		listtp = "00";
			else if(prodList.get(0).getBtnstats().equals("문의"))	listtp = "01";
			else													listtp = "02";
		
			// An empty anonymous implementation is made only so that loginCookie can be called;
			// the returned cookie map is shared by every request below.
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String,String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0004", true, prodList.get(0).getAuthkey1());
			
			// The readers add to dtoArray in place and their return values are ignored, so for
			// "00" the result holds customer rows, then emergency rows, then general rows, in that
			// order.
			if(listtp.equals("00")) {
				this.Customerinquiry(prodList, dtoArray, cookies);
				this.Emergencynotification(prodList, dtoArray, cookies);
				this.generalnotification(prodList, dtoArray, cookies); 
			}else if(listtp.equals("01")) {
				this.Customerinquiry(prodList, dtoArray, cookies);
			}else if(listtp.equals("02")) {
				this.Emergencynotification(prodList, dtoArray, cookies);
				this.generalnotification(prodList, dtoArray, cookies);
			}

			// If this throws, the error is passed on to the caller.
			dtoArray = this.setQnaStat(dtoArray);
									
		} catch (Exception e) {
            // The same exception object is rethrown unchanged after printing, so callers see the
            // original type and message.
            e.printStackTrace();
            throw e;
        }
		
		return dtoArray;
	}
	//고객문의
	
	private List<QuestListDto> Customerinquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String,String> cookies) throws Exception {
		// Pages of 50 rows are read in turn until a page holds fewer than 50 rows. The dates
		// are spliced in unescaped, so they must not contain quotes or backslashes.
		for (int page = 1; ; page++) {
		// listTp "01" selects this category; the other two readers send the same body but with
		// "02" and "03".
		String json ="{\"dtsTp\":\"01\"," + 
				"\"strDt\":\""+ prodList.get(0).getStartDt() + "\","+
					"\"endDt\":\"" + prodList.get(0).getEndDt() + "\"," +
					"\"listTp\":\"01\"," + 
					"\"rcptTp2\":\"\"," + 
					"\"procStat\":\"0000\"," + 
					"\"searchTp\":\"01\"," + 
					"\"searchText\":\"\"," + 
					"\"page\":" + page + "," + 
					"\"rows\":\"50\"}";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-list")
				.header("Host", "seller.interpark.com")
				.header("Accept","application/json")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
				.requestBody(json)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://seller.interpark.com/views/customer/alimi-qna")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		// A body that is not a JSON object, or one without a "data" object, makes this cast or the
		// next line throw, which ends the whole search.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		if(!jsonobject.get("alimiNQnaList").isJsonNull()) {
			// The array is taken out before jsonobject is reused for the detail responses inside
			// the loop, so the later reassignment does not affect the iteration.
			JsonArray jsonArray = jsonobject.get("alimiNQnaList").getAsJsonArray();
			if(jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto(); 
					
					String qnano = object.get("qnaTopNo").getAsString();
					// Each listed row costs one extra GET, so a page of 50 rows makes 51 requests
					// in all.
					rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-detail?qnaTopNo="+qnano)
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://seller.interpark.com/views/customer/alimi-qna")
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();
					body = rs.body();
					jsonobject = (JsonObject) jsonparser.parse(body);
					// Title and contents come only from the first element of the detail's data
					// array; the list row itself is not used for them.
					jsonobject = (JsonObject) jsonobject.get("data").getAsJsonArray().get(0);
					dto.setSubject(jsonobject.get("title").getAsString());
					// HTML line breaks are turned into newlines; other markup is kept as it is.
					dto.setQuests(jsonobject.get("contents").getAsString().replace("<br>", "\n"));
					
					
					dto.setInsnm(object.get("memNm").getAsString());
					dto.setInfono(object.get("memNo").getAsString());					//고객코드
					
					dto.setQnaseq(object.get("no").getAsString());						//문의번호
					dto.setOrdid(object.get("ordclmNo").getAsString());					//주문번호
					dto.setMprodid(object.get("parentPrdNo").getAsString());			//상품번호
				
					// The same listTpNm value fills both the category and the status field.
					dto.setQgubun(object.get("listTpNm").getAsString());					//문의구분
					dto.setStat(object.get("listTpNm").getAsString());						//문의상태
					// Every "T" becomes a space and a "+09:00" suffix is dropped, so a timestamp
					// with a different offset keeps its suffix.
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", "")); //입력일자	
					// The raw status text is stored here and mapped to a code later by setQnaStat.
					dto.setQnastat(object.get("stat").getAsString());
					// The collection time is stamped per row, so rows from later pages can carry
					// later times.
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
					
					dtoArray.add(dto);
										
				}
				// A full page means there may be more rows. For example, 120 matching rows give
				// pages of 50, 50 and 20, and the method returns after the third request. With
				// exactly 100 rows, a third page comes back empty or null and the method returns
				// at the final return.
				if (jsonArray.size() == 50) continue;
				return dtoArray;	
				
			}
		}
		return dtoArray;
		}
	}
	
	
	
	//긴급문의
	private List<QuestListDto> Emergencynotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String,String> cookies)throws Exception{
		for (int page = 1; ; page++) {
		String json = "{\"dtsTp\":\"01\"," + 
				"\"strDt\":\""+ prodList.get(0).getStartDt() + "\","+
					"\"endDt\":\"" + prodList.get(0).getEndDt() + "\"," + 
					"\"listTp\":\"02\"," + 
					"\"rcptTp2\":\"\"," + 
					"\"procStat\":\"0000\"," + 
					"\"searchTp\":\"01\"," + 
					"\"searchText\":\"\"," + 
					"\"page\":" + page + "," + 
					"\"rows\":\"50\"}";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-list")
				.header("Host", "seller.interpark.com")
				.header("Accept","application/json")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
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
		jsonobject = jsonobject.get("data").getAsJsonObject();
		if(!jsonobject.get("alimiNQnaList").isJsonNull()) {
			// Unlike the customer reader, these rows already carry title and contents, so no
			// detail request is made.
			JsonArray jsonArray = (JsonArray) jsonobject.get("alimiNQnaList");
			if(jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
			
					
					QuestListDto dto = new QuestListDto();
					dto.setSubject(object.get("title").getAsString());
					dto.setQuests(object.get("contents").getAsString().replace("<br>", "\n"));
					dto.setInsnm(object.get("memNm").getAsString());
					
					dto.setQnaseq(object.get("no").getAsString());						//문의번호
					dto.setOrdid(object.get("ordclmNo").getAsString());					//주문번호
					dto.setMprodid(object.get("parentPrdNo").getAsString());			//상품번호
				
				
					dto.setQgubun(object.get("listTpNm").getAsString());					//문의구분
					dto.setStat(object.get("listTpNm").getAsString());						//문의상태
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", "")); //입력일자	
					dto.setQnastat(object.get("stat").getAsString());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
					
					dtoArray.add(dto);
										
										
					

					}
					// Same paging rule as the customer reader: only a page of exactly 50 rows
					// leads to another request.
					if (jsonArray.size() == 50) continue;
					return dtoArray;	
					
				}
			}
		return dtoArray;
		}

	}
	
	
	
	
	//일반문의
	private List<QuestListDto> generalnotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String,String> cookies)throws Exception{
		for (int page = 1; ; page++) {
		String json = "{\"dtsTp\":\"01\"," + 
				"\"strDt\":\""+ prodList.get(0).getStartDt() + "\","+
					"\"endDt\":\"" + prodList.get(0).getEndDt() + "\"," + 
					"\"listTp\":\"03\"," + 
					"\"rcptTp2\":\"\"," + 
					"\"procStat\":\"0000\"," + 
					"\"searchTp\":\"01\"," + 
					"\"searchText\":\"\"," + 
					"\"page\":" + page + "," + 
					"\"rows\":\"50\"}";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-list")
				.header("Host", "seller.interpark.com")
				.header("Accept","application/json")
				.header("Content-Type", "application/json;charset=UTF-8")
				.cookies(cookies)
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
		jsonobject = jsonobject.get("data").getAsJsonObject();
		if(!jsonobject.get("alimiNQnaList").isJsonNull()) {
			// listTp "03" in the request body selects this category; the row mapping matches the
			// emergency reader.
			JsonArray jsonArray = (JsonArray) jsonobject.get("alimiNQnaList");
			if(jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();
					
					dto.setSubject(object.get("title").getAsString());
					dto.setQuests(object.get("contents").getAsString().replace("<br>", "\n"));
					dto.setInsnm(object.get("memNm").getAsString());
					
					dto.setQnaseq(object.get("no").getAsString());						//문의번호
					dto.setOrdid(object.get("ordclmNo").getAsString());					//주문번호
					dto.setMprodid(object.get("parentPrdNo").getAsString());			//상품번호
				
					dto.setQgubun(object.get("listTpNm").getAsString());					//문의구분
					dto.setStat(object.get("listTpNm").getAsString());						//문의상태
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", "")); //입력일자	
					dto.setQnastat(object.get("stat").getAsString());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
								
					dtoArray.add(dto);
							
				}
					// Paging stops on the first page with fewer than 50 rows, on an empty page, or
					// when the list is null.
					if (jsonArray.size() == 50) continue;
					return dtoArray;	
						
			}
		}
		return dtoArray;
		}
	}
	
	
	/**
	 * Returns a new list holding the same DTO objects, whose status fields have been changed in
	 * place.
	 */
	public List<QuestListDto> setQnaStat(List<QuestListDto> dtoArray) throws	Exception{
		List<QuestListDto> list = new ArrayList<QuestListDto>();
		try {
			for (QuestListDto dto : dtoArray) {
				// Several waiting texts all map to "100". For example, "미답변" becomes "100" and "3"
				// becomes "104". A value that matches no case, such as "0", is kept unchanged.
				switch (dto.getQnastat()) {
				case "답변대기":
				case "미확인":
				case "미처리":
				case "미답변":
					dto.setQnastat("100");
					break;
				case "1" : dto.setQnastat("101"); break;
				case "2" : dto.setQnastat("102"); break;
				case "3" : dto.setQnastat("104"); break;
				case "답변완료" : dto.setQnastat("103"); break;
				}
				
				list.add(dto);
			}
			return list;
		} catch (Exception e) {
			// Any failure, such as a null status in the switch, is replaced by a generic exception
			// with a fixed message, and the original cause is not attached.
			throw new Exception("인터파크 문의 상태 가져오는 중 에러가 발생했습니다.");
		}
	}


}
