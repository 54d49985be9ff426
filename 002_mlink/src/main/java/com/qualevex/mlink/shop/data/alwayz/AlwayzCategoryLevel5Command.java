/*
 * Fetches the child categories of one parent category from the seller API and turns each child
 * into a ShopCategoryDto holding a second detail-level code and name. Callers take the shared
 * instance from getInstance and call Completed, which passes the list to getDetail2Category. Only
 * the first element is read, for the parent code and for the token sent as x-access-token. A body
 * status other than 200, or a missing or null children array, gives an empty list, and any
 * exception becomes one generic Exception.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AlwayzCategoryLevel5Command extends IShopCategoryAlwayzCommand implements IShopListener {
    /**
     * Created eagerly when the class loads, and the constructor is private, so this is the only
     * instance.
     */
    private static IShopCategoryCommand instance = new AlwayzCategoryLevel5Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }
    IShopListener listener = null;

    private AlwayzCategoryLevel5Command () {
    }

    /**
     * Rethrows unchanged, so callers see the Exception raised inside getDetail2Category.
     */
    public List<ShopCategoryDto>  Completed(List<ShopCategoryDto> param ) throws Exception {
        try {
            param = getDetail2Category(param);
        }catch (Exception e) {
            throw e;
        }
        return param;

    }

    public List<ShopCategoryDto> getDetail2Category(List<ShopCategoryDto> param) throws Exception {
        List<ShopCategoryDto>  shopCategoryDto = new ArrayList();
        try {
            // An empty param list makes get(0) throw, and the catch below turns that into the
            // generic Exception.
            String cateDtlCd = param.get(0).getCatdtlcd();
            String token = param.get(0).getApikey();
            String url = "https://alwayz-seller-back.ilevit.com/items/item-category/id?id=" + cateDtlCd;


            // HTTP errors are not thrown here, so success is judged from the status field in the
            // JSON body rather than the HTTP code. The timeout is 20000 ms.
            Connection.Response rs = Jsoup.connect(url)
                    .header("Connection", "keep-alive")
                    .header("x-access-token",token)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
                    .method(Connection.Method.GET)
                    .timeout(20000)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();



            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
            int status = jsonObject.get("status").getAsInt();
            if (status != 200)
                 return shopCategoryDto;
            JsonObject data =  jsonObject.getAsJsonObject("data");
            // Example: children [{"_id":"a1","name":"Bags"}] yields one DTO with shopcd shop9984,
            // catdtlcd2 a1 and catdtlnm2 Bags. Each entry is cast to JsonObject, so a non-object
            // entry throws.
            if (data.has("children") && !data.get("children").isJsonNull()) {
                JsonArray jsonArray = (JsonArray) data.get("children");
                for (int i = 0 ; i < jsonArray.size();i++) {
                    JsonObject children = (JsonObject) jsonArray.get(i);
                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop9984");
                    shopCateDto.setCatdtlcd2(children.get("_id").getAsString());
                    shopCateDto.setCatdtlnm2(children.get("name").getAsString());
                    shopCategoryDto.add(shopCateDto);
                }
            }



        }catch (Exception e) {

            throw new Exception("올웨이즈 카테고리 [세분류2] 를 가져오는 중에 에러가 발생했습니다.");
        }

        return shopCategoryDto;

    }

    @Override
    public void addEventListner(IShopListener listener) {
    }

    @Override
    public void onEvent(String val) {
    }

}
