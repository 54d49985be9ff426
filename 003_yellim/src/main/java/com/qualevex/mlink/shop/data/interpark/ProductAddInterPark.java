/*
 * Pulls a seller's product listings page by page from the marketplace using the caller's session
 * cookies, and turns each JSON row into a ProductDTO. excute reads a grid listing and only returns
 * the collected rows. complate posts a date-range search and writes each page to the database as
 * soon as it is read. Rows whose company goods code already has a product record are updated;
 * unknown codes are first saved as items through DomesinShopDao and then given shop fields through
 * ProductDAO. getStatusCd turns the marketplace sale status into the send-status string stored on
 * each record, and both methods report progress on the IProgressMonitor and stop when it is
 * cancelled.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.ProductAddOptionDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.service.IProductAddService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ProductAddInterPark implements IProductAddService{

	/**
	 * Requests pages of up to 300 rows, starting at page 1, until the response's "page" value is
	 * not positive or the monitor is cancelled. Any exception is caught by the outer handler,
	 * whether from the network, JSON parsing or a missing field. The caller then gets the rows
	 * gathered before the failure rather than an error.
	 */
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor)
					throws Exception {
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		int page = 0;
		try {
			while(flag) {
				page = page+1;
			    // Only the page number changes between requests; every other query parameter is
			    // fixed, so each call lists with the same filters and sort.
			    Connection.Response rs = Jsoup.connect("http://ipss.interpark.com/product/SellerProductSearchNewList.do?_method=list&_style=grid&newGrid=Y&_style=ipssPro&_search=false&nd=&rows=300&page="+page+"&sidx=&sord=asc&total=-1&sc.pageTp=list&sc.stdClsNo=&prdNos=&otherPrdNos=&excelPrdNo=&prdDispNos=&sc.dateTp=&sc.strDts=&sc.endDts=&tani=&sc.storeNo=&sc.searchTp=PRDNAME&sc.searchWd=&sc.excelStatTp=EXPRDNO&sc.excelStat=&sc.saleStatTp=&sc.premiumWMYn=&sc.intfreeinstYn=&sc.freeDelvYn=&sc.otherYn=&sc.spsaleYn=&sc.choiceUpYn=&sc.pointYn=&sc.lmtQty=&sc.saleEnd=&sc.sort=12&sc.okPrdNo=&sc.errPrdNo=")
			    		.cookies(cookies)
			            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			            .referrer("http://ipss.interpark.com/product/SellerProductSearchNewList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=pd1")
			            .method(Connection.Method.GET)
			            .followRedirects(true)
			            .ignoreHttpErrors(true)
			            .followRedirects(true)
			            .execute();
			    
			    String body = rs.body();
			    JsonParser jsonparser = new JsonParser();
			    // Because ignoreHttpErrors is set, error responses reach this parse instead of
			    // throwing at execute. A body that is not a JSON object makes the parse or cast
			    // throw, which ends the loop through the outer catch.
			    JsonObject jsonobject = (JsonObject)jsonparser.parse(body); 
			  
			    // Paging stops once the response's "page" field is zero or negative.
			    int total = jsonobject.get("page").getAsInt();
			    if(total > 0) {
			    	JsonArray products = new JsonArray();
			    	products.add(jsonobject.get("rows"));  //json의 rows 값을 jsonArray에 추가
			    	
			    	// Element 0 is the "rows" value itself, so product is that array unchanged by
			    	// the wrap and unwrap.
			    	JsonArray product = (JsonArray)products.get(0);
			    	// beginTask is called again on each page, so the monitor's total is the row
			    	// count of the current page, not of the whole run.
			    	monitor.beginTask("데이터 가지고 오는중입니다.", product.size());
			    	for(int i =0 ; i< product.size(); i++ ) {
			    		JsonObject object = (JsonObject)product.get(i);
			    		ProductDTO syncDto = new ProductDTO();
			    		syncDto.setGoods_nm( object.get("prdNm").getAsString() );
			    		// prdNo is read as a number and stored as its decimal string, e.g. 12345
			    		// becomes "12345".
			    		syncDto.setShopprodno(Long.toString(object.get("prdNo").getAsLong()));
			    		// An empty sale start text falls back to the current date from
			    		// YDMATimeUtil, so the empty string itself is never converted.
			    		syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(object.get("saleStrDtsTxt").getAsString().equals("")?YDMATimeUtil.getCurrentDateScheduler():object.get("saleStrDtsTxt").getAsString()));
			    		syncDto.setSaleenddt(object.get("saleEndDtsTxt").getAsString());
			    		// The single saleUnitcost value fills the market, selling and consumer
			    		// price alike.
			    		syncDto.setMarket_price(object.get("saleUnitcost").getAsString());
			    		syncDto.setGoods_price(object.get("saleUnitcost").getAsString());
			    		syncDto.setGoods_consumer_price(object.get("saleUnitcost").getAsString());
			    		// complate matches rows against stored products by this company goods
			    		// code.
			    		syncDto.setCompayny_goods_cd(object.get("externalPrdNo").getAsString());
			    		
			    		syncList.add(syncDto);
			    		if(product.size() > 0) {
			    			 
							try {
								
								monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+(i+1)+" of "+product.size()+"...");
								monitor.worked(1);
								
								// Cancelling breaks this row loop and ends the page loop.
								if(monitor.isCanceled()) {
									monitor.done();
									flag = false;
									break;
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
			    		}
			    	}
			    	
			    
			    }else {
			    	flag = false;
			    }
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return syncList;
	}

	/**
	 * Does the same page-by-page fetch as excute, but through the JSON search API, filtered by
	 * sale status "01,09" and by the START_DATE to END_DATE range of searchOption. Each page is
	 * matched against the database and saved before the next page is requested. It stops on an
	 * empty page, on cancel, or when an exception reaches the outer catch; pages saved before that
	 * stay saved.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies,
					List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		int page = 0;
		 // saveTotal counts rows fetched and applycnt counts existing products updated; both are
		 // only printed at the end.
		 int saveTotal = 0;
		 int applycnt = 0;
		try {
			while(flag) {
				page = page+1;
				YDMAStringUtil.Print("page = "+page);
				// Dashes are stripped from both dates, so a year-month-day date written with
				// dashes is sent as eight digits. A null date throws before any request is sent.
				String param = "{\"page\":\""+page+"\",\"rows\":300,\"searchOrderBy\":\"01\",\"searchPrdNo\":\"\",\"searchPrdNm\":\"\",\"searchHdelvMafcEntrNm\":\"\",\"searchPrdModel\":\"\",\"searchBrandNm\":\"\",\"searchSaleStatTp\":\"01,09\",\"searchDispNo\":\"\",\"searchDateTp\":\"01\",\"searchStrDts\":\""+searchOption.getSTART_DATE().replaceAll("-", "")+"\",\"searchEndDts\":\""+searchOption.getEND_DATE().replaceAll("-", "")+"\"}";
			    Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/products/search/list")
			    		.cookies(cookies)
			            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			            .referrer("https://seller.interpark.com/views/products/search")
			            .header("Host", "seller.interpark.com")
			            .header("Content-Type", "application/json;charset=UTF-8")
			            .method(Connection.Method.POST)
			            .requestBody(param)
			            .followRedirects(true)
			            .ignoreHttpErrors(true)
			            .followRedirects(true)
			            .ignoreContentType(true)
			            .execute();
			    
			    String body = rs.body();
			    JsonParser jsonparser = new JsonParser();
			    JsonObject jsonobject = (JsonObject)jsonparser.parse(body); 
			    
			    if(jsonobject.get("code") != null) {
			    	jsonobject.get("code").getAsInt();
			    }
			    
			    JsonObject data = (JsonObject)jsonobject.get("data");
			    
			    // A response without a "data" object or a "productList" array makes these lookups
			    // or the size call throw, ending the run through the outer catch.
			    JsonArray productList = (JsonArray)data.get("productList");
			    
			    int dataCnt = productList.size();
			    // An empty productList is the normal end of paging.
			    if(dataCnt > 0) {
			    	syncList = new ArrayList<ProductDTO>();
			    	JsonArray products = new JsonArray();
			    	monitor.beginTask("데이터 가지고 오는중입니다.", productList.size());
			    	for(int i =0 ; i< productList.size(); i++ ) {
			    		JsonObject object = (JsonObject)productList.get(i);
			    		ProductDTO syncDto = new ProductDTO();
			    		syncDto.setGoods_nm( object.get("prdNm").getAsString() );
			    		syncDto.setShopprodno(Long.toString(object.get("prdNo").getAsLong()));
			    		syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(object.get("saleStrDts").getAsString().equals("")?YDMATimeUtil.getCurrentDateScheduler():object.get("saleStrDts").getAsString()));
			    		syncDto.setSaleenddt(object.get("saleEndDts").getAsString());
			    		syncDto.setMarket_price(object.get("saleUnitcost").getAsString());
			    		syncDto.setGoods_price(object.get("saleUnitcost").getAsString());
			    		syncDto.setGoods_consumer_price(object.get("saleUnitcost").getAsString());
			    		syncDto.setCompayny_goods_cd(object.get("externalPrdNo").getAsString());
			    		// The sale status decides how this row is stored later: it gives the
			    		// mapped status of an updated product, and it decides whether a new code
			    		// is added at all.
			    		syncDto.setSaleStatusCd(object.get("saleStatTp").getAsString());
			    		syncList.add(syncDto);
			    		if(productList.size() > 0) {
			    			 
							try {
								
								monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+(i+1)+" of "+productList.size()+"...");
								monitor.worked(1);
								
								// Cancelling here leaves only this row loop; the isCanceled check
								// after the save sub-task then leaves the page loop.
								if(monitor.isCanceled()) {
									monitor.done();
									break;
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
			    		}
			    	}
			    	// Collects the existing products to upsert for this page and also filters out
			    	// codes already seen in the same page.
			    	List<ProductDTO> total = new ArrayList<ProductDTO>();
			    	
			    	saveTotal += syncList.size();
			    	//저장
			    			    	
			    	try {
						monitor.subTask("[상품정보 저장중입니다...]");
						monitor.worked(1);
						
						if(monitor.isCanceled()) {
							monitor.done();
							break;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
			    	
			    	List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
			    	
			    	List<ProductDTO> inTotal = new ArrayList<ProductDTO>(); 
			    	for(ProductDTO sync : syncList) {
			    		
			    		// A non-null result means a product with this company goods code is
			    		// already stored, so it is updated with the marketplace values rather than
			    		// inserted.
			    		ProductDTO infoDto = ProductDAO.get().selectProductInfo(sync.getCompayny_goods_cd()) ;
			    		
			    		//구상품
			    		if(infoDto != null) {
			    			// 이미 담긴 상품코드는 건너뜀
			    			ProductDTO find = total.stream().filter(d-> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
			    			if(find != null) continue;

			    			infoDto.setGoods_nm(sync.getGoods_nm());
			    			infoDto.setGoods_price(sync.getGoods_price());
			    			// All three price fields take goods_price, so the stored market and
			    			// consumer prices equal the selling price.
			    			infoDto.setMarket_price(sync.getGoods_price());
			    			infoDto.setGoods_consumer_price(sync.getGoods_price());
			    			infoDto.setShopprodno(sync.getShopprodno());
			    			infoDto.setInsertdt(sync.getInsertdt());
			    			infoDto.setSaleenddt(sync.getSaleenddt());
			    			infoDto.setShopcd(shopInfo.getSHOPCD());
			    			infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
			    			infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
			    			// A status code that getStatusCd does not list is stored as an empty
			    			// string.
			    			infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
			    			
				    		total.add(infoDto);
				    		// Cancelling here stops matching this page; the check after the loop
				    		// then exits before anything from the page is saved.
				    		if(monitor.isCanceled()) {
								monitor.done();
								break;
							}
			    		}
			    		//신규
			    		else{
			    			// New codes are kept only when the mapped status is 8000, which
			    			// getStatusCd returns only for "01". A row with "01" continues, while
			    			// "02" maps to 4000 and is skipped.
			    			if(!getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(8000))) continue;
				    		// Each new code produces two records: inDto carries the shop link
				    		// fields, and newInfoDto below is the item record that is saved first.
				    		ProductDTO inDto = new ProductDTO();
				    		inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
				    		inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
				    		inDto.setGoods_nm(sync.getGoods_nm());
				    		inDto.setGoods_price(sync.getGoods_price());
				    		inDto.setGoods_cost(sync.getGoods_price());
				    		inDto.setMarket_price(sync.getGoods_price());
				    		inDto.setShopprodno(sync.getShopprodno());
				    		inDto.setInsertdt(sync.getInsertdt());
				    		inDto.setSaleenddt(sync.getSaleenddt());
				    		
				    		inDto.setShopcd(shopInfo.getSHOPCD());
				    		inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
				    		inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
				    		
				    		inDto.setSendstats(Integer.toString(8000));
				    		inDto.setStatus("0");
				    		inDto.setClass_cd3("999999999");
				    		
				    		
				    		ProductItemDto newInfoDto = new ProductItemDto();
				    		
				    		newInfoDto.setIcode(sync.getCompayny_goods_cd());
				    		newInfoDto.setIname(sync.getGoods_nm());
				    		newInfoDto.setPrice(sync.getGoods_price());
				    		newInfoDto.setPrice_consumer(sync.getGoods_price());
				    		newInfoDto.setStatus("0");
				    		newInfoDto.setClass_cd3("999999999");
				    		newInfoDto.setDelivery_qty("0");
				    		newInfoDto.setIslimit("0");
				    		newInfoDto.setCate_depth("3");
				    		newInfoDto.setCert_type("0");
				    		newInfoDto.setSearch("shop0000");
				    		// The item record gets 24 image slots, each an empty string rather
				    		// than null.
				    		String[] image = new String[24];
				    		for(int i =0 ; i<image.length; i++) {
				    			image[i] = "";
				    		}
				    		
				    		newInfoDto.setImg(image);
				    		newInfoDto.setDelivery_amount("0");
			    			
			    			infoTotal.add(newInfoDto);
			    			inTotal.add(inDto);
			    		}
			    	}
			    	
			    	if(monitor.isCanceled()) {
						monitor.done();
						break;
					}
			    	
			    	// Existing products are written in one batch per page, and applycnt grows by
			    	// the batch size.
			    	if(total != null && total.size() > 0) {
			    		applycnt = applycnt + total.size();
			    		ProductDAO.get().setProductInfoInsertNUpdate(total);
			    	}
			    	
			    	if(infoTotal!=null && infoTotal.size() > 0) {
			    		// Items must be saved before the loop below, because that loop re-reads
			    		// each new code with selectProductInfo and sets fields on the returned
			    		// record. The re-read record, not inDto, is what gets upserted.
			    		DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
			    		
			    		List<ProductDTO> ItemList = new ArrayList<ProductDTO>();
			    		for(ProductDTO inList : inTotal) {
			    			ProductDTO infoDto = ProductDAO.get().selectProductInfo(inList.getCompayny_goods_cd());
			    			infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			    			infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
			    			infoDto.setGoods_nm(inList.getGoods_nm());
			    			infoDto.setGoods_price(inList.getGoods_price());
			    			infoDto.setGoods_cost(inList.getGoods_price());
			    			infoDto.setMarket_price(inList.getGoods_price());
			    			infoDto.setShopprodno(inList.getShopprodno());
			    			infoDto.setInsertdt(inList.getInsertdt());
			    			infoDto.setSaleenddt(inList.getSaleenddt());
			    			
			    			infoDto.setShopcd(shopInfo.getSHOPCD());;
			    			infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
			    			infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
			    			
			    			// Re-read records get the same fixed send status 8000 and status "0"
			    			// that inDto carried.
			    			infoDto.setSendstats(Integer.toString(8000));
			    			infoDto.setStatus("0");
			    			
			    			ItemList.add(infoDto);
			    		}
			    		
			    		ProductDAO.get().setProductInfoInsertNUpdate(ItemList);
			    	}
			    	
			    }else {
			    	flag = false;
			    }
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		// Printed once after paging ends, whether it ended normally, by cancel or by an exception.
		YDMAStringUtil.Print("target = "+saveTotal+"apply = "+applycnt);
		return totlaSyncList;
	}

	/**
	 * Maps a sale status, given as a two-digit code or as a text label, to a send-status string;
	 * for example "05" gives "9000" and "03" gives "3000". Any value not listed returns an empty
	 * string, and a null argument makes the switch throw NullPointerException.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		
		switch(saleStatusCd) {
		case "00":
		case "예약판매":
		case "05":
			value = String.valueOf(9000);
			break;
			
			
		case "01":
			value = String.valueOf(8000);
			break;
			
		case "02":
			value = String.valueOf(4000);
			break;
		
		case "10":
		case "판매금지(TNS)":	
		case "03":
			value = String.valueOf(3000);
			break;
			
		}
		
		return value;
	}

	
}
