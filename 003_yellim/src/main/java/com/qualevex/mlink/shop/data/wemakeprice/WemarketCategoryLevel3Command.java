/*
 * Loads the third level of the category tree beneath a given middle-level code and returns it as
 * ShopCategoryDto rows. A single shared instance is exposed through getInstance, with login and
 * search left to the superclass. Completed sends the first parameter's middle-level code with
 * depth=3 using the inherited login cookies and maps each returned entry's code and name into the
 * small-level fields. Event callbacks are forwarded to one registered listener.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class WemarketCategoryLevel3Command extends IShopCategoryWemarketCommand implements IShopListener{

	/**
	 * Eager singleton built once when the class loads; getInstance always returns this object.
	 */
	private static IShopCategoryCommand instance = new WemarketCategoryLevel3Command();	

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener = null;

	private WemarketCategoryLevel3Command() {
	}

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		super.Login(loginID, loginPw,shopcd,authkey);
	}


	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL,loginID,loginPw);
	}

	/**
	 * Returns null; callers get categories only from Completed.
	 */
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try{


			param=getHTMLParseManager(param);			


			return param;
		}
		catch(Exception e){
			throw e;
		}
	}	


	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception{

		try{
			Map<String, String> cookies = null;
			cookies = getLoginCookie();

			// The middle-level code is read only from the first parameter and round-tripped
			// through int, so leading zeros are dropped and a non-numeric value fails.
			String categ = String.valueOf(Integer.parseInt(param.get(0).getCatmidcd()));

			Connection.Response response = 
					Jsoup.connect("https://wpartner.wemakeprice.com/common/category/getCategoryForSelectBox.json?depth=3&parentCateCd="+categ+"&_=").cookies(cookies)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer("https://wpartner.wemakeprice.com/product/prodSet?setType=set")
					.ignoreContentType(true) 
					.method(Connection.Method.GET)
					.execute();

			String body = response.body();

			ObjectMapper mapper = new ObjectMapper();

			// Jackson expects a JSON array here; an object or error page body fails and is
			// reported with the fixed message.
			WeMarketCate[] dtoArray = mapper.readValue(body, WeMarketCate[].class);

			List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

			for(WeMarketCate level_1_dto : dtoArray){

				ShopCategoryDto shopCateDto = new ShopCategoryDto();

				// Each row carries only the shop code and the small-level code and name, not the
				// parent code.
				shopCateDto.setShopcd("shop0287");
				shopCateDto.setCatsmacd(level_1_dto.getCateCd());
				shopCateDto.setCatsmanm(level_1_dto.getCateNm());

				dtolist.add(shopCateDto);
			}
			return dtolist;

		}
		catch(Exception e){
			throw new Exception("위메프 카테고리 소분류 가져오기 중에 에러가 발생 했습니다.");
		}		

	}

	@Override
	public void addEventListner(IShopListener listener){
		this.listener = listener;

	}

	/**
	 * Throws NullPointerException unless a listener has been registered with addEventListner.
	 */
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}

}
