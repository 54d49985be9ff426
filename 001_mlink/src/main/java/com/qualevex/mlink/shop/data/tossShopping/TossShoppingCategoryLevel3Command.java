/*
 * Loads the third level of the Toss Shopping category tree under one mid category. Completed
 * passes the first parameter's ID and password together with the whole list to getSmallCategory,
 * which reads the parent code from the first element's catmidcd, gets Toss cookies and calls the
 * category children endpoint with that code as id. Each returned item becomes a ShopCategoryDto
 * holding only the small-category code and name. Like level 2, Completed runs no Login step; the
 * cookies come straight from getTossCookies.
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

public class TossShoppingCategoryLevel3Command extends IShopCategoryTossShoppingCommand implements IShopListener {
    /**
     * Created when the class loads; the private constructor makes getInstance the only way in, so
     * listener is shared by every caller.
     */
    private static IShopCategoryCommand instance = new TossShoppingCategoryLevel3Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    IShopListener listener = null;
    private TossShoppingCategoryLevel3Command() {
        super();
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try{
            // The new list replaces param; the input rows themselves are not changed.
            param = getSmallCategory(param.get(0).getShop_userid(), param.get(0).getShopPw(), param);
            return param;
        }catch (Exception e){
            throw e;
        }
    }

    public List<ShopCategoryDto> getSmallCategory(String id, String pw, List<ShopCategoryDto> param) throws Exception {
        Map<String,String> cookies = new HashMap<>();
        List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
        // Only the first element's mid-category code is read, so the caller must have set catmidcd
        // on it; catmidcd 200 requests the children with id=200, and catlrgcd plays no part here.
        String cateMidCd = param.get(0).getCatmidcd();
        IShopCommonLogin is = new IShopCommonLogin() {
        };
        try {
            cookies = is.getTossCookies(id, pw);

            Connection.Response rs = null;
            // ignoreHttpErrors lets a non-2xx response through, so its body still goes through the
            // JSON check below.
            rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories/children?id=" + cateMidCd)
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
                // A missing or empty items array means the mid category has no children and yields
                // an empty list.
                if (jsonArray != null && jsonArray.size() != 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject data = (JsonObject) jsonArray.get(i);
                        ShopCategoryDto shopCateDto = new ShopCategoryDto();
                        // Rows carry the fixed shop code plus catsmacd and catsmanm only; the
                        // large and mid codes are not copied onto them, so the caller has to keep
                        // them.
                        shopCateDto.setShopcd("shop9982");
                        shopCateDto.setCatsmacd(data.get("id").getAsString());
                        shopCateDto.setCatsmanm(data.get("name").getAsString());
                        shopCategoryDto.add(shopCateDto);
                    }
                } else {
                    return shopCategoryDto;
                }
            } else {
                // Any resultType other than SUCCESS gives an empty list rather than an error.
                return shopCategoryDto;
            }
            return shopCategoryDto;
        } catch (Exception e) {
            // Failures in getting cookies, the request or parsing all become this one message, and
            // the cause is dropped.
            throw new Exception("토스쇼핑 카테고리 소분류를 가져오는 중에 에러가 발생했습니다.");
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
