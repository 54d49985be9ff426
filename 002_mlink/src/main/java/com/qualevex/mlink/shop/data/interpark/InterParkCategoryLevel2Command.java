/*
 * Fetches the second-level categories under one top-level code from Buyzle's display-category API
 * and turns each returned entry into a dto with the mid code and name. It does not log in: it
 * relies on cookies stored earlier by a Login call on any category command, and it throws if none
 * was made.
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

class InterParkCategoryLevel2Command extends IShopCategoryInterParkCommand implements IShopListener  {
	
	private static IShopCategoryCommand instance = new InterParkCategoryLevel2Command();
	
	public static IShopCategoryCommand getInstance() { return instance; }
		
	IShopListener listener = null;
	private InterParkCategoryLevel2Command() { }
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			// The returned list is a new one; the dtos passed in are not changed.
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
			
			// Only the first dto's top-level code is used; an empty list throws.
			String categ = param.get(0).getCatlrgcd();
			JsonParser jsonparser = new JsonParser();
			Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/common/display-category?dispKind=01&highDispNo="+ categ)
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreContentType(true).execute();
			
			JsonObject jsonobject = (JsonObject) jsonparser.parse(response.body());
			// toString on a JSON number gives 200, but on a JSON string it gives the quoted text,
			// so only a numeric 200 passes. Any other code returns an empty list.
			if(jsonobject.get("code").toString().equals("200")) {

				JsonArray jsonArray = (JsonArray) jsonobject.get("data");
				
				for(int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);	
					String value = object.get("dispNo").getAsString();
					String text = object.get("dispNm").getAsString();
									
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop0004");
					shopCateDto.setCatmidcd(value);
					shopCateDto.setCatmidnm(text);
					dtolist.add(shopCateDto);			
				}	
			}
		}catch (Exception e) {
			// The original cause is dropped, so parse, network and missing-field errors all
			// surface as this one message.
			throw new Exception("바이즐 중분류 카테고리 가져오는 중 에러가 발생 했습니다.");
		}
		
		return dtolist;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;		
	}
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);		
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
