/*
 * Scrapes three pages of the onch3 site for the account stored under shop code "shop9996": the
 * point balance, the personal memo list and the first notice board. Each method loads that
 * account's id and password through ShopCommonDao and obtains login cookies from
 * IShopCommonLogin.DomeloginCookie. It then fetches the page with Jsoup, ignoring HTTP error
 * statuses, and parses the HTML with CSS selectors. Any exception is caught inside the method,
 * which then returns whatever it has built so far.
 */
package com.qualevex.mlink.shop.onchannel;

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

public class OnchannelHomePageDao {
	
	static OnchannelHomePageDao instance = new OnchannelHomePageDao();
	public static OnchannelHomePageDao get() {
		return instance;
	}
	
	
	
	/**
	 * Returns a ReservedListDto whose mycash is set only when the page parses; otherwise the empty
	 * object comes back.
	 */
	public ReservedListDto PersonalReservedOnchannel() {
		ReservedListDto reservd = new  ReservedListDto();
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9996");
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(),dto.getShopcd());
			Connection.Response rs = Jsoup.connect("https://www.onch3.co.kr/admin_mem_point.html")
			.cookies(cookies)
			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.114 Safari/537.36")
			.header("Host","www.onch3.co.kr")
			.header("Connection","keep-alive")
			.header("sec-ch-ua", "\" Not;A Brand\";v=\"99\", \"Google Chrome\";v=\"91\", \"Chromium\";v=\"91\"")
			.header("sec-ch-ua-mobile", "?0")
			.header("Upgrade-Insecure-Requests", "1")
			.header("Sec-Fetch-Site", "same-origin")
			.header("Sec-Fetch-Mode", "navigate")
			.header("Sec-Fetch-User", "?1")
			.header("Sec-Fetch-Dest", "document")
			.referrer("https://www.onch3.co.kr/admin_mem_point.html")
			.method(Connection.Method.GET)
			.ignoreContentType(true)
			.followRedirects(true)
			.ignoreHttpErrors(true)
			.execute();
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements ele = doc.select("p.point_text > span.point_num");
			// Takes the first matching span, keeps only its digits and regroups them, so "12,345P"
			// becomes 12345 and then "￦ 12,345". No digits, or a value above Integer.MAX_VALUE,
			// throws NumberFormatException and leaves mycash unset; no match throws
			// IndexOutOfBoundsException.
			String price = ele.get(0).text();
			DecimalFormat myFormatter = new DecimalFormat("###,###,###");
			String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]", "")));
			reservd.setMycash("￦ " +output);
		} catch (Exception e) {
			e.getStackTrace();
		}
		return reservd;
	}
	

	/**
	 * Builds one entry per question row of the memo list; rows whose first cell has the bold text
	 * "답변" are reply rows and are not listed themselves.
	 */
	public List<PersonalNoticesDto> personalNoticesOnchannel() {
		List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9996");
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
			Connection.Response rs = Jsoup.connect("https://www.onch3.co.kr/onch_memo_list.html").cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Host", "www.onch3.co.kr").method(Connection.Method.POST).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			Document body = Jsoup.parse(rs.body());
			Elements eles = body.select(
					"body > center > table > tbody > tr:nth-child(3) > td:nth-child(3) > table > tbody > tr:nth-child(3) > td > table > tbody > tr:nth-child(2) > td > table > tbody > tr");
			if (eles != null && eles.size() > 2) {
				// Skips the first two and the last two rows, so a table of 7 rows yields candidate
				// rows 2 to 4.
				for (int idx = 2; idx < eles.size() - 2; idx++) {
					Element data = eles.get(idx);
					if (data.childrenSize() >= 2) {
						PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();
						if (!data.child(0).select("B").text().equals("답변")) {
							int result = idx - 1;
							persNoticeInfo.setQ_datetime(data.child(1).select("font").text());
							persNoticeInfo.setMtype(data.child(0).select("B").text());
							persNoticeInfo.setSubject(data.child(1).select("a").get(0).text());
							String writer = data.child(1).select("a").get(0).attr("onclick");
							// The writer is the text between "('" and the following "',", so an
							// onclick of "view('abc','1')" gives "abc". If either marker is
							// missing, substring throws and the method returns the entries
							// gathered so far.
							writer = writer.substring(writer.indexOf("(\'") + 2, writer.indexOf("\',"));
							persNoticeInfo.setWriter(writer);
							// Status comes from the row just above: if that row's first cell has
							// the bold text "답변", the question is marked "답변완료", otherwise "확인필요".
							persNoticeInfo.setStatus(eles.get(result).child(0).select("B").text().equals("답변") ? "답변완료":"확인필요");
							persNoticeInfo.setUrl("https://www.onch3.co.kr/onch_memo_list.html");
							persNoticeInfo.setUserid(dto.getShoppingid());
							persNoticeInfo.setUserpw(dto.getPassword());
							persNoticeInfo.setShopcd("shop9996");
							list.add(persNoticeInfo);
						}
					}
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return list;
	}
	
	
	
	
	/**
	 * Lists notices from board num=1; each entry stores the account credentials and shop code
	 * alongside the notice.
	 */
	public List<NoticesDto> NoticesOnchannel() {
		List<NoticesDto> list = new ArrayList<NoticesDto>();
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9996");
			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(),dto.getShopcd());
			Connection.Response rs = Jsoup.connect("https://www.onch3.co.kr/bbs_list.html?num=1")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.114 Safari/537.36")
					.referrer("https://www.onch3.co.kr/bbs_list.html?num=4")
					.method(Connection.Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			Document body = Jsoup.parse(rs.body());
			Elements eles = body.select("div.board_main > ul.board_list_group > li > ul");
			if (eles != null && eles.size() > 0) {
				for (int idx = 0; idx < eles.size(); idx++) {
					Element data = eles.get(idx);
					// Only rows with at least five cells are read: cell 1 gives the subject and
					// link, and cell 4 gives the date.
					if (data.childrenSize() >= 5) {
						NoticesDto noticeDto = new NoticesDto();
						noticeDto.setSubject(data.child(1).text());
						String no = data.child(1).select("a").attr("href");
						// The notice number is everything after the last "=" in the link, so
						// "bbs_view.html?num=1&vnum=123" gives "123"; a link without "=" is kept
						// whole.
						no = no.substring(no.lastIndexOf("=")+1,no.length());
						noticeDto.setIdx(no);
						noticeDto.setW_date(data.child(4).text());
						noticeDto.setUrl("https://www.onch3.co.kr/bbs_view.html?num=1&vnum="+no);
						noticeDto.setUserid(dto.getShoppingid());
						noticeDto.setUserpw(dto.getPassword());
						noticeDto.setShopcd("shop9996");
						list.add(noticeDto);
					}
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return list;
	}

}
