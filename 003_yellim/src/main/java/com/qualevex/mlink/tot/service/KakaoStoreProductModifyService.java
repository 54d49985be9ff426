/*
 * Carries out product status and option changes on the Kakao store through its HTTP API, one
 * product at a time. modifyProcess maps a process status to a delete, sell-off or sell-on call.
 * Each of these calls writes "1" or "-1" into the product's result code, and modifyProcess then
 * reads that code to choose what to return. optionModifyProcess first reads the product's current
 * option combinations, zeroes the stock of the listed options, and posts the whole structure back.
 * Every request carries a fixed admin key header plus the shop's API key as the target
 * authorization, and the remaining interface methods return fixed values.
 */
package com.qualevex.mlink.tot.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.helper.JsonHelper;
import com.qualevex.mlink.tot.protocol.KakaoStoreCombinationAttributes;
import com.qualevex.mlink.tot.protocol.KakaoStoreCombinations;
import com.qualevex.mlink.tot.protocol.KakaoStoreName;
import com.qualevex.mlink.tot.protocol.KakaoStoreOption;
import com.qualevex.mlink.tot.protocol.KakaoStoreUpdateOptionRequest;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class KakaoStoreProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    /**
     * Base address for the status, delete and option update endpoints; the option search URL comes
     * from MallCode instead.
     */
    private static final String Host = "https://kapi.kakao.com";
    List<ShopOptionDto> options;

    /**
     * Status 3000 falls through to 4000 and deletes the product, 4100 switches selling off and
     * 4200 switches it back on. Any other status makes no call and still returns code 0. A failed
     * call returns -1 with an empty message, while an exception escaping a helper returns -1 with
     * its message; both carry SENDSEQ.
     */
    @Override
    public ResultProcessDTO modifyProcess(ProductModifyProcessDTO productModifyProcessDTO, String errorStep, String errorGubn) throws Exception {

        ShoppingmallDTO shopInfo = productModifyProcessDTO.getSHOPINFO();
        ProductDTO prodInfo = productModifyProcessDTO.getPRODUCT();
        // Label for progress messages, in the form [shop name - shopping id(nickname)].
        String shopInfoLog = String.format("[%s - %s(%s)]", productModifyProcessDTO.getSHOPINFO().getSHOPNM(), productModifyProcessDTO.getSHOPINFO().getSHOPPINGID(), productModifyProcessDTO.getSHOPINFO().getNICKNM1());

        try {
            //인증키
            String accessToken = shopInfo.getAPIKEY();

            switch (productModifyProcessDTO.getPROCESS_STATUS()) {
                case 3000:
                case 4000: // 판매종료
                    productDelete(accessToken, prodInfo);
                    // productDelete has just written the result code on this same product object;
                    // anything but "1" stops here without logging.
                    if (!productModifyProcessDTO.getPRODUCT().getResult_code().equals("1")) {
                        return new ResultProcessDTO(-1, "", productModifyProcessDTO.getPRODUCT().getSENDSEQ());
                    }
                    // progress 에 결과값 표시
                    logProductInDetail(shopInfoLog, prodInfo, "삭제", shopInfo, "성공", errorStep, errorGubn);
                    break;
                case 4100: // 품절
                    productSoldOut(accessToken, prodInfo);

                    if (!productModifyProcessDTO.getPRODUCT().getResult_code().equals("1")) {
                        return new ResultProcessDTO(-1, "", productModifyProcessDTO.getPRODUCT().getSENDSEQ());
                    }
                    // progress 에 결과값 표시
                    logProductInDetail(shopInfoLog, prodInfo, "판매중단", shopInfo, "성공", "YEL_DIS_AUT", "상품을 쇼핑몰에서 판매중단 처리했습니다.");
                    break;
                case 4200: // 판매재개
                    productResumeSale(accessToken, prodInfo);

                    if (!productModifyProcessDTO.getPRODUCT().getResult_code().equals("1")) {
                        return new ResultProcessDTO(-1, "", productModifyProcessDTO.getPRODUCT().getSENDSEQ());
                    }
                    // Resuming sale reports nothing to the progress dialog on success.
                    break;
            }
        }
        catch (Exception ex) {
            return new ResultProcessDTO(-1, ex.getMessage(), productModifyProcessDTO.getPRODUCT().getSENDSEQ() );
        }

        return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", productModifyProcessDTO.getPRODUCT().getSENDSEQ() );
    }

    /**
     * Sold-out is sent as sale status OFF, the counterpart of productResumeSale's ON.
     */
    private void productSoldOut(String accessToken, ProductDTO prodInfo) throws Exception {
        updateSellStatus(accessToken, prodInfo, "OFF");
    }

    private void productResumeSale(String accessToken, ProductDTO prodInfo) throws Exception {
        updateSellStatus(accessToken, prodInfo, "ON");
    }

    /**
     * Posts productId and saleStatus as form fields. Success needs both HTTP 200 and a body that
     * contains the shop product number; otherwise the code becomes "-1" and the body is kept as
     * the result text. Jsoup's exception for a non-2xx status, whose message is "HTTP error
     * fetching URL", becomes a plain "-1" with no text, while any other exception is rethrown with
     * the body read so far.
     */
    private void updateSellStatus(String accessToken, ProductDTO prodInfo, String saleStatus) throws Exception {
        String dump = "";

        try {
            Connection.Response response = Jsoup.connect(Host + "/v1/store/product/update")
                    .header("Host", "kapi.kakao.com")
                    .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                    .header("Target-Authorization", "KakaoAK " + accessToken)
                    .header("channel-ids", "101")
                    .header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                    .data("productId", prodInfo.getShopprodno())
                    .data("saleStatus", saleStatus)
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();

            dump = response.body();

            if (dump.contains(prodInfo.getShopprodno()) && response.statusCode() == 200) {
                prodInfo.setResult_code("1");
            }
            else {
                prodInfo.setResult_code("-1");
                prodInfo.setResult_text(dump);
            }
        }
        catch (Exception ex) {
            if (!ex.getMessage().equals("HTTP error fetching URL")) {
                throw new Exception("오류가 발생했습니다." + dump + ex.getMessage());
            } else {
                prodInfo.setResult_code("-1");
            }
        }
    }

    /**
     * Deletes by sending a JSON body with a one-element productIds array via PUT. The shop product
     * number must parse as an int, so "12345" becomes {"productIds":[12345]}; a non-numeric or
     * out-of-range number throws NumberFormatException before any request. Unlike
     * updateSellStatus, every exception here sets "-1" and is rethrown, so modifyProcess returns
     * its message.
     */
    private void productDelete(String accessToken, ProductDTO prodInfo) throws Exception {
        String dump = "";

        try {
            StringBuilder json = new StringBuilder();
            json.append("{\"productIds\":[").append(Integer.parseInt(prodInfo.getShopprodno())).append("]}");

            Connection.Response response = Jsoup.connect(Host.concat("/v2/store/products/delete"))
                    .header("Host", "kapi.kakao.com")
                    .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                    .header("Target-Authorization", "KakaoAK " + accessToken)
                    .header("channel-ids", "101")
                    .header("Content-Type", "application/json")
                    .requestBody(json.toString())
                    .ignoreContentType(true)
                    .method(Connection.Method.PUT)
                    .execute();

            dump = response.body();

            // Same test as updateSellStatus: status 200 and the product number present in the
            // reply body.
            if (dump.contains(prodInfo.getShopprodno()) && response.statusCode() == 200) {
                prodInfo.setResult_code("1");
            }
            else {
                prodInfo.setResult_code("-1");
                prodInfo.setResult_text(dump);
            }
        }
        catch (Exception ex) {
            prodInfo.setResult_code("-1");
            prodInfo.setResult_text(dump);
            throw new Exception("오류가 발생했습니다." + dump + ex.getMessage());
        }
    }

    /**
     * Returns true without any call, so this path always reports success.
     */
    @Override
    public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto,
            String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        // nothing to do
        return true;
    }

    /**
     * Always reports that the product number does not exist, without any call.
     */
    @Override
    public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookies) throws Exception {
        // nothing to do
        return false;
    }

    /**
     * No delete is done through this entry point; it always returns false.
     */
    @Override
    public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
        // nothing to do
        return false;
    }

    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }

    /**
     * Sends the full option structure back, built from the live one by getKakaoOptionDatas,
     * serialized to JSON by Jackson and posted as the form field option. ignoreHttpErrors keeps
     * error replies from throwing, so their body is parsed too; the result is 0 only when the
     * reply JSON holds a productId key. Results here carry the company goods code, not SENDSEQ as
     * in modifyProcess.
     */
    @Override
    public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
        try {
            KakaoStoreUpdateOptionRequest request = getKakaoOptionDatas(dto, dto.getPRODUCT().getOPTIONS());

            ObjectMapper objectMapper = new ObjectMapper();

            String body = objectMapper.writeValueAsString(request);

            Connection.Response response = Jsoup
                    .connect(Host.concat("/v1/store/product/option/update"))
                    .header("Host", "kapi.kakao.com")
                    .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                    .header("Target-Authorization", "KakaoAK " + dto.getSHOPINFO().getAPIKEY())
                    .header("channel_ids", "101")
                    .header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
                    .data("productId", dto.getPRODUCT().getShopprodno())
                    .data("option", body)
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            body = response.body();

            JsonParser parser = new JsonParser();
            // A body that is not a JSON object throws and is reported through the catch as -1 with
            // the exception message.
            JsonObject data = parser.parse(body).getAsJsonObject();

            if(JsonHelper.isExistsJsonObjectKey(data, "productId")) {
                return new ResultProcessDTO(0, "Success", dto.getPRODUCT().getCompayny_goods_cd());
            }

            return new ResultProcessDTO(-1, "Failed", dto.getPRODUCT().getCompayny_goods_cd());
        } catch (Exception e) {
            e.printStackTrace();

            return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getCompayny_goods_cd());
        }
    }

    /**
     * Reads the product's current options and rebuilds them for the update request, changing only
     * stock. A combination whose id equals the numeric SHOPPRODSKU of any entry in soldoutOptions
     * gets stock 0, and the others keep theirs. With one entry of SKU "501", combination 501 with
     * stock 7 is sent with 0 and combination 502 with stock 3 keeps 3. Any error, such as a
     * missing key or a non-numeric SKU, prints the stack trace and returns null.
     */
    private KakaoStoreUpdateOptionRequest getKakaoOptionDatas(ProductModifyProcessDTO dto, List<ProductOptionDTO> soldoutOptions) {
        try {
            Connection.Response response = Jsoup
                    .connect(MallCode.getKakaoProductOptionSearchURL(dto.getPRODUCT().getShopprodno()))
                    .header("Host", "kapi.kakao.com")
                    .header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                    .header("Target-Authorization", "KakaoAK " + dto.getSHOPINFO().getAPIKEY())
                    .header("channel_ids", "101")
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            String body = response.body();

            // Uses the parser inherited from the base class; it is not declared here.
            JsonObject data = this.jsonParser.parse(body).getAsJsonObject();

            List<KakaoStoreCombinations> combinations = new ArrayList<>();
            JsonArray combinationsArr = data.get("combinations").getAsJsonArray();
            for(int i = 0; i < combinationsArr.size(); i++) {
                JsonObject combinationsObj = combinationsArr.get(i).getAsJsonObject();

                List<KakaoStoreName> names = new ArrayList<>();

                JsonArray nameArr = combinationsObj.get("name").getAsJsonArray();
                for(int j = 0; j < nameArr.size(); j++) {
                    JsonObject nameObj = nameArr.get(j).getAsJsonObject();

                    KakaoStoreName name = new KakaoStoreName();
                    name.setKey(nameObj.get("key").getAsString());
                    name.setValue(nameObj.get("value").getAsString());
                    names.add(name);
                }

                // Only the first match is used, so repeated entries for one SKU act as one.
                ProductOptionDTO filter = soldoutOptions.stream().filter(p -> Long.parseLong(p.getSHOPPRODSKU()) == combinationsObj.get("id").getAsLong()).findFirst().orElse(null);

                KakaoStoreCombinations combination = new KakaoStoreCombinations();
                combination.setUsable(combinationsObj.get("usable").getAsBoolean());
                combination.setName(names);
                combination.setPrice(combinationsObj.get("price").getAsBigDecimal());
                combination.setStockQuantity(filter == null ? combinationsObj.get("stockQuantity").getAsInt() : 0);
                combination.setManagedCode(combinationsObj.get("managedCode").getAsString());

                combinations.add(combination);
            }

            // Attribute name and value pairs are copied through unchanged.
            List<KakaoStoreCombinationAttributes> combinationAttributes = new ArrayList<>();
            JsonArray combinationAttributesArr = data.get("combinationAttributes").getAsJsonArray();
            for(int i = 0; i < combinationAttributesArr.size(); i++) {
                JsonObject combinationAttributesObj = combinationAttributesArr.get(i).getAsJsonObject();

                KakaoStoreCombinationAttributes combinationAttribute = new KakaoStoreCombinationAttributes();
                combinationAttribute.setName(combinationAttributesObj.get("name").getAsString());
                combinationAttribute.setValue(combinationAttributesObj.get("value").getAsString());

                combinationAttributes.add(combinationAttribute);
            }

            KakaoStoreOption option = new KakaoStoreOption();
            // The option type is passed back as read, so the update keeps the same option
            // structure.
            option.setType(data.get("type").getAsString());
            option.setCombinations(combinations);
            option.setCombinationAttributes(combinationAttributes);

            KakaoStoreUpdateOptionRequest result = new KakaoStoreUpdateOptionRequest();
            result.setOption(option);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fills the completion template with the shop label, company goods code and action word, then
     * hands it to the shared progress dialog at a fixed 50.
     */
    private void logProductInDetail(String logStr, ProductDTO prodDTO, String error, ShoppingmallDTO shoppingmallDTO, String resultStr, String errorStep, String errorGubn) {
        String errorMessage = String.format(" %s [%s]\n → 상품을 쇼핑몰에서 %s 처리했습니다.", logStr, prodDTO.getCompayny_goods_cd(), error);
        CommonProgressDialog.get().setValueBackProd(errorMessage, 50, prodDTO, shoppingmallDTO, errorStep, resultStr, errorGubn, true);
    }
}
