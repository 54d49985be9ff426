/*
 * Reads product listings from a seller web API one page at a time, using the login cookies carried
 * in the request DTO. Each JSON product becomes a ProductDTO, and products marked as having
 * options cost one more request to build their ProductOptionDTO list. The products are then
 * upserted into a master product table and a shop-linked product table through ProductDAO. Both
 * addProcess entry points save in the same fixed order: master row, master row read again for
 * PRODSEQ, linked row, linked row read again for SENDSEQ, then master and linked option rows keyed
 * by those sequences plus SKUSEQ. Progress and per-product results go to the CommonProgressDialog
 * singleton, and the cancel flag comes from ProductAddDialog. The returned ResultProcessDTO
 * carries the master and linked save counts.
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
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Has no fields. Each call keeps its counters and page number in locals, so between runs only the
 * DAO singletons and the static dialogs are shared.
 */
public class InterParkProductAddService implements IProductAddProcess {

	/**
	 * 기간 조건으로 쇼핑몰 상품을 조회하여 마스터/연결 상품과 옵션을 저장하는 메소드
	 * @param dto ProductAddProcessDTO
	 * @return ResultProcessDTO
	 * */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {

		//상품개수, 건수, 페이지개수 DAO에 넘겨줄 때 필요한 변수.
		boolean flag = true;
		// Starts at 0 and is incremented before each request, so the first request asks for page
		// 1.
		int page = 0;
		// Counts master-table writes, inserts and updates alike, that return exactly 1. It is
		// returned as the third argument of the result.
		int infoRet = 0;
		// Counts shop-linked writes the same way. This is the total shown in the completion
		// message.
		int inRet = 0;

		//ShoppingmallDTO 원본.
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();

		// Loaded once per run and reused for every product to turn a company goods code into a
		// shop code, so there is no query per product.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();

		//진행상황 로깅용 문자출력
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());

		// Captured once, so the start, error and completion messages all carry the same timestamp.
		String date = DateHelper.getCurrentTimeString();
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);

		// Any exception inside the loop ends the whole run with an error result through the catch
		// below. Sources include the HTTP call, JSON casts, DAO calls and number parsing.
		try {
			//페이지가 있을 대까지 반복
			while (flag) {

				page++;

				String param = getJsonParam(page, dto.getSTART_DATE(), dto.getEND_DATE());
				// Posts the JSON search body with the session cookies. ignoreHttpErrors is set, so
				// an error status is not thrown. A failed request shows up only when its body
				// fails to parse into the expected data/productList shape.
				Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/saleStatTp")
						                  .cookies(dto.getCOOKIES())
										  .header("Content-Type", "application/json;charset=UTF-8")
										  .method(Connection.Method.POST)
										  .requestBody(param)
										  .timeout(20000)
										  .ignoreHttpErrors(true)
										  .followRedirects(true)
										  .ignoreContentType(true)
										  .execute();

				String body = response.body();
				YDMAStringUtil.Print(body);

				JsonParser parser = new JsonParser();
				// The body must be a JSON object holding a data object with a productList array.
				// If a key is missing, Gson returns null and the next call on it throws into the
				// outer catch.
				JsonObject jsonObject = (JsonObject)parser.parse(body);

				JsonObject data = (JsonObject) jsonObject.get("data");
				// An empty productList is the only way this paging loop stops. A page of 300
				// products is always followed by a request for the next page.
				JsonArray productList = (JsonArray) data.get("productList");

				//productList 배열 안에 데이터가 없으면 flag를 false로 변경하고 반복문 끝냄
				int dataCnt = productList.size();
				//1. API를 통해서 JSON형식으로 받은 데이터를 VO로 만들어줌.
				if (dataCnt > 0) {
					// The whole page is converted before anything is saved. An exception during
					// conversion therefore ends the run before any row from that page is written.
					List<ProductDTO> responseProducts = new ArrayList<>();
					for (int i = 0; i < productList.size(); i++) { //개수 반복문
						
						//사용자 취소 처리
						if(ProductAddDialog.getIsCanceled()) {
							// Cancel is checked before each product in both the conversion and the
							// save phase. The counts gathered so far are returned with code 0, the
							// same code as a normal finish.
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}

						JsonObject product = (JsonObject)productList.get(i);
						setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, product.get("externalPrdNo").getAsString()), 0);

						ProductDTO responseProduct = new ProductDTO();
						// prdNo is read as a long and turned back into text, so a JSON number
						// 12345 is stored as "12345".
						responseProduct.setShopprodno(Long.toString(product.get("prdNo").getAsLong()));// 쇼핑몰상품번호
						responseProduct.setGoods_nm(product.get("prdNm").getAsString());//쇼핑몰상품명
						// externalPrdNo is the key used below to find the master row. Two listings
						// with the same value therefore share one master product.
						responseProduct.setCompayny_goods_cd(product.get("externalPrdNo").getAsString());// 매출처상품번호(두개)
						// Both status fields come from the same saleStatTp. For example, "01"
						// gives status "0" and send status "8000".
						responseProduct.setStatus(this.getStatus(product.get("saleStatTp").getAsString()));//쇼핑몰상품상태 코드
						responseProduct.setSendstats(this.getSendStatus(product.get("saleStatTp").getAsString()));
						// Keeps the SHOPCD of the first DomemallDTO whose CODE_DIVISION equals the
						// division MallCode derives from the company goods code. If none matches,
						// the result is an empty string.
						String codeDivision = domemallInfos
								                 .stream()
								                 .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
								                 .map(p -> p.getSHOPCD())
								                 .findFirst()
								                 .orElse("");
						responseProduct.setGoods_keyword(codeDivision); //내부구문 코드
						//카테고리 매핑
						CategoryDTO category = this.getCategory(product);
						// getCategory tries three lookups in turn, ending with a fixed default
						// code. A row is therefore found even when the shop category has no
						// mapping.
						responseProduct.setClass_cd3(category.getCODE());
						responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
						responseProduct.setGmcategnm(product.get("dispNm").getAsString());//매출처 카테고리명

						// An empty saleStrDts is replaced by the current scheduler date before
						// conversion, so every product gets an insert date.
						String insertdt = YDMATimeUtil.getLondtoDate1(product.get("saleStrDts").getAsString().equals("") == true ? YDMATimeUtil.getCurrentDateScheduler() : product.get("saleStrDts").getAsString());//쇼핑몰상품을 받은 날짜. shopprod에도 있는 컬럼이다.
						responseProduct.setInsertdt(insertdt);
						responseProduct.setModifyid(responseProduct.getInsertdt());//수정일. 들어온 시간으로 한다.
						responseProduct.setSaleenddt(product.get("saleEndDts").getAsString());
						// The single saleUnitcost value fills all three price fields.
						responseProduct.setMarket_price(product.get("saleUnitcost").getAsString());//매출처에서 판매하는 가격
						responseProduct.setGoods_price(product.get("saleUnitcost").getAsString());//쇼핑몰 할인가격
						responseProduct.setGoods_consumer_price(product.get("saleUnitcost").getAsString());//마스터상품의 판매가
						responseProduct.setShopcd(shopInfo.getSHOPCD());
						responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));//쇼핑몰 URL의 SEQ
						responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
						//옵션 처리

						boolean optionFlag = product.get("soptYn").getAsString().equals("Y") ? true : false;
						if (optionFlag) {
							// Costs one extra HTTP request per product with options, so a full
							// page of 300 such products takes 301 requests.
							List<ProductOptionDTO> options = this.getOption(responseProduct, dto.getCOOKIES());
							responseProduct.setOPTIONS(options);
							//첫 옵션의 옵션명을 "/" 기준으로 나눠 옵션명1, 옵션명2로 설정

							String[] optionNames = options
										                  .stream()
										                  .map(p -> p.getOPTPRODNM())
										                  .findFirst()
										                  .orElse("")
										                  .split("/");
							// The first option's name is split on "/", which mirrors the join in
							// getOption. "Color/Size" sets names 1 and 2, and "Color" sets only
							// name 1. Three or more parts set neither. An empty option list splits
							// "" into one empty part, so name 1 becomes empty.
							if (optionNames.length == 1) {
								responseProduct.setChar_1_nm(optionNames[0]);
							} else if (optionNames.length == 2) {
								responseProduct.setChar_1_nm(optionNames[0]);
								responseProduct.setChar_2_nm(optionNames[1]);
							}
						} else {
							// Products without options get the fixed label "단품" and blank values
							// for both option slots.
							responseProduct.setChar_1_nm("단품");
							responseProduct.setChar_1_val("");//옵션값1(예 : 노랑색)이렇게 실제로 표시되는 부분
							responseProduct.setChar_2_nm("");//옵션(예 : 색)이렇게 같은 옵션은 묶음으로 관리하기
							responseProduct.setChar_2_val("");//옵션값정보2
						}
						responseProducts.add(responseProduct);
					}
					if(responseProducts.size() > 0) {
						// Reports the page number and how many converted products are about to be
						// saved.
						setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
					}
					//2. for문 돌면서 DB에 저장하는 코드.
					for (ProductDTO product : responseProducts) { //개수 반복문
						
						//사용자 취소 처리
						if(ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}

						//3-1. 현황상품에 들어가는 select,update,insert
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						// A null lookup means no master row exists yet for this company goods
						// code, so the whole converted product is inserted. Otherwise only its
						// category fields are refreshed.
						if (copyProduct == null) {
							//insert
							int ret = ProductDAO.get().insertProductInfo(product);
							// Only a return of exactly 1 is counted and logged. Any other value
							// passes without changing infoRet or writing a message.
							if(ret == 1) {
								//집계
								infoRet += ret;

								//로깅
								String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
								// Master messages pass a null shop and isProdIn false. This
								// separates them from the shop-linked messages further down.
								this.setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
							}
						} else {
							//update
							copyProduct.setClass_cd3(product.getClass_cd3());
							// The update copies only class_cd3 and shop_cid_info. Name, prices and
							// status on an existing master row keep their stored values.
							copyProduct.setShop_cid_info(product.getShop_cid_info());
							int ret = ProductDAO.get().updateProductInfo(copyProduct);
							if(ret == 1) {
								//집계
								infoRet += ret;

								//로깅
								String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
								this.setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
							}
						}

						//3-2. 연결상품에 들어가는 select(복사 테이블), update, insert(복사테이블)
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());//copyProduct 상품 정보가 없을수도 있으므로.
						// The master row was read again just above, so copyProduct is set even
						// when it was inserted in this pass. Its PRODSEQ together with the shop
						// then identifies the linked row.
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						if (copyProductIn == null) {
							// Copying PRODSEQ onto the converted product makes the new linked row
							// point at its master row.
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							//insert
							int ret = ProductDAO.get().insertProductIn(product);
							if(ret == 1) {
								//집계
								inRet += ret;

								//로깅
								String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
								this.setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							}
						} else {
							// This update takes almost every fresh value from the listing, unlike
							// the master update, which refreshes only the categories.
							copyProductIn.setClass_cd3(product.getClass_cd3());
							copyProductIn.setShop_cid_info(product.getShop_cid_info());
							copyProductIn.setGoods_nm(product.getGoods_nm());// 매출처상품명
							copyProductIn.setShopprodno(product.getShopprodno()); // 매출처상품번호
							// delv_r_cost, saleStatusCd and stdPrdYn are not set during conversion
							// above. These lines copy whatever the new ProductDTO holds for them.
							copyProductIn.setDelv_r_cost(product.getDelv_r_cost());// 매출처배송비
							copyProductIn.setSaleenddt(product.getSaleenddt());
							copyProductIn.setMarket_price(product.getMarket_price());
							copyProductIn.setGoods_price(product.getGoods_price());
							copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
							copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
							copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
							copyProductIn.setStdPrdYn(product.getStdPrdYn());
							copyProductIn.setStatus(product.getStatus());
							copyProductIn.setSendstats(product.getSendstats());
							// Computed the same way as during conversion, so it yields the value
							// already stored in product's goods_keyword.
							String codeDivision = domemallInfos
									                 .stream()
									                 .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									                 .map(p -> p.getSHOPCD())
									                 .findFirst()
									                 .orElse("");
							copyProductIn.setGoods_keyword(codeDivision); //내부구문 코드
							//update
							int ret = ProductDAO.get().updateProductIn(copyProductIn);
							// Linked inserts and updates both add to inRet, so the final total
							// counts rows touched, not rows created.
							if(ret == 1) {
								//집계
								inRet += ret;

								//로깅
								String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
								this.setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
							}
						}

						//3-3. 현황,연결 옵션에 들어가는 select(복사 테이블), update, insert(복사테이블)
						copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						// The linked row was read again just above, so its SENDSEQ is available
						// even when it was inserted in this pass. The null check skips products
						// for which no option list was set.
						if (product.getOPTIONS() != null) {
							for (ProductOptionDTO option : product.getOPTIONS()) {
								//현황상품.
								//옵션 체크하는 부분추가.
								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
								// Master options are matched by PRODSEQ and SKUSEQ. SKUSEQ is the
								// option's position in the API list, so if the list comes back in
								// another order, a different stored row is updated for each
								// option.
								if (copyOption == null) {
									//insert
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								} else {
									//update
									copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									// The update overwrites every option field, including INSERTDT
									// and INSERTID, with the values from this import.
									copyOption.setOPTPRODCD(option.getOPTPRODCD());//옵션상품코드
									copyOption.setOPTPRODNM(option.getOPTPRODNM());//옵션상품명
									copyOption.setOPTSPECDES(option.getOPTSPECDES());//옵션내용
									copyOption.setOPTEA(option.getOPTEA());//옵션입수량
									copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());//옵션안전재고
									copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());//옵션가재고
									copyOption.setOPTADDAMT(option.getOPTADDAMT());//옵션추가금액
									copyOption.setINSERTDT(option.getINSERTDT());//최초등록일자
									copyOption.setINSERTID(option.getINSERTID());//최초등록자
									copyOption.setMODIFYDT(option.getMODIFYDT());//라스트 수정일자(라스트 동기화 일자)
									copyOption.setSTATUS(option.getSTATUS());//상품상태 코드(정상 0, 중지 1, 품절 2, 매출처가품절 3, 일시품절 4)
									ProductDAO.get().updateOptProductInfo(copyOption);
								}

								//연결상품.
								ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
								// Linked options are keyed by SENDSEQ and SKUSEQ, so the same
								// SKUSEQ numbering links each linked option to its master option.
								if (copyOptionIn == null) {
									//insert
									option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);
								} else {
									//update
									copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());//쇼핑몰상품번호
									copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());//매출처상품번호
									copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());//매출처상품옵션명
									copyOptionIn.setOPTPRODCD(option.getOPTPRODCD());//옵션상품코드
									copyOptionIn.setOPTPRODNM(option.getOPTPRODNM());//옵션상품명
									copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());//옵션내용
									copyOptionIn.setOPTEA(option.getOPTEA());//옵션입수량
									copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());//옵션안전재고
									copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());//옵션가재고
									copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());//옵션추가금액
									copyOptionIn.setINSERTDT(option.getINSERTDT());//최초등록일자
									copyOptionIn.setINSERTID(option.getINSERTID());//최초등록자
									copyOptionIn.setMODIFYDT(option.getMODIFYDT());//라스트 수정일자(라스트 동기화 일자)
									copyOptionIn.setSTATUS(option.getSTATUS());//상품상태 코드
									ProductDAO.get().updateOptProductIn(copyOptionIn);
								}
							}
						}
					}
				} else {
					// Reached on the first empty page, which ends the loop after the last page of
					// results.
					flag = false;
				}
			}
		} catch (Exception e) {
			//로깅
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			// Uses the exception text, or a fixed fallback when the message is null, so the log
			// line is never empty.
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			// The error result reports -1 with zero counts, even when some rows were written
			// before the failure.
			setValue("--------------------------------------------------------------------------------------", 100);

			//에러처리 반환. 정보짐계, 현황집계 인자 0
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		// The completion message shows only inRet. infoRet is returned but not displayed.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);

		//상태 집계 인자를 반환
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	/**
	 * 지정한 상품코드별로 쇼핑몰 상품을 조회하여 마스터/연결 상품과 옵션을 저장하는 메소드
	 * @param dto ProductAddProcessDTO
	 * @param specificCodes 조회할 상품코드 목록
	 * @return ResultProcessDTO
	 * */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		//상품개수, 건수, 페이지개수 DAO에 넘겨줄 때 필요한 변수.
		int infoRet = 0;
		// Same counters as the date-range run, but here they add up across all requested codes.
		int inRet = 0;

		//ShoppingmallDTO 원본.
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();

		// Loaded once and shared by every code and page in this run.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();

		//진행상황 로깅용 문자출력
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());

		String date = DateHelper.getCurrentTimeString();
		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);

		// One failure on any code ends the whole run, so the remaining codes are not processed.
		try {
			//for문 돌면서 하나씩 업데이트 해주는 부분.
			for(String specificCode : specificCodes) {

				//페이지가 있을대까지 반복
				boolean flag = true;
				// Paging restarts from page 1 for each code.
				int page = 0;
				while (flag) {
					page++;

					//사용자 취소 처리
					if(ProductAddDialog.getIsCanceled()) {
						// This check runs once per page request, not once per product. A page
						// already fetched is fully converted and saved before cancel is seen
						// again.
						return new ResultProcessDTO(0, "", infoRet, inRet);
					}

					// Each request filters on a single company goods code and a narrower set of
					// sale statuses, built by getJsonParamForSpecificCode.
					String param = getJsonParamForSpecificCode(page, specificCode);
					// Uses the list search endpoint instead of the sale-status search, with the
					// same cookies, headers, 20-second timeout and error handling.
					Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/list")
							                  .cookies(dto.getCOOKIES())
											  .header("Content-Type", "application/json;charset=UTF-8")
											  .method(Connection.Method.POST)
											  .timeout(20000)
											  .requestBody(param)
											  .ignoreHttpErrors(true)
											  .followRedirects(true)
											  .ignoreContentType(true)
											  .execute();

					String body = response.body();
					YDMAStringUtil.Print(body);

					JsonParser parser = new JsonParser();
					JsonObject jsonObject = (JsonObject)parser.parse(body);

					JsonObject data = (JsonObject) jsonObject.get("data");
					// Same response shape as the date-range run. An empty productList ends paging
					// for the current code and moves on to the next.
					JsonArray productList = (JsonArray) data.get("productList");

					//productList 배열 안에 데이터가 없으면 flag를 false로 변경하고 반복문 끝냄
					int dataCnt = productList.size();
					//1. API를 통해서 JSON형식으로 받은 데이터를 VO로 만들어줌.
					if (dataCnt > 0) {
						List<ProductDTO> responseProducts = new ArrayList<>();
						// Conversion matches the date-range run field for field, except that
						// cancel is not checked per product.
						for (int i = 0; i < productList.size(); i++) { //개수 반복문
							JsonObject product = (JsonObject)productList.get(i);
							setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, product.get("externalPrdNo").getAsString()), 0);

							ProductDTO responseProduct = new ProductDTO();
							responseProduct.setShopprodno(Long.toString(product.get("prdNo").getAsLong()));// 쇼핑몰상품번호
							responseProduct.setGoods_nm(product.get("prdNm").getAsString());//쇼핑몰상품명
							responseProduct.setCompayny_goods_cd(product.get("externalPrdNo").getAsString());// 매출처상품번호(두개)
							responseProduct.setStatus(this.getStatus(product.get("saleStatTp").getAsString()));//쇼핑몰상품상태 코드
							responseProduct.setSendstats(this.getSendStatus(product.get("saleStatTp").getAsString()));
							// Same first-match lookup of a shop code by code division as during
							// conversion in the date-range run.
							String codeDivision = domemallInfos
									                 .stream()
									                 .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
									                 .map(p -> p.getSHOPCD())
									                 .findFirst()
									                 .orElse("");
							responseProduct.setGoods_keyword(codeDivision); //내부구문 코드

							//카테고리 매핑
							CategoryDTO category = this.getCategory(product);
							responseProduct.setClass_cd3(category.getCODE()); //마스터 카테고리코드.
							responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
							responseProduct.setGmcategnm(product.get("dispNm").getAsString());//매출처 카테고리명

							String insertdt = YDMATimeUtil.getLondtoDate1(product.get("saleStrDts").getAsString().equals("") == true ? YDMATimeUtil.getCurrentDateScheduler() : product.get("saleStrDts").getAsString());//쇼핑몰상품을 받은 날짜. shopprod에도 있는 컬럼이다.
							responseProduct.setInsertdt(insertdt);
							responseProduct.setModifyid(responseProduct.getInsertdt());//수정일. 들어온 시간으로 한다.
							responseProduct.setSaleenddt(product.get("saleEndDts").getAsString());
							responseProduct.setMarket_price(product.get("saleUnitcost").getAsString());//매출처에서 판매하는 가격
							responseProduct.setGoods_price(product.get("saleUnitcost").getAsString());//쇼핑몰 할인가격
							responseProduct.setGoods_consumer_price(product.get("saleUnitcost").getAsString());//마스터상품의 판매가
							responseProduct.setShopcd(shopInfo.getSHOPCD());
							responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));//쇼핑몰 URL의 SEQ
							responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
							//옵션 처리
							boolean optionFlag = product.get("soptYn").getAsString().equals("Y") ? true : false;
							if (optionFlag) {
								// One extra request per product with options, as in the date-range
								// run.
								List<ProductOptionDTO> options = this.getOption(responseProduct, dto.getCOOKIES());
								responseProduct.setOPTIONS(options);
								//첫 옵션의 옵션명을 "/" 기준으로 나눠 옵션명1, 옵션명2로 설정
								String[] optionNames = options
										                  .stream()
										                  .map(p -> p.getOPTPRODNM())
										                  .findFirst()
										                  .orElse("")
										                  .split("/");
								// Same "/" split rule as the date-range run, so three or more
								// parts leave both option names unset.
								if (optionNames.length == 1) {
									responseProduct.setChar_1_nm(optionNames[0]);
								} else if (optionNames.length == 2) {
									responseProduct.setChar_1_nm(optionNames[0]);
									responseProduct.setChar_2_nm(optionNames[1]);
								}
							} else {
								responseProduct.setChar_1_nm("단품");
								responseProduct.setChar_1_val("");//옵션값1(예 : 노랑색)이렇게 실제로 표시되는 부분
								responseProduct.setChar_2_nm("");//옵션(예 : 색)이렇게 같은 옵션은 묶음으로 관리하기
								responseProduct.setChar_2_val("");//옵션값정보2
							}
							responseProducts.add(responseProduct);
						}
						if(responseProducts.size() > 0) {
							// The message names only the page, not the code being processed.
							setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
						}
						//2. for문 돌면서 DB에 저장하는 코드.
						for (ProductDTO product : responseProducts) { //개수 반복문
							//3-1. 현황상품에 들어가는 select,update,insert
							ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							// From here on, the save sequence is the same as in the date-range
							// run: master upsert, master read again, linked upsert, linked read
							// again, then options.
							if (copyProduct == null) {
								//insert
								int ret = ProductDAO.get().insertProductInfo(product);
								if(ret == 1) {
									//집계
									infoRet += ret;

									//로깅
									String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
									this.setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
								}
							} else {
								//update
								copyProduct.setClass_cd3(product.getClass_cd3());
								copyProduct.setShop_cid_info(product.getShop_cid_info());
								// Only the category fields of an existing master row change, as in
								// the date-range run.
								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								if(ret == 1) {
									//집계
									infoRet += ret;

									//로깅
									String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
									this.setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
								}
							}

							//3-2. 연결상품에 들어가는 select(복사 테이블), update, insert(복사테이블)
							copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());//copyProduct 상품 정보가 없을수도 있으므로.
							// Reads PRODSEQ from the master row read just above, which is present
							// even after an insert.
							ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							if (copyProductIn == null) {
								//insert
								product.setPRODSEQ(copyProduct.getPRODSEQ());
								int ret = ProductDAO.get().insertProductIn(product);
								if(ret == 1) {
									//집계
									inRet += ret;

									//로깅
									String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
									this.setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
								}
							} else {
								//update
								copyProductIn.setClass_cd3(product.getClass_cd3());
								// Existing linked rows take the fresh name, number, prices and
								// statuses from the listing.
								copyProductIn.setShop_cid_info(product.getShop_cid_info());
								copyProductIn.setGoods_nm(product.getGoods_nm());// 매출처상품명
								copyProductIn.setShopprodno(product.getShopprodno()); // 매출처상품번호
								copyProductIn.setDelv_r_cost(product.getDelv_r_cost());// 매출처배송비
								copyProductIn.setSaleenddt(product.getSaleenddt());
								copyProductIn.setMarket_price(product.getMarket_price());
								copyProductIn.setGoods_price(product.getGoods_price());
								copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
								copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
								copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
								copyProductIn.setStdPrdYn(product.getStdPrdYn());
								copyProductIn.setStatus(product.getStatus());
								copyProductIn.setSendstats(product.getSendstats());
								String codeDivision = domemallInfos
										                 .stream()
										                 .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
										                 .map(p -> p.getSHOPCD())
										                 .findFirst()
										                 .orElse("");
								copyProductIn.setGoods_keyword(codeDivision); //내부구문 코드

								//update
								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								// Linked inserts and updates both add to inRet.
								if(ret == 1) {
									//집계
									inRet += ret;
									
									//로깅
									String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
									this.setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
								}
							}

							//3-3. 현황,연결 옵션에 들어가는 select(복사 테이블), update, insert(복사테이블)
							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							// Uses the linked row as read again just above, so a freshly inserted
							// row already has its SENDSEQ.
							if (product.getOPTIONS() != null) {
								for (ProductOptionDTO option : product.getOPTIONS()) {
									//현황상품.
									//옵션 체크하는 부분추가.
									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
									// SKUSEQ comes from option position, so matching depends on
									// the API returning options in a stable order.
									if (copyOption == null) {
										//insert
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
									} else {
										//update
										copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										copyOption.setOPTPRODCD(option.getOPTPRODCD());//옵션상품코드
										copyOption.setOPTPRODNM(option.getOPTPRODNM());//옵션상품명
										copyOption.setOPTSPECDES(option.getOPTSPECDES());//옵션내용
										copyOption.setOPTEA(option.getOPTEA());//옵션입수량
										copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());//옵션안전재고
										copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());//옵션가재고
										copyOption.setOPTADDAMT(option.getOPTADDAMT());//옵션추가금액
										copyOption.setINSERTDT(option.getINSERTDT());//최초등록일자
										copyOption.setINSERTID(option.getINSERTID());//최초등록자
										copyOption.setMODIFYDT(option.getMODIFYDT());//라스트 수정일자(라스트 동기화 일자)
										copyOption.setSTATUS(option.getSTATUS());//상품상태 코드(정상 0, 중지 1, 품절 2, 매출처가품절 3, 일시품절 4)
										ProductDAO.get().updateOptProductInfo(copyOption);
									}

									//연결상품.
									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
									if (copyOptionIn == null) {
										//insert
										option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										ProductDAO.get().insertOptProductIn(option);
									} else {
										//update
										copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());//쇼핑몰상품번호
										copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());//매출처상품번호
										copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());//매출처상품옵션명
										copyOptionIn.setOPTPRODCD(option.getOPTPRODCD());//옵션상품코드
										copyOptionIn.setOPTPRODNM(option.getOPTPRODNM());//옵션상품명
										copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());//옵션내용
										copyOptionIn.setOPTEA(option.getOPTEA());//옵션입수량
										copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());//옵션안전재고
										copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());//옵션가재고
										copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());//옵션추가금액
										copyOptionIn.setINSERTDT(option.getINSERTDT());//최초등록일자
										copyOptionIn.setINSERTID(option.getINSERTID());//최초등록자
										copyOptionIn.setMODIFYDT(option.getMODIFYDT());//라스트 수정일자(라스트 동기화 일자)
										copyOptionIn.setSTATUS(option.getSTATUS());//상품상태 코드
										ProductDAO.get().updateOptProductIn(copyOptionIn);
									}
								}
							}
						}
					} else {
						// An empty page moves to the next code rather than ending the run.
						flag = false;
					}
				}
			}
		} catch (Exception e) {
			//로깅
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			// Error reporting is the same as in the date-range run. Counts from codes already
			// finished are dropped from the result.
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);

			//에러처리 반환. 정보짐계, 현황집계 인자 0
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		// Reports the linked total across every requested code.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);

		//상태 집계 인자를 반환
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	/**
	 * 쇼핑몰 전송 JSON을 String 형태로 반환하는 메소드.
	 * @param page, startDate, endDate
	 * @return String param
	 * */
	private String getJsonParam(int page, String startDate, String endDate) {
		// Builds the request JSON by string concatenation. The dates are inserted after their
		// dashes are removed, with no further escaping.
		StringBuilder result = new StringBuilder();
		result.append("{");
		// page is sent as a quoted string and rows as a number, for example "page":"2","rows":300.
		result.append("\"page\":\"" + page + "\",");//페이지값이 필요할때마다 변경.
		// 300 rows per page sets how many products one request converts and saves in one batch.
		result.append("\"rows\":300,");
		result.append("\"searchOrderBy\":\"01\",");// 판매기간순(01) 상품번호순(02)
		result.append("\"searchPrdNo\":\"\",");
		result.append("\"searchPrdNm\":\"\",");
		result.append("\"searchHdelvMafcEntrNm\":\"\",");
		result.append("\"searchPrdModel\":\"\",");
		result.append("\"searchBrandNm\":\"\",");
		// Requests every listed sale status, so stopped, sold-out and ended listings are imported
		// too. "09" has no case in getStatus or getSendStatus, so its products get empty status
		// strings.
		result.append("\"searchSaleStatTp\":\"00,01,09,05,02,03,10,11\",");
		//전체(전시/예약중 전시안함 일시품절)(00) 전시중(01) 전시대기중(09) 전시종료(05) 예약중(02) 전시안함(03) 일시품절(10) 장기품절(11)

		result.append("\"searchDispNo\":\"\",");
		// Date type "01" makes the range apply to the sale start date.
		result.append("\"searchDateTp\":\"01\",");// 판매시작일(01) 판매종료일(02)
		// Removing dashes turns "yyyy-MM-dd" into "yyyyMMdd". A null date throws inside the
		// caller's try block and produces an error result.
		result.append("\"searchStrDts\":\"" + startDate.replaceAll("-", "") + "\",");
		result.append("\"searchEndDts\":\"" + endDate.replaceAll("-", "") + "\"");
		result.append("}");
		return result.toString();
	}
	
	/**
	 * 쇼핑몰 전송 JSON을 String 형태로 반환하는 메소드. 특정 상품코드로 업데이트할때 사용.
	 * @param page, specificCode
	 * @return String param
	 * */
	private String getJsonParamForSpecificCode(int page, String specificCode) {
		// Leaves every date and stock filter empty, so only the external product number and the
		// status list narrow the search.
		StringBuilder result = new StringBuilder();
		result.append("{");
        result.append("\"page\":\"" + page + "\",");//페이지값이 필요할때마다 변경.
		result.append("\"rows\":300,");
		result.append("\"searchOrderBy\":\"01\",");
		// The code is appended between quotes exactly as given.
		result.append("\"searchExternalPrdNo\":\"").append(specificCode).append("\","); //특정 코드 쿼리스트링.
		result.append("\"searchPrdNm\":\"\",");
		result.append("\"searchHdelvMafcEntrNm\":\"\",");
		result.append("\"searchPrdModel\":\"\",");
		result.append("\"searchBrandNm\":\"\",");
		//전시대기(09), 전시중(01)
		result.append("\"searchSaleStatTp\":\"01,09\",");
		result.append("\"searchDispNo\":\"\",");
		// The empty date type and dates keep the search from being limited by sale period.
		result.append("\"searchDateTp\":\"\",");
		result.append("\"searchStrDts\":\"\",");
		result.append("\"searchEndDts\":\"\",");
		result.append("\"searchPossRestQty\":\"\",");
		result.append("\"searchSaleEndDts\":\"\",");
		result.append("\"searchDelvCostTp\":\"\",");
		result.append("\"searchBenefitTp\":\"\"");
		result.append("}");
		
		// Returns one JSON object with the same page and rows fields as the date-range search.
		return result.toString();
	}
	
	/**
	 * @param JsonObject data(API에서 데이터 뽑아온 거)
	 * @return categoryDTO
	 * @description 마스터 카테고리, 쇼핑몰 카테고리 매핑 작업
	 * API로 호출해 얻은 데이터값을 가지고 마스터 카테고리와 매핑되게 만들어주고 쇼핑몰카테고리에 들어갈 JSON도 만들어줌.
	 * */
	public CategoryDTO getCategory(JsonObject data) {
		String code;
		// Any exception, such as a missing dispNo or dispNm, makes the method return null instead
		// of throwing.
		try {
			//쇼핑몰 카테고리코드를 뽑아온다.
			code = data.get("dispNo").getAsString();
			
			//카테고리명을 만들어 준다.			
			String[] names = data.get("dispNm").getAsString().split(">");
			//하위카테고리명 잘라와서
			String lastName = names[names.length-1].trim();
			
			//코드, 카테고리명으로 정밀하게 검색 하고. 안되면 코드로 검색하고 안되면 기본 카테고리를 쓰는 부분.
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code, lastName);
			// The first lookup uses the code plus the trimmed last segment of dispNm, so "A > B >
			// C" searches with "C".
			if(category ==  null) {
				// If the name match fails, a code-only match is tried.
				category = CategoryDAO.get().selectShoppingMallCategory(code);
				if(category == null) {
					// The final fallback is a fixed category code, used when the shop category
					// code has no mapping at all.
					category = CategoryDAO.get().selectCategory("350119000");
				}
			}
			
			return category;			
		} catch (Exception e) {
			// Callers receive null here rather than an exception.
			return null;
		}
	}
	
	/**
	 * @param responseProduct 옵션을 조회할 상품, cookies 로그인 쿠키
	 * @return List<ProductOptionDTO> options
	 * @description 쇼핑몰 상품의 옵션 목록을 조회하여 옵션 DTO로 변환
	 * */
	public List<ProductOptionDTO> getOption(ProductDTO responseProduct, Map<String, String> cookies) {

		// Starts empty so that a response with no options returns an empty list, not null.
		List<ProductOptionDTO> options = new ArrayList<>();
		JsonParser parser = new JsonParser();

		// A failed request, parse or missing key returns null instead of a partial list.
		try {
			//API url을 통해 option들 가져오기
			Connection.Response response = Jsoup.connect(MallCode.getInterParkProductOptionSearchURL(responseProduct.getShopprodno()))
								         .cookies(cookies)
								         .header("Content-Type", "application/json;charset=UTF-8")
								         .method(Connection.Method.GET)
								         .timeout(20000)
								         .ignoreHttpErrors(true)
								         .followRedirects(true)
								         .ignoreContentType(true)
								         .execute();
			// The URL comes from MallCode for the product's shop product number. The request is a
			// GET with no body.
			String body = response.body();
			JsonObject jsonObject = (JsonObject)parser.parse(body);

			//data에서 optionList 뽑아오고 저장.
			JsonObject data = (JsonObject) jsonObject.get("data");
			// Expects a data object holding an optionList array, the same nesting as the product
			// search response.
			JsonArray optionList = (JsonArray) data.get("optionList");

			if (optionList.size() > 0) {
				for (int i = 0; i < optionList.size(); i++) {
					JsonObject optionObj = optionList.get(i).getAsJsonObject();
					ProductOptionDTO option = new ProductOptionDTO();
					// SKUSEQ is position plus 1, so the first option is 1. This numbering is what
					// later matches stored option rows.
					option.setSKUSEQ(i + 1);//SKU의 순번. 나중에 insert할때 prodseq와 같이 pk.
					option.setSHOPPRODNO(responseProduct.getShopprodno());//쇼핑몰 상품번호
					option.setSHOPPRODSKU(optionObj.get("prdNo").getAsString());//매출처 상품번호
					option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
					option.setPRODCD(responseProduct.getCompayny_goods_cd());
					// For company code "ABC", the third option gets the code "ABC-3".
					option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i+1)));//옵션상품코드
					//옵션명2 유무에 따라 옵션명/옵션내용 구성.
					if(!optionObj.get("optNm1").isJsonNull() && optionObj.get("optNm2").isJsonNull()) {
						// With only optNm1 present, the name and spec are single values. With both
						// present, each pair is joined by "/", so names "Color" and "Size" give
						// "Color/Size". When optNm1 is JSON null, neither branch runs and the name
						// and spec stay unset.
						option.setOPTPRODNM(optionObj.get("optNm1").getAsString());//옵션이름
						option.setOPTSPECDES(optionObj.get("opt1").getAsString());
					}else if(!optionObj.get("optNm1").isJsonNull() && !optionObj.get("optNm2").isJsonNull()) {
						option.setOPTPRODNM(optionObj.get("optNm1").getAsString().concat("/").concat(optionObj.get("optNm2").getAsString()));//옵션이름
						option.setOPTSPECDES(optionObj.get("opt1").getAsString().concat("/").concat(optionObj.get("opt2").getAsString()));//옵션설명
					}
					// Stock and extra price are read from the nested productDetailDto object of
					// each option.
					JsonObject productDetailDto = optionObj.get("productDetailDto").getAsJsonObject();
					// OPTSAFESTOCK is fixed at 0 for every imported option.
					option.setOPTSAFESTOCK(0);
					// saleLmtQty serves both as the virtual stock and, below, as the status
					// source.
					option.setOPTVERTSTOCK(productDetailDto.get("saleLmtQty").getAsInt());//가재고수량

					option.setOPTADDAMT(productDetailDto.get("addPrice").getAsInt());//옵션추가금액
					option.setINSERTDT(responseProduct.getInsertdt());
					// INSERTID comes from the session user, so a user must be logged in before
					// options are built.
					option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());

					// A quantity above 0 gives status "0" and zero or less gives "1". For example,
					// 5 gives "0".
					option.setSTATUS(productDetailDto.get("saleLmtQty").getAsInt() > 0 ? "0" : "1");//상품상태 코드(정상 0, 중지 1, 품절 2, 매출처가품절 3, 일시품절 4)
					options.add(option);
				}
				// Returns as soon as every option is built.
				return options;			
			}
		} catch (Exception e) {
			// A failure discards any options already collected.
			options = null;
		}
		return options;
	}

	/** 쇼핑몰 판매상태코드를 마스터 상품상태코드로 변환해주기.*/
	private String getStatus(String saleStatusCd) {
		// "00", "01", "05" and "예약판매" give "0". "02" gives "1". "03", "10" and "11" give "3". Any
		// other code, including "09", gives "".
		switch (saleStatusCd) {
		case "00":
			return "0";
		case "01":
			return "0";
		case "02":
			return "1";
		case "03":
			return "3";
		case "05":
			return "0";
		case "10":
			return "3";
		case "11":
			return "3";
		case "예약판매":
			return "0";
		default:
			return "";
		}
	}

	/** 쇼핑몰 판매상태코드를 연결상태코드로 변환해주기.*/
	private String getSendStatus(String saleStatusCd) {
		// "00" and "05" give "9000", "01" gives "8000" and "02" gives "4000". "03", "10" and "11"
		// give "3000", and other codes give "".
		switch (saleStatusCd) {
		case "00":
			return String.valueOf(9000);
		case "01":
			return String.valueOf(8000);
		case "02":
			return String.valueOf(4000);
		case "03":
			return String.valueOf(3000);
		case "05":
			return String.valueOf(9000);
		case "10":
			return String.valueOf(3000);
		case "11":
			return String.valueOf(3000);
		default:
			return "";
		}
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes,
			IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
		// Returns null without doing any work. Neither addProcess method above calls it.
		return null;
	}

	private void setValue(String message, int value) {
		// Passes 0 for running messages and 100 for the final and error lines.
		CommonProgressDialog.get().setValue(message, value);
	}

	private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn) {
		// Passes each per-product result to the dialog with value 50, along with the job type,
		// result label and log text. shopInfo is null and isProdIn is false for master-row
		// messages.
		CommonProgressDialog.get().setValueProd(title, value, item, shopInfo, jobType, jobResult, logMsg, isProdIn);
	}
}
