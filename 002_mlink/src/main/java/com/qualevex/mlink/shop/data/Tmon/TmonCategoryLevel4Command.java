/*
 * Fetches the shop's category tree with login cookies and returns the detail categories one level
 * under a given large, middle and small category path, all taken from the first request row.
 * Completed logs in once through an anonymous IShopCommonLogin and sends the cookies as a
 * ';'-joined header built by ConvertDictionaryToParameter. It reads the JSON body and descends
 * items, children, children and children, matching catNo at the first three levels. Every child at
 * the last level becomes one DTO. A single shared instance is reached through getInstance, and
 * addEventListner must set the listener before onEvent is called.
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

class TmonCategoryLevel4Command extends IShopCategoryTmonCommand implements IShopListener,IShopCommonLogin{
	
	
	/**
	 * Created eagerly when the class loads; with a private constructor, this instance and its
	 * listener field are shared by every caller.
	 */
	private static IShopCategoryCommand instance = new TmonCategoryLevel4Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	/**
	 * Stays null until addEventListner sets it.
	 */
	IShopListener listener = null;
	private TmonCategoryLevel4Command() {
		
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// Set before delegating so they already apply when super.Login runs.
		super.setFileDown(false);				//파일다운로드 사용하지않음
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
			IShopCommonLogin is = new IShopCommonLogin() {
			};
			// Reads credentials and auth key from the first row only; an empty list throws here
			// and the outer catch rethrows it.
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey());
			try {
				
				// The same endpoint and empty catNm as the level-3 lookup; the path codes below do
				// all the narrowing.
				URL url = new URL("https://spc-om.tmon.co.kr/api/categories/nc/SELECTOR?catNm=");
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("Host", "spc-om.tmon.co.kr");
				conn.setRequestProperty("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
				conn.setRequestProperty("Cookie", ConvertDictionaryToParameter(cookies));
				conn.setRequestMethod("GET");
				
				
				conn.setDoOutput(true);
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				StringBuffer buffer = new StringBuffer();
				String body;
				// Lines are joined without separators because readLine drops the breaks, which
				// JSON treats as plain whitespace.
				while( (body = bufferedReader.readLine()) != null ) {
					buffer.append(body);
				}
				bufferedReader.close();
	
				
				Gson gson = new Gson();
				JsonReader reader = new JsonReader(new StringReader(buffer.toString()));
				reader.setLenient(true);
				JsonObject object = gson.fromJson(reader, JsonObject.class);
				// Any httpCode other than "200" returns an empty list without an error.
				if(object.get("httpCode").getAsString().equals("200")) {
					JsonObject data = object.get("data").getAsJsonObject();
					JsonArray items = (JsonArray)data.get("items");
					for(int i = 0; i < items.size(); i++) {
						// Large categories are matched by catNo against Catlrgcd, middle ones
						// against Catmidcd, and small ones against Catsmacd. Every match at each
						// level is followed.
						if(items.get(i).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatlrgcd())) {
							JsonObject large = items.get(i).getAsJsonObject();
							JsonArray middles = large.get("children").getAsJsonArray();
							for(int j = 0; j < middles.size(); j++) {
								if(middles.get(j).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatmidcd())) {
									JsonObject middle = middles.get(j).getAsJsonObject();
									JsonArray smalls = middle.get("children").getAsJsonArray();
									for(int k = 0; k < smalls.size(); k++) {
										// Only this third match opens the detail level; for
										// example, if no small category's catNo equals Catsmacd,
										// the list stays empty.
										if(smalls.get(k).getAsJsonObject().get("catNo").getAsString().equals(param.get(0).getCatsmacd())) {

											JsonObject small = smalls.get(k).getAsJsonObject();
											
											// A small category with an empty children array yields
											// nothing. If the children key is missing, get returns
											// null and the next call throws into the catch below.
											if(small.get("children").getAsJsonArray().size() != 0) {
												JsonArray details = small.get("children").getAsJsonArray();
												// Each detail child fills only the shop code,
												// Catdtlcd and Catdtlnm; the upper-level codes are
												// not copied onto the DTO.
												for(int h = 0; h < details.size(); h++) {
													JsonObject detail = details.get(h).getAsJsonObject();
													
													ShopCategoryDto dto = new ShopCategoryDto();
													dto.setShopcd(param.get(0).getShopcd());
													dto.setCatdtlcd(detail.get("catNo").getAsString());
													dto.setCatdtlnm(detail.get("catNm").getAsString());
													
													dtolist.add(dto);
												}
											}
										}
									}
								}
							}
						}
					}
				}
				
			}catch (Exception e) {
				// Network and parse errors are printed and swallowed, returning whatever DTOs were
				// built before the failure.
				e.printStackTrace();
			}
		}catch (Exception e) {
			throw e;
		}
		return dtolist;
	}
		
	/**
	 * Joins key=value pairs with ';' in the map's iteration order. For example, {a=1, b=2} gives
	 * "a=1;b=2", and an empty map gives "". Nothing is encoded.
	 */
	public static String ConvertDictionaryToParameter(Map<String, String> parameters) {
	    List<String> list = new ArrayList<>();

	    for (String key : parameters.keySet()) {
	        String value = parameters.get(key);
	        list.add(key + "=" + value);
	    }

	    return list.stream().collect(Collectors.joining(";"));
	}




	/**
	 * IShopListener override 
	 */
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException unless addEventListner was called first.
		this.listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	

}
