/*
 * Fetches the middle categories under one top-level category and returns them as ShopCategoryDto
 * objects carrying the fixed shop code, the middle category code and its name. Completed does not
 * log in: it reads the cookie shared through the base class, so a Login, such as the one Level1's
 * Completed performs, must have run first or the call fails. The list overload asks the seller API
 * for JSON. The other overload posts a form to an older page, using cookies taken from a
 * ChromeDriver session, and reads a select box.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

class InterParkCategoryLevel2Command extends IShopCategoryInterParkCommand implements IShopListener {
    private static IShopCategoryCommand instance = new InterParkCategoryLevel2Command();


    public static IShopCategoryCommand getInstance() {
        return instance;

    }

    IShopListener  listener = null;

    private InterParkCategoryLevel2Command() {

    }



    @Override
    public List<ShopCategoryDto>Completed(List<ShopCategoryDto>param) throws Exception{
        try {

             // The incoming list is replaced, not extended, so the result holds only the new
             // middle-category DTOs.
             param = getHTMLParseManager(param);

            return param;

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * largecd is sent as both sc.dispNo and sc.dispNo1, with levels 2 to 4 set to "-1". The
     * reply's sc.dispNo2 options become the DTOs, and the "-1" entry is skipped.
     */
    public List<ShopCategoryDto> getHTMLParseManager(String largecd,ChromeDriver driver) throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {

            String  categ = largecd;

            Map<String,String>cookies = ChromeScript.get().getCookies(driver);
            Connection.Response response  = (Connection.Response) Jsoup.connect("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro ")
                    .cookies(cookies)
                    .data("sc.dispNo",categ)
                    .data("sc.shopNo","0000100000")
                    .data("sc.dispKindTop","01")
                    .data("sc.dispKind","01")
                    .data("sc.dispNo1",categ)
                    .data("sc.dispNo2","-1")
                    .data("sc.dispNo3","-1")
                    .data("sc.dispNo4","-1")
                    .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                    .referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro")
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();



            YDMAStringUtil.Print(response.body());
            Document doc = response.parse();
            Elements options = doc.select("[name='sc.dispNo2']  > option");

            String text = "";
            String value  = "";
            for (Element option : options) {

                text = option.text();
                value = option.attr("value");
                if(value.equals("-1"))continue;
                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                shopCateDto.setShopcd("shop0004");
                shopCateDto.setCatmidcd(value);
                shopCateDto.setCatmidnm(text);
                dtolist.add(shopCateDto);

            }





        } catch (Exception e) {
            throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
        }


        return dtolist;
    }


    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto>param) throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {

            Map<String,String>cookies =  super.getLoginCookie();

            // Only the first entry's large category code is used. An empty list throws
            // IndexOutOfBoundsException, which reaches the caller as the generic message below.
            String  categ = param.get(0).getCatlrgcd();
            JsonParser jsonparser = new JsonParser();


            Connection.Response response  = Jsoup
                    .connect("https://seller.interpark.com/api/common/display-category?dispKind=01&highDispNo="+categ)
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
                    .referrer("https://seller.interpark.com/views/products/regist")
                    .header("Host", "seller.interpark.com")
                    .ignoreContentType(true)
                    .execute();


            String body = response.body();

            JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

            // JsonElement.toString() gives JSON text, so a numeric code 200 matches but a string
            // code "200" becomes "\"200\"" with quotes and does not. Any code that does not match
            // falls through and returns an empty list.
            if(jsonobject.get("code").toString().equals("200")){

                   // If data is missing, jsonArray is null and size() throws; if data is not an
                   // array, the cast throws. Either way the caller gets the generic message.
                   JsonArray jsonArray = (JsonArray) jsonobject.get("data");
                   for(int i = 0; i<jsonArray.size(); i++){
                      JsonObject object = (JsonObject) jsonArray.get(i);
                      String value = object.get("dispNo").getAsString();
                      String text = object.get("dispNm").getAsString();
                      // Only the middle code and name are set, and the parent large code from
                      // param is not copied onto these DTOs.
                      ShopCategoryDto shopCateDto = new ShopCategoryDto();
                      shopCateDto.setShopcd("shop0004");
                      shopCateDto.setCatmidcd(value);
                      shopCateDto.setCatmidnm(text);
                      dtolist.add(shopCateDto);

                   }

                return dtolist;



                }


        } catch (Exception e) {
            throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
        }


        return dtolist;
    }




    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {

        // Throws NullPointerException if addEventListner has not been called first. Because the
        // class keeps a single instance, every caller shares the same listener.
        this.listener.onEvent(val);

    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }
}
