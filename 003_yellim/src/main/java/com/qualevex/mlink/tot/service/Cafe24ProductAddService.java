/*
 * Fetches one shop's Cafe24 products created within a date range, page by page, and upserts each
 * one into the master product table, the per-shop product table and the option tables through
 * ProductDAO. Progress and per-product results are reported to the CommonProgressDialog singleton.
 * The two-argument addProcess does all the work, keeping its counters and paging state in local
 * variables, so no state is shared between calls. Each page is requested with the offset i and a
 * limit of 100. The loop stops on an empty page or after processing a short page, and returns
 * early when ProductAddDialog reports a cancel.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.config.AcessConfig;
import com.qualevex.mlink.tot.dao.DomemallDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductAddProcess;
import com.qualevex.mlink.tot.helper.DateHelper;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Cafe24 implementation of IProductAddProcess; it has no fields, so every run starts from the
 * arguments alone.
 */
public class Cafe24ProductAddService implements IProductAddProcess{



	/**
	 * Returns ResultProcessDTO(0, "", infoRet, inRet) on completion or cancel, and (-1, "", 0, 0)
	 * on any exception. infoRet counts master-table writes that returned 1; inRet counts per-shop
	 * writes that returned 1.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {

		// Cleared once a page returns fewer than repeatCnt products; that page is still stored
		// before the loop ends.
		boolean isRetry = true;
		// The offset sent to the API; it advances by repeatCnt only after a page is fully
		// processed.
		int i = 0;
		int repeatCnt = 100;
		// Only used in a log message; it also increments on iterations that retry after an empty
		// response.
		int reqPage = 0;
		int infoRet = 0;
		int inRet = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		
		//도매사업자 정보
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		// Starts as the requested end date but can be pulled back to the last product's creation
		// time when the offset wraps at 5000.
		String endDateStr = dto.getEND_DATE();
		String critStr = String.format("[%s - %s(%s)]"
				, shopInfo.getSHOPNM()
				, shopInfo.getSHOPPINGID()
				, shopInfo.getNICKNM1());

		// Captured once, so the start, error and final messages all carry the same timestamp.
		String nowDate = DateHelper.getCurrentTimeString();
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다." , nowDate, critStr), 0);
		try {
			
			// An empty body or a missing "products" key continues without advancing i, so the same
			// page is requested again after 2 seconds with no retry limit.
			while(isRetry) {
				reqPage++;
				Response response = null;
				//액세스 토큰 확인
				if(AcessConfig.get().checkCafe24Accesstoken(shopInfo) == false){
					throw new Exception("접근권한 획득 실패하였습니다. 사용자 API 환경설정 정보 확인 바랍니다.");
				}
				// For example, the third processed page has i = 200 and asks for products 200 to
				// 299 of the date range.
				String urlStr = String.format("https://%s.cafe24api.com/api/v2/admin/products?"
						+ "offset=%s&limit=100&created_start_date=%s&created_end_date=%s"
						, shopInfo.getSHOPPINGID(), i, dto.getSTART_DATE(), endDateStr);
				
				// The bearer token is read from the static AcessConfig.ACCESSTOKEN field each time
				// a request is built.
				Request request = new Request.Builder()
	            	.url(urlStr)
	            	.addHeader("Authorization", "Bearer " + AcessConfig.ACCESSTOKEN)
	            	.addHeader("Content-Type","application/json")
	            	.get()
	                .build();
					
	            OkHttpClient client = new OkHttpClient();
				response = client.newCall(request).execute();	
				// The body is read fully into a string before the response is closed, because it
				// cannot be read after close.
				String data = response.body().string().toString();
				response.close();
			
				if(data == null || data.isEmpty()){
					YDMAStringUtil.Print("API 응답이 비어 있음, 2초 대기 후 재시도 예정입니다.");
					Thread.sleep(2000);
					continue;
				}
				
				JsonParser jsonparser = new JsonParser();
				// A body that is not a JSON object makes this cast throw, and the outer catch
				// turns that into a -1 result.
				JsonObject jsonobject = (JsonObject)jsonparser.parse(data);
				
				JsonArray products = (JsonArray)jsonobject.get("products");
	
				if(products == null) {
					YDMAStringUtil.Print("Cafe24 상품 정보가 비어 있음, 2초 대기 후 재시도 예정입니다.");
					Thread.sleep(2000);
					continue;
				}
	
				// An empty page ends the run here with a success result; this message has no
				// nowDate prefix, unlike the final one.
				if(products.size() == 0) {
					String msg = String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", critStr, inRet);
					setValue(msg, 100);
					setValue("--------------------------------------------------------------------------------------", 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				if(products.size() < repeatCnt) 
					isRetry = false;
				
				List<ProductDTO> responseProudcts = new ArrayList<>();
				
				// ====== START : 데이터 해석 및 데이터 적재
				for(int idx = 0; idx < products.size(); idx++) {	
					// A cancel returns result code 0 with the counts reached so far, so callers
					// cannot tell it apart from a finished run by the code alone.
					if(ProductAddDialog.getIsCanceled())
						return new ResultProcessDTO(0, "", infoRet, inRet);
					
					JsonObject product = (JsonObject)products.get(idx);

					ProductDTO rtnDto = new ProductDTO();
	
					rtnDto.setShopcd(shopInfo.getSHOPCD());
					rtnDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
					
					rtnDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
	
					rtnDto.setGoods_nm(ShopCommon.jsonElementNullStr(product.get("product_name")));
					rtnDto.setShopprodno(ShopCommon.jsonElementNullStr(product.get("product_no")));
					// A longer created_date keeps only its first ten characters, the yyyy-MM-dd
					// part. A missing or short value falls back to the scheduler's current date.
					if(ShopCommon.jsonElementNullStr(product.get("created_date")).length() > 10) {
						rtnDto.setInsertdt(YDMATimeUtil.getLondtoDate1(ShopCommon.jsonElementNullStr(product.get("created_date")).substring(0,10)));
					}else {
						rtnDto.setInsertdt(YDMATimeUtil.getLondtoDate1(YDMATimeUtil.getCurrentDateScheduler()));
					}
					// The modify id is set to the same value as the insert date.
					rtnDto.setModifyid(rtnDto.getInsertdt());
					
					if(ShopCommon.jsonElementNullStr(product.get("created_end_date")).length() > 10) {
						rtnDto.setSaleenddt(ShopCommon.jsonElementNullStr(product.get("created_end_date")).substring(0, 10));
					}else {
						rtnDto.setSaleenddt("");
					}
					
					// supply_price is truncated toward zero and used for all three prices, e.g.
					// 12900.75 becomes "12900". A missing field makes get return null, and the
					// resulting exception ends the run with -1.
					int price = (int)product.get("supply_price").getAsDouble();
					rtnDto.setMarket_price(String.valueOf(price));
					rtnDto.setGoods_price(String.valueOf(price));
					rtnDto.setGoods_consumer_price(String.valueOf(price));
					rtnDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(product.get("custom_product_code")));
					
					// Only "T" counts as selling (8000 / "0"); any other value, including an empty
					// one, maps to 3000 / "2".
					if(ShopCommon.jsonElementNullStr(product.get("selling")).equals("T")) {
						rtnDto.setSaleStatusCd("8000");
						rtnDto.setStatus("0");
						rtnDto.setSendstats(String.valueOf(8000));
					}else {
						rtnDto.setSaleStatusCd("3000");
						rtnDto.setStatus("2");
						rtnDto.setSendstats(String.valueOf(3000));
					}
					//상품코드로 도매 code division 매칭시키기
					String codeDivision = domemallInfos.stream()
							.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(rtnDto.getCompayny_goods_cd())))
							.map(p -> p.getSHOPCD())
							.findFirst().orElse("");

					rtnDto.setGoods_keyword(codeDivision);							

					responseProudcts.add(rtnDto);
					setValue(String.format(" %s [%s] 불러오는 중..", critStr, rtnDto.getCompayny_goods_cd()), 0);
	
				}
				// ====== END : 데이터 해석 및 데이터 적재
				
				
				// ====== START : 데이터 전처리 (없으면 INSERT, 있으면 UPDATE)
				
				if(responseProudcts.size() > 0) {
					setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", reqPage, responseProudcts.size()), 0);
	
					for(ProductDTO proDto : responseProudcts) {
						
						if(ProductAddDialog.getIsCanceled())
							return new ResultProcessDTO(0, "", infoRet, inRet);
						
						// ====== START [ YEL_PRODUCT ]
						ProductDTO proDtoParent = ProductDAO.get().selectProductInfo(proDto.getCompayny_goods_cd());
						if(proDtoParent == null) {
							// IF NULL -> INSERT : 상태값 판매중 일 경우에만.
							if(!proDto.getSaleStatusCd().equals(Integer.toString(8000))) {
								continue;
							}
							int result = ProductDAO.get().insertProductInfo(proDto);
							if(result == 1) {		
								infoRet += result;
								String msg = String.format(" [%s] 마스터 상품 저장 완료", proDto.getCompayny_goods_cd());
								setValueProd(msg, 50, proDto, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
							}
						}else {
	
							//마스터 테이블에 CLASS_CD3, SHOP_CID_INFO 정보만 변경
							proDtoParent.setClass_cd3(proDto.getClass_cd3());
							proDtoParent.setShop_cid_info(proDto.getShop_cid_info());
							
							int result = ProductDAO.get().updateProductInfo(proDtoParent);
							if(result == 1) {		
								infoRet += result;
								String msg = String.format(" [%s] 마스터 상품 수정 완료", proDto.getCompayny_goods_cd());
								setValueProd(msg, 50, proDto, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
							}
						}
						// ====== END [ YEL_PRODUCT ]
	
						// ====== START [ YEL_PRODUCTIN ]
						proDtoParent = ProductDAO.get().selectProductInfo(proDto.getCompayny_goods_cd());
						// The per-shop row is keyed by the shop and the master PRODSEQ.
						ProductDTO proDtoIn = ProductDAO.get().selectProductIn(shopInfo, proDtoParent.getPRODSEQ());
						if(proDtoIn == null) {
							// IF NULL -> INSERT
	
							proDto.setPRODSEQ(proDtoParent.getPRODSEQ());
	
							int result = ProductDAO.get().insertProductIn(proDto);
							if(result == 1) {
								inRet += result;
								String msg = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", critStr, proDto.getCompayny_goods_cd());
								setValueProd(msg, 50, proDto, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							}
						}else {
							
							// An existing per-shop row is refreshed from the fetched product's
							// name, prices, status and end date.
							proDtoIn.setClass_cd3(proDto.getClass_cd3());
							proDtoIn.setShop_cid_info(proDto.getShop_cid_info());
							proDtoIn.setGoods_nm(proDto.getGoods_nm());
	
							proDtoIn.setShopprodno(proDto.getShopprodno());
							proDtoIn.setDelv_r_cost(proDto.getDelv_r_cost());
							
							//사용종료일 업데이트
							proDtoIn.setSaleenddt(proDto.getSaleenddt());
	
							proDtoIn.setMarket_price(proDto.getMarket_price());		
							proDtoIn.setGoods_price(proDto.getGoods_price());
							proDtoIn.setGoods_consumer_price(proDto.getGoods_consumer_price());
							proDtoIn.setCompayny_goods_cd(proDto.getCompayny_goods_cd());
							
							proDtoIn.setSaleStatusCd(proDto.getSaleStatusCd());
							proDtoIn.setStdPrdYn(proDto.getStdPrdYn());
							proDtoIn.setStatus(proDto.getStatus());
							proDtoIn.setSendstats(proDto.getSendstats());
							
							//상품코드로 도매 code division 매칭시키기
							String codeDivision = domemallInfos.stream()
									.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(proDto.getCompayny_goods_cd())))
									.map(p -> p.getSHOPCD())
									.findFirst().orElse("");
			
							proDtoIn.setGoods_keyword(codeDivision);
												
							int result = ProductDAO.get().updateProductIn(proDtoIn);
							if(result == 1) {
								inRet += result;
								String msg = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", critStr, proDto.getCompayny_goods_cd());
								setValueProd(msg, 50, proDto, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
							}
						}
						// ====== END [ YEL_PRODUCTIN ]
	
						// ====== START [ YEL_PRODOPT ]					
						proDtoIn = ProductDAO.get().selectProductIn(shopInfo, proDtoParent.getPRODSEQ());

						// Option rows are written only when the DTO carries an option list.
						if(proDto.getOPTIONS() != null) {
							for(ProductOptionDTO optDto : proDto.getOPTIONS()) {
								// The master option row is keyed by PRODSEQ and SKUSEQ.
								ProductOptionDTO optDtoParent = ProductDAO.get().selectOptProductInfo(proDtoParent.getPRODSEQ(), optDto.getSKUSEQ());
		
								if(optDtoParent == null) {
									// IF NULL -> INSERT
									optDto.setPRODSEQ(Integer.parseInt(proDtoParent.getPRODSEQ()));
									optDto.setCOMPAYNY_GOODS_CD(proDto.getCompayny_goods_cd());
		
									@SuppressWarnings("unused")
									int result = ProductDAO.get().insertOptProductInfo(optDto);
								}else {
									// IF EXIST -> UPDATE
									optDtoParent.setCOMPAYNY_GOODS_CD(proDto.getCompayny_goods_cd());
									optDtoParent.setOPTPRODCD(optDto.getOPTPRODCD());
									optDtoParent.setOPTPRODNM(optDto.getOPTPRODNM());
									optDtoParent.setOPTSPECDES(optDto.getOPTSPECDES());
									
									optDtoParent.setOPTEA(optDto.getOPTEA());
									optDtoParent.setOPTSAFESTOCK(optDto.getOPTSAFESTOCK());
									optDtoParent.setOPTVERTSTOCK(optDto.getOPTVERTSTOCK());
									
									optDtoParent.setOPTADDAMT(optDto.getOPTADDAMT());
									optDtoParent.setINSERTDT(optDto.getINSERTDT());
		
									optDtoParent.setINSERTID(optDto.getINSERTID());
									optDtoParent.setMODIFYDT(optDto.getMODIFYDT());
									optDtoParent.setSTATUS(optDto.getSTATUS());
									ProductDAO.get().updateOptProductInfo(optDtoParent);
		
								}
		
								// The per-shop option row is keyed by the per-shop SENDSEQ and
								// SKUSEQ.
								ProductOptionDTO optDtoIn = ProductDAO.get().selectOptProductIn(proDtoIn.getSENDSEQ(), optDto.getSKUSEQ());

								if(optDtoIn == null) {
									// IF NULL -> INSERT
									optDto.setSENDSEQ(Integer.parseInt(proDtoIn.getSENDSEQ()));
									optDto.setPRODSEQ(Integer.parseInt(proDtoParent.getPRODSEQ()));
		
									@SuppressWarnings("unused")
									int result = ProductDAO.get().insertOptProductIn(optDto);
								}else {
									// IF EXIST -> UPDATE
									optDtoIn.setSHOPPRODNO(optDto.getSHOPPRODNO());
									optDtoIn.setSHOPPRODSKU(optDto.getSHOPPRODSKU());
									optDtoIn.setSHOPPRODSKU_NM(optDto.getSHOPPRODSKU_NM());
		
									optDtoIn.setOPTPRODCD(optDto.getOPTPRODCD());
									optDtoIn.setOPTPRODNM(optDto.getOPTPRODNM());
									optDtoIn.setOPTSPECDES(optDto.getOPTSPECDES());
									
									optDtoIn.setOPTEA(optDto.getOPTEA());
									optDtoIn.setOPTSAFESTOCK(optDto.getOPTSAFESTOCK());
									optDtoIn.setOPTVERTSTOCK(optDto.getOPTVERTSTOCK());
									
									optDtoIn.setOPTADDAMT(optDto.getOPTADDAMT());
									optDtoIn.setINSERTDT(optDto.getINSERTDT());
		
									optDtoIn.setINSERTID(optDto.getINSERTID());
									optDtoIn.setMODIFYDT(optDto.getMODIFYDT());
									optDtoIn.setSTATUS(optDto.getSTATUS());
									ProductDAO.get().updateOptProductIn(optDtoIn);
								}
							}
						}
						// ====== END [ YEL_PRODOPT ]
					}
				}
				// ====== END : 데이터 전처리 (없으면 INSERT, 있으면 UPDATE)			
				
				i += repeatCnt;
				
				// offset이 5000에 도달하면 마지막 상품 등록일을 종료일로 삼아 다시 조회
				if(i >= 5000) {
					i = 0;
					JsonObject lastProduct = products.get(products.size() - 1).getAsJsonObject();
					endDateStr = lastProduct.get("created_date").getAsString();
				}
	
			}				
		}catch(Exception e) {
			// Any exception, including DAO failures, discards the counts gathered so far and
			// returns -1 with zeros.
			e.printStackTrace();
			String errMsg = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			String msg = String.format("%s %s %s" , nowDate, critStr, errMsg);
			setValue(msg, 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}

		// Reached only after a short page has cleared isRetry and been processed.
		String msg = String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", nowDate, critStr, inRet);
		setValue(msg, 100);
		setValue("--------------------------------------------------------------------------------------", 100);

		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	
	/**
	 * Parses an ISO-8601 timestamp with an offset and returns its yyyy-MM-dd date in that same
	 * offset. Input without an offset throws DateTimeParseException.
	 */
	public static String formatDate(String isoDate) {
        OffsetDateTime dateTime = OffsetDateTime.parse(isoDate);
        return dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }


	/**
	 * Forwards to the shared progress dialog; n is the progress value, 0 while loading, 50 per
	 * saved product and 100 at the end.
	 */
	private void setValue(String msg, int n) {
		
		CommonProgressDialog.get().setValue(msg, n);
	}

	
	/**
	 * Forwards a per-product log entry; master-table entries pass a null shop and false, per-shop
	 * entries pass the shop and true.
	 */
	private void setValueProd(String msg, int n, ProductDTO prodDto, ShoppingmallDTO sDto, String useprog, String prog, String description, boolean isShopId ) {
		
		CommonProgressDialog.get().setValueProd(msg, n, prodDto, sDto, useprog, prog, description, isShopId );
	}


	/**
	 * Returns null, so callers of this overload get no result object.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		return null;
	}
	
	
	/**
	 * Also returns null without using the monitor or the arguments.
	 */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes,
			IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
		return null;
	}	
}
