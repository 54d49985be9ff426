/*
 * Collects shop inquiries from the marketplace seller center into QuestListDto rows, logging in
 * once and reusing the session cookies for every request. excute reads the shop, the date range
 * and the button label from the first element of the input list. It then appends one or both kinds
 * to the same result list: buyer inquiries from a paged list that carries replies keyed by inquiry
 * number, and customer-center inquiries whose messages and answers come from a separate detail
 * call per item. Each pass pages until it has read the reported total or gets an empty page, and
 * may add extra lookups for buyer and order data.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopTmonQuestionSearch extends ShopTmonQuestionContext{

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			IShopCommonLogin is = new IShopCommonLogin() {};
			// The cookie map returned here is passed to every later request, so both passes run in
			// one logged-in session.
			Map<String, String> cookies = is.loginCookie(
										  prodList.get(0).getShopid(),
										  prodList.get(0).getShopPw(),
										  "shop0076", 
										  true, 
										  prodList.get(0).getAuthkey1()
						  );
			// 00: both inquiry kinds, 01: customer inquiries only, 02: customer center only
			String listtp 	= (prodList.get(0).getBtnstats().equals("전체") == true ? "00" : prodList.get(0).getBtnstats().equals("문의") == true ? "01" : "02");
			// The dates arrive as yyyyMMdd and are cut into yyyy.MM.dd, the form the buyer-inquiry
			// list takes; a value shorter than eight characters throws here.
			String start  	= prodList.get(0).getStartDt().substring(0,4)+"."+prodList.get(0).getStartDt().substring(4,6)+"."+prodList.get(0).getStartDt().substring(6,8);
			String end 	  	= prodList.get(0).getEndDt().substring(0,4)+"."+prodList.get(0).getEndDt().substring(4,6)+"."+prodList.get(0).getEndDt().substring(6,8);
			// Makes a whole number from 1 to 1000 as text: for example, a random value of 417.3
			// floors to 417 and becomes "418".
			String seed 	= String.format("%.0f",Math.floor((Math.random()*1000))+1);
			
			// For "00", buyer inquiries are appended first and customer-center ones after them in
			// the same list.
			if(listtp.equals("00")) {
				CustomerInquiry(prodList, dtoArray, cookies,start,end,seed);
				ContactCustomerCenter(prodList, dtoArray, cookies);
			}else if(listtp.equals("01")){
				CustomerInquiry(prodList, dtoArray, cookies,start,end,seed);
			}else {
				ContactCustomerCenter(prodList, dtoArray, cookies); 
			}
			
		}catch(Exception e) {
			// The trace is printed and the same exception is rethrown, so callers still see the
			// failure and get no partial list.
			e.printStackTrace();
			throw e;
		}
		
		return dtoArray;
	}

	/**
	 * Pages through customer-center inquiries 10 at a time, making one detail request per item and
	 * an extra buyer-page request when the item has an order number.
	 */
	private void ContactCustomerCenter(List<QuestListDto> prodList, List<QuestListDto> dtoArray,
			Map<String, String> cookies) throws IOException, Exception {
		Connection.Response rs;
		boolean flag = true;
		int pageno = 0;
		int idx = 0;
		// This API wants yyyy-MM-dd; the URLs below add a time so the range covers the start day
		// from midnight to the end day's last second.
		String start1  	= prodList.get(0).getStartDt().substring(0,4)+"-"+prodList.get(0).getStartDt().substring(4,6)+"-"+prodList.get(0).getStartDt().substring(6,8);
		String end1 	= prodList.get(0).getEndDt().substring(0,4)+"-"+prodList.get(0).getEndDt().substring(4,6)+"-"+prodList.get(0).getEndDt().substring(6,8);
		int startidx = 0;
		while(flag) {
			pageno++;
			// Asks for the total matching count before each page; its "data" field is read as that
			// total.
			rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry/count?delayType=NONE&emergencyYn=&fromDate="+start1+"+00:00:00&"+"heavyClaimYn=&page="+pageno+"&pagePerCount=10&toDate="+end1+"+23:59:59")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
				.method(Connection.Method.GET)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String body   		= rs.body();
			JsonParser jsonparser ;
			JsonObject  jsonobject;
			JsonArray   jsonArray;
			jsonparser 	= new JsonParser();
			jsonobject  	= (JsonObject) jsonparser.parse(body);
			idx 			= jsonobject.get("data") == null ? 0 : jsonobject.get("data").getAsInt();
			// A missing or zero total ends the method at once, so nothing is added and the list
			// request is never made.
			if(idx == 0) {
				return;
			}
			
			// Fetches page pageno with 10 rows; its "data" array holds the rows.
			rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry/list?delayType=NONE&emergencyYn=&fromDate="+start1+"+00:00:00&"+"heavyClaimYn=&page="+pageno+"&pagePerCount=10&toDate="+end1+"+23:59:59")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
					.method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			body   	= rs.body();
			
			YDMAStringUtil.Print(body);
			jsonparser 	= new JsonParser();
			jsonobject  = (JsonObject) jsonparser.parse(body);
			
			jsonArray   = (JsonArray) jsonobject.get("data");
			
			// An empty page stops the loop after this pass even if fewer rows than the total have
			// been read.
			if(jsonArray.size() == 0) {
				flag = false;
			}

			for (int i =0; i <jsonArray.size();i++) {
				QuestListDto dto = new QuestListDto();	
				JsonObject object = (JsonObject) jsonArray.get(i);
				dto.setQnaseq(object.get("csInquirySeqNo").getAsString()); 
				dto.setMprodid(object.get("dealNo").getAsString());
				dto.setProdnm(object.get("dealName").getAsString());
				dto.setStat("고객센터문의");
				dto.setQgubun(object.get("csInquiryCategoryName").getAsString());
				// REGISTER becomes "100"; PROGRESS, COMPLETE and CS COMPLETE become "103"; any
				// other code becomes "".
				dto.setQnastat(getExcellFileManager1(object.get("statusCode").getAsString()));
				dto.setInsdm(object.get("createDate").getAsString());
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(prodList.get(0).getShopid());
				dto.setShopnm(prodList.get(0).getShopnm());
				dto.setOrdid(ShopCommon.jsonElementNullStr(object.get("orderNo")));
				dto.setInfono(object.get("csInquiryMessageGroupSeqNo").getAsString());
				
				
				// The detail response holds the message groups that supply the question and answer
				// texts.
				rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry?csInquirySeqNo="+dto.getQnaseq())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
						.method(Connection.Method.GET)
						.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
				body   	= rs.body();
				YDMAStringUtil.Print(body);
				JsonParser jsonparser1;
				JsonObject   jsonobject1;
				JsonArray   jsonArray1;
				jsonparser1 	= new JsonParser();
				jsonobject1  	= (JsonObject) jsonparser1.parse(body);
				jsonobject1  	= (JsonObject) jsonobject1.get("data");
				jsonArray1 	= (JsonArray) jsonobject1.get("csInquiryMessageGroupInfoList");
				// Each group overwrites the question, so the last group wins: its counselor
				// message content, or the detail's customerMessage when that content is empty.
				for (int k =0; k <jsonArray1.size();k++) {
					JsonObject 	dataobj  	= (JsonObject) jsonArray1.get(k);
					JsonObject	obj 		= (JsonObject) dataobj.get("counselorMessage");
					if(obj.get("content").getAsString().equals("")) {
						dto.setQuests(jsonobject1.get("customerMessage").getAsString());
					}else {
						dto.setQuests(obj.get("content").getAsString());
					}
				}
				
				// When there is an order number, the buyer detail page is fetched and the text of
				// its third ".tal" element is stored as insnm; fewer than three such elements
				// throws.
				if(!dto.getOrdid().equals("") && dto.getOrdid() != null) {
					rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl="+dto.getOrdid())
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
							.method(Connection.Method.GET)
							.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
					Document body1 = Jsoup.parseBodyFragment(rs.body());
					Elements ele = body1.select(".tal");
					dto.setInsnm(ele.get(2).text());
				}
				
				// Groups lacking a usable partnerAnswerMessage throw and are skipped by the empty
				// catch; the last group that has one sets the answer and its send time.
				for (int k =0; k <jsonArray1.size();k++) {
					JsonObject 	dataobj  	= (JsonObject) jsonArray1.get(k);
					try {
					JsonObject	obj 		= (JsonObject) dataobj.get("partnerAnswerMessage");
					dto.setAnsws(obj.get("content").getAsString());
					dto.setSenddt(obj.get("created_at").getAsString());
					}catch(Exception e) {
						
					}
				}
				dtoArray.add(dto);
				// Counting rows across pages stops the loop on the last row, e.g. a total of 23
				// reads pages of 10, 10 and 3 and ends on the 23rd.
				startidx++;
				if(idx == startidx) {
					flag = false;
				}
			}
			
		}
	}

	/**
	 * Pages through buyer inquiries; the page response holds both the rows and reply arrays keyed
	 * by inquiry number, so replies need no request per item.
	 */
	private void CustomerInquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray,
			Map<String, String> cookies,String start,String end,String seed) throws IOException, Exception {
		Connection.Response rs;
		boolean flag = true;
		int pageno = 0;
		int idx = 0;
		int startidx = 0;
		while(flag) {
			pageno++;
			rs = Jsoup.connect("https://spc.tmon.co.kr/inquiry/InquiryDetailList?&main_deal_srl=A&page="+pageno+"&answer_type=ALL&answer_delay_type=ALL&start_date="+start+"&end_date="+end+"&search_word=&seed="+seed)
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.102 Safari/537.36")
				.referrer("https://spc.tmon.co.kr/inquiry")
				.method(Connection.Method.GET)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String body   		= rs.body();
			JsonParser jsonparser ;
			JsonObject  jsonobject;
			JsonArray   jsonArray;
			jsonparser 	= new JsonParser();
			jsonobject  	= (JsonObject) jsonparser.parse(body);
			jsonArray   	= (JsonArray) jsonobject.get("inquiry_list");
			
	    	// total_record is the count of matching inquiries; if it is missing or zero the method
	    	// returns before adding anything.
	    	idx 			= jsonobject.get("total_record") == null ? 0 : jsonobject.get("total_record").getAsInt();
			if(idx == 0) {
				return;
			}

			if(jsonArray.size() == 0) {
				flag = false;
			}

			for (int i =0; i <jsonArray.size();i++) {
				QuestListDto dto = new QuestListDto();	
				JsonObject object = (JsonObject) jsonArray.get(i);
				dto.setQnaseq(object.get("a_srl").getAsString()); 
				dto.setMprodid(object.get("deal_srl").getAsString());
				dto.setQuests(object.get("content").getAsString());
				dto.setProdnm(object.get("title").getAsString());
				dto.setSubject(object.get("title").getAsString());
				dto.setInsdm(object.get("created_at").getAsString());
				// "Y" becomes "103", "N" becomes "100", anything else "".
				dto.setQnastat(getExcellFileManager(object.get("answer_yn").getAsString()));
				dto.setStat("고객문의");
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(prodList.get(0).getShopid());
				dto.setShopnm(prodList.get(0).getShopnm());
				dto.setInfono(object.get("m_no").getAsString());
				
				// Only for deal_buy_yn "Y", a lookup by member and deal number supplies the masked
				// buyer id and the order number.
				if(object.get("deal_buy_yn").getAsString().equals("Y")) {
					rs = Jsoup.connect("https://spc.tmon.co.kr/inquiry/orderList?memberNo="+dto.getInfono()+"&mainDealNo="+dto.getMprodid())
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://spc.tmon.co.kr/inquiry")
							.method(Connection.Method.GET)
							.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
					String body1   	= rs.body();
					YDMAStringUtil.Print(body1);
					JsonParser jsonparser1;
					JsonObject   jsonobject1;
					jsonparser1 	= new JsonParser();
					jsonobject1  	= (JsonObject) jsonparser1.parse(body1);
					dto.setInsnm(jsonobject1.get("maskedBuyerId").getAsString());
					dto.setOrdid(jsonobject1.get("mainBuyNo").getAsString());
				}
				// Replies are found by scanning the page's top-level entries for a key equal to
				// this inquiry's a_srl and reading its array.
				if(jsonobject.get("reply_list") == null || jsonobject.get("reply_list").equals("[]")) {
					// no replies to merge
				}else {
					// For answered inquiries, each reply overwrites the answer and its time, so
					// the last one in the array is kept.
					if(object.get("answer_yn").getAsString().equals("Y")) {
						for (Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) {
							if(obj.getKey().equals(dto.getQnaseq())) {
								JsonArray array =(JsonArray) obj.getValue();
								for (int k =0; k <array.size();k++) {
									JsonObject  data = (JsonObject) array.get(k);
									dto.setAnsws(data.get("content").getAsString());
									dto.setSenddt(data.get("created_at").getAsString());
								}
							}
						}
					}
					
					// For unanswered inquiries, entries whose m_no is not "0" replace the question
					// text and its creation time, the last such entry winning.
					if(object.get("answer_yn").getAsString().equals("N")) {
						for (Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) {
							if(obj.getKey().equals(dto.getQnaseq())) {
								JsonArray array =(JsonArray) obj.getValue();
								for (int k =0; k <array.size();k++) {
									JsonObject  data = (JsonObject) array.get(k);
									if(!data.get("m_no").getAsString().equals("0")) {
										dto.setQuests(data.get("content").getAsString());
										dto.setInsdm(data.get("created_at").getAsString());
									}
								}
							}
						}
					}
				}
				dtoArray.add(dto);
				startidx++;
				if(idx == startidx) {
					flag = false;
				}
			}
			
		}
	}

	/**
	 * A JSON null gives "", any other element its string value.
	 */
	public String jsonElementNullStr(JsonElement val) {
		if(val.isJsonNull())
		{ return ""; }else{ return val.getAsString(); }
	}
	/**
	 * A null status throws in the switch and is rethrown as a plain Exception with a fixed
	 * message; unknown codes return "".
	 */
	public String getExcellFileManager1(String status) throws Exception {
		String value = "";
		try {
			switch(status) {
			case "REGISTER" 			 	: value = "100";break;
			case "PROGRESS" 			 	: value = "103";break;
			case "COMPLETE" 			 	: value = "103";break;
			case "CS COMPLETE"			 	: value = "103";break;
			
			}
			return value;
		}catch(Exception e) {
			throw  new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}
	
	/**
	 * Same scheme as getExcellFileManager1 for the Y/N answer flag of buyer inquiries.
	 */
	public String getExcellFileManager(String status) throws Exception {
		String value = "";
		try {
			switch(status) {
			case "Y" 			 : value = "103";break;
			case "N" 			 : value = "100";break;
			}
			return value;
		}catch(Exception e) {
			throw  new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}

	

}
