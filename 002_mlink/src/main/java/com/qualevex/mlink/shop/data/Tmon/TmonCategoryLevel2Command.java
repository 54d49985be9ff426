/*
 * Singleton command that loads the second-level categories under one top-level category. Completed
 * fetches the same category tree the level-1 command reads, finds the items whose catNo equals the
 * first parameter's catlrgcd, and emits one ShopCategoryDto per child with the shop code, category
 * number and name. Parsing goes through Gson with a lenient JsonReader. Login and Search set flags
 * on, or delegate to, the parent class.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class TmonCategoryLevel2Command extends IShopCategoryTmonCommand implements IShopListener, IShopCommonLogin {
	/**
	 * 인스턴스를 선언한다.
	 */
	private static IShopCategoryCommand instance = new TmonCategoryLevel2Command();

	/**
	 * 인스턴스를 반환한다.
	 */
	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	/**
	 * Set by addEventListner. onEvent forwards to it and throws a NullPointerException if no
	 * listener has been registered.
	 */
	IShopListener listener = null;

	private TmonCategoryLevel2Command() {
	}
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// File download is turned off and headless mode on before the parent login runs.
		super.setFileDown(false);
    		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
    	}


	
	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}
	
	
	/**
	 * Only param.get(0) is read, and its catlrgcd must match a catNo as a string. No match, or an
	 * httpCode other than "200", yields an empty list. Login failures propagate, while request or
	 * parse failures are printed and the partial list is returned.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

		try {
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					"shop0076", true, param.get(0).getAuthkey());
			try {

				URL url = new URL("https://spc-om.tmon.co.kr/api/categories/nc/SELECTOR?catNm=");

				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("Host", "spc-om.tmon.co.kr");
				conn.setRequestProperty("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
				// Cookies go in a single header as name=value pairs joined with ";".
				conn.setRequestProperty("Cookie", ConvertDictionaryToParameter(cookies));
				conn.setRequestMethod("GET");
				conn.setDoOutput(true);

				BufferedReader bufferedReader;



				// For an HTTP error status, getInputStream throws, and the inner catch handles it.
				bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				
				
				StringBuffer buffer = new StringBuffer();
				String body = null;
				while ((body = bufferedReader.readLine()) != null) {
					buffer.append(body);
				}

				bufferedReader.close();

				Gson gson = new Gson();
				 
				JsonReader reader = new JsonReader(new StringReader(buffer.toString()));
				
				 
				// Lenient mode accepts some JSON forms that strict parsing would reject, such as
				// unquoted names.
				reader.setLenient(true);
				JsonObject jsonobject = gson.fromJson(reader, JsonObject.class); 

				if (jsonobject.get("httpCode").getAsString().equals("200")) {
					JsonObject data = jsonobject.get("data").getAsJsonObject();
					JsonArray items = (JsonArray) data.get("items");
					for (int i = 0; i < items.size(); i++) {
						// Every top-level item with a matching catNo contributes its children, so
						// duplicates in the tree produce duplicate entries.
						if(items.get(i).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatlrgcd()))
						{
							JsonObject large = items.get(i).getAsJsonObject();
							// An item with no children array throws here; the inner catch handles
							// it, and the entries built so far are kept.
							JsonArray middles = large.get("children").getAsJsonArray();
							for(int j=0; j < middles.size(); j++){
								JsonObject middle = middles.get(j).getAsJsonObject();
								
								ShopCategoryDto dto = new ShopCategoryDto();
								dto.setShopcd(param.get(0).getShopcd());
								dto.setCatmidcd(middle.get("catNo").getAsString());
								dto.setCatmidnm(middle.get("catNm").getAsString());
								
								dtolist.add(dto);  
							}
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			throw e;
		}

		 

		return dtolist;
	}
	
	

	/**
	 * Builds the Cookie header value: each entry becomes key=value, joined with ";" in keySet
	 * order. An empty map gives "".
	 */
	public static String ConvertDictionaryToParameter(Map<String, String> parameters) {
        List<String> list = new ArrayList<>();
        for (String key : parameters.keySet()) {
            String value = parameters.get(key);
            list.add(key + "=" + value);
        }

        return list.stream().collect(Collectors.joining(";"));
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
