package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Builds the option and stock part of an ESM Plus single-goods listing. The option structure comes
 * from category lookups made with the caller's login cookies, not from local data alone.
 */
public class AuctionProductModify2Service extends IProductModifyStatusApi {
    String larcd = "";
    String midcd = "";
    String smlcd = "";
    JsonParser parser = new JsonParser();

    private static class Stock
    {
        private String InputType;
        private String GoodsCount;
        private String SiteGoodsCountNo;
        private String BuyableQuantityType;
        private String BuyableQuantity;
        private String BuyableQuantityDay;
        private String GoodsCountIAC;
        private String GoodsCountGMKT;
        private String RemainCountGMKT;
        private String RemainCountIAC;
        private String OldGoodsCount;
        private String OldGoodsCountIAC;
        private String OldGoodsCountGMKT;
    }
    private static class Options
    {
        private String InputType;
        private String OptVerType;
        private String OptVerTypeIAC;
        private String OptVerTypeGMKT;
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
    }
    private static class OrderOption
    {
        private String OptType;
        private boolean StockMngIs;
        private boolean UnifyStockIs;
        private OptionNameInfo OptionNameInfo;
        private List<OptionInfoList> OptionInfoList;
    }
    private static class OptionNameInfo
    {
        private String OptName1;
        private String RcmdOptNo1;
        private String OptName2;
        private String RcmdOptNo2;
        private String OptName3;
        private String RcmdOptNo3;
        private List<OptionNameLangList> OptionNameLangList;
    }
    private static class OptionInfoList
    {
        private String OptSeq;
        private String GoodsNo;
        private String SortSeq;
        private String OptType;
        private String OptValue1;
        private String RcmdOptValueNo1;
        private String OptValue2;
        private String RcmdOptValueNo2;
        private String OptValue3;
        private String RcmdOptValueNo3;
        private String SellerStockCode;
        private String SkuMatchingVerNo;
        private List<String> OptionValueLangList;
        private List<SiteOptionInfo> SiteOptionInfo;
        private String OptionInfoCalculation;
        private List<SkuList> SkuList;
    }
    private static class SiteOptionInfo
    {
        private String OptSeq;
        private String SiteId;
        private String StockId;
        private String AddAmnt;
        private String ExposeYn;
        private String SoldOutYn;
        private String StockQty;
    }
    /**
     * Jackson reads and writes the private fields directly and ignores getters and setters, so
     * each field name here is the JSON property name.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg
    {
        private Model model = new Model();
        private OrgModel orgModel=new OrgModel();
    }
    /**
     * Fills SYIStep2 with Stock, Options and OrderOption. It makes 2 + N POST calls when option
     * rows exist, where N is the number of first-level values returned. Every failure ends as one
     * of two Exception messages, and the caught cause is not attached.
     */
    private void setOption(ShopProductDto dto, AutionProductReg auReg, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist,ShopGmarketAdditionDto dtllist2, Map<String,String> loginCookies) throws Exception
    {
        String error = "";
        try
        {
            // SYIStep2 must really be a SYIStepModel_2. If not, the ClassCastException is caught
            // and reported as the generic option error.
            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2)auReg.model.SYIStep2;

            // Stock counts are fixed at 999 for every product, whatever the option data says.
            syStepModel_2.Stock = new Stock();
            syStepModel_2.Stock.InputType = "1";
            syStepModel_2.Stock.GoodsCount = "999";
            syStepModel_2.Stock.SiteGoodsCountNo = "0";
            syStepModel_2.Stock.BuyableQuantityType = "0";
            syStepModel_2.Stock.BuyableQuantity = "0";
            syStepModel_2.Stock.BuyableQuantityDay = "";
            syStepModel_2.Stock.GoodsCountIAC = "999";
            syStepModel_2.Stock.GoodsCountGMKT = "999";
            syStepModel_2.Stock.OldGoodsCount = "0";
            syStepModel_2.Stock.OldGoodsCountIAC = "0";
            syStepModel_2.Stock.OldGoodsCountGMKT = "0";

            auReg.model.SYIStep2.Options = new Options();
            auReg.model.SYIStep2.Options.InputType = "1";
            auReg.model.SYIStep2.Options.OptVerType = "0";
            auReg.model.SYIStep2.Options.OptVerTypeIAC = "0";
            auReg.model.SYIStep2.Options.OptVerTypeGMKT = "0";
            auReg.model.SYIStep2.Options.JsonData = null;
            auReg.model.SYIStep2.Options.JsonDataIAC = null;
            auReg.model.SYIStep2.Options.JsonDataGMKT = null;
            auReg.model.SYIStep2.Options.JsonDataLegacy = null;

            List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
            if(shopOptionDtos.size()>0)
            {
                String json ="";
                if(dto.getShopcd().equals("shop00671"))
                {
                    // Category levels are cut from shopCid and zero-padded to 7 characters. For
                    // example, "1234567" gives Lcate "1000000", Mcate "1230000" and Scate
                    // "1234567". shopCid needs at least 3 characters and is placed into the JSON
                    // unescaped.
                    json = "{\"SiteID\":1,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\""+dto.getShopCid().substring(0,1).concat("000000")+"\",\"Mcate\":\""+dto.getShopCid().substring(0,3).concat("0000")+"\",\"Scate\":\""+dto.getShopCid()+"\",\"Dcate\":\"\"}";
                }
                else
                {
                    // Mcate and Scate are sent as suffixes with the parent code stripped. For
                    // example, larcd "12", midcd "1234" and smlcd "123456" give "12", "34" and
                    // "56". Each code must start with, and be at least as long as, its parent.
                    json = "{\"SiteID\":2,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\""+ larcd+"\",\"Mcate\":\""+midcd.substring(larcd.length(),midcd.length())+"\",\"Scate\":\""+smlcd.substring(midcd.length(),smlcd.length())+"\"}";
                }
                Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/GetObjectivityOptionClauseBycategoryCode")
                        .cookies(loginCookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .header("Connection", "keep-alive")
                        .header("Content-Type", "application/json")
                        .header("Origin", "https://www.esmplus.com")
                        .requestBody(json)
                        .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .execute();
                String body = rs.body();
                JsonArray jsonArray = parser.parse(body).getAsJsonArray();
                // An empty category answer leaves OrderOption as it was and raises no error.
                if(jsonArray.size()>0)
                {
                    auReg.model. SYIStep2.OrderOption = new OrderOption();
                    auReg.model. SYIStep2.OrderOption.OptType = "2";
                    auReg.model. SYIStep2.OrderOption.StockMngIs = true;
                    auReg.model. SYIStep2.OrderOption.UnifyStockIs = false;
                    auReg.model. SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();

                    // Only the first two entries are used, as option names 1 and 2. Later entries
                    // are ignored. Every used entry must carry ObjOptClaseName and ObjOptNo.
                    for(int i =0; i<jsonArray.size();i++)
                    {
                        JsonObject data = (JsonObject) jsonArray.get(i);
                        if(i==0)
                        {
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptName1 = data.get("ObjOptClaseName").getAsString();
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1 = data.get("ObjOptNo").getAsString();
                        }
                        else if(i ==1)
                        {
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptName2 = data.get("ObjOptClaseName").getAsString();
                            auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = data.get("ObjOptNo").getAsString();
                        }
                    }
                    auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptionNameLangList = null;

                    // Each optspecdes is split on ':'. "Red:L" adds key "Red" and value "L". "Red"
                    // adds only a key. Anything after a second ':' is dropped. Rows whose cnt is
                    // not above 0 are skipped.
                    List<String> key = new ArrayList<>();
                    List<String> value= new ArrayList<>();
                    for(ShopOptionDto opt : shopOptionDtos)
                    {
                        if(YDMAStringUtil.convertToInt(opt.getCnt())>0)
                        {
                            List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
                            if(split.size()>1)
                            {
                                key.add(split.get(0));
                                value.add(split.get(1));
                            }
                            else
                            {
                                key.add(split.get(0));
                            }
                        }
                    }
                    // Duplicates are removed only here. Keys "Red,Red,Blue" are sent as
                    // "Red,Blue". JsonPrimitive quotes and escapes the keyword. RcmdOptNo1 is
                    // inserted unquoted, so it must be a valid JSON literal such as a number.
                    String optkeyjoin = key.stream().distinct().collect(Collectors.joining(","));
                    json = "{\"keyWord\":"+new JsonPrimitive(optkeyjoin)+",\"objOptNo\":"+auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1+"}";
                    Connection.Response rsoption1 = Jsoup.connect("https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo")
                            .cookies(loginCookies)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                            .header("Connection", "keep-alive")
                            .header("Content-Type", "application/json")
                            .header("Origin", "https://www.esmplus.com")
                            .requestBody(json)
                            .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                            .method(Connection.Method.POST)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .ignoreHttpErrors(true)
                            .execute();
                    String opt1body = rsoption1.body();
                    JsonArray jsonArrayopt1 = parser.parse(opt1body).getAsJsonArray();
                    auReg.model. SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();

                    // An empty answer for the first option sets the "400" marker. The catch block
                    // below maps that marker to the category message.
                    if(jsonArrayopt1.size()>0)
                    {
                        for(int i=0; i<jsonArrayopt1.size(); i++)
                        {

                            // Prefix and suffix come from dtllist for shop00671 and from dtllist2
                            // otherwise. Only the object for the matching shop must be non-null,
                            // with non-null Y/N flags. They wrap every option value text.
                            String addOptionLeftNm = "";
                            String addOptionRightNm ="";
                            if(dto.getShopcd().equals("shop00671"))
                            {
                                if (dtllist.getAddoptionlb().equals("Y"))
                                {
                                    addOptionLeftNm = dtllist.getAddOptionL();
                                }
                                if (dtllist.getAddoptionrb().equals("Y"))
                                {
                                    addOptionRightNm = dtllist.getAddOptionR();
                                }
                            }
                            else
                            {
                                if (dtllist2.getAddoptionlb().equals("Y"))
                                {
                                    addOptionLeftNm = dtllist2.getAddOptionL();
                                }
                                if (dtllist2.getAddoptionrb().equals("Y"))
                                {
                                    addOptionRightNm = dtllist2.getAddOptionR();
                                }
                            }

                            JsonObject data = (JsonObject) jsonArrayopt1.get(i);
                            // The second-option lookup needs both a value part in optspecdes and a
                            // second category entry. The choice is the same for every row: the
                            // single-option branch clears RcmdOptNo2, so later rows take that
                            // branch too.
                            if(value.size()>0 && auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 !=null)
                            {
                                // The same second-option request is repeated for every first-level
                                // value.
                                String optvaluejoin = value.stream().distinct().collect(Collectors.joining(","));
                                json = "{\"keyWord\":"+new JsonPrimitive(optvaluejoin)+",\"objOptNo\":"+auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2+"}";
                                Connection.Response rsoption2 = Jsoup.connect("https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo")
                                        .cookies(loginCookies)
                                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                                        .header("Connection", "keep-alive")
                                        .header("Content-Type", "application/json")
                                        .header("Origin", "https://www.esmplus.com")
                                        .requestBody(json)
                                        .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                                        .method(Connection.Method.POST)
                                        .ignoreContentType(true)
                                        .followRedirects(true)
                                        .ignoreHttpErrors(true)
                                        .execute();
                                String opt2body = rsoption2.body();

                                JsonArray jsonArrayopt2 = parser.parse(opt2body).getAsJsonArray();
                                if(jsonArrayopt2.size()>0)
                                {
                                    // Builds the cross product of both lookups. For example, 3
                                    // first values and 2 second values give 6 rows.
                                    for(int k=0; k<jsonArrayopt2.size(); k++)
                                    {
                                        JsonObject data2 = (JsonObject) jsonArrayopt2.get(k);
                                        OptionInfoList optionInfoList = new OptionInfoList();
                                        optionInfoList.OptType="2";
                                        optionInfoList.OptValue1 = addOptionLeftNm+data.get("ObjOptEssenName").getAsString()+addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                        optionInfoList.OptValue2 = addOptionLeftNm+data2.get("ObjOptEssenName").getAsString()+addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo2 = data2.get("ObjOptClaseEssenNo").getAsString();
                                        // Every row shares the product's goods code as
                                        // SellerStockCode.
                                        optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                        optionInfoList.SkuMatchingVerNo ="";
                                        optionInfoList.OptionValueLangList = null;
                                        optionInfoList.SiteOptionInfo = new ArrayList<>();
                                        // In two-option rows both sites get 999 and are shown and
                                        // not sold out, whichever shop this is.
                                        if(dto.getShopcd().equals("shop00671"))
                                        {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="1";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="2";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        }
                                        else
                                        {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="1";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId="2";
                                            siteOptionInfo.ExposeYn="Y";
                                            siteOptionInfo.SoldOutYn="N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        }
                                        optionInfoList.SkuList = new ArrayList<>();
                                        auReg.model. SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                                    }
                                }
                                else
                                {
                                    // If the second lookup returns nothing, one row per first
                                    // value is added with OptValue2 and RcmdOptValueNo2 set to "",
                                    // not null.
                                    OptionInfoList optionInfoList = new OptionInfoList();
                                    optionInfoList.OptType="2";
                                    optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                    optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                    optionInfoList.OptValue2 = "";
                                    optionInfoList.RcmdOptValueNo2 = "";
                                    optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                    optionInfoList.SkuMatchingVerNo ="";
                                    optionInfoList.OptionValueLangList = null;
                                    optionInfoList.SiteOptionInfo = new ArrayList<>();
                                    if(dto.getShopcd().equals("shop00671"))
                                    {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="1";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="2";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    }
                                    else
                                    {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="1";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId="2";
                                        siteOptionInfo.ExposeYn="Y";
                                        siteOptionInfo.SoldOutYn="N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    }
                                    optionInfoList.SkuList = new ArrayList<>();
                                    auReg.model. SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);

                                }
                            }
                            else
                            {
                                // Drops to a single option. The second name is cleared so the
                                // request carries only option 1, and rows use null instead of ""
                                // for the second value.
                                auReg.model. SYIStep2.OrderOption.OptType = "1";
                                auReg.model. SYIStep2.OrderOption.OptionNameInfo.OptName2 = null;
                                auReg.model. SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = null;
                                OptionInfoList optionInfoList = new OptionInfoList();
                                optionInfoList.OptType="1";
                                optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                optionInfoList.OptValue2 = null;
                                optionInfoList.RcmdOptValueNo2 = null;
                                optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                optionInfoList.SkuMatchingVerNo ="";
                                optionInfoList.OptionValueLangList = null;
                                optionInfoList.SiteOptionInfo = new ArrayList<>();
                                // Only single-option rows differ by shop. shop00671 sends site 1
                                // "999" and site 2 "". Other shops send site 1 "0" and site 2
                                // "999".
                                if(dto.getShopcd().equals("shop00671"))
                                {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="1";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="2";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                }
                                else
                                {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="1";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "0";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId="2";
                                    siteOptionInfo.ExposeYn="Y";
                                    siteOptionInfo.SoldOutYn="N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                }
                                optionInfoList.SkuList = new ArrayList<>();
                                auReg.model. SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                            }

                        }
                    }
                    else
                    {
                        // The marker is set before throwing because the catch block below tells
                        // the failures apart only by this string.
                        error = "400";
                        throw new Exception(error);
                    }
                }
            }
            else
            {
                // Without option rows, OrderOption is still sent, with OptType "0" and empty name
                // info and option list.
                auReg.model. SYIStep2.OrderOption = new OrderOption();
                auReg.model. SYIStep2.OrderOption.OptType = "0";
                auReg.model. SYIStep2.OrderOption.StockMngIs = true;
                auReg.model. SYIStep2.OrderOption.UnifyStockIs = false;
                auReg.model. SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
                auReg.model. SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();

            }
        }
        catch (Exception e)
        {
            // "400" gives the message that options cannot be set for this category. Any other
            // failure, including parse, cast and network errors, gives the general option
            // registration error.
            if(error.equals("400"))
            {
                throw new Exception("해당 상품의 카테고리는 옵션을 설정할 수 없습니다.");
            }
            else
            {
                throw new Exception("옵션등록시 오류가 발생하였습니다.");
            }
        }

    }


}
