/*
 * Fetches the third-level categories under one second-level category code and returns them as
 * ShopCategoryDto items with catsmacd and catsmanm set. Completed logs in through the inherited
 * loginCookie, waits one second, then sends a cookie-bearing GET to a JSON endpoint keyed by
 * catmidcd and maps each productCategory element. getHTMLParseManager gets the list from the
 * browser instead: it selects the parent in cat-selector-1 on the shared Chrome driver and reads
 * the options of cat-selector-2. A single instance is built eagerly. Login and Search go to the
 * parent, and events go to the registered listener.
 */
package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.CodeItem;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

class MelchiCategoryLevel3Command extends IShopCategoryMelchiCommand implements IShopListener,  IShopCommonLogin {

	/**
	 * Built once in the static block; the private constructor means every caller of getInstance
	 * shares this object, including its listener.
	 */
	private static IShopCategoryCommand instance;
    static {
    	instance = new MelchiCategoryLevel3Command();
    }
    public static IShopCategoryCommand getInstance() {
        return instance;
    }

	/**
	 * Must be set through addEventListner before onEvent is called, since onEvent calls it
	 * directly.
	 */
	IShopListener listener = null;
	
	private MelchiCategoryLevel3Command() {
		
	}
	
	@Override
	public void Login(String loginID, String loginPw,String shopcd,String authkey) throws Exception {
		// Both flags are set on the inherited settings before super.Login, so the login runs
		// headless and without file download.
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID,loginPw,shopcd,authkey);
		
	}
	
	@Override
	public int Search(String URL, String loginID,String loginPw) throws Exception {
		return super.Search(URL, loginID,loginPw);
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
List<ShopCategoryDto> dtolist = new ArrayList<>();
		
		try {
			
			// 로그인 -> 쿠키
			Map<String, String> loginCookie = null;
			// Reads the account and catmidcd from param.get(0) only; an empty list throws
			// IndexOutOfBoundsException.
			loginCookie = this.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), true, "","","");
			Thread.sleep(1000);		     
			
			final Connection.Response response = 
			        Jsoup.connect("https://scm.smelchi.com/product/categories/subCategoryLoad.json?refCateCd="+param.get(0).getCatmidcd())
					.cookies( loginCookie )
			        .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
			        .referrer("https://spc-om.tmon.co.kr/")
			        .followRedirects(true)
			        .ignoreContentType(true) //결과가 Json이기때문에 체크를 풀어줌
			        .method(Connection.Method.GET)
			        .execute();

			final String body = response.body();
		
			final JsonParser jsonParser = new JsonParser();
			final JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			
			final JsonArray catelist3 = (JsonArray) jsonObject.get("productCategory");
			
			for(int i = 0 ; i <  catelist3.size() ;  i++) {
				
				final ShopCategoryDto shopCateDto = new ShopCategoryDto();
				final  JsonObject catedata =  (JsonObject) catelist3.get(i).getAsJsonObject();
			
				// Both values go through toString, which keeps the JSON quotes, and replace then
				// removes every double quote; for example, the JSON value "12" becomes 12.
				shopCateDto.setCatsmacd(catedata.get("cateCd").toString().replace("\"", ""));
				shopCateDto.setCatsmanm(catedata.get("categoryName").toString().replace("\"", ""));
			
				dtolist.add(shopCateDto);
				
			}
		} catch (Exception e) {
			// The original exception is rethrown as is, so login, network and parse failures reach
			// the caller unchanged.
			throw e;
		}
		return dtolist;
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception{
		
		driver = ChromeExtention.getInstace().getDriver();
		
		String categ = param.get(0).getCatmidcd();
		
		//WebElement 요소를 변수에 할당
		WebElement select = driver.findElement(By.id("cat-selector-1"));

		//할당한 select 요소를 selectelement에 할당
		Select dropDown = new Select(select);

		//option 태그 요소 리스트 만들기
		List<WebElement> Options = dropDown.getOptions();


		// Clicks the first option of cat-selector-1 whose value equals catmidcd; with no match
		// nothing is clicked and cat-selector-2 is read unchanged.
		for(WebElement option : Options) {
			if(option.getAttribute("value").equals(categ)) {
				option.click();
				break;
			}
		}


		// One-second fixed delay before the script reads cat-selector-2; no explicit wait is made
		// for the list to refresh.
		Thread.sleep(1000);

		try {
			String script = "let items = document.querySelectorAll('#cat-selector-2 > option');     " + 
					"let ret_items =[]; \r\n" + 
					"\t\t\t \r\n" + 
					"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
					"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].innerText });\r\n" + 
					"\t\t\t }\r\n" + 
					"\t\t\t return JSON.stringify(ret_items);";
			String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());
			ObjectMapper mapper = new ObjectMapper();
			CodeItem[] dtoArray = mapper.readValue(ret, CodeItem[].class);
			Boolean first = true;
			List<ShopCategoryDto> dtolist = new ArrayList<>();
			// The first option is dropped; options X, Y, Z become two entries, Y and Z, with their
			// code and name as catsmacd and catsmanm.
			for(CodeItem dto : dtoArray) {
				if(first == true) {
					first = false;
				}
				else{
					ShopCategoryDto dto2 = new ShopCategoryDto();
					dto2.setCatsmacd(dto.getCode());
					dto2.setCatsmanm(dto.getName());
					dtolist.add(dto2);
				}
			}
			return dtolist;	
		}
		catch (Exception e) {
			// Replaces any script or mapping failure with a new Exception carrying this fixed
			// message.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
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
