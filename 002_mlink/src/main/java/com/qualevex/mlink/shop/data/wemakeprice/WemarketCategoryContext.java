/*
 * Singleton that maps a level code to a category command, and setContext also keeps the chosen
 * command in ctx. Level 1 is served by the nested LargeCommand. It logs in with the first
 * parameter row's account, fetches the depth-1 list with the login cookies, and turns each entry
 * into a ShopCategoryDto with only the shop code and the large code and name set. Levels 2 to 4
 * come from the getInstance of the level command classes.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Wemakeprice category levels: "1" the large categories of the partner center, "2" to "4" the
 * children of the level above.
 */
public class WemarketCategoryContext {

	private static final WemarketCategoryContext context = new WemarketCategoryContext();
	/**
	 * Last command chosen through setContext; it is null until then, and calling getBean alone
	 * does not change it.
	 */
	IShopCategoryCommand ctx = null;

	private WemarketCategoryContext() {
	}

	public static WemarketCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		// A null command throws NullPointerException from the String switch; any other unknown
		// code gets the exception in the default branch.
		switch (command) {
		case "1":
			return LargeCommand.instance;
		case "2":
			return WemarketCategoryLevel2Command.getInstance();
		case "3":
			return WemarketCategoryLevel3Command.getInstance();
		case "4":
			return WemarketCategoryLevel4Command.getInstance();
		default:
			throw new Exception("위메프에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}

	/** Level 1: the large categories (depth 1) of the category select box. */
	static final class LargeCommand extends IShopCategoryWemarketCommand implements IShopListener {
		static final LargeCommand instance = new LargeCommand();
		private IShopListener listener;

		private LargeCommand() {
		}

		@Override
		public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
			// Only the first row is read; an empty list throws before the login.
			ShopCategoryDto first = param.get(0);
			// This call sits outside the try, so a login failure reaches the caller with its own
			// message rather than the generic one below.
			Login(first.getShop_userid(), first.getShopPw(), "shop0287", first.getAuthkey());
			try {
				Map<String, String> cookies = getLoginCookie();
				Connection.Response response = Jsoup
						.connect("https://wpartner.wemakeprice.com/common/category/getCategoryForSelectBox.json?depth=1&_=")
						.cookies(cookies).referrer("https://wpartner.wemakeprice.com/product/prodSet?setType=set")
						.ignoreContentType(true).method(Connection.Method.GET).execute();
				// Jackson reads the JSON array straight into WeMarketCate[]; the order of the list
				// follows the answer.
				WeMarketCate[] cates = new ObjectMapper().readValue(response.body(), WeMarketCate[].class);
				List<ShopCategoryDto> list = new ArrayList<>();
				for (WeMarketCate c : cates) {
					ShopCategoryDto dto = new ShopCategoryDto();
					dto.setShopcd("shop0287");
					dto.setCatlrgcd(c.getCateCd());
					dto.setCatlrgnm(c.getCateNm());
					list.add(dto);
				}
				return list;
			} catch (Exception e) {
				// Any failure of the request or the parse is replaced by this message, and the
				// cause is not attached.
				throw new Exception("위메프 카테고리 대분류를 가져오는 중에 에러가 발생 했습니다.");
			}
		}

		@Override
		public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
			return Completed(param);
		}

		@Override
		public void addEventListner(IShopListener listener) {
			// Only one listener is kept, so a later call replaces it; onEvent does nothing while
			// none is set.
			this.listener = listener;
		}

		@Override
		public void onEvent(String val) {
			if (listener != null)
				listener.onEvent(val);
		}
	}
}
