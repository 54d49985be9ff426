/*
 * Applies a delete, stop-sale or resume-sale action to one product on a seller back-end, chosen by
 * the process status code. The outcome is reported as a ResultProcessDTO carrying the product's
 * send sequence. Deletion logs in through LoginHelper for a token and sends a DELETE with
 * HttpURLConnection. The two sale-status actions share updateSellStatus, which gets a token from a
 * shared access-token object and posts with Jsoup. Each action returns a boolean: modifyProcess
 * turns false into code -1 with an empty message and a thrown exception into -1 with its message.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonObject;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.helper.LoginHelper;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.data.alwayz.AlwayzAccessToken;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AlwayzProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		ProductDTO prodInfo = dto.getPRODUCT();
		
		// Builds a prefix such as "[name - id(nick)]" that starts each progress-dialog log line.
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		boolean flag = true;
		
		try {
			// Statuses 3000 and 4000 both delete; a status not listed matches no case, does
			// nothing and still returns code 0.
			switch (dto.getPROCESS_STATUS()) {
			case 3000: // 삭제 - 상품건별
			case 4000:
				flag = this.DeleteProduct(shopInfo, prodInfo);
				if(!flag){
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				}else{
					// Delete success is logged with the caller's jobType and logMsg, while
					// stop-sale below uses a fixed job type and message.
					this.logProductInDetail(shopInfoLog, prodInfo, "삭제", shopInfo, "성공", jobType, logMsg);
				}
				break;
			case 4100: // 판매중단 - 상품건별
				flag = this.productSoldOut(prodInfo, shopInfo);
				if(!flag){
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				}else{
					this.logProductInDetail(shopInfoLog, prodInfo, "판매중단", shopInfo, "성공", "YEL_DIS_AUT", "상품을 쇼핑몰에서 판매중단 처리했습니다.");
				}
				break;
			case 4200: // 판매중 - 상품건별
				flag = this.productResumeSale(prodInfo, shopInfo); 
				if(!flag){
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				}
			}
			// Reached when the chosen action succeeded or when no case matched.
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			// Non-IO failures thrown by DeleteProduct, such as from the login step, surface here
			// as -1 with the exception's message.
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}
	
	// ALWAYZ - 판매중단
	private boolean productSoldOut(ProductDTO dto, ShoppingmallDTO shopdto) {
		// Stop-sale and resume differ only in the endpoint URL passed to the shared helper.
		return updateSellStatus(dto, shopdto.getSHOPPINGID(), shopdto.getPASSWORD(),
				"https://alwayz-seller-back.ilevit.com/items/sold-out");
	}

	// ALWAYZ - 판매중단해제 (판매중)
	private boolean productResumeSale(ProductDTO dto, ShoppingmallDTO shopdto) {
		return updateSellStatus(dto, shopdto.getSHOPPINGID(), shopdto.getPASSWORD(),
				"https://alwayz-seller-back.ilevit.com/items/resume");
	}

	// ALWAYZ 공통 - 판매 상태 업데이트
	private boolean updateSellStatus(ProductDTO dto, String id, String pw, String url) {
		try {
			// A token is requested on every call from the shop's login id and password.
			String token = AlwayzAccessToken.get().getAccessToken(id, pw);

			// The back-end identifies the item by the shop product number stored on the product.
			String json = "{ \"itemId\": \"" + dto.getShopprodno() + "\" }";

			Connection.Response rs = Jsoup.connect(url)
					.header("Connection", "keep-alive")
					.header("x-access-token", token)
					.header("Content-Type", "application/json")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.method(Connection.Method.POST)
					.requestBody(json)
					.ignoreContentType(true)
					.execute();

			JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();

			// Success is judged from the JSON "status" field read as a string and equal to "200".
			// Without ignoreHttpErrors, Jsoup throws on an error HTTP status, and that ends in the
			// catch.
			if (!"200".equals(jsonObject.get("status").getAsString())) {
				return false;
			}
			return true;
		} catch (Exception e) {
			// Token, network and parse failures all collapse to false, so the caller reports -1
			// with an empty message.
			return false;
		}
	}
	
	/**
	 * 상품 삭제하는 함수
	 */
	private boolean DeleteProduct(ShoppingmallDTO shoppingMallDetailDto ,ProductDTO dto ) throws Exception{
		
		try {
			// 토큰 가져오기
			Map<String,String> loginInfo = LoginHelper.loginAlwayzInfo(shoppingMallDetailDto.getSHOPPINGID(), shoppingMallDetailDto.getPASSWORD(), shoppingMallDetailDto.getSHOPCD());
			
			String targetUrl = "https://alwayz-seller-back.ilevit.com/sellers/items";
			
			String itemId = dto.getShopprodno();
			
			// JSON 요청 데이터
	        String jsonInputString = "{ \"itemId\": \"" + itemId + "\" }";

	        // URL 객체 생성
	        URL url = new URL(targetUrl);
	        
	        // HttpURLConnection 객체 열기
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

	        // 요청 메서드 설정 (DELETE)
	        connection.setRequestMethod("DELETE");

	        // 요청 헤더 설정
	        connection.setRequestProperty("x-access-token", loginInfo.get("token"));
	        connection.setRequestProperty("Content-Type", "application/json");
	        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36");

	        // Request Body 작성
	        connection.setDoOutput(true);
	        try (OutputStream os = connection.getOutputStream()) {
	            byte[] input = jsonInputString.getBytes("utf-8");
	            os.write(input, 0, input.length);
	        }

	        // 응답 코드 확인
	        int responseCode = connection.getResponseCode();
	        
	        // 성공 상태 코드 확인
	        if (responseCode == HttpURLConnection.HTTP_OK) {
	            // Only status 200 counts as deleted; 204 or any other code returns false.
	            return true;
	        } else {
	            return false;
	        }
		} catch (IOException e) {
			// Only IOExceptions are caught and printed here; other exceptions propagate to
			// modifyProcess.
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingMallDetailDto shoppingmallDTO, String status, ShopProductSendDto shopProductSendDto,
			Map<String, String> loginCookies) throws Exception {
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
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingmallDTO,
			Map<String, String> loginCookie) throws Exception {
		return false;
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return null;
	}
	
	private void logProductInDetail(String shopInfoLog, ProductDTO prodInfo, String action, ShoppingmallDTO shoppingmallDTO, String jobResult, String jobType, String logMsg) {
		// The action word is placed into the log text, e.g. "삭제" for a delete, after the shop
		// prefix and the company goods code.
		String comment = String.format(" %s [%s]\n → 상품을 쇼핑몰에서 %s 처리했습니다.", shopInfoLog, prodInfo.getCompayny_goods_cd(), action);
		CommonProgressDialog.get().setValueBackProd(comment, 50, prodInfo, shoppingmallDTO, jobType, jobResult, logMsg, true);
	}
	
}
