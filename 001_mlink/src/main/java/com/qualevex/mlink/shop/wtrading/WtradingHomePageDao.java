/*
 * Gathers account data from a remote wholesale shop site: the point balance, the account's own
 * customer-service inquiries and the public notice board. Each public method works on its own. It
 * loads the stored account for the fixed shop code through ShopCommonDao, logs in through
 * IShopCommonLogin to get session cookies, then fetches one page with those cookies and parses its
 * HTML with jsoup. Scraped values are copied into DTOs, and list entries also carry the account's
 * id, password and shop code. On any exception the method returns whatever it has built so far.
 */
package com.qualevex.mlink.shop.wtrading;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WtradingHomePageDao{
	/**
	 * One shared instance is created eagerly when the class loads and is returned by get(); the
	 * class holds no other state.
	 */
	static WtradingHomePageDao instance = new WtradingHomePageDao();
	public static WtradingHomePageDao get() {
		return instance;
	}

	/**
	 * Reads the text of the spans under the first #myPoint element, keeps only its digits and
	 * regroups them with commas. For example, "1,234 P" becomes 1234, then "1,234", and is stored
	 * as "￦ 1,234". If the element is missing or has no digits, the exception is caught and the
	 * DTO comes back with no cash set.
	 */
	public ReservedListDto PersonalReservedWtrading() {
		ReservedListDto Reserve = new ReservedListDto(); 
		try {
			ShoppingMallDetailDto Shopdto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9992");
			// The login cookies are sent with the page request, so the page is served as the
			// logged-in account.
			Map<String,String> cookies = IShopCommonLogin.DomeloginCookie( Shopdto.getShoppingid() , Shopdto.getPassword() , Shopdto.getShopcd() );
			
            Connection.Response rs = Jsoup.connect("http://w-trading.co.kr/").cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .referrer("http://w-trading.co.kr/member/login.php?redirect=w-trading.co.kr%2F")
                    .method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
           
            // The response body is parsed as a fragment whatever its content type, because
            // ignoreContentType lets non-HTML responses through.
            Document doc = Jsoup.parseBodyFragment(rs.body());
            
			Elements ele = doc.select("#myPoint");
			String price = ele.get(0).select("span").text();

			DecimalFormat myFormatter = new DecimalFormat("###,###,###");
			String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]","")));
			Reserve.setMycash("￦ ".concat(output));
		} catch (Exception e) {
			e.getStackTrace();
		}
		return Reserve;
	}
	
	 /**
	  * Reads every table body row that has at least six cells. Cell 1 is the subject, 2 the type,
	  * 3 the status, 4 the question time and 5 the answer time. Rows with fewer cells are skipped.
	  */
	 public List<PersonalNoticesDto> personalNoticesWtrading() {
		List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();
		try {
			ShoppingMallDetailDto Shopdto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9992");
		    Map<String,String> cookies = IShopCommonLogin.DomeloginCookie(Shopdto.getShoppingid() , Shopdto.getPassword() , Shopdto.getShopcd());
	    	Connection.Response rs = Jsoup.connect("http://w-trading.co.kr/popup/cs/cs.popup.php").cookies(cookies)
            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
            .referrer("http://w-trading.co.kr/mypage/order.php")
            .method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
    
	    	Document doc = Jsoup.parseBodyFragment(rs.body());
	    	
    	    Elements eles = doc.select("table > tbody > tr");
    	    
    	    // The list returned here is the same one returned at the end, so callers get an empty
    	    // list when there are no rows or the request fails.
    	    if(eles != null && eles.size() > 0) {
				for(int idx = 0 ; idx < eles.size() ; idx ++ ) {
					final Element data=eles.get(idx);
					if (data.childrenSize()>=6) {
						PersonalNoticesDto PersNoticeInfo =  new PersonalNoticesDto();
						
						PersNoticeInfo.setQ_datetime(data.child(4).text());
						
						PersNoticeInfo.setMtype(data.child(2).text());
						
						PersNoticeInfo.setSubject(data.child(1).text());
						
						PersNoticeInfo.setA_datetime(data.child(5).text());
						
						PersNoticeInfo.setStatus(data.child(3).text());
						
						PersNoticeInfo.setUrl("http://w-trading.co.kr/popup/cs/cs.popup.php");
						PersNoticeInfo.setUserid(Shopdto.getShoppingid());
						PersNoticeInfo.setUserpw(Shopdto.getPassword());
						PersNoticeInfo.setShopcd("shop9992");
						list.add(PersNoticeInfo);
					}
				}
				return list;
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return list;
	}
	
		/**
		 * Strips tags whose names are letters only, with optional attributes and an optional
		 * self-closing slash. For example, "<b class=x>hi</b>" becomes "hi".
		 */
		public String removeTag(String html) throws Exception{
			 return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
		}
		
		/**
		 * Reads the notice board table into NoticesDto entries, one per row that has at least four
		 * cells.
		 */
		public List<NoticesDto> NoticesWtrading(){
			List<NoticesDto> list= new ArrayList<NoticesDto>();
			try{
				ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9992");
				Map<String,String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid() , dto.getPassword() , dto.getShopcd());
				Connection.Response rs = Jsoup.connect("http://w-trading.co.kr/popup/board/board_list.popup.php?board=Notice").cookies(cookies)
		                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
		                .referrer("http://w-trading.co.kr/mypage/order.php")
		                .method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
		        
		   
		    
			    Document doc = Jsoup.parseBodyFragment(rs.body());
				Elements eles = doc.select("table.table_style201  > tbody > tr");
				if(eles != null && eles.size() > 0) {
					// The first and last body rows are skipped. With 5 rows, only indices 1, 2 and
					// 3 are read.
					for(int idx = 1 ; idx < eles.size() - 1 ; idx ++ ) { //row Lop
						final Element data=eles.get(idx);
						if (data.childrenSize()>=4) {
							NoticesDto noticeDto =  new NoticesDto();
							
							noticeDto.setSubject(data.child(1).text());
							
							String no = data.child(1).select("a").attr("href");
							// Takes whatever follows the last '=' in the subject link, so
							// "...&num=42" gives "42". If there is no '=', lastIndexOf returns -1
							// and the whole href is kept.
							no = no.substring(no.lastIndexOf("=") + 1, no.length());
							noticeDto.setIdx(no);
						
							noticeDto.setW_date(data.child(3).text());
							
							// The view link is rebuilt from that extracted number rather than
							// taken from the href itself.
							noticeDto.setUrl("http://w-trading.co.kr/popup/board/board_view.popup.php?board=Notice&num=" + no);
							noticeDto.setUserid(dto.getShoppingid());
							noticeDto.setUserpw(dto.getPassword());
							noticeDto.setShopcd("shop9992");
							list.add(noticeDto);

						}
					}
					return list;
				}

			}catch(Exception e) {
				e.getStackTrace();
			}
			return list;
		}
}
