/*
 * Fetches account data from a supplier web service: the reserve balance, the account's own
 * question board, and the notice board. Each public method loads the stored account for shop code
 * shop0120 and logs in to get session cookies. It then sends one Jsoup request with those cookies
 * and maps the HTML or JSON reply into dtos. The methods share only the singleton from get() and
 * log in again on every call, so they can run in any order. Every exception is caught inside the
 * method, which then returns whatever it had built so far.
 */
package com.qualevex.mlink.shop.ownerclan;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OwnerClanHomePageDao {

	static OwnerClanHomePageDao instance = new OwnerClanHomePageDao();

	public static OwnerClanHomePageDao get() {
		return instance;
	}
		
	/**
	 * Returns a dto whose mycash is the balance shown on the reserve page, regrouped with
	 * thousands separators and prefixed with the won sign. If the login, request or parse fails,
	 * the dto is still returned but mycash is not set.
	 */
	public ReservedListDto PersonalReservedOwnerClan() {
		
		ReservedListDto reservd = new ReservedListDto();
		
		try {
			// ------------- ownerclan ---------//
			//-- 로그인 Start
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120"); //-- Ownerclan은 로그인 방식이 다름.
			// The cookies returned by this login carry the session into the request below, so this
			// call must come first.
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
		
			// ignoreHttpErrors is on, so an error status does not throw here. A bad page only
			// shows up later, when the selector finds nothing.
			Response rs = Jsoup.connect("https://ownerclan.com/V2/service/reserveInfo.php")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36")
					.referrer("https://ownerclan.com/V2/service/reserveInfo.php")
					.method(Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();		
			        
		
			Document doc = Jsoup.parseBodyFragment(rs.body());		

			Elements ele = doc.select("#cs_right > div.cont_all > div.reserve_text_box > h1 > span");		
			// get(0) throws when the selector matches no span, which ends the try before mycash is
			// set.
			String price = ele.get(0).text();
			
			DecimalFormat myFormatter = new DecimalFormat("###,###,###");
			// Every non-digit is stripped before parsing, so text such as "12,345 won" becomes
			// 12345 and is formatted back to "12,345". Text with no digits, or a value above the
			// int range, throws NumberFormatException.
			String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]", "")));
			reservd.setMycash("￦ ".concat(output));
		} catch (Exception e) {
			
			e.getStackTrace();
		}	
		
		return reservd;
	}

	/**
	 *  @apiNote 개인 공지사항 ownerclan
	 *  @return List<PersonalNoticesDto>
	 */
	public List<PersonalNoticesDto> personalNoticesOwnerClan(){
		// This list is returned on every path, so callers get an empty list rather than null when
		// anything fails.
		List<PersonalNoticesDto> list = new java.util.ArrayList<>();
		try {
			//--  Login
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120"); //-- Ownerclan은 로그인 방식이 다름.
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
				
					
			// These form fields are posted with the request. outputType json makes the reply the
			// JSON object parsed below, and only nowPage 1 is asked for, so one call reads a
			// single page of entries.
			Map<String, String> datas = new HashMap<>();
			datas.put("outputType", "json");
			datas.put("nowPage", "1");
			datas.put("listNum", "15");
			datas.put("boardCode", "qna");
			// This board passes "7" to getSaleStartDt, while NoticesOwnerClan passes "30". Both
			// end the range at getCurrentDateScheduler.
			datas.put("startDate", YDMATimeUtil.getSaleStartDt("7"));
			datas.put("finishDate", YDMATimeUtil.getCurrentDateScheduler());
			datas.put("searchType", "all");
			datas.put("searchKeyword", "");
			datas.put("sortField", "num");
			datas.put("sortType", "desc");
			datas.put("email", "");
			datas.put("password", "");
			datas.put("mType", "");
										
			//-- connect
				Response rs = Jsoup.connect("https://ownerclan.com/V2/_ajax/getBoardList.php")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "https://ownerclan.com")
						.data(datas)
						.referrer("https://ownerclan.com/V2/service/qnaList.php")
						.method(Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();
		
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			// The casts expect a JSON object holding a boardList array. If that key is missing,
			// Gson returns null and boardList.size() throws; the exception is caught and the empty
			// list is returned.
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray boardList = (JsonArray)jsonobject.get("boardList");
			
			
			PersonalNoticesDto persNoticeInfo;
			JsonObject data;
			
		
			if(boardList.size() > 0) {
				
				for(int idx = 0; idx < boardList.size(); idx ++) {
					data = (JsonObject)boardList.get(idx);
					persNoticeInfo = new PersonalNoticesDto();
					
					// Keeps only the part of writeDate before the first space and turns each '/'
					// into '-'. Notice rows keep their slashes.
					persNoticeInfo.setQ_datetime(ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0].replaceAll("/", "-"));
					persNoticeInfo.setMtype("보낸메세지");
					persNoticeInfo.setOrder_dname("");
					persNoticeInfo.setOrder_code("");
					persNoticeInfo.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));
					persNoticeInfo.setWriter(ShopCommon.jsonElementNullStr(data.get("name")));
					persNoticeInfo.setA_datetime(ShopCommon.jsonElementNullStr(data.get("answerDate")));
					// Only an answerType of exactly "complete" maps to the answered status. Any
					// other value, including a missing one, maps to the needs-check status.
					persNoticeInfo.setStatus(ShopCommon.jsonElementNullStr(data.get("answerType")).equals("complete") ? "답변완료" : "확인필요");
					persNoticeInfo.setUrl("https://ownerclan.com/V2/service/qnaList.php");
					// Every row gets the same login id, password, fixed board url and shop code,
					// copied from the one account loaded above.
					persNoticeInfo.setUserid(dto.getShoppingid());
					persNoticeInfo.setUserpw(dto.getPassword());
					persNoticeInfo.setShopcd("shop0120");
					list.add(persNoticeInfo);
				}
				
				// Both branches return the same list, which is empty when boardList has no
				// entries.
				return list;
			} else {
				return list;
			}
			
			
		} catch (Exception e) {
			e.getStackTrace();
		}
		return list;
		
		
	}

	/**
	 *  @apiNote 공지사항 ownerclan
	 *  @return List<NoticesDto>
	 */	
	public List<NoticesDto> NoticesOwnerClan() {
		
		// Fixed and regular notices are collected into this one list, and it is returned on every
		// path.
		List<NoticesDto> list = new java.util.ArrayList<>();
		
		try {			
			//--  로그인
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120"); //-- Ownerclan은 로그인 방식이 다름.
			
			// These cookies must be obtained before the POST below so that it is sent within the
			// logged-in session.
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
			
			NoticesDto noticeDto;
			JsonObject data;
			
			// send data
			Map<String, String> datas = new HashMap<>();
			datas.put("outputType", "json");
			datas.put("qnatype", "ALL");
			datas.put("nowPage", "1");
			datas.put("listNum", "15");
			datas.put("loc", "seller");
			datas.put("boardCode", "notice");
			// Notices are requested over a range starting from getSaleStartDt("30"), a longer
			// look-back than the question board's "7".
			datas.put("startDate", YDMATimeUtil.getSaleStartDt("30"));
			datas.put("finishDate", YDMATimeUtil.getCurrentDateScheduler());
			datas.put("searchType", "all");
			datas.put("searchKeyword", "");
			datas.put("sortField", "date");
			datas.put("sortType", "desc");
	

			Response rs = Jsoup.connect("https://ownerclan.com/V2/_ajax/getNoticeList.php")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Origin", "https://ownerclan.com")
					.data(datas)
					.referrer("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL")
					.method(Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			
			
			String body = rs.body();			

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			// If fixedList is missing, its size() call throws before anything is added, so the
			// empty list is returned.
			JsonArray fixedList = (JsonArray)jsonobject.get("fixedList");
			JsonArray boardList = (JsonArray)jsonobject.get("boardList");

			
			// 고정 리스트
			if(fixedList.size() > 0) {

				// Fixed entries are added before regular ones, so they stay first in the result.
				// Nothing removes a notice that appears in both arrays, so such a notice is listed
				// twice.
				for(int idx = 0; idx < fixedList.size(); idx++) {
					data = (JsonObject) fixedList.get(idx);

					noticeDto = new NoticesDto();
					noticeDto.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));
					noticeDto.setIdx(ShopCommon.jsonElementNullStr(data.get("num")));
					// writeDate is cut at the first space, keeping only the date part.
					noticeDto.setW_date( ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0]);
					noticeDto.setUrl("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL");
					noticeDto.setUserid(dto.getShoppingid());
					noticeDto.setUserpw(dto.getPassword());
					noticeDto.setShopcd("shop0120");
					list.add(noticeDto);
				}				
			}
			
			// 전체리스트
			if (boardList.size() > 0) {
				
				for(int idx = 0; idx < boardList.size(); idx++) {
					data = (JsonObject) boardList.get(idx);

					noticeDto = new NoticesDto();
					noticeDto.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));
					noticeDto.setIdx(ShopCommon.jsonElementNullStr(data.get("num")));
					noticeDto.setW_date( ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0]);
					noticeDto.setUrl("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL");
					noticeDto.setUserid(dto.getShoppingid());
					noticeDto.setUserpw(dto.getPassword());
					noticeDto.setShopcd("shop0120");					
					list.add(noticeDto);
				}
					
					// If boardList is missing, the fixed entries are already in the list when its
					// size() call throws. The catch then returns just those entries.
					return list;
				} else {
					return list;
				}
				

		} catch (Exception e) {
			e.getStackTrace();
		}

		return list;
		
	}


	
}
