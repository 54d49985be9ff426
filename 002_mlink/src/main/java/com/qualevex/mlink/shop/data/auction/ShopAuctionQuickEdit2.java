/*
 * Looks up the marketplace goods number for a product through a JSON search API, using the Chrome
 * session's login cookies, then points the same browser at that goods number's edit page.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.Cookie;
import org.openqa.selenium.chrome.ChromeDriver;

public class ShopAuctionQuickEdit2  extends ProductQuickEditService implements IShopQuickEdit{
	public ShopAuctionQuickEdit2(IShopQuickEdit quickedit) {
		super(quickedit);
	}
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	@Override
	public ShopProductDto excute(ShopProductDto dto, ChromeDriver driver) throws Exception {	
		Thread.sleep(3000);
		
		// Copies the browser cookies as name-value pairs so the Jsoup request runs under the same
		// login.
		Set<Cookie> seleniumCookies = driver.manage().getCookies();
        Map<String, String> jsoupCookies = new HashMap<>();
        for (Cookie cookie : seleniumCookies) {
        	jsoupCookies.put(cookie.getName(), cookie.getValue());
        }
		// Shop code shop00671 selects site 1; every other code selects site 2.
		String site = dto.getShopcd().equals("shop00671") ? "1" : "2";
		
		StringBuffer json = new StringBuffer();
		// The query filters by goods ids and the seller of the chosen site, and asks for the first
		// page of up to 500 items.
		json.append("{\"query\":{\"goodsIds\":\"" + dto.getCompayny_goods_cd() + "\",\"keyword\":\"\",\"sellStatus\":[],");
		json.append("\"siteSellerId\":[{\"siteId\":"+site+",\"sellerId\":\"" + dto.getShopuserid() + "\"}],\"category\":{},");
		json.append("\"registrationDate\":{},\"shipping\":{},\"additionalService\":[]},");
		json.append("\"pageIndex\":1,\"pageSize\":500,\"sortField\":0,\"sortOrder\":1}");
				
		// Because ignoreHttpErrors is set, an error status does not throw here; its body is parsed
		// below instead.
		Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")
				.cookies(jsoupCookies)
				.header("Host", "item.esmplus.com")
				.header("Origin", "https://item.esmplus.com")
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36")
				.referrer("https://item.esmplus.com/goods/list")
				.requestBody(json.toString())
				.method(Connection.Method.POST)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.ignoreContentType(true)
				.execute();
		String body = rs.body();
		YDMAStringUtil.Print(body);
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject;
		jsonobject = (JsonObject) jsonparser.parse(body);
		JsonObject data = jsonobject.getAsJsonObject("data");
		JsonArray items = data.getAsJsonArray("items");
		// Only the first match is used. An empty items array throws at this line, and a body
		// without data fails just before it.
		JsonObject firstItem = items.get(0).getAsJsonObject();
		
		String goodsNo = firstItem.get("goodsNo").getAsString();
		// The edit URL is built from the shop code and the goods number, with an empty third
		// argument.
		String url = ShopCommon.ProductEditUrl(dto.getShopcd() ,goodsNo,"");
		ChromeScript.get()
				.get(driver,url);
		// Returns null; the only effect is the browser navigation.
		return null;
	}
}
