/*
 * Loads the top level of the ESM Plus category tree. Completed logs in with the credentials on the
 * first DTO to get cookies and picks a site id from the shop code. It then passes both to
 * getHTMLParseManager, which posts an empty code to GetChildSiteCategories and turns each entry of
 * the JSON "Result" array into a DTO. Login and Search set two flags and then defer to the base
 * class. One shared instance comes from getInstance, so its listener field is shared by every
 * caller.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class AuctionCategoryLevel1Command extends IShopCategoryAuctionCommand implements IShopListener{

	/**
	 * Created once, and the private constructor below means getInstance is the only way to obtain
	 * it.
	 */
	private static IShopCategoryCommand instance = new AuctionCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance() 
	{
		return instance;
	}
	
	IShopListener listener = null;
	private AuctionCategoryLevel1Command() {	
	}
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception
	{
		// Both flags are set before delegating, so they are already in place when the base login
		// runs.
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
	}
	
	@Override
	public int Search(String URL, String loginID , String loginPw) throws Exception
	{	
		return super.Search(URL, loginID, loginPw);
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception 
	{
		// Returns null; the category list comes from Completed instead.
		return null;
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		try {
			
			IShopCommonLogin commonLogin = new IShopCommonLogin() {};
			// Only element 0 of param is read, and an empty list throws IndexOutOfBoundsException.
			Map<String, String> cookies = commonLogin.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd() , true, param.get(0).getAuthkey());
			
			
			String siteId = "2";
			
			// The shop codes shop0067 and shop00671 choose site "1"; every other code uses "2".
			if(param.get(0).getShopcd().equals("shop0067") || param.get(0).getShopcd().equals("shop00671")) siteId = "1";
			
			return getHTMLParseManager(siteId , cookies);
			
		}catch(Exception e)
		{
			throw e;
		}
	}
	
	public List<ShopCategoryDto> getHTMLParseManager(String siteId, Map<String, String> cookies) throws Exception
	{
		// The code parameter is empty, which is how this level asks for the first tier.
		// ignoreContentType lets Jsoup accept the JSON body.
		Connection.Response response = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories")
				.data("siteId", siteId)
				.data("code", "")
				.cookies(cookies)
				.userAgent(
						"User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").followRedirects(true).ignoreContentType(true)
				.method(Connection.Method.POST).execute();

		
		String body = response.body();
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		
		JsonParser jsonparser = new JsonParser();
		// The cast expects a top-level JSON object; any other body throws here.
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		// If "Result" is absent, get returns null and the size() call in the loop throws.
		JsonArray jsonArray = (JsonArray) jsonobject.get("Result");
		
		for(int i = 0; i < jsonArray.size(); i++)
		{
			JsonObject data = (JsonObject) jsonArray.get(i);
			
			ShopCategoryDto dto = new ShopCategoryDto();
			// Only the large-category code and name are filled in; the DTO's other fields keep
			// their defaults.
			dto.setCatlrgcd(data.get("CategoryCode").getAsString());
			dto.setCatlrgnm(data.get("Name").getAsString());
			

	    	dtolist.add(dto);
		}
		
		return dtolist;
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Requires addEventListner to have been called first; otherwise listener is null.
		listener.onEvent(val);		
	}

}
