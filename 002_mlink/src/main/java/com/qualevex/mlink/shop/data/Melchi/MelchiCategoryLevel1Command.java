/*
 * Reads the top-level categories from the product registration page over HTTP and turns each
 * dropdown option into a record. The single instance is made when the class loads and is reached
 * through getInstance. Completed works with Jsoup and the cookies that loginCookie returns, after
 * a one-second pause. The unused hooks, getHTMLParseManager and excute, return null.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

class MelchiCategoryLevel1Command extends IShopCategoryMelchiCommand implements IShopListener, IShopCommonLogin {

	private static IShopCategoryCommand instance;

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	static {
		instance = new MelchiCategoryLevel1Command();
	}

	IShopListener listener = null;

	private MelchiCategoryLevel1Command() {
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd,String authkey) throws Exception {

		// Both flags are fields of the one shared instance, so they stay set for later calls.
		super.setFileDown(false);

		super.setHeadlessMode(true);

		super.Login(loginID, loginPw, shopcd,authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

		try {
			Map<String, String> loginCookie = null;
			// Only the first element of param is read, for the login and the shop code. An empty
			// list throws IndexOutOfBoundsException.
			loginCookie = this.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					param.get(0).getShopcd(), true, "", "", "");
			Thread.sleep(1000);
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productRegister")
					.cookies(loginCookie)
					.userAgent(
							"User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("https://scm.smelchi.com/product/register/productRegister").followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.GET).execute();

			Document body = Jsoup.parseBodyFragment(response.body());

			// Every option is kept, the first one included. For an option with value 10 and text
			// Food, the record gets code 10 and name Food, plus the shop code.
			Elements cate1 = body.select("#category_1 > option");

			for (int i = 0; i < cate1.size(); i++) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd(param.get(0).getShopcd());
				shopCateDto.setCatlrgcd(cate1.get(i).val());
				shopCateDto.setCatlrgnm(cate1.get(i).text());
				dtolist.add(shopCateDto);
			}

		} catch (Exception e) {
			// Failures, such as a network error in execute, reach the caller unchanged.
			throw e;
		}

		return dtolist;
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException unless addEventListner was called first.
		listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

}
