/*
 * Carries out product status changes on a Cafe24 mall through its admin REST API. modifyProcess
 * picks the action from the process status: it deletes the product with an HTTP DELETE, or it
 * switches the product's selling flag with a PUT. It then turns the outcome into a
 * ResultProcessDTO with code 0 or -1. Each request first gets a bearer token for the shop from the
 * Cafe24AcessToken singleton. The URL uses the shop's SHOPPINGID as subdomain and the product's
 * shop product number as the last path segment. The other interface methods return fixed values
 * and send no request.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonObject;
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
import com.qualevex.mlink.shop.data.cafe24.Cafe24AcessToken;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Cafe24ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
	
    /**
     * Sent as the Content-Type header of both the PUT and the DELETE requests.
     */
    private static final String content_type = "application/json";

    /**
     * Returns true without contacting the mall.
     */
    @Override
    public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, String cost_price, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        return true;
    }

    /**
     * Returns false without sending a request.
     */
    @Override
    public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
        return false;
    }

    /**
     * Returns null without sending a request.
     */
    @Override
    public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
        return null;
    }

    /**
     * Returns false without looking anything up at the mall.
     */
    @Override
    public boolean isExistProdNo(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> loginCookies) throws Exception {
        return false;
    }

    /**
     * A new client is built for each request, with OkHttp's default certificate and host name
     * checks.
     */
    private static OkHttpClient getOkHttpClient() {
        // 기본 인증서 검증 및 호스트네임 검증을 사용하는 OkHttpClient
        return new OkHttpClient.Builder().build();
    }

    /**
     * Returns code 0 and the send sequence when the chosen action, or no action, went through.
     * Returns -1 and the exception's message when anything in the try throws. msgid and msgcode
     * reach only the log entry written after a delete.
     */
    @Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String msgid, String msgcode) throws Exception {
    	ShoppingmallDTO shopInfo = dto.getSHOPINFO();
    	ProductDTO prodInfo = dto.getPRODUCT();
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		boolean flag = false;
		try {
	    	Response response = null;
	    	// Statuses 3000 and 4000 both delete, 4100 sets selling to "F", 4200 sets it to "T".
	    	// Any other status skips the switch and still reports success.
	    	switch(dto.getPROCESS_STATUS()) {
	    	case 3000:
	    	case 4000: //삭제
		            response = productDelete(shopInfo, prodInfo);
		            if (response.isSuccessful()) {
		        		// A deleted product no longer has a number at the mall, so the number is
		        		// cleared on the shared product DTO before the log line is written.
		        		dto.getPRODUCT().setShopprodno("");
						logProductInDetail(shopInfoLog, dto.getPRODUCT(), "삭제", dto.getSHOPINFO(), "성공",msgid ,msgcode );
		            } else {
		            	return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
		            }
		            break;
	    	case 4100: //판매중단
	        	flag = productSoldOut(shopInfo, prodInfo);
	        	// A failed sold-out returns -1 here, before the success log is written.
	        	if(!flag) return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
		    	logProductInDetail(shopInfoLog, prodInfo, "판매중단", shopInfo, "성공", "YEL_DIS_AUT", "상품을 쇼핑몰에서 판매중단 처리했습니다.");
		    	break;
	    	case 4200: //판매재개
	        	// Unlike the sold-out case, a resumed sale writes no progress log line.
	        	flag = productResumeSale(shopInfo, prodInfo);
	        	if(!flag) return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
	        	break;

	    	}
            // Result code 1 is set on the product only on this success path; every failure path
            // has already returned.
            dto.getPRODUCT().setResult_code("1");
	    	return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
	    	return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}
    /**
     * 판매 재개
     */
    private boolean productResumeSale(ShoppingmallDTO shopInfo, ProductDTO prodInfo) {
    	return updateStatus(shopInfo, prodInfo, "T"); // 'T' for 판매 재개 (Resume sales)
    }

    private boolean productSoldOut(ShoppingmallDTO shopInfo, ProductDTO prodInfo) {
    	return updateStatus(shopInfo, prodInfo, "F"); // 'F' for 판매중단 (sold out sales)
    }
    /**
     * Sends a body of the form {"shop_no":1,"request":{"selling":stat}} as a PUT to the product
     * URL. Returns true only for a 2xx answer. Returns false when the token cannot be fetched or
     * when anything else throws, so callers see no exception from here.
     */
    private boolean updateStatus(ShoppingmallDTO shopInfo, ProductDTO prodInfo, String stat) {
        try {
            JsonObject req = new JsonObject();
            req.addProperty("selling", stat);
            JsonObject obj = new JsonObject();
            obj.addProperty("shop_no", 1);
            obj.add("request", req);
            String token;
            try {
                // A token failure is answered with false here instead of being thrown to
                // modifyProcess.
                token = Cafe24AcessToken.get().getAccessToken(ProductServiceSupport.toShopDetail(shopInfo));
            }catch(Exception e) {
            	return false;
            }
    		String url = String.format("https://%s.cafe24api.com/api/v2/admin/products/%s", shopInfo.getSHOPPINGID(), prodInfo.getShopprodno());
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", content_type)
                    .put(RequestBody.create(MediaType.parse(""), obj.toString()))
                    .build();
            // try-with-resources closes the response once its status has been read.
            try (Response response = getOkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike updateStatus, a token failure here goes on to modifyProcess, whose catch turns it
     * into a -1 result carrying the exception message.
     */
    private Response productDelete(ShoppingmallDTO shopInfo, ProductDTO prodInfo) throws Exception {
		String token = Cafe24AcessToken.get().getAccessToken(ProductServiceSupport.toShopDetail(shopInfo));
		return useBearerToken(token, shopInfo, prodInfo);
	}

    /**
     * Only status 200 counts as success here. Any other code sets the product's result code to -1
     * and throws, but the catch only prints the message, so the same response still comes back and
     * the caller's isSuccessful check decides.
     */
    public Response useBearerToken(String bearerToken, ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto) {
		Response response = null;
		try {
    		String url = String.format("https://%s.cafe24api.com/api/v2/admin/products/%s", shoppingMallDetailDto.getSHOPPINGID(), shopProductDto.getShopprodno());
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Authorization", "Bearer " + bearerToken)
                    .addHeader("Content-Type", content_type)
                    .delete()
                    .build();

            // OkHttpClient 객체 가져오기
            OkHttpClient client = getOkHttpClient();
            // 요청 실행
            response = client.newCall(request).execute();
            if(response.code() == 200){
                return response;
            }else{
                shopProductDto.setResult_code("-1");
                throw new Exception("상품삭제를 실패했습니다.");
            }
        } catch (Exception e) {
            YDMAStringUtil.Print("Error : " + e.getMessage());
        }
		return response;
    }

    /**
     * Returns null; option changes are not handled by this class.
     */
    @Override
    public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
        return null;
    }

	/**
	 * Writes a two-line progress entry at 50 percent. The entry names the shop and the company
	 * goods code and states the action. jobType, jobResult and logMsg go on unchanged to
	 * CommonProgressDialog.
	 */
	private void logProductInDetail(String shopInfoLog, ProductDTO prodInfo, String action, ShoppingmallDTO shoppingmallDTO, String jobResult, String jobType, String logMsg) {
    	String comment = 
    			String.format(" %s [%s]\n"
    					+ " → 상품을 쇼핑몰에서 %s 처리했습니다.", shopInfoLog, prodInfo.getCompayny_goods_cd(), action);
		CommonProgressDialog.get().setValueBackProd(comment, 50, prodInfo, shoppingmallDTO, jobType, jobResult, logMsg, true);} 

}
