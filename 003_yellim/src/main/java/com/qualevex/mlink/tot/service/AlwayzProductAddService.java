/*
 * Pulls item listings for one shopping-mall account from the Alwayz seller back end and stores
 * them as master products, per-shop products and option rows through ProductDAO. The
 * single-argument addProcess pages through items created after the start date. The overload asks
 * for page 1 once per given option code and saves the merged results afterwards. Both turn each
 * JSON item into a ProductDTO, with getCategory supplying the category and getOption the option
 * rows, then write in a fixed order: master row, shop row, option rows, since each later step
 * reads the sequence number the earlier one produced. Progress goes to CommonProgressDialog, and
 * ProductAddDialog's cancel flag is polled between items.
 */
package com.qualevex.mlink.tot.service;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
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

import java.io.StringReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Holds no fields: every call builds its own HTTP client, parsers and request objects, so nothing
 * carries over between runs except what the DAOs have stored.
 */
public class AlwayzProductAddService implements IProductAddProcess {
	// 어웨이즈 class
	@Override
	@SuppressWarnings("unused")
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {

		// Cleared only when a page answers with a status other than 2000 or with an empty
		// itemsInfo; every other exit from the loop is a break or a return.
		boolean flag = true;
		// Incremented at the top of each loop pass, so the first list request asks for page 1, and
		// a skipped malformed page still advances the counter.
		int page = 0;
		// infoRet counts master rows and inRet counts shop rows whose insert or update returned
		// exactly 1; both go into the result unless an exception ends the run, which reports zeros
		// instead.
		int infoRet = 0;
		int inRet = 0;
		
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
        // Loaded once per run and scanned for every product to turn the code division of its
        // company goods code into a wholesale-mall shop code stored as the goods keyword.
        List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
        
        // Bracketed shop name, shopping id and nickname, prefixed to every log line of this run so
        // messages from several accounts can be told apart.
        String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
        String date = DateHelper.getCurrentTimeString();
        setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		
        // One client serves the count call and every page call of this run; getCategory makes its
        // own calls through Jsoup instead.
        OkHttpClient client = new OkHttpClient();
        JsonParser jsonParser = new JsonParser();
        // Only a placeholder; each successful parse below replaces it.
        JsonObject jsonObject = new JsonObject();

        try {
			/**
			 *  VO 초기 설정
			 *  조회할 시작 날짜를 UTC 포맷으로 형변환
			 * */
            AddInfo countInfo = new AddInfo();
            countInfo.condition.type = "item";
            // Filter bound is the UTC instant of local midnight on START_DATE, produced by
            // dateFormat1; the list requests use the same bound so both calls describe the same
            // items.
            countInfo.condition.itemCondition.createdAt.greaterThan = dateFormat1(dto.getSTART_DATE());
            // -1 is sent as the createdAt sort value, and every list request repeats it, so pages
            // come back under one consistent sort.
            countInfo.condition.itemSortCondition.createdAt = -1;
			
			/**
			 *  조회할 상품의 수를 결정하기 위한 VO
			 * */
            ObjectMapper mapper = new ObjectMapper();
            // page and pageLimit are left at 0 here, and because they carry @JsonProperty they are
            // still written into the JSON next to condition.
            String json = mapper.writeValueAsString(countInfo);
			
            /**
			 *  HTTP 연결
			 * */
            RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
			
            // The account's APIKEY travels in the x-access-token header on this call and on every
            // list and category call of the run.
            Request request = new Request.Builder()
					.url("https://alwayz-seller-back.ilevit.com/sellers/items/v2/count-request")
					.header("Connection", "keep-alive")
					.header("x-access-token", shopInfo.getAPIKEY())
					.header("Content-Type", "application/json")
					.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
					.post(requestBody)
					.build();
			
			Response response = client.newCall(request).execute();
			
			String responseBody = "";
			
            // A failed count call ends the run before any list request, returning 0 with both
            // counters at 0 and skipping the closing summary lines.
            if(!response.isSuccessful()) {
				setValue("선택 한 날짜에 데이터 개수를 찾는 중 에러 발생 ERROR CODE : ["+response.code()+"] 잠시 후에 시도하세요. ", 0);
				return new ResultProcessDTO(0, "", infoRet, inRet);
            } else {
				// The body can be read only once, so it is kept as a string before parsing.
				responseBody = response.body().string();
				jsonObject = (JsonObject)jsonParser.parse(responseBody);
				
				// data is expected to be a plain number; if it is missing, this call throws and
				// the catch below ends the run with -1.
				int dataCount = jsonObject.get("data").getAsInt();
				
				// Zero ends the run with zero counts; any positive count only starts the loop,
				// which never compares it with how many items it stores.
				if(dataCount == 0) {
					setValue("선택 한 날짜에 해당되는 데이터가 없습니다. 상품 추가를 종료합니다.", 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				setValue("선택 한 날짜에 데이터가 " +dataCount+"건 이며, 수집을 시작합니다.", 0);
				
			}
			// The loop ends when a page request fails, a page answers with a status other than
			// 2000, or a page under 2000 returns an empty itemsInfo. The count fetched above only
			// decides whether to start.
			while(flag) {
				// page 초기 설정 .
				page++;
				
				// A fresh AddInfo each pass carries the same filter and sort as the count request;
				// only page changes, and pageLimit asks for 20 items per page.
				AddInfo info = new AddInfo();
				info.condition.type = "item";
				info.condition.itemCondition.createdAt.greaterThan = dateFormat1(dto.getSTART_DATE());
				info.condition.itemSortCondition.createdAt = -1;
				info.page = page;
				info.pageLimit = 20;
				
				json = mapper.writeValueAsString(info);
				
                requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
                
                request = new Request.Builder()
    					.url("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request")
    					.header("Connection", "keep-alive")
    					.header("x-access-token", shopInfo.getAPIKEY())
    					.header("Content-Type", "application/json")
    					.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
    					.post(requestBody)
    					.build();
                
                // The response variable is reused for each page; the status is checked before the
                // body is read.
                response = client.newCall(request).execute();
                
                if(response.isSuccessful()) {
                	responseBody = response.body().string();
                } else {
                	// break leaves the loop directly, so the run still logs the closing summary
                	// and returns 0 with the counts so far, just as on a normal end.
                	break;
                }
                
                try {
					// Gson's JsonParser throws JsonSyntaxException on text it cannot parse; the
					// cast assumes the top level is an object.
					jsonObject = (JsonObject)jsonParser.parse(responseBody);
				} catch (JsonSyntaxException e) {
					YDMAStringUtil.Print("Malformed JSON 응답 : "+responseBody);
					// continue returns to the while test with flag still true, so the next pass
					// requests the following page and the unreadable page is dropped.
					continue;
				}
                
                // 2000 is the success code for list pages; any other value clears flag and ends
                // paging with the summary.
                int status = jsonObject.get("status").getAsInt();
                
                if(status == 2000) {
                	JsonObject data = (JsonObject)jsonObject.get("data");
                	// itemsInfo holds the items of this page; an empty array is the normal end of
                	// paging.
                	JsonArray itemsInfo = (JsonArray)data.get("itemsInfo");
                	
                    if(itemsInfo.size()>0) {
                    	// DB에 insert하거나 업데이트에 사용할 ProductDTO 객체를 모으는 List
                    	List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();
                    	
                        // Items are only turned into ProductDTOs here; nothing is written to the
                        // database until the whole page has been gathered.
                        for (int i = 0; i < itemsInfo.size(); i++) {
                        	// 작업 취소 체크
        					if(ProductAddDialog.getIsCanceled()) {
        						// Cancelling here leaves the products already gathered from this
        						// page unsaved, so the returned counts cover earlier pages only.
        						return new ResultProcessDTO(0, "", infoRet, inRet);
        					}
        					
        					JsonObject product = (JsonObject)itemsInfo.get(i);
        					// A missing or JSON-null recommendItemCode becomes the empty string,
        					// which later makes the product use its _id as company goods code.
        					String recommendItemCode = (product.has("recommendItemCode") && !product.get("recommendItemCode").isJsonNull()) ? product.get("recommendItemCode").getAsString() : "";
        					// Falls back to the item title for the progress line when there is no
        					// code to show.
        					String displayName = recommendItemCode.equals("") ? product.get("itemTitle").getAsString() : recommendItemCode;
        					
        					setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, displayName), 0);
        					
        					ProductDTO responseProduct = new ProductDTO();
        					
        					/**
	    					 * 	상품 업체 고유 코드
	    					 * 	상품 업체 고유 코드가 없을 경우를 대비해 고유한 상품코드로 처리
	    					 * */
	    					responseProduct.setShopprodno(product.get("_id").getAsString());
	    					// 상품명
	    					responseProduct.setGoods_nm(product.get("itemTitle").getAsString());
	    					// 업세 고유 상품코드
	    					responseProduct.setCompayny_goods_cd(recommendItemCode);
	    					// 상품상태
	    					responseProduct.setStatus(!product.get("soldOut").getAsBoolean() ? "0" : "1");
	    					// 판매상태
	    					responseProduct.setSendstats(product.get("soldOut").getAsBoolean() ? String.valueOf(4000) : String.valueOf(8000));
	    					
	    					// 위탁상품 코드 구분에 해당하는 도매몰 코드를 키워드로 저장
	    					if(!recommendItemCode.equals("")) {
								
								// Takes the SHOPCD of the first DomemallDTO whose CODE_DIVISION
								// equals the division MallCode derives from the code, or the empty
								// string when none matches. This runs before the prefix check
								// below, which may still replace the code.
								String codeDivision = domemallInfos.stream()
										.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
										.map(p -> p.getSHOPCD()).findFirst().orElse("");
								
								responseProduct.setGoods_keyword(codeDivision);
							}
	    					
	    					// 카테고리 코드
							CategoryDTO category = getCategory(product, shopInfo.getAPIKEY());
	    					
							// getCategory returns null when its own lookup throws; these calls
							// then throw and the outer catch ends the run with -1.
							responseProduct.setClass_cd3(category.getCODE());
	    					// 쇼핑몰카테고리
	    					responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
	    					// 카테고리명
	    					responseProduct.setGmcategnm(category.getFULL_NAME());
	    					
	    					// 등록일
	    					responseProduct.setInsertdt(dateFormat2(product.get("createdAt").getAsString()));
	    					// 수정일 등록일로 입력함
							responseProduct.setModifyid(responseProduct.getInsertdt());
							
	    					/**
	    					 * 	가격 관련 정보를 개별구매 가격에서 추출해옴
	    					 * */
	    					responseProduct.setMarket_price(product.get("individualPurchasePrice").getAsString());
	    					// Market, sale and consumer price all take the same
	    					// individualPurchasePrice string, and getOption later subtracts this
	    					// goods price from each option's own price.
	    					responseProduct.setGoods_price(product.get("individualPurchasePrice").getAsString());
	    					responseProduct.setGoods_consumer_price(product.get("individualPurchasePrice").getAsString());

	    					// 쇼핑몰 코드
	    					responseProduct.setShopcd(shopInfo.getSHOPCD());
	    					// 쇼핑몰 SEQ
	    					responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
	    					// 쇼핑몰 아이디
	    					responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
	    					
	    					// 위탁상품 코드 체크
    						String[] code = new String[] { "W", "F", "TS", "OH", "DS", "DMM", "HS", "3MRO", "ZEN", "CH" };
							// Prefixes that keep recommendItemCode as the company goods code;
							// codes with any other start are replaced by the item's _id.
							List<String> codeCheck = Arrays.asList(code); 
							
							String companyGoodsCd = responseProduct.getCompayny_goods_cd();
							// Only a non-empty code is tested; an empty one goes straight to the
							// _id fallback in the else branch.
							if(!companyGoodsCd.equals("")) {
								boolean isValidCode = false;

								// 1자 부터 4자까지 위탁상품 코드 체크
								for(int j = 1; j <= 4 && j <= companyGoodsCd.length(); j++) {
									// substring(0, j) tests prefixes of 1 to 4 characters, limited
									// by the code length. For example "DMM123" fails on "D" and
									// "DM" and matches on "DMM", while "AB12" matches none and
									// gets replaced.
									if(codeCheck.contains(companyGoodsCd.substring(0, j))) {
										isValidCode = true;
										break;
									}
								}
								
								// The _id replaces the code only after the keyword was already
								// chosen from the original code, so a replaced product keeps that
								// keyword.
								if(!isValidCode) {
									responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());		
								}
							} else {
								// With no recommendItemCode, the _id becomes the key for the
								// master row lookup below.
								responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
							}

	    					// 옵션 데이터 저장
	    					JsonObject optionsInfo = (JsonObject)product.get("optionsInfo");
	    					// Called after the prefix check because getOption copies the final
	    					// company goods code into each option's PRODCD and OPTPRODCD.
	    					List<ProductOptionDTO> options = getOption(responseProduct, optionsInfo);
	    					responseProduct.setOPTIONS(options);
	    					
	    					// 옵션명 데이터 저장
							String[] optionNames = options.stream().map(p -> p.getOPTPRODNM()).findFirst().orElse("").split(":");
							
							// A split into more than two parts, as from a name that itself
							// contains a colon, sets neither name.
							if(optionNames.length == 1) {
								responseProduct.setChar_1_nm(optionNames[0]);
							} else if (optionNames.length == 2) {
								responseProduct.setChar_1_nm(optionNames[0]);
								responseProduct.setChar_2_nm(optionNames[1]);
							}	    				
							
	    					// Every item that reaches this point is kept. Sold-out items are kept
	    					// too, with status "1", and only their sold-out options are dropped.
	    					responseProducts.add(responseProduct);
                        }
                        
                        /**
                         * 	조회된 위탁상품 목록을 바탕으로 DB에 작업 시작
                         * */
                        if(responseProducts.size() > 0) {
    	                    // The page number in this message is the page just fetched, and the
    	                    // count is the number of items gathered from it.
    	                    setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
                        }
                        
	                    // Saves each product in three dependent steps: master row, then shop row,
	                    // then option rows, each needing a sequence number from the step before.
	                    for(ProductDTO product : responseProducts) {
							// 작업 취소 체크
							if(ProductAddDialog.getIsCanceled()) {
								// Cancelling mid-save keeps rows already written for this page and
								// returns the counts reached so far.
								return new ResultProcessDTO(0, "", infoRet, inRet);
							}
							
							// The master row is looked up by company goods code alone, without the
							// shop, so the code chosen above decides which master row an item
							// joins.
							ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
	                    	
	    					if(copyProduct == null) {
	    						// Only a result of exactly 1 counts and logs; any other result
	    						// passes silently to the shop-row step.
	    						int ret = ProductDAO.get().insertProductInfo(product);
	    						
	    						if(ret == 1) {
	    							infoRet += ret;
	    							
	    							String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
	    							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
	    						}
	    					} else {
	    						// An existing master row takes only the fresh category code and
	    						// shop-category info; its other columns keep their stored values.
	    						copyProduct.setClass_cd3(product.getClass_cd3());
	    						copyProduct.setShop_cid_info(product.getShop_cid_info());

	    						int ret = ProductDAO.get().updateProductInfo(copyProduct);
	    						if(ret == 1) {
	    							infoRet += ret;
	    							
	    							String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
	    							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
	    						}
	    					}
	    					
	    					// Reselected so a master row inserted just now yields its PRODSEQ. If
	    					// the row still cannot be found, getPRODSEQ throws and the catch ends
	    					// the run with -1.
	    					copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							// Shop rows are looked up by the shop and the master PRODSEQ, so one
							// master row can hold one shop row per shop.
							ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
	    					if(copyProductIn == null) {
	    						// A new shop row is linked to its master row by copying PRODSEQ
	    						// into the built product before the insert.
	    						product.setPRODSEQ(copyProduct.getPRODSEQ());
	    						int ret = ProductDAO.get().insertProductIn(product);

	    						if(ret == 1) {
	    							inRet += ret;
	    							
	    							String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
	    							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
	    						}
	    					} else {
	    						// An existing shop row has its category, name, prices, code and
	    						// status overwritten with this run's values, while the row itself
	    						// and its sequence numbers stay.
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

								// Recomputed from the final company goods code, which may be the
								// _id if the prefix check replaced it, so an updated shop row can
								// get a different keyword than a newly inserted one.
								String codeDivision = domemallInfos.stream()
										.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
										.map(p -> p.getSHOPCD()).findFirst().orElse("");
								
								copyProductIn.setGoods_keyword(codeDivision);
	    						
	    						int ret = ProductDAO.get().updateProductIn(copyProductIn);
	    						
	    						if(ret == 1) {
	    							inRet += ret;
	    							
	    							String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
	    							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
	    						}
	    					}
	    					
	    					// Reselected to obtain the SENDSEQ of the shop row just inserted or
	    					// updated, which the shop-side option rows key on.
	    					copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

							if(product.getOPTIONS() != null) {
	    						for(ProductOptionDTO option : product.getOPTIONS()) {
	    							// Master option rows are matched on PRODSEQ and SKUSEQ. Option
	    							// inserts and updates return nothing that is checked, so they
	    							// never change infoRet or inRet.
	    							ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
	    							
	    							if(copyOption == null) {
	    								// PRODSEQ is held as a string on ProductDTO but as an int
	    								// on options, hence the parse; a non-numeric value throws
	    								// and ends the run with -1.
	    								option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
	    								ProductDAO.get().insertOptProductInfo(option);
	    							} else {
										// On an existing option row, the company goods code and
										// all option details are refreshed from this run.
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
	    							
	    							// Shop-side option rows are matched on the shop row's SENDSEQ
	    							// and the option's SKUSEQ.
	    							ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
	    							if(copyOptionIn == null) {
	    								// A new shop-side option row carries both parents: SENDSEQ
	    								// for the shop row and PRODSEQ for the master row.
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
                    } else {
                    	// An empty itemsInfo on a 2000 page is the usual end of paging.
                    	flag = false;
                    }
                } else {
                	flag = false;
                }
			}

		} catch (Exception e) {

			// Every exception in the run lands here, whether from HTTP, JSON access, date parsing,
			// the DAOs or a null dereference; the stack trace goes to standard error.
			e.printStackTrace();

			// Some exceptions, such as a NullPointerException, can carry no message, so a fixed
			// text is logged instead.
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);
			
			// Reports -1 with both counts at 0, even when rows were already written before the
			// failure.
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		
		// The total shown is inRet, the number of shop rows saved, not infoRet.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);
        return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	// 오버로딩
	@Override
	@SuppressWarnings("unused")
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {

		// Fetches items by option code instead of by page: every code in specificCodes gets one
		// list request, all matches are gathered first, and only then are they saved, with the
		// same three-step save as the single-argument addProcess.
		int infoRet = 0;
		int inRet = 0;
		// Never incremented in this method, so the save message always reports page 0.
		int page = 0;
		
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
        
        String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
        String date = DateHelper.getCurrentTimeString();
        setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		
        OkHttpClient client = new OkHttpClient();
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = new JsonObject();
        // One mapper serves every request body of this run.
        ObjectMapper mapper = new ObjectMapper();
        
        try {
			
			RequestBody requestBody;	
            Request request;
            Response response;
            String responseBody;
            
            AddInfoByWord info;
            int status;
            String json;

            // Collects products across all codes before any database write. An empty specificCodes
            // sends no request, saves nothing and logs a total of 0.
            List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();
            
            // specificCodes 에 있는 옵션코드를 가진 상품을 api로부터 조회하는 기능
            for(String optionCode : specificCodes) {
            		// A fresh request object per code, so no condition from the previous code
            		// leaks into the next request.
            		info = new AddInfoByWord();

            		info.condition.type = "item";
	            	info.condition.itemCondition.createdAt.greaterThan = dateFormat1(dto.getSTART_DATE());
	            	// The code is nested as
	            	// condition.itemCondition.optionsInfo.optionPrices.optionCode beside the same
	            	// createdAt bound as in the paged method.
	            	info.condition.itemCondition.optionsInfo.optionPrices.optionCode = optionCode;
	            	info.condition.itemSortCondition.createdAt = -1;
	            	// Only page 1 with pageLimit 20 is requested for each code; this method reads
	            	// no further pages for a code.
	            	info.page = 1;
	            	info.pageLimit = 20;
	                
	            	json = mapper.writeValueAsString(info);	                
	                requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
	                
	                request = new Request.Builder()
	    					.url("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request")
	    					.header("Connection", "keep-alive")
	    					.header("x-access-token", shopInfo.getAPIKEY())
	    					.header("Content-Type", "application/json")
	    					.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
	    					.post(requestBody)
	    					.build();
	                
	                // Each code costs one list call, plus one category call for every item it
	                // returns.
	                response = client.newCall(request).execute();
	                
	                responseBody = "";
	                
	                if(response.isSuccessful()) {
	                	responseBody = response.body().string();
	                }
	                
                    // No JsonSyntaxException handler surrounds this parse, so an unreadable body
                    // ends the whole run through the catch with -1.
                    jsonObject = (JsonObject)jsonParser.parse(responseBody);
                    status = jsonObject.get("status").getAsInt();
                    
                    // A status other than 2000 skips this code without any log line and moves on
                    // to the next code.
                    if(status == 2000) {
                    	JsonObject data = (JsonObject)jsonObject.get("data");
                    	JsonArray itemsInfo = (JsonArray)data.get("itemsInfo");
                    	
                        if(itemsInfo.size()>0) {
                            for (int i = 0; i < itemsInfo.size(); i++) {
                            	// 작업 취소 체크
            					if(ProductAddDialog.getIsCanceled()) {
            						// Cancelling while fetching returns before the save loop, so
            						// nothing from this run has been written and both counts are
            						// 0.
            						return new ResultProcessDTO(0, "", infoRet, inRet);
            					}
            					
                            	JsonObject product = (JsonObject)itemsInfo.get(i);
                            	// Same null-safe read as in the paged method; a missing code later
                            	// falls back to the item's _id.
                            	String recommendItemCode = (product.has("recommendItemCode") && !product.get("recommendItemCode").isJsonNull()) ? product.get("recommendItemCode").getAsString() : "";
            					String displayName = recommendItemCode.equals("") ? product.get("itemTitle").getAsString() : recommendItemCode;
            					
            					setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, displayName), 0);

            					ProductDTO responseProduct = new ProductDTO();
            					
            					/**
       					 		 * 	상품 업체 고유 코드
       					 		 * 	상품 업체 고유 코드가 없을 경우를 대비해 고유한 번호를 대입
       					 		 * */
            					responseProduct.setShopprodno(product.get("_id").getAsString());
            					// 상품명
            					responseProduct.setGoods_nm(product.get("itemTitle").getAsString());
            					// 업세 고유 상품코드
            					responseProduct.setCompayny_goods_cd(recommendItemCode);
            					// 상품상태
            					responseProduct.setStatus(!product.get("soldOut").getAsBoolean() ? "0" : "1");
            					// 판매상태
            					responseProduct.setSendstats(product.get("soldOut").getAsBoolean() ? String.valueOf(4000) : String.valueOf(8000));

            					// 위탁상품 코드 구분에 해당하는 도매몰 코드를 키워드로 저장
            					if(!recommendItemCode.equals("")) {
									
									// The keyword is chosen from the original recommendItemCode,
									// before the prefix check can replace it.
									String codeDivision = domemallInfos.stream()
										.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
										.map(p -> p.getSHOPCD()).findFirst().orElse("");
									
									responseProduct.setGoods_keyword(codeDivision);
								}
            					
		    					// 카테고리 코드
		    					CategoryDTO category = getCategory(product, shopInfo.getAPIKEY());
								// A null category from getCategory throws here and ends the run
								// with -1.
								responseProduct.setClass_cd3(category.getCODE());

		    					// 쇼핑몰카테고리
		    					responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
		    					// 카테고리명
		    					responseProduct.setGmcategnm(category.getFULL_NAME());
		    					
		    					// 등록일
		    					responseProduct.setInsertdt(dateFormat2(product.get("createdAt").getAsString()));
		    					// 수정일
		    					responseProduct.setModifyid(responseProduct.getInsertdt());
		    					
		    					/**
		    					 * 	개별구매 가격을 기준으로 데이터를 수집
		    					 * */
		    					responseProduct.setMarket_price(product.get("individualPurchasePrice").getAsString());
		    					// All three price fields share individualPurchasePrice, which
		    					// getOption also uses as the base for each option's extra amount.
		    					responseProduct.setGoods_price(product.get("individualPurchasePrice").getAsString());
		    					responseProduct.setGoods_consumer_price(product.get("individualPurchasePrice").getAsString());
		    					
		    					// 쇼핑몰 코드
		    					responseProduct.setShopcd(shopInfo.getSHOPCD());
		    					// 쇼핑몰 SEQ
		    					responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
		    					// 쇼핑몰 아이디
		    					responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());

		    					// 위탁상품 코드 체크
	    						String[] code = new String[] { "W", "F", "TS", "OH", "DS", "DMM", "HS", "3MRO", "ZEN", "CH" };
								// Same prefix list as the paged method; the two lists must be
								// changed together to keep both paths consistent.
								List<String> codeCheck = Arrays.asList(code); 
								
								String companyGoodsCd = responseProduct.getCompayny_goods_cd();
								if(!companyGoodsCd.equals("")) {
									boolean isValidCode = false;

									// 1자 부터 4자까지 위탁상품 코드 체크
									for(int j = 1; j <= 4 && j <= companyGoodsCd.length(); j++) {
										// Prefixes of length 1 to 4; for example "W0012" matches
										// on "W" at the first step.
										if(codeCheck.contains(companyGoodsCd.substring(0, j))) {
											isValidCode = true;
											break;
										}
									}
									
									if(!isValidCode) {
										responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());		
									}
								} else {
									responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
								}

								// 옵션 데이터 저장
								JsonObject optionsInfo = (JsonObject)product.get("optionsInfo");
		    					// getOption reads the company goods code as it stands after the
		    					// prefix check.
		    					List<ProductOptionDTO> options = getOption(responseProduct, optionsInfo);		    					
		    					responseProduct.setOPTIONS(options);
		    					
		    					// 옵션명 데이터 저장
								String[] optionNames = options.stream().map(p -> p.getOPTPRODNM()).findFirst().orElse("").split(":");

								if(optionNames.length == 1) {
									responseProduct.setChar_1_nm(optionNames[0]);
								} else if(optionNames.length == 2) {
									responseProduct.setChar_1_nm(optionNames[0]);
									responseProduct.setChar_2_nm(optionNames[1]);
								}
		    					
		    					// Products from every code go into one list, so an item matched by
		    					// two codes appears twice, and on its second pass the save loop
		    					// finds the rows from the first pass and takes the update
		    					// branches.
		    					responseProducts.add(responseProduct);
                            }
                        }
                    }
            }

            /**
             * 	조회된 위탁상품 목록을 바탕으로 DB에 작업 시작
             * */
            if(responseProducts.size() > 0) {
                // Shows the total gathered from all codes, labelled with page 0.
                setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);
            }
            
            // Same master, shop and option save sequence as the paged method; each step reads the
            // sequence number the previous one stored.
            for(ProductDTO product : responseProducts) {
            	// 작업 취소 체크
    			if(ProductAddDialog.getIsCanceled()) {
    				return new ResultProcessDTO(0, "", infoRet, inRet);
    			}
    			
    			// The master row is keyed by company goods code alone.
    			ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());

    			if(copyProduct == null) {
					// Only an insert result of exactly 1 is counted.
					int ret = ProductDAO.get().insertProductInfo(product);
					
					if(ret == 1) {
						infoRet += ret;
						
						String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
						setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
					}
				} else {
					// An existing master row takes only the category code and shop-category info.
					copyProduct.setClass_cd3(product.getClass_cd3());
					copyProduct.setShop_cid_info(product.getShop_cid_info());

					int ret = ProductDAO.get().updateProductInfo(copyProduct);
					if(ret == 1) {
						infoRet += ret;
						
						String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
						setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
					}
				}

				// Reselected to get the PRODSEQ of a freshly inserted master row; a missing row
				// throws on getPRODSEQ and ends the run with -1.
				copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
				// Shop row lookup by shop and master PRODSEQ.
				ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
				if(copyProductIn == null) {
					product.setPRODSEQ(copyProduct.getPRODSEQ());
					int ret = ProductDAO.get().insertProductIn(product);

					if(ret == 1) {
						inRet += ret;
						
						String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
						setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
					}
				} else {
					// An existing shop row is refreshed with this run's category, name, prices,
					// code and status.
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

					// The keyword is recomputed from the final company goods code only for
					// existing shop rows.
					String codeDivision = domemallInfos.stream()
						.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
						.map(p -> p.getSHOPCD()).findFirst().orElse("");
					
					copyProductIn.setGoods_keyword(codeDivision);
					
					int ret = ProductDAO.get().updateProductIn(copyProductIn);
					
					if(ret == 1) {
						inRet += ret;
						
						String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
						setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
					}
				}

				// Reselected for the SENDSEQ the shop-side option rows key on.
				copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

				if(product.getOPTIONS() != null) {
					for(ProductOptionDTO option : product.getOPTIONS()) {
						// Option results are not checked or counted.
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
						
						// Shop-side option rows are matched on SENDSEQ and SKUSEQ.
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
            }
		} catch (Exception e) {

			e.printStackTrace();
			// A fallback text covers exceptions that carry no message.
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);
			
			// -1 with zero counts, even if some rows were already saved before the failure.
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		
		// Reports inRet, the number of shop rows saved.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);
		
        return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * 	옵션 데이터 형식
	 *  	optionsInfo.optionPrices index 번호에 따른 value 값을 배열 형태로 지정
	 *  	예. optionsInfo.optionPrices {
	 *  		0 : [
	 *  			{
	 *  				_id	: “e51103ba~”, optionSequence : 1, sold_out : false, optionCode : “AX~”, individualPurchasePrice : 127000, stockNumber : 999
	 *  			},
	 *  			{
	 * 			
	 *  			}
	 *  		],
	 *  		1 : [
	 *  		]
	 *  	}
	 *  	
	 *  	* 옵션명이 1개 또는 2개인 경우만 처리하며, 품절된 옵션은 제외함.
	 * */
	public List<ProductOptionDTO> getOption(ProductDTO responseProduct, JsonObject optionsInfo) {
		// Builds one ProductOptionDTO for each unsold option whose _id lines up with the entry
		// expected at its position. Only products with one or two option names get options; any
		// other count returns this list empty.
		List<ProductOptionDTO> options = new ArrayList<ProductOptionDTO>();
		
		// All three arrays are expected in optionsInfo; a missing one throws once it is used,
		// which ends the calling addProcess run with -1.
		JsonArray optionNames = (JsonArray)optionsInfo.get("optionNames");
		JsonArray optionPrices = (JsonArray)optionsInfo.get("optionPrices");
		JsonArray totalOptions = (JsonArray)optionsInfo.get("totalOptions");
		
		// 하나만 있는 경우에는 optionPrices 배열을 그대로 가져오면 됨.
		if(optionNames.size() == 1) {
			String optnm1 = optionNames.get(0).getAsString(); // 옵션명 (고정)
			
			// 고정된 옵션명에 대응되는 옵션명칭들을 optionList 에 저장. (name, _id)
			List<Map<String, String>> optionList = new ArrayList<Map<String,String>>();
			// totalOptions[0] lists the values of the single option name, each with a name and an
			// _id.
			JsonArray optionDetails = (JsonArray)totalOptions.get(0);
			
			for(int k = 0; k < optionDetails.size(); k++) {
				JsonObject optionObj = (JsonObject)optionDetails.get(k);

				String name = optionObj.get("name").getAsString();
				String id = optionObj.get("_id").getAsString();
				
				Map<String , String> optionMap = new HashMap<String, String>();
				
				optionMap.put("name", name);
				optionMap.put("id", id);
				
				optionList.add(optionMap);
			}
			
			// In this branch each optionPrices entry is cast to a JsonObject and paired by
			// position k with the k-th value of totalOptions[0]. More price entries than values
			// throws an index error.
			for(int k = 0; k < optionPrices.size(); k++) {
				JsonObject optionObj = (JsonObject)optionPrices.get(k);
				
				String name = optionList.get(k).get("name");
				String id = optionList.get(k).get("id");
				
				String idInPrice = optionObj.get("_id").getAsString();
				// isSale holds sold_out, so true means the option is left out.
				Boolean isSale = optionObj.get("sold_out").getAsBoolean();
				
				// 옵션키와는 다르게 1개인데도 price 데이터가 배열로 내장되어있기 때문에 이를 대입해주는 작업.
				if(id.equals(idInPrice)) {
					if(!isSale) {
						ProductOptionDTO option = new ProductOptionDTO();
						
						// 쇼핑몰 상품코드
						option.setSHOPPRODNO(responseProduct.getShopprodno());
						// 쇼핑몰 옵션 상품명
						option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
						// 상품코드
						option.setPRODCD(responseProduct.getCompayny_goods_cd());
						// 옵션명
						option.setOPTPRODNM(optnm1);
						// 옵션순번
						option.setSKUSEQ(k+1);
						// 옵션 값
						option.setOPTSPECDES(name);
						// 쇼핑몰 옵션 코드
						option.setSHOPPRODSKU(id);
						// 옵션코드
						option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(k+1)));
						// 적정재고
						option.setOPTSAFESTOCK(optionObj.get("stockNumber").getAsInt());
						// 가상재고
						option.setOPTVERTSTOCK(optionObj.get("stockNumber").getAsInt());
						// 옵션 가격
						int optAmt = optionObj.get("individualPurchasePrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price());
						// The extra amount is the option price minus the goods price; 127000
						// against 120000 gives 7000, and a cheaper option gives a negative amount.
						// parseInt throws if the goods price string is not a whole number.
						option.setOPTADDAMT(optAmt);
						// 등록일
						option.setINSERTDT(responseProduct.getInsertdt());
						// 등록자
						option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
						// 상태값
						option.setSTATUS(optionObj.get("stockNumber").getAsInt() > 0 ? "0" : "1");
						
						// Stock above 0 gives status "0" and zero stock gives "1"; both are kept,
						// since only sold_out excludes an option.
						options.add(option);
					}
				}
			}
			
			return options;
		} else if(optionNames.size() == 2) {
			// Both names are joined later as "name1:name2" in OPTPRODNM, which addProcess splits
			// back into char_1_nm and char_2_nm.
			String optnm1 = optionNames.get(0).getAsString(); // 옵션명 (고정)1
			String optnm2 = optionNames.get(1).getAsString(); // 옵션명 (고정)2
			
			// 임시로 값을 저장할 변수
			String name = "";
			String id = "";
			
			// 두개의 옵션명칭을 쌍으로 하여 optionList 에 저장. (name, _id)
			List<Map<String, String>> optionList = new ArrayList<Map<String,String>>();
			// optionList becomes the cross product of the first values with the second values,
			// first-major. Red and Blue with S, M and L give Red:S, Red:M, Red:L, Blue:S, Blue:M,
			// Blue:L.
			JsonArray firstOptionDetails = (JsonArray)totalOptions.get(0);
			
			// 첫번째 옵션에 대응하는 두번째 옵션들을 대입하는 반복문
			for(int k = 0; k < firstOptionDetails.size(); k++) {
				JsonObject firstOption = (JsonObject)firstOptionDetails.get(k);
				
				String firstName = firstOption.get("name").getAsString();
				String firstId = firstOption.get("_id").getAsString();
				
				// Read again on each outer pass; it is the same array every time.
				JsonArray secondOptionDetails = (JsonArray) totalOptions.get(1); 
				
				// 위에 대응하는 두번째 옵션들을 겹쳐서 대입하는 반복문.
				for(int i = 0; i < secondOptionDetails.size(); i++) {
					JsonObject secondOption = (JsonObject)secondOptionDetails.get(i);
				
					String secondName = secondOption.get("name").getAsString();
					String secondId = secondOption.get("_id").getAsString();
					
					// Names are joined with ":" and ids with "_", so Red with id a and S with id b
					// give "Red:S" and "a_b", which must equal the price entry's _id to match.
					name = firstName.concat(":").concat(secondName);
					id = firstId.concat("_").concat(secondId);
					
					Map<String , String> optionMap = new HashMap<String, String>();
					
					optionMap.put("name", name);
					optionMap.put("id", id);
					
					optionList.add(optionMap);
				}
			}
			
			// 현재 옵션 순번을 위한 변수
			int j = 0;
			
			// Here optionPrices is an array of groups, each group an array of price entries,
			// walked in order.
			for(int k = 0; k < optionPrices.size(); k++) {
				JsonArray optionPriceGroup =  (JsonArray)optionPrices.get(k);
				
				for(int i = 0; i < optionPriceGroup.size(); i++) {
					JsonObject optionPriceItem = (JsonObject)optionPriceGroup.get(i);
					
					// j is a running position across all groups. With groups of 3, the first item
					// of the second group has j = 3 and pairs with the fourth combination, Blue:S
					// in the example above.
					name = optionList.get(j).get("name");
					id = optionList.get(j).get("id");
					
					String idInOptionPrices = optionPriceItem.get("_id").getAsString();
					Boolean isSale = optionPriceItem.get("sold_out").getAsBoolean();

					if(id.equals(idInOptionPrices)) {
						if(!isSale) {
							// SKUSEQ below comes from the group index k and the OPTPRODCD suffix
							// from the position i in the group. For example, the third item of the
							// second group gets SKUSEQ 2 and suffix -3.
							ProductOptionDTO option = new ProductOptionDTO();

							// 쇼핑몰 상품코드
							option.setSHOPPRODNO(responseProduct.getShopprodno());
							// 쇼핑몰 옵션 상품명
							option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
							// 상품코드
							option.setPRODCD(responseProduct.getCompayny_goods_cd());
							// 옵션명
							option.setOPTPRODNM(optnm1.concat(":").concat(optnm2));
							// 옵션순번
							option.setSKUSEQ(k+1);
							// 옵션 값
							option.setOPTSPECDES(name);
							// 쇼핑몰 옵션 코드
							option.setSHOPPRODSKU(id);
							// 옵션코드
							option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i+1)));
							// 적정재고
							option.setOPTSAFESTOCK(optionPriceItem.get("stockNumber").getAsInt());
							// 가상재고
							option.setOPTVERTSTOCK(optionPriceItem.get("stockNumber").getAsInt());
							// 옵션 가격
							int optAmt = optionPriceItem.get("individualPurchasePrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price());
							option.setOPTADDAMT(optAmt);
							// 등록일
							option.setINSERTDT(responseProduct.getInsertdt());
							// 등록자
							option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
							// 상태값
							option.setSTATUS(optionPriceItem.get("stockNumber").getAsInt() > 0 ? "0" : "1");
							
							options.add(option);	
							
						}
					}
					// j advances for every price entry, matched or not, so the pairing stays
					// positional; more entries than combinations throws an index error.
					j++;
				}
			}			
			return options;
			
		}
		
		// Reached when there are no option names or more than two, returning the empty list.
		return options;
	}
	
	// 날짜 포맷 변경 (yyyy-MM-dd >> yyyy-MM-ddTHH:mm:ss.SSSZ)
	private String dateFormat1(String inputDate) {
		// LocalDate.parse accepts only ISO yyyy-MM-dd and throws DateTimeParseException on any
		// other text, which ends the calling run with -1.
		LocalDate date = LocalDate.parse(inputDate);
		
        LocalDateTime dateTime = date.atStartOfDay();

        // Local midnight is taken in the machine's default zone and shifted to UTC. At UTC+9 it
        // becomes 15:00 on the previous day; at UTC it stays 00:00.
        ZonedDateTime utcDateTime = dateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"));

        // Milliseconds are always .000 here, and Z is a literal, which is correct because the
        // value is in UTC at this point.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        String formattedDate = utcDateTime.format(formatter);

        return formattedDate;
	}
	
	// 날짜 포맷 변경 (yyyy-MM-ddTHH:mm:ss.SSSZ >> yyyy-MM-dd HH:mm:ss)
    private String dateFormat2(String inputDate) {
    	// X accepts Z or a numeric offset, and SSS requires exactly three fraction digits; any
    	// other shape throws DateTimeParseException.
    	DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        // The parsed offset is kept and no zone conversion happens, so a value ending in Z is
        // printed as UTC wall time, and 06:30 stays 06:30.
        ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);

        String formattedDate = zonedDateTime.format(outputFormatter);
        
        return formattedDate;
    }
    
    // 상품 하나에 대한 카테고리 조회
    public CategoryDTO getCategory(JsonObject data, String token) {
		// Finds a CategoryDTO for the item's minimumCategoryId. It falls back to a fixed category
		// code when the remote answer is HTML or not status 200, and returns null if anything
		// throws.
		try {
			JsonObject categoryInfo = (JsonObject)data.get("categoryInfo");
			// A missing categoryInfo or id throws here and leads to the null return.
			int minimumCategoryId = categoryInfo.get("minimumCategoryId").getAsInt();

			// ignoreHttpErrors makes error statuses return their body for the checks below instead
			// of throwing, and ignoreContentType lets a JSON body through.
			Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/items/item-category/id?id="+minimumCategoryId)
	                                      .header("x-access-token", token)
	                                      .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
	                                      .method(Connection.Method.GET)
	                                      .ignoreHttpErrors(true)
	                                      .ignoreContentType(true)
	                                      .followRedirects(true)
	                                      .execute();
			
			String responseBody = rs.body();
			
			// HTML 응답을 반환할 경우를 처리
			if (responseBody.trim().startsWith("<html")) {
				// An HTML page, such as an error page, gets the fixed fallback category code.
				return CategoryDAO.get().selectCategory("350119000");
			}

			JsonObject info;

			try {
				// 응답 본문을 JsonReader 에 전달
				StringReader stringReader = new StringReader(responseBody);
				JsonReader reader = new JsonReader(stringReader);
				// Lenient mode lets the parser accept slightly malformed JSON before the fallback
				// below is needed.
				reader.setLenient(true);
			 
				// 응답 본문을 JsonObject 로 파싱
				info = new JsonParser().parse(reader).getAsJsonObject();
			} catch (JsonSyntaxException e) {
				// Wraps unparseable text as the log member of a new object. That object has no
				// status member, so the status check below throws and the method returns null.
				responseBody = "{ \"log\" : \"" + responseBody.replace("\"", "\\\"") + "\" }"; 
							
				info = new JsonParser().parse(responseBody).getAsJsonObject(); 
			}

			// The category service reports success as 200, unlike the 2000 the item list calls
			// return.
			if (info == null || info.get("status").getAsInt() != 200) {
				return CategoryDAO.get().selectCategory("350119000");
			}

			JsonObject jsonData = (JsonObject)info.get("data");

			String name = jsonData.get("name").getAsString();
			
			// The lookup goes from narrow to broad: mall category id with name, then id alone,
			// then the fixed fallback code.
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(String.valueOf(minimumCategoryId), name);
			if (category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(String.valueOf(minimumCategoryId));
				if (category == null) {
					category = CategoryDAO.get().selectCategory("350119000");
				}
			}

			return category;
		} catch (Exception e) {
			// Any failure, including a network error, prints the trace and ends in the null return
			// below.
			e.printStackTrace();
		}
		
		return null;
	}
    
    // 리스트를 n개 단위로 나눠서 리스트로 반환하는 기능.
	public List<List<String>> splitList(List<String> list, int size) {
        // Cuts the list into consecutive chunks of size elements, the last one shorter. 45
        // elements with size 20 give chunks of 20, 20 and 5.
        List<List<String>> partitionedList = new ArrayList<>();
        // size must be positive; with 0, i never advances and the loop never ends for a non-empty
        // list.
        for (int i = 0; i < list.size(); i += size) {
            int end = Math.min(i + size, list.size());
            // List.subList returns views backed by the input list, so structural changes to that
            // list invalidate the chunks.
            partitionedList.add(list.subList(i, end));
        }
        return partitionedList;
    }

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes,
			IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
		return null;
	}
	
	/**
	 * Forwards a log message and the given value to the shared CommonProgressDialog; 0 is used
	 * while working and 100 on the final lines.
	 */
	private void setValue(String message, int value) {
		CommonProgressDialog.get().setValue(message, value);
	}
	
	/**
	 * Forwards a per-product log entry with job type, result and message. isProdIn is true for
	 * shop-row saves, which also pass shopInfo, and false for master-row saves, which pass null.
	 */
	private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn) {
		CommonProgressDialog.get().setValueProd(title, value, item, shopInfo, jobType, jobResult, logMsg, isProdIn);
	}
	
	/**
	 * Request body for the count and list calls, serialized by Jackson into condition, page and
	 * pageLimit. Under condition it holds type, itemCondition.createdAt.$gt and
	 * itemSortCondition.createdAt.
	 */
	private class AddInfo {
        public AddInfo() {}

        /**
         * Created eagerly with its nested objects so callers can assign deep fields without null
         * checks.
         */
        @JsonProperty("condition")
        private Condition condition = new Condition();

        @JsonProperty("page")
        private int page;

        @JsonProperty("pageLimit")
        private int pageLimit;

        /**
         * Holds the item filter and the sort for one request.
         */
        private class Condition {
            private Condition() {}

            @JsonProperty("type")
            private String type;

            @JsonProperty("itemCondition")
            private ItemCondition itemCondition = new ItemCondition();

            @JsonProperty("itemSortCondition")
            private ItemSortCondition itemSortCondition = new ItemSortCondition();
        }

        private class ItemCondition {
            private ItemCondition() {}

            @JsonProperty("createdAt")
            private CreatedAt createdAt = new CreatedAt();
        }

        private class CreatedAt {
            private CreatedAt() {}

            /**
             * Serialized under the key $gt, holding the UTC timestamp made by dateFormat1.
             */
            @JsonProperty("$gt")
            private String greaterThan;
        }

        private class ItemSortCondition {
            private ItemSortCondition() {}

            /**
             * Sort value for createdAt; both addProcess methods send -1.
             */
            @JsonProperty("createdAt")
            private int createdAt;
        }
    }
    
    /**
     * Same shape as AddInfo, with two more filters under itemCondition: recommendItemCode.$in and
     * optionsInfo.optionPrices.optionCode.
     */
    private class AddInfoByWord {
        public AddInfoByWord() {}

        @JsonProperty("condition")
        private Condition condition = new Condition();

        @JsonProperty("page")
        private int page;

        @JsonProperty("pageLimit")
        private int pageLimit;

        private class Condition {
            private Condition() {}

            @JsonProperty("type")
            private String type;

            @JsonProperty("itemCondition")
            private ItemCondition itemCondition = new ItemCondition();

            @JsonProperty("itemSortCondition")
            private ItemSortCondition itemSortCondition = new ItemSortCondition();
        }

        private class ItemCondition {
            private ItemCondition() {}

            @JsonProperty("createdAt")
            private CreatedAt createdAt = new CreatedAt();
            
            /**
             * Created with an empty $in list, and neither addProcess adds to it, so requests carry
             * recommendItemCode with an empty $in array.
             */
            @JsonProperty("recommendItemCode")
            private RecommedItemCode recommendItemCode = new RecommedItemCode();
            
            /**
             * Nests the option filter so it serializes as optionsInfo.optionPrices.optionCode.
             */
            @JsonProperty("optionsInfo")
            private OptionsInfo optionsInfo = new OptionsInfo();
        }

        private class CreatedAt {
            private CreatedAt() {}

            @JsonProperty("$gt")
            private String greaterThan;
        }
        
        private class OptionsInfo {
        	private OptionsInfo() {}
        	
        	@JsonProperty("optionPrices")
        	private OptionPrices optionPrices = new OptionPrices();
        }
        
        private class OptionPrices {
        	private OptionPrices() {}

        	/**
        	 * The only field the overloaded addProcess changes per request; it holds one entry of
        	 * specificCodes.
        	 */
        	@JsonProperty("optionCode")
        	private String optionCode;
        }
        
        private class RecommedItemCode {
        	private RecommedItemCode() {}
        	
        	/**
        	 * Serialized under the key $in; the field keeps that name as written.
        	 */
        	@JsonProperty("$in")
        	private List<String> $in = new ArrayList<String>();
        }

        private class ItemSortCondition {
            private ItemSortCondition() {}

            @JsonProperty("createdAt")
            private int createdAt;
        }
    }
}
