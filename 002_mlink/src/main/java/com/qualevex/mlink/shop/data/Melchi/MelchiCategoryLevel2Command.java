/*
 * Lists the middle categories under one top-level category, by two routes. Completed gets login
 * cookies, asks the subcategory JSON endpoint with the top-level code as refCateCd, and maps each
 * entry of productCategory. getHTMLParseManager instead drives an already open browser page: it
 * picks the top-level option and reads the second dropdown. The browser route needs the page with
 * cat-selector-0 loaded before it is called. Both routes read only the first element of param.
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

class MelchiCategoryLevel2Command extends IShopCategoryMelchiCommand implements IShopListener, IShopCommonLogin {

	private static IShopCategoryCommand instance;

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	static {
		instance = new MelchiCategoryLevel2Command();
	}

	IShopListener listener = null;

	private MelchiCategoryLevel2Command() {
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd,String authkey) throws Exception {

		super.setFileDown(false);

		super.setHeadlessMode(true);

		super.Login(loginID, loginPw, shopcd,authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

		try {

			Map<String, String> loginCookie = null;
			loginCookie = this.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					param.get(0).getShopcd(), true, "", "", "");
			Thread.sleep(1000);
			Connection.Response response = Jsoup
					.connect("https://scm.smelchi.com/product/categories/subCategoryLoad.json?refCateCd="
							+ param.get(0).getCatlrgcd())
					.cookies(loginCookie)
					.userAgent(
							"User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/").followRedirects(true).ignoreContentType(true)
					.method(Connection.Method.GET).execute();

			String body = response.body();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			// A reply without productCategory gives null here. The size call below then throws
			// NullPointerException, which the catch rethrows unchanged.
			JsonArray catelist2 = (JsonArray) jsonObject.get("productCategory");
			for (int i = 0; i < catelist2.size(); i++) {
				// Unlike the top-level command, these records get no shop code, only the middle
				// code and name.
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				JsonObject catedata = catelist2.get(i).getAsJsonObject();
				// toString keeps JSON quoting, so the quotes are stripped: a number 12 and a string
				// "12" are both stored as 12.
				shopCateDto.setCatmidcd(catedata.get("cateCd").toString().replace("\"", ""));
				shopCateDto.setCatmidnm(catedata.get("categoryName").toString().replace("\"", ""));
				dtolist.add(shopCateDto);
			}

		} catch (Exception e) {
			throw e;
		}

		return dtolist;
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception { 

		driver = ChromeExtention.getInstace().getDriver();

		String categ = param.get(0).getCatlrgcd();
		
		// The lookup and the click happen before the try, so their failures propagate unchanged
		// rather than as the fixed message below.
		WebElement select = driver.findElement(By.id("cat-selector-0"));
 
 		Select dropDown = new Select(select);
		 
		List<WebElement> Options = dropDown.getOptions();
		
		// If no option value equals the top-level code, nothing is clicked and the second dropdown
		// is read as it stands.
		for (WebElement option : Options) {
			
				if (option.getAttribute("value").equals(categ)) {
 					option.click();
					break;
				}
			 
		}
		 
		// A fixed one-second pause, not a wait on any condition, separates the click from reading
		// cat-selector-1.
		Thread.sleep(1000);

		try {

			// The script returns the options of cat-selector-1 as JSON text, an array of objects
			// with code and name, which Jackson then reads into CodeItem entries.
			String script = "let items = document.querySelectorAll('#cat-selector-1 > option');     let ret_items =[]; \r\n"
					+ "\t\t\t \r\n" 
					+ "\t\t\t for(let i=0;i<items.length;i++){\r\n"
					+ "\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].innerText });\r\n"
					+ "\t\t\t }\r\n" 
					+ "\t\t\t return JSON.stringify(ret_items);";

			String ret = ChromeScript.get().returnCallbackScripter(script,
					ChromeExtention.getInstace().getDriver());

			ObjectMapper mapper = new ObjectMapper();
			
			CodeItem[] dtoArray = mapper.readValue(ret, CodeItem[].class);

			// For options [first, 11 Tops, 12 Pants], the list gets two records, 11 and 12. A
			// dropdown with only one option gives an empty list.
			Boolean first = true;

			List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
			// the first option is skipped
			for (CodeItem dto : dtoArray) {
				
				if (first) {
					first = false;
				} else {
					ShopCategoryDto dto2 = new ShopCategoryDto();
					dto2.setCatmidcd(dto.getCode());
					dto2.setCatmidnm(dto.getName());
					dtolist.add(dto2);
				}
			}

			return dtolist;

		} catch (Exception e) {
			// Any failure in reading or parsing the second dropdown ends here with a fixed
			// message, and the original exception is not attached.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}

	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException unless addEventListner ran first.
		listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

}
