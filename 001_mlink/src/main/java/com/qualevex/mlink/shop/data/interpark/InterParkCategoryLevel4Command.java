/*
 * Fetches the fourth level of the shop's display categories under a given third-level category and
 * turns each entry into a ShopCategoryDto tagged with shop code "shop0004". Completed delegates to
 * the list-based getHTMLParseManager. That method reads the small-category code from the first
 * DTO, which is the field the level-3 command fills, and calls the seller site's JSON
 * display-category endpoint with the inherited login cookies. Results are stored in the detail
 * code and name fields. A second overload posts the full level 1 to 3 selection with cookies from
 * a live ChromeDriver session and parses the resulting HTML select. The singleton and listener
 * forwarding work as in the other category levels.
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

class InterParkCategoryLevel4Command extends IShopCategoryInterParkCommand implements IShopListener {


    /**
     * Single shared instance; the private constructor below prevents others, so every caller
     * shares the listener field.
     */
    private static IShopCategoryCommand instance = new InterParkCategoryLevel4Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    /**
     * Null until addEventListner is called; onEvent depends on it being set first.
     */
    IShopListener listener = null;

    private InterParkCategoryLevel4Command() {
    }


    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {


        List<ShopCategoryDto> list = new ArrayList<>();
        try {
            list = getHTMLParseManager(param);


        } catch (Exception e) {
            // Rethrows unchanged, so the generic message from getHTMLParseManager reaches the
            // caller.
            throw e;
        }

        return list;
    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        // Returns null; this command yields data only through Completed.
        return null;
    }

    /**
     * HTML path: largeCd, midcd and categ fill levels one to three of the form, and level four is
     * sent as "-1" so the response lists every fourth-level option; the driver must already hold a
     * logged-in session for its cookies to work.
     */
    public List<ShopCategoryDto> getHTMLParseManager(String largeCd, String midcd, String categ, ChromeDriver driver) throws Exception {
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
                    .data("sc.dispNo2", midcd)
                    .data("sc.dispNo3", categ)
                    .data("sc.dispNo4", "-1")
                    .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
                            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                    .referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro")
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();

            YDMAStringUtil.Print(response.body());

            Document doc = response.parse();

            // Targets the sc.dispNo4 select, one level deeper than the level-3 command's
            // sc.dispNo3.
            Elements options = doc.select("[name='sc.dispNo4']  > option");
            String text = "";
            String value = "";
            for (Element option : options) {
                text = option.text();
                value = option.attr("value");
                // The option values carry an extra suffix that is stripped before the "-1" check
                // and before storing, so the stored code holds only the part before it.
                value = value.replace("&##&13", "");

                if (value.equals("-1"))
                    continue;

                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                shopCateDto.setShopcd("shop0004");
                shopCateDto.setCatdtlcd(value);
                shopCateDto.setCatdtlnm(text);
                dtolist.add(shopCateDto);
            }


        } catch (Exception e) {
            // Any failure, including a missing driver session or an unparsable body, is reported
            // only by this fixed message, and the cause is lost.
            throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
        }

        return dtolist;

    }


    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {


            Map<String, String> cookies = getLoginCookie();
            String url = "";
            String value = "";
            String text = "";

            // Only param.get(0) is used; its small-category code, as set by the level-3 JSON path,
            // becomes highDispNo, and an empty list ends in the generic exception.
            String smCd = param.get(0).getCatsmacd();

            JsonObject jsonobject;
            JsonArray jsonArray;
            JsonParser jsonparser = new JsonParser();

            url = "https://seller.interpark.com/api/common/display-category?dispKind=01&highDispNo=" + smCd;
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

            // Compares the JSON text of code, so only an unquoted numeric 200 passes; other codes
            // give an empty list rather than an error.
            if (jsonobject.get("code").toString().equals("200")) {
                jsonArray = (JsonArray) jsonobject.get("data");

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = (JsonObject) jsonArray.get(i);
                    value = object.get("dispNo").getAsString();
                    text = object.get("dispNm").getAsString();

                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop0004");
                    // Unlike level 3's JSON path, which writes the small-category fields, this
                    // level writes into the detail fields.
                    shopCateDto.setCatdtlcd(value);
                    shopCateDto.setCatdtlnm(text);
                    dtolist.add(shopCateDto);
                }
            }


        } catch (Exception e) {
            // Wraps every failure, including a missing dispNo or dispNm key or a failed cast, in
            // the same message.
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
        // Forwards to the registered listener and throws NullPointerException if none was set.
        listener.onEvent(val);
    }


}
