/*
 * Fetches InterPark top-level categories and turns each one into a ShopCategoryDto carrying the
 * fixed shop code, the category code and its name. Completed logs in first, which replaces the
 * login cookie shared through the base class, and then scrapes the seller product registration
 * page with that cookie. A second overload does the same from a select box on another page, using
 * cookies the caller passes in. The class keeps one instance, so its listener field is shared by
 * every user of getInstance.
 */
package com.qualevex.mlink.shop.data.interpark;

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
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

class InterParkCategoryLevel1Command extends IShopCategoryInterParkCommand implements IShopListener {
    private static IShopCategoryCommand instance = new InterParkCategoryLevel1Command();

    public static IShopCategoryCommand getInstance() {
        return instance;

    }

    IShopListener  listener = null;

    private InterParkCategoryLevel1Command() {

    }

    @Override
    public List<ShopCategoryDto>Completed(List<ShopCategoryDto>param) throws Exception{
        try {

            // Logs in with the first entry's credentials. An empty param list throws
            // IndexOutOfBoundsException.
            super.Login(param.get(0).getShop_userid(),param.get(0).getShopPw(), param.get(0).getShopcd(),param.get(0).getAuthkey());
            // Login has to run before this call because getHTMLParseManager() reads the cookie
            // that Login has just stored.
            return getHTMLParseManager();

        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Reads the options of the select named sc.dispNo1. The option whose value is "001" is
     * skipped, and every other option becomes a DTO with the option value as its code and its text
     * as its name.
     */
    public List<ShopCategoryDto> getHTMLParseManager(Map<String,String>cookies) throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {


            Connection.Response response  = (Connection.Response) Jsoup.connect("http://ipss.interpark.com/product/CalculateOmFee.do?_method=category&_style=ipssPro&sc.shopNo=0000100000&sc.dispKindTop=01&sc.dispKind=01")
                    .cookies(cookies)
                    .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                    .referrer("http://ipss.interpark.com/product/CalculateOmFee.do?_method=initial&_style=ipssPro")
                    .ignoreContentType(true)
                    .method(Connection.Method.GET)
                    .execute();



            Document doc = response.parse();
            Elements options = doc.select("[name='sc.dispNo1']  > option");


            String text = "";
            String value  = "";
            for (Element option : options) {

                text = option.text();
                value = option.attr("value");
                if(value.equals("001"))continue;

                 ShopCategoryDto shopCateDto = new ShopCategoryDto();
                 shopCateDto.setShopcd("shop0004");
                 shopCateDto.setCatlrgcd(value);
                 shopCateDto.setCatlrgnm(text);
                 dtolist.add(shopCateDto);

            }

        } catch (Exception e) {
            // Any failure, including a network or parse error, is replaced by this message, and
            // the original exception is not attached as its cause.
            throw new Exception("인터파크 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
        }


        return dtolist;
    }



    public List<ShopCategoryDto> getHTMLParseManager() throws Exception {

        List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
        try {

            // Throws if no Login has stored a cookie yet, and that exception is then replaced by
            // the generic message below.
            Map<String,String>cookies =  super.getLoginCookie();
            Document doc = Jsoup.connect("https://seller.interpark.com/views/products/regist")
                 .cookies(cookies)
                 .method(Connection.Method.GET)
                 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/111.0.0.0 Safari/537.36")
                 .referrer("https://seller.interpark.com/views/products/regist")
                 .header("Host", "seller.interpark.com")
                 .ignoreContentType(true)
                 .get();


            Elements cateLrNmList = doc.select("#categoryList1 > ul > li");

            String text = "";
            String value  = "";
            for (Element cateLrNm : cateLrNmList) {
                // childNodes() counts text nodes as well as elements, so index 1 is the li's
                // second node of any kind. That node's first child's text is used as the name, and
                // an li with fewer nodes throws IndexOutOfBoundsException.
                text = cateLrNm.childNodes().get(1).childNodes().get(0).toString();
                // parentNode() of the li's second node is the li itself, so this reads the
                // attributes of that same second node as text.
                String str = cateLrNm.childNodes().get(1).parentNode().childNodes().get(1).attributes().toString();
                // category code: the six characters following the first 'c' in the attribute text
                int i = str.indexOf("c");
                // If no 'c' is found, i is -1 and this takes the first six characters. If fewer
                // than six characters follow the 'c', substring throws and the whole fetch fails.
                value = str.substring(i+1,i+7);

                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop0004");
                    shopCateDto.setCatlrgcd(value);
                    shopCateDto.setCatlrgnm(text);
                    dtolist.add(shopCateDto);

            }

        } catch (Exception e) {
            throw new Exception("인터파크 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
        }


        return dtolist;
    }



    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        // Throws NullPointerException if addEventListner has not been called first.
        this.listener.onEvent(val);
    }


    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }
}
