/*
 * Collects a shop's customer questions from the marketplace seller center for the date range and
 * filter carried by the first element of the request list, and returns them as new QuestListDto
 * objects. excute logs in once for session cookies, reformats the yyyyMMdd dates and, depending on
 * the button status, calls CustomerInquiry, ContactCustomerCenter or both, each appending to one
 * shared result list. Both collectors page through remote results, issue further GET requests per
 * item with the same cookies for details, and map remote status strings to local codes through
 * getExcellFileManager or getExcellFileManager1.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ShopTmonQuestionSearch extends ShopTmonQuestionContext {
	/**
	 * One parser shared by every method of this instance for reading response bodies.
	 */
	JsonParser jsonparser = new JsonParser();
	/**
	 * User-Agent sent on the customer-center requests only; CustomerInquiry does not set one.
	 */
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
	
	/**
	 * Only prodList.get(0) is read, so the list must be non-empty. That element must hold shop id,
	 * password, auth key, button status and start/end dates of at least eight characters, or
	 * get(0) or substring throws. If neither collector finds any records, the returned list is
	 * empty.
	 */
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			IShopCommonLogin is = new IShopCommonLogin() {};
			// Login happens once here, and the returned cookies are reused by every request in
			// both collectors.
			Map<String, String> cookies = is.loginCookie(prodList.get(0)
					.getShopid(), prodList.get(0).getShopPw(),"shop0076",
					true,prodList.get(0).getAuthkey1());
			// "전체" maps to "00" (both sources), "문의" maps to "01" (product inquiries only), and
			// any other value maps to "02" (customer center only). A null status throws.
			String listtp= prodList.get(0).getBtnstats().equals("전체")? "00" : prodList.get(0).getBtnstats().equals("문의")? "01":"02";
			// yyyyMMdd becomes yyyy.MM.dd, the form CustomerInquiry puts in its query.
			// ContactCustomerCenter rebuilds its own dashed form.
			String start = prodList.get(0).getStartDt().substring(0,4)+"."+prodList.get(0).getStartDt().substring(4, 6)+"."+prodList.get(0).getStartDt().substring(6, 8);
			String end= prodList.get(0).getEndDt().substring(0,4) +"."+prodList.get(0).getEndDt().substring(4, 6)+"."+prodList.get(0).getEndDt().substring(6, 8);
			// floor(random*1000) lies in 0..999, so adding 1 gives an integer from 1 to 1000,
			// formatted without decimals. One seed is reused for every page request.
			String seed = String.format("%.0f",Math.floor(Math.random() * 1000)+1);
			if (listtp.equals("00")) {
				// In the "00" case, product inquiries are collected first and so precede
				// customer-center entries in the result.
				CustomerInquiry(prodList, dtoArray, cookies, start, end, seed);
				ContactCustomerCenter(prodList, dtoArray, cookies);
			}
			else if(listtp.equals("01")) {
				CustomerInquiry(prodList, dtoArray, cookies, start, end, seed);
			}
			else {
				ContactCustomerCenter(prodList, dtoArray, cookies);
			}
	   } catch (Exception e) {
		throw e;
	}
		return dtoArray;
	}
	
	/**
	 * Pages through customer-center inquiries ten at a time. Each page first asks for the total
	 * count and then for the list. Every listed item gets a detail request, and an order-popup
	 * request when it has an order number. The loop stops on an empty page or once the number of
	 * items added reaches the total.
	 */
	private void ContactCustomerCenter(List<QuestListDto> prodList, List<QuestListDto> dtoArray,
			Map<String, String> cookies) throws IOException, Exception {
		// The dashed date gets 00:00:00 and 23:59:59 appended in the query, so both end days are
		// covered in full.
		String start = prodList.get(0).getStartDt().substring(0, 4) + "-"
				+ prodList.get(0).getStartDt().substring(4, 6) + "-" + prodList.get(0).getStartDt().substring(6, 8);
		String end = prodList.get(0).getEndDt().substring(0, 4) + "-" + prodList.get(0).getEndDt().substring(4, 6) + "-"
				+ prodList.get(0).getEndDt().substring(6, 8);
		int startidx = 0;
		boolean flag = true;
		int pageno = 0;
		while (flag) {
			pageno++;
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append("https://spc-cs.tmon.co.kr/api/cs-inquiry/count?")
			.append("delayType=NONE")
			.append("&emergencyYn=")
			.append("&fromDate=").append(start).append("+00:00:00")
			.append("&heavyClaimYn=")
			.append("&page=").append(pageno)
			.append("&pagePerCount=10")
			.append("&toDate=").append(end).append("+23:59:59")
			;
			Connection.Response rs = Jsoup.connect(urlBuilder.toString())
					.cookies(cookies).userAgent(mozila)	.referrer("https://spc-cs.tmon.co.kr/cs-inquiry"
					).method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.ignoreHttpErrors(true).execute();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			// A missing "data" count is treated as zero, and the method then returns without
			// adding anything.
			int idx = jsonobject.get("data") == null?0:jsonobject.get("data").getAsInt();
			if(idx==0)return;
			StringBuilder urlBuilder2 = new StringBuilder();
			urlBuilder2.append("https://spc-cs.tmon.co.kr/api/cs-inquiry/list?")
			.append("delayType=NONE")
			.append("&emergencyYn=")
			.append("&fromDate=").append(start).append("+00:00:00")
			.append("&heavyClaimYn=")
			.append("&page=").append(pageno)
			.append("&pagePerCount=10")
			.append("&toDate=").append(end).append("+23:59:59")
			;
			rs = Jsoup.connect(urlBuilder2.toString())
					.cookies(cookies).userAgent(mozila)	.referrer("https://spc-cs.tmon.co.kr/cs-inquiry"
					).method(Connection.Method.GET)
					.ignoreContentType(true).followRedirects(true)
					.ignoreHttpErrors(true).execute();
			 jsonobject = (JsonObject) jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			// An empty page ends the loop after this pass, because the for loop below does
			// nothing.
			if(jsonArray.size()==0)flag=false;
			 for (int i=0;i< jsonArray.size();i++) {
				 QuestListDto dto = new QuestListDto();
				 JsonObject object = (JsonObject) jsonArray.get(i);
				 dto.setQnaseq(object.get("csInquirySeqNo").getAsString());
				 dto.setMprodid(object.get("dealNo").getAsString());
				 dto.setProdnm(object.get("dealName").getAsString());
				 // A fixed label that separates these entries from the ones CustomerInquiry
				 // produces.
				 dto.setStat("고객센터문의");
				 dto.setQgubun(object.get("csInquiryCategoryName").getAsString());
				 dto.setQnastat(getExcellFileManager1(object.get("statusCode").getAsString()));
				 dto.setInsdm( object.get("createDate").getAsString());
				 // Records when the entry was collected, not when the inquiry was made.
				 dto.setRegdm(YDMATimeUtil.getCurrentTime());//현재일자 
				 dto.setShopid(prodList.get(0).getShopid());
				 dto.setShopnm(prodList.get(0).getShopnm());
				 dto.setOrdid(ShopCommon.jsonElementNullStr(object.get("orderNo")));
				 dto.setInfono(object.get("csInquiryMessageGroupSeqNo").getAsString());
				 // Fetches one inquiry's message groups by its sequence number.
				 rs = Jsoup.connect(
						 "https://spc-cs.tmon.co.kr/api/cs-inquiry?csInquirySeqNo="+dto.getQnaseq()
						).cookies(cookies).userAgent(mozila).referrer(
							 "https://spc-cs.tmon.co.kr/cs-inquiry")
						.method(Connection.Method.GET)
						.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
				 JsonObject jsonobject1 = (JsonObject) jsonparser.parse(rs.body());
				 jsonobject1 = (JsonObject) jsonobject1.get("data");
				 JsonArray jsonArray1 = (JsonArray) jsonobject1.get("csInquiryMessageGroupInfoList");
				 // Every group overwrites quests, so the last group decides the value: the
				 // counselor message content if it is non-empty, otherwise the detail's
				 // customerMessage.
				 for (int k=0;k<jsonArray1.size();k++) {
					 JsonObject dataobj =  (JsonObject) jsonArray1.get(k);
					 JsonObject obj = (JsonObject) dataobj.get("counselorMessage");
					 if(obj.get("content").getAsString().equals("")) {
						 dto.setQuests(jsonobject1.get("customerMessage").getAsString());
					 }
					 else {
						 dto.setQuests(obj.get("content").getAsString());
					 }
				 }
				 // For an entry with an order number, the order popup HTML is parsed and the text
				 // of the third ".tal" element is stored as insnm. Fewer than three such elements
				 // throws, and the exception propagates.
				 if (!dto.getOrdid().equals("") && dto.getOrdid() != null) {
					 rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl="+dto.getOrdid()).cookies(cookies).userAgent(mozila).referrer(
								"https://spc-cs.tmon.co.kr/cs-inquiry").method(Connection.Method.GET)
							.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
					 
					
					 Document body2 = Jsoup.parseBodyFragment(rs.body());
					 Elements ele = body2.select(".tal");
					 dto.setInsnm(ele.get(2).text());
				 }
				 // Groups without a partnerAnswerMessage, or missing its fields, throw inside the
				 // try and are skipped. The last group that has one sets answs and senddt.
				 for (int k=0;k<jsonArray1.size();k++) {
					 JsonObject dataobj =  (JsonObject) jsonArray1.get(k);
					 try {
					 JsonObject obj = (JsonObject) dataobj.get("partnerAnswerMessage");
					 dto.setAnsws(obj.get("content").getAsString());
					 dto.setSenddt(obj.get("created_at").getAsString());
					 }catch(Exception e){}
				 }
				 dtoArray.add(dto);
				 // Pre-increment, then compare. With a total of 23, pages yield 10, 10 and 3, and
				 // startidx reaches 23 on the last item, so no fourth page is requested.
				 if (idx == ++startidx)flag = false;
			 }
		}
	}

	/**
	 * Pages through product inquiries using the dotted dates and the seed from excute, with a
	 * 30-second timeout. The total comes from total_record, and it uses the same stop rule as
	 * ContactCustomerCenter.
	 */
	private void CustomerInquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray, Map<String, String> cookies,
			String start, String end, String seed) throws IOException, Exception {
		int startidx = 0;
		boolean flag = true;
		int pageno = 0;
		while (flag) {
			pageno++;
			StringBuilder sb = new StringBuilder();
			sb.append("https://spc.tmon.co.kr/inquiry/InquiryDetailList?");
			sb.append("main_deal_srl=A");
			sb.append("&page=").append(pageno);
			sb.append("&answer_type=ALL");
			sb.append("&answer_delay_type=ALL");
			sb.append("&start_date=").append(start);
			sb.append("&end_date=").append(end);
			sb.append("&search_word=");
			sb.append("&seed=").append(seed);
			Connection.Response rs = Jsoup.connect(sb.toString()).cookies(cookies).method(Connection.Method.GET).timeout(30000)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
			JsonArray jsonArray = (JsonArray) jsonobject.get("inquiry_list");
			int idx = jsonobject.get("total_record") == null?0:jsonobject.get("total_record").getAsInt();
			// When total_record is missing or zero, the method returns before any item is read.
			if(idx==0)return;
			if (jsonArray.size() == 0)
				flag = false;
			for (int i = 0; i < jsonArray.size(); i++) {
				QuestListDto dto = new QuestListDto();
				JsonObject object = (JsonObject) jsonArray.get(i);
				dto.setQnaseq(object.get("a_srl").getAsString());
				dto.setMprodid(object.get("deal_srl").getAsString());
				dto.setQuests(object.get("content").getAsString());
				// The title fills both the product name and the subject.
				dto.setProdnm(object.get("title").getAsString());
				dto.setSubject(object.get("title").getAsString());
				dto.setInsdm(object.get("created_at").getAsString());
				dto.setQnastat(getExcellFileManager(object.get("answer_yn").getAsString()));
				dto.setStat("고객문의");
				dto.setRegdm(YDMATimeUtil.getCurrentTime());// 현재일자
				dto.setShopid(prodList.get(0).getShopid());
				dto.setShopnm(prodList.get(0).getShopnm());
				dto.setInfono(object.get("m_no").getAsString());
				// Only purchasers trigger the order lookup, which uses m_no and the deal number
				// and supplies insnm and ordid. For other entries, those two fields are left
				// unset.
				if (object.get("deal_buy_yn").getAsString().equals("Y")) {
					rs = Jsoup.connect("https://spc.tmon.co.kr/inquiry/orderList?memberNo=" + dto.getInfono()+"&mainDealNo="+dto.getMprodid()).cookies(cookies)

							.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
							.execute();
					String body1 = rs.body();
					YDMAStringUtil.Print(body1);
					JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);
					dto.setInsnm(jsonobject1.get("maskedBuyerId").getAsString());
					dto.setOrdid(jsonobject1.get("mainBuyNo").getAsString());
				}
				// Replies are only examined when the page response has reply_list. They are then
				// looked up as a top-level key of the page response equal to this item's sequence
				// number, whose value must be an array.
				if (jsonobject.get("reply_list") != null) {
					// For an answered item, the last array entry supplies answs and senddt.
					if (object.get("answer_yn").getAsString().equals("Y")) {
						for (Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) {
							if (obj.getKey().equals(dto.getQnaseq())) {
								JsonArray array = (JsonArray) obj.getValue();
								for (int k = 0; k < array.size(); k++) {
									JsonObject data = (JsonObject) array.get(k);
									dto.setAnsws(data.get("content").getAsString());
									dto.setSenddt(data.get("created_at").getAsString());
								}
							}
						}
					}
					// For an unanswered item, each entry whose m_no is not "0" overwrites quests
					// and insdm, so the last such entry wins.
					if (object.get("answer_yn").getAsString().equals("N")) {
						for (Map.Entry<String, JsonElement> obj : jsonobject.entrySet()) {
							if (obj.getKey().equals(dto.getQnaseq())) {
								JsonArray array = (JsonArray) obj.getValue();
								for (int k = 0; k < array.size(); k++) {
									JsonObject data = (JsonObject) array.get(k);
									if (!data.get("m_no").getAsString().equals("0")) {
										dto.setQuests(data.get("content").getAsString());
										dto.setInsdm(data.get("created_at").getAsString());
									}
								}

							}

						}
					}
				}
				dtoArray.add(dto);
				if (idx == ++startidx)
					flag = false;
			}

		}
	}
	/**
	 * Returns "" for a JSON null and the element's string otherwise. A Java null argument throws.
	 */
	public String jsonElementNullStr(JsonElement val) {
		if(val.isJsonNull()) {
			return "";
		}
		return val.getAsString();
	}

	/**
	 * REGISTER maps to "100"; COMPLETE, PROGRESS and CS COMPLETE map to "103"; any other value
	 * maps to "". A null status fails the switch and is rethrown as a plain Exception carrying
	 * only the fixed message.
	 */
	public String getExcellFileManager1(String status) throws Exception {
		String value = "";
		try {
			switch (status) {
			case "REGISTER":
				value = "100";
				break;
			case "COMPLETE":
				value = "103";
				break;
			case "PROGRESS":
				value = "103";
				break;
			case "CS COMPLETE":
				value = "103";
				break;
			default:
				break;
			}
		} catch (Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
		return value;
	}
	
	/**
	 * "Y" maps to "103", "N" maps to "100" and any other value maps to "". The match is
	 * case-sensitive, so "y" gives "".
	 */
	public String getExcellFileManager(String status) throws Exception {
		String value ="";
		try {
			switch (status) {
			
			case "Y":
				value = "103";
			break;
			
			case "N":
				value = "100";
			break;
			
			default:
				value = "";
			break;
		}
		}catch(Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
		return value;
	}
}
