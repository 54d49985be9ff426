/*
 * Changes a product's sale state on a remote seller item API through jsoup HTTP calls that reuse
 * the caller's login cookies, and reports each outcome to the progress dialog. modifyProcess
 * dispatches on the process status: deletion first stops the sale and then deletes, while stop and
 * resume each send one sell-status update. Every status update first turns the shop product number
 * into the API's goods number with a search call, and the returned Modify carries that number on
 * to deletion. Helpers report back through the ProductDTO's result code and text, which callers
 * read after each call. The remaining interface overrides return fixed false or null values.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

	/**
	 * Holder returned by the status update; in the shown code only custno is filled, with the
	 * goods number found by the search, and productDelete builds its request path from it.
	 */
	class Modify {
		private String goodno;
		private String dispEndDate;
		private String goodsName;
		private String sellPrice;
		private String stockQty;
		private String sitecategory;
		private String custno;

		public String getCustno() {
			return custno;
		}

		public void setCustno(String custno) {
			this.custno = custno;
		}

		public String getSitecategory() {
			return sitecategory;
		}

		public void setSitecategory(String sitecategory) {
			this.sitecategory = sitecategory;
		}

		public String getGoodno() {
			return goodno;
		}

		public void setGoodno(String goodno) {
			this.goodno = goodno;
		}

		public String getDispEndDate() {
			return dispEndDate;
		}

		public void setDispEndDate(String dispEndDate) {
			this.dispEndDate = dispEndDate;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getStockQty() {
			return stockQty;
		}

		public void setStockQty(String stockQty) {
			this.stockQty = stockQty;
		}

	}

	

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		boolean flag = true;
		

		String shopInfoLog = String.format("[%s - %s(%s)]", dto.getSHOPINFO().getSHOPNM(), dto.getSHOPINFO().getSHOPPINGID(), dto.getSHOPINFO().getNICKNM1());
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		ProductDTO prodDto = dto.getPRODUCT();
		// The shop code shop00671 yields site "1" and any other code yields "2"; the site picks
		// the seller-id header and the JSON key of the sell-status request.
		String site = shopInfo.getSHOPCD().equals("shop00671")?"1":"2";
		try{
			// Statuses other than 3000, 4000, 4100 and 4200 match no case and fall through to the
			// success result at the end.
			switch(dto.getPROCESS_STATUS()){
			case 3000:
			case 4000:
				// Both 3000 and 4000 take the delete path, which stops the sale before deleting; a
				// false return ends with result code -1 and an empty message.
				flag = setProductDelete(shopInfo, dto.getPRODUCT(), dto.getCOOKIES(), shopInfoLog, jobType);
				if(!flag) return new ResultProcessDTO(-1, "",dto.getPRODUCT().getSENDSEQ());
				
				logProductInDetail(shopInfoLog, dto.getPRODUCT(), "삭제", dto.getSHOPINFO(), "성공", jobType, logMsg);
				
				// Holds the calling thread for 6000 ms, so each delete returns no sooner than
				// that.
				Thread.sleep(6000);
				break;
			case 4100: //상품판매중단
				productSoldOut(prodDto, site, dto.getCOOKIES());
				
				// productSoldOut reports through prodDto rather than its return value: code "1" is
				// success, a failure whose text is the same-state message is logged as failed but
				// still ends in the success result, and any other failure returns -1.
				if(prodDto.getResult_code().equals("1")) {
					logProductInDetail(shopInfoLog, prodDto, "판매중단", shopInfo, "성공", "YEL_DIS_AUT", "상품을 쇼핑몰에서 판매중단 처리했습니다.");
				}else {
					if(prodDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
						logProductInDetail(shopInfoLog, prodDto, "동일한 상태로의 변경입니다.", shopInfo, "실패", jobType, "동일한 상태로의 변경입니다.");
					}else {
						return new ResultProcessDTO(-1, "",dto.getPRODUCT().getSENDSEQ());
					}
				}
				
				Thread.sleep(6000);
				break;
			case 4200:
				productResumSale(prodDto, site, dto.getCOOKIES());
				
				// Resume follows the same rule as stop but logs nothing and does not pause; only a
				// failure other than the same-state message returns -1.
				if(prodDto.getResult_code().equals("1")) {
					
				}else {
					if(prodDto.getResult_text().equals("동일한 상태로의 변경입니다.")) {
						
					}else {
						return new ResultProcessDTO(-1, "",dto.getPRODUCT().getSENDSEQ());
					}
				}
				break;
				
			}
		}catch(Exception e) {
			// Any exception, including HTTP or JSON errors rethrown by the helpers, becomes result
			// -1 carrying the exception message.
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	
		return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
	}

	
	
	private boolean setProductDelete(ShoppingmallDTO shopInfo, ProductDTO prodInfo, Map<String, String> cookies, String shopInfoLog, String jobType) throws Exception {
		boolean flag2 = true;
		String site = shopInfo.getSHOPCD().equals("shop00671")?"1":"2";
		// The sale is stopped first, and the goods number it resolved travels in the returned
		// Modify to productDelete. Deletion runs when the stop succeeded or the item was already
		// in that state; any other failure, such as the goods number not being found, returns
		// false without a delete call.
		Modify dto = productSoldOut(prodInfo, site, cookies);
		if(prodInfo.getResult_code().equals("1")) {
			logProductInDetail(shopInfoLog, prodInfo, "판매중지", shopInfo, "성공", jobType, "상품을 쇼핑몰에서 판매중지 처리했습니다.");
			flag2 = productDelete(prodInfo, cookies, dto);
		}else {
			if(prodInfo.getResult_text().equals("동일한 상태로의 변경입니다.")) {
				logProductInDetail(shopInfoLog, prodInfo, "동일한 상태로의 변경입니다.", shopInfo, "실패", jobType, "동일한 상태로의 변경입니다.");
				flag2 = productDelete(prodInfo, cookies, dto);
			}else {
				flag2 = false;
			}
		}
		
		return flag2;
	}
	
	
	/**
	 * @methodName : productDelete
	 * @함수설명 : 상품 삭제
	 * @param shopProductDto
	 * @param cookies 
	 * @throws Exception
	 */
	private boolean productDelete(ProductDTO shopProductDto, Map<String, String> cookies, Modify dto) throws Exception {
		// Sends DELETE for the goods number held in dto.getCustno(); ignoreHttpErrors keeps an
		// error status from throwing, so its body is still parsed.
		try {
			// 상품번호에 해당하는 상품삭제
			// URL : https://item.esmplus.com/api/ea/goods/{goodsNo}
			Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/"+dto.getCustno())
					.cookies(cookies)
					.header("Origin" , "https://item.esmplus.com")
					.header("Connection" , "keep-alive")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/list").method(Connection.Method.DELETE)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			String body = rs.body();
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			
			// A resultCode of 0 sets result code "1" and returns true; any other value sets "-1"
			// and returns false. A body that is not a JSON object or lacks resultCode throws, and
			// the catch rethrows it wrapped.
			int resultCode = jsonobject.get("resultCode").getAsInt();
			if(resultCode ==0) {
				shopProductDto.setResult_code("1");
				return true;
			}else {
				shopProductDto.setResult_code("-1");
				return false;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		

		 
	}
	
	/**
	 * Stop and resume differ only in the isSell flag passed to updateSellStatus: false stops the
	 * sale, true resumes it.
	 */
	private Modify productSoldOut(ProductDTO shopProductDto, String site, Map<String, String> cookies) throws Exception {
		return updateSellStatus(shopProductDto, site, cookies, false);
	}

	private Modify productResumSale(ProductDTO shopProductDto, String site, Map<String, String> cookies) throws Exception {
		return updateSellStatus(shopProductDto, site, cookies, true);
	}
	/**
	 * @methodName : updateSellStatus
	 * @함수설명 : 판매상태 변경 (판매중지 / 판매재개)
	 * @param shopProductDto
	 * @throws Exception
	 */
	private Modify updateSellStatus(ProductDTO shopProductDto, String site, Map<String, String> cookies, boolean isSell) throws Exception {
		Modify dto = new Modify();

		try {
			// The shop product number is resolved to the goods number first; an empty result means
			// the search found no item, so the product is marked failed with a not-found text and
			// no update is sent.
			String goodsNo = getGoodsNo(shopProductDto.getShopprodno(),cookies);
			dto.setCustno(goodsNo);
			if(goodsNo.equals("")){
				shopProductDto.setResult_code("-1");
				shopProductDto.setResult_text("상품번호(goodNo)를 찾을 수 없습니다.");
				
				return dto;
			}
			
			String header = site.equals("1") ? "x-a-seller-id" : "x-g-seller-id";
			// For site "2" and a stop the body is {"isSell":{"gmkt":false}}, while site "1" puts
			// the flag under iac; the seller-id header carries the product's shop user id.
			String jsonBody = site.equals("1") ? "{\"isSell\":{\"iac\":"+isSell+"}}" : "{\"isSell\":{\"gmkt\":"+isSell+"}}";
			// URL : https://item.esmplus.com/api/ea/goods/{goodsNo}/sellStatus
			Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/"+goodsNo + "/sellStatus")
					.cookies(cookies)
					.header("Connection" , "keep-alive")
					.header("Content-Type", "application/json;charset=UTF-8")
					.header(header, shopProductDto.getSHOP_USERID())
					
					 .userAgent(
					 "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					
					.referrer("https://item.esmplus.com/goods/list")
					.requestBody(jsonBody)
					.method(Connection.Method.PUT).ignoreContentType(true)
					.execute();
			
			// Without ignoreHttpErrors, jsoup throws on an error status before this parse, and the
			// catch below rewraps it.
			JsonObject jsonobject = jsonParser.parse(rs.body()).getAsJsonObject();

			int resultCode = jsonobject.get("resultCode").getAsInt();
			String message = jsonobject.get("message").getAsString();
			JsonObject dataObject = jsonobject.getAsJsonObject("data");
			// Both the gmkt and iac objects are read from data whichever site was updated, so a
			// response missing either one throws here.
			JsonObject gmktObject = dataObject.getAsJsonObject("gmkt");
			int gmktResultCode = gmktObject.get("resultCode").getAsInt();
			String gmktMessage = gmktObject.get("message").getAsString();
			

			JsonObject iacObject = dataObject.getAsJsonObject("iac");
			int iacResultCode = iacObject.get("resultCode").getAsInt();
			String iacMessage = iacObject.get("message").getAsString();
			
			// Success needs all three result codes to be 0.
			if(resultCode ==0 && gmktResultCode ==0 && iacResultCode == 0) {
				shopProductDto.setResult_code("1");
			}else {
				shopProductDto.setResult_code("-1");
				// On failure the text is the top-level message unless it is empty; then shop code
				// shop00671 takes the iac message and any other code the gmkt message. This check
				// reads the product's own shop code, not the site argument.
				if(shopProductDto.getShopcd().equals("shop00671")) {
					shopProductDto.setResult_text(message.equals("")?iacMessage:message);
				}else {
					shopProductDto.setResult_text(message.equals("")?gmktMessage:message);
				}
				
			}
			
		} catch (Exception e) {
			throw new Exception(e);
		}
		
		return dto;

	}

	private String getGoodsNo(String shopprodno, Map<String, String> cookies) throws Exception {
		String goodsNo = "";
		// Builds a search whose only filter is goodsIds set to the shop product number, with the
		// other filters left empty, and asks for the first page of up to 50 items.
		JsonObject query = new JsonObject();
		query.addProperty("goodsIds", shopprodno);
		query.addProperty("keyword", "");
		query.add("sellStatus", new JsonArray());
		query.add("category", new JsonObject());
		query.add("registrationDate", new JsonObject());
		query.add("shipping", new JsonObject());
		query.add("additionalService", new JsonArray());
		
		JsonObject root =  new JsonObject();
		root.add("query", query);
		root.addProperty("pageIndex", 1);
		root.addProperty("pageSize", 50);
		root.addProperty("sortField", 0);
		root.addProperty("sortOrder", 1);
		
		// 상품번호로 상품 검색
		// URL : https://item.esmplus.com/api/ea/goods/search
		Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")
				.cookies(cookies)
				 .userAgent(
				 "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.requestBody(root.toString())
				.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true)
				.execute();
		
		
		
		JsonObject jsonobject = jsonParser.parse(rs.body()).getAsJsonObject();
		JsonObject dataObject = jsonobject.getAsJsonObject("data");
		JsonArray itemsArray = dataObject.getAsJsonArray("items");
		

		// Each item overwrites goodsNo, so with several matches the last one wins; with none the
		// empty string is returned, which updateSellStatus treats as not found.
		for(JsonElement  item : itemsArray){
			JsonObject itemObject = item.getAsJsonObject();
			goodsNo = itemObject.get("goodsNo").getAsString();

		}
		
		return goodsNo;
	}








	@Override
	public boolean modifyProductStatusDto(ShopProductDto prodInfo, ShopProductAdditionDto dtllist,
			ShoppingMallDetailDto shopInfo, String status, ShopProductSendDto sendDTO, Map<String, String> loginCookies)
			throws Exception {
		
		// Returns false without sending any request.
		return false;
	}
	
	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shopInfo, Map<String, String> loginCookie) throws Exception{
		// Returns false without checking the shop, whatever the product.
		return false;
	}
	
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		// Returns false without sending any request.
		return false;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		// Returns null, so callers get no registration result from this path.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.qualevex.mlink.tot.factory.IProductModifyProcess#optionModifyProcess(com.qualevex.mlink.tot.dto.ProductModifyProcessDTO)
	 */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		
		// Returns null, so callers get no result object for option changes.
		return null;
	}
	
	
	/**
	 * @methodName : logProductInDetail
	 * @함수설명 : 상품 처리 결과를 진행 화면에 기록
	 * @param prodInfo 
	 * @param jobType 
	 */
	private void logProductInDetail(String shopInfoLog, ProductDTO prodInfo, String action, ShoppingmallDTO shoppingmallDTO, String jobResult, String jobType, String logMsg) {
		// On success the action word is placed inside a fixed completion sentence; on any other
		// result the action text is shown as it stands, so failure callers pass the whole message
		// as the action.
		String comment = "";
		if(jobResult.equals("성공")) {
			comment = String.format(" %s [%s]\n"
					+ " → 상품을 쇼핑몰에서 %s 처리했습니다.", shopInfoLog, prodInfo.getCompayny_goods_cd(), action);
		}else {
			comment = String.format(" %s [%s]\n"
					+ " → %s", shopInfoLog, prodInfo.getCompayny_goods_cd(), action);
		}
		
		// The built line goes to the shared progress dialog together with the product, shop, job
		// type, result and log message.
		CommonProgressDialog.get().setValueBackProd(comment, 50, prodInfo, shoppingmallDTO, jobType, jobResult, logMsg, true);
	}
}
