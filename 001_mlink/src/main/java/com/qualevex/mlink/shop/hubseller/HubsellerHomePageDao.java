/*
 * Scrapes three pages of a seller website, logging in with the stored account for shop code
 * "shop5001". Each public method fetches that shop's detail from ShopCommonDao, gets session
 * cookies from IShopCommonLogin.DomeloginCookie, issues a GET through Jsoup with those cookies,
 * and maps the parsed HTML into DTOs. Calls share no state beyond the singleton, so every call
 * logs in again. Any exception is printed and swallowed, and the method returns what it had built
 * so far: a DTO with nothing set, or a partial list.
 */
package com.qualevex.mlink.shop.hubseller;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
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

public class HubsellerHomePageDao {

	/**
	 * Eagerly created singleton returned by get(); the constructor stays public, so other
	 * instances can still be made.
	 */
	static HubsellerHomePageDao instance = new HubsellerHomePageDao();

	public HubsellerHomePageDao() {
		super();
	}

	public static HubsellerHomePageDao get() {
		return instance;
	}
	/**
	 * Only mycash is set on the returned DTO. If the page has no strong.txtCnt element, get(0)
	 * throws, the catch prints it, and mycash stays unset.
	 */
	public ReservedListDto PersonalReservedHubseller(){
		ReservedListDto reserve = new ReservedListDto();
		try{
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop5001");
		Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(),dto.getPassword(),dto.getShopcd());
		// With ignoreHttpErrors, an error-status page is parsed like any other page instead of
		// throwing, so a failed login shows up as a missing element further down.
		Connection.Response rs = Jsoup.connect("http://www.hubseller.co.kr/?menuType=mypage&mode=buyList")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.159 Safari/537.36")
				.referrer("http://www.hubseller.co.kr/?menuType=mypage&mode=buyList")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("strong.txtCnt");
		// The first matching element's text goes through YDMAStringUtil.convertToInt and back to a
		// string, which normalises it before formatting.
		String price = String.valueOf(YDMAStringUtil.convertToInt(ele.get(0).text()));

		DecimalFormat myFormatter = new DecimalFormat("###,###,###");
		// Keeps only the digits, then groups them in thousands, so 1234567 becomes "1,234,567". A
		// result with no digits makes parseInt throw into the catch.
		String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]", "")));
		reserve.setMycash("\uffe6 " + output);
		}catch(Exception e){
			
			e.printStackTrace();
		}

		return reserve;
	}

	/**
	 * Each row of the board table becomes one DTO: cell 1 is the subject, cell 2 the writer and
	 * cell 3 the date. The type is fixed and the status is empty. A row with fewer than four cells
	 * makes child() throw, which ends the loop while keeping the rows already added.
	 */
	public List<PersonalNoticesDto> personalNoticesHubseller(){
		List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();
		try{
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop5001");
		Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(),dto.getPassword(),dto.getShopcd());
		Connection.Response rs = Jsoup.connect("http://www.hubseller.co.kr/?menuType=community&mode=listData&b_code=MY_QNA&myTarget=mypage&layout=mypage")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("http://www.hubseller.co.kr/?menuType=community&b_code=NOTICE&mode=viewData&ubNo=300")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements eles = doc.select("div.tableList > table.bbsListTable > tbody > tr");
		// An empty selection skips the loop and returns an empty list.
		if(eles != null && eles.size() > 0){
			for(int idx = 0; eles.size() > idx; idx++){
				Element data = eles.get(idx);
				PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();
				persNoticeInfo.setQ_datetime(data.child(3).text());
				persNoticeInfo.setMtype("문의");
				persNoticeInfo.setSubject(data.child(1).text());
				persNoticeInfo.setWriter(data.child(2).text());
				persNoticeInfo.setStatus("");
				persNoticeInfo.setUrl("http://www.hubseller.co.kr/?menuType=community&mode=listData&b_code=MY_QNA&myTarget=mypage&layout=mypage");
				// The account's login id and password are copied onto every row.
				persNoticeInfo.setUserid(dto.getShoppingid());
				persNoticeInfo.setUserpw(dto.getPassword());
				persNoticeInfo.setShopcd("shop5001");
				list.add(persNoticeInfo);
				
			}
		}
		}catch(Exception e){

			e.printStackTrace();
		}
		return list;

	}
	/**
	 * Strips tags whose names are letters only, with optional attributes and a trailing slash, so
	 * "<b>hi</b><br/>" becomes "hi". Tags such as "<h1>" keep their digit and are left in place. A
	 * null argument throws.
	 */
	public String removeTag(String html) throws Exception{  

		return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");  

	}
	/**
	 * Notice rows map cell 1 to the subject and cell 2 to the date, and each row gets a view URL
	 * built from its notice number.
	 */
	public List<NoticesDto> NoticesHubseller(){
		List<NoticesDto> list = new ArrayList<NoticesDto>();
		try{
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop5001");
		Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(),dto.getPassword(),dto.getShopcd());
		Connection.Response rs = Jsoup.connect("http://www.hubseller.co.kr/?menuType=community&mode=listData&b_code=NOTICE")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.159 Safari/537.36")
				.referrer("http://www.hubseller.co.kr/?menuType=community&mode=listData&b_code=NOTICE")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements eles = doc.select("div.tableList > table.bbsListTable > tbody > tr");
		if(eles != null && eles.size() > 0){
			for(int idx = 0; eles.size() > idx; idx++){
				Element data = eles.get(idx);
				NoticesDto noticeDto = new NoticesDto();
				noticeDto.setSubject(data.child(1).text());
				// the notice number is the second argument of the link's onclick handler
				String no = data.child(1).select("a").attr("onclick");
				// The number is the trimmed second comma-separated part, so an onclick of
				// "f(1,300,2)" yields "300". A handler with no comma throws, which ends the loop.
				no = no.split(",")[1].trim();
				noticeDto.setIdx(no);
				noticeDto.setW_date(data.child(2).text());
				// The extracted number becomes the last query value of the view link.
				noticeDto.setUrl("http://www.hubseller.co.kr/?menuType=community&b_code=NOTICE&mode=viewData&ubNo="+no);
				noticeDto.setUserid(dto.getShoppingid());
				noticeDto.setUserpw(dto.getPassword());
				noticeDto.setShopcd("shop5001");
				list.add(noticeDto);
				
			}
		}
		}catch(Exception e){

			e.printStackTrace();
		}
		return list;

	}

}
