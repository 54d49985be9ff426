/*
 * Fetches the child display categories under one parent category code from the seller API and
 * turns each returned entry into a ShopCategoryDto. Completed hands its list to
 * getHTMLParseManager, which reads the parent code from the first element, sends a GET with the
 * login cookies and maps every dispNo/dispNm pair of the "data" array to a new DTO. The listener
 * field is only ever written by addEventListner and read by onEvent.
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

class InterParkCategoryLevel4Command extends IShopCategoryInterParkCommand implements IShopListener{

	private static IShopCategoryCommand instance = new InterParkCategoryLevel4Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	IShopListener listener = null;
	
	private InterParkCategoryLevel4Command() {
		
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			param = getHTMLParseManager(param);
			return param;
		}catch(Exception e) {
			throw e;
		}
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		
		try{
			
			Map<String,String> cookies = getLoginCookie();
			
			// Only the first element supplies the parent code, so the list must hold at least one
			// DTO; an empty list throws here and surfaces as the generic error below.
			String smCd = param.get(0).getCatsmacd();
			JsonParser jsonparser = new JsonParser();

			Connection.Response response = 
								Jsoup.connect("https://seller.buyzle.co.kr/api/common/display-category?dispKind=01&highDispNo="+smCd).cookies(cookies)
								.method(Connection.Method.GET).ignoreContentType(true).execute();
								
			JsonObject jsonobject = (JsonObject) jsonparser.parse(response.body());
			
			// toString gives the raw JSON text, so a numeric 200 matches while a string "200"
			// would keep its quotes and not match; any other code returns an empty list rather
			// than throwing.
			if(jsonobject.get("code").toString().equals("200")) {
				
				JsonArray jsonArray = (JsonArray) jsonobject.get("data");
				
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject	 object = (JsonObject) jsonArray.get(i);
					
					String value = object.get("dispNo").getAsString();
					String text = object.get("dispNm").getAsString();
					
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop0004");
					shopCateDto.setCatdtlcd(value);
					shopCateDto.setCatdtlnm(text);
					
					dtolist.add(shopCateDto);
				}
				
				return dtolist;
				
			}else return dtolist;

		}catch (Exception e) {
			// Every failure (network, parse, missing field, empty input) is replaced by this one
			// message and the cause is dropped.
			throw new Exception("바이즐 세분류 카테고리 가져오는 중 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener =listener;
	}
	
	@Override
	public void onEvent(String val) {
		// Forwards to the listener registered through addEventListner; with none registered this
		// throws a NullPointerException.
		listener.onEvent(val);
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		// Returns null, so callers must go through Completed to get categories.
		return null;
	}
	
}
