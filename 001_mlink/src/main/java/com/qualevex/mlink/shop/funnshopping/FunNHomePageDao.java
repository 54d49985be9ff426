/*
 * Reads three kinds of account data from the B2B wholesale site for the shop row "shop0286": the
 * deposit balance, the account's own Q&A posts and the public notice board. Each method works
 * alone. It loads the account id and password through ShopCommonDao, gets login cookies, fetches
 * one page, and parses it with Jsoup into DTOs. The balance lookup gets its cookies from
 * loginCookie on an empty anonymous IShopCommonLogin. The other two use the static
 * DomeloginCookie. Exceptions are caught inside each method, so a caller gets an empty DTO or a
 * partial or empty list instead of an error.
 */
package com.qualevex.mlink.shop.funnshopping;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Shared singleton reached through get(); it holds no state between calls.
 */
public class FunNHomePageDao {

	static FunNHomePageDao instance = new FunNHomePageDao();
	
	public static FunNHomePageDao get() {
		return instance;
	}
	
	// FunnShopping 예수금 조회
	public ReservedListDto PersonalReservedFunnShop(){
		
		// Returned even on failure, in which case mycash is never set.
		ReservedListDto reserve = new ReservedListDto();
		
		try {
			
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0286");
			IShopCommonLogin i = new IShopCommonLogin() {};
			Map<String, String> cookies = i.loginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd(),true,"");			
	        
			Connection.Response rs = Jsoup.connect("http://b2b.funn.co.kr/main.asp")
	                .cookies(cookies)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
	                .referrer("https://b2b.funn.co.kr/loginok.asp")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .ignoreHttpErrors(true)
	                .execute();
	        
	        Document doc = Jsoup.parseBodyFragment(rs.body());
	        Elements ele = doc.getElementsByClass("point _ib");//예수금class
	        // Takes the strong text of the first matching element; with no match get(0) throws and
	        // the method returns the empty DTO.
	        String price = ele.get(0).select("strong").text(); // 예수금
	        DecimalFormat myFormatter = new DecimalFormat("###,###,###");
	        // All non-digits are dropped and the number is regrouped, e.g. "1,234,500원" gives
	        // 1234500 and then "1,234,500"; empty text or a value above Integer.MAX_VALUE throws
	        // and leaves mycash unset.
	        String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]","")));
	        reserve.setMycash("￦ ".concat(output));
	
		}catch(Exception e) {
			e.getStackTrace();
		}
		
		return reserve;
	}
	
	
	public List<PersonalNoticesDto> personalNoticesFunnShop() {
		
		List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();
		
		try {
			
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0286");
			
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(),
					dto.getShopcd());
			
			// Form fields for the Q&A search: all dates from YDMATimeUtil.getSaleStartDt("365") to
			// the current scheduler date, searched by order number, up to 100 rows per page.
			Map<String, String> datas = new HashMap<String, String>();

			datas.put("mode", "");
			datas.put("quid", "");
			datas.put("Hsearchday", "all");
			datas.put("ssdate", YDMATimeUtil.getSaleStartDt("365"));
			datas.put("sedate", YDMATimeUtil.getCurrentDateScheduler());
			datas.put("QnaConsult", "");
			datas.put("AnswerStatus", "");
			datas.put("QnaSKey", "OrderNo");
			datas.put("QnaSword", "");
			datas.put("listsize", "100");
			
			Connection.Response rs = Jsoup.connect("http://b2b.funn.co.kr/my/QnaList.asp")				
					.cookies(cookies)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .header("Origin", "http://b2b.funn.co.kr")
	                .data(datas)
	                .referrer("http://b2b.funn.co.kr/my/QnaList.asp")
	                .method(Connection.Method.POST)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .ignoreHttpErrors(true)
	                .execute();
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			
			Elements ele = doc.select("table > tbody");
			
			// The posts sit in the third tbody; with fewer than three the list comes back empty.
			if(ele.size() > 2) {
				
				// tr = 게시글 tr 태그
				// tds : record 한개당 td 태그들 
				
				Elements _tac = ele.get(2).select("tr");
				
				// Along with the three extra increments at the end of the body, each pass moves
				// idx by four, so only rows 0, 4, 8 and so on are read.
				for(int idx = 0; idx < _tac.size(); idx++) {
					
					PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();
					
					String qtime = _tac.get(idx).select("td").get(0).text();									// td[0] - 문의등록일
					persNoticeInfo.setQ_datetime(qtime);
					
					String html = _tac.get(idx).select("td").get(1).html();
					
					// The second cell's HTML is split on <br>: part 0 is the order number, part 1
					// the inquiry type, part 2 the order date after its label.
					List<String> mtypes = Arrays.asList(html.split("<br>"));
					
					persNoticeInfo.setMtype(mtypes.size() > 1 ? removeTag(mtypes.get(1)) : "");								// 2 - 문의유형
					// Keeps the text two characters past the first colon, e.g. "label: X" gives
					// "X"; with no colon indexOf gives -1, so only the first character is dropped.
					persNoticeInfo.setOrder_dname(mtypes.size() > 2 ? removeTag(mtypes.get(2)).substring(removeTag(mtypes.get(2)).indexOf(":") + 2) : "");			// 3 - 주문일시
					persNoticeInfo.setOrder_code(removeTag(mtypes.get(0)));					// 1 - 주문번호

					// The subject comes from the first cell of the table nested inside this row.
					String subject = _tac.get(idx).select("table > tbody > tr > td").get(0).text();		// td[2] - 문의제목
					persNoticeInfo.setSubject(subject);
					
					persNoticeInfo.setWriter("");									// td[3] - 작성자
					
					persNoticeInfo.setA_datetime("");								// td[4] - 답변일자
					
					// The third ._tac element in the row holds the processing status; fewer than
					// three throws and ends the whole list there.
					String status = _tac.get(idx).select("._tac").get(2).text();									// td[5] - 상태(처리완료 / 확인필요(답변필요)
					
					// Any text containing "완료" counts as answered. Anything else, including empty,
					// becomes "확인필요".
					persNoticeInfo.setStatus(status.contains("완료") ? "답변완료" : "확인필요");
					
					persNoticeInfo.setUrl("http://b2b.funn.co.kr/my/QnaList.asp");
					
					persNoticeInfo.setUserid(dto.getShoppingid());
					persNoticeInfo.setUserpw(dto.getPassword());
					persNoticeInfo.setShopcd("shop0286");
					
					list.add(persNoticeInfo);
					
					idx++;
					idx++;
					idx++;
				}

			}
			
		}catch(Exception e) {
			e.getStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Removes start, end and self-closing tags with letter-only names, e.g. "<b>", "</span>",
	 * "<br/>" and "<a href=...>"; names with digits such as "h1" are left in place.
	 */
	public String removeTag(String html) throws Exception{
		return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}
	
	
	// FunnShopping 공지사항 조회
	public List<NoticesDto> NoticesFunnShop(){
		
		// Stays empty when login, the request or parsing fails.
		List<NoticesDto> list = new ArrayList<NoticesDto>();
		
		try {

			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0286");
			
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(),
					dto.getShopcd());

			Connection.Response rs = Jsoup.connect("http://b2b.funn.co.kr/board/list.asp?board=notice")				
					.cookies(cookies)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .referrer("http://b2b.funn.co.kr/?")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .ignoreHttpErrors(true)
	                .execute();
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			
			// Each board row is one tr under the form's table; td 1 holds the subject and td 4 the
			// written date.
			Elements ele = doc.select("form > table  > tbody > tr");
			
			// With exactly two rows the loop bounds leave nothing to read, so the list stays
			// empty.
			if(ele.size() > 1) {
				
				// 첫 행과 마지막 행은 제외
				for(int idx = 1; idx < ele.size() - 1; idx++) {
					
					NoticesDto noticeDto = new NoticesDto();
					
					noticeDto.setSubject(ele.get(idx).select("td").get(1).text());
					noticeDto.setIdx("");
					noticeDto.setW_date(ele.get(idx).select("td").get(4).text());
					noticeDto.setUrl("http://b2b.funn.co.kr/board/list.asp?board=notice");
					noticeDto.setUserid(dto.getShoppingid());
					noticeDto.setUserpw(dto.getPassword());
					noticeDto.setShopcd("shop0286");
					
					list.add(noticeDto);
				}
			}
			
		}catch(Exception e) {
			e.getStackTrace();
		}
		return list;
	}
	
}
