/*
 * Changes a product's sale status on the LotteOn open API. modifyProcess maps a process status to
 * one of three status codes and calls updateSellStatus, which returns a boolean instead of writing
 * to the product object; false makes it return -1 with an empty message. Each request is
 * authorized by the shop's API key as a bearer token plus a fixed agent header, and names the
 * seller by the shop's first auth key. The other interface methods return fixed values without
 * calls.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    private static final String Host = "https://openapi.lotteon.com";

    /**
     * One client per service instance, reused for every status call.
     */
    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .build();

    /**
     * Sale status codes sent as slStatCd: SALE resumes selling, SOUT marks sold out, END ends the
     * sale.
     */
    private static final String 판매재개 = "SALE"; // 판매재개
    private static final String 품절 = "SOUT"; // 품절
    private static final String 판매종료 = "END"; // 판매종료


    /**
     * Status 3000 falls through to 4000 and sends END, 4100 sends SOUT and 4200 sends SALE. Any
     * other status sends nothing and returns code 0. updateSellStatus catches its own errors, so
     * the catch here only sees exceptions raised elsewhere in the switch.
     */
    @Override
    public ResultProcessDTO modifyProcess(ProductModifyProcessDTO productModifyProcessDTO, String errorStep, String errorGubn) throws Exception {

        ShoppingmallDTO shopInfo = productModifyProcessDTO.getSHOPINFO();
        ProductDTO prodInfo = productModifyProcessDTO.getPRODUCT();
        String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
        boolean isSuccess = false;
        String spdNo = prodInfo.getShopprodno();

        try {

            switch (productModifyProcessDTO.getPROCESS_STATUS()) {
                case 3000:
                case 4000: // 판매종료
                    isSuccess = updateSellStatus(shopInfo, spdNo, 판매종료);
                    // The success branch is empty; execution goes on to the logging below.
                    if (isSuccess) {

                    } else {
                        return new ResultProcessDTO(-1, "", productModifyProcessDTO.getPRODUCT().getSENDSEQ() );
                    }
                    // progress 에 결과값 표시
                    logProductInDetail(shopInfoLog, prodInfo, "품절", shopInfo, "성공", errorStep, errorGubn);

                    break;
                case 4100: // 품절

                    isSuccess = updateSellStatus(shopInfo, spdNo, 품절);
                    if (isSuccess) {

                    } else {
                        return new ResultProcessDTO(-1, "", productModifyProcessDTO.getPRODUCT().getSENDSEQ() );
                    }

                    // progress 에 결과값 표시
                    logProductInDetail(shopInfoLog, prodInfo, "판매중단", shopInfo, "성공", "YEL_DIS_AUT", "상품을 쇼핑몰에서 판매중단 처리했습니다.");
                    break;

                case 4200: // 판매재개
                    isSuccess = updateSellStatus(shopInfo, spdNo, 판매재개);

                    if (isSuccess) {

                    } else {
                        return new ResultProcessDTO(-1, "", productModifyProcessDTO.getPRODUCT().getSENDSEQ() );
                    }

                    // Resuming sale logs nothing on success.
                    break;
            }

        } catch(Exception ex) {
            return new ResultProcessDTO(-1, ex.getMessage(), productModifyProcessDTO.getPRODUCT().getSENDSEQ() );
        }

        return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", productModifyProcessDTO.getPRODUCT().getSENDSEQ() );
    }

    /**
     * Builds the request JSON by string concatenation: one spdLst entry with trGrpCd fixed to SR,
     * trNo from AUTHKEY1, an empty lrtrNo, the product number and the status code. For spdNo
     * "P100" and END, the entry ends with "spdNo": "P100" and "slStatCd":"END".
     */
    private boolean updateSellStatus(ShoppingmallDTO shopInfo, String spdNo, String saleStatus) {

        String sendJson = "{\r\n" +
                "  \"spdLst\": [\r\n" +
                "    {\r\n" +
                "       \"trGrpCd\": \"SR\",\r\n" +
                "       \"trNo\": \"" + shopInfo.getAUTHKEY1() + "\", \r\n" +
                "       \"lrtrNo\": \"\",\r\n" +
                "       \"spdNo\": \"" + spdNo + "\",\r\n" +
                "       \"slStatCd\":\"" + saleStatus + "\"\r\n" +
                "    }\r\n" +
                "  ]\r\n" +
                "}";

        Request request = new Request.Builder()
                .url(Host.concat("/v1/openapi/product/v1/product/status/change"))
                .method("POST", RequestBody.create(MediaType.parse("application/json"), sendJson))
                .addHeader("Content-Type", "application/json;")
                .addHeader("Accept", "application/json")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_LOTTEON_AGENT_KEY")
                .addHeader("Authorization", "Bearer " + shopInfo.getAPIKEY())
                .build();
        // try-with-resources closes the response on every path, including the early returns.
        try (Response response = this.client.newCall(request).execute()) {
            // A 2xx reply counts as success only when returnCode and the first data entry's
            // resultCode are both "0000". A non-2xx reply counts as failure. An
            // empty data array throws and ends as false.
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                // A reply lacking returnCode, data or resultCode throws, and the catch turns that
                // into false.
                JsonObject outPutObj = jsonParser.parse(responseBody).getAsJsonObject();
                if (outPutObj.get("returnCode").getAsString().equals("0000")) {
                    JsonArray returnDataArr = outPutObj.get("data").getAsJsonArray();
                    JsonObject returnDataObj = returnDataArr.get(0).getAsJsonObject();
                    if(returnDataObj.get("resultCode").getAsString().equals("0000")){
                        return true;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // 통신/응답 오류는 실패로 처리
        }
        // Reached when either code is not "0000" or after an exception.
        return false;
    }
    @Override
    public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
        // nothing to do
        return false;
    }

    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }
    @Override
    public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto,
            String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        // nothing to do
        return true;
    }

    @Override
    public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> cookies) throws Exception {
        // nothing to do
        return false;
    }
    /**
     * Returns null rather than a result object, so callers get no status from this path.
     */
    @Override
    public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
        // nothing to do
        return null;
    }

    /**
     * Fills the completion template with the shop label, company goods code and action word, then
     * pushes it to the shared progress dialog at a fixed 50.
     */
    private void logProductInDetail(String logStr, ProductDTO prodDTO, String error, ShoppingmallDTO shoppingmallDTO, String resultStr, String errorStep, String errorGubn) {
        String errorMessage = String.format(" %s [%s]\n → 상품을 쇼핑몰에서 %s 처리했습니다.", logStr, prodDTO.getCompayny_goods_cd(), error);
        CommonProgressDialog.get().setValueBackProd(errorMessage, 50, prodDTO, shoppingmallDTO, errorStep, resultStr, errorGubn, true);
    }
}
