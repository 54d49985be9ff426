/*
 * Pulls a shop's product list from a sync server over HTTP, one calendar-month window at a time,
 * and turns each listed product into a ShopProductDto. For every product a second request fetches
 * its seller product code. excute only collects and returns these DTOs. complate saves each page
 * to the local store instead: codes already stored get their existing record updated, and new
 * codes are created through DomesinShopDao and then completed through ShopProductDao. Both methods
 * report per-item progress to the IProgressMonitor and check it for cancellation.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Both public methods share the same window, paging and detail-fetch loop. They differ only in
 * what is done with each page once it has been mapped.
 */
public class ShopProductWemarketSync extends ProductSyncService implements IShopProductSync {

	/**
	 * Base address for every request. Paths such as wemarket/api/v1/getProductList are appended to
	 * it with concat, so it must keep its trailing slash.
	 */
	private static final String Host = "http://api.sync-server.example:8082/";

	/**
	 * Envelope of the product-list response, bound by Jackson. Only a resultCode of exactly "200"
	 * lets a page be processed, and error is never read here.
	 */
	public static class ProductData {
		private String resultCode;
		private Data data;
		private String error;

		public String getResultCode() {
			return resultCode;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public Data getData() {
			return data;
		}

		public void setData(Data data) {
			this.data = data;
		}

		public String getError() {
			return error;
		}

		public void setError(String error) {
			this.error = error;
		}
	}

	/**
	 * Payload of one list page. Paging stops when list is empty, and totalCount is not used to
	 * decide this.
	 */
	public static class Data {
		private Integer totalCount;
		private List<WemarketList> list;

		public Integer getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(Integer totalCount) {
			this.totalCount = totalCount;
		}

		public List<WemarketList> getList() {
			return list;
		}

		public void setList(List<WemarketList> list) {
			this.list = list;
		}

	}

	/**
	 * One product row from the list response. Only name, number, sale dates, sale price and
	 * product status name are copied into ShopProductDto; the other fields are just bound.
	 */
	@SuppressWarnings("unused")
	public static class WemarketList{
		private String saleEndDate;
		private Number salePrice;
		private String displayYnName;
		private String saleStatusName;
		private Integer makerNo;
		private String lcateName;
		private String mcateName;
		private Integer brandNo;
		private String saleStartDate;
		private String productStatusName;
		private String scateName;
		private String makerName;
		private Integer shipPolicyNo;
		private long productNo;
		private String registerDate;
		private String brandName;
		private String mallTypeName;
		private String productName;
		private String dcateName;
		private String changeDate;
		
		
		
		public String getSaleEndDate() {
			return saleEndDate;
		}

		public void setSaleEndDate(String saleEndDate) {
			this.saleEndDate = saleEndDate;
		}

		public Number getSalePrice() {
			return salePrice;
		}

		public void setSalePrice(Number salePrice) {
			this.salePrice = salePrice;
		}

		public String getDisplayYnName() {
			return displayYnName;
		}

		public void setDisplayYnName(String displayYnName) {
			this.displayYnName = displayYnName;
		}

		public String getSaleStatusName() {
			return saleStatusName;
		}

		public void setSaleStatusName(String saleStatusName) {
			this.saleStatusName = saleStatusName;
		}

		public Integer getMakerNo() {
			return makerNo;
		}

		public void setMakerNo(Integer makerNo) {
			this.makerNo = makerNo;
		}

		public String getLcateName() {
			return lcateName;
		}

		public void setLcateName(String lcateName) {
			this.lcateName = lcateName;
		}

		public String getMcateName() {
			return mcateName;
		}

		public void setMcateName(String mcateName) {
			this.mcateName = mcateName;
		}

		public Integer getBrandNo() {
			return brandNo;
		}

		public void setBrandNo(Integer brandNo) {
			this.brandNo = brandNo;
		}

		public String getSaleStartDate() {
			return saleStartDate;
		}

		public void setSaleStartDate(String saleStartDate) {
			this.saleStartDate = saleStartDate;
		}

		public String getProductStatusName() {
			return productStatusName;
		}

		public void setProductStatusName(String productStatusName) {
			this.productStatusName = productStatusName;
		}

		public String getScateName() {
			return scateName;
		}

		public void setScateName(String scateName) {
			this.scateName = scateName;
		}

		public String getMakerName() {
			return makerName;
		}

		public void setMakerName(String makerName) {
			this.makerName = makerName;
		}

		public Integer getShipPolicyNo() {
			return shipPolicyNo;
		}

		public void setShipPolicyNo(Integer shipPolicyNo) {
			this.shipPolicyNo = shipPolicyNo;
		}

		public long getProductNo() {
			return productNo;
		}

		public void setProductNo(long productNo) {
			this.productNo = productNo;
		}

		public String getRegisterDate() {
			return registerDate;
		}

		public void setRegisterDate(String registerDate) {
			this.registerDate = registerDate;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public String getMallTypeName() {
			return mallTypeName;
		}

		public void setMallTypeName(String mallTypeName) {
			this.mallTypeName = mallTypeName;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public String getDcateName() {
			return dcateName;
		}

		public void setDcateName(String dcateName) {
			this.dcateName = dcateName;
		}

		public String getChangeDate() {
			return changeDate;
		}

		public void setChangeDate(String changeDate) {
			this.changeDate = changeDate;
		}
		

	}

	/**
	 * Passes the given sync implementation to ProductSyncService unchanged.
	 */
	public ShopProductWemarketSync(IShopProductSync productsync) {
		super(productsync);
	}

	/**
	 * Returns every product from all pages of all month windows, in request order. Any exception
	 * from HTTP, JSON parsing or the DTO mapping is rethrown unchanged, and the items gathered so
	 * far are discarded.
	 */
	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor)
			throws Exception {
		List<ShopProductDto> syncList = new ArrayList<ShopProductDto>();
		List<ShopProductDto> totlaSyncList = new ArrayList<ShopProductDto>();
		boolean flag = true;
		int start = 1;
		String startdt="";
		String enddt="";
		
		try {
			// Number of extra months the range spans. The loop runs month + 1 times, one window
			// per calendar month touched.
			int month = YDMATimeUtil.getMonthsDifference(dto.getDatefrom(), dto.getDateto());
			for (int i = 0; i <= month; i++) {
				flag = true;
				start = 1;
				// Window choice: the first window starts at datefrom, the last ends at dateto, and
				// middle ones cover whole months. If getMonthsDifference gives 2 for a range from
				// the 15th to the 10th two months later, the windows are the 15th to month end,
				// the whole middle month, then the 1st to the 10th. With month 0 the single window
				// is datefrom to dateto.
				if(i == 0) {
					startdt = dto.getDatefrom();
					enddt = month == 0 ? dto.getDateto() : YDMATimeUtil.getEndofMonth(dto.getDatefrom());
				}
				else if(i == month) {
					startdt = YDMATimeUtil.getStartofMonth(dto.getDateto());
					enddt = dto.getDateto();
				}
				else {
					startdt = YDMATimeUtil.getNextMonthStartDay(dto.getDatefrom(), i);
					enddt = YDMATimeUtil.getEndofMonth(startdt);
				}
				
				// request pages until the API returns an empty list
				while(flag) {
					// A new mapper and client are built for each page, and again for each detail
					// request below. No connection state is carried between requests.
					ObjectMapper mapper = new ObjectMapper();
					OkHttpClient client = new OkHttpClient().newBuilder().build();
					// Dates and page number are concatenated into the query without URL encoding,
					// so they must already be query-safe strings.
					Request request = new Request.Builder().url(Host.concat(String.format("wemarket/api/v1/getProductList?%s", "startDate=" + startdt + "&endDate="+enddt + "&currentPage="+start))).method("GET", null)
							.addHeader("apiKey", dto.getApikey())
							.addHeader("application", "json;charset=UTF-8")
							.addHeader("Accept", "application/json")
							.addHeader("Content-Type", "application/json").build();
					Response response = client.newCall(request).execute();
					String data = response.body().string().toString();
					ProductData productData = mapper.readValue(data, ProductData.class);
					// Any non-"200" result ends paging for this window only, because break leaves
					// the while loop. The for loop then moves on to the next month window.
					if (!productData.getResultCode().equals("200")) {
						break;
					}
					if (productData.getResultCode().equals("200")) {
						// An empty page clears the flag, but the code below still runs once with
						// zero items. Only then does the while loop exit.
						if (productData.getData().list.size() == 0) {
							flag = false;
						}
						int k = 0;
						// Pages are numbered from 1, and start is reset to 1 at the top of each
						// window.
						start++;
						syncList = new ArrayList<ShopProductDto>();
						// Restarts the monitor task for every page, with that page's item count as
						// total work. Progress therefore resets per page rather than covering the
						// whole sync.
						monitor.beginTask("데이터 가지고 오는중입니다.", productData.getData().list.size());
						
						for (WemarketList item : productData.getData().list) {
							ShopProductDto syncDto = new ShopProductDto();
							k++;
							syncDto.setGoods_nm(item.getProductName());
							syncDto.setShopprodno(String.valueOf(item.getProductNo()));
							// A missing (empty) sale start date is replaced by the current time
							// from YDMATimeUtil. A null start date would throw
							// NullPointerException here.
							syncDto.setInsertdt(
									item.getSaleStartDate().equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat()
											: item.getSaleStartDate());
							syncDto.setSaleenddt(item.getSaleEndDate());
							// The list only gives one sale price, so the same value fills the
							// market, goods and consumer price fields.
							syncDto.setMarket_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_consumer_price(String.valueOf(item.getSalePrice()));
							syncDto.setSaleStatusCd(item.getProductStatusName());
							
							
							// Second request, one per product, to fetch the detail record by
							// product number. A page of N items costs N + 1 HTTP calls.
							client = new OkHttpClient().newBuilder().build();
							request = new Request.Builder().url(Host.concat(String.format("wemarket/api/v1/getProductAPI?%s", "productNo=" + syncDto.getShopprodno()))).method("GET", null)
									.addHeader("apiKey", dto.getApikey())
									.addHeader("application", "json;charset=UTF-8")
									.addHeader("Accept", "application/json")
									.addHeader("Content-Type", "application/json").build();
							response = client.newCall(request).execute();
							data = response.body().string().toString();
							JsonParser jsonparser = new JsonParser();
							// The seller code is read from data.etc.sellerProductCode. If any
							// level is missing or not an object, the cast or get throws and the
							// whole sync aborts.
							JsonObject jsonobject = (JsonObject)jsonparser.parse(data);
							JsonObject jsonobject1 = (JsonObject)jsonobject.get("data");
							JsonObject etc = (JsonObject)jsonobject1.get("etc");
							syncDto.setCompayny_goods_cd(etc.get("sellerProductCode").getAsString());
							syncList.add(syncDto);
							// totlaSyncList collects across all pages and windows. syncList is
							// recreated for every page and is not used further in this method.
							totlaSyncList.add(syncDto);
							
							if ((productData.getData().list.size() > 0)) {
								try {
									monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + k + " of "
											+ productData.getData().list.size() + "...");
									monitor.worked(1);
									// Cancellation exits only this page's item loop. Paging and
									// the month windows carry on, and beginTask is called again
									// for the next page.
									if (monitor.isCanceled()) {
										monitor.done();
										break;
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}
					}
						
				}
			}
			
			
			// Products from every window are in one list, in the order they were fetched.
			return totlaSyncList;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Same fetch loop as excute, but each page is written to the database right after it is
	 * mapped. Products are matched on COMPAYNY_GOODS_CD, so the seller code from the detail
	 * request must be filled before saving.
	 */
	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor)
			throws Exception {
		List<ShopProductDto> syncList = new ArrayList<ShopProductDto>();
		List<ShopProductDto> totlaSyncList = new ArrayList<ShopProductDto>();
		boolean flag = true;
		int start = 1;
		String startdt="";
		String enddt="";
		
		try {
			int month = YDMATimeUtil.getMonthsDifference(dto.getDatefrom(), dto.getDateto());
			for (int i = 0; i <= month; i++) {
				flag = true;
				start = 1;
				if(i == 0) {
					startdt = dto.getDatefrom();
					enddt = month == 0 ? dto.getDateto() : YDMATimeUtil.getEndofMonth(dto.getDatefrom());
				}
				else if(i == month) {
					startdt = YDMATimeUtil.getStartofMonth(dto.getDateto());
					enddt = dto.getDateto();
				}
				else {
					startdt = YDMATimeUtil.getNextMonthStartDay(dto.getDatefrom(), i);
					enddt = YDMATimeUtil.getEndofMonth(startdt);
				}
				
				// request pages until the API returns an empty list
				while(flag) {
					ObjectMapper mapper = new ObjectMapper();
					OkHttpClient client = new OkHttpClient().newBuilder().build();
					String url = Host.concat(String.format("wemarket/api/v1/getProductList?%s", "startDate=" + startdt + "&endDate="+enddt + "&currentPage="+start));
					Request request = new Request.Builder().url(Host.concat(String.format("wemarket/api/v1/getProductList?%s", "startDate=" + startdt + "&endDate="+enddt + "&currentPage="+start))).method("GET", null)
							.addHeader("apiKey", dto.getApikey())
							.addHeader("application", "json;charset=UTF-8")
							.addHeader("Accept", "application/json")
							.addHeader("Content-Type", "application/json").build();
					Response response = client.newCall(request).execute();
					String data = response.body().string().toString();
					ProductData productData = mapper.readValue(data, ProductData.class);
					if (!productData.getResultCode().equals("200")) {
						break;
					}
					if (productData.getResultCode().equals("200")) {
						if (productData.getData().list.size() == 0) {
							flag = false;
						}
						int k = 0;
						start++;
						syncList = new ArrayList<ShopProductDto>();
						monitor.beginTask("데이터 가지고 오는중입니다.", productData.getData().list.size());
						
						for (WemarketList item : productData.getData().list) {
							ShopProductDto syncDto = new ShopProductDto();
							k++;
							syncDto.setGoods_nm(item.getProductName());
							syncDto.setShopprodno(String.valueOf(item.getProductNo()));
							syncDto.setInsertdt(
									item.getSaleStartDate().equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat()
											: item.getSaleStartDate());
							syncDto.setSaleenddt(item.getSaleEndDate());
							syncDto.setMarket_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_consumer_price(String.valueOf(item.getSalePrice()));
							syncDto.setSaleStatusCd(item.getProductStatusName());
							
							
							client = new OkHttpClient().newBuilder().build();
							request = new Request.Builder().url(Host.concat(String.format("wemarket/api/v1/getProductAPI?%s", "productNo=" + syncDto.getShopprodno()))).method("GET", null)
									.addHeader("apiKey", dto.getApikey())
									.addHeader("application", "json;charset=UTF-8")
									.addHeader("Accept", "application/json")
									.addHeader("Content-Type", "application/json").build();
							response = client.newCall(request).execute();
							data = response.body().string().toString();
							JsonParser jsonparser = new JsonParser();
							JsonObject jsonobject = (JsonObject)jsonparser.parse(data);
							JsonObject jsonobject1 = (JsonObject)jsonobject.get("data");
							JsonObject etc = (JsonObject)jsonobject1.get("etc");
							syncDto.setCompayny_goods_cd(etc.get("sellerProductCode").getAsString());
							// Here the DTO goes only into the per-page syncList that feeds the
							// save step below.
							syncList.add(syncDto);
							
							if ((productData.getData().list.size() > 0)) {
								try {
									monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + k + " of "
											+ productData.getData().list.size() + "...");
									monitor.worked(1);
									if (monitor.isCanceled()) {
										monitor.done();
										break;
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}
					}
					
					// Saving runs once per page and only when that page produced items. An empty
					// final page therefore writes nothing.
					if (syncList.size() > 0) {
						// Holds the existing records updated on this page. It lets a seller code
						// that appears twice in one page be updated only once.
						final List<ShopProductDto> total = new ArrayList<ShopProductDto>();
						try {
							monitor.subTask("[상품정보 저장중입니다...]");
							monitor.worked(1);
							if (monitor.isCanceled()) {
								monitor.done();
								break;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
						List<ShopProductDto> inTotal = new ArrayList<ShopProductDto>();
						for (ShopProductDto sync : syncList) {
	
							// Looks up an existing record by seller code. A null result sends the
							// product down the create path.
							ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
									sync.getCompayny_goods_cd());
	
							// New product: two DTOs are built. inDto holds the shop-side fields
							// and newInfoDto the item record for DomesinShopDao, and both are
							// keyed by the same seller code.
							if (infoDto == null) {
	
								ShopProductDto inDto = new ShopProductDto();
								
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
								// The item record expects 24 image slots, all filled with empty
								// strings because no images come from the list.
								String[] image = new String[24];
	
								for (int j = 0; j < image.length; j++) {
									image[j] = "";
								}
	
								newInfoDto.setImg(image);
								newInfoDto.setDelivery_amount("0");
								infoTotal.add(newInfoDto);
								inTotal.add(inDto);
							} else {
	
								// The first occurrence of a seller code on the page wins, and
								// later duplicates are skipped.
								final ShopProductDto find = total.stream()
										.filter(d -> d.getCompayny_goods_cd()
												.equals(infoDto.getCompayny_goods_cd()))
										.findAny().orElse(null);
	
								if (find == null) {
	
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
									// The send status comes from the product status name through
									// getStatusCd. A name it does not know leaves an empty string.
									infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
									total.add(infoDto);
	
									if (monitor.isCanceled()) {
										monitor.done();
										break;
									}
								}
							}
	
						}
	
						// A cancel seen during matching or saving exits the page loop before any
						// write for this page. The next month window still runs.
						if (monitor.isCanceled()) {
							monitor.done();
							break;
						}
	
						// Updates for existing codes are written first, in one batch.
						if (total.size() > 0) {
							ShopProductDao.get().setProductInfoInsertNUpdate(total);
						}
	
						if (infoTotal != null && infoTotal.size() > 0) {

							// Creates the new items first. The re-read below depends on a row now
							// existing for each new code.
							DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);

							List<ShopProductDto> ItemList = new ArrayList<>();

							for (ShopProductDto inList : inTotal) {
								// Re-reads each newly created record by seller code and fills in
								// shop fields. If no row is found, infoDto is null and the next
								// line throws.
								ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
										inList.getCompayny_goods_cd());
								infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); // 회사번호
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
								ItemList.add(infoDto);
							}
							
							// A second batch write finishes the records created on this page.
							ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
						}
					}
				}
				
			}
		
		} catch (Exception e) {
			// The stack trace is printed and the same exception is rethrown, so the caller still
			// sees the failure.
			e.printStackTrace();
			throw e;
		}
		
		
		return totlaSyncList;
	}
	
	/**
	 * Maps one of four product status names to a numeric send-status string: 8000, 3000, 4000 or
	 * 9000. A null name throws NullPointerException from the string switch.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch (saleStatusCd) {
		case "판매중":
			value =  String.valueOf(8000);
			break;
			
		case "판매종료":
			value =  String.valueOf(3000);
			break;
			
		case "판매중지":
			value =  String.valueOf(4000);
			break;
			
		case "판매대기":
			value =  String.valueOf(9000);
			break;
		}
		
		// Any name outside the four cases returns an empty string, not null.
		return value;
	}
	

}
