/*
 * Pulls a seller's product list from a supplier console page by page and writes it into the local
 * shop product tables. complate POSTs a list search for the dto's date range with the given
 * session cookies and parses each page with Jsoup. It hands each page to setDataBind, which turns
 * each pair of table rows into a ShopProductDto. Products already stored, matched by seller goods
 * code, are updated in one batch. Unknown products that getStatusCd maps to 8000 are first
 * registered through DomesinShopDao, then read back and updated. One progress monitor is shared
 * across all pages and is checked for cancellation.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopProductMelchiSync extends ProductSyncService implements IShopProductSync {
	 
	public ShopProductMelchiSync(IShopProductSync productsync) {
		 super(productsync);
	}

	@Override
	public List<ShopProductDto> excute( ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		
		
		
		return null;
	}

	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies,
			List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> totalSyncList  = new ArrayList<ShopProductDto>();
		List<ShopProductDto> list =new ArrayList<ShopProductDto>();

		// One-based page number, sent as the page form field of each request.
		int page = 1;
		boolean saleDateFlag = true;

		// Running count of product checkboxes over all pages, passed to setDataBind only for its
		// progress text; with 20 products per page it reads 20, then 40.
		int progress = 0;
		while(saleDateFlag) {
			
			// Each pass sends the same search for the dto's date range and the current page; HTTP
			// error statuses and non-HTML content raise nothing, so a failed request arrives as a
			// body whose row count decides what happens next.
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
					.cookies(cookies)
					.data("schYn","Y")
					.data("listType","list")
					.data("searchDateType","01")
					.data("searchDateStart",dto.getDatefrom())
					.data("searchDateEnd",dto.getDateto())
					.data("searchOptional","01")
					.data("searchListCountType","01")
					.data("page",Integer.toString(page))
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			Document body = Jsoup.parseBodyFragment(response.body());
			int rowcnt =  body.select("#table_style04 > tbody > tr").size(); 
			// Fewer than four rows stops paging and returns at once. The first two rows are the
			// table's head and a product takes the two after them, so such a page holds no product.
			if(rowcnt < 4) {
				saleDateFlag=false;
				return totalSyncList;
			}
			// Each product row carries a checkbox with id productCd; their count sizes the monitor
			// task and is added to progress.
			Elements odInfo = body.select("#productCd[type=checkbox]");

			
			try {
				if(odInfo.size() > 0) {
					progress += odInfo.size();
					monitor.beginTask("데이터 가지고 오는중입니다.",odInfo.size());
					list = setDataBind(dto,body,monitor,progress);
					
					// total gathers stored products to update; infoTotal and inTotal are filled in
					// step, holding the item record and the shop record for each product not yet
					// stored.
					List<ShopProductDto> total  = new ArrayList<ShopProductDto>();
					if(list.size() >0) {
						try {
						    monitor.subTask("[상품정보 저장중입니다...]");
						    monitor.worked(1);
						    if(monitor.isCanceled()) {
						    	monitor.done();
						    	return totalSyncList;
						    }    
						} catch(Exception ex) {
							ex.printStackTrace();
						}
						
						List<ProductItemDto> infoTotal   =new ArrayList<ProductItemDto>();
						List<ShopProductDto> inTotal   =new ArrayList<ShopProductDto>();
						for(ShopProductDto sync :list) {
							if(sync.getSaleStatusCd().equals("삭제상품")) { // 삭제 된상품부터 제외
								continue;
							}
							// A non-null result means this seller goods code is already stored, so
							// that record is updated below and queued for the batch save.
							ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",sync.getCompayny_goods_cd());
							if(infoDto == null) {
								
								// getStatusCd gives 8000 for both 판매중 and 판매대기, so both are
								// registered; 품절 gives 4000, 판매보류 1000 and any other text an empty
								// string, and those are dropped.
								if(!getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(8000))) { //판매중인 아닌건 거름.
									continue;
								}
								
								ShopProductDto inDto = new ShopProductDto();
								inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
								inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
								inDto.setGoods_nm(sync.getGoods_nm());
								inDto.setGoods_price(sync.getGoods_price());
								// New records take the settlement price as sale price, cost and
								// market price alike, because setDataBind stores the settlement
								// price in goods_price.
								inDto.setGoods_cost(sync.getGoods_price());
								inDto.setMarket_price(sync.getGoods_price());
								inDto.setShopprodno(sync.getShopprodno());
								inDto.setInsertdt(sync.getInsertdt());
								inDto.setSaleenddt(sync.getSaleenddt());
								inDto.setShopcd(dto.getShopcd());
								inDto.setShopseq(dto.getShopseq());
								inDto.setShopuserid(dto.getShoppingid());
								inDto.setSendstats(Integer.toString(8000));
								inDto.setStatus("0");
								inDto.setClass_cd3("999999999");
								inDto.setTax_yn("0");
								
								ProductItemDto newInfoDto =new ProductItemDto();

								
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
								// All 24 image slots are set to empty strings, so none is left
								// null.
								String[] image = new String[24];
								for(int i =0; i < image.length ;i++) {
									image[i] = "";
								}
								
								newInfoDto.setImg(image);
								newInfoDto.setDelivery_amount("0");
								infoTotal.add(newInfoDto);
								inTotal.add(inDto);
								continue;
							
							}
							
							infoDto.setGoods_nm(sync.getGoods_nm());
							infoDto.setGoods_price(sync.getGoods_price());
							// Stored records keep the list sale price as market price, while new
							// records above use the settlement price for it.
							infoDto.setMarket_price(sync.getMarket_price());
							infoDto.setGoods_consumer_price(sync.getGoods_price());
							infoDto.setShopprodno(sync.getShopprodno());
							infoDto.setInsertdt(sync.getInsertdt());
							infoDto.setSaleenddt(sync.getSaleenddt());
							infoDto.setShopcd(dto.getShopcd());
							infoDto.setShopseq(dto.getShopseq());
							infoDto.setShopuserid(dto.getShoppingid());
							// The send status follows the current sale status, e.g. 품절 becomes
							// 4000 and 판매보류 becomes 1000.
							infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
							infoDto.setTax_yn("0");
							
							total.add(infoDto);
							
							// Cancelling here ends only the product loop; the records gathered so
							// far are still saved below.
							if(monitor.isCanceled()) {
								monitor.done();
						    	break;
							}
						}
						if(total.size() > 0) {
							ShopProductDao.get().setProductInfoInsertNUpdate(total); 
						}
						
						if(infoTotal != null && infoTotal.size() > 0) {
							
							// Order matters: the item records are saved first, because the loop
							// below looks up each new goods code with getShopInfOne and updates
							// the row that lookup returns.
							DomesinShopDao.get().saveInfoReverse(infoTotal,monitor);
							
							List<ShopProductDto> ItemList    =new ArrayList<ShopProductDto>();

							for(ShopProductDto inList : inTotal) {
								ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",inList.getCompayny_goods_cd());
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
								infoDto.setStatus("0");
								infoDto.setTax_yn("0");
								
								ItemList.add(infoDto);
							}
							
							// One batch save for the products newly registered from this page.
							ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
						}
					}
		
					
				} else {
					// A page that has rows but no product checkboxes ends the loop after this
					// pass.
					saleDateFlag = false;
				}
				page++;
				
			} catch(Exception e) {
				// A failure anywhere in a page's handling is printed and the page counter still
				// advances, so that page is skipped rather than retried.
				e.printStackTrace();
				page++;
			}
		}


		return totalSyncList;
	}
	
	/* 화면데이터를 가지고 오기위해 바인딩하는 영역입니다.*/
	private List<ShopProductDto> setDataBind(ShoppingMallDetailDto dto,
											  Document body ,
											  IProgressMonitor monitor,
											  int progress ) throws Exception {

		List<ShopProductDto> list = new ArrayList<ShopProductDto>();
		Elements rows =  body.select("#table_style04 > tbody > tr");

		// 상품 하나가 두 행을 차지하므로 짝수 행부터 두 행씩 읽음
		for (int i = 0; i < rows.size(); i += 2) {
			ShopProductDto syncDto =new ShopProductDto();
			// 첫 번째 행 (상품명, 상품번호, 판매상태, 판매가)
			Element firstRow = rows.get(i);
			
			/*상품명 */
			String productName = firstRow.select("a.link_view").text();

			// The table's head rows have no a.link_view, so this skip is what passes over them; i
			// still advances by two.
			if (productName == null || productName.trim().isEmpty())
	            continue;
			
			/*상품번호*/
			String productCode = firstRow.select("td:nth-child(4)").text();
			/*판매상태*/
			String saleStatus = firstRow.select("td:nth-child(6)").text();
			/*판매가*/
			String price = firstRow.select("td:nth-child(9)").text();
			
			// 두 번째 행 (셀러 상품코드, 정산가)
			Element secondRow = rows.get(i + 1);
			/*셀러 상품코드*/
			String sellerProductCode = secondRow.select("td:nth-child(1)").text();
			/*정산가*/
			String settlementPrice = secondRow.select("td:nth-child(4)").text();
			
			syncDto.setGoods_nm(productName);
			syncDto.setShopprodno(productCode);
			syncDto.setCompayny_goods_cd(sellerProductCode);
			// insertdt is the time of collection, not a date read from the site.
			syncDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			syncDto.setSaleStatusCd(saleStatus);
			// Products not on sale get the collection time as sale end date; products on sale get
			// an empty string.
			syncDto.setSaleenddt(saleStatus.equals("판매중") ? "" : YDMATimeUtil.getCurrentTimeByYDFormat());
			// Commas are stripped, so "12,500" is stored as "12500"; the list price goes to
			// market_price and the settlement price to goods_price.
			syncDto.setMarket_price(price.replace(",", ""));
			syncDto.setGoods_price(settlementPrice.replace(",", ""));
			list.add(syncDto);
			try {
			    // The number shown is complate's running total over pages, not this row's index;
			    // cancelling returns the products read so far.
			    monitor.subTask("["+progress+"] 건의 상품을 수집중입니다...");
			    monitor.worked(1);
			    if(monitor.isCanceled()) {
			   	 monitor.done();
				 break;
			    }    
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}

		return list;
	} 
	

	/** 판매상태를 상태코드로 변환하는 영역입니다
	 * */
	private String getStatusCd(String saleStatusCd) {
		// Matches the sale-status text exactly: 판매중 and 판매대기 both give "8000", 판매보류 "1000", 품절
		// "4000", and any other text returns the empty string.
		String value ="";       
		if(saleStatusCd.equals("판매중")) {
			value = String.valueOf(8000);       
		} else if(saleStatusCd.equals("판매보류")) {
			value = String.valueOf(1000);       
		}else if(saleStatusCd.equals("판매대기")) {
			value = String.valueOf(8000);       
		}else if(saleStatusCd.equals("품절")) {
			value = String.valueOf(4000);       
		}
		return value;
	}

}
