/*
 * Fetches the children of a second detail-level category from the seller API and maps each one to
 * a ShopCategoryDto with a third detail-level code and name. Completed is reached through the
 * eagerly built singleton and delegates to getDetailCategory, which reads the parent code and the
 * token from the first list element only. Body status 200 with a children array produces one DTO
 * per child. Any other status, or no children, produces an empty list, and failures surface as one
 * generic Exception.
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

public class AlwayzCategoryLevel6Command extends IShopCategoryAlwayzCommand implements IShopListener  {
    private static IShopCategoryCommand instance = new AlwayzCategoryLevel6Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }
    IShopListener listener = null;

    private AlwayzCategoryLevel6Command () {
    }

    public List<ShopCategoryDto>  Completed(List<ShopCategoryDto> param ) throws Exception {
        try {
            param = getDetailCategory(param);
        }catch (Exception e) {
            throw e;
        }
        return param;

    }

    public List<ShopCategoryDto> getDetailCategory(List<ShopCategoryDto> param) throws Exception {
        List<ShopCategoryDto>  shopCategoryDto = new ArrayList();
        try {
            // The parent is the first element's catdtlcd2, and the children go one level deeper
            // into catdtlcd3 and catdtlnm3, each tagged with shop code shop9984.
            String cateDtlCd2 = param.get(0).getCatdtlcd2();
            String token = param.get(0).getApikey();
            String url = "https://alwayz-seller-back.ilevit.com/items/item-category/id?id=" + cateDtlCd2;


            // No timeout is set on this request, so the Jsoup default applies. HTTP errors are not
            // thrown, which leaves the JSON status field to decide the outcome.
            Connection.Response rs = Jsoup.connect(url)
                    .header("Connection", "keep-alive")
                    .header("x-access-token",token)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();



            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
            int status = jsonObject.get("status").getAsInt();
            // Any body status except 200 quietly returns the empty list, so a rejected request and
            // a category without children look the same to the caller.
            if (status != 200)
                return shopCategoryDto;
            JsonObject data =  jsonObject.getAsJsonObject("data");
            if (data.has("children") && !data.get("children").isJsonNull()) {
                JsonArray jsonArray = (JsonArray) data.get("children");
                for (int i = 0 ; i < jsonArray.size();i++) {
                    JsonObject children = (JsonObject) jsonArray.get(i);
                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop9984");
                    shopCateDto.setCatdtlcd3(children.get("_id").getAsString());
                    shopCateDto.setCatdtlnm3(children.get("name").getAsString());
                    shopCategoryDto.add(shopCateDto);
                }
            }



        }catch (Exception e) {

            // Every failure is reported with this one message, including an empty param list or a
            // body that is not a JSON object or lacks status or data. The original exception is
            // not passed on.
            throw new Exception("올웨이즈 카테고리 [세분류3] 를 가져오는 중에 에러가 발생했습니다.");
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
