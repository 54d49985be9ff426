/*
 * Reads account pages of a wholesale site with Jsoup, using a session logged in from stored
 * credentials. Each public method separately loads the shop detail for the fixed code "shop0319"
 * through ShopCommonDao, gets login cookies from IShopCommonLogin.DomeloginCookie, fetches one
 * page and maps chosen HTML elements into DTOs: a cash balance, support inquiries or board
 * notices. Every Exception is caught, so a caller gets whatever was built before the error, often
 * an empty DTO or list.
 */
package com.qualevex.mlink.shop.domeggook;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DomeggookHomePageDao {
	static DomeggookHomePageDao instance = new DomeggookHomePageDao();

	public static DomeggookHomePageDao get() {
		return instance;
	}

	/**
	 * The balance text is stripped of every non-digit and regrouped by thousands, e.g. "12,500
	 * won" → "12500" → "12,500", then stored with a "￦ " prefix. Text without digits makes
	 * Integer.parseInt("") throw, as does a value above 2147483647, and mycash then stays unset.
	 */
	public ReservedListDto PersonalReservedDomeggook() {
		ReservedListDto reserve = new ReservedListDto();

		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0319");

			Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(),dto.getPassword(),dto.getShopcd());

			Connection.Response rs = Jsoup.connect("https://domeme.domeggook.com/main/myPage/emoney/my_emoneyPanel.php?tar=EmoneyList")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			Document doc = Jsoup.parseBodyFragment(rs.body());
			String price = doc.select("#lEmoneyAsset > div.lAmt > b").text();
			DecimalFormat myFormatter = new DecimalFormat("###,###,###");
			String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]","")));

			reserve.setMycash("￦ ".concat(output));
		} catch (Exception e) {
			e.getStackTrace();
		}

		return reserve;
	}

	/**
	 * Each row with at least five cells becomes one entry, with type, subject, date and status
	 * taken from cells 1 to 4 (cell 0 is not read). Every entry gets the same list URL and the
	 * account's id, password and shop code.
	 */
	public List<PersonalNoticesDto> personalNoticesDomeggook() {
		List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();

		try
		{
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0319");

			Map<String,String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(),dto.getPassword(),dto.getShopcd());

			Connection.Response rs =  Jsoup.connect("http://domeggook.com/main/cs/cs_supportList.php?from=/main/cs/cs_main.php")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			String body = rs.body();
			rs.charset(Charset.forName("euc-kr").name());

			// body() is called again after the charset is set so that the same bytes are decoded
			// as EUC-KR; the first decoded value is discarded.
			body = rs.body();

			Document doc = Jsoup.parse(body);

			Elements eles = doc.select("div.lCsSupportListTable > table > tbody > tr.lTableTr.lContents");

			if (eles != null && eles.size() > 0)
			{
				for (int idx = 0; idx < eles.size(); idx ++)
				{
					Element data = eles.get(idx);

					if (data.childrenSize() < 5) { continue; }

					PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();

					// The date comes from the font element's title attribute, with each slash
					// turned into a hyphen.
					persNoticeInfo.setQ_datetime(data.child(3).select("font").attr("title").replaceAll("/", "-"));
					persNoticeInfo.setMtype(data.child(1).text());
					persNoticeInfo.setSubject(data.child(2).text());
					persNoticeInfo.setStatus(data.child(4).text());
					persNoticeInfo.setUrl("http://domeggook.com/main/cs/cs_supportList.php?from=%2Fmain%2Fcs%2Fcs_main.php");
					persNoticeInfo.setUserid(dto.getShoppingid());
					persNoticeInfo.setUserpw(dto.getPassword());
					persNoticeInfo.setShopcd("shop0319");

					list.add(persNoticeInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Removes opening, closing and self-closing tags whose names are letters only, with or without
	 * attributes, e.g. "<b>x</b><br/>" → "x". Tags with digits in the name, such as <h1>, stay in
	 * place, and a null html throws.
	 */
	public String removeTag(String html) throws Exception {
		return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}

	public List<NoticesDto> NoticesDomeggook() {
		List<NoticesDto> list = new ArrayList<NoticesDto>();

		try
		{
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0319");

			Map<String,String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(),dto.getPassword(),dto.getShopcd());

			Connection.Response rs = Jsoup.connect("https://domeme.domeggook.com/main/board/boardList.php?mode=inNS")
					.cookies(cookies)
					.execute();

			// Parses the raw bytes with EUC-KR named explicitly, so decoding does not depend on
			// the charset the response declares. The URL is the base for relative links.
			Document doc = Jsoup.parse(new ByteArrayInputStream(rs.bodyAsBytes()), "euc-kr", "https://domeme.domeggook.com/main/board/boardList.php?mode=inNS");

			Elements eles = doc.select("table");

			// Uses the fourth table on the page. With fewer tables this get throws, and the method
			// returns an empty list.
			Elements datas= eles.get(3).select("tbody > tr");

			if (datas != null && datas.size() > 1) {
				// Starts at index 1, so the first row of the table is never turned into a notice.
				for (int idx = 1; idx < datas.size(); idx++) {
					Element data = datas.get(idx);

					if (data.childrenSize() < 3) { continue; }

					NoticesDto noticeDto = new NoticesDto();

					noticeDto.setSubject(data.child(1).text());
					String no = data.child(1).select("a").attr("href");
					// The notice number is the text between the last "no=" and the last "&" in the
					// link, e.g. "view.php?no=123&page=1" → "123". A link missing either marker,
					// or with its last "&" before "no=", makes substring throw. That ends the loop
					// and returns the notices collected so far.
					no = no.substring(no.lastIndexOf("no=")+3, no.lastIndexOf("&"));
					noticeDto.setIdx(no);
					noticeDto.setW_date(data.child(2).select("font").attr("title").replaceAll("/", "-"));
					noticeDto.setUrl("https://domeme.domeggook.com/main/board/boardList.php?mode=inNS&no="+no+"&pagenum=0");
					noticeDto.setUserid(dto.getShoppingid());
					noticeDto.setUserpw(dto.getPassword());
					noticeDto.setShopcd("shop0319");

					list.add(noticeDto);
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}

		return list;
	}
}
