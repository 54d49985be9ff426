/*
 * Fetches the top level of the LotteOn standard category tree in one authenticated GET. Each
 * returned entry becomes a ShopCategoryDto carrying the shop code and the large-category code and
 * name. Completed is the working entry point: it hands the caller's list to getHTMLParseManager,
 * which takes the API key from the first element and returns a new list. One instance is built at
 * class load and shared through getInstance.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class LotteOnCategoryLevel1Command extends IShopCategoryLotteOnCommand implements IShopListener {

    /**
     * Built once when the class loads. The private constructor prevents any other instance, so the
     * listener field is shared by all callers.
     */
    private static IShopCategoryCommand instance = new LotteOnCategoryLevel1Command();
    public static IShopCategoryCommand getInstance() { return instance; }
    IShopListener listener = null;

    private LotteOnCategoryLevel1Command() {

    }

    @Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
        super.Login(loginID, loginPw, shopcd, authkey);
    }


    @Override
    public int Search(String URL, String loginID, String loginPw) throws Exception {
        return super.Search(URL, loginID, loginPw);
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            return getHTMLParseManager(param);
        } catch (Exception e) {
            // 예외처리 해야함..
            throw e;
        }
    }

    /**
     * param must be non-empty. get(0) runs while the request is built, before the try, so an empty
     * list throws IndexOutOfBoundsException rather than the wrapped message below.
     */
    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
        JsonParser jParser = new JsonParser();
        List<ShopCategoryDto> dtolist = null;
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        final OkHttpClient client = builder.build();
        // filter_3=1 with no filter_2 asks for the first level, which has no parent code.
        final Request request = new Request.Builder()
                .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahStandardCategory&filter_3=1")
                .method("GET", null)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_KEY")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Authorization", "Bearer " + param.get(0).getApikey())
                .build();

        // The HTTP status is not checked, so whatever body comes back is parsed.
        // Try-with-resources closes the response either way.
        try (final Response response = client.newCall(request).execute()) {
            dtolist = new ArrayList<>();
            JsonObject rootObject = (JsonObject) jParser.parse(response.body().string().toString()); //json을 불러와서 parsing 분석.
            // An empty itemList yields an empty list. A missing one leaves null here and fails at
            // size() inside the try.
            JsonArray categoryArray = (JsonArray)rootObject.get("itemList");

            for (int i = 0; i < categoryArray.size();i++) {
                JsonObject tmpObj = (JsonObject)categoryArray.get(i);
                JsonObject data = (JsonObject)tmpObj.get("data");
                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                shopCateDto.setShopcd("shop0372");
                // 대분류 코드
                shopCateDto.setCatlrgcd(data.get("std_cat_id").getAsString());
                // 대분류 명
                shopCateDto.setCatlrgnm(data.get("std_cat_nm").getAsString());

                dtolist.add(shopCateDto);
            }
        } catch (Exception e) {
            // Any failure in the try surfaces as this one message, with no cause attached.
            throw new Exception("롯데온 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
        }
        return dtolist;
    }


    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        // Needs addEventListner first; with a null listener this throws NullPointerException.
        listener.onEvent(val);
    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }
}
