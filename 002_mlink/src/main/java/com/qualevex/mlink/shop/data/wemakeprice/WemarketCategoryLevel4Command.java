/*
 * Fetches the depth-4 categories under one parent category from the marketplace partner site and
 * turns them into ShopCategoryDto rows. The class is a singleton command. Login and Search pass
 * straight to the base class, and excute does nothing and returns null. Completed hands the list
 * to getHTMLParseManager. That method sends the cookies from
 * IShopCategoryWemarketCommand.getLoginCookie(), so the request carries whatever session those
 * cookies hold. Listener events go through the registered IShopListener.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class WemarketCategoryLevel4Command extends IShopCategoryWemarketCommand implements IShopListener{
    /**
     * The instance is created eagerly and the constructor is private, so getInstance is the only
     * way to obtain the command.
     */
    private static IShopCategoryCommand instance = new WemarketCategoryLevel4Command();
    public static IShopCategoryCommand getInstance() { return WemarketCategoryLevel4Command.instance;  }
    /**
     * addEventListner sets this field. onEvent dereferences it, so a listener must be registered
     * before any event arrives.
     */
    IShopListener listener = null;
    private WemarketCategoryLevel4Command() { }

    @Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
        super.Login(loginID, loginPw, shopcd, authkey);
    }

    @Override
    public int Search(String URL, String loginID, String loginPw) throws Exception {
        return super.Search(URL, loginID, loginPw);
    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception { return null; }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try
        {
            param = this.getHTMLParseManager(param);
            return param;
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }

    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
        try {
            Map<String,String> cookies = IShopCategoryWemarketCommand.getLoginCookie();
            // Only the first element's Catsmacd is used as the parent code. Parsing it through
            // Integer drops leading zeros, so "00123" becomes "123". An empty list or a
            // non-numeric code throws, which ends in the generic exception below.
            String categ = String.valueOf(Integer.parseInt(param.get(0).getCatsmacd()));
            // ignoreContentType is needed because Jsoup otherwise refuses a response that is not
            // HTML or XML, and this endpoint returns JSON.
            Connection.Response response = Jsoup.connect(String.format("https://wpartner.wemakeprice.com/common/category/getCategoryForSelectBox.json?depth=4&parentCateCd=%s&_=",categ)).cookies(cookies)
                    .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
                    .referrer("https://wpartner.wemakeprice.com/product/prodSet?setType=set")
                    .ignoreContentType(true)
                    .method(Connection.Method.GET)
                    .execute();
            String body = response.body();

            ObjectMapper mapper = new ObjectMapper();

            // The body must be a JSON array of WeMarketCate objects; any other shape makes
            // readValue throw.
            WeMarketCate[] dtoArray = mapper.readValue(body,WeMarketCate[].class);

            List<ShopCategoryDto> dtolist = new ArrayList<>();
            for(WeMarketCate level_1_dto : dtoArray) {
                ShopCategoryDto shopCateDto = new ShopCategoryDto();
                // Every row gets the same fixed shop code. Only the detail code and name come from
                // the response; other fields keep their defaults.
                shopCateDto.setShopcd("shop0287");
                shopCateDto.setCatdtlcd(level_1_dto.getCateCd());
                shopCateDto.setCatdtlnm(level_1_dto.getCateNm());
                dtolist.add(shopCateDto);
            }

            return dtolist;
        }
        catch(Exception x){
            // Network, cookie and parse failures all become this one message, and the original
            // cause is not attached.
            throw new Exception("위메프 카테고리 세분류 가져오기 중에 에러가 발생 했습니다.");
        }
    }

    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }
    @Override
    public void onEvent(String val) {
        this.listener.onEvent(val);
    }
}
