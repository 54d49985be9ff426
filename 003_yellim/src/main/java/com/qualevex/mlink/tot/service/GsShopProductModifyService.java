/*
 * Ends a product's sale, deletes it or stops its sale on a shop's seller web portal, using the
 * caller's login cookies to send the portal's own form posts through Jsoup. modifyProcess picks
 * the action from the process status. The delete and stop paths first turn a placeholder product
 * number containing "GSSHOP" into a real one by searching the registration list. They then either
 * delete the pending registration or post a change request built from the product's row in the
 * product list. gsMapper is only configured inside modifyProcess, so the private helpers serialise
 * their request classes correctly only after it has run.
 */
package com.qualevex.mlink.tot.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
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
import com.qualevex.mlink.shop.data.gsshop.GsShopApiClient;
import com.qualevex.mlink.shop.data.gsshop.GsShopRow;
import com.qualevex.mlink.shop.data.gsshop.GsShopRows;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class GsShopProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess{
	
	/**
	 * Request item for productDelete; Jackson writes its private fields because gsMapper's field
	 * visibility is set to ANY.
	 */
	private class GsScmPrdChgreq{
		private String suppCode;
		private String suppGoodsCode;
	}
	
	/**
	 * One change-request row for productTerminateOrStopSale: preset values are sent as they are,
	 * the others are filled per call, and any field still null is left out because of the NON_NULL
	 * setting.
	 */
	private class SprodIntList{
		private String suppCode;
		private String subCode = "";
		private String partNum;
		private String goodId;
		private String rowId = "";
		private String newSaleFlag;
		private String oldNewSaleFlag;
		private String closeDesc;
		private String closeDescCntnt = "";
		private String allQty;
		private String reqAllQty;
		private String reqDmQty = "";
		private String addPoint;
		private String intGoodPreReq = "N";
		private String mode = "newSaleFlag";
		private String ecYn = "N";
		private String dtype;
		private String stype;
		private String dmQty = "";
		private String goodType = "S";
		private String crtype;
		private String oldAddPoint = "";
		private String oldSaleFlag;
		private String saleMedia = "EC";
		private String chanlTyp = "";
		private int reordTemp;
		private String imendFlag = "N";
		private String parProdIntId;
		private String oldImendFlag = "N";
		private String attrMngYn = "E";
		private String goodNm;
		private String intGoodNm = "";
		private String saleEndId;
		private String saleEndIdSub;
		private String srRegId = "";
		private String qryGbn;
		private String attrInclYn; 
		private String dealYn = "";
		private String stockInSaleYn = "";
		private int totCnt;
	}
	
	/**
	 * Shared by every request helper; it is configured in modifyProcess, not where it is created.
	 */
	ObjectMapper gsMapper = new ObjectMapper();

	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception {
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		ProductDTO prodInfo = dto.getPRODUCT();
		String shopInfoLog = String.format("[%s - %s(%s)]", 
				shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());

		
		// ANY field visibility lets the private fields of the inner request classes serialise
		// without getters; repeating these settings on each call has the same effect.
		gsMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		gsMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
		gsMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	
		boolean flag = true;
		
		try {
			// A status other than these four matches no case and reaches the success result
			// without sending any request.
			switch(dto.getPROCESS_STATUS()) {
				// 3000 and 4000 share the same delete-or-terminate path.
				case 3000:
				case 4000:{
					//상품삭제 또는 상품 판매 종료 처리
					flag = deleteOrTerminateSale(prodInfo, dto.getCOOKIES());
					// A false result carries an empty message; any reason is only what the helper
					// may have written into prodInfo.
					if(!flag) {
						return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
					}

					// Logs with the caller's job type and message, while the 4100 path uses fixed
					// ones.
					logProductInDetail(shopInfoLog, prodInfo, "삭제", shopInfo, "성공", jobType, logMsg);
					break;
				}
				case 4100:{
					//상품판매중단
					flag = saleStop(prodInfo, dto.getCOOKIES());
					if(!flag) {
						return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
					}
					
					logProductInDetail(shopInfoLog, prodInfo, "판매중단", shopInfo, "성공", 	"YEL_DIS_AUT", "상품을 쇼핑몰에서 판매중단 처리했습니다.");
					break;
				}
				// saleResume returns false without checking anything, so this status always ends
				// with -1 and an empty message.
				case 4200:{
					//상품판매재개.
					flag = saleResume(prodInfo, dto.getCOOKIES());
					if(!flag) {
						return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
					}
					break;
				}
			};
		}catch(Exception e) {	
			// Covers exceptions that escape the helpers, such as a failed product-list search in
			// findSaleStatusAndStock.
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
		
		return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
	}
	

	private boolean saleStop(ProductDTO prodInfo, Map<String, String> cookies) throws Exception {
		// A number containing the marker means no real shop number is known yet, so one is looked
		// up by the company goods code.
		if(prodInfo.getShopprodno().contains("GSSHOP")) {
			String goodsCd = prodInfo.getCompayny_goods_cd();
			String gsNo = getGsNo(goodsCd, cookies);
			// Empty means the search found nothing or failed; a value that still has the marker
			// means the product is still pending, so there is nothing to stop yet.
			if(gsNo.isEmpty() || gsNo.contains("GSSHOP")) {
				prodInfo.setResult_code("-1");
				prodInfo.setResult_text("아직 GS상품코드가 생성되지 않았습니다. gs상품코드 생성된 이후에 판매중지 가능합니다.");
				return false;
			} else {
				// Writes over the caller's DTO, so the caller sees the resolved number as well.
				prodInfo.setShopprodno(gsNo);
			}
		}
	
		// Sends close reason code "1"; the delete path uses "31" on the same request.
		return productTerminateOrStopSale(prodInfo.getSHOP_USERID(), prodInfo.getShopprodno(), cookies, "1");
	}

	private boolean saleResume(ProductDTO prodInfo, Map<String, String> cookies) {
		//현재쇼핑몰 판매재개기능 없음.
		return false;
	}

	private boolean deleteOrTerminateSale(ProductDTO prodInfo, Map<String, String> cookies) throws Exception {
		if(prodInfo.getShopprodno().contains("GSSHOP")) {
			String goodsCd = prodInfo.getCompayny_goods_cd();
			String gsNo = getGsNo(goodsCd, cookies);
			if(gsNo.isEmpty()) {
				return false;
			} else if(gsNo.contains("GSSHOP")) {
				return productDelete(prodInfo.getSHOP_USERID(), goodsCd, cookies);
			} else {
				prodInfo.setShopprodno(gsNo);
			}
		}
		
		return productTerminateOrStopSale(prodInfo.getSHOP_USERID(), prodInfo.getShopprodno(), cookies, "31");	 
	}
	
	/**
	 * 지에스샵 상품 판매종료/판매중지 기능.
	 * @param loginID 공급사 코드(suppCode)
	 * @param goodId 지에스상품코드
	 * @param cookies 로그인 쿠키
	 * @param closeDesc 종료 사유 코드
	 * @return 처리 성공 여부
	 */
	private boolean productTerminateOrStopSale(String loginID, String goodId, Map<String, String> cookies, String closeDesc) throws Exception {	
		// Query type "20" is also echoed into qryGbn below; this call sits outside the try, so its
		// exceptions reach modifyProcess.
		GsShopRows rows = findSaleStatusAndStock(goodId, cookies, "20");
		
		List<GsShopRow> rowList = rows.getRows();
		// Without a matching row there are no cell values to copy, so the request is not sent.
		if(rowList == null || rowList.isEmpty()) return false;

		GsShopRow row = rowList.get(0);
		List<SprodIntList> sprodIntList = new ArrayList<SprodIntList>();
		SprodIntList sprodInt = new SprodIntList();	
		
		sprodInt.suppCode = loginID;
		sprodInt.partNum = "";
		sprodInt.goodId = goodId;
		sprodInt.newSaleFlag = "Y";
		sprodInt.oldNewSaleFlag ="N";
		sprodInt.closeDesc = closeDesc;
		sprodInt.allQty = "";
		sprodInt.reqAllQty = "";
		sprodInt.addPoint = "";
		// Cells are copied by position from the first search row into the request.
		sprodInt.dtype = row.getCell(42);
		sprodInt.stype = row.getCell(43);
		sprodInt.crtype = row.getCell(44);
		sprodInt.oldSaleFlag ="N";
		sprodInt.reordTemp = 0;
		sprodInt.parProdIntId = goodId;
		
		sprodInt.goodNm = row.getCell(8);
		sprodInt.saleEndId = "";
		sprodInt.saleEndIdSub = "";
		sprodInt.qryGbn = "20";
		sprodInt.attrInclYn =	"Y"; 
		sprodInt.totCnt =1;
		sprodIntList.add(sprodInt);
		
		try {	
			// The single row is sent as a one-element JSON array in the sprodIntList form field.
			Connection.Response rs = getConnection(gsMapper.writeValueAsString(sprodIntList), cookies).execute();
			
			if(rs.statusCode() == 200) {
				String body = rs.body();
				YDMAStringUtil.Print("================ 지에스샵 상품판매중지 결과" + body + "============================");

				JsonObject obj = jsonParser.parse(body).getAsJsonObject();
				// Success needs HTTP 200, an "output" key and errCnt 0; for example errCnt 1 gives
				// false, and a missing errCnt throws and is caught below as false.
				if(obj.has("output")) {
					if(obj.get("errCnt").getAsInt() != 0) {
						return false;
					}
						
					return true;
				}else {
					return false;
				}				
			}else {
				return false;
			}
		}catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Deletes a registration that has no shop number yet, identified by supplier and company goods
	 * code, and reports true when a 200 body has an "output" key.
	 */
	private boolean productDelete(String loginID, String goodsCd, Map<String, String> cookies) {
		List<GsScmPrdChgreq> gsScmPrdChgReqL = new ArrayList<GsShopProductModifyService.GsScmPrdChgreq>();
		GsScmPrdChgreq gsScmPrdChgReq = new GsScmPrdChgreq();
		gsScmPrdChgReq.suppCode = loginID;
		gsScmPrdChgReq.suppGoodsCode = goodsCd;
		gsScmPrdChgReqL.add(gsScmPrdChgReq);
		
		try {
			// ignoreContentType lets Jsoup accept the JSON reply, which it would otherwise reject
			// as a non-HTML type.
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdRegModifyList_M/deletePrd")
					.cookies(cookies)
					.header("Accept", "application/json, text/javascript, */*; q=0.01")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.data("gsScmPrdChgreq", gsMapper.writeValueAsString(gsScmPrdChgReqL))
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					.method(Connection.Method.POST) 
					.ignoreContentType(true)                      
					.execute();
			
			if(rs.statusCode() == 200) {
				String body = rs.body();
				YDMAStringUtil.Print("================ 지에스샵 상품샂게 결과" + body + "============================");

				JsonObject obj = jsonParser.parse(body).getAsJsonObject();
				// Only the key's presence is checked here; unlike the stop request, no error count
				// is read.
				if(obj.has("output")) {
					return true;
				}else {
					return false;
				}				
			}else {
				return false;
			}
		}catch(Exception e) {
			return false;
		}	
	}

	/**
	 * Returns "" when nothing is found or the search fails, "GSSHOP" plus cell 3 for a pending
	 * registration, or cell 4 otherwise.
	 */
	private String getGsNo(String goodsCd, Map<String, String> cookies) {	
		String prodNo = "";	
		// The start is 364 days before today in the Seoul zone, so the search window covers 365
		// calendar days including today, both written as yyyyMMdd.
		String date364DaysAgo = LocalDate.now(ZoneId.of("Asia/Seoul")).minusDays(364).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		String today = LocalDate.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		
		Map<String, String> params = new LinkedHashMap<>();
        params.put("coGoodsCond", "1");
        params.put("coGoodsNmCond", "1");
        params.put("setInfo1", "Y");
        params.put("setInfo2", "Y");
        params.put("setInfo3", "Y");
        params.put("setInfo4", "Y");
        params.put("setInfo5", "Y");
        params.put("coSetDe", "0");
        params.put("coSetMd", "0");
        params.put("coSetSh", "0");
        params.put("coSetQa", "0");
        params.put("coGoodsTxt", goodsCd);
        params.put("coGoodsNmTxt", "");
        params.put("coMediaType", "");
        params.put("blckPrd", "");
        params.put("regSubj", "");
        params.put("dpatOpVal", "");
        params.put("saleEndRsnCd", "");
        params.put("clsChkStCd", "");
        params.put("mdId", "");
        params.put("rowsPerPage", "50");
        params.put("dateFrom", date364DaysAgo);
        params.put("dateTo", today);
        params.put("pageIdx", "1");
        params.put("pageRange", "10");
        String baseUrl = "https://withgs.gsshop.com/prd/prdRegModifyList_M/list";
		try {
			GsShopRows rows = GsShopApiClient.search(baseUrl, params, cookies);
			
			// Only the first matching row is looked at, even though up to 50 may come back.
			if(rows.getTotalCount() > 0) {
				GsShopRow row = rows.getRows().get(0);
				// For example, a status cell of "판매대기" with cell 3 equal to 12345 gives
				// "GSSHOP12345", which callers treat as still pending.
				if("판매대기".equals(row.getCell(1))) {
					prodNo = "GSSHOP" + row.getCell(3);
				}else {
					prodNo = row.getCell(4);
				}
			}
		}catch(Exception e) {
			// The error is printed and swallowed, so the caller sees the same empty string as for
			// no match.
			e.printStackTrace();
		}

		return prodNo;
	}
	
	/**
	 * Searches the product list for one product number within today's date only, using the given
	 * query type; exceptions propagate to the caller.
	 */
	private GsShopRows findSaleStatusAndStock(String goodId, Map<String, String> cookies, String gbn) throws Exception{
		String today = LocalDate.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		String baseUrl = "https://withgs.gsshop.com/prd/prdMgrList/searchPrdListAjax";
		
		Map<String, String> params = new LinkedHashMap<>();
        params.put("suppCode", "");
        params.put("dateFrom", today);
        params.put("dateTo", today);
        params.put("newSaleFlag", "NTYW");
        params.put("goodNm", "");
        params.put("goodId", goodId);
        params.put("intGoodNm", "");
        params.put("suppGoodId", "");
        params.put("promoNm", "");
        params.put("informNm", "");
        params.put("goodType", "");
        params.put("qtyReqTot", "");
        params.put("regSubj", "");
        params.put("dealYn", "N");
        params.put("dealTypCd", "AL");
        params.put("rowsPerPage", "50");
        params.put("goodIdList", "");
        params.put("suppGoodIdList", "");
        params.put("qryGbn", gbn);
        params.put("qryStd", "S");
        params.put("saleEndRsn", "");
        params.put("pageIdx", "1");
        // A second put of rowsPerPage keeps the key at its first position in the LinkedHashMap,
        // and the value stays "50".
        params.put("rowsPerPage", "50");
        params.put("pageRange", "5");
        
        return GsShopApiClient.search(baseUrl, params, cookies);
	}
	
	/**
	 * Returns the POST unexecuted, with the serialised rows as the sprodIntList form field; the
	 * caller calls execute.
	 */
	private Connection getConnection(String sprodIntList, Map<String, String> cookies) {
		return Jsoup.connect("https://withgs.gsshop.com/prd/prdMgrList/updatePrdChgReq")
				.cookies(cookies)
				.header("Accept", "application/json, text/javascript, */*; q=0.01")
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.data("sprodIntList", sprodIntList)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
				.method(Connection.Method.POST) 
				.ignoreContentType(true);
	}
	
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return null;
	}

	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingmallDTO,
			Map<String, String> loginCookie) throws Exception {
		return false;
	}	
	
	@Override
	public boolean modifyProductStatusDto(ShopProductDto newProductDto, ShopProductAdditionDto addtionDto, ShoppingMallDetailDto myShopDto,
			String shopprodno, ShopProductSendDto beforeProductDto, Map<String, String> cookies) throws Exception {
		return false;
	}	
	
	@Override
	public boolean deleteProduct(ShopProductDto dto) throws Exception{
		return false;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}
	
	/**
	 * Sends a progress-dialog entry at value 50 describing the action on the product's company
	 * goods code.
	 */
	private void logProductInDetail(String shopInfoLog, ProductDTO prodInfo, String action, ShoppingmallDTO shoppingmallDTO, 
	        String jobResult, String jobType, String logMsg) {
		String comment = String.format(" %s [%s]\n → 상품을 쇼핑몰에서 %s 처리했습니다.",
				shopInfoLog, prodInfo.getCompayny_goods_cd(), action);
		
		CommonProgressDialog.get().setValueBackProd(comment, 50, prodInfo, shoppingmallDTO, jobType, jobResult, logMsg, true);
	}
}
