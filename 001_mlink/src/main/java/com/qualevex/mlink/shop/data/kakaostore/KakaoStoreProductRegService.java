/*
 * Registers products on the Kakao store through the kapi.kakao.com REST API as one implementation
 * of IProduct. excute walks the product list of a send job and tracks progress and per-product
 * status in the work-management records. It rejects products whose names contain forbidden
 * keywords or whose codes the store already has, then edits and downloads the images of the rest.
 * For each remaining product, setProductReg runs the numbered set* steps in a fixed order to fill
 * a ProductRequest, which Jackson turns into JSON and productRegSend posts, recording the returned
 * product id on the ShopProductDto. Each set* step rethrows any failure with a Korean step
 * message, and excute stores that message, or an API error text left in the DTO's result text, in
 * the product's detail record.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.DriverPool;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopProductListener;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopKakaoStoreAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.AnnouncementInfo;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Cert;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Delivery;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Discount;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.GroupDIscountRequest;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Option;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Option.Combination;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Option.Combination.Name;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Option.CombinationAttribute;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.Period;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.ProductImage;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.ProductOriginAreaInfo;
import com.qualevex.mlink.shop.data.kakaostore.KakaoStoreProductDto.ProdRequest.ProductRequest.ShareDiscountRequest;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

public class KakaoStoreProductRegService implements IProduct {

    /**
     * Base URL for every store API call; getImagePath, getImage and productRegSend append their
     * endpoint paths to it.
     */
    private static final String Host = "https://kapi.kakao.com";
    List<ShopProductDto> list;
    ShopProductAuctionAdditionDto dtllist;
    ShoppingMallDetailDto idlist;
    DriverPool driverPool;
    ChromeDriver driver;
    int count;
    String shopinfo;
    IShopProductListener listener;
    /**
     * Option rows loaded by setOption for the product being built; the loop there reads this
     * field, while a later local of the same name in that method holds the distinct key:value
     * strings instead.
     */
    List<ShopOptionDto> options;

    /**
     *이미지를 다운로드
     *
     * @param dtllist
     * @param shoppingMallDetailDto
     * @param strImages
     * @throws Exception
     * @throws InterruptedException
     */
    private void DownLoadImage(ShopKakaoStoreAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages) throws Exception, InterruptedException {
        // Each image is fetched once and resized by the first matching flag: imageresize Y gives
        // 600 by 600, otherwise imgThreeOnFour Y gives 450 by 600 (a 3:4 width-to-height box),
        // otherwise the original size is kept.
        for (String img : strImages) {
            if (dtllist.getImageresize().equals("Y")) {
                ShopCommon.downloadImgFile(img, 600, 600);
                // The one-second pause follows every download, so a list of five images adds at
                // least five seconds to each product.
                Thread.sleep(1000);
            } else if (dtllist.getImgThreeOnFour().equals("Y")) {
                ShopCommon.downloadImgFile(img, 450, 600);
                Thread.sleep(1000);
            } else {
                ShopCommon.downloadImgFile(img);
                Thread.sleep(1000);
            }
        }
    }

    /**
     * Prepares a product request in JSON format for uploading to Kakao.
     *
     * @param dto
     * @param dtllist
     * @param shoppingMallDetailDto
     * @param strImages
     * @return
     * @throws Exception
     */
    private String setProductReg(ShopProductDto dto,
                                 ShopKakaoStoreAdditionalDto dtllist,
                                 ShoppingMallDetailDto shoppingMallDetailDto,
                                 List<String> strImages) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        String json = "";

        // Steps run in this order and stop at the first exception. setSaleCost writes the computed
        // price back onto dto before setOption and setImageRemark run, and setImageRemark performs
        // the image uploads, so a failure in any earlier step means no image is uploaded for this
        // product.
        try {
            ProductRequest productRequest = new ProductRequest();
            //1번
            setProductName(dto, dtllist, productRequest);
            //2번
            setCategory(dto, productRequest, shoppingMallDetailDto, dtllist);
            //3번
            setCert(dto, productRequest);
            //4번
            setModel(dtllist, productRequest);
            //5번
            setDelivery(dto, dtllist, productRequest);
            //6번
            setDiscount(dtllist, productRequest);
            //7번
            setShareDiscount(dtllist, productRequest);
            //8번
            setGroupDiscount(dtllist, productRequest);
            //9번
            setMaxNMinsetting(dtllist, productRequest);
            //10번
            setMinorPurchasable(dto, dtllist, productRequest);
            //11번 , 12번
            ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
            //판매가를 계산할때 사용
            resultMarketPrice = setSaleCost(dto, dtllist, resultMarketPrice, productRequest);
            //13번
            setOption(dto, dtllist, resultMarketPrice, productRequest);
            //14,15번
            setImageRemark(dto, dtllist, shoppingMallDetailDto, strImages, productRequest);
            //16번
            setOrigin(dto, dtllist, productRequest);
            //17번
            setNotice(dto, dtllist, productRequest);
            //18번
            productRequest.storeManagementCode = dto.getCompayny_goods_cd();// 관리코드
            // taxType, displayStatus and productCondition are copied verbatim from the store
            // settings, so those settings must already hold the codes the API accepts.
            productRequest.taxType = dtllist.getTax(); // 과세구분 (TAX-/TAX_FREE-비과세 )
            productRequest.displayStatus = dtllist.getDisplaystatus(); // 상품 판매 상태 (ON_SALE-판매중 /  OFF_SALE - 판매종료)
            productRequest.productCondition = dtllist.getProdcondition(); //상품상태(NEW-신상품/USED-중고상품)
            // These two flags are true only for the exact lowercase text true; any other value,
            // including True or an empty string, sends false.
            productRequest.plusFriendSubscriberExclusive = dtllist.getPlusfriend().equals("true"); //플러스친구 구독자 판매여부(true/false)
            productRequest.shoppingHowDisplayable = dtllist.getShophowdisplayable().equals("true");
            // useSalePeriod is driven by Y text, unlike the two flags above that compare with
            // true.
            productRequest.useSalePeriod = dtllist.getSaleperiod().equals("Y");
            // The sale period runs from the current time to the end date derived from salefrom;
            // dashes are removed from the returned date and 235959 is appended so the period
            // closes at that day's last second.
            if (dtllist.getSaleperiod().equals("Y")) {
                Period salePeriod = new Period();
                salePeriod.from = YDMATimeUtil.getCurrentTime(); //시작일 설정
                salePeriod.to = YDMATimeUtil.getSaleEndDt(dtllist.getSalefrom()).replaceAll("-", "").concat("235959");
                productRequest.salePeriod = salePeriod;
            }
            // Field visibility ANY lets Jackson serialize the ProductRequest fields directly,
            // including non-public ones, without needing getters.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productRequest);
            YDMAStringUtil.Print(json);
            return json;
        } catch (Exception e) {
            // Wrapping with the cause constructor makes this exception's message the cause's
            // toString, so the text excute later records starts with the cause's class name
            // followed by the step message.
            throw new Exception(e);
        }
    }

    /**
     * 상품명 _1번
     *
     * @param dto
     * @param dtllist
     * @param productRequest
     * @throws Exception
     */
    private void setProductName(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        String value = "";
        try {
            // prodnmoutput picks how goods name and model name combine: for goods Cup and model
            // A1, 1 gives Cup, 2 gives A1, 3 gives Cup (A1), 4 gives A1 (Cup), 5 gives Cup A1 and
            // 6 gives A1 Cup; any other code falls back to the goods name.
            switch (dtllist.getProdnmoutput()) {
                case "1":
                    value = dto.getGoods_nm();
                    break;
                case "2":
                    value = dto.getModel_nm();
                    break;
                case "3":
                    value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
                    break;
                case "4":
                    value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
                    break;
                case "5":
                    value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
                    break;
                case "6":
                    value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
                    break;
                default:
                    value = dto.getGoods_nm();
                    break;
            }

            // The front text is joined with no space while the back text gets one, so front [New]
            // and back Sale turn Cup (A1) into [New]Cup (A1) Sale.
            if (!dtllist.getProdnmaddfront().equals(""))
                value = dtllist.getProdnmaddfront().concat(value);
            if (!dtllist.getProdnmaddback().equals(""))
                value = value.concat(" ").concat(dtllist.getProdnmaddback());
            // Keyword insertion and word shuffling run after the prefix and suffix, so they work
            // on the fully decorated name; keywords come from goods_search, with L and 69 passed
            // through to ShopCommon.
            if (dtllist.getProdnmafter().equals("Y"))
                value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "L", 69);
            if (dtllist.getProdnmrand().equals("Y"))
                value = ShopCommon.setWordRandomGenerator(value);
            // Symbol stripping removes every character matched by the bracketed class; because the
            // bars sit inside the brackets they are class members, so a literal bar is removed
            // too.
            if (dtllist.getProdnmedit().equals("Y"))
                value = value.replaceAll("[@|#|$|^|{|}|§|※|☆|★|♪|\u321c|™|;|＆|-|＊|:|`|<|>|↑|→|↓|·|℃|㎝|\u3396|♥|♡|&]", "");
            // Trimming applies only when the product's own prodnmlenyn flag is Y and only above
            // 138 characters; a 140-character name is cut to its first 130, while a 135-character
            // name is left untouched.
            if ((dto.getProdnmlenyn()).equals("Y")) {
                if (value.length() > 138) {
                    value = value.substring(0, 130);
                }
            }
            productRequest.name = value;

        } catch (Exception e) {
            // Any failure, including a null field read above, is replaced by this fixed message
            // and the original cause is not kept.
            throw new Exception("데이터입력실패 : 상품명을 입력하는 도중에 오류가 발생하였습니다.");
        }

    }

    /**
     * 카테고리_2번
     *
     * @param dto
     * @param productRequest
     * @param shoppingMallDetailDto
     * @param dtllist
     * @throws Exception
     */
    private void setCategory(ShopProductDto dto, ProductRequest productRequest, ShoppingMallDetailDto shoppingMallDetailDto, ShopKakaoStoreAdditionalDto dtllist) throws Exception {
        String cateNum = "";
        try {
            // isCategory 1 sends one category number from the store settings for every product;
            // any other value uses the product's own mapped category id.
            if (dtllist.getIsCategory().equals("1")) {
                cateNum = dtllist.getShopcatno();
            } else {

                // The Korean text is written to result_text before throwing; although the catch
                // below replaces the exception message, excute later reads result_text and
                // setErrorMessage files it under the category prefix.
                if (dto.getShopCid() == null || dto.getShopCid().equals("")) {
                    dto.setResult_text("해당 상품의 카테고리 코드가 없습니다.");
                    throw new Exception("해당 상품의 카테고리 코드가 없습니다.");
                }
                cateNum = dto.getShopCid();
            }
            productRequest.categoryId = cateNum;
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 카테고리를 입력하는 도중에 오류가 발생하였습니다.");
        }
    }

    /**
     * 인증정보_3번
     *
     * @param dto
     * @param productRequest
     * @throws Exception
     */
    private void setCert(ShopProductDto dto, ProductRequest productRequest) throws Exception {
        try {
            List<Cert> certs = new ArrayList<>();
            String certTypeVal = dto.getCert_type();
            List<String> result = new ArrayList<>();
            // cert_type 0 sends NOT_APPLICABLE, 1 maps the product's certification kind through
            // setCertTypeAndCertCode and 2 sends DETAIL_REF; any other value leaves the list
            // empty, so get(0) below throws and the step ends with the certification message.
            if (certTypeVal.equals("0")) {
                result.add("NOT_APPLICABLE"); // 사용안함
            } else if (certTypeVal.equals("1")) {
                //인증정보 사용
                String certVal = dto.getCert();//niceAPi 에 인증코드
                String certTypeCode = dto.getCertno(); //전송될 인증코드
                result = setCertTypeAndCertCode(certVal, certTypeCode);

            } else if (certTypeVal.equals("2")) {
                //상세페이지 참조
                result.add("DETAIL_REF");
            }
            if (result.get(0) != null) {
                Cert cert = new Cert();
                cert.certType = result.get(0);
                // The certification code is attached only when a second, non-empty entry exists,
                // so NOT_APPLICABLE and DETAIL_REF go out with a type alone.
                if (result.size() > 1 && !result.get(1).equals("")) {
                    cert.certCode = result.get(1);
                }
                certs.add(cert);
                productRequest.certs = certs;
            }
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 인증정보 입력시 오류가 발생하였습니다.");
        }
    }

    /**
     * Maps the product's certification kind to the API certType and always returns a two-entry
     * list of type then code; an unknown kind yields two empty strings, which setCert sends as an
     * empty certType with no code.
     */
    private List<String> setCertTypeAndCertCode(String certVal, String certTypeCode) {
        List<String> result = new ArrayList<>();
        String requestedCertType = "";
        String requestedCertCode = "";

        switch (certVal) {
            case "2": // 전기용품
                requestedCertType = "KC_1";
                requestedCertCode = certTypeCode;
                break;
            case "3": // 전기용품 유효기간3년
                requestedCertType = "KC_5";
                requestedCertCode = certTypeCode;
                break;
            case "4": // 생활용품
                requestedCertType = "KC_2";
                requestedCertCode = certTypeCode;
                break;
            case "5": // 생활용품유효기간3년
                requestedCertType = "KC_6";
                requestedCertCode = certTypeCode;
                break;
            case "7": // 건강기능식품
                requestedCertType = "FOOD_3";
                requestedCertCode = certTypeCode;
                break;
            case "8": // 식품
                requestedCertType = "FOOD_1";
                requestedCertCode = certTypeCode;
                break;
            case "11":
                requestedCertType = "FOOD_2";
                requestedCertCode = certTypeCode; // 사용자가 입력한 값을 그대로 설정
                break;
            case "25":
                requestedCertType = "FOOD_14"; // 유기가공식품
                requestedCertCode = certTypeCode;
                break;
            case "32":
                requestedCertType = "KC_3"; // 생활용품
                requestedCertCode = certTypeCode;
                break;
            // Kinds 34, 35 and 42 set only a type, so their code stays empty and setCert omits it.
            case "34": // 안전확인대상생활용품
                requestedCertType = "KC_4"; // 안전확인대상생활용품
                break;
            case "35": // 어린이제품
                requestedCertType = "KC_7";
                break;
            case "40": // 의료기기
                requestedCertType = "KC_8"; // 의료기기
                requestedCertCode = certTypeCode;
                break;
            case "41": // 화장품
                requestedCertType = "KC_9"; // 화장품
                requestedCertCode = certTypeCode;
                break;
            case "42": // 수입화장품
                requestedCertType = "KC_10"; // 수입화장품
                // No code required for this case
                break;
            // Kinds 44 and 45 both map to ECOLIFE_1 with the supplied code.
            case "44": // 친환경용품
                requestedCertType = "ECOLIFE_1";
                requestedCertCode = certTypeCode;
                break;
            case "45": // 친환경용품
                requestedCertType = "ECOLIFE_1";
                requestedCertCode = certTypeCode;
                break;
            default:
                break;
        }

        // The type is added first and the code second, because setCert reads them by position.
        result.add(requestedCertType);
        result.add(requestedCertCode);

        return result;
    }

    /**
     * 모델,브랜드,제조사 _4번
     *
     * @param dtllist
     * @throws Exception
     */
    private void setModel(ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        try {
            //카탈로그 상품이 아닌경우
            //일반상품
            //카탈로그등록시 브랜드와 업체는 미노출
            productRequest.modelId = dtllist.getModelid().equals("") ? "" : dtllist.getModelid(); //모델 ID
            // With a model id, brand and manufacturer are cleared; without one, each empty value
            // is replaced by the fixed word 기타 so neither field goes out blank.
            if (dtllist.getModelid().equals("")) {
                productRequest.brand = dtllist.getBrand().equals("") ? "기타" : dtllist.getBrand();
                productRequest.manufacturer = dtllist.getManufacturer().equals("") ? "기타" : dtllist.getManufacturer();
            } else {
                productRequest.brand = "";
                productRequest.manufacturer = "";
            }

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 모델,브랜드,제조사를 입력하는 도중에 오류가 발생하였습니다.");
        }
    }

    /**
     * 배송정보 _5번
     *
     * @param dto
     * @param dtllist
     * @param productRequest
     * @throws Exception
     */
    private void setDelivery(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        try {


            Delivery delivery = new Delivery();


            delivery.deliveryMethodType = dtllist.getDelivery(); //배송 방식
            // Bundle grouping starts from the setting but is forced off below for both
            // quantity-based fee types.
            delivery.bundleGroupAvailable = dtllist.getBundlegroup().equals("true");//묶음배송여부

            // Y takes the fee from the product's own delivery type: 1 is free with base 0, 2 is a
            // flat paid fee of delv_cost, 3 is a quantity-tiered fee repeating every delv_qty
            // units, anything else is paid with the product cost; payment type is COLLECT for 1
            // and 2 and PAID otherwise.
            if (dtllist.getDeliverytype().equals("Y")) { //사방넷에서 받은 배송속성 사용
                if (dto.getDelv_type().equals("1")) {
                    delivery.deliveryFeeType = "FREE";
                    delivery.baseFee = new BigDecimal(0);
                    delivery.deliveryFeePaymentType = "COLLECT";
                } else if (dto.getDelv_type().equals("2")) {
                    delivery.deliveryFeeType = "PAID";
                    delivery.baseFee = new BigDecimal(dto.getDelv_cost());
                    delivery.deliveryFeePaymentType = "COLLECT";

                } else if (dto.getDelv_type().equals("3")) {
                    //수량별차등
                    delivery.deliveryFeeType = "QUANTITY_PAID";
                    delivery.baseFee = new BigDecimal(dto.getDelv_cost());
                    delivery.bundleGroupAvailable = false;
                    delivery.repeatQuantity = new Integer(dto.getDelv_qty());
                    delivery.deliveryFeePaymentType = "PAID";
                } else {
                    delivery.deliveryFeeType = "PAID";
                    delivery.baseFee = new BigDecimal(dto.getDelv_cost());
                    delivery.deliveryFeePaymentType = "PAID";
                }
            } else {
                //배송비타입
                String deliveryFee = "";
                // Otherwise fee type and payment type come from the store settings and the base
                // fee depends on the fee type; a fee type other than the four handled leaves
                // baseFee unset.
                delivery.deliveryFeeType = dtllist.getDeliveryfeetype();
                delivery.deliveryFeePaymentType = dtllist.getDeliverypaymenttype();
                if (dtllist.getDeliveryfeetype().equals("FREE")) {
                    delivery.baseFee = new BigDecimal(0);
                } else if (dtllist.getDeliveryfeetype().equals("PAID")) {
                    // Base fee 9999 means use the product's delivery cost, or the system-wide
                    // delivery cost when the product cost is exactly the text 0; a product cost of
                    // 3000 gives a base fee of 3000.
                    if (dtllist.getBasefee().equals("9999")) {
                        if (!dto.getDelv_cost().equals("0")) {
                            deliveryFee = dto.getDelv_cost();
                        } else {
                            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                            deliveryFee = systemconf.getDeliverycost();
                        }
                    } else {
                        deliveryFee = dtllist.getBasefee();
                    }
                    delivery.baseFee = new BigDecimal(deliveryFee);
                } else if (dtllist.getDeliveryfeetype().equals("CONDITIONAL_FREE")) {
                    if (dtllist.getBasefee().equals("9999")) {
                        if (!dto.getDelv_cost().equals("0")) {
                            deliveryFee = dto.getDelv_cost();
                        } else {
                            ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                            deliveryFee = systemconf.getDeliverycost();
                        }
                    } else {
                        deliveryFee = dtllist.getBasefee();
                    }
                    delivery.baseFee = new BigDecimal(deliveryFee);
                    // For conditional free delivery, addbasefee becomes the free-condition amount
                    // and must be numeric text.
                    delivery.freeConditionalAmount = new BigDecimal(dtllist.getAddbasefee());
                } else if (dtllist.getDeliveryfeetype().equals("QUANTITY_PAID")) {
                    delivery.bundleGroupAvailable = false;
                    delivery.baseFee = new BigDecimal(dtllist.getBasefee());
                    // For the quantity type the same addbasefee setting is read as the repeat
                    // quantity, so it must hold an integer.
                    delivery.repeatQuantity = new Integer(dtllist.getAddbasefee());
                }
            }

            // Return and exchange fees and both address ids must parse as numbers; a blank value
            // throws here and the whole step fails with the delivery message.
            delivery.returnDeliveryFee = new BigDecimal(dtllist.getReturndeliveryfee());
            delivery.exchangeDeliveryFee = new BigDecimal(dtllist.getExchangedeliveryfee());
            delivery.shippingAddressId = new Long(dtllist.getShippingaddrid());
            delivery.returnAddressId = new Long(dtllist.getReturnaddrid());
            delivery.asPhoneNumber = dtllist.getAsphonenumber();
            delivery.asGuideWords = dtllist.getAsguidewords();
            // Pick-up and quick delivery are always sent as off.
            delivery.usePickUpDelivery = false;
            delivery.useQuickDelivery = false;
            delivery.useIsolatedAreaNotice = dtllist.getUseisolatedarea().equals("true");

            if (dtllist.getUseisolatedarea().equals("true")) {
                delivery.isolatedAreaNotice = dtllist.getIsolateareanotice();
            }

            // jjmt_delv_yn Y allows delivery to isolated areas; the extra fees are sent only when
            // jejuMountYn is also Y, with blank fee text treated as 0.
            if (dtllist.getJjmt_delv_yn().equals("Y")) {
                delivery.availableIsolatedArea = true;

                if (dtllist.getJejuMountYn().equals("Y")) {
                    delivery.useIsolatedAreaFee = true;
                    delivery.jejuAreaAdditionalFee = new BigDecimal(dtllist.getJejuDeliveryFee().equals("") ? "0" : dtllist.getJejuDeliveryFee());
                    delivery.isolatedAreaAdditionalFee = new BigDecimal(dtllist.getMountDeliveryFee().equals("") ? "0" : dtllist.getMountDeliveryFee());
                }
            } else {
                delivery.availableIsolatedArea = false;

            }

            productRequest.delivery = delivery;

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 배송정보를 입력하는 도중에 오류가 발생하였습니다.");
        }
    }

    /**
     * 즉시할인 _6번
     *
     * @param dtllist
     * @throws Exception
     */
    private void setDiscount(ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        try {
            Discount discount = new Discount();
            // Both switches compare with lowercase true; type, value and period are filled only
            // when the discount is on, otherwise only the two flags are sent.
            discount.useDiscount = dtllist.getDiscount().equals("true");
            discount.useDiscountPeriod = dtllist.getDiscountperiod().equals("true");
            if (dtllist.getDiscount().equals("true")) {
                discount.type = dtllist.getDiscounttype(); //할인 타입(VALUE,RATIO)
                // The discount value must be integer text; a blank value passes null to the
                // Integer constructor, which throws and ends the step with the discount message.
                discount.value = new Integer(dtllist.getDiscountval().equals("") ? null : dtllist.getDiscountval());
                // The discount period ends at the last second of the date computed from
                // discountfrom, built the same way as the sale period.
                if (dtllist.getDiscountperiod().equals("true")) {
                    Discount.Period discountPeriod = new Discount.Period();
                    discountPeriod.from = YDMATimeUtil.getCurrentTime();
                    discountPeriod.to = YDMATimeUtil.getSaleEndDt(dtllist.getDiscountfrom()).replaceAll("-", "").concat("235959");
                    discount.discountPeriod = discountPeriod;
                }
            }
            productRequest.discount = discount;
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 즉시할인정보를 입력하는 도중에 오류가 발생하였습니다.");
        }


    }

    /**
     * 소문내면할인 _7번
     *
     * @param dtllist
     * @throws Exception
     */
    private void setShareDiscount(ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        try {
            ShareDiscountRequest shareDiscount = new ShareDiscountRequest();
            // When enabled, value and slot count must be numeric and a period from now to the end
            // of the sharedfrom date is always attached; when disabled, value 0 and no period are
            // sent.
            shareDiscount.useShareDiscount = dtllist.getSharediscount().equals("true");
            if (dtllist.getSharediscount().equals("true")) {
                shareDiscount.value = new Long(dtllist.getSharediscountval());
                shareDiscount.slotCount = new Integer(dtllist.getSharedslotcnt());
                shareDiscount.useSalePeriod = true;
                ShareDiscountRequest.Period discountPeriod = new ShareDiscountRequest.Period();
                discountPeriod.from = YDMATimeUtil.getCurrentTime();
                discountPeriod.to = YDMATimeUtil.getSaleEndDt(dtllist.getSharedfrom()).replaceAll("-", "").concat("235959");
                shareDiscount.discountPeriod = discountPeriod;
            } else {
                shareDiscount.value = new Long("0");
                shareDiscount.useSalePeriod = false;
            }

            productRequest.shareDiscount = shareDiscount;

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 소문내면할인정보를 입력하는 도중에 오류가 발생하였습니다.");
        }
    }

    /**
     * 톡딜할인 _8번
     *
     * @param dtllist
     * @throws Exception
     */
    private void setGroupDiscount(ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        String groupfrom = "";
        try {
            GroupDIscountRequest groupDiscount = new GroupDIscountRequest();
            groupDiscount.useGroupDiscount = dtllist.getGroupdiscount().equals("true");
            if (dtllist.getGroupdiscount().equals("true")) {
                // true일때만 실행
                groupDiscount.price = new BigDecimal(dtllist.getGroupprice());
                groupDiscount.useStock = dtllist.getGroupstockyn().equals("true");
                if (groupDiscount.useStock || !dtllist.getGroupstock().equals("")) {
                    groupDiscount.stock = new Integer(dtllist.getGroupstock().equals("") ? null : dtllist.getGroupstock());
                }
                GroupDIscountRequest.Period period = new GroupDIscountRequest.Period();
                period.from = YDMATimeUtil.getCurrentTime();
                // groupfrom 24 becomes 1, 48 becomes 2 and every other value 3 before being handed
                // to getSaleEndDt, so the deal ends at the last second of that computed day.
                if (dtllist.getGroupfrom().equals("24")) {
                    groupfrom = "1";
                } else if (dtllist.getGroupfrom().equals("48")) {
                    groupfrom = "2";
                } else {
                    groupfrom = "3";
                }
                period.to = YDMATimeUtil.getSaleEndDt(groupfrom).replaceAll("-", "").concat("235959");
                groupDiscount.period = period;
            } else {
                // With the group deal off, a zero price and stock off are still sent.
                groupDiscount.price = new BigDecimal(0);
                groupDiscount.useStock = false;
            }
            productRequest.groupDiscount = groupDiscount;
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 톡딜할인정보를 입력하는 도중에 오류가 발생하였습니다.");
        }

    }

    /**
     * 최대,최소구매수량 _9번
     *
     * @param dtllist
     * @throws Exception
     */
    private void setMaxNMinsetting(ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        try {
            // Blank minimum or maximum quantities are sent as 0; non-numeric text throws and the
            // step fails with the quantity message.
            productRequest.minPurchaseQuantity = new Integer(dtllist.getMinpurchaseqty().equals("") ? "0" : dtllist.getMinpurchaseqty());
            productRequest.maxPurchaseQuantity = new Integer(dtllist.getMaxpurchaseqty().equals("") ? "0" : dtllist.getMaxpurchaseqty());// 최대 구매 가능 개수
            productRequest.maxPurchaseQuantityOfBuyer = 999; //ID당 구매수량은 최대 999개로 고정

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 최대,최소구매수량을 입력하는 도중에 오류가 발생하였습니다.");
        }

    }

    /**
     * 성인여부 _10번
     *
     * @param dto
     * @param dtllist
     * @throws Exception
     */
    private void setMinorPurchasable(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {
        try {
            // Only when typeaddi is Y does the product's adult flag matter: adult 0 lets minors
            // buy and any other value blocks them; otherwise minors may always buy.
            if (dtllist.getTypeaddi().equals("Y")) {
                productRequest.minorPurchasable = dto.getAdult().equals("0");
            } else {
                productRequest.minorPurchasable = true;

            }
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 성인상품여부를 입력하는 도중에 오류가 발생하였습니다.");
        }

    }

    /**
     * 판매금액 및 배송비 무료배송여부 _11,12번
     *
     * @param dto
     * @param dtllist
     * @param resultMarketPrice
     * @throws Exception
     */
    private ResultMarketPrice setSaleCost(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ResultMarketPrice resultMarketPrice, ProductRequest productRequest) throws Exception {
        // price_cost starts from goods_cost; when freedelivery is T the delivery fee is folded in,
        // chosen like the base fee in setDelivery (expprc 9999 takes the product cost, or the
        // system cost if that is 0, else expprc itself), so goods cost 10000 with expprc 2500
        // gives 12500.
        int deliveryFee = 0;
        long price_cost = YDMAStringUtil.convertToLong(dto.getGoods_cost());
        try {

            //T 일때만 배송비를 판매금액에 더한다.
            if (dtllist.getFreedelivery().equals("T")) {
                if (dtllist.getExpprc().equals("9999")) {
                    //배송비 금액이 0 이 아니면 사방넷에서 받은 배송비를 사용한다.
                    if (!dto.getDelv_cost().equals("0")) {
                        deliveryFee = Integer.parseInt(dto.getDelv_cost());
                    } else {
                        ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
                        deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
                    }
                } else {
                    deliveryFee = Integer.parseInt(dtllist.getExpprc());
                }
                price_cost = price_cost + deliveryFee;
            }
            //상품 판매금액
            Long salePrice = price_cost;
            //오픈마켓 가격정책 미리 적용
            int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price()); //고객별 기준금액
            // getMarketCalcate applies the market pricing settings and the customer's limit_price
            // to the raw price, and consumer_if_sale_price from its result becomes the sale price
            // that is sent.
            resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            }
            productRequest.salePrice = new BigDecimal(resultMarketPrice.getConsumer_if_sale_price());
            // The same calculated price is written to goods price, market price and consumer price
            // on dto, so the DTO carries the price that was actually sent.
            dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price()); // 판매가에 업체공급가 , 시중가는 판매가로 동일한 값을 넣어준다.
            dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 판매가를 계산하는 도중에 오류가 발생하였습니다.");
        }

        // The result is returned so setProductReg can hand it on to setOption.
        return resultMarketPrice;
    }

    /**
     * 옵션 _13번
     *
     * @param dto
     * @param dtllist
     * @param resultMarketPrice
     * @throws Exception
     */
    private void setOption(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ResultMarketPrice resultMarketPrice, ProductRequest productRequest) throws Exception {
        // Options are loaded outside the try, so a failure there propagates with its own message
        // rather than the option message.
        this.options = getProductOptions(dto);
        try {

            Option option = new Option();

            // Products whose first option name is 단품 are sent without options and with a fixed
            // stock of 999; all others become combination options.
            if (!dto.getChar_1_nm().equals("단품")) {
                List<Combination> combinations = new ArrayList<>();
                List<CombinationAttribute> combinationAttributes = new ArrayList<>();

                for (ShopOptionDto opt : options) {
                    // Rows whose name or spec contains 품절, or whose count is the text 0, are
                    // skipped; if every row is skipped, combinations stays empty and option.type
                    // stays unset.
                    if (!opt.getName().contains("품절") && !opt.getOptspecdes().contains("품절") && !opt.getCnt().equals("0")) {
                        Combination combination = new Combination();
                        List<Name> names = new ArrayList<>();

                        // The option name splits on colons into keys and the spec into values at
                        // matching positions; name Color:Size with spec Red:L yields Color=Red and
                        // Size=L, each value passed through ShopKakaoStoreUtil.addText.
                        List<String> typeLst = Arrays.asList(opt.getName().split(":"));
                        List<String> nameLst = Arrays.asList(opt.getOptspecdes().split(":"));


                        option.type = "COMBINATION";

                        // Two or three keys are paired position by position; any other count uses
                        // the whole name as a single key and only the first spec part as its
                        // value.
                        if (typeLst.size() == 3) {
                            combination.usable = true;
                            // Blank price and count text become 0; the combination is added before
                            // its names are filled, which works because names is the same list
                            // object assigned to it.
                            combination.price = new BigDecimal(opt.getAmt().equals("") ? "0" : opt.getAmt());
                            combination.stockQuantity = new Integer(opt.getCnt().equals("") ? "0" : opt.getCnt());
                            combination.managedCode = opt.getOptcompanycd();
                            combination.name = names;
                            combinations.add(combination);
                            for (int i = 0; i < typeLst.size(); i++) {
                                Name name = new Name();
                                String resultOptionValue = ShopKakaoStoreUtil.addText(dtllist, nameLst.get(i));

                                name.key = typeLst.get(i);
                                name.value = resultOptionValue;
                                names.add(name);
                            }
                        } else if (typeLst.size() == 2) {
                            combination.usable = true;
                            combination.price = new BigDecimal(opt.getAmt().equals("") ? "0" : opt.getAmt());
                            combination.stockQuantity = new Integer(opt.getCnt().equals("") ? "0" : opt.getCnt());
                            combination.managedCode = opt.getOptcompanycd();
                            combination.name = names;
                            combinations.add(combination);
                            for (int i = 0; i < typeLst.size(); i++) {
                                Name name = new Name();
                                String resultOptionValue = ShopKakaoStoreUtil.addText(dtllist, nameLst.get(i));

                                name.key = typeLst.get(i);
                                name.value = resultOptionValue;
                                names.add(name);
                            }
                        } else {
                            combination.usable = true;
                            combination.price = new BigDecimal(opt.getAmt().equals("") ? "0" : opt.getAmt());
                            combination.stockQuantity = new Integer(opt.getCnt().equals("") ? "0" : opt.getCnt());
                            combination.managedCode = opt.getOptcompanycd();
                            combination.name = names;
                            combinations.add(combination);
                            Name name = new Name();
                            String resultOptionValue = ShopKakaoStoreUtil.addText(dtllist, nameLst.get(0));

                            name.key = opt.getName();
                            name.value = resultOptionValue;
                            names.add(name);
                        }
                    }
                }
                // Attributes are derived from the combinations: each key:value pair is formatted
                // and duplicates are dropped in first-seen order, so combinations Red/L and Red/M
                // give Color:Red, Size:L and Size:M.
                option.combinations = combinations;
                //사용자 정의 옵션값 가져오기
                Function<List<Combination.Name>, List<String>> getStr = list -> list.stream()
                        .map(p -> p.key + ":" + p.value)
                        .collect(Collectors.toList());
                List<String> options = combinations.stream()
                        .flatMap(p -> getStr.apply(p.name).stream())
                        .distinct()
                        .collect(Collectors.toList());


                // Each pair is split back on the colon; its value runs through addText again, on
                // top of the call already made when the combination was built.
                for (int i = 0; i < options.size(); i++) {
                    String[] strOption = options.get(i).split(":");
                    CombinationAttribute combinationAttribute = new CombinationAttribute();
                    combinationAttribute.name = strOption[0];
                    combinationAttribute.value = ShopKakaoStoreUtil.addText(dtllist, strOption[1]);
                    combinationAttributes.add(combinationAttribute);
                    option.combinationAttributes = combinationAttributes;
                }


            } else {
                // Single-item products get a product-level stock of 999 instead of per-combination
                // stock.
                productRequest.stockQuantity = new Integer("999");//재고수량은 999개 고정
                option.type = "NONE";
            }
            productRequest.option = option;
        } catch (Exception e) {
            // The stack trace is printed before the cause is replaced by the fixed option message.
            e.printStackTrace();
            throw new Exception("데이터입력실패 : 옵션정보를 입력하는 도중에 오류가 발생하였습니다.");
        }

    }

    /**
     * 상세설명 및 대표이미지 _14,15 번
     *
     * @param dto
     * @param dtllist
     * @param shoppingMallDetailDto
     * @throws Exception
     */
    private void setImageRemark(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages, ProductRequest productRequest) throws Exception {
        String remark = dto.getGoods_remarks();
        String addDetailPlus = "";

        try {
            // The detail text is built from the inside out: settings front text, product remarks
            // and back text, then an optional centered title heading before all of it, then
            // keyword, code and name blocks placed at the very top in that order.
            remark = dtllist.getProddetailfront().concat(remark);
            remark = remark.concat(dtllist.getProddetailback());
            if (dtllist.getRemarktop().equals("Y")) {
                remark = "<h2 style='font-size:16px;" +
                        "font-weight: bold;" +
                        "font-family: Dotum;" +
                        "text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
            }
            if (dtllist.getDetailkeywordb().equals("Y")) {
                // Commas in the search keywords become spaces inside the configured left and right
                // wrappers.
                addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
            }
            if (dtllist.getDetailproductcodeb().equals("Y")) {
                addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
            }
            if (dtllist.getDetailproductnameb().equals("Y")) {
                addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
            }
            remark = addDetailPlus + remark;
            //상세설명
            productRequest.productDetailDescription = remark;
            //상품 이미지(대표+옵션)
            List<String> url = getImage(dto, strImages, dtllist, shoppingMallDetailDto);
            //대표 이미지
            ProductImage productImage = new ProductImage();
            productImage.imageRatio = "SQUARE"; //이미지 비율 (SQUARE : 정사각형)
            ProductImage.RepresentImage representImage = new ProductImage.RepresentImage();
            representImage.url = url.get(0);
            if (url.size() > 1) {
                //옵션 이미지
                List<ProductImage.OptionalImage> optionalImages = new ArrayList<>();
                // At most three extra URLs, at positions 1 to 3, become optional images; with six
                // URLs, positions 4 and 5 are ignored.
                for (int i = 1; i < url.size(); i++) {
                    if (i <= 3) {
                        ProductImage.OptionalImage optionalImage = new ProductImage.OptionalImage();
                        optionalImage.url = url.get(i);
                        optionalImages.add(optionalImage);
                    }
                }
                productImage.optionalImages = optionalImages;
            }
            productImage.representImage = representImage;
            productRequest.productImage = productImage;
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 상세설명 및 이미지를 입력하는 도중에 오류가 발생하였습니다.");
        }
    }


    /**
     * 이미지 체크하여 URL 을 가져옴
     *
     * @param path
     * @return
     * @throws Exception
     */
    private String getImagePath(String path, String apikey) throws Exception {
        // Asks the check endpoint for the converted URL of an uploaded image; a code of ACCEPTED
        // means conversion is still running, and the method calls itself with the same path until
        // another code arrives, then returns the url field.
        try {
            Connection.Response response = Jsoup.connect(Host + "/v1/store/product/image/check/url?url=" + path)
                    .header("Host", "kapi.kakao.com")
                    .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                    .header("Target-Authorization", "KakaoAK " + apikey)
                    .header("channel-ids", "101")
                    .header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .method(Connection.Method.GET)
                    .execute();
            String body = response.body();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            if (jsonObject.get("code").getAsString().equals("ACCEPTED")) {
                // 변환이 아직 진행 중이면 다시 확인한 결과를 사용
                return getImagePath(path, apikey);
            }
            path = jsonObject.get("url").getAsString();
            return path;
        } catch (Exception e) {
            // Any failure, including a missing url field, is rethrown with the conversion error
            // text followed by the cause.
            throw new Exception("이미지 변환 오류" + e);
        }
    }

    /**
     * 대표 이미지 및 옵션 이미지를 카카오에 업로드하고 변환된 URL 목록을 반환
     *
     * @param dto
     * @return
     * @throws Exception
     */
    private List<String> getImage(ShopProductDto dto, List<String> strImages, ShopKakaoStoreAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        // Builds the list setImageRemark reads: first the converted URL of every image uploaded as
        // a product image, then, when addimage is Y, that of every image after the first uploaded
        // as an option image; three images with addimage Y give p0, p1, p2, o1, o2.
        List<String> decodedString = new ArrayList<>();

        String img = "";
        for (int i = 0; i < strImages.size(); i++) {

            img = strImages.get(i);
            String uploadedImageUrl = img;

            // Anything not starting with http is treated as a local path and uploaded with its
            // file name through ShopCommon.uploadImageToServer, and the returned URL is what the
            // store fetches.
            if (!img.startsWith("http") && !img.startsWith("https")) {
                Path sourceDirectory = Paths.get(img);
                String localFilePath = sourceDirectory.toString(); // C:\2412121144_01.jpeg
                // 로컬 파일 URL 생성
                String fileName = sourceDirectory.getFileName().toString(); // 2412121144_01.jpeg
                uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
            }

            try {
                // Each product image is registered by URL with the SQUARE ratio; the store answers
                // with its own url, which getImagePath then resolves to the converted one.
                Connection.Response response = Jsoup.connect(Host + "/v1/store/product/image/upload/url")
                        .header("Host", "kapi.kakao.com")
                        .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                        .header("Target-Authorization", "KakaoAK " + shoppingMallDetailDto.getApikey())
                        .header("channel-ids", "101")
                        .header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                        .data("url", uploadedImageUrl)
                        .data("ratio", "SQUARE")
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .method(Connection.Method.POST)
                        .execute();

                String body = response.body();
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
                String imgpath = jsonObject.get("url").getAsString();
                imgpath = getImagePath(imgpath, shoppingMallDetailDto.getApikey());
                decodedString.add(imgpath);
            } catch (Exception e) {
                // A failure on any image aborts the whole method, so no partial list is returned.
                throw new Exception("대표 이미지 입력시 오류가 발생하였습니다." + e);
            }
        }
        if (dtllist.getAddimage().equals("Y")) {
            for (int i = 1; i < strImages.size(); i++) {
                img = strImages.get(i);
                String uploadedImageUrl = img;
                // Local paths for option images are uploaded the same way as the product images
                // above.
                if (!img.startsWith("http") && !img.startsWith("https")) {
                    Path sourceDirectory = Paths.get(img);
                    String localFilePath = sourceDirectory.toString(); // C:\2412121144_01.jpeg
                    // 로컬 파일 URL 생성
                    String fileName = sourceDirectory.getFileName().toString(); // 2412121144_01.jpeg
                    uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
                }

                try {
                    // Option images go to the options endpoint with .jpeg appended to the URL and
                    // type OPTION_REPRESENTATION.
                    Connection.Response response = Jsoup.connect(Host + "/v1/store/options/image/upload/url")
                            .header("Host", "kapi.kakao.com")
                            .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                            .header("Target-Authorization", "KakaoAK " + shoppingMallDetailDto.getApikey())
                            .header("channel-ids", "101")
                            .header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                            .data("url", uploadedImageUrl + ".jpeg")
                            .data("type", "OPTION_REPRESENTATION")
                            .followRedirects(true)
                            .ignoreContentType(true)
                            .method(Connection.Method.POST)
                            .execute();

                    String body = response.body();
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
                    String imgpath = jsonObject.get("url").getAsString();
                    imgpath = getImagePath(imgpath, shoppingMallDetailDto.getApikey());
                    decodedString.add(imgpath);
                } catch (Exception e) {
                    throw new Exception("옵션 이미지 입력시 오류가 발생하였습니다." + e);
                }

            }

            return decodedString;
        }


        return decodedString;
    }

    /**
     * 원산지 _16번
     *
     * @param dto
     * @param dtllist
     * @throws Exception
     */
    private void setOrigin(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception {

        try {
            ProductOriginAreaInfo productOriginAreaInfo = new ProductOriginAreaInfo();
            // originyn N sends type, code and content from the store settings; otherwise the
            // product's origin text is the content and the type is inferred from it: 국내 or 대한민국
            // gives LOCAL, 해외 gives IMPORT, anything else USER_INPUT, each with its fixed code.
            if (dtllist.getOriginyn().equals("N")) {
                //상품자체 원산지 정보
                productOriginAreaInfo.originAreaType = dtllist.getOriginlagid(); //원산지타입 (LOCAL:국내/IMPORT:해외/USER_INPUT:원산지 직접입력/GLOBAL / NON_IMPORT )
                productOriginAreaInfo.originAreaCode = dtllist.getOriginid(); //원산지 코드
                productOriginAreaInfo.originAreaContent = dtllist.getOrigin(); //원산지 직접입력시 내용
            } else {
                productOriginAreaInfo.originAreaContent = dto.getOrigin(); //원산지 입력시 내용
                // The LOCAL test runs first, so text containing both 국내 and 해외 is sent as LOCAL.
                if (dto.getOrigin().contains("국내") || dto.getOrigin().contains("대한민국")) {
                    productOriginAreaInfo.originAreaCode = "0002190"; //원산지 코드
                    productOriginAreaInfo.originAreaType = "LOCAL";

                } else if (dto.getOrigin().contains("해외")) {
                    productOriginAreaInfo.originAreaCode = "0200037"; //원산지 코드
                    productOriginAreaInfo.originAreaType = "IMPORT";

                } else {
                    //그 외 사용자직접입력
                    productOriginAreaInfo.originAreaCode = "03"; //03 : 기타
                    productOriginAreaInfo.originAreaType = "USER_INPUT";
                }
            }

            // Registration with another origin area is always off.
            productOriginAreaInfo.registerWithOtherOriginArea = false;
            productRequest.productOriginAreaInfo = productOriginAreaInfo;
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 원산지를 입력하는 도중에 오류가 발생하였습니다.");
        }
    }

    /**
     * 고시정보_17번
     *
     * @param dto
     * @param dtllist
     * @throws Exception
     */
    private void setNotice(ShopProductDto dto, ShopKakaoStoreAdditionalDto dtllist, ProductRequest productRequest) throws Exception, JAXBException {
        try {
            // The announcement type comes from the product's attribute mapping, and
            // ShopProductDao.setNotice is called with the product's attribute list before that
            // list is searched below.
            String announcementType = ShopProductDao.get().getAttrcd(dto);
            ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
            AnnouncementInfo announcementInfo = new AnnouncementInfo();
            announcementInfo.announcementType = announcementType; //상품 정보 제공고시 분류코드
            // Store notice fields for the product's prop1_cd are read with the fixed group key
            // shop0273; each field's colseq becomes a key in the announcement map, alongside
            // announcementType and ignoreAll false.
            List<ShopProdAttrnmDto> kakaoProductAttrList = ShopProductDao.get().getProductKakaoNotice(dto.getProp1_cd(), "shop0273");
            announcementInfo.announcement.put("announcementType", announcementType);
            announcementInfo.announcement.put("ignoreAll", false);
            // For each store field, any product attribute whose name contains the field's attrvl
            // supplies the value; unmatched fields get 상세 페이지 참조.
            for (ShopProdAttrnmDto kakaoProduct : kakaoProductAttrList) {
                // 조건에 맞는 ShopProdAttrnmDto 객체를 찾아서 가져옵니다.
                ShopProdAttrnmDto shopProdAttrnmDtos = dto.getShopProdAttrnmDtos().stream()
                        .filter(p -> p.getAttrnm().contains(kakaoProduct.getAttrvl()))
                        .findAny()
                        .orElse(null);

// 가져온 shopProdAttrnmDto 객체로 추가 작업을 수행합니다.
                if (shopProdAttrnmDtos != null) {
                    // A blank matched value is replaced on the product's attribute object itself,
                    // so the change stays on dto after this method.
                    if (shopProdAttrnmDtos.getProp_val().equals("")) {
                        shopProdAttrnmDtos.setProp_val("상세 페이지 참조");
                    }
                    // collectapplication Y sends the detail-page text for every matched field
                    // whatever its value; noticetitleyn Y prefixes each value with the colseq and
                    // a colon, so colseq Material with value Cotton gives Material : Cotton.
                    if (dtllist.getCollectapplication().equals("Y")) {
                        if (dtllist.getNoticetitleyn().equals("Y")) {
                            announcementInfo.announcement.put(kakaoProduct.getColseq(), kakaoProduct.getColseq() + " : 상세 페이지 참조");
                        } else {
                            announcementInfo.announcement.put(kakaoProduct.getColseq(), "상세 페이지 참조");
                        }
                    } else {
                        if (dtllist.getNoticetitleyn().equals("Y")) {
                            announcementInfo.announcement.put(kakaoProduct.getColseq(), kakaoProduct.getColseq() + " : " + shopProdAttrnmDtos.getProp_val());
                        } else {
                            announcementInfo.announcement.put(kakaoProduct.getColseq(), shopProdAttrnmDtos.getProp_val());
                        }
                    }
                } else {
                    // 조건에 맞는 객체가 없는 경우에 대한 처리를 수행합니다.
                    announcementInfo.announcement.put(kakaoProduct.getColseq(), "상세 페이지 참조");
                }

            }
            productRequest.announcementInfo = announcementInfo;
        } catch (IOException e) {
            // Only IOException is turned into the notice message; any other exception leaves this
            // method unchanged.
            throw new Exception("데이터입력실패 : 고시정보를 불러오는 도중에 오류가 발생하였습니다.");
        }
    }

    /**
     * Runs a send job and returns the same ShopProductSendDto; the master record gets its end time
     * and is saved in the finally block on every exit, with final status W06 after a normal pass,
     * -1 when the last product handled failed or an error escaped, or whatever was set when an
     * early return fired.
     */
    @Override
    public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
        ShopKakaoStoreAdditionalDto dtllist = (ShopKakaoStoreAdditionalDto) sendProdList.getProductAdditionDto();
        ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
        List<ShopProductDto> prodList = sendProdList.getShopProductDto();
        WorkMngDto workMngDto = sendProdList.getWorkMngDto();
        workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
        String uuid = sendProdList.getWorkgrp();
        // If the job group was already removed from the work queue, the job is marked W02 and
        // saved without touching any product.
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
            workMngDto.setWork_status("W02");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            return sendProdList;
        }

        double mod = 0;
        double rate = 0d;
        try {
            ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
            // mod is the progress share per product: manual jobs spread conf.getProccnt() over the
            // list, automatic ones spread 100.
            if (sendProdList.isManual()) {
                mod = (double) conf.getProccnt() / (double) prodList.size();
            } else {
                mod = 100d / (double) prodList.size();
            }
            int progress = workMngDto.getProgress_rate();
            List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
            workMngDto.setWork_status("W06");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            for (ShopProductDto dto : prodList) {

                // Fractions accumulate in rate until a whole point is reached, which is added and
                // the remainder discarded; with 200 products progress rises by 1 every second
                // product, while with 3 products each adds 33 and the .33 remainders are dropped,
                // totalling 99.
                rate += mod;
                if ((int) rate > 0) {
                    progress += (int) rate;
                    rate = 0;
                }
                workMngDto.setProgress_rate(progress);
                workMngDto.setWork_status("W08");
                ShopWorkDataQueue.get().notifyObservers();
                // The detail record is matched by prodseq equal to the product's company goods
                // code, and is null if none matches.
                WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
                        .filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd()))
                        .findAny().orElse(null);

                // A group removed mid-run marks each remaining product's detail W02 with a
                // cancelled message; the loop keeps going so every remaining detail is saved that
                // way.
                if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
                    workMngDetailDto.setStatus("W02");
                    workMngDetailDto.setMessage("취소 처리 되었습니다.");
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                } else {
                    if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
                        workMngDto.setWork_status("W02");
                        return sendProdList;
                    } else {
                        try {
                            // 등록 금지된 키워드
                            String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
                            // Forbidden keywords are a comma-separated list from the mall
                            // settings, untrimmed, matched as substrings of the raw goods name
                            // before any name decoration; a hit throws and the catch records the
                            // keyword message.
                            List<String> forbiddenKeywordList = (forbiddenKeywords != null && !forbiddenKeywords.isEmpty())
                                    ? Arrays.asList(forbiddenKeywords.split(","))
                                    : new ArrayList<>();

                            String productName = dto.getGoods_nm();
                            for (String keyword : forbiddenKeywordList) {
                                if (productName.contains(keyword)) {
                                    throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
                                }
                            }


                            //상품코드로 상품이 존재하는지 확인 한다.
                            String companyGoodsCd = dto.getCompayny_goods_cd();
                            // A non-empty product number for this company goods code means the
                            // store already has it, so the product is failed without building or
                            // sending anything.
                            String prodNo = KakaoExitsProductCd.get().getisExistsProdNo(companyGoodsCd, shoppingMallDetailDto.getApikey());
                            if (!prodNo.equals("")) {
                                workMngDto.setWork_status("-1");
                                workMngDetailDto.setStatus("-1");
                                workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                                dto.setResult_code("-1");
                                dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                                WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                            } else {
                                List<String> strImages = new ArrayList<>();
                                // editProductImage receives the resize box, angle, scale, 3:4 and
                                // mirror settings and returns the image list that DownLoadImage
                                // and getImage then use.
                                strImages = editProductImage(dto, dtllist.getChangesize(), dtllist.getChangeSizeX(),
                                        dtllist.getChangeSizeY(),
                                        dtllist.getChangeSizeW(),
                                        dtllist.getChangeSizeH(),
                                        dtllist.getAngle(),
                                        dtllist.getScalePercent(),
                                        dtllist.getImgThreeOnFour(),
                                        "",
                                        dtllist.getMirrorImgYN(), "", "");

                                DownLoadImage(dtllist, shoppingMallDetailDto, strImages);
                                // Nothing is built, posted or saved in this pass for a detail
                                // already at W06.
                                if (workMngDetailDto.getStatus().equals("W06")) {
                                    //중복전송 체크
                                } else {

                                    //작업상태 값 확인
                                    if (workMngDto.getWork_status().equals("W02")) {
                                        return sendProdList;
                                    } else {
                                        //상품 등록 BODY 값 받아오기
                                        String json = setProductReg(dto, dtllist, shoppingMallDetailDto, strImages);
                                        //상품 등록 API 로 전송
                                        productRegSend(json, shoppingMallDetailDto.getApikey(), dto);
                                        //상품 응답값 확인
                                        if (dto.getResult_code().equals("1")) {
                                            // productRegSend sets result code 1 only for a
                                            // non-empty productId; on success the send DTO's
                                            // product list is set to this one product before
                                            // saveProductIn, and the posted JSON is logged with
                                            // it.
                                            dto.setResult_code("1");
                                            workMngDetailDto.setStatus("W06");
                                            workMngDetailDto.setMessage(shoppingMallDetailDto.getShopnm() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno() + " ]");
                                            dto.setShopprodno(dto.getShopprodno());
                                            dto.setResult_text(shoppingMallDetailDto.getShopnm() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno() + " ]");
                                            sendProdList.setShopProductDto(Arrays.asList(dto));
                                            WorkMngDao.get().saveProductIn(sendProdList);
                                            WorkMngDao.get().saveProdLog(dto, json);
                                        } else {
                                            // The value returned by setErrorMessage is not stored
                                            // here; the detail message is the raw result text.
                                            setErrorMessage(dto.getResult_text());
                                            workMngDto.setWork_status("-1");
                                            workMngDetailDto.setStatus("-1");
                                            workMngDetailDto.setMessage(dto.getResult_text());
                                            dto.setResult_code("-1");
                                            dto.setResult_text(dto.getResult_text());
                                        }
                                        // The detail is saved whether the send succeeded or not.
                                        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // The catch prefers a classified version of result_text, which holds
                            // API validation errors or the missing-category text; when result_text
                            // is empty, the exception's own message is stored.
                            String errorMessage = "";

                            if (!dto.getResult_text().equals("")) {
                                errorMessage = setErrorMessage(dto.getResult_text());
                            }
                            workMngDto.setWork_status("-1");
                            workMngDetailDto.setStatus("-1");
                            workMngDetailDto.setMessage(errorMessage.equals("") ? e.getMessage() : errorMessage);
                            dto.setResult_code("-1");
                            dto.setResult_text(errorMessage.equals("") ? e.getMessage() : errorMessage);
                            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                        }
                    }
                }
            }
            // Each product resets the master status to W08 at the start of its turn, so -1
            // survives only if the last product handled set it; W08 becomes W06 here.
            if (workMngDto.getWork_status().equals("W08")) {
                workMngDto.setWork_status("W06");
            }
            return sendProdList;
        } catch (Exception e) {
            // An exception outside the per-product handling, such as while reading the system
            // settings, marks the whole job -1 and still returns the DTO.
            workMngDto.setWork_status("-1");
            return sendProdList;
        } finally {
            // End time and master record are written on every exit path, including the early
            // returns inside the loop.
            workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
        }
    }

    /**
     * 상품등록 API 로 전송하고 응답을 확인
     *
     * @param json
     */
    private void productRegSend(String json, String apiKey, ShopProductDto dto) throws Exception {
        // Posts the JSON as the product form field and reads productId from the reply;
        // ignoreHttpErrors keeps Jsoup from throwing on error statuses, so error bodies are parsed
        // too.
        String body = "";
        try {
            Connection.Response response = Jsoup.connect(Host.concat("/v1/store/product/register"))
                    .header("Host", "kapi.kakao.com")
                    .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                    .header("Target-Authorization", "KakaoAK " + apiKey)
                    .header("channel_ids", "101")
                    .header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                    .data("product", json)
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();
            body = response.body();
            JsonParser parser = new JsonParser();
            JsonObject obj = (JsonObject) parser.parse(body);

            // Error code -10001 walks the validation object and keeps the text of its last entry,
            // tagging announcementInfo keys with a notice-error prefix; codes -12035, -12033 and
            // -12003 store error_message, and each of these sets result_text and throws.
            if (obj.has("extras")) {
                JsonObject extras = (JsonObject) obj.get("extras");
                if (extras.get("error_code").getAsString().equals("-10001")) {
                    String errorKey = "";
                    JsonObject validation = (JsonObject) extras.get("validation");
                    for (Map.Entry<String, JsonElement> entry : validation.entrySet()) {
                        errorKey = entry.getKey();
                        if (errorKey.contains("announcementInfo")) {
                            dto.setResult_text("[고시정보 입력오류] " + validation.get(errorKey).getAsString());
                        } else {
                            dto.setResult_text(validation.get(errorKey).getAsString());
                        }
                    }
                    throw new Exception(dto.getResult_text());
                } else if (extras.get("error_code").getAsString().equals("-12035")) {
                    dto.setResult_text(extras.get("error_message").getAsString());
                    throw new Exception(dto.getResult_text());
                } else if (extras.get("error_code").getAsString().equals("-12033")) {
                    dto.setResult_text(extras.get("error_message").getAsString());
                    throw new Exception(dto.getResult_text());
                } else if (extras.get("error_code").getAsString().equals("-12003")) {
                    dto.setResult_text(extras.get("error_message").getAsString());
                    throw new Exception(dto.getResult_text());
                }
            }
            // Any other error code falls through to reading productId; a missing productId throws,
            // and the result code becomes 1 only for a non-empty id.
            dto.setShopprodno(obj.get("productId").getAsString());
            if (!dto.getShopprodno().equals("")) {
                dto.setResult_code("1");
            } else {
                dto.setResult_code("-1");
            }
        } catch (Exception e) {
            // Every failure becomes the same generic message; the specific text survives only in
            // dto's result_text, which excute's catch reads.
            throw new Exception("데이터입력실패 : 오류가 발생하였습니다.");
        }
    }

    /**
     * 오류 메세지 가공
     *
     * @param error
     * @return
     */
    private String setErrorMessage(String error) {
        String errorMessage = "";
        // Checks run in order: name errors, then category errors, then forbidden keywords; 상품명에
        // 입력이 불가능한 문자 in the text gets the name-error prefix before the original text, and
        // unmatched text gets only the 상품등록실패 prefix.
        if (error.contains("상품명에 사용 제한된 단어") || error.contains("상품명에 입력이 불가능한 문자")) {
            errorMessage = "상품등록실패 : [상품명 해당 문자 입력불가] " + error;
        } else if (error.contains("KC 인증정보 필수 카테고리") || error.contains("카테고리를 모두 선택") || error.contains("권한이 필요한 카테고리") || error.contains("상품의 카테고리 코드가 없습")) {
            errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] " + error;
        } else if (error.contains("금지된 키워드")) {
            errorMessage = "상품등록실패 : [해당 키워드 입력불가] " + error;
        } else {
            errorMessage = "상품등록실패 : " + error;
        }
        return errorMessage;
    }

    /**
     * Completion hook of IProduct; this implementation returns null.
     */
    @Override
    public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
        return null;
    }

    /**
     * Delete-then-register hook of IProduct; this implementation returns null.
     */
    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }

}
