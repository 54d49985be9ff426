/*
 * Reads Buyzle's top-level categories by logging in with the first dto's account and scraping the
 * product registration page. Login stores the cookies in the static field shared by all category
 * commands, and the level 2 and 3 commands reuse them.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class InterParkCategoryLevel1Command extends IShopCategoryInterParkCommand implements IShopListener {
	
	private static IShopCategoryCommand instance = new InterParkCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance() { return instance; }
		
	IShopListener listener = null;
	private InterParkCategoryLevel1Command() { }
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			// Only the first dto is read, and an empty list throws.
			Login(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), param.get(0).getAuthkey());
			// Runs after Login, so getLoginCookie finds the cookies just stored.
			return getHTMLParseManager();
		} catch(Exception e) {
			throw e;
		}

	}
	
	public List<ShopCategoryDto> getHTMLParseManager() throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {

			Map<String, String> cookies = getLoginCookie();
			
			Document doc = Jsoup.connect("https://seller.buyzle.co.kr/views/products/regist")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.get();
			
			Elements cateLrNmList = doc.select("#categoryList1 > ul > li");
			String value = "";
			Iterator<Element> iter = cateLrNmList.iterator();
			while(iter.hasNext()) {
				Element cateLrNm = iter.next();
				
				// childNodes counts text nodes too, so index 1 is the second node of the li,
				// whatever its kind, and its first child gives the name. parentNode() returns to
				// the li, so str holds that same node's attributes.
				String text = cateLrNm.childNodes().get(1).childNodes().get(0).toString();
				String str = cateLrNm.childNodes().get(1).parentNode().childNodes().get(1).attributes().toString();
				
				// 속성 문자열의 첫 'c' 뒤 6자리를 카테고리 코드로 사용
				int i = str.indexOf("c");
				// For example, with the first 'c' at index 5, the code is characters 6 to 11.
				// Fewer than six characters after it throws, and the error is rethrown below
				// without its cause.
				value = str.substring(i + 1);
				value = value.substring( 0, 6);
				
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd("shop0004");
				shopCateDto.setCatlrgcd(value);
				shopCateDto.setCatlrgnm(text);
				dtolist.add(shopCateDto);
			}
		}catch (Exception e) {
			throw new Exception("바이즐 대분류 카테고리 가져오는 중 에러가 발생 했습니다.");
		}
		
		return dtolist;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;		
	}
	@Override
	public void onEvent(String val) {
		// Fails with a NullPointerException if addEventListner was never called.
		listener.onEvent(val);		
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
