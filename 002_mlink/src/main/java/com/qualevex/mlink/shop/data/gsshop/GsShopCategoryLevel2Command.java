/*
 * Fetches the second-level product classes under a given top-level class. Completed hands the list
 * to getMidiumCategory, which takes the class code from the first element. It posts that code as
 * class1, along with blank form fields, using the inherited login cookies. Each JSON output entry
 * becomes a DTO with class2 as its code and class2Desc as its name. Unlike the level 1 command it
 * calls no Login, so it sends whatever cookies getLoginCookie returns at that moment.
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

public class GsShopCategoryLevel2Command extends IShopCategoryGsShopCommand implements IShopListener {

	private static IShopCategoryCommand instance = new GsShopCategoryLevel2Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	private GsShopCategoryLevel2Command() {
		
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		try {
			return getMidiumCategory(param);
		}catch (Exception e) {
			throw e;
		}
		
	}
	
	private List<ShopCategoryDto> getMidiumCategory(List<ShopCategoryDto> param) throws Exception {
		
		List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
		
		// Read outside the try, so an empty list throws IndexOutOfBoundsException unwrapped, while
		// later failures get the fixed message.
		String cateLrgCd = param.get(0).getCatlrgcd();
		
		try {
			
			Connection conn = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/listRegClass2")
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")	
				.cookies(getLoginCookie())
				.header("Accept", "application/json, text/javascript, */*; q=0.01")
				.method(Connection.Method.POST).ignoreContentType(true);
			
			// Only class1 carries a value; the remaining fields are sent empty but are still
			// present in the form.
			conn.data("class1", cateLrgCd);
			conn.data("class1Desc", "");
			conn.data("class2", "");
			conn.data("class2Desc", "");
			conn.data("class3", "");
			conn.data("class3Desc", "");
			conn.data("class4", "");
			conn.data("class4Desc", "");
			conn.data("rtnFlag", "");
			conn.data("adultChkYn", "");
			conn.data("prdDescChkYn","");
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
			
			if(rs.statusCode()==200) {
				// A new parser is created on each call, since this class holds no parser field.
				JsonParser jsonParser = new JsonParser();
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();
				for(JsonElement ele : output) {
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop0007");
					// Only the mid-level fields are set here; the large-category code and name
					// stay unset on the result DTOs.
					shopCateDto.setCatmidcd(ele.getAsJsonObject().get("class2").getAsString());
					shopCateDto.setCatmidnm(ele.getAsJsonObject().get("class2Desc").getAsString());
					shopCategoryDto.add(shopCateDto);
				}
				
				return shopCategoryDto;
			}
			
			// A status other than 200 gives an empty list rather than an error.
			return shopCategoryDto;
			
		}catch (Exception e) {
			// Every exception inside the try, including JSON parse errors and a missing class2
			// field, becomes this fixed message without a cause.
			throw new Exception("지에스샵 카테고리 중분류를 가져오는 중에 에러가 발생했습니다.");
		}
		
	}

	@Override
	public void onEvent(String val) {
		
	}

	@Override
	public void addEventListner(IShopListener listener) {
		
	}
	
}
