package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionProductModify2Service extends IProductModifyStatusApi {

    /**
     * One parser instance is shared by every response this service parses.
     */
    JsonParser parser = new JsonParser();

    /**
     * Jackson reads and writes the fields directly and ignores getters and setters, so these field
     * names are the JSON keys sent to the API.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg2 {
        /**
         * Nested objects are created up front so the setting methods can assign deep fields
         * without null checks.
         */
        private ItemBasicInfo itemBasicInfo = new ItemBasicInfo();
        private ItemAdditionalInfo itemAdditionalInfo  = new ItemAdditionalInfo();
    }

    private static class SiteCatCode {
        private String catCode;
        private int    siteId; // 옥션(1), 지마켓(2)
    }

    private static class GmkIacCateogry {
        /**
         * Pre-created for the same reason, because categorySetting writes straight into these
         * codes.
         */
        private CategoryCode categoryLcode = new CategoryCode();
        private CategoryCode categoryMcode = new CategoryCode();
        private CategoryCode categoryScode = new CategoryCode();
        private boolean isLeaf;
        private String categoryText;
        private String leafCategoryCode;
    }

    private static class Detail {
        private int feeAmnt;
        private int condition;
    }

    private void shippingAndReturnSetting(ShopProductDto dto, AutionProductReg2 auReg2, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
        // 01-1. 배송비(Shipping)
        // - 옥션
        String returnDeliveryFee = "";
	    // "shop00671" selects the Auction settings from dtllist. Every other shop code is treated
	    // as Gmarket and reads g_dtllist. Only the chosen branch's detail object is read.
	    if(dto.getShopcd().equals("shop00671")) {

            auReg2.itemAdditionalInfo.shipping.type = Integer.parseInt(dtllist.getDeliverymethod()); // 배송방법(타입)
            auReg2.itemAdditionalInfo.shipping.dispatchPolicyNo.iac = Integer.parseInt(dtllist.getShipmentpolicy()); // 배송정책
            auReg2.itemAdditionalInfo.shipping.companyNo = Integer.parseInt(dtllist.getDeliverymethod1()); // 배송회사(방법)
            auReg2.itemAdditionalInfo.shipping.policy.placeNo = Integer.parseInt(dtllist.getOutaddress()); // 출고지

            auReg2.itemAdditionalInfo.shipping.policy.bundle.deliveryTmplId = dtllist.getDeliveryfeeselect1(); // 배송비 템플릿

            // 9999: 상품의 반품배송비, 없으면 환경설정의 배송비를 사용한다
            if(dtllist.getRetexchdelifee().equals("9999")) {
                // Only the exact string "0" falls back to the system default. Whichever value is
                // chosen must be a plain integer string, or Integer.parseInt below throws
                // NumberFormatException.
                if (!dto.getDelv_r_cost().equals("0")) {
                    returnDeliveryFee = dto.getDelv_r_cost();
                } else {
                    ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf(); // 환경설정 가져오기
                    returnDeliveryFee = systemconf.getDeliverycost(); // 기본반품배송비
                }
            } else {
                // 물품별 반품 배송비 설정에 값이 있다면, 그것으로 세팅됩니다.
                returnDeliveryFee = dtllist.getRetexchdelifee();
            }
            // fee and feeStr carry the same amount, once as a number and once as the original
            // text.
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.fee = Integer.parseInt(returnDeliveryFee);
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.feeStr = returnDeliveryFee;
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.addrNo = Integer.parseInt(dtllist.getReturnaddr()); // 반품주소번호

            // With bundled shipping, the per-item "each" block keeps its default values.
            if (dtllist.getBundledshippingyn().equals("Y")) { // 묶음배송
                auReg2.itemAdditionalInfo.shipping.policy.feeType = 1;
            } else {
                auReg2.itemAdditionalInfo.shipping.policy.feeType = 2;

                // Per-item fee codes: "Y" gives feeType 2 with a fixed fee, "C" gives feeType 3
                // with a fee plus one threshold detail, and anything else gives feeType 1 with no
                // fee.
                if(dtllist.getUseAdditionalDeliveryType().equals("Y")) {
                    // 각각기본배송비(갯수당배송비)
                    if (dtllist.getBundledshippingpayyn().equals("Y")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dtllist.getBundledshippingpay()); // 배송비 유료시 금액
                    } else if (dtllist.getBundledshippingpayyn().equals("C")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 3;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dtllist.getBundledshippingpay());

                        // E.g. a pay of "2500" and a condition of "30000" give each.fee 2500 and
                        // one detail {feeAmnt 0, condition 30000}.
                        Detail detail = new Detail();
                        detail.feeAmnt = 0;
                        detail.condition = Integer.parseInt(dtllist.getBundledshippingcondition()); // 조건부 배송비 기준

                        // The entry is appended to details, not replaced, so each call on the same
                        // payload adds one more entry.
                        auReg2.itemAdditionalInfo.shipping.policy.each.details.add(detail);
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                } else {
                    // Without the per-shop setting, the product's own delv_type decides. "0" uses
                    // delv_cost as a fixed fee. Any other value, including null, gives feeType 1.
                    if ("0".equals(dto.getDelv_type())) {
                        // 각각기본배송비(갯수당배송비)
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dto.getDelv_cost()); // 배송비 유료시 금액
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                }
            }
        } else { // 지마켓
            // Mirrors the Auction branch field for field, reading g_dtllist and writing the gmkt
            // dispatch policy.
            auReg2.itemAdditionalInfo.shipping.type = Integer.parseInt(g_dtllist.getDeliverymethod()); // 배송방법(타입)
            auReg2.itemAdditionalInfo.shipping.dispatchPolicyNo.gmkt = Integer.parseInt(g_dtllist.getShipmentpolicy()); // 배송정책
            auReg2.itemAdditionalInfo.shipping.companyNo = Integer.parseInt(g_dtllist.getDeliverymethod1()); // 배송회사(방법)
            auReg2.itemAdditionalInfo.shipping.policy.placeNo = Integer.parseInt(g_dtllist.getOutaddress()); // 출고지

            auReg2.itemAdditionalInfo.shipping.policy.bundle.deliveryTmplId = g_dtllist.getDeliveryfeeselect(); // 배송비 템플릿

            // 9999: 상품의 반품배송비, 없으면 환경설정의 배송비를 사용한다
            if(g_dtllist.getRetexchdelifee().equals("9999")) {
                if (!dto.getDelv_r_cost().equals("0")) {
                    returnDeliveryFee = dto.getDelv_r_cost();
                } else {
                    ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf(); // 환경설정 가져오기
                    returnDeliveryFee = systemconf.getDeliverycost(); // 기본반품배송비
                }
            } else {
                // 물품별 반품 배송비 설정에 값이 있다면, 그것으로 세팅됩니다.
                returnDeliveryFee = g_dtllist.getRetexchdelifee();
            }
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.fee = Integer.parseInt(returnDeliveryFee);
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.feeStr = returnDeliveryFee;
            auReg2.itemAdditionalInfo.shipping.returnAndExchange.addrNo = Integer.parseInt(g_dtllist.getReturnaddr()); // 반품주소번호

            if (g_dtllist.getBundledshippingyn().equals("Y")) { // 묶음배송
                auReg2.itemAdditionalInfo.shipping.policy.feeType = 1;
            } else {

                auReg2.itemAdditionalInfo.shipping.policy.feeType = 2;
                if(g_dtllist.getUseAdditionalDeliveryType().equals("Y")) {
                    // 각각기본배송비(갯수당배송비)
                    if (g_dtllist.getBundledshippingpayyn().equals("Y")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(g_dtllist.getBundledshippingpay()); // 배송비 유료시 금액
                    } else if (g_dtllist.getBundledshippingpayyn().equals("C")) {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 3;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(g_dtllist.getBundledshippingpay());

                        Detail detail = new Detail();
                        detail.feeAmnt = 0;
                        detail.condition = Integer.parseInt(g_dtllist.getBundledshippingcondition()); // 조건부 배송비 기준

                        auReg2.itemAdditionalInfo.shipping.policy.each.details.add(detail);
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                } else {
                    if ("0".equals(dto.getDelv_type())) {
                        // 각각기본배송비(갯수당배송비)
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.feePayType = 2;
                        auReg2.itemAdditionalInfo.shipping.policy.each.fee = Integer.parseInt(dto.getDelv_cost()); // 배송비 유료시 금액
                    } else {
                        auReg2.itemAdditionalInfo.shipping.policy.each.feeType = 1;
                    }
                }
            }
        }

        // 옥션 & 지마켓 공통사용
        auReg2.itemAdditionalInfo.officialNotice.officialNoticeNo = Integer.parseInt(dto.getProp1_cd()); // 상품정보고시 품목번호
    }
    // -------------------------------- 추가등록정보

    private void itemAdditionalInfoSetting(ShopProductDto dto, AutionProductReg2 auReg2, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) throws Exception {
        // 가격 (지마켓,옥션 가격)
        boolean isAuction = dto.getShopcd().equals("shop00671");
        // The price goes only into the current site's slot. The other slot keeps its default.
        if (isAuction) {
            auReg2.itemAdditionalInfo.price.iac = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

            // 복수원산지 여부
            auReg2.itemAdditionalInfo.origin.isMultipleOrigin = dtllist.getPluralorigin().equals("Y");
        } else {
            auReg2.itemAdditionalInfo.price.gmkt = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

            // 복수원산지 여부
            auReg2.itemAdditionalInfo.origin.isMultipleOrigin = g_dtllist.getPluralorigin().equals("Y");
        }

        auReg2.itemAdditionalInfo.origin.goodsType = 0;

        // 원산지
        auReg2.itemAdditionalInfo.origin.type = 0;
        auReg2.itemAdditionalInfo.origin.code = "";
        auReg2.itemAdditionalInfo.origin.name = "";

        // 판매자 관리코드
        auReg2.itemAdditionalInfo.managedCode = dto.getCompayny_goods_cd();

        // 판매종료일
        String saleperiod = "";
        if (isAuction) {
            if(dtllist.getSaleperiodyn().equals("Y")) {
                saleperiod = dtllist.getSaleperiod();
                // " 23:59:59" is appended to the date from getSaleEndDt so the sale runs to the
                // end of that day.
                auReg2.itemAdditionalInfo.sellEndDate.iac = YDMATimeUtil.getSaleEndDt(saleperiod).concat(" 23:59:59");
            } else { // 선택하지 않으면 '9999-12-31 23:59:59'값을 입력한다.
                auReg2.itemAdditionalInfo.sellEndDate.iac = "9999-12-31 23:59:59";
            }
        } else {
            if(g_dtllist.getSaleperiodyn().equals("Y")) {
                saleperiod = g_dtllist.getSaleperiod();
                auReg2.itemAdditionalInfo.sellEndDate.gmkt = YDMATimeUtil.getSaleEndDt(saleperiod).concat(" 23:59:59");
            } else {
                auReg2.itemAdditionalInfo.sellEndDate.gmkt = "9999-12-31 23:59:59";
            }
        }
        // saleperiod stays empty unless a sale period is enabled. In that case dto gets the same
        // open-ended "9999-12-31" date as the payload. This writes back into the caller's dto.
        if(saleperiod.equals("")) {
            dto.setSaleenddt("9999-12-31");
        } else {
            dto.setSaleenddt(YDMATimeUtil.getSaleEndDt(saleperiod));
        }

        if (isAuction) {
            // The reserved-sale shipping date is set only for Auction, and only when preordersale
            // is "01". Gmarket never sets it.
            boolean useset = dtllist.getPreordersale().equals("01");
            if (useset) {
                auReg2.itemAdditionalInfo.preSaleShippingDate.iac = dtllist.getPreordersalevalue1(); // 예약판매 배송시작일
            }
        }

        if (isAuction) {
            // With typeaddi "Y", the product's adult flag decides, and any value other than "0"
            // means adult. Otherwise the shop's youthbuy setting decides.
            if(dtllist.getTypeaddi().equals("Y")) {
                auReg2.itemAdditionalInfo.isAdultProduct = !dto.getAdult().equals("0");
            } else {
                auReg2.itemAdditionalInfo.isAdultProduct = dtllist.getYouthbuy().equals("Y");
            }

        } else {
            if(g_dtllist.getTypeaddi().equals("Y")) {
                auReg2.itemAdditionalInfo.isAdultProduct = !dto.getAdult().equals("0");
            } else {
                auReg2.itemAdditionalInfo.isAdultProduct = g_dtllist.getYouthbuy().equals("Y");
            }
        }

        // Login type 2 treats every tax_yn other than "0" as VAT-free. Other login types treat
        // only "4" as VAT-free.
        if (YDMASessonUtil.getLoginType() == 2) {
            auReg2.itemAdditionalInfo.isVatFree = !dto.getTax_yn().equals("0");
        } else {
            auReg2.itemAdditionalInfo.isVatFree = dto.getTax_yn().equals("4");
        }
    }

    // --------------------------------------------
    // 01-3. 상품명
    // --------------------------------------------
    private void productNameSetting(ShopProductDto prodInfo, AutionProductReg2 auReg2, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto g_dtllist) {
        String value = "";
        // --------------------- 옥션
        if(prodInfo.getShopcd().equals("shop00671")) {
            // 상품명 출력형식
            value = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(), prodInfo);

            if (!dtllist.getProdnmaddfront().equals("")) {
                // The front text is joined without a separator, while the back text gets a single
                // space.
                value = dtllist.getProdnmaddfront().concat(value);
            }
            if (!dtllist.getProdnmaddback().equals("")) {
                value = value.concat(" ").concat(dtllist.getProdnmaddback());
            }

            // 검색어를 상품명에 추가
            if (dtllist.getProdnmafter().equals("Y")) {
                // Keywords are added and words shuffled before the length cut below, so the cut
                // can drop appended keywords or the back text.
                value = ShopCommon.setAddKeywordInProdName(value, prodInfo.getGoods_search(), "B", 99);
            }

            // 상품명 단어 랜덤 배치
            if (dtllist.getProdnmrand().equals("Y")) {
                value = ShopCommon.setWordRandomGenerator(value);
            }
        } else {
            // --------------------- 지마켓

            // 상품명 출력형식
            value = IProduct.formatProductNameByCode(g_dtllist.getProdnmoutput(), prodInfo);

            if (!g_dtllist.getProdnmaddfront().equals("")) {
                value = g_dtllist.getProdnmaddfront().concat(value);
            }
            if (!g_dtllist.getProdnmaddback().equals("")) {
                value = value.concat(" ").concat(g_dtllist.getProdnmaddback());
            }

            // 검색어를 상품명에 추가
            if (g_dtllist.getProdnmafter().equals("Y")) {
                value = ShopCommon.setAddKeywordInProdName(value, prodInfo.getGoods_search(), "B", 99);
            }

            // 상품명 단어 랜덤 배치
            if (g_dtllist.getProdnmrand().equals("Y")) {
                value = ShopCommon.setWordRandomGenerator(value);
            }
        }

        // --------------------- 상품명 길이제한 설정시 99자로 자른다.
        if (prodInfo.getProdnmlenyn().equals("Y")) {
            // Applied only when prodnmlenyn is "Y". Otherwise the name is sent at whatever length
            // the steps above produced.
            value = YDMAStringUtil.setTextStrtok(value, 99);
        }

        // Only the Korean name is sent. The English and Chinese names are cleared.
        auReg2.itemBasicInfo.goodsName.eng="";
        auReg2.itemBasicInfo.goodsName.chn="";
        auReg2.itemBasicInfo.goodsName.kor=value;
        auReg2.itemBasicInfo.goodsName.managedCode=prodInfo.getCompayny_goods_cd();
    }

    // --- ESM 카테고리 검색 후 카테고리 정보 설정
    private String categorySetting(ShopProductDto dto, AutionProductReg2 auReg, Map<String, String> loginCookie) throws Exception {
        // Category lookup runs in up to three stages: the last segment of the mapped ESM category
        // name, then the last segment of class_nm1, then each comma-separated search keyword in
        // turn. The first non-empty result wins. If every stage is empty, an Exception is thrown.
        try {
            String optionKey = "gmkt";
            if (dto.getShopcd().equals("shop00671")) {
                optionKey = "iac";
            }
            ShoppingMallCategoryDto item = CategoryDao.get().getShopCategoryInfo2(dto.getShopcd(), dto.getShopCid());
            String getShopCateNm="";
            if(MLinkCommon.get().isNotNullEmpty(item.getEsmShopCateNm())) {
                getShopCateNm = item.getEsmShopCateNm();
            } else {
                getShopCateNm = dto.getGmcategnm();
            }

            String[] arrGmcategnm = getShopCateNm.split(">");
            // Only the text after the last ">" is searched, and it is not trimmed.
            // "Food>Snack>Chips" searches "Chips", while "Food > Chips" searches " Chips" with the
            // leading space. A name without ">" is searched whole.
            String searchName = arrGmcategnm[arrGmcategnm.length - 1];
            String url = "https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(searchName, "UTF-8");
            // Because of ignoreHttpErrors, an error status from the search API does not throw
            // here. Whatever body comes back goes to the JSON parser below. Only network failures
            // reach the IOException handler.
            Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(searchName, "UTF-8"))
                    .cookies(loginCookie)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .referrer("https://item.esmplus.com/goods/new")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            // A body that is not a JSON object, or that lacks a "data" object or a "categories"
            // array, fails with a parse or cast exception. The catch below does not rewrap that
            // exception.
            JsonObject m_resObject = (JsonObject) parser.parse(rs.body());
            JsonObject m_dataObject = (JsonObject) m_resObject.get("data");
            JsonArray m_categoryArray = (JsonArray) m_dataObject.get("categories");

            //1. 1 번째에 해당 하는 카테고리 정보가 없다 ?
            if (m_categoryArray.size() == 0) {
                // 연동된 분류명으로 다시 검색
                arrGmcategnm = dto.getClass_nm1().split(">");
                searchName = arrGmcategnm[arrGmcategnm.length - 1];
                rs = Jsoup.connect("https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(searchName, "UTF-8"))
                        .cookies(loginCookie)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                        .referrer("https://item.esmplus.com/goods/new")
                        .method(Connection.Method.GET)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .execute();
                m_resObject = (JsonObject) parser.parse(rs.body());
                m_dataObject = (JsonObject) m_resObject.get("data");
                m_categoryArray = (JsonArray) m_dataObject.get("categories");

                //2. 2 번째에 해당 하는 카테고리 정보가 없다 ?
                if (m_categoryArray.size() == 0) {
                    // 검색어를 하나씩 검색한다
                    if (dto.getGoods_search().equals("")) {
                        throw new Exception("카테고리,키워드에 해당하는 카테고리를 찾을 수 없습니다.");
                    } else {
                        arrGmcategnm = dto.getGoods_search().split(",");
                        // Keywords are not trimmed either, so "a, b" searches "b" with a leading
                        // space. The loop stops at the first keyword that returns results, and the
                        // remaining keywords are never queried.
                        for (String str : arrGmcategnm) {
                            rs = Jsoup.connect("https://item.esmplus.com/api/ea/categories/siteCats/" + optionKey + "/search?keyword=" + URLEncoder.encode(str, "UTF-8"))
                                    .cookies(loginCookie)
                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                                    .referrer("https://item.esmplus.com/goods/new")
                                    .method(Connection.Method.GET)
                                    .ignoreContentType(true)
                                    .followRedirects(true)
                                    .ignoreHttpErrors(true)
                                    .execute();

                            JsonObject resObject = parser.parse(rs.body()).getAsJsonObject();
                            JsonObject dataObject = resObject.get("data").getAsJsonObject();
                            m_categoryArray = dataObject.get("categories").getAsJsonArray();

                            // 3 번째에 해당 하는 카테고리 정보가 있다 ?
                            if (m_categoryArray.size() != 0) {
                                break;
                            }
                        }
                        // At this point the array holds the response for the last keyword tried,
                        // so an empty array means every keyword came back empty.
                        if (m_categoryArray.size() == 0) {
                            throw new Exception("카테고리,키워드에 해당하는 카테고리를 찾을 수 없습니다.");
                        }
                    }
                }
            }

            // Only the first search hit is used. Any further candidates the API returns are
            // ignored.
            JsonObject m_categoryObject = (JsonObject) m_categoryArray.get(0);
            JsonObject largeCategory = (JsonObject) m_categoryObject.get("largeCategory");
            JsonObject middleCategory = (JsonObject) m_categoryObject.get("middleCategory");
            JsonObject smallCategory = (JsonObject) m_categoryObject.get("smallCategory");
            String leafCategoryCode = jsonElementNullStr(m_categoryObject.get("leafCategoryCode"));

            SiteCatCode siteCatCode = new SiteCatCode();
            // 1 for Auction and 2 for Gmarket, matching the comment on SiteCatCode.siteId.
            siteCatCode.siteId = dto.getShopcd().equals("shop00671") ? 1 : 2;
            siteCatCode.catCode = leafCategoryCode;
            auReg.itemBasicInfo.category.site.add(siteCatCode);

            // Only the current site's slot is filled. The other site's selectedCategory keeps its
            // default values.
            GmkIacCateogry gmkIacCategory = dto.getShopcd().equals("shop00671") ? auReg.itemBasicInfo.category.saveCategoryTemplateData.selectedCategory.iac : auReg.itemBasicInfo.category.saveCategoryTemplateData.selectedCategory.gmk;

            gmkIacCategory.categoryLcode.catCode = jsonElementNullStr(largeCategory.get("catCode"));
            gmkIacCategory.categoryLcode.catName = jsonElementNullStr(largeCategory.get("catName"));
            gmkIacCategory.categoryMcode.catCode = jsonElementNullStr(middleCategory.get("catCode"));
            gmkIacCategory.categoryMcode.catName = jsonElementNullStr(middleCategory.get("catName"));
            gmkIacCategory.categoryScode.catCode = jsonElementNullStr(smallCategory.get("catCode"));
            gmkIacCategory.categoryScode.catName = jsonElementNullStr(smallCategory.get("catName"));
            // Always marked as a leaf, because the code below always takes leafCategoryCode from
            // the hit.
            gmkIacCategory.isLeaf = true;
            // Built as "large > middle > small", e.g. "A > B > C".
            gmkIacCategory.categoryText = jsonElementNullStr(largeCategory.get("catName")) + " > " + jsonElementNullStr(middleCategory.get("catName"))
                    + " > " + jsonElementNullStr(smallCategory.get("catName"));
            gmkIacCategory.leafCategoryCode = leafCategoryCode;

            // Returns the leaf code, which is also stored in the site list and in the selected
            // category.
            return gmkIacCategory.leafCategoryCode;
        } catch (IOException e) {
            // Only IOException is rewrapped here. Its original message is kept and the suffix is
            // appended.
            throw new Exception(e.getMessage() + " || 카테고리를 찾을 수 없습니다.");
        }
    }
}
