/*
 * Imports deals from a shopping mall's seller console into the local product tables, one page at a
 * time, and reports progress to a shared progress dialog. On each pass, addProcess builds a search
 * body with getJson and posts it with the caller's session cookies. It then turns each returned
 * deal into a ProductDTO through setDataBinding, which calls getCategory for the local category
 * and getOption for a second request that supplies prices and option rows. The bound products are
 * written in a fixed order: master product, then the per-shop product, then each option in both
 * option tables, re-reading rows in between to pick up the keys the later steps need. Paging stops
 * when a page comes back empty, and a cancel flag on ProductAddDialog is polled between items.
 */
package com.qualevex.mlink.tot.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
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
import com.qualevex.mlink.tot.helper.JsonHelper;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Holds no fields, so each run keeps its page number and counters in locals; the only shared state
 * is the progress dialog and the cancel flag, both read through static accessors.
 */
public class TmonProductAddService implements IProductAddProcess{
	
	/**
	 * Imports every deal in the request's date range. Returns code 0 with infoRet (master rows
	 * inserted or updated) and inRet (shop rows inserted or updated) when paging ends or the user
	 * cancels. Returns code -1 with zero counts if an exception escapes the loop. Option writes
	 * are not counted.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		boolean flag;
		flag = true ;
		int page = 1;
		int infoRet = 0, inRet = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		// Loaded once per run and reused for every deal to map a goods code's division to a shop
		// code.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		// Log prefix put before the progress messages, built from the shop name, login id and
		// nickname.
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		String date = DateHelper.getCurrentTimeString();
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		try {
			// Each pass fetches one page of up to 30 deals; the loop is left only through the
			// returns for an empty page, a cancel or an exception.
			do	{
				String json = getJson(page, dto.getSTART_DATE(), dto.getEND_DATE());		
				// Posts the JSON search body with the caller's session cookies. HTTP errors are
				// ignored, so an error status still yields a body; if that body is not a JSON
				// object with data.items, the parse or cast throws and the run ends through the
				// catch below.
				Connection.Response response = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0").cookies(dto.getCOOKIES()).header("Host", "spc-om.tmon.co.kr").header("Origin", "https://spc-om.tmon.co.kr").header("Content-Type", "application/json; charset=UTF-8").userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
											  .requestBody(json)
											  .referrer("https://spc-om.tmon.co.kr/").method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();		
				String body = response.body();
				
				// Prints the raw response through the project's print helper before parsing.
				YDMAStringUtil.Print(body);
				JsonParser parser = new JsonParser();
				JsonObject object = (JsonObject)parser.parse(body);
				JsonObject data = (JsonObject)object.get("data");
				JsonArray items = (JsonArray)data.get("items");
				// A missing or empty items array marks the end of the results, so the counts
				// gathered so far are returned as a success.
				if(items == null || items.size() == 0){
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				// Deals are all bound first and written afterwards, so all of one page's option
				// requests run before any database work for that page.
				List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();						

				for(int i = 0 ; i < items.size() ; i ++){
					// Cancel is checked before each deal; returning here reports the counts from
					// earlier pages with code 0.
					if(ProductAddDialog.getIsCanceled())
						return new ResultProcessDTO(0, "", infoRet, inRet);

					JsonObject item = (JsonObject)items.get(i); 
					// A deal that fails to bind comes back as null and is skipped.
					ProductDTO responseProduct = setDataBinding(item, shopInfo, dto.getCOOKIES(), domemallInfos);				
					if(responseProduct == null)
						continue;

					responseProducts.add(responseProduct);
					setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, responseProduct.getCompayny_goods_cd()), 0);
				}
				
				// The first placeholder takes the page number, so the message shows the page and
				// the number of deals bound on it.
				setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
				for(ProductDTO product : responseProducts){
					if(ProductAddDialog.getIsCanceled())
						return new ResultProcessDTO(0, "", infoRet, inRet);
					
					// The master row is keyed only by the goods code, so the same code seen on two
					// deals or two shops updates one master row.
					ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
					if(copyProduct == null){
						int ret = ProductDAO.get().insertProductInfo(product);
						if(ret == 1){
							infoRet += ret;
							String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
						}
					}else{
						// An existing master keeps all its stored fields except the two category
						// fields, which are refreshed from the deal.
						copyProduct.setClass_cd3(product.getClass_cd3());
						copyProduct.setShop_cid_info(product.getShop_cid_info());
						int ret = ProductDAO.get().updateProductInfo(copyProduct);
						if(ret == 1){
							infoRet += ret;
							String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
						}					
					}
					
					// Re-read after the insert or update so copyProduct carries PRODSEQ, which the
					// freshly bound product lacks and which keys the shop row and the options.
					copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd()); //insert 가져온다
					// The shop row is keyed by shop plus PRODSEQ; a new one takes PRODSEQ from the
					// master row before it is inserted.
					ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
					if(copyProductIn == null){
						product.setPRODSEQ(copyProduct.getPRODSEQ());
						int ret = ProductDAO.get().insertProductIn(product);
						if(ret == 1){
							inRet += ret;
							String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
						}
					}else{
						// On update the stored row is kept for its keys and the listed fields are
						// overwritten from the deal.
						copyProductIn.setClass_cd3(product.getClass_cd3()  );  //카테고리코드
						copyProductIn.setShop_cid_info(product.getShop_cid_info()  ); //쇼핑몰카테고리
						copyProductIn.setGoods_nm(product.getGoods_nm()); //상품명
						copyProductIn.setShopprodno(product.getShopprodno()); //쇼핑몰상품번호
						copyProductIn.setDelv_r_cost(product.getDelv_r_cost()); //배송비
						copyProductIn.setSaleenddt(product.getSaleenddt()); //판매종료일
						copyProductIn.setMarket_price(product.getMarket_price()); //시중가
						copyProductIn.setGoods_price(product.getGoods_price()); //판매가
						copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
						copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd()); //코드
						copyProductIn.setSaleStatusCd(product.getSaleStatusCd()); //쇼핑몰 판매상태
						copyProductIn.setStdPrdYn(product.getStdPrdYn()); //제품 표준코드
						copyProductIn.setStatus(product.getStatus());
						copyProductIn.setSendstats(product.getSendstats());

						// Recomputes the shop code from the final goods code, which can differ
						// from the one used in setDataBinding because getOption replaces the code
						// with the partner product code. When no division matches, the keyword
						// becomes an empty string.
						String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
						copyProductIn.setGoods_keyword(codeDivision);								
						int ret = ProductDAO.get().updateProductIn(copyProductIn);
						if(ret == 1){
							inRet += ret;
							String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
						}
					}			
					
					// Read again so SENDSEQ is present for the option writes, including right
					// after an insert.
					copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ()); //위에서 insert하고 다시 가져온다

					// Options are null for single-item deals, so only the master and shop rows are
					// written for those.
					if(product.getOPTIONS() != null){
						for(ProductOptionDTO option : product.getOPTIONS())	{
							// Master options are matched by PRODSEQ and SKUSEQ; SKUSEQ is the
							// option's 1-based position in the option response, so matching
							// follows the order in which options are returned.
							ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
							if(copyOption == null){
								// PRODSEQ is held as a string on products but as an int on
								// options, hence the parse; a non-numeric key would throw and end
								// the run with -1.
								option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
								option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
								ProductDAO.get().insertOptProductInfo(option);
							}else{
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
							// Shop options are matched by SENDSEQ and SKUSEQ, mirroring the
							// master-option step above, and a new one gets both keys before it is
							// inserted.
							ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(),option.getSKUSEQ());
							if(copyOptionIn == null){
								option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
								option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
								ProductDAO.get().insertOptProductIn(option);
							}else{
								copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
								copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU()  );
								copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM()  );
								copyOptionIn.setOPTPRODCD(option.getOPTPRODCD()  );
								copyOptionIn.setOPTPRODNM(option.getOPTPRODNM()  );
								copyOptionIn.setOPTSPECDES(option.getOPTSPECDES()  );
								copyOptionIn.setOPTEA(option.getOPTEA()  );
								copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK()  );
								copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK()  );
								copyOptionIn.setOPTADDAMT(option.getOPTADDAMT()  );
								copyOptionIn.setINSERTDT(option.getINSERTDT()  );
								copyOptionIn.setINSERTID(option.getINSERTID()  );
								copyOptionIn.setMODIFYDT(option.getMODIFYDT()  );
								copyOptionIn.setSTATUS(option.getSTATUS()  );
								
								ProductDAO.get().updateOptProductIn(copyOptionIn);
							}				
						}
					}	
				}							
				// Moves to the next page after a 5-second pause between search requests.
				page++;			
				Thread.sleep(5000);
			} while(flag);
		}
		catch(Exception e)	{
			// Any failure in the paging, parsing or writing steps lands here, and the result
			// carries counts of 0 whatever was processed before the failure.
			e.printStackTrace();
			// An exception without a message still gets a readable log line.
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Same flow as the other addProcess, but when specificCodes is non-empty only deals whose
	 * title prefix before the first '-' equals one of the codes are bound and written. An empty
	 * list imports everything. Paging still walks every page in the date range, so a filtered run
	 * makes as many search requests as a full one.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		boolean flag;
		flag = true ;
		int page = 1;
		int infoRet = 0, inRet = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		String date = DateHelper.getCurrentTimeString();
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		try	{
			do	{
				String json = getJson(page, dto.getSTART_DATE(), dto.getEND_DATE());		
				Connection.Response response = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0").cookies(dto.getCOOKIES()).header("Host", "spc-om.tmon.co.kr").header("Origin", "https://spc-om.tmon.co.kr").header("Content-Type", "application/json; charset=UTF-8").userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
											  .requestBody(json)
											  .referrer("https://spc-om.tmon.co.kr/").method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();		
				String body = response.body();
				
				YDMAStringUtil.Print(body);
				JsonParser parser = new JsonParser();
				JsonObject object = (JsonObject)parser.parse(body);
				JsonObject data = (JsonObject)object.get("data");
				JsonArray items = (JsonArray)data.get("items");
				if(items == null || items.size() == 0){
					setValue(String.format("%s 총 %s건의 상품 데이터 추가를 완료했습니다.", shopInfoLog, inRet), 100);
					setValue("--------------------------------------------------------------------------------------", 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();						

				for(int i = 0 ; i < items.size() ; i ++){
					if(ProductAddDialog.getIsCanceled())
						return new ResultProcessDTO(0, "", infoRet, inRet);

					JsonObject item = (JsonObject)items.get(i); 
					
					// 지정된 코드가 있으면 해당 코드의 상품만 가져온다
					if(specificCodes.size() > 0) {
						// Compares against the title prefix, not the final goods code from
						// getOption. For example, the title "AB12-Summer tee" is kept only if
						// "AB12" is in the list. A null title here throws and ends the run with
						// -1.
						String specificCode = specificCodes.stream().filter(p -> p.equals(item.get("title").getAsString().split("-")[0])).findFirst().orElse("");
						
						if(specificCode.equals("")) {
							continue;
						}
					}
					ProductDTO responseProduct = setDataBinding(item, shopInfo, dto.getCOOKIES(), domemallInfos);
					if(responseProduct == null)
						continue;
					
					responseProducts.add(responseProduct);
					setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, responseProduct.getCompayny_goods_cd()), 0);
				}
				
				// Skips the save message for pages where the filter left nothing to write.
				if(responseProducts.size() > 0) {
					setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
				}
				// From here on, the writes match the other addProcess step for step: master row,
				// shop row, then both option tables.
				for(ProductDTO product : responseProducts){
					if(ProductAddDialog.getIsCanceled())
						return new ResultProcessDTO(0, "", infoRet, inRet);
					
					ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
					if(copyProduct == null){
						int ret = ProductDAO.get().insertProductInfo(product);
						if(ret == 1){
							infoRet += ret;
							String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
						}
					}else{
						copyProduct.setClass_cd3(product.getClass_cd3());
						copyProduct.setShop_cid_info(product.getShop_cid_info());
						int ret = ProductDAO.get().updateProductInfo(copyProduct);
						if(ret == 1){
							infoRet += ret;
							String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
						}					
					}
					
					// Re-read so PRODSEQ is available even when the master row was just inserted.
					copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd()); //insert 가져온다
					ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
					if(copyProductIn == null){
						product.setPRODSEQ(copyProduct.getPRODSEQ());
						int ret = ProductDAO.get().insertProductIn(product);
						if(ret == 1){
							inRet += ret;
							String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
						}
					}else{
						copyProductIn.setClass_cd3(product.getClass_cd3()  );  //카테고리코드
						copyProductIn.setShop_cid_info(product.getShop_cid_info()  ); //쇼핑몰카테고리
						copyProductIn.setGoods_nm(product.getGoods_nm()); //상품명
						copyProductIn.setShopprodno(product.getShopprodno()); //쇼핑몰상품번호
						copyProductIn.setDelv_r_cost(product.getDelv_r_cost()); //배송비
						copyProductIn.setSaleenddt(product.getSaleenddt()); //판매종료일
						copyProductIn.setMarket_price(product.getMarket_price()); //시중가
						copyProductIn.setGoods_price(product.getGoods_price()); //판매가
						copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
						copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd()); //코드
						copyProductIn.setSaleStatusCd(product.getSaleStatusCd()); //쇼핑몰 판매상태
						copyProductIn.setStdPrdYn(product.getStdPrdYn()); //제품 표준코드
						copyProductIn.setStatus(product.getStatus());
						copyProductIn.setSendstats(product.getSendstats());

						String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
						copyProductIn.setGoods_keyword(codeDivision);								
						int ret = ProductDAO.get().updateProductIn(copyProductIn);
						if(ret == 1){
							inRet += ret;
							String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
						}
					}			
					
					// Re-read so SENDSEQ is available for the option rows below.
					copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ()); //위에서 insert하고 다시 가져온다

					if(product.getOPTIONS() != null){
						for(ProductOptionDTO option : product.getOPTIONS())	{
							ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
							if(copyOption == null){
								option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
								option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
								ProductDAO.get().insertOptProductInfo(option);
							}else{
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
							
							// Keyed by the shop row's SENDSEQ and the option's position, as in the
							// other method.
							ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(),option.getSKUSEQ());
							if(copyOptionIn == null){
								option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
								option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
								ProductDAO.get().insertOptProductIn(option);
							}else{
								copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
								copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU()  );
								copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM()  );
								copyOptionIn.setOPTPRODCD(option.getOPTPRODCD()  );
								copyOptionIn.setOPTPRODNM(option.getOPTPRODNM()  );
								copyOptionIn.setOPTSPECDES(option.getOPTSPECDES()  );
								copyOptionIn.setOPTEA(option.getOPTEA()  );
								copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK()  );
								copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK()  );
								copyOptionIn.setOPTADDAMT(option.getOPTADDAMT()  );
								copyOptionIn.setINSERTDT(option.getINSERTDT()  );
								copyOptionIn.setINSERTID(option.getINSERTID()  );
								copyOptionIn.setMODIFYDT(option.getMODIFYDT()  );
								copyOptionIn.setSTATUS(option.getSTATUS()  );
								
								ProductDAO.get().updateOptProductIn(copyOptionIn);
							}				
						}
					}	
				}					
				
				page++;			
				Thread.sleep(5000);
			} while(flag);
		}
		catch(Exception e)	{
			e.printStackTrace();
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Builds the deal-search request body by hand; only the page and the from/to dates vary. For
	 * page 2, the body starts {"page":2,"size":30, and asks for live, non-paused deals filtered by
	 * start date and sorted ascending. The dates are inserted without escaping, so they must not
	 * contain double quotes.
	 */
	public String getJson(int page, String startDate, String endDate) {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		builder.append("\"page\":"+page+",");
		builder.append("\"size\":30,");
		builder.append("\"isPause\":\"N\",");		
		builder.append("\"dealType\":\"om\",");
		builder.append("\"statusType\":\"LIVE\",");
		builder.append("\"keyword\":\"\",");
		builder.append("\"dealNoList\":\"\",");
		builder.append("\"deliveryType\":\"\",");
		builder.append("\"dateType\":\"start_date\",");
		builder.append("\"approvalStatus\":\"\",");
		builder.append("\"from\":\""+ (startDate) +"\",");
		builder.append("\"to\":\""+endDate+"\",");
		builder.append("\"filter\":\"ALL\","); 
		builder.append("\"isOMReject\":\"N\",");
		builder.append("\"dealFrom\":\"ALL\",");
		builder.append("\"deliveryFeeSrl\":\"\",");
		builder.append("\"sortCondition\":0,");
		builder.append("\"ascendingFlag\":true");
		builder.append("}");				
		return builder.toString();
	}
	
	/**
	 * Turns one deal object into a ProductDTO for the given shop. Any exception, including a
	 * missing field or a null category, is printed and turns the result into null, which the
	 * callers skip.
	 */
	public ProductDTO setDataBinding(JsonObject item, ShoppingmallDTO shopInfo, Map<String, String> cookies, List<DomemallDTO> domemallInfos){
		ProductDTO responseProduct = new ProductDTO();
		try {
			responseProduct.setShopcd(shopInfo.getSHOPCD()); //쇼핑몰코드
			responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ())); //쇼핑몰순번
			responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID()); //사용자아이디
			responseProduct.setShopprodno(JsonHelper.jsonNullStr(item.get("dealNo"))); //쇼핑몰 상품번호
			responseProduct.setGoods_nm(JsonHelper.jsonNullStr(item.get("title")));
			
			 // If getCategory hits an exception it returns null, the next line then throws, and
			 // the deal is dropped.
			 CategoryDTO category = getCategory(item, shopInfo);
			 responseProduct.setClass_cd3(category.getCODE()); //카테고리코드
			 responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
			responseProduct.setGmcategnm(item.get("fullShowCategoryTitle").getAsString()); //카테고리명
			// The goods code is the title text before the first '-', so "AB12-Summer tee" gives
			// "AB12"; a title without '-' uses the whole title. getOption later overwrites this
			// code with the partner product code.
			responseProduct.setCompayny_goods_cd(item.get("title").getAsString().split("-")[0]); //제휴사상품코드 
			String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(item.get("title").getAsString().split("-")[0]))).map(p -> p.getSHOPCD()).findFirst().orElse("");
			responseProduct.setGoods_keyword(codeDivision); // 제휴사구분에 따른 쇼핑몰 코드를 가져와서 넣어준다.
					  
			JsonObject startDate = (JsonObject)item.get("startDate");
			//날짜는 모두 한 자리인 경우 앞에 '0'을 붙인다.
			String monthValue = startDate.get("monthValue").getAsString();
			if(monthValue.length() == 1) {
				monthValue = "0" + monthValue;
			}
			String dayValue = startDate.get("dayOfMonth").getAsString();
			if(dayValue.length() == 1) {
				dayValue = "0" + dayValue;
			}
			String hour = startDate.get("hour").getAsString();
			if(hour.length() == 1) {
				hour = "0" + hour;
			}
			String minute = startDate.get("minute").getAsString();
			if(minute.length() == 1) {
				minute = "0" + minute;
			}
			String second = startDate.get("second").getAsString();
			if(second.length() == 1) {
				second = "0" + second;
			}
			// An empty year falls back to the current time in the project's format; otherwise the
			// padded parts form "yyyy-MM-dd HH:mm:ss".
			if(startDate.get("year").getAsString().equals("")) {
				responseProduct.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			} else {
				responseProduct.setInsertdt(
						startDate.get("year").getAsString().concat("-")
						.concat(monthValue).concat("-")
						.concat(dayValue).concat(" ")
						.concat(hour).concat(":")
						.concat(minute).concat(":")
						.concat(second)); 
			}
			
			// modifyid receives the same timestamp string as insertdt.
			responseProduct.setModifyid(responseProduct.getInsertdt());
			JsonObject endDate = (JsonObject)item.get("endDate");
			// Unlike the start date, the end-date parts are joined without padding, so month 3 and
			// day 7 give "-3-7".
			responseProduct.setSaleenddt(endDate.get("year").getAsString() + "-" + endDate.get("monthValue").getAsString() + "-" + endDate.get("dayOfMonth").getAsString());			
			// The sale status code is fixed at LIVE for every imported deal, while status and
			// sendstats are derived from the deal's own status.
			responseProduct.setSaleStatusCd("LIVE"); //쇼핑몰 판매상태
			responseProduct.setStatus(getStatus(item.get("status").getAsString()));
			responseProduct.setSendstats(getSendStatus(item.get("status").getAsString()));

		
			// Makes the second request for this deal. It also fills the prices, quantity and final
			// goods code on responseProduct, so it must run after shopprodno, goods_nm and
			// insertdt are set.
			List<ProductOptionDTO> options = getOption(responseProduct, cookies);
			
			responseProduct.setOPTIONS(options);			
			
			if(options != null){
				// Option names come from the first option's OPTPRODNM, which holds the headers
				// joined with '/'. For example, "Color/Size" sets char_1_nm to "Color" and
				// char_2_nm to "Size".
				String[] optionNames = options.stream().map(p->p.getOPTPRODNM()).findFirst().orElse("").split("/");
				if(optionNames.length == 1){
					responseProduct.setChar_1_nm(optionNames[0]);
				}
				else if(optionNames.length == 2){
					responseProduct.setChar_1_nm(optionNames[0]);
					responseProduct.setChar_2_nm(optionNames[1]);
				}
			}else{
				// Without options, the product is stored as a single item with empty values for
				// both characteristics.
				responseProduct.setChar_1_nm("단품");
				responseProduct.setChar_1_val("");
				responseProduct.setChar_2_nm("");
				responseProduct.setChar_2_val("");
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseProduct = null;		
		}
		return responseProduct;
	}
	/**
	 * Looks up the local category by the mall category number and name, then by the number only,
	 * then falls back to one fixed category code. Returns null only when a lookup throws.
	 */
	public CategoryDTO getCategory(JsonObject data, ShoppingmallDTO shopInfo){
		try {
			String code = JsonHelper.jsonNullStr(data.get("showCategoryNo"));
			String lastName = JsonHelper.jsonNullStr(data.get("showCategoryTitle"));
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code, lastName);
			if(category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(code);
				if(category == null) {
					category = CategoryDAO.get().selectCategory("350119000"); //못맞춘건 등록보류 카테고리로 설정
				}
			}
			return category;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 딜의 옵션 정보를 조회하여 가격과 옵션 목록을 설정한다. 옵션이 없으면 null을 반환한다.
	 * @param responseProduct
	 * @param cookies
	 * @return
	 */
	public List<ProductOptionDTO> getOption(ProductDTO responseProduct, Map<String, String> cookies){
		List<ProductOptionDTO> options = new ArrayList<ProductOptionDTO>();
		JsonParser parser = new JsonParser();		
		try {
			// Gets the option data for the deal number with the session cookies; both the URL and
			// the referrer are built by MallCode from the deal number.
			Connection.Response response = Jsoup.connect(MallCode.getTmonProductOptionSearchURL(responseProduct.getShopprodno())).header("Host", "spc-om.tmon.co.kr")
																				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36").referrer(MallCode.getTmonProductOptionSearchReferer(responseProduct.getShopprodno())).method(Connection.Method.GET).cookies(cookies).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
			String body = response.body();			
			
			JsonObject object = (JsonObject)parser.parse(body);
			JsonObject data = (JsonObject)object.get("data");
			JsonArray optionsArr = (JsonArray)data.get("options");
			// The first option's discountPrice becomes the market, sale and consumer price alike;
			// a discountPrice of 10000 stores "10000" in all three.
			responseProduct.setMarket_price(String.valueOf(optionsArr.get(0).getAsJsonObject().get("discountPrice").getAsInt()));
			responseProduct.setGoods_price(String.valueOf(optionsArr.get(0).getAsJsonObject().get("discountPrice").getAsInt()));
			responseProduct.setGoods_consumer_price(String.valueOf(optionsArr.get(0).getAsJsonObject().get("discountPrice").getAsInt()));
			responseProduct.setQty(JsonHelper.jsonElementNullInt(optionsArr.get(0).getAsJsonObject().get("maxBuyableQtyPerPerson")));			
			// Replaces the title-derived goods code with the first option's partner product code,
			// which is the code later used for the options and the database keys.
			responseProduct.setCompayny_goods_cd(optionsArr.get(0).getAsJsonObject().get("partnerProductCode").getAsString()); //제휴사상품코드
			
			JsonArray optionHeadersArr = (JsonArray)data.get("optionHeaders");
			String optionName = "";
			
			// Only two or three headers produce options. With two, header 1 becomes the option
			// name; with three, headers 1 and 2 are joined with '/'. Any other count returns null,
			// and the prices set above stay on the product in every case.
			if(optionHeadersArr.size() == 1){
				return null;
			}
			if(optionHeadersArr.size() == 2){
				// 옵션 1개
				optionName = optionHeadersArr.get(1).getAsString();
			}
			else if(optionHeadersArr.size() == 3){
				// 옵션 2개
				optionName = optionHeadersArr.get(1).getAsString() + "/" + optionHeadersArr.get(2).getAsString();
			}else{
				return null;
			}
			
			for(int i = 0 ; i < optionsArr.size() ; i ++)
			{
				JsonObject optionObj = optionsArr.get(i).getAsJsonObject();
				ProductOptionDTO option = new ProductOptionDTO();
				// SKUSEQ is the 1-based position, and OPTPRODCD appends it to the goods code,
				// giving "AB12-1", "AB12-2" and so on.
				option.setSKUSEQ(i + 1);
				option.setSHOPPRODNO(responseProduct.getShopprodno());
				option.setSHOPPRODSKU(optionObj.get("optionNo").getAsString());
				option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
				option.setPRODCD(responseProduct.getCompayny_goods_cd());
				option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i+1)));
				option.setOPTPRODNM(optionName); //옵션명
				// The option value follows the header count: option1 alone, or option1 and option2
				// joined with '/'.
				if(optionName.split("/").length == 1) {
					option.setOPTSPECDES(optionObj.get("option1").getAsString()); //옵션값
				} else if(optionName.split("/").length == 2) {
					option.setOPTSPECDES(optionObj.get("option1").getAsString() + "/" + optionObj.get("option2").getAsString()); //옵션값
				}
				
				// Both stock fields take maxBuyableQtyPerPerson, the same value that decides
				// STATUS below.
				option.setOPTSAFESTOCK(optionObj.get("maxBuyableQtyPerPerson").getAsInt());
				option.setOPTVERTSTOCK(optionObj.get("maxBuyableQtyPerPerson").getAsInt());
				// The added amount is this option's discountPrice minus the base price taken from
				// the first option; 12000 against a base of 10000 gives 2000, and the first option
				// always gets 0.
				option.setOPTADDAMT(optionObj.get("discountPrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price()));
				option.setINSERTDT(responseProduct.getInsertdt());
				// INSERTID is the logged-in user taken from the session helper.
				option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
				// Status "0" when at least one unit can be bought, otherwise "1".
				option.setSTATUS(optionObj.get("maxBuyableQtyPerPerson").getAsInt() > 0 ? "0" : "1");		
				options.add(option);
			}
		} catch (Exception e) {
			// Any failure, such as an empty options array, returns null, which setDataBinding
			// treats as a single-item deal.
			e.printStackTrace();
			options = null;
		}
		return options;
	}		
	/**
	 * LIVE 상태 : 정상 판매중
	 * END 상태 : 판매 완료
	 * PAUSE 상태 : 판매 보류
	 * BLOCK 상태 : 관리자 강제 판매 중지 상태
	 */
	private String getStatus(String status) {
		// Maps the deal status to the stored status code; any status outside the listed cases
		// leaves an empty string.
		String result = "";
		switch (status) {
		case "LIVE":
			result = "0";
			break;
		case "END":
			// 판매종료
			result = "3";
			break;
		case "PAUSE":
			result = "1";
			break;
		case "BLOCK":
			result = "1";
			break;
		case "AV":
			result = "0";
			break;
		case "BEFORE_LIVE":
			result = "0";
			break;
		default:
			break;
		}
		return result;
	}
	/**
	 * Maps the same deal statuses to the send status code, with the same cases as getStatus; an
	 * unmatched status also gives an empty string.
	 */
	private String getSendStatus(String status) {
		String result = "";
		switch (status) {
		case "LIVE":
			result = String.valueOf(8000);
			break;
		case "END":
			result = String.valueOf(3000);
			break;
		case "PAUSE":
			result = String.valueOf(4000);
			break;
		case "BLOCK":
			result = String.valueOf(4000);
			break;
		case "AV":
			result = String.valueOf(8000);
			break;
		case "BEFORE_LIVE":
			result = String.valueOf(9000);
			break;
		default:
			break;
		}
		return result;
	}

    /**
     * Returns null on every call without fetching or writing anything.
     */
    @Override
    public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor
    monitor, final ShoppingmallDTO dto) throws Exception {
        return null;
    }
    
    /**
     * Sends a message and a progress value to the shared dialog; the callers pass 0 while working
     * and 100 when the run ends.
     */
    private void setValue(String message, int value) {
		CommonProgressDialog.get().setValue(message, value);
	}
	
	/**
	 * Also passes the product, shop and log fields so the dialog can record a per-product job
	 * entry; master-row entries pass a null shopInfo and isProdIn false.
	 */
	private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn) {
		CommonProgressDialog.get().setValueProd(title, value, item, shopInfo, jobType, jobResult, logMsg, isProdIn);
	}
}
