/*
 * Loads the top level of the Toss Shopping category tree. Completed runs the inherited Login with
 * the first parameter's account fields, then getLargeCategory gets Toss cookies for the same ID
 * and password, calls the category children endpoint with no parent id, and turns each item into a
 * ShopCategoryDto holding only the large-category code and name. The class is a singleton reached
 * through getInstance, which TossShoppingCategoryContext returns for level "1".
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

public class TossShoppingCategoryLevel1Command extends IShopCategoryTossShoppingCommand implements IShopListener {
    /**
     * Created when the class loads; the private constructor makes getInstance the only way in, so
     * listener is shared by every caller.
     */
    private static IShopCategoryCommand instance = new TossShoppingCategoryLevel1Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    IShopListener listener = null;
    private TossShoppingCategoryLevel1Command() {
        super();
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try{
            // Only the first element of param is read; an empty list throws here.
            Login(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), param.get(0).getAuthkey());
            return getLargeCategory(param.get(0).getShop_userid(), param.get(0).getShopPw());
        }catch (Exception e){
            throw e;
        }
    }

    public List<ShopCategoryDto> getLargeCategory(String id, String pw) throws Exception {
        IShopCommonLogin is = new IShopCommonLogin(){};
        Map<String,String> cookies = new HashMap<>();
        List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
        try {
            cookies = is.getTossCookies(id, pw);

            Connection.Response rs = null;
            // With no id query parameter the endpoint returns the root categories, while levels 2
            // and 3 pass a parent id. ignoreHttpErrors lets a non-2xx response through, so its
            // body still goes to the JSON check below.
            rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories/children")
                    .cookies(cookies)
                    .header("Connection", "keep-alive")
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
            // A body that is not a JSON object, or lacks resultType, throws and is reported by the
            // catch below.
            String resultType = jsonObject.get("resultType").getAsString();

            if (resultType.equals("SUCCESS")) {
                JsonObject successObject = jsonObject.getAsJsonObject("success");
                JsonArray jsonArray = successObject.getAsJsonArray("items");

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject data = (JsonObject) jsonArray.get(i);
                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    // Every row gets the same fixed shop code; only catlrgcd and catlrgnm are
                    // filled.
                    shopCateDto.setShopcd("shop9982");
                    shopCateDto.setCatlrgcd(data.get("id").getAsString());
                    shopCateDto.setCatlrgnm(data.get("name").getAsString());
                    shopCategoryDto.add(shopCateDto);
                }
                return shopCategoryDto;
            }else {
                // Any resultType other than SUCCESS gives an empty list rather than an error.
                return shopCategoryDto;
            }

        } catch (Exception e) {
            // Failures in getting cookies, the request or parsing all become this one message, and
            // the cause is dropped.
            throw new Exception("토스쇼핑 카테고리 대분류를 가져오는 중에 에러가 발생했습니다.");
        }

    }

    @Override
    public void addEventListner(IShopListener listener) {
        // Keeps one listener, replacing any earlier one.
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        // Forwards to the stored listener, so addEventListner must have been called first.
        listener.onEvent(val);
    }
}
