/*
 * Fetches the third level of the shop's display categories under a given parent and turns each
 * entry into a ShopCategoryDto tagged with shop code "shop0004". Completed is the entry point and
 * delegates to the list-based getHTMLParseManager. That method logs in through the inherited
 * getLoginCookie, calls a JSON display-category endpoint with the first DTO's middle category
 * code, and copies each entry into the small-category fields. A second overload instead posts a
 * form using cookies from a live ChromeDriver session and reads option elements from the returned
 * HTML. One shared instance is handed out by getInstance, and events are forwarded to the listener
 * registered last.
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

class InterParkCategoryLevel3Command extends IShopCategoryInterParkCommand implements IShopListener {


    /**
     * Eagerly built singleton; the private constructor prevents other instances, so the listener
     * field is shared by every caller of getInstance.
     */
    private static IShopCategoryCommand instance = new InterParkCategoryLevel3Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    /**
     * Stays null until addEventListner runs, so listeners must be registered before onEvent is
     * called.
     */
    IShopListener listener = null;

    private InterParkCategoryLevel3Command() {
    }


    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {


        List<ShopCategoryDto> list = new ArrayList<>();
        try {
            // Whatever getHTMLParseManager throws is rethrown unchanged, so callers get its
            // generic message and never a partial list.
            list = getHTMLParseManager(param);


        } catch (Exception e) {
            throw e;
        }

        return list;
    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        // Returns null rather than a list; categories come only from Completed.
        return null;
    }

    /**
     * HTML path, which needs a logged-in ChromeDriver whose cookies are copied into the jsoup
     * POST; largeCd and categ fill the first two levels, and the third and fourth levels are sent
     * as "-1", the same value the option loop below skips.
     */
    public List<ShopCategoryDto> getHTMLParseManager(String largeCd, String categ, ChromeDriver driver) throws Exception {
        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {

            Map<String, String> cookies = ChromeScript.get().getCookies(driver);

            Connection.Response response = Jsoup.connect("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro ")
                    .cookies(cookies)
                    .data("sc.dispNo", categ)
                    .data("sc.shopNo", "0000100000")
                    .data("sc.dispKindTop", "01")
                    .data("sc.dispKind", "01")
                    .data("sc.dispNo1", largeCd)
                    .data("sc.dispNo2", categ)
                    .data("sc.dispNo3", "-1")
                    .data("sc.dispNo4", "-1")
                    .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
                            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                    .referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro")
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();


            YDMAStringUtil.Print(response.body());

            Document doc = response.parse();

            // Reads the options of the select named sc.dispNo3, which the response fills for the
            // posted parent levels.
            Elements options = doc.select("[name='sc.dispNo3']  > option");
            String text = "";
            String value = "";
            for (Element option : options) {
                text = option.text();
                value = option.attr("value");

                // Placeholder options valued "-1" are dropped, so options "-1", "A", "B" yield two
                // DTOs.
                if (value.equals("-1"))
                    continue;

                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                shopCateDto.setShopcd("shop0004");
                // This path stores results in the detail code and name fields, while the JSON
                // overload fills the small-category fields.
                shopCateDto.setCatdtlcd(value);
                shopCateDto.setCatdtlnm(text);
                dtolist.add(shopCateDto);
            }


        } catch (Exception e) {
            // The cause is discarded, so any network, parse or cookie failure reaches the caller
            // only as this fixed message.
            throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
        }

        return dtolist;

    }


    /**
     * Only the first element of param is read, and its middle category code becomes highDispNo; an
     * empty list fails at get(0) and surfaces as the generic exception.
     */
    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {


            Map<String, String> cookies = getLoginCookie();
            String url = "";
            String value = "";
            String text = "";

            String midCCd = param.get(0).getCatmidcd();

            JsonObject jsonobject;
            JsonArray jsonArray;
            JsonParser jsonparser = new JsonParser();


            url = "https://seller.interpark.com/api/common/display-category?dispKind=01&highDispNo=" + midCCd;
            Connection.Response response = Jsoup.connect(url)
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
                    .referrer("https://seller.interpark.com/views/products/regist")
                    .header("Host", "seller.interpark.com")
                    .ignoreContentType(true)
                    .execute();
            String body = response.body();
            jsonobject = (JsonObject) jsonparser.parse(body);

            // For a JSON number 200, toString yields 200 and the test passes, but a quoted "200"
            // renders with its quotes and fails; any other code returns an empty list without an
            // error.
            if (jsonobject.get("code").toString().equals("200")) {
                jsonArray = (JsonArray) jsonobject.get("data");

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = (JsonObject) jsonArray.get(i);
                    // Each element must carry dispNo and dispNm, or the lookup throws and becomes
                    // the generic error.
                    value = object.get("dispNo").getAsString();
                    text = object.get("dispNm").getAsString();

                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop0004");
                    // Small-category code and name are filled here, which are the fields the
                    // level-4 command reads from its parameter.
                    shopCateDto.setCatsmacd(value);
                    shopCateDto.setCatsmanm(text);
                    dtolist.add(shopCateDto);
                }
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
        // Throws NullPointerException if no listener has been registered.
        listener.onEvent(val);
    }


}
