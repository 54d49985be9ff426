/*
 * Fetches the third-level (small) categories under a given large and middle category. It POSTs a
 * form to the GS Shop partner endpoint, using the login cookies from the parent class, and turns
 * each entry of the JSON "output" array into a ShopCategoryDto. Callers go through the shared
 * instance and Completed. They pass the parent codes in the first list element and get back a
 * newly built list.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class GsShopCategoryLevel3Command extends IShopCategoryGsShopCommand implements IShopListener {
	/**
	 * This instance is created eagerly when the class loads, and the private constructor keeps it
	 * the only one.
	 */
	private static IShopCategoryCommand instance = new GsShopCategoryLevel3Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	private GsShopCategoryLevel3Command() {
	
	}

	/**
	 * Delegates to getSmallCategory and rethrows whatever it throws unchanged.
	 */
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> categories) throws Exception {
		try {
			return getSmallCategory(categories);
		} catch (Exception e) {
			throw e;
		}
	}
	
	private List<ShopCategoryDto> getSmallCategory(List<ShopCategoryDto> categories) throws Exception{
		List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
		
		// Only the first element is read. An empty list throws IndexOutOfBoundsException here,
		// before the try, so the caller gets it unwrapped rather than as the fixed-message
		// exception.
		String cateLrgCd = categories.get(0).getCatlrgcd();
		String cateMidCd = categories.get(0).getCatmidcd();
		
		try {
			Connection	conn = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/listRegClass3")
					  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					  .cookies(getLoginCookie())
					  .header("Accept", "application/json, text/javascript, */*; q=0.01")					  
					  .method(Connection.Method.POST)
					  .ignoreContentType(true);			
			
			// The form sends every field of the registration screen, but only class1 and class2
			// carry values; all the others go out empty.
			conn.data("class1", cateLrgCd);
			conn.data("class1Desc", "");
			conn.data("class2", cateMidCd);
			conn.data("class2Desc", "");
			conn.data("class3", "");
			conn.data("class3Desc", "");
			conn.data("class4", "");
			conn.data("class4Desc", "");
			conn.data("rtnFlag", "");
			conn.data("adultChkYn", "");
			conn.data("prdDescChkYn", "");
			conn.data("phoneChkYn", "");
			conn.data("bookChkYn", "");
			conn.data("cvsRetFlg", "");
			conn.data("weightChkYn", "");
			conn.data("smsFlag", "");
			conn.data("chargePlusYn", "");
			conn.data("packShipYn", "");
			conn.data("prdDtlSizeYn", "");
			conn.data("nutrnIngrdYn", "");
			conn.data("travlSchdYn", "");
			conn.data("forgnDlvPsblYn", "");
			conn.data("frmlesPrdTypCd", "");
			conn.data("suppGoodsCode", "");
			conn.data("prdid", "");
			
			Connection.Response rs = conn.execute();

			// A status other than 200 that jsoup does not raise as an error skips parsing, and the
			// method returns the empty list.
			if(rs.statusCode() == 200) {
				JsonParser jsonParser = new JsonParser();
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();

				for(JsonElement ele : output) {
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					
					// Each row gets only the fixed shop code plus the class3 code and name. The
					// large and middle codes are not copied into the results.
					shopCateDto.setShopcd("shop0007");
					shopCateDto.setCatsmacd(ele.getAsJsonObject().get("class3").getAsString());
					shopCateDto.setCatsmanm(ele.getAsJsonObject().get("class3Desc").getAsString());
					
					shopCategoryDto.add(shopCateDto);						
				}				
			}
					  
			return shopCategoryDto;
		}catch(Exception e) {
			// Any failure inside the try, such as a missing "output" or "class3" key or a body
			// that is not a JSON object, is replaced by this fixed-message exception without its
			// cause.
			throw new Exception("지에스샵 카테고리 소분류를 가져오는 중에 에러가 발생했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	@Override
	public void onEvent(String val) {
		
	}
}
