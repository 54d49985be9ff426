/*
 * Pulls a seller's product list from a remote shop page by page, fetches each product's detail and
 * option data, maps it into ProductDTO and ProductOptionDTO objects, and writes master rows,
 * shop-link rows and option rows through ProductDAO while reporting progress to
 * CommonProgressDialog. addProcess drives the paging loop, and getProds pulls four cells from each
 * listing row. getProductDetail calls the detail API per product and passes the JSON to
 * buildGsShopResultDTO, which uses getCategory, getOption, getStatus and getSendStatus. Writes
 * must run in a fixed order: master row, then shop row, then option rows, because each step reads
 * a key (PRODSEQ, then SENDSEQ) from the row stored just before it. The only state shared with
 * other code is the cancel flag read from ProductAddDialog and the singleton progress dialog.
 */
package com.qualevex.mlink.tot.service;

import com.fasterxml.jackson.databind.JsonNode;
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
import com.qualevex.mlink.tot.helper.DateHelper;
import com.qualevex.mlink.shop.data.gsshop.GsShopApiClient;
import com.qualevex.mlink.shop.data.gsshop.GsShopRow;
import com.qualevex.mlink.shop.data.gsshop.GsShopRows;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IProgressMonitor;

public class GsShopProductAddService implements IProductAddProcess {

	/**
	 * Returns code 0 with two counts: infoRet counts master rows inserted or updated, and inRet
	 * counts shop rows inserted or updated, with only DAO results of exactly 1 counted. Cancel and
	 * an empty date range also return 0, while any exception returns -1 with both counts reset to
	 * zero.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		boolean flag = true;
		// pageIdx is 1-based and is the only request parameter that changes between iterations.
		int pageIdx = 1, infoRet = 0, inRet = 0;
		final int rowsPerPage = 50;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		// Loaded once per run and reused for every product's keyword lookup, both in
		// buildGsShopResultDTO and in the shop-row update below.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		String date = DateHelper.getCurrentTimeString();
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다."
								, date, shopInfoLog), 0);
		
		// Converts both bounds from yyyy-MM-dd to yyyyMMdd before the try block, so an unparseable
		// date escapes this method as an exception and no progress message is written.
		String startDate = convertDateFormat(dto.getSTART_DATE());
		String endDate = convertDateFormat(dto.getEND_DATE());
		Map<String, String> cookies = dto.getCOOKIES();
		String baseUrl = "https://withgs.gsshop.com/prd/prdRegModifyList_M/list";
		try {
			// Paging stops after the first page with fewer than rowsPerPage products. For 120
			// products the pages hold 50, 50 and 20, and the loop ends after page 3. For exactly
			// 100 products, page 3 comes back with no rows, which clears the flag and stores
			// nothing.
			while (true == flag) {
				// Rebuilt for each page. LinkedHashMap keeps the parameters in the order they are
				// put.
				Map<String, String> params = new LinkedHashMap<>();
				params.put("coGoodsCond", "1");
				params.put("coGoodsNmCond", "1");
				params.put("setInfo1", "");
				params.put("setInfo2", "");
				params.put("setInfo3", "Y");
				params.put("setInfo4", "Y");
				params.put("setInfo5", "Y");
				params.put("coSetDe", "0");
				params.put("coSetMd", "0");
				params.put("coSetSh", "0");
				params.put("coSetQa", "0");
				params.put("coGoodsTxt", "");     // 상품코드
				params.put("coGoodsNmTxt", "");   // 상품명
				params.put("coMediaType", "");
				params.put("blckPrd", "");
				params.put("regSubj", "");
				params.put("dpatOpVal", "");
				params.put("saleEndRsnCd", "");
				params.put("clsChkStCd", "");
				params.put("mdId", "");
				params.put("rowsPerPage", String.valueOf(rowsPerPage));
				params.put("dateFrom", startDate);// 일별입력시 시작날짜
				params.put("dateTo", endDate);    // 일별입력시 끝 날짜
				params.put("pageIdx", String.valueOf(pageIdx));
				params.put("pageRange", "10");
				
				GsShopRows rows = GsShopApiClient.search(baseUrl, params, cookies);
				// A zero total ends the whole run at once with success and whatever counts have
				// been gathered so far.
				if (rows.getTotalCount() == 0) {
			    	setValue("선택한 날짜에 해당되는 데이터가 없습니다. 상품 추가를 종료합니다.", 100);
			    	return new ResultProcessDTO(0, "", infoRet, inRet);
			    }
				
				List<Map<String, String>> productList = getProds(rows);
				// The flag is cleared before the page is processed, so the final short page is
				// still stored before the loop exits.
				if (productList.size() < rowsPerPage) {
					flag = false;
				}
				
				List<ProductDTO> responseProducts = getProductDetail(productList, shopInfo, cookies, domemallInfos, shopInfoLog);
				if (responseProducts.size() > 0) {
					setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", pageIdx, responseProducts.size()), 0);				
					for (ProductDTO product : responseProducts) {
						// Cancel is checked before each product. Rows already written stay in
						// place, and the return value reports the counts reached so far.
						if (ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}				
						
						// A lookup by company goods code decides between insert and update. An
						// update replaces only the category code and category JSON, and every
						// other stored master field keeps its value.
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						if (copyProduct == null) {
							int ret = ProductDAO.get().insertProductInfo(product);					
							if (ret == 1) {
								infoRet += ret;
								String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
						    	setValueProd(comment, 50, product, null, "YEL_ADD", "성공"
						    			, "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);							
							}				    
						} else {
							copyProduct.setClass_cd3(product.getClass_cd3());
							copyProduct.setShop_cid_info(product.getShop_cid_info());
							
							int ret = ProductDAO.get().updateProductInfo(copyProduct);	
							if (ret == 1) {
								infoRet += ret;
								String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
						    	setValueProd(comment, 50, product, null, "YEL_ADD", "성공"
						    			, "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
							}
						}
						
						// Re-read so that a freshly inserted master row supplies its PRODSEQ,
						// which is the key for the shop-row lookup that follows.
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						if 	(copyProductIn == null) {
							// The new shop row is linked to its master row through the PRODSEQ
							// read back above.
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							int ret = ProductDAO.get().insertProductIn(product);	
							if (ret == 1) {
								inRet += ret;
								String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
						    	setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공"
						    			, "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							}
						} else {
							// An existing shop row takes the fresh name, prices, dates, status,
							// send status and category from the remote data. Its keys and any
							// other stored fields are left unchanged.
							copyProductIn.setClass_cd3(product.getClass_cd3());
							copyProductIn.setShop_cid_info(product.getShop_cid_info());
							copyProductIn.setGoods_nm(product.getGoods_nm());
							copyProductIn.setShopprodno(product.getShopprodno());
							copyProductIn.setDelv_r_cost(product.getDelv_r_cost());
							copyProductIn.setSaleenddt(product.getSaleenddt());
							copyProductIn.setMarket_price(product.getMarket_price());
							copyProductIn.setGoods_price(product.getGoods_price());
							copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
							copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
							
							copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
							copyProductIn.setStdPrdYn(product.getStdPrdYn());
							copyProductIn.setStatus(product.getStatus());
							copyProductIn.setSendstats(product.getSendstats());
							
							// Recomputes the keyword from the first domemall entry whose
							// CODE_DIVISION matches the division derived from the goods code, and
							// falls back to an empty string when none matches.
							String codeDivision = domemallInfos.stream()
									.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									.map(p -> p.getSHOPCD()).findFirst().orElse("");
							copyProductIn.setGoods_keyword(codeDivision);
							
							int ret = ProductDAO.get().updateProductIn(copyProductIn);	
							if (ret == 1) {
								inRet += ret;
								String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
		    					setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공"
		    							, "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
							}
						}		
						
						// Re-read so that a freshly inserted shop row supplies SENDSEQ, the key
						// for the shop-side option rows.
						copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						
						// OPTIONS is set only for products whose prodType is "S", so products
						// without options skip this block.
						if (product.getOPTIONS() != null)
							for (ProductOptionDTO option : product.getOPTIONS()) {
								// Options are matched by PRODSEQ and by SKUSEQ, which is the
								// 1-based position getOption assigned, not the remote variant
								// code.
								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
								if (copyOption == null) {
									// PRODSEQ and SENDSEQ are held as strings on ProductDTO but as
									// ints on the option, so they are parsed here.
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
								
								// The shop-side option row is keyed by the shop row's SENDSEQ and
								// the same position-based SKUSEQ.
								ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
								if (copyOptionIn == null) {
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
				// Runs after every page that was not the last one.
				pageIdx++;
			}
		} catch(Exception ex){
			// An exception on any page ends the run. Rows stored from earlier pages remain, but
			// the result reports -1 with zero counts.
			ex.printStackTrace();
			String errorMessage = ex.getMessage() != null ? ex.getMessage() : "알 수 없는 오류 발생";
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage ), 100);
			setValue("--------------------------------------------------------------------------------------", 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
    	// The completion message reports inRet, the shop-row count, and not the master-row count.
    	setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", 
    			date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO dto) throws Exception {
		return null;
	}

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		return null;
	}	
	
	/**
	 * Builds one ProductDTO per listing row, in listing order, with one detail API call for each
	 * row. On cancel it returns the products built so far.
	 */
	private List<ProductDTO> getProductDetail(List<Map<String, String>> productList, ShoppingmallDTO shoppingmallDTO
			, Map<String, String> cookies, List<DomemallDTO> domemallInfos, String shopInfoLog) {
		List<ProductDTO> responseProducts = new ArrayList<>();
		try {
			for (int i = 0; i < productList.size(); i++) {
				if (ProductAddDialog.getIsCanceled()) {
					return responseProducts;
				}	
				String suppGoodsCode = productList.get(i).get("suppGoodsCode");
				String goodsCode = productList.get(i).get("goodsCode");
				// The supplier code comes from the shop account's SHOPPINGID, not from the listing
				// row.
				String suppCode = shoppingmallDTO.getSHOPPINGID();
				String status = productList.get(i).get("status");
				String saleEndDate = productList.get(i).get("saleEndDate");
				
				// lgecScmProduct 생성
		        Map<String, Object> lgecScmProduct = new HashMap<>();
		        lgecScmProduct.put("suppCode", suppCode);
		        lgecScmProduct.put("suppGoodsCode", suppGoodsCode);
		        lgecScmProduct.put("goodsCode", goodsCode);
		
		        // lgecScmUpdateRequest 생성
		        Map<String, Object> lgecScmUpdateRequest = new HashMap<>();
		        lgecScmUpdateRequest.put("suppCode", suppCode);
		        lgecScmUpdateRequest.put("suppGoodsCode", suppGoodsCode);
		        lgecScmUpdateRequest.put("subDesc", "10");
		        lgecScmUpdateRequest.put("goodsName", "");
		        lgecScmUpdateRequest.put("ecPrdName1", "");
		        lgecScmUpdateRequest.put("ecPrdName2", "");
		        lgecScmUpdateRequest.put("ecPrdName3", "");
		        lgecScmUpdateRequest.put("prdNmStrDt", "");
		        lgecScmUpdateRequest.put("prdNmEndDt", "");
		        lgecScmUpdateRequest.put("prdPrcStrDt", "");
		        lgecScmUpdateRequest.put("prdNmMinute", "");
		        lgecScmUpdateRequest.put("prdNmMinute2", "");
		        lgecScmUpdateRequest.put("prdPrcMinute", "");
		        lgecScmUpdateRequest.put("requestMemo", "");
		
		        // API 호출
		        JsonNode root = GsShopApiClient.searchProdDetail(cookies, lgecScmProduct, lgecScmUpdateRequest);
		        
				// path() returns a missing node instead of null, so absent fields turn into empty
				// or default text further down.
				JsonNode result = root.path("result");
				JsonNode reqImageList = root.path("reqImageList");
				
				ProductDTO productDTO = buildGsShopResultDTO(goodsCode, suppGoodsCode, result, reqImageList, status, saleEndDate, shoppingmallDTO, domemallInfos, cookies);
				responseProducts.add(productDTO);
			}		
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return responseProducts;
	}
	
	/**
	 * Fills a ProductDTO from one detail response. If any step throws, the stack trace is printed
	 * and the object is returned with only the fields set before the failure.
	 */
	private ProductDTO buildGsShopResultDTO(String goodsCode, String suppGoodsCode, JsonNode result, JsonNode reqImageList
			, String status, String saleEndDate, ShoppingmallDTO shoppingmallDTO, List<DomemallDTO> domemallInfos
			, Map<String, String> cookies) {
		List<ProductDTO> responseProducts = new ArrayList<>();
		ProductDTO responseProduct = new ProductDTO();
		
		try {
			responseProduct.setShopcd("shop0007");
			responseProduct.setShopseq(String.valueOf(shoppingmallDTO.getSHOPSEQ()));
			responseProduct.setSHOP_USERID(String.valueOf(shoppingmallDTO.getSHOPPINGID()));
			
			responseProduct.setShopprodno(goodsCode);
			responseProduct.setGoods_nm(result.path("goodsDesc").asText(""));
			responseProduct.setCompayny_goods_cd(suppGoodsCode);
			
			// Market, sale and consumer price are all copied from the same khsPrice field.
			responseProduct.setMarket_price(result.path("khsPrice").asText(""));
			responseProduct.setGoods_price(result.path("khsPrice").asText(""));
			responseProduct.setGoods_consumer_price(result.path("khsPrice").asText(""));
			
	        // The insert date comes from the first image entry's enterDateTime when the image list
	        // is a non-empty array, and from the current time otherwise.
	        if (reqImageList != null && reqImageList.isArray() && reqImageList.size() > 0) {
	        	responseProduct.setInsertdt(reqImageList.get(0).path("enterDateTime").asText(""));
	        } else {
	        	responseProduct.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
	        }
	        
	        // The modify id is set to the same text as the insert date.
	        responseProduct.setModifyid(responseProduct.getInsertdt());
			// Appends an end-of-day time to the listing's sale end cell. A cell "D" becomes "D
			// 23:59:59", and a null cell becomes "null 23:59:59".
			responseProduct.setSaleenddt(saleEndDate + " 23:59:59");
			responseProduct.setStatus(getStatus(status));
			responseProduct.setSendstats(getSendStatus(status));
			
			String codeDivision = domemallInfos.stream()
					.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
					.map(p -> p.getSHOPCD()).findFirst().orElse("");
			responseProduct.setGoods_keyword(codeDivision);
			
			// Joins the four level codes with no separator. Codes "A1", "B2", "C3" and a missing
			// class4 give "A1B2C3", because asText() on a missing node is empty.
			String classCode = String.join("", 
					result.path("class1").asText(),
					result.path("class2").asText(),
					result.path("class3").asText(),
					result.path("class4").asText()
				);
			
			// Blank descriptions are dropped before joining. "Fashion", "", "Bags" and "" give
			// "Fashion>Bags".
			String classDesc = Stream.of(
			        result.path("class1Desc").asText(""),
			        result.path("class2Desc").asText(""),
			        result.path("class3Desc").asText(""),
			        result.path("class4Desc").asText("")
			    )
			    .filter(s -> !s.isBlank())
			    .collect(Collectors.joining(">"));

			// The category code, the category JSON and the joined description all go onto the
			// product.
			CategoryDTO category = getCategory(classCode, classDesc, shoppingmallDTO);
			responseProduct.setClass_cd3(category.getCODE());
			responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
			responseProduct.setGmcategnm(classDesc);
			
			responseProduct.setBrand_nm(result.path("brandName").asText(""));
			responseProduct.setModel_no(result.path("suppModelCode").asText(""));
			responseProduct.setMaker(result.path("factoryName").asText(""));
			responseProduct.setOrigin(result.path("nativeCountry").asText(""));
			
			String prodType = result.path("prodType").asText("");
			
	        // prodType "S" triggers a separate option request. Any other type gets a fixed
	        // single-item label with empty option values.
	        if ("S".equals(prodType)) {
	            List<ProductOptionDTO> options = getOption(responseProduct, cookies);
	            responseProduct.setOPTIONS(options);
	            
	            // Splits the first option's name on "/", and sets one or two characteristic names
	            // when there are one or two parts. getOption joins titles with ":", so
	            // "Color:Size" stays one part and becomes char 1 in full.
	            String[] optionNames = options.stream()
		            .map(p -> p.getOPTPRODNM())
		            .findFirst()
		            .orElse("")
		            .split("/");
	            
	            if (optionNames.length == 1) {
	            	responseProduct.setChar_1_nm(optionNames[0]);
	            } else if (optionNames.length == 2) {
	            	responseProduct.setChar_1_nm(optionNames[0]);
	            	responseProduct.setChar_2_nm(optionNames[1]);
	            }
	        } else {
	        	responseProduct.setChar_1_nm("단품");
		        responseProduct.setChar_1_val("");
		        responseProduct.setChar_2_nm("");
		        responseProduct.setChar_2_val("");        	
	        }			
			
	        responseProducts.add(responseProduct);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseProduct;
	}
	
	/**
	 * Makes one option request per product and turns each item of lgecScmPrditmList into an
	 * option. If the list is missing or not an array, the result is an empty list; if anything
	 * throws, the error is reported and the result is null.
	 */
	private List<ProductOptionDTO> getOption(ProductDTO responseProduct, Map<String, String> cookies) {
		List<ProductOptionDTO> options = new ArrayList<>();
		try {
			JsonNode root = GsShopApiClient.searchProdOpt(cookies, responseProduct);
			JsonNode lgecScmPrditmList = root.path("lgecScmPrditmList");
			JsonNode styleHeader = root.path("styleHeader");
			// The attribute titles come from the response header and are shared by every item.
			String attrTitle1 = styleHeader.path("attrTitle1").asText();
			String attrTitle2 = styleHeader.path("attrTitle2").asText();
			
	        if (lgecScmPrditmList.isArray()) {
	            for (int i = 0; i < lgecScmPrditmList.size(); i++) {
	                JsonNode item = lgecScmPrditmList.get(i);
	                var option = new ProductOptionDTO();
	                
	                // SKUSEQ and the option code suffix are both 1-based positions. The third item
	                // of goods code G gets SKUSEQ 3 and OPTPRODCD "G-3".
	                option.setSKUSEQ(i + 1);
	                option.setSHOPPRODNO(responseProduct.getShopprodno());
	                option.setSHOPPRODSKU(item.path("variantsCode").asText());
	                option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
	                option.setPRODCD(responseProduct.getCompayny_goods_cd());
	                option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i + 1)));
	                
	                String color = item.path("colorDesc").asText();
	                // A size of "None" marks a single-attribute item: only the first title and the
	                // color are kept. Otherwise both are joined with ":", as in "Color:Size" with
	                // "Red:L".
	                if ("None".equals(item.path("sizeDesc").asText())) {
	                    option.setOPTPRODNM(attrTitle1);
	                    option.setOPTSPECDES(color);
	                } else {
	                    String size = item.path("sizeDesc").asText();
	                    option.setOPTPRODNM(attrTitle1 + ":" + attrTitle2);
	                    option.setOPTSPECDES(color + ":" + size);
	                }
	                
	                option.setOPTSAFESTOCK(0);
	                // Virtual stock is the item's ordQty parsed as an int. A non-numeric value
	                // throws into the catch below.
	                option.setOPTVERTSTOCK(Integer.parseInt(item.path("ordQty").asText()));
	                option.setOPTADDAMT(0);
	                option.setINSERTDT(responseProduct.getInsertdt());
	                option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
	                
	                String optStatus = item.path("saleCloseTxt").asText();
	                // "N" maps to status "0", and any other value, including a missing one, maps
	                // to "1".
	                option.setSTATUS("N".equals(optStatus) ? "0" : "1");
	                
	                options.add(option);
	            }  
	        }
		} catch (Exception e) {
			e.printStackTrace();
			setValue(String.format(" [%s] 옵션 조회 중 오류가 발생했습니다: %s", responseProduct.getCompayny_goods_cd(), e.getMessage()), 0);
			options = null;
		}
		return options;
	}
	
	/**
	 * Falls back in three steps: code plus the last description level, then code alone, then a
	 * fixed category code. For "Fashion>Bags" the last level is "Bags". An empty description gives
	 * an empty last level. Any exception results in null.
	 */
	private CategoryDTO getCategory(String classCode, String classDesc, ShoppingmallDTO shopInfo) {
		try {			
			String[] names = classDesc.split(">");
			String lastName = names[names.length - 1].trim();
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(classCode, lastName);
			if (category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(classCode);
				if (category == null) {
					category = CategoryDAO.get().selectCategory("350119000");
				}
			}
			return category;
		} catch (Exception e) {
		}
		return null;
	}
	
    /**
     * Maps the three listing sale-status labels to "0", "1" and "3", and any other label to an
     * empty string.
     */
    private String getStatus(String saleStatusCd) {
    	switch (saleStatusCd) {
	        case "판매중": return "0";
	        case "일시품절": return "1";
	        case "판매종료": return "3";
	        default: return "";
		}
    }
    
    /**
     * Maps the same three labels to "8000", "4000" and "3000", and any other label to an empty
     * string.
     */
    private String getSendStatus(String saleStatusCd) {
    	switch (saleStatusCd) {
	        case "판매중": return String.valueOf(8000);
	        case "일시품절": return String.valueOf(4000);
	        case "판매종료": return String.valueOf(3000);
	        default: return "";
    }
		
	}
	
	/**
	 * Takes cells 1, 3, 4 and 24 from each listing row, so every row needs at least 25 cells.
	 */
	private List<Map<String, String>> getProds(GsShopRows rows){
		List<Map<String, String>> prodList = new ArrayList<>();
		
		for (int i=0; i < rows.getRows().size(); i++) {
			Map<String, String> map = new HashMap<>();
			
			map.put("status", rows.getRows().get(i).getCells().get(1));
			map.put("suppGoodsCode", rows.getRows().get(i).getCells().get(3));
			map.put("goodsCode", rows.getRows().get(i).getCells().get(4));
			map.put("saleEndDate", rows.getRows().get(i).getCells().get(24));
			
			prodList.add(map);
		}
		
		return prodList;
	}	
	
	/**
	 * Null or empty input gives an empty string. Otherwise the input must be ISO yyyy-MM-dd, or
	 * LocalDate.parse throws DateTimeParseException.
	 */
	public static String convertDateFormat(String date) {
	    if (date == null || date.isEmpty()) {
	        return "";
	    }

	    LocalDate localDate = LocalDate.parse(date); // yyyy-MM-dd 형식 가정
	    return localDate.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
	}	

	/**
	 * Sends a message and percentage to the shared progress dialog. Callers use 0 for start and
	 * page messages, 50 for per-product messages and 100 for final ones.
	 */
	private void setValue(String message, int value) {
    	CommonProgressDialog.get().setValue(message, value);
	}
	
	/**
	 * isProdIn tells the dialog whether the entry is a shop-row result, which is called with
	 * shopInfo, or a master-row result, which is called with null shopInfo.
	 */
	private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn) {
    	CommonProgressDialog.get().setValueProd(title, value, item, shopInfo, jobType, jobResult, logMsg, isProdIn);
	}	
}
