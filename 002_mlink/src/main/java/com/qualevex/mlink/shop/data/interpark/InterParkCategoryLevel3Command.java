/*
 * Fetches the third-level categories under one second-level code from the same display-category
 * API used for level 2, mapping each entry's dispNo and dispNm to the small-category code and
 * name. It reuses the shared login cookies from an earlier Login and throws if there are none.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class InterParkCategoryLevel3Command extends IShopCategoryInterParkCommand implements IShopListener  {
	
	private static IShopCategoryCommand instance = new InterParkCategoryLevel3Command();
	
	public static IShopCategoryCommand getInstance() { return instance; }
		
	IShopListener listener = null;
	private InterParkCategoryLevel3Command() { }
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			param = getHTMLParseManager(param);
			return param;
		} catch(Exception e) {
			throw e;
		}

	}
	
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {	
			Map<String, String> cookies = getLoginCookie();

			// Only the first dto's mid code is read; an empty list throws, and the error is
			// rewrapped below.
			String midCCd = param.get(0).getCatmidcd();
			JsonParser jsonparser = new JsonParser();
			Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/common/display-category?dispKind=01&highDispNo=" + midCCd)
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreContentType(true).execute();
			
			JsonObject jsonobject = (JsonObject) jsonparser.parse(response.body());
			// A numeric code of 200 is needed; a quoted "200" would not match, and any other code
			// yields an empty list rather than an error.
			if(jsonobject.get("code").toString().equals("200")) {

				// A data field that is not an array fails the cast and ends in the generic
				// exception.
				JsonArray jsonArray = (JsonArray) jsonobject.get("data");
				
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);	
					String value = object.get("dispNo").getAsString();
					String text = object.get("dispNm").getAsString();
					
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop0004");
					shopCateDto.setCatsmacd(value);
					shopCateDto.setCatsmanm(text);
					dtolist.add(shopCateDto);			
				}	
			}
		}catch (Exception e) {
			throw new Exception("바이즐 소분류 카테고리 가져오는 중 에러가 발생 했습니다.");
		}
		
		return dtolist;
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;		
	}
	@Override
	public void onEvent(String val) {
		// Forwards to the listener set by addEventListner and throws if it is still null.
		listener.onEvent(val);		
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
