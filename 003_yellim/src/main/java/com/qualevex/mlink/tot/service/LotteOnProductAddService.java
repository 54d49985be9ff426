/*
 * Imports one seller account's product listings from the remote marketplace API at Host into the
 * local master, shop and option product tables. Each addProcess variant asks the list endpoint for
 * one page at a time. It turns each entry into a ProductDTO through setDataBinding, which also
 * calls the detail endpoint for prices and option items. It then inserts or updates the rows
 * through ProductDAO. Progress and per-product results go to CommonProgressDialog, and the cancel
 * flag of ProductAddDialog is polled between entries. The variant that takes specificCodes names
 * the wanted goods codes in the request and checks each returned entry against them again.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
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
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 엘롯데 상품 추가
 *
 */
public class LotteOnProductAddService implements IProductAddProcess{

	/**
	 * 엘롯데 접속 기본 주소
	 */
	private static final String Host = "https://openapi.lotteon.com";
	
	/**
	 * Imports every listing that the list endpoint returns for the account and date range in
	 * proDto, 100 per page, starting at page 1. A cancel, an empty page or a non-0000 return code
	 * ends the run with a result built from 0 and the counts so far. Any exception ends it with -1
	 * and both counts 0.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto) throws Exception {
		
		// This is never set to false in this method, so the loop is left only through one of the
		// return statements inside it.
		boolean isNextPage = true;
		
		int page = 1;
		// infoRet counts master-table writes and inRet counts shop-table writes, and only when the
		// DAO reports exactly 1 row. Option-row writes are not counted.
		int infoRet = 0;
		int inRet = 0;
		String body = "";
		
		ShoppingmallDTO param = proDto.getSHOPINFO();
		
		// Loaded once per run. It is used both by setDataBinding and by the shop-row update to map
		// a goods code to a SHOPCD for goods_keyword.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		// 진행 표시줄
		String shopInfoLog = String.format("[%s - %s(%s)]", param.getSHOPNM(), param.getSHOPPINGID(), param.getNICKNM1());
		
		// Captured once, so the start line, the error line and the closing line of this run all
		// carry the start time.
		String date = DateHelper.getCurrentTimeString();
		
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		
		while(isNextPage) {
			
			// The date-range overload asks only for listings with slStatCd SALE that were
			// registered between the start and end dates.
			body = this.getJson(param, page, proDto.getSTART_DATE(), proDto.getEND_DATE());
			
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody requestBody = RequestBody.create(mediaType, body);
			
			// The Bearer token is the account's APIKEY, and the request fixes the time zone to
			// GMT+09:00 and the language to ko.
			Request request = new Request.Builder()
			  .url(Host.concat("/v1/openapi/product/v1/product/list"))
			  .method("POST", requestBody)
			  .addHeader("Content-Type", "application/json;")
			  .addHeader("Accept", "application/json")
			  .addHeader("X-Timezone", "GMT+09:00")
			  .addHeader("Accept-Language", "ko")
			  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
			  .addHeader("Authorization", "Bearer " + param.getAPIKEY())
			  .build();
			
			// The shared client comes from AppConfigHelper. The try-with-resources below closes
			// the response even when a return or an exception leaves the block.
			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();
			
			try(Response response = client.newCall(request).execute()) {
				
				JsonParser parser = new JsonParser();
				// The whole body is read as a string and cast to JsonObject. A body that is not a
				// JSON object throws, and the catch below reports a failed run.
				JsonObject object = (JsonObject)parser.parse(response.body().string());
				
				// A code other than 0000 is not reported as an error. It ends the run with status
				// 0 and whatever was saved on earlier pages, the same as running past the last
				// page.
				if(!object.get("returnCode").getAsString().equals("0000")) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				// A dataCount of 0, a JSON null data and an empty data array are three separate
				// end conditions, and each one finishes the run normally.
				int dataCount = object.get("dataCount").getAsInt();
				
				// 데이터가 없을 경우 
				if(dataCount == 0) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);					
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				// 결과 데이터가 Null값 일경우
				if(object.get("data").isJsonNull()) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);					
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				JsonArray data = (JsonArray)object.get("data");
				
				// 배열크기가 0일경우
				if(data.size() == 0) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);					
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				// Entries are converted first and stored afterwards, so a cancel during conversion
				// leaves every product of this page unsaved.
				List<ProductDTO> responseProducts = new ArrayList<>();
				
				for(int i = 0; i < data.size(); i++) {
					
					// Polled before each entry. A cancel returns only the counts from pages that
					// were already stored.
					if(ProductAddDialog.getIsCanceled()) {
		                return new ResultProcessDTO(0, "", infoRet, inRet);
		            }
					
					JsonObject product = data.get(i).getAsJsonObject();
					
					// Returns null when the detail call, the category lookup or the option parsing
					// fails. Such an entry is left out; apart from the printed stack trace it is
					// not counted or logged.
					ProductDTO responseProduct = this.setDataBinding(param, product, domemallInfos);
					
					if(responseProduct != null) {
						responseProducts.add(responseProduct);
						setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, responseProduct.getCompayny_goods_cd()), 0);
					}
						
				}
				
				// Nothing is written for a page whose entries all failed conversion, but paging
				// goes on to the next page.
				if(responseProducts.size() > 0) {
					
					// The page number comes first and the product count second.
					setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
	
					for(ProductDTO product : responseProducts) {
						
						if(ProductAddDialog.getIsCanceled()) {
			                return new ResultProcessDTO(0, "", infoRet, inRet);
			            }
						
						// =========================================================================================
						// 마스터 상품 테이블 확인하기
						// =========================================================================================
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// Master rows are keyed by the goods code. setDataBinding stored
						// saleStatusCd as SALE for slStatCd SALE, and otherwise as 4000, 3000 or
						// empty. getSendStatus maps SALE back to 8000 but maps those other values
						// to empty. So only listings on sale create a master row, and the others
						// are skipped with no shop or option rows. Existing master rows are
						// updated whatever their status.
						if(copyProduct == null) {
							
							// 판매 가능한 상품만 등록
							if(!this.getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(8000))) {
								continue;
							}
							
							int ret = ProductDAO.get().insertProductInfo(product);
							
							// setValueProd gets a null shop and false here because the log entry
							// concerns the master table.
							if(ret == 1) { infoRet += ret; String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd()); setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false); }
						} else {
							// Only the category code and the category JSON are refreshed on an
							// existing master row. Its name, prices and status stay as stored.
							copyProduct.setClass_cd3(product.getClass_cd3());
							copyProduct.setShop_cid_info(product.getShop_cid_info());
							
							int ret = ProductDAO.get().updateProductInfo(copyProduct);
							
							if(ret == 1) { infoRet += ret; String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd()); setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false); }
						}
						
						// 저장 후 새롭게 조회
						copyProduct =  ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						// =========================================================================================
						
						// =========================================================================================
						// 쇼핑몰 상품 테이블 확인하기
						// =========================================================================================
						ProductDTO copyProductIn =  ProductDAO.get().selectProductIn(param, copyProduct.getPRODSEQ());
						
						// Shop rows are keyed by the shop in param and the master PRODSEQ.
						// copyProduct was read again after saving so that a master row inserted
						// moments earlier also supplies its PRODSEQ.
						if(copyProductIn == null) {
							// The new shop row takes the master's PRODSEQ. Every other value comes
							// from the converted API entry.
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							int ret = ProductDAO.get().insertProductIn(product);
							
							if(ret == 1) { inRet += ret; String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd()); setValueProd(comment, 50, product, param, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true); }
						} else {
							// An existing shop row keeps its own keys but is overwritten with the
							// fresh API values for name, listing number, prices, sale end date and
							// statuses.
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
							
							// 쇼핑몰 처리
							final String code = product.getCompayny_goods_cd();
							// goods_keyword is recomputed the same way as in setDataBinding. It is
							// the SHOPCD of the first domemall whose CODE_DIVISION equals the
							// division derived from the goods code, or an empty string when none
							// matches.
							String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(code))).map(p -> p.getSHOPCD()).findFirst().orElse("");
							copyProductIn.setGoods_keyword(codeDivision);
							// 쇼핑몰 처리
							
							int ret = ProductDAO.get().updateProductIn(copyProductIn);
							
							if(ret == 1) { inRet += ret; String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd()); setValueProd(comment, 50, product, param, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true); }
						}
						// =========================================================================================
						
						// =========================================================================================
						// 옵션 상품 테이블 확인하기
						// =========================================================================================
						copyProductIn =  ProductDAO.get().selectProductIn(param, copyProduct.getPRODSEQ());
						
						// The shop row was read again just above so that a row inserted moments
						// earlier supplies its SENDSEQ. setDataBinding sets OPTIONS only when the
						// detail response has more than one item, so single-item products write no
						// option rows.
						if(product.getOPTIONS() != null) {
							for(ProductOptionDTO option : product.getOPTIONS()) {
								
								// Master option rows are keyed by PRODSEQ and SKUSEQ, and SKUSEQ
								// is the 1-based position in the detail item list. If the API
								// returns items in another order, each position updates whatever
								// row had that number.
								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
								
								if(copyOption == null) {
									// PRODSEQ and SENDSEQ come back from the DAO as strings and
									// are parsed here. A non-numeric value throws and ends the
									// whole run through the catch below.
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								} else {
									// INSERTDT and INSERTID are overwritten too, with the sale
									// start time and the session user that getOption filled in.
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
								
								// Shop option rows are keyed by the shop row's SENDSEQ and the
								// same SKUSEQ.
								ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
								
								if(copyOptionIn == null) {
									option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);
								} else {
									// Unlike the master option copy, the shop option copy also
									// refreshes the marketplace item name and the listing number.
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
						// =========================================================================================
						
					}
					
				}
				
				// Example: if the API returns 100, 100 and 50 entries for pages 1 to 3 and then an
				// empty array for page 4, the run makes four list calls and ends at the
				// empty-array check.
				page++;	
				
				response.body().close();
				
			} catch (Exception e) {
				// Any failure on this page, including a DAO or parse error, ends the run with -1
				// and zero counts, whatever was written before the failure.
				e.printStackTrace();
				
				// Exceptions without a message still produce a readable log line.
				String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
				setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
				setValue("--------------------------------------------------------------------------------------", 100);
				return new ResultProcessDTO(-1,  "", 0, 0);
			}
			
		}
				
		
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);

		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Follows the same flow as the first addProcess, with two differences. The list request names
	 * the wanted epdNo values and sends no slStatCd filter, so sold-out or stopped listings come
	 * back as well; they still create a new master row only when they are on sale. An empty
	 * specificCodes sends an empty epdNo array and turns off the local check below.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto, List<String> specificCodes) throws Exception {
		
		boolean isNextPage = true;
		
		int page = 1;
		int infoRet = 0;
		int inRet = 0;
		String body = "";
		
		ShoppingmallDTO param = proDto.getSHOPINFO();
		
		// Loaded once and used for the goods_keyword lookup, as in the first variant.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		// 진행 표시줄
		String shopInfoLog = String.format("[%s - %s(%s)]", param.getSHOPNM(), param.getSHOPPINGID(), param.getNICKNM1());
		
		// The start time is captured once for every log line of this run.
		String date = DateHelper.getCurrentTimeString();
		
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		
		while(isNextPage) {
			
			// This overload sends the epdNo array and the date range together.
			body = this.getJson(param, specificCodes, page, proDto.getSTART_DATE(), proDto.getEND_DATE());
			
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody requestBody = RequestBody.create(mediaType, body);
			
			Request request = new Request.Builder()
			  .url(Host.concat("/v1/openapi/product/v1/product/list"))
			  .method("POST", requestBody)
			  .addHeader("Content-Type", "application/json;")
			  .addHeader("Accept", "application/json")
			  .addHeader("X-Timezone", "GMT+09:00")
			  .addHeader("Accept-Language", "ko")
			  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
			  .addHeader("Authorization", "Bearer " + param.getAPIKEY())
			  .build();
			
			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();
			
			// The response is closed by try-with-resources on every exit path.
			try(Response response = client.newCall(request).execute()) {
				
				JsonParser parser = new JsonParser();
				JsonObject object = (JsonObject)parser.parse(response.body().string());
				
				// These checks end the run the same way as in the first variant. A non-0000 code,
				// a dataCount of 0, a null data or an empty array all return status 0 with the
				// counts so far.
				if(!object.get("returnCode").getAsString().equals("0000")) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				int dataCount = object.get("dataCount").getAsInt();
				
				// 데이터가 없을 경우 
				if(dataCount == 0) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);					
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				// 결과 데이터가 Null값 일경우
				if(object.get("data").isJsonNull()) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);					
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				JsonArray data = (JsonArray)object.get("data");
				
				// 배열크기가 0일경우
				if(data.size() == 0) {
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);					
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				// Conversion of the whole page happens before any row is written.
				List<ProductDTO> responseProducts = new ArrayList<>();
				
				for(int i = 0; i < data.size(); i++) {
					
					// A cancel during conversion discards this page and returns the earlier
					// counts.
					if(ProductAddDialog.getIsCanceled()) {
		                return new ResultProcessDTO(0, "", infoRet, inRet);
		            }
					
					JsonObject product = data.get(i).getAsJsonObject();
					
					// Example: with specificCodes [A1, B2], an entry with epdNo C3 leaves findCode
					// empty and is skipped before any detail call, while an entry with epdNo B2 is
					// converted.
					if(specificCodes.size() > 0) {
						// 조회된 json의 고유 코드와 리스트 내에 값 같은지 여부 확인
						String findCode = specificCodes.stream().filter(p -> p.equals(JsonHelper.jsonNullStr(product.get("epdNo")))).findFirst().orElse("");
						
						if(findCode.equals("")) { continue; }
					}
					
					// A null result means the detail call or the category lookup failed, and the
					// entry is dropped.
					ProductDTO responseProduct = this.setDataBinding(param, product, domemallInfos);
					
					if(responseProduct != null) {
						responseProducts.add(responseProduct);
						setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, responseProduct.getCompayny_goods_cd()), 0);
					}
				}
				
				// A page whose entries were all filtered out or failed conversion writes nothing,
				// and paging continues.
				if(responseProducts.size() > 0) {
					
					setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
	
					for(ProductDTO product : responseProducts) {
						
						if(ProductAddDialog.getIsCanceled()) {
			                return new ResultProcessDTO(0, "", infoRet, inRet);
			            }
						
						// =========================================================================================
						// 마스터 상품 테이블 확인하기
						// =========================================================================================
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// The same sale-status rule applies as in the first variant. Only entries
						// that were SALE create a new master row.
						if(copyProduct == null) {
							
							// 판매 가능한 상품만 등록
							if(!this.getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(8000))) {
								continue;
							}
							
							int ret = ProductDAO.get().insertProductInfo(product);
							
							if(ret == 1) { infoRet += ret; String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd()); setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false); }
						} else {
							copyProduct.setClass_cd3(product.getClass_cd3());
							copyProduct.setShop_cid_info(product.getShop_cid_info());
							
							int ret = ProductDAO.get().updateProductInfo(copyProduct);
							
							if(ret == 1) { infoRet += ret; String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd()); setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false); }
						}
						
						// 저장 후 새롭게 조회
						copyProduct =  ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						// =========================================================================================
						
						// =========================================================================================
						// 쇼핑몰 상품 테이블 확인하기
						// =========================================================================================
						ProductDTO copyProductIn =  ProductDAO.get().selectProductIn(param, copyProduct.getPRODSEQ());
						
						// A missing shop row is inserted under the master PRODSEQ that was read
						// again after saving.
						if(copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							int ret = ProductDAO.get().insertProductIn(product);
							
							if(ret == 1) { inRet += ret; String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd()); setValueProd(comment, 50, product, param, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true); }
						} else {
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
							
							// 쇼핑몰 처리
							final String code = product.getCompayny_goods_cd();
							// Same goods_keyword lookup as in setDataBinding, with an empty string
							// when no domemall matches.
							String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(code))).map(p -> p.getSHOPCD()).findFirst().orElse("");
							copyProductIn.setGoods_keyword(codeDivision);
							// 쇼핑몰 처리
							
							int ret = ProductDAO.get().updateProductIn(copyProductIn);
							
							if(ret == 1) { inRet += ret; String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd()); setValueProd(comment, 50, product, param, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true); }
						}
						// =========================================================================================
						
						// =========================================================================================
						// 옵션 상품 테이블 확인하기
						// =========================================================================================
						copyProductIn =  ProductDAO.get().selectProductIn(param, copyProduct.getPRODSEQ());
						
						// Options exist only for products whose detail response had more than one
						// item.
						if(product.getOPTIONS() != null) {
							for(ProductOptionDTO option : product.getOPTIONS()) {

								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
								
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
								
								// The shop option lookup needs the SENDSEQ of the shop row that
								// was read again just above.
								ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
								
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
						// =========================================================================================
					}
					
				}
				
				// Moves on to the next page of 100. The loop ends only through the returns above.
				page++;
				
				response.body().close();
				
			} catch (Exception e) {
				// Any exception ends the run with -1 and both counts reset to 0.
				e.printStackTrace();
				
				String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
				setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
				setValue("--------------------------------------------------------------------------------------", 100);
				return new ResultProcessDTO(-1,  "", 0, 0);
			}
			
		}

		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);

		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * This builds a ProductDTO from one list entry, then calls the detail API for prices and
	 * options. Every exception is caught and printed here, and null is returned rather than a
	 * partly filled DTO. If the detail call or category lookup fails, the product is skipped.
	 */
	private ProductDTO setDataBinding(ShoppingmallDTO param, JsonObject product, List<DomemallDTO> domemallInfos) throws Exception {
		
		ProductDTO responseProduct = new ProductDTO();
		JsonParser parser = new JsonParser();
		
		try {
			// The shop identity comes from the account in param, and SHOPSEQ is stored as a
			// string.
			responseProduct.setShopcd(param.getSHOPCD());
			responseProduct.setShopseq(String.valueOf(param.getSHOPSEQ()));
			responseProduct.setSHOP_USERID(param.getSHOPPINGID());
			// spdNm is stored as the goods name, spdNo as the listing number that the detail
			// request uses, and epdNo as the goods code that keys the master table.
			responseProduct.setGoods_nm(JsonHelper.jsonNullStr(product.get("spdNm")));
			responseProduct.setShopprodno(JsonHelper.jsonNullStr(product.get("spdNo")));
			responseProduct.setCompayny_goods_cd(JsonHelper.jsonNullStr(product.get("epdNo")));
			responseProduct.setInsertdt(JsonHelper.jsonNullStr(product.get("slStrtDttm")));
			// Modifyid receives the sale start time that was read one line above.
			responseProduct.setModifyid(responseProduct.getInsertdt());
			responseProduct.setSaleenddt(JsonHelper.jsonNullStr(product.get("slEndDttm")));
			// One slStatCd fills three fields. For SALE the status is 0, sendstats is 8000, and
			// saleStatusCd is 8000 and then replaced by SALE. For SOUT the values are 1, 4000 and
			// 4000. An unknown code leaves all three empty.
			responseProduct.setStatus(this.getStatus(JsonHelper.jsonNullStr(product.get("slStatCd"))));
			responseProduct.setSendstats(this.getSendStatus(JsonHelper.jsonNullStr(product.get("slStatCd"))));
			responseProduct.setSaleStatusCd(this.getSendStatus(JsonHelper.jsonNullStr(product.get("slStatCd"))));
			if(responseProduct.getSaleStatusCd().equals("8000")) { responseProduct.setSaleStatusCd("SALE"); }
			responseProduct.setInsertdt(JsonHelper.jsonNullStr(product.get("slStrtDttm")));
			
			// 쇼핑몰 처리
			String code = responseProduct.getCompayny_goods_cd();
			// Same lookup that the shop-row update repeats when an existing row is refreshed.
			String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(code))).map(p -> p.getSHOPCD()).findFirst().orElse("");
			responseProduct.setGoods_keyword(codeDivision);
			// 쇼핑몰 처리
			
			CategoryDTO category = this.getCategory(product);
			// getCategory returns null on a DB error. The NullPointerException here is caught
			// by the outer catch, and the product is skipped.
			responseProduct.setClass_cd3(category.getCODE());
			// A category found through getCategory's fallback code is stored the same way as a
			// mapped one.
			responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
			responseProduct.setGmcategnm(category.getFULL_NAME());
			
			MediaType mediaType = MediaType.parse("application/json");
			// The detail request identifies the listing by AUTHKEY1 as trNo and by the spdNo
			// stored above.
			RequestBody requestBody = RequestBody.create(mediaType, this.getJson(param.getAUTHKEY1(), responseProduct.getShopprodno()));
			
			
			// Uses the same host and headers as the list request, aimed at the detail path.
			Request request = new Request.Builder()
			  .url(Host.concat("/v1/openapi/product/v1/product/detail"))
			  .method("POST", requestBody)
			  .addHeader("Content-Type", "application/json;")
			  .addHeader("Accept", "application/json")
			  .addHeader("X-Timezone", "GMT+09:00")
			  .addHeader("Accept-Language", "ko")
			  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
			  .addHeader("Authorization", "Bearer " + param.getAPIKEY())
			  .build();
			
			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();
			
			try(Response response = client.newCall(request).execute()) {
				
				JsonObject object = (JsonObject)parser.parse(response.body().string());
				
				// A non-0000 code or a dataCount of 0 or less throws. The exception is wrapped at
				// the inner catch, and the outer one skips the product.
				if(!object.get("returnCode").getAsString().equals("0000") || Integer.parseInt(object.get("dataCount").getAsString()) <= 0) {
					throw new Exception("상품 등록시 오류가 발생하였습니다.\n");
				}
				
				// data must be a JSON object and itmLst a JSON array. Anything else throws and the
				// product is skipped.
				JsonObject data = object.get("data").getAsJsonObject();
				
				JsonArray itmLst = (JsonArray) data.get("itmLst");
				
				// More than one item means an option product. All three prices come from the first
				// item's slPrc, and getOption measures each item's extra amount against that
				// price.
				if(itmLst.size() > 1) {
					
					responseProduct.setMarket_price(JsonHelper.jsonElementNullInt( itmLst.get(0).getAsJsonObject().get("slPrc")));
					responseProduct.setGoods_price(JsonHelper.jsonElementNullInt( itmLst.get(0).getAsJsonObject().get("slPrc")));
					responseProduct.setGoods_consumer_price(JsonHelper.jsonElementNullInt( itmLst.get(0).getAsJsonObject().get("slPrc")));
					
					List<ProductOptionDTO> options = this.getOption(responseProduct, itmLst);
					responseProduct.setOPTIONS(options);
					
					// The option axis names come from the first option's OPTPRODNM split on '/'.
					// Example: Color/Size sets Char_1_nm to Color and Char_2_nm to Size, and Color
					// sets only Char_1_nm. An empty name splits to one empty string. A null list
					// from getOption throws here and the product is skipped.
					String[] order = options.stream().map(p -> p.getOPTPRODNM()).findFirst().orElse("").split("/");
					
					if(order.length == 1) {
						responseProduct.setChar_1_nm(order[0]);
					} else if(order.length == 2) {						
						responseProduct.setChar_1_nm(order[0]);
						responseProduct.setChar_2_nm(order[1]);
					}
					
				} else {
					
					// With exactly one item there are no options. An empty itmLst throws here, and
					// the product is skipped.
					JsonObject object2 = (JsonObject) itmLst.get(0);
					
					// A single-item listing takes that item's slPrc for all three prices and gets
					// the fixed single-product label with empty option values.
					responseProduct.setMarket_price(JsonHelper.jsonElementNullInt( object2.get("slPrc")));
					responseProduct.setGoods_price(JsonHelper.jsonElementNullInt( object2.get("slPrc")));
					responseProduct.setGoods_consumer_price(JsonHelper.jsonElementNullInt( object2.get("slPrc")));
					responseProduct.setChar_1_nm("단품");
					responseProduct.setChar_1_val("");
					responseProduct.setChar_2_nm("");
					responseProduct.setChar_2_val("");					
				}
				
			} catch (Exception e) {
				throw new Exception(e);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// Both addProcess variants add only non-null results, so a failed entry is neither
			// counted nor logged as loaded.
			return null;
		}

		return responseProduct;
	}
	
	/**
	 * Builds the list request body for a date-range import. The page size is fixed at 100, trGrpCd
	 * is SR, trNo comes from AUTHKEY1, only listings with slStatCd SALE are asked for, and both
	 * dates pass through DateHelper.convertToDateTime first.
	 */
	private String getJson(ShoppingmallDTO param, int page, String strt, String end) {
		StringBuilder body = new StringBuilder();
		body.append("{");
		body.append("\"trGrpCd\":\"SR\",");
		body.append("\"pageNo\":" + page + ",");
		body.append("\"rowsPerPage\":100,");
		body.append("\"trNo\":\"" + param.getAUTHKEY1() + "\",");
		body.append("\"regStrtDttm\":\"" + DateHelper.convertToDateTime(strt) + "\",");
		body.append("\"regEndDttm\":\"" + DateHelper.convertToDateTime(end) + "\",");
		body.append("\"slStatCd\":\"SALE\"");
		body.append("}");
		
		return body.toString();
	}
	
	/**
	 * Builds the list request body that names goods codes. Example: codes [A1, B2] on page 1
	 * produce "epdNo": ["A1","B2"], then pageNo 1 and rowsPerPage 100. An empty list produces
	 * "epdNo": []. No slStatCd filter is set.
	 */
	private String getJson(ShoppingmallDTO param, List<String> specificCodes, int page, String strt, String end) {
		
		StringBuilder body = new StringBuilder();
		body.append("{");
		body.append("\"trGrpCd\":\"SR\",");
		body.append("\"trNo\":\"").append(param.getAUTHKEY1()).append("\",");
		body.append("\"epdNo\": [");
		for (int i = 0; i < specificCodes.size(); i++) {
			body.append("\"").append(specificCodes.get(i)).append("\"");
            // A comma follows every code except the last, which keeps the array valid JSON.
            if (i < specificCodes.size() - 1) { body.append(","); }
        }
		body.append("],");
        body.append("\"pageNo\":").append(page).append(",");
        body.append("\"rowsPerPage\":100,");
        body.append("\"regStrtDttm\":\"").append(DateHelper.convertToDateTime(strt)).append("\",");
        body.append("\"regEndDttm\":\"").append(DateHelper.convertToDateTime(end)).append("\"");
        body.append("}");
        
        return body.toString();
		
	}
	
	/**
	 * Builds the detail request body for one listing, identified by its spdNo.
	 */
	private String getJson(String authkey, String shopprodno) {
		
		StringBuilder body = new StringBuilder();
		body.append("{");
		body.append("\"trGrpCd\":\"SR\", ");
		body.append("\"trNo\":\"" + authkey + "\", ");
		body.append("\"spdNo\":\"" + shopprodno + "\"");
		body.append("}");
		
		return body.toString();
	}
	
	/**
	 * 카테고리 data Json 가져오기 
	 * @param data : data Json DTO 정보
	 * @return
	 */
	public CategoryDTO getCategory(JsonObject data) {
		
		try {
			// scatNo is the category number on the list entry, and it is looked up in the
			// shop-category mapping.
			String code = JsonHelper.jsonNullStr(data.get("scatNo"));	
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code);
			
			if(category == null) {
				// Without a mapping the product falls back to the category stored under code
				// 350119000, so the lookup does not fail.
				category = CategoryDAO.get().selectCategory("350119000");
			}
			
			return category;
		} catch (Exception e) {
			// A DB error is printed and null is returned, and setDataBinding then skips the
			// product.
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Builds one option row per detail item, in item order. If any item lacks a field or has a
	 * wrong type, the whole list becomes null rather than just that item being dropped.
	 */
	private List<ProductOptionDTO> getOption(ProductDTO responseProduct ,JsonArray itmLst) {
		
		List<ProductOptionDTO> options = new ArrayList<>();
		
		try {
			
			for(int i=0; i < itmLst.size(); i++) {
				
				JsonObject item = itmLst.get(i).getAsJsonObject();
				ProductOptionDTO option = new ProductOptionDTO();
				
				// Example for goods code AB100: item 0 gets SKUSEQ 1 and OPTPRODCD AB100-1, and
				// item 1 gets SKUSEQ 2 and AB100-2.
				option.setSKUSEQ(i+1);
				option.setSHOPPRODNO(responseProduct.getShopprodno());
				option.setSHOPPRODSKU(item.get("sitmNm").getAsString());
				option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
				option.setPRODCD(responseProduct.getCompayny_goods_cd());
				option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-"+String.valueOf(i+1)));
				
				JsonArray itmOptLst = item.get("itmOptLst").getAsJsonArray();
				
				String optprodnm = "";
				String optspecdes = "";
				
				// One option entry gives its optNm and optVal as they are. Two entries are joined
				// with '/', for example Color/Size and Red/L. Zero entries, or more than two,
				// leave both strings empty.
				if(itmOptLst.size() == 1) {
					
					optprodnm = itmOptLst.get(0).getAsJsonObject().get("optNm").getAsString();
					optspecdes = itmOptLst.get(0).getAsJsonObject().get("optVal").getAsString();
					
				} else if (itmOptLst.size() == 2) {
				
					String name1 = itmOptLst.get(0).getAsJsonObject().get("optNm").getAsString();
					String name2 = itmOptLst.get(1).getAsJsonObject().get("optNm").getAsString();					
					optprodnm = name1 + "/" + name2;
					
					String val1 = itmOptLst.get(0).getAsJsonObject().get("optVal").getAsString();
					String val2 = itmOptLst.get(1).getAsJsonObject().get("optVal").getAsString();
					optspecdes = val1 + "/" + val2;
				}
				
				option.setOPTPRODNM(optprodnm);
				option.setOPTSPECDES(optspecdes);
				// Both the safe stock and the virtual stock take the item's stkQty.
				option.setOPTSAFESTOCK( item.get("stkQty").getAsInt() );
				option.setOPTVERTSTOCK( item.get("stkQty").getAsInt() );
				
				// The extra amount is this item's price minus the product price, which
				// setDataBinding took from the first item. Example: items priced 10000 and 12000
				// give 0 and 2000. The goods price must be a plain integer string, or parseInt
				// throws and the list becomes null.
				option.setOPTADDAMT( item.get("slPrc").getAsInt() - Integer.parseInt( responseProduct.getGoods_price() ) );
				option.setINSERTDT( responseProduct.getInsertdt() );
				// INSERTID is the logged-in user from the session, not a value from the API.
				option.setINSERTID( YDMASessonUtil.getUserInfo().getUserId() );
				
				// A stock above 0 gives status 0 and a stock of zero or less gives 1, the same
				// codes getStatus uses for on sale and sold out.
				option.setSTATUS(item.get("stkQty").getAsInt() > 0 ? "0" : "1" );
				options.add(option);
			}
			return options;
			
		} catch (Exception e) {
			e.printStackTrace();
			options = null;
		}
		
		return options;
	}
	
	/**
	 * Maps slStatCd to the local status code: SALE to 0, SOUT to 1, and STP and END both to 3. Any
	 * other code gives an empty string, and a null argument makes the string switch throw
	 * NullPointerException.
	 */
	private String getStatus(String status) {
		
		switch(status) {
			case "SALE" : return "0"; // 판매중
			case "SOUT" : return "1"; // 품절
			case "STP" : return "3"; // 판매중지/종료
			case "END" : return "3"; // 판매중지/종료
		}
		
		return "";
	}
	
	/**
	 * Maps slStatCd to the send-status code: SALE to 8000, SOUT to 4000, STP and END to 3000, and
	 * anything else to empty. addProcess also passes it a stored saleStatusCd, where only SALE
	 * maps to 8000.
	 */
	private String getSendStatus(String status) {
		
	    switch (status) {
	        case "SALE":  return String.valueOf(8000);
	        case "SOUT": return String.valueOf(4000);
	        case "STP":  return String.valueOf(3000);
	        case "END":  return String.valueOf(3000);
	    }
		
		return "";
	}
	
	/**
	 * Forwards to the progress dialog singleton. This class passes 0 for running lines and 100 for
	 * end-of-run lines.
	 */
	private void setValue(String message, int v) {
		CommonProgressDialog.get().setValue(message, v);
	}
	
	/**
	 * Forwards a per-product result. This class passes progress 50, key YEL_ADD and the success
	 * label, with a null shop and false for master rows and with the shop and true for shop rows.
	 */
	private void setValueProd(String message, int v, ProductDTO dto, ShoppingmallDTO shopInfo, String key, String result, String longMessage, boolean isShopping) {
		CommonProgressDialog.get().setValueProd(message, v, dto, shopInfo, key, result, longMessage, isShopping);
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
		return null;
	}
}
