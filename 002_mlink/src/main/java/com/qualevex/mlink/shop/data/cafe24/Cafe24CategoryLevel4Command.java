/*
 * Fetches the fourth-level children of one small category. The first DTO supplies the shop id and
 * small code, a depth 4 request uses that code as the parent, and each entry becomes a DTO with a
 * detail-category code and name. Credentials come only from the cookies stored by the level 1
 * command's earlier Login.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class Cafe24CategoryLevel4Command extends IShopCategoryCafe24Command implements IShopListener{
	/**
	 * Eager singleton whose listener is shared across callers.
	 */
	private static IShopCategoryCommand instance=new Cafe24CategoryLevel4Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	IShopListener listener=null;
	private Cafe24CategoryLevel4Command() {
		
	}
	/**
	 * Reads only element 0, so an empty list throws IndexOutOfBoundsException.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			  param = getHTMLParseManager(param);
			return param;
		} catch (Exception e) {
			throw e;
		}
	}
		public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception{
			List<ShopCategoryDto> dtolist=new ArrayList<>();
			try {
				String shopid = param.get(0).getShop_userid();
				String smcd = param.get(0).getCatsmacd();
				// For example, small code 57 produces depth=4 and parent_cate_no=57.
				String URL= "http://"+shopid+".cafe24.com/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=4&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D="+smcd;
				Map<String, String> cookies = IShopCategoryCafe24Command.getLoginCookie();
				// With HTTP errors not ignored, a non-2xx response throws from execute and
				// surfaces as the generic error below.
				Connection.Response response = Jsoup.connect(URL)
						.cookies(cookies)
						.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
						.referrer("http://"+shopid+".cafe24.com/disp/admin/shop1/product/productregister")
						.ignoreContentType(true)
						.method(Connection.Method.GET)
						.execute();
				String body = response.body();
				// too short to hold any subcategory
				if (3 > body.length()) {
					return dtolist;
				}
				Map<Object, Map<Object, List<CafeCate>>> map= new HashMap<>();
				ObjectMapper mapper = new ObjectMapper();  
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				map= mapper.readValue(body, new TypeReference<Map<Object,Map<Object,List<CafeCate>>>>() {
				});
				// For small code 57 this is get("4").get("57"); if either key is absent, the loop
				// throws NullPointerException.
				List<CafeCate> rootCategorys = map.get("4").get(smcd);
				for (CafeCate level_1_dto : rootCategorys) {
					ShopCategoryDto shopCateDto =new ShopCategoryDto();
					shopCateDto.setShopcd("shop0110");
					// Fills only the detail fields; the codes of the higher levels are not copied.
					shopCateDto.setCatdtlcd(String.valueOf(level_1_dto.getiCategoryNo()));
					shopCateDto.setCatdtlnm(level_1_dto.getsCategoryTitle());
					dtolist.add(shopCateDto);
				}
				return dtolist;
			} catch (Exception e) {
				// Any failure is rethrown as this generic exception without its cause.
				throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
			}
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener=listener;
	}

	/**
	 * Throws NullPointerException unless a listener was added first.
	 */
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}

	/**
	 * Returns null; Completed does the fetch.
	 */
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
	

}
