/*
 * Lists the child categories of param's first catmidcd, storing each child's code and name in
 * catsmacd and catsmanm. There are two paths. Completed gets login cookies from the inherited
 * loginCookie, sends one GET for that code's children, and maps each productCategory JSON entry to
 * a DTO. getHTMLParseManager instead works on the page already open in the shared Chrome driver:
 * it picks the code in #cat-selector-1, waits, and reads the #cat-selector-2 options through a
 * script. One instance is shared through getInstance, and addEventListner must run before onEvent,
 * because listener starts null.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

class MelchiCategoryLevel3Command extends IShopCategoryMelchiCommand implements IShopListener, IShopCommonLogin {
	/**
	 * Built once when the class loads. The private constructor makes getInstance the only way in,
	 * so every caller shares one listener field.
	 */
	private static IShopCategoryCommand instance = new MelchiCategoryLevel3Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener = null;

	private MelchiCategoryLevel3Command() {
	}

	@Override

	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		// Both flags are set before the superclass login runs, so they are already in place during
		// that call.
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
		List<ShopCategoryDto> dtolist = new ArrayList<>();

		try {

			Map<String, String> loginCookie = null;
			// Only param.get(0) is read, for the credentials, the shop code and the parent code,
			// so an empty list throws IndexOutOfBoundsException here.
			loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), true, "", "", "");

			Thread.sleep(1000);

	 		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/categories/subCategoryLoad.json?refCateCd=" +  param.get(0).getCatmidcd())
					.cookies(loginCookie)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.followRedirects(true).ignoreContentType(true).method(Connection.Method.GET).execute();

			String body = response.body();

			JsonParser jsonParser = new JsonParser();

			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);

			// If productCategory is absent, the cast yields null and the size() call in the loop
			// throws. Any such failure reaches the caller unchanged.
			JsonArray catelist3 = (JsonArray) jsonObject.get("productCategory");
	
			for (int i = 0; i < catelist3.size(); i++) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				JsonObject catedata = catelist3.get(i).getAsJsonObject();
				// JsonElement.toString keeps JSON quoting, so the quotes are stripped from the code
				// as from the name below: a string code "12" is stored as 12, like a number.
				shopCateDto.setCatsmacd(catedata.get("cateCd").toString().replace("\"", ""));
				shopCateDto.setCatsmanm(catedata.get("categoryName").toString().replace("\"", ""));

				dtolist.add(shopCateDto);
			}

			return dtolist;
		}catch (Exception e) {
			throw e;
		}
		 
	}
	
 	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		// Nothing here navigates, so the category form must already be open in the shared driver
		// before this call.
		driver = ChromeExtention.getInstace().getDriver();
		
	    //#cat-selector-1
		String categ = param.get(0).getCatmidcd();  //중카테고리 
	    WebElement select = driver.findElement(By.id("cat-selector-1"));
		
	    Select dropDown = new Select(select);
		List<WebElement> Options = dropDown.getOptions();

		// Clicks the first option whose value equals catmidcd. If none matches, nothing is clicked
		// and #cat-selector-2 is read as it stands.
		for (WebElement option : Options) {
 			if (option.getAttribute("value").equals(categ)) {
	 				option.click();
					break;
			}
		}
		
		// Gives the page a second to refill #cat-selector-2 after the click, because the script
		// below reads it immediately.
		Thread.sleep(1000);
		
		
		try {

			String script = "let items = document.querySelectorAll('#cat-selector-2 > option');"    + 
							"     let ret_items =[]; \r\n" + 
							"\t\t\t \r\n" + 
							"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
							"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].innerText });\r\n" + 
							"\t\t\t }\r\n" + 
							"\t\t\t return JSON.stringify(ret_items);";
			 
			String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());

			ObjectMapper mapper = new ObjectMapper();
			// The script returns a JSON array of {code, name} objects, one per option, and Jackson
			// maps each one onto a CodeItem.
			CodeItem [] dtoArray = mapper.readValue(ret, CodeItem[].class);
			
			
			// Example: options placeholder, 101, 102 yield two DTOs, for 101 and 102.
			Boolean     first = true;

			List<ShopCategoryDto> dtolist = new ArrayList<>();
			for (CodeItem dto : dtoArray) {
				
			    // 첫 번째 옵션은 건너뜀
			    if(first) { 
			    	first = false;
			    }else {
			 	ShopCategoryDto dto2 = new ShopCategoryDto();
			 	dto2.setCatsmacd(dto.getCode());
			 	dto2.setCatsmanm(dto.getName());
			 	dtolist.add(dto2);
			    }
			}
			
			return dtolist;

		} catch (Exception e) {
			// Script and mapping errors become this fixed message, with no cause attached. A
			// failure in findElement, which is above the try, is thrown as it is.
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
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualevex.mlink.shop.common.IShopCategoryCommand#excute(java.util.List)
	 */
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
	
}
