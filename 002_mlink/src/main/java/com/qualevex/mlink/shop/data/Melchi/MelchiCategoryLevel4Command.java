/*
 * Lists the child categories of param's first catsmacd, one step below the level-3 command,
 * storing codes and names in catdtlcd and catdtlnm. Completed asks the JSON sub-category endpoint
 * with that code. getHTMLParseManager picks the code in #cat-selector-2 on the open page and reads
 * every option of #cat-selector-3. It then reads the service-fee text and reports its digits
 * through onEvent. One shared instance comes from getInstance, and a listener must be registered
 * before getHTMLParseManager reaches onEvent.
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

class MelchiCategoryLevel4Command extends IShopCategoryMelchiCommand implements IShopListener, IShopCommonLogin  {
	
	private static IShopCategoryCommand instance = new MelchiCategoryLevel4Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	IShopListener listener = null;

	private MelchiCategoryLevel4Command() {
	}

	@Override
	
	public void Login(String loginID, String loginPw, String shopcd, String authkey ) throws Exception {
		super.setFileDown(
				false);
		super.setHeadlessMode(
				true);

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
			// Only param.get(0) is used, so an empty list throws before any request is sent.
			loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), true, "", "", "");

			Thread.sleep(1000);

	 		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/categories/subCategoryLoad.json?refCateCd=" +  param.get(0).getCatsmacd())
					.cookies(loginCookie)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/")
					.followRedirects(true).ignoreContentType(true).method(Connection.Method.GET).execute();

			String body = response.body();
			
			ObjectMapper mapper = new ObjectMapper();

			JsonParser jsonParser = new JsonParser();

			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);

			// A body without productCategory leaves catelist4 null, and the loop then throws. The
			// exception goes to the caller unchanged.
			JsonArray catelist4 = (JsonArray) jsonObject.get("productCategory");
  
			for (int i = 0; i < catelist4.size(); i++) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				JsonObject catedata = catelist4.get(i).getAsJsonObject();
				// toString keeps JSON quotes on string values, so they are stripped from both
				// the code and the name.
				shopCateDto.setCatdtlcd(catedata.get("cateCd").toString().replace("\"", ""));
				shopCateDto.setCatdtlnm(catedata.get("categoryName").toString().replace("\"", ""));

				dtolist.add(shopCateDto);
			}

			return dtolist;
		}catch (Exception e) {
			throw e;
		}
		 
	}
  
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		driver = ChromeExtention.getInstace().getDriver();
		
	    //#cat-selector-2
		String categ = param.get(0).getCatsmacd();  //소카테고리 
	    // This lookup is outside the try below, so a page without #cat-selector-2 throws an
	    // unwrapped error.
	    WebElement select = driver.findElement(By.id("cat-selector-2"));
		
	    Select dropDown = new Select(select);
		List<WebElement> Options = dropDown.getOptions();

		// If no option matches, nothing is clicked and #cat-selector-3 is read as it stands.
		for (WebElement option : Options) {
 			if (option.getAttribute("value").equals(categ)) {
	 				option.click();
					break;
			}
		}
		
		Thread.sleep(1000);
		
		
		try {

			String script = "let items = document.querySelectorAll('#cat-selector-3 > option');"    + 
							"     let ret_items =[]; \r\n" + 
							"\t\t\t \r\n" + 
							"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
							"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].innerText });\r\n" + 
							"\t\t\t }\r\n" + 
							"\t\t\t return JSON.stringify(ret_items);";
			 
			String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());

			ObjectMapper mapper = new ObjectMapper();
			CodeItem [] dtoArray = mapper.readValue(ret, CodeItem[].class);
			

			List<ShopCategoryDto> dtolist = new ArrayList<>();
			// Unlike the level-3 read, no option is skipped here: each one, including a leading
			// placeholder, becomes a DTO.
			for (CodeItem dto : dtoArray) {
				
	 			 	ShopCategoryDto dto2 = new ShopCategoryDto();
				 	dto2.setCatdtlcd(dto.getCode());
				 	dto2.setCatdtlnm(dto.getName());
				 	dtolist.add(dto2);
 			}

			    // 커미션 조회 
				String comm = ChromeScript.get().returnCallbackScripter("return  $(\"#service-fee-result\").text();", ChromeExtention.getInstace().getDriver());

 			    // The text "null" is treated like an empty result, and either one sends "" to the
 			    // listener. Otherwise every non-digit is removed, so "fee 12.5%" is sent as "125".
 			    if( !comm.equals("null") &&   !comm.isEmpty()) {
 			    	comm = comm.replaceAll("[^0-9]", "");
 			    	// The listener is called inside the try, so a NullPointerException from a
 			    	// missing listener also becomes the fixed message below.
 			    	onEvent(comm);
 			    	
 			    }else {
 			    	onEvent("");
 			    }
			
			return dtolist;

		} catch (Exception e) {
			// Every failure in the script reads, the mapping or the listener call becomes this one
			// message, and the original cause is not kept.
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
