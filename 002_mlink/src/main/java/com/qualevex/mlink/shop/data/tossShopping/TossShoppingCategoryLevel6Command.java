/*
 * Fetches the child categories of one parent category from the shop's public API and turns them
 * into category DTOs. Completed takes the credentials and the parent code catdtlcd2 from the first
 * list element. getDetail3Category then logs in for cookies, issues one GET, and maps each
 * returned item to a DTO holding only shopcd, catdtlcd3 and catdtlnm3. Callers share one instance
 * through getInstance, and events go to the listener stored last.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 토스쇼핑 세분류 [6] 카테고리 목록 가져오는 클래스 입니다.
 */
public class TossShoppingCategoryLevel6Command extends IShopCategoryTossShoppingCommand implements IShopListener {

    private static IShopCategoryCommand instance = new TossShoppingCategoryLevel6Command();
    public static IShopCategoryCommand getInstance(){ return  instance; }
	
	private TossShoppingCategoryLevel6Command()
	{}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		 try{						 
			 // Only element 0 is read: for a list of three DTOs, the first one's credentials and
			 // parent code decide the call, and the other two are dropped when param is replaced
			 // by the new list. An empty list throws here before any request.
			 param = getDetail3Category(param.get(0).getShop_userid(), param.get(0).getShopPw(), param)	;
	
		 }catch (Exception e){
			 throw e;
		 }

		 return param;
	}
	
    /**
     * 세분류 [3] 카테고리 정보를 가져옵니다.
     * @param id 아이디 입니다.
     * @param pw 비밀번호 입니다.
     */
    public List<ShopCategoryDto> getDetail3Category(String id, String pw, List<ShopCategoryDto> param) throws Exception {
    	Map<String, String> cookies = new HashMap<String, String>();
    	List<ShopCategoryDto> shopCategoryDto = new ArrayList<>();
 	    String cateDtlCd2 = param.get(0).getCatdtlcd2();
    	IShopCommonLogin is = new IShopCommonLogin() {};
        try {
            cookies = is.getTossCookies(id, pw);
            
            // HTTP errors are not thrown, so a 4xx or 5xx body still reaches the parser; a
            // non-JSON body fails the cast and ends in the fixed-message exception below.
            Connection.Response rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories/children?id=" + cateDtlCd2 + "&versionFilter=V2")
					.cookies(cookies)
                    .header("Connection", "keep-alive")
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();
		            
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());
            String resultType = jsonObject.get("resultType").getAsString();
			
            // A non-SUCCESS result is not an error: the caller gets an empty list, the same as
            // when items is null or empty.
            if(!resultType.equals("SUCCESS")){          	
            	return shopCategoryDto;
            }
			
			JsonArray jsonArray = jsonObject.getAsJsonObject("success").getAsJsonArray("items"); 
            
		    if(jsonArray != null && jsonArray.size() != 0){
				
		       for(int i = 0; i < jsonArray.size(); i ++) {

 					JsonObject data = (JsonObject) jsonArray.get(i);

					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop9982");
					shopCateDto.setCatdtlcd3(data.get("id").getAsString());
					shopCateDto.setCatdtlnm3(data.get("name").getAsString());
			 		shopCategoryDto.add(shopCateDto);
		       }
			}    
        } catch (Exception e){
            // Login failures, request failures and parse failures all surface as this one message,
            // and the original cause is not attached.
            throw new Exception("토스쇼핑 카테고리 [세분류3] 을 가져오는 중에 에러가 발생했습니다.");
        }

        return shopCategoryDto;        	
    }



    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;

    }
    IShopListener listener = null;

    @Override
    public void onEvent(String val)
    {
        // Needs addEventListner to have been called first; with no listener stored this
        // dereferences null.
        listener.onEvent(val);
    }
}
