/*
 * Imports one shop's product list from a relay API into the local product tables. addProcess pages
 * through the list endpoint and hands each item to setDataBinding, which calls the detail endpoint
 * and builds a ProductDTO with a category from getCategory and option rows from getOption. It then
 * upserts, in this order, the master product row, the shop product row and each option's master
 * and shop rows, because each later row needs the sequence numbers the earlier rows produce.
 * Progress goes to the CommonProgressDialog singleton, and cancellation is polled through
 * ProductAddDialog between items. The overload taking specificCodes runs the same flow but keeps
 * only items whose seller code is in that list.
 */
package com.qualevex.mlink.tot.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dao.CategoryDAO;
import com.qualevex.mlink.tot.dao.DomemallDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductAddProcess;
import com.qualevex.mlink.tot.helper.AppConfigHelper;
import com.qualevex.mlink.tot.helper.DateHelper;
import com.qualevex.mlink.tot.helper.JsonHelper;
import com.qualevex.mlink.tot.protocol.WemarketProductResponse;
import com.qualevex.mlink.tot.protocol.WemarketResponse;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Holds no per-run fields, so counters and lists live in locals and each addProcess call starts
 * fresh.
 */
public class WemarketProductAddService implements IProductAddProcess {

	/**
	 * Both the list and detail paths are concatenated straight onto this value, so it must keep
	 * its trailing slash.
	 */
	private static final String Host = "http://api.relay.example:8082/";
	
	/*
	 * 상품추가(조회)
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {

		// flag is only ever set to true, so the page loop below ends only through a return or an
		// exception.
		boolean 					flag 			= true;
		// 1-based page number, sent as currentPage and raised by one after each non-empty page.
		int							start 			= 1;
		// infoRet counts master rows and inRet counts shop rows; each DAO write adds to them only
		// when it reports exactly one row.
		int 						infoRet 		= 0;
		int 						inRet 			= 0;
		String						startdt 		= "";
		String						enddt 			= "";
		ProductDTO					responseProduct	= null;
		List<ProductDTO>			responseProducts= null;
		ShoppingmallDTO				shopInfo;
		List<DomemallDTO>			domemallInfos ;
		
		shopInfo 		= dto.getSHOPINFO();
		
		// Loaded once per run and passed to every setDataBinding call and keyword lookup, so the
		// mall table is not queried per product.
		domemallInfos	= DomemallDAO.get().selectDomemallInfos();
		
		// Prefix for every log line, built from the shop name, shopping id and NICKNM1.
		String shopInfoLog	= String.format("[%s - %s(%s)]"
				, shopInfo.getSHOPNM()
				, shopInfo.getSHOPPINGID()
				, shopInfo.getNICKNM1()
				);
		
		// Captured once, so the start, error and finish lines of one run share the same timestamp.
		final String date = DateHelper.getCurrentTimeString();
		
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다."
				, date
				, shopInfoLog
				)					
				, 0
				);
		
		try {
						
			/**********************전체 조회 시작****************************************/	
					
			/*
			 * 시작일~종료일 사이의 개월 수만큼 기간을 나누고,
			 * 각 기간마다 페이지 단위로 상품 목록을 조회하여 DB에 저장함
			 */
			int month = YDMATimeUtil.getMonthsDifference(dto.getSTART_DATE(),dto.getEND_DATE());
			
			for(int i=0; i<= month; i++) {
		
				
				// The paging state is reset for every month window, so each window starts again at
				// page 1.
				flag = true;
				
				start= 1;
				
				// The i == 0 test comes first, so when month is 0 the only window is START_DATE
				// through the end of that month.
				if(i == 0) {
					
					startdt 	= dto.getSTART_DATE();
					enddt 		= YDMATimeUtil.getEndofMonth(dto.getSTART_DATE());
					
				} else if (i== month) {
					
					startdt 	= YDMATimeUtil.getStartofMonth(dto.getEND_DATE());
					enddt 		= dto.getEND_DATE();
					
				} else {
					
					startdt 	= YDMATimeUtil.getNextMonthStartDay(dto.getSTART_DATE(),i);
					enddt 		= YDMATimeUtil.getEndofMonth(startdt);
					
				}
				
				
				/*
				 * 빈 목록이 내려올 때까지 페이지를 증가시키며 조회
				 */
				
				while (flag) {
					
					// A new mapper is made per page, so no mapper state carries over between
					// pages.
					ObjectMapper objectMapper = new ObjectMapper();
									
					// The query carries dto's START_DATE and END_DATE and the current page, e.g.
					// page 3 sends currentPage=3.
					String url = Host.concat(
							String.format("wemarket/api/v1/getProductList?%s"
									, "startDate="+dto.getSTART_DATE()
									+ "&endDate="+dto.getEND_DATE()
									+ "&currentPage="+String.valueOf(start)
									));
									
					// Uses the client shared by AppConfigHelper, so timeouts and connection
					// pooling come from that shared instance.
					OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();
					
					// The shop's own apiKey goes in a header, so each shop's credentials select
					// which account the relay reads.
					Request wemarket = new Request.Builder()
							.url(url)
							.method("GET", null)
							.addHeader("apiKey", shopInfo.getAPIKEY())
							.addHeader("application", "json;charset=UTF-8")
							.addHeader("Accept", "application/json")
							.addHeader("Content-Type", "application/json")
							.build();
					
					// Synchronous call; an IOException here skips to the catch below and ends the
					// run with -1.
					Response wemarketResponse = client.newCall(wemarket).execute();
					
					String orderBody = wemarketResponse.body().string().toString();

					WemarketResponse productData = null;
					
					productData = objectMapper.readValue(orderBody, WemarketResponse.class);
					
					// Any resultCode other than the string "200" is turned into an exception, so
					// the run stops and rows already saved stay in place.
					if (!productData.getResultCode().equals("200")) {
						throw new Exception(String.format("상품 목록 조회 실패 (resultCode : %s)", productData.getResultCode()));
					}
					
					// An empty page returns from the whole method, so in a normal run this is
					// where both the page loop and the month loop end, with the counts gathered so
					// far.
					if (productData.getData().getList().size() == 0) {
						
						setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다."
								, shopInfoLog
								, inRet
								)					
								, 100
								);	
						
						setValue("--------------------------------------------------------------------------------------", 100);
						
						return new ResultProcessDTO(0, "", infoRet, inRet);
					}
					
					
					
					// A fresh list per page, so only this page's bound products are saved below.
					responseProducts = new ArrayList<>();
								
					for (WemarketProductResponse item : productData.getData().getList()) {
						
						// Cancellation is checked before each item and returns status 0 with the
						// counts so far; it does not report -1.
						if(ProductAddDialog.getIsCanceled()) 
							return new ResultProcessDTO(0, "", infoRet, inRet);
						
						// Makes one detail request per item; a null result means binding failed,
						// and the item is skipped without a log line.
						responseProduct =  setDataBinding(shopInfo, item, domemallInfos);
						
						if(responseProduct != null) {
							
							responseProducts.add(responseProduct);
							
							setValue(String.format(" %s [%s] 불러오는 중.."
									, shopInfoLog
									, responseProduct.getCompayny_goods_cd()
									)					
									, 0
									);
						}			
					}
					
					// A page whose items all failed to bind writes nothing and moves on to the
					// next page.
					if(responseProducts.size() > 0) {
						
						setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다."
								, responseProducts.size()
								, responseProducts.size()
								)					
								, 0
								);
						
						for(ProductDTO product : responseProducts) {
							
							if(ProductAddDialog.getIsCanceled()) 
								return new ResultProcessDTO(0, "", infoRet, inRet);
							
							// The master row is keyed by the seller product code taken from the
							// detail response.
							ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							
							// New master: inserted as built, and only a return of 1 counts and
							// logs.
							if(copyProduct == null) {
								
								int ret = ProductDAO.get().insertProductInfo(product);
								
								if(ret == 1) {
									
									infoRet += ret;
									
									String comment = String.format(" [%s] 마스터 상품 저장 완료"
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,null,"YEL_ADD","성공","[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.",false);
								}
								
							}else {
								
								// For an existing master only the category code and category JSON
								// are refreshed; its other columns are kept.
								copyProduct.setClass_cd3(product.getClass_cd3());
								copyProduct.setShop_cid_info(product.getShop_cid_info());
								
								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								
								if(ret == 1) {

									infoRet += ret;
									
									String comment = String.format(" [%s] 마스터 상품 수정 완료"
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,null,"YEL_ADD","성공","[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.",false);
								}
							}
							
							// Re-read so that a master inserted just above has its PRODSEQ for the
							// shop-row lookup; without it copyProduct would still be null here.
							copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							
							// The shop product row is keyed by the shop and the master's PRODSEQ.
							ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							
							if(copyProductIn == null) {
								
								// Links the new shop row to its master before the insert.
								product.setPRODSEQ(copyProduct.getPRODSEQ());
								
								int ret = ProductDAO.get().insertProductIn(product);
								
								if(ret == 1) {
									
									inRet += ret;
									
									String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료"
											, shopInfoLog
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,shopInfo,"YEL_ADD","성공","[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.",true);
								}
								
								
							}else {
								
								// Existing shop row: these list and detail fields overwrite the
								// stored ones, and fields not set here keep their stored values.
								copyProductIn.setClass_cd3(product.getClass_cd3());
								copyProductIn.setShop_cid_info(product.getShop_cid_info());
					
							
								// 상품 정보
								copyProductIn.setGoods_nm(product.getGoods_nm());
								copyProductIn.setShopprodno(product.getShopprodno());
							
								copyProductIn.setDelv_r_cost(product.getDelv_r_cost());
								
								copyProductIn.setSaleenddt(product.getSaleenddt());
								
								copyProductIn.setMarket_price(product.getMarket_price());
								copyProductIn.setGoods_price(product.getGoods_price());
								copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
								
								copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
								
								// 판매상태
								copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
								copyProductIn.setStdPrdYn(product.getStdPrdYn());
								
								copyProductIn.setStatus(product.getStatus());
								copyProductIn.setSendstats(product.getSendstats());
								
								// Recomputes the keyword the same way setDataBinding does: the
								// SHOPCD of the first mall whose CODE_DIVISION matches the code
								// division of the seller code, or blank when none matches.
								final String codeDivision = domemallInfos.stream()
										.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))) 
										.map(p -> p.getSHOPCD())
										.findFirst()
										.orElse("");

								copyProductIn.setGoods_keyword(codeDivision);
								
								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								
								if(ret == 1) {

									inRet += ret;
									
									String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료"
											, shopInfoLog
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,shopInfo,"YEL_ADD","성공","[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.",true);
								}
								
							}

							// Re-read so that a shop row inserted just above supplies its SENDSEQ
							// for the option rows.
							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							
							// OPTIONS stays unset for single items (option depth 0), so no option
							// rows are written for them.
							if(product.getOPTIONS() != null) {
							
								for(ProductOptionDTO option : product.getOPTIONS()) {
									
									// PRODSEQ, SKUSEQ 로 기존 옵션 존재 여부 확인
									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(),option.getSKUSEQ());
									
									if(copyOption == null) {
										
										// PRODSEQ is held as a string on the product, so a
										// non-numeric value throws here and ends the run through
										// the catch.
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
										
									} else {
										
										// Existing option: every listed field is overwritten from
										// the fresh option, including its insert date and id.
										copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());										
										copyOption.setOPTPRODCD(option.getOPTPRODCD());
										copyOption.setOPTPRODNM(option.getOPTPRODNM());
										copyOption.setOPTSPECDES(option.getOPTSPECDES());
										copyOption.setOPTEA(option.getOPTEA());
										copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
										copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
										copyOption.setOPTADDAMT(option.getOPTADDAMT());
										copyOption.setINSERTDT(option.getINSERTDT());
										copyOption.setINSERTID(option.getINSERTID());
										copyOption.setMODIFYDT(option.getMODIFYDT());
										copyOption.setSTATUS(option.getSTATUS());
										
										ProductDAO.get().updateOptProductInfo(copyOption);
									}
									
									// The shop-level option is keyed by the shop row's SENDSEQ and
									// the option's SKUSEQ, which getOption numbers 1, 2, 3 in list
									// order.
									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(),option.getSKUSEQ());
									
									if(copyOptionIn == null) {
										
										// Links the new shop option to both the shop row and the
										// master before the insert.
										option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										
										ProductDAO.get().insertOptProductIn(option);
										
									} else {
										// Existing shop option: its shop SKU fields and option
										// values are overwritten the same way as the master
										// option.
										copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
										copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());
										copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
	
										copyOptionIn.setOPTPRODCD(option.getOPTPRODCD());
										copyOptionIn.setOPTPRODNM(option.getOPTPRODNM());
										copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());
										copyOptionIn.setOPTEA(option.getOPTEA());
										copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
										copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
										copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());
										copyOptionIn.setINSERTDT(option.getINSERTDT());
										copyOptionIn.setINSERTID(option.getINSERTID());
										copyOptionIn.setMODIFYDT(option.getMODIFYDT());
										copyOptionIn.setSTATUS(option.getSTATUS());
										
										ProductDAO.get().updateOptProductIn(copyOptionIn);
									}
									
								}
								
							}
						}
					}
					// Only a non-empty page reaches this point, so the next request asks for the
					// following page.
					start++;					
				}
			}
			} catch (Exception e) {
				// Every failure in paging, binding output use or saving lands here.
				e.printStackTrace();
				
				// Falls back to a fixed text when the exception has no message, so the log line is
				// never printed with null.
				String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
				
				setValue(String.format("%s %s %s"
						, date
						, shopInfoLog
						, errorMessage)					
						, 100
						);					
				
				setValue("--------------------------------------------------------------------------------------", 100);
				// Failure reports -1 and zero counts, even though rows written before the error
				// remain saved.
				return new ResultProcessDTO(-1, "", 0, 0);
			}
		
				
		// Reached only when month is negative and the window loop never runs, because every other
		// exit is a return inside the loop.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다."
				, date
				, shopInfoLog
				, inRet
				)					
				, 100
				);
		setValue("--------------------------------------------------------------------------------------", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/*
	 * 특정 상품코드에 해당하는 상품만 상품추가(조회)
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto,
			List<String> specificCodes) throws Exception {

		// Same flow and write order as the full import; the only difference is the specificCodes
		// filter applied to each item after binding.
		boolean 					flag 			= true;
		int							start 			= 1;
		int 						infoRet 		= 0;
		int 						inRet 			= 0;
		String						startdt 		= "";
		String						enddt 			= "";
		List<ProductDTO>			responseProducts= null;
		ShoppingmallDTO				shopInfo;		
		List<DomemallDTO>			domemallInfos ;
		
		shopInfo 		= dto.getSHOPINFO();
		
		domemallInfos	= DomemallDAO.get().selectDomemallInfos();
		
		String shopInfoLog	= String.format("[%s - %s(%s)]"
				, shopInfo.getSHOPNM()
				, shopInfo.getSHOPPINGID()
				, shopInfo.getNICKNM1()
				);
		
		final String date = DateHelper.getCurrentTimeString();
		
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다."
				, date
				, shopInfoLog
				)					
				, 0
				);
		
		try {
						
			/**********************전체 조회 시작****************************************/	
					
			/*
			 * 특정 상품 중 상품등록을 진행하려고 하는 상품리스트에 대해서만 조회를 진행함.
			 */
			int month = YDMATimeUtil.getMonthsDifference(dto.getSTART_DATE(),dto.getEND_DATE());
			
			// Window dates are derived exactly as in the full import, with i == 0 taking priority
			// when month is 0.
			for(int i=0; i<= month; i++) {
		
				
				flag = true;
				
				start= 1;
				
				if(i == 0) {
					
					startdt 	= dto.getSTART_DATE();
					enddt 		= YDMATimeUtil.getEndofMonth(dto.getSTART_DATE());
					
				} else if (i== month) {
					
					startdt 	= YDMATimeUtil.getStartofMonth(dto.getEND_DATE());
					enddt 		= dto.getEND_DATE();
					
				} else {
					
					startdt 	= YDMATimeUtil.getNextMonthStartDay(dto.getSTART_DATE(),i);
					enddt 		= YDMATimeUtil.getEndofMonth(startdt);
					
				}
				
				
				/*
				 * 빈 목록이 내려올 때까지 페이지를 증가시키며 조회
				 */
				
				while (flag) {
					
					ObjectMapper objectMapper = new ObjectMapper();
									
					// Same query as the full import: the dto date range plus the page number.
					String url = Host.concat(
							String.format("wemarket/api/v1/getProductList?%s"
									, "startDate="+dto.getSTART_DATE()
									+ "&endDate="+dto.getEND_DATE()
									+ "&currentPage="+String.valueOf(start)
									));
					
					OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();
					
					Request wemarket = new Request.Builder()
							.url(url)
							.method("GET", null)
							.addHeader("apiKey", shopInfo.getAPIKEY())
							.addHeader("application", "json;charset=UTF-8")
							.addHeader("Accept", "application/json")
							.addHeader("Content-Type", "application/json")
							.build();
					
					Response wemarketResponse = client.newCall(wemarket).execute();
					
					String orderBody = wemarketResponse.body().string().toString();
					
					WemarketResponse productData = null;
					
					productData = objectMapper.readValue(orderBody, WemarketResponse.class);

					// A non-"200" resultCode stops the run with -1, as in the full import.
					if (!productData.getResultCode().equals("200")) {
						throw new Exception(String.format("상품 목록 조회 실패 (resultCode : %s)", productData.getResultCode()));
					}
					
					// The first empty page ends the whole method with the counts so far.
					if (productData.getData().getList().size() == 0) {
						
						setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다."
								, shopInfoLog
								, inRet
								)					
								, 100
								);	
						
						setValue("--------------------------------------------------------------------------------------", 100);
						
						return new ResultProcessDTO(0, "", infoRet, inRet);
					}
					
					responseProducts = new ArrayList<>();

					for (WemarketProductResponse item : productData.getData().getList()) {
						
						if(ProductAddDialog.getIsCanceled()) 
							return new ResultProcessDTO(0, "", infoRet, inRet);	
						
						// Declared inside the loop so the filter lambda below can capture it as
						// effectively final.
						ProductDTO responseProduct =  setDataBinding(shopInfo, item, domemallInfos);
						
						// An empty specificCodes list disables the filter, so every bound item is
						// kept, as in the full import.
						if(responseProduct != null && specificCodes.size() > 0) {

							// Exact, case-sensitive match on the seller product code, e.g. "AB12"
							// does not match "ab12".
							final String specificCode = specificCodes.stream()
									.filter(p -> p.equals(responseProduct.getCompayny_goods_cd())) 
									.findFirst()
									.orElse("");

							// A blank result means no match; the item is dropped before it is
							// logged or saved, although its detail request has already been made.
							if(specificCode.equals("")) 
								continue;
						}
						
						// Items that failed binding are still skipped here, whether or not the
						// filter ran.
						if(responseProduct != null) {
							
							responseProducts.add(responseProduct);
							
							setValue(String.format(" %s [%s] 불러오는 중.."
									, shopInfoLog
									, responseProduct.getCompayny_goods_cd()
									)					
									, 0
									);
						}			
					}
					
					if(responseProducts.size() > 0) {
						
						setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다."
								, responseProducts.size()
								, responseProducts.size()
								)					
								, 0
								);
						
						for(ProductDTO product : responseProducts) {
							
							// Cancellation is polled before each save and keeps status 0.
							if(ProductAddDialog.getIsCanceled()) 
								return new ResultProcessDTO(0, "", infoRet, inRet);
							
							ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							
							if(copyProduct == null) {
								
								int ret = ProductDAO.get().insertProductInfo(product);
								
								if(ret == 1) {

									infoRet += ret;
									
									String comment = String.format(" [%s] 마스터 상품 저장 완료"
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,null,"YEL_ADD","성공","[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.",false);
								}
								
							}else {
								
								copyProduct.setClass_cd3(product.getClass_cd3());
								copyProduct.setShop_cid_info(product.getShop_cid_info());
								
								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								
								if(ret == 1) {

									infoRet += ret;
									
									String comment = String.format(" [%s] 마스터 상품 수정 완료"
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,null,"YEL_ADD","성공","[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.",false);
								}
							}
							
							// Re-read so a newly inserted master supplies PRODSEQ.
							copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							
							ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							
							if(copyProductIn == null) {
								
								product.setPRODSEQ(copyProduct.getPRODSEQ());
								
								int ret = ProductDAO.get().insertProductIn(product);
								
								if(ret == 1) {
									
									inRet += ret;
									
									String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료"
											, shopInfoLog
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,shopInfo,"YEL_ADD","성공","[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.",true);
								}
								
								
							}else {
								
								copyProductIn.setClass_cd3(product.getClass_cd3());
								copyProductIn.setShop_cid_info(product.getShop_cid_info());
					
							
								// 상품 정보
								copyProductIn.setGoods_nm(product.getGoods_nm());
								copyProductIn.setShopprodno(product.getShopprodno());
								
								copyProductIn.setDelv_r_cost(product.getDelv_r_cost());
								
								copyProductIn.setSaleenddt(product.getSaleenddt());
								
								copyProductIn.setMarket_price(product.getMarket_price());
								copyProductIn.setGoods_price(product.getGoods_price());
								copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
								
								copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
								
								// 판매상태
								copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
								copyProductIn.setStdPrdYn(product.getStdPrdYn());
								
								copyProductIn.setStatus(product.getStatus());
								copyProductIn.setSendstats(product.getSendstats());

								final String codeDivision = domemallInfos.stream()
										.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))) 
										.map(p -> p.getSHOPCD())
										.findFirst()
										.orElse("");
											
								copyProductIn.setGoods_keyword(codeDivision);
								
								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								
								if(ret == 1) {
									
									inRet += ret;
									
									String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료"
											, shopInfoLog
											, product.getCompayny_goods_cd()
											);
									
									setValueProd(comment,50,product,shopInfo,"YEL_ADD","성공","[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.",true);									
								}
								
							}

							// Re-read so a newly inserted shop row supplies SENDSEQ for its
							// options.
							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							
							if(product.getOPTIONS() != null) {
							
								for(ProductOptionDTO option : product.getOPTIONS()) {
									
									// PRODSEQ, SKUSEQ 로 기존 옵션 존재 여부 확인
									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(),option.getSKUSEQ());
									
									if(copyOption == null) {
										
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
										
									} else {
										
										copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());										
										copyOption.setOPTPRODCD(option.getOPTPRODCD());
										copyOption.setOPTPRODNM(option.getOPTPRODNM());
										copyOption.setOPTSPECDES(option.getOPTSPECDES());
										copyOption.setOPTEA(option.getOPTEA());
										copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
										copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
										copyOption.setOPTADDAMT(option.getOPTADDAMT());
										copyOption.setINSERTDT(option.getINSERTDT());
										copyOption.setINSERTID(option.getINSERTID());
										copyOption.setMODIFYDT(option.getMODIFYDT());
										copyOption.setSTATUS(option.getSTATUS());
										
										ProductDAO.get().updateOptProductInfo(copyOption);
									}
									
									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(),option.getSKUSEQ());
									
									if(copyOptionIn == null) {
										
										option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										
										ProductDAO.get().insertOptProductIn(option);
										
									} else {
										copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
										copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());
										copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
	
										copyOptionIn.setOPTPRODCD(option.getOPTPRODCD());
										copyOptionIn.setOPTPRODNM(option.getOPTPRODNM());
										copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());
										copyOptionIn.setOPTEA(option.getOPTEA());
										copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
										copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
										copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());
										copyOptionIn.setINSERTDT(option.getINSERTDT());
										copyOptionIn.setINSERTID(option.getINSERTID());
										copyOptionIn.setMODIFYDT(option.getMODIFYDT());
										copyOptionIn.setSTATUS(option.getSTATUS());
										
										ProductDAO.get().updateOptProductIn(copyOptionIn);
									}
									
								}
								
							}
						}
					}
					// Advances to the next page of the same month window.
					start++;					
				}
			}
			} catch (Exception e) {
				e.printStackTrace();
				
				String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";				
				setValue(String.format("%s %s %s"
						, date
						, shopInfoLog
						, errorMessage)	
						, 100
						);					
				
				setValue("--------------------------------------------------------------------------------------", 100);
				// Failure returns -1 with zero counts, as in the full import.
				return new ResultProcessDTO(-1, "", 0, 0);
			}		
		// Reached only when month is negative, since the loop exits only by return or exception.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다."
				, date
				, shopInfoLog
				, inRet
				)					
				, 100
				);
		setValue("--------------------------------------------------------------------------------------", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/*
	 * 상품 데이터 바인딩 처리
	 */
	public ProductDTO setDataBinding(ShoppingmallDTO shopInfo, WemarketProductResponse item, List<DomemallDTO> domemallInfos) {

		// Returns null whenever any step fails, and callers treat null as "skip this item".
		ProductDTO responseProduct;

		responseProduct = new ProductDTO();
		
		JsonParser parser = new JsonParser();
		
		try {

			/*
			 *1. 상품정보 부분
			 */	
			// 쇼핑몰 기본 정보
			responseProduct.setShopcd(shopInfo.getSHOPCD());
			// SHOPSEQ is stored as text on the product.
			responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
			responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
			
			// 상품 정보
			responseProduct.setGoods_nm(item.getProductName());
			
			// # 쇼핑몰 상품코드
			responseProduct.setShopprodno(String.valueOf(item.getProductNo())); 		
			
			// 상품 삽입 업데이트 날짜
			responseProduct.setInsertdt(item.getSaleStartDate().equals("") ?  YDMATimeUtil.getCurrentTimeByYDFormat() : item.getSaleStartDate());
			// The modify id field is filled with the same value as the insert date.
			responseProduct.setModifyid(responseProduct.getInsertdt());
			
			// 판매 종료일
			responseProduct.setSaleenddt(item.getSaleEndDate());

			/*
			 * 2. price 부분
			 */
			// # 가격
			responseProduct.setMarket_price(String.valueOf(item.getSalePrice()));
			// All three price fields come from the single salePrice, so market, selling and
			// consumer prices are always equal here.
			responseProduct.setGoods_price(String.valueOf(item.getSalePrice()));
			responseProduct.setGoods_consumer_price(String.valueOf(item.getSalePrice()));
			
			/*
			 * 3. status 부분
			 */
			// # 판매상태
			responseProduct.setSaleStatusCd(item.getProductStatusName());
			// Status and send status are both derived from the status name; an unlisted name gives
			// blank strings, and a null name throws, making the product null.
			responseProduct.setStatus(getStatus(item.getProductStatusName())); 
			responseProduct.setSendstats(getSendStatus(item.getProductStatusName())); 
			

				
			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();

			// 상세 정보 조회
			Request request = new Request.Builder()
				.url(Host.concat(String.format("wemarket/api/v1/getProductAPI?%s", "productNo="+responseProduct.getShopprodno()))
					)
				.method("GET", null)
				.addHeader("apiKey", shopInfo.getAPIKEY())
				.addHeader("application", "json;charset=UTF-8")
				.addHeader("Accept", "application/json")
				.addHeader("Content-Type", "application/json")
				.build()
				;
			
				// try-with-resources closes the detail response even when parsing fails.
				try (Response response = client.newCall(request).execute()) {

					String body = response.body().string().toString();
					
					// If the body, data, etc, basic or option nodes are not JSON objects, a
					// ClassCastException or NullPointerException reaches the outer catch, and the
					// product is null.
					JsonObject bodyObj = (JsonObject) parser.parse(body); 
					
					JsonObject dataObj = (JsonObject) bodyObj.get("data"); 
					
					JsonObject etc = (JsonObject) dataObj.get("etc"); 
					
					// 판매자 상품코드(MASTER)
					responseProduct.setCompayny_goods_cd(etc.get("sellerProductCode").getAsString()); 							
					
					// The keyword is the SHOPCD of the first mall whose CODE_DIVISION equals the
					// division derived from the seller code, or blank when none matches.
					final String codeDivision = domemallInfos.stream()
							.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(etc.get("sellerProductCode").getAsString()))) 
							.map(p -> p.getSHOPCD())
							.findFirst()
							.orElse("");
					
					responseProduct.setGoods_keyword(codeDivision);
					
					/*
					 * 4. category 부분
					 */
					JsonObject basic = (JsonObject) dataObj.get("basic"); 
					
					// A null category from getCategory makes the next line throw, so the product
					// is dropped.
					CategoryDTO category = getCategory(basic);
					
					// # 엠링크 표준 카테고리 코드
					responseProduct.setClass_cd3(category.getCODE());

					// # 쇼핑몰 카테고리 정보 JSON 값
					responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());

					// # 카테고리 풀네임
					responseProduct.setGmcategnm(category.getFULL_NAME());
					
					/*
					 * 5. option 부분
					 */
					JsonObject optionObj = (JsonObject) dataObj.get("option"); 
					
					// A depth of 0 or less means a single item with no option list.
					if (optionObj.get("selectOptionDepth").getAsInt() > 0) {
						
						List<ProductOptionDTO> options = getOption(responseProduct, optionObj);
						
						responseProduct.setOPTIONS(options);
						
						// Uses only the first option's name; getOption gives every option the same
						// name, e.g. "Size/Color" for depth 2. A null options list throws here,
						// and the product is dropped.
						String option = options.stream()
							.map(p -> p.getOPTPRODNM()) 
							.findFirst()
							.orElse("");
						
						String[] text = option.split("/");
						
						// "Size" fills only the first name; "Size/Color" fills both; a name with
						// three or more parts leaves both unset.
						if (text.length == 1) {
							responseProduct.setChar_1_nm(text[0]);
						} else if (text.length == 2) { 
							
							responseProduct.setChar_1_nm(text[0]);
							responseProduct.setChar_2_nm(text[1]);	
						}
					} else {

						// Single items get the fixed first name and blank second name and values.
						responseProduct.setChar_1_nm("단품");
						responseProduct.setChar_1_val("");
						responseProduct.setChar_2_nm("");
						responseProduct.setChar_2_val("");
					}

				} catch (IOException e) {
					e.printStackTrace();
					responseProduct = null;
				} 
			
		} catch (Exception e) {
			e.printStackTrace();
			responseProduct = null;
		}

		return responseProduct;

	}
	
	/**
	 * category 정보(엠링크, 쇼핑몰)
	 **/
	public CategoryDTO getCategory(JsonObject basic) {
		
		// Lookup falls back in three steps: code plus last name, then code alone, then one fixed
		// default category.
		try {
			
			// jsonNullStr turns missing dcateCode and dcateName nodes into strings, so the DAO
			// gets no JSON nulls.
			String code = JsonHelper.jsonNullStr(basic.get("dcateCode"));
			
			String lastName = JsonHelper.jsonNullStr(basic.get("dcateName"));
			
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code, lastName);
			
			if (category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(code);
				if (category == null) {
					category = CategoryDAO.get().selectCategory("350119000");
				}
			}
			
			return category;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Returned only after an exception, which setDataBinding turns into a dropped product.
		return null;
	}
	
	/**
	 * 옵션 정보
	 **/
	private List<ProductOptionDTO> getOption(ProductDTO responseProduct, JsonObject optionObj) {
		
		// Builds one option per entry of selectOptionValueList; any missing field stops the loop,
		// and the whole list becomes null.
		List<ProductOptionDTO> options = new ArrayList<>();
		
		try {
			
			JsonArray selectOptionValueListArr = optionObj.get("selectOptionValueList").getAsJsonArray(); 

			for (int i = 0; i < selectOptionValueListArr.size(); i++) {
				
				JsonObject selectOptionValue = selectOptionValueListArr.get(i).getAsJsonObject();
				
				// Worked example: for seller code "AB12", entry i = 0 gets SKUSEQ 1 and SKU and
				// option code "AB12-1", and entry i = 1 gets "AB12-2".
				ProductOptionDTO option = new ProductOptionDTO();
				
				// 옵션마다 1부터 순차 증가
				option.setSKUSEQ(i + 1); 
				
				// 쇼핑몰 상품 번호
				option.setSHOPPRODNO(responseProduct.getShopprodno());

				// 쇼핑몰 SKU	
				option.setSHOPPRODSKU(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i + 1)));	
				
				// 쇼핑몰 상품명
				option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
				
				// 쇼핑몰 상품코드
				option.setPRODCD(responseProduct.getCompayny_goods_cd());
				
				// 옵션 상품 코드
				option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i + 1))); 

				// 상품옵션명 - 예) L/블루
				String optprodnm = "";
				
				// 상품옵션상세설명
				String optspecdes = "";				
					
				// 상품옵션명 , 상품옵션상세설명 (옵션 깊이 1 또는 2)
				if(optionObj.get("selectOptionDepth").getAsInt() == 1) {
					
					// Depth 1 gives the title as the name and optionValue1 as the spec, e.g. name
					// "Color" and spec "Blue".
					optprodnm = optionObj.get("selectOptionTitle1").getAsString();

					optspecdes = selectOptionValue.get("optionValue1").getAsString();
					
				} else if(optionObj.get("selectOptionDepth").getAsInt() == 2) {
					
					// Depth 2 joins titles and values with "/", e.g. "Size/Color" and "L/Blue";
					// any other depth leaves both blank.
					String name1 = optionObj.get("selectOptionTitle1").getAsString();
					String name2  = optionObj.get("selectOptionTitle2").getAsString();

					optprodnm = name1 + "/" + name2;

					String val1 = selectOptionValue.get("optionValue1").getAsString();
					String val2  = selectOptionValue.get("optionValue2").getAsString();

					optspecdes = val1 + "/" + val2;
				}
				
				option.setOPTPRODNM(optprodnm);
				
				option.setOPTSPECDES(optspecdes);
				
				// 상품옵션 기준 재고
				option.setOPTSAFESTOCK(selectOptionValue.get("stockCount").getAsInt());
				
				// 상품옵션 세부 재고
				option.setOPTVERTSTOCK(selectOptionValue.get("stockCount").getAsInt());
				
				// 옵션 추가 가격
				option.setOPTADDAMT(selectOptionValue.get("optAddPrice").getAsInt());
				
				// 등록일
				option.setINSERTDT(responseProduct.getInsertdt());
				
				// 등록자(엠링크로그인아이디)
				option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
				
				// 사용여부 : 재고가 있으면 0, 없으면 1
				option.setSTATUS((selectOptionValue.get("stockCount").getAsInt() > 0) ? "0" : "1");	

				options.add(option);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			options = null;
		}
		
		return options;
	}

	/**
	 * 쇼핑몰 상품 상태(엠링크 상태에 맞게 변경)
	 **/
	private String getStatus(String status) {
		
		// Both "판매중" and "판매대기" map to "0"; any other name returns a blank string. A null name
		// throws, because switch on a String dereferences it.
		switch (status) {
			
			case "판매중지" : return "1";
			case "판매중" :   return "0";
			case "판매종료" : return "3";
			case "판매대기" : return "0";
						
			default : break;
		
		}
		
		return "";
	}
	
	
	/**
	 * 쇼핑몰 상품 상태(엠링크 sendstats를 위해)
	 **/
	private String getSendStatus(String status) {
		
		// Each known status name maps to its own send code, so send status tells apart the names
		// that status merges; unknown names give a blank string.
		switch (status) {
			
			case "판매중지" : return String.valueOf(4000);
			case "판매중" :   return String.valueOf(8000);
			case "판매종료" : return String.valueOf(3000);
			case "판매대기" : return String.valueOf(9000);
						
			default : break;
		
		}
		
		return "";
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes
			,IProgressMonitor monitor , ShoppingmallDTO dto) throws Exception {
	
		return null;
	}
	
	/**
	 * Forwards to the shared dialog; this class passes 0 for in-progress lines, 50 for per-row
	 * saves and 100 for closing lines.
	 */
	private void setValue(String message, int value) {
		
		CommonProgressDialog.get().setValue(message, value);
	}
	
	/**
	 * shopInfo is null and isProdIn false for master-row logs, and the shop is passed with true
	 * for shop-row logs.
	 */
	private void setValueProd(String title, int value , ProductDTO item, ShoppingmallDTO shopInfo,
								String jobType,String jobResult,String logMsg,boolean isProdIn) {
		
		CommonProgressDialog.get().setValueProd(title, value, item ,shopInfo,
											    jobType,jobResult,logMsg,isProdIn);
	}
}
