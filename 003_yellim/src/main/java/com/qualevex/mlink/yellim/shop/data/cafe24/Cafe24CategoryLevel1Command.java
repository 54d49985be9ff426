/*
 * Fetches the top-level product categories of a shop through its web admin and turns them into
 * ShopCategoryDto rows. Completed logs in with the first DTO's credentials and then calls
 * getHTMLParseManager. That method sends an authenticated GET to the admin's category AJAX
 * endpoint, reads the JSON reply with Jackson, and maps each entry to a DTO carrying the
 * large-category code and name. The class is a singleton, so the listener set through
 * addEventListner is shared by every caller of getInstance.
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

class Cafe24CategoryLevel1Command extends IShopCategoryCafe24Command implements IShopListener {

    /**
     * Created eagerly once; with the private constructor, every getInstance call returns this same
     * object, and with it the same listener field.
     */
    private static IShopCategoryCommand instance = new Cafe24CategoryLevel1Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }
    /**
     * Written by addEventListner and read by onEvent; it stays null until a listener is added.
     */
    IShopListener listener = null;

    private Cafe24CategoryLevel1Command() {
    }

    /**
     * Sends no request and returns null; the category list comes only from Completed.
     */
    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {

        return null;
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        // Only param.get(0) is read, for user id, password and shop code. An empty list throws
        // IndexOutOfBoundsException, which the catch rethrows unchanged, as it does any Login
        // failure.
        try {
            //로그인처리하자.
            this.Login(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(),"");
            
            //1.대분류가져오자
            return this.getHTMLParseManager(param.get(0).getShopcd(),param.get(0).getShop_userid());
            
        } catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * 대분류코드 HTML로 가져오기
     */
    public List<ShopCategoryDto> getHTMLParseManager(String shopcd,String shopid) throws Exception {
        try {
            // The cookies come from the inherited static getLoginCookie, called after Login has
            // already run in Completed. The query asks for aSelectedCateInfoList[0][depth]=1 under
            // parent_cate_no=1. ignoreHttpErrors lets an error status still return a body, which
            // then fails to parse and ends in the catch below.
            Map<String, String> cookies = Cafe24CategoryLevel1Command.getLoginCookie();
           //Get Cate URL Goto            
            Connection.Response response = Jsoup.connect("http://" + shopid + ".cafe24.com/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=1&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D=1")                    
                       .cookies(cookies)
                       .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                       .referrer("http://" + shopid + ".cafe24.com/disp/admin/shop1/product/productregister")
                       .ignoreContentType(true)
                       .followRedirects(true)
                       .ignoreHttpErrors(true)
                       .method(Connection.Method.GET)
                       .execute();
            //접속후 대분류 카테고리를 json형태로 가져온다.
            String body = response.body();
                 
            Map<Object, Map<Object, List<CafeCate>>> map = new HashMap<Object, Map<Object, List<CafeCate>>>();
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Jackson reads the body as depth key, then parent key, then a list of CafeCate, and
            // skips unknown fields. Depth 1 under parent 1 is therefore map.get("1").get("1"). A
            // missing key yields null, and the loop then throws NullPointerException.
            map = mapper.readValue(body, new TypeReference<Map<Object, Map<Object, List<CafeCate>>>>() {});
            List<CafeCate> rootCategorys = map.get("1").get("1");

            List<ShopCategoryDto> dtolist = new ArrayList<>();
            // Each CafeCate becomes one DTO in list order, carrying only the shop code,
            // iCategoryNo as text (12 becomes "12") and its title.
            for (CafeCate level_1_dto : rootCategorys) {
                ShopCategoryDto shopCateDto = new ShopCategoryDto();

                shopCateDto.setShopcd("shop0110");
                shopCateDto.setCatlrgcd(String.valueOf(level_1_dto.getiCategoryNo()));
                shopCateDto.setCatlrgnm(level_1_dto.getsCategoryTitle());
                dtolist.add(shopCateDto);
            }
            return dtolist;

        } catch (Exception e) {            
            // Any failure in the request, the parsing or the mapping is replaced by this
            // fixed-message Exception, and the original is not kept as the cause.
            throw new Exception("옥션 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
        }
    }

    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        // Forwards to the registered listener; called before addEventListner, it throws
        // NullPointerException.
        listener.onEvent(val);
    }

}
