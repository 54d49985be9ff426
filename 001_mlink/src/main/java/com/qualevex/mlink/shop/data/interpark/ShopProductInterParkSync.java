/*
 * Pulls a seller's product listing from a marketplace seller site over HTTP, page by page, and
 * turns each JSON row into a ShopProductDto. excute reads a grid endpoint with GET and only
 * returns the rows, while complate posts a JSON search for a date range and writes results through
 * ShopProductDao and DomesinShopDao. Both loops share the caller's cookies and progress monitor,
 * call beginTask once per page, and stop on an empty page, a cancel, or an exception from the
 * request, parsing or saving. In complate, getStatusCd turns the site's sale status into the
 * numeric send status that decides whether an unknown product is created or skipped.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Holds no fields of its own; the productsync passed in is handed to ProductSyncService, and each
 * call works only from its arguments and local lists.
 */
public class ShopProductInterParkSync extends ProductSyncService implements IShopProductSync {

	public ShopProductInterParkSync(IShopProductSync productsync) {
		super(productsync);
	}

	/**
	 * Requests pages of up to 300 rows, starting at page 1, and stops when the response's
	 * "page" value is not positive or a page returns no rows. Any exception ends paging and
	 * returns the rows gathered so far.
	 */
	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto,
			Map<String, String> cookies, List<String> prodlist,IProgressMonitor monitor) throws Exception {

		List<ShopProductDto> syncList = new ArrayList<>();
		boolean flag = true;
		// Starts at 0 because the loop increments before each request, so the first request asks
		// for page 1.
		int page = 0;
		
		try {
			while(flag){
				page++;
				Connection.Response rs = Jsoup.connect("http://ipss.interpark.com/product/SellerProductSearchNewList.do?_method=list&_style=grid&newGrid=Y&_style=ipssPro&_search=false&nd=&rows=300&page="+ page +"&sidx=&sord=asc&total=-1&sc.pageTp=list&sc.stdClsNo=&prdNos=&otherPrdNos=&excelPrdNo=&prdDispNos=&sc.dateTp=&sc.strDts=&sc.endDts=&tani=&sc.storeNo=&sc.searchTp=PRDNAME&sc.searchWd=&sc.excelStatTp=EXPRDNO&sc.excelStat=&sc.saleStatTp=&sc.premiumWMYn=&sc.intfreeinstYn=&sc.freeDelvYn=&sc.otherYn=&sc.spsaleYn=&sc.choiceUpYn=&sc.pointYn=&sc.lmtQty=&sc.saleEnd=&sc.sort=12&sc.okPrdNo=&sc.errPrdNo=")
		                .cookies(cookies)
		                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
		                .referrer("http://ipss.interpark.com/product/SellerProductSearchNewList.do?_method=initial&_style=ipssPro&wid1=main&wid2=click&wid3=pd1")
		                .method(Connection.Method.GET)
		                .followRedirects(true)
		                .ignoreHttpErrors(true)
		                .followRedirects(true)
		                .execute();
				
				String body = rs.body() ;
				JsonParser jsonparser = new JsonParser();
				// The cast assumes a JSON object; any other body throws, which the outer catch
				// turns into an early return of the rows already collected.
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body) ;
				
				// Paging ends on this field or when no rows came back.
				int total =	jsonobject.get("page").getAsInt();
				
				if (total > 0){
					// Wrapping "rows" in a new array and reading element 0 back yields the same
					// element, cast to JsonArray.
					JsonArray products = new JsonArray();
					products.add(jsonobject.get("rows"));
					JsonArray product = (JsonArray)products.get(0);
					// An empty page clears the flag so no further page is requested; the row loop
					// below then runs zero times.
					if (product.size() == 0){
						flag = false;
					}
					// beginTask is called again for every page, so the monitor's total is the row
					// count of the current page, not of the whole listing.
					monitor.beginTask("데이터 가지고 오는중입니다.",  product.size());
					for(int i=0; i < product.size() ; i++){
						JsonObject object = (JsonObject)product.get(i);
						ShopProductDto syncDto = new ShopProductDto();
						syncDto.setGoods_nm(object.get("prdNm").getAsString());
						syncDto.setShopprodno(Long.toString(object.get("prdNo").getAsLong()));
						// A blank sale start text falls back to the scheduler's current date, so
						// every row gets an insert date before conversion.
						syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1((object.get("saleStrDtsTxt").getAsString().equals(""))?YDMATimeUtil.getCurrentDateScheduler():object.get("saleStrDtsTxt").getAsString()));
						syncDto.setSaleenddt(object.get("saleEndDtsTxt").getAsString());
						// The single unit cost value fills market, selling and consumer price
						// alike.
						syncDto.setMarket_price(object.get("saleUnitcost").getAsString());
						syncDto.setGoods_price(object.get("saleUnitcost").getAsString());
						syncDto.setGoods_consumer_price(object.get("saleUnitcost").getAsString());
						syncDto.setCompayny_goods_cd(object.get("externalPrdNo").getAsString());
						syncList.add(syncDto);
						
						if(product.size() > 0){
							try {
								monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+(i+1)+" of " + product.size()+"...");
								monitor.worked(1);
								if (monitor.isCanceled()){
									monitor.done();
									// This break leaves this page's row loop, and the flag stops
									// the while loop from requesting the next page.
									flag = false;
									break;
								}
								
							} catch (Exception e2) {
								e2.printStackTrace();
							}
						}
					}
				}else{
					flag = false;
				}
			}
			
			return syncList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return syncList;
	}

	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto,
			Map<String, String> cookies, List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> syncList = new  ArrayList<>();
		
		List<ShopProductDto> totlaSyncList = new ArrayList<>();//최종리턴
		
		boolean flag = true;
		int page = 0;
		
		int saveTotal = 0;
		
		int applycnt = 0;
		
		try {
			while(flag){
				page++;
				YDMAStringUtil.Print("page = "+page);
				
				// Builds the JSON body by hand: page is sent as a string, 300 rows per page,
				// status filter 01 and 09, and the dto dates with hyphens removed, so YYYY-MM-DD
				// becomes YYYYMMDD.
				String param = "{\"page\":\""+page+"\",\"rows\":300,\"searchOrderBy\":\"01\",\"searchPrdNo\":\"\",\"searchPrdNm\":\"\",\"searchHdelvMafcEntrNm\":\"\",\"searchPrdModel\":\"\",\"searchBrandNm\":\"\",\"searchSaleStatTp\":\"01,09\",\"searchDispNo\":\"\",\"searchDateTp\":\"01\",\"searchStrDts\":\""+dto.getDatefrom().replaceAll("-", "")+"\",\"searchEndDts\":\""+dto.getDateto().replaceAll("-", "")+"\"}";
				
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
				
				String body = rs.body() ;
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body) ;
				
				if (jsonobject.get("code") != null){
					jsonobject.get("code").getAsInt();
				}

				// If "data" or "productList" is absent, the size call below throws and the outer
				// catch ends the sync; pages saved earlier stay written.
				JsonObject data =  (JsonObject)jsonobject.get("data");
				
				JsonArray productList =  (JsonArray)data.get("productList");

				int dataCnt = productList.size();
				
				// A page with no products clears the flag and ends paging; this is the only normal
				// exit besides a cancel.
				if (dataCnt > 0){
					// Recreated per page, so saving below handles only this page's rows.
					syncList = new ArrayList<ShopProductDto>();
					
					monitor.beginTask("데이터 가지고 오는중입니다.",  productList.size());
					for(int i=0; i < productList.size() ; i++){
						JsonObject object = (JsonObject)productList.get(i);
						ShopProductDto syncDto = new ShopProductDto();
						syncDto.setGoods_nm(object.get("prdNm").getAsString());
						syncDto.setShopprodno(Long.toString(object.get("prdNo").getAsLong()));
						syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1((object.get("saleStrDts").getAsString().equals(""))?YDMATimeUtil.getCurrentDateScheduler():object.get("saleStrDts").getAsString()));
						syncDto.setSaleenddt(object.get("saleEndDts").getAsString());
						syncDto.setMarket_price(object.get("saleUnitcost").getAsString());
						syncDto.setGoods_price(object.get("saleUnitcost").getAsString());
						syncDto.setGoods_consumer_price(object.get("saleUnitcost").getAsString());
						syncDto.setCompayny_goods_cd(object.get("externalPrdNo").getAsString());
						syncDto.setSaleStatusCd(object.get("saleStatTp").getAsString());//판매중지등 코드별 구분
						syncList.add(syncDto);
						
						if(productList.size() > 0){
							try {
								monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+(i+1)+" of " + productList.size()+"...");
								monitor.worked(1);
								if (monitor.isCanceled()){
									monitor.done();
									// This break leaves only the row loop; the cancel check just
									// after it then breaks out of the page loop before anything
									// from this page is saved.
									break;
								}
								
							} catch (Exception e2) {
								e2.printStackTrace();
							}
						}
					}
					
					// Collects existing records to update for this page; being local to the page,
					// the duplicate check below only sees codes from the same page.
					List<ShopProductDto> total = new ArrayList<>();
					//insert shop product
					saveTotal +=syncList.size();
					
					try {
						monitor.subTask("[상품정보 저장중입니다...]");
						monitor.worked(1);
						if (monitor.isCanceled()){
							monitor.done();
							break;
						}
						
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					
					List<ProductItemDto> infoTotal = new ArrayList<>();
					List<ShopProductDto> inTotal = new ArrayList<>();
					for(ShopProductDto sync : syncList){
						// Looks up a stored record by company goods code; no match means the
						// product is new locally.
						ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",sync.getCompayny_goods_cd());
						if(infoDto == null){		
							// Only new products whose status maps to 8000 are queued for creation;
							// any other status, including an unmapped one that yields an empty
							// string, is dropped by the continue below.
							if(getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(8000))){
								
								ShopProductDto inDto = new ShopProductDto();
								// The company number comes from the session, so a session must be
								// set up before complate runs.
								inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
								inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
								inDto.setGoods_nm(sync.getGoods_nm());
								inDto.setGoods_price(sync.getGoods_price());
								inDto.setGoods_cost(sync.getGoods_price());
								inDto.setMarket_price(sync.getGoods_price());
								inDto.setShopprodno(sync.getShopprodno());
								inDto.setInsertdt(sync.getInsertdt());
								inDto.setSaleenddt(sync.getSaleenddt());
								inDto.setShopcd(dto.getShopcd());
								inDto.setShopseq(dto.getShopseq());
								inDto.setShopuserid(dto.getShoppingid());
								inDto.setSendstats(Integer.toString(8000));
								inDto.setStatus("0");//기본값
								inDto.setClass_cd3("999999999");
								
								ProductItemDto newInfoDto = new ProductItemDto();
								
								newInfoDto.setIcode(sync.getCompayny_goods_cd());//물품코드
								newInfoDto.setIname(sync.getGoods_nm());//물품명
								newInfoDto.setPrice(sync.getGoods_price());//현재가
								newInfoDto.setPrice_consumer(sync.getGoods_price());//현재가
								newInfoDto.setStatus("0");//기본값
								newInfoDto.setClass_cd3("999999999");//기본값
								newInfoDto.setDelivery_qty("0");//기본값
								newInfoDto.setIslimit("0");//기본값
								newInfoDto.setCate_depth("3");//기본값
								newInfoDto.setCert_type("0");//기본값
								newInfoDto.setSearch("shop0000");//기본값
								
								// The item record receives 24 image slots, each an empty string.
								String[] image = new String[24];
								for (int i_=0;i_<image.length;i_++) {
									image[i_] ="";
								}
								
								newInfoDto.setImg(image);
								newInfoDto.setDelivery_amount("0");//기본값
								infoTotal.add(newInfoDto);
								inTotal.add(inDto);
							}
							
							continue;
						}
								
						//중복 데이터를 제거하기 위한 체크
						ShopProductDto find = total.stream().filter(d->d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
						if(find != null){
							continue;
						}
						
						infoDto.setGoods_nm(sync.getGoods_nm());
						infoDto.setGoods_price(sync.getGoods_price());
						infoDto.setMarket_price(sync.getGoods_price());
						infoDto.setGoods_consumer_price(sync.getGoods_price());
						infoDto.setShopprodno(sync.getShopprodno());
						infoDto.setInsertdt(sync.getInsertdt());
						infoDto.setSaleenddt(sync.getSaleenddt());
						infoDto.setShopcd(dto.getShopcd());
						infoDto.setShopseq(dto.getShopseq());
						infoDto.setShopuserid(dto.getShoppingid());
						// Existing records take the mapped status, e.g. "02" becomes "4000",
						// whereas new records are always written as 8000.
						infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));

						total.add(infoDto);
						
						// Breaks only the row loop; the check that follows then exits the page
						// loop, so records gathered in total for this page are not saved.
						if (monitor.isCanceled()){
							monitor.done();
							break;
						}
					}
					
					if (monitor.isCanceled()){
						monitor.done();
						break;
					}
					
					if ( total.size() > 0 ){
						applycnt += total.size(); 
						// Existing records for this page are written in one batch before new items
						// are created.
						ShopProductDao.get().setProductInfoInsertNUpdate(total);
					}

					if(infoTotal != null && infoTotal.size() > 0  ){
						// Item records are saved first; the loop then reads each shop record back
						// by goods code and uses its result without a null check, so a matching
						// record must exist by then.
						DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
						List<ShopProductDto> ItemList = new ArrayList<>();
						for(ShopProductDto inList : inTotal){
							ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",inList.getCompayny_goods_cd());
							// Values come from the queued inDto, which acts only as a field
							// source; the record read from the DAO is what gets written.
							infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
							infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
							infoDto.setGoods_nm(inList.getGoods_nm());
							infoDto.setGoods_price(inList.getGoods_price());
							infoDto.setGoods_cost(inList.getGoods_price());
							infoDto.setMarket_price(inList.getGoods_price());
							infoDto.setShopprodno(inList.getShopprodno());
							infoDto.setInsertdt(inList.getInsertdt());
							infoDto.setSaleenddt(inList.getSaleenddt());
							infoDto.setShopcd(dto.getShopcd());
							infoDto.setShopseq(dto.getShopseq());
							infoDto.setShopuserid(dto.getShoppingid());
							infoDto.setSendstats(Integer.toString(8000));
							infoDto.setStatus("0");//기본값
							ItemList.add(infoDto);
						}
						ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
					}
				}else{
					flag = false;
				}
			}	
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		YDMAStringUtil.Print("target = "+saveTotal+"apply = "+applycnt);
		// totlaSyncList receives no rows in this method; the work's effect is in the DAO writes
		// above.
		return totlaSyncList;
	}

	/**
	 * Maps a sale status to a send status string, e.g. "01" gives "8000" and "05" gives "9000";
	 * any value without a case returns an empty string.
	 */
	private String getStatusCd(String saleStatusCd){
		String value="";
		
		//statusCode -- 9000 (예약판매),8000 (정상판매), 6000 (품절),  5000 (구매승인), 3000 (판매중지, 판매종료), 4000 기간연장
		switch (saleStatusCd) {
	       case "01"://정상판매
	    	   value = String.valueOf(8000);
	          break;
	       // Both numeric codes and text labels are accepted, so a text status from the site can
	       // map to the same value as its code.
	       case "10":
	       case "03":
	       case "판매금지(TNS)":
	    	   value = String.valueOf(3000);
	          break;
	       case "00":
	       case "05":
	       case "예약판매":
	    	   value = String.valueOf(9000);
	          break;
	       case "02":
	    	   value = String.valueOf(4000);
	    	   break;
	       default: 
	          break;
		}
		return value;
	}
}
