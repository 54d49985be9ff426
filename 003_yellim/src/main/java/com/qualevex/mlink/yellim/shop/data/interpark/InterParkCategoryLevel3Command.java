/*
 * Lists the category entries that the seller site returns under a given code and wraps each one in
 * a ShopCategoryDto with shop code shop0004. The single instance from getInstance acts as a
 * command: Completed passes the caller's list to the list overload, which sends the first
 * element's catmidcd as highDispNo with cookies from getLoginCookie and fills catsmacd and
 * catsmanm from dispNo and dispNm. The ChromeDriver overload posts a form with the browser's
 * cookies, scrapes the sc.dispNo3 options and fills catdtlcd and catdtlnm instead, so the two
 * overloads set different DTO fields.
 */
package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

class InterParkCategoryLevel3Command
        extends IShopCategoryInterParkCommand
        implements IShopListener {

    /**
     * Created eagerly at class load; with the private constructor it is the only instance, so the
     * listener field is shared by every caller of getInstance.
     */
    private static IShopCategoryCommand instance = new InterParkCategoryLevel3Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    /**
     * Set by addEventListner; onEvent forwards to it, so it must be set first.
     */
    IShopListener listener = null;

    private InterParkCategoryLevel3Command() {
    }

    /**
     * Returns a new list from the list overload; the caller's list is only read for its first
     * element.
     */
    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            param = this.getHTMLParseManager(param);
            return param;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends largeCd as sc.dispNo1 and categ as both sc.dispNo and sc.dispNo2, with the two deeper
     * levels set to -1, then reads the sc.dispNo3 options from the reply.
     */
    public List<ShopCategoryDto> getHTMLParseManager(String largeCd, String categ, ChromeDriver driver) throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

        try {

            // Cookies are copied from the driver's browser, so the request carries whatever
            // session that browser holds.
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
                    .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                    .referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro")
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();

            YDMAStringUtil.Print(response.body());

            Document doc = response.parse();
            Elements options = doc.select("[name='sc.dispNo3']  > option");

            String value = "";
            for (Element option : options) {

                String text = option.text();
                value = option.attr("value");

                // Options valued -1 are skipped; each other option becomes one DTO, in page order.
                if (value.equals("-1")) {
                    continue;
                }

                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                shopCateDto.setShopcd("shop0004");
                shopCateDto.setCatdtlcd(value);
                shopCateDto.setCatdtlnm(text);

                dtolist.add(shopCateDto);
            }

        } catch (Exception e) {
            // Any failure, network or parsing, is replaced by this one message, and the original
            // exception is not attached as its cause.
            throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
        }
        return dtolist;
    }

    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

        try {

            Map<String, String> cookies = IShopCategoryInterParkCommand.getLoginCookie();

            // Needs a non-empty list whose first element has catmidcd set; an empty list ends in
            // the generic error below.
            String midCCd = param.get(0).getCatmidcd();
            JsonParser jsonparser = new JsonParser();
            // ignoreContentType lets Jsoup accept the JSON reply instead of rejecting a non-HTML
            // content type.
            Connection.Response response = Jsoup.connect("https://seller.interpark.com/api/common/display-category?dispKind=01&highDispNo=" + midCCd)
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
                    .referrer("https://seller.interpark.com/views/products/regist")
                    .header("Host", "seller.interpark.com")
                    .ignoreContentType(true)
                    .execute();

            String body = response.body();

            JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
            // Gson's toString returns JSON text, so a numeric 200 matches but a string "200"
            // prints with quotes and does not; any other code returns an empty list.
            if (jsonobject.get("code").toString().equals("200")) {

                JsonArray jsonArray = (JsonArray) jsonobject.get("data");
                String value = "";
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = (JsonObject) jsonArray.get(i);
                    // Each data element needs dispNo and dispNm; a missing one throws and surfaces
                    // as the generic error.
                    value = object.get("dispNo").getAsString();
                    String text = object.get("dispNm").getAsString();

                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop0004");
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
        listener.onEvent(val);
    }


    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }

}
