/*
 * Fetches the child categories under one parent category code from the marketplace API and turns
 * each into a ShopCategoryDto. Completed takes the login id and password from the first element of
 * its input and hands the list to getDetailCategory. getDetailCategory logs in for cookies, sends
 * a GET to the children endpoint with the first element's catsmacd as the id, and builds one dto
 * per returned item. The single instance is created when the class loads; addEventListner stores a
 * listener that onEvent forwards to.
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

// 토스쇼핑 카테고리 세분류 불러오는 커맨드
public class TossShoppingCategoryLevel4Command extends IShopCategoryTossShoppingCommand implements IShopListener{

    /**
     * Built eagerly, and the constructor is private, so every getInstance call returns this object
     * and all callers share the listener field below.
     */
    private static IShopCategoryCommand instance = new TossShoppingCategoryLevel4Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    IShopListener listener = null;

    private TossShoppingCategoryLevel4Command() {
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            // An empty input list makes get(0) throw, and the exception is rethrown unchanged; on
            // success the caller gets a new list in place of its own.
            param = getDetailCategory(param.get(0).getShop_userid(), param.get(0).getShopPw(), param);

        } catch (Exception e) {
            throw e;
        }
        return param;
    }

    // 토스쇼핑 카테고리 세분류 불러오는 메소드
    public List<ShopCategoryDto> getDetailCategory(String id, String pw, List<ShopCategoryDto> param) throws Exception {
        Map<String, String> cookies = new HashMap<>();
        List<ShopCategoryDto> shopCategoryDto = new ArrayList<>();
        // Only the first element's catsmacd is queried, so later elements add nothing to the
        // result.
        String cateMaCd = param.get(0).getCatsmacd();
        IShopCommonLogin login = new IShopCommonLogin() {
        }; // 로그인 추상클래스

        try{
            cookies = login.getTossCookies(id, pw); //쿠키 정보 획득

            // 하위 카테고리 조회
            Connection.Response response = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories/children?id=" + cateMaCd)
                    .cookies(cookies)
                    .header("Connection", "keep-alive")
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            JsonParser jsonParser = new JsonParser();
            // Because of ignoreHttpErrors an error status still yields a body to parse here; a
            // body that is not a JSON object fails the parse or cast and lands in the catch.
            JsonObject jsonObject = (JsonObject) jsonParser.parse(response.body());

            // A missing resultType makes get return null and getAsString throw.
            String resultType = jsonObject.get("resultType").getAsString();

            // Any value other than SUCCESS returns an empty list rather than an exception.
            if(!resultType.equals("SUCCESS")) return shopCategoryDto;

            JsonObject successObject = jsonObject.getAsJsonObject("success");
            JsonArray jsonArray = successObject.getAsJsonArray("items");

            // A missing or empty items array also yields an empty list, while a missing success
            // object makes the line above throw.
            if(jsonArray == null || jsonArray.size() == 0) return shopCategoryDto;

            //카테고리 목록 생성
            for(int i = 0; i < jsonArray.size(); i++){

                JsonObject data = (JsonObject) jsonArray.get(i);

                //dto에 담아 리스트에 넣음
                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                // Each entry gets the same fixed shop code plus the detail code and name only, and
                // the parent code is not copied onto it.
                shopCateDto.setShopcd("shop9982");
                shopCateDto.setCatdtlcd(data.get("id").getAsString()); //세분류 카테고리 코드
                shopCateDto.setCatdtlnm(data.get("name").getAsString()); //세분류 카테고리 이름
                shopCategoryDto.add(shopCateDto);
            }


        }catch (Exception e){
            // Every failure from login to parsing ends with this one fixed message, and the caught
            // exception is not attached as its cause.
            throw new Exception("토스쇼핑 카테고리 세분류를 가져오는 중에 에러가 발생했습니다.");
        }

        return shopCategoryDto;
    }

    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        listener.onEvent(val);
    }
}
