package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopWorkDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Sends status changes (modify, delete, resume, sold out) for one product through ESM Plus seller
 * pages with the caller's login cookies. Shop code shop00671 maps to site id "1", the Auction
 * addition DTO and the iac fields; every other shop code maps to site id "2", the Gmarket DTO and
 * the gmkt fields.
 */
public class AuctionProductModify2Service extends IProductModifyStatusApi {

    /**
     * Set only by getGoodsNo, so these hold the values from the most recent lookup on this
     * instance.
     */
    String DispEndDate;
    String SiteRegDate;
    JsonParser parser = new JsonParser();

    /**
     * Fields are serialized directly and getters and setters are ignored, so the field names
     * themselves form the JSON keys.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg2 {
        private ItemBasicInfo itemBasicInfo = new ItemBasicInfo();
        private ItemAdditionalInfo itemAdditionalInfo = new ItemAdditionalInfo();
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();
    }

    /**
     * Looks up the listing by shop product number and returns the first row's SingleGoodsNo, or ""
     * when the request throws IOException. Only IOException is caught, so an empty data array or a
     * missing key propagates to the caller.
     */
    private String getGoodsNo(ShopProductDto shopProductDto, Map<String, String> loginCookies, ShoppingMallDetailDto shoppingMallDetailDto) {
        String goodsno = "";
        String regMarket = shopProductDto.getShopcd().equals("shop00671") ? "1" : "2";
        try {
            Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=")
                    .cookies(loginCookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .header("Connection", "keep-alive")
                    .header("X-Requested-With", "XMLHttpRequest")
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .header("Origin", "https://www.esmplus.com")
                    .data("paramsData", "{\"Keyword\":\"\",\"SiteId\":\"" + regMarket + "\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\",\"SellerId\":\"" + shoppingMallDetailDto.getShoppingid() + "\",\"SellerSiteId\":\"" + regMarket + "\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\"" + shopProductDto.getShopprodno() + "\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
                    .data("page", "1")
                    .data("start", "0")
                    .data("limit", "30")
                    .referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            String body = rs.body();
            // HTTP errors are ignored above, so an error page reaches this parse; a non-JSON body
            // throws here.
            JsonObject jsonobject = (JsonObject) parser.parse(body).getAsJsonObject();
            JsonArray jsonArray = (JsonArray) jsonobject.get("data");
            goodsno = jsonArray.get(0).getAsJsonObject().get("SingleGoodsNo").getAsString();
            this.DispEndDate = jsonArray.get(0).getAsJsonObject().get("DispEndDate").getAsString();
            this.SiteRegDate = jsonArray.get(0).getAsJsonObject().get("SiteRegDate").getAsString();
            return goodsno;
        } catch (IOException e) {
            return goodsno;
        }
    }

    @Override
    public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto shopProductAdditionDto,
            ShoppingMallDetailDto shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,
            Map<String, String> loginCookies) throws Exception {

        // Starts true so any status that reaches the final return counts as success.
        boolean ssMode = true;
        // The per-thread count scales every post-success sleep below, which spaces out requests
        // when several threads run.
        int cnt = getMultithreadCount();
        int slp = 0;

        try {
            String site = shoppingMallDetailDto.getShopcd().equals("shop00671") ? "1" : "2";

            switch (status) {
                case "0":
                    // ----------------------------
                    // 금지키워드 사전검증
                    // - IProduct.findFirstForbiddenKeyword(...) 결과가 있으면 즉시 예외
                    // ----------------------------
                    {
                        String fk = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
                        if (fk != null) {
                            throw new IllegalArgumentException(
                                String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"",
                                    fk, shopProductDto.getGoods_nm(), shopProductDto.getGoods_search())
                            );
                        }
                    }

                    // The lookup must come first because the modify JSON and the send both need
                    // the marketplace goods number.
                    String goodsno = getGoodsNo(shopProductDto, loginCookies, shoppingMallDetailDto);
                    shopAuctionAdditionDto dtllist = null;
                    ShopGmarketAdditionDto g_dtllist = null;
                    // An empty number means the lookup failed, and this returns false without
                    // setting a result code or text.
                    if (goodsno.equals(""))
                        return false;
                    // The cast must match the shop code. A DTO of the other type throws
                    // ClassCastException, which the outer catch turns into result code -1.
                    if (shoppingMallDetailDto.getShopcd().equals("shop00671"))
                        dtllist = (shopAuctionAdditionDto) shopProductSendDto.getProductAdditionDto();
                    else
                        g_dtllist = (ShopGmarketAdditionDto) shopProductSendDto.getProductAdditionDto();
                    String json = setProductModifyJson(shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto,
                            loginCookies, g_dtllist, goodsno);
                    ssMode = productModifySend(json, loginCookies, shopProductDto, goodsno, shoppingMallDetailDto,
                            shoppingMallDetailDto.getShoppingid());
                    if (ssMode == false) {
                        return ssMode;
                    } else {
                        // For example, cnt 4 gives 40000 ms, or 40 seconds, before returning.
                        slp = 10000 * cnt;
                        InterruptSource.Thread.sleep(slp);
                        return true;
                    }
                case "6":
                case "7":
                    ssMode = setProductDelete(shopProductDto, site, loginCookies);
                    if (ssMode == false) {
                        return ssMode;
                    } else {
                        // Clearing the number makes a later isExistProdNo return false without
                        // sending a request.
                        shopProductDto.setShopprodno("");
                        // For example, cnt 4 gives 24000 ms.
                        slp = 6000 * cnt;
                        InterruptSource.Thread.sleep(slp);
                        return true;
                    }
                case "9":
                    productResumeSale(shopProductDto, site, loginCookies);
                    // A result text saying the product is already in the requested state counts as
                    // success, so repeating the same status change does not fail.
                    if (!shopProductDto.getResult_code().equals("1")
                            && !shopProductDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
                        return false;
                    }
                    break;
                case "8":
                    productSoldOut(shopProductDto, site, loginCookies);
                    if (!shopProductDto.getResult_code().equals("1")
                            && !shopProductDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
                        return false;
                    } else {
                        break;
                    }
                // Unknown status codes fall through to true without any request.
                default:
            }
            return true;
        } catch (Exception e) {
            shopProductDto.setResult_code("-1");
            shopProductDto.setResult_text(e.getMessage());
            return false;
        }
    }

    @Override
    public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto,
            Map<String, String> loginCookie) throws Exception {
        String heavySearchMessage = "";
        try {
            // An empty product number means the product was never registered or was cleared after
            // delete, so no lookup is sent.
            if (dto.getShopprodno().equals(""))
                return false;
            String site = dto.getShopcd().equals("shop00671") ? "1" : "2";
            Connection.Response rs = Jsoup
                    .connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1601340641680")
                    .cookies(loginCookie)
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .data("page", "1")
                    .data("limit", "100")
                    .data("start", "0")
                    .referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
                    .method(Connection.Method.POST)
                    .data("paramsData", "{\"Keyword\":\"\",\"SiteId\":\"" + site
                            + "\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\""
                            + "\",\"SellerId\":\"" + shoppingMallDetailDto.getShoppingid() + "\",\"SellerSiteId\":\""
                            + site
                            + "\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\""
                            + dto.getShopprodno()
                            + "\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
                    .data("page", "1")
                    .data("start", "0")
                    .data("limit", "30")
                    .data("group", "[{\"property\":\"SingleGoodsNo\",\"direction\":\"ASC\"}]")
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            String body = rs.body();
            JsonObject jsonobject = (JsonObject) parser.parse(body).getAsJsonObject();
            String checkSuccess = jsonobject.get("success").getAsString();
            // success=false with the per-minute lookup limit message (30 per minute) is raised as
            // an error so the caller can tell throttling apart from absence. Any other false is
            // reported as not existing.
            if(checkSuccess.equals("false")){
                heavySearchMessage = jsonobject.get("message").getAsString();
                if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")){
                    throw new Exception(heavySearchMessage);
                }
                return false;

            }
            int total = jsonobject.get("total").getAsInt();
            
            // A total of 0 or less means no listing matches this seller and product number.
            if (total <= 0)
                return false;
            else
                return true;

        } catch (Exception e) {
            // heavySearchMessage is filled only just before the rate-limit throw, so only that
            // case gets the prefixed message. Every other failure is wrapped as its cause.
            if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")){
                throw new Exception("상품조회실패 : " + heavySearchMessage);
            }
            e.printStackTrace();
            throw new Exception(e);
        }
    }

    /**
     * Reads the configured thread count and caps it at half the cores, except that 1 is always
     * kept. With 8 cores a setting of 6 becomes 4. With 1 core any setting above 1 becomes 0,
     * which makes both sleeps 0 ms. A DAO failure falls back to 1.
     */
    public int getMultithreadCount() {
        try {
            int cnt = ShopWorkDao.get().getMultiThreadCnt();
            int cores = Runtime.getRuntime().availableProcessors();
            if (cnt != 1 && cnt > cores / 2) {
                cnt = cores / 2;
            }
            return cnt;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Builds the modify payload. Only one of a_dtllist and g_dtllist is non-null, chosen by shop
     * code, and each helper receives both.
     */
    private String setProductModifyJson(ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto prodInfo,
            shopAuctionAdditionDto a_dtllist, ShopProductSendDto shopProductSendDto,
            Map<String, String> loginCookies, ShopGmarketAdditionDto g_dtllist, String goodsno) throws Exception {

        String json = "";

        List<String> strImages = new ArrayList<>();
        try {

            ImageTransformParams params = new ImageTransformParams();
            params.setShopProductDto(prodInfo);

            if (shoppingMallDetailDto.getShopcd().equals("shop00671")) {
                params.setChangesize(a_dtllist.getChangesize());
                params.setChangeSizeX(a_dtllist.getChangeSizeX());
                params.setChangeSizeY(a_dtllist.getChangeSizeY());
                params.setChangeSizeW(a_dtllist.getChangeSizeW());
                params.setChangeSizeH(a_dtllist.getChangeSizeH());
                params.setAngle(a_dtllist.getAngle());
                params.setScalePercent(a_dtllist.getScalePercent());
                params.setImgThreeOnFour(a_dtllist.getImgThreeOnFour());
                // Text removal is always passed as "", whatever the addition DTO holds.
                params.setRemoveImgTextYN("");
                params.setMirrorImgYN(a_dtllist.getMirrorImgYN());
                params.setImageresize(a_dtllist.getImageresize());
                params.setImageresize1(a_dtllist.getImageresize1());
                UnifiedUploadManager manager = new UnifiedUploadManager();
                // Uploaded image URLs are kept because both getImage and setRemark take them.
                strImages = manager.processAndUploadImages(params);
            } else {
                params.setChangesize(g_dtllist.getChangesize());
                params.setChangeSizeX(g_dtllist.getChangeSizeX());
                params.setChangeSizeY(g_dtllist.getChangeSizeY());
                params.setChangeSizeW(g_dtllist.getChangeSizeW());
                params.setChangeSizeH(g_dtllist.getChangeSizeH());
                params.setAngle(g_dtllist.getAngle());
                params.setScalePercent(g_dtllist.getScalePercent());
                params.setImgThreeOnFour(g_dtllist.getImgThreeOnFour());
                params.setRemoveImgTextYN("");
                params.setMirrorImgYN(g_dtllist.getMirrorImgYN());
                params.setImageresize(g_dtllist.getImageresize());
                params.setImageresize1(g_dtllist.getImageresize1());
                UnifiedUploadManager manager = new UnifiedUploadManager();
                strImages = manager.processAndUploadImages(params);
            }

            ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
            ObjectMapper mapper = new ObjectMapper();
            AutionProductReg2 auReg2 = new AutionProductReg2();
            AutionProductReg auReg = new AutionProductReg();

            if (prodInfo.getShopcd().equals("shop00671")) {
                auReg2.itemBasicInfo.sellStatusCode.iac = "11";
                auReg2.itemBasicInfo.siteSellerId.iac = shoppingMallDetailDto.getShoppingid();
            } else {
                auReg2.itemBasicInfo.sellStatusCode.gmkt = "11";
                auReg2.itemBasicInfo.siteSellerId.gmkt = shoppingMallDetailDto.getShoppingid();
            }

            productNameSetting(prodInfo, auReg2, a_dtllist, g_dtllist);
            // Must run before setOption_Api, which needs the returned leaf category.
            String leafCategory = categorySetting(prodInfo, auReg2, loginCookies);
            // Must run before setOption_Api and itemAdditionalInfoSetting, which both read the
            // price result.
            resultMarketPrice = setPriceNMobile(prodInfo, a_dtllist, g_dtllist, auReg, resultMarketPrice);
            setOption_Api(prodInfo, auReg2, loginCookies, leafCategory, resultMarketPrice, a_dtllist, g_dtllist);
            itemAdditionalInfoSetting(prodInfo, auReg2, resultMarketPrice, a_dtllist, g_dtllist);

            // --------------Image__________________
            List<String> url = getImage(prodInfo, loginCookies, strImages, a_dtllist, g_dtllist, shoppingMallDetailDto);
            // At least one image is required because index 0 becomes the basic image.
            if (url.size() == 0)
                throw new Exception("이미지를 찾을 수 없습니다.");
            auReg2.itemAdditionalInfo.images.basicImgURL = url.get(0);
            if (url.size() > 1) {
                // Index 0 is the basic image and indexes 1 to 14 fill additional slots 1 to 14.
                // URLs past index 14 have no slot and are dropped.
                for (int i = 1; i < url.size(); i++) {
                    switch (i) {
                        case 1:
                            auReg2.itemAdditionalInfo.images.addtionalImg1URL = url.get(i);
                            break;
                        case 2:
                            auReg2.itemAdditionalInfo.images.addtionalImg2URL = url.get(i);
                            break;
                        case 3:
                            auReg2.itemAdditionalInfo.images.addtionalImg3URL = url.get(i);
                            break;
                        case 4:
                            auReg2.itemAdditionalInfo.images.addtionalImg4URL = url.get(i);
                            break;
                        case 5:
                            auReg2.itemAdditionalInfo.images.addtionalImg5URL = url.get(i);
                            break;
                        case 6:
                            auReg2.itemAdditionalInfo.images.addtionalImg6URL = url.get(i);
                            break;
                        case 7:
                            auReg2.itemAdditionalInfo.images.addtionalImg7URL = url.get(i);
                            break;
                        case 8:
                            auReg2.itemAdditionalInfo.images.addtionalImg8URL = url.get(i);
                            break;
                        case 9:
                            auReg2.itemAdditionalInfo.images.addtionalImg9URL = url.get(i);
                            break;
                        case 10:
                            auReg2.itemAdditionalInfo.images.addtionalImg10URL = url.get(i);
                            break;
                        case 11:
                            auReg2.itemAdditionalInfo.images.addtionalImg11URL = url.get(i);
                            break;
                        case 12:
                            auReg2.itemAdditionalInfo.images.addtionalImg12URL = url.get(i);
                            break;
                        case 13:
                            auReg2.itemAdditionalInfo.images.addtionalImg13URL = url.get(i);
                            break;
                        case 14:
                            auReg2.itemAdditionalInfo.images.addtionalImg14URL = url.get(i);
                            break;
                    }
                }
            }

            shippingAndReturnSetting(prodInfo, auReg2, a_dtllist, g_dtllist);
            setNotice_api(prodInfo, loginCookies, auReg2, a_dtllist, g_dtllist);
            setSellerDiscount2(a_dtllist, g_dtllist, auReg2, prodInfo);
            setSellerPoint2(a_dtllist, g_dtllist, auReg2, prodInfo);

            setRemark(prodInfo, auReg2, strImages, a_dtllist, g_dtllist);
            setPcsRegInfo(prodInfo, auReg2, a_dtllist, g_dtllist);

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            // Lets nested objects with no populated fields serialize as {} instead of throwing.
            mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

            // Only auReg2 is written into the request JSON.
            json = mapper.writeValueAsString(auReg2);

            YDMAStringUtil.Print(json);

            return json;
        } catch (Exception e) {
            // Only the message is kept, and it ends up as the product's result text in
            // modifyProductStatusDto.
            throw new Exception(e.getMessage());
        }
    }

}
