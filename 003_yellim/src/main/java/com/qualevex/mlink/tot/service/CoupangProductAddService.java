/*
 * Imports seller products from the Coupang open API into local master-product, shop-product and
 * option tables, and reports progress through CommonProgressDialog. The first addProcess walks a
 * date range one day at a time and pages through the product list by nextToken. The second
 * addProcess looks up a given list of vendor SKU codes. Both fetch each product's details through
 * getProductDetailApiSearch, bind them with onDatabind, and then upsert rows through ProductDAO.
 * Every request is signed with Hmac over the relative path and query before the gateway host is
 * attached, and ProductAddDialog's cancel flag is polled between products.
 */
package com.qualevex.mlink.tot.service;

import com.coupang.openapi.sdk.Hmac;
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
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Product-add process for one Coupang shop. Its helpers turn API status names and codes into the
 * local string codes that the DAO rows store.
 */
public class CoupangProductAddService implements IProductAddProcess {

	List<String> gosiInfo = new ArrayList<String>();

	/**
	 * Imports every product created on each day from START_DATE to END_DATE, both given as
	 * yyyy-MM-dd. Each request asks for up to 100 products. The non-empty nextToken from a
	 * response is sent back to get the next page of the same day. An empty token, or any non-200
	 * status, moves the loop on to the following day. Returns code 0 with the master count
	 * (infoRet) and shop count (inRet), or code -1 with zero counts when an exception ends the
	 * run.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {

		// Kept outside the loop so that each iteration can close the previous response and client,
		// and the finally block can close the last pair.
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		// An empty token asks for the first page of a day; the response's nextToken replaces it
		// for later pages.
		String pageToken = "";
		String dateTime = dto.getSTART_DATE();
		String dateTime2 = dto.getEND_DATE();
		// True while the current day may still have pages. When it is false, the next iteration
		// moves to the following day first.
		boolean tokenFlag = true;
		// infoRet counts master rows written and inRet counts shop rows written; only DAO calls
		// that return 1 are counted.
		int infoRet = 0;
		int inRet = 0;
		int page = 0;

		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		// Loaded once per run, then used to derive the goods keyword for every product.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();


		// Prefix that identifies the shop in every progress message.
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		String date = DateHelper.getCurrentTimeString();

		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);

		try 
		{
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products";
			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();
			String vendorid = shopInfo.getVENDORID();

  
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            
            // Throws DateTimeParseException when either date does not match yyyy-MM-dd; the catch
            // below then ends the run with code -1.
            LocalDate currentDate = LocalDate.parse(dateTime, formatter);
            LocalDate endDate = LocalDate.parse(dateTime2, formatter);

            while(true) 
            {
            	// Day change: waits 300 ms between days, clears the token and advances one day.
            	// Example: for a range of day D to D+1, pages of D are read until the token is
            	// empty, then D+1 is read, and D+2 is after the end date, so the loop breaks.
            	if(!tokenFlag)
            	{
            		Thread.sleep(300);
            		currentDate = currentDate.plusDays(1);  // 하루 증가
                    pageToken = "";
                    tokenFlag = true;

                    // 목표 날짜에 도달했는지 확인
                    if (currentDate.isAfter(endDate)) {
                        break;
                    }
            	}            		
            	
            	// The page counter only feeds the progress message and is not reset when the day
            	// changes, so it counts every request made in the run.
            	page = ++page;

            	// Only the path and query are set here because the signature on the next line is
            	// computed over this relative URI.
            	URIBuilder uriBuilder = new URIBuilder()
	        			.setPath(URL)
	        			.addParameter("vendorId", vendorid)
	        			.addParameter("nextToken", pageToken)
	        			.addParameter("maxPerPage", "100")
	        			.addParameter("createdAt", currentDate.format(formatter));

            	// HMAC Hashing
            	String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);


				// Scheme, host and port are added only after signing; adding them earlier would
				// change the string the signature was computed over.
				uriBuilder.setScheme("https")
						.setHost("api-gateway.coupang.com")
						.setPort(443);

				// Releases the previous iteration's connection before a new client is created for
				// this request.
				if(response != null) response.close();
				if(client != null) client.close();
				client = HttpClients.createDefault();
				HttpGet get = new HttpGet(uriBuilder.build().toString());

				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");

				// Run restapi
				response = client.execute(get);
				// HttpClient 응답 검사
				int status = response.getStatusLine().getStatusCode();
				response.getStatusLine().getReasonPhrase();

				// Only a 200 response is parsed; any other status drops to the else branch, which
				// ends the current day.
				if(status == 200)
				{

					YDMAStringUtil.Print("date " + dateTime + " token= " + pageToken);

					InputStream is = response.getEntity().getContent();

					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

					JsonParser parser = new JsonParser();
					JsonObject resObject = (JsonObject)parser.parse(br);

					// An empty nextToken marks the last page of the day.
					pageToken = resObject.get("nextToken").getAsString();

					if(pageToken.equals(""))
						tokenFlag = false;
					else
						tokenFlag = true;

					// Collects the sellerProductId of every listed product so their details can be
					// fetched one by one.
					JsonArray datas = (JsonArray)resObject.get("data");
					if(datas.size() > 0) {

						List<String> sellerProductId = new ArrayList<>();

						for(int i = 0; i < datas.size(); i ++) {
							JsonObject obj =  (JsonObject)datas.get(i);
							String productId = obj.get("sellerProductId").getAsString();
	    					sellerProductId.add(productId);
						}
						if(sellerProductId.size() > 0) {

							// Returns only the products whose detail call succeeded and whose
							// binding did not throw, so its size can be smaller than the page.
							List<ProductDTO> responseProducts = getProductDetailApiSearch( sellerProductId, shopInfo, domemallInfos );
							setValue(String.format(" %s 페이지 %s건을 DB에 저장합니다.", page, responseProducts.size()), 0);


							for(ProductDTO product : responseProducts) {
								// Cancelling stops before the next product and still reports
								// success (code 0) with the counts reached so far.
								if(ProductAddDialog.getIsCanceled()) {
									return new ResultProcessDTO(0, "", infoRet, inRet);
								}

								// Looks up the master product by vendor SKU code, which onDatabind
								// takes from the first item's externalVendorSku.
								ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());

								// A new master row is created only for approved products.
								// onDatabind stores "승인완료" as saleStatusCd when getSendStatus
								// gives "8000", and getSendStatus("승인완료") gives "8000" again. Any
								// other status leaves a code such as "9000", which getSendStatus
								// maps to "", so the product is skipped.
								if( copyProduct == null ) {

									if(!getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(8000)))
										continue;

									int ret = ProductDAO.get().insertProductInfo(product);
									if( ret == 1 ) {
										infoRet += ret;
										String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
										setValueProd(comment,50,product,null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
									}
								} else {

									// An existing master row keeps its data except the category
									// code and the shop category JSON, which are refreshed from
									// the API.
									copyProduct.setClass_cd3(product.getClass_cd3());
									copyProduct.setShop_cid_info(product.getShop_cid_info());

									int ret = ProductDAO.get().updateProductInfo(copyProduct);
									if( ret == 1 ) {
										infoRet += ret;
										String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
										setValueProd(comment,50,product,null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
									}
								}

								// Re-read so that PRODSEQ is the stored key, both for a row just
								// inserted and for one just updated.
								copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
								ProductDTO copyProductIn = ProductDAO.get().selectProductIn( shopInfo, copyProduct.getPRODSEQ());

								// The shop-product row is keyed by this shop and the master
								// PRODSEQ. A new row takes the whole bound product, with its
								// PRODSEQ linked to the master.
								if( copyProductIn == null ) {

									product.setPRODSEQ(copyProduct.getPRODSEQ());

									int ret = ProductDAO.get().insertProductIn(product);
									if( ret == 1 ) {
										inRet += ret;
										String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
										setValueProd(comment,50,product,shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
									}

								}else {

									// An existing shop row is overwritten field by field with the
									// fresh API values, so any column not listed here keeps its
									// stored value.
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


									// Picks the SHOPCD of the first domemall entry whose
									// CODE_DIVISION equals the division that MallCode derives from
									// the SKU code, or "" when none match. It is the same rule
									// onDatabind applies to new products.
									String codeDivision = domemallInfos.stream()
											.filter( p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())) )
							                .map( p -> p.getSHOPCD() ).findFirst().orElse("");

									copyProductIn.setGoods_keyword(codeDivision);

									int ret = ProductDAO.get().updateProductIn(copyProductIn);
									if( ret == 1 ) {
										inRet += ret;
										String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
										setValueProd(comment,50,product,shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
									}
								}



								// Re-read to obtain SENDSEQ, which the shop option rows are keyed
								// by.
								copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

								if( product.getOPTIONS() != null ) {

									// Each option is upserted twice: the master option row is
									// keyed by PRODSEQ and SKUSEQ, and the shop option row by
									// SENDSEQ and SKUSEQ. Option writes are not added to either
									// count.
									for( ProductOptionDTO option : product.getOPTIONS() ) {

										ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(),option.getSKUSEQ());
										if( copyOption == null ) {

											// PRODSEQ and SENDSEQ come back from the DAO as
											// strings and are parsed to the int fields of the
											// option; a non-numeric value throws and ends the run
											// with -1.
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
										if( copyOptionIn == null ) {

											option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
											option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));

											ProductDAO.get().insertOptProductIn(option);
										}else {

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
					}
				}
				else
					tokenFlag = false;
			}			
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();		

			// Some exceptions carry no message, so a fixed fallback text is logged in its place.
			String errorMessage = (e.getMessage() != null) ? e.getMessage() : "알 수 없는 오류 발생";

			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);

			// The finally block still closes the response and client before this return takes
			// effect.
			return new ResultProcessDTO(-1, "", 0, 0);
		} finally {

			// The IOException from close is rethrown, so a close failure propagates out of
			// addProcess.
			if(response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}

		// The completion message reports inRet, the number of shop-product rows written, not the
		// master count.
		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);

		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	/**
	 * Imports products given by vendor SKU code. For each code, it finds the seller product
	 * through the external-vendor-sku-codes endpoint and takes the first match. It fetches all
	 * details first, then saves them with the same master, shop and option upserts as the
	 * date-range import. Returns code 0 with both counts, or -1 when an exception ends the run.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		int infoRet = 0;
		int inRet = 0;

		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();

		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		String date = DateHelper.getCurrentTimeString();

		setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);

		try 
		{

			List<ProductDTO> responseProducts = new ArrayList<>();
			// Codes are handled in order. A non-200 response or an empty data array leaves no
			// product for that code, and the loop moves on silently.
			for( String compayny_goods_cd : specificCodes ) {

				if(ProductAddDialog.getIsCanceled()) {
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}

				// The SKU code is appended to the path as given; no encoding is applied here
				// before it is signed.
				String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/external-vendor-sku-codes/" + compayny_goods_cd;
				String acessKey = shopInfo.getAUTHKEY1();
				String secretKey = shopInfo.getAUTHKEY2();			

				URIBuilder uriBuilder = new URIBuilder()
	        			.setPath(URL);

            	// HMAC Hashing
            	String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);


				uriBuilder.setScheme("https")
						.setHost("api-gateway.coupang.com")
						.setPort(443);

				// The previous iteration's response and client are closed before each new request,
				// as in the date-range import.
				if(response != null) response.close();
				if(client != null) client.close();
				client = HttpClients.createDefault();
				HttpGet get = new HttpGet(uriBuilder.build().toString());

				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");

				// Run restapi
				response = client.execute(get);
				// HttpClient 응답 검사
				int status = response.getStatusLine().getStatusCode();

				// 성공
				if (status == 200) {

					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

					JsonParser parser = new JsonParser();
					JsonObject resObject = (JsonObject)parser.parse(br);

					JsonArray datas = (JsonArray)resObject.get("data");
					if(datas.size() > 0) {

						// Only the first matching seller product is used when several share the
						// SKU code.
						JsonObject obj =  (JsonObject)datas.get(0);
						String productId = obj.get("sellerProductId").getAsString();

						// A null result means the detail call failed or the body could not be
						// bound; that product is left out.
						ProductDTO responseProduct = getProductDetailApiSearch( productId, shopInfo, domemallInfos );
						if(responseProduct != null) {							
							responseProducts.add(responseProduct);
						}

					}

				}

			}

			// Saving starts only after every code has been looked up, so a cancel during lookup
			// returns before any row is written.
			if(responseProducts.size() > 0) {

				setValue(String.format(" %s건을 DB에 저장합니다.", responseProducts.size()), 0);

				for(ProductDTO product : responseProducts) {
					if(ProductAddDialog.getIsCanceled()) {
						return new ResultProcessDTO(0, "", infoRet, inRet);
					}

					ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());

					if( copyProduct == null ) {

						// Same approval filter as the date-range import: only products whose
						// saleStatusCd is "승인완료" get a new master row.
						if(!getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(8000)))
							continue;

						int ret = ProductDAO.get().insertProductInfo(product);
						if( ret == 1 ) {
							infoRet += ret;
							String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
							setValueProd(comment,50,product,null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
						}
					} else {

						copyProduct.setClass_cd3(product.getClass_cd3());
						copyProduct.setShop_cid_info(product.getShop_cid_info());

						int ret = ProductDAO.get().updateProductInfo(copyProduct);
						if( ret == 1 ) {
							infoRet += ret;
							String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
							setValueProd(comment,50,product,null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
						}
					}

					// Re-read so that PRODSEQ is the stored key before the shop row is looked up.
					copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
					ProductDTO copyProductIn = ProductDAO.get().selectProductIn( shopInfo, copyProduct.getPRODSEQ());

					if( copyProductIn == null ) {

						product.setPRODSEQ(copyProduct.getPRODSEQ());

						int ret = ProductDAO.get().insertProductIn(product);
						if( ret == 1 ) {
							inRet += ret;
							String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment,50,product,shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
						}

					}else {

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


						// Goods keyword derived from the SKU code's division, falling back to ""
						// when no domemall entry matches.
						String codeDivision = domemallInfos.stream()
								.filter( p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())) )
				                .map( p -> p.getSHOPCD() ).findFirst().orElse("");

						copyProductIn.setGoods_keyword(codeDivision);

						int ret = ProductDAO.get().updateProductIn(copyProductIn);
						if( ret == 1 ) {
							inRet += ret;
							String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment,50,product,shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
						}
					}



					// Re-read to get SENDSEQ for the shop option rows.
					copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

					if( product.getOPTIONS() != null ) {

						for( ProductOptionDTO option : product.getOPTIONS() ) {

							ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(),option.getSKUSEQ());
							if( copyOption == null ) {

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
							if( copyOptionIn == null ) {

								option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
								option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));

								ProductDAO.get().insertOptProductIn(option);
							}else {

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

		}
		catch ( Exception e ) 
		{
			e.printStackTrace();		

			String errorMessage = (e.getMessage() != null) ? e.getMessage() : "알 수 없는 오류 발생";
			setValue(String.format("%s %s %s", date, shopInfoLog, errorMessage), 100);
			setValue("--------------------------------------------------------------------------------------", 100);

			return new ResultProcessDTO(-1, "", 0, 0);
		} finally {

			if(response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}

		setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		setValue("--------------------------------------------------------------------------------------", 100);

		return new ResultProcessDTO(0, "", infoRet, inRet);
	}


	/**
	 * Fetches details for each seller product id with one signed GET per id. A product is added
	 * only on a 200 status with code "SUCCESS" and a bind that does not throw. A bind failure is
	 * printed and skipped, so one bad product does not drop the batch. Cancelling returns the list
	 * built so far, while any other exception returns null.
	 */
	private List<ProductDTO> getProductDetailApiSearch(List<String> sellerProductCodes, ShoppingmallDTO shopInfo, List<DomemallDTO> domemallInfos) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;		

		List<ProductDTO> responseProducts = new ArrayList<>();


		try
		{
			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();			
			shopInfo.getVENDORID();			

			for( String vendorSku : sellerProductCodes ) {

				// Partial list on cancel; the caller then checks the cancel flag again before
				// saving each product.
				if(ProductAddDialog.getIsCanceled()) {
					return responseProducts;
				}

				String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";

				URL = String.format(URL, vendorSku);

				URIBuilder uriBuilder = new URIBuilder()
						.setPath(URL);

				// HMAC Hashing
				String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

				uriBuilder.setScheme("https")
				.setHost("api-gateway.coupang.com")
				.setPort(443);

				// A new client is created for every id, and the previous pair is closed first.
				if(response != null) response.close();
				if(client != null) client.close();
				client = HttpClients.createDefault();
				HttpGet get = new HttpGet(uriBuilder.build().toString());

				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");

				// Run restapi
				response = client.execute(get);

				// HttpClient 응답 검사
				int status = response.getStatusLine().getStatusCode();
				response.getStatusLine().getReasonPhrase();


				// 성공
				if (status == 200) 
				{

					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

					JsonParser parser = new JsonParser();
					JsonObject resObject = (JsonObject)parser.parse(br);

					// The HTTP status and the body's code field are both checked; a 200 response
					// whose code is not "SUCCESS" adds nothing.
					String ret = JsonHelper.jsonNullStr(resObject.get("code"));

					if(ret.equals("SUCCESS"))
					{
						JsonObject datas = (JsonObject)resObject.get("data");
						try {
							ProductDTO syncData = onDatabind(datas, shopInfo, domemallInfos);
							responseProducts.add(syncData);
						} catch(Exception e)
						{
							e.printStackTrace();
						}	    				   
					}
				}

			}


			// Returned from inside try, so the finally block closes the last response and client
			// before the caller receives the list.
			return responseProducts;

		}
		catch ( Exception e ) 
		{
			e.printStackTrace();				

			return null;
		} finally {

			// Close failures here are only printed, unlike in addProcess, so they never replace
			// the return value.
			if(response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}



	/**
	 * Single-id form of the detail fetch used by the SKU-code import. Returns the bound product,
	 * or null on a non-200 status, a code other than "SUCCESS", a bind failure, or any exception.
	 */
	private ProductDTO getProductDetailApiSearch(String shopprodno, ShoppingmallDTO shopInfo, List<DomemallDTO> domemallInfos) throws Exception {

		ProductDTO result = null;

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;		


		try
		{
			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();			
			shopInfo.getVENDORID();			

			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";

			URL = String.format(URL, shopprodno);

			URIBuilder uriBuilder = new URIBuilder()
					.setPath(URL);

			// HMAC Hashing
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https")
			.setHost("api-gateway.coupang.com")
			.setPort(443);

			// Only one request is made, so the client is created once and closed in finally.
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());

			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");

			// Run restapi
			response = client.execute(get);

			// HttpClient 응답 검사
			int status = response.getStatusLine().getStatusCode();
			response.getStatusLine().getReasonPhrase();


			// 성공
			if (status == 200) 
			{

				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject)parser.parse(br);

				String ret = JsonHelper.jsonNullStr(resObject.get("code"));

				if(ret.equals("SUCCESS"))
				{
					JsonObject datas = (JsonObject)resObject.get("data");
					try {
						// A bind exception is printed and leaves result null instead of ending the
						// caller's loop.
						result = onDatabind(datas, shopInfo, domemallInfos);
					} catch(Exception e)
					{
						e.printStackTrace();
					}	    				   
				}
			}

		}
		catch ( Exception e ) 
		{
			e.printStackTrace();				

			return null;
		} finally {

			if(response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}



	/**
	 * Builds a ProductDTO from one detail object. Prices, quantity and SKU code come from the
	 * first element of items, so an empty items array throws here, and the callers then skip the
	 * product. The status fields are derived from statusName, the category from
	 * displayCategoryCode, and the shop fields from shopInfo. A null category from getCategory
	 * also throws here.
	 */
	private ProductDTO onDatabind(JsonObject datas, ShoppingmallDTO shopInfo, List<DomemallDTO> domemallInfos) throws Exception {

		ProductDTO responseProduct = new ProductDTO();

		// 상품ID
		responseProduct.setImg_path22( ShopCommon.jsonElementNullStr(datas.get("productId")) );
		// 쇼핑몰상품번호
		responseProduct.setShopprodno( ShopCommon.jsonElementNullStr(datas.get("sellerProductId")) );

		// 상태
		// 전송상태
		responseProduct.setStatus(getStatus(ShopCommon.jsonElementNullStr(datas.get("statusName"))));
		// Send status and sale status both start as the getSendStatus code; for example "승인대기중"
		// gives "9000" for both.
		responseProduct.setSendstats(getSendStatus(ShopCommon.jsonElementNullStr(datas.get("statusName"))));

		responseProduct.setSaleStatusCd(getSendStatus(ShopCommon.jsonElementNullStr(datas.get("statusName"))));
		// The approved code "8000" is stored back as the status name "승인완료", which is what the
		// approval check in addProcess expects to find. Other codes stay numeric.
		if(responseProduct.getSaleStatusCd().equals("8000")) responseProduct.setSaleStatusCd("승인완료");


		CategoryDTO category = getCategory(datas, shopInfo);

		responseProduct.setClass_cd3(category.getCODE()); // 분류코드
		
		responseProduct.setShop_cid_info(category.getSHOPCATE_JSON()); // 쇼핑몰분류코드
		responseProduct.setGmcategnm(category.getFULL_NAME());

		// 제품명
		responseProduct.setGoods_nm( ShopCommon.jsonElementNullStr(datas.get("sellerProductName")) );

		// 판매시작일 - 등록일
		responseProduct.setInsertdt( YDMATimeUtil.getLondtoDate1(ShopCommon.jsonElementNullStr(datas.get("saleStartedAt")).equals("") ? YDMATimeUtil.getCurrentDateScheduler() : ShopCommon.jsonElementNullStr(datas.get("saleStartedAt")) ));
		// The modify id is filled with the insert date value.
		responseProduct.setModifyid(responseProduct.getInsertdt());

		responseProduct.setSaleenddt( YDMATimeUtil.getLondtoDate1( ShopCommon.jsonElementNullStr(datas.get("saleEndedAt")) ));

		JsonArray items = (JsonArray) datas.get("items");

		// Market, input and consumer prices all take the first item's salePrice, so later items'
		// prices are ignored here.
		responseProduct.setMarket_price(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("salePrice")));// 시중가격
		responseProduct.setGoods_price(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("salePrice")));// 상품입력가격
		responseProduct.setGoods_consumer_price(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("salePrice"))); // 소비자가격

		responseProduct.setQty(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("maximumBuyCount")));

		// SKU
		responseProduct.setCompayny_goods_cd(JsonHelper.jsonNullStr(items.get(0).getAsJsonObject().get("externalVendorSku")));

		// Goods keyword: SHOPCD of the first domemall entry whose CODE_DIVISION matches the
		// division of the SKU code, or "" when none match.
		String codeDivision = domemallInfos.stream()
				.filter( p -> p.getCODE_DIVISION().equals( MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())) )
                .map( p -> p.getSHOPCD() ).findFirst().orElse("");

		responseProduct.setGoods_keyword(codeDivision);

		// 특징
		responseProduct.setChar_1_nm("단품");

		// 쇼핑몰코드
		responseProduct.setShopcd(shopInfo.getSHOPCD());
		// Shop sequence is stored as a string.
		responseProduct.setShopseq(String.valueOf( shopInfo.getSHOPSEQ() ));
	    // 쇼핑몰셀러ID
		responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());

		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		setValue(String.format(" %s [%s] 불러오는 중..", shopInfoLog, responseProduct.getCompayny_goods_cd()), 0);

		return responseProduct;
	}


	/**
	 * Maps the product's displayCategoryCode to a shopping-mall category. When no mapping exists,
	 * it falls back to the category stored under the fixed code used below. Any exception,
	 * including a missing displayCategoryCode, is printed and returns null.
	 */
	public CategoryDTO getCategory(JsonObject data, ShoppingmallDTO shopInfo) {
		try {
			YDMAStringUtil.Print(data);
			
			String code = data.get("displayCategoryCode").getAsString();
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code);
			if(category == null) category = CategoryDAO.get().selectCategory("350119000");			

			return category;
		} catch (Exception e) {			
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Maps the API delivery charge type to a local code from "0" to "3". An unknown value gives
	 * "", and a null value throws as switch on a String does.
	 */
	private String getDeliveryType(String status) {

		switch (status) {

		case "CONDITIONAL_FREE":
			return "0";

		case "FREE":
			return "1";

		case "CHARGE_RECEIVED":
			return "2";

		case "NOT_FREE":
			return "3";

		default:
		}
		return "";

	}


	/**
	 * Maps the API adult flag: "EVERYONE" gives "0" and "ADULT_ONLY" gives "1"; anything else
	 * gives "".
	 */
	private String setAdult(String code) {

		switch (code) {

		case "EVERYONE":
			return "0";

		case "ADULT_ONLY":
			return "1";

		default:

		}
		return "";

	}

	/**
	 * Maps the API tax type: "TAX" gives "0" and "FREE" gives "1"; anything else gives "".
	 */
	private String getTax(String status) {

		switch (status) {

		case "TAX":
			return "0";

		case "FREE":
			return "1";

		default:

		}
		return "";

	}

	/**
	 * Maps the overseas purchase flag: "NOT_OVERSEAS_PURCHASED" gives "0" and "OVERSEAS_PURCHASED"
	 * gives "1"; anything else gives "".
	 */
	private String setOverseas(String code) {

		switch (code) {

		case "NOT_OVERSEAS_PURCHASED":
			return "0";

		case "OVERSEAS_PURCHASED":
			return "1";

		default:

		}
		return "";

	}

	/**
	 * Maps the item condition: "NEW" gives "0", the three used grades and "REFURBISHED" give "1",
	 * and anything else gives "".
	 */
	private String setStatus(String code) {

		switch (code) {

		case "NEW":
			return "0";

		case "USED_BEST":
		case "USED_GOOD":
		case "USED_NORMAL":
		case "REFURBISHED":
			return "1";

		default:

		}
		return "";

	}


	/**
	 * Builds one option per item that has one or two exposed, non-empty attributes. Attribute
	 * names and values are joined with "/", for example "Color/Size" and "Red/M". Items with zero
	 * or more than two such attributes are skipped, but SKUSEQ still follows the item index, so
	 * the sequence can have gaps.
	 */
	private List<ProductOptionDTO> getOption(JsonArray items, ProductDTO responseProduct) {

		List<ProductOptionDTO> options = new ArrayList<ProductOptionDTO>();

		for(int i = 0; i < items.size(); i++) {

			JsonObject item = items.get(i).getAsJsonObject();

			String salePrice = item.get("salePrice").getAsString();
			String shopProdSku = item.get("sellerProductItemId").getAsString();

			JsonArray attributes = item.getAsJsonArray("attributes");

			List<String> attributeValues = new ArrayList<String>();
			List<String> attributeNames = new ArrayList<String>();

			for(int j = 0; j < attributes.size(); j++) {

				JsonObject attribute = attributes.get(j).getAsJsonObject();				
				// Only attributes whose exposed value is "EXPOSED" name the option; any other
				// value is ignored.
				if( !attribute.get("exposed").getAsString().equals("EXPOSED")) continue;

				String attributeValueName = attribute.get("attributeValueName").getAsString();

				if(!attributeValueName.isEmpty()) {
					attributeValues.add(attributeValueName);
					attributeNames.add(attribute.get("attributeTypeName").getAsString());

				}				

			}
			
			String optProdNm = "";
			String optSpecDes = "";
			
			if(attributeValues.size() == 1) {
				
				optProdNm = attributeNames.get(0);
				optSpecDes = attributeValues.get(0);
				
			}else if(attributeValues.size() == 2) {				
				
				optProdNm = attributeNames.get(0) + "/" + attributeNames.get(1);
				optSpecDes = attributeValues.get(0) + "/" + attributeValues.get(1);
			}else {
				// Items whose attribute count is not one or two produce no option row.
				continue;
			}
			
			ProductOptionDTO option = new ProductOptionDTO();

			// SKUSEQ is 1-based from the item position and also suffixes the option code. Example:
			// SKU "A100" at index 0 gives OPTPRODCD "A100-1".
			option.setSKUSEQ(i + 1);
			option.setSHOPPRODNO(responseProduct.getShopprodno());
			option.setSHOPPRODSKU(shopProdSku);
			option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
			option.setPRODCD(responseProduct.getCompayny_goods_cd());
			option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + (i + 1)));
			option.setOPTPRODNM(optProdNm);
			option.setOPTSPECDES(optSpecDes);
			// The item carries no stock, so OPTSAFESTOCK is 0.
			option.setOPTSAFESTOCK(0);
			// Virtual stock is fixed at 999 for every option.
			option.setOPTVERTSTOCK(999);
			// The extra amount is the item price minus the product price. Example: item 12000 and
			// product 10000 give 2000, and a cheaper item gives a negative amount. A non-integer
			// string in either price throws NumberFormatException.
			option.setOPTADDAMT(Integer.parseInt(salePrice) - Integer.parseInt(responseProduct.getGoods_price()));
			option.setINSERTDT(responseProduct.getInsertdt());
			// The insert id comes from the logged-in session user.
			option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
			option.setSTATUS("0");

			options.add(option);

		}
		return options;
	}

	/**
	 * Stores a notice value into prop_val1 to prop_val22 by 0-based index; an index outside 0 to
	 * 21 is ignored.
	 */
	private void setApigosi(int status, String notice, ProductDTO syncDto) {

		switch(status) {
		case 0:
			syncDto.setProp_val1(notice); break;
		case 1:
			syncDto.setProp_val2(notice); break;
		case 2:
			syncDto.setProp_val3(notice); break;
		case 3:
			syncDto.setProp_val4(notice); break;
		case 4:
			syncDto.setProp_val5(notice); break;
		case 5:
			syncDto.setProp_val6(notice); break;
		case 6:
			syncDto.setProp_val7(notice); break;
		case 7: 
			syncDto.setProp_val8(notice); break;
		case 8:
			syncDto.setProp_val9(notice); break;
		case 9:
			syncDto.setProp_val10(notice); break;
		case 10:
			syncDto.setProp_val11(notice); break;
		case 11:
			syncDto.setProp_val12(notice); break;
		case 12:
			syncDto.setProp_val13(notice); break;
		case 13:
			syncDto.setProp_val14(notice); break;
		case 14:
			syncDto.setProp_val15(notice); break;
		case 15:
			syncDto.setProp_val16(notice); break;
		case 16:
			syncDto.setProp_val17(notice); break;
		case 17: 
			syncDto.setProp_val18(notice); break;
		case 18:
			syncDto.setProp_val19(notice); break;
		case 19:
			syncDto.setProp_val20(notice); break;
		case 20:
			syncDto.setProp_val21(notice); break;
		case 21:
			syncDto.setProp_val22(notice); break;	
		}

	}


	/**
	 * Returns the content string of every entry in order; an entry without content throws.
	 */
	private List<String> getApiGosiInfo(JsonArray arrays) throws IOException {

		List<String> result = new ArrayList<>();

		String value = "";

		for(int i = 0; i < arrays.size(); i++) {
			JsonObject jsonObject = (JsonObject)arrays.get(i);		
			value = jsonObject.get("content").getAsString();
			result.add(value);
		}

		return result;
	}

	/**
	 * Stores an image path, prefixed with a fixed image base URL, into img_path to img_path24 by
	 * index k. Index 0 goes to img_path, and k outside 0 to 24 is ignored.
	 */
	private void getApiImages( ProductDTO syncDto, int k, String image )
	{
		switch(k) {

		case 0 :
			syncDto.setImg_path("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 1:
			syncDto.setImg_path1("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 2:
			syncDto.setImg_path2("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 3:
			syncDto.setImg_path3("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 4:
			syncDto.setImg_path4("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 5:
			syncDto.setImg_path5("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 6:
			syncDto.setImg_path6("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 7:
			syncDto.setImg_path7("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 8:
			syncDto.setImg_path8("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 9:
			syncDto.setImg_path9("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 10:
			syncDto.setImg_path10("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 11:
			syncDto.setImg_path11("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 12:
			syncDto.setImg_path12("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 13:
			syncDto.setImg_path13("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 14:
			syncDto.setImg_path14("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 15:
			syncDto.setImg_path15("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 16:
			syncDto.setImg_path16("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 17:
			syncDto.setImg_path17("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 18:
			syncDto.setImg_path18("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 19:
			syncDto.setImg_path19("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 20:
			syncDto.setImg_path20("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 21:
			syncDto.setImg_path21("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 22:
			syncDto.setImg_path22("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 23:
			syncDto.setImg_path23("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 24:
			syncDto.setImg_path24("https://image6.coupangcdn.com/image/".concat(image));
			break;
		}
	}
	
	
	/**
	 * Maps a product status name to the local status. "상품삭제" gives "3", the other five listed
	 * names give "0", and any other name gives "".
	 */
	private String getStatus(String status) {
		switch (status) {
		case "심사중":
			return "0";

		case "승인대기중":
			return "0";

		case "승인완료":
			return "0";

		case "승인반려":
			return "0";

		case "상품삭제":
			return "3";

		case "부분승인완료":
			return "0";
		}

		return "";
	}

	/**
	 * Maps a status name to a send-status code: "승인완료" gives "8000", "상품삭제" gives "2000", and the
	 * other four listed names give "9000". Any other string, including an already-numeric code,
	 * gives "".
	 */
	private String getSendStatus(String status) {
		switch (status) {
		case "심사중":
			return String.valueOf(9000);

		case "승인대기중":
			return String.valueOf(9000);

		case "승인완료":
			return String.valueOf(8000);

		case "승인반려":
			return String.valueOf(9000);

		case "상품삭제":
			return String.valueOf(2000);

		case "부분승인완료":
			return String.valueOf(9000);
		}

		return "";
	}


	/**
	 * This variant always returns null and performs no import.
	 */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO dto) throws Exception {
		return null;
	}
	
	
	/**
	 * Sends a message and progress value to the shared progress dialog; the callers use 0 at
	 * start, 50 per saved product, and 100 at completion or error.
	 */
	private void setValue(String message, int value) {
		CommonProgressDialog.get().setValue(message, value); 		
	}


	/**
	 * Forwards a per-product log entry to the progress dialog. isProdIn is true for shop-product
	 * writes and false for master writes, and shopInfo is null for the master ones.
	 */
	private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn) {	
		CommonProgressDialog.get().setValueProd(title, value, item, shopInfo, jobType, jobResult, logMsg, isProdIn);		
	}


}
