/*
 * Fetches the top-level product classes. Completed calls the inherited Login with the user id,
 * password, shop code and auth key of the first list element. getLargeCategory then loads the
 * registration page with the inherited login cookies. It turns each li under #prdClsSel_1 into a
 * DTO holding the classCd attribute and the anchor text.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GsShopCategoryLevel1Command extends IShopCategoryGsShopCommand implements IShopListener {
	
	/**
	 * Eager singleton; the private constructor below keeps this the only instance.
	 */
	private static IShopCategoryCommand instance = new GsShopCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	private GsShopCategoryLevel1Command() {
		
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		try {
			// Only the first element is read, and an empty list throws IndexOutOfBoundsException
			// before any request is made.
			Login(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), param.get(0).getAuthkey());
			return getLargeCategory();
		}catch (Exception e) {
			throw e;
		}
		
	}
	
	private List<ShopCategoryDto> getLargeCategory() throws Exception {
		
		List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
		
		try {
			Document doc = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M?gMenuId=A1900")
					.cookies(getLoginCookie()).ignoreContentType(true).get();
			Elements liList = doc.select("#prdClsSel_1 > li");
			for(Element li : liList) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd("shop0007");
				shopCateDto.setCatlrgcd(li.attr("classCd"));
				shopCateDto.setCatlrgnm(li.selectFirst("a").text().trim());
				shopCategoryDto.add(shopCateDto);
			}
			
			return shopCategoryDto;
			
		}catch (Exception e) {
			// Any failure, including network errors or an li without an anchor, is replaced by one
			// fixed message, and the original exception is not attached as its cause.
			throw new Exception("지에스샵 카테고리 대분류를 가져오는 중에 에러가 발생했습니다.");
		}
		
	}

	@Override
	public void onEvent(String val) {
		
	}

	@Override
	public void addEventListner(IShopListener listener) {
		
	}

}
