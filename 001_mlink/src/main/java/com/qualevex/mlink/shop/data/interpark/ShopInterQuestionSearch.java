/*
 * Gathers customer inquiries and product notices for a date range from the seller site and returns
 * them as DTOs with normalized status codes. excute logs in with the first DTO's credentials and
 * uses its button state to choose which of three list readers to run. Each reader appends to the
 * shared dtoArray, and getExcellFileManager then rewrites the qnastat values. Every reader pages
 * through the same grid endpoint 100 rows at a time, differing in sc.listTp. The customer reader
 * also makes one detail request per row to fetch the full question and latest answer, while the
 * notice readers take answer text straight from the list row.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterQuestionSearch extends ShopInterQuestionContext {

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			//데이터 전체,고객문의,긴급알리미,일반알리미 
			String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00" : prodList.get(0).getBtnstats().equals("문의") ? "01" : "02";
			IShopCommonLogin is = new IShopCommonLogin() {};
			// The first DTO supplies the login and, inside each reader, the date range, shop id
			// and shop name for every result.
			Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(),"shop0004",true,prodList.get(0).getAuthkey1());
			if(listtp.equals("00")) {
				// Readers run in this order, so the result lists inquiries first, then urgent
				// notices, then general notices.
				Customerinquiry(prodList,dtoArray,cookies);						// 고객문의 검색(listTp = 01,01)
				Emergencynotification(prodList,dtoArray,cookies);			// 긴급알리미 검색(listTp = 02,01)
				generalnotification(prodList,dtoArray,cookies);				// 일반알리미 검색(listTp = 03,01)
			}else if(listtp.equals("01")) {
				Customerinquiry(prodList,dtoArray,cookies);						// 고객문의 검색(listTp = 01,01)
			}else if(listtp.equals("02")) {
				Emergencynotification(prodList,dtoArray,cookies);			// 긴급알리미 검색(listTp = 02,01)
				generalnotification(prodList,dtoArray,cookies);				// 일반알리미 검색(listTp = 03,01)
			}
			
			// Returns a new list holding the same DTO objects, with qnastat changed in place.
			dtoArray = getExcellFileManager(dtoArray);
			
		}catch (Exception e) {
			// The original exception is printed and rethrown unchanged.
			e.printStackTrace();
			throw e;
		}
		
		return dtoArray;
	}
	
	//01-고객문의 검색(listTp = 01,01)
	private List<QuestListDto> Customerinquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> cookies) throws IOException {
		
		// Pages of 100 rows are read in turn until a page holds fewer than 100 rows.
		for (int page = 1; ; page++) {
		// One grid page is requested per loop pass; sc.listTp "01" selects this category, and the
		// date range comes from the first DTO.
		Connection.Response rs = Jsoup.connect("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=list&_style=grid")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("_search","false")
				.data("nd","")
				.data("rows","100")
				.data("page",String.valueOf(page))
				.data("sidx","")
				.data("sord","asc")
				.data("sc.listTp","01")
				.data("sc.dtsTp","01")
				.data("sc.strDt",prodList.get(0).getStartDt())
				.data("sc.endDt",prodList.get(0).getEndDt())
				.data("sc.rcptTp2","")
				.data("sc.procStat","0000")
				.data("sc.searchTp","01")
				.data("sc.searchText","")
				.referrer("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=initial&_style=ipssPro")
				.method(Connection.Method.POST)
		        .followRedirects(true)
		        .execute();
		
		String body = rs.body();

		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
		
	
		// A missing or zero "total" returns the list as gathered so far. Otherwise "rows" must be
		// present, or the loop throws.
		int idx = jsonobject.get("total") == null ? 0 : jsonobject.get("total").getAsInt();
		// This return also leaves the paging loop, keeping rows added from earlier pages and by
		// any earlier reader.
		if(idx == 0){
			return dtoArray;
		}
		for (int i = 0; i < jsonArray.size(); i++) {
			
			QuestListDto dto = new QuestListDto();
			
			JsonObject object = (JsonObject) jsonArray.get(i);

			// Each listed field must be present: a missing key throws NullPointerException and a
			// JSON null throws from getAsString, aborting the whole search.
			dto.setQuests(object.get("contents").getAsString());//문의내용
			dto.setStat(object.get("listTp").getAsString()); // 데이터 분류 qlistTp랑 다름
			dto.setInsnm(object.get("memNm").getAsString());
			dto.setQnaseq(object.get("no").getAsString());
			dto.setOrdid(object.get("ordclmNo").getAsString());
			dto.setMprodid(object.get("parentPrdNo").getAsString());
			dto.setQgubun(object.get("rcptTp2").getAsString());
			dto.setInsdm(object.get("regDts").getAsString());
			dto.setQnastat(object.get("stat").getAsString());
			// regdm is the collection time, while insdm holds the site's registration time and may
			// be replaced by the detail reply below.
			dto.setRegdm(YDMATimeUtil.getCurrentTime());
			dto.setShopid(prodList.get(0).getShopid());
			dto.setShopnm(prodList.get(0).getShopnm());
			//상세보기 - 문의 및 답변 조회
		     rs = Jsoup.connect("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=qnaDtlNAnswer&_style=ipssPro")
					    .cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data("qnaTopNo",dto.getQnaseq())
						.referrer("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=initial&_style=ipssPro")
						.method(Connection.Method.POST)
				        .followRedirects(true)
		                .execute(); 
		        
				// The detail reply is expected to hold qnaDtlBeanSet, and a missing array throws
				// at size() below; one such request per row means a full page costs 101 requests.
				String body1 = rs.body();
				JsonParser jsonparser1 = new JsonParser();
				JsonObject jsonobject1 = (JsonObject) jsonparser1.parse(body1);
				JsonArray jsonArray1 = (JsonArray) jsonobject1.get("qnaDtlBeanSet");
			// With two or more entries, the last is the question and the one before it the answer;
			// example: three entries read index 1 as the answer and index 2 as the question, and
			// index 0 is ignored.
			if (jsonArray1.size() >= 2) {
				
				JsonObject object1 = (JsonObject) jsonArray1.get(jsonArray1.size()-2);
				dto.setAnswstitle(object1.get("title").getAsString());
				dto.setAnsws(object1.get("contents").getAsString());  //답변내용
				dto.setSenddt(object1.get("regDts").getAsString()); //답변일자 
				
				JsonObject object2 = (JsonObject) jsonArray1.get(jsonArray1.size()-1);
				dto.setSubject(object2.get("title").getAsString());
				// These overwrite the question text and date taken from the list row.
				dto.setQuests(object2.get("contents").getAsString()); //문의내용
				dto.setInsdm(object2.get("regDts").getAsString()); //문의등록일자 
				dto.setProdnm(object2.get("prdNm").getAsString());  //상품 name 
				
			}else if(jsonArray1.size() == 1) {
				// A single entry is treated as the question alone, so the answer fields stay
				// unset; an empty set keeps only the list-row values.
				JsonObject object1 = (JsonObject) jsonArray1.get(0);
				dto.setSubject(object1.get("title").getAsString());
				dto.setQuests(object1.get("contents").getAsString()); //문의내용
				dto.setInsdm(object1.get("regDts").getAsString()); //문의등록일자
				dto.setProdnm(object1.get("prdNm").getAsString());  //상품 name 
			}
			// The row is kept whatever the detail reply contained.
			dtoArray.add(dto);
		}
		// Example: 250 matches come back as 100, 100 and 50 rows, and the third page stops the
		// loop; exactly 200 needs a third, empty page to stop.
		if (jsonArray.size() < 100) break;
		}
		return dtoArray;
	}
	
	//02-긴급알리미 검색(listTp = 02,01)
	private List<QuestListDto> Emergencynotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> cookies) throws IOException {
		
		// Pages of 100 rows are read in turn until a page holds fewer than 100 rows.
		for (int page = 1; ; page++) {
		// Same grid request as the customer reader but with sc.listTp "02"; no detail request
		// follows.
		Connection.Response rs = Jsoup.connect("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=list&_style=grid")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("_search","false")
				.data("nd","")
				.data("rows","100")
				.data("page",String.valueOf(page))
				.data("sidx","")
				.data("sord","asc")
				.data("sc.listTp","02")
				.data("sc.dtsTp","01")
				.data("sc.strDt",prodList.get(0).getStartDt())
				.data("sc.endDt",prodList.get(0).getEndDt())
				.data("sc.rcptTp2","")
				.data("sc.procStat","0000")
				.data("sc.searchTp","01")
				.data("sc.searchText","")
				.referrer("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=initial&_style=ipssPro")
				.method(Connection.Method.POST)
		        .followRedirects(true)
		        .execute();
		
		String body = rs.body();

		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
		
	
		// Same stop on a missing or zero total as in the customer reader.
		int idx = jsonobject.get("total") == null ? 0 : jsonobject.get("total").getAsInt();
		if(idx == 0){
			return dtoArray;
		}
		for (int i = 0; i < jsonArray.size(); i++) {
			
			QuestListDto dto = new QuestListDto();
			
			JsonObject object = (JsonObject) jsonArray.get(i);

			dto.setQuests(object.get("contents").getAsString());//문의내용
			dto.setStat(object.get("listTp").getAsString()); // 데이터 분류 qlistTp랑 다름
			dto.setInsnm(object.get("memNm").getAsString());
			dto.setQnaseq(object.get("no").getAsString());
			dto.setOrdid(object.get("ordclmNo").getAsString());
			dto.setMprodid(object.get("parentPrdNo").getAsString());
			dto.setQgubun(object.get("rcptTp2").getAsString());
			dto.setInsdm(object.get("regDts").getAsString());
			dto.setQnastat(object.get("stat").getAsString());
			dto.setRegdm(YDMATimeUtil.getCurrentTime());
			dto.setShopid(prodList.get(0).getShopid());
			dto.setShopnm(prodList.get(0).getShopnm());
			// Answer text and date come straight from answerCont and answerDts in the row; a
			// missing key throws.
			dto.setAnsws(object.get("answerCont").getAsString());
			dto.setSenddt(object.get("answerDts").getAsString());
			dtoArray.add(dto);
		}
		// Same page-size stop rule as above.
		if (jsonArray.size() < 100) break;
		}
		return dtoArray;
	}
  //03-일반알리미 검색(listTp = 03,01) 
	private List<QuestListDto> generalnotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> cookies) throws IOException {
		// Pages of 100 rows are read in turn until a page holds fewer than 100 rows.
		for (int page = 1; ; page++) {
		// Identical to the urgent reader except for sc.listTp "03".
		Connection.Response rs = Jsoup.connect("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=list&_style=grid")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("_search","false")
				.data("nd","")
				.data("rows","100")
				.data("page",String.valueOf(page))
				.data("sidx","")
				.data("sord","asc")
				.data("sc.listTp","03")
				.data("sc.dtsTp","01")
				.data("sc.strDt",prodList.get(0).getStartDt())
				.data("sc.endDt",prodList.get(0).getEndDt())
				.data("sc.rcptTp2","")
				.data("sc.procStat","0000")
				.data("sc.searchTp","01")
				.data("sc.searchText","")
				.referrer("http://ipss.interpark.com/service/SellerProductAlimiNQnaServiceManager.do?_method=initial&_style=ipssPro")
				.method(Connection.Method.POST)
		        .followRedirects(true)
		        .execute();
		String body = rs.body();

		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
		
	
		int idx = jsonobject.get("total") == null ? 0 : jsonobject.get("total").getAsInt();
		if(idx == 0){
			return dtoArray;
		}
		for (int i = 0; i < jsonArray.size(); i++) {
			
			QuestListDto dto = new QuestListDto();
			
			JsonObject object = (JsonObject) jsonArray.get(i);

			dto.setQuests(object.get("contents").getAsString());//문의내용
			dto.setStat(object.get("listTp").getAsString()); // 데이터 분류 qlistTp랑 다름
			dto.setInsnm(object.get("memNm").getAsString());
			dto.setQnaseq(object.get("no").getAsString());
			dto.setOrdid(object.get("ordclmNo").getAsString());
			dto.setMprodid(object.get("parentPrdNo").getAsString());
			dto.setQgubun(object.get("rcptTp2").getAsString());
			dto.setInsdm(object.get("regDts").getAsString());
			dto.setQnastat(object.get("stat").getAsString());
			dto.setRegdm(YDMATimeUtil.getCurrentTime());
			dto.setShopid(prodList.get(0).getShopid());
			dto.setShopnm(prodList.get(0).getShopnm());
			// Answer fields are read from the row here as well.
			dto.setAnsws(object.get("answerCont").getAsString());
			dto.setSenddt(object.get("answerDts").getAsString());
			dtoArray.add(dto);
		}
		if (jsonArray.size() < 100) break;
		}
		return dtoArray;
	}
	
	/**
	 * Rewrites each DTO's qnastat in place and copies the DTOs into a new list in the same order.
	 */
	public List<QuestListDto> getExcellFileManager(List<QuestListDto> dtoArray) throws Exception {
	    List<QuestListDto> list = new ArrayList<QuestListDto>();
	    try {
	    	for (QuestListDto dto : dtoArray) {
                // Example: "미답변", "답변대기" and "미처리" all become "100", "1" becomes "101", "2"
                // becomes "102", "답변완료" becomes "103" and "3" becomes "104"; any other value is
                // kept as is, and a null qnastat throws.
                switch (dto.getQnastat()) {
                case "미답변":
                case "답변대기":
                case "미처리":
                    dto.setQnastat("100");
                    break;
                case "1":
                	dto.setQnastat("101");
                	break;
                case "2":
                	dto.setQnastat("102");
                	break;
                case "답변완료":
                	dto.setQnastat("103");
                	break;
                case "3":
                	dto.setQnastat("104");
                	break;
            }
	    		list.add(dto);
	    	}
	    	
	    	 return list;
	    }catch(Exception e){
	        	// Any failure, such as a null status, is replaced by a fixed message without the
	        	// cause.
	        	throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
	        }
	    
	}
	
}
