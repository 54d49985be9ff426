/*
 * Collects inquiries for one shop account over a date range. It pages through the inquiry list
 * endpoint 100 rows at a time and turns each row into a new QuestListDto. The input list serves
 * only as a query: dates, account, shop name and button state are all read from its first element.
 * Rows whose reply type is "처리완료" trigger a second request that fetches the answer text and date.
 * When the list type is AF, a second paging pass for inquiry type AG follows, and each of its rows
 * gets a detail request that fills in the product name, question and answer.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopAuctionQuestionSearch extends ShopAuctionQuestionContext {
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		JsonArray jsonArray;
		JsonObject jsonobject;
		JsonParser jsonparser = new JsonParser();
		String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
		try {
			Map<String ,String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
			String listtp = "";
			// The start and end dates must be yyyyMMdd strings of at least eight characters; they
			// are reformatted as yyyy-MM-dd. A shorter string makes substring throw.
			String start = prodList.get(0).getStartDt().substring(0, 4)+"-"+prodList.get(0).getStartDt().substring(4, 6)+"-"+prodList.get(0).getStartDt().substring(6, 8);
			String end = prodList.get(0).getEndDt().substring(0, 4)+"-"+prodList.get(0).getEndDt().substring(4, 6)+"-"+prodList.get(0).getEndDt().substring(6, 8);
			String market = "";
			// The list type codes differ by market. "전체" gives AL in both markets. Otherwise G
			// uses GL or GM, and A uses AF or AH.
			if( prodList.get(0).getShopnm().equals("shop0068") || prodList.get(0).getShopnm().equals("shop00681")) {
				market = "G";
				listtp = prodList.get(0).getBtnstats().equals("전체")?"AL": prodList.get(0).getBtnstats().equals("문의")?"GL":"GM";
			}else {
				market = "A";
				listtp = prodList.get(0).getBtnstats().equals("전체")?"AL": prodList.get(0).getBtnstats().equals("문의")?"AF":"AH";
			}
				
			
			// startidx counts rows across all pages and stops the loop once it equals the reported
			// total. pageno counts the requests made.
			int startidx = 0;
			boolean flag = true;
			int pageno = 0;
			while( flag ) {
				StringBuilder paramsData = new StringBuilder();
				// The JSON is built by hand and sent as a form field. CurrentPage takes pageno
				// before the increment below, so the first request sends CurrentPage 0 while the
				// page field carries 1.
				paramsData.append("{")
				.append("\"Site\":\"").append(market).append("\",")
				.append("\"Account\":\"").append(prodList.get(0).getShopid()).append("\",")
				.append("\"DateType\":\"DA\",")
				.append("\"StartDate\":\"").append(start).append("\",")
				.append("\"EndDate\":\"").append(end).append("\",")
				.append("\"InquryType\":\"").append(listtp).append("\",")
				.append("\"QueryType\":\"AL\",")
				.append("\"ReplyType\":\"AL\",")
				.append("\"KeywordType\":\"KA\",")
				.append("\"Keyword\":\"\",")
				.append("\"OrderType\":\"0\",")
				.append("\"PageSize\":100,")
				.append("\"CurrentPage\":").append(pageno).append(",")
				.append("\"TotalCount\":0")
				.append("}");
				pageno++;
				
				Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquryList")
						.cookies(cookies)
						.userAgent(mozila)
						.data("page" , String.valueOf(pageno))
						.data("limit", "100")
						.data("SortFeild", "InsDate")
						.data("SortType", "Desc")
						.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
						.method(Connection.Method.POST)
						.data("paramsData",paramsData.toString())
						.ignoreContentType(true)
						.followRedirects(true)
				 		.execute();
				
				jsonobject = (JsonObject)jsonparser.parse(rs.body());
				jsonArray = (JsonArray) jsonobject.get("data");
				int idx = 0;
				// A missing total counts as zero.
				if( jsonobject.get("total") != null) {
					idx = jsonobject.get("total").getAsInt();
				}
				// A total of 0 ends paging at once; the AF pass below still runs.
				if( idx == 0) {
					break;
				}
				// An empty data array stops paging after this page, even if fewer rows than the
				// total have arrived.
				if( jsonArray.size() == 0) {
					flag = false;
				}
				for(int i = 0; i < jsonArray.size();i++) {
					QuestListDto dto = new QuestListDto();
					JsonObject object = (JsonObject) jsonArray.get(i);
					// The reply type is converted to a status code by getExcellFileManager.
					dto.setQnastat(getExcellFileManager(object.get("ReplyType").getAsString()));
					dto.setInsnm(object.get("BuyerName").getAsString());
					dto.setInsnm2(object.get("BuyerID").getAsString());//구매자 아이디
					dto.setQgubun(object.get("QueryType").getAsString());//문의구분
					dto.setInsdm(object.get("InsDate").getAsString());//등록일
					dto.setOrdid(object.get("OrderNo").getAsString());
					dto.setQuests(object.get("Content").getAsString());
					// An ItemNo of "-" leaves Mprodid unset. Any other value is cut at its last "
					// <a", so "12345 <a ...>" becomes "12345". A value without " <a" makes
					// substring throw.
					if( !object.get("ItemNo").getAsString().equals("-")) {
						dto.setMprodid(object.get("ItemNo").getAsString().substring(0, object.get("ItemNo").getAsString().lastIndexOf(" <a")));
					}
					dto.setSubject(object.get("Title").getAsString()); //제목
					dto.setStat(object.get("InquryType").getAsString());
					dto.setQnaseq(object.get("SeqNo").getAsString());//고유번호
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
					dto.setInfono(object.get("Token").getAsString());
					// Only completed rows trigger the extra detail request for the answer.
					if( object.get("ReplyType").getAsString().equals("처리완료") ) {
						rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquiryDetail")
								.cookies(cookies)
								.userAgent(mozila)
								.data("SeqNo", dto.getQnaseq())
								.data("Token",dto.getInfono())
								.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
								.method(Connection.Method.POST)
								.ignoreContentType(true)
								.followRedirects(true)
						 		.execute();
						Document body = Jsoup.parseBodyFragment(rs.body());
						Elements ele = body.select(".cs_answer_area>ul>span");
						String message = "";
						String senddt = "";
						// The detail page is HTML in one of two layouts. In the span layout, the
						// first span holds the answer and the second holds the date. In the other
						// layout, the date is the text between the first ":" and the first "]", so
						// "[label:value]" gives "value".
						if( ele.size() > 0) {
							message = ele.get(0).childNode(0).toString();
							senddt  = ele.get(1).childNode(0).toString();
						}else {
							ele = body.select(".txt_contents");
							message = ele.select(".txt").text();
							senddt = ele.select(".date").text();
							senddt  = senddt.substring(senddt.indexOf(":")+1,senddt.indexOf("]"));
						}
						dto.setAnsws(message);
						dto.setSenddt(senddt);//답변일
					}
					
					dtoArray.add(dto);
					// Pre-increment means the loop stops once the count reaches the total. The
					// remaining rows of the current page are still added.
					if( idx == ++startidx ) {
						flag = false;
					}
				}
				
			}
			// This runs only for market A with the "문의" button. The second pass repeats the search
			// with inquiry type AG.
			if(listtp.equals("AF")) {
				 startidx = 0;
				 flag = true;
				 pageno = 0;
				// Here pageno is incremented before the JSON is built, so the first request sends
				// both CurrentPage and page as 1, unlike the first pass.
				while( flag ) {
					pageno++;
					
					StringBuilder paramsData = new StringBuilder();
					paramsData.append("{")
					.append("\"Site\":\"").append(market).append("\",")
					.append("\"Account\":\"").append(prodList.get(0).getShopid()).append("\",")
					.append("\"DateType\":\"DA\",")
					.append("\"StartDate\":\"").append(start).append("\",")
					.append("\"EndDate\":\"").append(end).append("\",")
					.append("\"InquryType\":\"").append("AG").append("\",")
					.append("\"QueryType\":\"AL\",")
					.append("\"ReplyType\":\"AL\",")
					.append("\"KeywordType\":\"KA\",")
					.append("\"Keyword\":\"\",")
					.append("\"OrderType\":\"0\",")
					.append("\"PageSize\":100,")
					.append("\"CurrentPage\":").append(pageno).append(",")
					.append("\"TotalCount\":0")
					.append("}");
					
					Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquryList")
									.cookies(cookies)
									.userAgent(mozila)
									.data("page" , String.valueOf(pageno))
									.data("limit", "100")
									.data("SortFeild", "InsDate")
									.data("SortType", "Desc")
									.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
									.method(Connection.Method.POST)
									.data("paramsData",paramsData.toString())
									.ignoreContentType(true)
									.followRedirects(true)
							 		.execute();
					jsonobject = (JsonObject)jsonparser.parse(rs.body());
					jsonArray = (JsonArray) jsonobject.get("data");
					int idx = 0;
					if( jsonobject.get("total") != null) {
						idx = jsonobject.get("total").getAsInt();
					}
					// A zero total returns at once with the rows from the first pass.
					if( idx == 0) {
						return dtoArray;
					}
					if( jsonArray.size() == 0) {
						flag = false;
					}
					for(int i = 0; i < jsonArray.size();i++) {
						QuestListDto dto = new QuestListDto();
						JsonObject object = (JsonObject) jsonArray.get(i);
						dto.setQnastat(getExcellFileManager(object.get("ReplyType").getAsString()));
						dto.setInsnm(object.get("BuyerName").getAsString());
						dto.setInsnm2(object.get("BuyerID").getAsString());//구매자 아이디
						dto.setQgubun(object.get("QueryType").getAsString());//문의구분
						dto.setInsdm(object.get("InsDate").getAsString());//등록일
						dto.setOrdid(object.get("OrderNo").getAsString());
						dto.setQuests(object.get("Content").getAsString());
						// "-" means no item, as in the first pass; it becomes "", so the detail call
						// below still has an ItemNo to send.
						dto.setMprodid(object.get("ItemNo").getAsString().equals("-") ? "" : object.get("ItemNo").getAsString().substring(0, object.get("ItemNo").getAsString().lastIndexOf(" <a")));
						dto.setSubject(object.get("Title").getAsString()); //제목
						dto.setStat(object.get("InquryType").getAsString());
						dto.setQnaseq(object.get("SeqNo").getAsString());//고유번호
						dto.setRegdm(YDMATimeUtil.getCurrentTime());
						dto.setShopid(prodList.get(0).getShopid());
						dto.setShopnm(prodList.get(0).getShopnm());
						String token = object.get("Token").getAsString();
						// This detail call returns JSON, not HTML. It needs ItemNo, which is an
						// empty string when the list row had "-".
						rs = Jsoup.connect("https://www.esmplus.com/Member/CustomerService/GetInquiryDetailIac")
								.cookies(cookies)
								.userAgent(mozila)
								.data("SeqNo", dto.getQnaseq())
								.data("Token",token)
								.data("ItemNo",dto.getMprodid())
								.referrer("https://www.esmplus.com/Member/CustomerService/CSManagement?menuCode=TDM140")
								.method(Connection.Method.POST)
								.ignoreContentType(true)
								.followRedirects(true)
						 		.execute();
						JsonObject jsonobject1 = (JsonObject)jsonparser.parse(rs.body());
						JsonArray jsonArray1 = (JsonArray) jsonobject1.get("data");
						dto.setProdnm(jsonobject1.get("goodsName").getAsString());
						// With two or more entries, the second-to-last is taken as the answer; its
						// title overwrites the list title. The last entry is taken as the
						// question. A single entry gives only the question. An empty array keeps
						// the values from the list row.
						if(  jsonArray1.size() >= 2) {
							JsonObject object1 = (JsonObject) jsonArray1.get(jsonArray1.size()-2);
							dto.setAnsws(object1.get("Content").getAsString());
							dto.setSenddt(jsonElementNullStr(object1.get("InsDate"))); //답변일
							dto.setSubject(jsonElementNullStr(object1.get("Title")));
							
							object1 = (JsonObject) jsonArray1.get(jsonArray1.size()-1);
							dto.setQuests(object1.get("Content").getAsString());
							dto.setInsdm(jsonElementNullStr(object1.get("InsDate")));
						}else if(jsonArray1.size() ==  1) {
							JsonObject object1 = (JsonObject) jsonArray1.get(0);
							dto.setQuests(object1.get("Content").getAsString());
							dto.setInsdm(jsonElementNullStr(object1.get("InsDate")));
						}
						dtoArray.add(dto);
						if( idx == ++startidx ) {
							flag = false;
						}
					}
					
				}
			}
			return dtoArray;
		}catch (Exception e) {
			// The exception is rethrown unchanged, so the caller sees the original type and
			// message.
			throw e;
		}
	}
	/**
	 * Turns a JSON null into an empty string and returns anything else via getAsString. A Java
	 * null, which is what a missing key yields, throws instead.
	 */
	public String jsonElementNullStr(JsonElement val) {
		 if( val.isJsonNull()){
			 return "";
		}else {
			 return val.getAsString();
		}
	}
	/**
	 * "처리중" and "미처리" map to "100", "2" to "102", "3" to "104", and "처리완료" to "103". Any other
	 * value gives "". A null status throws inside the switch and is rethrown with a fixed message.
	 */
	public String getExcellFileManager(String status) throws Exception {
		String value = "";
		try {
			switch (status) {
					case "처리중" :			value = "100"; break;
					case "2" : 				value = "102"; break;
					case "미처리" :			value = "100"; break;
					case "3" :				value = "104"; break;
					case "처리완료" :		value = "103"; break;
			}
			return value;
		}catch (Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}
}
