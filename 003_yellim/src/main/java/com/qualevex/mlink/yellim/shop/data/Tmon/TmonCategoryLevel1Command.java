/*
 * Loads Tmon's top-level product categories as ShopCategoryDto rows through one shared instance.
 * Login and Search only set headless, no-download options and defer to the superclass. Completed
 * does the work: it logs in for cookies, sends them as a Cookie header to the category API and
 * maps each returned item to a row.
 */
package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class TmonCategoryLevel1Command 
extends IShopCategoryTmonCommand
implements IShopListener, IShopCommonLogin {

	/**
	 * Created eagerly at class load, and the private constructor makes getInstance the only way to
	 * obtain it.
	 */
	private static IShopCategoryCommand instance = new TmonCategoryLevel1Command() ;

	public static IShopCategoryCommand getInstance() {
		return instance; 
	} 

	IShopListener listener = null ;

	private TmonCategoryLevel1Command() {
		 
	}  

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
	 
		super.setFileDown(false);  
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
  
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
 
		return super.Search(URL, loginID, loginPw);
		
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
 
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		
		try {
			
			IShopCommonLogin is = new IShopCommonLogin() {};
			// Login errors reach the outer catch and are rethrown. Errors in the request or
			// parsing below are only printed, so the caller then gets whatever rows were added,
			// possibly none.
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey()); 
			
			try {  

				URL url = new URL("https://spc-om.tmon.co.kr/api/categories/nc/SELECTOR?catNm=");
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
 
				conn.setRequestProperty("Host", "spc-om.tmon.co.kr");
				conn.setRequestProperty("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");

				conn.setRequestProperty("Cookie", ConvertDictionaryToParameter(cookies));
				
				conn.setRequestMethod("GET"); 
				conn.setDoOutput(true);
				
				//결과 받기 json형태 bufferReader
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				String body = ""; 
				StringBuffer buffer = new StringBuffer();
				
				// Lines are appended without their line breaks, which JSON parsing tolerates.
				while((body = bufferedReader.readLine()) != null) { 
					buffer.append(body);
				}
				
				bufferedReader.close();
				
				JsonParser parser = new JsonParser();
				JsonObject object = (JsonObject)parser.parse(buffer.toString());
				
				// Only an httpCode of "200" in the body yields rows; any other code returns an
				// empty list.
				if(object.get("httpCode").getAsString().equals("200")) {
					
					//data ------------------------------->
					JsonObject data = object.get("data").getAsJsonObject();
					
					JsonArray items = (JsonArray)data.get("items");
					
					for(int i=0; i < items.size(); i++) { 
						 
						JsonObject large = (JsonObject) items.get(i); 
						ShopCategoryDto dto = new ShopCategoryDto();
						
						dto.setShopcd          (param.get(0).getShopcd()) ;											//쇼핑몰코드
						dto.setCatlrgcd        (large.get("catNo").getAsString()) ;  								//대분류코드
						dto.setCatlrgnm        (large.get("catNm").getAsString()) ; 							//대분류명
					 
						dtolist.add(dto) ;
						
					}
					return dtolist; 
					
				}else {
					 
					return dtolist;
				} 
				
			}catch(Exception e){
				e.printStackTrace();
			} 

		}catch(Exception e) { 
			throw e;
		} 
		 
		return dtolist;
	}

	/**
	 * Joins entries as key=value with ";" and no spaces, in the map's iteration order, e.g. {a=1,
	 * b=2} gives "a=1;b=2"; an empty map gives "".
	 */
	public static String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			list.add(key + "=" + value);
		}
		return list.stream().collect(Collectors.joining(";"));
	}

	/**
	 * Always returns null; category rows come from Completed.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
 
		return null;
	} 
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	} 
	
	/**
	 * addEventListner must be called first, or this throws NullPointerException.
	 */
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}
	
	/**
	 * Always returns null; category rows come from Completed.
	 */
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {

		return null;
	}

}
