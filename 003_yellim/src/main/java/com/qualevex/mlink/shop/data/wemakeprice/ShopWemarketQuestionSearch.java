/*
 * Collects marketplace questions for one shop into QuestListDto records over a date range taken
 * from the first element of the input list. excute converts that element's start and end
 * timestamps to yyyy-MM-dd and walks the range one day at a time. For each day it calls getQnaAPI,
 * which queries a gateway endpoint with the element's API key and appends one record per returned
 * question to a shared result list. The two private inquiry readers log in with cookies and read a
 * backoffice endpoint instead, mapping each answer flag through getExcellFileManager. Every record
 * takes its shop id and name from the first input element.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopWemarketQuestionSearch extends ShopWemarketQuestionContext {
	
	Map<String, String> cookie;
	

	/**
	 * The list must be non-empty, since the date range and API key come only from element 0; any
	 * other elements are ignored here.
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		
		// Keeps the first eight characters, assumed to be yyyyMMdd, and inserts dashes; a value
		// shorter than eight characters throws StringIndexOutOfBoundsException.
		String startDate = prodList.get(0).getStartDt().substring(0, 8);
		startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
		
		String endDate = prodList.get(0).getEndDt().substring(0, 8);
		endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date sdate = formatter.parse(startDate);
        Date edate = formatter.parse(endDate);
        
        // Counts days inclusively: 86,400,000 ms per day, so an end date two days after the start
        // gives 2 + 1 = 3 requests. Math.abs keeps the count positive if the end precedes the
        // start, but the loop below still steps forward from the start.
        long range = Math.abs((edate.getTime() - sdate.getTime()) / (24*60*60*1000)) + 1;
        
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(sdate);
        cal2.setTime(sdate);
        
        // startDate is reassigned each pass, so every call to getQnaAPI sees the next calendar day
        // while dtoArray accumulates the results of all days.
        for(int i=0; i<range; i++){
        	
        	getQnaAPI(startDate, prodList, dtoArray);
        	
        	cal1.add(Calendar.DATE, 1);
        	startDate = formatter.format(cal1.getTime());
        }

		return dtoArray;
	}

	/**
	 * Fetches one day of questions and appends them to dtoArray; I/O errors propagate to excute
	 * and abort the whole range.
	 */
	private void getQnaAPI(String startDate, List<QuestListDto> prodList, List<QuestListDto> dtoArray)
			throws IOException {

		// ignoreHttpErrors means an error status still returns a body instead of throwing; such a
		// body is then normally dropped by the qnaSeq check below.
		Connection.Response response = Jsoup.connect("http://api.shop-gateway.example:8082/wemarket/api/v2/getQnaAPI?basicDate=" + startDate).header("apiKey", prodList.get(0).getApikey()).followRedirects(true).ignoreContentType(true).ignoreHttpErrors(true).method(Connection.Method.GET).execute();

		String body = response.body();
		// A cheap text check: a body without any question key is treated as an empty day and
		// nothing is parsed.
		if(body.contains("qnaSeq")){
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			
			
			// The outer object's message field is a string holding the real JSON; cutting from the
			// first '{' through the last '}' strips any surrounding text before it is parsed
			// again.
			int stridx= jsonObject.get("message").getAsString().indexOf("{");
			int endidx= jsonObject.get("message").getAsString().lastIndexOf("}");
			
			String result = jsonObject.get("message").getAsString().substring(stridx, endidx+1);

			JsonObject dataObject = (JsonObject) jsonParser.parse(result);

			JsonArray jsonArray = (JsonArray) dataObject.get("data");
			
			if(jsonArray.size()!=0){
			
				for (int i = 0; i < jsonArray.size(); i++) {
	
					JsonObject item = (JsonObject) jsonArray.get(i);
	
					QuestListDto dto = new QuestListDto();
					
					// question text is split on bracket characters: index 1 is the customer name, index 3 the question
					String[] customerinfo = item.get("question").getAsString().split("\\[|[|]|\\]");				
					
					// Fixed status code, the same one getExcellFileManager gives to the unanswered
					// label or false.
					dto.setQnastat("100");
					dto.setQnaseq(item.get("qnaSeq").getAsString());
					dto.setInsdm(item.get("questionDate").getAsString());
					dto.setMprodid(item.get("productNo").getAsString());
					dto.setInsnm(customerinfo[1]);
					dto.setSenddt("");
					dto.setStat("고객문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(item.get("productName").getAsString());
					dto.setQuests(customerinfo[3].trim());
					// Shop id and name come from the first input element for every record,
					// whatever product the question concerns.
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
	
					dtoArray.add(dto);
				}
			}
		}
	}

	/**
	 * Reads the first page of chat inquiries for the input range and appends them to dtoArray. Any
	 * failure, from login through parsing, is printed and swallowed, so dtoArray may keep records
	 * added before the error.
	 */
	private void getCustomerInquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray) {
		try{
			
			// An empty anonymous implementation, so loginCookie runs with the interface's
			// inherited behaviour and supplies the session cookies for the request.
			IShopCommonLogin is = new IShopCommonLogin(){
				
			};
			
			Map<String, String> cookies = null;
			
			cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0287", true, prodList.get(0).getAuthkey1());
			
			String startDate = prodList.get(0).getStartDt().substring(0, 8);
			startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);

			String endDate = prodList.get(0).getEndDt().substring(0, 8);
			endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);
			
			
			// Requests page 0 with size 10, so at most ten inquiries are read per call. Without
			// ignoreHttpErrors an error status throws and lands in the catch below.
			Connection.Response rs = Jsoup
					.connect("https://backoffice-gateway.wemakeprice.com/api/board/v2/wtalk/partner/chats"
							+ "?startDate=" + startDate + "&endDate=" + endDate + "&answerYn="
							+ "&searchType=PRODUCT_NO&searchValue=&size=10&page=0&sort=UPDATED%2CDESC&pageType=OFFSET&displayYn=Y ")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://wpartner.wemakeprice.com/qna/qnaMain")
							.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true)
							.execute();

			String body = rs.body();

			JsonParser jsonParser = new JsonParser();

			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);

			JsonArray jsonArray = (JsonArray) jsonObject.get("data");
			
			if(jsonArray.size()!=0){
				
				for (int i = 0; i < jsonArray.size(); i++) {
	
					JsonObject item = (JsonObject) jsonArray.get(i);
	
					QuestListDto dto = new QuestListDto();
					
					// The answer flag is mapped to a status code; an unrecognised value yields an
					// empty string.
					String stat = getExcellFileManager(item.get("answerYn").getAsString());
					
					dto.setQnastat(stat);
					dto.setQnaseq(item.get("chatSeq").getAsString());
					dto.setInsdm(item.get("registerDateTime").getAsString());
					dto.setMprodid(item.get("productNo").getAsString());
					dto.setInsnm(item.get("userName").getAsString());
					dto.setSenddt("");
					// The label 고객문의 (customer inquiry) separates these records from the 상품문의
					// (product inquiry) ones built by getProductInquiry.
					dto.setStat("고객문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(item.get("productName").getAsString());
					dto.setQuests(item.get("comment").getAsString());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
	
					dtoArray.add(dto);
	
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Same flow as getCustomerInquiry but against the product inquiry board, keyed by inquirySeq;
	 * again only the first ten results are read and failures are printed, not thrown.
	 */
	private void getProductInquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray) {

		try{
			IShopCommonLogin is = new IShopCommonLogin(){
				
			};
			
			Map<String, String> cookies = null;
			
			cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(), "shop0287", true, prodList.get(0).getAuthkey1());
	
			String startDate = prodList.get(0).getStartDt().substring(0, 8);
			startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);

			String endDate = prodList.get(0).getEndDt().substring(0, 8);
			endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);
			
			
			Connection.Response rs = Jsoup
					.connect("https://backoffice-gateway.wemakeprice.com/api/board/partner/inquiries"
							+ "?searchStartDate=" + startDate + "&searchEndDate=" + endDate
							+ "&page=0&size=10&pageType=OFFSET&sort=FREQUENCY%2CDESC&sort=CREATED%2CDESC")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://wpartner.wemakeprice.com/qna/qnaMain")
							.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true)
							.execute();
	
			
			String body = rs.body();
	
			JsonParser jsonParser = new JsonParser();
	
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
	
			JsonArray jsonArray = (JsonArray) jsonObject.get("data");
			
			if(jsonArray.size()!=0){
				
				for (int i = 0; i < jsonArray.size(); i++) {
	
					JsonObject item = (JsonObject) jsonArray.get(i);
	
					QuestListDto dto = new QuestListDto();
					
					String stat = getExcellFileManager(item.get("answerYn").getAsString());
					
					dto.setQnastat(stat);
					dto.setQnaseq(item.get("inquirySeq").getAsString());
					dto.setInsdm(item.get("registerDateTime").getAsString());
					dto.setMprodid(item.get("productNo").getAsString());
					dto.setInsnm(item.get("userName").getAsString());
					dto.setSenddt("");
					// Marks these records as product inquiries rather than customer inquiries.
					dto.setStat("상품문의");
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setProdnm(item.get("productName").getAsString());
					dto.setQuests(item.get("comment").getAsString());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
	
					dtoArray.add(dto);
	
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Maps an answer status, given as a Korean label, a boolean string or a digit, to a
	 * three-digit status code. Both the unanswered label and "false" give "100", both the answered
	 * label and "true" give "103", and "1", "2" and "3" give "101", "102" and "104".
	 */
	public String getExcellFileManager(String status) throws Exception{
		
		
		try{
			String value="";
			
	
			// A null status makes the string switch throw NullPointerException, which the catch
			// turns into a generic Exception with a fixed message.
			switch(status){
				
				case "답변대기":
					value = "100";
					break;
				case "false":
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
				case "true":
					value = "103";
					break;
				case "3":
					value = "104";
					break;
			}
			
			// Any value not listed above returns the empty string rather than failing.
			return value;
		}
		catch (Exception e) {
			throw new Exception("위메프 문의 상태값변경중에 에러가 발생 했습니다.");
		}
	}
}
