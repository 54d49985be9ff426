/*
 * Collects Tmon seller-center inquiries for one shop into QuestListDto rows. Only the first
 * element of the input list is read, for credentials, date range, search type and shop identity.
 * excute logs in once for cookies and then calls CustomerInquiry, ContactCustomerCenter or both.
 * Each appends to the same result list, and when both run the customer inquiries come first. Each
 * path pages through a list endpoint and makes extra per-row requests for buyer, order and answer
 * details. Status codes are mapped to "100" or "103" through the two getExcellFileManager methods.
 */
package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ShopTmonQuestionSearch extends ShopTmonQuestionContext{

	/**
	 * Any exception from login, date slicing, HTTP or JSON parsing is printed and thrown on to the
	 * caller.
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> param) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();

		try {

			IShopCommonLogin is = new IShopCommonLogin() {};
			// The login uses shop code "shop0076" and the first element's id, password and
			// authkey; the returned cookies go on every later request in both search paths.
			Map<String, String> cookies = is.loginCookie(param.get(0).getShopid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey1());
			// The first literal maps to "00" (both searches) and the second to "01" (customer
			// inquiries only). Any other value maps to "02" (customer-center inquiries only), and
			// a null btnstats throws here.
			String listtp = param.get(0).getBtnstats().equals("전체") ? "00" : param.get(0).getBtnstats().equals("문의") ? "01" : "02" ;
			// StartDt and EndDt must be yyyyMMdd with at least 8 characters, otherwise substring
			// throws and the search fails. "yyyyMMdd" becomes "yyyy.MM.dd".
			String start = param.get(0).getStartDt().substring(0, 4) + "." + param.get(0).getStartDt().substring(4, 6) + "." + param.get(0).getStartDt().substring(6, 8) ;
			String end = param.get(0).getEndDt().substring(0, 4) + "." + param.get(0).getEndDt().substring(4, 6) + "." + param.get(0).getEndDt().substring(6, 8) ;
			// floor(random*1000)+1 gives a whole number from 1 to 1000 with no decimals, e.g.
			// 0.4567 -> 456 + 1 -> "457"; it is sent as the seed parameter on every page request
			// of CustomerInquiry.
			String seed = String.format("%.0f", Math.floor(Math.random()*(1000)) + 1);
			
			if(listtp.equals("00")) {
				//고객문의
				CustomerInquiry(param, dtoArray, cookies, start, end, seed);
				//고객센터문의
				ContactCustomerCenter(param, dtoArray, cookies);
			}else if(listtp.equals("01")) {
				
				//고객문의
				CustomerInquiry(param, dtoArray, cookies, start, end, seed);
				
			}else {
				
				//고객센터문의
				ContactCustomerCenter(param, dtoArray, cookies);
				
			}

		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		};

		return dtoArray;
	}

	/**
	 * Pages through customer-center inquiries 10 per page, asking the count endpoint for the total
	 * before each page; a total of 0 returns with nothing added. startidx counts rows across
	 * pages, and the loop ends after the page where it reaches the total, or after an empty page.
	 * For a total of 23, pages 1 and 2 add 10 each and page 3 adds 3, so startidx reaches 23 and
	 * the loop stops.
	 */
	private void ContactCustomerCenter(List<QuestListDto> param, List<QuestListDto> dtoArray,
			Map<String, String> cookies) throws IOException, Exception {
		boolean flag = true ;

		// This endpoint takes yyyy-MM-dd, so the dates are sliced again here rather than reusing
		// the dotted form from excute; the same 8-character rule applies.
		String start = param.get(0).getStartDt().substring(0, 4) + "-" + param.get(0).getStartDt().substring(4, 6) + "-" + param.get(0).getStartDt().substring(6, 8) ;
		String end = param.get(0).getEndDt().substring(0, 4) + "-" + param.get(0).getEndDt().substring(4, 6) + "-" + param.get(0).getEndDt().substring(6, 8) ;

		int startidx = 0;
		int pageno = 0 ;
		while(flag) {

			pageno = pageno + 1 ;

			Connection.Response rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry/count?delayType=NONE&emergencyYn=&fromDate="+start+"+00:00:00&heavyClaimYn=&page="+pageno+"&pagePerCount=10&toDate="+end+"+23:59:59")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true).execute();
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

			int idx = jsonobject.get("data") == null ? 0 :jsonobject.get("data").getAsInt() ;

			if(idx == 0) {
				return ;
			}

			rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry/list?delayType=NONE&emergencyYn=&fromDate="+start+"+00:00:00&heavyClaimYn=&page="+pageno+"&pagePerCount=10&toDate="+end+"+23:59:59")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true).execute();
			body = rs.body();
			YDMAStringUtil.Print(body);

			jsonparser = new JsonParser();
			jsonobject = (JsonObject)jsonparser.parse(body);

			// The list response's data must be a JSON array, or the cast throws and the whole
			// search fails.
			JsonArray jsonArray = (JsonArray)jsonobject.get("data");

			if(jsonArray.size() == 0) {
				flag = false ;
			}

			for(int i = 0; i < jsonArray.size(); i ++ ) { 

				QuestListDto dto = new QuestListDto();

				JsonObject object= (JsonObject)jsonArray.get(i);

				dto.setQnaseq(object.get("csInquirySeqNo").getAsString());
				dto.setMprodid(object.get("dealNo").getAsString());
				dto.setProdnm(object.get("dealName").getAsString());
				dto.setStat("고객센터문의");
				dto.setQgubun(object.get("csInquiryCategoryName").getAsString());				
				dto.setQnastat(getExcellFileManager1(object.get("statusCode").getAsString()));
				dto.setInsdm(object.get("createDate").getAsString());
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(param.get(0).getShopid());
				dto.setShopnm(param.get(0).getShopnm());
				dto.setOrdid(ShopCommon.jsonElementNullStr(object.get("orderNo")));
				dto.setInfono(object.get("csInquiryMessageGroupSeqNo").getAsString());

				rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry?csInquirySeqNo="+dto.getQnaseq())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true).execute();
				String body1 = rs.body();
				YDMAStringUtil.Print(body1);

				JsonParser jsonparser1 = new JsonParser();
				JsonObject jsonobject1 = (JsonObject)jsonparser1.parse(body1);
				
				jsonobject1 = (JsonObject)jsonobject1.get("data");

				JsonArray jsonArray1 = (JsonArray)jsonobject1.get("csInquiryMessageGroupInfoList");

				// Every message group overwrites quests, so the last group decides: its counselor
				// message content if non-empty, otherwise the customerMessage field of the detail
				// data.
				for(int k = 0 ; k < jsonArray1.size(); k++) {

					JsonObject dataobj = (JsonObject)jsonArray1.get(k);
					JsonObject obj = (JsonObject)dataobj.get("counselorMessage") ;

					if(obj.get("content").getAsString().equals("")) {
						dto.setQuests(jsonobject1.get("customerMessage").getAsString());
					}else {
						dto.setQuests(obj.get("content").getAsString()); 
					}

				}

				// A non-empty order number triggers a fetch of the order popup page, and the buyer
				// name is the text of the third element with class tal, so a page with fewer than
				// three throws.
				if(!(dto.getOrdid().equals("") || dto.getOrdid() == null)) {

					rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl="+dto.getOrdid())
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true).execute();

					Document body2 = Jsoup.parseBodyFragment(rs.body());

					Elements ele = body2.select(".tal");

					dto.setInsnm(ele.get(2).text());
				}

				// A group lacking partnerAnswerMessage, content or created_at throws inside the
				// try and is skipped; the last group that has all of them sets the answer and its
				// send time.
				for(int k = 0 ; k < jsonArray1.size(); k++) {

					JsonObject dataobj = (JsonObject)jsonArray1.get(k);

					try {
						JsonObject obj = (JsonObject)dataobj.get("partnerAnswerMessage") ;

						dto.setAnsws(obj.get("content").getAsString()); 
						dto.setSenddt(obj.get("created_at").getAsString());

					}catch(Exception e) {
					}

				}

				dtoArray.add(dto);

				// Reaching the total only clears flag, so the for loop still finishes the current
				// page before the while loop exits.
				if(idx == ++startidx) {

					flag = false ;

				}


			}

		}

	}

	/**
	 * Pages through customer inquiries using the dotted dates and the seed from excute.
	 * total_record gives the overall count, and a missing value counts as 0 and returns at once.
	 * Rows come from inquiry_list, and the same startidx check or an empty page ends the loop.
	 */
	private void CustomerInquiry(List<QuestListDto> param, List<QuestListDto> dtoArray, Map<String, String> cookies,
			String start, String end,String seed) throws IOException, Exception {
		//고객문의
		boolean flag = true ;
		int startidx = 0;
		int pageno = 0 ;
		while(flag) {
			pageno = pageno + 1 ;

			Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/inquiry/InquiryDetailList?&main_deal_srl=A&page="+pageno+"&answer_type=ALL&answer_delay_type=ALL&start_date="+start+"&end_date="+end+"&search_word=&seed="+seed)
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.102 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/inquiry")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true).execute();
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

			JsonArray jsonArray = (JsonArray)jsonobject.get("inquiry_list");
			int idx = jsonobject.get("total_record") == null ? 0 : jsonobject.get("total_record").getAsInt() ;

			// Returning here, before the size check, means inquiry_list may be absent when the
			// total is 0.
			if(idx == 0) return  ;

			if(jsonArray.size() == 0) {
				flag = false ;
			}

			for(int i = 0; i < jsonArray.size(); i ++ ) {

				QuestListDto dto = new QuestListDto();

				JsonObject object= (JsonObject)jsonArray.get(i);

				dto.setQnaseq(object.get("a_srl").getAsString());
				dto.setMprodid(object.get("deal_srl").getAsString());
				dto.setQuests(object.get("content").getAsString());
				dto.setProdnm(object.get("title").getAsString());
				dto.setSubject(object.get("title").getAsString());
				dto.setInsdm(object.get("created_at").getAsString());
				// answer_yn "N" becomes "100", "Y" becomes "103", and anything else becomes an
				// empty status.
				dto.setQnastat(getExcellFileManager(object.get("answer_yn").getAsString()));
				dto.setStat("고객문의");
				dto.setRegdm(YDMATimeUtil.getCurrentTime());
				dto.setShopid(param.get(0).getShopid());
				dto.setShopnm(param.get(0).getShopnm());
				dto.setInfono(object.get("m_no").getAsString());

				// Only rows with deal_buy_yn "Y" fetch the order list by m_no and deal_srl to fill
				// buyer id and main order number; other rows leave both unset.
				if(object.get("deal_buy_yn").getAsString().equals("Y")) {

					rs = Jsoup.connect("https://spc.tmon.co.kr/inquiry/orderList?memberNo="+dto.getInfono()+"&mainDealNo="+dto.getMprodid())
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://spc.tmon.co.kr/inquiry")
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true).execute();
					String body1 = rs.body();
					YDMAStringUtil.Print(body1);

					JsonParser jsonparser1 = new JsonParser();
					JsonObject jsonobject1 = (JsonObject)jsonparser1.parse(body1);

					dto.setInsnm(jsonobject1.get("maskedBuyerId").getAsString());
					dto.setOrdid(jsonobject1.get("mainBuyNo").getAsString());

				}

				// Replies sit under top-level keys of the page response whose name equals a row's
				// a_srl, each key holding an array of reply objects.
				if(jsonobject.get("reply_list") != null && !((Object) jsonobject.get("reply_list")).equals("[]")) {

					// For answered rows, the last entry in the array supplies the answer text and
					// send time.
					if(object.get("answer_yn").getAsString().equals("Y")) {

						for(Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) {

							if(obj.getKey().equals(dto.getQnaseq())) {
								JsonArray array = (JsonArray)obj.getValue();

								for(int k = 0; k < array.size(); k++) {

									JsonObject data = (JsonObject)array.get(k);

									dto.setAnsws(data.get("content").getAsString()); 
									dto.setSenddt(data.get("created_at").getAsString());

								}

							}

						}

					} 

					// For unanswered rows, each entry whose m_no isn't "0" replaces the question
					// text and creation time, so the last such entry wins.
					if(object.get("answer_yn").getAsString().equals("N")) {

						for(Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) {

							if(obj.getKey().equals(dto.getQnaseq())) {
								JsonArray array = (JsonArray)obj.getValue();

								for(int k = 0; k < array.size(); k++) {

									JsonObject data = (JsonObject)array.get(k);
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

				if(idx == ++startidx) {

					flag = false ;

				}

			}
		}

	}

	/**
	 * Returns "" for JSON null and the string value otherwise; a Java null argument throws
	 * NullPointerException.
	 */
	public String jsonElementNullStr(JsonElement val) {

		if(val.isJsonNull()) {
			return "";
		}else {
			return val.getAsString();
		}

	}
	
	/**
	 * REGISTER maps to "100"; PROGRESS, CS COMPLETE and COMPLETE map to "103"; anything else maps
	 * to "". A null status makes the switch throw, and the error is rethrown as a generic
	 * Exception with a fixed message.
	 */
	public String getExcellFileManager1(String status) throws Exception  {

		String value ;

		try {

			switch (status) {
			case "REGISTER"     :
				value = "100"; break;
			case "PROGRESS":
				value = "103"; break;
			case "CS COMPLETE"        : 	value = "103"; break;
			case "COMPLETE"       : 	value = "103"; break;
			default            : value = ""; break;
			}

			return value;

		}catch(Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}

	}

	/**
	 * "N" maps to "100", "Y" maps to "103" and anything else maps to ""; a null status is rethrown
	 * the same way.
	 */
	public String getExcellFileManager(String status) throws Exception  {

		String value ;

		try {

			switch (status) {
			case "N"     :
				value = "100"; break;
			case "Y"        : 	value = "103"; break;

			default            : value = ""; break;
			}

			return value;

		}catch(Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}

	}

}
