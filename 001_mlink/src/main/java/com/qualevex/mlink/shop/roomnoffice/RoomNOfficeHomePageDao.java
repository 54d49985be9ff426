/*
 * Reads the available reward balance for one stored shop account. It loads the account record,
 * logs in through a Chrome session, and copies that session's cookies into a plain HTTP GET of the
 * mileage history page. It then reads the balance from the returned HTML, and the browser is
 * closed whether or not that succeeds.
 */
package com.qualevex.mlink.shop.roomnoffice;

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

public class RoomNOfficeHomePageDao {
	static RoomNOfficeHomePageDao instance = new RoomNOfficeHomePageDao();

	/**
	 * 인스턴스 리턴
	 */
	public static RoomNOfficeHomePageDao get() {
		return instance;
	}

	/**
	 * Any exception is printed and swallowed, so the caller gets a ReservedListDto whose balance
	 * is left unset instead of an error.
	 */
	public ReservedListDto PersonalReservedRoomNOffice() {
		ReservedListDto reserve = new ReservedListDto();
		ChromeDriver driver = null;
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9986");
			
			// 로그인 진행
			driver =  IShopCommonLogin.loginRoomNOffice(dto.getShoppingid(), dto.getPassword(),dto.getShopcd(), true);
			// 로그인 센킨 통과한 쿠기 꺼냄
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			Connection.Response response = Jsoup
					.connect("https://shop.example/myshop/mileage/historyList.html").cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
					.referrer("https://shop.example/myshop/index.html")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			Document body = Jsoup.parseBodyFragment(response.body());
			// The span under the list item holding the available-balance label is read and the
			// currency word is stripped; when nothing matches, point is empty and mycash becomes
			// only the prefix.
			String point = body.select("li:contains(사용가능 적립금) span.data span").text().replaceAll("원", "");
			reserve.setMycash("￦ ".concat(point));
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The driver is still null when the account lookup or login fails before assignment,
			// so there is nothing to quit.
			if (driver != null) {
				driver.quit();
			}
		}
		
		return reserve;
	}
}
