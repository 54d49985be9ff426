/*
 * Fetches the fourth-level, detail categories under one small category and returns them as
 * ShopCategoryDto rows. Completed hands the input to getHTMLParseManager. That method reads the
 * shop user id and small-category code from the first DTO, sends a depth-4 GET with cookies from
 * getLoginCookie, and maps every JSON entry to a DTO with the detail code and name. No login is
 * done here, so an earlier login must have filled the cookie source. The single shared instance
 * also holds the event listener.
 */
package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class Cafe24CategoryLevel4Command extends IShopCategoryCafe24Command implements IShopListener {

    /**
     * Only instance, created at class load; getInstance always returns it, so the listener field
     * is shared.
     */
    private static IShopCategoryCommand instance = new Cafe24CategoryLevel4Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }
    /**
     * Stays null until addEventListner sets it.
     */
    IShopListener listener = null;

    private Cafe24CategoryLevel4Command() {
    }

    /**
     * Makes no request and returns null; results come from Completed.
     */
    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {                        
            // Returns the fetched list in place of the input, and rethrows any failure unchanged.
            param = this.getHTMLParseManager(param);
            return param;
        } catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * 상세분류코드 HTML로 가져오기
     */
    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
        // Created ahead of the try so the short-body check can return it empty.
        List<ShopCategoryDto> dtolist = new ArrayList<>();
        try {
            //Get Cate URL Goto.            
            String shopid = param.get(0).getShop_userid();
            // Read from the first DTO only; it goes into parent_cate_no and is reused as the inner
            // JSON key.
            String smcd = param.get(0).getCatsmacd();            
            String URL="http://"+shopid+".cafe24.com/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=4&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D="+smcd;
            
            // The cookies come from getLoginCookie with no Login call first. Because
            // ignoreHttpErrors is off, a non-success status throws and falls to the generic
            // exception.
            Map<String, String> cookies = Cafe24CategoryLevel4Command.getLoginCookie();
            Connection.Response response = Jsoup.connect(URL)
              .cookies(cookies)
              .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
              .referrer("http://"+shopid+".cafe24.com/disp/admin/shop1/product/productregister")
              .ignoreContentType(true)                     
              .method(Connection.Method.GET)
              .execute();
            
                        
            //접속후 상세분류 카테고리를 json형태로 가져온다.
            String body = response.body();
            // A reply under 3 characters, for example empty, [] or {}, yields an empty list rather
            // than a parse error.
            if(3>body.length()){
                return dtolist;
            }
             
            Map<Object, Map<Object, List<CafeCate>>> map = new HashMap<Object, Map<Object, List<CafeCate>>>();
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            map = mapper.readValue(body, new TypeReference<Map<Object, Map<Object, List<CafeCate>>>>() {});
            // The outer key is the depth "4" and the inner key is the small code. For smcd "77"
            // that is map.get("4").get("77"). A missing key gives null, and iterating it throws
            // NullPointerException.
            List<CafeCate> rootCategorys = map.get("4").get(smcd);
            
            for (CafeCate level_1_dto : rootCategorys) {
                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                
                shopCateDto.setShopcd("shop0110");
                // The detail code is iCategoryNo converted to text, and the detail name is the
                // title.
                shopCateDto.setCatdtlcd(String.valueOf(level_1_dto.getiCategoryNo()));
                shopCateDto.setCatdtlnm(level_1_dto.getsCategoryTitle());
                dtolist.add(shopCateDto);

            }
            return dtolist;

        } catch (Exception e) {
            // Any exception here, an empty param included, becomes this single message with the
            // cause dropped.
            throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
        }
    }

    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        // Passes the value to the registered listener, and throws NullPointerException if
        // addEventListner was never called.
        listener.onEvent(val);
    }

}
