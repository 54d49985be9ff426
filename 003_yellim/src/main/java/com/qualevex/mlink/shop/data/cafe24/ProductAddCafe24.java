/*
 * Pulls the shop's products from the Cafe24 admin product API in pages of 100 within the option's
 * creation date range and turns each product into a ProductDTO. Each product is matched to a
 * locally registered product by its custom product code, and that record takes the name, prices,
 * dates, shop fields and sale status. The page loop stops at the first page with no products.
 * After each page, the matched rows whose status maps to 8000 are written back in one batch.
 * totlaSyncList gathers the matched rows across all pages, and a cancelled monitor returns what
 * has been gathered so far.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.ProductAddOptionDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.service.IProductAddService;
import com.qualevex.mlink.tot.service.ProductServiceSupport;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/***
 * Cafe24 상품등록구현물
 */
public class ProductAddCafe24 implements IProductAddService  {
	/** 요청 Content-Type */
	private static final String content_type = "application/json";
	
	/**
	 * 상품등록 요청 구현물
	 */
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		return null;
	}
	
	
	
	/**
	 * Cafe24 상품정보를 가져와 저장한다.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		// syncList holds only the current page's mapped products and is recreated at the top of
		// every pass.
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		
		// start is the offset sent to the API and grows by end after each page, so with limit=100
		// the offsets run 0, 100, 200 and so on.
		int start = 0;
		int end = 100;
		
		try {
			
			// The loop stops once a page comes back with no products, or earlier when the monitor
			// is cancelled or a page fails, which throws.
			while(flag) {
				syncList = new ArrayList<ProductDTO>();
				
				Response response = null;
				try {
					// GET request for one page, sending the bearer token that Cafe24AcessToken
					// issues for this shop's details.
					Request request = new Request.Builder()
							.url(String.format("https://%s.cafe24api.com/api/v2/admin/products?offset=%s&limit=100&created_start_date=%s&created_end_date=%s", shopInfo.getSHOPPINGID(), start, searchOption.getSTART_DATE(), searchOption.getEND_DATE()))
						      .addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(ProductServiceSupport.toShopDetail(shopInfo)))
						      .addHeader("Content-Type", "application/json")
						      .get()
						      .build();

					OkHttpClient client = new OkHttpClient();
				    response = client.newCall(request).execute();
				    
					String data = response.body().string().toString();
				    
				    JsonParser jsonparser = new JsonParser();
					// If the body has no "products" member, get returns null and products.size()
					// throws; the catch below logs it and rethrows, which ends the whole sync.
					JsonObject jsonobject = (JsonObject)jsonparser.parse(data);
					
					JsonArray products = (JsonArray)jsonobject.get("products");
					
					// The monitor restarts for every page, with that page's product count as the
					// total work.
					monitor.beginTask("데이터 가지고 오는중입니다.", products.size());
					
					if(products.size() > 0) {
						for(int i = 0; i < products.size(); i++) {
							JsonObject product = (JsonObject)products.get(i);
							
							ProductDTO syncDto = new ProductDTO();
							syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(product.get("product_name")));
							syncDto.setShopprodno(ShopCommon.jsonElementNullStr(product.get("product_no")));
							// A created_date longer than 10 characters is cut to its first 10;
							// anything shorter, including an empty value, falls back to the
							// current scheduler date.
							syncDto.setInsertdt((YDMATimeUtil.getLondtoDate1(((ShopCommon.jsonElementNullStr(product.get("created_date")).length()) > 10 ) ? (ShopCommon.jsonElementNullStr(product.get("created_date")).substring(0,10)) : YDMATimeUtil.getCurrentDateScheduler())));
							// created_end_date follows the same 10-character cut but falls back to
							// an empty string.
							syncDto.setSaleenddt(ShopCommon.jsonElementNullStr(product.get("created_end_date")).length() > 10	? ShopCommon.jsonElementNullStr(product.get("created_end_date")).substring(0,10) : "");
							
							// The cast drops any fraction, so a supply_price of 12900.7 becomes
							// 12900, and the same figure fills the market, goods and consumer
							// prices.
							int price = (int)product.get("supply_price").getAsDouble();
							syncDto.setMarket_price(String.valueOf(price));
							syncDto.setGoods_price(String.valueOf(price));
							syncDto.setGoods_consumer_price(String.valueOf(price));
							
							syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(product.get("custom_product_code")));
							// The raw selling flag is kept here and is turned into a send status
							// later by getStatusCd.
							syncDto.setSaleStatusCd(ShopCommon.jsonElementNullStr(product.get("selling")));
							syncList.add(syncDto);
							
							if(products.size() > 0) {
								try {
									monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd() + " "+(i + 1) + " of "+products.size()+"...");
									monitor.worked(1);
									
									if(monitor.isCanceled()) {
										monitor.done();
										// This break only leaves the product loop; the cancel
										// check after the loop then returns the collected list.
										break;
									}
								}catch(Exception ex) {
									ex.printStackTrace();
								}
								
							}
						}
					}else {
						// An empty page ends the while loop after this pass, and the save steps
						// below then run on an empty list.
						flag = false;
					}
						
					monitor.worked(1);
					
					if(monitor.isCanceled()) {
						monitor.done();
						return totlaSyncList;
					}
					
					
					List<ProductDTO> total = new ArrayList<ProductDTO>();
					
					int _workdSize = syncList.size();
					
					try {
						monitor.subTask("[상품정보 저장중입니다...]");
						monitor.worked(1);
						
						if(monitor.isCanceled()) {
							monitor.done();
							return totlaSyncList;
						}
					}catch(Exception ex) {
						ex.printStackTrace();
					}
					
					// Products with no local record are dropped, and within one page only the
					// first product for each product code is applied.
					for(ProductDTO sync: syncList) {
						
						//1. 등록된 상품정보가 없으면 건너뛴다.
						ProductDTO infoDto = ProductDAO.get().selectProductInfo(sync.getCompayny_goods_cd()) ;
						
						if(infoDto == null)
							continue;
						
						//2. 이미 추가된 상품이면 건너뛴다.
						ProductDTO find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);  
						
						if(find != null) 
							continue;
						
						//3. 가져온 정보로 상품정보를 갱신한다.
						infoDto.setGoods_nm(sync.getGoods_nm());
						infoDto.setGoods_price(sync.getGoods_price());
						infoDto.setMarket_price(sync.getGoods_price());
						infoDto.setGoods_consumer_price(sync.getGoods_price());
						infoDto.setShopprodno(sync.getShopprodno());
						infoDto.setInsertdt(sync.getInsertdt());
						infoDto.setSaleenddt(sync.getSaleenddt());
						infoDto.setShopcd(shopInfo.getSHOPCD());
						infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
						infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
						infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
						total.add(infoDto);
						totlaSyncList.add(infoDto);
						
						
						if(monitor.isCanceled()) {
							monitor.done();
							break;
						}
					}
					
					if(monitor.isCanceled()) {
						monitor.done();
						return totlaSyncList;
					}
					
					// The offset moves to the next page before saving, so a failed save still
					// throws out of the method instead of retrying.
					start = start + end;
					
					// Only rows with status 8000 (selling "T") are written, but every matched row,
					// including those with status 3000 or an empty status, stays in totlaSyncList.
					total = total.stream().filter(d -> d.getSendstats().equals(String.valueOf(8000))).collect(Collectors.toList());
					
					if(total.size() >0) {
						ProductDAO.get().setProductInfoInsertNUpdate(total);	
					}
				}catch(Exception e) {
					// The error is logged and rethrown, and the outer catch rethrows it again to
					// the caller.
					YDMAStringUtil.Print("Error : " + e.getMessage());
					throw e;
				}
			}
			return totlaSyncList;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Maps the selling flag "T" to "8000" and "F" to "3000", and any other value to an empty
	 * string; a null flag throws from the string switch.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		
		switch(saleStatusCd) {
		case "T" : value = String.valueOf(8000); break;
		case "F" : value = String.valueOf(3000); break;
		}
		return value;
	}
}
