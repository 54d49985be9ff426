/*
 * Carries out delete, stop-sale and resume-sale jobs for a product listed on the Coupang seller
 * site, using the seller's login cookies rather than a key-based API. modifyProcess picks the
 * action from the job's process status and calls one of the web helpers. It then turns the
 * helper's boolean into a ResultProcessDTO tagged with the product's send sequence. Successful
 * deletes and stop-sales are also written to the shared progress dialog through
 * logProductInDetail. Stop and resume go through one request builder that differs only in the sale
 * status string it sends.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class CoupangProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
    List<String> optName = new ArrayList<>();

    /**
     * Maps the process status to an action: 3000 and 4000 both delete, 4100 stops sale and 4200
     * resumes sale. A helper returning false gives code -1 with an empty message. Any exception
     * gives -1 carrying the exception message, including one thrown out of the delete helper.
     */
    @Override
    public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
        ShoppingmallDTO shopInfo = dto.getSHOPINFO();
        ProductDTO prodInfo = dto.getPRODUCT();
        // Builds a tag of the form [shop name - shopping id(NICKNM1)] that prefixes the progress
        // log lines.
        String shopInfoLog = String.format("[%s - %s(%s)]", dto.getSHOPINFO().getSHOPNM(), dto.getSHOPINFO().getSHOPPINGID(), dto.getSHOPINFO().getNICKNM1());

        // The shop product number is used as the vendor inventory id that both web endpoints
        // expect.
        String vendorItemId = dto.getPRODUCT().getShopprodno();
        boolean productSuccess = true;
        try{
            switch (dto.getPROCESS_STATUS()){
                // Both statuses lead to the same web delete, and its log line uses the caller's
                // jobType and logMsg.
                case 3000, 4000:
                    // 상품 삭제
                    productSuccess = productDeleteByWeb(dto.getPRODUCT().getShopprodno(), dto.getCOOKIES());
                    if (!productSuccess){
                        return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
                    }
                    logProductInDetail(shopInfoLog, prodInfo, "삭제", shopInfo, "성공", jobType, logMsg);
                    // Waits 500 ms after each successful delete before the next job is handled.
                    Thread.sleep(500);
                    break;
                case 4100:
                    // 판매중단
                    productSuccess = productSoldOut(vendorItemId, dto.getCOOKIES());
                    // A failed status change returns -1 with an empty message and skips the log
                    // line.
                    if (!productSuccess){
                        return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
                    }
                    // Unlike the delete branch, this log line ignores the passed jobType and
                    // logMsg and always records a fixed job type and message.
                    logProductInDetail(shopInfoLog, prodInfo, "판매중단", shopInfo, "성공", "YEL_DIS_AUT", "상품을 쇼핑몰에서 판매중단 처리했습니다.");
                    break;
                case 4200:
                    // 판매재개
                    productSuccess = productResumeSale(vendorItemId, dto.getCOOKIES());
                    if (!productSuccess){
                        return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
                    }
                    // A successful resume writes no progress log line, only the result returned
                    // below.
                    break;
            }

            // Every status that does not return early, including unknown ones, is reported as
            // success.
            YDMAStringUtil.Print();
            // Code 0 marks success, while every failure path above uses -1.
            return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
        } catch (Exception e) {
            return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
        }
    }

    private boolean productResumeSale(String vendorItemId, Map<String, String> cookies) {
        // 판매재개
        return updateSellStatusByWeb(vendorItemId, cookies, "VALID");
    }

    private boolean productSoldOut(String vendorItemId, Map<String, String> cookies) {
        // 판매중단
        return updateSellStatusByWeb(vendorItemId, cookies, "INVALID");
    }
    /**
     * "VALID" resumes sale and "INVALID" stops it. Only one item id is sent, so only the first
     * result element is read. Any network, parse or missing-field error returns false.
     */
    private boolean updateSellStatusByWeb(String vendorItemId, Map<String, String> cookies, String status) {
        try {
            // The endpoint takes a list of ids, so the single id is wrapped in an array, e.g.
            // {"vendorInventoryIds":["123"],"saleStatus":"INVALID"}.
            JsonArray vendorInventoryIds = new JsonArray();
            vendorInventoryIds.add(vendorItemId);

            JsonObject obj = new JsonObject();
            obj.add("vendorInventoryIds", vendorInventoryIds);
            obj.addProperty("saleStatus", status);

            // The request goes to the seller web page with the login cookies instead of a
            // key-based API, so it depends on a valid session.
            Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/vendor-inventories/sale-status-change/request")
                    .header("Content-Type", "application/json")
                    .cookies(cookies)
                    .method(Connection.Method.POST)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                    .timeout(20000)
                    .requestBody(obj.toString())
                    .ignoreContentType(true)
                    .execute();

            // Without ignoreHttpErrors, a non-2xx reply has already thrown in execute and landed
            // in the catch. A reply that is not a JSON array fails here and also returns false.
            JsonArray arr = jsonParser.parse(rs.body()).getAsJsonArray();
            JsonObject object = arr.get(0).getAsJsonObject();
            if (!object.get("success").getAsBoolean()){
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean productDeleteByWeb(String shopprodno, Map<String, String> cookies) {
        try {
            // ignoreHttpErrors lets a non-200 reply reach the status check below instead of
            // throwing.
            Connection.Response rs = Jsoup.connect("https://wing.coupang.com/tenants/seller-web/v2/vendor-inventories/delete")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .cookies(cookies)
                    .method(Connection.Method.POST)
                    .timeout(20000)
                    .data("vendorInventoryIds[]", shopprodno)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            YDMAStringUtil.Print(rs.body());
            // Checked before parsing because an error body need not be JSON.
            if (rs.statusCode() != 200){
                return false;
            }

            // Parse errors here are not IOException, so they are not caught by this method. A 200
            // reply that is not JSON, such as an HTML page reached after a redirect, escapes to
            // modifyProcess and becomes -1 with the error message.
            JsonParser jsonParser = new JsonParser();
            JsonArray jsonArray = jsonParser.parse(rs.body()).getAsJsonArray();
            // Only a one-element reply is checked; an empty or longer array counts as success.
            if (jsonArray.size() == 1){
                // Compares the text form, so both a boolean false and the string "false" count as
                // failure. A missing success field throws NullPointerException, which also
                // propagates to modifyProcess.
                if ("false".equals(jsonArray.get(0).getAsJsonObject().get("success").getAsString())){
                    return false;
                }
            }

            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean modifyProductStatusDto(ShopProductDto prodInfo, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shopInfo, String status, ShopProductSendDto sendDTO, Map<String, String> loginCookies) throws Exception {
        return true;
    }

    @Override
    public boolean isExistProdNo(ShopProductDto prodInfo, ShoppingMallDetailDto shopInfo, Map<String, String> loginCookie) throws Exception {
        return false;
    }

    @Override
    public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
        return false;
    }

    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }

    @Override
    public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
        return null;
    }

    /**
     * Writes one entry to the shared progress dialog, e.g. " [shop tag] [goods code]" followed by
     * "→ 상품을 쇼핑몰에서 삭제 처리했습니다." for a delete. jobResult, jobType and logMsg are passed through
     * unchanged.
     */
    private void logProductInDetail(String shopInfoLog, ProductDTO prodInfo, String action, ShoppingmallDTO shoppingmallDTO, String jobResult, String jobType, String logMsg){
        String comment = String.format(" %s [%s]\n → 상품을 쇼핑몰에서 %s 처리했습니다.", shopInfoLog, prodInfo.getCompayny_goods_cd(), action);
        CommonProgressDialog.get().setValueBackProd(comment, 50, prodInfo, shoppingmallDTO, jobType, jobResult, logMsg, true);
    }


}
