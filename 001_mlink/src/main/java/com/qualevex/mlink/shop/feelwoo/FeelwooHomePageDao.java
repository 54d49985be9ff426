/*
 * Reads the account's deposit balance from the shop site. It logs in through Chrome with the
 * stored credentials, copies the session cookies to a Jsoup request for the deposit page, and
 * reads the balance text into a ReservedListDto. The browser is closed on every path.
 */
package com.qualevex.mlink.shop.feelwoo;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.openqa.selenium.chrome.ChromeDriver;

public class FeelwooHomePageDao {

	/**
	 * Package-private singleton; callers reach it through get().
	 */
	static FeelwooHomePageDao instance = new FeelwooHomePageDao();

	public static FeelwooHomePageDao get() {
		return instance;
	}

	public ReservedListDto PersonalReservedFeelwoo() {

		ReservedListDto reserve = new ReservedListDto();
		ChromeDriver driver = null;
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9990");
			driver =  IShopCommonLogin.loginfeelwoo(dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), true);
			Map<String,String> cookies =  ChromeScript.get().getCookies(driver);

			Connection.Response response = Jsoup.connect("https://www.feelwoo.com/mypage/deposit.php")
									.cookies(cookies)
									.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
									.referrer("https://www.feelwoo.com/mypage/order_list.php")
									.method(Connection.Method.GET)
									.ignoreContentType(true)
									.followRedirects(true)
									.ignoreHttpErrors(true)
									.execute();

			Document body = Jsoup.parseBodyFragment(response.body());

			// Takes the combined text of every element matching the balance selector; an empty
			// match produces an empty string.
			String point = body.select(".point-item.balance .number").text();
			// Stored as display text with a won sign prefixed, not as a number.
			reserve.setMycash("￦ " +  point );

		} catch (Exception e) {
			// Errors are dropped, so the caller receives a ReservedListDto whose mycash was not
			// set.
			e.getStackTrace();
		} finally {
			if (driver != null) {
				driver.quit();
			}
		}

		return reserve;
	}


}
