package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionProductModify2Service extends IProductModifyStatusApi {

    JsonParser parser = new JsonParser();

    /**
     * Jackson reads every field regardless of access and ignores getters and setters, so field
     * names become the JSON keys and renaming a field changes the payload.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();
    }

    private static class Price {
        private String InputType;
        private String GoodsPrice;
        private String GoodsPriceIAC;
        private String GoodsPriceGMKT;
        private boolean IsUserCustomSettlementGMKT;
        private String GoodsPriceSettlementGMKT;
        private String BookPrice;
        private String OrgGoodsPrice;
    }

    private static class ECoupon_api {
    }

    private static class PricePerUnit {
        private String Unit;
        private String UnitPrice;
    }

    private static class WirelessCallingPlan {
        private String PhoneFeeType;
        private String PhoneFeeUrl;
        private List<Plans> Plans;
        private String MobilePhoneFeeUrl;
    }

    private static class MobileDevicePrice {
        private String PhoneDevicePrice;
        private String PhoneSupportDiscount;
        private String MakerSupportDiscount;
        private String TeleComSupportDiscount;
        private String PhoneAddDiscount;
        private String PhoneInstallmentPrice;
    }

    private static class AddonServiceList {
    }

    private static class SellerDiscountInfo {
        int type = 0;
        int priceOrRate1 = 0;
        String startDate = "";
        String endDate = "";
    }

    private static class SiteDiscount {
        private boolean gmkt = true;
        private boolean iac = true;
    }

    private static class PurchaseBenefit {
    }

    private static class PcsReginfo {
        private boolean isPcsRegInfo = true;
        private IsCouponApply isCouponApply = new IsCouponApply();
    }

    private static class IsCouponApply {
        private boolean gmkt = true;
        private boolean iac = true;
    }

    private static class OverseaSales {
        private boolean isAgree = false;
    }

    private static class Donation {
        private DonationInfo iac = new DonationInfo();
        private DonationInfo gmkt = new DonationInfo();
    }

    private static class DonationInfo {
        private boolean isUse = false;
        private String startDate = "2024-06-25T01:23:11.605Z";
        private String endDate = "2024-06-26T01:23:11.605Z";
    }

    private static class SellerPoint {
        private SellerPointInfo iac = new SellerPointInfo();
        private SellerPointInfo gmkt = new SellerPointInfo();
    }

    private static class SellerPointInfo {
        private boolean isUse = false;
        private int type = 2;
        private int value = 0;
    }

    private static class BulkDiscount {
        private BulkDiscountInfo gmkt = new BulkDiscountInfo();
        private BulkDiscountInfo iac = new BulkDiscountInfo();
    }

    private static class BulkDiscountInfo {
        private boolean isUse = false;
        private int type = 1;
        private int conditionType = 1;
        private int conditionValue = 0;
        private int unitValue = 0;
        private String startDate = null;
        private String endDate = null;
        private boolean hasPeriod = false;
    }

    /**
     * Defaults to use type 0 with an empty service list.
     */
    private static class AddonService_API {
        private int AddonServiceUseType = 0;
        private List<AddonServiceList> AddonServiceList = new ArrayList<>();
    }

    // # 상품번호(shopprodno)로 ESM 상품번호(goodsNo) 조회
    private String getGoodsNo(String shopprodno, Map<String, String> loginCookies) throws Exception {
        // Stays "" when nothing matches; updateSellStatus treats "" as not found and sends no PUT.
        String goodsNo = "";

        JsonObject query = new JsonObject();
        query.addProperty("goodsIds", shopprodno);
        query.addProperty("keyword", "");

        query.add("sellStatus", new JsonArray());

        // category
        JsonObject category = new JsonObject();
        query.add("category", category);

        // registrationDate
        JsonObject registrationDate = new JsonObject();
        query.add("registrationDate", registrationDate);

        // shipping
        JsonObject shipping = new JsonObject();
        query.add("shipping", shipping);

        query.add("additionalService", new JsonArray());

        JsonObject root = new JsonObject();
        root.add("query", query);
        root.addProperty("pageIndex", 1);
        // Only the first page of up to 50 results is read.
        root.addProperty("pageSize", 50);
        root.addProperty("sortField", 0);
        root.addProperty("sortOrder", 1);

        Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")//
                .cookies(loginCookies).userAgent(
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")//
                .requestBody(root.toString()).method(Connection.Method.POST)//
                .ignoreContentType(true).followRedirects(true).execute();

        JsonObject jsonobject = parser.parse(rs.body()).getAsJsonObject();
        // A body without data or items throws instead of returning an empty result.
        JsonArray itemsArray = jsonobject.getAsJsonObject("data").getAsJsonArray("items");

        // If several items match, the last one's goodsNo is kept.
        for (JsonElement item : itemsArray) {
            JsonObject itemObject = item.getAsJsonObject();
            goodsNo = itemObject.get("goodsNo").getAsString();
        }

        return goodsNo;
    }

    // 판매중지 후 상품삭제
    private boolean setProductDelete(ShopProductDto shopProductDto, String siteType,
                                     Map<String, String> loginCookies) throws Exception {
        // The product is sold out first; deletion goes ahead only on success, or when the server
        // reports the status is already the same. The returned Modify carries the goodsNo, so no
        // second search is made.
        Modify dto = productSoldOut(shopProductDto, siteType, loginCookies);
        if (shopProductDto.getResult_code().equals("1")
                || shopProductDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
            return productDelete(shopProductDto, loginCookies, dto);
        }
        return false;
    }

    private boolean productDelete(ShopProductDto shopProductDto, Map<String, String> loginCookies, Modify dto) throws Exception {
        try {
            // Error statuses are not thrown, so their bodies are parsed as JSON; a body that is
            // not JSON throws.
            Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/" + dto.getCustno())//
                    .cookies(loginCookies).header("Origin", "https://item.esmplus.com").header("Connection", "keep-alive")//
                    .userAgent(
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")//
                    .referrer("https://item.esmplus.com/goods/list").method(Connection.Method.DELETE)//
                    .ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

            JsonObject jsonobject = parser.parse(rs.body()).getAsJsonObject();

            // resultCode 확인 (0=성공, 0이 아니면 실패)
            int resultCode = jsonobject.get("resultCode").getAsInt();
            // Only resultCode 0 counts as deleted. On failure, result_text is left as the
            // sell-status step set it.
            if (resultCode == 0) {
                shopProductDto.setResult_code("1");
                return true;
            } else {
                shopProductDto.setResult_code("-1");
                return false;
            }
        } catch (Exception e) {
            // The original exception is kept as the cause.
            throw new Exception(e);
        }
    }

    // # 판매중지 & 상품복원 (gmkt: 지마켓, iac: 옥션)
    /**
     * 판매중지 (Sold Out)
     */
    private Modify productSoldOut(ShopProductDto shopProductDto, String siteType, Map<String, String> loginCookies) throws Exception {
        return updateSellStatus(shopProductDto, siteType, loginCookies, false);
    }

    /**
     * 상품복원 (Resume Sale)
     */
    private Modify productResumeSale(ShopProductDto shopProductDto, String siteType, Map<String, String> loginCookies) throws Exception {
        return updateSellStatus(shopProductDto, siteType, loginCookies, true);
    }

    /**
     * 공통 PUT 처리 함수
     * @param isSell true: 판매재개(ResumeSale), false: 판매중지(SoldOut)
     */
    private Modify updateSellStatus(ShopProductDto shopProductDto, String siteType, Map<String, String> loginCookies, boolean isSell) throws Exception {
        // Returned in every outcome; custno holds the goodsNo, or "" when it was not found.
        Modify dto = new Modify();
        try {
            // 1. GoodsNo 조회
            String goodsNo = getGoodsNo(shopProductDto.getShopprodno(), loginCookies);
            dto.setCustno(goodsNo);

            if (goodsNo.equals("")) {
                shopProductDto.setResult_code("-1");
                shopProductDto.setResult_text("상품번호(goodNo)를 찾을 수 없습니다.");
                return dto;
            }

            // 2. 사이트 구분 처리
            String sellerRole = siteType.equals("1") ? "x-a-seller-id" : "x-g-seller-id";
            // The boolean is concatenated as a literal; for example, siteType "1" with isSell
            // false gives {"isSell":{"iac":false}}.
            String jsonPayload = siteType.equals("1")
                    ? "{\"isSell\":{\"iac\":" + isSell + "}}"
                    : "{\"isSell\":{\"gmkt\":" + isSell + "}}";

            // 3. 요청 전송
            Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/" + goodsNo + "/sellStatus")
                    .cookies(loginCookies)
                    .header("Connection", "keep-alive")
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .header(sellerRole, shopProductDto.getShopuserid())
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .referrer("https://item.esmplus.com/goods/list")
                    .requestBody(jsonPayload)
                    .method(Connection.Method.PUT)
                    .ignoreContentType(true)
                    .ignoreHttpErrors(true)
                    .followRedirects(true)
                    .execute();

            // 4. 결과 파싱
            JsonObject json = parser.parse(rs.body()).getAsJsonObject();
            int resultCode = json.get("resultCode").getAsInt();
            String topMessage = json.has("message") ? json.get("message").getAsString() : "";

            // Both the gmkt and iac result blocks must be present; if either is missing, the
            // exception is wrapped and rethrown.
            JsonObject data = json.getAsJsonObject("data");
            JsonObject gmktResult = data.getAsJsonObject("gmkt");
            JsonObject iacResult = data.getAsJsonObject("iac");

            int gmktCode = gmktResult.get("resultCode").getAsInt();
            int iacCode = iacResult.get("resultCode").getAsInt();
            String gmktMsg = gmktResult.get("message").getAsString();
            String iacMsg = iacResult.get("message").getAsString();

            // 5. 결과 처리
            if (resultCode == 0 && gmktCode == 0 && iacCode == 0) {
                shopProductDto.setResult_code("1");
            } else {
                shopProductDto.setResult_code("-1");
                // The fallback message is chosen by shopcd, not by siteType; a non-empty top-level
                // message always wins.
                if (shopProductDto.getShopcd().equals("shop00671")) {
                    shopProductDto.setResult_text(!topMessage.isEmpty() ? topMessage : iacMsg);
                } else {
                    shopProductDto.setResult_text(!topMessage.isEmpty() ? topMessage : gmktMsg);
                }
            }
            return dto;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
    // # 가격/수량
    private ResultMarketPrice setPriceNMobile(ShopProductDto shopProductDto, shopAuctionAdditionDto dtllist,
                                              ShopGmarketAdditionDto dtllist2, AutionProductReg auReg, ResultMarketPrice resultMarketPrice) throws Exception {
        try {
            // The value "1" is placed in GoodsStatus below.
            String SaleEnd = "1";

            // ## 가격
            // 상품가격 (무료배송이면 배송비를 더함)
            String price_cost = shopProductDto.getGoods_cost();

            // shop00671 uses dtllist and the IAC price field; any other shopcd uses dtllist2 and
            // GMKT. With free delivery the fee is added to the cost, for example goods_cost
            // "10000" with expprc 2500 gives "12500".
            if (shopProductDto.getShopcd().equals("shop00671")) { // 옥션 - 배송비 적용
                if (dtllist.getFreedelivery().equals("Y")) {
                    int deliveryFee;
                    // 9999이면 상품 배송비 또는 기본배송비 사용
                    if (dtllist.getExpprc() == 9999) {
                        if (!shopProductDto.getDelv_cost().equals("0")) {
                            deliveryFee = Integer.parseInt(shopProductDto.getDelv_cost());
                        } else {
                            // 기본배송비 설정
                            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                            deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                        }
                    } else {
                        deliveryFee = dtllist.getExpprc();
                    }

                    // A non-numeric cost or fee throws NumberFormatException, which surfaces as
                    // the generic message below.
                    price_cost = String.valueOf(Integer.parseInt(price_cost) + deliveryFee);
                }
            } else { // 지마켓 - 배송비 적용
                if (dtllist2.getFreedelivery().equals("Y")) {
                    int deliveryFee;
                    if (dtllist2.getExpprc() == 9999) {
                        if (!shopProductDto.getDelv_cost().equals("0")) {
                            deliveryFee = Integer.parseInt(shopProductDto.getDelv_cost());
                        } else {
                            // 기본배송비 설정
                            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                            deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                        }
                    } else {
                        deliveryFee = dtllist2.getExpprc();
                    }

                    price_cost = String.valueOf(Integer.parseInt(price_cost) + deliveryFee);
                }
            }

            // SYIStep2 and auReg.model.SYIStep2 are the same object, so writes through either name
            // land in one model.
            SYIStepModel_2 SYIStep2 = (SYIStepModel_2) auReg.model.SYIStep2;

            auReg.model.SYIStep2.SellingStatus = "11";
            auReg.model.SYIStep2.GoodsStatus = SaleEnd;
            auReg.model.SYIStep2.UsedMonths = "";
            auReg.model.SYIStep2.IsGMKTEnvironmentFriendlyCertType = false;
            auReg.model.SYIStep2.IsIACEnvironmentFriendlyCertType = false;

            // Set detail;
            SYIStep2.Price = new Price();
            SYIStep2.Price.InputType = "1";

            // 배송비가 포함된 입력가
            Long salePrice = YDMAStringUtil.convertToLong(price_cost);
            int limit_price = YDMAStringUtil.convertToInt(shopProductDto.getLimit_price());

            // 2. 상품가격 산정
            if (shopProductDto.getShopcd().equals("shop00671")) {
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
            } else {
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice.longValue());
            }

            // 3. 계산된 판매가가 입력가보다 낮으면 다시 계산
            if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                if (shopProductDto.getShopcd().equals("shop00671")) {
                     resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
                } else {
                     resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist2, limit_price, salePrice.longValue());
                }
            }

            // 4. 최종 등록될 가격 설정
            SYIStep2.Price.GoodsPrice = resultMarketPrice.getConsumer_if_sale_price();

            shopProductDto.setGoods_price(resultMarketPrice.getTotal_sale_discount());
            shopProductDto.setMarket_price(resultMarketPrice.getTotal_sale_discount());
            shopProductDto.setGoods_consumer_price(resultMarketPrice.getTotal_sale_discount());

            SYIStep2.Price.IsUserCustomSettlementGMKT = false;
            SYIStep2.Price.GoodsPriceSettlementGMKT = "0";

            // 5. 사이트별 가격 설정
            if (shopProductDto.getShopcd().equals("shop00671")) {
                SYIStep2.Price.GoodsPriceIAC = resultMarketPrice.getConsumer_if_sale_price();
                SYIStep2.Price.GoodsPriceGMKT = "";
            } else {
                SYIStep2.Price.GoodsPriceIAC = "";
                SYIStep2.Price.GoodsPriceGMKT = resultMarketPrice.getConsumer_if_sale_price();
            }

            SYIStep2.Price.BookPrice = "0";
            // The original price is the same as the sale price.
            SYIStep2.Price.OrgGoodsPrice = resultMarketPrice.getConsumer_if_sale_price();

            // 6. 기타 설정
            auReg.model.SYIStep2.PricePerUnit = new PricePerUnit();
            auReg.model.SYIStep2.PricePerUnit.Unit = "";
            auReg.model.SYIStep2.PricePerUnit.UnitPrice = "0";
            auReg.model.SYIStep2.WirelessCallingPlan = new WirelessCallingPlan();
            auReg.model.SYIStep2.WirelessCallingPlan.PhoneFeeType = "0";
            auReg.model.SYIStep2.WirelessCallingPlan.PhoneFeeUrl = "";
            auReg.model.SYIStep2.WirelessCallingPlan.Plans = new ArrayList<>();
            auReg.model.SYIStep2.WirelessCallingPlan.MobilePhoneFeeUrl = "";
            auReg.model.SYIStep2.MobileDevicePrice = new MobileDevicePrice();
            auReg.model.SYIStep2.MobileDevicePrice.PhoneDevicePrice = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.MakerSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.TeleComSupportDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneAddDiscount = "";
            auReg.model.SYIStep2.MobileDevicePrice.PhoneInstallmentPrice = "";

            // The resultMarketPrice argument is reassigned here, so callers must use the returned
            // value.
            return resultMarketPrice;

        } catch (Exception e) {
            // Every failure in this method becomes this one message, and the cause is dropped.
            throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
        }
    }

}
