/*
 * Reads account data for the shop record with code 'shop0120' from its supplier web site: the
 * deposit balance, recent one-to-one inquiries and notices. Each method loads that record through
 * ShopCommonDao, logs in with IShopCommonLogin.DomeloginCookie to get session cookies, sends one
 * Jsoup request carrying them, and maps the HTML or Gson-parsed JSON reply onto DTOs. Any
 * exception is caught and only getStackTrace() is called, which prints nothing, so a failed call
 * returns the empty or partly filled result built so far. Each call logs in again, and no session
 * is kept between calls.
 */
package com.qualevex.mlink.shop.ownerclan;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OwnerClanHomePageDao{
	
	static OwnerClanHomePageDao instance = new OwnerClanHomePageDao();
	
	public static OwnerClanHomePageDao get() {
		
		return instance;
	}
	
	
	//홈페이지 예치금
	public ReservedListDto PersonalReservedOwnerClan(){
		
		// Returned even on failure, so mycash stays unset when login, the request or parsing
		// fails.
		ReservedListDto reservd = new ReservedListDto();
		
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());

			// ignoreHttpErrors makes an error status return its page instead of throwing; such a
			// page lacks the balance span, so get(0) below throws into the catch.
			Connection.Response rs = Jsoup.connect("https://ownerclan.com/V2/service/reserveInfo.php")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36")
					.referrer("https://ownerclan.com/V2/service/reserveInfo.php")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements ele = doc.select("#cs_right > div.cont_all > div.reserve_text_box > h1 > span");
			
			String price=ele.get(0).text();
			DecimalFormat myFormatter = new DecimalFormat("###,###,###");
			// Strips non-digits and regroups by thousands, e.g. '1234567원' becomes '1,234,567' and
			// is stored as '￦ 1,234,567'; a balance above Integer.MAX_VALUE fails to parse and
			// leaves mycash unset.
			String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]","")));
			reservd.setMycash("￦ ".concat(output));
		}catch(Exception e) {
			e.getStackTrace();
		}
		return reservd;
	}
	
	//1:1 문의SELECT
		public List<PersonalNoticesDto> personalNoticesOwnerClan(){
			List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();
			
			try {
				ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");
				
				Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
												
				// The form asks for the first page of up to 15 qna posts, newest first by num,
				// with the date range taken from YDMATimeUtil.
				Map<String,String> datas= new HashMap<String,String>(); 
				datas.put("outputType", "json");
				datas.put("nowPage", "1");
				datas.put("listNum", "15");
				datas.put("boardCode", "qna");
				datas.put("startDate", YDMATimeUtil.getSaleStartDt("7"));
				datas.put("finishDate", YDMATimeUtil.getCurrentDateScheduler());
				datas.put("searchType", "all");
				datas.put("searchKeyword", "");
				datas.put("sortField", "num");
				datas.put("sortType", "desc");
				datas.put("email", "");
				datas.put("password", "");
				datas.put("mType", "");
			   
				Connection.Response rs = Jsoup.connect("https://ownerclan.com/V2/_ajax/getBoardList.php")
										  .cookies(cookies)
										  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
										  .header("Origin", "https://ownerclan.com")
										  .data(datas)
										  .referrer("https://ownerclan.com/V2/service/qnaList.php")
										  .method(Connection.Method.POST)
										  .ignoreContentType(true)
										  .followRedirects(true)
										  .ignoreHttpErrors(true)
										  .execute();
				
				String body = rs.body();
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
				// A reply that is not a JSON object, or that lacks boardList, throws once it is
				// cast or sized; the catch below then yields an empty list.
				JsonArray boardList =  (JsonArray) jsonobject.get("boardList");

				int idx=0;
				if(boardList.size()>0) {
				   for(idx=0; idx<boardList.size(); idx++) {
					    JsonObject data = (JsonObject)boardList.get(idx);
					      
			  		    PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();
		  		    
					    // Keeps the part before the first space and turns slashes into hyphens,
					    // e.g. 'yyyy/mm/dd hh:mm' becomes 'yyyy-mm-dd'.
					    persNoticeInfo.setQ_datetime(ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0].replaceAll("/", "-"));
					    persNoticeInfo.setMtype("보낸메세지");
					    persNoticeInfo.setOrder_dname("");
					    persNoticeInfo.setOrder_code("");
					    persNoticeInfo.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));
					    persNoticeInfo.setWriter(ShopCommon.jsonElementNullStr(data.get("name")));
					    persNoticeInfo.setA_datetime(ShopCommon.jsonElementNullStr(data.get("answerDate")));
					    // Only answerType 'complete' counts as answered; any other value is marked
					    // as needing a check.
					    persNoticeInfo.setStatus((ShopCommon.jsonElementNullStr(data.get("answerType")).equals("complete") ?"답변완료":"확인필요"));
					    persNoticeInfo.setUrl("https://ownerclan.com/V2/service/qnaList.php");
					    // Each entry carries the shop's login id, password and code.
					    persNoticeInfo.setUserid(dto.getShoppingid());
					    persNoticeInfo.setUserpw(dto.getPassword());
					    persNoticeInfo.setShopcd("shop0120");
					    
					    
					    list.add(persNoticeInfo);
				   }
				   return list;
				}

				
			}catch(Exception e) {
				e.getStackTrace();
			}
			return list;
		}
		
		
		public List<NoticesDto> NoticesOwnerClan(){
			List<NoticesDto> list = new ArrayList<NoticesDto>();
			try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
			
			// The form asks for the first page of up to 15 seller notices, newest first by date.
			Map<String,String> datas= new HashMap<String,String>(); 
			datas.put("outputType", "json");
			datas.put("qnatype", "ALL");
			datas.put("nowPage", "1");
			datas.put("listNum", "15");
			datas.put("loc", "seller");
			datas.put("boardCode", "notice");
			datas.put("startDate", YDMATimeUtil.getSaleStartDt("30"));
			datas.put("finishDate", YDMATimeUtil.getCurrentDateScheduler());
			datas.put("searchType", "all");
			datas.put("searchKeyword", "");
			datas.put("sortField", "date");
			datas.put("sortType", "desc");
			
			Connection.Response rs = Jsoup.connect("https://ownerclan.com/V2/_ajax/getNoticeList.php")
					  .cookies(cookies)
					  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					  .header("Origin", "https://ownerclan.com")
					  .data(datas)
					  .referrer("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL")
					  .method(Connection.Method.POST)
					  .ignoreContentType(true)
					  .followRedirects(true)
					  .ignoreHttpErrors(true)
					  .execute();
			
			String body = rs.body();
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
			// Pinned notices are added before regular ones, so they lead the returned list.
			JsonArray fixedList =  (JsonArray) jsonobject.get("fixedList");//고정
			// If boardList is absent, its size() call throws after the pinned entries were added,
			// and the method returns those alone.
			JsonArray boardList =  (JsonArray) jsonobject.get("boardList");//비고정

			int idx=0;
			
			if(fixedList.size()>0) {
				for(idx=0; idx<fixedList.size(); idx++) {
					JsonObject data = (JsonObject)fixedList.get(idx);
					
					NoticesDto noticeDto = new NoticesDto();
					noticeDto.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));
					noticeDto.setIdx(ShopCommon.jsonElementNullStr(data.get("num")));
					// writeDate keeps only the part before the first space.
					noticeDto.setW_date(ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0]);
					noticeDto.setUrl("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL");
					noticeDto.setUserid(dto.getShoppingid());
					noticeDto.setUserpw(dto.getPassword());
					noticeDto.setShopcd("shop0120");
				       
				    list.add(noticeDto);
				}
			}
			
			if(boardList.size()>0) {
			   for(idx=0; idx<boardList.size(); idx++) {
				    JsonObject data = (JsonObject)boardList.get(idx);
				    
				    NoticesDto noticeDto = new NoticesDto();
				    noticeDto.setSubject(ShopCommon.jsonElementNullStr(data.get("title")));
				    noticeDto.setIdx(ShopCommon.jsonElementNullStr(data.get("num")));
				    noticeDto.setW_date(ShopCommon.jsonElementNullStr(data.get("writeDate")).split(" ")[0]);
				    noticeDto.setUrl("https://ownerclan.com/V2/service/noticeList.php?page=1&category=ALL");
				    noticeDto.setUserid(dto.getShoppingid());
				    noticeDto.setUserpw(dto.getPassword());
				    noticeDto.setShopcd("shop0120");
					  			       
				    list.add(noticeDto);
			    }
			    return list;
				}
			}catch (Exception e) {
				e.getStackTrace();
			}
			return list;
		}
}
