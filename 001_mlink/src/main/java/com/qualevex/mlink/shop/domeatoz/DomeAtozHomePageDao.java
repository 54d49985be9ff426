/*
 * Looks up the account's cash balance on the shop site and returns it in a ReservedListDto. It
 * loads the stored login for shop key "shop9991", logs in through a ChromeDriver, copies that
 * browser's cookies into a Jsoup POST, parses the JSON reply and formats its Re.Cash value. On any
 * failure the error is printed and the DTO is returned without its cash field set.
 */
package com.qualevex.mlink.shop.domeatoz;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;

import java.text.DecimalFormat;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 다오토즈 홈페이지 데이터를 크롤링하는 데 필요한 클래스입니다.
 * 싱글톤 패턴으로 구현되어 있습니다.
 */
public class DomeAtozHomePageDao {

    static DomeAtozHomePageDao instance = new DomeAtozHomePageDao();

    /**
     * Returns the one shared instance created when the class loads.
     */
    public static DomeAtozHomePageDao get() {
        return instance;
    }

    /**
     * 다오토즈 홈페이지에서 보유 캐시를 조회합니다.
     *
     * @return 보유 캐시가 설정된 DTO 객체
     */
    public ReservedListDto PersonalReservedDomeAtoz() {

        ReservedListDto reserve = new ReservedListDto();

        try {
			ShoppingMallDetailDto dto   = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9991");
			ChromeDriver driver    = IShopCommonLogin.loginAtoz(dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), true);
			// The cookies carry the logged-in browser session, so the Jsoup request below is made
			// as that user.
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);

            Connection.Response rs = Jsoup.connect("https://www.domeatoz.com/request-CashRefresh").cookies(cookies)

                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                    .referrer("https://www.domeatoz.com/").method(Connection.Method.POST).ignoreContentType(true)
                    .followRedirects(true).ignoreHttpErrors(true).execute();

            Document doc = Jsoup.parse(rs.body());

            // The reply is JSON, and parsing it as HTML puts that JSON text into the body, so
            // text() gives back the raw JSON string.
            String jsonStr = doc.body().text();
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(jsonStr);
            JsonObject jsonObject = jsonElement.getAsJsonObject();

            String price = jsonObject.getAsJsonObject("Re").get("Cash").getAsString();
            DecimalFormat myFormatter = new DecimalFormat("###,###,###");

            // Non-digits are stripped before parsing, so "1234567원" becomes 1234567 and then
            // "1,234,567". No digits at all, or a value above Integer.MAX_VALUE, throws and is
            // caught below.
            String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]", "")));

            // 보유 캐시 설정
            reserve.setMycash("￦ ".concat(output));


        } catch (Exception e) {
            e.printStackTrace();
        }

        return reserve;
    }
}
